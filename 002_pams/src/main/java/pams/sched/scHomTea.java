/*
 * Builds a full-screen Swing window that fills in each student's homeroom teacher name and staff
 * number in stu0001 for one year, district and school. Method 1 copies the teacher each student
 * has in schedprd for a chosen class period and semester. Method 2 spreads students over teachers
 * picked from the resource list, either in contiguous blocks or one at a time in turn. createStuRS
 * loads the students and their count into shared fields, the run flags choose a method, and
 * start() runs it on a worker thread that updates each student and tallies results in the
 * processing table. Every parameterized statement goes through prepareParamStatement, which binds
 * all values as strings.
 */
package pams.sched;

import PamsCoreLib.misc.miscCreateYearVector;
import PamsCoreLib.misc.miscGetSponsorDistrictNumbers;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.sched.reMastEditorLogic;
import PamsCoreLib.sched.scGetSchedulingYear;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.Functions;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.getSchool;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * The frame is its own Runnable: start() hands this instance to a new Thread, so run() and the
 * three update methods execute off the event thread while reading the same fields the window set
 * up. Fields without a private modifier are package-visible, so other classes in pams.sched can
 * read or set them.
 */
public class scHomTea extends JFrame implements Runnable {
    private String VERSION = "11.13.14.1 XYZ";

    /**
     * Static, so one class-period list is shared by every instance; buildClassPeriods overwrites
     * it each time a window is built.
     */
    private static PamsData cpPD = null;

    private DataLink dl = null;
    private miscJPAMSUtils mutil = null;
    private static javax.swing.JFrame fm = null;
    boolean seqB = true;
    boolean altB = false;
    boolean firstSetBool = true;
    /**
     * Set only when master.pk is "Y"; jbInit then replaces both the school number and the school
     * key with securitySchool from the secadd check.
     */
    private boolean hasKP = false;
    private String securitySchool;
    private String schoolNumberS = "";
    private String schoolDistrictS = "";
    /**
     * Access level from secadd; any value other than "RW" stops the constructor before the window
     * is built. Without the pk check it is simply "RW".
     */
    private String Permit;
    private TableSorter resoSorter;
    private TableSorter procSorter;
    private resoModel resoM;
    private String schoolYear = "";
    /**
     * saveYrS, userDistS and saveSchoolS are the year, district and school keys bound into every
     * student, schedule and resource query and into each homeroom update, so they must be set
     * before createStuRS or createResourceRS run.
     */
    String saveYrS = "";
    String userDistS = "";
    String saveSchoolS = "";
    /**
     * Class period and grading period used by the schedule lookup in updateHomeRoomTea; both start
     * as "01". The grading period is passed through Functions.atoi there, so "01" is sent as "1",
     * while the class period is sent as stored.
     */
    String saveClassS = "01";
    String saveGpS = "01";
    /**
     * Grade range shown in the summary message of updateHomeRoomTea; createStuRS takes its grade
     * bounds as arguments instead of reading these fields.
     */
    String saveGdFromS = "-1";
    String saveGdToS = "12";
    /**
     * Initial value for the method 2 grade combo; setComboValue in jbInit matches it against the
     * first token of each item, so "-1" selects the first entry of gradesV.
     */
    String saveTeaGdS = "-1";
    private JPanel mainPanel = new JPanel(new BorderLayout());
    private JPanel mainTopPanel = new JPanel(new BorderLayout());
    private JPanel topPanel = new JPanel(new FlowLayout());
    private JPanel byPdPanel = new JPanel(new BorderLayout());
    private JPanel pdHeadPanel = new JPanel(new GridLayout(1, 3));
    private JPanel pdSetupPanel = new JPanel(new GridLayout(4, 7));
    private JPanel byTeaPanel1 = new JPanel(new BorderLayout());
    private JPanel teaHeadPanel = new JPanel(new GridLayout(1, 3));
    private JPanel teaSetupPanel = new JPanel(new GridLayout(1, 9));
    private JPanel tablePanel1 = new JPanel(new BorderLayout());
    private JPanel tablePanel2 = new JPanel(new GridLayout(1, 2));
    private JPanel tablePanel3 = new JPanel(new GridLayout(1, 1));
    private JPanel botPanel = new JPanel();
    private JPanel teaResoPanel = new JPanel();
    private JPanel teaProcPanel = new JPanel();
    private JLabel pdMethod1Label = new JLabel("METHOD 1");
    private JLabel pdMethod2Label = new JLabel("METHOD 2");
    private JLabel pdHeaderLabel = new JLabel("HOMEROOM BY TEACHER AND GRADE");
    private JLabel pdYrLabel = new JLabel();
    private JLabel pdClassLabel = new JLabel();
    private JLabel pdGpLabel = new JLabel();
    private JLabel pdGdFromLabel = new JLabel();
    private JLabel pdGdToLabel = new JLabel();
    javax.swing.JComboBox pdYrCombo;
    PAMSComboBox pdClassCombo;
    PAMSComboBox pdGpCombo;
    PAMSComboBox pdGdFromCombo;
    PAMSComboBox pdGdToCombo;
    private UIButton pdOkB = new UIButton("OK");
    private JLabel teaGdLabel = new JLabel();
    /**
     * Copied from the As Of Date field each time createStuRS runs. When non-empty it adds "stldate
     * is null or stldate > ?" to the student query and to every update, so students with an
     * earlier stldate are neither selected nor changed.
     */
    private String userAsOfDateS = "";
    javax.swing.JTextField asofsetupT = new javax.swing.JTextField();
    private PAMSLabel asOfDateL;
    PAMSComboBox teaGdCombo;
    javax.swing.JCheckBox teaSeqChk = new javax.swing.JCheckBox();
    javax.swing.JCheckBox teaAltChk = new javax.swing.JCheckBox();
    private JScrollPane teaScrollPane = new JScrollPane();
    private JScrollPane teaProcScrollPane = new JScrollPane();
    javax.swing.JTable teaTable = new javax.swing.JTable();
    private JTable teaProcTable = new javax.swing.JTable();
    /**
     * Model behind the processing table; replaced, together with procSorter and teaProcTable
     * itself, every time createTeaProcTable rebuilds that table.
     */
    private teaProcModel tpm;
    private UIButton clearSelB = new UIButton("Reset","Click to reset selections");
    private UIButton teaOkB = new UIButton("OK");
    Master master;
    private int screenHeight = 0;
    private int screenWidth = 0;
    private JLabel distLabel = new JLabel();
    javax.swing.JComboBox distCombo;
    private JLabel schoolLabel = new JLabel();
    javax.swing.JTextField setupschT;
    private UIButton termsB = new UIButton("Terms");
    private UIButton helpB = new UIButton("Help");
    private UIButton quitB = new UIButton("Quit");
    showDialog myDialog;
    /**
     * Column titles for the teacher pick list: a Boolean SEL flag, a hidden grade, the teacher
     * name and the staff number. clearResoTable sizes its blank row from this vector, so it must
     * exist before that call.
     */
    private Vector resoHeadersV;
    /**
     * Columns of the processing table: hidden grade, teacher, staff number and the running count
     * NO that the two method 2 loads increment.
     */
    private Vector procHeadersV;
    java.awt.Container thisPane;
    private java.awt.Frame thisFrame;
    /**
     * Number of rows in the last student result set, counted by createStuRS. The sequential split
     * divides it among teachers and each progress bar uses it as its maximum.
     */
    int stuCountI = 0;
    private static java.awt.Color yellowColor = new java.awt.Color(250, 251, 206);
    private static java.awt.Color greenColor = new java.awt.Color(102, 160, 153);
    /**
     * run() tests these in the order runpdBool, runseqBool, runaltBool and uses the first that is
     * true, so only one load runs per start().
     */
    boolean runpdBool = false;
    boolean runseqBool = false;
    boolean runaltBool = false;
    /**
     * stusRS holds the students the update methods walk; they call first() on it, so it must be
     * the scrollable set createStuRS returns and must not be null when a load starts.
     */
    ResultSet resourceRS = null;
    ResultSet stusRS = null;
    /**
     * Set by start() and cleared by stop(). run() and each update method return at once when it is
     * null; it is checked only at their entry.
     */
    private Thread myThread;
    /**
     * The load's progress window; each update method disposes any previous one before creating its
     * own and disposes it again when its loop ends.
     */
    private progress pBar;
    private JLabel dateLabel = new JLabel();
    private JLabel timeLabel = new JLabel();
    private JPanel datePanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));

    /**
     * Resolves district, school and access rights from Master, optionally through the secadd
     * check, then opens the data link and utility helper and builds the window. The three setup
     * steps each catch and print their own exception, so a failure in one still lets the later
     * ones run.
     */
    public scHomTea(Master m) {
        master = m;
        schoolNumberS = master.getSchool();
        schoolDistrictS = master.getDistrict();
        // With pk set to "Y", secadd supplies the access level and overrides the school and
        // district taken from Master.
        if (m.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            secadd thisAdd = new secadd(m, "Schedule", "Load Homeroom Teachers");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            securitySchool = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            // Any access other than read-write ends the constructor here: only the warning dialog
            // is shown and jbInit is never called, so the frame stays empty and invisible.
            if (!Permit.equals("RW")) {
                JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");
                java.awt.Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(new java.awt.Color(102, 153, 153));
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
                WarningMessage.setForeground(new java.awt.Color(250, 251, 206));
                tempCon.add(WarningMessage);
                // Inside this anonymous adapter dispose() resolves to the enclosing scHomTea
                // frame, so closing the warning disposes the frame.
                messWindow.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent we) {
                        dispose();
                    }
                });
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.setVisible(true);
                return;
            }
        } else {
            Permit = "RW";
        }
        // A null district or school becomes an empty string and both are trimmed, so later
        // comparisons and query bindings never see null.
        if (schoolDistrictS == null) {
            schoolDistrictS = "";
        }
        schoolDistrictS = schoolDistrictS.trim();
        if (schoolNumberS == null) {
            schoolNumberS = "";
        }
        schoolNumberS = schoolNumberS.trim();
        // userDistS starts as the user's own district; jbInit selects it in the district combo.
        userDistS = schoolDistrictS;

        try {
            dl = new DataLink(master);
        } catch (Exception setdl) {
            setdl.printStackTrace();
        }

        // mutil supplies trimData, which each update method applies with a limit of 25 to the
        // teacher name before storing it.
        try {
            mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
        } catch (Exception setmutil) {
            setmutil.printStackTrace();
        }

        // jbInit builds the whole window and loads the teacher list; any exception it throws is
        // only printed, leaving a partly built frame.
        try {
            thisFrame = this;
            thisPane = this.getContentPane();
            master = m;
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Works out the scheduling year and school, builds every control and panel, then loads the
     * teacher pick list from the resource table and shows the window. The header vectors are
     * created just before the tables they size; the student result set is not loaded here.
     */
    private void jbInit()throws Exception {
        screenHeight = (int) java.awt.Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        screenWidth = (int) java.awt.Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        // The window covers the full screen width and the screen height less 30 pixels;
        // screenHeight and screenWidth are kept because the table sizes here and in
        // createResoTable and createTeaProcTable are derived from them.
        setSize(screenWidth, screenHeight-30);

        getSchool gs = new getSchool();
        GetCurrYear gcy = new GetCurrYear();
        schoolYear = gcy.getDate();
        if (schoolYear == null) {
            schoolYear = "";
        }
        schoolYear = schoolYear.trim();
        String saveyrS = schoolYear;
        // The year from GetCurrYear is only a fallback: scGetSchedulingYear's answer replaces it,
        // and the earlier value is restored only if that call throws. A null answer is not
        // replaced by the fallback; it becomes an empty string below.
        try {
            scGetSchedulingYear sy = new scGetSchedulingYear(master.getConnection());
            schoolYear = sy.getSchoolYear();
            sy = null;
        } catch (Exception getyr) {
            schoolYear = saveyrS;
            getyr.printStackTrace();
        }
        if (schoolYear == null) {
            schoolYear = "";
        }
        schoolYear = schoolYear.trim();
        saveYrS = schoolYear;
        // This re-reads the school from Master, replacing the value the constructor may have taken
        // from secadd; only the hasKP branch below puts the secured school back.
        schoolNumberS = master.getSchool();
        if (schoolNumberS == null) {
            schoolNumberS = "";
        }
        schoolNumberS = schoolNumberS.trim();
        saveSchoolS = gs.getSchoolInfo();
        if (saveSchoolS == null) {
            saveSchoolS = "";
        }
        saveSchoolS = saveSchoolS.trim();
        // With the pk check active, both the displayed school number and the school key used in
        // queries become the school secadd returned.
        if (hasKP) {
            System.out.println("schoolNumberS = "+schoolNumberS);
            if (schoolNumberS == null) { schoolNumberS = ""; }
            schoolNumberS = schoolNumberS.trim();
            schoolNumberS = securitySchool;
            saveSchoolS = securitySchool;
            System.out.println("saveSchoolS = "+saveSchoolS);
        }

        String version = "scHomTea  "+ getVersion();
        String title = "Load Homeroom Teachers     " +  saveSchoolS +
                       "              " + version;
        setTitle(title);

        datePanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        datePanel.add(dateLabel);
        datePanel.add(timeLabel);
        datePanel.setBackground(greenColor);
        dateLabel.setBackground(greenColor);
        timeLabel.setBackground(greenColor);
        dateLabel.setForeground(Color.black);
        timeLabel.setForeground(Color.black);

        int spaceLocI = -1;

        // Only the text before the first space is kept as the school key, so a value like "123
        // Name" becomes "123"; a value with no space is used whole.
        spaceLocI = saveSchoolS.indexOf(" ", 0);
        if (spaceLocI > -1) {
            saveSchoolS = saveSchoolS.substring(0, spaceLocI);
        }
        // Year choices come from getYears; the combo is editable so a year outside the list can be
        // typed, and the scheduling year is preselected.
        pdYrCombo = new JComboBox(getYears());
        pdYrCombo.setEditable(true);
        try {
            pdYrCombo.setSelectedItem(saveYrS);
        } catch (Exception setyr) {
            setyr.printStackTrace();
        }

        pdYrCombo.setBackground(yellowColor);
        // District choices come from getDists, which may narrow the list to the user's own
        // district; userDistS is then preselected.
        distCombo = new javax.swing.JComboBox(getDists());
        distCombo.setBackground(yellowColor);
        try {
            distCombo.setSelectedItem(userDistS);
        } catch (Exception seldc) {
            seldc.printStackTrace();
        }

        if (setupschT!=null)
        { setupschT=null; }
        // The school field is not editable; a mouse listener handles selection instead, and its
        // text is replaced by saveSchoolS further down.
        setupschT = new javax.swing.JTextField();
        setupschT.setToolTipText("<html><body>SCHOOL:<br><br> Click to select your school number.<br><br></body></html>");
        setupschT.setEditable(false);
        setupschT.setPreferredSize(new Dimension(100, 22));
        setupschT.setText(schoolNumberS);


        manualReader createCombo = new manualReader();
        // Both grade range combos are built from the same "coursegrades" source, so their items
        // line up index for index; verifyGrades relies on this when it copies one combo's selected
        // index to the other.
        pdGdFromCombo = createCombo.getBox("coursegrades");
        pdGdFromCombo.setBackground(greenColor);
        pdGdFromCombo.setToolTipText("Select starting grade to select");
        pdGdFromCombo.addActionListener(new ScHomTeaPdGdFromListener(this));
        pdGdToCombo = createCombo.getBox("coursegrades");
        pdGdToCombo.setBackground(greenColor);
        pdGdToCombo.setToolTipText("Select ending grade to select");
        pdGdToCombo.addActionListener(new ScHomTeaPdGdToListener(this));
        String gdLineS = "";
        int nxtNdexI = 0;
        int spcNdexI = 0;
        try {
            // Walks the To grade items looking for one whose text before the first space is "12";
            // on a match it selects that item and jumps the index to the item count to end the
            // loop. Items with no space are skipped, and an exception only leaves the default
            // selection.
            do {
                gdLineS = pdGdToCombo.getItemAt(nxtNdexI).toString();
                if (gdLineS == null) {
                    gdLineS = "";
                }
                gdLineS = gdLineS.trim();
                spcNdexI = gdLineS.indexOf(" ", 0);
                if (spcNdexI > -1) {
                    gdLineS = gdLineS.substring(0, spcNdexI);
                    gdLineS = gdLineS.trim();
                    if (gdLineS.equals("12")) {
                        pdGdToCombo.setSelectedIndex(nxtNdexI);
                        nxtNdexI = pdGdToCombo.getItemCount();
                    }
                }
                nxtNdexI++;
            } while (nxtNdexI < pdGdToCombo.getItemCount());
        } catch (Exception setgdEx) {
            System.out.println("Exception setgdEx is:  " + setgdEx);
            System.out.println("Unable to default 12th grade in grade to combo");
        }

        // Class period items are the toString form of each row buildClassPeriods reads; an empty
        // list leaves the combo with no items.
        pdClassCombo = new PAMSComboBox(buildClassPeriods());
        pdClassCombo.setBackground(greenColor);
        pdClassCombo.setToolTipText("Select class period to autoload homeroom teachers from");
        pdClassCombo.addActionListener(new ScHomTeaPdClassListener(this));

        // The semester combo shows four fixed entries whose first character is the semester
        // number.
        Vector semeV = new Vector(1,1);
            semeV.addElement("1 Semester 1");
            semeV.addElement("2 Semester 2");
            semeV.addElement("3 Semester 3");
            semeV.addElement("4 Semester 4");
        pdGpCombo = new PAMSComboBox(semeV);
        pdGpCombo.setBackground(greenColor);
        pdGpCombo.setToolTipText("Select grading period to autoload homeroom teachers from");
        pdGpCombo.addActionListener(new ScHomTeaPdGpListener(this));

        // Fifteen grade codes for method 2, from "-1" through "12" plus "99"; every code is two
        // characters long.
        Vector gradesV = new Vector(1, 1);
            gradesV.addElement("-1");
            gradesV.addElement("00");
            gradesV.addElement("01");
            gradesV.addElement("02");
            gradesV.addElement("03");
            gradesV.addElement("04");
            gradesV.addElement("05");
            gradesV.addElement("06");
            gradesV.addElement("07");
            gradesV.addElement("08");
            gradesV.addElement("09");
            gradesV.addElement("10");
            gradesV.addElement("11");
            gradesV.addElement("12");
            gradesV.addElement("99");
        teaGdCombo = new PAMSComboBox(gradesV);
        teaGdCombo.setBackground(yellowColor);
        teaGdCombo.setToolTipText("Select student grade to autoload homeroom teachers for");
        teaGdCombo.addActionListener(new ScHomTeaTeaGdListener(this));
        // Selecting by code rather than by index keeps the default right if the list order
        // changes; with "-1" the first item is chosen.
        setComboValue(teaGdCombo, saveTeaGdS);

        pdYrLabel.setText("Year:");
        pdYrLabel.setForeground(Color.black);
        pdClassLabel.setText("Class Pd:");
        pdGpLabel.setText("Semester:");
        pdGdFromLabel.setText("Grade From:");
        pdGdToLabel.setText("Grade To:");
        pdOkB.setBackground(yellowColor);
        pdOkB.setToolTipText("Click to autoload homeroom teachers by CLASS and GRADING PERIOD");
        pdOkB.setBorder(new BevelBorder(0));
        pdOkB.addActionListener(new ScHomTeaPdOkListener(this));
        teaGdLabel.setText("Grade:");
        teaGdLabel.setForeground(Color.black);
        teaSeqChk.setText("Sequential");
        teaSeqChk.setBackground(yellowColor);
        teaSeqChk.setToolTipText("Check to autoload sequentially");
        teaSeqChk.addActionListener(new ScHomTeaTeaSeqListener(this));
        // Sequential starts checked and Alternating unchecked, matching the seqB and altB field
        // defaults.
        teaSeqChk.setSelected(true);

        teaAltChk.setText("Alternating");
        teaAltChk.setBackground(yellowColor);
        teaAltChk.setToolTipText("Check to autoload using an alternating scheme");
        teaAltChk.setSelected(false);
        teaAltChk.addActionListener(new ScHomTeaTeaAltListener(this));
        clearSelB.setBackground(greenColor);
        clearSelB.setToolTipText("Click to clear all teacher selections");
        clearSelB.setBorder(new BevelBorder(0));
        clearSelB.addActionListener(new ScHomTeaClearSelListener(this));
        teaOkB.setBackground(greenColor);
        teaOkB.setToolTipText("Click to autoload homeroom teachers by TEACHER and GRADE");
        teaOkB.setBorder(new BevelBorder(0));
        teaOkB.addActionListener(new ScHomTeaTeaOkListener(this));
        distLabel.setText("District:");
        distLabel.setForeground(Color.black);
        schoolLabel.setText("School:");
        schoolLabel.setForeground(Color.black);
        termsB.setBorder(new BevelBorder(0));
        termsB.setBackground(yellowColor);
        termsB.setToolTipText("Click to show JPAMS terms");
        termsB.addActionListener(new ScHomTeaTermsListener(this));
        helpB.setToolTipText("Click for help on this program");
        helpB.setBackground(yellowColor);
        helpB.setBorder(new BevelBorder(0));
        helpB.addActionListener(new ScHomTeaHelpListener(this));
        quitB.setToolTipText("Click to exit this program");
        quitB.setBackground(yellowColor);
        quitB.setBorder(new BevelBorder(0));
        quitB.addActionListener(new ScHomTeaQuitListener(this));
        topPanel.add(pdYrLabel, null);
        pdYrCombo.setBorder(new BevelBorder(1));
        pdYrCombo.setToolTipText("Select year to use");
        pdYrCombo.addActionListener(new ScHomTeaPdYrListener(this));
        topPanel.setBackground(greenColor);
        topPanel.add(pdYrCombo, null);
        topPanel.add(new JLabel("   "));
        topPanel.add(distLabel, null);
        distCombo.setBorder(new BevelBorder(1));
        distCombo.setToolTipText("Select your district");
        distCombo.addActionListener(new ScHomTeaDistListener(this));
        topPanel.add(distCombo, null);
        topPanel.add(new JLabel("   "));
        topPanel.add(schoolLabel, null);
        setupschT.addMouseListener(new ScHomTeaSetupSchMouseListener(this));
        String schLineS = "";
        nxtNdexI = 0;
        spcNdexI = 0;
        try {
            setupschT.setText(saveSchoolS);
        } catch (Exception schEx) {
            System.out.println("Exception schEx is:  " + schEx);
            System.out.println("Unable to defalut current school in setup's school combo");
        }
        topPanel.add(setupschT, null);
        asOfDateL = new PAMSLabel("As Of Date:");
        asofsetupT.setPreferredSize(new java.awt.Dimension(115, 19));
        // Get a formatter
        SimpleDateFormat dateform =  new SimpleDateFormat();
        // Set the pattern for a four digit year.
        String dateformat = "MM/dd/yyyy";
        // Declare a variable to hold the date as a String.
        String currdate = null;
        // Declare a new calendar instance
        GregorianCalendar realDate = new GregorianCalendar();
        // Apply the format pattern.
        dateform.applyPattern(dateformat);
        // Place the date in a string.
        currdate = dateform.format(realDate.getTime());
        // The As Of Date field starts as today's date in MM/dd/yyyy form; createStuRS copies
        // whatever it holds into userAsOfDateS when students are selected.
        asofsetupT.setText(currdate);

        asofsetupT.addMouseListener(new ScHomTeaAsOfSetupMouseListener(this));
        topPanel.add(asOfDateL);
        topPanel.add(asofsetupT);
        topPanel.add(new JLabel(""));


        // pdSetupPanel is a 4 by 7 grid filled in add order, so the empty labels below are
        // spacers: exactly 28 cells are added, and the OK button's panel is the 25th, the middle
        // cell of the last row. Adding or removing a component shifts every later cell.
        pdSetupPanel.setBackground(yellowColor);
        pdHeadPanel.setBackground(yellowColor);
        pdMethod1Label.setFont(new java.awt.Font("Helvetica", java.awt.Font.BOLD, 18));
        pdMethod1Label.setForeground(java.awt.Color.red);
        pdHeadPanel.add(pdMethod1Label);
        pdHeadPanel.add(
                new JLabel("HOMEROOM BY CLASS/GRADING PERIOD"));
        pdHeadPanel.add(new JLabel(""));
        pdSetupPanel.add(new JLabel(""));
        pdSetupPanel.add(pdClassLabel, null);
        pdClassCombo.setBorder(new BevelBorder(1));
        pdSetupPanel.add(pdClassCombo, null);
        pdSetupPanel.add(new JLabel(""));
        pdSetupPanel.add(pdGpLabel, null);
        pdGpCombo.setBorder(new BevelBorder(1));
        pdSetupPanel.add(pdGpCombo, null);
        pdSetupPanel.add(new JLabel(""));
        pdSetupPanel.add(new JLabel(""));
        pdSetupPanel.add(pdGdFromLabel, null);
        pdGdFromCombo.setBorder(new BevelBorder(1));
        pdSetupPanel.add(pdGdFromCombo, null);
        pdSetupPanel.add(new JLabel(""));
        pdSetupPanel.add(pdGdToLabel, null);
        pdGdToCombo.setBorder(new BevelBorder(1));
        pdSetupPanel.add(pdGdToCombo, null);
        pdSetupPanel.add(new JLabel(""));
        pdSetupPanel.add(new JLabel(""));
        pdSetupPanel.add(new JLabel(""));
        pdSetupPanel.add(new JLabel(""));
        pdSetupPanel.add(new JLabel(""));
        pdSetupPanel.add(new JLabel(""));
        pdSetupPanel.add(new JLabel(""));
        pdSetupPanel.add(new JLabel(""));
        pdSetupPanel.add(new JLabel(""));
        pdSetupPanel.add(new JLabel(""));
        pdSetupPanel.add(new JLabel(""));
        JPanel pdokbPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        pdokbPanel.setBackground(yellowColor);
        pdokbPanel.add(pdOkB);
        pdSetupPanel.add(pdokbPanel, null);
        pdSetupPanel.add(new JLabel(""));
        pdSetupPanel.add(new JLabel(""));
        pdSetupPanel.add(new JLabel(""));

        pdMethod2Label.setFont(new java.awt.Font("Helvetica", java.awt.Font.BOLD, 18));
        pdMethod2Label.setForeground(java.awt.Color.red);
        teaHeadPanel.add(pdMethod2Label);
        pdHeaderLabel.setForeground(Color.black);
        teaHeadPanel.add(pdHeaderLabel);
        teaHeadPanel.add(new JLabel(""));
        teaSetupPanel.setBackground(greenColor);
        // teaSetupPanel is a 1 by 9 grid; the nine components added here, spacers included, fill
        // it exactly.
        teaSetupPanel.add(new JLabel(""));
        teaSetupPanel.add(teaGdLabel, null);
        teaGdCombo.setBorder(new BevelBorder(1));
        teaSetupPanel.add(teaGdCombo, null);
        teaSetupPanel.add(new JLabel(""));
        teaSeqChk.setBackground(greenColor);
        teaSetupPanel.add(teaSeqChk, null);
        teaAltChk.setBackground(greenColor);
        teaSetupPanel.add(teaAltChk, null);
        teaSetupPanel.add(new JLabel(""));
        teaSetupPanel.add(clearSelB, null);
        teaSetupPanel.add(new JLabel(""));
        teaHeadPanel.setBackground(greenColor);
        teaSetupPanel.setBackground(greenColor);
        // tablePanel1 holds the method 2 header and controls, tablePanel2 places the teacher pick
        // list and the processing table side by side in two equal grid columns, and tablePanel3
        // holds the OK button.
        tablePanel1.add(teaHeadPanel, BorderLayout.NORTH);
        tablePanel1.add(teaSetupPanel, BorderLayout.SOUTH);
        tablePanel2.setBackground(greenColor);
        tablePanel2.add(teaResoPanel);
        teaResoPanel.add(teaScrollPane);
        teaResoPanel.setBackground(greenColor);
        teaScrollPane.setBackground(yellowColor);
        teaScrollPane.setBorder(new BevelBorder(1));
        tablePanel2.add(teaProcPanel);
        teaProcPanel.add(teaProcScrollPane);
        teaProcPanel.setBackground(greenColor);
        tablePanel3.setBackground(greenColor);
        JPanel teaokbPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        teaokbPanel.setBackground(greenColor);
        teaokbPanel.add(teaOkB);
        tablePanel3.add(teaokbPanel);
        byTeaPanel1.setBackground(greenColor);
        byTeaPanel1.add(tablePanel1, BorderLayout.NORTH);
        byTeaPanel1.add(tablePanel2, BorderLayout.CENTER);
        byTeaPanel1.add(tablePanel3, BorderLayout.SOUTH);
        botPanel.setBackground(yellowColor);
        botPanel.add(quitB);
        botPanel.add(helpB);
        botPanel.add(termsB);
        getContentPane().setLayout(new BorderLayout());
        this.getContentPane().add(mainPanel, BorderLayout.CENTER);
        byPdPanel.add(pdHeadPanel, BorderLayout.NORTH);
        byPdPanel.add(pdSetupPanel, BorderLayout.SOUTH);

        // The method 2 area gets 70% of the window height. The double is turned into an int by
        // cutting its text at the decimal point: on a 1080 pixel screen, (1080 - 30) * 0.7 = 735.0
        // gives "735", i.e. 735.
        double sizeDbl = (screenHeight-30) * 0.7;
        String sizeS = Double.toString(sizeDbl);
        if (sizeS == null) {
            sizeS = "";
        }
        sizeS = sizeS.trim();
        if (sizeS.equals("")) {
            sizeS = "0";
        }
        if (sizeS.indexOf(".",0) > -1) {
            sizeS = sizeS.substring(0, sizeS.indexOf(".",0));
        }

        int middlePanelHeightI = Integer.parseInt(sizeS);
        byTeaPanel1.setPreferredSize(new java.awt.Dimension(screenWidth, middlePanelHeightI));
        double teawDBL = byTeaPanel1.getPreferredSize().getHeight();
        sizeS = Double.toString(teawDBL);
        if (sizeS == null) {
            sizeS = "";
        }
        sizeS = sizeS.trim();
        if (sizeS.equals("")) {
            sizeS = "0";
        }
        if (sizeS.indexOf(".",0) > -1) {
            sizeS = sizeS.substring(0, sizeS.indexOf(".",0));
        }

        // The two tables' row gets the method 2 area height less 80 pixels, leaving room for
        // tablePanel1 and tablePanel3; with 735 above this is 655.
        tablePanel2.setPreferredSize(new java.awt.Dimension(screenWidth,
                Integer.parseInt(sizeS)-80));


        mainTopPanel.add(topPanel, BorderLayout.NORTH);
        mainTopPanel.add(byPdPanel, BorderLayout.SOUTH);
        mainTopPanel.setBorder(new BevelBorder(1));
        topPanel.setBorder(new BevelBorder(1));
        byTeaPanel1.setBorder(new BevelBorder(1));
        botPanel.setBorder(new BevelBorder(1));
        mainPanel.add(mainTopPanel, BorderLayout.NORTH);
        mainPanel.add(byTeaPanel1, BorderLayout.CENTER);
        mainPanel.add(botPanel, BorderLayout.SOUTH);

        // creating resoHeadersV headers
        resoHeadersV = new Vector(1, 1);
        resoHeadersV.addElement("SEL");
        resoHeadersV.addElement("GD");
        resoHeadersV.addElement("TEACHER");
        resoHeadersV.addElement("TEACHER ID");

        firstSetBool = false;

        // Order matters here: resoHeadersV must exist before clearResoTable, which builds a blank
        // one-row table with a column per header, and the real teacher rows replace it only when
        // createResoVector returns at least one row.
        clearResoTable();
        // Loading available teachers table
        resourceRS = createResourceRS();
        Vector resoV = new Vector(1,1);
        resoV = createResoVector(resourceRS);
        if (resoV.size() > 0) {
            createResoTable(resoV);
        }

        // creating procHeadersV headers
        procHeadersV = new Vector(1, 1);
        procHeadersV.addElement("GD");
        procHeadersV.addElement("TEACHER");
        procHeadersV.addElement("TEACHER ID");
        procHeadersV.addElement("NO");
        // procHeadersV is filled before clearTeaProcTable for the same reason; the processing
        // table starts with one blank row, which the update methods skip because its teacher trims
        // to an empty string.
        clearTeaProcTable();

        setVisible(true);
    }

    /**
     * Normalises a typed date in the given field to the slash form produced by
     * MiscFunctions.makeDate and writes it back, unless the date falls on a Saturday or Sunday, in
     * which case a warning is shown and the field keeps its old text.
     */
    public void showDate(javax.swing.JTextField datetxt) {
        String curDateStr = datetxt.getText();
        String month="";
        String day="";
        String year="";
        // Six digits are read as MMDDYY and eight digits with no slash as MMDDYYYY; slashes are
        // inserted before GetADate sees the text. Any other length passes through unchanged.
        if (curDateStr.length() == 6) {
            month = curDateStr.substring(0,2);
            day = curDateStr.substring(2,4);
            year = curDateStr.substring(4,6);
            curDateStr = month + "/" + day + "/" + year;
        }
        else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
            month = curDateStr.substring(0,2);
            day = curDateStr.substring(2,4);
            year = curDateStr.substring(4,8);
            curDateStr = month + "/" + day + "/" + year;
        }
        if (curDateStr != null) { curDateStr = curDateStr.trim(); }
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        if (newDateStr == null) {
            newDateStr = "";
        }
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;
        String finDateStr = MiscFunctions.makeDate(formDateStr,
                "/", 11, 8, 9);

        // The parse assumes makeDate returned at least ten characters laid out as MM/dd/yyyy:
        // month at positions 0-1, day at 3-4, year at 6-9. A shorter or non-numeric result throws
        // out of this method.
        int setMonth = Integer.parseInt(finDateStr.substring(0,2));
        int setDay = Integer.parseInt(finDateStr.substring(3,5));
        int setYear = Integer.parseInt(finDateStr.substring(6,10));

        // GregorianCalendar months count from zero, hence setMonth - 1; the resulting DAY_OF_WEEK
        // is what the weekend test checks.
        Calendar today = new GregorianCalendar(setYear, setMonth-1, setDay);
        int day1 = today.get(Calendar.DAY_OF_WEEK);
        if ((day1 == Calendar.SATURDAY) || (day1 == Calendar.SUNDAY)) {
            showDialog newDialog = new showDialog(
                getContentPane(),
                "The CHOSEN DAY FALLS ON A WEEKEND.",
            true);
            return;
        }
        datetxt.setText(finDateStr);
        return;
    }

    public String getVersion() {
    return VERSION;
    }
    /**
     * Launches run() on a fresh thread each call; any earlier thread is only dereferenced, not
     * stopped, so it keeps running if it was still busy.
     */
    public void start() {
        try {
            myThread = null;
            myThread = new Thread(this);
            myThread.start();
        } catch(Exception threadStartEx) {
            System.out.println("in 'start()', exception threadStartEx is:  "
                                + threadStartEx);
        }
    }

    /**
     * Called when a progress window is closed. It disposes that window and clears myThread; a load
     * that has already passed its entry check is not interrupted by this.
     */
    public void stop() {
        try {
            if (pBar != null) {
                try {
                    pBar.setVisible(false);
                    pBar.dispose();
                } catch(Exception pbardisposeEx) {
                    System.out.println("inside of 'stop()', exception pbardisposeEx is:  "
                                        + pbardisposeEx);
                    System.out.println("unable to dispose of the progress bar");
                }
            }
            if (myThread != null) {
                myThread = null;
            }
        } catch(Exception threadStopEx) {
            System.out.println("in 'stop()', exception threadStopEx is:  "
                                + threadStopEx);
            System.out.println("possible that the thread is still active");
        }
    }

    /**
     * Dispatches to one load method according to the run flags; with none set it only shows a
     * message, and any exception escaping a method is reported in a dialog.
     */
    public void run() {
        try {
            if (myThread == null) {
                return;
            }
            if (runpdBool) {
                updateHomeRoomTea();
            } else if (runseqBool) {
                updateHomeRoomTeaSeq();
            } else if (runaltBool) {
                updateHomeRoomTeaAlt();
            } else {
                myDialog = new showDialog(thisPane,
                    "Unable to determine which method to use\n"+
                    "to load the homeroom teachers,\n"+
                    "no homeroom teachers were loaded",
                true);
            }
        } catch(Exception runEx) {
            System.out.println("in 'run()', exception runEx is:  " + runEx);
            System.out.println("unable to load the homeroom teachers");
            myDialog = new showDialog(thisPane,
                "Unable to load the homeroom teachers.\n"+
                "Problem with the 'run' program.",
            true);
        }
    }

    /**
     * Splits the students of stusRS, in the order createStuRS sorted them, into contiguous blocks,
     * one per teacher listed in the processing table, making the first (students mod teachers)
     * blocks one larger. Each successful update adds one to that teacher's NO count.
     */
    private void updateHomeRoomTeaSeq() {
        try {
            if (myThread == null) {
                return;
            }

            Vector selectedTeasV = new Vector(1, 1);
            Vector selectedTeaIDsV = new Vector(1, 1);
            try {
                try {
                    String teaS = "";
                    String teaID = "";
                    try {
                        // The chosen teachers are read back from columns 1 and 2 of the processing
                        // table rather than from the pick list; rows whose teacher is blank, such
                        // as the initial blank row, are skipped. On an error both lists are
                        // emptied, which leads to the 'select at least one teacher' message.
                        for (int ndexI=0; ndexI<teaProcTable.getRowCount(); ndexI++) {
                            teaS = (String) teaProcTable.getValueAt(ndexI, 1);
                            teaID = (String) teaProcTable.getValueAt(ndexI, 2);
                            if (teaS == null) {
                                teaS = "";
                            }
                            teaS = teaS.trim();
                            if (teaID == null) {
                                teaID = "";
                            }
                            teaID = teaID.trim();
                            if (!teaS.equals("")) {
                                selectedTeasV.addElement(teaS);
                                selectedTeaIDsV.addElement(teaID);
                            }
                        }
                    } catch(Exception getselteaserr) {
                        System.out.println("exception getselteaserr is:  "+getselteaserr);
                        selectedTeasV = new Vector(1,1);
                        selectedTeaIDsV = new Vector(1, 1);
                    }
                } catch(Exception getSelTeaAllEx) {
                    System.out.println("in 'updateHomeRoomTeaSeq', exception getSelTeaAllEx is:  "
                                        + getSelTeaAllEx);
                    System.out.println("unable to determine which teachers were selected in the list");
                }
            } catch(Exception parseTeaTblEx) {
                System.out.println("in 'updateHomeRoomTeaSeq', exception parseTeaTblEx is:  "
                                    + parseTeaTblEx);
                System.out.println("unable to determine which teachers were selected for the sequential load");
                myDialog = new showDialog(thisPane,
                    "Unable to determine which teachers are selected in the list"+
                    "\n\nNo homeroom teachers were loaded",
                true);
                return;
            }

            try {
                if (selectedTeasV.size() < 1) {
                    myDialog = new showDialog(thisPane,
                        "You must select at least one teacher in the list\n"+
                        "No homeroom teachers were loaded",
                    true);
                    return;
                }
            } catch(Exception getSelTeaCntEx) {
                System.out.println("in 'updateHomeRoomTeaSeq', exception getSelTeaCntEx is:  "
                                    + getSelTeaCntEx);
                System.out.println("unable to determine the number of teachers selected by the user");
                myDialog = new showDialog(thisPane,
                    "Unable to determine how many teachers you selected"+
                    "\nNo homeroom teachers will be loaded",
                true);

                return;
            }
            // Counts are reset to "0" before loading; zeroOutProcTable rebuilds the table, so
            // later reads of teaProcTable see the new one.
            zeroOutProcTable();
            int numPerTeaI = 0;
            int numExtraStus = 0;
            try {
                // Block size is the ceiling of students over teachers. Example: 10 students and 3
                // teachers give 10 / 3 = 3 with remainder 1, so the block size becomes 4 and
                // numExtraStus stays 1.
                numPerTeaI = stuCountI / selectedTeasV.size();
                numExtraStus = stuCountI % selectedTeasV.size();
                if (numExtraStus > 0) {
                    numPerTeaI++;
                }
            } catch(Exception divTeaEx) {
                System.out.println("in 'updateHomeRoomTeaSeq', exception divTeaEx is:  "
                                    + divTeaEx);
                System.out.println("unable to determine how many students to load for each teacher");
                myDialog = new showDialog(thisPane,
                    "Unable to determine how many students"+
                    "\nto load for each homeroom teacher"+
                    "\n\nNo homeroom teachers were loaded",
                true);
                return;
            }
            // A block size below one happens only when stuCountI is zero, i.e. no students were
            // counted.
            if (numPerTeaI < 1) {
                myDialog = new showDialog(thisPane,
                    "The number of students to load per"+
                    "\nteacher is invalid: less than one",
                true);
                return;
            }
            // createStuRS counted the rows by running the cursor past the last row, so first() is
            // needed to reposition before the loop; a null stusRS also lands in this catch.
            try {
                stusRS.first();
            } catch(Exception upFirstRSEx) {
                System.out.println("in 'updateHomeRoomTeaSeq', exception upFirstRSEx is:  "
                                    + upFirstRSEx);
                System.out.println("unable to go to the first record in student result set "+
                                   "students my not have been assigned a homeroom teacher");
                myDialog = new showDialog(thisPane,
                    "Unable to update the students.\n"+
                    "No students were found to load",
                true);
                return;
            }
            try {
                String sidnoS = "";
                String stuGdS = "";
                String hTeaS = "";
                String hTeaID = "";
                String teaGdS = "";
                int stuCntrI = 0;
                int ttlStuCntrI = 0;
                int teaNdexI = 0;
                String updateS = "";
                // Any progress window left from an earlier load is disposed before a new one is
                // sized to stuCountI.
                if (pBar != null) {
                    pBar.setVisible(false);
                    pBar.dispose();
                }
                pBar = new progress(thisFrame, "Loading  "+String.valueOf(stuCountI)+"  students", stuCountI, "0");
                pBar.setVisible(true);
                pBar.repaint();
                pBar.addWindowListener (new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        stop();
                    }
                });
                do {
                    sidnoS = stusRS.getString("stsidno");
                    if (sidnoS == null) {
                        sidnoS = "";
                    }
                    sidnoS = sidnoS.trim();
                    stuGdS = stusRS.getString("stgrade");
                    if (stuGdS == null) {
                        stuGdS = "";
                    }
                    stuGdS = stuGdS.trim();
                    stuCntrI++;
                    ttlStuCntrI++;
                    // Update the progress bar
                    try {
                        pBar.bar.setValue(ttlStuCntrI);
                        pBar.label.setText("Current Record:  "+String.valueOf(ttlStuCntrI));
                        pBar.repaint();
                    } catch(Exception pbarEx) {
                        System.out.println("Exception pbarEx is:  "+pbarEx);
                        System.out.println("Unable to continually update the progress bar");
                    }
                    pBar.addWindowListener (new WindowAdapter() {
                        public void windowClosing(WindowEvent e) {
                            stop();
                        }
                    });
                    hTeaS = "";
                    teaGdS = "";
                    // When a block fills, the counter restarts at 1 and the next teacher begins;
                    // once the teacher index equals numExtraStus the block size drops by one. For
                    // 10 students over 3 teachers: students 1-4 go to teacher 0, at student 5 the
                    // index becomes 1, equals the remainder 1 and the size drops to 3, so 5-7 go
                    // to teacher 1 and 8-10 to teacher 2.
                    if (stuCntrI > numPerTeaI) {
                        stuCntrI = 1;
                        if ((++teaNdexI) == numExtraStus) {
                            numPerTeaI--;
                        }
                        // If more students arrive than the blocks cover, the index wraps to the
                        // first teacher and the block size becomes one, so further students are
                        // dealt out one per teacher.
                        if (teaNdexI >= selectedTeasV.size()) {
                            teaNdexI = 0;
                            numPerTeaI = 1;
                        }
                    }
                    try {
                        hTeaS = (String)selectedTeasV.elementAt(teaNdexI);
                        hTeaID = (String)selectedTeaIDsV.elementAt(teaNdexI);
                    } catch(Exception teaNdexEx) {
                        System.out.println("in 'updateHomeRoomTeaSeq', exception teaNdexEx is:  "
                                            + teaNdexEx);
                        System.out.println("unable to get the teacher from selectedTeasV using index:  "
                                            + teaNdexI);
                        System.out.println("programming error - skipping current student's update");
                        // A failed teacher lookup leaves the student unchanged and steps the block
                        // counter back so the missed slot is reused by the next student.
                        if ((--stuCntrI) < 0) {
                            stuCntrI = 0;
                        }
                        hTeaS = "";
                        hTeaID = "";
                    }
                    if (hTeaS == null) {
                       hTeaS = "";
                       hTeaID = "";
                    }
                    hTeaS = hTeaS.trim();
                    hTeaID = hTeaID.trim();

                    // Only a non-empty teacher name triggers the update; the name is passed
                    // through trimData with a limit of 25, and that same value is later compared
                    // with the processing table names.
                    if (!hTeaS.equals("")) {
                        hTeaS = mutil.trimData(hTeaS,25);
                        updateS = "update stu0001 set sthomeroom = ?,"+
                                  "sthomeroomsid = ? ";
                        updateS = updateS + "where styear = ? ";
                        updateS = updateS + "and stdistrict = ? ";
                        updateS = updateS + "and stschool = ? ";
                        updateS = updateS + "and stsidno = ? ";
                        updateS = updateS + "and stgrade = ? ";
                        Vector updParamsV = new Vector(1,1);
                        updParamsV.addElement(hTeaS);
                        updParamsV.addElement(hTeaID);
                        updParamsV.addElement(saveYrS);
                        updParamsV.addElement(userDistS);
                        updParamsV.addElement(saveSchoolS);
                        updParamsV.addElement(sidnoS);
                        updParamsV.addElement(stuGdS);
                        // The as-of filter is appended after the seven fixed placeholders so its
                        // value binds as the eighth parameter; the order of updParamsV must match
                        // the order of the question marks.
                        if (!userAsOfDateS.equals("")) {
                            updateS = updateS + "and (stldate is null or stldate > ?) ";
                            updParamsV.addElement(userAsOfDateS);
                        }
                        try {
                            // Each update is keyed by year, district, school, student number and
                            // grade; a result other than one row is logged and not counted, and
                            // exceptions are logged per student while the loop continues.
                            if (executeParamUpdate(updateS, updParamsV) != 1) {
                                System.out.println("unable to update homeroom teacher for student sidno:  "+sidnoS);
                                System.out.println("updateS was:  "+updateS);
                            } else {
                                String tmpTeaS = "";
                                String tmpGdS = "";
                                String tmpTeaID = "";
                                int teandexI = 0;
                                boolean teaNotFoundBool = true;
                                Vector tmpRowV = new Vector(1,1);
                                String stuCntS = "";
                                int newStuCntI = 0;
                                do {
                                    tmpTeaS = "";
                                    tmpGdS = "";
                                    tmpTeaID = "";
                                    try {
                                        tmpGdS = (String) teaProcTable.getValueAt(teandexI, 0);
                                        tmpTeaS = (String) teaProcTable.getValueAt(teandexI, 1);
                                        tmpTeaID = (String) teaProcTable.getValueAt(teandexI, 2);
                                    } catch(Exception getTeaEx) {
                                        System.out.println("exception getTeaEx is:  "+getTeaEx);
                                        System.out.println("unable to get teacher for stu count update at row:  "+teandexI);
                                    }
                                    if (tmpTeaS == null) { tmpTeaS = ""; }
                                    tmpTeaS = tmpTeaS.trim();
                                    if (tmpGdS == null) { tmpGdS = ""; }
                                    tmpGdS = tmpGdS.trim();
                                    // The count goes to the first processing row whose teacher
                                    // name equals the stored name; if none matches, the scan stops
                                    // after the last row and nothing is counted.
                                    if ((!tmpTeaS.equals("")) && (tmpTeaS.equals(hTeaS))) {
                                        stuCntS = (String) teaProcTable.getValueAt(teandexI, 3);
                                        if (stuCntS == null) { stuCntS = "0"; }
                                        newStuCntI = Functions.atoi(stuCntS) + 1;
                                        stuCntS = "";
                                        stuCntS = stuCntS + newStuCntI;
                                        stuCntS = stuCntS.trim();
                                        tmpRowV = new Vector(1, 1);
                                        tmpRowV.addElement(tmpGdS);
                                        tmpRowV.addElement(tmpTeaS);
                                        tmpRowV.addElement(tmpTeaID);
                                        tmpRowV.addElement(stuCntS);
                                        // The NO value is parsed with Functions.atoi, raised by
                                        // one and written back as text together with the row's
                                        // other three fields; a null count is treated as "0".
                                        teaProcTable.setValueAt(tmpRowV, teandexI, 0);
                                        teaProcTable.revalidate();
                                        teaProcTable.repaint();
                                        teaNotFoundBool = false;
                                    }
                                    teandexI++;
                                    if (teandexI >= teaProcTable.getRowCount()) {
                                        teaNotFoundBool = false;
                                    }
                                } while(teaNotFoundBool);
                            }
                        } catch(Exception updateEx) {
                            System.out.println("in 'updateHomeRoomTeaSeq', exception updateEx is:  "
                                                + updateEx);
                            System.out.println("no homeroom teacher will be updated for student with sidno:  "
                                                + sidnoS);
                            System.out.println("updateS was:  "+updateS);
                        }
                    }
                } while(stusRS.next());
                try {
                    pBar.setVisible(false);
                    pBar.dispose();
                } catch(Exception closeBarEx) {
                    System.out.println("in 'updateHomeRoomTeaSeq', Exception closeBarEx is:  "+closeBarEx);
                    System.out.println("Unable to programatically close the progress bar");
                }
            } catch(Exception stuProcessEx) {
                System.out.println("in 'updateHomeRoomTeaSeq', exception stuProcessEx is:  "
                                    + stuProcessEx);
                System.out.println("all students may not have been assigned a homeroom teacher");
                myDialog = new showDialog(thisPane,
                    "Unable to get homeroom teachers for sequential load.\n"+
                    "All students may not have been assigned a"+
                    "\nhomeroom teacher",
                true);
            }
        } catch(Exception upHTeaEx) {
            System.out.println("in 'updateHomeRoomTeaSeq', exception upHTeaEx is:  "
                                + upHTeaEx);
            System.out.println("some or all students my not have been assigned a homeroom teacher");
            myDialog = new showDialog(thisPane,
                "Unable to update the students with"+
                "\nteacher using a sequential scheme.",
            true);
        }
    } // end updateHomeRoomTeaSeq()


    /**
     * Deals the students of stusRS out to the teachers listed in the processing table in turn, one
     * student each, and counts successful updates per teacher in the NO column. It reads the same
     * shared fields as the sequential load and differs only in how a teacher is picked.
     */
    private void updateHomeRoomTeaAlt() {
        try {
            if (myThread == null) {
                return;
            }

            Vector selectedTeasV = new Vector(1, 1);
            Vector selectedTeaIDV = new Vector(1, 1);
            try {
                try {
                    String teaS = "";
                    String teaID = "";
                    try {
                        for (int ndexI=0; ndexI<teaProcTable.getRowCount(); ndexI++) {
                            teaS = (String) teaProcTable.getValueAt(ndexI, 1);
                            teaID = (String) teaProcTable.getValueAt(ndexI, 2);
                            if (teaS == null) {
                                teaS = "";
                            }
                            teaS = teaS.trim();
                            if (teaID == null) {
                                teaID = "";
                            }
                            teaID = teaID.trim();
                            if (!teaS.equals("")) {
                                selectedTeasV.addElement(teaS);
                                selectedTeaIDV.addElement(teaID);
                            }
                        }
                    } catch(Exception getselteaserr) {
                        System.out.println("exception getselteaserr is:  "+getselteaserr);
                        selectedTeasV = new Vector(1,1);
                        selectedTeaIDV = new Vector(1, 1);
                    }
                } catch(Exception getSelTeaAllEx) {
                    System.out.println("in 'updateHomeRoomTeaAlt', exception getSelTeaAllEx is:  "
                                        + getSelTeaAllEx);
                    System.out.println("unable to determine which teachers were selected in the list");
                }
            } catch(Exception parseTeaTblEx) {
                System.out.println("in 'updateHomeRoomTeaAlt', exception parseTeaTblEx is:  "
                                    + parseTeaTblEx);
                System.out.println("unable to determine which teachers were selected for the alternating load");
                myDialog = new showDialog(thisPane,
                    "Unable to determine which teachers are selected in the list"+
                    "\n\nNo homeroom teachers were loaded",
                true);
                return;
            }

            try {
                if (selectedTeasV.size() < 1) {
                    myDialog = new showDialog(thisPane,
                        "You must select at least one teacher in the list\n"+
                        "No homeroom teachers were loaded",
                    true);
                    return;
                }
            } catch(Exception getSelTeaCntEx) {
                System.out.println("in 'updateHomeRoomTeaAlt', exception getSelTeaCntEx is:  "
                                    + getSelTeaCntEx);
                System.out.println("unable to determine the number of teachers selected by the user");
                myDialog = new showDialog(thisPane,
                    "Unable to determine how many teachers you selected"+
                    "\nNo homeroom teachers will be loaded",
                true);
                return;
            }

            //progress bar stuff
            if (pBar != null) {
                pBar.setVisible(false);
                pBar.dispose();
            }
            pBar = new progress(thisFrame, "Loading  "+String.valueOf(stuCountI)+"  students", stuCountI, "0");
            pBar.setVisible(true);
            pBar.repaint();
            pBar.addWindowListener (new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    stop();
                }
            });

            // Here the counts are reset after the progress window is created, while the sequential
            // load resets them before its block calculation; both reset before the first update.
            zeroOutProcTable();

            try {
                stusRS.first();
            } catch(Exception upFirstRSEx) {
                System.out.println("in 'updateHomeRoomTeaAlt', exception upFirstRSEx is:  "
                                    + upFirstRSEx);
                System.out.println("unable to go to the first record in student result set "+
                                   "students my not have been assigned a homeroom teacher");
                myDialog = new showDialog(thisPane,
                    "Unable to update the students.\n"+
                    "No students were found to load",
                true);
                return;
            }
            try {
                String sidnoS = "";
                String stuGdS = "";
                String hTeaS = "";
                String teaGdS = "";
                String hTeaID = "";
                String updateS = "";
                int stuCntrI = 0;
                // Starting at -1 and incrementing before use makes the first student go to teacher
                // 0. With 5 students and 2 teachers the teacher indexes are 0, 1, 0, 1, 0, giving
                // counts of 3 and 2.
                int teaCntrI = -1;
                do {
                    sidnoS = stusRS.getString("stsidno");
                    if (sidnoS == null) {
                        sidnoS = "";
                    }
                    sidnoS = sidnoS.trim();
                    stuGdS = stusRS.getString("stgrade");
                    if (stuGdS == null) {
                        stuGdS = "";
                    }
                    stuGdS = stuGdS.trim();
                    stuCntrI++;
                    teaCntrI++;
                    // Update the progress bar
                    try {
                        pBar.bar.setValue(stuCntrI);
                        pBar.label.setText("Current Record:  "+String.valueOf(stuCntrI));
                        pBar.repaint();
                    } catch(Exception pbarEx) {
                        System.out.println("Exception pbarEx is:  "+pbarEx);
                        System.out.println("Unable to continually update the progress bar");
                    }
                    pBar.addWindowListener (new WindowAdapter() {
                        public void windowClosing(WindowEvent e) {
                            stop();
                        }
                    });
                    // Wrapping happens before the lookup, so the index stays within 0 to size - 1.
                    if (teaCntrI >= selectedTeasV.size()) { teaCntrI = 0; }
                    hTeaS = "";
                    teaGdS = "";
                    hTeaID = "";
                    try {
                        hTeaS = (String)selectedTeasV.elementAt(teaCntrI);
                        hTeaID = (String)selectedTeaIDV.elementAt(teaCntrI);
                        if (hTeaS == null) {
                            hTeaS = "";
                        }
                        hTeaS = hTeaS.trim();
                        if (hTeaID == null) {
                            hTeaID = "";
                        }
                        hTeaID = hTeaID.trim();
                    } catch(Exception nxtTeaEx) {
                        System.out.println("in 'updateHomeRoomTeaAlt', exception nxtTeaEx is:  "
                                            + nxtTeaEx);
                        System.out.println("unable to get selected teacher from selectedTeasV at ndex:  "+teaCntrI);
                        System.out.println("student with sidno:  "+sidnoS+", will not be assigned a new homeroom teacher");
                        // A failed lookup steps the student counter back, which only affects the
                        // number shown on the progress bar.
                        if ((--stuCntrI) < 0) {
                            stuCntrI = 0;
                        }
                        hTeaS = "";
                        hTeaID = "";
                    }
                    // The update statement, its parameter order and the count bookkeeping match
                    // the sequential load: the as-of filter binds as the eighth parameter and only
                    // a one-row result is counted.
                    if (!hTeaS.equals("")) {
                        hTeaS = mutil.trimData(hTeaS,25);
                        updateS = "update stu0001 set sthomeroom = ?, ";
                        updateS = updateS + "sthomeroomsid = ? ";
                        updateS = updateS + "where styear = ? ";
                        updateS = updateS + "and stdistrict = ? ";
                        updateS = updateS + "and stschool = ? ";
                        updateS = updateS + "and stsidno = ? ";
                        updateS = updateS + "and stgrade = ? ";
                        Vector updParamsV = new Vector(1,1);
                        updParamsV.addElement(hTeaS);
                        updParamsV.addElement(hTeaID);
                        updParamsV.addElement(saveYrS);
                        updParamsV.addElement(userDistS);
                        updParamsV.addElement(saveSchoolS);
                        updParamsV.addElement(sidnoS);
                        updParamsV.addElement(stuGdS);
                        if (!userAsOfDateS.equals("")) {
                            updateS = updateS + "and (stldate is null or stldate > ?) ";
                            updParamsV.addElement(userAsOfDateS);
                        }
                        try {
                            if (executeParamUpdate(updateS, updParamsV) != 1) {
                                System.out.println("unable to update homeroom teacher for student sidno:  "+sidnoS);
                                System.out.println("updateS was:  "+updateS);
                            } else {
                                String tmpTeaS = "";
                                String tmpGdS = "";
                                String tmpTeaID = "";
                                int teandexI = 0;
                                boolean teaNotFoundBool = true;
                                Vector tmpRowV = new Vector(1,1);
                                String stuCntS = "";
                                int newStuCntI = 0;
                                do {
                                    tmpTeaS = "";
                                    tmpGdS = "";
                                    tmpTeaID = "";
                                    try {
                                        tmpGdS = (String) teaProcTable.getValueAt(teandexI, 0);
                                        tmpTeaS = (String) teaProcTable.getValueAt(teandexI, 1);
                                        tmpTeaID = (String) teaProcTable.getValueAt(teandexI, 2);
                                    } catch(Exception getTeaEx2) {
                                        System.out.println("exception getTeaEx2 is:  "+getTeaEx2);
                                        System.out.println("unable to get teacher for stu count update at row:  "+teandexI);
                                    }
                                    if (tmpTeaS == null) { tmpTeaS = ""; }
                                    tmpTeaS = tmpTeaS.trim();
                                    if (tmpTeaID == null) { tmpTeaID = ""; }
                                    tmpTeaID = tmpTeaID.trim();
                                    if (tmpGdS == null) { tmpGdS = ""; }
                                    tmpGdS = tmpGdS.trim();
                                    if ((!tmpTeaS.equals("")) && (tmpTeaS.equals(hTeaS))) {
                                        stuCntS = (String) teaProcTable.getValueAt(teandexI, 3);
                                        if (stuCntS == null) { stuCntS = "0"; }
                                        newStuCntI = Functions.atoi(stuCntS) + 1;
                                        stuCntS = "";
                                        stuCntS = stuCntS + newStuCntI;
                                        stuCntS = stuCntS.trim();
                                        tmpRowV = new Vector(1, 1);
                                        tmpRowV.addElement(tmpGdS);
                                        tmpRowV.addElement(tmpTeaS);
                                        tmpRowV.addElement(tmpTeaID);
                                        tmpRowV.addElement(stuCntS);
                                        teaProcTable.setValueAt(tmpRowV, teandexI, 0);
                                        teaProcTable.revalidate();
                                        teaProcTable.repaint();
                                        teaNotFoundBool = false;
                                    }
                                    teandexI++;
                                    if (teandexI >= teaProcTable.getRowCount()) {
                                        teaNotFoundBool = false;
                                    }
                                } while(teaNotFoundBool);
                            }
                        } catch(Exception updateEx) {
                            System.out.println("in 'updateHomeRoomTeaAlt', exception updateEx is:  "
                                                + updateEx);
                            System.out.println("no homeroom teacher will be updated for student with sidno:  "
                                                + sidnoS);
                            System.out.println("updateS was:  "+updateS);
                        }
                    }
                } while(stusRS.next());
            } catch(Exception stuProcessEx) {
                System.out.println("in 'updateHomeRoomTeaAlt', exception stuProcessEx is:  "
                                    + stuProcessEx);
                System.out.println("all students may not have been assigned a homeroom teacher");
                myDialog = new showDialog(thisPane,
                    "Unable to get homeroom teachers using alternating scheme.\n"+
                    "All students may not have been assigned a"+
                    "\nhomeroom teacher",
                true);
            }
            try {
                pBar.setVisible(false);
                pBar.dispose();
            } catch(Exception closeBarEx) {
                System.out.println("in 'updateHomeRoomTeaAlt', Exception closeBarEx is:  "+closeBarEx);
                System.out.println("Unable to programatically close the progress bar");
            }
        } catch(Exception upHTeaEx) {
            System.out.println("in 'updateHomeRoomTeaAlt', exception upHTeaEx is:  "
                                + upHTeaEx);
            System.out.println("some or all students my not have been assigned a homeroom teacher");
            myDialog = new showDialog(thisPane,
                "Unable to update the students with"+
                "\nteacher using an alternating scheme.",
            true);
        }
    } // end updateHomeRoomTeaAlt()

    /**
     * Rebuilds the processing table with each row's grade, teacher and staff number kept and "0"
     * as every count. Rows are read through teaProcTable.getValueAt, then createTeaProcTable
     * replaces the table object, model and sorter.
     */
    private void zeroOutProcTable() {
        Vector newV = new Vector(1,1);
        try {
            String gdS = "";
            String teaS = "";
            String teaID = "";
            for (int ndexI=0; ndexI<teaProcTable.getRowCount(); ndexI++) {
                gdS = (String) teaProcTable.getValueAt(ndexI, 0);
                if (gdS == null) {
                    gdS = "";
                }
                gdS = gdS.trim();
                teaS = (String) teaProcTable.getValueAt(ndexI, 1);
                if (teaS == null) {
                    teaS = "";
                }
                teaS = teaS.trim();
                teaID = (String) teaProcTable.getValueAt(ndexI, 2);
                if (teaID == null) {
                    teaID = "";
                }
                teaID = teaID.trim();
                Vector colsV = new Vector(1,1);
                colsV.addElement(gdS);
                colsV.addElement(teaS);
                colsV.addElement(teaID);
                colsV.addElement("0");
                newV.addElement(colsV);
            }
            // An empty table is left as it is rather than rebuilt with no rows.
            if (newV.size() > 0) {
                createTeaProcTable(newV);
            }
        } catch(Exception getSelTeaAllEx) {
            System.out.println("in 'zeroOutProcTable', exception getSelTeaAllEx is:  "
                                + getSelTeaAllEx);
            System.out.println("unable to determine which teachers were selected in the list");
        }
    } // End zeroOutProcTable()

    /**
     * Method 1: for each student in stusRS it looks up the teacher scheduled for the chosen class
     * period and grading period in schedprd, copies that name and staff number into stu0001, then
     * reports how many students were found and how many were updated.
     */
    private void updateHomeRoomTea() {
        try {
        //from student's grading period schedule
            if (myThread == null) {
                return;
            }
            try {
                stusRS.first();
            } catch(Exception upFirstRSEx) {
                System.out.println("in 'updateHomeRoomTea', exception upFirstRSEx is:  "
                                    + upFirstRSEx);
                System.out.println("unable to go to the first record in student result set "+
                                "students my not have been assigned a homeroom teacher");
                myDialog = new showDialog(thisPane,
                    "Unable to update the students with"+
                    "\nteacher from student's schedule.",
                true);
                return;
            }
            try {
                String sidnoS = "";
                String stuGdS = "";
                String hTeaS = "";
                String hTeaID = "";
                String schedQueryS = "";
                ResultSet schedRS = null;
                int stuCntrI = 0;
                int numStusUpdatedI = 0;
                if (pBar != null) {
                    pBar.setVisible(false);
                    pBar.dispose();
                }
                pBar = new progress(thisFrame, "Loading  "+String.valueOf(stuCountI)+"  students", stuCountI, "0");
                pBar.setVisible(true);
                pBar.repaint();
                pBar.addWindowListener (new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        stop();
                    }
                });
                numStusUpdatedI = 0;
                do {
                    sidnoS = stusRS.getString("stsidno");
                    if (sidnoS == null) {
                        sidnoS = "";
                    }
                    sidnoS = sidnoS.trim();
                    stuGdS = stusRS.getString("stgrade");
                    if (stuGdS == null) {
                        stuGdS = "";
                    }
                    stuGdS = stuGdS.trim();
                    stuCntrI++;
                    // Update the progress bar
                    try {
                        pBar.bar.setValue(stuCntrI);
                        pBar.label.setText("Current Record:  "+String.valueOf(stuCntrI));
                        pBar.repaint();
                    } catch(Exception pbarEx) {
                        System.out.println("Exception pbarEx is:  "+pbarEx);
                        System.out.println("Unable to continually update the progress bar");
                    }
                    // 'limit 1' keeps one schedule row even if several match the period, so the
                    // first row the database returns supplies the teacher.
                    schedQueryS = "select sctea,scstaffnum from schedprd where ";
                    schedQueryS = schedQueryS + "scdistrict = ? ";
                    schedQueryS = schedQueryS + "and scschool = ? ";
                    schedQueryS = schedQueryS + "and scyear = ? ";
                    schedQueryS = schedQueryS + "and scsidno = ? ";
                    schedQueryS = schedQueryS + "and scgrdprd = ? ";
                    schedQueryS = schedQueryS + "and scclsprd = ? ";
                    schedQueryS = schedQueryS + "limit 1";
                    Vector schedParamsV = new Vector(1,1);
                    schedParamsV.addElement(userDistS);
                    schedParamsV.addElement(saveSchoolS);
                    schedParamsV.addElement(saveYrS);
                    schedParamsV.addElement(sidnoS);
                    // saveGpS goes through Functions.atoi and back to text, so "01" is bound as
                    // "1"; the class period is bound as stored.
                    schedParamsV.addElement("" + Functions.atoi(saveGpS));
                    schedParamsV.addElement(saveClassS);
                    schedRS = null;
                    try {
                        schedRS = executeParamQuery(schedQueryS, schedParamsV);
                        try {
                            // A student with no schedule row for the period is skipped silently;
                            // exceptions while reading that row are swallowed.
                            if ((schedRS != null) && schedRS.first()) {
                                try {
                                    hTeaS = schedRS.getString("sctea");
                                    if (hTeaS == null) { hTeaS = ""; }
                                    hTeaS = hTeaS.trim();
                                    hTeaID= schedRS.getString("scstaffnum");
                                    if (hTeaID == null) { hTeaID = ""; }
                                    hTeaID = hTeaID.trim();
                                } catch(Exception getteaEx) {
                                    hTeaS = "";
                                    hTeaID = "";
                                }
                                if (!hTeaS.equals("")) {
                                    hTeaS = mutil.trimData(hTeaS,25);
                                    String updateS = "update stu0001 set sthomeroom = ?, ";
                                    updateS = updateS + "sthomeroomsid = ? ";
                                    updateS = updateS + "where styear = ? ";
                                    updateS = updateS + "and stdistrict = ? ";
                                    updateS = updateS + "and stschool = ? ";
                                    updateS = updateS + "and stsidno = ? ";
                                    updateS = updateS + "and stgrade = ? ";
                                    Vector updParamsV = new Vector(1,1);
                                    updParamsV.addElement(hTeaS);
                                    updParamsV.addElement(hTeaID);
                                    updParamsV.addElement(saveYrS);
                                    updParamsV.addElement(userDistS);
                                    updParamsV.addElement(saveSchoolS);
                                    updParamsV.addElement(sidnoS);
                                    updParamsV.addElement(stuGdS);
                                    if (!userAsOfDateS.equals("")) {
                                        updateS = updateS + "and (stldate is null or stldate > ?) ";
                                        updParamsV.addElement(userAsOfDateS);
                                    }
                                    try {
                                        // Only an update that changed exactly one row adds to
                                        // numStusUpdatedI, the figure shown in the summary.
                                        if (executeParamUpdate(updateS, updParamsV) != 1) {
                                            System.out.println("unable to update homeroom teacher for student sidno:  "+sidnoS);
                                            System.out.println("updateS was:  "+updateS);
                                        } else {
                                            numStusUpdatedI++;
                                        }
                                    } catch(Exception updateEx) {
                                        System.out.println("in 'updateHomeRoomTea', exception updateEx is:  "
                                                            + updateEx);
                                        System.out.println("no homeroom teacher will be updated for student with sidno:  "
                                                            + sidnoS);
                                        System.out.println("updateS was:  "+updateS);
                                    }
                                }
                            }
                        } catch(Exception schedFirstEx) {
                        }
                        // executeParamQuery leaves its PreparedStatement open for the result set,
                        // so it is closed here per student through getStatement(); a null schedRS
                        // makes this throw and the empty catch ignores it.
                        try {
                            schedRS.getStatement().close();
                        } catch(Exception schedCloseEx) {
                        }
                    } catch(Exception rsEx) {
                        System.out.println("rsEx is: " + rsEx + " - in 'updateHomeRoomTea'");
                        System.out.println("schedQueryS is: "+schedQueryS);
                        System.out.println("no homeroom teacher will be loaded for student sidno:  "+sidnoS);
                    }
                } while(stusRS.next());
                // The summary sets stuCountI, the rows createStuRS counted, beside
                // numStusUpdatedI; the grade range shown is saveGdFromS to saveGdToS.
                String msg = "Number of students updated\n";
                msg = msg + "with homeroom teachers for:\n\n";
                msg = msg + "Year =        "+saveYrS+"\n";
                msg = msg + "District =    "+userDistS+"\n";
                msg = msg + "School =      "+saveSchoolS+"\n";
                msg = msg + "Grade range:  "+saveGdFromS+" to "+saveGdToS+"\n\n";
                msg = msg + "With teacher in student's schedule for:\n";
                msg = msg + "Class Period:  "+saveClassS+"\n";
                msg = msg + "Grading Period: "+Functions.atoi(saveGpS)+"\n\n";
                msg = msg + "Number of students found to update:  "+stuCountI+"\n";
                msg = msg + "Number of students UPDATED:          "+numStusUpdatedI+"\n";
                JOptionPane.showMessageDialog(thisPane, msg);
            } catch(Exception stuProcessEx) {
                System.out.println("in 'updateHomeRoomTea', exception stuProcessEx is:  "
                                    + stuProcessEx);
                System.out.println("all students may not have been assigned a homeroom teacher");
                myDialog = new showDialog(thisPane,
                    "Unable to get homeroom teachers from student schedules.\n"+
                    "All students may not have been assigned a"+
                    "\nhomeroom teacher",
                true);
            }
            try {
                pBar.setVisible(false);
                pBar.dispose();
            } catch(Exception closeBarEx) {
                System.out.println("in 'updateHomeRoomTea', Exception closeBarEx is:  "+closeBarEx);
                System.out.println("Unable to programatically close the progress bar");
            }
        } catch(Exception upHTeaEx) {
            System.out.println("in 'updateHomeRoomTea', exception upHTeaEx is:  "
                                + upHTeaEx);
            System.out.println("some or all students my not have been assigned a homeroom teacher");
            myDialog = new showDialog(thisPane,
                "Unable to update the students with"+
                "\nteacher from student's schedule.",
            true);
        }
    } // end updateHomeRoomTea()

    /**
     * Selects the students to load for the current year, district and school within a grade range,
     * ordered by grade, last name and first name, and counts them into stuCountI. It returns a
     * scrollable result set, or null after a message when the query fails or finds nothing.
     */
    final ResultSet createStuRS(String gdFromS, String gdToS) {
        ResultSet returnRS = null;
        try {
            // The as-of date is captured here, so the later update methods use the date that was
            // in the field when students were selected, not when the load runs.
            userAsOfDateS = asofsetupT.getText();
            if (userAsOfDateS == null) { userAsOfDateS = ""; }
            userAsOfDateS = userAsOfDateS.trim();
            String queryS = "select recnum, stsidno, stgrade from stu0001 ";
            queryS = queryS + "where stdistrict = ? ";
            queryS = queryS + "and stschool = ? ";
            queryS = queryS + "and styear = ? ";
            Vector stuParamsV = new Vector(1,1);
            stuParamsV.addElement(userDistS);
            stuParamsV.addElement(saveSchoolS);
            stuParamsV.addElement(saveYrS);
            if (!userAsOfDateS.equals("")) {
                queryS = queryS + "AND (stldate is null or stldate > ?) ";
                stuParamsV.addElement(userAsOfDateS);
            }
            try {
                // Only the text before the first space of each bound is used, so an item like "07
                // text" is bound as "07"; a bound without a space is used whole.
                if (gdFromS == null) { gdFromS = ""; }
                gdFromS = gdFromS.trim();
                int spaceLocI = -1;
                spaceLocI = gdFromS.indexOf(" ", 0);
                if (spaceLocI > -1) {
                    gdFromS = gdFromS.substring(0, spaceLocI);
                }
            } catch(Exception stufrgdEx) {
                 System.out.println("in 'createStuRS', Exception stufrgdEx is:  "+stufrgdEx);
                 System.out.println("Unable to get extract just the FROM grade from gdFromS:  "+gdFromS);
            }
            try {
                if (gdToS == null) { gdToS = ""; }
                gdToS = gdToS.trim();
                int spaceLocI = -1;
                spaceLocI = gdToS.indexOf(" ", 0);
                if (spaceLocI > -1) {
                    gdToS = gdToS.substring(0, spaceLocI);
                }
            } catch(Exception stutogdEx) {
                 System.out.println("in 'createStuRS', Exception stutogdEx is:  "+stutogdEx);
                 System.out.println("Unable to get extract just the TO grade from gdToS:  "+gdToS);
            }
            // Grades are compared as numbers through to_number(stgrade,'00'), so a grade stored as
            // "09" counts as 9 when tested against the two bounds.
            queryS = queryS + "and (to_number(stgrade,'00') >= ? ";
            queryS = queryS + "AND to_number(stgrade,'00') <= ? ) ";
            queryS = queryS + "order by stgrade, stlname, stfname";
            stuParamsV.addElement(gdFromS);
            stuParamsV.addElement(gdToS);
            try {
                System.out.println("student selection for homeroom program queryS is:  " + queryS);
                returnRS = executeParamQuery(queryS, stuParamsV);
            } catch (Exception rsEx) {
                System.out.println("rsEx is: " + rsEx + " - in 'createStuRS'");
                System.out.println("queryS is: " + queryS);
                myDialog = new showDialog(thisPane,
                    "Unable to get student records."+
                    "\nProblem with the query."+
                    "\nContact your system administrator !!!",
                    true);
                return null;
            }
            // JDBC's executeQuery does not return null, so the empty case is normally caught by
            // the first() test below; a null is reported the same way.
            try {
                // no result set was returned
                if (returnRS == null) {
                   String msg = "No student records were found for:\n\n";
                   msg = msg + "Year =        "+saveYrS+"\n";
                   msg = msg + "District =    "+userDistS+"\n";
                   msg = msg + "School =      "+saveSchoolS+"\n";
                   msg = msg + "Grade range:  "+gdFromS+" to "+gdToS+"\n";
                   myDialog = new showDialog(thisPane, msg, true);
                   return null;
                }
            } catch(Exception stuNullEx) {
                System.out.println("in 'createStuRS', exception stuNullEx is:  "
                                    +stuNullEx);
                System.out.println("the student result set created is null, no "+
                                    "records were selected, or there is a problem"+
                                    " with the system");
                return null;
            }
            try {
                // the result set has no rows
                if (!returnRS.first()) {
                   String msg = "No student records were found for:\n\n";
                   msg = msg + "Year =        "+saveYrS+"\n";
                   msg = msg + "District =    "+userDistS+"\n";
                   msg = msg + "School =      "+saveSchoolS+"\n";
                   msg = msg + "Grade range:  "+gdFromS+" to "+gdToS+"\n";
                   myDialog = new showDialog(thisPane, msg, true);
                   return null;
                }
            } catch(Exception stuFirstEx) {
                System.out.println("in 'createStuRS', exception stuFirstEx is:  "
                                    +stuFirstEx);
                System.out.println("unable to go to the first record in the student result set created");
                return null;
            }
            // Rows are counted by stepping from the first row to the end; for 25 students the loop
            // runs 25 times. This leaves the cursor after the last row, which is why each update
            // method calls first() again.
            stuCountI = 0;
            do {
                stuCountI++;
            } while(returnRS.next());

        } catch(Exception createStuRSEx) {
            System.out.println("in 'createStuRS', exception createStuRSEx is:  "
                                + createStuRSEx);
            System.out.println("unable to select any students to load homeroom teachers for");
        }
    // If an exception interrupts counting after the query, the partly counted result set is still
    // returned.
    return returnRS;
    }

    /**
     * Replaces the pick list with a single blank row: Boolean false in the SEL column and a single
     * space in the others, one cell per entry in resoHeadersV.
     */
    final void clearResoTable() {
        try {
            if (teaScrollPane != null) {
                teaResoPanel.remove(teaScrollPane);
            }
            Vector dummyV = new Vector(1, 1);
            for (int ii=0; ii<resoHeadersV.size(); ii++) {
                if (ii != 0) {
                    dummyV.addElement(" ");
                } else {
                    dummyV.addElement(new Boolean(false));
                }
            }
            Vector resoBlankTableV = new Vector(1,1);
            resoBlankTableV.addElement(dummyV);

            createResoTable(resoBlankTableV);
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        } catch (Exception clearScnEx) {
            System.out.println("in 'clearResoTable', Exception clearScnEx is:  "+clearScnEx);
        }
    } // end clearResoTable()

    /**
     * Rebuilds the teacher pick list from the given rows: a new resoModel wrapped in a
     * TableSorter, a new JTable with a click handler that toggles selection and keeps the
     * processing table in step, and a new scroll pane sized from the panel heights.
     */
    final void createResoTable(Vector tablesInfoV) {
        try {
            try {
                teaResoPanel.remove(teaScrollPane);
            } catch(Exception scrollRmEx) {
            }
            teaTable.removeAll();
            teaResoPanel.revalidate();
            teaResoPanel.repaint();
            // Each call makes a new model, sorter and JTable, so teaTable always refers to the
            // current one; the sorter is hooked to the table header through
            // addMouseListenerToHeaderInTable.
            resoM = new resoModel(tablesInfoV,resoHeadersV,
                                  tablesInfoV.size(),resoHeadersV.size());
            resoSorter = new TableSorter(resoM);
            teaTable = new JTable(resoSorter);
            teaTable.getTableHeader().setReorderingAllowed(false);
            teaTable.getTableHeader().setReorderingAllowed(false);
            resoSorter.addMouseListenerToHeaderInTable(teaTable);
            // Clicking a row flips its SEL flag and adds the teacher to the processing table with
            // a count of "0". Clicking again removes that teacher from the processing table.
            teaTable.addMouseListener(new MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                try {
                    // The row and column come from the JTable's selection when the mouse is
                    // pressed; a press outside any row gives -1 and does nothing.
                    int selectedRowI = teaTable.getSelectedRow();
                    int colClickedI = teaTable.getSelectedColumn();
                    if (selectedRowI > -1) {
                        Object tmpObj = teaTable.getValueAt(selectedRowI, 0);
                        String tmpS = tmpObj.toString();
                        if (tmpS == null) { tmpS = ""; }
                        String gdS = (String) teaTable.getValueAt(selectedRowI, 1);
                        if (gdS == null) { gdS = ""; }
                        gdS = gdS.trim();
                        String teaS = (String) teaTable.getValueAt(selectedRowI, 2);
                        if (teaS == null) { teaS = ""; }
                        teaS = teaS.trim();
                        String teaID = (String) teaTable.getValueAt(selectedRowI, 3);
                        if (teaID == null) { teaID = ""; }
                        teaID = teaID.trim();
                        Vector newValsV = new Vector(1,1);
                        // selBool is true only when the current SEL value's text is "false", so a
                        // row reading "false" becomes selected and any other value becomes
                        // deselected.
                        boolean selBool = tmpS.trim().equals("false");
                        newValsV.addElement(new Boolean(selBool));
                        newValsV.addElement(gdS);
                        newValsV.addElement(teaS);
                        newValsV.addElement(teaID);
                        // The whole rebuilt row, with the flipped Boolean first, is handed to
                        // setValueAt at the clicked column.
                        teaTable.setValueAt(newValsV, selectedRowI, colClickedI);
                        teaTable.revalidate();
                        teaTable.repaint();

                        Vector tV = new Vector(1,1);
                        try {
                            // With an empty processing table, the clicked teacher becomes its only
                            // row with count "0"; this happens for both selecting and deselecting.
                            if (teaProcTable.getModel().getRowCount() < 1) {
                                newValsV = new Vector(1, 1);
                                newValsV.addElement(gdS);
                                newValsV.addElement(teaS);
                                newValsV.addElement(teaID);
                                newValsV.addElement("0");
                                tV.addElement(newValsV);
                                createTeaProcTable(tV);
                            } else {
                                boolean firstrowBool = false;
                                // A single row whose grade, teacher and count trim to empty is the
                                // blank row from clearTeaProcTable; selecting a teacher replaces
                                // it rather than adding after it.
                                if (teaProcTable.getModel().getRowCount() < 2) {
                                    String tmp0S = "";
                                    String tmp1S = "";
                                    String tmp2S = "";
                                    String tmp3S = "";
                                    tmp0S = teaProcTable.getModel().getValueAt(0, 0).toString();
                                    tmp1S = teaProcTable.getModel().getValueAt(0, 1).toString();
                                    tmp2S = teaProcTable.getModel().getValueAt(0, 2).toString();
                                    tmp3S = teaProcTable.getModel().getValueAt(0, 3).toString();
                                    if (tmp0S == null) { tmp0S = ""; } tmp0S = tmp0S.trim();
                                    if (tmp1S == null) { tmp1S = ""; } tmp1S = tmp1S.trim();
                                    if (tmp2S == null) { tmp2S = ""; } tmp2S = tmp2S.trim();
                                    if (tmp3S == null) { tmp3S = ""; } tmp3S = tmp3S.trim();
                                    if (tmp0S.equals("") && tmp1S.equals("")  && tmp3S.equals("")) {
                                        firstrowBool = true;
                                    }
                                }
                                if (firstrowBool && selBool) {
                                    newValsV = new Vector(1, 1);
                                    newValsV.addElement(gdS);
                                    newValsV.addElement(teaS);
                                    newValsV.addElement(teaID);
                                    newValsV.addElement("0");
                                    tV.addElement(newValsV);
                                    createTeaProcTable(tV);
                                } else {
                                    // Otherwise every row is copied as trimmed strings. When
                                    // deselecting, rows matching both the clicked teacher's name
                                    // and staff number are dropped; when selecting, all rows are
                                    // kept and the teacher is appended with count "0", so existing
                                    // counts survive.
                                    for (int nxI=0; nxI<teaProcTable.getModel().getRowCount(); nxI++) {
                                        newValsV = new Vector(1,1);
                                        for (int ncI=0; ncI<teaProcTable.getModel().getColumnCount(); ncI++) {
                                            String cvalS = "";
                                            cvalS = teaProcTable.getModel().getValueAt(nxI, ncI).toString();
                                            if (cvalS == null) { cvalS = ""; }
                                            cvalS = cvalS.trim();
                                            newValsV.addElement(cvalS);
                                        }
                                        if (selBool || !(teaS.equals(newValsV.elementAt(1)) && teaID.equals(newValsV.elementAt(2)))) {
                                            tV.addElement(newValsV);
                                        }
                                    }
                                    // If the last teacher was removed, the table goes back to the
                                    // single blank row instead of an empty model.
                                    if (tV == null || tV.size() < 1) {
                                        clearTeaProcTable();
                                    } else {
                                        if (selBool) {
                                            newValsV = new Vector(1, 1);
                                            newValsV.addElement(gdS);
                                            newValsV.addElement(teaS);
                                            newValsV.addElement(teaID);
                                            newValsV.addElement("0");
                                            tV.addElement(newValsV);
                                        }
                                        createTeaProcTable(tV);
                                    }
                                }
                            }
                        } catch(Exception insproctbl) {
                            System.out.println("exception insproctbl is:  "+insproctbl);
                        }
                        tV = null;
                    }
                } catch(Exception valChEx) {
                    System.out.println("in 'valueChanged' for teaTable, Exception valChEx is:  "
                                        +valChEx);
                    System.out.println("unable to toggle the tea sel column");
                }
              }
            });
            teaTable.setAutoResizeMode(teaTable.AUTO_RESIZE_OFF);
            teaScrollPane = new JScrollPane(teaTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                                   JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            // Scroll pane height is tablePanel2's preferred height less those of tablePanel1 and
            // tablePanel3 and 5 pixels, cut at the decimal point; with heights of 655, 60 and 40
            // this gives 550.
            double teahDBL = tablePanel2.getPreferredSize().getHeight() -
                             tablePanel1.getPreferredSize().getHeight() -
                             tablePanel3.getPreferredSize().getHeight() - 5.0;
            String sizeS = Double.toString(teahDBL);
            if (sizeS == null) {
                sizeS = "";
            }
            sizeS = sizeS.trim();
            if (sizeS.equals("")) {
                sizeS = "0";
            }
            if (sizeS.indexOf(".",0) > -1) {
                sizeS = sizeS.substring(0, sizeS.indexOf(".",0));
            }
            // Each table takes half the screen width less 10 pixels, e.g. 1920 / 2 - 10 = 950,
            // since the two tables share tablePanel2's two grid columns.
            teaScrollPane.setPreferredSize(new java.awt.Dimension((screenWidth/2)-10, Integer.parseInt(sizeS)));
            teaTable.getTableHeader().setReorderingAllowed(false);
            setResoColumnSizes();
            teaResoPanel.add(teaScrollPane);
            teaResoPanel.revalidate();
            teaResoPanel.repaint();
        } catch(Exception allEx) {
            System.out.println("in 'createConflictTable', exception allEx is: " + allEx);
            myDialog = new showDialog(
                getContentPane(),
                "Unable to create the conflicts table\n"+
                "in 'createConflictTable' of 'scConflictsTest'");
        }
    } // end createResoTable(Vector tablesInfoV)

    /**
     * Fixes pick-list column widths by model index: SEL 30, grade 0 so it is hidden, teacher 230,
     * staff number 100, and 0 for any further column. Auto-resize is off, so these widths are
     * kept.
     */
    private void setResoColumnSizes() {
        try {
            javax.swing.table.TableColumn column = null;
            int numCols = teaTable.getModel().getColumnCount();
            teaTable.sizeColumnsToFit(0);
            for (int ii=0; ii<numCols;ii++) {
                column = teaTable.getColumnModel().getColumn(ii);
                if (column == null) { return; }
                javax.swing.table.DefaultTableCellRenderer rjRenderer =
                        new javax.swing.table.DefaultTableCellRenderer();
                if (column.getModelIndex() == 0) {
                    column.setMinWidth(0);
                    column.setMaxWidth(100);
                    column.setPreferredWidth(30);
                    column.setWidth(30);
                } else if (column.getModelIndex() == 1) {
                    column.setMinWidth(0);
                    column.setMaxWidth(0);
                    column.setPreferredWidth(0);
                    column.setWidth(0);
                } else if (column.getModelIndex() == 2) {
                    column.setMinWidth(0);
                    column.setMaxWidth(400);
                    column.setPreferredWidth(230);
                    column.setWidth(230);
                } else if (column.getModelIndex() == 3) {
                    column.setMinWidth(0);
                    column.setMaxWidth(400);
                    column.setPreferredWidth(100);
                    column.setWidth(100);
                } else {
                    column.setMinWidth(0);
                    column.setMaxWidth(400);
                    column.setPreferredWidth(0);
                    column.setWidth(0);
                }
            }
        } catch(Exception e) {
            System.out.println("in 'setResoColumnSizes' for teaTable, Exception e is: "+e);
        }
    } // end setResoColumnSizes()

    /**
     * Resets the processing table to one row of single spaces, one per entry in procHeadersV; the
     * update methods and the click handler both treat that row as blank after trimming.
     */
    final void clearTeaProcTable() {
        try {
            if (teaProcScrollPane != null) {
                teaProcPanel.remove(teaProcScrollPane);
            }
            Vector dummyV = new Vector(1, 1);
            for (int ii=0; ii<procHeadersV.size(); ii++) {
                dummyV.addElement(" ");
            }
            Vector procBlankTableV = new Vector(1,1);
            procBlankTableV.addElement(dummyV);

            createTeaProcTable(procBlankTableV);
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        } catch (Exception clearScnEx) {
            System.out.println("in 'clearTeaProcTable', Exception clearScnEx is:  "+clearScnEx);
        }
    } // end clearTeaProcTable()

    /**
     * Rebuilds the processing table from the given rows with a new teaProcModel, TableSorter,
     * JTable and scroll pane, sized the same way as the pick list.
     */
    private void createTeaProcTable(Vector tablesInfoV) {
        try {
            try {
                teaProcPanel.remove(teaProcScrollPane);
            } catch(Exception scrollRmEx) {
            }
            teaProcTable.removeAll();
            teaProcPanel.revalidate();
            teaProcPanel.repaint();
            tpm = new teaProcModel(tablesInfoV,procHeadersV,
                                  tablesInfoV.size(),procHeadersV.size());
            procSorter = new TableSorter(tpm);
            // teaProcTable is reassigned, so code must read the field again after any rebuild; the
            // update loops do this by reading teaProcTable on each access.
            teaProcTable = new JTable(procSorter);
            teaProcTable.getTableHeader().setReorderingAllowed(false);
            procSorter.addMouseListenerToHeaderInTable(teaProcTable);
            teaProcTable.setAutoResizeMode(teaProcTable.AUTO_RESIZE_OFF);
            teaProcScrollPane = new JScrollPane(teaProcTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                                    JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            double teahDBL = tablePanel2.getPreferredSize().getHeight() -
                             tablePanel1.getPreferredSize().getHeight() -
                             tablePanel3.getPreferredSize().getHeight() - 5.0;
            String sizeS = Double.toString(teahDBL);
            if (sizeS == null) {
                sizeS = "";
            }
            sizeS = sizeS.trim();
            if (sizeS.equals("")) {
                sizeS = "0";
            }
            if (sizeS.indexOf(".",0) > -1) {
                sizeS = sizeS.substring(0, sizeS.indexOf(".",0));
            }
            teaProcScrollPane.setPreferredSize(new java.awt.Dimension((screenWidth/2)-10, Integer.parseInt(sizeS)));
            teaProcTable.getTableHeader().setReorderingAllowed(false);
            setTeaProcColumnSizes();
            teaProcPanel.add(teaProcScrollPane);
            teaProcPanel.revalidate();
            teaProcPanel.repaint();
        } catch(Exception allEx) {
            System.out.println("in 'createTeaProcTable', exception allEx is: " + allEx);
            myDialog = new showDialog(
                getContentPane(),
                "Unable to create the results table\n"+
                "in 'createTeaProcTable' of 'scHomTea'");
        }
    } // end createTeaProcTable(Vector tablesInfoV)

    /**
     * Processing table widths by model index: grade hidden at 0, teacher 230, staff number 100,
     * count 25, any other column 0.
     */
    private void setTeaProcColumnSizes() {
        try {
            javax.swing.table.TableColumn column = null;
            int numCols = teaProcTable.getModel().getColumnCount();
            teaProcTable.sizeColumnsToFit(0);
            for (int ii=0; ii<numCols;ii++) {
                column = teaProcTable.getColumnModel().getColumn(ii);
                if (column == null) { return; }
                javax.swing.table.DefaultTableCellRenderer rjRenderer =
                        new javax.swing.table.DefaultTableCellRenderer();
                if (column.getModelIndex() == 0) {
                    column.setMinWidth(0);
                    column.setMaxWidth(0);
                    column.setPreferredWidth(0);
                    column.setWidth(0);
                } else if (column.getModelIndex() == 1) {
                    column.setMinWidth(0);
                    column.setMaxWidth(400);
                    column.setPreferredWidth(230);
                    column.setWidth(230);
                } else if (column.getModelIndex() == 2) {
                    column.setMinWidth(0);
                    column.setMaxWidth(400);
                    column.setPreferredWidth(100);
                    column.setWidth(100);
                } else if (column.getModelIndex() == 3) {
                    column.setMinWidth(0);
                    column.setMaxWidth(100);
                    column.setPreferredWidth(25);
                    column.setWidth(25);
                } else {
                    column.setMinWidth(0);
                    column.setMaxWidth(400);
                    column.setPreferredWidth(0);
                    column.setWidth(0);
                }
            }
        } catch(Exception e) {
            System.out.println("in 'setTeaProcColumnSizes' for teaProcTable, Exception e is: "+e);
        }
    } // end setTeaProcColumnSizes()

    /**
     * Reads each distinct teacher name and staff number pair from the resource table for the
     * current district, year and school, ordered by name. It returns the result set positioned on
     * its first row, or null after a message when the query fails or returns nothing.
     */
    final ResultSet createResourceRS() {
        java.sql.ResultSet myResoRS = null;
        try {
            String queryS = "select distinct reteacher,restaffnum ";
            queryS = queryS + "from resource where ";
            queryS = queryS + "redistrict = ? ";
            queryS = queryS + "and reyear = ? ";
            queryS = queryS + "and reschool = ? ";
            queryS = queryS + " order by reteacher";
            Vector resoParamsV = new Vector(1,1);
            resoParamsV.addElement(userDistS);
            resoParamsV.addElement(saveYrS);
            resoParamsV.addElement(saveSchoolS);
            try {
                myResoRS = executeParamQuery(queryS, resoParamsV);
            } catch (Exception rsEx) {
                System.out.println("rsEx is: " + rsEx + " - in 'createResourceRS'");
                System.out.println("queryS is: "+queryS);
                myDialog = new showDialog(thisPane,
                    "Unable to get resource records."+
                    "\nProblem with the query."+
                    "\nContact your system administrator !!!",
                    true);
                return null;
            }
            // if there are records, go on
            try {
               // first() both tests for rows and positions the cursor; createResoVector calls
               // first() again, so this position does not matter to it.
               if (myResoRS.first()) {
                   return myResoRS;
               } else {
                   String msg = "No resource records were found for:\n\n";
                   msg = msg + "Year =        "+saveYrS+"\n";
                   msg = msg + "District =    "+userDistS+"\n";
                   msg = msg + "School =      "+saveSchoolS+"\n";
                   myDialog = new showDialog(thisPane, msg, true);
                   return null;
               }
            } catch(Exception processRSEx) {
               myDialog = new showDialog(thisPane,
               "Unable to find student's record selected"+
               "\nto test the student's grade.",
               true);
               return null;
            }
        } catch(Exception resoRSEx) {
            System.out.println("in 'createResourceRS', exception resoRSEx is:  "
                                +resoRSEx);
            myDialog = new showDialog(thisPane,
                "Unable to retrieve the master schedule records!",
                true);
        }
        // Reached only when an exception occurs outside the inner blocks, returning whatever
        // myResoRS holds by then.
        return myResoRS;
    }

    /**
     * Turns the resource rows into pick-list rows of four cells: Boolean false, grade, teacher
     * name and staff number. A null result set gives an empty vector, which leaves the blank pick
     * list in place.
     */
    final Vector createResoVector(ResultSet myResoRecsRS) {
        Vector returnV = new Vector(1,1);
        try {
            if (myResoRecsRS != null) {
                java.lang.String teaS = "";
                java.lang.String teaID = "";
                java.lang.String gradeS = "";
                try {
                    myResoRecsRS.first();
                } catch(Exception resoConvertFirstEx) {
                    System.out.println("in 'createResoVector', exception resoConvertFirstEx is:  "
                                        +resoConvertFirstEx);
                    return returnV;
                }

                do {
                    teaS = myResoRecsRS.getString("reteacher");
                    teaID = myResoRecsRS.getString("restaffnum");
                    if (teaS == null) { teaS = ""; }
                    teaS = teaS.trim();
                    Vector colsV = new Vector(1,1);
                    colsV.addElement(new Boolean(false));
                    // gradeS is never assigned after its declaration, so every row's grade cell is
                    // empty; the staff number is stored as read, without the null check and trim
                    // the name gets.
                    colsV.addElement(gradeS);
                    colsV.addElement(teaS);
                    colsV.addElement(teaID);
                    returnV.addElement(colsV);
                } while(myResoRecsRS.next());
            }
        } catch(Exception convertRSEx) {
            System.out.println("in 'createResoVector', exception convertRSEx is:  "
                                +convertRSEx);
            myDialog = new showDialog(thisPane,
                                      "Unable to convert the resource records,\n"+
                                      "the table will NOT be populated!",
                                      true);
        }
        return returnV;
    } // end private Vector createResoVector(ResultSet myResoRecsRS)


    /**
     * Small AWT window holding a label above a JProgressBar whose range is 0 to size; the load
     * loops write to the public bar and label fields directly.
     */
    class progress extends java.awt.Frame {
        public JProgressBar bar;
        public java.awt.Label label;
        java.awt.Frame parentFr;

        public progress(java.awt.Frame parent, String head, int size, String begining) {
            super(head);
            parentFr = parent;
            setBackground (java.awt.Color.lightGray);
            java.awt.GridBagLayout gb_lay = new java.awt.GridBagLayout();
            java.awt.GridBagConstraints gb_con = new java.awt.GridBagConstraints();
            gb_con.weightx = 1.0;
            gb_con.weighty = 1.0;
            gb_con.gridx = 0;
            gb_con.fill = java.awt.GridBagConstraints.HORIZONTAL;
            gb_con.anchor = java.awt.GridBagConstraints.CENTER ;
            setLayout( gb_lay );

            label = new java.awt.Label( begining );
            label.setFont (new java.awt.Font ("Helvetica", Font.BOLD, 18));
            bar = new JProgressBar( );
            bar.setMinimum( 0 );
            bar.setMaximum( size );
            bar.setValue( 0 );
            bar.setOrientation(JProgressBar.HORIZONTAL);

            gb_lay.setConstraints( label, gb_con );
            add( label );

            gb_con.gridy = 1;
            gb_lay.setConstraints( bar, gb_con );
            add( bar );

            pack( );
            // The packed size is widened by 70 and heightened by 20 pixels, then the window is
            // centred on the parent: x = parent x + parent width / 2 - own width / 2, so a 300
            // pixel window over a 1920 pixel parent at 0 lands at x = 810.
            setSize( getPreferredSize().width + 70, getPreferredSize().height + 20 );
            int x = parent.getLocation().x + (parent.getSize().width/2) - (getSize().width/2);
            int y = parent.getLocation().y + (parent.getSize().height/2) - (getSize().height/2);
            setLocation (x,y);
            setVisible(true);
        }
    } // End public class progress extends Frame


    /**
     * Asks miscCreateYearVector for year choices around schoolYear with arguments 1 and 3; a null
     * or empty answer falls back to a list holding only schoolYear, so the year combo is never
     * empty.
     */
    private Vector getYears() {

        Vector yrsV = new Vector(1,1);
        try {
            miscCreateYearVector yv = new miscCreateYearVector();
            yrsV = yv.getYears(schoolYear, 1, 3);
        } catch (Exception getyrs) {
            getyrs.printStackTrace();
        }
        if (yrsV == null) { yrsV = new Vector(1,1); }
        if (yrsV.size() < 1) { yrsV.addElement(schoolYear); }
        return yrsV;

    } // End private Vector getYears()

    /**
     * Reads the sponsor district numbers for schoolYear. An empty or failed read shows a message
     * and returns an empty list; otherwise, with master.pk "Y" and a district other than "900",
     * the list is replaced by the user's own district alone.
     */
    private Vector getDists() {

        Vector distVector = new Vector(1, 1);
        try {

            miscGetSponsorDistrictNumbers dn = new miscGetSponsorDistrictNumbers();
            distVector = dn.readSponsorDistrictNumbers( master.getConnection(), schoolYear, true);
            dn =  null;
        } catch (Exception exc) {
            exc.printStackTrace( );
        }
        // Return the vector of district number
        if (distVector == null) {
          distVector = new Vector(1,1);
        }
        if (distVector.size() < 1) {
           myDialog = new showDialog(
              getContentPane(),
              "Problem getting your district number\n"+
              "for year:  "+schoolYear+
              "\n\nPlease enter your district number manually.\n",
              true);
           myDialog = null;
        } else {
          if (master.pk.equalsIgnoreCase("Y")) {
            if (!schoolDistrictS.equals("900")) {
              distVector = new Vector(1, 1);
              distVector.addElement(schoolDistrictS);
            }
          }
        }
        return distVector;
    } // End private Vector getDists()

    /**
     * Keeps a From/To grade pair in order. It compares the first two characters of each selection
     * as integers and, when From is higher, copies the index of the combo named by gdComboCB to
     * the other one, so the combo just changed wins.
     */
    final void verifyGrades(PAMSComboBox gdComboCB, PAMSComboBox gdFromCB, PAMSComboBox gdToCB) {

        try {

            String selFromGradeS = (String) gdFromCB.getSelectedItem();
            if (selFromGradeS == null) { selFromGradeS = ""; }
            selFromGradeS = selFromGradeS.trim();
            // An empty selection is replaced by the first item and the check is rerun on the new
            // value; the original call then returns without comparing.
            if (selFromGradeS.equals("")) {
                try {
                    gdFromCB.setSelectedIndex(0);
                    verifyGrades(gdComboCB, gdFromCB, gdToCB);
                } catch(Exception setNdexEx) {}
                gdFromCB.requestFocus();
                return;
            } else {
                // Only the first two characters are the grade code, e.g. "10 text" gives "10"; a
                // selection shorter than two characters throws and is only logged.
                selFromGradeS = selFromGradeS.substring(0,2);
            }
            String selToGradeS = (String) gdToCB.getSelectedItem();
            if (selToGradeS == null) { selToGradeS = ""; }
            selToGradeS = selToGradeS.trim();
            if (selToGradeS.equals("")) {
                try {
                    gdToCB.setSelectedIndex(0);
                    verifyGrades(gdComboCB, gdFromCB, gdToCB);
                } catch(Exception setNdexEx) {}
                gdToCB.requestFocus();
                return;
            } else {
                selToGradeS = selToGradeS.substring(0,2);
            }
            int fgdI = Functions.atoi(selFromGradeS);
            int tgdI = Functions.atoi(selToGradeS);
            // Example: From set to "10" while To shows "08": 10 > 8, and if gdComboCB is the From
            // combo, To takes From's index and also shows "10". Identity (==) decides which combo
            // triggered the check.
            if (fgdI > tgdI) {
                if (gdComboCB == gdFromCB) {
                    gdToCB.setSelectedIndex(gdFromCB.getSelectedIndex());
                } else {
                    gdFromCB.setSelectedIndex(gdToCB.getSelectedIndex());
                }
            }
        } catch(Exception grdEx) {
            System.out.println("Exception grdEx is:  "+grdEx);
            System.out.println("Unable to validate the grades from and to combo boxes");
        }
    } // end final void verifyGrades(gdComboCB, gdFromCB, gdToCB)

    /**
     * Builds "number - name" entries for each sponsor row of schoolYear, or of every year when
     * schoolYear is empty, ordered by district and name. It queries through DataLink rather than
     * the parameterized helpers, and returns whatever was collected when an error occurs.
     */
    private Vector getSchools() {
        Vector schoolsV = new Vector(1,1);
        try {
            String queryS = "select spyear, spschool, spname from sponsor ";
            if (!schoolYear.equals("")) {
                queryS = queryS + "where spyear = '"+schoolYear+"' ";
            }
            queryS = queryS + "order by spdistrict, spname";
            ResultSet resSponsorRdbRS = null;
            String nextSchNumS, nextSchNameS;
            try {
                resSponsorRdbRS = dl.executeQuery(queryS, false);
                nextSchNumS = "";
                nextSchNameS = "";
            } catch (Exception rsEx) {
                myDialog = new showDialog(thisPane,
                                          "Unable to get school from sponsor file.\n" +
                                          "Problem with the query.\n" +
                                          "Contact your system administrator !!!");
                System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
                System.out.println("queryS is: " + queryS);
                return schoolsV;
            }
            try {
                resSponsorRdbRS.first();
                if (resSponsorRdbRS.first()) {
                    do {
                        nextSchNumS = resSponsorRdbRS.getString("spschool");
                        if (nextSchNumS == null) {
                            nextSchNumS = "";
                        }
                        nextSchNumS = nextSchNumS.trim();
                        nextSchNameS = resSponsorRdbRS.getString("spname");
                        if (nextSchNameS == null) {
                            nextSchNameS = "";
                        }
                        nextSchNameS = nextSchNameS.trim();
                        // Rows missing either a school number or a name are left out.
                        if (!nextSchNumS.equals("") && !nextSchNameS.equals("")) {
                            schoolsV.addElement(nextSchNumS + " - " + nextSchNameS);
                        }
                    } while (resSponsorRdbRS.next());
                }
            } catch (Exception processRSEx) {
                myDialog = new showDialog(thisPane,
                    "Unable to get schools for selection.\n"+
                    "Contact your system administrator !!!");
                System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");

            }
        } catch (Exception e) {
            myDialog = new showDialog(
                thisPane,
                "Unable to get school numbers.\n"+
                "Contact your system administrator !!!");
            System.out.println("Exception e is: " + e + " in - getSchools");
        }
        return schoolsV;
    }

    /**
     * Shows a wait cursor while miscDoTerms is constructed, then restores the default cursor;
     * failures only produce a message.
     */
    final void TermsB_actionPerformed() {
        try {
            this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            new miscDoTerms();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        } catch(Exception termEx) {
            myDialog = new showDialog(
                thisPane,
                "Unable to process the terms system",
            true);
            System.out.println("in 'TermsB_actionPerformed', Exception termEx is:  "+termEx);
            System.out.println("Unable to show the terms screen");
        }
    }

    /**
     * Selects the first combo item whose text before the first space equals setValueS; for "07" an
     * item "07 text" matches. Items are cast to String, so a non-String item throws and the first
     * item is selected instead.
     */
    private void setComboValue(PAMSComboBox myCombo, String setValueS) {
        try {
            int nxtNdexI = -1;
            String tmpValS = "";
            boolean matchFoundBool = false;
            do {
                nxtNdexI++;

                if (nxtNdexI < myCombo.getItemCount()) {
                    tmpValS = (String)myCombo.getItemAt(nxtNdexI);
                    if (tmpValS == null) tmpValS = "";
                    tmpValS = tmpValS.trim();
                    int spaceLocI = -1;
                    spaceLocI = tmpValS.indexOf(" ", 0);
                    if (spaceLocI > -1) {
                        tmpValS = tmpValS.substring(0, spaceLocI);
                    }
                    if (tmpValS.equals(setValueS)) {
                        matchFoundBool = true;
                    }
                } else {
                    // no match found; the index is reset to the first item below
                    matchFoundBool = true;
                }
            } while (!matchFoundBool);

            // After the loop nxtNdexI is either the matching index or the item count; these checks
            // turn the no-match case into index 0.
            if (nxtNdexI < 0) nxtNdexI = 0;
            if (nxtNdexI > (myCombo.getItemCount() - 1)) {
                nxtNdexI = 0;
            }
            myCombo.setSelectedIndex(nxtNdexI);
        } catch (Exception setComboEx) {
            // If even index 0 cannot be selected, as with an empty combo, the failure is only
            // printed.
            try {
                myCombo.setSelectedIndex(0);
            } catch (Exception vendsetEx) {
                System.out.println(
                    "unable to correctly set the combo in the setup's combo box");
            }
        }
    } // end setComboValue(PAMSComboBox myCombo, String setValueS)

    /**
     * Prepares sqlS on Master's connection as a scroll-insensitive, read-only statement and binds
     * every element of paramsV with setString. Each element must be a String, and their count must
     * equal the number of question marks in the SQL.
     */
    private PreparedStatement prepareParamStatement(String sqlS, Vector paramsV) throws Exception {
        PreparedStatement ps = master.getConnection().prepareStatement(sqlS,
                ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        for (int pI = 0; pI < paramsV.size(); pI++) {
            // JDBC parameter indexes start at 1, so element 0 binds to the first question mark.
            ps.setString(pI + 1, (String) paramsV.elementAt(pI));
        }
        return ps;
    }

    /**
     * The statement stays open because the result set depends on it; updateHomeRoomTea closes it
     * through getStatement(). A scrollable type is needed because first() is called after the rows
     * have been walked once.
     */
    private ResultSet executeParamQuery(String sqlS, Vector paramsV) throws Exception {
        return prepareParamStatement(sqlS, paramsV).executeQuery();
    }

    /**
     * Returns the row count from executeUpdate and closes the statement in finally, whether the
     * update succeeds or throws.
     */
    private int executeParamUpdate(String sqlS, Vector paramsV) throws Exception {
        PreparedStatement ps = prepareParamStatement(sqlS, paramsV);
        try {
            return ps.executeUpdate();
        } finally {
            ps.close();
        }
    }

    /**
     * Reads the class periods through reMastEditorLogic.getClass99Periods into the static cpPD and
     * returns the toString form of each row; any failure is printed and yields an empty list.
     */
    private Vector buildClassPeriods() {

      Vector cpV = new Vector(1,1);
      try {
        reMastEditorLogic rl = new reMastEditorLogic(master.getConnection());
        cpPD = rl.getClass99Periods();

        // A null row vector is treated as empty; the loop reads get_ROWS() again for each element,
        // which it reaches only when that vector is non-null.
        Vector cV = cpPD.get_ROWS();

        if (cV == null) {
            cV = new Vector(1, 1);
        }

        for (int cI = 0; cI < cV.size(); cI++) {
            cpV.addElement(cpPD.get_ROWS().elementAt(cI).toString());
        }

      } catch (Exception buildcps) {
        buildcps.printStackTrace();
      }


      return cpV;
    } // End private Vector buildClassPeriods()
}

package pams.atnd;
import PamsCoreLib.misc.PCLDataLink;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.GetSchoolName;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;

/**
 * Frame for the student attendance summary by code report. Most state lives in package-visible
 * fields that the setup screen and report logic read and write directly.
 */
public class atStuAtndDaysSelCodes extends JFrame{

    PCLDataLink dl = null;
    scUtility scu = null;
    boolean changingYrBool = false;
    JDialog setupDialog = null;
    int old1indexI = 0;
    int old2indexI = 0;
    int old3indexI = 0;
    int old4indexI = 0;
    int old5indexI = 0;
    int screenWidthI = 800;
    int screenHeightI = 600;
    int numschselectedI = 0;

    PAMSComboBox spec1CB, spec2CB, spec3CB, spec4CB, spec5CB;
    boolean specchgB1 = false;
    boolean specchgB2 = false;
    boolean specchgB3 = false;
    boolean specchgB4 = false;
    boolean specchgB5 = false;
    boolean spednotfoundBool = false;
    boolean dateCheck = false;
    boolean hasKP = false;
    String schinlistS = "";
    String Permit = "";
    boolean setupPCodesBool = true;

    Vector schoolsV = new Vector(1,1);;
    Vector atRptColHeadersV = new Vector(1,1);
    Vector atRptRowDataV = new Vector(1,1);
    Vector atndCodesV = new Vector(1,1);

    JCheckBox checkSetupSchSelTo = new JCheckBox();
    JCheckBox checkSetupCodesSelTo = new JCheckBox();
    JCheckBox checkStuSummaryBlkChgTo = new JCheckBox();
    JCheckBox activeCB = new JCheckBox("Active Only", true);
    PAMSComboBox yrCombo = null;
    PAMSComboBox distCombo = null;
    atStuAtndDaysAtndDetail atnddetail = null;

    JDialog processDialog = null;
    JPanel processPanel;
    JPanel processPanel2;
    JLabel processLabel;
    JProgressBar pBar;

    ResultSet stuMastStusRS = null;
    genStuAtndSummaryByCodes myThread = null;

    private static atMisc am = new atMisc();

    String schoolNumberS = "";
    String schoolDistrictS = "";
    String schoolYearS = "";
    String userDistrictS = "";
    String userYearS = "";
    String schoolNameS = "";
    String schoolStartDate = "";
    String schoolEndDate = "";
    String userBeginDate = "";
    String userEndDate = "";


    String currentEndDate = "";
    String StuID = "";
    String ignoreCodes = "";
    String userSchoolStartHour = "";
    String userSchoolEndHour = "";
    String userSchoolStartMin = "";
    String userSchoolEndMin = "";
    String userLunchMin = "";
    String userNonInstructionMins = "";
    String usergdFromS = "";
    String usergdToS = "";
    String userethFromS = "";
    String userethToS = "";
    String userstartS = "";
    String userendS = "";
    String calstimeS = "";
    String caletimeS = "";
    String userGenderFromS = "F";
    String userGenderToS = "M";
    String excludeCodes = "";
    String userasofdateS = "";
    String infoS = "STUDENT ATTENDANCE SUMMARY BY CODE";
    /**
     * Text forms of the full-day and half-day thresholds. They hold the same values as the float
     * defaults fullPercent (0.51) and halfPercent (0.26) below, so a change to one pair should be
     * made to the other.
     */
    String fullPercentString = ".51";
    String halfPercentString = ".26";
    JLabel topinfoL = new JLabel(infoS);


    showDialog sd;

    /**
     * Static, so a value set by one open window can be seen by any other instance.
     */
    static String tempCheckVar10 = "";
    static String tempCheckVar11 = "";
    static String tempCheckVar12 = "";
    static String tempCheckVar13 = "";
    static String tempCheckVar14 = "";
    static String skipCode = "";
    static String skipCode2 = "";
    static String skipCode3 = "";
    static String skipCode4 = "";
    static String skipCode5 = "";
    static String skipCodeSelect = "";
    static String skipCodeSelect2 = "";
    static String skipCodeSelect3 = "";
    static String skipCodeSelect4 = "";
    static String skipCodeSelect5 = "";

    static boolean debugBool = true;

    boolean firstSetBool = true;
    boolean calfoundBool = false;

    JPanel setupSchTablePanel = new JPanel(new GridLayout(1,1));
    JPanel setupCodesTablePanel = new JPanel(new GridLayout(1,1));
    JSplitPane splitPane;

    JTable stusTbl = new JTable();
    JTable atDetTable = new JTable();
    JTable atRptTable = new JTable();
    JTable setupSchSelTable = new JTable();
    JTable setupCodesSelTable = new JTable();

    Master master = null;

    Color yellowColor = new Color(250, 251, 206);
    Color lightBlueColor = new Color(204, 255, 255);
    Color lightGreenColor = new Color(204, 255, 204);
    Color peachColor = new Color(255, 222, 190);
    Color redColor = new Color(245, 160, 160);
    Color greenColor = new Color(102, 153, 153);
    Color panelbg = new Color(102, 153, 153);

    /**
     * These counters and totals are static, so every instance of this frame shares them. Work that
     * reuses them must reset them first, or a second run will add onto the first.
     */
    static int fCount = 0;
    static int hCount = 0;
    static int oCount = 0;
    static int uCount = 0;
    static int sCount = 0;
    static int eCount = 0;
    static int nCount = 0;
    static int dCount = 0;
    static int o2Count = 0;
    static int pCount = 0;
    static int uHalfCount = 0;
    static int uOtherCount = 0;
    static int sHalfCount = 0;
    static int sOtherCount = 0;
    static int eHalfCount = 0;
    static int eOtherCount = 0;
    static int nOtherCount = 0;
    static int nHalfCount = 0;
    static int pHalfCount = 0;
    static int pOtherCount = 0;
    static int totalRows = 0;
    static int rowsProcessed = 0;
    static float totalAbsence = 0.0f;
    static float totalTotalAbsence = 0.0f;
    static float totalTotalPresence = 0.0f;
    static float totalPresence = 0.0f;

    float ciHr2;
    float ciMin2;
    float coHr2;
    float coMin2;
    float coTime2;
    float ciTime2;
    float presenceMinutes2;
    float absenceMinutes2;
    float comparePercent3;
    float comparePercent4;
    float halfPercent2;
    float fullPercent2;

    float halfPercent = 0.26f;
    float fullPercent = 0.51f;
    float floatUserSchoolEndHour = 0.0f;
    float floatUserSchoolStartHour = 0.0f;
    float floatUserSchoolEndMin = 0.0f;
    float floatUserSchoolStartMin = 0.0f;
    float floatUserLunchMin = 0.0f;
    float floatUserInstructionMin = 0.0f;
    float floatTotalInstructionTime = 0.0f;
    float compareTotalPresenceMinutes = 0.0f;
    float compareTotalAbsenceMinutes = 0.0f;
    float comparePercent = 0.0f;
    float comparePercent2 = 0.0f;
    float coHr = 0.0f;
    float coMin = 0.0f;
    float coTime = 0.0f;
    float ciHr = 0.0f;
    float ciMin = 0.0f;
    float ciTime = 0.0f;
    float presenceMinutes = 0.0f;
    float absenceMinutes = 0.0f;

    TableSorter setupSchSelTableSorter;
    TableSorter setupCodesSelTableSorter;
    TableSorter noschedTblSorter = null;
    atStuAtndDaysSetupSchSelModel aSetupSchSelModel;
    atStuAtndDaysSetupCodesSelModel atSetupCodesSelModel;
    JScrollPane setupSchSelScroll = new JScrollPane();
    JScrollPane setupCodesSelScroll = new JScrollPane();
    JScrollPane stuTableSP = new JScrollPane();
    JPanel setupmidP = new JPanel(new GridLayout(1,1));
    JPanel stuTablePanel = new JPanel();

    JTextField dateFromjtf = new JTextField();
    JTextField dateTojtf = new JTextField();
    JTextField startTimetf = new JTextField();
    JTextField endTimetf = new JTextField();
    JTextField lunchMinsT = new JTextField("30");
    JTextField asofsetupT = new JTextField();
    JTextField nonInstMinsT = new JTextField();
    JTextField fullDayMinsPercT = new JTextField();
    JTextField halfDayMinsPercT = new JTextField();
    JCheckBox inclspedCBox = new JCheckBox("INCLUDE SPED STUS?",true);
    JCheckBox inclspedonlyCBox = new JCheckBox("INCLUDE SPED ONLY?",false);
    JCheckBox jspedinstallCBox = new JCheckBox("IS JSPED INSTALLED?",true);


//****************************************************************************
//************* START OF CONSTRUCTOR *****************************************
//****************************************************************************
    public atStuAtndDaysSelCodes(Master m) {

        try {

        master = m;

        // A failure to open the data link is only printed, so construction goes on with dl still
        // null. Later database work then depends on dl having been set.
        try {
            dl = new PCLDataLink(Master.getConnection());
        } catch(Exception setdl) {
            setdl.printStackTrace();
        }

        GetCurrYear gc = new GetCurrYear();

        // The current year is read before the permission check. The school name lookup further
        // down needs it.
        schoolYearS = gc.getDate();
        gc = null;

        schoolDistrictS = master.getDistrict();
        schoolNumberS = master.getSchool();
        schoolNameS = master.getSchoolName();

        // The security step runs only when master.pk is "Y". It may replace the school number and
        // district taken from master with the values from secadd.
        if (master.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            secadd thisAdd = new secadd(m, "Attendance", "Student Attendance Summary By Code");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            // With "NA" the constructor shows a small message window and returns early. No window
            // listener is added, the screen is never built and setup is never loaded, so the frame
            // stays empty.
            if (Permit.equals("NA")) {
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1,1));
                tempCon.setBackground(panelbg);
                JLabel WarningMessage = new JLabel("Permission Denied.");
                tempCon.add(WarningMessage);
                messWindow.setBounds(150,250,500,50);
                messWindow.setVisible(true);
                return;
            }
        }



        // Each value is made non-null and trimmed before it is copied into its user field. This
        // means later string comparisons and SQL building never meet null or stray spaces.
        if (schoolYearS == null) {
            schoolYearS = "";
        }
        schoolYearS = schoolYearS.trim();
        userYearS = schoolYearS;

        if (schoolDistrictS == null) {
            schoolDistrictS = "";
        }
        schoolDistrictS = schoolDistrictS.trim();
        userDistrictS = schoolDistrictS;

        if (schoolNumberS == null) {
            schoolNumberS = "";
        }
        schoolNumberS = schoolNumberS.trim();

        // The name from secadd or GetSchoolName overrides master.getSchoolName(). If the lookup
        // throws, the name taken from master is kept and the error is only printed.
        try {
            GetSchoolName gsn = new GetSchoolName(schoolNumberS, schoolDistrictS, schoolYearS);
            schoolNameS = gsn.schoolName;
            gsn = null;
        } catch(Exception getsecschname) {
            System.out.println("in constructor, exception getsecschname is:  " +
                               getsecschname.toString());
        }

        if (schoolNameS == null) {
            schoolNameS = "";
        }
        schoolNameS = schoolNameS.trim();

        // The closure listener is added before the screen is built, so it is already in place when
        // createscreen makes things visible.
        addWindowListener(new AtStuAtndDaysSelCodesClosure(this));


        // createscreen must run before getSetup, because getSetup fills components that
        // createscreen creates.
        createscreen();

        getSetup();

        }

    catch(Exception consterr) {
            System.out.println("in constructor of atStuAtndDaysSelCodes.java, exception 'consterr' is:  " +
                               consterr.toString());
            // This JOptionPane is constructed but never placed in a dialog or shown. The user sees
            // nothing, and only the console line above records the failure.
            new JOptionPane("Problem starting the program.\n\nERROR:\n\n"+consterr.toString(),
                            JOptionPane.ERROR_MESSAGE, JOptionPane.YES_NO_CANCEL_OPTION);
        }
    }

//****************************************************************************
//************** END OF CONSTRUCTOR ******************************************
//****************************************************************************

}

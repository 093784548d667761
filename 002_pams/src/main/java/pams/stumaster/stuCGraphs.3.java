package pams.stumaster;

import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.stumaster.stuCGraphsLogic;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.print.Printable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TimeCounter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.secadd;

/**
 * Panel that charts student counts and is also printable and runnable; which combination of
 * gender/ethnic, entry/leave and year options is drawn depends on the check boxes declared below.
 */
public class stuCGraphs
        extends JPanel
        implements Runnable, Printable, ActionListener {

    private int e2M, e3M;

    private int e2, e3, e4, e9, y;

    /**
     * The chart colours are indexed by position, so series order maps onto this order. The
     * constructor writes the same ten values again.
     */
    private Color colorArray[] = {
            Color.blue,
            Color.green,
            Color.red,
            Color.yellow,
            Color.orange,
            Color.magenta,
            Color.cyan,
            Color.pink,
            Color.gray,
            Color.lightGray
    };

    private String Sidno = "";
    private String schoolNumberS = "";
    private String schoolDistrictS = "";
    /**
     * Defaults to read/write. It is replaced by the secadd pass type only when the master's pk
     * flag is "Y".
     */
    private String Permit = "RW";
    private String login = "";
    miscPreferences Preference;
    private boolean hasKP = false;
    private JPanel fillPanel = new JPanel();
    private stuCGraphsLogic GLogic;
    private String schoolName = "";
    private String schoolYear = "";
    private Master master = null;
    DataLink dlink = null;
    private Color lightBlueColor = new Color(204, 255, 255);
    public Color panelbg = new Color(102, 153, 153);
    private Color yellowColor = new Color(250, 251, 206);
    private TimeCounter PrintCopies = null;
    private int FirstDay = 1;
    private ResultSet CentralQuery = null;
    private ResultSet CentralQuery2 = null;
    private manualReader createCombo = new manualReader();
    private boolean doubleSpace = false;
    private int maxSize = 0;
    private int PageCount = 0;
    private int maxRow = 0;
    private JDialog PrintSetup = null;
    private stuPieChart ac = null;
    private stuPieChart ac2 = null;
    private stuBarChart bc = null;
    private stuBarChart bc2 = null;
    private stuLineChart lc = null;
    private stuLineChart lc2 = null;
    private int startRow = 0;
    private int VectorSize = 0;
    private int removeCount = 0;
    private int PassCount = 0;
    private int Record = 0;
    private String schoolYearS = "";
    private JCheckBox genderC = new JCheckBox("Gender/Ethnic");
    private JCheckBox gainsC = new JCheckBox("Gains/Losses");
    private JCheckBox totalsC = new JCheckBox("Total");
    private JCheckBox barC = new JCheckBox("Bar Chart");
    private JCheckBox pieC = new JCheckBox("Pie Chart");
    private JCheckBox lineC = new JCheckBox("Line Chart");
    JDialog blackLog = new JDialog();
    JDialog blackLog2 = new JDialog();
    private Box infoBox = new Box(BoxLayout.Y_AXIS);
    private Box buttonBox = new Box(BoxLayout.X_AXIS);
    private Box infoBox2 = new Box(BoxLayout.Y_AXIS);
    private Box buttonBox2 = new Box(BoxLayout.X_AXIS);
    private JTextField asofT = new JTextField();
    private JTextField asofT2 = new JTextField();
    private JTextField AsOfT2 = new JTextField();
    private JTextField AsOfT = new JTextField();
    private JTextField fromDateT = new JTextField();
    private JTextField fromDateT2 = new JTextField();
    private JTextField FromDateT = new JTextField();
    private JTextField FromDateT2 = new JTextField();
    private PAMSButton typeButton = null;
    private PAMSButton typeButton2 = null;
    private Color lightGreenColor = new Color(204, 255, 204);
    /**
     * Holds a blank default entry followed by four-character school-year codes built in the
     * constructor.
     */
    private Vector YearVector = new Vector(1, 1);
    private boolean showNumbers = false;
    private boolean showNumbers1 = false;
    private boolean showNumbers2 = false;
    private boolean fillAll = true;
    private PAMSButton percentButton = null;
    private PAMSButton percentButton2 = null;
    private PAMSLabel AsOfLabel = null;
    private PAMSLabel AsOfLabel2 = null;
    /**
     * These date strings are computed once, when the field is initialised, not each time the panel
     * is shown.
     */
    private String nowLast = getNowLDate();
    private String nowDate = getSLDate();
    private String startLast = getLastLDate();
    private String startNow = getLastCurLDate();
    private String percentName = "Qty";
    private String percentTip = "Show Quantities instead of Percentage %";
    private Vector entryV = new Vector(1, 1);
    private Vector leaveV = new Vector(1, 1);
    private Vector E2 = new Vector(1, 1);
    private Vector E5 = new Vector(1, 1);
    private Vector E7 = new Vector(1, 1);
    private Vector L4 = new Vector(1, 1);
    private Vector L3 = new Vector(1, 1);
    private Vector L66 = new Vector(1, 1);
    private Vector L65 = new Vector(1, 1);
    private Vector L68 = new Vector(1, 1);
    private Vector LO = new Vector(1, 1);
    private Vector EO = new Vector(1, 1);
    private Vector L64 = new Vector(1, 1);

    private Vector whiteV = new Vector(1, 1);
    private Vector blackV = new Vector(1, 1);
    private Vector OtherS = new Vector(1, 1);
    private Vector maleV = new Vector(1, 1);
    private Vector femaleV = new Vector(1, 1);
    private Vector OtherRV = new Vector(1, 1);
    private Vector whiteF = new Vector(1, 1);
    private Vector whiteM = new Vector(1, 1);
    private Vector blackF = new Vector(1, 1);
    private Vector blackM = new Vector(1, 1);
    private Vector OtherF = new Vector(1, 1);
    private Vector OtherM = new Vector(1, 1);
    private Vector entryV2 = new Vector(1, 1);
    private Vector leaveV2 = new Vector(1, 1);
    private Vector E22 = new Vector(1, 1);
    private Vector E52 = new Vector(1, 1);
    private Vector E72 = new Vector(1, 1);
    private Vector L42 = new Vector(1, 1);
    private Vector L32 = new Vector(1, 1);
    private Vector L662 = new Vector(1, 1);
    private Vector L652 = new Vector(1, 1);
    private Vector L682 = new Vector(1, 1);
    private Vector LO2 = new Vector(1, 1);
    private Vector EO2 = new Vector(1, 1);
    private Vector L642 = new Vector(1, 1);
    private JCheckBox EntryLeave = new JCheckBox("All Entry/Leave");
    private JCheckBox EntryC = new JCheckBox("Entry");
    private JCheckBox LeaveC = new JCheckBox("Leave");
    private JCheckBox OSTCE = new JCheckBox("Out Of State");
    private JCheckBox ISTCE = new JCheckBox("In State");
    private JCheckBox NonPubE = new JCheckBox("Non Public");
    private JCheckBox OTE = new JCheckBox("Other Entry");
    private JCheckBox OSTCL = new JCheckBox("Out Of State");
    private JCheckBox ISTCL = new JCheckBox("In State");
    private JCheckBox VocCL = new JCheckBox("Vocational");
    private JCheckBox HomeCL = new JCheckBox("Home");
    private JCheckBox CORCL = new JCheckBox("Correctional");
    private JCheckBox OCL = new JCheckBox("Other Leave");
    private Vector whiteV2 = new Vector(1, 1);
    private Vector blackV2 = new Vector(1, 1);
    private Vector OtherS2 = new Vector(1, 1);
    private Vector maleV2 = new Vector(1, 1);
    private Vector femaleV2 = new Vector(1, 1);
    private Vector OtherRV2 = new Vector(1, 1);
    private Vector whiteF2 = new Vector(1, 1);
    private Vector whiteM2 = new Vector(1, 1);
    private Vector blackF2 = new Vector(1, 1);
    private Vector blackM2 = new Vector(1, 1);
    private Vector OtherF2 = new Vector(1, 1);
    private Vector OtherM2 = new Vector(1, 1);
    private JCheckBox GenderEthnic = new JCheckBox("All Gender/Ethnic");
    private JCheckBox WhitesC = new JCheckBox("Whites");
    private JCheckBox BlacksC = new JCheckBox("Blacks");
    private JCheckBox OtherC = new JCheckBox("Other Ethnic");
    private JCheckBox MaleC = new JCheckBox("Males");
    private JCheckBox FemaleC = new JCheckBox("Females");
    private JCheckBox WhiteFemales = new JCheckBox("White Females");
    private JCheckBox BlackFemales = new JCheckBox("Black Females");
    private JCheckBox WhiteMales = new JCheckBox("White Males");
    private JCheckBox BlackMales = new JCheckBox("Black Males");
    private JCheckBox OtherFemales = new JCheckBox("Other Females");
    private JCheckBox OtherMales = new JCheckBox("Other Males");
    private JComboBox yearComboBox = new JComboBox();
    private JComboBox yearComboBox2 = new JComboBox();
    private JDialog listsDialog = null;
    private JDialog listsDialog2 = null;
    private JList tempList = new JList();
    private JCheckBox printNames = new JCheckBox("PRINT NAMES");
    private JCheckBox printCounts = new JCheckBox("PRINT COUNT SUMMARY");
    private JCheckBox printYear1 = null;
    private JCheckBox printYear2 = null;
    private java.lang.String year1 = "";
    private java.lang.String year2 = "";
    private String schoolNameS = "";

    /**
     * Any field that is not declared above is reset here before the permission check, so those
     * values exist even when construction stops early.
     */
    public stuCGraphs(Master m) {
        e4M = 0;
        e9M = 0;
        e2F = 0;
        e3F = 0;
        e4F = 0;
        e9F = 0;
        leftOff = 0;
        HeadersArrayS = "STUDENT NAME, SIDNO, GD, ENTRY DT, LEAVE DT, ETH, GEN";
        HeadersArrayS2 = "STUDENT NAME, SIDNO, GD, ENTRY DT, CODE, LEAVE DT, CODE";
        TotalsArrayS = "GRADE, E0, E1, E2, E3, E4, E9, TOT, E0, E1, E2, E3, E4, E9, TOT, E0, E1, E2, E3, E4, E9, TOT";
        totals = false;
        headers = new Vector(1, 1);
        HeadersArray = new String[]{"Student Name", "Sid", "GD", "Entry Dt", "Leave Dt", "Eth", "Gen"};
        HeadersArray2 = new String[]{"Student Name", "Sid", "GD", "Entry Dt", "Code", "Leave Dt", "Code"};
        TotalsArray = new String[]{"GRADE", "E0", "E1", "E2", "E3", "E4", "E9", "TOT", "E0", "E1", "E2", "E3", "E4", "E9", "TOT", "E0", "E1", "E2", "E3", "E4", "E9", "TOT"};
        objArray = new VOV2MDObjectArray();
        model = null;
        totalModel = null;
        totalModel2 = null;
        sorter = null;
        sorter2 = null;
        listTable = null;
        totalTable = null;
        totalTable2 = null;
        TableScroll = null;
        TotalScroll = null;
        TotalScroll2 = null;
        continuePrinting = false;
        finishedCode = false;
        Seconds = false;
        selectDialog = null;
        schoolC = null;
        slowLevel = 2;
        lastLeftOff = 0;
        passCount = 1;
        allVector = new Vector(1, 1);
        allVector2 = new Vector(1, 1);
        totalVector = new Vector(1, 1);
        totalsDialog = null;
        totalsDialog2 = null;
        printDialog = null;
        passPrintSpot = true;
        keySet = false;
        globalKey = "";
        Directory = "txt//";
        this.master = m;
        GLogic = new stuCGraphsLogic(master.getConnection());
        schoolNumberS = this.master.getSchool();
        schoolDistrictS = this.master.getDistrict();
        dlink = new DataLink(this.master);
        // Only a pk value of "Y" (case ignored) goes through secadd. In that case the school,
        // district and login from secadd replace the ones taken from the master.
        if (!m.pk.equalsIgnoreCase("Y")) {

            Permit = "RW";
        } else {
            hasKP = true;
            secadd thisAdd = new secadd(m, "Stu Master", "POF");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            login = thisAdd.login;
            // With an "NA" pass the constructor shows a message and returns at once. Preference,
            // the school name, the year list and SetupDialog are then never set up, so nothing
            // after this point may be assumed on that path.
            if (Permit.equals("NA")) {
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(panelbg);
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
                        "", true, false);
                tempCon.add(WarningMessage);
                // Closing this message window is handled by StuCGraphsClosure3, which is given
                // this panel.
                messWindow.addWindowListener(new StuCGraphsClosure3(this));
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.show();
                return;
            }
        }
        // Preferences are keyed by district, school, login and the "stuCGraphs" name. The login is
        // empty unless the secadd branch ran.
        Preference = new miscPreferences(
                schoolDistrictS,
                schoolNumberS,
                login,
                "stuCGraphs",
                master.getConnection()
        );
        Preference.checkTable();
        // ****************************
        // **** OPEN SCHOOL YEAR
        getCurrYear gc = new getCurrYear(master.getConnection());
        // The open school year comes back trimmed, with null treated as an empty string. It must
        // be numeric for the year list below to be built.
        schoolYearS = gc.getDate();
        if (schoolYearS == null) schoolYearS = "";
        schoolYearS = schoolYearS.trim();
        String SelectS = "SELECT spname FROM sponsor WHERE spschool = ? and spdistrict = ? and spyear = ?";
        try {
            // A scroll-insensitive result set is needed because first() is called on it below.
            PreparedStatement sponsorStmt = master.getConnection().prepareStatement(
                    SelectS, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            sponsorStmt.setString(1, schoolNumberS);
            sponsorStmt.setString(2, schoolDistrictS);
            sponsorStmt.setString(3, schoolYearS);
            // Any SQLException is swallowed. CentralQuery then keeps its previous value, which is
            // null on a fresh panel.
            CentralQuery = sponsorStmt.executeQuery();
        }
        catch (SQLException sqle) {
        }
        try {
            CentralQuery.first();
        }
        catch (SQLException sqle) {
        }
        // Reads spname from the sponsor row at the current cursor position to get the school name.
        schoolNameS = getValue("spname");
        colorArray[0] = Color.blue;
        colorArray[1] = Color.green;
        colorArray[2] = Color.red;
        colorArray[3] = Color.yellow;
        colorArray[4] = Color.orange;
        colorArray[5] = Color.magenta;
        colorArray[6] = Color.cyan;
        colorArray[7] = Color.pink;
        colorArray[8] = Color.gray;
        colorArray[9] = Color.lightGray;

        try {
            YearVector = new Vector(1, 1);
            // new Integer throws on a non-numeric year. Only NullPointerException is caught here.
            Integer YearInt = new Integer(schoolYearS);
            // The last two characters of the year code are taken as the ending calendar year. For
            // example, "2425" gives 2025.
            String initialYear = "20" + schoolYearS.substring(2, schoolYearS.length());
            // earlyYear and lateYear then span five years back to two years ahead. For example,
            // 2025 gives the range 2020 to 2027.
            int getRange = YearInt.parseInt(initialYear);
            int earlyYear = getRange - 5;
            int lateYear = getRange + 2;
            // nextYear and the YearInt values built from it are not used later in this block.
            int nextYear = getRange + 1;
            YearInt = new Integer(nextYear);
            nextYear = nextYear + 1;
            YearInt = new Integer(nextYear);
            // BLANK LINE FOR DEFAULT
            Object Space = " ";
            // Index 0 of the year list is a single space, used as the default selection.
            YearVector.addElement(Space);
            // PUT FIRST ONE IN WITH MINUS LAST
            Integer LastYearInt = new Integer(earlyYear - 1);
            String firstYear = LastYearInt.toString();

            // The loop runs through lateYear inclusive. It adds one entry per year, each pairing
            // the two-digit previous year with the two-digit current year. For 2025 this gives
            // "1920", "2021", ... "2627": eight entries after the blank.
            for (int i = earlyYear; i < lateYear + 1; i++) {
                // VALUE TO TRACK YEARS
                YearInt = new Integer(i);
                String secondYear = YearInt.toString();
                // Only the last two digits of each year are kept. This assumes both years have at
                // least two digits, which four-digit years always do.
                YearVector.addElement(firstYear.substring(firstYear.length() - 2, firstYear.length()) + secondYear.substring(secondYear.length() - 2, secondYear.length()));
                // The current year becomes the first half of the next entry, so consecutive
                // entries chain together without gaps.
                firstYear = secondYear;
            }
        }
        catch (NullPointerException npe) {
        }

        // The dialog is built only after the school name and year list are filled, so it can use
        // both.
        SetupDialog();
    }
}

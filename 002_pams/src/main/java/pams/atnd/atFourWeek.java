package pams.atnd;

import PamsCoreLib.atnd.AttendanceByDay;
import PamsCoreLib.grades.grMarkingPeriod;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.sis.SchoolCalendar;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscSpedStats;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * The table, column-model and mouse listener interfaces are implemented with empty bodies; the
 * frame registers itself as a model listener and as the buttons' mouse listener, and all real work
 * happens in the anonymous listeners built in createEditableTable, createDetailTable, setup and
 * setButtons.
 */
public class atFourWeek extends JFrame
        implements TableColumnModelListener, TableModelListener, MouseListener {

    JPanel contentPane;
    Master master;

    Frame thisFrame;
    Container thisPane;
    /**
     * Last cell picked in the summary table. The summary selection listeners fall back to these
     * when an event arrives with an empty selection, which happens on the nested event fired by
     * their own clearSelection call.
     */
    int pColu = 0;
    int pRow = 0;

    /**
     * Headers of the summary table, filled once in jbInit; createBlankTable also uses its size to
     * decide how many blank cells each placeholder row gets, and createEditableTable builds every
     * summary model with it.
     */
    Vector myTblHeadersV = new Vector(1, 1);
    /**
     * Only ever disposed, by the Setup button before it rebuilds the setup dialog; the dispose
     * call sits in a try so a null value is ignored.
     */
    JDialog setupDial3;

    private manualReader manualLoader = new manualReader();

    int screenHeight;
    int screenWidth;

    String schoolNumberS = "";

    String schoolDistrictS = "";

    /**
     * Access level returned by secadd when the master's pk flag is "Y". The value "NA" makes the
     * first constructor show a refusal and stop before any data link or window content is built;
     * without the pk flag the constructor sets it to "RW".
     */
    String Permit = "";

    String codeName;
    UIButton helpB;
    UIButton printB;
    UIButton setupB;
    UIButton quitB;
    UIButton termsB;

    JComboBox enthn;
    JComboBox sped;
    JComboBox year;

    String title2 = "";
    /**
     * Row and column of the cell that detailTab last handled. A second call for the same cell
     * resets both to zero and shows nothing, so only every other call for one cell opens a detail
     * dialog.
     */
    int pastRow = 0;
    int pastColu = 0;

    boolean typeFlag = false;

    JTextField one1;
    JTextField two;
    JTextField three;
    JTextField four;
    JTextField five;
    JTextField six;
    JTextField seven;
    JTextField eight;
    JTextField nine;

    JTextField ten;
    Color greenColor = new Color(204, 255, 204);
    Color yellowColor = new Color(250, 251, 206);
    Color panelbg = new Color(102, 153, 153);
    Color pinkColor = new Color(254, 82, 212);

    Color blueColor = new Color(204, 255, 255);
    Color white = new Color(255, 255, 255);
    Color black = new Color(0, 0, 0);

    Color brightGreen = new Color(0, 204, 51);

    /**
     * One-character absentee code picked in the code table. createSkipTable's listeners write it,
     * and the include-code text fields in setup read it as soon as the modal code dialog closes.
     */
    String SkipCodeNo;
    String asOfDate;
    String ethnicCode;
    String gradeTO;
    String gradeFROM;

    /**
     * Sped membership lookup built only when JSPED is marked installed and a sped or non-sped
     * filter is chosen; specialList2 asks it about each student and keeps everyone when it is
     * null.
     */
    miscSpedStats myJsped;

    String homeString;

    /**
     * Filter summary built by the setup OK button, such as grades, codes, ethnic group, gender and
     * sped choice, and printed as the subheader of both the summary and detail reports.
     */
    String subtitle = "";

    JPanel myProgNamePanel = new JPanel();

    JPanel myTablePanel = new JPanel();

    JPanel myButtonPanel = new JPanel();

    JPanel myDetailPanel = new JPanel();

    JPanel codePanel = new JPanel();

    JScrollPane myTblScroll = new JScrollPane();

    JScrollPane codeScroll = new JScrollPane();

    JScrollPane myDetScroll = new JScrollPane();

    JTable myTable = new JTable();

    JTable codeTable = new JTable();

    JTable myDetail = new JTable();

    String dateFromS;

    String dateToS;

    /**
     * Four-character school year such as "2324". The first constructor replaces this initial value
     * with one derived from today's date, setup may replace it again from the year combo, and the
     * parameter constructors take it from the caller.
     */
    String schoolYear = "0304";

    String title = "Truancy RS17 - 233";
    JPanel codePanel2 = new JPanel();

    boolean absFlag;
    boolean activeFlag;
    boolean comboFlag;
    boolean orFlag;
    /**
     * Weekly boundary dates built by codeList. Every entry except the last is a one-element Vector
     * holding a yyyy-MM-dd string, so its toString is wrapped in brackets, and the last entry is a
     * bare string; testAbs and the list builders strip the brackets before use.
     */
    Vector dates = new Vector(1, 1);

    private boolean DEBUG = true;

    private boolean ALLOW_COLUMN_SELECTION = true;

    private boolean ALLOW_ROW_SELECTION = true;

    /**
     * Shared by every table this frame builds; each create method overwrites it, so after a detail
     * or code table is built this field no longer refers to the summary table's sorter.
     */
    TableSorter tableSorter;

    TableModel model;

    boolean jspedCode;

    boolean femaleFlag;

    boolean maleFlag;

    /**
     * True when the JSPED option is on. Together with spedFlag or nonFlag it routes the
     * interactive list building to specialList2 and miscSpedStats; when false, the sped filter is
     * done inside specialList with isInCodeStore instead.
     */
    boolean install;

    String race;

    /**
     * Start of the school day as HH:MM for the school being processed; schoolInfo reloads it for
     * every school, and calcLatetime reads the hour from its first two characters and the minutes
     * from the fourth character on.
     */
    String schoolStart = "08:00";

    /**
     * Fallback start time used whenever the calendar has no usable value; the setup OK button and
     * the parameter constructors set it from user input.
     */
    String defaultschoolStart = "08:00";

    /**
     * Length of the school day in minutes as text, reloaded by schoolInfo for each school;
     * calcLatetime and the setup dialog parse it as a number.
     */
    String schoolMins = "360";

    String defaultschoolMins = "360";

    /**
     * Result of the last type 3 run, returned to the caller by sisTruancySem and sisTruancyList.
     */
    Vector sisVector;

    boolean spedB = false;

    boolean noneB = false;

    boolean jspedB = false;

    Vector districtVectorV;

    Vector siteVectorV;

    Vector myDetHeadersV;

    atSpecialTableModel myTblModel;

    atSpecialTableModel myDetModel;

    /**
     * Lower and upper school numbers that every student and sponsor query filters on with string
     * comparisons. detailTab narrows both to one school, so after a detail view they no longer
     * match the range chosen in setup.
     */
    String scFROM = "";

    String scTO = "";

    String DistTO = "";

    String DistFROM = "";

    /**
     * End of the report period as MM/dd/yyyy; codeList rounds it up to a weekly boundary, the
     * active-only filter keeps students whose stldate is after it, and specialList uses it as the
     * as-of date for the sped code lookup.
     */
    String dateTO;

    String dateFROM;

    String dateOut;

    /**
     * School range exactly as chosen in setup. detailTab copies these back into scFROM and scTO
     * when the clicked summary row has no school, as the TOTAL row does, so the detail then covers
     * the whole range.
     */
    String startSchFrom = "";

    String startSchTo = "";

    /**
     * At most one of spedFlag and nonFlag is true: spedFlag keeps only sped students, nonFlag
     * keeps only the others, and both false keeps everyone.
     */
    boolean spedFlag;

    boolean nonFlag;

    JLabel processLabel;

    /**
     * Replaced by a fresh bar each time showProcessingMsg runs; specialList2 then sets its maximum
     * to the number of student rows.
     */
    JProgressBar pbar = new JProgressBar();

    JDialog processDialog;

    JDialog setupDial;

    JDialog setupDial2;

    JPanel processPanel;

    JPanel processPanel2;

    JList discL;

    showDialog myDialog;

    /**
     * Shared by the detail dialog and the absentee code dialog, each of which assigns a new dialog
     * here. It starts as an empty dialog so the dispose calls in setup's OK and Cancel handlers
     * work before either has been shown.
     */
    JDialog setupDial1 = new JDialog();

    /**
     * True when the master's pk flag is "Y"; setup then limits the district and school combos to
     * the user's own district and school, except when the school number is "700".
     */
    private boolean hasKP = false;

    /**
     * Skip-code-14 choice; setup saves it to and restores it from the settings file, and the
     * parameter constructors copy it from skipCode14.
     */
    boolean skip14Flag;

    String ethnic = "";

    /**
     * Include codes passed to the parameter constructors; the sis methods hand them to codeList in
     * place of the setup text fields, and codeList forwards them to getSkipCodes.
     */
    String cd1 = "";

    String cd2 = "";

    String cd3 = "";

    String cd4 = "";

    String cd5 = "";

    /**
     * Late percentage as given to the parameter constructors; the sis methods copy it into latePct
     * before running, because calcLatetime reads latePct.
     */
    String latepct = "";

    JTextField time;

    JFormattedTextField minT;

    /**
     * Late percentage digits read by calcLatetime as a decimal fraction after a leading point; the
     * setup OK button sets it from the percentage field.
     */
    String latePct = "25";

    /**
     * Late cut-off time produced by calcLatetime as zero-padded hour and minute strings, for
     * example "09" and "30".
     */
    String schLateHr = "";

    String schLateMin = "";

    private DataLink dlink = null;

    String testsidnos = "";

    /**
     * Picks the truancy rule: true uses testSemAbs, five dates inside one semester, and false uses
     * testAbs, five dates inside a four-week window. It starts true and only the sis methods
     * change it, so interactive runs use the semester rule unless a sisTruancyList call came
     * first.
     */
    boolean checkSem = true;
    /**
     * Cache of SchoolCalendar objects for the life of this object, keyed by year, district, school
     * and grade joined together, so each combination is loaded from the database only once.
     */
    private Map sCalendar = new HashMap();
    /**
     * Cache of grMarkingPeriod objects keyed by year, district and school joined together;
     * testSemAbs fills and reads it through getMP.
     */
    private HashMap markingP = new HashMap();

    // constructor

    public atFourWeek(Master m) {
        // Kept so anonymous listeners, such as the Quit button's, can hide and dispose the frame.
        thisFrame = this;

        thisPane = this.getContentPane();

        this.master = m;

        // This year value is only kept when permission is refused below; otherwise the month test
        // after the data link is built replaces it.
        GetCurrYear gcy = new GetCurrYear();
        this.schoolYear = gcy.getDate();

        // With the pk flag "Y" the permission level, school and district come from secadd rather
        // than from the master's session.
        if (m.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            secadd thisAdd = new secadd(m, "Attendance", "Truancy RS17-233");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            // A refusal shows a small message dialog and leaves the frame unbuilt; closing the
            // message also disposes this frame.
            if (Permit.equals("NA")) {
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(panelbg);
                PAMSLabel WarningMessage = new PAMSLabel(
                        "Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
                        "", true, false);
                tempCon.add(WarningMessage);
                messWindow.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent we) {
                        atFourWeek.this.dispose();
                    }
                });
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.setVisible(true);
                // Returning here leaves dlink null, jbInit never runs, and the frame stays without
                // content.
                return;
            }
        } else {
            // Without the pk flag the school and district come from the master's session and full
            // read-write access is assumed.
            schoolNumberS = master.getSA().getSchool();
            schoolDistrictS = master.getSA().getDistrict();
            Permit = "RW";
        }

        // Every query in this class goes through dlink, directly or via getStus, so it must exist
        // before jbInit triggers the setup dialog and its lookups.
        dlink = new DataLink(this.master);

        try {
            // Months from August on belong to a new school year: on 09/01/2024 the year becomes
            // "2425", while on 03/15/2024 it becomes "2324" through getPreviousYear.
            if (Integer.parseInt(getDate().substring(0, 2)) >= 8) {
                this.schoolYear = getCurrentYear(getDate());
            } else if (Integer.parseInt(getDate().substring(0, 2)) < 8) {
                this.schoolYear = getPreviousYear(getDate());
            }
            // Builds and shows the frame, the FAQ box and the setup dialog; any failure in that
            // chain is only printed, leaving a partly built window.
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // constructor

    public atFourWeek(Master m, String year, String districtFrom,
            String districtTo, String schoolFrom, String schoolTo,
            String gradeFrom, String gradeTo, String dateFrom, String dateTo,
            String ethnic, String gender, String spedStu, String includeCd1,
            String includeCd2, String includeCd3, String includeCd4,
            String includeCd5, String startTime, String latePct,
            String minutes, String calcOpt, boolean activeOnly,
            boolean spedInstalled, String spedDatabase, boolean skipCode14,
            String callType) {

        // Windowless constructor: it only copies the filter options into fields for a later
        // sisTruancySem or sisTruancyList call. No frame content is built, so setupDial stays null
        // and getStus error paths cannot show their dialogs.
        System.out.println("Calling atFourWeek without SIDNOS");

        this.master = m;

        dlink = new DataLink(this.master);

        try {

            this.schoolYear = year;
            this.DistFROM = districtFrom;
            this.DistTO = districtTo;
            this.scFROM = schoolFrom;
            this.scTO = schoolTo;
            this.gradeFROM = gradeFrom;
            this.gradeTO = gradeTo;
            this.dateFROM = dateFrom;
            this.dateTO = dateTo;
            this.ethnic = ethnic;

            // Gender "M" or "F" selects one gender; any other value leaves both flags false, which
            // the queries treat as both genders.
            if (gender.equals("M")) {
                this.maleFlag = true;
            } else {
                this.maleFlag = false;
            }

            if (gender.equals("F")) {
                this.femaleFlag = true;
            } else {
                this.femaleFlag = false;
            }

            // Any sped value other than these three leaves both flags at false, the same as "all".
            if (spedStu.equals("all")) {
                this.nonFlag = false;
                this.spedFlag = false;
            }
            if (spedStu.equals("nonsped")) {
                this.nonFlag = true;
                this.spedFlag = false;
            }
            if (spedStu.equals("sped")) {
                this.nonFlag = false;
                this.spedFlag = true;
            }

            this.cd1 = includeCd1;
            this.cd2 = includeCd2;
            this.cd3 = includeCd3;
            this.cd4 = includeCd4;
            this.cd5 = includeCd5;
            this.defaultschoolStart = startTime;
            this.latepct = latePct;
            this.defaultschoolMins = minutes;

            // Exactly one of absFlag, comboFlag and orFlag ends true for a known calcOpt; orFlag
            // is the one the list builders consult, adding a second truancy test on late dates
            // when the absence test fails.
            if (calcOpt.equals("abs")) {
                this.absFlag = true;
            } else {
                this.absFlag = false;
            }

            if (calcOpt.equals("absANDlate")) {
                this.comboFlag = true;
            } else {
                this.comboFlag = false;
            }

            if (calcOpt.equals("absORlate")) {
                this.orFlag = true;
            } else {
                this.orFlag = false;
            }

            // activeOnly keeps only students with no stldate or an stldate after dateTO;
            // spedInstalled becomes install, which with a sped filter selects the miscSpedStats
            // path.
            this.activeFlag = activeOnly;
            this.install = spedInstalled;
            this.skip14Flag = skipCode14;

            // The sped lookup is only needed when JSPED is installed and the list is filtered by
            // sped status; a failure here is printed and leaves myJsped null, which specialList2
            // treats as no filtering.
            if (install && (this.nonFlag || this.spedFlag)) {
                try {
                    this.myJsped = new miscSpedStats(dlink.createCoStatement(),
                            this.dateTO, this.schoolYear);
                } catch (Exception eu) {
                    System.out.println("NO RETURN STMT: " + eu);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // constructor with sidnos

    public atFourWeek(Master m, String year, String districtFrom,
            String districtTo, String schoolFrom, String schoolTo,
            String gradeFrom, String gradeTo, String dateFrom, String dateTo,
            String ethnic, String gender, String spedStu, String includeCd1,
            String includeCd2, String includeCd3, String includeCd4,
            String includeCd5, String startTime, String latePct,
            String minutes, String calcOpt, boolean activeOnly,
            boolean spedInstalled, String spedDatabase, boolean skipCode14,
            String callType, String sidnos) {

        // Same as the constructor without sidnos, and additionally records the id list in
        // testsidnos.
        System.out.println("Calling atFourWeek with sidnos: " + sidnos);

        this.master = m;
        dlink = new DataLink(this.master);

        try {

            this.schoolYear = year;
            this.DistFROM = districtFrom;
            this.DistTO = districtTo;
            this.scFROM = schoolFrom;
            this.scTO = schoolTo;
            this.gradeFROM = gradeFrom;
            this.gradeTO = gradeTo;
            this.dateFROM = dateFrom;
            this.dateTO = dateTo;
            this.ethnic = ethnic;

            if (gender.equals("M")) {
                this.maleFlag = true;
            } else {
                this.maleFlag = false;
            }

            if (gender.equals("F")) {
                this.femaleFlag = true;
            } else {
                this.femaleFlag = false;
            }

            if (spedStu.equals("all")) {
                this.nonFlag = false;
                this.spedFlag = false;
            }
            if (spedStu.equals("nonsped")) {
                this.nonFlag = true;
                this.spedFlag = false;
            }
            if (spedStu.equals("sped")) {
                this.nonFlag = false;
                this.spedFlag = true;
            }

            this.cd1 = includeCd1;
            this.cd2 = includeCd2;
            this.cd3 = includeCd3;
            this.cd4 = includeCd4;
            this.cd5 = includeCd5;
            this.defaultschoolStart = startTime;
            this.latepct = latePct;
            this.defaultschoolMins = minutes;

            if (calcOpt.equals("abs")) {
                this.absFlag = true;
            } else {
                this.absFlag = false;
            }

            if (calcOpt.equals("absANDlate")) {
                this.comboFlag = true;
            } else {
                this.comboFlag = false;
            }

            if (calcOpt.equals("absORlate")) {
                this.orFlag = true;
            } else {
                this.orFlag = false;
            }

            this.activeFlag = activeOnly;
            this.install = spedInstalled;
            this.skip14Flag = skipCode14;
            this.testsidnos = sidnos;

            // Same sped lookup rule as the other parameter constructor.
            if (install && (this.nonFlag || this.spedFlag)) {
                try {
                    this.myJsped = new miscSpedStats(dlink.createCoStatement(),
                            this.dateTO, this.schoolYear);
                } catch (Exception eu) {
                    System.out.println("NO RETURN STMT: " + eu);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the calendar for this year, district, school and grade, loading it on first use and
     * caching it afterwards.
     */
    private SchoolCalendar getCalendar(Connection con, String year,
            String district, String school, String grade) {
        SchoolCalendar cal = null;
        // The key is a plain concatenation, for example "2324" + "01" + "105" + "05" gives
        // "232401105 05" without the space.
        String myKey = year + district + school + grade;

        cal = (SchoolCalendar) sCalendar.get(myKey);

        // A missing entry means the calendar has not been loaded yet; the new object is cached
        // through setCalendar.
        if (cal == null) {
            cal = new SchoolCalendar(con, district, school, year, grade);
            this.setCalendar(cal, year, district, school, grade);
        }
        return cal;
    }

    private void setCalendar(SchoolCalendar cal, String year, String district,
            String school, String grade) {
        String myKey = year + district + school + grade;

        // A null calendar is not cached, so a later call tries to load it again.
        if (cal != null)
            sCalendar.put(myKey, cal);
    }

    /**
     * Returns the marking periods for this year, district and school, loading them on first use;
     * testSemAbs calls it once per student tested.
     */
    private grMarkingPeriod getMP(Connection con, String year, String district,
            String school) {
        grMarkingPeriod mp = null;
        String myKey = year + district + school;

        mp = (grMarkingPeriod) markingP.get(myKey);

        if (mp == null) {
            mp = new grMarkingPeriod(con, year, district, school);
            this.addMP(mp, year, district, school);
        }

        return mp;
    }

    /**
     * Caches the marking periods under the same concatenated key getMP reads; a null value is only
     * reported, so the next lookup loads again.
     */
    private void addMP(grMarkingPeriod mp, String year, String district,
            String school) {
        String myKey = year + district + school;

        if (mp != null)
            this.markingP.put(myKey, mp);
        else {
            System.out.println("<ADDMP> mp is null");
        }
    }

    /**
     * Today's date as MM/dd/yyyy; the first constructor reads its first two characters as the
     * month.
     */
    public static String getDate() {

        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
        Date currentDate = new Date();
        String dateString = formatter.format(currentDate);
        return dateString;

    }

    /**
     * Builds a school year from the last two digits of an MM/dd/yyyy date and the following year:
     * "09/15/2023" gives "23" and 24, so "2324". The two-digit formatter keeps leading zeros, e.g.
     * 2008 gives "0809".
     */
    public static String getCurrentYear(String curDate) {
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMinimumIntegerDigits(2);
        String yearVal = String.valueOf(nf.format(Integer.parseInt(curDate
                .trim().substring(8)) + 1));
        // The year after 99 formats as "100", so it is wrapped to "00"; a date in 1999 gives
        // "9900".
        if (yearVal.trim().equals("100"))
            yearVal = "00";
        String curYear = curDate.trim().substring(8) + ""
                + yearVal;

        return curYear;
    }

    /**
     * Builds the school year that started in the previous calendar year: "03/01/2024" gives 23 and
     * "24", so "2324".
     */
    public static String getPreviousYear(String curDate) {
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMinimumIntegerDigits(2);
        String yearVal = String.valueOf(nf.format(Integer.parseInt(curDate
                .trim().substring(8)) - 1));
        // A year ending in 00 formats the previous year as "-01" with the two-digit minimum, so it
        // is wrapped to "99"; a date in 2000 gives "9900".
        if (yearVal.trim().equals("-01")) {
            yearVal = "99";
        }
        String preYear = yearVal + ""
                + curDate.trim().substring(8);
        return preYear;
    }

    /**
     * Sizes the frame to the full screen, adds the title, table and button panels, shows an empty
     * summary table and then the FAQ box, whose method opens the setup dialog. No report runs
     * until setup's OK button is pressed.
     */
    private void jbInit() throws Exception {

        Toolkit tk = null;

        tk = Toolkit.getDefaultToolkit();

        screenHeight = (int) (tk.getScreenSize().getHeight());
        screenWidth = (int) (tk.getScreenSize().getWidth());

        // The frame takes the whole screen; setButtons also uses screenWidth for the button panel.
        setSize(screenWidth, screenHeight);

        this.getContentPane().setBackground(panelbg);

        this.getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
        this.getContentPane().add(myTablePanel, BorderLayout.CENTER);
        this.getContentPane().add(myButtonPanel, BorderLayout.SOUTH);

        // These four headers match the callType 1 rows from the list builders: district, school
        // number, school name and truant count.
        String headers[] = { "Dist", "Site", "School", "Truancy" };

        for (int i = 0; i < headers.length; i++) {
            this.myTblHeadersV.addElement(headers[i]);
        }

        // The buttons must exist before the frame is shown; their handlers read the fields that
        // setup later fills.
        this.setButtons();

        myTablePanel.setBackground(panelbg);
        myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

        JLabel nameL = new JLabel("Truancy RS17-233", SwingConstants.LEADING);

        nameL.setForeground(Color.red);
        myProgNamePanel.add(nameL);
        myProgNamePanel.setBackground(yellowColor);

        myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

        // The title shown here is temporary; createEditableTable resets it with the site name from
        // getSite once a table is built.
        String dateOut = getLDate();
        String currentName = "TESTING";
        dateOut = getLDate();

        this.setTitle("Truancy RS17-233           Site: " + currentName
                + "           Date: " + dateOut
                + "           Version: atFourWeek.java " + version());
        myTablePanel.add(myTblScroll, null);

        myTablePanel.setBackground(panelbg);
        myTblScroll.getViewport().add(myTable, null);

        // The frame is shown before the FAQ and setup dialogs so they have a visible owner.
        this.setVisible(true);

        // Gives the table panel its columns before any data has been loaded.
        this.createBlankTable(0);

        // shows the instructions and then the setup dialog
        this.instruction();

        // Closing the main window disposes the frame; open dialogs it owns go with it.
        this.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                atFourWeek.this.dispose();
            }

        });

    }

    /**
     * Shows an empty summary table with two rows of blank cells, one cell per header, so the
     * window has its columns before any report runs. Only i == 0 builds anything; any other value
     * leaves the current table untouched.
     */
    void createBlankTable(int i) {
        // Creates a blank table

        try {

            Vector colsV = new Vector(1, 1);
            Vector cols2V = new Vector(1, 1);
            Vector blankTableV = new Vector(1, 1);

            colsV = new Vector(1, 1);
            // The header vector is filled in jbInit, so calling this before jbInit would give rows
            // with no cells.
            if (i == 0) {
                for (int y = 0; y < this.myTblHeadersV.size(); y++) {
                    colsV.addElement("");
                    cols2V.addElement("");
                }
            }

            blankTableV.addElement(colsV);
            blankTableV.addElement(cols2V);

            // "U" and "1" only travel through createEditableTable into the selection listeners;
            // they matter only if a blank row is clicked, which sends them to detailTab as include
            // code and ethnic code.
            if (i == 0) {
                this.createEditableTable(blankTableV, "U", "U", "U", "U", "U",
                        "1");
            }

        } catch (Exception clearScnEx) {
            System.out.println("Error 34: in 'createBlankTable', Exception "
                    + "clearScnEx is:  " + clearScnEx);

        }

    }

    /**
     * Replaces the summary table with a new sortable one built from tablesInfoV. The include codes
     * and ethnic code are captured by the selection listeners, so clicking a row reruns the list
     * for one school with the same filters that produced this table.
     */
    void createEditableTable(Vector tablesInfoV, String one, String two,
            String three, String four, String five, String eth) {
        // builds a table with the data in a vector of dbInfos,
        // but allows the columns to be reordered and changed in size,
        // and the table to be sorted

        try {

            // The old scroll pane is removed before a new one is added; on the first call it may
            // not be on the panel, so any exception is ignored.
            try {
                myTablePanel.remove(myTblScroll);
            } catch (Exception scrollRmEx) {
            } ;
            myTable.removeAll();
            myTablePanel.revalidate();
            myTablePanel.repaint();

            // The model is wrapped in a TableSorter and the header listener added below lets a
            // header click sort the rows; JTable.getValueAt then returns values in the sorted
            // order, which the selection listeners rely on.
            this.myTblModel = new atSpecialTableModel(tablesInfoV, myTblHeadersV);
            this.tableSorter = new TableSorter(myTblModel);
            this.myTable = new JTable(tableSorter);

            myTable.getTableHeader().setReorderingAllowed(true);
            myTable.getSelectionModel().setSelectionMode(
                    ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            // Sorting is wired to this table's header through the sorter that is also stored in
            // the shared field.
            tableSorter.addMouseListenerToHeaderInTable(myTable);
            TableColumnModel colModel = myTable.getColumnModel();
            ListSelectionModel rowSM = myTable.getSelectionModel();
            // setColumnSizes reads myTable, so it must run after the new table has been assigned
            // above.
            setColumnSizes(0);

            String currentName;
            // getSite runs a sponsor query, so every rebuild of the table also costs one database
            // round trip for the title.
            currentName = this.getSite();
            JLabel nameL = new JLabel("Truancy RS17-233", SwingConstants.LEADING);

            dateOut = getLDate();

            this.setTitle("Truancy RS17-233" + "     Site: " + currentName
                    + "             Date: " + dateOut
                    + "           Version: atFourWeek.java " + version());

            // With auto resize off the fixed widths from setColumnSizes stay in force and the
            // horizontal scroll bar appears when needed.
            myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            nameL.setForeground(Color.red);
            myProgNamePanel.removeAll();
            myProgNamePanel.add(nameL);

            // A new scroll pane is created for every table; it is added to the panel at the end of
            // this method.
            myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                    JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            myTable.setPreferredScrollableViewportSize(new Dimension(480, 450));
            myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            if (ALLOW_ROW_SELECTION) // true by default
            {

                // The table's model here is the sorter, so the frame's empty tableChanged is what
                // gets registered.
                model = myTable.getModel();
                model.addTableModelListener(this);
                rowSM = myTable.getSelectionModel();

                // A selected cell reruns the list for the clicked school in detailTab, using the
                // filters captured when this table was built.
                rowSM.addListSelectionListener(new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent e) {
                        // Ignore extra messages.
                        if (e.getValueIsAdjusting())
                            return;

                        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                        int colu;
                        int row;
                        // An empty selection reuses the last remembered cell; this is the path
                        // taken by the nested event from clearSelection below.
                        if (lsm.isSelectionEmpty()) {
                            System.out.println("No columns are selected.");
                            colu = atFourWeek.this.pColu;
                            row = atFourWeek.this.pRow;
                        } else {
                            int selectedRow = lsm.getMinSelectionIndex();
                            colu = atFourWeek.this.myTable.getSelectedColumn();
                            row = atFourWeek.this.myTable.getSelectedRow();
                            atFourWeek.this.pColu = colu;
                            atFourWeek.this.pRow = row;
                        }

                        // Column numbers start at 0, not 1
                        String school = atFourWeek.this.myTable.getValueAt(row, 1).toString();
                        // Column 1 holds the school number and column 0 the district. On the TOTAL
                        // row both are blank, which detailTab turns into the full school range
                        // chosen in setup.
                        String district = atFourWeek.this.myTable.getValueAt(row, 0).toString();

                        try {
                            // Clearing the selection fires a nested event with an empty selection,
                            // which reuses pRow and pColu and reaches detailTab for the same cell;
                            // detailTab's repeat check turns every second call for one cell into a
                            // reset instead of another dialog. Clearing also lets the same row be
                            // picked again later.
                            lsm.clearSelection();
                            atFourWeek.this.detailTab(school, district, row, colu, one, two, three, four, five, eth);
                        } catch (Exception io) {
                            System.out.println("Can not run detail.");
                        }
                    }
                });
            }

            // Clicking a cell also changes the column selection, so this listener reaches
            // detailTab too, with the same fallback to pRow and pColu. It is wrapped in a
            // catch-all because getValueAt throws when no row is selected and the row index is -1.
            if (ALLOW_COLUMN_SELECTION) // true by default
            {
                if (ALLOW_ROW_SELECTION) {
                }

                colModel = myTable.getColumnModel();
                ListSelectionModel colSM = colModel.getSelectionModel();
                colSM.addListSelectionListener(new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent e) {
                        try {
                            // Ignore extra messages.
                            if (e.getValueIsAdjusting())
                                return;

                            ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                            int colu;
                            int row;
                            if (lsm.isSelectionEmpty()) {
                                System.out.println("No columns are selected.");
                                colu = atFourWeek.this.pColu;
                                row = atFourWeek.this.pRow;
                            } else {
                                int selectedRow = lsm.getMinSelectionIndex();
                                colu = atFourWeek.this.myTable.getSelectedColumn();
                                row = atFourWeek.this.myTable.getSelectedRow();
                                atFourWeek.this.pColu = colu;
                                atFourWeek.this.pRow = row;
                            }

                            // Column numbers start at 0, not 1
                            String school = atFourWeek.this.myTable.getValueAt(row, 1).toString();
                            String district = atFourWeek.this.myTable.getValueAt(row, 0).toString();

                            try {
                                lsm.clearSelection();
                                atFourWeek.this.detailTab(school, district, row, colu, one, two, three, four, five, eth);
                            } catch (Exception io) {
                                System.out.println("Can not run detail.");
                            }
                        } catch (Exception ex) {
                        } ;

                    }
                });
            }

            // DEBUG attaches a click listener that does nothing.
            if (DEBUG) {
                myTable.addMouseListener(new MouseAdapter() {

                    public void mouseClicked(MouseEvent e) {

                    }

                });
            } ;

            // The new scroll pane replaces the one removed at the start; revalidate and repaint
            // make the panel lay out and draw it.
            myTablePanel.add(myTblScroll);

            myTablePanel.revalidate();
            myTablePanel.repaint();

        } catch (Exception allEx) {
            System.out.println("in 'createScreensTable354', exception allEx "
                    + "is: " + allEx);

        }
    }

    /**
     * Opens a non-modal dialog listing the truant students of one school, built from scratch with
     * callType 2 rows. The same row and column as the previous call only resets pastRow and
     * pastColu to zero and returns, so paired calls from one click open one dialog. Any failure is
     * shown in an error dialog.
     */
    void detailTab(String school, String district, int row, int colu, String one, String two, String three, String four, String five, String eth) throws IOException {
        try {
            // Because the reset sets pastRow and pastColu to zero, cell 0,0 also counts as a
            // repeat until another cell has been opened.
            if (row == this.pastRow && colu == this.pastColu) {
                pastRow = 0;
                pastColu = 0;
            } else {
                // This narrows the shared school range to one school, so a later main Print,
                // getSite or detail view sees that school until setup is run again. A blank
                // school, as on the TOTAL row, restores the full range from setup.
                if (!StringUtil.scrub(school).equals("")) {
                    this.scFROM = school;
                    this.scTO = school;
                } else {
                    this.scFROM = this.startSchFrom;
                    this.scTO = this.startSchTo;
                }

                Vector codes;
                // The JSPED path uses miscSpedStats for the sped filter and shows a progress box;
                // the other path checks isInCodeStore inside specialList.
                if (install && (spedFlag || nonFlag)) {
                    System.out.println("VA 2");
                    codes = specialList2(eth, one, two, three, four, five, 2);
                } else {
                    System.out.println("VA 1");
                    codes = specialList(eth, one, two, three, four, five, 2);
                }
                pastRow = row;
                pastColu = colu;
                // A new dialog is assigned to setupDial1 every time; the previous detail dialog
                // stays open until the user closes it.
                setupDial1 = new JDialog(this, "Detail Report", false);
                setupDial1.setBackground(panelbg);

                JLabel blankLabel = new JLabel("          ");

                Container tempCon = setupDial1.getContentPane();

                tempCon.setBackground(panelbg);

                tempCon.setLayout(new BorderLayout());

                setupDial1.setBackground(panelbg);

                // myDetailPanel is reused across dialogs, so it is emptied before
                // createDetailTable fills it and the new dialog adopts it.
                myDetailPanel.removeAll();
                System.out.println("codes size = " + codes.size());
                // The district from the clicked row is passed on so the gray box popup opened from
                // a student row knows which district to use.
                createDetailTable(codes, district);
                myDetailPanel.setBackground(panelbg);

                JPanel southPanel = new JPanel();
                tempCon.add(myDetailPanel, BorderLayout.CENTER);

                UIButton okay = new UIButton("Close", PamsColors.lightGreen,
                        PamsColor.PINK);
                okay.setBackground(panelbg);

                okay.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent io) {
                        atFourWeek.this.setupDial1.dispose();
                    }
                });

                UIButton print = new UIButton("Print", PamsColors.lightGreen,
                        PamsColor.PINK);
                print.setBackground(panelbg);

                print.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent io) {
                        // Prints the selected detail rows. With nothing selected, both the index
                        // array and lastCount are empty, so the loop does nothing and the empty
                        // array is passed on with row set to false.
                        int[] rowPrint = myDetail.getSelectedRows();
                        boolean row = true;
                        int lastCount = myDetail.getSelectedRowCount();
                        if (rowPrint.length == 0) {
                            for (int i = 0; i < lastCount; i++) {
                                rowPrint[i] = i;
                            }
                            row = false;
                        }

                        String title = "STUDENT TRUANCY LIST";

                        String subheader = subtitle;

                        String schoolName = getSite();

                        // The detail print header shows only the starting district, since the rows
                        // come from a single school.
                        String left1 = "Dist: " + DistFROM;
                        String left2 = "Year: " + schoolYear;
                        String left3 = schoolName;

                        String right1 = "";
                        String right2 = "";
                        String right3 = "";

                        String program = "atFourWeek.java " + version();

                        // The trailing numbers are the same values the main Print button passes to
                        // miscPrintJasperReport.
                        miscPrintJasperReport docPr = new miscPrintJasperReport(
                                myDetail, 1, title, subheader, left1, left2,
                                left3, right1, right2, right3, program, "", 7,
                                7, 999999, rowPrint);

                    }
                });

                southPanel.add(okay);
                southPanel.add(print);
                tempCon.add(southPanel, BorderLayout.SOUTH);

                blankLabel = new JLabel("     ");
                blankLabel.setBackground(panelbg);

                tempCon.setBackground(panelbg);
                southPanel.setBackground(panelbg);

                // The detail dialog opens near the top left of the screen at a fixed size.
                setupDial1.setBounds(120, 20, 550, 400);
                setupDial1.setVisible(true);

            }
        } catch (Exception setupEx) {
            System.out.println("in 'SpecialCode', exception setupEx is:  "
                    + setupEx);

            System.out.println("Unable to show the skip code dialog screen");

            myDialog = new showDialog(getContentPane(),
                    "Unable to show the special code screen. \n 23Error: "
                            + setupEx, true);

        }

    } // end of detailTab

    /**
     * Builds the student detail table inside myDetailPanel with five columns matching the callType
     * 2 rows: school, sidno, name, grade and the number of absence plus late dates. The district
     * parameter comes from the clicked summary row and is passed to the gray box popup.
     */
    void createDetailTable(Vector tablesInfoV, String district) {
        // builds a table with the data in a vector of dbInfos,
        // but allows the columns to be reordered and changed in size,
        // and the table to be sorted

        try {

            // The first time there is no scroll pane on the panel, so a failure here is ignored.
            try {
                myDetailPanel.remove(myDetScroll);
                myDetail.removeAll();
            } catch (Exception scrollRmEx) {
            } ;
            // These headers must stay in step with the five cells of each callType 2 row built in
            // the list methods.
            String headers2[] = { "Site", "Sidno", "Student Name", "Gd",
                    "Abs Total" };

            myDetHeadersV = null;
            myDetHeadersV = new Vector(1, 1);

            for (int i = 0; i < headers2.length; i++) {
                myDetHeadersV.addElement(headers2[i]);
            }

            myDetailPanel.revalidate();
            myDetailPanel.repaint();

            this.myDetModel = new atSpecialTableModel(tablesInfoV,
                    myDetHeadersV);

            // This overwrites the shared tableSorter field; the summary table keeps working
            // because its header listener was attached to its own sorter when it was built.
            this.tableSorter = new TableSorter(myDetModel);
            this.myDetail = new JTable(tableSorter);

            myDetail.getTableHeader().setReorderingAllowed(true);
            myDetail.getSelectionModel().setSelectionMode(
                    ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            // A header click sorts the detail rows through this sorter.
            tableSorter.addMouseListenerToHeaderInTable(myDetail);
            TableColumnModel colModel = myDetail.getColumnModel();
            ListSelectionModel rowSM = myDetail.getSelectionModel();
            setColumnSizes3(0);

            String currentName;
            currentName = this.getSite();

            myDetail.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            myDetScroll = new JScrollPane(myDetail, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                    JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            myDetail.setPreferredScrollableViewportSize(new Dimension(420, 300));
            myDetail.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            if (ALLOW_ROW_SELECTION) // true by default
            {

                model = myDetail.getModel();
                model.addTableModelListener(this);
                rowSM = myDetail.getSelectionModel();

                // Selecting a student row opens the gray box popup for that student with the
                // sidno, name, grade and school from the row.
                rowSM.addListSelectionListener(new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent e) {
                        // Ignore extra messages.
                        if (e.getValueIsAdjusting())
                            return;

                        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                        if (lsm.isSelectionEmpty()) {
                            System.out.println("No rows are selected.");
                        } else {
                            int selectedRow = lsm.getMinSelectionIndex();
                            int colu = atFourWeek.this.myDetail.getSelectedColumn();
                            int row = atFourWeek.this.myDetail.getSelectedRow();
                            // Column 1 holds the sidno and column 2 the name; the sidno is trimmed
                            // before it is passed on.
                            String sidno = atFourWeek.this.myDetail.getValueAt(row, 1).toString();
                            sidno = sidno.trim();

                            String name = atFourWeek.this.myDetail.getValueAt(row, 2).toString();
                            String grade = atFourWeek.this.myDetail.getValueAt(row, 3).toString();
                            String school = atFourWeek.this.myDetail.getValueAt(row, 0).toString();

                            try {
                                // The TOTAL row has "TOTAL" in the name column, which keeps it
                                // from opening a popup.
                                if (!name.equals("TOTAL")) {
                                    AtPopupGrayBox box = new AtPopupGrayBox(name, sidno, grade,
                                            schoolYear, false, false, master, district, school);
                                }
                            } catch (Exception io) {
                                System.out.println("Fail to open GrayBox");
                            }

                        }
                    }
                });
            }

            if (ALLOW_COLUMN_SELECTION) // true by default
            {
                if (ALLOW_ROW_SELECTION) {
                }

                colModel = myDetail.getColumnModel();
                ListSelectionModel colSM = colModel.getSelectionModel();
                // Column selection in the detail table only reads the selected cell and has no
                // further effect.
                colSM.addListSelectionListener(new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent e) {
                        // Ignore extra messages.
                        if (e.getValueIsAdjusting())
                            return;

                        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                        if (lsm.isSelectionEmpty()) {
                            System.out.println("No columns are selected.");
                        } else {
                            int selectedRow = lsm.getMinSelectionIndex();
                            int colu = atFourWeek.this.myDetail.getSelectedColumn();
                            int row = atFourWeek.this.myDetail.getSelectedRow();

                        }

                    }
                });
            }

            if (DEBUG) {
                myDetail.addMouseListener(new MouseAdapter() {

                    public void mouseClicked(MouseEvent e) {

                    }

                });
            } ;

            myDetailPanel.add(myDetScroll);

            myDetailPanel.revalidate();
            myDetailPanel.repaint();

        } catch (Exception allEx) {
            System.out.println("in 'createScreensTable344', exception allEx "
                    + "is: " + allEx);

        }
    }

    /**
     * The table-model and column-model callbacks required by the implemented interfaces do
     * nothing.
     */
    public void tableChanged(TableModelEvent e) {
    }

    public void columnAdded(TableColumnModelEvent e) {
    }

    public void columnRemoved(TableColumnModelEvent e) {
    }

    public void columnMoved(TableColumnModelEvent e) {
    }

    public void columnMarginChanged(ChangeEvent e) {
    }

    public void columnSelectionChanged(ListSelectionEvent e) {
    }

    /**
     * Gives the first four summary columns their renderers, colors, tooltips and widths.
     * TableColumn keeps widths inside the min and max set just before, so the School column's
     * preferred 2000 becomes its max of 300. The outer loop repeats the same four settings once
     * per model column, which leaves the result unchanged; a model with fewer than four columns
     * makes getColumn throw, and the catch only logs it.
     */
    public void setColumnSizes(int i) {

        /*
         * The sharp eye will notice that some of the code in this method is
         * executed twice. This kind of dual-processing is required to deal with
         * a peculiarity in JTable. Initializing fixed column widths is done
         * differently from maximum (and minimum) widths. This code also
         * illustrates the dual set of data system of JTable, most of which is
         * transparent when the data itself is rendered in a String format.
         * 
         * This application implements custom rendering of data in the cells, so
         * the actual renderers must be updated, not just the data model.
         */

        try {

            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;
            int numCols = 0;

            numCols = (myTable.getModel()).getColumnCount();

            // The table uses AUTO_RESIZE_OFF, so the widths set below are kept as given.
            myTable.sizeColumnsToFit(
                    javax.swing.JTable.AUTO_RESIZE_OFF);

            for (int ii = 0; ii < numCols; ii++) // custom widths here
            {

                column = myTable.getColumnModel().getColumn(ii);

                if (column == null) {
                    return;
                } ;

                // A new renderer is built per column so each can carry its own background color
                // and tooltip.
                DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[7];
                Color[] color = { blueColor, blueColor, greenColor,
                        greenColor, yellowColor, yellowColor, yellowColor };
                String[] toolTip = { "District", "Site Code", "School Name",
                        "Student Count" };

                for (int x = 0; x < 4; x++) {
                    render[x] = new DefaultTableCellRenderer();
                    render[x].setBackground(color[x]);
                    render[x].setToolTipText(toolTip[x]);

                }

                // Minimum, maximum and preferred widths in pixels; only the first four entries are
                // applied to the summary table.
                int[] minArray = { 10, 10, 10, 20, 25, 20, 20 };
                int[] maxArray = { 100, 300, 300, 200, 200, 200, 200 };
                int[] preArray = { 60, 60, 2000, 60, 40, 40, 40 };

                // Setting the renderer replaces any default renderer, so every cell in the column
                // gets the background color chosen above.
                for (int j = 0; j < 4; j++) {
                    column = myTable.getColumnModel().getColumn(j);
                    column.setCellRenderer(render[j]);
                    column.setMinWidth(minArray[j]);
                    column.setMaxWidth(maxArray[j]);
                    column.setPreferredWidth(preArray[j]);
                    column.setWidth(preArray[j]);

                }

            } // main for ii -- for columns

        } catch (Exception e) {
            System.out.println("in setColumnSizes for myTable, Exception e is: "
                    + e);

        }

    }

    /**
     * Same approach as setColumnSizes for the five detail columns; the Student Name column prefers
     * 210 pixels and the grade column 30. A detail model with fewer than five columns makes
     * getColumn throw, which the catch only logs.
     */
    public void setColumnSizes3(int i) {

        /*
         * The sharp eye will notice that some of the code in this method is
         * executed twice. This kind of dual-processing is required to deal with
         * a peculiarity in JTable. Initializing fixed column widths is done
         * differently from maximum (and minimum) widths. This code also
         * illustrates the dual set of data system of JTable, most of which is
         * transparent when the data itself is rendered in a String format.
         * 
         * This application implements custom rendering of data in the cells, so
         * the actual renderers must be updated, not just the data model.
         */

        try {

            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;
            int numCols = 0;

            numCols = (myDetail.getModel()).getColumnCount();

            myDetail.sizeColumnsToFit(
                    javax.swing.JTable.AUTO_RESIZE_OFF);

            for (int ii = 0; ii < numCols; ii++) // custom widths here
            {

                column = myDetail.getColumnModel().getColumn(ii);

                if (column == null) {
                    return;
                } ;

                DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[7];
                Color[] color = { blueColor, blueColor, greenColor,
                        greenColor, yellowColor, yellowColor, yellowColor };
                String[] toolTip = { "School Number", "Student Sidno",
                        "Student Name", "Grade", "Absentee Count" };

                for (int x = 0; x < 5; x++) {
                    render[x] = new DefaultTableCellRenderer();
                    render[x].setBackground(color[x]);
                    render[x].setToolTipText(toolTip[x]);

                }

                int[] minArray = { 10, 10, 10, 20, 25, 20, 20 };
                int[] maxArray = { 100, 300, 300, 200, 200, 200, 200 };
                // Preferred widths of the five detail columns; each stays within the matching min
                // and max entries.
                int[] preArray = { 60, 60, 210, 30, 60, 40, 40 };

                for (int j = 0; j < 5; j++) {
                    column = myDetail.getColumnModel().getColumn(j);
                    column.setCellRenderer(render[j]);
                    column.setMinWidth(minArray[j]);
                    column.setMaxWidth(maxArray[j]);
                    column.setPreferredWidth(preArray[j]);
                    column.setWidth(preArray[j]);

                }

            } // main for ii -- for columns

        } catch (Exception e) {
            System.out.println("in setColumnSizes for myTable, Exception e is: "
                    + e);

        }

    }

    /**
     * Builds and shows the non-modal setup dialog. Choices from the last OK are restored from
     * atFourWeek.doc in the working directory, and OK writes them back, computes the filters, runs
     * codeList and fills the summary table. The gender and sped flags are reset first so they
     * match the radio buttons, which start on ALL.
     */
    void setup() throws IOException {
        try {
            setupDial = new JDialog(this, "Setup Box", false);

            Container tempCon = setupDial.getContentPane();

            JPanel pnl1 = new JPanel(new GridLayout(5, 4));
            JPanel ethnicpnl = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel showpnl = new JPanel(new GridLayout(2, 4));
            JPanel codespnl = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel schstartpnl = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel pctpnl = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel minspnl = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel checkboxpnl = new JPanel(new GridLayout(6, 1));
            JPanel buttonPnl = new JPanel();
            JPanel pnl123 = new JPanel(new BorderLayout());
            JPanel pnl456 = new JPanel(new BorderLayout());
            JPanel pnl78b = new JPanel(new BorderLayout());

            tempCon.setBackground(panelbg);
            setupDial.setBackground(panelbg);
            pnl1.setBackground(panelbg);

            ethnicpnl.setBackground(panelbg);
            showpnl.setBackground(panelbg);

            codespnl.setBackground(panelbg);
            schstartpnl.setBackground(panelbg);
            pctpnl.setBackground(panelbg);
            minspnl.setBackground(panelbg);
            checkboxpnl.setBackground(panelbg);
            buttonPnl.setBackground(panelbg);

            // The flags must be reset here because the radio button listeners only change them
            // when clicked; otherwise a previous run's choice would persist unseen.
            this.maleFlag = false;
            this.femaleFlag = false;
            this.nonFlag = false;
            this.spedFlag = false;

            // -------------- Dist
            District();
            // -------------- Site

            Site();

            String curyear = this.getLDate();

            JLabel yearLbl = new JLabel("SCHOOL YEAR: ");
            // The school year combo lists the years from the manual's "schoolyear" entry and
            // starts on the current schoolYear; a year not in the list leaves the first item
            // selected.
            this.year = new JComboBox(manualLoader.getVector("schoolyear"));

            // Selected item set equal to current year

            this.year.setSelectedItem(schoolYear);

            yearLbl.setForeground(yellowColor);
            this.year.setBackground(yellowColor);

            yearLbl.setHorizontalAlignment(SwingConstants.RIGHT);

            JLabel dis = new JLabel("DISTRICT FROM: ");
            JLabel to = new JLabel("TO: ");
            // These combos clone the lists District() filled above. Each gets one extra item, a
            // blank on the from side and "999" on the to side, and both start on the user's own
            // district.
            JComboBox distFromC = new JComboBox((Vector) districtVectorV.clone());
            JComboBox distToC = new JComboBox((Vector) districtVectorV.clone());
            distFromC.addItem(" ");
            distToC.addItem("999");
            distFromC.setSelectedItem(schoolDistrictS);
            distToC.setSelectedItem(schoolDistrictS);
            dis.setForeground(yellowColor);
            to.setForeground(yellowColor);
            distFromC.setBackground(yellowColor);
            distToC.setBackground(yellowColor);

            dis.setHorizontalAlignment(SwingConstants.RIGHT);
            to.setHorizontalAlignment(SwingConstants.RIGHT);

            JLabel school = new JLabel("SCHOOL FROM: ");
            JLabel to2 = new JLabel("TO: ");
            // Final so the action listener below can read it; the school combos clone the list
            // Site() filled above.
            final JComboBox scFromC = new JComboBox((Vector) this.siteVectorV.clone());
            JComboBox scToC = new JComboBox((Vector) this.siteVectorV.clone());
            scFromC.addItem(" ");
            scToC.addItem("999");
            scFromC.setSelectedItem(schoolNumberS);
            scToC.setSelectedItem(schoolNumberS);
            school.setForeground(yellowColor);
            to2.setForeground(yellowColor);
            scFromC.setBackground(yellowColor);
            scToC.setBackground(yellowColor);

            school.setHorizontalAlignment(SwingConstants.RIGHT);
            to2.setHorizontalAlignment(SwingConstants.RIGHT);

            // With the pk flag set and a school other than "700", every range combo is emptied and
            // given only the user's own district or school, so the report cannot leave that
            // school.
            if (this.hasKP && !schoolNumberS.equals("700")) {
                distToC.removeAllItems();
                distFromC.removeAllItems();
                scToC.removeAllItems();
                scFromC.removeAllItems();

                distToC.addItem(schoolDistrictS);
                distToC.setSelectedItem(schoolDistrictS);
                distFromC.addItem(schoolDistrictS);
                distFromC.setSelectedItem(schoolDistrictS);
                scToC.addItem(schoolNumberS);
                scToC.setSelectedItem(schoolNumberS);
                scFromC.addItem(schoolNumberS);
                scFromC.setSelectedItem(schoolNumberS);

            }

            // Selecting a from-school reloads that school's start time and day length from the
            // calendar and shows them. Selecting an item fires this listener, including the
            // restore from the settings file further down, so time and minT must already exist
            // when that restore runs.
            scFromC.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    schoolInfo(((String) distFromC.getSelectedItem()).trim(),
                            ((String) scFromC.getSelectedItem()).trim(),
                            ((String) year.getSelectedItem()).trim());

                    time.setText(schoolStart);
                    minT.setText(schoolMins);

                }
            });

            JLabel grad = new JLabel("INCLUDE GRADES: ");
            JLabel to7 = new JLabel("TO: ");
            grad.setForeground(yellowColor);
            to7.setForeground(yellowColor);

            grad.setHorizontalAlignment(SwingConstants.RIGHT);
            to7.setHorizontalAlignment(SwingConstants.RIGHT);

            // Grade choices from "-1" through "12" with a blank first entry; the list builders
            // compare them as numbers with to_number.
            String trans[] = { "", "-1", "00", "01", "02", "03", "04", "05",
                    "06", "07", "08", "09", "10", "11", "12" };

            JComboBox gradeFrom = new JComboBox();
            JComboBox gradeTo = new JComboBox();

            gradeFrom.setBackground(yellowColor);
            gradeTo.setBackground(yellowColor);

            for (int s = 0; s < trans.length; s++) {
                gradeFrom.addItem(trans[s]);
                gradeTo.addItem(trans[s]);
            }

            // By default every grade from "-1" to "12" is included.
            gradeFrom.setSelectedItem("-1");
            gradeTo.setSelectedItem("12");

            // getStart fills dateFROM and dateTO with the school year's calendar dates before the
            // date fields are created with them.
            getStart();
            JLabel date = new JLabel("DATE FROM: ");
            JLabel todate = new JLabel("TO: ");
            // Clicking either date field opens showDate, which reformats the chosen date and also
            // stores it in dateFROM or dateTO.
            JTextField dateFromC = new JTextField(dateFROM);
            JTextField dateToC = new JTextField(dateTO);
            date.setForeground(yellowColor);
            todate.setForeground(yellowColor);
            dateFromC.setBackground(yellowColor);
            dateToC.setBackground(yellowColor);

            date.setHorizontalAlignment(SwingConstants.RIGHT);
            todate.setHorizontalAlignment(SwingConstants.RIGHT);

            JLabel enthnic = new JLabel("BY ETHNIC: ");
            enthn = new JComboBox();
            // The ethnic combo comes from the manual with a blank entry first and selected, which
            // the OK handler treats as all ethnic groups.
            enthn = ComboLoader("ethnic");
            enthnic.setForeground(yellowColor);
            enthn.setBackground(yellowColor);
            enthnic.setHorizontalAlignment(SwingConstants.RIGHT);

            JLabel show4 = new JLabel("  SHOW: ");
            JRadioButton all2 = new JRadioButton("ALL", true);
            JRadioButton sped = new JRadioButton("SPED");
            JRadioButton nonsped = new JRadioButton("NON-SPED");
            show4.setForeground(yellowColor);
            all2.setBackground(panelbg);
            sped.setBackground(panelbg);
            nonsped.setBackground(panelbg);

            // The ButtonGroup keeps one sped choice selected at a time; the listeners added later
            // turn that choice into spedFlag and nonFlag.
            ButtonGroup groupSped = new ButtonGroup();
            groupSped.add(all2);
            groupSped.add(sped);
            groupSped.add(nonsped);

            JLabel show3 = new JLabel("  SHOW: ");
            JRadioButton all = new JRadioButton("ALL", true);
            JRadioButton male = new JRadioButton("MALE");
            JRadioButton female = new JRadioButton("FEMALE");
            show3.setForeground(yellowColor);
            all.setBackground(panelbg);
            male.setBackground(panelbg);
            female.setBackground(panelbg);

            ButtonGroup groupGender = new ButtonGroup();
            groupGender.add(all);
            groupGender.add(male);
            groupGender.add(female);

            JLabel skip = new JLabel("INCLUDE CODE:");
            // These locals shadow the same-named fields, which setup never assigns; the OK handler
            // reads these locals.
            JTextField one1 = new JTextField(3);
            JTextField two = new JTextField(3);
            JTextField three = new JTextField(3);
            JTextField four = new JTextField(3);
            JTextField five = new JTextField(3);
            // Absentee codes listed in the code picker dialog that opens when a code field is
            // clicked.
            Vector code = manualLoader.getVector("stuabsensecodes");

            // The first include code starts as "U", so a first run without changes includes that
            // code and leaves it out of the skip list built by getSkipCodes.
            one1.setText("U");

            skip.setForeground(yellowColor);
            one1.setBackground(yellowColor);
            two.setBackground(yellowColor);
            three.setBackground(yellowColor);
            four.setBackground(yellowColor);
            five.setBackground(yellowColor);

            // Loads the from-school's start time and day length before the time and minutes fields
            // are built, so they start with that school's values.
            schoolInfo(((String) distFromC.getSelectedItem()).trim(),
                    ((String) scFromC.getSelectedItem()).trim(),
                    ((String) year.getSelectedItem()).trim());

            JLabel start = new JLabel("SCHOOL START TIME:");
            time = new JTextField(schoolStart);
            start.setForeground(yellowColor);
            start.setBackground(panelbg);
            time.setBackground(yellowColor);

            JLabel late = new JLabel("LATE TO SCHOOL PERCENTAGE:");
            // The late percentage field starts at 25; a restored value from the settings file
            // replaces it.
            final JFormattedTextField prec = new JFormattedTextField(
                    new Integer(25));
            late.setForeground(yellowColor);
            late.setBackground(panelbg);
            prec.setBackground(yellowColor);

            JLabel sign = new JLabel("%");

            JLabel day = new JLabel("TOTAL MINUTES OF THE DAY:");
            // The minutes field parses schoolMins as a number; a non-numeric value throws here and
            // the whole setup falls into the catch, showing the error dialog.
            minT = new JFormattedTextField(
                    new Integer(Integer.parseInt(schoolMins)));
            day.setForeground(yellowColor);
            day.setBackground(panelbg);
            minT.setBackground(yellowColor);

            JCheckBox special = new JCheckBox("IS JSPED INSTALLED");
            JCheckBox tardy = new JCheckBox("INCLUDE 5 ABSENTS ONLY");
            // The three count options are grouped below so only one of them can be ticked at a
            // time.
            JCheckBox fiveb = new JCheckBox(
                    "INCLUDE 5 ABSENTS OR 5 LATE TO SCHOOL");
            JCheckBox five2 = new JCheckBox(
                    "INCLUDE 5 ABSENTS/LATE TO SCHOOL");
            JCheckBox active2 = new JCheckBox("INCLUDE ACTIVE STUDENTS ONLY");
            JCheckBox skip14 = new JCheckBox("SKIP LATE TO CLASS TARDY CODE 14");
            special.setForeground(yellowColor);
            tardy.setForeground(yellowColor);
            fiveb.setForeground(yellowColor);
            five2.setForeground(yellowColor);
            active2.setForeground(yellowColor);
            skip14.setForeground(yellowColor);
            special.setBackground(panelbg);
            tardy.setBackground(panelbg);
            fiveb.setBackground(panelbg);
            five2.setBackground(panelbg);
            active2.setBackground(panelbg);
            skip14.setBackground(panelbg);
            // Skip code 14 starts ticked; the restore below only ticks it, never clears it.
            skip14.setSelected(true);

            // A ButtonGroup over check boxes makes them act like radio buttons, one at a time,
            // while still allowing none to start selected.
            ButtonGroup bg = new ButtonGroup();
            bg.add(fiveb);
            bg.add(five2);
            bg.add(tardy);

            try { // load the values saved by the last setup

                // Restores the last saved choices line by line in the order the OK handler writes
                // them: district to, district from, school to, school from, year, install, sped
                // choice, minutes, start time, percentage, then the absence, or, combo, active and
                // skip-14 flags. Any change to one order must be made in the other.
                BufferedReader in = new BufferedReader(
                        new FileReader("atFourWeek.doc"));

                String test = "";

                // district to and from

                this.DistTO = in.readLine();
                // The restore runs before the item listeners are added, so the fields are set
                // directly next to each combo.
                distToC.setSelectedItem(this.DistTO);

                this.DistFROM = in.readLine();
                distFromC.setSelectedItem(this.DistFROM);

                // site to and from

                this.scTO = in.readLine();
                scToC.setSelectedItem(scTO);

                this.scFROM = in.readLine();
                // This selection fires the from-school action listener, which reloads time and
                // minT for the restored school.
                scFromC.setSelectedItem(scFROM);

                // The restored year also reloads the calendar dates through getStart so the date
                // fields match it.
                this.year.setSelectedItem(in.readLine());
                this.schoolYear = this.year.getSelectedItem().toString().trim();
                this.getStart();
                dateToC.setText(dateTO);
                dateFromC.setText(dateFROM);

                test = in.readLine();

                // Values other than "T" leave the check box at its default.
                if (test.equals("T")) { // special install flag
                    special.setSelected(true);
                }

                // sped selection

                test = in.readLine();

                // "A" means all students, "N" only non-sped and "O" only sped, the same letters
                // the OK handler writes.
                if (test.equals("A")) {
                    all2.setSelected(true);
                    this.nonFlag = false;
                    this.spedFlag = false;
                }

                else if (test.equals("N")) {
                    this.nonFlag = true;
                    nonsped.setSelected(true);
                    this.spedFlag = false;
                }

                else if (test.equals("O")) {
                    this.nonFlag = false;
                    sped.setSelected(true);
                    this.spedFlag = true;
                }

                test = in.readLine(); // skip school mins
                test = in.readLine(); // skip school start

                test = in.readLine();
                // The saved percentage replaces the default 25 in the field as text.
                prec.setText(test);

                test = in.readLine();
                if (test.equals("T")) {
                    tardy.setSelected(true);
                }

                test = in.readLine();

                if (test.equals("T")) {
                    fiveb.setSelected(true);
                }

                test = in.readLine();

                if (test.equals("T")) {
                    five2.setSelected(true);
                }

                test = in.readLine();
                if (test.equals("T")) { // active only flag
                    active2.setSelected(true);
                }

                test = in.readLine();
                if (test.equals("T")) { // skip code 14 flag
                    skip14.setSelected(true);
                }

                in.close();
            } catch (Exception ie) {
                // A missing file, or a short one whose readLine returns null, ends the restore at
                // that point; everything set before stays and the rest keep their defaults.
                System.out.println("File did not convert date right");
            }

            // OK runs the report; Cancel only closes the dialogs.
            UIButton okay = new UIButton("Ok", PamsColors.lightGreen,
                    PamsColor.PINK);
            UIButton cancel = new UIButton("Cancel", PamsColors.lightGreen,
                    PamsColor.PINK);
            okay.setBackground(panelbg);
            cancel.setBackground(panelbg);

            // Getting To and FROM values from comboBoxes

            year.addItemListener(new java.awt.event.ItemListener() {
                public void itemStateChanged(java.awt.event.ItemEvent e) {
                    // JComboBox sends a deselect event for the old item and then a select event
                    // for the new one, so schoolYear ends on the new year before getStart reloads
                    // the dates shown.
                    schoolYear = e.getItem().toString();
                    getStart();
                    dateFromC.setText(dateFROM);
                    dateToC.setText(dateTO);
                }
            });

            distFromC.addItemListener(new java.awt.event.ItemListener() {
                public void itemStateChanged(java.awt.event.ItemEvent e) {
                    // Each of these range listeners fires for the old and the new item in turn,
                    // leaving the field on the new one; the OK handler reads all combos again
                    // anyway.
                    DistFROM = e.getItem().toString();
                }
            });

            distToC.addItemListener(new java.awt.event.ItemListener() {
                public void itemStateChanged(java.awt.event.ItemEvent e) {
                    DistTO = e.getItem().toString();
                }
            });

            scFromC.addItemListener(new java.awt.event.ItemListener() {
                public void itemStateChanged(java.awt.event.ItemEvent e) {
                    // The school range is stored as chosen; the OK handler also copies it into
                    // startSchFrom and startSchTo for detailTab.
                    scFROM = e.getItem().toString();

                }
            });

            scToC.addItemListener(new java.awt.event.ItemListener() {
                public void itemStateChanged(java.awt.event.ItemEvent e) {
                    scTO = e.getItem().toString();

                }
            });

            dateFromC.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    // The second argument tells showDate which field to update: 2 for dateFROM, 1
                    // for dateTO.
                    showDate(dateFromC, 2);
                }
            });

            dateToC.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    showDate(dateToC, 1);

                }
            });

            sped.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The sped radio buttons keep spedFlag and nonFlag mutually exclusive, with
                    // ALL clearing both.
                    spedFlag = true;
                    nonFlag = false;
                }
            });

            nonsped.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    nonFlag = true;
                    spedFlag = false;
                }
            });

            all2.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    spedFlag = false;
                    nonFlag = false;
                }
            });

            female.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    maleFlag = false;
                    femaleFlag = true;
                }
            });

            male.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    maleFlag = true;
                    femaleFlag = false;
                }
            });

            all.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    maleFlag = false;
                    femaleFlag = false;
                }
            });

            one1.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    try {
                        // skipCodes opens a modal dialog and returns only after a code is picked
                        // or the dialog is closed, so SkipCodeNo is ready here. Closing without a
                        // pick writes the previous code again, and before any pick it is null,
                        // which clears the field.
                        skipCodes(code);
                        one1.setText(SkipCodeNo);
                    } catch (Exception ex) {
                        System.out.println("search box failure");
                    } ;
                }
            });

            two.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    try {
                        skipCodes(code);
                        two.setText(SkipCodeNo);
                    } catch (Exception ex) {
                        System.out.println("search box failure");
                    } ;
                }
            });

            three.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    try {
                        skipCodes(code);
                        three.setText(SkipCodeNo);
                    } catch (Exception ex) {
                        System.out.println("search box failure");
                    } ;
                }
            });

            four.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    try {
                        skipCodes(code);
                        four.setText(SkipCodeNo);
                    } catch (Exception ex) {
                        System.out.println("search box failure");
                    } ;
                }
            });

            five.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    try {
                        skipCodes(code);
                        five.setText(SkipCodeNo);
                    } catch (Exception ex) {
                        System.out.println("search box failure");
                    } ;
                }
            });

            okay.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {

                    // The OK handler reads every control into the fields the queries use; the
                    // combos are read here, so the item listeners' earlier values are overwritten.
                    gradeTO = gradeTo.getSelectedItem().toString();
                    gradeFROM = gradeFrom.getSelectedItem().toString();
                    schoolYear = year.getSelectedItem().toString();

                    DistFROM = distFromC.getSelectedItem().toString();
                    DistTO = distToC.getSelectedItem().toString();
                    scTO = scToC.getSelectedItem().toString();
                    scFROM = scFromC.getSelectedItem().toString();

                    // The chosen school range is also kept separately, because detailTab later
                    // narrows scFROM and scTO to one school.
                    startSchFrom = scFromC.getSelectedItem().toString();
                    startSchTo = scToC.getSelectedItem().toString();

                    String enthnicS = enthn.getSelectedItem().toString();
                    dateFROM = dateFromC.getText();
                    dateTO = dateToC.getText();
                    String oneS = one1.getText().trim();
                    String twoS = two.getText().trim();
                    String threeS = three.getText().trim();
                    String fourS = four.getText().trim();
                    String fiveS = five.getText().trim();
                    // The typed minutes and start time become the defaults that schoolInfo falls
                    // back to when a school's calendar row is missing or blank.
                    defaultschoolMins = minT.getText();
                    defaultschoolStart = time.getText().trim();

                    // The percentage is kept as typed text; calcLatetime later reads it as the
                    // digits after a decimal point.
                    String precS = prec.getText();

                    // Each check box maps directly to one flag; only one of the three count
                    // options can be ticked because of the button group.
                    if (active2.isSelected()) {
                        activeFlag = true;
                    } else {
                        activeFlag = false;
                    };

                    if (tardy.isSelected()) {
                        absFlag = true;
                    } else {
                        absFlag = false;
                    }

                    if (five2.isSelected()) {
                        comboFlag = true;
                    } else {
                        comboFlag = false;
                    }

                    if (fiveb.isSelected()) {
                        orFlag = true;
                    } else {
                        orFlag = false;
                    }

                    // skip code 14 flag
                    if (skip14.isSelected()) {
                        skip14Flag = true;
                    } else {
                        skip14Flag = false;
                    }
                    ;

                    // Builds the report subheader, starting with the grade range, e.g. "Grades :
                    // -1 - 12 ".
                    subtitle = "Grades : " + gradeFROM + " - " + gradeTO + " ";

                    // The last non-empty code field decides how many codes are listed, so "U" in
                    // the first field and "E" in the third gives "U, , E".
                    if (!fiveS.equals("")) {
                        subtitle = subtitle + "/ Abs Codes : " + oneS + ", "
                                + twoS + ", " + threeS + ", " + fourS + ", "
                                + fiveS + " ";
                    } else if (!fourS.equals("")) {
                        subtitle = subtitle + "/ Abs Codes : " + oneS + ", "
                                + twoS + ", " + threeS + ", " + fourS + " ";
                    } else if (!threeS.equals("")) {
                        subtitle = subtitle + "/ Abs Codes : " + oneS + ", "
                                + twoS + ", " + threeS + " ";
                    } else if (!twoS.equals("")) {
                        subtitle = subtitle + "/ Abs Codes : " + oneS + ", "
                                + twoS + " ";
                    } else if (!oneS.equals("")) {
                        subtitle = subtitle + "/ Abs Codes : " + oneS + " ";
                    }

                    // JSPED FLAG
                    if (special.isSelected()) {
                        install = true;
                    } else {
                        install = false;
                    };

                    // A non-blank ethnic item is split at fixed positions: the text from the third
                    // character on becomes race and the first character becomes the code passed to
                    // the query; for an item "X Name" that gives "Name" and "X".
                    race = "ALL";
                    if (!enthnicS.equals("")) {
                        race = enthnicS.substring(2);
                        enthnicS = enthnicS.substring(0, 1).trim();
                    }
                    if (race.equals("ALL")) {
                        subtitle = subtitle + "/ Ethnic : All ";
                    } else {
                        subtitle = subtitle + "/ Ethnic : " + enthnicS + " ";
                    }

                    // GENDER
                    if (maleFlag) {
                        subtitle = subtitle + "/ Gender : Male ";

                    } else if (femaleFlag) {
                        subtitle = subtitle + "/ Gender : Female ";

                    } else {
                        subtitle = subtitle + "/ Gender : Both ";
                    };

                    // SPED CODES

                    if (nonFlag) {
                        subtitle = subtitle + "/ Only Non-Sped Students ";
                    } ;

                    if (spedFlag) {
                        subtitle = subtitle + "/ Only Sped Students ";
                    } ;

                    // With JSPED installed and a sped filter chosen, a fresh miscSpedStats is
                    // built for the chosen end date and year; failures are printed and leave the
                    // previous lookup in place.
                    if (install && (nonFlag || spedFlag)) {
                        try {

                            Master master = atFourWeek.this.master;
                            Statement stmt = master.getCOConnection().createStatement();
                            myJsped = new miscSpedStats(stmt, dateTO, schoolYear);
                        } catch (Exception eu) {
                            System.out.println("NO RETURN STMT: " + eu);
                        }
                    } // end of install

                    try {
                        // Writes the settings file read back by the restore above; a write failure
                        // is printed and the report still runs.
                        DataOutputStream out = new DataOutputStream(
                                new FileOutputStream("atFourWeek.doc"));

                        out.writeBytes(DistTO + "\n" + DistFROM + "\n");
                        out.writeBytes(scTO + "\n" + scFROM + "\n"
                                + schoolYear + "\n");

                        // Install and sped choice are written as "T"/"F" and "N"/"O"/"A", matching
                        // what the restore expects.
                        if (install) {
                            out.writeBytes("T" + "\n");
                        } else {
                            out.writeBytes("F" + "\n");
                        }
                        if (nonFlag) {
                            out.writeBytes("N" + "\n");
                        } else if (spedFlag) {
                            out.writeBytes("O" + "\n");
                        } else {
                            out.writeBytes("A" + "\n");
                        }

                        // Minutes and start time are written even though the restore skips them;
                        // the percentage follows as typed.
                        out.writeBytes(defaultschoolMins + "\n"
                                + defaultschoolStart + "\n" + precS + "\n");

                        if (absFlag) {
                            out.writeBytes("T" + "\n");
                        } else {
                            out.writeBytes("F" + "\n");
                        }

                        if (orFlag) {
                            out.writeBytes("T" + "\n");
                        } else {
                            out.writeBytes("F" + "\n");
                        }

                        if (comboFlag) {
                            out.writeBytes("T" + "\n");
                        } else {
                            out.writeBytes("F" + "\n");
                        }

                        if (activeFlag) {
                            out.writeBytes("T" + "\n");
                        } else {
                            out.writeBytes("F" + "\n");
                        }

                        if (skip14Flag) {
                            out.writeBytes("T" + "\n");
                        } else {
                            out.writeBytes("F" + "\n");
                        }

                        out.close();

                    } catch (Exception ie) {
                        System.out.println("referral file not created");
                    }

                    // Closes the setup dialog, the FAQ box and any detail or code dialog before
                    // the report runs.
                    setupDial.dispose();
                    setupDial2.dispose();
                    setupDial1.dispose();

                    // latePct must be set before codeList, because schoolInfo calls calcLatetime
                    // for each school during the run. Type 1 makes codeList fill the summary table
                    // with one row per school.
                    latePct = precS;
                    codeList(enthnicS, oneS, twoS, threeS, fourS, fiveS,
                            latePct, 1);

                }

            });

            // Cancel only closes the dialogs; the fields keep whatever the controls' listeners
            // have already written to them.
            cancel.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    setupDial.dispose();
                    setupDial1.dispose();
                    setupDial2.dispose();

                }

            });

            JLabel blank1 = new JLabel("");
            JLabel blank2 = new JLabel("");
            // pnl1 is a 5 by 4 grid filled left to right, so each row holds a label, a control,
            // the "TO:" label and the second control.
            pnl1.add(yearLbl);
            pnl1.add(year);
            pnl1.add(blank1);
            pnl1.add(blank2);
            pnl1.add(dis);
            pnl1.add(distFromC);
            pnl1.add(to);
            pnl1.add(distToC);
            pnl1.add(school);
            pnl1.add(scFromC);
            pnl1.add(to2);
            pnl1.add(scToC);

            pnl1.add(grad);
            pnl1.add(gradeFrom);

            pnl1.add(to7);
            pnl1.add(gradeTo);
            pnl1.add(date);
            pnl1.add(dateFromC);
            pnl1.add(todate);
            pnl1.add(dateToC);

            ethnicpnl.add(enthnic);
            ethnicpnl.add(enthn);

            showpnl.add(show4);
            showpnl.add(all2);
            showpnl.add(sped);
            showpnl.add(nonsped);
            showpnl.add(show3);
            showpnl.add(all);
            showpnl.add(male);
            showpnl.add(female);

            codespnl.add(skip);
            codespnl.add(one1);
            codespnl.add(two);
            codespnl.add(three);
            codespnl.add(four);
            codespnl.add(five);

            schstartpnl.add(start);
            schstartpnl.add(time);

            pctpnl.add(late);
            pctpnl.add(prec);
            pctpnl.add(sign);

            minspnl.add(day);
            minspnl.add(minT);

            checkboxpnl.add(special);
            checkboxpnl.add(tardy);
            checkboxpnl.add(fiveb);
            checkboxpnl.add(five2);
            checkboxpnl.add(active2);
            checkboxpnl.add(skip14);

            buttonPnl.add(okay);
            buttonPnl.add(cancel);
            buttonPnl.setPreferredSize(new Dimension(30, 35));

            pnl123.add(pnl1, BorderLayout.NORTH);
            pnl123.add(ethnicpnl, BorderLayout.CENTER);
            pnl123.add(showpnl, BorderLayout.SOUTH);

            pnl456.add(codespnl, BorderLayout.NORTH);
            pnl456.add(schstartpnl, BorderLayout.CENTER);
            pnl456.add(pctpnl, BorderLayout.SOUTH);

            pnl78b.add(minspnl, BorderLayout.NORTH);
            pnl78b.add(checkboxpnl, BorderLayout.CENTER);
            pnl78b.add(buttonPnl, BorderLayout.SOUTH);

            tempCon.add(pnl123, BorderLayout.NORTH);
            tempCon.add(pnl456, BorderLayout.CENTER);
            tempCon.add(pnl78b, BorderLayout.SOUTH);

            // The setup dialog opens at a fixed position to the right of the FAQ box.
            setupDial.setBounds(440, 70, 450, 540);
            setupDial.setVisible(true);

        } catch (Exception setupEx) {
            System.out.println("in 'SetupDialog', exception setupEx is:  "
                    + setupEx);

            System.out.println("Unable to show the setup dialog screen");

            myDialog = new showDialog(getContentPane(),
                    "Unable to show the setup screen. \n 23Error: " + setupEx,
                    true);

        }

    }

    /**
     * Shows the absentee code list in a modal dialog. setVisible blocks until createSkipTable's
     * listener disposes the dialog after a pick, so the caller can read SkipCodeNo right after
     * this returns.
     */
    void skipCodes(Vector codes) throws IOException {
        try {

            // The code dialog reuses setupDial1, replacing any detail dialog reference held there.
            setupDial1 = new JDialog(this, "Absentee Codes", true);
            setupDial1.setBackground(panelbg);

            JLabel blankLabel = new JLabel("          ");

            Container tempCon = setupDial1.getContentPane();

            tempCon.setBackground(panelbg);
            tempCon.setLayout(new BorderLayout());

            setupDial1.setBackground(panelbg);
            codePanel2.removeAll();

            // Type 2 is the value createSkipTable's listeners require before they record a pick
            // and close the dialog.
            createSkipTable(codes, 2, codePanel2);
            JPanel southPanel = new JPanel();

            tempCon.add(codePanel2, BorderLayout.CENTER);

            blankLabel = new JLabel("     ");
            blankLabel.setBackground(panelbg);

            tempCon.setBackground(panelbg);
            setupDial1.setBounds(300, 200, 350, 280);
            setupDial1.setVisible(true);

        } catch (Exception setupEx) {
            System.out.println("in 'SpecialCode', exception setupEx is:  "
                    + setupEx);

            System.out.println("Unable to show the skip code dialog screen");

            myDialog = new showDialog(getContentPane(),
                    "Unable to show the special code screen. \n 23Error: "
                            + setupEx, true);

        }

    } // end of methodSkipCode

    /**
     * Looks up the sponsor name used in the window title and on printouts. A single school, when
     * scFROM equals scTO, is looked up directly; a range uses a wider query and takes its first
     * row.
     */
    public String getSite() {
        ResultSet tmpRS = null;
        String query = "";

        // After detailTab narrows the range, scFROM equals scTO and the title shows that school's
        // own name.
        if (scFROM.equals(scTO)) {
            query = "Select spname from sponsor where spdistrict ='" + DistFROM
                    + "' and spschool = '" + scFROM + "'";
        } else {
            // The range query asks for a sponsor row of the district with school "700", a null or
            // a blank school, and a non-blank name.
            query = "Select spname from sponsor where spdistrict ='" + DistFROM
                    + "' and spschool = '700' or spschool = null or spschool =''";
            query += " and spname is not null and spname != '' ";
        }

        String siteName = "";
        try {

            tmpRS = dlink.executeQuery(query, false);

        } catch (Exception io) {
            System.out.println(query);
            System.out.println("Error at : " + io);
        }

        try {
            // A failed query leaves tmpRS null, the first() call then throws, and the catch falls
            // back to scFROM as the name.
            if (tmpRS.first()) {

                siteName = tmpRS.getString("spname");
                siteName = siteName.trim();

            } else {
                siteName = scFROM;
            } // end of else

        } catch (Exception ei) {
            System.out.println("site name");
            siteName = scFROM;
        }
        // A blank name is replaced by the range itself, e.g. "100 - 200".
        if (siteName.equals("")) {
            siteName = scFROM + " - " + scTO;
        }

        return siteName;

    }// end of site

    /**
     * Sets dateFROM and dateTO, as MM/dd/yyyy, to the start and end of the school year from the
     * calendar rows of type '10' for schoolYear, the user's district and either the user's school,
     * "700" or a blank or null school.
     */
    public void getStart() {
        String calquery = "";
        // A blank school number is permanently changed to "700" here, which also affects later
        // calls to Site and the setup restrictions.
        if (this.schoolNumberS.equals("")) {
            this.schoolNumberS = "700";
        }
        // The dates come back already formatted as MM/dd/yyyy by to_char, the format codeList and
        // showDate expect.
        calquery = "Select (to_char(clstart, 'MM/dd/yyyy')) as start, "
                + "(to_char(clend, 'MM/dd/yyyy')) as end from calendar "
                + "where cltype like '10' and clyear like '" + schoolYear
                + "' ";
        calquery += "and cldistrict = '" + this.schoolDistrictS + "' ";
        calquery += "and ( clschool = '" + this.schoolNumberS + "' or "
                + "clschool = '700' or ";
        calquery += "clschool = '' or clschool is null) and clstart is not "
                + "null ";
        // Ordering by clschool makes the row whose school sorts first win; with rows for "105" and
        // "700", the "105" row is used.
        calquery += "and clend is not null order by clschool";

        ResultSet tmp = getStus(calquery);
        try {
            // getStus returns null when nothing matches, so first() throws and the catch sets both
            // dates to today; either way a missing calendar gives a one-day period.
            if (tmp.first()) {

                dateTO = tmp.getString("end");
                dateTO = StringUtil.scrub(dateTO);

                dateFROM = tmp.getString("start");
                dateFROM = StringUtil.scrub(dateFROM);
            } else {
                dateTO = getLDate();
                dateFROM = getLDate();
            }
        } catch (Exception io) {
            dateTO = getLDate();
            dateFROM = getLDate();
            System.out.println("PROBLEMS OCCUR IN GETTING YEAR START");
        }

    } // end of getStart

    /**
     * Fills districtVectorV for the setup combos.
     */
    public void District() {
        districtVectorV = this.createDistrictList();

    }// end of dist

    /**
     * Loads the start time and day length of one school for one year from the calendar table, then
     * recomputes the late cut-off. The query itself turns a blank or "HH:MM" start into "08:00"
     * and a blank or "HH:MM" end into "15:00".
     */
    public void schoolInfo(String dist, String sch, String year) {

        ResultSet stusRS;

        String queryS = "SELECT case when cldaybeginstime is null or btrim(cldaybeginstime)='' or btrim(cldaybeginstime) like 'HH:MM' then '08:00' else btrim(cldaybeginstime) end as cldaybeginstime,";
        queryS += "case when cldayendstime is null or btrim(cldayendstime)='' or btrim(cldayendstime) like 'HH:MM' then '15:00' else btrim(cldayendstime) end as cldayendstime,";
        queryS += " clminutes, clschool from calendar where clyear= '" + year
                + "' and cltype='10' ";
        queryS += "and cldistrict='" + dist + "' and (clschool='" + sch
                + "')";

        try {

            // This first query goes through dlink directly, so an empty result is still a
            // ResultSet and first() can report it as empty.
            stusRS = dlink.executeQuery(queryS, false);

            if (stusRS == null) {
                System.out.println("Could not access the table, "
                        + "\"calendar\"");
            }

            if (stusRS != null) {

                // With no row for the school, a second query takes rows of the district whose
                // school starts with "70" or is blank or null.
                if (!stusRS.first()) {

                    System.out.println("No Calender records for school number, "
                            + sch + ", " + "district number " + dist
                            + ", and year " + year + "");

                    // fall back to the district level calendar
                    queryS = "SELECT case when cldaybeginstime is null or btrim(cldaybeginstime)='' or btrim(cldaybeginstime) like 'HH:MM' then '08:00' else btrim(cldaybeginstime) end as cldaybeginstime,";
                    // The fallback query applies the same start and end defaults as the first one.
                    queryS += "case when cldayendstime is null or btrim(cldayendstime)='' or btrim(cldayendstime) like 'HH:MM' then '15:00' else btrim(cldayendstime) end as cldayendstime,";
                    queryS += "clminutes,clschool from calendar where clyear= '"
                            + year + "' and cltype='10' ";
                    queryS += "and cldistrict='" + dist + "' ";
                    queryS += "and (clschool like '70%' or btrim(clschool)='' or clschool is null)";

                    // getStus returns null for an empty result; the first() below then throws and
                    // the catch leaves schoolStart and schoolMins at the values of the previous
                    // school.
                    stusRS = getStus(queryS);

                    System.out.println("query2 from schoolInfo " + queryS);

                    if (stusRS == null) {
                        System.out.println("Could not access the table, "
                                + "\"calendar\"");
                    }

                    if (!stusRS.first()) {
                        System.out.println("No Calender records for school "
                                + "number, 700 or '' or null  district number, "
                                + dist + " and year, " + year
                                + "");
                    }
                }

                // The first row wins when several calendar rows match, for example several
                // fallback schools.
                if (stusRS.first()) {

                    try {

                        stusRS.first();

                    } catch (Exception convertFirstEx) {
                        System.out.println("Error 31: in 'createTimeList', "
                                + "exception convertFirstEx is:  "
                                + convertFirstEx);

                        this.schoolStart = this.defaultschoolStart;
                        this.schoolMins = this.defaultschoolMins;
                        return;
                    }

                    if (!stusRS.first()) {
                        this.schoolStart = this.defaultschoolStart;
                        this.schoolMins = this.defaultschoolMins;
                        return;
                    }

                    // The SQL has already replaced blank starts, but a null or "HH:MM" value still
                    // falls back to defaultschoolStart here.
                    this.schoolStart = stusRS.getString("cldaybeginstime");
                    if (schoolStart == null || schoolStart.equals("")
                            || schoolStart.equals("HH:MM")) {
                        this.schoolStart = this.defaultschoolStart;
                    }
                    this.schoolStart = this.schoolStart.trim();

                    // A null or blank minute count falls back to the default typed in setup or
                    // given to the constructor.
                    this.schoolMins = stusRS.getString("clminutes");

                    if (schoolMins == null || schoolMins.equals("")) {
                        this.schoolMins = this.defaultschoolMins;
                    }

                    this.schoolMins = this.schoolMins.trim();
                }

            }

        } catch (Exception ex) {
            System.out.println("Exception in SchoolInfo() is:  " + ex);

        }

        // The late cut-off is recomputed on every path, including after a failure, using whatever
        // start time and minutes the fields now hold.
        calcLatetime();
    };

    /**
     * Same result as the query version, but searches calendar rows already loaded into pd: first a
     * row for this school, then one with clschool "700". The break leaves pd on the matching row,
     * which the reads below use.
     */
    public void schoolInfo(String dist, String sch, String year, PamsData pd) {

        boolean found = false;

        try {

            pd.first();
            while (pd.next()) {
                if (sch.equals(pd.getString("clschool"))) {
                    found = true;
                    break;
                }
            }

            // fall back to the district level calendar
            if (!found) {
                // The second scan starts again from the beginning of pd.
                pd.first();
                while (pd.next()) {
                    if (pd.getString("clschool").equals("700")) {
                        found = true;
                        break;
                    }
                }
            }

            // When neither row is found the defaults are set and the method returns before
            // calcLatetime, so the late cut-off keeps its previous value.
            if (!found) {
                this.schoolStart = this.defaultschoolStart;
                this.schoolMins = this.defaultschoolMins;
                return;
            }

            // A null, blank or "HH:MM" start falls back to the default start time.
            this.schoolStart = pd.getString("cldaybeginstime");
            if (schoolStart == null || schoolStart.equals("") || schoolStart.equals("HH:MM")) {
                this.schoolStart = this.defaultschoolStart;
            }
            this.schoolStart = this.schoolStart.trim();

            this.schoolMins = pd.getString("clminutes");

            if (schoolMins == null || schoolMins.equals("")) {
                this.schoolMins = this.defaultschoolMins;
            }

            this.schoolMins = this.schoolMins.trim();
        } catch (Exception ex) {
            System.out.println("Exception in SchoolInfo() is:  " + ex);

        }

        // Only reached when a matching calendar row was found.
        calcLatetime();
    };

    /**
     * Computes the late cut-off as the school start plus latePct of the school day. The percentage
     * digits are read after a decimal point, so "25" means 0.25, "5" means 0.5 and "100" means
     * 0.1.
     */
    public void calcLatetime() {

        // With 360 minutes and "25" this gives 360 × 0.25 = 90 late minutes; the cast drops any
        // fraction.
        int lateMins = (int) (Double.parseDouble(schoolMins) * Double
                .parseDouble("." + latePct));

        // get the hour
        this.schLateHr = schoolStart.substring(0, 2);

        // get the minute
        this.schLateMin = schoolStart.substring(3);
        // schoolStart must be HH:MM with a two-digit hour, since the hour is the first two
        // characters and the minutes run from the fourth character on; a leading zero is removed
        // from each part before parsing.
        if (schLateMin.charAt(0) == '0') {
            schLateMin = schLateMin.substring(1);
        }
        ;
        if (schLateHr.charAt(0) == '0') {
            schLateHr = schLateHr.substring(1);
        }
        ;
        // The late minutes are split into hours and minutes and added to the start: 90 minutes and
        // 08:00 give 1 + 8 hours and 30 + 0 minutes, so 09:30.
        int hourP = (lateMins / 60);
        int minP = (lateMins % 60);

        hourP += Integer.parseInt(this.schLateHr);
        minP += Integer.parseInt(this.schLateMin);

        // Each minute part is under 60, so one carry is enough; the hour is not wrapped past 23.
        if (minP >= 60) {
            minP = minP - 60;
            hourP = hourP + 1;
        }
        ;
        this.schLateHr = String.valueOf(hourP);
        this.schLateMin = String.valueOf(minP);

        // Single digits are padded so the result keeps the HH and MM form, e.g. 9 becomes "09".
        if (hourP < 10) {
            this.schLateHr = "0" + schLateHr;
        }
        ;
        if (minP < 10) {
            this.schLateMin = "0" + schLateMin;
        }
        ;

    }// end of calculating late time

    /**
     * Fills siteVectorV with school numbers from the sponsor table for the setup combos.
     */
    public void Site() {

        String queryS = "select distinct spschool from sponsor where spschool is not null";

        // District "900" leaves out the district filter, so schools of every district are listed.
        if (!schoolDistrictS.equals("900")) {
            queryS += " and spdistrict = '" + schoolDistrictS + "' ";
        }

        // School "700" leaves out the school filter, so every school of the district is listed;
        // any other school lists only itself.
        if (!schoolNumberS.equals("700")) {
            queryS += " and spschool = '" + schoolNumberS + "' ";
        }

        // getStus returns null for an empty result, and createSiteList turns null into an empty
        // list.
        ResultSet tmpRS = getStus(queryS);
        siteVectorV = createSiteList(tmpRS);
    };// end of site

    /**
     * Builds the district list from SetupValue with the district values trimmed by
     * StringUtil.scrub; a failure shows an error dialog and returns whatever was collected so far.
     */
    private Vector createDistrictList() {

        Vector returnV = new Vector(1, 1);

        try {

            // beforeFirst is needed so the while loop's first next() lands on the first district.
            PamsData pd = SetupValue.getDistricts(
                    new PCLDataLink(this.master.getConnection()),
                    this.master.getSA());
            pd.beforeFirst();

            while (pd.next()) {
                returnV.add(StringUtil.scrub(pd.getString("district")));
            }

        } catch (Exception convertRSEx) {
            System.out.println("Error 87: in 'createList', exception "
                    + "convertRSEx is:  " + convertRSEx);

            myDialog = new showDialog(getContentPane(),
                    "Unable to convert districts numbers. 4Error: "
                            + convertRSEx, true);

        }

        return returnV;
    } // end of createList

    /**
     * Turns the school number column of the sponsor result into a list of trimmed strings, with
     * null values kept as blanks.
     */
    private Vector createSiteList(ResultSet stusRS) {

        Vector returnV = new Vector(1, 1);
        try {

            // A null result from getStus yields an empty list instead of an error.
            if (stusRS == null) {
                return returnV;
            }

            try {

                stusRS.first();

            } catch (Exception convertFirstEx) {
                System.out.println("Error 31: in 'createSiteList', exception "
                        + "convertFirstEx is:  " + convertFirstEx);

                return returnV;

            }

            if (!stusRS.first()) {
                return returnV;
            }

            String site;

            // A do-while is used because first() has already placed the cursor on the first row,
            // which must be read before next() moves on.
            do {

                site = stusRS.getString("spschool");
                if (site == null) {
                    site = "";
                }

                site = site.trim();
                returnV.addElement(site);

            } while (stusRS.next());

            return returnV;

        } catch (Exception convertRSEx) {
            System.out.println("Error 65: in 'createSiteList', exception "
                    + "convertRSEx is:  " + convertRSEx);

            myDialog = new showDialog(getContentPane(),
                    "Unable to convert school numbers. 6Error: " + convertRSEx,
                    true);

            return returnV;

        }

    }// end of createList

    /**
     * Creates the Print, Setup, Quit, Help and Terms buttons and wires each to its action.
     */
    public void setButtons() {

        printB = new UIButton("Print", PamsColors.lightGreen, PamsColor.PINK);

        setupB = new UIButton("Setup", PamsColors.lightGreen, PamsColor.PINK);

        quitB = new UIButton("Quit", PamsColors.lightGreen, PamsColor.PINK);

        helpB = new UIButton("Help", PamsColors.lightGreen, PamsColor.PINK);

        termsB = new UIButton("Terms", PamsColors.lightGreen, PamsColor.PINK);

        myButtonPanel.add(printB);
        myButtonPanel.add(setupB);
        myButtonPanel.add(quitB);
        myButtonPanel.add(helpB);
        myButtonPanel.add(termsB);

        myButtonPanel.setPreferredSize(new Dimension(30, 35));

        // The frame's mouse callbacks are empty, so this registration has no effect on the
        // buttons.
        this.printB.addMouseListener(this);

        this.printB.addActionListener(new ActionListener() { // printB

            public void actionPerformed(ActionEvent e) {

                // Prints the summary table; with nothing selected both the index array and
                // lastCount are empty, so an empty array is passed on with row set to false.
                int[] rowPrint = myTable.getSelectedRows();
                boolean row = true;
                int lastCount = myTable.getSelectedRowCount();
                if (rowPrint.length == 0) {
                    for (int i = 0; i < lastCount; i++) {
                        rowPrint[i] = i;
                    }
                    row = false;
                }

                String title = "STUDENT TRUANCY LIST";

                String subheader = subtitle;

                String schoolName = getSite();

                // The summary print header shows both ranges, which reflect the last detail view's
                // single school if one was opened after setup.
                String left1 = "Dist: " + DistFROM + " To " + DistTO;
                String left2 = "Year: " + schoolYear;
                String left3 = "Sch: " + scFROM + " To " + scTO;

                String right1 = "";
                String right2 = "";
                String right3 = "";

                String program = "atFourWeek.java " + version();

                // The trailing numbers are fixed arguments to miscPrintJasperReport shared with
                // the detail print.
                miscPrintJasperReport docPr = new miscPrintJasperReport(
                        myTable, 1, title, subheader, left1, left2, left3,
                        right1, right2, right3, program, "", 7, 7, 999999,
                        rowPrint);

            } // end of actionPerformed

        });

        this.setupB.addMouseListener(this);

        this.setupB.addActionListener(new ActionListener() { // Setup

            public void actionPerformed(ActionEvent e) {

                // The summary table is cleared before the setup dialog opens again, so old results
                // are not shown with new settings.
                createBlankTable(0);

                try {
                    setupDial2.dispose();
                } catch (Exception io) {
                } ;

                try {
                    setupDial3.dispose();
                } catch (Exception io) {
                } ;

                // The FAQ box is closed and setup is shown again without the instructions; setup
                // rebuilds every control and restores the saved settings.
                try {
                    setupDial2.dispose();
                    setup();
                } catch (Exception ioe) {
                    System.out.println("CreateBlankTable Error: " + ioe);
                }

            } // end of actionPerformed

        }); // end of setupB

        this.quitB.addMouseListener(this);

        this.quitB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                // Quit hides and disposes only this frame; dialogs it owns are disposed with it.
                thisFrame.setVisible(false);
                thisFrame.dispose();

            } // end of actionPerformed

        });

        this.helpB.addMouseListener(this);

        this.helpB.addActionListener(new ActionListener() { // Help

            public void actionPerformed(ActionEvent e) {

                try {
                    setCursor(new Cursor(Cursor.WAIT_CURSOR));

                    // Help opens the "helpTruancy" section of the help screen with a wait cursor
                    // while it loads.
                    ApplicationHelpScreen myHelp = new ApplicationHelpScreen(
                            "helpTruancy");

                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                } catch (Exception helpEx) {

                    myDialog = new showDialog(thisPane,
                            "Unable to access the Help Manual.\n 24Error: "
                                    + helpEx, true);

                    System.out.println("Error 4: in 'helpB_actionPerformed', "
                            + "Exception helpEx is:  " + helpEx);
                    System.out.println("Unable to show the help program");
                }

            } // end of actionPerformed

        }); // end of helpB

        this.termsB.addMouseListener(this);

        this.termsB.addActionListener(new ActionListener() { // Terms

            public void actionPerformed(ActionEvent e) {

                try {
                    setCursor(new Cursor(Cursor.WAIT_CURSOR));

                    // Terms opens the terms screen; a failure is shown in an error dialog.
                    miscDoTerms terms = new miscDoTerms();

                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                } catch (Exception termsEx) {

                    myDialog = new showDialog(thisPane,
                            "Unable to load term contract. \n 25Error: "
                                    + termsEx, true);

                    System.out.println("Error 7: in 'termsB_actionPerformed', "
                            + "Exception termsEx is:  " + termsEx);
                    System.out.println("Unable to run program 'miscDoTerms'");
                }

            } // end of actionPerformed

        }); // end of termsB

        myButtonPanel.setBackground(yellowColor);
        myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        // This preferred size replaces the one set above, giving the button panel the screen width
        // and a height of 50.
        myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));

    }// end of setButtons

    /**
     * Builds the weekly boundary list in dates for the dateFROM to dateTO period and then runs a
     * list builder. Type 3 stores the student rows in sisVector; any other type fills the summary
     * table with one row per school plus a TOTAL row.
     */
    void codeList(String eth, String one, String two, String three,
            String four, String five, String prec, int sisType) {
        // dates is rebuilt from scratch on every run, so testAbs and the list builders always see
        // the current period.
        dates = null;
        dates = new Vector(1, 1);

        // Get the dates in between the starting and ending dates
        String dateStart = dateFROM;

        // //////////////////START date
        StringTokenizer str = new StringTokenizer(dateFROM, "/");
        // The start moves back to the nearest boundary day 01, 08, 15 or 22 of its month and is
        // rewritten as yyyy-MM-dd: 09/17/2023 becomes 2023-09-15 and 09/05/2023 becomes
        // 2023-09-01. A dateFROM that does not split on "/" into three parts stays as it is.
        try {
            String month = str.nextToken();

            String days = str.nextToken();

            String year = str.nextToken();

            // The month is copied as typed, so it must be two digits for the string comparisons
            // below to order the dates correctly.
            if (Integer.parseInt(days) >= 22) {
                dateStart = year + "-" + month + "-22";
            } else if (Integer.parseInt(days) >= 15) {
                dateStart = year + "-" + month + "-15";
            } else if (Integer.parseInt(days) >= 8) {
                dateStart = year + "-" + month + "-08";
            } else {
                dateStart = year + "-" + month + "-01";
            }
        } catch (Exception io) {
            System.out.println("ALREADY FORMATTED");
        } ;

        // The end is handled the same way but rounded up to a boundary.
        String dateEnd = dateTO;
        // ///////////////// END date
        try {
            // Days 1–7 go to the 08th, 8–15 to the 15th, 16–22 to the 22nd and later days to the
            // 1st of the next month: 10/25/2023 becomes 2023-11-01 and 10/15/2023 becomes
            // 2023-10-15.
            StringTokenizer str2 = new StringTokenizer(dateTO, "/");
            String month = str2.nextToken();

            String days = str2.nextToken();

            String year = str2.nextToken();

            if (Integer.parseInt(days) > 22) {
                if (Integer.parseInt(month) < 12) {
                    // Months below 10 are padded so "2023-9-01" never appears; December rolls into
                    // January of the next year, e.g. 12/30/2023 becomes 2024-01-01.
                    month = String.valueOf(Integer.parseInt(month) + 1);
                    if (Integer.parseInt(month) < 10) {
                        month = "0" + month;
                    }
                } else {
                    year = String.valueOf(Integer.parseInt(year) + 1);
                    month = "01";
                }
                dateEnd = year + "-" + month + "-01";
            } else if (Integer.parseInt(days) > 15) {
                dateEnd = year + "-" + month + "-22";
            } else if (Integer.parseInt(days) > 7) {
                dateEnd = year + "-" + month + "-15";
            } else {
                dateEnd = year + "-" + month + "-08";
            }
        } catch (Exception io) {
            System.out.println("DATE FORMAT CORRECTLY");
        } ;

        int k = 0;

        // Each pass stores the current boundary wrapped in a one-element Vector and steps to the
        // next one. Comparing the yyyy-MM-dd strings orders them correctly because months and days
        // are zero-padded. The do-while stores at least one boundary even when the start is not
        // before the end.
        do {

            Vector colVs = new Vector(1, 1);
            k++;
            colVs.add(dateStart);
            dates.addElement(colVs);

            StringTokenizer str3 = new StringTokenizer(dateStart, "-");

            String year = str3.nextToken();
            String month = str3.nextToken();
            String days = str3.nextToken();

            // Within a month the boundaries step 01, 08, 15, 22.
            if (days.equals("01")) {
                days = "08";
            } else if (days.equals("08")) {
                days = "15";
            } else if (days.equals("15")) {
                days = "22";
            } else {
                // After the 22nd the next boundary is the 1st of the next month, with December
                // stepping to January 1st of the next year.
                if (Integer.parseInt(month) < 12) {
                    days = "01";
                    month = String.valueOf(Integer.parseInt(month) + 1);
                    if (Integer.parseInt(month) < 10) {
                        month = "0" + month;
                    }
                } else {
                    days = "01";
                    month = "01";
                    year = String.valueOf(Integer.parseInt(year) + 1);
                }
            }

            // The new boundary is stored on the next pass only if it is still before the end.
            dateStart = year + "-" + month + "-" + days;

        } while (dateStart.compareTo(dateEnd) < 0);
        // The boundary that ended the loop is added as a bare string. For 09/17/2023 to 10/25/2023
        // the list is 09-15, 09-22, 10-01, 10-08, 10-15, 10-22 wrapped, then "2023-11-01", seven
        // entries in all.
        dates.addElement(dateStart);
        Vector list = new Vector();

        // Type 3 is the windowless path used by the sis methods; no table is touched.
        if (sisType == 3) {
            sisVector = null;
            sisVector = specialList(eth, one, two, three, four, five, sisType);
        } else {

            // With JSPED installed and a sped filter, specialList2 does the filtering through
            // miscSpedStats; otherwise specialList uses isInCodeStore.
            if (this.install && (this.spedFlag || this.nonFlag)) {
                list = this.specialList2(eth, one, two, three, four, five, 1);
                this.createEditableTable(list, one, two, three, four, five, eth);
            } else {
                list = this.specialList(eth, one, two, three, four, five, 1);
                this.createEditableTable(list, one, two, three, four, five, eth);
            }

        } // end of else

    } // end of methodCodesList

    /**
     * codeList
     * 
     * Builds the weekly date ranges and runs the truancy list for the given
     * schools, sidnos, calendar data and special codes.
     * 
     * @param eth
     * @param one
     * @param two
     * @param three
     * @param four
     * @param five
     * @param prec
     * @param sisType
     * @param schools
     * @param sidnos
     * @param pd
     * @param specCodes
     */
    void codeList(String eth, String one, String two, String three,
            String four, String five, String prec, int sisType, Vector schools,
            String sidnos, PamsData pd, isInCodeStore specCodes) {

        // The date building below is the same as in the other codeList; only the list builders
        // called at the end differ.
        dates = null;
        dates = new Vector(1, 1);

        // Get the dates in between the starting and ending dates
        String dateStart = dateFROM;

        // //////////////////START date
        StringTokenizer str = new StringTokenizer(dateFROM, "/");
        try {
            String month = str.nextToken();

            String days = str.nextToken();

            String year = str.nextToken();

            if (Integer.parseInt(days) >= 22) {
                dateStart = year + "-" + month + "-22";
            } else if (Integer.parseInt(days) >= 15) {
                dateStart = year + "-" + month + "-15";
            } else if (Integer.parseInt(days) >= 8) {
                dateStart = year + "-" + month + "-08";
            } else {
                dateStart = year + "-" + month + "-01";
            }
        } catch (Exception io) {
            System.out.println("ALREADY FORMATTED");
        } ;

        String dateEnd = dateTO;
        // ///////////////// END date
        try {
            StringTokenizer str2 = new StringTokenizer(dateTO, "/");
            String month = str2.nextToken();

            String days = str2.nextToken();

            String year = str2.nextToken();

            if (Integer.parseInt(days) > 22) {
                if (Integer.parseInt(month) < 12) {
                    month = String.valueOf(Integer.parseInt(month) + 1);
                    if (Integer.parseInt(month) < 10) {
                        month = "0" + month;
                    }
                } else {
                    year = String.valueOf(Integer.parseInt(year) + 1);
                    month = "01";
                }
                dateEnd = year + "-" + month + "-01";
            } else if (Integer.parseInt(days) > 15) {
                dateEnd = year + "-" + month + "-22";
            } else if (Integer.parseInt(days) > 7) {
                dateEnd = year + "-" + month + "-15";
            } else {
                dateEnd = year + "-" + month + "-08";
            }
        } catch (Exception io) {
            System.out.println("DATE FORMAT CORRECTLY");
        } ;

        int k = 0;

        do {

            Vector colVs = new Vector(1, 1);
            k++;
            colVs.add(dateStart);
            dates.addElement(colVs);

            StringTokenizer str3 = new StringTokenizer(dateStart, "-");

            String year = str3.nextToken();
            String month = str3.nextToken();
            String days = str3.nextToken();

            if (days.equals("01")) {
                days = "08";
            } else if (days.equals("08")) {
                days = "15";
            } else if (days.equals("15")) {
                days = "22";
            } else {
                if (Integer.parseInt(month) < 12) {
                    days = "01";
                    month = String.valueOf(Integer.parseInt(month) + 1);
                    if (Integer.parseInt(month) < 10) {
                        month = "0" + month;
                    }
                } else {
                    days = "01";
                    month = "01";
                    year = String.valueOf(Integer.parseInt(year) + 1);
                }
            }

            dateStart = year + "-" + month + "-" + days;

        } while (dateStart.compareTo(dateEnd) < 0);
        dates.addElement(dateStart);
        Vector list = new Vector();

        // Type 3 always uses the overload that works from preloaded data, whatever the install
        // flag is.
        if (sisType == 3) {
            sisVector = null;
            sisVector = specialList(eth, one, two, three, four, five, sisType,
                    schools, sidnos, pd, specCodes);
        } else {

            // The JSPED path does not take the preloaded schools, sidnos, calendar rows or sped
            // codes.
            if (this.install && (this.spedFlag || this.nonFlag)) {
                list = this.specialList2(eth, one, two, three, four, five, 1);
                this.createEditableTable(list, one, two, three, four, five, eth);
            } else {
                list = this.specialList(eth, one, two, three, four, five, 1,
                        schools, sidnos, pd, specCodes);
                this.createEditableTable(list, one, two, three, four, five, eth);
            }

        } // end of else

    } // end of methodCodesList

    /**
     * Runs the truancy test for the students of each school in the schools vector, using pd for
     * the day's start data, specCodes for sped membership and cached calendars for attendance.
     * Only callType 2 and 3 add rows; there is no per-school row and no TOTAL row in this version.
     */
    private Vector specialList(String eth, String one, String two, String three,
            String four, String five, int callType, Vector schools,
            String sidnos, PamsData pd, isInCodeStore specCodes) {

        // builds a query from the information in the DBInfo
        // and launches the query, returning the resulting vector of vectors.

        Vector returnV = new Vector(1, 1);

        try {
            int procCounter = 1;

            // Reading entries 1 and 2 needs at least three boundaries. A period inside one week,
            // such as 09/16 to 09/17 giving only 2023-09-15 and 2023-09-22, throws here and the
            // catch returns the empty list.
            String dateSTRING = dates.elementAt(1).toString();
            dateSTRING = dateSTRING.substring(1, dateSTRING.length() - 1);

            String dateSTRING2 = dates.elementAt(2).toString();

            // Entry 2 may be the bare final string, which has no brackets to strip.
            if (dateSTRING2.charAt(0) == '[') {
                dateSTRING2 = dateSTRING2
                        .substring(1, dateSTRING2.length() - 1);
            }

            // The student query selects one row per grade, sidno and school for the year, with
            // names and the stedate and stldate values used in type 3 rows.
            String query = "Select distinct stgrade, stsidno, stschool, stfname, stlname, stmidname, stedate, stldate from stu0001 where styear ='"
                    + schoolYear + "' ";

            // District and school ranges are compared as strings, so their values must have the
            // same width to compare as expected.
            query = query + "and (stdistrict >= '" + DistFROM
                    + "' and stdistrict <='" + DistTO + "') ";

            query = query + "and (stschool >= '" + scFROM
                    + "' and stschool <='" + scTO + "') ";

            // This is for checking the given grade range

            if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                // A range starting at "-1" matches grade -1 and grades 00 up to gradeTO; -1 to 05
                // keeps -1, 00, 01 up to 05.
                query = query + "and (to_number(stgrade,'99') = '" + gradeFROM
                        + "' or to_number(stgrade,'99') >='00' and "
                        + "" + "to_number(stgrade,'99') <= '" + gradeTO
                        + "')";
            } else {
                query = query + "and to_number(stgrade,'99') >='" + gradeFROM
                        + "' and to_number(stgrade,'99') <= '" + gradeTO
                        + "' ";
            }

            // This is for checking the ethnicity

            if (!eth.equals("")) { // race
                // A blank ethnic code adds no filter.
                query = query + " and stethnic = '" + eth + "'";
            }

            // This is checking for sex
            if (maleFlag) {
                query = query + " and stgender = 'M'";
            } else if (femaleFlag) {
                query = query + " and stgender = 'F'";
            }

            // sidnos is inserted as-is inside in (...), so it must already be a comma-separated
            // list of quoted ids; an empty string adds no filter.
            if (!sidnos.equals("")) {
                query = query + " and stsidno in (" + sidnos + ")";
            }

            // Active-only keeps students without an stldate or with one after dateTO; single
            // quotes in dateTO are doubled for the SQL string.
            if (activeFlag) {
                query = query + " and (stldate is null or stldate > '"
                        + dateTO.replace("'", "''")
                        + "')";
            }

            // Ordering by school keeps each school's students together; the cursor stepping below
            // depends on that.
            query += " order by stschool, stsidno, stgrade, stlname, stfname ";

            // getStus returns null when no student matches.
            ResultSet temp = getStus(query);
            String pastName = "";
            String pastSidno = "";
            String pastGrade = "";
            String pastEDate = "";
            String pastLDate = "";

            // The sped codes live in specCodes in this version, so this list and the as-of date
            // below are not passed on.
            String specList = "'SE','GT','HB','RA','RC','RE','RI','RS'";
            Date asofD = null;
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                asofD = sdf.parse(dateTO);
            } catch (Exception e) {
                asofD = new Date();
            }

            // An empty schools vector skips all work and returns an empty list.
            if (schools.size() > 0) {
                try {
                    // A null student result throws here and the method returns the empty list.
                    temp.first();
                } catch (Exception e) {
                    return returnV;
                }

                // procCounter counts every student row already consumed, whether tested or
                // excluded by the sped filter.
                procCounter = 0;

                Vector sidnoV = new Vector(1, 1);
                Vector abs = new Vector(1, 1);
                Vector late = new Vector(1, 1);
                // Each schools entry is a Vector holding the school number, the school name and
                // the district, in that order.
                for (int tz = 0; tz < schools.size(); tz++) {
                    // each entry holds school, school name and district
                    String school = ((Vector) schools.get(tz)).get(0).toString();
                    school = (school != null ? school.trim() : "");
                    String schoolN = ((Vector) schools.get(tz)).get(1).toString();
                    schoolN = (schoolN != null ? schoolN.trim() : "");
                    String district = ((Vector) schools.get(tz)).get(2).toString();
                    district = (district != null ? district.trim() : "");
                    // Loads the school's start time and minutes from the preloaded calendar rows
                    // before its students are tested.
                    this.schoolInfo(district, school, this.schoolYear, pd);

                    int stuBody = 0;
                    int stuBody2 = 0;
                    if (temp != null) {
                        // skip the students already processed
                        temp.first();
                        // Stepping procCounter rows from the first places the cursor on this
                        // school's first student. This needs the schools vector in the same order
                        // as the query's stschool ordering, with every student's school present in
                        // it.
                        if (procCounter > 0) {
                            for (int i = 0; i < procCounter; i++) {
                                temp.next();
                            }
                        }

                        String tempSchool = "";

                        do {
                            Vector sumVec = null;
                            Vector detVec = null;
                            Vector rowVec = null;
                            boolean dontADD = true;

                            // Past the last student row nothing is left for this school.
                            if (temp.isAfterLast()) {
                                break;
                            }

                            tempSchool = temp.getString("stschool");
                            tempSchool = (tempSchool != null ? tempSchool
                                    .trim() : "");

                            // A row of another school ends this school's turn without being
                            // consumed; the next school reaches it through procCounter.
                            if (tempSchool.equals(school)) {

                                String sidno = temp.getString("stsidno");
                                // A null sidno becomes "0".
                                sidno = (sidno != null ? sidno.trim() : "0");

                                // this check on sped
                                if (!install && spedFlag) {
                                    // dontADD true means the student is kept despite its name; it
                                    // turns false when the sped filter removes the student. The
                                    // filter applies only when JSPED is not installed.
                                    if (!specCodes.isInCodeStore(sidno)) {
                                        dontADD = false;
                                    }
                                } else if (!install && nonFlag) {
                                    if (specCodes.isInCodeStore(sidno)) {
                                        dontADD = false;
                                    }
                                }

                                // An excluded student still counts as consumed so the next
                                // school's stepping stays correct.
                                if (!dontADD) {
                                    procCounter++;
                                }

                                if (dontADD) {
                                    String fn = temp.getString("stfname");
                                    fn = (fn != null ? fn.trim() : "");
                                    String ls = temp.getString("stlname");
                                    ls = (ls != null ? ls.trim() : "");
                                    String md = temp.getString("stmidname");
                                    md = (md != null ? md.trim() : "");
                                    // The name is built as last, first, middle separated by
                                    // spaces; missing parts become blanks.
                                    String name = ls + " " + fn + " " + md;
                                    String grade = temp.getString("stgrade");
                                    grade = (grade != null ? grade.trim() : "");
                                    String edate = temp.getString("stedate");
                                    edate = (edate != null ? edate.trim() : "");
                                    String ldate = temp.getString("stldate");
                                    ldate = (ldate != null ? ldate.trim() : "");

                                    // AttendanceByDay takes its inputs through this map: the
                                    // student's district, school, year, grade and sidno, the codes
                                    // to skip and the cached school calendar.
                                    HashMap param = new HashMap();
                                    param.put("district", district);
                                    param.put("school", school);
                                    param.put("year", schoolYear);
                                    param.put("grade", grade);
                                    param.put("sidno", sidno);
                                    // getSkipCodes removes the included codes from its default
                                    // set, so the remaining codes are the ones AttendanceByDay
                                    // skips.
                                    param.put("skipVec", getSkipCodes(one, two,
                                            three, four, five));
                                    // The calendar is cached per year, district, school and grade,
                                    // so students sharing a grade reuse one object.
                                    param.put("schoolCalendar", getCalendar(
                                            master.getConnection(), schoolYear,
                                            district, school, grade));

                                    // One AttendanceByDay query runs per kept student.
                                    AttendanceByDay abd = new AttendanceByDay(
                                            master.getConnection(), param);

                                    sumVec = abd.getSummaryDataRows();
                                    detVec = abd.getDetailDataRows();

                                    // count the full and half days at this school
                                    int full = 0;
                                    int half = 0;
                                    // Only detail rows whose column 21 equals this school count; a
                                    // "*" in column 7 adds to full and a "*" in column 8 adds to
                                    // half.
                                    for (int a = 0; a < detVec.size(); a++) {
                                        Vector rowV = (Vector) detVec.elementAt(a);
                                        String fullDay = (String) rowV.elementAt(7);
                                        String halfDay = (String) rowV.elementAt(8);
                                        String testschool = (String) rowV
                                                .elementAt(21);

                                        if (testschool.equals(school)) {
                                            if (fullDay.trim().equals("*")) {
                                                full = full + 1;
                                            }

                                            if (halfDay.trim().equals("*")) {
                                                half = half + 1;
                                            }
                                        }
                                    }

                                    // Two half marks count as one: 3 full and 3 half give 3 + 1 =
                                    // 4.
                                    int absCount = full + (half / 2);

                                    // Get the abs/late dates for this SID
                                    for (int r = 0; r < detVec.size(); r++) {
                                        rowVec = null;
                                        rowVec = (Vector) detVec.elementAt(r);
                                        String recDate = rowVec.elementAt(0)
                                                .toString();

                                        recDate = recDate.trim();

                                        // Columns 2, 4 and 5 hold the codes checked for "19",
                                        // column 0 the date stored in abs or late.
                                        String cocd = (String) rowVec.elementAt(2);
                                        String cicd = (String) rowVec.elementAt(4);

                                        String drcd = (String) rowVec.elementAt(5);

                                        String fullS = rowVec.elementAt(7)
                                                .toString().trim();
                                        String halfS = rowVec.elementAt(8)
                                                .toString().trim();
                                        String testschool = (String) rowVec
                                                .elementAt(21);
                                        boolean halfOrFull = fullS.equals("*")
                                                || halfS.equals("*");

                                        if (testschool.equals(school)) {
                                            try {
                                                // A row at this school goes to abs when column 7 or
                                                // 8 holds "*" and none of the three codes contains
                                                // "19"; any row with "19" in one of them goes to
                                                // late, marked or not. One row therefore never lands
                                                // in both lists.
                                                if (!cocd.contains("19")
                                                        && !cicd.contains("19")
                                                        && !drcd.contains("19")
                                                        && halfOrFull) {

                                                    abs.add(recDate);
                                                }

                                                // Late dates are collected for every student but
                                                // only tested when orFlag is set.
                                                if (cocd.contains("19")
                                                        || cicd.contains("19")
                                                        || drcd.contains("19")) {
                                                    late.add(recDate);
                                                }
                                            } catch (NumberFormatException nfe) {
                                            } ;
                                        }
                                    }

                                    // These values are copied before the lists are cleared and are
                                    // used in the row built below.
                                    pastEDate = edate;
                                    pastLDate = ldate;
                                    pastSidno = sidno;
                                    pastName = name;
                                    pastGrade = grade;

                                    // Counts the tested student as consumed for the next school's
                                    // stepping.
                                    procCounter++;

                                    boolean truant = false;

                                    // The semester test needs the district, school and grade to
                                    // find marking periods; the window test only needs the shared
                                    // dates.
                                    if (this.checkSem)
                                        truant = this.testSemAbs(abs, district,
                                                school, grade);
                                    else
                                        truant = this.testAbs(abs);

                                    // With orFlag, a student who fails the absence test is tested
                                    // again on late dates alone; the two lists are not combined
                                    // for the test.
                                    if (this.orFlag) {
                                        if (!truant) {
                                            if (this.checkSem)
                                                truant = this.testSemAbs(late,
                                                        district, school, grade);
                                            else
                                                truant = this.testAbs(late);
                                        }
                                    }
                                    // The count shown is all absence dates plus all late dates,
                                    // e.g. 4 plus 2 gives 6, whichever test made the student
                                    // truant.
                                    int count = abs.size();
                                    int count2 = late.size();
                                    count += count2;

                                    // The lists are renewed so the next student starts empty.
                                    abs = null;
                                    abs = new Vector(1, 1);

                                    late = null;
                                    late = new Vector(1, 1);

                                    // Only truant students produce a row; callType 2 rows feed the
                                    // detail table and callType 3 rows feed the sis methods.
                                    if (truant) {
                                        stuBody++;
                                        if (callType == 2) {
                                            Vector colsV = new Vector(1, 1);
                                            colsV.add(school);
                                            colsV.add(sidno);
                                            colsV.add(pastName);
                                            colsV.add(pastGrade);
                                            colsV.add(new Integer(count));
                                            returnV.add(colsV);
                                            sidnoV.add(pastSidno);

                                        } else if (callType == 3) {
                                            // Type 3 rows start with Boolean true followed by
                                            // sidno, name, district, school, stedate, stldate and
                                            // grade.
                                            Vector colsV = new Vector(1, 1);
                                            colsV.add(new Boolean(true));
                                            colsV.add(sidno);
                                            colsV.add(pastName);
                                            colsV.add(district);
                                            colsV.add(school);
                                            colsV.add(pastEDate);
                                            colsV.add(pastLDate);
                                            colsV.add(pastGrade);
                                            returnV.add(colsV);
                                        }
                                    }
                                }
                            }
                        } while (temp.next() && tempSchool.equals(school));

                    }
                }
            }

            // Errors anywhere above are printed and the rows gathered so far are returned.
            return returnV;

        } catch (Exception convertRSEx) {
            System.out.println("<ERROR> Truancy: " + convertRSEx.getMessage());
            convertRSEx.printStackTrace();

            return returnV;
        }

    } // end of specialList

    /**
     * Runs the truancy test for every student in the chosen ranges, school by school from the
     * sponsor table. callType 1 returns one row per school with its number of truant students,
     * callType 2 one row per truant student, and callType 3 the rows used by the sis methods;
     * types 1 and 2 end with a TOTAL row.
     */
    private Vector specialList(String eth, String one, String two, String three,
            String four, String five, int callType) {

        // builds a query from the information in the DBInfo
        // and launches the query, returning the resulting vector of vectors.

        Vector returnV = new Vector(1, 1);

        try {
            int dateRangeCount = this.dates.size();
            int procCounter = 1;

            // As in the other overload, at least three boundaries are needed here or the catch
            // returns what has been gathered, which is nothing at this point.
            String dateSTRING = dates.elementAt(1).toString();
            dateSTRING = dateSTRING.substring(1, dateSTRING.length() - 1);

            String dateSTRING2 = dates.elementAt(2).toString();

            if (dateSTRING2.charAt(0) == '[') {
                dateSTRING2 = dateSTRING2
                        .substring(1, dateSTRING2.length() - 1);
            }

            // The student query uses the same filters as the preloaded version, without the sidnos
            // filter.
            String query = "Select distinct stgrade, stsidno, stschool, stfname, stlname, stmidname, stedate, stldate from stu0001 where styear ='"
                    + schoolYear + "' ";

            query = query + "and (stdistrict >= '" + DistFROM
                    + "' and stdistrict <='" + DistTO + "') ";

            query = query + "and (stschool >= '" + scFROM
                    + "' and stschool <='" + scTO + "') ";

            // This is for checking the given grade range

            if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                query = query + "and (to_number(stgrade,'99') = '" + gradeFROM
                        + "' or to_number(stgrade,'99') >='00' and "
                        + "" + "to_number(stgrade,'99') <= '" + gradeTO
                        + "')";
            } else {
                query = query + "and to_number(stgrade,'99') >='" + gradeFROM
                        + "' and to_number(stgrade,'99') <= '" + gradeTO
                        + "' ";
            }

            // This is for checking the ethnicity

            if (!eth.equals("")) { // race
                query = query + " and stethnic = '" + eth + "'";
            }

            // This is checking for sex
            if (maleFlag) {
                query = query + " and stgender = 'M'";
            } else if (femaleFlag) {
                query = query + " and stgender = 'F'";
            }

            if (activeFlag) {
                query = query + " and (stldate is null or stldate > '"
                        + dateTO.replace("'", "''")
                        + "')";
            }

            query += " order by stschool, stsidno, stgrade, stlname, stfname ";

            // The sponsor query lists the schools of the year in the district and school ranges,
            // ordered by school number to match the student ordering.
            String query3 = "Select spname, spschool, spdistrict from sponsor where spdistrict >= '"
                    + DistFROM + "' ";
            query3 = query3 + " and spdistrict <= '" + DistTO + "' ";
            query3 = query3 + "and spschool >= '" + scFROM
                    + "' and spschool <= '" + scTO + "' ";
            query3 = query3 + " and spyear = '" + schoolYear
                    + "' order by spschool";

            // The full student query is printed for every run.
            System.out.println("<Special List QUERY> " + query);

            // No sponsor rows makes getStus return null, the first() below throws, and the catch
            // returns the empty list.
            ResultSet SCHOOLS = getStus(query3);
            ResultSet temp = getStus(query);
            String pastName = "";
            String pastSidno = "";
            String pastGrade = "";
            String pastEDate = "";
            String pastLDate = "";
            int total = 0;
            Vector sp = new Vector();
            Vector colV = new Vector();
            String school;
            String schoolN;
            String district;
            int stuBody = 0;
            int stuBody2 = 0;

            // These codes, the as-of date and DistFROM are passed to isInCodeStore, which answers
            // whether a sidno is in the listed sped codes.
            String specList = "'SE','GT','HB','RA','RC','RE','RI','RS'";
            // dateTO must be MM/dd/yyyy; any other form makes the lookup use the current date
            // instead.
            Date asofD = null;
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                asofD = sdf.parse(dateTO);
            } catch (Exception e) {
                asofD = new Date();
            }
            // The sped lookup is built once per run and only consulted when JSPED is not installed
            // and a sped filter is chosen.
            isInCodeStore inSpec = new isInCodeStore(asofD,
                    master.getConnection(), DistFROM, "SPEC", specList);

            // first() both tests for schools and positions the cursor for the do-while below.
            if (SCHOOLS.first()) {
                try {
                    temp.first();
                } catch (Exception e) {
                    return returnV;
                }

                // From here procCounter only counts processed students; the cursor is not
                // repositioned by it in this version.
                procCounter = 0;

                Vector sidnoV = new Vector(1, 1);
                Vector abs = new Vector(1, 1);
                Vector late = new Vector(1, 1);
                // One pass per sponsor school, each producing at most one summary row for callType
                // 1.
                do {
                    sp = new Vector();
                    school = SCHOOLS.getString("spschool");
                    school = (school != null ? school.trim() : "");
                    schoolN = SCHOOLS.getString("spname");
                    schoolN = (schoolN != null ? schoolN.trim() : "");
                    district = SCHOOLS.getString("spdistrict");
                    district = (district != null ? district.trim() : "");
                    // Loads this school's start time and day length before its students are
                    // tested.
                    this.schoolInfo(district, school, this.schoolYear);

                    stuBody = 0;
                    stuBody2 = 0;
                    // The student cursor is shared across schools and never rewound in this
                    // method, so the sponsor rows and the student rows must come in the same
                    // school order.
                    if (temp != null) {
                        String tempSchool = "";

                        do {
                            boolean dontADD = true;
                            Vector sumVec = null;
                            Vector detVec = null;
                            Vector rowVec = null;

                            if (temp.isAfterLast()) {
                                System.out
                                        .println("<WARNING> atFourWeek.specialList() : "
                                                + "AfterLast in RS ");
                                break;
                            }

                            tempSchool = temp.getString("stschool");
                            tempSchool = (tempSchool != null ? tempSchool
                                    .trim() : "");

                            // Only rows of the current sponsor school are tested; a row of another
                            // school ends the inner loop.
                            if (tempSchool.equals(school)) {

                                String sidno = "";
                                sidno = temp.getString("stsidno");
                                sidno = (sidno != null ? sidno.trim() : "0");
                                String fn = temp.getString("stfname");
                                fn = (fn != null ? fn.trim() : "");
                                String ls = temp.getString("stlname");
                                ls = (ls != null ? ls.trim() : "");
                                String md = temp.getString("stmidname");
                                md = (md != null ? md.trim() : "");
                                String name = ls + " " + fn + " " + md;
                                String grade = temp.getString("stgrade");
                                grade = (grade != null ? grade.trim() : "");
                                String edate = temp.getString("stedate");
                                edate = (edate != null ? edate.trim() : "");
                                String ldate = temp.getString("stldate");
                                ldate = (ldate != null ? ldate.trim() : "");

                                // this check on sped
                                if (!install && spedFlag) {
                                    // The sped filter with isInCodeStore applies only when JSPED
                                    // is not installed; a kept student has dontADD left true.
                                    if (!inSpec.isInCodeStore(sidno)) {
                                        dontADD = false;
                                    }
                                } else if (!install && nonFlag) {
                                    if (inSpec.isInCodeStore(sidno)) {
                                        dontADD = false;
                                    }
                                }

                                // This AttendanceByDay call passes the values directly, with nulls
                                // for two of its inputs, instead of the parameter map used by the
                                // preloaded version.
                                if (dontADD) {
                                    AttendanceByDay abd = new AttendanceByDay(
                                            master.getConnection(), district,
                                            school, schoolYear, sidno, null, null,
                                            getSkipCodes(one, two, three, four,
                                                    five));

                                    sumVec = abd.getSummaryDataRows();

                                    detVec = abd.getDetailDataRows();

                                    // Full and half counts come from positions 2 and 3 of the
                                    // summary row; a non-numeric value throws and the outer catch
                                    // ends the whole list.
                                    int full = Integer.parseInt(sumVec.elementAt(2)
                                            .toString());
                                    int half = Integer
                                            .parseInt(sumVec.elementAt(3)
                                                    .toString());
                                    // Two half days count as one, so 4 full and 3 half give 5.
                                    int absCount = full + (half / 2);

                                    // Get the abs/late dates for this SID
                                    for (int r = 0; r < detVec.size(); r++) {
                                        rowVec = null;
                                        rowVec = (Vector) detVec.elementAt(r);
                                        String recDate = rowVec.elementAt(0)
                                                .toString();

                                        recDate = recDate.trim();

                                        String timeUgly = (String) rowVec
                                                .elementAt(3);
                                        timeUgly = timeUgly.replace(":", "");

                                        String cocd = (String) rowVec.elementAt(2);
                                        String cicd = (String) rowVec.elementAt(4);

                                        String drcd = (String) rowVec.elementAt(5);

                                        String fullS = rowVec.elementAt(7)
                                                .toString().trim();
                                        String halfS = rowVec.elementAt(8)
                                                .toString().trim();
                                        boolean halfOrFull = fullS.equals("*")
                                                || halfS.equals("*");

                                        try {
                                            // Same split into abs and late as the preloaded
                                            // version, except that detail rows from every school
                                            // count here, not only the current one.
                                            if (!cocd.contains("19")
                                                    && !cicd.contains("19")
                                                    && !drcd.contains("19")
                                                    && halfOrFull) {

                                                abs.add(recDate);
                                            }

                                            if (cocd.contains("19")
                                                    || cicd.contains("19")
                                                    || drcd.contains("19")) {
                                                late.add(recDate);
                                            }
                                        } catch (NumberFormatException nfe) {
                                        } ;
                                    }

                                    pastEDate = edate;
                                    pastLDate = ldate;
                                    pastSidno = sidno;
                                    pastName = name;
                                    pastGrade = grade;

                                    procCounter++;

                                    boolean truant = false;

                                    if (this.checkSem)
                                        truant = this.testSemAbs(abs, district,
                                                school, grade);
                                    else
                                        truant = this.testAbs(abs);

                                    // With orFlag, a student who fails the absence test gets a
                                    // second chance through the late dates alone.
                                    if (this.orFlag) {
                                        if (!truant) {
                                            if (this.checkSem)
                                                truant = this.testSemAbs(late,
                                                        district, school, grade);
                                            else
                                                truant = this.testAbs(late);
                                        }
                                    }
                                    int count = abs.size();
                                    int count2 = late.size();
                                    count += count2;

                                    procCounter++;

                                    abs = null;
                                    abs = new Vector(1, 1);

                                    late = null;
                                    late = new Vector(1, 1);
                                    // Only truant students add rows for callType 2 and 3; callType
                                    // 1 only counts them in stuBody.
                                    if (truant) {
                                        colV = new Vector(1, 1);
                                        stuBody++;
                                        if (callType == 2) {
                                            colV.add(school);
                                            colV.add(pastSidno);
                                            colV.add(pastName);
                                            colV.add(pastGrade);
                                            colV.add(new Integer(count));
                                            returnV.add(colV);
                                            sidnoV.add(pastSidno);

                                        } else if (callType == 3) {
                                            colV.add(new Boolean(true));
                                            colV.add(pastSidno);
                                            colV.add(pastName);
                                            colV.add(district);
                                            colV.add(school);
                                            colV.add(pastEDate);
                                            colV.add(pastLDate);
                                            colV.add(pastGrade);
                                            returnV.add(colV);
                                        }
                                    }

                                }
                            }
                        } while (temp.next() && tempSchool.equals(school));

                    }
                    // callType 1 adds one summary row per sponsor school, even when its count is
                    // zero.
                    if (callType == 1) {
                        colV = new Vector();
                        colV = new Vector(1, 1);
                        colV.add(district);
                        colV.add(school);
                        colV.add(schoolN);
                        colV.add(new Integer(stuBody));
                        // total accumulates the per-school counts for the TOTAL row.
                        total += stuBody;
                        returnV.add(colV);
                    }

                    // The lists are cleared again between schools.
                    abs = null;
                    abs = new Vector(1, 1);

                    late = null;
                    late = new Vector(1, 1);

                } while (SCHOOLS.next());

                // Type 3 results never get a TOTAL row, since the sis callers expect student rows
                // only.
                if (callType != 3) {
                    Vector totalV = new Vector(1, 1);
                    totalV.add("");
                    totalV.add("");
                    totalV.add("TOTAL");
                    // pad the total row to the width of the last row
                    Vector v = (Vector) returnV.elementAt(returnV.size() - 1);
                    // The TOTAL row is padded to the width of the last row: four cells need no
                    // padding and five need one. When no row was added, the lookup above throws
                    // and the catch returns the list without a TOTAL row.
                    int size = v.size();

                    if (size > 4) {
                        for (int r = 0; r < (size - 4); r++) {
                            totalV.add("");
                        }
                    }

                    // For callType 2 the last cell is the number of student rows, e.g. three
                    // students give "", "", "TOTAL", "", 3; for callType 1 it is the summed count,
                    // e.g. "", "", "TOTAL", 7.
                    if (callType == 2) {
                        totalV.add(returnV.size());
                    } else {
                        totalV.add(total);
                    }
                    returnV.add(totalV);
                }
            }

        } catch (Exception convertRSEx) {
            System.out.println("<ERROR> Truancy: " + convertRSEx.getMessage());
            convertRSEx.printStackTrace();

        }

        // The list is returned whether or not an error occurred, holding the rows built before any
        // failure.
        return returnV;

    } // end of specialList

    /**
     * Builds the same lists as specialList when JSPED is installed and a sped filter is chosen:
     * sped membership comes from myJsped, and a progress dialog counts the students processed. The
     * TOTAL row is appended for every callType.
     */
    Vector specialList2(String eth, String one, String two, String three,
            String four, String five, int callType) {

        System.out.println("IN SPECIAL LIST 2");
        Vector returnV = new Vector(1, 1);

        try {
            // The progress box must exist before processLabel, processPanel2 and pbar are used
            // below.
            showProcessingMsg();
            int rows = 10;
            int procCounter = 1;
            processLabel.setText(" Building Tables ");
            processPanel2.repaint();
            pbar.setValue(procCounter);
            // The work runs on the event thread inside a button or selection handler, so repaint
            // requests would wait until it finished; painting the panel directly updates the
            // progress box now.
            processPanel.paint(processPanel.getGraphics());
            pbar.setStringPainted(true);

            procCounter++;

            // At least three boundaries are needed here as in specialList; otherwise the catch
            // closes the progress box and returns an empty list.
            String dateSTRING = dates.elementAt(1).toString();
            dateSTRING = dateSTRING.substring(1, dateSTRING.length() - 1);

            String dateSTRING2 = dates.elementAt(2).toString();

            if (dateSTRING2.charAt(0) == '[') {
                dateSTRING2 = dateSTRING2
                        .substring(1, dateSTRING2.length() - 1);
            }
            String query = "Select distinct stgrade, stsidno, stschool, stfname, stlname, stmidname, stedate, stldate from stu0001 where styear ='"
                    + schoolYear + "' ";

            query = query + "and (stdistrict >= '" + DistFROM
                    + "' and stdistrict <='" + DistTO + "') ";

            query = query + "and (stschool >= '" + scFROM
                    + "' and stschool <='" + scTO + "') ";

            // This is for checking the given grade range

            if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                query = query + "and (to_number(stgrade,'99') = '" + gradeFROM
                        + "' or to_number(stgrade,'99') >='00' and "
                        + "" + "to_number(stgrade,'99') <= '" + gradeTO
                        + "')";
            } else {
                query = query + "and to_number(stgrade,'99') >='" + gradeFROM
                        + "' and to_number(stgrade,'99') <= '" + gradeTO
                        + "' ";
            }

            // This is for checking the ethnicity

            if (!eth.equals("")) { // race
                query = query + " and stethnic = '" + eth + "'";
            }

            // This is checking for sex
            if (maleFlag) {
                query = query + " and stgender = 'M'";
            } else if (femaleFlag) {
                query = query + " and stgender = 'F'";
            }

            if (activeFlag) {
                query = query + " and (stldate is null or stldate > '"
                        + dateTO.replace("'", "''")
                        + "')";
            }

            query += " order by stschool, stsidno, stgrade, stlname, stfname ";

            String query3 = "Select spname, spschool, spdistrict from sponsor where spdistrict >= '"
                    + DistFROM + "' ";
            query3 = query3 + " and spdistrict <= '" + DistTO + "' ";
            query3 = query3 + "and spschool >= '" + scFROM
                    + "' and spschool <= '" + scTO + "' ";
            query3 = query3 + " and spyear = '" + schoolYear
                    + "' order by spschool";

            // getStus returns null when no rows match, and the calls on the result below then
            // throw into the catch.
            ResultSet SCHOOLS = getStus(query3);
            ResultSet temp = getStus(query);
            System.out.println(query3);
            System.out.println(query);
            String pastSidno = "";
            String pastEDate = "";
            String pastLDate = "";
            Vector abs = new Vector(1, 1);
            Vector late = new Vector(1, 1);
            String pastName = "";
            String pastGrade = "";
            procCounter = 0;
            int total = 0;
            Vector colV;

            // The cursor movements find the number of student rows for the progress bar and then
            // return both cursors to their first row.
            if (SCHOOLS.first()) {
                SCHOOLS.last();
                temp.first();
                temp.last();
                // getRow on the last row gives the number of student rows, e.g. 240 rows set the
                // bar's maximum to 240.
                rows = temp.getRow();
                temp.first();
                pbar.setMaximum(rows);
                SCHOOLS.first();

                // One pass per sponsor school; a null school, name or district throws at trim and
                // ends the list through the catch.
                do {
                    Vector sp = new Vector();
                    colV = new Vector();
                    String school = SCHOOLS.getString("spschool");
                    school = school.trim();
                    String schoolN = SCHOOLS.getString("spname");
                    schoolN = schoolN.trim();
                    String district = SCHOOLS.getString("spdistrict");
                    district = district.trim();

                    int stuBody = 0;
                    if (temp != null) {
                        // skip the records already processed
                        temp.first();
                        // procCounter counts every student row already consumed, tested or
                        // excluded, so stepping that many rows from the first reaches this
                        // school's first student, provided schools and students share the same
                        // order.
                        if (procCounter > 0) {
                            for (int i = 0; i < procCounter; i++) {
                                temp.next();
                            }
                        }

                        // The label shows how many student rows have been consumed, e.g. "record
                        // 120 of 240".
                        processLabel.setText(" Processing attendance record "
                                + procCounter + " of " + rows);
                        processPanel2.repaint();
                        pbar.setValue(procCounter);
                        processPanel.paint(processPanel.getGraphics());
                        pbar.setStringPainted(true);

                        String tempSchool = "";

                        do {

                            Vector sumVec = null;
                            Vector detVec = null;

                            tempSchool = temp.getString("stschool");

                            // A null school becomes blank before comparing.
                            tempSchool = (tempSchool == null ? "" : tempSchool);

                            tempSchool = tempSchool.trim();

                            if (tempSchool.equals(school)) {

                                String sidno = "";
                                sidno = temp.getString("stsidno");

                                sidno = (sidno != null ? sidno.trim() : "0");
                                String fn = temp.getString("stfname");
                                fn = (fn != null ? fn.trim() : "");
                                String ls = temp.getString("stlname");
                                ls = (ls != null ? ls.trim() : "");
                                String md = temp.getString("stmidname");
                                md = (md != null ? md.trim() : "");
                                String name = ls + " " + fn + " " + md;
                                String grade = temp.getString("stgrade");
                                grade = (grade != null ? grade.trim() : "");
                                String edate = temp.getString("stedate");
                                edate = (edate != null ? edate.trim() : "");
                                String ldate = temp.getString("stldate");
                                ldate = (ldate != null ? ldate.trim() : "");

                                boolean ADD = true;
                                // With myJsped present a student is kept only when sped status
                                // matches the filter: a sped student with spedFlag, or a non-sped
                                // student with nonFlag. When myJsped is null every student is
                                // kept.
                                if (myJsped != null) {
                                    jspedCode = myJsped.isSpedStudent(sidno);
                                    // compares all possible special boxes
                                    if (jspedCode && spedFlag) {
                                        ADD = true;
                                    } else if (!jspedCode && nonFlag) {
                                        ADD = true;
                                    } else {
                                        ADD = false;
                                    }
                                }

                                // Kept students are tested exactly as in specialList, with detail
                                // rows from every school counting.
                                if (ADD) {

                                    AttendanceByDay abd = new AttendanceByDay(
                                            this.master.getConnection(),
                                            district, school, schoolYear, sidno, null, null,
                                            getSkipCodes(one, two, three,
                                                    four, five));

                                    sumVec = abd.getSummaryDataRows();
                                    detVec = abd.getDetailDataRows();

                                    // Full and half come from positions 2 and 3 of the summary
                                    // row; two halves count as one, so 2 full and 4 half give 4.
                                    int full = Integer
                                            .parseInt(sumVec.elementAt(2)
                                                    .toString());
                                    int half = Integer
                                            .parseInt(sumVec.elementAt(3)
                                                    .toString());
                                    int absCount = full + (half / 2);

                                    for (int r = 0; r < detVec.size(); r++) {
                                        Vector rowVec = null;
                                        rowVec = (Vector) detVec.elementAt(r);
                                        String recDate = rowVec.elementAt(0)
                                                .toString();

                                        recDate = recDate.trim();

                                        String timeUgly = (String) rowVec
                                                .elementAt(3);
                                        timeUgly = timeUgly.replace(":", "");

                                        String cocd = (String) rowVec
                                                .elementAt(2);
                                        String cicd = (String) rowVec
                                                .elementAt(4);

                                        String drcd = (String) rowVec
                                                .elementAt(5);

                                        String fullS = rowVec.elementAt(7)
                                                .toString().trim();
                                        String halfS = rowVec.elementAt(8)
                                                .toString().trim();
                                        boolean halfOrFull = fullS
                                                .equals("*")
                                                || halfS.equals("*");

                                        try {
                                            // A marked row with no "19" code is an absence; any
                                            // row with "19" in one of the three codes is a late,
                                            // marked or not.
                                            if (!cocd.contains("19")
                                                    && !cicd.contains("19")
                                                    && !drcd.contains("19")
                                                    && halfOrFull) {

                                                abs.add(recDate);
                                            }

                                            if (cocd.contains("19")
                                                    || cicd.contains("19")
                                                    || drcd.contains("19")) {
                                                late.add(recDate);
                                            }
                                        } catch (NumberFormatException nfe) {
                                        } ;
                                    }

                                    pastEDate = edate;
                                    pastLDate = ldate;
                                    pastSidno = sidno;
                                    pastName = name;
                                    pastGrade = grade;

                                    procCounter++;

                                    // The truancy rule follows checkSem, with a second test on
                                    // late dates only when orFlag is set.
                                    boolean truant = false;

                                    if (this.checkSem)
                                        truant = this.testSemAbs(abs, district,
                                                school, grade);
                                    else
                                        truant = this.testAbs(abs);

                                    if (this.orFlag) {
                                        if (!truant) {
                                            if (this.checkSem)
                                                truant = this.testSemAbs(late,
                                                        district, school, grade);
                                            else
                                                truant = this.testAbs(late);
                                        }
                                    }

                                    int count = abs.size();
                                    int count2 = late.size();
                                    count += count2;

                                    abs = null;
                                    abs = new Vector(1, 1);

                                    late = null;
                                    late = new Vector(1, 1);

                                    if (truant) {
                                        colV = new Vector(1, 1);
                                        stuBody++;

                                        if (callType == 2) {
                                            colV.add(school);
                                            colV.add(pastSidno);
                                            colV.add(pastName);
                                            colV.add(pastGrade);
                                            colV.add(new Integer(count));
                                            returnV.add(colV);

                                        } else if (callType == 3) {
                                            colV.add(new Boolean(true));
                                            colV.add(pastSidno);
                                            colV.add(pastName);
                                            colV.add(district);
                                            colV.add(school);
                                            colV.add(pastEDate);
                                            colV.add(pastLDate);
                                            colV.add(pastGrade);
                                            returnV.add(colV);

                                        }
                                    }
                                } else {
                                    // Excluded students still count as consumed so the next
                                    // school's stepping stays correct.
                                    procCounter++;
                                }
                            } else {
                                // Calling first() moves the cursor back to the first row; the loop
                                // then ends because the current school differs, and the next
                                // school repositions from procCounter.
                                if (!temp.first()) {
                                    temp.previous();
                                    stuBody = 0;
                                    procCounter = procCounter - 1;
                                }
                            } // end of else
                            System.out.println("Total = '" + total + "'");

                        } while (temp.next() && tempSchool.equals(school));

                    } // end of temp null
                    if (callType == 1) {
                        colV = new Vector();
                        colV = new Vector(1, 1);
                        colV.add(district);
                        colV.add(school);
                        colV.add(schoolN);
                        colV.add(new Integer(stuBody));
                        total += stuBody;
                        returnV.add(colV);
                    }

                    abs = null;
                    abs = new Vector(1, 1);

                    late = null;
                    late = new Vector(1, 1);
                } while (SCHOOLS.next());

                // The TOTAL row is built like in specialList; an empty list makes the last-row
                // lookup throw and ends in the catch without it.
                Vector totalV = new Vector(1, 1);
                totalV.add("");
                totalV.add("");
                totalV.add("TOTAL");
                // pad the total row to the width of the last row
                Vector v = (Vector) returnV.elementAt(returnV.size() - 1);
                int size = v.size();

                if (size > 4) {
                    for (int r = 0; r < (size - 4); r++) {
                        totalV.add("");
                    }
                }

                if (callType == 2) {
                    totalV.add(returnV.size());
                } else {
                    totalV.add(total);
                }
                returnV.add(totalV);
            }
            // The progress box is closed on the normal path and, in the catch, on the error path.
            processDialog.dispose();
        } catch (Exception convertRSEx) {
            processDialog.dispose();
            System.out
                    .println("Error 39b: in 'specialList', " + "exception convertRSEx is:  "
                            + convertRSEx);

        }

        return returnV;

    } // end of specialList2

    /**
     * Shows the FAQ box with the text of the manual's "helpTruancyI" and "helpTruancy" sections
     * and then opens the setup dialog. The FAQ box is non-modal, so setup appears beside it at
     * once.
     */
    void instruction() throws IOException {
        try {

            // setupDial2 is the FAQ box that the setup OK, Cancel and Setup handlers later
            // dispose.
            setupDial2 = new JDialog(this, "FAQ Box", false);
            setupDial2.setBackground(Color.red);

            Container tempCon = setupDial2.getContentPane();

            tempCon.setBackground(Color.red);

            setupDial2.setBackground(panelbg);

            JPanel panel9 = new JPanel();
            panel9.setBackground(Color.red);

            String messageT = "";

            JTextArea instruction = new JTextArea("", 10, 250);
            instruction.setText(messageT);
            instruction.setBackground(Color.red);
            instruction.setForeground(yellowColor);
            JScrollPane myMessScroll = new JScrollPane(instruction,
                    JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                    JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            instruction.setWrapStyleWord(true);
            instruction.setLineWrap(true);
            instruction.setText(messageT);
            instruction.setColumns(30);
            instruction.setRows(20);

            // getIntro fills the text area with both manual sections, one line per entry.
            getIntro("helpTruancyI", instruction, "helpTruancy");

            tempCon.add(myMessScroll, BorderLayout.CENTER);

            tempCon.setBackground(Color.red);
            setupDial2.setBounds(10, 100, 420, 400);
            // The FAQ box sits at the left edge so the setup dialog to its right does not cover
            // it.
            setupDial2.setVisible(true);

            // setup is called from here on startup; the Setup button calls it directly afterwards.
            this.setup();

        } catch (Exception setupEx) {
            System.out.println("in 'instructionDialog', exception setupEx is:  "
                    + setupEx);

            System.out.println("Unable to show the setup dialog screen");

            myDialog = new showDialog(getContentPane(),
                    "Unable to show the instructions screen. \n 23Error: "
                            + setupEx, true);

        }

    }

    /**
     * Prompts for a date starting from the field's current text, writes the result back to the
     * field as MM/dd/yyyy and stores it in dateTO when ss is 1 or dateFROM when ss is 2.
     */
    public void showDate(JTextField datetxt, int ss) {

        String curDateStr = datetxt.getText();

        // Six digits typed as MMddyy are rearranged to yy/MM/dd before the prompt, e.g. "091723"
        // becomes "23/09/17".
        if (curDateStr.length() == 6) {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 6);
            curDateStr = year + "/" + month + "/" + day;
        }

        else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
            // Eight digits without slashes, typed as MMddyyyy, become yyyy/MM/dd, e.g. "09172023"
            // becomes "2023/09/17".
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 8);
            curDateStr = year + "/" + month + "/" + day;
        }

        if (curDateStr != null) {
            curDateStr = curDateStr.trim();
        }

        // GetADate returns the chosen date, and a null result is treated as blank text.
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;

        if (newDateStr == null) {
            newDateStr = "";
        }

        // The result of FormatDate and makeDate is then read as year, month and day separated by
        // "/" and reordered into MM/dd/yyyy.
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;
        String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);

        // If the formatted text does not split into three parts, nextToken throws and the field is
        // left unchanged.
        StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
        String year = datefix.nextToken();
        String month = datefix.nextToken();
        String days = datefix.nextToken();

        String dates = month + "/" + days + "/" + year;

        finDateStr = dates;

        boolean dateCheck = false;

        if (dateCheck) {
            int setMonth = (Integer.parseInt(finDateStr.substring(0, 2)));
            int setDay = (Integer.parseInt(finDateStr.substring(3, 5)));
            int setYear = (Integer.parseInt(finDateStr.substring(6, 10)));

            Calendar today = new GregorianCalendar(setYear, setMonth, setDay);

            today.get(Calendar.DAY_OF_WEEK);
            datetxt.setText(finDateStr);
        } else {
            datetxt.setText(finDateStr);
        }

        // Any other ss value updates only the text field.
        if (ss == 1) {
            dateTO = finDateStr;
        } else if (ss == 2) {
            dateFROM = finDateStr;
        }

    }

    /**
     * Creates and shows the non-modal progress box with a label and a bar that specialList2
     * updates and closes.
     */
    private void showProcessingMsg() {
        processDialog = new JDialog(this, "Records", false);

        Container tempCon = processDialog.getContentPane();
        tempCon.setLayout(new BorderLayout());

        processDialog.setSize(300, 100);
        Dimension frmSize = this.getSize();
        // This centered location is replaced by the setBounds call below.
        processDialog.setLocation((frmSize.width - 300) / 2,
                (frmSize.height - 100) / 2);

        JPanel mainPanel = new JPanel(new BorderLayout());
        tempCon.add(mainPanel, BorderLayout.CENTER);

        processPanel = new JPanel(new GridLayout(2, 1));
        processPanel2 = new JPanel(new GridLayout(1, 4));

        // A new bar is created each time, replacing the field; its initial maximum of 500 is reset
        // by specialList2 to the student row count.
        pbar = new JProgressBar();
        pbar.setMinimum(0);
        pbar.setMaximum(500);
        processLabel = new JLabel();
        processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        processLabel.setHorizontalAlignment(SwingConstants.CENTER);
        processPanel2.add(processLabel);
        processPanel.add(processPanel2);
        processPanel.add(pbar);
        mainPanel.add(processPanel, BorderLayout.CENTER);
        processDialog.setResizable(false);

        processDialog.setBounds(200, 300, 400, 100);
        // The main frame stops closing itself by default, but its window listener still disposes
        // it when closed.
        this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        processDialog.setVisible(true);

        processDialog.setVisible(true);

    }

    /**
     * Collects the non-blank include codes given to the parameter constructors, in field order.
     */
    private Vector getIncludeCodes() {

        Vector codes = new Vector();

        if (cd1 != null && !cd1.equals("")) {
            codes.add(cd1);
        }

        if (cd2 != null && !cd2.equals("")) {
            codes.add(cd2);
        }

        if (cd3 != null && !cd3.equals("")) {
            codes.add(cd3);
        }

        if (cd4 != null && !cd4.equals("")) {
            codes.add(cd4);
        }

        if (cd5 != null && !cd5.equals("")) {
            codes.add(cd5);
        }

        return codes;
    }

    /**
     * Returns the codes AttendanceByDay should skip: each character of the default string is one
     * code, and any code named in the five include fields is removed from it first.
     */
    private Vector getSkipCodes(String one, String two,
            String three, String four, String five) {

        Vector codes = new Vector();

        // With "U" as the first include code this leaves "SEPND", so S, E, P, N and D are skipped;
        // a two-character include such as "PN" removes both letters at once because replace works
        // on substrings.
        String codesS = "SUEPND"; // codes skipped unless included

        if (one != null) {
            codesS = codesS.replace(one, "");
        }

        if (two != null) {
            codesS = codesS.replace(two, "");
        }

        if (three != null) {
            codesS = codesS.replace(three, "");
        }

        if (four != null) {
            codesS = codesS.replace(four, "");
        }

        if (five != null) {
            codesS = codesS.replace(five, "");
        }

        // Each remaining character becomes one skip code in the returned vector.
        for (int i = 0; i < codesS.length(); i++) {
            String code = codesS.substring(i, i + 1);
            codes.addElement(code);
        }

        return codes;
    }

    /**
     * Today's date as MM/dd/yyyy, used for the window titles and as the fallback period in
     * getStart.
     */
    private String getLDate() {

        String repdate = null;

        java.text.SimpleDateFormat dateform = new java.text.SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String currdate = null;
        java.util.GregorianCalendar realDate = new java.util.GregorianCalendar();

        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());

        return currdate;
    }

    /**
     * Returns the fixed version text shown in titles and printouts.
     */
    private String version() {

        String ver = " 07.18.2014 QXV";

        return ver;
    }

    /**
     * Returns true when the trimmed value is one of the listed two-letter codes, the same set
     * passed to isInCodeStore; null is treated as blank and gives false.
     */
    private boolean compareSpec(String data) {
        boolean result = false;

        if (data == null) {
            data = "";
        }
        data = data.trim();

        if (data.equals("SE")) {
            result = true;
        } else if (data.equals("GT")) {
            result = true;
        } else if (data.equals("HB")) {
            result = true;
        } else if (data.equals("RA")) {
            result = true;
        } else if (data.equals("RC")) {
            result = true;
        } else if (data.equals("RC")) {
            result = true;
        } else if (data.equals("RE")) {
            result = true;
        } else if (data.equals("RI")) {
            result = true;
        } else if (data.equals("RS")) {
            result = true;
        } else {
            result = false;
        }
        ;

        return result;
    }

    /**
     * Runs a query through dlink and returns the result positioned on its first row, or null when
     * the query fails or returns no rows, so every caller must treat null as empty. The error
     * dialogs attach to setupDial, which exists only after setup has been shown.
     */
    ResultSet getStus(String query) {

        ResultSet myRS = null;

        try {
            String newQuery = query;

            try {

                // A failed query is printed with its text and returns null without any dialog.
                myRS = dlink.executeQuery(newQuery, false);

            } catch (Exception rsEx) {
                System.out
                        .println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
                System.out.println("queryS is: " + newQuery);
                rsEx.printStackTrace();

                return null;
            }

            try {

                // Only a non-empty result is returned; it is left on the first row.
                if (myRS.first()) {
                    return myRS;
                }

            } catch (Exception processRSEx) {
                System.out.println(" Error 17: in 'getStus', exception "
                        + "processRSEx is:  " + processRSEx);

                String msg = "ERROR - No records were found for:\n\n";
                System.out.println("<getStus QUERY> " + query);

                // The no-records dialog only appears when first() itself throws; an empty result
                // falls through to return null silently.
                myDialog = new showDialog(setupDial.getContentPane(), msg,
                        true);

                return null;

            }

        } catch (Exception RSEx) {
            System.out.println("in 'getStus', exception RSEx is:  " + RSEx);

            myDialog = new showDialog(setupDial.getContentPane(),
                    "Unable to complete query. \n 27Error: " + RSEx, true);

            return myRS;
        }

        String msg = "No records were found for:\n\n";

        // An empty result ends here and returns null.
        return null;
    }

    /**
     * Returns true when five of the given dates fall inside one four-week window of the shared
     * boundary list. The dates are read from the Vector's text, so they must not contain commas.
     */
    public boolean testAbs(Vector abs) {
        // The vector's text form is "[a, b, c]"; stripping the brackets leaves a comma-separated
        // list that is split again below.
        String absents = abs.toString();

        absents = absents.substring(1, absents.length() - 1);

        StringTokenizer str = new StringTokenizer(absents, ",");
        int count = str.countTokens();

        // Fewer than five dates can never make a student truant, so no window is checked.
        if (count < 5) {
            return false;
        }

        int i = 0;

        // look for 5 absences within any four week window
        while (i < (this.dates.size() - 5)) {
            // Window i runs from boundary i, inclusive, to boundary i + 4, exclusive, four weekly
            // steps. The bound size - 5 keeps i + 4 at most size - 2, so the bare final entry of
            // dates is never read; with seven boundaries, windows 0 and 1 are checked.
            String startD = dates.elementAt(i).toString();
            startD = startD.substring(1, startD.length() - 1);
            String endD = dates.elementAt(i + 4).toString();
            endD = endD.substring(1, endD.length() - 1);
            StringTokenizer str2 = new StringTokenizer(absents, ",");

            // The boundary strings are yyyy-MM-dd and the absence dates come from the detail rows;
            // both are parsed with the Date(String) constructor.
            Date start = new Date(startD);
            Date end = new Date(endD);
            int fitCount = 0;
            String cur2 = "";
            do {
                cur2 = str2.nextToken().toString();
                Date cur = new Date(cur2);
                // A date equal to the start counts, a date equal to the end does not, so 10-01
                // belongs to the window starting 10-01 and not to the one ending there.
                if (cur.equals(start) || (cur.after(start) && cur.before(end))) {
                    fitCount++;
                }

                // The scan stops at the first date after the window end, which assumes the absence
                // dates are in ascending order.
                if (cur.after(end))
                    break; // quit out of the do..while loop

                // Reaching five inside one window is enough; with boundaries 09-01 to 10-01,
                // absences on 09-05, 09-06, 09-12, 09-19 and 09-28 return true.
                if (fitCount == 5)
                    return true;
            } while (str2.hasMoreTokens());

            i++;
        }

        // No window held five dates.
        return false;
    }

    /**
     * Returns true when five of the given dates fall in the same semester, as reported by the
     * school's marking periods for the student's grade.
     */
    public boolean testSemAbs(Vector abs, String district, String school,
            String grade) {
        String absents = abs.toString();
        absents = absents.substring(1, absents.length() - 1);

        StringTokenizer str = new StringTokenizer(absents, ",");
        int count = str.countTokens();

        if (count < 5) {
            return false;
        }

        // The marking periods are cached per year, district and school, so students of one school
        // share them.
        grMarkingPeriod mp = this.getMP(this.master.getConnection(),
                this.schoolYear, district, school);
        if (mp == null)
            System.out.println("<testSemAbs Error> mp is null");

        java.util.GregorianCalendar gc = new java.util.GregorianCalendar();

        StringTokenizer str2 = new StringTokenizer(absents, ",");

        // absences counted per semester
        HashMap semCount = new HashMap();

        String cur2 = "";
        // Each date is parsed, placed in the calendar and counted under its semester; a date that
        // fails to parse or map is printed and skipped, and with no marking periods every date
        // fails.
        do {
            try {
                cur2 = str2.nextToken().toString();
                Date cur = new Date(cur2);
                gc.setTime(cur);

                // The semester value is scrubbed to a string and used as the map key, so each
                // semester keeps its own count.
                String tmpSem = StringUtil
                        .scrub(String.valueOf(mp.getSemester(gc, grade)));

                if (semCount.containsKey(tmpSem)) {
                    semCount.put(tmpSem,
                            (((Integer) semCount.get(tmpSem)).intValue() + 1));
                } else {
                    semCount.put(tmpSem, Integer.valueOf(1));
                }

                // The test stops at the fifth date of any one semester, e.g. three dates in one
                // semester and five in the next return true on the fifth.
                if (((Integer) semCount.get(tmpSem)).intValue() == 5) {
                    return true;
                }
            } catch (Exception e) {
                // One bad date only loses that date; the rest are still counted.
                System.out
                        .println("Error while processing a truancy day: " + e.getMessage());
            }
        } while (str2.hasMoreTokens());

        return false;
    }

    /**
     * Converts a yyyy-MM-dd date to MM/dd/yyyy, e.g. "2023-09-15" becomes "09/15/2023"; any other
     * form makes nextToken throw.
     */
    public String formatDate(String date) {
        // converts a yyyy-mm-dd date to mm/dd/yyyy
        StringTokenizer str = new StringTokenizer(date, "-");
        String year = str.nextToken().trim();
        String month = str.nextToken().trim();
        String days = str.nextToken().trim();

        String done = month + "/" + days + "/" + year;
        return done;

    }

    /**
     * Fills the text area with the manual section named by code and then appends the section named
     * by code2, one entry per line, leaving the caret at the top so the text shows from its start.
     */
    public void getIntro(String code, JTextArea infoTxtArea, String code2) {

        StringBuffer info = new StringBuffer("");

        manualReader mReader = new manualReader();
        Vector vec = mReader.getVector(code, 1);

        Enumeration enumE = vec.elements();

        while (enumE.hasMoreElements()) {
            info.append(enumE.nextElement().toString() + "\n");
        }
        ;

        infoTxtArea.setText(info.toString());
        infoTxtArea.setCaretPosition(0);

        // The second section is appended to the same buffer, so the final text holds both sections
        // in order.
        Vector vec2 = mReader.getVector(code2, 1);
        Enumeration enumE2 = vec2.elements();
        while (enumE2.hasMoreElements()) {
            info.append(enumE2.nextElement().toString() + "\n");
        }
        ;

        infoTxtArea.setText(info.toString());
        infoTxtArea.setCaretPosition(0);

    } // end of getIntro

    /**
     * Loads a combo box from the manual and makes sure it has exactly one blank entry, first and
     * selected, which the setup OK handler reads as no filter.
     */
    private JComboBox ComboLoader(String code) {

        JComboBox tempBox = new JComboBox();
        manualReader boxLoader = new manualReader();
        tempBox = boxLoader.getBox(code);
        // Removing an existing blank before inserting one keeps a blank from appearing twice.
        tempBox.removeItem("");
        tempBox.insertItemAt("", 0);
        tempBox.setSelectedItem("");
        return tempBox;
    }

    /**
     * Fills panelP with a one-column table of the given absentee codes. When type is 2, picking a
     * cell records the code in SkipCodeNo and closes the code dialog.
     */
    void createSkipTable(Vector tablesInfoV, int type, JPanel panelP) {
        // builds a table with the data in a vector of dbInfos,
        // but allows the columns to be reordered and changed in size,
        // and the table to be sorted

        try {

            try {
                panelP.remove(codeScroll);
            } catch (Exception scroll) {
                System.out.println("Code error: " + scroll);
            } ;

            Vector codesHeadersV = new Vector(1, 1);
            String headers[] = { "Absentee Codes" };

            Vector codesTableV = new Vector(1, 1);

            for (int i = 0; i < headers.length; i++) {
                codesHeadersV.addElement(headers[i]);
            }

            // Each code becomes its own one-cell row.
            for (int i = 0; i < tablesInfoV.size(); i++) {
                Vector rowV = new Vector(1, 1);
                rowV.addElement(tablesInfoV.elementAt(i));
                codesTableV.addElement(rowV);
            }

            // A new sorter replaces the shared tableSorter field, so the header click sorts this
            // table.
            atSpecialTableModel codeModel = new atSpecialTableModel(codesTableV, codesHeadersV);

            this.tableSorter = new TableSorter(codeModel);
            this.codeTable = new JTable(tableSorter);

            codeTable.getTableHeader().setReorderingAllowed(true);
            codeTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            tableSorter.addMouseListenerToHeaderInTable(codeTable);
            TableColumnModel colModel = codeTable.getColumnModel();
            ListSelectionModel rowSM = codeTable.getSelectionModel();
            codeTable.setAutoResizeMode(codeTable.AUTO_RESIZE_OFF);

            codeScroll = new JScrollPane(codeTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            codeTable.setPreferredScrollableViewportSize(new java.awt.Dimension(300, 200));
            setColumnSizes2();
            codeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            if (ALLOW_ROW_SELECTION) // true by default
            {

                model = codeTable.getModel();
                model.addTableModelListener(this);
                rowSM = codeTable.getSelectionModel();

                rowSM.addListSelectionListener(new ListSelectionListener() {

                    public void valueChanged(ListSelectionEvent e) {

                        // This listener has no adjusting check, so it may run more than once for
                        // one click; the dispose calls make the extra runs harmless.
                        ListSelectionModel lsm = (ListSelectionModel) e.getSource();

                        if (lsm.isSelectionEmpty()) {
                            System.out.println("No row selected");
                        } else {
                            int selectedRow = lsm.getMinSelectionIndex();
                            int acolu = codeTable.getSelectedColumn();
                            int arow = codeTable.getSelectedRow();

                            // Only a pick in column 0 with a real row counts, and only for type 2.
                            if (acolu == 0 && arow >= 0 && type == 2) {

                                SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
                                // The code is the single character at index 3 of the entry's text,
                                // so an entry whose fourth character is X records "X"; entries
                                // shorter than four characters throw and no code is recorded.
                                SkipCodeNo = SkipCodeNo.substring(3, 4);

                                // Disposing the dialog ends the modal wait in skipCodes, so the
                                // code field's listener can read SkipCodeNo; a second dispose has
                                // no further effect.
                                setupDial1.dispose();
                                setupDial1.dispose();

                            }

                        }

                    }
                });
            }

            if (ALLOW_COLUMN_SELECTION) // true by default
            {
                if (ALLOW_ROW_SELECTION) {
                }

                colModel = codeTable.getColumnModel();
                ListSelectionModel colSM = colModel.getSelectionModel();
                // The column listener repeats the pick, since a click may change the column
                // selection as well as the row selection.
                colSM.addListSelectionListener(new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent e) {
                        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                        if (lsm.isSelectionEmpty()) {
                            System.out.println("No row selected");
                        } else {
                            int selectedRow = lsm.getMinSelectionIndex();
                            int acolu = codeTable.getSelectedColumn();
                            int arow = codeTable.getSelectedRow();

                            if (acolu == 0 && arow >= 0 && type == 2) {

                                SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
                                SkipCodeNo = SkipCodeNo.substring(3, 4);

                                setupDial1.dispose();
                                setupDial1.dispose();
                            }

                        } // end of else
                    }
                });
            }

            panelP.add(codeScroll, null);
            panelP.setBackground(panelbg);
            panelP.repaint();
        } catch (Exception e) {
            System.out.println("VendorTable Error" + e);
        }

    }

    /**
     * Gives the single code column a green renderer, a tooltip and a width of 350 within the 20 to
     * 380 range.
     */
    public void setColumnSizes2() {

        /*
         * The sharp eye will notice that some of the code in this method is
         * executed twice. This kind of dual-processing is required to deal with
         * a peculiarity in JTable. Initializing fixed column widths is done
         * differently from maximum (and minimum) widths. This code also
         * illustrates the dual set of data system of JTable, most of which is
         * transparent when the data itself is rendered in a String format.
         * 
         * This application implements custom rendering of data in the cells, so
         * the actual renderers must be updated, not just the data model.
         */
        try {
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;
            int numCols = 0;

            numCols = (codeTable.getModel()).getColumnCount();

            codeTable.sizeColumnsToFit(javax.swing.JTable.AUTO_RESIZE_OFF);

            for (int ii = 0; ii < numCols; ii++) // custom widths here
            {
                column = codeTable.getColumnModel().getColumn(ii);

                if (column == null) {
                    return;
                }

                // One column is used, so only the first renderer slot is filled.
                DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[2];
                Color[] color = { greenColor };
                String[] toolTip = { "Incident Code" };

                for (int x = 0; x < 1; x++) {
                    render[x] = new DefaultTableCellRenderer();
                    render[x].setBackground(color[x]);
                    render[x].setToolTipText(toolTip[x]);
                }

                int[] minArray = { 20 };
                int[] maxArray = { 380 };
                int[] preArray = { 350 };

                for (int j = 0; j < 1; j++) {
                    column = codeTable.getColumnModel().getColumn(j);
                    column.setCellRenderer(render[j]);
                    column.setMinWidth(minArray[j]);
                    column.setMaxWidth(maxArray[j]);
                    column.setPreferredWidth(preArray[j]);
                    column.setWidth(preArray[j]);

                }

            } // main for ii -- for columns

        } catch (Exception e) {
            System.out.println("in setColumnSizes for skipcode, Exception e is: " + e);

        }

    }

    /**
     * Runs a type 3 list with the semester rule on the filters from a parameter constructor and
     * returns, for each truant student, a row of Boolean true, sidno, name, district, school,
     * stedate, stldate and grade.
     */
    public Vector sisTruancySem() {

        latePct = latepct;

        // checkSem is a field, so this choice also applies to any later run from this object.
        this.checkSem = true;
        this.codeList(this.ethnic, this.cd1, this.cd2, this.cd3, this.cd4,
                this.cd5, this.latePct, 3);

        return this.sisVector;
    }// end of sisTruancySem

    /**
     * Same as the other semester run, but uses the preloaded schools, sidnos filter, calendar rows
     * and sped codes through the matching specialList overload.
     */
    public Vector sisTruancySem(Vector schools, String sidnos, PamsData pd,
            isInCodeStore specCodes) {

        latePct = latepct;

        this.checkSem = true;
        this.codeList(this.ethnic, this.cd1, this.cd2, this.cd3, this.cd4,
                this.cd5, this.latePct, 3, schools, sidnos, pd, specCodes);

        return this.sisVector;
    }// end of sisTruancySem

    /**
     * Same as sisTruancySem but with the four-week window rule of testAbs.
     */
    public Vector sisTruancyList() {

        latePct = latepct;

        // The window rule stays selected for later runs from this object until a semester run sets
        // checkSem back.
        this.checkSem = false;

        this.codeList(this.ethnic, this.cd1, this.cd2, this.cd3, this.cd4,
                this.cd5, this.latePct, 3);

        return this.sisVector;
    }// end of sisTruancyList

    /**
     * Same as the other list run but with the preloaded schools, sidnos filter, calendar rows and
     * sped codes.
     */
    public Vector sisTruancyList(Vector schools, String sidnos, PamsData pd,
            isInCodeStore specCodes) {

        latePct = latepct;

        this.checkSem = false;

        this.codeList(this.ethnic, this.cd1, this.cd2, this.cd3, this.cd4,
                this.cd5, this.latePct, 3, schools, sidnos, pd, specCodes);

        return this.sisVector;
    }// end of sisTruancyList

    /**
     * The mouse callbacks the buttons are registered with do nothing; each button's behavior comes
     * from its action listener.
     */
    public void mouseClicked(MouseEvent me) {
    }

    public void mouseReleased(MouseEvent me) {
    }

    public void mousePressed(MouseEvent me) {
    }

    public void mouseExited(MouseEvent me) {
    }

    public void mouseEntered(MouseEvent me) {
    }

} // end of class

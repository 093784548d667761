package pams.atnd;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.FocusListener;
import java.io.BufferedReader;
import java.io.File;
import java.sql.ResultSet;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ProgressMonitor;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetADate;
import pams.misc.KeyWatcher;
import pams.misc.PAMSComboBox;
import pams.misc.secadd;
import pams.ui.UIButton;

public class atDailyTimeAbsRpt implements FocusListener
{
    private static Master master = null;
    private static ResultSet rs;
    private static JDialog absSetupDialog;
    private static JPanel panela;
    private static JPanel panelb;
    private static JPanel panelc;
    private static JPanel paneld;
    private static JPanel panele;
    private static JPanel panelf;
    private static JPanel reportPanel2;
    private static JPanel panelg;
    private static JPanel panelh;
    private static JPanel paneli;
    private static JPanel panelj;
    private static JPanel panelk;
    private static JPanel panell;
    private static JPanel panelt;
    private static JPanel reportPanel;
    private static JTextField jtfDatea;
    private static JTextField jtfDateb;
    private static JTextField jtfGradea;
    private static JTextField jtfGradeb;
    private static JTextField jtfTimea;
    private static JLabel jlDateTitle;
    private static JLabel jlDatea;
    private static JLabel jlDateb;
    private static JLabel jlGradea;
    private static JLabel jlGradeb;
    private static JLabel jlTimea;
    private static JLabel jlOrder;
    private static JLabel jlAlphaOrder;
    private static JLabel jlAlphaGradeOrder;
    private static JLabel jlAlphaHROrder;
    private static JLabel jlGradeTitle;
    private static JLabel jlOrderBog;
    private static JLabel jlOrderBog2;
    private static JLabel jlSpace;
    private static JRadioButton jrbOneTable;
    private static JRadioButton jrbOneTableDetail;
    private static JRadioButton jrbTwoTables;
    private static JRadioButton jrbAlpha;
    private static JRadioButton jrbAlphaGrade;
    private static JRadioButton jrbAlphaHR;
    private static ButtonGroup bg;
    private static ButtonGroup bg2;
    /**
     * This is a teal-gray used as a background color. Its RGB values are 102, 153, 153.
     */
    private Color greenColor = new Color ( 102, 153, 153 );
    /**
     * This is a pale yellow used as a highlight color. Its RGB values are 250, 251, 206.
     */
    private Color yellowColor = new Color ( 250, 251, 206 );
    private static String userDateStart;
    private static String userDateEnd;
    private static String userGradeStart;
    private static String userGradeEnd;
    private static String userTimeStart;
    private static String schoolStart = "";
    private static String schoolEnd = "";
    private static JButton absReportSetupBtn;
    private static boolean alpha = false;
    private static boolean alphaGrade = false;
    private static boolean alphaHR = false; // alpha and hr room
    private static boolean sumAndDetail = false;
    private static boolean summaryProcessBoo = false;
    private static boolean detailReportBoo;
    private static boolean printOverBoo = false;
    private static boolean printEqualBoo = false;
    private static boolean printLettersBoo = false;
    private static String studentFName;
    private static String studentLName;
    private static String studentMName;
    private static String studentSID;
    private static String studentGrade;
    private static String reportQuery;
    private static int rowCount;
    private static JTable atRptTable;
    private static JTable atDetTable;
    private static JFrame reportDialog;
    private boolean enteredGetADate = false;
    private GetADate newDate;
    private boolean enteredGetADate2 = false;
    private GetADate newDate2;
    private AtPopupGrayBox apgb;
    private AtPopupGrayBox apgbb;
    private static Vector dataVec;
    private static Vector dataVec2;
    private static JTextArea dataTextArea;
    private static String sumText;
    private static String dataText;
    private static String data2Text;
    private static DefaultTableCellRenderer tcr;
    private static TableColumn columnA;
    private static TableColumn column2;
    private static JPanel printPanela;
    private static JPanel jpPrintOverMain;
    private static JLabel subPrintLabel;
    private static JLabel subPrintLabela;
    private static JLabel subPrintLabelb;
    private static UIButton sumPrint;
    private static String detDate;
    private static String detOTime;
    private static String detOCod;
    private static String detITime;
    private static String detICod;
    private static String detDrCod;
    private static String detPstd;
    private static String detF;
    private static String detH;
    private static String detO;
    private static String detU;
    private static String detS;
    private static String detE;
    private static String detND;
    private static String detOP;
    private static String detD;
    private static String detOReason;
    private static String detIReason;
    private static String detDrReason;
    private static String detRecNo;
    private static String atStuName;
    private static String atHRName;
    private static String printText;
    private static String dateString;
    private static JCheckBox detailReport;
    private static JCheckBox summaryProcess;
    private static JCheckBox jckalpha;
    // alpha order by grade
    private static JCheckBox jckalphaGrade;
    // alpha order by HR Room
    private static JCheckBox jckalphaHR;
    private static JCheckBox printLetters;
    private static JCheckBox jckPrintDetail;
    private static JCheckBox jckPrintPolicy;
    private static JCheckBox jckPrintOver;
    private static JCheckBox jckPrintEqual;
    private static JPanel dsPanel;
    private static JPanel dsPanel2;
    private static JPanel jpSkipCodes;
    private static JPanel jpPrintOver;
    private static JPanel jpPrintEqual;
    private static JPanel jpPrintPolicy;
    private static JPanel jpPrintDetail;
    private static JLabel jlSkipCodes;
    private static JLabel jlPrintOver;
    private static JLabel jlPrintOverDaysFrom;
    private static JLabel jlPrintOverDaysTo;
    private static JLabel jlPrintEqual;
    private static JLabel jlPrintEqualDays;
    private static JLabel jlPrintDetail;
    private static JTextField jtfSkipCodes;
    private static JTextField jtfPrintOver;
    private static JTextField jtfPrintOverDaysFrom;
    private static JTextField jtfPrintOverDaysTo;
    private static JTextField jtfPrintEqual;
    private static JTextField jtfPrintEqualDays1;
    private static JTextField jtfPrintDetail;
    private static JTextField jtfPrintEqualDays2;
    private static JTextField jtfPrintEqualDays3;
    private static JTextField jtfPrintEqualDays4;
    private static JTextField jtfPrintEqualDays5;
    private static JPanel detailOnlyPanel;
    private static JPanel jpPrintEqualMain;
    private static JScrollPane jsp;
    // tip strings
    private static String toolTipString;
    private static String setupPopupMessage;
    private static TreeMap manualToolTipTree;
    private static TreeMap selectACodeTree;
    private static Vector manualToolTipVector;
    private static Vector selectACodeVector;
    // select a code dialog values
    private static String manualTokenString;
    private static String selectACodeString;
    private static PAMSComboBox absenceA;
    private static PAMSComboBox absenceB;
    private static PAMSComboBox absenceC;
    private static PAMSComboBox absenceD;
    private static PAMSComboBox absenceE;
    // select a code button
    private static JButton selectACodeButton;
    private static JPanel selectACodePanel;
    // select a code dialog
    private static JDialog selectACodeDialog;
    // int values of combo selections
    private static int tempValA, tempValB, tempValC, tempValD, tempValE;
    // string values of combo selections
    private static String comboValue5, comboValue4, comboValue3, comboValue2, comboValue, comboTotalValue;
    // string value for any combo selections before most recent
    private static String hiddenComboValue5, hiddenComboValue4, hiddenComboValue3, hiddenComboValue2, hiddenComboValue;
    // hidden combo total value
    private static String hiddenComboTotalValue = "";
    // selection of over days and equal days printing
    private static String userPrintOverFrom;
    private static String userPrintOverTo;
    private static String testArrayString;
    private static Vector testArrayVector;
    private static Vector mainVector;
    private static Vector fileColHeadersV;
    private static JTable fileTable;
    private static JPanel jpFilePanel;
    private static JPanel jpJTA;
    private static JPanel jpSelectOverLtrBtn;
    private static JPanel jpBogusPanel;
    private static JDialog jdFileTable;
    private static JDialog jdJTA;
    private static String userSelectedFileName;
    private static String fileContents;
    /**
     * These are shared cursor instances. They let long database or print steps switch to a wait
     * cursor and back to the default one without allocating a new cursor each time.
     */
    private static Cursor defCur = new Cursor ( Cursor.DEFAULT_CURSOR );
    private static Cursor waitCur = new Cursor ( Cursor.WAIT_CURSOR );
    private static JTextArea jta;
    private static BufferedReader br = null;
    private static String line;
    private static JButton selectOverLtrBtn;
    private static JLabel boglabel;
    private static JLabel boglabel2;
    private static String userLetter;
    private static String mailingHeader;
    private static String printLetterText;
    private static String fatherFName;
    private static String fatherLName;
    private static String motherFName;
    private static String motherLName;
    private static String address1;
    private static String address2;
    private static String city;
    private static String state;
    private static String zip;
    private static String zip4;
    private static String fatherFullName;
    private static String motherFullName;
    private static String fullAddress;
    private static String letterDate ;
    private static String newLines;
    private static String problemWithMailing;
    // one letter per student
    private static String studentMidName;
    private static String studentFullName;
    private static String studentLastName;
    private static String studentFirstName;
    private static String studentLetterSID;
    private static String letterBody;
    private static String letterBody2;
    private static String skipCode;
    private static String skipCode2;
    private static String skipCode3;
    private static String skipCode4;
    private static String skipCode5;
    private static String skipCodeSelect;
    private static String skipCodeSelect2;
    private static String skipCodeSelect3;
    private static String skipCodeSelect4;
    private static String skipCodeSelect5;
    /**
     * Only the sixth skip-code selection is initialized. The other five start as null until they
     * are assigned.
     */
    private static String skipCodeSelect6 = "";
    private static String printDetailText;
    private static String guardianLName;
    private static String guardianFName;
    private static int counter;
    private static boolean probWithMailing = false;
    private static boolean detail = false;
    private static boolean policy = false;
    private static Vector outsideVec;
    /**
     * This is a peach tone. Its RGB values are 255, 222, 190.
     */
    private Color peachColor = new Color ( 255, 222, 190 );
    /**
     * These thread references are static, so only the most recently started threads of each kind
     * can be reached through them.
     */
    private static Thread t1;
    private static Thread t2;
    private static JTable fileTable2;
    private static JTable atDetTable2;
    private static Vector mainVector2;
    private static JTextArea jta2;
    private static JDialog jdFileTable2;
    private static JPanel jpDetail;
    private static JPanel fillPanel;
    private Color lightGreenColor = new Color ( 204, 255, 204 ); // pale green
    private Color lightBlueColor = new Color ( 204, 255, 255 ); // pale cyan
    /**
     * Unlike the other colors, this one is static, so every instance shares a single Color object.
     */
    private static Color redColor = new Color ( 245, 160, 160 ); // red
    private static JLabel nameLabel;
    private static JPanel nameLabelPanel;
    private static JPanel atDetPanel;
    private static String printStuff;
    private static String printDate;
    private static String aheader;
    private static String subHeader;
    private static int detReportNumLines;
    /**
     * These hold the integer forms of the equal-days text fields. They are parsed from user input,
     * so non-numeric text cannot be stored here and has to be handled where the parsing happens.
     */
    private static int inte, inte1, inte2, inte3, inte4, inte5; // values from text fields for equal days setups
    private static String equalVar1, equalVar2, equalVar3, equalVar4, equalVar5;
    // summary report variables
    private static String summaryName;
    private static String summaryF;
    private static String summaryH;
    private static String summaryO;
    private static String summaryU;
    private static String summaryS;
    private static String summaryE;
    private static String summaryND;
    private static String summaryOP;
    private static String summarySID;
    private static String summaryGrade;
    private static String summaryHR;
    private static String attendanceDataFooter;
    private static Vector innerVec;
    private static Vector headersVecShow;
    private static JTable atDetTableShow;
    private static int totalActiveStudents;
    private static int totalAbsentStudents;
    private static int totalPresentStudents;
    private float totalAbsentStudentF = 0;
    private int wholeAbsentStudentF = 0;
    private int halfAbsentStudentF = 0;
    private static String studentTotalQuery;
    private static String todaysDate;
    private static String totalAbsentQuery;
    private static JLabel attendanceInfoLabel;
    private static JPanel attendanceInfoPanel;
    private static String dummyTitle;
    private static String dummySubTitle;
    private static Vector dummyHeaders;
    private static Vector dummyRowData;
    private static Vector dummyRowDataV;
    private static Vector studentVector;
    private static Vector mainStudentVector;
    private static Vector printVec;
    private static atMisc am = new atMisc();
    private static JDialog dumDial;
    private static JButton absRptCancelBtn;
    private static UIButton sumClose;
    private static UIButton detClose;
    // student record
    private static String studentRECDATE;
    private static String studentOTIME;
    private static String studentOCODE;
    private static boolean printerBusy;
    private static boolean dontPrint = false;
    private static boolean goAhead = false;
    private static boolean mop;
    private static String aDate;
    private static String aParentsName;
    private static String aAddy;
    private static String aStuName;
    private static String aSID;
    private static String aLetterName;
    private static String thePolicy;
    private static String atDet0Val;
    private static String atDet1Val;
    private static String atDet2Val;
    private static String atDet3Val;
    private static String atDet4Val;
    private static String atDet5Val;
    private static String atDet6Val;
    private static String atDet7Val;
    private static String atDet8Val;
    private static String atDet9Val;
    private static String atDet10Val;
    private static String atDet11Val;
    private static String atDet12Val;
    private static String atDet13Val;
    private static String atDet14Val;
    private static String atDet16Val;
    private static String atDet17Val;
    private static String atDet18Val;
    private static String skipCodeText;
    private static int mainInt;
    private static int mainEqualInt;
    // central office query
    private ResultSet CentralQuery = null;
    /**
     * The time and percentage accumulators are per-instance floats that start at zero, so each
     * report run starts its totals fresh. They are float, so fractional minutes and percentages
     * are kept rather than rounded to whole numbers.
     */
    private float floatMorningTime = 0;
    private float floatEveningTime = 0;
    private float floatUserLunchMin = 0;
    private float floatTotalInstructionTime = 0;
    private float comparePercent = 0;
    private float comparePercent2 = 0;
    private float floatUserInstructionMin = 0;
    private float halfPercent = 0;
    private float fullPercent = 0;
    private float coTime = 0;
    private float ciTime = 0;
    private float presenceMinutes = 0;
    private float absenceMinutes = 0;
    private float totalAbsence = 0;
    private float totalPresence = 0;
    private float totalTotalAbsence = 0;
    private float lunchTime = 0;
    private float nonTime = 0;
    private float compareTotalPresenceMinutes = 0;
    private float compareTotalAbsenceMinutes = 0;
    private String dateVariable = "";
    /**
     * These hold the hour and minute parts of the check-out and check-in times as ints, so they
     * can be combined into totals in minutes.
     */
    private int Time = 0;
    private int StarNumber = 0;
    private int coMin = 0;
    private int coHr = 0;
    private int ciMin = 0;
    private int ciHr = 0;

    // account settings used with the queries
    private static String userYear = "";
    private static String userStartTime = "";
    private static String userEndTime = "";
    private static String userGP = "";
    private static String userFirstPdCode = "";
    private static String userSchoolStartHour = "";
    private static String userSchoolStartMin = "";
    private static String userLunchMin = "";
    private static String userInstructionMin = "";
    private static String userSchoolEndHour = "";
    private static String userSchoolEndMin = "";
    private static String fullPercentString = "";
    private static String halfPercentString = "";
    private static String userAutoAdmit = "";
    private static String userInactiveDate = "";
    private static String userDrDefaultCode = "";
    private static String userTripDate = "";
    private static String userTripReason = "";
    private static String userTripOTimeHr = "";
    private static String userTripOTimeMin = "";
    private static String userTripITimeHr = "";
    private static String userTripITimeMin = "";
    private boolean AtLunch = false;

    private boolean SumPolicy = false;
    private boolean SumDetail = false;
    private boolean cancelChanges = false;
    private int slowLevel = 6;
    private String studentName;
    private String theDate;
    private String parentName;
    private String address;
    private String SID;
    private String theLetter;
    private Vector v1;
    private String det0;
    private String det1;
    private String det2;
    private String det3;
    private String det4;
    private String det5;
    private String det6;
    private String det7;
    private String det8;
    private String det9;
    private String det10;
    private String det11;
    private String det12;
    private String det13;
    private String det14;
    private String det16;
    private String det17;
    private String det18;
    private String text = "";
    private String schoolNumberS = "";
    private String schoolDistrictS = "";
    private String Permit = "";
    private boolean hasKP = false;
    private JTable apgbbb;
    private static UIButton detHelp, sumHelp, detSetup;
    private static ProgressMonitor pm;
    /**
     * These file handles are static and shared, so a later instance reuses or replaces the paths
     * set by an earlier one.
     */
    private static File file, file2, file3, file4, finsFile, file5, file6, file7, fileAnn;
    private static String userSchool, userDistrict, allVal, schoolName;
    private static SchoolInfo scinfo;
    private static JCheckBox phoneReasonCB;
    private static JCheckBox legendCB;
    private static String staticSchoolName = "";
    private static String footer, staticLetter13, staticLetter48, staticLetter912;
    private static JTextField yearjtf;
    private static JCheckBox tardyCB, skipCB, centralOfficeCB;

    private static String staticStudentSchool;
    private static String staticStudentPrincipal;
    private static String staticSchoolPhone;
    private static String staticRunTime, staticRunDate;

    private static String staticPercent;
    private static String staticPercent2;
    private static float staticIntPercent = 0;

    // UI
    private static PAMSComboBox districtCombo;
    private static PAMSComboBox schoolCombo;

    // kw object
    private KeyWatcher kw = new KeyWatcher();
    // Vectors for DIS SCH
    private static Vector staticDistrictVector;
    private static Vector staticSchoolVector;

    // Attendance report dialog boxes for user options
    private static JDialog finsDialog;
    private static JDialog caDialog;
    private static JCheckBox regularCheckBox, fullDayBox, showPhoneChkB, showHRChkB;
    private static JButton cancelLetterOptionButton, submitLetterOptionButton;
    private static JButton submitCAButton, cancelCAButton;

    /**
     * This is the platform line separator, for example "\n" on Unix-like systems and "\r\n" on
     * Windows. Text built with it for letters or the text areas follows the host convention.
     */
    private static String returnValue = System.getProperties ().getProperty ( "line.separator" );
    private static JTextArea caTA;
    private static String staticAddressString;
    private static String announcementText;
    private static JDialog popupDialog;
    private static boolean alreadyPrinted = false;
    // set fonts
    private Font Font8 = new Font ( "Courier New", Font.BOLD, 8 );
    private Font FontMono = new Font ( "Monospaced", Font.BOLD, 8 );
    private Font Font6 = new Font ( "Courier New", Font.BOLD, 6 );
    // end set fonts
    private Vector thePrintVector;
    private Vector announcementVector;
    private Vector summaryV;
    private int whatsLeft;
    private int howManyTimes;
    private int placeCounter;
    private int announcementAmt;
    private boolean printFooter;
    private Vector staticCourtAddressVector;
    private int ISSAmount = 0;
    private int homeboundAmount = 0;
    private int tripAmount = 0;
    private int OSSAmount = 0;
    private int lunchAmount = 0;
    /**
     * These are the default print settings. The font is Helvetica and the size is 8, both stored
     * as strings, and staticLines is "0".
     */
    private static String staticFont = "Helvetica";
    private static String staticSize = "8";
    private static String staticLines = "0";
    private boolean staticPrintHeader = true, staticPrintAlignment = true;
    private String studentDOB, staticCityStateZip, staticSchoolAddress;
    private JDialog setupDial2;
    private static boolean useCentralOfficeAddress = false;
    /**
     * This is the version string shown by this report.
     */
    private String staticVersion = "08.12.11.11 ABC";
    private JCheckBox chkLeaveYes, chkLeaveNo;
    private ButtonGroup leaveGroup;
    private boolean missFlag = false;
    private String trueAnnouncement;
    /**
     * This is the year selector for the multi-year interface.
     */
    private JComboBox jComboYear; // year combo for multi year interface
    private JCheckBox chkTeaEmails;
    private JTable myEmailTable;
    private DataLink dlink;
    private miscPreferences myPreferences;
    private miscPreferences myPref;

    // checks permissions, reads the report options and announcement, then builds the report
    public atDailyTimeAbsRpt ( Master m )
    {
        master = m;
        dlink = new DataLink ( master );

        // The check runs only when the Master's pk flag is "Y", compared without regard to case.
        // With any other value, no lookup is done and the user gets read-write access.
        if ( m.pk.equalsIgnoreCase ( "Y" ) )
        {
            hasKP = true;
            // The secadd lookup is keyed by the module "Attendance" and the screen "Daily Time
            // Absentee List". It also supplies the school and district that later replace the
            // report's own school and district settings.
            secadd thisAdd = new secadd ( m,
                    "Attendance", "Daily Time Absentee List" );
            schoolNumberS = thisAdd.schoolNumberS;    // school number
            schoolDistrictS = thisAdd.schoolDistrictS; // school district
            Permit = thisAdd.passType;
            // A pass type of "NA" stops construction here. The options are not read, the
            // announcement is not read and no report is built, so all static fields keep their
            // values from any earlier instance.
            if ( Permit.equals ( "NA" ) )
            {
                JOptionPane.showMessageDialog ( master,
                        "Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.",
                        "PERMISSIONS BLOCK", 1 );
                // Returning from a constructor still yields an object, so callers get an instance
                // that holds only master, dlink, hasKP and the secadd values.
                return;
            }
        }
        else
        {
            // Without the pk flag, schoolNumberS and schoolDistrictS stay as empty strings and
            // hasKP stays false. Because of that, the block further down that copies them into
            // userSchool and userDistrict is skipped.
            Permit = "RW";
        }

        // Options are read before the school and district are overridden below. Moving this call
        // after that block would let the stored options replace the permission-derived school and
        // district.
        readAbsReportOptions ();
        // The announcement is cleared first so that text from an earlier instance, held in this
        // static field, does not linger if reading the new one fails.
        announcementText = "";
        announcementText = readAnnouncement();
        // Only with pk enabled are the school and district forced to the values returned for this
        // user's permission. Otherwise, whatever readAbsReportOptions or an earlier instance left
        // in these static fields is used.
        if ( hasKP )
        {
            userSchool = schoolNumberS;
            userDistrict = schoolDistrictS;
        }
        // The setup dialog is static and may still be showing from an earlier run. It is hidden
        // before the report is built so that two setup dialogs are never visible at once.
        if ( absSetupDialog != null )
        {
            absSetupDialog.setVisible ( false );
        }
        getReport ( m );

    }

}

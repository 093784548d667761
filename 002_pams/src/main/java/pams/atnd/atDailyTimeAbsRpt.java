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
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.text.AttributedString;
import pams.misc.MiscFunctions;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.border.LineBorder;
import pams.misc.GetCurrYear;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.BorderLayout;
import java.awt.Container;
import java.io.IOException;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.awt.event.FocusEvent;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import pams.misc.FormatDate;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import resource.ResourceManager;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterJob;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.PrintPrep2;
import java.io.OutputStreamWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.engine.util.JRLoader;
import pams.ui.UIJasperViewer;
import pams.misc.PrintPrep;
import PamsCoreLib.sis.SchoolCalendar;
import java.sql.PreparedStatement;
import java.text.ParseException;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.print.Printable;
import java.awt.Component;
import javax.swing.JComponent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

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

    /**This method draws the text wrapped to the given width, starting at the given position,
	 * and returns the y position below the last line. Empty text only advances y by 12.
	 */
	private int parseParagraph(Graphics2D g2d,String text,int xPos,int yPos,int width)	{
		int yRet = yPos;
		int xRet = xPos;
		if (text == null || text.equals("") ){
			yRet += 12;
		}	else {
			// The graphics font is applied to the whole string so that line breaks are measured
			// with the same font that draws them.
			AttributedString paragraphText = new AttributedString(text);
			paragraphText.addAttribute(TextAttribute.FONT,g2d.getFont());
			// Identity transform with antialiasing and fractional metrics on. Widths are measured
			// with these settings rather than the device's, so a break can differ slightly from
			// what the screen would give.
			LineBreakMeasurer lineBreaker = new LineBreakMeasurer(paragraphText.getIterator(),new
				 FontRenderContext(null,true,true));
			TextLayout layout;
			// Each layout holds as much text as fits in width; a single word longer than width
			// still gets a line of its own.
			while((layout = lineBreaker.nextLayout(width)) != null)	{
				// Ascent is added before drawing because TextLayout.draw takes the baseline, not
				// the top of the line.
				yRet += layout.getAscent();
				layout.draw(g2d,xRet,yRet);
				// Descent plus leading moves y to the top of the next line. The float sum is cast
				// back to int, so fractions are lost on every line.
				yRet += (layout.getDescent() + layout.getLeading());
			}
		}
	  return yRet;
	}

    //This method is used to check whether the integer of the row equals one of the given integers
    //on the end date, and returns the grade group (13, 48 or 912) or 0.

    public int checkEqualInteger(String name, Vector vect, Vector vec, String grade,
    							 String equal, String equal2, String equal3, String equal4,String equal5, boolean summaryRpt){
        // Reset first, so a row that matches none of the values returns 0. When several values
        // match, the last matching check decides, and all checks map grades the same way.
        mainEqualInt = 0;

        // Column 2 holds the whole count and column 3 a half-count. Which columns are filled picks
        // the branch; vec must have at least four elements.
        if(!vec.elementAt(2).toString().trim().equals("") && vec.elementAt(3).toString().trim().equals("")){
            try{
                // Only a filled column 2 is compared here. If it does not parse, inte keeps the
                // value from an earlier call.
                inte = Integer.parseInt(vec.elementAt(2).toString().trim());
            }
            catch(NumberFormatException nfe){
            }
            // "-" marks an unused comparison value. equal must not be null, because trim is called
            // before the null test.
            if(!equal.trim().equals("-") && equal != null){
            try{
                inte1 = Integer.parseInt(equal.trim().toString().trim());
            }
            catch(NumberFormatException nfe){
            }

                // Only the first row of vect is looked at, and an empty vect never matches.
                if(inte == inte1 && vect.size() != 0){
                    Vector tempVec = (Vector)vect.elementAt(0);

                    // The first column of the first row is reformatted with "-" and the fixed
                    // arguments 11, 8 and 9 so it can be compared with userDateEnd as text.
                    String tempDate = MiscFunctions.makeDate(tempVec.elementAt(0).toString().trim(), "-", 11, 8, 9);

                    // A match on the value alone is not enough; the row must also fall on the end
                    // date.
                    if(tempDate.trim().equals(this.userDateEnd.trim())){
                        // Grade groups: -1 to 3 gives 13, 4 to 8 gives 48, and 9 to 12 gives 912.
                        // Any other number gives 0. A non-numeric grade throws
                        // NumberFormatException, which is not caught.
                        if(Integer.parseInt(grade) >= -1 && Integer.parseInt(grade) <= 3){
                            mainEqualInt = 13;
                        }
                        else if(Integer.parseInt(grade) >= 4 && Integer.parseInt(grade) <= 8){
                            mainEqualInt = 48;
                        }
                        else if(Integer.parseInt(grade) >= 9 && Integer.parseInt(grade) <= 12){
                            mainEqualInt = 912;
                        }
                        else{
                            mainEqualInt = 0;
                        }
                    }
                }
            }

            // Same check for the second value. Unlike the first check it compares equal2
            // untrimmed, so " -" with a space is parsed rather than skipped, fails to parse, and
            // keeps the earlier inte2.
            if(!equal2.equals("-") && equal2 != null){
                try{
                    inte2 = Integer.parseInt(equal2.toString().trim());
                }
                catch(NumberFormatException nfe){
                }

                if(inte == inte2 && vect.size() != 0){
                    Vector tempVec = (Vector)vect.elementAt(0);

                    String tempDate = MiscFunctions.makeDate(tempVec.elementAt(0).toString().trim(), "-", 11, 8, 9);

                    if(tempDate.trim().equals(this.userDateEnd.trim())){
                        if(Integer.parseInt(grade) >= -1 && Integer.parseInt(grade) <= 3){
                            mainEqualInt = 13;
                        }
                        else if(Integer.parseInt(grade) >= 4 && Integer.parseInt(grade) <= 8){
                            mainEqualInt = 48;
                        }
                        else if(Integer.parseInt(grade) >= 9 && Integer.parseInt(grade) <= 12){
                            mainEqualInt = 912;
                        }
                        else{
                            mainEqualInt = 0;
                        }
                    }
                }
            }


            if(!equal3.equals("-") && equal3 != null){
                try{
                    inte3 = Integer.parseInt(equal3.toString().trim());
                }
                catch(NumberFormatException nfe){
                }

                if(inte == inte3 && vect.size() != 0){
                    Vector tempVec = (Vector)vect.elementAt(0);

                    String tempDate = MiscFunctions.makeDate(tempVec.elementAt(0).toString().trim(), "-", 11, 8, 9);

                    if(tempDate.trim().equals(this.userDateEnd.trim())){
                        if(Integer.parseInt(grade) >= -1 && Integer.parseInt(grade) <= 3){
                            mainEqualInt = 13;
                        }
                        else if(Integer.parseInt(grade) >= 4 && Integer.parseInt(grade) <= 8){
                            mainEqualInt = 48;
                        }
                        else if(Integer.parseInt(grade) >= 9 && Integer.parseInt(grade) <= 12){
                            mainEqualInt = 912;
                        }
                        else{
                            mainEqualInt = 0;
                        }
                    }
                }
            }


            if(!equal4.trim().equals("-") && equal4 != null){
                try{
                    inte1 = Integer.parseInt(equal4.trim().toString().trim());
                }
                catch(NumberFormatException nfe){
                }

                if(inte == inte1 && vect.size() != 0){
                    Vector tempVec = (Vector)vect.elementAt(0);

                    String tempDate = MiscFunctions.makeDate(tempVec.elementAt(0).toString().trim(), "-", 11, 8, 9);

                    if(tempDate.trim().equals(this.userDateEnd.trim())){
                        if(Integer.parseInt(grade) >= -1 && Integer.parseInt(grade) <= 3){
                            mainEqualInt = 13;
                        }
                        else if(Integer.parseInt(grade) >= 4 && Integer.parseInt(grade) <= 8){
                            mainEqualInt = 48;
                        }
                        else if(Integer.parseInt(grade) >= 9 && Integer.parseInt(grade) <= 12){
                            mainEqualInt = 912;
                        }
                        else{
                            mainEqualInt = 0;
                        }
                    }
                }
            }


            if(!equal5.equals("-") && equal5 != null){
                try{
                    inte5 = Integer.parseInt(equal5.toString().trim());
                }
                catch(NumberFormatException nfe){
                }

                if(inte == inte5 && vect.size() != 0){
                    Vector tempVec = (Vector)vect.elementAt(0);

                    String tempDate = MiscFunctions.makeDate(tempVec.elementAt(0).toString().trim(), "-", 11, 8, 9);

                    if(tempDate.trim().equals(this.userDateEnd.trim())){
                        if(Integer.parseInt(grade) >= -1 && Integer.parseInt(grade) <= 3){
                            mainEqualInt = 13;
                        }
                        else if(Integer.parseInt(grade) >= 4 && Integer.parseInt(grade) <= 8){
                            mainEqualInt = 48;
                        }
                        else if(Integer.parseInt(grade) >= 9 && Integer.parseInt(grade) <= 12){
                            mainEqualInt = 912;
                        }
                        else{
                            mainEqualInt = 0;
                        }
                    }
                }
            }
        }
        else if(vec.elementAt(2).toString().trim().equals("") && !vec.elementAt(3).toString().trim().equals("")){
            if(!equal.equals("-") && equal != null){
                try{
                    inte2 = Integer.parseInt(equal.toString().trim());
                }
                catch(NumberFormatException nfe){
                }

                if(inte == inte2 && vect.size() != 0){
                    Vector tempVec = (Vector)vect.elementAt(0);

                    String tempDate = MiscFunctions.makeDate(tempVec.elementAt(0).toString().trim(), "-", 11, 8, 9);

                    if(tempDate.trim().equals(this.userDateEnd.trim())){
                        if(Integer.parseInt(grade) >= -1 && Integer.parseInt(grade) <= 3){
                            mainEqualInt = 13;
                        }
                        else if(Integer.parseInt(grade) >= 4 && Integer.parseInt(grade) <= 8){
                            mainEqualInt = 48;
                        }
                        else if(Integer.parseInt(grade) >= 9 && Integer.parseInt(grade) <= 12){
                            mainEqualInt = 912;
                        }
                        else{
                            mainEqualInt = 0;
                        }
                    }
                }
            }

            if(!equal2.equals("-") && equal2 != null){
                try{
                    inte2 = Integer.parseInt(equal2.toString().trim());
                }
                catch(NumberFormatException nfe){
                }

                if(inte == inte2 && vect.size() != 0){
                    Vector tempVec = (Vector)vect.elementAt(0);

                    String tempDate = MiscFunctions.makeDate(tempVec.elementAt(0).toString().trim(), "-", 11, 8, 9);

                    if(tempDate.trim().equals(this.userDateEnd.trim())){
                        if(Integer.parseInt(grade) >= -1 && Integer.parseInt(grade) <= 3){
                            mainEqualInt = 13;
                        }
                        else if(Integer.parseInt(grade) >= 4 && Integer.parseInt(grade) <= 8){
                            mainEqualInt = 48;
                        }
                        else if(Integer.parseInt(grade) >= 9 && Integer.parseInt(grade) <= 12){
                            mainEqualInt = 912;
                        }
                        else{
                            mainEqualInt = 0;
                        }
                    }
                }
            }


            if(!equal3.equals("-") && equal3 != null){
                try{
                    inte2 = Integer.parseInt(equal3.toString().trim());
                }
                catch(NumberFormatException nfe){
                }

                if(inte == inte2 && vect.size() != 0){
                    Vector tempVec = (Vector)vect.elementAt(0);

                    String tempDate = MiscFunctions.makeDate(tempVec.elementAt(0).toString().trim(), "-", 11, 8, 9);

                    if(tempDate.trim().equals(this.userDateEnd.trim())){
                        if(Integer.parseInt(grade) >= -1 && Integer.parseInt(grade) <= 3){
                            mainEqualInt = 13;
                        }
                        else if(Integer.parseInt(grade) >= 4 && Integer.parseInt(grade) <= 8){
                            mainEqualInt = 48;
                        }
                        else if(Integer.parseInt(grade) >= 9 && Integer.parseInt(grade) <= 12){
                            mainEqualInt = 912;
                        }
                        else{
                            mainEqualInt = 0;
                        }
                    }
                }
            }


            if(!equal4.equals("-") && equal4 != null){
                try{
                    inte4 = Integer.parseInt(equal4.toString().trim());
                }
                catch(NumberFormatException nfe){
                }

                if(inte == inte4 && vect.size() != 0){
                    Vector tempVec = (Vector)vect.elementAt(0);

                    String tempDate = MiscFunctions.makeDate(tempVec.elementAt(0).toString().trim(), "-", 11, 8, 9);

                    if(tempDate.trim().equals(this.userDateEnd.trim())){
                        if(Integer.parseInt(grade) >= -1 && Integer.parseInt(grade) <= 3){
                            mainEqualInt = 13;
                        }
                        else if(Integer.parseInt(grade) >= 4 && Integer.parseInt(grade) <= 8){
                            mainEqualInt = 48;
                        }
                        else if(Integer.parseInt(grade) >= 9 && Integer.parseInt(grade) <= 12){
                            mainEqualInt = 912;
                        }
                        else{
                            mainEqualInt = 0;
                        }
                    }
                }
            }


            if(!equal5.equals("-") && equal5 != null){
                try{
                    inte2 = Integer.parseInt(equal5.toString().trim());
                }
                catch(NumberFormatException nfe){
                }

                if(inte == inte2 && vect.size() != 0){
                    Vector tempVec = (Vector)vect.elementAt(0);

                    String tempDate = MiscFunctions.makeDate(tempVec.elementAt(0).toString().trim(), "-", 11, 8, 9);

                    if(tempDate.trim().equals(this.userDateEnd.trim())){
                        if(Integer.parseInt(grade) >= -1 && Integer.parseInt(grade) <= 3){
                            mainEqualInt = 13;
                        }
                        else if(Integer.parseInt(grade) >= 4 && Integer.parseInt(grade) <= 8){
                            mainEqualInt = 48;
                        }
                        else if(Integer.parseInt(grade) >= 9 && Integer.parseInt(grade) <= 12){
                            mainEqualInt = 912;
                        }
                        else{
                            mainEqualInt = 0;
                        }
                    }
                }
            }
        }
        else if(!vec.elementAt(2).toString().trim().equals("") && !vec.elementAt(3).toString().trim().equals("")){
			// Both columns filled: the compared value is column 2 plus half of column 3 as stored
			// in apgb's current row, not half of vec's column 3.
			try{
				// Integer division drops the half. For example, 7 and 5 give 7 + 2 = 9. If either
				// part fails to parse, inte is left unchanged.
				inte = Integer.parseInt(vec.elementAt(2).toString().trim()) + (Integer.parseInt(this.apgb.atRptRowV.elementAt(3).toString().trim())/2);
		    }
                catch(NumberFormatException nfe){
                }


			// From here the five values are compared against this combined figure, using the same
			// date and grade rules as the other branches.
			if(!equal.trim().equals("-") && equal != null){
				try{
					inte1 = Integer.parseInt(equal.trim().toString().trim());
				}
                catch(NumberFormatException nfe){
                }

				if(inte == inte1 && vect.size() != 0){
                Vector tempVec = (Vector)vect.elementAt(0);

                String tempDate = MiscFunctions.makeDate(tempVec.elementAt(0).toString().trim(), "-", 11, 8, 9);

                if(tempDate.trim().equals(this.userDateEnd.trim())){
                    if(Integer.parseInt(grade) >= -1 && Integer.parseInt(grade) <= 3){
						mainEqualInt = 13;
                    }
                    else if(Integer.parseInt(grade) >= 4 && Integer.parseInt(grade) <= 8){
						mainEqualInt = 48;
                    }
                    else if(Integer.parseInt(grade) >= 9 && Integer.parseInt(grade) <= 12){
						mainEqualInt = 912;
                    }
                    else{
						mainEqualInt = 0;
                    }
                }
			}
        }

			if(!equal2.trim().equals("-") && equal2 != null){
				try{
					inte1 = Integer.parseInt(equal2.trim().toString().trim());
		        }
                catch(NumberFormatException nfe){
                }

				if(inte == inte1 && vect.size() != 0){
                Vector tempVec = (Vector)vect.elementAt(0);

                String tempDate = MiscFunctions.makeDate(tempVec.elementAt(0).toString().trim(), "-", 11, 8, 9);

                if(tempDate.trim().equals(this.userDateEnd.trim())){
                    if(Integer.parseInt(grade) >= -1 && Integer.parseInt(grade) <= 3){
						mainEqualInt = 13;
                    }
                    else if(Integer.parseInt(grade) >= 4 && Integer.parseInt(grade) <= 8){
						mainEqualInt = 48;
                    }
                    else if(Integer.parseInt(grade) >= 9 && Integer.parseInt(grade) <= 12){
						mainEqualInt = 912;
                    }
                    else{
						mainEqualInt = 0;
                    }
                }
            }
        }

        if(!equal3.trim().equals("-") && equal3 != null){
            try{
                inte1 = Integer.parseInt(equal3.trim().toString().trim());
            }
            catch(NumberFormatException nfe){
            }

            if(inte == inte1 && vect.size() != 0){
                Vector tempVec = (Vector)vect.elementAt(0);

                String tempDate = MiscFunctions.makeDate(tempVec.elementAt(0).toString().trim(), "-", 11, 8, 9);

                if(tempDate.trim().equals(this.userDateEnd.trim())){
                    if(Integer.parseInt(grade) >= -1 && Integer.parseInt(grade) <= 3){
                        mainEqualInt = 13;
                    }
                    else if(Integer.parseInt(grade) >= 4 && Integer.parseInt(grade) <= 8){
                        mainEqualInt = 48;
                    }
                    else if(Integer.parseInt(grade) >= 9 && Integer.parseInt(grade) <= 12){
                        mainEqualInt = 912;
                    }
                    else{
                        mainEqualInt = 0;
                    }
                }
            }
        }


        if(!equal4.equals("-") && equal4 != null){
            try{
                inte4 = Integer.parseInt(equal4.toString().trim());
            }
            catch(NumberFormatException nfe){
            }

            if(inte == inte4 && vect.size() != 0){
                Vector tempVec = (Vector)vect.elementAt(0);

                String tempDate = MiscFunctions.makeDate(tempVec.elementAt(0).toString().trim(), "-", 11, 8, 9);

                if(tempDate.trim().equals(this.userDateEnd.trim())){
                    if(Integer.parseInt(grade) >= -1 && Integer.parseInt(grade) <= 3){
                        mainEqualInt = 13;
                    }
                    else if(Integer.parseInt(grade) >= 4 && Integer.parseInt(grade) <= 8){
                        mainEqualInt = 48;
                    }
                    else if(Integer.parseInt(grade) >= 9 && Integer.parseInt(grade) <= 12){
                        mainEqualInt = 912;
                    }
                    else{
                        mainEqualInt = 0;
                    }
                }
            }
        }


        if(!equal5.trim().equals("-") && equal5 != null){
            try{
                inte1 = Integer.parseInt(equal5.trim().toString().trim());
            }
            catch(NumberFormatException nfe){
            }

            if(inte == inte1 && vect.size() != 0){
                Vector tempVec = (Vector)vect.elementAt(0);

                String tempDate = MiscFunctions.makeDate(tempVec.elementAt(0).toString().trim(), "-", 11, 8, 9);

                if(tempDate.trim().equals(this.userDateEnd.trim())){
                    if(Integer.parseInt(grade) >= -1 && Integer.parseInt(grade) <= 3){
                        mainEqualInt = 13;
                    }
                    else if(Integer.parseInt(grade) >= 4 && Integer.parseInt(grade) <= 8){
                        mainEqualInt = 48;
                    }
                    else if(Integer.parseInt(grade) >= 9 && Integer.parseInt(grade) <= 12){
                        mainEqualInt = 912;
                    }
                    else{
                        mainEqualInt = 0;
                    }
                }
            }
        }
        }
        // 0 means either no match or a grade outside -1 to 12; callers cannot tell these apart.
        return mainEqualInt;
    }

    //This method is used to take the integer from the column and use it to compare it to the
    //range that the user has entered, and returns the grade group (13, 48 or 912) or 0.
    public int checkInteger(Vector vec, String grade){
        // This local inte hides the static field of the same name, so checkInteger never changes
        // what checkEqualInteger compares.
        int inte;
        int integFrom = 0;
        int integTo = 0;
        // Reset first; when neither column is filled, the result stays 0.
        mainInt = 0;

        // As in checkEqualInteger, vec must hold at least four elements, and column 3 counts as
        // half-units.
        if(!vec.elementAt(2).toString().trim().equals("") && !vec.elementAt(3).toString().trim().equals("")){
            inte = 0;
            integFrom = 0;
            integTo = 0;

            try{
                // Here half of vec's own column 3 is used. For example, "7" and "5" give 7 + 5/2 =
                // 9.
                inte = Integer.parseInt(vec.elementAt(2).toString().trim()) + (Integer.parseInt(vec.elementAt(3).toString().trim()) / 2);
            }
            catch(NumberFormatException nfe){
            }

            try{
                // An unparseable bound counts as 0, so a blank "to" value admits only values of 0
                // or less.
                integFrom = Integer.parseInt(this.userPrintOverFrom.toString().trim());
            }
            catch(NumberFormatException nfe){
            }

            try{
                integTo = Integer.parseInt(this.userPrintOverTo.toString().trim());
            }
            catch(NumberFormatException nfe){
            }

            // The range is inclusive at both ends. For example, from 5 to 9 accepts 5 and 9.
            if(inte >= integFrom && inte <= integTo){
                if(Integer.parseInt(grade) >= -1 && Integer.parseInt(grade) <= 3){
                    mainInt = 13;
                }
                else if(Integer.parseInt(grade) >= 4 && Integer.parseInt(grade) <= 8){
                    mainInt = 48;
                }
                else if(Integer.parseInt(grade) >= 9 && Integer.parseInt(grade) <= 12){
                    mainInt = 912;
                }
                else{
                    mainInt = 0;
                }
            }
            else if(inte < integFrom && inte > integTo){
                mainInt = 0;
            }
        }
        else if(vec.elementAt(2).toString().trim().equals("") && !vec.elementAt(3).toString().trim().equals("")){
            inte = 0;
            integFrom = 0;
            integTo = 0;

            try{
                // Only column 3 is filled, so the value is half of it, rounded down. For example,
                // 5 gives 2 and 1 gives 0.
                inte = Integer.parseInt(vec.elementAt(3).toString().trim()) / 2;
            }
            catch(NumberFormatException nfe){
            }

            try{
                integFrom = Integer.parseInt(this.userPrintOverFrom.toString().trim());
            }
            catch(NumberFormatException nfe){
            }

            try{
                integTo = Integer.parseInt(this.userPrintOverTo.toString().trim());
            }
            catch(NumberFormatException nfe){
            }

            if(inte >= integFrom && inte <= integTo){
                if(Integer.parseInt(grade) >= -1 && Integer.parseInt(grade) <= 3){
                    mainInt = 13;
                }
                else if(Integer.parseInt(grade) >= 4 && Integer.parseInt(grade) <= 8){
                    mainInt = 48;
                }
                else if(Integer.parseInt(grade) >= 9 && Integer.parseInt(grade) <= 12){
                    mainInt = 912;
                }
                else{
                    mainInt = 0;
                }
            }
            else if(inte < integFrom && inte > integTo){
                mainInt = 0;
            }
        }
        else if(!vec.elementAt(2).toString().trim().equals("") && vec.elementAt(3).toString().trim().equals("")){
            inte = 0;
            integFrom = 0;
            integTo = 0;

            try{
                // Only column 2 is filled, so it is compared as it stands.
                inte = Integer.parseInt(vec.elementAt(2).toString().trim());
            }
            catch(NumberFormatException nfe){
            }

            try{
                integFrom = Integer.parseInt(this.userPrintOverFrom.toString().trim());
            }
            catch(NumberFormatException nfe){
            }

            try{
                integTo = Integer.parseInt(this.userPrintOverTo.toString().trim());
            }
            catch(NumberFormatException nfe){
            }

            if(inte >= integFrom && inte <= integTo){
                if(Integer.parseInt(grade) >= -1 && Integer.parseInt(grade) <= 3){
                    mainInt = 13;
                }
                else if(Integer.parseInt(grade) >= 4 && Integer.parseInt(grade) <= 8){
                    mainInt = 48;
                }
                else if(Integer.parseInt(grade) >= 9 && Integer.parseInt(grade) <= 12){
                    mainInt = 912;
                }
                else{
                    mainInt = 0;
                }
            }
            else if(inte < integFrom && inte > integTo){
                mainInt = 0;
            }
        }
        else if(vec.elementAt(2).toString().trim().equals("") && vec.elementAt(3).toString().trim().equals("")){
            // Neither column is filled, so the row is never counted.
            mainInt = 0;
        }
        return mainInt;
    }

	/**
	 * Builds the setup dialog and the empty report frame, then shows both. The setup dialog is
	 * modal, so this call returns only after that dialog is closed. userSchool must be non-null
	 * before the call, because it is trimmed whether or not hasKP is set.
	 */
	public void getReport(Master m) {
		reportDialog = new JFrame();
		// Only one setup dialog may exist. A dialog left by an earlier call is disposed before the
		// static reference is replaced.
		if (absSetupDialog != null) absSetupDialog.dispose();
		// The dialog is owned by the new report frame, so it stays tied to the frame created in
		// this call.
		absSetupDialog = new JDialog(reportDialog);
		// A fresh setup screen starts as not yet printed.
		alreadyPrinted = false;

		// clear the temp variables.
		tempValA=0;
		tempValB=0;
		tempValC=0;
		tempValD=0;

		JPanel districtPanel = new JPanel(new GridLayout(1, 2));
		districtPanel.setBackground(greenColor);
		districtPanel.setForeground(yellowColor);
		JLabel districtLabel = new JLabel(" DISTRICT:");
		districtLabel.setBackground(greenColor);
		districtLabel.setForeground(yellowColor);
		Vector districtVector = new Vector();
		districtVector = getDistrictVector2();
		districtCombo = new PAMSComboBox(districtVector);
		// The single & evaluates both sides, so userSchool.trim() runs even when hasKP is false. A
		// null userSchool therefore throws here. With hasKP set, the district can be changed only
		// when the school is "700".
		if (hasKP & !(userSchool.trim().equals("700"))) {
			districtCombo.setEnabled(false);
		}
		districtCombo.setToolTipText("Select district number");
		districtCombo.setSelectedItem(userDistrict);
		// Picking another district reloads the school list for that district.
		districtCombo.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
					getSchoolVector2();
				}
			});
		districtPanel.add(districtLabel);
		districtPanel.add(districtCombo);


		JPanel schoolPanel = new JPanel(new GridLayout(1, 2));
		schoolPanel.setBackground(greenColor);
		schoolPanel.setForeground(yellowColor);
		JLabel schoolLabel = new JLabel(" SCHOOL:");
		schoolLabel.setBackground(greenColor);
		schoolLabel.setForeground(yellowColor);
		Vector schoolVector = new Vector();
		schoolVector = getSchoolVector();
		schoolCombo = new PAMSComboBox();
		// Must run after schoolCombo is constructed and before an item is selected, because the
		// combo starts empty.
		getSchoolVector2();
		// Same rule as the district combo: with hasKP set, only school "700" may change school.
		if (hasKP & !(userSchool.trim().equals("700"))) {
			schoolCombo.setEnabled(false);
		}
		schoolCombo.setToolTipText("Select school number");
		// A non-empty schoolNumberS replaces userSchool before the school name is looked up, so
		// the name matches the school that will be selected.
		if (!(schoolNumberS.equals(""))) {
			userSchool = schoolNumberS;
		}
		SchoolInfo si = new SchoolInfo(userYear, userDistrict, userSchool);
		// The selected value is the number, one space, then the name. For example, school "700"
		// named "Central" gives "700 Central". The combo entries must use the same form or nothing
		// is selected.
		schoolCombo.setSelectedItem(userSchool + " " + si.getSchoolName());
		schoolPanel.add(schoolLabel);
		schoolPanel.add(schoolCombo);

		//start year selection, date & time
		JPanel yearPanel = new JPanel(new GridLayout(1, 2));
		yearPanel.setBackground(greenColor);
		yearPanel.setForeground(yellowColor);
		JLabel yearLabel = new JLabel(" YEAR:");
		yearLabel.setBackground(greenColor);
		yearLabel.setForeground(yellowColor);
		yearjtf = new JTextField(userYear);
		yearjtf.setToolTipText("Enter year");
		kw.addKeyCheck(yearjtf, 2, 4);
		jComboYear = new JComboBox();
		initialize_jComboYear();
		GetCurrYear getMyYear = new GetCurrYear();
		// The year combo starts on the current year from GetCurrYear, not on userYear.
		jComboYear.setSelectedItem(getMyYear.getDate().toString());


		yearPanel.add(yearLabel);
		yearPanel.add(jComboYear);

		dsPanel = new JPanel(new GridLayout(1,3));
		dsPanel.setBorder(new LineBorder(greenColor));
		dsPanel.setBackground(greenColor);
		dsPanel2 = new JPanel(new GridLayout(1,1));
		dsPanel2.setBorder(new LineBorder(greenColor));
		dsPanel2.setBackground(greenColor);
		detailReport = new JCheckBox("Detail Report", true);
			// The flag is set by hand to match the box's initial checked state. Creating the box
			// checked does not fire its listener.
			detailReportBoo = true;
			detailReport.setToolTipText(am.getToolTipFromManual("helpatDailyAbsRptdetrpt", master));
			detailReport.setBackground(greenColor);
			detailReport.setForeground(yellowColor);
			detailReport.addItemListener(new ItemListener(){public void itemStateChanged(ItemEvent ie)
				{ detailReport_itemStateChanged(ie);}} );
		summaryProcess = new JCheckBox("Summary Report", false);
			summaryProcessBoo = false;
			summaryProcess.setToolTipText(am.getToolTipFromManual("helpatDailyAbsRptsumpro", master));
			summaryProcess.setBackground(greenColor);
			summaryProcess.setForeground(yellowColor);
			// Runs when Summary Report becomes checked and again when it becomes unchecked.
			// Because of the button group, choosing Detail Report also unchecks Summary and fires
			// this. While cancelChanges is set, the Print Over and Print Equal boxes are left
			// alone and the summary handler is not called.
			summaryProcess.addItemListener(new ItemListener(){public void itemStateChanged(ItemEvent ie)
				{if (!cancelChanges) {jckPrintEqual.setSelected(false); jckPrintOver.setSelected(true); summaryProcess_itemStateChanged(ie);}}} );

		// The button group keeps Detail Report and Summary Report mutually exclusive.
		ButtonGroup bestGroup = new ButtonGroup();
		bestGroup.add(detailReport); bestGroup.add(summaryProcess);
		dsPanel.add(detailReport);
		dsPanel.add(summaryProcess);

		jpSkipCodes = new JPanel(new GridLayout(1,2));
		jpSkipCodes.setBorder(new LineBorder(greenColor));
		jpSkipCodes.setBackground(greenColor);
		jlSkipCodes = new JLabel("        Skip Codes");
		jlSkipCodes.setToolTipText(am.getToolTipFromManual("helpatDailyAbsRptskip", master));
		jlSkipCodes.setFont(new Font("Sans-Serif",Font.BOLD,10));
		jlSkipCodes.setForeground(yellowColor);
		// A null, empty or literal "null" skipCodeText is normalised to "". The text field below
		// is filled from skipCodeSelect.
		if (skipCodeText == null || skipCodeText.length()<1 || skipCodeText.equals("null")) {skipCodeText = "";}
		jtfSkipCodes = new JTextField(skipCodeSelect);
		jtfSkipCodes.addFocusListener(this);
		jtfSkipCodes.setToolTipText(am.getToolTipFromManual("helpatDailyAbsRptskip", master));
		jpSkipCodes.add(jlSkipCodes);
		jpSkipCodes.add(jtfSkipCodes);

		jpPrintOver = new JPanel(new GridLayout(1,5));
		jpPrintOver.setBorder(new LineBorder(greenColor));
		jpPrintOver.setBackground(greenColor);
		jlPrintOver = new JLabel("        Print Over");
		jlPrintOver.setToolTipText(am.getToolTipFromManual("helpatDailyAbsRptspan", master));
		jlPrintOver.setFont(new Font("Sans-Serif",Font.BOLD,10));
		jlPrintOver.setForeground(yellowColor);
		jckPrintOver = new JCheckBox("", false);
		jckPrintOver.setToolTipText(am.getToolTipFromManual("helpatDailyAbsRptspan", master));
		jckPrintOver.setBackground(greenColor);
		jckPrintOver.setForeground(yellowColor);
		jlPrintOverDaysFrom = new JLabel(" Days");
		jlPrintOverDaysFrom.setToolTipText(am.getToolTipFromManual("helpatDailyAbsRptspan", master));
		jlPrintOverDaysFrom.setFont(new Font("Sans-Serif",Font.BOLD,10));
		jlPrintOverDaysFrom.setForeground(yellowColor);
		// The Print Over span goes back to 1 through 999 days on every open. Values typed earlier
		// are not kept.
		userPrintOverFrom = "1";
		jtfPrintOverDaysFrom = new JTextField(userPrintOverFrom, 4);
		jtfPrintOverDaysFrom.addFocusListener(this);
		jtfPrintOverDaysFrom.setToolTipText(am.getToolTipFromManual("helpatDailyAbsRptspan", master));
		jlPrintOverDaysTo = new JLabel("       To");
		jlPrintOverDaysTo.setToolTipText(am.getToolTipFromManual("helpatDailyAbsRptspan", master));
		jlPrintOverDaysTo.setFont(new Font("Sans-Serif",Font.BOLD,10));
		jlPrintOverDaysTo.setForeground(yellowColor);
		userPrintOverTo = "999";
		jtfPrintOverDaysTo = new JTextField(userPrintOverTo, 4);
		jtfPrintOverDaysTo.addFocusListener(this);
		jtfPrintOverDaysTo.setToolTipText(am.getToolTipFromManual("helpatDailyAbsRptspan", master));
		jpPrintOver.add(jckPrintOver);
		jpPrintOver.add(jlPrintOverDaysFrom);
		jpPrintOver.add(jtfPrintOverDaysFrom);
		jpPrintOver.add(jlPrintOverDaysTo);
		jpPrintOver.add(jtfPrintOverDaysTo);
		jpPrintOverMain = new JPanel(new GridLayout(1,2));
		jpPrintOverMain.setBorder(new LineBorder(greenColor));
		jpPrintOverMain.setBackground(greenColor);
		jpPrintOverMain.add(jlPrintOver);
		jpPrintOverMain.add(jpPrintOver);


		jpPrintEqual = new JPanel(new GridLayout(1,7));
		jpPrintEqual.setBorder(new LineBorder(greenColor));
		jpPrintEqual.setBackground(greenColor);
		jlPrintEqual = new JLabel("        Print Equal");
		jlPrintEqual.setToolTipText(am.getToolTipFromManual("helpatDailyAbsRptequal", master));
		jlPrintEqual.setFont(new Font("Sans-Serif",Font.BOLD,10));
		jlPrintEqual.setForeground(yellowColor);
		jckPrintEqual = new JCheckBox("", false);
		jckPrintEqual.setToolTipText(am.getToolTipFromManual("helpatDailyAbsRptequal", master));
		jckPrintEqual.setBackground(greenColor);
		jckPrintEqual.setForeground(yellowColor);
		// Checking Print Over unchecks Print Equal. The listener on Print Equal below does the
		// reverse. At most one can be on, but both may be off.
		jckPrintOver.addItemListener(new ItemListener(){public void itemStateChanged(ItemEvent ie)
			{ if (jckPrintOver.isSelected()) {jckPrintEqual.setSelected(false);}}} );
		jckPrintEqual.addItemListener(new ItemListener(){public void itemStateChanged(ItemEvent ie)
			{ if (jckPrintEqual.isSelected()) {jckPrintOver.setSelected(false);}}} );
		jlPrintEqualDays = new JLabel(" Days");
		jlPrintEqualDays.setToolTipText(am.getToolTipFromManual("helpatDailyAbsRptequal", master));
		jlPrintEqualDays.setFont(new Font("Sans-Serif",Font.BOLD,10));
		jlPrintEqualDays.setForeground(yellowColor);
		// Each Print Equal field starts from its equalVar value, so these five values persist
		// between opens.
		jtfPrintEqualDays1 = new JTextField(equalVar1);
		jtfPrintEqualDays1.addFocusListener(this);
		jtfPrintEqualDays1.setToolTipText(am.getToolTipFromManual("helpatDailyAbsRptequal", master));
		jtfPrintEqualDays2 = new JTextField(equalVar2);
		jtfPrintEqualDays2.addFocusListener(this);
		jtfPrintEqualDays2.setToolTipText(am.getToolTipFromManual("helpatDailyAbsRptequal", master));
		jtfPrintEqualDays3 = new JTextField(equalVar3);
		jtfPrintEqualDays3.addFocusListener(this);
		jtfPrintEqualDays3.setToolTipText(am.getToolTipFromManual("helpatDailyAbsRptequal", master));
		jtfPrintEqualDays4 = new JTextField(equalVar4);
		jtfPrintEqualDays4.addFocusListener(this);
		jtfPrintEqualDays4.setToolTipText(am.getToolTipFromManual("helpatDailyAbsRptequal", master));
		jtfPrintEqualDays5 = new JTextField(equalVar5);
		jtfPrintEqualDays5.addFocusListener(this);
		jtfPrintEqualDays5.setToolTipText(am.getToolTipFromManual("helpatDailyAbsRptequal", master));
		jpPrintEqual.add(jckPrintEqual);
		jpPrintEqual.add(jlPrintEqualDays);
		jpPrintEqual.add(jtfPrintEqualDays1);
		jpPrintEqual.add(jtfPrintEqualDays2);
		jpPrintEqual.add(jtfPrintEqualDays3);
		jpPrintEqual.add(jtfPrintEqualDays4);
		jpPrintEqual.add(jtfPrintEqualDays5);
		jpPrintEqualMain = new JPanel(new GridLayout(1,2));
		jpPrintEqualMain.setBorder(new LineBorder(greenColor));
		jpPrintEqualMain.setBackground(greenColor);
		jpPrintEqualMain.add(jlPrintEqual);
		jpPrintEqualMain.add(jpPrintEqual);

		jlDatea = new JLabel("Date Span:");
		jlDatea.setForeground(yellowColor);
		// Both ends of the date span default to am.getDate() on every open.
		userDateStart = am.getDate();
		jtfDatea = new JTextField(userDateStart);
		jtfDatea.addFocusListener(this);
		jlDateb = new JLabel ("          To ");
		jlDateb.setForeground(yellowColor);
		userDateEnd = am.getDate();
		jtfDateb = new JTextField(userDateEnd);
		jtfDateb.addFocusListener(this);

		JPanel tardyPanel = new JPanel(new GridLayout(1, 4));
		tardyPanel.setBorder(new LineBorder(greenColor));
		tardyPanel.setBackground(greenColor);
		JLabel tardyLabel = new JLabel("Tardies Only");
		tardyLabel.setBackground(greenColor);
		tardyLabel.setForeground(yellowColor);
		tardyCB = new JCheckBox();
		tardyCB.addItemListener(new ItemListener(){public void itemStateChanged(ItemEvent ie){
			tardyCB_itemStateChanged(ie);}});
		// The box is already unchecked, so this call causes no state change and the listener does
		// not fire.
		tardyCB.setSelected(false);
		tardyCB.setToolTipText("Only consider tardies in report");
		tardyCB.setBackground(greenColor);
		tardyCB.setForeground(yellowColor);

		tardyPanel.add(tardyLabel);
		tardyPanel.add(tardyCB);

		JPanel skipPanel = new JPanel(new GridLayout(1, 2));
		skipPanel.setBorder(new LineBorder(greenColor));
		skipPanel.setBackground(greenColor);
		JLabel skipLabel = new JLabel("Skips Only");
		skipLabel.setBackground(greenColor);
		skipLabel.setForeground(yellowColor);
		skipCB = new JCheckBox();
		skipCB.addItemListener(new ItemListener(){public void itemStateChanged(ItemEvent ie){
			skipCB_itemStateChanged(ie);}});
		// Same as the tardy box: no item event is fired here.
		skipCB.setSelected(false);
		skipCB.setToolTipText("Only consider skips in report");
		skipCB.setBackground(greenColor);
		skipCB.setForeground(yellowColor);

		tardyPanel.add(skipLabel);
		tardyPanel.add(skipCB);

		JPanel phoneReasonPanel = new JPanel(new GridLayout(1, 4));
		phoneReasonPanel.setBorder(new LineBorder(greenColor));
		phoneReasonPanel.setBackground(greenColor);
		JLabel phoneReasonLabel = new JLabel("Print Phone/Hroom");
		phoneReasonLabel.setBackground(greenColor);
		phoneReasonLabel.setForeground(yellowColor);
		phoneReasonCB = new JCheckBox();
		phoneReasonCB.setSelected(true);
		phoneReasonCB.setToolTipText("Print phone number on the daily time absentee report");
		phoneReasonCB.setBackground(greenColor);
		phoneReasonCB.setForeground(yellowColor);

		phoneReasonPanel.add(phoneReasonLabel);
		phoneReasonPanel.add(phoneReasonCB);

		JPanel legendPanel = new JPanel(new GridLayout(1, 2));
		legendPanel.setBorder(new LineBorder(greenColor));
		legendPanel.setBackground(greenColor);
		JLabel legendLabel = new JLabel("Print Legend");
		legendLabel.setBackground(greenColor);
		legendLabel.setForeground(yellowColor);
		legendCB = new JCheckBox();
		legendCB.setSelected(true);
		legendCB.setToolTipText("Print legend of codes on report");
		legendCB.setBackground(greenColor);
		legendCB.setForeground(yellowColor);

		phoneReasonPanel.add(legendLabel);
		phoneReasonPanel.add(legendCB);

		panelc = new JPanel(new GridLayout(1,4));
			panelc.setBorder(new LineBorder(greenColor));
			panelc.setBackground(greenColor);
			panelc.setBorder(new LineBorder(greenColor));
			panelc.add(jlDatea);
			panelc.add(jtfDatea);
			panelc.add(jlDateb);
			panelc.add(jtfDateb);
		paneld = new JPanel(new GridLayout(1,1));
			paneld.setBorder(new LineBorder(greenColor));
			paneld.setBackground(greenColor);
			paneld.setBorder(new LineBorder(greenColor));
			jlGradeTitle = new JLabel("GRADE SPAN:");
			jlGradeTitle.setFont(new Font("Sans-Serif",Font.BOLD,10));
			jlGradeTitle.setForeground(yellowColor);
			paneld.add(jlGradeTitle);
		panele = new JPanel(new GridLayout(1,4));
			jlGradea = new JLabel("Grade Span");
			jlGradea.setForeground(yellowColor);
			jtfGradea = new JTextField(userGradeStart);
			jlGradeb = new JLabel ("          To ");
			jlGradeb.setForeground(yellowColor);
			jtfGradeb = new JTextField(userGradeEnd);
			panele.setBorder(new LineBorder(greenColor));
			panele.setBackground(greenColor);
			panele.add(jlGradea);
			panele.add(jtfGradea);
			panele.add(jlGradeb);
			panele.add(jtfGradeb);

		panelt = new JPanel(new GridLayout(1,4));
			jlTimea = new JLabel("As of Time");
			jlTimea.setForeground(yellowColor);
			jtfTimea = new JTextField(userTimeStart);
			JLabel jlSpace1 = new JLabel("");
			JLabel jlSpace2 = new JLabel("");
			panelt.setBorder(new LineBorder(greenColor));
			panelt.setBackground(greenColor);
			panelt.add(jlTimea);
			panelt.add(jtfTimea);
			panelt.add(jlSpace1);
			panelt.add(jlSpace2);

		jlOrder = new JLabel("Include:");
		jlOrder.setForeground(yellowColor);
		chkLeaveYes = new JCheckBox("Active Only");
		chkLeaveYes.setForeground(yellowColor);
		chkLeaveYes.setBackground(greenColor);
		chkLeaveNo = new JCheckBox("All");
		chkLeaveNo.setForeground(yellowColor);
		chkLeaveNo.setBackground(greenColor);
		// The button group allows only one of Active Only and All to be checked. Active Only is
		// the default.
		chkLeaveYes.setSelected(true);
		leaveGroup = new ButtonGroup();
		leaveGroup.add(chkLeaveYes);
		leaveGroup.add(chkLeaveNo);
		jlOrderBog = new JLabel("");
		jlOrderBog2 = new JLabel("");
		jckalpha = new JCheckBox("Alpha", true);
			jckalpha.setBackground(greenColor);
			jckalpha.setForeground(yellowColor);
			// The three order boxes are not in a button group. Any exclusivity between them
			// depends on their item handlers.
			jckalpha.addItemListener(new ItemListener(){public void itemStateChanged(ItemEvent ie)
				{ alpha_itemStateChanged(ie);}} );
		jckalphaGrade = new JCheckBox("Grade/Alpha", false);
			jckalphaGrade.setBackground(greenColor);
			jckalphaGrade.setForeground(yellowColor);
			jckalphaGrade.addItemListener(new ItemListener(){public void itemStateChanged(ItemEvent ie)
				{ alphaGrade_itemStateChanged(ie);}} );
		jckalphaHR = new JCheckBox("HR/Alpha", false);
			jckalphaHR.setBackground(greenColor);
			jckalphaHR.setForeground(yellowColor);
			jckalphaHR.addItemListener(new ItemListener(){public void itemStateChanged(ItemEvent ie)
				{ alphaHR_itemStateChanged(ie); }} );

		panelg = new JPanel(new GridLayout(1,4));
			panelg.setBorder(new LineBorder(greenColor));
			panelg.setBackground(greenColor);
			panelg.add(jlOrder);
			panelg.add(chkLeaveYes);
			panelg.add(chkLeaveNo);
			panelg.add(jlOrderBog);


		panelh = new JPanel(new GridLayout(1,4));
			panelh.setBorder(new LineBorder(greenColor));
			panelh.setBackground(greenColor);
			JLabel lblOrder = new JLabel("Order:");
			lblOrder.setForeground(yellowColor);
			panelh.add(lblOrder);
			panelh.add(jckalpha);
			panelh.add(jckalphaGrade);
			panelh.add(jckalphaHR);

		absReportSetupBtn = new JButton("OK");
			absReportSetupBtn.setToolTipText("Build Report");
			absReportSetupBtn.setMnemonic('K');
			// Pressing a key on OK and clicking OK go through the same check. checkSetupBox fills
			// setupPopupMessage, which is shown when the check fails.
			absReportSetupBtn.addKeyListener(new KeyAdapter(){public void keyTyped(KeyEvent ke)
				{if(checkSetupBox()) {absReportSetupBtn_keyTyped(ke);} else
					{JOptionPane.showMessageDialog(absSetupDialog,
					"The following fields are not formated correctly: " + setupPopupMessage+".\n"+" Please address these issues and try again.");}}} );
			absReportSetupBtn.addActionListener( new ActionListener()
			{public void actionPerformed(ActionEvent ae)
				{if(checkSetupBox()) {absReportSetupBtn_actionPerformed(ae);} else
					{JOptionPane.showMessageDialog(absSetupDialog,
					"The following fields are not formated correctly: " + setupPopupMessage+".\n"+" Please address these issues and try again.");}}} );

		absRptCancelBtn = new JButton("Cancel");
			absRptCancelBtn.setToolTipText("Cancel this report and close this screen.");
			absRptCancelBtn.setMnemonic('C');
			absRptCancelBtn.addKeyListener(new KeyAdapter(){public void keyTyped(KeyEvent ke)
				{absRptCancelBtn_keyTyped(ke);}} );
			absRptCancelBtn.addActionListener( new ActionListener()
				{public void actionPerformed(ActionEvent ae)
					{absRptCancelBtn_actionPerformed(ae);}} );


		JPanel panelShow = new JPanel(new GridLayout(1,4));

		JLabel showLabel = new JLabel("Show:");
		showLabel.setForeground(yellowColor);
		showPhoneChkB = new JCheckBox("Phone #");
		showPhoneChkB.setBackground(greenColor);
		showPhoneChkB.setForeground(yellowColor);
		showHRChkB = new JCheckBox("Homeroom");
		showHRChkB.setBackground(greenColor);
		showHRChkB.setForeground(yellowColor);
		JLabel jlEmptySpace1 = new JLabel("");

		// Phone # and Homeroom are exclusive, and Phone # is checked by default.
		ButtonGroup showGroup = new ButtonGroup();
		showGroup.add(showPhoneChkB);
		showGroup.add(showHRChkB);
		
		showPhoneChkB.setSelected(true);
		
		JPanel panelm = new JPanel(new GridLayout(1,1));
		fullDayBox = new JCheckBox("Full Day Only");
		fullDayBox.setBackground(greenColor);
		fullDayBox.setForeground(yellowColor);
		// For state "MS", missFlag is set and Full Day Only starts checked. Any exception,
		// including master not being set yet, is printed and the defaults are kept.
		try {
			if (StringUtil.scrub(master.getCurState()).equals("MS")) {
				missFlag = true;
				fullDayBox.setSelected(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
			panelShow.setBackground(greenColor);
			panelShow.setForeground(yellowColor);
			panelShow.add(showLabel);
			panelShow.add(showPhoneChkB);
			panelShow.add(showHRChkB);
			panelShow.add(jlEmptySpace1);

		panelm.setBackground(greenColor);
		panelm.setForeground(yellowColor);
		panelm.add(fullDayBox);
		panelk = new JPanel(new GridLayout(1,2));
			panelk.setBackground(greenColor);
			panelk.setForeground(yellowColor);
			panelk.add(absRptCancelBtn);
			panelk.add(absReportSetupBtn);
		// The grid reserves 18 rows but 17 panels are added, so one row stays empty at the bottom.
		panelj = new JPanel(new GridLayout(18,1));
			panelj.setBackground(greenColor);
			panelj.setForeground(yellowColor);
			panelj.add(yearPanel);
			panelj.add(districtPanel);
			panelj.add(schoolPanel);
			panelj.add(dsPanel);
			panelj.add(jpSkipCodes);
			panelj.add(jpPrintOverMain);
			panelj.add(jpPrintEqualMain);
			panelj.add(panelc);
			panelj.add(panele);
			panelj.add(panelt);
			panelj.add(panelg);
			panelj.add(panelh);
			panelj.add(panelShow);
			panelj.add(tardyPanel);
			panelj.add(phoneReasonPanel);
			panelj.add(panelm);
			panelj.add(panelk);

		absSetupDialog.setTitle("Setup for Details, Letters and Reports - atDailyTimeAbsRpt MBL");
		absSetupDialog.setSize(410,455);
		absSetupDialog.getContentPane().add(panelj);
		absSetupDialog.addWindowListener(new WindowAdapter(){public void windowClosing(WindowEvent we)
			{absSetupDialog_windowClosing(we);}} );
			// The dialog is modal, so showing it blocks until it is closed.
			absSetupDialog.setModal(true);
		//place the absSetupDialog near the lower right corner of the screen:
		int width = 410;
		int height = 455;
		absSetupDialog.setLocation(((int)Toolkit.getDefaultToolkit().getScreenSize().getWidth()-width),
			((int)Toolkit.getDefaultToolkit().getScreenSize().getHeight()-(height+60)));


		// There are 21 headers. Each blank row must have the same 21 entries, and the column loop
		// below indexes columns 0 to 20.
		dummyHeaders = new Vector(1,1);
		dummySubTitle = "    Total Students:     Total Absent:                 Students Present At " + am.getTime() + ":   Absence Percent:";
		dummyTitle = "Absentee Report  atDailyTimeAbsRpt "+staticVersion+" MBL";
		dummyHeaders.add("NAME");
		dummyHeaders.add("SID");
		dummyHeaders.add("GR");
		dummyHeaders.add("DATE");
		dummyHeaders.add("OTIME");
		dummyHeaders.add("OCODE");
		dummyHeaders.add("ITIME");
		dummyHeaders.add("ICODE");
		dummyHeaders.add("DRCODE");
		dummyHeaders.add("PSTED");
		dummyHeaders.add("F");
		dummyHeaders.add("H");
		dummyHeaders.add("O");
		dummyHeaders.add("U");
		dummyHeaders.add("S");
		dummyHeaders.add("E");
		dummyHeaders.add("ND");
		dummyHeaders.add("OP");
		dummyHeaders.add("OREASON");
		dummyHeaders.add("IREASON");
		dummyHeaders.add("DRREASON");
		dummyRowData = new Vector(1,1);
			dummyRowData.addElement("");
			dummyRowData.addElement("");
			dummyRowData.addElement("");
			dummyRowData.addElement("");
			dummyRowData.addElement("");
			dummyRowData.addElement("");
			dummyRowData.addElement("");
			dummyRowData.addElement("");
			dummyRowData.addElement("");
			dummyRowData.addElement("");
			dummyRowData.addElement("");
			dummyRowData.addElement("");
			dummyRowData.addElement("");
			dummyRowData.addElement("");
			dummyRowData.addElement("");
			dummyRowData.addElement("");
			dummyRowData.addElement("");
			dummyRowData.addElement("");
			dummyRowData.addElement("");
			dummyRowData.addElement("");
			dummyRowData.addElement("");

		dummyRowDataV = new Vector(1,1);
			// The same row vector is added five times, giving five blank rows that share one
			// object.
			dummyRowDataV.addElement(dummyRowData);
			dummyRowDataV.addElement(dummyRowData);
			dummyRowDataV.addElement(dummyRowData);
			dummyRowDataV.addElement(dummyRowData);
			dummyRowDataV.addElement(dummyRowData);

		// Builds a throwaway dialog. Only its content pane, title and size are moved into
		// reportDialog, and then it is disposed.
		dumDial = am.showEmptyReport(dummyTitle, dummySubTitle, am.getDate(), dummyHeaders, dummyRowDataV, "atDailyAbsRpt");

		reportDialog.setContentPane(dumDial.getContentPane());
		reportDialog.setTitle(dumDial.getTitle());
		reportDialog.setSize(dumDial.getSize());
		dumDial.dispose();
		//Set the column widths, tooltips and colours of the dummy table.
      TableColumn column2 = null;

		// The upper bound 20 must stay equal to the header count minus one. Any other value
		// indexes a column that does not exist or leaves a column unstyled.
		for ( int j = 0; j <= 20; j++) {

			column2 = am.dummyTable.getColumnModel().getColumn(j);

			if (j==0) {
				column2.setMinWidth(120);
				column2.setMaxWidth(120);
				// Each column gets its own renderer. One shared renderer would give every column
				// the last tooltip and colour that was set.
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("Student Name");
			}
			if (j==1) {
				column2.setMinWidth(75);
				column2.setMaxWidth(75);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("SID Number");
			}
			if (j==2) {
				column2.setMinWidth(20);
				column2.setMaxWidth(20);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("Grade");
			}
			if (j==3) {
				column2.setMinWidth(80);
				column2.setMaxWidth(80);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("Date Absent");
			}
			if (j==4) {
				column2.setMinWidth(40);
				column2.setMaxWidth(40);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("OUT Time");
				// OUT columns are yellow, IN columns light green, doctor-excuse columns light blue
				// and the absence-size columns F, H and O peach.
				tcr.setBackground(yellowColor);
			}

			if (j==5) {
				column2.setMinWidth(40);
				column2.setMaxWidth(40);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("OUT Code");
				tcr.setBackground(yellowColor);
			}

			if (j==6) {
				column2.setMinWidth(40);
				column2.setMaxWidth(40);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("IN Time");
				tcr.setBackground(lightGreenColor);
			}

			if (j==7) {
				column2.setMinWidth(40);
				column2.setMaxWidth(40);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("IN Code");
				tcr.setBackground(lightGreenColor);
			}
			if (j==8) {
				column2.setMinWidth(40);
				column2.setMaxWidth(40);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("Dr Excuse Code");
				tcr.setBackground(lightBlueColor);
			}
			if (j==9) {
				column2.setMinWidth(80);
				column2.setMaxWidth(80);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("Date Dr.Excuse posted");
				tcr.setBackground(lightBlueColor);
			}
			if (j==10) {
				column2.setMinWidth(20);
				column2.setMaxWidth(20);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				// F, H and O split absences by size. The tooltips give the full-day limit as
				// >=0.51 and the half-day range as >=0.26 and <0.51.
				tcr.setToolTipText("Full day Absences(>=0.51%)");
				tcr.setBackground(peachColor);
			}
			if (j==11) {
				column2.setMinWidth(20);
				column2.setMaxWidth(20);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("Half day Absences(>=0.26% && <0.51%)");
				tcr.setBackground(peachColor);
			}
			if (j==12) {
				column2.setMinWidth(20);
				column2.setMaxWidth(20);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("Other Absences(<0.26%)");
				tcr.setBackground(peachColor);
			}
			if (j==13) {
				column2.setMinWidth(20);
				column2.setMaxWidth(20);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("Unexcused");
			}
			if (j==14) {
				column2.setMinWidth(20);
				column2.setMaxWidth(20);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("Suspended");
			}
			if (j==15) {
				column2.setMinWidth(20);
				column2.setMaxWidth(20);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("Excused");
			}
			if (j==16) {
				column2.setMinWidth(20);
				column2.setMaxWidth(20);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("Extenuating Circumstances/Dr.Excuse");
			}
			if (j==17) {
				column2.setMinWidth(20);
				column2.setMaxWidth(20);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("Other/Present under School Control(Code P)");
			}
			if (j==18) {
				column2.setMinWidth(80);
				column2.setMaxWidth(80);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("OUT Reason");
			}
			if (j==19) {
				column2.setMinWidth(90);
				column2.setMaxWidth(90);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("IN Reason");
			}
			if (j==20) {
				column2.setMinWidth(90);
				column2.setMaxWidth(90);
				tcr = new DefaultTableCellRenderer();
				column2.setCellRenderer(tcr);
				tcr.setToolTipText("Dr Excuse Reason");
			}
		}
		// The report frame is shown first, so it is on screen behind the modal setup dialog that
		// opens next.
		reportDialog.setVisible(true);
		absSetupDialog.setVisible(true);
	}

    /**
     * Adds one combo entry for each year returned by SetupValue.getYears, skipping null years. Any
     * failure is only printed, which leaves the combo partly filled.
     */
    private void initialize_jComboYear() {
        try {
            Master master = atDailyTimeAbsRpt.master;
            PamsData pd = SetupValue.getYears(new PCLDataLink(Master.getConnection()));

            while (pd.next()) {

                // String.valueOf turns a null column into the text "null", which is why that text
                // is filtered out here.
                String year = String.valueOf(pd.getString("spyear")).trim();
                if (!year.equals("null")) {
                    jComboYear.addItem(year);
                }

            }
        } catch (Exception e) {
            System.out.println("initialize_jComboYear " + e);
        }
    }

    /**
     * Returns the district choices for the district combo.
     */
    private Vector getDistrictVector2() {
        Vector districtV = new Vector();


        // A preset district other than "900" limits the list to that one district. Otherwise every
        // distinct district in sponsor is listed.
        if (schoolDistrictS != null && !schoolDistrictS.equals("") && !schoolDistrictS.equals("900")) {
            districtV.addElement(schoolDistrictS);
        } else {
            String sql = "SELECT DISTINCT spdistrict FROM sponsor " + "ORDER BY spdistrict";
            try {
                ResultSet rs = dlink.executeQuery(sql, false);
                // first() returns false on an empty result, so nothing is added. beforeFirst()
                // rewinds the cursor so that the while loop also reads the first row.
                if (rs.first()) {
                    rs.beforeFirst();
                    while (rs.next()) {

                        // A null column becomes "null" through String.valueOf and is skipped.
                        String value = String.valueOf(rs.getString("spdistrict")).trim();
                        if (!value.equals("null")) {
                            districtV.addElement(value);


                        }
                    }
                }

            } catch (SQLException sqle) {
                sqle.printStackTrace();
            }
        }
        return districtV;
    }

    /**
     * Refills the school combo for the selected district and the current year.
     */
    private void getSchoolVector2() {
        // The list is cleared first, so repeated calls after a district change do not pile up
        // entries.
        schoolCombo.removeAllItems();

        GetCurrYear getMyYear = new GetCurrYear();
        String schoolNum = "";

        ResultSet results;
        String sql = "";
        // single quotes are doubled so the values cannot break out of the SQL literals
        String districtSql = districtCombo.getSelectedItem().toString().replace("'", "''");
        // A preset school other than "700" loads only that school for the current year and the
        // selected district. Otherwise every school of that district and year is listed.
        if (schoolNumberS != null && schoolNumberS != "" && !schoolNumberS.equals("700")) {
            sql = "select distinct spschool,spname from sponsor where spschool ='";
            sql = sql + schoolNumberS.replace("'", "''") + "' and spyear ='" + getMyYear.getDate().toString().trim();
            sql = sql + "' and spdistrict ='" + districtSql + "'";
            sql = sql + " ORDER BY spschool ";
            try {
                ResultSet rs = dlink.executeQuery(sql, false);
                if (rs.first()) {
                    schoolNum = String.valueOf(rs.getString("spname")).trim();
                    // Entries have the form "number name", for example "0123 Central", so the
                    // school number is the first token of each item.
                    schoolNum = schoolNumberS + " " + schoolNum;
                    schoolCombo.addItem(schoolNum);
                }
                rs.close();
            } catch (SQLException sqle) {
                System.out.println("error at init_school " + sqle);
            }
        } else {
            sql = "SELECT DISTINCT spschool, spname FROM sponsor " + "where spschool is not null " + "and spyear ='" + getMyYear.getDate().toString().trim() + "'" + " and spdistrict ='" + districtSql + "'" + " ORDER BY spschool ";
            try {
                results = dlink.executeQuery(sql, false);
                while (results.next()) {
                    schoolNum = String.valueOf(results.getString("spschool")).trim();
                    // A null spschool arrives as "null" and is skipped, so only real school
                    // numbers are listed.
                    if (!schoolNum.equals("null")) {
                        // The same "number name" format as the single-school branch.
                        schoolNum = schoolNum + " " + String.valueOf(results.getString("spname"));
                        schoolCombo.addItem(schoolNum);
                    }
                }
                results.close();
            } catch (SQLException sqle) {
                System.err.println(sqle);
            }
        }
    }

    /**
     * Reads the code list named by the atcocd entry in DATATAB and builds five identical combos
     * for choosing skipped absence codes. It then shows them in a modal dialog.
     */
    private void getSelectACode() {


        String selectACodeQuery = "SELECT manualcode from DATATAB where element = 'atcocd'";
        try {
            rs = dlink.executeQuery(selectACodeQuery, false);
            if (rs == null) {
                JOptionPane.showMessageDialog(null, "\"atcocd\" not found by Datatab!", "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }

            // Only the first row is used. If no row matches, selectACodeString keeps whatever
            // value it held before.
            if (rs.next()) {
                rs.first();
                selectACodeString = rs.getString("manualcode");
                if (selectACodeString != null) {
                    selectACodeString = selectACodeString.trim();
                } else {
                    selectACodeString = null;
                }
            }
            rs.close();
        } catch (SQLException e1) {
            // SQLExceptions can be chained. Each linked exception is printed and shown in its own
            // dialog until the chain ends.
            SQLException ex = e1;
            while (ex != null) {
                String message3 = "SQL Exception: " + ex.getMessage();
                ex = ex.getNextException();
                System.out.println(message3);
                JOptionPane.showMessageDialog(null, message3, "Error", JOptionPane.ERROR_MESSAGE);

            }
        }

        selectACodeTree = new TreeMap();
        selectACodeVector = new Vector();
        // The code list is looked up from the manualcode value read above, so it depends on that
        // query having found a row.
        selectACodeTree = master.getCodeReader().getCodes(selectACodeString);

        if (selectACodeTree == null || selectACodeTree.isEmpty()) {
            selectACodeVector = null;
        }
        selectACodeVector = MiscFunctions.codeReaderParser(selectACodeTree);



        if (selectACodeVector.size() > 0) {

            String tempCode = "";
            // Stepping v back after a removal makes the loop re-check the element that shifted
            // into the freed slot, so two blank entries in a row are both removed.
            for (int v = 0; v < selectACodeVector.size(); v++) {
                tempCode = selectACodeVector.elementAt(v).toString();
                if (tempCode == null) {
                    tempCode = "";
                }
                tempCode = tempCode.trim();
                if (tempCode.equals("")) {
                    selectACodeVector.removeElementAt(v);
                    v--;
                }
            }
        }
        // Index 0 holds this entry so that a selection index of 0 always means no code is skipped;
        // the change handlers read its first two characters as "00".
        selectACodeVector.insertElementAt("00 No Selection", 0);

        absenceA = new PAMSComboBox(selectACodeVector);

        // The tempVal fields are static, so each combo reopens on the index chosen last time, even
        // across instances. The index must stay below the list size, or setSelectedIndex throws
        // IllegalArgumentException when the code list has shrunk.
        absenceA.setSelectedIndex(tempValA);
        absenceA.setBackground(greenColor);
        absenceA.setForeground(yellowColor);
        absenceA.setToolTipText("Select Absence Codes To Be Skipped For Report");
        absenceA.setFont(new Font("Sans-Serif", Font.BOLD, 10));
        absenceA.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent ie) {
                absenceA_itemStateChanged(ie);
            }
        });

        absenceB = new PAMSComboBox(selectACodeVector);
        absenceB.setSelectedIndex(tempValB);
        absenceB.setBackground(greenColor);
        absenceB.setForeground(yellowColor);
        absenceB.setFont(new Font("Sans-Serif", Font.BOLD, 10));
        absenceB.setToolTipText("Select Absence Codes To Be Skipped For Report");
        absenceB.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent ie) {
                absenceB_itemStateChanged(ie);
            }
        });

        absenceC = new PAMSComboBox(selectACodeVector);
        absenceC.setSelectedIndex(tempValC);
        absenceC.setBackground(greenColor);
        absenceC.setForeground(yellowColor);
        absenceC.setFont(new Font("Sans-Serif", Font.BOLD, 10));
        absenceC.setToolTipText("Select Absence Codes To Be Skipped For Report");
        absenceC.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent ie) {
                absenceC_itemStateChanged(ie);
            }
        });

        absenceD = new PAMSComboBox(selectACodeVector);
        absenceD.setSelectedIndex(tempValD);
        absenceD.setBackground(greenColor);
        absenceD.setForeground(yellowColor);
        absenceD.setFont(new Font("Sans-Serif", Font.BOLD, 10));
        absenceD.setToolTipText("Select Absence Codes To Be Skipped For Report");
        absenceD.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent ie) {
                absenceD_itemStateChanged(ie);
            }
        });

        absenceE = new PAMSComboBox(selectACodeVector);
        absenceE.setSelectedIndex(tempValE);
        absenceE.setBackground(greenColor);
        absenceE.setForeground(yellowColor);
        absenceE.setFont(new Font("Sans-Serif", Font.BOLD, 10));
        absenceE.setToolTipText("Select Absence Codes To Be Skipped For Report");
        absenceE.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent ie) {
                absenceE_itemStateChanged(ie);
            }
        });


        selectACodeButton = new JButton("OK");
        selectACodeButton.setMnemonic('K');
        selectACodeButton.addKeyListener(new KeyAdapter() {

            public void keyTyped(KeyEvent ke) {
                selectACodeButton_keyTyped(ke);
            }
        });

        selectACodeButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                selectACodeButton_actionPerformed(ae);
            }
        });


        // Six rows: the five code combos followed by the OK button.
        selectACodePanel = new JPanel(new GridLayout(6, 1));
        selectACodePanel.setBorder(new LineBorder(greenColor));
        selectACodePanel.setBackground(greenColor);
        selectACodePanel.add(absenceA);
        selectACodePanel.add(absenceB);
        selectACodePanel.add(absenceC);
        selectACodePanel.add(absenceD);
        selectACodePanel.add(absenceE);
        selectACodePanel.add(selectACodeButton);

        selectACodeDialog = new JDialog();
        selectACodeDialog.addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent we) {
                selectACodeDialog_windowClosing(we);
            }
        });
        selectACodeDialog.setTitle("Absence Codes");
        selectACodeDialog.setSize(310, 200);
        // Because the dialog is modal, show() blocks the caller until the dialog is closed.
        selectACodeDialog.setModal(true);
        selectACodeDialog.getContentPane().add(selectACodePanel);
        // The dialog is positioned relative to itself rather than to another window.
        selectACodeDialog.setLocationRelativeTo(selectACodeDialog);
        selectACodeDialog.show();
    }

    /**
     * Tardy and skip are mutually exclusive. Checking one clears the other, and unchecking either
     * leaves the other as it is.
     */
    void tardyCB_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == tardyCB && tardyCB.isSelected()) {
            skipCB.setSelected(false);
        }
    }

    /**
     * Mirror of the tardy handler, keeping the two boxes from being checked together.
     */
    void skipCB_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == skipCB && skipCB.isSelected()) {
            tardyCB.setSelected(false);
        }
    }

    void instruction() throws IOException {

        try {


            // A non-modal child of the setup dialog, so the setup dialog stays usable while the
            // instructions are open.
            setupDial2 = new JDialog(absSetupDialog, "Email Instructions Box", false);
            setupDial2.addWindowListener(new WindowAdapter() {

                public void windowClosing(WindowEvent we) {
                    setupDial2_windowClosing(we);
                }
            });
            setupDial2.setBackground(Color.red);
            Container tempCon = setupDial2.getContentPane();
            tempCon.setBackground(Color.red);
            setupDial2.setBackground(Color.red);

            JPanel panel9 = new JPanel();
            panel9.setBackground(Color.red);
            panel9.setLayout(new GridLayout(9, 1));

            JLabel rules = new JLabel("THE FOLLOWING DATA MUST BE AVAILABLE TO EMAIL:");
            JLabel rulesa = new JLabel(" ");
            JLabel rules1 = new JLabel("A---The sponsor file must contain the (SMTP) address of your outgoing");
            JLabel rules2 = new JLabel("    email server. This can be the IP or MAIL address.");
            JLabel rules3 = new JLabel(" ");
            JLabel rules4 = new JLabel("B---The setup box must contain the TO email address.");
            JLabel rules5 = new JLabel("");
            JLabel rules6 = new JLabel("C---The setup box must contain the FROM email address if your SMTP");
            JLabel rules7 = new JLabel("    server demands one otherwise leave it blank.");


            rules.setForeground(yellowColor);
            rulesa.setForeground(yellowColor);
            rules1.setForeground(yellowColor);
            rules2.setForeground(yellowColor);
            rules3.setForeground(yellowColor);
            rules4.setForeground(yellowColor);
            rules5.setForeground(yellowColor);
            rules6.setForeground(yellowColor);
            rules7.setForeground(yellowColor);



            panel9.add(rules);
            panel9.add(rulesa);
            panel9.add(rules1);
            panel9.add(rules2);
            panel9.add(rules3);
            panel9.add(rules4);
            panel9.add(rules5);
            panel9.add(rules6);
            panel9.add(rules7);


            tempCon.add(panel9, BorderLayout.CENTER);
            tempCon.setBackground(greenColor);

            // The window is placed 200 pixels left of and above the screen centre, at a size of
            // 450 by 360. On a 1920x1080 screen its corner is at 760,340.
            setupDial2.setBounds(((int) Toolkit.getDefaultToolkit().getScreenSize().getWidth() / 2) - 200, ((int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() / 2) - 200, 450, 360);
            setupDial2.setVisible(true);


        } catch (Exception setupEx) {
            System.out.println(setupEx);
        }
    }

    /**
     * dispose releases the window; the null check covers a close event that arrives before the
     * dialog has been built.
     */
    private void setupDial2_windowClosing(WindowEvent wee) {
        if (setupDial2 != null) {
            setupDial2.dispose();
        }
    }

    void selectACodeDialog_windowClosing(WindowEvent we) {
        if (selectACodeDialog != null) {
            selectACodeDialog.dispose();
            // Focus moves back to the print label once the code dialog is gone.
            jlPrintOver.requestFocus();

        }
    }

    /**
     * Splits the combined selection on spaces and keeps at most five codes; any later tokens are
     * ignored. For example, "01 05 12" gives [01, 05, 12], and the fourth and fifth skip fields
     * are set to "". A null or empty input returns null, not an empty vector, so callers must
     * check for null. Input made only of spaces yields an empty vector. Every call overwrites the
     * static skip fields shared by all instances.
     */
    public static Vector determineIgnoreCodes(String comboTotal) {
        Vector ignoreVec = new Vector(1, 1);
        String addOn = "";

        comboTotal = (comboTotal == null ? "" : comboTotal);

        if (!comboTotal.equals("")) {
            StringTokenizer st = new StringTokenizer(comboTotal, " ");
            if (!st.hasMoreTokens()) {
                skipCode = "";
                skipCodeSelect = "";
            } else if (st.hasMoreTokens()) {
                skipCode = st.nextToken().trim();
                skipCodeSelect = skipCode.trim();
                ignoreVec.addElement(skipCodeSelect);
            }

            if (!st.hasMoreTokens()) {
                skipCode2 = "";
                skipCodeSelect2 = "";
            } else if (st.hasMoreTokens()) {
                skipCode2 = st.nextToken().trim();
                skipCodeSelect2 = skipCode2.trim();
                ignoreVec.addElement(skipCodeSelect2);
            }

            if (!st.hasMoreTokens()) {
                skipCode3 = "";
                skipCodeSelect3 = "";
            } else if (st.hasMoreTokens()) {
                skipCode3 = st.nextToken().trim();
                skipCodeSelect3 = skipCode3.trim();
                ignoreVec.addElement(skipCodeSelect3);
            }

            if (!st.hasMoreTokens()) {
                skipCode4 = "";
                skipCodeSelect4 = "";
            } else if (st.hasMoreTokens()) {
                skipCode4 = st.nextToken().trim();
                skipCodeSelect4 = skipCode4.trim();
                ignoreVec.addElement(skipCodeSelect4);
            }

            if (!st.hasMoreTokens()) {
                skipCode5 = "";
                skipCodeSelect5 = "";
            } else if (st.hasMoreTokens()) {
                skipCode5 = st.nextToken().trim();
                skipCodeSelect5 = skipCode5.trim();
                ignoreVec.addElement(skipCodeSelect5);
            }

        } else if (comboTotal.equals("")) {
            skipCodeSelect = "";
            skipCodeSelect2 = "";
            skipCodeSelect3 = "";
            skipCodeSelect4 = "";
            skipCodeSelect5 = "";
            ignoreVec = null;
        } else {
            skipCodeSelect = "";
            skipCodeSelect2 = "";
            skipCodeSelect3 = "";
            skipCodeSelect4 = "";
            skipCodeSelect5 = "";
            ignoreVec = null;
        }

        return ignoreVec;
    }

    void absenceA_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == absenceA) {
            comboValue = "";
            // The first two characters of the item are taken as the code, for example "05" from
            // "05 Illness". An item shorter than two characters after trimming would throw
            // StringIndexOutOfBoundsException.
            comboValue = absenceA.getSelectedItem().toString().trim().substring(0, 2);
            tempValA = absenceA.getSelectedIndex();
            if (comboValue.trim().equals(null)) {
                comboValue = "";
                tempValA = 0;
            }
        }
    }

    void absenceB_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == absenceB) {
            comboValue2 = "";
            // Same two-character code rule as the first combo; the chosen index is kept so the
            // dialog can restore it.
            comboValue2 = absenceB.getSelectedItem().toString().trim().substring(0, 2);
            tempValB = absenceB.getSelectedIndex();
            if (comboValue2.trim().equals(null)) {
                comboValue2 = "";
                tempValB = 0;
            }
        }
    }

    void absenceC_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == absenceC) {
            comboValue3 = "";
            // Same two-character code rule as the first combo.
            comboValue3 = absenceC.getSelectedItem().toString().trim().substring(0, 2);
            tempValC = absenceC.getSelectedIndex();
            if (comboValue3.trim().equals(null)) {
                comboValue3 = "";
                tempValC = 0;
            }
        }
    }

    void absenceD_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == absenceD) {
            comboValue4 = "";
            // Same two-character code rule as the first combo.
            comboValue4 = absenceD.getSelectedItem().toString().trim().substring(0, 2);
            tempValD = absenceD.getSelectedIndex();
            if (comboValue4.trim().equals(null)) {
                comboValue4 = "";
                tempValD = 0;
            }
        }
    }

    void centralOfficeCB_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == centralOfficeCB) {
            // The flag is set on every state change of this box, including when it is unchecked.
            // This handler never clears it.
            useCentralOfficeAddress = true;
        }
    }

    void absenceE_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == absenceE) {
            comboValue5 = "";
            // Same two-character code rule as the first combo.
            comboValue5 = absenceE.getSelectedItem().toString().trim().substring(0, 2);
            tempValE = absenceE.getSelectedIndex();
            if (comboValue5.trim().equals(null)) {
                comboValue5 = "";
                tempValE = 0;
            }
        }
    }

  //**********************************************************************************
  //Presses button
  void selectACodeButton_actionPerformed(ActionEvent e) {
      // Each item's text must be at least four characters after trimming, or substring(3,4) below
      // throws. The first two characters are the code, and the character at index 3 is the letter
      // shown to the user. For example, an item "12 X" gives hidden "12" and visible "X".
      if (absenceA.getSelectedItem().toString().trim().substring(0,2) == null | (absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00")) | ( absenceA.getSelectedItem().toString().trim().substring(0,2).equals(""))){
       // A code of "00" or an empty code means the box has no selection, and the slot is stored as
       // empty strings.
       comboValue ="";
       hiddenComboValue = "";
      }else{
       comboValue = absenceA.getSelectedItem().toString().trim().substring(3,4);
       hiddenComboValue = absenceA.getSelectedItem().toString().trim().substring(0, 2);

      }

      if (absenceB.getSelectedItem().toString().trim().substring(0,2) == null | (absenceB.getSelectedItem().toString().trim().substring(0,2).equals("00")) | ( absenceB.getSelectedItem().toString().trim().substring(0,2).equals(""))){
         comboValue2 ="";
         hiddenComboValue2 = "";
       }else{
         // Boxes must be filled from left to right. A selection in a later box is refused while
         // any earlier box is empty or "00". Because of this early return, the fields for box A
         // (and those of later boxes set earlier) keep their new values, while the remaining
         // fields keep whatever they held from the previous run.
         if(absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0,2) == null | (absenceA.getSelectedItem().toString().trim().substring(0,2).equals("")) ){
          String message1 = "Please make sure the previous boxes have a selection.";
          JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
          return;
         } else{
           comboValue2 = absenceB.getSelectedItem().toString().trim().substring(3,4);
           hiddenComboValue2 = absenceB.getSelectedItem().toString().trim().substring(0, 2); }

       }


       // Box C is allowed only when both A and B hold real codes.
       if (absenceC.getSelectedItem().toString().trim().substring(0,2) == null | (absenceC.getSelectedItem().toString().trim().substring(0,2).equals("00")) | (absenceC.getSelectedItem().toString().trim().substring(0,2).equals(""))){
         comboValue3 ="";
         hiddenComboValue3 = "";
       }else{
         if(absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0,2) == null | (absenceA.getSelectedItem().toString().trim().substring(0,2).equals("")) | absenceB.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceB.getSelectedItem().toString().trim().substring(0,2) == null | (absenceB.getSelectedItem().toString().trim().substring(0,2).equals("")) ){
          String message1 = "Please make sure the previous boxes have a selection.";
          JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
          return;
         } else{
           comboValue3 = absenceC.getSelectedItem().toString().trim().substring(3,4);
           hiddenComboValue3 = absenceC.getSelectedItem().toString().trim().substring(0, 2); }
       }

       // Box D is allowed only when A, B and C hold real codes.
       if (absenceD.getSelectedItem().toString().trim().substring(0,2) == null | (absenceD.getSelectedItem().toString().trim().substring(0,2).equals("00")) | (absenceD.getSelectedItem().toString().trim().substring(0,2).equals(""))){
         comboValue4 ="";
         hiddenComboValue4 = "";
       }else{
         if(absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0,2) == null | (absenceA.getSelectedItem().toString().trim().substring(0,2).equals("")) | absenceB.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceB.getSelectedItem().toString().trim().substring(0,2) == null | (absenceB.getSelectedItem().toString().trim().substring(0,2).equals("")) | absenceC.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceC.getSelectedItem().toString().trim().substring(0,2) == null | (absenceC.getSelectedItem().toString().trim().substring(0,2).equals(""))){
          String message1 = "Please make sure the previous boxes have a selection.";
          JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
          return;
         } else{
           comboValue4 = absenceD.getSelectedItem().toString().trim().substring(3,4);
           hiddenComboValue4 = absenceD.getSelectedItem().toString().trim().substring(0, 2); }
       }

       // Box E is allowed only when A through D hold real codes.
       if (absenceE.getSelectedItem().toString().trim().substring(0,2) == null | (absenceE.getSelectedItem().toString().trim().substring(0,2).equals("00")) | (absenceE.getSelectedItem().toString().trim().substring(0,2).equals(""))){
         comboValue5 ="";
         hiddenComboValue5 = "";
       }else{
         if(absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0,2) == null | (absenceA.getSelectedItem().toString().trim().substring(0,2).equals("")) | absenceB.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceB.getSelectedItem().toString().trim().substring(0,2) == null | (absenceB.getSelectedItem().toString().trim().substring(0,2).equals("")) | absenceC.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceC.getSelectedItem().toString().trim().substring(0,2) == null | (absenceC.getSelectedItem().toString().trim().substring(0,2).equals("")) | absenceD.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceD.getSelectedItem().toString().trim().substring(0,2) == null | (absenceD.getSelectedItem().toString().trim().substring(0,2).equals(""))){
          String message1 = "Please make sure the previous boxes have a selection.";
          JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
          return;
         } else{
           comboValue5 = absenceE.getSelectedItem().toString().trim().substring(3,4);
           hiddenComboValue5 = absenceE.getSelectedItem().toString().trim().substring(0, 2); }
       }


       //Start checks for duplicate codes.
       if(!(hiddenComboValue5.trim().equals("")) && !(hiddenComboValue5.trim().equals(null)) && !(hiddenComboValue5.trim().equals("00")) && (hiddenComboValue5.trim().equals(hiddenComboValue4.trim()) | hiddenComboValue5.trim().equals(hiddenComboValue3.trim()) | hiddenComboValue5.trim().equals(hiddenComboValue2.trim()) | hiddenComboValue5.trim().equals(hiddenComboValue.trim()))){
          String message1 = "Duplicate code selected!";
          JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
          return;}

      if(!(hiddenComboValue4.trim().equals("")) && !(hiddenComboValue4.trim().equals(null)) && !(hiddenComboValue4.trim().equals("00")) && (hiddenComboValue4.trim().equals(hiddenComboValue5.trim()) | hiddenComboValue4.trim().equals(hiddenComboValue3.trim()) | hiddenComboValue4.trim().equals(hiddenComboValue2.trim()) | hiddenComboValue4.trim().equals(hiddenComboValue.trim()))){
          String message1 = "Duplicate code selected!";
          JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
          return;}

      if(!(hiddenComboValue3.trim().equals("")) && !(hiddenComboValue3.trim().equals(null)) && !(hiddenComboValue3.trim().equals("00")) && (hiddenComboValue3.trim().equals(hiddenComboValue5.trim()) | hiddenComboValue3.trim().equals(hiddenComboValue4.trim()) | hiddenComboValue3.trim().equals(hiddenComboValue2.trim()) | hiddenComboValue3.trim().equals(hiddenComboValue.trim()))){
          String message1 = "Duplicate code selected!";
          JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
          return;}

      if(!(hiddenComboValue2.trim().equals("")) && !(hiddenComboValue2.trim().equals(null)) && !(hiddenComboValue2.trim().equals("00")) && (hiddenComboValue2.trim().equals(hiddenComboValue5.trim()) | hiddenComboValue2.trim().equals(hiddenComboValue4.trim()) | hiddenComboValue2.trim().equals(hiddenComboValue3.trim()) | hiddenComboValue2.trim().equals(hiddenComboValue.trim()))){
          String message1 = "Duplicate code selected!";
          JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
          return;}

      if(!(hiddenComboValue.trim().equals("")) && !(hiddenComboValue.trim().equals(null)) && !(hiddenComboValue.trim().equals("00")) && (hiddenComboValue.trim().equals(hiddenComboValue5.trim()) | hiddenComboValue.trim().equals(hiddenComboValue4.trim()) | hiddenComboValue.trim().equals(hiddenComboValue3.trim()) | hiddenComboValue.trim().equals(hiddenComboValue2.trim()))){
          String message1 = "Duplicate code selected!";
          JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
          return;}

        //End check for duplicate codes




      hiddenComboTotalValue = "";
      // This string is only stored in the static field; this method does not show it or save it.
      hiddenComboTotalValue = hiddenComboValue.trim() + " " + hiddenComboValue2.trim() + " " + hiddenComboValue3.trim() + " " + hiddenComboValue4.trim() + " " + hiddenComboValue5.trim();
      comboTotalValue = "";
      // Empty slots still add their separator, so the result always has four spaces. For example,
      // with A "12 X", B "34 Y" and the rest "00", the result is "X Y" followed by three trailing
      // spaces, and the hidden string is "12 34" followed by three trailing spaces.
      comboTotalValue = comboValue.trim() + " " + comboValue2.trim() + " " + comboValue3.trim() + " " + comboValue4.trim() + " " + comboValue5.trim();
      // The text field and the saved setting are written only after every check has passed, so a
      // rejected selection changes neither of them.
      jtfSkipCodes.setText(comboTotalValue);
      //** Focus change
      jlPrintOver.requestFocus();
      // The saved value is the letter string, not the two-character codes, so the codes are not
      // kept in this setting.
      setFileText("AtSkipCodes", comboTotalValue);
      // Closing the dialog is the last step, and it is reached only on success.
      selectACodeDialog.dispose();
  }

  //**************************************************
  void selectACodeButton_keyTyped(KeyEvent e) {
      // The same layout rule applies here: the code is in characters 0 to 1, the letter is at
      // index 3, and the text is at least four characters long.
      if (absenceA.getSelectedItem().toString().trim().substring(0,2) == null | (absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00")) | ( absenceA.getSelectedItem().toString().trim().substring(0,2).equals(""))){
       comboValue ="";
       hiddenComboValue = "";
      }else{
       comboValue = absenceA.getSelectedItem().toString().trim().substring(3,4);
       hiddenComboValue = absenceA.getSelectedItem().toString().trim().substring(0, 2);

      }

      if (absenceB.getSelectedItem().toString().trim().substring(0,2) == null | (absenceB.getSelectedItem().toString().trim().substring(0,2).equals("00")) | ( absenceB.getSelectedItem().toString().trim().substring(0,2).equals(""))){
         comboValue2 ="";
         hiddenComboValue2 = "";
       }else{
         // The same left-to-right rule applies: box B is refused unless A holds a real code.
         if(absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0,2) == null | (absenceA.getSelectedItem().toString().trim().substring(0,2).equals("")) ){
          String message1 = "Please make sure the previous boxes have a selection.";
          JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
          return;
         } else{
           comboValue2 = absenceB.getSelectedItem().toString().trim().substring(3,4);
           hiddenComboValue2 = absenceB.getSelectedItem().toString().trim().substring(0, 2); }

       }


       if (absenceC.getSelectedItem().toString().trim().substring(0,2) == null | (absenceC.getSelectedItem().toString().trim().substring(0,2).equals("00")) | (absenceC.getSelectedItem().toString().trim().substring(0,2).equals(""))){
         comboValue3 ="";
         hiddenComboValue3 = "";
       }else{
         if(absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0,2) == null | (absenceA.getSelectedItem().toString().trim().substring(0,2).equals("")) | absenceB.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceB.getSelectedItem().toString().trim().substring(0,2) == null | (absenceB.getSelectedItem().toString().trim().substring(0,2).equals("")) ){
          String message1 = "Please make sure the previous boxes have a selection.";
          JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
          return;
         } else{
           comboValue3 = absenceC.getSelectedItem().toString().trim().substring(3,4);
           hiddenComboValue3 = absenceC.getSelectedItem().toString().trim().substring(0, 2); }
       }

       if (absenceD.getSelectedItem().toString().trim().substring(0,2) == null | (absenceD.getSelectedItem().toString().trim().substring(0,2).equals("00")) | (absenceD.getSelectedItem().toString().trim().substring(0,2).equals(""))){
         comboValue4 ="";
         hiddenComboValue4 = "";
       }else{
         if(absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0,2) == null | (absenceA.getSelectedItem().toString().trim().substring(0,2).equals("")) | absenceB.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceB.getSelectedItem().toString().trim().substring(0,2) == null | (absenceB.getSelectedItem().toString().trim().substring(0,2).equals("")) | absenceC.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceC.getSelectedItem().toString().trim().substring(0,2) == null | (absenceC.getSelectedItem().toString().trim().substring(0,2).equals(""))){
          String message1 = "Please make sure the previous boxes have a selection.";
          JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
          return;
         } else{
           comboValue4 = absenceD.getSelectedItem().toString().trim().substring(3,4);
           hiddenComboValue4 = absenceD.getSelectedItem().toString().trim().substring(0, 2); }
       }

       if (absenceE.getSelectedItem().toString().trim().substring(0,2) == null | (absenceE.getSelectedItem().toString().trim().substring(0,2).equals("00")) | (absenceE.getSelectedItem().toString().trim().substring(0,2).equals(""))){
         comboValue5 ="";
         hiddenComboValue5 = "";
       }else{
         if(absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0,2) == null | (absenceA.getSelectedItem().toString().trim().substring(0,2).equals("")) | absenceB.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceB.getSelectedItem().toString().trim().substring(0,2) == null | (absenceB.getSelectedItem().toString().trim().substring(0,2).equals("")) | absenceC.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceC.getSelectedItem().toString().trim().substring(0,2) == null | (absenceC.getSelectedItem().toString().trim().substring(0,2).equals("")) | absenceD.getSelectedItem().toString().trim().substring(0,2).equals("00") | absenceD.getSelectedItem().toString().trim().substring(0,2) == null | (absenceD.getSelectedItem().toString().trim().substring(0,2).equals(""))){
          String message1 = "Please make sure the previous boxes have a selection.";
          JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
          return;
         } else{
           comboValue5 = absenceE.getSelectedItem().toString().trim().substring(3,4);
           hiddenComboValue5 = absenceE.getSelectedItem().toString().trim().substring(0, 2); }
       }


       //Start checks for duplicate codes.
       if(!(hiddenComboValue5.trim().equals("")) && !(hiddenComboValue5.trim().equals(null)) && !(hiddenComboValue5.trim().equals("00")) && (hiddenComboValue5.trim().equals(hiddenComboValue4.trim()) | hiddenComboValue5.trim().equals(hiddenComboValue3.trim()) | hiddenComboValue5.trim().equals(hiddenComboValue2.trim()) | hiddenComboValue5.trim().equals(hiddenComboValue.trim()))){
          String message1 = "Duplicate code selected!";
          JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
          return;}

      if(!(hiddenComboValue4.trim().equals("")) && !(hiddenComboValue4.trim().equals(null)) && !(hiddenComboValue4.trim().equals("00")) && (hiddenComboValue4.trim().equals(hiddenComboValue5.trim()) | hiddenComboValue4.trim().equals(hiddenComboValue3.trim()) | hiddenComboValue4.trim().equals(hiddenComboValue2.trim()) | hiddenComboValue4.trim().equals(hiddenComboValue.trim()))){
          String message1 = "Duplicate code selected!";
          JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
          return;}

      if(!(hiddenComboValue3.trim().equals("")) && !(hiddenComboValue3.trim().equals(null)) && !(hiddenComboValue3.trim().equals("00")) && (hiddenComboValue3.trim().equals(hiddenComboValue5.trim()) | hiddenComboValue3.trim().equals(hiddenComboValue4.trim()) | hiddenComboValue3.trim().equals(hiddenComboValue2.trim()) | hiddenComboValue3.trim().equals(hiddenComboValue.trim()))){
          String message1 = "Duplicate code selected!";
          JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
          return;}

      if(!(hiddenComboValue2.trim().equals("")) && !(hiddenComboValue2.trim().equals(null)) && !(hiddenComboValue2.trim().equals("00")) && (hiddenComboValue2.trim().equals(hiddenComboValue5.trim()) | hiddenComboValue2.trim().equals(hiddenComboValue4.trim()) | hiddenComboValue2.trim().equals(hiddenComboValue3.trim()) | hiddenComboValue2.trim().equals(hiddenComboValue.trim()))){
          String message1 = "Duplicate code selected!";
          JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
          return;}

      if(!(hiddenComboValue.trim().equals("")) && !(hiddenComboValue.trim().equals(null)) && !(hiddenComboValue.trim().equals("00")) && (hiddenComboValue.trim().equals(hiddenComboValue5.trim()) | hiddenComboValue.trim().equals(hiddenComboValue4.trim()) | hiddenComboValue.trim().equals(hiddenComboValue3.trim()) | hiddenComboValue.trim().equals(hiddenComboValue2.trim()))){
          String message1 = "Duplicate code selected!";
          JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
          return;}

        //End check for duplicate codes


      hiddenComboTotalValue = "";
      hiddenComboTotalValue = hiddenComboValue.trim() + " " + hiddenComboValue2.trim() + " " + hiddenComboValue3.trim() + " " + hiddenComboValue4.trim() + " " + hiddenComboValue5.trim();
      comboTotalValue = "";
      // This gives the same spacing as in the button handler, with four separators whatever the
      // number of slots filled.
      comboTotalValue = comboValue.trim() + " " + comboValue2.trim() + " " + comboValue3.trim() + " " + comboValue4.trim() + " " + comboValue5.trim();
      jtfSkipCodes.setText(comboTotalValue);
      //** Focus change
      jlPrintOver.requestFocus();
      // This saves the letter string under "AtSkipCodes", as the button path does.
      setFileText("AtSkipCodes", comboTotalValue);
      selectACodeDialog.dispose();
  }

	/**
	 * Gaining focus clears the day-count fields, so the user types over them instead of adding to
	 * the old value.
	 */
	public void focusGained(FocusEvent fe)   {
		Object ob = fe.getSource ();
		if (ob == jtfPrintEqualDays1) jtfPrintEqualDays1.setText("");
		if (ob == jtfPrintEqualDays2) jtfPrintEqualDays2.setText("");
		if (ob == jtfPrintEqualDays3) jtfPrintEqualDays3.setText("");
		if (ob == jtfPrintEqualDays4) jtfPrintEqualDays4.setText("");
		if (ob == jtfPrintEqualDays5) jtfPrintEqualDays5.setText("");
		if (ob == jtfPrintOverDaysFrom) jtfPrintOverDaysFrom.setText("");
		if (ob == jtfPrintOverDaysTo) jtfPrintOverDaysTo.setText("");
		// Focus on the skip-codes field is passed to jlPrintOver first, so the field can fire
		// focusGained again later. Any open code picker is disposed before a new one is built, so
		// only one is shown at a time.
		if(ob == jtfSkipCodes) {
	      jtfSkipCodes.setText("");
	      jlPrintOver.requestFocus();
	      if (selectACodeDialog != null){
		        selectACodeDialog.dispose();
		      }
			  getSelectACode();
		}
		if(ob == jckPrintOver);
		if(ob == jckPrintEqual);
		if (ob == jtfDatea) jtfDatea_focusGained();
		if (ob == jtfDateb) jtfDateb_focusGained();
	}

  public void focusLost(FocusEvent fe){
  }

	/**
	 * The first focus on the start-date field opens the date picker; the next focus, which comes
	 * when the picker closes and focus returns, reads the chosen date back. The flag flips on each
	 * call, so the two calls must alternate.
	 */
	void jtfDatea_focusGained() {
		if (!enteredGetADate) { //one time only
			enteredGetADate = true;
			newDate = new GetADate(jtfDatea.getText().trim(), "Select Date");
		}
		else { //after getADate has been called once
			// Resetting the flag here makes the next focus open a fresh picker rather than reading
			// the old one again.
			enteredGetADate = false;
			String tempDateS = newDate.UsersInputDate;
			// A picker closed without a choice leaves the input null; an empty string is formatted
			// instead, so the field is cleared rather than failing.
			if (tempDateS == null) tempDateS = ""; //date = "12345678"
			FormatDate formatDate = new FormatDate(tempDateS); //make the month, day and year
			String formattedDateS = formatDate.returnFormattedDate;
			tempDateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9); //transform "12345678" to "12/34/5678"
			jtfDatea.setText(tempDateS);
			// Focus is moved off the field so that a later click on it fires focusGained again and
			// reopens the picker.
			absSetupDialog.requestFocus();
		}
	}

	/**
	 * This is the end-date twin of jtfDatea_focusGained, with its own flag and picker so the two
	 * fields do not share state.
	 */
	void jtfDateb_focusGained() {
		if (!enteredGetADate2) { //one time only
			enteredGetADate2 = true;
			newDate2 = new GetADate(jtfDateb.getText().trim(), "Select Date");
		}
		else { //after getADate has been called once
			enteredGetADate2 = false;
			String tempDateS = newDate2.UsersInputDate;
			if (tempDateS == null) tempDateS = ""; //date = "12345678"
			FormatDate formatDate = new FormatDate(tempDateS); //make the month, day and year
			String formattedDateS = formatDate.returnFormattedDate;
			tempDateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9); //transform "12345678" to "12/34/5678"
			jtfDateb.setText(tempDateS);
			absSetupDialog.requestFocus();
		}
	}

	void jtfDatea_focusLost() {

	}

	void jtfDateb_focusLost() {

	}

	/**
	 * Closes every window this report may have opened. Each one is checked for null first, because
	 * closing can happen before the others exist.
	 */
	static void absSetupDialog_windowClosing(WindowEvent me) {
	  if (absSetupDialog != null) absSetupDialog.dispose();
	  if (dumDial != null) dumDial.dispose();
	  if (pm != null) pm.close();
	  if (reportDialog != null) reportDialog.setVisible(false);
	}

	/**
	 * Every line of courtAddress.dat is joined with the platform line separator. A missing file
	 * shows a message and returns an empty string.
	 */
	private String readAddress() { //reads courtAddress.dat
		Vector returnVec = new Vector();
		String theText = "";
		try
		{
			String line = null;
			BufferedReader br = new BufferedReader(new FileReader("txt/courtAddress.dat"));
			line = br.readLine();
			Vector codesVec = new Vector();
			while (line != null) {
				returnVec.addElement(line);
				line = br.readLine();
			}
			br.close();
			if (returnVec.size() < 0) {
				theText = "";
			}
			else {
				for(int i = 0; i < returnVec.size(); i++) {
					theText = theText + returnVec.elementAt(i).toString() + returnValue;
				}
			}
			br.close();
		}
		catch (FileNotFoundException fnfe)
		{
			System.out.println(fnfe);
			JOptionPane.showMessageDialog(null, "The file, \"courtAddress.dat,\" cannot be found");
		}
		catch (IOException ioe)
		{
			System.out.println(ioe);
		}
		return theText;
	}

	/**
	 * The announcement stored in the preferences comes first. The text file is read only when that
	 * lookup throws. If the file is missing or cannot be read, a default is written, and the empty
	 * text is returned for this run.
	 */
	private String readAnnouncement() {
		Vector returnVec = new Vector();
		String theText = "";
		secadd thisAdd = new secadd(master, "Attendance", "Daily Time Absentee List");
		// String.valueOf turns a null field into "null", which is mapped back to an empty key
		// part.
		String securityDistrict = String.valueOf(thisAdd.schoolDistrictS).trim();
		if (securityDistrict.equals("null")) securityDistrict = "";
		String securitySchool = String.valueOf(thisAdd.schoolNumberS).trim();
		if (securitySchool.equals("null")) securitySchool = "";
		String securityLogin = String.valueOf(thisAdd.login).trim();
		if (securityLogin.equals("null")) securityLogin = "";
		// The preferences are kept per district, school and login, under their own
		// "atDailyTimeAbsRptAnnouncement" node, apart from the report options.
		myPref = new miscPreferences(securityDistrict, securitySchool,
		    securityLogin, "atDailyTimeAbsRptAnnouncement", master.getConnection());
		try { //to get  the object from the database
			theText = myPref.getPreference("Announcement");
		}
		catch (Exception prefError) { //does not exist -- read the announcement text file
		try
			{
				String line = null;
				BufferedReader br = new BufferedReader(new FileReader("txt/dailyAnnouncement.txt"));
				line = br.readLine();
				Vector codesVec = new Vector();
				while (line != null) {
					// The line separator is added to each line as it is read, so the join below
					// does not add it again.
					returnVec.addElement(line + returnValue);
					line = br.readLine();
				}
				br.close();
				if (returnVec.size() < 0) {
					theText = "";
				}
				else {
					for(int i = 0; i < returnVec.size(); i++) {
						theText = theText + returnVec.elementAt(i).toString();
					}
				}
				br.close();
			}
			catch (FileNotFoundException fnfe)
			{
				writeNonExistentAnnouncement();
			}
			catch (IOException ioe)
			{
				writeNonExistentAnnouncement();
			}
		}
		return theText;
	}

	/**
	 * Reads the report options the user saved last time from the preferences,
	 * so the user does not have to set all of the parameters each time they
	 * run the report. If none are stored yet, defaults are written.
	 */
	public void readAbsReportOptions() {
		secadd thisAdd = new secadd(master, "Attendance", "Daily Time Absentee List");
		String securityDistrict = String.valueOf(thisAdd.schoolDistrictS).trim();
		if (securityDistrict.equals("null")) securityDistrict = "";
		String securitySchool = String.valueOf(thisAdd.schoolNumberS).trim();
		if (securitySchool.equals("null")) securitySchool = "";
		String securityLogin = String.valueOf(thisAdd.login).trim();
		if (securityLogin.equals("null")) securityLogin = "";
		myPreferences = new miscPreferences(securityDistrict, securitySchool,
		    securityLogin, "atDailyTimeAbsRpt", master.getConnection());
		try { //to get  the object from the database
			userPrintOverFrom = myPreferences.getPreference("PrintOverFrom");
			userPrintOverTo = myPreferences.getPreference("PrintOverTo");
			equalVar1 = myPreferences.getPreference("EqualVar1");
			equalVar2 = myPreferences.getPreference("EqualVar2");
			equalVar3 = myPreferences.getPreference("EqualVar3");
			equalVar4 = myPreferences.getPreference("EqualVar4");
			equalVar5 = myPreferences.getPreference("EqualVar5");
			userDateStart = myPreferences.getPreference("DateStart");
			userDateEnd = myPreferences.getPreference("DateEnd");
			userGradeStart = myPreferences.getPreference("GradeStart");
			userGradeEnd = myPreferences.getPreference("GradeEnd");
			userTimeStart = myPreferences.getPreference("TimeStart");
			userDistrict = myPreferences.getPreference("District");
			userSchool = myPreferences.getPreference("School");
			userYear = myPreferences.getPreference("Year");
			skipCodeSelect = myPreferences.getPreference("SkipCodeSelect");
			// comboTotalValue reads the same SkipCodeSelect key. An empty value is stored as one
			// space so later code never gets an empty string.
			comboTotalValue = myPreferences.getPreference("SkipCodeSelect");
			if(comboTotalValue.equals(""))
				comboTotalValue = " ";
		}
		catch (Exception noPreferences) { //does not exist -- create default
			try {
				// writeNonExistentThis is expected to fill the fields with defaults, which are
				// then saved one key at a time. A failure on one key is printed and does not stop
				// the rest.
				writeNonExistentThis();
				try {myPreferences.setPreference("PrintOverFrom", userPrintOverFrom);}
				catch (Exception e) {e.printStackTrace();}
				try {myPreferences.setPreference("PrintOverTo", userPrintOverTo);}
				catch (Exception e) {e.printStackTrace();}
				try {myPreferences.setPreference("EqualVar1", equalVar1);}
		    catch (Exception e) {e.printStackTrace();}
				try {myPreferences.setPreference("EqualVar2", equalVar2);}
        catch (Exception e) {e.printStackTrace();}
				try {myPreferences.setPreference("EqualVar3", equalVar3);}
        catch (Exception e) {e.printStackTrace();}
				try {myPreferences.setPreference("EqualVar4", equalVar4);}
        catch (Exception e) {e.printStackTrace();}
				try {myPreferences.setPreference("EqualVar5", equalVar5);}
        catch (Exception e) {e.printStackTrace();}
				try {myPreferences.setPreference("DateStart", userDateStart);}
				catch (Exception e) {e.printStackTrace();}
				try {myPreferences.setPreference("DateEnd", userDateEnd);}
				catch (Exception e) {e.printStackTrace();}
				try {myPreferences.setPreference("GradeStart", userGradeStart);}
				catch (Exception e) {e.printStackTrace();}
				try {myPreferences.setPreference("GradeEnd", userGradeEnd);}
				catch (Exception e) {e.printStackTrace();}
				try {myPreferences.setPreference("TimeStart", userTimeStart);}
				catch (Exception e) {e.printStackTrace();}
				try {myPreferences.setPreference("District", userDistrict);}
				catch (Exception e) {e.printStackTrace();}
				try {myPreferences.setPreference("School", userSchool);}
				catch (Exception e) {e.printStackTrace();}
				try {myPreferences.setPreference("Year", userYear);}
				catch (Exception e) {e.printStackTrace();}
				try {myPreferences.setPreference("SkipCodeSelect", skipCodeSelect);}
				catch (Exception e) {e.printStackTrace();}
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	} //end of readAbsReportOptions method

	/**
	 * Choosing the detail report clears both print filters and the summary box, then fills the
	 * start date with the date from getTheDate().
	 */
	void detailReport_itemStateChanged(ItemEvent ie) {
		if (ie.getSource() == detailReport && detailReport.isSelected()) {
			getTheDate();
			jckPrintEqual.setSelected(false);
			jckPrintOver.setSelected(false);
			summaryProcess.setSelected(false);
			detailReportBoo = true;
			summaryProcessBoo = false;
			jtfDatea.setText(dateString);
		}
	}

	void summaryProcess_itemStateChanged(ItemEvent ie) {
		// Only a deselect event on summaryProcess clears the summary flag. Any other event
		// reaching this handler turns summary mode on and detail mode off.
		if (ie.getSource() == summaryProcess && !summaryProcess.isSelected()) {
			summaryProcessBoo = false;
		}
		else {
			summaryProcessBoo = true;
			detailReportBoo = false;
			// The start date is set to August 1 of the current year from August on, and of the
			// year before until July. For example, a current date of 03/15/2024 gives 08/01/2023,
			// and 09/02/2024 gives 08/01/2024. This relies on am.getDate() returning the date as
			// MM/dd/yyyy, with the month in the first two characters and the year from index 6.
			if (Integer.parseInt(am.getDate().trim().substring(0, 2)) >= 8) {
				String yearForQuery = am.getDate().trim().substring(6);
				userDateStart = "";
				userDateStart = "08/01/" + yearForQuery;
			}
			else if (Integer.parseInt(am.getDate().trim().substring(0, 2)) < 8) {
				String yearForQuery = am.getDate().trim().substring(6);
				int yearMinusOne = Integer.parseInt(yearForQuery.trim()) - 1;
				String yearMinus = String.valueOf(yearMinusOne);
				userDateStart = "";
				userDateStart = "08/01/" + yearMinus;
			}
			jtfDatea.setText(userDateStart);
		}
	}

	/**
	 * Empty option values are replaced with defaults before saving. The print-over range falls
	 * back to 1 to 999, the equal-day fields to "-", the grades to "00", and the start time to
	 * userStartTime.
	 */
	void writeThis() { //writes user's preferences to database
		if (userPrintOverFrom.equals(null) | userPrintOverFrom.equals("")) userPrintOverFrom = "1";
		if (userPrintOverTo.equals(null) | userPrintOverTo.equals("")) userPrintOverTo = "999";
		if (equalVar1.equals(null) | equalVar1.equals("")) equalVar1 = "-";
    if (equalVar2.equals(null) | equalVar2.equals("")) equalVar2 = "-";
    if (equalVar3.equals(null) | equalVar3.equals("")) equalVar3 = "-";
    if (equalVar4.equals(null) | equalVar4.equals("")) equalVar4 = "-";
    if (equalVar5.equals(null) | equalVar5.equals("")) equalVar5 = "-";
    if (userDateStart.equals(null) | userDateStart.equals("")) ;
		if (!userDateEnd.equals(null) && userDateEnd.equals("")) ;
		if (userGradeStart.equals(null) | userGradeStart.equals("")) userGradeStart = "00";
		if (userGradeEnd.equals(null) | userGradeEnd.equals("")) userGradeEnd = "00";
		if (userTimeStart.equals(null) | userTimeStart.equals("")) userTimeStart = userStartTime;
		// The skip codes are taken from the text field, trimmed, at save time rather than from the
		// stored value.
		if (jtfSkipCodes.getText().equals(null) | jtfSkipCodes.getText().equals("")) {
			skipCodeSelect = "";
		}
		else skipCodeSelect = jtfSkipCodes.getText().trim();
		secadd thisAdd = new secadd(master, "Attendance", "Daily Time Absentee List");
		String securityDistrict = String.valueOf(thisAdd.schoolDistrictS).trim();
		if (securityDistrict.equals("null")) securityDistrict = "";
		String securitySchool = String.valueOf(thisAdd.schoolNumberS).trim();
		if (securitySchool.equals("null")) securitySchool = "";
		String securityLogin = String.valueOf(thisAdd.login).trim();
		if (securityLogin.equals("null")) securityLogin = "";
		myPreferences = new miscPreferences(securityDistrict, securitySchool,
  	    securityLogin, "atDailyTimeAbsRpt", master.getConnection());
		// Each key is saved in its own try, so one failed write does not block the others.
		try {myPreferences.setPreference("PrintOverFrom", userPrintOverFrom);}
		catch (Exception e) {e.printStackTrace();}
		try {myPreferences.setPreference("PrintOverTo", userPrintOverTo);}
    catch (Exception e) {e.printStackTrace();}
		try {myPreferences.setPreference("EqualVar1", equalVar1);}
    catch (Exception e) {e.printStackTrace();}
    try {myPreferences.setPreference("EqualVar2", equalVar2);}
    catch (Exception e) {e.printStackTrace();}
    try {myPreferences.setPreference("EqualVar3", equalVar3);}
    catch (Exception e) {e.printStackTrace();}
    try {myPreferences.setPreference("EqualVar4", equalVar4);}
    catch (Exception e) {e.printStackTrace();}
    try {myPreferences.setPreference("EqualVar5", equalVar5);}
    catch (Exception e) {e.printStackTrace();}
		try {myPreferences.setPreference("DateStart", userDateStart);}
		catch (Exception e) {e.printStackTrace();}
		try {myPreferences.setPreference("DateEnd", userDateEnd);}
		catch (Exception e) {e.printStackTrace();}
		try {myPreferences.setPreference("GradeStart", userGradeStart);}
		catch (Exception e) {e.printStackTrace();}
		try {myPreferences.setPreference("GradeEnd", userGradeEnd);}
		catch (Exception e) {e.printStackTrace();}
		try {myPreferences.setPreference("TimeStart", userTimeStart);}
		catch (Exception e) {e.printStackTrace();}
		try {myPreferences.setPreference("District", userDistrict);}
		catch (Exception e) {e.printStackTrace();}
		try {myPreferences.setPreference("School", userSchool);}
		catch (Exception e) {e.printStackTrace();}
		try {myPreferences.setPreference("Year", userYear);}
		catch (Exception e) {e.printStackTrace();}
		try {myPreferences.setPreference("SkipCodeSelect", skipCodeSelect);}
		catch (Exception e) {e.printStackTrace();}
	}

	/**
	 * Creating the FileWriter truncates or creates AtSkipCodes.txt, so the result is an empty
	 * file.
	 */
	void writeNonExistentSkipCodes() { //creates AtSkipCodes.txt
		try { //to write nonexistant file
			FileWriter fw = new FileWriter("txt/AtSkipCodes.txt");
			PrintWriter pw = new PrintWriter(fw);
			fw.flush();
			fw.close();
			pw.close();
		}
		catch (FileNotFoundException fnfe) {
			System.out.println(fnfe);
			JOptionPane.showMessageDialog(null, "The file, \"AtSkipCodes.txt,\" cannot be found!");
			return;
		}
		catch (IOException ioe) {
			System.out.println(ioe);
			JOptionPane.showMessageDialog(null, "IO Exception: " + ioe, "Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Writes a placeholder court address of four lines, each ending with the platform line
	 * separator, for the user to edit later.
	 */
	void writeNonExistentAddress() { //creates courtAddress.dat text file
		Vector addyVec = new Vector();
		addyVec.addElement("First Judicial District Court");
		addyVec.addElement("State of ");
		addyVec.addElement("123 Main Street");
		addyVec.addElement("Anywhere, XX 12345");
		try { //to write nonexistant file
			FileWriter fw = new FileWriter("txt/courtAddress.dat");
			PrintWriter pw = new PrintWriter(fw);
			for (int i=0; i < addyVec.size(); i++) {
				pw.print(addyVec.elementAt(i).toString() + returnValue);
			}
			fw.flush();
			fw.close();
			pw.close();
		}
		catch (FileNotFoundException fnfe) {
			System.out.println(fnfe);
			JOptionPane.showMessageDialog(null, "The file, \"courtAddress.dat,\" cannot be found!");
			return;
		}
		catch (IOException ioe) {
			System.out.println(ioe);
			JOptionPane.showMessageDialog(null, "IO Exception: " + ioe, "Error", JOptionPane.ERROR_MESSAGE);
		}
	}

    /**
     * Writes the default report settings to the preference store for this district, school and
     * login; each value is saved in its own try so one failed save does not stop the rest.
     */
    void writeNonExistentThis() {
        userPrintOverFrom = "1";
        userPrintOverTo = "999";
        equalVar1 = "3";
        equalVar2 = "5";
        equalVar3 = "8";
        equalVar4 = "10";
        equalVar5 = "15";
        atMisc startMisc = atDailyTimeAbsRpt.am;
        userDateStart = atMisc.getDate();
        atMisc endMisc = atDailyTimeAbsRpt.am;
        userDateEnd = atMisc.getDate();
        // The grade range -1 to 99 is wide enough that no grade is filtered out by default.
        userGradeStart = "-1";
        userGradeEnd = "99";
        // When hasKP is set, the district and school already held in the static fields are kept;
        // otherwise a blank or null value falls back to "000".
        if (!hasKP) {
            userDistrict = schoolDistrictS != null && !schoolDistrictS.equals("") ? schoolDistrictS : "000";
        }
        if (!hasKP) {
            userSchool = schoolNumberS != null && !schoolNumberS.equals("") ? schoolNumberS : "000";
        }
        atMisc yearMisc = atDailyTimeAbsRpt.am;
        // The first two characters of the date are read as the month, so this assumes getDate
        // returns a month-first string; from month 8 onward the current year is used, and before
        // it the previous year.
        if (Integer.parseInt(atMisc.getDate().substring(0, 2)) >= 8) {
            atMisc yearMisc2 = atDailyTimeAbsRpt.am;
            atMisc dateMisc = atDailyTimeAbsRpt.am;
            userYear = atMisc.getCurrentYear(atMisc.getDate());
        } else {
            atMisc yearMisc3 = atDailyTimeAbsRpt.am;
            // This repeats the else condition and is always true here.
            if (Integer.parseInt(atMisc.getDate().substring(0, 2)) < 8) {
                atMisc prevMisc = atDailyTimeAbsRpt.am;
                atMisc prevMisc2 = atDailyTimeAbsRpt.am;
                userYear = atMisc.getPreviousYear(atMisc.getDate());
            }
        }
        // setTimes must run before userStartTime is copied, or the saved TimeStart would be the
        // previous value.
        setTimes();
        userTimeStart = userStartTime;
        skipCodeSelect = "";
        secadd thisAdd = new secadd(atDailyTimeAbsRpt.master, "Attendance", "Daily Time Absentee List");
        // String.valueOf turns a null field into the text "null", which is then mapped to "", so
        // the preference key never holds that text.
        String securityDistrict = String.valueOf(thisAdd.schoolDistrictS).trim();
        if (securityDistrict.equals("null")) {
            securityDistrict = "";
        }
        String securitySchool = String.valueOf(thisAdd.schoolNumberS).trim();
        if (securitySchool.equals("null")) {
            securitySchool = "";
        }
        String securityLogin = String.valueOf(thisAdd.login).trim();
        if (securityLogin.equals("null")) {
            securityLogin = "";
        }
        Master master = atDailyTimeAbsRpt.master;
        // The preferences are keyed by district, school, login and the report name, so each user
        // and school keeps separate settings.
        myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "atDailyTimeAbsRpt",
                Master.getConnection());
        try {
            myPreferences.setPreference("PrintOverFrom", userPrintOverFrom);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myPreferences.setPreference("PrintOverTo", userPrintOverTo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myPreferences.setPreference("EqualVar1", equalVar1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myPreferences.setPreference("EqualVar2", equalVar2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myPreferences.setPreference("EqualVar3", equalVar3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myPreferences.setPreference("EqualVar4", equalVar4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myPreferences.setPreference("EqualVar5", equalVar5);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myPreferences.setPreference("DateStart", userDateStart);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myPreferences.setPreference("DateEnd", userDateEnd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myPreferences.setPreference("GradeStart", userGradeStart);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myPreferences.setPreference("GradeEnd", userGradeEnd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myPreferences.setPreference("TimeStart", userTimeStart);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myPreferences.setPreference("District", userDistrict);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myPreferences.setPreference("School", userSchool);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myPreferences.setPreference("Year", userYear);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            myPreferences.setPreference("SkipCodeSelect", skipCodeSelect);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the placeholder announcement under a separate preference name, apart from the report
     * settings; a failed save is ignored.
     */
    void writeNonExistentAnnouncement() {
        String firstAnnouncement = "Type your announcement here.";
        secadd thisAdd = new secadd(atDailyTimeAbsRpt.master, "Attendance", "Daily Time Absentee List");
        String securityDistrict = String.valueOf(thisAdd.schoolDistrictS).trim();
        if (securityDistrict.equals("null")) {
            securityDistrict = "";
        }
        String securitySchool = String.valueOf(thisAdd.schoolNumberS).trim();
        if (securitySchool.equals("null")) {
            securitySchool = "";
        }
        String securityLogin = String.valueOf(thisAdd.login).trim();
        if (securityLogin.equals("null")) {
            securityLogin = "";
        }
        Master master = atDailyTimeAbsRpt.master;
        myPref = new miscPreferences(securityDistrict, securitySchool, securityLogin, "atDailyTimeAbsRptAnnouncement",
                Master.getConnection());
        try {
            myPref.setPreference("Announcement", firstAnnouncement);
        } catch (Exception prefError) {
        }
    }

    /**
     * Saves the current announcement text; a failed save is ignored. announcementText must not be
     * null here, because equals is called on it first.
     */
    void writeAnnouncement() {
        // This branch replaces "" with "" and has no effect.
        if (announcementText.equals("")) {
            announcementText = "";
        }
        secadd thisAdd = new secadd(atDailyTimeAbsRpt.master, "Attendance", "Daily Time Absentee List");
        String securityDistrict = String.valueOf(thisAdd.schoolDistrictS).trim();
        if (securityDistrict.equals("null")) {
            securityDistrict = "";
        }
        String securitySchool = String.valueOf(thisAdd.schoolNumberS).trim();
        if (securitySchool.equals("null")) {
            securitySchool = "";
        }
        String securityLogin = String.valueOf(thisAdd.login).trim();
        if (securityLogin.equals("null")) {
            securityLogin = "";
        }
        Master master = atDailyTimeAbsRpt.master;
        myPref = new miscPreferences(securityDistrict, securitySchool, securityLogin, "atDailyTimeAbsRptAnnouncement",
                Master.getConnection());
        try {
            myPref.setPreference("Announcement", announcementText);
        } catch (Exception prefError) {
        }
    }

    /**
     * Builds up to five SQL conditions that exclude attendance codes. Every condition is cleared
     * when the text field is blank, or when no codes or no combo value ("" or "00") are chosen.
     */
    void parseAbsenceCodes() {
        // getText().trim() never returns null, so only the empty check matters.
        if (jtfSkipCodes.getText().toString().trim().equals("") || jtfSkipCodes.getText().toString().trim() == null) {
            skipCodeSelect = "";
            skipCodeSelect2 = "";
            skipCodeSelect3 = "";
            skipCodeSelect4 = "";
            skipCodeSelect5 = "";
        }
        if (!jtfSkipCodes.getText().toString().trim().equals("") && jtfSkipCodes.getText().toString().trim() != null) {
            if (hiddenComboTotalValue.trim().equals("") || hiddenComboValue.trim().equals("00")
                    || hiddenComboValue.trim().equals("")) {
                skipCodeSelect = "";
                skipCodeSelect2 = "";
                skipCodeSelect3 = "";
                skipCodeSelect4 = "";
                skipCodeSelect5 = "";
            }
            if (!hiddenComboTotalValue.trim().equals("") && !hiddenComboValue.trim().equals("00")
                    && !hiddenComboValue.trim().equals("")) {
                // Each code becomes an SQL condition; single quotes are doubled so a code cannot end the literal
                StringTokenizer st = new StringTokenizer(hiddenComboTotalValue, " ");
                if (!st.hasMoreTokens()) {
                    skipCode = "";
                    skipCodeSelect = "";
                } else if (st.hasMoreTokens()) {
                    skipCode = st.nextToken().trim();
                    skipCodeSelect = " AND attendance.atcocd != '" + skipCode.trim().replace("'", "''") + "' ";
                }
                if (!st.hasMoreTokens()) {
                    skipCode2 = "";
                    skipCodeSelect2 = "";
                } else if (st.hasMoreTokens()) {
                    skipCode2 = st.nextToken().trim();
                    skipCodeSelect2 = " AND attendance.atcocd != '" + skipCode2.trim().replace("'", "''") + "' ";
                }
                if (!st.hasMoreTokens()) {
                    skipCode3 = "";
                    skipCodeSelect3 = "";
                } else if (st.hasMoreTokens()) {
                    skipCode3 = st.nextToken().trim();
                    skipCodeSelect3 = " AND attendance.atcocd != '" + skipCode3.trim().replace("'", "''") + "' ";
                }
                if (!st.hasMoreTokens()) {
                    skipCode4 = "";
                    skipCodeSelect4 = "";
                } else if (st.hasMoreTokens()) {
                    skipCode4 = st.nextToken().trim();
                    skipCodeSelect4 = " AND attendance.atcocd != '" + skipCode4.trim().replace("'", "''") + "' ";
                }
                if (!st.hasMoreTokens()) {
                    skipCode5 = "";
                    skipCodeSelect5 = "";
                } else if (st.hasMoreTokens()) {
                    skipCode5 = st.nextToken().trim();
                    skipCodeSelect5 = " AND attendance.atcocd != '" + skipCode5.trim().replace("'", "''") + "' ";
                }
            }
        }
    }

    /**
     * Reads a text file one line per element. Not found shows a dialog; on either read error a
     * single "" line is returned so callers always get a non-empty vector.
     */
    private Vector getLetterText(String file) {
        Vector theText = new Vector<>();
        try {
            String line = null;
            BufferedReader br = new BufferedReader(new FileReader(file));
            line = br.readLine();
            Vector stringVec = new Vector<>();
            while (line != null) {
                stringVec.addElement(line);
                line = br.readLine();
            }
            br.close();
            // size() is never negative, so an empty file yields an empty vector rather than one ""
            // line.
            if (stringVec.size() < 0) {
                theText.add("");
            } else {
                theText = stringVec;
            }
        } catch (FileNotFoundException fnfe) {
            System.out.println(fnfe);
            JOptionPane.showMessageDialog(null, "The file, " + file + " cannot be found");
            theText.add("");
        } catch (IOException ioe) {
            System.out.println(ioe);
            theText.add("");
        }
        return theText;
    }

    /**
     * Same as getLetterText, but the file is read as a classpath resource relative to
     * ResourceManager. A missing resource gives a null stream, which fails in the
     * InputStreamReader constructor and is not caught by either handler.
     */
    private Vector getLetterText2(String file) {
        ResourceManager rm = new ResourceManager();
        Vector theText = new Vector<>();
        try {
            String line = null;
            InputStream path = ((Object) rm).getClass().getResourceAsStream(file);
            BufferedReader br = new BufferedReader(new InputStreamReader(path));
            line = br.readLine();
            Vector stringVec = new Vector<>();
            while (line != null) {
                stringVec.addElement(line);
                line = br.readLine();
            }
            br.close();
            if (stringVec.size() < 0) {
                theText.add("");
            } else {
                theText = stringVec;
            }
        } catch (FileNotFoundException fnfe) {
            System.out.println(fnfe);
            JOptionPane.showMessageDialog(null, "The file, " + file + " cannot be found");
            theText.add("");
        } catch (IOException ioe) {
            System.out.println(ioe);
            theText.add("");
        }
        return theText;
    }

    /**
     * Saves the court address text and asks the user for one when nothing was stored.
     */
    void captureAddress() {
        new Vector<>();
        getAndSave();
        // staticAddressString is left unchanged when the write fails, so after a failure on the
        // first save this test can still see null.
        if (staticAddressString == null) {
            JOptionPane.showMessageDialog(null, "Please enter the court address as it would appear in the letter!");
            return;
        }
    }

    /**
     * Overwrites txt/courtAddress.dat, relative to the working directory, with the text area
     * contents. staticAddressString is set only after a successful write, so it reflects what is
     * on disk.
     */
    private void getAndSave() {
        String newText = "";
        newText = caTA.getText();
        if (newText == null) {
            staticAddressString = null;
            return;
        }
        try {
            // FileWriter creates the file if it is absent but throws FileNotFoundException when
            // the txt folder is missing or the file cannot be opened.
            FileWriter fw = new FileWriter("txt/courtAddress.dat");
            PrintWriter pw = new PrintWriter(fw);
            pw.write(newText);
            fw.flush();
            fw.close();
            pw.close();
            staticAddressString = newText;
            return;
        } catch (FileNotFoundException fnfe) {
            System.out.println(fnfe);
            JOptionPane.showMessageDialog(null, "The file, \"courtAddress.dat,\" cannot be found!");
            return;
        } catch (IOException ioe) {
            System.out.println(ioe);
            return;
        }
    }

    /**
     * Sets letterDate, printDate and todaysDate all to today's date as MM/dd/yyyy, for example
     * 03/07/2024.
     */
    void getTheDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
        Date currentDate = new Date();
        dateString = formatter.format(currentDate);
        letterDate = "";
        letterDate = dateString;
        printDate = "";
        printDate = dateString;
        todaysDate = "";
        todaysDate = dateString;
    }

    /**
     * The three sort checkboxes act as one exclusive group. Selecting one clears the others and
     * their flags. Deselecting does nothing, so the last flag set stays in force.
     */
    void alpha_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == jckalpha && jckalpha.isSelected()) {
            jckalphaHR.setSelected(false);
            jckalphaGrade.setSelected(false);
            atDailyTimeAbsRpt.alpha = true;
            atDailyTimeAbsRpt.alphaGrade = false;
            atDailyTimeAbsRpt.alphaHR = false;
        }
    }

    void alphaGrade_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == jckalphaGrade && jckalphaGrade.isSelected()) {
            jckalphaHR.setSelected(false);
            jckalpha.setSelected(false);
            atDailyTimeAbsRpt.alpha = false;
            atDailyTimeAbsRpt.alphaGrade = true;
            atDailyTimeAbsRpt.alphaHR = false;
        }
    }

    void alphaHR_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == jckalphaHR && jckalphaHR.isSelected()) {
            jckalphaGrade.setSelected(false);
            jckalpha.setSelected(false);
            atDailyTimeAbsRpt.alpha = false;
            atDailyTimeAbsRpt.alphaGrade = false;
            atDailyTimeAbsRpt.alphaHR = true;
        }
    }

    /**
     * Closes all report dialogs that exist. The report frame is only hidden, so it can be shown
     * again later.
     */
    void absRptCancelBtn_actionPerformed(ActionEvent ae) {
        if (dumDial != null) {
            dumDial.dispose();
        }
        if (absSetupDialog != null) {
            absSetupDialog.dispose();
        }
        if (setupDial2 != null) {
            setupDial2.dispose();
        }
        if (reportDialog != null) {
            reportDialog.setVisible(false);
        }
    }

    void absRptCancelBtn_keyTyped(KeyEvent ke) {
        if (dumDial != null) {
            dumDial.dispose();
        }
        if (absSetupDialog != null) {
            absSetupDialog.dispose();
        }
        if (setupDial2 != null) {
            setupDial2.dispose();
        }
        if (reportDialog != null) {
            reportDialog.setVisible(false);
        }
    }

    void absReportSetupBtn_actionPerformed(ActionEvent ae) {
        if (ae.getSource() == absReportSetupBtn) {
            // The report runs on its own thread so the Swing event thread is not blocked while it
            // runs.
            DoActThread dat = new DoActThread();
            dat.start();
        }
    }

    /**
     * Returns the whole years between the birth date and today, or "" when the date cannot be
     * parsed. A dash after index 2 means yyyy-MM-dd; otherwise MM-dd-yyyy is used.
     */
    private String getAge(String bdate) {
        String value = "";
        boolean yearFirst = false;
        SimpleDateFormat sdf;
        if (bdate.indexOf("-") > 2) {
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            yearFirst = true;
        } else {
            sdf = new SimpleDateFormat("MM-dd-yyyy");
            yearFirst = false;
        }
        String formattedDate = "";
        try {
            Date newdate = null;
            newdate = sdf.parse(bdate);
            // Formatting the parsed date again gives fixed-width fields, so the substrings below
            // can use fixed offsets. For example 2010-3-5 becomes 2010-03-05.
            formattedDate = sdf.format(newdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failed parse leaves formattedDate empty, so the age stays "". Years with more than
        // four digits also skip this branch.
        if (formattedDate.length() == 10) {
            int year;
            int month;
            int day;
            if (yearFirst) {
                year = Integer.parseInt(formattedDate.substring(0, 4));
                month = Integer.parseInt(formattedDate.substring(5, 7));
                day = Integer.parseInt(formattedDate.substring(8, 10));
            } else {
                year = Integer.parseInt(formattedDate.substring(6, 10));
                month = Integer.parseInt(formattedDate.substring(0, 2));
                day = Integer.parseInt(formattedDate.substring(3, 5));
            }
            // Calendar months start at 0, so for example 03 becomes 2. The guard keeps a month of
            // 0 from turning into -1.
            if (month > 0) {
                month--;
            }
            Calendar dateOfBirth = new GregorianCalendar(year, month, day);
            Calendar today = Calendar.getInstance();
            int age = today.get(Calendar.YEAR) - dateOfBirth.get(Calendar.YEAR);
            // After this year's birthday is moved into the current year, a date still ahead of
            // today means it has not come yet. For example, born 2010-12-01 and today is
            // 2024-06-01 gives 14 - 1 = 13.
            dateOfBirth.add(Calendar.YEAR, age);
            if (today.before(dateOfBirth)) {
                age--;
            }
            value = String.valueOf(age);
        }
        return value;
    }

    void absReportSetupBtn_keyTyped(KeyEvent ke) {
        if (ke.getSource() == absReportSetupBtn) {
            DoActThread dat = new DoActThread();
            dat.start();
        }
    }

    void sprint_keyTyped(KeyEvent ke) {
        if (ke.getSource() == sumPrint) {
            sendSummaryToPrint();
        }
    }

  // sends one page of the summary to the printer
  class PrintSheetsSummary {
  	/**
  	 * Each instance sends one page to the printer as its own job, using a one-page Book built from
  	 * vec and labelled with pageNo.
  	 */
  	public PrintSheetsSummary(Vector vec, int pageNo) {
  		// fire off a print job
  		PrinterJob printJob = PrinterJob.getPrinterJob();
      PageFormat pgFormat = printJob.defaultPage();
      pgFormat.setOrientation(PageFormat.PORTRAIT);
      Paper paper = pgFormat.getPaper();
      // margin of 0.3 inches
      double DEFAULT_MARGIN = 72.0 * 0.30;
      // The imageable area is set to the whole sheet, so no printer margin is reserved on the
      // page.
      paper.setImageableArea(0,0,paper.getWidth(),paper.getHeight());
      pgFormat.setPaper(paper);
      Book book = new Book();
      int location = 0;
      book.append(
      		new DocumentSummary(vec, pageNo), pgFormat);
      printJob.setPageable(book);
      // A failed print is only reported to the stack trace. Any pages sent after it are still
      // attempted.
      try {
      	printJob.print();
      }
      catch (Exception e) {
      	e.printStackTrace();
      }
  	}
  }

  // now push the summary data to the printer
  void sendSummaryToPrint() {
		boolean somethingSelected = true;
		Vector thePrintVector = new Vector();
		
		// When any rows are selected, only those rows print. When none are selected, every row in
		// the table prints.
		if( atRptTable.getSelectedRowCount() > 0 ){
		    // some records are selected, so print only
		    // them
		}else{
		    // nothing is selected so we'll send everything
		    somethingSelected = false;
		}
		
		// for all the rows
		for(int i = 0; i < atRptTable.getRowCount(); i++){
		    if( somethingSelected == true){
		        if(atRptTable.isRowSelected(i)){
		            // Name and the second column are trimmed and then cut to twenty characters so
		            // they fit their print columns.
		            summaryName = atRptTable.getValueAt(i,0).toString().trim();
		            summaryName = am.trimStringToTwenty(summaryName);
		            summaryHR = atRptTable.getValueAt(i,1).toString().trim();
		            summaryHR = am.trimStringToTwenty(summaryHR);
		            // Columns 2 through 9 each pass through the three-character numeric trim.
		            // Grade and age use the two-character trim, and column 13 uses the
		            // four-character trim.
		            summaryF = am.trimStringToThreeForNumbers(
                    atRptTable.getValueAt(i,2).toString());
                summaryH = am.trimStringToThreeForNumbers(
                    atRptTable.getValueAt(i,3).toString());
                summaryO = am.trimStringToThreeForNumbers(
                    atRptTable.getValueAt(i,4).toString());
                summaryU = am.trimStringToThreeForNumbers(
                    atRptTable.getValueAt(i,5).toString());
                summaryS = am.trimStringToThreeForNumbers(
                    atRptTable.getValueAt(i,6).toString());
                summaryE = am.trimStringToThreeForNumbers(
                    atRptTable.getValueAt(i,7).toString());
                summaryND = am.trimStringToThreeForNumbers(
                    atRptTable.getValueAt(i,8).toString());
                summaryOP = am.trimStringToThreeForNumbers(
                    atRptTable.getValueAt(i,9).toString());
                // Columns 10 and 14 are added without any trimming.
                summarySID = atRptTable.getValueAt(i,10).toString();
                summaryGrade = atRptTable.getValueAt(i,11).toString();
                summaryGrade = am.trimStringToTwoForNumbers(summaryGrade);
                String summaryAge = atRptTable.getValueAt(i,12).toString();
                summaryAge = am.trimStringToTwoForNumbers(summaryAge);
                String summarySchool = atRptTable.getValueAt(i,13).toString();
                summarySchool = am.trimStringToFourForNumbers(summarySchool);
                String phone = atRptTable.getValueAt(i,14).toString();

                // The order of elements here is the column order the printed page relies on, index
                // 0 through 14. It has to match the order read back when zVec is built below.
                Vector tempVec = new Vector();
                tempVec.add(summaryName);
                tempVec.add(summaryHR);
                tempVec.add(summaryF);
                tempVec.add(summaryH);
                tempVec.add(summaryO);
                tempVec.add(summaryU);
                tempVec.add(summaryS);
                tempVec.add(summaryE);
                tempVec.add(summaryND);
                tempVec.add(summaryOP);
                tempVec.add(summarySID);
                tempVec.add(summaryGrade);
                tempVec.add(summaryAge);
                tempVec.add(summarySchool);
                tempVec.add(phone);
                thePrintVector.add(tempVec);
		        }
            }else{
            // This branch builds the same fifteen-element row as the selected-rows branch, but it
            // runs for every row in the table.
            summaryName = atRptTable.getValueAt(i,0).toString().trim();
            summaryName = am.trimStringToTwenty(summaryName);
            summaryHR = atRptTable.getValueAt(i,1).toString().trim();
            summaryHR = am.trimStringToTwenty(summaryHR);
            summaryF = am.trimStringToThreeForNumbers(
                atRptTable.getValueAt(i,2).toString());
            summaryH = am.trimStringToThreeForNumbers(
                atRptTable.getValueAt(i,3).toString());
            summaryO = am.trimStringToThreeForNumbers(
                atRptTable.getValueAt(i,4).toString());
            summaryU = am.trimStringToThreeForNumbers(
                atRptTable.getValueAt(i,5).toString());
            summaryS = am.trimStringToThreeForNumbers(
                atRptTable.getValueAt(i,6).toString());
            summaryE = am.trimStringToThreeForNumbers(
                atRptTable.getValueAt(i,7).toString());
            summaryND = am.trimStringToThreeForNumbers(
                atRptTable.getValueAt(i,8).toString());
            summaryOP = am.trimStringToThreeForNumbers(
                atRptTable.getValueAt(i,9).toString());
            summarySID = atRptTable.getValueAt(i,10).toString();
            summaryGrade = atRptTable.getValueAt(i,11).toString();
            summaryGrade = am.trimStringToTwoForNumbers(summaryGrade);
            String summaryAge = atRptTable.getValueAt(i,12).toString();
            summaryAge = am.trimStringToTwoForNumbers(summaryAge);
            String summarySchool = atRptTable.getValueAt(i,13).toString();
            summarySchool = am.trimStringToFourForNumbers(summarySchool);
            String phone = atRptTable.getValueAt(i,14).toString();

            Vector tempVec = new Vector();
            tempVec.add(summaryName);
            tempVec.add(summaryHR);
            tempVec.add(summaryF);
            tempVec.add(summaryH);
            tempVec.add(summaryO);
            tempVec.add(summaryU);
            tempVec.add(summaryS);
            tempVec.add(summaryE);
            tempVec.add(summaryND);
            tempVec.add(summaryOP);
            tempVec.add(summarySID);
            tempVec.add(summaryGrade);
            tempVec.add(summaryAge);
            tempVec.add(summarySchool);
            tempVec.add(phone);
            thePrintVector.add(tempVec);
          }
	  }
	
	// a little eye candy
  absSetupDialog.setCursor(waitCur);
  
  // this send everything into a vector of a vector
  Vector zVec = new Vector();
  // Each row is copied into a new Vector of Strings by calling toString on every element. Every
  // row must hold at least fifteen elements for this copy to work.
  for(int i = 0; i < thePrintVector.size(); i++){
    Vector anotherVec = new Vector();
    anotherVec = (Vector) thePrintVector.elementAt(i);
    Vector xVec = new Vector();
    xVec.addElement(anotherVec.elementAt(0).toString());
    xVec.addElement(anotherVec.elementAt(1).toString());
    xVec.addElement(anotherVec.elementAt(2).toString());
    xVec.addElement(anotherVec.elementAt(3).toString());
    xVec.addElement(anotherVec.elementAt(4).toString());
    xVec.addElement(anotherVec.elementAt(5).toString());
    xVec.addElement(anotherVec.elementAt(6).toString());
    xVec.addElement(anotherVec.elementAt(7).toString());
    xVec.addElement(anotherVec.elementAt(8).toString());
    xVec.addElement(anotherVec.elementAt(9).toString());
    xVec.addElement(anotherVec.elementAt(10).toString());
    xVec.addElement(anotherVec.elementAt(11).toString());
    xVec.addElement(anotherVec.elementAt(12).toString());
    xVec.addElement(anotherVec.elementAt(13).toString());
    xVec.addElement(anotherVec.elementAt(14).toString());
    zVec.addElement(xVec);
   }

  // what's left 
  whatsLeft = 0;
  // If no rows end up in the print list, nothing is printed and the wait cursor set above is put
  // back to the default.
  if( zVec == null || zVec.size() <= 0 ){
    absSetupDialog.setCursor(defCur);
    // no data yet
    return;
  }

  // we print by 65 -- we could of gone
  // with more but we would sacrifice
  // screen real estate
	placeCounter = 0;
  // Fewer than 65 rows fit on a single page, so everything goes out as page 1 with the footer flag
  // set.
  if(zVec.size() < 65 ){
    // make a small little vec array
    Vector newVec = new Vector();
    for(int a = 0; a < zVec.size(); a++){
        newVec.addElement(zVec.elementAt(a));
    }
    // counter inc
    placeCounter++;
    // and print
    printFooter = true;
    new PrintSheetsSummary(newVec, 1);
  }else{
    // how many times fully fearless leader ?
    howManyTimes = zVec.size() / 65;

    // leftovers ?
    if(zVec.size() >= 66)
      whatsLeft = zVec.size() - (65 * howManyTimes);

    // where we are at in the vector
    int offset = 0;
    // lets ramble through the vector then count
    for(int b = offset; b < howManyTimes; b++){
            Vector newVec2 = new Vector();
            // This guards against reading past the end of zVec when fewer than 65 rows remain from
            // offset.
            if( (zVec.size() - offset) < 65 ){
                // we stop before 65
                for(int j = 0; j < (zVec.size() - offset); j++, offset++)
                    newVec2.addElement(zVec.elementAt(offset));
            }else{
                // go for a full boat...I mean set
                for(int c = 0; c < 65; c++, offset++)
                    newVec2.addElement(zVec.elementAt(offset));
            }
            // print
            placeCounter++;
	          // Each full page goes to its own print job. placeCounter supplies the page number,
	          // starting at 1.
	          new PrintSheetsSummary(newVec2, placeCounter);
      }

    // now the leftovers if any
    if( whatsLeft != 0  ){
            Vector newVec3 = new Vector();
            // The leftover pass starts at the offset the full pages stopped at, so no row is
            // printed twice.
            for(int d = offset; d < zVec.size(); d++, offset++)
                newVec3.addElement(zVec.elementAt(d));
            // print
            placeCounter++;
	          printFooter = true;
	          // The last partial page is numbered howManyTimes + 1. That is the same value
	          // placeCounter reaches here.
	          new PrintSheetsSummary(newVec3, (howManyTimes + 1) );
    }
  }

	// another little eye candy
  absSetupDialog.setCursor(defCur);
  
} // end void sendSummaryToPrint()

// sprint button 
void sprint_actionPerformed(ActionEvent ae){
	// get the source
	Object obj = ae.getSource();

	// Printing only happens when the event comes from sumPrint.
	if( obj == sumPrint )
    sendSummaryToPrint();
}

// sumClose
void sumClose_actionPerformed(ActionEvent ae){
	 // get the source
	 Object obj = ae.getSource();

   // Both the report frame and the second setup dialog are closed. Either one may be null, and
   // that case is skipped.
   if( obj == sumClose ){
      // dispose of it
      if(reportDialog != null)
          reportDialog.dispose();
      // setupDial2 is closed together with the report so that the second setup dialog is not left
      // open on its own.
      if( setupDial2 != null )
          setupDial2.dispose();
  }

}

// sumClose_Keytyped()
void sumClose_keyTyped(KeyEvent ke){
	 // get the source
	 Object obj = ke.getSource();

	 if( obj == sumClose ){
        // dispose of it
        if(reportDialog != null)
            reportDialog.dispose();
        if( setupDial2 != null )
            setupDial2.dispose();
  }
}

// detSetup button pressed
void detSetup_actionPerformed(ActionEvent ae){
	// get source
	Object obj = ae.getSource();
	// check and bail if needed
	if( obj == detSetup )
      getReport(master);
}

// detSetup_keyTyped() method
void detSetup_keyTyped(KeyEvent ke){
		// get the source
		Object obj = ke.getSource();
		// check and bail if needed
		if( obj == detSetup )
				getReport(master);
}

/* detHelp button pressed */
void detHelp_actionPerformed(ActionEvent ae){
	// All four help handlers open the same help screen under the "atDailyTimeAbsRpt" key.
	ApplicationHelpScreen applicationHelp = 
	      new ApplicationHelpScreen("atDailyTimeAbsRpt");
    applicationHelp.setVisible(true);
 }

/* detHelp_keyTyped() method */
void detHelp_keyTyped(KeyEvent ke){
    ApplicationHelpScreen applicationHelp = 
        new ApplicationHelpScreen("atDailyTimeAbsRpt");
    applicationHelp.setVisible(true);
}

/* sumHelp button pressed */
void sumHelp_actionPerformed(ActionEvent ae){
  ApplicationHelpScreen applicationHelp = 
        new ApplicationHelpScreen("atDailyTimeAbsRpt");
    applicationHelp.setVisible(true);
}

// sumHelp_keyTyped() method 
void sumHelp_keyTyped(KeyEvent ke){
  ApplicationHelpScreen applicationHelp = 
        new ApplicationHelpScreen("atDailyTimeAbsRpt");
    applicationHelp.setVisible(true);    
}

    /**
     * Returns 13, 48 or 912 when the row's computed count equals one of the five compare values,
     * and 0 otherwise. Later matches overwrite earlier ones, but every match gives the same grade
     * band, so the order of the five checks does not change the result.
     */
    public int checkEqualInteger(Vector vec, String grade, String equal, String equal2, String equal3, String equal4, String equal5) {

        // Reset on every call because mainEqualInt is static and would otherwise carry the
        // previous row's result.
        mainEqualInt = 0;

        // This branch handles only element 2 filled and element 3 blank. When both are blank, the
        // final else returns 0.
        if (!vec.elementAt(2).toString().trim().equals("") && (vec.elementAt(3).toString().trim().equals(""))) {

            try {

                // If parsing fails, inte keeps its value from an earlier call, because the field
                // is static.
                inte = Integer.parseInt(vec.elementAt(2).toString().trim());

            } catch (NumberFormatException nfe) {

                //Do nothing
            }

            // A "-" compare value means that slot is unused and is skipped.
            if (!equal.trim().equals("-") && (equal != null)) {

                try {

                    // If parsing fails, inte1 keeps its last value, so the equality test below
                    // runs against that older number.
                    inte1 = Integer.parseInt(equal.trim().toString().trim());

                } catch (NumberFormatException nfe) {

                    //Do nothing

                }

                if (inte == inte1) {

                    // A grade below 1 or above 12 leaves mainEqualInt at 0 even on a match. This
                    // differs from getFormType, which maps -1 and 0 to 13.
                    if ((Integer.parseInt(grade) >= 1) && (Integer.parseInt(grade) <= 3)) {

                        mainEqualInt = 13;

                    }

                    if ((Integer.parseInt(grade) >= 4) && (Integer.parseInt(grade) <= 8)) {

                        mainEqualInt = 48;

                    }

                    if ((Integer.parseInt(grade) >= 9) && (Integer.parseInt(grade) <= 12)) {

                        mainEqualInt = 912;

                    }


                }


            }

            if (!equal2.equals("-") && (equal2 != null)) {

                try {

                    inte2 = Integer.parseInt(equal2.toString().trim());

                } catch (NumberFormatException nfe) {

                    //Do NOT worry about this error
                }

                if (inte == inte2) {

                    if ((Integer.parseInt(grade) >= 1) && (Integer.parseInt(grade) <= 3)) {

                        mainEqualInt = 13;

                    }

                    if ((Integer.parseInt(grade) >= 4) && (Integer.parseInt(grade) <= 8)) {

                        mainEqualInt = 48;

                    }

                    if ((Integer.parseInt(grade) >= 9) && (Integer.parseInt(grade) <= 12)) {

                        mainEqualInt = 912;

                    }

                }

            }

            if (!equal3.equals("-") && (equal3 != null)) {

                try {

                    inte3 = Integer.parseInt(equal3.toString().trim());

                } catch (NumberFormatException nfe) {

                    //Do NOT worry about this error
                }

                if (inte == inte3) {

                    if ((Integer.parseInt(grade) >= 1) && (Integer.parseInt(grade) <= 3)) {

                        mainEqualInt = 13;

                    }

                    if ((Integer.parseInt(grade) >= 4) && (Integer.parseInt(grade) <= 8)) {

                        mainEqualInt = 48;

                    }

                    if ((Integer.parseInt(grade) >= 9) && (Integer.parseInt(grade) <= 12)) {

                        mainEqualInt = 912;

                    }

                }

            }

            if (!equal4.equals("-") && (equal4 != null)) {

                try {

                    inte4 = Integer.parseInt(equal4.toString().trim());


                } catch (NumberFormatException nfe) {

                    //         do Nothing
                }

                if (inte == inte4) {

                    if ((Integer.parseInt(grade) >= 1) && (Integer.parseInt(grade) <= 3)) {

                        mainEqualInt = 13;

                    }

                    if ((Integer.parseInt(grade) >= 4) && (Integer.parseInt(grade) <= 8)) {

                        mainEqualInt = 48;

                    }

                    if ((Integer.parseInt(grade) >= 9) && (Integer.parseInt(grade) <= 12)) {

                        mainEqualInt = 912;

                    }

                }

            }

            if (!equal5.equals("-") && (equal5 != null)) {

                try {

                    inte5 = Integer.parseInt(equal5.toString().trim());

                } catch (NumberFormatException nfe) {

                    //Do Nothing
                }

                if (inte == inte5) {

                    if ((Integer.parseInt(grade) >= 1) && (Integer.parseInt(grade) <= 3)) {

                        mainEqualInt = 13;

                    }

                    if ((Integer.parseInt(grade) >= 4) && (Integer.parseInt(grade) <= 8)) {

                        mainEqualInt = 48;

                    }

                    if ((Integer.parseInt(grade) >= 9) && (Integer.parseInt(grade) <= 12)) {

                        mainEqualInt = 912;

                    }

                }

            }

        } else if (vec.elementAt(2).toString().trim().equals("") && !(vec.elementAt(3).toString().trim().equals(""))) {

            try {

                // Integer division truncates: an element 3 of 7 gives inte 3.
                inte = ((Integer.parseInt(vec.elementAt(3).toString().trim())) / 2);

            } catch (NumberFormatException nfe) {

                //Do Nothing
            }

            if (!equal.trim().equals("-") && (equal != null)) {

                try {

                    inte1 = Integer.parseInt(equal.trim().toString().trim());

                } catch (NumberFormatException nfe) {

                    //Do Nothing
                }

                if (inte == inte1) {

                    if ((Integer.parseInt(grade) >= 1) && (Integer.parseInt(grade) <= 3)) {

                        mainEqualInt = 13;

                    }

                    if ((Integer.parseInt(grade) >= 4) && (Integer.parseInt(grade) <= 8)) {

                        mainEqualInt = 48;

                    }

                    if ((Integer.parseInt(grade) >= 9) && (Integer.parseInt(grade) <= 12)) {

                        mainEqualInt = 912;

                    }

                }

            }

            if (!equal2.equals("-") && (equal2 != null)) {

                try {

                    inte2 = Integer.parseInt(equal2.toString().trim());

                } catch (NumberFormatException nfe) {

                    //Do NOT worry about this error
                }

                if (inte == inte2) {

                    if ((Integer.parseInt(grade) >= 1) && (Integer.parseInt(grade) <= 3)) {

                        mainEqualInt = 13;

                    }

                    if ((Integer.parseInt(grade) >= 4) && (Integer.parseInt(grade) <= 8)) {

                        mainEqualInt = 48;

                    }

                    if ((Integer.parseInt(grade) >= 9) && (Integer.parseInt(grade) <= 12)) {

                        mainEqualInt = 912;

                    }

                }

            }

            if (!equal3.equals("-") && (equal3 != null)) {

                try {

                    inte3 = Integer.parseInt(equal3.toString().trim());

                } catch (NumberFormatException nfe) {

                    //Do NOT worry about this error
                }

                if (inte == inte3) {

                    if ((Integer.parseInt(grade) >= 1) && (Integer.parseInt(grade) <= 3)) {

                        mainEqualInt = 13;

                    }

                    if ((Integer.parseInt(grade) >= 4) && (Integer.parseInt(grade) <= 8)) {

                        mainEqualInt = 48;

                    }

                    if ((Integer.parseInt(grade) >= 9) && (Integer.parseInt(grade) <= 12)) {

                        mainEqualInt = 912;

                    }

                }

            }

            if (!equal4.equals("-") && (equal4 != null)) {

                try {

                    inte4 = Integer.parseInt(equal4.toString().trim());

                } catch (NumberFormatException nfe) {

                    //Do Nothing
                }

                if (inte == inte4) {

                    if ((Integer.parseInt(grade) >= 1) && (Integer.parseInt(grade) <= 3)) {

                        mainEqualInt = 13;

                    }

                    if ((Integer.parseInt(grade) >= 4) && (Integer.parseInt(grade) <= 8)) {

                        mainEqualInt = 48;

                    }

                    if ((Integer.parseInt(grade) >= 9) && (Integer.parseInt(grade) <= 12)) {

                        mainEqualInt = 912;

                    }

                }

            }

            if (!equal5.equals("-") && (equal5 != null)) {

                try {

                    inte5 = Integer.parseInt(equal5.toString().trim());

                } catch (NumberFormatException nfe) {

                    //Do Nothing
                }

                if (inte == inte5) {

                    if ((Integer.parseInt(grade) >= 1) && (Integer.parseInt(grade) <= 3)) {

                        mainEqualInt = 13;

                    }

                    if ((Integer.parseInt(grade) >= 4) && (Integer.parseInt(grade) <= 8)) {

                        mainEqualInt = 48;

                    }

                    if ((Integer.parseInt(grade) >= 9) && (Integer.parseInt(grade) <= 12)) {

                        mainEqualInt = 912;

                    }

                }

            }

        } else if (!vec.elementAt(2).toString().trim().equals("") && !(vec.elementAt(3).toString().trim().equals(""))) {

            try {

                // The count is element 2 plus half of element 3 from apgb.atRptRowV, truncated.
                // For example, 4 and 5 give 4 + 2 = 6.
                inte = ((Integer.parseInt(vec.elementAt(2).toString().trim())) + ((Integer.parseInt(apgb.atRptRowV.elementAt(3).toString().trim()) / 2)));

            } catch (NumberFormatException nfe) {

                //Do Nothing
            }

            if (!equal.trim().equals("-") && (equal != null)) {

                try {

                    inte1 = Integer.parseInt(equal.trim().toString().trim());

                } catch (NumberFormatException nfe) {
                    //Do Nothing
                }

                if (inte == inte1) {

                    if ((Integer.parseInt(grade) >= 1) && (Integer.parseInt(grade) <= 3)) {

                        mainEqualInt = 13;

                    }

                    if ((Integer.parseInt(grade) >= 4) && (Integer.parseInt(grade) <= 8)) {

                        mainEqualInt = 48;

                    }

                    if ((Integer.parseInt(grade) >= 9) && (Integer.parseInt(grade) <= 12)) {

                        mainEqualInt = 912;

                    }

                }

            }

            if (!equal2.equals("-") && (equal2 != null)) {

                try {

                    inte2 = Integer.parseInt(equal2.toString().trim());

                } catch (NumberFormatException nfe) {

                    //Do NOT worry about this error
                }

                if (inte == inte2) {

                    if ((Integer.parseInt(grade) >= 1) && (Integer.parseInt(grade) <= 3)) {

                        mainEqualInt = 13;

                    }

                    if ((Integer.parseInt(grade) >= 4) && (Integer.parseInt(grade) <= 8)) {

                        mainEqualInt = 48;

                    }

                    if ((Integer.parseInt(grade) >= 9) && (Integer.parseInt(grade) <= 12)) {

                        mainEqualInt = 912;

                    }

                }

            }

            if (!equal3.equals("-") && (equal3 != null)) {

                try {

                    inte3 = Integer.parseInt(equal3.toString().trim());


                } catch (NumberFormatException nfe) {

                    //Do NOT worry about this error
                }

                if (inte == inte3) {

                    if ((Integer.parseInt(grade) >= 1) && (Integer.parseInt(grade) <= 3)) {

                        mainEqualInt = 13;

                    }

                    if ((Integer.parseInt(grade) >= 4) && (Integer.parseInt(grade) <= 8)) {

                        mainEqualInt = 48;

                    }

                    if ((Integer.parseInt(grade) >= 9) && (Integer.parseInt(grade) <= 12)) {

                        mainEqualInt = 912;

                    }

                }

            }

            if (!equal4.equals("-") && (equal4 != null)) {

                try {

                    inte4 = Integer.parseInt(equal4.toString().trim());

                } catch (NumberFormatException nfe) {
                    //Do NOT worry about this error
                }

                if (inte == inte4) {

                    if ((Integer.parseInt(grade) >= 1) && (Integer.parseInt(grade) <= 3)) {

                        mainEqualInt = 13;

                    }

                    if ((Integer.parseInt(grade) >= 4) && (Integer.parseInt(grade) <= 8)) {

                        mainEqualInt = 48;

                    }

                    if ((Integer.parseInt(grade) >= 9) && (Integer.parseInt(grade) <= 12)) {

                        mainEqualInt = 912;

                    }

                }

            }

            if (!equal5.equals("-") && (equal5 != null)) {

                try {

                    inte5 = Integer.parseInt(equal5.toString().trim());

                } catch (NumberFormatException nfe) {

                    //Do NOT worry about this error
                }

                if (inte == inte5) {

                    if ((Integer.parseInt(grade) >= 1) && (Integer.parseInt(grade) <= 3)) {

                        mainEqualInt = 13;

                    }

                    if ((Integer.parseInt(grade) >= 4) && (Integer.parseInt(grade) <= 8)) {

                        mainEqualInt = 48;

                    }

                    if ((Integer.parseInt(grade) >= 9) && (Integer.parseInt(grade) <= 12)) {

                        mainEqualInt = 912;

                    }

                }

            }


        } else {

            mainEqualInt = 0;

        }//EndOFIF

        return mainEqualInt;

    }//EndOF checkEqual

    /***************************************
     *This method will return a vector that
     *holds "000" followed by the district
     *number, or "CHECK SPONSOR FILE" when
     *no district number is available.
     ***************************************/
    private Vector getDistrictVector() {

        String year = "";
        SchoolInfo si;
        Vector workingVector;

        // The date from atMisc starts with a two-digit month. From August onward the current year
        // is used, and before August the previous year, so January 2 data falls in the year that
        // began the prior August.
        if (Integer.parseInt(am.getDate().substring(0, 2)) >= 8) {

            year = am.getCurrentYear(am.getDate());

        } else if (Integer.parseInt(am.getDate().substring(0, 2)) < 8) {

            year = am.getPreviousYear(am.getDate());

        }

        si = new SchoolInfo(year);
        workingVector = new Vector();
        workingVector = si.getVectorOfSchoolAndDistrictNumbers();

        // Rebuilt on each call, so callers holding the old static vector keep their copy
        // unchanged.
        staticDistrictVector = new Vector();


        if (workingVector != null) {

            // "000" is added only when SchoolInfo returned a vector. A null result yields just
            // "CHECK SPONSOR FILE".
            staticDistrictVector.add("000");

            if (workingVector.size() > 0) {

                for (int i = 0; i < workingVector.size(); i++) {

                    Vector tempVec = new Vector();
                    tempVec = (Vector) workingVector.elementAt(i);
                    // Element 2 of each school row is read as the district number.
                    String tempDis = tempVec.elementAt(2).toString();
                    if (tempDis != null && !tempDis.equals("")) {

                        staticDistrictVector.add(tempDis);

                    } else {

                        staticDistrictVector.add("CHECK SPONSOR FILE");

                    }

                }

            } else {

                staticDistrictVector.add("CHECK SPONSOR FILE");

            }

        } else {

            staticDistrictVector.add("CHECK SPONSOR FILE");

        }

        // Keep only the first and the last entries
        if (staticDistrictVector.size() > 0) {

            // Removes indexes from size-2 down to 1, so only the first and last entries remain.
            // For example, ["000","a","b","c"] becomes ["000","c"]. Vectors of one or two entries
            // are left as they are.
            for (int q = staticDistrictVector.size() - 2; q > 0; q--) {

                staticDistrictVector.removeElementAt(q);

            }

        }

        return staticDistrictVector;

    }//End of GetDistrictVector

    /***************************************
     *This method will return a vector that
     *will have the values of the schools
     *in it, each as school number and
     *school name.
     ***************************************/
    private Vector getSchoolVector() {

        String year = "";
        SchoolInfo si;

        // Uses the same August cutoff as getDistrictVector, so both lists come from the same year.
        if (Integer.parseInt(am.getDate().substring(0, 2)) >= 8) {

            year = am.getCurrentYear(am.getDate());

        } else if (Integer.parseInt(am.getDate().substring(0, 2)) < 8) {

            year = am.getPreviousYear(am.getDate());

        }

        si = new SchoolInfo(year);
        Vector workingVector = new Vector();
        workingVector = si.getVectorOfSchoolAndDistrictNumbers();
        staticSchoolVector = new Vector();

        if (workingVector != null) {

            staticSchoolVector.add("000");


            if (workingVector.size() > 0) {

                for (int i = 0; i < workingVector.size(); i++) {

                    Vector tempVec = new Vector();
                    tempVec = (Vector) workingVector.elementAt(i);
                    // Element 1 is the school number and element 0 the name. Each entry is "number
                    // name", joined by one space.
                    String tempDis = tempVec.elementAt(1).toString();
                    String tempName = tempVec.elementAt(0).toString();

                    if (tempDis != null && !tempDis.equals("")) {

                        staticSchoolVector.addElement(tempDis + " " + tempName);

                    } else {

                        // A row with a blank number still adds a placeholder entry, so positions
                        // stay aligned with the rows of workingVector.
                        staticSchoolVector.add("CHECK SPONSOR FILE");

                    }

                }

            } else {

                staticSchoolVector.add("CHECK SPONSOR FILE");

            }

        } else {

            staticSchoolVector.add("CHECK SPONSOR FILE");

        }

        return staticSchoolVector;

    }//End of GetSchoolVector

    /***************************************
     *Maps a grade to its form type:
     *13, 48, 912, or 0 when out of range.
     ***************************************/
    public int getFormType(String grade) {

        // Throws NumberFormatException when grade is not an integer.
        int gradeInt = Integer.parseInt(grade);

        int mainInt = 0;

        // The lower bound is -1, so grades -1 and 0 also map to 13.
        if (gradeInt >= -1 && gradeInt <= 3) {

            mainInt = 13;

        } else if (gradeInt >= 4 && gradeInt <= 8) {

            mainInt = 48;

        } else if (gradeInt >= 9 && gradeInt <= 12) {

            mainInt = 912;

        } else {

            mainInt = 0;

        }

        return mainInt;

    }

    /**********************************************
     * Returns the system date, three seconds
     * ahead, formatted as MM/dd/yyyy.
     **********************************************/
    private String getSLDate() {

        String repdate = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String currdate = null;

        GregorianCalendar realDate = new GregorianCalendar();

        // Adding three seconds means a call made within three seconds of midnight returns the next
        // day's date.
        realDate.add(GregorianCalendar.SECOND, 3);

        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());

        return currdate;
    }

    /****************************
     *Runs a query and keeps the result
     ***************************/
    private void Query(String Query) {

        try {

            // On failure CentralQuery keeps its previous result set, so later getValue calls read
            // the older query.
            CentralQuery = dlink.executeQuery(Query,false);

        } catch (SQLException e) {

            SQLException ex = e;
            // Walks the chained SQLExceptions, printing and showing one dialog for each.
            while (ex != null) {
                String message = "SQL Exception Actual Query Time: " + ex.getMessage();
                ex = ex.getNextException();
                System.out.println(message);
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /*************************************
     * Returns the trimmed value of a field
     ************************************/
    private String getValue(String Field) {

        String temp = "";

        try {

            try {

                // A null column value makes trim throw NullPointerException, which is caught, so
                // null comes back as "". The same happens if no query has run yet.
                temp = CentralQuery.getString(Field).trim();

            } catch (NullPointerException npe) {

                //Do Nothing

            }

        } catch (SQLException sqle) {

            // After an SQL error the method still returns "".
            JOptionPane.showMessageDialog(null, "SQL Exception: " + sqle, "Error", JOptionPane.ERROR_MESSAGE);

        }

        return temp;

    }

    /**
     * Make sure that a field is a certain length if not pad it.
     */
    private String CutLineR(String valueS, int cut) {

        // The value is trimmed first, then padded with spaces, then cut to exactly cut characters.
        // For example, "ab" with 4 gives "ab  ", and "abcdef" with 4 gives "abcd". A cut of 0 or
        // less with a non-empty value throws StringIndexOutOfBoundsException only when cut is
        // negative; a cut of 0 gives "".
        valueS = valueS.trim();

        int length = valueS.length();

        for (int i = 0; i < (cut - length); i++) {
            valueS = valueS + " ";
        }
        if (valueS.length() > cut) {
            valueS = valueS.substring(0, cut);
        }
        return valueS;
    }

    //For time fields an empty value becomes "0", the number is stored in Time and the text is padded to two digits
    private String getValue(String Field, boolean time) {

        String temp = "";

        try {

            try {

                temp = CentralQuery.getString(Field).trim();

            } catch (NullPointerException npe) {

                //Do Nothing
            }

        } catch (SQLException sqle) {

            JOptionPane.showMessageDialog(null, "SQL Exception: " + sqle, "ERROR", JOptionPane.ERROR_MESSAGE);

        }

        //If working with time
        if (time) {

            // An empty or null field counts as zero time.
            if (temp.length() < 1) {

                temp = "0";

            }


            try {

                // Time holds the numeric value for the caller. When parsing fails, Time keeps its
                // previous value and the text is still returned padded.
                Time = Integer.parseInt(temp);

            } catch (NumberFormatException nfe) {

                JOptionPane.showMessageDialog(null, "Number Format Exception: " + nfe, "Error", JOptionPane.ERROR_MESSAGE);

            }

            // Pads to two digits: "5" becomes "05", an empty field becomes "00", and "123" is left
            // as is.
            while (temp.length() < 2) {

                temp = "0" + temp;
            }

        }//end of time IF

        return temp;

    }///////////////////////////////////////END OF getValue()////////////////////////////////////////////////////////////////////////////////

    /**********************************************************************************
     * Reads the report options and stores the percentages and the derived times
     * in local vars.
     *********************************************************************************/
    private void doOnce() {

        try {

            // The options must be read before the fields below are copied, or they would hold
            // values from an earlier read.
            apgb.readTheOptions();
            halfPercent = apgb.halfPercent;
            fullPercent = apgb.fullPercent;
            // Times are converted to minutes since midnight. For example, a start of 8:15 gives
            // 495, an end of 15:00 gives 900, and with 30 lunch minutes floatTotalInstructionTime
            // is 900 - 495 - 30 = 375.
            floatMorningTime = ((apgb.floatUserSchoolStartHour * 60) + apgb.floatUserSchoolStartMin);
            floatEveningTime = ((apgb.floatUserSchoolEndHour * 60) + apgb.floatUserSchoolEndMin);
            // A null lunch or instruction string makes Float.parseFloat throw
            // NullPointerException, which is caught here. Non-numeric text throws
            // NumberFormatException, which this block does not catch.
            floatUserLunchMin = Float.parseFloat(apgb.userLunchMin);
            nonTime = Float.parseFloat(apgb.userInstructionMin);
            floatTotalInstructionTime = (floatEveningTime - floatMorningTime) - floatUserLunchMin;

        } catch (NullPointerException npe) {

            // After the dialog, the fields assigned before the failing line keep their new values
            // and the rest keep their old ones.
            JOptionPane.showMessageDialog(null, "Null Pointer Exception in doOnceMethod(): " + npe, "Error", JOptionPane.ERROR_MESSAGE);

        }

    }

    class PrintLetters {
        public PrintLetters(Vector vec, int pageNo) {
            PrinterJob printJob = PrinterJob.getPrinterJob();
            PageFormat pgFormat = printJob.defaultPage();
            pgFormat.setOrientation(PageFormat.PORTRAIT);
            Paper paper = pgFormat.getPaper();
            // 0.3 inch margin, in points
            double DEFAULT_MARGIN=0.3 * 72;
            paper.setImageableArea(DEFAULT_MARGIN, DEFAULT_MARGIN,
                (paper.getWidth()), (paper.getHeight()));
            pgFormat.setPaper(paper);
            Book book = new Book();
            int location=0;
            book.append(new theLetter(vec, pageNo), pgFormat);
            printJob.setPageable(book);
            try { printJob.print(); }
            catch(Exception PrintException) {
                PrintException.printStackTrace();
                }
        }
    }

    private void PrintSet(int k)
    {

        String portrait = "p";
        String mailingHeader = "";
        String date = getSLDate();
        String SelectS = "";
        String Sidno = "";
        String stuName = "";
        String parentName="";
        String address="";
        String printText = "";
        String StateID = "";
        String aheader = "";

        String subHeader = "";
        int FormType = 912;

        if(userDistrict.trim().equals("2421")) {
            StateID = atRptTable.getValueAt(k,10).toString().trim();
            Sidno = atRptTable.getValueAt(k,10).toString().trim();
        } else {
            Sidno = atRptTable.getValueAt(k,10).toString().trim();
        }

        stuName = atRptTable.getValueAt(k,0).toString().trim();
        if (userDistrict.trim().equals("2421") && StateID.length() == 9) { //look up by state id, without the school
            SelectS="SELECT * FROM stu0001 WHERE ststateid = '" + StateID+"' AND styear = '" + userYear+"' and stdistrict = '"+userDistrict+"' order by stldate desc";
        } else {
            SelectS="SELECT * FROM stu0001 WHERE stsidno = '" + Sidno+"' AND styear = '" + userYear+"' and stdistrict = '"+userDistrict+"' and stschool ='" + userSchool+"' order by stldate desc";
        }
        Query(SelectS);
        try {
            CentralQuery.last();
        } catch (SQLException sqle) {
            JOptionPane.showMessageDialog(null,"SQL Exception: "+sqle,"Error",JOptionPane.ERROR_MESSAGE);
        }

        if(userDistrict.trim().equals("2421")) {
            Sidno = getValue("stsidno");
        }

        String grade = getValue("stgrade");

        staticStudentSchool = "";
        //-- adding the student school for the sending copy of letters
        staticStudentSchool = getValue("stschool");
        if(staticStudentSchool != null) {
            //-- the school in the report table wins over the student's school
            String reportTableSchool = String.valueOf(atRptTable.getValueAt(k,13)).trim();
            if(reportTableSchool.equals("")) {
                reportTableSchool = staticStudentSchool;
            }
            SchoolInfo si = new SchoolInfo(userYear, userDistrict, reportTableSchool);
            staticStudentSchool="";
            staticStudentSchool = si.getSchoolName();
            staticStudentPrincipal="";
            staticStudentPrincipal = si.getPrincipalName();
            staticSchoolPhone = "";
            staticSchoolPhone = si.getSchoolPhoneNumber();

            staticSchoolAddress = si.getAddressLine();
            staticCityStateZip = si.getCityStateAndZip();
        } else {
            staticStudentSchool = "";
            staticStudentPrincipal="";
            staticSchoolPhone = "";

            staticSchoolAddress = "";
            staticCityStateZip = "";

        }

        if (staticStudentPrincipal != null && !staticStudentPrincipal.equals("")){
            staticStudentPrincipal = staticStudentPrincipal.trim();
        }

        FormType = getFormType(grade);

        if(FormType == 0) FormType = 912;

        mailingHeader =
        "\nTO THE PARENT/GUARDIAN OF\n" + stuName + "\n" + address +
        "\n\nDear Parent/Guardian:\n";
        aheader = "";

        subHeader = "";

        Vector theVec = new Vector();
            theVec.add(stuName);
            theVec.add(Sidno);
            theVec.add(staticStudentSchool);
            theVec.add(staticStudentPrincipal+", Principal");
            theVec.add(staticSchoolPhone);
            theVec.add(address);
            theVec.add(String.valueOf(FormType));
            theVec.add(staticSchoolAddress);
            theVec.add(staticCityStateZip);
            new PrintLetters(theVec, 1);


        //* HOW MANY SECONDS YOU WANT TO SLEEP BETWEEN PRINTING
        try {
            Thread.sleep(1500*slowLevel);
        } catch(Exception exc)  {
            JOptionPane.showMessageDialog(null,"Exception: "+exc,"Error",JOptionPane.ERROR_MESSAGE);
        }
        //* POLICY TO PRINT */
        if (SumPolicy) {
            if(userDistrict.trim().equals("2421") && StateID.length() == 9) {
             mailingHeader =
                "Absence Policy For: " + stuName +
                ", " + StateID +
                "  -  " + date +"\n\n";
            } else {
             mailingHeader =
                "Absence Policy For: " + stuName +
                ", " + Sidno +
                "  -  " + date +"\n\n";
            }
            printLetterText = mailingHeader + printText;
            aheader = "";
            subHeader = "";
            new PrintPrep2(printLetterText,1000,"",portrait,8,false);
        }
        //* HOW MANY SECONDS YOU WANT TO SLEEP BETWEEN PRINTING
        try {
            Thread.sleep(1500*slowLevel);
        } catch(Exception exc)  {
            JOptionPane.showMessageDialog(null,"Exception: "+exc,"Error",JOptionPane.ERROR_MESSAGE);
        }
        //* DETAIL TO PRINT */
        if (SumDetail) {

            apgbb = new AtPopupGrayBox(stuName, Sidno, grade,
            userYear, userDateStart, userDateEnd,determineIgnoreCodes(comboTotalValue),
            false,true,master,userDistrict,userSchool);
            //* HOW MANY SECONDS YOU WANT TO SLEEP BETWEEN PRINTING
            try {
                Thread.sleep(1500*slowLevel);
            } catch(Exception exc)  {
                JOptionPane.showMessageDialog(null,"Exception: "+exc,"Error",JOptionPane.ERROR_MESSAGE);
            }
            if(jckPrintOver.isSelected()) {
				int tempInt = checkInteger(apgbb.atRptRowV,grade);
				if(tempInt==13) {
					MultiStudentPrintDetail(todaysDate,stuName,Sidno,apgbb.atDetTable,apgbb.atRptTable, StateID);
				} else if (tempInt==48 ){
					MultiStudentPrintDetail(todaysDate,stuName,Sidno,apgbb.atDetTable,apgbb.atRptTable,StateID);
				} else if (tempInt==912 ){
					MultiStudentPrintDetail(todaysDate,stuName,Sidno,apgbb.atDetTable,apgbb.atRptTable,StateID);
				} else {
					MultiStudentPrintDetail(todaysDate,stuName,Sidno,apgbb.atDetTable,apgbb.atRptTable,StateID);
				}
				tempInt = 0;
			}
            if(jckPrintEqual.isSelected()) {
				int tempInt = checkEqualInteger(apgbb.atRptRowV,studentGrade,equalVar1,equalVar2,equalVar3,equalVar4,equalVar5);
				if(tempInt==13) {
					MultiStudentPrintDetail(todaysDate,stuName,Sidno,apgbb.atDetTable,apgbb.atRptTable, StateID);
				} else if (tempInt==48 ){
					MultiStudentPrintDetail(todaysDate,stuName,Sidno,apgbb.atDetTable,apgbb.atRptTable,StateID);
				} else if (tempInt==912 ){
					MultiStudentPrintDetail(todaysDate,stuName,Sidno,apgbb.atDetTable,apgbb.atRptTable,StateID);
				} else {
					MultiStudentPrintDetail(todaysDate,stuName,Sidno,apgbb.atDetTable,apgbb.atRptTable,StateID);
				}
				tempInt = 0;
			}
        }

        try {
            Thread.sleep(1500*slowLevel);
        } catch(Exception exc)  {
            JOptionPane.showMessageDialog(null,"Exception: "+exc,"Error",JOptionPane.ERROR_MESSAGE);
        }

    }

    private String getAddress() {
        String address1 = getValue("staddress1");
        String address2 = getValue("staddress2");
        String city = getValue("stcity");
        String state = getValue("ststate");
        String zip = getValue("stzip");
        String address1911 = getValue("staddress1911");
        String address2911 = getValue("staddress2911");
        String city911 = getValue("stcity911");
        String state911 = getValue("ststate911");
        String zip911 = getValue("stzip911");
        String gaddress1 = getValue("stgaddress1");
        String gaddress2 = getValue("stgaddress2");
        String gcity = getValue("stgcity");
        String gstate = getValue("stgstate");
        String gzip = getValue("stgzip");
        String faddress1 = getValue("stfaddress1");
        String faddress2 = getValue("stfaddress2");
        String fcity = getValue("stfcity");
        String fstate = getValue("stfstate");
        String fzip = getValue("stfzip");
        String maddress1 = getValue("stmaddress1");
        String maddress2 = getValue("stmaddress2");
        String mcity = getValue("stmcity");
        String mstate = getValue("stmstate");
        String mzip = getValue("stmzip");

        String FinalAddress = "";

        if (!address1.equals("")) {
            if (!address2.equals("")) {
                FinalAddress = address1 + "\n" + address2 + "\n" + city+", "+state + " "+zip;
                return FinalAddress;
            } else {
                FinalAddress = address1 + "\n" + city+", "+state + " "+ zip;
                return FinalAddress;
            }
        } else if (!address1911.equals("")){
            if (!address2911.equals("")) {
                FinalAddress = address1911 + "\n" + address2911 + "\n" + city911+", "+state911 + " "+zip911;
                return FinalAddress;
            } else {
                FinalAddress = address1911 + "\n" + city911+", "+state911 + " "+ zip911;
                return FinalAddress;
            }
        } else if(!gaddress1.equals("")){
            if (!gaddress2.equals("")) {
                FinalAddress = gaddress1 + "\n" + gaddress2 + "\n" + gcity+", "+gstate + " "+ gzip;
                return FinalAddress;
            } else {
                FinalAddress = gaddress1 + "\n" + gcity+", "+gstate + " "+ gzip;
                return FinalAddress;
            }
        } else if(!faddress1.equals("")){
            if (!faddress2.equals("")) {
                FinalAddress = faddress1 + "\n" + faddress2 + "\n" + fcity+", "+fstate + " "+fzip;
                return FinalAddress;
            } else {
                FinalAddress = faddress1 + "\n" + fcity+", "+fstate + " "+ fzip;
                return FinalAddress;
            }
        } else if(!maddress1.equals("")){
            if (!maddress2.equals("")) {
                FinalAddress = maddress1 + "\n" + maddress2 + "\n" + mcity+", "+mstate + " "+mzip;
                return FinalAddress;
            } else {
                FinalAddress = maddress1 + "\n" + mcity+", "+mstate + " "+ mzip;
                return FinalAddress;
            }
        } else {
            if(FinalAddress.length() < 1) {
                FinalAddress = "UNKNOWN ADDRESSES FOR GUARDIAN/PARENTS/STUDENT";
            }
            return FinalAddress;
        }
    }

    void sprintL_actionPerformed(ActionEvent e)
    {
        String grade = null;
        String SelectS;
        Vector theVec;

        //PrintChoiceModule:
        PrintChoiceModule pcm =  new PrintChoiceModule();
        // The chosen print options are copied into fields, so later print code reads them from
        // there rather than from the module.
        staticFont = pcm.font;
        staticSize = pcm.size;
        staticLines = pcm.lines;
        staticPrintHeader = pcm.header;
        staticPrintAlignment = pcm.alignment;

        int sizeA = atRptTable.getRowCount();
        // An empty report table exits before doOnce and before the checkbox state is read.
        if (sizeA < 1) return;

        // doOnce runs before SumPolicy and SumDetail are read from the checkboxes.
        doOnce();

        //Set checkboxes for printing as Booleans for easy readability
        SumPolicy = jckPrintPolicy.isSelected();
        SumDetail = jckPrintDetail.isSelected();

        if(e.getSource() == submitCAButton) //normal form Daily Absence letter
        {
            //print only the selected rows, unless every row is selected
            if(e.getSource() == atDailyTimeAbsRpt.submitCAButton)
            {
                int[] selected = atRptTable.getSelectedRows();
                // When every row is selected, or the selection covers the whole table, this branch
                // is skipped and the full loop below prints all rows. With rows present but none
                // selected, the loop runs zero times and the method returns without printing
                // anything.
                if (selected.length != atRptTable.getRowCount())
                {
                    for(int i = 0; i < selected.length; i++)
                    {
                        PrintSet(selected[i]);
                        try
                        {
                          // Each pause is 1500 * slowLevel ms, so 9000 ms with the default of 6.
                          // The same pause comes after every letter and detail page, which spaces
                          // out print jobs per student.
                          Thread.sleep(1500	*	slowLevel);
                        }
                        catch(Exception exc)
                        {
                          JOptionPane.showMessageDialog(null, "Exception: "  + exc,
                                                        "Error",	JOptionPane.ERROR_MESSAGE );
                        }
                    }
                    return;
                }
            }
            //**********************************************
            //--- Form Letter setup- Daily Absence -- start 1
            //**********************************************
            String portrait = "p";
            String mailingHeader = "";

            getSLDate();

            String Sidno = "";
            String stuName = "";
            String parentName = "";
            String address = "";
            String printText = "";
            String StateID = "";
            String aheader = "";
            String subHeader = "";

            int formType = 912;
            for(int i = 0; i < sizeA; i++)
            {
                //**********************************************
                // District 2421: column 10 holds the state ID,
                // the student number is read back from the record
                //**********************************************
                if((userDistrict.equals("2421")))
                {

                  // In district 2421, column 10 fills both StateID and Sidno. StateID is never
                  // reset for other districts, so it stays empty there and also keeps its last
                  // value between rows.
                  StateID = atRptTable.getValueAt(i,10).toString().trim();
                  Sidno = atRptTable.getValueAt(i,10).toString().trim();
                }
                else Sidno = atRptTable.getValueAt(i,10).toString().trim();

                stuName = atRptTable.getValueAt(i,0).toString().trim();

                String sch = atRptTable.getValueAt(i,13).toString().trim();

                // A 9-character state ID selects the student by ststateid; anything else falls
                // back to stsidno. Both queries skip students marked stold = 'Y' and students
                // whose stldate is on or before the start date.
                if(userDistrict.trim().equals("2421") && StateID.length()  ==  9)
                {
                    // Single quotes in every value are doubled so they stay inside the SQL string
                    // literals.
                    SelectS = "SELECT * FROM stu0001 WHERE ststateid = '" + StateID.replace("'", "''") +
                    "' and styear = '" + userYear.replace("'", "''") +
                    "' and stdistrict = '" + userDistrict.replace("'", "''") + "' AND stold <> 'Y' and stschool ='" + sch.replace("'", "''") +
                    "' and (stu0001.stldate is null or stu0001.stldate > '" + userDateStart.trim().replace("'", "''") + "')";
                }
                else
                {
                    SelectS = "SELECT * FROM stu0001 WHERE stsidno = '" + Sidno.replace("'", "''") +
                    "' and styear = '" + userYear.replace("'", "''") +
                    "'and stdistrict = '" + userDistrict.replace("'", "''") + "' AND stold <> 'Y' and stschool ='" + sch.replace("'", "''") +
                    "' and (stu0001.stldate is null or stu0001.stldate > '" + userDateStart.trim().replace("'", "''") + "')";
                }

                Query(SelectS);
                try
                {
                     // A failure here is only shown in a dialog, and the loop carries on with
                     // whatever getValue returns for this row.
                     CentralQuery.first();
                }
                catch(SQLException sqle)
                {
                      JOptionPane.showMessageDialog(null, "SQL Exception: "  + sqle,
                                                    "Error",	JOptionPane.ERROR_MESSAGE );
                }
                if(userDistrict.equals("2421"))
                {
                    // For district 2421 the number printed on the letter is the stsidno read from
                    // the record, not the table's column value.
                    Sidno = getValue("stsidno");
                }
                grade = getValue("stgrade");
                //get letter type from grade:
                formType= getFormType(grade);
                staticStudentSchool = "";
                staticStudentSchool = getValue("stschool");
                // Form type 0 means no match for the grade, and it is treated as grades 9-12.
                if(formType == 0){formType = 912;}

                //retrieve name of school, principal, and phone number
                if(staticStudentSchool != null) {
                  // School name, principal, phone and address come from SchoolInfo for the
                  // student's own school, not the school picked by the user.
                  SchoolInfo si = new SchoolInfo(userYear, userDistrict, staticStudentSchool);
                  staticStudentSchool = "";
                  staticStudentSchool = si.getSchoolName();
                  staticStudentPrincipal = "";
                  staticStudentPrincipal = si.getPrincipalName();
                  staticSchoolPhone = "";
                  staticSchoolPhone = si.getSchoolPhoneNumber();
                  staticSchoolAddress = si.getAddressLine();
                  staticCityStateZip = si.getCityStateAndZip();
                } else {
                  // With no school on the record, every school field is blanked so that values
                  // from the previous student are not printed.
                  staticStudentSchool = "";
                  staticStudentPrincipal = "";
                  staticSchoolPhone = "";
                  staticSchoolAddress = "";
                  staticCityStateZip = "";
                }
                if(!(staticStudentPrincipal.equals("") | staticStudentPrincipal == null))
                { staticStudentPrincipal = staticStudentPrincipal.trim(); }

                // The letter text depends on form type 912, 48 or 13, and any other value uses the
                // 912 letter. If a letter file cannot be read, the whole run stops and the
                // remaining rows are not printed.
                if(formType == 912)
                {
                    try
                    {
                      printText = getFileText(staticLetter912.trim());
                    }
                    catch(Exception ex){	System.out.println(ex.toString());	return; }
                }
                else if(formType == 48)
                {
                    try
                    {
                      printText = getFileText(staticLetter48.trim());
                    }
                    catch(Exception ex){	System.out.println(ex.toString());	return; }
                }
                else if(formType == 13)
                {
                    try
                    {
                      printText = getFileText(staticLetter13.trim());
                    }
                    catch(Exception ex){	System.out.println(ex.toString());	return; }
                }
                else
                {
                    try
                    {
                      printText = getFileText(staticLetter912.trim());
                    }
                    catch(Exception ex){	System.out.println(ex.toString());	return; }
                }

                parentName = getValue("stmfname");
                // A first name of one character or less counts as missing. With both parents
                // present, the result reads "M-first M-last AND F-first F-last". With no mother,
                // only the father's names are used.
                if(parentName.length() > 1)
                {
                    parentName = parentName + " " + getValue("stmlname");
                    String temp= getValue("stffname");
                    if(temp.length() > 1)
                    {
                        parentName = parentName.trim() + " AND " + temp + " " + getValue("stflname");
                    }
                }
                else
                {
                    parentName = getValue("stffname") + " " + getValue("stflname");
                }

                address = getAddress();
                //**********************************************
                // We have all the variables now but need to
                // put them all into a vector that gets passed
                // into thePrint
                //**********************************************
                theVec = new Vector();
                theVec.add(stuName);
                theVec.add(Sidno);
                theVec.add(staticStudentSchool);//school Name
                theVec.add(staticStudentPrincipal + ", Principal"); //Principal 's Name
                theVec.add(staticSchoolPhone);  //school phone
                theVec.add(address);
                // The form type is stored as a string, for example "912".
                theVec.add("" + formType);
                theVec.add(staticSchoolAddress);
                theVec.add(staticCityStateZip);

                //This is the printing of the letter:
                //page 1
                new PrintLetters(theVec,1);
           	    try
           	    {
                    Thread.sleep(1500	*	slowLevel);
           	    }
           	    catch(Exception exc)
           	    {
                	 JOptionPane.showMessageDialog(null, "Exception: "  + exc,
                	 	                  	 "Error",	JOptionPane.ERROR_MESSAGE );
           	    }

                //page 2 (detail)
                if(SumDetail)
                {


                    // This builds the detail view for the student. The tables it leaves in
                    // AtPopupGrayBox's static fields feed the detail printing below, so it has to
                    // run first.
                    apgbb = new AtPopupGrayBox(stuName, Sidno, grade,
                                                          userYear, userDateStart, userDateEnd,
                                                          determineIgnoreCodes(comboTotalValue),
                                                          false, true, master, userDistrict, userSchool);
           	       try
           	       {
                           Thread.sleep(1500	*	slowLevel);
           	       }
           	       catch(Exception exc)
           	       {
               	 	    JOptionPane.showMessageDialog(null, "Exception: "  + exc,
               	 	                  	 	         	  	 	 "Error",	JOptionPane.ERROR_MESSAGE);
           	       }

                    if(jckPrintOver.isSelected())
                    {
                        // Every result of checkInteger leads to the same detail print. The value
                        // decides nothing beyond reaching this call.
                        int n = checkInteger(AtPopupGrayBox.atRptRowV, grade);
                        if(n == 13) {
                            MultiStudentPrintDetail(todaysDate, stuName, Sidno,
                              AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable, StateID);
                        } else if(n == 48) {
                            MultiStudentPrintDetail(todaysDate, stuName, Sidno,
                              AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable, StateID);
                        }else if(n == 912) {
                            MultiStudentPrintDetail(todaysDate, stuName, Sidno,
                              AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable, StateID);
                        }else{
                            MultiStudentPrintDetail(todaysDate, stuName, Sidno,
                              AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable, StateID);
                        }
                        n = 0;
                    }
                    if(jckPrintEqual.isSelected())
                    {
                        // This check reads the studentGrade field and the equalVar values, not the
                        // grade fetched for the current row.
                        int n = checkEqualInteger(AtPopupGrayBox.atRptRowV, studentGrade,
                                     equalVar1, equalVar2, equalVar3, equalVar4, equalVar5);
                        if(n == 13) {
                            MultiStudentPrintDetail(todaysDate, stuName, Sidno,
                              AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable, StateID);
                        } else if(n == 48) {
                            MultiStudentPrintDetail(todaysDate, stuName, Sidno,
                              AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable, StateID);
                        }else if(n == 912) {
                            MultiStudentPrintDetail(todaysDate, stuName, Sidno,
                              AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable, StateID);
                        }else{
                            MultiStudentPrintDetail(todaysDate, stuName, Sidno,
                              AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable, StateID);
                        }
                        n = 0;
                    }
                }

                //end summary part
           	    try
           	    {
                    // This pause runs after every student, whether or not detail pages were
                    // printed.
                    Thread.sleep(1500	*	slowLevel);
           	    }
           	    catch(Exception exc)
           	    {
                	 JOptionPane.showMessageDialog(null, "Exception: "  + exc,
                	 	 	 	 	 	              "Error",	JOptionPane.ERROR_MESSAGE );
           	    }
            }
        }
    }

  void sprintLReg_actionPerformed(ActionEvent ae) {

    PrintChoiceModule pcm = new PrintChoiceModule();

    System.out.println("" + pcm.font + " " + pcm.size + " " + pcm.lines + " " + pcm.header + " " + pcm.alignment);

    staticFont = pcm.font;
    staticSize = pcm.size;
    staticLines = pcm.lines;
    staticPrintHeader = pcm.header;
    staticPrintAlignment = pcm.alignment;

    int size = atRptTable.getRowCount();
    if (size < 1){
      return;
    }
    doOnce();

    SumPolicy = jckPrintPolicy.isSelected();
    SumDetail = jckPrintDetail.isSelected();

    if (ae.getSource()  == submitLetterOptionButton){
 // if letter option button is pushed then this is user intended to use simple print
      if (ae.getSource() == submitLetterOptionButton){
        int[] rows = atRptTable.getSelectedRows();
        //check to see if they have selected single records, if they
        //have, then we don't need to go any further
        if (rows.length != atRptTable.getRowCount()){
            for (int k = 0;  k < rows.length; k++){
              PrintSet(rows[k]);
              try {
                Thread.sleep(1500 * slowLevel); // sleep  miliseconds
              } catch (Exception exc) {
                JOptionPane.showMessageDialog(null, "Exception: " + exc,
                 "Error", JOptionPane.ERROR_MESSAGE);
              }
            }
            return;
          }
        }
      //Init Variables
      String portrait = "p";
      String mailingHeader = "";
      String currentDate = getSLDate();
      String SelectS = "";
      String Sidno = "";
      String stuName = "";
      String parentName = "";
      String address = "";
      String printText = "";
      String StateID = "";
      String aheader = "";
      String subHeader = "";
      int FormType = 912;;

      for (int k = 0;  k < size; k++){
        //if state id is needed then
        if (userDistrict.equals("2421")){
           StateID = atRptTable.getValueAt(k, 10).toString().trim();
           //may pull sid no
           Sidno = atRptTable.getValueAt(k, 10).toString().trim();
        }else{
          Sidno = atRptTable.getValueAt(k, 10).toString().trim();
        }
        //col 0 is name
        stuName = atRptTable.getValueAt(k, 0).toString().trim();
        //Select the row set
        if (userDistrict.trim().equals("2421") && StateID.length() == 9){
          SelectS ="SELECT * FROM stu0001 WHERE ststateid = '" + Sidno + "' and styear = '" + userYear + "' and stdistrict = '" + userDistrict + "' AND stold <> 'Y'";
        }else{
          SelectS ="SELECT * FROM stu0001 WHERE stsidno = '" + Sidno + "' and styear = '" + userYear + "' and stdistrict = '" + userDistrict + "' and stschool ='" + userSchool + "' AND stold <> 'Y'";

        }
        Query(SelectS);
        try{
          CentralQuery.first();
        }catch (SQLException sqle){
          JOptionPane.showMessageDialog(null,"SQL Exception: " + sqle,"Error",JOptionPane.ERROR_MESSAGE);
        }
        if (userDistrict.equals("2421")){
          Sidno = getValue("stsidno");
        }
        String grade = getValue("stgrade");
        FormType = getFormType(grade);
        staticStudentSchool = "";
        staticStudentSchool = getValue("stschool");
        if (FormType == 0){
          FormType = 912;
        }
        if (!(staticStudentSchool == null)){
          SchoolInfo si = new SchoolInfo(userYear, userDistrict, staticStudentSchool);
          staticStudentSchool = "";
          staticStudentSchool = si.getSchoolName();
          staticStudentPrincipal = "";
          staticStudentPrincipal = si.getPrincipalName();
          staticSchoolPhone = "";
          staticSchoolPhone = si.getSchoolPhoneNumber();
          staticSchoolAddress = si.getAddressLine();
          staticCityStateZip = si.getCityStateAndZip();
        }else{
          staticStudentSchool = "";
          staticStudentPrincipal = "";
          staticSchoolPhone = "";
          staticSchoolAddress = "";
          staticCityStateZip = "";
        }
        if (!(staticStudentPrincipal.equals("") | staticStudentPrincipal == null )){
          staticStudentPrincipal = staticStudentPrincipal.trim();
        }
        if (FormType == 912){
          try{
            printText = getFileText(staticLetter912.trim());
          }catch(Exception ex){
            System.out.println(ex);
            return;
          }
        }else if(FormType == 48){
          try{
            printText = getFileText(staticLetter48.trim());
          }catch(Exception ex){
            System.out.println(ex);
            return;
          }
        }else if(FormType == 13){
          try{
            printText = getFileText(staticLetter13.trim());
          }catch(Exception ex){
            System.out.println(ex);
            return;
          }
        }else{
          try{
            printText = getFileText(staticLetter912.trim());
          }catch(Exception ex){
            System.out.println(ex);
            return;
          }
        }
        parentName = getValue("stmfname");
        if (parentName.length()>1){
          parentName = parentName + " "  + getValue("stmlname");
          String temp = getValue("stffname");
          if(temp.length()>1){
            parentName = parentName.trim() + " AND " + temp + " " + getValue("stflname");
          }
        }else{
          parentName = getValue("stffname") + " " + getValue("stflname");
        }

        //pull address
        address = getAddress();

        // Adding all needed elements for the letters

        Vector theVec = new Vector();
        theVec.add(stuName);
        theVec.add(Sidno);
        theVec.add(staticStudentSchool);
        theVec.add(staticStudentPrincipal + ", Principal");//hardcoded value
        theVec.add(staticSchoolPhone);//school phone
        theVec.add(address);//address
        theVec.add(String.valueOf(FormType));
        theVec.add(staticSchoolAddress);
        theVec.add(staticCityStateZip);
        new PrintLetters(theVec, 1);
        //end of adding vector

        try {
          Thread.sleep(1500 * slowLevel); // sleep  miliseconds
        } catch (Exception exc) {
          JOptionPane.showMessageDialog(null, "Exception: " + exc,
           "Error", JOptionPane.ERROR_MESSAGE);
        }
        //end of pulling student information
        if (SumDetail){
          apgbb = new AtPopupGrayBox(stuName, Sidno, grade, userYear, userDateStart, userDateEnd, determineIgnoreCodes(comboTotalValue), false, true, master, userDistrict, userSchool);
          try {
            Thread.sleep(1500 * slowLevel); // sleep  miliseconds
          } catch (Exception exc) {
            JOptionPane.showMessageDialog(null, "Exception: " + exc,
             "Error", JOptionPane.ERROR_MESSAGE);
          }
          if (jckPrintOver.isSelected()){
            int tempInt = checkInteger(AtPopupGrayBox.atRptRowV, grade);
                  if (tempInt == 13){
                  MultiStudentPrintDetail(todaysDate, stuName, Sidno, AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable, StateID);
              }else if (tempInt ==48){

                  MultiStudentPrintDetail(todaysDate, stuName, Sidno, AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable, StateID);

              }else if (tempInt == 912){
                  MultiStudentPrintDetail(todaysDate, stuName, Sidno, AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable, StateID);
                 }else{

                  MultiStudentPrintDetail(todaysDate, stuName, Sidno, AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable, StateID);

                 }
                  tempInt = 0;
            }//end of selected over X
            if (jckPrintEqual.isSelected()){
              int tempInt = checkEqualInteger(AtPopupGrayBox.atRptRowV, studentGrade,equalVar1, equalVar2, equalVar3, equalVar4, equalVar5);

                   if (tempInt == 13){

                   MultiStudentPrintDetail(todaysDate, stuName, Sidno, AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable, StateID);
                 }else if (tempInt ==48){

                   MultiStudentPrintDetail(todaysDate, stuName, Sidno, AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable, StateID);

                 }else if (tempInt == 912){

                   MultiStudentPrintDetail(todaysDate, stuName, Sidno, AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable, StateID);

                  }else{

                   MultiStudentPrintDetail(todaysDate, stuName, Sidno, AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable, StateID);
           }

           tempInt = 0;
         }// end of selected Equal X
       }//end of detail summary printing
          try {
            Thread.sleep(1500 * slowLevel); // sleep  miliseconds
          } catch (Exception exc) {
            JOptionPane.showMessageDialog(null, "Exception: " + exc,
             "Error", JOptionPane.ERROR_MESSAGE);
          }

      }//for (int k = 0;  k < size; k++)

      }//end of letter option selected
      }

  public void sendMessage(String recipients,String sender,String subject,String message,String mailhost)throws IOException,MalformedURLException {
    // setting system properties(set property:mail.host to mailhost)
    System.getProperties().put("mail.host",mailhost);
    // creating the mailto URL(there must be a receipient)
    URL u=new URL("mailto:"+recipients);
    // getting URLConnection object
    URLConnection c=u.openConnection();
    // setting output to true because message being sent out
    c.setDoInput(false);
    c.setDoOutput(true);
    //connect() connects to previously specified destination
    c.connect();
    // out writes the message
    PrintWriter out=new PrintWriter(new OutputStreamWriter(c.getOutputStream()));
    // building the message
    out.print("From: ");
    out.println(sender);
    out.print("To: ");
    out.println(recipients);
    out.print("Subject: ");
    out.println(subject);
    out.println();
    out.println(message);
    out.close();
  }

  private static String getEmailVectorText(Vector text){
    String emailText = "";
      if (text.size() < 1){
      emailText = "";
      }else{
      // header row
        emailText += "<tr><td align=center>Name</td><td align=center>SID</td><td align=center>Grade</td><td align=center>Date</td><td align=center>OTime</td><td align=center>OCode</td><td align=center>ITime</td><td align=center>ICode</td><td align=center>Dr Code</td><td align=center>Reason</td></tr>";
        for (int y = 0 ; y < text.size(); y++){
          Vector temp = (Vector)text.elementAt(y);
          String name = am.trimStringToThirty(temp.elementAt(0).toString());
          String sid = temp.elementAt(1).toString();
          String grade = am.trimStringToTwo(temp.elementAt(2).toString()); // grade
          String date = am.turnDateAround(am.trimStringToTen(temp.elementAt(3).toString()));
          String OTime = am.trimStringToFiveForNumbers(temp.elementAt(4).toString());
          String OCode = am.trimStringToFiveForNumbers(temp.elementAt(5).toString());
          String ITime = am.trimStringToFiveForNumbers(temp.elementAt(6).toString());
          String ICode = am.trimStringToFiveForNumbers(temp.elementAt(7).toString());
          String DRCode = am.trimStringToFiveForNumbers(temp.elementAt(8).toString());
          String Reason = am.trimStringToThirty(temp.elementAt(18).toString());
          emailText += "<tr><td>" +  name + "</td><td> " + sid + "</td><td> " + grade + "</td><td> " + date + "</td><td>" + OTime + "</td><td>" + OCode + "</td><td>" + ITime + "</td><td>" + ICode + "</td><td>" + DRCode + "</td><td>" + Reason + "</td></tr>";
        } //end of for loop over each row
        //close the table;
        emailText += "</table>";
      }
      return emailText;
  }

    /**
     * Prints a letter for each student of the report (or only the selected rows),
     * followed by the detail report when requested.
     */
    void sprintLReg_keyTyped(KeyEvent ke){
        PrintChoiceModule pcm = new PrintChoiceModule();
        staticFont = pcm.font;
        staticSize = pcm.size;
        staticLines = pcm.lines;
        staticPrintHeader = pcm.header;
        staticPrintAlignment = pcm.alignment;
        
        int size = atRptTable.getRowCount();
        if(size < 1){
            return;
        }
        doOnce();
        
        if(ke.getSource() == submitLetterOptionButton){
            if(ke.getSource() == submitLetterOptionButton){
                int[] rows = atRptTable.getSelectedRows();
                // Only part of the table is selected: print just those rows
                if(rows.length != atRptTable.getRowCount()){
                    for(int k = 0; k < rows.length; k++){
                        PrintSet(rows[k]);
                        try {
                            Thread.sleep(1500 * slowLevel);
                        }catch(Exception exc){
                            JOptionPane.showMessageDialog(null, "Exception: " + exc, "Error", 0);
                        }
                    }
                    return;
                }
            }
            
            String portrait = "p";
            String mailingHeader = "";
            getSLDate();
            String SelectS = "";
            String Sidno = "";
            String stuName = "";
            String parentName = "";
            String address = "";
            String printText = "";
            String StateID = "";
            String aheader = "";
            String subHeader = "";
            int FormType = 912;
            
            for(int k = 0; k < size; k++){
                if(userDistrict.equals("2421")){
                    StateID = atRptTable.getValueAt(k, 10).toString().trim();
                    Sidno = atRptTable.getValueAt(k, 10).toString().trim();
                } else {
                    Sidno = atRptTable.getValueAt(k, 10).toString().trim();
                }
                stuName = atRptTable.getValueAt(k, 0).toString().trim();
                
                if(userDistrict.trim().equals("2421") && StateID.length() == 9){
                    SelectS = "SELECT * FROM stu0001 WHERE ststateid = '" + StateID + "' and styear = '" + userYear
                            + "' and stdistrict = '" + userDistrict + "' AND stold <> 'Y'";
                } else {
                    SelectS = "SELECT * FROM stu0001 WHERE stsidno = '" + Sidno + "' and styear = '" + userYear
                            + "' and stdistrict = '" + userDistrict + "' and stschool ='" + userSchool
                            + "' AND stold <> 'Y'";
                }
                Query(SelectS);
                try {
                    CentralQuery.first();
                }catch(SQLException sqle){
                    JOptionPane.showMessageDialog(null, "SQL Exception: " + sqle, "Error", 0);
                }
                
                if(userDistrict.equals("2421")){
                    Sidno = getValue("stsidno");
                }
                String grade = getValue("stgrade");
                FormType = getFormType(grade);
                staticStudentSchool = "";
                staticStudentSchool = getValue("stschool");
                if(FormType == 0){
                    FormType = 912;
                }
                
                if(staticStudentSchool != null){
                    SchoolInfo si = new SchoolInfo(userYear, userDistrict, staticStudentSchool);
                    staticStudentSchool = "";
                    staticStudentSchool = si.getSchoolName();
                    staticStudentPrincipal = "";
                    staticStudentPrincipal = si.getPrincipalName();
                    staticSchoolPhone = "";
                    staticSchoolPhone = si.getSchoolPhoneNumber();
                    staticSchoolAddress = si.getAddressLine();
                    staticCityStateZip = si.getCityStateAndZip();
                } else {
                    staticStudentSchool = "";
                    staticStudentPrincipal = "";
                    staticSchoolPhone = "";
                    staticSchoolAddress = "";
                    staticCityStateZip = "";
                }
                if(!(staticStudentPrincipal.equals("") | staticStudentPrincipal == null)){
                    staticStudentPrincipal = staticStudentPrincipal.trim();
                }
                
                if(FormType == 912){
                    try {
                        printText = getFileText(staticLetter912.trim());
                    }catch(Exception ex){
                        System.out.println(ex);
                        return;
                    }
                } else if(FormType == 48){
                    try {
                        printText = getFileText(staticLetter48.trim());
                    }catch(Exception ex){
                        System.out.println(ex);
                        return;
                    }
                } else if(FormType == 13){
                    try {
                        printText = getFileText(staticLetter13.trim());
                    }catch(Exception ex){
                        System.out.println(ex);
                        return;
                    }
                } else {
                    try {
                        printText = getFileText(staticLetter912.trim());
                    }catch(Exception ex){
                        System.out.println(ex);
                        return;
                    }
                }
                
                parentName = getValue("stmfname");
                if(parentName.length() > 1){
                    parentName = parentName + " " + getValue("stmlname");
                    String temp = getValue("stffname");
                    if(temp.length() > 1){
                        parentName = parentName.trim() + " AND " + temp + " " + getValue("stflname");
                    }
                } else {
                    parentName = getValue("stffname") + " " + getValue("stflname");
                }
                address = getAddress();
                
                Vector theVec = new Vector<>();
                theVec.add(stuName);
                theVec.add(Sidno);
                theVec.add(staticStudentSchool);
                theVec.add(staticStudentPrincipal + ", Principal");
                theVec.add(staticSchoolPhone);
                theVec.add(address);
                theVec.add(String.valueOf(FormType));
                theVec.add(staticSchoolAddress);
                theVec.add(staticCityStateZip);
                new PrintLetters(theVec, 1);
                try {
                    Thread.sleep(1500 * slowLevel);
                }catch(Exception exc){
                    JOptionPane.showMessageDialog(null, "Exception: " + exc, "Error", 0);
                }
                
                if(SumDetail){
                    this.apgbb = new AtPopupGrayBox(stuName, Sidno, grade, userYear, userDateStart, userDateEnd,
                            determineIgnoreCodes(comboTotalValue), false, true, master, userDistrict, userSchool);
                    try {
                        Thread.sleep(1500 * slowLevel);
                    }catch(Exception exc){
                        JOptionPane.showMessageDialog(null, "Exception: " + exc, "Error", 0);
                    }
                    
                    if(jckPrintOver.isSelected()){
                        int tempInt = checkInteger(AtPopupGrayBox.atRptRowV, grade);
                        if(tempInt == 13){
                            MultiStudentPrintDetail(todaysDate, stuName, Sidno, AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable,
                                    StateID);
                        } else if(tempInt == 48){
                            MultiStudentPrintDetail(todaysDate, stuName, Sidno, AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable,
                                    StateID);
                        } else if(tempInt == 912){
                            MultiStudentPrintDetail(todaysDate, stuName, Sidno, AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable,
                                    StateID);
                        } else {
                            MultiStudentPrintDetail(todaysDate, stuName, Sidno, AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable,
                                    StateID);
                        }
                        tempInt = 0;
                    }
                    
                    if(jckPrintEqual.isSelected()){
                        int tempInt = checkEqualInteger(AtPopupGrayBox.atRptRowV, studentGrade, equalVar1, equalVar2,
                                equalVar3, equalVar4, equalVar5);
                        if(tempInt == 13){
                            MultiStudentPrintDetail(todaysDate, stuName, Sidno, AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable,
                                    StateID);
                        } else if(tempInt == 48){
                            MultiStudentPrintDetail(todaysDate, stuName, Sidno, AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable,
                                    StateID);
                        } else if(tempInt == 912){
                            MultiStudentPrintDetail(todaysDate, stuName, Sidno, AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable,
                                    StateID);
                        } else {
                            MultiStudentPrintDetail(todaysDate, stuName, Sidno, AtPopupGrayBox.atDetTable, AtPopupGrayBox.atRptTable,
                                    StateID);
                        }
                        tempInt = 0;
                    }
                }
                try {
                    Thread.sleep(1500 * slowLevel);
                }catch(Exception exc){
                    JOptionPane.showMessageDialog(null, "Exception: " + exc, "Error", 0);
                }
            }
        }
    }

  void sprintL_keyTyped(KeyEvent keyEvent)
  {
    //call printer modules to select FONT, SIZE, etc.
     PrintChoiceModule pcm = new PrintChoiceModule();
     staticFont = pcm.font;
     staticSize = pcm.size;
     staticLines = pcm.lines;
     staticPrintHeader = pcm.header;
     staticPrintAlignment = pcm.alignment;

     int size=atRptTable.getRowCount();
     if(size<1)
      return;

     doOnce();
     
     SumPolicy=jckPrintPolicy.isSelected();
     SumDetail=jckPrintDetail.isSelected();
     
if (keyEvent.getSource()==submitCAButton)
  {
   
    if(keyEvent.getSource()==submitCAButton)
    {
     int temp[]=atRptTable.getSelectedRows();
     int t2=atRptTable.getRowCount();
     if(temp.length!=t2)
     {
       for(int k=0;k<temp.length;k++)
       {
         PrintSet(temp[k]);
       try{Thread.sleep(1500*slowLevel);}catch(Exception exc){JOptionPane.showMessageDialog(null,"Exception: "+exc,"Error",JOptionPane.ERROR_MESSAGE);}
       }
       return;
      }
    }
    String portrait="p";
    String mailingHeader="";

    getSLDate();
    String SelectS="";
    String Sidno="";
    String stuName="";
    String parentName="";
    String address="";
    String printText="";
    String StateID="";
    String aheader="";
    String subHeader="";

    int FormType=912;
   
    for(int k=0;k<size;k++)
    {

//get students information
 if(userDistrict.equals("2421"))
  {
   StateID=atRptTable.getValueAt(k,10).toString().trim();//state sidno is stateSidNo
   Sidno=atRptTable.getValueAt(k,10).toString().trim();//state sidno is stateSidNo
  }
 else
   Sidno=atRptTable.getValueAt(k,10).toString().trim();
   stuName=atRptTable.getValueAt(k,0).toString().trim();

 if(userDistrict.trim().equals("2421")&&StateID.length()==9)//if district 2421 and stateid is 9 digits, assuming its the state field
    SelectS="SELECT * FROM stu0001 WHERE ststateid = '"+ Sidno+"' and styear = '" +
              userYear+"' and stdistrict = '" +userDistrict+"' AND stold <> 'Y'";
  else
    SelectS="SELECT * FROM stu0001 WHERE stsidno = '"+ Sidno+"' and styear = '" +
              userYear+"' and stdistrict = '" +userDistrict+"' and stschool ='"+userSchool+"'"+" AND stold <> 'Y'";
    Query(SelectS);

try{
    CentralQuery.first();
  }
catch(SQLException sqle){JOptionPane.showMessageDialog(null,"SQL Exception: "+sqle,"Error",JOptionPane.ERROR_MESSAGE);}

if(userDistrict.equals("2421"))
   Sidno=getValue("stsidno");//get students PAMS sidno

//this is the first page, school info/policy
String grade=getValue("stgrade");
FormType=getFormType(grade);

staticStudentSchool="";
staticStudentSchool=getValue("stschool");

   if(FormType==0) //no form type found
     FormType=912; //traditional
   if(staticStudentSchool!=null)
     {
        SchoolInfo si=new SchoolInfo(userYear,userDistrict,staticStudentSchool);
        staticStudentSchool="";
        staticStudentSchool=si.getSchoolName();
        staticStudentPrincipal="";
        staticStudentPrincipal=si.getPrincipalName();
        staticSchoolPhone="";
        staticSchoolPhone=si.getSchoolPhoneNumber();
        staticSchoolAddress=si.getAddressLine();
        staticCityStateZip=si.getCityStateAndZip();
    }
    else
    {
      staticStudentSchool="";
      staticStudentPrincipal="";
      staticSchoolPhone="";
      staticSchoolAddress="";
      staticCityStateZip="";
    }

    if(!(staticStudentPrincipal.equals("")|staticStudentPrincipal==null))
     staticStudentPrincipal= staticStudentPrincipal.trim();


//-------- choose the letter file by form type ----

    if(FormType==912)
    {
      try{printText=getFileText(staticLetter912.trim());}catch(Exception ex){System.out.println(ex);return;}
      
    }
    else if(FormType==48)
    {
      try{printText=getFileText(staticLetter48.trim());}catch(Exception ex){System.out.println(ex);return;}
    }
    else if(FormType==13)
    {
      try{printText=getFileText(staticLetter13.trim());}catch(Exception ex){System.out.println(ex);return;}
    }
    else
    {
      try{printText=getFileText(staticLetter912.trim());}catch(Exception ex){System.out.println(ex);return;}
    }
//-----------------------------------------------

//------get parent information(s)--------------
parentName=getValue("stmfname");
if(parentName.length()>1)
 {
   parentName=parentName+" "+getValue("stmlname");
   String temp=getValue("stffname");
   if(temp.length()>1)
      parentName=parentName.trim()+" AND "+temp+" "+getValue("stflname");
}
 else
  parentName=getValue("stffname")+" "+getValue("stflname");

address=getAddress();

Vector theVec= new Vector();
theVec.add(stuName);
theVec.add(Sidno);
theVec.add(staticStudentSchool);
theVec.add(staticStudentPrincipal+", Principal");
theVec.add(staticSchoolPhone);
theVec.add(address);
theVec.add(FormType+"");
theVec.add(staticSchoolAddress);
theVec.add(staticCityStateZip);
new PrintLetters(theVec,1);
try{Thread.sleep(1500*slowLevel);}catch(Exception exc){JOptionPane.showMessageDialog(null,"Exception: "+exc,"Error",JOptionPane.ERROR_MESSAGE);}

//if the detail summary checkbox was marked
 if(SumDetail)
   {

//from the ATPopupGrayBox Module
  apgbb=new AtPopupGrayBox(stuName,Sidno, grade,userYear, userDateStart,userDateEnd, determineIgnoreCodes(comboTotalValue),false,true,master,userDistrict,userSchool);

try{Thread.sleep(1500*slowLevel);}catch(Exception exc){JOptionPane.showMessageDialog(null,"Exception: "+exc,"Error",JOptionPane.ERROR_MESSAGE);}

if (jckPrintOver.isSelected()) {
  int tempInt=checkInteger(apgbb.atRptRowV,grade);
  if(tempInt==13)
    MultiStudentPrintDetail(todaysDate,stuName,Sidno,apgbb.atDetTable,apgbb.atRptTable,StateID);
  else if(tempInt==48)
    MultiStudentPrintDetail(todaysDate,stuName,Sidno,apgbb.atDetTable,apgbb.atRptTable,StateID);
  else if(tempInt==912)
    MultiStudentPrintDetail(todaysDate,stuName,Sidno,apgbb.atDetTable,apgbb.atRptTable,StateID);
   else
    MultiStudentPrintDetail(todaysDate,stuName,Sidno,apgbb.atDetTable,apgbb.atRptTable,StateID);
  tempInt=0;
 }
if (jckPrintEqual.isSelected()) {
  int tempInt=checkEqualInteger(apgbb.atRptRowV,studentGrade,equalVar1,equalVar2,equalVar3,equalVar4,equalVar5);
  if(tempInt==13)
    MultiStudentPrintDetail(todaysDate,stuName,Sidno,apgbb.atDetTable,apgbb.atRptTable,StateID);
  else if(tempInt==48)
    MultiStudentPrintDetail(todaysDate,stuName,Sidno,apgbb.atDetTable,apgbb.atRptTable,StateID);
  else if(tempInt==912)
    MultiStudentPrintDetail(todaysDate,stuName,Sidno,apgbb.atDetTable,apgbb.atRptTable,StateID);
  else
    MultiStudentPrintDetail(todaysDate,stuName,Sidno,apgbb.atDetTable,apgbb.atRptTable,StateID);
  tempInt=0;
 }
}
try{Thread.sleep(1500*slowLevel);}catch(Exception exc){JOptionPane.showMessageDialog(null,"Exception: "+exc,"Error",JOptionPane.ERROR_MESSAGE);}
    }
   }
  }

	public Vector getFileText3(String fileName)
	{
		Vector formattedText=new Vector();
		String filename="";
		try
		{
	  	  filename="commtxt/"+fileName+".dat";
		  FileReader reader=new FileReader(filename);
	      BufferedReader in=new BufferedReader(reader);
		  String line;
		  while((line=in.readLine())!=null)
			formattedText.addElement(line);
		  in.close();
	    }
	    catch(FileNotFoundException notFound)
	    {System.out.println("File not found");}
	    catch(IOException ioError)
		{System.out.println("IO");}
		return formattedText;
	}

  public void getISSAmount() {
    if (userDateStart.trim().equals(userDateEnd.trim())) { // single date only
      if (hasKP && userSchool.equals("700")) {
        if (userDateStart.trim().equals(todaysDate.trim())
            && userDateEnd.trim().equals(todaysDate.trim())) {   //  Query for today's absences
          totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "
                             + "attendance.atcoe, attendance.atcocd "
                             + "FROM attendance, stu0001 "
                             + "WHERE stu0001.stold != 'Y' and stdistrict = '"
                             + userDistrict.trim() + "' " + "AND stdistrict = atdistrict "
                             + "AND stu0001.stsidno = attendance.atsidno AND ";
          if (chkLeaveYes.isSelected())
            totalAbsentQuery += "(stu0001.stldate > '"
                                + userDateStart.trim()
                                + "'  or stu0001.stldate is null) AND ";
          totalAbsentQuery += "(stu0001.stedate is null or stu0001.stedate <= "
                              + "'" + userDateStart.trim() + "'  ) AND "
                              + " attendance.atcocd = '03' AND " + "attendance.atrecdate = " + "'" + userDateStart.trim() + "' " +
                              "AND attendance.atcihr is null AND styear='" + userYear + "'";

        } else if (userDateStart.trim().equals(userDateEnd.trim())  //  Query for past absences
                   && !userDateStart.equals(todaysDate)) {
          totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "
                             + "attendance.atcoe, attendance.atcocd "
                             + "FROM attendance, stu0001 "
                             + "WHERE stu0001.stold != 'Y' and stdistrict = '"
                             + userDistrict.trim() + "' " + "AND stdistrict = atdistrict "
                             + "AND stu0001.stsidno = attendance.atsidno AND ";
          if (chkLeaveYes.isSelected())
            totalAbsentQuery += "(stu0001.stldate > '"
                                + userDateStart.trim()
                                + "'  or stu0001.stldate is null ) AND ";
          totalAbsentQuery += "(stu0001.stedate is null or stu0001.stedate <= "
                              + "'" + userDateStart.trim() + "'  ) AND "
                              + " attendance.atcocd = '03' AND " + "attendance.atrecdate = " + "'" + userDateStart.trim() + "' " +
                              "AND attendance.atcihr is null AND styear='" + userYear + "'";

        }
      } else if (!hasKP && userSchool.equals("700")) {          // User doesn't have K&P
        if (userDateStart.trim().equals(todaysDate.trim())         // Query for today's
            && userDateEnd.trim().equals(todaysDate.trim())) {
          totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "
                             + "attendance.atcoe, attendance.atcocd "
                             + "FROM attendance, stu0001 "
                             + "WHERE stu0001.stold != 'Y' and stdistrict = '"
                             + userDistrict.trim() + "' " + "AND stdistrict = atdistrict "
                             + "AND stu0001.stsidno = attendance.atsidno AND ";
          if (chkLeaveYes.isSelected())
            totalAbsentQuery += "(stu0001.stldate is null or stu0001.stldate > "
                                + "'" + userDateStart.trim() + "'  ) AND ";
          totalAbsentQuery += "(stu0001.stedate is null " + "or stu0001.stedate  <=  "
                              + "'" + userDateStart.trim() + "'  ) AND "
                              + "attendance.atcocd = '03' AND " +
                              "attendance.atrecdate = " + "'" + userDateStart.trim() + "' "
                              + "AND attendance.atcihr is null AND styear='" + userYear + "'";
        } else if (userDateStart.trim().equals(userDateEnd.trim())     // Query for past
                   && !userDateStart.equals(todaysDate)) {
          totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "
                             + "attendance.atcoe, attendance.atcocd "
                             + "FROM attendance, stu0001 "
                             + "WHERE stu0001.stold != 'Y' and stdistrict = '"
                             + userDistrict.trim() + "' " + "AND stdistrict = atdistrict "
                             + "AND stu0001.stsidno = attendance.atsidno AND ";
          if (chkLeaveYes.isSelected())            // User says exclude leavers
            totalAbsentQuery += "(stu0001.stldate > '"
                                + userDateStart.trim()
                                + "' or stu0001.stldate is null ) AND ";
          totalAbsentQuery += "(stu0001.stedate is null " + "or stu0001.stedate  <=  "
                              + "'" + userDateStart.trim() + "'  ) AND "
                              + "attendance.atcocd = '03' AND " +
                              "attendance.atrecdate = " + "'" + userDateStart.trim() + "' "
                              + "AND attendance.atcihr is null AND styear='" + userYear + "'";
        }
      } else if (userDateStart.trim().equals(todaysDate.trim())
                 && userDateEnd.trim().equals(todaysDate.trim())) {
        totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "
                           + "attendance.atcoe, attendance.atcocd, atlname, atfname, stedate, stldate, stsidno, styear "
                           + "FROM attendance, stu0001 "
                           + "WHERE stdistrict = '" + userDistrict.trim() + "' "
                           + "AND stschool = " + "'" + userSchool + "' AND "
                           + "styear = " + "'" + userYear + "' AND "
                           + "stu0001.stold != 'Y' AND "
                           + "stdistrict = atdistrict AND "
                           + "stu0001.stsidno = attendance.atsidno AND ";
        if (chkLeaveYes.isSelected())
          totalAbsentQuery += "(stu0001.stldate is null or " + "stu0001.stldate > '"
                              + userDateStart.trim() + "'  ) AND ";
        totalAbsentQuery += "(stu0001.stedate is null " + "or stu0001.stedate  <=  "
                            + "'" + userDateStart.trim() + "'  ) AND "
                            + "attendance.atcocd = '03' AND " +
                            "attendance.atrecdate = " + "'" + userDateStart.trim() + "' "
                            + "AND attendance.atcihr is null AND styear='" + userYear + "'";
      } else if (userDateStart.trim().equals(userDateEnd.trim())
                 &&!userDateStart.equals(todaysDate)) {
        totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "
                           + "attendance.atcoe, attendance.atcocd "
                           + "FROM attendance, stu0001 " + "WHERE stdistrict = '"
                           + userDistrict.trim() + "' " + "AND stschool = " + "'"
                           + userSchool + "' AND "
                           + "stu0001.stold != 'Y' AND "
                           + "stdistrict = atdistrict AND "
                           + "stu0001.stsidno = attendance.atsidno AND ";
        if (chkLeaveYes.isSelected())
          totalAbsentQuery += "(stu0001.stldate is null or " + "stu0001.stldate > '"
                              + userDateStart.trim() + "'  ) AND ";
        totalAbsentQuery += "(stu0001.stedate is null " + "or stu0001.stedate  <=  "
                            + "'" + userDateStart.trim() + "'  ) AND "
                            + "attendance.atcocd = '03' AND " +
                            "attendance.atrecdate = " + "'" + userDateStart.trim() + "' "
                            + "AND attendance.atcihr is null AND styear='" + userYear + "'";
      }

      try {
        String message1;
        ResultSet rs = dlink.executeQuery(totalAbsentQuery, false);

        if (!rs.first()) {
          System.out.println("in getISSAmount and rs.first() == false");
        } else {
          if (rs == null) {                      // table could not be read
            absSetupDialog.setCursor(defCur);
            message1 = "Could not access \"Attendance Table\".";
            JOptionPane.showMessageDialog(null, message1, "Error",
                                          JOptionPane.ERROR_MESSAGE);
            return;
          }

          if (rs.first())          /* Count and go back to the top */
          {
            rs.first();
            rs.last();
            ISSAmount = rs.getRow();
            System.out.println("ISS = " + rs.getRow());
            rs.first();
            while (rs.next()) {
            }
          } else {
            ISSAmount = 0;
          }
        }

        rs.close();

      } catch (SQLException e) {
        SQLException ex = e;
        String message3;

        while (ex != null) {
          message3 = "SQL Exception: " + ex.getMessage();
          ex = ex.getNextException();
          System.out.println(message3);
          JOptionPane.showMessageDialog(null, message3, "Error",
                                        JOptionPane.ERROR_MESSAGE);
        }
      }

    }
  }

  public void getOSSAmount() {
    if (userDateStart.trim().equals(userDateEnd.trim())) { // single date only
      if (hasKP && userSchool.equals("700")) {
        if (userDateStart.trim().equals(todaysDate.trim())
            && userDateEnd.trim().equals(todaysDate.trim())) {   //  Query for today's absences
          totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "
                             + "attendance.atcoe, attendance.atcocd "
                             + "FROM attendance, stu0001 "
                             + "WHERE stu0001.stold != 'Y' and stdistrict = '"
                             + userDistrict.trim() + "' " + "AND stdistrict = atdistrict "
                             + "AND stu0001.stsidno = attendance.atsidno AND ";
          if (chkLeaveYes.isSelected())
            totalAbsentQuery += "(stu0001.stldate > '"
                                + userDateStart.trim()
                                + "'  or stu0001.stldate is null) AND ";
          totalAbsentQuery += "(stu0001.stedate is null " + "or stu0001.stedate  <=  "
                              + "'" + userDateStart.trim() + "'  ) AND "
                              + "attendance.atcocd = '09' AND " +
                              "attendance.atrecdate = " + "'" + userDateStart.trim() + "' "
                              + "AND attendance.atcihr is null AND styear='" + userYear + "'";

        } else if (userDateStart.trim().equals(userDateEnd.trim())  //  Query for past absences
                   && !userDateStart.equals(todaysDate)) {
          totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "
                             + "attendance.atcoe, attendance.atcocd "
                             + "FROM attendance, stu0001 "
                             + "WHERE stu0001.stold != 'Y' and stdistrict = '"
                             + userDistrict.trim() + "' " + "AND stdistrict = atdistrict "
                             + "AND stu0001.stsidno = attendance.atsidno AND ";
          if (chkLeaveYes.isSelected())
            totalAbsentQuery += "(stu0001.stldate > '"
                                + userDateStart.trim()
                                + "'  or stu0001.stldate is null ) AND ";
          totalAbsentQuery += "(stu0001.stedate is null " + "or stu0001.stedate  <=  "
                              + "'" + userDateStart.trim() + "'  ) AND "
                              + "attendance.atcocd = '09' AND " +
                              "attendance.atrecdate = " + "'" + userDateStart.trim() + "' "
                              + "AND attendance.atcihr is null AND styear='" + userYear + "'";

        }
      } else if (!hasKP && userSchool.equals("700")) {          // User doesn't have K&P
        if (userDateStart.trim().equals(todaysDate.trim())         // Query for today's
            && userDateEnd.trim().equals(todaysDate.trim())) {
          totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "
                             + "attendance.atcoe, attendance.atcocd "
                             + "FROM attendance, stu0001 "
                             + "WHERE stu0001.stold != 'Y' and stdistrict = '"
                             + userDistrict.trim() + "' " + "AND stdistrict = atdistrict "
                             + "AND stu0001.stsidno = attendance.atsidno AND ";
          if (chkLeaveYes.isSelected())
            totalAbsentQuery += "(stu0001.stldate is null or stu0001.stldate > "
                                + "'" + userDateStart.trim() + "'  ) AND ";
          totalAbsentQuery += "(stu0001.stedate is null " + "or stu0001.stedate  <=  "
                              + "'" + userDateStart.trim() + "'  ) AND "
                              + "attendance.atcocd = '09' AND " +
                              "attendance.atrecdate = " + "'" + userDateStart.trim() + "' "
                              + "AND attendance.atcihr is null AND styear='" + userYear + "'";
        } else if (userDateStart.trim().equals(userDateEnd.trim())     // Query for past
                   && !userDateStart.equals(todaysDate)) {
          totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "
                             + "attendance.atcoe, attendance.atcocd "
                             + "FROM attendance, stu0001 "
                             + "WHERE stu0001.stold != 'Y' and stdistrict = '"
                             + userDistrict.trim() + "' " + "AND stdistrict = atdistrict "
                             + "AND stu0001.stsidno = attendance.atsidno AND ";
          if (chkLeaveYes.isSelected())            // User says exclude leavers
            totalAbsentQuery += "(stu0001.stldate > '"
                                + userDateStart.trim()
                                + "' or stu0001.stldate is null ) AND ";
          totalAbsentQuery += "(stu0001.stedate is null " + "or stu0001.stedate  <=  "
                              + "'" + userDateStart.trim() + "'  ) AND "
                              + "attendance.atcocd = '09' AND " +
                              "attendance.atrecdate = " + "'" + userDateStart.trim() + "' "
                              + "AND attendance.atcihr is null AND styear='" + userYear + "'";
        }
      } else if (userDateStart.trim().equals(todaysDate.trim())
                 && userDateEnd.trim().equals(todaysDate.trim())) {
        totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "
                           + "attendance.atcoe, attendance.atcocd, atlname, atfname, stedate, stldate, stsidno, styear "
                           + "FROM attendance, stu0001 "
                           + "WHERE stdistrict = '" + userDistrict.trim() + "' "
                           + "AND stschool = " + "'" + userSchool + "' AND "
                           + "styear = " + "'" + userYear + "' AND "
                           + "stu0001.stold != 'Y' AND "
                           + "stdistrict = atdistrict AND "
                           + "stu0001.stsidno = attendance.atsidno AND ";

        if (chkLeaveYes.isSelected())
          totalAbsentQuery += "(stu0001.stldate is null or stu0001.stldate > "
                              + "'" + userDateStart.trim() + "'  ) AND ";
        totalAbsentQuery += "(stu0001.stedate is null " + "or stu0001.stedate  <=  "
                            + "'" + userDateStart.trim() + "'  ) AND "
                            + "attendance.atcocd = '09' AND " +
                            "attendance.atrecdate = " + "'" + userDateStart.trim() + "' "
                            + "AND attendance.atcihr is null AND styear='" + userYear + "'";
      } else if (userDateStart.trim().equals(userDateEnd.trim())
                 &&!userDateStart.equals(todaysDate)) {
        totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "
                           + "attendance.atcoe, attendance.atcocd "
                           + "FROM attendance, stu0001 " + "WHERE stdistrict = '"
                           + userDistrict.trim() + "' " + "AND stschool = " + "'"
                           + userSchool + "' AND "
                           + "stu0001.stold != 'Y' AND "
                           + "stdistrict = atdistrict AND "
                           + "stu0001.stsidno = attendance.atsidno AND ";
        if (chkLeaveYes.isSelected())
          totalAbsentQuery += "(stu0001.stldate is null or stu0001.stldate > "
                              + "'" + userDateStart.trim() + "'  ) AND ";
        totalAbsentQuery += "(stu0001.stedate is null " + "or stu0001.stedate  <=  "
                            + "'" + userDateStart.trim() + "'  ) AND "
                            + "attendance.atcocd = '09' AND " +
                            "attendance.atrecdate = " + "'" + userDateStart.trim() + "' "
                            + "AND attendance.atcihr is null AND styear='" + userYear + "'";
      }
System.out.println("oss query = " + totalAbsentQuery);
      try {
        String message1;
        ResultSet rs = dlink.executeQuery(totalAbsentQuery, false);

        if (!rs.first()) {
          System.out.println("in getOSSAmount and rs.first() == false");
        } else {
          if (rs == null) {                      // table could not be read
            absSetupDialog.setCursor(defCur);
            message1 = "Could not access \"Attendance Table\".";
            JOptionPane.showMessageDialog(null, message1, "Error",
                                          JOptionPane.ERROR_MESSAGE);
            return;
          }

          if (rs.first())          /* Count and go back to the top */
          {
            rs.first();
            rs.last();
            OSSAmount = rs.getRow();
            System.out.println("OSS = " + rs.getRow());
            rs.first();
            while (rs.next()) {
            }
          } else {
            OSSAmount = 0;
          }
        }

        rs.close();

      } catch (SQLException e) {
        SQLException ex = e;
        String message3;

        while (ex != null) {
          message3 = "SQL Exception: " + ex.getMessage();
          ex = ex.getNextException();
          System.out.println(message3);
          JOptionPane.showMessageDialog(null, message3, "Error",
                                        JOptionPane.ERROR_MESSAGE);
        }
      }

    }
  }

    public void getHomeboundAmount() {
  
	// See if this is todays attendance, a past or future attendance
	if ( userDateStart.trim().equals( userDateEnd.trim())) {
	    if( hasKP && userSchool.equals( "700" )) { 
		if ( ( userDateStart.trim() ).equals( todaysDate.trim() ) 
			&& ( userDateEnd.trim() ).equals( todaysDate.trim() )){
		    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, "
			    + "stu0001.stsidno, attendance.atcoe, attendance.atcocd "
			    + "FROM attendance, stu0001 WHERE stu0001.stold != "
			    + "'Y' and stdistrict = '" + userDistrict.trim() + "' "
			    + "AND stdistrict = atdistrict AND stu0001.stsidno = "
			    + "attendance.atsidno AND ";

		    if ( chkLeaveYes.isSelected() ) {
			totalAbsentQuery += "(stu0001.stldate > '" + userDateStart.trim() + "'  or stu0001.stldate is null) AND ";
		    }

		    totalAbsentQuery = totalAbsentQuery + "(stu0001.stedate is null or stu0001.stedate  <=  '" + userDateStart.trim() + "'  ) AND "
			    + "attendance.atcocd = '11' AND "
			    + "attendance.atrecdate = '" + userDateStart.trim() + "' "
			    + "AND attendance.atcihr is null AND styear='" + userYear + "'";	
		} else if ( ( userDateStart.trim() ).equals(
			userDateEnd.trim() ) && ( !userDateStart.equals( todaysDate ))) {
		    
		    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, "
			    + "stu0001.stsidno, attendance.atcoe, attendance.atcocd "
			    + "FROM attendance, stu0001 WHERE stu0001.stold != "
			    + "'Y' and stdistrict = '" + userDistrict.trim() + "' "
			    + "AND stdistrict = atdistrict AND stu0001.stsidno = "
			    + "attendance.atsidno AND ";

		    if ( chkLeaveYes.isSelected() ) {
			    totalAbsentQuery += "(stu0001.stldate > '" + userDateStart.trim() + "'  or stu0001.stldate is null ) AND ";
		    }

		    totalAbsentQuery = totalAbsentQuery + "(stu0001.stedate is null or stu0001.stedate  <=  '" + userDateStart.trim() + "'  ) AND "
			    + "attendance.atcocd = '11' AND "
			    + "attendance.atrecdate = '" + userDateStart.trim() + "' "
			    + "AND attendance.atcihr is null AND styear='" + userYear + "'";
		}

	    }
	    else if ( hasKP == false && userSchool.equals( "700" )) { 
		if ( ( userDateStart.trim() ).equals( todaysDate.trim() ) 
			&& ( userDateEnd.trim() ).equals( todaysDate.trim() )){
		    
		    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, "
			    + "stu0001.stsidno, attendance.atcoe, attendance.atcocd "
			    + "FROM attendance, stu0001 WHERE stu0001.stold != "
			    + "'Y' and stdistrict = '" + userDistrict.trim() + "' "
			    + "AND stdistrict = atdistrict AND stu0001.stsidno = "
			    + "attendance.atsidno AND ";

		    if ( chkLeaveYes.isSelected() ) {
			    totalAbsentQuery += "(stu0001.stldate > '" + userDateStart.trim() + "'  or stu0001.stldate is null ) AND ";
		    }

		    totalAbsentQuery = totalAbsentQuery + "(stu0001.stedate is null or stu0001.stedate  <=  '" + userDateStart.trim() + "'  ) AND "
			    + "attendance.atcocd = '11' AND "
			    + "attendance.atrecdate = '" + userDateStart.trim() + "' "
			    + "AND attendance.atcihr is null AND styear='" + userYear + "'";	
		} else if ( ( userDateStart.trim() ).equals(
			userDateEnd.trim() ) && ( !userDateStart.equals( todaysDate ))) {
		    
		    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, "
			    + "stu0001.stsidno, attendance.atcoe, attendance.atcocd "
			    + "FROM attendance, stu0001 WHERE stu0001.stold != "
			    + "'Y' and stdistrict = '" + userDistrict.trim() + "' "
			    + "AND stdistrict = atdistrict AND stu0001.stsidno = "
			    + "attendance.atsidno AND ";

		    if ( chkLeaveYes.isSelected() ) {
			    totalAbsentQuery += "(stu0001.stldate > '" + userDateStart.trim() + "'  or stu0001.stldate is null ) AND ";
		    }

		    totalAbsentQuery = totalAbsentQuery + "(stu0001.stedate is null or stu0001.stedate  <=  '" + userDateStart.trim() + "'  ) AND "
			    + "attendance.atcocd = '11' AND "
			    + "attendance.atrecdate = '" + userDateStart.trim() + "' "
			    + "AND attendance.atcihr is null AND styear='" + userYear + "'";
		}

	    }
	    else {
		if ( ( userDateStart.trim() ).equals( todaysDate.trim() ) 
			&& ( userDateEnd.trim() ).equals( todaysDate.trim() )){
		    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, "
			+ "stu0001.stsidno, attendance.atcoe, attendance.atcocd, "
			+ "atlname, atfname, stedate, stldate, stsidno, styear "
			+ "FROM attendance, stu0001 WHERE stdistrict = '" + userDistrict.trim() + "' AND "
			+ "stschool = '" + userSchool + "' AND "
			+ "styear = '" + userYear + "' AND "
			+ "stu0001.stold != 'Y' AND stdistrict = atdistrict "
			+ "AND stu0001.stsidno = attendance.atsidno AND ";

		    if ( chkLeaveYes.isSelected() ) {
			    totalAbsentQuery += "(stu0001.stldate > '" + userDateStart.trim() + "'  or stu0001.stldate is null ) AND ";
		    }

		    totalAbsentQuery = totalAbsentQuery + "(stu0001.stedate is null or stu0001.stedate  <=  '" + userDateStart.trim() + "'  ) AND "
			    + "attendance.atcocd = '11' AND "
			    + "attendance.atrecdate = '" + userDateStart.trim() + "' "
			    + "AND attendance.atcihr is null AND styear='" + userYear + "'";
		} else if ( ( userDateStart.trim() ).equals(
			userDateEnd.trim() ) && ( !userDateStart.equals( todaysDate ))) {
		    
		    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, "
			    + "stu0001.stsidno, attendance.atcoe, attendance.atcocd "
			    + "FROM attendance, stu0001 WHERE stdistrict = '" + userDistrict.trim() + "' AND "
			    + "stschool = '" + userSchool + "' AND "
			    + "stu0001.stold != 'Y' AND stdistrict = atdistrict "
			    + "AND stu0001.stsidno = attendance.atsidno AND ";

		    if ( chkLeaveYes.isSelected() ) {
			    totalAbsentQuery += "(stu0001.stldate > '" + userDateStart.trim() + "'  or stu0001.stldate is null ) AND ";
		    }

		    totalAbsentQuery = totalAbsentQuery + "(stu0001.stedate is null or stu0001.stedate  <=  '" + userDateStart.trim() + "'  ) AND "
			    + "attendance.atcocd = '11' AND "
			    + "attendance.atrecdate = '" + userDateStart.trim() + "' "
			    + "AND attendance.atcihr is null AND styear='" + userYear + "'";
		}

	    }
		
	    try {
		// set up result set
		ResultSet rs = dlink.executeQuery( totalAbsentQuery, false );
		if ( !rs.first() ) {
		    System.out.println("in getHomeboundAmount and rs.first() == false");
		} else {
    
		    if ( rs == null ) {
			absSetupDialog.setCursor( defCur );
			String message =
				"Could not access \"Attendance Table\".";
			JOptionPane.showMessageDialog( null,
				message, "Error",
				JOptionPane.ERROR_MESSAGE );
			return;
		    }

		    if ( rs.first() )
		    {
			rs.first();
			rs.last();
			homeboundAmount = rs.getRow();
			rs.first();
			while ( rs.next() ) {}
		    } else {
			homeboundAmount = 0;
		    }
		}

		rs.close();
	    } catch ( SQLException e ) {
		for ( SQLException ex = e; ex != null; ex = ex.getNextException() ) {
		    String message =
			    "SQL Exception: " + ex.getMessage();
		    System.out.println( message );
		    JOptionPane.showMessageDialog( null, message,
			    "Error", JOptionPane.ERROR_MESSAGE );
		}
	    }
	}
    }

    public void getTripAmount() {
	
	if ( userDateStart.trim().equals( userDateEnd.trim())) {
	    if( hasKP && userSchool.equals( "700" )) { 
		if ( ( userDateStart.trim() ).equals( todaysDate.trim() ) && ( userDateEnd.trim() ).equals( todaysDate.trim() )){
		    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate,"
			    + " stu0001.stsidno, attendance.atcoe, attendance.atcocd "
			    + "FROM attendance, stu0001 WHERE stu0001.stold != 'Y' "
			    + "and stdistrict = '" + userDistrict.trim() + "' "
			    + "AND stdistrict = atdistrict AND stu0001.stsidno = "
			    + "attendance.atsidno AND ";
		    if ( chkLeaveYes.isSelected() ) {
			    totalAbsentQuery += "(stu0001.stldate > '" + userDateStart.trim() + "'  or stu0001.stldate is null ) AND ";
		    }

		    totalAbsentQuery = totalAbsentQuery + "(stu0001.stedate is null or stu0001.stedate  <=  '" + userDateStart.trim() + "'  ) AND "
			    + "attendance.atcocd = '04' AND (atcihr is null "
			    + "or attendance.atcihr >= '12') AND "
			    + "attendance.atrecdate = '" + userDateStart.trim() + "' AND stu0001.stdistrict = attendance.atdistrict "
			    + "AND stu0001.stschool = attendance.atschool";
		} else if ( ( userDateStart.trim() ).equals(
			userDateEnd.trim() ) && ( !userDateStart.equals( todaysDate ))) {
		    
		    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate,"
			    + " stu0001.stsidno, attendance.atcoe, attendance.atcocd "
			    + "FROM attendance, stu0001 WHERE stu0001.stold != 'Y' "
			    + "and stdistrict = '" + userDistrict.trim() + "' "
			    + "AND stdistrict = atdistrict AND stu0001.stsidno = "
			    + "attendance.atsidno AND ";

		    if ( chkLeaveYes.isSelected() ) {
			    totalAbsentQuery += "(stu0001.stldate > '" + userDateStart.trim() + "'  or stu0001.stldate is null ) AND ";
		    }

		    totalAbsentQuery = totalAbsentQuery + "(stu0001.stedate is null or stu0001.stedate  <=  '" + userDateStart.trim() + "'  ) AND "
			    + "attendance.atcocd = '04' AND ( atcihr is null "
			    + "or  attendance.atcihr >= '12') AND "
			    + "attendance.atrecdate = '" + userDateStart.trim() + "' AND stu0001.stdistrict = attendance.atdistrict "
			    + "AND stu0001.stschool = attendance.atschool";
		}

	    }
	    else if ( hasKP == false && userSchool.equals( "700" )) { 
		if ( ( userDateStart.trim() ).equals( todaysDate.trim() ) 
			&& ( userDateEnd.trim() ).equals( todaysDate.trim() )){
		    
		    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate,"
			    + " stu0001.stsidno, attendance.atcoe, attendance.atcocd "
			    + "FROM attendance, stu0001 WHERE stu0001.stold != 'Y' "
			    + "and stdistrict = '" + userDistrict.trim() + "' "
			    + "AND stdistrict = atdistrict AND stu0001.stsidno = "
			    + "attendance.atsidno AND ";

		    if ( chkLeaveYes.isSelected() ) {
			    totalAbsentQuery += "(stu0001.stldate > '" + userDateStart.trim() + "'  or stu0001.stldate is null ) AND ";
		    }

		    totalAbsentQuery = totalAbsentQuery + "(stu0001.stedate is null or stu0001.stedate  <=  '" + userDateStart.trim() + "'  ) AND "
			    + "attendance.atcocd = '04' AND (  atcihr is null "
			    + "or attendance.atcihr >= '12') AND "
			    + "attendance.atrecdate = '" + userDateStart.trim() + "' AND stu0001.stdistrict = attendance.atdistrict "
			    + "AND stu0001.stschool = attendance.atschool";
		} else if ( ( userDateStart.trim() ).equals(
			userDateEnd.trim() ) && ( !userDateStart.equals( todaysDate ))) {
		    
		    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate,"
			    + " stu0001.stsidno, attendance.atcoe, attendance.atcocd "
			    + "FROM attendance, stu0001 WHERE stu0001.stold != 'Y' "
			    + "and stdistrict = '" + userDistrict.trim() + "' "
			    + "AND stdistrict = atdistrict AND stu0001.stsidno = "
			    + "attendance.atsidno AND ";

		    if ( chkLeaveYes.isSelected() ) {
			    totalAbsentQuery += "(stu0001.stldate > '" + userDateStart.trim() + "'  or stu0001.stldate is null ) AND ";
		    }

		    totalAbsentQuery = totalAbsentQuery + "(stu0001.stedate is null or stu0001.stedate  <=  '" + userDateStart.trim() + "'  ) AND "
			    + "attendance.atcocd = '04' AND ( atcihr is null "
			    + "or attendance.atcihr >= '12') AND "
			    + "attendance.atrecdate = '" + userDateStart.trim() + "' AND stu0001.stdistrict = attendance.atdistrict "
			    + "AND stu0001.stschool = attendance.atschool";
		}

	    }
	    else {
		if ( ( userDateStart.trim() ).equals( todaysDate.trim() ) 
			&& ( userDateEnd.trim() ).equals( todaysDate.trim() )){
		    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate,"
				+ " stu0001.stsidno, attendance.atcoe, attendance.atcocd, "
				+ "atlname, atfname, stedate, stldate, stsidno, styear "
				+ "FROM attendance, stu0001 WHERE stdistrict = '" + userDistrict.trim() + "' AND "
				+ "stschool = '" + userSchool + "' AND "
				+ " styear = '" + userYear + "' AND "
				+ "stu0001.stold != 'Y' AND stdistrict = atdistrict "
				+ "AND stu0001.stsidno = attendance.atsidno AND ";


		    if ( chkLeaveYes.isSelected() ) {
			    totalAbsentQuery += "(stu0001.stldate > '" + userDateStart.trim() + "'  or stu0001.stldate is null ) AND ";
		    }
		    totalAbsentQuery = totalAbsentQuery + "(stu0001.stedate is null or stu0001.stedate  <=  '" + userDateStart.trim() + "'  ) AND "
			    + "attendance.atcocd = '04' AND ( atcihr is null "
			    + "or  attendance.atcihr >= '12') AND "
			    + "attendance.atrecdate = '" + userDateStart.trim() + "' AND stu0001.stdistrict = attendance.atdistrict "
			    + "AND stu0001.stschool = attendance.atschool";
		} else if ( ( userDateStart.trim() ).equals(
			userDateEnd.trim() ) && ( !userDateStart.equals( todaysDate ))) {
		    
		    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate,"
			    + " stu0001.stsidno, attendance.atcoe, attendance.atcocd "
			    + "FROM attendance, stu0001 WHERE stdistrict = '" + userDistrict.trim() + "' AND "
			    + "stschool = '" + userSchool + "' AND "
			    + "stu0001.stold != 'Y' AND stdistrict = atdistrict "
			    + "AND stu0001.stsidno = attendance.atsidno AND ";

		    if ( chkLeaveYes.isSelected() ) {
			    totalAbsentQuery += "(stu0001.stldate > '" + userDateStart.trim() + "'  or stu0001.stldate is null ) AND ";
		    }

		    totalAbsentQuery = totalAbsentQuery + "(stu0001.stedate is null or stu0001.stedate  <=  '" + userDateStart.trim() + "'  ) AND "
			    + "attendance.atcocd = '04' AND ( atcihr is null "
			    + "or attendance.atcihr >= '12') AND "
			    + "attendance.atrecdate = '" + userDateStart.trim() + "' AND stu0001.stdistrict = attendance.atdistrict "
			    + "AND stu0001.stschool = attendance.atschool";
		}

	    }
		
	    try {
		// set up result set
		ResultSet rs = dlink.executeQuery( totalAbsentQuery, false );
		if ( !rs.first() ) {
		    System.out.println("in getTripAmount and rs.first() == false");
		} else {
    
		    if ( rs == null ) {
			absSetupDialog.setCursor( defCur );
			String message =
				"Could not access \"Attendance Table\".";
			JOptionPane.showMessageDialog( null,
				message, "Error",
				JOptionPane.ERROR_MESSAGE );
			return;
		    }

		    if ( rs.first() )
		    {
			rs.first();
			rs.last();
			tripAmount = rs.getRow();
			System.out.println( "trip = " + rs.getRow());
			rs.first();
			do {
			    System.out.println( "trip = " + rs.getString("atrecdate") + " " + rs.getString("atcoe"));
			} while(rs.next());
		    } else {
			tripAmount = 0;
		    }
		}

		rs.close();
	    } catch ( SQLException e ) {
		for ( SQLException ex = e; ex != null; ex = ex.getNextException() ) {
		    String message =
			    "SQL Exception: " + ex.getMessage();
		    System.out.println( message );
		    JOptionPane.showMessageDialog( null, message,
			    "Error", JOptionPane.ERROR_MESSAGE );
		}
	    }
	}	
    }

    public String getFileText (String FileName) {

	// function to read text from file
	FileName = "commtxt/" + FileName + ".dat";
	String formattedText = "";
	try {
	    FileInputStream inFile = new FileInputStream(FileName);
	    int inBytes = inFile.available();
	    byte[] inBuf = new byte[inBytes];
	    inFile.read(inBuf, 0, inBytes);
	    formattedText = new String(inBuf);
	}
	catch (Exception ioe) {
	    JOptionPane.showMessageDialog(null,"IO Exception: "+ioe,"Error",JOptionPane.ERROR_MESSAGE);
	}
	return formattedText;
    }

    private void setFileText (String FileName,String input) {

	// function to write text to file
	try {
	    PrintWriter printwrite=new PrintWriter (new FileWriter ("txt/"+FileName+".dat"));
	    printwrite.print(input);
	    printwrite.close();
	}
	catch (IOException ioe) {
	    JOptionPane.showMessageDialog(null,"IO Exception: "+ioe,"Error",JOptionPane.ERROR_MESSAGE);
	}
    }

    public String getFileText2(String FileName) {

	// function to read text from file
	FileName = "txt/" + FileName + ".txt";
	String formattedText = "";
	try {
	    FileInputStream inFile = new FileInputStream(FileName);
	    int inBytes = inFile.available();
	    byte[] inBuf = new byte[inBytes];
	    inFile.read(inBuf, 0, inBytes);
	    formattedText = new String(inBuf);
	}
	catch (Exception ioe) {
	    JOptionPane.showMessageDialog(null,"IO Exception: "+ioe,"Error",JOptionPane.ERROR_MESSAGE);
	}
	return formattedText;
    }

    //get announcement_text from DB 
	
    private Vector getLetterText()
    {
		// Stays empty when the preference read fails and the fallback file is read, so an empty
		// element is still appended last.
		String theText = "";

       	Vector stringVec = new Vector();
       	
		secadd thisAdd = new secadd(master, "Attendance", "Daily Time Absentee List");
		String securityDistrict = String.valueOf(thisAdd.schoolDistrictS).trim();
		// String.valueOf turns a null field into the text "null"; mapping that back to "" keeps
		// the preference key parts blank instead.
		if (securityDistrict.equals("null"))
		    securityDistrict = "";
	
		String securitySchool = String.valueOf(thisAdd.schoolNumberS).trim();
		if (securitySchool.equals("null"))
		    securitySchool = "";
	    
		String securityLogin = String.valueOf(thisAdd.login).trim();			
		if (securityLogin.equals("null"))
		    securityLogin = "";	    
	
		myPref = new miscPreferences(securityDistrict, securitySchool, securityLogin, "atDailyTimeAbsRptAnnouncement", Master.getConnection());


		try
		{
			// The stored preference comes back as one element, however many lines it holds.
			theText = myPref.getPreference("Announcement");
		}
		catch (Exception prefError)
		{
			try
			{
				
				String line = null;
				// Only used when the preference lookup throws. Each file line becomes its own
				// element ahead of theText.
				BufferedReader br = new BufferedReader(new FileReader("txt/dailyAnnouncement.txt"));
				
				line = br.readLine();
				
				while (line != null)
				{
					stringVec.addElement(line);
					line = br.readLine();
				}
				
				br.close();
			}
			catch(FileNotFoundException fnfe)
			{
				theText = "Type your announcement here.";
			}
			catch(IOException ioe)
			{
				theText = "Type your announcement here.";
			}
			
			
		}

		// Always appended, so the returned Vector is never empty.
		stringVec.addElement(theText);
			
		return stringVec;

    }

	/**
	 * Greedy word wrap: a line separator is inserted before any word that would push the running
	 * length past 110. Spaces are not counted, so 60- and 55-letter words give 115 and the second
	 * starts a new line. Runs of whitespace collapse to one space, and the result always ends with
	 * a trailing space.
	 */
	public String breakString(String s)
	{
		int lineLength = 0;
		StringBuffer sb = new StringBuffer();
		
		StringTokenizer tk = new StringTokenizer(s);
		while(tk.hasMoreTokens())
		{
			String nextWord = tk.nextToken();
		
			if((lineLength+nextWord.length()) > 110)
			{
				sb.append(returnValue);
				lineLength = 0;
			}
			sb.append(nextWord + " ");
			lineLength += nextWord.length();
		}
		return sb.toString();
	}

	/**
	 * An empty string sets announcementVector to null rather than to an empty Vector, so readers
	 * must check for null.
	 */
	public void splitText(String text)
	{
		if(text.equals(""))
		{
			announcementVector = null;
		}
		else
		{
			// The separator string is used as a set of delimiter characters. With a CR LF
			// separator, blank lines vanish and never become empty elements.
			StringTokenizer tok = new StringTokenizer(text,returnValue);
		
			announcementVector = new Vector();
			int i=0;
			while(tok.hasMoreElements())
			{
				announcementVector.add(tok.nextToken());
				i++;
			}
		}
		System.out.println("AV = " + announcementVector);
	}

    private void doTheDialog()
    {
		
		// Only one announcement dialog exists at a time, so an earlier one is disposed first.
		if(popupDialog != null)
			popupDialog.dispose();

		JTextArea jta = new JTextArea(announcementText,20,80);
		jta.setFont(new Font("Monospaced", Font.PLAIN, 12));

		jta.setLineWrap(true);
	    jta.setWrapStyleWord(true);
		
		JPanel popupPanel = new JPanel(new GridLayout(1,1));
		popupPanel.setBackground(greenColor);
		popupPanel.setForeground(yellowColor);
		
	    popupPanel.add(jta);
		
	    JPanel popupButtonPanel = new JPanel(new GridLayout(1,3));
		popupButtonPanel.setBackground(greenColor);
		popupButtonPanel.setForeground(yellowColor);
		
		final JButton popupCloseButton = new JButton("Close");
		popupCloseButton.setToolTipText("Close");
		popupCloseButton.setMnemonic('C');
		
		popupCloseButton.addKeyListener(new KeyAdapter()
		{
			public void keyTyped(KeyEvent ke)
			{
				// The same sequence runs for key and mouse on both Close and Submit. The text is
				// stored before getLetterText so that the row count reflects what was just
				// written.
				announcementText = jta.getText();
				writeAnnouncement();
                announcementVector = getLetterText();
				
				// More than 15 elements keeps the dialog open. trueAnnouncement is set only after
				// it closes.
				if(announcementVector.size() > 15)
				{
					JOptionPane.showMessageDialog(popupDialog,"There is a 15 row limit for the announcment!");
					popupDialog.setCursor(defCur);
				}
				else
				{
					popupDialog.dispose();
					trueAnnouncement = jta.getText();
					sumPrint();
					popupDialog.setCursor(defCur);
				}
			}
		});

		popupCloseButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				announcementText = jta.getText();
				writeAnnouncement();
                announcementVector = getLetterText();
				if(announcementVector.size() > 15)
				{
					JOptionPane.showMessageDialog(popupDialog,"There is a 15 row limit for the announcment!");
					popupDialog.setCursor(defCur);
				}
				else
				{
					popupDialog.dispose();
					trueAnnouncement = jta.getText();
					sumPrint();
					popupDialog.setCursor(defCur);
				}
			}
		});

		JButton popupButton = new JButton("Submit");
		popupButton.setToolTipText("Submit");
		popupButton.setMnemonic('S');
		
		popupButton.addKeyListener(new KeyAdapter()
		{
			public void keyTyped(KeyEvent ke)
			{
				announcementText = jta.getText();
				writeAnnouncement();
                announcementVector = getLetterText();
				if(announcementVector.size() > 15)
				{
					JOptionPane.showMessageDialog(popupDialog,"There is a 15 row limit for the announcment!");
					popupDialog.setCursor(defCur);
				}
				else
				{
					popupDialog.dispose();
					trueAnnouncement = jta.getText();
					sumPrint();
					popupDialog.setCursor(defCur);
				}
			}
		});

	    popupButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				announcementText = jta.getText();
				writeAnnouncement();
                announcementVector = getLetterText();
				if(announcementVector.size() > 15)
				{
					JOptionPane.showMessageDialog(popupDialog,"There is a 15 row limit for the announcment!");
					popupDialog.setCursor(defCur);
				}
				else
				{
					popupDialog.dispose();
					trueAnnouncement = jta.getText();
					sumPrint();
					popupDialog.setCursor(defCur);
				}
			}
		});

		JButton clearButton = new JButton("Clear");
		clearButton.setToolTipText("Clear");
		clearButton.setMnemonic('R');
		
		clearButton.addKeyListener(new KeyAdapter()
		{
			public void keyTyped(KeyEvent ke)
			{
			    	// Clear only empties the text area and announcementText. Nothing is written
			    	// until Close or Submit.
			    	jta.setText("");
					announcementText = "";
					jta.setText(announcementText);
			}
		});

		clearButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				jta.setText("");
				announcementText = "";
				jta.setText(announcementText);
			}
		});

		popupButtonPanel.add(popupCloseButton);
		popupButtonPanel.add(clearButton);
		popupButtonPanel.add(popupButton);
		
		popupDialog = new JDialog();
		popupDialog.getContentPane().add(new JScrollPane(popupPanel,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER),"Center");
		popupDialog.getContentPane().add(popupButtonPanel,"South");
		popupDialog.setTitle("Add Announcement?");
		int width = 800;
		int height = 300;
		jta.setCaretPosition(0);
		popupDialog.getParent();
		popupDialog.setSize(width,height);
		// Anchors the dialog to the screen's right edge, 400 px above the bottom. On 1920x1080
		// that puts it at (1120, 680).
		popupDialog.setLocation(((int)Toolkit.getDefaultToolkit().getScreenSize().getWidth()
                - width),
                          ((int)Toolkit.getDefaultToolkit().getScreenSize().getHeight() - (height+100)));
		popupDialog.show();
		popupDialog.setModal(true);
    }

    /**
     * Field names for the report. Their order must match the order in which
     * create_detail_data_for_jasper adds values to each row.
     */
    private Vector create_detail_headers_for_jasper()
	{
        Vector headerRow = new Vector();
        headerRow.addElement("name");
        headerRow.addElement("sid");
        headerRow.addElement("grade");
		headerRow.addElement("recdate");
        headerRow.addElement("outtime");
        headerRow.addElement("outcode");
        headerRow.addElement("intime");
        headerRow.addElement("incode");
        headerRow.addElement("drcode");
        headerRow.addElement("drdate");
        headerRow.addElement("full");
        headerRow.addElement("half");
        headerRow.addElement("other");
        headerRow.addElement("unexcused");
        headerRow.addElement("suspend");
        headerRow.addElement("excused");
        headerRow.addElement("exten");
        headerRow.addElement("otpresent");
        headerRow.addElement("reason");
        headerRow.addElement("days");

        headerRow.addElement("phone");
        headerRow.addElement("colHeader");
		
		return headerRow;
	}

	/**
	 * Builds one 22-value row per table row from table columns 0 to 22. Columns 18 to 20 fold into
	 * the single reason value.
	 */
	private Vector create_detail_data_for_jasper()
	{
		Vector tableData = new Vector();

		for(int i = 0; i < atDetTableShow.getRowCount(); i++)
		{
	        Vector rowV = new Vector();
			
			String name = String.valueOf(atDetTableShow.getValueAt(i,0)).trim();
			if(name.equals("null"))
				name = "";
				
			// Names longer than 18 characters are cut to 18, so "Alexandria Montgomery" becomes
			// "Alexandria Montgom".
			if(name.length() > 18)
				name = name.substring(0,18);
			
			rowV.addElement(name);
	        // These columns are read with toString(), not String.valueOf, so a null cell throws
	        // here.
	        rowV.addElement((atDetTableShow.getValueAt(i,1)).toString());
			rowV.addElement((atDetTableShow.getValueAt(i,2)).toString());
			rowV.addElement((atDetTableShow.getValueAt(i,3)).toString());
			rowV.addElement((atDetTableShow.getValueAt(i,4)).toString());
			rowV.addElement((atDetTableShow.getValueAt(i,5)).toString());
			rowV.addElement((atDetTableShow.getValueAt(i,6)).toString());
			rowV.addElement((atDetTableShow.getValueAt(i,7)).toString());
			rowV.addElement((atDetTableShow.getValueAt(i,8)).toString());
			rowV.addElement((atDetTableShow.getValueAt(i,9)).toString());
			rowV.addElement((atDetTableShow.getValueAt(i,10)).toString());
			rowV.addElement((atDetTableShow.getValueAt(i,11)).toString());
			rowV.addElement((atDetTableShow.getValueAt(i,12)).toString());
			rowV.addElement((atDetTableShow.getValueAt(i,13)).toString());
			rowV.addElement((atDetTableShow.getValueAt(i,14)).toString());
			rowV.addElement((atDetTableShow.getValueAt(i,15)).toString());
			rowV.addElement((atDetTableShow.getValueAt(i,16)).toString());
			rowV.addElement((atDetTableShow.getValueAt(i,17)).toString());

			// reason: first non-empty of columns 20, 19, 18
			String reason = String.valueOf(atDetTableShow.getValueAt(i,20)).trim();
			if(reason.equals("null"))
				reason = "";
			if(reason.equals(""))
			{
				reason = String.valueOf(atDetTableShow.getValueAt(i,19)).trim();
				if(reason.equals("null"))
					reason = "";
			}
			if(reason.equals(""))
			{
				reason = String.valueOf(atDetTableShow.getValueAt(i,18)).trim();
				if(reason.equals("null"))
					reason = "";
			}
			
			rowV.addElement(reason);
			rowV.addElement((atDetTableShow.getValueAt(i,21)).toString());
			rowV.addElement((atDetTableShow.getValueAt(i,22)).toString());
			// Fills colHeader with the same label on every row, chosen by the phone checkbox at
			// print time.
			rowV.addElement(showPhoneChkB.isSelected()?"PH NO":"Homeroom");
			
			tableData.addElement(rowV);

		}
		
		return tableData;
	}

	void sumPrint()
	{
// the following will take the detail table and make it into a printable table
		Vector z = create_detail_headers_for_jasper(); // column headers
		Vector w = create_detail_data_for_jasper(); // table data
		
		String title = "";
		// Skip is tested after tardy, so when both boxes are checked the subtitle ends up as "Skip
		// Analysis".
		if (tardyCB.isSelected())
			title = "Tardy Analysis";
		if (skipCB.isSelected())
			title = "Skip Analysis";
		if (title.equals(""))
			title = "Detailed Analysis";
		
		String attendanceDataFooter = "";
		// Footer text depends on the span: start and end both equal to todaysDate give the full
		// daily counts, equal start and end on another day give the whole/half split, and anything
		// else gives only the date span and absence totals. Dates are compared as trimmed strings,
		// so they must share todaysDate's format.
		if (userDateStart.trim().equals(todaysDate) && userDateEnd.trim().equals(todaysDate)) // the range is today only
			attendanceDataFooter = "TOTAL:  " + totalActiveStudents + " "  
				+ " "  + " ABSENT: "  
				+ " "  + totalAbsentStudents + " "  + " "  + " TRIP: "  
				+ " "  + tripAmount + " "  + " "  + " HOME: "  
				+ " "  + homeboundAmount + " "  + " "  + " OSS: "  
				+ " "  + OSSAmount + " " + " "  + " LUNCH: "  
				+ " "  + lunchAmount + " "  + " "  + " ISS: "  
				+ " "  + ISSAmount + " "  + " "  + " Present At " + staticRunTime + ":  " +  " " + totalPresentStudents
				+ "    Absence+OSS %: " + staticPercent + " Present %: " + staticPercent2;	
		else if (userDateStart.trim().equals(userDateEnd.trim())) // the range is a single day
			attendanceDataFooter = "TOTAL: " + totalActiveStudents + " TRIP: " + tripAmount + "  HOME: " + homeboundAmount + "  OSS: " + OSSAmount
				+ "  WHOLE: " + wholeAbsentStudentF + "  HALF: " + halfAbsentStudentF + "  TOTAL ABS: " + totalAbsentStudentF + "  ISS: " + ISSAmount +
				"  Absence %: " + staticPercent + " Present %: " + staticPercent2 ;
		else  // the range spans several days
			attendanceDataFooter = "Date Span: " + userDateStart + " -  " + userDateEnd + 
				" Total: " + totalAbsentStudentF + " Whole: " + wholeAbsentStudentF + " Half: " + halfAbsentStudentF;

		String legend = "";
		if (legendCB.isSelected())
			legend = "LEGEND:  F: Full Day  |  H: Half Day  |  O: Other  |  U: Unexcused  "
					+ "|  S: Suspended  |  E: Excused  |  N: (ND)Exten Cir/DR Ex  |  O: (OP)Other/Present Under School Control";

		String showPhone = "false";
		if (phoneReasonCB.isSelected())
			showPhone = "true";
		// String.valueOf turns a null announcement into the text "null", which is then cleared, so
		// the report never prints the word null.
		String announcement = String.valueOf(trueAnnouncement).trim();
		if (announcement.equals("null"))
			announcement = "";

// it is likely not neccesary to create a JTable, but the model is there so this works...
		JTable jasperTable = new JTable(w, z);

		try 
		{
			ResourceManager rm = new ResourceManager();
			// The compiled report is loaded from the classpath through ResourceManager's class; if
			// the resource is absent the stream is null and the load fails inside the try.
			final InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/atDailyTimeAbsReportDetail.jasper");
			final JasperReport jasperReport = (JasperReport) JRLoader.loadObject(reportFile);
			// Parameter keys must match the parameter names declared in the compiled report; a
			// renamed key silently leaves that field empty.
			Map parameters = new HashMap();
			parameters.put("subtitle", title);
			parameters.put("school", atDailyTimeAbsRpt.staticSchoolName);
			parameters.put("dateSpan", atDailyTimeAbsRpt.userDateStart + " To " + atDailyTimeAbsRpt.userDateEnd);
			parameters.put("gradeSpan", atDailyTimeAbsRpt.userGradeStart + " To " + atDailyTimeAbsRpt.userGradeEnd);
			parameters.put("program", "atDailyTimeAbsRpt " + this.staticVersion);
			parameters.put("atndFooter", attendanceDataFooter);	
			parameters.put("legend", legend);
			// showPhone goes in as the text "true" or "false", not a Boolean, so the report must
			// compare strings.
			parameters.put("showPhone", showPhone);
			parameters.put("announcements", "ANNOUNCEMENT FOLLOWS: " + announcement);
			// The rows from create_detail_data_for_jasper fill the report through the table model,
			// so their column order must match the report's fields.
			final JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, parameters,
				new JRTableModelDataSource(jasperTable.getModel()));

			System.out.println("Using UIJasperViewer " + UIJasperViewer.getVersion());
			UIJasperViewer.viewReport(jasperPrint, false);
		} catch (JRException e) {
			e.printStackTrace();
		}
		
		this.printFooter = false;
		this.thePrintVector = new Vector();

// the following will get all da table data to print each row thru out
		String detPhone = "";
		String reason = "";
		String days = "";

		// Each detail row is read by fixed column index: 0 name, 1 SID, 2 grade, 3 record date, 4
		// to 9 times and codes, 10 to 17 the count columns, 18 to 20 the three reasons, 21 days
		// out, 22 phone. Column 22 is read on every row even when phone is not shown, so the table
		// must always carry it.
		for (int j = 0; j < atDetTableShow.getRowCount(); j++)
		{
			detITime = "";
			detITime = atDetTableShow.getValueAt(j, 6).toString().trim();
			detITime = am.trimStringToFiveForNumbers(detITime);
			detICod = "";
			detICod = atDetTableShow.getValueAt(j, 7).toString().trim();
			detICod = am.trimStringToFourForNumbers(detICod);
			detDrCod = "";
			detDrCod = atDetTableShow.getValueAt(j, 8).toString().trim();
			detDrCod = am.trimStringToFourForNumbers(detDrCod);
			detPstd = "";
			detPstd = atDetTableShow.getValueAt(j, 9).toString().trim();
			detPstd = am.trimStringToTen(detPstd);
			detF = atDetTableShow.getValueAt(j, 10).toString().trim();
			// A count column that is empty or "0" becomes two spaces, and a single digit gets a
			// leading space, so every count fills two characters; "3" prints as " 3". Values of
			// two or more characters pass through unchanged. The equals(null) test is always
			// false, and a null cell would already have failed on toString.
			if (detF.equals("") || detF.equals(null) || detF.equals("0"))
				detF = "  ";
			else
			{
				if (detF.length() < 2)
					detF = " " + atDetTableShow.getValueAt(j, 10).toString().trim();
				else
					detF = atDetTableShow.getValueAt(j, 10).toString().trim();
			}
			detH = atDetTableShow.getValueAt(j, 11).toString().trim();
			if (detH.equals("") || detH.equals(null) || detH.equals("0"))
				detH = "  ";
			else
			{
				if (detH.length() < 2)
					detH = " " + atDetTableShow.getValueAt(j, 11).toString().trim();
				else
					detH = atDetTableShow.getValueAt(j, 11).toString().trim();
			}
			detO = atDetTableShow.getValueAt(j, 12).toString().trim();
			if (detO.equals("") || detO.equals(null) || detO.equals("0"))
				detO = "  ";
			else
			{
				if (detO.length() < 2)
					detO = " " + atDetTableShow.getValueAt(j, 12).toString().trim();
				else
					detO = atDetTableShow.getValueAt(j, 12).toString().trim();
			}
			detU = atDetTableShow.getValueAt(j, 13).toString().trim();
			if (detU.equals("") || detU.equals(null) || detU.equals("0"))
				detU = "  ";
			else
			{
				if (detU.length() < 2)
					detU = " " + atDetTableShow.getValueAt(j, 13).toString().trim();
				else
					detU = atDetTableShow.getValueAt(j, 13).toString().trim();
			}
			detS = atDetTableShow.getValueAt(j, 14).toString().trim();
			if (detS.equals("") || detS.equals(null) || detS.equals("0"))
				detS = "  ";
			else
			{
				if (detS.length() < 2)
					detS = " " + atDetTableShow.getValueAt(j, 14).toString().trim();
				else
					detS = atDetTableShow.getValueAt(j, 14).toString().trim();
			}
			detE = atDetTableShow.getValueAt(j, 15).toString().trim();
			if (detE.equals("") || detE.equals(null) || detE.equals("0"))
				detE = "  ";
			else
			{
				if (detE.length() < 2)
					detE = " " + atDetTableShow.getValueAt(j, 15).toString().trim();
				else
					detE = atDetTableShow.getValueAt(j, 15).toString().trim();
			}
			detND = atDetTableShow.getValueAt(j, 16).toString().trim();
			if (detND.equals("") || detND.equals(null) || detND.equals("0"))
				detND = "  ";

			else
			{
				if (detND.length() < 2)
					detND = " " + atDetTableShow.getValueAt(j, 16).toString().trim();
				else
					detND = atDetTableShow.getValueAt(j, 16).toString().trim();
			}
			detOP = atDetTableShow.getValueAt(j, 17).toString().trim();
			if (detOP.equals("") || detOP.equals(null) || detOP.equals("0"))
				detOP = "  ";
			else
			{
				if (detOP.length() < 2)
					detOP = " " + atDetTableShow.getValueAt(j, 17).toString().trim();
				else
					detOP = atDetTableShow.getValueAt(j, 17).toString().trim();
			}
			detOReason = "";
			detOReason = atDetTableShow.getValueAt(j, 18).toString().trim();
			detOReason = am.trimStringToForty(detOReason.trim());
			detIReason = "";
			detIReason = atDetTableShow.getValueAt(j, 19).toString().trim();
			detIReason = am.trimStringToForty(detIReason.trim());
			detDrReason = "";
			detDrReason = atDetTableShow.getValueAt(j, 20).toString().trim();
			detDrReason = am.trimStringToForty(detDrReason.trim());
			
			days = "";
			days = atDetTableShow.getValueAt(j, 21).toString().trim(); // days out
			detPhone = "";
			detPhone = atDetTableShow.getValueAt(j, 22).toString().trim();
			detPhone = am.trimStringToTenForNumbers(detPhone);
				
			// prefer the DR reason, then the I reason, then the O reason
			if (!detDrReason.equals(am.trimStringToForty("")))
				reason = detDrReason;
			else if (detDrReason.equals(am.trimStringToForty("")) && !detIReason.equals(am.trimStringToForty("")))
				reason = detIReason;
			else if (detDrReason.equals(am.trimStringToForty("")) && detIReason.equals(am.trimStringToForty("")))
				reason = detOReason;
			else
				reason = detOReason;

			studentRECDATE = "";
			studentRECDATE = atDetTableShow.getValueAt(j, 3).toString().trim();
			studentRECDATE = am.trimStringToTen(studentRECDATE);
			studentOTIME = "";
			studentOTIME = atDetTableShow.getValueAt(j, 4).toString().trim();
			studentOTIME = am.trimStringToFiveForNumbers(studentOTIME);
			studentOCODE = "";
			studentOCODE = atDetTableShow.getValueAt(j, 5).toString().trim();
			studentOCODE = am.trimStringToFourForNumbers(studentOCODE);

			studentSID = "";
			studentSID = atDetTableShow.getValueAt(j, 1).toString().trim();
			
			studentGrade = "";
			studentGrade = atDetTableShow.getValueAt(j, 2).toString().trim();
			// Grade is held to two characters: longer values are cut to their first two
			// characters, one character gets a leading space, and blank becomes two spaces.
			if (!studentGrade.trim().equals(""))
			{
				if (studentGrade.length() >= 2)
					studentGrade = studentGrade.substring(0, 2);
				else
				{
					if (studentGrade.trim().length() == 1)
						studentGrade = " " + studentGrade.trim();
				}
			}
			else
				studentGrade = "  ";
			studentName = "";
			studentName = atDetTableShow.getValueAt(j, 0).toString().trim();
			studentName = am.trimStringToTwenty(studentName);
			
			// put entire row into a Vector
			if (phoneReasonCB.isSelected())
			{
				Vector tempVec = new Vector();
				tempVec.add(studentName);
				tempVec.add(studentSID);
				tempVec.add(studentGrade);
				tempVec.add(studentRECDATE);
				tempVec.add(studentOTIME);
				tempVec.add(studentOCODE);
				tempVec.add(detITime);
				tempVec.add(detICod);
				tempVec.add(detDrCod);
				tempVec.add(detPstd);
				tempVec.add(detF);
				tempVec.add(detH);
				tempVec.add(detO);
				tempVec.add(detU);
				tempVec.add(detS);
				tempVec.add(detE);
				tempVec.add(detND);
				tempVec.add(detOP);
				tempVec.add(reason);
				tempVec.add(days); // days out
				tempVec.add(detPhone);
				this.thePrintVector.add(tempVec);
			}
			else
			{
				Vector tempVec = new Vector();
				tempVec.add(studentName);
				tempVec.add(studentSID);
				tempVec.add(studentGrade);
				tempVec.add(studentRECDATE);
				tempVec.add(studentOTIME);
				tempVec.add(studentOCODE);
				tempVec.add(detITime);
				tempVec.add(detICod);
				tempVec.add(detDrCod);
				tempVec.add(detPstd);
				tempVec.add(detF);
				tempVec.add(detH);
				tempVec.add(detO);
				tempVec.add(detU);
				tempVec.add(detS);
				tempVec.add(detE);
				tempVec.add(detND);
				tempVec.add(detOP);
				tempVec.add(reason);
				tempVec.add(days); // days out
				this.thePrintVector.add(tempVec);
			}
		}

		// This flag is set once the rows are built, whether or not the report viewer opened.
		alreadyPrinted = true;
		// The wait cursor is set here and is not reset anywhere in this method.
		absSetupDialog.setCursor(waitCur);
		
		Vector zVec = new Vector();
		// This copies each print row into a new row of its toString values, keeping the same 21 or
		// 20 column layout, for the HTML text below.
		if (phoneReasonCB.isSelected())
		{
			for (int i = 0; i < this.thePrintVector.size(); i++)
			{
				Vector anotherVec = new Vector();
				anotherVec = (Vector) this.thePrintVector.elementAt(i);
				
				Vector xVec = new Vector();
				xVec.addElement(anotherVec.elementAt(0).toString());
				xVec.addElement(anotherVec.elementAt(1).toString());
				xVec.addElement(anotherVec.elementAt(2).toString());
				xVec.addElement(anotherVec.elementAt(3).toString());
				xVec.addElement(anotherVec.elementAt(4).toString());
				xVec.addElement(anotherVec.elementAt(5).toString());
				xVec.addElement(anotherVec.elementAt(6).toString());
				xVec.addElement(anotherVec.elementAt(7).toString());
				xVec.addElement(anotherVec.elementAt(8).toString());
				xVec.addElement(anotherVec.elementAt(9).toString());
				xVec.addElement(anotherVec.elementAt(10).toString());
				xVec.addElement(anotherVec.elementAt(11).toString());
				xVec.addElement(anotherVec.elementAt(12).toString());
				xVec.addElement(anotherVec.elementAt(13).toString());
				xVec.addElement(anotherVec.elementAt(14).toString());
				xVec.addElement(anotherVec.elementAt(15).toString());
				xVec.addElement(anotherVec.elementAt(16).toString());
				xVec.addElement(anotherVec.elementAt(17).toString());
				xVec.addElement(anotherVec.elementAt(18).toString());
				xVec.addElement(anotherVec.elementAt(19).toString());
				xVec.addElement(anotherVec.elementAt(20).toString());
				
				zVec.addElement(xVec);
			}
		}
		else
		{
			for (int i = 0; i < this.thePrintVector.size(); i++)
			{
				Vector anotherVec = new Vector();
				anotherVec = (Vector) this.thePrintVector.elementAt(i);
				
				Vector xVec = new Vector();
				xVec.addElement(anotherVec.elementAt(0).toString());
				xVec.addElement(anotherVec.elementAt(1).toString());
				xVec.addElement(anotherVec.elementAt(2).toString());
				xVec.addElement(anotherVec.elementAt(3).toString());
				xVec.addElement(anotherVec.elementAt(4).toString());
				xVec.addElement(anotherVec.elementAt(5).toString());
				xVec.addElement(anotherVec.elementAt(6).toString());
				xVec.addElement(anotherVec.elementAt(7).toString());
				xVec.addElement(anotherVec.elementAt(8).toString());
				xVec.addElement(anotherVec.elementAt(9).toString());
				xVec.addElement(anotherVec.elementAt(10).toString());
				xVec.addElement(anotherVec.elementAt(11).toString());
				xVec.addElement(anotherVec.elementAt(12).toString());
				xVec.addElement(anotherVec.elementAt(13).toString());
				xVec.addElement(anotherVec.elementAt(14).toString());
				xVec.addElement(anotherVec.elementAt(15).toString());
				xVec.addElement(anotherVec.elementAt(16).toString());
				xVec.addElement(anotherVec.elementAt(17).toString());
				xVec.addElement(anotherVec.elementAt(18).toString());
				xVec.addElement(anotherVec.elementAt(19).toString());
				
				zVec.addElement(xVec);
			}
		}
		
		// build an HTML version of the report
        String aMessage = "\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">" +
        		"<html><font face=monospaced>";
		// The footer string is cleared here and not rebuilt; the HTML version lays the same totals
		// out as a table.
		attendanceDataFooter = "";
		if (userDateStart.trim().equals(todaysDate) && userDateEnd.trim().equals(todaysDate)) // the range is today only
		{
	        // Both the today-only branch and the single-day branch build the same count table,
	        // with ABSENT, LUNCH and the present time. The whole/half split used in the single-day
	        // Jasper footer is not included.
	        aMessage += "<table border=1><tr>" +
	        "<td align = center>TOTAL</td><td align = center>ABSENT</td><td align = center>TRIP</td>" +
	        "<td align = center>HOME</td><td align = center>OSS</td>" +
	        "<td align = center>LUNCH</td><td align = center>ISS</td>" +
	        "<td align = center>PRESENT AT: " + staticRunTime + "</td>" +
	        "<td align = center>ABSENCE+OSS %</td><td align = center>PRESENT %</td>" +
	        "<tr><tr><td>" + totalActiveStudents + "</td><td>" + totalAbsentStudents + "</td><td>" + tripAmount + "</td>" + 
	        "<td>" + homeboundAmount + "</td><td>" + OSSAmount + "</td><td>" + lunchAmount + "</td><td>" + ISSAmount + "</td>" +
	        "<td>" + totalPresentStudents + "</td><td>" + staticPercent + " </td><td>" + staticPercent2 + "</td></tr></table><p><p>";
	       	
		}
		else if (userDateStart.trim().equals(userDateEnd.trim())) // the range is a single day
		{
	        aMessage += "<table border=1><tr>" +
	        "<td align = center>TOTAL</td><td align = center>ABSENT</td><td align = center>TRIP</td>" +
	        "<td align = center>HOME</td><td align = center>OSS</td>" +
	        "<td align = center>LUNCH</td><td align = center>ISS</td>" +
	        "<td align = center>PRESENT AT: " + staticRunTime + "</td>" +
	        "<td align = center>ABSENCE+OSS %</td><td align = center>PRESENT %</td>" +
	        "<tr><tr><td>" + totalActiveStudents + "</td><td>" + totalAbsentStudents + "</td><td>" + tripAmount + "</td>" + 
	        "<td>" + homeboundAmount + "</td><td>" + OSSAmount + "</td><td>" + lunchAmount + "</td><td>" + ISSAmount + "</td>" +
	        "<td>" + totalPresentStudents + "</td><td>" + staticPercent + " </td><td>" + staticPercent2 + "</td></tr></table><p><p>";
		}
		else  // the range spans several days
		{
	        // For a span of several days, the HTML TOTAL is the number of detail rows, not an
	        // absence total.
	        aMessage += "<table border=1><tr>" +
	        "<td align=center>DATE SPAN:</td><td align=center>TOTAL</td></tr><tr><td>" + 
	        userDateStart + " -  " + userDateEnd + "</td><td>" + String.valueOf(atDetTableShow.getRowCount()) + "</td></tr></table><p><p>";
		}
        // The built HTML text is not returned or stored, so once this method ends only its side
        // effects remain.
        aMessage += "<table border=1>" +
        getEmailVectorText(zVec) + "</html>";
	}

    /**************************************************************************************************
     *** DAILY TIME DATA FOR PRINTING
     *************************************************************************************************/
    //DAILY TIME REPORT-DETAIL for absences only
    void sumPrint_keyTyped(KeyEvent ke) {
       //PrintDailyTime
       if(ke.getSource() == sumPrint){
            //declare and assign interior strings
            String detPhone = "";
            // reason is declared outside the loop and set on every row by the if-chain below,
            // because the chain's last branch covers the case where both DrReason and IReason are
            // empty.
            String reason = "";
            //PRINT START
            for (int j=0; j < atDailyTimeAbsRpt.atDetTableShow.getRowCount(); j++){
                //PERIODS
                detITime="";detITime = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 6).toString().trim();
                // Fixed widths per column: times are five, codes four, posted date and record date
                // ten, and name fifteen. These widths come from the atMisc helpers and keep the
                // plain-text rows aligned.
                detITime = am.trimStringToFiveForNumbers(detITime);
                detICod="";detICod = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 7).toString().trim();
                detICod=am.trimStringToFourForNumbers(detICod);
                detDrCod="";detDrCod = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 8).toString().trim();
                detDrCod=am.trimStringToFourForNumbers(detDrCod);
                detPstd="";detPstd = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 9).toString().trim();
                detPstd=am.trimStringToTen(detPstd);
                detF = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 10).toString().trim();
                // Each count column from 10 to 17 is padded to two characters so the columns line
                // up in the printed report. Empty or "0" prints as two spaces, a single digit gets
                // a leading space ("3" becomes " 3"), and longer values pass through unchanged and
                // can widen the line. The equals(null) test is always false for a non-null string,
                // so a null cell fails earlier, at toString().
                if(detF.equals("") || detF.equals(null) || detF.equals("0")) {detF="  ";} else {if(detF.length()<2) {detF=" "+atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 10).toString().trim();} else  {detF = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 10).toString().trim();}}
                detH = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 11).toString().trim();
                if(detH.equals("") || detH.equals(null) || detH.equals("0")) {detH="  ";} else {if(detH.length()<2) {detH=" "+atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 11).toString().trim();} else  {detH = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 11).toString().trim();}}
                detO = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 12).toString().trim();
                if(detO.equals("") || detO.equals(null) || detO.equals("0")) {detO="  ";} else {if(detO.length()<2) {detO=" "+atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 12).toString().trim();} else  {detO = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 12).toString().trim();}}
                detU = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 13).toString().trim();
                if(detU.equals("") || detU.equals(null) || detU.equals("0")) {detU="  ";} else {if(detU.length()<2) {detU=" "+atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 13).toString().trim();} else  {detU = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 13).toString().trim();}}
                detS = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 14).toString().trim();
                if(detS.equals("") || detS.equals(null) || detS.equals("0")) {detS="  ";} else {if(detS.length()<2) {detS=" "+atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 14).toString().trim();} else  {detS = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 14).toString().trim();}}
                detE = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 15).toString().trim();
                if(detE.equals("") || detE.equals(null) || detE.equals("0")) {detE="  ";} else {if(detE.length()<2) {detE=" "+atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 15).toString().trim();} else  {detE = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 15).toString().trim();}}
                detND = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 16).toString().trim();
                if(detND.equals("") || detND.equals(null) || detND.equals("0")) {detND="  ";} else {if(detND.length()<2) {detND=" "+atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 16).toString().trim();} else  {detND = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 16).toString().trim();}}
                detOP = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 17).toString().trim();
                if(detOP.equals("") || detOP.equals(null) || detOP.equals("0")) {detOP="  ";} else {if(detOP.length()<2) {detOP=" "+atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 17).toString().trim();} else  {detOP = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 17).toString().trim();}}
                // The double trim is harmless. A null cell throws NullPointerException at
                // toString(), so every column read in this loop must be non-null.
                detOReason = "";detOReason = am.trimStringToThirty((atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 18).toString().trim()).trim());
                detIReason = "";detIReason = am.trimStringToThirty((atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 19).toString().trim()).trim());
                detDrReason = "";detDrReason = am.trimStringToThirty((atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 20).toString().trim()).trim());

                detPhone = "";
                detPhone = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 21).toString().trim();
                detPhone = am.trimStringToTenForNumbers(detPhone);
                //set reason to be sent for printing: DrReason first, then IReason, then OReason
                if(!detDrReason.equals(am.trimStringToThirty(""))){reason = detDrReason;} else if(detDrReason.equals(am.trimStringToThirty("")) && !detIReason.equals(am.trimStringToThirty(""))) {reason = detIReason;System.out.println("used ci");} else if (detDrReason.equals(am.trimStringToThirty("")) && detIReason.equals(am.trimStringToThirty(""))) {reason = detOReason;System.out.println("used co");}

                //STUDENTS
                studentRECDATE= "";studentRECDATE = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 3).toString().trim();
                studentRECDATE=am.trimStringToTen(studentRECDATE);
                studentOTIME= "";studentOTIME = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 4).toString().trim();
                studentOTIME=am.trimStringToFiveForNumbers(studentOTIME);
                studentOCODE="";studentOCODE = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 5).toString().trim();
                studentOCODE=am.trimStringToFourForNumbers(studentOCODE);

                // SID is only trimmed and gets no width helper, so IDs of different lengths shift
                // the columns that follow.
                studentSID = "";studentSID = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 1).toString().trim();
                studentGrade = "";studentGrade =  atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 2).toString().trim();
                // Grade is forced to exactly two characters. "10" or longer keeps its first two
                // characters, one character gets a leading space ("9" becomes " 9"), and blank
                // becomes two spaces.
                if(!studentGrade.trim().equals("")) {if(studentGrade.length()>=2) {studentGrade   = studentGrade.substring(0,2);} else if(studentGrade.trim().length()==1){studentGrade=" "+studentGrade.trim();}} else studentGrade="  ";
                studentName = "";studentName =  atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 0).toString().trim();
                studentName = am.trimStringToFifteen(studentName);

                //space to print out for appearance
                if (atDailyTimeAbsRpt.phoneReasonCB.isSelected()){
                    // printStuff is static and is only appended to here, never reset in this
                    // method. Each print therefore carries every earlier print's rows unless it is
                    // cleared elsewhere before the next call. If it was never assigned it starts
                    // as null, and concatenation turns that into the text "null".
                    printStuff = printStuff +
                            studentName+", "+
                            studentSID+"- "+
                            studentGrade+": "+
                            studentRECDATE+" "+
                            studentOTIME+" "+
                            studentOCODE+" "+
                            detITime+" "+
                            detICod+" "+
                            detDrCod+" "+
                            detPstd+" "+
                            detF+" "+
                            detH+" "+
                            detO+" "+
                            detU+" "+
                            detS+" "+
                            detE+" "+
                            detND+" "+
                            detOP+" "+
                            reason+" "+
                            detPhone+"\n" ;
                } else {
                    printStuff = printStuff +
                            studentName+", "+
                            studentSID+"- "+
                            studentGrade+": "+
                            studentRECDATE+" "+
                            studentOTIME+" "+
                            studentOCODE+" "+
                            detITime+" "+
                            detICod+" "+
                            detDrCod+" "+
                            detPstd+" "+
                            detF+" "+
                            detH+" "+
                            detO+" "+
                            detU+" "+
                            detS+" "+
                            detE+" "+
                            detND+" "+
                            detOP+" "+
                            reason+"\n" ;
                }
            }
            //*********************************************************************************************
            //TIME TO PRINT
            PrintPrep pp = new PrintPrep(
                    aheader+""+subHeader+""+printStuff+""+attendanceDataFooter,  //data
                    1000,
                    aheader+""+subHeader,  //header
                    "l",
                    7);
            // PrintPrep gets the whole report as one string: header, subheader, rows and footer.
            // The header pair is passed again separately, presumably for repeating on each page.
            // The meaning of the numeric and "l" arguments lives in PrintPrep, not here.
            pp.dispose();
        }
    }

    /**
     * This mirrors sumPrint_keyTyped but lays out more columns. Reasons are cut to forty
     * characters instead of thirty, a days column is read from column 21, and phone moves to
     * column 22. The table model must have at least 23 columns here, against 22 in the key path,
     * or getValueAt throws.
     */
    void sumPrint_actionPerformed(ActionEvent ae) {
       //PrintDailyTime
       if(ae.getSource() == sumPrint){
            //declare and assign interior strings
            String detPhone = "";
            String reason = "";
            String days = "";
            //PRINT START
            for (int j=0; j < atDailyTimeAbsRpt.atDetTableShow.getRowCount(); j++){
                //PERIODS
                detITime="";detITime = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 6).toString().trim();
                detITime = am.trimStringToFiveForNumbers(detITime);
                detICod="";detICod = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 7).toString().trim();
                detICod=am.trimStringToFourForNumbers(detICod);
                detDrCod="";detDrCod = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 8).toString().trim();
                detDrCod=am.trimStringToFourForNumbers(detDrCod);
                detPstd="";detPstd = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 9).toString().trim();
                detPstd=am.trimStringToTen(detPstd);
                detF = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 10).toString().trim();
                if(detF.equals("") || detF.equals(null) || detF.equals("0")) {detF="  ";} else {if(detF.length()<2) {detF=" "+atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 10).toString().trim();} else  {detF = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 10).toString().trim();}}
                detH = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 11).toString().trim();
                if(detH.equals("") || detH.equals(null) || detH.equals("0")) {detH="  ";} else {if(detH.length()<2) {detH=" "+atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 11).toString().trim();} else  {detH = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 11).toString().trim();}}
                detO = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 12).toString().trim();
                if(detO.equals("") || detO.equals(null) || detO.equals("0")) {detO="  ";} else {if(detO.length()<2) {detO=" "+atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 12).toString().trim();} else  {detO = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 12).toString().trim();}}
                detU = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 13).toString().trim();
                if(detU.equals("") || detU.equals(null) || detU.equals("0")) {detU="  ";} else {if(detU.length()<2) {detU=" "+atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 13).toString().trim();} else  {detU = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 13).toString().trim();}}
                detS = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 14).toString().trim();
                if(detS.equals("") || detS.equals(null) || detS.equals("0")) {detS="  ";} else {if(detS.length()<2) {detS=" "+atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 14).toString().trim();} else  {detS = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 14).toString().trim();}}
                detE = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 15).toString().trim();
                if(detE.equals("") || detE.equals(null) || detE.equals("0")) {detE="  ";} else {if(detE.length()<2) {detE=" "+atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 15).toString().trim();} else  {detE = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 15).toString().trim();}}
                detND = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 16).toString().trim();
                if(detND.equals("") || detND.equals(null) || detND.equals("0")) {detND="  ";} else {if(detND.length()<2) {detND=" "+atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 16).toString().trim();} else  {detND = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 16).toString().trim();}}
                detOP = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 17).toString().trim();
                if(detOP.equals("") || detOP.equals(null) || detOP.equals("0")) {detOP="  ";} else {if(detOP.length()<2) {detOP=" "+atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 17).toString().trim();} else  {detOP = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 17).toString().trim();}}

                // Forty-character reasons make each row wider than in the key-typed report, so a
                // change in one method's widths does not carry over to the other.
                detOReason = "";detOReason = am.trimStringToForty((atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 18).toString().trim()).trim());
                detIReason = "";detIReason = am.trimStringToForty((atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 19).toString().trim()).trim());
                detDrReason = "";detDrReason = am.trimStringToForty((atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 20).toString().trim()).trim());
                //get days
                days = "";days = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 21).toString().trim();
                //get phone
                detPhone = "";detPhone = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 22).toString().trim();
                detPhone = am.trimStringToTenForNumbers(detPhone);
                //set reason to be sent for printing: DrReason first, then IReason, then OReason
                if(!detDrReason.equals(am.trimStringToForty(""))){reason = detDrReason;} else if(detDrReason.equals(am.trimStringToForty("")) && !detIReason.equals(am.trimStringToForty(""))) {reason = detIReason;} else if (detDrReason.equals(am.trimStringToForty("")) && detIReason.equals(am.trimStringToForty(""))) {reason = detOReason;}

                //STUDENTS
                studentRECDATE= "";studentRECDATE = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 3).toString().trim();
                studentRECDATE=am.trimStringToTen(studentRECDATE);
                studentOTIME= "";studentOTIME = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 4).toString().trim();
                studentOTIME=am.trimStringToFiveForNumbers(studentOTIME);
                studentOCODE="";studentOCODE = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 5).toString().trim();
                studentOCODE=am.trimStringToFourForNumbers(studentOCODE);

                studentSID = "";studentSID = atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 1).toString().trim();
                studentGrade = "";studentGrade =  atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 2).toString().trim();
                if(!studentGrade.trim().equals("")) {if(studentGrade.length()>=2) {studentGrade   = studentGrade.substring(0,2);} else if(studentGrade.trim().length()==1){studentGrade=" "+studentGrade.trim();}} else studentGrade="  ";
                studentName = "";studentName =  atDailyTimeAbsRpt.atDetTableShow.getValueAt(j, 0).toString().trim();
                studentName = am.trimStringToFifteen(studentName);

                //space to print out for appearance
                if (atDailyTimeAbsRpt.phoneReasonCB.isSelected()){
                    printStuff = printStuff +
                            studentName+", "+
                            studentSID+"- "+
                            studentGrade+": "+
                            studentRECDATE+" "+
                            studentOTIME+" "+
                            studentOCODE+" "+
                            detITime+" "+
                            detICod+" "+
                            detDrCod+" "+
                            detPstd+" "+
                            detF+" "+
                            detH+" "+
                            detO+" "+
                            detU+" "+
                            detS+" "+
                            detE+" "+
                            detND+" "+
                            detOP+" "+
                            reason+" "+
                            days+" "+
                            detPhone+"\n" ;
                } else {
                    printStuff = printStuff +
                            studentName+", "+
                            studentSID+"- "+
                            studentGrade+": "+
                            studentRECDATE+" "+
                            studentOTIME+" "+
                            studentOCODE+" "+
                            detITime+" "+
                            detICod+" "+
                            detDrCod+" "+
                            detPstd+" "+
                            detF+" "+
                            detH+" "+
                            detO+" "+
                            detU+" "+
                            detS+" "+
                            detE+" "+
                            detND+" "+
                            detOP+" "+
                            reason+" "+
                            days+"\n" ;
                }
            }
            //*********************************************************************************************
            //TIME TO PRINT
            PrintPrep pp = new PrintPrep(
                    aheader+""+subHeader+""+printStuff+""+attendanceDataFooter,  //data
                    1000,
                    aheader+""+subHeader,  //header
                    "l",
                    7);
            pp.dispose();
        }
    }

    /**************************************************************************************************
     *** CLOSE DETAIL
     *************************************************************************************************/
    void detClose_actionPerformed(ActionEvent ae) {
        if(ae.getSource() == detClose){
            // Both windows are null-checked because either may not have been created when close is
            // pressed. Each is disposed separately, so closing works with only one of them
            // present.
            if (atDailyTimeAbsRpt.reportDialog != null) {atDailyTimeAbsRpt.reportDialog.dispose();}
            if (setupDial2 != null) {setupDial2.dispose();}
        }
    }

    /**
     * Both windows are closed only when the key event comes from the close button. Either window
     * may be null and is then skipped.
     */
    void detClose_keyTyped(KeyEvent e) {
        if (e.getSource() == detClose) {
            if (reportDialog != null) {
                reportDialog.dispose();
            }
            if (setupDial2 != null) {
                setupDial2.dispose();
            }
        }
    }

    // ***************************************************************************
    // ***************************************************************************
    /**
     * Prints one group of detail rows, with the summary rows if given, in
     * landscape on the default printer
     */
    class PrintSheetsDetail {

        /**
         * Each instance opens its own print job holding one landscape page, so a student with
         * several groups of rows produces several separate jobs. The constructor blocks until
         * job.print() returns.
         */
        public PrintSheetsDetail(Vector <Vector> _table, Vector <Vector> _summary, int _page, String _stuName, String _stuID) {

            PrinterJob job = PrinterJob.getPrinterJob();
            //	retrieve default page format
            PageFormat pf = job.defaultPage();
            //	set page orientation
            pf.setOrientation(PageFormat.LANDSCAPE);

            //	retrieve paper used for printing

            Paper paper = pf.getPaper() ;
            double DEFAULT_MARGIN = 0.3 * 72;
            //	set printable area of the paper
            paper.setImageableArea(0.0, 0.0, paper.getWidth(), paper.getHeight());
            pf.setPaper(paper);

            Book compareBook = new Book();

            int location = (int) 0.0;
            // The Book gets exactly one page. The page number and the summary rows are passed
            // through, so the caller decides which group of rows carries the summary.
            compareBook.append(new DocumentDetail(_table, _summary, _page, _stuName, _stuID), pf);
            job.setPageable(compareBook);
            // A print failure is only logged here and is not rethrown. The caller carries on with
            // the next group of rows either way.
            try {
                job.print();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // ***************************************************************************
    // ***************************************************************************
    /**
     * Combines the detail and summary code into one, also performs a check to
     * see if more than 45 lines are to printed, if so, it calls for a
     * second page to be printed as needed
     *
     */
    private void MultiStudentPrintDetail(String __date, String __studentName, String __SID, JTable _activeTableDet, JTable _activeTableSum, String __stateID) {

        // The date, name and ID are kept in fields so the print classes and the header text use
        // the same values for this student.
        theDate = __date;
        studentName = __studentName;
        SID = __SID;
        String summary = "";
        String action = "";
        String info = "";
        String tempFull = "";
        String tempHalf = "";
        String tempOther = "";
        String tempUn = "";
        String tempSus = "";
        String tempEx = "";
        String tempND = "";
        String tempOP = "";

        // Each element is one printable row of 18 strings, in header order. The size of this
        // vector drives the page split below.
        Vector <Vector> detailVector = new Vector<Vector> ();

        // populate the atable
        if (_activeTableDet != null) {
            // For each row in the detail table
            for (int i = 0; i < _activeTableDet.getRowCount(); i++) {
                // Each row is handled on its own. A null cell or a missing column shows an error
                // dialog and drops only that row; the loop moves on to the next row. Because the
                // row vector is added last, a failing row never leaves a partial entry in
                // detailVector.
                try {
                    try {
                        Vector adder = new Vector(1, 1);
                        atDet0Val = _activeTableDet.getValueAt(i, 0).toString();
                        atDet0Val = atDet0Val.trim();
                        // The first column is cut to at most 25 characters after trimming, so it
                        // stays within its place in the printed line.
                        if (atDet0Val.length() > 25) {
                            atDet0Val = atDet0Val.substring(0, 25);
                        }
                        atDet1Val = _activeTableDet.getValueAt(i, 1).toString();
                        atDet1Val = atDet1Val.trim();
                        // The numeric columns are each trimmed to a fixed width by atMisc, so the
                        // printed fields stay aligned under the header columns.
                        atDet1Val = am.trimStringToFiveForNumbers(atDet1Val);

                        atDet2Val = _activeTableDet.getValueAt(i, 2).toString();
                        atDet2Val = atDet2Val.trim();
                        atDet2Val = am.trimStringToFourForNumbers(atDet2Val);

                        atDet3Val = _activeTableDet.getValueAt(i, 3).toString();
                        atDet3Val = atDet3Val.trim();
                        atDet3Val = am.trimStringToFiveForNumbers(atDet3Val);

                        atDet4Val = _activeTableDet.getValueAt(i, 4).toString();
                        atDet4Val = atDet4Val.trim();
                        atDet4Val = am.trimStringToFourForNumbers(atDet4Val);
                        atDet5Val = _activeTableDet.getValueAt(i, 5).toString();
                        atDet5Val = atDet5Val.trim();
                        atDet5Val = am.trimStringToFourForNumbers(atDet5Val);
                        atDet6Val = _activeTableDet.getValueAt(i, 6).toString();
                        atDet6Val = atDet6Val.trim();
                        atDet6Val = am.trimStringToTen(atDet6Val);


                        atDet7Val = _activeTableDet.getValueAt(i, 7).toString();
                        atDet7Val = atDet7Val.trim();

                        // single-digit values are padded to two columns
                        if (atDet7Val.equals("") || atDet7Val.equals(null) || atDet7Val.equals("0")) {
                            atDet7Val = "  ";
                        } else {
                            if (atDet7Val.length() < 2) {
                                atDet7Val = " " + _activeTableDet.getValueAt(i, 7).toString().trim();
                            } else {
                                atDet7Val = _activeTableDet.getValueAt(i, 7).toString();
                                atDet7Val = atDet7Val.trim();
                            }
                        }

                        atDet8Val = _activeTableDet.getValueAt(i, 8).toString();
                        atDet8Val = atDet8Val.trim();

                        if (atDet8Val.equals("") || atDet8Val.equals(null) || atDet8Val.equals("0")) {
                            atDet8Val = "  ";
                        } else {
                            if (atDet8Val.length() < 2) {
                                atDet8Val = " " + _activeTableDet.getValueAt(i, 8).toString().trim();
                            } else {
                                atDet8Val = _activeTableDet.getValueAt(i, 8).toString();
                                atDet8Val = atDet8Val.trim();
                            }
                        }

                        atDet9Val = _activeTableDet.getValueAt(i, 9).toString();
                        atDet9Val = atDet9Val.trim();

                        if (atDet9Val.equals("") || atDet9Val.equals(null) || atDet9Val.equals("0")) {
                            atDet9Val = "  ";
                        } else {
                            if (atDet9Val.length() < 2) {
                                atDet9Val = " " + _activeTableDet.getValueAt(i, 9).toString().trim();
                            } else {
                                atDet9Val = _activeTableDet.getValueAt(i, 9).toString();
                                atDet9Val = atDet9Val.trim();
                            }
                        }

                        atDet10Val = _activeTableDet.getValueAt(i, 10).toString();
                        atDet10Val = atDet10Val.trim();

                        if (atDet10Val.equals("") || atDet10Val.equals(null) || atDet10Val.equals("0")) {
                            atDet10Val = "  ";
                        } else {
                            if (atDet10Val.length() < 2) {
                                atDet10Val = " " + _activeTableDet.getValueAt(i, 10).toString().trim();
                            } else {
                                atDet10Val = _activeTableDet.getValueAt(i, 10).toString();
                                atDet10Val = atDet10Val.trim();
                            }
                        }

                        atDet11Val = _activeTableDet.getValueAt(i, 11).toString();
                        atDet11Val = atDet11Val.trim();

                        if (atDet11Val.equals("") || atDet11Val.equals(null) || atDet11Val.equals("0")) {
                            atDet11Val = "  ";
                        } else {
                            if (atDet11Val.length() < 2) {
                                atDet11Val = " " + _activeTableDet.getValueAt(i, 11).toString().trim();
                            } else {
                                atDet11Val = _activeTableDet.getValueAt(i, 11).toString();
                                atDet11Val = atDet11Val.trim();
                            }
                        }

                        atDet12Val = _activeTableDet.getValueAt(i, 12).toString();
                        atDet12Val = atDet12Val.trim();

                        if (atDet12Val.equals("") || atDet12Val.equals(null) || atDet12Val.equals("0")) {
                            atDet12Val = "  ";
                        } else {
                            if (atDet12Val.length() < 2) {
                                atDet12Val = " " + _activeTableDet.getValueAt(i, 12).toString().trim();
                            } else {
                                atDet12Val = _activeTableDet.getValueAt(i, 12).toString();
                                atDet12Val = atDet12Val.trim();
                            }
                        }

                        atDet13Val = _activeTableDet.getValueAt(i, 13).toString();
                        atDet13Val = atDet13Val.trim();

                        if (atDet13Val.equals("") || atDet13Val.equals(null) || atDet13Val.equals("0")) {
                            atDet13Val = "  ";
                        } else {
                            if (atDet13Val.length() < 2) {
                                atDet13Val = " " + _activeTableDet.getValueAt(i, 13).toString().trim();
                            } else {
                                atDet13Val = _activeTableDet.getValueAt(i, 13).toString();
                                atDet13Val = atDet13Val.trim();
                            }
                        }

                        atDet14Val = _activeTableDet.getValueAt(i, 14).toString();
                        atDet14Val = atDet14Val.trim();


                        if (atDet14Val.equals("") || atDet14Val.equals(null) || atDet14Val.equals("0")) {
                            atDet14Val = "  ";
                        } else {
                            if (atDet14Val.length() < 2) {
                                atDet14Val = " " + _activeTableDet.getValueAt(i, 14).toString().trim();
                            } else {
                                atDet14Val = _activeTableDet.getValueAt(i, 14).toString();
                                atDet14Val = atDet14Val.trim();
                            }
                        }

                        System.out.println("for the multi print: " + _activeTableDet);

                        atDet16Val = _activeTableDet.getValueAt(i, 16).toString();
                        atDet17Val = _activeTableDet.getValueAt(i, 17).toString();
                        atDet18Val = _activeTableDet.getValueAt(i, 18).toString();
                        // The reason column prefers column 18, then column 17, and falls back to
                        // column 16. The choice is made on the raw, untrimmed values, before
                        // trimStringToThirty is applied.
                        String reasonToShow = "";
                        if(!atDet18Val.equals(""))
                        {
                            reasonToShow = atDet18Val;
                        }
                        else if(atDet18Val.equals("") && !atDet17Val.equals(""))
                        {
                            reasonToShow = atDet17Val;
                        }
                        else
                        {
                            reasonToShow = atDet16Val;
                        }
                        reasonToShow = am.trimStringToThirty(reasonToShow);
                        
                        
                        atDet16Val = am.trimStringToThirty(atDet16Val);
                        adder.addElement(atDet16Val);
                        atDet17Val = am.trimStringToThirty(atDet17Val);
                        adder.addElement(atDet17Val);
                        atDet18Val = am.trimStringToThirty(atDet18Val);
                        adder.addElement(atDet18Val);

                        // The values are compared with the trimmed form of an empty string because
                        // they have already been through trimStringToThirty. A blank value only
                        // matches after the same trimming.
                        if (!atDet16Val.equals(am.trimStringToThirty(""))) {
                            action = atDet16Val;
                        } else if (atDet16Val.equals(am.trimStringToThirty("")) && !atDet17Val.equals(am.trimStringToThirty(""))) {
                            action = atDet17Val;
                        } else if (atDet16Val.equals(am.trimStringToThirty("")) && atDet17Val.equals(am.trimStringToThirty(""))) {
                            action = atDet18Val;
                        } else {
                            action = atDet18Val;
                        }

                        // Columns 20 and 21 feed the DAYS and SCHOOL fields. Column 15 and columns
                        // 19 and above 21 are not read.
                        String ccValue = _activeTableDet.getValueAt(i, 20).toString();

                        // An empty CC value is still sent through the three-character trim, so the
                        // DAYS field keeps its width even when blank.
                        if (ccValue.equals("")) {
                            ccValue = am.trimStringToThreeForNumbers(ccValue);
                        } else {
                            ccValue = am.trimStringToThreeForNumbers(ccValue.trim());
                        }

                        // An empty value from column 21 is still passed through
                        // trimStringToNineForNumbers, so the SCHOOL field keeps its fixed width
                        // when blank.
                        String _scv = _activeTableDet.getValueAt(i, 21).toString();

                        if (_scv == null) {
                            _scv = am.trimStringToNineForNumbers("");
                        } else if (_scv.equals("")) {
                            _scv = am.trimStringToNineForNumbers(_scv);
                        } else {
                            _scv = am.trimStringToNineForNumbers(_scv.trim());
                        }

                        // summary is a plain-text copy of each row, with fields separated by
                        // single spaces and ending in a newline. It is built in the same field
                        // order as addRow.
                        summary = summary + (atDet0Val + " " + atDet1Val + " " + atDet2Val + " " + atDet3Val
                                + " " + atDet4Val + " " + atDet5Val + " " + atDet6Val
                                + " " + atDet7Val + " " + atDet8Val + " " + atDet9Val
                                + " " + atDet10Val + " " + atDet11Val + " " + atDet12Val
                                + " " + atDet13Val + " " + atDet14Val + " " + reasonToShow
                                + " " + ccValue + " " + _scv + "\n");

                        // The field order here has to match the header columns: DATE, OUT, CODE,
                        // IN, CODE, DR, POSTED, the eight count columns, REASON, DAYS, SCHOOL.
                        Vector addRow = new Vector();
                        addRow.add(atDet0Val);
                        addRow.add(atDet1Val);
                        addRow.add(atDet2Val);
                        addRow.add(atDet3Val);
                        addRow.add(atDet4Val);
                        addRow.add(atDet5Val);
                        addRow.add(atDet6Val);
                        addRow.add(atDet7Val);
                        addRow.add(atDet8Val);
                        addRow.add(atDet9Val);
                        addRow.add(atDet10Val);
                        addRow.add(atDet11Val);
                        addRow.add(atDet12Val);
                        addRow.add(atDet13Val);
                        addRow.add(atDet14Val);
                        addRow.add(reasonToShow);
                        addRow.add(ccValue);
                        addRow.add(_scv);

                        detailVector.add(addRow);

                    } catch (NullPointerException nullP) {
                        JOptionPane.showMessageDialog(null, "Null Pointer Exception: " + nullP, "Error", 0);
                    }

                } catch (ArrayIndexOutOfBoundsException indexA) {
                    JOptionPane.showMessageDialog(null, "Array Index Out of Bounds Exception: " + indexA, "Error", 0);
                }
            }
        } else {
            // A null detail table is logged and leaves detailVector empty. The emptiness check
            // further down then ends the call without printing.
            System.out.println("The student's attendance detail table is null!  STUDENT: " + __studentName);
            summary = "";
        }
        
        Vector <Vector> summaryVector = new Vector<Vector> ();

        // Populate the summary table
        if (_activeTableSum != null) {
            // Only the first row of the summary table is read. An empty summary table leaves
            // summaryVector empty, so the last page prints without summary rows.
            if (_activeTableSum.getRowCount() > 0) {

                // only full, half and other days go into the summary row
                tempFull = _activeTableSum.getValueAt(0, 2).toString();
                if (!tempFull.equals("")) {
                    tempFull = tempFull.trim();
                }

                tempHalf = _activeTableSum.getValueAt(0, 3).toString();
                if (!tempHalf.equals("")) {
                    tempHalf = tempHalf.trim();
                }

                tempOther = _activeTableSum.getValueAt(0, 4).toString();
                if (!tempOther.equals("")) {
                    tempOther = tempOther.trim();
                }

                tempUn = _activeTableSum.getValueAt(0, 5).toString();
                if (!tempUn.equals("")) {
                    tempUn = tempUn.trim();
                }

                tempSus = _activeTableSum.getValueAt(0, 6).toString();
                if (!tempSus.equals("")) {
                    tempSus = tempSus.trim();
                }

                tempEx = _activeTableSum.getValueAt(0, 7).toString();
                if (!tempEx.equals("")) {
                    tempEx = tempEx.trim();
                }

                tempND = _activeTableSum.getValueAt(0, 8).toString();
                if (!tempND.equals("")) {
                    tempND = tempND.trim();
                }

                tempOP = _activeTableSum.getValueAt(0, 9).toString();
                if (!tempOP.equals("")) {
                    tempOP = tempOP.trim();
                }

                Vector addRow = new Vector();

                // Each summary value is trimmed to a three-character numeric width, the same width
                // as the DAYS column.
                addRow.add(am.trimStringToThreeForNumbers(tempFull));
                addRow.add(am.trimStringToThreeForNumbers(tempHalf));
                addRow.add(am.trimStringToThreeForNumbers(tempOther));
                
                summaryVector.add(addRow);
                
                info = "\nABSENT:  FULL DAYS: " + am.trimStringToThreeForNumbers(tempFull) + "     HALF DAYS: " + am.trimStringToThreeForNumbers(tempHalf) + "     OTHER: " + am.trimStringToThreeForNumbers(tempOther) + "\n";

            }
        } else {
            // A null summary table is only logged. Detail pages are still printed, without summary
            // rows.
            System.out.println("The student's attendance summary table is null!  STUDENT: " + __studentName);
        }

        // whatsLeft is reset on every call because it is an instance field. Otherwise a value from
        // an earlier student could carry into this one.
        whatsLeft = 0;
        // intercept the printable data if it exceeds 45 lines
        if (detailVector == null || detailVector.size() <= 0) {
            absSetupDialog.setCursor(defCur);
            return;
        } else {
            // placeCounter and printFooter are instance fields that are set as pages are sent.
            // printFooter is set only for the page that carries the summary rows.
            placeCounter = 0;
            // Fewer than 45 rows fit on one page. That page is numbered 1 and carries the summary
            // rows.
            if (detailVector.size() < 45) {
                Vector piece = new Vector();
                for (int p = 0; p < detailVector.size(); p++) {
                    piece.addElement(detailVector.elementAt(p));
                }
                placeCounter++;
                printFooter = true;
                new PrintSheetsDetail(piece, summaryVector, 1, studentName, SID);
            } else {
                // Rows are printed in full groups of 45, and any remainder goes on a final page
                // that also gets the summary. For example, 100 rows give howManyTimes = 2 and
                // whatsLeft = 100 - 90 = 10. That prints pages 1 and 2 with 45 rows each, then
                // page 3 with 10 rows plus the summary.
                howManyTimes = (detailVector.size() / 45);
                if (detailVector.size() >= 46) {
                    whatsLeft = detailVector.size() - (45 * howManyTimes);
                }
                int locale = 0;
                // locale is the index of the next unprinted row and only moves forward. Both copy
                // loops advance it by exactly the number of rows they take, so the leftover loop
                // starts right after the last full group.
                for (int o = locale; o < howManyTimes; o++) {
                    Vector piece = new Vector();
                    // if less than 45
                    if ((detailVector.size() - locale) < 45) {
                        for (int p = 0, q = locale; p < (detailVector.size() - locale); p++, q++) {
                            piece.addElement(detailVector.elementAt(q));
                            locale++;
                        }
                    } else {
                        for (int p = 0, q = locale; p < 45; p++, q++) {
                            piece.addElement(detailVector.elementAt(q));
                            locale++;
                        }
                    }
                    placeCounter++;
                    new PrintSheetsDetail(piece, null, o + 1, studentName, SID);
                }
                // The leftover page is numbered howManyTimes + 1 so it follows the full pages. It
                // is the only page in this path that receives summaryVector.
                if (whatsLeft != 0) {
                    Vector piece = new Vector();
                    for (int q = locale; q < detailVector.size(); q++) {
                        piece.addElement(detailVector.elementAt(q));
                        locale++;
                    }
                    placeCounter++;
                    printFooter = true;
                    new PrintSheetsDetail(piece, summaryVector, howManyTimes + 1, studentName, SID);
                }
            }
        }
        // The cursor is reset after every page has been sent to the printer. The print calls
        // block, so the reset waits until they finish.
        absSetupDialog.setCursor(defCur);

        String detfooter = "\nLEGEND:  F: Full Day  |  H: Half Day  |  O: Other  |  U: Unexcused  |  S: Suspended  |  E: Excused\n         N: (ND)Exten Cir/DR Ex  |  O: (OP)Other/Present Under School Control  |  Days: Full/Half Days Used for Totals \n";
        String headerText = "";
        // For this district the header shows the state ID passed in. Every other district shows
        // the student ID instead.
        if (userDistrict.equals("2421")) {
            headerText = "\n\nDATE OF REPORT: " + theDate + "   ATTENDANCE DETAIL FOR " + studentName + ", " + __stateID + "\n______________________________________________________________________________________________________________________\n"  ;
            headerText = headerText + "  DATE      OUT  CODE   IN  CODE  DR    POSTED    F  H  O  U  S  E  N  O           REASON               DAYS   SCHOOL\n";
            headerText = headerText + "______________________________________________________________________________________________________________________";
        } else {
            headerText = "\n\nDATE OF REPORT: " + theDate + "   ATTENDANCE DETAIL FOR " + studentName + ", " + SID + "\n______________________________________________________________________________________________________________________\n"  ;
            headerText = headerText + "  DATE      OUT  CODE   IN  CODE  DR    POSTED    F  H  O  U  S  E  N  O           REASON               DAYS   SCHOOL\n";
            headerText = headerText + "______________________________________________________________________________________________________________________";
        }
    }

    /**
     * Description for compareTime()
     *
     * compares the stored start time of the school calendar with the given
     * time and returns true if they match and no incoming time was entered
     *
     * return Type: boolean
     *
     * Parameters: String district, String sch, String otime, String itime
     * [otime (old time) is compared to the stored start time of the school
     * calendar, itime (incoming time) must be empty for a match]
     *
     */
    private boolean compareTime(String district, String sch, String otime, String itime) {

        boolean timematch = false;
        String start; //current school start time
        String sql = "select cldaybeginstime,cldayendstime from calendar where clschool = ? and clyear = ? "
                + "and cldistrict = ? and cltype='10'";
        try {
            //get result set
            PreparedStatement clps = master.getConnection().prepareStatement(sql,
                    ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            clps.setString(1, sch);
            // The year comes from the combo box, not from the userYear field.
            clps.setString(2, jComboYear.getSelectedItem().toString());
            clps.setString(3, district);
            ResultSet clrs = clps.executeQuery();

            // When no calendar row of type 10 exists for the school, year and district, the method
            // returns false. It also returns false when the query throws, because the exception is
            // only printed.
            if (clrs.first()) {

                start = clrs.getString("cldaybeginstime");
                System.out.println("start = " + start);
                System.out.println("time  = " + otime);

                //check for null for time comparison
                if (start == null) {
                    start = "";
                }
                start = start.trim();
                //check start
                if (start.equals(otime)) {
                    timematch = true;
                }

                //if the stored time matches, an entered incoming time cancels the match
                if (timematch) {
                    if (itime.trim().equals("")) {
                        timematch = true;
                    } else {
                        timematch = false;
                    }
                }
            }//END result set IF
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("timematch = " + timematch);
        return timematch;
    }

    /**
     * Description for checkSetupBox
     *
     * Does several checks based on the incoming information and the school
     * calendar. Returns true if all checks are passed, otherwise stores the
     * failed checks in the setup popup message.
     *
     * return Type: boolean
     *
     * Parameters: not needed
     *
     */
    private boolean checkSetupBox() {

        // Create variables needed for various checks.
        boolean inSchoolYear1 = false;
        boolean inSchoolYear2 = false;
        boolean isMilTime = false;
        boolean passedCheck = false;
        String year = jComboYear.getSelectedItem().toString();
        String datea = jtfDatea.getText();
        String dateb = jtfDateb.getText();
        String gradea = jtfGradea.getText();
        String gradeb = jtfGradeb.getText();
        String tempa = jtfTimea.getText();
        String timea = "";
        String timeb = "";
        String incorrect = "";
        // These defaults are the limits themselves, so an unparsable grade only adds its own
        // "Grade From" or "Grade To" entry. It does not also trigger the range messages further
        // down.
        int grdA = -1;
        int grdB = 99;
        int timeA = 0;
        int timeB = 0;
        //strip any colons from the time field
        if (tempa.contains(":")) {
            // Both "HH:MM" and "HHMM" are accepted. For example, "07:45" becomes "0745", so the
            // later check can treat the time as four digits.
            timea = tempa.replace(":", "");
        } else {
            timea = tempa;
        }

        // Check if two dates entered are a part of the currently selected
        // school year.
        try {
            inSchoolYear1 = isInSchoolYear(datea, year);
        } catch (Exception ex) {
            // Each failed check appends its label, separated by a comma and a space. For example,
            // two failures produce "Date From, Grade To".
            incorrect = incorrect.equals("") ? "Date From" : incorrect + ", Date From";
        }
        try {
            inSchoolYear2 = isInSchoolYear(dateb, year);
        } catch (Exception ex) {
            incorrect = incorrect.equals("") ? "Date To" : incorrect + ", Date To";
        }
        // Check if "Grade From" box has a valid/correct value.
        try {
            grdA = Integer.parseInt(gradea);
        } catch (Exception ex) {
            incorrect = incorrect.equals("") ? "Grade From" : incorrect + ", Grade From";
        }
        // Check if "Grade To" box has a valid/correct value.
        try {
            grdB = Integer.parseInt(gradeb);
        } catch (Exception ex) {
            incorrect = incorrect.equals("") ? "Grade To" : incorrect + ", Grade To";
        }

        // Check that time a in military time format.
        try {
            isMilTime = isMilitaryTime(timea);
        } catch (Exception ex) {
            incorrect = incorrect.equals("") ? "Time From (HHMM)" : incorrect + ", Time From (HHMM)";
        }

        // Checks if dates are in the school calendar, in order properly, grade values are correct, and time values in the proper range.
        if (inSchoolYear1 && inSchoolYear2) {
            if (!checkDateOrder(datea, dateb)) {
                incorrect = incorrect.equals("") ? "Date Order" : incorrect + ", Date Order";
            }
        } else {
            // This message also appears when a date failed to parse, because the flag for that
            // date stays false. One bad date therefore adds two entries to the message.
            incorrect = incorrect.equals("") ? "Date not in School Year" : incorrect + ", Date not in School Year";
        }
        if (grdA < -1) {
            incorrect = incorrect.equals("") ? "\"Grade From\" is less than -1" : incorrect + ", \"Grade From\" is less than -1";
        }
        if (grdB > 99) {
            incorrect = incorrect.equals("") ? "\"Grade To\" is Greater than 99" : incorrect + ", \"Grade To\" is Greater than 99";
        }
        //check the time field -- this method also returns false for an empty field
        if (!isMilTime) {
            incorrect = incorrect.equals("") ? "Time From (HHMM)" : incorrect + ", Time From (HHMM)";
        }

        // Now if the above checks were passed, set a flag to start the report.
        if (incorrect.equals("")) {
            passedCheck = true;
        } else {
            setupPopupMessage = incorrect;
        }
        return passedCheck;
    }

    // Check that a string has a Military Time format.
    private boolean isMilitaryTime(String time) {
        boolean isCorrect = false;
        int hr = 0;
        int min = 0;
        // Only four characters form a time, so an empty field or "930" fails here without an
        // exception.
        if (time.length() == 4) {
            try {
                String temp1 = "";
                // With a leading zero, only the second digit is parsed as the hour. For example,
                // "0930" gives hour 9 and minute 30.
                if (time.startsWith("0")) {
                    temp1 = time.substring(1, 2);
                } else {
                    temp1 = time.substring(0, 2);
                }
                String temp2 = time.substring(2, 4);
                hr = Integer.parseInt(temp1);
                min = Integer.parseInt(temp2);
            } catch (Exception ex) {
                System.out.println("<Military Time Was Incorrect>");
                return false;
            }
            // Only values in the proper range are a valid time.
            if ((hr <= 23) && (min <= 59)) {
                isCorrect = true;
            }
        } else {
            isCorrect = false;
        }

        return isCorrect;
    }

    //take in a date and a school year to see if it is valid.
    //if it is valid then return true
    private boolean isInSchoolYear(String date, String year) {
        String dist = districtCombo.getSelectedItem().toString();
        String school = schoolCombo.getSelectedItem().toString();
        SchoolCalendar cal = new SchoolCalendar(master.getConnection(), dist, school, year);
        SimpleDateFormat newD = new SimpleDateFormat("yyyy-MM-dd");
        Date tempDate = null;
        boolean calCheck = false;

        Date start = cal.getSchoolStartDate();
        Date end = cal.getSchoolEndDate();
        //store the start and end date values.
        setSchoolStart(start);
        setSchoolEnd(end);
        try {
            String tempYear = date.substring(6);
            String tempDay = date.substring(3, 5);
            String tempMon = date.substring(0, 2);
            String temp = tempYear + "-" + tempMon + "-" + tempDay;
            tempDate = newD.parse(temp);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        // Both bounds are inclusive, so the first and the last day of the school year count as
        // inside it. The date is taken from fixed positions in MM/dd/yyyy. If the parse fails,
        // tempDate stays null and this line throws, so checkSetupBox reports the field as
        // incorrect.
        if ((tempDate.after(start) || tempDate.equals(start)) && (tempDate.before(end) || tempDate.equals(end))) {
            calCheck = true;
        }

        return calCheck;
    }

    private void setSchoolStart(Date start) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        schoolStart = sdf.format(start);
    }

    private void setSchoolEnd(Date end) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        schoolEnd = sdf.format(end);
    }

    private String getSchoolStart() {
        String start = schoolStart;
        return start;
    }

    private String getSchoolEnd() {
        String end = schoolEnd;
        return end;
    }

    // Check if two dates are in the correct order. Earlier date to later date.
    private boolean checkDateOrder(String start, String end) {
        Date tempDate1 = null;
        Date tempDate2 = null;
        boolean isInOrder = false;
        SimpleDateFormat newD = new SimpleDateFormat("yyyy-MM-dd");

        //an empty date is never in order
        if (start.equals("") || end.equals("")) {
            return false;
        }

        try {
            String tempYear = start.substring(6);
            String tempDay = start.substring(3, 5);
            String tempMon = start.substring(0, 2);
            String temp = tempYear + "-" + tempMon + "-" + tempDay;
            tempDate1 = newD.parse(temp);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        try {
            String tempYear = end.substring(6);
            String tempDay = end.substring(3, 5);
            String tempMon = end.substring(0, 2);
            String temp = tempYear + "-" + tempMon + "-" + tempDay;
            tempDate2 = newD.parse(temp);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        // Equal dates count as in order, so a single-day range is accepted.
        if (tempDate1.before(tempDate2) || tempDate1.equals(tempDate2)) {
            isInOrder = true;
        }
        return isInOrder;
    }

    // Get the user's school's start and end times from the school calendar in
    // military time format.
    private void setTimes() {
        String start = "";
        System.out.println("dist = " + userDistrict + " school = " + userSchool + " year = " + userYear);
        SchoolCalendar cal = new SchoolCalendar(master.getConnection(), userDistrict, userSchool, userYear);

        // Colons are removed so these times have the same HHMM form that checkSetupBox checks for.
        // For example, "08:00" becomes "0800".
        userStartTime = cal.getSchoolStartTime().replace(":", "");
        userEndTime = cal.getSchoolEndTime().replace(":", "");
        System.out.println("Start Time = " + cal.getSchoolStartTime());
        System.out.println("End Time = " + cal.getSchoolEndTime());
    }

    /**
     * Draws the whole report on a single page. Any rows beyond the bottom of the page are drawn
     * off the printable area rather than carried onto a second page.
     */
    private class Document implements Printable {

        Vector printVec = new Vector();

        // The page number is not kept: print() draws its single page from printVec alone.
        Document(Vector vec, int pageNo) {
            printVec = vec;
        }

        /**
         * Every vertical position here is derived from the imageable width, not the height, minus
         * a fixed offset. Rows are 10 units apart. For example, with an imageable width of 752,
         * row 0 sits at 752 - 710 = 42 and row 1 at 52.
         */
        public int print(Graphics g, PageFormat pageFormat, int page) {
            int LN = 9;
            int pix = 3;
            // Only page index 0 exists. Returning NO_SUCH_PAGE for every later index stops the
            // print job after one page.
            if (page > 0) {
                return NO_SUCH_PAGE;
            }
            Graphics2D g2d = (Graphics2D) g;
            g2d.setPaint(Color.black);
            int whereAt = 0;
            g2d.setFont(Font8);
            FontMetrics fontMetrics = g2d.getFontMetrics();
            int counter = 0;
            String aheader = "";
            // The tardy option takes priority over skip, and skip over the detailed title. Only
            // one analysis name ever appears in the title.
            if (tardyCB.isSelected()) {
                aheader = staticSchoolName.toUpperCase() + " " +
                    " " + " " + " DAILY TIME ABSENTEE REPORT - TARDY ANALYSIS " + " " +
                    " " + printDate;
            }
            else if (skipCB.isSelected()) {
                aheader = staticSchoolName.toUpperCase() + " " +
                    " " + " " + " DAILY TIME ABSENTEE REPORT - SKIP ANALYSIS " + " " +
                    " " + printDate;
            }
            else {
                aheader = staticSchoolName.toUpperCase() + " " +
                    " " + " " + " DAILY TIME ABSENTEE REPORT - DETAILED ANALYSIS " + " " +
                    " " + printDate;
            }
            String aheader2 = "";
            aheader2 = "Date Span: " + userDateStart + " To " + userDateEnd + 
                " Grade Span: " + userGradeStart + " To " + userGradeEnd;
            // Centres the text horizontally: half the imageable width minus half the text width in
            // the current 8 point font.
            double titleaheader = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(aheader) / 2);
            double titleaheader2 = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(aheader2) / 2);
            // With pix at 3, the title sits 750 units above the imageable width. The span line
            // sits 10 lower, at 740, above the column header at 730.
            g2d.drawString(aheader, (int) titleaheader, (int) pageFormat.getImageableWidth() - (pix + 747));
            g2d.drawString(aheader2, (int) titleaheader2, (int) pageFormat.getImageableWidth() - (pix + 737));
            String headerLine = "____________________________________________________________________________________________________________________________________________________";
            String columnHeader = "";
            // If the phone and reason option is on but neither the phone nor the homeroom box is
            // ticked, the column header stays empty. The rows still print their extra columns.
            if (phoneReasonCB.isSelected()) {
                if (showPhoneChkB.isSelected()) {
                    columnHeader = "        NAME         SID       GR   DATE     OT    OC   IT    IC   DC     PSTD     F  H  O  U  S  E  N  O         REASON           Days  PH NO";
                }
                else if (showHRChkB.isSelected()) {
                    columnHeader = "        NAME         SID       GR   DATE     OT    OC   IT    IC   DC     PSTD     F  H  O  U  S  E  N  O         REASON           Days  Homeroom";
                }
            }
            else {
                columnHeader = "        NAME         SID       GR   DATE     OT    OC   IT    IC   DC     PSTD     F  H  O  U  S  E  N  O         REASON           Days";
            }
            // Placed at 730 units less than the width. The rule line follows at 725, and data row
            // 0 at 710, so the header block never overlaps the first row.
            g2d.drawString(columnHeader, 50, (int) pageFormat.getImageableWidth() - (pix + 727));
            g2d.drawString(headerLine, 45, (int) pageFormat.getImageableWidth() - (pix + 722));
            int ROWS = printVec.size();
            // This branch needs 21 elements per row vector, up to index 20. The other branch reads
            // only up to index 18. A shorter row throws ArrayIndexOutOfBoundsException.
            if (phoneReasonCB.isSelected()) {
                for (int j = 0; j < printVec.size(); j++) {
                    Vector vec = new Vector();
                    vec = (Vector) printVec.elementAt(j);

                    String name = am.trimStringToTwenty(vec.elementAt(0).toString());

                    String sid = vec.elementAt(1).toString();

                    String grade = am.trimStringToTwo(vec.elementAt(2).toString());

                    // The substrings below assume a turned-around date of at least ten characters,
                    // with month at 0-1, day at 3-4 and a four digit year at 6-9. A shorter value
                    // throws StringIndexOutOfBoundsException.
                    String date = am.turnDateAround(am.trimStringToTen(vec.elementAt(3).toString()));
                    String month = date.substring(0, 2);
                    String day = date.substring(3, 5);
                    String year = date.substring(6, 10);
                    // Keeps the last two digits of the year, so "03/15/2024" prints as "03/15/24".
                    // This branch uses a shorter date column than the other.
                    year = year.substring(2, 4);
                    date = month + "/" + day + "/" + year;

                    String oTime = am.trimStringToFiveForNumbers(vec.elementAt(4).toString());

                    String oCode = am.trimStringToFour(vec.elementAt(5).toString());

                    String iTime = am.trimStringToFiveForNumbers(vec.elementAt(6).toString());

                    String iCode = am.trimStringToFour(vec.elementAt(7).toString());

                    String drCode = am.trimStringToFour(vec.elementAt(8).toString());

                    String drPosted = am.turnDateAround(am.trimStringToTen(vec.elementAt(9).toString()));

                    String f = am.trimStringToTwo(vec.elementAt(10).toString());

                    String h = am.trimStringToTwo(vec.elementAt(11).toString());

                    String o = am.trimStringToTwo(vec.elementAt(12).toString());

                    String u = am.trimStringToTwo(vec.elementAt(13).toString());

                    String s = am.trimStringToTwo(vec.elementAt(14).toString());

                    String e = am.trimStringToTwo(vec.elementAt(15).toString());

                    String nd = am.trimStringToTwo(vec.elementAt(16).toString());

                    String op = am.trimStringToTwo(vec.elementAt(17).toString());

                    String reason = am.trimStringToTwenty(vec.elementAt(18).toString());

                    String days = am.trimStringToFour(vec.elementAt(19).toString());

                    // Index 20 is trimmed to ten characters and printed under whichever last
                    // header was chosen, PH NO or Homeroom.
                    String detPhone = am.trimStringToTen(vec.elementAt(20).toString());

                    // Column positions are cumulative from 45. Name is at 45, sid 150, grade 198,
                    // date 213 and out time 258, continuing to reason at 537, days 652 and the
                    // last column at 682. Changing one step shifts every later column, so the
                    // steps must stay in line with the spacing of the header text.
                    int start = 45;
                    g2d.drawString(name, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 105;
                    g2d.drawString(sid, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 48;
                    g2d.drawString(grade, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 15;
                    g2d.drawString(date, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 45;
                    g2d.drawString(oTime, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 30;
                    g2d.drawString(oCode, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 25;
                    g2d.drawString(iTime, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 30;
                    g2d.drawString(iCode, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 25;
                    g2d.drawString(drCode, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 25;
                    g2d.drawString(drPosted, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 57;
                    g2d.drawString(f, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 14;
                    g2d.drawString(h, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 15;
                    g2d.drawString(o, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 14;
                    g2d.drawString(u, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 15;
                    g2d.drawString(s, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 14;
                    g2d.drawString(e, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 15;
                    g2d.drawString(nd, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 14;
                    g2d.drawString(op, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 12;
                    g2d.drawString(reason, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 115;
                    g2d.drawString(days, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    start += 30;
                    g2d.drawString(detPhone, start, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    // Footer, legend and announcements are drawn only once, after the last row.
                    // When printVec is empty the loop never runs, so none of them print.
                    if (j == (printVec.size() - 1)) {
                        if (printFooter) {
                            String attendanceDataFooter = "";
                            // Today's date only: the counts and percentages from the current run.
                            // A single other day gets the same totals. A real span shows only the
                            // span and the number of rows in the detail table.
                            if (userDateStart.trim().equals(todaysDate) && userDateEnd.trim().equals(todaysDate)) {
                                attendanceDataFooter = "TOTAL:  " + totalActiveStudents + " " + " " + " ABSENT: " + " " + totalAbsentStudents + " " +
                                    " " + " TRIP: " + " " + tripAmount + " " + " " + " HOME: " + " " +
                                    homeboundAmount + " " + " " + " OSS: " + " " + OSSAmount + " " +
                                    " " + " LUNCH: " + " " + lunchAmount + " " + " " + " ISS: " + " " + ISSAmount + " " +
                                    " " + " Present At " + staticRunTime + ":  " + " " + totalPresentStudents + 
                                    "    Absence+OSS %: " + staticPercent + " Present %: " + staticPercent2;
                            }
                            else if (userDateStart.trim().equals(userDateEnd.trim())) {
                                attendanceDataFooter = "TOTAL:  " + totalActiveStudents + " " + " " + " ABSENT: " + " " + totalAbsentStudents + " " +
                                    " " + " TRIP: " + " " + tripAmount + " " + " " + " HOME: " + " " +
                                    homeboundAmount + " " + " " + " OSS: " + " " + OSSAmount + " " +
                                    " " + " LUNCH: " + " " + lunchAmount + " " + " " + " ISS: " + " " + ISSAmount + " " +
                                    " " + " Present At " + staticRunTime + ":  " + " " + totalPresentStudents + 
                                    "    Absence+OSS %: " + staticPercent + " Present %: " + staticPercent2;
                            }
                            else {
                                attendanceDataFooter = "Date Span: " + userDateStart + " -  " + userDateEnd + " " + " "
                                    + " " + " " + " " + " Total: " + " " + String.valueOf(atDetTableShow.getRowCount());
                            }
                            double titleFooter = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(attendanceDataFooter) / 2);
                            // In this branch the footer is drawn left aligned at 45, three rows
                            // below the last data row.
                            g2d.drawString(attendanceDataFooter, 45, (int) pageFormat.getImageableWidth() - (710 - (10 * (j + 3))));
                            //legend
                            g2d.setFont(Font6);
                            fontMetrics = g2d.getFontMetrics();

                            if (legendCB.isSelected()) {
                                String foot = "LEGEND:  F: Full Day  |  H: Half Day  |  O: Other  |  U: Unexcused  |  S: Suspended  |  E: Excused  |  N: (ND)Exten Cir/DR Ex  |  O: (OP)Other/Present Under School Control";
                                double titlefoot = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(foot) / 2);
                                // The legend goes one row below the footer, at j + 4.
                                g2d.drawString(foot, (int) titlefoot, (int) pageFormat.getImageableWidth() - (710 - (10 * (j + 4))));
                            }
                            //announcements
                            g2d.setFont(Font8); //switch back to Font 8
                            fontMetrics = g2d.getFontMetrics();
                            String test = "";
                            if (announcementVector.size() >= 0) {
                                for (int i = 0; i < announcementVector.size(); i++) {
                                    test = "";
                                    test = announcementVector.elementAt(i).toString();
                                    if (test.length() > 0) {
                                        test.trim();
                                    }
                                    // The heading is drawn once, before the first announcement, at
                                    // j + 5. Announcement i then starts at j + i + 6.
                                    if (i == 0) {
                                        g2d.drawString("ANNOUNCMENT FOLLOWS:", 45, (int) pageFormat.getImageableWidth() - (710 - (10 * (j + i + 5))));
                                    }
                                    // Each announcement is drawn in 12 point Courier. The font
                                    // stays set afterwards, so this comes after the 8 point
                                    // heading is drawn.
                                    g2d.setFont(new Font("Courier", Font.BOLD, 12));
                                    // wraps the announcement text to a width of 648
                                    parseParagraph(g2d, test, 45, (int) pageFormat.getImageableWidth() - (710 - (10 * (j + i + 6))), 648);
                                } 
                            }
                        }
                    }
                }
            }
            else {
                // This layout has no days or phone column. The reason field at index 18 is the
                // last one read.
                for (int j = 0; j < printVec.size(); j++) {
                    Vector vec = new Vector();
                    vec = (Vector) printVec.elementAt(j);
                    String name = am.trimStringToTwenty(vec.elementAt(0).toString());
                    String sid = vec.elementAt(1).toString();
                    String grade = am.trimStringToTwo(vec.elementAt(2).toString());
                    String date = am.turnDateAround(am.trimStringToTen(vec.elementAt(3).toString()));
                    String oTime = am.trimStringToFiveForNumbers(vec.elementAt(4).toString());
                    String oCode = am.trimStringToFour(vec.elementAt(5).toString());
                    String iTime = am.trimStringToFiveForNumbers(vec.elementAt(6).toString());
                    String iCode = am.trimStringToFour(vec.elementAt(7).toString());
                    String drCode = am.trimStringToFour(vec.elementAt(8).toString());
                    String drPosted = am.turnDateAround(am.trimStringToTen(vec.elementAt(9).toString()));
                    String f = am.trimStringToTwo(vec.elementAt(10).toString());
                    String h = am.trimStringToTwo(vec.elementAt(11).toString());
                    String o = am.trimStringToTwo(vec.elementAt(12).toString());
                    String u = am.trimStringToTwo(vec.elementAt(13).toString());
                    String s = am.trimStringToTwo(vec.elementAt(14).toString());
                    String e = am.trimStringToTwo(vec.elementAt(15).toString());
                    String nd = am.trimStringToTwo(vec.elementAt(16).toString());
                    String op = am.trimStringToTwo(vec.elementAt(17).toString());
                    String reason = am.trimStringToTwenty(vec.elementAt(18).toString());
                    // Fixed x positions match the header without the days column: name at 45
                    // through reason at 600.
                    g2d.drawString(name, 45, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    g2d.drawString(sid, 180, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    g2d.drawString(grade, 218, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    g2d.drawString(date, 240, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    g2d.drawString(oTime, 295, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    g2d.drawString(oCode, 325, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    g2d.drawString(iTime, 350, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    g2d.drawString(iCode, 380, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    g2d.drawString(drCode, 405, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    g2d.drawString(drPosted, 430, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    g2d.drawString(f, 487, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    g2d.drawString(h, 501, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    g2d.drawString(o, 516, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    g2d.drawString(u, 530, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    g2d.drawString(s, 545, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    g2d.drawString(e, 559, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    g2d.drawString(nd, 574, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    g2d.drawString(op, 588, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    g2d.drawString(reason, 600, (int) pageFormat.getImageableWidth() - (710 - (j * 10)));
                    
                    if (j == (printVec.size() - 1)) {
                        if (printFooter) {
                            String attendanceDataFooter = "";
                            if (userDateStart.trim().equals(todaysDate) && userDateEnd.trim().equals(todaysDate)) {
                                // The footer labels the total as TOT STUDENTS. The choice between
                                // today, a single day and a span follows the same rules as the
                                // other layout.
                                attendanceDataFooter = "TOT STUDENTS:  " + totalActiveStudents + " " + " " + " ABSENT: " + " " + totalAbsentStudents + " " +
                                    " " + " TRIP: " + " " + tripAmount + " " + " " + " HOME: " + " " +
                                    homeboundAmount + " " + " " + " OSS: " + " " + OSSAmount + " " +
                                    " " + " LUNCH: " + " " + lunchAmount + " " + " " + " ISS: " + " " + ISSAmount + " " +
                                    " " + " Present At " + staticRunTime + ":  " + " " + totalPresentStudents + 
                                    "    Absence+OSS %: " + staticPercent + " Present %: " + staticPercent2;
                            }
                            else if (userDateStart.trim().equals(userDateEnd.trim())) {
                                attendanceDataFooter = "TOT STUDENTS:  " + totalActiveStudents + " " + " " + " ABSENT: " + " " + totalAbsentStudents + " " +
                                    " " + " TRIP: " + " " + tripAmount + " " + " " + " HOME: " + " " +
                                    homeboundAmount + " " + " " + " OSS: " + " " + OSSAmount + " " +
                                    " " + " LUNCH: " + " " + lunchAmount + " " + " " + " ISS: " + " " + ISSAmount + " " +
                                    " " + " Present At " + staticRunTime + ":  " + " " + totalPresentStudents + 
                                    "    Absence+OSS %: " + staticPercent + " Present %: " + staticPercent2;
                            }
                            else {
                                attendanceDataFooter = "Date Span: " + userDateStart + " -  " + userDateEnd + " " + " "
                                    + " " + " " + " " + " Total: " + " " + String.valueOf(atDetTableShow.getRowCount());
                            }
                            double titleFooter = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(attendanceDataFooter) / 2);
                            // Unlike the other layout, this footer is centred using its measured
                            // width in the 8 point font.
                            g2d.drawString(attendanceDataFooter, (int) titleFooter, (int) pageFormat.getImageableWidth() - (710 - (10 * (j + 3))));

                            //legend
                            g2d.setFont(Font6);
                            fontMetrics = g2d.getFontMetrics();

                            if (legendCB.isSelected()) {
                                String foot = "LEGEND:  F: Full Day  |  H: Half Day  |  O: Other  |  U: Unexcused  |  S: Suspended  |  E: Excused  |  N: (ND)Exten Cir/DR Ex  |  O: (OP)Other/Present Under School Control";
                                double titlefoot = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(foot) / 2);
                                g2d.drawString(foot, (int) titlefoot, (int) pageFormat.getImageableWidth() - (710 - (10 * (j + 4))));
                            }
                            //announcements
                            g2d.setFont(Font8); //switch back to Font 8
                            fontMetrics = g2d.getFontMetrics();
                            String test = "";
                            if (announcementVector.size() >= 0) {

                                for (int i = 0; i < announcementVector.size(); i++) {

                                    test = "";
                                    test = announcementVector.elementAt(i).toString();
                                    if (test.length() > 0) {
                                        test.trim();
                                    }
                                    if (i == 0) {
                                        g2d.drawString("ANNOUNCMENT FOLLOWS:", 45, (int) pageFormat.getImageableWidth() - (710 - (10 * (j + i + 5))));
                                    }
                                    // Announcements are drawn unwrapped, one line each, ten units
                                    // apart and starting six rows below the last data row.
                                    g2d.drawString(test, 45, (int) pageFormat.getImageableWidth()
                                        - (710 - (10 * (j + i + 6))));

                                }
                            }
                        }
                    }
                }
            }
            // Reached only for page 0, after the header, rows and any footer have been drawn.
            return PAGE_EXISTS;
        }
    }

 	 private class DocumentDetail implements Printable {
 		     
	   Vector printVec = new Vector();
	   Vector printVec2 = new Vector();
	   String Name = "";
	   String Sid = "";
	   int pg = 0;
	   DocumentDetail (Vector vec, Vector vec2, int pageNo, String theName, String theSid){
		printVec = vec;
		printVec2 = vec2;
		Name = theName;
		Sid = theSid;
		pg = pageNo;
		
	   }
	   
	   /**
	    * Draws every row of printVec and the totals of printVec2 on one page. Only page 0 exists,
	    * so rows that run past the bottom edge are cut off instead of flowing onto a second page.
	    */
	   public int print(Graphics g,PageFormat pageFormat, int page) {
		
		// Every call sets the wait cursor, and the print system may call print several times for
		// page 0, so each path out of this method has to set defCur again.
		reportDialog.setCursor(waitCur);
		
		  int lineNo = 9;
	      int pix = 3;
	          // The cursor must be reset before returning NO_SUCH_PAGE, because the print system
	          // calls this again with page 1 after the page is done, and that call is the last
	          // chance to clear the wait cursor.
	          if (page > 0) {
	        	  reportDialog.setCursor(defCur);
	               return Printable.NO_SUCH_PAGE;
	          }
	      
	      Graphics2D g2d = (Graphics2D)g;
	      
	      g2d.setPaint(Color.black);
			int whereAt = 0;
	  		g2d.setFont(Font8);
		  	FontMetrics fm = g2d.getFontMetrics();
		  	
			int counter = 0;
			// Each centered string starts at half the imageable width minus half its own width in
			// the current font, so the font has to be set before getFontMetrics is read.
			double titlesn = pageFormat.getImageableWidth()/2 - fm.stringWidth(staticSchoolName.toUpperCase())/2;
			
			//print the header
	    	final String title = "Absentee History for " +  Name + ", " + Sid  + " " + " " + " " + "DATE OF REPORT: " + am.getDate();
	    	double tit = pageFormat.getImageableWidth()/2 - fm.stringWidth(title)/2;
	    	
	      	// Vertical positions are measured from getImageableWidth(), not the height, so the
	      	// whole layout assumes one fixed page width and orientation; with another page format
	      	// the rows shift up or down together.
	      	g2d.drawString(title, (int)tit,(int)pageFormat.getImageableWidth() - 740);

	      	String headerLine = "____________________________________________________________________________________________________________________________________________________";
	      	
	      	g2d.drawString(headerLine, 45, (int)pageFormat.getImageableWidth() - 730);
	      	
	      	String columnHeader = "";
	      	columnHeader = "  DATE      OUT  CODE   IN   CODE  DR    POSTED    F  H  O  U  S  E  N  O           REASON               DAYS   SCHOOL"; 
	      	g2d.drawString(columnHeader, 50, (int)pageFormat.getImageableWidth() - 720);
		    
		  	// Totals and legend are placed below the last detail row, so their offsets are counted
		  	// from this row count.
		  	int extendedCount = printVec.size();
			//******************main print loop*******************************		  	
		    for (int j = 0; j < printVec.size(); j++) {
		    	Vector vec = new Vector();
		    	vec = (Vector)printVec.elementAt(j);
		      
		    	String recDate = am.turnDateAround(am.trimStringToTen(vec.elementAt(0).toString()));
		    	String coTime = am.trimStringToFiveForNumbers(vec.elementAt(1).toString());
		    	String coCode = am.trimStringToFour(vec.elementAt(2).toString());
		    	String ciTime = am.trimStringToTen(vec.elementAt(3).toString());
		    	String ciCode = am.trimStringToFour(vec.elementAt(4).toString());
		    	String dr = am.trimStringToFour(vec.elementAt(5).toString());
		    	String drPosted = am.trimStringToTen(vec.elementAt(6).toString());

		    	String full = vec.elementAt(7).toString();
		    	// Empty flag columns become a single space, which keeps drawString from ever
		    	// receiving an empty string and holds each column slot.
		    	if (full.equals("")){full = " ";} 
		    	
		    	String half = vec.elementAt(8).toString();
		    	if (half.equals("")){half = " ";}
		    	
		    	String other = vec.elementAt(9).toString();
		    	if (other.equals("")){other = " ";}

		    	String unex = vec.elementAt(10).toString();
		    	if (unex.equals("")){unex = " ";}

		    	String sus = vec.elementAt(11).toString();
		    	if (sus.equals("")){sus = " ";}
		    	
		    	String ex = vec.elementAt(12).toString();
		    	if (ex.equals("")){ex = " ";}
		    	
		    	String exCirc = vec.elementAt(13).toString();
		    	if (exCirc.equals("")){exCirc = " ";}

		    	String present = vec.elementAt(14).toString();
		    	if (present.equals("")){present = " ";}

		    	String reason = am.trimStringToTwenty(vec.elementAt(15).toString());

		    	String days = am.trimStringToThreeForNumbers(vec.elementAt(16).toString());

		    	String school = am.trimStringToFiveForNumbers(vec.elementAt(17).toString());

		      	//puts all the lines on the paper
		    	g2d.drawString(recDate, 45, (int)pageFormat.getImageableWidth() - (710 - (j * 10)));
		    	g2d.drawString(coTime, 100, (int)pageFormat.getImageableWidth() - (710 - (j * 10)));
		    	g2d.drawString(coCode, 130, (int)pageFormat.getImageableWidth() - (710 - (j * 10)));
		    	g2d.drawString(ciTime, 158, (int)pageFormat.getImageableWidth() - (710 - (j * 10)));
		    	g2d.drawString(ciCode, 188, (int)pageFormat.getImageableWidth() - (710 - (j * 10)));
		    	g2d.drawString(dr, 213, (int)pageFormat.getImageableWidth() - (710 - (j * 10)));
		    	g2d.drawString(drPosted, 237, (int)pageFormat.getImageableWidth() - (710 - (j * 10)));
		    	g2d.drawString(full, 290, (int)pageFormat.getImageableWidth() - (710 - (j * 10)));
		    	g2d.drawString(half, 305, (int)pageFormat.getImageableWidth() - (710 - (j * 10)));
		    	g2d.drawString(other, 319, (int)pageFormat.getImageableWidth() - (710 - (j * 10)));
		    	g2d.drawString(unex, 333, (int)pageFormat.getImageableWidth() - (710 - (j * 10)));
		    	g2d.drawString(sus, 348, (int)pageFormat.getImageableWidth() - (710 - (j * 10)));
		    	g2d.drawString(ex, 362, (int)pageFormat.getImageableWidth() - (710 - (j * 10)));
		    	g2d.drawString(exCirc, 377, (int)pageFormat.getImageableWidth() - (710 - (j * 10)));
		    	g2d.drawString(present, 391, (int)pageFormat.getImageableWidth() - (710 - (j * 10)));
		    	g2d.drawString(reason, 415, (int)pageFormat.getImageableWidth() - (710 - (j * 10)));
		    	g2d.drawString(days, 550, (int)pageFormat.getImageableWidth() - (710 - (j * 10)));
		    	g2d.drawString(school, 590, (int)pageFormat.getImageableWidth() - (710 - (j * 10)));  
		    }
		    
          //******************************************main print loop ending 
		    
			if(printVec2 != null){
		    for (int j = 0; j < printVec2.size(); j++) {
		      Vector vec = new Vector();
		      vec = (Vector)printVec2.elementAt(j);
	    	String full = am.trimStringToFour(vec.elementAt(0).toString());
	    	String half = am.trimStringToFour(vec.elementAt(1).toString());
	    	String other = am.trimStringToFour(vec.elementAt(2).toString());
	    	
	    	String theString = "FULL DAYS:  " + full + " " +  " " + "HALF DAYS: "  + " " + half+ " " + " " + "OTHER: " + " " + other;
	    	//println + 1 because of summary line
	    	g2d.drawString(headerLine, 45, (int)pageFormat.getImageableWidth() - (710 - ((j + extendedCount + 1) * 10)) );
	    	g2d.drawString(theString, 45, (int)pageFormat.getImageableWidth() - (710 - ((j + extendedCount + 2) * 10)) );
	    	
	    	//put lines under the summary page to show the legend
	    	if(j == printVec2.size() - 1)
	    	{
	    		String foot = "LEGEND:  F: Full Day  |  H: Half Day  |  O: Other  |  U: Unexcused  |  S: Suspended  |  E: Excused";
	    		String foot2 = " N: (ND)Exten Cir/DR Ex  |  O: (OP)Other/Present Under School Control";
	    		double titlefoot = pageFormat.getImageableWidth()/2 - fm.stringWidth(foot)/2;
	    		double titlefoot2 = pageFormat.getImageableWidth()/2 - fm.stringWidth(foot2)/2;
	    		// The legend uses a 13-point step in place of 10, so it falls further down than
	    		// the row count alone gives. With 5 rows and j = 0, foot is at width - (710 -
	    		// 117).
	    		g2d.drawString(foot, (int)titlefoot, (int)pageFormat.getImageableWidth() - (710 - ((j + (extendedCount + 4)) * 13)) );
	    		g2d.drawString(foot2, (int)titlefoot2, (int)pageFormat.getImageableWidth() - (710 - ((j  + (extendedCount + 5)) * 13)) );
	    	}
		      
	      }//endforloop
		    }
	   
			  reportDialog.setCursor(defCur);
	      return Printable.PAGE_EXISTS;
	   }
	   //end function print  
	}

 	 //end DocumentDetail
	
	private class DocumentSummary implements Printable {
	 
		 /**
		  * printVec2 is never assigned here; this page prints only the rows passed in as vecL.
		  */
		 Vector printVec = new Vector();
		 Vector printVec2 = new Vector();
		 int pg = 0;
		  
		 DocumentSummary (Vector vecL, int pageNo){
			 printVec = vecL;
			 pg = pageNo;
			  
		 }
		  
		 /**
		  * Prints one summary page from printVec. The header text uses the static report settings,
		  * which must be set before printing starts.
		  */
		 public int print(Graphics g,PageFormat pageFormat, int page) {
			int lineNo = 9;
			int pix = 3;
			if (page > 0) {
			     return Printable.NO_SUCH_PAGE;
			}
			      
			Graphics2D g2d = (Graphics2D)g;
			
			g2d.setPaint(Color.black);
			int whereAt = 0;
			g2d.setFont(FontMono);
			FontMetrics fm = g2d.getFontMetrics();
			int counter = 0;
			String aheader = "";
			aheader = staticSchoolName.toUpperCase() + " " + " " + " " + " ABSENTEE SUMMARY REPORT  -" + " " + " " + printDate;
			String aheader2 = "";
			aheader2 = "Date Span: " + userDateStart + " To " + userDateEnd + " Grade Span: " + userGradeStart + " To " + userGradeEnd;
			double titleaheader = pageFormat.getImageableWidth()/2 - fm.stringWidth(aheader)/2;
			double titleaheader2 = pageFormat.getImageableWidth()/2 - fm.stringWidth(aheader2)/2;
			// Summary pages start higher than detail pages: the header is at width - 565 and row 0
			// at width - 525.
			g2d.drawString(aheader, (int)titleaheader, (int)pageFormat.getImageableWidth() - 565);
			g2d.drawString(aheader2, (int)titleaheader2, (int)pageFormat.getImageableWidth() - 555);
						            
			String headerLine = "_______________________________________________________________________________________________________________________";
			 
			// The phone column, and the longer rule that goes with it, appear only when
			// phoneReasonCB is selected, so the header, the rule and the row drawing all have to
			// test the same checkbox.
			if(!phoneReasonCB.isSelected()){
				headerLine = "_________________________________________________________________________________________________________________";
			}
				
			String columnHeader = "";
		    columnHeader = "             NAME              HOMEROOM        F   H   O   U   S   E   N    O SID       GR  AGE  SCH  PHONE";
		  
		    if(!phoneReasonCB.isSelected()){
		    	columnHeader = "             NAME              HOMEROOM        F   H   O   U   S   E   N    O SID       GR   AGE   SCHOOL"; 
		    }
			
			g2d.drawString(columnHeader, 50, (int)pageFormat.getImageableWidth() - 545);
			 	
			g2d.drawString(headerLine, 45, (int)pageFormat.getImageableWidth() - 535);
			
			  //****************************main print cycle
					
			  int count = printVec.size();
			  for (int j = 0; j < printVec.size(); j++) {
			      Vector vec = new Vector();
			      
			      vec = (Vector)printVec.elementAt(j);
			      
			      String name = atMisc.trimStringToTwenty(vec.elementAt(0).toString()); 
			      String hr = atMisc.trimStringToFifteen(vec.elementAt(1).toString()); 
			      String f = atMisc.trimStringToThreeForNumbers(vec.elementAt(2).toString());
			      String h = atMisc.trimStringToThreeForNumbers(vec.elementAt(3).toString());
			      String o = atMisc.trimStringToThreeForNumbers(vec.elementAt(4).toString());
			      String u = atMisc.trimStringToThreeForNumbers(vec.elementAt(5).toString());
			      String s = atMisc.trimStringToThreeForNumbers(vec.elementAt(6).toString());
			      String e = atMisc.trimStringToThreeForNumbers(vec.elementAt(7).toString());
			      String nd = atMisc.trimStringToThreeForNumbers(vec.elementAt(8).toString());
			      String op = atMisc.trimStringToThreeForNumbers(vec.elementAt(9).toString());
			      
			      // sid and phone are drawn without trimming, so a long value can run into the
			      // next column.
			      String sid = vec.elementAt(10).toString();
			      String grade = atMisc.trimStringToTwo(vec.elementAt(11).toString());
			      String age = atMisc.trimStringToTwoForNumbers(vec.elementAt(12).toString());
			      String school = atMisc.trimStringToFourForNumbers(vec.elementAt(13).toString());
			      String phone = vec.elementAt(14).toString();
			      
			      // Each row is 10 points below the one before it: row j is at width - (525 -
			      // 10j). The x offsets must line up with columnHeader.
			      g2d.drawString(name, 45, (int)pageFormat.getImageableWidth() - (525 - ((j) * 10)));
			      g2d.drawString(hr, 180, (int)pageFormat.getImageableWidth() - (525 - ((j) * 10)));
			      g2d.drawString(f, 267, (int)pageFormat.getImageableWidth() - (525 - ((j) * 10)));
			      g2d.drawString(h, 287, (int)pageFormat.getImageableWidth() - (525 - ((j) * 10)));
			      g2d.drawString(o, 307, (int)pageFormat.getImageableWidth() - (525 - ((j) * 10)));
			      g2d.drawString(u, 326, (int)pageFormat.getImageableWidth() - (525 - ((j) * 10)));
			      g2d.drawString(s, 345, (int)pageFormat.getImageableWidth() - (525 - ((j) * 10)));
			      g2d.drawString(e, 365, (int)pageFormat.getImageableWidth() - (525 - ((j) * 10)));
			      g2d.drawString(nd, 385, (int)pageFormat.getImageableWidth() - (525 - ((j) * 10)));
			      g2d.drawString(op, 405, (int)pageFormat.getImageableWidth() - (525 - ((j) * 10)));
			      g2d.drawString(sid, 425, (int)pageFormat.getImageableWidth() - (525 - ((j) * 10)));
			      g2d.drawString(grade, 471, (int)pageFormat.getImageableWidth() - (525 - ((j) * 10)));
			      g2d.drawString(age, 490, (int)pageFormat.getImageableWidth() - (525 - ((j) * 10)));
			      g2d.drawString(school, 509, (int)pageFormat.getImageableWidth() - (525 - ((j) * 10)));
			      
			      if(phoneReasonCB.isSelected()){
			    	  g2d.drawString(phone, 539, (int)pageFormat.getImageableWidth() - (525 - ((j) * 10)));
			      }
			    	
		    	//after printing all the students in the printVec drop a legend at the bottom of the page to explain the letters
		    	if(j == printVec.size() - 1 && printFooter)
		    	{
		    		g2d.setFont(Font6);
			    	fm = g2d.getFontMetrics();
			    	if(legendCB.isSelected()){
			    		String foot = "F: Full Day | H: Half Day | O: Other | U: Unexcused | S: Suspended | E: Excused | N: (ND)Exten Cir/DR Ex | O: (OP)Other/Present Under School Control";
			    		double titlefoot = pageFormat.getImageableWidth() / 2 - fm.stringWidth(foot) / 2;
			    		// The legend is drawn four row-heights below the last row.
			    		g2d.drawString(foot, (int) titlefoot,
			    				(int) pageFormat.getImageableWidth() - (525 - ((j + 4) * 10)));
			    	}
			    	
			    	// This restores Font8 and not FontMono, which the page started with. It has no
			    	// effect here because the legend is the last thing drawn.
			    	g2d.setFont(Font8);
			    	fm = g2d.getFontMetrics();
			    	
		    	}
			       
			      }//endforloop
			  // PAGE_EXISTS is returned even when printVec is empty, so a page with only the
			  // header still prints.
			  return Printable.PAGE_EXISTS;
		 }
	}

	//ending document summary

	class PrintChoiceModule extends JDialog
	{   JCheckBox useHeaderCB, leftCB, centerCB;
		PAMSComboBox fontChoice, sizeChoice, linesChoice;
		JDialog jd;
		JButton submitButton, cancelButton;
		String font = "Helvetica";
		String size = "8";
		String lines = "0";
		File filePrint;
		boolean header = true;
		boolean alignment = true;

		public PrintChoiceModule()
		{  try
			{filePrint = new File("txt/atPrintChoice.txt");
			}
			catch (Exception fileEx)
			{filePrint = null;
				JOptionPane.showMessageDialog(null,"Create File Exception: "+ fileEx, "Error", JOptionPane.ERROR_MESSAGE);
			}
			// When the settings file is absent, defaults are written first so that readPrintChoice
			// always has a line to parse.
			if (filePrint.exists() == false)
			{writeNonExistentPrintChoice();
				readPrintChoice();
			}
			else
			{readPrintChoice();
			}
			jd = new JDialog();
			jd.setTitle("Please choose print options:");
			int width = 320, height = 250;
			jd.setModal(true);
			jd.setSize(width, height);

			JPanel fontPanel = new JPanel(new GridLayout(1,1));
			fontPanel.setBackground(greenColor);
			fontPanel.setForeground(yellowColor);
			fontPanel.setToolTipText("Select Font");
			Vector fontVec = new Vector();
			fontVec.add("Arial");
			fontVec.add("Courier");
			fontVec.add("Helvetica");
			fontVec.add("Times New Roman");
			JPanel sizePanel = new JPanel(new GridLayout(1,1));
			sizePanel.setBackground(greenColor);
			sizePanel.setForeground(yellowColor);
			sizePanel.setToolTipText("Select Size of Font");
			Vector sizeVec = new Vector();
			sizeVec.add("6");
			sizeVec.add("7");
			sizeVec.add("8");
			sizeVec.add("9");
			sizeVec.add("10");
			sizeVec.add("11");
			sizeVec.add("12");
			JPanel linesPanel = new JPanel(new GridLayout(1,1));
			linesPanel.setBackground(greenColor);
			linesPanel.setForeground(yellowColor);
			linesPanel.setToolTipText("Number of lines added before address");
			Vector linesVec = new Vector();
			for (int i = 0; i < 21; i++)
				linesVec.add(String.valueOf(i));
			fontChoice = new PAMSComboBox(fontVec);
			fontChoice.setSelectedItem(font);
			fontPanel.add(fontChoice);
			sizeChoice = new PAMSComboBox(sizeVec);
			sizeChoice.setSelectedItem(size);
			sizePanel.add(sizeChoice);
			linesChoice = new PAMSComboBox(linesVec);
			linesChoice.setSelectedItem(lines);
			linesPanel.add(linesChoice);
			JPanel headerPanel = new JPanel(new GridLayout(1,1));
			headerPanel.setBackground(greenColor);
			headerPanel.setForeground(yellowColor);
			headerPanel.setToolTipText("Select Alignment of Header");
			JLabel jlab = new JLabel(" ALIGNMENT OF HEADER:");
			jlab.setBackground(greenColor);
			jlab.setForeground(yellowColor);
			headerPanel.add(jlab);
			centerCB = new JCheckBox(" Centered");
			// Centered and Left behave as a pair: exactly one starts selected, and selecting one
			// clears the other through the item listeners.
			if (alignment)
			centerCB.setSelected(true);
			centerCB.setBackground(greenColor);
			centerCB.setForeground(yellowColor);
			centerCB.addItemListener(new ItemListener()
					{public void itemStateChanged(ItemEvent ie)
						{centerCB_itemStateChanged(ie);
						}
					});
			leftCB = new JCheckBox(" Left");
			if (!alignment)
			leftCB.setSelected(true);
			leftCB.setBackground(greenColor);
			leftCB.setForeground(yellowColor);
			leftCB.addItemListener(new ItemListener()
					{public void itemStateChanged(ItemEvent ie)
						{leftCB_itemStateChanged(ie);
						}
					});
			useHeaderCB = new JCheckBox(" Print Header:");
			if (header)
			useHeaderCB.setSelected(true);
			useHeaderCB.setBackground(greenColor);
			useHeaderCB.setForeground(yellowColor);
			JPanel anotherPanel = new JPanel(new GridLayout(1,1));
			anotherPanel.setBackground(greenColor);
			anotherPanel.setForeground(yellowColor);
			anotherPanel.add(useHeaderCB);
			JPanel checkBoxPanel = new JPanel(new GridLayout(1,2));
			checkBoxPanel.setBackground(greenColor);
			checkBoxPanel.setForeground(yellowColor);
			checkBoxPanel.setToolTipText("Select Alignment of Header");
			checkBoxPanel.add(centerCB);
			checkBoxPanel.add(leftCB);
			JPanel buttonPanel = new JPanel(new GridLayout(1,2));
			buttonPanel.setBackground(greenColor);
			buttonPanel.setForeground(yellowColor);
			submitButton = new JButton("OK");
			submitButton.setMnemonic('K');
			submitButton.addActionListener(new ActionListener()
					{public void actionPerformed(ActionEvent ae)
						{submitButton_actionPerformed(ae);
						}
					});
			submitButton.addKeyListener(new KeyAdapter()
					{public void keyTyped(KeyEvent ke)
						{submitButton_keyTyped(ke);
						}
					});
			cancelButton = new JButton("CANCEL");
			cancelButton.setMnemonic('C');
			cancelButton.addActionListener(new ActionListener()
					{public void actionPerformed(ActionEvent ae)
						{jd.dispose();
							// Cancelling resets the shared print settings to fixed values, with
							// the font set to Times rather than the Helvetica default used
							// elsewhere, and nothing is written to the settings file.
							staticFont = "Times";
							staticSize = "8";
							staticLines = "0";
							staticPrintHeader = true;
							staticPrintAlignment = true;
						}
					});

			cancelButton.addKeyListener(new KeyAdapter()
					{public void keyTyped(KeyEvent ke)
						{jd.dispose();
							staticFont = "Times";
							staticSize = "8";
							staticLines = "0";
							staticPrintHeader = true;
							staticPrintAlignment = true;
						}
					});
			buttonPanel.add(cancelButton);
			buttonPanel.add(submitButton);
			JPanel mainPanel = new JPanel(new GridLayout(7,1));
			mainPanel.setBackground(greenColor);
			mainPanel.setForeground(yellowColor);
			mainPanel.add(fontChoice);
			mainPanel.add(sizeChoice);
			mainPanel.add(linesChoice);
			mainPanel.add(headerPanel);
			mainPanel.add(anotherPanel);
			mainPanel.add(checkBoxPanel);
			mainPanel.add(buttonPanel);
			jd.getContentPane().add(mainPanel);
			// The dialog sits left of and above screen centre: its right edge lands on the midline
			// and its bottom 60 pixels above it. On a 1920x1080 screen that is x = 960 - 320 =
			// 640, y = 540 - 310 = 230.
			jd.setLocation((int) Toolkit.getDefaultToolkit().getScreenSize().getWidth()/2 - width, (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight()/2 - (height + 60));
			// The dialog is modal, so this call blocks until OK or CANCEL disposes it, and the
			// constructor only returns after the choice is made.
			jd.show();
		}  //end of PrintChoiceModule

		void submitButton_actionPerformed(ActionEvent ae)
		{
			// drop colons from the time entry
			String timea = jtfTimea.getText();
			// Colons are removed from the time field before the settings are saved, so "08:30"
			// becomes "0830". Only the OK button's action path does this; the key-typed path skips
			// it.
			String newTimea = timea.contains(":") ? timea.replace(":",""):timea;
			jtfTimea.setText(newTimea);
			
			font = fontChoice.getSelectedItem().toString();
			size = sizeChoice.getSelectedItem().toString();
			lines = linesChoice.getSelectedItem().toString();
			if (useHeaderCB.isSelected())
			header = true;
			else
			header = false;
			if (centerCB.isSelected())
			alignment = true;
			else
			alignment = false;
			writePrintChoice();
			jd.dispose();
		}  //end of submitButton_actionPerformed

		/**
		 * Any key typed while OK has focus saves the current selections just like a click, apart
		 * from the time-field change.
		 */
		void submitButton_keyTyped(KeyEvent ke)
		{font = fontChoice.getSelectedItem().toString();
			size = sizeChoice.getSelectedItem().toString();
			lines = linesChoice.getSelectedItem().toString();
			if (useHeaderCB.isSelected())
			header = true;
			else
			header = false;
			if (centerCB.isSelected())
			alignment = true;
			else
			alignment = false;
			writePrintChoice();
			jd.dispose();
		}

		void readPrintChoice()
		{try
			{BufferedReader br = new BufferedReader(new FileReader("txt/atPrintChoice.txt"));
				String theline = br.readLine();
				// Fields are comma-separated in the fixed order font, size, lines, header,
				// alignment. Any missing trailing field falls back to its default, so "Arial,10"
				// gives Arial, size 10, 0 lines, header on, centred.
				StringTokenizer st = new StringTokenizer(theline, ",");
				if (st.hasMoreTokens() == false)
				font = "Helvetica";
				else
				if (st.hasMoreTokens() == true)
				font = st.nextToken().trim();
				if (st.hasMoreTokens() == false)
				size = "8";
				else
				if (st.hasMoreTokens() == true)
				size = st.nextToken().trim();
				if (st.hasMoreTokens() == false)
				lines = "0";
				else
				if (st.hasMoreTokens() == true)
				lines = st.nextToken().trim();
				if (st.hasMoreTokens() == false)
				header = true;
				else
				if (st.hasMoreTokens() == true)
				{String temp = st.nextToken().trim();
					// Any header value other than the exact text "true" turns the header off.
					if (temp.equals("true"))
					header = true;
					else
					header = false;
				}
				if (st.hasMoreTokens() == false)
				alignment = true;
				else
				if (st.hasMoreTokens() == true)
				{String temp2 = st.nextToken().trim();
					// Any alignment value other than the exact text "true" means left alignment;
					// true means centred.
					if (temp2.equals("true"))
					alignment = true;
					else
					alignment = false;
				}
				br.close();
			}
			catch (FileNotFoundException fnfe)
			{System.out.println(fnfe);
				JOptionPane.showMessageDialog(null,"The file, \"atPrintChoice.txt,\" cannot be found!");
				return;
			}
			catch (IOException ioe)
			{JOptionPane.showMessageDialog(null,"IO Exception: "+ ioe, "Error", JOptionPane.ERROR_MESSAGE);
				System.out.println(ioe);
			}
		}

		void writePrintChoice()
		{
			try
			{FileWriter fw = new FileWriter("txt/atPrintChoice.txt");
				PrintWriter pw = new PrintWriter(fw);
				{if (font.equals(null) | font.equals(""))
					font = "Helvetica";
					// Every field, including the last, is followed by a comma, e.g.
					// "Helvetica,8,0,true,true,". The tokenizer skips the empty trailing field, so
					// the reader still sees five values.
					pw.print(font+",");
					if (size.equals(null) | size.equals(""))
					size = "8";
					pw.print(size+",");
					if (lines.equals(null) | lines.equals(""))
					lines = "0";
					pw.print(lines+",");
					// Booleans are written as "true" or "false", matching the exact comparison in
					// readPrintChoice.
					pw.print(header+",");
					pw.print(alignment+",");
				}
				fw.flush();
				fw.close();
				// The PrintWriter is closed after the FileWriter it wraps, so the text must
				// already be flushed through to fw before fw.close().
				pw.close();
			}  //end of try
			catch (FileNotFoundException fnfe)
			{System.out.println(fnfe);
				JOptionPane.showMessageDialog(null,"The file, \"atPrintChoice.txt,\" cannot be found!");
				return;
			}
			catch (IOException ioe)
			{System.out.println(ioe);
				JOptionPane.showMessageDialog(null,"IO Exception: "+ ioe, "Error", JOptionPane.ERROR_MESSAGE);
			}
		}
//end of writePrintChoice

		void writeNonExistentPrintChoice()
		{
			try
			{FileWriter fw = new FileWriter("txt/atPrintChoice.txt");
				PrintWriter pw = new PrintWriter(fw);
				String tempfont = "Helvetica";
				pw.print(tempfont+",");
				String tempsize = "8";
				pw.print(tempsize+",");
				String templines = "0";
				pw.print(templines+",");
				boolean tempheader = true;
				pw.print(tempheader+",");
				boolean tempalignment = true;
				pw.print(tempalignment+",");
				fw.flush();
				fw.close();
				pw.close();
			}
			catch (FileNotFoundException fnfe)
			{System.out.println(fnfe);
				JOptionPane.showMessageDialog(null,"The file, \"atPrintChoice.txt,\" cannot be found!");
				return;
			}
			catch (IOException ioe)
			{System.out.println(ioe);
				JOptionPane.showMessageDialog(null,"IO Exception: "+ ioe, "Error", JOptionPane.ERROR_MESSAGE);
			}
		}
//end of writeNonExistentPrintChoice

		void centerCB_itemStateChanged(ItemEvent ie)
		{if (centerCB.isSelected())
			leftCB.setSelected(false);
		}

		void leftCB_itemStateChanged(ItemEvent ie)
		{if (leftCB.isSelected())
			centerCB.setSelected(false);
		}

		/**
		 * This handler is never registered, so ticking Print Header does not disable the alignment
		 * boxes.
		 */
		void useHeaderCB_itemStateChanged(ItemEvent ie)
		{if (useHeaderCB.isSelected())
			{centerCB.setEnabled(false);
				leftCB.setEnabled(false);
			}
		}
	}

	class PrintSheets
	{public PrintSheets(Vector vec, int pageNo)
		{
			PrinterJob printJob = PrinterJob.getPrinterJob();
			PageFormat pgFormat = printJob.defaultPage();
			pgFormat.setOrientation(PageFormat.LANDSCAPE);
			Paper paper = pgFormat.getPaper();
			double DEFAULT_MARGIN = (72*.3);			
			// Sheets print from the paper origin with no margin; DEFAULT_MARGIN is computed but
			// not applied here.
			paper.setImageableArea(0 , 0, paper.getWidth(), paper.getHeight());
			pgFormat.setPaper(paper);
			Book book = new Book();
			int location = 0;
			book.append(new Document(vec, pageNo), pgFormat);
			printJob.setPageable(book);
			try {printJob.print();}
			catch(Exception PrintException) {PrintException.printStackTrace();}
		}
	}

	class SWSJComponentCellRenderer implements TableCellRenderer
	{public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, 
				int row, int column)
		{ return (JComponent)value;
		}
	}

	class reportsTableModel extends AbstractTableModel
	{int rowCount;
		int colCount;
		Vector dataEntries;
		Vector columnTitles;
		Object data;

		public reportsTableModel(Vector rowData1, Vector colHeaders1, int numRows1, int numTableCols1)
		{dataEntries = rowData1;
			columnTitles = colHeaders1;
			colCount = numTableCols1;
			// Row and column counts are fixed at construction and are not derived from the
			// vectors. They must not exceed the data's real size, or getValueAt goes out of
			// bounds.
			rowCount = numRows1;
		}

		public String getColumnName(int column)                       //columns
		{return (columnTitles.elementAt(column)).toString();
		}

		public int getColumnCount()
		{return colCount;
		}

		public Class getColumnClass(int c)
		{Class dataType = super.getColumnClass(c);
			// The column type is taken from the first row's value, so the table needs at least one
			// row and a non-null value in row 0 of each column.
			dataType = getValueAt(0,c).getClass();
			return dataType;
		}

		public void setValueAt(Object value, int row, int col)
		{Vector arow = (Vector)dataEntries.elementAt(row);
			arow.setElementAt(value, col);
			fireTableCellUpdated(row, col);
		}

		public int getRowCount()
		{return rowCount;
		}

		public Object getValueAt(int row, int col)
		{return ((Vector)dataEntries.elementAt(row)).elementAt(col);
		}

		public boolean isCellEditable(int row, int col)
		{return true;
		}
	}

private class theLetter implements Printable
{
	Vector printVec = new Vector();
	int pg = 0;

	theLetter(Vector vec, int pageNo)
	{
		printVec = vec;
		pg = pageNo;
	}

	/**
	 * Renders a one-page letter, so any page index above 0 reports NO_SUCH_PAGE. Y positions are
	 * measured from the imageable width minus a fixed offset, so a larger offset places the line
	 * higher.
	 */
	public int print(Graphics g, PageFormat pageFormat, int page)
		{
			
		int lineNo = 9;
		int pix = 3;
		
		if (page>0)
		{
			return Printable.NO_SUCH_PAGE;
		}
		
		Graphics2D g2d = (Graphics2D)g;

		// printVec must hold at least nine entries (indices 0 to 8), or elementAt throws.
		String stuName = printVec.elementAt(0).toString();
		String stuIDNo = printVec.elementAt(1).toString();
		String stuSchoolName = printVec.elementAt(2).toString();
		String stuPrince = printVec.elementAt(3).toString();
		String streetAddress = printVec.elementAt(7).toString();
		String cityStateZip = printVec.elementAt(8).toString();

		if (!(stuPrince.equals("") | stuPrince==null))
		{
			stuPrince.trim();
		}
		
		String stuSchoolPhone = printVec.elementAt(4).toString();
		String stuAddress = "";
		stuAddress = printVec.elementAt(5).toString();
		// Index 6 must be a whole number in text form, or parseInt throws and nothing is printed.
		int unexcusedAbs = Integer.parseInt(printVec.elementAt(6).toString());
			    
		g2d.setPaint(Color.black);  
		int whereAt = 0;
		Font printFont = new Font("Helvetica",Font.BOLD,10);
		
		// Get and convert the font info.
		try
		{
			// If staticSize is not a number, the font stays Helvetica bold 10.
			printFont = new Font(staticFont,Font.BOLD,Integer.parseInt(staticSize));
		}
		catch (NumberFormatException nfe)
		{
			System.out.println(nfe);
		}
		
		int linesToAdd = 0;

		try
		{
			// If staticLines is not a number, linesToAdd stays 0 and nothing is shifted.
			linesToAdd = Integer.parseInt(staticLines);
		}
		catch (NumberFormatException nfe)
		{
			System.out.println(nfe);
		}
		
		// Each extra line from staticLines moves every baseline 10 pixels down; for example,
		// staticLines "2" adds 20 to each y position.
		int additionalLines = linesToAdd * 10;
    g2d.setFont(printFont);
    FontMetrics fontMetrics = g2d.getFontMetrics();
    
    int counter = 0;

		// If this is for central office choice which is flagged the school
		// information will be changed to that of the central office
		if (centralOfficeCB.isSelected())
		{
			SchoolInfo si = new SchoolInfo(userYear,userDistrict,"700");      
			stuSchoolName = si.getSchoolName();
			stuPrince = "";
			stuSchoolPhone = si.getSchoolPhoneNumber();
			streetAddress = si.getAddressLine();
			cityStateZip = si.getCityStateAndZip();
		}

		if (stuSchoolName == null)
		{
			stuSchoolName = "NO SCHOOL NAME IN SPONSOR FILE";
		}

		double title = 0;
    double titleSchoolName = 0;
    double titleSchoolPrince = 0;
    double titleSchoolPhone = 0;
    double titleStreetAddress = 0;
    double titleCityStateZip = 0;

		int extendedCount = 0;
		
		if (staticPrintHeader)
		{
			// Header information
			if (staticPrintAlignment)
			{
				// Centering takes half the imageable width minus half the text width; with a width
				// of 468 and text 100 wide, x is 184.
				titleSchoolName = pageFormat.getImageableWidth()/2 - (fontMetrics.stringWidth(
						stuSchoolName.toUpperCase())/2);
				titleSchoolPrince = pageFormat.getImageableWidth()/2 - (fontMetrics.stringWidth(
						stuPrince)/2);
				titleSchoolPhone = pageFormat.getImageableWidth()/2 - (fontMetrics.stringWidth(
						stuSchoolPhone)/2);  
				titleStreetAddress = pageFormat.getImageableWidth()/2 - (fontMetrics.stringWidth(
						streetAddress.toUpperCase())/2);
				titleCityStateZip = pageFormat.getImageableWidth()/2 - (fontMetrics.stringWidth(
						cityStateZip.toUpperCase())/2);
				// Header lines sit 10 pixels apart, using offsets 565 down to 525.
				g2d.drawString(stuSchoolName.toUpperCase(), (int) titleSchoolName, (int) pageFormat.getImageableWidth() - (565-additionalLines));
				g2d.drawString(stuPrince, (int) titleSchoolPrince, (int) pageFormat.getImageableWidth() - (555-additionalLines));
				g2d.drawString(streetAddress, (int) titleStreetAddress, (int) pageFormat.getImageableWidth() - (545-additionalLines));
				g2d.drawString(cityStateZip, (int) titleCityStateZip, (int) pageFormat.getImageableWidth() - (535-additionalLines));
				g2d.drawString(stuSchoolPhone, (int) titleSchoolPhone, (int) pageFormat.getImageableWidth() - (525-additionalLines));
			}
			else
			{
				// When alignment is off, every header line starts at the fixed left margin of x =
				// 81.
				g2d.drawString(stuSchoolName.toUpperCase(), (int) 81, (int) pageFormat.getImageableWidth() - (565-additionalLines));
				g2d.drawString(stuPrince, (int) 81, (int) pageFormat.getImageableWidth() - (555-additionalLines));
				g2d.drawString(streetAddress, (int) 81, (int) pageFormat.getImageableWidth() - (545-additionalLines));
				g2d.drawString(cityStateZip, (int) 81, (int) pageFormat.getImageableWidth() - (535-additionalLines));
				g2d.drawString(stuSchoolPhone, (int) 81, (int) pageFormat.getImageableWidth() - (525-additionalLines));
			}
		}

		if (staticPrintHeader)
		{
			if (staticPrintAlignment)
			{
				double titleDate = pageFormat.getImageableWidth()/2 - (fontMetrics.stringWidth(
						am.getDate())/2);
				// The date goes 20 pixels below the phone line, whether or not it is centered.
				g2d.drawString(am.getDate(), (int) titleDate, (int) pageFormat.getImageableWidth() - (505-additionalLines));
			}
			else
			{
				g2d.drawString(am.getDate(), (int) 81, (int) pageFormat.getImageableWidth() - (505-additionalLines));
			}
		}

		g2d.drawString("TO THE PARENTS/GUARDIANS OF:",(int) 81, (int) pageFormat.getImageableWidth() - (420-additionalLines));
		g2d.drawString(stuName,(int) 81,(int) pageFormat.getImageableWidth() - (410-additionalLines));
		 
		// The address is split on the platform line separator, so each stored line prints on its
		// own row.
		StringTokenizer st = new StringTokenizer(stuAddress,returnValue);
		int amount2 = st.countTokens();
			
		for (int j = 0; j < amount2; j++)
		{
			// Address lines start at offset 400 and each one sits 10 pixels lower, staying above
			// the greeting at 350.
			g2d.drawString(st.nextToken(),(int) 81,(int) pageFormat.getImageableWidth() - ((400-additionalLines)-(j*10)));
		}
		g2d.drawString("DEAR PARENT/GUARDIAN:",(int) 81, (int) pageFormat.getImageableWidth() - (350-additionalLines));

		Vector zeeVec = new Vector();
			for (int i=0; i < zeeVec.size(); i++)
			{
				String aString = zeeVec.elementAt(i).toString();
				g2d.drawString(aString,(int) 81, (int) pageFormat.getImageableWidth() - ((330-additionalLines)-(i*10)));
			}

		return Printable.PAGE_EXISTS;
	}
}
}

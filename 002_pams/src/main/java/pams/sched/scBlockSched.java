package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.print.Printable;
import java.io.LineNumberReader;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.DavTimer;
import pams.misc.PAMSButton;
import pams.misc.PAMSCheckBox;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.TimeCounter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.showDialog;
import pams.misc.uGabProgress;
import pams.misc.PAMSFrame;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.sched.scGetSchedulingYear;
import java.awt.BorderLayout;
import java.sql.SQLException;
import pams.misc.GetCurrYear;
import pams.misc.secadd;
import java.awt.GridLayout;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.util.HashMap;
import javax.swing.JOptionPane;
import javax.swing.border.BevelBorder;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JLabel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import pams.misc.PAMSKeyButton;
import pams.misc.miscPrintSchedules;
import pams.misc.miscPrintStudentRoll;
import pams.resource.reMastSchedChange;
import PamsCoreLib.sched.scBlockSchedFastLoaderLogic;
import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Cursor;
import pams.misc.miscDoTerms;
import pams.resource.reMastEditor;
import PamsCoreLib.misc.PCLPamsTokenizer;
import pams.atnd.AtPopupGrayBox;
import pams.misc.DisplayMessage;
import pams.resource.reTranscriptGrades;
import pams.stumaster.stTeacherAffidavit;
import pams.stumaster.stuPrintCGrades;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.miscCreateYearVector;
import PamsCoreLib.misc.miscReadSponsorRecord;
import javax.swing.ButtonGroup;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import pams.misc.CheckYourSchoolYear;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.MiscFunctions;
import pams.misc.SysFile;
import java.awt.Font;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.JTableHeader;
import pams.misc.Functions;
import java.awt.Rectangle;
import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.FileInputStream;
import java.util.Calendar;
import javax.swing.RepaintManager;
import javax.swing.table.AbstractTableModel;
import java.util.TimeZone;
import javax.swing.ListSelectionModel;
import pams.misc.miscGraphPrint;
import PamsCoreLib.sched.reMastEditorLogic;
import PamsCoreLib.sched.scSchedprdRecordUtility;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.math.BigDecimal;
import javax.swing.JProgressBar;
import pams.misc.stButton;

/**
 * Main block scheduling window. It runs as a Runnable for background work and implements Printable
 * for schedule output. Most state lives in fields shared between the Swing thread and the worker
 * threads declared below.
 */
public class scBlockSched extends JFrame implements Runnable, Printable {

    private String VERSION = "v04.23.14.1";

    private JFrame thisFrame;
    private JDialog blockProgram;
    private miscPreferences mp;
    private JCheckBox checkReschedBlockChangeTo = new JCheckBox();
    private boolean isafterfirstdayBool;
    private PCLDataLink dlink;
    private miscJPAMSUtils mutil;
    private boolean resoErrContinueBool;

    private manualReader mr;

    private Date startdateSQL;
    private String selschoolNameS;
    private String userasofdateS = "";
    private String gp;
    private String cp;
    private String rm;
    private String hrtea;
    private String course;
    private String teas;
    private String cosec;
    private String coday;
    private String hrteaid;
    private String startdateS;
    private String lognameS;
    private String currdate;
    private String savemydistS;
    private String savemyschS;
    private String savemyyrS;
    private String title;
    private String ps1Sql;
    private String ps2Sql;
    private String ps4Sql;
    private String schoolYearS;
    private String schoolNumberS;
    private String origYearS;
    private String origSchS;
    private String origdistS;
    private String schoolDistrictS;
    private String schoolNameS;
    private String dateVariable;
    private String LowestGrade;
    private String HighestGrade;
    private String rollS = "roll";
    private String removeS = "remove";
    private boolean oneSaved;
    private boolean addingCor;
    private JTextField asofsetupT;
    private JTextField startdateT;
    private JCheckBox activeCB;
    private boolean startupBool;
    /**
     * These text areas and buttons are static, so every instance of this frame shares them; they
     * are created once, when the class loads.
     */
    public static JTextArea instructArea1 = new JTextArea(6, 1);
    public static JTextArea instructArea2 = new JTextArea(6, 1);
    public static JTextArea instructArea = new JTextArea(5, 1);
    public static PAMSButton initloadB;
    public static PAMSButton showstusB;
    public static PAMSButton initloadB2;
    private boolean testBool;
    private alignThread alignT;
    private blockprogress mypBar;
    /**
     * Cleared at the start of every alteration or sequence run; setting it mid-run is the only way
     * a run can be asked to stop.
     */
    private boolean stopautoschedBool;
    private boolean alreadycheckedBool;
    private ResultSet chkresoRS;
    private boolean schremovedokB;
    private Container thisPane;
    private boolean myupcntsB;
    private boolean cntupdatedB;
    private showDialog myDialog;
    private PreparedStatement ps1;
    private PreparedStatement ps2;
    private PreparedStatement ps4;
    private PreparedStatement ps5;
    private PreparedStatement ps6;
    private PreparedStatement ps7;
    private PreparedStatement ps8;
    /**
     * The statements are held in an array, with their SQL text kept by position in ps3Sql.
     */
    private PreparedStatement[] ps3;
    private String[] ps3Sql;
    /**
     * Block and student fields below start from this constant instead of null, so string
     * comparisons on them are null-free until assigned.
     */
    private static String EMPTY_STRING = "";
    private static String BLANK_STRING = " ";
    private static String ACCESS_DENIED_STRING = "Permission Denied. Contact your Administrator if you feel this is incorrect.";
    private static String ACCESS_DENIED_STRING2 = "ACCESS DENIED";
    private boolean debug; //turn debugging on
    /**
     * interface to PAMS Master Class
     */
    private Master master;
    /**
     * Screen size
     */
    private Dimension screen;
    /**
     * default content pane
     */
    private Container pane;
    /**
     * Main default parent JFrame
     */
    private static JFrame fm = null;
    private PAMSLabel titleLabelL;
    private PAMSLabel DateLabelL;
    private PAMSLabel TimeLabelL;
    private JPanel titlePanel;
    private JPanel jPanel1 = new JPanel();
    private JPanel southPanel;
    private JPanel buttonPanelH;
    private JPanel buttonPanelV;
    private JPanel buttonPanelV2;
    private JDialog setupDialog;
    private JDialog codePickDialog;
    private Color lightBlueColor = new Color(204, 255, 255);
    public Color panelbg = new Color(102, 153, 153);
    private Color yellowColor = new Color(250, 251, 206);
    private Color lightGreenColor = new Color(204, 255, 204);
    private Color bBlueColor = new Color(153, 204, 255);
    private Color peachColor = new Color(255, 222, 190);
    /**
     * is Comment viewer/updater turned on
     */
    private boolean showcommentsBool;
    private PAMSCheckBox showcommsCB = new PAMSCheckBox("SHOW COMMENTS IN MASTER SCHED LOAD SCREEN", "Show the master schedule comments on the master schedule load screen", true, yellowColor, panelbg, lightBlueColor);
    private PAMSComboBox aCB;
    private PAMSComboBox bCB;
    private PAMSComboBox cCB;
    private PAMSComboBox dCB;
    private PAMSComboBox eCB;
    private Object[] absentCodes;
    private ResultSet CentralQuery;
    private ResultSet CentralQuery2;
    private ResultSet CentralQuery3;
    private String nowLast;
    private String nowDate = new java.text.SimpleDateFormat("MM/dd/yyyy").format(new java.util.Date());
    private String startLast;
    private String startNow;
    private String percentName;
    private String percentTip;
    private JCheckBox studBlockSched;
    private JCheckBox alterBlockSched = new JCheckBox("PRINT PORTRAIT");
    private JCheckBox printBlockSched;
    private JCheckBox printPolicyC;
    private JCheckBox printHistoryC;
    private JCheckBox alphaBlockC = new JCheckBox("BLOCK NAME");
    private JCheckBox gradeNumC = new JCheckBox("GRADE / BLOCK #");
    private JCheckBox gradeHomeC = new JCheckBox("GRADE / HOMEROOM TEACHER");
    JCheckBox alphaStuC = new JCheckBox("NAME");
    JCheckBox alphaGradeC = new JCheckBox("NAME / GRADE");
    JCheckBox HRalphaC = new JCheckBox("HOMEROOM / NAME");
    private JTextField skipCodesT;
    private TimeCounter daysFrom;
    private TimeCounter daysTo;
    private TimeCounter days1;
    private TimeCounter days2;
    private TimeCounter days3;
    private TimeCounter days4;
    private TimeCounter days5;
    private JTextField fromDateT;
    private JTextField toDateT;
    private String Order = "";
    private String Directory = "txt/";
    private int Time;
    private int StarNumber;
    private int coMin;
    private int coHr;
    private int ciMin;
    private int ciHr;
    private String HeadersArrayS = "GD,BLK,LOAD,TEACHER,YEAR,SCH,DST,BLK NAME & NUM,HR GD,HRM#,BLOCK DESCRIPTION,TEA ID";
    private String fileHeaders;
    private String stuHeaders = "NAME,BLK,GD,HRM,SIDNO";
    private Vector headers;
    private Vector headers2;
    private Vector blocksV;
    private Vector studentsV;
    private Vector autoheaders;
    private Vector autoheaders2;
    private VOV2MDObjectArray objArray;
    private defTableModel model;
    private defTableModel model2;
    private defTableModel automodel;
    private defTableModel automodel2;
    TableSorter sorter;
    private TableSorter sorter2;
    private TableSorter autosorter;
    private TableSorter autosorter2;
    JTable blocksHTbl;
    private JTable stuTable;
    private JTable autoTable;
    private JTable autoTable2;
    private JScrollPane TableScroll;
    private JScrollPane TableScroll2;
    private JScrollPane AutoScroll;
    private JScrollPane AutoScroll2;
    private String addedFields;
    String OrderS;
    private PAMSComboBox yearC;
    private PAMSComboBox districtC;
    private PAMSComboBox schoolC;
    private PAMSComboBox gradesC;
    private String CurrentDistrict;
    private String CurrentSchoolName;
    private String CurrentSchool;
    private String schoolS;
    private String districtS;
    private String lastTitle;
    private String lastTitle2;
    JDialog selectDialog2;
    JDialog selectDialog;
    private JFrame setupDial;
    /**
     * rolls over only to setup if school grade database changes
     */
    public JCheckBox changeBox = new JCheckBox();
    /**
     * rolls over only to setup if school grade database changes
     */
    public JCheckBox changeBox2 = new JCheckBox();
    /**
     * Block values
     */
    public static String grade = EMPTY_STRING;
    public static String blname = EMPTY_STRING;
    public static String htea = EMPTY_STRING;
    public static String blno = EMPTY_STRING;
    public static String year = EMPTY_STRING;
    public static String school = EMPTY_STRING;
    public static String district = EMPTY_STRING;
    public static String load = EMPTY_STRING;
    public static String room = EMPTY_STRING;
    public static String blockdesc = EMPTY_STRING;
    /**
     * Student values
     */
    public static String sidno = EMPTY_STRING;
    public static String name = EMPTY_STRING;
    public static String homeroom = EMPTY_STRING;
    public static String stugrade = EMPTY_STRING;
    public static String hteaid = EMPTY_STRING;
    private String hrroomnumS;
    private String blocknotesS;
    private JCheckBox loadBlockTableCB = new JCheckBox("LOAD BLOCK LIST");
    private JCheckBox loadStuTableCB = new JCheckBox("LOAD STUDENT LIST");
    private JCheckBox doublingC = new JCheckBox("DOUBLE SCHEDULING AREA");
    private PAMSCheckBox clearStudentC = new PAMSCheckBox("CLEAR OLD SCHEDULES", "Remove the student's current schedules before scheduling into the block", true, yellowColor, panelbg, lightBlueColor);
    private PAMSCheckBox maintStudentC = new PAMSCheckBox("MAINTAIN CURRENT SCHEDULES", "Keep the student's current schedules and add the block's sections", true, yellowColor, panelbg, lightBlueColor);
    private String manschedtipS = "<html><body>SAVE SCHEDULES AS MANUALLY SCHEDULED - <br><br>"
            + " Select this option to store new schedule records as manually scheduled.<br>"
            + "Selecting this option will 'lock' in any newly scheduled records as<br>"
            + "manually scheduled, so that the JPAMS Automatic Scheduler will NOT<br>"
            + "reschedule them when the option to `Reschedule Hand Scheduled Items`<br>"
            + "is NOT selected.  The block records will be skipped during the schedule<br>"
            + "run.<br></body></html>";
    private PAMSCheckBox manSchedCB;
    private boolean doubleSchedArea;
    private boolean clickedStu;
    private boolean blockRowSet;
    private boolean trueBlockRowSet;
    private boolean trueClickedStu;
    private boolean setmanschedBool;
    private int sturow;
    private int gotoSpot;
    private ResultSet schedRS;
    private String chosenGrade;
    private String stublock;
    private Vector gradesV;
    private scBlockArea scBlocks;
    private scStuSchedule thisSched;
    boolean firstGlance;
    private Vector stuVector;
    private Vector teaVector;
    private Vector stuAlphaVector;
    private Vector blockVector;
    private Vector SidnosVector;
    private Vector alphaSidnosVector;
    private String AutoGrade;
    private String AutoYear;
    private String AutoSchool;
    private String FullAutoSchool;
    private String AutoDistrict;
    private String FormerTitle;
    private JDialog schedStatsDial;
    private JDialog schedStatsDial2;
    private int AutoCourseCount;
    private int AutoTeacherCount;
    private int AutoSidnoCount;
    private int AutoStuCount;
    private int AutoStuAlphaCount;
    private int StuPerBlock;
    private boolean alters;
    private boolean seqs;
    private boolean caps;
    public float APoint;
    public float BPoint;
    public float CPoint;
    public float DPoint;
    private int ACount;
    private int BCount;
    private int CCount;
    private int DCount;
    private int FCount;
    private int StuCount;
    private Vector headCapVector;
    private Vector BFstus;
    private Vector BFAstus;
    private Vector BFBstus;
    private Vector BFCstus;
    private Vector BFDstus;
    private Vector BFFstus;
    private Vector BMstus;
    private Vector BMAstus;
    private Vector BMBstus;
    private Vector BMCstus;
    private Vector BMDstus;
    private Vector BMFstus;
    private Vector WFstus;
    private Vector WFAstus;
    private Vector WFBstus;
    private Vector WFCstus;
    private Vector WFDstus;
    private Vector WFFstus;
    private Vector WMstus;
    private Vector WMAstus;
    private Vector WMBstus;
    private Vector WMCstus;
    private Vector WMDstus;
    private Vector WMFstus;
    private Vector OFstus;
    private Vector OFAstus;
    private Vector OFBstus;
    private Vector OFCstus;
    private Vector OFDstus;
    private Vector OFFstus;
    private Vector OMstus;
    private Vector OMAstus;
    private Vector OMBstus;
    private Vector OMCstus;
    private Vector OMDstus;
    private Vector OMFstus;
    private Vector FAstus;
    private Vector MAstus;
    private Vector Failstus;
    private Vector Astus;
    private Vector Bstus;
    private Vector Cstus;
    private Vector Dstus;
    private Vector FBstus;
    private Vector MBstus;
    private Vector FCstus;
    private Vector MCstus;
    private Vector FDstus;
    private Vector MDstus;
    private Vector FFstus;
    private Vector MFstus;
    private Vector Fstus;
    private Vector Mstus;
    private Vector W0stus;
    private Vector B1stus;
    private Vector O3stus;
    private boolean transcriptValid;
    private boolean transcriptChecked;
    private boolean keySet;
    private String globalKey;
    private String Spare;
    private String stuSaved;
    private String stuLSidno;
    private JDialog progressDial;
    private JDialog questDialog;
    private JDialog addcorDialog;
    private Vector printVector;
    private ResultSet resourceSet;
    private LineNumberReader progressStream;
    private int maxBFA;
    private int maxBMA;
    private int maxWFA;
    private int maxWMA;
    private int longestPoint;
    private int maxOFA;
    private int maxOMA;
    private int maxBFB;
    private int maxBMB;
    private int maxWFB;
    private int maxWMB;
    private int maxOFB;
    private int maxOMB;
    private int maxBFC;
    private int maxBMC;
    private int maxWFC;
    private int maxWMC;
    private int maxOFC;
    private int maxOMC;
    private int maxBFD;
    private int maxBMD;
    private int maxWFD;
    private int maxWMD;
    private int maxOFD;
    private int maxOMD;
    private int maxBFF;
    private int maxBMF;
    private int maxWFF;
    private int maxWMF;
    private int maxOFF;
    private int maxOMF;
    private PAMSCheckBox aCheck;
    private PAMSCheckBox bCheck;
    private PAMSCheckBox cCheck;
    private PAMSCheckBox dCheck;
    private PAMSCheckBox eCheck;
    private PAMSComboBox gradesC2;
    private PAMSComboBox genderC;
    private PAMSComboBox spedC;
    private PAMSComboBox clubsC;
    private PAMSComboBox sportsC;
    private JScrollPane CapTableScroll;
    private JScrollPane MainCapScroll;
    private boolean gradesValid;
    private boolean gradesChecked;
    /**
     * Set to null by the thread itself once its run ends, including a run that ended in an
     * exception.
     */
    private autoCapThread capThread;
    /**
     * The capability thread does not check this flag in the code shown; only the scheduling
     * routines could read it.
     */
    private boolean stopThread;
    private boolean regular;
    /**
     * Static, so once set it stays set for all windows until reassigned.
     */
    public static boolean hasKP = false;
    private int curgroup;
    private int doJ;
    public static String uniBlockNo = EMPTY_STRING;
    public static String Permit = EMPTY_STRING;
    private Vector didSched;
    private int blockTableRow;
    private uGabProgress pBar;
    private JSlider sl1;
    private JSlider sl2;
    private JFrame progressFrame;
    private int marker;
    private int speedometer;
    /**
     * Holds an unstarted thread ready to be launched; each run replaces it with a new instance
     * when it finishes.
     */
    private byAltering byAltersT;
    /**
     * Same pattern as byAltersT: always replaced with a new, unstarted thread after each run.
     */
    private bySequence bySeqsT;
    JCheckBox actionBox;
    scHomeroomFind newFind;
    /**
     *  the timer instance from pams.misc
     */
    private DavTimer Timer;
    private int FoundSpot;
    private PAMSButton onestuB;
    public Vector schoolV;
    public Vector districtV;
    public Vector yearV;
    private boolean noPlace;
    private int tableTotal;
    private int groupCount;
    private Vector totalBlockers;
    private Vector spotBlocks;
    private boolean updateblock;
    private PAMSLabel messageLabel;
    JTable capTable;
    private String CapTitle;
    private int[] printWidths;
    private PAMSLabel messageL2;

    /**
     * Handles all by capability scheduling in a thread
     *
     */
    public class autoCapThread extends Thread {

        @Override
        public void run() {

            try {
                // Any exception from scheduleStudentsByCaps is caught and only printed, so the
                // completion message below is set whether or not scheduling finished.
                scheduleStudentsByCaps();
            } catch (Exception aioobe) {
                System.out.println("in autocapthread, exception aioobe is:  " + aioobe);
            }

            // Runs on this worker thread, not the Swing event thread; the label and checkbox
            // updates here are not marshalled with invokeLater.
            messageLabel.setText("Scheduling By Capability Was Completed Successfully");
            // Clearing the field marks that no capability run is in progress; the outer frame
            // holds only this one reference to the thread.
            capThread = null;
            // Selecting changeBox2 signals that the school grade data changed, so the setup is
            // rolled over after this run.
            changeBox2.setSelected(true);
        }
    }

    /**
     * Handles "scheduling by alteration" thread work
     */
    private class byAltering extends Thread {

        @Override
        public void run() {

            // The stop flag is reset before the run starts, so a stop requested during an earlier
            // run does not cancel this one.
            stopautoschedBool = false;
            doByAlters();
            try {
                // Assigning null cannot throw, so the catch block here never runs; the assignment
                // is overwritten on the next line anyway.
                byAltersT = null;
            } catch (Exception closethreadex) {
                // Do Nothing
            }
            // A Thread can be started only once, so a fresh, unstarted instance is stored for the
            // next "by alteration" request. Because the field is replaced, it never points at the
            // thread that just ran.
            byAltersT = new byAltering();
            // The bar is forced to 100 because doByAlters may return before its own progress
            // reaches the end.
            pBar.setValue(100);
            // progressFrame and pBar are fields shared by both scheduling threads; running both at
            // once would make one dispose the other's progress window.
            progressFrame.dispose();
            // Flags the grade data as changed so setup is rolled over, as the capability thread
            // does.
            changeBox2.setSelected(true);
            // Reloads the active student list so the tables show the schedules just written.
            getActiveStudents();
        }
    }

    /**
     * Handles "scheduling by sequence" thread work
     */
    private class bySequence extends Thread {

        @Override
        public void run() {

            // Same reset as in byAltering: an old stop request must not abort the new sequence
            // run.
            stopautoschedBool = false;
            doBySeqs();
            try {
                bySeqsT = null;
            } catch (Exception closethreadex) {
                // Do Nothing
            }
            // Replaces the finished thread with an unstarted one, since start() may be called only
            // once per Thread object.
            bySeqsT = new bySequence();
            pBar.setValue(100);
            progressFrame.dispose();
            changeBox2.setSelected(true);
            // After a sequence run the students are reloaded in alphabetical order, unlike the
            // alteration run, which uses getActiveStudents.
            getActiveStudentsAlpha();
        }
    }

  public scBlockSched() {
    // initial state of the scheduling, statistics and capacity fields
    doubleSchedArea = true;
    clickedStu = false;
    blockRowSet = false;
    trueBlockRowSet = false;
    trueClickedStu = false;
    setmanschedBool = false;
    sturow = 0;
    gotoSpot = 0;
    schedRS = null;
    chosenGrade = EMPTY_STRING;
    stublock = EMPTY_STRING;
    gradesV = new Vector(1,1);
    scBlocks = null;
    thisSched = null;
    firstGlance = true;
    stuVector = null;
    teaVector = null;
    stuAlphaVector = null;
    blockVector = null;
    SidnosVector = null;
    alphaSidnosVector = null;
    AutoGrade = EMPTY_STRING;
    AutoYear = EMPTY_STRING;
    AutoSchool = EMPTY_STRING;
    FullAutoSchool = EMPTY_STRING;
    AutoDistrict = EMPTY_STRING;
    FormerTitle = EMPTY_STRING;
    schedStatsDial = null;
    schedStatsDial2 = null;
    AutoCourseCount = 0;
    AutoTeacherCount = 0;
    AutoSidnoCount = 0;
    AutoStuCount = 0;
    AutoStuAlphaCount = 0;
    StuPerBlock = 0;
    alters = false;
    seqs = false;
    caps = false;
    // Values are assigned here in the constructor, after every field initializer has run. Anything
    // set earlier under the same names is overwritten.
    APoint = 3.5F;
    BPoint = 2.5F;
    CPoint = 1.5F;
    DPoint = 0.5F;
    ACount = 0;
    BCount = 0;
    CCount = 0;
    DCount = 0;
    FCount = 0;
    StuCount = 0;
    headCapVector = null;
    BFstus = new Vector(1,1);
    BFAstus = new Vector(1,1);
    BFBstus = new Vector(1,1);
    BFCstus = new Vector(1,1);
    BFDstus = new Vector(1,1);
    BFFstus = new Vector(1,1);
    BMstus = new Vector(1,1);
    BMAstus = new Vector(1,1);
    BMBstus = new Vector(1,1);
    BMCstus = new Vector(1,1);
    BMDstus = new Vector(1,1);
    BMFstus = new Vector(1,1);
    WFstus = new Vector(1,1);
    WFAstus = new Vector(1,1);
    WFBstus = new Vector(1,1);
    WFCstus = new Vector(1,1);
    WFDstus = new Vector(1,1);
    WFFstus = new Vector(1,1);
    WMstus = new Vector(1,1);
    WMAstus = new Vector(1,1);
    WMBstus = new Vector(1,1);
    WMCstus = new Vector(1,1);
    WMDstus = new Vector(1,1);
    WMFstus = new Vector(1,1);
    OFstus = new Vector(1,1);
    OFAstus = new Vector(1,1);
    OFBstus = new Vector(1,1);
    OFCstus = new Vector(1,1);
    OFDstus = new Vector(1,1);
    OFFstus = new Vector(1,1);
    OMstus = new Vector(1,1);
    OMAstus = new Vector(1,1);
    OMBstus = new Vector(1,1);
    OMCstus = new Vector(1,1);
    OMDstus = new Vector(1,1);
    OMFstus = new Vector(1,1);
    FAstus = new Vector(1,1);
    MAstus = new Vector(1,1);
    Failstus = new Vector(1,1);
    Astus = new Vector(1,1);
    Bstus = new Vector(1,1);
    Cstus = new Vector(1,1);
    Dstus = new Vector(1,1);
    FBstus = new Vector(1,1);
    MBstus = new Vector(1,1);
    FCstus = new Vector(1,1);
    MCstus = new Vector(1,1);
    FDstus = new Vector(1,1);
    MDstus = new Vector(1,1);
    FFstus = new Vector(1,1);
    MFstus = new Vector(1,1);
    Fstus = new Vector(1,1);
    Mstus = new Vector(1,1);
    W0stus = new Vector(1,1);
    B1stus = new Vector(1,1);
    O3stus = new Vector(1,1);
    transcriptValid = false;
    transcriptChecked = true;
    keySet = false;
    globalKey = EMPTY_STRING;
    Spare = EMPTY_STRING;
    stuSaved = EMPTY_STRING;
    stuLSidno = EMPTY_STRING;
    progressDial = null;
    questDialog = null;
    addcorDialog = null;
    printVector = null;
    resourceSet = null;
    progressStream = null;
    maxBFA = 0;
    maxBMA = 0;
    maxWFA = 0;
    maxWMA = 0;
    longestPoint = 0;
    maxOFA = 0;
    maxOMA = 0;
    maxBFB = 0;
    maxBMB = 0;
    maxWFB = 0;
    maxWMB = 0;
    maxOFB = 0;
    maxOMB = 0;
    maxBFC = 0;
    maxBMC = 0;
    maxWFC = 0;
    maxWMC = 0;
    maxOFC = 0;
    maxOMC = 0;
    maxBFD = 0;
    maxBMD = 0;
    maxWFD = 0;
    maxWMD = 0;
    maxOFD = 0;
    maxOMD = 0;
    maxBFF = 0;
    maxBMF = 0;
    maxWFF = 0;
    maxWMF = 0;
    maxOFF = 0;
    maxOMF = 0;
    aCheck = null;
    bCheck = null;
    cCheck = null;
    dCheck = null;
    eCheck = null;
    gradesC2 = null;
    genderC = null;
    spedC = null;
    clubsC = null;
    sportsC = null;
    CapTableScroll = null;
    MainCapScroll = null;
    gradesValid = true;
    gradesChecked = true;
    // The capacity thread object is only created, not started. stopThread starts false, so a later
    // start runs until something sets it.
    capThread = new autoCapThread();
    stopThread = false;
    regular = true;
    curgroup = 0;
    doJ = 0;
    didSched = new Vector(1,1);
    sl1 = new JSlider();
    sl2 = new JSlider();
    progressFrame = new JFrame();
    marker = 0;
    speedometer = 0;
    // The alter and sequence workers are only created here. Nothing starts them in the
    // constructor.
    byAltersT = new byAltering();
    bySeqsT = new bySequence();
    actionBox = null;
    newFind = null;
    Timer = null;
    FoundSpot = 0;
    schoolV = new Vector(1,1);
    districtV = new Vector(1,1);
    yearV = new Vector(1,1);
    noPlace = false;
    tableTotal = 0;
    groupCount = 6;
    totalBlockers = new Vector(1,1);
    spotBlocks = new Vector(1,1);
    updateblock = false;
    // Both message labels are built after all field initializers. Code running during field
    // initialization cannot rely on them.
    messageLabel = new PAMSLabel("RUNTIME MESSAGE AREA",
  																			 "Messages are placed on this label as required. ",
  																			 true,
  																			 false);
    capTable = null;
    CapTitle = EMPTY_STRING;
    printWidths = null;
    messageL2 = new PAMSLabel("RUNTIME AUTO SCHEDULE MESSAGE AREA",
	 																	EMPTY_STRING,
	 																	true,
	 																	false);
    // Stores a reference to this frame so code outside the constructor can refer to the window
    // through a field.
    thisFrame = this;
    // The two connections are opened in separate try blocks, so a failure in the first does not
    // skip the second. On failure the exception is only printed and the field stays null. The
    // frame is still constructed, so later users of dlink must handle a null value.
    try {
      dlink = new PCLDataLink(PAMSFrame.getConnection());
    } catch (Exception e) {
      e.printStackTrace();
    }
    // As with dlink, a failure here leaves mutil null. It does not abort construction.
    try {
      mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

	/**
	 * Builds the block scheduling frame: resets scheduler, CAP and legend state, finds the school
	 * year, applies permissions, loads preferences and the sponsor row, then builds the layout and
	 * screen.
	 */
	public scBlockSched(Master m) {
		manSchedCB = new PAMSCheckBox(
				"SAVE SCHEDULES AS MANUALLY SCHEDULED",
				manschedtipS, true, yellowColor, panelbg, lightBlueColor);
		doubleSchedArea = true;
		blockRowSet = false;
		trueBlockRowSet = false;
		trueClickedStu = false;
		setmanschedBool = false;
		sturow = 0;
		gotoSpot = 0;
		schedRS = null;
		chosenGrade = EMPTY_STRING;
		stublock = EMPTY_STRING;
		gradesV = new Vector(1, 1);
		scBlocks = null;
		thisSched = null;
		firstGlance = true;
		stuVector = null;
		teaVector = null;
		stuAlphaVector = null;
		blockVector = null;
		SidnosVector = null;
		alphaSidnosVector = null;

		// Variables for AUTO Scheduler
		AutoGrade = EMPTY_STRING;
		AutoYear = EMPTY_STRING;
		AutoSchool = EMPTY_STRING;
		FullAutoSchool = EMPTY_STRING;
		AutoDistrict = EMPTY_STRING;
		FormerTitle = EMPTY_STRING;
		schedStatsDial = null;
		schedStatsDial2 = null;
		AutoCourseCount = 0;
		AutoTeacherCount = 0;
		AutoSidnoCount = 0;
		AutoStuCount = 0;
		AutoStuAlphaCount = 0;
		StuPerBlock = 0;
		alters = false;
		seqs = false;
		caps = false;
		// Grade point cut-offs, highest first; each one is one point below the one before it, from
		// 3.50 down to 0.50.
		APoint = (float) 3.50;
		BPoint = (float) 2.50;
		CPoint = (float) 1.50;
		DPoint = (float) 0.50;
		ACount = 0;
		BCount = 0;
		CCount = 0;
		DCount = 0;
		FCount = 0;
		StuCount = 0;
		headCapVector = null;

		// Variables for CAP Data
		BFstus = new Vector(1, 1);
		BFAstus = new Vector(1, 1);
		BFBstus = new Vector(1, 1);
		BFCstus = new Vector(1, 1);
		BFDstus = new Vector(1, 1);
		BFFstus = new Vector(1, 1);
		BMstus = new Vector(1, 1);
		BMAstus = new Vector(1, 1);
		BMBstus = new Vector(1, 1);
		BMCstus = new Vector(1, 1);
		BMDstus = new Vector(1, 1);
		BMFstus = new Vector(1, 1);
		WFstus = new Vector(1, 1);
		WFAstus = new Vector(1, 1);
		WFBstus = new Vector(1, 1);
		WFCstus = new Vector(1, 1);
		WFDstus = new Vector(1, 1);
		WFFstus = new Vector(1, 1);
		WMstus = new Vector(1, 1);
		WMAstus = new Vector(1, 1);
		WMBstus = new Vector(1, 1);
		WMCstus = new Vector(1, 1);
		WMDstus = new Vector(1, 1);
		WMFstus = new Vector(1, 1);
		OFstus = new Vector(1, 1);
		OFAstus = new Vector(1, 1);
		OFBstus = new Vector(1, 1);
		OFCstus = new Vector(1, 1);
		OFDstus = new Vector(1, 1);
		OFFstus = new Vector(1, 1);
		OMstus = new Vector(1, 1);
		OMAstus = new Vector(1, 1);
		OMBstus = new Vector(1, 1);
		OMCstus = new Vector(1, 1);
		OMDstus = new Vector(1, 1);
		OMFstus = new Vector(1, 1);
		FAstus = new Vector(1, 1);
		MAstus = new Vector(1, 1);
		Failstus = new Vector(1, 1);
		Astus = new Vector(1, 1);
		Bstus = new Vector(1, 1);
		Cstus = new Vector(1, 1);
		Dstus = new Vector(1, 1);
		FBstus = new Vector(1, 1);
		MBstus = new Vector(1, 1);
		FCstus = new Vector(1, 1);
		MCstus = new Vector(1, 1);
		FDstus = new Vector(1, 1);
		MDstus = new Vector(1, 1);
		FFstus = new Vector(1, 1);
		MFstus = new Vector(1, 1);
		Fstus = new Vector(1, 1);
		Mstus = new Vector(1, 1);
		W0stus = new Vector(1, 1);
		B1stus = new Vector(1, 1);
		O3stus = new Vector(1, 1);

		// variables to check for invalid transcript forms
		transcriptValid = false;
		transcriptChecked = true;

		keySet = false;
		globalKey = EMPTY_STRING;
		Spare = EMPTY_STRING;
		stuSaved = EMPTY_STRING;
		stuLSidno = EMPTY_STRING;
		progressDial = null;
		questDialog = null;
		addcorDialog = null;
		printVector = null;
		resourceSet = null;
		progressStream = null;

		// Cap Legend Vars
		maxBFA = 0;
		maxBMA = 0;
		maxWFA = 0;
		maxWMA = 0;
		longestPoint = 0;
		maxOFA = 0;
		maxOMA = 0;
		maxBFB = 0;
		maxBMB = 0;
		maxWFB = 0;
		maxWMB = 0;
		maxOFB = 0;
		maxOMB = 0;
		maxBFC = 0;
		maxBMC = 0;
		maxWFC = 0;
		maxWMC = 0;
		maxOFC = 0;
		maxOMC = 0;
		maxBFD = 0;
		maxBMD = 0;
		maxWFD = 0;
		maxWMD = 0;
		maxOFD = 0;
		maxOMD = 0;
		maxBFF = 0;
		maxBMF = 0;
		maxWFF = 0;
		maxWMF = 0;
		maxOFF = 0;
		maxOMF = 0;

		aCheck = null;
		bCheck = null;
		cCheck = null;
		dCheck = null;
		eCheck = null;
		gradesC2 = null;
		genderC = null;
		spedC = null;
		clubsC = null;
		sportsC = null;
		CapTableScroll = null;
		MainCapScroll = null;
		gradesValid = true;
		gradesChecked = true;
		capThread = new autoCapThread();
		stopThread = false;
		regular = true;
		curgroup = 0;
		doJ = 0;
		didSched = new Vector(1, 1);
		sl1 = new JSlider();
		sl2 = new JSlider();
		progressFrame = new JFrame();
		marker = 0;
		speedometer = 0;
		byAltersT = new byAltering();
		bySeqsT = new bySequence();
		actionBox = null;
		newFind = null;
		Timer = null;
		FoundSpot = 0;
		schoolV = new Vector(1, 1);
		districtV = new Vector(1, 1);
		yearV = new Vector(1, 1);
		noPlace = false;
		tableTotal = 0;
		// groupCount starts at 6.
		groupCount = 6;
		totalBlockers = new Vector(1, 1);
		spotBlocks = new Vector(1, 1);
		updateblock = false;
		messageLabel = new PAMSLabel("RUNTIME MESSAGE AREA", "Messages are placed on this label as required. ", true, false);
		capTable = null;
		CapTitle = EMPTY_STRING;
		printWidths = null;
		messageL2 = new PAMSLabel("RUNTIME AUTO SCHEDULE MESSAGE AREA", EMPTY_STRING, true, false);

		thisFrame = this;
		master = m;
		// Both helpers share the single connection from PAMSFrame, while the year lookup and
		// preferences use master's connection.
		dlink = new PCLDataLink(PAMSFrame.getConnection());
		mutil = new miscJPAMSUtils(PAMSFrame.getConnection());

		thisPane = this.getContentPane();
		// Prepared statements are set up before any year, school or sponsor lookup that may use
		// them.
		initPreparedStatements();
		GetCurrYear gcy = new GetCurrYear();
		schoolYearS = gcy.getDate();
		gcy = null;
		// Null is mapped to an empty string before trim, so trim can never fail here; the same
		// guard is repeated after the scheduling-year lookup, which may return null.
		if (schoolYearS == null) {
			schoolYearS = EMPTY_STRING;
		}
		schoolYearS = schoolYearS.trim();
		origYearS = schoolYearS;
		String saveyrS = schoolYearS;
		// The scheduling year takes precedence over the current year; if the lookup throws, the
		// current year read above is kept, and origYearS always holds that current year.
		try {
			scGetSchedulingYear sy = new scGetSchedulingYear(master.getConnection());
			schoolYearS =  sy.getSchoolYear();
			sy = null;
		} catch (Exception getyr) {
			schoolYearS = saveyrS;
			getyr.printStackTrace();
		}
		if (schoolYearS == null) {
			schoolYearS = EMPTY_STRING;
		}
		schoolYearS = schoolYearS.trim();
		schoolDistrictS = master.getDistrict();
		schoolNumberS = master.getSchool();
		// Only when master.pk is "Y" do permission, school, district and login come from secadd;
		// otherwise Permit is "RW", lognameS stays "NOLOGIN" and district and school stay as read
		// from master.
		if (master.pk.equalsIgnoreCase("Y")) {
			this.hasKP = true;
			secadd thisAdd = new secadd(master, "Schedule", "Block Scheduling");
			Permit = StringUtil.scrub(thisAdd.passType);
			schoolNumberS = StringUtil.scrub(thisAdd.schoolNumberS);
			schoolDistrictS = StringUtil.scrub(thisAdd.schoolDistrictS);
			lognameS = thisAdd.login;
			// A Permit of "NA" shows a one-line denial window and returns at once, so preferences,
			// the title, the district, school and year vectors, the layout and the screen are
			// never built for this frame.
			if (Permit.equals("NA")) {
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new java.awt.GridLayout(1, 1));
				tempCon.setBackground(panelbg);
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", EMPTY_STRING, true, false);
				tempCon.add(WarningMessage);
				// The closure listener is attached to the denial window, so closing that window is
				// how this frame is told to finish after a denied start.
				messWindow.addWindowListener(new ScBlockSchedMessWindowListener(this));
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.setVisible(true);
				return;
			}

		} else {
			Permit = "RW";
		}
		// origdistS and origSchS record district and school after any secadd override, so later
		// code comparing against them sees the permitted school, not the one from master.
		origdistS = schoolDistrictS;
		origSchS = schoolNumberS;
		lognameS = StringUtil.scrub(lognameS);
		// Login names are cut to their first 25 characters before reaching miscPreferences, so two
		// logins that share those 25 characters share one set of preferences.
		if(lognameS.length()>25) {lognameS = lognameS.substring(0, 25);}
		mp = new miscPreferences(schoolDistrictS, schoolNumberS, lognameS, master.getConnection());
		// The preference table is checked before any listeners or queries below use mp.
		mp.checkTable();
		addMouseMotionListener(new ScBlockSchedFirstGlanceMouseMotionListener(this));
		this.setTitle("BLOCK SCHEDULING AND SCHEDULING MAINTENANCE         scBlockSched  "+getVersion());
		// These lookups run after the permission check and after district and school are final, so
		// the vectors reflect the permitted school.
		districtV = getDistricts();
		schoolV = getSchools();
		yearV = getYears();
		// Each change box starts unselected before its listener is attached, so setting it here
		// fires no listener.
		changeBox.setSelected(false);
		changeBox.addChangeListener(new ScBlockSchedChangeBoxChangeListener(this));
		changeBox2.setSelected(false);
		changeBox2.addChangeListener(new ScBlockSchedChangeBox2ChangeListener(this));

		blockProgram = new JDialog(this);
		try {
			// District, school and year are spliced straight into the SQL text, so any change to
			// how these strings are scrubbed or sourced changes the query itself.
			String SelectS = "SELECT spname, spgr0, spgr1, spgr2, spgr3, spgr4, spgr5, spgr6,  spgr7, spgr8, spgr9, spgr10, spgr11, spgr12 FROM sponsor WHERE spdistrict = '"
				+ schoolDistrictS
				+ "' and spschool = '"
				+ schoolNumberS
				+ "' and spyear = '"
				+ schoolYearS
				+ "'";
	// school 700 reads the sponsor row for the whole district
	if(schoolNumberS.equals("700")) {
			// For school "700" the school filter is dropped, so the sponsor rows of every school
			// in the district match and first() takes whichever row the database returns first.
			SelectS = "SELECT spname, spgr0, spgr1, spgr2, spgr3, spgr4, spgr5, spgr6,  spgr7, spgr8, spgr9, spgr10, spgr11, spgr12 FROM sponsor WHERE spdistrict = '"
				+ schoolDistrictS
				+ "' and spyear = '"
				+ schoolYearS
				+ "'";
	}

			if (debug) {
				System.out.println("query1 = " + SelectS);
			}
			Query(SelectS);
			// If the query finds no sponsor row, first() returns false and getString throws
			// SQLException; a null CentralQuery or null spname throws NullPointerException. Both
			// are swallowed, so schoolNameS stays empty and getSelectGrades is skipped, but the
			// layout and screen are still built.
			CentralQuery.first();
			schoolNameS = CentralQuery.getString("spname").trim();
			getSelectGrades();

		} catch (NullPointerException npe) {
		} catch (SQLException sqle) {
		}
		// The layout is built after the sponsor lookup so schoolNameS and the grade selection are
		// already set, or left empty, when the panels are made.
		buildLayout();
		this.addWindowListener(new ScBlockSchedWindowListener(this));

		createScreen();
	}

   public scBlockSched( Master m, JFrame parent )
   {
      // initial values for the remaining state of the frame
      doubleSchedArea = true;
      clickedStu = false;
      blockRowSet = false;
      trueBlockRowSet = false;
      trueClickedStu = false;
      setmanschedBool = false;
      sturow = 0;
      gotoSpot = 0;
      schedRS = null;
      chosenGrade = EMPTY_STRING;
      stublock = EMPTY_STRING;
      gradesV = new Vector(1,1);
      scBlocks = null;
      thisSched = null;
      firstGlance = true;
      stuVector = null;
      teaVector = null;
      stuAlphaVector = null;
      blockVector = null;
      SidnosVector = null;
      alphaSidnosVector = null;
      AutoGrade = EMPTY_STRING;
      AutoYear = EMPTY_STRING;
      AutoSchool = EMPTY_STRING;
      FullAutoSchool = EMPTY_STRING;
      AutoDistrict = EMPTY_STRING;
      FormerTitle = EMPTY_STRING;
      schedStatsDial = null;
      schedStatsDial2 = null;
      AutoCourseCount = 0;
      AutoTeacherCount = 0;
      AutoSidnoCount = 0;
      AutoStuCount = 0;
      AutoStuAlphaCount = 0;
      StuPerBlock = 0;
      alters = false;
      seqs = false;
      caps = false;
      // Points per letter grade: 3.5 for A, 2.5 for B, 1.5 for C and 0.5 for D.
      APoint = 3.5f;
      BPoint = 2.5f;
      CPoint = 1.5f;
      DPoint = 0.5f;
      ACount = 0;
      BCount = 0;
      CCount = 0;
      DCount = 0;
      FCount = 0;
      StuCount = 0;
      headCapVector = null;
      BFstus = new Vector(1,1);
      BFAstus = new Vector(1,1);
      BFBstus = new Vector(1,1);
      BFCstus = new Vector(1,1);
      BFDstus = new Vector(1,1);
      BFFstus = new Vector(1,1);
      BMstus = new Vector(1,1);
      BMAstus = new Vector(1,1);
      BMBstus = new Vector(1,1);
      BMCstus = new Vector(1,1);
      BMDstus = new Vector(1,1);
      BMFstus = new Vector(1,1);
      WFstus = new Vector(1,1);
      WFAstus = new Vector(1,1);
      WFBstus = new Vector(1,1);
      WFCstus = new Vector(1,1);
      WFDstus = new Vector(1,1);
      WFFstus = new Vector(1,1);
      WMstus = new Vector(1,1);
      WMAstus = new Vector(1,1);
      WMBstus = new Vector(1,1);
      WMCstus = new Vector(1,1);
      WMDstus = new Vector(1,1);
      WMFstus = new Vector(1,1);
      OFstus = new Vector(1,1);
      OFAstus = new Vector(1,1);
      OFBstus = new Vector(1,1);
      OFCstus = new Vector(1,1);
      OFDstus = new Vector(1,1);
      OFFstus = new Vector(1,1);
      OMstus = new Vector(1,1);
      OMAstus = new Vector(1,1);
      OMBstus = new Vector(1,1);
      OMCstus = new Vector(1,1);
      OMDstus = new Vector(1,1);
      OMFstus = new Vector(1,1);
      FAstus = new Vector(1,1);
      MAstus = new Vector(1,1);
      Failstus = new Vector(1,1);
      Astus = new Vector(1,1);
      Bstus = new Vector(1,1);
      Cstus = new Vector(1,1);
      Dstus = new Vector(1,1);
      FBstus = new Vector(1,1);
      MBstus = new Vector(1,1);
      FCstus = new Vector(1,1);
      MCstus = new Vector(1,1);
      FDstus = new Vector(1,1);
      MDstus = new Vector(1,1);
      FFstus = new Vector(1,1);
      MFstus = new Vector(1,1);
      Fstus = new Vector(1,1);
      Mstus = new Vector(1,1);
      W0stus = new Vector(1,1);
      B1stus = new Vector(1,1);
      O3stus = new Vector(1,1);
      transcriptValid = false;
      transcriptChecked = true;
      keySet = false;
      globalKey = EMPTY_STRING;
      Spare = EMPTY_STRING;
      stuSaved = EMPTY_STRING;
      stuLSidno = EMPTY_STRING;
      progressDial = null;
      questDialog = null;
      addcorDialog = null;
      printVector = null;
      resourceSet = null;
      progressStream = null;
      maxBFA = 0;
      maxBMA = 0;
      maxWFA = 0;
      maxWMA = 0;
      longestPoint = 0;
      maxOFA = 0;
      maxOMA = 0;
      maxBFB = 0;
      maxBMB = 0;
      maxWFB = 0;
      maxWMB = 0;
      maxOFB = 0;
      maxOMB = 0;
      maxBFC = 0;
      maxBMC = 0;
      maxWFC = 0;
      maxWMC = 0;
      maxOFC = 0;
      maxOMC = 0;
      maxBFD = 0;
      maxBMD = 0;
      maxWFD = 0;
      maxWMD = 0;
      maxOFD = 0;
      maxOMD = 0;
      maxBFF = 0;
      maxBMF = 0;
      maxWFF = 0;
      maxWMF = 0;
      maxOFF = 0;
      maxOMF = 0;
      aCheck = null;
      bCheck = null;
      cCheck = null;
      dCheck = null;
      eCheck = null;
      gradesC2 = null;
      genderC = null;
      spedC = null;
      clubsC = null;
      sportsC = null;
      CapTableScroll = null;
      MainCapScroll = null;
      gradesValid = true;
      gradesChecked = true;
      capThread = new autoCapThread();
      stopThread = false;
      regular = true;
      curgroup = 0;
      doJ = 0;
      didSched = new Vector(1,1);
      sl1 = new JSlider();
      sl2 = new JSlider();
      progressFrame = new JFrame();
      marker = 0;
      speedometer = 0;
      byAltersT = new byAltering();
      bySeqsT = new bySequence();
      actionBox = null;
      newFind = null;
      Timer = null;
      FoundSpot = 0;
      schoolV = new Vector(1,1);
      districtV = new Vector(1,1);
      yearV = new Vector(1,1);
      noPlace = false;
      tableTotal = 0;
      // groupCount starts at 6.
      groupCount = 6;
      totalBlockers = new Vector(1,1);
      spotBlocks = new Vector(1,1);
      updateblock = false;
      messageLabel = new PAMSLabel( "RUNTIME MESSAGE AREA", "Messages are placed on this label as required. ", true, false );
      capTable = null;
      CapTitle = EMPTY_STRING;
      printWidths = null;
      messageL2 = new PAMSLabel( "RUNTIME AUTO SCHEDULE MESSAGE AREA", EMPTY_STRING, true, false );

      this.master = m;
      dlink = new PCLDataLink( PAMSFrame.getConnection() );
      mutil = new miscJPAMSUtils( PAMSFrame.getConnection() );
      // thisFrame keeps this frame for use by the listener classes created below.
      thisFrame = this;

        GetCurrYear gcy = new GetCurrYear();
        schoolYearS = gcy.getDate();
        if ( schoolYearS == null )
            schoolYearS = "";
        // Trimmed so a padded year still matches in the sponsor query.
        schoolYearS = schoolYearS.trim();               //grab the current school year
        gcy = null;
        // origYearS keeps the plain current year before the scheduling-year lookup below may
        // replace schoolYearS with a different year.
        origYearS = this.schoolYearS;
        // Kept so a failed scheduling-year lookup falls back to the current year rather than
        // leaving schoolYearS unset.
        String saveyrS = schoolYearS;

        try
        {
            scGetSchedulingYear sy = new scGetSchedulingYear( this.master.getConnection() );
            schoolYearS = sy.getSchoolYear();
            sy = null;
        } catch ( Exception getyr )
        {
            schoolYearS = saveyrS;
            getyr.printStackTrace();
        }
        // The scheduling-year lookup can return null, and the trim below would then throw, so null
        // becomes an empty string first.
        if ( schoolYearS == null )
            schoolYearS = "";
        // Trimmed again because the scheduling-year value replaces the one trimmed above.
        schoolYearS = schoolYearS.trim();               //grab the current school year

        schoolDistrictS = this.master.getDistrict();            //grab the current district
        schoolNumberS = this.master.getSchool();                //grab the current school
     // Only when pk is "Y" is the security check run; otherwise the user is given read/write
     // access with no login, and lognameS stays "NOLOGIN".
     if ( this.master.pk.equalsIgnoreCase( "Y" ) )
     {
      hasKP = true;

      secadd secAdd = new secadd( this.master, "Schedule", "Block Scheduling" );

      Permit = secAdd.passType;                         //grab the permission type

            // With the security check on, the school and district come from secadd, replacing the
            // values just read from master.
            schoolNumberS = secAdd.schoolNumberS;
            schoolDistrictS = secAdd.schoolDistrictS;

            lognameS = secAdd.login;

       // A permission of "NA" shows a denial window and returns before the preferences, layout and
       // screen are built, so the frame is left without content.
       if ( Permit.equals( "NA" ) )
       {
                JDialog messWindow = new JDialog();

                Container tempCon = messWindow.getContentPane();

                tempCon.setLayout( new GridLayout( 1, 1 ) );

                tempCon.setBackground( panelbg );

                PAMSLabel WarningMessage = new PAMSLabel( "Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", EMPTY_STRING, true, false );

                tempCon.add( WarningMessage );

                messWindow.addWindowListener( new ScBlockSchedParentMessWindowListener( this ) );

                messWindow.setBounds( 150, 250, 500, 50 );

                messWindow.setVisible( true );

                // Returning here skips createScreen, so only the message window is shown; its
                // listener handles closing.
                return;
       }
     }
     else
     {
        Permit = "RW";
     }

     // District and school may be null from master or secadd; they are made empty strings before
     // trimming, and the trimmed values are saved as the original district and school.
     if ( schoolDistrictS == null )
     {
                schoolDistrictS = "";
     }
     schoolDistrictS = schoolDistrictS.trim();                    //grab the current district
            origdistS = schoolDistrictS;
     if ( schoolNumberS == null )
     {
            schoolNumberS = "";
     }
     schoolNumberS = schoolNumberS.trim();                        //grab the current school
     origSchS = schoolNumberS;

     // The login name is scrubbed and cut to at most 25 characters before it is handed to
     // miscPreferences.
     lognameS = StringUtil.scrub( lognameS );

     if ( lognameS.length() > 25 )
     {
         lognameS = lognameS.substring( 0, 25 );
     }
     // Preferences are keyed by district, school and login, so they must be built after those
     // values are final.
     mp = new miscPreferences( schoolDistrictS, schoolNumberS, lognameS, this.master.getConnection() );
     // checkTable runs before any preference is read by the layout code below.
     mp.checkTable();

     addMouseMotionListener( new ScBlockSchedParentFirstGlanceMouseMotionListener( this ) );

     setTitle( "BLOCK SCHEDULING AND SCHEDULING MAINTENANCE         scBlockSched  " + getVersion() );

     // The district, school and year lists are loaded before the layout is built, which may use
     // them.
     districtV = getDistricts();                     //get all district names

     schoolV = getSchools();                         //get all school names

     yearV = getYears();                             //get all year names

        changeBox.setSelected( false );
     changeBox.addChangeListener( new ScBlockSchedParentChangeBoxChangeListener( this ) );   //listener for changes to check box.

        changeBox2.setSelected( false );
     changeBox2.addChangeListener( new ScBlockSchedParentChangeBox2ChangeListener( this ) );   //listener for changes to check box.

        try
     {
         // Values are joined straight into the SQL text, so a quote in the district, school or
         // year changes the query.
         String SelectS = "SELECT spname, spgr0, spgr1, spgr2, spgr3, spgr4, spgr5, spgr6,  spgr7, spgr8, spgr9, spgr10, spgr11, spgr12 FROM sponsor WHERE spdistrict = '" + schoolDistrictS + "' and spschool = '" + schoolNumberS + "' and spyear = '" + schoolYearS + "'";

                // For school "700" the school filter is dropped, so sponsor rows for every school
                // in the district and year are read.
                if ( schoolNumberS.equals( "700" ) )
                {
                    SelectS = "SELECT spname, spgr0, spgr1, spgr2, spgr3, spgr4, spgr5, spgr6,  spgr7, spgr8, spgr9, spgr10, spgr11, spgr12 FROM sponsor WHERE spdistrict = '" + schoolDistrictS + "' and spyear = '" + schoolYearS + "'";
                }

         if ( debug )
                {
            System.out.println( "query2 = " + SelectS );
         }
         // Query is expected to leave its result in CentralQuery, which first() then positions on
         // the first row.
         Query( SelectS );                     //query the database for the info
                // An SQLException from first(), for example with no rows, is ignored; getValue is
                // then read with no valid row.
                try
      {
                    CentralQuery.first();
      }                    //get first record
                catch ( SQLException sqle )
      {
                }
                // The school name is taken from the spname field of the first sponsor row.
                schoolNameS = getValue( "spname" );             //grab the school name

         // A NullPointerException anywhere in this block, such as CentralQuery being null when the
         // query fails, is ignored, so the screen is still built with an empty school name and no
         // grade range.
         getSelectGrades();
        }
        catch ( NullPointerException npe )
        {
     }
        // buildLayout must run before createScreen, and the window listener is added between them
        // so closing is handled once the screen appears.
        buildLayout();                                  //build the main screen

     addWindowListener( new ScBlockSchedParentWindowListener( this ) );   //handle window closing
        createScreen();
   }

	private void initPreparedStatements(){
    try{
     // Courses are matched for the given district or for no district. A null or blank codistrict
     // counts as shared.
     ps2Sql=" SELECT cocorcode FROM courses where cocorlocal = ? and (codistrict=? or codistrict is null or codistrict='') ";
     ps2= dlink.prepareStatement(ps2Sql,false);
     ps3 = new PreparedStatement[4];
     ps3Sql = new String[4];
     // Four update statements are prepared, one for each column REGP1 to REGP4. ps3[i] writes
     // column REGP(i+1).
     for (int i=0;i<4;i++){
        ps3Sql[i]="UPDATE resource SET REGP"+(i+1)+" = ? WHERE redistrict = ? and reschool = ? and reyear = ? and resection = ?";
        ps3[i]=dlink.prepareStatement(ps3Sql[i],false);
     }
	}catch (SQLException e){
        scUtility.error(e.toString());
	   }

	}

	private void createScreen(){

		pane = this.getContentPane();
		pane.setLayout(new GridLayout(1,1));
		pane.setBackground(panelbg);
		jPanel1.setLayout(null);

		double ScreenHeight = 0,ScreenWidth = 0;
		Toolkit   tk     = Toolkit.getDefaultToolkit();
		screen = tk.getScreenSize();
		ScreenHeight = screen.height;
		ScreenWidth  = screen.width;
		// The window height is 30 pixels less than the screen height.
		this.setSize( screen.width, ((screen.height) -30) );

		// At 800x600 or larger the panel is added directly. Smaller screens get a scroll pane,
		// because buildLayout positions components absolutely up to about 790x555.
		if (ScreenHeight >= 600 && ScreenWidth >= 800) //for setups 800 X 600 or better
		{
			pane.add(jPanel1);
		}
		else //for smaller setups, wrap the panel in a scroll pane
		{

			JPanel allPanel = new JPanel(new GridLayout(1, 1));
			allPanel.add(jPanel1);

			JScrollPane busScreenScroll = new JScrollPane();
			busScreenScroll.setBackground(panelbg);
			busScreenScroll.getViewport().add(allPanel);
			pane.add(busScreenScroll, BorderLayout.CENTER);
		}

		this.setVisible(true);
	}

	final void showMasterStudentsList(){
		lastTitle2 = EMPTY_STRING;
		String SelectS, sschS="";

		try{
				// The school number is taken as the last three characters of the combo box text.
				// For example, "Central 012" gives "012".
				sschS=schoolC.getSelectedItem().toString();
				try{
					if (sschS.length() > 3)
						sschS = sschS.substring(sschS.length() - 3, sschS.length());
				}catch (Exception aioobe){}
			if (sschS == null) sschS = "";
			sschS = sschS.trim();
		}catch (Exception e) {e.printStackTrace();System.out.println("exception getschnumblk in showMasterStudentsList is:  "+e.getMessage());}

		String asofdateS="";
		if (activeCB.isSelected()) asofdateS = asofsetupT.getText();
		if (asofdateS == null) asofdateS = "";
		asofdateS = asofdateS.trim();
		// Quotes are doubled in every value placed in the SQL text, to keep it a valid literal.
		SelectS=("SELECT DISTINCT stsidno, stlname, stfname, stmidname, stgrade, sthomeroom, stfloat8 FROM stu0001 WHERE stdistrict = '"+sqlLiteral(schoolDistrictS)+"'");
		SelectS+=(" and stschool = '"+sqlLiteral(sschS)+"'");
		// An empty chosenGrade lists every grade for the year. chosenGrade must not be null here.
		if (!chosenGrade.trim().equals(EMPTY_STRING))
			SelectS+=(" and styear = '"+sqlLiteral(schoolYearS)+"' and stgrade = '"+sqlLiteral(chosenGrade)+"' ");
		else
			SelectS+=(" and styear = '"+sqlLiteral(schoolYearS)+"' ");

		// The as-of date must be in MM/dd/yyyy format. Students are included if they entered on or
		// before that date and have not left by it.
		if (!asofdateS.equals("")) SelectS += " and (stedate is null or stedate <= to_date('" + asofdateS.replace("'", "''") + "','MM/dd/yyyy')) and " + "(stldate is null or stldate>to_date('" + asofdateS.replace("'", "''") + "','MM/dd/yyyy')) ";

		OrderS = "";
		// Only the first selected ordering checkbox is applied. If none is selected, rows come in
		// database order.
		if (alphaStuC.isSelected()) OrderS = "ORDER BY stlname, stfname, stmidname";
		else if (alphaGradeC.isSelected()) OrderS = "ORDER BY stlname, stfname, stgrade";
		else if (HRalphaC.isSelected()) OrderS = "ORDER BY sthomeroom, stlname, stfname";
		SelectS+=(OrderS);
		System.out.println("in method 'showMasterStudentsList', query to fetch stu records is:  " + SelectS);
		Query(SelectS);

		try{
				// A null CentralQuery or an empty result is ignored here. The do/while below still
				// reads the first row, and any SQLException there ends the list.
				try{CentralQuery.first();}catch (SQLException sqle) {}
		}catch (NullPointerException npe) {}

		studentsV= new Vector(1,1);
		try{
			Vector rowV = new Vector(1,1);
			int rootCount=0;
			String blocknos="";
			do
			{
				// Each row holds name, block, grade, homeroom and student id, in the column order
				// the students table expects.
				rowV.addElement(getValue("stlname")+", "+getValue("stfname")+BLANK_STRING+getValue("stmidname"));
				// the block number is stored after a "14." prefix
                blocknos=getValue("stfloat8");
				// Only values of at least three characters can carry the "14." prefix; anything
				// shorter, or anything without that prefix, shows an empty block.
				if (blocknos.length()>2)
				{
					if (blocknos.substring(0,3).equalsIgnoreCase("14."))
						blocknos=blocknos.substring(3,blocknos.length());
					else
						blocknos=EMPTY_STRING;
				}  else
					blocknos=EMPTY_STRING;

				// A single character after the prefix is replaced by the block looked up from the
				// student's homeroom teacher. The lookup result is used only when it is non-empty;
				// otherwise the one-character value stays.
				if (blocknos.length()==1)
				{
					try{String tempBlock=getBlockNo();
						if (tempBlock.length()>0) blocknos=tempBlock;
					}
					catch(NullPointerException npe){}
					catch(Exception exc){};
				}

				rowV.addElement(blocknos);

				String gradeCur = getValue("stgrade");

				// This records the index of the last student in the chosen grade.
				if (gradeCur.equals(chosenGrade)) gotoSpot = rootCount;

				rowV.addElement(gradeCur);
				rowV.addElement(getValue("sthomeroom"));
				rootCount++;
				rowV.addElement(getValue("stsidno"));
				studentsV.addElement(rowV);
				rowV= new Vector(1,1);
			}
			while(CentralQuery.next());CentralQuery.close();CentralQuery=null;

		} catch (SQLException sqle) {}

		showDialog2("STUDENTS: "+nowDate+"  "+schoolYearS, studentsV);
	}

	/**
	 * Reads sthomeroom from the current row of CentralQuery, so it must be called while that
	 * cursor is on a student row.
	 */
	private String getBlockNo(){

		 String blocknos=EMPTY_STRING;
		 String hrteach  = getValue("sthomeroom");

		 // A student with no homeroom cannot be matched to a block, so no query is run.
		 if (hrteach.length()<1) return EMPTY_STRING;
		String SelectS = "SELECT DISTINCT blno FROM blocks WHERE blyear='"+sqlLiteral(schoolYearS)+"' and blhrtea = '"+hrteach.replace("'", "''")		+ "'";
		/*Find out where the student belongs - which block*/
			try{Query2(SelectS);
					// The cursor is moved to the last row so getRow() gives the row count. This
					// needs a scrollable result set from Query2.
					CentralQuery2.last();   //move the cursor to the end of the ResultSet
					// One matching row gives that block. An empty result also passes, because
					// getRow() is 0 there, and blno is then read from an empty set. Two or more
					// rows leave the block empty.
					if (CentralQuery2.getRow()<=1) // if there is at most one result
					{
						CentralQuery2.first();
						blocknos=getValue2("blno");
					}
				}
				catch(SQLException sqle) {}
		return blocknos;
	}

	/**
	 * Returns a map from the block number text to the count of distinct students holding that
	 * stfloat8 value. It uses the same as-of date filter as the student list when "active" is
	 * checked and a date is entered.
	 */
	private HashMap getblockcountHM(){
	   HashMap retHM=new HashMap();
	   PreparedStatement blkPS=null;
	   ResultSet mstuRS=null;
	      try{
	      	 String getcountS="select count(distinct(stsidno)) as cnt,stfloat8 from stu0001 where styear = ? and stdistrict = ? and stschool = ? and stfloat8 is not null ";
	      	 boolean useactiveBool=false;
	      	 String tdateS="";
	      	 if (activeCB.isSelected()){
			    	tdateS = asofsetupT.getText();
			    	if (tdateS == null) tdateS = "";
			    	tdateS = tdateS.trim();
			    	if (!tdateS.equals("")){
				    	// The date is bound twice, to parameters 4 and 5. The order of these two
				    	// clauses has to match the setString calls below.
				    	getcountS+=" and (stedate is null or stedate <= to_date(?,'MM/DD/YYYY')) ";
				    	getcountS+=" and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
				    	useactiveBool=true;
			    	}else{
				       System.out.println("tdateS was empty, so did not include as of date");
			    	}
		       }
	       // The GROUP BY must be appended after the optional date clauses so the SQL stays valid.
	       getcountS+=" group by stfloat8";
	       blkPS=dlink.prepareStatement(getcountS,false);
	       blkPS.setString(1,schoolYearS);
	       blkPS.setString(2,schoolDistrictS);
	       blkPS.setString(3,schoolNumberS);
	       if (useactiveBool){
		     	blkPS.setString(4,tdateS);
		     	blkPS.setString(5,tdateS);
	       }
		   mstuRS=blkPS.executeQuery();
		   if (mstuRS!=null && mstuRS.first()==true){
			   do{
				   String tcntS=mstuRS.getString("cnt");
                   if (tcntS==null) tcntS="";
                   tcntS=tcntS.trim();
                   if (tcntS.equals("")) tcntS="0";

                   // The block number is the fractional part of stfloat8 as printed by
                   // String.valueOf. For example, 14.3 gives "14.3" and then "3", and that key
                   // must equal blno text in showMasterBlockList. A value such as 14.0 gives "0",
                   // which the next check drops.
                   float flt8=mstuRS.getFloat("stfloat8");
                   String tblknoS=String.valueOf(flt8);
                   if (tblknoS==null) tblknoS="";
                   tblknoS=tblknoS.trim();

	               int decposI=tblknoS.indexOf(".",0);
                   if (decposI>-1){
	                   	try{tblknoS=tblknoS.substring(decposI+1);}
	                   	catch (Exception blknoerr){blknoerr.printStackTrace();}
	                   	tblknoS=tblknoS.trim();
	               }

				   if (!tblknoS.equals("")){
					  try{
					 	  // Block numbers below 1 are ignored. Text that is not numeric is kept as
					 	  // is, because the parse exception is swallowed.
					 	  if (Integer.parseInt(tblknoS)<1) tblknoS="";
					  }catch(Exception tzero){}
				   }

				   if (!tblknoS.equals("")) retHM.put(tblknoS,tcntS); // map the block number to its student count
			   }while(mstuRS.next());
		   }
	      }catch(Exception upblkcnts){
			upblkcnts.printStackTrace();
			System.out.println("in method 'updateblockcounts', exception upblkcnts is:  "+upblkcnts.getMessage());
			new showDialog(thisPane, "Problem updating the block counts.\n\nERROR:\n\n" + upblkcnts, true);
	      }
		mstuRS=null;
		blkPS=null;
	   return retHM;
	}

	public void showMasterBlockList(){
		lastTitle = EMPTY_STRING;
		String SelectS =
			"SELECT DISTINCT blno, blname, blhroom, blload,  blhrtea, blhrgrade, blnotes, blyear, blschool,  "
				+ "bldistrict, blchar0 FROM blocks WHERE blyear='"
				+ sqlLiteral(schoolYearS) + "' and (blhrtea IS NOT NULL and blhrtea != '') and blno > 0 ";
		SelectS += "and (blhrgrade is not null and blhrgrade <> '') ";

		String sschS="";

		try{
			sschS = schoolC.getSelectedItem().toString();
			if (sschS == null) sschS = "";
			sschS = sschS.trim();
			try{
				if (sschS.length() > 3)  sschS = sschS.substring(sschS.length() - 3, sschS.length());
			}catch (Exception aioobe){}
			if (sschS == null) sschS = "";
			sschS = sschS.trim();
		}catch (Exception e) {e.printStackTrace();System.out.println("exception getschnumblk in showMasterBlockList is:  "+e.getMessage());}
		if (sschS==null){sschS="";}
		sschS=sschS.trim();
		SelectS += (" and blschool = '"+sqlLiteral(sschS));
		SelectS += ("' and bldistrict = '"+sqlLiteral(schoolDistrictS)+"' ");
		OrderS = "";
		if (gradeHomeC.isSelected()) OrderS = "ORDER BY blhrgrade, blhrtea";
		else if (alphaBlockC.isSelected()) OrderS = "ORDER BY blname, blno";
		else if (gradeNumC.isSelected()) OrderS = "ORDER BY blhrgrade, blno";
		SelectS += (OrderS);

		if (debug) System.out.println("query4 = " + SelectS);
		System.out.println("query to get block header records in method 'showMasterBlockList' is:  " + SelectS);
		Query(SelectS);

		try{
			 CentralQuery.first();
		}catch (SQLException sqle) {
		}catch (NullPointerException npe) {

		}

		Vector rowV = new Vector(1,1);
		// The counts are fetched once, before the loop, and looked up by blno. A block with no
		// students shows a load of "0".
		HashMap blkcntsHM=getblockcountHM();

		blocksV= new Vector(1,1);
		try
		{
			rowV= new Vector(1,1);

			Vector blockerV = new Vector(1,1);
			String Block=EMPTY_STRING, blno=EMPTY_STRING,mynewschool=EMPTY_STRING,tyear=EMPTY_STRING,district=EMPTY_STRING;

			do
			{
				mynewschool=getValue("blschool");
				String yearTmp = schoolYearS;
				tyear=schoolYearS;
				district=getValue("bldistrict");
				blno=getValue("blno");
				// Rows are de-duplicated on block number + school + district. A later row with the
				// same key is skipped, even if its other columns differ.
				Block=(blno+mynewschool+district);
				int blknoI = 0;

				try{
						// A blno that is not numeric leaves blknoI at 0, so that block is left out
						// of the list.
						blknoI = Integer.parseInt(blno);
				}catch (Exception cnum){
					cnum.printStackTrace();
				}

				if(!gathered(blockerV, Block)) // if the block has not been listed yet
				{
				  String blkhrteaS=getValue("blhrtea");
				  String grade=getValue("blhrgrade");
				  if (blkhrteaS==null) blkhrteaS="";
				  blkhrteaS=blkhrteaS.trim();

				  if (grade==null) grade="";
				  grade=grade.trim();

				  if (!blkhrteaS.equals("") && !grade.equals("") && blknoI > 0){

						 String blkloadS = "0";
						 if (blkcntsHM.containsKey(blno)) blkloadS = blkcntsHM.get(blno).toString();

						 if (blkloadS == null) blkloadS = "";
						 blkloadS = blkloadS.trim();
						 if (blkloadS.equals("")) blkloadS = "0";

						 // The key is recorded only for blocks that are actually listed, so a
						 // rejected row does not hide a later valid one.
						 blockerV.addElement(Block);
	                     // The row has twelve columns: grade, block, load, teacher, year, school,
	                     // district, name with block, grade again, room, notes and blchar0.
	                     // SetTable relies on this order.
	                     rowV.addElement(grade);
						 rowV.addElement(blno);
						 rowV.addElement(blkloadS);
						 rowV.addElement(blkhrteaS);
						 rowV.addElement(yearTmp);
						 rowV.addElement(mynewschool);
						 rowV.addElement(district);

                         rowV.addElement(getValue("blname")+"  "+blno);
						 rowV.addElement(grade);
						 rowV.addElement(getValue("blhroom"));

						 rowV.addElement(getValue("blnotes"));
						 rowV.addElement(getValue("blchar0"));
						 blocksV.addElement(rowV);
						 rowV= new Vector(1,1);
					}
				}
			}
			while(CentralQuery.next());
		}
		catch (SQLException sqle) {
			String message = "SQL Error in showMasterBlockList: \n" + sqle;
			JOptionPane.showMessageDialog(null, message,"Error",JOptionPane.ERROR_MESSAGE);
			sqle.printStackTrace();
		}
 		catch(Exception e)
		{
			String msgS="";
			if (e.getMessage() == null) msgS = "Problem building the screen as a result of invalid data (null)";
			else msgS = e.getMessage();
			String message = "Exception Error in showMasterBlockList: \n" + msgS;
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
			e.printStackTrace();
		}

		showSelectDialog("BLOCK LISTS ON "+nowDate+"   "+schoolYearS , blocksV);
	}

	private static String sqlLiteral(String value){
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Returns true if the key is blank or already in the list, matching case-insensitively after
	 * trimming. On a match, FoundSpot is set to that index.
	 */
	private boolean gathered(Vector gatherV, String object){
		int size= gatherV.size();
		String temp=EMPTY_STRING;
		object=object.trim();
		if (object.length()<1) return true;
		for(int i=0; i< size; i++){
			temp = gatherV.elementAt(i).toString().trim();
			if (temp.equalsIgnoreCase(object ))
			{
			   FoundSpot=i;
			   return true;
			}
		}
		return false;
	}

	private void buildLayout(){

		jPanel1.setLayout(null);
		jPanel1.setBackground(panelbg);
		new PAMSLabel("    BLOCK SCHEDULING ", 10,EMPTY_STRING,false,false,Color.red, panelbg);
		DateLabelL = new PAMSLabel(EMPTY_STRING,10,EMPTY_STRING,false,false,Color.black, bBlueColor);
		TimeLabelL = new PAMSLabel(EMPTY_STRING,10,EMPTY_STRING,false,false,Color.black, bBlueColor);
		Timer=new DavTimer(DateLabelL,TimeLabelL);
		JPanel lowerPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		lowerPanel.setBackground(yellowColor);
		lowerPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		lowerPanel.add(TimeLabelL);
		lowerPanel.add(DateLabelL);
		Timer.start();
		setButtonPanelHoriz();
		JPanel yellowPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		yellowPanel.setBackground(yellowColor);
		yellowPanel.add(lowerPanel);
		buttonPanelH.setBounds(1,294,790,25);
		yellowPanel.setBounds(1,320,790,25);
		setButtonPanelVert();
		setButtonPanelVert2();
		buttonPanelV.setBounds(302,345,70,135);
		buttonPanelV2.setBounds(306,140,70,154);
		lowerPanel.setBounds(455,317,300,25);
		jPanel1.add(buttonPanelH);
		jPanel1.add(yellowPanel);
		jPanel1.add(buttonPanelV);
		jPanel1.add(buttonPanelV2);
		instructArea1.setBounds(5,5,520,150);
		instructArea1.setBorder(null);
		instructArea1.setBackground(panelbg);
		instructArea1.setForeground(yellowColor);
		instructArea1.setText("You Have Entered The Block Scheduling System:" +
		"\n*  The definition of a block is a block/group of students that fit a scheduling path."+
		"\n*  I.E.: If there are three 6th Grade Teachers you would Setup Up 3 Blocks for the 6th Grade."+
		"\n*  You may schedule one grade or one student."+
		"\n*  You may change students by loading a new block."+
		"\n*  You may schedule a grade using alternating, sequential or capability methods."+
		"\n*  Block Scheduling is normally used for grades 1-8."+
		"\n*  The master schedule must be complete for the grade you wish to schedule."+
		"\n*  Blocks are retained and can be used in future years.");
		jPanel1.add(instructArea1);
		instructArea.setBounds(360,355,430,200);
		instructArea.setBorder(null);
		instructArea.setBackground(panelbg);
		instructArea.setForeground(yellowColor);
		jPanel1.add(instructArea);
		instructArea2.setBounds(380,5,430,200);
		instructArea2.setBorder(null);
		instructArea2.setBackground(panelbg);
		instructArea2.setForeground(yellowColor);
		jPanel1.add(instructArea2);
	}

	private void showDialog2(String thisTitle, Vector thisLists)
	{
		// Asking again with the same title closes the open students dialog instead of rebuilding
		// it, so the request acts as a toggle.
		if (selectDialog2 != null && thisTitle.equalsIgnoreCase(lastTitle2))
		{
			selectDialog2.dispose();
			return;
		}

		// removeAll is called only on the old dialog, and a new dialog is created each time.
		if (selectDialog2 != null) selectDialog2.removeAll();
		lastTitle2 = thisTitle;
		selectDialog2 = new JDialog(this,false);
		selectDialog2.setTitle(thisTitle);
		Container tempCon = selectDialog2.getContentPane();
		tempCon.setBackground(panelbg);
		tempCon.setLayout(new BorderLayout());

		JPanel centerPanel = new JPanel(new GridLayout(1,1));
		centerPanel.setBackground(panelbg);
		SetTable2(thisLists, 10, 10, 600, 150);
		centerPanel.add(TableScroll2);
		tempCon.add(centerPanel, BorderLayout.CENTER);
		selectDialog2.setBounds(2,410,300,300);
		selectDialog2.setVisible(true);
	}

	private void showSelectDialog(String thisTitle, Vector thisLists)
	{
	    // Any previous block dialog is disposed before a new one is made. The else branch can
	    // never run.
	    if (selectDialog != null){
	       selectDialog.dispose();
		}else if (selectDialog !=null){
		   selectDialog.removeAll();
		}
		lastTitle = thisTitle;
		selectDialog = new JDialog(this,false);
		selectDialog.setTitle(thisTitle);
		Container tempCon = selectDialog.getContentPane();
		tempCon.setBackground(panelbg);
		tempCon.setLayout(new BorderLayout());

		JPanel centerPanel = new JPanel(new GridLayout(1,1));
		centerPanel.setBackground(panelbg);

		SetTable(thisLists, 10, 10, 600, 300);
		centerPanel.add(TableScroll);
		tempCon.add(centerPanel, BorderLayout.CENTER);
		selectDialog.setBounds(2,20,300,285);
		selectDialog.setVisible(true);
	}

	/**
	 * Builds the horizontal button panel and wires up its buttons.
	 */
	public void setButtonPanelHoriz(){
		int mark=0;
		Color popupColor = yellowColor;

		buttonPanelH = new JPanel(new GridLayout(1,12,2,0));
		buttonPanelH.setBackground(popupColor);
		final JLabel space = new JLabel();
		final JLabel space2 = new JLabel();

		onestuB = new PAMSButton("ONESTU","Schedule One Student At A Time");
		final PAMSButton clearCountB = new PAMSButton("CLR CNT","Sets Block Load Counts To Zero");
		final PAMSButton adminB = new PAMSButton("ADMIN","Administration.  Experts Only.");
		final PAMSButton newblkB = new PAMSButton("NEWBLK","Add Block to Block Master Table");
		final PAMSButton savblkB = new PAMSButton("SAVBLK","Save a New or Altered Block");
		final PAMSButton chgblkB = new PAMSButton("CHGBLK","Change Block listed on Block Master Table");
		final PAMSButton delblkB = new PAMSButton("DELBLK","Remove a Block from Block Master Table");
		final PAMSButton prtschB = new PAMSButton("PRTSCH","Print Student Schedules");
		final PAMSButton altstuB = new PAMSButton("ALTER","Schedule Students By Alternating Into Each Class");
		final PAMSButton seqstuB = new PAMSButton("SEQUE","Schedule Students By Sequencing Into Classes");
		final PAMSButton capstuB = new PAMSButton("CAP","Schedule Students Through Capability Tables");
		final PAMSButton autotestB = new PAMSButton("TEST","Schedule Students Using IOWA Test Scores");

		clearCountB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
		    	if(!Permit.equals("RW")){
		    		JOptionPane.showMessageDialog(scBlockSched.this, ACCESS_DENIED_STRING, ACCESS_DENIED_STRING2,
		    				JOptionPane.INFORMATION_MESSAGE);
		    		return;
		    	}
				ClearCountDialog dlg = new ClearCountDialog();
				dlg.setVisible(true);
			}
		});


		adminB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
		    	if(!Permit.equals("RW")){
		    		JOptionPane.showMessageDialog(scBlockSched.this, ACCESS_DENIED_STRING, ACCESS_DENIED_STRING2,
		    				JOptionPane.INFORMATION_MESSAGE);
		    		return;
		    	}

				int n = JOptionPane.showConfirmDialog(scBlockSched.this,
						"Click OK to toggle console output for this program.",
						"Console System Output",JOptionPane.OK_CANCEL_OPTION);
				if(n==0){
					if(debug){ debug=false; }
					else{ debug=true; }
					JOptionPane.showMessageDialog(scBlockSched.this,
						"Console display set to:" +debug,
						"Console System Output",JOptionPane.INFORMATION_MESSAGE);
				}
			}
		});


		onestuB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){

				try{
			    	if(!Permit.equals("RW")){
			    		JOptionPane.showMessageDialog(scBlockSched.this, ACCESS_DENIED_STRING, ACCESS_DENIED_STRING2,
			    				JOptionPane.INFORMATION_MESSAGE);
			    		return;
			    	}
					instructArea2.setText(EMPTY_STRING);
				}
				catch(Exception exc){}

				if(trueBlockRowSet){
					instructArea.setText(EMPTY_STRING);
					onestuB.setText("ONE STU");
					onestuB.keyBackColor = lightGreenColor;
					onestuB.setBackground(lightGreenColor);
					trueBlockRowSet = false;
				}
				else{
					showGradesMessage();
					trueBlockRowSet = true;
					onestuB.setText("STOP ONE");
					onestuB.keyBackColor = lightBlueColor;
					onestuB.setBackground(lightBlueColor);
					instructArea.setText("You Have Initialized Single Student Loading.\n"+
							"* Next, Click The Desired Block In The Table At The Top Left of Your Screen.\n"+
							"* Then, Click The Students Block Cell [SC] For All Students You Wish To Load.\n"+
							"* To Load Another Block- Click [STOP ONE] Twice and Repeat the Above.\n"+
							"NOTE: Use The Above Procedure To Change An Existing Student Block.\n"+
							"NOTE: To Review A Students Schedule, Click The Students Name \n"+
							"     In The Student List At The Bottom Left.\n"+
							"NOTE: Click The Block Number at The Top Left To List Block Components.");
				}
				if(trueClickedStu) trueClickedStu = false;
				else trueClickedStu = true;
			}
		});


		newblkB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				instructArea.setText("You have initialized setting up a new block process.\n"+
						"* This is a two step process:\n"+
						"   1. Fill out the control data above and save.\n"+
						"   2. A Course Screen will appear for you to assign courses.\n"+
						"* To assign courses, click the class period.\n"+
						"   The Master Schedule will appear at the bottom right.\n"+
						"   Find and click the desired course in the Master Schedule and\n"+
		" it will translate to the block course grid at the top right.\n"+
		"   You may click the word 'course' and then click the first alpha\n"+
		" character in the alpha bar to manipulate the order of the Master Schedule.");
				addBlock();
			}
		});


		chgblkB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){

		    	if(!Permit.equals("RW")){
		    		JOptionPane.showMessageDialog(scBlockSched.this, ACCESS_DENIED_STRING, ACCESS_DENIED_STRING2,
		    				JOptionPane.INFORMATION_MESSAGE);
		    		return;
		    	}

				if(blockRowSet){
					int row = blocksHTbl.getSelectedRow();
					blockTableRow = row;
					if(row<0  ||  row > blocksHTbl.getRowCount()){
						JOptionPane.showMessageDialog(scBlockSched.this,
							"Please Select The Row of the Block on the Blocks List You Wish To Update. ",
							"Updating Block",JOptionPane.INFORMATION_MESSAGE);
						return;
					}

					hrroomnumS=EMPTY_STRING;
					try{   blname = blocksHTbl.getModel().getValueAt(row,
						gettablecolnumbyheadname("BLK NAME & NUM",blocksHTbl)).toString();
					}catch(Exception gname){ gname.printStackTrace();}
					if(blname==null) blname=EMPTY_STRING;
					blname=blname.trim();

					try{	blocknotesS = blocksHTbl.getModel().getValueAt(row,
						gettablecolnumbyheadname("BLOCK DESCRIPTION",blocksHTbl)).toString();
					}catch(Exception gnotes){ gnotes.printStackTrace();}
					if(blocknotesS==null) blocknotesS=EMPTY_STRING;
					blocknotesS=blocknotesS.trim();

					try{	hrroomnumS = blocksHTbl.getModel().getValueAt(row,
					    		gettablecolnumbyheadname("HRM#",blocksHTbl)).toString();
					} catch(Exception e){
						e.printStackTrace();
						System.out.println("exception e is:  "+e);
					}
					if(hrroomnumS==null) hrroomnumS=EMPTY_STRING;
					hrroomnumS=hrroomnumS.trim();
					String block="1";
					try{	getCurrentFields(row);
					} catch(NullPointerException npe){
						block = "1";
					}

					final JCheckBox changingBox = new JCheckBox();
					changingBox.setSelected(false);

					changingBox.addChangeListener(new ChangeListener(){
						public void stateChanged(ChangeEvent e){
							selectDialog.dispose();
							showMasterBlockList();
							showMasterStudentsList();
							year = schoolYearS;
							school = scBlocks.UniversalSchool;
							district = scBlocks.UniversalDistrict;
							if(scBlocks != null){
								try{
									scBlocks.disposeDialogs();
									scBlocks.dispose();
									scBlocks = null;
								} catch(Exception e2){
									e2.printStackTrace();
									System.out.println("exception closescBlocks1ex is:  "+e2.getMessage());
								}
							}
							doubleSchedArea = true;
							try{
								scBlocks = new scBlockArea(blockProgram, master, "OLD",
							    		changeBox, dlink.createStatement(), htea, grade, year, school, district, yearV, schoolV,
							    		districtV, blno, year, school, district,
							    		doubleSchedArea, lognameS, hteaid, showcommsCB.isSelected(),
										hrroomnumS,blname,blocknotesS);
								scBlocks.blockDeDial.toFront();
								scBlocks.blockDeDial.addWindowListener(new WindowAdapter(){
									public void windowClosed(WindowEvent we){
										showMasterBlockList();
									}
								});
							} catch(Exception showscblockareaex){
								showscblockareaex.printStackTrace();
								System.out.println("in scBlockSched.java, change block listener, exception showscblockareaex is:  "+showscblockareaex.getMessage());
								new showDialog(thisPane, "Problem showing block\n\n"+
								"ERROR:\n\n"+showscblockareaex.getMessage(), true);
							} catch(OutOfMemoryError err){
								err.printStackTrace();
								System.err.println("in scBlockArea.java, method setTable(), exception OutOfMemoryError - err is:  "+err);
							}
						}
					});

					scBlocks.showChangeDialog(changingBox, blno, year, school, district);
				}
			}
		});


		delblkB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){

		    	if(!Permit.equals("RW")){
		    		JOptionPane.showMessageDialog(scBlockSched.this, ACCESS_DENIED_STRING, ACCESS_DENIED_STRING2,
		    				JOptionPane.INFORMATION_MESSAGE);
		    		return;
		    	}

				int row = blocksHTbl.getSelectedRow();
				blockTableRow = row;
				if(row <0  ||  row > blocksHTbl.getRowCount()){
					JOptionPane.showMessageDialog(scBlockSched.this,
						"Please Select The Row of the Block on the Blocks List You Wish To Delete. ",
						"Removing Block",JOptionPane.INFORMATION_MESSAGE);
					return;
				}

				if(row > -1){
					getCurrentFields(row);
					int n = JOptionPane.showConfirmDialog(scBlockSched.this,
							"Are you Sure You Wish to Remove The Selected Block: "
							+blname+BLANK_STRING+blno+" GD: "+grade+" HRM: "+htea,
						"CONFIRMING DELETE",JOptionPane.YES_NO_OPTION);
					if(n==JOptionPane.YES_OPTION){
						String deleteS = "DELETE FROM blocks WHERE blyear='"
							+schoolYearS+"' and blno = "+blno+" and blschool = '"
							+school+"' and bldistrict = '"+district+"'";

						Execute(deleteS);
						selectDialog.dispose();
						if(scBlocks != null){
							scBlocks.disposeDialogs();
							scBlocks.dispose();
							scBlocks = null;
						}
						showMasterBlockList();
					}
				}
			}
		});


		prtschB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				final JDialog optionsDialog = new JDialog();
				optionsDialog.setTitle("PRINTING METHODS");
				final PAMSKeyButton PrintResource2Button =
					new PAMSKeyButton("PRINT MASTER SCHEDULE LANDSCAPE",
					10,"Print Extended Teachers Grid in the Order it is Loaded");
				final PAMSKeyButton PrintGridButton =
					new PAMSKeyButton("PRINT CLASS ROSTERS/AFFIDAVIT",
					10,"Prints Student Roster (By Grade, Period and Grading Period Ranges) or as Selected By Course");
				final PAMSKeyButton PrintGrid2Button =
					new PAMSKeyButton("PRINT STUDENT SCHEDULES",10,"Prints Multiple Student Schedules");
				final JLabel blankLabel = new JLabel(EMPTY_STRING);
				blankLabel.setBackground(panelbg);
				blankLabel.setForeground(panelbg);
				JPanel doubleButtonPanel = new JPanel(new GridLayout(2, 2));
				doubleButtonPanel.add(PrintResource2Button);
				doubleButtonPanel.add(PrintGridButton);
				doubleButtonPanel.add(PrintGrid2Button);
				doubleButtonPanel.add(blankLabel);
				optionsDialog.getContentPane().add(doubleButtonPanel);
				optionsDialog.setBounds(1,200,450,150);
				optionsDialog.setVisible(true);

				PrintGridButton.addActionListener(new ActionListener(){
					public void actionPerformed(ActionEvent ae){
						new miscPrintStudentRoll(master);
					}
				});

				PrintGrid2Button.addActionListener(new ActionListener(){
					public void actionPerformed(ActionEvent ae){
						miscPrintSchedules miscPrint = new miscPrintSchedules(master);
						miscPrint.rangePrintOptions();
					}
				});

				PrintResource2Button.addActionListener(new ActionListener(){
					public void actionPerformed(ActionEvent ae){
						new reMastSchedChange(master, "PRINT", schoolYearS,  district, school);
					}
				});
			}
		});


		altstuB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				alters = true; seqs = false; caps = false; testBool = false;

				try{instructArea2.setText(EMPTY_STRING);}
				catch(Exception exc){}
		    	if(!Permit.equals("RW")){
		    		JOptionPane.showMessageDialog(scBlockSched.this, ACCESS_DENIED_STRING, ACCESS_DENIED_STRING2,
		    				JOptionPane.INFORMATION_MESSAGE);
		    		return;
		    	}

				showGradesMessage();

				try{ Thread.sleep(500); }
				catch(Exception exc){}

				stopThread = false;
				StartAutoScheduling();
			}
		});


		seqstuB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){

				try{instructArea2.setText(EMPTY_STRING);}
				catch(Exception exc){}
				seqs = true; caps = false; alters = false; testBool = false;

		    	if(!Permit.equals("RW")){
		    		JOptionPane.showMessageDialog(scBlockSched.this, ACCESS_DENIED_STRING, ACCESS_DENIED_STRING2,
		    				JOptionPane.INFORMATION_MESSAGE);
		    		return;
		    	}

				showGradesMessage();

				try{Thread.sleep(500);}
				catch(Exception exc){}

				stopThread = false;
				StartAutoScheduling();
			}
		});


		capstuB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				caps = true; seqs = false; alters = false; testBool = false;

				try{instructArea2.setText(EMPTY_STRING);}catch(Exception exc){}

		    	if(!Permit.equals("RW")){
		    		JOptionPane.showMessageDialog(scBlockSched.this, ACCESS_DENIED_STRING, ACCESS_DENIED_STRING2,
		    				JOptionPane.INFORMATION_MESSAGE);
		    		return;
		    	}

				showGradesMessage();

				try{Thread.sleep(500);}catch(Exception exc){}

				stopThread=false;
				StartAutoScheduling();
			}
		});


		autotestB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				caps = false; seqs = false; alters = false; testBool = true;

				try{instructArea2.setText(EMPTY_STRING);}
				catch(Exception exc){}

		    	if(!Permit.equals("RW")){
		    		JOptionPane.showMessageDialog(scBlockSched.this, ACCESS_DENIED_STRING, ACCESS_DENIED_STRING2,
		    				JOptionPane.INFORMATION_MESSAGE);
		    		return;
		    	}

				showGradesMessage();

				stopThread=false;
				StartAutoScheduling();
			}
		});



		buttonPanelH.add(onestuB);
		buttonPanelH.add(clearCountB);
		buttonPanelH.add(newblkB);
		buttonPanelH.add(chgblkB);
		buttonPanelH.add(delblkB);
		buttonPanelH.add(prtschB);
		buttonPanelH.add(altstuB);
		buttonPanelH.add(seqstuB);
		buttonPanelH.add(capstuB);
		buttonPanelH.add(adminB);
	}

/*=== routine to setup the dashboard buttons  ===================== */
    public void setButtonPanelVert(){
        int mark = 0;
        /*====  init the local buttons  =============================================== */
        Color popupColor = yellowColor;
        buttonPanelV = new JPanel (new GridLayout (9,1,0,1));
        buttonPanelV.setBackground(popupColor);
        PAMSButton realignB  = new PAMSButton ("REALIGN", "Click to update blocks to master schedule");
        PAMSButton rollB     = new PAMSButton ("ROLLBLK", "Click to rollup the current year blocks to a new year");
        PAMSButton removeB   = new PAMSButton ("DELBLKS", "Click to delete all blocks for a year");
        PAMSButton setupB    = new PAMSButton ("SETUP",   "Show Setup Options");
        PAMSButton helpB     = new PAMSButton ("HELP",    "Review Help From Online Manual" );
        PAMSButton termsB    = new PAMSButton ("TERMS",   "Display JCAMPUS Terms of Use");
        PAMSButton QuitB     = new PAMSButton ("QUIT",    "Quit the Scheduling Dashboard  Ctrl-Q");
        PAMSButton MasterB   = new PAMSButton ("MAST.S",  "Launch Master Schedule Editor");
        PAMSButton CourseB   = new PAMSButton ("COURSE",  "Launch Course Catalog Editor");

        // set the action listener for  roll
        rollB.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent ae){
        	    // Rollup writes data, so only the exact permit string "RW" may run it; any other
        	    // value, including the initial one, shows the denial box and stops.
        	    if(!Permit.equals("RW")){
        	        JOptionPane.showMessageDialog(scBlockSched.this, ACCESS_DENIED_STRING, ACCESS_DENIED_STRING2, JOptionPane.INFORMATION_MESSAGE);
        	        return;
        	    }
        	    
        	    scUtility scu = new scUtility();
        	    try{
        	        String msg = scUtility.readFile("[helpscBlockSchedBlkAlignToMSched]");
        	        msg = "               COPY BLOCKS TO NEW YEAR" + "\n\nThis process will copy the selected school(s) blocks to a \n"
        	                + "new year.  The process will then automatically align the\n"
        	                + "copied blocks to the new year's master schedule records\n"
        	                + "for each block copied.\n\n" + msg;
        	        int screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        	        int screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        	        // The red box is placed by hand from the static position fields set just
        	        // below, so this flag has to be set before showRedBox is called.
        	        scUtility.manualsetredBoxBool = true;
        	        int redwidthI = 425;
        	        int redheightI = 400;
        	        // Centres the help box on screen, for example 1280 wide gives 640 - 212 = 428
        	        // for x; 30 pixels of screen height are held back, so a 1024 high screen gives
        	        // 497 - 200 = 297 for y.
        	        scUtility.xposI = (screenWidth / 2) - (redwidthI / 2);
        	        scUtility.yposI = ((screenHeight - 30) / 2) - (redheightI / 2);
        	        scUtility.showRedBox(this, msg, "Rollup Blocks", redwidthI, redheightI, true, true, true);
        	    } catch(Exception showrboxforalign){
        	        showrboxforalign.printStackTrace();
        	        showDialog sd = new showDialog(getContentPane(), "Unable to show the 'red box' for help", true);
        	        sd = null;
        	    }
        	    scu = null;
        	    
        	    try{
        	        // The dialog reads its job from these keys, and "action" picks the job, so the
        	        // rollup and delete buttons share one dialog and differ only in rollS or
        	        // removeS.
        	        HashMap iHM = new HashMap();
        	        iHM.put("fromyear", schoolYearS);
        	        iHM.put("district", schoolDistrictS);
        	        iHM.put("school", schoolNumberS);
        	        iHM.put("loginsch", origSchS);
        	        iHM.put("action", rollS);
        	        scBlocksRollupDialog rollD = new scBlocksRollupDialog(scBlockSched.this, iHM, master, dlink);
        	        // The dialog is closed and disposed right after it is built, so any work it
        	        // does must finish inside its constructor.
        	        rollD.setVisible(false);
        	        rollD.dispose();
        	        rollD = null;
        	    } catch(Exception e){
        	        e.printStackTrace();
        	        JOptionPane.showMessageDialog(scBlockSched.this, "Unable to show the block removal dialog", "Block display display error", JOptionPane.INFORMATION_MESSAGE);
        	    }
        	}
        });
        
        // set the action listener for remove
        removeB.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent ae){
        	    // Deleting blocks needs the same "RW" permit as rollup, checked before any help
        	    // text is loaded.
        	    if(!Permit.equals("RW")){
        	        JOptionPane.showMessageDialog(scBlockSched.this, ACCESS_DENIED_STRING, ACCESS_DENIED_STRING2, JOptionPane.INFORMATION_MESSAGE);
        	        return;
        	    }
                
        	    scUtility scu = new scUtility();
        	    scBlockSchedFastLoaderLogic blog = new scBlockSchedFastLoaderLogic();
        	    try{
        	        PamsData result = blog.getBlockRemoveHelpPD();
        	        String allhelpS = "";
        	        try{
        	            // A null result or an empty first row leaves the help text blank; the red
        	            // box is still shown, only with no text.
        	            if(result != null)
        	                if(result.first()){
        	                    Vector hV = result.get_ROWS();
        	                    // A null row vector counts as no help rows, so the loop below does
        	                    // nothing.
        	                    if (hV == null) hV = new Vector(1,1);
        	                    for(int hI=0; hI<hV.size(); hI++){
        	                        String helpS = hV.elementAt(hI).toString();
        	                        if (helpS == null) helpS = "";
        	                        allhelpS += helpS;
        	                    }
        	                    // The stored help text uses HTML line breaks, which are turned
        	                    // into newlines so the plain text box shows them.
        	                    allhelpS = allhelpS.replaceAll("<br>", "\n");
        	                } else {
        	                    showDialog sd = new showDialog(getContentPane(), "Unable to show the 'red box' for help", true);
        	                }
        	        } catch(Exception e){e.printStackTrace();};
        	        
        	        int screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        	        int screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        	        scUtility.manualsetredBoxBool = true;
        	        int redwidthI = 425;
        	        int redheightI = 400;
        	        scUtility.xposI = (screenWidth / 2) - (redwidthI / 2);
        	        scUtility.yposI = ((screenHeight - 30) / 2) - (redheightI / 2);
        	        scUtility.showRedBox(this, allhelpS, "Remove Blocks", redwidthI, redheightI, true, true, true);
        	    } catch(Exception showrboxforalign){
        	        showrboxforalign.printStackTrace();
        	        showDialog sd = new showDialog(getContentPane(), "Unable to show the 'red box' for help", true);
        	        sd = null;
        	    }
        	    scu = null;
        	    blog = null;

        	    try{
        	        String mymsgS = "The delete blocks process will delete all of the\n"
        	                + "blocks for selected schools(s) for a selected year.\n\n"
        	                + "You will NOT be able to retrieve the blocks after\n"
        	                + "they are deleted.  Please be sure you want to do\n"
        	                + "this before clicking 'OK'.  Click the 'CANCEL'\n"
        	                + "option to abort the blocks removal process.";
        	        // The buttons are OK and CANCEL, and OK_OPTION has the same value as
        	        // YES_OPTION, so this test passes only on OK; closing the box counts as cancel
        	        // and nothing is deleted.
        	        int n = JOptionPane.showConfirmDialog(scBlockSched.this, mymsgS, "REALIGN BLOCKS TO MASTER SCHEDULE", JOptionPane.OK_CANCEL_OPTION);
        	        if (n != JOptionPane.YES_OPTION) return;
        	    } catch(Exception e){
        	        e.printStackTrace();
        	        JOptionPane.showMessageDialog(scBlockSched.this, "Unable to show the confirmation dialog", "Confirmation dialog display error", JOptionPane.INFORMATION_MESSAGE);
        	        return;
        	    }
        	    
        	    try{
        	        HashMap iHM = new HashMap();
        	        iHM.put("fromyear", schoolYearS);
        	        iHM.put("district", schoolDistrictS);
        	        iHM.put("school", schoolNumberS);
        	        iHM.put("loginsch", origSchS);
        	        iHM.put("action", removeS);
        	        scBlocksRollupDialog rollD = new scBlocksRollupDialog(scBlockSched.this, iHM, master, dlink);
        	        rollD.setVisible(false);
        	        rollD.dispose();
        	        rollD = null;
                    
        	        try{
        	            // The block list is reloaded after the delete job so the deleted blocks
        	            // drop out of view; a failure here is only logged.
        	            showMasterBlockList();
        	        } catch(Exception e){e.printStackTrace();};
        	    } catch(Exception e){
        	        e.printStackTrace();
        	        JOptionPane.showMessageDialog(scBlockSched.this, "Unable to show the block removal dialog", "Block display display error", JOptionPane.INFORMATION_MESSAGE);
        	    }
        	}
        });
        // set the action listener for realign
        realignB.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent ae){
        	    try{
        	        // Only drops the reference to an earlier alignment thread; a thread still
        	        // running is not stopped and keeps going next to the new one.
        	        alignT = null;
        	    } catch(Exception closethreadex) {}
        	    // The permit is checked after the old reference is cleared, so a denied click
        	    // still loses track of a running alignment.
        	    if(!Permit.equals("RW")){
        	        JOptionPane.showMessageDialog(scBlockSched.this, ACCESS_DENIED_STRING, ACCESS_DENIED_STRING2, JOptionPane.INFORMATION_MESSAGE);
        	        return;
        	    }
        	    
        	    // create the thread for align
        	    alignT = new alignThread();
        	    try{
        	        alignT.start();
        	    } catch(Exception exc){
        	        exc.printStackTrace();
        	        System.out.println("in 'realignB action', exception exc is:  "
        	                                    + exc.getMessage());
        	        System.out.println("was trying to start the thread alignThread()");
        	    }
        	}
        });
        CourseB.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent ae){
        	    new scCorCatalog(master);
        	}
        });        
        MasterB.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent ae){
        	    new reMastEditor(master, schoolYearS, schoolDistrictS, schoolNumberS, true);
        	}
        });          
        setupB.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent ae){
        	    // close the opened block area
        	    if (scBlocks != null){
        	        try{
        	            scBlocks.disposeDialogs();
        	            scBlocks.dispose();
        	            scBlocks = null;
        	        } catch(Exception closeblk) {}
        	    }
        	    
        	    // call the setup dialog
        	    showSetupDialog();
        	}
        });
        termsB.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent ae){
        	    try {
        	        // The wait cursor shows only while the terms object is being built and is
        	        // reset afterwards; if building it throws, the wait cursor stays.
        	        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        	        miscDoTerms myT = new miscDoTerms();
        	        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        	    } catch(Exception showterms){
        	        showterms.printStackTrace();
        	    }
        	}
        });
        QuitB.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent ae){
        	    // Closes the child windows before this frame is disposed.
        	    closeall();
        	    setVisible(true);
        	    dispose();
        	}
        });
        helpB.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent e){
        	    doHelpDialog();
        	}
        });

        // The order of adding sets the top-to-bottom order of the buttons; the grid has 9 rows,
        // one for each of the 9 buttons.
        buttonPanelV.add(setupB);
        buttonPanelV.add(helpB);
        buttonPanelV.add(termsB);
        buttonPanelV.add(QuitB);
        buttonPanelV.add(MasterB);
        buttonPanelV.add(CourseB);
        buttonPanelV.add(realignB);
        buttonPanelV.add(rollB);
        buttonPanelV.add(removeB);
    }

/*=== stop the threads running ==================================== */
    public void stopalignment(){
        try{
            if (mypBar != null){
                try{
                    mypBar.setVisible(false);
                    mypBar.dispose();
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("inside of 'stop()', exception mypBardisposeEx is:  "
                                                + e.getMessage());
                    System.out.println("unable to dispose of the progress bar");
                }
            }
            if (alignT != null) alignT = null;
        } catch(Exception e){
            e.printStackTrace();
            System.out.println("in 'stop()', exception threadStopEx is:  "
                                        + e.getMessage());
            System.out.println("possible that the thread is still active");
        }
    }

	// Realigns the block records to the master schedule
	private class alignThread extends Thread {

		/**
		 * Order of steps: help box, OK/Cancel confirmation, optional single-block choice, read
		 * blocks, read master schedule, then rewrite. Each step that finds nothing shows a dialog,
		 * calls stopalignment() and returns.
		 */
		public void run() {
			try {
				// SHOW RED BOX FOR HELP
				scUtility scu = new scUtility();
				try {
					// read the help text from the db
					String msg = scu.readFile("[helpscBlockSchedBlkAlignToMSched]");
					// Help text is read by key; a failure here only reports and does not stop the
					// realignment.
					scu.showRedBox(this, msg, "Block Alignment  02/25/2004", 425, 400, true, true);
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println("in class 'alighThread', exception showrboxforalign is:  " + e.getMessage());
					new showDialog(getContentPane(), "Unable to show the 'red box' for help", true);
				}
				try {
					scu = null;
				} catch (Exception closescu) {
				}

				// ASK THE USER FOR CONFIRMATION BEFORE PROCEEDING
				String mymsgS = new String("Click 'OK' to update the blocks\nto match the master schedule for:" + "\nYear:  " + schoolYearS + "\n" + "District:  " + schoolDistrictS + "\n" + "School:    " + schoolNumberS + "\n");
				// Cancel or closing this dialog skips everything; nothing in the database is
				// touched.
				int n = JOptionPane.showConfirmDialog(scBlockSched.this, mymsgS, "REALIGN BLOCKS TO MASTER SCHEDULE", JOptionPane.OK_CANCEL_OPTION);

				// IF OK CLICKED ON CONFIRMATION, START THE ALIGNMENT
				if (n == JOptionPane.OK_OPTION) {
					// CHECK THE BLOCK MAINTENANCE TABLE TO FIGURE OUT IF ONLY ONE BLOCK
					// IS TO BE UPDATED FOR ALIGNMENT TO CURRENT MASTER SCHEDULE DATA
					String singleBlkNoS = "";
					// A selected row in the block table lets the user limit the run to that one
					// block number; with no selection all blocks are processed.
					int selblkrowI = blocksHTbl.getSelectedRow();
					if (selblkrowI > -1) { // user selected a display record (otherwise nothing was selected)
						// Column 1 of the table model holds the block number. It must parse as an
						// int later, because it is bound with setInt in the block query.
						singleBlkNoS = blocksHTbl.getModel().getValueAt(selblkrowI, 1).toString(); // block number is in the 2nd column							
						if (singleBlkNoS == null) {
							singleBlkNoS = "";
						}
						singleBlkNoS = singleBlkNoS.trim();
						String selblkmsgS = new String("Select 'YES' to realign JUST THE CURRENTLY\nSELECTED block number " + singleBlkNoS + ", or 'NO' to realign ALL blocks\n" + "to match the master schedule for:\n" + "Year:  " + schoolYearS + "\n" + "District:  " + schoolDistrictS + "\n" + "School:    " + schoolNumberS + "\n");
						int selI = JOptionPane.showConfirmDialog(scBlockSched.this, selblkmsgS, "REALIGN CURRENTLY SELECTED BLOCK TO MASTER SCHEDULE", JOptionPane.YES_NO_OPTION);
						if (selI == JOptionPane.YES_OPTION) { // user chose to realign ONLY THE CURRENTLY SELECTED BLOCK from block display								
							// A blank block number on the selected row ends the run before any
							// dialog or query.
							if (singleBlkNoS.equals("")) { // no block number was found for the selected row
								new showDialog(getContentPane(), "No valid block number was found on your selected row", true);
								return;
							}
						} // END CHECKING IF USER ONLY WANTS TO REALIGN THE CURRENTLY SELECTED BLOCK
						else { // zero out the single block no.
							// 'NO' falls back to realigning every block.
							singleBlkNoS = "";
						}
					} // END CHECKING IF USER ONLY WANTS TO REALIGN THE CURRENTLY SELECTED BLOCK						
					// -----------------------BEGIN ALIGNMENT PROCESSING

					System.out.println("OK was clicked in realignblkstomsched()");
					// INITIALIZE / SETUP THE PROGRESS INDICATOR
					mypBar = new blockprogress(scBlockSched.this, "Realignment Progress Indicator", 0, "Selecting block records, please wait...");
					// SET THE INITIAL VALUES FOR THE BAR			
					mypBar.bar.setVisible(false);
					// Each phase shows its own progress window. Closing any of them calls
					// stopalignment(), which the row loop sees through alignT.
					mypBar.setVisible(true);
					mypBar.repaint();
					//--WINDOW LISTENER FOR IF CANCEL IS PRESSED
					mypBar.addWindowListener(new WindowAdapter() {
						public void windowClosing(WindowEvent e) {
							stopalignment();
						}
					});

					PreparedStatement blockselPS = null;
					ResultSet blocksselRS = null;
					// READ THE BLOCK RECORDS FOR THE SCHOOL YEAR / DISTRICT / SCHOOL
					try {
						// Rows with a null or empty section are never read, so every row processed
						// has a section to match. The trailing space lets the optional clause be
						// appended directly.
						String myblkfS = "select * from blocks where blyear=? and bldistrict = ? and blschool = ? and (blresec is not null and blresec <> '') ";
						// IF REALIGNING JUST ONE BLOCK, ADD THE BLOCK NUMBER TO THE SELECT STATEMENT								
						if (!singleBlkNoS.equals("")) {
							// This adds parameter 4, which is bound below only in the same
							// single-block case.
							myblkfS += "and blno = ? ";
						}
						// Ordering by block number then section keeps all rows of one block and
						// section adjacent. The lastblknoS/lastblksectS checks in the loop depend
						// on this order.
						myblkfS += "order by blno, blresec";
						myblkfS = myblkfS.trim();
						blockselPS = dlink.prepareStatement(myblkfS, false);
						myblkfS = null;
						blockselPS.setString(1, schoolYearS);
						blockselPS.setString(2, schoolDistrictS);
						blockselPS.setString(3, schoolNumberS);
						if (!singleBlkNoS.equals("")) {
							blockselPS.setInt(4, Integer.parseInt(singleBlkNoS));
						}
						System.out.println("query to fetch blocks is:  " + blockselPS.toString());
						blocksselRS = blockselPS.executeQuery();
					} catch (Exception e) {
						e.printStackTrace();
						try {
							blocksselRS.close();
							blocksselRS = null;
						} catch (Exception closeblkRS) {
						}
						try {
							blockselPS.close();
							blockselPS = null;
						} catch (Exception closeps) {
						}
						stopalignment();
						System.out.println("exception selblks is:  " + e.getMessage());
						new showDialog(getContentPane(), "Problem reading block records for:\n\n" + "District:      " + district + "\n" + "School:        " + school + "\n\n" + "ERROR:\n\n" + e.getMessage() + "\n", true);
						return;
					} // END READING THE BLOCK RECORDS

					// IF THERE'S AT LEAST ONE BLOCK TO BE ALIGNED
					if (blocksselRS != null && blocksselRS.first()) {
						// UPDATE THE PROGRESS BAR SO THE USER KNOWS WHAT'S GOING ON
						mypBar.setVisible(false);
						mypBar.dispose();
						mypBar = new blockprogress(scBlockSched.this, "Realignment Progress Indicator", 0, "Selecting master schedule records, please wait...");
						// SET THE INITIAL VALUES FOR THE BAR			
						mypBar.bar.setVisible(false);
						mypBar.setVisible(true);
						mypBar.repaint();
						//--WINDOW LISTENER FOR IF CANCEL IS PRESSED
						mypBar.addWindowListener(new WindowAdapter() {
							public void windowClosing(WindowEvent e) {
								stopalignment();
							}
						});
						//--------------------

						PreparedStatement mschedPS = null;
						ResultSet mschedRS = null;
						// READ ALL MASTER SCHEDULE RECORDS FOR DISTRICT / SCHOOL --------------------------------------------
						try {
							// Only these columns are selected, and the insert below reads only
							// these names. Sections that are null or empty are excluded, as for
							// blocks.
							String myresoS = "select resection,reteacher,recourse,reperiod, regrade, reroom, remon, retue, rewed, rethu, refri, resat, resemester, resemester2, resemester3, resemester4 from resource where reyear = ? and redistrict = ? and reschool = ? and (resection is not null and resection <> '')";
							myresoS = myresoS.trim();
							mschedPS = dlink.prepareStatement(myresoS, false);
							myresoS = null;
							mschedPS.setString(1, schoolYearS);
							mschedPS.setString(2, schoolDistrictS);
							mschedPS.setString(3, schoolNumberS);
							System.out.println("query to fetch resource is:  " + mschedPS.toString());
							mschedRS = mschedPS.executeQuery();
						} catch (Exception e) {
							e.printStackTrace();
							try {
								mschedPS.close();
								mschedPS = null;
							} catch (Exception closeps) {
							}
							try {
								mschedRS.close();
								mschedRS = null;
							} catch (Exception closers) {
							}
							try {
								blocksselRS.close();
								blocksselRS = null;
							} catch (Exception closeblkRS) {
							}
							System.out.println("exception selmscheds is:  " + e.getMessage());
							stopalignment();
							new showDialog(getContentPane(), "Problem reading master schedule records for:\n\n" + "Year:  " + schoolYearS + "\n" + "District:  " + schoolDistrictS + "\n" + "School:  " + schoolNumberS + "\n\n" + "ERROR:\n\n" + e.getMessage() + "\n", true);
							return;
						} // END READING ALL MASTER SCHEDULE RECORDS -----------------------

						// IF THERE ARE SOME RECORDS
						if (mschedRS != null && mschedRS.first()) {
							// UPDATE THE PROGRESS BAR SO THE USER KNOWS WHAT'S GOING ON
							mypBar.setVisible(false);
							mypBar.dispose();
							mypBar = new blockprogress(scBlockSched.this, "Realignment Progress Indicator", 0, "Updating block records, please wait...");
							// SET THE INITIAL VALUES FOR THE BAR			
							mypBar.bar.setVisible(false);
							mypBar.setVisible(true);
							mypBar.repaint();
							//--WINDOW LISTENER FOR IF CANCEL IS PRESSED
							mypBar.addWindowListener(new WindowAdapter() {
								public void windowClosing(WindowEvent e) {
									stopalignment();
								}
							});
							// PROCESS THE BLOCKS--------------------
							try {
								// NEED TO LOOP THROUGH THE BLOCKS TABLE
								String blknoS = ""; // the block number
								// Holds the previous row's block number. A change in it counts one
								// more block in blkcounterI.
								String lastblknoS = ""; // the last block number processed, used to get the total number of blocks processed								
								String blksectS = ""; // the block section
								String lastblksectS = ""; // the last block section processed								
								String blkteaS = ""; // the block teacher
								String blkcourseS = ""; // the block course
								String blkcpS = ""; // the block class period
								String blksemeS = ""; // the block semester
								String blkroomS = ""; // the block room
								String blknameS = ""; // the block name
								String blkhroomS = ""; //block's hr_room
								String blkhrteaS = ""; //block's hr_tea
								String blkhrgradeS = ""; //block's hr_grade
								String blkhrmiscS = ""; //block's hr_misc
								String blkhrcorS = ""; //block's hr_cor
								String blkhrcorpdS = ""; //block's hr_corpd
								String blkhrcorgpS = ""; //block's hr_corgp
								String blkhrresecS = ""; //block's hr_resec								
								String blkhrloadS = ""; //block's HOMEROOM load
								String blkloadS = ""; //block's load
								String blkdateS = ""; //block's date
								String blkchangeS = ""; //block's change
								String blkcreateS = ""; //block's create
								String blkwriterS = ""; //block's writer
								String blknotesS = ""; //block's notes
								int blkcounterI = 0; // for keeping track of the number of blocks processed					
								String blkhrteaidS = ""; // block's hr_tea_id
								// The date is fetched once for the whole run. The insert parses it
								// with to_date as MM/DD/YYYY after cutting it to 10 characters.
								String currDateS = ""; // current date for blocks date
								currDateS = getLDate();
								// A do/while because first() already placed the cursor on the
								// first block row.
								do {
									// -----------------ALLOW USER TO CANCEL THE PROGRESS/THREAD WITH THE PROGRESS BAR-------------------
									if (alignT == null) { //user pressed stop
										return;
									}
									// ------------------end cancel/stop ----------------------------------------------------------

									// RESET VARIABLES TO EMPTY
									blknoS = "";
									blksectS = "";
									blkteaS = "";
									blkcourseS = "";
									blkcpS = "";
									blksemeS = "";
									blkroomS = "";
									blknameS = "";
									blkhroomS = "";
									blkhrteaS = "";
									blkhrgradeS = "";
									blkhrmiscS = "";
									blkhrcorS = "";
									blkhrcorpdS = "";
									blkhrcorgpS = "";
									blkhrresecS = "";
									blkhrloadS = "";
									blkloadS = "";
									blkdateS = "";
									blkchangeS = "";
									blkcreateS = "";
									blkwriterS = "";
									blknotesS = "";
									blkhrteaidS = "";

									blknoS = blocksselRS.getString("blno");
									if (blknoS == null) {
										blknoS = "";
									}
									blknoS = blknoS.trim();
									// UPDATE THE PROGRESS BAR
									try {
										mypBar.label.setText("Current Block:  " + blknoS);
										mypBar.repaint();
									} catch (Exception updatepbar) {
									}
									// IF A NEW BLOCK NUMBER, GET AND INC THE COUNTER
									if (!blknoS.equals(lastblknoS)) { // a new block number									
										blkcounterI++;
										// Clearing the last section on a new block number makes a
										// section that repeats across two blocks be processed
										// again for the second block.
										lastblksectS = ""; // reset so it won't be the same, for master schedule records										
									}

									blksectS = blocksselRS.getString("blresec");
									if (blksectS == null) {
										blksectS = "";
									}
									blksectS = blksectS.trim();

									blksemeS = blocksselRS.getString("blcorgp");
									if (blksemeS == null) {
										blksemeS = "";
									}
									blksemeS = blksemeS.trim();

									blknameS = blocksselRS.getString("blname");
									if (blknameS == null) {
										blknameS = "";
									}
									blknameS = blknameS.trim();

									blkhroomS = blocksselRS.getString("blhroom");
									if (blkhroomS == null) {
										blkhroomS = "";
									}
									blkhroomS = blkhroomS.trim();

									blkhrteaS = blocksselRS.getString("blhrtea");
									if (blkhrteaS == null) {
										blkhrteaS = "";
									}
									blkhrteaS = blkhrteaS.trim();

									// get the block's hr_tea_id
									blkhrteaidS = blocksselRS.getString("blchar0");
									if (blkhrteaidS == null) {
										blkhrteaidS = "";
									}
									blkhrteaidS = blkhrteaidS.trim();

									blkhrgradeS = blocksselRS.getString("blhrgrade");
									if (blkhrgradeS == null) {
										blkhrgradeS = "";
									}
									blkhrgradeS = blkhrgradeS.trim();

									blkhrmiscS = blocksselRS.getString("blhrmisc");
									if (blkhrmiscS == null) {
										blkhrmiscS = "";
									}
									blkhrmiscS = blkhrmiscS.trim();

									blkhrcorS = blocksselRS.getString("blhrcor");
									if (blkhrcorS == null) {
										blkhrcorS = "";
									}
									blkhrcorS = blkhrcorS.trim();

									blkhrcorpdS = blocksselRS.getString("blhrcorpd");
									if (blkhrcorpdS == null) {
										blkhrcorpdS = "";
									}
									blkhrcorpdS = blkhrcorpdS.trim();

									blkhrcorgpS = blocksselRS.getString("blhrcorgp");
									if (blkhrcorgpS == null) {
										blkhrcorgpS = "";
									}
									blkhrcorgpS = blkhrcorgpS.trim();

									blkhrresecS = blocksselRS.getString("blhrresec");
									if (blkhrresecS == null) {
										blkhrresecS = "";
									}
									blkhrresecS = blkhrresecS.trim();

									blkhrloadS = blocksselRS.getString("blhrload");
									if (blkhrloadS == null) {
										blkhrloadS = "";
									}
									blkhrloadS = blkhrloadS.trim();

									blkloadS = blocksselRS.getString("blload");
									if (blkloadS == null) {
										blkloadS = "";
									}
									blkloadS = blkloadS.trim();

									blkdateS = blocksselRS.getString("bldate");
									if (blkdateS == null) {
										blkdateS = "";
									}
									blkdateS = blkdateS.trim();

									blkchangeS = blocksselRS.getString("blchange");
									if (blkchangeS == null) {
										blkchangeS = "";
									}
									blkchangeS = blkchangeS.trim();

									blkcreateS = blocksselRS.getString("blcreate");
									if (blkcreateS == null) {
										blkcreateS = "";
									}
									blkcreateS = blkcreateS.trim();

									blkwriterS = blocksselRS.getString("blwriter");
									if (blkwriterS == null) {
										blkwriterS = "";
									}
									blkwriterS = blkwriterS.trim();

									blknotesS = blocksselRS.getString("blnotes");
									if (blknotesS == null) {
										blknotesS = "";
									}
									blknotesS = blknotesS.trim();

									// -------------------------------------------------------
									// try to find a matching master schedule record for the current block section
									try {
										// The master schedule cursor is rewound for every new
										// block section. The scan is linear, so the work grows
										// with blocks times sections.
										if (mschedRS != null) {
											if (mschedRS.first()) {
												// READ RECORDS IN MASTER SCHEDULE, AND FOR ANY MATCHES
												// PROCESS THE RECORDS
												// IF THEY ARE FOR A NEW BLOCK, DELETE IT								
												if (!lastblksectS.equals(blksectS)) { // a new block, reset the matching master schedule indicator								
													boolean mschednotfoundBool = true; // indicator for if a master schedule record has been found for the current block
													boolean foundmschedrecBool = false; // initially no master schedule record has been found for the (first) section number of the current block
													// Stops at the first resource row whose section
													// matches. Any later resource rows with the same
													// section are not used.
													do { // loop through the master schedule records
														String mssectS = "";
														mssectS = mschedRS.getString("resection");
														if (mssectS == null) {
															mssectS = "";
														}
														mssectS = mssectS.trim();

														if (mssectS.equals(blksectS)) { // we've found a master schedule record
															foundmschedrecBool = true;
															mschednotfoundBool = false;

															// DELETE THIS BLOCK															
															PreparedStatement blkdelPS = null;
															try {
																// Removes every row of this block and section,
																// whatever its semester. The inserts below then
																// recreate them from the master schedule flags, so a
																// semester no longer flagged disappears.
																String blkdelS = "delete from blocks where blyear=? and blno = ? and blresec = ? and bldistrict=? and blschool=? ";
																blkdelPS = dlink.prepareStatement(blkdelS, false);
																blkdelS = null;
																blkdelPS.setString(1, schoolYearS);
																blkdelPS.setInt(2, Integer.parseInt(blknoS));
																blkdelPS.setString(3, blksectS);
																blkdelPS.setString(4, schoolDistrictS);
																blkdelPS.setString(5, schoolNumberS);
																System.out.println("query to delete a block is:  " + blkdelPS.toString());
																blkdelPS.executeUpdate();
															} // end deleting old block record
															catch (Exception e) {
																e.printStackTrace();
																System.out.println("exception deloldblksect is:  " + e);
																// On a failed delete the dialog is shown and the
																// inserts still run.
																new showDialog(getContentPane(), "Problem deleting old block section:  " + blksectS + "\n\n" + "ERROR:\n\n" + e.getMessage(), true);
															} // end  Catch for deleting old record in blocks																
															// ------------------------ DELETE THE BLOCK RECORD										

															// INSERT A BLOCK RECORD FOR EACH SUBJECT FOR THIS SECTION, CHECKING THE SEMESTERS											
															String mss1S = "";
															String mss2S = "";
															String mss3S = "";
															String mss4S = "";
															String mscpS = ""; // for current class period (from master sched table)
															String msroomS = ""; // for current room (from master sched table)
															String mscourseS = ""; // for current course (from master sched table)
															String msteaS = ""; // for current teacher (from master sched table)															
															String msmonS = ""; // for current monday (from master sched table)
															String mstueS = ""; // for current tuesday (from master sched table)
															String mswedS = ""; // for current wednesday (from master sched table)
															String msthuS = ""; // for current thursday (from master sched table)
															String msfriS = ""; // for current friday (from master sched table)
															String mssatS = ""; // for current saturday (from master sched table)														

															try {
																mss1S = mschedRS.getString("resemester");
																mss2S = mschedRS.getString("resemester2");
																mss3S = mschedRS.getString("resemester3");
																mss4S = mschedRS.getString("resemester4");
																mscpS = mschedRS.getString("reperiod");
																msroomS = mschedRS.getString("reroom");
																mscourseS = mschedRS.getString("recourse");
																msteaS = mschedRS.getString("reteacher");
																msmonS = mschedRS.getString("remon");
																mstueS = mschedRS.getString("retue");
																mswedS = mschedRS.getString("rewed");
																msthuS = mschedRS.getString("rethu");
																msfriS = mschedRS.getString("refri");
																mssatS = mschedRS.getString("resat");

																if (mss1S == null) {
																	mss1S = "";
																}
																mss1S = mss1S.trim();

																if (mss2S == null) {
																	mss2S = "";
																}
																mss2S = mss2S.trim();

																if (mss3S == null) {
																	mss3S = "";
																}
																mss3S = mss3S.trim();

																if (mss4S == null) {
																	mss4S = "";
																}
																mss4S = mss4S.trim();

																if (mscpS == null) {
																	mscpS = "";
																}
																mscpS = mscpS.trim();

																if (msroomS == null) {
																	msroomS = "";
																}
																msroomS = msroomS.trim();

																if (mscourseS == null) {
																	mscourseS = "";
																}
																mscourseS = mscourseS.trim();

																if (msteaS == null) {
																	msteaS = "";
																}
																msteaS = msteaS.trim();

																if (msmonS == null) {
																	msmonS = "";
																}
																msmonS = msmonS.trim();

																if (mstueS == null) {
																	mstueS = "";
																}
																mstueS = mstueS.trim();

																if (mswedS == null) {
																	mswedS = "";
																}
																mswedS = mswedS.trim();

																if (msthuS == null) {
																	msthuS = "";
																}
																msthuS = msthuS.trim();

																if (msfriS == null) {
																	msfriS = "";
																}
																msfriS = msfriS.trim();

																if (mssatS == null) {
																	mssatS = "";
																}
																mssatS = mssatS.trim();

																// -------------ADD THE BLOCK RECORD FOR EACH SUBJECT---------------------
																String blkinsS = "insert into blocks (blno,blname,blhroom,blhrtea,blhrgrade,blhrmisc,blhrcor,blhrcorpd,blhrresec,blhrload,blcorpd,blroom,blcor,bltea,blload,blresec,bldow,bldate,bldistrict,blschool, blyear,blchange,blcreate,blwriter,blnotes,blhrcorgp,blcorgp,blchar0) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,to_date(?,'MM/DD/YYYY'),?,?,?,?,?,?,?,?,?,?)";

																// cut the data to the column lengths before inserting
																blknameS = mutil.trimData(blknameS, 25);
																blkhroomS = mutil.trimData(blkhroomS, 9);
																blkhrteaS = mutil.trimData(blkhrteaS, 25);
																blkhrgradeS = mutil.trimData(blkhrgradeS, 2);
																blkhrmiscS = mutil.trimData(blkhrmiscS, 16);
																blkhrcorS = mutil.trimData(blkhrcorS, 16);
																blkhrcorpdS = mutil.trimData(blkhrcorpdS, 2);
																blkhrresecS = mutil.trimData(blkhrresecS, 12);
																mscpS = mutil.trimData(mscpS, 2);
																msroomS = mutil.trimData(msroomS, 9);
																mscourseS = mutil.trimData(mscourseS, 25);
																msteaS = mutil.trimData(msteaS, 25);
																mssectS = mutil.trimData(mssectS, 12);
																blkhrteaidS = mutil.trimData(blkhrteaidS, 9);
																PreparedStatement blkinsPS = dlink.prepareStatement(blkinsS, false);
																blkinsPS.setInt(1, Integer.parseInt(blknoS));
																blkinsPS.setString(2, blknameS);
																blkinsPS.setString(3, blkhroomS);
																blkinsPS.setString(4, blkhrteaS);
																blkinsPS.setString(5, blkhrgradeS);
																blkinsPS.setString(6, blkhrmiscS);
																blkinsPS.setString(7, blkhrcorS);
																blkinsPS.setString(8, blkhrcorpdS);
																blkinsPS.setString(9, blkhrresecS);
																// The homeroom load and load must parse as ints. An
																// empty or non-numeric value throws here, after the
																// delete has run, and the outer catch reports it for
																// this section.
																blkinsPS.setInt(10, Integer.parseInt(blkhrloadS));
																blkinsPS.setString(11, mscpS);
																blkinsPS.setString(12, msroomS);
																blkinsPS.setString(13, mscourseS);
																blkinsPS.setString(14, msteaS);
																blkinsPS.setInt(15, Integer.parseInt(blkloadS));
																blkinsPS.setString(16, mssectS);
																// -----------BUILD THE DAYS OF THE WEEK																
																String mydowS = "";
																if (msmonS.equals("Y")) {
																	mydowS = "M";
																}
																if (mstueS.equals("Y")) {
																	mydowS += "T";
																}
																if (mswedS.equals("Y")) {
																	mydowS += "W";
																}
																if (msthuS.equals("Y")) {
																	mydowS += "R";
																}
																if (msfriS.equals("Y")) {
																	mydowS += "F";
																}
																if (mssatS.equals("Y")) {
																	mydowS += "S";
																}
																// ----------END BUILDING THE DAYS OF THE WEEK

																mydowS = mutil.trimData(mydowS, 9);
																currDateS = mutil.trimData(currDateS, 10);
																// These fields are cut in place, so the shortened
																// values are what later rows and later dialogs use.
																schoolDistrictS = mutil.trimData(schoolDistrictS, 4);
																schoolNumberS = mutil.trimData(schoolNumberS, 12);
																schoolYearS = mutil.trimData(schoolYearS, 4);
																blkwriterS = mutil.trimData(blkwriterS, 12);
																// insert the string variables								
																blkinsPS.setString(17, mydowS);
																blkinsPS.setString(18, currDateS);
																blkinsPS.setString(19, schoolDistrictS);
																blkinsPS.setString(20, schoolNumberS);
																blkinsPS.setString(21, schoolYearS);
																// One timestamp serves as both the change and create
																// time for all semester rows of this section.
																java.sql.Timestamp tm = new java.sql.Timestamp(new java.util.Date().getTime());
																blkinsPS.setTimestamp(22, tm);
																blkinsPS.setTimestamp(23, tm);
																blkinsPS.setString(24, blkwriterS);
																blkinsPS.setString(25, blknotesS);
																// INCLUDE A RECORD FOR EACH SEMESTER THIS SECTION IS MEANT TO BLOCK ON.										   

																if (mss1S.equals("Y")) {
																	blkinsPS.setString(26, "1");
																	blkinsPS.setString(27, "1");
																	blkinsPS.setString(28, blkhrteaidS);
																	// -----------INSERT THE BLOCKS RECORD																						
																	try {
																		System.out.println("semester 1 blk insert query is:  " + blkinsPS.toString());
																		blkinsPS.executeUpdate();
																		System.out.println("BLOCKNO:  " + blno + ", SEME 1 - inserted record for section:  " + mssectS + ", classperiod:  " + mscpS);
																	} // end inserting new block record
																	catch (Exception inssem1) {
																		System.out.println("exception inssem1 is:  " + inssem1);
																		String inssem1msgS = "Problem creating semester 1 block record for:\n\n" + "Section:  " + mssectS + "\n" + "District:  " + schoolDistrictS + "\n" + "School:  " + schoolNumberS + "\n";
																	} // end  Catch for Inserting record into blocks																										
																} // END SEMESTER 1 BLOCK RECORD
																if (mss2S.equals("Y")) {
																	blkinsPS.setString(26, "2");
																	blkinsPS.setString(27, "2");
																	blkinsPS.setString(28, blkhrteaidS);
																	// -----------INSERT THE BLOCKS RECORD																						
																	try {
																		System.out.println("semester 2 blk insert query is:  " + blkinsPS.toString());
																		blkinsPS.executeUpdate();
																		System.out.println("BLOCKNO:  " + blno + ", SEME 2 - inserted record for section:  " + mssectS + ", classperiod:  " + mscpS);
																	} // end inserting new block record
																	catch (Exception inssem2) {
																		System.out.println("exception inssem2 is:  " + inssem2);
																		String inssem2msgS = "Problem creating semester 2 block record for:\n\n" + "Section:  " + mssectS + "\n" + "District:  " + schoolDistrictS + "\n" + "School:  " + schoolNumberS + "\n";
																	} // end  Catch for Inserting record into blocks																										
																} // END SEMESTER 2 BLOCK RECORD																										
																if (mss3S.equals("Y")) {
																	blkinsPS.setString(26, "3");
																	blkinsPS.setString(27, "3");
																	blkinsPS.setString(28, blkhrteaidS);
																	// -----------INSERT THE BLOCKS RECORD																						
																	try {
																		System.out.println("semester 3 blk insert query is:  " + blkinsPS.toString());
																		blkinsPS.executeUpdate();
																		System.out.println("BLOCKNO:  " + blno + ", SEME 3 - inserted record for section:  " + mssectS + ", classperiod:  " + mscpS);
																	} // end inserting new block record
																	catch (Exception inssem3) {
																		System.out.println("exception inssem3 is:  " + inssem3);
																		String inssem3msgS = "Problem creating semester 3 block record for:\n\n" + "Section:  " + mssectS + "\n" + "District:  " + schoolDistrictS + "\n" + "School:  " + schoolNumberS + "\n";
																	} // end  Catch for Inserting record into blocks																										
																} // END SEMESTER 3 BLOCK RECORD																										
																if (mss4S.equals("Y")) {
																	blkinsPS.setString(26, "4");
																	blkinsPS.setString(27, "4");
																	blkinsPS.setString(28, blkhrteaidS);
																	// -----------INSERT THE BLOCKS RECORD																						
																	try {
																		System.out.println("semester 4 blk insert query is:  " + blkinsPS.toString());
																		blkinsPS.executeUpdate();
																		System.out.println("BLOCKNO:  " + blno + ", SEME 4 - inserted record for section:  " + mssectS + ", classperiod:  " + mscpS);
																	} // end inserting new block record
																	catch (Exception inssem4) {
																		System.out.println("exception inssem4 is:  " + inssem4);
																		String inssem4msgS = "Problem creating semester 4 block record for:\n\n" + "Section:  " + mssectS + "\n" + "District:  " + schoolDistrictS + "\n" + "School:  " + schoolNumberS + "\n";
																	} // end  Catch for Inserting record into blocks																										
																} // END SEMESTER 4 BLOCK RECORD																										
															} catch (Exception getmschedinfo) {
																System.out.println("exception getmschedinfo is:  " + getmschedinfo);
																new showDialog(getContentPane(), "Problem fetching master schedule information\n" + "for section:  " + blksectS + "\n\n" + "ERROR:\n\n" + getmschedinfo, true);
															} // END EXTRACTING INFO FROM MASTER SCHEDULE											
														} // end found a match with a section in the master schedule records
														// REPOSITION TO THE NEXT MASTER SCHEDULE RECORD
														if (mschednotfoundBool) {
															// Running off the end of the master schedule leaves
															// foundmschedrecBool false, which triggers the
															// dialog below.
															if (!mschedRS.next()) {
																break;
															}
														}
													} // DO WHILE UNTIL A MATCH OR END
													while (mschednotfoundBool);
													// One dialog is shown per unmatched block section,
													// and that block's rows are left as they were.
													if (!foundmschedrecBool) { // no matching master schedule
														new showDialog(getContentPane(), "No master schedule record was found for:\n\n" + "Current Block Number:  " + blknoS + "\n" + "Section:  " + blksectS + "\n" + "Year:  " + schoolYearS + "\n" + "District:  " + schoolDistrictS + "\n" + "School:  " + schoolNumberS + "\n", true);
													}
												} // END READING THE MASTER SCHEDULE RECORDS
												// else - old section, so nothing needs to be done here
												// end read master schedule records validation
											}
										}
									} catch (Exception readmsched) {
										System.out.println("exception readmsched is:  " + readmsched);
									}
									// -------------------------------------------------------------
									lastblksectS = blksectS; // save it for the next run through the loop
									lastblknoS = blknoS;
								} while (blocksselRS.next());

								// The count is the number of distinct block numbers seen, not the
								// number of rows or sections rewritten.
								new showDialog(getContentPane(), "FINISHED REALIGNING THE BLOCKS TO THE MASTER SCHEDULE:\n\nNumber of blocks found:  " + blkcounterI, true);
								stopalignment();
							} catch (Exception procblks) {
								System.out.println("in method 'realignblkstomsched', exception procblks is:  " + procblks);
							}
							// -------------------------------------------
						} // no records found in resource table				
						else { // DISTRICT / SCHOOL WITHOUT ANY MASTER SCHEDULE RECORDS							
							stopalignment();
							new showDialog(getContentPane(), "No master schedule records were found for:\n\n" + "Year:  " + schoolYearS + "\n" + "District:  " + district + "\n" + "School:  " + school + "\n", true);
							return;
						}
					} else { // no blocks were found								
						new showDialog(getContentPane(), "No block detail records were found for:\n\n" + "District:      " + district + "\n" + "School:        " + school + "\n", true);
						stopalignment();
						return;
					}
				} //END OK WAS CLICKED ON CONFIRMATION			
			} //end try
			catch (Exception realignblk) {
				System.out.println("in method 'realignblkstomsched', exception realignblk is:  " + realignblk);
				new showDialog(getContentPane(), "Problem realigning the blocks.\n\nERROR:\n\n" + realignblk, true);
			} //end catch
		} //end run()
	}//END RUN ALGORITHM

	/**
	 * Builds the six-row vertical button column and wires all the handlers. initloadB2 and
	 * showstusB get listeners here but are not added to this panel.
	 */
	public void setButtonPanelVert2() {
		// used yellow

		int mark = 0;

		Color popupColor = yellowColor;

		buttonPanelV2 = new JPanel(new GridLayout(6, 1, 0, 2));

		buttonPanelV2.setBackground(popupColor);

		PAMSButton homeroomB = new PAMSButton("HMRM", "View Homeroom Teacher Lists");

		PAMSButton initB = new PAMSButton("INIT", "Reset Master Schedule Counts");

		PAMSButton greyB = new PAMSButton("RVW", "Review Programs on Popup Menu");

		PAMSButton curvsB = new PAMSButton("CURV", "Show Transcript Curves Grid");

		PAMSButton gradesB = new PAMSButton("GRADE", "Show Grades Grid");

		initloadB = new PAMSButton("INIT BLK", "Reset Block Schedule Counts");

		initloadB2 = new PAMSButton("INIT BLK", "Reset Block Schedule Counts");

		showstusB = new PAMSButton("Refreshes Student Listing", "");

		homeroomB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {

				new stTeacherAffidavit(master);

			}
		});

		showstusB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {

				// The checkboxes are tested in this order and the first selected one wins. If none
				// is selected, OrderS keeps its previous value.
				if (alphaStuC.isSelected()) {

					OrderS = "ORDER BY stlname, stfname, stmidname";

				} else {
					if (alphaGradeC.isSelected()) {

						OrderS = "ORDER BY stlname, stfname, stgrade";

					} else {
						if (HRalphaC.isSelected()) {

							OrderS = "ORDER BY sthomeroom, stlname, stfname";

						}

					}
				}

				showMasterStudentsList();

			}
		});

		// Rereads block loads and copies them into the block table without resetting any counts
		// first. Compare initloadB, which recalculates the counts before reading them.
		initloadB2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {

				String sschS = "";
				DisplayMessage dm = new DisplayMessage("Refreshing counts, please wait...");

				try {
					sschS = schoolC.getSelectedItem().toString();

					// school number is the last three characters of the selection
					try {
						if (sschS.length() > 3) {

							sschS = sschS.substring(sschS.length() - 3, sschS.length());
						}

					} catch (Exception aioobe) {
					}

					if (sschS == null) {
						sschS = "";
					}
					sschS = sschS.trim();

				} catch (Exception getschnumblk) {
					System.out.println("exception getschnumblk in showMasterStudentsList is:  " + getschnumblk);
				}

				String sdistS = "";

				try {
					sdistS = districtC.getSelectedItem().toString();

					if (sdistS == null) {
						sdistS = "";
					}
					sdistS = sdistS.trim();

				} catch (Exception getdistnumblk) {
					System.out.println("exception getdistnumblk iis:  " + getdistnumblk);
				}

				String syearS = "";

				try {
					syearS = yearC.getSelectedItem().toString();

					if (syearS == null) {
						syearS = "";
					}
					syearS = syearS.trim();

				} catch (Exception getyearblk) {
					System.out.println("exception getyearblk iis:  " + getyearblk);
				}

				PreparedStatement newblkstuPS = null;

				ResultSet newcurrblkRS = null;

				try {
					// Only blocks with no blresec value, either null or empty, are read. Rows
					// whose block has one keep their old load on screen.
					String readblkstuS = "select distinct blno, blload, blschool from blocks where blyear=? and bldistrict = ? and blschool = ? "
							+ "and (blresec is null or blresec = '') ";

					newblkstuPS = dlink.prepareStatement(readblkstuS, false);
					newblkstuPS.setString(1, syearS);
					newblkstuPS.setString(2, sdistS);
					newblkstuPS.setString(3, sschS);

					System.out.println("query to get new blload for screen update is:  " + newblkstuPS.toString());

					newcurrblkRS = newblkstuPS.executeQuery();

				} catch (Exception readstufloat) {

					System.out.println("exception readstufloat is:  " + readstufloat);
					newcurrblkRS = null;

				}
				// loop through blocks and change txt fields where applicable
				try {
					for (int xI = 0; xI < blocksHTbl.getModel().getRowCount(); xI++) {

						String xblknoS = "";
						String xblkschS = "";
						String xblkdistS = "";

						xblknoS = blocksHTbl.getModel().getValueAt(xI, 1).toString();
						if (xblknoS == null) {
							xblknoS = "";
						}
						xblknoS = xblknoS.trim();

						xblkschS = blocksHTbl.getModel().getValueAt(xI, 5).toString();
						if (xblkschS == null) {
							xblkschS = "";
						}
						xblkschS = xblkschS.trim();

						xblkdistS = blocksHTbl.getModel().getValueAt(xI, 6).toString();
						if (xblkdistS == null) {
							xblkdistS = "";
						}
						xblkdistS = xblkdistS.trim();

						// inner loop through new counts
						if (newcurrblkRS != null && (newcurrblkRS.first())) {

							do {

								String tcurrnoS = "";
								String tloadS = "";
								int tloadI = 0;

								tcurrnoS = newcurrblkRS.getString("blno");
								if (tcurrnoS == null) {
									tcurrnoS = "";
								}
								tcurrnoS = tcurrnoS.trim();

								if (!tcurrnoS.equals("")) {
									if (xblknoS.equals(tcurrnoS)) {
										if (xblkdistS.equals(sdistS)) {
											if (xblkschS.equals(sschS)) {
												// set load on screen
												tloadI = newcurrblkRS.getInt("blload");
												String xcntS = "";
												xcntS = xcntS + tloadI;
												blocksHTbl.getModel().setValueAt(xcntS, xI, 2);

												blocksHTbl.revalidate();
												blocksHTbl.repaint();

											} // school matches

										} // dist matches

									} // block number matches
								} // new count is not blank

							} while (newcurrblkRS.next());// inner loop through new counts

						} // got new counts

					} // loop through jtable

				} catch (Exception newloadcnt) {
					System.out.println("exception newloadcnt is:  " + newloadcnt);
				}
				// The wait message is closed last, so it stays visible through both the read and
				// the table update. Any failure while closing it is ignored.
				try {

					dm.setVisible(false);
					dm.dispose();
					dm = null;
				} catch (Exception closedm) {
				}

			}
		});

		// Recalculates block counts for the selected year, district and school, then refreshes the
		// load column from the new values.
		initloadB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {

				DisplayMessage blkdm = new DisplayMessage("Refreshing block counts, please wait...");

				String sdistS = "";

				try {
					sdistS = districtC.getSelectedItem().toString();

					if (sdistS == null) {
						sdistS = "";
					}
					sdistS = sdistS.trim();

				} catch (Exception getdistnumblk) {
					System.out.println("exception getdistnumblk iis:  " + getdistnumblk);
				}

				String syearS = "";

				try {
					syearS = yearC.getSelectedItem().toString();

					if (syearS == null) {
						syearS = "";
					}
					syearS = syearS.trim();

				} catch (Exception getyearblk) {
					System.out.println("exception getyearblk iis:  " + getyearblk);
				}

				String sschS = "";
				try {
					sschS = schoolC.getSelectedItem().toString();

					if (!sschS.equals("")) {

						// school number is the last word of the selection
						if (sschS.contains(" ")) {

							PCLPamsTokenizer ptok = new PCLPamsTokenizer(sschS, " ");

							while (ptok.hasMoreTokens()) {
								sschS = ptok.nextToken();
							}
						}

						sschS = sschS.trim();
					}
				} catch (Exception getschnumblk) {
					System.out.println("exception getschnumblk in showMasterStudentsList is:  " + getschnumblk);
				}

				// The parsed school number is stored in the shared static field school. The
				// requery and the row matching below read it from there.
				school = sschS;
				if (school == null) {
					school = "";
				}
				school = school.trim();

				// reset the block counts
				scInitBlockCounts bscinit = new scInitBlockCounts(master, null, blockProgram, syearS, school, sdistS,
						"", dlink);
				bscinit.getThread().run();

				// get new counts for jtable

				PreparedStatement newblkstuPS = null;

				ResultSet newcurrblkRS = null; 

				try {
					String readblkstuS = "select distinct blno, blload from blocks where blyear=? and bldistrict = ? and blschool = ? "
							+ "and (blresec is null or blresec = '') ";
					newblkstuPS = dlink.prepareStatement(readblkstuS, false);
					newblkstuPS.setString(1, syearS);
					newblkstuPS.setString(2, sdistS);
					newblkstuPS.setString(3, school);
					System.out.println("XXXX - query to get new blload for screen update is:  " + newblkstuPS.toString());
					newcurrblkRS = newblkstuPS.executeQuery();

				} catch (Exception readstufloat) {

					System.out.println("exception readstufloat is:  " + readstufloat);
					newcurrblkRS = null;

				}

				// loop through blocks and change txt fields where applicable
				try {
					for (int xI = 0; xI < blocksHTbl.getModel().getRowCount(); xI++) {

						String xblknoS = "";
						String xblkschS = "";
						String xblkdistS = "";

						xblknoS = blocksHTbl.getModel().getValueAt(xI, 1).toString();
						if (xblknoS == null) {
							xblknoS = "";
						}
						xblknoS = xblknoS.trim();

						xblkschS = blocksHTbl.getModel().getValueAt(xI, 5).toString();
						if (xblkschS == null) {
							xblkschS = "";
						}
						xblkschS = xblkschS.trim();

						xblkdistS = blocksHTbl.getModel().getValueAt(xI, 6).toString();
						if (xblkdistS == null) {
							xblkdistS = "";
						}
						xblkdistS = xblkdistS.trim();

						// inner loop through new counts
						if (newcurrblkRS != null && (newcurrblkRS.first())) {

							do {

								String tcurrnoS = "";
								String tloadS = "";
								int tloadI = 0;

								tcurrnoS = newcurrblkRS.getString("blno");
								if (tcurrnoS == null) {
									tcurrnoS = "";
								}
								tcurrnoS = tcurrnoS.trim();

								if (!tcurrnoS.equals("")) {
									if (xblknoS.equals(tcurrnoS)) {
										if (xblkdistS.equals(sdistS)) {
											if (xblkschS.equals(school)) {
												// set load on screen
												tloadI = newcurrblkRS.getInt("blload");
												String xcntS = "";
												xcntS = xcntS + tloadI;
												blocksHTbl.getModel().setValueAt(xcntS, xI, 2);

												blocksHTbl.revalidate();
												blocksHTbl.repaint();

											} // school matches

										} // dist matches

									} // block number matches
								} // new count is not blank

							} while (newcurrblkRS.next());// inner loop through new counts

						} // got new counts

					} // loop through jtable

				} catch (Exception newloadcnt) {
					System.out.println("exception newloadcnt is:  " + newloadcnt);
				}
				try {

					blkdm.setVisible(false);
					blkdm.dispose();
					blkdm = null;
				} catch (Exception closedm) {
				}

			}
		});

		// Only a Permit of "RW" opens scInitCounts. Any other value, including empty, shows the
		// access-denied message.
		initB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {

				if (Permit.equals("RW")) {

					new scInitCounts(master, null, blockProgram, schoolYearS, schoolNumberS, schoolDistrictS);

				} else {
					JOptionPane.showMessageDialog(scBlockSched.this, ACCESS_DENIED_STRING, ACCESS_DENIED_STRING2,
							JOptionPane.INFORMATION_MESSAGE);

				}
			}
		});

		gradesB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				new stuPrintCGrades(master);
			}
		});

		curvsB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {

				int spot;
				spot = stuTable.getSelectedRow();

				String SelectS = EMPTY_STRING;
				String Sidno = EMPTY_STRING;

				// With no student selected, the transcript view covers the whole chosen grade for
				// this year, school and district. With a student selected, it is limited to that
				// student's ID from column 4.
				if (spot < 0) {

					String Where = "WHERE stgrade = '" + chosenGrade + "' and styear = '" + schoolYearS
							+ "' and stschool = '" + schoolNumberS + "' and stsidno=trsidno and stdistrict = '"
							+ schoolDistrictS + "'";

					reTranscriptGrades transTableDial2 = new reTranscriptGrades(master, blockProgram, Where);
					transTableDial2.setVisible(true);
					transTableDial2.toFront();

				} else {

					Sidno = stuTable.getValueAt(spot, 4).toString().trim();

					reTranscriptGrades transTableDial2 = new reTranscriptGrades(master, blockProgram, Sidno);
					transTableDial2.setVisible(true);
					transTableDial2.toFront();

				}
			}
		});

		greyB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {

				// With no valid selection, the popup falls back to the first row. If the table is
				// empty, the values stay empty, or an exception is swallowed, and the popup still
				// opens with whatever values are there.
				int row = stuTable.getSelectedRow();

				if (row < 0 || row >= stuTable.getRowCount()) {
					row = 0;
				}

				// These locals shadow the static sidno, name and grade fields, so this handler
				// never changes the shared selection.
				String sidno = EMPTY_STRING;
				String name = EMPTY_STRING;
				String grade = EMPTY_STRING;

				try {
					sidno = stuTable.getValueAt(row, 4).toString().trim();
					name = stuTable.getValueAt(row, 0).toString().trim();
					grade = stuTable.getValueAt(row, 2).toString().trim();

				} catch (java.lang.NullPointerException npe) {
				}

				try {
					new AtPopupGrayBox(name, sidno, grade, schoolYearS, false, false, master);
				} catch (Exception e) {

				}
			}
		});

		buttonPanelV2.add(homeroomB);
		buttonPanelV2.add(initB);
		buttonPanelV2.add(initloadB);
		buttonPanelV2.add(greyB);
		buttonPanelV2.add(curvsB);
		buttonPanelV2.add(gradesB);

	}

	/**
	 * Copies a student-table row into the shared fields. The layout is name 0, block 1, grade 2,
	 * homeroom 3, ID 4. A null cell leaves that field's previous value in place.
	 */
	private void getCurrentStuFields(int row) {
		if (row >= 0 && row <= stuTable.getRowCount()) {

			try {
				name = stuTable.getValueAt(row, 0).toString().trim();
			} catch (java.lang.NullPointerException npe) {
			}

			try {
				stublock = stuTable.getValueAt(row, 1).toString().trim();
			} catch (java.lang.NullPointerException npe) {
			}

			try {
				stugrade = stuTable.getValueAt(row, 2).toString().trim();
			} catch (java.lang.NullPointerException npe) {
			}

			try {
				homeroom = stuTable.getValueAt(row, 3).toString().trim();
			} catch (java.lang.NullPointerException npe) {
			}

			try {
				sidno = stuTable.getValueAt(row, 4).toString().trim();
			} catch (java.lang.NullPointerException npe) {
			}

		}

		return;
	}

	/**
	 * The auto table uses a different column layout from the student table: name 0, ID 1, grade 2,
	 * homeroom 3. It has no block column, so stublock is left untouched.
	 */
	private void getCurrentStuAutoFields(int row) {
		if (row >= 0 && row <= autoTable2.getRowCount()) {

			try {
				name = autoTable2.getValueAt(row, 0).toString().trim();
			} catch (java.lang.NullPointerException npe) {
			}

			try {
				sidno = autoTable2.getValueAt(row, 1).toString().trim();
			} catch (java.lang.NullPointerException npe) {
			}

			try {
				stugrade = autoTable2.getValueAt(row, 2).toString().trim();
			} catch (java.lang.NullPointerException npe) {
			}

			try {
				homeroom = autoTable2.getValueAt(row, 3).toString().trim();
			} catch (java.lang.NullPointerException npe) {
			}

		}

		return;
	}

	/**
	 * Resets only the student-related statics. The block-related ones are cleared by
	 * clearCurrentFields.
	 */
	private void clearCurrentStuFields() {
		name = EMPTY_STRING;
		stublock = EMPTY_STRING;
		stugrade = EMPTY_STRING;
		homeroom = EMPTY_STRING;
		sidno = EMPTY_STRING;
	}

	/**
	 * Resets only the block-related statics. The student-related ones are cleared by
	 * clearCurrentStuFields.
	 */
	private void clearCurrentFields() {
		grade = EMPTY_STRING;
		blno = EMPTY_STRING;
		load = EMPTY_STRING;
		htea = EMPTY_STRING;
		hteaid = EMPTY_STRING;
		year = EMPTY_STRING;
		school = EMPTY_STRING;
		district = EMPTY_STRING;
		blname = EMPTY_STRING;
		room = EMPTY_STRING;
		blockdesc = EMPTY_STRING;

		return;
	}

	/**
	 * Copies a block-table row into the shared fields, reading from the model. The columns are
	 * grade 0, block 1, load 2, teacher 3, school 5, district 6, name 7, room 9, description 10,
	 * teacher ID 11. Column 4 is not read; year comes from schoolYearS instead. Each cell is
	 * guarded separately, so one failing cell does not stop the rest.
	 */
	private void getCurrentFields(int row) {
		if (row >= 0 && row <= blocksHTbl.getRowCount()) {

			try {
				try {
					grade = blocksHTbl.getModel().getValueAt(row, 0).toString();
				} catch (java.lang.Exception npe) {
				}
				try {
					blno = blocksHTbl.getModel().getValueAt(row, 1).toString();
				} catch (java.lang.Exception npe) {
				}
				try {
					load = blocksHTbl.getModel().getValueAt(row, 2).toString();
				} catch (java.lang.Exception npe) {
				}
				try {
					htea = blocksHTbl.getModel().getValueAt(row, 3).toString();
				} catch (java.lang.Exception npe) {
				}
				try {
					year = schoolYearS;
				} catch (java.lang.Exception npe) {
				}
				try {
					school = blocksHTbl.getModel().getValueAt(row, 5).toString();
				} catch (java.lang.Exception npe) {
				}
				try {
					district = blocksHTbl.getModel().getValueAt(row, 6).toString();
				} catch (java.lang.Exception npe) {
				}
				try {
					blname = blocksHTbl.getModel().getValueAt(row, 7).toString();
				} catch (java.lang.Exception npe) {
				}
				try {
					room = blocksHTbl.getModel().getValueAt(row, 9).toString();
				} catch (java.lang.Exception npe) {
				}
				try {
					blockdesc = blocksHTbl.getModel().getValueAt(row, 10).toString();
				} catch (java.lang.Exception npe) {
				}
				try {
					hteaid = blocksHTbl.getModel().getValueAt(row, 11).toString();
				} catch (java.lang.Exception getteaid) {
				}

			} catch (java.lang.Exception aioobe) {
			}
		}

		return;
	}

	/**
	 * Finds the first table row whose trimmed block number equals myblockno and loads its fields,
	 * then returns. blno is overwritten with every row scanned, so after a miss it holds the last
	 * row's value.
	 */
	private void getCurrentFieldsForBlock(String myblockno) {

		try {
			// With an empty table the method returns silently, without the not-found dialog below.
			if (blocksHTbl.getRowCount() < 1) {
				return;
			}
			for (int nxtrowI = 0; nxtrowI < blocksHTbl.getRowCount(); nxtrowI++) {
				try {
					blno = blocksHTbl.getModel().getValueAt(nxtrowI, 1).toString();

				} catch (java.lang.Exception npe) {
				}

				if (blno == null) {
					blno = "";
				}
				blno = blno.trim();

				if (blno.equals(myblockno)) {

					// show this row's values

					try {
						grade = blocksHTbl.getModel().getValueAt(nxtrowI, 0).toString();
					} catch (java.lang.Exception npe) {
					}
					try {
						load = blocksHTbl.getModel().getValueAt(nxtrowI, 2).toString();
					} catch (java.lang.Exception npe) {
					}
					try {
						htea = blocksHTbl.getModel().getValueAt(nxtrowI, 3).toString();
					} catch (java.lang.Exception npe) {
					}
					try {
						year = schoolYearS;
					} catch (java.lang.Exception npe) {
					}
					try {
						school = blocksHTbl.getModel().getValueAt(nxtrowI, 5).toString();
					} catch (java.lang.Exception npe) {
					}
					try {
						district = blocksHTbl.getModel().getValueAt(nxtrowI, 6).toString();
					} catch (java.lang.Exception npe) {
					}
					try {
						blname = blocksHTbl.getModel().getValueAt(nxtrowI, 7).toString();
					} catch (java.lang.Exception npe) {
					}
					try {
						room = blocksHTbl.getModel().getValueAt(nxtrowI, 9).toString();
					} catch (java.lang.Exception npe) {
					}
					try {
						blockdesc = blocksHTbl.getModel().getValueAt(nxtrowI, 10).toString();
					} catch (java.lang.Exception npe) {
					}
					try {
						// The method returns as soon as the first match is loaded, even when the
						// teacher ID cell fails, so later rows with the same block number are
						// never read.
						hteaid = blocksHTbl.getModel().getValueAt(nxtrowI, 11).toString();
						return;
					} catch (java.lang.Exception getid) {
						return;
					}
				}
			}
		} catch (java.lang.Exception aioobe) {
		}

		// unable to find block in row number
		myDialog = new showDialog(scBlocks.getContentPane(), "Unable to find block you clicked on", true);

	}

    /**
     * SQL errors are swallowed, so a failed statement gives the caller no signal.
     */
    private void Execute(String Exe) {
        // Writes go through only when the static Permit is exactly "RW"; any other value,
        // including the initial empty string, shows the denial dialog and runs nothing.
        if (!Permit.equals("RW")) {
            JOptionPane.showMessageDialog(this,
                    ACCESS_DENIED_STRING, ACCESS_DENIED_STRING2,
                    JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        try {
            if (this.debug == true) {
               System.out.println(Exe);
            }
            dlink.executeUpdate(Exe, false);
        } catch (java.sql.SQLException ex) {
        }
    }

    /**
     * Same permission gate as Execute; additionally it sets schremovedokB when at least one row
     * was affected, and never clears it, so the flag sticks once set.
     */
    private void Execute2(String Exe) {
        if (!Permit.equals("RW")) {
            JOptionPane.showMessageDialog(this,
                    ACCESS_DENIED_STRING, ACCESS_DENIED_STRING2,
                    JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        try {
            if (this.debug == true) {
               System.out.println(Exe);
            }
            int rowCount = dlink.executeUpdate(Exe, false);
            if (rowCount != 0) {
               this.schremovedokB = true;
            }
        } catch (java.sql.SQLException ex) {
        }
    }

    /**
     * The row count is used only for a debug message when zero rows changed.
     */
    private void ExecuteNoMess(String Exe) {
        if (!Permit.equals("RW")) {
            JOptionPane.showMessageDialog(this,
                    ACCESS_DENIED_STRING, ACCESS_DENIED_STRING2,
                    JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        try {
            if (this.debug == true) {
              System.out.println(Exe);
            }
            int rowCount = dlink.executeUpdate(Exe, false);
            if (rowCount == 0) {
                if (this.debug == true) {
                    System.out.println("Operation not completed in Execute2" + Exe);
                }
            }
        } catch (java.sql.SQLException ex) {
        }
    }

    /**
     * Years come from the setup table, one value per row taken from its first column; blank values
     * are skipped.
     */
    private Vector getYears() {
        Vector yearV = new Vector(1,1);
        try {
           SetupValue sv = new SetupValue();
           PamsData ypd = sv.getYears(this.dlink);
           sv = null;
           Vector yrV = new Vector(1,1);
           if(ypd != null) yrV = ypd.get_ROWS();
           ypd = null;
           // When the setup table has no years, a generated list around schoolYearS (arguments 5
           // and 7) is used instead.
           if(yrV.size() < 1) {
               miscCreateYearVector yv = new miscCreateYearVector();
               yearV = yv.getYears(schoolYearS,5,7);
           } else {
               for(int yI = 0; yI < yrV.size(); yI++) {
                   Vector yV = (Vector) (yrV.elementAt(yI));
                   if(yV == null) yV = new Vector(1,1);
                   if(yV.size() > 0) {
                       String yrS = (yV.elementAt(0)).toString();
                       if(yrS == null) yrS = "";
                       yrS = yrS.trim();
                       if(!yrS.equals("")) {
                          yearV.addElement(yrS);
                       }
                   }
               }
           }
        }
        catch(Exception npe) {
               // Any failure leaves at most one empty entry appended, so callers get a vector and
               // never null.
               yearV.addElement("");
        }
        if(yearV == null) yearV = new Vector(1,1);
        return yearV;
    }

    /**
     * Replaces CentralQuery with the new result; on an SQL error CentralQuery stays null and each
     * chained message is printed only in debug mode.
     */
    private void LocalQuery1(String Query) {
        if (this.CentralQuery != null) {
            try {
                this.CentralQuery.close();
                    this.CentralQuery = null;
            }
            catch(Exception closecentqueryex) {
             ;
            }
        }
        try {
           this.CentralQuery = dlink.executeQuery(Query, false);
        }
        catch(java.sql.SQLException e) {
                java.sql.SQLException ex = e;
                while (ex != null) {
                    String message3 = Query + "SQL Exception Actual Query Time(BLACK SPOT): " +
                            ex.getMessage();
                    ex = ex.getNextException();
                    if (debug==true) {
                        System.out.println(message3);
                    }
                }
        }
    }

private Vector getSchools()
{
   // The list always starts with a single blank entry, so even a failed query leaves a non-empty
   // vector.
   Vector SchoolC = new Vector(1,1);
   SchoolC.addElement(BLANK_STRING);
  String ayearS = "";
  try {
      ayearS = (yearC.getSelectedItem()).toString();
  }
  catch(Exception getyrforschcombo) { ; }
  if(ayearS == null) ayearS = "";
  ayearS = ayearS.trim();
  // When the year combo is blank or unreadable, the current year from the master connection is
  // used instead, so the query never binds an empty year unless that lookup also fails.
  if(ayearS.equals("")) {

      try {
          getCurrYear gc = new getCurrYear(this.master.getConnection());
          ayearS = gc.getDate();
      }
      catch(Exception getyr) { getyr.printStackTrace(); }

  }
  if(ayearS == null) ayearS = "";
  ayearS = ayearS.trim();
  String adistS = "";
  try {
       adistS = (districtC.getSelectedItem()).toString();
  }
  catch(Exception getdistfordistcombo) { ; }
  if(adistS == null) adistS = "";
  adistS = adistS.trim();
  // An empty district likewise falls back to the master's district before binding.
  if(adistS.equals("")) {
      try {
          adistS = this.master.getDistrict();
      }
      catch(Exception getdst) { getdst.printStackTrace(); }
  }
  if(adistS == null) adistS = "";
  adistS = adistS.trim();
   // the combo boxes are editable, so the typed values are bound as parameters
   String SelectGrades = "SELECT DISTINCT spname, spschool FROM sponsor ";
   SelectGrades += "where spyear = ? ";
   // The WHERE clause is always present at this point, so only the AND branch runs; parameter 1 is
   // the year and parameter 2 is the district.
   if(SelectGrades.indexOf("where") > -1) {
      SelectGrades += " and spdistrict = ? ";
   }
   else {
      SelectGrades += " where spdistrict = ? ";
   }
   SelectGrades += "ORDER BY spname, spschool";
   if(debug == true) System.out.println("query9 = "+SelectGrades);
   // The shared cursor is closed before it is replaced, so the previous result set is not left
   // open.
   if (this.CentralQuery != null) {
      try {
         this.CentralQuery.close();
      }
      catch(Exception closecentqueryex) { ; }
      this.CentralQuery = null;
   }
   java.sql.PreparedStatement schoolPS = null;
   try
   {
      schoolPS = this.master.getConnection().prepareStatement(SelectGrades,
            java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE,
            java.sql.ResultSet.CONCUR_READ_ONLY);
      schoolPS.setString(1, ayearS);
      schoolPS.setString(2, adistS);
      CentralQuery = schoolPS.executeQuery();
      // The cursor is scrollable, so first() can rewind it; on an empty result the do/while still
      // reads one row, and getValue then fails, so the exception is swallowed and only the leading
      // blank entry is returned.
      CentralQuery.first();
      do {
         SchoolC.addElement(getValue("spname") + this.BLANK_STRING + getValue("spschool"));
      }while(CentralQuery.next());
      CentralQuery.close();
      CentralQuery = null;
   }catch(java.sql.SQLException sqle){}
   catch(Exception exc) { ; }
   finally {
      if (schoolPS != null) {
         try {
            schoolPS.close();
         }
         catch(Exception closepsex) { ; }
      }
   }
   return SchoolC;
}

/**
 * The first entry is a two-space placeholder; districts of one character or less after trimming
 * are left out.
 */
private Vector getDistricts() {
   Vector distVector = new Vector(1,1);
   distVector.addElement("  ");
   try
   {
      String SelectGrades = "SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict";
       if (debug==true) System.out.println("query10 = "+SelectGrades);
      Query(SelectGrades);
      String value = EMPTY_STRING;
      // As in getSchools, an empty result still enters the loop once, and the failing next() is
      // caught by the outer handler.
      try{CentralQuery.first();}catch(java.sql.SQLException sqle){}
      do
      {
          try
          {
              value = CentralQuery.getString("spdistrict").trim();
          }catch(NullPointerException npe) {value = EMPTY_STRING;}
           catch(java.sql.SQLException sqle) {value = EMPTY_STRING;}
          if (value.length()>1) distVector.addElement(value);
      }while(CentralQuery.next());
      CentralQuery.close();
      CentralQuery = null;
   }catch(Exception exc) { ; }
   return distVector;
}

private void loadComboBoxes() {
  System.out.println();
  System.out.println("INSIDE OF loadComboBoxes");
  System.out.println();
  // yearV and districtV must be filled before this runs; districts are loaded here only when the
  // vector is null or empty.
  yearC = new PAMSComboBox(this.yearV);
  yearC.setEditable(true);
  try {
      yearC.setSelectedItem(this.schoolYearS);
  }
  catch(Exception seldefaultyear) {
    System.out.println("in loadComboBoxes, exception 'seldefaultyear' is:  "+seldefaultyear.toString());
  }
  if(this.districtV == null || this.districtV.size() < 1) this.districtV = this.getDistricts();
  districtC = new PAMSComboBox(this.districtV);
  districtC.setEditable(true);
  districtC.setSelectedItem(this.schoolDistrictS);;
  // getSchools reads the year and district combos, so they must be built and selected before this
  // line.
  this.schoolV = this.getSchools();
  schoolC = new PAMSComboBox(schoolV);

  try {
     miscReadSponsorRecord mr = new miscReadSponsorRecord();
     // Looks up the sponsor name so the school combo can preselect "name number", matching the
     // format getSchools produces.
     java.sql.ResultSet tRS = mr.fetchSponsorRecord(this.schoolYearS,
         this.schoolDistrictS,this.schoolNumberS,this.master.getConnection(),"spname","");
     if(tRS != null) {
        if(tRS.first()) {
          String nameS = tRS.getString("spname");
          if(nameS == null) nameS = "";
          nameS = nameS.trim();
          this.selschoolNameS = nameS+" "+this.schoolNumberS;
        }
     }
  }
  catch(Exception getschname) { getschname.printStackTrace(); }
  schoolC.setSelectedItem(this.selschoolNameS);
  schoolC.setBackground(lightGreenColor);
  districtC.setBackground(lightGreenColor);
  yearC.setBackground(lightGreenColor);
  yearC.setPreferredSize(new java.awt.Dimension(90, 21));
// The non-short-circuit & still calls origSchS.equals, so origSchS must be non-null whenever this
// runs; in that case school and district are pinned to the user's own values and disabled.
if (hasKP & !origSchS.equals("700")) {
  schoolC.addItem(this.schoolNumberS);
  schoolC.setSelectedItem(this.schoolNumberS);
  districtC.addItem(this.schoolDistrictS);
  districtC.setSelectedItem(this.schoolDistrictS);;
  schoolC.setEnabled(false);
  districtC.setEnabled(false);
}

// Under hasKP, any district other than "900" pins and disables only the district combo; origdistS
// must be non-null here.
if (hasKP && !origdistS.equals("900")) {
  
  districtC.addItem(this.schoolDistrictS);
  districtC.setSelectedItem(this.schoolDistrictS);
  
  districtC.setEnabled(false);
}

  
  // Both listeners rebuild the school list from the current year and district text, since either
  // change alters which sponsors match.
  yearC.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent ae) {
          try {
              String tyrS = yearC.getSelectedItem().toString();
              if(tyrS == null) tyrS = "";
              tyrS = tyrS.trim();
              String tdistS = districtC.getSelectedItem().toString();
              if(tdistS == null) tdistS = "";
              tdistS = tdistS.trim();
              refreshcombos(tyrS,tdistS,true);
          }
          catch(Exception schoolYearCBActionerr) {
            System.out.println("exception schoolYearCBActionerr is:  "+schoolYearCBActionerr);
            schoolYearCBActionerr.printStackTrace();
          }
          return;
      }
  });
  districtC.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent ae) {
          try {
              String tyrS = yearC.getSelectedItem().toString();
              if(tyrS == null) tyrS = "";
              tyrS = tyrS.trim();
              String tdistS = districtC.getSelectedItem().toString();
              if(tdistS == null) tdistS = "";
              tdistS = tdistS.trim();
              refreshcombos(tyrS,tdistS,true);
          }
          catch(Exception districtCBActionerr) {
            System.out.println("exception districtCBActionerr is:  "+districtCBActionerr);
            districtCBActionerr.printStackTrace();
          }
          return;
      }
  });
}

/**
 * The year and district arguments are normalised but not otherwise used; getSchools reads the
 * combos directly.
 */
private void refreshcombos(String myyrS,String mydistS,boolean refreshSchBoxBool) {
  try {
     if(myyrS == null) myyrS = "";
     myyrS = myyrS.trim();
     if(mydistS == null) mydistS = "";
     mydistS = mydistS.trim();
     if(refreshSchBoxBool == true) {
        Vector schV = new Vector(1,1);
        schV = this.getSchools();
        // getSchools never returns an empty vector, so this guard does not trigger in practice.
        if(schV == null || schV.size() < 1)
           schV.addElement("");
        try {
           schoolC.removeAllItems();
        }
        catch(Exception clearoldboxlist) {
          System.out.println("in method 'refreshcombos()', exception clearoldboxlist is:  "+clearoldboxlist);
          System.out.println("was trying to remove all combobox list items");
        }
        for(int tI = 0; tI < schV.size(); tI++) {
            String nvalS = "";
            nvalS = (schV.elementAt(tI)).toString();
            if(nvalS == null) nvalS = "";
            nvalS = nvalS.trim();
            // Blank entries, including the leading placeholder, are dropped when the combo is
            // refilled.
            if(!nvalS.equals("")) schoolC.addItem(nvalS);
        }
// The same pinning as in loadComboBoxes is reapplied, because removeAllItems dropped the added
// school number.
if (hasKP & !origSchS.equals("700")) {
  schoolC.addItem(this.schoolNumberS);
  schoolC.setSelectedItem(this.schoolNumberS);
    districtC.addItem(this.schoolDistrictS);
  districtC.setSelectedItem(this.schoolDistrictS);;
  schoolC.setEnabled(false);
  districtC.setEnabled(false);
}

if (hasKP && !origdistS.equals("900")) {
  
  districtC.addItem(this.schoolDistrictS);
  districtC.setSelectedItem(this.schoolDistrictS);
  
  districtC.setEnabled(false);
}
        schoolC.repaint();
        schoolC.revalidate();
     }//end if refreshSchBoxBool == true
  }
  catch(Exception refreshboxeserr) {
    System.out.println("in method 'refreshcombos', exception refreshboxeserr is:  "+refreshboxeserr.toString());
    System.out.println("was trying to fresh the shool boxe since the user");
    System.out.println("changed the year, or district");
    refreshboxeserr.printStackTrace();
  }
}

/**
 * Each group makes its boxes mutually exclusive; the final setSelected wins, so alphaStuC and
 * gradeHomeC start selected.
 */
private void loadCheckBoxes() {

ButtonGroup orderGroup = new ButtonGroup();
orderGroup.add(alphaStuC);
orderGroup.add(alphaGradeC);
orderGroup.add(HRalphaC);
alphaGradeC.setSelected(true);
setCheck(alphaStuC);
setCheck(alphaGradeC);
setCheck(HRalphaC);
alphaStuC.setSelected(true);

ButtonGroup orderGroup2 = new ButtonGroup();
orderGroup2.add(gradeHomeC);
orderGroup2.add(alphaBlockC);
orderGroup2.add(gradeNumC);

gradeHomeC.setSelected(true);
setCheck(alphaBlockC);
setCheck(gradeNumC);
}

/**
 * Builds the setup window again on every call, so the values shown come from the fields each time.
 * The OK listener checks the input and stores the options, and only then shows the lists.
 */
public void showSetupDialog()
{
	// Only one setup window is kept; an older one is disposed so two windows never share the same
	// component fields.
	if (setupDial != null)
	{
		setupDial.dispose();
	}
	setupDial = new JFrame();
	setupDial.setTitle("Block Schedule Setup   scBlockSched  " + getVersion());
	Container tempCon = setupDial.getContentPane();
	tempCon.setLayout(new BorderLayout());
	tempCon.setBackground(panelbg);

	// build the panel
	JPanel northPanel = new JPanel(new GridLayout(3, 1));
	JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

	JPanel centerPanel = new JPanel(new GridLayout(10, 1));

	// set panel backgrounds
	northPanel.setBackground(panelbg);
	southPanel.setBackground(panelbg);
	centerPanel.setBackground(panelbg);

	// create and add the components
	PAMSLabel yearLabel = new PAMSLabel("       YEAR: ", "Year to Use Throughout Block Scheduling System", true, false);
	PAMSLabel gradesLabel = new PAMSLabel("       GRADE: ", "Grade to Use In Loading Students/Blank for All Students", true, false);
	PAMSLabel schoolLabel = new PAMSLabel("       SCHOOL: ", "Year to Use Throughout Block Scheduling System", true, false);
	PAMSLabel districtLabel = new PAMSLabel("       DISTRICT: ", "Year to Use Throughout Block Scheduling System", true, false);
	
	//used for the section headings
	PAMSLabel orderBlockLabel = new PAMSLabel("ORDER BLOCKS LIST BY: ", 14, "Order for Blocks", true, false, bBlueColor, Color.blue);
	PAMSLabel orderStuLabel = new PAMSLabel("ORDER STUDENTS LIST BY: ", 14, "Order for Students", true, false, bBlueColor, Color.blue);
	PAMSLabel schedBehaviorLabel = new PAMSLabel("SCHEDULING BEHAVIOR: ", 14, "Start from Scratch or Change Current Schedules As Desired Options", true, false, bBlueColor, Color.blue);
	PAMSLabel formatLabel = new PAMSLabel("FLOW/FORMAT OPTIONS: ", 14, "Change the Format or Flow of this Program", true, false, bBlueColor, Color.blue);
	PAMSLabel commentsLabel = new PAMSLabel("MASTER SCHEDULE COMMMENTS: ", 14, "Show the master schedule comments on master schedule grid", true, false, bBlueColor, Color.blue);

	//get the course grades
	Vector crsgradesV = mr.getVector("coursegrades");
	gradesC = new PAMSComboBox(crsgradesV);

	//build some blank spaces to line up the displaying areas with the combo boxes
	JLabel blankLabel1 = new JLabel("     ");
	JLabel blankLabel2 = new JLabel("     ");
	JLabel blankLabel3 = new JLabel("     ");
	JLabel blankLabel4 = new JLabel("     ");
	JLabel blankLabel5 = new JLabel("     ");
	JLabel blankLabel6 = new JLabel("     ");
	JLabel blankLabel7 = new JLabel("     ");
	blankLabel1.setBackground(panelbg);
	blankLabel1.setForeground(panelbg);
	blankLabel2.setBackground(panelbg);
	blankLabel2.setForeground(panelbg);
	blankLabel3.setBackground(panelbg);
	blankLabel3.setForeground(panelbg);
	blankLabel4.setBackground(panelbg);
	blankLabel4.setForeground(panelbg);
	blankLabel5.setBackground(panelbg);
	blankLabel5.setForeground(panelbg);
	blankLabel6.setBackground(panelbg);
	blankLabel6.setForeground(panelbg);
	blankLabel7.setBackground(panelbg);
	blankLabel7.setForeground(panelbg);
	
	gradesC.setBackground(lightGreenColor);
	gradesC.setPreferredSize(new Dimension(125, 21));
	// Must run before schoolC, yearC and districtC are used below, because those combo boxes are
	// not built in this method.
	loadComboBoxes();

	//set the selected school
	try
	{
		// A null school name becomes empty, and an empty name leaves schoolC on its default item.
		if (selschoolNameS == null)
		{
			selschoolNameS = EMPTY_STRING;
		}
		if (!selschoolNameS.equals(EMPTY_STRING))
		{
			schoolC.setSelectedItem(selschoolNameS);
		}
	}
	catch (Exception setselsch)
	{
		System.out.println("in method 'showSetupDialog' of "
			+ "scBlockSched, exception 'setselsch' is:  " + setselsch.toString());
	}

	//Build the as of panel
	JPanel asofPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	asofPanel.setBackground(panelbg);
	activeCB = new JCheckBox("Active Students Only", true);
	activeCB.setForeground(yellowColor);
	String activecbtipS = "<html><body>ACTIVE ONLY:<br><br>" +
		" Select this option to process ONLY<br>active students.  The date in the<br>box to the right of this check box<br>" +
		"will be used to determine the active<br>`as of date`.<br><br>" +
		"Unselect this option to process<br>active and inactive students." +
		"<br></body></html>";
	activeCB.setToolTipText(activecbtipS);
	activeCB.setBackground(panelbg);
	asofsetupT = new JTextField();
	asofsetupT.setToolTipText("Click to change the active `as of date`");
	asofsetupT.setBackground(Color.red);
	asofsetupT.addMouseListener(
		new java.awt.event.MouseAdapter()
		{
			@Override
			public void mousePressed(MouseEvent e)
			{
				// The as-of picker is anchored to the setup window. The start-date picker below
				// uses thisPane instead.
				showDate(asofsetupT, setupDial.getContentPane());
			}
		});
	//get the current date and display default
	if (currdate == null || currdate.equals(EMPTY_STRING))
	{
		SimpleDateFormat dateform = new SimpleDateFormat();
		String dateformat = "MM/dd/yyyy";
		GregorianCalendar realDate = new GregorianCalendar();
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());
	}
	// userasofdateS must not be null here, or the equals call throws and the window is never
	// built.
	if (!userasofdateS.equals(EMPTY_STRING))
	{
		asofsetupT.setText(userasofdateS);
	}
	else
	{
		asofsetupT.setText(currdate);
	}
	//create the schedule start date
	PAMSLabel startdateLabel = new PAMSLabel("    Sched Start Date: ", "Default start date to store in all schedule records created", true, false);
	startdateT = new JTextField();
	startdateT.setToolTipText("Click to change the default `schedule start date`");
	
	// startdateS must not be null either. A start date entered earlier wins. Without one,
	// checkcurrvsstartdate is tried, then today.
	if (!startdateS.equals(EMPTY_STRING))
	{
		startdateT.setText(startdateS);
	}
	else
	{
		String newdateS = StringUtil.scrub(checkcurrvsstartdate());
		if (newdateS.equals(EMPTY_STRING))
		{
			startdateT.setText(currdate);
		}
		else
		{
			startdateT.setText(newdateS);
		}
		// The field's text is kept in startdateS so the same date comes back the next time the
		// window opens.
		startdateS = StringUtil.scrub(startdateT.getText());
	}
	startdateT.addMouseListener(
		new java.awt.event.MouseAdapter()
		{
			@Override
			public void mousePressed(MouseEvent e)
			{
				showDate(startdateT, thisPane);
			}
		});

	//add the two label sets above
	asofPanel.add(activeCB);
	asofPanel.add(asofsetupT);
	asofPanel.add(startdateLabel);
	asofPanel.add(startdateT);

	//load the check boxes
	loadCheckBoxes();

	//create sub panels that will hold other panels
	JPanel divPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	JPanel divPanel2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
	//set the divPanel backgrounds
	divPanel.setBackground(panelbg);
	divPanel2.setBackground(panelbg);
	//add the remaining labels and combo boxes and check boxes
	divPanel.add(yearLabel);
	divPanel.add(yearC);
	divPanel.add(gradesLabel);
	divPanel.add(gradesC);
	northPanel.add(divPanel);
	divPanel2.add(districtLabel);
	districtC.setPreferredSize(new Dimension(90, 21));
	divPanel2.add(districtC);
	divPanel2.add(schoolLabel);
	schoolC.setPreferredSize(new Dimension(320, 21));
	divPanel2.add(schoolC);
	northPanel.add(divPanel2);
	northPanel.add(asofPanel);

	JPanel orderBlockPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	JPanel orderStuPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	orderBlockPanel.setBackground(panelbg);
	orderStuPanel.setBackground(panelbg);
	setCheck(loadBlockTableCB);
	setCheck(gradeHomeC);
	orderBlockPanel.add(orderBlockLabel);
	orderBlockPanel.add(loadBlockTableCB);
	centerPanel.add(orderBlockPanel);
	JPanel orderByPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	orderByPanel.add(blankLabel1);
	orderByPanel.setBackground(panelbg);
	orderByPanel.add(gradeHomeC);
	orderByPanel.add(alphaBlockC);
	orderByPanel.add(gradeNumC);
	centerPanel.add(orderByPanel);
	setCheck(loadStuTableCB);
	orderStuPanel.add(orderStuLabel);
	orderStuPanel.add(loadStuTableCB);
	centerPanel.add(orderStuPanel);

	centerPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	JPanel orderByPanel2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
	orderByPanel2.setBackground(panelbg);
	orderByPanel2.add(blankLabel2);
	orderByPanel2.add(alphaStuC);
	orderByPanel2.add(alphaGradeC);
	orderByPanel2.add(HRalphaC);
	centerPanel.add(orderByPanel2);
	
	JPanel behFormatP = new JPanel(new FlowLayout(FlowLayout.LEFT));
	behFormatP.setBackground(panelbg);
	behFormatP.add(schedBehaviorLabel);
	centerPanel.add(behFormatP);
	
	setCheck(clearStudentC);
	setCheck(maintStudentC);
	setCheck(manSchedCB);
	// The check box starts from the kept flag, and each click writes it straight back, so the flag
	// changes even if Cancel is pressed later.
	manSchedCB.setSelected(setmanschedBool);
	manSchedCB.addActionListener(
		new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent ae)
			{
				try
				{
					setmanschedBool = manSchedCB.isSelected();
				}
				catch(Exception manschedaction)
				{
					System.out.println("in method 'showSetupDialog' of "
						+ "scBlockSched, exception manschedaction is:  "
						+ manschedaction.toString());
				}
			}
		});
	setCheck(manSchedCB);

	// The comments flag works the same way: each click writes it at once, whether or not OK is
	// pressed.
	showcommsCB.setSelected(showcommentsBool);
	showcommsCB.addActionListener(
		new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent ae)
			{
				try
				{
					showcommentsBool = showcommsCB.isSelected();
				}
				catch(Exception commaction)
				{
					commaction.printStackTrace();
				}
			}
		});
	// The group makes clear and maintain exclusive. Clear is selected every time the window opens,
	// whatever was chosen before.
	ButtonGroup clearingOldSchedulesGroup = new ButtonGroup();
	clearingOldSchedulesGroup.add(clearStudentC);
	clearingOldSchedulesGroup.add(maintStudentC);
	clearStudentC.setSelected(true);
	
	JPanel behSchedP = new JPanel(new FlowLayout(FlowLayout.LEFT));
	behSchedP.add(blankLabel3);
	behSchedP.setBackground(panelbg);
	behSchedP.add(clearStudentC);
	centerPanel.add(behSchedP);
	JPanel behSchedP2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
	behSchedP2.setBackground(panelbg);
	behSchedP2.add(blankLabel4);
	behSchedP2.add(maintStudentC);
	centerPanel.add(behSchedP2);
	JPanel behSchedP3 = new JPanel(new FlowLayout(FlowLayout.LEFT));
	behSchedP3.setBackground(panelbg);
	behSchedP3.add(blankLabel6);
	behSchedP3.add(manSchedCB);
	centerPanel.add(behSchedP3);
	JPanel commdescP = new JPanel(new FlowLayout(FlowLayout.LEFT));
	commdescP.setBackground(panelbg);
	commdescP.add(commentsLabel);
	centerPanel.add(commdescP);
	JPanel commentsP = new JPanel(new FlowLayout(FlowLayout.LEFT));
	commentsP.setBackground(panelbg);
	commentsP.add(blankLabel7);
	commentsP.add(showcommsCB);
	centerPanel.add(commentsP);
	
	JPanel headFormatP = new JPanel(new FlowLayout(FlowLayout.LEFT));
	headFormatP.setBackground(panelbg);
	headFormatP.add(formatLabel);

	PAMSButton okB = new PAMSButton("   OK   ", "Save Setup Options and Close Window");
	PAMSButton cancelB = new PAMSButton("  Cancel  ", "Close This Window without Saving Changes");

	//used to separate cancel and OK buttons
	JLabel blankLabel = new JLabel("     ");
	blankLabel.setBackground(panelbg);
	blankLabel.setForeground(panelbg);

	//add the listeners
	cancelB.addActionListener(
		new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent ae)
			{
				setupDial.dispose();
			}
		});
	//set both viewing options as the default
	loadBlockTableCB.setSelected(true);
	loadStuTableCB.setSelected(true);
	//finish adding listeners
	okB.addActionListener(
		new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent ae)
			{
				try
				{
					// A date that cannot be converted is only printed. startdateSQL then keeps its
					// old value and the OK steps go on.
					startdateS = StringUtil.scrub(
						startdateT.getText().toString());
					//convert the sql date
					try
					{
						scBlockSchedFastLoaderLogic slog = new scBlockSchedFastLoaderLogic();
						startdateSQL = slog.convertStartDate(startdateS, dlink);
						slog = null;
					}
					catch(Exception e2)
					{
						e2.printStackTrace();
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				//verify the user made a selection
				String uyrS = EMPTY_STRING;
				try
				{
					// A null selection throws inside this try, and the catch only prints. So uyrS
					// stays empty and is passed on to CheckYourSchoolYear unchanged.
					uyrS = yearC.getSelectedItem().toString();
					if (uyrS == null)
					{
						uyrS = EMPTY_STRING;
					}
					uyrS = uyrS.trim();
					if (uyrS.equals(EMPTY_STRING))
					{
						JOptionPane.showMessageDialog(scBlockSched.this,
							"You must select a school year.",
							"INVALID SCHOOL YEAR",
							JOptionPane.INFORMATION_MESSAGE);
						setupDial.toFront();
						return;
					}
				}
				catch (Exception checkyrEx)
				{
					System.out.println("unable to verify year is not blank");
					System.out.println("exception checkyrEx is:  " + checkyrEx);
				}
				// If the year check fails, the window stays open and nothing after this is saved.
				CheckYourSchoolYear c = new CheckYourSchoolYear(
					setupDial, uyrS);
				if (!c.performCheck())
				{
					return;
				}
				schoolYearS = uyrS;
				if (schoolYearS == null)
				{
					schoolYearS = EMPTY_STRING;
				}
				schoolYearS = schoolYearS.trim();
				// The static year is shared by every user of this class, so this choice affects
				// other windows too.
				year = schoolYearS;
				AutoYear = schoolYearS;
				//verify the user made a grade selection
				try
				{
					// A null grade or district selection only prints here and does not stop OK; an
					// empty value does stop it.
					if (gradesC.getSelectedItem().toString().trim().equals(
						EMPTY_STRING))
					{
						JOptionPane.showMessageDialog(scBlockSched.this,
							"You must select a grade in the grades box.",
							"INVALID GRADE",
							JOptionPane.INFORMATION_MESSAGE);

						setupDial.toFront();
						return;
					}
				}
				catch (Exception checkgdEx)
				{
					System.out.println("unable to verify grade is not blank");
					System.out.println("exception checkgdEx is:  " + checkgdEx);
				}
				//verify user made district number selection
				try
				{
					if (districtC.getSelectedItem().toString().trim().equals(
						EMPTY_STRING))
					{
						JOptionPane.showMessageDialog(scBlockSched.this,
							"You must select a district number in the district box.",
							"INVALID DISTRICT NUMBER",
							JOptionPane.INFORMATION_MESSAGE);
						setupDial.toFront();
						return;
					}
					else
					{
						schoolDistrictS = districtC.getSelectedItem().toString();
					}
				}
				catch (Exception checkdistEx)
				{
					System.out.println("unable to verify district number is not blank");
					System.out.println("exception checkdistEx is:  " + checkdistEx);
				}
				if (schoolDistrictS == null)
				{
					schoolDistrictS = EMPTY_STRING;
				}
				schoolDistrictS = schoolDistrictS.trim();
				//verify user made school number selection
				try
				{
					if (schoolC.getSelectedItem().toString().trim().equals(
						EMPTY_STRING))
					{
						JOptionPane.showMessageDialog(scBlockSched.this,
							"You must select a school number in the school box.",
							"INVALID SCHOOL NUMBER",
							JOptionPane.INFORMATION_MESSAGE);
						setupDial.toFront();
						return;
					}
					else
					{
						schoolNumberS = schoolC.getSelectedItem().toString();
					}
				}
				catch (Exception checkschEx)
				{
					System.out.println("unable to verify school number is not blank");
					System.out.println("exception checkschEx is:  " + checkschEx);
				}
				// When the school selection throws, schoolNumberS keeps the number from the last
				// run.
				if (schoolNumberS == null)
				{
					schoolNumberS = EMPTY_STRING;
				}
				schoolNumberS = schoolNumberS.trim();
				//get the last three characters only of the school number
				try
				{
					// Keeps only the last three characters, for example " 0123 " becomes "0123"
					// after trim, then "123".
					if (schoolNumberS.length() > 3)
					{
						String shorterkSchoolNumberS = schoolNumberS.substring((schoolNumberS.length() - 3), schoolNumberS.length());
						schoolNumberS = shorterkSchoolNumberS;
					}
				}
				catch(Exception testsch){}
				//get the selected year
				String tyrS = yearC.getSelectedItem().toString();
				if (tyrS == null)
				{
					tyrS = EMPTY_STRING;
				}
				tyrS = tyrS.trim();
				isafterfirstdayBool = isAfterFirstDay(schoolYearS,
					schoolDistrictS, schoolNumberS);
				try
				{
					// The name is kept whole, not cut to three characters, so showSetupDialog can
					// select it again when reopened.
					selschoolNameS = schoolC.getSelectedItem().toString();
					if (selschoolNameS == null)
					{
						selschoolNameS = EMPTY_STRING;
					}
				}
				catch (Exception storeschname)
				{
					System.out.println("unable to store the selected school's name");
					System.out.println("exception checkschEx is:  " + storeschname);
				}
				//we have not displayed the initial form yet
				alreadycheckedBool = false;
				//store the user options
				setFileOptions();
				//reset the two instruction areas for dynamic text changing based on conditions
				instructArea1.setText(EMPTY_STRING);
				instructArea1.setVisible(false);
				instructArea2.setText("SELECT The Desired Scheduling or Maintenance Method.\n\n " +
					"ONESTU - Schedule one student at a time. This can be\n " +
					"   used to change students schedules.\n " +
					"CAP - Schedule by capability, gender and ethnic.\n " +
					"   The program builds an array of the above factors, classifies\n " +
					"   each student to an array cell, then schedules each cell in an\n " +
					"   alternating method between blocks. (Most Popular Method)\n " +
					"SEQUE - Counts students for grade, divides the result by the number\n " +
					"   of blocks for the grade then schedules equal numbers into each block.\n " +
					"ALTER - Assigns students in an alternating manner between blocks for\n " +
					"   the grade selected.\n");

				if (doublingC.isSelected())
				{
					doubleSchedArea = true;
				}
				else
				{
					doubleSchedArea = false;
				}
				//cancel out an already created dialog boxes if a new one is coming
				if (loadBlockTableCB.isSelected()
					&& selectDialog != null)
				{
					selectDialog.dispose();
				}
				if (loadStuTableCB.isSelected()
					&& selectDialog2 != null)
				{
					selectDialog2.dispose();
				}

				//see which student order was selected and show the new student list
				if (loadStuTableCB.isSelected())
				{
					// If no order box is ticked, OrderS keeps the last ORDER BY clause, which may
					// be the block order from a run before.
					if (alphaStuC.isSelected())
					{
						OrderS = "ORDER BY stlname, stfname, stmidname";
					}
					else if (alphaGradeC.isSelected())
					{
						OrderS = "ORDER BY stlname, stfname, stgrade";
					}
					else if (HRalphaC.isSelected())
					{
						OrderS = "ORDER BY sthomeroom, stlname, stfname";
					}
					try
					{
						chosenGrade = gradesC.getSelectedItem().toString().trim();
						// The grade is cut to its first two characters, for example "10 - Tenth"
						// becomes "10". A null selection keeps the old chosenGrade.
						if (chosenGrade.length() > 2)
						{
							chosenGrade = chosenGrade.substring(
								0, 2);
						}
					}
					catch(NullPointerException npe){}
					catch(Exception exc){}
					// The student list is built before the block list. The block branch then sets
					// OrderS again, so each list uses its own order.
					showMasterStudentsList();
				}
				//see which block order was selected and show the masterBlockList
				if (loadBlockTableCB.isSelected())
				{
					if (gradeHomeC.isSelected())
					{
						OrderS = "ORDER BY blhrgrade, blhrtea";
					}
					else if (alphaBlockC.isSelected())
					{
						OrderS = "ORDER BY blname, blno";
					}
					else if (gradeNumC.isSelected())
					{
						OrderS = "ORDER BY blhrgrade, blno";
					}
                    //Display box while loading blocks
                    DisplayMessage dm = new DisplayMessage("Validating the blocks, please wait...");

                    //correct the block numbers when they are out of order or not assigned in sequence
                    try
                    {
                    	// The title shows the year, district and school just chosen, even when
                    	// some of them are empty.
                    	setTitle("BLOCK SCHEDULING AND SCHEDULING MAINTENANCE" +
							"    Yr: " + schoolYearS + "  Dst: " + schoolDistrictS +
							"  Sch: " + schoolNumberS + "     scBlockSched  " + getVersion());
                    	// Block numbers are fixed only when year, district and school are all set;
                    	// otherwise the block list opens without this step.
                    	if (!schoolYearS.equals(EMPTY_STRING) &&
                    		!schoolDistrictS.equals(EMPTY_STRING) &&
                    		!schoolNumberS.equals(EMPTY_STRING))
                    	{
                    		scFixBlockNumbers fixblockno = new scFixBlockNumbers(
								master, schoolYearS, schoolDistrictS,
								schoolNumberS, EMPTY_STRING);
                    	}
                    }
                    catch(Exception callfixblocknumerr)
                    {
                    	System.out.println("exception callfixblocknumerr is:  " + callfixblocknumerr.toString());
                    	callfixblocknumerr.printStackTrace();
                    }
                    
                    //Destroy above window
                    try
                    {
                        dm.setVisible(false);
                        dm.dispose();
                        dm = null;
                    }
                    catch(Exception closedm){}
                    showMasterBlockList();
					// Only the first OK after startup presses the initial-load button. After that
					// the flag stays false.
					if (startupBool)
					{
						startupBool = false;
						initloadB.doClick();
					}
				}
				//Close window
				setupDial.dispose();
			}
		});
	southPanel.add(okB);
	southPanel.add(blankLabel);
	southPanel.add(cancelB);
	tempCon.add(northPanel, BorderLayout.NORTH);
	tempCon.add(centerPanel, BorderLayout.CENTER);
	tempCon.add(southPanel, BorderLayout.SOUTH);
	// Runs after the components are built and before the year is selected, so the saved options
	// can fill in the controls. The saved year then wins over the combo box default.
	getFileOptions();
	try
	{
		yearC.setSelectedItem(schoolYearS);
	}
	catch (NullPointerException npe)
	{
	}
	// Fixed size and position; the grid of 10 rows in the center needs this height to show every
	// option row.
	setupDial.setBounds(190, 175, 630, 420);
	setupDial.setVisible(true);
	setupDial.toFront();
} // end showSetupDialog

  // add block button
  private void addBlock() {
      // Only the "RW" permission may add blocks; any other value, including the empty default,
      // shows the denial and stops.
      if(!Permit.equals("RW"))
      {
          javax.swing.JOptionPane.showMessageDialog(this, ACCESS_DENIED_STRING, ACCESS_DENIED_STRING2, javax.swing.JOptionPane.INFORMATION_MESSAGE);
          return;
      }

      doubleSchedArea = true;
	  // Empty target fields fall back to the logged-in user's school, district and year before the
	  // new block area is built.
	  if(school.length() < 1){
	      school = schoolNumberS;
	  }

	  if(district.length() < 1){
	      district = schoolDistrictS;
	  }

      if(year.equals("")) {
          year = schoolYearS;
      }

      // Any previous block area and its dialogs are closed first so only one editing window exists
      // at a time.
      if(scBlocks != null){
          try{
              scBlocks.disposeDialogs();
              scBlocks.dispose();
              scBlocks = null;
          }
          catch(Exception closescBlocks){

              System.out.println("exception closescBlocks9ex is:  " + closescBlocks);

          }
      }
	  // create new instance of scBlockArea
	  htea = "";
	  hteaid = "";
	  grade = "";
	  blname = "";


      try{

          scBlocks = new scBlockArea(blockProgram, master, "NEW", changeBox,
                                     dlink.createStatement(), htea, grade,
                                     year, school, district, yearV,
                                     schoolV, districtV,doubleSchedArea,
                                     lognameS, hteaid, showcommsCB.isSelected(),
                                     "", "", "");

          scBlocks.blockDeDial.toFront();

          // Closing the block editor refreshes the master list so a newly added block appears.
          scBlocks.blockDeDial.addWindowListener(
          new WindowAdapter(){

             public void windowClosed(WindowEvent we){

                 showMasterBlockList();

             }

          });
      }
      catch(Exception showscblockareaex){

          showscblockareaex.printStackTrace();
          System.out.println("in scBlockSched.java, method addBlock() exception showscblockareaex is:  " + showscblockareaex);
          new showDialog(getContentPane(), "Problem showing block\n\nERROR:\n\n" + showscblockareaex.getMessage(), true);

      }
      catch(OutOfMemoryError err)
      {

         err.printStackTrace();
         System.err.println("in scBlockArea.java, method addBlock(), exception OutOfMemoryError - err is:  " + err);

      }

  }

  // sets the various preferences between sessions
    private void setFileOptions() {

        try{ schoolYearS = yearC.getSelectedItem().toString(); } catch (NullPointerException npe) { }

        if( schoolYearS == null) schoolYearS= EMPTY_STRING;
        schoolYearS = schoolYearS.trim();

        try{ schoolS = schoolC.getSelectedItem().toString(); } catch (NullPointerException npe) { }
        if(schoolS == null) schoolS = EMPTY_STRING;
        schoolS = schoolS.trim();

        try{ districtS = districtC.getSelectedItem().toString(); } catch (NullPointerException npe) { }
        if(districtS == null) districtS = EMPTY_STRING;
        districtS = districtS.trim();

        // This local year shadows the static field, so the stored "year" preference is the trimmed
        // combo value, not the static year.
        String year = schoolYearS;

        try{

            if(schoolS.length() > 3){

              // Keeps only the last three characters of the selected school entry, so a value like
              // "District 12 - 045" yields "045"; entries of three characters or fewer leave
              // schoolNumberS unchanged.
              schoolNumberS = schoolS.substring(schoolS.length() - 3, schoolS.length());

            }
        }
        catch(ArrayIndexOutOfBoundsException aioobe) {

            // do nothing

        }

        // if no hasKP, then just set the variables with these
        if(!this.hasKP) {

            school = schoolNumberS;
            district = districtS;
            schoolDistrictS = district;

        }

        String grade = EMPTY_STRING;

        try{  grade = gradesC.getSelectedItem().toString().trim(); } catch (NullPointerException npe) { }

        String manSchedOptS = "false";
        try{
            if(manSchedCB.isSelected()) manSchedOptS = "true";
        }
        catch(Exception getmanopt){

            System.out.println("in method 'setFileOptions', exception getmanopt is:  " + getmanopt.toString());

        }
        if(manSchedOptS == null) manSchedOptS = EMPTY_STRING;

		manSchedOptS = manSchedOptS.trim(); // trim here, single time

        String showcommOptS = "false";
        try{
            if(showcommsCB.isSelected()) showcommOptS = "true";
        }
        catch(Exception getmanopt){

            System.out.println("in method 'setFileOptions', exception getmanopt is:  " + getmanopt.toString());

        }
        if(showcommOptS == null) showcommOptS = EMPTY_STRING;

		showcommOptS = showcommOptS.trim(); // trim here, single time

		try{

			// All six preferences are keyed by the simple class name, so getFileOptions must read
			// them back under the same names; any failure here is only printed and the remaining
			// keys are skipped.
			mp.setPreference(scBlockSched.class.getSimpleName(), "school", school);
			mp.setPreference(scBlockSched.class.getSimpleName(), "year", year);
			mp.setPreference(scBlockSched.class.getSimpleName(), "district", district);
			mp.setPreference(scBlockSched.class.getSimpleName(), "grade", grade);
			mp.setPreference(scBlockSched.class.getSimpleName(), "mansched", manSchedOptS);
			mp.setPreference(scBlockSched.class.getSimpleName(), "showcomms", showcommOptS);

        }
        catch(Exception storepref){

            storepref.printStackTrace();

        }

  }

  // reads the stored preferences and applies them to the controls
  public void getFileOptions() {

    String indexSchool = EMPTY_STRING;
	String indexDistrict = EMPTY_STRING;
    String indexYear = EMPTY_STRING;
    String indexGrade = EMPTY_STRING;

    String manSchedOptS = "false";
	String showcommsOptS = "false";

	try {

		indexSchool = mp.getPreference(scBlockSched.class.getSimpleName(), "school");

	} catch ( Exception getpref ) {

		// Errors are printed only when mp itself is null; a failed lookup with a live mp leaves
		// the default silently.
		if(mp == null) getpref.printStackTrace();

	}

	try {

		indexDistrict = mp.getPreference(scBlockSched.class.getSimpleName(), "district");

	} catch ( Exception getpref ) {

		if(mp == null) getpref.printStackTrace();

	}

	try {

		indexGrade = mp.getPreference(scBlockSched.class.getSimpleName(), "grade");

	} catch ( Exception getpref ) {

		if(mp == null) getpref.printStackTrace();

	}

	try {

		manSchedOptS = mp.getPreference(scBlockSched.class.getSimpleName(), "mansched");

	} catch ( Exception getpref ) {

		if(mp == null) getpref.printStackTrace();

	}

	try {

		showcommsOptS = mp.getPreference(scBlockSched.class.getSimpleName(), "showcomms");

	} catch ( Exception getpref ) {

		if(mp == null) getpref.printStackTrace();

	}

	try {
        // index school

        schoolC.setSelectedItem(indexSchool);

        // With hasKP, the saved school is overridden by the user's own school number, except when
        // that number is "700", where the saved choice stays.
        if(this.hasKP & !schoolNumberS.equals("700")){

            schoolC.setSelectedItem(schoolNumberS);

        }

    } catch (Exception aioobe) { } // getting around index errors

    try {
        // index district

        if(indexDistrict == null) indexDistrict = EMPTY_STRING;
        indexDistrict = indexDistrict.trim();

        // No saved district falls back to the user's district rather than leaving the combo on an
        // empty item.
        if(indexDistrict.equals(EMPTY_STRING)) indexDistrict = schoolDistrictS;

        districtC.setSelectedItem(indexDistrict);

        // Same rule as for the school: with hasKP and a school other than "700", the user's own
        // district wins over the saved one.
        if(this.hasKP & !schoolNumberS.equals("700")){

            districtC.setSelectedItem(schoolDistrictS);

        }

    } catch (Exception aioobe) { } // getting around index errors

    try {
        // find year

        String tmpyrS = schoolYearS;

        try {

          if(tmpyrS == null) tmpyrS = EMPTY_STRING;
          tmpyrS = tmpyrS.trim();

          // Only when no year is known yet is the scheduling year looked up through a database
          // connection; on any failure the earlier value is restored and the lookup error printed.
          if(tmpyrS.equals(EMPTY_STRING))
          {

            Master master = this.master;
            scGetSchedulingYear sy = new scGetSchedulingYear(Master.getConnection());

            tmpyrS = sy.getSchoolYear();

            sy= null;

          }

        } catch (Exception getyr) {

            tmpyrS = schoolYearS;

            getyr.printStackTrace();

        }

        if(tmpyrS == null) tmpyrS = EMPTY_STRING;
        tmpyrS = tmpyrS.trim();

        yearC.setSelectedItem(tmpyrS);

    } catch (Exception aioobe) { } // getting around index errors

    try {

        // index grade
        if(indexGrade == null) indexGrade = EMPTY_STRING;
        indexGrade = indexGrade.trim();

        // An empty saved grade selects index 1, not 0, so the combo needs at least two entries or
        // the surrounding catch silently swallows the error.
        if(indexGrade.equals(EMPTY_STRING)){

            gradesC.setSelectedIndex(1);

        }
        else{
            gradesC.setSelectedItem(indexGrade);
        }

    } catch (Exception aioobe) { } // getting around index errors

    // set check boxes
    try{
        // The flag and checkbox are reset first so a missing or non-"true" preference always
        // leaves manual scheduling off.
        setmanschedBool = false;
        manSchedCB.setSelected(false);
        if(manSchedOptS.equals("true")){

            setmanschedBool = true;
            manSchedCB.setSelected(true);

        }

    }
    catch(Exception setmansched){ }

    try{
        // Same reset as above: only the exact string "true" turns comments on.
        showcommentsBool = false;
        showcommsCB.setSelected(false);
        if(showcommsOptS.equals("true")){

            showcommentsBool = true;
            showcommsCB.setSelected(true);

        }

    }
    catch(Exception setmansched){ }

  }

  private String getKey() {

    // The key is built once from district number, school number and login ID, then cached; later
    // calls return the same value even if the login changes.
    if(!keySet) {

      keySet = true;

      SysFile sysData = new SysFile(master);

      String aDistrict = sysData.getDistrictNumber();
      String aSchool = sysData.getSchoolNumber();
      globalKey = master.getloginID();

      globalKey = aDistrict + aSchool + globalKey;

    }

    return globalKey;

  }

  private void doHelpDialog()
  {
	setCursor(new Cursor(Cursor.WAIT_CURSOR));
	new ApplicationHelpScreen("helpscBlockSched");
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  public JDialog doTerms()
  {

    FileReader fr = null;
    BufferedReader br = null;
    String line = EMPTY_STRING;
    SimpleAttributeSet style = new SimpleAttributeSet();

    JDialog jd = new JDialog(fm, "Terms of Use", false);
    Container jp = jd.getContentPane();
    jp.setLayout(new BorderLayout(5,5));
    JTextPane jtp = new JTextPane();
    Document doc = jtp.getDocument();
    jp.add(jtp);
    jtp.setEditable(false);
    jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));

    try
       {
         // "terms" is resolved against the working directory; a missing file shows an error and
         // returns null, so callers must handle null.
         fr = new FileReader("terms");
       }
    catch(FileNotFoundException e)
       {
         JOptionPane opt = new JOptionPane("Terms of Use File NOT Found!",
                                  JOptionPane.ERROR_MESSAGE);
         JDialog msg = opt.createDialog(pane, "Error");
         msg.setVisible(true);
         return null;
       }
    br = new BufferedReader(fr);
    StyleConstants.setFontSize(style, 12);
    StyleConstants.setForeground(style, Color.black);

    try
       {
         while((line = br.readLine())!= null)
              {
                // Each line is appended at the end with its newline restored, since readLine
                // strips it.
                doc.insertString(doc.getLength(),line+"\n",style);
              }
       }
    catch(BadLocationException be) { }
    catch(IOException e)
       {
         JOptionPane opt = new JOptionPane("Error reading Terms of Use File!",
                                  JOptionPane.ERROR_MESSAGE);
         JDialog msg = opt.createDialog(pane, "Error");
         msg.setVisible(true);
         return null;
       }
    JScrollPane jsp = new JScrollPane(jtp,JScrollPane.
                          VERTICAL_SCROLLBAR_ALWAYS,
                          JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    // The text pane was already added to the content pane; adding it to the scroll pane moves it
    // there, and the scroll pane takes the center.
    jp.add(jsp,BorderLayout.CENTER);

    JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER,0,0));

    PAMSButton butt1 = new PAMSButton("    CLOSE    ", "Close Terms Window");

    bp.add(butt1);
    butt1.addActionListener(new ActionListener()
       {
         public void actionPerformed(ActionEvent e)
            {
              butt1_actionPerformed(e);
            }
       });

    jp.add(bp,BorderLayout.SOUTH);
    jd.setLocation(70,70);
    jd.setSize(640,480);
    return jd;
  }

  private void butt1_actionPerformed(ActionEvent e)
    {
        // Closing only requests focus for this frame; the terms dialog itself is not disposed
        // here.
        requestFocus();
    }

	public void createTableHeaders(){
        // Headers as vector
        headers = new Vector(1,1);
        // Tokens come from HeadersArrayS, which must be set beforehand or the tokenizer fails on
        // null; consecutive commas produce no empty entries, so "A,,B" gives two headers.
        StringTokenizer str = new StringTokenizer(HeadersArrayS, ",");
        int len = str.countTokens();
        for (int ii=0; ii < len; ii++){
            String s = str.nextToken();

            if(MiscFunctions.isEmptyOrNull(s)) s = EMPTY_STRING;
            else s = s.trim();

            headers.addElement(s);
        }
    }

    public void createTableHeaders2(){
        // Headers as vector
        headers2 = new Vector(1,1);
        // Same parsing as createTableHeaders, applied to stuHeaders to build headers2.
        StringTokenizer str = new StringTokenizer(stuHeaders, ",");
        int len = str.countTokens();
        for (int ii=0; ii < len; ii++){
            String s = str.nextToken();

            if(MiscFunctions.isEmptyOrNull(s)) s = EMPTY_STRING;
            else s = s.trim();
            headers2.addElement(s);
        }
    }

    private void SetTable(Vector listVector, int TableStartLeft,
                          int TableStartTop, int TableWidth, int TableHeight) {
        // The current sort column is read before the table and sorter are rebuilt, so the same
        // ordering can be reapplied once the new table exists.
        int sortcolI = -1;
        try {
            try {
                if (sorter != null) {
                    sortcolI = sorter.getSortColNum();
                }
            } catch (Exception getscol) {
                getscol.printStackTrace();
            }

            // Headers are built only on the first call; later refreshes reuse the same header
            // vector.
            if (TableScroll == null) {
                createTableHeaders();
            }

            VOV2MDObjectArray objArray = this.objArray;
            // Every row is padded or cut to the header count so the model always has a full
            // rectangular grid.
            Object obj[][] = VOV2MDObjectArray.fixVector(listVector, listVector
                    .size(), headers.size());

            model = new defTableModel(obj, headers);
            this.sorter = new TableSorter(model);

            blocksHTbl = new JTable(sorter);
            blocksHTbl.getTableHeader().setReorderingAllowed(false);
            // Choosing the reschedule option puts the sorter into editing mode; pressing the
            // header turns it off again.
            checkReschedBlockChangeTo.addChangeListener(new ChangeListener() {
                public void stateChanged(ChangeEvent e) {
                    if (checkReschedBlockChangeTo.isSelected()) {
                        sorter.editing = true;
                    }
                }
            });
            this.sorter.addMouseListenerToHeaderInTable(blocksHTbl,
                    checkReschedBlockChangeTo);
            blocksHTbl.setSelectionBackground(lightBlueColor);
            blocksHTbl.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            TableScroll = new JScrollPane(blocksHTbl,
                    ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
            TableScroll.setBounds(TableStartLeft, TableStartTop, TableWidth,
                    TableHeight);
            blocksHTbl.setPreferredScrollableViewportSize(new Dimension(
                    TableWidth, TableHeight));
            blocksHTbl.setAutoResizeMode(blocksHTbl.AUTO_RESIZE_OFF);
            blocksHTbl
                    .setFont((new java.awt.Font("Times", java.awt.Font.PLAIN, 10)));
            blocksHTbl.getTableHeader().setReorderingAllowed(false);
            setColumns(blocksHTbl);
            JTableHeader aHeader = blocksHTbl.getTableHeader();
            aHeader.setReorderingAllowed(false);
            aHeader.addMouseListener(new MouseAdapter() {

                public void mousePressed(MouseEvent me) {
                    sorter.editing = false;
                }
            });

            blocksHTbl.addMouseListener(new java.awt.event.MouseAdapter() {

                public void mouseReleased(MouseEvent me) {

                    String tmpyrS;

                    int row = blocksHTbl.getSelectedRow();
                    int blockTableRow = row;
                    int col = blocksHTbl.getSelectedColumn();
                    if (row > -1) {

                        getCurrentFields(row);

                        // The click handler reads the selected row into the shared static fields;
                        // a row without a block number cannot be opened.
                        if (blno == null) {
                            blno = "";
                        }
                        blno = blno.trim();
                        if (blno.equals("")) {
                            new showDialog(
                                    thisPane, "You clicked on a record with NO BLOCK NUMBER.\n\n"
                                    + "Please either click 'NEWBLK' to create a block,\n"
                                    + "or select a record with a blno.\n", true);
                            return;
                        } else {

                            // Only one block window is open at a time; the previous one and its
                            // dialogs are closed before the new one is made.
                            if (scBlocks != null) {
                                scBlocks.disposeDialogs();
                                scBlocks.dispose();
                                scBlocks = null;
                            }
                            doubleSchedArea = true;
                            tmpyrS = "";
                            try {
                                // If the year box has no selection, the last stored year is used
                                // instead.
                                tmpyrS = yearC.getSelectedItem().toString();
                            } catch (Exception getselyrex) {
                                System.out.println("exception getselyrex is:  "
                                        + getselyrex);
                                System.out
                                        .println("defaulting to use year:  " + year);
                                tmpyrS = year;
                            }
                            if (tmpyrS == null) {
                                tmpyrS = "";
                            }
                            tmpyrS = tmpyrS.trim();
                            blocknotesS = "";

                            blname = "";
                            hrroomnumS = "";
                            try {
                                // These three cells are looked up by header name, so reordering
                                // columns does not change which value is read; any failure leaves
                                // the values empty.
                                blocknotesS = blocksHTbl.getModel().getValueAt(
                                        row,
                                        gettablecolnumbyheadname("BLOCK DESCRIPTION",
                                                blocksHTbl)).toString();
                                blname = blocksHTbl.getModel().getValueAt(
                                        row,
                                        gettablecolnumbyheadname("BLK NAME & NUM",
                                                blocksHTbl)).toString();

                                hrroomnumS = blocksHTbl.getModel().getValueAt(
                                        row,
                                        gettablecolnumbyheadname("HRM#", blocksHTbl))
                                        .toString();
                            } catch (Exception getblkrowinfo) {
                                System.out.println("exception getblkrowinfo is:  "
                                        + getblkrowinfo);
                            }

                            if (blocknotesS == null) {
                                blocknotesS = "";
                            }
                            blocknotesS = blocknotesS.trim();
                            if (blname == null) {
                                blname = "";
                            }
                            blname = blname.trim();
                            if (hrroomnumS == null) {
                                hrroomnumS = "";
                            }
                            hrroomnumS = hrroomnumS.trim();
                            try {
                                scBlocks = new scBlockArea(blockProgram,
                                        master, "OLD", changeBox, dlink
                                        .createStatement(), htea, grade,
                                        tmpyrS, school, district, yearV, schoolV,
                                        districtV, blno, tmpyrS, school,
                                        district, doubleSchedArea, lognameS,
                                        hteaid, showcommsCB.isSelected(),
                                        hrroomnumS, blname, blocknotesS);
                                scBlocks.blockDeDial.toFront();
                                scBlocks.blockDeDial
                                        .addWindowListener(new WindowAdapter() {
                                            // When the block window closes, the list is reloaded,
                                            // the earlier sort is reapplied and the row with the
                                            // same block number is scrolled into view and selected
                                            // again.
                                            public void windowClosed(
                                                    WindowEvent we) {
                                                String blocknoS;
                                                int sortcolI = -1;
                                                try {
                                                    sortcolI = sorter
                                                            .getSortColNum();
                                                } catch (Exception getscol) {
                                                }
                                                try {
                                                    showMasterBlockList();
                                                    if (sortcolI > -1) {
                                                        sorter.sortByColumn(sortcolI);
                                                    }
                                                    for (int rI = 0; rI < blocksHTbl
                                                            .getRowCount(); rI++) {
                                                        // Column 1 holds the block number and is compared
                                                        // after trimming.
                                                        blocknoS = blocksHTbl
                                                                .getModel()
                                                                .getValueAt(rI, 1)
                                                                .toString();
                                                        if (blocknoS == null) {
                                                            blocknoS = "";
                                                        }
                                                        blocknoS = blocknoS
                                                                .trim();
                                                        if (blocknoS
                                                                .equals(blno)) {
                                                            scrollRowToTop(
                                                                    blocksHTbl,
                                                                    rI);
                                                            blocksHTbl
                                                                    .setRowSelectionInterval(
                                                                            rI, rI);
                                                            break;
                                                        }
                                                    }
                                                } catch (Exception slist) {
                                                    slist.printStackTrace();
                                                }
                                            }
                                        });
                            } catch (Exception showscblockareaex) {
                                System.out
                                        .println("in scBlockSched.java, method setTable(), exception showscblockareaex is:  "
                                                + showscblockareaex);
                                new showDialog(
                                        thisPane,
                                        "Problem showing block\n\n"
                                                + "ERROR:\n\n"
                                                + showscblockareaex.getMessage(),
                                        true);
                            } catch (OutOfMemoryError err) {
                                System.err
                                        .println("in scBlockArea.java, method setTable(), exception OutOfMemoryError - err is:  "
                                                + err);
                            }

                            // The same refresh runs straight away as well, so the list reflects
                            // the block as soon as it opens and again after it closes.
                            String blocknoS;
                            int sortcolI = -1;
                            try {
                                sortcolI = sorter.getSortColNum();
                            } catch (Exception getscol) {
                            }
                            try {
                                showMasterBlockList();
                                if (sortcolI > -1) {
                                    sorter.sortByColumn(sortcolI);
                                }
                                for (int rI = 0; rI < blocksHTbl.getRowCount(); rI++) {
                                    blocknoS = blocksHTbl.getModel()
                                            .getValueAt(rI, 1).toString();
                                    if (blocknoS == null) {
                                        blocknoS = "";
                                    }
                                    blocknoS = blocknoS.trim();
                                    if (blocknoS.equals(blno)) {
                                        scrollRowToTop(blocksHTbl, rI);
                                        blocksHTbl
                                                .setRowSelectionInterval(rI, rI);
                                        break;
                                    }
                                }
                            } catch (Exception slist) {
                                slist.printStackTrace();
                            }
                            blockRowSet = true;
                            // If a student was clicked before this block, the pending student is
                            // placed into the block now, which completes a student-then-block
                            // selection.
                            if (trueClickedStu && clickedStu) {
                                clickedStu = false;

                                schedStudentInBlock();

                                // The student row is updated only when placement succeeded, as
                                // noPlace reports.
                                if (!noPlace) {
                                    stuTable.setValueAt(blno, sturow, 1);
                                    stuTable.setValueAt(htea, sturow, 3);
                                    clearCurrentFields();
                                    clearCurrentStuFields();
                                }
                            }
                        }
                    }
                }
            });
            blocksHTbl.getTableHeader().addMouseListener(
                    new MouseAdapter() {
                        public void mousePressed(MouseEvent me) {
                            // A double click on the header jumps back to the first row.
                            if (me.getClickCount() > 1) {
                                scrollRowToTop(blocksHTbl, 0);
                            }
                        }
                    });

        } catch (ArrayIndexOutOfBoundsException aioobe) {
        }

        // Scrolling to the saved spot and resorting come last, after the table exists.
        scrollRowToTop(blocksHTbl, gotoSpot);
        try {
            if (sortcolI > -1) {
                sorter.sortByColumn(sortcolI);
            }
        } catch (Exception getosort) {
            // ignored
        }
    }

    // Changes the shown load of a block by inc; for inc == -1 the stored load is decremented too.
    private void updateHRCount(final String blno, final int inc) {
        String count = EMPTY_STRING;
        String no = EMPTY_STRING;
        String sql = EMPTY_STRING;
        String bl = null;
        long t1 = 0;

        if (blno == null) {
            bl = "";
        } else {
            bl = blno;
        }
        bl = bl.trim();

        // An empty or null block number means the student had no block, so there is nothing to
        // count.
        if (bl.equals("")) {
            return;
        }
        // Only a decrement touches the database here; an increment changes just the shown table
        // value.
        if (inc == -1) {
            for (int i = 0; i < blocksHTbl.getRowCount(); i++) {
                count = (String) blocksHTbl.getModel().getValueAt(i, 2);
                no = (String) blocksHTbl.getModel().getValueAt(i, 1);

                if (no == null) {
                    no = "";
                }
                no = no.trim();
                if (!no.equals(bl)) {
                    continue;
                }
                int tmpcntI = 0;
                try {
                    tmpcntI = Functions.atoi(count);
                } catch (Exception convcntex2) {
                    System.out
                            .println("exception convcntex2 is:  " + convcntex2);
                }
                // A block already showing zero or less is left alone, so no decrement is written
                // and the shown count is not changed either.
                if (tmpcntI < 1) {
                    return;
                }
                break;
            }

            t1 = System.currentTimeMillis();

            // The load is decremented in the database only after the shown count for this block is
            // at least 1, so a stored load never goes below zero through this path; a block number
            // not found in the table still reaches the update.
            try {
                sql = "update blocks set blload = blload - 1 "
                        + "where blyear='" + quoteSqlText(schoolYearS) + "' and "
                        + "bldistrict='" + quoteSqlText(schoolDistrictS) + "'";
                sql += " and blschool='" + quoteSqlText(schoolNumberS) + "' ";
                // The block number is sent as a numeric literal: BigDecimal rejects non-numeric
                // text with NumberFormatException, which is caught below, and toPlainString keeps
                // a value such as "1E+2" as "100".
                sql += " and blno=" + new java.math.BigDecimal(bl).toPlainString();
                if (debug) {
                    System.out.println(sql);
                }
                int n = dlink.executeUpdate(sql, false);
                if (debug) {
                    System.out.println(n + ": block counts updated");
                }
            } catch (SQLException e) {
                if (debug) {
                    System.out.println("SQL error: " + sql);
                }
            } catch (NumberFormatException e) {
                if (debug) {
                    System.out.println("SQL error: " + sql);
                }
            } catch (NullPointerException e) {
                if (debug) {
                    System.out.println("NullPointer error: " + sql);
                }
            }
        }
        long t2 = System.currentTimeMillis();

        if (debug) {
            System.out.println("EXECUTION : " + sql);
        }
        if (debug) {
            System.out.println((t2 - t1) / 1000.0 + " Seconds");
        }
        // The shown count is changed here for both directions, unless another path already updated
        // it and set cntupdatedB.
        if (!cntupdatedB) {
            for (int i = 0; i < blocksHTbl.getRowCount(); i++) {
                count = (String) blocksHTbl.getModel().getValueAt(i, 2);
                no = (String) blocksHTbl.getModel().getValueAt(i, 1);
                // Unlike the decrement loop above, this match compares the raw cell text without
                // trimming, so a padded block number in column 1 is not found and the shown count
                // stays as it was.
                if (bl.equals(no)) {
                    blocksHTbl.setValueAt(EMPTY_STRING
                            + (Integer.parseInt(count) + inc), i, 2);
                    break;
                }
            }
        }
        blocksHTbl.repaint();
    }

    private static String quoteSqlText(String s) {
        // Doubles each single quote so text values cannot end the SQL string literal early; null
        // is passed through unchanged.
        return s == null ? null : s.replace("'", "''");
    }

    private void SetTable2(Vector listVector, int TableStartLeft,
                           int TableStartTop, int TableWidth, int TableHeight) {

        try {

            // Student headers are rebuilt on every call, unlike the block table headers.
            createTableHeaders2();

            VOV2MDObjectArray objArray = this.objArray;
            Object obj[][] = VOV2MDObjectArray.fixVector(listVector, listVector
                    .size(), headers2.size());

            model2 = new defTableModel(obj, headers2);
            this.sorter2 = new TableSorter(model2);
            stuTable = new JTable(sorter2);
            stuTable.getTableHeader().setReorderingAllowed(false);
            this.sorter2.addMouseListenerToHeaderInTable(stuTable);
            stuTable.setSelectionBackground(lightBlueColor);
            stuTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            TableScroll2 = new JScrollPane(stuTable,
                    ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
            TableScroll2.setBounds(TableStartLeft, TableStartTop, TableWidth,
                    TableHeight);
            stuTable.setPreferredScrollableViewportSize(new Dimension(
                    TableWidth, TableHeight));
            stuTable.setAutoResizeMode(stuTable.AUTO_RESIZE_OFF);
            stuTable.setFont((new java.awt.Font("Times", java.awt.Font.PLAIN, 10)));
            setColumns2(stuTable);

            stuTable.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseReleased(java.awt.event.MouseEvent me) {
                    sorter.editing = true;

                    String oldBlockno;
                    int tmpcntI;
                    int row = stuTable.getSelectedRow();
                    int col = stuTable.getSelectedColumn();

                    // Scheduling needs a selected block; column 0 opens the student's schedule and
                    // needs no block.
                    if (blocksHTbl.getSelectedRow() < 0 && col != 0) {
                        new showDialog(getContentPane(),
                                "Please select a block before attempting to schedule students", true);
                        return;
                    }

                    getCurrentStuFields(row);

                    // sturow keeps the last valid student row, so a click outside the rows reuses
                    // the previous student.
                    if (row > -1 && row < stuTable.getRowCount()) {
                        sturow = row;
                    }

                    // A second click on a student only clears the pending selection.
                    if (clickedStu) {
                        clickedStu = false;
                        return;
                    } else {
                        clickedStu = true;

                        // Both block flags must be set, and column 0 is kept out so opening a
                        // schedule never moves a student.
                        if (trueBlockRowSet && blockRowSet && col != 0) {
                            String newloadS = "0";
                            try {
                                newloadS = blocksHTbl.getModel().getValueAt(
                                        blocksHTbl.getSelectedRow(), 2)
                                        .toString();
                            } catch (Exception getnewloadex) {
                                System.out.println("exception getnewloadex is:  "
                                        + getnewloadex);
                            }
                            if (newloadS == null) {
                                newloadS = "0";
                            }
                            newloadS = newloadS.trim();

                            oldBlockno = stuTable.getValueAt(sturow, 1)
                                    .toString();
                            if (oldBlockno == null) {
                                oldBlockno = "";
                            }
                            oldBlockno = oldBlockno.trim();
                            myupcntsB = false;
                            tmpcntI = 0;
                            try {
                                tmpcntI = Functions.atoi(newloadS);
                            } catch (Exception convloadex) {
                                System.out
                                        .println("exception convloadex is:  "
                                                + convloadex);
                            }
                            // The new block's count goes up when the student moves from a
                            // different block, or when the shown load is below 1 even if the block
                            // is the same.
                            if (!oldBlockno.equals(blno) || tmpcntI < 1) {
                                myupcntsB = true;
                            }
                            // The old block loses one only when the student had a block and it
                            // differs from the new one, so re-choosing the same block leaves it
                            // unchanged.
                            if (!oldBlockno.equals("")
                                    && !oldBlockno.equals(blno)) {
                                updateHRCount(oldBlockno, -1);
                            }
                            schedStudentInBlock();

                            // The student row shows the new block and teacher even when placement
                            // failed; only the counts depend on noPlace.
                            stuTable.setValueAt(blno, sturow, 1);
                            stuTable.setValueAt(htea, sturow, 3);
                            if (!noPlace) {
                                if (myupcntsB) {
                                    updateHRCount(blno, 1);
                                }
                                cntupdatedB = false;
                            }
                            clickedStu = false;
                            clearCurrentStuFields();

                        }
                    }
                    if (col == 0) {
                        // Only one schedule window is kept; any earlier one is closed first.
                        if (thisSched != null) {
                            try {
                                thisSched.disposeDialogs();
                                thisSched.dispose();
                                thisSched = null;
                            } catch (Exception closestuschedex1) {
                                System.out
                                        .println("exception closestuschedex1 is:  "
                                                + closestuschedex1);
                            }
                        }
                        if (debug) {
                            System.out
                                    .println("Show schedule: "
                                            + sidno
                                            + BLANK_STRING
                                            + name
                                            + BLANK_STRING
                                            + stugrade
                                            + BLANK_STRING
                                            + schoolNumberS
                                            + BLANK_STRING
                                            + schoolDistrictS
                                            + BLANK_STRING
                                            + schoolYearS
                            );
                        }
                        String tyrS = "";
                        String tdistS = "";
                        String tschnumS = "";
                        try {
                            // Year and district come from the combo boxes, while the school number
                            // comes from the field, so a failed read passes empty text on.
                            tyrS = yearC.getSelectedItem().toString();
                        } catch (Exception getselyr) {
                            System.out
                                    .println("in scBlockSched.java, exception 'getselyr' is:  "
                                            + getselyr.toString());
                            getselyr.printStackTrace();
                        }
                        try {
                            tdistS = districtC.getSelectedItem().toString();
                        } catch (Exception getseltdistS) {
                            System.out
                                    .println("in scBlockSched.java, exception 'getseltdistS' is:  "
                                            + getseltdistS.toString());
                            getseltdistS.printStackTrace();
                        }
                        if (tyrS == null) {
                            tyrS = "";
                        }
                        tyrS = tyrS.trim();
                        if (tdistS == null) {
                            tdistS = "";
                        }
                        tdistS = tdistS.trim();
                        thisSched = new scStuSchedule(master, blockProgram, sidno, name,
                                stugrade, tyrS, schoolNumberS, tdistS,
                                doubleSchedArea);

                    }
                }
            });

            stuTable.getTableHeader().addMouseListener(
                    new MouseAdapter() {
                        public void mousePressed(MouseEvent me) {
                            if (me.getClickCount() > 1) {
                                scrollRowToTop(stuTable, 0);
                            }
                        }
                    });

        } catch (ArrayIndexOutOfBoundsException a) {
        }
    }

   /**
    * Styles the block table by column position, so the query behind the table must keep this
    * column order. Any column past 11 falls to the default case with a placeholder tooltip. Every
    * column shares one non-editable text field as its editor, so cells can be selected but not
    * typed into.
    */
   public void setColumns(JTable tempTable) {
      TableColumn column = null;
      tempTable.setRowHeight(17);
      
      JTextField UneditableTextField = new JTextField();
      UneditableTextField.setEditable(false);
      tempTable.setCellSelectionEnabled(false);
      tempTable.setRowSelectionAllowed(true);
      
      int lastSize = tempTable.getColumnCount();
      int thin = 30;
      int small = 43; 
      int normal = 60; 
        
      int wide = 65;
      int extrawide = 120;
             
      
      for (int i = 0; i < lastSize; i++) {
         column = tempTable.getColumnModel().getColumn(i);
      
         DefaultTableCellRenderer renderer =
         new DefaultTableCellRenderer();
      
         switch (i) {
         case 0:
            column.setPreferredWidth(thin);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText(
               "BLOCK GRADE "+assignToolTip("blhrgrade"));
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            break;
         
         case 1:
            column.setPreferredWidth(small);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText(
               "BLOCK NUMBER "+assignToolTip("blno"));
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            break;
         case 2:
            column.setPreferredWidth(thin);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText(
               "BLOCK LOAD "+assignToolTip("blload"));
            renderer.setBackground(lightBlueColor);
            column.setCellRenderer(renderer);
            break;
         
         case 3:
            column.setPreferredWidth(normal+thin);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText(
               "BLOCK HOMEROOM TEA "+assignToolTip("blhrtea"));
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            break;
         
         case 4://blyear, collapsed to zero width
            column.setPreferredWidth(small);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText(
               "BLOCK YEAR "+assignToolTip("blyear"));
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(0);
            column.setWidth(0);
            
            break;
                             
         case 5:
            column.setPreferredWidth(small);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText(
               "BLOCK SCHOOL "+assignToolTip("blschool"));
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            break;
         
         case 6:
            column.setPreferredWidth(small);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText(
               "BLOCK DISTRICT "+assignToolTip("bldistrict"));
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            break;
            
         case 7:
            column.setPreferredWidth(normal+small);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText(
               "BLOCK NAME AND NUMBER"+assignToolTip("blname"));
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            break;
            
         case 8:
            column.setPreferredWidth(thin);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText(
               "BLOCK GRADE "+assignToolTip("blhrgrade"));
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            break;
         
         case 9:
            column.setPreferredWidth(thin);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText(
               "BLOCK HOMEROOM NO "+assignToolTip("blhroom"));
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            break;
            
         case 10:
            column.setPreferredWidth(extrawide+normal);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText(
               "BLOCK DESCRIPTION: "+assignToolTip("blnotes"));
            renderer.setBackground(yellowColor);
            column.setCellRenderer(renderer);
            break;    
         
         case 11:
            column.setPreferredWidth(80);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText("TEAID: homeroom teacher's id number");
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            break;       
      
         default:
            column.setPreferredWidth(small);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText("UNDECIDED");
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            break;
         }
      }
   }

    /**
     * Styles the student list by column position: 0 name, 1 block, 2 grade, 3 homeroom, 4 id.
     * Columns beyond 4 get the default width and a placeholder tooltip.
     */
    public void setColumns2(JTable tempTable) {
      TableColumn column = null;
      tempTable.setRowHeight(17);
      
      JTextField UneditableTextField = new JTextField();
      UneditableTextField.setEditable(false);
      tempTable.setCellSelectionEnabled(false);
      tempTable.setRowSelectionAllowed(true);
      
      int lastSize = tempTable.getColumnCount();
      int thin = 30;
      int small = 43; 
      int normal = 60; 
      
      int wide = 70;
      int extrawide = 120;
      
      
      for (int i = 0; i < lastSize; i++) {
         column = tempTable.getColumnModel().getColumn(i);
      
         DefaultTableCellRenderer renderer =
         new DefaultTableCellRenderer();
      
         switch (i) {
         case 0:
            column.setPreferredWidth(extrawide+25);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText(
               "Students Full Name (stlname, stfname stmidname)");
            renderer.setBackground(yellowColor);
            column.setCellRenderer(renderer);
            break;
         
         case 1:
            column.setPreferredWidth(thin);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText(
               "Block Number Student Scheduled At");
            renderer.setBackground(lightBlueColor);
            column.setCellRenderer(renderer);
            break;
            
         case 2:
            column.setPreferredWidth(thin);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            // Column 4 is hidden by zeroing its width last; the minimum of 0 must be set before
            // the preferred width and width of 0, or the column keeps its default minimum. The 300
            // maximum still lets a user drag it open again.
            renderer.setToolTipText(
               assignToolTip("stgrade"));
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            break;
         
         case 3:
            column.setPreferredWidth(wide);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText(
               assignToolTip("sthomeroom"));
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            break;
         
         case 4:
            column.setPreferredWidth(normal);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText(
               assignToolTip("stsidno"));
            renderer.setBackground(lightBlueColor);
            column.setCellRenderer(renderer);
            break;
      
         default:
            column.setPreferredWidth(small);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText("UNDECIDED");
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            break;
         }
      }
   }

   /**
    * Column 0 holds the row label. Every other column, however many the table has, is a narrow
    * count cell whose tooltip invites a click.
    */
   public void setCapColumns(JTable tempTable) {
   TableColumn column = null;
      tempTable.setRowHeight(17);
      
      JTextField UneditableTextField = new JTextField();
      UneditableTextField.setEditable(false);
      tempTable.setCellSelectionEnabled(false);
      tempTable.setRowSelectionAllowed(true);
      
      int lastSize = tempTable.getColumnCount();
      int thin = 30;
      int small = 43; 
      int normal = 60; 
        
      int wide = 65;
      int extrawide = 120;
             
      
      for (int i = 0; i < lastSize; i++) {
         column = tempTable.getColumnModel().getColumn(i);
      
         DefaultTableCellRenderer renderer =
         new DefaultTableCellRenderer();
      
         switch (i) {
         case 0:
            column.setPreferredWidth(small);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText(
               "Ethnic/Gender");
            renderer.setBackground(yellowColor);
            column.setCellRenderer(renderer);
            break;
                  
      
         default:
            column.setPreferredWidth(thin);
            column.setCellEditor(
               new DefaultCellEditor(UneditableTextField));
            renderer.setToolTipText("Click to Obtain List of Students For This Row & Column");
            renderer.setBackground(lightBlueColor);
            column.setCellRenderer(renderer);
            break;
         }
      }
   }

   /**
    * Builds a tooltip from the datatab row whose element matches the name: desc1, then desc2 after
    * a space, then " - element". The result is an empty string when no row matches. An SQL error
    * shows a dialog and returns whatever text was built so far.
    */
   public String assignToolTip(String dtVarName) {
      String tt = EMPTY_STRING;
      String dtQuery = null;
      // The name is joined straight into the SQL, so callers must pass fixed column names, not
      // user text.
      dtQuery = "select element,desc1,desc2 from datatab where element = '"
      +dtVarName+"' limit 1";
      try {
         ResultSet dtrs = dlink.executeQuery(dtQuery,false);
      
         dtrs.first();
         // first() moves onto the first row if there is one, so getRow() gives 1 there and 0 when
         // the set is empty.
         int rows = dtrs.getRow(); //current row number, 0 when there is no row
         if (rows == 0) {
            return tt;
         }
         if (dtrs.getString("desc1") != null) {
            tt = dtrs.getString("desc1").trim();
         }
         if (dtrs.getString("desc2") != null) {
            tt = tt + BLANK_STRING +
            dtrs.getString("desc2").trim();
         }
         if (dtrs.getString("element") != null) {
            tt = tt + " - " + dtrs.getString("element").trim();
         }	
       try {
            dtrs.close();
            dtrs = null;
        }catch (Exception closedtrsex){}
      } catch (SQLException e) {
        String message = "SQL Error: " +e;
        JOptionPane.showMessageDialog(null, message, "Error",
        JOptionPane.ERROR_MESSAGE);
      }
   	
      return tt;
   
   }

   //functions to help with table rows
   private void scrollRowToTop(JTable finalAtTable, int row) {
      int r = row;
   
      int maxRow = finalAtTable.getRowCount();
      // Near the end of the table the first jump clamps to the last row. For example, with 30 rows
      // and row 20, the first scroll goes to row 29.
      if ((row + 17)  > maxRow) {
         r = maxRow - 1;
      } else {
         r = row + 17;
      }
      
      try{
      makeRowVisible(finalAtTable, r); //make end bottom visible
      }catch(Exception exc){
       if(debug)
            System.out.println("Scroll Row To Top: make row visible 1");
      }
      
      try{
      makeRowVisible(finalAtTable, row); //put row at top
      }catch(Exception exc){
        if(debug)
            System.out.println("Scroll Row To Top: make row visible 2");
      }
   }

   void makeRowVisible(JTable table, int row) {
      
      // The sorted column is used so that the horizontal scroll stays on that column while the
      // view moves vertically.
      int elementSort = sorter.getSortColNum();
      
      Rectangle cellRect = table.getCellRect(row, elementSort, true);
      if (cellRect != null) {
         table.scrollRectToVisible(cellRect);
      }
   }

   /**
    * Shows the time as two digits and splits it into the shared static tens and units counters.
    * For example, 25 gives "25" with HourCount 2 and MinuteCount 5.
    */
   private void setTimeCounter(TimeCounter tempT,int time) { 
      tempT.setPreferredSize(new Dimension(60, 24));
   
      tempT.currentTextField.setBackground(yellowColor); //avail cells -- yellow
      String timeS = new Integer(time).toString();
      if (time < 10) {
         timeS = "0" + timeS;
      }
      tempT.currentTextField.setText(timeS);
   
      // Exactly 10 takes the else branch, giving HourCount 0 and MinuteCount 10 rather than 1 and
      // 0.
      if (time > 10) {
         int tens = time / 10;
         TimeCounter.HourCount = tens;
         int mins = time - (tens * 10);
         TimeCounter.MinuteCount = mins;
      } else {
         TimeCounter.HourCount = 0;
         TimeCounter.MinuteCount = time;
      }
   }

   private void setCheck(JCheckBox tempC) {
      tempC.setBackground(panelbg);
      tempC.setForeground(yellowColor);
   }

   private void setCombo(JComboBox tempC) {
      tempC.setFont(new Font("Times", Font.PLAIN, 10));
      tempC.setBackground(panelbg);
      tempC.setForeground(yellowColor);
   }

   /**
    * All of the clock helpers below add 3 seconds to the current time before formatting. Their
    * patterns use hh, so hours are 12-hour with no AM/PM marker.
    */
   private String getLDate() {
   //get local date and time
   
      String repdate = null;
    
      String reptime = null;
     
    
      SimpleDateFormat dateform  = new SimpleDateFormat();
      SimpleDateFormat timeform  = new SimpleDateFormat();
      
      String dateformat = "MM/dd/yyyy";
      String timeformat = " hh:mm:ss ";
      String currtime = null;
      String currdate1 = null;
      
      GregorianCalendar realDate = new GregorianCalendar();
      realDate.add(GregorianCalendar.SECOND,3); //3 seconds ahead of now
      dateform.applyPattern(dateformat);
      currdate1 = dateform.format(realDate.getTime());
      timeform.applyPattern(timeformat);
      currtime = timeform.format(realDate.getTime());
      repdate = currdate1 + BLANK_STRING + currtime;
      return repdate;
   }

   private String getKeyDate() {
   //get local month and day as MMdd
   
      SimpleDateFormat dateform  = new SimpleDateFormat();
      
      String dateformat = "MMdd";
      String currdate2 = null;
      
      
      GregorianCalendar realDate = new GregorianCalendar();
      realDate.add(GregorianCalendar.SECOND,3); //3 seconds ahead of now
      dateform.applyPattern(dateformat);
      currdate2 = dateform.format(realDate.getTime());
   
      return currdate2.trim();
   }

   /**
    * The time pattern carries padding spaces, and they are trimmed before joining. For example,
    * 2:05 pm on March 4 gives "03040205".
    */
   private String getKeyDate2() {
   //get local date and time as MMddhhmm
   
      String repdate = null;
      
      String reptime = null;
      SimpleDateFormat dateform  = new SimpleDateFormat();
      SimpleDateFormat timeform  = new SimpleDateFormat();
      
      String dateformat = "MMdd";
      String timeformat = " hhmm ";
      String currtime = null;
      String currdate3 = null;
        
      GregorianCalendar realDate = new GregorianCalendar();
      realDate.add(GregorianCalendar.SECOND,3); //3 seconds ahead of now
        
      dateform.applyPattern(dateformat);
      currdate3 = dateform.format(realDate.getTime());
      timeform.applyPattern(timeformat);
      currtime = timeform.format(realDate.getTime());
      repdate = currdate3.trim() + currtime.trim();
      return repdate;
   }

   /**
    * Returns only the date part, such as "03/04/2024". The joined date and time string is built
    * but never returned.
    */
   private String getSLDate() {
   //get local date
      String repdate = null;
      
      String reptime = null;
      SimpleDateFormat dateform  = new SimpleDateFormat();
      SimpleDateFormat timeform  = new SimpleDateFormat();
      
      String dateformat = "MM/dd/yyyy";
      String timeformat = " hh:mm:ss ";
      String currtime = null;
      String currdate4 = null;
        
      GregorianCalendar realDate = new GregorianCalendar();
      realDate.add(GregorianCalendar.SECOND,3); //3 seconds ahead of now
      dateform.applyPattern(dateformat);
      currdate4 = dateform.format(realDate.getTime());
      timeform.applyPattern(timeformat);
      currtime = timeform.format(realDate.getTime());
      repdate = currdate4 + BLANK_STRING + currtime;
      return currdate4;
   }

   /**
    * Returns only the time part, still carrying its leading and trailing space, such as " 02:05:09
    * ".
    */
   private String getSLTime() {
   //get local time
      String repdate = null;
      
      String reptime = null;
     
      SimpleDateFormat dateform  = new SimpleDateFormat();
      SimpleDateFormat timeform  = new SimpleDateFormat();
      
      String dateformat = "MM/dd/yyyy";
      String timeformat = " hh:mm:ss ";
      String currtime = null;
      String currdate5 = null;
        
      GregorianCalendar realDate = new GregorianCalendar();
      realDate.add(GregorianCalendar.SECOND,3); //3 seconds ahead of now
        
      dateform.applyPattern(dateformat);
      currdate5 = dateform.format(realDate.getTime());
      timeform.applyPattern(timeformat);
      currtime = timeform.format(realDate.getTime());
      repdate = currdate5 + BLANK_STRING + currtime;
      return currtime;
   }

   /*
   * here is the local query function which fills the shared resultset CentralQuery
   * this allows all functions to use the same result set
   */
   private void Query(String Query) {
      if (CentralQuery != null) {
         try {
            CentralQuery.close();
            CentralQuery = null;
         } catch (Exception closecentqueryex) {}
      }
   
      try {
         CentralQuery = dlink.executeQuery(Query, false);
      } catch (SQLException e) {	
         SQLException ex = e;
         if(debug)
            System.out.println(Query);    
         String message = "Error in Query() " +ex;
      	
         JOptionPane.showMessageDialog(null, message, "Error",
            JOptionPane.ERROR_MESSAGE);   
         ex.printStackTrace();
         // The chained SQLExceptions are walked, but only Query2 and Query3 print each message,
         // and only in debug mode.
         while (ex != null) {
            String message3 = "SQL Exception Actual Query Time(line 2277): " +
               ex.getMessage();
            ex = ex.getNextException();
         }
      }
   }

   private void Query2(String Query) {
      if (CentralQuery2 != null) {
         try {
            CentralQuery2.close();
            CentralQuery2 = null;
         } catch (Exception closecentquery2ex) {}
      }
   
      try {
         CentralQuery2 = dlink.executeQuery(Query, false);
      } catch (SQLException e) {
         SQLException ex = e;
      
         while (ex != null) {
            String message3 = "SQL Exception Actual Query Time(line 2277): " +
               ex.getMessage();
            ex = ex.getNextException();
            if(debug)
            System.out.println(message3);
         }
      }
   }

   private void Query3(String Query) {
      if (CentralQuery3 != null) {
         try {
            CentralQuery3.close();
            CentralQuery3 = null;
         } catch (Exception closecentquery3ex) {}
      }
   
      try {
         CentralQuery3 = dlink.executeQuery(Query, false);
      } catch (SQLException e) {
         SQLException ex = e;
      
         while (ex != null) {
            String message3 = "SQL Exception Actual Query Time(line 2277): " +
               ex.getMessage();
            ex = ex.getNextException();
            if(debug)
            System.out.println(message3);
         }
      }
   }

  /**
   * Accepts MMddyy or MMddyyyy digit strings, adds slashes, and then passes the text through the
   * shared date parsers. Input of any other length goes through unchanged. A null parse result
   * becomes an empty string.
   */
  public void showDate(JTextField datetxt){
    String curDateStr = datetxt.getText();
    if(curDateStr.length() == 6){
    String month = curDateStr.substring(0,2);
    String day = curDateStr.substring(2,4);
    String tyear = curDateStr.substring(4,6);
    curDateStr = month + "/" + day + "/" + tyear;
    }
    else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0){ //eg 02022003
    String month = curDateStr.substring(0,2);
    String day = curDateStr.substring(2,4);
    String tyear = curDateStr.substring(4,8);
    curDateStr = month + "/" + day + "/" + tyear;
    }
    
    if(curDateStr != null) curDateStr = curDateStr.trim();
    
      SimpleDateFormat dpf1 = new SimpleDateFormat("MM/dd/yyyy");
      SimpleDateFormat dpf2= new SimpleDateFormat("yyyy-MM-dd");
      GetADate newDate = new GetADate(curDateStr);
      
      String newDateStr = newDate.UsersInputDate; //comes back formatted ->newDate
      if(newDateStr == null) newDateStr = EMPTY_STRING;
      
      FormatDate fd = new FormatDate(newDateStr);
      String formDateStr = fd.returnFormattedDate;
     
      String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
      
    datetxt.setText(finDateStr);
    }

   /**
    * Returns August 1 of last year when today is on or after 08/01, and of two years ago before
    * that. For example, 09/15/2024 gives 08/01/2023 and 03/10/2024 gives 08/01/2022.
    */
   private String getLastLDate() {
   //get the 08/01 start date one or two years back
   
      String repdate = null;
     
    
      SimpleDateFormat dateform  = new SimpleDateFormat();
     
      
      String dateformat = "MM/dd/yyyy";
      
      String currdate6 = null;
      
      GregorianCalendar realDate = new GregorianCalendar();
      realDate.add(GregorianCalendar.SECOND,3); //3 seconds ahead of now
      dateform.applyPattern(dateformat);
      currdate6 = dateform.format(realDate.getTime());
   String lastYear = currdate6.substring(currdate6.length()-4,currdate6.length());
   String compare = currdate6.substring(0,currdate6.length()-4);
   int lastYearNum = 0;
   // The "MM/dd/" prefixes are compared as strings. This works because the two-digit month and day
   // sort the same way as dates.
   if(compare.compareTo("08/01") >= 0){
   lastYearNum = Integer.parseInt(lastYear) - 1;
   currdate6 = "08/01/" + new Integer(lastYearNum).toString();
   }else{
   lastYearNum = Integer.parseInt(lastYear) - 2;
   currdate6 = "08/01/" + new Integer(lastYearNum).toString();
   }
   return currdate6;
   }

   /**
    * Keeps today's month and day and moves the year back one or two years, using the same 08/01
    * cutoff. For example, 09/15/2024 gives 09/15/2023.
    */
   private String getNowLDate() {
   //get today's month and day one or two years back
   
      String repdate = null;
     
    
      SimpleDateFormat dateform  = new SimpleDateFormat();
     
      
      String dateformat = "MM/dd/yyyy";
      
      String currdate7 = null;
      
      GregorianCalendar realDate = new GregorianCalendar();
      realDate.add(GregorianCalendar.SECOND,3); //3 seconds ahead of now
      dateform.applyPattern(dateformat);
      currdate7 = dateform.format(realDate.getTime());
   String lastYear = currdate7.substring(currdate7.length()-4,currdate7.length());
   // The compare value keeps its trailing slash, so simply appending the year forms a full date.
   String compare = currdate7.substring(0,currdate7.length()-4);
   int lastYearNum = 0;
   if(compare.compareTo("08/01") >= 0){
   lastYearNum = Integer.parseInt(lastYear) - 1;
   currdate7 = compare + new Integer(lastYearNum).toString();
   }else{
   lastYearNum = Integer.parseInt(lastYear) - 2;
   currdate7 = compare + new Integer(lastYearNum).toString();
   }
   return currdate7;
   }

  /*
   * this function is called after a row is selected from the results set by the database query
   * functions call on this to load the internal variables for the selected row
   */
  private String getValue(String Field) {
      String temp = EMPTY_STRING;
   /*
   gets field value from current row
   */
      try {
         temp = CentralQuery.getString(Field).trim();
      } catch (NullPointerException npe) {	
      } catch (SQLException sqle) {}
      return temp;
   }

   private String getValue2(String Field) {
      String temp = EMPTY_STRING;
   /*
   gets field value from current row
   */
      try {
         temp = CentralQuery2.getString(Field).trim();
      } catch (NullPointerException npe) {	
      } catch (SQLException sqle) {}
      return temp;
   }

   private String getValue3(String Field) {
      String temp = EMPTY_STRING;
   /*
   gets field value from current row
   */
      try {
         temp = CentralQuery3.getString(Field).trim();
      } catch (NullPointerException npe) {	
      } catch (SQLException sqle) {}
      return temp;
   }

   private String getResourceValue(String Field) {
      String temp = EMPTY_STRING;
   /*
   gets field value from current row
   */
      try {
         temp = resourceSet.getString(Field).trim();
      } catch (NullPointerException npe) {	
      } catch (SQLException sqle) {}
      return temp;
   }

   /**
    * When the time flag is set, this also stores the value in the global Time and pads it to at
    * least two digits. For example, "5" gives Time 5 and returns "05". A non-numeric value leaves
    * Time unchanged.
    */
   private String getValue3(String Field,boolean time) {
      String temp = EMPTY_STRING;
   
      //gets value and parses string for time
      try {
         temp = CentralQuery3.getString(Field).trim();
      } catch (NullPointerException npe) {	
      } catch (SQLException sqle) {}
      if (time) {
         // An empty value becomes "0" so that Time is set to 0 and the result is "00".
         if (temp.length() < 1) {temp = "0";} //empty strings will throw exception
         try {
            Time = Integer.parseInt(temp);
         } catch (NumberFormatException nfe) {
         }
         while (temp.length() < 2) {		//make sure we have 2 digits
            temp = "0" + temp;
         }
      }
      return temp;
   }

  /**
   * Returns August 1 of the year in which the current school year
   * began, as MM/dd/yyyy: this year from August 1 on, otherwise
   * last year.
   * @return String
   */

  private String getLastCurLDate() {
    String repdate = null;
    SimpleDateFormat dateform = new SimpleDateFormat();
    String dateformat = "MM/dd/yyyy";
    String currdate8 = null;
    GregorianCalendar realDate = new GregorianCalendar();
    realDate.add(Calendar.SECOND, 3);
    dateform.applyPattern(dateformat);
    currdate8 = dateform.format(realDate.getTime());
    String lastYear = currdate8.substring(currdate8.length() - 4,
                                          currdate8.length());
    String compare = currdate8.substring(0, currdate8.length() - 4);
    int lastYearNum = 0;
    if (compare.compareTo("08/01") >= 0) {
      lastYearNum = Integer.parseInt(lastYear);
      currdate8 = "08/01/" + (new Integer(lastYearNum)).toString();
    }
    else {
      lastYearNum = Integer.parseInt(lastYear) - 1;
      currdate8 = "08/01/" + (new Integer(lastYearNum)).toString();
    }
    return currdate8;
  }

  public String getFileText(String FileName) {
    //  Reads formatting from text file associated with the passed tag
    FileName = Directory + FileName + ".txt";
    String formattedText = EMPTY_STRING;
    try {
      FileInputStream inFile = new FileInputStream(FileName);
      int inBytes = inFile.available();
      byte[] inBuf = new byte[inBytes];
      inFile.read(inBuf, 0, inBytes);
      formattedText = new String(inBuf);
    }
    catch (Exception ioe) {
    }
    return formattedText;
  }

  private class defTableModel
      extends AbstractTableModel {

    public defTableModel(Object[][] obj, Vector head) {
      data = obj;
      headers = head;
    }

    public int getRowCount() {
      int rowlength = 0;
      try {
        rowlength = data.length;
      }
      catch (NullPointerException npe) {
        if (debug) {
          System.out.println("Ran into a null pointer exception in getRowCount()");
        }
      }
      return rowlength;
    }

    public int getColumnCount() {
      return headers.size();
    }

    public Object getValueAt(int row, int col) {
      Object spot = EMPTY_STRING;
      try {
        spot = data[row][col];
      }
      catch (ArrayIndexOutOfBoundsException aioobe) {
        spot = EMPTY_STRING;
      }
      return spot;
    }

    public String getColumnName(int col) {
      String s = (String) headers.get(col);
      if (MiscFunctions.isEmptyOrNull(s))
        s = EMPTY_STRING;
      return s;
    }

    public Class getColumnClass(int c) {
      return getValueAt(0, c).getClass();
    }

    public boolean isCellEditable(int row, int col) {
      return false;
    }

    public void setValueAt(Object value, int row, int col) {
      data[row][col] = value;
      fireTableCellUpdated(row, col);
    }

    private Object data[][] = null;
    private Vector headers = null;
  }

  public void run() {}

  public void print() {
    PrinterJob printJob = PrinterJob.getPrinterJob();
    PageFormat format = new PageFormat();

    if (alterBlockSched.isSelected())
      format.setOrientation(PageFormat.PORTRAIT);
    else
      format.setOrientation(PageFormat.LANDSCAPE);

    printJob.setPrintable(this, format);
    try {
      printJob.print();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {
    if (pi >= 1) {
      return NO_SUCH_PAGE;
    }
    drawShapes((Graphics2D) g);
    return PAGE_EXISTS;
  }

  private void drawShapes(Graphics2D g2) {

  }

  public static void disableDoubleBuffering(Component c) {
    RepaintManager currentManager = RepaintManager.currentManager(c);
    currentManager.setDoubleBufferingEnabled(true);
  }

  public static void enableDoubleBuffering(Component c) {
    RepaintManager currentManager = RepaintManager.currentManager(c);
    currentManager.setDoubleBufferingEnabled(true);
  }

  private void schedulingQuery(String Query) {
    try {
      schedRS.close();
      schedRS = null;
    }
    catch (Exception nullschedrs) {}
    try {
      schedRS = dlink.executeQuery(Query, false);
    }
    catch (SQLException e) {
      SQLException ex = e;
      String message3;
      while (ex != null) {
        message3 = "SQL Exception Actual Query Time(line 2277): " +
            ex.getMessage();
        ex = ex.getNextException();
        if (debug) {
          System.out.println(message3);
        }
      }
      return;
    }
  }

  private void schedulingQuery(String Query, String[] params) {
    try {
      schedRS.close();
      schedRS = null;
    }
    catch (Exception nullschedrs) {}
    try {
      PreparedStatement ps = dlink.prepareStatement(Query, false);
      for (int i = 0; i < params.length; i++) {
        ps.setString(i + 1, params[i]);
      }
      schedRS = ps.executeQuery();
    }
    catch (SQLException e) {
      SQLException ex = e;
      while (ex != null) {
        if (debug) {
          System.out.println("SQL Exception Actual Query Time: " +
                             ex.getMessage());
        }
        ex = ex.getNextException();
      }
    }
    catch (Exception e) {
      if (debug) {
        System.out.println("SQL Exception Actual Query Time: " + e);
      }
    }
  }

  private void ExecuteSched(String Exe, String courseS) {
    if (!Permit.equals("RW")) {
      JOptionPane.showMessageDialog(this, ACCESS_DENIED_STRING,
                                    ACCESS_DENIED_STRING2,
                                    JOptionPane.INFORMATION_MESSAGE);
      return;
    }
    if (debug)
      System.out.println(Exe);
    int rowCount = 0;
    try {
      rowCount = dlink.executeUpdate(Exe, false);
    }
    catch (Exception stmtEx2) {
      if (debug) {
        System.out.println("Exception for schedprd alter insert is:  " +
                           stmtEx2);
      }
      rowCount = 0;
    }
    if (rowCount == 0) {
      noPlace = true;
      if (debug) {
        System.out.println("Problem Encountered: Course Not Scheduled\n" + Exe);
      }
    }
  }

  private String getScheds(String Field) {
    String temp = EMPTY_STRING;
    try {
      temp = schedRS.getString(Field).trim();
    }
    catch (NullPointerException npe) {}
    catch (SQLException sqle) {}
    return temp;
  }

  private void schedStuInBlock(String blno, String sidno) {
    school = AutoSchool;
    district = AutoDistrict;
    year = schoolYearS;
    String SelectS = "SELECT stlname, stfname, stmidname, stgender FROM stu0001 "
        + " WHERE "
        + "stdistrict = ? and "
        + "stschool = ? and "
        + "styear = ? and "
        + "stsidno = ? ";
    schedulingQuery(SelectS, new String[] {AutoDistrict, AutoSchool, year, sidno});
    try {
      schedRS.first();
    }
    catch (SQLException sqle) {}
    String first = getScheds("stfname");
    String last = getScheds("stlname");
    String mid = getScheds("stmidname");
    String gender = getScheds("stgender");
    messageL2.setText("Scheduling " + last + ", " + first + mid + "  " + sidno +
                      " in " + blno);
    int trowI = 0;
    try {
      trowI = findStuInStuTable(sidno);
    }
    catch (Exception getrow) {
      getrow.printStackTrace();
    }
    sturow = trowI;
    if (sturow > -1)
      stuTable.setValueAt(blno, sturow, 1);
    doScheduleStudent(blno, sidno, first, last, mid, gender);
  }

  private void schedStudentInBlock() {
    year = schoolYearS;
    if (clearStudentC.isSelected()) {

      //  first, let's go find the "old" sections the student has scheduled...
      Vector oldsectionsV = storeoldsections(district, school, year, sidno);

      String deleteSched = "DELETE FROM schedprd WHERE scyear = '" + year +
          "' and scsidno = '" + sidno + "' and scdistrict = '" + district +
          "' " +
          "and scschool = '" + school + "' ";
      schremovedokB = false;
      //record the schedule change before the schedule is deleted
      writeSchedToSchedChange(year, district, school, sidno, EMPTY_STRING,
                              isafterfirstdayBool, dlink);
      Execute2(deleteSched);
      if (schremovedokB) {
        //schedule for student has been removed...
        if (oldsectionsV.size() > 0) {
          //then decrement the resource counts...
          decrementresocounts(district, school, year, oldsectionsV);
        }
      }
      schremovedokB = false;
    }
    String SelectS = "SELECT stlname, stfname, stmidname, stgrade, stgender FROM stu0001 "
        + " WHERE "
        + "stdistrict = ? and "
        + "stschool = ? and "
        + "styear = ? and "
        + "stsidno = ? ";
    schedulingQuery(SelectS, new String[] {district, school, year, sidno});
    try {
      schedRS.first();
    }
    catch (SQLException sqle) {}
    if (!alters && !seqs) {
      AutoSchool = school;
      AutoDistrict = district;
      AutoGrade = getScheds("stgrade");
    }
    String first = getScheds("stfname");
    String last = getScheds("stlname");
    String mid = getScheds("stmidname");
    String gender = getScheds("stgender");
    doScheduleStudent(blno, sidno, first, last, mid, gender);
  }

  private Vector storeoldsections(String mydistrict, String myschool,
                                  String myyear, String mysidno) {
    Vector returnV = new Vector(1, 1);
    try {
      String getoldschedS = "select distinct scsec,scgrdprd,sccor " +
          "from schedprd where " +
          "scdistrict = ? and " +
          "scschool = ? " +
          "and scyear = ? and scsidno = ? ";
      schedulingQuery(getoldschedS,
                      new String[] {mydistrict, myschool, myyear, mysidno});
      if (schedRS != null) {
        try {
          if (schedRS.first()) {
            do {

              String mysecS = EMPTY_STRING;
              String myscgrdprdS = EMPTY_STRING;
              String mycorS = EMPTY_STRING;

              try {
                mysecS = schedRS.getString("scsec");
                if (mysecS == null) {
                  mysecS = EMPTY_STRING;
                }
                mysecS = mysecS.trim();
                myscgrdprdS = schedRS.getString("scgrdprd");
                if (myscgrdprdS == null) {
                  myscgrdprdS = EMPTY_STRING;
                }
                myscgrdprdS = myscgrdprdS.trim();
                mycorS = schedRS.getString("sccor");
                if (mycorS == null) {
                  mycorS = EMPTY_STRING;
                }
                mycorS = mycorS.trim();
                //keep only rows that have both a section and a grading period
                if (!mysecS.equals(EMPTY_STRING) &&
                    !myscgrdprdS.equals(EMPTY_STRING)
                    ) {

                  Vector colsV = new Vector(1, 1);
                  colsV.addElement(mysecS);
                  colsV.addElement(myscgrdprdS);
                  colsV.addElement(mycorS);
                  //section, grading period and course; the query is
                  //distinct, so no duplicate check is made here
                  returnV.addElement(colsV);

                }
              } //getoldsectionex
              catch (Exception getoldsectionex) {
                System.out.println(
                    "in 'storeoldsections', exception getoldsectionex is:  " +
                    getoldsectionex);
              }

              //keep looping through schedRS while there are records
            }
            while (schedRS.next());
          } //end of records found in schedrs
        } //checkfirstoldschedex
        catch (Exception checkfirstoldschedex) {
          System.out.println(
              "in 'storeoldsections', exception checkfirstoldschedex is:  " +
              checkfirstoldschedex);
        }
      } //if schedrs is not null
    } //end of getoldsections
    catch (Exception getoldsections) {
      System.out.println(
          "in method 'storeoldsections', exception getoldsections is:  " +
          getoldsections);
    }
    return returnV;
  }

  private void decrementresocounts(String mydistrict, String myschool,
                                   String myyear, Vector myoldsectionsV) {
    //this method expects a Vector called myoldsectionsV.
    //each element in the vector should be a vector of 3 string
    //elements: section, grading period and course.

    try {
      if (myoldsectionsV.size() < 1) {
        System.out.println(
            "in 'decrementresocounts', myoldsectionsV.size() was < 1, returning");
        return; //nothing to decrement
      }

      if (mydistrict == null) {
        mydistrict = EMPTY_STRING;
      }
      mydistrict = mydistrict.trim();
      if (mydistrict.equals(EMPTY_STRING)) {
        System.out.println(
            "in 'decrementresocounts', district was blank, returning");
        return;
      }

      if (myschool == null) {
        myschool = EMPTY_STRING;
      }
      myschool = myschool.trim();
      if (myschool.equals(EMPTY_STRING)) {
        System.out.println("in 'decrementresocounts', school was blank, returning");
        return;
      }

      if (myyear == null) {
        myyear = EMPTY_STRING;
      }
      myyear = myyear.trim();
      if (myyear.equals(EMPTY_STRING)) {
        System.out.println("in 'decrementresocounts', year was blank, returning");
        return;
      }

      PreparedStatement ps = null;
      ResultSet tmpRS = null;

      for (int nxtI = 0; nxtI < myoldsectionsV.size(); nxtI++) {
        Vector tmpV = new Vector(1, 1);
        tmpV = (Vector) myoldsectionsV.elementAt(nxtI);
        String sectS = tmpV.elementAt(0).toString();
        if (sectS == null) {
          sectS = EMPTY_STRING;
        }
        sectS = sectS.trim();
        String gradingpdS = tmpV.elementAt(1).toString();
        if (gradingpdS == null) {
          gradingpdS = EMPTY_STRING;
        }
        gradingpdS = gradingpdS.trim();

        if (!sectS.equals(EMPTY_STRING) &&
            !gradingpdS.equals(EMPTY_STRING)) {
          try {

            int gdpdI = 0;
            try {
              gdpdI = Functions.atoi(gradingpdS);
            }
            catch (Exception convgdpdiex) {
              System.out.println("exception convgdpdiex is:  " + convgdpdiex);
              gdpdI = 0;
            }

            if (gdpdI > 0) {
              String myupdateS = "update resource set ";
              switch (gdpdI) {
                case 1: {
                  myupdateS = myupdateS + "regp1 = regp1 - 1 ";
                  break;
                } ////end case 1

                case 2: {
                  myupdateS = myupdateS + "regp2 = regp2 - 1 ";
                  break;
                } ////end case 2

                case 3: {
                  myupdateS = myupdateS + "regp3 = regp3 - 1 ";
                  break;
                } ////end case 3

                case 4: {
                  myupdateS = myupdateS + "regp4 = regp4 - 1 ";
                  break;
                } ////end case 4

                default: {}
              } ////end switch

              myupdateS = myupdateS + "where redistrict = ? " +
                  "and reschool = ? " +
                  "and reyear = ? " +
                  "and resection = ? ";
              //just add this clause on to keep the resource
              //counts from going negative...
              if (myupdateS.indexOf("regp1") > -1) {
                myupdateS = myupdateS + "and regp1 > 0";
              }
              else if (myupdateS.indexOf("regp2") > -1) {
                myupdateS = myupdateS + "and regp2 > 0";
              }
              else if (myupdateS.indexOf("regp3") > -1) {
                myupdateS = myupdateS + "and regp3 > 0";
              }
              else if (myupdateS.indexOf("regp4") > -1) {
                myupdateS = myupdateS + "and regp4 > 0";
              }

              ps = null;
              tmpRS = null;
              try {
                System.out.println(
                    "query to update reso counts in method 'decrementresocounts' myupdateS is:  " +
                    myupdateS);
                ps = dlink.prepareStatement(myupdateS, false);
                ps.setString(1, mydistrict);
                ps.setString(2, myschool);
                ps.setString(3, myyear);
                ps.setString(4, sectS);
                ps.executeUpdate();
                System.out.println("decremented counts query success for:  " +
                                   myupdateS);
              }
              catch (Exception updateresoexeex) {
                System.out.println(
                    "exception in 'decrementresocounts', updateresoexeex is:  " +
                    updateresoexeex);
                System.out.println("decrement query 'myupdateS' was:  " +
                                   myupdateS);
              }
            }

          }
          catch (Exception upcountex) {
            System.out.println("exception upcountex is:  " + upcountex);
          } //end of trycatch

        }

      } //end of loop for decrementing reso counts for seclist

    }
    catch (Exception decrementresoex) {
      System.out.println(
          "in method 'decrementresocounts' exception decrementresoex is:  " +
          decrementresoex);
    } //end of trycatch

  } //end method decrementresocounts

  private String getresograde(String mysecS, String myschS, String mydistS,
                              String myyrS, String inblknoS) {

    try {
      //the resource records of a district, school and year are fetched
      //once and kept in chkresoRS for later calls

      if (mysecS == null) {
        mysecS = EMPTY_STRING;
      }
      mysecS = mysecS.trim();
      if (mysecS.equals(EMPTY_STRING)) {
        System.out.println("returning from getresograde, mysecS was empty");
        return "ERROR"; //can't do anything with no section...
      }

      if (myschS == null) {
        myschS = EMPTY_STRING;
      }
      myschS = myschS.trim();
      if (myschS.equals(EMPTY_STRING)) {
        System.out.println("returning from getresograde, myschS was empty");
        return "ERROR"; //can't do anything with no school
      }

      if (mydistS == null) {
        mydistS = EMPTY_STRING;
      }
      mydistS = mydistS.trim();
      if (mydistS.equals(EMPTY_STRING)) {
        System.out.println("returning from getresograde, mydistS was empty,");
        return "ERROR";
      }

      if (myyrS == null) {
        myyrS = EMPTY_STRING;
      }
      myyrS = myyrS.trim();
      if (myyrS.equals(EMPTY_STRING)) {
        System.out.println("returning from getresograde, myyrS was empty");
        return "ERROR";
      }

      //now, let's see if we have already been here and have this table
      //available to use...  if so, good.  if not, let's go get it:

      if ( ( (chkresoRS == null) ||
            (!chkresoRS.first())) &&
          (!alreadycheckedBool)
          ) {

        alreadycheckedBool = true;
        PreparedStatement ps = null;

        chkresoRS = null;

        String getmyresoS = "select resection, regrade from resource where " +
            "redistrict = ? and " +
            "reyear = ? " +
            "and reschool = ? ";
        try {
          System.out.println(
              "in 'getresograde', query to select resource records getmyresoS is: " +
              getmyresoS);
          ps = dlink.prepareStatement(getmyresoS, false);
          ps.setString(1, mydistS);
          ps.setString(2, myyrS);
          ps.setString(3, myschS);
          chkresoRS = ps.executeQuery();
          savemydistS = mydistS;
          savemyschS = myschS;
          savemyyrS = myyrS;
        }
        catch (Exception getmyresoEx) {
          System.out.println("in method 'getresograde', exception getmyresoEx is: " +
                             getmyresoEx);
          System.out.println("query getmyresoS was: " + getmyresoS);
          myDialog = new showDialog(thisPane,
                                    "Problem getting master schedule records for:\n" +
                                    "\nDistrict: " + mydistS + "\nSchool: " +
                                    myschS + "\nYear: " + myyrS + ".\n\nERROR:\n\n" +
                                    getmyresoEx.getMessage(), true);
          try {
            ps.close();
            ps = null;
          }
          catch (Exception closepsex) {}
          return "ERROR";
        }
      } //end checking for errs

      //check a) that we got the resultset,
      //and b) that there's actually data in it..

      if (chkresoRS == null) {
        System.out.println(
            "in 'getresograde', unable to get master schedule records");
        myDialog = new showDialog(thisPane,
                                  "BLKNO:  " + inblknoS +
                                  " NULL - Problem getting master schedule records for:\n" +
                                  "\nDistrict: " + mydistS + "\nSchool: " +
                                  myschS + "\nYear: " + myyrS + ".\n", true);
      }

      try {
        if (chkresoRS.first()) {
          //records found, go on to the search below
        }
        else {
          System.out.println(
              "in 'getresograde', unable to get master schedule records");
          myDialog = new showDialog(thisPane,
                                    "BLKNO:  " + inblknoS +
                                    " NULL - Problem getting master schedule records for:\n" +
                                    "\nDistrict: " + mydistS + "\nSchool: " +
                                    myschS + "\nYear: " + myyrS + ".\n", true);
          return "ERROR";
        }
      }
      catch (Exception chkmyresofirst2ex) {
        System.out.println("in 'getresograde', exception chkmyresofirst2ex is:  " +
                           chkmyresofirst2ex);
        System.out.println("in 'getresograde', unable to get master schedule records");
        myDialog = new showDialog(thisPane,
                                  "BLKNO:  " + inblknoS +
                                  " NULL - Problem getting master schedule records for:\n" +
                                  "\nDistrict: " + mydistS + "\nSchool: " +
                                  myschS + "\nYear: " + myyrS + ".\n\nERROR:\n\n" +
                                  chkmyresofirst2ex.getMessage(), true);
        return "ERROR";
      }

      try {
        do {

          String tmpsecS = chkresoRS.getString("resection");
          if (tmpsecS == null) {
            tmpsecS = EMPTY_STRING;
          }
          tmpsecS = tmpsecS.trim();

          if (tmpsecS.equals(mysecS)) {
            //then this is the first match, just return the grade!
            String tmpgdS = chkresoRS.getString("regrade");
            if (tmpgdS == null) {
              tmpgdS = EMPTY_STRING;
            }
            tmpgdS = tmpgdS.trim();
            //pad the grade with leading zeros to two characters
            if (tmpgdS.length() < 2) {
              do {
                tmpgdS = "0" + tmpgdS;
              }
              while (tmpgdS.length() < 2);
            }
            return tmpgdS;
          } //end of section matching code

        }
        while (chkresoRS.next());

        //no section in the table matched this one

        String myerrS = "BLKNO:  " + inblknoS +
            " Unable to find matching section number in\nmaster " +
            "schedule to fetch the grade.\n\n" +
            "Section searched was:  " + mysecS +
            "\nDistrict:  " + savemydistS +
            "\nSchool:  " + savemyschS +
            "\nYear:  " + savemyyrS +
            "\n\n" + "Verify this SECTION exists\nin your master schedule";

        myDialog = new showDialog(thisPane, myerrS, true);
        return "ERROR";

      }
      catch (Exception searchresogdex) {
        System.out.println("in 'getresograde', exception searchresogdex is:  " +
                           searchresogdex);
        System.out.println("in 'getresograde', unable to get master schedule records");
        myDialog = new showDialog(thisPane,
                                  "BLKNO:  " + inblknoS +
                                  " FETCH - Problem getting master schedule record for:\n" +
                                  "\nDistrict: " + mydistS + "\nSchool: " +
                                  myschS + "\nYear: " + myyrS + ".\n" +
                                  "\nERROR:\n\n" + searchresogdex.getMessage(),
                                  true);
        return "ERROR";
      }

    }
    catch (Exception getresogradeex) {
      System.out.println("in 'getresograde', exception getresogradeex is:  " +
                         getresogradeex);
      System.out.println("returning grade 'ERROR' from method 'getresograde'");
      return "ERROR";
    }

  } //end getresograde

//	we send a block number and a student sidno; the schedule rows go into the 'schedprd' table
	private void doScheduleStudent(String blno, String sidno, String first, String last, String mid, String gender)
	{
		//if we don't have a block, do nothing
		if (blno.length() < 1)
		{
			return;
		}
		resoErrContinueBool = true;
		//we are scheduling a student by their courses
		addingCor = true;
		String tmpBlkNoS = EMPTY_STRING;

		String SelectS = "SELECT * FROM blocks WHERE blyear=? and blno = ? and blschool = ? and bldistrict = ? ORDER BY blcorgp, blcorpd";
        try
		{
			PreparedStatement blocksPs = dlink.prepareStatement(SelectS, false);
			blocksPs.setString(1, year);
			blocksPs.setInt(2, Integer.parseInt(blno.trim()));
			blocksPs.setString(3, school);
			blocksPs.setString(4, district);
			schedRS = blocksPs.executeQuery();
			schedRS.first();
		}
		catch(Exception sqle1)
		{
			System.out.println("in doScheduleStudent, exception sqle1 is:  "+sqle1);
			System.out.println("SelectS query was:  "+SelectS);
		}
        try
		{
            // This is a do/while because first() has already placed the cursor on the first block
            // row, which must be handled before next() is called. If the query failed above,
            // schedRS is null and the NullPointerException is not caught here.
            do
			{
                gp = EMPTY_STRING; //grade period
                cp = EMPTY_STRING; //class period
                rm = EMPTY_STRING; //room
                hrtea = EMPTY_STRING; //homeroom teacher
				hrteaid = EMPTY_STRING; //homeroom teacher ID
                course = EMPTY_STRING; 
                teas = EMPTY_STRING;
                cosec = EMPTY_STRING;
                coday = EMPTY_STRING;
                gp = getScheds("blcorgp");
                cp = getScheds("blcorpd");
                course = getScheds("blcor");
                rm = getScheds("blroom");
                teas = getScheds("bltea");
                cosec = getScheds("blresec");
                coday = getScheds("bldow");
                hrtea = getScheds("blhrtea");
                hrteaid = getScheds("blchar0");
                String bLoad="0";
                // In manual mode the load comes from column 2 of the selected block row. If that
                // read fails, the default "0" is kept.
                if (clickedStu == true) 
				{ // the manual button was being used
                    try
                    { 
                    	bLoad = blocksHTbl.getModel().getValueAt(blocksHTbl.getSelectedRow(), 2).toString();
                    } catch(Exception getld) 
                    {
                    }
                    if (bLoad == null)
                    {
                    	bLoad = "";
                    }
                    bLoad = bLoad.trim();
                } else 
                { // the auto button was being used
					try 
					{
						// In auto mode the load is taken from the first auto table row whose
						// trimmed block number equals blno.
						for (int rI=0; rI<autoTable.getRowCount(); rI++) 
						{
							String cBlkNoS = (String)autoTable.getModel().getValueAt(rI, 0);
							if (cBlkNoS == null) cBlkNoS = "";
							cBlkNoS = cBlkNoS.trim();
							if (cBlkNoS.equals(blno)) 
							{
								try 
								{
									bLoad = (String)autoTable.getModel().getValueAt(rI, 1);
									break;
								} catch(Exception setBlkEx) 
								{
									setBlkEx.printStackTrace();
									break;
								}
								
							}
						} // <for(int rI=0; rI<autoTable.getRowCount(); rI++)>
					} catch(Exception getld) 
					{
						getld.printStackTrace();
					}
                }
                if (bLoad == null)
                {
                	bLoad = "";
                }
                bLoad = bLoad.trim();
                // An empty load counts as 0 so the later parseInt succeeds.
                if (bLoad.equals("")) 
                {
                	bLoad = "0";
                }
				if (cosec == null)
				{
					cosec = "";
				} // <if (cosec == null)>
				cosec = cosec.trim();
				String grade = getresograde(cosec, school, district, year, blno);
				if (grade == null)
				{
					grade = "";
				}
				grade = grade.trim();
				// A row is scheduled only when a grade came back, and only when that grade is a
				// real one or the row has a section. An "ERROR" grade with a section goes to the
				// user prompt. Any other non-empty grade goes on to the course check.
				if (!grade.equals("") && (!grade.equals("ERROR") || !cosec.equals("")))
				{ // i.e., don't schedule a block without a course
					if (grade.equals("ERROR") && !cosec.equals("")) 
					{
						int n = JOptionPane.showConfirmDialog(null, "Unable to get the correct REQUIRED master schedule grade level\n" +
																"for section number:  "+cosec+"\n\n" +
																"Do you wish to stop this process?  Select 'YES' to stop this\n"+
																"process, or 'NO' to continue.",
																"MISSING MASTER SCHEDULE INFORMATION",
																JOptionPane.YES_NO_OPTION); 
						if (n == JOptionPane.YES_OPTION) 
						{
							resoErrContinueBool = false;
							// Answering YES stops the loop and clears resoErrContinueBool so the
							// caller can tell the run was halted. Rows already inserted for
							// earlier periods stay in schedprd.
							return;
						}
					} // <if (grade.equals("ERROR"))>
					else if (course.length() > 1)
					{
						// skip the course if it is restricted to the other gender
						boolean insert = true;
						SelectS = ("SELECT costd FROM courses WHERE costd IS NOT NULL "+
								   "and cocorlocal = ? and cogdfrom = ?"+
								   " and (codistrict = ? or codistrict is null "+
								   "or codistrict = '') "+
								   "and (coschool = ? or coschool = '700' or "+
								   "coschool is null or coschool = '' ) "+
										"and (cocomm not like '%O%' or cocomm is null) ");
						try
						{	
							PreparedStatement coursePs = dlink.prepareStatement(SelectS, false);
							coursePs.setString(1, course);
							coursePs.setInt(2, Integer.parseInt(grade));
							coursePs.setString(3, district);
							coursePs.setString(4, school);
							CentralQuery = coursePs.executeQuery();
							CentralQuery.last();
							if(CentralQuery.getRow()>0)
							{
								CentralQuery.first();
								String gendMatch = getValue("costd");
								if (gendMatch == null)
								{
									gendMatch = "";
								}
								gendMatch = gendMatch.trim();
								// Any costd value other than "", "*", "F" or "M" is treated as
								// unrestricted.
								if (!gendMatch.equals("") &&
								    !gendMatch.equals("*") &&
								    !gendMatch.equals("F") && 
								    !gendMatch.equals("M"))
								{
									gendMatch = "";
								}
								// A course marked M or F is skipped for a student of the other
								// gender. An empty gender string also fails this match and is
								// skipped. A failed lookup or a grade that is not numeric leaves
								// insert true.
								if ((gendMatch.equalsIgnoreCase("M") ||
								   gendMatch.equalsIgnoreCase("F")) &&
								   !gender.equalsIgnoreCase(gendMatch))
								{
									insert = false;				
								}
							}
						}
						catch(SQLException sqle)
						{ }
						catch(NumberFormatException nfe)
						{ }
						if (insert)
						{
// grab the staff number of the teacher using the resource table
							String restaffnum = getStaffnum(cosec);
// grab the course code to insert using the course table
							String cocorcode = getCocorcode(course,district); 
							if(last.equals(EMPTY_STRING)){
									String message = "Error: Please contact scheduling department at PAMS with error code scb:001";
									JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);
								}
							// timing for the debug output
							long t1 = System.currentTimeMillis();
							try 
							{
								boolean inschedBool = false;
								try
								{
								    if (debug)
								    {
								    	System.out.println("***** about to check for existing schedule record (1)");
								    }
									scCheckExistingSchedRec cr = new scCheckExistingSchedRec(master, year, district, school, sidno, course, grade, true, true);
									if (cr != null) 
									{
										inschedBool = cr.checkexisting();
									} // <if (cr != null)>
								} catch(Exception checkexist1) 
								{
									System.out.println("exception checkexist1 in 'scBlockSched.java' is:  "+checkexist1);
								}
								ps1Sql = " INSERT INTO schedprd (scgrdprd,scclsprd,scclsrm,scsec, sccor,sctea,scgrade,scdow,scyear,scschool,scdistrict,scsidno, sclname,scfsname,scmidname,scchar8,scfloat9, scstaffnum,sccorcode,scschtype,scfloat6,scchangestartdate,scuserchange,scscheddate";
							  
			  
								ps1Sql = (ps1Sql + ") ");
								String flt6 = "null";
								if (manSchedCB.isSelected())
								{
									/* 
									 * 12.22 marks a user scheduled course in the schedprd table.
									 */
									flt6 = "'12.22'";
								}
								// The 19 placeholders bind scgrdprd through sccorcode. scchar8 and
								// scfloat6 are then written as literals, the start date is bound
								// as parameter 20 through to_date, the user name is bound as 21,
								// and scscheddate takes current_date. Keep this order in step with
								// the column list above.
								ps1Sql = (ps1Sql + " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?");
								// 'A' goes into scchar8 only when scCheckExistingSchedRec reported
								// an existing record for this student and course. If that check
								// throws, the value stays ''.
								if (inschedBool)
								{
									ps1Sql = (ps1Sql + ",'A'");
								}
								else
								{
									ps1Sql = (ps1Sql + ",''");
								}
								// flt6 is either the SQL word null or a quoted literal, so it is
								// spliced into the text rather than bound.
								ps1Sql = (ps1Sql + ","+flt6);
								ps1Sql = (ps1Sql + ",to_date(?,'MM/DD/YYYY'),?,current_date ");
								ps1Sql = (ps1Sql + ")");
								gp = mutil.trimData(gp, 2);
								cp = mutil.trimData(cp, 2);

								rm = mutil.trimData(rm, 6);
								cosec = mutil.trimData(cosec, 12);
								course = mutil.trimData(course, 16);
								teas = mutil.trimData(teas, 25);
								grade = mutil.trimData(grade, 2);
								coday = mutil.trimData(coday, 7);
								year = mutil.trimData(year, 4);
								school = mutil.trimData(school, 9);
								district = mutil.trimData(district, 6);
								sidno = mutil.trimData(sidno, 9);
								last = mutil.trimData(last, 25);
								first = mutil.trimData(first, 25);
								mid = mutil.trimData(mid, 25);
								restaffnum = mutil.trimData(restaffnum, 9);
								cocorcode = mutil.trimData(cocorcode, 12);
								// The block number is appended as a fraction to tag the row. For
								// example, block "12" gives 7.12 in scfloat9, and block "3" gives
								// 7.3.
								double float9Dbl = Double.parseDouble("7."+blno);

								ps1 = dlink.prepareStatement(ps1Sql, false);
								ps1.setString(1,gp);
								ps1.setString(2,cp);
								ps1.setString(3,rm);
								ps1.setString(4,cosec);
								
								ps1.setString(5,course);
								ps1.setString(6,teas);
								
								ps1.setString(7,grade);
								ps1.setString(8,coday);
								ps1.setString(9,year);
								ps1.setString(10,school);
								
								ps1.setString(11,district);
								ps1.setString(12,sidno);
								
								ps1.setString(13,last);
								ps1.setString(14,first);
								ps1.setString(15,mid);
								ps1.setString(16,"TEMPBS");

								ps1.setDouble(17,float9Dbl);

								
								ps1.setString(18,restaffnum);

								ps1.setString(19,cocorcode);
							
								// An empty or null start date binds SQL null, so to_date yields
								// null for scchangestartdate.
								if(startdateS != null&&!startdateS.equals("")){
									ps1.setString(20,startdateS); 
								}else{
									ps1.setString(20,null); 
								}
								ps1.setString(21,lognameS); 
		
	
				
								int n = ps1.executeUpdate();
								
								if(debug)System.out.println(ps1Sql);
								if(debug)System.out.println(n+" updates");
									} catch (SQLException e)
								{
									scUtility.error(e.toString());
									scUtility.out(e);
								}

							long t2 = System.currentTimeMillis();
	
							if(debug)System.out.println("EXECUTION (not ps): "+ps1Sql);
							if(debug)System.out.println(((t2-t1)/1000.0)+" Seconds");
							
							// Remembers the last block and student scheduled.
							stuSaved = blno;
							stuLSidno = sidno;
							stuTable.setValueAt(blno,sturow,1);
							stuTable.setValueAt(hrtea,sturow,3);
							
							t1 = System.currentTimeMillis();
							// addingCor is set true at entry and cleared after the first inserted
							// row. So the homeroom update and the block load increment run once
							// per call, not once per period.
							if (addingCor)
							{
								Calendar cal = Calendar.getInstance(TimeZone.getDefault());
								SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
								sdf.setTimeZone(TimeZone.getDefault());
								String mycurrDateS = sdf.format(cal.getTime());
								if (mycurrDateS.equals(""))
								{
									mycurrDateS="";
								}
								mycurrDateS = mycurrDateS.trim();
								hrtea = mutil.trimData(hrtea, 25);
								hrteaid = mutil.trimData(hrteaid, 9);
								String executeS = "UPDATE stu0001 SET sthomeroom = ?, sthomeroomsid=?, stfloat8 = ? WHERE stsidno = ? and styear = ? "+
											" and stdistrict=? and stschool=? "+
											"and (stldate is null or stldate>to_date(?,'MM/dd/yyyy')) ";
								try
								{
									PreparedStatement stuPs = dlink.prepareStatement(executeS, false);
									stuPs.setString(1, hrtea);
									stuPs.setString(2, hrteaid);
									// Same encoding as scfloat9 but with 14 in front. For example,
									// block "5" gives 14.5 in stfloat8.
									stuPs.setDouble(3, Double.parseDouble("14."+blno));
									stuPs.setString(4, sidno);
									stuPs.setString(5, year);
									stuPs.setString(6, district);
									stuPs.setString(7, school);
									stuPs.setString(8, mycurrDateS);
									stuPs.executeUpdate();
								} catch (SQLException e)
								{
									scUtility.error(e.toString());
									scUtility.out(e);
								}
							if (bLoad.length()<1)
								{ // the field may not have anything
									bLoad = "0";
								}
								// The load written is the count read from the table at the start
								// plus one. For example, a load of "7" becomes 8 in blocks.blload
								// and in both tables on screen.
								if (myupcntsB)
								{
									int blockCount = 0;
									blockCount = Integer.parseInt(bLoad)+1;
									executeS = "UPDATE blocks SET blload = ? WHERE blyear=? and blno = ? and bldistrict = ? and blschool = ?";
									try
									{
										PreparedStatement loadPs = dlink.prepareStatement(executeS, false);
										loadPs.setInt(1, blockCount);
										loadPs.setString(2, year);
										loadPs.setInt(3, Integer.parseInt(blno.trim()));
										loadPs.setString(4, district);
										loadPs.setString(5, school);
										loadPs.executeUpdate();
									} catch (SQLException e)
									{
										scUtility.error(e.toString());
										scUtility.out(e);
									}
									t2 = System.currentTimeMillis();
									if(debug)System.out.println("EXECUTION (not ps): "+executeS);
									if(debug)System.out.println(((t2-t1)/1000.0)+" Seconds");
									if(debug)System.out.println("LOOP about to update blno with blockCount:  "+blockCount);
									//update the block load for auto blocks and manual blocks
									for(int nxtBlk = 0; nxtBlk < blocksHTbl.getRowCount(); nxtBlk++)
									{
										tmpBlkNoS = (String)blocksHTbl.getModel().getValueAt(nxtBlk, 1);
										if (tmpBlkNoS == null) tmpBlkNoS = EMPTY_STRING;
										tmpBlkNoS = tmpBlkNoS.trim();
										if (tmpBlkNoS.equals(blno)) // the block that should be updated
										{
												try { blocksHTbl.setValueAt(EMPTY_STRING+blockCount, nxtBlk, 2);
														blocksHTbl.repaint();
														blocksHTbl.revalidate();
														cntupdatedB = true;
														// Setting the index to the row count ends the loop
														// after the first matching block.
														nxtBlk = blocksHTbl.getRowCount(); // end loop
												} catch (Exception setBlkEx)
												{
													System.out.println("exception 'setBlkEx' is:  "+setBlkEx);
												}
										}
									}
									if (autoTable != null)
									{
										for(int nxtBlk = 0; nxtBlk < autoTable.getRowCount(); nxtBlk++)
										{
											tmpBlkNoS = (String)autoTable.getValueAt(nxtBlk, 0);
											if (tmpBlkNoS == null) tmpBlkNoS = EMPTY_STRING;
											tmpBlkNoS = tmpBlkNoS.trim();
											if (tmpBlkNoS.equals(blno)) // the block that should be updated
											{
												try 
												{
													autoTable.setValueAt("",nxtBlk,1); // to refresh it
													autoTable.setValueAt(EMPTY_STRING+blockCount, nxtBlk, 1);
													autoTable.repaint();
													autoTable.revalidate();
													nxtBlk = autoTable.getRowCount(); // end loop
												} catch (Exception setautoBlkEx)
												{
													System.out.println("exception 'setautoBlkEx' is:  "+setautoBlkEx);
												}
											}
										}
									}
								}
								addingCor = false;								
							}
							//update resource counts only for grading periods 1 - 3
							String group = EMPTY_STRING;
							int gradP = 0;
							try
							{
								try
								{
									gradP = Integer.parseInt(gp);
								} catch (NumberFormatException nfe) { }
								
								// Section counts in RESOURCE are raised only for grading periods 1
								// to 3. A period that is not numeric parses as 0 and is skipped.
								if (gradP > 0 && gradP < 4)
								{
									switch (gradP)
									{
										case 1: group = "regp1"; break;
										case 2: group = "regp2"; break;
										case 3: group = "regp3"; break;
										case 4: group = "regp4"; break;
									}
									SelectS = ("SELECT "+group+" FROM RESOURCE WHERE redistrict = ?"+
										" and reschool = ? and reyear = ? and resection = ?");	
									try
									{
										PreparedStatement resoPs = dlink.prepareStatement(SelectS, false);
										resoPs.setString(1, district);
										resoPs.setString(2, school);
										resoPs.setString(3, year);
										resoPs.setString(4, cosec);
										CentralQuery = resoPs.executeQuery();
										CentralQuery.first();
									}
									catch(SQLException sqle)
									{ }
									// The count is the current regpN value plus one. An empty
									// value counts as 0. For example, regp2 = "14" is written back
									// as 15.
									String number = getValue(group);
									if(number.length()<1) number="0";
									int classCount = Integer.parseInt(number)+1;
									// ps3 is indexed by period minus one, so period 1 uses ps3[0].
									// Periods beyond the array length are reported instead of
									// updated.
									if ((gradP-1) >= 0 && gradP <= ps3.length)
									{
										ps3[gradP-1].setInt(1,classCount);
										ps3[gradP-1].setString(2,district);
										ps3[gradP-1].setString(3,school);
										ps3[gradP-1].setString(4,year);
										ps3[gradP-1].setString(5,cosec);
										int n = -1;
										try 
										{
											n = ps3[gradP-1].executeUpdate();
										} catch(Exception arrayresoupdate)
										{
											arrayresoupdate.printStackTrace();
											System.out.println("exception 'arrayresoupdate' is:  "+arrayresoupdate.getMessage());
										}
											if(debug)System.out.println(ps3Sql[gradP-1]);
											if(debug)System.out.println(n+" updates");
									}else
									{
										String msg = "Error updating resource counts, grading period out of range:"+gradP;
										scUtility.error(msg);
										System.out.println(msg);
									}
								}
							} catch (NullPointerException npe) { }
						}
					} // <if (grade.equals("ERROR")) else>
				}
            } while (schedRS.next());
            schedRS.close();
            schedRS = null;
		}catch (SQLException sqle)
		{ }
	}

	/**
	 * getCocorcode
	 *
	 * Looks up the course code for a local course number in a district
	 *
	**/
	public String getCocorcode(String sccor, String distS)
	{
		ResultSet rs = null;
		String cocorcode = EMPTY_STRING;
		try
		{
			ps2.setString(1,sccor);
			ps2.setString(2,distS);

	
			if(debug)System.out.println(ps2Sql);
			rs = ps2.executeQuery();
			rs.first();
			// Only the first matching course row is used. No row or a null code leaves the result
			// empty.
			cocorcode = rs.getString("cocorcode").trim();
			rs.close();
		}catch (SQLException e)
		{
			if(debug)System.out.println("SQL error: "+ps2Sql);
		}catch (NullPointerException e)
		{
			if(debug)System.out.println("NullPointer/Or no results error: "+ps2Sql);
		}
		return cocorcode;
	}

	/**
	 * getStaffnum
	 *
	 * Looks up the staff number of a section in the resource table
	 *
	**/
	public String getStaffnum(String resection)
	{
		ResultSet rs = null;
		// This lookup keys on the instance's schoolDistrictS, schoolNumberS and schoolYearS
		// fields, not on the static district, school and year used by the insert.
		String sql = "select restaffnum from resource where  redistrict=?";
		sql += " and reschool=?";
		sql += " and reyear = ? and resection=?";
		String restaffnum = EMPTY_STRING;
		try
		{
			PreparedStatement staffPs = dlink.prepareStatement(sql, false);
			staffPs.setString(1, schoolDistrictS);
			staffPs.setString(2, schoolNumberS);
			staffPs.setString(3, schoolYearS);
			staffPs.setString(4, resection);
			rs = staffPs.executeQuery();
			rs.first();
			// Only the first resource row is read. No match or a null staff number returns an
			// empty string.
			restaffnum = rs.getString("restaffnum").trim();
			if (debug)
			{
				System.out.println("result:"+restaffnum+'\n');
			}
			rs.close();
		} catch (SQLException e)
		{
			if(debug)System.out.println("SQL.9 error: "+sql+e.getMessage());
		} catch (NullPointerException e)
		{
			if(debug)System.out.println("NullPointer.9 error: "+sql+e.getMessage());
		}
		return restaffnum;
	}

//	splits the student's "last, first middle" name and schedules the student into the block
	private void schedStuInBlock(String block, Vector stuV)
	{
		// The name is expected as "Last, First Middle": a comma, one space, then the given names.
		// For example, "Last, First Mid" gives last "Last", first "First" and mid "Mid". A name
		// with no comma makes substring throw.
		String name = stuV.elementAt(0).toString().trim();
		int indexComma = name.indexOf(',',0);
		String last = name.substring(0, indexComma);
		int indexSpace = name.indexOf(' ', indexComma+2);
		String first = EMPTY_STRING;
		String mid = EMPTY_STRING;
		// Without a space after the first name, everything after ", " becomes the first name and
		// mid stays empty.
		if (name.length() > (indexSpace+1) && indexSpace > -1)
		{ // there is a middle name
			first = name.substring(indexComma+2, indexSpace).trim();
			try
			{ mid = name.substring(indexSpace+1, name.length()).trim(); } 
			catch (ArrayIndexOutOfBoundsException aioobe)
			{ mid = EMPTY_STRING; }
		} 
		else
		{
			first = name.substring(indexComma+2, name.length()).trim();
		}
		// The student vector holds the sidno at index 1 and the gender at index 6.
		sidno = stuV.elementAt(1).toString().trim();
		String gender = stuV.elementAt(6).toString().trim();
		if (gender == null)
		{
			gender = "";
		}
		gender = gender.trim();
		int trowI = 0;
		// If the lookup throws, row 0 is used for the on-screen student row.
		try { trowI = findStuInStuTable(sidno); }
		catch (Exception getrow)
		{
			getrow.printStackTrace();
		}
		// sturow selects which student table row receives the block number and homeroom teacher
		// after the insert.
		sturow = trowI;

		doScheduleInBlock(block, sidno, first, last, mid, gender);
	}

    private void doScheduleInBlock(String blno, String sidno, String first, String last, String mid, String gender) {

        if (regular) {
            stuTable.setValueAt(blno, sturow, 1);
        }
        String SelectS = "SELECT * FROM blocks " +
                "WHERE blyear='" + AutoYear + "' and blno = " + blno + " " +
                "and blschool = '" + AutoSchool + "' and bldistrict = '" + AutoDistrict + "' " +
                "ORDER BY blcorgp, blcorpd";

        schedulingQuery(SelectS);

        try {
            schedRS.first();
        } catch (SQLException sqle) {
        }
        ;

        try {
            String hrtea = EMPTY_STRING;
            String gp = EMPTY_STRING;
            String cp = EMPTY_STRING;
            String rm = EMPTY_STRING;
            String course = EMPTY_STRING;
            String teas = EMPTY_STRING;
            String cosec = EMPTY_STRING;
            String coday = EMPTY_STRING;
            String hrteaid = EMPTY_STRING;

            do {
                gp = getScheds("blcorgp");
                cp = getScheds("blcorpd");
                course = getScheds("blcor");
                String bLoad = getScheds("blload");

                boolean insert = true;
                if (course.length() > 0 && gp.length() > 0 && cp.length() > 0) {
                    SelectS = "SELECT costd FROM courses " +
                            "WHERE costd IS NOT NULL and cocorlocal = '" + course + "' " +
                            "and cogdfrom = " + AutoGrade + " and (codistrict = '" + AutoDistrict + "' " +
                            "or codistrict is null " +
                            "or codistrict = '') " +
                            "and (coschool = '" + AutoSchool + "' " +
                            "or coschool = '700' or coschool is null or coschool = '' ) " +
                            "and (cocomm not like '%O%' or cocomm is null) ";

                    Query(SelectS);

                    //Check gender
                    try {
                        CentralQuery.last();
                        if (CentralQuery.getRow() > 0) {
                            CentralQuery.first();
                            String gendMatch = getValue("costd");

                            if (gendMatch == null) {
                                gendMatch = "";
                            }

                            gendMatch = gendMatch.trim();

                            if (!gendMatch.equals("") &&
                                    !gendMatch.equals("*") &&
                                    !gendMatch.equals("F") &&
                                    !gendMatch.equals("M")) {
                                gendMatch = "";
                            }

                            if (gendMatch.length() > 0 &&
                                    !gendMatch.equals("*") &&
                                    !gender.equalsIgnoreCase(gendMatch)) {
                                insert = false;
                            }
                        }
                    } catch (SQLException sqle) {
                    }
                    ;
                    
                    if (insert) {
                        rm = getScheds("blroom");
                        teas = getScheds("bltea");
                        cosec = getScheds("blresec");
                        coday = getScheds("bldow");
                        hrtea = getScheds("blhrtea");
                        hrteaid = getScheds("blchar0");

                        if (cosec == null) {
                            cosec = "";
                        }

                        cosec = cosec.trim();

                        String grade = "";
                        grade = getresograde(cosec,AutoSchool,AutoDistrict,schoolYearS,blno);

                        if (grade == null) {
                            grade = "";
                        }
                        grade = grade.trim();

                        if (grade.equals("") || (grade.equals("ERROR") && cosec.equals(""))) {
                            // no usable master schedule grade: this section is skipped
                        } else if (grade.equals("ERROR")) {
                            int n = JOptionPane.showConfirmDialog(null,
                                    "Unable to get the correct REQUIRED master schedule grade level" +
                                    "\nfor section number:  " + cosec +
                                    "\n\nDo you wish to stop this process?  Select 'YES' to stop this" +
                                    "\nprocess, or 'NO' to continue.",
                                    "MISSING MASTER SCHEDULE INFORMATION", JOptionPane.YES_NO_OPTION);
                            if (n == JOptionPane.YES_OPTION) {
                                resoErrContinueBool = false;
                                return;
                            }
                        } else {

                            if (hrtea.length() < 1) {
                                hrtea = teas;
                            }

                            if (last.equals(EMPTY_STRING)) {
                                String message = "Error: Please contact scheduling department at PAMS with error code scb:002";
                                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                            }

                            String restaffnum = getStaffnum(cosec);
                            String cocorcode = getCocorcode(course, AutoDistrict);

                            try {
                                boolean inschedBool = false;

                                try {
                                    if (debug) {
                                        System.out.println("***** about to check for existing schedule record (2)");
                                    }
                                    scCheckExistingSchedRec cr = new scCheckExistingSchedRec(master,
                                            schoolYearS, AutoDistrict, AutoSchool, sidno, course, grade, true, true);
                                    if (cr != null) {
                                        inschedBool = cr.checkexisting();
                                    }
                                } catch (Exception checkexist2) {
                                    System.out.println("exception checkexist2 in 'scBlockSched.java' is:  " + checkexist2);
                                }

                                ps1Sql = " INSERT INTO schedprd "
                                        + "(scgrdprd, scclsprd, scclsrm, scsec, sccor, sctea, scgrade, scdow, "
                                        + " scyear, scschool, scdistrict, scsidno, "
                                        + " sclname, scfsname, scmidname, scchar8, scfloat9, scstaffnum, sccorcode, "
                                        + "scschtype, scfloat6,scchangestartdate,scuserchange,scscheddate) ";

                                if (inschedBool) {
                                    ps1Sql = ps1Sql + " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,'A'";
                                } else {
                                    ps1Sql = ps1Sql + " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,''";
                                }                                

                                String flt6 = "null";

                                if (manSchedCB.isSelected()) {
                                    flt6 = "'12.22'";
                                }

                                ps1Sql = ps1Sql + "," + flt6;

                                ps1Sql = ps1Sql + ",to_date(?,'MM/DD/YYYY'),?,current_date ";
                                ps1Sql = ps1Sql + ")";

                                gp = mutil.trimData(gp, 2);
                                cp = mutil.trimData(cp, 2);
                                rm = mutil.trimData(rm, 6);
                                cosec = mutil.trimData(cosec, 12);
                                course = mutil.trimData(course, 16);
                                teas = mutil.trimData(teas, 25);
                                grade = mutil.trimData(grade, 2);
                                coday = mutil.trimData(coday, 7);
                                schoolYearS = mutil.trimData(schoolYearS, 4);
                                AutoSchool = mutil.trimData(AutoSchool, 9);
                                AutoDistrict = mutil.trimData(AutoDistrict, 6);
                                sidno = mutil.trimData(sidno, 9);
                                last = mutil.trimData(last, 25);
                                first = mutil.trimData(first, 25);
                                mid = mutil.trimData(mid, 25);
                                restaffnum = mutil.trimData(restaffnum, 9);
                                cocorcode = mutil.trimData(cocorcode, 12);

                                double float9Dbl = Double.parseDouble("7." + blno);

                                ps1 = dlink.prepareStatement(ps1Sql, false);

                                ps1.setString(1, gp);
                                ps1.setString(2, cp);
                                ps1.setString(3, rm);
                                ps1.setString(4, cosec);
                                ps1.setString(5, course);
                                ps1.setString(6, teas);
                                ps1.setString(7, grade);
                                ps1.setString(8, coday);
                                ps1.setString(9, schoolYearS);
                                ps1.setString(10, AutoSchool);
                                ps1.setString(11, AutoDistrict);
                                ps1.setString(12, sidno);
                                ps1.setString(13, last);
                                ps1.setString(14, first);
                                ps1.setString(15, mid);
                                ps1.setString(16, "TEMPBS");
                                ps1.setDouble(17, float9Dbl);
                                ps1.setString(18, restaffnum);
                                ps1.setString(19, cocorcode);

                                if (startdateS != null && !startdateS.equals("")) {
                                    ps1.setString(20, startdateS);
                                } else {
                                    ps1.setString(20, null);
                                }

                                ps1.setString(21, lognameS);                                                                           

                                int n = ps1.executeUpdate();

                                if (debug) {
                                    System.out.println(ps1Sql);
                                }
                                if (debug) {
                                    System.out.println(n + " updates");
                                }
                            } catch (SQLException e) {
                                scUtility.error(e.toString());
                                scUtility.out(e);
                            }

                            Calendar cal = Calendar.getInstance(TimeZone.getDefault());
                            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                            sdf.setTimeZone(TimeZone.getDefault());
                            String mycurrDateS = sdf.format(cal.getTime());

                            if (mycurrDateS.equals("")) {
                                mycurrDateS = "";
                            }
                            mycurrDateS = mycurrDateS.trim();
                                                        
                            hrtea = mutil.trimData(hrtea, 25);
                            hrteaid = mutil.trimData(hrteaid, 9);
                            stuSaved = blno;
                            stuLSidno = sidno;

                            String executeS = "UPDATE stu0001 " +
                                    "SET sthomeroom = '" + hrtea + "', " +
                                    "sthomeroomsid='" + hrteaid + "', " +
                                    "stfloat8 = 14." + blno + " " +
                                    "WHERE stsidno = '" + sidno + "' " +
                                    "and styear = '" + schoolYearS + "'" +
                                    "and stdistrict = '" + AutoDistrict + "' " +
                                    "and stschool = '" + AutoSchool + "' " +
                                    "and (stldate is null or stldate>to_date('"+mycurrDateS+"','MM/dd/yyyy')) ";

                            ExecuteSched(executeS, course + BLANK_STRING + cosec + ", GP: " + gp + ", CP: " + cp + " Tea: " + teas + " On: " + coday);

                            // Now update the scheduling count within the
                            // block schedule
                            if (bLoad.length() < 1) {
                                bLoad = "0";
                            }
                            int blockCount = Integer.parseInt(bLoad) + 1;
                            
                            executeS = 
                                    "UPDATE blocks "
                                    + "SET blload = " + blockCount + " "
                                    + "WHERE "
                                    + "blyear='" + AutoYear + "' and blno = " + blno + " "
                                    + "and bldistrict = '" + AutoDistrict + "' and blschool = '" + AutoSchool + "'";

                            ExecuteSched(executeS, course + BLANK_STRING + cosec + ", GP: " + gp + ", CP: " + cp + " Tea: " + teas + " On: " + coday);                            
                                                        
                            if (debug) {
                                System.out.println("in 'doScheduleInBlock, LOOP about to update blno with blockCount:  " + blockCount);
                            }
                            
                            for (int nxtBlk = 0; nxtBlk < blocksHTbl.getRowCount(); nxtBlk++) {
                                String tmpBlkNoS = "";
                                try {
                                    tmpBlkNoS = (String) 
                                        blocksHTbl.getModel().getValueAt(nxtBlk, 1);                                    
                                } catch (Exception gettmpblknoex) {
                                    System.out.println("exception gettmpblknoex is:  " + gettmpblknoex);
                                }
                                
                                if (tmpBlkNoS == null) {
                                    tmpBlkNoS = "";
                                }
                                tmpBlkNoS = tmpBlkNoS.trim();
                                
                                if (tmpBlkNoS.equals(blno) && !tmpBlkNoS.equals("")
                                    && blockCount > -1) {
                                    try {
                                        String tmpcntS = "";
                                        tmpcntS = tmpcntS + blockCount;
                                        blocksHTbl.setValueAt(tmpcntS,nxtBlk,2);                                        
                                        blocksHTbl.repaint();
                                        blocksHTbl.revalidate();                                                                                                                       
                                        cntupdatedB = true;
                                        break;
                                    } catch (Exception setBlkEx) {
                                        System.out.println("exception 'setBlkEx' is:  " + setBlkEx);
                                    }
                                }
                            }

                            // Now check to see if this blocks scheduling can
                            // be attributed to either of the regular resource
                            // columns
                            String group = EMPTY_STRING;
                            int gradP = 0;
                            try {
                                try {
                                    gradP = Integer.parseInt(gp);
                                } catch (NumberFormatException nfe) {
                                }

                                if (gradP > 0 && gradP < 4) {
                                    switch (gradP) {
                                        case 1:
                                            group = "regp1";
                                            break;
                                        case 2:
                                            group = "regp2";
                                            break;
                                        case 3:
                                            group = "regp3";
                                            break;
                                        case 4:
                                            group = "regp4";
                                            break;
                                    }

                                    SelectS = "SELECT " + group +
                                            " FROM RESOURCE " +
                                            "WHERE resection = '" + cosec + "' " +
                                            "and redistrict = '" + district + "' " +
                                            "and reschool = '" + school + "' " +
                                            "and reyear = '" + schoolYearS + "' ";

                                    if (debug) {
                                        System.out.println("query14 = " + SelectS);
                                    }

                                    Query(SelectS);
                                    try {
                                        CentralQuery.first();
                                    } catch (SQLException sqle) {
                                    }
                                    ;

                                    String number = getValue(group);
                                    if (number.length() < 1) {
                                        number = "0";
                                    }
                                    int classCount = 0;
                                    try {
                                        classCount = Integer.parseInt(number) + 1;
                                    } catch (NumberFormatException nfe) {
                                    }

                                    executeS = "UPDATE resource " +
                                            "SET " + group + " = " + classCount + " " +
                                            "WHERE redistrict = '" + district + "' " +
                                            "and reschool = '" + school + "' " +
                                            "and reyear = '" + schoolYearS + "' " +
                                            "and resection = '" + cosec + "'";

                                    ExecuteSched(executeS, course + BLANK_STRING + cosec + ", GP: " + gp + ", CP: " + cp + " Tea: " + teas + " On: " + coday);
                                }
                            } catch (NullPointerException npe) {
                            }
                        }
                    } else {
                        insert = true;
                    }
                }
            } while (schedRS.next());

            schedRS.close();
            schedRS = null;
        } catch (SQLException sqle) {
        }
        ;

    }

    private void getSelectGrades() {
        gradesV = new Vector(1, 1);
        gradesV.addElement("   ");
        String grade = getValue("spgrpk");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("-1 pre-Kindergarten");
        }
        grade = getValue("spgrpkse");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("-1 pre_Kinder SE");
        }
        grade = getValue("spgrpkinf");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("-1 pre-Kinder Infants");
        }
        grade = getValue("spgr0");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("00 Kindergarten");
        }
        grade = getValue("spgr1");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("01 First Grade");
        }
        grade = getValue("spgr2");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("02 Second Grade");
        }
        grade = getValue("spgr3");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("03 Third Grade");
        }
        grade = getValue("spgr4");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("04 Fourth Grade");
        }
        grade = getValue("spgr5");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("05 Fifth Grade");
        }
        grade = getValue("spgr6");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("06 Sixth Grade");
        }
        grade = getValue("spgr7");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("07 Seventh Grade");
        }
        grade = getValue("spgr8");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("08 Eighth Grade");
        }
        grade = getValue("spgr9");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("09 Ninth Grade");
        }
        grade = getValue("spgr10");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("10 Tenth Grade");
        }
        grade = getValue("spgr11");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("11 Eleventh Grade");
        }
        grade = getValue("spgr12");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("12 Twelfth Grade");
        }
        grade = getValue("spgr13");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("13 College Freshman");
        }
        grade = getValue("spgr14");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("14 College Sophmore");
        }
        grade = getValue("spgr15");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("15 College Junior");
        }
        grade = getValue("spgr16");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("16 College Senior");
        }
        grade = getValue("spgr17");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("17 Seventeenth Grade");
        }
        grade = getValue("spgr18");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("18 Eighteenth Grade");
        }
        grade = getValue("spgr19");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("19 Nineteenth Grade");
        }
        grade = getValue("spgr20");
        if (grade.equalsIgnoreCase("y")) {
            gradesV.addElement("20 Twentieth Grade");
        }



        LowestGrade = ((String) gradesV.firstElement()).trim();
        HighestGrade = ((String) gradesV.lastElement()).trim();

    }

    public void createAutoHeads(String HeaderArrayStr) {
        autoheaders = new Vector(1, 1);

        StringTokenizer str = new StringTokenizer(HeaderArrayStr, ",");
        int len = str.countTokens();

        for (int ii = 0; ii < len; ii++) {
            String s = str.nextToken();

            if (MiscFunctions.isEmptyOrNull(s)) {
                s = EMPTY_STRING;
            } else {
                s = s.trim();
            }
            autoheaders.addElement(s);
        }
    }

    public void createAutoHeads2(String HeaderArrayS2) {
        autoheaders2 = new Vector(1, 1);

        StringTokenizer str = new StringTokenizer(HeaderArrayS2, ",");
        int len = str.countTokens();

        for (int ii = 0; ii < len; ii++) {
            String s = str.nextToken();

            if (MiscFunctions.isEmptyOrNull(s)) {
                s = EMPTY_STRING;
            } else {
                s = s.trim();
            }
            autoheaders2.addElement(s);
        }
    }

    private void SetCapTable(Vector listVector, String schedHeadS, int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight) {
        
        try {
            createAutoHeads2(schedHeadS);

            if (debug) {
                System.out.println(listVector);
            }

            Object[][] obj = objArray.fixVector(listVector, listVector.size(), autoheaders2.size());

            automodel2 =
                    new defTableModel(obj, autoheaders2);
            autosorter2 = new TableSorter(automodel2);
            autoTable2 = new JTable(autosorter2);
            
            autoTable2.getTableHeader().setReorderingAllowed(false);
            autosorter2.addMouseListenerToHeaderInTable(autoTable2);
            autoTable2.setSelectionBackground(lightBlueColor);
            autoTable2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            MainCapScroll = new JScrollPane(autoTable2,
                    ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

            MainCapScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
            autoTable2.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));

            autoTable2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            autoTable2.setFont(new Font("Times", Font.PLAIN, 10));

            setAutoColumns(autoTable2);
            
        } catch (ArrayIndexOutOfBoundsException aioobe) {
        }
        
    }

    /**
     * Builds the second table and its scroll pane inside the given bounds. Pressing a row opens
     * that row's student schedule, and double-clicking the header jumps back to the first row.
     */
    private void SetAutoTable2(Vector listVector, String schedHeadS, int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight)
    {
        try {
            createAutoHeads2(schedHeadS);
            // fixVector shapes the rows into a grid of listVector.size() rows by
            // autoheaders2.size() columns, so the headers must be built first.
            Object[][] obj = objArray.fixVector(listVector, listVector.size(), autoheaders2.size());
            automodel2 = new defTableModel(obj, autoheaders2);
            autosorter2 = new TableSorter(automodel2);
            autoTable2 = new JTable(autosorter2);
            // prevent headers switching
            autoTable2.getTableHeader().setReorderingAllowed(false);

            // The sorter's header listener re-sorts on header clicks. The view row order can
            // therefore differ from the model's row order.
            autosorter2.addMouseListenerToHeaderInTable(autoTable2);
            autoTable2.setSelectionBackground(lightBlueColor);
            autoTable2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            AutoScroll2 = new JScrollPane(autoTable2, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            AutoScroll2.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
            autoTable2.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
            autoTable2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            autoTable2.setFont(new Font("Times", Font.PLAIN, 10));
            // Column setup comes after the model exists because it walks the columns the table
            // already has.
            setAutoColumns(autoTable2);
            autoTable2.addMouseListener(new MouseAdapter()
            {

                // This fires on press, so getSelectedRow may still hold the earlier selection; -1
                // means nothing is selected.
                public void mousePressed(MouseEvent me) {
                    int row = autoTable2.getSelectedRow();
                    if (row > -1)
                    {
                        getCurrentStuAutoFields(row);
                        // Only one student schedule window is kept open. The previous one and its
                        // dialogs are closed before the next is created.
                        if (thisSched != null)
                        {
                            try
                            {
                                thisSched.disposeDialogs();
                                thisSched.dispose();
                                thisSched = null;
                            } catch (Exception closestuschedex2)
                            {
                                System.out.println("exception closestuschedex2 is:  " + closestuschedex2);

                            }
                        }
                        if (debug)
                        {
                            System.out.println("Show schedule: " + sidno + BLANK_STRING +
                                name + BLANK_STRING + stugrade + BLANK_STRING +
                                schoolNumberS + BLANK_STRING + schoolDistrictS + BLANK_STRING + schoolYearS);
                        }
                        try
                        {

                            // The schedule is built from the static sidno, name and stugrade as
                            // they stand after getCurrentStuAutoFields(row), plus the school,
                            // district and year fields of this frame.
                            thisSched = new scStuSchedule(master, blockProgram, sidno, name, stugrade, schoolYearS, schoolNumberS, schoolDistrictS, doubleSchedArea);
                        } catch (Exception showstuschedex)
                        {
                            System.out.println("exception showstuschedex is:  " + showstuschedex);

                        }
                    } // if (row > -1)
                } // END method

            });
            autoTable2.getTableHeader().addMouseListener(new MouseAdapter()
            {

                public void mousePressed(MouseEvent me) {
                    // Only a double click on the header scrolls to row 0. A single click is left
                    // to the sorter.
                    if (me.getClickCount() > 1)
                    {
                         scrollRowToTop(autoTable2, 0);
                    }
                }

            });
        } catch (ArrayIndexOutOfBoundsException aioobe)
        { }
        // This restores the remembered position (gotoSpot) after the table is rebuilt.
        scrollRowToTop(autoTable2, gotoSpot);
    } // END SetAutoTable2

    /**
     * Builds the block list table. Releasing the mouse on a row opens that block in a scBlockArea
     * window. With caps set, column 1 shows the count list instead.
     */
    private void SetAutoTable(Vector listVector, String schedHeadS, int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight)
    {
        try {

            createAutoHeads(schedHeadS);
            Object[][] obj = objArray.fixVector(listVector, listVector.size(), autoheaders.size());
            automodel = new defTableModel(obj, autoheaders);
            autosorter = new TableSorter(automodel);
            autoTable = new JTable(autosorter);
            // prevent headers switching
            autoTable.getTableHeader().setReorderingAllowed(false);

            autosorter.addMouseListenerToHeaderInTable(autoTable);
            autoTable.setSelectionBackground(lightBlueColor);
            autoTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            AutoScroll = new JScrollPane(autoTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            AutoScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
            autoTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
            autoTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            autoTable.setFont(new Font("Times", Font.PLAIN, 10));
            // The block table uses the block column layout from setAutoColumns2, not the student
            // layout.
            setAutoColumns2(autoTable);
            autoTable.addMouseListener(new MouseAdapter()
            {

                public void mouseReleased(MouseEvent me) {
                    int row = autoTable.getSelectedRow();
                    int col = autoTable.getSelectedColumn();
                    // With caps set, a click in column 1 (scheduled count) calls showCount and
                    // opens no block.
                    if ((col == 1) && (caps))
                    {
                        showCount(row, totalBlockers);
                    } else
                    {
                    if (row > -1)
                    {
                        String mytmpblockS = "";

                        try
                        {
                            // The block number is read through the view, so it follows the row the
                            // user sees after sorting.
                            mytmpblockS = autoTable.getValueAt(row, 0).toString();
                        } catch (Exception getautoblockex)
                        {
                            System.out.println("exception getautoblockex is:  " + getautoblockex);
                            myDialog = new showDialog(scBlocks.getContentPane(), "Unable to get blno clicked", true);
                        }
                        // An empty or missing block number never reaches getCurrentFieldsForBlock;
                        // the user is told instead.
                        if (mytmpblockS == null)
                        {
                            mytmpblockS = "";
                        }

                        mytmpblockS = mytmpblockS.trim();
                        if (!mytmpblockS.equals(""))
                        {
                            getCurrentFieldsForBlock(mytmpblockS);
                        } else
                        {
                            myDialog = new showDialog(scBlocks.getContentPane(), "Unable to get blno clicked.\n\nFound an empty block number.", true);
                        }
                        // Only one block window is kept open. The old one is disposed before the
                        // new one is built.
                        if (scBlocks != null)
                        {
                            try
                            {
                                scBlocks.disposeDialogs();
                                scBlocks.dispose();

                                scBlocks = null;

                            } catch (Exception closescBlocks14ex)
                            {
                                System.out.println("exception closescBlocks14ex is:  " + closescBlocks14ex);

                            }
                        }

                        // These are reset first so that a failed lookup below leaves them empty
                        // rather than holding the previous block's values.
                        blocknotesS = "";
                        blname = "";
                        hrroomnumS = "";
                        
                        try
                        {
                            // allow for finding column names for sorting
                            blocknotesS = autoTable.getModel().getValueAt(row, gettablecolnumbyheadname("BLOCK NOTES", autoTable)).toString();
                            blname = autoTable.getModel().getValueAt(row, gettablecolnumbyheadname("BLOCK NAME", autoTable)).toString();
                            hrroomnumS = autoTable.getModel().getValueAt(row, gettablecolnumbyheadname("HRM", autoTable)).toString();
                        } catch (Exception getblkrowinfo)
                        {
                            System.out.println("exception getblkrowinfo is:  " + getblkrowinfo);

                        }
                        
                        // Each value is made non-null and trimmed before it is passed to
                        // scBlockArea.
                        if (blocknotesS == null)
                        {
                            blocknotesS = "";
                        }
                        blocknotesS = blocknotesS.trim();
                     
                        if (blname == null)
                        {
                            blname = "";
                        }
                        blname = blname.trim();
                       
                        if (hrroomnumS == null)
                        {
                            hrroomnumS = "";
                        }
                        hrroomnumS = hrroomnumS.trim();
                        
                        // This is set before scBlockArea is built, and later schedule windows
                        // opened from the student table also receive it.
                        doubleSchedArea = true;
                        
                         // "OLD" opens an existing block rather than a new one.
                         String blMode = "OLD";

                        try
                        {
                            scBlocks = new scBlockArea(blockProgram, master, blMode, changeBox, dlink.createStatement(), htea, grade, year, school, district, yearV, schoolV, districtV, blno, year, school, district, doubleSchedArea, lognameS, hteaid, showcommsCB.isSelected(), hrroomnumS, blname, blocknotesS);
                            scBlocks.blockDeDial.toFront();
                            // When the block dialog closes, the master block list is redrawn so
                            // the counts reflect any changes.
                            scBlocks.blockDeDial.addWindowListener(new WindowAdapter() {
                              public void windowClosed(WindowEvent we) {
                                showMasterBlockList();
                              }
                            });

                        } catch (Exception showscblockareaex)
                        {
                        	showscblockareaex.printStackTrace();
                            System.out.println("in scBlockSched.java, autoTableListener exception showscblockareaex is:  " + showscblockareaex);
                            new showDialog(thisPane, "Problem showing block\n\nERROR:\n\n" + showscblockareaex.getMessage(), true);
                        } catch (OutOfMemoryError err)
                        {
                            err.printStackTrace();
                            System.err.println("in scBlockArea.java, autoTableListener, exception OutOfMemoryError - err is:  " + err);
                        }
                        // This is set whether or not the block window opened.
                        blockRowSet = true;
                        
                        // When a student click is pending, the student is placed in this block and
                        // the list is refreshed right away.
                        if (trueClickedStu)
                        {
                            clickedStu = false;
                            schedStudentInBlock();
                            showMasterBlockList();

                        }
                    } // if (row > -1)
                    } // if (col == 1) && (caps))
                } // END method

            });
            autoTable.getTableHeader().addMouseListener(new MouseAdapter()
            {

                public void mousePressed(MouseEvent me) {
                    if (me.getClickCount() > 1)
                    {
                        
                         scrollRowToTop(autoTable, 0);
                    }
                }

            });
        } catch (ArrayIndexOutOfBoundsException aioobe)
        {
        }
    } // END SetAutoTable

    // TABLE EVENT HANDLERS - BEGIN

            private void setAutoColumns(JTable tempTable)
            {
                // With caps set, the student table shows counts instead of student columns.
                // Clicking a cell holding a positive number opens the students behind that count.
                if (caps)
                {
                	tempTable.addMouseListener(new MouseAdapter()
                	        {

                	            public void mouseReleased(MouseEvent me) {
                	                // This reads autoTable2, which is the table this method is
                	                // given from SetAutoTable2.
                	                int col = autoTable2.getSelectedColumn();
                	                int row = autoTable2.getSelectedRow();
                	                int check = 0;
                	                try {
                	                    String value = autoTable2.getValueAt(row, col).toString().trim();
                	                    
                	                    try {
                	                        // A cell that is blank or not a number leaves check at
                	                        // 0, so nothing opens.
                	                        check = Integer.parseInt(value);
                	                    } catch (NumberFormatException nfe)
                	                    {
                	                    }
                	                } catch (NullPointerException npe)
                	                {
                	                }
                	                // Zero or negative counts have no student list to show.
                	                if (check > 0)
                	                {
									    showCapKids(row, col);
                	                }
                	            }

                	        });
                    setCapColumns(tempTable);
                } else
                {
                    TableColumn column = null;
                    DefaultTableCellRenderer renderer;
                    // Outside caps mode, the columns follow the student header order: name, id,
                    // grade, homeroom, then the rest.
                    tempTable.setRowHeight(17);
                    // One read-only text field serves as the editor for every column, so cells can
                    // be selected but not changed.
                    JTextField UneditableTextField = new JTextField();
                    UneditableTextField.setEditable(false);

                    // Turning cell selection off and row selection on makes a click select the
                    // whole row that the listeners read.
                    tempTable.setCellSelectionEnabled(false);
                    tempTable.setRowSelectionAllowed(true);

                    int i,
                    lastSize = tempTable.getColumnCount();
                    int thin = 30;
                    int small = 43;
                    int normal = 60;
                    int wide = 65;
                    int extrawide = 120;
                    for (i = 0; i < lastSize; i++)
                    {
                        column = tempTable.getColumnModel().getColumn(i);
                        renderer = new DefaultTableCellRenderer();
                        // Column meaning here depends on position, so the header order from
                        // createAutoHeads must match these cases.
                        switch (i)
                        {
                            case 0:
                                column.setPreferredWidth(extrawide);
                                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                                renderer.setToolTipText("Students Full Name (stlname, stfname stmidname)");
                                renderer.setBackground(yellowColor);
                                column.setCellRenderer(renderer);
                                break;
                            case 1:
                                column.setPreferredWidth(normal);
                                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                                renderer.setToolTipText(assignToolTip("stsidno"));
                                renderer.setBackground(lightGreenColor);
                                column.setCellRenderer(renderer);
                                break;
                            case 2:
                                column.setPreferredWidth(thin);
                                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                                renderer.setToolTipText(assignToolTip("stgrade"));
                                renderer.setBackground(lightGreenColor);
                                column.setCellRenderer(renderer);
                                break;
                            case 3:
                                column.setPreferredWidth(extrawide);
                                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                                renderer.setToolTipText(assignToolTip("sthomeroom"));
                                renderer.setBackground(lightGreenColor);
                                column.setCellRenderer(renderer);
                                break;
                            // Any column after the first four gets a small width and a placeholder
                            // tooltip.
                            default:
                                column.setPreferredWidth(small);
                                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                                renderer.setToolTipText("UNDECIDED");
                                renderer.setBackground(lightGreenColor);
                                column.setCellRenderer(renderer);
                                break;
                        }
                    }
                }
            }

            /**
             * Lays out the block table columns by position: block number, scheduled count,
             * homeroom teacher, assigned count, block name, homeroom number and notes. Colors
             * group the related columns.
             */
            public void setAutoColumns2(JTable tempTable)
    {
        TableColumn column = null;
        DefaultTableCellRenderer renderer;
        tempTable.setRowHeight(17);
        JTextField UneditableTextField = new JTextField();
        UneditableTextField.setEditable(false);

        tempTable.setCellSelectionEnabled(false);
        tempTable.setRowSelectionAllowed(true);

        int i,
        lastSize = tempTable.getColumnCount();
        int thin = 30;
        int small = 43;
        int normal = 60;
        int wide = 65;
        int extrawide = 120;
        
        for (i = 0; i < lastSize; i++)
        {
            column = tempTable.getColumnModel().getColumn(i);
            renderer = new DefaultTableCellRenderer();
            // These cases must follow the header order from createAutoHeads. The lookups by "BLOCK
            // NAME", "HRM" and "BLOCK NOTES" in SetAutoTable rely on those header texts.
            switch (i)
            {
                case 0:
                    column.setPreferredWidth(small);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("Block Number");
                    renderer.setBackground(lightGreenColor);
                    column.setCellRenderer(renderer);
                    break;
                // This is column 1, which SetAutoTable treats as the count column when caps is
                // set.
                case 1:
                    column.setPreferredWidth(thin);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("Once Started:: Number of Students Scheduled During This Scheduling Process");
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                    break;
                case 2:
                    column.setPreferredWidth(extrawide);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("Block Homeroom Teacher");
                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                    break;
                case 3:
                    column.setPreferredWidth(small);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("Amount of Students Currently Assigned to Block");
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                    break;
                case 4:
                    column.setPreferredWidth(extrawide);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("Block Title/Name");
                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                    break;
                case 5:
                    column.setPreferredWidth(small);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("Block Homeroom Number");
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                    break;
                case 6:
                    column.setPreferredWidth(extrawide);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("Block Notes");
                    renderer.setBackground(lightGreenColor);
                    column.setCellRenderer(renderer);
                    break;
                    
                // Any column beyond the seventh gets the default small width and a placeholder
                // tooltip.
                default:
                    column.setPreferredWidth(small);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("UNDECIDED");
                    renderer.setBackground(lightGreenColor);
                    column.setCellRenderer(renderer);
                    break;
            } // switch (i)
        } // for (i = 0; i < lastSize; i++)
    }

    // TABLE EVENT HANDLERS - END

         /**
          * Entry point for auto scheduling, with two paths. When testBool is set it resolves the
          * school from schoolC, presses initloadB and hands off to scIowaTestBlockScheduler.
          * Otherwise it builds a non-modal dialog in which the user confirms year, grade, district
          * and school before block and student statistics are gathered.
          */
         private void autoSchedStudents(String title,final String iniGrade,
            final String iniYear,final String iniSchool,final String iniDist) {

            if(testBool){

                    String sschS=EMPTY_STRING;
                    try{
                        sschS=StringUtil.scrub(schoolC.getSelectedItem().toString());

                        if(!(sschS.equals(EMPTY_STRING)))
                        {
                            // keep only the last space-separated token (the school number)
                            if(sschS.contains(" "))
                            {
                                // The loop overwrites sschS with each token in turn, so only the
                                // final token survives. For "Central High 042" the result is
                                // "042".
                                PCLPamsTokenizer ptok=new PCLPamsTokenizer(sschS," ");
                                while(ptok.hasMoreTokens())
                                {
                                    sschS=ptok.nextToken();
                                }
                            }
                            sschS=sschS.trim();
                        }
                    }
                    catch(Exception getschnumblk){
                        System.out.println("exception getschnumblk in showMasterStudentsList is:  "+getschnumblk);
                    }
            // If the selection is null or scrub throws, sschS stays empty, so school is set to the
            // empty string rather than left at its previous value.
            school=sschS;

            if(school==null){school=EMPTY_STRING;}
            school=school.trim();

            String asofdateS=EMPTY_STRING;
            // The as-of date is used only when activeCB is checked; otherwise an empty date is
            // passed on to the scheduler.
            if(activeCB.isSelected())
            {
                    asofdateS=asofsetupT.getText();
            }
            if(asofdateS==null){asofdateS=EMPTY_STRING;}
            asofdateS=asofdateS.trim();

            try{
                    // initloadB is static and is clicked before the test scheduler is constructed.
                    // Any exception it throws is logged and scheduling still proceeds.
                    initloadB.doClick();
            }
            catch(Exception uptestblkcnts){
                    uptestblkcnts.printStackTrace();
                    System.out.println("exception \'uptestblkcnts\' is:  "+uptestblkcnts.toString());
            }

            new scIowaTestBlockScheduler(master,iniYear,iniDist,school,
            scBlockSched.this.getContentPane(),scBlockSched.this,null,title,iniGrade,hasKP,iniSchool,iniDist,
            Permit,manSchedCB.isSelected(),asofdateS,isafterfirstdayBool,lognameS,startdateS,dlink);

        }
        else{

            // The title is stored so that the no-blocks branch can reopen this dialog with the
            // same title.
            FormerTitle=title;

            // Only one statistics dialog is kept; a previous one is disposed before it is
            // replaced.
            if(schedStatsDial!=null){schedStatsDial.dispose();}
            schedStatsDial=new JDialog(this,false);
            schedStatsDial.setTitle(title+"   "+schoolYearS+"   "+getVersion());
            final Container tempCon=schedStatsDial.getContentPane();
            PAMSLabel headLabel=new PAMSLabel("PLEASE ENSURE THE FOLLOWING ARE CORRECT BEFORE CONTINUING TO VIEW STATISTICS",
                "Scheduling is Based on These Variables",true,false);
            PAMSLabel yearLabel=new PAMSLabel("       YEAR: ","Year to Use Throughout Block Scheduling System",true,false);
            PAMSLabel gradesLabel=new PAMSLabel("       GRADE: ","Grade to Use In Loading Students/Blank for All Students",true,false);
            PAMSLabel schoolLabel=new PAMSLabel("       SCHOOL: ","Year to Use Throughout Block Scheduling System",true,false);
            PAMSLabel districtLabel=new PAMSLabel("       DISTRICT: ","Year to Use Throughout Block Scheduling System",true,false);
            tempCon.setLayout(new BorderLayout());
            JPanel northPanel=new JPanel(new FlowLayout(FlowLayout.CENTER));
            JPanel centerPanel=new JPanel(new GridLayout(3,1));
            JPanel southPanel=new JPanel(new FlowLayout(FlowLayout.CENTER));
            northPanel.setBackground(panelbg);
            northPanel.add(headLabel);
            centerPanel.setBackground(panelbg);
            southPanel.setBackground(panelbg);
            centerPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

            JPanel divPanel=new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel divPanel2=new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel divPanel3=new JPanel(new FlowLayout(FlowLayout.LEFT));
            divPanel.setBackground(panelbg);
            divPanel2.setBackground(panelbg);
            divPanel3.setBackground(panelbg);

            divPanel.add(yearLabel);
            divPanel.add(yearC);
            divPanel.add(gradesLabel);
            // gradesC is rebuilt each time the dialog opens, so the preselection below has to run
            // after this assignment.
            gradesC=mr.getBox("coursegrades");
            gradesC.setBackground(lightGreenColor);
            divPanel.add(gradesC);
            centerPanel.add(divPanel);

            divPanel2.add(districtLabel);
            districtC.setPreferredSize(new Dimension(90,21));
            divPanel2.add(districtC);
            divPanel2.add(schoolLabel);
            schoolC.setPreferredSize(new Dimension(195,21));
            divPanel2.add(schoolC);
            centerPanel.add(divPanel2);

            divPanel3.add(clearStudentC);
            divPanel3.add(maintStudentC);
            centerPanel.add(divPanel3);

            JLabel blankLabel=new JLabel("     ");
            blankLabel.setBackground(panelbg);
            blankLabel.setForeground(panelbg);

            PAMSButton scheduleB=new PAMSButton("START AUTO SCHEDULE","Begin: Collect Statistics For Auto Scheduling By Grade");
            PAMSButton cancelB=new PAMSButton("CANCEL AUTO SCHED",
                "Cancel Automatic Scheduling and Close This Dialog");

            cancelB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    schedStatsDial.dispose();
                }
            });
            // Preselection is best effort. A null combo or value is ignored and the user picks the
            // value instead.
            try{gradesC.setSelectedItem(iniGrade);}
            catch(NullPointerException npe){}
            try{schoolC.setSelectedItem(iniSchool);}
            catch(NullPointerException npe){}
            try{yearC.setSelectedItem(iniYear);}
            catch(NullPointerException npe){}
            try{districtC.setSelectedItem(iniDist);}
            catch(NullPointerException npe){}

            southPanel.add(scheduleB);
            southPanel.add(blankLabel);
            southPanel.add(cancelB);
            tempCon.add(northPanel,"North");
            tempCon.add(centerPanel,"Center");
            tempCon.add(southPanel,"South");
            schedStatsDial.setBounds(220,320,570,250);
            schedStatsDial.setVisible(true);

            scheduleB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {

                // This flag is set as soon as START is pressed, even if a later validation check
                // returns early.
                myupcntsB=true;

                    try{
                        // A null selection surfaces here as a NullPointerException from toString.
                        // It is reported to the user, and the handler stops.
                        AutoYear=yearC.getSelectedItem().toString().trim();
                    }
                    catch(NullPointerException npe){
                        JOptionPane.showMessageDialog(scBlockSched.this,"Choose A Year to Continue With Auto Scheduling",
                        "AUTO SCHEDULE DATA CHECKS",JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                try{

                    AutoSchool=schoolC.getSelectedItem().toString().trim();
                    // the school code is the last three characters of the selection
                    if(AutoSchool.length()>3){
                         FullAutoSchool=AutoSchool;
                         AutoSchool=AutoSchool.substring(AutoSchool.length()-3,AutoSchool.length());
                    }

                }
                catch(NullPointerException npe){
                    JOptionPane.showMessageDialog(scBlockSched.this,"Choose A School to Continue With Auto Scheduling",
                    "AUTO SCHEDULE DATA CHECKS",JOptionPane.INFORMATION_MESSAGE);
                    return;
                }

                try{
                    AutoDistrict=districtC.getSelectedItem().toString().trim();
                }
                catch(NullPointerException npe){
                    JOptionPane.showMessageDialog(scBlockSched.this,"Choose A District to Continue With Auto Scheduling",
                    "AUTO SCHEDULE DATA CHECKS",JOptionPane.INFORMATION_MESSAGE);
                   return;
                }

                try{
                    AutoGrade=gradesC.getSelectedItem().toString().trim();
                    // Only the first two characters of the grade are kept; "09 - Ninth" becomes
                    // "09".
                    if(AutoGrade.length()>2){
                        AutoGrade=AutoGrade.substring(0,2);
                    }

                }
                catch(NullPointerException npe){
                    JOptionPane.showMessageDialog(scBlockSched.this,"Choose A Grade to Continue With Auto Scheduling",
                    "AUTO SCHEDULE DATA CHECKS",JOptionPane.INFORMATION_MESSAGE);
                    return;
                }

                String problem=EMPTY_STRING;
                if(AutoYear.length()<1){problem=" Year";}
                if(AutoSchool.length()<1){
                    if(problem.length()>0){problem+=" and ";}
                    problem+=" School";
                }
                if(AutoDistrict.length()<1){
                    if(problem.length()>0){problem+=" and ";}
                    problem+=" District";
                }
                if(AutoGrade.length()<1){
                    if(problem.length()>0){problem+=" and ";}
                    problem+=" Grade";
                }
                // Each missing item adds at least " Year" to the text, so a trimmed length above 3
                // means at least one field is empty.
                if(problem.trim().length()>3){
                    JOptionPane.showMessageDialog(scBlockSched.this,"Choose A "+problem+" to Continue With Auto Scheduling",
                    "AUTO SCHEDULE DATA CHECKS",JOptionPane.INFORMATION_MESSAGE);
                    return;
                }

                // The chosen year becomes the year shown in later dialog titles.
                schoolYearS=AutoYear;
                getActiveBlocks();
                // When no usable blocks are found, the dialog is rebuilt with the values just
                // entered so the user can correct them and try again.
                if(AutoTeacherCount<1){
                    JOptionPane.showMessageDialog(scBlockSched.this,
                    "No Blocks In Table For Parameters Specified. Please Enter NEWBLK or OK to Continue.",
                    "AUTO SCHEDULE DATA CHECKS: No Blocks Found Matching Criteria",JOptionPane.INFORMATION_MESSAGE);
                    // This call recurses, and the new dialog disposes the current one through
                    // schedStatsDial.
                    autoSchedStudents(FormerTitle,AutoGrade,AutoYear,AutoSchool,AutoDistrict);
                    return;
                }
                // The mode flags are checked in order, so only the first one set takes effect. If
                // none is set, only the dialog is closed.
                if(alters){
                    getActiveStudents();
                    scBlockSched.this.title="Continue Alternating Students Into Blocks";
                    showAlters(scBlockSched.this.title);
                }
                else if(seqs){
                    getActiveStudentsAlpha();
                    scBlockSched.this.title="Continue Scheduling Alphabetically Into Blocks";
                    showAlters(scBlockSched.this.title);
                }
                else if(caps){
                    getCapableStudents();
                    scBlockSched.this.title="Continue Scheduling Students By Capability Factors Into Blocks";
                    showCaps(scBlockSched.this.title);
                }

                // The dialog is closed only after the selected mode's follow-up screen has been
                // opened.
                schedStatsDial.dispose();
                } });
            }
        }

    /**
     * Rotates backup tags in schedprd for the selected grade, year, school and district. The order
     * matters. Rows still tagged "BU"+getKeyDate() are retagged with getKeyDate2() first. Then
     * every matching row is tagged with getLDate(), so the second update overwrites the first for
     * all those rows.
     */
    private void backupCurrents(){

        // The tag is built as a quoted SQL literal and trimmed to 10 characters with trimData
        // before being concatenated into the statement. Only the four filters are bound
        // parameters.
        String bustuffS=" 'BU"+getKeyDate2()+"' ";
        bustuffS=mutil.trimData(bustuffS,10);
        String UpdateS="UPDATE schedprd SET scchar8 = "+bustuffS+" WHERE scchar8 = 'BU"+getKeyDate()+"' and scgrade = ? "+
        "and scyear = ? and scschool = ? and scdistrict = ?";
        executeBoundUpdate(UpdateS,new String[]{AutoGrade,AutoYear,AutoSchool,AutoDistrict});

        bustuffS=" 'BU"+getLDate()+"' ";
        bustuffS=mutil.trimData(bustuffS,10);
        UpdateS="UPDATE schedprd SET scchar8 = "+bustuffS+" WHERE scgrade = ? "+
        "and scyear = ? and scschool = ? and scdistrict = ?";
        executeBoundUpdate(UpdateS,new String[]{AutoGrade,AutoYear,AutoSchool,AutoDistrict});
    }

    /**
     * Binds every parameter as a string, in array order, to placeholders 1..n. The array length
     * must match the number of "?" in sqlS.
     */
    private PreparedStatement prepareBound(String sqlS,String[] params) throws Exception{
        PreparedStatement ps=dlink.prepareStatement(sqlS,true);
        for(int i=0;i<params.length;i++){
            ps.setString(i+1,params[i]);
        }
        return ps;
    }

    /**
     * Failures are swallowed; the SQL text is printed only when debug is on. Callers therefore
     * cannot tell whether the update ran.
     */
    private void executeBoundUpdate(String sqlS,String[] params){
        try{
            PreparedStatement ps=prepareBound(sqlS,params);
            ps.executeUpdate();
            ps.close();
        }
        catch(Exception e){if(debug){System.out.println("ERR:"+sqlS);}}
    }

    /**
     * Loads the blocks for the chosen year, grade, district and school into teaVector, spotBlocks
     * and blockVector. AutoTeacherCount is set to the number of blocks kept.
     */
    private void getActiveBlocks(){

        teaVector=new Vector(1,1);
        spotBlocks=new Vector(1,1);
        blockVector=new Vector(1,1);

        // blload is reset to 0 for every matching block before the blocks are read back.
        String ClearS="UPDATE blocks SET blload = 0 WHERE blyear=? and blhrgrade  = ? "+
        "and bldistrict = ? and blschool = ?";

        executeBoundUpdate(ClearS,new String[]{AutoYear,AutoGrade,AutoDistrict,AutoSchool});

        // Blocks without a homeroom teacher or grade, and those with blno of 0 or less, are
        // excluded. Ordering by blno lets the loop skip duplicate rows by comparing each one with
        // the previous block number.
        String SelectS = "SELECT DISTINCT blno, blhrtea, blhrload, blload, blname, blhroom, blnotes, blchar0 "+
                                         " FROM blocks WHERE blyear=? and blhrgrade  "+
                                         "= ? and bldistrict = ? and "+
                                         "blschool = ? " +
                                         "and (blhrtea IS NOT NULL and blhrtea != '') and blno > 0 "+
                                         "and (blhrgrade is not null and blhrgrade <> '') "+
                                         "order by blno";

        // If preparing or running the query fails, CentralQuery keeps its old value. The next try
        // block then fails and is silently ignored, leaving the vectors empty.
        try{
            PreparedStatement sPS=prepareBound(SelectS,new String[]{AutoYear,AutoGrade,AutoDistrict,AutoSchool});
            CentralQuery=sPS.executeQuery();
        }
        catch(Exception e){if(debug){System.out.println("ERR:"+SelectS);}}

        try{
            CentralQuery.first();
            AutoTeacherCount=0;
            Vector rowV=new Vector(1,1);
            String blno=EMPTY_STRING;
            String lastblockno=EMPTY_STRING;
            PreparedStatement bPS=null;
            try{
                String bsqlS="select count(recnum) as cnt from blocks "+
                "where blyear=? and bldistrict=? "+
                "and blschool=? and blno=? "+
                "and (blresec is not null and blresec <> '' and blresec <> '0') ";
                // If this statement cannot be prepared, bPS stays null and every block is accepted
                // without the count check.
                bPS=dlink.prepareStatement(bsqlS,true);}catch(Exception createpserr){
                System.out.println("in method 'getActiveBlocks' of scBlockSched, "+
                "exception \'createpserr\' is:  "+createpserr.toString());
            }
            do{
                blno=getValue("blno");
                if(!(blno.equals(lastblockno))){

                    // a block is usable only if master schedule records are assigned to it
                    boolean addBlockBool=true;
                    try{
                        if(bPS!=null){

                            bPS.setString(1,AutoYear);
                            bPS.setString(2,AutoDistrict);
                            bPS.setString(3,AutoSchool);
                            // blno is bound as an int here, so a non-numeric blno throws. That
                            // exception is caught below and the block is kept.
                            bPS.setInt(4,Integer.parseInt(blno));
                            ResultSet bRS=bPS.executeQuery();

                            if((bRS!=null)&&bRS.first()){
                                String cntS=bRS.getString("cnt");

                                if(cntS==null){cntS="";}
                                cntS=cntS.trim();
                                // A null or blank count is treated as 0, which rejects the block.
                                if(cntS.equals("")){cntS="0";}

                                int cntI=Integer.parseInt(cntS);
                                if(cntI<1){addBlockBool=false;}

                            }
                            bRS=null;
                        }

                    }catch(Exception findvalidblk){
                        System.out.println("in method 'getActiveBlocks' of scBlockSched, "+
                        "exception \'findvalidblk\' is:  "+findvalidblk.toString());
                    }

                    lastblockno=blno;

                    if(addBlockBool)
                    {

                            // Each teaVector row holds, in order: blno, blload, teacher, blhrload,
                            // name, room, notes, blchar0. Readers of teaVector depend on this
                            // order.
                            AutoTeacherCount++;
                            rowV.addElement(blno);
                            rowV.addElement(getValue("blload"));
                            String hrtea=getValue("blhrtea");
                            String hrm=getValue("blhroom");
                            String name=getValue("blname");
                            if(hrtea==null){hrtea=EMPTY_STRING;}
                            hrtea=hrtea.trim();
                            if(hrm==null){hrm=EMPTY_STRING;}
                            hrm=hrm.trim();
                            if(name==null){name=EMPTY_STRING;}
                            name=name.trim();
                            rowV.addElement(hrtea);
                            rowV.addElement(getValue("blhrload"));
                            // Each spotBlocks entry has the form "blno teacher name room",
                            // separated by single spaces.
                            spotBlocks.addElement(blno+BLANK_STRING+hrtea+BLANK_STRING+name+BLANK_STRING+hrm);
                            rowV.addElement(name);
                            rowV.addElement(hrm);
                            rowV.addElement(getValue("blnotes"));
                            rowV.addElement(getValue("blchar0"));
                            teaVector.addElement(rowV);
                            blockVector.addElement(blno);
                    }
                    else
                    {
                        // A block with no master schedule records is reported to the user and left
                        // out of every vector.
                        new showDialog(getContentPane(),"No master schedule records were assigned\nto block number "+
                        blno+"\n\nThis block can NOT be used for scheduling.\n\nPlease create a schedule for this block.\n",true);
                    }

                    rowV=new Vector(1,1);
                }
            }while(CentralQuery.next());
            CentralQuery.close(); CentralQuery=null;
        }
        catch(SQLException sqle){}
        catch(Exception exc){}
    }

    /**
     * Loads the students of the chosen district, school, year and grade, in name order. Each row
     * of stuAlphaVector holds the name as "last, first middle", then the sidno, grade and
     * homeroom.
     */
    private void getActiveStudents(){

        stuAlphaVector=new Vector(1,1);
        SidnosVector=new Vector(1,1);
        alphaSidnosVector=new Vector(1,1);
        String SelectS="SELECT stsidno, stlname, stfname, stmidname, stgrade, sthomeroom FROM stu0001 "+
        "WHERE stdistrict = ?";
        SelectS+=" and stschool = ?";
        SelectS+=" and styear = ? and stgrade = ? ";

        String asofdateS=EMPTY_STRING;
        if(activeCB.isSelected())
        {
                asofdateS=asofsetupT.getText();
        }
        if(asofdateS==null){asofdateS=EMPTY_STRING;}
        asofdateS=asofdateS.trim();

        String[] params=new String[]{AutoDistrict,AutoSchool,AutoYear,AutoGrade};
        // With an as-of date, only students who entered on or before it and had not left by it are
        // included. The date must be in MM/dd/yyyy form, and it fills both of the last two
        // placeholders.
        if(!(asofdateS.equals(EMPTY_STRING))){
            SelectS+=" and (stedate is null or stedate <= to_date(?,'MM/dd/yyyy')) and "+
            "(stldate is null or stldate>to_date(?,'MM/dd/yyyy')) ";
            params=new String[]{AutoDistrict,AutoSchool,AutoYear,AutoGrade,asofdateS,asofdateS};}

        SelectS+=" ORDER BY stlname, stfname, stmidname, stsidno";
        try{
            PreparedStatement sPS=prepareBound(SelectS,params);
            CentralQuery=sPS.executeQuery();
        }
        catch(Exception e){if(debug){System.out.println("ERR:"+SelectS);}}

        try{

            // The count is taken from the last row number before iterating. Repeated rows for the
            // same sidno then reduce it, so it ends up as the number of distinct students kept.
            CentralQuery.last();
            AutoStuAlphaCount=CentralQuery.getRow();
            CentralQuery.first();

            Vector rowV=new Vector(1,1);
            String lastSidno=EMPTY_STRING;
            String Sidno=EMPTY_STRING;

            do{
                Sidno=getValue("stsidno");
                // Duplicates are detected only when they sit next to the previous row. The sort
                // ends with stsidno, but rows are grouped by sidno only where the names match.
                if(!(lastSidno.equals(Sidno))){
                lastSidno=Sidno;
                rowV.addElement(getValue("stlname")+", "+getValue("stfname")+BLANK_STRING+getValue("stmidname"));
                rowV.addElement(Sidno);
                rowV.addElement(getValue("stgrade"));
                rowV.addElement(getValue("sthomeroom"));
                stuAlphaVector.addElement(rowV);
                SidnosVector.addElement(Sidno);
                alphaSidnosVector.addElement(Sidno);
                rowV=new Vector(1,1);

                }
                else{
                AutoStuAlphaCount--;
                }
            }while(CentralQuery.next());
            CentralQuery.close(); CentralQuery=null;
        }
        catch(SQLException sqle){}
        catch(Exception exc){}
    }

  // doubles single quotes so a value stays inside its SQL string literal
  private static String quoteSql(String value){
    // String.valueOf turns a null value into the text null instead of failing.
    return String.valueOf(value).replace("'", "''");
  }//end of quoteSql

  private void getActiveStudentsAlpha(){
    stuAlphaVector = new Vector(1,1);
    alphaSidnosVector = new Vector(1,1);

    String SelectS = "SELECT stsidno, stlname, stfname, stmidname, stgrade, sthomeroom FROM " +
      "stu0001 WHERE stdistrict = '"+quoteSql(AutoDistrict)+"'";
    SelectS += " and stschool = '"+quoteSql(AutoSchool)+"'";
    SelectS += " and styear = '"+quoteSql(AutoYear)+"' and stgrade = '"+quoteSql(AutoGrade)+"' ";
    String asofdateS="";
        if(activeCB.isSelected()){
        asofdateS = asofsetupT.getText();
    }//end of if activeCB
    if(asofdateS == null)asofdateS = "";
    asofdateS = asofdateS.trim();
      // The date filter is added only when the active checkbox is selected and the field is not
      // blank; a student counts as active when the enrollment date is on or before the date and
      // the leave date is after it.
      if(!asofdateS.equals("")){
        // quotes in the typed date are doubled so they stay inside the SQL literal
        String safeDateS = asofdateS.replace("'", "''");
        SelectS+=" and (stedate is null or stedate <= to_date('"+safeDateS+"','MM/dd/yyyy')) and "+
                    "(stldate is null or stldate>to_date('"+safeDateS+"','MM/dd/yyyy')) ";
      }//end of if
    SelectS+= " ORDER BY stlname, stfname, stmidname, stsidno";

    Query(SelectS);

    try{
      // last() then getRow() gives the row count, which needs a scrollable result set; if the
      // query returned no rows, first() fails to position and the do loop still reads once before
      // next() is checked.
      CentralQuery.last();
      AutoStuAlphaCount = CentralQuery.getRow();

      CentralQuery.first();
      Vector rowV = new Vector(1,1);
      String lastSidno = EMPTY_STRING;
      String Sidno = EMPTY_STRING;
      // The loop body runs before next() is tested, so first() must have positioned the cursor on
      // a row.
      do{

          Sidno = getValue("stsidno");
          // Rows arrive ordered by name then stsidno, so repeated rows for one student are
          // adjacent; only the first is kept and the count taken from last() is reduced for each
          // skipped duplicate.
          if (!lastSidno.equals(Sidno)){
          lastSidno = Sidno;
        rowV.addElement(getValue("stlname")+", "+getValue("stfname")+BLANK_STRING+getValue("stmidname"));
        rowV.addElement(Sidno);
        rowV.addElement(getValue("stgrade"));
        rowV.addElement(getValue("sthomeroom"));
        stuAlphaVector.addElement(rowV);
        alphaSidnosVector.addElement(Sidno);
        // A fresh row vector is started only after one is stored, because the stored vector is
        // kept by reference.
        rowV = new Vector(1,1);
      }//end of if
      else{
        AutoStuAlphaCount--;
      }//end of else
    }while(CentralQuery.next());

    CentralQuery.close();
    CentralQuery = null;
      }catch(SQLException sqle){
      }
      catch(Exception exc){
      }
  }//end of getActiveStudentsAlpha

  ////////////////////////////////////////////////////////////
  private void scheduleStudentsByAlters(){
    showProgress();
    progressFrame.setBounds(400,10,325,125);
    progressFrame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        stopautoschedBool = true;
       }
       });
       ClearResourceCounts();
      pBar.setValue(1);

      try{byAltersT = null;}catch(Exception closethreadex){}
        byAltersT = new byAltering();
    try{
      byAltersT.start();
    }catch(Exception exc){
        if(debug)System.out.println("in 'scheduleStudentsByAlters', exception exc is:  "+exc);
    }
  }//end of scheduleStudentsByAlters

  ///////////////////////////////////////////////////////////
  private void doByAlters(){
    try{
            ////////////////////////CLEAR ALL STUDENTS IF CLEAR CHECKBOX SELECTED IN DIALOG/////////////////

            if(clearStudentC.isSelected()){
                clearSchedules(SidnosVector, messageL2, true);
            }//end of if

        int maxCount = blockVector.size()-1;
        int last= SidnosVector.size();
        int endCount=0;
        int blocknum=0;
        float totalcount=0, maxcount=last;

        while (endCount<last){

          if(stopautoschedBool){
            myDialog = new showDialog(schedStatsDial2.getContentPane(),"You prematurely stopped the alternating scheduler",true);return;
          }//end of if

            // Blocks are dealt out round robin: with 3 blocks, students 0,1,2,3,4 go to blocks
            // 0,1,2,0,1.
            if (blocknum>maxCount) blocknum=0;
            if(blocknum<blockVector.size())
                blno=blockVector.elementAt(blocknum).toString().trim();
          blocknum++;

      totalcount++;
      // Progress is a percent of students handled; with 40 students the 10th gives 25.
      pBar.setValue((int)(totalcount*100.0F/maxcount));

          if (endCount<SidnosVector.size()){
            sidno=SidnosVector.elementAt(endCount).toString().trim();
            schedStuInBlock(blno,sidno);
            endCount++;
            // A false resoErrContinueBool after scheduling a student ends the pass at the next
            // loop check and is reset to true for the next run.
            if(!resoErrContinueBool){
              resoErrContinueBool=true;
              stopautoschedBool=true;
            }//end of if
          }//end of if
        }//end of while

    try{
      myDialog = new showDialog(schedStatsDial2.getContentPane(),"Finished Alternating Scheduling",true);
    }catch(Exception showalterfinex){
      System.out.println("exception showalterfinex is:  "+showalterfinex);
    }//end of catch
    } catch(NullPointerException npe){
if(debug)System.out.println("in 'doByAlters()', exception npe is:  "+npe);
    } catch(ArrayIndexOutOfBoundsException aioobe){
if(debug)System.out.println("in 'doByAlters()', exception aioobe is:  "+aioobe);
}
    catch(Exception exc){
if(debug)
System.out.println("in 'doByAlters()', exception exc is:  "+exc);
}

    regular = true;

  }//end of doByAlters

  ///////////////////////////////////////////////////////
  private void scheduleStudentsBySeqs(){
    regular = false;
    ClearResourceCounts();
    showProgress();
    progressFrame.setBounds(400,10,325,125);
    progressFrame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        stopautoschedBool = true;
       }
              });

    // start() on a thread that was already started throws, which is only printed here.
    try{bySeqsT.start();}
    catch(Exception exc){
        System.out.println("exception exc to start bySeqsT is:  "+exc);
    }
  }//end of scheduleStudentsBySeqs

 ///////////////////////////////////////////////////////
  private void ClearResourceCounts(){
    String executeS = "UPDATE resource SET regp1=0, regp2=0, regp3=0, regp4=0 WHERE reyear = '"+quoteSql(AutoYear)+"' and "+
    "reschool = '"+quoteSql(AutoSchool)+"' and redistrict = '"+quoteSql(AutoDistrict)+"'";
Execute(executeS);
  }//end of ClearResourceCounts

////////////////////////////////////////////////////////////
  private void doBySeqs(){
    try{

        if(clearStudentC.isSelected()){
            clearSchedules(alphaSidnosVector, messageL2, true);
        }//end of if

        String sidno = EMPTY_STRING;
        String blno = EMPTY_STRING;

        int lastCount=0;
        int endCount=0;
        int maxCount=alphaSidnosVector.size();
        int last = blockVector.size();

        float stucount=0, maxcount=maxCount;

        for (int j=0;j<AutoTeacherCount;j++){

          if(stopautoschedBool){
            myDialog = new showDialog(schedStatsDial2.getContentPane(),"You prematurely stopped the sequential scheduler",true);return;
          }//end of if

                try{
            if(j<last)
                blno = blockVector.elementAt(j).toString().trim();
          }catch(ArrayIndexOutOfBoundsException aioobe){}

          // Each block takes StuPerBlock consecutive students from the alphabetical list; a run
          // that would leave exactly one student over takes that student too, so no block gets a
          // single leftover.
          endCount = lastCount+StuPerBlock;
          if (endCount>maxCount){
            // Past the end the range is cut to maxCount+1; the bounds test below skips the index
            // that is out of range.
            endCount = maxCount+1;
          }//end of if
          else if(endCount ==maxCount-1){
            endCount = maxCount;
          }//end of else if

          for (int i=lastCount;i<endCount;i++){
            if(stopautoschedBool){
              myDialog = new showDialog(schedStatsDial2.getContentPane(),"You prematurely stopped the sequential scheduler",true);return;
            }//end of if

            stucount++;
            pBar.setValue((int)(stucount*100.0F/maxcount));

            // Indexes outside the alphabetical list are skipped rather than failing the pass.
            if (i>-1&&i<alphaSidnosVector.size()){
              sidno=alphaSidnosVector.elementAt(i).toString().trim();
              schedStuInBlock(blno,sidno);
              if(!resoErrContinueBool){
                resoErrContinueBool=true;
                stopautoschedBool=true;
              }//end of if
            }//end of if
          }//end of for
          // The next block starts where this one ended, so with StuPerBlock 10 the blocks get
          // students 0-9, 10-19 and so on.
          lastCount=endCount;
        }//end of for

    try{
      myDialog = new showDialog(schedStatsDial2.getContentPane(),"Finished Sequential Scheduling",true);
    }catch(Exception showseqfinex){
      System.out.println("exception showseqfinex is:  "+showseqfinex);
    }//end of catch

  }catch(Exception aioobe){
        System.out.println("in doBySeqs, exception aioobe is:  "+aioobe);
    }//end of catch
    regular = true;

    pBar.setValue(98);
  }//end of doBySeqs

  ////////////////////////////////////////////////////////////
    private void clearSchedules(Vector tempV, PAMSLabel currentLabel, boolean progress){

            int size=tempV.size();

            currentLabel.setText("Clearing Students To Be Scheduled");

            float sizes=size, count=0;
            int total=0;

            for(int i=0;i < size;i++){
                count++;
                // Percent cleared so far; the 5th of 20 students gives 25.
                total = (int)(count*100.0F/sizes);

                if(progress){
                    pBar.setValue(total);
                }//end of if

                // The student id is always read from alphaSidnosVector by position, whatever
                // vector was passed; tempV only sets how many are cleared.
                sidno=alphaSidnosVector.elementAt(i).toString().trim();
                // The change record is written before the schedule rows are deleted, with an empty
                // block value.
                writeSchedToSchedChange(AutoYear, AutoDistrict, AutoSchool, sidno, EMPTY_STRING, isafterfirstdayBool, dlink);

                String deleteS="DELETE FROM schedprd WHERE scsidno = '"+quoteSql(sidno)+"' and scyear = '"+quoteSql(AutoYear)+"' and scschool = '"+quoteSql(AutoSchool)+"' and scdistrict = '"+quoteSql(AutoDistrict)+"'";
                Execute(deleteS);
                currentLabel.setText(sidno+BLANK_STRING+total+"%");

            }//end of for i

            currentLabel.setText("SCHEDULING STUDENTS ");

        }//end of clearSchedules

  //////////////////////////////////////////////////////////
  private void scheduleStudentsByCaps(){
    messageLabel.setText("THIS PROGRAM IS SETTING UP STUDENTS TO SCHEDULE BY CAPABILITY.");

    regular = false;

    ClearResourceCounts();

    if(clearStudentC.isSelected()){
        clearSchedules(stuAlphaVector, messageLabel, false);
    }//end of if

    didSched = new Vector(1,1);

    String sidno=EMPTY_STRING;
    String blno=EMPTY_STRING;
    String curno=EMPTY_STRING;

    // StuPerBlock is raised by one each time this runs and is not reset here.
    StuPerBlock++;
    int maxCount=autoTable.getRowCount();

    curgroup = 0;

    // groupCount is set to 30 only when grades are valid; otherwise it keeps its previous value.
    if(gradesValid) groupCount = 30;

    Vector tempV=new Vector(1,1);

    curgroup=0;

    boolean nextround=false;

                     try{
                         totalBlockers = new Vector(1,1);
                        Vector tV = new Vector(1,1);

                        // one empty vector per block row in the table
                        for(int b = 0;b < maxCount;b++){

                            tV = new Vector(1,1);
                             totalBlockers.addElement((Vector)tV.clone());
                             tV = null;

                        }//end of for b
                    }catch(Exception e){
                        e.printStackTrace();
                    }//end of try catch

    int stuproccntI = 1;

     while(!nextround){

        if(stopautoschedBool){
           myDialog = new showDialog(schedStatsDial.getContentPane(),"You prematurely stopped the capablility auto scheduler",true);return;
        }//end of if

        if(debug)System.out.println("in nextroundLoop");

        for (int j=0;j<maxCount;j++){

          if(stopautoschedBool){
            myDialog = new showDialog(schedStatsDial.getContentPane(),"You prematurely stopped the capablility auto scheduler",true);return;
          }//end of if

          blno=autoTable.getValueAt(j,0).toString().trim();
          try{

              // blockSpot is parsed only so a non-numeric block number reaches the catch below
              // before the column 1 count is increased; the count is left unchanged for such a
              // row.
              int blockSpot = Integer.parseInt(blno)-1;

              curno=autoTable.getValueAt(j,1).toString().trim();

              if(curno.equals(EMPTY_STRING))
                  curno = "0";

              // Column 1 holds how many students the block has taken; a blank cell counts as 0.
              int newCurno=Integer.parseInt(curno)+1;

              autoTable.setValueAt(new Integer(newCurno).toString().trim(),j,1);

          }catch(NumberFormatException nfe){
              System.out.println("exception nfe in 'scheduleStudentsByCaps()' is:  "+nfe);
          }//end of catch

           tempV = getCurCapVector(j); //get vector of top group by cap for current scheduling block

           // This reads the first two elements before the size check below, so an empty vector
           // from getCurCapVector fails here instead of reaching the else branch.
           messageLabel.setText(tempV.elementAt(0).toString().trim()+BLANK_STRING+tempV.elementAt(1).toString().trim()+" scheduled in: "+blno);

          if(tempV.size()>0){ //current blocking attribute vector > 0

              uniBlockNo = blno;

              schedStuInBlock(blno,tempV); //sch tempV for best matching group

            stuproccntI++;

            if(!resoErrContinueBool){ //end autosched
                resoErrContinueBool = true;
                stopautoschedBool = true;
            }//end of if
            else{ //continue with autosched
              // Once the number of students placed reaches the size of the alphabetical list, the
              // method returns; stuproccntI starts at 1, so the test is true one step after the
              // last student.
              if(stuproccntI > stuAlphaVector.size())
                 nextround=true;
               if(nextround)return;
            }//end of else
          }//end of if
          else{
              nextround = true;
          }//end of else
        }//end of loop for currently scheduling blocks displayed in table
      }//nextround
    regular = true;

  }//end of scheduleStudentsByCaps

/////////////////////////////////////////////////////////////////////////////
  private void mainCapProgress(){

   // Counts stop changing once tableTotal reaches the number of active students.
   if(tableTotal >= stuAlphaVector.size()) return;

    int newCount=0;

    // curgroup is split into five bands of six, each band a column of autoTable2: 0-5 go to column
    // 1 rows 1-6, 6-11 to column 2, and so on; curgroup 14 gives column 3 row 3. Values of 31 or
    // more change nothing.
    if (curgroup < 6){
      newCount=curgroup+1;
      updateTableCounts(newCount,1);
    }//end of if
    else if (curgroup < 12){
      newCount=curgroup-5;
      updateTableCounts(newCount,2);
    }//end of if
    else if (curgroup < 18){
      newCount=curgroup-11;
      updateTableCounts(newCount,3);
    }//end of if
    else if (curgroup < 24){
      newCount=curgroup-17;
      updateTableCounts(newCount,4);
    }//end of if
    else{
      // The last band takes 24 through 30, which gives rows 1-7 in column 5.
      if(curgroup < 31){
        newCount=curgroup-23;
        updateTableCounts(newCount,5);
      }//end of if
    }//end of else
  }//end of mainCapProgress

  /**
   * Decrements three counts by one: the column total in row 0, the given row in that column, and
   * column 6 of that row. A cell that is not a number is left unchanged; tableTotal is raised even
   * when nothing changes.
   */
  private void updateTableCounts(int newCount, int col){
    tableTotal++;
    String Tace=EMPTY_STRING;
    String ace=EMPTY_STRING;
    String ace2=EMPTY_STRING;
    String newCountValue=EMPTY_STRING;
    try{
        try{
            Tace=autoTable2.getValueAt(0,col).toString().trim();
            ace = autoTable2.getValueAt(newCount,col).toString().trim();
            ace2 = autoTable2.getValueAt(newCount,6).toString().trim();
            try{
                newCountValue = new Integer(Integer.parseInt(Tace)-1).toString().trim();
                autoTable2.setValueAt(newCountValue,0,col);
            }//end of try
            catch(NumberFormatException nfe){}//end of catch

            try{
                newCountValue = new Integer(Integer.parseInt(ace)-1).toString().trim();
                autoTable2.setValueAt(newCountValue,newCount,col);
            }//end of try
            catch(NumberFormatException nfe){}//end of catch

          try{
            newCountValue = new Integer(Integer.parseInt(ace2)-1).toString().trim();
            autoTable2.setValueAt(newCountValue,newCount,6);
          }//end of try
          catch(NumberFormatException nfe){}//end of catch
         }catch(NullPointerException npe){}//end of try catch
      }catch(Exception exc){}//end of try catch
  }//end of updateTableCounts

  private void showCount(int spot, Vector showThisVector){
  try{
    Vector showHomeroomV = (Vector)showThisVector.elementAt(spot);//in block mode were at
    String spotBlock = spotBlocks.elementAt(spot).toString().trim();
    String hrteach = EMPTY_STRING;
    try{
      // The teacher text is taken between the first and second spaces of the block label and keeps
      // its leading space; when the label has fewer than two spaces, substring throws
      // StringIndexOutOfBoundsException, which is caught here because it extends
      // IndexOutOfBoundsException... not ArrayIndexOutOfBoundsException, so it reaches the outer
      // catch only if of that type.
      int indexSpace = spotBlock.indexOf(32,0);
      int indexSpace2 = spotBlock.indexOf(32,indexSpace+1);
      hrteach = spotBlock.substring(indexSpace,indexSpace2);
    }catch(ArrayIndexOutOfBoundsException aioobe){}
    int size = showHomeroomV.size();
    Vector tempBlock = new Vector(1,1);
    for(int i=0;i<size;i++){
      tempBlock = (Vector)showHomeroomV.elementAt(i);
      // Element 3 of each student row is overwritten with the teacher text, changing the vector
      // passed in.
      tempBlock.setElementAt(hrteach,3);
      showHomeroomV.setElementAt(tempBlock,i);
    }//end of for
    showCapDialog(showHomeroomV,"Students Schedule In Block:"+spotBlock);
  }catch(ArrayIndexOutOfBoundsException aioobe){}

  }//end of showCount

    /**
     * Takes the next student row for block slot blockindex, cycling curgroup through the 30
     * gender/ethnic/grade sub-queues starting at the group left from the previous call. The row is
     * removed from its queue, recorded in didSched and appended to totalBlockers at blockindex. If
     * every queue the loop can reach is empty, the while loop never ends, so callers must ask only
     * while rows remain.
     */
    private Vector getCurCapVector(int blockindex) {

        updateblock = true; //add to the existing entry of totalBlockers for this index

        // An index equal to the current size means a new slot, so one is appended. An index larger
        // than the size is also treated as new, but the row is then stored at
        // totalBlockers.size(), not at blockindex.
        if (blockindex >= totalBlockers.size()) {
            updateblock = false; //this is the first time seeing this index,
            // so add a new entry instead
        }

        boolean pass = false;
        Vector tempV = new Vector(1, 1);
        // initialGroup is never read again; the loop has no stop when it wraps round to the group
        // it started from.
        int initialGroup = curgroup;

        // This forces the first branch on every call, so the six-case branch below is reached only
        // if that assignment changes.
        gradesValid = true;

        while (!pass) {

            // The 30 cases go in rotation through the same six prefixes BF, BM, WF, WM, OF, OM for
            // each grade letter A, B, C, D, F. For example, cases 0 to 5 use the A queues, 6 to 11
            // the B queues, and 24 to 29 the F queues.
            if (gradesValid) {

                switch (curgroup) {
                    case 0:
                        if (BFAstus.size() > 0) {
                            pass = true;
                            // The queues are FIFO: element 0 is taken and removed, so rows come
                            // out in the order loadAVector added them.
                            tempV =
                                (Vector) BFAstus.elementAt(0);
                            BFAstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 1:
                        if (BMAstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) BMAstus.elementAt(0);
                            BMAstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 2:
                        if (WFAstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) WFAstus.elementAt(0);
                            WFAstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 3:
                        if (WMAstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) WMAstus.elementAt(0);
                            WMAstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 4:
                        if (OFAstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) OFAstus.elementAt(0);
                            OFAstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 5:
                        if (OMAstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) OMAstus.elementAt(0);
                            OMAstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 6:
                        if (BFBstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) BFBstus.elementAt(0);
                            BFBstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 7:
                        if (BMBstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) BMBstus.elementAt(0);
                            BMBstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 8:
                        if (WFBstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) WFBstus.elementAt(0);
                            WFBstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 9:
                        if (WMBstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) WMBstus.elementAt(0);
                            WMBstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 10:
                        if (OFBstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) OFBstus.elementAt(0);
                            OFBstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 11:
                        if (OMBstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) OMBstus.elementAt(0);
                            OMBstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 12:
                        if (BFCstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) BFCstus.elementAt(0);
                            BFCstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 13:
                        if (BMCstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) BMCstus.elementAt(0);
                            BMCstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 14:
                        if (WFCstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) WFCstus.elementAt(0);
                            WFCstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 15:
                        if (WMCstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) WMCstus.elementAt(0);
                            WMCstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 16:
                        if (OFCstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) OFCstus.elementAt(0);
                            OFCstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 17:
                        if (OMCstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) OMCstus.elementAt(0);
                            OMCstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 18:
                        if (BFDstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) BFDstus.elementAt(0);
                            BFDstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 19:
                        if (BMDstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) BMDstus.elementAt(0);
                            BMDstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 20:
                        if (WFDstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) WFDstus.elementAt(0);
                            WFDstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 21:
                        if (WMDstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) WMDstus.elementAt(0);
                            WMDstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 22:
                        if (OFDstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) OFDstus.elementAt(0);
                            OFDstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 23:
                        if (OMDstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) OMDstus.elementAt(0);
                            OMDstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 24:
                        if (BFFstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) BFFstus.elementAt(0);
                            BFFstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 25:
                        if (BMFstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) BMFstus.elementAt(0);
                            BMFstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 26:
                        if (WFFstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) WFFstus.elementAt(0);
                            WFFstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 27:
                        if (WMFstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) WMFstus.elementAt(0);
                            WMFstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 28:
                        if (OFFstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) OFFstus.elementAt(0);
                            OFFstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 29:
                        if (OMFstus.size() > 0) {
                            pass = true;
                            tempV =
                                (Vector) OMFstus.elementAt(0);
                            OMFstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                }
            }

            else { //for non-seperated reserved/non-reserved vectors

                // In this branch a queue counts as ready only while it holds more than doJ rows,
                // yet element 0 is always the one taken.
                switch (curgroup) {
                    case 0:
                        if (doJ < BFFstus.size()) {
                            pass = true;
                            tempV =
                                (Vector) BFFstus.elementAt(0);
                            BFFstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 1:
                        if (doJ < BMFstus.size()) {
                            pass = true;
                            tempV =
                                (Vector) BMFstus.elementAt(0);
                            BMFstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 2:
                        if (doJ < WFFstus.size()) {
                            pass = true;
                            tempV =
                                (Vector) WFFstus.elementAt(0);
                            WFFstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 3:
                        if (doJ < WMFstus.size()) {
                            pass = true;
                            tempV =
                                (Vector) WMFstus.elementAt(0);
                            WMFstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 4:
                        if (doJ < OFFstus.size()) {
                            pass = true;
                            tempV =
                                (Vector) OFFstus.elementAt(0);
                            OFFstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                    case 5:
                        if (doJ < OMFstus.size()) {
                            pass = true;
                            tempV =
                                (Vector) OMFstus.elementAt(0);
                            OMFstus.removeElementAt(0);
                            didSched.addElement(tempV);
                        }
                        break;

                }
            }

            // A successful pick leaves curgroup unchanged, so the next call tries the same group
            // first.
            if (pass) {

                // updateblock is a field, not a local, so its value is whatever the most recent
                // call set.
                if (updateblock) {
                    try {
                        // Vectors hold references, so addElement already changes the stored slot.
                        // The setElementAt call stores the same object again.
                        Vector tempV2 = (Vector) totalBlockers.elementAt(blockindex);
                        tempV2.addElement(tempV);
                        totalBlockers.setElementAt(tempV2, blockindex);
                    } catch (ArrayIndexOutOfBoundsException aioobe) {
                    }

                }

                else {
                    try {
                        Vector tempV2 = new Vector(1, 1);
                        tempV2.addElement(tempV);
                        totalBlockers.addElement(tempV2);
                    } catch (ArrayIndexOutOfBoundsException aioobe) {
                    }

                }
                // The progress update runs once per row placed, not once per group tried.
                mainCapProgress();
            }

            //increment group
            if (!pass) {
                // Wrap-around depends on groupCount. To reach every case, groupCount must be 29 in
                // the first branch and 5 in the second. A larger value makes the loop spend
                // iterations on case numbers with no match, and a smaller one never visits the
                // higher groups.
                if (curgroup == groupCount) {
                    curgroup = 0;
                }

                else {
                    curgroup++;
                }
            }

        } //while

        return tempV;
    } //End getCurCapVector

    /**
     * Builds a separate progress window. Every click on the bar shows the current speedometer
     * value and then adds 10, so the first click shows 0, the next 10, and so on. sl1 and sl2 must
     * be non-null before this is called, because listeners are added to them here.
     */
    private void showSpeedometer() {
        progressFrame = new JFrame();
        this.pBar = new uGabProgress(2);
        speedometer = 0;

        //Speedometer action
        this.pBar.addMouseListener(new MouseAdapter() {

                public void mousePressed(MouseEvent me) {
                    pBar.setValue(speedometer);
                    speedometer = speedometer + 10;
                }
            });

        progressFrame.setTitle("Please Wait... Records are Loading");
        progressFrame.setBounds(250, 250, 400, 100);

        Container pBarCon = progressFrame.getContentPane();
        pBarCon.add(pBar);

        // The single-cell GridLayout makes the bar fill the whole content pane of the 400 by 100
        // window.
        pBarCon.setLayout(new GridLayout(1, 1));
        pBarCon.setVisible(true);

        // *** Pass the slider value to the progress bar *** //
        sl1.addMouseListener(new MouseAdapter() {

                // The slider value is sent on mouse release only, so changes made from the
                // keyboard do not reach the bar.
                public void mouseReleased(MouseEvent e) {
                    pBar.setOtherValue(sl1.getValue());
                }
            });

        // *** Pass the slider value to the progress bar *** //
        sl2.addMouseListener(new MouseAdapter() {

                public void mouseReleased(MouseEvent e) {
                    pBar.setValue(sl2.getValue());
                }
            });
        pBar.setTypeColor(2);
        progressFrame.setVisible(true);
    }

    /**
     * Shows the statistics dialog before auto scheduling. When there are no blocks or no students,
     * it reports this and reopens the setup dialog with the previous factors, then returns without
     * building the dialog.
     */
    private void showAlters(String title) {

        try {

            if ((AutoTeacherCount <= 0) || (AutoStuAlphaCount <= 0)) {

                // When both counts are zero, only the message about missing blocks is shown.
                if (AutoTeacherCount < 1) {
                    JOptionPane.showMessageDialog(this,
                                                  "No Blocks In Table For Parameters Specified. Please Enter " +
                                                  "NEWBLK or OK to Continue.",
                                                  "AUTO SCHEDULE DATA CHECKS: No Blocks Found Matching Criteria",
                                                  JOptionPane.INFORMATION_MESSAGE);
                    autoSchedStudents(FormerTitle, AutoGrade, AutoYear, AutoSchool, AutoDistrict);
                }

                else {
                    JOptionPane.showMessageDialog(this,
                                                  "Please Enter New Students (in the Student Master) or Change Previous Factors (Grade, " +
                                                  "Year, School or District)",
                                                  "AUTO SCHEDULE DATA CHECKS: No Students Found",
                                                  JOptionPane.INFORMATION_MESSAGE);
                    autoSchedStudents(FormerTitle, AutoGrade, AutoYear, AutoSchool, AutoDistrict);
                }
                return;

            }

            else {
                // Rounds half up, because all operands are positive. For example, 45 students over
                // 4 blocks gives 11.25 + 0.5, which truncates to 11, and 46 over 4 gives 11.5 +
                // 0.5 = 12. Division by zero cannot happen, because a zero teacher count has
                // already returned above.
                StuPerBlock = (int) (((float) AutoStuAlphaCount / AutoTeacherCount) + .5f); //for rounding
            }
        } catch (NullPointerException npe) {
            // A null field here ends the method silently, with no dialog shown.
            return;
        }

        try {
            // Any previous statistics dialog is disposed first, so only one is open at a time. The
            // first time through, the field is null, and the resulting exception is expected and
            // swallowed.
            schedStatsDial2.dispose();
        } catch (NullPointerException npe) {
            if (debug)
                System.out.println("in 'showAlters()' exception npe is:  " + npe);
        } //catch
        catch (Exception exc) {
            if (debug)
                System.out.println("in 'showAlters()' exception exc is:  " + exc);
        } //catch

        // The dialog is not modal, so the frame stays usable while it is open.
        schedStatsDial2 = new JDialog(this, false);
        schedStatsDial2.setTitle(title + "   " + schoolYearS + "    " + getVersion());
        schedStatsDial2.addWindowListener(new WindowAdapter() {

                // Closing the window has the same effect as the cancel button and sets the stop
                // flag that scheduling runs check.
                public void windowClosing(WindowEvent we) {
                    stopautoschedBool = true;
                }
            });

        Container tempCon = schedStatsDial2.getContentPane();
        tempCon.setLayout(new BorderLayout());

        // Button labels and dialog panels
        PAMSLabel headLabel =
            new PAMSLabel("Scheduling Statistics:    " + "Grade: " + AutoGrade + "     Year: " +
                          AutoYear + "      School: " +
                          FullAutoSchool + "      District: " + AutoDistrict,
                          "These Are the Factors upon Which The Data Gathered Below was Based",
                          true, false);

        // The totals come from the vector sizes, not from AutoStuAlphaCount and AutoTeacherCount.
        // The students-per-block value uses those counts, so the line can show figures that
        // disagree if the two sources differ.
        PAMSLabel totalsLabel =
            new PAMSLabel("Total Student Count: " + stuAlphaVector.size() +
                          "         Total Block Count: " + teaVector.size() +
                          "             Students Per Block: " + StuPerBlock,
                          "Total Number of Blocks, Students and Students Per Block Average to Be Scheduled",
                          true, false);

        JPanel northPanel = new JPanel(new GridLayout(2, 1));
        JPanel centerPanel = new JPanel(new GridLayout(1, 2));
        JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

        northPanel.setBackground(panelbg);
        centerPanel.setBackground(panelbg);
        centerPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

        String shortBlockHeaders = "BLKNO, LD, HOMEROOM, MAXLD, BLOCK NAME, HRM, BLOCK NOTES, TEAID";
        String shortStuHeaders = "STUDENT NAME, SIDNO, GD, HMRM";


        try {
            JPanel tablePanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
            tablePanel1.setBackground(panelbg);

            // SetAutoTable2 has to set AutoScroll2 before the next line uses it. If it stays null,
            // the student table is left out and the dialog still opens.
            SetAutoTable2(stuAlphaVector, shortStuHeaders, 10, 10, 300, 150);
            AutoScroll2.setPreferredSize(new Dimension(270, 270));
            tablePanel1.add(AutoScroll2);
            centerPanel.add(tablePanel1);
        } catch (NullPointerException npe) {
            if (debug)
                System.out.println("Ran into null pointer at 3783 shortstuHeaders");
        }

        try {
            JPanel tablePanel2 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            tablePanel2.setBackground(panelbg);

            // The same applies here: if AutoScroll is still null, the block table is left out of
            // the center panel.
            SetAutoTable(teaVector, shortBlockHeaders, 10, 10, 300, 150);
            AutoScroll.setPreferredSize(new Dimension(330, 270));
            tablePanel2.add(AutoScroll);
            centerPanel.add(tablePanel2);
        } catch (NullPointerException npe) {
            if (debug)
                System.out.println("Ran into null pointer same spot");
        }

        JPanel divPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel divPanel2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        divPanel.setBackground(panelbg);
        divPanel2.setBackground(panelbg);
        divPanel.add(headLabel);
        divPanel2.add(totalsLabel);
        northPanel.add(divPanel);
        northPanel.add(divPanel2);

        // The foreground matches the background, so these labels act only as invisible spacers
        // between the buttons.
        JLabel blankLabel = new JLabel("     ");
        blankLabel.setBackground(panelbg);
        blankLabel.setForeground(panelbg);
        JLabel blankLabel2 = new JLabel("     ");
        blankLabel2.setBackground(panelbg);
        blankLabel2.setForeground(panelbg);

        PAMSButton scheduleB = new PAMSButton("AUTO SCHEDULE", "Automatically Schedule Listed Students By Grade");
        PAMSButton changeStatsB =
            new PAMSButton("CHANGE SETUP", "Return to Previous Dialog to Change Data " + "These Statistics Are Based On");
        PAMSButton cancelB = new PAMSButton("CANCEL AUTO SCHED", "Cancel Automatic Scheduling and Close This Dialog");


        cancelB.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent ae) {
                    stopautoschedBool = true;
                    schedStatsDial2.dispose();
                }
            });


        changeStatsB.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent ae) {
                    // The setup dialog is reopened before this one is disposed, using the factors
                    // saved from the last run.
                    autoSchedStudents(FormerTitle, AutoGrade, AutoYear, AutoSchool, AutoDistrict);
                    schedStatsDial2.dispose();
                }
            });


        scheduleB.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent ae) {
                    // alters is checked before seqs, so when both are set only the alters
                    // scheduling runs. When neither is set, the button does nothing. The stop flag
                    // is cleared before either run starts.
                    if (alters) {
                        stopautoschedBool = false;
                        scheduleStudentsByAlters();
                    }

                    else if (seqs) {
                        stopautoschedBool = false;
                        scheduleStudentsBySeqs();
                    }
                }
            });

        southPanel.add(scheduleB);
        southPanel.add(blankLabel);
        southPanel.add(changeStatsB);
        southPanel.add(blankLabel2);
        southPanel.add(cancelB);
        southPanel.setBackground(panelbg);

        tempCon.add(northPanel, "North");
        tempCon.add(centerPanel, "Center");
        tempCon.add(southPanel, "South");

        schedStatsDial2.setBounds(90, 150, 700, 390);
        schedStatsDial2.setVisible(true);

    } //showAlters

    /**
     * Adds one student row to several group vectors at once: its gender/ethnic A queue, its
     * gender/ethnic group, its ethnic group, its gender group, and Astus. The same row object is
     * shared by all of them. Any gender other than "F" counts as male, and any ethnic code other
     * than "0" or "1" goes to the O groups. A null gender or ethnic value throws an exception.
     */
    private void loadAVector(Vector rowV, String gender, String ethnic) {
        if (gender.equals("F")) {
            Fstus.addElement(rowV);
            if (ethnic.equals("0")) {
                // Only the A-grade queues are filled here. The B, C, D and F queues that
                // getCurCapVector reads must be filled elsewhere.
                WFAstus.addElement(rowV);
                WFstus.addElement(rowV);
                W0stus.addElement(rowV);
            } else if (ethnic.equals("1")) {
                BFAstus.addElement(rowV);
                BFstus.addElement(rowV);
                B1stus.addElement(rowV);
            } else {
                OFAstus.addElement(rowV);
                OFstus.addElement(rowV);
                O3stus.addElement(rowV);
            }
            FAstus.addElement(rowV);
        }
        else {
            Mstus.addElement(rowV);
            if (ethnic.equals("0")) {
                WMAstus.addElement(rowV);
                WMstus.addElement(rowV);
                W0stus.addElement(rowV);
            } else if (ethnic.equals("1")) {
                BMAstus.addElement(rowV);
                BMstus.addElement(rowV);
                B1stus.addElement(rowV);
            } else {
                OMAstus.addElement(rowV);
                OMstus.addElement(rowV);
                O3stus.addElement(rowV);
            }
            MAstus.addElement(rowV);
        }
        // Every row is added to Astus whatever its gender or ethnic code.
        Astus.addElement(rowV);
    }

    /**
     * Files one B student into six lists at once: gender, ethnicity plus gender, ethnicity plus
     * gender plus B, ethnicity alone, gender plus B, and all B students. The same cVect reference
     * goes into every list, so a change to it shows in each of them. The ethnicity test uses
     * equals on eth and demog, so neither may be null.
     */
    private void loadBVector(Vector cVect, String demog, String eth) {
         // Demog = "F" Female     ;    anything else Male
         // Eth = "0" White ;   "1" Black ; anything else Other

        if (demog.equals("F")){
            Fstus.addElement(cVect);
            if (eth.equals("0")) {
                WFstus.addElement(cVect);
                WFBstus.addElement(cVect);
                W0stus.addElement(cVect);
            } else if (eth.equals("1")) {
                BFstus.addElement(cVect);
                BFBstus.addElement(cVect);
                B1stus.addElement(cVect);
            } else {   // Other
                OFstus.addElement(cVect);
                OFBstus.addElement(cVect);
                O3stus.addElement(cVect);
            }
            // Added on the female branch only, after the ethnicity split, so every female B
            // student lands here whatever the ethnicity code.
            FBstus.addElement(cVect);
        } else {
            Mstus.addElement(cVect);
            if (eth.equals("0")) {
                WMstus.addElement(cVect);
                WMBstus.addElement(cVect);
                W0stus.addElement(cVect);
            } else if (eth.equals("1")) {
                BMstus.addElement(cVect);
                BMBstus.addElement(cVect);
                B1stus.addElement(cVect);
            } else {   // Other
                OMstus.addElement(cVect);
                OMBstus.addElement(cVect);
                O3stus.addElement(cVect);
            }
            MBstus.addElement(cVect);
        }
        // Every call adds here, so Bstus.size() equals the number of calls since the lists were
        // last created.
        Bstus.addElement(cVect);

    }// END LOAD B VECTOR

    /**
     * Same layout as loadBVector, with the C lists in place of the B ones.
     */
    private void loadCVector(Vector cVect, String demog, String eth) {
         // Demog = "F" Female     ;    anything else Male
         // Eth = "0" White ;   "1" Black ; anything else Other

        if (demog.equals("F")){
            Fstus.addElement(cVect);
            if (eth.equals("0")) {
                WFstus.addElement(cVect);
                WFCstus.addElement(cVect);
                W0stus.addElement(cVect);
            } else if (eth.equals("1")) {
                BFstus.addElement(cVect);
                BFCstus.addElement(cVect);
                B1stus.addElement(cVect);
            } else {   // Other
                OFstus.addElement(cVect);
                OFCstus.addElement(cVect);
                O3stus.addElement(cVect);
            }
            FCstus.addElement(cVect);
        } else {
            Mstus.addElement(cVect);
            if (eth.equals("0")) {
                WMstus.addElement(cVect);
                WMCstus.addElement(cVect);
                W0stus.addElement(cVect);
            } else if (eth.equals("1")) {
                BMstus.addElement(cVect);
                BMCstus.addElement(cVect);
                B1stus.addElement(cVect);
            } else {   // Other
                OMstus.addElement(cVect);
                OMCstus.addElement(cVect);
                O3stus.addElement(cVect);
            }
            MCstus.addElement(cVect);
        }
        Cstus.addElement(cVect);

    }// END LOAD C VECTOR

    /**
     * Same layout as loadBVector, with the D lists.
     */
    private void loadDVector(Vector cVect, String demog, String eth) {
         // Demog = "F" Female     ;    anything else Male
         // Eth = "0" White ;   "1" Black ; anything else Other

        if (demog.equals("F")){
            Fstus.addElement(cVect);
            if (eth.equals("0")) {
                WFstus.addElement(cVect);
                WFDstus.addElement(cVect);
                W0stus.addElement(cVect);
            } else if (eth.equals("1")) {
                BFstus.addElement(cVect);
                BFDstus.addElement(cVect);
                B1stus.addElement(cVect);
            } else {   // Other
                OFstus.addElement(cVect);
                OFDstus.addElement(cVect);
                O3stus.addElement(cVect);
            }
            FDstus.addElement(cVect);
        } else {
            Mstus.addElement(cVect);
            if (eth.equals("0")) {
                WMstus.addElement(cVect);
                WMDstus.addElement(cVect);
                W0stus.addElement(cVect);
            } else if (eth.equals("1")) {
                BMstus.addElement(cVect);
                BMDstus.addElement(cVect);
                B1stus.addElement(cVect);
            } else {   // Other
                OMstus.addElement(cVect);
                OMDstus.addElement(cVect);
                O3stus.addElement(cVect);
            }
            MDstus.addElement(cVect);
        }
        Dstus.addElement(cVect);

    }// END LOAD D VECTOR

    /**
     * Same layout as loadBVector, with the F lists. The all-students list for this grade is
     * Failstus, not Fstus; Fstus is the all-female list.
     */
    private void loadFVector(Vector cVect, String demog, String eth) {
         // Demog = "F" Female     ;    anything else Male
         // Eth = "0" White ;   "1" Black ; anything else Other

        if (demog.equals("F")){
            Fstus.addElement(cVect);
            if (eth.equals("0")) {
                WFstus.addElement(cVect);
                WFFstus.addElement(cVect);
                W0stus.addElement(cVect);
            } else if (eth.equals("1")) {
                BFstus.addElement(cVect);
                BFFstus.addElement(cVect);
                B1stus.addElement(cVect);
            } else {   // Other
                OFstus.addElement(cVect);
                OFFstus.addElement(cVect);
                O3stus.addElement(cVect);
            }
            FFstus.addElement(cVect);
        } else {
            Mstus.addElement(cVect);
            if (eth.equals("0")) {
                WMstus.addElement(cVect);
                WMFstus.addElement(cVect);
                W0stus.addElement(cVect);
            } else if (eth.equals("1")) {
                BMstus.addElement(cVect);
                BMFstus.addElement(cVect);
                B1stus.addElement(cVect);
            } else {   // Other
                OMstus.addElement(cVect);
                OMFstus.addElement(cVect);
                O3stus.addElement(cVect);
            }
            MFstus.addElement(cVect);
        }
        // The grade-wide F list is Failstus, because the name Fstus is already used for females.
        Failstus.addElement(cVect);

    }// END LOAD F VECTOR

    /**
     * Fills only the gender and ethnicity lists. No grade list and no FB/MB-style list grows, so a
     * student filed here counts in no A to F column.
     */
    private void loadVectors(Vector cVect, String demog, String eth) {
         // Demog = "F" Female     ;    anything else Male
         // Eth = "0" White ;   "1" Black ; anything else Other

        if (demog.equals("F")){
            Fstus.addElement(cVect);
            if (eth.equals("0")) {
                WFstus.addElement(cVect);
                W0stus.addElement(cVect);
            } else if (eth.equals("1")) {
                BFstus.addElement(cVect);
                B1stus.addElement(cVect);
            } else {   // Other
                OFstus.addElement(cVect);
                O3stus.addElement(cVect);
            }
        } else {
            Mstus.addElement(cVect);
            if (eth.equals("0")) {
                WMstus.addElement(cVect);
                W0stus.addElement(cVect);
            } else if (eth.equals("1")) {
                BMstus.addElement(cVect);
                B1stus.addElement(cVect);
            } else {   // Other
                OMstus.addElement(cVect);
                O3stus.addElement(cVect);
            }
        }

    }// END LOAD VECTORS

    /**
     * Recreates every list and rebuilds headCapVector from scratch, so repeated runs do not pile
     * up students from a previous run. The lists must exist before the roster calls, because the
     * load methods add to them.
     */
    private void getCapableStudents() {

        // Vector(1,1) starts with capacity 1 and grows by one slot at a time.
        stuAlphaVector = new Vector(1,1);
        alphaSidnosVector = new Vector(1,1);

        BFstus    = new Vector(1,1);
        BFAstus   = new Vector(1,1);
        BFBstus   = new Vector(1,1);
        BFCstus   = new Vector(1,1);
        BFDstus   = new Vector(1,1);
        BFFstus   = new Vector(1,1);
        BMstus    = new Vector(1,1);
        BMAstus   = new Vector(1,1);
        BMBstus   = new Vector(1,1);
        BMCstus   = new Vector(1,1);
        BMDstus   = new Vector(1,1);
        BMFstus   = new Vector(1,1);
        WFstus    = new Vector(1,1);
        WFAstus   = new Vector(1,1);
        WFBstus   = new Vector(1,1);
        WFCstus   = new Vector(1,1);
        WFDstus   = new Vector(1,1);
        WFFstus   = new Vector(1,1);
        WMstus    = new Vector(1,1);
        WMAstus   = new Vector(1,1);
        WMBstus   = new Vector(1,1);
        WMCstus   = new Vector(1,1);
        WMDstus   = new Vector(1,1);
        WMFstus   = new Vector(1,1);
        OFstus    = new Vector(1,1);
        OFAstus   = new Vector(1,1);
        OFBstus   = new Vector(1,1);
        OFCstus   = new Vector(1,1);
        OFDstus   = new Vector(1,1);
        OFFstus   = new Vector(1,1);
        OMstus    = new Vector(1,1);
        OMAstus   = new Vector(1,1);
        OMBstus   = new Vector(1,1);
        OMCstus   = new Vector(1,1);
        OMDstus   = new Vector(1,1);
        OMFstus   = new Vector(1,1);
        FAstus    = new Vector(1,1);
        MAstus    = new Vector(1,1);
        Failstus  = new Vector(1,1);
        W0stus    = new Vector(1,1);
        B1stus    = new Vector(1,1);
        O3stus    = new Vector(1,1);
        Astus     = new Vector(1,1);
        Bstus     = new Vector(1,1);
        Cstus     = new Vector(1,1);
        Dstus     = new Vector(1,1);
        FBstus    = new Vector(1,1);
        MBstus    = new Vector(1,1);
        FCstus    = new Vector(1,1);
        MCstus    = new Vector(1,1);
        FDstus    = new Vector(1,1);
        MDstus    = new Vector(1,1);
        FFstus    = new Vector(1,1);
        MFstus    = new Vector(1,1);
        Fstus     = new Vector(1,1);
        Mstus     = new Vector(1,1);
        headCapVector = new Vector(1,1);

        Vector headRowV = new Vector(1,1);

        // The six roster calls below run in a fixed order: BF, BM, WF, WM, OF, OM. The rows are
        // appended in that order, right after the TOTALS row.
        AutoStuAlphaCount = 0;
        StuCount = 0;    // reset; the roster call counts into StuCount
        // Ethnicity code "1" with "F". The counters are only zeroed after they are read, so this
        // first row also holds whatever ACount to FCount carried on entry to this method.
        showStuCapHroomRoster("1","F",false,AutoYear,AutoDistrict,AutoSchool,AutoGrade,"",false);
        int BFCount = StuCount;  // BF tally
        // Assigned rather than added, which starts the running total. For example, BF = 4 and BM =
        // 6 give 10 after the next block.
        AutoStuAlphaCount = StuCount;
        headRowV.addElement("BF");
        // The ACount to FCount cells must be read before they are zeroed. Swapping a read with its
        // reset would put 0 in this row and move the count into the next group's row.
        headRowV.addElement(new Integer(ACount));
        ACount = 0;  // reset for next count
        headRowV.addElement(new Integer(BCount));
        BCount = 0;  // reset for next count
        headRowV.addElement(new Integer(CCount));
        CCount = 0;  // reset for next count
        headRowV.addElement(new Integer(DCount));
        DCount = 0;  // reset for next count
        headRowV.addElement(new Integer(FCount));
        FCount = 0;  // reset for next count
        headRowV.addElement(new Integer(BFCount));
        headCapVector.addElement(headRowV);

        headRowV = new Vector(1,1); // New ROW VECTOR
        StuCount = 0;    // reset; the roster call counts into StuCount
        showStuCapHroomRoster("1","M",false,AutoYear,AutoDistrict,AutoSchool,AutoGrade,"",false);
        int BMCount = StuCount;  // BM tally
        AutoStuAlphaCount += StuCount;
        headRowV.addElement("BM");
        headRowV.addElement(new Integer(ACount));
        ACount = 0;  // reset for next count
        headRowV.addElement(new Integer(BCount));
        BCount = 0;  // reset for next count
        headRowV.addElement(new Integer(CCount));
        CCount = 0;  // reset for next count
        headRowV.addElement(new Integer(DCount));
        DCount = 0;  // reset for next count
        headRowV.addElement(new Integer(FCount));
        FCount = 0;  // reset for next count
        headRowV.addElement(new Integer(BMCount));
        headCapVector.addElement(headRowV);

        headRowV = new Vector(1,1); // New ROW VECTOR
        StuCount = 0;    // reset; the roster call counts into StuCount
        // Code "0" pairs with the White lists in the load methods.
        showStuCapHroomRoster("0","F",false,AutoYear,AutoDistrict,AutoSchool,AutoGrade,"",false);
        int WFCount = StuCount;  // WF tally
        AutoStuAlphaCount += StuCount;
        headRowV.addElement("WF");
        headRowV.addElement(new Integer(ACount));
        ACount = 0;  // reset for next count
        headRowV.addElement(new Integer(BCount));
        BCount = 0;  // reset for next count
        headRowV.addElement(new Integer(CCount));
        CCount = 0;  // reset for next count
        headRowV.addElement(new Integer(DCount));
        DCount = 0;  // reset for next count
        headRowV.addElement(new Integer(FCount));
        FCount = 0;  // reset for next count
        headRowV.addElement(new Integer(WFCount));
        headCapVector.addElement(headRowV);

        headRowV = new Vector(1,1); // New ROW VECTOR
        StuCount = 0;    // reset; the roster call counts into StuCount
        showStuCapHroomRoster("0","M",false,AutoYear,AutoDistrict,AutoSchool,AutoGrade,"",false);
        int WMCount = StuCount;  // WM tally
        AutoStuAlphaCount += StuCount;
        headRowV.addElement("WM");
        headRowV.addElement(new Integer(ACount));
        ACount = 0;  // reset for next count
        headRowV.addElement(new Integer(BCount));
        BCount = 0;  // reset for next count
        headRowV.addElement(new Integer(CCount));
        CCount = 0;  // reset for next count
        headRowV.addElement(new Integer(DCount));
        DCount = 0;  // reset for next count
        headRowV.addElement(new Integer(FCount));
        FCount = 0;  // reset for next count
        headRowV.addElement(new Integer(WMCount));
        headCapVector.addElement(headRowV);

        headRowV = new Vector(1,1); // New ROW VECTOR
        StuCount = 0;    // reset; the roster call counts into StuCount
        // "3" reaches the Other lists only because the load methods send any code other than "0"
        // or "1" there.
        showStuCapHroomRoster("3","F",false,AutoYear,AutoDistrict,AutoSchool,AutoGrade,"",false);
        int OFCount = StuCount;  // OF tally
        AutoStuAlphaCount += StuCount;
        headRowV.addElement("OF");
        headRowV.addElement(new Integer(ACount));
        ACount = 0;  // reset for next count
        headRowV.addElement(new Integer(BCount));
        BCount = 0;  // reset for next count
        headRowV.addElement(new Integer(CCount));
        CCount = 0;  // reset for next count
        headRowV.addElement(new Integer(DCount));
        DCount = 0;  // reset for next count
        headRowV.addElement(new Integer(FCount));
        FCount = 0;  // reset for next count
        headRowV.addElement(new Integer(OFCount));
        headCapVector.addElement(headRowV);

        headRowV = new Vector(1,1); // New ROW VECTOR
        StuCount = 0;    // reset; the roster call counts into StuCount
        showStuCapHroomRoster("3","M",false,AutoYear,AutoDistrict,AutoSchool,AutoGrade,"",false);
        int OMCount = StuCount;  // OM tally
        AutoStuAlphaCount += StuCount;
        headRowV.addElement("OM");
        headRowV.addElement(new Integer(ACount));
        ACount = 0;  // reset for next count
        headRowV.addElement(new Integer(BCount));
        BCount = 0;  // reset for next count
        headRowV.addElement(new Integer(CCount));
        CCount = 0;  // reset for next count
        headRowV.addElement(new Integer(DCount));
        DCount = 0;  // reset for next count
        headRowV.addElement(new Integer(FCount));
        FCount = 0;  // reset for next count
        headRowV.addElement(new Integer(OMCount));
        headCapVector.addElement(headRowV);

        headRowV = new Vector(1,1); // New ROW VECTOR
        headRowV.addElement("TOTALS:");
        // The grade cells here come from list sizes, while the group rows come from the counters.
        // The two agree only when every counted student was also filed through one load method for
        // the matching grade.
        headRowV.addElement(new Integer(Astus.size()));
        headRowV.addElement(new Integer(Bstus.size()));
        headRowV.addElement(new Integer(Cstus.size()));
        headRowV.addElement(new Integer(Dstus.size()));
        headRowV.addElement(new Integer(Failstus.size()));
        // The grand total is the sum of the six StuCount values, not a list size.
        headRowV.addElement(new Integer(AutoStuAlphaCount));
        // Inserted at index 0, so although it is built last it becomes the first row, and the
        // group rows move down by one.
        headCapVector.insertElementAt(headRowV,0);

    }// END GET CAPABLE STUDENTS

	/**
	 * Builds one roster pass for a school-year/district/school/grade filter. In group mode it is
	 * narrowed by gender and ethnic code, and each student is sorted into an A to F bucket by mean
	 * grade points. In homeroom mode it is narrowed by homeroom and shown as a list. ethnic "3"
	 * means any code above '1' rather than an exact match.
	 */
	void showStuCapHroomRoster(String ethnic, String gender, 	boolean usehroomlistonlyBool, 	String inyrS, 	String indistS, 	String inschS, 	String ingdS, 	String inhroomteaS, 		boolean showMissingMsgBool	)	{
		try	{
		 	Vector ethV = new Vector(1,1);
			try	{
				// A failed lookup leaves ethV as an empty vector, so ethnic descriptions fall back
				// to the raw code.
				ethV = mr.getVector("ethnic");
			}	catch(Exception getethcodes)	{
				System.out.println("in method 'showStuCapHroomRoster, exception 'getethcodes' is:  "+getethcodes.toString());					
				//probably no ethnic codes, that's ok
			}
			// All filter inputs are null-safe and trimmed, because they are bound as exact string
			// parameters.
			if(ethnic == null) ethnic = EMPTY_STRING;
			ethnic = ethnic.trim();
			if(gender == null) gender = EMPTY_STRING;
			gender = gender.trim();
			if(inyrS == null) inyrS = EMPTY_STRING;
			inyrS = inyrS.trim();
			if(indistS == null) indistS = EMPTY_STRING;
			indistS = indistS.trim();
			if(inschS == null) inschS = EMPTY_STRING;
			inschS = inschS.trim();
			if(ingdS == null) ingdS = EMPTY_STRING;
			ingdS = ingdS.trim();
			if(inhroomteaS == null) inhroomteaS = EMPTY_STRING;
			inhroomteaS = inhroomteaS.trim();
			
			String SelectS =
				"SELECT stsidno, stlname, stfname, stmidname, stgrade, sthomeroom, stgender, stethnic FROM stu0001 WHERE styear = ? and stdistrict = ? and stschool = ? and stgrade = ? ";

			String asofdateS = EMPTY_STRING;
			// The as-of date is used only when the active box is ticked. A blank date drops the
			// enrolment-window clauses entirely.
			if(activeCB.isSelected())	{
				asofdateS = asofsetupT.getText();
			}
			if(asofdateS == null) asofdateS = EMPTY_STRING;
			asofdateS = asofdateS.trim();
			if(!asofdateS.equals(EMPTY_STRING))	{
				// Keeps students who entered on or before the date and had not left by it. Both
				// placeholders take the same MM/DD/YYYY text.
				SelectS = SelectS + "and (stedate is null or stedate <= to_date(?,'MM/DD/YYYY')) and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
			}
			if(!usehroomlistonlyBool)	{
				SelectS= SelectS + "and stgender = ? ";
				if(!ethnic.equals("3"))	{
					SelectS= SelectS + "and stethnic = ? ";
				}	else	{
					SelectS= SelectS + "and stethnic > '1' ";
				}
				// Group mode orders by student id, because the loop below detects a new student by
				// a change in stsidno.
				SelectS = SelectS + "ORDER BY stsidno";
			}	else	{
				SelectS = SelectS + "and sthomeroom = ? order by stlname, stfname";
			}
			PreparedStatement rostPS = null;
			CentralQuery = null;

			try	{
				rostPS = dlink.prepareStatement(SelectS, false);
				rostPS.setString(1,inyrS);
				rostPS.setString(2,indistS);
				rostPS.setString(3,inschS);
				rostPS.setString(4,ingdS);
				// Placeholder numbering must follow the clause order built above: 4 fixed, then 2
				// optional date slots, then gender/ethnic or homeroom. For example, with a date in
				// group mode, gender is slot 7 and ethnic is slot 8.
				int ndxI = 5;
				if(!asofdateS.equals(EMPTY_STRING))	{
					rostPS.setString(ndxI,asofdateS);
					ndxI++;
					rostPS.setString(ndxI,asofdateS);
					ndxI++;
				}
				if(!usehroomlistonlyBool)	{
					rostPS.setString(ndxI,gender);
					ndxI++;
					// Ethnic "3" adds no placeholder, so nothing is bound for it.
					if(!ethnic.equals("3")) rostPS.setString(ndxI,ethnic);
				}	else	rostPS.setString(ndxI,inhroomteaS);
				if(debug)	System.out.println("query to select students in roster method is:  "+rostPS.toString());
				CentralQuery = rostPS.executeQuery();
				
			}	catch(Exception querycaphomerostererr)	{
				System.out.println("in method 'showStuCapHroomRoster', exception 'querycaphomerostererr' is:  "+querycaphomerostererr.toString());					
				JOptionPane.showMessageDialog(this,"Problem found while displaying the roster.\n\n.Problem selecting the students.\n\nERROR:\n\n"+querycaphomerostererr.toString(),"Roster Display Error",JOptionPane.INFORMATION_MESSAGE);
				return;
			}
			try	{
				// first() and last() need a scrollable result set. This relies on how
				// dlink.prepareStatement builds the statement.
				if(CentralQuery == null || (!CentralQuery.first()))	{
					if(showMissingMsgBool)	{
						JOptionPane.showMessageDialog(this,"No students were found matching your criteria","NO STUDENTS FOUND",JOptionPane.INFORMATION_MESSAGE);							
					}
					return;
				}
			}	catch(Exception testroststus)	{
				System.out.println("in method 'showStuCapHroomRoster', exception 'testroststus' is:  "+testroststus.toString());					
				JOptionPane.showMessageDialog(this,"Problem found while displaying the roster.\n\n.Problem checking for students.\n\nERROR:\n\n"+testroststus.toString(),"Roster Display Error",JOptionPane.INFORMATION_MESSAGE);
				return;
			}
			//at least one student, loop thru until all done, display as we go
			boolean didGrades =true;
			try	{
				CentralQuery.last();
				if(CentralQuery.getRow() < 1)	{
					if(showMissingMsgBool)	{
						JOptionPane.showMessageDialog(this,"No students were found matching your criteria","NO STUDENTS FOUND (L)",JOptionPane.INFORMATION_MESSAGE);							
					}
					return;
				}
				CentralQuery.first();

				Vector rowV = new Vector(1,1);
				// Seeded with the first row's id, so the first row does not count as a change of
				// student.
				String lastSidno = getValue("stsidno");
				String Sidno = EMPTY_STRING;
				String Grade = EMPTY_STRING;
				float gradeAv=0f;
				float point = 0f;
				float lastgradeAv = 0f;

				int gradeCount=0;
				boolean lastdidGradeBool = false;
				Object lastgpaAvgObj = null;
				DisplayMessage dm = new DisplayMessage("Selecting grades for [ETHNIC: "+ethnic+"] "+"[GENDER:  "+gender+"]");
				Vector homeV = new Vector(1,1);

				do	{
					Sidno = getValue("stsidno");
					if(Sidno == null) Sidno = EMPTY_STRING;
					Sidno = Sidno.trim();
					lastdidGradeBool = false;
					lastgradeAv = 0f;
					// On a change of id, the running total belongs to the previous student and is
					// averaged before being reset. For example, grades A, B, F give (4+3+0)/3 =
					// 2.33.
					if(!lastSidno.equals(Sidno))	{
						//load the grade avg of last student
							if(didGrades)	{
								lastdidGradeBool = true;
								// didGrades is only true when the previous pass counted at least
								// one grade, so gradeCount is nonzero here.
								lastgradeAv = gradeAv/(float)gradeCount;
								lastgpaAvgObj = new Float(lastgradeAv);
							}	else	{
								lastgpaAvgObj = "NG";	//no grades for the student
							}
							gradeAv=0f;
							gradeCount=0;
					}	//end of processing the last student (if there was one)
					
					//Here we get the grades	
					PreparedStatement gdPS = null;
					CentralQuery2 = null;
					// Grades are fetched for every row of the student query. Rows repeated for the
					// same id add the same grades again to that student's total.
					SelectS =	"SELECT grmark FROM grades WHERE grsidno = ?  and grdistrict = ?  and grmark IS NOT NULL ";

					try	{
						SelectS= SelectS.trim();
						gdPS = dlink.prepareStatement(SelectS,false);
						gdPS.setString(1,Sidno);
						gdPS.setString(2,indistS);
						if(debug)	System.out.println("Query to get grades for a student is:  "+gdPS.toString());
						CentralQuery2 = gdPS.executeQuery();
					}	catch(Exception getgradesrs)	{	System.out.println("exception getgbradesrs is:  "+getgradesrs);		}
					int maxGradeCount = 0;
					try	{
						if(CentralQuery2 != null)	{
							CentralQuery2.last();	maxGradeCount = CentralQuery2.getRow();
							CentralQuery2.first();
							// The do-while reads the first row without checking it. An empty grade
							// set makes getValue2 run on no row, and the SQLException path then
							// forces maxGradeCount to 0.
							do	{
								boolean usegdBool = false;
								Grade = getValue2("grmark");
								// Only letters A to F count, at 4, 3, 2, 1 and 0 points. Any other
								// mark is skipped and does not lower the average.
								if(Grade.equalsIgnoreCase("C"))	{
									point = 2f;	usegdBool = true;
								}	else
								if(Grade.equalsIgnoreCase("B"))	{
									point = 3f;	usegdBool = true;
								}	else
								if(Grade.equalsIgnoreCase("A"))	{
									point = 4f;	usegdBool = true;
								}	else
								if(Grade.equalsIgnoreCase("D"))	{
									point = 1.0f;	usegdBool = true;
								}	else
								if(Grade.equalsIgnoreCase("F"))	{
									point = 0f;	usegdBool = true;
								}	else	{
									point = 0f;
								}
								try	{
									if(usegdBool)	{
										try	{
											gradeAv += point;
											gradeCount++;
										}	catch(Exception compgdavgerr)	{			System.out.println("exception 'compgdavgerr' is:  "+compgdavgerr.toString());					}

									}
								}	catch(NumberFormatException nfe)	{}
							} while (CentralQuery2.next());
							CentralQuery2.close();
							CentralQuery2 = null;
						}	//end of deal if if we got the grades
					}	catch(SQLException sqle)	{
						System.out.println("grades loop exception sqle is:  "+sqle);
						maxGradeCount = 0;
					}
					didGrades = true;
					if(maxGradeCount < 1 || gradeCount < 1) didGrades = false;

					//new student
					if(!lastSidno.equals(Sidno))	{
						 // The cursor is stepped back one row so the name and id fields belong to
						 // the student who just ended, whose average was computed above.
						 CentralQuery.previous();
						StuCount++;
						lastSidno = Sidno;
						rowV.addElement(getValue("stlname")+", "+getValue("stfname")+BLANK_STRING+getValue("stmidname"));
						rowV.addElement(getValue("stsidno"));
						rowV.addElement(getValue("stgrade"));
						rowV.addElement(getValue("sthomeroom"));
						//put the grade averagw
						rowV.addElement(lastgpaAvgObj);
						String ethS = getValue("stethnic");
						if(ethS == null) ethS = EMPTY_STRING;
						ethS = ethS.trim();
						String descS = ethS;
						if(!ethS.equals(EMPTY_STRING) && ethV != null && ethV.size() > 0)	{
							for(int nI=0;nI<ethV.size();nI++)	{
								String testethS = ethV.elementAt(nI).toString();
								if(testethS == null) testethS = EMPTY_STRING;
								testethS = testethS.trim();
								if(!testethS.equals(EMPTY_STRING))	{
									//test if this one is the desired one
									int spclocI = testethS.indexOf(" ",0);
									String eS = testethS.substring(0,spclocI);
									if(eS == null) eS = EMPTY_STRING;
									eS = eS.trim();
									if(eS.equals(ethS))	{
										descS = testethS.substring(0,spclocI+2);
										break;
									}
								}
							}	//end of for nI
						}
						if(descS == null) descS = EMPTY_STRING;
						descS = descS.trim();
						rowV.addElement(descS);
						rowV.addElement(getValue("stgender"));

						if(!usehroomlistonlyBool)	{
							stuAlphaVector.addElement(rowV);
							alphaSidnosVector.addElement(getValue("stsidno"));
						}	else	{
							homeV.addElement(rowV);
						}
						//sorting is based on the actual grade average

						if(lastdidGradeBool)	{
							// Thresholds are checked from highest to lowest, each as a lower
							// bound, so APoint >= BPoint >= CPoint >= DPoint must hold. Anything
							// below DPoint, or a student with no grades, goes to F.
							if(lastgradeAv >= APoint)
							{	ACount++;											loadAVector(rowV,gender,ethnic);							}							else							if(lastgradeAv >= BPoint)							{								BCount++;																loadBVector(rowV,gender,ethnic);							}							else							if(lastgradeAv >= CPoint)							{								CCount++;																loadCVector(rowV,gender,ethnic);							}							else							if(lastgradeAv >= DPoint)							{								DCount++;																loadDVector(rowV,gender,ethnic);							}							else							{								FCount++;																loadFVector(rowV,gender,ethnic);							}
						}	else	{
							FCount++;																loadFVector(rowV,gender,ethnic);
						}
						rowV = new Vector(1,1);
						try	{
							// Moves the cursor back forward past the previous() above. Stopping
							// one short of the end leaves the final student for the tail block
							// after the loop.
							if(!CentralQuery.isLast())CentralQuery.next();
							if(CentralQuery.isLast()) {
								gradeAv=0f;
								gradeCount=0;
								CentralQuery.previous();	//makee sure
							}

						}	catch(Exception resetptr)	{							resetptr.printStackTrace();							System.out.println("in scBlockSched, exception resetptr is:  "+resetptr.getMessage());						}




					}	//end of this is a new section of students
				} while (CentralQuery.next());

				//end of looping thru records if we got this far
				try	{
					// The progress message is closed before the tail work. A failure here is
					// ignored.
					dm.setVisible(false);dm.dispose();dm = null;
				}	catch(Exception closedm)	{}

				//show last one
				try	{			CentralQuery.previous();	}	catch(Exception goback1stu)	{			System.out.println("exception goback1stu is:  "+goback1stu.toString());		}
				StuCount++;
				lastSidno = Sidno;
				rowV.addElement(getValue("stlname")+", "+getValue("stfname")+BLANK_STRING+getValue("stmidname"));
				rowV.addElement(getValue("stsidno"));
				rowV.addElement(getValue("stgrade"));
				rowV.addElement(getValue("sthomeroom"));
				//put the grade averagw
				if(didGrades)	{
					// Unlike the loop, this averages the total still running for the current
					// student.
					gradeAv /= (float)gradeCount;
					rowV.addElement(new Float(gradeAv));
				}	else	{
					rowV.addElement("NG");	//no grades
				}
				String ethS = getValue("stethnic");
				if(ethS == null) ethS = EMPTY_STRING;
				ethS = ethS.trim();
				String descS = ethS;
				if(!ethS.equals(EMPTY_STRING) && ethV != null && ethV.size() > 0)	{
					for(int nI=0;nI<ethV.size();nI++)	{
						String testethS = ethV.elementAt(nI).toString();
						if(testethS == null) testethS = EMPTY_STRING;
						testethS = testethS.trim();
						if(!testethS.equals(EMPTY_STRING))	{
							//test if this one is the desired one
							int spclocI = testethS.indexOf(" ",0);
							String eS = testethS.substring(0,spclocI);
							if(eS == null) eS = EMPTY_STRING;
							eS = eS.trim();
							if(eS.equals(ethS))	{
								descS = testethS.substring(0,spclocI+2);
								break;
							}
						}
					}	//end of for nI
				}
				if(descS == null) descS = EMPTY_STRING;
				descS = descS.trim();
				rowV.addElement(descS);
				rowV.addElement(getValue("stgender"));

				// Only in homeroom mode is the collected list displayed, and that happens only
				// here, after the last student is added.
				if(!usehroomlistonlyBool)	{
					stuAlphaVector.addElement(rowV);
					alphaSidnosVector.addElement(getValue("stsidno"));
					if(didGrades)	{
						if(gradeAv >= APoint)
						{	ACount++;											loadAVector(rowV,gender,ethnic);							}							else							if(gradeAv >= BPoint)							{								BCount++;																loadBVector(rowV,gender,ethnic);							}							else							if(gradeAv >= CPoint)							{								CCount++;																loadCVector(rowV,gender,ethnic);							}							else							if(gradeAv >= DPoint)							{								DCount++;																loadDVector(rowV,gender,ethnic);							}							else							{								FCount++;																loadFVector(rowV,gender,ethnic);							}
					}	else	{
						FCount++;
						loadFVector(rowV,gender,ethnic);
					}
				}	else	{
					// Here stuAlphaVector and the letter buckets are not updated, because homeroom
					// mode builds only homeV.
					try	{
						homeV.addElement(rowV);
					}	catch(Exception setuphrvec)	{						System.out.println("in method 'showStuCapHroomRoster', exception setuphrvec is:  "+setuphrvec.toString());					
						JOptionPane.showMessageDialog(this,"Problem setting up the roster for display.\n\nERROR:\n\n"+setuphrvec.toString(),"Roster Display Error",JOptionPane.INFORMATION_MESSAGE);					}
					showCapDialog(homeV,"Homeroom Teachers List for: "+inhroomteaS+"  ("+inyrS+" "+indistS+" "+inschS+")");		
				}	
				rowV = new Vector(1,1);
				gradeAv=0f;
				gradeCount=0;

			}	catch(SQLException sqle)	{
				//don't complain
			}
		}	catch(Exception showgpahroomroster)	{
			System.out.println("in method 'showStuCapHroomRoster', exception showgpahroomroster is:  "+showgpahroomroster.toString());					
			JOptionPane.showMessageDialog(this,"Problem found while displaying the roster.\n\nERROR:\n\n"+showgpahroomroster.toString(),"Roster Display Error",JOptionPane.INFORMATION_MESSAGE);
		}
	}	//*************** end of showStuCapHroomRoster method ********************

    private void showCaps(String title) {

        // Resets the stop flag so a schedule run started from this dialog is not cancelled at once
        // by an earlier close.
        stopautoschedBool = false;
        int AutoStuAlphaCount = 0;
        AutoStuAlphaCount = alphaSidnosVector.size();
        try {
            if (AutoTeacherCount > 0 && AutoStuAlphaCount > 0) {
                // Rounds the average block size: the integer quotient plus .5f, truncated. Because
                // the quotient is already truncated, the .5f never rounds up, so 95 students over
                // 10 blocks gives 9, not 10.
                StuPerBlock = (int) (AutoStuAlphaCount / AutoTeacherCount + .5f);
            } else if (AutoTeacherCount < 1) {
                JOptionPane.showMessageDialog(this, "No Blocks In Table For Parameters Specified. Please Enter NEWBLK or OK to Continue.", "AUTO SCHEDULE DATA CHECKS: No Blocks Found Matching Criteria", JOptionPane.INFORMATION_MESSAGE);

                // Reopens the setup dialog with the previous factors so the user can correct them,
                // and returns before this dialog is built.
                autoSchedStudents(FormerTitle, AutoGrade, AutoYear, AutoSchool, AutoDistrict);
                return;
            } else {
                JOptionPane.showMessageDialog(this, "Please Enter New Students (in the Student Master) or Change Previous Factors (Grade, Year, School or District)", "AUTO SCHEDULE DATA CHECKS: No Students Found", JOptionPane.INFORMATION_MESSAGE);

                autoSchedStudents(FormerTitle, AutoGrade, AutoYear, AutoSchool, AutoDistrict);
                return;
            }
        } catch (NullPointerException npe) {

            return;
        }
        schedStatsDial2 = new JDialog(this, false);

        // Closing the window only sets the stop and caps flags; unlike the cancel button, it does
        // not reopen the block list.
        schedStatsDial2.addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent we) {
                stopautoschedBool = true;
                caps = false;

            }
        });

        schedStatsDial2.setTitle(title + "    " + schoolYearS + "    " + getVersion());
        Container tempCon = schedStatsDial2.getContentPane();
        tempCon.setLayout(new BorderLayout());

        JPanel northPanel = new JPanel(new GridLayout(4, 1));
        JPanel centerPanel = new JPanel(new GridLayout(1, 2));
        JPanel southPanel = new JPanel(new GridLayout(2, 1));

        northPanel.setBackground(panelbg);
        centerPanel.setBackground(panelbg);
        centerPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        String shortBlockHeaders = "BLKNO, CNT, HMRM, MAXLD, BLOCK NAME, HRM, BLOCK NOTES, TEAID";

        String shortGradeHeaders = "ETHGEN, A, B, C, D, NG/F, Tot";

        // Each table is built in its own try so that a missing vector or scroll pane drops only
        // that half of the centre panel.
        try {
            JPanel tablePanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
            tablePanel1.setBackground(panelbg);
            // The narrower SetCapTable form shown here takes one Vector, so this call goes to a
            // different overload that fills MainCapScroll from headCapVector.
            SetCapTable(headCapVector, shortGradeHeaders, 10, 10, 300, 150);
            MainCapScroll.setPreferredSize(new Dimension(270, 270));
            tablePanel1.add(MainCapScroll);

            centerPanel.add(tablePanel1);
        } catch (NullPointerException npe) {
            if (debug) {
                System.out.println("Ran into null pointer at 2535 shortGradeHeaders");
            }
        }
        try {
            JPanel tablePanel2 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            tablePanel2.setBackground(panelbg);
            SetAutoTable(teaVector, shortBlockHeaders, 10, 10, 300, 150);
            AutoScroll.setPreferredSize(new Dimension(330, 270));
            tablePanel2.add(AutoScroll);

            centerPanel.add(tablePanel2);
        } catch (NullPointerException npe) {
            if (debug) {
                System.out.println("Ran into null pointer same spot");
            }
        }

        JPanel divPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel divPanel2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel divPanel3 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel divPanel4 = new JPanel(new FlowLayout(FlowLayout.LEFT));

        PAMSLabel headLabel = new PAMSLabel(FullAutoSchool + "  District: " + AutoDistrict + "   Grade: " + AutoGrade + "     Year: " + AutoYear + "  " + getLDate(),
                "These Are the Factors upon Which The Data Gathered Below was Based", true, false);

        PAMSLabel totalsLabel = new PAMSLabel("Total Student Count: " + AutoStuAlphaCount + "         Total Block Count: " + AutoTeacherCount + "             Students Per Block: " + StuPerBlock,
                "Total Number of Blocks, Students and Students Per Block Average to Be Scheduled", true, false);

        PAMSLabel genderLabel = new PAMSLabel("GENDERS:",
                "Gender Counts: Click on F to list females or W to list males", true, false);

        // Fstus, Mstus and the ethnic vectors must already be filled, or building these labels
        // throws outside any catch.
        PAMSLabel femaleLabel = new PAMSLabel("  F:" + Fstus.size(), "Click to List Females", true, false);

        PAMSLabel maleLabel = new PAMSLabel(" M:" + Mstus.size(), "Click to List Males", true, false);

        PAMSLabel ethnicLabel = new PAMSLabel(" ETHNIC  ",
                "Click on each subcategory to list students of each ethnic", true, false);

        PAMSLabel blackLabel = new PAMSLabel("B:" + B1stus.size(), "Click to List Black Students", true, false);

        PAMSLabel whiteLabel = new PAMSLabel("W:" + W0stus.size(), "Click to List White Students", true, false);

        PAMSLabel otherLabel = new PAMSLabel("O:" + O3stus.size(), "Click to List Ethnic Students Other Than Blacks or Whites", true, false);
        // Warns in the shared message label when grades were not found; capability counts may then
        // be incomplete.
        if (!gradesValid) {
            messageLabel.setText("RUNTIME MESSAGE AREA:  Transcript Table doesn't contain current grades.");
        }
        PAMSLabel clickLabel = new PAMSLabel("CLICK STUDENT CAPABILITY TABLE CELL TO OBTAIN LIST", 14, "Cell Click Contains Detailed Students Information", true, false, peachColor, panelbg);
        divPanel.setBackground(panelbg);
        divPanel2.setBackground(panelbg);
        divPanel3.setBackground(panelbg);
        divPanel4.setBackground(panelbg);

        divPanel.add(headLabel);
        divPanel2.add(totalsLabel);
        divPanel3.add(genderLabel);
        divPanel3.add(femaleLabel);
        divPanel3.add(maleLabel);
        divPanel3.add(ethnicLabel);
        divPanel3.add(blackLabel);
        divPanel3.add(whiteLabel);
        divPanel3.add(otherLabel);
        // messageLabel is a shared field. The scheduling thread later writes its completion text
        // into this same label.
        divPanel4.add(messageLabel);

        northPanel.add(divPanel);
        northPanel.add(divPanel2);
        northPanel.add(divPanel3);
        northPanel.add(divPanel4);

        JLabel blankLabel = new JLabel("     ");
        blankLabel.setBackground(panelbg);
        blankLabel.setForeground(panelbg);

        JLabel blankLabel2 = new JLabel("     ");
        blankLabel2.setBackground(panelbg);
        blankLabel2.setForeground(panelbg);

        JLabel blankLabel3 = new JLabel("     ");
        blankLabel3.setBackground(panelbg);
        blankLabel3.setForeground(panelbg);

        PAMSButton scheduleB = new PAMSButton("AUTO SCHEDULE", "Automatically Schedule Listed Students By Grade");

        PAMSButton changeStatsB = new PAMSButton("CHANGE SETUP", "Return to Previous Dialog to Change Data These Statistics Are Based On");

        PAMSButton cancelB = new PAMSButton("CANCEL/CLOSE AUTO SCHED", "Cancel Automatic Scheduling and Close This Dialog");
        PAMSButton homeroomPrintB = new PAMSButton("HOMEROOM", "View Homeroom Teacher Lists");

        cancelB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                stopautoschedBool = true;
                schedStatsDial2.dispose();
                caps = false;
                // Sets the default order first; the checked sort box then overrides it before the
                // block list is shown again.
                OrderS = "ORDER by blhrgrade,blhrtea";
                if (gradeHomeC.isSelected()) {
                    OrderS = "ORDER BY blhrgrade, blhrtea";
                } else if (alphaBlockC.isSelected()) {
                    OrderS = "ORDER BY blname, blno";
                } else if (gradeNumC.isSelected()) {
                    OrderS = "ORDER BY blhrgrade, blno";
                }
                showMasterBlockList();

            }
        });

        changeStatsB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                schedStatsDial2.dispose();
                autoSchedStudents(FormerTitle, AutoGrade, AutoYear, AutoSchool, AutoDistrict);

            }
        });

        scheduleB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                // Clears the running totals before every run, so pressing AUTO SCHEDULE again
                // starts the counts fresh.
                totalBlockers = new Vector(1, 1);
                tableTotal = 0;
                messageLabel.setText("Starting Capability Scheduling");
                try {
                    // Only drops the reference. A previous thread that is still running is not
                    // stopped, because it checks stopautoschedBool, which is reset two lines
                    // below.
                    capThread = null;
                } catch (Exception closethreadex) {
                    ;
                }
                stopautoschedBool = false;
                // Scheduling runs on its own thread so the dialog stays responsive. The stop flag
                // set by cancel or close is how it is asked to end.
                capThread = new autoCapThread();
                try {
                    capThread.start();
                } catch (Exception exc) {
                    System.out.println("in scheduleB action, exception exc is:  " + exc);
                }
            }
        });

        homeroomPrintB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {

                // The hand-off checkbox is created and wired only once. Each press builds a new
                // scHomeroomFind that shares it, and selecting it requests the roster.
                if (actionBox == null) {
                    actionBox = new JCheckBox();
                    actionBox.setSelected(false);
                    actionBox.addChangeListener(new ChangeListener() {

                        public void stateChanged(ChangeEvent e) {
                            if (actionBox.isSelected()) {
                                // Reads the choice from the most recent find box. newFind is
                                // reassigned on every button press.
                                String teacher = newFind.currentTeacher;
                                String grade = newFind.currentGrade;
                                String tschool = newFind.currentSchool;
                                String tyear = newFind.currentYear;
                                String district = newFind.currentDistrict;

                                showStuCapHroomRoster("", "",
                                        true, tyear, district, tschool, grade, teacher, true);
                                // Unchecks the box after use so that the next selection fires the
                                // listener again. The nested change event this causes is ignored
                                // because the box is then not selected.
                                actionBox.setSelected(false);
                            }
                        }
                    });

                }

                newFind = new scHomeroomFind(master, "HOMEROOM TEACHER FIND BOX", actionBox,
                        AutoYear, schoolNumberS, schoolDistrictS);
                // Any failure while listing homeroom teachers is discarded without a message.
                try {
                    newFind.getList();
                } catch (NullPointerException npe) {
                } catch (Exception exc) {
                }
            }
        });
        JPanel southPanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel southPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        southPanel2.add(scheduleB);
        southPanel2.add(blankLabel);

        southPanel2.add(changeStatsB);
        southPanel2.add(blankLabel2);

        southPanel2.add(cancelB);
        southPanel2.add(blankLabel3);

        southPanel2.add(homeroomPrintB);

        southPanel2.setBackground(panelbg);
        southPanel1.add(clickLabel);
        southPanel1.setBackground(panelbg);
        southPanel.add(southPanel1);
        southPanel.add(southPanel2);

        tempCon.add(northPanel, BorderLayout.NORTH);
        tempCon.add(centerPanel, BorderLayout.CENTER);
        tempCon.add(southPanel, BorderLayout.SOUTH);

        schedStatsDial2.setBounds(90, 50, 700, 490);
        schedStatsDial2.setVisible(true);

    }

    /**
     * Splits a comma-separated header list into trimmed entries and appends them to the given
     * vector. Empty tokens become the empty string. Because StringTokenizer skips empty fields,
     * "A,,B" yields only A and B.
     */
    public void createTableHeaders(Vector headers, String HeadersArrayS) {
        StringTokenizer str = new StringTokenizer(HeadersArrayS, ",");
        String s;
        int len = str.countTokens();
        for (int ii = 0; ii < len; ii++) {
            s = str.nextToken();
            if (MiscFunctions.isEmptyOrNull(s)) {
                s = EMPTY_STRING;
            } else {
                s = s.trim();
            }
            headers.addElement(s);
        }

    }

    /**
     * Builds the student list table for one capability cell: seven fixed columns, sortable by
     * clicking a header, with one row selectable at a time.
     */
    private void SetCapTable(Vector listVector) {
        defTableModel capModel;
        try {
            // createTableHeaders() creates the headers
            Vector capHeaders = new Vector(1, 1);
            // set the position and size of this table on the screen
            int TableStartLeft = 10;
            int TableStartTop = 10;
            int TableWidth = 600;
            int TableHeight = 150;
            String heads = "STUDENTS NAME, SIDNO, GD, HMRM TEA, CAP, ETH, GEN";

            createTableHeaders(capHeaders, heads);

            // Converts the row vector to a grid sized to the header count, so every row has
            // exactly seven cells.
            Object[][] obj = objArray.fixVector(listVector, listVector.size(), capHeaders.size());

            capModel = new defTableModel(obj, capHeaders);
            // The table views the sorter rather than the model directly, so the rows on screen are
            // in sorted order.
            TableSorter capSorter = new TableSorter(capModel);
            capTable = new JTable(capSorter);
            // Column reordering is disabled because setCapColumns2 styles columns by position
            // index.
            capTable.getTableHeader().setReorderingAllowed(false);
            // setup this new dialog table with listener
            capSorter.addMouseListenerToHeaderInTable(capTable);
            capTable.setSelectionBackground(lightBlueColor);

            capTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            CapTableScroll = new JScrollPane(capTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            CapTableScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
            capTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
            // Auto-resize is off so the preferred widths set per column are kept and the
            // horizontal scrollbar is used.
            capTable.setAutoResizeMode(capTable.AUTO_RESIZE_OFF);
            capTable.setFont(new Font("Times", Font.PLAIN, 10));

            setCapColumns2(capTable);


        } // This will be the end of the setup for the dialog table.
        catch (ArrayIndexOutOfBoundsException aioobe) {
        }
    }

    /**
     * Styles columns by position to match the SIDNO table headers. Every column gets one shared
     * non-editable text field as its editor, so cells cannot be changed. Any column past index 6
     * falls to the default style.
     */
    public void setCapColumns2(JTable tempTable) {

        TableColumn column = null;
        tempTable.setRowHeight(17);
        JTextField UneditableTextField = new JTextField();
        UneditableTextField.setEditable(false);
        // Whole rows are selected rather than single cells, matching the single-selection setup.
        tempTable.setCellSelectionEnabled(false);
        tempTable.setRowSelectionAllowed(true);

        int lastSize = tempTable.getColumnCount();
        int thin = 30;
        int small = 43;
        int normal = 60;
        int wide = 65;
        int extrawide = 120;
        DefaultTableCellRenderer renderer;

        for (int i = 0; i < lastSize; i++) {
            column = tempTable.getColumnModel().getColumn(i);
            renderer = new DefaultTableCellRenderer();

            switch (i) {
                case 0:
                    column.setPreferredWidth(extrawide);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("Students Full Name (stlname, stfname stmidname)");
                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                    break;
                case 1:
                    column.setPreferredWidth(normal);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText(assignToolTip("stsidno"));
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                    break;
                case 2:
                    column.setPreferredWidth(thin);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText(assignToolTip("stgrade"));
                    renderer.setBackground(lightGreenColor);
                    column.setCellRenderer(renderer);
                    break;
                case 3:
                    column.setPreferredWidth(extrawide);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText(assignToolTip("sthomeroom"));
                    renderer.setBackground(lightGreenColor);
                    column.setCellRenderer(renderer);
                    break;
                case 4:
                    column.setPreferredWidth(normal);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("Students Capability Level");
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                    break;
                case 5:
                    column.setPreferredWidth(normal);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("Students Ethnic Group");
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                    break;
                case 6:
                    column.setPreferredWidth(thin);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("Students Gender");
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                    break;

                default:
                    column.setPreferredWidth(thin);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("UNDECIDED");
                    renderer.setBackground(lightGreenColor);
                    column.setCellRenderer(renderer);

            }
        }

    }

    /**
     * Maps a clicked cell in the capability summary table to its student list. Columns follow the
     * headers ETHGEN, A, B, C, D, NG/F, Tot. The ETHGEN and Tot columns both show the totals for
     * the row.
     */
    private void showCapKids(int row, int col) {
        switch (col) {
            case 0:
                showTotals(row);
                break;
            case 1:
                showAlphas(row);
                break;
            case 2:
                // showBravos, showCharlies, showDeltas and showFoxtrots are assumed to follow the
                // same row mapping as showAlphas.
                showBravos(row);
                break;
            case 3:
                showCharlies(row);
                break;
            case 4:
                showDeltas(row);
                break;
            case 5:
                showFoxtrots(row);
                break;
            case 6:
                showTotals(row);
                break;
            default:
        }

    }

    /**
     * Rows follow the summary table order: 0 for all students, then black female, black male,
     * white female, white male, other female and other male. Any other row does nothing.
     */
    private void showTotals(int row) {
        switch (row) {
            case 0:
                showCapDialog(stuAlphaVector, "All Students To Schedule");
                break;
            case 1:
                showCapDialog(BFstus, "Black Female Students To Schedule");
                break;
            case 2:
                showCapDialog(BMstus, "Black Male Students To Schedule");
                break;
            case 3:
                showCapDialog(WFstus, "White Female Students To Schedule");
                break;
            case 4:
                showCapDialog(WMstus, "White Male Students To Schedule");
                break;
            case 5:
                showCapDialog(OFstus, "Other Ethnic - Female Students To Schedule");
                break;
            case 6:
                showCapDialog(OMstus, "Other Ethnic - Male Students To Schedule");
                break;
            default:
        }

    }

    /**
     * Same row order as showTotals, but limited to students with capability A.
     */
    private void showAlphas(int row) {

        switch (row) {
            case 0:
                showCapDialog(Astus, "All A Students To Schedule");
                break;
            case 1:
                showCapDialog(BFAstus, "All Black Female A Students To Schedule");
                break;
            case 2:
                showCapDialog(BMAstus, "Black Male A Students To Schedule");
                break;
            case 3:
                showCapDialog(WFAstus, "White Female A Students To Schedule");
                break;
            case 4:
                showCapDialog(WMAstus, "White Male A Students To Schedule");
                break;
            case 5:
                showCapDialog(OFAstus, "Other Ethnic - Female A Students To Schedule");
                break;
            case 6:
                showCapDialog(OMAstus, "Other Ethnic - Male A Students To Schedule");
                break;
            default:
        }

    }

   /**
    * row 0 is the whole B group, and rows 1 to 6 are the subgroups in the order shown. Any other
    * row opens nothing. showCharlies, showDeltas and showFoxtrots use the same row order.
    */
   private void showBravos(int row)
   {
      switch (row)
      {
         case 0:
            showCapDialog(Bstus, "All B Students To Schedule");
            break;
         case 1:
            showCapDialog(BFBstus, "All Black Female B Students To Schedule");
            break;
         case 2:
            showCapDialog(BMBstus, "Black Male B Students To Schedule");
            break;
         case 3:
            showCapDialog(WFBstus, "White Female B Students To Schedule");
            break;
         case 4:
            showCapDialog(WMBstus, "White Male B Students To Schedule");
            break;
         case 5:
            showCapDialog(OFBstus, "Other Ethnic - Female B Students To Schedule");
            break;
         case 6:
            showCapDialog(OMBstus, "Other Ethnic - Male B Students To Schedule");
            break;

      }

   }

   private void showCharlies(int row)
   {

      switch (row)
      {
         case 0:
            showCapDialog(Cstus, "All C Students To Schedule");
            break;
         case 1:
            showCapDialog(BFCstus, "All Black Female C Students To Schedule");
            break;
         case 2:
            showCapDialog(BMCstus, "Black Male C Students To Schedule");
            break;
         case 3:
            showCapDialog(WFCstus, "White Female C Students To Schedule");
            break;
         case 4:
            showCapDialog(WMCstus, "White Male C Students To Schedule");
            break;
         case 5:
            showCapDialog(OFCstus, "Other Ethnic - Female C Students To Schedule");
            break;
         case 6:
            showCapDialog(OMCstus, "Other Ethnic - Male C Students To Schedule");
            break;

      }

   }

   private void showDeltas(int row)
   {
      switch (row)
      {
         case 0:
            showCapDialog(Dstus, "All D Students To Schedule");
            break;
         case 1:
            showCapDialog(BFDstus, "All Black Female D Students To Schedule");
            break;
         case 2:
            showCapDialog(BMDstus, "Black Male D Students To Schedule");
            break;
         case 3:
            showCapDialog(WFDstus, "White Female D Students To Schedule");
            break;
         case 4:
            showCapDialog(WMDstus, "White Male D Students To Schedule");
            break;
         case 5:
            showCapDialog(OFDstus, "Other Ethnic - Female D Students To Schedule");
            break;
         case 6:
            showCapDialog(OMDstus, "Other Ethnic - Male D Students To Schedule");
            break;

      }

   }

   private void showFoxtrots(int row)
   {
      switch (row)
      {
         case 0:
            showCapDialog(Failstus, "All Non-Graded or F Students To Schedule");
            break;
         case 1:
            showCapDialog(BFFstus, "All Black Female Non-Graded or F Students To Schedule");
            break;
         case 2:
            showCapDialog(BMFstus, "Black Male Non-Graded or F Students To Schedule");
            break;
         case 3:
            showCapDialog(WFFstus, "White Female Non-Graded or F Students To Schedule");
            break;
         case 4:
            showCapDialog(WMFstus, "White Male Non-Graded or F Students To Schedule");
            break;
         case 5:
            showCapDialog(OFFstus, "Other Ethnic - Female Non-Graded or F Students To Schedule");
            break;
         case 6:
            showCapDialog(OMFstus, "Other Ethnic - Male Non-Graded or F Students To Schedule");
            break;

      }

   }

   /**
    * Opens a non-modal list window and stores it in selectDialog2, replacing any window held there
    * before. SetCapTable must fill CapTableScroll before it is added below.
    */
   private void showCapDialog(Vector thisVector, String thisTitle)
   {
      selectDialog2 = new JDialog(this, false);
      selectDialog2.setTitle(thisTitle);
      // CapTitle is shared by the whole class, so Print uses the title of the most recently opened
      // list.
      CapTitle = thisTitle;
      Container tempCon = selectDialog2.getContentPane();
      tempCon.setBackground(panelbg);
      tempCon.setLayout(new BorderLayout());
      JPanel centerPanel = new JPanel(new GridLayout(1, 1));
      centerPanel.setBackground(panelbg);
      SetCapTable(thisVector);
      centerPanel.add(CapTableScroll);
      tempCon.add(centerPanel, "Center");
      JPanel southPanel = new JPanel(new GridLayout(1, 1));
      JLabel blankLabel = new JLabel("     ");
      blankLabel.setBackground(panelbg);
      blankLabel.setForeground(panelbg);
      PAMSButton closeB = new PAMSButton(" CLOSE LIST ", "Close This List and Continue With Capability Scheduling");
      closeB.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent ae)
         {
            // The field is cleared so that closeall does not dispose this window a second time.
            selectDialog2.dispose();
            selectDialog2 = null;
         }
      });
      PAMSButton printB = new PAMSButton(" PRINT LIST ", "Print Student List");
      printB.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent ae)
         {
            String Message = CutLineC(schoolNumberS + " CAPABILITY STUDENT LIST", 50) + getLDate() + "\n" +
            "Group: " + CapTitle + "\n";
            // Printing goes through scBlockSchedPrint with the current capTable and CapTitle.
            scBlockSchedPrint st = new scBlockSchedPrint(capTable, CapTitle, schoolNameS);
         }
      });
      southPanel.add(printB);
      southPanel.add(blankLabel);
      southPanel.add(closeB);
      southPanel.setBackground(panelbg);
      tempCon.add(southPanel, "South");
      // The list opens at a fixed screen position and size.
      selectDialog2.setBounds(2, 370, 525, 200);
      selectDialog2.setVisible(true);
      selectDialog2.toFront();
   }

   /**
    * Prints the selected rows only when any are selected, otherwise every row. Output is
    * fixed-width and sent page by page through miscGraphPrint.
    */
   private void printTable(JTable tempTable, String Header, Vector widths)
   {
      boolean printSelected = false;
      int rows[] = tempTable.getSelectedRows();
      if (rows.length > 0)
         printSelected = true;
      String Message = EMPTY_STRING, temp = EMPTY_STRING;
      int max = tempTable.getColumnCount();
      int widthSize = widths.size();
      int[] width = new int[widthSize];
      // Only widths that parse as integers add a header cell. A non-numeric entry leaves that
      // width at 0 and drops its column name from the header.
      for (int a = 0; a < widthSize; a++)
      {
         try
         {
            width[a] = Integer.parseInt(widths.elementAt(a).toString());
            Header += (CutLineR(tempTable.getColumnName(a), width[a]) + "|");
         }
         catch (NumberFormatException nfe)
         {
         }
         catch (ArrayIndexOutOfBoundsException aioobe)
         {
         }
      }
      Header += "\n";
      int maxRow = tempTable.getRowCount();
      int set = 1;
      if (printSelected)
         maxRow = rows.length;
      int last = maxRow;
      // rowcount starts at -1 so that the first increment makes it point at row 0. widthi keeps
      // the last width read and is reused for any column past the end of width[].
      int rowcount = -1, widthi = 5;
      boolean doubler = true;
      // rows printed per page
      if (doubler)
      {
         if (maxRow > 45)
            last = 45;
      }
      else
      if (maxRow > 22)
         last = 22;
      // Each pass builds one page into Message and prints it. Paging stops once rowcount reaches
      // maxRow.
      do
      {
         for (int j = 0; j < last; j++)
         {
            if (rowcount == maxRow)
               j = last;
            rowcount++;
            for (int k = 0; k < max; k++)
            {
               temp = BLANK_STRING;
               // A missing cell value or a row past the selection still prints as a single blank
               // padded to the column width, so every row keeps the same column layout.
               try
               {
                  try
                  {
                     if (printSelected)
                        temp = tempTable.getValueAt(rows[rowcount], k).toString().trim();
                     else
                        temp = tempTable.getValueAt(rowcount, k).toString().trim();
                  }
                  catch (NullPointerException npe)
                  {
                  }
                  catch (ArrayIndexOutOfBoundsException aioobee)
                  {
                  }
                  widthi = width[k];
                  Message += (CutLineR(temp, widthi) + "|");
               }
               catch (ArrayIndexOutOfBoundsException aioobe)
               {
                  Message += (CutLineR(temp, widthi) + "|");
               }
            }
            Message += "\n";
         }
         try
         {
            String layout = "l";
            // A page whose text has no more than one character is not printed at all.
            if (Message.length() > 1)
            {
               miscGraphPrint miscGraph = new miscGraphPrint();
               if (doubler)
                  miscGraph.lineSpacing = 10;
               miscGraph.Message = Message;
               miscGraph.Header = Header;
               miscGraph.leftMargin = 75;
               miscGraph.fontsize1 = 8;
               miscGraph.fontsize2 = 8;
               miscGraph.layout = "l";
               miscGraph.underlineHeader = true;
               miscGraph.print();
               try
               {
                  Thread.sleep(50);
               }
               catch (Exception exc)
               {
               }
            }
            // Message is reset after each page so that no page repeats the previous page's rows.
            Message = EMPTY_STRING;
         }
         catch (Exception se)
         {
            String message3 = "An Error Occurred While Trying to Print: " + se.getMessage();
            if (debug)
               System.out.println(message3);
         }
         // Short pause between pages before the next page is built.
         try
         {
            Thread.sleep(50);
         }
         catch (Exception exc)
         {
         }
      }
      while (rowcount < maxRow);
   }

   /**
    * Builds one line per row, with cells padded or cut to printWidths[j] and separated by "|".
    * printWidths needs at least as many entries as the table has columns. A table with no rows
    * gives an empty string.
    */
   private String getTableMessage(JTable table)
   {
      int rowCount = table.getRowCount();
      int colCount = table.getColumnCount();
      String message = EMPTY_STRING, value = EMPTY_STRING;
      for (int i = 0; i < rowCount; i++)
      {
         for (int j = 0; j < colCount; j++)
         {
            try
            {
               value = table.getValueAt(i, j).toString().trim();
            }
            catch (NullPointerException npe)
            {
               value = EMPTY_STRING;
            }
            message += CutLineR(value, printWidths[j]) + "|";
         }
         // Drops the trailing "|" after the last cell of each row, so "a|b|" becomes "a|b".
         message = message.substring(0, message.length() - 1) + "\n";
      }
      return message;
   }

   /**
    * Returns times + 1 copies, because the result starts with one copy already: "-" with 3 gives
    * "----".
    */
   private String CopyChar(String charCopy, int times)
   {
      String finalCopy = charCopy;
      for (int i = 0; i < times; i++)
         charCopy += finalCopy;
      return charCopy;
   }

   /**
    * Pads with blanks, then cuts to exactly length characters, so table columns line up: "abc" at
    * 5 gives "abc  ", and "abcdef" at 3 gives "abc". A negative length makes substring throw.
    */
   private String CutLineR(String Value, int length)
   {
      //This makes sure that a string won't exceed the # of allowed characters!
      int max = (length - Value.length());
      for (int i = 0; i < max; i++)
         Value += BLANK_STRING;
      Value = Value.substring(0, length);
      return Value;
   }

   /**
    * Each pass adds one blank on each side, so the result grows by 2 * max. For a 10-character
    * value at length 50, max is 30 and the result is 70 characters long. Once the value is 25
    * characters or longer, max is zero or less and the value comes back unchanged.
    */
   private String CutLineC(String Value, int length)
   {
      //Pads the value with blanks on both sides to center it
      int max = (length - (Value.length() * 2));
      for (int i = 0; i < max; i++)
         Value = BLANK_STRING + Value + BLANK_STRING;
      return Value;
   }

   /**
    * A non-empty chosenGrade overrides LowestGrade. The title follows the priority capability,
    * then sequence, then alternating, then test scores. If none of these is set, the title stays
    * empty.
    */
   private void StartAutoScheduling()
   {
      try
      {
         String thisGrade = LowestGrade;
         title = EMPTY_STRING;
         if (chosenGrade.length() > 0)
            thisGrade = chosenGrade;
         if (caps)
            title = "Schedule Students By Capability and Student Factors";
         else if (seqs)
            title = "Alphabetically Schedule Students By Grade into Blocks ";
         else if (alters)
            title = "Randomly Alternate Students By Grade into Blocks ";
         else if (testBool)
            title = "Schedule Students By IOWA Test Scores and Student Factors";
         autoSchedStudents(title, thisGrade, schoolYearS, schoolS, districtS);
      }
      catch (NullPointerException npe)
      {}
   }

   /**
    * Builds a new progress window on every call. messageL2, sl1 and sl2 must already exist.
    */
   private void showProgress()
   {
      progressFrame = new JFrame();
      this.pBar = new uGabProgress(3);
      progressFrame.setTitle("Please Wait... Students Are Being Scheduled");
      progressFrame.setBounds(250, 250, 400, 135);
      Container pBarCon = progressFrame.getContentPane();
      pBarCon.setLayout(new GridLayout(2, 1));
      pBarCon.setBackground(panelbg);
      pBarCon.add(messageL2);
      pBarCon.add(this.pBar);
      pBarCon.setVisible(true);
      // Each call registers one more release listener on sl1 and on sl2. sl1 sets the bar's other
      // value and sl2 sets its main value.
      sl1.addMouseListener(new MouseAdapter()
      {
         public void mouseReleased(MouseEvent e)
         {
            pBar.setOtherValue(sl1.getValue());
         }
      });

      sl2.addMouseListener(new MouseAdapter()
      {
         public void mouseReleased(MouseEvent e)
         {
            pBar.setValue(sl2.getValue());
         }
      });
      this.pBar.setTypeColor(2);
      progressFrame.setVisible(true);
      // The bar starts with its other value at 100 and its main value at 0.
      pBar.setOtherValue(100);
      pBar.setValue(0);
   }

   /**
    * Stops the timer, disposes every open dialog and clears the references so a later open starts
    * from scratch. Each dialog is checked for null first, so calling this more than once is
    * harmless.
    */
   public void closeall()
   {
      System.out.println("***** IN CLOSEALL METHOD *******");
      try
      {
         try
         {
            alignT = null;
         }
         catch (Exception stopalignthread)
         {}

         if (Timer != null)
            Timer.stoprun();

         if (selectDialog != null)
         {
            selectDialog.dispose();
            selectDialog = null;
         }
         if (selectDialog2 != null)
         {
            selectDialog2.dispose();
            selectDialog2 = null;
         }

         // scBlocks is closed in its own try so that a failure there does not stop the remaining
         // dialogs from being disposed.
         if (scBlocks != null)
         {
            try
            {
               scBlocks.disposeDialogs();
               scBlocks.dispose();
               scBlocks = null;
            }
            catch (Exception closeblk)
            {}
         }

         // Only the dialogs of thisSched are disposed, and then the reference is dropped.
         if (thisSched != null)
         {
            thisSched.disposeDialogs();
            thisSched = null;
         }

         if (addcorDialog != null)
         {
            addcorDialog.dispose();
            addcorDialog = null;
         }

         if (blockProgram != null)
         {
            blockProgram.dispose();
            blockProgram = null;
         }

         if (codePickDialog != null)
         {
            codePickDialog.dispose();
            codePickDialog = null;
         }

         if (mr != null)
            mr = null;

         if (progressDial != null)
         {
            progressDial.dispose();
            progressDial = null;
         }

         if (questDialog != null)
         {
            questDialog.dispose();
            questDialog = null;
         }

         if (schedStatsDial != null)
         {
            schedStatsDial.dispose();
            schedStatsDial = null;
         }
         if (schedStatsDial2 != null)
         {
            schedStatsDial2.dispose();
            schedStatsDial2 = null;
         }

         if (setupDial != null)
         {
            setupDial.dispose();
            setupDial = null;
         }

         if (setupDialog != null)
         {
            setupDialog.dispose();
            setupDialog = null;
         }
         // The worker thread fields are only cleared here. Threads that are already running are
         // not interrupted.
         capThread = null;
         byAltersT = null;
         bySeqsT = null;
         setmanschedBool = false;
         manSchedCB = null;
         selschoolNameS = null;
      }
      catch (Exception closecleanupex)
      {
         System.out.println("exception closecleanupex is:  " + closecleanupex);
      }
   }

	private class ClearCountDialog extends JDialog {

		PAMSLabel topLabel = new PAMSLabel("Please select a block count to clear.");

		JComboBox blockCB = new JComboBox();

		stButton clearButton = new stButton("CLEAR", "Clears load counts for selected grade:");

		stButton cancelButton = new stButton("CANCEL", "Cancels clearing operation.");

		boolean error = false;

		public ClearCountDialog() {
			Container c = getContentPane();
			setTitle("Clear Counts Dialog");
			c.setLayout(new FlowLayout());
			c.setBackground(scSelfCont.panelbg);

			// get all the blocks
			blockCB.addItem("ALL");
			ResultSet rs = null;
			PreparedStatement blocksPS = null;
			// Lists each distinct block number with its teacher, scoped to the logged-in year,
			// district and school. The combo box's first entry is always "ALL".
			String sql = "select distinct blno, blhrtea from blocks where blyear=? and bldistrict = ?";
			sql += " and blschool = ? ";
			String blno = EMPTY_STRING;
			String blhrtea = EMPTY_STRING;

			try {
				blocksPS = dlink.prepareStatement(sql, false);
				blocksPS.setString(1, schoolYearS);
				blocksPS.setString(2, schoolDistrictS);
				blocksPS.setString(3, schoolNumberS);
				rs = blocksPS.executeQuery();
				if (debug)
					System.out.println(sql);
				// first() and the do/while read the first row before any next() call. A result set
				// with no rows still enters the loop once, and the exception it raises is caught
				// below, so the box then holds only "ALL".
				rs.first();

				do {
					try {
						// A null column makes trim() throw, and the catch is empty. The value left
						// over from the previous row, or the empty string on the first row, is
						// used instead.
						blno = rs.getString("blno").trim();
					} catch (NullPointerException e) {
					}

					try {
						blhrtea = rs.getString("blhrtea").trim();
					} catch (NullPointerException e) {
					}
					// The entry is "blno blhrtea" joined by one blank. The clear handler takes the
					// first whitespace token back out as the block number.
					blockCB.addItem(blno + BLANK_STRING + blhrtea);
				} while (rs.next());

				rs.close();
				blocksPS.close();
			} catch (SQLException e) {
				if (debug)
					System.out.println("SQL error: " + sql);
			} catch (NullPointerException e) {
				if (debug)
					System.out.println("NullPointer error: " + sql);
			}
			blockCB.setPreferredSize(new Dimension(200, 30));
			c.add(topLabel, null);
			c.add(blockCB, null);
			blockCB.setBounds(20, 20, 20, 20);
			c.add(clearButton, null);
			c.add(cancelButton, null);

			setSize(270, 150);

			clearButton.addActionListener(new ActionListener() {

				public void actionPerformed(java.awt.event.ActionEvent e) {
					if (debug)
						System.out.println("Clearing load counts...");
					String blno = EMPTY_STRING, sql = "";
					boolean clearAll = false;

					// determine which block was selected to clear
					if (blockCB.getSelectedItem().toString().trim().equals("ALL")) {
						clearAll = true;
					} else {
						String selection = blockCB.getSelectedItem().toString().trim();
						StringTokenizer st = new StringTokenizer(selection);
						try {
							// Takes only the block number from an entry such as "12 SMITH". If
							// parsing fails, blno stays empty, and new BigDecimal("") below throws
							// NumberFormatException, which sets error.
							blno = st.nextToken();
						} catch (Exception e1) {
							if (debug)
								System.out.println("Could not parse block name");
						}
					}

					sql = "update blocks set blload = 0 where blyear=? and bldistrict=?";
					sql += " and blschool=? ";

					if (!clearAll)
						sql += " and blno=?";

					try {
						if (debug)
							System.out.println(sql);
						PreparedStatement updPS = dlink.prepareStatement(sql, false);
						updPS.setString(1, schoolYearS);
						updPS.setString(2, schoolDistrictS);
						updPS.setString(3, schoolNumberS);
						if (!clearAll)
							updPS.setBigDecimal(4, new BigDecimal(blno));
						int n = updPS.executeUpdate();
						updPS.close();
						if (debug)
							System.out.println(n + ": block counts cleared");
					} catch (SQLException e1) {
						if (debug)
							System.out.println("SQL error: " + sql);
						error = true;
					} catch (NumberFormatException e1) {
						if (debug)
							System.out.println("SQL error: " + sql);
						error = true;
					} catch (NullPointerException e1) {
						error = true;
						if (debug)
							System.out.println("NullPointer error: " + sql);
					}

					// blockinfo ends up holding column 2 of the last table row only. The schedprd
					// clear below relies on that value, not on the selected block.
					String count = EMPTY_STRING;
					String no = EMPTY_STRING;
					String blockinfo= EMPTY_STRING;
					// The table is updated whether or not the database update succeeded. Column 1
					// holds the block number and column 2 holds the load count shown to the user.
					for (int i = 0; i < blocksHTbl.getRowCount(); i++) {
						count = (String) blocksHTbl.getModel().getValueAt(i, 2);
						no = (String) blocksHTbl.getModel().getValueAt(i, 1);
						blockinfo = blocksHTbl.getModel().getValueAt(i, 2).toString();
						if (clearAll) {
							blocksHTbl.setValueAt("0", i, 2);

						} else if (blno.equals(no)) {
							blocksHTbl.setValueAt("0", i, 2);

						}
					}
                     
				//update schedprd table 
					sql = "update schedprd set scfloat9 = null where scdistrict = ?";
			sql += " and scschool = ?";
			sql += " and scyear = ?";
			// stt is never read.
			StringTokenizer stt = new StringTokenizer(blockinfo);
					
			 if (!clearAll){
				 // Fourteen placeholders, one for each prefix bound below. The count must stay
				 // equal to prefixes.length, or binding fails.
				 sql+=" and scfloat9 in (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			 }
			  try {
				PreparedStatement schedPS = dlink.prepareStatement(sql,false);
				schedPS.setString(1, schoolDistrictS);
				schedPS.setString(2, schoolNumberS);
				schedPS.setString(3, schoolYearS);
				if (!clearAll) {
					// scfloat9 values are matched as "<prefix><blockinfo>". For example, with
					// blockinfo "3", the values 1.3, 2.3, and so on up to 12.3, then 0.3 and -1.3,
					// are cleared.
					String[] prefixes = {"1.", "2.", "3.", "4.", "5.", "6.", "7.", "8.", "9.", "10.", "11.", "12.", "0.", "-1."};
					for (int p = 0; p < prefixes.length; p++) {
						// Parameters 1 to 3 are district, school and year, so the prefixes take
						// positions 4 to 17.
						schedPS.setBigDecimal(4 + p, new BigDecimal(prefixes[p] + blockinfo));
					}
				}
				int n = schedPS.executeUpdate();
				schedPS.close();
				System.out.println(sql);
				System.out.println(n + " sched records update");
			} catch (SQLException e1) {
				System.out.println("SQL error: " + sql);
				} catch (NumberFormatException e1) {
					System.out.println("SQL error: " + sql);
				} catch(NullPointerException e1) {
					System.out.println("NullPointer error: " + sql);
				}
				
				blocksHTbl.repaint();
					// error is a field of the dialog and is never reset. Failures in the schedprd
					// step do not set it, so success is reported after a failed schedprd update.
					// The dialog is disposed either way.
					if (!error) 
						JOptionPane.showMessageDialog(ClearCountDialog.this, "Counts successfully cleared.", "Success", JOptionPane.INFORMATION_MESSAGE);


							dispose();
				}
			});

			cancelButton.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					if (debug)
						System.out.println("Clearing operation cancelled.");
					dispose();

				}
			});

		}

	}

	private void showDate(JTextField datetxt, Container inpane) {
		// Accepts MMDDYY or MMDDYYYY typed without separators and inserts the slashes before
		// handing the text to the date picker. Any other length is passed through unchanged.
		String curDateStr = datetxt.getText();
		try {
			if (curDateStr.length() == 6) {
				// convert to 2 digit year
				String month = curDateStr.substring(0, 2);
				String day = curDateStr.substring(2, 4);
				String tyear = curDateStr.substring(4, 6);
				curDateStr = month + "/" + day + "/" + tyear;
			}
			else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
				// convert to 4 digit year
				String month = curDateStr.substring(0, 2);
				String day = curDateStr.substring(2, 4);
				String tyear = curDateStr.substring(4, 8);
				curDateStr = month + "/" + day + "/" + tyear;
			}
			if (curDateStr != null) {
				curDateStr = curDateStr.trim();
			}
			// let the user pick or confirm the date
			GetADate newDate = new GetADate(curDateStr);
			// A null result, for example when the picker is cancelled, becomes an empty string
			// before formatting.
			String newDateStr = newDate.UsersInputDate;
			if (newDateStr == null) {
				newDateStr = EMPTY_STRING;
			}

			// display the pams formatted date using the pams format date variable
			FormatDate fd = new FormatDate(newDateStr);
			String formDateStr = fd.returnFormattedDate;
			// The formatted date is reshaped for display. The meaning of the numeric arguments
			// depends on MiscFunctions.makeDate.
			String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
			datetxt.setText(finDateStr);
		} catch (Exception showgetasofdateerr) {
			System.out.println("exception showgetasofdateerr is:  " + showgetasofdateerr);
			// tell the user the date dialog could not be shown

			if (inpane != null) {
				try {
					showDialog df = new showDialog(inpane, "Unable to show the date dialog", true);
				} catch (Exception showasofdateerrdia) {
				}
			} // end of IF the pane is available
		} // end of CATCH showgetasofdateerr
	}

	private class blockprogress extends JDialog {
		public JProgressBar bar;

		public Label label;

		Frame parentFr;

		/**
		 * size sets the bar's maximum, and the bar starts at 0. The dialog is modeless, so work
		 * can continue while it is shown. A null parent throws when the position is computed, and
		 * the catch reports it through thisPane.
		 */
		public blockprogress(Frame inparent, String head, int size, String begining) {
			super(inparent, head, false);
			try {
				parentFr = inparent;
				// constructor sets up and displays the progress bar

				setBackground(Color.lightGray);
				// the layout manager
				GridBagLayout gb_lay = new GridBagLayout();
				GridBagConstraints gb_con = new GridBagConstraints();
				gb_con.weightx = 1.0;
				gb_con.weighty = 1.0;
				gb_con.gridx = 0;
				gb_con.fill = GridBagConstraints.HORIZONTAL;
				gb_con.anchor = GridBagConstraints.CENTER;

				getContentPane().setLayout(gb_lay);

				// Build the label
				label = new Label(begining);
				label.setFont(new Font("Helvetica", Font.BOLD, 18));

				// create the bar
				bar = new JProgressBar();
				bar.setMinimum(0);
				bar.setMaximum(size);
				bar.setValue(0);
				bar.setOrientation(JProgressBar.HORIZONTAL);

				gb_lay.setConstraints(label, gb_con);
				getContentPane().add(label);

				// add the progress bar part of the panel to the common grid bag
				// layout
				gb_con.gridy = 1;
				gb_lay.setConstraints(bar, gb_con);
				getContentPane().add(bar);

				pack();
				// Pads the packed size so the 18-point label is not clipped.
				setSize(getPreferredSize().width + 100, getPreferredSize().height + 20);

				// Place this window in the center of the parent's frame.
				int x = parentFr.getLocation().x + parentFr.getSize().width / 2 - getSize().width / 2;
				int y = parentFr.getLocation().y + parentFr.getSize().height / 2 - getSize().height / 2;
				setLocation(x, y);

				setVisible(true);
			} catch (Exception genprogressex) {
				System.out.println("in blockprogress class, exception genprogressex is:  " + genprogressex);
				showDialog dia = new showDialog(thisPane, "Problem generating progress bar for printing\n\n" + "ERROR:\n\n" + genprogressex.getMessage(), true);
			} // end of CATCH genprogressex
		} // end of constructor method
	} // end of blockprogress CLASS

	private String getCurrDateTimeStamp() {
		/****************************************************************
		 * Gets the current date and time as a timestamp string
		 */
		String currdtS = "";
		try {
			String repdate = null;
			SimpleDateFormat dateform = new SimpleDateFormat();
			GregorianCalendar realDate = new GregorianCalendar();
			// "hhhh" is the 12-hour hour, zero-padded to four digits, and there is no AM/PM
			// marker.
			dateform.applyPattern("yyyy-MM-dd hhhh:mm:ss");
			currdtS = dateform.format(realDate.getTime());
		} catch (Exception getcurrtimerr) {
			System.out.println("in method 'getCurrDateTimeStamp', exception getcurrtimerr is:  " + getcurrtimerr.toString());
		}
		/*
		 * if the date is "null" then return an empty string value
		 */
		if (currdtS == null) {
			currdtS = "";
		}
		currdtS = currdtS.trim();
		return currdtS;
	}

	/*****************************************************************************************************************
	 * determine if the current date is after the first school day
	 */

	private boolean isAfterFirstDay(String inyrS, String indistS, String inschS) {
		// Defaults to true, so any failure below, including an empty result, treats the date as
		// past the first day.
		boolean isAfterBool = true;
		try {
			String tcurrDateS = "";
			if (inyrS == null) {
				inyrS = "";
			}
			inyrS = inyrS.trim();
			// An empty year falls back to the logged-in school year. District and school are only
			// trimmed.
			if (inyrS.equals("")) {
				inyrS = schoolYearS;
			}
			if (indistS == null) {
				indistS = "";
			}
			indistS = indistS.trim();
			if (inschS == null) {
				inschS = "";
			}
			inschS = inschS.trim();
			reMastEditorLogic mlogic = new reMastEditorLogic(master.getConnection());
			PamsData spd = mlogic.isAfterFirstSchoolDayPD(inyrS, indistS, inschS, dlink);
			Vector dayV = spd.get_ROWS();
			Vector valueV = (Vector) dayV.elementAt(0);
			spd = null;
			mlogic = null;
			String afterS = valueV.elementAt(0).toString();
			if (afterS == null) {
				afterS = "";
			}
			afterS = afterS.trim();
			// Only the exact text "true" in the first cell of the first row keeps the result true.
			if (!afterS.equals("true")) {
				isAfterBool = false;
			}
			mlogic = null;
		} catch (Exception afterfirst) {
			afterfirst.printStackTrace();
		}

		return isAfterBool;
	}

	/*****************************************************************************************************************
	 * stuTable Utilities
	 */
	
	private int findStuInStuTable(String tsidnoS) {
		// Returns 0 when the student is not found or on error. That is the same value as a match
		// in row 0, so callers cannot tell the two cases apart.
		int rowI = 0;
		try {
			for (int sI = 0; sI < stuTable.getRowCount(); sI++) {
				// Column 4 of stuTable holds the student id. The comparison is against the trimmed
				// cell text, and tsidnoS is not trimmed here.
				String sidnoS = stuTable.getModel().getValueAt(sI, 4).toString();
				if (sidnoS == null) {
					sidnoS = "";
				}
				sidnoS = sidnoS.trim();
				if (sidnoS.equals(tsidnoS)) {
					return sI;
				}
			}
		} catch (Exception getrow) {
			getrow.printStackTrace();
		}
		return rowI;
	}

	/*****************************************************************************************************************
	 * display message to let user know that running block scheduling on students after grades have been posted in JGradeBook
	 * may result in the teacher not being able to pull up the grades in JGradeBook if the course name is changed in the student's schedule,
	 * or they are re-scheduled to a new section. Please use the student schedule maintenance program when moving a student (with grades in
	 * JGradeBook to a new class
	 */

	private void showGradesMessage() {
		String mmsgS = "You have selected to schedule students.\n\n" + "Running block scheduling on students after\n" + "grades have been posted in JGradebook may\n"
				+ "result in the teacher not being able to pull\n" + "up their grades in JGradeBook if the course\n" + "name is changed in the student's schedule,\n"
				+ "or they are rescheduled to a new section.\n\n" + "Please use the student schedule maintenance\n"
				+ "program when moving a student (with grades\n" + "in JGradebook) to a new class.\n";
		JOptionPane.showMessageDialog(this, mmsgS, "IMPORTANT", JOptionPane.INFORMATION_MESSAGE);
	}

	/*****************************************************************************************************************
	 * get column number of the Jtable when given the column heading name, returns -1 if not found.
	 */

	private int gettablecolnumbyheadname(String headerS, JTable intbl) {
		try {
			if (headerS == null) {
				headerS = "";
			}
			headerS = headerS.trim();
			if (!headerS.equals("")) {
				try {
					if (intbl.getModel().getColumnCount() > 0) {
						for (int nextCol = 0; nextCol < intbl.getModel().getColumnCount(); nextCol++) {
							String nextHeaderS = intbl.getModel().getColumnName(nextCol);
							if (nextHeaderS == null) {
								nextHeaderS = "";
							}
							nextHeaderS = nextHeaderS.trim();
							if (nextHeaderS.equals(headerS)) {
								return nextCol;
							}
						}
						// if we get here, no matching column was found	
						System.out.println("No matching column was found in method 'gettablecolnumbyheadname' of 'scBlockSched', returning -1:");
						return -1;
					} else {
						return -1;
					} // end of IF the JTable has at least one column
				} catch (Exception ee1) {
					System.out.println("Unable to process the HeaderTable in method 'gettablecolnumbyheadname' of 'scBlockSched', returning -1:\n" + " exception is: \n"
							+ ee1.toString());
					return -1;
				} // end of TRY CATCH to search the table columns
			} else {
				return -1;
			} // end of IF headerS is non-empty
		} catch (Exception ee) {
			System.out.println("Unable to get the column number in method 'gettablecolnumbyheadname' of 'scBlockSched', returning -1:\n" + "exception is: \n" + ee.toString());
			return -1;
		} // end of TRY CATCH for whole method

	}

	/*****************************************************************************************************************
	 * get the current date and compare it with the current start date of the current year, if current date is before start schedule date,
	 * set new current date equal to start date.
	 */

	private String checkcurrvsstartdate() {
		String currdateS = "";
		try {
			String schstartdateS = getcalendarstartdate();
			if (schstartdateS == null) {
				schstartdateS = "";
			}
			schstartdateS = schstartdateS.trim();

			SimpleDateFormat dateform = new SimpleDateFormat();

			String dateformat = "MM/dd/yyyy";

			GregorianCalendar realDate = new GregorianCalendar();

			dateform.applyPattern(dateformat);

			currdateS = dateform.format(realDate.getTime());

			if (currdateS == null) {
				currdateS = "";
			}
			currdateS = currdateS.trim();

			if (schstartdateS.equals("")) {
				return currdateS;
			}

			/*
			 * now compare the current date with the start date
			 */
			GregorianCalendar currDateGC = new GregorianCalendar();
			GregorianCalendar schstartDateGC = new GregorianCalendar();
			FormatDate currfd = new FormatDate(currdateS);
			String currS = currfd.returnFormattedDate;
			FormatDate schdatefd = new FormatDate(schstartdateS);
			String schdateS = schdatefd.returnFormattedDate;
			if (currS == null) {
				currS = "";
			}
			currS = currS.trim();
			if (schdateS == null) {
				schdateS = "";
			}
			schdateS = schdateS.trim();
			if (currS.equals("") || schdateS.equals("")) {
				return "";
			}
			try {
				// Tries "yyyy?MM?dd" first, for example "2024-09-03". If that fails, it falls back
				// to "MM?dd?yyyy". The month is made zero-based for GregorianCalendar.
				currDateGC = new GregorianCalendar(Integer.parseInt((currS.trim()).substring(0, 4)), Integer.parseInt((currS.trim()).substring(5, 7)) - 1, Integer.parseInt((currS.trim())
						.substring(8)));
			} catch (Exception createstartcalEx) {
				try {
					currDateGC = new GregorianCalendar(Integer.parseInt((currS.trim()).substring(6)), Integer.parseInt((currS.trim()).substring(0, 2)) - 1, Integer.parseInt((currS
							.trim()).substring(3, 5)));
				} catch (Exception createcurrgddate) {
					System.out.println("in method 'checkcurrvsstartdate', exception createcurrgddate is:  " + createcurrgddate.toString());
					return currdateS;
				}
			}
			try {
				schstartDateGC = new GregorianCalendar(Integer.parseInt((schdateS.trim()).substring(0, 4)), Integer.parseInt((schdateS.trim()).substring(5, 7)) - 1, Integer
						.parseInt((schdateS.trim()).substring(8)));
			} catch (Exception createstartcalEx) {
				try {
					schstartDateGC = new GregorianCalendar(Integer.parseInt((schdateS.trim()).substring(6)), Integer.parseInt((schdateS.trim()).substring(0, 2)) - 1, Integer
							.parseInt((schdateS.trim()).substring(3, 5)));
				} catch (Exception createschstartgddate) {
					System.out.println("in method 'checkcurrvsstartdate', exception createschstartgddate is:  " + createschstartgddate.toString());
					return currdateS;
				}
			}
			try {
				// compare dates
				if (currDateGC.before(schstartDateGC)) {
					// Returns the raw start date from the calendar table, not the formatted form,
					// so its layout follows that column.
					return schstartdateS;
				} else {
					return currdateS;
				}
			} catch (Exception compsdate) {
				System.out.println("in method 'checkcurrvsstartdate', exception compsdate is:  " + compsdate.toString());
				return "";
			}
		} catch (Exception checkcurrdateerr) {
			System.out.println("in method 'checkcurrvsstartdate', exception checkcurrdateerr is:  " + checkcurrdateerr.toString());
			return "";
		}
	}

	/*****************************************************************************************************************
	 * get the calendar starting date for the current school
	 */

	private String getcalendarstartdate() {
		// The year comes from the year combo box, not from schoolYearS. A null selection throws
		// and yields an empty string.
		try {
			String yrS = "";
			String distS = "";
			String schnumS = "";
			yrS = yearC.getSelectedItem().toString();
			distS = schoolDistrictS;
			schnumS = schoolNumberS;
			if (yrS == null) {
				yrS = "";
			}
			yrS = yrS.trim();
			if (distS == null) {
				distS = "";
			}
			distS = distS.trim();
			if (schnumS == null) {
				schnumS = "";
			}
			schnumS = schnumS.trim();

			ResultSet calendarRS = null;
			PreparedStatement genPS = null;
			try {
				// Only the calendar row of type '10' supplies the start date. If there are several
				// rows, the first one returned is used.
				String selS = "select clstart from calendar where clyear = ? and cldistrict = ? and clschool = ? and cltype = '10' ";
				genPS = dlink.prepareStatement(selS, false);
				genPS.setString(1, yrS);
				genPS.setString(2, distS);
				genPS.setString(3, schnumS);
				calendarRS = genPS.executeQuery();
			} catch (Exception readcalendareerr) {
				try {
					genPS.close();
					genPS = null;
				} catch (Exception closegenPS) {
				}
				try {
					calendarRS.close();
					calendarRS = null;
				} catch (Exception closecalRS) {
				}
				System.out.println("in method 'getcalendarstartdate', exception 'readcalendareerr' is:  " + readcalendareerr.toString());
				readcalendareerr.printStackTrace();
				return "";
			}

			// An empty result returns an empty string, which callers treat as "no start date".
			if (calendarRS != null && calendarRS.first()) {
				String csdateS = calendarRS.getString("clstart");
				if (csdateS == null) {
					csdateS = "";
				}
				csdateS = csdateS.trim();
				try {
					calendarRS.close();
					calendarRS = null;
				} catch (Exception closecalRS) {
				}
				return csdateS;
			} else {
				try {
					calendarRS.close();
					calendarRS = null;
				} catch (Exception closecalRS) {
				}
			} // end of IF we were able to get a result set
		} catch (Exception getcalstartdate) {
			System.out.println("in method 'getcalendarstartdate', exception getcalstartdate is:  " + getcalstartdate.toString());
		}
		return "";
	}

	/*****************************************************************************************************************
	 * copy the student's 'schedprd' records to the schedule change records when past the first school day
	 */

	public void writeSchedToSchedChange(String year, String district, String school, String sidno, String sdateS, boolean afterfirstdayBool, PCLDataLink dl) {
		try {
			if (afterfirstdayBool) {
				String selS = "select * from schedprd where scyear=? and scdistrict=? and scschool=? and scsidno=? ";
				PreparedStatement sPS = dl.prepareStatement(selS, true);
				sPS.setString(1, year);
				sPS.setString(2, district);
				sPS.setString(3, school);
				sPS.setString(4, sidno);
				ResultSet schedreadRS = sPS.executeQuery();
				if (schedreadRS != null && schedreadRS.first()) {
					// records exist in "schedprd", so write them as schedule changes
					// using the "scSchedprdRecordUtility"
					scSchedprdRecordUtility srecUtil;
					srecUtil = new scSchedprdRecordUtility();
					srecUtil.writetoschedchange(schedreadRS, year, district, school, dl, lognameS, sdateS, "");
					srecUtil = null;
				} // end of IF we found records in "schedprd"
				try {
					schedreadRS.close();
					schedreadRS = null;
				} catch (Exception e) {
				}
				try {
					sPS.close();
					sPS = null;
				} catch (Exception e) {
				}
			} // end of IF after the first day
		} catch (Exception e) {
			e.printStackTrace();
		}
	}// end of 'writeSchedToSchedChange' method

	public String getVersion() {
		return VERSION;
	}
}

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

/**
 * Main block scheduling window. It runs as a Runnable for background work and implements Printable
 * for schedule output. Most state lives in fields shared between the Swing thread and the worker
 * threads declared below.
 */
public class scBlockSched extends JFrame implements Runnable, Printable {

    private String VERSION;

    private JFrame thisFrame;
    private JDialog blockProgram;
    private miscPreferences mp;
    private JCheckBox checkReschedBlockChangeTo;
    private boolean isafterfirstdayBool;
    private PCLDataLink dlink;
    private miscJPAMSUtils mutil;
    private boolean resoErrContinueBool;

    private manualReader mr;

    private Date startdateSQL;
    private String selschoolNameS;
    private String userasofdateS;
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
    private String rollS;
    private String removeS;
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
    private JPanel jPanel1;
    private JPanel southPanel;
    private JPanel buttonPanelH;
    private JPanel buttonPanelV;
    private JPanel buttonPanelV2;
    private JDialog setupDialog;
    private JDialog codePickDialog;
    private Color lightBlueColor;
    public Color panelbg;
    private Color yellowColor;
    private Color lightGreenColor;
    private Color bBlueColor;
    private Color peachColor;
    /**
     * is Comment viewer/updater turned on
     */
    private boolean showcommentsBool;
    private PAMSCheckBox showcommsCB;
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
    private String nowDate;
    private String startLast;
    private String startNow;
    private String percentName;
    private String percentTip;
    private JCheckBox studBlockSched;
    private JCheckBox alterBlockSched;
    private JCheckBox printBlockSched;
    private JCheckBox printPolicyC;
    private JCheckBox printHistoryC;
    private JCheckBox alphaBlockC;
    private JCheckBox gradeNumC;
    private JCheckBox gradeHomeC;
    JCheckBox alphaStuC;
    JCheckBox alphaGradeC;
    JCheckBox HRalphaC;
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
    private String Order;
    private String Directory;
    private int Time;
    private int StarNumber;
    private int coMin;
    private int coHr;
    private int ciMin;
    private int ciHr;
    private String HeadersArrayS;
    private String fileHeaders;
    private String stuHeaders;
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
    private TableSorter sorter;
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
    public JCheckBox changeBox;
    /**
     * rolls over only to setup if school grade database changes
     */
    public JCheckBox changeBox2;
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
    private JCheckBox loadBlockTableCB;
    private JCheckBox loadStuTableCB;
    private JCheckBox doublingC;
    private PAMSCheckBox clearStudentC;
    private PAMSCheckBox maintStudentC;
    private String manschedtipS;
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
    private JCheckBox actionBox;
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

}

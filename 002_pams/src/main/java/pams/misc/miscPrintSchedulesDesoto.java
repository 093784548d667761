/*
 * Builds and prints student schedules, either for one student or for a range of students picked in
 * a filter dialog. A constructor stores school, year and flags, then doStartWithDialog checks
 * access, loads state and school data and opens a chooser, the single-student options or the range
 * options. For a range, getStudents fills the student lists; PRINT loads each student's four
 * grading periods through getSched, turns them into text with orgSaves into print1 to print4, and
 * hands that to the Document printable. Document.print uses up print1 to print4 line by line, so
 * they are saved and restored around each page and copy.
 */
package pams.misc;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.Font;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import pams.Master;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import pams.sched.scUtility;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.sis.SchoolCalendar;
import java.util.Date;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.sql.SQLException;
import java.util.GregorianCalendar;
import java.util.Iterator;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;
import java.awt.print.Printable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import java.awt.BasicStroke;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.text.BreakIterator;
import java.util.Locale;

public class miscPrintSchedulesDesoto extends JDialog {

    /**
     * Database helper used for every query in this class. The constructors assign it inside try
     * blocks that only print a failure, so it stays null when DataLink cannot be built. Every
     * later query then throws, and the callers catch and print that.
     */
    DataLink dl = null;
    /**
     * Preference store created once by initMiscPreferences for a district, school and login.
     * getOptions, setOptions, getMessage and saveMessage all read or write through it. When it is
     * null, their per-preference catches print a stack trace instead of staying silent.
     */
    miscPreferences mp = null;
    /**
     * Maps each listed student ID to a Vector holding district then school. getStudents rebuilds
     * it with every list load, and the range PRINT button reads it to aim each student's grade 40
     * and schedule lookups at the right district and school.
     */
    HashMap printInfoHM = new HashMap();
    /**
     * Raised around each updateteamcombo call, so that the teamsCombo listener returns at once for
     * the events fired while the team list is emptied and refilled. Without it every refill would
     * trigger a student reload.
     */
    boolean selectingTeamBoxBool = false;
    JCheckBox teamorderCB = new JCheckBox("");
    JComboBox teamsCombo = new JComboBox();
    String teamS = "", lognameS = "";
    /**
     * Position and size of the chooser dialog. The constructors that take bounds replace all four
     * only when every value passed is positive; otherwise these defaults stand.
     */
    int currdialxposI = 1, currdialyposI = 450, currdialwidthI = 300, currdialheightI = 90;
    PAMSComboBox fromSchoolC;
    PAMSComboBox toSchoolC;
    private Master master;
    /**
     * Copy counter shown in both option dialogs. The print buttons read HourCount as tens and
     * MinuteCount as units, so HourCount 1 and MinuteCount 2 give 12 copies. Both dialogs reset it
     * to one copy when they open.
     */
    private TimeCounter printCopyCount = new TimeCounter(0, 60, false);
    private Color panelbg = new Color(102, 153, 153);
    private Color lightBlueColor = new Color(204, 255, 255);
    public Color lightGreenColor = new Color(204, 255, 204);
    private Color yellowColor = new Color(250, 251, 206);
    private ResultSet StudentQuery = null;
    private ResultSet myRS6 = null;
    private ResultSet myRS7 = null;
    private ResultSet studentQuery = null;
    private ResultSet CentralQuery = null;
    /**
     * Student list result from getStudents. The range PRINT button scans it again from the first
     * row for each student, to pick up homeroom, grade, locker, district, school and state ID for
     * the page header.
     */
    private ResultSet myRSLoad = null;
    /**
     * Shared cursor. The combo loaders, both getSched versions and getValue all use it, so loading
     * a combo box replaces the schedule rows that getValue would otherwise read.
     */
    private ResultSet rs = null;
    private Thread t;
    private boolean printerBusy = false;
    private JDialog PrintingDialog = null;
    private JPanel PrintingPanel = new JPanel();
    private JLabel PrintingLabel = new JLabel();
    private PAMSButton cancelB;
    private JTextArea messageArea = new JTextArea("");
    JTextField SSNT2 = new JTextField();
    JTextField SSNT = new JTextField();
    JComboBox stuFromBoxC = new JComboBox();
    JComboBox stuToBoxC = new JComboBox();
    /**
     * Hidden list of student IDs kept in step with the From and To name lists. Those lists carry
     * an extra blank item first, so name index n pairs with SidnosC index n minus 1.
     */
    JComboBox SidnosC = new JComboBox();
    private PAMSComboBox fromDistrictC;
    private PAMSComboBox toDistrictC;
    /**
     * One table per grading period, rebuilt by each load call. orgSaves reads them back to produce
     * the print text. They are static, so every instance shares and replaces the same four tables.
     */
    public static JTable schedTable1;
    public static JTable schedTable2;
    public static JTable schedTable3;
    public static JTable schedTable4;
    private JPanel TablePanel = new JPanel();
    /**
     * Rows from the latest getSched call, each a Vector in column order: period, room, course,
     * teacher, resource value, section, days and state code. LoadStudentData wraps it in a table
     * model right after each getSched call.
     */
    private Vector schedRowDataV;
    private Vector schedRowV;
    private Vector grade40toCopyV = new Vector(1, 1);
    JDialog currentDialog = new JDialog();
    private JDialog indiPrintOptions = new JDialog();
    private JDialog rangePrintOptions = new JDialog();
    /**
     * Static, so the school chosen by one instance is seen by every other instance until it is set
     * again.
     */
    public static String schoolNumberS = "";
    /**
     * Schedule text for grading periods 1 to 4, one row per line. Document.print uses it up line
     * by line through extractSchedRecord, which is why copies are kept to put it back for repeated
     * pages and copies.
     */
    private String print1;
    private String print2;
    private String print3;
    private String print4;
    private String StudentMessage = "";
    private String studentGrade = "";
    private String schoolNameS = "";
    public String mainName = "";
    private String scheduleClassPeriod = "";
    private String studentHomeRoom = "";
    private String scheduleCourse = "";
    private String scheduleRoomNumber = "";
    private String scheduleTeacher = "";
    private String schedfieldValS = "";
    private String mainHRoomTea = "";
    private String studentLimit = "";
    private String advisor = "";
    private String counselor = "";
    public static String mainSID = "";
    public static String mainGrade = "";
    public static String currentTitle = "";
    public static String mainSchool = "";
    public static String mainSTATEID = "";
    public static String mainState = "";
    private String SectionNumber = "";
    /**
     * Row count of the last getSched call. orgSaves later overwrites it with the table's own row
     * count, so it only describes schedRowDataV right after getSched.
     */
    private int schedrowCnt;
    private int lastPeriod = 0;
    private int schedMaxRow = 0;
    private int schedMaxCol = 0;
    private int schedcolCnt;
    private int newSpot;
    boolean isFromLoaded = false;
    boolean clearingStus = false;
    private boolean Cancelled = false;
    /**
     * Guard for getStudents: the lists are rebuilt only while this is false, and getStudents sets
     * it true before rebuilding. Every filter listener clears it before asking for a reload; a
     * call while it is true only reselects the first and last students.
     */
    private boolean OrderBeenFilled = false;
    private boolean Choice34 = true;
    String printGrade = "";
    private manualReader createCombo = new manualReader();
    private boolean printMultiples = false;
    private PAMSComboBox gradeC = createCombo.getBox("coursegrades");
    PAMSComboBox yearC;
    PAMSComboBox semeC;
    /**
     * Page orientation handed to PrintPrep2, 'p' or 'l'. The landscape helpers set it to 'l', and
     * because it is static it stays that way for later roster prints from any instance until
     * something sets 'p'.
     */
    public static String layout = "p";
    private boolean FourByFour = true;
    private boolean hasKP = false;
    private String Permit = "RW";
    private String thisSchool = "";
    /**
     * Term layout. '02' prints a fall block and a spring block; '04' prints four blocks. The range
     * print forces '04' for any student who has grade 40 sections.
     */
    public String useSemeS = "02";
    /**
     * Semester preference read by getOptions. Both option dialogs copy it into useSemeS, so once a
     * dialog opens it replaces any semester count passed to a constructor. It stays empty when no
     * preference has been saved.
     */
    String mainSeme = "02";
    /**
     * When false, DisplayIndividualPrintOptions returns at once, so no dialog is shown and nothing
     * is printed through the single-student path.
     */
    boolean showsetupdialBool = true;
    /**
     * Decides whether the locker checkbox appears in the single-student dialog and whether
     * Document draws the locker line. initControls turns it off.
     */
    boolean showlockerBool = true;
    String locknumS = "";
    String lockcomboS = "";
    String stuschS = "";
    String studistS = "";
    /**
     * Locker checkbox shared by both dialogs. Its state also makes the header box in Document
     * taller, and setOptions saves it as the 'lockerinfo' preference.
     */
    JCheckBox lockerinfoCB = new JCheckBox("", false);
    PAMSLabel lockerLabel = new PAMSLabel("LOCKER NUMBER/COMBINATION", "", false, false);
    ResultSet coursesRS = null;
    /**
     * Last period number reached by a multi-period course drawn by printdups. Document resets it
     * for each term, and its rule for skipping blank rows compares each row's period against it.
     */
    int lastpdI = 0;
    /**
     * Vertical position left by printdups after any extra period lines. Document.print reads it
     * back so drawing continues below those lines.
     */
    int lastprtLocI = 0;
    /**
     * District of the course rows cached in coursesRS. numperiods queries the courses table again
     * only when it is asked about a different district.
     */
    String lastdistS = "";
    /**
     * Year override set by the three-argument LoadStudentDataSchool. When it is not blank,
     * getSched copies it into schoolYear before querying.
     */
    String myuseYearS = "";
    /**
     * When true, getSched leaves the grade filter out of its query even if a grade is selected.
     */
    boolean useBlankGdB = false;
    public static boolean Transferred = false;
    public String myYearS = "";
    showDialog myDialog;
    boolean printSpecEdB = true;
    boolean printLeaveB = false;
    boolean printBlankB = false;
    boolean printUnschedBool = false;
    JCheckBox SpecialEdCB = new JCheckBox();
    JCheckBox BlanksCB = new JCheckBox();
    JCheckBox LeaveCodesCB = new JCheckBox();
    JCheckBox unschedCB = new JCheckBox();
    /**
     * Set by getSched when a grading period returns no schedule rows. The range print uses these
     * flags to skip students with nothing to show, unless blank schedules were requested.
     */
    boolean stuRecBlank1B = false;
    boolean stuRecBlank2B = false;
    boolean stuRecBlank3B = false;
    boolean stuRecBlank4B = false;
    boolean stuOrderB = false;
    boolean willsBoolean = false;
    JCheckBox HomeroomCB = new JCheckBox();
    JCheckBox advisorCB = new JCheckBox();
    String myDistrictS = "";
    String schoolYear = "";
    boolean printingRangeB = false;
    boolean showSingBool = true;
    private static boolean isContinued = false;
    /**
     * The caller's original text for print1 to print4. The single-student print loop copies these
     * back after every copy, because printing empties the working copies.
     */
    private String backupPrint1 = "";
    private String backupPrint2 = "";
    private String backupPrint3 = "";
    private String backupPrint4 = "";
    int pageCount;
    private static final int INCH = 72;
    /**
     * Fonts used by Document. The Courier sizes draw the schedule grid and the student message;
     * the helvetica sizes draw the header, term titles and footer.
     */
    private Font Font16 = new Font("helvetica", Font.BOLD, 16);
    private Font Font12 = new Font("helvetica", Font.BOLD, 12);
    private Font Font10 = new Font("helvetica", Font.ITALIC, 10);
    private Font Font10B = new Font("helvetica", Font.BOLD, 10);
    private Font Font8B = new Font("helvetica", Font.BOLD, 8);
    private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
    private Font Font6 = new Font("helvetica", Font.BOLD, 6);
    private Font Courier10 = new Font("Courier", Font.PLAIN, 10);
    private Font Courier10B = new Font("Courier", Font.BOLD, 10);

    /**
     * Opens the data link on the frame's shared connection.
     */
    public miscPrintSchedulesDesoto() {
        // A failed DataLink is only printed, which leaves dl null for every later query.
        try {
            dl = new DataLink(PAMSFrame.getConnection());
        } catch (Exception setdl) {
            setdl.printStackTrace();
        }
    }

    /**
     * Keeps the master and opens the data link; no dialog is shown.
     *
     * @param m
     */
    public miscPrintSchedulesDesoto(Master m) {
        // Only the master and data link are set and no dialog opens, so a caller drives
        // initControls or one of the load methods itself.
        master = m;
        try {
            dl = new DataLink(master);
        } catch (Exception setdl) {
            setdl.printStackTrace();
        }

    }

    /**
     * Reads the current school and year, then starts the setup dialog when showDialogBool is set.
     *
     * @param m
     */
    public miscPrintSchedulesDesoto(Master m, boolean showDialogBool) {
        try {
            // A null school or year becomes an empty string before trimming, so later string
            // comparisons never meet null.
            schoolNumberS = m.getSchool();
            if (schoolNumberS == null) {
                schoolNumberS = "";
            }
            schoolNumberS = schoolNumberS.trim();
            GetCurrYear gc = new GetCurrYear();
            schoolYear = gc.getDate();
            gc = null;
            if (schoolYear == null) {
                schoolYear = "";
            }
            schoolYear = schoolYear.trim();
            try {
                dl = new DataLink(master);
            } catch (Exception setdl) {
                setdl.printStackTrace();
            }

            // The BLOCKX marker makes doStartWithDialog skip the chooser and open the range dialog
            // directly. With showDialogBool false, nothing opens.
            if (showDialogBool) {
                doStartWithDialog(m, "", "BLOCKX", "", "", false, false, "", "", "", "");
            }
        } catch (Exception constrprterr) {
            // Any failure here is reported in a message box instead of being thrown to the caller.
            System.out.println("in main constructor (Master m) for miscPrintSchedulesDesoto.java, exception constrprterr is:  " + constrprterr.toString());
            JOptionPane.showMessageDialog(null, "Problem running the schedule printing program.\n\nERROR:\n\n" + constrprterr.toString(), "UNABLE TO RUN PRINTING PROGRAM", JOptionPane.INFORMATION_MESSAGE, null);
        }
    }

    /**
     * Sets the school and year, then starts the print dialog.
     */
    public miscPrintSchedulesDesoto(Master m, String school, String year, String Name, String Sidno, String Grade, String studentHomeRoom, boolean Third, boolean Fourth, String message1, String message2, String message3, String message4) {
        // doStartWithDialog reassigns schoolNumberS from the master at its start, so of these two
        // arguments it is the year that carries on unchanged into the queries.
        schoolNumberS = school;
        schoolYear = year;
        doStartWithDialog(m, Name, Sidno, Grade, studentHomeRoom, Third, Fourth, message1, message2, message3, message4);
    }//end of constructor

    /**
     * Sets the school, year and locker info flag, then starts the print dialog.
     */
    public miscPrintSchedulesDesoto(Master m, String school, String year, String Name, String Sidno, String Grade, String studentHomeRoom, boolean Third, boolean Fourth, String message1, String message2, String message3, String message4, boolean inshowlockerinfoBool) {
        schoolNumberS = school;
        schoolYear = year;
        // Stored before doStartWithDialog runs, so the single-student dialog knows whether to
        // offer locker details and Document knows whether to draw them.
        showlockerBool = inshowlockerinfoBool;
        doStartWithDialog(m, Name, Sidno, Grade, studentHomeRoom, Third, Fourth, message1, message2, message3, message4);
    }//end of constructor
    
    /**
     * Sets the school, year and display flags; any semester count other than 2 selects "04".
     */
    public miscPrintSchedulesDesoto(Master m, String school, String year, String Name, String Sidno, String Grade, String studentHomeRoom, boolean Third, boolean Fourth, String message1, String message2, String message3, String message4, boolean inshowlockerinfoBool, boolean inshowsetupdialBool, int innumschsemestersI) {
        schoolNumberS = school;
        schoolYear = year;
        showlockerBool = inshowlockerinfoBool;
        showsetupdialBool = inshowsetupdialBool;
        useSemeS = "02";
        if (innumschsemestersI != 2) {
            useSemeS = "04";
        }
        // The useSemeS chosen above stays in effect only while no options dialog opens. Both
        // dialogs reload it from the saved semester preference and build a fresh semeC of their
        // own.
        Vector semeV = new Vector(1, 1);
        semeV.addElement("02");
        semeV.addElement("04");
        try {
            semeC = new PAMSComboBox(semeV);
            semeC.setSelectedItem(useSemeS);
        } catch (Exception createsemecombo) {
        }
        doStartWithDialog(m, Name, Sidno, Grade, studentHomeRoom, Third, Fourth, message1, message2, message3, message4);
    }
    
    
    
    
    /**
     * No school or year is passed here. doStartWithDialog takes the school from the master, and
     * schoolYear keeps its empty starting value unless rangePrintOptions later fills it.
     */
    public miscPrintSchedulesDesoto(Master m, String Name, String Sidno, String Grade, String studentHomeRoom, boolean Third, boolean Fourth, String message1, String message2, String message3, String message4) {
        doStartWithDialog(m, Name, Sidno, Grade, studentHomeRoom, Third, Fourth, message1, message2, message3, message4);
    }

    /**
     * With showSingleBool false the chooser is never shown. doStartWithDialog clicks its range box
     * instead, so the range dialog opens directly.
     */
    public miscPrintSchedulesDesoto(Master m, String Name, String Sidno, String Grade, String studentHomeRoom, boolean Third, boolean Fourth, String message1, String message2, String message3, String message4, boolean showSingleBool) {
        showSingBool = showSingleBool;
        doStartWithDialog(m, Name, Sidno, Grade, studentHomeRoom, Third, Fourth, message1, message2, message3, message4);
    }
    
    /**
     * Sets the school and year, then starts the print dialog with advisor and counselor.
     */
    public miscPrintSchedulesDesoto(Master m, String school, String year, String Name, String Sidno, String Grade, String studentHomeRoom, boolean Third, boolean Fourth, String message1, String message2, String message3, String message4, String advisor, String counselor) {
        // advisor and counselor go into the printed header through fixname, while the team is
        // passed as an empty string.
        schoolNumberS = school;
        schoolYear = year;
        doStartWithDialog(m, Name, Sidno, Grade, studentHomeRoom, Third, Fourth, message1, message2, message3, message4, advisor, counselor, "");
    }//end of constructor

    /**
     * Sets the school and year; the dialog bounds replace the defaults only when all are positive.
     */
    public miscPrintSchedulesDesoto(Master m, String school, String year, String Name, String Sidno, String Grade, String studentHomeRoom, boolean Third, boolean Fourth, String message1, String message2, String message3, String message4, String advisor, String counselor, int currentdialogxposI, int currentdialogyposI, int currentdialogwidthI, int currentdialogheightI) {
        schoolNumberS = school;
        schoolYear = year;
        // Example: bounds 10, 20, 400, 0 keep all four defaults because the height is not
        // positive.
        if (currentdialogxposI > 0 && currentdialogyposI > 0 && currentdialogwidthI > 0 && currentdialogheightI > 0) {
            currdialxposI = currentdialogxposI;
            currdialyposI = currentdialogyposI;
            currdialwidthI = currentdialogwidthI;
            currdialheightI = currentdialogheightI;
        }
        doStartWithDialog(m, Name, Sidno, Grade, studentHomeRoom, Third, Fourth, message1, message2, message3, message4, advisor, counselor, "");
    }//end of constructor

    /**
     * Same as above, with a team passed on to the print dialog.
     */
    public miscPrintSchedulesDesoto(Master m, String school, String year, String Name, String Sidno, String Grade, String studentHomeRoom, boolean Third, boolean Fourth, String message1, String message2, String message3, String message4, String advisor, String counselor, int currentdialogxposI, int currentdialogyposI, int currentdialogwidthI, int currentdialogheightI, String inteamS) {
        schoolNumberS = school;
        schoolYear = year;
        if (currentdialogxposI > 0 && currentdialogyposI > 0 && currentdialogwidthI > 0 && currentdialogheightI > 0) {
            currdialxposI = currentdialogxposI;
            currdialyposI = currentdialogyposI;
            currdialwidthI = currentdialogwidthI;
            currdialheightI = currentdialogheightI;
        }
        // inteamS becomes teamS, the TEAM entry in the printed header, until a range print
        // replaces it with each student's own team.
        doStartWithDialog(m, Name, Sidno, Grade, studentHomeRoom, Third, Fourth, message1, message2, message3, message4, advisor, counselor, inteamS);
    }//end of constructor
    
    /**
     * Sets the school, year and locker info flag, then starts the print dialog with advisor and counselor.
     */
    public miscPrintSchedulesDesoto(Master m, String school, String year, String Name, String Sidno, String Grade, String studentHomeRoom, boolean Third, boolean Fourth, String message1, String message2, String message3, String message4, boolean inshowlockerinfoBool, String advisor, String counselor) {
        schoolNumberS = school;
        schoolYear = year;
        showlockerBool = inshowlockerinfoBool;
        doStartWithDialog(m, Name, Sidno, Grade, studentHomeRoom, Third, Fourth, message1, message2, message3, message4, advisor, counselor, "");
    }//end of constructor
    
    /**
     * Sets the school, year and display flags; any semester count other than 2 selects "04".
     */
    public miscPrintSchedulesDesoto(Master m, String school, String year, String Name, String Sidno, String Grade, String studentHomeRoom, boolean Third, boolean Fourth, String message1, String message2, String message3, String message4, boolean inshowlockerinfoBool, boolean inshowsetupdialBool, int innumschsemestersI, String advisor, String counselor) {
        schoolNumberS = school;
        schoolYear = year;
        showlockerBool = inshowlockerinfoBool;
        showsetupdialBool = inshowsetupdialBool;
        useSemeS = "02";
        if (innumschsemestersI != 2) {
            useSemeS = "04";
        }
        Vector semeV = new Vector(1, 1);
        semeV.addElement("02");
        semeV.addElement("04");
        try {
            semeC = new PAMSComboBox(semeV);
            semeC.setSelectedItem(useSemeS);
        } catch (Exception createsemecombo) {
        }
        doStartWithDialog(m, Name, Sidno, Grade, studentHomeRoom, Third, Fourth, message1, message2, message3, message4, advisor, counselor, "");
    }
    
    
    
    /**
     * Advisor and counselor only. The school comes from the master and the year stays empty.
     */
    public miscPrintSchedulesDesoto(Master m, String Name, String Sidno, String Grade, String studentHomeRoom, boolean Third, boolean Fourth, String message1, String message2, String message3, String message4, String advisor, String counselor) {
        doStartWithDialog(m, Name, Sidno, Grade, studentHomeRoom, Third, Fourth, message1, message2, message3, message4, advisor, counselor, "");
    }

    /**
     * Combines the skipped chooser with advisor and counselor header values.
     */
    public miscPrintSchedulesDesoto(Master m, String Name, String Sidno, String Grade, String studentHomeRoom, boolean Third, boolean Fourth, String message1, String message2, String message3, String message4, boolean showSingleBool, String advisor, String counselor) {
        showSingBool = showSingleBool;
        doStartWithDialog(m, Name, Sidno, Grade, studentHomeRoom, Third, Fourth, message1, message2, message3, message4, advisor, counselor, "");
    }
    

    
    /**
     * Shorter form that passes empty advisor, counselor and team to the full method.
     */
    private void doStartWithDialog(Master m, String Name, String Sidno, String Grade, String studentHomeRoom, boolean Third, boolean Fourth, String message1, String message2, String message3, String message4) {
        doStartWithDialog(m, Name, Sidno, Grade, studentHomeRoom, Third, Fourth, message1, message2, message3, message4, "", "", "");
    }

    /**
     * Checks permissions, loads the school and student data and shows the print selection.
     */
    private void doStartWithDialog(Master m, String Name, String Sidno,String Grade, String studentHomeRoom, boolean Third, boolean Fourth,String message1, String message2, String message3, String message4,String advisor, String counselor, String teamS) {
        // Closing this window hides and drops all three option dialogs through closedialogs.
        addWindowListener(new WindowAdapter() {
            // THIS CATCHES THE WINDOW CLOSING ACTION
            public void windowClosing(WindowEvent we) {
                closedialogs(); // CALL MODULE TO HANDLE THIS
            }
        });
        // The master's school and district are the starting values. The access check below can
        // replace them, and the checks further down fall back to the master again when they end up
        // blank.
        master = m; // set the master
        schoolNumberS = master.getSchool();
        myDistrictS = master.getDistrict();        // ROUTINE TO GET PERMISSIONS TO ACCESS THIS PROGRAM
        // When the master's pk flag is 'Y', secadd decides the access level and may substitute
        // school, district and login. 'NA' shows a block window and returns before any data is
        // read or any dialog is built.
        if (m.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            secadd thisAdd = new secadd(m, "Schedule", "Print DESOTO Student Schedules");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            myDistrictS = thisAdd.schoolDistrictS;
            lognameS = thisAdd.login;
            if (Permit.equals("NA")) {
                JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(new Color(102, 153, 153));
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
                WarningMessage.setForeground(new Color(250, 251, 206)); tempCon.add(WarningMessage);
                messWindow.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent we) {
                        // dispose() here resolves to this print dialog, because WindowAdapter has
                        // no method of that name.
                        dispose();
                    }
                    });
                    messWindow.setBounds(150, 250, 500, 50);
                    messWindow.setVisible(true); return;
                    }
                } else {
                // Without that flag the user gets read/write access and keeps the master's school
                // and district.
                Permit = "RW";
        }
        // SET UP TO ACCESS THE DATABASE
        try {
            // The data link is opened again here. A failure is printed and dl keeps whatever value
            // it had before.
            dl = new DataLink(master);
        } catch (Exception setdl) {
            setdl.printStackTrace();
        }

        // Check if master props exist, school district
        if (myDistrictS == null) {
            myDistrictS = "";
        }
        myDistrictS = myDistrictS.trim();
        // A blank district after trimming means the access step supplied none, so the master's
        // district is tried before the second null check.
        if (myDistrictS.equals("")) {
            myDistrictS = master.getDistrict();
        }
        if (myDistrictS == null) {
            myDistrictS = "";
        }
        myDistrictS = myDistrictS.trim();

        // Check if master props exist, school pam number
        if (schoolNumberS == null) {
            schoolNumberS = "";
        }
        schoolNumberS = schoolNumberS.trim();
        if (schoolNumberS.equals("")) {
            schoolNumberS = master.getSchool();
        }
        if (schoolNumberS == null) {
            schoolNumberS = "";
        }
        schoolNumberS = schoolNumberS.trim();

        // The login is empty when the access step was skipped. initMiscPreferences then
        // substitutes a fixed login label of its own.
        if (lognameS==null) lognameS="";
        lognameS=lognameS.trim();
        // Load printing preferences
        initMiscPreferences(lognameS, myDistrictS, schoolNumberS, master);

        // Header values from the caller are kept in fields. mainSID, mainGrade, mainName and the
        // other static ones are shared by every instance.
        mainHRoomTea = studentHomeRoom;
        this.counselor = counselor;
        this.advisor = advisor;
        this.teamS = teamS;
        mainSID = Sidno;
        mainGrade = Grade;
        mainName = Name;
        // Keep the messages, with a backup copy of each
        print1 = message1;
        // Backups let the single-student print loop put each term's text back after every copy,
        // because Document uses up the working copies while drawing.
        backupPrint1 = message1;
        print2 = message2;
        backupPrint2 = message2;
        print3 = message3;
        backupPrint3 = message3;
        print4 = message4;
        backupPrint4 = message4;
        // GET THE CURRENT SCHOOLS DATA
        SysFile sysData = new SysFile(m);

        // A school number that is still empty falls back to the system file's value.
        if (schoolNumberS.length() < 1) {
            schoolNumberS = sysData.getSchoolNumber();
        }
        if (schoolNumberS == null) {
            schoolNumberS = "";
        }

        // Get the student's STATE ID
        try {
            // Only the first matching row is read. No row leaves mainSTATEID as it was, and a null
            // column becomes an empty string.
            String selectStateID = "select ststateid from stu0001 where stsidno = '" + mainSID + "' and styear = '" + schoolYear +"'"; // look in the stu table for the state student id
            ResultSet stateidRS = dl.executeQuery(selectStateID, false);
            if (stateidRS != null) {
                if (stateidRS.first()) {
                    mainSTATEID = stateidRS.getString("ststateid");
                    if (mainSTATEID == null) {
                        mainSTATEID = "";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Get the STATE CODE OF THE SCHOOL
        try {
            // The last sponsor row for the school supplies the state code. Document looks it up
            // again if it is still blank at print time.
            String selectState = "select spstate from sponsor where spschool = '" + schoolNumberS +"'";
            System.out.println(selectState);
            ResultSet stateRS = dl.executeQuery(selectState, false);
            if (stateRS != null) {
                if (stateRS.last()) {
                    mainState= stateRS.getString("spstate");
                    if (mainState == null) {
                        mainState = "";
                    }
                    System.out.println("mainState = " + mainState);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // THEN THE SCHOOL NAME
        String selectName = "SELECT spname,spstate FROM sponsor WHERE spschool = '" + schoolNumberS + "'";
        // Query stores its result in studentQuery; failures are only printed.
        Query(selectName);
        System.out.println(selectName);
        String tempNameS = "";
        try {
            // Walks backwards from the last row until a non-blank name turns up, and mainState is
            // overwritten by every row visited. Example: with three rows where the third has a
            // blank spname, the loop reads the third, then stops on the second.
            if (CentralQuery != null) {
                CentralQuery.last();
                do {
                    tempNameS = CentralQuery.getString("spname");
                    mainState = CentralQuery.getString("spstate");
                    if (tempNameS == null) {
                        tempNameS = "";
                    }
                    if (mainState == null) {
                        mainState = "";
                    }
                    System.out.println("mainState = " + mainState);
                } while ((tempNameS.equals("")) && (CentralQuery.previous()));
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }

        if (tempNameS == null) {
            tempNameS = "";
        }
        // A blank name leaves schoolNameS as it was rather than clearing it.
        if (!tempNameS.trim().equals("")) {
            schoolNameS = tempNameS;
        }

        mainName = Name;
        mainSID = Sidno;
        mainGrade = Grade;
        mainSchool = schoolNameS;
        // The name is padded with spaces to 49 characters for the title. A 20-character name gains
        // 29 spaces, so 'ID:' starts at character 50. Names of 49 characters or more are left as
        // they are.
        int len = Name.length();
        for (int z = 0; z < (49 - len); z++) {
            Name += " ";
        }

        currentTitle = Name + "ID:" + Sidno+"  GD:"+ Grade;
        Sidno = Sidno.trim();
        // Three routes. An ID not starting with BLOCK opens the chooser. BLOCK followed by
        // anything other than X opens the single-student options. Exactly BLOCKX opens the range
        // options.
        if (!Sidno.startsWith("BLOCK")) {
            currentDialog.setTitle("PRINT SELECTION");
            currentDialog.getContentPane().setBackground(panelbg);
            currentDialog.getContentPane().setLayout(null);
            // Bounds come from the fields: either the defaults or those a constructor passed.
            currentDialog.setBounds(currdialxposI, currdialyposI, currdialwidthI, currdialheightI);
            PAMSLabel currentLabel = new PAMSLabel("PRINT CURRENT STUDENT ONLY", "", false, false);
            JCheckBox currentBox = new JCheckBox();
            JCheckBox rangeBox = new JCheckBox();
            currentBox.setToolTipText("Only Prints The Schedule Currently Displayed On The Screen");
            PAMSLabel rangeLabel = new PAMSLabel("PRINT RANGE OF STUDENTS", "", false, false);
            rangeBox.setToolTipText("Prints Range of Students As Specified in Print Range Dialog");
            currentBox.setBounds(10, 10, 20, 17);
            currentLabel.setBounds(35, 10, 280, 17);
            rangeBox.setBounds(10, 35, 20, 17);
            rangeLabel.setBounds(35, 35, 280, 17);
            rangeBox.setBackground(panelbg);
            currentBox.setBackground(panelbg);
            // The checkbox and its label both close the chooser and open the single-student
            // options with range mode off.
            currentBox.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    currentDialog.dispose();
                    printingRangeB = false;
                    DisplayIndividualPrintOptions();
                }
                });
            currentLabel.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    currentDialog.dispose();
                    printingRangeB = false;
                    DisplayIndividualPrintOptions();
                }
                });
            // The range checkbox also resets mainGrade and printGrade to ALL before building the
            // range dialog, so the grade list starts on its ALL entry.
            rangeBox.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    currentDialog.dispose();
                    printingRangeB = true;
                    mainGrade = "ALL";
                    printGrade="ALL";
                    rangePrintOptions();
                }
                });
            // The label route opens the range dialog without the ALL reset and asks for a student
            // list afterwards. Because rangePrintOptions already loaded the list, that call finds
            // OrderBeenFilled true and only reselects the first and last students.
            rangeLabel.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    currentDialog.dispose();
                    printingRangeB = true;
                    rangePrintOptions();
                    try {
                        getStudents();
                    } catch (Exception ex) {
                        System.err.println(ex.toString());
                    }
                }
                });
            // From list listener. The first event after loading triggers getStudents. After that,
            // if the To choice sits before the new From choice, To moves one past From, or onto
            // From when From is the last item, and SSNT2 shows that student's ID.
            stuFromBoxC.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    // Ignored while getStudents empties the lists, since emptying them fires this
                    // listener.
                    if (!clearingStus) {
                        if (!isFromLoaded) {
                            isFromLoaded = true;
                            getStudents();
                        } else {
                            String social = "";
                            Object socialObj2;
                            int socialIndex = stuFromBoxC.getSelectedIndex();
                            Object socialObj = SidnosC.getItemAt(socialIndex - 1);
                            int secondIndex = stuToBoxC.getSelectedIndex();
                            // Example with 10 items: From 5 and To 3 moves To to 6, and SSNT2
                            // shows SidnosC item 5, the ID paired with name index 6.
                            if (secondIndex < socialIndex) {
                                if (stuToBoxC.getItemCount() > 0) {
                                    if (socialIndex + 1 < stuToBoxC.getItemCount()) {
                                        stuToBoxC.setSelectedIndex(socialIndex + 1);
                                        socialObj2 = SidnosC.getItemAt(socialIndex);
                                    } else {
                                        stuToBoxC.setSelectedIndex(socialIndex);
                                        socialObj2 = SidnosC.getItemAt(socialIndex - 1);
                                    }
                                    SSNT2.setText(socialObj2.toString());
                                }
                            }
                            if (socialObj != null) {
                                social = socialObj.toString();
                            }
                        }
                    }
                }
                });
            // To list listener. A real student (index above 0) pulls From back to the same index
            // when From is more than one past it, and SSNT2 shows the To student's ID. Choosing
            // the blank first item clears both ID fields and resets From to the blank.
            stuToBoxC.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) { // ACTION LISTENER
                    // FOR WHEN A STUDENT IS PICKED IN THE STUTOBOXC
                    // SHOW THE ACCOMPANYING ID IN SSNT2
                    if (!clearingStus) {
                        if (!isFromLoaded) {
                            isFromLoaded = true;
                            getStudents();
                        } else {
                            String social = "";
                            Object socialObj = null;
                            int secondIndex = 0;
                            int socialIndex = stuToBoxC.getSelectedIndex();
                            if (socialIndex > 0 && stuFromBoxC.getItemCount() > 0) {
                                secondIndex = stuFromBoxC.getSelectedIndex();
                                // Example: To 4 with From 7 sets From to 4. From 5 is left as it
                                // is, because it is only one past To.
                                if (secondIndex > socialIndex + 1) {
                                    stuFromBoxC.setSelectedIndex(socialIndex);
                                    socialObj = SidnosC.getItemAt(socialIndex - 1);
                                    social = socialObj.toString();
                                }
                                socialObj = SidnosC.getItemAt(socialIndex - 1);
                                if (socialObj != null) {
                                    social = socialObj.toString();
                                    SSNT2.setText(social);
                                }
                            } else {
                                SSNT2.setText("");
                                SSNT.setText("");
                                try {
                                    stuFromBoxC.setSelectedIndex(0);
                                } catch (Exception setFromBoxEx) {
                                }
                            }
                        }
                    }
                }
                });
            currentDialog.getContentPane().add(currentBox);
            currentDialog.getContentPane().add(currentLabel);
            currentDialog.getContentPane().add(rangeBox);
            currentDialog.getContentPane().add(rangeLabel);
            // With showSingBool false, doClick fires the range box's listener, so the chooser
            // never appears on screen.
            if (showSingBool) {
                currentDialog.setVisible(true);
            } else {
                rangeBox.doClick();
            }
        } else if (!Sidno.equals("BLOCKX")) {
            // The stripped ID is only a local value; mainSID, set earlier, still holds the full
            // argument.
            Sidno = Sidno.substring(4, Sidno.length());
            DisplayIndividualPrintOptions();
        } else {
            printingRangeB = true;
            rangePrintOptions();
        }
    }

    /**
     * Builds and shows the range print dialog: saved options first, then the year, grade,
     * semester, district, school, student, order and include controls, the message area and the
     * PRINT and Cancel buttons. Each filter listener clears OrderBeenFilled and calls getStudents,
     * so the student lists follow the filters.
     */
    public void rangePrintOptions()
    {

        //first up, get the options
        getOptions(false);

        // A null grade becomes '00' before it is copied into printGrade.
        if(mainGrade == null){mainGrade = "00";}
        rangePrintOptions.setTitle("DESOTO Student Range Print Setup  (miscPrintSchedulesDesoto.java) " + getVersion());
        rangePrintOptions.getContentPane().setBackground(panelbg);
        rangePrintOptions.getContentPane().setLayout(null);
        rangePrintOptions.setBounds(1,5,550,590);

        PAMSLabel copyLabel = new PAMSLabel("NUMBER OF COPIES:","", false,false);
        // The copy counter starts at one copy: MinuteCount 1 and HourCount 0 give 10 times 0 plus
        // 1.
        printCopyCount.currentTextField.setText("   01");
        printCopyCount.MinuteCount = 1;
        printCopyCount.HourCount = 0;

        PAMSLabel gradeLabel = new PAMSLabel("GRADE TO PRINT:","", false, false);
        gradeC.setBackground(lightGreenColor);
        gradeC.setToolTipText("Select grade to print or ALL");
        printGrade = mainGrade;
        int nxtIndexI = 0;
        String testGdS = new String("");
        // The grade list is rebuilt with 'ALL' first and blank entries dropped. For example items
        // '', '06 A', '07 B' become 'ALL', '06 A', '07 B'. gradeC is then replaced by a new combo,
        // so listeners on the old one do not carry over.
        Vector tmpGdV = new Vector(1,1);
        tmpGdV.addElement("ALL");
        do
        {
            try
            {
                testGdS = (String)gradeC.getItemAt(nxtIndexI);
                if(testGdS == null){testGdS = "";}
                testGdS = testGdS.trim();
                if(!testGdS.equals(""))
                {
                    tmpGdV.addElement(testGdS);
                }
            }
            catch(Exception convAllGdEx)
            {
            }
            nxtIndexI ++;
        }
        while(nxtIndexI < gradeC.getItemCount());

        try
        {
            nxtIndexI = -1;
            testGdS = "";
            gradeC.removeAllItems();
            gradeC = new PAMSComboBox(tmpGdV);
            gradeC.setBackground(lightGreenColor);
            gradeC.setToolTipText("Select grade to print or ALL");
            gradeC.repaint();
            gradeC.revalidate();
        }
        catch(Exception updateGdCEx)
        {
        }

        PAMSLabel yearLabel = new PAMSLabel("Year:","", false, false);
        yearC = new PAMSComboBox();
        yearC.setToolTipText("Select year to print");
        yearC.addItem(" ");

        if(schoolYear == null){schoolYear = "";}
        schoolYear = schoolYear.trim();

        // Year fallbacks in order: this field, GetCurrYear, the master's system year, and finally
        // '0000'.
        if(schoolYear.equals(""))
        {
            GetCurrYear gcy = null;
            try
            {
                gcy = new GetCurrYear();
                schoolYear = gcy.getDate();
            }
            catch(Exception getcurryrex)
            {
                 System.out.println("exception getcurryrex is:  " + getcurryrex);
            }
            if(schoolYear == null){schoolYear = "";}
            schoolYear = schoolYear.trim();
            gcy = null;
            if(schoolYear.equals("")){schoolYear = master.getSysYear();}
            if(schoolYear == null){schoolYear = "";}
            schoolYear = schoolYear.trim();
        }

        if(schoolYear.equals("")){schoolYear = "0000";}
        // The year must be all digits: new Integer throws otherwise, and nothing in this method
        // catches it.
        Integer YearInt = new Integer(schoolYear);
        // Worked example: schoolYear '1920' gives initialYear '2020', getRange 2020, earlyYear
        // 2015 and lateYear 2022. The loop then adds the pairs '1415' through '2122', eight items
        // after the blank one, and '1920' is among them.
        String initialYear = "20" + schoolYear.substring(2, schoolYear.length());

        Integer integer = YearInt;
        int getRange = Integer.parseInt(initialYear);

        int earlyYear = getRange - 5;
        int lateYear     = getRange + 2;

        int nextYear = getRange+1;
        Integer LastYearInt = new Integer(earlyYear - 1);
        String firstYear = LastYearInt.toString();
        for(int i=earlyYear;i<(lateYear + 1);i++)
        {
            YearInt = new Integer(i);
            String secondYear = YearInt.toString();
            yearC.addItem(  firstYear.substring( (firstYear.length() - 2), firstYear.length() )+
                            secondYear.substring( (secondYear.length() - 2), secondYear.length() ) );
            firstYear = secondYear;
        }
        yearC.setBackground(lightGreenColor);

        // Selecting schoolYear here, before the listener is attached, does not trigger a student
        // reload.
        try{yearC.setSelectedItem(schoolYear);}catch(Exception setYrEx){}


        // Changing the year sets schoolYear, refreshes the team list with its listener muted, and
        // forces a full student reload.
        yearC.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                OrderBeenFilled = false;
                String yearS = "";
                try{yearS = (String)yearC.getSelectedItem();}catch(Exception selYrEx){}
                if(yearS == null){yearS = "";}
                yearS = yearS.trim();
                if(!yearS.equals("")){schoolYear = yearS;}
                selectingTeamBoxBool = true;
                updateteamcombo();
                selectingTeamBoxBool = false;
                OrderBeenFilled = false;
                getStudents();
            }
        });


        PAMSLabel semeLabel = new PAMSLabel("SEME:","", false, false);

        Vector semeV = new Vector(1,1);
        semeV.addElement("02");
        semeV.addElement("04");
        semeC = new PAMSComboBox(semeV);
        semeC.setToolTipText("Select number of semesters you have");
        semeC.setBackground(lightGreenColor);

        // The semester combo starts on the saved preference, not on any semester count given to a
        // constructor.
        useSemeS = mainSeme;
        try{semeC.setSelectedItem(useSemeS);}catch(Exception setSemeEx){}


        // Only useSemeS changes here, and a blank choice falls back to '02'. The range PRINT
        // button reads the combo again for each student anyway.
        semeC.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                String semeS = "02";
                useSemeS = "02";
                try{semeS = (String)semeC.getSelectedItem();}catch(Exception selYrEx){}
                if(semeS == null){semeS = "";}
                semeS = semeS.trim();
                if(!semeS.equals("")){useSemeS = semeS;}
            }
        });


        //Create first set of selectable menu components
        PAMSLabel fromDistrictL = new PAMSLabel("FROM DISTRICT: ","", false, false);
        PAMSLabel toDistrictL   = new PAMSLabel("TO DISTRICT: ","", false, false);
        // Both district lists hold the same sponsor entries with the user's district preselected.
        // They are loaded before their listeners are added, so that preselection fires no reload.
        fromDistrictC = loadDistrictComboBox();
        fromDistrictC.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                // Pattern shared by every filter listener: refresh the teams with the team
                // listener muted, then clear OrderBeenFilled so getStudents really rebuilds the
                // lists.
                selectingTeamBoxBool = true;
                updateteamcombo();
                selectingTeamBoxBool = false;

                OrderBeenFilled = false;
                getStudents();
            }
        });
        fromDistrictC.setEditable(false);
        fromDistrictC.setToolTipText("Select first district to print");

        toDistrictC = loadDistrictComboBox();
        toDistrictC.setEditable(false);
        toDistrictC.setToolTipText("Select ending district to print");

        fromDistrictC.setBackground(lightGreenColor);
        toDistrictC.setBackground(lightGreenColor);

        toDistrictC.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                selectingTeamBoxBool = true;
                updateteamcombo();
                selectingTeamBoxBool = false;

                OrderBeenFilled = false;
                getStudents();
            }
        });


        PAMSLabel fromSchoolL   = new PAMSLabel("FROM SCHOOL: ","", false, false);
        PAMSLabel toSchoolL     = new PAMSLabel("TO SCHOOL: ","", false, false);

        // School lists cover the user's district for the chosen year with the user's school
        // preselected; loadSchoolComboBox may disable them for key-permission users.
        fromSchoolC = loadSchoolComboBox();
        fromSchoolC.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                selectingTeamBoxBool = true;
                updateteamcombo();
                selectingTeamBoxBool = false;

                OrderBeenFilled = false;
                getStudents();
            }
        });
        fromSchoolC.setEditable(false);
        fromSchoolC.setToolTipText("Select first school to print");

        toSchoolC = loadSchoolComboBox();
        toSchoolC.setEditable(false);
        toSchoolC.setToolTipText("Select ending school to print");

        fromSchoolC.setBackground(lightGreenColor);
        toSchoolC.setBackground(lightGreenColor);

        toSchoolC.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                selectingTeamBoxBool = true;
                updateteamcombo();
                selectingTeamBoxBool = false;

                OrderBeenFilled = false;
                getStudents();
            }
        });


        //Next, put some selectable components in for the student
        PAMSLabel fromLabel = new PAMSLabel("FROM STUDENT: ","", false, false);
        PAMSLabel toLabel   = new PAMSLabel("TO STUDENT: ","", false, false);
        // Student lists are filled by getStudents. The listeners that keep From and To in order
        // exist only when doStartWithDialog went through its chooser branch.
        stuFromBoxC.setEditable(false);
        stuFromBoxC.setToolTipText("Select first student to print");

        stuToBoxC.setEditable(false);
        stuToBoxC.setToolTipText("Select ending student to print");

        stuFromBoxC.setBackground(lightGreenColor);
        stuToBoxC.setBackground(lightGreenColor);


        //Next, put some selectable components in for the order
        PAMSLabel orderLabel = new PAMSLabel("ORDER: ","", false, false);
        PAMSLabel HomeroomLabel   = new PAMSLabel("HOMEROOM","", false, false);
        PAMSLabel teamLabel   = new PAMSLabel("TEAMS","", false, false);
        PAMSLabel advisorLabel = new PAMSLabel("ADVISOR","", false, false);

        HomeroomCB.setToolTipText("Check to print ALL students by HOMEROOM TEACHER");
        advisorCB.setToolTipText("Check to print ALL students by ADVISOR");

        teamorderCB.setToolTipText("Check to print students by TEAM");
        teamorderCB.setBackground(panelbg);

        teamsCombo.setToolTipText("Select 'ALL' for all teams, Blank row for no teams, or a specific team");

        //Select the main grade in gradeC and keep it in printGrade
        try
        {
            // When the range checkbox was used, mainGrade is 'ALL' at this point, which selects
            // the ALL entry added above.
            gradeC.setSelectedItem(mainGrade);
            printGrade = mainGrade;
        }
        catch(Exception gradeSetEx)
        {
        }
        // Grade listener: keeps only the code before the first space, so '07 B' gives '07'; a
        // blank or ALL choice means all grades. The cleaned code goes into printGrade, which
        // getSched uses as its grade filter.
        gradeC.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                OrderBeenFilled = false;
                String tmpGdS = (String)gradeC.getSelectedItem();
                if(tmpGdS == null){tmpGdS = "";}
                tmpGdS = tmpGdS.trim();
                if(!tmpGdS.equals("ALL"))
                {
                    if(!tmpGdS.equals(""))
                    {
                        try
                        {
                            int spaceLocI = tmpGdS.indexOf(" ", 0);
                            if(spaceLocI > -1)
                            {
                                tmpGdS = tmpGdS.substring(0, spaceLocI);
                            }
                        }
                        catch(Exception getGdEx)
                        {
                            tmpGdS = "ALL";
                        }
                    }
                }
                if(tmpGdS == null){tmpGdS = "";}
                tmpGdS = tmpGdS.trim();
                if(tmpGdS.equals(""))
                {
                    tmpGdS = "ALL";
                }
                selectingTeamBoxBool = true;
                updateteamcombo();
                selectingTeamBoxBool = false;

                OrderBeenFilled = false;
                getStudents();

                printGrade = tmpGdS;
                getStudents();
                return;
            }
        });


        HomeroomCB.setBackground(panelbg);
        // Homeroom, advisor and team order exclude one another: checking one clears the other two.
        // Checked or unchecked, the list is reloaded in the new order.
        HomeroomCB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                if(!HomeroomCB.isSelected())
                {
                    OrderBeenFilled = false;
                    getStudents();
                }
                else
                {
                    try
                    {
                        teamorderCB.setSelected(false);
                        advisorCB.setSelected(false);
                    }
                    catch(Exception deselteam)
                    {
                    }
                    OrderBeenFilled = false;
                    getStudents();
                }
                return;
            }
        });


        advisorCB.setBackground(panelbg);
        advisorCB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                if(!advisorCB.isSelected())
                {
                    OrderBeenFilled = false;
                    getStudents();
                }
                else
                {
                    try
                    {
                        teamorderCB.setSelected(false);
                        HomeroomCB.setSelected(false);
                    }
                    catch(Exception deselteam)
                    {
                    }
                    OrderBeenFilled = false;
                    getStudents();
                }
                return;
            }
        });

        // Checking team order first shows a help text read through scUtility, then refreshes the
        // team list and reloads the students. A failure of the help screen is reported and does
        // not stop the reload.
        teamorderCB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                if(!teamorderCB.isSelected())
                {
                    OrderBeenFilled = false;
                    getStudents();
                }
                else
                {
                    try
                    {
                        HomeroomCB.setSelected(false);
                        advisorCB.setSelected(false);
                    }
                    catch(Exception deselteam)
                    {
                    }


                    //show the user some information about team selection
                    scUtility scu = new scUtility();
                    try
                    {
                        String msg = scu.readFile("[helpmiscPrintSchedulesTeamSelection]");
                        scu.showRedBox(this,msg,"Printing Students By Team  08/03/2006",500,425,true,true);
                    }
                    catch(Exception showseplaceredboxex)
                    {
                        System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex.toString());
                        new showDialog(getContentPane(),"Unable to show the 'red box' help screen.",true);
                    }
                    scu = null;


                    try
                    {
                    selectingTeamBoxBool = true;
                    updateteamcombo();
                    selectingTeamBoxBool = false;

                    OrderBeenFilled = false;
                    getStudents();
                    }
                    catch(Exception procteamsel)
                    {
                        System.out.println("in 'teamorderCB.addActionListener', exception procteamsel is:  " + procteamsel.toString());
                    }

                }
                return;
            }
        });

        // Team choice listener: ignored while the list is being refilled, when team ordering is
        // off, or when the choice is blank. Otherwise it reloads the students for that team.
        teamsCombo.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                if(selectingTeamBoxBool){return;}
                if(!teamorderCB.isSelected()){return;}
                String selteamS = "";
                try
                {
                    selteamS = teamsCombo.getSelectedItem().toString();
                    if(selteamS == null){selteamS = "";}
                    selteamS = selteamS.trim();
                }
                catch(Exception getselteam)
                {
                }
                if(!selteamS.equals(""))
                {
                    OrderBeenFilled = false;
                    getStudents();
                }
                return;
            }
        });


        //Next, put some selectable components in for the include
        PAMSLabel includeLabel = new PAMSLabel("INCLUDE: ","", false, false);
        PAMSLabel SpecialEdLabel = new PAMSLabel("SPECIAL EDUCATION STUDENTS","", false, false);
        PAMSLabel LeaveCodeLabel = new PAMSLabel("INCLUDE INACTIVE STUDENTS", "", false, false);
        PAMSLabel BlanksLabel = new PAMSLabel("BLANK STUDENT SCHEDULES","", false, false);
        PAMSLabel unschedLabel = new PAMSLabel("PRINT UNSCHEDULED REQUESTS","", false, false);

        // The include checkboxes start from the options getOptions just read.
        SpecialEdCB.setBackground(panelbg);
        try{SpecialEdCB.setSelected(printSpecEdB);}catch(Exception specEx){}
        SpecialEdCB.setToolTipText("Check to include special ed students");
        SpecialEdCB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                selectingTeamBoxBool = true;
                updateteamcombo();
                selectingTeamBoxBool = false;

                OrderBeenFilled = false;
                getStudents();
                return;
            }
        });

        // BLANKS has no listener; it only matters when PRINT decides whether to print a student
        // with empty periods.
        BlanksCB.setBackground(panelbg);
        try{BlanksCB.setSelected(printBlankB);}catch(Exception blankEx){}
        BlanksCB.setToolTipText("Check to include students with no schedule");

        LeaveCodesCB.setBackground(panelbg);
        try{LeaveCodesCB.setSelected(printLeaveB);}catch(Exception lcodeEx){}
        LeaveCodesCB.setToolTipText("Check to include inactive students");
        // The inactive-students switch feeds both the team query and the student query, so both
        // are refreshed.
        LeaveCodesCB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                selectingTeamBoxBool = true;
                updateteamcombo();
                selectingTeamBoxBool = false;

                OrderBeenFilled = false;
                getStudents();
                return;
            }
        });


        PAMSLabel messageLabel = new PAMSLabel("MESSAGE FOR STUDENT: (enter up to 6 lines)","", false, false);
        // Cleared here, then filled with the saved message by getMessage once the dialog is built.
        messageArea.setText("");
        messageArea.setWrapStyleWord(true);
        messageArea.setLineWrap(true);
        messageArea.setBackground(yellowColor);


        // setBounds the components in X,Y,width,height format
        copyLabel.setBounds(10,60,200,17);
        printCopyCount.setBounds(20,90,100,25);
        rangePrintOptions.getContentPane().add(copyLabel);
        rangePrintOptions.getContentPane().add(printCopyCount);

        gradeLabel.setBounds(161,60,100,17);
        gradeC.setBounds(161,90,100,25);

        yearLabel.setBounds(291,60,100,17);
        yearC.setBounds(291,90,100,25);

        semeLabel.setBounds(411,60,100,17);
        semeC.setBounds(411,90,100,25);

        rangePrintOptions.getContentPane().add(gradeLabel);
        rangePrintOptions.getContentPane().add(gradeC);
        rangePrintOptions.getContentPane().add(yearLabel);
        rangePrintOptions.getContentPane().add(yearC);
        rangePrintOptions.getContentPane().add(semeLabel);
        rangePrintOptions.getContentPane().add(semeC);

        fromDistrictL.setBounds(10,10,100,20);
        fromDistrictC.setBounds(111,10,150,25);
        toDistrictL.setBounds(271,10,100,20);
        toDistrictC.setBounds(362,10,150,25);
        rangePrintOptions.getContentPane().add(fromDistrictL);
        rangePrintOptions.getContentPane().add(fromDistrictC);
        rangePrintOptions.getContentPane().add(toDistrictL);
        rangePrintOptions.getContentPane().add(toDistrictC);

        fromSchoolL.setBounds(10,30,100,20);
        fromSchoolC.setBounds(111,30,150,25);
        toSchoolL.setBounds(271,30,100,20);
        toSchoolC.setBounds(362,30,150,25);
        rangePrintOptions.getContentPane().add(fromSchoolL);
        rangePrintOptions.getContentPane().add(fromSchoolC);
        rangePrintOptions.getContentPane().add(toSchoolL);
        rangePrintOptions.getContentPane().add(toSchoolC);

        fromLabel.setBounds(10,120,100,20);
        stuFromBoxC.setBounds(111,120,350,25);
        toLabel.setBounds(10,150,100,20);
        stuToBoxC.setBounds(111,150,350,25);
        rangePrintOptions.getContentPane().add(fromLabel);
        rangePrintOptions.getContentPane().add(stuFromBoxC);
        rangePrintOptions.getContentPane().add(toLabel);
        rangePrintOptions.getContentPane().add(stuToBoxC);

        orderLabel.setBounds(10, 180,120,17);

        HomeroomCB.setBounds(135,180,20,17);
        HomeroomLabel.setBounds(160,180,80,17);
        advisorCB.setBounds(135,200,20,17);
        advisorLabel.setBounds(160,200,80,17);
        teamorderCB.setBounds(245, 180,20,17);
        teamLabel.setBounds(270, 180,60,17);
        teamLabel.setBackground(panelbg);
        teamsCombo.setBounds(340,180,150,22);

        rangePrintOptions.getContentPane().add(orderLabel);
        rangePrintOptions.getContentPane().add(HomeroomCB);
        rangePrintOptions.getContentPane().add(HomeroomLabel);
        rangePrintOptions.getContentPane().add(teamorderCB);
        rangePrintOptions.getContentPane().add(teamLabel);
        rangePrintOptions.getContentPane().add(teamsCombo);
        rangePrintOptions.getContentPane().add(advisorLabel);
        rangePrintOptions.getContentPane().add(advisorCB);

        includeLabel.setBounds(10, 210,120,17);

        SpecialEdCB.setBounds(20,240,50,20);
        SpecialEdLabel.setBounds(70,240,450,17);

        LeaveCodesCB.setBounds(20,270,50,20);
        LeaveCodeLabel.setBounds(70,270,450,17);

        BlanksCB.setBounds(20,300,50,20);
        BlanksLabel.setBounds(70,300,450,17);

        unschedCB.setBounds(20,330,50,20);
        unschedLabel.setBounds(70,330,450,17);

        unschedCB.setBackground(panelbg);
        try{unschedCB.setSelected(printUnschedBool);}catch(Exception unschedEx){}
        unschedCB.setToolTipText("Check to include unscheduled requests on the student schedule");

                // lockerLabel is shared with the single-student dialog, which gives it a shorter
                // text, so its text is set back here.
                lockerLabel.setText("LOCKER NUMBER/COMBINATION");
                lockerLabel.setToolTipText("Select to print locker number and combination");

                lockerinfoCB.setToolTipText("Select to print locker number and combination");
                lockerinfoCB.setBackground(panelbg);
                lockerinfoCB.setBounds(20,360,50,20);
                lockerLabel.setBounds(70,360,450,17);

        rangePrintOptions.getContentPane().add(includeLabel);
        rangePrintOptions.getContentPane().add(SpecialEdCB);
        rangePrintOptions.getContentPane().add(SpecialEdLabel);
        rangePrintOptions.getContentPane().add(LeaveCodesCB);
        rangePrintOptions.getContentPane().add(LeaveCodeLabel);
        rangePrintOptions.getContentPane().add(BlanksCB);
        rangePrintOptions.getContentPane().add(BlanksLabel);
        rangePrintOptions.getContentPane().add(unschedCB);
        rangePrintOptions.getContentPane().add(unschedLabel);

        // Unlike the single-student dialog, the locker controls are always added here, whatever
        // showlockerBool says.
        rangePrintOptions.getContentPane().add(lockerinfoCB);
        rangePrintOptions.getContentPane().add(lockerLabel);

        messageLabel.setBounds(15, 390,400,17);
        messageArea.setBounds(10, 410, 500, 100);

        rangePrintOptions.getContentPane().add(messageLabel);
        rangePrintOptions.getContentPane().add(messageArea);

        PAMSKeyButton tempButton = new PAMSKeyButton("PRINT","Print batch");
        PAMSKeyButton cancelButton = new PAMSKeyButton("Cancel", "Do Not Print...  Return to Schedule");

        tempButton.setToolTipText("Click to print schedules");

        tempButton.setBounds(240,520,90,21);
        cancelButton.setBounds(350,520,90,21);

        cancelButton.setToolTipText("Click to exit");
        rangePrintOptions.getContentPane().add(tempButton);
        rangePrintOptions.getContentPane().add(cancelButton);

        // The dialog is modeless, so building continues after it is shown, and the button
        // listeners below are attached while it is already visible.
        rangePrintOptions.setVisible(true);

        willsBoolean = true;

        // PRINT: saves the options and message, then for each copy walks the From to To indexes,
        // loads each student's schedule and prints a page for it.
        tempButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                setOptions(false);

                StudentMessage = messageArea.getText();
                int CopyCount = 1;
                try
                {
                    // Example: HourCount 0 and MinuteCount 3 print three copies. A failure reading
                    // the counter falls back to one copy.
                    CopyCount = (10 * printCopyCount.HourCount) + printCopyCount.MinuteCount;
                }
                catch(Exception getmulticnt)
                {
                    System.out.println("exception getmulticnt is:  " + getmulticnt);
                    CopyCount = 1;
                }
                // Range bounds are combo indexes, and index n maps to SidnosC item n-1 because of
                // the leading blank. From 1 and To 3 print the first three listed students. Index
                // 0 yields a null item, so the ID is empty and LoadStudentData returns false.
                int endCount = stuToBoxC.getSelectedIndex();
                for(int p=0;p<CopyCount;p++)
                {
                    int count = stuFromBoxC.getSelectedIndex();
                    String currentSidno = "";
                    do
                    {
                        try
                        {
                            currentSidno = (String)SidnosC.getItemAt(count - 1);
                        }
                        catch(Exception getSidnoEx)
                        {
                            System.out.println("in 'tempButton.addActionListener', exception getSidnoEx is:  " + getSidnoEx);
                            System.out.println(getSidnoEx.getMessage());
                        }
                        if(currentSidno == null){currentSidno = "";}
                        currentSidno = currentSidno.trim();


                        boolean use40gd4x4Bool = false;
                        String sdistS = "";
                        String sschS  = "";
                        try
                        {
                            // District and school recorded for this ID by getStudents aim the
                            // grade 40 and schedule lookups below.
                            Vector sinfoV = (Vector)printInfoHM.get(currentSidno);
                            if((sinfoV != null) && sinfoV.size() > 0)
                            {
                                sdistS = sinfoV.elementAt(0).toString();
                                sschS  = sinfoV.elementAt(1).toString();
                            }
                        }
                        catch(Exception getstuhminfo)
                        {
                            getstuhminfo.printStackTrace();
                            System.out.println("exception getstuhminfo is:  " + getstuhminfo.toString());
                        }
                        if(sdistS == null){sdistS = "";}
                        sdistS = sdistS.trim();
                        if(sschS == null){sschS = "";}
                        sschS = sschS.trim();

                        // Any grade 40 section for the student forces the four-term layout below,
                        // and LoadStudentData overlays those sections onto the rows.
                        HashMap gd40sectionsHM = getGd40Records(schoolYear, sdistS, sschS, currentSidno);
                        if((gd40sectionsHM != null) && (gd40sectionsHM.size() > 0))
                        {
                            use40gd4x4Bool = true;
                        }


                        // The semester combo is read again for each student so that a forced '04'
                        // does not carry over to the next student.
                        try{useSemeS = semeC.getSelectedItem().toString();}
                        catch(Exception getdefsem)
                        {
                            getdefsem.printStackTrace();
                            System.out.println("exception getdefsem is:  " + getdefsem.toString());
                        }

                        if(use40gd4x4Bool){useSemeS = "04";}

                        // Builds all four terms into print1 to print4 for this student. Each new
                        // student's data replaces the previous one, so no restore from backups is
                        // needed in this loop.
                        boolean pass = LoadStudentData(currentSidno, use40gd4x4Bool, gd40sectionsHM, schoolYear, sdistS, sschS);
                        if(pass)
                        {
                            // Header fields are cleared, then the student list result is scanned
                            // from its first row for this ID to fill homeroom, grade, locker,
                            // district, school and state ID. An ID not found leaves them blank.
                            mainHRoomTea = "";
                            mainGrade = "";
                            locknumS         = "";
                            lockcomboS       = "";
                            stuschS          = "";
                            studistS         = "";
                            if(myRSLoad != null)
                            {
                                try
                                {
                                    myRSLoad.first();
                                    boolean notFoundBool = true;
                                    String tmpSidS = "";
                                    do
                                    {
                                        tmpSidS = myRSLoad.getString("stsidno");
                                        if(tmpSidS == null){tmpSidS = "";}
                                        tmpSidS = tmpSidS.trim();
                                        if(tmpSidS.equals(currentSidno))
                                        {
                                            //found
                                            mainSID = currentSidno;
                                            if(mainSID == null){mainSID = "";}
                                            mainSID = mainSID.trim();
                                            notFoundBool = false;
                                            mainHRoomTea = myRSLoad.getString("sthomeroom");
                                            if(mainHRoomTea == null){mainHRoomTea = "";}
                                            mainHRoomTea = mainHRoomTea.trim();
                                            counselor  = myRSLoad.getString("stcounselor");
                                            advisor  = myRSLoad.getString("stadvisor");
                                            teamS   = myRSLoad.getString("stteam");
                                            mainGrade  = myRSLoad.getString("stgrade");
                                            if(mainGrade == null){mainGrade = "";}
                                            mainGrade = mainGrade.trim();
                                            locknumS         = myRSLoad.getString("stlockernum");
                                            if(locknumS == null){locknumS = "";}
                                            locknumS = locknumS.trim();
                                            lockcomboS       = myRSLoad.getString("stlockercombo");
                                            if(lockcomboS == null){lockcomboS = "";}
                                            lockcomboS = lockcomboS.trim();
                                            studistS         = myRSLoad.getString("stdistrict");
                                            if(studistS == null){studistS = "";}
                                            studistS = studistS.trim();
                                            stuschS          = myRSLoad.getString("stschool");
                                            if(stuschS == null){stuschS = "";}
                                            stuschS = stuschS.trim();
                                            mainSTATEID = myRSLoad.getString("ststateid");
                                            if(mainSTATEID == null){mainSTATEID = "";}
                                            mainSTATEID = mainSTATEID.trim();
                                            System.out.println("mainSTATEID = " + mainSTATEID);
                                        }
                                    }
                                    while(notFoundBool && myRSLoad.next());
                                }
                                catch(Exception hroomgdEx){}
                            }

                            try
                            {
                                // The printed name is the From list entry at this index, cut
                                // before the ' | ' extra column and trimmed of its padding.
                                mainName = (String)stuFromBoxC.getItemAt(count);
                                int linePosI = -1;
                                try
                                {
                                    linePosI = mainName.indexOf("|", 0);
                                    if(linePosI > -1){mainName = mainName.substring(0, linePosI);}
                                }
                                catch(Exception getmainNameEx)
                                {
                                }
                                if(mainName == null){mainName = "";}
                                mainName = mainName.trim();
                            }
                            catch(Exception getMainNameEx)
                            {
                                System.out.println("in 'tempButton.addActionListener', exception getMainNameEx is:  " + getMainNameEx);
                                System.out.println(getMainNameEx.getMessage());
                            }

                            // Print rule: with BLANKS checked every student prints. Otherwise in
                            // '02' mode a student prints when period 1 or 2 has rows, and in '04'
                            // mode when any of the four has. Example: '02' with periods 1 and 2
                            // both empty skips the student.
                            if(BlanksCB.isSelected())
                            {
                                printB_actionPerformed(ae);
                            }
                            else if(useSemeS.equals("02"))
                            {
                                if(!stuRecBlank1B || !stuRecBlank2B)
                                {
                                    printB_actionPerformed(ae);
                                }
                            }
                            else
                            {
                                if(!stuRecBlank1B || !stuRecBlank2B || !stuRecBlank3B || !stuRecBlank4B)
                                {
                                    printB_actionPerformed(ae);
                                }
                            }
                        }
                        count++;
                    }
                    while(count <= endCount);
                }
            }
        });

        cancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                // Cancel also saves the current choices and message before closing.
                setOptions(false);
                rangePrintOptions.dispose();
            }
        });

        // The last saved message is restored, then the student lists get their first load.
        getMessage();

        getStudents();

    }

	/**
	 * Refills teamsCombo from the current year, district range, school range and grade. Callers
	 * set selectingTeamBoxBool around it so the combo's own listener ignores the refill.
	 */
	void updateteamcombo(){
		try{
			String tyrS = "";
			try{
				tyrS = (String)yearC.getSelectedItem();
			} catch(Exception selYrEx){
			}

			if (tyrS==null) tyrS = "";
			tyrS = tyrS.trim();

			String tfdistS = "";
			try{
				tfdistS = (String)fromDistrictC.getSelectedItem();
			} catch(Exception selfdistEx){
			}
			if (tfdistS==null) tfdistS = "";
			tfdistS = tfdistS.trim();
			// Codes are cut at the first space to drop the description, e.g. '012 NAME' becomes
			// '012'.
			if (tfdistS.indexOf(" ",0)>-1) tfdistS = tfdistS.substring(0,tfdistS.indexOf(" ",0));

			String ttdistS = "";
			try{
				ttdistS = (String)toDistrictC.getSelectedItem();
			} catch(Exception seltdistEx){
			}
			if (ttdistS==null) ttdistS = "";
			ttdistS = ttdistS.trim();
			if (ttdistS.indexOf(" ",0)>-1) ttdistS = ttdistS.substring(0,ttdistS.indexOf(" ",0));

			String tfschS = "";
			try{
				tfschS = (String)fromSchoolC.getSelectedItem();
			} catch(Exception selfschEx){
			}
			if (tfschS==null) tfschS = "";
			tfschS = tfschS.trim();
			if (tfschS.indexOf(" ",0)>-1) tfschS = tfschS.substring(0,tfschS.indexOf(" ",0));

			String ttschS = "";
			try{
				ttschS = (String)toSchoolC.getSelectedItem();
			} catch(Exception seltschEx){
			}
			if (ttschS==null) ttschS = "";
			ttschS = ttschS.trim();
			if (ttschS.indexOf(" ",0)>-1) ttschS = ttschS.substring(0,ttschS.indexOf(" ",0));

			String tgdS = "";
			try{
				tgdS = (String)gradeC.getSelectedItem();
			} catch(Exception selgdEx){
			}
			if (tgdS==null) tgdS = "";
			tgdS = tgdS.trim();
			// Same cleaning as the grade listener: keep the code before the first space, and treat
			// a blank as ALL.
			if (tgdS.equals("ALL")||tgdS.equals("")){
			} else {
				try{
					int spaceLocI = tgdS.indexOf(" ",0);
					if (spaceLocI>-1) tgdS = tgdS.substring(0,spaceLocI);
				} catch(Exception getGdEx){
					tgdS = "ALL";
				}
			}
			if (tgdS==null) tgdS = "";
			tgdS = tgdS.trim();
			if (tgdS.equals("")) tgdS = "ALL";

			Vector teamsV = new Vector(1,1);
			teamsV = getteams(tyrS,tfdistS,ttdistS,tfschS,ttschS,tgdS);
			if (teamsV==null){
				teamsV = new Vector(1,1);
			} else if (teamsV.size()<1){
				teamsV = new Vector(1,1);
			}
			// Two fixed choices go first. Inserting 'NO TEAM' and then 'ALL TEAMS' at index 0
			// leaves the order 'ALL TEAMS', 'NO TEAM', then the teams found.
			teamsV.insertElementAt("NO TEAM",0);
			teamsV.insertElementAt("ALL TEAMS",0);
			try{
				teamsCombo.removeAllItems();
			} catch(Exception clearoldboxlist){
			}
			String nvalS = "";
			for (int tI=0;tI<teamsV.size();tI++){
				nvalS = "";
				nvalS = teamsV.elementAt(tI).toString();
				if (nvalS==null) nvalS = "";
				nvalS = nvalS.trim();
				// Blank teams are skipped, so the two fixed entries are there even when no team
				// exists.
				if (nvalS.equals("")) {
				} else {
					teamsCombo.addItem(nvalS);
				}
			}
			teamsCombo.repaint();
			teamsCombo.revalidate();
		} catch(Exception upteamcombo){
			System.out.println("in method 'updateteamcombo', exception upteamcombo is:  "+upteamcombo.toString());
		}
	}

	/**
	 * Returns the distinct non-blank teams for the filters, never null. Equal from and to codes
	 * use an equality test; different codes use a closed range.
	 */
	Vector getteams(String intyrS,String intfdistS,String inttdistS,String intfschS,String inttschS,String intgdS){
		Vector returnV = new Vector(1,1);
		try{

			String currDateS = "";

			String selS = "select distinct stteam from stu0001 where styear=? ";

			if (intfdistS.equals(inttdistS)){
				selS += "and stdistrict=? ";
			} else {
				selS += "and (stdistrict>=? and stdistrict<=?) ";
			}

			if (intfschS.equals(inttschS)){
				selS += "and stschool=? ";
			} else {
				selS += "and (stschool>=? and stschool<=?) ";				
			}

			// A specific grade is compared numerically. setInt below needs digits, so a
			// non-numeric grade code throws, is caught, and an empty list comes back.
			if (intgdS.equals("ALL")||intgdS.equals("")){
			} else {
				selS += "and to_number(stgrade,'00')=? ";
			}

			// Without inactive students, only students with no leave date or one later than today
			// count. The date is formatted to match the 'MM/DD/YYYY' mask in the SQL.
			boolean inclldateBool = false;
			if(!LeaveCodesCB.isSelected()){
				try{
					// Without leave codes, only students with no leave date or a leave date after today are counted
					Calendar cal = Calendar.getInstance(TimeZone.getDefault());
					SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
					sdf.setTimeZone(TimeZone.getDefault());
					currDateS = sdf.format(cal.getTime());
					if (currDateS==null){
						currDateS = "";
					}
					currDateS = currDateS.trim();
				} catch(Exception getcurrdate){
				}
				if (currDateS.equals("")){
				} else {
					inclldateBool = true;
					selS += "and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) ";
				}
			}

			selS += "order by stteam";

			// Parameters are bound in the order their clauses were added. Example: one district, a
			// school range, grade '07' and inactive excluded bind year, district, first school,
			// last school, 7 and today's date at indexes 1 to 6.
			PreparedStatement teamPS = dl.prepareStatement(selS,false);
			teamPS.setString(1,intyrS);
			int ndxI= 2;

			if (intfdistS.equals(inttdistS)){
				teamPS.setString(ndxI,intfdistS);
				ndxI++;
			} else {
				teamPS.setString(ndxI,intfdistS);
				ndxI++;
				teamPS.setString(ndxI,inttdistS);
				ndxI++;
			}

			if (intfschS.equals(inttschS)){
				teamPS.setString(ndxI,intfschS);
				ndxI++;
			} else {
				teamPS.setString(ndxI,intfschS);
				ndxI++;
				teamPS.setString(ndxI,inttschS);
				ndxI++;
			}

			if (intgdS.equals("ALL")||intgdS.equals("")){
			} else {
				teamPS.setInt(ndxI,Integer.parseInt(intgdS));
				ndxI++;
			}

			if(inclldateBool){
				teamPS.setString(ndxI,currDateS);
			} // end of inclldateBool

			ndxI++;

			System.out.println("in method 'getteams', query 'selS' to fetch teams for combo box is:  "+teamPS.toString());

			ResultSet tRS = teamPS.executeQuery();
			if (tRS!=null){
				if(tRS.first()){
					do{
						String tS = tRS.getString("stteam");
						if (tS==null) tS = "";
						tS = tS.trim();
						if (tS.equals("")){
						} else {
							returnV.addElement(tS);
						}
					}while (tRS.next());
				} else {
					// The empty-result message is shown only when team ordering is on.
					if (teamorderCB.isSelected()) JOptionPane.showMessageDialog(null,"No teams were found.\n\n","NO STUDENT TEAMS FOUND",JOptionPane.INFORMATION_MESSAGE);
				}
			} else {
				if (teamorderCB.isSelected()) JOptionPane.showMessageDialog(null,"No teams were found.\n\n","NO STUDENT TEAMS FOUND",JOptionPane.INFORMATION_MESSAGE);
			}
		} catch(Exception getteams){
			System.out.println("in method 'getteams', exception 'getteams' is:  "+getteams.toString());
		}
		if (returnV==null){
			returnV = new Vector(1,1);
		} else if (returnV.size()<1){
			returnV = new Vector(1,1);
		}
		return returnV;
	}

	/**
	 * Loads the saved options: semester, special ed, inactive students, blank schedules, locker
	 * and unscheduled requests. Only the exact text 'true' turns a flag on, so a missing
	 * preference leaves the flag off and the semester blank.
	 */
	public void getOptions(boolean singleStuBool)
	{
		String specEd = "";
		String lcode = "";
		String blank = "";
		try
		{
			initMiscPreferences(lognameS,myDistrictS,schoolNumberS,master);
			try{
				mainSeme = mp.getPreference("miscPrintSchedulesDesoto","semester");
			} catch(Exception getpref){
				// Errors reading one preference are ignored; a stack trace prints only when the
				// store was never created.
				if (mp==null) getpref.printStackTrace();
			}
			if (mainSeme == null) mainSeme = "";
			mainSeme = mainSeme.trim();

			try{
				specEd = mp.getPreference("miscPrintSchedulesDesoto","speded");
			} catch(Exception getpref){
				if (mp==null) getpref.printStackTrace();
			}
			if (specEd == null) specEd = "";
			specEd = specEd.trim();
			if (specEd.equals("true"))
			{
				printSpecEdB = true;
			}else{
				printSpecEdB = false;
			}

			try{
				lcode = mp.getPreference("miscPrintSchedulesDesoto","lcode");
			} catch(Exception getpref){
				if (mp==null) getpref.printStackTrace();
			}
			if (lcode == null) lcode = "";
			lcode = lcode.trim();
			if (lcode.equals("true"))
			{
				printLeaveB = true;
			}else{
				printLeaveB = false;
			}

			try{
				blank = mp.getPreference("miscPrintSchedulesDesoto","blankscheds");
			} catch(Exception getpref){
				if (mp==null) getpref.printStackTrace();
			}
			if (blank == null) blank = "";
			blank = blank.trim();
			if (blank.equals("true"))
			{
				printBlankB = true;
			}else{
				printBlankB = false;
			}

			String lockerinfo = "";
			try{
				lockerinfo = mp.getPreference("miscPrintSchedulesDesoto","lockerinfo");
			} catch (Exception getpref){
				if (mp==null) getpref.printStackTrace();
			}
			if (lockerinfo==null) lockerinfo = "";
			lockerinfo = lockerinfo.trim();
			boolean printLockerinfoB = false;
			if (lockerinfo.equals("true")) printLockerinfoB = true;
			try{
				lockerinfoCB.setSelected(printLockerinfoB);
			} catch(Exception setlockdef){
				System.out.println("exception setlockdef is:  "+setlockdef);
			}

			String unschedReqS = "";
			try{
				unschedReqS = mp.getPreference("miscPrintSchedulesDesoto","unscheduledrequests");
			} catch(Exception getpref){
				if (mp==null) getpref.printStackTrace();
			}
			if (unschedReqS==null) unschedReqS = "";
			unschedReqS = unschedReqS.trim();
			printUnschedBool = false;
			if (unschedReqS.equals("true")) printUnschedBool = true;
			try{
				unschedCB.setSelected(printUnschedBool);
			} catch(Exception setunsched){
				System.out.println("exception setunsched is:  "+setunsched.toString());
			}

		} catch(Exception myEx1){
			myEx1.printStackTrace();
			// Fallback when something else fails: two semesters, special ed on, and the inactive,
			// blank and unscheduled flags on for a single student but off for a range.
			myDialog = new showDialog(getContentPane(),"Unable to read in options in 'getOptions' of program 'miscPrintScheudles.java'\nPossible problem with the setup file.\nAttempting to fix problem.");
			mainSeme = "02";
			printSpecEdB = true;
			if (!singleStuBool){
				printLeaveB = false;
			} else {
				printLeaveB = true;
			}
			if (!singleStuBool){
				printBlankB = false;
			} else {
				printBlankB = true;
			}
			if (!singleStuBool){
				printUnschedBool = false;
			} else {
				printUnschedBool = true;
			}
		}

	}

	/**
	 * Saves the message and current choices. Semester and locker are always saved from their
	 * controls. For a single student the special ed, inactive, blank and unscheduled flags are
	 * saved as 'true' whatever the checkboxes show; for a range they follow the checkboxes.
	 */
	public void setOptions(boolean singleStuBool)
	{
		initMiscPreferences(lognameS,myDistrictS,schoolNumberS,master);

		saveMessage();

		try
		{
			// A null semester choice is saved as '02'. If semeC was never built this line throws
			// into the outer catch, and none of the options below are saved.
			String mySemesS = (String)semeC.getSelectedItem();
			if (mySemesS == null) mySemesS = "02";
			mySemesS = mySemesS.trim();
			try{
				mp.setPreference("miscPrintSchedulesDesoto","semester",mySemesS);
			} catch(Exception setpref){
				if (mp==null) setpref.printStackTrace();
			}
			if (singleStuBool){
			} else {
				boolean tmpSpecEdB = SpecialEdCB.isSelected();
				if (tmpSpecEdB)
				{
					try{
						mp.setPreference("miscPrintSchedulesDesoto", "speded","true");
					} catch(Exception setpref){
						if (mp==null) setpref.printStackTrace();
					}
				}else{
					try{
						mp.setPreference("miscPrintSchedulesDesoto", "speded","false");
					} catch(Exception setpref){
						if (mp==null) setpref.printStackTrace();
					}
				}
			}

			if (singleStuBool){
				try{
					mp.setPreference("miscPrintSchedulesDesoto", "speded","true");
				} catch(Exception setpref){
					if (mp==null) setpref.printStackTrace();
				}
			}
			if (singleStuBool){
			} else {
				boolean tmpLeaveB = LeaveCodesCB.isSelected();
				if (tmpLeaveB)
				{
					try{
						mp.setPreference("miscPrintSchedulesDesoto", "lcode","true");
					} catch(Exception setpref){
						if (mp==null) setpref.printStackTrace();
					}
				}else{
					try{
						mp.setPreference("miscPrintSchedulesDesoto", "lcode","false");
					} catch(Exception setpref){
						if (mp==null) setpref.printStackTrace();
					}
				}

			}
			if (singleStuBool){
				try{
					mp.setPreference("miscPrintSchedulesDesoto", "lcode","true");
				} catch(Exception setpref){
					if (mp==null) setpref.printStackTrace();
				}

			}

			if (singleStuBool){
			} else {
				boolean tmpBlankB = BlanksCB.isSelected();
				if (tmpBlankB)
				{
					try{
						mp.setPreference("miscPrintSchedulesDesoto", "blankscheds","true");
					} catch(Exception setpref){
						if (mp==null) setpref.printStackTrace();
					}
				}else{
					try{
						mp.setPreference("miscPrintSchedulesDesoto", "blankscheds","false");
					} catch(Exception setpref){
						if (mp==null) setpref.printStackTrace();
					}
				}
			} // end of singleStuBool not true

			if (singleStuBool){
				try{
					mp.setPreference("miscPrintSchedulesDesoto", "blankscheds","true");
				} catch(Exception setpref){
					if (mp==null) setpref.printStackTrace();
				}

			}



			if (singleStuBool){
			} else {
				if (unschedCB.isSelected()){
					try{
						mp.setPreference("miscPrintSchedulesDesoto", "unscheduledrequests","true");
					} catch(Exception setpref){
						if (mp==null) setpref.printStackTrace();
					}
				} else {
					try{
						mp.setPreference("miscPrintSchedulesDesoto", "unscheduledrequests","false");
					} catch(Exception setpref){
						if (mp==null) setpref.printStackTrace();
					}
				}

			}
			if (singleStuBool){
				try{
					mp.setPreference("miscPrintSchedulesDesoto", "unscheduledrequests","true");
				} catch(Exception setpref){
					if (mp==null) setpref.printStackTrace();
				}

			}

			if (lockerinfoCB.isSelected()){
				try{
					mp.setPreference("miscPrintSchedulesDesoto","lockerinfo","true");
				} catch(Exception setpref){
					if (mp==null) setpref.printStackTrace();
				}
			} else {
				try{
					mp.setPreference("miscPrintSchedulesDesoto","lockerinfo","false");
				} catch(Exception setpref){
					if (mp==null) setpref.printStackTrace();
				}
			}

		} catch(Exception e)
		{
			e.printStackTrace();
		}
	}

//home grown functions
  void getStudents()
  {
    isInCodeStore inSpec = null;
    // Each code is cut at its first space. A combo with no selection makes toString throw here,
    // and nothing in this method catches it.
    String schoolFrom = fromSchoolC.getSelectedItem().toString();
    if(schoolFrom == null) schoolFrom = "";
    schoolFrom = schoolFrom.trim();
    if(schoolFrom.indexOf(" ",0)>-1) schoolFrom = schoolFrom.substring(0,schoolFrom.indexOf(" ",0)); //trim off any description after the code
    String schoolTo = toSchoolC.getSelectedItem().toString();
    if(schoolTo == null) schoolTo = "";
    schoolTo = schoolTo.trim();
    if(schoolTo.indexOf(" ",0)>-1) schoolTo = schoolTo.substring(0,schoolTo.indexOf(" ",0)); //trim off any description after the code
    String districtFrom = fromDistrictC.getSelectedItem().toString();
    if(districtFrom == null) districtFrom = "";
    districtFrom = districtFrom.trim();
    if(districtFrom.indexOf(" ",0)>-1) districtFrom = districtFrom.substring(0,districtFrom.indexOf(" ",0)); //trim off any description after the code
    String districtTo = toDistrictC.getSelectedItem().toString();
    if(districtTo == null) districtTo = "";
    districtTo = districtTo.trim();
    if(districtTo.indexOf(" ",0)>-1) districtTo = districtTo.substring(0,districtTo.indexOf(" ",0)); //trim off any description after the code
    willsBoolean = true;
    if(true && !OrderBeenFilled)
    {
      OrderBeenFilled = true;
      // clearingStus mutes the From and To listeners while the lists are emptied.
      clearingStus=true;
      stuFromBoxC.removeAllItems();
      stuFromBoxC.repaint();
      stuFromBoxC.revalidate();
      stuToBoxC.removeAllItems();
      stuToBoxC.repaint();
      stuToBoxC.revalidate();
      clearingStus=false;
      // This blank first item is why name index n pairs with SidnosC index n-1.
      Object Blank = "     ";
      stuFromBoxC.addItem(Blank);
      stuToBoxC.addItem(Blank);
      stuFromBoxC.setFont(new java.awt.Font("Times", Font.PLAIN, 10));
      stuToBoxC.setFont(new java.awt.Font("Times", Font.PLAIN, 10));
      String tmpGdS = (String)gradeC.getSelectedItem();
      if(tmpGdS == null) tmpGdS = "";
      tmpGdS = tmpGdS.trim();
      if(tmpGdS.equals("")) tmpGdS="ALL";
      // gdS changes only when the chosen grade item contains a space; an item without one leaves
      // mainGrade as the grade used.
      String gdS = mainGrade;
      studentLimit = "";
      stuOrderB = true; //indicate that standard student order can be used
      if(!tmpGdS.equals("ALL") && !tmpGdS.equals(""))
      {
        try
       {
         int spaceLocI = tmpGdS.indexOf(" ",0);  //this should occur before the description of grade level
         if(spaceLocI > -1)
         {
           gdS = tmpGdS.substring(0,spaceLocI);
           if(gdS == null) gdS = "";
           gdS = gdS.trim();
         }
       }
       catch(Exception getGdEx){gdS = mainGrade;}
       if(gdS.equals("")||gdS.equals("ALL")){ }
       else
       {
         //make sure 2 characters are used for grade ids
         if (gdS.length() < 2)
           do {
             gdS = "0"+gdS;
           } while (gdS.length() < 2);
         studentLimit = " and stgrade = "+"'"+gdS.replace("'", "''")+"'";
         stuOrderB = false; //specially sorted students
       }
      }
    // Without inactive students, only rows with no leave date or one after today are kept.
    if(!LeaveCodesCB.isSelected())
    {
    String currDateS = "";
    try
        {
	     Calendar cal = Calendar.getInstance(TimeZone.getDefault());
    	 SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
    	 sdf.setTimeZone(TimeZone.getDefault());
    	 currDateS = sdf.format(cal.getTime());
    	 if(currDateS == null) currDateS = "";
    	 currDateS = currDateS.trim();
   	    }
   	    catch(Exception getcurrdate){}
        if(!currDateS.equals(""))
        {
           studentLimit = studentLimit + " AND (stldate is null or stldate>'"+currDateS+"' ) ";
    	}
    }
      boolean sortOnTeamBool = false;
      if(teamorderCB.isSelected())
       {
        // limit the students to the team the user selected
        String userteamS = "";
        try
        {
          userteamS = teamsCombo.getSelectedItem().toString();
        }
        catch(Exception getuserselectedteam)
        {
          System.out.println("in getStudents of miscPrintSchedulesDesoto.java, exception 'getuserselectedteam' is:  " + getuserselectedteam.toString());
        }
        if(userteamS == null) userteamS = "";
        userteamS = userteamS.trim();
        // Team filter: 'NO TEAM' or blank keeps students without a team, 'ALL TEAMS' keeps those
        // with any team and also sorts by team, and any other value matches that team exactly.
        if(userteamS.equals("NO TEAM")||userteamS.equals(""))
        {
          studentLimit = studentLimit + " and (stteam = '' or stteam is null) ";
        }
        else
        {
          if(userteamS.equals("ALL TEAMS"))
          {
        	sortOnTeamBool = true;
            studentLimit = studentLimit + " and (stteam <> '' and stteam is not null) ";
          }
          else
          {
            studentLimit = studentLimit + " and stteam='"+userteamS.replace("'", "''")+"' ";
          }
        }
       }
      String SelectS = new String("");
      String districtFromQ = districtFrom.replace("'", "''");
      String districtToQ = districtTo.replace("'", "''");
      String schoolFromQ = schoolFrom.replace("'", "''");
      String schoolToQ = schoolTo.replace("'", "''");
      String schoolYearQ = (schoolYear == null) ? null : schoolYear.replace("'", "''");
      // With no school chosen the query covers the district range only. The three SELECT forms
      // list their columns in different orders, which does not matter because rows are read by
      // column name.
      if (schoolFrom.equals(""))
      {
        SelectS = "SELECT stlname, stfname, stmidname, stsidno, sthomeroom, stgrade, stlockernum, stlockercombo, stdistrict,stschool, stadvisor, stcounselor,ststateid, stteam FROM stu0001 WHERE styear = '"+
            schoolYearQ+"' "+"and (stdistrict >= '"+districtFromQ+"' "+"and stdistrict <= '"+districtToQ+"') "+studentLimit;
      }
      else
      {
        if(!studentLimit.trim().equals(""))
          {
          SelectS = "SELECT stlname, stfname, stdistrict,stschool, stmidname, stsidno, sthomeroom,  sthomeroom, stcounselor, stadvisor, stgrade, stlockernum, stlockercombo, ststateid, stteam FROM stu0001 WHERE "+
            " (stdistrict >= '"+districtFromQ+"' "+"and stdistrict <= '"+districtToQ+"') "+
            "and (stschool >= '"+schoolFromQ+"' "+"and stschool <= '"+schoolToQ+"') "+
            "and styear = '"+schoolYearQ+"' "+
            studentLimit;
          }
         else
        {
          SelectS = "SELECT stlname, stdistrict,stschool,stfname, stmidname, stsidno, stadvisor, stcounselor, sthomeroom, stgrade, stlockernum, stlockercombo,ststateid, stteam FROM stu0001 WHERE "+
            " (stdistrict >= '"+districtFromQ+"' "+"and stdistrict <= '"+districtToQ+"') "+
            "and (stschool >= '"+schoolFromQ+"' "+"and stschool <= '"+schoolToQ+"') "+
            "and styear='" + schoolYearQ+"' "
            ;
        }
      }
  // Ordering: by homeroom, by team (team first only for ALL TEAMS), by advisor, or plain last and
  // first name.
  if(HomeroomCB.isSelected())
  {
    SelectS = SelectS + " order by sthomeroom, stlname, stfname";
  }
  else if(teamorderCB.isSelected())
  {
    if(sortOnTeamBool)
    {
    SelectS = SelectS + " order by stteam, stlname, stfname";
    }
    else
    {
    SelectS = SelectS + " order by stlname, stfname";
    }
  }
  else if(advisorCB.isSelected())
  {
	  SelectS = SelectS + " order by stadvisor, stlname, stfname";
  }
    else
  {
    SelectS = SelectS + " order by stlname, stfname";
  }
    //get the end of year date for the ending district/school
      if(!this.SpecialEdCB.isSelected())
      {
        SchoolCalendar sc = new SchoolCalendar(Master.getConnection(), districtTo, schoolTo,schoolYear);
        Date asofDate = sc.getSchoolEndDate();
        inSpec = new  isInCodeStore(asofDate,Master.getConnection(), districtTo, "SPEC","");
      }
      System.out.println();
      System.out.println("SelectS for STUDENTS is:  " + SelectS);
      System.out.println();
      if (SelectS.equals(""))
      {
        myDialog = new showDialog(getContentPane(), "Problem creating the student query !!!", true);
        return;
      }
      else
      {
       QueryLoad(SelectS);
       try
       {
         String lastSidno = "";
         String CompareSidnos = "";
         String oldStudentS = "";
         String nextStuLNameS = "";
         String nextStuFNameS = "";
         String nextStuMidNameS="";
         String fullNameS="";
         String hroomS = "";
         int nextRow = 0;
         printInfoHM = new HashMap();
         // SidnosC is cleared only when the query returns rows; an empty result shows a message
         // instead.
         if (myRSLoad != null && myRSLoad.first())
             {
               SidnosC.removeAllItems();
               SidnosC.repaint();
               SidnosC.revalidate();
            do //first of record set to eof
              {
                boolean use = true;
                nextStuLNameS = myRSLoad.getString("stlname");
                if(nextStuLNameS == null) nextStuLNameS = "";
                nextStuLNameS = nextStuLNameS.trim();
                nextStuFNameS = myRSLoad.getString("stfname");
                if(nextStuFNameS == null) nextStuFNameS = "";
                nextStuFNameS = nextStuFNameS.trim();
                nextStuMidNameS = myRSLoad.getString("stmidname");
                if(nextStuMidNameS == null) nextStuMidNameS = "";
                nextStuMidNameS = nextStuMidNameS.trim();
                CompareSidnos = myRSLoad.getString("stsidno");
                hroomS = myRSLoad.getString("sthomeroom");
                mainSTATEID = myRSLoad.getString("ststateid");
                if(mainSTATEID == null) mainSTATEID = "";
                advisor = myRSLoad.getString("stadvisor");
                if(advisor == null)
                {
                	advisor = "";
                }
                advisor = advisor.trim();
                counselor = myRSLoad.getString("stcounselor");
                teamS = myRSLoad.getString("stteam");
                if(teamS == null)
                {
                  teamS = "";
                }
                teamS = teamS.trim();
                if(hroomS == null) hroomS = "";
                hroomS = hroomS.trim();
                String tdistS = "";
                String tschS = "";

                tdistS = myRSLoad.getString("stdistrict");
                if(tdistS==null) tdistS = "";
                tdistS = tdistS.trim();
                tschS = myRSLoad.getString("stschool");
                if(tschS==null) tschS = "";
                tschS = tschS.trim();
                if (CompareSidnos!=null) CompareSidnos = CompareSidnos.trim();
                // Rows with a blank last name are skipped entirely, so they appear in no list.
                if(!nextStuLNameS.equals(""))
                 {
                    fullNameS = "";
                    fullNameS = nextStuLNameS;
                    // Names read 'last first middle' with empty parts left out, e.g. 'A B C', or
                    // 'A C' when the first name is blank.
                    if(!nextStuFNameS.equals(""))
                     {
                       fullNameS = fullNameS + " "+nextStuFNameS;
                       if(!nextStuMidNameS.equals(""))
                        {
                          fullNameS = fullNameS + " "+nextStuMidNameS;
                        }
                     }
                    else if(!nextStuMidNameS.equals(""))
                     {
                        fullNameS = fullNameS + " "+nextStuMidNameS;
                     }
                   //prevent duplicate students in list
                   if( CompareSidnos!=null && !lastSidno.equals(CompareSidnos))
                    {
                       // Only an ID equal to the previous row's is dropped, so a repeated ID is
                       // caught only when its rows are next to each other in the chosen order.
                       lastSidno = CompareSidnos;
                      //see if the student is a spec ed stu, if so then do not use
                        if(!this.SpecialEdCB.isSelected())
                        {
                          if(inSpec.isInCodeStore(lastSidno))  use = false;
                        }
                      if(use)
                      {
                       SidnosC.addItem(CompareSidnos);

                       //now add the full name to the from box
                       try
                        {
                           // Names are padded or cut to exactly 40 characters, so a 12-character
                           // name gains 28 spaces and the extra column lines up.
                           if (fullNameS.length() < 40)
                            do {
                              fullNameS = fullNameS + " ";
                            } while (fullNameS.length() < 40);
                        }
                        catch(Exception nameEx){}
                       try
                        {
                          if (fullNameS.length() > 40) { fullNameS = fullNameS.substring(0, 40); }
                         }
                       catch(Exception name2Ex) {}

                       // The column after ' | ' shows the homeroom, or the team or advisor when
                       // that order is chosen.
                       String extranameS = hroomS;
                       if(teamorderCB.isSelected())
                        extranameS = teamS;
                        if(advisorCB.isSelected())
                        {
                        	extranameS = advisor;
                        }
                        // From gets an entry only for a non-empty ID, while To always gets one.
                        if(!lastSidno.equals(""))
                        {
                          stuFromBoxC.addItem(fullNameS + " | " + extranameS);
                        }
                       stuToBoxC.addItem(fullNameS + " | " + extranameS);

                       //put the students info into the hash map
                       Vector distSchV = new Vector(1,1);
                       distSchV.addElement(tdistS);
                       distSchV.addElement(tschS);
                       // printInfoHM records district and school for each ID for the PRINT loop.
                       printInfoHM.put(CompareSidnos,distSchV);
                       distSchV = null;
                       oldStudentS = fullNameS;
                      }
                    }
                 }
              } while (myRSLoad.next());
          }
           else
            {
              myDialog = new showDialog(getContentPane(), "No students were found matching your criteria", true);
            }
        }
       catch(Exception e){e.printStackTrace();}
       } //if SelectS is blank? else
      } //check if an ordering has taken place already
    try
     {
       // Selecting items fires the From and To listeners. With two or more items From lands on the
       // first student, otherwise on the blank; To always lands on the last item.
       if (stuFromBoxC.getItemCount() > 1) stuFromBoxC.setSelectedIndex(1);
       else  stuFromBoxC.setSelectedIndex(0);
       //select the last student in the to box
       stuToBoxC.setSelectedIndex(stuToBoxC.getItemCount() - 1);
     }
    catch(Exception setfromtoboxesex){
    	System.out.println("exception setfromtoboxesex is:  " + setfromtoboxesex);
    }
  }

	/**
	 * Shows the single-student dialog: message area, copy count, semester, optional locker
	 * checkbox, Print and Cancel. In this path the schedule text printed for each term is the
	 * caller's message1 to message4, held in print1 to print4; no schedule query runs.
	 */
	void DisplayIndividualPrintOptions()
	{

		if (!showsetupdialBool)
		{
			return;
		}

		// getOptions(true) makes any fallback defaults the single-student ones.
		getOptions(true);

		indiPrintOptions.setTitle("DESOTO Individual Print Setup miscPrintSchedulesDesoto.java " + getVersion());
		indiPrintOptions.getContentPane().setBackground(panelbg);
		indiPrintOptions.getContentPane().setLayout(null);
		indiPrintOptions.setBounds(100, 200, 550, 270);

		PAMSLabel messageLabel = new PAMSLabel("MESSAGE FOR STUDENT: (enter up to 6 lines)", "", false, false);
		messageArea.setText("");

		messageArea.setLineWrap(true);
		messageArea.setWrapStyleWord(true);
		messageArea.setBackground(yellowColor);

		PAMSLabel printCopyLabel = new PAMSLabel("NUMBER OF COPIES:", "", false, false);
		printCopyCount.currentTextField.setText("   01");
		printCopyCount.MinuteCount = 1;
		printCopyCount.HourCount = 0;
		// set size
		messageLabel.setBounds(15, 10, 400, 17);
		messageArea.setBounds(10, 30, 500, 100);
		// add
		indiPrintOptions.getContentPane().add(messageLabel);
		indiPrintOptions.getContentPane().add(messageArea);

		PAMSLabel semeLabel = new PAMSLabel("SEME:", "", false, false);
		Vector semeV = new Vector(1, 1); // the comboBox's values
		semeV.addElement("02");
		semeV.addElement("04");

		semeC = new PAMSComboBox(semeV);
		semeC.setToolTipText("Select number of semesters you have");
		semeC.setBackground(lightGreenColor);
		// useSemeS takes the saved preference, replacing any value a constructor set.
		useSemeS = mainSeme;
		try
		{
			semeC.setSelectedItem(useSemeS);
		}
		catch (Exception setSemeEx)
		{
		}
		semeC.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent ae)
			{
				String semeS = "02";
				useSemeS = "02";

				try
				{
					semeS = (String) semeC.getSelectedItem();
				}
				catch (Exception selYrEx)
				{
				}

				if (semeS == null)
				{
					semeS = "";
				}
				semeS = semeS.trim();

				if (!semeS.equals(""))
				{
					useSemeS = semeS;
				}

			}
		});

		semeLabel.setBounds(175, 190, 50, 17);
		semeC.setBounds(175, 210, 50, 25);
		indiPrintOptions.getContentPane().add(semeLabel);
		indiPrintOptions.getContentPane().add(semeC);

		// lockerLabel is shared with the range dialog; here it gets a shorter text.
		lockerLabel.setText("LOCKER INFO");
		lockerLabel.setToolTipText("Select to print locker number and combination");
		lockerinfoCB.setToolTipText("Select to print locker number and combination");
		lockerinfoCB.setBounds(237, 190, 20, 20);
		lockerLabel.setBounds(257, 190, 80, 17);
		lockerinfoCB.setBackground(panelbg);
		// The locker controls appear only when showlockerBool is true, but a box checked by the
		// saved options still takes effect when they are hidden.
		if (showlockerBool)
		{
			indiPrintOptions.getContentPane().add(lockerLabel);
			indiPrintOptions.getContentPane().add(lockerinfoCB);
		}

		PAMSKeyButton tempButton = new PAMSKeyButton("Print", "Print Schedules");
		PAMSKeyButton cancelButton = new PAMSKeyButton("Cancel", "Do Not Print...  Return to Schedule");
		tempButton.setBounds(370, 190, 90, 21);
		cancelButton.setBounds(370, 215, 90, 21);

		tempButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{ // begin anonymous actionPerformed
				locknumS = "";
				lockcomboS = "";

				// Locker lookup for mainSID in the user's own year, district and school. The first
				// row with a number or a combination wins; none leaves both blank.
				if (lockerinfoCB.isSelected())
				{
					PreparedStatement lPS = null;
					ResultSet lRS = null;
					try
					{
						String lockS = "select stlockernum, stlockercombo  from stu0001 where styear = ? and stdistrict = ? and stschool = ? and stsidno = ? ";
						lPS = dl.prepareStatement(lockS, false);
						lPS.setString(1, schoolYear);
						lPS.setString(2, myDistrictS);
						lPS.setString(3, schoolNumberS);
						lPS.setString(4, mainSID);
						System.out.println("query to get locker info for single stu print is:  " + lPS.toString());
						lRS = lPS.executeQuery();
					}
					catch (Exception getlockforsingle)
					{
						System.out.println("exception getlockforsingle is:  " + getlockforsingle);
					}

					try
					{
						if (lRS != null && lRS.first())
						{
							String tnumS = "";
							String tcombS = "";

							do
							{
								tnumS = lRS.getString("stlockernum");
								tcombS = lRS.getString("stlockercombo");
								if (tnumS == null)
								{
									tnumS = "";
								}
								tnumS = tnumS.trim();
								if (tcombS == null)
								{
									tcombS = "";
								}
								tcombS = tcombS.trim();

								if (!tnumS.equals("") || !tcombS.equals(""))
								{
									locknumS = tnumS;
									lockcomboS = tcombS;
									break;
								}
							}
							while (lRS.next());
						}
					}
					catch (Exception readlocksingle)
					{
						System.out.println("exception readlocksingle is: " + readlocksingle);
					}

				}

				setOptions(true);
				// Example: HourCount 1 and MinuteCount 0 print ten copies.
				int CopyCount = ((printCopyCount.HourCount * 10) + printCopyCount.MinuteCount);
				for (int p = 0; p < CopyCount; p++)
				{
					// Each copy prints, then print1 to print4 are put back from the backups
					// because Document used them up.
					StudentMessage = messageArea.getText();
					printB_actionPerformed(ae);
					print1 = backupPrint1; // reset printlines
					print2 = backupPrint2;
					print3 = backupPrint3;
					print4 = backupPrint4;
				}
			} // end anonymous actionPerformed
		});
		cancelButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				indiPrintOptions.dispose();
			}
		});
		indiPrintOptions.getContentPane().add(tempButton);
		indiPrintOptions.getContentPane().add(cancelButton);
		indiPrintOptions.setVisible(true);

		// The saved message is restored after the dialog appears, since setText earlier cleared
		// it.
		getMessage();

		try
		{
			printCopyCount.currentTextField.setText("   01");
			printCopyCount.MinuteCount = 1;
			printCopyCount.HourCount = 0;
		}
		catch (Exception exc)
		{
			exc.printStackTrace();
		}
	}

	/**
	 * Puts the saved 'messagetostu' preference into the message area. Null becomes empty, and an
	 * error leaves the area unchanged.
	 */
	void getMessage()
	{
	
		initMiscPreferences(lognameS,myDistrictS,schoolNumberS,master);
		
		try
		{
			String msgS = mp.getPreference("miscPrintSchedulesDesoto", "messagetostu");
			if (msgS == null)
			{
				msgS = "";
			}
			messageArea.setText(msgS);
		}
		catch (Exception restoremsg)
		{
			if (mp == null)
			{
				restoremsg.printStackTrace();
			}
		}

	}

	/**
	 * Stores the message area text as 'messagetostu', so the next dialog opened for this login
	 * starts with it.
	 */
	void saveMessage()
	{
		
		initMiscPreferences(lognameS,myDistrictS,schoolNumberS,master);
				
		try
		{
			String msgS = messageArea.getText();
			if (msgS == null)
			{
				msgS = "";
			}
			mp.setPreference("miscPrintSchedulesDesoto", "messagetostu", msgS); //store last message
		}
		catch (Exception savemsg)
		{
			if (mp == null)
			{
				savemsg.printStackTrace();
			}
		}
	}

	/**
	 * Builds a school list for the current year and district: a blank item, then 'code name'
	 * entries, preselecting the user's school.
	 */
	private PAMSComboBox loadSchoolComboBox()
	{

		PAMSComboBox tempBox = new PAMSComboBox();
		String querystrSQL = "select spschool,spname from sponsor where spyear = ? and spdistrict = ? order by spschool";

		try
		{

			PreparedStatement schoolPS = dl.prepareStatement(querystrSQL, false);
			schoolPS.setString(1, schoolYear);
			schoolPS.setString(2, myDistrictS);
			rs = schoolPS.executeQuery();
			tempBox.addItem("   ");
			// The probe consumes the first row, so with rows present beforeFirst rewinds and the
			// loop below sees them all. With none, an error dialog appears and the loop adds
			// nothing.
			if (!rs.next() & schoolYear != null)
			{
				String message = "Table 'sponsor', Is Present, But Contains No " + schoolYear + " Records " + " For District " + myDistrictS + ".";
				showErrorDialog("No Record Found", message);
			}
			else
			{
				rs.beforeFirst();
			}
			while (rs.next())
			{
				String num = rs.getString("spschool");
				String name = rs.getString("spname");
				if (num != null)
				{
					num = num.trim();
				}
				else
				{
					num = "";
				}
				if (name != null)
				{
					name = name.trim();
				}
				else
				{
					name = "";
				}
				tempBox.addItem(num + " " + name);
				if (num.equals(schoolNumberS))
				{
					tempBox.setSelectedItem(num + " " + name);
				}
			}
			// rs is the shared cursor, so this replaces whatever getValue would have read.
			rs.close();
		}
		catch (SQLException e)
		{
			System.out.println("SQL Exception: " + e);
			showErrorDialog("SQL Exception", "Exception: " + e);
		}
		// Key-permission users outside school 700 get a disabled list fixed on their school.
		if (hasKP & !schoolNumberS.equals("700"))
		{ //if KP person and not admin from school 700
			tempBox.setEnabled(false);
		}
		return tempBox;
	}

	/**
	 * Lists districts that have sponsor rows for the year; only rows with school 700 or a blank
	 * school become entries.
	 */
	private PAMSComboBox loadDistrictComboBox()
	{

		PAMSComboBox tempBox = new PAMSComboBox();
		String querystrSQL = "select distinct spdistrict, spschool, spname from sponsor where spyear = ? order by spdistrict";

		try
		{
			PreparedStatement districtPS = dl.prepareStatement(querystrSQL, false);
			districtPS.setString(1, schoolYear);
			rs = districtPS.executeQuery();
			tempBox.addItem("   ");
			if (!rs.first() & schoolYear != null)
			{
				String message = "Table 'sponsor', Is Present, But Contains No " + schoolYear + " Records " + " For District " + myDistrictS + ".";
				showErrorDialog("No Record Found", message);
			}
			else
			{
				rs.beforeFirst();
			}
			while (rs.next())
			{
				String num = rs.getString("spdistrict");
				String check = rs.getString("spschool");
				String name = rs.getString("spname");
				num = (num != null) ? num.trim() : "";
				check = (check != null) ? check.trim() : "";
				name = (name != null) ? name.trim() : "";
				//Only district level entries: school 700 or no school.
				if ((check.equals("700") | check.equals("")))
					tempBox.addItem(num + " " + name);
				// The selection check runs for every row, including rows that were not added as
				// entries.
				if (num.equals(myDistrictS))
				{
					tempBox.setSelectedItem(num + " " + name);
				}
			}
			rs.close();
		}
		catch (SQLException e)
		{
			System.out.println("SQL Exception: " + e);
			showErrorDialog("SQL Exception", "Exception: " + e);
		}
		if (hasKP & !schoolNumberS.equals("700"))
		{ //if KP person and not admin from school 700
			tempBox.setEnabled(false);
		}
		return tempBox;
	}

	private void showErrorDialog(String title, String message)
	{
		JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Runs a raw query into studentQuery. On failure it prints each chained SQLException message
	 * and leaves the field unchanged.
	 */
	void Query(String Query)
	{
		try
		{
			studentQuery = dl.executeQuery(Query, false);
		}
		catch (SQLException e)
		{
			SQLException ex = e;
			while (ex != null)
			{
				String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
			}
		}
		return;
	}

	/**
	 * Same pattern as Query, with the result in myRS6; QueryTime7 does the same for myRS7.
	 */
	void QueryTime6(String Query)
	{
		try
		{
			myRS6 = dl.executeQuery(Query, false);
		}
		catch (SQLException e1)
		{
			SQLException ex = e1;
			while (ex != null)
			{
				String message3 = "SQL Exception Actual Query Time 6: " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
			}
		}
		return;
	}

	void QueryTime7(String Query)
	{
		try
		{
			myRS7 = dl.executeQuery(Query, false);
		}
		catch (SQLException e2)
		{
			SQLException ex = e2;
			while (ex != null)
			{
				String message3 = "SQL Exception Actual Query Time 7: " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
			}
		}
		return;
	}

	/**
	 * Same pattern again, into StudentQuery with a capital S, a separate field from studentQuery.
	 */
	void StudentQuery(String Query)
	{
		try
		{
			StudentQuery = dl.executeQuery(Query, false);
		}
		catch (SQLException e)
		{
			SQLException ex = e;
			while (ex != null)
			{
				String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
			}
		}
		return;
	}

	/**
	 * Looks up the school name for the page header, then prints one portrait page drawn by
	 * Document. printJob.print() runs without a print dialog and uses the default page size.
	 */
	public void printB_actionPerformed(ActionEvent e)
	{


		String tmpSchool = "";
		try
		{
			tmpSchool = fromSchoolC.getSelectedItem().toString();
		}
		catch (NullPointerException npe)
		{
			//use global school number
		}
		// The first three characters of the From school entry are taken as the code, e.g. '012
		// NAME' gives '012'. An entry shorter than three characters, or no From combo at all,
		// falls back to schoolNumberS.
		tmpSchool = (tmpSchool.length() >= 3) ? tmpSchool.substring(0, 3) : schoolNumberS;
		String selectName = "SELECT spname FROM sponsor " +
				"WHERE spdistrict = ? and spschool = ? " +
				"and spyear = ?";
		try
		{
			PreparedStatement namePS = dl.prepareStatement(selectName, false);
			namePS.setString(1, myDistrictS);
			namePS.setString(2, tmpSchool);
			namePS.setString(3, schoolYear);
			ResultSet sName = namePS.executeQuery();
			// The last matching row gives thisSchool. No row keeps its earlier value, and a
			// failure clears it.
			if (sName.last())
			{
				thisSchool = sName.getString("spname");
			}
		}
		catch (Exception exc)
		{
			System.out.println("ERR:" + selectName + "\n" + exc.getMessage());
			thisSchool = "";
		}
		
		
		
	
		PrinterJob printJob = PrinterJob.getPrinterJob();

		PageFormat portrait = printJob.defaultPage();
		portrait.setOrientation(PageFormat.PORTRAIT);
		Book book = new Book();
		// A Book with one page means Document.print is only asked for page 0.
		book.append(new Document(), portrait, 1);
		printJob.setPageable(book);
		try
		{
			printJob.print();
		}
		catch (Exception PrintException)
		{
			PrintException.printStackTrace();
		}

	}

    /**
     * Builds the whole schedule as plain text, with title, school, name, session, date, homeroom,
     * grade, advisor, counselor, team, each term's lines and the message, and hands it to
     * PrintPrep2 in portrait.
     */
    public void BuildHeader()
    {
      String Header = "";
      String Message = "";
      String colName = null;
      String longname = null;
      String repdate = null;
      String reptime = null;
      SimpleDateFormat dateform = new SimpleDateFormat();
      SimpleDateFormat timeform = new SimpleDateFormat();
      String dateformat = "MM/dd/yyyy";
      String timeformat = " hh:mm ";
      String currtime = null;
      String currdate = null;
      GregorianCalendar realDate = new GregorianCalendar();

      realDate.add (Calendar.SECOND, 3);
      dateform.applyPattern (dateformat);
      currdate = dateform.format (realDate.getTime() );
      timeform.applyPattern (timeformat);
      currtime =timeform.format (realDate.getTime() );
      repdate = currdate +" "+ currtime;

      Header=Header+currentTitle+"\n";

      // pad or cut the header fields to fixed widths
      try {
      // Static header fields are padded or cut in place: school to 22, name to 36, homeroom to 15,
      // grade to 2 characters. These changes stay for later prints.
      if(mainSchool.length()<22)
                { do{
                      mainSchool = mainSchool+" ";
                      }while(mainSchool.length()<22);
                }
      }catch(Exception scEx) { }
      try {if(mainSchool.length()>22){
                  mainSchool = mainSchool.substring(0,22);
                }
          }catch(Exception sc2Ex) { }
      try {if(mainName.length()<36)
                { do{
                      mainName = mainName+" ";
                      }while(mainName.length()<36);
                }
           }catch(Exception nameEx) { }
      try {if(mainName.length()>36){
                 mainName = mainName.substring(0,36);
          }
          }catch(Exception name2Ex) { }

      String AddTitle = "\n"+mainSchool+"    "+mainName +" "+"SESSION"+": "+ schoolYear +"\n"+repdate;
       try {if(mainHRoomTea.length()<15)
                { do{
                      mainHRoomTea = mainHRoomTea+" ";
                      }while(mainHRoomTea.length()<15);
                      }
              }catch(Exception hroomsizeEx) { }
          try  {if(mainHRoomTea.length()>15){
                    mainHRoomTea = mainHRoomTea.substring(0,15);
          }
          }catch(Exception hroomsize2Ex) { }


          try {if(mainGrade.length()<2)
                { do{
                      mainGrade = mainGrade+" ";
                      }while(mainGrade.length()<2);
                }
            }catch(Exception gdsizeEx) { }
          try {if(mainGrade.length()>2){
                  mainGrade = mainGrade.substring(0,2);
          }
          }catch(Exception gdsize2Ex) { }



          String prtHroomTeaS = mainHRoomTea;
          String prtAdvisorS = advisor;
          String prtCounselorS = counselor;
          String prtTeamS = teamS;

          // fixname keeps homeroom and advisor to 12 characters and counselor to 11, as first word
          // plus initial; the team is only cut to 10.
          prtHroomTeaS = fixname(prtHroomTeaS, 12, true);
          prtAdvisorS = fixname(prtAdvisorS, 12, true);
          prtCounselorS = fixname(prtCounselorS, 11, true);
          prtTeamS = fixname(prtTeamS, 10, false);

          AddTitle = AddTitle+"\nHOMEROOM:  "+prtHroomTeaS+":GRADE:  "+mainGrade+":ADVISOR:  "+prtAdvisorS+":COUNSELOR:  "+prtCounselorS+"   TEAM:  "+prtTeamS;

          Header=Header+AddTitle;

          String TermString = "";

          String TitleLine1 = "PERIOD| ROOM | COURSE NAME        | CLASS INSTRUCTOR   | SECTION    | DOW  "+"|\n";
          String EqualLine = "===========================================================================\n";
          String FallLine = "";

            //decides if it is a full year or not
            if(useSemeS.equals("04"))
            {FallLine = "===============================FALL SEMESTER 2==============================";}
            else{ FallLine = "==============================SPRING SEMESTER===============================";}

      // y picks each term's banner; in '02' mode terms 3 and 4 add nothing, so only two blocks
      // print.
      for(int y=1; y<5;y++)
      {
          switch(y)
          {
            case 1:  if(useSemeS.equals("02"))
                     {TermString = "===============================FALL SEMESTER "+"===============================";}
                     else{TermString = "===============================FALL SEMESTER 1==============================";}
                     break;
            case 2: TermString = FallLine;
                     break;
            case 3: TermString = "=============================SPRING SEMESTER 1==============================";
                     break;
            case 4: TermString = "=============================SPRING SEMESTER 2==============================";
                     break;
          }
          switch(y)
          {
            case 1:  Message = "\n"+TermString+"\n"+TitleLine1+print1;
                     break;
            case 2:  Message = Message+"\n"+TermString+print2;
                     break;
            case 3:  if(useSemeS.equals("04"))
                     {Message = Message+"\n"+TermString+print3;
                      }break;
            case 4:  if(useSemeS.equals("04"))
                     {Message = Message+"\n"+TermString+print4;
                      }break;
            default: if(useSemeS.equals("04"))
                     {Message = Message+"\n"+TermString+print4;
                      }break;
          }
      }

       // The student message follows the schedule after a blank line.
       if(StudentMessage.length()>0)
          {Message = Message+"\n\n"+StudentMessage;}

       try
       {
          Header = Header+"\n";
          PrintPrep2 printPreps = new PrintPrep2(Header+Message, 54,Header,"p",10,false);
          Message="";
          printPreps.dispose();
      }
      catch(Exception se)
      {String message3 = "An Error Occurred While Trying to Print: "+se.getMessage();
  System.out.println(message3);
      }finally{
        // These resets run whether or not PrintPrep2 succeeded.
        t = null;
        printerBusy = false;
        }
        if(PrintingDialog !=null) PrintingDialog.dispose();
        if(indiPrintOptions != null) indiPrintOptions.dispose();
    }

  /**
   * Sets printMultiples for the next BuildRoster call, which reads and resets it.
   */
  public void BuildRoster(String ReportName, String InformationLine, String TitleLine1, String roster, boolean multiplePages)
  {
      printMultiples = multiplePages;
      BuildRoster(ReportName, InformationLine, TitleLine1, roster);
  }

  /**
   * Sets the static layout to landscape; it stays 'l' for later calls until something sets 'p'.
   */
  public void BuildRosterLandscape(String ReportName, String InformationLine, String TitleLine1, String roster, boolean multiplePages)
  {
      printMultiples = multiplePages;
      layout = "l";
      BuildRoster(ReportName, InformationLine, TitleLine1, roster);
  }

  /**
   * Landscape table: columns joined by '| ', 45 lines per page.
   */
  public void printTableLandscape(String ReportName, String InformationLine,String TitleLine1,Vector roster,int Spaces[], boolean multiplePages)
  {
      String ColumnSpacer = "| ";
      layout = "l";
      int pagemax = 45;
      printTable(ReportName, InformationLine, TitleLine1, ColumnSpacer, roster, Spaces, pagemax, true);
  }

  public void printTableLandscape(String ReportName, String InformationLine,String TitleLine1,Vector roster,int Spaces[], int pagemax, boolean multiplePages)
  {
      layout = "l";
      String ColumnSpacer = "| ";
      printTable(ReportName, InformationLine, TitleLine1, ColumnSpacer, roster, Spaces, pagemax, true);
  }

  /**
   * Portrait table: columns joined by a single space, 60 lines per page.
   */
  public void printTablePortrait(String ReportName, String InformationLine,String TitleLine1,Vector roster,int Spaces[], boolean multiplePages)
  {
      String ColumnSpacer = " ";
      layout = "p";
      int pagemax = 60;
      printTable(ReportName, InformationLine, TitleLine1, ColumnSpacer, roster, Spaces, pagemax, true);
  }

  public void printTablePortrait(String ReportName, String InformationLine,String TitleLine1,String ColumnSpacer,Vector roster,int Spaces[], boolean multiplePages)
  {
      layout = "p";
      int pagemax = 60;
      printTable(ReportName, InformationLine, TitleLine1, ColumnSpacer, roster, Spaces, pagemax, true);
  }

  public void printTableAny(String LayoutLP, String ReportName, String InformationLine, String TitleLine1, String ColumnSpacer, Vector roster, int[] Spaces, int pagemax, boolean multiplePages)
  {
      layout = LayoutLP;
      printTable(ReportName, InformationLine, TitleLine1, ColumnSpacer, roster, Spaces, pagemax, true);
  }

  public void printTable(String ReportName, String InformationLine,String TitleLine1, String ColumnSpacer,Vector roster,int Spaces[],int pagemax, boolean multiplePages)
  {
      printMultiples = multiplePages;
      Iterator iter = roster.iterator();
      String printString = "";
      int start=0;
      Vector curV = new Vector (1,1);


      while(iter.hasNext())
      {   curV = (Vector) iter.next();
          int size = curV.size();
          printString = "";
          for(int lineCount = start;lineCount<start+(pagemax) ;lineCount++)
          {
              for(int i = 0; i < size; i++)
              {
                  printString = printString + CutLineR(curV.elementAt(i).toString(), Spaces[0])+ColumnSpacer;
              }
              printString = printString +"\n";
          }
          start++;
          BuildRoster(ReportName, InformationLine, TitleLine1 , printString, false);
      }

  }

  /**
   * Assembles a header from mainSchool, the report name and the date, an optional framed
   * information line, the title, an '=' rule and the roster, and passes it to PrintPrep2 with the
   * current layout.
   */
  public void BuildRoster(String ReportName, String InformationLine,String TitleLine1,String roster)
  {
    // "56785678" as information line prints without header and information line
    String infoHolder = InformationLine;
    if(InformationLine.equals("56785678"))
      InformationLine="";
    String Header = "";
    String Message = "";
    String colName = null;
    String longname = null;
    String repdate = null;
    String reptime = null;
    SimpleDateFormat dateform = new SimpleDateFormat();
    SimpleDateFormat timeform = new SimpleDateFormat();
    String dateformat = "MM/dd/yyyy";
    String timeformat = " hh:mm ";
    String currtime = null;
    String currdate = null;
    GregorianCalendar realDate = new GregorianCalendar();

    realDate.add (Calendar.SECOND, 3);
    dateform.applyPattern (dateformat);
    currdate = dateform.format (realDate.getTime() );
    timeform.applyPattern (timeformat);
    currtime = timeform.format (realDate.getTime() );
    repdate = currdate + " " + currtime;
   String equalsLine = "";
   // One '=' per character of TitleLine1 except CR and LF, so a seven-character title ending in a
   // newline gives seven.
   for(int p=0; p<TitleLine1.length();p++)
   {
    char testChar = TitleLine1.charAt(p);
     if(testChar != '\n' & testChar != '\r')
     equalsLine = equalsLine + "=";
   }
   equalsLine = equalsLine + "\n";

    String DashLine = "";
    // A fixed rule of 72 underscores frames the information line above and below.
    for(int p=0;p<72;p++)
    DashLine=DashLine+"_";
    DashLine = DashLine + "\n";

    String AddTitle = mainSchool +  ReportName +  repdate;
    Header=Header+AddTitle;
    String TermString = "";

      // Only an information line longer than one character gets the rules around it.
      if(InformationLine.length() >1)
       InformationLine = DashLine + InformationLine + DashLine;
       Message = InformationLine + TitleLine1 + equalsLine + roster;

      try
      {
        try
        {
        // printMultiples is used once and reset. In that mode PrintPrep2 gets the header with
        // blank lines around it as the page heading.
        if(printMultiples)
        {printMultiples = false;
            System.out.println("GOING TO PrintPrep2");
          // The 56785678 marker also blanks the header, so only the title, rule and roster print.
          if(infoHolder.equals("56785678"))
            Header = "";
          PrintPrep2 printPreps = new PrintPrep2(Header+Message, 54,"\n"+Header+"\n\n",layout,10,true);

        }
        else{
System.out.println("GOING TO PrintPrep3");
          if(infoHolder.equals("56785678"))
            Header = "";
            PrintPrep2 printPreps = new PrintPrep2(Header+Message, 54,Header,layout,10,false);
            printPreps.dispose();
          }
        }
        catch(Exception se)
        {
          String message3 = "An Error Occurred While Trying to Print: "+se.getMessage();
          System.out.println(message3);
          return;
        }
        Message="";

      }finally{
              t = null;
              printerBusy = false;
      }
  }

/**
 * Trims, then right-pads with spaces up to cut characters; longer values are not shortened.
 * Example: ' AB ' with 5 gives 'AB   '.
 */
private String CutLineR( String valueS, int cut)
{
     valueS=valueS.trim();

    int length = valueS.length();
    for(int i=0; i<cut-length;i++)
    {
        valueS = valueS + " ";
    }
    return valueS;
}

  /**
   * Runs the student list query into myRSLoad. On failure the previous result stays and the
   * messages are printed.
   */
  private void QueryLoad(String Query)
  {
    try
    {
      myRSLoad = dl.executeQuery(Query,false);
    }
    catch (SQLException e)
    {
      SQLException ex = e;
      while (ex != null)
      {
        String message3 ="SQL Exception Actual Query Time 6 (line 2178): "+ ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
      }
    }
  }

  /**
   * Reads a column of the shared rs by name, trimmed. A null column makes trim throw, which
   * returns ''; the literal 'null' and SQL errors also give ''.
   */
  private String getValue(String field)
  {
           String value="";
          try
          {
           value = rs.getString(field).trim();
           if(value == null || value.equals("null")){return "";}
           return value;
           }catch(NullPointerException npe){return "";}
           catch(SQLException sqle){return "";}
  }

  /**
   * Rows whose period was already filled. getSched resets this field but collects into a local
   * variable of the same name, then appends those rows after period 08.
   */
  private Vector extraRowsV = new Vector(1,1);

  private Vector unschV = new Vector(1,1);

  private int rotatingRow = 0;

  private int repeatCount = 0;

  /**
   * Set to 8 by getSched and raised by one for each extra row sharing a period.
   */
  private int FinalRepeatCount = 0;

  private int ComparedSpot = 0;

  /**
   * Set to 50 by getSched when grading period 3 or 4 has no rows.
   */
  private int smallHeight = 0;

  private boolean InsertingRotation=false;

	/**
	 * Fills schedRowDataV for one grading period of mainSID: queries schedprd joined to stu0001
	 * over the district and school ranges, makes one row per section in period order, fills
	 * skipped periods with blank rows, appends rows sharing a period after period 08 and pads to
	 * 25 rows. It also sets that term's stuRecBlank flag.
	 */
	public void getSched(int TCount)
	{
		//get the from and to school and district numbers
		String schoolFrom = "", schoolTo = "", districtFrom = "", districtTo = "", tmpSchS = "", tmpDistS = "";

		SysFile sysData2 = null;

		//need to get temporary sysfile data for fail-safe
		try
		{
			// A missing master is created so the system file can supply a fallback school and
			// district. Those are used only if reading a combo throws.
			if(master == null)
			{
				try
				{
					master = new Master();
				}
				catch(Exception mastercreateEx)
				{
					System.out.println("exception mastercreateEx is:  " + mastercreateEx);
					myDialog = new showDialog(this.getContentPane(), "Unable to create master to get school information", true);
				}
			}
			if(master != null)
			{
				try
				{
					sysData2 = new SysFile(master);
					//get school number
					tmpSchS = sysData2.getSchoolNumber();
					if(tmpSchS == null)
					{
						tmpSchS = "";
					}
					tmpSchS = tmpSchS.trim();

					//get main district number
					tmpDistS = sysData2.getDistrictNumber();
					if(tmpDistS == null)
					{
						tmpDistS = "";
					}
					tmpDistS = tmpDistS.trim();

					sysData2 = null;
				}
				catch(Exception getsysEx)
				{
					System.out.println("exception getsysEx is:  " + getsysEx);
					myDialog = new showDialog(this.getContentPane(), "Unable to to get school information from sysfile in getSched", true);
				}
			}
			else
			{
				//unable to get sysfile instance
				System.out.println("master is null inside of getSched, unable to get temporary school information from sysfile");
			}
		}
		catch(Exception createSysEx)
		{
			System.out.println("exception createSysEx is:  " + createSysEx);
			System.out.println("unable to create sysfile instance");
			myDialog = new showDialog(this.getContentPane(), "Unable to create sysfile to get school information", true);
		}

		try
		{
			// The combo texts come first; the fallback applies only when reading one throws, for
			// example when the combo was never built.
			schoolFrom = (fromSchoolC.getSelectedItem()).toString();
		}
		catch(Exception getfrSchEx)
		{
			if(tmpSchS.equals(""))
			{
				myDialog = new showDialog(this.getContentPane(), "Unable to get school from number", true);
				return;
			}
			schoolFrom = tmpSchS;
		}

		try
		{
			schoolTo = (toSchoolC.getSelectedItem()).toString();
		}
		catch(Exception gettoSchEx)
		{
			if(tmpSchS.equals(""))
			{
				myDialog = new showDialog(this.getContentPane(), "Unable to get school to number", true);
				return;
			}
			schoolTo = tmpSchS;
		}

		try
		{
			districtFrom = (fromDistrictC.getSelectedItem()).toString();
		}
		catch(Exception getfDistEx)
		{
			if(tmpDistS.equals(""))
			{
				myDialog = new showDialog(this.getContentPane(), "Unable to get district from number", true);
				return;
			}
			districtFrom = tmpDistS;
		}

		try
		{
			districtTo = (toDistrictC.getSelectedItem()).toString();
		}
		catch(Exception gettoDistEx)
		{
			if(tmpDistS.equals(""))
			{
				myDialog = new showDialog(this.getContentPane(), "Unable to get district to number", true);
				return;
			}
			districtTo = tmpDistS;
		}

		if(schoolFrom == null)
		{
			schoolFrom = "";
		}
		schoolFrom = schoolFrom.trim();
		if(schoolFrom.indexOf(" ", 0) > -1)
		{
			schoolFrom = schoolFrom.substring(0, schoolFrom.indexOf(" ", 0));
		}

		if(schoolTo == null)
		{
			schoolTo = "";
		}
		schoolTo = schoolTo.trim();
		if(schoolTo.indexOf(" ", 0) > -1)
		{
			schoolTo = schoolTo.substring(0, schoolTo.indexOf(" ", 0));
		}

		if(districtFrom == null)
		{
			districtFrom = "";
		}
		districtFrom = districtFrom.trim();
		if(districtFrom.indexOf(" ", 0) > -1)
		{
			districtFrom = districtFrom.substring(0, districtFrom.indexOf(" ", 0));
		}

		if(districtTo == null)
		{
			districtTo = "";
		}
		districtTo = districtTo.trim();
		if(districtTo.indexOf(" ", 0) > -1)
		{
			districtTo = districtTo.substring(0, districtTo.indexOf(" ", 0));
		}

		// Any code still blank after trimming stops the load with a message before anything is
		// queried.
		if(schoolFrom.equals(""))
		{
			myDialog = new showDialog(this.getContentPane(), "Your school FROM number can not be blank", true);
			return;
		}

		if(schoolTo.equals(""))
		{
			myDialog = new showDialog(this.getContentPane(), "Your school TO number can not be blank", true);
			return;
		}

		if(districtFrom.equals(""))
		{
			myDialog = new showDialog(this.getContentPane(), "Your district FROM number can not be blank", true);
			return;
		}

		if(districtTo.equals(""))
		{
			myDialog = new showDialog(this.getContentPane(), "Your district TO number can not be blank", true);
			return;
		}


		extraRowsV = new Vector(1,1);
		rotatingRow = 7;
		repeatCount = 0;
		FinalRepeatCount = 8;
		InsertingRotation = false;

		// TCount picks which resource column, regp1 to regp4, supplies each row's resource value;
		// any other number reads regp1. TCount also binds the grading period in the query.
		String Group = "", SectionNumber = "", lastSectionNumber = "";

		//Setup Group
		switch (TCount)
		{
		case 1:
			Group = "regp1";
			stuRecBlank1B = false;
			break;
		case 2:
			Group = "regp2";
			stuRecBlank2B = false;
			break;
		case 3:
			Group = "regp3";
			stuRecBlank3B = false;
			break;
		case 4:
			Group = "regp4";
			stuRecBlank4B = false;
			break;
		default:
			Group = "regp1";
			break;
		}

		unschV = new Vector(1,1);

		if(myuseYearS == null)
		{
			myuseYearS = "";
		}

		myuseYearS = myuseYearS.trim();

		// A year set through LoadStudentDataSchool overrides schoolYear.
		if(!myuseYearS.equals(""))
		{
			schoolYear = myuseYearS;
		}


		// A grade longer than two characters is cut to its first two, e.g. '09X' becomes '09', so
		// it compares with stgrade.
		if(printGrade.length()>2 && !printGrade.equals("ALL"))
		{
			try
			{
				printGrade = printGrade.substring(0,2);
			}
			catch(Exception trunprtgd)
			{
				printGrade = "ALL";
			}
		}

		// District and school codes are compared through to_number with mask '000', so '1' and
		// '001' fall in the same range.
		String schedQuery = "SELECT stu0001.sthomeroom, stu0001.stcounselor, stu0001.stadvisor, stu0001.stschool, stu0001.stdistrict, schedprd.scsec, schedprd.scgrade, schedprd.scclsrm, schedprd.scdow, "
		+ "schedprd.sccor, schedprd.sctea, schedprd.scclsprd,schedprd.scdistrict, schedprd.scschool, stu0001.stlockernum, stu0001.stlockercombo, stu0001.stteam "
		+ "FROM schedprd, stu0001 "
		+ "WHERE schedprd.sccor IS NOT NULL "
		+ "and schedprd.scsidno = ? "
		+ "AND schedprd.scsidno = stu0001.stsidno "
		+ "AND schedprd.scgrdprd = ? "
		+ "AND (to_number(scdistrict,'000') >= ? " + "and to_number(scdistrict,'000') <= ?) "
		+ "and (to_number(scschool,'000') >= ? " + "and to_number(scschool,'000') <= ?) "
		+ " AND schedprd.scyear = ? "
		+ "AND stu0001.styear = ? "
		+ "AND (to_number(stdistrict,'000') >= ? " + "and to_number(stdistrict,'000') <= ?) "
		+ "and (to_number(stschool,'000') >= ? " + "and to_number(stschool,'000') <= ?) "
		;
		// The grade clause applies only for a real grade with blank-grade mode off; its
		// placeholder is then the thirteenth.
		boolean filterGradeB = !useBlankGdB && !printGrade.equals("ALL") && !printGrade.equals("");
		if(filterGradeB)
		{
			schedQuery = schedQuery + " AND stu0001.stgrade = ? ";
		}

		// Rows come in period order and, within a period, in recnum order, which decides which
		// section keeps the period row and which becomes an extra row.
		schedQuery = schedQuery + " ORDER BY schedprd.scclsprd, schedprd.recnum ";

		System.out.println(schedQuery);
		String univSchool = schoolNumberS;

		try
		{
			ComparedSpot = 0;
			schedrowCnt = 0;
			lastPeriod = 0;
			int schedmyCol = 0, schedmyRow = 0;

			try
			{
				PreparedStatement schedPs = dl.prepareStatement(schedQuery, false);
				int pi = 1;
				// Twelve parameters in clause order: ID, grading period, district and school range
				// for schedprd, the year twice, then the same ranges for stu0001.
				schedPs.setString(pi++, mainSID);
				schedPs.setString(pi++, new Integer(TCount).toString());
				schedPs.setString(pi++, districtFrom);
				schedPs.setString(pi++, districtTo);
				schedPs.setString(pi++, schoolFrom);
				schedPs.setString(pi++, schoolTo);
				schedPs.setString(pi++, schoolYear);
				schedPs.setString(pi++, schoolYear);
				schedPs.setString(pi++, districtFrom);
				schedPs.setString(pi++, districtTo);
				schedPs.setString(pi++, schoolFrom);
				schedPs.setString(pi++, schoolTo);
				if(filterGradeB)
				{
					schedPs.setString(pi++, printGrade);
				}
				rs = schedPs.executeQuery();
			}
			catch(Exception schedEx)
			{
				System.out.println("exception schedEx is:  " + schedEx);
				rs = null;
			}
			// A failed query shows an error, marks this term blank and stops.
			if (rs == null)
			{
				String message1 = "Please check the \"Student Master\" and \"schedprd\" tables.";

				JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);

				if(TCount == 1)
				{
					stuRecBlank1B = true;
					return;
				}
				else if(TCount == 2)
				{
					stuRecBlank2B = true;
					return;
				}
				else if(TCount == 3)
				{
					stuRecBlank3B = true;
					return;
				}
				else if(TCount == 4)
				{
					stuRecBlank4B = true;
				}
				return;
			}
			// No rows marks the term blank and leaves schedrowCnt at 0, so LoadStudentData builds
			// a plain table listing only periods 01 to 08.
			if (rs.first() == false)
			{
				if(TCount == 1)
				{
					stuRecBlank1B = true;
				}
				else if(TCount == 2)
				{
					stuRecBlank2B = true;
				}
				else if(TCount == 3)
				{
					stuRecBlank3B = true;
				}
				else if(TCount == 4)
				{
					stuRecBlank4B = true;
				}

				if (TCount > 2)
				{
					smallHeight = 50;
				}
				return;
			}

			if(TCount == 1)
			{
				stuRecBlank1B = false;
			}
			else if(TCount == 2)
			{
				stuRecBlank2B = false;
			}
			else if(TCount == 3)
			{
				stuRecBlank3B = false;
			}
			else if(TCount == 4)
			{
				stuRecBlank4B = false;
			}

			//current student's school number
			try
			{
				univSchool = getValue("stschool");
			}
			catch(NullPointerException npe)
			{
			}
		}
		catch (SQLException sqle)
			{
				System.out.println("Exception sqle in getSched() is:  " + sqle);
			}
			schedrowCnt = 0;
			Vector extraRowsV = new Vector(1,1);

			String lastSection = "---";
			int periodi = 0, lastPeriodi = 0, southExtras = 8;
			try
			{
				schedRowDataV = new Vector(1,1);
				Vector tempV = new Vector(1,1);
				// Consecutive rows with the same section fold into one schedule row; a new section
				// starts a new row.
				do
				{
					boolean unsCheck = false;
					SectionNumber = getValue("scsec");
					if (!SectionNumber.equals(lastSection))
					{
						lastSection = SectionNumber;
						tempV = new Vector(1,1);
						boolean pass = true;

						//Lets check on the period numbers; skipped periods get blank rows
						String period = getValue("scclsprd");
						try
						{
							periodi = Integer.parseInt(period);
						}
						catch(NumberFormatException nfe)
						{
						}

						// Skipped periods get blank rows first. Example: last period 2 and this
						// row at period 5 add rows '03' and '04' before the '05' row.
						while (lastPeriodi + 1 < periodi)
						{
							lastPeriodi++;
							tempV.addElement("0" + lastPeriodi);
							tempV.addElement("");
							tempV.addElement("");
							tempV.addElement("");
							tempV.addElement("");
							tempV.addElement("");
							tempV.addElement("");
							tempV.addElement("");
							tempV.addElement("");

							schedRowDataV.addElement(tempV);
							schedrowCnt++;
							tempV = new Vector(1,1);
						}

						tempV.addElement("0" + periodi);
						tempV.addElement(getValue("scclsrm"));
						tempV.addElement(getValue("sccor"));
						tempV.addElement(getValue("sctea"));

						//current section's school and district numbers narrow the resource query
						String cdistS = getValue("scdistrict");
						if(cdistS == null)
						{
							cdistS = "";
						}

						cdistS = cdistS.trim();

						String cschS = getValue("scschool");
						if(cschS == null)
						{
							cschS = "";
						}

						cschS = cschS.trim();

						String LODS = "", QueryS = "";

						// The resource value comes from this term's regp column. District and
						// school are added to the filter only when the schedule row has them,
						// which shifts the parameter indexes below.
						QueryS = "SELECT " + Group + " FROM resource " +
						"WHERE resection = ? " +
						"and reyear = ? ";
						if(!cdistS.equals(""))
						{
							QueryS = QueryS + " and redistrict = ? ";
						}

						if(!cschS.equals(""))
						{
							QueryS = QueryS + " and reschool = ? ";
						}

						System.out.println(QueryS);

						try
						{
							PreparedStatement resPs = dl.prepareStatement(QueryS, false);
							int ri = 1;
							resPs.setString(ri++, SectionNumber);
							resPs.setString(ri++, schoolYear);
							if(!cdistS.equals(""))
							{
								resPs.setString(ri++, cdistS);
							}
							if(!cschS.equals(""))
							{
								resPs.setString(ri++, cschS);
							}
							studentQuery = resPs.executeQuery();
						}
						catch(Exception resEx)
						{
							System.out.println("exception resEx is:  " + resEx);
							studentQuery = null;
						}
						try
						{
							if (studentQuery != null && studentQuery.first() != false)
							{
								// The first non-blank value among the matching resource rows is
								// kept. An SQL error stores '1', and no match leaves it blank.
								do
								{
									LODS = studentQuery.getString(Group);
									LODS = LODS.trim();
								} while (LODS.trim().length() < 1 && studentQuery.next() != false);
							}
						}
						catch (SQLException sqle)
						{
							LODS = "1";
						}
						catch(NullPointerException npe)
						{
						}

						tempV.addElement(LODS);
						tempV.addElement(SectionNumber);
						tempV.addElement(getValue("scdow"));

						//look up the course's state code
						String mycrsS = "", mygdS = "", stcodeS = "";
						// State code from the course's local name and grade; a blank course or
						// failed lookup gives an empty code.
						try
						{
							mycrsS = getValue("sccor");
							if(mycrsS == null)
							{
								mycrsS = "";
							}
							mycrsS = mycrsS.trim();

							mygdS = getValue("scgrade");
							if(mygdS == null)
							{
								mygdS = "";
							}
							mygdS = mygdS.trim();

							if(!mycrsS.equals(""))
							{
								stcodeS = getstatecode(mycrsS, mygdS);
							}
							else
							{
								System.out.println("can't get state code, course name is blank");
							}

							if(stcodeS == null)
							{
								stcodeS = "";
							}
							stcodeS = stcodeS.trim();
						}
						catch(Exception getstcodeex)
						{
							System.out.println("exception getstcodeex is:  " + getstcodeex);
						}

						if(stcodeS == null)
						{
							stcodeS = "";
						}
						stcodeS = stcodeS.trim();

						tempV.addElement(stcodeS);
						// A second section in a period already filled becomes an extra row shown
						// after period 08. Example: two classes at period 3 put the later one
						// there.
						if (lastPeriodi == periodi)
						{
							FinalRepeatCount++;
							extraRowsV.addElement(tempV);
						}
						else
						{
							lastPeriodi = periodi;
							schedRowDataV.addElement(tempV);
						}
						schedrowCnt++;
					}
				}
				while ( rs.next() );
			}
			catch (SQLException ex)
			{
			}
			catch (NullPointerException npe)
			{
				System.out.println("Received null pointer exception at 1763 end of getSched");
			}


			Vector emptyVP = new Vector(1,1);
			// Periods after the last one found, up to 08, get blank rows of eight cells. Example:
			// last period 6 adds '07' and '08'.
			lastPeriodi++;

			while (lastPeriodi < 9)
			{
				emptyVP = new Vector(1,1);
				for (int i = 0; i < 8; i++)
				{
					if (i == 0)
					{
						emptyVP.addElement("0" + lastPeriodi);
					}
					else
					{
						emptyVP.addElement("");
					}
				}
				lastPeriodi++;
				schedRowDataV.addElement(emptyVP);
				schedrowCnt++;
			}

			//Lets add those classes that have more than one course in a period.
			for (int j = 0; j < extraRowsV.size(); j++)
			{
				schedRowDataV.addElement((Vector)extraRowsV.elementAt(j));
				schedrowCnt++;
			}

			Vector emptyV = new Vector(1,1);
			for(int i = 0; i < 8; i++)
			{
				emptyV.addElement("");
			}

			// Pads to 25 rows with the same emptyV object, so all padding rows are one shared
			// Vector.
			if (schedrowCnt > 0)
			{
				while (schedrowCnt < 25)
				{
					schedRowDataV.addElement(emptyV);
					schedrowCnt++;
				}
			}

		}

	/**
	 * Returns how many class periods a course takes, from the courses table by local name and
	 * grade, or 1 when nothing usable is found. Course rows are fetched once per district and
	 * reused from coursesRS.
	 */
	public int numperiods(String cocorlocalS, String gdS, String mdistS)
	{

		boolean usedistBool = false;
		if(cocorlocalS == null)
		{
			cocorlocalS = "";
		}
		cocorlocalS = cocorlocalS.trim();

		if(gdS == null)
		{
			gdS = "";
		}
		gdS = gdS.trim();

		// ingdI stays -10 when atoi throws, so only a course row with that starting grade could
		// match.
		int ingdI = -10;

		try
		{
			ingdI = Functions.atoi(gdS);
		}
		catch(Exception getgdex)
		{
			System.out.println("in method 'numSemesters', exception getgdex is:  " + getgdex);
		}

		//course records are cached until the district changes
		if(coursesRS == null || !mdistS.equals(lastdistS))
		{

			if(coursesRS != null)
			{
				coursesRS = null;
			}

			PreparedStatement mps = null;
			String crsselS = "select coperiods,cocorlocal,cogdfrom from courses ";

			if(mdistS == null)
			{
				mdistS = "";
			}

			mdistS = mdistS.trim();

			if(!mdistS.equals("") || !mdistS.equals(lastdistS))
			{
				crsselS = crsselS + " where codistrict = ? ";
				usedistBool = true;
			}

			try
			{
				mps = dl.prepareStatement(crsselS, false);

				if(usedistBool)
				{
					mps.setString(1, mdistS);
				}

				System.out.println("query to fetch course records for class periods check is:  " + mps.toString());

				coursesRS = mps.executeQuery();
			}
			catch(Exception readcourses)
			{
				System.out.println("in numperiods, exception readcourses is:  " + readcourses);
				coursesRS = null;
			}

			if(coursesRS == null)
			{
				return 1;
			}

			try
			{
				if(coursesRS.first() == false)
				{
					return 1;
				}
			}
			catch(Exception checkfirstcrfileex)
			{
				System.out.println("exception checkfirstcrfileex is:  " + checkfirstcrfileex);
				return 1;
			}

			crsselS = null;
		}

		try
		{
			if(coursesRS == null)
			{
				return 1;
			}

			if(coursesRS.first() == false)
			{
				return 1;
			}
		}
		catch(Exception checkfirstcrs2)
		{
			System.out.println("exception checkfirstcrs2 is:  " + checkfirstcrs2);
			return 1;
		}

		lastdistS = mdistS;

		String coperiodS = "";

		try
		{
				String currnameS = "", currgdS = "", currperiodsS = "";
				int currgdI = -25;
				do
				{

					currnameS = coursesRS.getString("cocorlocal");
					if(currnameS == null)
					{
						currnameS = "";
					}
					currnameS = currnameS.trim();

					if(!currnameS.equals("") && currnameS.equals(cocorlocalS))
					{
						// Example: student grade '10' and a row with cogdfrom 11 and coperiods '2'
						// returns 2.
						currgdI = coursesRS.getInt("cogdfrom");
						currperiodsS = coursesRS.getString("coperiods");
						if(currperiodsS == null)
						{
							return 1;
						}
						currperiodsS = currperiodsS.trim();

						// A blank, '0' or null period count ends the search with 1 rather than
						// trying later rows.
						if(currperiodsS.equals("") || currperiodsS.equals("0"))
						{
							return 1;
						}

						//below grade 9 the grade must match exactly; from grade 9 on any high school grade matches
						if(ingdI < 9)
						{
							if(currgdI == ingdI)
							{
								return Integer.parseInt(currperiodsS);
							}
						}
						else
						{
							if(currgdI > 8)
							{
								return Integer.parseInt(currperiodsS);
							}
						}
					}
				}
				while(coursesRS.next());
		}
		catch(Exception getnumpds)
		{
			System.out.println("in method numperiods, exception getnumpds is:  " + getnumpds);
		}

		return 1;
	}

	/**
	 * Returns cocorcode for a local course name and starting grade, or '' when either is blank,
	 * the grade converts to -10, no row matches or the query fails. Only the first row is read.
	 */
	String getstatecode(String myresocrsS, String myresogdS)
	{
		if(myresocrsS == null)
		{
			myresocrsS = "";
		}

		myresocrsS = myresocrsS.trim();

		if(myresogdS == null)
		{
			myresogdS = "";
		}

		myresogdS = myresogdS.trim();

		if(myresocrsS.equals("") || myresogdS.equals(""))
		{
			return "";
		}

		try
		{
			int convgdI = -10;
			convgdI = Functions.atoi(myresogdS);
			if(convgdI == -10)
			{
				return "";
			}

			String mycdS = "";
			PreparedStatement ps = null;
			ResultSet crsRS = null;
			String selcrsS = "select cocorcode from courses where cocorlocal = ? and cogdfrom = ? ";

			ps = dl.prepareStatement(selcrsS, false);
			ps.setString(1, myresocrsS);
			ps.setInt(2, convgdI);

			System.out.println("query to select state code from courses is:  " + ps.toString());
			crsRS = ps.executeQuery();

			if(crsRS != null)
			{
				if(crsRS.first())
				{
					mycdS = crsRS.getString("cocorcode");

					if(mycdS == null)
					{
						mycdS = "";
					}

					mycdS = mycdS.trim();
				}
			}

			try
			{
				crsRS.close();
				crsRS = null;
			}
			catch(Exception closecrsrsex)
			{
			}

			try
			{
				selcrsS = null;
			}
			catch(Exception closestrex)
			{
			}
			return mycdS;
		}
		catch(Exception getstatecodeex)
		{
			System.out.println("in method 'getstatecode', exception getstatecodeex is:  " + getstatecodeex);
		}
		return "";
	}

  private String PrintingString1 = "";

  private String PrintingString2 = "";

  private String PrintingString3 = "";

  private String PrintingString4 = "";

  /**
   * Builds the four grading-period tables for Sidno and turns each into print1 to print4 through
   * orgSaves. Returns false at once for an empty ID. Grade 40 sections from gd40sectionsHM are
   * overlaid on each term's rows.
   */
  public boolean LoadStudentData(String Sidno, boolean use40gd4x4Bool, HashMap gd40sectionsHM,
                                  String stuyrS, String studistS, String stusschS) {

    if(stuyrS == null)
      stuyrS = "";
    stuyrS = stuyrS.trim();
    if(studistS == null)
      studistS = "";
    studistS = studistS.trim();
    if(stusschS == null)
      stusschS = "";
    stusschS = stusschS.trim();

    mainSID = Sidno;

    if (mainSID.length() < 1) {
      return false;
    }

/**
* reset the vector of grade 40 data to copy...
*/
    grade40toCopyV = new Vector(1, 1);

    for (int TableCount = 1; TableCount < 5; TableCount++) {

      // Eight headers; the third names the grading period, e.g. 'GP2'.
      Vector schedColHeadersV = new Vector(1, 1);
      schedColHeadersV.addElement("CP");
      schedColHeadersV.addElement("RM");
      schedColHeadersV.addElement("GP" + TableCount);
      schedColHeadersV.addElement("TEACH");
      schedColHeadersV.addElement("DEL");
      schedColHeadersV.addElement("SEC");
      schedColHeadersV.addElement("DOW");
/**
* add ST CODE column to schedule table...
*/
      schedColHeadersV.addElement("ST CODE");
      schedMaxCol = schedColHeadersV.size();

      getSched(TableCount);

      DefaultTableModel currentModel;

      switch (TableCount) {
        case 1:
          // No rows gives a nine-row table with periods 01 to 08 in the first column and
          // everything else empty.
          if (schedrowCnt < 1) {
            currentModel = new DefaultTableModel(schedColHeadersV, 9);
            schedTable1 = new JTable(currentModel);
            schedTable1.setValueAt("01", 0, 0);
            schedTable1.setValueAt("02", 1, 0);
            schedTable1.setValueAt("03", 2, 0);
            schedTable1.setValueAt("04", 3, 0);
            schedTable1.setValueAt("05", 4, 0);
            schedTable1.setValueAt("06", 5, 0);
            schedTable1.setValueAt("07", 6, 0);
            schedTable1.setValueAt("08", 7, 0);
          } else {
/**
* copy/parse grade 40 data
*/
            schedRowDataV = (Vector)parseForGradeForty(schedRowDataV, gd40sectionsHM, "1").clone();

            schedTable1 = new JTable(new schedTableModel(schedRowDataV,
              schedColHeadersV,
              schedrowCnt,
              schedMaxCol));
          }
          // orgSaves reads the table just built and leaves its text in PrintingString1.
          orgSaves(1);
          print1 = PrintingString1;
          break;
        case 2:
          if (schedrowCnt < 1) {
            currentModel = new DefaultTableModel(schedColHeadersV, 9);
            schedTable2 = new JTable(currentModel);
            schedTable2.setValueAt("01", 0, 0);
            schedTable2.setValueAt("02", 1, 0);
            schedTable2.setValueAt("03", 2, 0);
            schedTable2.setValueAt("04", 3, 0);
            schedTable2.setValueAt("05", 4, 0);
            schedTable2.setValueAt("06", 5, 0);
            schedTable2.setValueAt("07", 6, 0);
            schedTable2.setValueAt("08", 7, 0);
          } else {
/**
* copy/parse grade 40 data
*/
            schedRowDataV = (Vector)parseForGradeForty(schedRowDataV, gd40sectionsHM, "2").clone();

            schedTable2 = new JTable(new schedTableModel(schedRowDataV,
              schedColHeadersV,
              schedrowCnt,
              schedMaxCol));
          }
          orgSaves(2);
          print2 = PrintingString2;
          break;
        case 3:
          if (schedrowCnt < 1) {
            currentModel = new DefaultTableModel(schedColHeadersV, 9);
            schedTable3 = new JTable(currentModel);
            schedTable3.setValueAt("01", 0, 0);
            schedTable3.setValueAt("02", 1, 0);
            schedTable3.setValueAt("03", 2, 0);
            schedTable3.setValueAt("04", 3, 0);
            schedTable3.setValueAt("05", 4, 0);
            schedTable3.setValueAt("06", 5, 0);
            schedTable3.setValueAt("07", 6, 0);
            schedTable3.setValueAt("08", 7, 0);
          } else {
/**
* copy/parse grade 40 data
*/
            schedRowDataV = (Vector)parseForGradeForty(schedRowDataV, gd40sectionsHM, "3").clone();

            schedTable3 = new JTable(new schedTableModel(schedRowDataV,
              schedColHeadersV,
              schedrowCnt,
              schedMaxCol));
          }
          orgSaves(3);
          print3 = PrintingString3;
          break;
        case 4:
          if (schedrowCnt < 1) {
            currentModel = new DefaultTableModel(schedColHeadersV, 9);
            schedTable4 = new JTable(currentModel);
            schedTable4.setValueAt("01", 0, 0);
            schedTable4.setValueAt("02", 1, 0);
            schedTable4.setValueAt("03", 2, 0);
            schedTable4.setValueAt("04", 3, 0);
            schedTable4.setValueAt("05", 4, 0);
            schedTable4.setValueAt("06", 5, 0);
            schedTable4.setValueAt("07", 6, 0);
            schedTable4.setValueAt("08", 7, 0);
          } else {
/**
* copy/parse grade 40 data
*/
            schedRowDataV = (Vector)parseForGradeForty(schedRowDataV, gd40sectionsHM, "4").clone();

            schedTable4 = new JTable(new schedTableModel(schedRowDataV,
              schedColHeadersV,
              schedrowCnt,
              schedMaxCol));
          }
          orgSaves(4);
          print4 = PrintingString4;
          break;
        default:
          break;
      }
      lastPeriod = -1;
    }
    TablePanel.setBounds(0, 0, 450, 270);
    // Each call adds four more scroll panes to TablePanel.
    TablePanel.add(new JScrollPane(schedTable1));
    TablePanel.add(new JScrollPane(schedTable2));
    TablePanel.add(new JScrollPane(schedTable3));
    TablePanel.add(new JScrollPane(schedTable4));

    getContentPane().add(TablePanel);
    return true;
  }

  /**
  * Overlays the grade 40 sections in 'ingd40sectionsHM' on a copy of the schedule rows
  * for grading period 'semeS':
  * a section flagged 'Y' for the semester is put into the row of its class period
  * when it is not in the rows yet;
  * any other section has its row cleared, all but the CP.
  */
  Vector parseForGradeForty(Vector inschedRowDataV, HashMap ingd40sectionsHM, String semeS) {

    if((inschedRowDataV == null) ||
      (inschedRowDataV.size() < 1))
      return inschedRowDataV;

    Vector retV = new Vector(1, 1);

    try {

      if(semeS == null)
        semeS = "";
      semeS = semeS.trim();

      // Only terms '1' to '4' are handled; anything else returns the input list itself, not a
      // copy.
      if(!(semeS.equals("1")) && !(semeS.equals("2")) && !(semeS.equals("3")) && !(semeS.equals("4")))
        return inschedRowDataV;

/**
* clone incoming rows...
*/
      retV = (Vector)inschedRowDataV.clone();

/**
* now proceed with 40 data...
*/
      if(ingd40sectionsHM != null && ingd40sectionsHM.size() > 0) {

        int numRecsI = ingd40sectionsHM.size();

        Iterator keyIt = ingd40sectionsHM.keySet().iterator();

        for(int kI = 0; kI < numRecsI; kI++) {

          String gd40sectS = keyIt.next().toString();

          if(gd40sectS == null)
            gd40sectS = "";
          gd40sectS = gd40sectS.trim();

          if(gd40sectS.equals(""))
            continue;

          // Terms 1 and 2 read the flag at index 0 of the section's vector; terms 3 and 4 read the
          // flag at index 1.
          int semeLocI = 0;
          if(semeS.equals("3") || semeS.equals("4"))
            semeLocI = 1;
          Vector tV = (Vector)ingd40sectionsHM.get(gd40sectS);

          String s2S = tV.elementAt(semeLocI).toString();
          if(s2S == null)
            s2S = "";
          s2S = s2S.trim();

/**
* get cp from source vector -
* pad left with 0 if necessary to length 2...
*/
          String gd40cpS = tV.elementAt(4).toString();

          if(gd40cpS == null)
            gd40cpS = "";
          gd40cpS = gd40cpS.trim();

          // Example: '3' becomes '03', matching the period cells getSched writes.
          if(!(gd40cpS.equals("")) && gd40cpS.length() < 2)
             gd40cpS = "0" + gd40cpS;

          if(s2S.equals("Y")) {
            boolean hasSectionBool = false;
            boolean slotFilledBool = false;

            for(int gI = 0; gI < retV.size(); gI++) {
              Vector tmpV = (Vector)retV.elementAt(gI);
              String tmpsectS = tmpV.elementAt(5).toString();
              if(tmpsectS == null)
                tmpsectS = "";
              tmpsectS = tmpsectS.trim();
              if(tmpsectS.equals(gd40sectS)) {
                hasSectionBool = true;

                String tmpcpS = tmpV.elementAt(0).toString();
                if(tmpcpS == null)
                  tmpcpS = "";
                tmpcpS = tmpcpS.trim();

                if(!(tmpcpS.equals("")) && tmpcpS.length() < 2)
                   tmpcpS = "0" + tmpcpS;

/**
* flag when the section already sits in its own class period slot
*/
                if(tmpcpS.equals(gd40cpS))
                  slotFilledBool = true;
                break;
              }
            }
/**
* if section 'gd40sectS' is not already in retV, insert into 'retV'...
*/
            if(!hasSectionBool) {

              // Elements 4 to 11 are the eight resource fields from getSchedVectorInfo, already in
              // row column order.
              Vector addV = new Vector(1, 1);

              for(int aI = 4; aI < 12; aI++)
                addV.addElement(tV.elementAt(aI));

              try {
                // slotFilledBool can only be set when the section was found, so a missing section
                // always replaces the row at its period minus one. Period 3 replaces row index 2,
                // which holds period 03 when the rows start at period 01.
                if(!slotFilledBool)
                  retV.setElementAt(addV, Integer.parseInt(gd40cpS) - 1);
                else
                  retV.addElement(addV);

              }
              catch(Exception insVec) {
                insVec.printStackTrace();
                System.out.println("exception insVec is:  " + insVec.toString());
              }
            }
          }
          else {
            for(int gI = 0; gI < retV.size(); gI++) {
              Vector tmpV = (Vector)retV.elementAt(gI);
              String tmpsectS = tmpV.elementAt(5).toString();
              if(tmpsectS == null)
                tmpsectS = "";
              tmpsectS = tmpsectS.trim();
              if(tmpsectS.equals(gd40sectS)) {
/**
* clear all fields in this row but the CP...
*/
                for(int tI = 1; tI < tmpV.size(); tI++)
                  tmpV.setElementAt("", tI);
                // Writes back the same Vector. Because the clone is shallow, this row is cleared
                // in the caller's list too.
                retV.setElementAt(tmpV, gI);
              }
            }
          }
        }

      }
    }
    catch(Exception parsegd40err){
      parsegd40err.printStackTrace();
      System.out.println("in method 'parseForGradeForty', exception 'parsegd40err' is:  " +
        parsegd40err.toString());
    }
    return retV;
  }

  /**
   * Like LoadStudentData but with seven columns, no state code column and no grade 40 overlay. It
   * sets the year override and blank-grade mode first, so getSched uses yearS and may leave out
   * the grade filter.
   */
  public boolean LoadStudentDataSchool(String Sidno, String yearS, boolean useBlankGradeBool) {
    mainSID = Sidno;
    myuseYearS = yearS;
    useBlankGdB = useBlankGradeBool;
    if (mainSID.length() < 1) {
      return false;
    }

    for (int TableCount = 1; TableCount < 5; TableCount++) {
      Vector schedColHeadersV = new Vector(1, 1);
      schedColHeadersV.addElement("CP");
      schedColHeadersV.addElement("RM");
      schedColHeadersV.addElement("GP" + TableCount);
      schedColHeadersV.addElement("TEACH");
      schedColHeadersV.addElement("DEL");
      schedColHeadersV.addElement("SEC");
      schedColHeadersV.addElement("DOW");
      schedMaxCol = schedColHeadersV.size();

      getSched(TableCount);

      DefaultTableModel currentModel;

      switch (TableCount) {
        case 1:
          if (schedrowCnt < 1) {
            currentModel = new DefaultTableModel(schedColHeadersV, 9);
            schedTable1 = new JTable(currentModel);
            schedTable1.setValueAt("01", 0, 0);
            schedTable1.setValueAt("02", 1, 0);
            schedTable1.setValueAt("03", 2, 0);
            schedTable1.setValueAt("04", 3, 0);
            schedTable1.setValueAt("05", 4, 0);
            schedTable1.setValueAt("06", 5, 0);
            schedTable1.setValueAt("07", 6, 0);
            schedTable1.setValueAt("08", 7, 0);
          } else {
            schedTable1 = new JTable(new schedTableModel(schedRowDataV,
              schedColHeadersV,
              schedrowCnt,
              schedMaxCol));
          }
          orgSaves(1);
          print1 = PrintingString1;
          break;
        case 2:
          if (schedrowCnt < 1) {
            currentModel = new DefaultTableModel(schedColHeadersV, 9);
            schedTable2 = new JTable(currentModel);
            schedTable2.setValueAt("01", 0, 0);
            schedTable2.setValueAt("02", 1, 0);
            schedTable2.setValueAt("03", 2, 0);
            schedTable2.setValueAt("04", 3, 0);
            schedTable2.setValueAt("05", 4, 0);
            schedTable2.setValueAt("06", 5, 0);
            schedTable2.setValueAt("07", 6, 0);
            schedTable2.setValueAt("08", 7, 0);
          } else {
            schedTable2 = new JTable(new schedTableModel(schedRowDataV,
              schedColHeadersV,
              schedrowCnt,
              schedMaxCol));
          }
          orgSaves(2);
          print2 = PrintingString2;
          break;
        case 3:
          if (schedrowCnt < 1) {
            currentModel = new DefaultTableModel(schedColHeadersV, 9);
            schedTable3 = new JTable(currentModel);
            schedTable3.setValueAt("01", 0, 0);
            schedTable3.setValueAt("02", 1, 0);
            schedTable3.setValueAt("03", 2, 0);
            schedTable3.setValueAt("04", 3, 0);
            schedTable3.setValueAt("05", 4, 0);
            schedTable3.setValueAt("06", 5, 0);
            schedTable3.setValueAt("07", 6, 0);
            schedTable3.setValueAt("08", 7, 0);
          } else {
            schedTable3 = new JTable(new schedTableModel(schedRowDataV,
              schedColHeadersV,
              schedrowCnt,
              schedMaxCol));
          }
          orgSaves(3);
          print3 = PrintingString3;
          break;
        case 4:
          if (schedrowCnt < 1) {
            currentModel = new DefaultTableModel(schedColHeadersV, 9);
            schedTable4 = new JTable(currentModel);
            schedTable4.setValueAt("01", 0, 0);
            schedTable4.setValueAt("02", 1, 0);
            schedTable4.setValueAt("03", 2, 0);
            schedTable4.setValueAt("04", 3, 0);
            schedTable4.setValueAt("05", 4, 0);
            schedTable4.setValueAt("06", 5, 0);
            schedTable4.setValueAt("07", 6, 0);
            schedTable4.setValueAt("08", 7, 0);
          } else {
            schedTable4 = new JTable(new schedTableModel(schedRowDataV,
              schedColHeadersV,
              schedrowCnt,
              schedMaxCol));
          }
          orgSaves(4);
          print4 = PrintingString4;
          break;
        default:
          break;
      }
      lastPeriod = -1;
    }
    TablePanel.setBounds(0, 0, 450, 270);
    TablePanel.add(new JScrollPane(schedTable1));
    TablePanel.add(new JScrollPane(schedTable2));
    TablePanel.add(new JScrollPane(schedTable3));
    TablePanel.add(new JScrollPane(schedTable4));

    getContentPane().add(TablePanel);
    return true;
  }

    // With SID #, year, dist, & schNum
  public boolean LoadStudentDataSchool(String Sidno, String yearS, String distS, String schnumS,
  boolean useBlankGradeBool) {
    // Same as the three-argument form but with eight columns, and getSched limited to exactly this
    // year, district and school.
    mainSID = Sidno;
    useBlankGdB = useBlankGradeBool;
    if (mainSID.length() < 1) {
      return false;
    }

    for (int TableCount = 1; TableCount < 5; TableCount++) {
      Vector schedColHeadersV = new Vector(1, 1);
      schedColHeadersV.addElement("CP");
      schedColHeadersV.addElement("RM");
      schedColHeadersV.addElement("GP" + TableCount);
      schedColHeadersV.addElement("TEACH");
      schedColHeadersV.addElement("DEL");
      schedColHeadersV.addElement("SEC");
      schedColHeadersV.addElement("DOW");
      schedColHeadersV.addElement("ST CODE");
      schedMaxCol = schedColHeadersV.size();


      getSched(TableCount, yearS, distS, schnumS);

      DefaultTableModel currentModel;

      switch (TableCount) {
        case 1:
          if (schedrowCnt < 1) {
            currentModel = new DefaultTableModel(schedColHeadersV, 9);
            schedTable1 = new JTable(currentModel);
            schedTable1.setValueAt("01", 0, 0);
            schedTable1.setValueAt("02", 1, 0);
            schedTable1.setValueAt("03", 2, 0);
            schedTable1.setValueAt("04", 3, 0);
            schedTable1.setValueAt("05", 4, 0);
            schedTable1.setValueAt("06", 5, 0);
            schedTable1.setValueAt("07", 6, 0);
            schedTable1.setValueAt("08", 7, 0);
          } else {
            schedTable1 = new JTable(new schedTableModel(schedRowDataV,
              schedColHeadersV,
              schedrowCnt,
              schedMaxCol));
          }
          orgSaves(1);
          print1 = PrintingString1;
          break;
        case 2:
          if (schedrowCnt < 1) {
            currentModel = new DefaultTableModel(schedColHeadersV, 9);
            schedTable2 = new JTable(currentModel);
            schedTable2.setValueAt("01", 0, 0);
            schedTable2.setValueAt("02", 1, 0);
            schedTable2.setValueAt("03", 2, 0);
            schedTable2.setValueAt("04", 3, 0);
            schedTable2.setValueAt("05", 4, 0);
            schedTable2.setValueAt("06", 5, 0);
            schedTable2.setValueAt("07", 6, 0);
            schedTable2.setValueAt("08", 7, 0);
          } else {
            schedTable2 = new JTable(new schedTableModel(schedRowDataV,
              schedColHeadersV,
              schedrowCnt,
              schedMaxCol));
          }
          orgSaves(2);
          print2 = PrintingString2;
          break;
        case 3:
          if (schedrowCnt < 1) {
            currentModel = new DefaultTableModel(schedColHeadersV, 9);
            schedTable3 = new JTable(currentModel);
            schedTable3.setValueAt("01", 0, 0);
            schedTable3.setValueAt("02", 1, 0);
            schedTable3.setValueAt("03", 2, 0);
            schedTable3.setValueAt("04", 3, 0);
            schedTable3.setValueAt("05", 4, 0);
            schedTable3.setValueAt("06", 5, 0);
            schedTable3.setValueAt("07", 6, 0);
            schedTable3.setValueAt("08", 7, 0);
          } else {
            schedTable3 = new JTable(new schedTableModel(schedRowDataV,
              schedColHeadersV,
              schedrowCnt,
              schedMaxCol));
          }
          orgSaves(3);
          print3 = PrintingString3;
          break;
        case 4:
          if (schedrowCnt < 1) {
            currentModel = new DefaultTableModel(schedColHeadersV, 9);
            schedTable4 = new JTable(currentModel);
            schedTable4.setValueAt("01", 0, 0);
            schedTable4.setValueAt("02", 1, 0);
            schedTable4.setValueAt("03", 2, 0);
            schedTable4.setValueAt("04", 3, 0);
            schedTable4.setValueAt("05", 4, 0);
            schedTable4.setValueAt("06", 5, 0);
            schedTable4.setValueAt("07", 6, 0);
            schedTable4.setValueAt("08", 7, 0);
          } else {
            schedTable4 = new JTable(new schedTableModel(schedRowDataV,
              schedColHeadersV,
              schedrowCnt,
              schedMaxCol));
          }
          orgSaves(4);
          print4 = PrintingString4;
          break;
        default:
          break;
      }
      lastPeriod = -1;
    }
    TablePanel.setBounds(0, 0, 450, 270);
    TablePanel.add(new JScrollPane(schedTable1));
    TablePanel.add(new JScrollPane(schedTable2));
    TablePanel.add(new JScrollPane(schedTable3));
    TablePanel.add(new JScrollPane(schedTable4));

    getContentPane().add(TablePanel);
    return true;
  }

  // Run this before making a new Sched
  public void getSched(int TCount, String yearS, String distS, String schnumS) {
    // Variant for one exact year, district and school. It builds rows as getSched(int) does, but
    // the query uses equality tests and also returns the student's names and header fields, which
    // set mainName, advisor, counselor, team and homeroom.
    try {
      if (yearS == null) yearS = "";
      yearS = yearS.trim();

      if (distS == null) distS = "";
      distS = distS.trim();

      if (schnumS == null) schnumS = "";
      schnumS = schnumS.trim();

      extraRowsV = new Vector(1,1);
      rotatingRow = 7;
      repeatCount = 0;
      FinalRepeatCount = 8;
      InsertingRotation =false;

      String Group = ""; //regp1 regp2 regp3 regp4 etc
      String SectionNumber = "";
      String lastSectionNumber = "";

      //pick the resource column to read depending on the TCount's value
      switch (TCount) {
        case 1:
          Group = "regp1";
          stuRecBlank1B = false;
          break;
        case 2:
          Group = "regp2";
          stuRecBlank2B = false;
          break;
        case 3:
          Group = "regp3";
          stuRecBlank3B = false;
          break;
        case 4:
          Group = "regp4";
          stuRecBlank4B = false;
          break;
        default: //if t/other value... should never happen
          Group = "regp1";
          break;
      }//==================================END if

      unschV = new Vector(1,1);

      if ((printGrade.length() > 2) && (!printGrade.equals("ALL"))) {
        try {
          // Slim the printgrade down to 2 just so we can compare
          // two-digit numbers since there is sometimes a
          // letter with a 2-digit grade, such as "12o".
          printGrade = printGrade.substring(0,2);
        } catch(Exception trunprtgd){
          printGrade = "ALL";
        }
      }//=======================================END if

      //use this query to find students and schedule info based on user entered info
      String schedQuery = "SELECT sthomeroom,stcounselor,stadvisor,stschool,stdistrict," +
      "scsec,scgrade,scclsrm,scdow,sccor,sctea,scclsprd,scdistrict,scschool,stlockernum,stlockercombo,stlname,stfname,stmidname,stteam " +
      "FROM schedprd, stu0001 " +
      "WHERE scyear=? and scdistrict=? and scschool=? and scgrdprd=? and scsidno=? and " +
      "styear=? and stdistrict=? and stschool=? and stsidno=? ";

      // Grade clause as in the other getSched; when present its value is bound tenth.
      if ((!useBlankGdB) && (!printGrade.equals("ALL")) && (!printGrade.equals(""))) {
        schedQuery = schedQuery + "AND stgrade=? ";
      }

      //order the schedprd rows by period
      schedQuery = schedQuery + " ORDER BY schedprd.scclsprd, schedprd.recnum ";

      String univSchool = schnumS;
      PreparedStatement mPS = null;
      try {
        ComparedSpot = 0;
        schedrowCnt = 0;
        lastPeriod = 0;
        int schedmyCol = 0;
        int schedmyRow = 0;

        //the grading period to match against scgrdprd is taken from TCount
        String semS = new Integer(TCount).toString();

        if (semS == null) semS = "";
        semS = semS.trim();

        try {
          mPS=dl.prepareStatement(schedQuery,false);
          //the 5 indices of scheds printing + the 4 indices of stu printing
          mPS.setString(1,yearS);
          mPS.setString(2,distS);
          mPS.setString(3,schnumS);
          mPS.setString(4,semS);
          mPS.setString(5,mainSID);
          mPS.setString(6,yearS);
          mPS.setString(7,distS);
          mPS.setString(8,schnumS);
          mPS.setString(9,mainSID);

          if ((!useBlankGdB) && (!printGrade.equals("ALL")) && (!printGrade.equals(""))) {
            mPS.setString(10,printGrade); //use prepstate method for 'AND stgrade=?'
          }

          System.out.println("in miscPrintSchedulesDesoto.java, getSched (new constructor, query to fetch scheds/stu info is:\n\n" + mPS.toString());

          //select schedule data
          rs = mPS.executeQuery();
        } catch (Exception readschedstuinfoerr) {
          System.out.println("in miscPrintSchedulesDesoto.java, getSched (new constructor, exception readschedstuinfoerr is:\n\n" + readschedstuinfoerr.toString());
        }


        if (rs == null) {
          String message1 = "Please check the \"Student Master\" and \"schedprd\" tables.";
          JOptionPane.showMessageDialog(null,message1, "Error", JOptionPane.ERROR_MESSAGE);
          //Abort the view load.
          if(TCount==1) {
            stuRecBlank1B=true;
            return;
          } else if(TCount==2) {
            stuRecBlank2B=true;
            return;
          } else if(TCount==3) {
            stuRecBlank3B=true;
            return;
          } else if(TCount==4) {
            stuRecBlank4B=true;
            return;
          }
          return;
        } else if (!rs.first()) {
          //Couldn't find records associated with this student (there could be a record in 'Student Master'
          //that has no data in 'schedprd', or vice versa)
          if(TCount==1) {
            stuRecBlank1B=true;
          } else if(TCount==2) {
            stuRecBlank2B=true;
          } else if(TCount==3) {
            stuRecBlank3B=true;
          } else if(TCount==4) {
            stuRecBlank4B=true;
          }
          if (TCount>2) smallHeight = 50;
          return;
        } else {
          if(TCount==1) {
            stuRecBlank1B=false;
          } else if(TCount==2) {
            stuRecBlank2B=false;
          } else if(TCount==3) {
            stuRecBlank3B=false;
          } else if(TCount==4) {
            stuRecBlank4B=false;
          }
          try {
            univSchool = getValue("stschool");
          } catch (NullPointerException npe) {
            // leave current school value (schnumS) in place
          }//=======================END try, catch block
        }//==================================END if...else if... else if
      } catch (SQLException sqle) { System.out.println("Exception sqle in getSched() is:  " + sqle); }

      //get student info info for the header of the sched listing
      String lnameS = "";
      String fnameS = "";
      String midnameS = "";

      try {
        advisor = rs.getString("stadvisor");
        counselor = rs.getString("stcounselor");
        teamS = rs.getString("stteam");
        mainHRoomTea = rs.getString("sthomeroom");
        // mainSTATEID is read from myRSLoad, not from rs, so it reflects that result's current
        // row. An exception here skips the remaining header fields.
        mainSTATEID = myRSLoad.getString("ststateid");

        if (mainSTATEID == null) mainSTATEID = "";

        lnameS = rs.getString("stlname");
        fnameS = rs.getString("stfname");
        midnameS = rs.getString("stmidname");
      } catch (Exception fetchinfoforheader) {
        System.out.println("in miscPrintSchedulesDesoto.java, exception 'fetchinfoforheader' is:  " + fetchinfoforheader.toString());
      }//=====================END try, catch block

      if (mainName == null) mainName = "";
      mainName = mainName.trim();

      if (lnameS == null) lnameS = "";
      lnameS = lnameS.trim();

      if (fnameS == null) fnameS = "";
      fnameS = fnameS.trim();

      if (midnameS == null) midnameS = "";
      midnameS = midnameS.trim();

      // mainName becomes 'last first middle', trimmed at the ends.
      mainName = lnameS + " " + fnameS + " " + midnameS;
      mainName = mainName.trim();

      String mycrsS = "";
      String mygdS = "";
      String stcodeS = "";

      schedrowCnt = 0;
      Vector tempV;
      Vector extraRowsV = new Vector(1,1);
      String lastSection = "---";
      int periodi = 0;
      int lastPeriodi = 0;
      int southExtras = 8;

      //Time for the period by period breakdown
      //Row and Columns vary depending on your Data
      try {
        schedRowDataV = new Vector(1,1);
        tempV = new Vector(1,1);
        do {
          boolean unsCheck = false;
          //do the split for each of the fewer schedules
          SectionNumber = getValue("scsec");

          //create the number of fields for each one
          //Here we can do the checking on whatever we want to now
          if (!SectionNumber.equals(lastSection)) {
            lastSection = SectionNumber;
            tempV = new Vector(1,1); //This is sent to the Vector of Vectors at the end
            boolean pass = true;
            String period = getValue("scclsprd");

          //How do we get the period first? this field is scclsprd
          //We do a check to see if the period is a valid option
            try {
              periodi = Integer.parseInt(period);
            } catch(NumberFormatException nfe) { }

          //If there is no period than we create emptys to make up the space
            while (lastPeriodi + 1 < periodi) {
              lastPeriodi++;
              tempV.addElement("0" + lastPeriodi); //period
              tempV.addElement(""); //room
              tempV.addElement(""); //course
              tempV.addElement(""); //teacher
              tempV.addElement(""); //resource
              tempV.addElement(""); //section
              tempV.addElement(""); //days
              tempV.addElement(""); //state code
              tempV.addElement(""); //to keep extra rows related to the first
              schedRowDataV.addElement(tempV);
              schedrowCnt++;

              //create a new row and we will continue this till we get
              tempV = new Vector(1,1);
            }//====================END while

            //Here we add the period again
            tempV.addElement("0" + periodi); //displays the period
            tempV.addElement(getValue("scclsrm")); //room
            tempV.addElement(getValue("sccor")); //course
            tempV.addElement(getValue("sctea")); //teacher

          //Clear out any junk data before attempting to get the LOD data and the state code
            String cdistS, cschS;

          //We need to know the district and school to get the LOD data
            cdistS = getValue("scdistrict");
            if (cdistS == null) cdistS = "";
            cdistS = cdistS.trim();
            cschS = getValue("scschool");
            if (cschS == null) cschS = "";
            cschS = cschS.trim();

          //Clear out the LOD Data
            String LODS = "";

          //Create a query to get the LOD data from the Resource Table
            String QueryS = "SELECT " + Group + " FROM resource WHERE " +
              "reyear=? and redistrict=? and reschool=? and resection=?";

            // Unlike getSched(int), district and school are always part of the resource filter,
            // only the first row is read, and an SQL error leaves the value blank.
            PreparedStatement tPS = null;
            studentQuery = null;

            try {
              tPS=dl.prepareStatement(QueryS,false);
              tPS.setString(1,yearS);
              tPS.setString(2,cdistS);
              tPS.setString(3,cschS);
              tPS.setString(4,SectionNumber);

              studentQuery = tPS.executeQuery();
            } catch (Exception readsectload) {
              System.out.println("in miscPrintSchedulesDesoto.java, method 'getSched', exception 'readsectload' is:  " + readsectload.toString());
            }

            try {
              if ((studentQuery != null) && (studentQuery.first())) {
                LODS = studentQuery.getString(Group);
                if (LODS == null) LODS = "";
                LODS = LODS.trim();
              }
            } catch (SQLException sqle) {
              LODS = "";
            } catch (NullPointerException npe) { // do nothing
            }//===================================END try, catch block

          //Now that that data is clean and at the right vector. We can add the information
            tempV.addElement(LODS); //LOD Data
            tempV.addElement(SectionNumber); //section
            tempV.addElement(getValue("scdow")); //days

            //get the state code for this course
            //use the course and grade to get the code

            //clear out some data
            mycrsS = "";
            mygdS = "";
            stcodeS = "";

            try {
              //set the course and grade from the first set
              mycrsS = getValue("sccor");

              if (mycrsS == null) mycrsS = "";
              mycrsS = mycrsS.trim();

              mygdS = getValue("scgrade");

              if (mygdS == null) mygdS = "";
              mygdS = mygdS.trim();

              if ((!mycrsS.equals("")) && (!mygdS.equals(""))) {
                stcodeS = getstatecode(mycrsS,mygdS);
              } else {
                System.out.println("can't get state code, course name is blank");
              }//===============================END if
              if (stcodeS == null) stcodeS = "";
              stcodeS = stcodeS.trim();
            } catch (Exception getstcodeex) { System.out.println("exception getstcodeex is:  " + getstcodeex); }

            if (stcodeS == null) stcodeS = "";
            stcodeS = stcodeS.trim();

            //add it to the vector we'll send to the main dataV
            tempV.addElement(stcodeS); //state code
            //if the row is a redundant add to the end
            if (lastPeriodi == periodi) {
              FinalRepeatCount++;
              extraRowsV.addElement(tempV);
            } else {
              //just add it to the pile
              lastPeriodi = periodi;
              schedRowDataV.addElement(tempV);
            }//=====================END if...else
            schedrowCnt++;
          }//=========================END if
        } while(rs.next());
      } catch (SQLException ex) {

      } catch (NullPointerException npe) {
        System.out.println("Received null pointer exception at 1763 end of getSched");
     }

    Vector emptyVP = new Vector(1,1);
    lastPeriodi++;
    while (lastPeriodi < 9) {
      emptyVP = new Vector(1,1);
      for (int i = 0; i < 8; i++) {
        if (i != 0) {
          emptyVP.addElement("");
        } else {
          emptyVP.addElement("0" + lastPeriodi);
        }
      }
      lastPeriodi++;
      schedRowDataV.addElement(emptyVP);
      schedrowCnt++;
    }
    //Add any extra rotations
    for (int j = 0; j < extraRowsV.size(); j++) {
      schedRowDataV.addElement((Vector)extraRowsV.elementAt(j));
      schedrowCnt++;
    }

    //Pad the schedule out to 25 rows with blank rows
    Vector emptyV = new Vector(1,1);

    for (int i = 0; i < 8; i++) {
      emptyV.addElement("");
    }//=====================END for
    // Padding reuses one emptyV object, as in the other getSched.
    if (schedrowCnt > 0) {
      while (schedrowCnt<25) {
        schedRowDataV.addElement(emptyV);
        schedrowCnt++;
      }
    }

    } catch(Exception getschederr) {
      System.out.println("in method 'getSched()' of miscPrintSchedulesDesoto, exception 'getschederr' is:  " + getschederr.toString());
    }//================================END try, catch block
  }

  /**
   * Turns one term's table into text: one line per row, each starting with a newline, cells
   * written as a space plus the value, padded or cut to fixed widths and joined by '|'. The
   * resource column is left out. Rows are written until the first row with no data, which is still
   * written.
   */
  private void orgSaves(int Table) {
    Object temp = null;

    String LoadOne = "";
    String LoadTwo = "";
    String LoadThree = "";
    String LoadFour  = "";
    int MaxSpace = 25;
    int printRepeatCount = 0;
    boolean hasData = false;

    JTable scheduleTable = null;
    String PrintingString = "";
    switch(Table) {
      case 1:
        scheduleTable = schedTable1;
      break;
      case 2:
        scheduleTable = schedTable2;
      break;
      case 3:
        scheduleTable = schedTable3;
      break;
      case 4:
        scheduleTable = schedTable4;
      break;
    }

    schedrowCnt = scheduleTable.getRowCount();
    PrintingString = "";

    for (int SavingRow = 0; SavingRow < schedrowCnt; SavingRow++) {
      try {
        hasData = false;
        PrintingString = PrintingString + "\n";
        for (int SavingCol = 0; SavingCol < 8; SavingCol++) {
          if (SavingCol != 4) {
            String input = scheduleTable.getValueAt(SavingRow,SavingCol).toString();
            if (input == null) input = "";
            input = input.trim();

            switch (SavingCol) {
              case 0:
                MaxSpace = 3;
              break;
              case 1:
                MaxSpace = 6;
              break;
              case 2:
                MaxSpace = 18;
              break;
              case 3:
                MaxSpace = 20;
              break;
              case 5:
                MaxSpace = 12;
              break;
              case 6:
                MaxSpace = 6;
              break;
              case 7:
                MaxSpace = 12;
              break;
              default:
              break;
            }//=======================END switch

            if (!input.equals("")) {
              hasData = true;
            }//====================END if
            // Example: period '03' becomes ' 03' with width 3, and room '101' becomes ' 101  '
            // with width 6, so a line starts ' 03| 101  |'.
            String finalInput = " " + input;
            int length = finalInput.length();
            if (finalInput.length() < MaxSpace) {
              while (finalInput.length() < MaxSpace) {
                finalInput = finalInput + " ";
              }
            }//===================END if
            if (finalInput.length() > MaxSpace) {
              finalInput = finalInput.substring(0,MaxSpace);
            }//==================END if
            PrintingString = PrintingString + finalInput;
            // No '|' follows the state code, so each line has six bars and the section sits
            // between the fourth and fifth; getsectfromschedline relies on that.
            if (SavingCol < 7) {
              PrintingString = PrintingString + "|";
            }//=====================END if
          }//=========================END if
        }//=============================END for
        //stop at the first empty row
        if (!hasData) {
          // A row of only spaces ends the loop after it has been written. Gap rows still count as
          // data because their period cell is filled.
          SavingRow = schedrowCnt;
        }
      } catch(Exception buildprintingstring) {
        System.out.println("in miscPrintSchedulesDesoto.java, method 'orgSaves', exception 'buildprintingstring' is:  " + buildprintingstring.toString());
      }//==========================END try, catch block
	  }//==============================END for
    scheduleTable = null;
    switch(Table) {
      case 1:
        PrintingString1 = PrintingString;
      break;
      case 2:
        PrintingString2 = PrintingString;
      break;
      case 3:
        PrintingString3 = PrintingString;
      break;
      case 4:
        PrintingString4 = PrintingString;
      break;
    }//================================END table switch
    PrintingString = null;
  }//==================================END orgSaves()

  /**
   * Gives a table a small font, fixed row height, no selection, and preferred widths with a green
   * renderer on its first five columns.
   */
  private void setTable(JTable schedTable) {
    schedTable.setFont( new Font("Times", Font.PLAIN, 9));
    schedTable.setRowHeight(11);
	  schedTable.setCellSelectionEnabled(false);
    schedTable.setRowSelectionAllowed(false);
    schedTable.setColumnSelectionAllowed(false);
    schedTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    TableColumn columnB = null;
    //Sets up the table for all the basic settings
    for (int k = 0; k < 5; k++) {
      columnB = schedTable.getColumnModel().getColumn(k);
      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
      switch (k) {
        case 0:
          columnB.setPreferredWidth(20);
          break;
        case 1:
          columnB.setPreferredWidth(25);
          break;
        case 2:
          columnB.setPreferredWidth(90);
          break;
        case 3:
          columnB.setPreferredWidth(50);
          break;
        case 4:
          columnB.setPreferredWidth(25);
          break;
      }//===================================END switch
      renderer.setBackground(lightGreenColor);
      columnB.setCellRenderer(renderer);
    }//===============================END for

    schedTable.setVisible(true);
  }//=================================END setTable()

  /**
   * Reduction in required setups. Works only with Vectors of Vectors
   */
  public class schedTableModel extends AbstractTableModel {

    /**
     * Counts come from the caller rather than from the data; getValueAt indexes the row Vectors
     * directly.
     */
    int rowCount;int colCount;
    Vector dataEntries;
    Vector columnTitles;

    // dataEntry will be a vector of vectors for each row of data
    public schedTableModel(Vector rowData1,Vector colHeaders1,
    int numRows1, int numTableCols1){
      dataEntries=rowData1;
      columnTitles=colHeaders1;
      colCount = numTableCols1;
      rowCount = numRows1;
    }//==================================END schedTableModel()

    public String getColumnName(int column) {
      return columnTitles.elementAt(column).toString();
    }//=================================END getColumnName()

    public int getColumnCount() { return colCount; }
    public int getRowCount() { return rowCount; }
    public Object getValueAt(int row, int col) {
      return ((Vector)dataEntries.elementAt(row)).elementAt(col);
    }//====================================END getValueAt()

    /**
     * Writes into the row Vector itself, so padding rows that share one object all change
     * together.
     */
    public void setValueAt(Object value, int row, int col) {
      ((Vector)dataEntries.elementAt(row)).setElementAt(value, col);
      fireTableCellUpdated(row, col);  // See the Java API for details
      }//========================================END setValueAt()

    public boolean isCellEditable(int row,int col) { return false;}
  }//==================================END schedTableModel()

  /**
   * Version text appended to both dialog titles.
   */
  public String getVersion(){
    String versionS = "v08.06.2014 QRT";
    return versionS;
  }//===================END getVersion()

  /**
   * Printable for the single schedule page: header box, term blocks read from print1 to print4, a
   * footer line and the optional student message.
   */
  class Document implements Printable{

    /**
     * thisPage counts new page indexes and lastPage holds the last index asked for; the tmpPrint
     * copies hold print1 to print4 as they were before drawing.
     */
    int           thisPage = -1;
    int           lastPage = -1;
    String    tmpPrint1 = "";
    String    tmpPrint2 = "";
    String    tmpPrint3 = "";
    String    tmpPrint4 = "";
    String    message;

		@Override
		public int print(Graphics g, PageFormat pageFormat, int page) {
			// The printing system may call print more than once for the same page. The first call
			// for a page saves print1 to print4; a repeat call restores them, since drawing uses
			// them up. Trace: page 0 first call saves and sets thisPage to 0; a second page 0 call
			// restores.
			if (lastPage < page) {
				thisPage++;
				tmpPrint1 = print1;
				tmpPrint2 = print2;
				tmpPrint3 = print3;
				tmpPrint4 = print4;
			}else{
				print1 = tmpPrint1;
				print2 = tmpPrint2;
				print3 = tmpPrint3;
				print4 = tmpPrint4;
			}
			lastPage = page;
			Graphics2D g2d = (Graphics2D) g;
			g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
			g2d.setFont(Courier10);
			g2d.setPaint(Color.black);
			FontMetrics fontMetrics = g2d.getFontMetrics();
			String Header = "";
			String Message = "";
			String colName = null;
			String longname = null;
			String repdate = null;
			String reptime = null;

			SimpleDateFormat dateform = new SimpleDateFormat();
			SimpleDateFormat timeform = new SimpleDateFormat();
			String dateformat = "MM/dd/yyyy";
			String timeformat = " hh:mm ";
			String currtime = null;
			String currdate = null;

			GregorianCalendar realDate = new GregorianCalendar();
			realDate.add(java.util.Calendar.SECOND, 3);
			// get current date
			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());
			// get current time
			timeform.applyPattern(timeformat);
			currtime = timeform.format(realDate.getTime());
			repdate = currdate + " " + currtime;

			// Add title
			Header = Header + currentTitle + "\n";
			try {
				// Static header fields are padded or cut in place as in BuildHeader; mainName is
				// trimmed again before drawing.
				while (mainSchool.length() < 22)
					mainSchool = mainSchool + " ";
			} catch (Exception scEx) {
			}
			;
			try {
				if (mainSchool.length() > 22)
					mainSchool = mainSchool.substring(0, 22);
			} catch (Exception sc2Ex) {
			}
			;
			try {
				while (mainName.length() < 36)
					mainName = mainName + " ";
			} catch (Exception nameEx) {
			}
			;
			try {
				if (mainName.length() > 36)
					mainName = mainName.substring(0, 36);
			} catch (Exception name2Ex) {
			}
			;

			String AddTitle = mainSchool + "    " + mainName + " " + "SESSION: " + schoolYear;
			try {
				if (mainHRoomTea.length() < 15) {
					while (mainHRoomTea.length() < 15) {
						mainHRoomTea = mainHRoomTea + " ";
					}
				}
			} catch (Exception hroomsizeEx) {
			}
			;
			try {
				if (mainHRoomTea.length() > 15) {
					mainHRoomTea = mainHRoomTea.substring(0, 15);
				}
			} catch (Exception hroomsize2Ex) {
			}
			;
			try {
				while (mainGrade.length() < 2)
					mainGrade = mainGrade + " ";
			} catch (Exception gdsizeEx) {
			}
			;
			try {
				if (mainGrade.length() > 2)
					mainGrade = mainGrade.substring(0, 2);
			} catch (Exception gdsize2Ex) {
			}
			;

			// The header box is 45 points tall, or 50 when locker details are on, so the locker
			// line fits inside it.
			g2d.setStroke(new BasicStroke(1.0f));
			double positionY = 45;
			if(lockerinfoCB.isSelected()){
				positionY = 50;
			}
			Rectangle2D.Double border = new Rectangle2D.Double(0, 0, pageFormat.getImageableWidth(), positionY);
			g2d.draw(border);

			g2d.setFont(Font12);
			fontMetrics = g2d.getFontMetrics();
			// Centering uses half the imageable width minus half the text width: width 468 and a
			// name 100 wide draw at x 184.
			double mainNameX = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(mainName.toUpperCase().trim()) / 2);
			g2d.drawString(mainName.toUpperCase().trim(), (int) mainNameX, 20);

			g2d.setFont(Font6);
			g2d.setPaint(Color.black);
			// thisSchool comes from the sponsor lookup in printB_actionPerformed.
			g2d.drawString(thisSchool, 5, 10);
			fontMetrics = g2d.getFontMetrics();

			// The session text is right-aligned 9 points from the edge.
			double yearX = (pageFormat.getImageableWidth() - (fontMetrics.stringWidth("SESSION: " + schoolYear.trim()) + 9));
			g2d.drawString("SESSION: " + schoolYear, (int) yearX, 9);

			g2d.setFont(Font8B);
			g2d.setPaint(Color.blue);
			fontMetrics = g2d.getFontMetrics();
			
			String prtHroomTeaS = mainHRoomTea;
			String prtAdvisorS = advisor;
			String prtCounselorS = counselor;
			String prtTeamS = teamS;

			prtHroomTeaS = fixname(prtHroomTeaS, 12, true);
			prtAdvisorS = fixname(prtAdvisorS, 12, true);
			prtCounselorS = fixname(prtCounselorS, 11, true);
			prtTeamS = fixname(prtTeamS, 10, false);

			AddTitle = "HOMEROOM:  " + prtHroomTeaS + "   ADVISOR:  " + prtAdvisorS + "   COUNSELOR:  " + prtCounselorS + "   TEAM:  " + prtTeamS;

			// A blank state code is fetched once more from sponsor, with the last row winning.
			if(mainState == null){  // get from data base if here...
				mainState="";
			}
			if(mainState.equals("")){
				try{
					String selectState = "select spstate from sponsor where spschool = '" + String.valueOf(schoolNumberS).replace("'", "''") + "'";
					System.out.println(selectState);
					ResultSet stateRS = dl.executeQuery(selectState,false);
					if(stateRS.last()){
						mainState = stateRS.getString("spstate");
						if(mainState == null){
							mainState="";
						}
						System.out.println("mainState = "+mainState);
					}
				}catch (Exception e){
					e.printStackTrace();
				}
			}
			
			String grad = "";
			if(mainState == null){
				mainState = "";
			}
			if(mainSTATEID == null){
				mainSTATEID = "";
			}
			System.out.println("mainState = "+mainState);
			System.out.println("mainSTATEID = "+mainSTATEID);
			
			// For state code 'MS' the SIDNO slot shows the state ID; otherwise it shows the local
			// student ID.
			if(mainState.equals("MS")){ 
			    grad = "GRADE:  " + mainGrade + "  SIDNO:  " + mainSTATEID;
			}else{
				grad = "GRADE:  " + mainGrade + "  SIDNO:  " + mainSID;
			}

			double gradeX = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(AddTitle) / 2);
			g2d.drawString(grad, 5, 25);
			g2d.drawString(AddTitle, 5, 40);

			double dateX = (pageFormat.getImageableWidth() - (fontMetrics.stringWidth(repdate.trim()) + 3));
			g2d.drawString(repdate.trim(), (int) dateX, 25);

			// Locker number and combination are cut to 5 and 10 characters; the line is drawn only
			// when showlockerBool also allows it.
			if(lockerinfoCB.isSelected()){
				try {if(locknumS.length() > 5)locknumS = locknumS.substring(0,5);}catch(Exception gdsize2Ex){};
				try {if(lockcomboS.length() > 10)lockcomboS = lockcomboS.substring(0,10);}catch(Exception gdsize2Ex){};

				if(showlockerBool){
					g2d.setFont(Font6);
					g2d.drawString("Locker:  " + locknumS + "  Combination:  " + lockcomboS, 5, 47);
				}
				g2d.setFont(Font10B);

			}
			g2d.setPaint(Color.black);

			String TermString = "";

			String FallLine = "";
			
			// Column titles for the grid follow the orgSaves widths. The lines themselves are
			// drawn 6 points to the right because extractSchedRecord trims their leading space,
			// about one character width in 10-point Courier.
			String TitleLine1 = " PD| ROOM | COURSE NAME      | CLASS INSTRUCTOR   | SECTION    | DOW  | ST CD     |";
			
			if(useSemeS.equals("04"))
				FallLine = "===============================FALL SEMESTER 2==============================";
			else
				FallLine = "==============================SPRING SEMESTER===============================";

			// print the schedule records of each term, one term after the other

			int schRecCntI = 0; // schedule record count starts at 0
			int printLocI = 0;
			int currpdI = 0;
			lastpdI = 0;
			String tmpSchLineS = "";
			String currsectS = "";
			boolean schedRecsToGetBool = true;
			
			boolean printitBool = true;

			// Terms 1 and 2 always print; 3 and 4 only when useSemeS is not '02'. Term 1's title
			// sits at a fixed y of 60; each later title sits 20 points below the last line drawn.
			for(int y=1;y<5;y++){

			lastpdI = 0;  // highest period printed so far - reset for each term
			schedRecsToGetBool = true;
			schRecCntI = 0;
			tmpSchLineS = "";
				
			switch(y){
			case 1:
				if(useSemeS.equals("02")){
					TermString = "FALL SEMESTER SCHEDULE";
				}else{
					TermString = "FALL SEMESTER 1 SCHEDULE";
				}

				Message = TermString;

				g2d.setFont(Font10);
				fontMetrics = g2d.getFontMetrics();
				double termX = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(TermString) / 2);
				g2d.drawString(TermString, (int) termX, 60);

        g2d.setFont(Courier10B);
        g2d.drawString(TitleLine1, 0, 70);
        g2d.setFont(Courier10);
        		
		schRecCntI = 0;
		// Schedule lines start at y 80 and move down 10 points per line.
		printLocI = 80;
        do{		
		   schRecCntI++;
		   Message = extractSchedRecord(print1,schRecCntI,1); // next record of this term, empty when none left
		   if(Message == null)Message = "";
		   Message = Message.trim();
		   if(!Message.equals("")){ //  schedule record needs to be formed for printing
			 currpdI = 0;
			 currpdI = getcurrperiod(Message);
			 currsectS = getsectfromschedline(Message);
			 if(currsectS == null)currsectS = "";
				currsectS = currsectS.trim();
		     // Example: a three-period course at 03 prints 03, 04 and 05 and sets lastpdI to 5;
		     // the blank filler rows 04 and 05 that follow are then not drawn.
		     printitBool = true;
		     if( ( currpdI <= lastpdI ) && ( lastpdI > 0 ) && ( currsectS.equals("") ) ){ 
		    	 // a period not above the last one printed is only printed when it has a section
				printitBool = false; 
		     }
			 if(printitBool){ // if this print is to occur or not
				 g2d.drawString(Message, 6, printLocI);  // print of the schedule
				 printLocI = printLocI + 10;
			 }
			 // Only rows with a section can gain extra period lines; printdups decides how many.
			 if( (currsectS.equals("") == false) && (printitBool) ){  // dont do sec.rpt part if there aren't any
				int numperiodsI = 1;
				printdups(Message, currsectS, currpdI, printLocI, g2d);  // this routine can add on to prtLocI
				printLocI = lastprtLocI;
			 }
		  }else{  // no more schedule records found
			schedRecsToGetBool = false;
		  }
		}while(schedRecsToGetBool);
	       break;

			case 2:
				if(useSemeS.equals("02")){
					TermString = "SPRING SEMESTER SCHEDULE";
				}else{
					TermString = "FALL SEMESTER 2 SCHEDULE";
				}

				Message = TermString;

				g2d.setFont(Font10);
				fontMetrics = g2d.getFontMetrics();
				double term2X = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(TermString) / 2);
				printLocI = printLocI + 20;
				g2d.drawString(TermString, (int) term2X, printLocI);

		        g2d.setFont(Courier10B);
				printLocI = printLocI + 10;
				g2d.drawString(TitleLine1, 0, printLocI);
	       
				g2d.setFont(Courier10);
				printLocI = printLocI + 10;

				schedRecsToGetBool = true;
				schRecCntI = 0;
				tmpSchLineS = "";
				do{		
				   schRecCntI++;
				   Message = extractSchedRecord(print2,schRecCntI,2); // next record of this term, empty when none left
				   if(Message == null)Message = "";
				   Message = Message.trim();
				   if(!Message.equals("")){ //  schedule record needs to be formed for printing
					 currpdI = 0;
					 currpdI = getcurrperiod(Message);
					 currsectS = getsectfromschedline(Message);
					 if(currsectS == null)currsectS = "";
						currsectS = currsectS.trim();
					 printitBool = true;
					 if( ( currpdI <= lastpdI ) && ( lastpdI > 0 ) && ( currsectS.equals("") ) ){ 
						printitBool = false; 
				     }
					 if(printitBool){ // if this print is to occur or not
						 g2d.drawString(Message, 6, printLocI);  // print of the schedule
						 printLocI = printLocI + 10;
					 }
					 if( (currsectS.equals("") == false) && (printitBool) ){  // dont do sec.rpt part if there aren't any
						int numperiodsI = 1;
						printdups(Message, currsectS, currpdI, printLocI, g2d);
						printLocI = lastprtLocI;
					 }
				  }else{  // no more schedule records found
					schedRecsToGetBool = false;
				  }
				}while(schedRecsToGetBool);
					
				break;

			case 3:
				if(useSemeS.equals("02")){
					break;
				}else{
					TermString = "SPRING SEMESTER 1 SCHEDULE";
				}
				
				Message = TermString;
				
				g2d.setFont(Font10);
				fontMetrics = g2d.getFontMetrics();
				double term3X = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(TermString) / 2);
				printLocI = printLocI + 20;
				g2d.drawString(TermString, (int) term3X, printLocI);

		        g2d.setFont(Courier10B);
				printLocI = printLocI + 10;
				g2d.drawString(TitleLine1, 0, printLocI);
	       
				g2d.setFont(Courier10);
				printLocI = printLocI + 10;
				
				schedRecsToGetBool = true;
				schRecCntI = 0;
				tmpSchLineS = "";
				
				do{		
				   schRecCntI++;
				   Message = extractSchedRecord(print3,schRecCntI,3); // next record of this term, empty when none left
				   if(Message == null)Message = "";
				   Message = Message.trim();
				   if(!Message.equals("")){ //  schedule record needs to be formed for printing
					 currpdI = 0;
					 currpdI = getcurrperiod(Message);
					 currsectS = getsectfromschedline(Message);
					 if(currsectS == null)currsectS = "";
						currsectS = currsectS.trim();
					 printitBool = true;
					 if( ( currpdI <= lastpdI ) && ( lastpdI > 0 ) && ( currsectS.equals("") ) ){ 
						printitBool = false; 
				     }
					 if(printitBool){ // if this print is to occur or not
						 g2d.drawString(Message, 6, printLocI);  // print of the schedule
						 printLocI = printLocI + 10;
					 }
					 if( (currsectS.equals("") == false) && (printitBool) ){  // dont do sec.rpt part if there aren't any
						int numperiodsI = 1;
						printdups(Message, currsectS, currpdI, printLocI, g2d);
						printLocI = lastprtLocI;
					 }
				  }else{  // no more schedule records found
					schedRecsToGetBool = false;
				  }
				}while(schedRecsToGetBool);
				
				break;
				
			case 4:
				if(useSemeS.equals("02")){
					break;
				}else{
					TermString = "SPRING SEMESTER 2 SCHEDULE";
				}
				
				Message = TermString;
				
				g2d.setFont(Font10);
				fontMetrics = g2d.getFontMetrics();
				double term4X = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(TermString) / 2);
				printLocI = printLocI + 20;
				g2d.drawString(TermString, (int) term4X, printLocI);

		        g2d.setFont(Courier10B);
				printLocI = printLocI + 10;
				g2d.drawString(TitleLine1, 0, printLocI);
	       
				g2d.setFont(Courier10);
				printLocI = printLocI + 10;
				
				schedRecsToGetBool = true;
				schRecCntI = 0;
				tmpSchLineS = "";
				
				do{		
				   schRecCntI++;
				   Message = extractSchedRecord(print4,schRecCntI,4); // next record of this term, empty when none left
				   if(Message == null)Message = "";
				   Message = Message.trim();
				   if(!Message.equals("")){ //  schedule record needs to be formed for printing
					 currpdI = 0;
					 currpdI = getcurrperiod(Message);
					 currsectS = getsectfromschedline(Message);
					 if(currsectS == null)currsectS = "";
						currsectS = currsectS.trim();
					 printitBool = true;
					 if( ( currpdI <= lastpdI ) && ( lastpdI > 0 ) && ( currsectS.equals("") ) ){ 
							printitBool = false; 
					 }
					 if(printitBool){ // if this print is to occur or not
						 g2d.drawString(Message, 6, printLocI);  // print of the schedule
						 printLocI = printLocI + 10;
					 }
					 if( (currsectS.equals("") == false) && (printitBool) ){  // dont do sec.rpt part if there aren't any
						int numperiodsI = 1;
						printdups(Message, currsectS, currpdI, printLocI, g2d);
						printLocI = lastprtLocI;
				     }
				   }else{  // no more schedule records found
					 schedRecsToGetBool = false;
				   }
				}while(schedRecsToGetBool);
				
				break;
				
			default:
				System.out.println("term 'y' is not 1-4, it is:  " + y);
			}
	 
			}


			g2d.setPaint(Color.blue);

			g2d.setFont(Font6);
			fontMetrics = g2d.getFontMetrics();

			String ADD_LINE = "Schedules by Acmeware - Software that Empowers Educators.";
			// A fixed footer line sits 5 points above the bottom of the imageable area.
			g2d.drawString(ADD_LINE, 0, (int) pageFormat.getImageableHeight() - 5);

			// OPTIONAL STUDENT MESSAGE
			if(StudentMessage.length() > 0){
				// The message is wrapped by word with BreakIterator: a line is drawn once its
				// measured width reaches 435 points, at most 7 lines are drawn, and drawing stops
				// near the bottom of the page.
				g2d.setFont(Courier10);
				Locale currentLocale = new Locale("en", "US");
				String newLines = "";
				int maxLength = 435;
				int lineLength = 0;

				int LIMIT = 0;

				String word;

				// breaks into words
				BreakIterator boundary = BreakIterator.getLineInstance(currentLocale);
				fontMetrics = g2d.getFontMetrics();

				boundary.setText(StudentMessage);

				int start = boundary.first();
				for(int end = boundary.next(); end != BreakIterator.DONE; start = end, end = boundary.next()){
					word = StudentMessage.substring(start, end);

					// The width includes the new word before it is added, so the word that
					// overflows starts the next line.
					lineLength = lineLength + fontMetrics.stringWidth(word);

					// line break in the message
					if(word.indexOf("\n") != -1){
						// An embedded newline ends the current line early, and the newline itself
						// becomes a space.
						word = word.replace('\n', ' ');
						newLines = newLines + word;
						printLocI = printLocI + 10;
						g2d.drawString(newLines, 0, printLocI);
						word = "";
						newLines = "";
						lineLength = 0;
						LIMIT++;
						if(LIMIT == 7){
							break;
						}else if(printLocI >= (int) pageFormat.getImageableHeight() - 15){
							break;
						}
					}

					// line is full, print it
					if(lineLength >= maxLength){// max line length
						printLocI = printLocI + 10;
						g2d.drawString(newLines, 0, printLocI);
						newLines = "";
						lineLength = 0;
						LIMIT++;
						if(LIMIT == 7){
							break;
						}else if(printLocI >= (int) pageFormat.getImageableHeight() - 20){
							break;
						}
					}
					newLines = newLines + word;
					lineLength = fontMetrics.stringWidth(newLines);
				}

				// Whatever text is left after the loop is drawn if the line and height limits
				// still allow it.
				if(LIMIT < 7 & printLocI < (int) pageFormat.getImageableHeight() - 20){
					printLocI = printLocI + 10;
					g2d.drawString(newLines, 0, printLocI);
				}

			}
			g2d.setFont(Font6);
			
			// END OF OPTIONAL MESSAGE

			if(PrintingDialog != null){
				// Drawing the page also closes the progress and single-student dialogs.
				PrintingDialog.dispose();
			}
			if(indiPrintOptions != null){
				indiPrintOptions.dispose();
			}

			// Every call about page 0 leaves thisPage at 0, so PAGE_EXISTS comes back for it.
			if(thisPage >= 1){

				return Printable.NO_SUCH_PAGE;
			}else{
				return Printable.PAGE_EXISTS;
			}
		}

    /**
     * Returns the number before the first '|', e.g. '03| 101 ...' gives 3. No bar gives 0, as do a
     * blank or non-numeric period.
     */
    int getcurrperiod(String Message)
    {
		int currpdI=0;
		try
		{
			int lnloc1I=Message.indexOf("|",0);
			if(lnloc1I>-1)
			{
				String currpdS=Message.substring(0,lnloc1I);
				if(currpdS==null) currpdS="";
				currpdS=currpdS.trim();
				if(currpdS.equals("")) currpdS="0";
				currpdI=Integer.parseInt(currpdS);
			}
		}
		catch(Exception extcurrpdex)
		{
			System.out.println("exception extcurrpdex is:  " + extcurrpdex);
			currpdI=0;
		}
		return currpdI;
    }

    /**
     * Draws the extra lines of a course spanning several periods under its first line with the
     * period renumbered, and leaves the next y in lastprtLocI and the last period drawn in
     * lastpdI.
     */
    void printdups(String Message,String currsectS,int currpdI,int printLocI,Graphics2D g2d)
    {
		try
		{
			lastprtLocI=printLocI;
			Vector lineinfoV=new Vector(1,1);
			// Resource data is looked up with the student's school and district from the range
			// print; blank values fall back inside getresoinfo.
			lineinfoV=getresoinfo(currsectS,schoolYear,stuschS,studistS);
			
			String crsnameS="";
			String crsgdS="";
			String numperiodS="";
			int numperiodsI=0;

			try
			{
				numperiodS=lineinfoV.elementAt(0).toString();
				if(numperiodS==null) numperiodS="";
				numperiodS=numperiodS.trim();
				if(numperiodS.equals("")) numperiodS="0";
				numperiodsI=Integer.parseInt(numperiodS);
				if(numperiodsI<0) numperiodsI=0;
				crsnameS=lineinfoV.elementAt(1).toString();
				if(crsnameS==null) crsnameS="";
				crsnameS=crsnameS.trim();
				crsgdS=lineinfoV.elementAt(2).toString();
				if(crsgdS==null) crsgdS="";
				crsgdS=crsgdS.trim();
			}
			catch(Exception getresoinfoex)
			{
				System.out.println("exception getresoinfoex is:  " + getresoinfoex);
			}
			
			// With no period count on the resource row, the courses table decides, using the
			// user's district, and the result is at least 1.
			if (numperiodsI < 1) {
			    numperiodsI=numperiods(crsnameS,crsgdS,myDistrictS);
			    if(numperiodsI<1) numperiodsI=1;
			}
			
			if(numperiodsI>1)
			{
				int nxtpdI=currpdI;
				// Example: line '03|...' with 3 periods draws '04|...' and '05|...'; starting at
				// 07 with 3 periods draws '08' twice.
				for(int nxtI=1;nxtI<numperiodsI;nxtI++)
				{
					// A row without a period number gets no extra lines.
					if(currpdI>0)
					{
						nxtpdI++;
						String prtpdS="";
						prtpdS+=nxtpdI;
						if(prtpdS.length()<2) prtpdS="0" + prtpdS;
						String newmsgS="";
						int lnlocI=Message.indexOf("|",0);
						if(lnlocI>-1)
						{
							// prevents multi-period courses running past period 08
							if (nxtpdI > 8) prtpdS="08";
							newmsgS=prtpdS + Message.substring(lnlocI,Message.length());
							g2d.drawString(newmsgS,6,printLocI);
							printLocI+=10;
							lastprtLocI=printLocI;
							if(!prtpdS.equals("")) 
								lastpdI=Integer.parseInt(prtpdS);
							else 
								lastpdI=0;
						}
					}
				}
			}
		}
		catch(Exception printmultidupex)
		{
			System.out.println("exception printmultidupex is:  " + printmultidupex);
			System.out.println("tried to print a multi class period course for single student");
		}
		return;
    }

	/**
	 * Returns the text between the fourth and fifth '|' of a schedule line, where orgSaves puts
	 * the section; fewer than five bars give ''.
	 */
	String getsectfromschedline(String lineinS)
	{
		try
		{
			if(lineinS==null) lineinS="";
			lineinS=lineinS.trim();
			if(lineinS.equals("")) return "";
			int loc1I=-1;
			int loc2I=-1;
			int loc3I=-1;
			int loc4I=-1;
			int loc5I=-1;
			//extract section
			loc1I=lineinS.indexOf("|",0);
			if(loc1I>-1)
			{
				loc2I=lineinS.indexOf("|",loc1I+1);
				if(loc2I>-1) loc3I=lineinS.indexOf("|",loc2I+1);
				if(loc3I>-1) loc4I=lineinS.indexOf("|",loc3I+1);
				if(loc4I>-1) loc5I=lineinS.indexOf("|",loc4I+1);
				if(loc5I>-1)
				{
					String sectS=lineinS.substring(loc4I+1,loc5I);
					if(sectS==null) sectS="";
					sectS=sectS.trim();
					return sectS;
				}
				else
				{
					return "";
				}
			}
			else
			{
				return "";
			}
		}
		catch(Exception getsectex)
		{
			System.out.println("exception getsectex is:  " + getsectex);
			return "";
		}
	}

	/**
	 * Returns period count, course and grade for a section from the resource table as three
	 * strings. Three blanks come back when the section or year is blank, no row matches or the
	 * query fails.
	 */
	Vector getresoinfo(String insectS,String schyrS,String schnumS,String indistS)
	{
		Vector returnV=new Vector(1,1);
		returnV.addElement("");
		returnV.addElement("");
		returnV.addElement("");
		try
		{
			// A blank district falls back to the master's and a blank school to schoolNumberS. If
			// the district is still blank, its clause is dropped and the later parameters shift
			// down by one.
			if(indistS.equals("")) indistS=master.getDistrict();
			if(indistS==null) indistS="";
			indistS=indistS.trim();
			if(insectS==null) insectS="";
			insectS=insectS.trim();
			if(schyrS==null) schyrS="";
			schyrS=schyrS.trim();
			if(schnumS==null) schnumS="";
			schnumS=schnumS.trim();
			if(schnumS.equals("")) 
			{
				schnumS=schoolNumberS;
				if(schnumS==null) schnumS="";
				schnumS=schnumS.trim();
			}
			if(insectS.equals("")||schyrS.equals(""))
			{
				System.out.println("in miscPrintSchedulesDesoto.java, in method 'getresoinfo' - section or year was empty, returned empty vector");
				return returnV;
			}
			PreparedStatement mps=null;
			ResultSet resoRS=null;
			String crsselS="select resection,renumperiods,recourse,regrade from resource where reyear = ? ";
			boolean usedistBool=false;
			if(!indistS.equals("")) usedistBool=true;
			if(usedistBool) crsselS+=" and redistrict = ? ";
			crsselS+=" and reschool = ? and resection = ? ";
			try
			{
				mps=dl.prepareStatement(crsselS,false);
				mps.setString(1,schyrS);
				if(usedistBool)
				{
					mps.setString(2,indistS);
					mps.setString(3,schnumS);
					mps.setString(4,insectS);
				}
				else
				{
					mps.setString(2,schnumS);
					mps.setString(3,insectS);
				}
				resoRS=mps.executeQuery();
			}
			catch(Exception readcourses)
			{
				System.out.println("in method 'getresoinfo', exception readcourses is:  " + readcourses);
				resoRS=null;
			}
			if(resoRS==null)
			{
				return returnV;
			}
			String npdS,crsnameS,crsgradeS;
			try
			{
				if(!resoRS.first())
				{
					return returnV;
				}
				returnV=new Vector(1,1);
				npdS=resoRS.getString("renumperiods");
				if(npdS==null) npdS="";
				npdS=npdS.trim();
				crsnameS=resoRS.getString("recourse");
				if(crsnameS==null) crsnameS="";
				crsnameS=crsnameS.trim();
				crsgradeS=resoRS.getString("regrade");
				if(crsgradeS==null) crsgradeS="";
				crsgradeS=crsgradeS.trim();

				returnV=new Vector(1,1);
				returnV.addElement(npdS);
				returnV.addElement(crsnameS);
				returnV.addElement(crsgradeS);
			}
			catch(Exception checkfirstcrfileex)
			{
				System.out.println("exception checkfirstcrfileex is:  " + checkfirstcrfileex);
				return returnV;
			}
			try
			{
				resoRS.close();
				resoRS=null;
			}
			catch(Exception closeresors)
			{
			}
			crsselS=null;
			return returnV;
		}
		catch(Exception getresosectex)
		{
			System.out.println("in method 'getresoinfo', exception getresosectex is:  " + getresosectex);
			return returnV;
		}
	}

	/**
	 * Takes the first line of a term's text and stores the rest, still starting with its newline,
	 * back into print1 to print4, so the next call trims that newline off and reads the following
	 * line.
	 */
	String extractSchedRecord(String schedLineS,int schRecCntI,int termI)
	{
		String schedS="";
		if(schedLineS==null) schedLineS="";
		schedLineS=schedLineS.trim();
		int crLocI=0;

		try
		{
			crLocI=schedLineS.indexOf("\n",crLocI);
			// With no newline left the method returns '', which ends the caller's loop, so the
			// text after the last newline is never returned; in orgSaves output that last piece is
			// normally the empty row it stopped on.
			if(crLocI>-1)
			{
				schedS=schedLineS.substring(0,crLocI);
				schedS=schedS.trim();
				switch(termI)
				{
				case 1:
					print1 = schedLineS.substring(crLocI,schedLineS.length());
					break;
				case 2:
					print2 = schedLineS.substring(crLocI,schedLineS.length());
					break;
				case 3:
					print3 = schedLineS.substring(crLocI,schedLineS.length());
					break;
				case 4:
					print4 = schedLineS.substring(crLocI,schedLineS.length());
					break;
				default:
					System.out.println("passed in invalid term to extractSchedRecord, termI is:  " + termI);
					break;
				}
			}
		}
		catch(Exception extractSchedEx)
		{
			System.out.println("in 'extractSchedRecord', exception extractSchedEx is:  " + extractSchedEx);
			schedS="";
		}

		return schedS;
    }
  }//=======================

	/**
	 * Prepares the instance for printing without the range dialog: each district, school and
	 * semester combo holds only the given value, the school, district and year fields come from
	 * the arguments, and locker details are turned off. When any read flag is set, header details
	 * are reloaded from stu0001.
	 */
	public void initControls(String myyrS,String mydistS,String myschS,boolean readadvisorBool,boolean readcounselorBool,boolean readhroomTeaBool,boolean readstunameBool,String sidnoS)
	{
	try
	{
		showlockerBool=false;
		if(myyrS==null) myyrS="";
		myyrS=myyrS.trim();
		if(mydistS==null) mydistS="";
		mydistS=mydistS.trim();
		if(myschS==null) myschS="";
		myschS=myschS.trim();
		if(sidnoS==null) sidnoS="";
		sidnoS=sidnoS.trim();

		fromSchoolC=new PAMSComboBox();
		fromSchoolC.addItem(myschS);
		fromSchoolC.setSelectedItem(myschS);
		fromSchoolC.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					selectingTeamBoxBool=true;
					updateteamcombo();
					selectingTeamBoxBool=false;							
					OrderBeenFilled=false;
					getStudents();
				}
			}
		);
		toSchoolC=new PAMSComboBox();
		toSchoolC.addItem(myschS);
		toSchoolC.setSelectedItem(myschS);
		toSchoolC.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					selectingTeamBoxBool=true;
					updateteamcombo();
					selectingTeamBoxBool=false;							
					OrderBeenFilled=false;
					getStudents();
				}
			}
		);
		fromDistrictC=new PAMSComboBox();
		fromDistrictC.addItem(mydistS);
		fromDistrictC.setSelectedItem(mydistS);
		fromDistrictC.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					selectingTeamBoxBool=true;
					updateteamcombo();
					selectingTeamBoxBool=false;							
					OrderBeenFilled=false;
					getStudents();
				}
			}
		);
		toDistrictC=new PAMSComboBox();
		toDistrictC.addItem(mydistS);
		toDistrictC.setSelectedItem(mydistS);
		toDistrictC.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					selectingTeamBoxBool=true;
					updateteamcombo();
					selectingTeamBoxBool=false;							
					OrderBeenFilled=false;
					getStudents();
				}
			}
		);
		semeC=new PAMSComboBox();
		semeC.addItem(useSemeS);
		semeC.setSelectedItem(useSemeS);
		schoolNumberS=myschS;
		myDistrictS=mydistS;
		schoolYear=myyrS;
		stuschS=myschS;
		studistS=mydistS;

		// Advisor, counselor, homeroom and team are cleared first, so a student not found leaves
		// them blank while mainName keeps its earlier value.
		if(readadvisorBool || readcounselorBool || readhroomTeaBool || readstunameBool)
		{
			advisor="";
			counselor="";
			mainHRoomTea="";
			teamS="";
			try
			{
				Vector stuinfoV=new Vector(1,1);
				stuinfoV=readstuinfo(myyrS,mydistS,myschS,sidnoS);
				if(stuinfoV==null || stuinfoV.size()<=0)
				{
				}
				else
				{
					advisor=stuinfoV.elementAt(0).toString();
					counselor=stuinfoV.elementAt(1).toString();
					mainHRoomTea=stuinfoV.elementAt(2).toString();
					mainName=stuinfoV.elementAt(3).toString();
					teamS=stuinfoV.elementAt(4).toString();
				}
			}
			catch(Exception initstuinfoerr)
			{
				System.out.println("in miscPrintSchedulesDesoto, method 'initControls', exception 'initstuinfoerr' is:  " + initstuinfoerr.toString());
			}
		}
		if(advisor==null) advisor="";
		advisor=advisor.trim();
		if(counselor==null) counselor="";
		counselor=counselor.trim();
		if(mainHRoomTea==null) mainHRoomTea="";
		mainHRoomTea=mainHRoomTea.trim();
		if(mainName==null) mainName="";
		mainName=mainName.trim();
		if(teamS==null) teamS="";
		teamS=teamS.trim();
	}
	catch(Exception initcontrolserr)
	{
		System.out.println("in miscPrintSchedulesDesoto, method 'initControls', exception 'initcontrolserr' is:  " + initcontrolserr.toString());
	}
	}

	/**
	 * Returns advisor, counselor, homeroom, the 'last first middle' name and team for an active
	 * student, one with no leave date or one after today, and sets mainSTATEID along the way. An
	 * empty Vector means no match or an error.
	 */
	Vector readstuinfo(String myyrS,String mydistS,String myschS,String sidnoS)
	{
		PreparedStatement mPS=null;
		ResultSet mRS=null;
		Vector stuinfoV=new Vector(1,1);
		try
		{
		Calendar cal=Calendar.getInstance(TimeZone.getDefault());
		SimpleDateFormat sdf=new SimpleDateFormat("MM/dd/yyyy");
		sdf.setTimeZone(TimeZone.getDefault());
		String currDateS=sdf.format(cal.getTime());
		if(currDateS.equals("")) currDateS="";
		currDateS=currDateS.trim();

		String selS="select stlname,stfname,stmidname,stadvisor, stcounselor,sthomeroom,ststateid,stteam from stu0001 where styear=? and stdistrict=? and stschool=? and stsidno=? and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) ";

		mPS=dl.prepareStatement(selS,false);
		mPS.setString(1,myyrS);
		mPS.setString(2,mydistS);
		mPS.setString(3,myschS);
		mPS.setString(4,sidnoS);
		mPS.setString(5,currDateS);
		mRS=mPS.executeQuery();
		if(mRS==null || !mRS.first())
		{
		}
		else
		{
			String advS="";
			String counsS="";
			String hroomteaS="";
			String lnameS="";
			String fnameS="";
			String mnameS="";
			String stuteamS="";
			advS=mRS.getString("stadvisor");
			counsS=mRS.getString("stcounselor");
			stuteamS=mRS.getString("stteam");
			hroomteaS=mRS.getString("sthomeroom");

			mainSTATEID=mRS.getString("ststateid");
			if(mainSTATEID==null) mainSTATEID="";

			lnameS=mRS.getString("stlname");
			fnameS=mRS.getString("stfname");
			mnameS=mRS.getString("stmidname");

			if(lnameS==null) lnameS="";
			lnameS=lnameS.trim();
			if(fnameS==null) fnameS="";
			fnameS=fnameS.trim();
			if(mnameS==null) mnameS="";
			mnameS=mnameS.trim();
			if(advS==null) advS="";
			advS=advS.trim();
			if(counsS==null) counsS="";
			counsS=counsS.trim();
			if(stuteamS==null) stuteamS="";
			stuteamS=stuteamS.trim();
			if(hroomteaS==null) hroomteaS="";
			hroomteaS=hroomteaS.trim();
			stuinfoV.addElement(advS);
			stuinfoV.addElement(counsS);
			stuinfoV.addElement(hroomteaS);
			stuinfoV.addElement(lnameS + " " + fnameS + " " + mnameS);
			stuinfoV.addElement(stuteamS);
		}
		}
		catch(Exception initcontrolserr)
		{
			System.out.println("in miscPrintSchedulesDesoto, method 'initControls', exception 'initcontrolserr' is:  " + initcontrolserr.toString());
		}

		try
		{
		mRS.close();
		mRS=null;
		}
		catch(Exception closemRS)
		{
		}

		return stuinfoV;
	}

    String getresograde(String mysectS, String myyrS, String mydistS, String myschS)  {
        //returns the value of the 'regrade' column for records retrieved from the 'resource' table
        //based on whether or not values are passed for the method's 4 parameters,
        //and whether or not a record is successfully retrieved from the 'resource' table...

        if (mysectS == null) mysectS = "";
        mysectS = mysectS.trim();
        if (myyrS == null) myyrS = "";
        myyrS = myyrS.trim();
        if (mydistS == null) mydistS = "";
        mydistS = mydistS.trim();
        if (myschS == null) myschS = "";
        myschS = myschS.trim();
        // All four values are required; any blank one returns '' without a query.
        if (mysectS.equals("") || myyrS.equals("") || mydistS.equals("") || myschS.equals(""))
                return "";

        String myretgdS = "";
        try {
        PreparedStatement ps = null;
        ResultSet resoRS = null;

        try {
        String selcrsS = "select regrade from resource where reyear=? and redistrict=? and reschool=? and resection=?";
        ps = dl.prepareStatement(selcrsS, false);
        
        ps.setString(1, myyrS);
        ps.setString(2, mydistS);
        ps.setString(3, myschS);
        ps.setString(4, mysectS);

        resoRS = ps.executeQuery();
        selcrsS = null;
        }
        catch (Exception readresogradeerr) {
        System.out.println("in method 'getresograde', exception 'readresogradeerr' is:  " + readresogradeerr.toString());
        readresogradeerr.printStackTrace();
        }

        if (resoRS != null) {
            if (resoRS.first()) {
                myretgdS = resoRS.getString("regrade");
                if (myretgdS == null) myretgdS = "";
                myretgdS = myretgdS.trim();
            }
        }

        //close the resultset...
        try {
          resoRS.close();
          resoRS = null;
        } catch (Exception closeps) { }
        
        }
        catch (Exception getresogdex) {
            System.out.println("in method 'getresograde', exception getresogdex is:  " + getresogdex.toString());
            getresogdex.printStackTrace();
        }

        return myretgdS;
    }

    /**
     * Hides the three dialogs and drops them. Afterwards the fields are null, and the null checks
     * in showopendialogs and Document allow for that.
     */
    public void closedialogs() {
        try {
        currentDialog.setVisible(false);
        currentDialog = null;
        }
        catch (Exception closecdial) { }

        try {
        indiPrintOptions.setVisible(false);
        indiPrintOptions = null;
        }
        catch (Exception closeiopts) { }

        try {
        rangePrintOptions.setVisible(false);
        rangePrintOptions = null;
        }
        catch (Exception closerngopts) { }
    }

    /**
     * Brings any visible option dialog to the front; hidden or dropped ones are left alone.
     */
    public void showopendialogs() {
        try {
        if (currentDialog != null) {
            if (currentDialog.isVisible()) currentDialog.toFront();
        }
        }
        catch (Exception showcdial) { }

        try {
        if (indiPrintOptions != null) {
            if (indiPrintOptions.isVisible()) indiPrintOptions.toFront();
        }
        }
        catch (Exception showiopts) { }

        try {
        if (rangePrintOptions != null) {
            if (rangePrintOptions.isVisible()) rangePrintOptions.toFront();
        }
        }
        catch (Exception showrngopts) { }
    }

    /**
     * Shortens a header name: trims, cuts to maxlenI characters, then with fixnameBool keeps the
     * first word plus one letter after its first space. Examples: 'ABC DEF' with 12 and true gives
     * 'ABC D'; 'ABCDEFGHIJKL' with 10 and false gives 'ABCDEFGHIJ'. Blank input gives ''.
     */
    String fixname(String innameS, int maxlenI, boolean fixnameBool) {
        String newvalS = "";
        try {
            if (innameS == null) innameS = "";
            innameS = innameS.trim();
            if (innameS.equals("")) return "";

            if (maxlenI > 0 && innameS.length() > maxlenI) {
                innameS = innameS.substring(0, maxlenI);
            }

            if (innameS == null) innameS = "";
            innameS = innameS.trim();

            if (fixnameBool) {
                //keep the first word plus the first letter after the first space IF there is one...
                if (innameS.indexOf(" ", 0) > -1) {
                   try { newvalS = innameS.substring(0, innameS.indexOf(" ", 0) + 2); }
                   catch (Exception trunspaces) {  }
                }
                else {
                    newvalS = innameS;
                }
            }
            else {
                newvalS = innameS;
            }
        }
        catch (Exception fixnameerr) {
        System.out.println("in method 'fixname', of miscPrintSchedulesDesoto, exception fixnameerr is:  " + fixnameerr.toString());
        }

        if (newvalS == null) newvalS = "";
        newvalS = newvalS.trim();
        return newvalS;
    }

    HashMap getGd40Records(String inyrS, String indistS, String inschS, String insidnoS) {
        //get the student's "pseudo 40" grade records from the schedprd table, and return these
         //records in a HashMap, where the section number is used as the HashMap "key"...
        HashMap gd40RecordsHM = new HashMap();
        
        try {
            if (inyrS == null) inyrS = "";
            inyrS =  inyrS.trim();
            if (indistS == null) indistS = "";
            indistS =  indistS.trim();
            if (inschS == null) inschS = "";
            inschS =  inschS.trim();
            if (insidnoS == null) insidnoS = "";
            insidnoS =  insidnoS.trim();

            String selS = "select distinct scsec,scgrdprd from schedprd where scyear=? and scdistrict=? and scschool=? and scsidno=? and scgrade='40' order by scsec,scgrdprd";
            PreparedStatement myPS = dl.prepareStatement(selS, false);
            
            myPS.setString(1, inyrS);
            myPS.setString(2, indistS);
            myPS.setString(3, inschS);
            myPS.setString(4, insidnoS);

            ResultSet myRS = myPS.executeQuery();

            if (myRS != null) {
                if (myRS.first()) {
                    do {
                        String sectS = myRS.getString("scsec");
                        String grdprdS = myRS.getString("scgrdprd");

                        String s1S = "";  //means 1st semester grade-class taken...
                        String s2S = "";  //means 2nd semester grade-class taken...
                        String s3S = "";  //means 3rd semester grade-class taken...
                        String s4S = "";  //means 4th semester grade-class taken...

                        if (grdprdS == null) grdprdS = "";
                        grdprdS = grdprdS.trim();
                        if (sectS == null) sectS = "";
                        sectS = sectS.trim();

                        //get a Vector of information on this schedpd class from the resource table...
                        Vector resoinfoV = getSchedVectorInfo(sectS, inyrS, indistS, inschS);

                        // Sections with no resource row are left out of the map.
                        if (resoinfoV != null ) {
                        if (resoinfoV.size() > 0) {
                            // Each map value holds four term flags, 'Y' or '', followed by the
                            // eight resource fields. A later row for the same section only sets
                            // another flag, so rows for grading periods 1 and 2 give 'Y', 'Y', '',
                            // ''.
                            Vector semesV = new Vector(1, 1);  //gets each semester, followed by the actual data from the resource table...

                            if (gd40RecordsHM.containsKey(sectS)) {
                                semesV = (Vector)gd40RecordsHM.get(sectS);
                                if (grdprdS.equals("1")) {
                                    semesV.setElementAt("Y", 0);
                                }
                                else if (grdprdS.equals("2")) {
                                    semesV.setElementAt("Y", 1);
                                }
                                else if (grdprdS.equals("3")) {
                                    semesV.setElementAt("Y", 2);
                                }
                                else if (grdprdS.equals("4")) {
                                    semesV.setElementAt("Y", 3);
                                }
                            }
                            else {
                                //set the semester...
                                if (grdprdS.equals("1")) {
                                    s1S = "Y";
                                }
                                else if (grdprdS.equals("2")) {
                                    s2S = "Y";
                                }
                                else if (grdprdS.equals("3")) {
                                    s3S = "Y";
                                }
                                else if (grdprdS.equals("4")) {
                                    s4S = "Y";
                                }

                                semesV.addElement(s1S);
                                semesV.addElement(s2S);
                                semesV.addElement(s3S);
                                semesV.addElement(s4S);

                                for (int rI = 0; rI < resoinfoV.size(); rI++) {
                                    semesV.addElement(resoinfoV.elementAt(rI));
                                }
                            }
                            
                            gd40RecordsHM.put(sectS, semesV);
                            semesV = null;
                        }
                        }

                    } while (myRS.next());
                }
            }

            myRS = null;
        }
        catch (Exception testforgd40) {
            testforgd40.printStackTrace();
            System.out.println("exception testforgd40 is:  " + testforgd40.toString());
        }

        if (gd40RecordsHM == null) gd40RecordsHM = new HashMap();
        return gd40RecordsHM;
    }

    Vector getSchedVectorInfo(String insectionS, String instuyrS, String instudistS, String instusschS)  {
        //get a vector of the following information on this schedule option from the resource table:
       //{0 = period,  1 = room, 2 = coursename,  3 = teacher,  4 = blank, 5 = section,  6 = days of week (MTWRF), 7 = state course code }

       Vector retV = new Vector(1, 1);

        try {
            if (insectionS == null) insectionS = "";
            insectionS = insectionS.trim();

            if (instuyrS == null) instuyrS = "";
            instuyrS = instuyrS.trim();
            
            if (instudistS == null) instudistS = "";
            instudistS = instudistS.trim();
            
            if (instusschS == null) instusschS = "";
            instusschS = instusschS.trim();

            String selS = "select reperiod,reroom,recourse,regrade,reteacher,resection,remon,retue,rewed,rethu,refri from resource where reyear=? and redistrict=? and reschool=? and resection=? ";
            PreparedStatement rPS = dl.prepareStatement(selS, false);
            rPS.setString(1, instuyrS);
            rPS.setString(2, instudistS);
            rPS.setString(3, instusschS);
            rPS.setString(4, insectionS);

            ResultSet rRS = rPS.executeQuery();

            if (rRS != null) {
                if (rRS.first()) {
                    String pdS = rRS.getString("reperiod");
                    String roomS = rRS.getString("reroom");
                    String coursenameS = rRS.getString("recourse");
                    String gdS = rRS.getString("regrade");
                    String teaS = rRS.getString("reteacher");
                    String monS = rRS.getString("remon");
                    String tueS = rRS.getString("retue");
                    String wedS = rRS.getString("rewed");
                    String thuS = rRS.getString("rethu");
                    String friS = rRS.getString("refri");

                    if (pdS == null) pdS = "";
                    pdS = pdS.trim();
                    if (roomS == null) roomS = "";
                    roomS = roomS.trim();
                    if (coursenameS == null) coursenameS = "";
                    coursenameS = coursenameS.trim();
                    if (gdS == null) gdS = "";
                    gdS = gdS.trim();
                    if (teaS == null) teaS = "";
                    teaS = teaS.trim();
                    if (monS == null) monS = "";
                    monS = monS.trim();
                    if (tueS == null) tueS = "";
                    tueS = tueS.trim();
                    if (wedS == null) wedS = "";
                    wedS = wedS.trim();
                    if (thuS == null) thuS = "";
                    thuS = thuS.trim();
                    if (friS == null) friS = "";
                    friS = friS.trim();
                    
                    // Days are built in Monday-to-Friday order from 'Y' flags, e.g. Monday and
                    // Wednesday give 'MW'.
                    String dowS = "";

                    if (monS.equals("Y")) {
                        dowS += "M";
                    }
                    if (tueS.equals("Y")) {
                        dowS += "T";
                    }
                    if (wedS.equals("Y")) {
                        dowS += "W";
                    }
                    if (thuS.equals("Y")) {
                        dowS += "R";
                    }
                    if (friS.equals("Y")) {
                        dowS += "F";
                    }
                    if (dowS.equals("")) {
                        //just give the class 5 days in a row, since no specific day(s) were specified...
                        dowS = "MTWRF";
                    }

                    // regrade is used only for the state code lookup; the fifth element stays
                    // blank.
                    String statecdS = getstatecode(coursenameS, gdS);

                    if (statecdS == null) statecdS = "";
                    statecdS = statecdS.trim();

                    retV.addElement(pdS);
                    retV.addElement(roomS);
                    retV.addElement(coursenameS);
                    retV.addElement(teaS);
                    retV.addElement("");
                    retV.addElement(insectionS);
                    retV.addElement(dowS);
                    retV.addElement(statecdS);
                    }
            }
            
        }
        catch (Exception getschedprtinfo) {
            getschedprtinfo.printStackTrace();
            System.out.println("in method 'getSchedVectorInfo, exception 'getschedprtinfo' is:  " + getschedprtinfo.toString());
        }

        if (retV == null) retV = new Vector(1, 1);
        return retV;
    }

    /**
     * Creates the preference store on the first call only; later calls keep it even when given
     * another login, district or school. A blank login becomes one of two fixed labels depending
     * on whether the school is 700, and logins over 25 characters are cut to 25.
     */
    void initMiscPreferences(String inlognameS, String indistS, String inschS, Master inmaster) {
        try {
        //initialize the 'miscPreferences' object if it has not already been initialized...
        if (mp == null) {
            if (inlognameS == null) inlognameS = "";
            inlognameS = inlognameS.trim();
            if (indistS == null) indistS = "";
            indistS = indistS.trim();
            if (inschS == null) inschS = "";
            inschS = inschS.trim();
            
            if (inlognameS.equals(""))  {
                if (inschS.equals("700")) {
                inlognameS = "CENTRAL OFFICE";
                }
                else {
                inlognameS = "LOCAL SCHOOL LOGIN";
                }
            }
            if (inlognameS.length() > 25) {
                   try { inlognameS = inlognameS.substring(0, 25); }
                   catch (Exception trunclog) { }
            }

            mp = new miscPreferences(indistS, inschS, inlognameS, Master.getConnection());
            mp.checkTable();
        }
        }
        catch (Exception initmp) {
            initmp.printStackTrace();
        }
    }
}

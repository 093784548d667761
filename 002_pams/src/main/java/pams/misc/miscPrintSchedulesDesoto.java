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

public class miscPrintSchedulesDesoto extends JDialog {

    DataLink dl = null;
    miscPreferences mp = null;
    HashMap printInfoHM = new HashMap();
    boolean selectingTeamBoxBool = false;
    JCheckBox teamorderCB = new JCheckBox("");
    JComboBox teamsCombo = new JComboBox();
    String teamS = "", lognameS = "";
    /**
     * Default dialog bounds; a constructor replaces them only when the caller passes all four
     * values as positive.
     */
    int currdialxposI = 1, currdialyposI = 450, currdialwidthI = 300, currdialheightI = 90;
    PAMSComboBox fromSchoolC;
    PAMSComboBox toSchoolC;
    private Master master;
    /**
     * Counter from 0 to 60 for the number of printed copies.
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
    private ResultSet myRSLoad = null;
    private ResultSet rs = null;
    private Thread t;
    private boolean printerBusy = false;
    private JDialog PrintingDialog = null;
    private JPanel PrintingPanel = new JPanel();
    private JLabel PrintingLabel = new JLabel();
    private PAMSButton cancelB;
    private JTextArea messageArea = new JTextArea("");
    private JTextField SSNT2 = new JTextField();
    private JTextField SSNT = new JTextField();
    private JComboBox stuFromBoxC = new JComboBox();
    private JComboBox stuToBoxC = new JComboBox();
    private JComboBox SidnosC = new JComboBox();
    private PAMSComboBox fromDistrictC;
    private PAMSComboBox toDistrictC;
    /**
     * These tables are static, so every instance of this dialog reads and writes the same four
     * schedule tables.
     */
    public static JTable schedTable1;
    public static JTable schedTable2;
    public static JTable schedTable3;
    public static JTable schedTable4;
    private JPanel TablePanel = new JPanel();
    private Vector schedRowDataV;
    private Vector schedRowV;
    private Vector grade40toCopyV = new Vector(1, 1);
    private JDialog currentDialog = new JDialog();
    private JDialog indiPrintOptions = new JDialog();
    private JDialog rangePrintOptions = new JDialog();
    public static String schoolNumberS = "";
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
    private int schedrowCnt;
    private int lastPeriod = 0;
    private int schedMaxRow = 0;
    private int schedMaxCol = 0;
    private int schedcolCnt;
    private int newSpot;
    private boolean isFromLoaded = false;
    private boolean clearingStus = false;
    private boolean Cancelled = false;
    private boolean OrderBeenFilled = false;
    private boolean Choice34 = true;
    private String printGrade = "";
    private manualReader createCombo = new manualReader();
    private boolean printMultiples = false;
    private PAMSComboBox gradeC = createCombo.getBox("coursegrades");
    PAMSComboBox yearC;
    PAMSComboBox semeC;
    /**
     * Static, so the layout value is shared by all instances of this dialog.
     */
    public static String layout = "p";
    private boolean FourByFour = true;
    private boolean hasKP = false;
    private String Permit = "RW";
    private String thisSchool = "";
    /**
     * "02" or "04"; the semester-count constructors set this before the dialog starts.
     */
    public String useSemeS = "02";
    String mainSeme = "02";
    boolean showsetupdialBool = true;
    boolean showlockerBool = true;
    String locknumS = "";
    String lockcomboS = "";
    String stuschS = "";
    String studistS = "";
    JCheckBox lockerinfoCB = new JCheckBox("", false);
    PAMSLabel lockerLabel = new PAMSLabel("LOCKER NUMBER/COMBINATION", "", false, false);
    ResultSet coursesRS = null;
    int lastpdI = 0;
    int lastprtLocI = 0;
    String lastdistS = "";
    String myuseYearS = "";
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
    private String backupPrint1 = "";
    private String backupPrint2 = "";
    private String backupPrint3 = "";
    private String backupPrint4 = "";
    int pageCount;
    /**
     * Points per inch in Java printing coordinates, used to turn inches into page positions.
     */
    private static final int INCH = 72;
    private Font Font16 = new Font("helvetica", 1, 16);
    private Font Font12 = new Font("helvetica", 1, 12);
    private Font Font10 = new Font("helvetica", 2, 10);
    private Font Font10B = new Font("helvetica", 1, 10);
    private Font Font8B = new Font("helvetica", 1, 8);
    private Font Font8 = new Font("helvetica", 0, 8);
    private Font Font6 = new Font("helvetica", 1, 6);
    private Font Courier10 = new Font("Courier", 0, 10);
    private Font Courier10B = new Font("Courier", 1, 10);

    /**
     * Opens the data link on the frame's shared connection.
     */
    public miscPrintSchedulesDesoto() {
        try {
            // A failure to open the data link is only logged; dl then stays null.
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
        master = m;
        try {
            // A failure to open the data link is only logged; dl then stays null while master is
            // already kept.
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
            // schoolNumberS is static, so this value is shared by every instance and replaces any
            // school set by an earlier one.
            schoolNumberS = m.getSchool();
            // A null school becomes empty before trim, so the trim call cannot throw on a missing
            // school.
            if (schoolNumberS == null) {
                schoolNumberS = "";
            }
            schoolNumberS = schoolNumberS.trim();
            GetCurrYear gc = new GetCurrYear();
            schoolYear = gc.getDate();
            gc = null;
            // The year gets the same null guard as the school, so later string use of schoolYear
            // does not fail on null.
            if (schoolYear == null) {
                schoolYear = "";
            }
            schoolYear = schoolYear.trim();
            try {
                // This constructor never assigns the master field, so the data link here is built
                // from whatever master holds at this point, not from m.
                dl = new DataLink(master);
            } catch (Exception setdl) {
                setdl.printStackTrace();
            }

            // With showDialogBool false, only the school, year and data link are set up and no
            // dialog is started.
            if (showDialogBool) {
                // "BLOCKX" is passed where the other constructors pass a student id, and every
                // other text argument is empty.
                doStartWithDialog(m, "", "BLOCKX", "", "", false, false, "", "", "", "");
            }
        } catch (Exception constrprterr) {
            System.out.println("in main constructor (Master m) for miscPrintSchedulesDesoto.java, exception constrprterr is:  " + constrprterr.toString());
            JOptionPane.showMessageDialog(null, "Problem running the schedule printing program.\n\nERROR:\n\n" + constrprterr.toString(), "UNABLE TO RUN PRINTING PROGRAM", 1, null);
        }
    }

    /**
     * Sets the school and year, then starts the print dialog.
     */
    public miscPrintSchedulesDesoto(Master m, String school, String year, String Name, String Sidno, String Grade, String studentHomeRoom, boolean Third, boolean Fourth, String message1, String message2, String message3, String message4) {
        // schoolNumberS is static; setting it here changes the school seen by every other instance
        // of this class.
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
        // The locker flag must be set before doStartWithDialog runs, because that call starts the
        // dialog.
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
        // Both flags and the semester must be set before the dialog is started at the end of this
        // constructor.
        showsetupdialBool = inshowsetupdialBool;
        useSemeS = "02";
        // Only a count of exactly 2 keeps "02"; every other count, including 0, 1, 3 or a negative
        // value, selects "04".
        if (innumschsemestersI != 2) {
            useSemeS = "04";
        }
        Vector semeV = new Vector(1, 1);
        semeV.addElement("02");
        semeV.addElement("04");
        try {
            semeC = new PAMSComboBox(semeV);
            // The combo is filled with exactly "02" and "04", so the value chosen above is always
            // one of its items.
            semeC.setSelectedItem(useSemeS);
        } catch (Exception createsemecombo) {
        }
        doStartWithDialog(m, Name, Sidno, Grade, studentHomeRoom, Third, Fourth, message1, message2, message3, message4);
    }
    
    
    
    
    /**
     * These constructors leave the school and year at their current values; because schoolNumberS
     * is static, it may still hold the school from an earlier instance.
     */
    public miscPrintSchedulesDesoto(Master m, String Name, String Sidno, String Grade, String studentHomeRoom, boolean Third, boolean Fourth, String message1, String message2, String message3, String message4) {
        doStartWithDialog(m, Name, Sidno, Grade, studentHomeRoom, Third, Fourth, message1, message2, message3, message4);
    }

    public miscPrintSchedulesDesoto(Master m, String Name, String Sidno, String Grade, String studentHomeRoom, boolean Third, boolean Fourth, String message1, String message2, String message3, String message4, boolean showSingleBool) {
        // The single-student flag must be set before doStartWithDialog runs, since the dialog is
        // started from there.
        showSingBool = showSingleBool;
        doStartWithDialog(m, Name, Sidno, Grade, studentHomeRoom, Third, Fourth, message1, message2, message3, message4);
    }
    
    /**
     * Sets the school and year, then starts the print dialog with advisor and counselor.
     */
    public miscPrintSchedulesDesoto(Master m, String school, String year, String Name, String Sidno, String Grade, String studentHomeRoom, boolean Third, boolean Fourth, String message1, String message2, String message3, String message4, String advisor, String counselor) {
        schoolNumberS = school;
        schoolYear = year;
        // Passing an empty team keeps this path the same as the overload that takes a team, with
        // no team chosen.
        doStartWithDialog(m, Name, Sidno, Grade, studentHomeRoom, Third, Fourth, message1, message2, message3, message4, advisor, counselor, "");
    }//end of constructor

    /**
     * Sets the school and year; the dialog bounds replace the defaults only when all are positive.
     */
    public miscPrintSchedulesDesoto(Master m, String school, String year, String Name, String Sidno, String Grade, String studentHomeRoom, boolean Third, boolean Fourth, String message1, String message2, String message3, String message4, String advisor, String counselor, int currentdialogxposI, int currentdialogyposI, int currentdialogwidthI, int currentdialogheightI) {
        schoolNumberS = school;
        schoolYear = year;
        // All four values must be positive before any default bounds are replaced; one zero or
        // negative value keeps the defaults for all four, so the dialog never ends up with a mix
        // of caller and default bounds.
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
        // The team is passed through unchanged; an empty string means no team.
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
        // Only a count of exactly 2 keeps "02"; every other count, including 0, 1, 3 or a negative
        // value, selects "04".
        if (innumschsemestersI != 2) {
            useSemeS = "04";
        }
        Vector semeV = new Vector(1, 1);
        semeV.addElement("02");
        semeV.addElement("04");
        try {
            semeC = new PAMSComboBox(semeV);
            // The combo is filled with exactly "02" and "04", so the value chosen above is always
            // one of its items.
            semeC.setSelectedItem(useSemeS);
        } catch (Exception createsemecombo) {
        }
        doStartWithDialog(m, Name, Sidno, Grade, studentHomeRoom, Third, Fourth, message1, message2, message3, message4, advisor, counselor, "");
    }
    
    
    
    /**
     * No school or year is set here, so the static school from any earlier instance stays in
     * effect.
     */
    public miscPrintSchedulesDesoto(Master m, String Name, String Sidno, String Grade, String studentHomeRoom, boolean Third, boolean Fourth, String message1, String message2, String message3, String message4, String advisor, String counselor) {
        doStartWithDialog(m, Name, Sidno, Grade, studentHomeRoom, Third, Fourth, message1, message2, message3, message4, advisor, counselor, "");
    }

    public miscPrintSchedulesDesoto(Master m, String Name, String Sidno, String Grade, String studentHomeRoom, boolean Third, boolean Fourth, String message1, String message2, String message3, String message4, boolean showSingleBool, String advisor, String counselor) {
        showSingBool = showSingleBool;
        doStartWithDialog(m, Name, Sidno, Grade, studentHomeRoom, Third, Fourth, message1, message2, message3, message4, advisor, counselor, "");
    }
    

    
    /**
     * Supplies empty advisor, counselor and team values so that all constructors end up in the
     * single full form of the start call.
     */
    private void doStartWithDialog(Master m, String Name, String Sidno, String Grade, String studentHomeRoom, boolean Third, boolean Fourth, String message1, String message2, String message3, String message4) {
        doStartWithDialog(m, Name, Sidno, Grade, studentHomeRoom, Third, Fourth, message1, message2, message3, message4, "", "", "");
    }

}

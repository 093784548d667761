package pams.atnd;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Cursor;
import java.awt.event.FocusListener;
import java.io.BufferedReader;
import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ProgressMonitor;
import javax.swing.table.DefaultTableCellRenderer;
import pams.misc.DataLink;
import pams.misc.GetADate;
import pams.misc.KeyWatcher;
import pams.misc.PAMSComboBox;
import pams.ui.UIButton;

/**
 * The class listens for focus changes. Nearly all of its state is static, so every instance shares
 * one set of dialogs, inputs and running totals; only one report should be built at a time.
 */
public class atPerfAtndRpt implements FocusListener {
   private static JLabel paByGradeToLabel;
   private static JPanel paByGradePanel;
   private static JCheckBox paByHRCheckBox;
   private static JTextField paByHRFromjtf;
   private static JTextField paByHRTojtf;
   private static JLabel paByHRToLabel;
   private static JPanel paByHRPanel;
   private static JTextField paYearjtf;
   private static JLabel paYearLabel;
   private static JPanel paYearPanel;
   private static JLabel paBeginDateLabel;
   private static JLabel paToDateLabel;
   private static JPanel paBeginDatePanel;
   private static JTextField paBeginDatejtf;
   private static JCheckBox paMaxMinCheckBox;
   private static JTextField paMaxMinjtf;
   private static JPanel paMaxMinPanel;
   private static JCheckBox paMaxDayCheckBox;
   private static JTextField paMaxDayjtf;
   private static JPanel paMaxDayPanel;
   private static JCheckBox paIgnoreCodesCheckBox;
   private static JTextField paIgnoreCodesjtf;
   private static JTextField paEndDatejtf;
   private static JPanel paIgnoreCodesPanel;
   private static JPanel paMainPanel;
   private static JDialog paDialog;
   /**
    * There is a single key watcher for all instances, created when the class loads.
    */
   private static KeyWatcher kw = new KeyWatcher();
   /**
    * Per-instance state, unlike the static fields around it, is reset for each new report object.
    */
   private HashMap schHM;
   private GetADate newDate;
   /**
    * These flags pair with newDate and newDate2 and record whether each date picker has been
    * entered. Clear each flag together with its picker.
    */
   private boolean enteredGetADate=false;
   private GetADate newDate2;
   private boolean enteredGetADate2=false;
   private static atMisc am = new atMisc();
   /**
    * These user inputs start as empty strings rather than null, so string comparisons on them
    * before the dialog is filled do not throw.
    */
   private static String selectACodeString="";
   private static String userEndDate = "";
   private static String userStartDate = "";
   private static String paUserYear = "";
   private static String userBeginGrade = "";
   private static String userEndGrade = "";
   private static String userBeginHR = "";
   private static String userEndHR = "";
   private static String schoolStart = "";
   private static String schoolEnd = "";
   private static String setupPopupMessage = "";
   private static TreeMap selectACodeTree;
   private static Vector selectACodeVector;
   /**
    * The five combo boxes run in parallel with comboValue..comboValue5,
    * hiddenComboValue..hiddenComboValue5, tempValA..tempValE and skipCode..skipCode5. The same
    * position in each group refers to the same selection.
    */
   private static PAMSComboBox absenceA,absenceB,absenceC,absenceD,absenceE;
   private static String comboValue,comboValue2,comboValue3,comboValue4,comboValue5;
   private static String hiddenComboValue,hiddenComboValue2,hiddenComboValue3,hiddenComboValue4,hiddenComboValue5;
   private static String stsid,stuSID;
   private static String comboTotalValue;
   private static String schoolNameS;
   /**
    * This is initialised to empty, unlike the visible comboTotalValue, which stays null until
    * assigned.
    */
   private static String hiddenComboTotalValue="";
   private static int tempValA,tempValB,tempValC,tempValD,tempValE;
   private static JDialog selectACodeDialog;
   private static JButton selectACodeButton;
   private static JButton paCancelBtn;
   private static JButton paOKBtn;
   private static JPanel selectACodePanel;
   private static JPanel paButtonPanel;

   /**
    * Each report option flag starts false and stays false unless it is set.
    */
   private static boolean byGrade=false;
   private static boolean byHR=false;
   private static boolean maxMin=false;
   private static boolean maxDay=false;
   private static boolean ignoreCodes=false;
   private static boolean hasKP=false;


   private String schoolNumberS="";
   private String schoolDistrictS = "";
   /**
    * The permission string defaults to "RW".
    */
   private String Permit="RW";

   private static Date dDate;
   private static Vector outerVec;
   private static Vector displayVec;
   private static Vector stuInfo;
   private static Vector mainVec;
   private static Vector vect;
   private static float totalStuMin;
   /**
    * These hold the numeric forms of userMaxMin and userMaxDay. They are floats, so whole-minute
    * limits compare without integer truncation.
    */
   private static float userMaxMinFloat;
   private static float userMaxDayFloat;
   private static String userMaxMin;
   private static String userMaxDay;

   private static String stmidname,stlname,stfname,sthr,stgrade,stuGrade,stdistrict,stuDistrict,stschool,stuSchool,stuName,stuHR;
   private static String str;
   private static StringTokenizer st;
   private static BufferedReader br;
   private static String userYear = "";
   private static String fullPercentString;
   private static String userInactiveDate;
   private static String halfPercentString;
   private static float schoolMins;
   private static AtPopupGrayBox apgb;
   private static JTable displayTable;
   private static Vector displayHeaders;
   private static JDialog displayDialog;
   private static JDialog display;
   private static JDialog dumDial;
   private static UIButton closeBtn;
   private static UIButton printBtn;
   private static String printStuHomeroom;
   private static String printStuGrade;
   private static String printStuSID;
   private static String printStuName;
   private static String printStuDistrict;
   private static String printStuSchool;
   private static String printHeader;
   private static String printText;
   private static String dummySubTitle;
   private static String dummyTitle;
   private static Vector dummyHeaders;
   private static Vector dummyRowData;
   private static Vector dummyRowDataV;

   private static DefaultTableCellRenderer tcr;

   private static String skipCode;
   private static String skipCodeSelect;
   private static String skipCode2;
   private static String skipCodeSelect2;
   private static String skipCode3;
   private static String skipCodeSelect3;
   private static String skipCode4;
   private static String skipCodeSelect4;
   private static String skipCode5;
   private static String skipCodeSelect5;

   private static Vector totalSelectAddOn;

   private static ProgressMonitor pm2;
   private static JLabel paInfoLabel;
   private static JPanel paInfoPanel;

   /**
    * The cursors are built once and shared, so switching between waiting and default does not
    * allocate a new Cursor each time.
    */
   private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
   private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);

   private static String userDistrict;
   private static String userSchool;
   private static String allVal;

   private static UIButton helpBtn;
   private static UIButton setupDisplayBtn;
   private static File file;

   private static PAMSComboBox districtCombo;
   private static PAMSComboBox schoolCombo;

   private JComboBox hrBox;
   private JComboBox hrBox2;

   private static Vector staticDistrictVector;
   private static Vector staticSchoolVector;
   private static Vector staticHomeroomTeacherVector;

   private static JTextField edatejtf;
   private static String userEdate;

   private static JCheckBox tardyCB;
   public static float coHr;
   public static float coMin;
   public static float comparePercent;
   public static float comparePercent2;

   /**
    * Running totals and percentages are public static fields. Any class can read or overwrite
    * them, and one report run sees values left by the previous run unless they are reset.
    */
   public static float compareTotalPresenceMinutes;
   public static float compareTotalAbsenceMinutes;

   public static float absenceMinutes;
   public static float presenceMinutes;
   public static float totalAbsence;
   public static float totalPresence;
   public static float totalTotalAbsence;
   public static float totalTotalPresence;
   public static float ciHr;//checkin hour
   public static float ciMin;//checkin mins

   /**
    * Check-in and check-out times are stored as floats alongside the separate hour and minute
    * parts.
    */
   private static float coTime;//checkout time
   private static float ciTime;//checkin time

   /**
    * The second pair holds the times of the following record, so the current record can be
    * compared with the next one.
    */
   private static float coTime2;//cotime for next record
   private static float ciTime2;//citime for next record

   private static AtPopupGrayBox ap2;
   private static JCheckBox paTardyCheckBox;

   private DataLink dlink;

   /**
    * This identifying string is kept on each instance.
    */
   private String VERSION="atPerfAtndRpt 09.05.11";

   private JComboBox jComboGradeFrom;
   private JComboBox jComboGradeTo;

   private String LoginS;
   private miscPreferences myPreferences;
}

package pams.atnd;

import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sped.isSped;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ProgressMonitor;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.KeyWatcher;
import pams.misc.PAMSComboBox;

/**
 * Most state here is static, so values set through one instance are seen by every other instance
 * and remain after an instance is discarded.
 */
public class atSchAbsGrid {

    /**
     * Returns a fixed literal. Only classes in this package can call it.
     */
    String getVersion() {
        String version = "v 08.08.11";
        return version;
    }

    /**
     * Created once when the class loads and shared by all instances.
     */
    private static atMisc am = new atMisc();

    private static Master master;
    private static Vector vec;

    /**
     * Static, so every instance shares one Statement. Under JDBC, executing it again closes any
     * ResultSet it produced earlier, so a ResultSet still held in rs stops working once stmt runs
     * another query.
     */
    private static java.sql.Statement stmt;

    private static JDialog instructionBox;
    private String schoolNumberS = "";
    private String schoolDistrictS = "";
    private String Permit = "RW";
    private boolean hasKP = false;
    /**
     * Static, so a change made through one instance is seen by all others. Permit, by contrast, is
     * per instance.
     */
    private static String Excuse = "S";

    private static File file;

    /**
     * Both cursors are built once from the standard AWT cursor types and reused. There is no need
     * to create a new Cursor on each switch.
     */
    private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
    private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
    private static Color greenColor = new Color(102, 153, 153);
    private static Color yellowColor = new Color(250, 251, 206);
    private static JFrame mainFrame;
    private static PAMSComboBox districtCombo;
    private static PAMSComboBox schoolCombo;
    private static PAMSComboBox codesCombo;

    private static PAMSComboBox absenceA;
    private static PAMSComboBox absenceB;
    private static PAMSComboBox absenceC;
    private static PAMSComboBox absenceD;
    private static PAMSComboBox absenceE;

    private static PAMSComboBox ethnicCombo;

    private static Vector districtVector;
    private static Vector schoolVector;
    private static JTable mainTable;

    //Variables Used to pass the users info to different screens
    private static String userSchool;
    private static String userDistrict;
    private static String userYear;
    private static String userStartDate;
    private static String userEndDate;

    private static Vector mainVec;
    private static Vector workingVec;

    private static JButton mainPanelSetup;
    private static JButton mainPanelClose;
    private static JButton mainPanelPrint;
    private static JButton mainPanelLegend;
    private static JButton closeButton;
    private static JButton submitButton;

    private static int whatsLeft;
    private static int placeCounter;
    private static int howManyTimes;

    // Static variables used to store the school name, date the program was run,  time the program was run
    private static String staticSchoolName;
    private static String staticRunTime;
    private static String staticRunDate;
    private static String staticPrinceName;

    private static JDialog mainDialog;
    /**
     * Each instance gets its own KeyWatcher. It is not shared the way the static components are.
     */
    private KeyWatcher kw = new KeyWatcher();
    /**
     * Shared by all instances, like stmt. It stays valid only until the Statement that produced it
     * executes again or is closed.
     */
    private static ResultSet rs;

    // TextFields for search criteria
    private static JTextField dateFromjtf;
    private static JTextField dateTojtf;
    private static JTextField yearjtf;
    private static JTextField gradeFromjtf;
    private static JTextField gradeTojtf;
    private static JTextField skipcodesTF;

    // TextField for users entered filename
    private static JTextField Filenamejtf;

    private static Vector staticDistrictVector;
    private static Vector staticSchoolVector;
    /**
     * "courier" is passed as a family name. If no font of that family is installed, AWT
     * substitutes its default font, so printed and displayed widths can vary between machines.
     */
    private Font Font18 = new Font("courier", Font.BOLD, 18);
    private Font Font14 = new Font("courier", Font.BOLD, 14);
    private Font Font10 = new Font("courier", Font.BOLD, 10);
    private Font Font8 = new Font("courier", Font.PLAIN, 8);

    private Font Font8a = new Font("courier", Font.BOLD, 8);
    private Font Font7 = new Font("courier", Font.BOLD, 7);
    private Font Font6 = new Font("courier", Font.BOLD, 6);
    private static Vector staticActiveVector;

    private static int staticIndex;
    private static String staticName;

    // Variable used to store the students SID
    private static String staticSID;
    private static String staticGrade;
    private static String staticHR;
    private static AtPopupGrayBox ap2;

    // Variables used to filter data
    private static String userGradeStart;
    private static String userGradeEnd;
    private static String userEthnic;
    private static String userGender;
    private static String userJSped;
    private static String userSped;
    private static String schoolNameS;
    private static JButton codesButton;
    private static JList codesList;
    private static JDialog codesListDialog;
    private static JLabel codesLabel2;
    private static JLabel ethnicLabel;

    private static Vector userCodeVector;
    /**
     * Created at class load, unlike the other Vector fields, which stay null until assigned. These
     * two can be read or added to from the start.
     */
    private static Vector staticCodeVector = new Vector();
    private static Vector staticskipCodeVector = new Vector();
    private static Object[] userCodeObject;
    private static JButton jlistButtonCancel;
    private static JButton jlistButtonOkay;

    private static Vector schoolSearchVector;
    private static Vector workingVector;
    private static Vector selectACodeVector;
    private static Vector codeVec;
    private static Vector codeVec2;
    private static Vector codeVec3;
    private static Vector codeVec4;
    private static Vector codeVec5;
    private static Vector codeVec6;
    private static Vector codeVec7;
    private static Vector codeVec8;
    private static Vector codeVec9;
    private static Vector codeVec10;
    private static Vector codeVec11;
    private static Vector codeVec12;
    private static Vector codeVec13;
    private static Vector codeVec14;
    private static Vector codeVec15;
    private static Vector codeVec16;
    private static Vector codeVec17;
    private static Vector codeVec18;
    private static Vector codeVec19;
    private static Vector codeVec20;
    private static Vector codeVec21;
    private static Vector codeVec22;
    private static Vector codeVec23;
    private static Vector codeVec24;
    private static Vector codeVec25;
    private static Vector codeVec26;
    private static Vector codeVec27;

    private static Vector codeVecOther;
    private static Vector codeVecTotal;

    private static JCheckBox instancesCB;
    private static JCheckBox studentsCB;

    private static JCheckBox teacherHRCB;
    private static JCheckBox schoolCB;
    private static JCheckBox genderAllChkB;
    private static JCheckBox genderMaleChkB;
    private static JCheckBox genderFemaleChkB;
    private static JCheckBox spedChkB;
    private static JCheckBox nospedChkB;
    private static JCheckBox bothspedChkB;
    private static JCheckBox jspedChkB;
    private static JCheckBox activeChkB;

    /**
     * These arrays are null until allocated. Once allocated with new Vector[n], every element is
     * still null until a Vector is stored in it.
     */
    private static Vector[] staticStudentVector;
    private static Vector[] staticStudentVector2;
    private static Vector[] staticStudentVector3;
    private static Vector[] staticStudentVector4;
    private static Vector[] staticStudentVector5;
    private static Vector[] staticStudentVector6;
    private static Vector[] staticStudentVector7;
    private static Vector[] staticStudentVector8;
    private static Vector[] staticStudentVector9;
    private static Vector[] staticStudentVector10;
    private static Vector[] staticStudentVector11;
    private static Vector[] staticStudentVector12;
    private static Vector[] staticStudentVector13;
    private static Vector[] staticStudentVector14;
    private static Vector[] staticStudentVector15;
    private static Vector[] staticStudentVector16;
    private static Vector[] staticStudentVector17;
    private static Vector[] staticStudentVector18;
    private static Vector[] staticStudentVector19;
    private static Vector[] staticStudentVector20;
    private static Vector[] staticStudentVector21;
    private static Vector[] staticStudentVector22;
    private static Vector[] staticStudentVector23;
    private static Vector[] staticStudentVector24;
    private static Vector[] staticStudentVector25;
    private static Vector[] staticStudentVector26;
    private static Vector[] staticStudentVector27;
    private static Vector[] staticStudentVectorTotal;
    private static Vector[] staticStudentVectorOther;

    private static JTable studentTable;
    private static JDialog studentDialog;
    private static JDialog selectACodeDialog;
    private static JButton studentPrint;
    private static JButton studentClose;
    private static JButton selectACodeButton;
    private static String staticPrintCode;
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
    private static ProgressMonitor pm;
    private static ProgressMonitor pm2;

    private static Vector tooltipCodesVector;
    private static TreeMap selectACodeTree;

    private static String staticPrintCodeDescription;
    private static String selectACodeString;

    // Holding variables to keep track of values
    private static int tempValA;
    private static int tempValB;
    private static int tempValC;
    private static int tempValD;
    private static int tempValE;
    private static String comboValue5;
    private static String comboValue4;
    private static String comboValue3;
    private static String comboValue2;
    private static String comboValue;
    private static String comboTotalValue;
    private static String hiddenComboValue5;
    private static String hiddenComboValue4;
    private static String hiddenComboValue3;
    private static String hiddenComboValue2;
    private static String hiddenComboValue;
    /**
     * Starts as an empty string, while the other hiddenComboValue fields start null. Calling a
     * String method on this one before assignment does not throw NullPointerException.
     */
    private static String hiddenComboTotalValue = "";

    /**
     * Public and per instance, unlike the private static colours. Color objects cannot be changed,
     * but this field can be reassigned from outside the class.
     */
    public Color lightGreenColor = new Color(204, 255, 204);
    isSped myJsped;
    private static boolean spedB;

    /**
     * Instance counters start at zero for each new object. The static vectors and strings above
     * keep their values across instances.
     */
    private int currentTotalCounter = 0;
    private int currentCounter = 0;
    private int currentCounter2 = 0;
    private int currentCounter3 = 0;
    private int currentCounter4 = 0;
    private int currentCounter5 = 0;
    private int currentCounter6 = 0;
    private int currentCounter7 = 0;
    private int currentCounter8 = 0;
    private int currentCounter9 = 0;
    private int currentCounter10 = 0;
    private int currentCounter11 = 0;
    private int currentCounter12 = 0;
    private int currentCounter13 = 0;
    private int currentCounter14 = 0;
    private int currentCounter15 = 0;
    private int currentCounter16 = 0;
    private int currentCounter17 = 0;
    private int currentCounter18 = 0;
    private int currentCounter19 = 0;
    private int currentCounter20 = 0;
    private int currentCounter21 = 0;
    private int currentCounter22 = 0;
    private int currentCounter23 = 0;
    private int currentCounter24 = 0;
    private int currentCounter25 = 0;
    private int currentCounter26 = 0;
    private int currentCounter27 = 0;
    private int currentCounterOTH = 0;

    private int tTotalCounter = 0;
    private int tCounter = 0;
    private int tCounter2 = 0;
    private int tCounter3 = 0;
    private int tCounter4 = 0;
    private int tCounter5 = 0;
    private int tCounter6 = 0;
    private int tCounter7 = 0;
    private int tCounter8 = 0;
    private int tCounter9 = 0;
    private int tCounter10 = 0;
    private int tCounter11 = 0;
    private int tCounter12 = 0;
    private int tCounter13 = 0;
    private int tCounter14 = 0;
    private int tCounter15 = 0;
    private int tCounter16 = 0;
    private int tCounter17 = 0;
    private int tCounter18 = 0;
    private int tCounter19 = 0;
    private int tCounter20 = 0;
    private int tCounter21 = 0;
    private int tCounter22 = 0;
    private int tCounter23 = 0;
    private int tCounter24 = 0;
    private int tCounter25 = 0;
    private int tCounter26 = 0;
    private int tCounter27 = 0;
    private int tCounterOTH = 0;
    private int countnonspeds = 0;
    private int countspeds = 0;
    private int howMany = 0;

    private String stschool;
    private String grade;
    private String name;
    private String lname;
    private String fname;
    private String midname;
    private String stuSID;
    private String atcireason;
    private String atcoreason;
    private String atdrexreason;
    private String atdrexcuse;
    private String atdrexcd;
    private String atcie;
    private String atcicd;
    private String atcoe;
    private String atcocd;
    private String atrecdate;
    private String homeroom;

    private static String Filename;

    /**
     * These connection fields are per instance and separate from the static stmt above. Closing
     * one does not close the other.
     */
    private Connection myConn;
    private Statement arstmt;
    private DataLink dlink;
    private miscPreferences myPreferences;
    private String LoginS;

}

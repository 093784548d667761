package pams.atnd;

import PamsCoreLib.misc.miscPreferences;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.FocusListener;
import java.io.BufferedReader;
import java.io.File;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ProgressMonitor;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.DataLink;
import pams.misc.GetADate;
import pams.misc.KeyWatcher;
import pams.misc.PAMSComboBox;

/**
 * All fields marked static are shared by every atTardy instance, so values set by one instance are
 * seen by any other in the same JVM; only the non-static fields below belong to a single instance.
 */
public class atTardy implements FocusListener {

        private static JDialog mainDialog;
        /**
         * Created once, when the class is initialized, and shared by every instance.
         */
        private static atMisc am = new atMisc();
        
        //Main Tardy Panel Objects
        private static JLabel infoLabel;
        private static JPanel yearPanel;
        private static JPanel dateSpanPanel;
        private static JPanel gradeSpanPanel;
        private static JPanel tardyPanel;
        private static JPanel tardyPanel2;
        private static JLabel yearLabel;
        private static JLabel dateSpanLabel;
        private static JLabel dateSpanToLabel;
        private static JLabel gradeSpanLabel;
        private static JLabel gradeSpanToLabel;
        private static JLabel tardyLabel;
        private static JLabel tardyLabel2;
        private static JTextField yearjtf;
        private static JTextField dateFromjtf;
        private static JTextField dateTojtf;
        private static JTextField gradeFromjtf;
        private static JTextField gradeTojtf;
        /**
         * The twelve tardy text fields are numbered in parallel with userTardy through
         * userTardy12, userCount through userCount12 and staticVec through staticVec12, so adding
         * or removing one level means changing each of those sets together.
         */
        private static JTextField tardy;
        private static JTextField tardy2;
        private static JTextField tardy3;
        private static JTextField tardy4;
        private static JTextField tardy5;
        private static JTextField tardy6;
        private static JTextField tardy7;
        private static JTextField tardy8;
        private static JTextField tardy9;
        private static JTextField tardy10;
        private static JTextField tardy11;
        private static JTextField tardy12;
        /**
         * One bold 10-point font shared by all instances; changing it affects every component that
         * is given PAMSFont.
         */
        private static Font PAMSFont = new Font("Sans-Serif", Font.BOLD, 10);
        private static JPanel buttonPanel;
        /**
         * Each flag is declared next to a GetADate field, enteredGetADate with newDate and
         * enteredGetADate2 with newDate2; both flags start false.
         */
        private boolean enteredGetADate = false;
        private GetADate newDate;
        private boolean enteredGetADate2 = false;
        private GetADate newDate2;

        /** Reader for incoming text data. */
        private static BufferedReader br;

        /** This StringTokenizer parses the BufferedReader br. */
        private static StringTokenizer st; 
    
        //User and school settings
        private static String userDistrict;
        private static String userSchool;
        private static String schoolNameS;
        private static String allVal;
        private static String userYear;
        private static String userGP;
        private static String userFirstPdCode;
        private static String userSchoolStartHour;
        private static String userSchoolStartMin;
        private static String userLunchMin;
        private static String userInstructionMin;
        private static String userSchoolEndHour;
        private static String userSchoolEndMin;
        private static String fullPercentString;
        private static String halfPercentString;
        private static String userAutoAdmit;
        private static String userInactiveDate;
        private static String userDrDefaultCode;
        private static String userTripDate;
        private static String userTripReason;
        private static String userTripOTimeHr;
        private static String userTripOTimeMin;
        private static String userTripITimeHr;
        private static String userTripITimeMin;
        private static String userTardy;
        private static String userTardy2;
        private static String userTardy3;
        private static String userTardy4;
        private static String userTardy5;
        private static String userTardy6;
        private static String userTardy7;
        private static String userTardy8;
        private static String userTardy9;
        private static String userTardy10;
        private static String userTardy11;
        private static String userTardy12;
        private static String userTardyYear;
        
        //The below Strings are the date ranges and grade ranges that the user enters.
        private static String userDateStart = "";
        private static String userDateEnd = "";
        private static String userGradeStart = "";
        private static String userGradeEnd = "";
        
        //KeyWatcher object
        private static KeyWatcher kw = new KeyWatcher();
        private static String studentSchool;
        
        //Student name information
        private static String studentLName;
        private static String studentFName;
        private static String studentMidName;
        
        //school name info
        private static String schoolName;
        private static String schoolNumber;
        private static String schoolDistrict;
        
        //Student full name and details
        private static String studentName;
        private static String studentSID;
        private static String studentGrade;
        
        //String for report header
        private static String topHeader;
        
        //gray boxes
        private static AtPopupGrayBox apgb;
        private static AtPopupGrayBox ap2;
        private static AtPopupGrayBox apgb2;
        
        // table for results
        private static JTable reportTable;
        private static JTable dummyTable;
        private static Vector reportRowDataV; /** This Vector holds each row in the table **/
        private static Vector reportRowV; /** This Vector holds the data for each individual row **/
        private static Vector reportColHeadersV;        /** This Vector holds the column header names **/
        /** HashMap of attendance preferences **/
        private HashMap atndPrefs = null;
        
        private static int reportrowCnt; // number of rows in report panel
        private static int reportcolCnt; // number of columns in report panel
        private static int rowCount2;
        private static int counter;
        /**
         * Starts at 16.
         */
        private static int reportMaxCol = 16;
        
        // dialogs
        private static JDialog reportDialog;
        private static JDialog dumDial;
        
        //make some cursors (default and wait)
        private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
        private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
        
        // set up columns
        private static TableColumn columnA;
        
        // number of rows in the report
        private static int reportMaxRow = 0;
        
        // stores field contents for the client report screen
        private static String reportfieldValS;
        
        // various other integers and vectors
        private static int tempTardyCount;
        private static int userCount;
        private static int userCount2;
        private static int userCount3;
        private static int userCount4;
        private static int userCount5;
        private static int userCount6;
        private static int userCount7;
        private static int userCount8;
        private static int userCount9;
        private static int userCount10;
        private static int userCount11;
        private static int userCount12;
        /**
         * Declared next to userCount through userCount12 and next to staticTotalVec.
         */
        private static int totalCount;
        
        //vectors
        
        private static Vector staticVec;
        private static Vector staticVec2;
        private static Vector staticVec3;
        private static Vector staticVec4;
        private static Vector staticVec5;
        private static Vector staticVec6;
        private static Vector staticVec7;
        private static Vector staticVec8;
        private static Vector staticVec9;
        private static Vector staticVec10;
        private static Vector staticVec11;
        private static Vector staticVec12;

        /**
         * Declared after staticVec through staticVec12.
         */
        private static Vector staticTotalVec;
        
        //Progress Monitors
        private static ProgressMonitor pm;
        private static ProgressMonitor pm2;
        private static ProgressMonitor pm3;
        
        //Threads
        private static selectSchools ss;
        private static calculateTardies ct;
        
        //Default Table Cell Renderer
        private static DefaultTableCellRenderer tcr;
        
        //Labels for JDialog that shows the table
        private static JLabel label;
        private static JLabel label2;
        private static JLabel label3;
        private static JLabel label4;
        private static JLabel label5;
        private static JLabel label6;
        private static JLabel label7;
        private static JLabel label8;
        private static JLabel label9;
        private static JLabel label10;
        private static JLabel label11;
        private static JLabel label12;
        private static JLabel label13;
        
        //Panels for JDialog that shows the table
        private static JPanel reportPanel;
        private static JPanel reportPanel2;
        private static JPanel reportPanel3;
        private static JPanel reportPanel4;
        private static JPanel reportPanel5;
        private static JPanel reportPanel6;
        
        //Buttons for JDialog that shows the table
        private static JButton printBtn;
        private static JButton closeBtn;
        private static JButton printAllBtn;
        private static JButton printLettersBtn;
        private static JButton emailButton;
        private static JButton setupBtn;
        
        //school information
        private static SchoolInfo scInfo;
        private static String schName;
        private static String schNumber;
        private static String address1;
        private static String address2;
        private static String city;
        private static String state;
        private static String zip;
        private static String zip4;
        private static String fullAddress;
        private static String edate;
        private static String ecode;
        private static String ldate;
        private static String lcode;
        
        /**
         * Both start as empty strings, not null, and belong to a single instance.
         */
        private  String schoolNumberS = "";
        private String schoolDistrictS = "";
        /**
         * Starts as "RW" for every new instance.
         */
        private String Permit = "RW";
        /** This JTable holds the list of students. **/
        private static JTable studentTable;
        private static JDialog studentDialog;
        /**
         * Static and starts false, so its value is shared across instances.
         */
        private static boolean makeButtons = false;
        private boolean hasKP = false;
        private static JButton closeStudent;
        private static JButton printStudentList;
        private static JButton printSpecLetters;
        private static JButton printAllLetters;
        private static JButton helpBtn;
        
        //student info
        private static String stemail;
        private static String stfemail;
        private static String stmemail;
        private static String stgemail;
        private static String stuschool;
        private int slowLevel = 6;
        //Files
        
        private static File file;
        private static File file2;
        private static File file3;
        private static File file4;
        
        
        //Checkboxes
        
        private static JCheckBox cbSkip;
        private static JCheckBox cbIncUnex;
        
        /**
         * Declared in the same order as staticTDY, staticPTD and staticYTD below.
         */
        private static int userTDYCount;
        private static int userPTDCount;
        private static int userYTDCount;
        
        //StaticVectors
        private static Vector staticTDY;
        private static Vector staticPTD;
        private static Vector staticYTD;
        
        //Letter Variables
        
        private static String staticLetter13;
        private static String staticLetter912;
        private static String staticLetter48;
    	
        //JTextfields
        private static JTextField letter13jtf;
        private static JTextField letter912jtf;
        private static JTextField letter48jtf;
        
        //PreparedStatement
        private static PreparedStatement ps;
        
        //Vector for district selection  JTables
        private static Vector staticDistrictVector;
        private static Vector staticSchoolVector;
        
        //JComboBoxes
        private static PAMSComboBox districtCombo;
        private static PAMSComboBox schoolCombo;
        
        //the current version of the Attendance module
        private static String staticVersion = "05.09.2014 BS";

        //checkbox for screen label
        private JCheckBox chkHeader;
        
        /** DataLink object. */
        private DataLink dlink;
        
        /** This String holds the current user login. **/
        private String LoginS;
        
        /** Access to MyPreferences **/
        private miscPreferences myPreferences;
}

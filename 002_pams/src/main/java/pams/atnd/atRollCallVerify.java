/*
 * Builds a Swing screen that lists either the roll call records teachers entered for a date range,
 * with per-type hand lunch counts, totals and a memo flag, or the class and homeroom assignments
 * that have no matching roll call record. The constructor checks permission, assembles the frame's
 * title, table, totals and button panels, then opens the setup and instruction dialogs. Setup
 * choices live in plain fields that getRollCallTable and getTeacherListTable read to build their
 * SQL. getHandCntValues parses each record's count text into shared lists, getRollCallTable sums
 * them into TotalHandCnt, and print and email read those totals afterwards.
 */
package pams.atnd;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.secadd;
import pams.misc.stButton;

/**
 * Roll call verification: lists the teachers' roll call records with their
 * hand lunch counts and memos, or the teachers who have not taken roll call.
 */
public class atRollCallVerify implements MouseListener,
        TableModelListener, TableColumnModelListener {
    private Master master;
    /**
     * Set only when master.pk is "Y". Together with a secSchool other than "700", it locks the
     * district and school combo boxes in the setup dialog so the user cannot pick another district
     * or school.
     */
    private boolean hasKP = false;
    /**
     * Place-holder for the school code which is populated upon logging in.
     */
    String schoolNumberS = "";
    /**
     * Name of the school which is also populated as soon as the school number is known.
     */
    private String schoolNameS = "";
    /**
     * Place-holder for the school district which is populated once the school number is known.
     */
    String schoolDistrictS = "";

    /**
     * Pass type from secadd when master.pk is "Y", otherwise "RW". The value "NA" makes the
     * constructor show a denial dialog and return before any frame is built.
     */
    private String Permit = "RW";
    /**
     * School year taken from the master's settings at the start of the constructor's try block.
     * Every query built in this class filters on it, and getSponsor already uses it during
     * setProgramTitle, so it must be set before that call.
     */
    String userYear = "";

    private String schoolPrincName = "";
    private String schoolPhoneS = "";

    /**
     * Filter values read by getRollCallTable and getTeacherListTable. An empty or "0" GradingPrd,
     * an empty, "00" or "HM" ClsPrd, and a blank CourseName each drop that condition from the roll
     * call query. DateFromS and DateToS always bound the record date inclusively.
     */
    String GradingPrd = "";
    String ClsPrd = "";
    String CourseName = "";
    String DateFromS = "";
    String DateToS = "";
    /**
     * Passed unchanged to atRollCallVerifyPrint together with the table being printed.
     */
    String SetupInfo = "";

    private Toolkit tk = Toolkit.getDefaultToolkit();
    /**
     * Holds the result of the probe query in CheckTableFound; the other query methods use local
     * result sets instead.
     */
    private ResultSet rs;

    private Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);

    /**
     * Screen size in pixels, filled by setScreenSize; the stored height already has a 1/25 margin
     * taken off.
     */
    private int screenHeight;
    private int screenWidth = 0;

    /**
     * Display color
     */
    private Color greenColor = new Color(102, 153, 153);
    /**
     * Display color
     */
    private Color yellowColor = new Color(250, 251, 206);
    /**
     * Display color
     */
    private Color pinkColor = new Color(254, 82, 212);
    /**
     * Display color
     */
    private Color blueColor = new Color(204, 255, 255);
    /**
     * Display color
     */
    private Color whiteColor = new Color(255, 255, 255);

    /**
     * Display color.
     */
    private Color blackColor = new Color(0, 0, 0);
    /**
     * Display color.
     */
    private Color brightGreenColor = new Color(0, 204, 51);
    private Color tan = new Color(254, 214, 189);
    private Color adobe = new Color(243, 185, 161);
    private Color avocado = new Color(196, 206, 154);
    private Color sand = new Color(247, 245, 233);
    private Color brick = new Color(243, 185, 161);
    /**
     * Display color
     */
    private Color mint = new Color(229, 243, 208);

    /**
     * Last error text. Several methods set and print it, while getSponsor only sets it and prints
     * a stack trace, so no dialog reports a failed sponsor lookup.
     */
    private String errormessage = "";
    /**
     * District list built by getDistrictVector2 and handed to the district combo box; siteV keeps
     * the list from getSchoolVector.
     */
    private Vector districtV = new Vector();
    private Vector siteV = new Vector();

    JFrame mainFrame;
    private JDialog messWindow;
    /**
     * Kept as fields so the window closing and iconifying handlers can dispose them with the
     * frame; each is null until getSetUp or SetupInstruction has created it.
     */
    JDialog setupDial;
    JDialog InstructDial1;

    /**
     * Dialog showing a teacher's memo.
     */
    private JDialog showMemoDial;

    private JPanel mainPanel;
    private JPanel titlePanel;
    private JPanel tablePanel;
    private JPanel southPanel;

    private JPanel RollCallPanel;
    private JPanel TeaListPanel;
    private JPanel totalPanel;

    /**
     * Setup controls that getSetUp creates anew on every run, so after a second Setup press these
     * fields point at the newest dialog's controls.
     */
    JComboBox yearC;
    private stButton quitB;
    private stButton setupB;
    private stButton printB;
    private stButton emailB;

    private stButton OKButton;
    private stButton CancelButton;

    JTextField DateFromTF;
    JTextField DateToTF;
    private JTextField date1TF;
    JTextField CourseTF;
    private JTextField GrPdTF;

    JComboBox districtCombo;
    JComboBox schoolCombo;

    JComboBox clprdCombo;

    JComboBox grprdCombo;
    JCheckBox showteatodayCB;
    JCheckBox showteadatesCB;

    /**
     * Loader for the program manual.
     */
    private manualReader manualLoader = new manualReader();

    /**
     * Selects what printB_actionPerformed prints: showteadates the roll call table, showteatoday
     * the teacher list. The check box handlers set them as a pair, and a click on the roll call
     * table sets showteadates.
     */
    boolean showteatoday = false;
    boolean showteadates = false;

    /**
     * Fixed roll call columns. createRollCallTableHeaders puts one column per hand lunch type
     * between this list and listRollCallHeaders2, so with n types the counts sit at indexes 5 to
     * 4+n, Date at 7+n and School at 8+n.
     */
    public String listRollCallHeaders = "Memo,StaffName,Course,Clsprd,Room";
    public String listRollCallHeaders2 = "ActiveCount,Time,Date,School,Grade";

    /**
     * Teacher list columns, in the same order as the vectors built from resource rows and from
     * unmatched homerooms in getTeacherListTable.
     */
    public String listTeaListHeaders = "StaffName,Course,StaffID,Clsprd,Room,School,Grade";

    private Vector RollCallTblHeadersV = new Vector();
    /**
     * Vector for temporary Memos
     */
    private Vector tempMemVec = new Vector();
    /**
     * Vector for holding all Memos which will be printed
     */
    private Vector showingMemos = new Vector();

    private Vector TeaListTblHeadersV = new Vector();
    /**
     * Replaced by getEmptyTable and by every getRollCallTable call; the print handler passes
     * whichever table is current.
     */
    private JTable RollCallTable;
    /**
     * Created only by getTeacherListTable, so it is null until a teacher list has been built.
     */
    private JTable TeaListTable;
    private TableColumn column;
    private JScrollPane RollCallScroll;
    private JScrollPane TeaListScroll;
    /**
     * Rows of whichever list was built last. getRollCallTable stores display rows here, memo flag
     * first and the staff ID and memo text after Grade. getTeacherListTable first fills it with
     * roll call records in another order, school first and staff ID at index 7, for matching.
     */
    Vector rows = new Vector(1, 1);
    /**
     * Resource assignments for the chosen semester, rebuilt by getTeacherListTable and compared
     * against the roll call rows.
     */
    private Vector resourcerows = new Vector(1, 1);
    /**
     * Resource or homeroom rows that have no matching roll call record; this vector is the teacher
     * list table's data.
     */
    private Vector teachlistrows = new Vector(1, 1);
    /**
     * Home room teacher name and id pairs.
     */
    private Vector homeroomrows = new Vector(1, 1);
    /**
     * Set by the roll call table's click handler when the memo query returns non-empty text; only
     * then is the memo dialog opened.
     */
    private boolean isMemo = false;
    /**
     * Fixed true, so getRollCallTable attaches the memo click handler to each new roll call table.
     */
    private boolean ALLOW_ROW_SELECTION = true;

    TableModel model;
    private JScrollPane ShowMemoSP;
    /**
     * Editor pane showing the memo text.
     */
    private JEditorPane ShowMemoEP;

    /**
     * Column sums of the hand counts built in getRollCallTable, where index t matches
     * HandLunchTypes index t. It stays null until that method has run.
     */
    private ArrayList TotalHandCnt;

    /**
     * Static, so these values are shared by every instance of this class; sendEmail's OK handler
     * refills them before handing them to atRollCallVerifyEmail.
     */
    private static String EmailMsgS = "";
    private static String SubjectS = "";
    private static String FromEmailS = "";
    private static String ToEmailS = "";
    private static String m_sHostNameS = "";

    /**
     * Email frame.
     */
    private JDialog EmailD;

    /**
     * Button to trigger email.
     */
    private stButton OkEmailB;

    /**
     * Button to cancel email.
     */
    private stButton CancelEmailB;

    private JPanel EmailP;
    private JPanel EmailButtonP;

    /**
     * Email input fields.
     */
    private JTextField FromEmailTF;
    private JTextField ToEmailTF;
    private JTextField SubjectTF;

    /**
     * Counts and type names parsed from one record's hand count text by getHandCntValues, which
     * replaces both lists on each call. HandLunchCounts normally ends one entry longer than
     * HandLunchTypes because of the trailing zero it appends.
     */
    private ArrayList HandLunchCounts = new ArrayList();
    private ArrayList HandLunchTypes = new ArrayList();
    /**
     * Type names of the record with the most types, found in getRollCallTable's first pass; rows
     * with fewer types take their column names from it when padded.
     */
    ArrayList HandLunchTypeslong = new ArrayList();

    /**
     * max hand lunch types.
     */
    static int maxlunchtypes = 0;
    /**
     * Query helper built in the constructor from the master; every SQL string assembled in this
     * class runs through its executeQuery.
     */
    private DataLink dlink;
    /**
     * Created in getSetUp with the security district, school and login plus the program name as
     * keys; it stores the setup choices between runs.
     */
    miscPreferences myPreferences;
    /**
     * Login from secadd. It is only assigned when master.pk is "Y", and getSetUp turns an
     * unassigned value into an empty preference key.
     */
    private String LoginS;
    /**
     * School number, name and district from security or from the master's settings. They preselect
     * and lock the setup dialog's combo boxes and serve as preference keys.
     */
    private String secSchool;
    private String secSchName;
    private String secDistrict;

    /**
     * The constructor.
     * @param m is the master.
     */
    public atRollCallVerify(Master m) {
        // The data link must exist before setProgramTitle, which queries the sponsor table through
        // it.
        this.master = m;
        dlink = new DataLink(master);
        // With pk "Y" the secadd object supplies permission, school, district and login. Otherwise
        // full read-write access is given and only the sec* fields are filled from the master, so
        // schoolNumberS and schoolDistrictS are not assigned in that branch.
        if (m.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            secadd thisAdd = new secadd(m, "Attendance", "RollCall Verification");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            secSchool = schoolNumberS;
            secSchName = master.getSA().getSchoolName();
            secDistrict = master.getSA().getDistrict();
            schoolDistrictS = thisAdd.schoolDistrictS;
            System.out.println("secDistrict = '" + secDistrict + "' schoolDistrictS = '" + schoolDistrictS + "'");
            LoginS = thisAdd.login;
            // Access "NA" ends construction here. mainFrame, the panels and the setup dialog are
            // never built, so no other method of this instance has a frame to work with.
            if (Permit.equals("NA")) {
                messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(greenColor);
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, " + "Please Contact Administrator.", "", true, false);
                tempCon.add(WarningMessage);
                messWindow.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent we) {
                        messWindow.dispose();
                    }
                });
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.setVisible(true);
                return;
            }
        } else {
            Permit = "RW";
            secSchool = master.getSA().getSchool();
            secSchName = master.getSA().getSchoolName();
            secDistrict = master.getSA().getDistrict();
            System.out.println("secDistrict = '" + secDistrict + "' schoolDistrictS = '" + schoolDistrictS + "'");
        }
        try {
            // userYear has to be set before setProgramTitle, because getSponsor filters the
            // sponsor table on it.
            userYear = master.getSA().getCurrentYear();
            System.out.println("School District from security: " + schoolDistrictS);
            System.out.println("School Number from security: " + schoolNumberS);
            if (!(schoolNumberS.trim().equals("")) && (schoolNumberS != null) && !(schoolDistrictS.trim().equals("")) && (schoolDistrictS == null)) {
            }
            // Order matters: maininit creates mainFrame, which setScreenSize and setProgramTitle
            // use. setTitlePanel, getEmptyTable, setSouthButtonPanel and setTotalPanel create
            // titlePanel, tablePanel, southPanel and totalPanel, and setConPane then adds all of
            // them to the frame.
            maininit();
            setScreenSize();
            setProgramTitle();
            setTitlePanel();

            getEmptyTable();

            System.out.println("After getEmptyTable ");

            setSouthButtonPanel();

            System.out.println("After setSouthButtonpanel");
            setTotalPanel();

            System.out.println("After setTotalpanel");
            setConPane();

            System.out.println("After setconpane ");

            mainFrame.setVisible(true);
            // Iconifying and closing both go to handlers that dispose the frame together with the
            // setup and instruction dialogs.
            mainFrame.addWindowListener(new WindowAdapter() {
                public void windowIconified(WindowEvent we) {
                    mainProgram_windowIconified(we);
                }

                public void windowClosing(WindowEvent we) {
                    mainProgram_windowClosing(we);
                }
            });
            // Both dialogs are non-modal, so the constructor returns while they stay open.
            getSetUp();
            System.out.println("After getsetup");
            SetupInstruction();
            System.out.println("After getsetupinstruction ");
        } catch (Exception e) {
            // Any exception in the build sequence is only printed; whatever was built before it
            // stays as it is.
            System.out.println("Error in calling initial methods" + e);
        }
    }

   /*
    * Method for initializing the main frame.
    */
    private void maininit() {
        // Only creates the frame; its size, title and content are added by later calls in the
        // constructor.
        mainFrame = new JFrame();
        mainFrame.setBackground(greenColor);
    }

   /*
    * This function gets called when the window is closing.
    */
    void mainProgram_windowClosing(WindowEvent we) {

        // Closing disposes the setup and instruction dialogs as well, so they do not outlive the
        // frame. The email and memo dialogs are not touched here.
        if (setupDial != null) {
            setupDial.dispose();
        }

        if (InstructDial1 != null) {
            InstructDial1.dispose();
        }

        mainFrame.dispose();
    }

   /*
    * This subroutine gets called when the window is just iconified.
    */
    void mainProgram_windowIconified(WindowEvent we) {

        // Iconifying is handled like closing: the frame and both dialogs are disposed instead of
        // minimized.
        if (setupDial != null) {
            setupDial.dispose();
        }

        if (InstructDial1 != null) {
            InstructDial1.dispose();
        }

        mainFrame.dispose();
    }

   /*
    * Method used to decide the screen width
    */
    public void setScreenSize() {
        // Worked example: a 1080-pixel-high screen gives 1080 - 1080/25 = 1080 - 43 = 1037 with
        // integer division, while the width is used in full.
        screenHeight = (int) tk.getScreenSize().getHeight();
        screenWidth = (int) tk.getScreenSize().getWidth();
        screenHeight -= (screenHeight / 25);
        mainFrame.setSize(screenWidth, screenHeight);
    }

   /*
    * Method that sets the program title.
    */
    public void setProgramTitle() {

        // getSponsor refreshes schoolNameS for the current school, district and year before the
        // title is composed; if no sponsor row matches, the previous name stays.
        getSponsor(schoolNumberS);
        if (schoolNumberS == null) {schoolNumberS = "000";}
        mainFrame.setTitle("RollCall Verification" + "  Site:" + schoolNumberS + "   " + schoolNameS + "Program: " + "atRollCallVerify " + version());
    }

   /*
    * Lays out the title, table and south panels in the main frame.
    */
    public void setConPane() {
        Container conPane = null;

        conPane = mainFrame.getContentPane();
        conPane.setLayout(new BorderLayout());
        conPane.setBackground(greenColor);

        // Two stacked rows in the south area, with the hand lunch totals above the buttons.
        JPanel southP = new JPanel(new GridLayout(2, 1));
        southP.setBackground(greenColor);
        southP.add(totalPanel);
        southP.add(southPanel);

        conPane.add(titlePanel, "North");
        conPane.add(tablePanel, "Center");
        conPane.add(southP, "South");
    }

   /*
    * Builds the title panel with the program title and a running date and time.
    */
    public void setTitlePanel() {

        titlePanel = new JPanel(new BorderLayout());
        JLabel titleLabelL = new JLabel();
        titleLabelL.setForeground(blackColor);
        JPanel tradeMarkPanel = new JPanel(new FlowLayout());
        JPanel dateTimePanel = new JPanel(new FlowLayout());

        titleLabelL.setText(" RollCall Verification ");
        titleLabelL.setHorizontalTextPosition(JLabel.CENTER);
        tradeMarkPanel.add(titleLabelL);

        JLabel DateLabelL = new JLabel();
        DateLabelL.setForeground(blackColor);

        JLabel TimeLabelL = new JLabel();
        TimeLabelL.setForeground(blackColor);
        // DavTimer is handed the date and time labels here and is started once the panel is fully
        // assembled.
        DavTimer davTimer = new DavTimer(DateLabelL, TimeLabelL);

        dateTimePanel.add(DateLabelL);
        dateTimePanel.add(TimeLabelL);

        dateTimePanel.setBackground(greenColor);
        tradeMarkPanel.setBackground(greenColor);

        titlePanel.setBackground(greenColor);
        titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        titlePanel.add(tradeMarkPanel, "Center");

        titlePanel.add(dateTimePanel, "East");

        davTimer.start();
    }

   /*
    * This method gets the current system date.
    * The date value is returned in the form of string.
    */
    public String getDate() {

        // Pattern MM/dd/yyyy gives a ten-character string. The setup dialog uses it as the default
        // for both date fields, and sendEmail puts it in the default subject.
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
        Date currentDate = new Date();
        String dateString = formatter.format(currentDate);

        return dateString;
    }

   /*
    * This returns the version string of the program.
    * This version string gets attached to the end of the program title.
    */
    private String version() {

        // Fixed text appended to the frame title and to the setup dialog's title.
        String ver = " 08.16.12 ML";

        return ver;
    }

   /*
    * This method gets the current year depending on the date.
    */
    public String getCurrentYear(String curDate) {
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMinimumIntegerDigits(2);

        // The characters from index 8 on are read as a two-digit year, increased by one and padded
        // to two digits. For example, a suffix "07" gives "08" and the result "0708".
        String yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) + 1));

        // A suffix "99" becomes 100, which is written as "00", so the result is "9900".
        if (yearVal.trim().equals("100")) {
            yearVal = "00";
        }
        String curYear = curDate.trim().substring(8) + "" + yearVal;

        return curYear;
    }

   /*
    * This method returns the previous academic-year depending on the date.
    */
    public String getPreviousYear(String curDate) {

        NumberFormat nf = NumberFormat.getInstance();
        nf.setMinimumIntegerDigits(2);
        // A suffix "07" gives 6, padded to "06", so the result is "0607".
        String yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) - 1));

        // A suffix "00" gives -1, which the format writes as "-01"; that is replaced by "99", for
        // a result of "9900".
        if (yearVal.trim().equals("-01")) {
            yearVal = "99";
        }
        String preYear = yearVal + "" + curDate.trim().substring(8);

        return preYear;
    }

   /*
    * This method reads the school sponsor record (school name, principal,
    * phone, web host) for the school number and schoolDistrictS.
    * The values are written to the fields schoolNameS, schoolPrincName,
    * schoolPhoneS and m_sHostNameS.
    * @param schnum the school number.
    */
    final void getSponsor(String schnum) {

        String que = " ";
        String temp1 = "";
        String temp2 = "";
        String temp3 = "";
        String temp4 = "";
        String scharea = "";

        // Every value goes through sqlQuote before being placed in single quotes. schoolDistrictS
        // and userYear are read from fields, so they must be set before this call.
        que = "select spname,spprinclname,spprincfname,spprincmidname,spphone1,spphone2,spwwwurl from sponsor where spschool='" + sqlQuote(schnum) + "' and ";
        que = que + " spdistrict='" + sqlQuote(schoolDistrictS) + "' and spyear='" + sqlQuote(userYear) + "'";

        try {

            ResultSet tmpRS = dlink.executeQuery(que, false);

            // Only the first matching row is read; without one, every output field keeps its
            // previous value.
            if (tmpRS.first()) {

                schoolNameS = (tmpRS.getString("spname")).trim();

                temp1 = tmpRS.getString("spprinclname");
                temp2 = tmpRS.getString("spprincfname");
                temp3 = tmpRS.getString("spprincmidname");

                if (temp1 == null) {
                    temp1 = "";
                } else {
                    temp1 = temp1.trim();
                    // Each name part gets a capital first letter and a lower-case rest, so "ABC"
                    // becomes "Abc"; a one-character part is only upper-cased.
                    temp1 = (temp1.length() > 1) ? temp1.substring(0, 1).toUpperCase() + temp1.substring(1, temp1.length()).toLowerCase() : temp1.toUpperCase();
                }

                if (temp2 == null) {
                    temp2 = "";
                } else {
                    temp2 = temp2.trim();
                    temp2 = (temp2.length() > 1) ? temp2.substring(0, 1).toUpperCase() + temp2.substring(1, temp2.length()).toLowerCase() : temp2.toUpperCase();
                }

                if (temp3 == null) {
                    temp3 = "";
                } else {
                    temp3 = temp3.trim();
                    temp3 = (temp3.length() > 1) ? temp3.substring(0, 1).toUpperCase() + temp3.substring(1, temp3.length()).toLowerCase() : temp3.toUpperCase();
                }

                // First, middle and last names are joined with spaces; the trim removes the outer
                // spaces when the first or last name is empty.
                temp4 = temp2 + " " + temp3 + " " + temp1;

                schoolPrincName = temp4.trim();

                schoolPhoneS = tmpRS.getString("spphone2");
                schoolPhoneS = (schoolPhoneS == null) ? "" : schoolPhoneS.trim();
                scharea = tmpRS.getString("spphone1");
                scharea = (scharea == null) ? "" : scharea.trim();
                // Area code and number are joined and each character is followed by a space, so
                // "12" and "34" become "1 2 3 4". Without a number, the text "School Office" is
                // used regardless of the area code.
                if (schoolPhoneS != null && !schoolPhoneS.equals("")) {
                    // Spread the digits out for display.
                    schoolPhoneS = scharea + schoolPhoneS;
                    String temp0 = "";
                    String temp21 = "";
                    for (int i = 0; i < schoolPhoneS.length(); i++) {
                        temp0 = schoolPhoneS.charAt(i) + " ";
                        temp21 = temp21 + temp0;
                    }
                    temp21 = temp21.trim();
                    schoolPhoneS = temp21;

                } else {
                    schoolPhoneS = "School Office";
                }

                // The web host read here is later passed to atRollCallVerifyEmail by sendEmail's
                // OK handler.
                m_sHostNameS = tmpRS.getString("spwwwurl");
                if (m_sHostNameS == null) {
                    m_sHostNameS = "";
                }
                m_sHostNameS = m_sHostNameS.trim();

            }

            return;

        } catch (Exception e) {
            errormessage = "Error in 'getSponsor', exception is:  " + e;
            e.printStackTrace();
            return;
        }

    }

   /*
    * Getting the query from DataBase.
    */
    ResultSet getqueryresultRS(String query) {
        ResultSet myRS = null;
        String newQuery = "";
        try {

            newQuery = query;

            myRS = dlink.executeQuery(newQuery, false);

            // A null result is reported only on the console and passed back as null.
            if (myRS == null) {
                errormessage = "Could not access the table error in getqueryresultRS ";
                System.out.println(errormessage);
                return null;
            }

            // A result with rows is returned positioned on its first row. An empty result gives
            // null, so callers test for null before reading.
            if (myRS.first()) {
                return myRS;
            } else {
                errormessage = "No records Error in 'getqueryresultRS', :  ";
                System.out.println(errormessage);
                return null;
            }

        } catch (Exception RSEx) {
            // On an exception an error dialog is shown and myRS is returned. It is null unless the
            // failure happened after the query had run.
            errormessage = "Error in 'getqueryresultRS', exception is:  " + RSEx;
            System.out.println(errormessage);
            JOptionPane.showMessageDialog(null, errormessage, "Error", JOptionPane.ERROR_MESSAGE);
            return myRS;
        }

    }

    /**
     * Doubles single quotes so a value can be placed inside a quoted SQL literal.
     */
    private static String sqlQuote(String value) {
        // Each single quote becomes two, so it's becomes it''s inside the literal. Null is passed
        // through, and string concatenation then writes the word null into the SQL text.
        return value == null ? null : value.replace("'", "''");
    }

   /*
    * This method is used to populate the school district vector which is used to stuff the
    * combo-box's values, using SchoolInfo.
    */
    private Vector getDistrictVector() {

        // SchoolInfo supplies one vector per school. Index 2 is read as the district here, while
        // getSchoolVector reads indexes 1 and 0.
        SchoolInfo si = new SchoolInfo(userYear);
        Vector workingVector = new Vector();
        workingVector = si.getVectorOfSchoolAndDistrictNumbers();

        Vector staticDistrictVector = new Vector();
        if (workingVector != null) {
            // The list starts with "000". An empty district, an empty school list or a missing one
            // adds the marker "CHECK SPONSOR FILE" instead.
            staticDistrictVector.add("000");
            if (workingVector.size() > 0) {
                for (int i = 0; i < workingVector.size(); i++) {
                    Vector tempVec = new Vector();
                    tempVec = (Vector) workingVector.elementAt(i);
                    String tempDis = (tempVec.elementAt(2)).toString();
                    if ((tempDis != null) && (!tempDis.equals(""))) {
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

        if (staticDistrictVector.size() > 0) {
            // Removes every entry between the first and the last, so ["000", "A", "B", "C"]
            // becomes ["000", "C"]; with two or fewer entries nothing is removed.
            for (int q = (staticDistrictVector.size() - 2); q > 0; q--) {
                staticDistrictVector.removeElementAt(q);
            }
        }

        return staticDistrictVector;
    }

    private Vector getDistrictVector2() {

        Vector distV = new Vector();

        try {
            // Reads the districts from SetupValue through a new PCLDataLink. beforeFirst rewinds
            // after the first() check, so the loop's next() starts at the first row.
            PamsData pd = SetupValue.getDistricts(new PCLDataLink(Master.getConnection()), master.getSA());
            if (pd.first()) {
                pd.beforeFirst();
                while (pd.next()) {
                    String value = StringUtil.scrub(pd.getString("district"));
                    distV.addElement(value);
                }
            }

        } catch (Exception e) {
            // On failure the districts gathered so far are still returned, possibly none, which
            // leaves the district combo box empty.
            e.printStackTrace();
        }

        return distV;

    }

   /*
    * This method is used to populate school vector
    */
    private Vector getSchoolVector() {
        SchoolInfo si = new SchoolInfo(userYear);
        Vector workingVector = new Vector();
        workingVector = si.getVectorOfSchoolAndDistrictNumbers();

        Vector staticSchoolVector = new Vector();
        if (workingVector != null) {
            // Entries are "number name" built from indexes 1 and 0 of each SchoolInfo vector,
            // after a leading "000". getSetUp stores the result in siteV, while the combo box
            // itself is filled by getSchoolVector2.
            staticSchoolVector.add("000");
            if (workingVector.size() > 0) {
                for (int i = 0; i < workingVector.size(); i++) {
                    Vector tempVec = new Vector();
                    tempVec = (Vector) workingVector.elementAt(i);
                    String tempDis = (tempVec.elementAt(1)).toString();
                    String tempName = (tempVec.elementAt(0)).toString();
                    if ((tempDis != null) && (!tempDis.equals(""))) {
                        staticSchoolVector.addElement(tempDis + " " + tempName);
                    } else {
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
    }

   /*
    * Fills the schools combo box with "number name" entries for the district
    * selected in districtCombo. The districtCombo must be populated before
    * populating the schools combo which depends on the district.
    */
    final void getSchoolVector2()
    {
        // Cleared first so that repeated calls do not stack entries.
        schoolCombo.removeAllItems();

        GetCurrYear getMyYear = new GetCurrYear();

        String schoolNum = "";
        try {
            // The year comes from GetCurrYear, not from the year combo box, and the district is
            // the one currently selected in districtCombo. With no selection the toString call
            // throws, and the error is only printed.
            String year = getMyYear.getDate().toString().trim();
            PamsData pd = SetupValue.getSchools(new PCLDataLink(Master.getConnection()), master.getSA(), year, districtCombo.getSelectedItem().toString());

            while (pd.next()) {
                schoolNum = String.valueOf(pd.getString("schools")).trim();
                // Each entry is "number name". getSetUp preselects by building secSchool + " " +
                // secSchName, so both sides must use exactly this format to match.
                schoolNum = schoolNum + " " + String.valueOf(pd.getString("name"));
                schoolCombo.addItem(schoolNum);
            }
        } catch (Exception e)
        {
            System.err.println(e);
        }
    }

   /*
    * Date validator.
    */
    final void showDate(JTextField datetxt) {
        String curDateStr = datetxt.getText();

        // Six characters are read as MMddyy, and eight characters without a slash as MMddyyyy;
        // both get slashes inserted.
        if (curDateStr.length() == 6) {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 6);
            curDateStr = month + "/" + day + "/" + year;
        }

        else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 8);
            curDateStr = month + "/" + day + "/" + year;
        }

        // Any ten-character text is cut again at fixed positions, so its third and sixth
        // characters are replaced by slashes whatever they were.
        if (curDateStr.length() == 10) {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(3, 5);
            String year = curDateStr.substring(6);

            curDateStr = month + "/" + day + "/" + year;
        }

        if (curDateStr != null) {
            curDateStr = curDateStr.trim();
        }

        SimpleDateFormat oldDate = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat newDate = new SimpleDateFormat("yyyy-MM-dd");
        // GetADate, FormatDate and MiscFunctions.makeDate turn the normalized text into the final
        // value, which is written back into the same field.
        GetADate tempDate = new GetADate(curDateStr);
        String newDateStr = tempDate.UsersInputDate;
        if (newDateStr == null) newDateStr = "";
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;

        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
        datetxt.setText(finDateStr);
    }

   /*
    * Help screen format.
    */
    void SetupInstruction() throws IOException {
        try {
            // Non-modal, so it stays open next to the setup dialog; its bounds put it to the left
            // of the setup dialog, which is placed at x 365.
            InstructDial1 = new JDialog(mainFrame, "SetUp Instructions Box", false);
            InstructDial1.setBackground(Color.red);
            Container tempon = InstructDial1.getContentPane();
            tempon.setBackground(Color.red);
            InstructDial1.setBackground(Color.red);

            JPanel instrupanel1 = new JPanel();
            instrupanel1.setBackground(Color.red);
            instrupanel1.setLayout(new GridLayout(1, 1));

            JLabel rules0 = new JLabel("<HTML><B><FONT SIZE= '3'><P><UL><LI>This program is used " +
                " to list the teachers who <BR>have/havenot taken RollCall for today." +
                "<BR><LI>It also lists the lunch hand-count taken by <BR> teacher in class and any memo from teacher." +
                "<BR><LI>If the HandCountCell is green in color that <BR> means the first period teacher did not enter <BR>" +
                " a hand lunch count." +
                "<BR><LI>If the entire row is red in color that means <BR> the teacher has a memo and you have to click <BR> on the memo column to read it." +
                "<BR><BR></UL></P></FONT></B></HTML>");
            rules0.setForeground(yellowColor);
            instrupanel1.add(rules0);
            JScrollPane SetupInstructScroll = new JScrollPane(instrupanel1);
            tempon.add(SetupInstructScroll, "Center");
            InstructDial1.setBounds(15, 130, 340, 350);
            InstructDial1.setVisible(true);
        } catch (Exception ie) {
            errormessage = "Not able to bring up SetupInstructions Dialog Exception is " + ie;
            System.out.println(errormessage);
            JOptionPane.showMessageDialog(null, errormessage, "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

   /*
    * This method shows the setup dialog that gets the filtering criteria for the
    * list to be displayed (year, district, school, semester, class period, course,
    * dates and which list to show). Saved preferences are loaded into it, falling
    * back to the old setup text file.
    */
    private void getSetUp() throws IOException {
        try {

            System.out.println("In the RCV setup");
            setupDial = new JDialog(mainFrame, "Setup Box    " + version(), false);
            setupDial.setBackground(greenColor);
            JLabel errorL = new JLabel("        ");
            Container tempCon = setupDial.getContentPane();
            tempCon.setBackground(greenColor);
            // Ten grid rows, one per panel added at the end of this method: year, district,
            // school, dates check box, dates, today check box, semester, class period, course and
            // buttons.
            tempCon.setLayout(new GridLayout(10, 1));
            setupDial.setBackground(greenColor);

            JPanel setupPanel = new JPanel();
            setupPanel.setBackground(greenColor);
            setupPanel.setForeground(yellowColor);

            JPanel subpanel1 = new JPanel(new GridLayout(1, 2));
            subpanel1.setBackground(greenColor);
            JPanel subpanel2 = new JPanel(new GridLayout(1, 2));
            subpanel2.setBackground(greenColor);
            JPanel subpanel3 = new JPanel(new GridLayout(1, 2));
            subpanel3.setBackground(greenColor);
            JPanel subpanel4 = new JPanel(new GridLayout(1, 2));
            subpanel4.setBackground(greenColor);

            JPanel subpanel4a = new JPanel(new GridLayout(1, 1));
            subpanel4a.setBackground(greenColor);

            JPanel subpanel5 = new JPanel(new GridLayout(1, 1));
            subpanel5.setBackground(greenColor);
            JPanel subpanel4b = new JPanel(new GridLayout(1, 1));
            subpanel4b.setBackground(greenColor);
            JPanel buttonpanel = new JPanel(new GridLayout(1, 2));
            buttonpanel.setBackground(greenColor);
            JPanel subpanel6 = new JPanel(new GridLayout(1, 2));
            subpanel6.setBackground(greenColor);
            JPanel subpanel7 = new JPanel(new GridLayout(1, 2));
            subpanel7.setBackground(greenColor);
            JPanel subpanel8 = new JPanel(new GridLayout(1, 2));
            subpanel8.setBackground(greenColor);
            JPanel subpanel9 = new JPanel(new GridLayout(1, 2));
            subpanel9.setBackground(greenColor);

            // The first column of each row returned by SetupValue.getYears becomes a year choice.
            PamsData pd = SetupValue.getYears(
                new PCLDataLink(Master.getConnection()));
            Vector years = new Vector();
            for (int i = 0; i < pd.getRowCount(); i++) {
                Vector row = pd.getRow(i);
                years.add(row.elementAt(0).toString());
            }
            yearC = new JComboBox(years);

            yearC.setBackground(yellowColor);
            JLabel yearL = new JLabel("SCHOOL YEAR:");
            yearL.setForeground(yellowColor);
            subpanel1.add(yearL);
            subpanel1.add(yearC);

            JLabel districtLabel = new JLabel(" DISTRICT:");
            districtLabel.setBackground(greenColor);
            districtLabel.setForeground(yellowColor);
            Vector distV2 = new Vector();
            // District choices come from getDistrictVector2. schoolDistrictS is preselected here
            // and is later overridden by the saved District preference.
            districtV = getDistrictVector2();
            districtCombo = new JComboBox(districtV);
            System.out.println("District Number setting up in the setup box is " + schoolDistrictS);
            districtCombo.setSelectedItem(schoolDistrictS);
            districtCombo.addActionListener(new AtRollCallVerifyDistrictListener(this));
            // A user who came through security is locked to the district unless the security
            // school is "700".
            if (hasKP & (!secSchool.equals("700"))) {
                districtCombo.setEnabled(false);
            }
            districtCombo.setToolTipText("Select district number");
            districtCombo.setBackground(yellowColor);
            subpanel2.add(districtLabel);
            subpanel2.add(districtCombo);

            JLabel schoolLabel = new JLabel(" SCHOOL:");
            schoolLabel.setBackground(greenColor);
            schoolLabel.setForeground(yellowColor);

            Vector siteV2 = new Vector();
            siteV = getSchoolVector();
            schoolCombo = new JComboBox();
            // Must run after districtCombo is built and preselected, because getSchoolVector2
            // reads the selected district.
            getSchoolVector2();
            System.out.println("School Number setting up in the setup box is " + schoolNumberS);
            schoolCombo.setToolTipText("Select school number");
            schoolCombo.setBackground(yellowColor);
            // Preselects the user's school. The string only matches when secSchool and secSchName
            // equal a loaded entry's number and name.
            schoolCombo.setSelectedItem(secSchool + " " + secSchName);
            if (hasKP & (!secSchool.trim().equals("700"))) {
                schoolCombo.setEnabled(false);
            }
            subpanel3.add(schoolLabel);
            subpanel3.add(schoolCombo);

            Vector grprdV = new Vector();
            // Semester choices "0" to "4". "0" drops the semester filter from the roll call query,
            // while the resource query in getTeacherListTable treats it like "1".
            for (int i = 0; i < 5; i++) {
                String val = "";
                val = String.valueOf(i);
                grprdV.addElement(val);
            }

            JLabel GRPL = new PAMSLabel("SEMESTER:");
            GRPL.setForeground(yellowColor);
            grprdCombo = new JComboBox(grprdV);
            grprdCombo.setToolTipText("Select Semester to View");
            grprdCombo.setBackground(yellowColor);
            subpanel6.add(GRPL);
            subpanel6.add(grprdCombo);

            // Class periods 00 to 15 plus home room.
            Vector clsprdV = new Vector();
            // Values 0 to 9 get a leading zero. "00" leaves the class period unfiltered, and "HM"
            // switches getTeacherListTable to the homeroom comparison.
            for (int i = 0; i < 16; i++) {
                String val = "";
                if (i < 10) {
                    val = "0" + String.valueOf(i);
                } else {
                    val = String.valueOf(i);
                }
                clsprdV.addElement(val);
            }
            clsprdV.addElement("HM");

            JLabel label1L = new PAMSLabel("CLASS PERIOD (OPTIONAL):");
            label1L.setForeground(yellowColor);
            clprdCombo = new JComboBox(clsprdV);
            clprdCombo.setToolTipText("Select Class Period");
            clprdCombo.setBackground(yellowColor);
            subpanel7.add(label1L);
            subpanel7.add(clprdCombo);

            JLabel CourseL = new PAMSLabel("COURSE NAME (OPTIONAL):");
            CourseL.setForeground(yellowColor);

            // Starts as ten spaces. The queries test CourseName after trim, so blank text means no
            // course filter.
            CourseTF = new JTextField("          ");
            CourseTF.setBackground(yellowColor);
            CourseTF.setCaretPosition(0);

            subpanel8.add(CourseL);
            subpanel8.add(CourseTF);

            // Dates mode is checked by default and today mode unchecked; the saved choices loaded
            // below may override both.
            showteadatesCB = new JCheckBox("Show Teachers roll call info for dates",
                true);
            showteadatesCB.setBackground(greenColor);
            showteadatesCB.setForeground(yellowColor);
            subpanel4b.add(showteadatesCB);
            showteadatesCB.addActionListener(new AtRollCallVerifyShowTeaDatesListener(this));

            PAMSLabel DateFromL = new PAMSLabel("DATE FROM:");
            DateFromL.setForeground(yellowColor);

            DateFromTF = new JTextField(getDate().trim());
            DateFromTF.addMouseListener(new AtRollCallVerifyDateFromMouseListener(this));

            DateFromTF.setBackground(yellowColor);

            PAMSLabel DateToL = new PAMSLabel(" TO:");
            DateToL.setForeground(yellowColor);

            DateToTF = new JTextField(getDate().trim());

            DateToTF.addMouseListener(new AtRollCallVerifyDateToMouseListener(this));

            DateToTF.setBackground(yellowColor);
            subpanel5.add(DateFromL);
            subpanel5.add(DateFromTF);
            subpanel5.add(DateToL);
            subpanel5.add(DateToTF);

            showteatodayCB = new JCheckBox(
                "Show Teachers who have not taken roll for today", false);
            showteatodayCB.setBackground(greenColor);
            showteatodayCB.setForeground(yellowColor);
            subpanel4a.add(showteatodayCB);
            showteatodayCB.addActionListener(new AtRollCallVerifyShowTeaTodayListener(this));

            // String.valueOf turns a null into the text "null", which is replaced here by an empty
            // key.
            String securityDistrict = String.valueOf(secDistrict).trim();
            if (securityDistrict.equals("null")) securityDistrict = "";
            String securitySchool = String.valueOf(secSchool).trim();
            if (securitySchool.equals("null")) securitySchool = "";
            String securityLogin = String.valueOf(LoginS).trim();
            if (securityLogin.equals("null")) securityLogin = "";
            myPreferences = new miscPreferences(securityDistrict,
                securitySchool, securityLogin, "atRollCallVerify", Master.getConnection());
            try {
                // The year is set from the master's current year, not from the saved Year
                // preference.
                yearC.setSelectedItem(master.getSA().getCurrentYear());
                districtCombo.setSelectedItem(myPreferences.getPreference("District"));
                grprdCombo.setSelectedItem(myPreferences.getPreference("GrdPrd"));
                // An empty saved class period selects the first entry, "00".
                if (myPreferences.getPreference("ClsPrd").equals("")) {
                    clprdCombo.setSelectedIndex(0);
                } else {
                    clprdCombo.setSelectedItem(myPreferences.getPreference("ClsPrd"));
                }
                CourseTF.setText(myPreferences.getPreference("Course"));
                // Saved check box values are compared with lower-case "true", while the text file
                // fallback below compares with "TRUE".
                showteadatesCB.setSelected(myPreferences.getPreference("ShowTeaDates")
                    .equals("true") ? true : false);
                // Only the check boxes change here; the showteatoday and showteadates fields keep
                // their previous values.
                showteatodayCB.setSelected(myPreferences.getPreference("ShowTeaToday")
                    .equals("true") ? true : false);

            } catch (Exception prefError) {
                // If any preference read throws, the old setup file is read line by line: year,
                // district, an ignored line, semester, class period, course, dates flag, two
                // ignored lines and the today flag.
                try {
                    String tmpStr = "";
                    DataInputStream in = new DataInputStream(new FileInputStream(
                        "txt/atRollCallVerifySetup.txt"));
                    tmpStr = in.readLine();
                    yearC.setSelectedItem(tmpStr);
                    tmpStr = in.readLine();
                    districtCombo.setSelectedItem(tmpStr);
                    tmpStr = in.readLine();
                    // throwaway
                    tmpStr = in.readLine();
                    grprdCombo.setSelectedItem(tmpStr);
                    tmpStr = in.readLine();
                    if ((tmpStr.equals("")) || (tmpStr == null)) {
                        clprdCombo.setSelectedIndex(0);
                    } else {
                        clprdCombo.setSelectedItem(tmpStr);
                    }
                    tmpStr = in.readLine();
                    CourseTF.setText(tmpStr);
                    tmpStr = in.readLine();
                    showteadatesCB.setSelected(tmpStr.equals("TRUE") ? true : false);
                    tmpStr = in.readLine();
                    // throwaway
                    tmpStr = in.readLine();
                    tmpStr = in.readLine();
                    showteatodayCB.setSelected(tmpStr.equals("TRUE") ? true : false);

                    // Save to miscPreferences
                    myPreferences.setPreference("Year", yearC.getSelectedItem().toString());
                    myPreferences.setPreference("District", districtCombo.getSelectedItem().toString());
                    myPreferences.setPreference("GrdPrd", grprdCombo.getSelectedItem().toString());
                    myPreferences.setPreference("ClsPrd", clprdCombo.getSelectedItem().toString());
                    myPreferences.setPreference("Course", CourseTF.getText());
                    myPreferences.setPreference("ShowTeaDates",
                        showteadatesCB.isSelected() ? "true" : "false");
                    myPreferences.setPreference("ShowTeaToday",
                        showteatodayCB.isSelected() ? "true" : "false");

                } catch (Exception ie) {
                    // Errors in the file fallback are only printed; the controls keep whatever had
                    // been set before the failure.
                    ie.printStackTrace();
                }
            }

            stButton okay = new stButton("Okay", "Create Teacher List");
            stButton cancel = new stButton("Cancel", "Cancel Setup Options");

            // Okay and Cancel are wired to listener classes that receive this instance, which
            // gives them access to the fields and controls set up here.
            okay.addActionListener(new AtRollCallVerifyOkayListener(this));

            cancel.addActionListener(new AtRollCallVerifyCancelListener(this));

            buttonpanel.add(okay);
            buttonpanel.add(cancel);

            tempCon.add(subpanel1);
            tempCon.add(subpanel2);
            tempCon.add(subpanel3);
            tempCon.add(subpanel4b);
            tempCon.add(subpanel5);
            tempCon.add(subpanel4a);
            tempCon.add(subpanel6);
            tempCon.add(subpanel7);
            tempCon.add(subpanel8);
            tempCon.add(buttonpanel);
            tempCon.setBackground(greenColor);
            // Non-modal dialog, so show returns at once and getSetUp finishes while the user is
            // still editing the choices.
            setupDial.setBounds(365, 130, 350, 400);
            setupDial.show();

        } catch (Exception setupEx) {
            // A local errormessage is used here, so the field keeps its earlier text.
            String errormessage = "Not able to bring up RollCallVerify Setup Dialog.Exception is " + setupEx;
            System.out.println(errormessage);
            JOptionPane.showMessageDialog(null, errormessage,
                                          "Error Message", JOptionPane.ERROR_MESSAGE);
        }

    }

    /**
     * Method listener if the user clicks on the teacher-list checkbox.
     */
    final void showteatodayCB_actionPerformed(ActionEvent ae) {
        // The click has already toggled the box when this runs. If it is now checked, the first
        // block clears it, and the second block then sees it unchecked and checks it again; if it
        // is unchecked, only the second block runs. Either way the today box ends checked, the
        // dates box cleared, showteatoday true and showteadates false.
        if (ae.getSource() == showteatodayCB) {
            if (showteatodayCB.isSelected()) {
                showteatodayCB.setSelected(false);
                showteadatesCB.setSelected(true);
                showteatoday = false;
                showteadates = true;
            }
            if (!showteatodayCB.isSelected()) {
                showteatodayCB.setSelected(true);
                showteadatesCB.setSelected(false);
                showteatoday = true;
                showteadates = false;
            }
        }
    }

   /*
    * Listener if the user clicks on the rollcall checkbox.
    */
    final void showteadatesCB_actionPerformed(ActionEvent ae) {

        // Mirror of the other handler: whatever the toggled state, the two blocks leave the dates
        // box checked, the today box cleared, showteadates true and showteatoday false.
        if (ae.getSource() == showteadatesCB) {
            if (showteadatesCB.isSelected()) {
                showteatodayCB.setSelected(true);
                showteadatesCB.setSelected(false);
                showteatoday = true;
                showteadates = false;
            }
            if (!showteadatesCB.isSelected()) {
                showteatodayCB.setSelected(false);
                showteadatesCB.setSelected(true);
                showteatoday = false;
                showteadates = true;
            }
        }
    }

   /*
    * Check the existence of the table.
    */
    final boolean CheckTableFound() {

        boolean tablefound = false;

        try {

            // A one-row probe, so the method only tells whether a query on attendancerollcall can
            // run at all.
            String query = "Select recnum from attendancerollcall limit 1";

            rs = dlink.executeQuery(query, false);

            // A non-null result gives true without calling first(). A null result makes rs.first()
            // throw, and the catch turns that into false, as it does for a failing query.
            if (rs != null || rs.first()) {
                tablefound = true;
            }

        } catch (Exception e) {

            tablefound = false;
        }

        return tablefound;

    }

   /*
    * Creating a vector in order to get the headers of the RollCall table list.
    */
    public void createRollCallTableHeaders() {
        RollCallTblHeadersV = new Vector();
        // Headers are rebuilt from scratch each time, so the column count follows the current
        // HandLunchTypes.
        StringTokenizer str = new StringTokenizer(listRollCallHeaders, ",");
        int len = str.countTokens();

        for (int ii = 0; ii < len; ii++) {
            String s = str.nextToken();

            if (MiscFunctions.isEmptyOrNull(s)) {
                s = "";
            } else {
                s = s.trim();
            }
            RollCallTblHeadersV.addElement(s);
        }

        // One header per parsed lunch type, or a single "HandLunchCount" when none are known. With
        // types A and B the result has 12 headers; with none it has 11.
        if (HandLunchTypes.size() > 0 && HandLunchTypes != null) {
            for (int ij = 0; ij < HandLunchTypes.size(); ij++) {
                RollCallTblHeadersV.addElement(HandLunchTypes.get(ij));
            }
        } else {
            RollCallTblHeadersV.addElement("HandLunchCount");
        }

        StringTokenizer strg = new StringTokenizer(listRollCallHeaders2, ",");
        int leng = strg.countTokens();

        for (int ik = 0; ik < leng; ik++) {
            String st = strg.nextToken();

            if (MiscFunctions.isEmptyOrNull(st)) {
                st = "";
            } else {
                st = st.trim();
            }
            RollCallTblHeadersV.addElement(st);
        }
        System.out.println("RollCallTable Headers are " + RollCallTblHeadersV.size() + "       " + RollCallTblHeadersV);
    }

   /*
    * Creating a vector in order to get the headers of the teacherlist table.
    */
    public void createTeaListTableHeaders() {
        TeaListTblHeadersV.clear();
        StringTokenizer str = new StringTokenizer(listTeaListHeaders, ",");
        int len = str.countTokens();

        for (int ii = 0; ii < len; ii++) {
            String s = str.nextToken();

            if (MiscFunctions.isEmptyOrNull(s)) {
                s = "";
            } else {
                s = s.trim();
            }

            TeaListTblHeadersV.addElement(s);
        }
    }

    /**
     * Looks up the grade of the first resource row for this year, district, school, period, course
     * and teacher. A missing row or a null grade gives an empty string, and an SQL error is
     * printed and also gives an empty string.
     */
    private String get_course_grade(String school, String clsprd,
        String course, String staff) {
        String grade = "";
        String sql = "select regrade from resource where reyear ='" + sqlQuote(userYear) + "'"
            + " and redistrict = '" + sqlQuote(schoolDistrictS) + "'"
            + " and reschool ='" + sqlQuote(school) + "'"
            + " and reperiod ='" + sqlQuote(clsprd) + "'"
            + " and recourse ='" + sqlQuote(course) + "'"
            + " and reteacher ='" + sqlQuote(staff) + "'"
            + " limit 1";
        try {
            ResultSet rs = dlink.executeQuery(sql, false);
            if (rs.first()) {
                String value = String.valueOf(rs.getString("regrade")).trim();
                if (!value.equals("null")) {
                    grade = value;
                }
            }
        } catch (SQLException sqle) {
            System.out.println("error at atnd.atRollCallVerify.get_course_grade");
            sqle.printStackTrace();
        }
        return grade;
    }

   /*
    * Getting the roll call verification list.
    */
    final void getRollCallTable() {
        String getrollcalltablequery = "";

        // For school "700" the query leaves out the school condition and returns the records of
        // every school in the district; otherwise it is limited to schoolNumberS.
        if (schoolNumberS.equals("700")) {
            getrollcalltablequery = "Select * from attendancerollcall where atrcyear='" + sqlQuote(userYear) + "' and ";

            getrollcalltablequery = getrollcalltablequery + "atrcdistrict='" + sqlQuote(schoolDistrictS) + "' and ";

            // Optional filters are appended with a trailing "and", so the date range has to come
            // last to complete the WHERE clause.
            if (!GradingPrd.trim().equals("") && !GradingPrd.trim().equals("0")) {
                getrollcalltablequery = getrollcalltablequery + "atrcgrpd='" + sqlQuote(GradingPrd) + "' and ";
            }

            if (!ClsPrd.trim().equals("") && !ClsPrd.trim().equals("00") && !ClsPrd.trim().equals("HM")) {
                getrollcalltablequery = getrollcalltablequery + " atrcclsprd='" + sqlQuote(ClsPrd) + "' and ";
            }

            // The column is upper-cased but CourseName is used as stored, so only an upper-case
            // CourseName can match.
            if (!CourseName.trim().equals("")) {
                getrollcalltablequery = getrollcalltablequery + "upper(atrccoursename)='" + sqlQuote(CourseName) + "' and ";
            }

            getrollcalltablequery = getrollcalltablequery + " atrcrecdate>='" + sqlQuote(DateFromS) + "' and atrcrecdate<='" + sqlQuote(DateToS) + "' ";

            getrollcalltablequery = getrollcalltablequery + "order by atrcrecdate,atrcrectime,atrcschool,atrcgrpd,atrcclsprd,atrcstaffname";

        } else {
            getrollcalltablequery = "Select * from attendancerollcall where atrcyear='" + sqlQuote(userYear) + "' and ";

            getrollcalltablequery = getrollcalltablequery + "atrcdistrict='" + sqlQuote(schoolDistrictS) + "' and atrcschool='" + sqlQuote(schoolNumberS) + "' and ";

            if (!GradingPrd.trim().equals("") && !GradingPrd.trim().equals("0")) {
                getrollcalltablequery = getrollcalltablequery + "atrcgrpd='" + sqlQuote(GradingPrd) + "' and ";
            }

            if (!ClsPrd.trim().equals("") && !ClsPrd.trim().equals("00") && !ClsPrd.trim().equals("HM")) {
                getrollcalltablequery = getrollcalltablequery + " atrcclsprd='" + sqlQuote(ClsPrd) + "' and ";
            }

            if (!CourseName.trim().equals("")) {
                getrollcalltablequery = getrollcalltablequery + "upper(atrccoursename)='" + sqlQuote(CourseName) + "' and ";
            }

            getrollcalltablequery = getrollcalltablequery + " atrcrecdate>='" + sqlQuote(DateFromS) + "' and atrcrecdate<='" + sqlQuote(DateToS) + "' ";

            getrollcalltablequery = getrollcalltablequery + "order by atrcrecdate,atrcrectime,atrcschool,atrcgrpd,atrcclsprd,atrcstaffname";

        }
        System.out.println("RollCallTableQuery is " + getrollcalltablequery);

        try {

            // Rows, collected memos and maxlunchtypes are reset so that nothing from a previous
            // run is mixed in.
            rows = new Vector(1, 1);
            showingMemos = new Vector();
            maxlunchtypes = 0;
            ResultSet tmpRS = getqueryresultRS(getrollcalltablequery);

            // An empty result is only logged. The code below still rebuilds the table and totals,
            // with no rows.
            if (tmpRS == null || !tmpRS.first()) {

                errormessage = "No Data selected from table attendancerollcall.";
                System.out.println(errormessage);
            }
            if (tmpRS != null) {
                if (tmpRS.first()) {
                    tmpRS.first();
                    // First pass: each record's count text is parsed with q = 1 only to find
                    // maxlunchtypes and the matching type names in HandLunchTypeslong; no rows are
                    // built yet.
                    do {
                        String HandCnt = tmpRS.getString("atrclunchhandcount");
                        if (HandCnt != null && !HandCnt.trim().equals("")) {
                            HandCnt = HandCnt.trim();
                            getHandCntValues(HandCnt, 1);
                        } else {
                            HandCnt = "0";
                            getHandCntValues(HandCnt, 1);
                        }
                    } while (tmpRS.next());

                    // Rewinds for the second pass, which builds the rows.
                    tmpRS.first();
                    rows = new Vector(1, 1);

                    do {

                        Vector rowdata = new Vector(1, 1);
                        String School = "";
                        String StaffName = "";
                        String StaffID = "";
                        String Course = "";
                        String Clsprd = "";
                        String Room = "";
                        String HandCnt = "";
                        String ActiveCount = "";
                        String Time = "";
                        String Date = "";
                        String TeacherMemo = "";

                        int lunchtypes = 0;

                        School = tmpRS.getString("atrcschool");
                        if (School == null) {
                            School = "";
                        } else {
                            School = School.trim();
                        }
                        StaffName = tmpRS.getString("atrcstaffname");
                        if (StaffName == null) {
                            StaffName = "";
                        } else {
                            StaffName = StaffName.trim();
                        }
                        StaffID = tmpRS.getString("atrcstaffid");
                        if (StaffID == null) {
                            StaffID = "";
                        } else {
                            StaffID = StaffID.trim();
                        }
                        Course = tmpRS.getString("atrccoursename");
                        if (Course == null) {
                            Course = "";
                        } else {
                            Course = Course.trim();
                        }
                        Room = tmpRS.getString("atrcroom");
                        if (Room == null) {
                            Room = "";
                        } else {
                            Room = Room.trim();
                        }
                        Clsprd = tmpRS.getString("atrcclsprd");
                        if (Clsprd == null) {
                            Clsprd = "";
                        } else {
                            Clsprd = Clsprd.trim();
                        }
                        HandCnt = tmpRS.getString("atrclunchhandcount");
                        // parse the hand count field
                        if (HandCnt != null && !HandCnt.trim().equals("")) {
                            HandCnt = HandCnt.trim();
                            // q = 2 replaces HandLunchTypes and HandLunchCounts with this record's
                            // values without touching maxlunchtypes.
                            getHandCntValues(HandCnt, 2);
                        } else {
                            HandCnt = "0";
                            getHandCntValues(HandCnt, 2);
                        }
                        ActiveCount = tmpRS.getString("atrcactiveclasscount");
                        if (ActiveCount == null) {
                            ActiveCount = "";
                        } else {
                            ActiveCount = ActiveCount.trim();
                        }
                        Time = tmpRS.getString("atrcrectime");
                        if (Time == null) {
                            Time = "";
                        } else {
                            Time = Time.trim();
                        }
                        Date = tmpRS.getString("atrcrecdate");
                        if (Date == null) {
                            Date = "";
                        } else {
                            Date = Date.trim();
                        }
                        TeacherMemo = tmpRS.getString("atrcteachermemo");
                        if (TeacherMemo == null) {
                            TeacherMemo = "";
                        } else {
                            TeacherMemo = TeacherMemo.trim();
                        }
                        // making mem = Yes if the teacher had a memo
                        String mem = "NO";

                        // A non-empty memo flags the row "YES" and adds a [staff, course, memo,
                        // grade] entry to showingMemos for printing. The grade lookup runs one
                        // query here and another for the row below.
                        if (!TeacherMemo.trim().equals("") && TeacherMemo != null) {

                            mem = "YES";

                            /*
                             * Collects each memo with its teacher, course and grade;
                             * the collected memos are printed with the list.
                             */
                            tempMemVec = new Vector(1, 1);
                            tempMemVec.addElement(StaffName);
                            tempMemVec.addElement(Course);
                            tempMemVec.addElement(TeacherMemo);
                            tempMemVec.addElement(get_course_grade(School, Clsprd, Course, StaffName));
                            showingMemos.addElement(tempMemVec);
                        }

                        // pad the counts and types up to the widest lunch type list
                        if (HandLunchTypes.size() > 0 && maxlunchtypes != HandLunchTypes.size()) {
                            System.out.println("maxlunchtypes in gethandcnt values is " + maxlunchtypes);
                            System.out.println("HandLunchTypes in gethandcntvalues is " + HandLunchTypes);
                            // Counts are padded by position, not by type name. With types A, B and
                            // C from the widest record and a record "A:4", the counts [4, 0]
                            // become [4, 0, 0, 0], the types become A, B, C, and the row shows 4,
                            // 0, 0.
                            int howbig = maxlunchtypes - HandLunchTypes.size();
                            if (howbig > 0) {
                                for (int i = 0; i < howbig; i++) {
                                    HandLunchCounts.add("0");
                                }
                                System.out.println("HandLunchCounts after setting it corresponding to HandLunchTypeslong is " + HandLunchCounts);

                                HandLunchTypes = new ArrayList();
                                int h = 0;
                                for (h = 0; h < maxlunchtypes; h++) {
                                    HandLunchTypes.add((String) HandLunchTypeslong.get(h));
                                }
                                System.out.println("HandLunchTypes after setting it corresponding to HandLunchTypeslong is " + HandLunchTypes);
                            }
                        }

                        // Row layout: memo flag, staff, course, period, room, one count per type,
                        // active count, time, date, school, grade, then staff ID and memo text.
                        rowdata.addElement(mem);
                        rowdata.addElement(StaffName);
                        rowdata.addElement(Course);
                        rowdata.addElement(Clsprd);
                        rowdata.addElement(Room);

                        // Only the first HandLunchTypes.size() counts are copied, so the trailing
                        // zero from getHandCntValues is left out.
                        if (HandLunchTypes.size() > 0) {
                            for (int h = 0; h < HandLunchTypes.size(); h++) {
                                rowdata.addElement(HandLunchCounts.get(h));
                            }
                            // The current type list is copied back, so after padding the widest
                            // list stays the reference for later rows.
                            HandLunchTypeslong = new ArrayList();
                            for (int h = 0; h < HandLunchTypes.size(); h++) {
                                HandLunchTypeslong.add((String) HandLunchTypes.get(h));
                            }
                        } else {
                            String te = "HandLunchCount";
                            HandLunchTypes.add(te);
                            rowdata.addElement("0");
                        }

                        rowdata.addElement(ActiveCount);
                        rowdata.addElement(Time);
                        rowdata.addElement(Date);
                        rowdata.addElement(School);
                        rowdata.addElement(get_course_grade(School, Clsprd, Course, StaffName));
                        rowdata.addElement(StaffID);
                        rowdata.addElement(TeacherMemo);

                        rows.addElement(rowdata);
                    } while (tmpRS.next());

                } else {
                    System.out.println("No records from getrollcalltablequery ");
                }

                tmpRS.close();
            }
            int temphandcnt = 0;
            int totalcnt = 0;
            TotalHandCnt = new ArrayList();
            // Sums each count column over all rows, starting at column 5 for the first type, so
            // rows with 4 and 3 there give "7". A non-numeric count makes parseInt throw, which
            // ends the method in the catch below before the table is replaced.
            for (int h = 5; h < 5 + HandLunchTypes.size(); h++) {
                for (int g = 0; g < rows.size(); g++) {
                    Vector tempV = new Vector();
                    tempV = (Vector) rows.elementAt(g);
                    temphandcnt = 0;
                    System.out.println("JTR     (String)tempV.elementAt(h) is " + (String) tempV.elementAt(h));
                    temphandcnt = Integer.parseInt((String) tempV.elementAt(h));

                    totalcnt = totalcnt + temphandcnt;
                }

                TotalHandCnt.add(String.valueOf(totalcnt));

                totalcnt = 0;
            }

            System.out.println("TotalHand COunt Values are " + TotalHandCnt.size() + "       " + TotalHandCnt);

            // RollCallScroll must already exist, which getEmptyTable makes sure of, because
            // removeAll is called on it before the new scroll pane is made.
            tablePanel.removeAll();
            RollCallScroll.removeAll();
            setProgramTitle();
            createRollCallTableHeaders();
            // The column count passed is the header count; each row's staff ID and memo text lie
            // beyond it.
            atRollCallVerifyReportsTableModel RollCalltableModel = new atRollCallVerifyReportsTableModel(rows, RollCallTblHeadersV, rows.size(), RollCallTblHeadersV.size());

            // The model is wrapped in TableSorter so header clicks sort it; getValueAt in the
            // click handler reads through the sorted view.
            TableSorter sorter = new TableSorter(RollCalltableModel);
            RollCallTable = new JTable(sorter);
            RollCallTable.getTableHeader().setReorderingAllowed(false);
            setColumnWidth();
            sorter.addMouseListenerToHeaderInTable(RollCallTable);
            ExcelAdapter myEA = new ExcelAdapter(RollCallTable);

            RollCallTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            RollCallTable.getColumnModel();
            ListSelectionModel rowSM3 = RollCallTable.getSelectionModel();

            RollCallScroll = new JScrollPane(RollCallTable);
            RollCallScroll.repaint();

            // the user can only select a single row at a time.
            RollCallTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            if (ALLOW_ROW_SELECTION) {

                RollCallTable.addMouseListener(new MouseAdapter() {
                    public void mouseClicked(MouseEvent e) {
                        // Every click on the table sets showteadates, so a later Print includes
                        // the roll call list.
                        showteadates = true;
                        if (e.getSource() != null) {
                            int acolu = RollCallTable.getSelectedColumn();
                            int myRow = RollCallTable.getSelectedRow();
                            System.out.println(" column selected in Roll call table " + acolu);
                            System.out.println(" row selected in Roll call table " + myRow);

                            // Only clicks in column 0, the memo flag, open a memo.
                            if (acolu == 0 && showteadates) {

                                isMemo = false;

                                // Date and School follow the count columns, so with one lunch type
                                // num1 is 8 and num2 is 9.
                                int num1 = 5 + HandLunchTypes.size() + 2;
                                int num2 = 5 + HandLunchTypes.size() + 3;
                                String myTeacherName = RollCallTable.getValueAt(myRow, 1).toString().trim();
                                String myCourse = RollCallTable.getValueAt(myRow, 2).toString();
                                String myClassPeriod = "";
                                myClassPeriod = RollCallTable.getValueAt(myRow, 3).toString();
                                String myRoomNumber = "";
                                myRoomNumber = RollCallTable.getValueAt(myRow, 4).toString();
                                String mydate = "";
                                mydate = RollCallTable.getValueAt(myRow, num1).toString();
                                String myschool = RollCallTable.getValueAt(myRow, num2).toString().trim();
                                Vector temprow = new Vector();
                                temprow = (Vector) rows.elementAt(myRow);
                                String showMemoS = "";
                                System.out.println(" myTeachername: " + myTeacherName);
                                // The memo is read again from the database using the clicked row's
                                // school, staff, course, period, room and date, rather than taken
                                // from the row vector.
                                String memq = "Select atrcteachermemo from attendancerollcall";
                                memq = memq + " where atrcschool='" + sqlQuote(myschool) + "'";
                                memq = memq + " and atrcstaffname='" + sqlQuote(myTeacherName) + "'";
                                memq = memq + " and atrcdistrict = '" + sqlQuote(schoolDistrictS) + "' ";
                                memq = memq + " and upper(atrccoursename)='" + sqlQuote(myCourse) + "' and atrcclsprd='" + sqlQuote(myClassPeriod) + "'";
                                memq = memq + " and atrcroom='" + sqlQuote(myRoomNumber) + "' and atrcrecdate='" + sqlQuote(mydate) + "'";

                                // If no record matches, getqueryresultRS returns null,
                                // tmpRS3.first() throws, and the catch leaves isMemo false, so no
                                // dialog opens.
                                ResultSet tmpRS3 = getqueryresultRS(memq);

                                try {
                                    if (tmpRS3.first()) {
                                        // When several records match, the last non-empty memo is
                                        // the one kept.
                                        do {
                                            String temp = tmpRS3.getString("atrcteachermemo");
                                            temp = (temp != null) ? temp.trim() : "";

                                            if (!temp.equals("")) {
                                                showMemoS = temp;
                                            }
                                        } while (tmpRS3.next());
                                    }
                                } catch (Exception meme) {
                                    isMemo = false;
                                }

                                if (!showMemoS.trim().equals("") && showMemoS != null) {
                                    isMemo = true;
                                } else {
                                    showMemoS = "";
                                }
                                if (isMemo) {
                                    ShowMemoEP = new JEditorPane();
                                    ShowMemoEP.setText(showMemoS);
                                    ShowMemoEP.setBackground(mint);
                                    ShowMemoEP.setEditable(false);
                                    ShowMemoSP = new JScrollPane(ShowMemoEP);
                                    ShowMemoSP.setBackground(mint);

                                    showMemoDial = new JDialog();
                                    showMemoDial.setBackground(greenColor);
                                    showMemoDial.setTitle("Memo from Teacher " + myTeacherName);
                                    showMemoDial.setBounds(200, 200, 375, 150);
                                    Container tempCon = showMemoDial.getContentPane();
                                    tempCon.setBackground(greenColor);
                                    tempCon.setLayout(new GridLayout(1, 1));
                                    tempCon.add(ShowMemoSP);
                                    // Modal, so the click handler waits until the memo dialog is
                                    // closed.
                                    showMemoDial.setModal(true);
                                    showMemoDial.setVisible(true);
                                }
                            }
                        }
                    }
                });
            }

            tablePanel.setBackground(greenColor);
            tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

            RollCallPanel = new JPanel(new GridLayout());
            // Auto resize off keeps the fixed widths from setColumnWidth and lets the scroll pane
            // scroll sideways.
            RollCallTable.setAutoResizeMode(RollCallTable.AUTO_RESIZE_OFF);

            RollCallPanel.add(RollCallScroll);

            JPanel SelectedPanel = new JPanel(new GridLayout(2, 1, 5, 5));
            SelectedPanel.setPreferredSize(new Dimension(0, 35));

            JPanel s1Panel = new JPanel();
            JPanel s2Panel = new JPanel();

            GridLayout gLayout1 = new GridLayout();
            GridLayout gLayout2 = new GridLayout();

            s1Panel.setLayout(gLayout1);
            s2Panel.setLayout(gLayout2);

            SelectedPanel.add(s1Panel, null);
            SelectedPanel.add(s2Panel, null);

            JPanel FooterPanel = new JPanel();

            tablePanel.add(SelectedPanel, "North");
            tablePanel.add(RollCallPanel, "Center");
            tablePanel.add(FooterPanel, "South");

            JLabel SelectedL = new JLabel();

            SelectedL.setText("School: " + schoolNumberS + " " + schoolNameS);
            SelectedL.setForeground(blackColor);
            SelectedL.setHorizontalAlignment(JLabel.CENTER);
            s1Panel.add(SelectedL);

            JLabel Selected2L = new JLabel();
            Selected2L.setText("RollCall Verification List");
            Selected2L.setForeground(blackColor);
            Selected2L.setHorizontalAlignment(JLabel.CENTER);
            s2Panel.add(Selected2L);

            tablePanel.repaint();
            tablePanel.revalidate();
            // The totals panel is emptied and refilled with one label per lunch type plus a grand
            // total.
            totalPanel.removeAll();

            String temp1 = "";
            String temp2 = "";
            int temp3 = 0;

            // one label per lunch type plus the grand total
            JLabel totalL[] = new JLabel[HandLunchTypes.size() + 1];
            for (int t = 0; t < HandLunchTypes.size(); t++) {
                temp1 = (String) HandLunchTypes.get(t);

                temp2 = (String) TotalHandCnt.get(t);

                // Totals [7, 2] for types A and B give the labels "Total A: 7", "Total B: 2" and
                // "Total Count: 9".
                temp3 += Integer.parseInt(temp2);

                totalL[t] = new JLabel();

                totalL[t].setText("Total " + temp1 + ": " + temp2);

                totalL[t].setForeground(blackColor);
                totalL[t].setHorizontalAlignment(JLabel.CENTER);
                totalPanel.add(totalL[t]);
            }
            totalL[HandLunchTypes.size()] = new JLabel();

            totalL[HandLunchTypes.size()].setText("Total Count: " + temp3);
            totalL[HandLunchTypes.size()].setForeground(blackColor);
            totalL[HandLunchTypes.size()].setHorizontalAlignment(JLabel.CENTER);
            totalPanel.add(totalL[HandLunchTypes.size()]);

            totalPanel.repaint();
            totalPanel.revalidate();
            mainFrame.repaint();
            mainFrame.setVisible(true);

        } catch (Exception e) {
            // A failure in the totals loop leaves the previous table on screen, while a later
            // failure may leave the panel partly rebuilt; in both cases the error appears in a
            // dialog.
            errormessage = "Error in getRollCallTable ."
                + "Exception is " + e;
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, errormessage,
                                          "Error", JOptionPane.ERROR_MESSAGE);
        }

    }

   /*
    * Splits a hand count field of the form "type:count,type:count" into
    * HandLunchTypes and HandLunchCounts.
    */
    private void getHandCntValues(String handcnt, int q) {

        // Both lists are replaced on every call, so afterwards they describe only this record.
        HandLunchCounts = new ArrayList();
        HandLunchTypes = new ArrayList();
        String temp = "";

        if (!handcnt.trim().equals("") || handcnt != null) {

            // seperate by ,
            StringTokenizer st = new StringTokenizer(handcnt, ",");
            // Pairs are split on commas and each pair on a colon, so "A:4,B:2" gives the types [A,
            // B] and the counts [4, 2].
            do {
                temp = st.nextToken();
                temp = temp.trim();
                if (!temp.equals("") || temp != null) {
                    // now seperate by :
                    StringTokenizer st2 = new StringTokenizer(temp, ":");
                    String temp2 = "";
                    if (st2.hasMoreTokens()) {
                        temp2 = st2.nextToken();
                        temp2 = temp2.trim();
                        if (!temp2.equals("") || temp2 != null) {
                            HandLunchTypes.add(temp2);
                        }
                    }
                    if (st2.hasMoreTokens()) {
                        temp2 = st2.nextToken();
                        temp2 = temp2.trim();
                        if (!temp2.equals("") || temp2 != null) {
                            HandLunchCounts.add(temp2);
                        }
                    } else {
                        // no count given: use 0 and a single generic type
                        System.out.println("I get in here and are setting would set HandLunchCounts to "
                            + (String) HandLunchTypes.get(0) + ", but put a fix in to set it to 0");
                        // A token with no colon, such as the "0" the caller passes for an empty
                        // field or a bare "12", yields count 0 and the single type HandLunchCount;
                        // the number itself is not kept.
                        String tempq = "0";
                        HandLunchCounts.add(tempq);
                        HandLunchTypes = new ArrayList();
                        HandLunchTypes.add("HandLunchCount");
                    }
                }
            } while (st.hasMoreTokens());
            int templunchtype = HandLunchTypes.size();
            // Only the first pass (q = 1) records a new maximum, and only when it is strictly
            // larger, so the first record with the most types supplies HandLunchTypeslong.
            if (q == 1 && maxlunchtypes < templunchtype) {
                maxlunchtypes = templunchtype;
                HandLunchTypeslong = new ArrayList();

                for (int h = 0; h < maxlunchtypes; h++) {
                    HandLunchTypeslong.add((String) HandLunchTypes.get(h));
                }
            }
        }

        // These fallbacks keep at least one type and one count per type.
        if (HandLunchTypes.size() <= 0) {
            HandLunchTypes.add("HandLunchCount");
            for (int i = 0; i < HandLunchTypes.size(); i++) {
                HandLunchCounts.add("0");
            }
        }
        if (HandLunchCounts.size() <= 0) {
            for (int i = 0; i < HandLunchTypes.size(); i++) {
                HandLunchCounts.add("0");
            }
        }
        // A field equal to "Hand" drops the first count before the trailing zero is added.
        if (handcnt.equals("Hand")) HandLunchCounts.remove(0);
        // A zero is always appended, so "A:4,B:2" ends with the counts [4, 2, 0]; readers use only
        // the first HandLunchTypes.size() entries.
        HandLunchCounts.add("0");
        System.out.println("handLunchTYpe and count is " + HandLunchTypes + "  " + HandLunchCounts);

    }

   /*
    * Method to get the list of teachers to be displayed in the table.
    */
    final void getTeacherListTable() {
        // First we get the records from the attendanceRollCall table where
        // GradingPrd, ClsPrd, CourseName need to be found out.
        String getteacherlisttablequery = "";

        // Query 1 reads roll call records with the same year, district, school, semester, period,
        // course and date filters as getRollCallTable, but selects only the columns needed for
        // matching.
        if (schoolNumberS.equals("700")) {
            getteacherlisttablequery = "Select atrcschool,atrcstaffname,atrcstaffid,atrcgrpd,atrcclsprd,atrccoursename,atrcgrpd,atrcroom,atrcrecdate,atrcrectime ";

            getteacherlisttablequery = getteacherlisttablequery + "from attendancerollcall where ";

            getteacherlisttablequery = getteacherlisttablequery + " atrcyear='" + sqlQuote(userYear) + "' and atrcdistrict='" + sqlQuote(schoolDistrictS) + "' and ";

            if (!GradingPrd.trim().equals("") && !GradingPrd.trim().equals("0")) {
                getteacherlisttablequery = getteacherlisttablequery + "atrcgrpd='" + sqlQuote(GradingPrd) + "' and ";
            }

            if (!ClsPrd.trim().equals("") && !ClsPrd.trim().equals("00") && !ClsPrd.trim().equals("HM")) {
                getteacherlisttablequery = getteacherlisttablequery + " atrcclsprd='" + sqlQuote(ClsPrd) + "' and ";
            }

            if (!CourseName.trim().equals("")) {
                getteacherlisttablequery = getteacherlisttablequery + "upper(atrccoursename)='" + sqlQuote(CourseName) + "' and ";
            }

            getteacherlisttablequery = getteacherlisttablequery + " atrcrecdate>='" + sqlQuote(DateFromS) + "' and atrcrecdate<='" + sqlQuote(DateToS) + "' ";

            getteacherlisttablequery = getteacherlisttablequery + "order by atrcschool,atrcstaffname,atrcgrpd,atrcclsprd";

        } else {

            getteacherlisttablequery = "Select atrcschool,atrcstaffname,atrcstaffid,atrcgrpd,atrcclsprd,atrccoursename,atrcgrpd,atrcroom,atrcrecdate,atrcrectime ";

            getteacherlisttablequery = getteacherlisttablequery + "from attendancerollcall where ";

            getteacherlisttablequery = getteacherlisttablequery + " atrcyear='" + sqlQuote(userYear) + "' and atrcdistrict='" + sqlQuote(schoolDistrictS) + "' and atrcschool='" + sqlQuote(schoolNumberS) + "' and ";

            if (!GradingPrd.trim().equals("") && !GradingPrd.trim().equals("0")) {
                getteacherlisttablequery = getteacherlisttablequery + "atrcgrpd='" + sqlQuote(GradingPrd) + "' and ";
            }

            if (!ClsPrd.trim().equals("") && !ClsPrd.trim().equals("00") && !ClsPrd.trim().equals("HM")) {
                getteacherlisttablequery = getteacherlisttablequery + " atrcclsprd='" + sqlQuote(ClsPrd) + "' and ";
            }

            if (!CourseName.trim().equals("")) {
                getteacherlisttablequery = getteacherlisttablequery + "upper(atrccoursename)='" + sqlQuote(CourseName) + "' and ";
            }

            getteacherlisttablequery = getteacherlisttablequery + " atrcrecdate>='" + sqlQuote(DateFromS) + "' and atrcrecdate<='" + sqlQuote(DateToS) + "' ";

            getteacherlisttablequery = getteacherlisttablequery + "order by atrcschool,atrcstaffname,atrcgrpd,atrcclsprd";

        }

        System.out.println("TeacherListTableQuery1 is " + getteacherlisttablequery);

        String getteacherlisttablequery2 = "";

        if (schoolNumberS.equals("700")) {
            // Query 2 reads resource assignments. Semesters "2", "3" and "4" each pick their own
            // flag column, and every other value, "0" included, requires resemester = 'Y'.
            getteacherlisttablequery2 = "Select reschool,reteacher,restaffnum,resemester,resemester2,resemester3,resemester4,reperiod,reroom,recourse,regrade from resource where ";

            getteacherlisttablequery2 = getteacherlisttablequery2 + " reyear='" + sqlQuote(userYear) + "' and ";

            if (GradingPrd.trim().equals("0")) {
                // don't need to add anything
            }

            if (GradingPrd.equals("1")) {
                getteacherlisttablequery2 = getteacherlisttablequery2 + " resemester='Y' and ";
            } else if (GradingPrd.equals("2")) {
                getteacherlisttablequery2 = getteacherlisttablequery2 + " resemester2='Y' and ";
            } else if (GradingPrd.equals("3")) {
                getteacherlisttablequery2 = getteacherlisttablequery2 + " resemester3='Y' and ";
            } else if (GradingPrd.equals("4")) {
                getteacherlisttablequery2 = getteacherlisttablequery2 + " resemester4='Y' and ";
            } else {
                getteacherlisttablequery2 = getteacherlisttablequery2 + " resemester='Y' and ";
            }

            if (!ClsPrd.trim().equals("") && !ClsPrd.trim().equals("00") && !ClsPrd.trim().equals("HM")) {
                getteacherlisttablequery2 = getteacherlisttablequery2 + " reperiod='" + sqlQuote(ClsPrd) + "' and ";
            }

            // The course condition is added only when the class period is "HM" and the course is
            // not "HOME ROOM"; in the other modes resource rows are not filtered by course.
            if (!CourseName.trim().equals("") && !CourseName.trim().equalsIgnoreCase("HOME ROOM")
                && ClsPrd.trim().equals("HM")) {
                getteacherlisttablequery2 = getteacherlisttablequery2 + "recourse='" + sqlQuote(CourseName) + "' and ";
            }
            getteacherlisttablequery2 = getteacherlisttablequery2 + " redistrict='" + sqlQuote(schoolDistrictS) + "' ";

            getteacherlisttablequery2 = getteacherlisttablequery2 + " order by reschool,reperiod,reteacher";

        } else {
            getteacherlisttablequery2 = "Select reschool,reteacher,restaffnum,resemester,resemester2,resemester3,resemester4,reperiod,reroom,recourse,regrade from resource where ";
            getteacherlisttablequery2 = getteacherlisttablequery2 + " reyear='" + sqlQuote(userYear) + "' and  ";

            // Checking the Grading period

            if (GradingPrd.trim().equals("0")) {
                // don't need to add anything
            }

            if (GradingPrd.equals("1")) {
                getteacherlisttablequery2 = getteacherlisttablequery2 + " resemester='Y' and ";
            } else if (GradingPrd.equals("2")) {
                getteacherlisttablequery2 = getteacherlisttablequery2 + " resemester2='Y' and ";
            } else if (GradingPrd.equals("3")) {
                getteacherlisttablequery2 = getteacherlisttablequery2 + " resemester3='Y' and ";
            } else if (GradingPrd.equals("4")) {
                getteacherlisttablequery2 = getteacherlisttablequery2 + " resemester4='Y' and ";
            } else {
                getteacherlisttablequery2 = getteacherlisttablequery2 + " resemester='Y' and ";
            }

            if (!ClsPrd.trim().equals("") && !ClsPrd.trim().equals("00") && !ClsPrd.trim().equals("HM")) {
                getteacherlisttablequery2 = getteacherlisttablequery2 + " reperiod='" + sqlQuote(ClsPrd) + "' and ";
            }

            if (!CourseName.trim().equals("") && !CourseName.trim().equalsIgnoreCase("HOME ROOM")
                && ClsPrd.trim().equals("HM")) {
                getteacherlisttablequery2 = getteacherlisttablequery2 + "recourse='" + sqlQuote(CourseName) + "' and  ";
            }
            getteacherlisttablequery2 = getteacherlisttablequery2 + " redistrict='" + sqlQuote(schoolDistrictS) + "' and reschool='" + sqlQuote(schoolNumberS) + "' ";

            getteacherlisttablequery2 = getteacherlisttablequery2 + "order by reschool,reperiod,reteacher";

        }

        String getteacherlisttablequery3 = "";

        if (schoolNumberS.equals("700")) {
            // Query 3 lists distinct homerooms of students enrolled over the whole range, meaning
            // they entered on or before DateFromS and had not left before DateToS. Across all
            // schools it is distinct by homeroom name, and within one school by homeroom staff ID.
            getteacherlisttablequery3 = "Select distinct on (sthomeroom) sthomeroom, sthomeroomsid from stu0001 where styear='" + sqlQuote(userYear) + "'"
                + " and  " + "stdistrict='" + sqlQuote(schoolDistrictS)
                + "' and ((stedate is not null and stedate <= '" + sqlQuote(DateFromS)
                + "') and (stldate is null or stldate >= '" + sqlQuote(DateToS) + "'))";
        } else {
            getteacherlisttablequery3 = "Select distinct on (sthomeroomsid) sthomeroom, sthomeroomsid from stu0001 where styear='" + sqlQuote(userYear) + "'"
                + " and  " + "stdistrict='" + sqlQuote(schoolDistrictS)
                + "' and stschool='" + sqlQuote(schoolNumberS) + "'"
                + " and ((stedate is not null and stedate <= '" + sqlQuote(DateFromS)
                + "') and (stldate is null or stldate >= '" + sqlQuote(DateToS) + "'))";
        }

        try {

            ResultSet tmpRS = dlink.executeQuery(getteacherlisttablequery, false);

            System.out.println(tmpRS);
            // Finding no roll call rows only triggers a message. The method goes on, and every
            // resource row then counts as missing.
            if (tmpRS == null || !tmpRS.first()) {

                errormessage = "No Teacher has taken attendance for today yet!";
                JOptionPane.showMessageDialog(null, errormessage, "Error", JOptionPane.ERROR_MESSAGE);
            }

            rows = new Vector(1, 1);
            if (tmpRS != null && tmpRS.first()) {

                tmpRS.first();

                do {

                    Vector rowdata = new Vector(1, 1);
                    String School = "";
                    String StaffName = "";
                    String StaffID = "";
                    String Course = "";
                    String Clsprd = "";
                    String Room = "";
                    String Time = "";
                    String Date = "";
                    String TeacherMemo = "";

                    School = tmpRS.getString("atrcschool");
                    if (School == null) {
                        School = "";
                    } else {
                        School = School.trim();
                    }
                    StaffName = tmpRS.getString("atrcstaffname");
                    if (StaffName == null) {
                        StaffName = "";
                    } else {
                        StaffName = StaffName.trim();
                    }
                    StaffID = tmpRS.getString("atrcstaffid");
                    if (StaffID == null) {
                        StaffID = "";
                    } else {
                        StaffID = StaffID.trim();
                    }
                    Course = tmpRS.getString("atrccoursename");
                    if (Course == null) {
                        Course = "";
                    } else {
                        Course = Course.trim();
                    }
                    Room = tmpRS.getString("atrcroom");
                    if (Room == null) {
                        Room = "";
                    } else {
                        Room = Room.trim();
                    }
                    Clsprd = tmpRS.getString("atrcclsprd");
                    if (Clsprd == null) {
                        Clsprd = "";
                    } else {
                        Clsprd = Clsprd.trim();
                    }
                    Time = tmpRS.getString("atrcrectime");
                    if (Time == null) {
                        Time = "";
                    } else {
                        Time = Time.trim();
                    }
                    Date = tmpRS.getString("atrcrecdate");
                    if (Date == null) {
                        Date = "";
                    } else {
                        Date = Date.trim();
                    }

                    // Roll call rows here are school, staff, course, period, room, time, date,
                    // staff ID and grade; the matching loops below rely on indexes 0 to 4 and 7.
                    rowdata.addElement(School);
                    rowdata.addElement(StaffName);
                    rowdata.addElement(Course);
                    rowdata.addElement(Clsprd);
                    rowdata.addElement(Room);
                    rowdata.addElement(Time);
                    rowdata.addElement(Date);
                    rowdata.addElement(StaffID);
                    rowdata.addElement(get_course_grade(School, Clsprd,
                        Course, StaffName));

                    rows.addElement(rowdata);
                } while (tmpRS.next());

            } else {
                System.out.println("No records from getteacherlisttablequery ");
            }

            System.out.println("TeacherListTableQuery2 is " + getteacherlisttablequery2);
            // No resource rows ends the method after a message, leaving the previous table on
            // screen.
            ResultSet tmpRS2 = getqueryresultRS(getteacherlisttablequery2);

            if (tmpRS2 == null || !tmpRS2.first()) {
                errormessage = "No Data selected from table resource";
                JOptionPane.showMessageDialog(null, errormessage, "Error", JOptionPane.ERROR_MESSAGE);

                return;
            }

            if (tmpRS2.first()) {

                tmpRS2.first();
                resourcerows = new Vector(1, 1);

                do {

                    Vector rerowdata = new Vector(1, 1);
                    String Schl = "";
                    String StaffN = "";
                    String StaID = "";
                    String Corse = "";
                    String Clprd = "";
                    String Rm = "";
                    String ReGrade = "";

                    Schl = tmpRS2.getString("reschool");
                    if (Schl == null) {
                        Schl = "";
                    } else {
                        Schl = Schl.trim();
                    }
                    StaffN = tmpRS2.getString("reteacher");
                    if (StaffN == null) {
                        StaffN = "";
                    } else {
                        StaffN = StaffN.trim();
                    }
                    StaID = tmpRS2.getString("restaffnum");
                    if (StaID == null) {
                        StaID = "";
                    } else {
                        StaID = StaID.trim();
                    }
                    Corse = tmpRS2.getString("recourse");
                    if (Corse == null) {
                        Corse = "";
                    } else {
                        Corse = Corse.trim();
                    }
                    Rm = tmpRS2.getString("reroom");
                    if (Rm == null) {
                        Rm = "";
                    } else {
                        Rm = Rm.trim();
                    }
                    Clprd = tmpRS2.getString("reperiod");
                    if (Clprd == null) {
                        Clprd = "";
                    } else {
                        Clprd = Clprd.trim();
                    }
                    ReGrade = tmpRS2.getString("regrade");
                    if (ReGrade == null) {
                        ReGrade = "";
                    } else {
                        ReGrade = ReGrade.trim();
                    }

                    // Stored in teacher list column order, so unmatched rows can go straight into
                    // teachlistrows.
                    rerowdata.addElement(StaffN);
                    rerowdata.addElement(Corse);
                    rerowdata.addElement(StaID);
                    rerowdata.addElement(Clprd);
                    rerowdata.addElement(Rm);
                    rerowdata.addElement(Schl);
                    rerowdata.addElement(ReGrade);

                    resourcerows.addElement(rerowdata);
                } while (tmpRS2.next());

            } else {
                System.out.println("No records from getteacherlisttablequery2 ");
            }

            System.out.println("TeacherListTableQuery3 is " + getteacherlisttablequery3);
            ResultSet tmpRS3 = getqueryresultRS(getteacherlisttablequery3);

            // An empty homeroom result also ends the method before any table is built, whatever
            // the class period mode.
            if (tmpRS3 == null || !tmpRS3.first()) {
                errormessage = "No Data selected from table stu0001";
                JOptionPane.showMessageDialog(null, errormessage, "Error", JOptionPane.ERROR_MESSAGE);

                return;
            }

            if (tmpRS3.first()) {

                tmpRS3.first();
                homeroomrows = new Vector(1, 1);

                do {
                    Vector tempRows = new Vector();

                    String hmrm = "";
                    hmrm = tmpRS3.getString("sthomeroom");
                    if (hmrm == null) {
                        hmrm = "";
                    } else {
                        hmrm = hmrm.trim();
                    }

                    String teachID = "";
                    teachID = tmpRS3.getString("sthomeroomsid");
                    if (teachID == null) {
                        teachID = "";
                    } else {
                        teachID = teachID.trim();
                    }

                    tempRows.addElement(hmrm);
                    tempRows.addElement(teachID);

                    homeroomrows.addElement(tempRows);
                } while (tmpRS3.next());

            } else {
                System.out.println("No records from getteacherlisttablequery3");
            }

            // Keep the resource rows that have no matching roll call record.
            teachlistrows = new Vector();
            HashMap tidno = new HashMap();

            for (int q = 0; q < resourcerows.size(); q++) {
                boolean hasrec = false;
                Vector rerow = new Vector();
                rerow = (Vector) resourcerows.elementAt(q);
                String reschool = (String) rerow.elementAt(5);
                String reteach = (String) rerow.elementAt(0);
                String recourse = (String) rerow.elementAt(1);
                String reclsprd = (String) rerow.elementAt(3);
                String reroom = (String) rerow.elementAt(4);
                String reteachid = (String) rerow.elementAt(2);
                if (rows != null) {
                    for (int w = 0; w < rows.size(); w++) {
                        Vector rowd = new Vector();
                        rowd = (Vector) rows.elementAt(w);
                        String school = (String) rowd.elementAt(0);
                        String teach = (String) rowd.elementAt(1);
                        String course = (String) rowd.elementAt(2);
                        String clsprd = (String) rowd.elementAt(3);
                        String room = (String) rowd.elementAt(4);
                        String teachid = (String) rowd.elementAt(7);
                        // A resource row counts as taken when a roll call row has the same school,
                        // course, period and teacher name. If either staff ID is empty those
                        // fields decide; otherwise the IDs must also match and the ID must not yet
                        // be in tidno.
                        if (reschool.equals(school) && recourse.equals(course)
                            && reclsprd.equals(clsprd) && reteach.equals(teach)) {
                            if (reteachid == null || reteachid.equals("")
                                    || teachid == null || teachid.equals("")) {
                                hasrec = true;
                                break;
                            } else if (reteachid.equals(teachid)
                                    && !tidno.containsKey(teachid)) {
                                // The first ID match records both the ID and the teacher's name,
                                // and the name entry is what the removal pass below checks.
                                tidno.put(reteachid, teachid);
                                tidno.put(reteach, clsprd);
                                hasrec = true;
                                break;
                            }
                        }
                    }
                }
                // Both branches add the row when no match was found, so the outcome depends only
                // on hasrec.
                if (!hasrec && !tidno.containsKey(reteach)) {
                    teachlistrows.addElement(rerow);
                } else if (!hasrec) {
                    teachlistrows.addElement(rerow);
                }

            }

            // Drops every remaining row of a teacher whose name was recorded by an ID match. For
            // example, teacher T is assigned periods 01 and 02 and took roll only in 01 with
            // matching IDs: 02 is first added as missing, then removed here, so T does not appear.
            if (tidno.size() > 0) {
                for (int r = 0; r < teachlistrows.size(); r++) {
                    Vector teachVec = (Vector) teachlistrows.elementAt(r);
                    String teach = teachVec.elementAt(0).toString();
                    if (tidno.containsKey(teach)) {
                        teachlistrows.removeElementAt(r);
                        // Stepping back after a removal keeps the following row from being
                        // skipped.
                        r--;
                    }
                }

            }
            // In homeroom mode the resource comparison is discarded, and the list is rebuilt from
            // the homerooms returned by query 3.
            if (ClsPrd.equals("HM")) {
                teachlistrows = new Vector();
                HashMap hmrmTidno = new HashMap();
                for (int q = 0; q < homeroomrows.size(); q++) {
                    boolean hasrec = false;
                    boolean teachMatch = false;
                    Vector rerow = new Vector();
                    rerow = (Vector) homeroomrows.elementAt(q);
                    String hmrmtea = StringUtil.scrub((String) rerow.elementAt(0));
                    String hmrmID = StringUtil.scrub((String) rerow.elementAt(1));
                    String School = "";
                    String teach = "";
                    String course = "";
                    String clsprd = "";
                    String room = "";
                    String teachid = "";

                    if (rows != null) {
                        for (int w = 0; w < rows.size(); w++) {
                            Vector rowd = new Vector();
                            rowd = (Vector) rows.elementAt(w);
                            School = ((String) rowd.elementAt(0)).trim();
                            teach = ((String) rowd.elementAt(1)).trim();
                            course = ((String) rowd.elementAt(2)).trim();
                            clsprd = ((String) rowd.elementAt(3)).trim();
                            room = ((String) rowd.elementAt(4)).trim();
                            teachid = ((String) rowd.elementAt(7)).trim();

                            // A homeroom counts as taken when a roll call row has its name or its
                            // ID, the course "HOME ROOM" in any case, and an empty period and
                            // room; the ID rules are the same as for resource rows.
                            if ((teach.equals(hmrmtea) || teachid.equals(hmrmID))
                                    && course.equalsIgnoreCase("HOME ROOM")
                                    && (clsprd.trim().equals("") || clsprd == null)
                                    && (room.trim().equals("") || room == null)) {
                                if (hmrmID == null || hmrmID.equals("")
                                        || teachid == null || teachid.equals("")) {
                                    hasrec = true;
                                    break;
                                } else if (hmrmID.equals(teachid)
                                        && !hmrmTidno.containsKey(teachid)) {
                                    hmrmTidno.put(hmrmID, teachid);
                                    hasrec = true;
                                    break;

                                }
                            }
                        }
                    }
                    System.out.println(hasrec + " hrmID = '" + hmrmID + "' '" + teachid + "' hmrmtea = " + hmrmtea);
                    // Unmatched homerooms with a name become rows in teacher list order, with the
                    // staff ID taken from resource and the school from stu0001, which costs two
                    // extra queries per row.
                    if (!hasrec && !hmrmtea.equals("")) {
                        Vector temp = new Vector(1, 1);
                        temp.addElement(hmrmtea);
                        temp.addElement("HOME ROOM");
                        temp.addElement(get_teaID(schoolDistrictS, hmrmtea));
                        temp.addElement("");
                        temp.addElement("");
                        temp.addElement(get_teaSch(schoolDistrictS, hmrmtea));
                        temp.addElement("");
                        teachlistrows.addElement(temp);
                    }

                }
            }

            if (tablePanel != null) {
                tablePanel.removeAll();
            }

            if (RollCallScroll != null) {
                RollCallScroll.removeAll();
            }

            if (TeaListScroll != null) {
                TeaListScroll.removeAll();
            }

            // tablePanel normally exists from getEmptyTable. A BorderLayout is needed because the
            // panels below are added by region name.
            if (tablePanel == null) {
                tablePanel = new JPanel(new BorderLayout());
            }

            tablePanel.setBackground(greenColor);
            tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
            setProgramTitle();
            createTeaListTableHeaders();

            // Setting the number of columns in the table.
            int numCols = TeaListTblHeadersV.size();
            int maxcols = numCols - 1;

            // Creating the tablemodel(teachtableModel)
            atRollCallVerifyReportsTableModel teachtableModel = new atRollCallVerifyReportsTableModel(teachlistrows,
                                                                                                      TeaListTblHeadersV,
                                                                                                      teachlistrows.size(),
                                                                                                      TeaListTblHeadersV.size());

            // Sorting the table
            TableSorter sorter = new TableSorter(teachtableModel);
            TeaListTable = new JTable(sorter);
            sorter.addMouseListenerToHeaderInTable(TeaListTable);

            TeaListScroll = new JScrollPane(TeaListTable);
            TeaListScroll.repaint();

            for (int j = 0; j <= maxcols; j++) {
                column = TeaListTable.getColumnModel().getColumn(j);
            }

            // Setting the column widths.
            setColumnWidth2();

            tablePanel.setBackground(greenColor);
            tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

            TeaListPanel = new JPanel(new GridLayout());
            TeaListTable.setAutoResizeMode(TeaListTable.AUTO_RESIZE_OFF);
            TeaListPanel.add(TeaListScroll);

            JPanel SelectedPanel = new JPanel(new GridLayout(2, 1, 5, 5));
            SelectedPanel.setPreferredSize(new Dimension(0, 35));

            JPanel s1Panel = new JPanel();
            JPanel s2Panel = new JPanel();

            GridLayout gLayout1 = new GridLayout();
            GridLayout gLayout2 = new GridLayout();

            s1Panel.setLayout(gLayout1);
            s2Panel.setLayout(gLayout2);

            SelectedPanel.add(s1Panel, null);
            SelectedPanel.add(s2Panel, null);

            JPanel FooterPanel = new JPanel();

            tablePanel.add(SelectedPanel, "North");
            tablePanel.add(TeaListPanel, "Center");
            tablePanel.add(FooterPanel, "South");

            JLabel SelectedL = new JLabel();

            SelectedL.setText("School: " + schoolNumberS + " " + schoolNameS);
            SelectedL.setForeground(blackColor);
            SelectedL.setHorizontalAlignment(JLabel.CENTER);
            s1Panel.add(SelectedL);

            JLabel Selected2L = new JLabel();

            Selected2L.setText("Teachers who didnot take/signoff their RollCall.");
            Selected2L.setForeground(blackColor);
            Selected2L.setHorizontalAlignment(JLabel.CENTER);
            s2Panel.add(Selected2L);

            tablePanel.repaint();
            tablePanel.revalidate();
            mainFrame.repaint();
            mainFrame.setVisible(true);
            if (tmpRS != null) {
                tmpRS.close();
            }
            tmpRS2.close();
        } catch (Exception e) {
            // Failures are shown in a dialog; if they happen after the panel was cleared, the
            // table may be left partly rebuilt.
            errormessage = "Error in getTeachListTable ." + "Exception is " + e;
            JOptionPane.showMessageDialog(null, errormessage, "Error", JOptionPane.ERROR_MESSAGE);
        }

    }

    /**
     * Returns the staff number of the first resource row in this year and district whose teacher
     * name equals staffName, or an empty string when there is none or the value is null. SQL
     * errors are printed and also give an empty string.
     */
    public String get_teaID(String district, String staffName) {
        String ID = "";
        String sql = "select restaffnum from resource where reyear ='" + sqlQuote(userYear) + "'"
            + " and redistrict = '" + sqlQuote(district) + "' "
            + " and reteacher ='" + sqlQuote(staffName) + "'"
            + " limit 1";
        try {
            ResultSet rs = dlink.executeQuery(sql, false);
            if (rs.first()) {
                String value = String.valueOf(rs.getString("restaffnum")).trim();
                if (value.equals("null")) {
                    value = "";
                }
                ID = value;
            }
            rs.close();
        } catch (SQLException sqle) {
            System.out.println("error at get_teaID " + sqle);
        }
        return ID;
    }

    /**
     * Returns the school of the first student record in this year and district whose homeroom
     * equals staffName, or an empty string. It fills the School column of unmatched homeroom rows.
     */
    public String get_teaSch(String district, String staffName) {
        String teaSch = "";
        String sql = "select stschool from stu0001 where styear ='" + sqlQuote(userYear) + "'"
            + " and stdistrict = '" + sqlQuote(district) + "' "
            + " and sthomeroom ='" + sqlQuote(staffName) + "'"
            + " limit 1";
        try {
            ResultSet rs = dlink.executeQuery(sql, false);
            if (rs.first()) {
                String value = String.valueOf(rs.getString("stschool")).trim();
                if (value.equals("null")) {
                    value = "";
                }
                teaSch = value;
            }
            rs.close();
        } catch (SQLException sqle) {
            System.out.println("error at get_teaSch " + sqle);
        }
        return teaSch;
    }

    /**
     * Panel to house the buttons at the bottom of the screen.
     */
    public void setSouthButtonPanel() {

        try {

            // A strip with a fixed height of 50 pixels: spacer panels to the north and south and
            // the four buttons in a 1x4 grid in the centre.
            southPanel = new JPanel(new BorderLayout());
            southPanel.setPreferredSize(new Dimension(0, 50));

            JPanel space1Panel = new JPanel();
            JPanel space2Panel = new JPanel();

            JPanel buttonPanel = new JPanel(new GridLayout(1, 4, 10, 10));
            buttonPanel.setPreferredSize(new Dimension(0, 45));

            space1Panel.setBackground(greenColor);
            buttonPanel.setBackground(greenColor);
            space2Panel.setBackground(greenColor);

            //
            // Creating the buttons.
            //
            setupB = new stButton("Setup", "Get Setup");
            quitB = new stButton("Quit", "Quit program");
            printB = new stButton("Print ",
                "Print Roll-Call Verification List");
            // The Email button works from the totals of the last roll call list.
            emailB = new stButton("Email LunchCount",
                "Email Hand Lunch Count to Lunchroom People");

            setupB.setBorder(new BevelBorder(BevelBorder.RAISED));

            quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
            printB.setBorder(new BevelBorder(BevelBorder.RAISED));
            emailB.setBorder(new BevelBorder(BevelBorder.RAISED));
            //
            // Adding action listeners to the buttons.
            //

            setupB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    setupB_actionPerformed(e);
                }
            });

            quitB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    quitB_actionPerformed(e);
                }
            });

            printB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    printB_actionPerformed(e);
                }
            });

            emailB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    emailB_actionPerformed(e);
                }
            });
            //
            // Adding buttons to buttonPanel
            //
            buttonPanel.add(setupB);
            buttonPanel.add(quitB);

            buttonPanel.add(printB);
            buttonPanel.add(emailB);
            //
            // Adding all the panels into the southPanel
            //
            southPanel.add(space1Panel, "North");
            southPanel.add(space2Panel, "South");
            southPanel.add(buttonPanel, "Center");

        } catch (Exception be) {
            System.out.println("Exception in setting buttons" + be);
        }
    }

   /*
    * Exiting the program.
    */
    void quitB_actionPerformed(ActionEvent e) {
        setupDial.dispose();
        mainFrame.dispose();
    }

   /*
    * Bring up the report list printer dialog.
    */
    void printB_actionPerformed(ActionEvent e) {

        String temp1 = "";
        String temp2 = "";
        int temp3 = 0;
        String totallineS = "";
        // Builds the totals text for the printout. Types A and B with totals 7 and 2 give "Total
        // A: 7  Total B: 2   Total Hand Lunch Count: 9", and with one type the grand total is left
        // off. TotalHandCnt comes from the last getRollCallTable run.
        for (int t = 0; t < HandLunchTypes.size(); t++) {
            temp1 = (String) HandLunchTypes.get(t);

            temp2 = (String) TotalHandCnt.get(t);
            temp3 += Integer.parseInt(temp2);
            totallineS = totallineS + "Total " + temp1 + ": " + temp2 + "  ";
        }

        if (HandLunchTypes.size() > 1) {
            totallineS = totallineS + " Total Hand Lunch Count: " + temp3;
        }

        // The two flags are checked separately. A click on the roll call table sets showteadates
        // without clearing showteatoday, so both printouts can be produced in turn. Print errors
        // are swallowed.
        if (showteadates) {
            try {
                new atRollCallVerifyPrint(RollCallTable, RollCallTblHeadersV, showingMemos,
                    schoolNameS, "Roll Call Verification Details", "atRollCallVerify", SetupInfo,
                    totallineS);

            } catch (Exception eio) {}
        }
        if (showteatoday) {
            try {
                // The teacher list printout also receives showingMemos and the totals line from
                // the last roll call list.
                new atRollCallVerifyPrint(TeaListTable, TeaListTblHeadersV, showingMemos,
                    schoolNameS, "Teachers who didnot take Roll Call for today.", "atRollCallVerify", SetupInfo, totallineS);
            } catch (Exception eio) {}

        }

    }

   /*
    * Starting the setups
    */
    void setupB_actionPerformed(ActionEvent e) {
        try {
            // Builds a new setup dialog each time, which replaces the setupDial reference and
            // reloads the saved choices.
            getSetUp();
        } catch (Exception sete) {
            System.out.println("error in getting setup" + sete);
        }
    }

    void emailB_actionPerformed(ActionEvent e) {
        sendEmail();
    }

    private void setTotalPanel() {

        // Placeholder holding one empty label; getRollCallTable replaces its contents with the
        // totals.
        JLabel totalL = new JLabel();
        totalL.setForeground(blackColor);
        totalL.setHorizontalAlignment(JLabel.CENTER);

        totalPanel = new JPanel(new GridLayout());

        totalPanel.add(totalL);

    }

    public void setColumnWidth() {
        //
        // Setting the column widths.
        //
        TableCellRenderer tcr = new atRollCallVerifyColoredTableCellRenderer();

        // Widths in pixels for Memo, StaffName, Course, Clsprd and Room. Min, max and preferred
        // are equal, so these columns cannot be resized.
        int minArray1[] = {50, 200, 130, 40, 80};
        int maxArray1[] = {50, 200, 130, 40, 80};
        int prefArray1[] = {50, 200, 130, 40, 80};
        // Widths for the columns after the counts: ActiveCount, Time, Date, School and Grade.
        int minArray3[] = {90, 100, 90, 60, 60};
        int maxArray3[] = {90, 100, 90, 60, 60};
        int prefArray3[] = {90, 100, 90, 60, 60};
        for (int i = 0; i < 5; i++) {
            column = RollCallTable.getColumnModel().getColumn(i);
            RollCallTable.sizeColumnsToFit(RollCallTable.AUTO_RESIZE_OFF);
            column.setCellRenderer(tcr);
            column.setMinWidth(minArray1[i]);
            column.setMaxWidth(maxArray1[i]);
            column.setPreferredWidth(prefArray1[i]);
        }
        if (HandLunchTypes.size() > 0 && HandLunchTypes != null) {
            // Each count column is fixed at 90 pixels.
            for (int i = 5; i < 5 + HandLunchTypes.size(); i++) {
                column = RollCallTable.getColumnModel().getColumn(i);
                RollCallTable.sizeColumnsToFit(RollCallTable.AUTO_RESIZE_OFF);
                column.setCellRenderer(tcr);
                int width1 = 90;
                column.setMinWidth(width1);
                column.setMaxWidth(width1);
                column.setPreferredWidth(width1);
            }
        } else {
            column = RollCallTable.getColumnModel().getColumn(5);
            RollCallTable.sizeColumnsToFit(RollCallTable.AUTO_RESIZE_OFF);
            column.setCellRenderer(tcr);
            int width1 = 90;
            column.setMinWidth(width1);
            column.setMaxWidth(width1);
            column.setPreferredWidth(width1);
        }

        int start = 0;
        int end = 0;

        // With n types the loop covers columns 5+n to 8+n and uses the first four values of
        // minArray3, so with one type that is columns 6 to 9. The five-column else range is for a
        // table with no known types.
        if (HandLunchTypes.size() > 0 && HandLunchTypes != null) {
            start = 5 + HandLunchTypes.size();
            end = 5 + HandLunchTypes.size() + 4;
        } else {
            start = 6;
            end = 11;
        }
        for (int i = start; i < end; i++) {
            column = RollCallTable.getColumnModel().getColumn(i);
            RollCallTable.sizeColumnsToFit(RollCallTable.AUTO_RESIZE_OFF);
            column.setCellRenderer(tcr);
            column.setMinWidth(minArray3[i - start]);
            column.setMaxWidth(maxArray3[i - start]);
            column.setPreferredWidth(prefArray3[i - start]);
        }

        try {
            // Column 10 is set to 60 pixels, which with one type is Grade; the catch ignores
            // tables with fewer than eleven columns.
            for (int i = 10; i < 11; i++) {
                column = RollCallTable.getColumnModel().getColumn(i);
                int width1 = 60;
                column.setMinWidth(width1);
                column.setMaxWidth(width1);
                column.setPreferredWidth(width1);
            }
        } catch (Exception ee) {}
    }

    public void setColumnWidth2() {
        /*
         * Column colors, tool tips and widths of the teacher list.
         */
        DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[7];
        // One background colour and one tool tip per teacher list column, in header order.
        Color[] color = {blueColor, avocado, mint, yellowColor, tan, sand, tan};

        String toolTip[] = {"TeacherName ", "Course Name", "Staff ID ",
            "Class Period", "Room Number", "SchoolNumber", "Grade"};

        for (int x = 0; x < 7; x++) {
            render[x] = new DefaultTableCellRenderer();
            render[x].setBackground(color[x]);
            render[x].setToolTipText(toolTip[x]);
        }
        // Fixed widths for the seven columns; a table with fewer columns would make getColumn
        // throw.
        int minArray[] = {200, 130, 60, 50, 90, 60, 60};
        int maxArray[] = {200, 130, 60, 50, 90, 60, 60};
        int prefArray[] = {200, 130, 60, 50, 90, 60, 60};
        for (int f = 0; f < 7; f++) {
            column = TeaListTable.getColumnModel().getColumn(f);
            TeaListTable.sizeColumnsToFit(TeaListTable.AUTO_RESIZE_OFF);
            column.setCellRenderer(render[f]);
            column.setMinWidth(minArray[f]);
            column.setMaxWidth(maxArray[f]);
            column.setPreferredWidth(prefArray[f]);
        }

    }

   /*
    * Displaying the generated empty table for the first time.
    */
    private void getEmptyTable() {
        // Builds the placeholder roll call table shown before any list is loaded. It also creates
        // RollCallScroll, which getRollCallTable clears before replacing it.
        if (tablePanel == null) {
            tablePanel = new JPanel(new BorderLayout());
        }
        tablePanel.setBackground(greenColor);
        tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

        // With no types parsed yet, the headers use the single HandLunchCount column, giving 11
        // columns.
        createRollCallTableHeaders();

        int numCols = RollCallTblHeadersV.size();
        Vector dummyv = new Vector(1, 1);
        int maxcols = numCols - 1;
        // One row of empty strings, one per header, so that the table shows its columns.
        for (int ii = 0; ii < numCols; ii++) {
            dummyv.addElement("");
        }
        Vector temprows = new Vector(1, 1);
        temprows.addElement(dummyv);

        RollCallPanel = new JPanel(new GridLayout());
        atRollCallVerifyReportsTableModel RollCalltableModel = new atRollCallVerifyReportsTableModel(temprows, RollCallTblHeadersV, temprows.size(),
            RollCallTblHeadersV.size());

        TableSorter sorter = new TableSorter(RollCalltableModel);
        RollCallTable = new JTable(sorter);
        RollCallTable.setAutoResizeMode(RollCallTable.AUTO_RESIZE_OFF);

        sorter.addMouseListenerToHeaderInTable(RollCallTable);
        RollCallScroll = new JScrollPane(RollCallTable);
        setColumnWidth();
        RollCallScroll.setBackground(greenColor);

        RollCallPanel.add(RollCallScroll);

        JPanel SelectedPanel = new JPanel(new GridLayout(2, 1, 5, 5));
        SelectedPanel.setPreferredSize(new Dimension(0, 35));

        JPanel s1Panel = new JPanel();
        JPanel s2Panel = new JPanel();

        GridLayout gLayout1 = new GridLayout();
        GridLayout gLayout2 = new GridLayout();

        s1Panel.setLayout(gLayout1);
        s2Panel.setLayout(gLayout2);

        SelectedPanel.add(s1Panel, null);
        SelectedPanel.add(s2Panel, null);

        JPanel FooterPanel = new JPanel();
        tablePanel.add(SelectedPanel, "North");
        tablePanel.add(RollCallPanel, "Center");
        tablePanel.add(FooterPanel, "South");
        System.out.println("End Settablespanel");
    }

   /*
    * Shows the dialog for e-mailing the hand lunch count totals.
    */
    public void sendEmail() {
        try {

            // Non-modal dialog. The message is built only when OK is pressed, from the totals
            // current at that moment.
            EmailD = new JDialog(mainFrame, "Enter Email Details", false);
            EmailD.setBackground(greenColor);
            Container tempCon = EmailD.getContentPane();
            tempCon.setBackground(greenColor);
            tempCon.setLayout(new GridLayout(4, 1));

            JLabel ToL = new JLabel("Enter To Email:");
            ToEmailTF = new JTextField();
            ToEmailTF.setCaretPosition(0);

            JPanel subpanel1 = new JPanel(new GridLayout(1, 2));
            subpanel1.setBackground(greenColor);
            subpanel1.add(ToL);
            subpanel1.add(ToEmailTF);

            JLabel FromL = new JLabel("Enter From Email:");
            FromEmailTF = new JTextField();
            FromEmailTF.setCaretPosition(0);

            JPanel subpanel2 = new JPanel(new GridLayout(1, 2));
            subpanel2.setBackground(greenColor);
            subpanel2.add(FromL);
            subpanel2.add(FromEmailTF);

            JLabel SubjectL = new JLabel("Enter Subject for Email:");
            SubjectTF = new JTextField("Total Lunch Hand Count for " + getDate().trim());
            SubjectTF.setCaretPosition(0);

            JPanel subpanel3 = new JPanel(new GridLayout(1, 2));
            subpanel3.setBackground(greenColor);
            subpanel3.add(SubjectL);
            subpanel3.add(SubjectTF);
            try {
                // Prefills from the saved file in from, to, subject order. A missing file keeps
                // the defaults, and a short file leaves the missing fields empty.
                DataInputStream in = new DataInputStream(new FileInputStream("txt/atRollCallVerifyEmail.txt"));
                String from = in.readLine();
                FromEmailTF.setText(from);
                String to = in.readLine();
                ToEmailTF.setText(to);
                String sub = in.readLine();
                SubjectTF.setText(sub);
            } catch (Exception ie) {
                System.out.println("atRollCallVerifyEmail File does not exists or incorrect");
            }

            OkEmailB = new stButton("OK", "Send Email");
            OkEmailB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    String from = FromEmailTF.getText().trim();
                    String to = ToEmailTF.getText().trim();
                    String sub = SubjectTF.getText().trim();
                    try {
                        // Saves the three entries in the same order the dialog reads them, so they
                        // are prefilled next time.
                        DataOutputStream out = new DataOutputStream(new FileOutputStream("txt/atRollCallVerifyEmail.txt"));
                        out.writeBytes(from + "\n" + to + "\n");
                        out.writeBytes(sub + "\n");
                        out.close();
                    } catch (Exception ie) {
                        System.out.println("atRollCallVerifyEmail file not created");
                    }
                    String temp1 = "";
                    String temp2 = "";
                    int temp3 = 0;
                    // Message lines look like "Total A: 7 " followed by a newline, and a grand
                    // total is added when there is more than one type.
                    EmailMsgS = "";
                    for (int t = 0; t < HandLunchTypes.size(); t++) {
                        temp1 = (String) HandLunchTypes.get(t);

                        temp2 = (String) TotalHandCnt.get(t);
                        temp3 += Integer.parseInt(temp2);
                        EmailMsgS = EmailMsgS + "Total " + temp1 + ": " + temp2 + " \n";
                    }
                    if (HandLunchTypes.size() > 1) {
                        EmailMsgS = EmailMsgS + " Total Hand Lunch Count: " + temp3;
                    }
                    SubjectS = SubjectTF.getText().trim();
                    FromEmailS = FromEmailTF.getText().trim();
                    ToEmailS = ToEmailTF.getText().trim();
                    // getSponsor runs again to refresh m_sHostNameS, which is passed with the
                    // message to atRollCallVerifyEmail.
                    getSponsor(schoolNumberS);
                    new atRollCallVerifyEmail(EmailMsgS, SubjectS, FromEmailS, ToEmailS, m_sHostNameS);
                    EmailD.dispose();
                }
            });

            CancelEmailB = new stButton("Cancel", "Donot send Email");
            CancelEmailB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    EmailD.dispose();
                }
            });

            EmailButtonP = new JPanel(new GridLayout(1, 2));
            EmailButtonP.setBackground(greenColor);
            EmailButtonP.add(OkEmailB);
            EmailButtonP.add(CancelEmailB);

            tempCon.add(subpanel1);
            tempCon.add(subpanel2);
            tempCon.add(subpanel3);
            tempCon.add(EmailButtonP);
            tempCon.setBackground(greenColor);
            EmailD.setBounds(300, 300, 450, 150);
            EmailD.setVisible(true);

        } catch (Exception setupEx) {
            String errormessage = "Not able to bring up RollCallVerify Email Details Dialog.Exception is " + setupEx;
            System.out.println(errormessage);
            JOptionPane.showMessageDialog(null, errormessage,
                                          "Error Message", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Unused
     * column added
     *@param e
     */
    public void columnAdded(TableColumnModelEvent e) {}

    /**
     * Unused
     * margin changed
     *@param e
     */
    public void columnMarginChanged(ChangeEvent e) {}

    /**
     * Unused
     * moved
     *@param e
     */
    public void columnMoved(TableColumnModelEvent e) {}

    /**
     * Unused
     * removed
     *@param e
     */
    public void columnRemoved(TableColumnModelEvent e) {}

    /**
     * Unused
     * selection changed
     *@param e
     */
    public void columnSelectionChanged(ListSelectionEvent e) {}

    /**
     * Unused
     * table changed
     *@param tme
     */
    public void tableChanged(TableModelEvent tme) {}

    /**
     * Unused
     * mouse clicked
     *@param me
     */
    public void mouseClicked(MouseEvent me) {}

    /**
     * Unused
     * mouse released
     *@param me
     */
    public void mouseReleased(MouseEvent me) {}

    /**
     * Unused
     * pressed
     *@param me
     */
    public void mousePressed(MouseEvent me) {}

    /**
     * Unused
     * mouse dragged
     *@param me
     */
    public void mouseDragged(MouseEvent me) {}

    /**
     * Unused
     * Mouse Entered
     *@param me
     */
    public void mouseEntered(MouseEvent me) {}

    /**
     * Unused
     * Mouse Exited
     *@param me
     */
    public void mouseExited(MouseEvent me) {}

    /**
     * Appends to the e-mail message text.
     */
    static String appendToEmailMsg(Object suffix) {
        // Appends to the static message and returns the new text. sendEmail's OK handler resets
        // EmailMsgS, so anything appended before that press is lost.
        return EmailMsgS = EmailMsgS + suffix;
    }

}

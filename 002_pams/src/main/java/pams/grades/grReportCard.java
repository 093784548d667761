/*
 * Builds a full-screen Swing window in which the user chooses a school year, district, school and
 * grade range, student filters and print options for report cards and progress reports, then picks
 * students and prints one document per student. The constructor sets things up in a fixed order.
 * It reads site data from the sysfile and sponsor tables and builds the panels. It then restores
 * the controls from saved preferences, or from older setup files in the user's home folder, and
 * shows three modal notices. A print run builds one SQL string in querystrSQL (through runQuery,
 * getClassRoster or find1B), and loadTable turns its rows into a checkbox selection table.
 * processTable then starts Upload, whose ActualTask prints a grReportCardDoc for each chosen row.
 * The fields current and lengthOfTask are shared by ActualTask, Upload, the progress Timer, the
 * cancel button and cleanup, and every stop path works by setting current to lengthOfTask.
 */
package pams.grades;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.print.Book;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.miscCDate;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.miscSpecCodeDet;
import pams.misc.secadd;
import pams.misc.stFindBox;
import pams.sped.miscIsJsped;
import pams.ui.UIButton;

import resource.ResourceManager;

/**
 * The window is its own MouseListener. Only mousePressed does work: a press on the course table
 * starts a class-roster run, and a press on an attendance date field reformats that date. The
 * bottom buttons also register the window as a listener but match none of its cases. Most working
 * state lives in fields that several methods read and overwrite, notably districtNumber,
 * schoolNumber, schoolYear and querystrSQL. The order of calls therefore decides which values a
 * query or a print job sees.
 */
public class grReportCard extends JFrame implements MouseListener {
    
    // program constants
    private static final String VERSION = "02.10.12 JM";
    /**
     * CATEGORY and PROGRAM are passed to secadd in the constructor when the permission branch
     * runs, so they decide which permission entry that lookup uses.
     */
    private static final String CATEGORY = "Grades";
    private static String PROGRAM = "Report Cards";
    /**
     * SOURCE is passed to miscPreferences and also used as the key in getAllPreference inside
     * readOptions, so changing it changes which saved rows are read back.
     */
    private static final String SOURCE = "grReportCard";
    private DataLink dLink;
    
    // debug flag
    private static final boolean DEBUG = false;
    
    /**
     * LOGIN stays at its default unless secadd supplies a login; either way it is handed to
     * miscPreferences, so preferences are stored under whichever login is in effect.
     */
    private String LOGIN = "NOLOGIN";
    
    // setup up resource manager
    private ResourceManager rm = new ResourceManager();
    
    // setup color constants
    private Color DK_GREEN = new Color (102,153,153);
    private Color GREEN = new Color (116,171,171);
    private Color LT_GREEN = new Color (118,184,184);
    private Color BLACK = new Color (0,0,0);
    private Color YELLOW = new Color (250,251,206);
    private Color RED = new Color (255,0,0);
    private Color WHITE = new Color (255,255,255);
    private Color GRAY = new Color (204,204,204);
    private Color BLUE = new Color (198,239,247);
    /**
     * Indexed by the column number that grRCModel.getNumber returns in setPrintListColumnWidth.
     * Index 0 is never used there, because that loop starts at 1 and column 0 keeps its default
     * renderer.
     */
    private Color [] BACKGROUND = {WHITE,YELLOW,YELLOW,LT_GREEN,BLUE,GRAY,GRAY};

    // setup default and timer cursors    
    private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
    /**
     * The wait cursor is set around the help, terms and student-find actions and reset to dCURSOR
     * after each one returns.
     */
    private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
    
    // database object
    private datatabDB datatab = null;
    
    // font
    private Font f = new Font("Courier",Font.BOLD,14);

    // buttons and comboboxes    
    private UIButton quitB, helpB, termsB, printSetB, printB, butt1 = new UIButton("OK"), find1B, updateB, cancelButton;
    private JComboBox gradeTypeC, promotedC, districtC, schFromC, schToC, gradeFromC,gradeToC,
    genderC, tmpCombo, ethnicC, startingC, endingC, raceC, setupYearC, orderC,
    reportTypeC, courseOrderC,
    highComboBox = new JComboBox(new Object[] {"1","2","3","4","5","6","7","8"}),
    lowComboBox = new JComboBox(new Object[] {"1","2","3","4","5","6","7","8"}),
    gpaCumTypeC = new JComboBox(new Object[] {"Grading Periods","Semesters","Finals"});
    
    // dialog popups
    private JDialog errorFrame = new JDialog(this);
    private JDialog principalMessage = new JDialog(this);
    private JDialog bottomMessage = new JDialog(this);
    private JDialog redBoxD = new JDialog(this,"Important Notice",true);
    private Container pConPane = principalMessage.getContentPane();
    private Container bConPane = bottomMessage.getContentPane();
    private Container eConPane = errorFrame.getContentPane();

    // Checkboxes
    private JCheckBox attendCheck, attendSumCheck, discCheck, conductCheck, scaleCheck, nameCheck, addressCheck,
    guardianCheck, principalCheck, homeroomCheck, counselorCheck, advisorCheck, highlightCheck, showCumGPA, gpaCheck;
    private JCheckBox jspedCheck, includeJspedCheck, excludeJspedCheck, onlyJspedCheck;

    // Radio Buttons
    private JRadioButton format1, format2;

    // Text fields
    private JTextField guardianText, principalText;
    
    // dialogs
    private JDialog jd;
    
    // do terms dialog
    private miscDoTerms showTerms;

    // JFrame for bringing up message boxes around program
    private static JFrame fm = null;

    // JOptionPane for bringing up message boxes around program
    private static JOptionPane opt = null;
    
    // labels for screen
    private JLabel startingL, endingL;
    
    // main panel
    private JPanel southPanel, PrintingPanel, tablePanel;
    
    private JScrollPane teaScroll;    
    private JTable teaTable;
    private JTextField gpText;
    private JTextField attendFromT, attendThruT, asofdateT, reportdateT;
    /**
     * getCurrentDate advances this single calendar by three seconds on every call, and the change
     * accumulates, so later calls see a slightly later time than earlier ones.
     */
    private GregorianCalendar realDate = new GregorianCalendar();
    private SimpleDateFormat dateform = new SimpleDateFormat();
    private String dateformat = "MM/dd/yyyy";
    private String currdate = null;
    private String lDate = "";
    private JTextArea jta;
    private JTextArea jtaBottom;
    
    // the application master
    private Master master = null;
    
    // arrays and vectors
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    /**
     * Shared result set that several loaders assign and then close. Some methods declare a local
     * rs that hides this field, so check which one a method uses before changing it.
     */
    private ResultSet rs=null;
    private TableColumn column;
    private Toolkit tk = Toolkit.getDefaultToolkit();
    private Vector headers2 = new Vector(1,1);
    private Vector rows = new Vector(1,1);
    private Vector columns = new Vector(1,1);
    
    // program flags 
    private boolean setupOpen = false;
    private boolean printerBusy = false;
    /**
     * Set when the sponsor or sysfile lookup fails or the site name or number is missing. It
     * decides whether setTablePanel loads every grade and whether the error frame becomes visible.
     */
    private boolean gotError = false;
    /**
     * When true, runQuery keeps the SELECT prefix that getClassRoster already put into querystrSQL
     * instead of building its own. Only printSetB_actionPerformed resets it to false.
     */
    private boolean classRoster = false;
    
    /**
     * The screen size is stored once by setScreenSize and used to place all the popups. Dialogs
     * built before that call would get a width of zero.
     */
    private int screenHeight;
    private int screenWidth = 0;
    /**
     * One query string that runQuery, getClassRoster, find1B and getSysfile overwrite in turn.
     * loadTable runs whatever it holds at that moment.
     */
    private String querystrSQL;
    private String querystrSQL2;
    /**
     * Filled by getSponsorFile and compared with "Y" in setTablePanel to build the grade lists.
     * gr5 and gr12 start as empty strings and the others start as null, so they are only safe to
     * read once a sponsor row has loaded.
     */
    private String preK, preKse, preKinf, gr0, gr1, gr2, gr3, gr4, gr5 = "", gr6, gr7, gr8, gr9, gr10, gr11, gr12 = "",
    schoolName, schoolNumber, districtNumber, schoolYear = "";
    /**
     * Parsed by createTableHeaders2. The number of names sets how many result columns
     * getTeacherData copies per course row: four names give four columns, even though the query
     * selects five.
     */
    public String listTableHeaders2 = "TEACHER,COURSE,CP,ROOM";
    private String err_1="";
    private String err_2="";
    private String err_3="";
    private String err_4="";
    private String err_5="";
    private String err_6="";
    /**
     * Teacher, Course, GP, CP and Room are written by the course table's selection listener and
     * read by mousePressed, which passes them to getClassRoster.
     */
    private String Teacher = "";
    private String Course = "";
    private String GP = "";
    private String CP = "";
    private String Room = "";
    private int recno = 0;
    /**
     * True only when the master's pk flag equals "Y", ignoring case. It selects secadd over
     * sysfile for site data and restricts the district and school lists to the user's own site.
     */
    private boolean hasKP = false;
    /**
     * Set by the YES or NO answer to the final-report-card question in reportTypeC_actionPerformed
     * and passed to each document as show[11].
     */
    private boolean sblcFullMessage = false;
    
    // secadd variables
    private String schoolNumberS = "700";
    private String schoolDistrictS = "900";
    private String Permit = "RW";
    
    // total pages in a packet
    int totalPages = 4;
    
    // components for class list
    private int current = 0;
    private int lengthOfTask;
    private ResultSet rs2 = null;
    /**
     * The timer, upload, progress bar and progress dialog are recreated by loadTable and
     * processTable, so these fields always point at the most recent run.
     */
    private Timer timer;
    private Upload upload;
    private JLabel countL, reportTypeL;
    private JProgressBar pbar;
    private JDialog progressD;
    
    // special education student lookup
    private miscIsJsped mij = null;
    
    /**
     * table and model are rebuilt by each loadTable call. rowPrint holds view row indices of that
     * table, in the table's current sort order, for ActualTask to read.
     */
    private JTable table;
    private grRCModel model;
    private JDialog stuDialog = new JDialog();
    private int [] rowPrint;
    private UIButton printButton,doneButton,selectButton;
    
    //--------------------------- program methods ---------------------------//
    
    public grReportCard (Master m) {

        // set application master
        this.master = m;
                
        // check permissions
        if (m.pk.equalsIgnoreCase("Y")) {
            // Permission path: secadd supplies the access type, school, district and login, and
            // the object is dropped after its fields are copied. The else branch grants full
            // access and reads school and district from sysfile instead.
            hasKP = true;
            secadd thisAdd = new secadd(m, CATEGORY, PROGRAM);
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            LOGIN = thisAdd.login;
            thisAdd = null;
            // A denied user gets a notice window, and the constructor returns before dLink, prefs
            // or any panel is created, so this frame is never shown.
            if (Permit.equals("NA")) {
                JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1,1));
                tempCon.setBackground(new Color(102,153,153));
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
                WarningMessage.setForeground(new Color(250,251,206));
                tempCon.add(WarningMessage);
                messWindow.addWindowListener(new GrReportCardMessWindowListener(this));
                messWindow.setBounds(150,250,500,50);
                messWindow.setVisible(true);
                return;
            }
            dLink = new DataLink(this.master);
        } else {
            Permit = "RW";
            dLink = new DataLink(this.master);
            // getSysfile must run before getSponsorFile, because the sponsor query binds the
            // schoolNumber and districtNumber it sets.
            getSysfile();
        }
        
        // get preferences
        prefs = new miscPreferences(schoolDistrictS, schoolNumberS, LOGIN, SOURCE, new PCLDataLink(Master.getConnection()));

        // setup window listener
        addWindowListener(new GrReportCardWindowListener(this));
        
        // Copying the secadd values here gives getSponsorFile its school and district on the
        // permission path, just as getSysfile does on the other path.
        if (hasKP) {
            schoolNumber = schoolNumberS;
            districtNumber = schoolDistrictS;
        }
        
        // The order matters. getSponsorFile needs the school and district. setProgramTitle
        // replaces a null schoolNumber with "000" before setTablePanel calls equals on it.
        // setConPane can only add the panels after setTablePanel and setButtonPanel have built
        // them.
        getSponsorFile();
        setScreenSize();
        setProgramTitle();
        setTablePanel();
        setButtonPanel();
                                  
        setConPane();
                
        setVisible(true);
        
        // The message dialogs create jta and jtaBottom, which readOptions writes into. setToolTips
        // needs the buttons that already exist. Each red box is modal, so the constructor waits
        // for OK on one before showing the next.
        principalMessageDialog();
        bottomMessageDialog();
        readOptions();
        setToolTips();
        showRedBox();    
        showRedBox2();
        showRedBox3();
    }

    /**
     *
     * @return String label
     */
    public String getVersion() { return VERSION; }    

    // full screen width, slightly reduced height
    public void setScreenSize() {
        // Uses the full screen width and trims one twenty-fifth off the height. On a 1920 by 1080
        // screen the frame becomes 1920 by 1037 (1080 minus 43).
        screenHeight = (int)tk.getScreenSize().getHeight();
        screenWidth = (int)tk.getScreenSize().getWidth();
        screenHeight = screenHeight - (screenHeight / 25);
        setSize(screenWidth, screenHeight);
    }
    
    public void setProgramTitle() {
        setIconImage(tk.getImage(rm.getClass().getResource("/images/gears_f09.gif")));
        // Missing sponsor data leaves fallback text here and sets gotError, which makes
        // setTablePanel load every grade and makes getErrorFrame show the message.
        if (schoolName == null) {
            schoolName = "No School Name";
            err_5 = "ERROR: Site Name Not In Sponsor Database";
            gotError = true;
        }
        if (schoolNumber == null) {
            schoolNumber = "000";
            err_6 = "ERROR: Site Number Not In Sponsor Database";
            gotError = true;
        }
        setTitle("Report Card                                  Site:" + 
        schoolNumber + " " + schoolName + "grReportCard v" + VERSION);
    }
    
    public void principalMessageDialog() {
        principalMessage.setTitle("Principal Message");
        // Anchored near the bottom-right corner. With the 1920 by 1037 example the dialog sits at
        // x 1145 (1920 minus 775) and y 782 (1037 minus 255).
        principalMessage.setBounds(screenWidth - 750 - 25,screenHeight - 200 - 55,750,200);

        JPanel pPanel = new JPanel();
        pPanel.setBackground(YELLOW);        
        // The text area keeps a fixed preferred size. ActualTask reads its trimmed text for every
        // student and writeOptions saves it, so what is typed here reaches both the print and the
        // stored preferences.
        jta = new JTextArea(7,64);
        jta.setPreferredSize(new Dimension(700,125));
        jta.setLineWrap(true);
        jta.setBorder(new BevelBorder(BevelBorder.LOWERED));
        UIButton closeB = new UIButton("Close");
        closeB.addActionListener(new ActionListener() {
            public   void actionPerformed(ActionEvent e) {closeB_actionPerformed(e);}
        });
        pPanel.add(jta);
        pPanel.add(closeB);
        // pConPane was taken from principalMessage when the fields were initialised. This only
        // fills the dialog; princB_actionPerformed shows it later.
        this.pConPane.add(pPanel, null);
    }
    
    public void bottomMessageDialog() {
        bottomMessage.setTitle("Bottom Message");
        // Same position and size as the principal dialog, so if both are open the bottom message
        // covers it.
        bottomMessage.setBounds(screenWidth - 750 - 25,screenHeight - 200 - 55,750,200);
        
        JPanel bPanel = new JPanel();
        bPanel.setBackground(YELLOW);        
        jtaBottom = new JTextArea(7,64);
        jtaBottom.setPreferredSize(new Dimension(700,125));
        jtaBottom.setLineWrap(true);
        jtaBottom.setBorder(new BevelBorder(BevelBorder.LOWERED));
        UIButton closeBottomB = new UIButton("Close");
        closeBottomB.addActionListener(new ActionListener() {
            public   void actionPerformed(ActionEvent e) {closeBottomB_actionPerformed(e);}
        });
        bPanel.add(jtaBottom);
        bPanel.add(closeBottomB);
        this.bConPane.add(bPanel, null);
    }
    
    // main panel containing table and buttons
    public void setTablePanel() {
        tablePanel = new JPanel();
        // The two-cell grid fills in the order the panels are added, and eastPanel is added first
        // in the final lines of this method, so it takes the left cell.
        tablePanel.setLayout( new GridLayout(1,2));
        tablePanel.setBackground(DK_GREEN);
        
        //-------------------------- Right Panel -------------------//
        
        JPanel eastPanel = new JPanel(new GridLayout(13,0,0,0));
        eastPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        eastPanel.setBackground(GREEN);
        
        reportTypeL = new JLabel("Report Type To Print:");
        reportTypeL.setForeground(YELLOW);
        // Each entry's text is matched by substring in reportTypeC_actionPerformed and passed
        // unchanged as the report string to grReportCardDoc, so renaming an entry changes both
        // behaviours.
        reportTypeC = new JComboBox(
            new Object[] {"Report Card","Final Report Card", "Progress Report", 
        "Report Card (PS Mail)","Final Report Card (PS Mail)", "Progress Report (PS Mail)"});
        reportTypeC.addActionListener(new ActionListener() { 
            public   void actionPerformed(ActionEvent e) {reportTypeC_actionPerformed(e);}
        }); 
        reportTypeL.setToolTipText("<html><FONT COLOR='#000000'>" +
        "PS Mailers are a self-mailer designed to be printed, z-folded, sealed, and<p>" +
        "mailed in much less time than conventional printing and mailing processes<p>using envelopes.  It's a one-page document that <i>becomes the envelope.</i><p><p>" + 
        "Pressure Sealed Mailers are used in combination with special folding and<p>" +
        "sealing equipment which activates the adhesive and causes the document to<p>" +
        "seal.<p><p>Since PS Mailers are <i><u>single-page documents</u></i>, the reports are formatted to print<p>" +
        "only the top portion of the report card including the 7-line 'Principal Message'<p>and the Absentee Summary (if selected).  The student & school's mailing address<p>" +
        "will be printed on the bottom third of the z-folded document.</FONT><p><p><FONT COLOR='#FF0000'>" + 
        "Information on <i>Pressure Sealed Mailers</i> can be found by searching the internet.</FONT></html>");
        
        reportTypeC.setToolTipText("<html><FONT COLOR='#000000'>" + 
        "PS Mailers are a self-mailer designed to be printed, z-folded, sealed, and<p>" +
        "mailed in much less time than conventional printing and mailing processes<p>using envelopes.  It's a one-page document that <i>becomes the envelope.</i><p><p>" + 
        "Pressure Sealed Mailers are used in combination with special folding and<p>" +
        "sealing equipment which activates the adhesive and causes the document to<p>" +
        "seal.<p><p>Since PS Mailers are <i><u>single-page documents</u></i>, the reports are formatted to print<p>" +
        "only the top portion of the report card including the 7-line 'Principal Message'<p>and the Absentee Summary (if selected).  The student & school's mailing address<p>" +
        "will be printed on the bottom third of the z-folded document.</FONT><p><p><FONT COLOR='#FF0000'>" + 
        "Information on <i>Pressure Sealed Mailers</i> can be found by searching the internet.</FONT></html>");
        
        JLabel courseOrderL = new JLabel("    Print Courses By:");
        courseOrderL.setForeground(YELLOW);
        courseOrderC = new JComboBox(new Object[] {"Course Name Order","Class Period Order"});
        nameCheck = new JCheckBox("Show School Name");
        nameCheck.setBackground(GREEN);
        nameCheck.setForeground(YELLOW);
        scaleCheck = new JCheckBox("Show Grading Scale");
        scaleCheck.setBackground(GREEN);
        scaleCheck.setForeground(YELLOW);
        addressCheck = new JCheckBox("Show Address Line");
        addressCheck.setBackground(GREEN);
        addressCheck.setForeground(YELLOW);
        guardianCheck = new JCheckBox("Show Guardian Signature Line");
        guardianCheck.setBackground(GREEN);
        guardianCheck.setForeground(YELLOW);
        guardianText = new JTextField();
        principalCheck = new JCheckBox("Show Principal Signature Line");
        principalCheck.setBackground(GREEN);
        principalCheck.setForeground(YELLOW);
        principalText = new JTextField();
        homeroomCheck = new JCheckBox("Show Homeroom Teacher");
        homeroomCheck.setBackground(GREEN);
        homeroomCheck.setForeground(YELLOW);
        counselorCheck = new JCheckBox("Show Counselor");
        counselorCheck.setBackground(GREEN);
        counselorCheck.setForeground(YELLOW);
        advisorCheck = new JCheckBox("Show Advisor");
        advisorCheck.setBackground(GREEN);
        advisorCheck.setForeground(YELLOW);
        highlightCheck = new JCheckBox("Highlight Course Lines");    
        highlightCheck.setBackground(GREEN);
        highlightCheck.setForeground(YELLOW);
        
        // 4x4 format options as radio buttons
        format1 = new JRadioButton("Format 1");
        format1.setBackground(GREEN);
        format1.setForeground(YELLOW);
        format2 = new JRadioButton("Format 2");
        format2.setBackground(GREEN);
        format2.setForeground(YELLOW);
        ButtonGroup formatGroup = new ButtonGroup();
        formatGroup.add(format1);
        formatGroup.add(format2);
        // Only format1's state is sent to the document, as show[15]; Format 2 simply means format1
        // is not selected. The ButtonGroup keeps exactly one of the two on.
        format1.setSelected(true);
        
        // tool tips
        format1.setToolTipText("<html><em><b>Columns Grouped By Types (default)</b></em><P>"+
                "P1 P2 E1 E2 S1 S2 F1 P3 P4 E3 E4 S3 S4 F2</html>");
        format2.setToolTipText("<html><em><b>Columns Grouped By Terms</b></em><P>"+
                "P1 E1 S1 P2 E2 S2 F1 P3 E3 S3 P4 E4 S4 F2</html>");

        JLabel attendFromL = new JLabel("Display The Below Items From");
        JLabel attendThruL = new JLabel("Thru");
        attendFromL.setForeground(YELLOW);
        attendThruL.setForeground(YELLOW);
        attendCheck = new JCheckBox("Absentee Detail");
        attendCheck.setBackground(GREEN);
        attendCheck.setForeground(YELLOW);
        attendSumCheck = new JCheckBox("Absentee Summary");
        attendSumCheck.setToolTipText("<html><FONT COLOR='#000000'>" + 
        "<em><b>Absentee Summary</b></em><p>" +
        "Print summary line absentees based on date range above.<p>"+
        "The Post Attendance Program on <u>this</u> machine must have<p>"+
        "the correct settings for START & END times as well as<p>"+
        "ATTENDANCE PERCENTAGES for Full and Half day.<p><p>"+
        "These are located on the <i>Post Attendance Setup</i> on the<p>"+
        "Attendance Dashboard Item #02 Post Attendance."+
        "</FONT></html>");
        attendSumCheck.addActionListener(new ActionListener() {
            public   void actionPerformed(ActionEvent e) {
                if (attendSumCheck.isSelected()) {
                    JOptionPane.showMessageDialog(null,
                    "<html><FONT COLOR='#000000'>" + 
                    "<em><b>Absentee Summary</b></em><p>" +
                    "Print summary line absentees based on date range above.<p>"+
                    "The Post Attendance Program on <u>this</u> machine must have<p>"+
                    "the correct settings for START & END times as well as<p>"+
                    "ATTENDANCE PERCENTAGES for Full and Half day.<p><p>"+
                    "These are located on the <i>Post Attendance Setup</i> on the<p>"+
                    "Attendance Dashboard Item #02 Post Attendance."+
                    "</FONT></html>","Absentee Summary",JOptionPane.INFORMATION_MESSAGE);
                }
            }
        });
        attendSumCheck.setBackground(GREEN);
        attendSumCheck.setForeground(YELLOW);
        discCheck = new JCheckBox("Discipline");
        discCheck.setBackground(GREEN);
        discCheck.setForeground(YELLOW);
        conductCheck = new JCheckBox("Show Comments");    
        conductCheck.setBackground(GREEN);
        conductCheck.setForeground(YELLOW);
        attendFromT = new JTextField();
        attendFromT.setPreferredSize(new Dimension(70,20));
        // These two fields use the window's mousePressed, so a single press reformats the date.
        // The as-of and report-date fields below need a double click instead.
        attendFromT.addMouseListener(this);
        attendThruT = new JTextField();
        attendThruT.setPreferredSize(new Dimension(70,20));
        attendThruT.addMouseListener(this);

        // set eastPanel up with all of the above items        
        for (int i=0;i<13;i++) {
            JPanel tmpPanel = new JPanel();
            tmpPanel.setBackground(GREEN);
            if (i==0) {
                tmpPanel.add(reportTypeL);
                tmpPanel.add(reportTypeC);
                eastPanel.add(tmpPanel);
            } else if (i==1) {
                tmpPanel.add(courseOrderL);
                tmpPanel.add(courseOrderC);
                eastPanel.add(tmpPanel);
            } else if (i==2) {
                tmpPanel.setLayout(new GridLayout(2,2,0,0));
                tmpPanel.add(nameCheck);
                tmpPanel.add(scaleCheck);
                tmpPanel.add(addressCheck);
                tmpPanel.add(conductCheck);
                eastPanel.add(tmpPanel);
            } else if (i==3) {
                tmpPanel.setLayout(new GridLayout(2,2,0,0));
                tmpPanel.add(homeroomCheck);
                tmpPanel.add(counselorCheck);
                tmpPanel.add(advisorCheck);
                tmpPanel.add(highlightCheck);
                eastPanel.add(tmpPanel);
            } else if (i==4) {
                tmpPanel.setLayout(new GridLayout(2,2,0,0));
                tmpPanel.add(guardianCheck);
                tmpPanel.add(principalCheck);
                tmpPanel.add(new JLabel("    Optional Guardian Signature"));
                tmpPanel.add(new JLabel("    Optional Principal Signature"));
                eastPanel.add(tmpPanel);
            } else if (i==5) {
                tmpPanel.setLayout(new GridLayout(2,2,5,5));
                tmpPanel.add(guardianText);
                tmpPanel.add(principalText);
                tmpPanel.add(new JLabel()); tmpPanel.add(new JLabel());
                eastPanel.add(tmpPanel);
            } else if (i==6) {                

                // 4x4 format options as radio buttons
                tmpPanel.setBorder(BorderFactory.createLineBorder(YELLOW));
                tmpPanel.setLayout(new GridLayout(1,3,0,0));
                JLabel label = new JLabel("4x4 Option:");
                label.setForeground(YELLOW);
                tmpPanel.add(label);
                tmpPanel.add(format1);
                tmpPanel.add(format2);
                eastPanel.add(tmpPanel);
            } else if (i==7) {
                tmpPanel.add(attendFromL);
                tmpPanel.add(attendFromT);
                tmpPanel.add(attendThruL);
                tmpPanel.add(attendThruT);
                eastPanel.add(tmpPanel);
            } else if (i==8) {
                tmpPanel.setLayout(new GridLayout(1,3,0,0));
                tmpPanel.add(attendCheck);
                tmpPanel.add(attendSumCheck);
                tmpPanel.add(discCheck);
                eastPanel.add(tmpPanel);
            } else if (i==9) {
                tmpPanel.setLayout(new GridLayout(1,2,0,0));
                tmpPanel.add(new JLabel());
                tmpPanel.add(new JLabel());
                eastPanel.add(tmpPanel);
            } else if (i==10) {
                // The grading-period combos are painted red because the first red box tells users
                // they must set these before printing. The high one applies to grades 9 through 12
                // and the low one to -1 through 8.
                highComboBox.setBackground(Color.red);
                JLabel L1 = new JLabel("Grading Period being Printed for High School   ");
                L1.setForeground(YELLOW);
                tmpPanel.add(L1);
                tmpPanel.add(highComboBox);
                eastPanel.add(tmpPanel);
            } else if (i==11) {
                lowComboBox.setBackground(Color.red);
                JLabel L2 = new JLabel("Grading Period being Printed for Grade School");
                L2.setForeground(YELLOW);
                tmpPanel.add(L2);
                tmpPanel.add(lowComboBox);
                eastPanel.add(tmpPanel);
            } else if (i==12) {
                JButton princB = new JButton("Principal`s Message");
                princB.setToolTipText("Click Here to View/Edit Principal Message");           
                princB.setBackground(Color.white);
                princB.addActionListener(new ActionListener() {
                    public   void actionPerformed(ActionEvent e) {princB_actionPerformed(e);}
                });            
                tmpPanel.add(princB);
                JButton bottomB = new JButton("  Bottom  Message  ");
                bottomB.setToolTipText("Click Here to View/Edit Bottom Message");
                bottomB.setBackground(Color.white);
                bottomB.addActionListener(new ActionListener() {
                    public   void actionPerformed(ActionEvent e) {bottomB_actionPerformed(e);}
                });
                tmpPanel.add(bottomB);
                eastPanel.add(tmpPanel);
            }
        }
        
        //-------------------------- Left Panel----------------------//
        
        JPanel westPanel = new JPanel(new GridLayout(17,1,0,5));
        westPanel.setBackground(DK_GREEN);
        westPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        
        int VGAP=0;
        int HGAP=5;
        for (int i=0;i<17;i++) {
            JPanel tmpPanel = new JPanel();
            tmpPanel.setBackground(DK_GREEN);
            if (i==0) {
                JLabel grYearL = new JLabel("School Year");
                grYearL.setForeground(YELLOW);
                grYearL.setHorizontalAlignment(SwingConstants.LEFT);
                // The year combo is built in row 0 because getSchools in row 3 reads its
                // selection. Its action reuses districtC_actionPerformed, so choosing a year
                // reloads the school lists for that year.
                setupYearC = getYears();
                setupYearC.setEditable(true);
                setupYearC.setPreferredSize(new Dimension(60,20));
                setupYearC.addActionListener(new ActionListener() {
                    public   void actionPerformed(ActionEvent e) { districtC_actionPerformed(e);}
                });
                tmpPanel.add(grYearL, null);
                tmpPanel.add(setupYearC, null);
                westPanel.add(tmpPanel);
            } else if (i==1) {
                JLabel grDistrictL = new JLabel("District:");
                grDistrictL.setForeground(YELLOW);
                grDistrictL.setHorizontalAlignment(SwingConstants.LEFT);
                // With the permission flag only the user's own district is offered. Otherwise
                // every district for the current schoolYear is listed, and the first one becomes
                // districtNumber for the school lookup in row 3.
                if (hasKP) {
                    districtC = new JComboBox();
                    districtC.addItem(districtNumber);
                } else {
                    districtC = getDistricts();        
                    if (districtC.getItemCount() > 0) districtNumber = districtC.getItemAt(0).toString();
                }
                districtC.addActionListener(new ActionListener() {
                    public   void actionPerformed(ActionEvent e) {districtC_actionPerformed(e);}
                });
                tmpPanel.add(grDistrictL, null);
                tmpPanel.add(districtC, null);
                westPanel.add(tmpPanel);
            } else if (i==2) {
                tmpPanel.setLayout(new GridLayout(1,6,HGAP,VGAP));
                JLabel GrdFromL = new JLabel("From");
                JLabel GrdToL = new JLabel("Through");
                GrdFromL.setForeground(YELLOW);
                GrdFromL.setHorizontalAlignment(SwingConstants.CENTER);
                GrdToL.setForeground(YELLOW);
                GrdToL.setHorizontalAlignment(SwingConstants.CENTER);
                tmpPanel.add(new JLabel());
                tmpPanel.add(new JLabel());
                tmpPanel.add(GrdFromL, null);
                tmpPanel.add(GrdToL, null);
                tmpPanel.add(new JLabel());
                tmpPanel.add(new JLabel());
                westPanel.add(tmpPanel);
            } else if (i==3) {
                tmpPanel.setLayout(new GridLayout(1,6,HGAP,VGAP));
                JLabel SchoolL = new JLabel("School:");
                SchoolL.setForeground(YELLOW);
                SchoolL.setHorizontalAlignment(SwingConstants.RIGHT);
                schFromC = new JComboBox();
                schToC = new JComboBox();
                // The single & evaluates both sides, so schoolNumber must not be null here;
                // setProgramTitle has already replaced null with "000". "700" is treated like no
                // permission restriction, and all schools are listed.
                if (hasKP & !schoolNumber.equals("700")) {
                    schFromC.addItem(schoolNumber);
                    schToC.addItem(schoolNumber);
                } else {
                    getSchools();
                }
                tmpPanel.add(new JLabel());
                tmpPanel.add(SchoolL, null);
                tmpPanel.add(schFromC, null);
                tmpPanel.add(schToC, null);
                tmpPanel.add(new JLabel());
                tmpPanel.add(new JLabel());
                westPanel.add(tmpPanel);
            } else if (i==4) {
                tmpPanel.setLayout(new GridLayout(1,6,HGAP,VGAP));
                JLabel GradeL = new JLabel("Grade:");
                GradeL.setForeground(YELLOW);
                GradeL.setHorizontalAlignment(SwingConstants.RIGHT);
                gradeFromC = new JComboBox();
                gradeToC = new JComboBox();
                tmpPanel.add(new JLabel());
                tmpPanel.add(GradeL, null);
                tmpPanel.add(gradeFromC, null);
                tmpPanel.add(gradeToC, null);
                tmpPanel.add(new JLabel());
                tmpPanel.add(new JLabel());
                westPanel.add(tmpPanel);
            } else if (i==5) {
                tmpPanel.setLayout(new GridLayout(1,3,HGAP,VGAP));
                JLabel GenderL = new JLabel("Gender:");
                GenderL.setForeground(YELLOW);
                GenderL.setHorizontalAlignment(SwingConstants.RIGHT);
                genderC = new JComboBox(new Object[] {
                    "Male and Female","Female Only","Male Only"});
                tmpPanel.add(GenderL, null);
                tmpPanel.add(genderC, null);
                tmpPanel.add(new JLabel());
                westPanel.add(tmpPanel);
            } else if (i==6) {
                tmpPanel.setLayout(new GridLayout(1,3,HGAP,VGAP));
                JLabel EthnicL = new JLabel("Ethnic:");
                EthnicL.setForeground(YELLOW);
                EthnicL.setHorizontalAlignment(SwingConstants.RIGHT);
                // The ethnic list comes from manualReader, and "Include All" is put first and
                // selected. runQuery checks the first two characters of the choice, and "In" means
                // no ethnic filter.
                ethnicC = ComboLoader("ethnic");
                ethnicC.insertItemAt("Include All",0);
                ethnicC.setSelectedItem("Include All");
                ethnicC.removeItem("");
                tmpPanel.add(EthnicL, null);
                tmpPanel.add(ethnicC, null);
                tmpPanel.add(new JLabel());
                westPanel.add(tmpPanel);
            } else if (i==7) {
                tmpPanel.setLayout(new GridLayout(1,3,HGAP,VGAP));
                JLabel OrderL = new JLabel("Order To List:");
                OrderL.setForeground(YELLOW);
                OrderL.setHorizontalAlignment(SwingConstants.RIGHT);
                // These strings are compared literally in runQuery, writeOptions,
                // printSetB_actionPerformed and orderC_actionPerformed, so a change must be made
                // in all of them.
                orderC = new JComboBox(new Object[]{
                    "Alpha Order","Grade Order","Classroom","Homeroom Order","Counselor Order","Advisor Order","Club/Sport"});
                orderC.addActionListener(new ActionListener() {
                    public   void actionPerformed(ActionEvent e) {orderC_actionPerformed(e);}
                });    
                tmpPanel.add(OrderL, null);
                tmpPanel.add(orderC, null);
                tmpPanel.add(new JLabel());
                westPanel.add(tmpPanel);
            } else if (i==8) {
                tmpPanel.setLayout(new GridLayout(1,2,HGAP,VGAP));
                startingL = new JLabel("Starting Teacher/Counselor");
                startingL.setForeground(YELLOW);
                startingL.setHorizontalAlignment(SwingConstants.CENTER);
                endingL = new JLabel("Ending Teacher/Counselor");
                endingL.setForeground(YELLOW);
                endingL.setHorizontalAlignment(SwingConstants.CENTER);
                tmpPanel.add(startingL, null);
                tmpPanel.add(endingL, null);
                westPanel.add(tmpPanel);
            } else if (i==9) {
                tmpPanel.setLayout(new GridLayout(1,2,HGAP,VGAP));
                startingC = new JComboBox();
                endingC = new JComboBox();
                // The defaults "" and "ZZZ" span every name that sorts between them. runQuery also
                // admits rows with an empty value when the start is blank.
                startingC.addItem("");
                endingC.addItem("ZZZ");
                tmpPanel.add(startingC, null);
                tmpPanel.add(endingC, null);
                westPanel.add(tmpPanel);
            } //-------- as of date to check exit date for inactive ----------- 
            else if (i==10) {
                JLabel asofdateL = new JLabel(" Omit Inactive Students As Of :");
                asofdateL.setForeground(YELLOW);
                asofdateL.setHorizontalAlignment(SwingConstants.RIGHT);
                
                // Defaults to today. runQuery omits students whose STLDATE is on or before this
                // text, the special-education lookup parses it as MM/dd/yyyy, and the trimmed text
                // is passed to each document.
                asofdateT = new JTextField(getCurrentDate());
                asofdateT.addMouseListener(
                    new MouseAdapter() {     
                        public void mouseClicked(MouseEvent me) {     
                            int clickCount = me.getClickCount();     
                            // Only a double click reformats the as-of date, so a single click can
                            // place the caret for normal editing.
                            if (clickCount > 1) {
                                showDate(asofdateT); 
                            }
                        }     
                    }
                );       
                tmpPanel.add(asofdateL, null);
                tmpPanel.add(asofdateT, null);
                westPanel.add(tmpPanel);
            } //-------- date displayed on the report ----------- 
            else if (i==11) {
                JLabel reportdateL = new JLabel("Date Displayed On The Report:");
                reportdateL.setForeground(YELLOW);
                reportdateL.setHorizontalAlignment(SwingConstants.RIGHT);
                reportdateT = new JTextField(getCurrentDate());
                reportdateT.addMouseListener(new MouseAdapter() {     
                    public void mouseClicked(MouseEvent me) {
                        int clickCount = me.getClickCount();
                        if (clickCount > 1) {
                            showDate(reportdateT);
                        }
                    }     
                });               
                tmpPanel.add(reportdateL, null);
                tmpPanel.add(reportdateT, null);
                westPanel.add(tmpPanel);
            } else if (i==12) {
                jspedCheck = new JCheckBox("Is JSped Installed?");
                jspedCheck.setBackground(DK_GREEN);
                jspedCheck.setForeground(BLACK);
                tmpPanel.add(jspedCheck);
                westPanel.add(tmpPanel);
            } else if (i==13) {
                JLabel jspedLabel = new JLabel("Special Education Students:");
                jspedLabel.setForeground(BLACK);
                includeJspedCheck = new JCheckBox("Include");
                excludeJspedCheck = new JCheckBox("Exclude");
                onlyJspedCheck = new JCheckBox("Only");
                
                includeJspedCheck.setBackground(DK_GREEN);
                excludeJspedCheck.setBackground(DK_GREEN);
                onlyJspedCheck.setBackground(DK_GREEN);
                includeJspedCheck.setForeground(BLACK);
                excludeJspedCheck.setForeground(BLACK);
                onlyJspedCheck.setForeground(BLACK);
                
                // special education options are mutually exclusive
                ButtonGroup buttonGroup = new ButtonGroup();
                buttonGroup.add(includeJspedCheck);
                buttonGroup.add(excludeJspedCheck);
                buttonGroup.add(onlyJspedCheck);
                // The three options share a ButtonGroup, so one is always selected. Include is the
                // default, and in that case ActualTask skips every special-education check.
                includeJspedCheck.setSelected(true);
                
                tmpPanel.add(jspedLabel);
                tmpPanel.add(includeJspedCheck);
                tmpPanel.add(excludeJspedCheck);
                tmpPanel.add(onlyJspedCheck);
                westPanel.add(tmpPanel);
            } //------ show gpa line on report card ---------- 
            else if (i==14) {
                gpaCheck = new JCheckBox("Display GPA Line On Report Card       ");
                gpaCheck.setBackground(DK_GREEN);
                gpaCheck.setForeground(YELLOW);
                tmpPanel.add(gpaCheck);
                westPanel.add(tmpPanel);
            } //------ show current year cumulative gpa on report card ---------- 
            else if (i==15) {
                showCumGPA = new JCheckBox("Display Current Year Cumulative GPA On:");
                showCumGPA.setBackground(DK_GREEN);
                showCumGPA.setForeground(YELLOW);
                tmpPanel.add(showCumGPA);

                // cumulative gpa type
                tmpPanel.add(gpaCumTypeC);
                westPanel.add(tmpPanel);
            } else if (i==16) {
                tmpPanel.setLayout(new GridLayout(1,0,0,0));
                tmpPanel.setBackground(Color.red);
                updateB = new UIButton("Update Current Year GPA By Clicking Here",Color.red);
                updateB.setBackground(DK_GREEN);
                updateB.setForeground(Color.black);
                updateB.addActionListener(new ActionListener() {
                    public   void actionPerformed(ActionEvent e) { updateB_actionPerformed(e); }
                });
                tmpPanel.add(updateB, null);
                westPanel.add(tmpPanel);
            }
        }
        
        //----------------------------------------------------------------------------//
        // load the grade combo boxes with the from and to grades from the sponsor file
        //----------------------------------------------------------------------------//
        
        // if 700, just load up all
        if (schoolNumber.equals("700")) {
            String[] array1 = {"-1","00","01","02","03","04","05","06","07","08","09","10","11","12"};
            for (int i = 0;i<array1.length;i++) {
                gradeFromC.addItem(array1[i]);
                gradeToC.addItem(array1[i]);
                gradeFromC.setSelectedItem("-1");
                gradeToC.setSelectedItem("12");
            }
        
        // else handle the grades specific to grade school, middle and/or high sites
        } else if (!gotError) {
            String lowGrade = null;
            String highGrade = null;
            boolean pk = false;
            
            // determine if any pre-k grades are offered
            if (preK.equals("Y")) pk = true;
            if (preKse.equals("Y")) pk = true;
            if (preKinf.equals("Y")) pk = true;
            if (pk) {
                gradeFromC.addItem("-1");
                gradeToC.addItem("-1");
                lowGrade = "-1";
                highGrade = "-1";
            }
            // Each offered grade is appended in ascending order. lowGrade keeps the first one
            // found and highGrade the last. Example: only gr6, gr7 and gr8 are "Y", so the lists
            // hold 06, 07 and 08 and the selection runs from 06 to 08.
            if (gr0.equals("Y")) {
                gradeFromC.addItem("00");
                gradeToC.addItem("00");
                if (lowGrade == null) lowGrade = "00";
                highGrade = "00";
            }    
            if (gr1.equals("Y")) {
                gradeFromC.addItem("01");
                gradeToC.addItem("01");
                if (lowGrade == null) lowGrade = "01";
                highGrade = "01";
            }
            if (gr2.equals("Y")) {
                gradeFromC.addItem("02");
                gradeToC.addItem("02");
                if (lowGrade == null) lowGrade = "02";
                highGrade = "02";
            }
            if (gr3.equals("Y")) {
                gradeFromC.addItem("03");
                gradeToC.addItem("03");
                if (lowGrade == null) lowGrade = "03";
                highGrade = "03";
            }
            if (gr4.equals("Y")) {
                gradeFromC.addItem("04");
                gradeToC.addItem("04");
                if (lowGrade == null) lowGrade = "04";
                highGrade = "04";
            }
            if (gr5.equals("Y")) {
                gradeFromC.addItem("05");
                gradeToC.addItem("05");
                if (lowGrade == null) lowGrade = "05";
                highGrade = "05";
            }
            if (gr6.equals("Y")) {
                gradeFromC.addItem("06");
                gradeToC.addItem("06");
                if (lowGrade == null) lowGrade = "06";
                highGrade = "06";
            }
            if (gr7.equals("Y")) {
                gradeFromC.addItem("07");
                gradeToC.addItem("07");
                if (lowGrade == null) lowGrade = "07";
                highGrade = "07";
            }
            if (gr8.equals("Y")) {
                gradeFromC.addItem("08");
                gradeToC.addItem("08");
                if (lowGrade == null) lowGrade = "08";
                highGrade = "08";
            }
            if (gr9.equals("Y")) {
                gradeFromC.addItem("09");
                gradeToC.addItem("09");
                if (lowGrade == null) lowGrade = "09";
                highGrade = "09";
            }
            if (gr10.equals("Y")) {
                gradeFromC.addItem("10");
                gradeToC.addItem("10");
                if (lowGrade == null) lowGrade = "10";
                highGrade = "10";
            } 
            if (gr11.equals("Y")) {
                gradeFromC.addItem("11");
                gradeToC.addItem("11");
                if (lowGrade == null) lowGrade = "11";
                highGrade = "11";
            }  
            if (gr12.equals("Y")) {
                gradeFromC.addItem("12");
                gradeToC.addItem("12");
                if (lowGrade == null) lowGrade = "12";
                highGrade = "12";
            }
            gradeFromC.setSelectedItem(lowGrade);
            gradeToC.setSelectedItem(highGrade);
        }
        
        // if error occurred and not 700 school, load up with all
        if (gotError && !schoolNumber.equals("700")) {
            String[] array1 = {"-1","00","01","02","03","04","05","06","07","08","09","10","11","12"};
            for (int i = 0;i<array1.length;i++) {
                gradeFromC.addItem(array1[i]);
                gradeToC.addItem(array1[i]);
                gradeFromC.setSelectedItem("-1");
                gradeToC.setSelectedItem("12");
            }
        }
        
        // finally add the main panel components
        tablePanel.add(eastPanel);
        tablePanel.add(westPanel);
    }
    
    /**
     * Returns a combo of distinct non-null districts for the current schoolYear, trimmed. On an
     * SQL error it returns whatever was added before the failure.
     */
    private JComboBox getDistricts() {
        JComboBox tempBox = new JComboBox();
        PreparedStatement pstmt = null;
        try {
            pstmt = 
            dLink.prepareStatement("SELECT DISTINCT spdistrict FROM sponsor WHERE spdistrict IS NOT NULL AND spyear = ? ORDER BY spdistrict",false);
            pstmt.setString(1,schoolYear);
            ResultSet rs = pstmt.executeQuery();
            
            // setup cursor position and read the districts
            if (rs.first()) {
                do {
                    tempBox.addItem(rs.getString("spdistrict") != null ? rs.getString("spdistrict").trim() : "");
                } while (rs.next());
            }
            rs.close(); rs = null;
        } catch (SQLException sqle) {
            System.out.println("SQL Exception: " + sqle);
        }
        if (pstmt != null) try { pstmt.close(); pstmt = null; } catch (Exception ignore) {}
        return tempBox;
    }
    
    /**
     * Fills both school combos for districtNumber and the selected year, and overwrites schoolYear
     * with that year. The first school added becomes the From selection, because JComboBox selects
     * the first added item, and the last one is set as To. Example: 010, 020, 030 gives 010
     * through 030.
     */
    private void getSchools() {
        String highSchNumber = null;
        String schoolNumber2 = "";
        schoolYear = setupYearC.getSelectedItem().toString();
        try {
            PreparedStatement pstmt = 
            dLink.prepareStatement("SELECT DISTINCT spschool FROM sponsor WHERE spdistrict = ? AND " +
            "spschool IS NOT NULL AND spyear = ? ORDER BY spschool",false);
            pstmt.setString(1,districtNumber);
            pstmt.setString(2,schoolYear);
            ResultSet rs = pstmt.executeQuery();
            
            rs.first();
            do {
                schoolNumber2 = (rs.getString("spschool") != null ? rs.getString("spschool") : "");
                schoolNumber2 = schoolNumber2.trim();
                schFromC.addItem(schoolNumber2);
                schToC.addItem(schoolNumber2);
                highSchNumber = schoolNumber2;
            } while (rs.next());
            schToC.setSelectedItem(highSchNumber);
            rs.close(); rs = null;
            pstmt.close(); pstmt = null;
        } catch (SQLException sqle) {}
    }

     /**
     * Method for creating the MetaData in which to use as column headings on the
     * table.
     * Returns void   -
     */
    public void createTableHeaders2() {
        // create the tokenizer to parse the headers
        StringTokenizer str = new StringTokenizer(listTableHeaders2,",");
        // count how many columns needed
        int len = str.countTokens();

        // empty any previous headers in this vector
        headers2.removeAllElements();

        // run through the tokens and add them to the headers
        for (int x=0; x < len; ++x) {
            // StringTokenizer skips empty tokens, so each header is a trimmed name. The default
            // string yields TEACHER, COURSE, CP and ROOM.
            String s = str.nextToken();
            if (MiscFunctions.isEmptyOrNull(s))
                s = "";
            else
                s = s.trim();
            // add the token to the headers
            headers2.addElement(s);
        }
        str = null;
    }
    
    // key buttons at bottom of application
    public void setButtonPanel() {
        // A bottom strip with yellow spacer panels above and below the five buttons. The window is
        // added as a mouse listener to each button, but mousePressed has no case for them; the
        // real work is done by the action listeners.
        southPanel = new JPanel(new BorderLayout());
        southPanel.setPreferredSize(new Dimension(0,50));
        southPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
        JPanel space1Panel = new JPanel();
        JPanel space2Panel = new JPanel();
        JPanel buttonPanel = new JPanel(new GridLayout(1,5,20,10));
        buttonPanel.setPreferredSize(new Dimension(0,45));
        space1Panel.setBackground(YELLOW);
        buttonPanel.setBackground(YELLOW);
        space2Panel.setBackground(YELLOW);
        southPanel.add(space1Panel, BorderLayout.NORTH);
        southPanel.add(space2Panel, BorderLayout.SOUTH);
        southPanel.add(buttonPanel, BorderLayout.CENTER);
        printSetB = new UIButton("Print Selected Range");
        printSetB.setMnemonic('p');
        find1B = new UIButton("Print Single Student");
        find1B.setMnemonic('s');
        quitB = new UIButton("Quit");
        quitB.setMnemonic('q');
        helpB = new UIButton("Help");
        helpB.setMnemonic('h');
        termsB = new UIButton("Terms of Use");
        termsB.setMnemonic('t');
        printSetB.setBorder(new BevelBorder(BevelBorder.RAISED));
        quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
        helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
        termsB.setBorder(new BevelBorder(BevelBorder.RAISED));
        find1B.setBorder(new BevelBorder(BevelBorder.RAISED));
        printSetB.addMouseListener(this);
        quitB.addMouseListener(this);
        helpB.addMouseListener(this);
        termsB.addMouseListener(this);
        find1B.addMouseListener(this);

        // add action listeners to buttons
        printSetB.addActionListener(new ActionListener() {
            public   void actionPerformed(ActionEvent e) { printSetB_actionPerformed(e);}
        });
        helpB.addActionListener(new ActionListener() {
            public   void actionPerformed(ActionEvent e) {helpB_actionPerformed(e);}
        });
        termsB.addActionListener(new ActionListener() {
            public   void actionPerformed(ActionEvent e) { termsB_actionPerformed(e);}
        });
        quitB.addActionListener(new ActionListener() {
            public   void actionPerformed(ActionEvent e) { quitB_actionPerformed(e);}
        });
        find1B.addActionListener(new ActionListener() {
            public   void actionPerformed(ActionEvent e) {find1B_actionPerformed(e);}
        });
        buttonPanel.add(quitB, null);
        buttonPanel.add(helpB, null);
        buttonPanel.add(termsB, null);
        buttonPanel.add(printSetB, null);
        buttonPanel.add(find1B,null);
    }
    
    // sets up TABLE panel and the other components - control | button panels
    public void setConPane() {
        Container conPane=null;
        conPane = getContentPane();
        conPane.setLayout(new BorderLayout());
        conPane.setBackground(DK_GREEN);    
        conPane.add(tablePanel, BorderLayout.CENTER);
        conPane.add(southPanel, BorderLayout.SOUTH);    
    }
    
    // messages displayed if issues arise
    public void getErrorFrame() {
        // Builds a small dialog from err_1 through err_6; empty messages give empty labels. It is
        // shown only when gotError is set, and calling it again adds another panel of labels to
        // the same dialog.
        errorFrame.setTitle("Initialization Errors!");
        errorFrame.setBounds(screenWidth - 400 - 25,
        screenHeight - 150 - 55,
        400, 150);
        JPanel ePanel = new JPanel();
        JLabel eLabel1 = new JLabel(err_1);
        JLabel eLabel2 = new JLabel(err_2);
        JLabel eLabel3 = new JLabel(err_3);
        JLabel eLabel4 = new JLabel(err_4);
        JLabel eLabel5 = new JLabel(err_5);
        JLabel eLabel6 = new JLabel(err_6);
        ePanel.add(eLabel1);
        ePanel.add(eLabel2);
        ePanel.add(eLabel3);
        ePanel.add(eLabel4);
        ePanel.add(eLabel5);
        ePanel.add(eLabel6);
        eConPane.add(ePanel, null);
        if (gotError) {
            errorFrame.setVisible(true);
        }
    }
    
    
    //------------------ program options and file access ---------------//
    
    private void readOptions() {
        // Restores every control from the rows stored under SOURCE, each row being a key and a
        // value. Keys that are absent keep the defaults declared below. If no row exists, it falls
        // back to loadLastRan and the older setup files.
        ResultSet rs = null;
        try {
            String keyCode, keyValue;
            String districtS = "", schFromS = "", schToS = "", gradeFromS = "-1", gradeToS = "12",
            genderS = "Male and Female", ethnicS = "Include All", orderS = "Alpha Order",
            startingS = "", endingS = "ZZZ", attendCheckS = "", attendSumCheckS = "", discCheckS = "",
            conductCheckS = "", scaleCheckS = "", nameCheckS = "", addressCheckS = "", guardianCheckS = "",
            principalCheckS = "", gpaCheckS = "", attendFromS = "", attendThruS = "",
            guardianTextS = "", principalTextS = "", reportTypeS = "Report Card", courseOrderS = "Course Name Order",
            jtaS = "", jtaBottomS = "", showCumGPAS = "true", gpaCumTypeS = "Grading Periods",
            jspedCheckS = "true", includeJspedCheckS = "true", excludeJspedCheckS = "false",
            onlyJspedCheckS = "false", lowComboBoxS = "1", highComboBoxS = "1",
            homeroomCheckS = "", counselorCheckS = "", highlightCheckS = "",
            format1S = "true", format2S = "", advisorCheckS = "";
            
            //--- read all saved selections using getAllPreference method ---//
            rs = prefs.getAllPreference(SOURCE);
            // first() tests for at least one row, and beforeFirst() rewinds so the while loop also
            // reads that first row.
            if (rs.first()) {
                rs.beforeFirst();
                while (rs.next()) {
                    // Keys are trimmed and matched exactly, one branch each. Unknown keys are
                    // ignored, and if a key appears twice the later value wins.
                    keyCode = rs.getString(1) != null ? rs.getString(1).trim() : "";
                    keyValue = rs.getString(2) != null ? rs.getString(2).trim() : "";
                    if (keyCode.equals("districtS")) {
                        districtS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("schFromS")) {
                        schFromS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("schToS")) {
                        schToS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("gradeFromS")) {
                        gradeFromS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("gradeToS")) {
                        gradeToS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("genderS")) {
                        genderS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("ethnicS")) {
                        ethnicS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("orderS")) {
                        orderS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("startingS")) {
                        startingS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("endingS")) {
                        endingS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("attendCheckS")) {
                        attendCheckS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("attendSumCheckS")) {
                        attendSumCheckS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("discCheckS")) {
                        discCheckS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("conductCheckS")) {
                        conductCheckS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("scaleCheckS")) {
                        scaleCheckS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("nameCheckS")) {
                        nameCheckS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("addressCheckS")) {
                        addressCheckS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("guardianCheckS")) {
                        guardianCheckS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("principalCheckS")) {
                        principalCheckS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("gpaCheckS")) {
                        gpaCheckS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("attendFromS")) {
                        attendFromS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("attendThruS")) {
                        attendThruS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("guardianTextS")) {
                        guardianTextS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("principalTextS")) {
                        principalTextS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("reportTypeS")) {
                        reportTypeS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("courseOrderS")) {
                        courseOrderS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("jtaS")) {
                        jtaS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("jtaBottomS")) {
                        jtaBottomS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("showCumGPAS")) {
                        showCumGPAS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("gpaCumTypeS")) {
                        gpaCumTypeS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("jspedCheckS")) {
                        jspedCheckS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("includeJspedCheckS")) {
                        includeJspedCheckS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("excludeJspedCheckS")) {
                        excludeJspedCheckS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("onlyJspedCheckS")) {
                        onlyJspedCheckS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("lowComboBoxS")) {
                        lowComboBoxS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("highComboBoxS")) {
                        highComboBoxS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("homeroomCheckS")) {
                        homeroomCheckS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("counselorCheckS")) {
                        counselorCheckS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("highlightCheckS")) {
                        highlightCheckS = keyValue;
                        continue;
                    }
                    if (keyCode.equals("format1S")) {
                        format1S = keyValue;
                        continue;
                    }
                    if (keyCode.equals("format2S")) {
                        format2S = keyValue;
                        continue;
                    }
                    if (keyCode.equals("advisorCheckS")) {
                        advisorCheckS = keyValue;
                        continue;
                    }
                }
                
                // District and school are restored only when schoolNumberS is "700"; a site set by
                // secadd keeps its own single entry. The district is set first because its action
                // reloads the school lists that the next two lines select from.
                if (schoolNumberS.equals("700")) {
                    districtC.setSelectedItem(districtS);
                    schFromC.setSelectedItem(schFromS);
                    schToC.setSelectedItem(schToS);
                }
                // A value that is not in a non-editable combo leaves the current selection
                // unchanged, so a stale saved grade or name is simply ignored.
                gradeFromC.setSelectedItem(gradeFromS);
                gradeToC.setSelectedItem(gradeToS);
                genderC.setSelectedItem(genderS);
                ethnicC.setSelectedItem(ethnicS);
                // orderC is set before startingC and endingC because its action clears and reloads
                // those two boxes; the saved range is then chosen from the fresh list.
                orderC.setSelectedItem(orderS);
                startingC.setSelectedItem(startingS);
                endingC.setSelectedItem(endingS);
                // Only the exact text "true" checks a box. An empty or missing value leaves it
                // unchecked.
                attendCheck.setSelected(attendCheckS.equals("true") ? true : false);
                attendSumCheck.setSelected(attendSumCheckS.equals("true") ? true : false);
                discCheck.setSelected(discCheckS.equals("true") ? true : false);
                conductCheck.setSelected(conductCheckS.equals("true") ? true : false);
                scaleCheck.setSelected(scaleCheckS.equals("true") ? true : false);
                nameCheck.setSelected(nameCheckS.equals("true") ? true : false);
                addressCheck.setSelected(addressCheckS.equals("true") ? true : false);
                guardianCheck.setSelected(guardianCheckS.equals("true") ? true : false);
                principalCheck.setSelected(principalCheckS.equals("true") ? true : false);
                gpaCheck.setSelected(gpaCheckS.equals("true") ? true : false);
                attendFromT.setText(attendFromS);
                attendThruT.setText(attendThruS);
                guardianText.setText(guardianTextS);
                principalText.setText(principalTextS);
                // Setting the report type fires its action, so a saved PS Mail or final-report
                // type shows its notice or the SBLC question while the window is still opening.
                reportTypeC.setSelectedItem(reportTypeS);
                courseOrderC.setSelectedItem(courseOrderS);
                jta.setText(jtaS);
                jtaBottom.setText(jtaBottomS);
                showCumGPA.setSelected(showCumGPAS.equals("true") ? true : false);
                gpaCumTypeC.setSelectedItem(gpaCumTypeS);
                jspedCheck.setSelected(jspedCheckS.equals("true") ? true : false);
                includeJspedCheck.setSelected(includeJspedCheckS.equals("true") ? true : false);
                excludeJspedCheck.setSelected(excludeJspedCheckS.equals("true") ? true : false);
                onlyJspedCheck.setSelected(onlyJspedCheckS.equals("true") ? true : false);
                lowComboBox.setSelectedItem(lowComboBoxS);
                highComboBox.setSelectedItem(highComboBoxS);
                homeroomCheck.setSelected(homeroomCheckS.equals("true") ? true : false);
                counselorCheck.setSelected(counselorCheckS.equals("true") ? true : false);
                highlightCheck.setSelected(highlightCheckS.equals("true") ? true : false);
                // Inside a ButtonGroup, setSelected(false) is ignored. Restoring "false" for the
                // selected button leaves it on, and only a "true" value moves the selection. The
                // same holds for the three special-education boxes above.
                format1.setSelected(format1S.equals("true") ? true : false);
                format2.setSelected(format2S.equals("true") ? true : false);
                advisorCheck.setSelected(advisorCheckS.equals("true") ? true : false);
            } else {
                // no saved preferences, load the old format setup files
                loadLastRan();
            }
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        } catch (Exception e) {
            String message = "Cannot read setup options file.\n" +
            "Exception: " + e.getMessage();
            System.out.println(message);
            e.printStackTrace();
            return;
        } finally {
            if (rs != null) {
                try { rs.close(); rs=null; } catch (Exception ignore) {}
            }
        }
    }
    
    /**
     * Saves every control under its key. Combo values are cast to String and checkboxes are stored
     * as "true" or "false", matching what readOptions parses. Any exception is printed and the
     * remaining keys are skipped.
     */
    private void writeOptions() {
        try {
            prefs.setPreference("districtS",(String)districtC.getSelectedItem());
            prefs.setPreference("schFromS",(String)schFromC.getSelectedItem());
            prefs.setPreference("schToS",(String)schToC.getSelectedItem());
            prefs.setPreference("gradeFromS",(String)gradeFromC.getSelectedItem());
            prefs.setPreference("gradeToS",(String)gradeToC.getSelectedItem());
            prefs.setPreference("genderS",(String)genderC.getSelectedItem());
            prefs.setPreference("ethnicS",(String)ethnicC.getSelectedItem());
            // "Classroom" is saved as "Alpha Order" because restoring Classroom would fire
            // orderC_actionPerformed and open the course list dialog during startup.
            prefs.setPreference("orderS",(
                    (orderC.getSelectedItem()).equals("Classroom") ? "Alpha Order" :
                    (String)orderC.getSelectedItem()));
            prefs.setPreference("startingS",(String)startingC.getSelectedItem());
            prefs.setPreference("endingS",(String)endingC.getSelectedItem());
            prefs.setPreference("attendCheckS",(attendCheck.isSelected() ? "true" : "false"));
            prefs.setPreference("attendSumCheckS",(attendSumCheck.isSelected() ? "true" : "false"));
            prefs.setPreference("discCheckS",(discCheck.isSelected() ? "true" : "false"));
            prefs.setPreference("conductCheckS",(conductCheck.isSelected() ? "true" : "false"));
            prefs.setPreference("scaleCheckS",(scaleCheck.isSelected() ? "true" : "false"));
            prefs.setPreference("nameCheckS",(nameCheck.isSelected() ? "true" : "false"));
            prefs.setPreference("addressCheckS",(addressCheck.isSelected() ? "true" : "false"));
            prefs.setPreference("guardianCheckS",(guardianCheck.isSelected() ? "true" : "false"));
            prefs.setPreference("principalCheckS",(principalCheck.isSelected() ? "true" : "false"));
            prefs.setPreference("gpaCheckS",(gpaCheck.isSelected() ? "true" : "false"));
            prefs.setPreference("attendFromS",attendFromT.getText());
            prefs.setPreference("attendThruS",attendThruT.getText());
            prefs.setPreference("guardianTextS",guardianText.getText());
            prefs.setPreference("principalTextS",principalText.getText());
            prefs.setPreference("reportTypeS",(String)reportTypeC.getSelectedItem());
            prefs.setPreference("courseOrderS",(String)courseOrderC.getSelectedItem());
            prefs.setPreference("jtaS",StringUtil.scrub(jta.getText()));
            prefs.setPreference("jtaBottomS",StringUtil.scrub(jtaBottom.getText()));
            prefs.setPreference("showCumGPAS",(showCumGPA.isSelected() ? "true" : "false"));
            prefs.setPreference("gpaCumTypeS",(String)gpaCumTypeC.getSelectedItem());
            prefs.setPreference("jspedCheckS",(jspedCheck.isSelected() ? "true" : "false"));
            prefs.setPreference("includeJspedCheckS",(includeJspedCheck.isSelected() ? "true" : "false"));
            prefs.setPreference("excludeJspedCheckS",(excludeJspedCheck.isSelected() ? "true" : "false"));    
            prefs.setPreference("onlyJspedCheckS",(onlyJspedCheck.isSelected() ? "true" : "false"));
            prefs.setPreference("lowComboBoxS",(String)lowComboBox.getSelectedItem());
            prefs.setPreference("highComboBoxS",(String)highComboBox.getSelectedItem());
            prefs.setPreference("homeroomCheckS",(homeroomCheck.isSelected() ? "true" : "false"));
            prefs.setPreference("counselorCheckS",(counselorCheck.isSelected() ? "true" : "false"));
            prefs.setPreference("highlightCheckS",(highlightCheck.isSelected() ? "true" : "false"));
            prefs.setPreference("format1S",(format1.isSelected() ? "true" : "false"));
            prefs.setPreference("format2S",(format2.isSelected() ? "true" : "false"));
            prefs.setPreference("advisorCheckS",(advisorCheck.isSelected() ? "true" : "false"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    //------------------ get and read files -------------//
    // reads options from the old setup files in the jpams folder
    public void loadLastRan() {
        // Reads up to four plain-text files in the user's home jpams folder, one value per line in
        // a fixed order. A missing first file ends the method with no changes. A missing second,
        // third or fourth file stops reading there, leaving the later files unread.
        DisplayMessage dspMsg = new DisplayMessage("Status","Please Wait, loading up data", GREEN, YELLOW);
        
        FileReader fr = null;
        BufferedReader br = null;
        // Backslashes are turned into forward slashes so the appended "/jpams/..." path is
        // consistent on Windows.
        String path = System.getProperty("user.home");
        path = path.replace('\\','/');
        String filename = "";
        String line; // holds line read in
        
        try {
            filename = path + "/jpams/grReportCard.dat";
            fr = new FileReader(filename);
        } catch (FileNotFoundException fnfe) {
            dspMsg.dispose();
            String message = "Cannot read setup file, File Not Found Exception\n" + filename;
            System.out.println(message);
            return;
        } catch (IOException ioe) {
            dspMsg.dispose();
            String message = "Cannot read setup file, IO Exception\n" + filename;
            System.out.println(message);
            return;
        } catch (Exception e) {
            dspMsg.dispose();
            String message = "Cannot read setup file, Exception Error\n" + filename;
            System.out.println(message);
            e.printStackTrace();
            return;
        }
        
        br = new BufferedReader(fr);
        // get report options information 1st file
        try {
            // The line order is the file format: schools, grades, gender, ethnic, order and range
            // first, then the flags, dates, signature text, report type and course order.
            // Inserting a line shifts every later value.
            schFromC.setSelectedItem(br.readLine());
            schToC.setSelectedItem(br.readLine());
            gradeFromC.setSelectedItem(br.readLine());
            gradeToC.setSelectedItem(br.readLine());
            genderC.setSelectedItem(br.readLine());
            ethnicC.setSelectedItem(br.readLine());
            orderC.setSelectedItem(br.readLine());
            startingC.setSelectedItem(br.readLine());
            endingC.setSelectedItem(br.readLine());
            // A missing line counts as "true" for these display flags, so a short file turns them
            // on rather than off.
            line=br.readLine();
            line = line != null ? line.trim() : "true";
            attendCheck.setSelected(line.equals("true") ? true : false);
            line=br.readLine();
            line = line != null ? line.trim() : "true";
            attendSumCheck.setSelected(line.equals("true") ? true : false);
            line=br.readLine();
            line = line != null ? line.trim() : "true";
            discCheck.setSelected(line.equals("true") ? true : false);
            line=br.readLine();
            line = line != null ? line.trim() : "true";
            conductCheck.setSelected(line.equals("true") ? true : false);
            line=br.readLine();
            line = line != null ? line.trim() : "true";
            scaleCheck.setSelected(line.equals("true") ? true : false);
            line=br.readLine();
            line = line != null ? line.trim() : "true";
            nameCheck.setSelected(line.equals("true") ? true : false);            
            line=br.readLine();
            line = line != null ? line.trim() : "true";
            addressCheck.setSelected(line.equals("true") ? true : false);
            line=br.readLine();            
            line = line != null ? line.trim() : "true";
            guardianCheck.setSelected(line.equals("true") ? true : false);
            line=br.readLine();
            line = line != null ? line.trim() : "true";
            principalCheck.setSelected(line.equals("true") ? true : false);
            line=br.readLine();
            line = line != null ? line.trim() : "true";
            gpaCheck.setSelected(line.equals("true") ? true : false);
            attendFromT.setText(br.readLine());
            attendThruT.setText(br.readLine());
            line = br.readLine();
            line = line != null ? line.trim() : "";
            guardianText.setText(line);
            line = br.readLine();            
            line = line != null ? line.trim() : "";
            principalText.setText(line);
            line = br.readLine();
            line = line != null ? line.trim() : "Report Card";
            reportTypeC.setSelectedItem(line);
            line = br.readLine();
            line = line != null ? line.trim() : "Course Name Order";
            courseOrderC.setSelectedItem(line);
        } catch(IOException e) {
            System.out.println("IO Exception");
        }
        
        // get 7 line principal message -- 2nd file -- 
        try {
            filename = path + "/jpams/grReportCard2.dat";
            fr = new FileReader(filename);
        } catch (FileNotFoundException fnfe) {
            dspMsg.dispose();
            return;
        }
        br = new BufferedReader(fr);
        try {
            String msg = "";
            // Up to seven lines are joined with newlines and the leading newline is trimmed off.
            // Example: lines "A" and "B" then end of file give "\nA\nB", which becomes "A\nB".
            for (int i=0;i<7;i++) {
                String newLn = br.readLine();
                if (newLn != null) newLn = "\n" + newLn;
                else newLn = "";
                msg = msg + newLn;
            }
            jta.setText(msg.trim());
        } catch(IOException e) {
            System.out.println("IO Exception");
        }
        
        // get 7 line bottom message -- 3rd file -- 
        try {
            filename = path + "/jpams/grReportCard3.dat";
            fr = new FileReader(filename);
        } catch (FileNotFoundException fnfe) {
            dspMsg.dispose();
            return;
        }
        br = new BufferedReader(fr);
        try {
            String msg = "";
            for (int i=0;i<7;i++) {
                String newLn = br.readLine();
                if (newLn != null) newLn = "\n" + newLn;
                else newLn = "";
                msg = msg + newLn;
            }
            jtaBottom.setText(msg.trim());
        } catch(IOException e) {
            System.out.println("IO Exception");
        }
        
        // get new information 4th file
        try {
            // The fourth file holds the newer options in order: cumulative GPA, installed,
            // include, exclude, only, low period, high period, homeroom, counselor, highlight,
            // format1, format2 and advisor. Missing lines take the listed defaults.
            filename = path + "/jpams/grReportCard4.dat";
            fr = new FileReader(filename);
        } catch (FileNotFoundException fnfe) {
            dspMsg.dispose();
            return;
        }
        br = new BufferedReader(fr);        
        try {
            // showCumGPA
            line=br.readLine();
            line = line != null ? line.trim() : "true";
            showCumGPA.setSelected(line.equals("true") ? true : false);
            // jsped installed
            line=br.readLine();
            line = line != null ? line.trim() : "false";
            jspedCheck.setSelected(line.equals("true") ? true : false);
            // include jsped students? yes/no
            line=br.readLine();
            line = line != null ? line.trim() : "true";
            includeJspedCheck.setSelected(line.equals("true") ? true : false);
            // exclude jsped students?
            line=br.readLine();
            line = line != null ? line.trim() : "false";
            excludeJspedCheck.setSelected(line.equals("true") ? true : false);
            // only print jsped students?
            line=br.readLine();
            line = line != null ? line.trim() : "false";
            onlyJspedCheck.setSelected(line.equals("true") ? true : false);
            
            // lowComboBox
            line=br.readLine();
            line = line != null ? line.trim() : "1";
            lowComboBox.setSelectedItem(line);
            
            // highComboBox
            line=br.readLine();
            line = line != null ? line.trim() : "1";
            highComboBox.setSelectedItem(line);

            // homeroomCheck
            line=br.readLine();
            line = line != null ? line.trim() : "true";
            homeroomCheck.setSelected(line.equals("true") ? true : false);
            
            // counselorCheck
            line=br.readLine();
            line = line != null ? line.trim() : "true";
            counselorCheck.setSelected(line.equals("true") ? true : false);
            
            // highlightCheck
            line=br.readLine();
            line = line != null ? line.trim() : "true";
            highlightCheck.setSelected(line.equals("true") ? true : false);            

            // format1
            line=br.readLine();
            line = line != null ? line.trim() : "true";
            format1.setSelected(line.equals("true") ? true : false);  
            
            // format2
            line=br.readLine();
            line = line != null ? line.trim() : "false";
            format2.setSelected(line.equals("true") ? true : false);

            // advisorCheck
            line=br.readLine();
            line = line != null ? line.trim() : "true";
            advisorCheck.setSelected(line.equals("true") ? true : false);
        } catch(IOException e) {
            System.out.println("IO Exception");
        }
        
        dspMsg.dispose();
        
    }
    
    // loads up student last names
    public void loadStudentBoxes() {
        // show message while loading
        DisplayMessage dspMsg = new DisplayMessage("Status","Please Wait, loading up data", GREEN, YELLOW);
        // Relabels the range boxes and appends distinct last names to the "" and "ZZZ" entries
        // that orderC_actionPerformed leaves there. Students marked stold 'Y' are excluded, and
        // null names are skipped.
        startingL.setText("Starting Student");
        endingL.setText("Ending Student");
        String schFrom = (String)schFromC.getSelectedItem();
        String schThru = (String)schToC.getSelectedItem();
        String student = "";
        String stuYear = (String)setupYearC.getSelectedItem();
        try {
            PreparedStatement pstmt = 
            dLink.prepareStatement("select distinct stlname from stu0001 where stdistrict = ? AND stschool >= ? AND " +
            "stschool <= ? AND (stold is null or stold <> 'Y') AND styear = ? order by stlname", false);
            pstmt.setString(1,districtNumber);
            pstmt.setString(2,schFrom);
            pstmt.setString(3,schThru);
            pstmt.setString(4,stuYear);
            rs = pstmt.executeQuery();
            
            while (rs.next()) {
                student = rs.getString("stlname");
                if (student != null) {
                    student = student.trim();
                    startingC.addItem(student);
                    endingC.addItem(student);
                }
            }
            rs.close(); rs = null;
            pstmt.close(); pstmt = null;
        } catch (SQLException e) {
            System.out.println("SQL Exception: " + e);
        }
        dspMsg.dispose();
    }

    // loads up advisor selection
    public void loadAdvisorBoxes() {
        // show message while loading
        DisplayMessage dspMsg = new DisplayMessage("Status","Please Wait, loading up data", GREEN, YELLOW);
        // Same pattern as the student list, but it fills the range with distinct advisors. The
        // labels keep the Teacher/Counselor text set by orderC_actionPerformed.
        String teacher = "";
        String stuYear = (String)setupYearC.getSelectedItem();
        String schFrom = (String)schFromC.getSelectedItem();
        String schThru = (String)schToC.getSelectedItem();
        try {
            PreparedStatement pstmt = 
            dLink.prepareStatement("select distinct stadvisor from stu0001 where stdistrict = ? AND stschool >= ? AND " +
            "stschool <= ? AND (stold is null or stold <> 'Y') AND styear = ? order by stadvisor", false);
            pstmt.setString(1,districtNumber);
            pstmt.setString(2,schFrom);
            pstmt.setString(3,schThru);
            pstmt.setString(4,stuYear);
            rs = pstmt.executeQuery();
            
            while (rs.next()) {
                teacher = rs.getString("stadvisor");
                if (teacher != null) {
                    teacher = teacher.trim();
                    startingC.addItem(teacher);
                    endingC.addItem(teacher);
                }
            }
            rs.close(); rs = null;
            pstmt.close(); pstmt = null;
        } catch (SQLException e) {
            System.out.println("SQL Exception: " + e);
        }
        dspMsg.dispose();
    }
    
    // loads up homeroom teachers
    public void loadHomeTeaBoxes() {
        // show message while loading
        DisplayMessage dspMsg = new DisplayMessage("Status","Please Wait, loading up data", GREEN, YELLOW);
        // Fills the range boxes with distinct homeroom values for the chosen district, school
        // range and year, appended after "" and "ZZZ".
        String teacher = "";
        String stuYear = (String)setupYearC.getSelectedItem();
        String schFrom = (String)schFromC.getSelectedItem();
        String schThru = (String)schToC.getSelectedItem();
        try {
            PreparedStatement pstmt = 
            dLink.prepareStatement("select distinct sthomeroom from stu0001 where stdistrict = ? AND stschool >= ? AND " +
            "stschool <= ? AND (stold is null or stold <> 'Y') AND styear = ? order by sthomeroom", false);
            pstmt.setString(1,districtNumber);
            pstmt.setString(2,schFrom);
            pstmt.setString(3,schThru);
            pstmt.setString(4,stuYear);
            rs = pstmt.executeQuery();
            
            while (rs.next()) {
                teacher = rs.getString("sthomeroom");
                if (teacher != null) {
                    teacher = teacher.trim();
                    startingC.addItem(teacher);
                    endingC.addItem(teacher);
                }
            }
            rs.close(); rs = null;
            pstmt.close(); pstmt = null;
        } catch (SQLException e) {
            System.out.println("SQL Exception: " + e);
        }
        dspMsg.dispose();
    }
    
    // loads up counselors
    public void loadCounselorBoxes() {
        // show message while loading
        DisplayMessage dspMsg = new DisplayMessage("Status","Please Wait, loading up data", GREEN, YELLOW);
        // Fills the range boxes with distinct counselor values. In Counselor Order, loadTable also
        // shows the counselor instead of the homeroom in column 4.
        String schFrom = (String)schFromC.getSelectedItem();
        String schThru = (String)schToC.getSelectedItem();
        String stuYear = (String)setupYearC.getSelectedItem();
        String teacher = "";
        try {
            PreparedStatement pstmt = 
            dLink.prepareStatement("select distinct stcounselor from stu0001 where stdistrict = ? AND stschool >= ? AND " +
            "stschool <= ? AND (stold is null or stold <> 'Y') AND styear = ? order by stcounselor", false);
            pstmt.setString(1,districtNumber);
            pstmt.setString(2,schFrom);
            pstmt.setString(3,schThru);
            pstmt.setString(4,stuYear);
            rs = pstmt.executeQuery();
            
            // getting data
            while (rs.next()) {
                teacher = rs.getString("stcounselor");
                if (teacher != null) {
                    teacher = teacher.trim();
                    startingC.addItem(teacher);
                    endingC.addItem(teacher);
                }
            }
            rs.close(); rs = null;
            pstmt.close(); pstmt = null;
        } catch (SQLException e) {
            System.out.println("SQL Exception: " + e);
        }
        dspMsg.dispose();
    }
    
    // loads up clubs and sports
    public void loadClubs_Sports() {
        // show message while loading
        DisplayMessage dspMsg = new DisplayMessage("Status","Please Wait, loading up data", GREEN, YELLOW);
        // Unlike the other loaders, this replaces both boxes entirely: the start box becomes the
        // club list and the end box the sport list. In Club/Sport mode runQuery treats them as two
        // separate codes, not a range.
        startingL.setText("School Clubs");
        endingL.setText("School Sports");
        startingC.removeAllItems();
        endingC.removeAllItems();
        
        // get clubs
        tmpCombo = ComboLoader(getDatatabBook("stclub0"));
        int x = tmpCombo.getItemCount();
        for (int i=0;i<x;i++) {
            startingC.addItem(tmpCombo.getItemAt(i));
        }
        startingC.setSelectedItem("");
        
        // get sports
        tmpCombo = ComboLoader(getDatatabBook("stsport0"));
        int xx = tmpCombo.getItemCount();
        for (int ii=0;ii<xx;ii++) {
            endingC.addItem(tmpCombo.getItemAt(ii));
        }
        endingC.setSelectedItem("");
        dspMsg.dispose();
    }
    
    /**
     * method for retrieving the manualcode of an element in the datatab file
     * @param dtVarName
     * @return String
     */
    private String getDatatabBook(String dtVarName) {
        String tt = "";
        String dtQuery = null;
        // Returns the manualcode of the first datatab row whose element equals dtVarName, trimmed.
        // It returns "" when there is no row or the column is null. loadClubs_Sports passes the
        // result to ComboLoader.
        String queryString = "select element, manualcode from datatab where element = '" + dtVarName + "' limit 1";
        try {
            rs = dLink.executeQuery(queryString,false);
            rs.first();
            int rows = rs.getRow();
            // getRow() after first() is 0 when the result set is empty, so the method returns the
            // empty default here.
            if (rows == 0) return tt;
            tt = (rs.getString("manualcode") != null) ? rs.getString("manualcode").trim() : "";
            rs.close();rs=null;
            queryString = null;
        } catch (SQLException e) {
            String message = "SQL Error: " + e;
            JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
        }
        return tt;
    }
    
    // load teacher/class range
    public void loadClassList() {
        // The grading-period text defaults to "1". A row selected in the course table copies that
        // text into GP. Pressing a row then starts the roster run for that course.
        jd = new JDialog(this,"Course List");
        jd.setSize(400, 200);
        JPanel classPanel = new JPanel(new BorderLayout());
        
        // GridLayout with one row ignores the column count, so all eight components sit in a
        // single row with the blank labels as padding.
        JPanel gpPanel = new JPanel(new GridLayout(1,1));
        JLabel gpLabelA = new JLabel("Grading ");
        gpLabelA.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel gpLabelB = new JLabel("Period");
        gpLabelB.setHorizontalAlignment(SwingConstants.LEFT);
        JLabel fillA = new JLabel();
        JLabel fillB = new JLabel();
        JLabel fillC = new JLabel();
        JLabel fillD = new JLabel();
        JLabel fillE = new JLabel();
        gpText = new JTextField();
        gpText.setText("1");
        gpPanel.add(fillA);
        gpPanel.add(fillB);
        gpPanel.add(gpLabelA);
        gpPanel.add(gpLabelB);
        gpPanel.add(gpText);
        gpPanel.add(fillC);
        gpPanel.add(fillD);
        gpPanel.add(fillE);
        classPanel.add(gpPanel, BorderLayout.NORTH);
        classPanel.add(getTeacherData(), BorderLayout.CENTER);
        jd.getContentPane().add(classPanel);
        jd.setLocationRelativeTo(this);
        jd.setVisible(true);
    }
    
    // gets and prepares the table with teacher data
    public JScrollPane getTeacherData() {
        // show message while loading
        DisplayMessage dspMsg = new DisplayMessage("Status","Please Wait, loading up data", GREEN, YELLOW);
        // Lists every course row for the district, school range and year, sorted by teacher,
        // period and course. If the query fails, rs is not set by this method.
        String schFrom = (String)schFromC.getSelectedItem();
        String schThru = (String)schToC.getSelectedItem();
        String stuYear = (String)setupYearC.getSelectedItem();
        PreparedStatement pstmt = null;
        
        try {
            pstmt = 
            dLink.prepareStatement("SELECT reteacher, recourse, reperiod, reroom, resection FROM resource WHERE " +
            "redistrict = ? AND reschool >= ? AND reschool <= ? AND reyear = ? ORDER BY reteacher, reperiod, recourse", false);
            pstmt.setString(1,districtNumber);
            pstmt.setString(2,schFrom);
            pstmt.setString(3,schThru);
            pstmt.setString(4,stuYear);
            rs = pstmt.executeQuery();
        } catch (SQLException e) {
            System.out.println("SQL Exception: " + e);
        }
        
        //------------ process teacher metadata -----------------//
        
        // take care of teacher MetaData headers
        try {
            // Only the first numCols columns are copied, trimmed and cast to String; null becomes
            // "". With four headers the fifth selected column is not shown.
            Vector trows = new Vector(1,1);
            createTableHeaders2();
            int numCols = headers2.size();
            String line = "";
            int times = 0;
            
            rs.beforeFirst();
            
            // loop through the database and add data to the table
            while (rs.next()) {
                Vector tdata = new Vector(1,1);
                for (int i=1; i<=numCols; i++) {
                    line = "";
                    if (rs.getObject(i) != null) {
                        line = (String)rs.getObject(i);
                        line = line.trim();
                    }
                    tdata.addElement(line);
                }
                // add cleaned up data vector to long vector for TABLE
                trows.addElement(tdata);
            }
            // fixVector turns the row vectors into a rows-by-headers array for grReportCardModel,
            // and TableSorter wraps it so a header click re-sorts the view.
            Object[][] obj = VOV2MDObjectArray.fixVector(trows,trows.size(),headers2.size());
            grReportCardModel teaModel = new grReportCardModel(obj, headers2);
            TableSorter sorter2 = new TableSorter(teaModel);
            teaTable = new JTable(sorter2);
            teaTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            ListSelectionModel rowSM = teaTable.getSelectionModel();
            teaTable.addMouseListener(this);
            
            // setup selection listener
            rowSM.addListSelectionListener(new ListSelectionListener() {
                public   void valueChanged(ListSelectionEvent e) {
                    ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                    if (lsm.isSelectionEmpty()) {
                        //no rows are selected
                    } else {
                        // The row index comes from the view, and getValueAt on the JTable reads in
                        // view order, so the values match the sorted row the user sees.
                        int selectedRow = lsm.getMinSelectionIndex();
                        //Retrieve the data kept in the selected row.
                        Teacher = teaTable.getValueAt(selectedRow, 0).toString();
                        Course = teaTable.getValueAt(selectedRow, 1).toString();
                        CP = teaTable.getValueAt(selectedRow, 2).toString();
                        Room = teaTable.getValueAt(selectedRow, 3).toString();
                        
                        // make ready for sql statement in getClassRoster method
                        Teacher = Teacher.trim();
                        Course = Course.trim();
                        // GP is read from gpText when the row is selected. Changing the grading
                        // period afterwards has no effect until a row is selected again.
                        GP = gpText.getText().trim();
                        CP = CP.trim();
                        Room = Room.trim();
                    }
                }
            });
            sorter2.addMouseListenerToHeaderInTable(teaTable);
            
            teaScroll = new JScrollPane(teaTable);
            
            //setup column widths and sizes
            for (int i=0;i<=3;i++) {                
                column = teaTable.getColumnModel().getColumn(i);                
            }
            setColumnWidth(); //  setup column information
            teaScroll.setBackground(DK_GREEN);
            rs.close(); rs = null;
        } catch (SQLException a) {
            System.out.println("Error processing teacher result set " + a);
        }
        
        dspMsg.dispose(); // hide message
        if (pstmt != null) try { pstmt.close(); pstmt = null; } catch (Exception ignore) {}
        return teaScroll;
    }
    
    //-----------------------------mouse events -----------------------//
    public   void mouseClicked(MouseEvent me) {}
    public   void mouseReleased(MouseEvent me) {}
    /**
     * A press on the course table runs the roster with the values the selection listener last
     * stored, or the initial empty strings if no row has been selected. A press on either
     * attendance date field reformats that field.
     */
    public   void mousePressed(MouseEvent me) {
        Object obj = me.getSource();
        if(obj==teaTable) {
            getClassRoster(Teacher,Course,GP,CP,Room);
        }
        if (obj==attendFromT) showDate(attendFromT);
        if (obj==attendThruT) showDate(attendThruT);

    }
    public   void mouseExited(MouseEvent ev) {}
    public   void mouseEntered(MouseEvent me) {}
    
    // doubles single quotes for use inside quoted sql literals
    private static String sqlEscape(String value) {
        // Doubles each single quote so the value can sit inside a quoted SQL literal. Example:
        // O'Neil becomes O''Neil. null is returned unchanged.
        return value != null ? value.replace("'", "''") : null;
    }
    
    // method and results of the table with class roster
    public void getClassRoster(String tea, String course, String sem, String clp, String rm) {
        // The SELECT prefix ends in "AND " so runQuery can append its shared conditions. The
        // grading and class periods come from the GP and CP fields, which are the same values
        // mousePressed passes as sem and clp.
        String stuYear = (String)setupYearC.getSelectedItem();
        querystrSQL = "SELECT distinct stfname, stmidname, stlname, stsuffix, grsidno,stdistrict,stschool,to_number(stgrade,'00') " +
        "as grade,sthomeroom, stcounselor, stadvisor FROM stu0001, grades " +
        "WHERE styear = '" + sqlEscape(stuYear) + "' AND grschyear = styear AND " +
        "grrecperiod = '" + sqlEscape(GP) + "' AND grperiod = '" + sqlEscape(CP) + "' " + 
        "AND grteacher = '" + sqlEscape(tea) + "' " +
        "AND grcorlocal = '" + sqlEscape(course) + "' AND ";
        // The course dialog is closed and classRoster is set before runQuery, which keeps this
        // prefix and adds the range filters and ORDER BY.
        jd.dispose();
        
        classRoster = true;
        runQuery();
    }
    
    // reads school and district numbers from sysfile
    public void getSysfile() {
        // Reads the school and district from the last sysfile row and trims them. Failure sets
        // err_2 and gotError, leaving both values null.
        querystrSQL = "select syyear, syschool, sydistrict from sysfile";
        try {
            rs = dLink.executeQuery(querystrSQL,false);
            rs.last();
            if (rs.last()) {
                schoolNumber = rs.getString("syschool");
                if (schoolNumber != null) {
                    schoolNumber = schoolNumber.trim();
                }                
                districtNumber = rs.getString("sydistrict");
                if (districtNumber != null) {
                    districtNumber = districtNumber.trim();
                }
            }
            rs.close(); rs = null;
            querystrSQL = null;
        } catch (SQLException e) {
            System.out.println("SQL Exception: " + e);
            err_2 = "SQL Exception from sysfile";
            gotError = true;
        }
    }
    
    public void getSponsorFile() { // gets name of the site from sponsor file
        // schoolYear is set to the current year before the sponsor lookup, so the grade flags and
        // site name always come from the current year's row, whatever year is chosen later.
        GetCurrYear getCurYear = new GetCurrYear();
        schoolYear = getCurYear.getDate();
        getCurYear = null;
        try {
            PreparedStatement pstmt = 
            dLink.prepareStatement("select spname, spgrpk, spgrpkse, spgrpkinf, spgr0, spgr1, spgr2, spgr3, spgr4, spgr5, " +
            "spgr6, spgr7, spgr8, spgr9, spgr10, spgr11, spgr12 from sponsor where spyear = ? and spschool = ? and spdistrict = ?", false);
            pstmt.setString(1,schoolYear);
            pstmt.setString(2,schoolNumber);
            pstmt.setString(3,districtNumber);
            rs = pstmt.executeQuery();
            
            rs.last();
            // No matching row records err_3 with the year and school used, which getErrorFrame
            // later shows. The grade flags stay unset, and setTablePanel then avoids reading them.
            if (!rs.last()) {
                err_3 = "ERROR: School Year = " + schoolYear + " School Number = " + schoolNumber + " Not In Sponsor Database";
                gotError = true;
            }
            // get site name from sponsor file and grade setup
            if (rs.last()) {
                schoolName = rs.getString("spname"); // school name
                preK = rs.getString("spgrpk");
                preKse = rs.getString("spgrpkse");
                preKinf = rs.getString("spgrpkinf");
                gr0 = rs.getString("spgr0");              
                gr1 = rs.getString("spgr1");
                gr2 = rs.getString("spgr2");
                gr3 = rs.getString("spgr3");
                gr4 = rs.getString("spgr4");
                gr5 = rs.getString("spgr5");
                gr6 = rs.getString("spgr6");
                gr7 = rs.getString("spgr7");
                gr8 = rs.getString("spgr8");
                gr9 = rs.getString("spgr9");
                gr10 = rs.getString("spgr10");
                gr11 = rs.getString("spgr11");
                gr12 = rs.getString("spgr12");
            }
            rs.close(); rs = null;
            pstmt.close(); pstmt = null;
            
        } catch (SQLException e) {
            System.out.println("SQL Exception: " + e);
            err_4 = "SQL Exception: " + e;
            gotError = true;
        }
    }
    
    public void setToolTips() {
        // Most tips come from datatab by key through assignToolTip; a few are fixed text. printB
        // is never assigned in this class, so its call stops at the null check.
        assignToolTip(setupYearC,"genyear");
        updateB.setToolTipText("Update Current Year GPA");
        assignToolTip(quitB,"genquit");
        helpB.setToolTipText("Application Help " + " " + VERSION);
        highComboBox.setToolTipText("Grading Period for grades 9 thru 12");
        lowComboBox.setToolTipText("Grading Period for grades -1 thru 8");
        assignToolTip(termsB,"genterms");
        assignToolTip(find1B,"genfind1");
        assignToolTip(schFromC,"genschfrom");
        assignToolTip(schToC,"genschto");
        assignToolTip(gradeFromC,"gengradefrom");
        assignToolTip(gradeToC,"gengradeto");
        assignToolTip(genderC,"gengender");
        assignToolTip(ethnicC,"genethnic");
        assignToolTip(orderC,"genorder");
        assignToolTip(startingC,"grteafrom");
        assignToolTip(endingC,"grteato");
        assignToolTip(printSetB,"genokaybutton");
        assignToolTip(printB,"genokaybutton");
    }
    
    /**
     * Method to assign ToolTips to labels and buttons
     * @param JComponent ob for the object to show the tool tip on
     * @param String dbField name to use to locate the tool tip
    */
    public void assignToolTip(JComponent ob, String dbField) {
        // Every tip ends in "-" plus its key, and a missing tip becomes "No tip available-" plus
        // the key. Example: tip "Quit" for "genquit" shows "Quit-genquit".
        if (ob == null || dbField == null || master == null) return;
        if (master.getCodeReader() == null) {
            ob.setToolTipText("No tip available-" + dbField);
            return;
        }
        // The datatab reader is fetched once and cached in the field. A failure is reported and
        // only this component gets the fallback tip; the next call tries again.
        if (datatab == null) {
            try {
                datatab = master.getCodeReader().getDataTabDB();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null,e,"Error",JOptionPane.ERROR_MESSAGE);
                ob.setToolTipText("No tip available-" + dbField);
                return;
            }
        }
        String tip = datatab.getToolTip(dbField);
        if (tip !=null) ob.setToolTipText(tip + "-" + dbField);
        else ob.setToolTipText("No tip available-" + dbField);
    }
    
    private void showRedBox() {
        // Modal and closable only through OK, so the constructor pauses here until the user
        // confirms. Centered: with a 1920 by 1037 frame size it sits at x 760 and y 418.
        this.redBoxD = new JDialog(this,"Important Notice",true); int dx = 400; int dy = 200;
        this.redBoxD.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        Container rbd = this.redBoxD.getContentPane();
        rbd.setBackground(Color.red);
        rbd.setLayout(new BorderLayout());
        JPanel msgPanel = new JPanel(new GridLayout(5,1));
        msgPanel.setBackground(Color.red);
        UIButton okRedBox = new UIButton("OK");
        PAMSLabel msgAL =   new PAMSLabel(" You must select the correct grading period to print report cards or ");
        PAMSLabel msgBL =   new PAMSLabel(" progress report for.  High school is grades 9 thru 12 and the grade "); 
        PAMSLabel msgCL =   new PAMSLabel(" school is -1 thru 8.  ALWAYS VERIFY ALL other options including the ");
        PAMSLabel msgDL =   new PAMSLabel(" DATE RANGES as well as both the principal & bottom messages.        ");
        PAMSLabel msgEL =   new PAMSLabel(" You may update your current year gpa`s by clicking the button below.");        
        msgPanel.add(msgAL); msgPanel.add(msgBL); msgPanel.add(msgCL); msgPanel.add(msgDL); msgPanel.add(msgEL);
        okRedBox.setBackground(Color.red);        
        rbd.add(msgPanel, BorderLayout.CENTER);
        rbd.add(okRedBox, BorderLayout.SOUTH);
        this.redBoxD.setSize(new Dimension(dx,dy));
        this.redBoxD.setLocation(screenWidth/2 - dx/2,screenHeight/2 - dy/2);
        okRedBox.addActionListener(new ActionListener() {
            public   void actionPerformed(ActionEvent e) {
                redBoxD.dispose();
            }
        });
        this.redBoxD.setVisible(true);
    }
    
    private void showRedBox2() {
        this.redBoxD = new JDialog(this,"Important Notice",true); int dx = 400; int dy = 200;
        this.redBoxD.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        Container rbd = this.redBoxD.getContentPane();
        rbd.setBackground(Color.red);
        rbd.setLayout(new BorderLayout());
        JPanel msgPanel = new JPanel(new GridLayout(5,1));
        msgPanel.setBackground(Color.red);
        UIButton okRedBox = new UIButton("OK");
        PAMSLabel msgAL =   new PAMSLabel(" Check the Show Address item to include the students` address at     ");
        PAMSLabel msgBL =   new PAMSLabel(" the bottom of the report. If you desire a guardian signature, check ");
        PAMSLabel msgCL =   new PAMSLabel(" the Show Guardian Signature item.                                   ");
        PAMSLabel msgDL =   new PAMSLabel(" If you desire a principal signature line, check the Show Principal  ");
        PAMSLabel msgEL =   new PAMSLabel(" Signature Line item.                                                ");
        msgPanel.add(msgAL); msgPanel.add(msgBL); msgPanel.add(msgCL); msgPanel.add(msgDL); msgPanel.add(msgEL);
        okRedBox.setBackground(Color.red);        
        rbd.add(msgPanel, BorderLayout.CENTER);
        rbd.add(okRedBox, BorderLayout.SOUTH);
        this.redBoxD.setSize(new Dimension(dx,dy));
        // Placed at the top-right corner. The options it mentions turn red until OK restores
        // yellow, so the notice points at the matching checkboxes.
        this.redBoxD.setLocation((screenWidth) - dx,0);
        okRedBox.addActionListener(new ActionListener() {
            public   void actionPerformed(ActionEvent e) {
                // change back to original color
                addressCheck.setForeground(YELLOW);
                guardianCheck.setForeground(YELLOW);
                principalCheck.setForeground(YELLOW);
                homeroomCheck.setForeground(YELLOW);
                counselorCheck.setForeground(YELLOW);
                advisorCheck.setForeground(YELLOW);
                highlightCheck.setForeground(YELLOW);
                format1.setForeground(YELLOW);
                format2.setForeground(YELLOW);
                redBoxD.dispose();
            }
        });
        addressCheck.setForeground(Color.red);
        guardianCheck.setForeground(Color.red);
        principalCheck.setForeground(Color.red);
        homeroomCheck.setForeground(Color.red);
        counselorCheck.setForeground(Color.red);
        advisorCheck.setForeground(Color.red);
        highlightCheck.setForeground(Color.red);
        format1.setForeground(Color.red);
        format2.setForeground(Color.red);
        this.redBoxD.setVisible(true);
    }

    private void showRedBox3() {
        this.redBoxD = new JDialog(this,"Important Notice",true); int dx = 400; int dy = 200;
        this.redBoxD.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        Container rbd = this.redBoxD.getContentPane();
        rbd.setBackground(Color.red);
        rbd.setLayout(new BorderLayout());
        JPanel msgPanel = new JPanel(new GridLayout(5,1));
        msgPanel.setBackground(Color.red);
        UIButton okRedBox = new UIButton("OK");
        PAMSLabel msgAL =   new PAMSLabel(" Check the Show GPA Line On Report Card to display the students` ");
        PAMSLabel msgBL =   new PAMSLabel(" gpa line below the subjects.                                    ");
        PAMSLabel msgCL =   new PAMSLabel(" The GPA Line displays the GPA for each grading period as of the ");
        PAMSLabel msgDL =   new PAMSLabel(" last time a GPA was updated by Update Current Year GPA Program. ");
        PAMSLabel msgEL =   new PAMSLabel(" You have the option to not display Current Year Cumulative GPA. ");
        msgPanel.add(msgAL); msgPanel.add(msgBL); msgPanel.add(msgCL); msgPanel.add(msgDL); msgPanel.add(msgEL);
        okRedBox.setBackground(Color.red);        
        rbd.add(msgPanel, BorderLayout.CENTER);
        rbd.add(okRedBox, BorderLayout.SOUTH);
        this.redBoxD.setSize(new Dimension(dx,dy));
        // Placed at the right edge, 330 pixels above the bottom, with the two GPA checkboxes
        // marked red until OK.
        this.redBoxD.setLocation((screenWidth) - dx,screenHeight - 330);
        okRedBox.addActionListener(new ActionListener() {
            public   void actionPerformed(ActionEvent e) {
                // change back to original color
                gpaCheck.setForeground(YELLOW);
                showCumGPA.setForeground(YELLOW);
                redBoxD.dispose();
            }
        });
        gpaCheck.setForeground(Color.red);
        showCumGPA.setForeground(Color.red);
        this.redBoxD.setVisible(true);
    }
    
    // shows the pressure sealed mailer notice
    private void showPressureSealed() {
        // Shown whenever a "(PS Mail)" report type is chosen. The type label turns red until OK,
        // and the dialog is centered horizontally, slightly below the middle.
        this.redBoxD = new JDialog(this,"Pressure Seal Mailers",true); int dx = 500; int dy = 350;
        this.redBoxD.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        Container rbd = this.redBoxD.getContentPane();
        rbd.setBackground(Color.red);
        rbd.setLayout(new BorderLayout());
        JPanel msgPanel = new JPanel();
        msgPanel.setBackground(Color.red);
        UIButton okRedBox = new UIButton("OK");
        PAMSLabel messageL =   new PAMSLabel("<html><FONT COLOR='#000000'>" +
                "PS Mailers are a self-mailer designed to be printed, z-folded, sealed, and<p>" +
                "mailed in much less time than conventional printing and mailing processes<p>" + 
                "using envelopes.  It's a one-page document that <i>becomes the envelope.</i><p><p>" + 
                "Pressure Sealed Mailers are used in combination with special folding and<p>" +
                "sealing equipment which activates the adhesive and causes the document to<p>" +
                "seal.<p><p>Since PS Mailers are <i><u>single-page documents</u></i>, the reports are formatted to print<p>" +
                "only the top portion of the report card including the 7-line 'Principal Message'<p>" +
                "and the Absentee Summary (if selected).  The student & school's mailing address<p>" +
                "will be printed on the bottom third of the z-folded document.</FONT><p><p><FONT COLOR='#FFFFFF'>" +
                "Information on <i>Pressure Sealed Mailers</i> can be found by searching the internet.</FONT></html>");
        msgPanel.add(messageL);
        rbd.add(msgPanel, BorderLayout.CENTER);
        rbd.add(okRedBox, BorderLayout.SOUTH);
        this.redBoxD.setSize(new Dimension(dx,dy));
        this.redBoxD.setLocation((screenWidth - dx) / 2,(screenHeight - dy + 50) / 2);
        okRedBox.addActionListener(new ActionListener() {
            public   void actionPerformed(ActionEvent e) {
                // change back to original color
                reportTypeL.setForeground(YELLOW);
                redBoxD.dispose();
            }
        });
        reportTypeL.setForeground(Color.red);
        this.redBoxD.setVisible(true);
    }
    
    public void runQuery() {
        
        //-------------------------------------------//
        //---------- get options ---------------------//
        //-------------------------------------------//
        
        String gradeTo = null;
        String stuYear = null;
        stuYear = (String)setupYearC.getSelectedItem();
        String schoolFrom = (String)schFromC.getSelectedItem();
        String schoolTo = (String)schToC.getSelectedItem();
        
        String gradeFrom = (String)gradeFromC.getSelectedItem();
        gradeTo = (String)gradeToC.getSelectedItem();
        
        // The range ends are escaped here once, so the range clauses below insert them directly.
        // lDate is escaped the same way.
        String teacherFrom = sqlEscape((String)startingC.getSelectedItem());
        String teacherTo = sqlEscape((String)endingC.getSelectedItem());
        //-------- as of date to check exit date for inactive --------//
        lDate = sqlEscape(asofdateT.getText().trim());
        // Copying the chosen year into schoolYear matters because ActualTask hands schoolYear to
        // grGradeAssistant and miscSpecCodeDet for every student.
        schoolYear = stuYear; // load up global since used above
        
        //------------------------------------------//
        //------ now up the querystrSQL to get students with grades within range! -----//
        //------------------------------------------//
        
        // Note: If classRoster, the select portion of the query was already built in getClassRoster
        if (!classRoster) {
            querystrSQL = "SELECT distinct stfname, stmidname, stlname, stsuffix, grsidno,stdistrict,stschool," +
            "to_number(stgrade,'00')as grade, sthomeroom, stcounselor, stadvisor ";
            querystrSQL = querystrSQL + "from stu0001, grades " +
            "WHERE grschyear = '" + sqlEscape(stuYear) + "' AND styear = '" + sqlEscape(stuYear) + "' AND ";
        }
        // For district "A02" only enrolment code EV is excluded. For every other district PP and
        // NR are excluded as well. A null code is always allowed.
        String ecode = (!districtNumber.equals("A02") ? 
            "AND (stecode != 'PP' AND stecode != 'NR' AND stecode != 'EV' or stecode is null) " :
                "AND (stecode != 'EV' or stecode is null) ");
        // The shared conditions: join students to grades, skip stold 'Y', omit students whose
        // STLDATE falls on or before the as-of text, and filter by district and by numeric school
        // and grade ranges.
        querystrSQL = querystrSQL + "stsidno = grsidno AND (stold is null or stold <> 'Y') " + 
        "AND (STLDATE > '" + lDate + "' OR STLDATE IS NULL) " + 
            "AND stdistrict =  '" + sqlEscape(districtNumber) + "' and stdistrict = grdistrict " + 
            ecode +
            "AND to_number(stschool,'000000') >= '" + sqlEscape(schoolFrom) + "' " +
            "AND to_number(stschool,'000000') <= '" + sqlEscape(schoolTo) + "' " +
            "AND to_number(stgrade,'00') >= '" + sqlEscape(gradeFrom) + "' " +
            "AND to_number(stgrade,'00') <= '" + sqlEscape(gradeTo) + "' ";
        if (genderC.getSelectedItem().equals("Female Only")) {
            querystrSQL = querystrSQL + "AND stgender = 'F' ";
        } else if (genderC.getSelectedItem().equals("Male Only")) {
            querystrSQL = querystrSQL + "AND stgender = 'M' ";
        }
        // Only the first two characters of the ethnic choice are used as the code. "Include All"
        // gives "In", which adds no filter.
        String s = (String)ethnicC.getSelectedItem();
        s = s.trim();
        String sub = s.substring(0,2);
        sub=sub.trim();
        if (!sub.equals("In")) {
            querystrSQL = querystrSQL + "AND stethnic = '" + sqlEscape(sub) + "' ";
        }
        // Each order mode applies the start and end range to its own column. When the start is
        // blank, rows whose column is empty also pass. Example: "" to "ZZZ" admits every name plus
        // blanks.
        if (orderC.getSelectedItem().equals("Alpha Order")) {
            if (teacherFrom.equals("")) {
                querystrSQL = querystrSQL + "AND ((stlname >= '" + teacherFrom + "' " +
                    "AND stlname <= '" + teacherTo + "' ) or stlname = null or stlname = '') ";
            } else {
                querystrSQL = querystrSQL + "AND stlname >= '" + teacherFrom + "' " +
                    "AND stlname <= '" + teacherTo + "' ";
            }
        }
        if (orderC.getSelectedItem().equals("Homeroom Order")) {
            if (teacherFrom.equals("")) {
                querystrSQL = querystrSQL + "AND ((sthomeroom >= '" + teacherFrom + "' " +
                    "AND sthomeroom <= '" + teacherTo + "' ) or sthomeroom is null or sthomeroom = '') ";
            } else {
                querystrSQL = querystrSQL + "AND sthomeroom >= '" + teacherFrom + "' " +
                    "AND sthomeroom <= '" + teacherTo + "' ";
            }
        }
        if (orderC.getSelectedItem().equals("Counselor Order")) {
            if (teacherFrom.equals("")) {
                querystrSQL = querystrSQL + "AND ((stcounselor >= '" + teacherFrom + "' " +
                    "AND stcounselor <= '" + teacherTo + "' ) or stcounselor is null or stcounselor = '') ";
            } else {
                querystrSQL = querystrSQL + "AND stcounselor >= '" + teacherFrom + "' " +
                    "AND stcounselor <= '" + teacherTo + "' ";
            }
        }

        // advisor selection option
        if (orderC.getSelectedItem().equals("Advisor Order")) {
            if (teacherFrom.equals("")) {
                querystrSQL = querystrSQL + "AND ((stadvisor >= '" + teacherFrom + "' " +
                    "AND stadvisor <= '" + teacherTo + "' ) or stadvisor = null or stadvisor = '') ";
            } else {
                querystrSQL = querystrSQL + "AND stadvisor >= '" + teacherFrom + "' " +
                    "AND stadvisor <= '" + teacherTo + "' ";
            }
        }

        // club/sport selection option
        if (orderC.getSelectedItem().equals("Club/Sport")) {
            teacherFrom = teacherFrom.trim();
            teacherTo = teacherTo.trim();
            if (!teacherFrom.equals("")) {
                String club = teacherFrom.substring(0, 3);
                club = club.trim();
                querystrSQL = querystrSQL + "AND (stclubs0 = '" + club + "' OR stclubs1 = '" + club + "' OR " +
                    "stclubs2 = '" + club + "' OR stclubs3 = '" + club + "' OR " +
                    "stclubs4 = '" + club + "' OR stclubs5 = '" + club + "' OR " +
                    "stclubs6 = '" + club + "' OR stclubs7 = '" + club + "' OR " +
                    "stclubs8 = '" + club + "' OR stclubs9 = '" + club + "')";
            }
            if (!teacherTo.equals("")) {
                String sport = teacherTo.substring(0, 3);
                sport = sport.trim();
                querystrSQL = querystrSQL + "AND (stsport0 = '" + sport + "' OR stsport1 = '" + sport + "' OR " +
                    "stsport2 = '" + sport + "' OR stsport3 = '" + sport + "' OR " +
                    "stsport4 = '" + sport + "' OR stsport5 = '" + sport + "' OR " +
                    "stsport6 = '" + sport + "' OR stsport7 = '" + sport + "')";
            }
        }
        
        // Grade Order applies no name range and sorts by numeric grade. Classroom and Club/Sport
        // sort like Alpha Order.
        if (orderC.getSelectedItem().equals("Alpha Order")) {
            querystrSQL = querystrSQL + "ORDER BY stlname, stfname, stmidname";
        }
        if (orderC.getSelectedItem().equals("Grade Order")) {
            querystrSQL = querystrSQL + "ORDER BY to_number(stgrade,'00'), stlname, " +
                "stfname, stmidname";
        }
        if (orderC.getSelectedItem().equals("Classroom")) {
            querystrSQL = querystrSQL + "ORDER BY stlname, stfname, stmidname";
        }
        if (orderC.getSelectedItem().equals("Homeroom Order")) {
            querystrSQL = querystrSQL + "ORDER BY sthomeroom, stlname, stfname, " +
                "stmidname";
        }

        if (orderC.getSelectedItem().equals("Counselor Order")) {
            querystrSQL = querystrSQL + "ORDER BY stcounselor, stlname, stfname, " +
                "stmidname";
        }
        if (orderC.getSelectedItem().equals("Advisor Order")) {
            querystrSQL = querystrSQL + "ORDER BY stadvisor, stlname, stfname, " +
                "stmidname";
        }
        if (orderC.getSelectedItem().equals("Club/Sport")) {
            querystrSQL = querystrSQL + "ORDER BY stlname, stfname, stmidname";
        }
        loadTable();
    }
    
    // create a table of students with grades
    public void loadTable() {
        // show message while collecting data
        DisplayMessage dspMsg = new DisplayMessage("Status","Please Wait, collecting selection data", GREEN, YELLOW);
        
        //
        // this clears out a JDialog if this is the 2nd or more time this is 
        // executed.  If not cleared out, it would load the table multiple times
        // as it is set up as a global object
        //
        if (stuDialog != null) { stuDialog.dispose(); }
        // The previous selection dialog is disposed first, so repeated runs do not stack tables in
        // one global dialog.
        stuDialog = new JDialog(this,"Selection");
        
        Container pane = stuDialog.getContentPane();
        pane.setLayout(new BorderLayout());
        
        // set up progress meter
        progressD = new JDialog(this,"Processing...");
        Container pcon = progressD.getContentPane();
        pcon.setLayout(new BorderLayout());
        progressD.setSize(300, 70);
        Dimension frmSize = getSize();
        progressD.setLocation( (frmSize.width - 300) / 2,(frmSize.height - 70) / 2);
        
        JPanel mainP = new JPanel(new BorderLayout());
        pcon.add(mainP, BorderLayout.CENTER);
        
        JPanel countP = new JPanel(new GridLayout(2,1));
        JPanel count1P = new JPanel(new GridLayout(1,4));
        
        // run the querySQL
        rs2 = null;
        try {
            // last() followed by getRow() gives the row count used as the progress total. Example:
            // 240 matching students set lengthOfTask to 240. A failed query shows an error and
            // ends the run.
            rs2 = dLink.executeQuery(querystrSQL,false);
            rs2.last();
            lengthOfTask = rs2.getRow();
        } catch (SQLException ex) {
            ex.printStackTrace();
            dspMsg.dispose();
            showErrorDialog("Selection Error", "Unable To Collect Selection Data.\nException: " + ex.getMessage());
            return;
        }
        dspMsg.dispose();
        
        // set up and setup the meter
        pbar = new JProgressBar(0, lengthOfTask);
        pbar.setValue(0);
        countL = new JLabel();
        JLabel totalL = new JLabel("" + lengthOfTask);
        count1P.add(new JLabel("Processed:"));
        count1P.add(countL);
        count1P.add(new JLabel("Total:"));
        count1P.add(totalL);
        
        countP.add(count1P);
        countP.add(pbar);
        
        mainP.add(countP, BorderLayout.CENTER);
        progressD.setVisible(true);
        
        rows = new Vector();
        
        // get and process the result set for the table
        try {
            rs2.beforeFirst(); //  set DB pointer before first row
            current = 0;
            
            // Decided once per run so the loop can place the counselor or the homeroom teacher in
            // column 4.
            boolean isCounselor = orderC.getSelectedItem().equals("Counselor Order");

            while (rs2.next()) {
                current++;
                countL.setText(Integer.toString(current));
                pbar.setValue(current);
                // The loop runs inside the calling event handler, so the progress dialog is
                // painted directly to show progress while events are blocked.
                progressD.paint(progressD.getGraphics());
                pbar.setStringPainted(true);
                Vector data = new Vector();
                // districtNumber and schoolNumber are overwritten with each row's values, so after
                // this loop they hold the last student's site.
                districtNumber = rs2.getString("STDISTRICT");
                schoolNumber = rs2.getString("STSCHOOL");
                String HOMEROOM = rs2.getString("STHOMEROOM");
                String COUNSELOR = rs2.getString("STCOUNSELOR");
                String GRADE = rs2.getString("GRADE");
                String sidno = rs2.getString("GRSIDNO");
                String firstName = rs2.getString("STFNAME");
                String middleName = rs2.getString("STMIDNAME");
                String lastName = rs2.getString("STLNAME");
                String suffixName = rs2.getString("STSUFFIX");
                districtNumber = (districtNumber != null ? districtNumber.trim() : "");
                schoolNumber = (schoolNumber != null ? schoolNumber.trim() : "");
                HOMEROOM = (HOMEROOM != null ? HOMEROOM.trim() : "");
                COUNSELOR = (COUNSELOR != null ? COUNSELOR.trim() : "");
                GRADE = (GRADE != null ? GRADE.trim() : "");
                sidno = (sidno != null ? sidno.trim() : "");
                firstName = (firstName != null ? firstName.trim() : "");
                middleName = (middleName != null ? middleName.trim() : "");
                lastName = (lastName != null ? lastName.trim() : "");
                // A suffix gets a leading space. Example: Pat, Q, Lee, Jr gives the full name "Pat
                // Q Lee Jr" and the display name "Lee Jr, Pat Q".
                suffixName = (suffixName !=null ? " " + suffixName.trim() : "");
                String fullName = firstName + " " + middleName + " " + lastName + suffixName;
                String displayName = lastName + suffixName + ", " + firstName + " " + middleName;
                // Column layout: 0 the selection flag as the text "true", 1 display name, 2
                // student number, 3 grade, 4 homeroom or counselor, 5 district, 6 school, 7 full
                // name. ActualTask reads columns 2, 5, 6 and 7.
                data.addElement("true");
                data.addElement(displayName);
                data.addElement(sidno); // student number
                data.addElement(GRADE);
                data.addElement(isCounselor ? COUNSELOR : HOMEROOM); // homeroom teacher or counselor
                data.addElement(districtNumber);
                data.addElement(schoolNumber);
                data.addElement(fullName);
                rows.add(data);
            }
            rs2.close();rs2=null;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        
        progressD.dispose();
        Object [][] obj = VOV2MDObjectArray.fixVector(rows,rows.size(),8);
        model = new grRCModel(obj);
        TableSorter sorter = new TableSorter(model);
        table = new JTable(sorter);
        sorter.addMouseListenerToHeaderInTable(table,1);
        setPrintListColumnWidth();
        
        JScrollPane jsp = new JScrollPane(table);
        jsp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        pane.add(jsp, BorderLayout.CENTER);
        
        JPanel buttonPanel = new JPanel();
        buttonPanel.setBackground(YELLOW);
        
        // Every row starts selected, so the button starts as Clear All and toggles its text after
        // each use.
        selectButton = new UIButton("Clear All");
        selectButton.addActionListener(new ActionListener() {
            public   void actionPerformed(ActionEvent e) {
                int rowCount = table.getRowCount();
                int row = 0;
                if (selectButton.getText().equals("Select All")) {
                    for (row = 0; row < rowCount; row++) {
                        // Select All stores Boolean.TRUE while new rows hold the string "true".
                        // The Print action compares toString() with "true", which accepts both.
                        table.setValueAt(Boolean.TRUE,row,0);
                    }
                    selectButton.setText("Clear All");
                } else if (selectButton.getText().equals("Clear All")) {
                    for (row = 0; row < rowCount; row++) {
                        table.setValueAt(Boolean.FALSE,row,0);
                    }
                    selectButton.setText("Select All");
                }
                table.repaint();
            }
        });
        buttonPanel.add(selectButton);
        printButton = new UIButton("Print");
        printButton.addActionListener(new ActionListener() {
            public   void actionPerformed(ActionEvent e) {
                int counter = 0;
                int selectedRows = 0;
                int totalRows = table.getRowCount();
                int currentRow;
                // The first pass counts the checked rows to size rowPrint and the second records
                // their view indices. Example: rows 0, 2 and 5 checked give rowPrint {0, 2, 5}.
                for (currentRow = 0; currentRow < totalRows; currentRow++) {
                    if (table.getValueAt(currentRow,0).toString().equals("true")) {
                        selectedRows++;
                    }
                }
                rowPrint = new int[selectedRows];
                for (currentRow = 0; currentRow < totalRows; currentRow++) {
                    if (table.getValueAt(currentRow,0).toString().equals("true")) {
                        rowPrint[counter] = currentRow;
                        counter++;
                    }
                }
                try {
                    int response = JOptionPane.showConfirmDialog(stuDialog,
                        "Do You Want To Print The Selected Range?","Print Confirmation!",
                        JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
                    if (response != JOptionPane.YES_OPTION) return;
                } catch (Exception ex) { ex.printStackTrace(); }
                // start processing the "chosen"
                processTable();
                
            }
        });
        buttonPanel.add(printButton);
        doneButton = new UIButton("Cancel");
        doneButton.addActionListener(new ActionListener() {
            public   void actionPerformed(ActionEvent e) {
                stuDialog.dispose();
            }
        });
        buttonPanel.add(doneButton);
        pane.add(buttonPanel,BorderLayout.SOUTH);
        stuDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        stuDialog.setResizable(false);
        stuDialog.setBounds( (screenWidth - 545) / 2, (screenHeight - 500) / 2,545, 500);
        // With several rows the user chooses in the dialog. A single row prints at once without
        // the dialog. No rows shows an error.
        if (table.getRowCount() > 1) {
            stuDialog.setVisible(true);
        } else if (table.getRowCount() == 1) {
            // just process one!
            rowPrint = new int[1];
            rowPrint[0] = 0;
            processTable();
        } else {
            showErrorDialog("No Students Located","No Students Having Grades Were Located Matching Search Criteria.\nPlease Check Your Setup Criteria And Try Again.");
            return;
        }
        
    }
    
    // fire up the printer!
    public void processTable() {
        // create a progress meter in the message box
        progressD = new JDialog(this,"Processing...");
        Container pcon = progressD.getContentPane();
        pcon.setLayout(new BorderLayout());
        progressD.setSize(300, 100);
        Dimension frmSize = getSize();
        progressD.setLocation( (frmSize.width - 300) / 2,(frmSize.height - 100) / 2);
        
        JPanel mainP = new JPanel(new BorderLayout());
        pcon.add(mainP, BorderLayout.CENTER);
        
        JPanel countP = new JPanel(new GridLayout(3,1));
        JPanel count1P = new JPanel(new GridLayout(1,4));
        JPanel count2P = new JPanel(new GridLayout(1,3));
        
        int count = 0;
        // The total is the number of chosen rows. Skipped special-education students still count
        // toward it, because ActualTask increments current before it checks them.
        lengthOfTask = rowPrint.length;
        upload = new Upload();
        
        pbar = new JProgressBar(0, lengthOfTask);
        pbar.setValue(0);
        countL = new JLabel();
        JLabel totalL = new JLabel("" + lengthOfTask);
        count1P.add(new JLabel("Processed:"));
        count1P.add(countL);
        count1P.add(new JLabel("Total:"));
        count1P.add(totalL);
        
        countP.add(count1P);
        countP.add(pbar);
        
        count2P.add(new JLabel());
        cancelButton = new UIButton("Cancel");
        cancelButton.setActionCommand("cancel");
        cancelButton.addActionListener(new ActionListener() {
            public   void actionPerformed(ActionEvent e) {
                cancelButton_actionPerformed(e);
            }
        });
        count2P.add(cancelButton);
        count2P.add(new JLabel());
        countP.add(count2P);
        
        mainP.add(countP, BorderLayout.CENTER);
        progressD.setVisible(true);   
        
        // Polls once a second: it copies current into the bar and closes the dialog once
        // Upload.done reports current has reached lengthOfTask.
        timer = new Timer(1000,new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pbar.setValue(upload.getCurrent());
                pbar.setStringPainted(true);
                if (upload.done()) {
                    timer.stop();
                    upload.stop();
                    progressD.dispose();
                }
            }
        });
        
        // go resets current to 0 and starts the worker. The timer starts afterwards so its first
        // tick sees the fresh count.
        upload.go();
        timer.start();        
    }
    
    /**
     * Method for setting the column widths for the teacher course table
     * Returns void.
     */
    public void setColumnWidth() {
        // Minimum, maximum and preferred widths are equal, so the four course columns have fixed
        // widths of 145, 165, 20 and 50 pixels.
        int [] minArray = {145,165,20,50};
        int [] maxArray = {145,165,20,50};
        int [] prefArray = {145,165,20,50};
        for (int j=0;j<=3;j++) {
            column = teaTable.getColumnModel().getColumn(j);
            teaTable.sizeColumnsToFit(0);
            column.setMinWidth(minArray[j]);
            column.setMaxWidth(maxArray[j]);
            column.setPreferredWidth(prefArray[j]);
        }
    }
    
    public void setPrintListColumnWidth() {
        // Widths for the eight model columns, fixed the same way. They are looked up by the model
        // column number, not by view position.
        int[] minArray = new int[]{40,185,60,25,150,30,30,185};
        int[] maxArray = new int[]{40,185,60,25,150,30,30,185};
        int[] prefArray = new int[]{40,185,60,25,150,30,30,185};
        int times = 7;
        // coloring backgrounds for the columns
        DefaultTableCellRenderer[] defaultRenderer = new DefaultTableCellRenderer[8];
        // Renderers are built for indices 1 to 6 with the BACKGROUND color of the same index.
        // Index 7 stays null, and a null renderer leaves JTable's default for that column.
        for (int x = 1; x < times; x++) {
            defaultRenderer[x] =  new DefaultTableCellRenderer();
            defaultRenderer[x].setBackground(BACKGROUND[x]);
            if ((x!=1) & (x!=4) & (x!=7)) defaultRenderer[x].setHorizontalAlignment(SwingConstants.CENTER);
        }
        
        times = model.getColumnCount();
        TableColumn column;
        for (int j=0;j<times;j++) {
            // getNumber maps the view column j to the index used for widths and renderers. Column
            // 0, the checkbox, keeps its default renderer.
            int col = model.getNumber(j);
            column = table.getColumnModel().getColumn(j);
            table.sizeColumnsToFit(0);
            column.setMinWidth(minArray[col]);
            column.setMaxWidth(maxArray[col]);
            column.setPreferredWidth(prefArray[col]);
            // set up the coloring background for selections
            if (j!=0) column.setCellRenderer(defaultRenderer[col]);
        }
    }
    
    // show notices for the selected report type
    void reportTypeC_actionPerformed(ActionEvent e) {
        //-- show alert dialog if this option is selected --//
        if (reportTypeC.getSelectedItem().toString().indexOf("(PS Mail)") > -1) {
            // Any "(PS Mail)" type shows the mailer notice.
            showPressureSealed();
        }
        //-- show alert dialog if this option is selected --//
        if (reportTypeC.getSelectedItem().toString().indexOf("inal Report Card") > -1) {
            // "inal Report Card" matches both final types, so Final Report Card (PS Mail) shows
            // the mailer notice and then the SBLC question.
            try {
                int response = JOptionPane.showConfirmDialog(this,
                    "By Default The SBLC Promoted/Retained Description Is A Single Line Description.\n" +
                    "You May Opt To Print The Multi-Line SBLC Promoted/Retained Description On The\n" +
                    "Final Report Card.\n\n" +
                    "The SBLC Code Must Be Posted In The Student's Master Record!\n" +
                    "If The SBLC Code Is Blank, The Standard Promoted Message Is Used.\n\n" +
                    "The Option To Print SBLC Promoted/Retained Is Set In Pupil Progression Setup\n" +
                    "By Your District Coordinator.\n\n" +
                    "Choose 'YES' For Multi-Line SBLC Description.\n" +
                    "Choose 'NO' For Default Single Line SBLC Description.",
                    "SBLC Promoted/Retained Description",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE);
                // Only NO gives the single-line description. YES, or closing the dialog, sets the
                // multi-line option.
                this.sblcFullMessage = (response == JOptionPane.NO_OPTION) ? false : true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    
    // quit program
    void quitB_actionPerformed(ActionEvent e) {
        // Options are saved before cleanup and dispose so the next start restores this session's
        // choices.
        writeOptions();
        cleanup();
        dispose(); // closes down form
    }
    
    // show principal message dialog
    void princB_actionPerformed(ActionEvent e) {
        principalMessage.setVisible(true);
    }

    void cancelButton_actionPerformed(ActionEvent e) {
        // Setting current to lengthOfTask makes ActualTask leave its loop after the current
        // student and lets the timer close the dialog.
        upload.stop();
    }
    
    // hide principal message dialog
    void closeB_actionPerformed(ActionEvent e) {
        principalMessage.hide();
    }
    
    // show bottom message dialog
    void bottomB_actionPerformed(ActionEvent e) {
        bottomMessage.setVisible(true);
    }
    
    void closeBottomB_actionPerformed(ActionEvent e) {
        bottomMessage.hide();
    }

    void updateB_actionPerformed(ActionEvent e) {
        // Only constructs grCurrentGPA with the master; the frame keeps no reference to it.
        grCurrentGPA my_grCurrentGPA = new grCurrentGPA(master);
    }
    
    // show help
    void helpB_actionPerformed(ActionEvent e) {
        setCursor(wCURSOR);
        miscHelpBox helpBox = new miscHelpBox(this, "Report Card", "[helpgrReportCard]", "grReportCard.txt", true);
        setCursor(dCURSOR);
    }
    
    //--launch miscDoTerms dialog on click of terms of use button --//
    void termsB_actionPerformed(ActionEvent e) {
        setCursor(wCURSOR);
        showTerms = new miscDoTerms();
        setCursor(dCURSOR);
    }
    
    // find and print a single student
    void find1B_actionPerformed(ActionEvent e) {
        // Saves options first and validates the attendance and discipline range only when one of
        // those outputs is checked. schoolNumber is overwritten with the From school for the
        // student search.
        writeOptions();
        
        setCursor(wCURSOR);
        schoolYear = (String)setupYearC.getSelectedItem();
        schoolNumber = (String)schFromC.getSelectedItem();
        String gradeFrom = (String)gradeFromC.getSelectedItem();
        String gradeTo = (String)gradeToC.getSelectedItem();
        
        if (attendCheck.isSelected() | attendSumCheck.isSelected() | discCheck.isSelected()) {
            boolean isNotValidDate = dateCompare(attendFromT.getText(),attendThruT.getText());
            if (isNotValidDate) {
                showErrorDialog("Invalid Date Range","Please Check The Date Range Selected For Absentee-Discipline.");
                setCursor(dCURSOR);
                return;
            }
        }
        
        // getList returns the chosen student's record number, which goes straight into the query
        // below.
        stFindBox findBox = new stFindBox(master,"Student List",schoolYear,schoolNumber,districtNumber,this,gradeFrom,gradeTo);
        setCursor(dCURSOR);
        int currec = findBox.getList(); // get student recnum from search box
        
        // Selects only that record joined to its grades, with no grade or name range. The grade is
        // left as text rather than passed through to_number.
        querystrSQL = "SELECT distinct stfname, stmidname, stlname, stsuffix, grsidno,stdistrict,stschool," +
        "stgrade as grade,sthomeroom, stcounselor from stu0001,grades WHERE stu0001.recnum = " + currec +
        " AND stdistrict = grdistrict AND styear = grschyear AND stsidno = grsidno AND (stold is null or stold <> 'Y') " +
        "ORDER BY stlname, stfname, stmidname";
        loadTable();
    }
    
    // print the selected range
    void printSetB_actionPerformed(ActionEvent e) {
        
        // return if not a valid date range
        if (attendCheck.isSelected() | attendSumCheck.isSelected() | discCheck.isSelected()) {
            // dateCompare returns true for an invalid range, so printing stops when the start date
            // is after the end date or either one cannot be parsed.
            boolean isNotValidDate = dateCompare(attendFromT.getText(),attendThruT.getText());
            if (isNotValidDate) {
                showErrorDialog("Invalid Date Range","Please Check The Date Range Selected For Absentee-Discipline.");
                return;
            }
        }
        
        writeOptions();
        
        // not classroom, use grReportCard main method (runQuery)
        if (!orderC.getSelectedItem().equals("Classroom")) {
            // Every mode except Classroom resets classRoster so runQuery builds its own SELECT.
            // Classroom opens the course list, and the roster run starts from a table press.
            classRoster = false;
            runQuery();
        } else
            // if classroom, open the roster popup
            if (orderC.getSelectedItem().equals("Classroom")) {
                loadClassList();
            }
    }
    
    // reload the school combo boxes for the selected district
    void districtC_actionPerformed(ActionEvent e) {
        // Reloads both school lists for the newly selected district. A restricted site offers only
        // its own school. This also runs when the year changes, because setupYearC shares this
        // handler.
        districtNumber = (String)districtC.getSelectedItem();
        schFromC.removeAllItems();
        schToC.removeAllItems();
        if (hasKP & !schoolNumber.equals("700")) {
            schFromC.addItem(schoolNumber );
            schToC.addItem(schoolNumber);
        } else {
            getSchools();
        }
    }
    
    // clear out starting and ending combo boxes and load based on selection
    void orderC_actionPerformed(ActionEvent e) {
        // Resets both range boxes to "" and "ZZZ" and the labels, then loads the list that matches
        // the mode. Grade Order keeps only the two defaults.
        startingL.setText("Starting Teacher/Counselor");
        endingL.setText("Ending Teacher/Counselor");
        startingC.removeAllItems();
        endingC.removeAllItems();
        startingC.addItem("");
        endingC.addItem("ZZZ");
        
        // load counselors
        if (orderC.getSelectedItem().equals("Counselor Order")) {
            //------ stcounselor ----------//
            loadCounselorBoxes();
        } else
            // load homeroom teachers
            if (orderC.getSelectedItem().equals("Homeroom Order")) {
                //------ sthomeroom ----------//
                loadHomeTeaBoxes();
            } else

                // load advisors
                if (orderC.getSelectedItem().equals("Advisor Order")) {
                    //------ stadvisor ----------//
                    loadAdvisorBoxes();
                } else
                    // load up the student boxes
                    if (orderC.getSelectedItem().equals("Alpha Order")) {
                        loadStudentBoxes();
                    } else
                        // this will bring up another dialog and print by class number!
                        // fires off loadClassList
                        if (orderC.getSelectedItem().equals("Classroom")) {
                            // Options are saved before the course list opens, because the roster
                            // run bypasses printSetB_actionPerformed, which would otherwise save
                            // them.
                            writeOptions();
                            loadClassList();
                        } else

                            // load clubs and sports
                            if (orderC.getSelectedItem().equals("Club/Sport")) {
                                loadClubs_Sports();
                            }
    }
    
    void mainProgram_windowClosing(WindowEvent we) {
        // Closing the window only runs cleanup and does not save options; writeOptions runs on
        // Quit, print and find.
        cleanup();
    }
    
    void mainProgram_windowIconified(WindowEvent we) {
        if (errorFrame != null) errorFrame.dispose();
    }
    
    void mainProgram_windowOpened(WindowEvent we) {
        // The error frame is built when the window opens, so it can show the messages collected
        // during construction.
        getErrorFrame();
    }
    
    /**
     * Use this method to load the JComboBoxes with the information from the
     * manual for a certain element in the database.  The tri-state box must
     * also be used since the code/value pairs will get loaded into a treemap.
     * This method and box will work with any treemap data source
     * (Strings Only).
     *
     * Returns a triState JComboBox
     * @param code
     * @return JComboBox
     */
    private JComboBox ComboLoader(String code) {
        // create the jcombobox to return
        
        JComboBox tempBox = new JComboBox();
        
        // create the manual reader to read the manual given the code
        
        manualReader boxLoader = new manualReader();
        
        // call the manual reader to process the code and to return
        // the jcombobox with the appropriate code/value pairs
        
        tempBox = boxLoader.getBox(code);
        
        // The empty tempBox above is replaced by the box manualReader builds for the code.
        return tempBox;
    }
    
    private JComboBox getYears() {
        JComboBox tempBox = new JComboBox();
        GetCurrYear getCurrYear = new GetCurrYear();
        schoolYear = getCurrYear.getDate();
        // Lists fifteen school years, starting twelve years before the current one, as four-digit
        // pairs of two-digit years. Example: "2324" starts at 11, giving "1112" through "2526".
        // For "0506", 5 plus 100 minus 12 gives 93, so the list runs "9394", "9900", "0001" and so
        // on.
        int lastyr = Integer.parseInt(schoolYear.substring(0,2));
        if (lastyr<12) lastyr = lastyr + 100;
        lastyr = (lastyr - 12);
        
        for (int a=0;a<15;a++) {
            if (lastyr >= 100) lastyr = lastyr - 100;
            String stuyear = Integer.toString(lastyr);
            int yearLen = stuyear.length();
            for (int b=yearLen;b<2;b++) stuyear = "0" + stuyear;
            int nextyr = (lastyr + 1);
            if (nextyr >= 100) nextyr = nextyr - 100;
            String stunyear = Integer.toString(nextyr);
            yearLen = stunyear.length();
            for (int b=yearLen;b<2;b++) stunyear = "0" + stunyear;
            stuyear = stuyear + stunyear;
            tempBox.addItem(stuyear);
            lastyr++;
        }
        JComboBox tempBox2 = new JComboBox();
        int num = tempBox.getItemCount();
        num--;
        // The copy runs from the newest entry down to index 1, so the new combo lists years newest
        // first and leaves out the oldest entry. The current year is then selected.
        for (int a=num;a>0;a--) {
            tempBox.setSelectedIndex(a);
            tempBox2.addItem(tempBox.getSelectedItem());
        }
        tempBox2.setSelectedItem(schoolYear);
        return tempBox2;
    }
    
    public static void showPermissionDialog() {
        JOptionPane.showMessageDialog(null,
        "Permission Denied. Please See Your Administrator If You Feel this is Incorrect.",
        "PERMISSIONS BLOCK",JOptionPane.INFORMATION_MESSAGE);
    }
    
    public String getCurrentDate() {
        // Each call moves the shared calendar three seconds later before formatting it as
        // MM/dd/yyyy, so values returned by repeated calls drift forward.
        realDate.add(Calendar.SECOND,+3);
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        return currdate;
    }
    
    // compare attendance and discipline from-thru dates
    public boolean dateCompare(String beginDate, String endDate) {
        // Returns true when the range is not valid. A start that is before or equal to the end
        // gives false, and a ParseException leaves it true.
        boolean notValid = true;
        try {
            miscCDate aDate;
            miscCDate bDate;
            aDate = new miscCDate(beginDate);
            bDate = new miscCDate(endDate);
            if (aDate.before(bDate) || aDate.equals(bDate))
                notValid = false;
        } catch (ParseException pe) {
        }
        return notValid;
    }
    
    // JTextField to process the text field and return a formatted date (mm/dd/yyyy)
    public void showDate(JTextField datetxt) {
        // Passes the text through GetADate and then FormatDate, showing any error, and writes the
        // result of MiscFunctions.makeDate back into the field. A failed step feeds an empty
        // string to the next one.
        String curDateStr = datetxt.getText(); // holds unformatted date
        if (curDateStr != null) curDateStr = curDateStr.trim();
        String newDateStr = ""; // holds formatted date
        try {
            GetADate newDate = new GetADate(curDateStr);
            newDateStr = newDate.UsersInputDate;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,e,"Error",JOptionPane.ERROR_MESSAGE);
        }
        if (newDateStr == null) newDateStr = "";
        
        String formDateStr = "";
        try {
            FormatDate fd = new FormatDate(newDateStr);
            formDateStr = fd.returnFormattedDate; // holds the components of the formatted date
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,e,"Error",JOptionPane.ERROR_MESSAGE);
        }
        String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
        datetxt.setText(finDateStr);
    }
    
    public void showErrorDialog(String title, String message) {
        // Parented to this frame, so the error appears over the main window.
        JOptionPane.showMessageDialog(this,message,title,JOptionPane.ERROR_MESSAGE);
    }
    
    public void cleanup() {
        // Disposes the helper dialogs and sets current to lengthOfTask so a running print loop
        // stops at its next check.
        if (showTerms != null) showTerms.dispose();
        if (errorFrame != null) errorFrame.dispose();
        if (principalMessage !=null) principalMessage.dispose();
        if (bottomMessage !=null) bottomMessage.dispose();
        current = lengthOfTask;
    }
    
    // This is the class that handles the printing of the students
    // chosen in the table.
    class Upload {
        /**
         * Resets the shared counter and hands the work to a grSwingWorker whose construct creates
         * an ActualTask, so the whole print loop runs inside that constructor.
         */
        void go() {
            current = 0;
            grSwingWorker worker = new grSwingWorker() {
                public   Object construct() {
                    return new ActualTask();
                }
            };
            worker.start();
        }
        
        int getLengthOfTask() { return lengthOfTask; }
        int getCurrent() { return current; }
        
        /**
         * Stopping only moves current to the total. ActualTask notices this at the end of its
         * current student.
         */
        void stop() {
            current = lengthOfTask;
        }
        
        boolean done() {
            if (current >= lengthOfTask)
                return true;
            else
                return false;
        }
    }
    
    class ActualTask {
        public ActualTask() {
            // Reads the special-education state and options once, then prints each chosen row. All
            // control values are read live from the Swing components.
            System.gc();
            String tempDist = StringUtil.scrub((String)districtC.getSelectedItem());
            if (tempDist.equalsIgnoreCase("ALL")) tempDist = "";
            
            // special education options
            if (jspedCheck.isSelected() & !includeJspedCheck.isSelected()) {
                // Special-education status is looked up once through miscIsJsped when the
                // installed box is checked and Include is not chosen. An unparseable as-of date
                // leaves aod null.
                try {
                    Connection remoteCon = Master.getCOConnection();
                    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                    Date aod = null;
                    try {
                        aod = sdf.parse(asofdateT.getText());
                    } catch (Exception ex) {}
                    mij = new miscIsJsped(aod,remoteCon);

                } catch (Exception e) {
                    e.printStackTrace();
                    // If the lookup cannot be built, the installed box is cleared so the
                    // per-student checks fall back to miscSpecCodeDet.
                    jspedCheck.setSelected(false);
                }
            }

            try {

                int numCols = 2;
                int totalRows = rowPrint.length; // number of selected rows
                int currentRow = 0;
                
                //
                // Process for each selected student
                //
                for (currentRow = 0; currentRow < totalRows; currentRow++) {
                    System.gc();
                    // current is raised before the special-education check, so skipped students
                    // still move the progress bar and count toward the total.
                    grReportCard.this.current++;
                    countL.setText(Integer.toString(grReportCard.this.current));
                    
                    // The messages, report type and options are read again for every student, so
                    // edits made while printing affect later documents.
                    String message = jta.getText().trim();
                    String messageB = jtaBottom.getText().trim();
                    String report = reportTypeC.getSelectedItem().toString();
                    
                    String order = courseOrderC.getSelectedItem().toString();
                    String[] markingPeriod = {highComboBox.getSelectedItem().toString(),lowComboBox.getSelectedItem().toString()};
                    // The flag order is the contract with grReportCardDoc. Indices 0 to 2 are
                    // attendance detail, summary and discipline, and they are cleared when a date
                    // text is null. 11 is the SBLC choice and 15 is Format 1.
                    boolean[] show = new boolean[17];
                    show[0] = attendCheck.isSelected();
                    show[1] = attendSumCheck.isSelected();
                    show[2] = discCheck.isSelected();
                    show[3] = conductCheck.isSelected();
                    show[4] = scaleCheck.isSelected();
                    show[5] = nameCheck.isSelected();
                    show[6] = addressCheck.isSelected();
                    show[7] = guardianCheck.isSelected();
                    show[8] = principalCheck.isSelected();
                    show[9] = gpaCheck.isSelected();
                    show[10] = showCumGPA.isSelected();
                    show[11] = sblcFullMessage;
                    show[12] = homeroomCheck.isSelected();
                    show[13] = counselorCheck.isSelected();
                    show[14] = highlightCheck.isSelected();
                    show[15] = format1.isSelected();
                    show[16] = advisorCheck.isSelected();
                    String[] sigLines = new String[] {guardianText.getText(), principalText.getText()};

                    // cumulative gpa type
                    String cumGpaType = gpaCumTypeC.getSelectedItem().toString();
                    
                    String ADF = attendFromT.getText();
                    if (ADF != null) ADF = ADF.trim();
                    else {
                        ADF = "";
                        for (int i1=0;i1<3;i1++) show[i1] = false;
                    }
                    String ADT = attendThruT.getText();
                    if (ADT != null) ADT = ADT.trim();
                    else {
                        ADT = "";
                        for (int i1=0;i1<3;i1++) show[i1] = false;
                    }
                    
                    String sidno = "";
                    String fullName = "";
                    // rowPrint holds view indices, and the values are read from the JTable in the
                    // same order. districtNumber and schoolNumber are overwritten for this
                    // student.
                    sidno = table.getValueAt(rowPrint[currentRow],2).toString(); // student number
                    districtNumber = table.getValueAt(rowPrint[currentRow],5).toString();    
                    schoolNumber = table.getValueAt(rowPrint[currentRow],6).toString();
                    fullName      = table.getValueAt(rowPrint[currentRow],7).toString();

                    grGradeAssistant ga = new grGradeAssistant(master);
                    ga.setEnvironment(schoolYear, districtNumber, schoolNumber);
                    
                    //-- check if special education student --//
                    if (excludeJspedCheck.isSelected()) {
                        // Exclude skips special-education students and Only skips everyone else.
                        // Either way miscIsJsped is used when installed and miscSpecCodeDet
                        // otherwise.
                        if (jspedCheck.isSelected()) {
                            if (mij.isSpedStudent(sidno)) continue;
                        } else {
                            miscSpecCodeDet msc = new miscSpecCodeDet(sidno,schoolNumber,districtNumber,schoolYear);
                            if (msc.checkSpedbySidno()) continue;
                        }
                    } else if (onlyJspedCheck.isSelected()) {
                        if (jspedCheck.isSelected()) {
                            if (!mij.isSpedStudent(sidno)) continue;
                        } else {
                            miscSpecCodeDet msc = new miscSpecCodeDet(sidno,schoolNumber,districtNumber,schoolYear);
                            if (!msc.checkSpedbySidno()) continue;
                        }
                    }
                    
                    // Call the printer information to display
                    PrinterJob printJob = PrinterJob.getPrinterJob();
                    
                    // Each student gets a fresh PrinterJob and document, laid out on the printer's
                    // default page.
                    grReportCardDoc doc = new grReportCardDoc(report, order, fullName, sidno, message, messageB, show, ADF, ADT,
                            dLink, ga, markingPeriod, asofdateT.getText().trim(), reportdateT.getText().trim(), sigLines,
                            cumGpaType, printJob.defaultPage());
                    
                    Book book = new Book();
                    book.append(doc, printJob.defaultPage(), totalPages);
                    
                    printJob.setPageable(book);
                    // On a printer error, OK rewinds currentRow and current so the same student is
                    // printed again. Cancel sets current to the total and leaves the loop.
                    try {
                        // print, if printer is not ready tell user
                        printJob.print();
                    } catch (PrinterException PrintException) {
                        PrintException.printStackTrace();
                        try {
                            int response = JOptionPane.showConfirmDialog(null,
                                "Please Check Your Printer Status To Assure It Is Online.   Also\n" +
                                "Check That The Paper Tray Is Loaded And There Is No Paper Jam\n" +
                                "Before Selecting OK To Continue Printing.\n" +
                                "Else, Select Cancel To Abort Printing.\n\n" +
                                "Exception:\n" + PrintException.getMessage(),
                                "Printer Exception On " + fullName + "!",
                                JOptionPane.OK_CANCEL_OPTION,JOptionPane.WARNING_MESSAGE);
                            if (response != JOptionPane.OK_OPTION) {
                                grReportCard.this.current = lengthOfTask;
                                break;
                            } else {
                                currentRow--; // back up 1 so same statement will reprint
                                grReportCard.this.current--; // bump back for meter
                            }
                        } catch(Exception ex) { ex.printStackTrace(); }
                    }        
                    ga.cleanup();
                    ga = null;
                    book = null;
                    printJob = null;
                    sidno = null;
                    fullName = null;
                    doc.cleanUp(); // garbage collection
                    doc = null;
                    // This check is where a cancel, cleanup or abort takes effect: the loop stops
                    // after the current student.
                    if (grReportCard.this.current >= grReportCard.this.lengthOfTask) break;
                }
                // current is forced to the total on normal completion or an exception, so the
                // timer always closes the progress dialog.
                grReportCard.this.current = lengthOfTask;
            } catch (Exception a) {
                System.out.println("Error Processing Result Set");
                a.printStackTrace();
                showErrorDialog("Processing Error!", "Exception:\n" + a.getMessage());
                grReportCard.this.current = lengthOfTask;
            }
        }
    }
    
    //-------------------------- class level attributes ---------------------//
    private static Container pane =null;
    
    /**
     * Created in the constructor from the site values and LOGIN. readOptions and writeOptions both
     * depend on it, so neither may run before the constructor assigns it.
     */
    private miscPreferences prefs;
}

package pams.grades;

import PamsCoreLib.grades.grJasperReportCard;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;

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
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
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

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

import pams.Master;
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
import pams.misc.secadd;
import pams.misc.stFindBox;
import pams.sped.miscIsJsped;
import pams.ui.UIButton;
import pams.ui.UIListPicker;

import resource.ResourceManager;

/**
 * The frame is its own MouseListener so that a single mousePressed handles presses on the course
 * table and on both attendance date fields. The other four mouse methods are empty, and buttons
 * that register this listener get no mouse behaviour from it.
 */
public class grReportCardJasper extends JFrame implements MouseListener {

    /**
     * VERSION appears in the window title built by setProgramTitle and in the help button tool tip
     * set by setToolTips.
     */
    private static final String VERSION  = "07.21.14.1 JM";
    private static final String CATEGORY = "Grades";
    /**
     * PROGRAM is passed with CATEGORY to secadd, which decides the permission type for this screen
     * in key-protected mode.
     */
    private static       String PROGRAM  = "Report Cards";
    /**
     * SOURCE is the owner key for miscPreferences and getAllPreference, and it also appears in the
     * title. Changing it would orphan every option saved under the old value.
     */
    private static final String SOURCE   = "grReportCard";

    /**
     * dLink wraps the master connection. Every query on this screen goes through it except the
     * special education lookup, which opens its own central-office connection.
     */
    private PCLDataLink dLink;
    private static final boolean DEBUG = false;
    /**
     * LOGIN stays "NOLOGIN" unless secadd supplies a login. It is part of the preferences key, so
     * without key protection all users share one set of saved options.
     */
    private String LOGIN = "NOLOGIN";

    private ResourceManager rm = new ResourceManager();
    private miscPreferences prefs;
    /**
     * These code stores are rebuilt for each selection run in loadTable and reset to null first. A
     * null store means that filter was not requested or could not be built.
     */
    private isInCodeStore inSpec = null, inSpecHRC = null, inClub = null, inSports = null;


    private Color  DK_GREEN = new Color(102, 153, 153);
    private Color  GREEN    = new Color(116, 171, 171);
    private Color  LT_GREEN = new Color(118, 184, 184);
    private Color  BLACK    = new Color(0, 0, 0);
    private Color  YELLOW   = new Color(250, 251, 206);
    private Color  WHITE    = new Color(255, 255, 255);
    private Color  GRAY     = new Color(204, 204, 204);
    private Color  BLUE     = new Color(198, 239, 247);
    /**
     * BACKGROUND is indexed by the same column number as the width arrays in
     * setPrintListColumnWidth. Only indexes 1 through 6 are read there, because that loop stops
     * before 7.
     */
    private Color [] BACKGROUND = {WHITE, YELLOW, YELLOW, LT_GREEN, BLUE, GRAY, GRAY};

    private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);


    private datatabDB datatab = null;

    private UIButton quitB;
    private UIButton helpB;
    private UIButton termsB;
    private UIButton printSetB;
    private UIButton printB;
    private UIButton find1B;

    private UIButton updateB;
    private UIButton cancelButton;

    private JComboBox districtC;
    private JComboBox genderC;

    private JTextField schoolsTF;
    private JTextField gradesTF;
    private JTextField specCodeTF;
    private JComboBox tmpCombo;
    private JComboBox ethnicC;
    private JComboBox startingC;
    private JComboBox endingC;
    private JComboBox raceC;
    private JComboBox setupYearC;
    private JComboBox orderC;
    private JComboBox reportTypeC;
    private JComboBox courseOrderC;
    private JComboBox addressTypeC;
    /**
     * The high school grading period choice is sent to the report as params[10]. The low box below
     * goes as params[11]. Both are restored from and saved to preferences as strings "1" to "8".
     */
    private JComboBox highComboBox = new JComboBox(new Object[]{"1", "2", "3", "4", "5", "6", "7", "8"});
    private JComboBox lowComboBox = new JComboBox(new Object[]{"1", "2", "3", "4", "5", "6", "7", "8"});
    /**
     * The cumulative GPA basis is sent as params[12] only when showCumGPA is checked. Otherwise
     * that parameter is an empty string.
     */
    private JComboBox gpaCumTypeC = new JComboBox(new Object[]{"Grading Periods", "Semesters", "Finals"});

    private JDialog errorFrame = new JDialog(this);
    private JDialog principalMessage = new JDialog(this);
    private JDialog bottomMessage = new JDialog(this);

    /**
     * redBoxD is replaced by each notice method (showRedBox, showRedBox2, showRedBox3,
     * showPressureSealed). Each OK button disposes whichever dialog the field holds at that
     * moment.
     */
    private JDialog redBoxD = new JDialog(this, "Important Notice", true);

    private Container pConPane = principalMessage.getContentPane();
    private Container bConPane = bottomMessage.getContentPane();
    private Container eConPane = errorFrame.getContentPane();

    private JCheckBox attendCheck;
    private JCheckBox attendSumCheck;
    private JCheckBox discCheck;
    private JCheckBox conductCheck;
    private JCheckBox scaleCheck;
    private JCheckBox nameCheck;
    private JCheckBox addressCheck;
    private JCheckBox guardianCheck;
    private JCheckBox principalCheck;
    private JCheckBox homeroomCheck;
    private JTextField guardianText;
    private JTextField principalText;
    private JCheckBox includeJspedCheck;
    private JCheckBox excludeJspedCheck;
    private JCheckBox onlyJspedCheck;
    private JCheckBox include504Check;
    private JCheckBox exclude504Check;
    private JCheckBox only504Check;
    private JCheckBox includeHRCCheck;
    private JCheckBox excludeHRCCheck;
    private JCheckBox onlyHRCCheck;
    private JCheckBox gpaCheck;
    private JCheckBox showCumGPA;
    private JCheckBox counselorCheck;
    private JCheckBox advisorCheck;
    private JCheckBox teamCheck;
    private JCheckBox eocCheck;
    private JCheckBox highlightCheck;
    private JRadioButton format1;
    private JRadioButton format2;

    private JDialog jd;

    private miscDoTerms showTerms;

    private JLabel startingL;
    private JLabel endingL;

    private JPanel southPanel;
    private JPanel tablePanel;

    private JScrollPane teaScroll;
    private JTable teaTable;

    private JTextField gpText;
    private JTextField attendFromT;
    private JTextField attendThruT;
    private JTextField asofdateT;
    private JTextField reportdateT;

    /**
     * realDate is not reset, so each getCurrentDate call moves it three more seconds forward
     * before formatting.
     */
    private GregorianCalendar realDate = new GregorianCalendar();
    private SimpleDateFormat dateform = new SimpleDateFormat();
    private String dateformat = "MM/dd/yyyy";
    private String currdate = null;
    private String lDate = "";

    private JTextArea jta;
    private JTextArea jtaBottom;

    private Master master = null;
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

    private ResultSet rs;
    private TableColumn column = null;
    private Toolkit tk = Toolkit.getDefaultToolkit();
    /**
     * headers2 holds the course table column names parsed from listTableHeaders2. Its size sets
     * how many result columns getTeacherData reads.
     */
    private Vector headers2 = new Vector(1,1);
    /**
     * rows is replaced in loadTable with one eight-element Vector per student that passes the
     * filters.
     */
    private Vector rows = new Vector(1,1);

    private boolean gotError = false;
    /**
     * classRoster tells runQuery whether querystrSQL and queryArgs already hold the class roster
     * prefix from getClassRoster. When it is false, runQuery writes its own prefix.
     */
    private boolean classRoster = false;
    private int screenHeight;
    private int screenWidth = 0;
    private String preK, preKse, preKinf;
    private String gr0, gr1, gr2, gr3, gr4, gr6, gr7, gr8, gr9, gr10, gr11;
    /**
     * gr5 and gr12 start empty while the other grade flags start null. All of them are overwritten
     * only when getSponsorFile finds a sponsor row.
     */
    private String gr5 = "", gr12 = "";

    /**
     * querystrSQL is built in pieces. Every "?" it contains must line up, in order, with an entry
     * in queryArgs, because loadTable binds them by position.
     */
    private String querystrSQL;

    private String schoolYear = "";

    /**
     * The four comma-separated names become the course table headers. Their count also limits
     * getTeacherData to the first four columns of its query.
     */
    public String listTableHeaders2 = "TEACHER,COURSE,CP,ROOM";

    /**
     * err_1 to err_6 become the six labels of the error dialog built by getErrorFrame. Setting any
     * of them is paired with setting gotError so that the dialog is shown.
     */
    private String err_1 = "";
    private String err_2 = "";
    private String err_3 = "";
    private String err_4 = "";
    private String err_5 = "";
    private String err_6 = "";

    /**
     * Teacher, Course, GP, CP and Room are written by the course table's selection listener and
     * read by mousePressed when it opens a class roster.
     */
    private String Teacher = "";
    private String Course = "";
    private String GP = "";
    private String CP = "";
    private String Room = "";

    private int recno = 0;

    /**
     * hasKP is true only when master.pk is "Y". It selects the secadd path in the constructor and
     * limits the district box to the user's own district.
     */
    private boolean hasKP = false;
    /**
     * sblcFullMessage is set by the Final Report Card prompt and passed to the report as show[11].
     */
    private boolean sblcFullMessage = false;

    /**
     * The default "700" is replaced by secadd in key-protected mode. readOptions restores a saved
     * school list only while schoolNumber equals "700".
     */
    private String schoolNumberS = "700";
    private String schoolDistrictS = "";

    /**
     * Permit becomes "NA" when secadd denies access, and the constructor stops before building
     * anything.
     */
    private String Permit = "RW";

    private String districtNumber;

    private String schoolNumber;
    private String schoolName;

    int totalPages = 4;

    /** CONSTRUCTOR */
    public grReportCardJasper(Master m) {

        // The order of steps below matters. schoolNumber and districtNumber must be known before
        // getSponsorFile, the screen size before any dialog is placed, the widgets before
        // readOptions and setToolTips, and the frame must be visible before the modal notices
        // block construction.
        master = m;

        if (m.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            // secadd supplies the permission type, school, district and login in one lookup. The
            // object is dropped once those four values are copied out.
            secadd thisAdd = new secadd(m, CATEGORY, PROGRAM);
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            LOGIN = thisAdd.login;
            thisAdd = null;
            // When permission is denied, a block message window is shown and the constructor
            // returns at once. The frame is never populated or shown, and dLink and prefs stay
            // null.
            if(Permit.equals("NA")) {
                JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");

                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1,1));
                tempCon.setBackground(new Color(102,153,153));

                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
                WarningMessage.setForeground(new Color(250,251,206));

                tempCon.add(WarningMessage);

                messWindow.addWindowListener(new GrReportCardJasperMessWindowListener(this));
                messWindow.setBounds(150,250,500,50);
                messWindow.setVisible(true);
                return;
            }

            // setup the database connection
            dLink = new PCLDataLink(Master.getConnection());

        } else {
            //No KP
            Permit = "RW";
            // Without key protection, permission is always "RW" and the school and district come
            // from the sysfile table read by getSysfile.
            dLink = new PCLDataLink(Master.getConnection());
            getSysfile();
        }

        // setup the preferences
        prefs = new miscPreferences(schoolDistrictS, schoolNumberS, LOGIN, SOURCE, dLink);

        addWindowListener(new GrReportCardJasperWindowListener(this));

        // The secadd values are copied into schoolNumber and districtNumber here, because
        // getSponsorFile binds those fields and the district box shows districtNumber.
        if (hasKP) {
            schoolNumber = schoolNumberS;
            districtNumber = schoolDistrictS;
        }

        // getSponsorFile also sets schoolYear to the current year, which getDistricts needs when
        // setTablePanel builds the district box.
        getSponsorFile();
        setScreenSize();
        setProgramTitle();
        setTablePanel();
        setButtonPanel();
        setConPane();

        setVisible(true);

        // Both message dialogs must be built before readOptions, because readOptions writes the
        // saved messages into jta and jtaBottom, which are created here.
        principalMessageDialog();
        bottomMessageDialog();
        // readOptions selects saved combo values, and that fires their action listeners. As a
        // result, the order box reloads its range lists and the report type box may show its
        // pressure seal or final report prompts during startup.
        readOptions();
        // setToolTips must follow setButtonPanel and setTablePanel, because it reaches updateB,
        // the bottom buttons and the filter fields.
        setToolTips();
        // The three notices are modal with closing disabled, so the constructor does not return
        // until the user presses OK on each of them in turn.
        showRedBox();
        showRedBox2();
        showRedBox3();
    }
    /** get version */
    public String getVersion() {
        return VERSION;
    }
    /** set screen size */
    public void setScreenSize() {
        // The frame fills the screen width and leaves a twenty-fifth of the height free. For
        // example, a 1920x1080 screen gives 1080 - 43 = 1037 pixels of height.
        screenHeight = (int) tk.getScreenSize().getHeight();
        screenWidth = (int) tk.getScreenSize().getWidth();
        screenHeight -= screenHeight/25;
        setSize(screenWidth, screenHeight);
    }
    /** set title */
    public void setProgramTitle() {
        // The icon is loaded through ResourceManager's class, so the path is resolved against that
        // class's resources.
        setIconImage(tk.getImage(rm.getClass().getResource("/images/gears_f09.gif")));
        // A null schoolName means getSponsorFile found no sponsor row or failed. The placeholder
        // name keeps the title readable, and err_5 is queued for the error dialog.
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
        // The title joins the site number, school name, SOURCE and VERSION, so a missing sponsor
        // row shows as "000 No School Name".
        setTitle("Report Card                                  Site:" + schoolNumber + " " + schoolName + SOURCE + " v" + getVersion());
    } // end setProgramTitle()

    /** build principal message dialog */
    public void principalMessageDialog() {

        // The principal message dialog is placed at the lower right. With a 1920x1037 frame it
        // lands at x = 1920 - 775 = 1145 and y = 1037 - 255 = 782, sized 750x200. It stays hidden
        // until princB is pressed.
        principalMessage.setTitle("Principal Message");
        principalMessage.setBounds(screenWidth - 750 - 25, screenHeight - 200 - 55, 750, 200);

        JPanel pPanel = new JPanel();
        pPanel.setBackground(YELLOW);

        // jta holds the principal message. It is restored from preference jtaS, saved scrubbed by
        // writeOptions, and sent trimmed as params[8].
        jta = new JTextArea(70,64);
        Font font = new Font("courier", Font.PLAIN, 12);
        jta.setFont(font);
        jta.setPreferredSize(new Dimension(700, 150));
        jta.setLineWrap(true);
        jta.setBorder(new BevelBorder(BevelBorder.LOWERED));

        JScrollPane scrollPane = new JScrollPane(jta);
        scrollPane.setPreferredSize(new Dimension(700, 125));

        UIButton closeB = new UIButton("Close");
        // Close only hides the dialog, so the text stays in jta for the next print and for
        // writeOptions.
        closeB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        closeB_actionPerformed(e);
                    }
                });
        pPanel.add(scrollPane);
        pPanel.add(closeB);

        pConPane.add(pPanel, null);
    } // end principalMessageDialog()

    /** build bottom message dialog */
    public void bottomMessageDialog() {

        // The bottom message dialog mirrors the principal one, at the same lower-right position,
        // and is shown by bottomB.
        bottomMessage.setTitle("Bottom Message");
        bottomMessage.setBounds(screenWidth - 750 - 25, screenHeight - 200 - 55, 750, 200);

        JPanel bPanel = new JPanel();
        bPanel.setBackground(YELLOW);

        // jtaBottom is saved as preference jtaBottomS and sent trimmed as params[9].
        jtaBottom = new JTextArea(70,64);
        Font font = new Font("courier", Font.PLAIN, 12);
        jtaBottom.setFont(font);
        jtaBottom.setPreferredSize(new Dimension(700, 150));
        jtaBottom.setLineWrap(true);
        jtaBottom.setBorder(new BevelBorder(BevelBorder.LOWERED));

        JScrollPane scrollPaneB = new JScrollPane(jtaBottom);
        scrollPaneB.setPreferredSize(new Dimension(700, 125));

        UIButton closeBottomB = new UIButton("Close");
        closeBottomB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        closeBottomB_actionPerformed(e);
                    }
                });
        bPanel.add(scrollPaneB);
        bPanel.add(closeBottomB);

        bConPane.add(bPanel, null);

    } // end bottomMessageDialog()

    /** set table panel */
    public void setTablePanel() {

        // The option area is a 1x2 grid. eastPanel is added first, so despite its name it fills
        // the left half, and westPanel fills the right half.
        tablePanel = new JPanel();
        tablePanel.setLayout(new GridLayout(1,2));
        tablePanel.setBackground(DK_GREEN);

        // eastPanel has 15 grid rows, but the loop below fills only 14, which leaves one empty row
        // at the bottom.
        JPanel eastPanel = new JPanel (new GridLayout(15,0,0,0));
        eastPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        eastPanel.setBackground(GREEN);


        // reportTypeL and addressTypeL are fields declared at the end of the class, because
        // showPressureSealed and reportTypeC_actionPerformed recolour or hide them later.
        reportTypeL = new JLabel("Report Type To Print:");
        reportTypeL.setForeground(YELLOW);
        reportTypeL.setHorizontalAlignment(SwingConstants.RIGHT);
        // A "(PS Mail)" or "(PS Legal)" suffix chooses the pressure seal template in ActualTask,
        // and it is stripped before the name is sent as params[0]. For example, "Final Report Card
        // (PS Legal)" becomes "Final Report Card".
        reportTypeC = new JComboBox(new Object[]{"Report Card","Final Report Card","Progress Report","Report Card (PS Mail)","Final Report Card (PS Mail)","Progress Report (PS Mail)","Report Card (PS Legal)","Final Report Card (PS Legal)","Progress Report (PS Legal)"});

        // Choosing a report type shows or hides the return address choice and may ask about the
        // SBLC description. The handler also runs when readOptions restores the saved type.
        reportTypeC.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                reportTypeC_actionPerformed(e);
            }
        });
        reportTypeL.setToolTipText("<html><FONT COLOR='#000000'>PS Mailers are a self-mailer designed to be printed, z-folded, sealed, and<p>mailed in much less time than conventional printing and mailing processes<p>using envelopes.  It's a one-page document that <i>becomes the envelope.</i><p><p>Pressure Sealed Mailers are used in combination with special folding and<p>sealing equipment which activates the adhesive and causes the document to<p>seal.<p><p>Since PS Mailers are <i><u>single-page documents</u></i>, the reports are formatted to print<p>only the top portion of the report card including the 7-line 'Principal Message'<p>and the Absentee Summary (if selected).  The student & school's mailing address<p>will be printed on the bottom third of the z-folded document.</FONT><p><p><FONT COLOR='#FF0000'>Information on <i>Pressure Sealed Mailers</i> can be found by searching the internet.</FONT></html>");
        reportTypeC.setToolTipText("<html><FONT COLOR='#000000'>PS Mailers are a self-mailer designed to be printed, z-folded, sealed, and<p>mailed in much less time than conventional printing and mailing processes<p>using envelopes.  It's a one-page document that <i>becomes the envelope.</i><p><p>Pressure Sealed Mailers are used in combination with special folding and<p>sealing equipment which activates the adhesive and causes the document to<p>seal.<p><p>Since PS Mailers are <i><u>single-page documents</u></i>, the reports are formatted to print<p>only the top portion of the report card including the 7-line 'Principal Message'<p>and the Absentee Summary (if selected).  The student & school's mailing address<p>will be printed on the bottom third of the z-folded document.</FONT><p><p><FONT COLOR='#FF0000'>Information on <i>Pressure Sealed Mailers</i> can be found by searching the internet.</FONT></html>");

        JLabel courseOrderL = new JLabel("    Print Courses By:");
        courseOrderL.setForeground(YELLOW);
        courseOrderL.setHorizontalAlignment(SwingConstants.RIGHT);
        courseOrderC = new JComboBox(new Object[]{"Course Name Order","Class Period Order"});

        addressTypeL = new JLabel("Return Address To Print:");
        addressTypeL.setForeground(YELLOW);
        addressTypeL.setHorizontalAlignment(SwingConstants.RIGHT);
        // The return address choice is sent as params[13]. It is visible only after a pressure
        // seal type is chosen.
        addressTypeC = new JComboBox(new Object[]{"School Address","Central Office Address"});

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
        teamCheck = new JCheckBox("Show Team");
        teamCheck.setBackground(GREEN);
        teamCheck.setForeground(YELLOW);

        eocCheck = new JCheckBox("Show EOC Scores");
        eocCheck.setBackground(GREEN);
        eocCheck.setForeground(YELLOW);
        highlightCheck = new JCheckBox("Highlight Course Lines");
        highlightCheck.setBackground(GREEN);
        highlightCheck.setForeground(YELLOW);

        // The two format buttons share a group, so exactly one is selected. Only format1's state
        // is sent, as show[15], so show[15] false means Format 2.
        format1 = new JRadioButton("Format 1");
        format1.setBackground(GREEN);
        format1.setForeground(YELLOW);
        format2 = new JRadioButton("Format 2");
        format2.setBackground(GREEN);
        format2.setForeground(YELLOW);
        ButtonGroup formatGroup = new ButtonGroup();
        formatGroup.add(format1);
        formatGroup.add(format2);
        format1.setSelected(true);

        format1.setToolTipText("<html><em><b>Columns Grouped By Types (default)</b></em><P>P1 P2 E1 E2 S1 S2 F1 P3 P4 E3 E4 S3 S4 F2</html>");
        format2.setToolTipText("<html><em><b>Columns Grouped By Terms</b></em><P>P1 E1 S1 P2 E2 S2 F1 P3 E3 S3 P4 E4 S4 F2</html>");

        JLabel attendFromL = new JLabel("Display The Below Items From");
        JLabel attendThruL = new JLabel("Thru");
        attendFromL.setForeground(YELLOW);
        attendThruL.setForeground(YELLOW);
        attendCheck = new JCheckBox("Absentee Detail");
        attendCheck.setBackground(GREEN);
        attendCheck.setForeground(YELLOW);
        attendSumCheck = new JCheckBox("Absentee Summary");
        attendSumCheck.setToolTipText("<html><FONT COLOR='#000000'><em><b>Absentee Summary</b></em><p>Print summary line absentees based on date range above.<p>The Post Attendance Program on <u>this</u> machine must have<p>the correct settings for START & END times as well as<p>ATTENDANCE PERCENTAGES for Full and Half day.<p><p>These are located on the <i>Post Attendance Setup</i> on the<p>Attendance Dashboard Item #02 Post Attendance.</FONT></html>");
        // Checking Absentee Summary pops up the same setup reminder as the tool tip. Unchecking
        // shows nothing.
        attendSumCheck.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (attendSumCheck.isSelected()) {
                    JOptionPane.showMessageDialog(null,
                            "<html><FONT COLOR='#000000'><em><b>Absentee Summary</b></em><p>Print summary line absentees based on date range above.<p>The Post Attendance Program on <u>this</u> machine must have<p>the correct settings for START & END times as well as<p>ATTENDANCE PERCENTAGES for Full and Half day.<p><p>These are located on the <i>Post Attendance Setup</i> on the<p>Attendance Dashboard Item #02 Post Attendance.</FONT></html>",
                            "Absentee Summary",
                            JOptionPane.INFORMATION_MESSAGE);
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
        // Both attendance date fields use the frame's mousePressed, which opens the date picker on
        // a single press. The as-of and report date fields open it only on a double click.
        attendFromT.addMouseListener(this);
        attendThruT = new JTextField();
        attendThruT.setPreferredSize(new Dimension(70,20));
        attendThruT.addMouseListener(this);


        JPanel tmpPanel;
        // Each loop index builds one row of eastPanel. The index chooses the content, so
        // reordering rows means renumbering these branches.
        for (int i = 0; i < 14; i++) {
            tmpPanel = new JPanel();
            tmpPanel.setBackground(GREEN);
            if (i == 0) {
                tmpPanel.setLayout(new GridLayout(2,2,5,0));
                tmpPanel.add(reportTypeL);
                tmpPanel.add(reportTypeC);
                tmpPanel.add(addressTypeL);
                tmpPanel.add(addressTypeC);
                eastPanel.add(tmpPanel);
            } else if (i == 1) {
                tmpPanel.setLayout(new GridLayout(2,2,5,0));
                tmpPanel.add(courseOrderL);
                tmpPanel.add(courseOrderC);
                tmpPanel.add(new JLabel(""));
                tmpPanel.add(new JLabel(""));
                eastPanel.add(tmpPanel);
            } else if (i == 2) {
                tmpPanel.setLayout(new GridLayout(2,2,0,0));
                tmpPanel.add(nameCheck);
                tmpPanel.add(scaleCheck);
                tmpPanel.add(addressCheck);
                tmpPanel.add(conductCheck);
                eastPanel.add(tmpPanel);
            } else if (i == 3) {
                tmpPanel.setLayout(new GridLayout(2,2,0,0));
                tmpPanel.add(homeroomCheck);
                tmpPanel.add(counselorCheck);
                tmpPanel.add(advisorCheck);
                tmpPanel.add(teamCheck);
                eastPanel.add(tmpPanel);
            } else if (i == 4) {
                tmpPanel.setLayout(new GridLayout(2,2,0,0));
                tmpPanel.add(eocCheck);
                tmpPanel.add(highlightCheck);
                tmpPanel.add(new JLabel(""));
                tmpPanel.add(new JLabel(""));
                eastPanel.add(tmpPanel);
            } else if (i == 5) {
                tmpPanel.setLayout(new GridLayout(2,2,0,0));
                tmpPanel.add(guardianCheck);
                tmpPanel.add(principalCheck);
                tmpPanel.add(new JLabel("    Optional Guardian Signature"));
                tmpPanel.add(new JLabel("    Optional Principal Signature"));
                eastPanel.add(tmpPanel);
            } else if (i == 6) {
                tmpPanel.setLayout(new GridLayout(2,2,5,5));
                tmpPanel.add(guardianText);
                tmpPanel.add(principalText);
                tmpPanel.add(new JLabel());
                tmpPanel.add(new JLabel());
                eastPanel.add(tmpPanel);
            } else if (i == 7) {
                tmpPanel.setBorder(BorderFactory.createLineBorder(YELLOW));
                tmpPanel.setLayout(new GridLayout(1,3,0,0));
                JLabel label = new JLabel("4x4 Option:");
                label.setForeground(YELLOW);
                tmpPanel.add(label);
                tmpPanel.add(format1);
                tmpPanel.add(format2);
                eastPanel.add(tmpPanel);
            } else if (i == 8) {
                tmpPanel.add(attendFromL);
                tmpPanel.add(attendFromT);
                tmpPanel.add(attendThruL);
                tmpPanel.add(attendThruT);
                eastPanel.add(tmpPanel);
            } else if (i == 9) {
                tmpPanel.setLayout(new GridLayout(1,3,0,0));
                tmpPanel.add(attendCheck);
                tmpPanel.add(attendSumCheck);
                tmpPanel.add(discCheck);
                eastPanel.add(tmpPanel);
            } else if (i == 10) {
                tmpPanel.setLayout(new GridLayout(1,2,0,0));
                tmpPanel.add(new JLabel());
                tmpPanel.add(new JLabel());
                eastPanel.add(tmpPanel);
            } else if (i == 11) {
                // The two grading period boxes are painted red to make them stand out. The first
                // notice dialog tells the user to check them before printing.
                highComboBox.setBackground(PamsColor.RED);
                JLabel L1 = new JLabel("Grading Period being Printed for High School   ");
                L1.setForeground(YELLOW);
                tmpPanel.add(L1);
                tmpPanel.add(highComboBox);
                eastPanel.add(tmpPanel);
            } else if (i == 12) {
                lowComboBox.setBackground(PamsColor.RED);
                JLabel L2 = new JLabel("Grading Period being Printed for Grade School");
                L2.setForeground(YELLOW);
                tmpPanel.add(L2);
                tmpPanel.add(lowComboBox);
                eastPanel.add(tmpPanel);
            } else if ( i == 13 ){
                JButton princB = new JButton("Principal`s Message");
                princB.setToolTipText ("Click Here to View/Edit Principal Message");
                princB.setBackground(Color.white);
                princB.addActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                                princB_actionPerformed(e);
                            }
                        });
                tmpPanel.add (princB);

                JButton bottomB = new JButton("  Bottom  Message  ");
                bottomB.setToolTipText ("Click Here to View/Edit Bottom Message");
                bottomB.setBackground(Color.white);
                bottomB.addActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                                bottomB_actionPerformed(e);
                            }
                        });
                tmpPanel.add (bottomB);

                eastPanel.add(tmpPanel);
            }
        }


        // westPanel has 19 rows, one for each index in the loop below, and they hold the selection
        // filters.
        JPanel westPanel = new JPanel (new GridLayout(19,1,0,5));
        westPanel.setBackground(DK_GREEN);
        westPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        int VGAP = 0, HGAP = 5;

        for (int i = 0; i < 19; i++) {
            tmpPanel = new JPanel();
            tmpPanel.setBackground(DK_GREEN);
            if (i == 0) {
                JLabel grYearL = new JLabel("School Year");
                grYearL.setForeground(YELLOW);
                grYearL.setHorizontalAlignment(SwingConstants.LEFT);
                // getYears returns the school years newest first with the current year selected.
                // The box is editable, so any typed text can become the year used in every query.
                setupYearC = getYears();
                setupYearC.setEditable(true);
                setupYearC.setPreferredSize(new Dimension(60,20));
                // Changing the year runs the district handler, which rereads districtNumber and
                // puts schoolNumber back into the schools field.
                setupYearC.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        districtC_actionPerformed(e);
                    }
                });
                tmpPanel.add(grYearL, null);
                tmpPanel.add(setupYearC, null);
                westPanel.add(tmpPanel);
            } else if (i == 1) {
                JLabel grDistrictL = new JLabel("District:");
                grDistrictL.setForeground(YELLOW);
                grDistrictL.setHorizontalAlignment(SwingConstants.LEFT);
                // With key protection the district box holds only the user's district. Otherwise
                // it lists every district for the current year, and the first one becomes
                // districtNumber.
                if (hasKP) {
                    districtC = new JComboBox();
                    districtC.addItem(districtNumber);
                } else {
                    districtC = getDistricts();
                    districtNumber = districtC.getItemAt(0).toString();
                }
                districtC.addActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                                districtC_actionPerformed(e);
                            }
                        });
                tmpPanel.add(grDistrictL, null);
                tmpPanel.add(districtC, null);
                westPanel.add(tmpPanel);
            } else if (i == 2) {
                tmpPanel.setLayout(new GridLayout(1,6, HGAP, VGAP));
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
            } else if (i == 3) {
                tmpPanel.setLayout(new GridLayout(1, 3, HGAP, VGAP));
                JLabel SchoolL = new JLabel("School(s):");
                SchoolL.setForeground(PamsColor.YELLOW);
                SchoolL.setHorizontalAlignment(SwingConstants.RIGHT);

                schoolsTF = new JTextField();
                schoolsTF.setText(schoolNumber);
                // Pressing the schools field opens a picker of schools for the selected district
                // and year, filtered by master.userSec. The picked string replaces the field text.
                schoolsTF.addMouseListener(new MouseAdapter(){
                    public void mousePressed(MouseEvent me) {
                        String selectDistrict = districtC.getSelectedItem().toString();
                        String selectYear = setupYearC.getSelectedItem().toString();
                        SetupValue sv = new SetupValue();
                        PamsData schools = sv.getSchools(dLink,master.userSec,selectYear,selectDistrict);
                        UIListPicker lp = new UIListPicker(grReportCardJasper.this, "School Selection", schools, false);
                        schoolsTF.setText(lp.getString());
                    }
                });
                tmpPanel.add(SchoolL, null);
                tmpPanel.add(schoolsTF);
                tmpPanel.add(new JLabel());
                westPanel.add(tmpPanel);
            } else if (i == 4) {
                tmpPanel.setLayout(new GridLayout(1, 3, HGAP, VGAP));
                JLabel GradeL = new JLabel("Grade(s):");
                GradeL.setForeground(PamsColor.YELLOW);
                GradeL.setHorizontalAlignment(SwingConstants.RIGHT);
                gradesTF = new JTextField();
                // The grade picker's string is later split on commas by inList, so each grade
                // becomes its own bind value.
                gradesTF.addMouseListener(new MouseAdapter(){
                    public void mousePressed(MouseEvent me) {
                        SetupValue sv = new SetupValue();
                        PamsData grades = sv.getGrades();
                        UIListPicker lp = new UIListPicker(grReportCardJasper.this, "Grade Selection", grades, false);
                        gradesTF.setText(lp.getString());
                    }
                });
                tmpPanel.add(GradeL, null);
                tmpPanel.add(gradesTF);
                tmpPanel.add(new JLabel());
                westPanel.add(tmpPanel);
            } else if (i == 5) {
                tmpPanel.setLayout(new GridLayout(1, 3, HGAP, VGAP));
                JLabel SpecCodeL = new JLabel("Special Code(s):");
                SpecCodeL.setForeground(PamsColor.YELLOW);
                SpecCodeL.setHorizontalAlignment(SwingConstants.RIGHT);
                specCodeTF = new JTextField();
                // The special code picker opens with the codes already in the field selected.
                // Trimmed tokens become the keys of the preselection map.
                specCodeTF.addMouseListener(new MouseAdapter(){
                    public void mousePressed(MouseEvent me) {
                        SetupValue sv = new SetupValue();
                        PamsData codes = sv.getSpecialCodes();
                        HashMap selected = new HashMap<String,String>();
                        if(!specCodeTF.getText().isEmpty()){
                            StringTokenizer stringTokenizer = new StringTokenizer(specCodeTF.getText(), ",");
                            while(stringTokenizer.hasMoreTokens()){
                                String token = String.valueOf(stringTokenizer.nextToken()).trim();
                                // Tokens equal to the text "null" are left out of the
                                // preselection, so a field that once held a null join does not
                                // preselect a code by that name.
                                if(!token.equals("null")) {
                                    selected.put(token,token);
                                }
                            }
                        }
                        UIListPicker lp = new UIListPicker(grReportCardJasper.this, "Special Code Selection", codes, selected, false, true);
                        specCodeTF.setText(lp.getString());
                    }
                });
                tmpPanel.add(SpecCodeL, null);
                tmpPanel.add(specCodeTF);
                tmpPanel.add(new JLabel());
                westPanel.add(tmpPanel);
            } else if (i == 6) {
                tmpPanel.setLayout(new GridLayout(1, 3, HGAP, VGAP));
                JLabel GenderL = new JLabel("Gender:");
                GenderL.setForeground(YELLOW);
                GenderL.setHorizontalAlignment(SwingConstants.RIGHT);
                // runQuery maps "Female Only" and "Male Only" to stgender 'F' and 'M'. Any other
                // text adds no gender filter.
                genderC = new JComboBox(new Object[]{"Male and Female", "Female Only", "Male Only"});
                tmpPanel.add(GenderL, null);
                tmpPanel.add(genderC, null);
                tmpPanel.add(new JLabel());
                westPanel.add(tmpPanel);
            } else if (i == 7) {
                tmpPanel.setLayout(new GridLayout(1, 3, HGAP, VGAP));
                JLabel EthnicL = new JLabel("Ethnic:");
                EthnicL.setForeground(YELLOW);
                EthnicL.setHorizontalAlignment(SwingConstants.RIGHT);
                // The ethnic list is loaded from manual codes. "Include All" is put first and
                // selected, and any blank entry is removed.
                ethnicC = ComboLoader("ethnic");
                ethnicC.insertItemAt("Include All", 0);
                ethnicC.setSelectedItem("Include All");
                ethnicC.removeItem("");
                tmpPanel.add(EthnicL, null);
                tmpPanel.add(ethnicC, null);
                tmpPanel.add(new JLabel());
                westPanel.add(tmpPanel);
            } else if (i == 8) {
                tmpPanel.setLayout(new GridLayout(1, 3, HGAP, VGAP));
                JLabel OrderL = new JLabel("Order To List:");
                OrderL.setForeground(YELLOW);
                OrderL.setHorizontalAlignment(SwingConstants.RIGHT);
                // The order choice drives three things: which range list orderC_actionPerformed
                // loads, which range and ORDER BY clauses runQuery adds, and which group column
                // loadTable puts in column 4.
                orderC = new JComboBox(new Object[]{"Alpha Order", "Grade Order", "Classroom", "Homeroom Order","Counselor Order","Advisor Order","Team Order","Club/Sport","Zip+4"});
                orderC.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        orderC_actionPerformed(e);
                    }
                });
                tmpPanel.add(OrderL, null);
                tmpPanel.add(orderC, null);
                tmpPanel.add(new JLabel());
                westPanel.add(tmpPanel);
            } else if (i == 9) {
                tmpPanel.setLayout(new GridLayout(1, 2, HGAP, VGAP));
                startingL = new JLabel("Starting Teacher");
                startingL.setForeground(YELLOW);
                startingL.setHorizontalAlignment(SwingConstants.CENTER);
                endingL = new JLabel("Ending Teacher");
                endingL.setForeground(YELLOW);
                endingL.setHorizontalAlignment(SwingConstants.CENTER);
                tmpPanel.add(startingL, null);
                tmpPanel.add(endingL, null);
                westPanel.add(tmpPanel);
            } else if (i == 10) {
                tmpPanel.setLayout(new GridLayout(1, 2, HGAP, VGAP));
                startingC = new JComboBox();
                endingC = new JComboBox();
                // The seeds "" and "ZZZ" form the widest default range. An empty start also makes
                // runQuery include rows whose range column is null or blank.
                startingC.addItem("");
                endingC.addItem("ZZZ");
                tmpPanel.add(startingC, null);
                tmpPanel.add(endingC, null);
                westPanel.add(tmpPanel);
            } else if (i == 11) {
                JLabel asofdateL = new JLabel(" Omit Inactive Students As Of :");
                asofdateL.setForeground(YELLOW);
                asofdateL.setHorizontalAlignment(SwingConstants.RIGHT);
                // The as-of date is read into lDate. It is used as the STLDATE cutoff, as the
                // active date for the code stores and, in ActualTask, as the special education
                // lookup date.
                asofdateT = new JTextField(getCurrentDate());
                asofdateT.addMouseListener(new MouseAdapter() {
                            public void mouseClicked(MouseEvent me) {
                                int clickCount = me.getClickCount();
                                if (clickCount > 1) {
                                    showDate(asofdateT);
                                }
                            }
                        });
                tmpPanel.add(asofdateL, null);
                tmpPanel.add(asofdateT, null);
                westPanel.add(tmpPanel);
            } else if ( i == 12 ) {
                JLabel reportdateL = new JLabel("Date Displayed On The Report:");
                reportdateL.setForeground(YELLOW);
                reportdateL.setHorizontalAlignment(SwingConstants.RIGHT);
                // The report date is sent trimmed as params[2] and is not used in the selection
                // query.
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
            } else if (i == 13) {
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

                // Each set of Include, Exclude and Only boxes shares a ButtonGroup, so exactly one
                // is selected. Include is the default, and it skips that filter entirely.
                ButtonGroup buttonGroup = new ButtonGroup();
                buttonGroup.add(includeJspedCheck);
                buttonGroup.add(excludeJspedCheck);
                buttonGroup.add(onlyJspedCheck);

                includeJspedCheck.setSelected(true);

                tmpPanel.add(jspedLabel);
                tmpPanel.add(includeJspedCheck);
                tmpPanel.add(excludeJspedCheck);
                tmpPanel.add(onlyJspedCheck);

                westPanel.add(tmpPanel);
            } else if (i == 14) {
                JLabel j504Label = new JLabel("504 Students:");
                j504Label.setForeground(BLACK);

                include504Check = new JCheckBox("Include");
                exclude504Check = new JCheckBox("Exclude");
                only504Check = new JCheckBox("Only");

                include504Check.setBackground(DK_GREEN);
                exclude504Check.setBackground(DK_GREEN);
                only504Check.setBackground(DK_GREEN);
                include504Check.setForeground(BLACK);
                exclude504Check.setForeground(BLACK);
                only504Check.setForeground(BLACK);

                ButtonGroup buttonGroup = new ButtonGroup();
                buttonGroup.add(include504Check);
                buttonGroup.add(exclude504Check);
                buttonGroup.add(only504Check);

                include504Check.setSelected(true);

                tmpPanel.add(j504Label);
                tmpPanel.add(include504Check);
                tmpPanel.add(exclude504Check);
                tmpPanel.add(only504Check);

                westPanel.add(tmpPanel);
            } else if (i == 15) {

                JLabel jHRCLabel = new JLabel("Hold Report Card Students:");
                jHRCLabel.setForeground(BLACK);
jHRCLabel.setToolTipText("<html><em><b>Hold Report Card Students</b></em><P>You may opt to include, exclude, or print only<br>students who have a HRC code posted to any of<br>their special code fields.</html>");

                includeHRCCheck = new JCheckBox("Include");
                excludeHRCCheck = new JCheckBox("Exclude");
                onlyHRCCheck    = new JCheckBox("Only");

                includeHRCCheck.setBackground(DK_GREEN);
                excludeHRCCheck.setBackground(DK_GREEN);
                onlyHRCCheck.setBackground(DK_GREEN);
                includeHRCCheck.setForeground(BLACK);
                excludeHRCCheck.setForeground(BLACK);
                onlyHRCCheck.setForeground(BLACK);

                ButtonGroup buttonGroup = new ButtonGroup();
                buttonGroup.add(includeHRCCheck);
                buttonGroup.add(excludeHRCCheck);
                buttonGroup.add(onlyHRCCheck);

                includeHRCCheck.setSelected(true);

                tmpPanel.add(jHRCLabel);
                tmpPanel.add(includeHRCCheck);
                tmpPanel.add(excludeHRCCheck);
                tmpPanel.add(onlyHRCCheck);

                westPanel.add(tmpPanel);
            } else if (i == 16) {
                // gpaCheck becomes show[9]. The third notice dialog explains that the GPA line
                // uses values from the last Update Current Year GPA run.
                gpaCheck = new JCheckBox("Display GPA Line On Report Card       ");
                gpaCheck.setBackground(DK_GREEN);
                gpaCheck.setForeground(YELLOW);
                tmpPanel.add(gpaCheck);
                westPanel.add(tmpPanel);
            } else if (i == 17) {
                showCumGPA = new JCheckBox("Display Current Year Cumulative GPA On:");
                showCumGPA.setBackground(DK_GREEN);
                showCumGPA.setForeground(YELLOW);
                tmpPanel.add(showCumGPA);
                tmpPanel.add(gpaCumTypeC);
                westPanel.add(tmpPanel);
            } else if ( i == 18 ) {
                tmpPanel.setLayout(new GridLayout(1, 0, 0, 0));
                tmpPanel.setBackground(PamsColor.RED);
                // updateB opens the separate grCurrentGPA screen with the same master.
                updateB = new UIButton("Update Current Year GPA By Clicking Here",PamsColor.RED);
                updateB.setBackground(DK_GREEN);
                updateB.setForeground(Color.black);
                updateB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        updateB_actionPerformed(e);
                    }
                });
                tmpPanel.add (updateB, null);
                westPanel.add(tmpPanel);
            }
        }

        tablePanel.add(eastPanel);
        tablePanel.add(westPanel);

    }

    /**
     * Fills the district combo for the non-key-protected path. It relies on schoolYear having been
     * set by getSponsorFile.
     */
    private JComboBox getDistricts() {
        JComboBox tempBox = new JComboBox();
        try {
            // Distinct non-null districts for the current school year are listed in ascending
            // order and trimmed when added.
            PreparedStatement pstmt = dLink.prepareStatement("SELECT DISTINCT spdistrict FROM sponsor WHERE spdistrict IS NOT NULL AND spyear = ? ORDER BY spdistrict",false);
            pstmt.setString(1,schoolYear);
            ResultSet rs = pstmt.executeQuery();
            // rs.first() positions on the first row so the do-while can read it before advancing.
            // With no rows, nothing is added, and the SQL error is only printed.
            rs.first();
            do {
                tempBox.addItem(rs.getString ("spdistrict")!=null ? rs.getString ("spdistrict").trim() : "");
            } while(rs.next());
        } catch ( java.sql.SQLException sqle ) {
            System.out.println("SQL Exception: " + sqle);
        }
        // An empty box always gets one item, districtNumber or "", so setTablePanel's getItemAt(0)
        // always has an element to read.
        if (tempBox.getItemCount() == 0) {
            tempBox.addItem(districtNumber != null ? districtNumber : "");
        }
        return tempBox;
    }

    /** set table headers */
    public void createTableHeaders2() {
        // Splits listTableHeaders2 on commas into headers2, trimming each name. For example,
        // "TEACHER,COURSE,CP,ROOM" gives four headers.
        StringTokenizer tokenizer = new StringTokenizer(listTableHeaders2, ",");
        String s;
        int len = tokenizer.countTokens();

        // headers2 is cleared first, because each course list opening calls this again and would
        // otherwise double the headers.
        headers2.removeAllElements();
        for ( int ii = 0; ii < len ; ii++ ) {
            s = tokenizer.nextToken();
            if ( MiscFunctions.isEmptyOrNull (s) ) {
                s = "";
            } else {
                s = s.trim();
            }
            headers2.addElement (s);
        } // for
        tokenizer = null;
    }

    /** set buttons  */
    public void setButtonPanel() {

        // The south bar is a 50-pixel-high BorderLayout with empty yellow strips above and below
        // the 1x5 button grid.
        southPanel = new JPanel(new BorderLayout());
        southPanel.setPreferredSize(new Dimension(0,50));
        southPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

        JPanel space1Panel = new JPanel();
        JPanel space2Panel = new JPanel();
        JPanel buttonPanel = new JPanel(new GridLayout(1,5, 20, 10));
        buttonPanel.setPreferredSize(new Dimension(0,45));
        space1Panel.setBackground(YELLOW);
        buttonPanel.setBackground(YELLOW);
        space2Panel.setBackground(YELLOW);

        southPanel.add(space1Panel,BorderLayout.NORTH);
        southPanel.add(space2Panel,BorderLayout.SOUTH);
        southPanel.add(buttonPanel,BorderLayout.CENTER);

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

        // Buttons register the frame's mouse listener, but mousePressed reacts only to the course
        // table and the two attendance fields, so button behaviour comes from the action listeners
        // below.
        printSetB.addMouseListener(this);
        quitB.addMouseListener(this);
        helpB.addMouseListener(this);
        termsB.addMouseListener(this);
        find1B.addMouseListener(this);

        printSetB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                printSetB_actionPerformed(e);
            }
        });
        helpB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                helpB_actionPerformed(e);
            }
        });
        termsB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                termsB_actionPerformed(e);
            }
        });
        quitB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                quitB_actionPerformed(e);
            }
        });
        find1B.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                find1B_actionPerformed(e);
            }
        });


        // The buttons are added left to right in this order: Quit, Help, Terms, Print Selected
        // Range, Print Single Student.
        buttonPanel.add(quitB, null);
        buttonPanel.add(helpB, null);
        buttonPanel.add(termsB, null);
        buttonPanel.add(printSetB, null);
        buttonPanel.add(find1B, null);

    }

    /** set content pane */
    public void setConPane() {

        // The option panels take the centre of the content pane, and the button bar takes the
        // south edge.
        Container conPane = null;
        conPane = getContentPane();
        conPane.setLayout(new BorderLayout());
        conPane.setBackground(DK_GREEN);

        conPane.add(tablePanel, BorderLayout.CENTER);
        conPane.add(southPanel, BorderLayout.SOUTH);

    }

    /** get error frame */
    public void getErrorFrame() {

        // Builds the initialization error dialog from the six err_ strings and shows it only when
        // gotError is set. It is called from mainProgram_windowOpened, so it reports errors from
        // construction.
        errorFrame.setTitle("Initialization Errors!");
        errorFrame.setBounds(screenWidth - 400 - 25, screenHeight - 150 - 55, 400, 150);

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
        // Every label is added even when empty. Only the visibility of the dialog depends on
        // gotError.
        if (gotError) {
            errorFrame.setVisible(true);
        }
    }

    /** read options file */
    private void readOptions() {
        // Each option starts with its default. Saved rows overwrite the matching defaults, and the
        // second step pushes all values into the widgets, so a missing key keeps its default.
        ResultSet rs = null;
        String key = null, value = null;

       String districtS = "";
       String schoolListS = "";
       String gradeListS = "";
       String specCodeListS = "";
       String genderS = "Male and Female";
       String ethnicS = "Include All";
       String orderS = "Alpha Order";
       String startingS = "";
       String endingS = "ZZZ";
       String attendCheckS = "";
       String attendSumCheckS = "";
       String discCheckS = "";
       String conductCheckS = "";
       String scaleCheckS = "";
       String nameCheckS = "";
       String addressCheckS = "";
       String guardianCheckS = "";
       String principalCheckS = "";
       String gpaCheckS = "";
       String attendFromS = "";
       String attendThruS = "";
       String guardianTextS = "";
       String principalTextS = "";
       String reportTypeS = "Report Card";
       String courseOrderS = "Course Name Order";
       String addressTypeS = "School Address";
       String jtaS = "";
       String jtaBottomS = "";
       String showCumGPAS = "true";
       String gpaCumTypeS = "Grading Periods";
       String includeJspedCheckS = "true";
       String excludeJspedCheckS = "false";
       String onlyJspedCheckS = "false";
       String include504CheckS = "true";
       String exclude504CheckS = "false";
       String only504CheckS = "false";
      String includeHRCCheckS = "true";
      String excludeHRCCheckS = "false";
      String onlyHRCCheckS = "false";
       String lowComboBoxS = "1";
       String highComboBoxS = "1";
       String homeroomCheckS = "";
       String counselorCheckS = "";
       String highlightCheckS = "";
       String format1S = "true";
       String format2S = "";
       String advisorCheckS = "";
       String teamCheckS = "";
       String eocCheckS = "";

        try {
            rs = prefs.getAllPreference(SOURCE);

            // rs.first() is used only to test for at least one row. beforeFirst then rewinds so
            // the while loop reads every row, including the first.
            if (rs.first()) {
                rs.beforeFirst();
                while (rs.next()) {
                    key = rs.getString(1) != null ? rs.getString(1).trim() : "";
                    value = rs.getString(2) != null ? rs.getString(2).trim() : "";

                    // Keys are compared exactly, after trimming, and each match continues to the
                    // next row. Unknown keys fall through every test and are ignored, and a key
                    // that repeats keeps its last value.
                    if (key.equals("districtS")) {
                      districtS = value;
                         continue;
                    }
                    if (key.equals("schoolListS")) {
                      schoolListS = value;
                         continue;
                    }
                    if (key.equals("gradeListS")) {
                      gradeListS = value;
                         continue;
                    }
                    if (key.equals("specCodeListS")) {
                      specCodeListS = value;
                         continue;
                    }
                    if (key.equals("genderS")) {
                      genderS = value;
                         continue;
                    }
                    if (key.equals("ethnicS")) {
                      ethnicS = value;
                         continue;
                    }
                    if (key.equals("orderS")) {
                      orderS = value;
                         continue;
                    }
                    if (key.equals("startingS")) {
                      startingS = value;
                         continue;
                    }
                    if (key.equals("endingS")) {
                      endingS = value;
                         continue;
                    }
                    if (key.equals("attendCheckS")) {
                      attendCheckS = value;
                         continue;
                    }
                    if (key.equals("attendSumCheckS")) {
                      attendSumCheckS = value;
                         continue;
                    }
                    if (key.equals("discCheckS")) {
                      discCheckS = value;
                         continue;
                    }
                    if (key.equals("conductCheckS")) {
                      conductCheckS = value;
                         continue;
                    }
                    if (key.equals("scaleCheckS")) {
                      scaleCheckS = value;
                         continue;
                    }
                    if (key.equals("nameCheckS")) {
                      nameCheckS = value;
                         continue;
                    }
                    if (key.equals("addressCheckS")) {
                      addressCheckS = value;
                         continue;
                    }
                    if (key.equals("guardianCheckS")) {
                      guardianCheckS = value;
                         continue;
                    }
                    if (key.equals("principalCheckS")) {
                      principalCheckS = value;
                         continue;
                    }
                    if (key.equals("gpaCheckS")) {
                      gpaCheckS = value;
                         continue;
                    }
                    if (key.equals("attendFromS")) {
                      attendFromS = value;
                         continue;
                    }
                    if (key.equals("attendThruS")) {
                      attendThruS = value;
                         continue;
                    }
                    if (key.equals("guardianTextS")) {
                      guardianTextS = value;
                         continue;
                    }
                    if (key.equals("principalTextS")) {
                      principalTextS = value;
                         continue;
                    }
                    if (key.equals("reportTypeS")) {
                      reportTypeS = value;
                         continue;
                    }
                    if (key.equals("courseOrderS")) {
                      courseOrderS = value;
                         continue;
                    }
                    if (key.equals("addressTypeS")) {
                      addressTypeS = value;
                         continue;
                    }
                    if (key.equals("jtaS")) {
                      jtaS = value;
                         continue;
                    }
                    if (key.equals("jtaBottomS")) {
                      jtaBottomS = value;
                         continue;
                    }
                    if (key.equals("showCumGPAS")) {
                      showCumGPAS = value;
                         continue;
                    }
                    if (key.equals("gpaCumTypeS")) {
                      gpaCumTypeS = value;
                         continue;
                    }
				    if (key.equals("includeJspedCheckS")) {
                      includeJspedCheckS = value;
                         continue;
                    }
				    if (key.equals("excludeJspedCheckS")) {
                      excludeJspedCheckS = value;
                         continue;
                    }
					if (key.equals("onlyJspedCheckS")) {
                      onlyJspedCheckS = value;
                         continue;
                    }
				    if (key.equals("include504CheckS")) {
                      include504CheckS = value;
                         continue;
                    }
				    if (key.equals("exclude504CheckS")) {
                      exclude504CheckS = value;
                         continue;
                    }
				    if (key.equals("only504CheckS")) {
                      only504CheckS = value;
                         continue;
                    }
                if (key.equals("includeHRCCheckS")) {
                    includeHRCCheckS = value;
                    continue;
                }
                if (key.equals("excludeHRCCheckS")) {
                    excludeHRCCheckS = value;
                    continue;
                }
                if (key.equals("onlyHRCCheckS")) {
                    onlyHRCCheckS = value;
                    continue;
                }
                 if (key.equals("lowComboBoxS")) {
                      lowComboBoxS = value;
                         continue;
                    }
                  if (key.equals("highComboBoxS")) {
                      highComboBoxS = value;
                         continue;
                    }
                   if (key.equals("homeroomCheckS")) {
                       homeroomCheckS = value;
                         continue;
                    }
                   if (key.equals("counselorCheckS")) {
                       counselorCheckS = value;
                         continue;
                    }
                   if (key.equals("highlightCheckS")) {
                       highlightCheckS = value;
                         continue;
                    }
                     if (key.equals("format1S")) {
                         format1S = value;
                         continue;
                       }
                     if (key.equals("format2S")) {
                         format2S = value;
                         continue;
                       }
                      if (key.equals("advisorCheckS")) {
                          advisorCheckS = value;
                         continue;
                    }
                        if (key.equals("teamCheckS")) {
                            teamCheckS = value;
                         continue;
                    }
                      if (key.equals("eocCheckS")) {
                            eocCheckS = value;
                         continue;
                    }

                }
            }

        } catch (SQLException sqle) {
            // A read failure is only printed. The method then applies the defaults in the second
            // try block, so the screen still opens with standard options.
            sqle.printStackTrace();
        } catch (Exception e) {
            String message = "Cannot read setup options file.\nException: " + e.getMessage();
            System.out.println(message);
            e.printStackTrace();
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                } catch (Exception ignore) {}
            }
        }

        try {

            // The saved school list is used only when the current school number is "700" and the
            // saved list is not empty. For example, with schoolNumber "700" and a saved "701,702"
            // the field shows "701,702", and with schoolNumber "701" it shows "701".
            schoolsTF.setText(schoolNumber.equals("700")?(!schoolListS.isEmpty()?schoolListS:schoolNumber):schoolNumber);
            gradesTF.setText(gradeListS);
            specCodeTF.setText(specCodeListS);
            // setSelectedItem on a non-editable combo ignores values not in its list, so a saved
            // value that no longer exists leaves the current choice.
            genderC.setSelectedItem(genderS);
            ethnicC.setSelectedItem(ethnicS);
            // Restoring the order fires orderC_actionPerformed, which reloads startingC and
            // endingC. That is why the saved range ends are applied after this line.
            orderC.setSelectedItem(orderS);
            startingC.setSelectedItem(startingS);
            endingC.setSelectedItem(endingS);
            attendCheck.setSelected(attendCheckS.equals("true"));
            attendSumCheck.setSelected(attendSumCheckS.equals("true"));
            discCheck.setSelected(discCheckS.equals("true"));
            conductCheck.setSelected(conductCheckS.equals("true"));
            scaleCheck.setSelected(scaleCheckS.equals("true"));
            nameCheck.setSelected(nameCheckS.equals("true"));
            addressCheck.setSelected(addressCheckS.equals("true"));
            guardianCheck.setSelected(guardianCheckS.equals("true"));
            principalCheck.setSelected(principalCheckS.equals("true"));
            gpaCheck.setSelected(gpaCheckS.equals("true"));
            attendFromT.setText(attendFromS);
            attendThruT.setText(attendThruS);
            guardianText.setText(guardianTextS);
            principalText.setText(principalTextS);
            // Restoring the report type fires reportTypeC_actionPerformed, which sets the address
            // box visibility and may show the pressure seal notice or the SBLC prompt at startup.
            reportTypeC.setSelectedItem(reportTypeS);
            courseOrderC.setSelectedItem(courseOrderS);
            addressTypeC.setSelectedItem(addressTypeS);
            jta.setText(jtaS);
            jtaBottom.setText(jtaBottomS);
            showCumGPA.setSelected(showCumGPAS.equals("true"));
            gpaCumTypeC.setSelectedItem(gpaCumTypeS);
            // Within a ButtonGroup a setSelected(false) call does not clear the selected button,
            // so the one option saved as "true" is the one that ends up selected.
            includeJspedCheck.setSelected(includeJspedCheckS.equals("true"));
            excludeJspedCheck.setSelected(excludeJspedCheckS.equals("true"));
            onlyJspedCheck.setSelected(onlyJspedCheckS.equals("true"));
            include504Check.setSelected(include504CheckS.equals("true"));
            exclude504Check.setSelected(exclude504CheckS.equals("true"));
            only504Check.setSelected(only504CheckS.equals("true"));
            includeHRCCheck.setSelected(includeHRCCheckS.equals("true"));
            excludeHRCCheck.setSelected(excludeHRCCheckS.equals("true"));
            onlyHRCCheck.setSelected(onlyHRCCheckS.equals("true"));
            lowComboBox.setSelectedItem(lowComboBoxS);
            highComboBox.setSelectedItem(highComboBoxS);
            homeroomCheck.setSelected(homeroomCheckS.equals("true"));
            counselorCheck.setSelected(counselorCheckS.equals("true"));
            highlightCheck.setSelected(highlightCheckS.equals("true"));
            format1.setSelected(format1S.equals("true"));
            format2.setSelected(format2S.equals("true"));
            advisorCheck.setSelected(advisorCheckS.equals("true"));
            teamCheck.setSelected(teamCheckS.equals("true"));
            eocCheck.setSelected(eocCheckS.equals("true"));

        } catch (Exception e) {
            String message = "Cannot read setup options file.\nException: " + e.getMessage();
            System.out.println(message);
            e.printStackTrace();
        }

    } // end readOptions()

    /** write options to file */
    private void writeOptions() {
        try {

            // All options are written on each print, on the single-student search, on Quit and
            // when Classroom order is chosen. Booleans are stored as "true" or "false" text.
            prefs.setPreference("districtS",(String)districtC.getSelectedItem());
            prefs.setPreference("schoolListS",schoolsTF.getText());
            prefs.setPreference("gradeListS",gradesTF.getText());
            prefs.setPreference("specCodeListS",specCodeTF.getText());
            prefs.setPreference("genderS",(String)genderC.getSelectedItem());
            prefs.setPreference("ethnicS",(String)ethnicC.getSelectedItem());
            // Classroom order is saved as Alpha Order. Restoring Classroom would fire
            // orderC_actionPerformed at startup and open the course list dialog.
            prefs.setPreference("orderS",(orderC.getSelectedItem().equals("Classroom"))?"Alpha Order":(String)orderC.getSelectedItem());
            prefs.setPreference("startingS",(String)startingC.getSelectedItem());
            prefs.setPreference("endingS",(String)endingC.getSelectedItem());
            prefs.setPreference("attendCheckS",(attendCheck.isSelected())?"true":"false");
            prefs.setPreference("attendSumCheckS",(attendSumCheck.isSelected())?"true":"false");
            prefs.setPreference("discCheckS",(discCheck.isSelected())?"true":"false");
            prefs.setPreference("conductCheckS",(conductCheck.isSelected())?"true":"false");
            prefs.setPreference("scaleCheckS",(scaleCheck.isSelected())?"true":"false");
            prefs.setPreference("nameCheckS",(nameCheck.isSelected())?"true":"false");
            prefs.setPreference("addressCheckS",(addressCheck.isSelected())?"true":"false");
            prefs.setPreference("guardianCheckS",(guardianCheck.isSelected())?"true":"false");
            prefs.setPreference("principalCheckS",(principalCheck.isSelected())?"true":"false");
            prefs.setPreference("gpaCheckS",(gpaCheck.isSelected())?"true":"false");
            prefs.setPreference("attendFromS",attendFromT.getText());
            prefs.setPreference("attendThruS",attendThruT.getText());
            prefs.setPreference("guardianTextS",guardianText.getText());
            prefs.setPreference("principalTextS",principalText.getText());
            prefs.setPreference("reportTypeS",(String)reportTypeC.getSelectedItem());
            prefs.setPreference("courseOrderS",(String)courseOrderC.getSelectedItem());
            prefs.setPreference("addressTypeS",(String)addressTypeC.getSelectedItem());
            // Both messages are passed through StringUtil.scrub before storing, while the
            // unscrubbed text stays in the text areas for printing.
            prefs.setPreference("jtaS",StringUtil.scrub(jta.getText()));
            prefs.setPreference("jtaBottomS",StringUtil.scrub(jtaBottom.getText()));
            prefs.setPreference("showCumGPAS",(showCumGPA.isSelected())?"true":"false");
            prefs.setPreference("gpaCumTypeS",(String)gpaCumTypeC.getSelectedItem());
            prefs.setPreference("includeJspedCheckS",(includeJspedCheck.isSelected())?"true":"false");
            prefs.setPreference("excludeJspedCheckS",(excludeJspedCheck.isSelected())?"true":"false");
            prefs.setPreference("onlyJspedCheckS",(onlyJspedCheck.isSelected())?"true":"false");
            prefs.setPreference("include504CheckS",(include504Check.isSelected())?"true":"false");
            prefs.setPreference("exclude504CheckS",(exclude504Check.isSelected())?"true":"false");
            prefs.setPreference("only504CheckS",(only504Check.isSelected())?"true":"false");
            prefs.setPreference("includeHRCCheckS",(includeHRCCheck.isSelected())?"true":"false");
            prefs.setPreference("excludeHRCCheckS",(excludeHRCCheck.isSelected())?"true":"false");
            prefs.setPreference("onlyHRCCheckS",(onlyHRCCheck.isSelected())?"true":"false");
            prefs.setPreference("lowComboBoxS",(String)lowComboBox.getSelectedItem());
            prefs.setPreference("highComboBoxS",(String)highComboBox.getSelectedItem());
            prefs.setPreference("homeroomCheckS",(homeroomCheck.isSelected())?"true":"false");
            prefs.setPreference("counselorCheckS",(counselorCheck.isSelected())?"true":"false");
            prefs.setPreference("highlightCheckS",(highlightCheck.isSelected())?"true":"false");
            prefs.setPreference("format1S",(format1.isSelected())?"true":"false");
            prefs.setPreference("format2S",(format2.isSelected())?"true":"false");
            prefs.setPreference("advisorCheckS",(advisorCheck.isSelected())?"true":"false");
            prefs.setPreference("teamCheckS",(teamCheck.isSelected())?"true":"false");
            prefs.setPreference("eocCheckS",(eocCheck.isSelected())?"true":"false");
        } catch (Exception e) {
            e.printStackTrace();
        }
    } // end writeOptions()

    /** populate J combo boxes  */
    public void loadStudentBoxes() {

        // Loads distinct student last names into both range combos after the "" and "ZZZ" seeds
        // that orderC_actionPerformed adds. The "Please Wait" message is disposed when the query
        // ends.
        DisplayMessage dspMsg = new DisplayMessage("Status","Please Wait, loading up data", GREEN, YELLOW);
        startingL.setText("Starting Student");
        endingL.setText("Ending Student");
        String student = "";
        String stuYear = (String)setupYearC.getSelectedItem();

        String schoolList = schoolsTF.getText();
        Vector<String> schoolArgs = new Vector<String>();
        // An empty schools field adds no school clause. Otherwise inList adds one "?" per school
        // and collects the values into schoolArgs in the same order.
        schoolList = (schoolList.isEmpty()?"":"stschool in ("+inList(schoolList, schoolArgs)+") AND ");

        try {
            // The bind order is district, then each school in field order, then year. The idx
            // counter follows that order, so the school loop must stay between the two fixed
            // binds.
            PreparedStatement pstmt = dLink.prepareStatement("select distinct stlname from stu0001 where stdistrict = ? AND "+schoolList+"(stold is null or stold <> 'Y') AND styear = ? order by stlname",false);

            int idx = 1;
            pstmt.setString(idx++,districtNumber);
            for (String arg : schoolArgs) {
                pstmt.setString(idx++,arg);
            }
            pstmt.setString(idx,stuYear);
            rs = pstmt.executeQuery();

            // Null names are skipped and others are trimmed. The same name goes into both combos,
            // so any name can be the start or the end of the range.
            while (rs.next()) {
                student = rs.getString("stlname");
                if (student != null) {
                    student = student.trim();
                    startingC.addItem(student);
                    endingC.addItem(student);
                }
            }
            try {
                rs.close();
                rs = null;
            } catch (Exception ignore) {
            } finally {
                try {
                    pstmt.close();
                    pstmt = null;
                } catch (Exception ignore) {
                }
            }
        } catch (SQLException e) {
            System.out.println("SQL Exception: " + e);
        }
        dspMsg.dispose();
    } // end loadStudentBoxes()

    /**
     * Loads distinct zip codes for the Zip+4 order, using the same district, school and year
     * binding as loadStudentBoxes. The local named teacher holds each zip.
     */
    public void loadZipCodes() {

        DisplayMessage dspMsg = new DisplayMessage("Status","Please Wait, loading up data", GREEN, YELLOW);
        startingL.setText("Starting Zip Code");
        endingL.setText("Ending Zip Code");
        String teacher = "";
        String stuYear = (String)setupYearC.getSelectedItem();

        String schoolList = schoolsTF.getText();
        Vector<String> schoolArgs = new Vector<String>();
        schoolList = (schoolList.isEmpty()?"":"stschool in ("+inList(schoolList, schoolArgs)+") AND ");

        try {
            PreparedStatement pstmt = dLink.prepareStatement("select distinct stzip from stu0001 where stdistrict = ? AND "+schoolList+"(stold is null or stold <> 'Y') AND styear = ? order by stzip",false);

            int idx = 1;
            pstmt.setString(idx++,districtNumber);
            for (String arg : schoolArgs) {
                pstmt.setString(idx++,arg);
            }
            pstmt.setString(idx,stuYear);
            rs = pstmt.executeQuery();

            while (rs.next()) {
                teacher = rs.getString("stzip");
                if (teacher != null) {
                    teacher = teacher.trim();
                    startingC.addItem(teacher);
                    endingC.addItem(teacher);
                }
            }
            try {
                rs.close();
                rs = null;
            } catch (Exception ignore) {
            } finally {
                try {
                    pstmt.close();
                    pstmt = null;
                } catch (Exception ignore) {
                }
            }
        } catch (SQLException e) {
            System.out.println("SQL Exception: " + e);
        }

        dspMsg.dispose();
    } // end loadZipCodes()

    /**
     * Loads distinct advisors into both range combos for Advisor Order, with the same filters and
     * binding sequence as the other range loaders.
     */
    public void loadAdvisorBoxes() {
        DisplayMessage dspMsg = new DisplayMessage("Status","Please Wait, loading up data", GREEN, YELLOW);
        startingL.setText("Starting Advisor");
        endingL.setText("Ending Advisor");
        String teacher = "";
        String stuYear = (String)setupYearC.getSelectedItem();
        String schoolList = schoolsTF.getText();
        Vector<String> schoolArgs = new Vector<String>();
        schoolList = (schoolList.isEmpty()?"":"stschool in ("+inList(schoolList, schoolArgs)+") AND ");

        try {
            PreparedStatement pstmt = dLink.prepareStatement("select distinct stadvisor from stu0001 where stdistrict = ? AND "+schoolList+"(stold is null or stold <> 'Y') AND styear = ? order by stadvisor",false);

            int idx = 1;
            pstmt.setString(idx++,districtNumber);
            for (String arg : schoolArgs) {
                pstmt.setString(idx++,arg);
            }
            pstmt.setString(idx,stuYear);
            rs = pstmt.executeQuery();

            while (rs.next()) {
                teacher = rs.getString("stadvisor");
                if (teacher != null) {
                    teacher = teacher.trim();
                    startingC.addItem(teacher);
                    endingC.addItem(teacher);
                }
            }
            try {
                rs.close();
                rs = null;
            } catch (Exception ignore) {
            } finally {
                try {
                    pstmt.close();
                    pstmt = null;
                } catch (Exception ignore) {
                }
            }
        } catch (SQLException e) {
            System.out.println("SQL Exception: " + e);
        }

        dspMsg.dispose();
    }

    /**
     * Loads distinct teams for Team Order. Null values are dropped, so a student with no team is
     * matched only through the empty start branch in runQuery.
     */
    public void loadTeamBoxes() {
        DisplayMessage dspMsg = new DisplayMessage("Status","Please Wait, loading up data", GREEN, YELLOW);
        startingL.setText("Starting Team");
        endingL.setText("Ending Team");
        String teacher = "";
        String stuYear = (String)setupYearC.getSelectedItem();

        String schoolList = schoolsTF.getText();
        Vector<String> schoolArgs = new Vector<String>();
        schoolList = (schoolList.isEmpty()?"":"stschool in ("+inList(schoolList, schoolArgs)+") AND ");
        try {
            PreparedStatement pstmt = dLink.prepareStatement("select distinct stteam from stu0001 where stdistrict = ? AND "+schoolList+"(stold is null or stold <> 'Y') AND styear = ? order by stteam",false);

            int idx = 1;
            pstmt.setString(idx++,districtNumber);
            for (String arg : schoolArgs) {
                pstmt.setString(idx++,arg);
            }
            pstmt.setString(idx,stuYear);
            rs = pstmt.executeQuery();

            while (rs.next()) {
                teacher = rs.getString("stteam");
                if (teacher != null) {
                    teacher = teacher.trim();
                    startingC.addItem(teacher);
                    endingC.addItem(teacher);
                }
            }

            try {
                rs.close();
                rs = null;
            } catch (Exception ignore) {
            } finally {
                try {
                    pstmt.close();
                    pstmt = null;
                } catch (Exception ignore) {
                }
            }
        } catch (SQLException e) {
            System.out.println("SQL Exception: " + e);
        }

        dspMsg.dispose();
    }

    /** populate J combo boxes  */
    public void loadHomeTeaBoxes() {

        // Loads distinct homeroom values for Homeroom Order and resets the range labels to the
        // teacher wording.
        DisplayMessage dspMsg = new DisplayMessage("Status","Please Wait, loading up data", GREEN, YELLOW);
        startingL.setText("Starting Teacher");
        endingL.setText("Ending Teacher");
        String teacher = "";
        String stuYear = (String)setupYearC.getSelectedItem();

        String schoolList = schoolsTF.getText();
        Vector<String> schoolArgs = new Vector<String>();
        schoolList = (schoolList.isEmpty()?"":"stschool in ("+inList(schoolList, schoolArgs)+") AND "); 
        try {
            PreparedStatement pstmt = dLink.prepareStatement("select distinct sthomeroom from stu0001 where stdistrict = ? AND "+schoolList+"(stold is null or stold <> 'Y') AND styear = ? order by sthomeroom",false);

            int idx = 1;
            pstmt.setString(idx++,districtNumber);
            for (String arg : schoolArgs) {
                pstmt.setString(idx++,arg);
            }
            pstmt.setString(idx,stuYear); 
            rs = pstmt.executeQuery();

            while (rs.next()) {
                teacher = rs.getString("sthomeroom");
                if (teacher != null) {
                    teacher = teacher.trim();
                    startingC.addItem(teacher);
                    endingC.addItem(teacher);
                }
            }
            try {
                rs.close();
                rs = null;
            } catch (Exception ignore) {
            } finally {
                try {
                    pstmt.close();
                    pstmt = null;
                } catch (Exception ignore) {
                }
            }
        } catch (SQLException e) {
            System.out.println("SQL Exception: " + e);
        }

        dspMsg.dispose();
    } // end loadHomeTeaBoxes()

     /** populate J combo boxes  */
    public void loadCounselorBoxes() {
        // Loads distinct counselor values for Counselor Order. The school list is prepared before
        // the year is read, but the bind order is still district, schools, year.
        DisplayMessage dspMsg = new DisplayMessage("Status","Please Wait, loading up data", GREEN, YELLOW);
        startingL.setText("Starting Counselor");
        endingL.setText("Ending Counselor");

        String schoolList = schoolsTF.getText();
        Vector<String> schoolArgs = new Vector<String>();
        schoolList = (schoolList.isEmpty()?"":"stschool in ("+inList(schoolList, schoolArgs)+") AND ");

        String stuYear = (String)setupYearC.getSelectedItem();
        String teacher = "";
        try {
            PreparedStatement pstmt = dLink.prepareStatement("select distinct stcounselor from stu0001 where stdistrict = ? AND "+schoolList+"(stold is null or stold <> 'Y') AND styear = ? order by stcounselor",false);

            int idx = 1;
            pstmt.setString(idx++,districtNumber);
            for (String arg : schoolArgs) {
                pstmt.setString(idx++,arg);
            }
            pstmt.setString(idx,stuYear);
            rs = pstmt.executeQuery();

            while (rs.next()) {
                teacher = rs.getString("stcounselor");
                    if (teacher != null) {
                    teacher = teacher.trim();
                    startingC.addItem(teacher);
                    endingC.addItem(teacher);
                }
            }
            try {
                rs.close();
                rs = null;
            } catch (Exception ignore) {
            } finally {
                try {
                    pstmt.close();
                    pstmt = null;
                } catch (Exception ignore) {
                }
            }
        } catch (SQLException e) {
            System.out.println("SQL Exception: " + e);
        }

        dspMsg.dispose();
    } // end loadCounselorBoxes()

  /** populate sports and clubs */
     public void loadClubs_Sports() {

        // For Club/Sport order, the two combos change meaning: the start combo lists clubs and the
        // end combo lists sports. loadTable reads them as two independent filters, not as a range.
        DisplayMessage dspMsg = new DisplayMessage("Status","Please Wait, loading up data", GREEN, YELLOW);

        startingL.setText("School Clubs");
        endingL.setText("School Sports");

        // Both combos are cleared first, which removes the "" and "ZZZ" seeds added by
        // orderC_actionPerformed.
        startingC.removeAllItems();
        endingC.removeAllItems();

        // getDatatabBook finds the manual code book named for element stclub0, and ComboLoader
        // turns that book into a combo whose items are copied across.
        tmpCombo = ComboLoader(getDatatabBook("stclub0"));
        int x = tmpCombo.getItemCount();
        for(int i = 0; i < x; i++) {
            startingC.addItem(tmpCombo.getItemAt(i));
        }
        // Selecting "" means no club filter. loadTable builds a club code store only when the
        // selection is not empty, and the same holds for sports.
        startingC.setSelectedItem("");

        tmpCombo = ComboLoader(getDatatabBook("stsport0"));
        int xx = tmpCombo.getItemCount();
        for(int i = 0; i < xx; i++) {
           endingC.addItem(tmpCombo.getItemAt(i));
        }
        endingC.setSelectedItem("");

        dspMsg.dispose();

    } // end loadClubs_Sports()

    /**
     * Returns the trimmed manualcode stored for one datatab element, or "" when the element has no
     * row or a null code.
     */
    private String getDatatabBook(String dtVarName) {
        String tt = "";
        String dtQuery = null;
        String queryString = "select element, manualcode from datatab where element = '" + dtVarName + "' limit 1";

        try {
            rs = dLink.executeQuery(queryString, false);
            rs.first();
            // After rs.first(), getRow is 0 when the result is empty, so an unknown element
            // returns "" before any column is read.
            int rows = rs.getRow();

            if (rows == 0) {
                return tt;
            }

            if (rs.getString("manualcode") != null) {
                tt = rs.getString("manualcode").trim();
            }
            try {
                rs.close();
                rs = null;
            } catch (Exception ignore) {
            }
            queryString = null;
        } catch (SQLException e) {
            String message = "SQL Error: "+e;
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }

        return tt;
    }

    /** load class list  */
    public void loadClassList() {
        // Builds the non-modal Course List dialog: a grading period field above a table of the
        // school's course sections. Pressing a row opens its class roster.
        jd = new JDialog(this,"Course List");
        jd.setSize(400, 200);

        JPanel classPanel = new JPanel(new BorderLayout());
        // The panel is a one-row grid, so the eight components sit side by side with the period
        // field in the middle of the row.
        JPanel gpPanel = new JPanel (new GridLayout(1,1));
        JLabel gpLabelA = new JLabel ("Grading ");
        gpLabelA.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel gpLabelB = new JLabel ("Period");
        gpLabelB.setHorizontalAlignment(SwingConstants.LEFT);
        JLabel fillA = new JLabel();
        JLabel fillB = new JLabel();
        JLabel fillC = new JLabel();
        JLabel fillD = new JLabel();
        JLabel fillE = new JLabel();
        gpText = new JTextField();
        // The grading period defaults to "1". It is read when a table row is selected, so it must
        // be set before the row is chosen.
        gpText.setText("1");
        gpPanel.add (fillA);
        gpPanel.add (fillB);
        gpPanel.add (gpLabelA);
        gpPanel.add (gpLabelB);
        gpPanel.add (gpText);
        gpPanel.add (fillC);
        gpPanel.add (fillD);
        gpPanel.add (fillE);

        classPanel.add(gpPanel,BorderLayout.NORTH);
        classPanel.add(getTeacherData(),BorderLayout.CENTER);

        jd.getContentPane().add(classPanel);
        jd.setLocationRelativeTo(this);
        jd.setVisible(true);
    } // End loadClassList()

    /** get teacher data */
    public JScrollPane getTeacherData() {
        // Queries the resource table for the district, the listed schools and the year, and wraps
        // the rows in a sorted, single-selection JTable inside a scroll pane.
        DisplayMessage dspMsg = new DisplayMessage("Status","Please Wait, loading up data", GREEN, YELLOW);
        String stuYear = (String)setupYearC.getSelectedItem();

        String schoolList = schoolsTF.getText();
        Vector<String> schoolArgs = new Vector<String>();

        PreparedStatement pstmt = null;

        try {
            // inList is called even when the schools field is empty. It then binds one empty
            // string, so the IN list still has a placeholder.
            pstmt = dLink.prepareStatement("SELECT reteacher, recourse, reperiod, reroom, resection FROM resource WHERE redistrict = ? AND reschool in ("+inList(schoolList, schoolArgs)+") AND " +
                                           "reyear = ? ORDER BY reteacher, reperiod, recourse",false);
            int idx = 1;
            pstmt.setString(idx++,districtNumber);
            for (String arg : schoolArgs) {
                pstmt.setString(idx++,arg);
            }
            pstmt.setString(idx,stuYear);
            rs = pstmt.executeQuery();
        } catch (SQLException e) {
            System.out.println("SQL Exception: " + e);
        }

        try {
           Vector trows = new Vector(1, 1);
           // create table headers
           createTableHeaders2(); // setup headers

           // Only as many result columns as there are headers are read, four here, so resection is
           // selected but never placed in a row.
           int numCols = headers2.size();
           int times = 0;

           rs.beforeFirst();

           while (rs.next()) {
                Vector tdata = new Vector(1,1);
                // Result columns are read by position, starting at 1, and cast to String. Nulls
                // become "" and other values are trimmed.
                for (int i = 1 ; i <= numCols; i++) {
                 String line = "";
                 if (rs.getObject(i) != null) {
                   line = (String)rs.getObject(i);
                   line = line.trim();
                 }
                 tdata.addElement(line);
              }
              trows.addElement(tdata);
           }

           // fixVector turns the Vector of row Vectors into an Object[rows][4] array for the table
           // model.
           Object[][] obj = objArray.fixVector(trows,trows.size(),headers2.size());

           grReportCardJasperModel teaModel = new grReportCardJasperModel(obj,headers2);

           // Note how the model is now wrapped
           TableSorter sorter2 = new TableSorter(teaModel);

           // The JTable shows the sorter rather than the raw model, so clicking a header reorders
           // the rows, and getValueAt returns values in the order on screen.
           teaTable = new JTable(sorter2);

           // set selection mode to single
           teaTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
           // read table items
           ListSelectionModel rowSM = teaTable.getSelectionModel();

           teaTable.addMouseListener(this);
           // On each selection the row's teacher, course, period and room are copied into fields,
           // and GP is read from the period field at that moment. mousePressed then uses these
           // fields.
           rowSM.addListSelectionListener(new ListSelectionListener() {
                 public void valueChanged(ListSelectionEvent e) {
                   ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                   if (!lsm.isSelectionEmpty()) {
                      int selectedRow = lsm.getMinSelectionIndex();
                      Teacher = teaTable.getValueAt(selectedRow, 0).toString();
                      Course = teaTable.getValueAt(selectedRow, 1).toString();
                      CP = teaTable.getValueAt(selectedRow, 2).toString();
                      Room = teaTable.getValueAt(selectedRow, 3).toString();

                      Teacher = Teacher.trim();
                      Course = Course.trim();
                      // GP comes from gpText, not from the table, so changing the period after
                      // choosing a row has no effect until a row is selected again.
                      GP = gpText.getText().trim();
                      CP = CP.trim();
                      Room = Room.trim();

                   }
                 }
              });

            sorter2.addMouseListenerToHeaderInTable(teaTable);
            teaScroll = new JScrollPane(teaTable);

            for (int i = 0; i <= 3; i++) {
               column = teaTable.getColumnModel().getColumn(i);
            }

            // The four course columns get fixed widths from setColumnWidth.
            setColumnWidth();

            teaScroll.setBackground(DK_GREEN);
            try {
               rs.close();
               rs = null;
            } catch (Exception ignore) {}
        } catch (SQLException e) {
            System.out.println("Error processing teacher result set " + e);
        }
        dspMsg.dispose();
        // The statement is closed here, after the result set has been consumed and closed inside
        // the try.
        if (pstmt != null) {
            try {
                pstmt.close();
                pstmt = null;
            } catch(Exception ignore) {}
        }
        return teaScroll;
    } // end getTeacherData()

    /** mouse clicked event. */
    public void mouseClicked(MouseEvent me) {
    }
    public void mouseReleased(MouseEvent me) {
    }
    /**
     * Handles presses on the three components that registered the frame as mouse listener. Other
     * sources, including the bottom buttons, fall through all three tests.
     */
    public void mousePressed(MouseEvent me) {

        Object obj = me.getSource();

        // A press on the course table opens the roster of the row the selection listener stored.
        // The table UI's own listener, added when the table was created, updates the selection
        // before this handler runs.
        if (obj == teaTable) {
            getClassRoster(Teacher, Course, GP, CP, Room);
        }

        // A single press on either attendance date field opens the date picker and writes the
        // chosen date back into that field.
        if (obj == attendFromT) {
            showDate(attendFromT);
        }
        if ( obj == attendThruT) {
            showDate(attendThruT);
        }

    } // end mousePressed()
    public void mouseExited(MouseEvent ev) {
    }
    public void mouseEntered(MouseEvent me) {
    }

    /** get class roster  */
     public void getClassRoster(String tea, String course, String sem, String clp, String rm) {

        // Starts a roster print for one course section. It writes the start of the query and its
        // first five bind values, then hands over to runQuery, which appends the shared filters.
        String stuYear = (String)setupYearC.getSelectedItem();

        // The prefix ends in "AND " so that runQuery's shared conditions continue the WHERE
        // clause. The bind order here is year, grading period, class period, teacher, course.
        querystrSQL = "SELECT distinct stfname, stmidname, stlname, stsuffix, grsidno,stdistrict,stschool,to_number(stgrade,'00') as grade,sthomeroom, stcounselor, stadvisor, stteam, stzip, stzip4 "+
        " FROM stu0001, grades WHERE styear = ? AND grschyear = styear AND " +
        "grrecperiod = ? AND grperiod = ? AND " +
        "grteacher = ? AND grcorlocal = ? AND ";
        // queryArgs is cleared first, because it is shared and still holds the previous run's
        // values.
        queryArgs.clear();
        queryArgs.add(stuYear);
        queryArgs.add(GP);
        queryArgs.add(CP);
        queryArgs.add(tea);
        queryArgs.add(course);

        // The course dialog is closed before the query runs. classRoster = true keeps runQuery
        // from replacing this prefix.
        jd.dispose();
        classRoster = true;

        runQuery();

    } // end getClassRoster()

    /** get sys file for district and school numbers */
    public void getSysfile() {

      // Reads school and district from the last row of sysfile. This is used only without key
      // protection.
      querystrSQL = "select syyear, syschool, sydistrict from sysfile";

      try {

          rs = dLink.executeQuery(querystrSQL,false);
          rs.last();

          if (rs.last()) {
              // Values are trimmed when present. If sysfile has no rows, both fields keep their
              // previous values, null on first use, and setProgramTitle later substitutes "000".
              schoolNumber = rs.getString ("syschool");
              if (schoolNumber != null) {
                  schoolNumber = schoolNumber.trim();
              }
              districtNumber = rs.getString("sydistrict");
              if (districtNumber != null) {
                  districtNumber = districtNumber.trim();
              }
          }
          try {
             rs.close();
             rs = null;
          } catch (Exception ignore) {
          }
          querystrSQL = null;
      } catch (SQLException e) {
           System.out.println("SQL Exception: "+e);
           err_2 = "SQL Exception from sysfile";
           gotError = true;
      }
    } // end getSysfile()

    /** get sponsor data */
    public void getSponsorFile() {

      // schoolYear is set to the current year from GetCurrYear. getDistricts and getYears rely on
      // this value.
      GetCurrYear getCurYear = new GetCurrYear();
      schoolYear = getCurYear.getDate();
      getCurYear = null;

      try {
          // Loads the school name and the grade flags (pre-K variants and grades 0 to 12) for the
          // current year, school and district.
          PreparedStatement pstmt = dLink.prepareStatement("select spname, spgrpk, spgrpkse, spgrpkinf, spgr0, spgr1, spgr2, spgr3, spgr4, " +
              "spgr5, spgr6, spgr7, spgr8, spgr9, spgr10, spgr11, spgr12 from sponsor where spyear = ? and spschool = ? and spdistrict = ?",false);

          pstmt.setString(1,schoolYear);
          pstmt.setString(2,schoolNumber);
          pstmt.setString(3,districtNumber);

          rs = pstmt.executeQuery();

          rs.last();

          // No row leaves the name and flags unset and records err_3. setProgramTitle then notices
          // the null name and adds err_5.
          if (!rs.last()) {
              err_3 = "ERROR: School Year = " + schoolYear + " School Number = " + schoolNumber +
                  " Not In Sponsor Database";
                gotError = true;
          }

          // Values come from the last row of the result, so if several rows match, the last one
          // wins.
          if (rs.last()) {
              schoolName = rs.getString("spname");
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

          try {
             rs.close();
             rs = null;
          } catch (Exception ignore) {
          }
          try {
            pstmt.close();
            pstmt = null;
          } catch(Exception ignore) {}

      } catch (SQLException e) {
           System.out.println("SQL Exception: "+e);
           err_4 = "SQL Exception: "+e;
           gotError = true;
      }
    } // end getSponsorFile()

    /**
     * Sets tool tips. Fixed text is used where given, and the others are looked up through
     * assignToolTip by datatab field name.
     */
    public void setToolTips() {
        assignToolTip(setupYearC, "genyear");

        updateB.setToolTipText("Update Current Year GPA");
        assignToolTip(quitB, "genquit");
        helpB.setToolTipText("Application Help  "+VERSION);
        highComboBox.setToolTipText("Grading Period for grades 9 thru 12");
        lowComboBox.setToolTipText ("Grading Period for grades -1 thru 8");
        specCodeTF.setToolTipText("If a special code is selected, only students having the special code will be printed.");

        assignToolTip(termsB, "genterms");
        assignToolTip(find1B, "genfind1");
        assignToolTip(schoolsTF,"genschfrom");
        assignToolTip(gradesTF, "gengradefrom");
        assignToolTip(genderC, "gengender");
        assignToolTip(ethnicC, "genethnic");
        assignToolTip(orderC, "genorder");
        assignToolTip(startingC, "grteafrom");
        assignToolTip(endingC, "grteato");
        assignToolTip(printSetB, "genokaybutton");
        assignToolTip(printB, "genokaybutton");

    } // end setToolTips()

    /** assign tool tip */
    public void assignToolTip(JComponent ob, String dbField) {
        // Sets the component's tip to the datatab text followed by "-" and the field name, or to a
        // "No tip available" text. It returns without change when the component, the field name or
        // master is null.
        String tip = "";
        if (ob == null || dbField == null || master == null) {
            return;
        }

        if (master.getCodeReader() == null) {
            ob.setToolTipText("No tip available-"+dbField);
            return;
        }

        // The datatab reader is fetched once and cached in datatab for later calls. A failure
        // shows the exception and falls back to the "No tip available" text.
        if (datatab == null) {
            try {
                datatab = master.getCodeReader().getDataTabDB();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null,e, "Error", JOptionPane.ERROR_MESSAGE);
                ob.setToolTipText("No tip available-"+dbField);
                return;
            }
        }

        tip = datatab.getToolTip(dbField);

        if (tip != null) {
            ob.setToolTipText(tip+"-"+dbField);
        } else {
            ob.setToolTipText("No tip available-"+dbField);
        }

    } // end assignToolTip

      /** Red Box display message -important message */
    private void showRedBox() {

        // First startup notice: a modal red dialog that can only be closed with OK. It is centred
        // using the frame size, so with 1920x1037 it sits at (760, 418).
        redBoxD = new JDialog (this, "Important Notice", true);
        redBoxD.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

        Container rbd = redBoxD.getContentPane();
        rbd.setBackground(PamsColor.RED);
        rbd.setLayout(new BorderLayout());

        JPanel msgPanel = new JPanel (new GridLayout(5,1));
        msgPanel.setBackground(PamsColor.RED);

        UIButton okRedBox = new UIButton ("OK");

        PAMSLabel msgAL = new PAMSLabel (" You must select the correct grading period to print report cards or ");
        PAMSLabel msgBL = new PAMSLabel (" progress report for.  High school is grades 9 thru 12 and the grade ");
        PAMSLabel msgCL = new PAMSLabel (" school is -1 thru 8.  ALWAYS VERIFY ALL other options including the ");
        PAMSLabel msgDL = new PAMSLabel (" DATE RANGES as well as both the principal & bottom messages.        ");
        PAMSLabel msgEL = new PAMSLabel (" You may update your current year gpa`s by clicking the button below.");

        msgPanel.add (msgAL);
        msgPanel.add (msgBL);
        msgPanel.add (msgCL);
        msgPanel.add (msgDL);
        msgPanel.add (msgEL);

        okRedBox.setBackground(PamsColor.RED);
        rbd.add(msgPanel, BorderLayout.CENTER);
        rbd.add(okRedBox, BorderLayout.SOUTH);

        redBoxD.setSize(new Dimension(400,200));
        redBoxD.setLocation ( (screenWidth/2)-200,(screenHeight/2)-100);

        okRedBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
               redBoxD.dispose();
            }
        });
        redBoxD.setVisible(true);

    } // end showRedBox()

    ////////////////////// SHOW SECOND RED BOX POPUP MESSAGE /////////////////////////////

    private void showRedBox2() {
        // Second notice. It is placed at the top right, and it turns the address, signature,
        // staff, EOC, highlight and format options red until OK restores yellow.
        redBoxD = new JDialog (this, "Important Notice", true);
        redBoxD.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

        Container rbd = redBoxD.getContentPane();
        rbd.setBackground(PamsColor.RED);
        rbd.setLayout(new BorderLayout());

        JPanel msgPanel = new JPanel (new GridLayout(5,1));
        msgPanel.setBackground(PamsColor.RED);

        UIButton okRedBox = new UIButton ("OK");

        PAMSLabel msgAL = new PAMSLabel (" Check the Show Address item to include the students` address at     ");
        PAMSLabel msgBL = new PAMSLabel (" the bottom of the report. If you desire a guardian signature, check ");
        PAMSLabel msgCL = new PAMSLabel (" the Show Guardian Signature item.                                   ");
        PAMSLabel msgDL = new PAMSLabel (" If you desire a principal signature line, check the Show Principal  ");
        PAMSLabel msgEL = new PAMSLabel (" Signature Line item.                                                ");

        msgPanel.add (msgAL);
        msgPanel.add (msgBL);
        msgPanel.add (msgCL);
        msgPanel.add (msgDL);
        msgPanel.add (msgEL);

        okRedBox.setBackground(PamsColor.RED);
        rbd.add(msgPanel, BorderLayout.CENTER);
        rbd.add(okRedBox, BorderLayout.SOUTH);

        redBoxD.setSize(new Dimension(400,200));
        redBoxD.setLocation ( screenWidth - 400,0);

        // OK repaints every option turned red below back to yellow before closing, so this list
        // must match the red list that follows.
        okRedBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                addressCheck.setForeground(YELLOW);
                guardianCheck.setForeground(YELLOW);
                principalCheck.setForeground(YELLOW);
                homeroomCheck.setForeground(YELLOW);
                counselorCheck.setForeground(YELLOW);
                advisorCheck.setForeground(YELLOW);
                teamCheck.setForeground(YELLOW);
                eocCheck.setForeground(YELLOW);
                highlightCheck.setForeground(YELLOW);
                format1.setForeground(YELLOW);
                format2.setForeground(YELLOW);
                redBoxD.dispose();
            }
        });
        // The options are turned red before setVisible, because the modal dialog blocks until OK
        // is pressed.
        addressCheck.setForeground(PamsColor.RED);
        guardianCheck.setForeground(PamsColor.RED);
        principalCheck.setForeground(PamsColor.RED);
        homeroomCheck.setForeground(PamsColor.RED);
        counselorCheck.setForeground(PamsColor.RED);
        advisorCheck.setForeground(PamsColor.RED);
        teamCheck.setForeground(PamsColor.RED);
        eocCheck.setForeground(PamsColor.RED);
        highlightCheck.setForeground(PamsColor.RED);
        format1.setForeground(PamsColor.RED);
        format2.setForeground(PamsColor.RED);
        redBoxD.setVisible(true);

    } // end showRedBox2()

    ////////////////// SHOW THIRD RED BOX POPUP MESSAGE ////////////////////////////

    private void showRedBox3() {
        // Third notice. It is placed at the lower right and highlights the two GPA options in red
        // until OK.
        redBoxD = new JDialog (this, "Important Notice", true);
        redBoxD.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

        Container rbd = redBoxD.getContentPane();
        rbd.setBackground(PamsColor.RED);
        rbd.setLayout(new BorderLayout());

        JPanel msgPanel = new JPanel (new GridLayout(5,1));
        msgPanel.setBackground(PamsColor.RED);

        UIButton okRedBox = new UIButton ("OK");

        PAMSLabel msgAL = new PAMSLabel (" Check the Show GPA Line On Report Card to display the students` ");
        PAMSLabel msgBL = new PAMSLabel (" gpa line below the subjects.                                    ");
        PAMSLabel msgCL = new PAMSLabel (" The GPA Line displays the GPA for each grading period as of the ");
        PAMSLabel msgDL = new PAMSLabel (" last time a GPA was updated by Update Current Year GPA Program. ");
        PAMSLabel msgEL = new PAMSLabel (" You have the option to not display Current Year Cumulative GPA. ");

        msgPanel.add (msgAL);
        msgPanel.add (msgBL);
        msgPanel.add (msgCL);
        msgPanel.add (msgDL);
        msgPanel.add (msgEL);

        okRedBox.setBackground(PamsColor.RED);
        rbd.add(msgPanel, BorderLayout.CENTER);
        rbd.add(okRedBox, BorderLayout.SOUTH);

        redBoxD.setSize(new Dimension(400,200));
        redBoxD.setLocation ( screenWidth - 400 , screenHeight - 330 );

        okRedBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                gpaCheck.setForeground(YELLOW);
                showCumGPA.setForeground(YELLOW);
                redBoxD.dispose();
            }
        });
        gpaCheck.setForeground(PamsColor.RED);
        showCumGPA.setForeground(PamsColor.RED);
        redBoxD.setVisible(true);

    } // end showRedBox3()


     ////////////////// SHOW PRESSURE SEAL POPUP MESSAGE ////////////////////////////
    private void showPressureSealed() {
        // Modal pressure seal explanation, shown whenever a PS report type is chosen. reportTypeL
        // stays red until OK.
        redBoxD = new JDialog (this, "Pressure Seal Mailers", true);
        redBoxD.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

        Container rbd = redBoxD.getContentPane();
        rbd.setBackground(PamsColor.RED);
        rbd.setLayout(new BorderLayout());

        JPanel msgPanel = new JPanel();
        msgPanel.setBackground(PamsColor.RED);

        UIButton okRedBox = new UIButton ("OK");
        PAMSLabel messageL = new PAMSLabel("<html><FONT COLOR='#000000'>PS Mailers are a self-mailer designed to be printed, z-folded, sealed, and<p>mailed in much less time than conventional printing and mailing processes<p>using envelopes.  It's a one-page document that <i>becomes the envelope.</i><p><p>Pressure Sealed Mailers are used in combination with special folding and<p>sealing equipment which activates the adhesive and causes the document to<p>seal.<p><p>Since PS Mailers are <i><u>single-page documents</u></i>, the reports are formatted to print<p>only the top portion of the report card including the 7-line 'Principal Message'<p>and the Absentee Summary (if selected).  The student & school's mailing address<p>will be printed on the bottom third of the z-folded document.</FONT><p><p><FONT COLOR='#FFFFFF'>Information on <i>Pressure Sealed Mailers</i> can be found by searching the internet.</FONT></html>");
        msgPanel.add (messageL);
        rbd.add(msgPanel, BorderLayout.CENTER);
        rbd.add(okRedBox, BorderLayout.SOUTH);

        redBoxD.setSize(new Dimension(500,350));
        // The dialog is centred on the screen. With 1920x1037 the offset is ((1920-500)/2,
        // (1037-300)/2) = (710, 368).
        redBoxD.setLocation((screenWidth - 500) / 2, (screenHeight - 300) / 2);

        okRedBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                reportTypeL.setForeground(YELLOW);
                redBoxD.dispose();
            }
        });
        reportTypeL.setForeground(PamsColor.RED);
        redBoxD.setVisible(true);

    }

    /** run query  */
     public void runQuery() {

       // Builds the selection query from the current filters and passes it to loadTable with code
       // store filtering on. schoolYear is also overwritten with the chosen year here.
       String stuYear = null;

       stuYear = (String)setupYearC.getSelectedItem();

       String schoolList = schoolsTF.getText();
       String gradeList = gradesTF.getText();
       String specCodeList = specCodeTF.getText();
       String teacherFrom = (String)startingC.getSelectedItem();
       String teacherTo = (String)endingC.getSelectedItem();
       // lDate is taken from the as-of field, trimmed, and bound as text. The code stores also
       // parse it as MM/dd/yyyy.
       lDate = asofdateT.getText().trim();
       schoolYear = stuYear;

       // if not printing single class roster
       if (classRoster == false) {

         querystrSQL = "SELECT distinct stfname, stmidname, stlname, stsuffix, grsidno,stdistrict,stschool,to_number(stgrade,'00')as grade, sthomeroom, stcounselor, stadvisor, stteam, stzip, stzip4 ";
         querystrSQL += "from stu0001, grades ";
         querystrSQL +=   "WHERE grschyear = ? AND styear = ? AND ";
         queryArgs.clear();
         queryArgs.add(stuYear);
         queryArgs.add(stuYear);
       }

       // District "A02" excludes only the 'EV' entry code. Every other district also excludes 'PP'
       // and 'NR'. Students with a null entry code always pass.
       final String ecode = !districtNumber.equals("A02") ? "AND (stecode != 'PP' AND stecode != 'NR' AND stecode != 'EV' or stecode is null) " :  "AND (stecode != 'EV' or stecode is null) ";
       // These shared conditions join students to their grades, drop rows marked old, keep
       // students whose leave date is after the as-of date or unset, and tie the grades to the
       // same district.
       querystrSQL += "stsidno = grsidno AND (stold is null or stold <> 'Y') ";
       querystrSQL += "AND (STLDATE > ? OR STLDATE IS NULL) ";
       queryArgs.add(lDate);
       querystrSQL += "AND stdistrict = ? and stdistrict = grdistrict "+ ecode;
       queryArgs.add(districtNumber);
       // School and grade lists add one IN placeholder per comma-separated value. For example,
       // grades "09,10" add "AND stgrade in (?,?)" and bind "09" and "10".
       querystrSQL += (schoolList.isEmpty()?"":"AND stschool in ("+inList(schoolList, queryArgs)+") ");
       querystrSQL += (gradeList.isEmpty()?"":"AND stgrade in ("+inList(gradeList, queryArgs)+") ");

       if (genderC.getSelectedItem().equals("Female Only")) {
         querystrSQL += "AND stgender = 'F' ";
       } else if (genderC.getSelectedItem().equals("Male Only")) {
         querystrSQL += "AND stgender = 'M' ";
       }
    // query ethnic
       String s = (String)ethnicC.getSelectedItem();
       s = s.trim();
       String sub = s.substring(0,2);
       sub = sub.trim();

       if (!sub.equals("In")) {
         querystrSQL += "AND stethnic = ? ";
         queryArgs.add(sub);
       }

       // Each order with a range binds the start and end values in that order. An empty start
       // widens the clause to include null or blank values, so the default ""/"ZZZ" also keeps
       // students with no value.
       if (orderC.getSelectedItem().equals("Alpha Order")) {
            if (teacherFrom.equals("")) {
               querystrSQL += "AND ((stlname >= ? " +
                "AND stlname <= ? ) or stlname = null or stlname = '') ";
            } else {
                querystrSQL += "AND stlname >= ? " +
                  "AND stlname <= ? ";
            }
            queryArgs.add(teacherFrom);
            queryArgs.add(teacherTo);
       }
       if (orderC.getSelectedItem().equals("Homeroom Order")) {
            if (teacherFrom.equals("")) {
               querystrSQL += "AND ((sthomeroom >= ? " +
                "AND sthomeroom <= ? ) or sthomeroom is null or sthomeroom = '') ";
            } else {
                querystrSQL += "AND sthomeroom >= ? " +
                  "AND sthomeroom <= ? ";
            }
            queryArgs.add(teacherFrom);
            queryArgs.add(teacherTo);
       }
       if (orderC.getSelectedItem().equals("Counselor Order")) {
            if (teacherFrom.equals("")) {
               querystrSQL += "AND ((stcounselor >= ? " +
                "AND stcounselor <= ? ) or stcounselor is null or stcounselor = '') ";
            } else {
                querystrSQL += "AND stcounselor >= ? " +
                  "AND stcounselor <= ? ";
            }
            queryArgs.add(teacherFrom);
            queryArgs.add(teacherTo);
       }
       if (orderC.getSelectedItem().equals("Advisor Order")) {
            if (teacherFrom.equals("")) {
               querystrSQL += "AND ((stadvisor >= ? " +
                "AND stadvisor <= ? ) or stadvisor is null or stadvisor = '') ";
            } else {
                querystrSQL += "AND stadvisor >= ? " +
                  "AND stadvisor <= ? ";
            }
            queryArgs.add(teacherFrom);
            queryArgs.add(teacherTo);
       }
       if (orderC.getSelectedItem().equals("Team Order")) {
            if (teacherFrom.equals("")) {
               querystrSQL += "AND ((stteam >= ? " +
                "AND stteam <= ? ) or stteam is null or stteam = '') ";
            } else {
                querystrSQL += "AND stteam >= ? " +
                  "AND stteam <= ? ";
            }
            queryArgs.add(teacherFrom);
            queryArgs.add(teacherTo);
       }
       if (orderC.getSelectedItem().equals("Zip+4")) {
            if (teacherFrom.equals("")) {
               querystrSQL += "AND ((stzip >= ? " +
                "AND stzip <= ? ) or stzip is null or stzip = '') ";
            } else {
                querystrSQL += "AND stzip >= ? " +
                  "AND stzip <= ? ";
            }
            queryArgs.add(teacherFrom);
            queryArgs.add(teacherTo);
       }
       // Grade, Classroom and Club/Sport orders add no range clause. Every order appends exactly
       // one ORDER BY, and only Zip+4 does not sort by school first.
       if (orderC.getSelectedItem().equals("Alpha Order")) {
            querystrSQL += "ORDER BY stschool, stlname, stfname, stmidname";
       }
       if (orderC.getSelectedItem().equals("Grade Order")) {
            querystrSQL += "ORDER BY stschool, to_number(stgrade,'00'), stlname, " +
                      "stfname, stmidname";
       }
       if (orderC.getSelectedItem().equals("Classroom")) {
               querystrSQL += "ORDER BY stschool, stlname, stfname, stmidname";
       }
       if (orderC.getSelectedItem().equals("Homeroom Order")) {
               querystrSQL += "ORDER BY stschool, sthomeroom, stlname, stfname, " +
                         "stmidname";
       }
       if (orderC.getSelectedItem().equals("Counselor Order")) {
               querystrSQL += "ORDER BY stschool, stcounselor, stlname, stfname, " +
                         "stmidname";
       }
       if (orderC.getSelectedItem().equals("Advisor Order")) {
               querystrSQL += "ORDER BY stschool, stadvisor, stlname, stfname, " +
                         "stmidname";
       }
       if (orderC.getSelectedItem().equals("Team Order")) {
               querystrSQL += "ORDER BY stschool, stteam, stlname, stfname, " +
                         "stmidname";
       }
       if (orderC.getSelectedItem().equals("Club/Sport")) {
            querystrSQL += "ORDER BY stschool, stlname, stfname, stmidname";
       }
       if (orderC.getSelectedItem().equals("Zip+4")) {
            querystrSQL += "ORDER BY stzip, stzip4, stlname, stfname, stmidname";
       }
        // The finished SQL text is printed before it runs. The bind values are not printed.
        System.out.println(querystrSQL);
        // The special code list is passed separately, because it is applied after the query
        // through a code store, not as SQL.
        loadTable(true, specCodeList);
    } // end runQuery()

    /** load table  */
     public void loadTable(boolean codestoreFilterB, String specCodeList) {
        // Runs the built query, counts and filters its rows into the selection table, and then
        // shows the selection dialog, prints a single match directly, or reports that nothing was
        // found.
        DisplayMessage dspMsg = new DisplayMessage("Status","Please Wait, collecting selection data", GREEN, YELLOW);

        // Any earlier selection dialog is disposed, so only one is open at a time. The field
        // starts as an empty dialog so this first dispose has a target.
        if (stuDialog != null) {
			stuDialog.dispose();
        }

        stuDialog = new JDialog(this, "Selection");
        Container pane = stuDialog.getContentPane();
        pane.setLayout(new BorderLayout());

        // progress dialog shown while the selection is collected
       progressD = new JDialog(this,"Processing...");
       Container pcon = progressD.getContentPane();
       pcon.setLayout(new BorderLayout());

       progressD.setSize(300, 70);
       Dimension frmSize = getSize();
       progressD.setLocation(
                (frmSize.width -  300) / 2,
                (frmSize.height -  70) / 2);

       JPanel mainP = new JPanel(new BorderLayout());
       pcon.add(mainP, BorderLayout.CENTER);

       JPanel countP = new JPanel(new GridLayout(2,1));
       JPanel count1P = new JPanel(new GridLayout(1,4));
       try {
          rs2.close();
          rs2 = null;
       } catch (Exception e) {e.printStackTrace();}
       // Binds queryArgs by position from 1 and moves to the last row to count the results.
       // lengthOfTask then holds the raw row count before any filtering.
       try {
         PreparedStatement pstmt2 = dLink.prepareStatement(querystrSQL, false);
         for (int i = 0; i < queryArgs.size(); i++) {
             pstmt2.setString(i + 1, queryArgs.get(i));
         }
         rs2 = pstmt2.executeQuery();
         rs2.last();
         lengthOfTask = rs2.getRow();
       } catch (SQLException ex) {
           ex.printStackTrace();
           dspMsg.dispose();
           showErrorDialog("Selection Error", "Unable To Collect Selection Data.\nException: " + ex.getMessage());
           return;
       }

       dspMsg.dispose();

       pbar = new JProgressBar(0, lengthOfTask);
       pbar.setValue(0);
       countL = new JLabel();
       JLabel totalL = new JLabel(""+lengthOfTask);
       count1P.add(new JLabel("Processed:"));
       count1P.add(countL);
       count1P.add(new JLabel("Total:"));
       count1P.add(totalL);
       countP.add(count1P);
       countP.add(pbar);
       mainP.add(countP,BorderLayout.CENTER);
       progressD.setVisible(true);

        rows = new Vector();
        String club = "";
       String sport = "";

       // All four code stores are reset, so filters from an earlier run never carry over.
       inSpec = null;
       inSpecHRC = null;
       inClub = null;
       inSports = null;

       // The single-student search passes false, which skips every code store, including the Hold
       // Report Card filter.
       if(codestoreFilterB) {

           try {
                if(!specCodeList.isEmpty()){
                    // The special code list is formatted by StringUtil.formatCSV and loaded into a
                    // SPEC store.
                    String codes = StringUtil.formatCSV(specCodeList);
                    inSpec =  startCodeStore("spec",inSpec,codes);
                }
            } catch ( Exception e ) {
            e.printStackTrace();
          }

           try {
              if (orderC.getSelectedItem().equals("Club/Sport")) {
                    try {
                        club = StringUtil.scrub((String)startingC.getSelectedItem());
                        if (!club.equals("")) {
                            // The first three characters of the selected club, trimmed, are used
                            // as its code, quoted for the store. For example, an item starting "AB
                            // " gives "'AB'". Sports use the same rule.
                            club = club.substring(0,3).trim();
                            inClub =  startCodeStore("club",inClub,"'"+club+"'");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    sport = StringUtil.scrub((String)endingC.getSelectedItem());
                    if (!sport.equals("")) {
                        sport = sport.substring(0,3).trim();
                        try {
                            inSports =  startCodeStore("sport",inSports,"'"+sport+"'");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                   }
              } catch (Exception e) {
              e.printStackTrace();
              }

            try {
                // The HRC store is always built when filtering is on, even if Include is chosen,
                // because the Only and Exclude tests below need it.
                inSpecHRC =  startCodeStore("spec",inSpecHRC,"'HRC'");
            } catch (Exception e) {
                e.printStackTrace();
            }

       }

        try {
           rs2.beforeFirst();

           current = 0;

           // The loop runs inside an event handler, so the progress dialog is painted directly on
           // each row instead of waiting for a repaint.
           while (rs2.next()) {
                current++;
                countL.setText(Integer.toString(current));
                pbar.setValue( current);
                progressD.paint(progressD.getGraphics());
                pbar.setStringPainted(true);

                Vector data = new Vector();

                // The shared districtNumber and schoolNumber fields are overwritten with each
                // row's values, so after a run they hold the last student's district and school,
                // and later queries use them.
                districtNumber = rs2.getString("STDISTRICT");

                schoolNumber = rs2.getString("STSCHOOL");

                String HOMEROOM = rs2.getString("STHOMEROOM");

                String COUNSELOR = rs2.getString("STCOUNSELOR");

                String ADVISOR = rs2.getString("STADVISOR");

                String TEAM = rs2.getString("STTEAM");

                String GRADE = rs2.getString("GRADE");

                String sidno = StringUtil.scrub(rs2.getString("GRSIDNO"));
                if (codestoreFilterB) {
                    // Filters apply only to rows with a student id. A row must be in the special
                    // code store when codes were given, in both the club and sport stores when
                    // each is chosen, and must pass the HRC Only or Exclude test.
                    if (!sidno.equals("")) {
                        if (!specCodeList.isEmpty() && inSpec != null && !inSpec.isInCodeStore(sidno)) {
                            continue;
                        }
                        if (orderC.getSelectedItem().equals("Club/Sport")) {
                            if (((!club.equals("") && !inClub.isInCodeStore(sidno))
                                    || (!sport.equals("") && !inSports.isInCodeStore(sidno)))) {
                                continue;
                            }
                        }
                        if (onlyHRCCheck.isSelected()) {
                               if (!inSpecHRC.isInCodeStore(sidno)) {
                                    continue;
                               }
                        }
                        else if (excludeHRCCheck.isSelected()) {
                               if (inSpecHRC.isInCodeStore(sidno)) {
                                    continue;
                               }
                        }

                    }
                }

                String firstName = rs2.getString("STFNAME");

                String middleName = rs2.getString("STMIDNAME");

                String lastName = rs2.getString("STLNAME");

                String suffixName = rs2.getString("STSUFFIX");
                districtNumber = districtNumber != null ? districtNumber.trim() : "";
                schoolNumber = schoolNumber != null ? schoolNumber.trim() : "";
                HOMEROOM = HOMEROOM != null ? HOMEROOM.trim() : "";
                COUNSELOR = COUNSELOR != null ? COUNSELOR.trim() : "";
                ADVISOR = ADVISOR != null ? ADVISOR.trim() : "";
                TEAM = TEAM != null ? TEAM.trim() : "";
                GRADE = GRADE != null ? GRADE.trim() : "";
                firstName = firstName != null ? firstName.trim() : "";
                middleName = middleName != null ? middleName.trim() : "";
                lastName = lastName != null ? lastName.trim() : "";
                // The suffix carries its own leading space so that an empty suffix adds nothing.
                // With last "L", first "F", middle "M", suffix "S", displayName is "L S, F M" and
                // fullName is "F M L S".
                suffixName = suffixName != null ? (" " + suffixName.trim()) : "";

                String fullName = firstName + " " + middleName + " " +
                  lastName + suffixName;

                String displayName = lastName + suffixName + ", " + firstName + " " +
                  middleName;
                // Row layout: 0 print flag "true", 1 display name, 2 student id, 3 grade, 4 group
                // value, 5 district, 6 school, 7 full name. ActualTask reads columns 2, 5 and 6 by
                // these positions.
                data.addElement("true");
                data.addElement(displayName);
                data.addElement(sidno);
                data.addElement(GRADE);
                // Column 4 shows the counselor, advisor or team for those orders, and the homeroom
                // for every other order.
                if (orderC.getSelectedItem().equals("Counselor Order")) {
                    data.addElement(COUNSELOR);
                } else if (orderC.getSelectedItem().equals("Advisor Order")) {
                    data.addElement(ADVISOR);
                } else if (orderC.getSelectedItem().equals("Team Order")) {
                    data.addElement(TEAM);
                } else {
                    data.addElement(HOMEROOM );
                }
                data.addElement(districtNumber);
                data.addElement(schoolNumber);
                data.addElement(fullName);

                rows.add(data);
           }
           try {
              rs2.close();
              rs2 = null;
           } catch (Exception e) {e.printStackTrace();}
       } catch (SQLException e) {
         e.printStackTrace();
       }
       progressD.dispose();
        // The rows become an Object[n][8] for grRCJasperModel. The table shows the model through a
        // TableSorter, so row indexes below are view positions.
        Object[][] obj = objArray.fixVector(rows,rows.size(),8);
        model = new grRCJasperModel(obj);
        // Note how the model is now wrapped
        TableSorter sorter= new TableSorter(model);

        table = new JTable(sorter);
        sorter.addMouseListenerToHeaderInTable(table,1);

        setPrintListColumnWidth();

        JScrollPane jsp = new JScrollPane(table);
        jsp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        pane.add(jsp, BorderLayout.CENTER);

        JPanel buttonPanel = new JPanel();
        buttonPanel.setBackground(YELLOW);

        // Every row starts checked, so the toggle starts as "Clear All". Each press sets all check
        // cells and flips the label.
        selectButton = new UIButton("Clear All");
        selectButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int rowCount = table.getRowCount(), row = 0;

                if (selectButton.getText().equals("Select All")) {
                    for (row = 0; row < rowCount; row++) {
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
        buttonPanel.add (selectButton);

        printButton = new UIButton("Print");
        printButton.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
                   // Rows whose check cell reads "true" are counted and then collected into
                   // rowPrint as view indexes. Boolean.TRUE and the string "true" both match,
                   // because the test uses toString.
                   int counter = 0, selectedRows = 0, currentRow = 0,
                       totalRows = table.getRowCount();

                   // count selected rows
                   for (currentRow = 0; currentRow < totalRows; currentRow++) {
                        if (table.getValueAt(currentRow, 0).toString().equals("true")) {
                            selectedRows++;
                        }
                    }

                   rowPrint = new int[selectedRows];

                   // load rows to print
                   for (currentRow = 0; currentRow < totalRows; currentRow++) {
                        if (table.getValueAt(currentRow, 0).toString().equals("true")) {
                            rowPrint[counter] = currentRow;
                            counter++;
                        }
                   }
                   int response = 0;
                   try {
                       response = JOptionPane.showConfirmDialog(stuDialog, "Do You Want To Print The Selected Range?",
                                         "Print Confirmation!", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                       // Any answer other than Yes, including closing the dialog, cancels before
                       // processTable runs.
                       if( response != JOptionPane.YES_OPTION) {
                           return;
                       }
                   } catch (Exception ex) {
                      ex.printStackTrace();
                   }
                   // process the selected rows
                   processTable();
               }
        });
        buttonPanel.add(printButton);

        doneButton = new UIButton("Cancel");
        doneButton.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
              stuDialog.dispose();
          }
        });
        buttonPanel.add(doneButton);

        pane.add(buttonPanel, BorderLayout.SOUTH);

        stuDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        stuDialog.setResizable(false);
        stuDialog.setBounds ((screenWidth-545)/2, (screenHeight-500)/2, 545, 500);
        // More than one student opens the selection dialog. Exactly one is printed at once without
        // confirmation, with rowPrint = {0}. None shows an error dialog.
        if (table.getRowCount() > 1) {
            stuDialog.setVisible(true);
        } else if (table.getRowCount() == 1) {
            rowPrint = new int[1];
            rowPrint[0] = 0;
            processTable();
        } else {
            showErrorDialog("No Students Located", "No Students Having Grades Were Located Matching Search Criteria.\n" +
                    "Please Check Your Setup Criteria And Try Again.");
        }
     } // end loadTable()

     public void processTable() {
         // Shows a progress dialog with Cancel and starts the report worker. A one-second Swing
         // timer copies the shared current counter into the bar and closes the dialog once the
         // Upload reports done.
         progressD = new JDialog(this,"Processing...");
         Container pcon = progressD.getContentPane();
         pcon.setLayout(new BorderLayout());

         progressD.setSize(300, 100);
         Dimension frmSize = getSize();
         progressD.setLocation(
            (frmSize.width -  300) / 2,
            (frmSize.height -  100) / 2);

         JPanel mainP = new JPanel(new BorderLayout());
         pcon.add(mainP, BorderLayout.CENTER);

         JPanel countP = new JPanel(new GridLayout(3,1));
         JPanel count1P = new JPanel(new GridLayout(1,4));
         JPanel count2P = new JPanel(new GridLayout(1,3));

         int count  = 0;
         // lengthOfTask is reset to the number of selected rows. For example, 30 checked students
         // make the bar run 0 to 30, and current counts them in ActualTask.
         lengthOfTask = rowPrint.length;

         upload = new Upload();
         pbar = new JProgressBar(0, lengthOfTask);
         pbar.setValue(0);
         countL = new JLabel();
         JLabel totalL = new JLabel(""+lengthOfTask);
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
         public void actionPerformed(ActionEvent e) {
                       cancelButton_actionPerformed(e);
                   }
         });
         count2P.add(cancelButton);
         count2P.add(new JLabel());
         countP.add(count2P);
         mainP.add(countP,BorderLayout.CENTER);
         progressD.setVisible(true);

         // The timer runs on the event thread, while ActualTask runs on the worker thread. They
         // communicate only through current and lengthOfTask. done() turns true once current
         // reaches lengthOfTask.
         timer = new Timer(1000, new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                       pbar.setValue(upload.getCurrent());
                       pbar.setStringPainted(true);
                       if ( upload.done()) {
                           timer.stop();
                          upload.stop();
                          progressD.dispose();
                       }
            }
         });
         // go() resets current to 0 before the worker starts, and the timer is started after that,
         // so the first tick never sees the previous run's count.
         upload.go();
         timer.start();

     } // end processTable()

     /** set column width */
     public void setColumnWidth() {

        // Minimum, maximum and preferred widths are equal, so the four course columns are fixed at
        // 145, 165, 20 and 50 pixels.
        int minArray[] = {145,165,20,50};
        int maxArray[]  = {145,165,20,50};
        int prefArray[] = {145,165,20,50};

        for (int j = 0; j <= 3; j++) {
          column = teaTable.getColumnModel().getColumn(j);
          teaTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
          column.setMinWidth(minArray[j]);
          column.setMaxWidth(maxArray[j]);
          column.setPreferredWidth(prefArray[j]);
        }
    } // end setColumnWidth()

    /** set print list column width */
     public void setPrintListColumnWidth() {

        // Gives the eight selection columns fixed widths and coloured renderers. Widths and
        // renderers are chosen by the model's column number, not by the position on screen.
        int minArray[];
        int maxArray[];
        int prefArray[];
        int times = 7;
        DefaultTableCellRenderer[] defaultRenderer = new DefaultTableCellRenderer[8];

        minArray  = new int[] {40,185,60,25,150,30,30,185};
        maxArray  = new int[] {40,185,60,25,150,30,30,185};
        prefArray = new int[] {40,185,60,25,150,30,30,185};

        // create anonymous object to provide a column renderer
        for (int x = 1; x < times; x++) {
            defaultRenderer[x] = new DefaultTableCellRenderer();
            defaultRenderer[x].setBackground(BACKGROUND[x]);
            if ( (x != 1) & (x != 4) & (x != 7)) {
                defaultRenderer[x].setHorizontalAlignment(JLabel.CENTER);
            }
        }
        times = model.getColumnCount();
        for (int j = 0; j < times; j++) {

            // model.getNumber(j) gives the index into the width and renderer arrays for table
            // column j.
            int col = model.getNumber(j);

            TableColumn column = table.getColumnModel().getColumn(j);
            table.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
            column.setMinWidth(minArray[col]);
            column.setMaxWidth(maxArray[col]);
            column.setPreferredWidth(prefArray[col]);
            // Column 0 keeps the table's own renderer for the check cell. A column mapped to index
            // 7 receives a null renderer, so the table's default renderer for its class applies
            // there.
            if (j != 0) {
                column.setCellRenderer(defaultRenderer[col]);
            }
        }
    }

    /////////////////////  ITEM INT'L EVENTS START HERE /////////////////////////

    void reportTypeC_actionPerformed(ActionEvent e) {
        // Choosing a PS Mail or PS Legal type shows the pressure seal notice and the return
        // address choice. Any other type hides that choice.
        if(reportTypeC.getSelectedItem().toString().indexOf("(PS Mail)")>-1 | reportTypeC.getSelectedItem().toString().indexOf("(PS Legal)")>-1) {
            showPressureSealed();
            addressTypeL.setVisible(true);
            addressTypeC.setVisible(true);
        } else {
            addressTypeL.setVisible(false);
            addressTypeC.setVisible(false);
        }
        // Any Final Report Card type, including its PS variants, asks which SBLC description to
        // print.
        if(reportTypeC.getSelectedItem().toString().indexOf("Final Report Card")>-1) {
            try {
                int response = JOptionPane.showConfirmDialog(this, "" +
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
                        JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                // NO_OPTION is 1, so only No gives the single-line description. Yes, and closing
                // the dialog (-1), both set sblcFullMessage to true.
                sblcFullMessage = (response == 1) ? false : true ;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /** quit - writes saved options and shuts down program. */
    void quitB_actionPerformed(ActionEvent e) {
        // Quit saves options before cleanup and dispose. Closing the window through its frame runs
        // cleanup only, so those options are not saved.
        writeOptions();
        cleanup();
        dispose();
    }

    void princB_actionPerformed(ActionEvent e) {
        principalMessage.setVisible(true);
    }

    /** cancel button clicked */
    void cancelButton_actionPerformed(ActionEvent e) {
        // Cancel sets current to lengthOfTask. The timer then closes the progress dialog, and the
        // worker leaves its loop after the next accepted student, still building a report from the
        // students already added.
        upload.stop();
    } // end cancelButton_actionPerformed()

    void closeB_actionPerformed(ActionEvent e) {
      // hide keeps the dialog and its text so it can be reopened. cleanup disposes it at shutdown.
      principalMessage.hide();
    }

    void bottomB_actionPerformed(ActionEvent e) {
        bottomMessage.setVisible(true);
    }

    void closeBottomB_actionPerformed(ActionEvent e) {
      bottomMessage.hide();
    }

    /** update current year GPA */
    void updateB_actionPerformed(ActionEvent e) {
        // Opens the GPA update screen. This screen does not wait for it, so the GPA line shows
        // values from whenever that update finishes.
        grCurrentGPA cgpa = new grCurrentGPA(master);
    }

    /** displays application help */
    void helpB_actionPerformed(ActionEvent e) {
        // The wait cursor is shown while the help window is created and restored afterwards.
        setCursor(wCURSOR);

        miscHelpBox helpWindow = new miscHelpBox(this, "Report Card", "[helpgrReportCard]","grReportCard.txt", true);

        setCursor(dCURSOR);

    } // end helpB_actionPerformed()

    /** displays terms of use */
    void termsB_actionPerformed(ActionEvent e) {
        setCursor(wCURSOR);
        showTerms = new miscDoTerms();
        setCursor(dCURSOR);
    } // end termsB_actionPerformed()

    /** run query on a single student  */
    void find1B_actionPerformed(ActionEvent e) {

        // Prints one student picked from stFindBox. Options are saved and the attendance dates are
        // checked first, as for a range print.
        isInCodeStore inSpec = null;
        isInCodeStore inClub = null;
        isInCodeStore inSports = null;

        writeOptions();
        setCursor(wCURSOR);
        schoolYear = (String)setupYearC.getSelectedItem();
        String schoolList = schoolsTF.getText();
        String gradeList = gradesTF.getText();

        // Dates are checked only when absentee detail, absentee summary or discipline is selected.
        // dateCompare returns true for a bad or reversed range.
        if (attendCheck.isSelected() | attendSumCheck.isSelected() | discCheck.isSelected()) {
            boolean isNotValidDate = dateCompare(attendFromT.getText(), attendThruT.getText());
            if (isNotValidDate) {
                showErrorDialog("Invalid Date Range", "Please Check The Date Range Selected For Absentee-Discipline.");
                setCursor(dCURSOR);
                return;
            }
        }

        // get the students from the sql statement
        stFindBox findBox = new stFindBox(master, "Student List", schoolYear, schoolNumber, districtNumber);

        setCursor(dCURSOR);

        int currec = findBox.getList();

        // The record number is inserted into the SQL text and there are no bind values, so
        // queryArgs is cleared. The grade column is read as text here, without to_number.
        querystrSQL = "SELECT distinct stfname, stmidname, stlname, stsuffix, grsidno,stdistrict,stschool,stgrade as grade,sthomeroom, stcounselor,stadvisor,stteam from stu0001,grades WHERE stu0001.recnum = " + currec +
                   " AND stdistrict = grdistrict" +
                   " AND styear = grschyear AND stsidno = grsidno AND (stold is null or stold <> 'Y') "+
                   "ORDER BY stlname, stfname, stmidname";
        queryArgs.clear();

        // false skips every code store, so special code, club/sport and HRC filters do not apply
        // to a single student.
        loadTable(false, "");
    } // end find1B_actionPerformed()

    /** checks search criteria and starts runQuery()  */
    void printSetB_actionPerformed(ActionEvent e) {

        // Validates the attendance dates when an attendance or discipline item is on, saves
        // options, and then either runs the range query or opens the course list for Classroom
        // order.
        if (attendCheck.isSelected() | attendSumCheck.isSelected() | discCheck.isSelected()) {
            boolean isNotValidDate = dateCompare(attendFromT.getText(), attendThruT.getText());
            if (isNotValidDate) {
                showErrorDialog("Invalid Date Range", "Please Check The Date Range Selected For Absentee-Discipline.");
                return;
            }
        }

        isInCodeStore inSpec = null;
        isInCodeStore inClub = null;
        isInCodeStore inSports = null;
        writeOptions();

        if (!orderC.getSelectedItem().equals("Classroom")) {
            // classRoster is reset here, so a previous class roster prefix is not reused by a
            // normal range print.
            classRoster = false;
            runQuery();
        } else if (orderC.getSelectedItem().equals("Classroom")) {
            loadClassList();
        }
    } // end printSetB_actionPerformed

    /** select districts  */
    void districtC_actionPerformed(ActionEvent e) {
        // Takes the chosen district and resets the schools field to schoolNumber. Any school list
        // typed or picked earlier is replaced.
        districtNumber = (String)districtC.getSelectedItem();
        schoolsTF.setText(schoolNumber);
    }

    /** calls proper method for the selected order   */
    void orderC_actionPerformed(ActionEvent e) {
        // Reseeds both range combos with "" and "ZZZ" and relabels them, and then loads the values
        // for the new order. Classroom saves options and opens the course list instead.
        startingL.setText("Starting Teacher");
        endingL.setText("Ending Teacher");
        startingC.removeAllItems();
        endingC.removeAllItems();
        startingC.addItem("");
        endingC.addItem("ZZZ");
        if (orderC.getSelectedItem().equals("Counselor Order")) {
            loadCounselorBoxes();
        } else if (orderC.getSelectedItem().equals("Homeroom Order")) {
            loadHomeTeaBoxes();
        } else if (orderC.getSelectedItem().equals("Advisor Order")) {
             loadAdvisorBoxes();
        } else if (orderC.getSelectedItem().equals("Team Order")) {
             loadTeamBoxes();
        } else if (orderC.getSelectedItem().equals("Alpha Order")) {
            loadStudentBoxes();
        } else if (orderC.getSelectedItem().equals("Classroom")) {
            writeOptions();
            loadClassList();
        } else if (orderC.getSelectedItem().equals("Club/Sport")) {
            loadClubs_Sports();
        } else if (orderC.getSelectedItem().equals("Zip+4")) {
            loadZipCodes();
        }
    } // end orderC_actionPerformed()

    ////////////////////  ITEM INT'L EVENTS END HERE //////////////////////////

    /** main program window closing */
    void mainProgram_windowClosing(WindowEvent we) {
        // Window closing releases the dialogs but does not save options. Only Quit calls
        // writeOptions before closing.
        cleanup();
    }

    /** main program window iconified */
    void mainProgram_windowIconified(WindowEvent we) {
        // Minimizing the frame disposes the error dialog so it does not stay on screen by itself.
        if (errorFrame != null ) {
            errorFrame.dispose();
        }
    }

    /** main program window opened */
    void mainProgram_windowOpened(WindowEvent we) {
        // The error dialog is built when the window first opens, after construction has recorded
        // any errors.
        getErrorFrame();
    }

    /** load a combo box from the manual codes */
    private JComboBox ComboLoader(String code) {
        // Returns the combo built by manualReader for the given code. The box created on the first
        // line is replaced by that result.
        JComboBox tempBox = new JComboBox();
        manualReader boxLoader = new manualReader();
        tempBox = boxLoader.getBox(code);

        return tempBox;
    }

    /** get years  */
    private JComboBox getYears() {

        // Builds the year list from the current year "YYyy". It starts 12 years back, makes 15
        // consecutive two-digit pairs and returns them newest first, without the oldest one.
        JComboBox tempBox = new JComboBox();

        GetCurrYear getCurrYear = new GetCurrYear();
        schoolYear = getCurrYear.getDate();

        // The first two characters are the starting two-digit year. Values under 12 get 100 added
        // so the subtraction below does not go negative. For example, "0506" gives 5 → 105 → 93.
        int lastyr = Integer.parseInt(schoolYear.substring(0, 2));
        if (lastyr < 12) {
            lastyr += 100;
        }
        lastyr -= 12;


        for(int i = 0; i < 15; i++) {
            // Years wrap past 99. Starting at 93, the pairs run "9394" … "9900", "0001" … "0708",
            // and from "1415" they run "0203" … "1617".
            if (lastyr >= 100) {
               lastyr -= 100;
            }
            String stuyear = Integer.toString(lastyr);
            int yearLen = stuyear.length();
            for(int j = yearLen; j < 2; j++) {
              stuyear = "0" + stuyear;
            }
            int nextyr = lastyr + 1;
            if (nextyr >= 100) {
                nextyr -= 100;
            }
            String stunyear = Integer.toString(nextyr);
            yearLen = stunyear.length();
            for(int j = yearLen; j < 2; j++) {
              stunyear = "0" +stunyear;
            }
            stuyear +=stunyear;
            tempBox.addItem(stuyear);
            lastyr += 1;
        }

        JComboBox tempBox2 = new JComboBox();
        int num = tempBox.getItemCount();

        num--;
        // The copy loop runs from the last index down to 1, so index 0 (the oldest pair) is left
        // out. The list then runs from three years ahead back to eleven years ago.
        for(int i = num; i > 0; i--) {
            tempBox.setSelectedIndex(i);
            tempBox2.addItem(tempBox.getSelectedItem());
        }
        // The current school year is selected. It is always among the items, because it lies 12
        // steps after the dropped start.
        tempBox2.setSelectedItem(schoolYear);

        return tempBox2;
    }

    public static void showPermissionDialog() {
        // A static form of the permission denied message that needs no frame.
        JOptionPane.showMessageDialog(null, "Permission Denied. Please See Your Administrator If You Feel this is Incorrect." , "PERMISSIONS BLOCK",JOptionPane.INFORMATION_MESSAGE);
    }


    /** get roster current date */
    public String getCurrentDate() {
        // Each call moves realDate forward 3 seconds, cumulatively, before formatting as
        // MM/dd/yyyy. Over many calls the date could roll past midnight.
        realDate.add(GregorianCalendar.SECOND,3);
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        return currdate;
    }

    /** date compare */
     public boolean dateCompare(String beginDate, String endDate) {

        // Returns true when the range is not valid: either text does not parse, or begin is after
        // end. Equal dates are valid, so "09/01/2014" to "08/01/2014" returns true and the same
        // date twice returns false.
        boolean notValid = true;

        try {
            miscCDate aDate = new miscCDate(beginDate);
            miscCDate bDate = new miscCDate(endDate);
            if (aDate.before(bDate) || aDate.equals(bDate)) {
                notValid = false;
            }
        } catch (ParseException pe) {
            notValid = true;
        }
        return notValid;

    } //  end dateCompare()

    /** show date dialog  */
    public void showDate(JTextField datetxt) {

        // Opens the date picker seeded with the field's trimmed text, formats the picked value,
        // and writes the result back. Picker or format errors are shown and continue with an empty
        // string.
        String curDateStr = datetxt.getText();
        if (curDateStr != null) {
            curDateStr = curDateStr.trim();
        }

        String newDateStr = "";

        try {

            GetADate newDate = new GetADate(curDateStr);
            newDateStr = newDate.UsersInputDate;

        } catch (Exception e) {

            JOptionPane.showMessageDialog(null,e, "Error", JOptionPane.ERROR_MESSAGE);
        }
        if (newDateStr == null ) {
            newDateStr = "";
        }
        String formDateStr = "";
        try {
            FormatDate fd = new FormatDate(newDateStr);
            formDateStr = fd.returnFormattedDate;
        } catch (Exception e12) {
            JOptionPane.showMessageDialog(null, e12, "Error", JOptionPane.ERROR_MESSAGE);
        }

        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
        datetxt.setText(finDateStr);

    } // end showDate()

    public void showErrorDialog(String title, String message) {
        // Error dialogs are parented to this frame so they appear over it.
        JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);
    }

    public void cleanup() {
        // Disposes the terms window and the three frame-owned dialogs. It then sets current to
        // lengthOfTask so a running worker's progress counts as finished.
        if( showTerms != null) {
            showTerms.dispose();
        }
        if (errorFrame != null) {
            errorFrame.dispose();
        }
        if (principalMessage != null) {
            principalMessage.dispose();
        }
        if (bottomMessage != null) {
            bottomMessage.dispose();
        }
        current = lengthOfTask;
    } // end cleanup()

    /**
     * Upload is the progress handle shared by processTable's timer and the cancel button. It reads
     * and writes the outer current and lengthOfTask fields and keeps no state of its own.
     */
    class Upload {

        void go() {
           // reset progress and run the report task on a worker thread
           current = 0;

           // The whole report run happens inside ActualTask's constructor, which the worker calls
           // from construct(), so that work runs off the event thread.
           final grSwingWorker worker = new grSwingWorker() {
              public Object construct() {
                 return new ActualTask();
              } //end construct
           };
           worker.start();
        } // end go()

        int getLengthOfTask() {
            return lengthOfTask;
        } // end getLengthOfTask()

        int getCurrent() {
           return current;
        } //end getCurrent()

        void stop() {
           current = lengthOfTask;
        } // end stop()

        /**
         * done() is true once current reaches or passes lengthOfTask. cancel, cleanup, the last
         * counted row and the end of ActualTask all make that happen.
         */
        boolean done() {
           if (current >= lengthOfTask)
              return true;
           else
              return false;
        } // end done()

     } // end Upload

    /**
     * ActualTask's constructor does the printing: it builds the special education lookup when
     * needed, collects options into show and params, adds each selected student, and fills and
     * views the report.
     */
    class ActualTask {
          public ActualTask() {

            System.gc();
			// The special education and 504 lookup is built only when either group is set to
			// Exclude or Only. The loop below consults mij only in those same cases.
			if (!includeJspedCheck.isSelected() | !include504Check.isSelected()) {
				try {
					Connection remoteCon = Master.getCOConnection();
					SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
					Date aod = null;

					try {
						// A bad as-of date is ignored and leaves aod null for the lookup.
						aod = sdf.parse(asofdateT.getText());
					} catch (Exception ex) {
					}
					String tempDist = StringUtil.scrub((String)districtC.getSelectedItem());
					if (tempDist.equalsIgnoreCase("ALL")) {
						tempDist = "";
					}
					mij = new miscIsJsped(aod, remoteCon);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

            grJasperReportCard jasperReportCard = null;

            try {
                // show carries 23 switches by position. 0–2 are attendance detail, summary and
                // discipline; 3–10 are the layout options; 11 is the SBLC choice; 12–19 are the
                // staff, highlight, format, HRC-only and EOC options; 20–22 are fixed at true,
                // false, false.
                boolean[] show = new boolean[23];

                show[0]  = attendCheck.isSelected();
                show[1]  = attendSumCheck.isSelected();
                show[2]  = discCheck.isSelected();
                show[3]  = conductCheck.isSelected();
                show[4]  = scaleCheck.isSelected();
                show[5]  = nameCheck.isSelected();
                show[6]  = addressCheck.isSelected();
                show[7]  = guardianCheck.isSelected();
                show[8]  = principalCheck.isSelected();
                show[9]  = gpaCheck.isSelected();
                show[10] = showCumGPA.isSelected();
                show[11] = sblcFullMessage;
                show[12] = homeroomCheck.isSelected();
                show[13] = counselorCheck.isSelected();
                show[14] = highlightCheck.isSelected();
                show[15] = format1.isSelected();
                show[16] = advisorCheck.isSelected();
                show[17] = teamCheck.isSelected();
                show[18] = onlyHRCCheck.isSelected();
                show[19] = eocCheck.isSelected();
                show[20] = true;
                show[21] = false;
                show[22] = false;

                // If an attendance date field returns null, the date becomes "" and switches 0–2
                // are turned off, so no attendance or discipline section is requested without a
                // range.
                String ADF = attendFromT.getText();
                if (ADF != null) {
                    ADF = ADF.trim();
                } else {
                    ADF = "";
                    for (int i = 0; i < 3; i++) {
                        show[i] = false;
                    }
                }
                String ADT = attendThruT.getText();
                if (ADT != null) {
                    ADT = ADT.trim();
                } else {
                    ADT = "";
                    for (int i = 0; i < 3; i++) {
                        show[i] = false;
                    }
                }

                // params holds 21 strings by position: 0 report name without the PS suffix, 1
                // as-of date, 2 report date, 3–4 attendance range, 5–9 course order, signature
                // texts and messages, 10–13 grading periods, GPA basis and address type, 14–15
                // image and country, 16–20 extra values.
                String[] params = new String[21];
                String report = reportTypeC.getSelectedItem().toString().replace("(PS Mail)","").trim();
                report = report.replace("(PS Legal)","").trim();
                params[0]  = report;
                params[1]  = asofdateT.getText().trim();
                params[2]  = reportdateT.getText().trim();
                params[3]  = ADF;
                params[4]  = ADT;
                params[5]  = courseOrderC.getSelectedItem().toString();
                params[6]  = guardianText.getText();
                params[7]  = principalText.getText();
                params[8]  = jta.getText().trim();
                params[9]  = jtaBottom.getText().trim();
                params[10] = highComboBox.getSelectedItem().toString();
                params[11] = lowComboBox.getSelectedItem().toString();
                params[12] = (showCumGPA.isSelected()) ? gpaCumTypeC.getSelectedItem().toString() : "";
                params[13] = addressTypeC.getSelectedItem().toString();
                // District "009" gets one fixed image path and other districts get none. A country
                // code of "TH" replaces it with another image, and the country code itself is sent
                // as params[15].
                params[14] = (districtNumber.equals("009")) ? "/images/caddo-seal-wm.jpg" : "";
                if(master.getSA().getCountry().equalsIgnoreCase("TH")){
                params[14] = "images/chularc.png";
                }
                params[15] = master.getSA().getCountry();
                params[16] = "";
                params[17] = "";
                params[18] = "";
                params[19] = "";

                // params[20] is a fixed comma-separated list of two-digit codes, passed to
                // grJasperReportCard as is.
                params[20] = "01,02,03,04,06,07,10,11,15,16,17,18,21,22,23,24,25,26,29,31,32,34,36,37,38,39,40,42,44,45,46,47,48,49,50,52";

                // The report card object gets the main connection, master's settings, the district
                // and year from the last run, and both option arrays before any student is added.
                jasperReportCard = new grJasperReportCard(Master.getConnection(),master.getSA() , districtNumber,
                                                          schoolYear, params ,show);

                int totalRows = rowPrint.length;
                boolean add;
                // current is advanced for every selected row, printed or filtered out. When it
                // reaches lengthOfTask the timer closes the progress dialog, which can happen
                // before the report finishes filling.
                for (int currentRow = 0; currentRow < totalRows; currentRow++) {
                    System.gc();
                    current++;
                    countL.setText(Integer.toString(current));
                    String sidno = "";

                    // Student id, district and school come from view columns 2, 5 and 6 of the
                    // selection table, and the shared district and school fields are overwritten
                    // per student.
                    sidno = table.getValueAt(rowPrint[currentRow],2).toString();

                    districtNumber = table.getValueAt(rowPrint[currentRow],5).toString();

                    schoolNumber = table.getValueAt(rowPrint[currentRow],6).toString();

					// A student is added unless the special education or 504 setting rules it out.
					// Exclude drops matches and Only drops non-matches, and the two settings
					// combine, so both must allow the student.
					add = true;
					if ( excludeJspedCheck.isSelected() ) {
						if ( mij.isSpedStudent(sidno) ) {
							add = false;
						}
					} else if ( onlyJspedCheck.isSelected() ) {
						if ( !mij.isSpedStudent(sidno) ) {
							add = false;
						}
					}
					if ( exclude504Check.isSelected() ) {
						if ( mij.isDisabled(sidno) ) {
							add = false;
						}
					} else if ( only504Check.isSelected() ) {
						if ( !mij.isDisabled(sidno) ) {
							add = false;
						}
					}
					if (add) {
						jasperReportCard.addData(schoolNumber,sidno);
						// The early break happens only after an added student. Cancel or cleanup
						// raising current ends the loop at the next accepted student, and the
						// report is built from those already added.
						if ( current >= lengthOfTask) {
							break;
						}
					}
                }

                try {

                    // The main template is the default, PS Mail and PS Legal types pick their own,
                    // and country "TH" overrides all three.
                    String resourceFile = "/jasper/grReportCardMain.jasper";
                    report = (reportTypeC.getSelectedItem().toString());
                    if (report.indexOf("(PS Mail)")>-1){
                        resourceFile = "/jasper/grReportCardPSMail.jasper";
                    }else if (report.indexOf("(PS Legal)")>-1){
                        resourceFile = "/jasper/grReportCardPSLegal.jasper";
                    }
                    if(master.getSA().getCountry().equalsIgnoreCase("TH")){
                         resourceFile = "/jasper/grReportCardThai.jasper";
                    }
                    ResourceManager resourceManager = new ResourceManager();
                    InputStream reportFile = resourceManager.getClass().getResourceAsStream(resourceFile);

                    // The compiled template is loaded from the classpath stream, and the collected
                    // rows are wrapped in a JTable so its model can serve as the Jasper data
                    // source.
                    JasperReport jasperReport = (JasperReport)JRLoader.loadObject(reportFile);

                    JTable jasperTable = new JTable(jasperReportCard.getDataVector(), jasperReportCard.getHeaderVector());

                    JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport,
                                                                          jasperReportCard.getParameters(),
                                                                          new JRTableModelDataSource(jasperTable.getModel()));
                    // The viewer is opened with exitOnClose false, so closing the report window
                    // does not end the application.
                    JasperViewer.viewReport(jasperPrint,false);

                } catch (JRException jre) {
                    jre.printStackTrace();
                }

                // current is set to lengthOfTask after viewing, so the timer always sees the run
                // as done even when fewer rows were counted.
                current = lengthOfTask;

            } catch (Exception e) {
                System.out.println("Error Processing Result Set");
                e.printStackTrace();
                showErrorDialog("Processing Error!","Exception:\n"+e.getMessage());
                current = lengthOfTask;
            }

          } // end construct
    } // end ActualTask

    /////////////////////////  VARIABLES & FUNCTIONS ///////////////////////////////////////
  private isInCodeStore startCodeStore(String cstypeS ,isInCodeStore cstore, String codeS) {
        // Returns the given code store or, if it is null, a new one for the type and quoted code
        // list. Creation failures are printed and the input (usually null) is returned.
        isInCodeStore inCStore = cstore;
        try {
            String csTypeS = null;
            // "spec", "sport" and "club" map to the store types SPEC, SPORTS and CLUBS. Any other
            // value leaves the type null.
            if(cstypeS.equals("spec")){
               csTypeS = "SPEC";
            } else  if (cstypeS.equals("sport")) {
               csTypeS = "SPORTS";
            } else  if (cstypeS.equals("club")) {
               csTypeS = "CLUBS";
            }
            if (inCStore == null) {
               SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
               // The store's active date is lDate parsed as MM/dd/yyyy, so runQuery must have set
               // lDate from the as-of field before a store is created.
               Date activeD = sdf.parse(lDate);
               // The store uses dLink's connection when there is one, and the master connection
               // otherwise.
               if(dLink.getConnection() != null){
                  inCStore = new isInCodeStore(activeD, dLink.getConnection(), districtNumber, csTypeS, codeS);
               }else{
                   inCStore = new isInCodeStore(activeD, Master.getConnection(), districtNumber, csTypeS, codeS);
               }
            }
     } catch (Exception e) {
         e.printStackTrace();
      }
    return inCStore;
  }

    // adds one placeholder per comma-separated value and collects the values to bind
    private static String inList(String csv, Vector<String> args) {
        // Turns comma-separated text into "?" placeholders and appends each trimmed value to args
        // in the same order. For example, "701, 702" returns "?,?" and adds "701" and "702".
        StringBuilder sb = new StringBuilder();
        StringTokenizer st = new StringTokenizer(csv, ",");
        while (st.hasMoreTokens()) {
            args.add(st.nextToken().trim());
            sb.append(sb.length() == 0 ? "?" : ",?");
        }
        // Text with no tokens still yields one "?" bound to "", so an IN list built from empty
        // input stays valid SQL.
        if (sb.length() == 0) {
            args.add("");
            sb.append("?");
        }
        return sb.toString();
    }


    private static Container pane = null;

    private JLabel countL, reportTypeL, addressTypeL;

    /**
     * current and lengthOfTask are shared by loadTable, processTable, Upload, ActualTask, cancel
     * and cleanup. Progress is complete whenever current is at least lengthOfTask.
     */
    private int current, lengthOfTask;
    /**
     * rs2 holds the selection query result between counting and filtering in loadTable and is
     * closed after the rows are read.
     */
    private ResultSet rs2 = null;
    /**
     * queryArgs holds the bind values for querystrSQL in placeholder order. runQuery and
     * getClassRoster clear it before writing, and find1B clears it because its query has none.
     */
    private Vector<String> queryArgs = new Vector<String>();
    private Timer timer;
    private Upload upload;

    private JProgressBar pbar;
    private JDialog progressD;

    /**
     * mij stays null unless a special education or 504 Exclude or Only option was chosen when
     * ActualTask started.
     */
    private miscIsJsped mij = null;

    private JTable table;
    private grRCJasperModel model;
    /**
     * stuDialog starts as an empty dialog so loadTable always has one to dispose before making a
     * new selection dialog.
     */
    private JDialog stuDialog = new JDialog();
    /**
     * rowPrint holds view row indexes of the checked students in table order. ActualTask reads it
     * together with the same sorted table.
     */
    private int[] rowPrint;
    private UIButton printButton, doneButton, selectButton;

} // end grReportCardJasper()

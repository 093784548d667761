/*
 * Provides a Swing window for finding, viewing, editing, deleting and printing a student's grade
 * records. A modal setup dialog collects year, school and district, and Find 1 then picks one
 * student through stFindBox and has loadTable fill the main table from a join of stu0001 and
 * grades. Pressing a table row toggles a single-record edit dialog whose Save and Delete buttons
 * build and run UPDATE or DELETE text and, for record types containing P, pass through
 * sendEmailReport first. Print Record starts a background thread that formats the selected row
 * into a fixed-width text form for EmpFormPrinter. The edit widgets built by getEditScreen are
 * shared state, read later by addItems, sendEmailReport, BuildMessage and updateScn, and the rs
 * and pstmt fields are reused, closed and nulled by every query method.
 */
package pams.grades;

import PamsCoreLib.misc.EmailGradesMod;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscNumUtils;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.net.InetAddress;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.EmpFormPrinter;
import pams.misc.GetCurrYear;
import pams.misc.KeyWatcher;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.stFindBox;
import pams.ui.UIButton;

import resource.ResourceManager;

/**
 * The frame is its own Runnable, because start hands this to a new Thread for printing. It is also
 * the MouseListener for the bottom buttons, the results table, the teacher table and the
 * student-name field, and mousePressed dispatches by comparing the event source with those fields.
 */
public class grEditor extends JFrame
            implements Runnable,MouseListener
{
    /**
     * PROGRAM is inserted into the email caption built by sendEmailReport. SOURCE is the key given
     * to miscPreferences and also appears in the window title.
     */
    private final static String PROGRAM = "Grades Editor";
    private final static String SOURCE = "grEditor";
    /**
     * VERSION is shown in the title, and updateRec writes it, truncated to 10 characters, into
     * grchar1 on every saved edit.
     */
    private final static String VERSION = "10.23.14JM";
    /**
     * LOGIN stays NOLOGIN unless the pk path takes a login from secadd. It is written into
     * grchangeip and into the email caption.
     */
    private String LOGIN = "NOLOGIN";
    /**
     * Machine is the operating-system user name and Address is
     * InetAddress.getLocalHost().toString(). Address keeps N/A when that lookup throws, because
     * the constructor swallows the exception.
     */
    private String Machine = "N/A";
    private String Address = "N/A";
    
    private ResourceManager rm = new ResourceManager();
    
    /**
     * Preference is created in the constructor, keyed by district, school, login and SOURCE.
     * loadSetup reads it and saveSetup writes the setupdisTS and setupschTS keys.
     */
    private miscPreferences Preference;
    
    
    private UIButton setupOkB = new UIButton ("Ok");
    /**
     * setupschT and setupdisT are the setup dialog's school and district fields. Their text is
     * copied into schoolNumber and districtNumber on OK and on Find 1. loadTeacherBox,
     * loadCourseLocalBox and getTeacherData read the district field directly.
     */
    private JTextField setupschT = new JTextField();
    private JTextField setupdisT = new JTextField();
     
    private Color DKGREEN  = new Color(102, 153, 153);
    private Color BLACK  = new Color(  0,   0,   0);
    private Color YELLOW = new Color(250, 251, 206);
    private Cursor dCURSOR = new Cursor (Cursor.DEFAULT_CURSOR);
    private Cursor wCURSOR = new Cursor (Cursor.WAIT_CURSOR);
    
    private static Container pane = null;
    /**
     * datatab is fetched lazily by the first assignToolTip call that reaches it, and reused for
     * every later tip.
     */
    private datatabDB datatab = null;

    private Font f = new Font("Courier", Font.BOLD, 14);

    private UIButton setupB;
    private UIButton printB;
    private UIButton quitB;
    private UIButton helpB;
    private UIButton termsB;
    private UIButton find1B;
    private UIButton okayB;
    private UIButton quitSetupB;
    private UIButton cancelB;
    private UIButton cancelEditB;
    private UIButton saveEditB;
    private UIButton deleteEditB;
    private JComboBox schFromC;
    private JComboBox schToC;
    private JComboBox gradeFromC;
    private JComboBox gradeToC;
    private JComboBox genderC;
    private PAMSComboBox tmpCombo;
    private PAMSComboBox ethnicC;
    private PAMSComboBox teaFromC;
    private PAMSComboBox teaToC;
    private PAMSComboBox raceC;
    private PAMSComboBox setupYearC;
    private PAMSComboBox setupSchC;
    private PAMSComboBox setupDistC;
    private JComboBox orderC;
    private JComboBox teacherC;
    private JComboBox corLocalC;
    private JComboBox sCodeC;
    
    /**
     * The setup dialog is modal, so setVisible(true) on it blocks the calling code until the
     * dialog is hidden. The error, edit and name dialogs are modeless.
     */
    private JDialog setupFrame = new JDialog(this, true);
    private JDialog errorFrame = new JDialog(this);
    /**
     * getEditScreen reuses this single dialog. It clears the content pane and rebuilds every
     * widget each time it opens.
     */
    private JDialog editScreen = new JDialog(this);
    private JDialog namePass = new JDialog(this);
    private Container dConPane = setupFrame.getContentPane();
    private Container editConPane = editScreen.getContentPane();
    private Container eConPane = errorFrame.getContentPane();
    private JDialog PrintingDialog = null;
    private miscDoTerms showTerms;
    private JDialog jd = null;
    private static JFrame fm = null;
    private JLabel PrintingLabel;
    private JLabel TeaFromL;
    private JLabel TeaToL;
    /**
     * opt is never assigned here. showMessageDialog is a static method, so calls written as
     * opt.showMessageDialog still run without an instance.
     */
    private static JOptionPane opt = null;
    private JPanel titlePanel;
    private JPanel southPanel;
    private JPanel PrintingPanel;
    private JPanel tablePanel = null;
    private JScrollPane tableScroll = null;
    private JScrollPane teaScroll = null;
    private JTable listTable;
    private JTable teaTable;
    private JTextField gpText;
    private Master master = null;
    private DataLink dLink;
    /**
     * objArray turns a Vector of row Vectors into an Object[][] of the requested row and column
     * count, which the table models are built from.
     */
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    /**
     * rs and pstmt are shared by every query method. Each method assigns them, then closes and
     * nulls them in its finally block. A query started while another method still holds them open
     * would replace the references.
     */
    private ResultSet rs;
    private PreparedStatement pstmt;
    private TableColumn column;
    /**
     * t is non-null only while a print is pending. stop() nulls it, and run checks it after
     * building the text to decide whether to print at all.
     */
    private Thread t;
    private Toolkit tk=  Toolkit.getDefaultToolkit();
    /**
     * headers comes from listTableHeaders and is filled once. headers2 is refilled from
     * listTableHeaders2 on each getTeacherData call. loadTable replaces rows on every search.
     */
    private Vector headers = new Vector(1,1);
    private Vector headers2 = new Vector(1,1);
    private Vector rows = new Vector(1,1);
    private Vector columns = new Vector(1,1);
    /**
     * setupOpen turns true once the setup dialog has been built, so later setsetupFrame calls only
     * show it again instead of adding a second set of widgets.
     */
    private boolean setupOpen = false;
    /**
     * editScreenOpen makes getEditScreen a toggle: it builds the dialog when false and disposes it
     * when true. The Save, Delete and Cancel handlers reset it to false.
     */
    private boolean editScreenOpen = false;
    /**
     * printerBusy stops printB from starting a second print while one is pending. stop() and the
     * end of run clear it.
     */
    private boolean printerBusy = false;
    /**
     * gotError is set whenever setProgramTitle records an error string. getErrorFrame shows the
     * error dialog only when it is true.
     */
    private boolean gotError = false;
    private boolean classRoster = false;
    private int screenHeight;
    private int screenWidth = 0;
    /**
     * querystrSQL is the name lookup run by getStuName. querystrSQL2 is the search built by find1B
     * and executed by loadTable.
     */
    private String querystrSQL;
    private String querystrSQL2;
    private String preK;
    private String preKse;
    private String preKinf;
    private String gr0;
    private String gr1;
    private String gr2;
    private String gr3;
    private String gr4;
    private String gr5 = "";
    private String gr6;
    private String gr7;
    private String gr8;
    private String gr9;
    private String gr10;
    private String gr11;
    private String gr12 = "";
    private String schoolName;
    private String schoolNumber;
    private String districtNumber;
    /**
     * schoolYear is first set by getYears to the current year string. It is later overwritten from
     * the year combo on setup OK and on Find 1.
     */
    private String schoolYear="";
    /**
     * getTeacherData reads one result column per name here, so this list must keep exactly five
     * entries to line up with the first five selected columns.
     */
    public String listTableHeaders2 = "TEACHER,COURSE,GP,CP,ROOM";
    /**
     * This list has 31 names. loadTable fills the first from the four name columns and the rest
     * from the query columns by position, and setColumnWidth holds 31 widths. getEditScreen,
     * BuildMessage and updateScn find values by these exact header strings, so renaming a header
     * silently breaks those lookups.
     */
    public String listTableHeaders = "Student Name,Sidno,Course (Local),Year,Rec,Type,Alp,Num,Hr,Rm,Teacher,Staff ID,CM1,CM2,CM3,CM4,CM5,Dist,Sch,Grd,State Code,GP,Teacher/Counselor,Entry ID,Rec Date, Entry IP, Change ID, Change Date, Change IP, Recnum, R";
    /**
     * getErrorFrame shows all six err strings as labels. In this class only err_2, err_5 and err_6
     * are ever assigned.
     */
    private String err_1 = "";
    private String err_2 = "";
    private String err_3 = "";
    private String err_4 = "";
    private String err_5 = "";
    private String err_6 = "";
    /**
     * The teacher table's selection listener sets Teacher, Course, GP, CP and Room from the
     * selected row.
     */
    private String Teacher = "";
    private String Course = "";
    private String GP = "";
    private String CP = "";
    private String Room = "";
    /**
     * In the pk path these fields come from secadd. Otherwise they are set to 700 and 900, which
     * setsetupFrame treats as meaning that no site is fixed.
     */
    private String schoolNumberS = "700";
    private String schoolDistrictS = "";
    /**
     * Permit is compared exactly: NA stops the constructor, and only RW lets updateRec and
     * deleteRec touch the database.
     */
    private String Permit = "";
    /**
     * recno is the Recnum of the row last opened in the edit screen or printed. getStuName,
     * updateRec and deleteRec all target that record number.
     */
    private int recno = 0;
    /**
     * dialogOpen makes getStuName a toggle, the same way editScreenOpen does for the edit screen.
     * closeB_actionPerformed resets it.
     */
    private boolean dialogOpen = false;
    private JLabel lNameL;
    private JLabel suffixL;
    private JLabel fNameL;
    private JLabel midNameL;
    private JLabel record1L;
    private JLabel record2L;
    private JLabel record3L;
    private JLabel record4L;
    private JLabel record5L;
    private JLabel record6L;
    /**
     * lNameT starts empty, so addItems skips the four name columns unless the name dialog has
     * replaced this field with one holding text. getEditScreen also clears it each time it opens.
     */
    private JTextField lNameT = new JTextField("");
    private JTextField suffixT;
    private JTextField fNameT;
    private JTextField midNameT;
    private JTextField sNameT;
    private JDialog NameDialog = null;
    private KeyWatcher kw = new KeyWatcher();
    /**
     * insert and update choose which statement form each addStr overload appends. updateRec sets
     * insert false and update true before calling addItems.
     */
    private boolean insert = false;
    private boolean update = true;
    private boolean hasKP = false;
    /**
     * recshalf holds the start of the statement, or the column list in the insert form. datahalf
     * collects the assignments or values that addStr appends.
     */
    private String recshalf = "";
    private String datahalf = "";
    private JTextField sidnoT;
    private JTextField schYearT;
    private JTextField schNumT;
    private JTextField numericGradeT;
    private JTextField distNumT;
    private JTextField classRoomT;
    private JTextField staffIDT;
    private JComboBox recTypeC;
    private JComboBox alphaGradeC;
    private JComboBox classPeriodC;
    private JComboBox gradeC;
    private JComboBox gpnyC;
    private JComboBox comm1C;
    private JComboBox comm2C;
    private JComboBox comm3C;
    private JComboBox comm4C;
    private JComboBox comm5C;
    private String tmp1;
    private String tmp2;
    private String tmp3;
    private String tmp4;
    private JCheckBox replacedCB;
    /**
     * dateform and timeform are shared across methods. is73DaysOld switches dateform to
     * yyyy-MM-dd, which is why BuildHeader and updateRec apply their pattern again before every
     * format.
     */
    private SimpleDateFormat dateform = new SimpleDateFormat();
    private SimpleDateFormat timeform = new SimpleDateFormat();
    private String dateformat = "MM/dd/yyyy";
    private String timeformat = " hh:mm ";
    private String currtime = null;
    private String currdate = null;
    private GregorianCalendar realDate = new GregorianCalendar();
    /**
     * tableModel holds only the placeholder model from setTablePanel. loadTable builds its own
     * local model for the real results.
     */
    private grEditorModel tableModel; 
     

    /**
     * The constructor records the user name and host, then resolves permissions and site codes.
     * With pk set to Y it uses secadd; otherwise it grants RW with the 700 and 900 placeholders.
     * Only after that does it create the data link and preferences and build the window, with the
     * modal setup dialog last.
     */
    public grEditor(Master m)
    {
        this.master=m;
        Machine = System.getProperty("user.name");
        // An exception here is ignored, so Address keeps N/A and construction continues.
        try {Address = InetAddress.getLocalHost().toString();} catch (Exception e) {}    

        addWindowListener(new GrEditorWindowListener(this));

        if(m.pk.equalsIgnoreCase("Y"))
        {
            hasKP=true;
            secadd thisAdd = new secadd(m,"Grades", "Grades Editor");
            Permit = thisAdd.passType;
            this.schoolNumberS = thisAdd.schoolNumberS;
            this.schoolDistrictS = thisAdd.schoolDistrictS;
            LOGIN = thisAdd.login;
            // A denied user sees only the notice window. Returning here skips creating dLink and
            // Preference and building every panel.
            if(Permit.equals("NA"))
            {
                JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1,1));
                tempCon.setBackground(new Color(102,153,153));
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
                WarningMessage.setForeground(new Color(250,251,206));
                tempCon.add(WarningMessage);
                messWindow.addWindowListener(new GrEditorMessWindowListener(this));
                messWindow.setBounds(150,250,500,50);
                messWindow.setVisible(true);
                return;
            }
        }

        else
        {
            // Without pk the editor runs with full write permission and uses the placeholder site
            // codes that setsetupFrame checks against.
            Permit = "RW";
            this.schoolNumberS = "700";
            this.schoolDistrictS = "900";
        }

        dLink = new DataLink(this.master);
        Preference = new miscPreferences(schoolDistrictS, schoolNumberS, LOGIN, SOURCE, master.getConnection());
        // checkTable runs before setsetupFrame, where loadSetup reads preferences from the same
        // store.
        Preference.checkTable();
        // The order matters. setConPane adds titlePanel, tablePanel and southPanel, so they must
        // exist first. setToolTips needs the buttons, and assignToolTip returns without effect for
        // any component still null, such as setupYearC before setsetupFrame builds it.
        setScreenSize();
        setTitlePanel();
        setTablePanel();
        setButtonPanel();
        setConPane();
        this.setVisible(true);
        setToolTips();
        // The setup dialog comes last because it is modal: showing it blocks until the user
        // presses OK.
        setsetupFrame();
    }

    public String getVersion(){ return VERSION; }

    /**
     * The height loses a twenty-fifth of the screen height, using integer division. For example,
     * 1080 becomes 1080 - 43 = 1037, while the width stays the full screen width.
     */
    public void setScreenSize()
    {
        screenHeight = (int)tk.getScreenSize().getHeight();
        screenWidth = (int)tk.getScreenSize().getWidth();
        screenHeight = screenHeight - (screenHeight / 25);
        this.setSize(screenWidth, screenHeight);
    }

    /**
     * The setup OK handler calls this only after copying schoolYear, schoolNumber and
     * districtNumber, because all three bind the sysfile query. The result becomes the window
     * title.
     */
    public void setProgramTitle()
    {
      Image image = this.tk.getImage(this.rm.getClass().getResource("/images/gears_f09.gif"));
      setIconImage(image);
 
      // if the lookup of the school name is successful
      try
      {
        this.pstmt =
          this.dLink.prepareStatement("select sybanner from sysfile where syschool = ? " +
			                      "and sydistrict = ? and syyear = ?", false);
 
        this.pstmt.setString(1, this.schoolNumber);
        this.pstmt.setString(2, this.districtNumber);
        this.pstmt.setString(3, this.schoolYear);
 
        this.rs = this.pstmt.executeQuery();
        this.rs.last();    
        // When the query returns rows, the banner on the last row is used. An empty result sets
        // the name to an empty string, not null.
        if (this.rs.last() )
        {
           this.schoolName = this.rs.getString("sybanner").trim();
           System.out.println("schoolName: " + this.schoolName);
        }
        else //  let the school name be blank
            this.schoolName = "";
      }
      catch(SQLException e)
      {
        System.out.println("SQL Exception: " + e);
        this.err_2 = "SQL Exception from sysfile";
        // After a failed query schoolName keeps its earlier value. On the first call that value is
        // null, which the check below turns into No School Name.
        this.gotError = true;
      }
      finally
      {
        if (this.rs != null)
          {
            try
              {
                 this.rs.close();
                 this.rs = null;
              }
            catch (Exception ignore) { }
          }
        if (this.pstmt != null)
          {
            try
              {
                 this.pstmt.close();
                 this.pstmt = null;
              }
            catch (Exception ignore) { }
          }
      }

      // if the name was not recovered from the sysfile
      if (this.schoolName == null)
      {
        // say that the school name is not recoverable
        this.schoolName = "No School Name";
        this.err_5 = "ERROR: Site Name Not In Sponsor Database";
        this.gotError = true;
      }
      // if the number was not recovered from the sysfile
      if (this.schoolNumber == null)
      {
        // say that the school number is not recoverable
        this.schoolNumber = "000";
        this.err_6 = "ERROR: Site Number Not In Sponsor Database";
        this.gotError = true;
      }
      // The title joins the fixed program name, the site number, the trimmed banner, SOURCE and
      // VERSION, separated by runs of spaces.
      this.setTitle("Grades Editor" +
                        "                                          " +
                        "Site:" +
                        this.schoolNumber +
                        " "  +
                        this.schoolName.trim() +
                        "                     " +
                        SOURCE + 
                        " " +
                        VERSION);
    }

    /**
     * The title strip puts a fixed label in the center and a date and time pair on the east side.
     * DavTimer is handed both labels and is started only after they have been placed in their
     * panel.
     */
    public void setTitlePanel()
    {
        titlePanel = new JPanel(new BorderLayout());
        JLabel titleLabelL = new JLabel();
        titleLabelL.setForeground(BLACK);
        JPanel tradeMarkPanel = new JPanel(new FlowLayout());
        JPanel dateTimePanel = new JPanel(new FlowLayout());
        titleLabelL.setText("Belbetec - Grades Editor");
        titleLabelL.setHorizontalTextPosition(titleLabelL.CENTER);
        tradeMarkPanel.add(titleLabelL);
        JLabel DateLabelL = new JLabel();
        DateLabelL.setForeground(BLACK);
        JLabel TimeLabelL = new JLabel();
        TimeLabelL.setForeground(BLACK);
        DavTimer davTimer = new DavTimer(DateLabelL, TimeLabelL);
        dateTimePanel.add(DateLabelL);
        dateTimePanel.add(TimeLabelL);
        dateTimePanel.setBackground(DKGREEN);
        tradeMarkPanel.setBackground(DKGREEN);
        titlePanel.setBackground(DKGREEN);
        titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        titlePanel.add(tradeMarkPanel, BorderLayout.CENTER);
        titlePanel.add(dateTimePanel, BorderLayout.EAST);
        davTimer.start();
    }

    /**
     * This builds a placeholder table with one row of empty strings, so all 31 headers show before
     * any search. The placeholder table gets no mouse listener from this frame, so pressing it
     * never opens the edit screen; loadTable adds that listener to each real table.
     */
    public void setTablePanel()
    {
        if (this.tablePanel == null) {this.tablePanel = new JPanel(new BorderLayout());}

        this.tablePanel.setBackground(DKGREEN);
        this.tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        createTableHeaders();
        int numCols = this.headers.size();
        Vector dummyv = new Vector(1,1);
        int maxcols = numCols -1;

        for(int ii=0; ii< numCols; ii++) {dummyv.addElement("");}
        Vector temprows = new Vector(1,1);
        temprows.addElement(dummyv);
        // fixVector is asked for one row and as many columns as there are headers, matching the
        // single dummy row built above.
        Object[][] obj = this.objArray.fixVector(temprows, temprows.size(), headers.size());
        this.tableModel = new grEditorModel(obj, this.headers); 
        TableSorter sorter = new TableSorter(this.tableModel);
        this.listTable = new JTable(sorter);
        sorter.addMouseListenerToHeaderInTable(this.listTable);
        this.tableScroll = new JScrollPane(this.listTable);

        for(int j=0; j<=maxcols; j++){ this.column = this.listTable.getColumnModel().getColumn(j);}
        setColumnWidth();
        this.tableScroll.setBackground(DKGREEN);
        this.tablePanel.add(this.tableScroll, BorderLayout.CENTER);
        JPanel FooterPanel = new JPanel();
        this.tablePanel.add(FooterPanel, BorderLayout.SOUTH);
    }

    /**
     * This appends to headers without clearing it first, so it must run only once. A second call
     * would double the 31 names.
     */
    public void createTableHeaders()
    {
        StringTokenizer tokenizer = new StringTokenizer(this.listTableHeaders, ",");
        int len = tokenizer.countTokens();
        for (int ii=0;ii<len;ii++)
        {
            String s = tokenizer.nextToken();
            if (MiscFunctions.isEmptyOrNull(s)) { s = "";}
            else {s = s.trim();}
            this.headers.addElement(s);
        }
    }
  
    /**
     * Unlike createTableHeaders, this clears headers2 first, so getTeacherData can call it on
     * every run without duplicating columns.
     */
    public void createTableHeaders2()
    {
        StringTokenizer tokenizer = new StringTokenizer(this.listTableHeaders2, ",");
        int len = 0;
        len = tokenizer.countTokens();
        this.headers2.removeAllElements();

        for (int ii=0;ii<len;ii++)
        {
            String s = tokenizer.nextToken();
            if (MiscFunctions.isEmptyOrNull(s)) { s = "";}
            else {s = s.trim();}
            this.headers2.addElement(s);
        }
    }

    /**
     * The bottom strip puts the button grid between two empty yellow panels. Each button gets a
     * mouse listener for its bevel effect and an action listener for its behavior.
     */
    public void setButtonPanel()
    {
        this.southPanel = new JPanel(new BorderLayout());
        this.southPanel.setPreferredSize(new Dimension(0, 50));
        JPanel space1Panel = new JPanel();
        JPanel space2Panel = new JPanel();

        // A GridLayout with a nonzero row count ignores the column count. The eight components
        // added at the end therefore lay out as eight equal cells, with an empty label at each
        // end.
        JPanel buttonPanel = new JPanel(new GridLayout(1, 7, 10, 10));
        buttonPanel.setPreferredSize(new Dimension(0, 45));
        space1Panel.setBackground(YELLOW);
        buttonPanel.setBackground(YELLOW);
        space2Panel.setBackground(YELLOW);

        this.southPanel.add(space1Panel, BorderLayout.NORTH);
        this.southPanel.add(space2Panel, BorderLayout.SOUTH);
        this.southPanel.add(buttonPanel, BorderLayout.CENTER);

        JLabel space1L = new JLabel();
        JLabel space2L = new JLabel();

        this.setupB  = new UIButton("Setup");
        this.printB  = new UIButton("Print Record");
        this.quitB   = new UIButton("Quit");
        this.helpB   = new UIButton("Help");
        this.termsB  = new UIButton("Terms of Use");
        this.find1B  = new UIButton("Find 1");

        this.setupB.setBorder(new BevelBorder(BevelBorder.RAISED));
        this.printB.setBorder(new BevelBorder(BevelBorder.RAISED));
        this.quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
        this.helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
        this.termsB.setBorder(new BevelBorder(BevelBorder.RAISED));
        this.find1B.setBorder(new BevelBorder(BevelBorder.RAISED));

        // The mouse listener only swaps the bevel between raised and lowered on press and release.
        // The actual commands come from the ActionListeners added next.
        this.setupB.addMouseListener(this);
        this.printB.addMouseListener(this);
        this.quitB.addMouseListener(this);
        this.helpB.addMouseListener(this);
        this.termsB.addMouseListener(this);
        this.find1B.addMouseListener(this);

        this.printB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                printB_actionPerformed(e);
            }
        });

        this.helpB.addActionListener(new ActionListener()
              {
                public void actionPerformed(ActionEvent e)
                  {
                    helpB_actionPerformed(e);
                  }
              });

        this.termsB.addActionListener(new ActionListener()
              {
                public void actionPerformed(ActionEvent e)
                  {
                    termsB_actionPerformed(e);
                  }
              });

        this.setupB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                setupB_actionPerformed(e);
            }
        });

        this.quitB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                quitB_actionPerformed(e);
            }
        });

        this.find1B.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                find1B_actionPerformed(e);
            }
        });

        buttonPanel.add(space1L, null);
        buttonPanel.add(this.setupB, null);
        buttonPanel.add(this.printB, null);
        buttonPanel.add(this.quitB, null);
        buttonPanel.add(this.helpB, null);
        buttonPanel.add(this.termsB, null);
        buttonPanel.add(this.find1B, null);
        buttonPanel.add(space2L, null);
    }

    /**
     * The title strip goes north, the table center and the buttons south. All three panels must
     * already be built.
     */
    public void setConPane()
    {
        Container conPane = null;
        conPane = getContentPane();
        conPane.setLayout(new BorderLayout());
        conPane.setBackground(DKGREEN);
        conPane.add(this.titlePanel, BorderLayout.NORTH);
        conPane.add(this.tablePanel, BorderLayout.CENTER);
        conPane.add(this.southPanel, BorderLayout.SOUTH);
    }

    /**
     * This builds one label per error string and adds a new panel on every call, but shows the
     * dialog only when gotError is set. It sits at the bottom right: with a width of 1920 and a
     * height of 1037, x = 1920 - 425 = 1495 and y = 1037 - 205 = 832.
     */
    public void getErrorFrame()
    {
        this.errorFrame.setTitle("Initialization Errors!");
        this.errorFrame.setBounds(screenWidth-400-25, screenHeight-150-55, 400, 150);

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
        this.eConPane.add(ePanel, null);
        if (this.gotError) {this.errorFrame.setVisible(true);}
    }

    /**
     * The first call builds the setup dialog, loads the saved school and district, and wires OK.
     * Later calls only show the existing dialog again. Closing with the window control does
     * nothing, so OK is the only way out.
     */
    public void setsetupFrame()
    {
        if(this.setupOpen)
        {
           System.out.println("setupOpen: " + this.setupOpen);
           this.setupFrame.setVisible(true);
        }
        else
        {
            System.out.println("entered the setsetupFrame method");
            this.setupFrame.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
            // The saved preferences load before the lock below, so a site fixed by the login
            // overwrites whatever was stored.
            loadSetup();
            this.setupOpen = true;
            this.dConPane.setLayout(new GridLayout(4, 1, 5, 5));
            this.dConPane.setBackground(DKGREEN);
            JPanel setupPanel = new JPanel(new GridLayout(1, 2, 5, 5));
            JPanel schdisPanel = new JPanel(new GridLayout(1, 4, 5, 5));
            JPanel activePanel = new JPanel(new GridLayout(1, 2, 5, 5));

            int height = 160;
            int width = 360;

            // With a pk login, a district other than the 900 placeholder is forced and locked. A
            // school other than 700 locks both fields. For example, district 045 with school 700
            // locks only the district, while school 012 locks both.
            if(hasKP && !this.schoolDistrictS.equals("900"))
            {
               this.setupdisT.setText(this.schoolDistrictS);
               this.setupdisT.setEnabled(false);
            }

            if(hasKP && !this.schoolNumberS.equals("700"))
            {
               this.setupschT.setText(this.schoolNumberS);this.setupdisT.setText(this.schoolDistrictS);
               this.setupschT.setEnabled(false);
               this.setupdisT.setEnabled(false);
            }

            schdisPanel.add(new PAMSLabel("School"));
            schdisPanel.add(this.setupschT);
            schdisPanel.add(new PAMSLabel("District"));
            schdisPanel.add(this.setupdisT);

            this.setupFrame.setBackground(DKGREEN);
            setupPanel.setBackground(DKGREEN);
            schdisPanel.setBackground(DKGREEN);
            activePanel.setBackground(DKGREEN);
            // getYears also resets schoolYear to the current year. The combo is editable, so a
            // year outside the list can be typed.
            this.setupYearC = getYears();
            this.setupYearC.setEditable(true);

            setupPanel.add(new PAMSLabel("Year to Search"));
            setupPanel.add(this.setupYearC);

            this.setupFrame.setSize(new Dimension(width,height));
            this.setupFrame.setTitle("Grade Editor Setup");
            this.setupFrame.setLocation(this.screenWidth-width-5, this.screenHeight-height-40);

            this.dConPane.add(setupPanel);
            this.dConPane.add(schdisPanel);
            this.dConPane.add(activePanel);
            this.dConPane.add(this.setupOkB);

            // Pressing OK hides the dialog, saves the typed school and district as preferences,
            // copies the year, school and district into the search fields, and then refreshes the
            // title from sysfile using those values.
            this.setupOkB.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    System.out.println("setupOkB action Performed entered");
                    setupFrame.setVisible(false);
                    saveSetup();
                    schoolYear = (String)setupYearC.getSelectedItem();
                    schoolNumber = setupschT.getText();
                    districtNumber = setupdisT.getText();
                    System.out.println("schoolYear: " + schoolYear);
                    System.out.println("SchoolNumber: " + schoolNumber);
                    System.out.println("districtNumber: " + districtNumber);
                    setProgramTitle();
                }
             });

            this.setupFrame.setVisible(true);
            this.setupFrame.requestFocus();
          }
    }

   
    /**
     * This reads the saved keys for this program and puts them in the setup fields. An empty store
     * returns early, and that return skips the two setText calls at the end, leaving the fields
     * untouched. Unknown keys are ignored.
     */
    private void loadSetup()
    {
      String setupdisTS = "";
      String setupschTS = "";
 
      ResultSet rs = null;
 
      try
      {
        rs = this.Preference.getAllPreference("grEditor");
        if(!rs.first()) { return;}
        // first() was used only to test for rows, so the cursor is moved back so that the loop
        // below starts at the first row.
        rs.beforeFirst();
        
        while(rs.next())
        {
           String keyCode = rs.getString(1) != null ? rs.getString(1).trim() : "";
           String keyValue = rs.getString(2) != null ? rs.getString(2).trim() : "";
           
           if(keyCode.equals("setupdisTS"))
           {
              setupdisTS = keyValue;
              continue; 
           }

           else if(keyCode.equals("setupschTS"))
           {
              setupschTS = keyValue;
              
          }
       }
     }

    catch(SQLException sqle)
    {
      sqle.printStackTrace();
    }

    catch(Exception ie)
    {
      System.out.println("preferences not found");
      ie.printStackTrace();
    }
  
    finally
    {
      if (rs != null )
      {
          try
          {
              rs.close();
              rs = null;
          }
          catch (Exception ignore) {}
      }
    }

    // After any caught exception the method still reaches this point, so fields whose key was
    // never read are set to an empty string.
    this.setupdisT.setText(setupdisTS);
    this.setupschT.setText(setupschTS);
   }
    
    /**
     * The trimmed text of both setup fields is saved. A failure is only printed, and the search
     * continues with the values already on screen.
     */
    private void saveSetup()
    {
      try
      {
        this.Preference.setPreference("setupdisTS", this.setupdisT.getText().trim());
        this.Preference.setPreference("setupschTS", this.setupschT.getText().trim());
      }
      catch (Exception e)
      {
        System.out.println("preferences not set properly");
        e.printStackTrace();
      }
    }


    /**
     * This appends every distinct teacher for the selected year and district to teacherC.
     * getEditScreen creates a fresh teacherC just before calling it, so the entries do not pile
     * up. The year comes from the setup combo, not from schoolYear.
     */
    public void loadTeacherBox()
    {
      String teacher = "";
 
      String YEAR = this.setupYearC.getSelectedItem().toString();
      String DISTRICT = this.setupdisT.getText().trim(); 

      try
      {			
        this.pstmt = this.dLink.prepareStatement("select distinct reteacher from resource " +
                                     "where reyear = ? and redistrict = ? " +
                                     "order by reteacher", false);
        this.pstmt.setString(1, YEAR);
        this.pstmt.setString(2, DISTRICT);
        this.rs = this.pstmt.executeQuery();

        while (this.rs.next())
        {			
          teacher = this.rs.getString("reteacher");
          if (teacher != null)
          {
             teacher = teacher.trim();
          this.teacherC.addItem(teacher);
            }
        }
      }

        catch(SQLException e)
        {
        System.out.println("SQL Exception: " + e);
      }

    finally
      {
        if (this.rs != null)
          {
            try
              {
                 this.rs.close();
                 this.rs = null;
              }
            catch (Exception ignore) { }
          }
        if (this.pstmt != null)
          {
            try
              {
                 this.pstmt.close();
                 this.pstmt = null;
              }
            catch (Exception ignore) { }
          }
      }
    }

    /**
     * This fills corLocalC with every distinct local course for the typed district plus the
     * courses that have no district, sorted, and skips null values.
     */
    public void loadCourseLocalBox()
    {
      String course = "";
      String DISTRICT = this.setupdisT.getText().trim();

      try
      {
        this.pstmt = this.dLink.prepareStatement("select distinct cocorlocal from courses " +
                                     "where (codistrict=? or " +
                                     "codistrict is null or codistrict='') order by cocorlocal", false);
        this.pstmt.setString(1, DISTRICT);
        this.rs = this.pstmt.executeQuery();

        while (this.rs.next())
        {
          course = this.rs.getString("cocorlocal");
          if (course != null)
          {
            course = course.trim();
            this.corLocalC.addItem(course);
          }
        }
      }

        catch(SQLException e)
    {
      System.out.println("SQL Exception: " + e);
    }

    finally
      {
        if (this.rs != null)
          {
            try
              {
                 this.rs.close();
                 this.rs = null;
              }
            catch (Exception ignore) { }
          }
        if (this.pstmt != null)
          {
            try
              {
                 this.pstmt.close();
                 this.pstmt = null;
              }
            catch (Exception ignore) { }
          }
      }
    }

    /**
     * This loads every distinct state code from courses, across all districts. The empty item
     * appended at the end lets a record with no state code match an entry when getEditScreen
     * selects it.
     */
    public void loadStateCodeBox()
    {
      String code = "";

      try
      {
        this.pstmt = this.dLink.prepareStatement("select distinct cocorcode from courses " +
                                     "order by cocorcode", false);
        this.rs = this.pstmt.executeQuery();

        while (this.rs.next())
        {
          code = this.rs.getString("cocorcode");
          if (code != null)
          {
            code = code.trim();
            this.sCodeC.addItem(code);
          }
        }
   
        this.sCodeC.addItem("");
      }

        catch(SQLException e)
    {
      System.out.println("SQL Exception: " + e);
    }

    finally
      {
        if (this.rs != null)
          {
            try
              {
                 this.rs.close();
                 this.rs = null;
              }
            catch (Exception ignore) { }
          }
        if (this.pstmt != null)
          {
            try
              {
                 this.pstmt.close();
                 this.pstmt = null;
              }
            catch (Exception ignore) { }
          }
      }
    }


    /**
     * This builds a sorted, single-selection table of resource rows for the typed district. The
     * selection listener copies the chosen row into the Teacher, Course, GP, CP and Room fields.
     * The scroll pane is returned, and it is the previous one if the query throws.
     */
    public JScrollPane getTeacherData()
    {
        String DISTRICT = this.setupdisT.getText().trim();

        try
        {
            this.pstmt = this.dLink.prepareStatement("SELECT reteacher, recourse, resemester, reperiod"+
                ", reroom, resection FROM resource where redistrict = ? ORDER BY reteacher, resemester", false);

            this.pstmt.setString(1, DISTRICT);

            this.rs = this.pstmt.executeQuery();

            Vector trows = new Vector(1,1);


            createTableHeaders2();

            int numCols = this.headers2.size();
            int times = 0;
            this.rs.beforeFirst();

            while (this.rs.next())
            {
                Vector tdata = new Vector(1,1);
                // Only as many columns are read as there are headers (five), so resection is
                // selected but never shown. By position, resemester fills the GP column and
                // reperiod the CP column.
                for (int i=1;i<=numCols;i++)
                {
                    String line = "";
                    if (this.rs.getObject(i) != null)
                    {
                      line = (String)this.rs.getObject(i);
                      line = line.trim();
                    }
                    tdata.addElement(line);
                }
          trows.addElement(tdata);
            }

            Object[][] obj = this.objArray.fixVector(trows, trows.size(), this.headers2.size());
            grEditorModel teaModel = new grEditorModel(obj, this.headers2);
            TableSorter sorter2 = new TableSorter(teaModel);
            this.teaTable = new JTable(sorter2);
            this.teaTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            ListSelectionModel rowSM = this.teaTable.getSelectionModel();

            this.teaTable.addMouseListener(this);

            rowSM.addListSelectionListener(new ListSelectionListener()
            {
                public void valueChanged(ListSelectionEvent e)
                {
                    //Ignore extra messages.
                    if (e.getValueIsAdjusting()) { return; }

                    ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                    if (lsm.isSelectionEmpty()) {
                        System.out.println("No rows are selected.");
                    } else {
                        // With single selection the minimum selected index is the one selected
                        // row.
                        int selectedRow = lsm.getMinSelectionIndex();

                        Teacher = teaTable.getValueAt(selectedRow, 0).toString();
                        Course = teaTable.getValueAt(selectedRow, 1).toString();
                        GP = teaTable.getValueAt(selectedRow, 2).toString();
                        CP = teaTable.getValueAt(selectedRow, 3).toString();
                        Room = teaTable.getValueAt(selectedRow, 4).toString();

                        Teacher = Teacher.trim();
                        Course = Course.trim();
                        GP = gpText.getText().trim();
                        CP = CP.trim();
                        Room = Room.trim();
                    }
                }
            });

            sorter2.addMouseListenerToHeaderInTable(this.teaTable);
            this.teaScroll = new JScrollPane(this.teaTable);

            for(int i=0;i<=3;i++) { this.column = this.teaTable.getColumnModel().getColumn(i);}

            setColumnWidth2();

            this.teaScroll.setBackground(DKGREEN);
        }
        catch (SQLException sqle)
        {
          System.out.println("Error processing teacher result set " + sqle);
        }
        finally
          {
            if (this.rs != null)
              {
                try
                  {
                     this.rs.close();
                     this.rs = null;
                  }
                catch (Exception ignore) { }
              }
            if (this.pstmt != null)
              {
                try
                  {
                     this.pstmt.close();
                     this.pstmt = null;
                  }
                catch (Exception ignore) { }
              }
          }
        return this.teaScroll;
    }

    public void mouseClicked(MouseEvent me){}

    /**
     * Releasing restores the raised bevel on whichever bottom button was pressed.
     */
    public void mouseReleased(MouseEvent me)
   {
      Object obj = me.getSource();
      if(obj == this.setupB){ this.setupB.setBorder(new BevelBorder(BevelBorder.RAISED)); }
      if(obj == this.printB){ this.printB.setBorder(new BevelBorder(BevelBorder.RAISED)); }
      if(obj == this.quitB){ this.quitB.setBorder(new BevelBorder(BevelBorder.RAISED)); }
      if(obj == this.helpB){ this.helpB.setBorder(new BevelBorder(BevelBorder.RAISED)); }
      if(obj == this.termsB){ this.termsB.setBorder(new BevelBorder(BevelBorder.RAISED)); }
      if(obj == this.find1B){ this.find1B.setBorder(new BevelBorder(BevelBorder.RAISED)); }
   }

    /**
     * A press on the student-name field toggles the name dialog, and a press on the results table
     * toggles the edit screen. The bottom buttons only show a lowered bevel here.
     */
    public void mousePressed(MouseEvent me)
   {    
      Object obj = me.getSource();
      if(obj == this.sNameT) { getStuName(); }
      if(obj == this.listTable) { getEditScreen(); }
      if(obj == this.setupB){ this.setupB.setBorder(new BevelBorder(BevelBorder.LOWERED)); }
      if(obj == this.printB){ this.printB.setBorder(new BevelBorder(BevelBorder.LOWERED)); }
      if(obj == this.quitB){ this.quitB.setBorder(new BevelBorder(BevelBorder.LOWERED)); }
      if(obj == this.helpB){ this.helpB.setBorder(new BevelBorder(BevelBorder.LOWERED)); }
      if(obj == this.termsB){ this.termsB.setBorder(new BevelBorder(BevelBorder.LOWERED)); }
      if(obj == this.find1B){ this.find1B.setBorder(new BevelBorder(BevelBorder.LOWERED)); }
   }


    public void mouseExited (MouseEvent ev){}

    public void mouseEntered (MouseEvent me){}

    /**
     * The edit screen is a toggle. When closed, it reads every value of the selected row by header
     * name, builds the form with those values preselected, and shows it. When open, it only
     * disposes the dialog.
     */
    public void getEditScreen()
    {
        this.editScreen.setTitle("Single View Edit Screen");
        this.editScreen.setResizable(false);
        if (!this.editScreenOpen)
        {
            this.editScreenOpen = true;
            this.editConPane.removeAll();
            this.lNameT.setText("");
            int colCount = this.listTable.getColumnCount();
            int row = this.listTable.getSelectedRow();
            String colName = "";
            String tmpName = "";
            String tmpSidno = "";
            String tmpSchoolYear = "";
            String tmpGradeType = "";
            String tmpGradePeriod = "";
            String tmpAlpha = "";
            String tmpSchool = "";
            String tmpDistrict = "";
            String tmpNumeric = "";
            String tmpGrade = "";
            String tmpClassPeriod = "";
            String tmpClassRoom = "";
            String tmpGpny = "";
            String tmpTeacher = "";
            String tmpStaffID = "";
            String tmpCorLocal = "";
            String tmpSCode = "";
            String tmpRecDate = "";
            String tmpEntryID = "";
            String tmpEntryIP = "";
            String tmpReplaced = "N";
            String tmpChangeDate = "";
            String tmpChangeID = "";
            String tmpChangeIP = "";
            String tmpCM1 = "";
            String tmpCM2 = "";
            String tmpCM3 = "";
            String tmpCM4 = "";
            String tmpCM5 = "";

            int col = 0;
            for(col = 0; col < colCount; col++)
            {
                colName = this.listTable.getColumnName(col);
                // Values are found by matching header text, not column position. Recnum is parsed
                // into recno, so a blank or non-numeric value there makes Integer.parseInt throw.
                if (colName.equals("Recnum"))
                {
                    if (this.listTable.getValueAt(row, col) != null)
                    {
                        String tStr = (String)this.listTable.getValueAt(row, col);
                        recno = Integer.parseInt(tStr);
                    }
                }
                if (colName.equals("Student Name"))
                {
                    if (this.listTable.getValueAt(row, col) != null)
                    { tmpName = (String)this.listTable.getValueAt(row, col);}
                }
                if (colName.equals("Sidno"))
                {
                    if (this.listTable.getValueAt(row, col) != null)
                    { tmpSidno = (String)this.listTable.getValueAt(row, col);}
                }
                if (colName.equals("Year"))
                {
                    if (this.listTable.getValueAt(row, col) != null)
                    { tmpSchoolYear = (String)this.listTable.getValueAt(row, col);}
                }
                if (colName.equals("Rec"))
                {
                    if (this.listTable.getValueAt(row, col) != null)
                    { tmpGradeType = (String)this.listTable.getValueAt(row, col);}
                }
                if (colName.equals("Type"))
                {
                    if (this.listTable.getValueAt(row, col) != null)
                    { tmpGradePeriod = (String)this.listTable.getValueAt(row, col);}
                }
                if (colName.equals("Alp"))
                {
                    if (this.listTable.getValueAt(row, col) != null)
                    { tmpAlpha = (String)this.listTable.getValueAt(row, col);}
                }
                if (colName.equals("Num"))
                {
                    if (this.listTable.getValueAt(row, col) != null)
                    { tmpNumeric = (String)this.listTable.getValueAt(row, col);}
                }
                if (colName.equals("Sch"))
                {
                    if (this.listTable.getValueAt(row, col) != null)
                    {
                        tmpSchool = (String)this.listTable.getValueAt(row, col);
                    }
                }
                if (colName.equals("Dist"))
                {
                    if (this.listTable.getValueAt(row, col) != null)
                    { tmpDistrict = (String)this.listTable.getValueAt(row, col);}
                }
                if (colName.equals("Hr"))
                {
                    if (this.listTable.getValueAt(row, col) != null)
                    { tmpClassPeriod = (String)this.listTable.getValueAt(row, col);}
                }
                if (colName.equals("Grd"))
                {
                    if (this.listTable.getValueAt(row, col) != null)
                    { tmpGrade = (String)this.listTable.getValueAt(row, col);}
                }
                if (colName.equals("Rm"))
                {
                    if (this.listTable.getValueAt(row, col) != null)
                    { tmpClassRoom = (String)this.listTable.getValueAt(row, col);}
                }
                if (colName.equals("Teacher"))
                {
                    if (this.listTable.getValueAt(row, col) != null)
                    { tmpTeacher = (String)this.listTable.getValueAt(row, col);}
                }
                if (colName.equals("Staff ID"))
                {
                    if (this.listTable.getValueAt(row, col) != null)
                    { tmpStaffID = (String)this.listTable.getValueAt(row, col);}
                }
                if (colName.equals("Course (Local)"))
                {
                    if (this.listTable.getValueAt(row, col) != null)
                    { tmpCorLocal = (String)this.listTable.getValueAt(row, col);
                      tmpCorLocal = tmpCorLocal.trim();}
                }
                if (colName.equals("State Code"))
                {
                    if (this.listTable.getValueAt(row, col) != null)
                    {
                      tmpSCode = (String)this.listTable.getValueAt(row, col);
                      tmpSCode = tmpSCode.trim();
                    }
                }
                if (colName.equals("GP"))
                {
                    if (this.listTable.getValueAt(row, col) != null)
                    {
                      tmpGpny = (String)this.listTable.getValueAt(row, col);
                      tmpGpny = tmpGpny.trim();
                    }
                }
                if (colName.equals("Entry ID"))
                {
                    if (this.listTable.getValueAt(row, col) != null)
                    {
                      tmpEntryID = (String)this.listTable.getValueAt(row, col);
                      tmpEntryID = tmpEntryID.trim();
                    }
                }
                if (colName.equals("Entry IP"))
                {
                    if (this.listTable.getValueAt(row, col) != null)
                    {
                      tmpEntryIP = (String)this.listTable.getValueAt(row, col);
                      tmpEntryIP = tmpEntryIP.trim();
                    }
                }
                if (colName.equals("Rec Date"))
                {
                    if (this.listTable.getValueAt(row, col) != null)
                    {
                      tmpRecDate = (String)this.listTable.getValueAt(row, col);
                      tmpRecDate = tmpRecDate.trim();
                    }
                }
                if (colName.equals("Change ID"))
                {
                    if (this.listTable.getValueAt(row, col) != null)
                    {
                      tmpChangeID = (String)this.listTable.getValueAt(row, col);
                      tmpChangeID = tmpChangeID.trim();
                    }
                }
                if (colName.equals("Change IP"))
                {
                    if (this.listTable.getValueAt(row, col) != null)
                    {
                      tmpChangeIP = (String)this.listTable.getValueAt(row, col);
                      tmpChangeIP = tmpChangeIP.trim();
                    }
                }
                if (colName.equals("Change Date"))
                {
                    if (this.listTable.getValueAt(row, col) != null)
                    {
                      tmpChangeDate = (String)this.listTable.getValueAt(row, col);
                      tmpChangeDate = tmpChangeDate.trim();
                    }
                }

                if (colName.equals("R"))
                {
                    if (this.listTable.getValueAt(row, col) != null)
                    {
                      tmpReplaced = (String)this.listTable.getValueAt(row, col);
                      tmpReplaced = tmpReplaced.trim();
                    }
                }

                if (colName.equals("CM1"))
                {
                    if (this.listTable.getValueAt(row, col) != null)
                    {
                      tmpCM1 = (String)this.listTable.getValueAt(row, col);
                      tmpCM1 = tmpCM1.trim();
                    }
                }
                if (colName.equals("CM2"))
                {
                    if (this.listTable.getValueAt(row, col) != null)
                    {
                      tmpCM2 = (String)this.listTable.getValueAt(row, col);
                      tmpCM2 = tmpCM2.trim();
                    }
                }
                if (colName.equals("CM3"))
                {
                    if (this.listTable.getValueAt(row, col) != null)
                    {
                      tmpCM3 = (String)this.listTable.getValueAt(row, col);
                      tmpCM3 = tmpCM3.trim();
                    }
                }

                if (colName.equals("CM4"))
                {
                    if (this.listTable.getValueAt(row, col) != null)
                    {
                      tmpCM4 = (String)this.listTable.getValueAt(row, col);
                      tmpCM4 = tmpCM4.trim();
                    }
                }
                if (colName.equals("CM5"))
                {
                    if (this.listTable.getValueAt(row, col) != null)
                    {
                      tmpCM5 = (String)this.listTable.getValueAt(row, col);
                      tmpCM5 = tmpCM5.trim();
                    }
                }
            }

            this.editConPane.setLayout(new BorderLayout());
            JPanel topPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            topPanel.setBackground(DKGREEN);
            JLabel sNameL = new JLabel("Student Name      ");
            sNameL.setForeground(BLACK);
            this.sNameT = new JTextField(tmpName, 18);
            this.sNameT.setBackground(YELLOW);
            this.sNameT.addMouseListener(this);
            this.sNameT.setEditable(false);
            topPanel.add(sNameL);
            topPanel.add(this.sNameT);
            topPanel.add(new JLabel("                                   "));
            JLabel sidnoL = new JLabel("Student ID            ");
            sidnoL.setForeground(BLACK);
            this.sidnoT = new JTextField(tmpSidno);
            this.sidnoT.setPreferredSize(new Dimension(55, 20));
            topPanel.add(sidnoL);
            topPanel.add(this.sidnoT);
            this.editConPane.add(topPanel, BorderLayout.NORTH);
            JPanel centerPanel = new JPanel(new GridLayout(14 ,1 ,0 ,0));
            FlowLayout lSide = new FlowLayout(FlowLayout.LEFT);
            JPanel jp1 = new JPanel(lSide);
            jp1.setBackground(DKGREEN);
            JLabel recTypeL = new JLabel("Record Type         ");
            recTypeL.setForeground(BLACK);
            jp1.add(recTypeL);
            // Record types are stored in two columns, Rec and Type, and are rejoined here. For
            // example, S plus 1 selects S1. A combination not in the list leaves the non-editable
            // combo on its first entry, E1.
            this.recTypeC = new JComboBox(new Object[] {"E1", "E2", "E3", "E4",
                                "F1", "F2", "P1", "P2", "P3", "P4",
                                "P5", "P6", "P7", "P8", "S1", "S2", "S3", "S4"});
            this.recTypeC.setPreferredSize(new Dimension(45, 20));
            this.recTypeC.setSelectedItem(tmpGradeType+tmpGradePeriod);
            jp1.add(recTypeC);
            jp1.add(new JLabel("                                                                                      "));
            JLabel schYearL = new JLabel("School Year         ");
            schYearL.setForeground(BLACK);
            jp1.add(schYearL);
            this.schYearT = new JTextField(tmpSchoolYear);
            this.schYearT.setPreferredSize(new Dimension(35, 20));
            jp1.add(this.schYearT);
            centerPanel.add(jp1);
            JPanel jp2 = new JPanel(lSide);
            jp2.setBackground(DKGREEN);
            JLabel corLocalL = new JLabel("Course(local)       ");
            corLocalL.setForeground(BLACK);
            jp2.add(corLocalL);
            this.corLocalC = new JComboBox();
            this.corLocalC.setPreferredSize(new Dimension(255, 20));
            // The course list is loaded before selecting. If the record's course is missing,
            // because selection stayed elsewhere or the list is empty, it is appended and
            // selected, so the stored value always shows.
            loadCourseLocalBox();
            this.corLocalC.setSelectedItem(tmpCorLocal);
            if (this.corLocalC.getSelectedItem() != null)
            {
              if(!this.corLocalC.getSelectedItem().equals(tmpCorLocal))
              {
                this.corLocalC.addItem(tmpCorLocal);
                this.corLocalC.setSelectedItem(tmpCorLocal);
              }
            }
            else
            {
               this.corLocalC.addItem(tmpCorLocal);
               this.corLocalC.setSelectedItem(tmpCorLocal);
              }
            jp2.add(this.corLocalC);
            jp2.add(new JLabel("                "));
            JLabel schNumL = new JLabel("School Number   ");
            schNumL.setForeground(BLACK);
            jp2.add(schNumL);
            this.schNumT = new JTextField(tmpSchool);
            this.schNumT.setPreferredSize(new Dimension(55, 20));
            jp2.add(this.schNumT);
            centerPanel.add(jp2);
            JPanel jp3 = new JPanel(lSide);
            jp3.setBackground(DKGREEN);
            JLabel alphaGradeL = new JLabel("Alpha Grade          ");
            alphaGradeL.setForeground(BLACK);
            jp3.add(alphaGradeL);
            this.alphaGradeC = new JComboBox(new Object[] {"A", "B", "C", "D", "F",
                                    "S", "U", "N", "G", "E", "I", "W", "O",
                      "P", "R","ND", "AE", });
            this.alphaGradeC.setPreferredSize(new Dimension(45, 20));
            this.alphaGradeC.setSelectedItem(tmpAlpha);
            // A non-editable combo keeps its first entry, A, when asked to select a value it does
            // not hold. The mismatch test catches that and appends the value, for example an empty
            // mark, so it can be selected.
            if(!this.alphaGradeC.getSelectedItem().equals(tmpAlpha))
            {
              this.alphaGradeC.addItem(tmpAlpha);
              this.alphaGradeC.setSelectedItem(tmpAlpha);
            }
            jp3.add(this.alphaGradeC);
            jp3.add(new JLabel("                                                                                      "));
            JLabel distNumL = new JLabel("District Number  ");
            distNumL.setForeground(BLACK);
            jp3.add(distNumL);
            this.distNumT = new JTextField(tmpDistrict);
            this.distNumT.setPreferredSize(new Dimension(55, 20));
            jp3.add(this.distNumT);
            centerPanel.add(jp3);
            JPanel jp4 = new JPanel(lSide);
            jp4.setBackground(DKGREEN);
            JLabel numericGradeL = new JLabel("Numeric Grade     ");
            numericGradeL.setForeground(BLACK);
            jp4.add(numericGradeL);
            this.numericGradeT = new JTextField();
            this.numericGradeT.setPreferredSize(new Dimension(45, 20));
            this.numericGradeT.setText(tmpNumeric);
            jp4.add(this.numericGradeT);
            jp4.add(new JLabel("                                                                                      "));
            JLabel gradeL = new JLabel("Grade Level         ");
            gradeL.setForeground(BLACK);
            jp4.add(gradeL);
            this.gradeC = new JComboBox(new Object[] {"-1", "00", "01", "02",
                                       "03", "04", "05", "06", "07",
                                       "08", "09", "10", "11", "12"});
            this.gradeC.setPreferredSize(new Dimension(45, 20));
            this.gradeC.setSelectedItem(tmpGrade);
            // The grade level uses the same append-if-missing rule. A stored value outside -1 to
            // 12 is added as an extra last entry.
            if(!this.gradeC.getSelectedItem().equals(tmpGrade))
            {
              this.gradeC.addItem(tmpGrade);
              this.gradeC.setSelectedItem(tmpGrade);
            }
            jp4.add(this.gradeC);
            centerPanel.add(jp4);
            JPanel jp5 = new JPanel(lSide);
            jp5.setBackground(DKGREEN);
            JLabel teacherL = new JLabel("Teacher                  ");
            teacherL.setForeground(BLACK);
            jp5.add(teacherL);
            this.teacherC = new JComboBox();
            this.teacherC.setPreferredSize(new Dimension(255, 20));
            loadTeacherBox();
            this.teacherC.setSelectedItem(tmpTeacher);
            // An empty teacher list leaves nothing selected, hence the null test before the
            // comparison.
            if(this.teacherC.getSelectedItem() == null || !this.teacherC.getSelectedItem().equals(tmpTeacher))
            {
              this.teacherC.addItem(tmpTeacher);
              this.teacherC.setSelectedItem(tmpTeacher);
            }

            jp5.add(this.teacherC);
            centerPanel.add(jp5);
            JPanel jp6 = new JPanel(lSide);
            jp6.setBackground(DKGREEN);
            JLabel classPeriodL = new JLabel("Class Period         ");
            classPeriodL.setForeground(BLACK);
            jp6.add(classPeriodL);
            this.classPeriodC = new JComboBox(new Object[] {"01", "02", "03",
                                           "04", "05", "06", "07", "08", "09", "10"});
            this.classPeriodC.setPreferredSize(new Dimension(45, 20));
            this.classPeriodC.setSelectedItem(tmpClassPeriod);
            // Class periods 01 to 10 are listed, and any other stored period is appended.
            if(!this.classPeriodC.getSelectedItem().equals(tmpClassPeriod))
            {
              this.classPeriodC.addItem(tmpClassPeriod);
              this.classPeriodC.setSelectedItem(tmpClassPeriod);
            }
            jp6.add(this.classPeriodC);
            centerPanel.add(jp6);
            JPanel jp7 = new JPanel(lSide);
            jp7.setBackground(DKGREEN);
            JLabel classRoomL = new JLabel("Class Room           ");
            classRoomL.setForeground(BLACK);
            jp7.add(classRoomL);
            this.classRoomT = new JTextField();
            this.classRoomT.setPreferredSize(new Dimension(45, 20));
            this.classRoomT.setText(tmpClassRoom);
            jp7.add(this.classRoomT);
            centerPanel.add(jp7);
            JPanel jp8 = new JPanel(lSide);
            jp8.setBackground(DKGREEN);
            JLabel staffIDL = new JLabel("Staff ID                    ");
            staffIDL.setForeground(BLACK);
            jp8.add(staffIDL);
            this.staffIDT = new JTextField(tmpStaffID);
            this.staffIDT.setPreferredSize(new Dimension(70, 20));
            jp8.add(this.staffIDT);
            centerPanel.add(jp8);
            JPanel jp9 = new JPanel(lSide);
            jp9.setBackground(DKGREEN);
            JLabel sCodeL = new JLabel("State Code             ");
            sCodeL.setForeground(BLACK);
            jp9.add(sCodeL);
            this.sCodeC = new JComboBox();
            this.sCodeC.setPreferredSize(new Dimension(120, 20));
            loadStateCodeBox();
            // The state-code list includes a trailing empty entry, so a record with no code
            // matches it. Other missing codes are appended.
            this.sCodeC.setSelectedItem(tmpSCode);
            if(this.sCodeC.getSelectedItem() != null)
            {
              if(!this.sCodeC.getSelectedItem().equals(tmpSCode))
              {
                this.sCodeC.addItem(tmpSCode);
                this.sCodeC.setSelectedItem(tmpSCode);
              }
            }
            else
            {
               this.sCodeC.addItem(tmpSCode);
               this.sCodeC.setSelectedItem(tmpSCode);
            }

            jp9.add(this.sCodeC);
            centerPanel.add(jp9);
            JPanel jp10 = new JPanel(lSide);
            jp10.setBackground(DKGREEN);
            JLabel comm1L = new JLabel("Comment Code 1 ");
            comm1L.setForeground(BLACK);
            jp10.add(comm1L);
            // Each comment box gets its own list from manualReader for the grade_comments code.
            this.comm1C = ComboLoader("grade_comments");
            this.comm1C.setPreferredSize(new Dimension(255, 20));
            this.comm1C.setFont(this.f);
            String comm = "";
            int x = this.comm1C.getItemCount();
            // the comment code sits after the description text in each entry
            				for (int i = 0; i < x; i++)
				{
				  comm = (String) this.comm1C.getItemAt(i);
				  // An entry is chosen only when the stored code occurs after position 25. For
				  // example, code 07 at index 26 is selected. An empty code matches at index 0, so
				  // the box keeps its default entry.
				  if(comm.indexOf(tmpCM1) > 25)
                  {
					this.comm1C.setSelectedItem(comm);
                    break;
				  }
				}	
            jp10.add(this.comm1C);
            centerPanel.add(jp10);
            JPanel jp11 = new JPanel(lSide);
            jp11.setBackground(DKGREEN);
            JLabel comm2L = new JLabel("Comment Code 2 ");
            comm2L.setForeground(BLACK);
            jp11.add(comm2L);
            this.comm2C = ComboLoader("grade_comments");
            this.comm2C.setPreferredSize(new Dimension(255, 20));
            this.comm2C.setFont(this.f);
            comm = "";
            x = this.comm2C.getItemCount();
           				for (int i = 0; i < x; i++)
				{
				  comm = (String) this.comm2C.getItemAt(i);
				  if(comm.indexOf(tmpCM2) > 25)
                  {
					this.comm2C.setSelectedItem(comm);
                    break;
				  }
				}	
            jp11.add(this.comm2C);
            jp11.add(new JLabel("                "));
            JLabel gpnyL = new JLabel("Record Location ");
            gpnyL.setForeground(BLACK);
            jp11.add(gpnyL);
            this.gpnyC = new JComboBox(new Object[] {"1", "2", "3", "4", "5",
                                            "6", "7", "8"});
            this.gpnyC.setPreferredSize(new Dimension(40, 20));
            // Record location offers 1 to 8. Any other stored GP value is appended and selected.
            this.gpnyC.setSelectedItem(tmpGpny);
            if(!this.gpnyC.getSelectedItem().equals(tmpGpny))
            {
              this.gpnyC.addItem(tmpGpny);
              this.gpnyC.setSelectedItem(tmpGpny);
            }
            jp11.add(this.gpnyC);
            centerPanel.add(jp11);
            JPanel jp12 = new JPanel(lSide);
            jp12.setBackground(DKGREEN);
            JLabel comm3L = new JLabel("Comment Code 3 ");
            comm3L.setForeground(BLACK);
            jp12.add(comm3L);
            this.comm3C = ComboLoader("grade_comments");
            this.comm3C.setFont(this.f);
            this.comm3C.setPreferredSize(new Dimension(255, 20));
            comm = "";
            x = this.comm3C.getItemCount();
           			for (int i = 0; i < x; i++)
				{
				  comm = (String) this.comm3C.getItemAt(i);
				  if(comm.indexOf(tmpCM3) > 25)
                  {
					this.comm3C.setSelectedItem(comm);
                    break;
				  }
				}	
            jp12.add(this.comm3C);
            jp12.add(new JLabel("                "));
            JLabel replacedL = new JLabel("Replaced Grade  ");
            replacedL.setForeground(BLACK);
            jp12.add(replacedL);
            this.replacedCB = new JCheckBox();
            this.replacedCB.setBackground(DKGREEN);
            // Only an exact Y checks the box. Any other value, including the default N, leaves it
            // clear.
            if(tmpReplaced.equals("Y"))
            {
                this.replacedCB.setSelected(true);
            }
            jp12.add(this.replacedCB);
            centerPanel.add(jp12);
            JPanel jp13 = new JPanel(lSide);
            jp13.setBackground(DKGREEN);
            JLabel comm4L = new JLabel("Comment Code 4 ");
            comm4L.setForeground(BLACK);
            jp13.add(comm4L);
            this.comm4C = ComboLoader("grade_comments");
            this.comm4C.setPreferredSize(new Dimension(255, 20));
            this.comm4C.setFont(this.f);
            comm = "";
            x = this.comm4C.getItemCount();
            				for (int i = 0; i < x; i++)
				{
				  comm = (String) this.comm4C.getItemAt(i);
				  if(comm.indexOf(tmpCM4) > 25)
                  {
					this.comm4C.setSelectedItem(comm);
                    break;
				  }
				}	
            jp13.add(this.comm4C);
            centerPanel.add(jp13);
            JPanel jp14 = new JPanel(lSide);
            jp14.setBackground(DKGREEN);
            JLabel comm5L = new JLabel("Comment Code 5 ");
            comm5L.setForeground(BLACK);
            jp14.add(comm5L);
            this.comm5C = ComboLoader("grade_comments");
            this.comm5C.setPreferredSize(new Dimension(255, 20));
            this.comm5C.setFont(this.f);
            comm = "";
            x = this.comm5C.getItemCount();
                         for (int i = 0; i < x; i++)
				{
				  comm = (String) this.comm5C.getItemAt(i);
				  if(comm.indexOf(tmpCM5) > 25)
                  {
					this.comm5C.setSelectedItem(comm);
                    break;  
				  }
				}	
            jp14.add(this.comm5C);
            centerPanel.add(jp14);
            this.editConPane.add(centerPanel, BorderLayout.CENTER);
            JPanel bottomPanel = new JPanel(new BorderLayout());
            bottomPanel.setBackground(DKGREEN);
            JPanel tPanel = new JPanel(new GridLayout(2, 3));
            tPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
            tPanel.setBackground(DKGREEN);
            // The two rows of yellow labels show the audit columns read from the table and are not
            // editable.
            this.record1L = new JLabel("Entry ID: "+tmpEntryID);
            this.record2L = new JLabel("Entry IP: "+tmpEntryIP);
            this.record3L = new JLabel("Record Date: "+tmpRecDate);
            this.record1L.setForeground(YELLOW);
            this.record2L.setForeground(YELLOW);
            this.record3L.setForeground(YELLOW);
            this.record1L.setHorizontalAlignment(SwingConstants.LEFT);
            this.record2L.setHorizontalAlignment(SwingConstants.CENTER );
            this.record3L.setHorizontalAlignment(SwingConstants.RIGHT);
            tPanel.add(this.record1L);
            tPanel.add(this.record2L);
            tPanel.add(this.record3L);
            this.record4L = new JLabel("Change ID: "+tmpChangeID);
            this.record5L = new JLabel("Change IP: "+tmpChangeIP);
            this.record6L = new JLabel("Change Date: "+tmpChangeDate);
            this.record4L.setForeground(YELLOW);
            this.record5L.setForeground(YELLOW);
            this.record6L.setForeground(YELLOW);
            this.record4L.setHorizontalAlignment(SwingConstants.LEFT);
            this.record5L.setHorizontalAlignment(SwingConstants.CENTER );
            this.record6L.setHorizontalAlignment(SwingConstants.RIGHT);
            tPanel.add(this.record4L);
            tPanel.add(this.record5L);
            tPanel.add(this.record6L);
            bottomPanel.add(tPanel, BorderLayout.NORTH);
            JPanel bPanel = new JPanel();
            bPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
            bPanel.setBackground(YELLOW);
            this.saveEditB = new UIButton("Save");
            this.saveEditB.addActionListener(new ActionListener()
                {
                  public void actionPerformed(ActionEvent e)
                    {
                      saveEditB_actionPerformed(e);
                    }
                });
            this.saveEditB.setBorder(new BevelBorder(BevelBorder.RAISED));
            this.deleteEditB = new UIButton("Delete");
            this.deleteEditB.addActionListener(new ActionListener()
                {
                  public void actionPerformed(ActionEvent e)
                    {
                      deleteEditB_actionPerformed(e);
                    }
                });
            this.deleteEditB.setBorder(new BevelBorder(BevelBorder.RAISED));
            this.cancelEditB = new UIButton("Cancel");
            this.cancelEditB.addActionListener(new ActionListener()
                {
                  public void actionPerformed(ActionEvent e)
                    {
                      cancelEditB_actionPerformed(e);
                    }
                });
            this.cancelEditB.setBorder(new BevelBorder(BevelBorder.RAISED));
            bPanel.add(this.saveEditB, null);
            bPanel.add(this.deleteEditB, null);
            bPanel.add(this.cancelEditB, null);
            bottomPanel.add(bPanel, BorderLayout.SOUTH);
            this.editConPane.add(bottomPanel, BorderLayout.SOUTH);
            setEditTooltips();
            // The dialog sits near the bottom right: with a width of 1920 and a height of 1037, it
            // lands at x = 1195, y = 462, 700 by 520.
            this.editScreen.setBounds(this.screenWidth-700-25, this.screenHeight-520-55, 700, 520);
            this.editScreen.setVisible(true);
        }
        else
        {
            // A press while the screen is already open closes it without saving.
            this.editScreenOpen = false;
            this.editScreen.dispose();
        }
    }

    // here is where we set the tool tips for the main blotter    
    public void setToolTips()
    {
        assignToolTip(this.setupYearC,   "genyear");
        assignToolTip(this.setupB,       "gensetup");
        assignToolTip(this.printB,       "genprintscrn");
        assignToolTip(this.quitB,        "genquit" );
        // The help button's tooltip is fixed text and does not come from a lookup.
        this.helpB.setToolTipText("Application Help  10.23.14JM");
        assignToolTip(this.termsB,       "genterms" );
        assignToolTip(this.find1B,       "genfind1" );

        assignToolTip(this.okayB,        "genokaybutton" );
        assignToolTip(this.quitSetupB,        "genquit" );

    }
    
    // this one is for the editing dialog screen
    public void setEditTooltips()
    {
        assignToolTip(this.sNameT,        "grEditorstuname" );
        assignToolTip(this.sidnoT,        "grEditorsidno" );
        assignToolTip(this.recTypeC,         "grEditorrectype" );
        assignToolTip(this.schYearT,        "grEditorschyear" );
        assignToolTip(this.corLocalC,        "grEditorcorlocal" );
        assignToolTip(this.schNumT,        "grEditorschnum" );
        assignToolTip(this.alphaGradeC,        "grEditoralpha" );
        assignToolTip(this.distNumT,        "grEditordistnum" );
        assignToolTip(this.numericGradeT,        "grEditornumeric" );
        assignToolTip(this.gradeC,       "grEditorgrade" );
        assignToolTip(this.teacherC,       "grEditorteacher" );
        assignToolTip(this.classPeriodC,        "grEditorclspd" );
        assignToolTip(this.classRoomT,        "grEditorclsrm" );
        assignToolTip(this.staffIDT,        "grEditorstaffid" );
        assignToolTip(this.sCodeC,        "grEditorcorcode" );
        assignToolTip(this.comm1C,        "grEditorcomm" );
        assignToolTip(this.comm2C,        "grEditorcomm" );
        assignToolTip(this.comm3C,        "grEditorcomm" );
        assignToolTip(this.comm4C,        "grEditorcomm" );
        assignToolTip(this.comm5C,        "grEditorcomm" );
        assignToolTip(this.gpnyC,        "grEditorrecloc" );
        assignToolTip(this.replacedCB,        "grEditorreplace" );
        assignToolTip(this.record1L,        "grEditorentryid" );
        assignToolTip(this.record2L,        "grEditorrecno" );
        assignToolTip(this.record3L,        "grEditorrecdate" );
        assignToolTip(this.record4L,        "grEditorchangeid" );
        assignToolTip(this.record5L,        "grEditorchangeip" );
        assignToolTip(this.record6L,        "grEditorchangedate" );
        assignToolTip(this.saveEditB, "grEditorsave");
        assignToolTip(this.deleteEditB, "grEditordelete");
        assignToolTip(this.cancelEditB, "grEditorcancel");
    }
    
    /**
     * Each component gets its tip from datatab by key. The key is appended to the text so the
     * source of each tip can be seen. A missing reader, a failed load or a missing entry all
     * produce the No tip available text.
     */
    public void assignToolTip (JComponent ob, String dbField){
        if(ob==null || dbField==null || master==null) return;
      
        // if program has no getCodeReader there is no tip to give
        if(master.getCodeReader()==null){
          ob.setToolTipText("No tip available-"+dbField);
          return;
        }
        
        // we had no datatab so let's try to get one
        if(this.datatab == null){
          // datatab stays null when loading fails, so the next call tries again and shows the
          // error dialog again.
          try{ this.datatab = master.getCodeReader().getDataTabDB();}
          catch(Exception e){
            opt.showMessageDialog(null,e,"Error",JOptionPane.ERROR_MESSAGE);
            ob.setToolTipText("No tip available-"+dbField);
            return;
          }
        }
        
        // we check to see if datatab found an entry. If not we display no tip message
        String tip = datatab.getToolTip(dbField);
        if(tip!=null)
          { ob.setToolTipText(tip+ "-" +dbField);}
        else
          { ob.setToolTipText("No tip available-"+dbField); }
    }
	 
    /**
     * This runs querystrSQL2 and rebuilds the results table from scratch: new rows, model, sorter,
     * JTable and scroll pane. Everything that reads listTable afterwards sees the new table. Any
     * previous selection is lost.
     */
    public void loadTable()
    {
        try
        {
            System.out.println(this.querystrSQL2);
            this.pstmt = this.dLink.prepareStatement(this.querystrSQL2, false);
            this.rs = this.pstmt.executeQuery();
            this.rows = new Vector(1,1);

			int numCols = this.headers.size();
            int times = 0;
            this.rs.beforeFirst();

            while (this.rs.next())
            {
              Vector data = new Vector (1,1);
              String line = "";
              String fullName = "";
              // the first four columns are joined into the student name
              for (int ii=1;ii<=numCols+3;ii++)
              {

				// A null name part is skipped without adding its separating space.
				if (ii<4)
                    {
                      if (this.rs.getObject(ii) != null)
                        {
                          fullName += this.rs.getObject(ii);
                          fullName = fullName.trim();
                          fullName+=" ";
                        }
                    }
                    if (ii==4)
                    {
                      if (this.rs.getObject(ii) != null)
                        {
                          fullName += this.rs.getObject(ii);
                          fullName = fullName.trim();
                        }
                      data.addElement(fullName);
                    }

				if (ii>4) {

					line="";
					if (this.rs.getString(ii) != null) {

						line = this.rs.getString(ii);
						line = line.trim();
					}

					data.addElement(line);
				}
			}
              this.rows.addElement(data);
            }

            // The old scroll pane is removed before the new one is added, otherwise both would sit
            // in the center of the panel.
            this.tablePanel.removeAll();
            this.tableScroll.removeAll(); 
            Object[][] obj = this.objArray.fixVector(this.rows, this.rows.size(), this.headers.size());
            grEditorModel tableModel = new grEditorModel(obj, this.headers); 
            TableSorter sorter = new TableSorter(tableModel);  //Sorter
            this.listTable = new JTable(sorter);    //Table
            // Only tables built here get this frame as mouse listener, which is what makes a press
            // on a row open the edit screen.
            this.listTable.addMouseListener(this);
            sorter.addMouseListenerToHeaderInTable(this.listTable);
            JScrollPane tableScroll = new JScrollPane(this.listTable);
            tableScroll.repaint();
            this.tablePanel.setBackground(DKGREEN);
            this.tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
            this.listTable.setPreferredScrollableViewportSize(new Dimension(700, 350));
            // Auto-resize is turned off so the fixed widths from setColumnWidth take effect and
            // wide rows scroll horizontally.
            this.listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            JPanel FooterPanel = new JPanel();
            this.setColumnWidth();

            this.tablePanel.add(tableScroll, BorderLayout.CENTER);
            this.tablePanel.add(FooterPanel, BorderLayout.SOUTH);
            // The panel's contents were swapped while it was showing, so it is repainted and
            // revalidated to lay out the new table.
            this.tablePanel.repaint();
            this.tablePanel.revalidate();
            this.repaint();
            this.setVisible(true);
        }
        catch (SQLException sqle){
            sqle.printStackTrace();
            System.out.println("Error Processing Result Set" + sqle.getMessage());
          }
        finally
          {
            if (this.rs != null)
              {
                try
                  {
                     this.rs.close();
                     this.rs = null;
                  }
                catch (Exception ignore) { }
              }
            if (this.pstmt != null)
              {
                try
                  {
                     this.pstmt.close();
                     this.pstmt = null;
                  }
                catch (Exception ignore) { }
              }
          }
    }

    /**
     * Widths are set by view index 0 to 30, in the order of listTableHeaders. Most columns have
     * equal minimum and maximum widths. Student Name may grow from 200 to 300, Course (Local) from
     * 130 to 200 and Teacher from 100 to 200. Entry ID, Entry IP, Change ID and Change IP may grow
     * from 150 to 250.
     */
    public void setColumnWidth()
    {
        int[] minArray = {200,60,130,40,30,30,30,45,25,30,100,70,30,30,30,30,30,30,30,30,100,20,150,150,70,150,150,70,150,70,20};
        int[] maxArray = {300,60,200,40,30,30,30,45,25,30,200,70,30,30,30,30,30,30,30,30,100,20,150,250,70,250,250,70,250,70,20};
        int[] prefArray = {200,60,130,40,30,30,30,45,25,30,100,70,30,30,30,30,30,30,30,30,100,20,150,150,70,150,150,70,150,70,20};

        for(int j=0; j<31; j++)
          {
            this.column = this.listTable.getColumnModel().getColumn(j);
            this.listTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
            this.column.setMinWidth(minArray[j]);
            this.column.setMaxWidth(maxArray[j]);
            this.column.setPreferredWidth(prefArray[j]);
          }
    }

    /**
     * All five teacher-table columns are fixed, because minimum, maximum and preferred widths are
     * equal: 145, 145, 20, 20 and 50.
     */
    public void setColumnWidth2()
    {
        int[] minArray ={145,145,20,20,50};
        int[] maxArray ={145,145,20,20,50};
        int[] prefArray ={145,145,20,20,50};

        for(int j=0; j<=4; j++)
          {
            this.column = this.teaTable.getColumnModel().getColumn(j);
            this.teaTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
            this.column.setMinWidth(minArray[j]);
            this.column.setMaxWidth(maxArray[j]);
            this.column.setPreferredWidth(prefArray[j]);
          }
    }

    /**
     * A print starts only when none is pending. A modeless message dialog with Cancel is shown, so
     * the user can still press Cancel while the background thread builds the text.
     */
    void printB_actionPerformed(ActionEvent e)
    {
        if(!this.printerBusy)
        {
          this.printerBusy = true;
          this.PrintingDialog = new JDialog(this, "Message", false);
          this.PrintingPanel = new JPanel(new BorderLayout());
          this.PrintingLabel = new JLabel("Preparing to print, please wait...");
          JPanel cancelPanel = new JPanel(new GridLayout());
          JLabel space1L = new JLabel();
          JLabel space2L = new JLabel();

          this.cancelB = new UIButton("Cancel");
          this.cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
          this.cancelB.addActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent e)
              {
                  cancelB_actionPerformed(e);
              }
          });

          cancelPanel.add(space1L);
          cancelPanel.add(this.cancelB);
          cancelPanel.add(space2L);
          this.PrintingDialog.getContentPane().add(this.PrintingPanel);
          this.PrintingPanel.add(this.PrintingLabel, BorderLayout.CENTER);
          this.PrintingPanel.add(cancelPanel, BorderLayout.SOUTH);
          this.PrintingDialog.setResizable(false);
          // The message dialog is centered: with a width of 1920 and a height of 1037 it lands at
          // x = 810, y = 481.
          this.PrintingDialog.setBounds(((this.screenWidth-300)/2), (this.screenHeight-75)/2, 300, 75);
          this.PrintingDialog.setVisible(true);
          start();
        }
    }

    /**
     * A new thread starts only when none is recorded, so a second call during a pending print does
     * nothing.
     */
    public void start()
    {
        if (t == null)
        {
            t = new Thread(this);
            t.start();
        }
    }

    /**
     * stop does not interrupt the thread. It only clears t, and run reads t after building the
     * text and skips printing when it is null.
     */
    public void stop()
    {
        if (t != null)
        {
            t = null;
            this.printerBusy = false;
        }
    }

    /**
     * The header and text are built before the message dialog is closed. BuildMessage calls stop
     * when no row is selected, and that leaves t null so nothing reaches EmpFormPrinter. A Cancel
     * pressed before the check has the same effect.
     */
    public void run()
    {
            String layout = "p";
            String header = BuildHeader();
            String message = BuildMessage(header);    
            this.PrintingDialog.dispose();
            if (this.t != null)
            {
        		try
        		{
                    new EmpFormPrinter(message,layout, header);
        		}
        		catch (Exception excp){ // Catch all Printer Exceptions

					opt.showMessageDialog(null,excp,"Error",JOptionPane.ERROR_MESSAGE);
				}
				finally { t = null;}
                this.printerBusy = false;
            }
    }

    /**
     * This turns the selected row into a fixed-layout text form. Left-hand values that are
     * followed by another label on the same line are padded to 36 characters, so the right-hand
     * labels line up. For example, a 10-character name gets 26 spaces.
     */
    public String BuildMessage(String result)
    {
        int colCount = this.listTable.getColumnCount();
        int row = this.listTable.getSelectedRow();

        // With no selection the print is abandoned. stop clears t so run skips the printer, the
        // dialog closes, and an error is shown.
        if(row == -1)
        {
            stop();
            this.PrintingDialog.dispose();
            showErrorDialog("No Record Selected!", "You Must First Select A Record");
            return ("");
        }
        String colName = "";
        String tmpName = "";
        String tmpSidno = "";
        String tmpSchoolYear = "";
        String tmpGradeType = "";
        String tmpGradePeriod = "";
        String tmpAlpha = "";
        String tmpSchool = "";
        String tmpDistrict = "";
        String tmpNumeric = "";
        String tmpGrade = "";
        String tmpClassPeriod = "";
        String tmpClassRoom = "";
        String tmpGpny = "";
        String tmpTeacher = "";
        String tmpStaffID = "";
        String tmpCorLocal = "";
        String tmpSCode = "";
        String tmpRecDate = "";
        String tmpEntryID = "";
        String tmpEntryIP = "";
        String tmpReplaced = "N";
        String tmpChangeDate = "";
        String tmpChangeID = "";
        String tmpChangeIP = "";
        String tmpCM1 = "";
        String tmpCM2 = "";
        String tmpCM3 = "";
        String tmpCM4 = "";
        String tmpCM5 = "";

        int col = 0;
        for(col = 0; col < colCount; col++)
        {
            colName = this.listTable.getColumnName(col);
            if (colName.equals("Recnum"))
            {
                if (this.listTable.getValueAt(row, col) != null)
                {
                    String tStr = (String)this.listTable.getValueAt(row, col);
                    recno = Integer.parseInt(tStr);
                }
            }
            if (colName.equals("Student Name"))
            {
                if (this.listTable.getValueAt(row, col) != null)
                { 

                    tmpName = (String)this.listTable.getValueAt(row, col);
                    for(int add = tmpName.length(); add < 36; add++)
                    {
                        tmpName += " ";
                    }
                }
            }
            if (colName.equals("Sidno"))
            {
                if (this.listTable.getValueAt(row, col) != null)
                { tmpSidno = (String)this.listTable.getValueAt(row, col);}
            }
            if (colName.equals("Year"))
            {
                if (this.listTable.getValueAt(row, col) != null)
                { tmpSchoolYear = (String)this.listTable.getValueAt(row, col);}
            }
            if (colName.equals("Rec"))
            {
                if (this.listTable.getValueAt(row, col) != null)
                { tmpGradeType = (String)this.listTable.getValueAt(row, col);}
            }
            if (colName.equals("Type"))
            {
                if (this.listTable.getValueAt(row, col) != null)
                { 
                    tmpGradePeriod = (String)this.listTable.getValueAt(row, col);
                    // Type gets 34 trailing spaces whatever its length. With a one-character Rec
                    // and a one-character Type, the record-type field comes to 1 + 1 + 34 = 36
                    // characters, like the other padded fields.
                    for(int pad = 1; pad < 35; pad++)
                    {
                        tmpGradePeriod += " ";
                    }
                    }
            }
            if (colName.equals("Alp"))
            {
                if (this.listTable.getValueAt(row, col) != null)
                { 
                  tmpAlpha = (String)this.listTable.getValueAt(row, col);
                  for(int pad = tmpAlpha.length(); pad < 36; pad++)
                  {
                      tmpAlpha += " ";
                  }
                }
            }
            if (colName.equals("Num"))
            {
                if (this.listTable.getValueAt(row, col) != null)
                { 
                 tmpNumeric = (String)this.listTable.getValueAt(row, col);
                 for(int pad = tmpNumeric.length(); pad < 36; pad++)
                 {
                    tmpNumeric += " ";
                 }
                }
            }
            if (colName.equals("Sch"))
            {
                if (this.listTable.getValueAt(row, col) != null)
                {
                    tmpSchool = (String)this.listTable.getValueAt(row, col);
                }
            }
            if (colName.equals("Dist"))
            {
                if (this.listTable.getValueAt(row, col) != null)
                { tmpDistrict = (String)this.listTable.getValueAt(row, col);}
            }
            if (colName.equals("Hr"))
            {
                if (this.listTable.getValueAt(row, col) != null)
                { 
                  tmpClassPeriod = (String)this.listTable.getValueAt(row, col);
                  for(int pad = tmpClassPeriod.length(); pad < 36; pad++)
                  {
                    tmpClassPeriod += " ";
                  }
                }
            }
            if (colName.equals("Grd"))
            {
                if (this.listTable.getValueAt(row, col) != null)
                { tmpGrade = (String)this.listTable.getValueAt(row, col);}
            }
            if (colName.equals("Rm"))
            {
                if (this.listTable.getValueAt(row, col) != null)
                { tmpClassRoom = (String)this.listTable.getValueAt(row, col);}
            }
            if (colName.equals("Teacher"))
            {
                if (this.listTable.getValueAt(row, col) != null)
                { tmpTeacher = (String)this.listTable.getValueAt(row, col);}
            }
            if (colName.equals("Staff ID"))
            {
                if (this.listTable.getValueAt(row, col) != null)
                { tmpStaffID = (String)this.listTable.getValueAt(row, col);}
            }
            if (colName.equals("Course (Local)"))
            {
                if (this.listTable.getValueAt(row, col) != null)
                {
                  tmpCorLocal = (String)this.listTable.getValueAt(row, col);
                  tmpCorLocal = tmpCorLocal.trim();
                  for(int pad = tmpCorLocal.length(); pad < 36; pad++)
                  {
                    tmpCorLocal += " ";
                  }
                }
            }
            if (colName.equals("State Code"))
            {
                if (this.listTable.getValueAt(row, col) != null)
                {
                  tmpSCode = (String)this.listTable.getValueAt(row, col);
                  tmpSCode = tmpSCode.trim();
                }
            }
            if (colName.equals("GP"))
            {
                if (this.listTable.getValueAt(row, col) != null)
                {
                  tmpGpny = (String)this.listTable.getValueAt(row, col);
                  tmpGpny = tmpGpny.trim();
                }
            }
            if (colName.equals("Entry ID"))
            {
                if (this.listTable.getValueAt(row, col) != null)
                {
                  tmpEntryID = (String)this.listTable.getValueAt(row, col);
                  tmpEntryID = tmpEntryID.trim();
                }
            }
            if (colName.equals("Entry IP"))
            {
                if (this.listTable.getValueAt(row, col) != null)
                {
                  tmpEntryIP = (String)this.listTable.getValueAt(row, col);
                  tmpEntryIP = tmpEntryIP.trim();
                }
            }
            if (colName.equals("Rec Date"))
            {
                if (this.listTable.getValueAt(row, col) != null)
                {
                  tmpRecDate = (String)this.listTable.getValueAt(row, col);
                  tmpRecDate = tmpRecDate.trim();
                }
            }
            if (colName.equals("Change ID"))
            {
                if (this.listTable.getValueAt(row, col) != null)
                {
                  tmpChangeID = (String)this.listTable.getValueAt(row, col);
                  tmpChangeID = tmpChangeID.trim();
                }
            }
            if (colName.equals("Change IP"))
            {
                if (this.listTable.getValueAt(row, col) != null)
                {
                  tmpChangeIP = (String)this.listTable.getValueAt(row, col);
                  tmpChangeIP = tmpChangeIP.trim();
                }
            }
            if (colName.equals("Change Date"))
            {
                if (this.listTable.getValueAt(row, col) != null)
                {
                  tmpChangeDate = (String)this.listTable.getValueAt(row, col);
                  tmpChangeDate = tmpChangeDate.trim();
                }
            }

            if (colName.equals("R"))
            {
                if (this.listTable.getValueAt(row, col) != null)
                {
                  tmpReplaced = (String)this.listTable.getValueAt(row, col);
                  tmpReplaced = tmpReplaced.trim();
                }
            }

            // Each comment code is replaced by the full matching entry from the edit screen's
            // comment box, using the same index-above-25 rule as getEditScreen. CM1, CM4 and CM5
            // are not padded because nothing follows them on their line.
            if (colName.equals("CM1"))
            {
                if (this.listTable.getValueAt(row, col) != null)
                {
                  tmpCM1 = (String)this.listTable.getValueAt(row, col);
                  tmpCM1 = tmpCM1.trim();
                   String comm = "";
                   int x = this.comm1C.getItemCount();
                   for (int i = 0; i < x; i++)
                   {
                    comm = (String) this.comm1C.getItemAt(i);
                    if(comm.indexOf(tmpCM1) > 25)
                    {
                      tmpCM1 = comm ;
                      break;
                    }
                  }
                 }
               }

            if (colName.equals("CM2"))
            {
                if (this.listTable.getValueAt(row, col) != null)
                {
                  tmpCM2 = (String)this.listTable.getValueAt(row, col);
                  tmpCM2 = tmpCM2.trim();
                  String comm = "";
                  int x = this.comm2C.getItemCount();
                  for (int i = 0; i < x; i++)
                  {
                    comm = (String) this.comm2C.getItemAt(i);
                    if(comm.indexOf(tmpCM2) > 25)
                    {
                      tmpCM2 = comm;
                      break;
                    }
                  }
                }
                // CM2 is padded even when the cell is null, because RECORD LOCATION follows on the
                // same line. CM3 likewise pads for REPLACED GRADE.
                for(int pad = tmpCM2.length(); pad < 36; pad++)
                {
                    tmpCM2 += " ";
                }
              }

            if (colName.equals("CM3"))
            {
                if (this.listTable.getValueAt(row, col) != null)
                {
                  tmpCM3 = (String)this.listTable.getValueAt(row, col);
                  tmpCM3 = tmpCM3.trim();
                  String comm = "";
                  int x = this.comm3C.getItemCount();
                  for (int i = 0; i < x; i++)
                  {
                    comm = (String) this.comm3C.getItemAt(i);
                    if(comm.indexOf(tmpCM3) > 25)
                    {
                      tmpCM3 = comm;
                      break;
                    }
                  }
                 }
                   for(int pad = tmpCM3.length(); pad < 36; pad++)
                    {
                        tmpCM3 += " ";
                    }
               }


            if (colName.equals("CM4"))
            {
                if (this.listTable.getValueAt(row, col) != null)
                {
                  tmpCM4 = (String)this.listTable.getValueAt(row, col);
                  tmpCM4 = tmpCM4.trim();
                  String comm = "";
                  int x = this.comm4C.getItemCount();
                  for (int i = 0; i < x; i++)
                  {
                    comm = (String) this.comm4C.getItemAt(i);
                    if(comm.indexOf(tmpCM4) > 25)
                    {
                      tmpCM4 = comm;
                      break;
                    }
                  }
                 }
             }
             if (colName.equals("CM5"))
            {
                if (this.listTable.getValueAt(row, col) != null)
                {
                  tmpCM5 = (String)this.listTable.getValueAt(row, col);
                  tmpCM5 = tmpCM5.trim();
                  String comm = "";
                  int x = this.comm5C.getItemCount();
                  for (int i = 0; i < x; i++)
                  {
                    comm = (String) this.comm5C.getItemAt(i);
                    if(comm.indexOf(tmpCM5) > 25)
                    {
                      tmpCM5 = comm;
                      break;
                    }
                  }
                 }
             }
         }
        // Each label is 16 characters wide, so the left-hand values start in column 17. The audit
        // lines and the record number follow the dashed separator.
        result = "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX"+ "\n"+
                 "                             SCHOLASTIC PERFORMANCE" +"\n\n"+
                 "STUDENT NAME  : " +tmpName+ "STUDENT ID     : " +tmpSidno+ "\n\n"+
                 "RECORD TYPE   : " +tmpGradeType+tmpGradePeriod+ "SCHOOL YEAR    : " +tmpSchoolYear+ "\n\n"+
                 "COURSE(LOCAL) : " +tmpCorLocal+ "SCHOOL NUMBER  : " +tmpSchool+ "\n\n"+
                 "ALPHA GRADE   : " +tmpAlpha+ "DISTRICT NUMBER: " +tmpDistrict+ "\n\n"+
                 "NUMERIC GRADE : " +tmpNumeric+ "GRADE LEVEL    : " +tmpGrade+ "\n\n"+
                 "TEACHER       : " +tmpTeacher+ "\n\n"+
                 "CLASS PERIOD  : " +tmpClassPeriod+ "\n\n"+
                 "CLASS ROOM    : " +tmpClassRoom+ "\n\n"+
                 "STAFF ID      : " +tmpStaffID+ "\n\n"+
                 "STATE CODE    : " +tmpSCode+ "\n\n"+
                 "COMMENT CODE 1: " +tmpCM1+ "\n\n"+
                 "COMMENT CODE 2: " +tmpCM2+ "RECORD LOCATION: " +tmpGpny + "\n\n"+ 
                 "COMMENT CODE 3: " +tmpCM3+ "REPLACED GRADE : " +tmpReplaced+ "\n\n"+ 
                 "COMMENT CODE 4: " +tmpCM4+ "\n\n"+
                 "COMMENT CODE 5: " +tmpCM5+ "\n\n"+
                 "----------------------------------------------------------------------------" + "\n"+
                 "ENTRY ID      : " +tmpEntryID+ " ENTRY IP:"+tmpEntryIP+"\n"+
                 "RECORD DATE   : " +tmpRecDate+ "\n\n"+
                 "CHANGE ID     : " +tmpChangeID+ " CHANGE IP:"+tmpChangeIP+"\n"+
                 "CHANGE DATE   : " +tmpChangeDate+ "\n\n"+
                 "RECORD NUMBER : " +recno;

         // trim strips the leading and trailing whitespace. A single newline is then added back so
         // the text ends with exactly one.
         result = result.trim();
         result += "\n";
         this.PrintingLabel.setText("Preparing to print, please wait..."+row);
         this.PrintingPanel.repaint();
         return result;
    }

   /**
    * The header is a date and time stamp and the school name with its site number, padded to be
    * roughly centered within 60 characters. For example, a 23-character stamp and a 20-character
    * name get (60 - 23 - 20) / 2 = 8 spaces. If the two together exceed 60, no spaces are added.
    */
   public String BuildHeader()
    {
          String header = null;
          String colName = null;
          String longname = null;
          String repdate = null;
          String reptime = null;
          // Shares the calendar with updateRec and is73DaysOld; the time is the clock's, moved
          // forward three seconds.
          this.realDate.setTimeInMillis(System.currentTimeMillis());
          this.realDate.add(Calendar.SECOND, 3);
          this.dateform.applyPattern(this.dateformat);
          this.currdate = this.dateform.format(this.realDate.getTime());
          this.timeform.applyPattern(this.timeformat);
          this.currtime = this.timeform.format(this.realDate.getTime());
          repdate = "Date:" + this.currdate + " " + this.currtime;
          String blank = "";
          String schoolName2 = "";
          if (this.schoolName != null) {this.schoolName = this.schoolName.trim();}
          schoolName2 = this.schoolName + "  Site # " + this.schoolNumber;
          for(int add = 0; add < (60-repdate.length()-schoolName2.length())/2; add++){blank += " ";}
          longname = repdate + blank + schoolName2;
          header = longname + " \n";
          header += "\n";
          return header;
      } 

    public void ErrorBox(String str) { System.out.println(str); }

    /**
     * Cancel clears t before closing the dialog, so a running thread sees null and skips printing.
     */
    void cancelB_actionPerformed(ActionEvent e) 
    { 
        stop(); 
        this.PrintingDialog.dispose();
    }

    /**
     * Quit clears any pending print, then disposes the setup dialog, the edit dialog and the
     * frame.
     */
    void quitB_actionPerformed(ActionEvent e)
    {
        stop();
        this.setupFrame.dispose();
        if(this.editScreen != null){ this.editScreen.dispose(); }
        this.dispose();
    }

    void setupB_actionPerformed(ActionEvent e)
    {
        setsetupFrame();
    }

   /**
    * This builds the display name from the name dialog as last, suffix, first and middle, skipping
    * empty parts. For example, SMITH, none, JOHN, A gives SMITH JOHN A. An empty last name leaves
    * sNameT unchanged. The database receives the separate fields through addItems, not this joined
    * text.
    */
   void closeB_actionPerformed(ActionEvent e)
   {
       String MidNameS = "";
       String LNameS = this.lNameT.getText();
       if(LNameS == null){ LNameS = "";}
       LNameS = LNameS.trim();
       String SuffixS = this.suffixT.getText();
       if(SuffixS == null){ SuffixS = "";}
       SuffixS = SuffixS.trim();
       String FNameS = this.fNameT.getText();
       if(FNameS == null){ FNameS = "";}
       FNameS = FNameS.trim();

        MidNameS = this.midNameT.getText();
        if(MidNameS == null){ MidNameS = "";}
        MidNameS = MidNameS.trim();

        if(!LNameS.equals(""))
        {
            String fullNameS = LNameS;

            if(!SuffixS.equals("")){ fullNameS += (" " + SuffixS); }

            if (!FNameS.equals(""))
            {
                fullNameS += (" " + FNameS);
                if(!MidNameS.equals("")){ fullNameS += (" " + MidNameS); }
            }
            else
            {
                if(!MidNameS.equals("")){ fullNameS += (" " + MidNameS); }
            }
            this.sNameT.setText(fullNameS); 
        }
        this.NameDialog.dispose();
        this.dialogOpen = false;
    }

    void helpB_actionPerformed(ActionEvent e)
      {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        ApplicationHelpScreen help = new ApplicationHelpScreen("helpgrEditor");
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }

    void termsB_actionPerformed(ActionEvent e)
    {
      setCursor(this.wCURSOR);
      this.showTerms = new miscDoTerms();
      setCursor (this.dCURSOR);
    }
    
    /**
     * The setup values are copied, the setup dialog is closed, and stFindBox returns the chosen
     * student's record number. The query then selects that student's grades for the district and
     * year, joined on student id.
     */
    void find1B_actionPerformed(ActionEvent e)
    {
        
        this.schoolYear = (String)this.setupYearC.getSelectedItem();
        this.schoolNumber = this.setupschT.getText();
        this.districtNumber = this.setupdisT.getText();
        
        this.setupFrame.dispose();
        
        stFindBox findBox = new stFindBox(master, "Student List", this.schoolYear, this.schoolNumber, this.districtNumber);
        int currec = findBox.getList();
        // The selected columns must stay in the order of listTableHeaders after the four name
        // parts, because loadTable maps them by position. District and year are quoted with
        // sqlQuote, and currec is an int.
        this.querystrSQL2 = "SELECT grlname, grsuffix, grfname, grmidname, grsidno, grcorlocal, grschyear,"+
        " grrectype, grrecperiod, grmark, grtotgp, grperiod, grroom, grteacher," +
        " grempid, grcomm1, grcomm2, grcomm3, grcomm4, grcomm5, grdistrict, grschool," +
        " grgrade, grcorcode, grgpny, sthomeroom, grwho,"+
        " to_char(grrecdate,'MM-DD-YYYY') as grrecdate, grcreateip,"+
        " grchangewho, to_char(grchangedate,'MM-DD-YYYY') as grchangedate, grchangeip, grades.recnum, grreplaced"+
        " from stu0001,grades"+ 
        " WHERE grdistrict = '" + sqlQuote(this.districtNumber)+ "' and grschyear = '" +
        sqlQuote(this.schoolYear) + "' AND stu0001.recnum = "+ currec + " AND stsidno = grsidno " +
        "ORDER BY grlname, grfname, grmidname, grcorlocal, grrectype, " +
        "grrecperiod";
        loadTable();                
    }

    /**
     * Save runs the update, then always closes the edit screen, whether or not a row changed.
     */
    void saveEditB_actionPerformed(ActionEvent e) 
    { 
        updateRec();
        this.editScreen.dispose();
        this.editScreenOpen = false;
    }

    void deleteEditB_actionPerformed(ActionEvent e)
    {
        deleteRec();
        this.editScreen.dispose();
        this.editScreenOpen = false;
    }

    void cancelEditB_actionPerformed(ActionEvent e)
    {
        this.editScreen.dispose();
        this.editScreenOpen = false;    
    }

    /**
     * The name dialog is a toggle. Opening it creates new name fields, which replace the fields
     * addItems reads, and fills them from the grades row for recno. If several rows come back, the
     * last one's values stay.
     */
    public void getStuName()
    {
        if(!this.dialogOpen)
        {
            this.dialogOpen = true;
            this.NameDialog = new JDialog(fm, "Student Name");
            Container nConPane = this.NameDialog.getContentPane();
            nConPane.setLayout(new GridLayout(3,1));
            JPanel jp1 = new JPanel();
            JPanel jp2 = new JPanel();
            JPanel jp3 = new JPanel();
            jp1.setBackground(YELLOW);
            jp2.setBackground(YELLOW);
            jp3.setBackground(YELLOW);
            this.lNameL = new JLabel("Last Name");
            this.lNameL.setForeground(BLACK);
            this.lNameT = new JTextField(20);
            // Each field is registered with kw together with the two numbers given here.
            this.kw.addKeyCheck(this.lNameT,1,25);
            jp1.add(this.lNameL);
            jp1.add(this.lNameT);
            this.lNameT.setBorder(new BevelBorder(BevelBorder.LOWERED));
            this.suffixL = new JLabel("Suffix");
            this.suffixL.setForeground(BLACK);
            this.suffixT = new JTextField(3);
            this.kw.addKeyCheck(this.suffixT,1,3);
            jp1.add(this.suffixL);
            jp1.add(this.suffixT);
            nConPane.add(jp1);
            this.fNameL = new JLabel("First Name");
            this.fNameL.setForeground(BLACK);
            this.fNameT = new JTextField(20);
            this.kw.addKeyCheck(this.fNameT,1,25);
            jp2.add(this.fNameL);
            jp2.add(this.fNameT);
            jp2.add(new JLabel("                       "));
            this.fNameT.setBorder(new BevelBorder(BevelBorder.LOWERED));
            nConPane.add(jp2);
            this.midNameL = new JLabel("Middle Name");
            this.midNameL.setForeground(BLACK);
            this.midNameT = new JTextField(20);
            this.kw.addKeyCheck(this.midNameT,1,25);
            jp3.add(this.midNameL);
            jp3.add(this.midNameT);
            this.midNameT.setBorder(new BevelBorder(BevelBorder.LOWERED));
            JButton closeB = new JButton("Close");
            closeB.setPreferredSize(new Dimension(80, 25));
            closeB.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e) { closeB_actionPerformed(e); }
            });

            jp3.add(closeB);
            nConPane.add(jp3);
            this.querystrSQL = "SELECT grlname, grsuffix, grfname, grmidname from grades WHERE grades.recnum = "+this.recno;

            try
                 {
                  this.pstmt = this.dLink.prepareStatement(this.querystrSQL, false);
                  this.rs = this.pstmt.executeQuery();
                  while (this.rs.next())
                    {
                      String tmp1 = this.rs.getString("grlname");
                      String tmp2 = this.rs.getString("grsuffix");
                      String tmp3 = this.rs.getString("grfname");
                      String tmp4 = this.rs.getString("grmidname");
                      if(tmp1 != null) {tmp1 = tmp1.trim();}
                      if(tmp2 != null) {tmp2 = tmp2.trim();}
                      if(tmp3 != null) {tmp3 = tmp3.trim();}
                      if(tmp4 != null) {tmp4 = tmp4.trim();}
                      this.lNameT.setText(tmp1);
                      this.suffixT.setText(tmp2);
                      this.fNameT.setText(tmp3);
                      this.midNameT.setText(tmp4);
                    }
            }
                catch(SQLException e) { System.out.println("SQL Exception: " + e); }
                finally
                     {
                       if (this.rs != null)
                         {
                           try
                             {
                                this.rs.close();
                                this.rs = null;
                             }
                           catch (Exception ignore) { }
                         }
                       if (this.pstmt != null)
                         {
                           try
                             {
                                this.pstmt.close();
                                this.pstmt = null;
                             }
                           catch (Exception ignore) { }
                         }
                     }

            this.NameDialog.setBounds(275, 25, 400, 115);
            this.NameDialog.setVisible(true);
        }
        else {this.dialogOpen = false;}
    }

    /**
     * Closing, iconifying or opening the main window is handled by these methods. Each of the
     * first three disposes the setup, edit, name and error dialogs when they exist.
     */
    void mainProgram_windowClosed(WindowEvent we)
    {
        if(this.setupFrame != null){ this.setupFrame.dispose(); }
        if(this.editScreen != null){ this.editScreen.dispose(); }
        if(this.NameDialog != null){ this.NameDialog.dispose(); }
        if (this.errorFrame !=null){ this.errorFrame.dispose(); } 
    }

    void mainProgram_windowClosing(WindowEvent we)
    {
       if(this.setupFrame != null){ this.setupFrame.dispose(); }
        if(this.editScreen != null){ this.editScreen.dispose(); }
        if(this.NameDialog != null){ this.NameDialog.dispose(); }
        if (this.errorFrame !=null){ this.errorFrame.dispose(); }
    }

    /**
     * Minimizing the frame also disposes its dialogs, the same as closing it.
     */
    void mainProgram_windowIconified(WindowEvent we)
    {
       if(this.setupFrame != null){ this.setupFrame.dispose(); }
        if(this.editScreen != null){ this.editScreen.dispose(); }
        if(this.NameDialog != null){ this.NameDialog.dispose(); }
        if (this.errorFrame !=null){ this.errorFrame.dispose(); }
    }

    /**
     * When the window opens, the collected errors are shown first and then the setup dialog.
     */
    void mainProgram_windowOpened(WindowEvent we)
    {
        getErrorFrame();
        this.setupFrame.setVisible(true);
  
    }

     /**
      * The box created first is discarded, and the one returned is the one built by manualReader
      * for the code.
      */
     private PAMSComboBox ComboLoader(String code)
    {
      PAMSComboBox tempBox = new PAMSComboBox();
      manualReader boxLoader = new manualReader();
      tempBox = boxLoader.getBox(code);
      return tempBox;
    }

    /**
     * Deletion requires RW permission. For record types containing P, the email report runs before
     * the DELETE, because it reads the original row by recnum and would find nothing afterwards.
     * On success the table is reloaded from querystrSQL2.
     */
    private void deleteRec()
    {
        if(!this.Permit.equals("RW"))
        {
            JOptionPane.showMessageDialog(this,"Permission Denied. Please See Your Administrator If You Feel This Is Incorrect.",
            "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        String deleteSql = "delete from grades where recnum = '" +this.recno+ "'";
        System.out.println(deleteSql);

        if(recTypeC.getSelectedItem().toString().indexOf("P")>-1 | recTypeC.getSelectedItem().toString().indexOf("P")>-1)
        {
            sendEmailReport(String.valueOf(this.recno),"D");
        }
        
        try
        {
            int rowCount = this.dLink.executeUpdate(deleteSql, false);
            if(rowCount != 0){loadTable();}

            if(rowCount != 0)
            { 
            JOptionPane.showMessageDialog(this, "Grade Record Deleted",
            "Message", JOptionPane.INFORMATION_MESSAGE);
            }

            if(rowCount == 0)
            {
              JOptionPane.showMessageDialog(this,"Unable To Delete Record",
              "Warning", JOptionPane.WARNING_MESSAGE);
            }
        }
        catch(SQLException e)
        {
            String message = "SQL Error: " + e + "while trying to delete this record";
            JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
      
    }

    /**
     * This reads the stored row as an ORIGINAL line and adds an UPDATED or DELETED line. An email
     * goes out only when the grade changed and the stored record date is at least 73 days old.
     * Deletes never send.
     */
    private void sendEmailReport(String rec, String transaction)
    {
      String caption = "";

      String origDate = "";
      String[] str = {"STATUS","YEAR","TEACHER","COURSE","STUDENT","MP","GRADE"};
      Vector header = new Vector();
      for(int i=0; i<str.length; i++)
      {
        header.add(str[i]);
      }

      Vector rows = new Vector();
      String section = "";
      String ln = "";
      String fn = "";
      String sid = "";
      boolean isChanged = true;
        try
        {
          this.pstmt = this.dLink.prepareStatement("SELECT GRRECDATE, GRSCHYEAR, GRTEACHER, GRPERIOD, "+
                                                   "GRCORLOCAL, GRSECTION, GRRECTYPE, GRRECPERIOD, "+
                                                   "GRLNAME, GRFNAME, GRSIDNO, GRTOTGP, GRMARK "+
                                                   "FROM GRADES WHERE RECNUM = ?", false);

          // If the query fails or finds no row, origDate stays empty, so is73DaysOld returns false
          // and no email is sent.
          this.pstmt.setInt(1, miscNumUtils.parseInt(rec));
          this.rs = this.pstmt.executeQuery();

          if(this.rs.first())
          {
            origDate = rs.getString("GRRECDATE") != null ? rs.getString("GRRECDATE").trim() : "";
            Vector data = new Vector();
            data.add("ORIGINAL");
            data.add(rs.getString("GRSCHYEAR") != null ? rs.getString("GRSCHYEAR").trim() : "");
            data.add(rs.getString("GRTEACHER") != null ? rs.getString("GRTEACHER").trim() : "");
            String period = rs.getString("GRPERIOD") != null ? rs.getString("GRPERIOD").trim() : "";
            String corLocal = rs.getString("GRCORLOCAL") != null ? rs.getString("GRCORLOCAL").trim() : "";
            section = rs.getString("GRSECTION") != null ? rs.getString("GRSECTION").trim() : "";
            data.add(period + " "+corLocal + " ["+section+"]");
            ln = rs.getString("GRLNAME") != null ? rs.getString("GRLNAME").trim() : "";
            fn = rs.getString("GRFNAME") != null ? rs.getString("GRFNAME").trim() : "";
            sid = rs.getString("GRSIDNO") != null ? rs.getString("GRSIDNO").trim() : "";
 
            data.add(ln+", "+fn+" #"+sid);
            data.add(rs.getString("GRRECPERIOD") != null ? "P"+rs.getString("GRRECPERIOD").trim() : "P?");

            String numGrade = rs.getString("GRTOTGP") != null ? rs.getString("GRTOTGP").trim() : "";
            String alphaGrade = rs.getString("GRMARK") != null ? rs.getString("GRMARK").trim() : "";

            data.add(numGrade+" "+alphaGrade);
            rows.add(data);

            // An identical numeric and alpha grade means no change. For example, 85 B before and
            // 85 B after sends nothing, while 85 B to 90 A can send.
            if(numGrade.equals(this.numericGradeT.getText().trim()) && alphaGrade.equals(this.alphaGradeC.getSelectedItem().toString().trim()))
            {
              isChanged = false;
            }

            if(alphaGrade.toUpperCase().indexOf("I")>-1 | this.alphaGradeC.getSelectedItem().toString().toUpperCase().indexOf("I")>-1)
            {
              isChanged = false;
            }

            if(alphaGrade.toUpperCase().indexOf("*")>-1 | this.alphaGradeC.getSelectedItem().toString().toUpperCase().indexOf("*")>-1)
            {
              isChanged = false;
            }
          }
        }
        catch(SQLException sqle)
        {
            sqle.printStackTrace();
        }
                finally
                {
                    if (this.rs != null)
                      {
                        try
                          {
                             this.rs.close();
                             this.rs = null;
                          }
                        catch (Exception ignore) { }
                      }
                    if (this.pstmt != null)
                      {
                        try
                          {
                             this.pstmt.close();
                             this.pstmt = null;
                          }
                        catch (Exception ignore) { }
                      }
                }

      if(transaction.equals("U"))
      {
         caption = "User \""+this.LOGIN+"\", from the machine \""+this.Machine+ "\" at "+
                   this.Address+ ", accessed " +PROGRAM+ " and modified the below grade record.";

         Vector data = new Vector();
         data.add("UPDATED");
         data.add(this.schYearT.getText());
         data.add(this.teacherC.getSelectedItem().toString());
         String period = this.classPeriodC.getSelectedItem().toString();
         String corLocal = this.corLocalC.getSelectedItem().toString();
         
         // The section is taken from the stored row, because the edit screen has no section field.
         data.add(period + " "+corLocal + " ["+section+"]");
         
         // The name, first name and sidno from the edit screen replace the stored ones only when
         // the name dialog holds a last name.
         if(!this.lNameT.getText().equals(""))
         {
            ln = this.lNameT.getText();
            fn = this.fNameT.getText();
            sid = this.sidnoT.getText();
         }

         data.add(ln+", "+fn+" #"+sid);
         data.add(this.recTypeC.getSelectedItem().toString());
         data.add((this.numericGradeT.getText() + " "+ this.alphaGradeC.getSelectedItem().toString()));
         rows.add(data);
      }

      else
      { 
        caption = "User \""+LOGIN+"\", from the machine \""+this.Machine+ "\" at "+
                   Address+ ", accessed " +PROGRAM+ " and deleted the below grade record.";
        Vector data = new Vector();
        data.add("DELETED");
        data.add("");
        data.add("");
        data.add("");
        data.add("");
        data.add("");
        data.add("");
        rows.add(data);
        isChanged = false; // we do not send when deleted grades.
      }

      
      // The site code is the district followed by the school, for example 045 and 012 giving
      // 045012.
      String sitecode = this.districtNumber.trim() + this.schoolNumber.trim();
 
      // The single & evaluates both sides, so is73DaysOld runs even when isChanged is false.
      if(isChanged & is73DaysOld(origDate)){new EmailGradesMod(this.master.getConnection(), sitecode, caption, header, rows);}

    }

    /**
     * Date.valueOf needs the yyyy-mm-dd form, so any other text throws, is printed, and the method
     * returns false. The calendar is advanced from the value updateRec last gave it and is not
     * reset to the current time here.
     */
    public boolean is73DaysOld(String date)
    {
      boolean is73Days = false;

      this.realDate.add(Calendar.SECOND, 3);
      this.dateform.applyPattern("yyyy-MM-dd");
      this.currdate = this.dateform.format(this.realDate.getTime());
      long days = 0;
      long lockout = 73;

      try
      {
        Date recDate = Date.valueOf(date);
        Date curDate = Date.valueOf(this.currdate);
        // Whole days come from dividing milliseconds by 86400000. For example, 6307200000 ms gives
        // 73 days, which is true, while 72 days gives false.
        days = (curDate.getTime() - recDate.getTime())/86400000;
        is73Days = days >= lockout ? true : false;
      }
        catch(Exception e)
      {
          System.out.println(e);
      }
      return is73Days;
    }

    /**
     * Saving requires RW permission. The statement copies the current points and mark into the
     * previous columns, appends each edited column, the change audit columns and the replaced
     * flag, and limits itself to recno. SQL evaluates right-hand sides on the row before the
     * update, so the previous columns get the old values.
     */
    private void updateRec()
    {
        if(!this.Permit.equals("RW"))
        {
            JOptionPane.showMessageDialog(this,"Permission Denied. Please See Your Administrator If You Feel This Is Incorrect.",
            "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        this.insert = false;
        this.update = true;
        this.recshalf = "UPDATE grades SET ";
        this.datahalf = "GRPREVPOINTS = GRTOTGP, GRPREVMARK = GRMARK, ";

        // The calendar is set to the current time here, and is73DaysOld reuses it later during the
        // email step.
        this.realDate.setTimeInMillis(System.currentTimeMillis());
        this.realDate.add(Calendar.SECOND, 3);
        this.dateform.applyPattern(this.dateformat);
        this.currdate = this.dateform.format(this.realDate.getTime());
        this.timeform.applyPattern(this.timeformat);
        this.currtime = this.timeform.format(this.realDate.getTime());

        addItems();

        // The change id is GE-, the user name and the time, cut to 25 characters. For example,
        // user clerk gives GE-clerk  09:30 , with two spaces because the time pattern starts with
        // one.
        this.datahalf = this.datahalf + "grchangewho = '" + StringUtil.truncate("GE-" + System.getProperty("user.name") + " " + this.currtime, 25) + "', ";
        this.datahalf = this.datahalf + "grchangedate = '" + this.currdate + "', ";
        this.datahalf = this.datahalf + "grchangeip = '" + this.LOGIN+"-"+this.Address + "', ";
        this.datahalf = this.datahalf + "grchar1 = '" + StringUtil.truncate(getVersion(), 10) + "', ";
        // grreplaced ends the assignment list without a comma. The text added next supplies the
        // comma before grisimport.
        if(replacedCB.isSelected()) { this.datahalf = this.datahalf + "grreplaced = 'Y'"; } 
        if(!replacedCB.isSelected()) { this.datahalf = this.datahalf + "grreplaced = 'N'"; } 

        String updatestr = this.recshalf + this.datahalf;
        updatestr = updatestr+ ", grisimport = false where recnum = '" +this.recno+ "'";

        // The email runs before the update executes, so sendEmailReport reads the row as it was
        // before the edit.
        if(recTypeC.getSelectedItem().toString().indexOf("P")>-1 | recTypeC.getSelectedItem().toString().indexOf("P")>-1)
        {
          sendEmailReport(String.valueOf(this.recno),"U");
        }
        
        try
        {
            int rowCount = this.dLink.executeUpdate(updatestr, false);
            // On success the selected row is refreshed from the form values through updateScn
            // instead of reloading the table.
            if(rowCount != 0) { updateScn(); }

            if(rowCount != 0)
            {
                JOptionPane.showMessageDialog(this, "Edited Record Saved",
                "Message", JOptionPane.INFORMATION_MESSAGE);
            }

            if(rowCount == 0)
            {
                JOptionPane.showMessageDialog(this, "No information saved",
                "Warning", JOptionPane.WARNING_MESSAGE);
            }
        }
        catch(SQLException e)
        {
            String message = "SQL Error: " + e + "while trying to update this record";
            JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * This appends one assignment per edit-screen field. The four name columns are written only
     * when the name dialog holds a last name. The record type is split into its two columns: for
     * example, S3 is stored as S1, giving grrectype S and grrecperiod 1. Comment codes take
     * characters 26 to 27 of the chosen entry.
     */
    private void addItems()
    {
        if(!this.lNameT.getText().equals(""))
        {
            addStr(25, this.lNameT, "grlname");
            addStr(25, this.fNameT, "grfname");
            addStr(25, this.midNameT, "grmidname");
            addStr(5, this.suffixT, "grsuffix");
        }

        addStr(9, this.sidnoT, "grsidno");
        addStr(0,1, this.recTypeC, "grrectype");
        addStr(1,2, this.recTypeC, "grrecperiod");
        addStr(4, this.schYearT, "grschyear");
        addStr(this.alphaGradeC, "grmark");
        addStr(6, this.schNumT, "grschool");
        addStr(this.numericGradeT, "grtotgp");
        addStr(6, this.distNumT, "grdistrict");
        addStr(this.classPeriodC, "grperiod");
        addStr(this.gradeC, "grgrade");
        addStr(3, this.classRoomT, "grroom");
        addStr(this.teacherC, "grteacher");
        addStr(9, this.staffIDT, "grempid");
        addStr(this.corLocalC, "grcorlocal");
        addStr(this.sCodeC, "grcorcode");
        addStr(this.gpnyC, "grgpny");
        addStr(26, 28, this.comm1C, "grcomm1");
        addStr(26, 28, this.comm2C, "grcomm2");
        addStr(26, 28, this.comm3C, "grcomm3");
        addStr(26, 28, this.comm4C, "grcomm4");
        addStr(26, 28, this.comm5C, "grcomm5");
    }

    // doubles single quotes so a value can sit inside an SQL string literal
    private static String sqlQuote(String value)
    {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Trimmed empty text becomes SQL null. In the update form, an empty numeric grade gives
     * grtotgp = null, while a value such as O'Neil gives grtotgp = 'O''Neil'.
     */
    private void addStr(JTextField tempfield, String variable)
    {
      String value = "";
      value = tempfield.getText();
      value = value.trim();
	  if(value.length() == 0)
	  {
		value = null;
      }
      if(this.insert)
      {
          this.recshalf = this.recshalf + variable + ",";
          if(value != null){ this.datahalf = this.datahalf + "'" + sqlQuote(value) + "'," ; }
          if(value == null){ this.datahalf = this.datahalf + value + ", "; }
     }

      if(this.update)
      {
          if(value != null){ this.datahalf = this.datahalf + variable + " = " + "'" + sqlQuote(value) + "', " ; }
          if(value == null){ this.datahalf = this.datahalf + variable + " = " + value + ", "; }
      }
    }

   /**
    * The text is cut to the length before the empty test. For example, length 4 turns 20232 into
    * 2023, and blank text still becomes null.
    */
   private void addStr(int length, JTextField tempfield, String variable)
    {
      String value = "";
      value = tempfield.getText();
      value = value.trim();

      if(value.length() > length)
      {
         value = value.substring(0, length);
      }

      if(value.length() == 0) { value = null; }

      if(this.insert)
      {
        this.recshalf = this.recshalf + variable + ",";
        if(value != null){ this.datahalf = this.datahalf + "'" + sqlQuote(value) + "'," ; }
        if(value == null){ this.datahalf = this.datahalf + value + ", "; }
      }

      if(this.update)
      {
          if(value != null){ this.datahalf = this.datahalf + variable + " = " + "'" + sqlQuote(value) + "', " ; }
          if(value == null){ this.datahalf = this.datahalf + variable + " = " + value + ", "; }
      }
    }

    /**
     * A null selection is treated like an empty one and written as SQL null.
     */
    private void addStr(JComboBox tempbox, String variable)
    {
      String value = "";
	  if((String)tempbox.getSelectedItem() != null)
      {
          value = (String)tempbox.getSelectedItem();
      }

      value = value.trim();
	  if(value.length() == 0) { value = null; }

      if(this.insert)
      {
          this.recshalf = this.recshalf + variable + ",";
          if(value != null){ this.datahalf = this.datahalf + "'" + sqlQuote(value) + "'," ; }
          if(value == null){ this.datahalf = this.datahalf + value + ", "; }
      }

      if(this.update)
      {
          if(value != null){ this.datahalf = this.datahalf + variable + " = " + "'" + sqlQuote(value) + "', " ; }
          if(value == null){ this.datahalf = this.datahalf + variable + " = " + value + ", "; }
      }
    }

    // S3, S4 and F2 record types are stored as S1, S2 and F1
    private void addStr(int start, int code,JComboBox tempbox, String variable)
	{
	  String value = "";
	  if((String)tempbox.getSelectedItem() != null)
	      {
	          value = (String)tempbox.getSelectedItem();
	      }

	      value = value.trim();

          if(value.equals("S3")){value = "S1";}
          else if(value.equals("S4")){value = "S2";}
          if(value.equals("F2")){value = "F1";}

	      // The substring is taken only when the value reaches the end index. A shorter value is
	      // kept whole, for example a one-character type with end index 2.
	      if(value.length() >= code)
	      {
	         value = value.substring(start, code);
	      }

	      if(value.length() == 0){ value = null; }

	      if(this.insert)
          {
              this.recshalf = this.recshalf + variable + ",";
              if(value != null){ this.datahalf = this.datahalf + "'" + sqlQuote(value) + "'," ; }
              if(value == null){ this.datahalf = this.datahalf + value + ", "; }
          }

          if(this.update)
          {
              if(value != null){ this.datahalf = this.datahalf + variable + " = " + "'" + sqlQuote(value) + "', " ; }
              if(value == null){ this.datahalf = this.datahalf + variable + " = " + value + ", "; }
          }
       }

      /**
       * The checkbox is written as a quoted Y or N, never null.
       */
      private void addStr(JCheckBox tempbox, String variable)
      {
        String value = "N";

        if(tempbox.isSelected())
        {
            value = "Y";
        }

        value = value.trim();

        if(this.insert)
        {
            this.recshalf = this.recshalf + variable + ",";
            this.datahalf = this.datahalf + "'" + value + "'," ;
        }

        if(this.update){ this.datahalf = this.datahalf + variable + " = " + "'" + value + "', " ; }
      }

   /**
    * This mirrors the saved form into the currently selected table row so the list matches the
    * database without a reload. Rec and Type use the same S3, S4 and F2 mapping as addStr. Comment
    * codes are cut to characters 26 to 27, and empty ones become null.
    */
   private void updateScn()
   {
        int colCount = this.listTable.getColumnCount();
        int row = this.listTable.getSelectedRow();
        int col = 0;
        String colName = "";

        for(col = 0; col < colCount; col++)
            {
                colName = this.listTable.getColumnName(col);
                if (colName.equals("Student Name"))
                {
                    this.listTable.setValueAt(this.sNameT.getText(), row, col);
                }
                if(colName.equals("Sidno"))
                {
                    this.listTable.setValueAt(this.sidnoT.getText(), row, col);
                }
                if(colName.equals("Rec"))
                {
                    String recType = (String)this.recTypeC.getSelectedItem();
                    if(recType.equals("S3")){ recType = "S1";}
                    else if(recType.equals("S4")){ recType = "S2";}
                    if(recType.equals("F2")){ recType = "F1";}

                    recType = recType.substring(0,1);
                    this.listTable.setValueAt(recType, row, col);
                }
                if(colName.equals("Type"))
                {
                    String period = (String)this.recTypeC.getSelectedItem();
                    if(period.equals("S3")){ period = "S1"; }
                    else if(period.equals("S4")){ period = "S2"; }
                    if(period.equals("F2")){ period = "F1"; }

                    period = period.substring(1,2);
                    this.listTable.setValueAt(period, row, col);
                }
                if(colName.equals("Year"))
                {
                    this.listTable.setValueAt(this.schYearT.getText(), row, col);
                }
                if(colName.equals("Alp"))
                {
                    this.listTable.setValueAt(this.alphaGradeC.getSelectedItem(), row, col);
                }
                if(colName.equals("Sch"))
                {
                    this.listTable.setValueAt(this.schNumT.getText(), row, col);
                }
                if(colName.equals("Num"))
                {
                  this.listTable.setValueAt(this.numericGradeT.getText(), row, col);
                }
                if(colName.equals("Dist"))
                {
                    this.listTable.setValueAt(this.distNumT.getText(), row, col);
                }
                if(colName.equals("Hr"))
                {
                    this.listTable.setValueAt(this.classPeriodC.getSelectedItem(), row, col);
                }
                if(colName.equals("Grd"))
                {
                    this.listTable.setValueAt(this.gradeC.getSelectedItem(), row, col);
                }
                if(colName.equals("Rm"))
                {
                    this.listTable.setValueAt(this.classRoomT.getText(), row, col);
                }
                if(colName.equals("Teacher"))
                {
                    this.listTable.setValueAt(this.teacherC.getSelectedItem(), row, col);
                }
                if(colName.equals("Staff ID"))
                {
                    this.listTable.setValueAt(this.staffIDT.getText(), row, col);
                }
                if(colName.equals("Course (Local)"))
                {
                    this.listTable.setValueAt(this.corLocalC.getSelectedItem(), row, col);
                }
                if(colName.equals("State Code"))
                {
                    this.listTable.setValueAt(this.sCodeC.getSelectedItem(), row, col);
                }
                if(colName.equals("GP"))
                {
                    this.listTable.setValueAt(this.gpnyC.getSelectedItem(), row, col);
                }
                if(colName.equals("CM1"))
                {
                    String code = "";
                    if((String)this.comm1C.getSelectedItem() != null)
                    {
                        code = (String)this.comm1C.getSelectedItem();
                    }
                    code = code.trim();
                    if(code.length() >= 28)
                    {
                        code = code.substring(26, 28);
                    }
                     if(code.length() == 0){ code = null; }
                     this.listTable.setValueAt(code, row, col);
                }
                if(colName.equals("CM2"))
                {
                    String code = "";
                    if((String)this.comm2C.getSelectedItem() != null)
                    {
                        code = (String)this.comm2C.getSelectedItem();
                    }
                    code = code.trim();

                    if(code.length() >= 28)
                    {
                        code = code.substring(26, 28);
                    }
                    if(code.length() == 0){ code = null; }
                    this.listTable.setValueAt(code, row, col);
                }
                if(colName.equals("CM3"))
                {
                    String code = "";
                    if((String)this.comm3C.getSelectedItem() != null)
                    {
                        code = (String)this.comm3C.getSelectedItem();
                    }
                    code = code.trim();
                    if(code.length() >= 28)
                    {
                        code = code.substring(26, 28);
                    }
                    if(code.length() == 0){ code = null; }
                    this.listTable.setValueAt(code, row, col);
                }
                if(colName.equals("CM4"))
                {
                    String code = "";
                    if((String)this.comm4C.getSelectedItem() != null)
                    {
                        code = (String)this.comm4C.getSelectedItem();
                    }
                    code = code.trim();
                    if(code.length() >= 28)
                    {
                        code = code.substring(26, 28);
                    }
                    if(code.length() == 0){ code = null; }
                    this.listTable.setValueAt(code, row, col);
                }

                if(colName.equals("CM5"))
                {

                    String code = "";
                    if((String)this.comm5C.getSelectedItem() != null)
                    {
                        code = (String)this.comm5C.getSelectedItem();
                    }
                    code = code.trim();
                    if(code.length() >= 28)
                    {
                        code = code.substring(26, 28);
                    }
                    if(code.length() == 0){ code = null; }
                    this.listTable.setValueAt(code, row, col);
                }
                if(colName.equals("R"))
                {
                    if(this.replacedCB.isSelected())
                    {
                        this.listTable.setValueAt("Y", row, col);
                    }
                    if(!this.replacedCB.isSelected())
                    {
                        this.listTable.setValueAt("N", row, col);
                    }
                }
                // The Entry ID and Rec Date cells receive the same user-and-time text and current
                // date that updateRec wrote to grchangewho and grchangedate.
                if(colName.equals("Entry ID"))
                {
                    String entryId = "GE-" + System.getProperty("user.name") + " " + this.currtime;
                    this.listTable.setValueAt(entryId, row, col);
                }
                if(colName.equals("Rec Date"))
                {
                    this.listTable.setValueAt(this.currdate, row, col);
                }
            }
   }

    /**
     * This parses the first two characters of the current year string and lists 15 two-year codes,
     * starting 12 years back and wrapping at 100. The list is then copied in reverse without its
     * oldest entry. For example, 2425 yields codes from 1213 to 2627, the combo shows 2627 down to
     * 1314, and 2425 is selected.
     */
    private PAMSComboBox getYears()
    {
        PAMSComboBox tempBox = new PAMSComboBox();
        GetCurrYear getCurrYear = new GetCurrYear();
        this.schoolYear = getCurrYear.getDate();
        int lastyr = Integer.parseInt(this.schoolYear.substring(0,2));

		// Adding 100 keeps the subtraction positive near the wrap. For example, 05 becomes 105 -
		// 12 = 93, so the list runs 9394 up to 9900, 0001 and beyond.
		if (lastyr < 12)
		{
			lastyr = lastyr + 100;
		}

		lastyr = lastyr - 12;

        for (int index = 0; index < 15; index++)
        {
		  	if (lastyr >= 100)
		    {
				lastyr = lastyr - 100;
			}

			String stuyear = Integer.toString(lastyr);
			int yearLen = stuyear.length();

			for (int digit = yearLen; digit < 2; digit++)
			{
		 		stuyear = "0" + stuyear;
			}

			int nextyr = lastyr + 1;

		 	if (nextyr >= 100)
		 	{
				nextyr = nextyr - 100;
		  	}

		  	String stunyear = Integer.toString(nextyr);
		  	yearLen = stunyear.length();

		  	for (int digit = yearLen; digit < 2; digit++)
		  	{
		      stunyear = "0" + stunyear;
		  	} //for

		  	stuyear = stuyear + stunyear;
		  	tempBox.addItem(stuyear);
		  	lastyr = lastyr + 1;
		} //for

        PAMSComboBox tempBox2 = new PAMSComboBox();
        int num = tempBox.getItemCount();
        num = num - 1;
        // The loop stops above index 0, so the oldest code is not copied into the returned box.
        for (int index = num;index > 0; index--)
          {
            tempBox.setSelectedIndex(index);
            tempBox2.addItem(tempBox.getSelectedItem());
          }
        tempBox2.setSelectedItem(this.schoolYear);
        return tempBox2;
     }

     /**
      * The dialog is owned by the frame, with the given title and message, as an error.
      */
     private void showErrorDialog(String title,String message)
     {
        JOptionPane.showMessageDialog(this,message,title,JOptionPane.ERROR_MESSAGE);
     }
}

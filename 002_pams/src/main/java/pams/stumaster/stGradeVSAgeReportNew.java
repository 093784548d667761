package pams.stumaster;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.ProgressMonitor;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.grades.grJTableHeaderToolTips;
import pams.grades.grStatusBar;
import pams.grades.grTableSorter;
import pams.misc.ComboMenuBar;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.GetCurrYear;
import pams.misc.PAMSLabel;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.personnel.SteppedComboBox;
import pams.ui.UIButton;

import resource.ResourceManager;
import java.awt.Dimension;
import java.awt.Font;
import javax.swing.BorderFactory;
import javax.swing.ListSelectionModel;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.sql.SQLException;
import pams.misc.miscAgeCalc;
import pams.sped.miscIsJsped;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.net.InetAddress;
import pams.misc.showDialog;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import pams.misc.MiscFunctions;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import javax.swing.table.AbstractTableModel;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.miscPrintJasperReport;
import pams.grades.grStudent;

public class stGradeVSAgeReportNew extends JFrame implements MouseListener, ActionListener
{ 
		/**
		 * Runs every query on the main database through executeQuery(sql, false). It is built from
		 * the Master passed to the constructor, so it exists before any combo initialiser or
		 * loader runs.
		 */
		private DataLink dlink = null;
    private ResourceManager rm = new ResourceManager();
    
    private static final String CATEGORY = "Student Master";
    private static final String PROGRAM = "Over Age Student Report";
    private static final String SOURCE = "stGradeVSAgeReportNew.java";
    /**
     * Shown in the frame title that createAndShowBlankGUI sets. setProgramTitle writes its own
     * literal title with the same text, so the two titles only agree while both are kept in step.
     */
    private static final String VERSION = "04.01.11 JTR";
    private static final Color DK_GREEN = new Color(102, 153, 153);
    private static final Color GREEN = new Color(116, 171, 171);
    private static final Color LT_GREEN = new Color(118, 184, 184);
    private static final Color BT_GREEN = new Color(139, 229, 184);
    private static final Color BLACK = new Color(0, 0, 0);
    private static final Color WHITE = new Color(255, 255, 255);
    private static final Color YELLOW = new Color(250, 251, 206);
    private static final Color PINK = new Color(254, 82, 212);
    private static final Color GRAY = new Color(204, 204, 204);
    private static final Color MAGENTA = new Color(255, 0, 255);
    /**
     * Background colour of the frame, the setup dialog and every setup panel. It has the same RGB
     * values as DK_GREEN but is a separate instance, and setupBox reads this one.
     */
    Color panelbg = new Color(102, 153, 153);
 
    private StringBuffer captureFile = null;     
    
    private Connection databaseConnection;
		private Connection con;
		/**
		 * Central-office connection set by get_CoConnection. Each loader hands it to miscIsJsped
		 * to decide whether a student is SPED, so it must be set before any report runs. It keeps
		 * its old value when the lookup throws.
		 */
		private Connection Cocon;
		
    
    private JPanel buttonPanel;
    private JPanel studentbuttonPanel;
    private JPanel titlePanel;
    private JPanel southPanel;
    private JPanel tablePanel = null;
    
    /**
     * The setup dialog's panels are fields so setupBox can clear newP, filelocP and botP before
     * filling them again. newP uses an eight-row grid that matches the eight rows setupBox adds to
     * it.
     */
    JPanel mainP = new JPanel(new BorderLayout());
    JPanel topP = new JPanel(new GridLayout(1,1));
    JPanel midP = new JPanel(new GridLayout(1,1));
    JPanel botP = new JPanel();
    JPanel newP = new JPanel(new GridLayout(8,1));
    JPanel filelocP = new JPanel(new FlowLayout());
    JPanel skipP = new JPanel();
    
    private ComboMenuBar hideB;
    private ComboMenuBar studenthideB;
    private JMenu columnsMenu;
    private JMenu stucolumnsMenu;
    private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
    private DavTimer davTimer;
    private manualReader myReader = new manualReader();
    
    private UIButton setupB;
    private UIButton quitB;
    private UIButton helpB;
    private UIButton termsB;
    private UIButton printAllB;
    private UIButton printSelB;
    private UIButton closeB;
    private UIButton studentquitB;
    private UIButton studenthelpB;
    private UIButton studenttermsB;
    private UIButton studentprintAllB;
    private UIButton studentprintSelB;
    private UIButton studentcloseB;
    
    private JScrollPane tableScroll = new JScrollPane();
    private JScrollPane studentScroll = new JScrollPane();
    
    /**
     * Model of the student list, replaced by makeStudentJtable on every cell click. The student
     * Hide checkboxes, setMyColumnWidth and setMyColumnWidthPrintSel read whichever model is
     * current, so column widths and hiding follow the last list opened.
     */
    private myTableModel tableModel;
    private myTableModel tableModel2;
    /**
     * Model of the school table, replaced by makeJtable and makeSchoolsJtable.
     * setMySchoolColumnWidth and the school Hide checkboxes map view columns to model columns
     * through its getNumber.
     */
    private mySchoolTableModel schoolTableModel;
    private JTable mainTable = new JTable();
    private JTable stuTable = new JTable();
    private JTable stuTable2 = new JTable();
    private JTable schoolTable = new JTable();
    private JTable mainTable1;
    private JTable mainTable2 = new JTable(tableModel2);
    
    private JTable printSelectedTable = new JTable();
    private JTable printSelTable = new JTable();
       
    public Vector tableVector;
    public Vector newTableVector;
   
    
    private Vector rows = new Vector(1,1);
    private Vector insertRows = new Vector(1,1);
    /**
     * Rows of the student list gathered by loadAllStudentVector. mouseClicked clears it before a
     * load, and makeStudentJtable clears it again once the rows are copied into a model, so one
     * list does not leak into the next.
     */
    private Vector newrows = new Vector(1,1);
    /**
     * Rows gathered by loadAllStudentVector2 on the worker thread started in mouseClicked. It is
     * cleared there and again at the top of that method.
     */
    private Vector newrows2 = new Vector(1,1);
    /**
     * Set to the same vector as newrows whenever a student qualifies, so it holds every listed
     * row. makeStudentJtable turns it into table data and then points it at a new empty vector. If
     * no student qualifies it stays empty and the list has no rows.
     */
    Vector filledrow = new Vector(1,1);
    Vector filledrow2 = new Vector();
    /**
     * One row of empty strings as wide as schoolheaders. The school table shows it before a run,
     * and makeSchoolsJtable falls back to it when newLastRow is empty.
     */
    private Vector blankRow = new Vector(1,1);
    private Vector columns = new Vector(1,1);
    /**
     * Column names of the student list, parsed from listTableHeaders. Its size sets the row width
     * passed to fixVector and the number of student Hide checkboxes.
     */
    private Vector headers = new Vector(1,1);
    /**
     * Column names of the school table, parsed from listSchoolTableHeaders. blankRow, fixVector,
     * the school Hide menu and setMySchoolColumnWidth all take their size from it.
     */
    private Vector schoolheaders = new Vector(1,1);
    private Vector data = new Vector(1,1);
    private Vector data2 = new Vector(1,1);
    private Vector newSchools = new Vector();
    private Vector schoolS = new Vector();
    
    
    /**
     * After initialize_jComboSchool this holds SchoolRosterData as its single element.
     */
    private Vector SchoolRoster = new Vector();
    /**
     * One 'NNN name' string per sponsor school of the chosen year and district, in spschool order.
     * buildSchoolRange and createAndShowStudentGUI take characters 0 to 2 as the school number and
     * everything from index 4 as the name. Each entry must therefore start with a three-character
     * number and one space, e.g. '105 Central High'.
     */
    private Vector SchoolRosterData = new Vector();
    
    private Vector lastRow = new Vector();
    /**
     * Rows of the school table. loadSchoolsVector appends one row for each school that had a
     * matching student, and buildSchoolRange appends the totals row last. makeSchoolsJtable shows
     * this vector, or blankRow when it is empty.
     */
    Vector newLastRow = new Vector();
    /**
     * Parallel vectors holding the number and name of each roster school inside the chosen range,
     * in roster order. Index yy in one always matches index yy in the other, and getSchoolName
     * relies on that pairing.
     */
    private Vector selectedSchools = new Vector();
    private Vector selectedSchoolName = new Vector();
    
    /**
     * buildSchoolRange adds seventeen entries per school, which form a complete totals row as of
     * that school. Only the last seventeen are copied into endTotal.
     */
    private Vector totalCounts = new Vector();
    private Vector endTotal = new Vector();
    Vector gradeRange = new Vector();
    /**
     * Rebuilt by setMaxAges on each call. Its first fourteen entries are copied into totalMaxAges
     * in grade order.
     */
    private Vector maxAges = new Vector();
    private Vector totalMaxAges = new Vector();
    
    private JDialog setupFrame = new JDialog(this);
    private JDialog jd;
    /**
     * The setup dialog. setupBox builds it only while this is null and afterwards just shows it
     * again, so its combos and fields keep their values between runs.
     */
    JDialog thisFrame = null;
    /**
     * Red instruction dialog built by redBox. createAndShowGUI disposes it once the school table
     * is built, and setupB_actionPerformed opens a new one.
     */
    JDialog redFrame;
    /**
     * Dialog showing the student list of the last clicked cell. createAndShowStudentGUI makes a
     * new one per click, and the main Quit handler disposes it when it is showing.
     */
    JDialog studentFrame;
    /**
     * Content pane of the setup dialog, used as the parent of every showDialog message. It is null
     * until setupBox has run.
     */
    Container thisPane;
    
    private miscDoTerms showTerms;
        
    private JLabel titleLabelL;
    private JTextField jTextField1;
    
    JTextField maxAgeTxtFld = new JTextField();
    /**
     * One max-age field per grade from -1 to 12. setupBox replaces these instances with the ones
     * it lays out, and setMaxAges parses them. save_setup and load_setup_file store and restore
     * them under keys named after each field.
     */
    JTextField preKText = new JTextField();
    JTextField KText = new JTextField();
    JTextField firstText = new JTextField();
    JTextField secondText = new JTextField();
    JTextField thirdText = new JTextField();
    JTextField fourthText = new JTextField();
    JTextField fifthText = new JTextField();
    JTextField sixthText = new JTextField();
    JTextField seventhText = new JTextField();
    JTextField eighthText = new JTextField();
    JTextField ninthText = new JTextField();
    JTextField tenthText = new JTextField();
    JTextField eleventhText = new JTextField();
    JTextField twelfthText = new JTextField();
   
    
    private JTextArea jTextArea1;
    private JTextArea jTextArea2;
    
    private Master master = null;
    
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    
    private ResultSet rs;
    private ResultSet results;
    
       
    private Toolkit tk = Toolkit.getDefaultToolkit();
    
    /**
     * Nine comma-separated student columns, split by createTableHeaders. The width arrays in
     * setMyColumnWidth, the tooltips in loadHeaderTooltips and the nine cells each loader adds per
     * student all follow this order.
     */
    public String listTableHeaders = 
    "SCH,GR,STUDENT'S NAME,BDATE,G,E,SIDNO,AGE,COUNT";
    /**
     * Seventeen school columns: number, name, grades -1, K and 1 to 12 at indexes 2 to 15, and TOT
     * at 16, so grade g sits at index g + 3. cleanTable, setMySchoolColumnWidth and the grade-code
     * conversion in mouseClicked all depend on this layout.
     */
    public String listSchoolTableHeaders =
    	"SCH,SCHOOL NAME,-1,K,1,2,3,4,5,6,7,8,9,10,11,12,TOT";
    
    
    private String schoolNumberS;
    private String district = new String();
    private String schoolNumber = new String();
    private String secSchoolS = "";
    /**
     * Permission type from secadd when security is on, or 'RW' without it. The value 'NA' ends the
     * constructor before any window is built.
     */
    private String Permit;
    /**
     * School number the user is tied to. Any value other than null, empty or '700' makes the
     * student queries and the school combos use this one school.
     */
    private String secSchoolNumberS;
    /**
     * District the user is tied to. Any value other than null, empty or '900' limits the district
     * combo to this district and disables it. initialize_District also looks up the district name
     * by this code.
     */
    private String secSchoolDistrictS;
    /**
     * Lowest and highest school numbers for unrestricted users' student queries when no single
     * school is given. mouseClicked sets both from the school table before each load.
     */
    private String startSch;
    private String endSch;
    
    /**
     * Setup values read by the queries. setupYear is compared with styear, setupSchool is the one
     * school loadSchoolsVector queries, and setupGradeFrom and setupGradeTo bound the grades as
     * codes such as '-1', '00' or '07'. setMaxAges and cleanTable parse the grade codes as
     * integers.
     */
    String setupYear = new String();
    String setupSchool = new String();
    String setupSchoolFrom = new String();
    String setupSchoolTo = new String();
    String setupGradeFrom = new String();
    String setupGradeTo = new String();
    String setupAge = new String();
    String age = new String();
    String ageForYear = new String();
    String schoolName = new String();
    String setupSchoolName = new String();
    String sidnoT = new String();
    String asOfDate = new String();
    String School = new String();
    String globalSchool = new String();
    String mySchool = new String();
    String schoolFrom = new String();
    String schoolTo = new String();
    /**
     * The clicked cell of the school table. loadAllStudentVectorSchool is the row's school number
     * and is empty for the totals row. loadAllStudentVectorGrade is the column's grade code, or
     * 'TOT' for every grade.
     */
    String loadAllStudentVectorSchool = new String();
    String loadAllStudentVectorGrade = new String();
    /**
     * Name of the school whose students are listed. It appears in the dialog title and the print
     * headers, and the student Quit button clears it.
     */
    String popupSchoolName = new String();
    /**
     * getSchoolName looks schNo up among the selected schools and leaves the matching name in
     * schName.
     */
    String schName = new String();
    String schNo = new String();
    String myDistrictName = new String();
    /**
     * District name matched by initialize_District and printed on the District line of the report
     * headers.
     */
    String schoolDistrict = new String();
    /**
     * First and last schools processed by buildSchoolRange, printed as the school range in the
     * Print All header.
     */
    String mySchoolFrom = new String();
    String mySchoolTo = new String();
    String gradeCheck = new String();
    String newGrade = new String();
    /**
     * styear of the last student row read by loadSchoolsVector; the print footers show it.
     */
    String SchoolYear = new String();
    
    private static final boolean DEBUG = false;
    private boolean setupOpen = false;
    /**
     * Visible flag per school model column, one slot longer than the header count.
     * createSchoolTableHeaders sets every used slot true, and the Hide checkboxes flip them and
     * pass the array to schoolTableModel.
     */
    private boolean columnsVisible[];
    /**
     * The same flags for the student columns, set by createTableHeaders and changed by the student
     * Hide checkboxes.
     */
    private boolean stucolumnsVisible[];
    private boolean isSPED = true;
    /**
     * True only when security checking is on, that is when Master.pk is 'Y'.
     */
    private boolean hasKP; 
    private boolean threadOpen = true;
    
		private grStatusBar statusBar;
	  private TableColumn column;
	  private TableColumn newColumn;
	  private GetCurrYear getMyYear;
	  
		private grTableSorter sorter;
		
		private grJTableHeaderToolTips jthtt;
		
		protected TableCellRenderer tableCellRenderer;
		
		private JViewport jvp;
	         
    /**
     * Maximum age per grade, set by setMaxAges; an empty field outside the checked range gives 99.
     * A student counts only when strictly older: with a maximum of 10, an age of 10 is skipped and
     * 11 counts. The loaders pick the value by grade code before each comparison.
     */
    int maxPreK=0;
    int maxK=0;
    int maxfirst=0;
    int maxsecond=0;
    int maxthird=0;
    int maxfourth=0;
    int maxfifth=0;
    int maxsixth=0;
    int maxseventh=0;
    int maxeighth=0;
    int maxninth=0;
    int maxtenth=0;
    int maxeleventh=0;
    int maxtwelfth=0;
    
    /**
     * Number of roster entries. buildSchoolRange takes entry numberOfSchools - 1 as the last
     * school when the To combo shows '999'.
     */
    int numberOfSchools=0;
    
    int PreKCount = 0;
    int KCount = 0;
    int firstCount = 0;
    int secondCount = 0;
    int thirdCount = 0;
    int fourthCount = 0;
    int fifthCount = 0;
    int sixthCount = 0;
    int seventhCount = 0;
    int eighthCount = 0;
    int ninthCount = 0;
    int tenthCount = 0;
    int eleventhCount = 0;
    int twelfthCount = 0;
    
    /**
     * Counts for the school just loaded, copied from loadSchoolsVector's running counters after
     * every student row. buildSchoolRange adds them to the totals and then sets them back to zero
     * before the next school.
     */
    int PreKGlobalCount = 0;
    int KGlobalCount = 0;
    int firstGlobalCount = 0;
    int secondGlobalCount = 0;
    int thirdGlobalCount = 0;
    int fourthGlobalCount = 0;
    int fifthGlobalCount = 0;
    int sixthGlobalCount = 0;
    int seventhGlobalCount = 0;
    int eighthGlobalCount = 0;
    int ninthGlobalCount = 0;
    int tenthGlobalCount = 0;
    int eleventhGlobalCount = 0;
    int twelfthGlobalCount = 0;
    
    /**
     * Running totals over every school of a run. buildSchoolRange only adds to them.
     * setupB_actionPerformed zeroes them before the next run; without that, a second run would
     * start from the first run's totals.
     */
    int PreKTotal = 0;
    int KTotal = 0;
    int firstTotal = 0;
    int secondTotal = 0;
    int thirdTotal = 0;
    int fourthTotal = 0;
    int fifthTotal = 0;
    int sixthTotal = 0;
    int seventhTotal = 0;
    int eighthTotal = 0;
    int ninthTotal = 0;
    int tenthTotal = 0;
    int eleventhTotal = 0;
    int twelfthTotal = 0;
    
    /**
     * Count column of the student list. loadAllStudentVector starts it at 1 and adds one per
     * listed student; loadSchoolsVector and setupB_actionPerformed also reset it.
     */
    int recnum = 0;
    /**
     * The same numbering for the rows collected by loadAllStudentVector2.
     */
    int recnum2 = 0;
    /**
     * Calendar year used for prior-year ages. It is the second year of the school year from
     * January to June and the first year otherwise, and it is chosen by today's month, not by any
     * date of the student.
     */
    int yearToUse = 0;
    
    int newAge = 0;
    /**
     * Max age of the grade last looked up by a loader. The student Print All header shows it as
     * the Age Factor, so it reflects the last student read.
     */
    int newMaxAge = 0;
    int birthAge = 0;
    
    /**
     * Progress dialog over the schools of a run. buildSchoolRange creates it before loading any
     * school, and loadSchoolsVector calls isCanceled() on it for every row, so it must exist
     * before that method runs.
     */
    static ProgressMonitor schProgressMonitor;
    /**
     * Progress dialog for student loads; mouseClicked and loadAllStudentVector2 both replace it.
     */
    private static ProgressMonitor stuProgressMonitor;
    
		/**
		 * Setup combos built by setupBox. The loaders read the year and district from them at
		 * query time, so changing a combo after a run affects the next student load.
		 */
		JComboBox jComboYear;
		
		private JComboBox jComboDist;
    private JComboBox jComboSchool;
    JComboBox jComboGradeTo;
    JComboBox jComboGradeFrom;
    /**
     * School combos whose entries read 'NNN name'. For unrestricted users, From starts with an
     * empty entry and To ends with '999'; both stand for the ends of the roster.
     */
    private SteppedComboBox jComboSchoolFrom;
    private SteppedComboBox jComboSchoolTo;
    
    /**
     * Active Only adds 'stldate is null' to every student query and starts checked.
     */
    private JCheckBox jCheckActive;
    /**
     * SPED Only starts unchecked and Skip SPED starts checked. By default, therefore, only
     * students that miscIsJsped does not report as SPED are counted.
     */
    JCheckBox jCheckSPED;
    JCheckBox jCheckSkipSPED;
    
    JFrame frame;
    JFrame blankFrame = this;
    
    Thread sidThread = null;
    private Thread stuThread = null;
    /**
     * Preference store created in setupBox for the district, school and user; save_setup and
     * load_setup_file both go through it.
     */
    miscPreferences Preference;
    
    /**
     * Creation time of the frame; setupBox writes its text into createTime.
     */
    Date Date = new Date();
    
    /**
     * District and school of the Master, read in setupBox and used as the key of the stored
     * preferences.
     */
    String schoolDistrictS = "";
    String schoolNum = "";
    /**
     * Who created or changed the setup data, when, and from where. setupBox fills all six from
     * user.home, the frame's creation time and the local host.
     */
    String createWho = "";
    String createTime = "";
    String createIp = "";
    String changeWho = "";
    String changeTime = "";
    String changeIp = "";
    
    
  /**
   * Sets up access, the connection and every window part in a fixed order. The school headers must
   * exist before setBlankTablePanel and setButtonPanel size their row and menu from them.
   * setButtonPanel must build the status bar and buttons before createAndShowBlankGUI places them.
   * setupBox runs last because it builds the combos the loaders read.
   */
  public stGradeVSAgeReportNew(Master m)
  {
    master = m;
    // Built first, because every combo initialiser and loader runs its queries through it.
    dlink = new DataLink(master);
    
    // A pk of 'Y' turns security on. secadd then returns the permission type and the school and
    // district the user is tied to, and those values limit the combos and queries.
    if (m.pk.equalsIgnoreCase("Y"))
    {
      hasKP = true;
      secadd thisAdd = new secadd(m, "stu master", "stGradeVSAgeReportNew");
      Permit = thisAdd.passType;
      secSchoolNumberS = thisAdd.schoolNumberS;
      secSchoolDistrictS = thisAdd.schoolDistrictS;
      
      // With 'NA' only the notice below is shown and the constructor returns, so none of the
      // windows, tables or combos exist.
      if (Permit.equals("NA"))
      {
        // no access: show a notice and close this frame once it is dismissed
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1,1));
        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.", "", true, false);
        tempCon.add(WarningMessage);
        messWindow.addWindowListener(new WindowAdapter()
        {
          public void windowClosing(WindowEvent we)
          {
            // Closing the notice disposes this frame, which has not been shown.
            stGradeVSAgeReportNew.this.dispose();
          }
        });
        messWindow.setBounds(150, 250, 500, 50);
        messWindow.setVisible(true);
        return;
      }
    }
    else
    {
      // without security checking, full access with default school and district
      Permit = "RW";
      // Without security the user gets these defaults. '700' and '900' are exactly the values the
      // query and combo builders treat as unrestricted.
      schoolNumberS = "700";
      schoolDistrictS = "900";
      secSchoolNumberS = schoolNumberS;
      secSchoolDistrictS = schoolDistrictS;
    }
    
    // createAndShowBlankGUI later replaces this with DISPOSE_ON_CLOSE.
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    // Comes first because every loader needs Cocon for miscIsJsped.
    get_CoConnection();
    // Runs before setupBox, so the district code it matches is the one from secadd or the default
    // above.
    initialize_District();
    setProgramTitle();
    // Fills schoolheaders, which setBlankTablePanel reads next and createSchoolMenus reads inside
    // setButtonPanel.
    createSchoolTableHeaders();
    setBlankTablePanel();
    // Creates buttonPanel and statusBar, which createAndShowBlankGUI places in the frame.
    setButtonPanel();
    // Fills headers and stucolumnsVisible, which createMenus needs inside setStudentButtonPanel.
    createTableHeaders();
    setStudentButtonPanel();
    createAndShowBlankGUI();
    redBox();
    // Last, because it builds the combos and checkboxes that the combo initialisers and loaders
    // read.
    setupBox();
  }
  
  
  /**
   * Runs the report itself. buildSchoolRange loads every selected school into newLastRow,
   * makeSchoolsJtable puts those rows in a new school table, and the instruction dialog is closed.
   * The setup values and max ages must already be set, since every query and comparison reads
   * them.
   */
  final void createAndShowGUI() {
  	System.out.println("Creating the GUI and Main Table");
  	tableScroll.remove(mainTable);
  	buildSchoolRange();
  	makeSchoolsJtable(blankFrame);
  	redFrame.dispose();
  }
  
  
  /**
   * Lays out the main frame. The top holds a title bar with the logo, the program title and a
   * running date and time; the middle holds the blank school table; the bottom holds the button
   * row and the status bar.
   */
  private void createAndShowBlankGUI() {       
  
  	System.out.println("Creating the Blank Table Background");
  	blankFrame = this;
  	
  
    blankFrame.setTitle(PROGRAM+"    "+SOURCE+"    v."+VERSION);
		blankFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		blankFrame.getContentPane().setLayout(new BorderLayout());
		blankFrame.setBackground(panelbg);
		blankFrame.setIconImage(tk.getImage(rm.getClass().getResource("/images/gears_f09.gif")));
		
		titlePanel = new JPanel( new BorderLayout() );
		titleLabelL = new JLabel();
		JLabel logoLabelL = new JLabel();
		JPanel tradeMarkPanel = new JPanel( new FlowLayout() );
		JPanel logoPanel = new JPanel( new FlowLayout() );
		JPanel dateTimePanel = new JPanel(new GridLayout(3,0));
		JLabel DateLabelL = new JLabel();
		JLabel TimeLabelL = new JLabel();
		// DavTimer receives the date and time labels; after start() below it keeps them filled.
		davTimer = new DavTimer(DateLabelL, TimeLabelL);
		
			
		titleLabelL.setText(PROGRAM);
		titleLabelL.setHorizontalTextPosition(SwingConstants.CENTER);
		titleLabelL.setVerticalAlignment(SwingConstants.CENTER);
		titleLabelL.setHorizontalAlignment(SwingConstants.CENTER);
		titleLabelL.setForeground(YELLOW);

		// Scales the logo to 45 pixels high; a width of -1 keeps its aspect ratio.
		logoLabelL.setIcon(new ImageIcon(tk.getImage(rm.getClass().getResource("/images/BelbetecLogo.gif")).getScaledInstance(-1,45,Image.SCALE_SMOOTH)));
				
				
		logoPanel.add(logoLabelL);
		logoPanel.setBackground(WHITE);
		logoPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		DateLabelL.setForeground(YELLOW);
		TimeLabelL.setForeground(YELLOW);
		dateTimePanel.add(DateLabelL);
		dateTimePanel.add(TimeLabelL);
		dateTimePanel.setBackground(DK_GREEN);
		tradeMarkPanel.setBackground(DK_GREEN);
		tradeMarkPanel.add(new JLabel());
		tradeMarkPanel.add(titleLabelL);
		tradeMarkPanel.add(new JLabel());
		titlePanel.setBackground(DK_GREEN );
		titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			
		titlePanel.add(logoPanel, "West");
		titlePanel.add(tradeMarkPanel, "Center");
		titlePanel.add(dateTimePanel, "East");
	
		davTimer.start();
		blankFrame.setSize(800, 550 );
   		
			
		// Puts blankRow into schoolTable inside tableScroll before tableScroll is placed in the
		// frame.
		makeJtable(this);
		
	
		blankFrame.getContentPane().add(titlePanel,"North");
		JPanel ReportPanel = new JPanel(new BorderLayout());
		blankFrame.getContentPane().add(ReportPanel, "Center");
		ReportPanel.add(tableScroll, "North");
		
		JPanel southPanel = new JPanel(new BorderLayout());
			
			blankFrame.getContentPane().add(southPanel, "South");
			
			// buttonPanel and statusBar come from setButtonPanel, which the constructor calls
			// earlier. This local southPanel is separate from the field of the same name.
			southPanel.add(buttonPanel, "North");
			southPanel.add(statusBar, "South");
  
		blankFrame.pack();
		blankFrame.setVisible(true);
	
	} 


		
   /**
    * Opens a new dialog listing the students that loadAllStudentVector gathered for the clicked
    * cell, with the school name and grade as its title. Any exception is printed, and the dialog
    * may then stay unshown.
    */
   private void createAndShowStudentGUI()
    { 
    	try { 

        JPanel mainPanel  = new JPanel ( new BorderLayout());
        JPanel studentLabelPanel = new JPanel ( new BorderLayout());
        JLabel studentTitleLabelL = new JLabel ();
        JPanel northPanel = new JPanel( new BorderLayout()) ;
        JPanel centerPanel = new JPanel(new GridLayout(1,1));
        JPanel southPanel = new JPanel( new BorderLayout());
        
        // Scans the roster for the clicked school's name. schoolNumber is set to each entry's
        // number along the way, so without a match it ends on the last roster school and
        // popupSchoolName keeps its old value. The Print Sel header later shows schoolNumber.
        for (int i=0;i<SchoolRosterData.size();i++){
        	
        	String schoolNum =SchoolRosterData.elementAt(i).toString().substring(0,3);
        	schoolNumber = schoolNum;
        	
        	if (loadAllStudentVectorSchool.equals(schoolNum)){
        		
        		// Takes everything after the number and its space: '105 Central High' gives
        		// 'Central High'.
        		popupSchoolName = SchoolRosterData.elementAt(i).toString().substring(4,SchoolRosterData.elementAt(i).toString().length());
        		
        		break;
        	}
        	
        }
        
        // This changes the field itself, so the Print Sel header later shows 'ALL GRADES' as well.
        if (loadAllStudentVectorGrade.equals("TOT")){
        	
        	loadAllStudentVectorGrade = "ALL GRADES"; 
        	
        }
        
        studentTitleLabelL.setText("School: "+popupSchoolName+"          "+"Grade: "+loadAllStudentVectorGrade);                  
        studentTitleLabelL.setHorizontalTextPosition(JLabel.CENTER);
        studentTitleLabelL.setVerticalAlignment(JLabel.CENTER);
        studentTitleLabelL.setHorizontalAlignment(JLabel.CENTER);                  
        studentTitleLabelL.setForeground(YELLOW);
        
        // titlePanel is the main frame's title bar from createAndShowBlankGUI, so these calls
        // restyle that panel, not the dialog.
        titlePanel.setBackground(DK_GREEN);
        titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));                  
        studentFrame = null;
        // Makes a new dialog per click; the previous one is only dropped from this field, not
        // disposed here.
        studentFrame = new JDialog(this);
        
        studentFrame.setTitle("Student Information");
        studentFrame.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        studentFrame.getContentPane().setLayout(new BorderLayout());        
        studentFrame.setBackground(panelbg);        
        studentFrame.setSize(550, 350);

        mainPanel.add(northPanel, BorderLayout.NORTH);
        mainPanel.add(centerPanel, BorderLayout.CENTER);
        mainPanel.add(southPanel, BorderLayout.SOUTH);
        studentFrame.getContentPane().add(mainPanel, BorderLayout.CENTER); 
        northPanel.add(studentTitleLabelL, BorderLayout.CENTER);
        southPanel.add (studentbuttonPanel, BorderLayout.NORTH);
        
        
        // Rebuilds stuTable from filledrow. It must come before the next line, which adds the new
        // stuTable to studentScroll.
        makeStudentJtable();
        studentScroll.getViewport().add(stuTable);
        centerPanel.add(studentScroll);
        
        studentFrame.setLocation(23, 180);
        studentFrame.setVisible(true);
    	} catch (Exception e) {
    		System.out.println("Exception is in createAndShowStudentGUI "+e.toString());
    	}
    }

    /**
     * Shows blankRow in schoolTable. fixVector turns the row vector into a 2-D array as wide as
     * schoolheaders, and the sorter, header tooltips and column widths are applied to the same
     * JTable instance, which is then put into tableScroll.
     */
    public void makeJtable(JFrame myFrame)
    {
         	 
            System.out.println("now in the makeJtable method...");
            VOV2MDObjectArray objArray = this.objArray;
            // fixVector turns the vector of row vectors into an array with blankRow.size() rows
            // and schoolheaders.size() columns.
            Object obj[][] = objArray.fixVector(blankRow,blankRow.size(),schoolheaders.size());
            schoolTableModel = new mySchoolTableModel(obj, schoolheaders);
            // This local TableSorter wraps the model and handles header clicks; the sorter field
            // is a different object.
            TableSorter sorter = new TableSorter(schoolTableModel);
            this.schoolTable.setModel(sorter);
            this.schoolTable.setFont(new Font("Dialog", Font.PLAIN, 12));
            jthtt = new grJTableHeaderToolTips(schoolTable.getColumnModel());
            jthtt.setToolTips(loadSchoolHeaderTooltips());
        	schoolTable.setTableHeader(jthtt);
            sorter.addMouseListenerToHeaderInTable(schoolTable);
            this.schoolTable.setPreferredScrollableViewportSize(new Dimension(800, 450));            	
            // Runs after setModel because the widths are mapped through
            // schoolTableModel.getNumber.
            setMySchoolColumnWidth(schoolTable);            
            schoolTable.setAutoResizeMode(schoolTable.AUTO_RESIZE_OFF);
            tableScroll.setBackground(this.panelbg);
            tableScroll.getViewport().add(schoolTable);
            addHeaderListener();
    }

  /**
   * Builds a new stuTable over filledrow, with a sorter, header tooltips and column widths. It
   * then empties newrows and filledrow so the next load starts from nothing. Exceptions are
   * printed, and the clearing still happens after the catch.
   */
  public void makeStudentJtable(){
    try { 
    	System.out.println("now in the makeStudentJtable method...");
        VOV2MDObjectArray objArray = this.objArray;
        // Each row vector of filledrow becomes one array row headers.size() cells wide; an empty
        // filledrow gives an empty table.
        Object obj[][] = objArray.fixVector(filledrow,filledrow.size(),headers.size());
        tableModel = new myTableModel(obj, headers);
        TableSorter sorter = new TableSorter(tableModel);
        // A new JTable replaces stuTable each time, so the caller must add stuTable to a scroll
        // pane afterwards, as createAndShowStudentGUI does.
        stuTable = new JTable(sorter);
        stuTable.setFont(new Font("Dialog", Font.PLAIN, 12));
        jthtt = new grJTableHeaderToolTips(stuTable.getColumnModel());
        jthtt.setToolTips(loadHeaderTooltips());
    	stuTable.setTableHeader(jthtt);
    	
        sorter.addMouseListenerToHeaderInTable(stuTable);               
          
        stuTable.setPreferredScrollableViewportSize(new Dimension(540, 340));
        setMyColumnWidth(stuTable);
        stuTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        studentScroll.setBackground(this.panelbg);
        addHeaderListener();
       
    }
    catch(Exception makestujtable){
      makestujtable.printStackTrace();
      System.out.println("the exception in makestujtable method is "+makestujtable);
    }  
    // Cleared after the copy so the next click starts from empty vectors.
    newrows = new Vector(); 
  	filledrow = new Vector();
    }

  /**
   * Copies the selected rows of stuTable into a new table stored in printSelTable for the Print
   * Sel report. The copy keeps the rows as shown: in sorted order, with only the visible columns,
   * and with every value turned into a string.
   */
  public void makePrintSelectedJtable(){
	    try { 
	    	System.out.println("now in the makePrintSelectedJtable method...");
        	// Each selected row is copied, whether or not the selection is one contiguous range.
        	int[] rows = stuTable.getSelectedRows();
        	Vector stutempRows = new Vector(1,1);
        	// With no selection the array is empty, so the loop does not run and an empty table
        	// results.
        	for(int k = 0; k < rows.length ; k++){
        		int i = rows[k];
        		Vector cols = new Vector(1,1);
        		for(int j=0; j < stuTable.getColumnCount(); j++){
        			// Row and column indexes are view indexes, so the copy reflects sorting and
        			// hidden columns.
        			String val = stuTable.getValueAt(i,j).toString();
        			cols.addElement(val);
        		}
        	stutempRows.addElement(cols);	
        	cols = null;
        	} 
        	Vector stuheaders2 = new Vector(1,1);
        	// Header names come from the visible columns, so the copy has the same columns as the
        	// screen.
        	for(int i = 0 ; i < stuTable.getColumnCount(); i++){
        		String x = stuTable.getColumnName(i);
        		stuheaders2.add(x);
        	}
        	VOV2MDObjectArray objArray = this.objArray;
        	Object obj[][] = objArray.fixVector(stutempRows,stutempRows.size(),stuheaders2.size());
        	myTableModel tableModel = new myTableModel(obj, stuheaders2);
        	TableSorter sorter = new TableSorter(tableModel);
        	JTable stuTable2 = new JTable(tableModel);
        	stuTable2.setFont(new Font("Dialog", Font.PLAIN, 10));
        	JScrollPane tempTableScroll = new JScrollPane();
        	tempTableScroll.getViewport().add(stuTable2);
        	// The frame stays hidden; it only gives the copied table a container.
        	JFrame tempFrame = new JFrame();
        	tempFrame.setSize(600, 400);
        	JPanel tempPanel = new JPanel();
        	tempPanel.add(tempTableScroll);
        	tempFrame.getContentPane().add(tempPanel);
        	tempFrame.setVisible(false);
        	stuTable2.setPreferredScrollableViewportSize(new Dimension(590, 390));
        	setMyColumnWidthPrintSel(stuTable2);
        	studentScroll.setBackground(this.panelbg);
        	// Stored for studentprintSelB_actionPerformed, which prints it right after this call.
        	printSelTable = stuTable2;
	        }
	    	
	    	
	    catch(Exception makestujtable2){
	      makestujtable2.printStackTrace();
	      System.out.println("the exception in makestujtable2 method is "+makestujtable2);
	    }  
	    
        }

  // blanks the grade columns that lie outside the chosen grade range
  private Object[][] cleanTable(Object [][] aObject){
	  // Works in place: the passed array is changed and then returned.
	  Object [][] myTable = aObject;
	   
	  int startCol = 0;
	  int stopCol = 0;
	  // lastCol is exclusive, so column 16, TOT, is never blanked.
	  int lastCol = 16;
	  int schoolSize = myTable.length;
	  int lRow = schoolSize;
	 
	  // startCol is the first column of the chosen range, with grade g at index g + 3: '-1' gives
	  // 2, '00' gives 3 and '05' gives 8.
	  if (setupGradeFrom.trim().equals("-1"))
      {
	      startCol = 2;
          
      }
	  else if (setupGradeFrom.trim().equals("00"))
	  {
		  startCol = 3;
	  }else
	  {
		  startCol = Integer.parseInt(setupGradeFrom.trim())+3;
	  } 
	  
	  // stopCol is one past the last chosen column: '-1' gives 3, '00' gives 4 and '08' gives 12.
	  if (setupGradeTo.trim().equals("-1"))
      {
	     stopCol = 3;
          
      }
	  else if (setupGradeTo.trim().equals("00"))
	  {
		  stopCol = 4;
	  } else
	  {
		  stopCol = Integer.parseInt(setupGradeTo.trim())+4;
	  } 
	
	  // Blanks the grade columns before the range on every row, the totals row included. Example:
	  // grades 03 to 08 give startCol 6 and stopCol 12, so columns 2 to 5 here and 12 to 15 in the
	  // next loop become empty.
	  for (int col=2; col<startCol; col++ ){
		  for (int row = 0; row < lRow; row++ ){
			 myTable[row][col] = "";
		  }
	  }
	  // Blanks the grade columns after the range, up to but not including TOT.
	  for (int col=stopCol; col<lastCol; col++ )
	  {
		  for (int row = 0; row < lRow; row++ ){
		  	 myTable[row][col] = "";
		   }
	  }
	  return myTable;
  }

  /**
   * Shows newLastRow in a new school table, with grades outside the setup range blanked by
   * cleanTable, and falls back to blankRow when there are no rows. Registering this frame as the
   * table's mouse listener is what lets mouseClicked open a student list.
   */
  public void makeSchoolsJtable(JFrame myFrame){
	  
	        	if(newLastRow.isEmpty()){
	        		newLastRow = blankRow;
	        	}
	        	
	        	System.out.println("now in the makeSchoolsJtable method...");
	            // A new JTable on each call, so listeners on the previous one are not carried
	            // over; they are added again below.
	            schoolTable = new JTable();
	            VOV2MDObjectArray objArray = this.objArray;
	            // cleanTable runs on the fresh array before the model sees it, so hidden grades
	            // never reach the table or its print.
	            Object obj[][] = cleanTable(objArray.fixVector(newLastRow,newLastRow.size(),schoolheaders.size()));
	            schoolTableModel = new mySchoolTableModel(obj, schoolheaders);
	            TableSorter sorter = new TableSorter(schoolTableModel);
	            this.schoolTable.setModel(sorter);
	            this.schoolTable.setFont(new Font("Dialog", Font.PLAIN, 12));
	            jthtt = new grJTableHeaderToolTips(schoolTable.getColumnModel());
	            jthtt.setToolTips(loadSchoolHeaderTooltips());
	        	schoolTable.setTableHeader(jthtt);
	            sorter.addMouseListenerToHeaderInTable(schoolTable);
	            this.schoolTable.setPreferredScrollableViewportSize(new Dimension(800, 450));
	            setMySchoolColumnWidth(schoolTable);            
	            schoolTable.setAutoResizeMode(schoolTable.AUTO_RESIZE_OFF);
	            tableScroll.setBackground(this.panelbg);
	            tableScroll.getViewport().add(schoolTable);
	            addHeaderListener();
	            // Single-interval selection combined with cell selection lets one click give
	            // mouseClicked both a row and a column.
	            schoolTable.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
	            schoolTable.setCellSelectionEnabled(true);
	            // This frame's mouseClicked turns a cell click into a student list.
	            schoolTable.addMouseListener(this);
	            
	            
	    }

/**
 * Builds and shows the red instruction dialog near the left edge of the screen. createAndShowGUI
 * disposes it once a report is built.
 */
private void redBox()
{
  System.out.println("Displaying the Red Box!");

  redFrame = new JDialog(this, "Over Age Student Report");
  JPanel newPanel = new JPanel();
  JLabel thejLabel1 = new JLabel();
  jTextField1 = new JTextField();
  jTextArea1 = new JTextArea();
    
  redFrame.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

  newPanel.setPreferredSize(new  Dimension (295, 425));
  redFrame.getContentPane().setBackground(PamsColors.red);
  newPanel.setBackground(PamsColors.red);
  redFrame.getContentPane().add(newPanel, BorderLayout.CENTER);
  redFrame.getContentPane().add(newPanel);

  jTextField1.setFont(new java.awt.Font("Dialog", Font.BOLD, 14));
  jTextField1.setBackground(PamsColors.red);
  jTextField1.setBorder(BorderFactory.createLineBorder(PamsColors.red));
  jTextField1.setHorizontalAlignment(JTextField.CENTER);
  jTextField1.setText("Over Age Student Report");

  jTextArea1.setColumns(28);
  jTextArea1.setLineWrap(true);
  jTextArea1.setWrapStyleWord(true);
  jTextArea1.setRows(5);
  jTextArea1.setFont(new java.awt.Font("Dialog", Font.BOLD, 10));
  jTextArea1.setBackground(PamsColors.red);
  jTextArea1.setText("You are running the Over Age Student Report.  This Program will display all students in a chosen grade or grade range that are older than an age that you specify in the setup box.  If you are not at the 700 Level, or the Central Office, you will only be able to run the program for your School.  In the Setup Box, choose the School Year, School To and From, Grade To and From and enter the Maximum age.  Then you may choose Active Students and/or SPED Students  You may also choose to skip SPED students altogether.  At that point, all students for the given school year in the chosen school(s) and grade(s) equal to or over the age you entered will be listed.  The Age that is listed in the grade columns is for the chosen School Year.  If you uncheck the Active box, you will get all students that were enrolled during that year, active and inactive.  If you check the SPED box, the only students that will be returned are the SPED Students.  If you check the Skip SPED box, the only  students that will be returned are the Regular ED Students.  You may print all students by selecting the PRINT ALL button, or you may highlight students by clicking on a student and dragging your mouse down to create the range of students that you desire to print and click on the PRINT SEL button.");
  
  newPanel.add(jTextField1, BorderLayout.NORTH);
  newPanel.add(jTextArea1, BorderLayout.CENTER);

  redFrame.setLocation(3,120);
  redFrame.pack();
  redFrame.setVisible(true);
}

/**
 * Rebuilds blankRow as one row of empty strings, one per school header. It reads schoolheaders, so
 * createSchoolTableHeaders must run first, or the row would have no cells.
 */
private void setBlankTablePanel() {
	
	blankRow = new Vector(1,1);
	Vector data = new Vector(1,1);
	int numCols = schoolheaders.size();
	String str = "";
	for (int i=0; i<numCols; i++){
		data.addElement(str);
	}
	blankRow.addElement( data );
	
  }

    // method for getting all students from db
    public void loadAllStudentVector(){

        // Builds the student list for the clicked cell into newrows and filledrow. It picks one of
        // sixteen queries for the chosen year and district, works out each student's age for that
        // year, and keeps those older than the max age of their grade, numbering them from 1
        // through recnum.
        java.util.Date myCurrentDate = new java.util.Date();
        // Built per load with today's date and Cocon; isSpedStudent is asked once per student, by
        // SIDNO.
        miscIsJsped myJSPED = new miscIsJsped(myCurrentDate, this.Cocon);
        System.out.println("loading student vector...");
        Vector data = new Vector();
        newrows = new Vector();
        Vector newSchools = new Vector();
        Vector vec = new Vector();

        int SPEDCount = 0;
        int NonSPEDCount = 0;

        String sql = "";
        // A user tied to one school gets queries on that school only, whatever cell was clicked.
        // The B labels in the log mark these branches and the A labels mark the range branches for
        // unrestricted users.
        if ((secSchoolNumberS != null) && (!secSchoolNumberS.equals("")) && (!secSchoolNumberS.equals("700"))){
            // Only the first three characters are used, scrubbed by StringUtil before they go into
            // the SQL text.
            String myNewSchooolNum = StringUtil.scrub(secSchoolNumberS.substring(0,3));

            // The inactive branch builds the active branch's queries without "stldate is null", so
            // a change to one query must be copied to its twin.
            if (jCheckActive.isSelected()){
                // Grade 'TOT' with an empty school means the totals cell was clicked, so every
                // grade from -1 to 12 is fetched.
                if ((loadAllStudentVectorGrade.equals("TOT")) &&
                ((loadAllStudentVectorSchool.equals("")) || (loadAllStudentVectorSchool.equals(null)))){

                    // Both bounds are the user's school, so this range is that one school.
                    sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear " +
                        "from stu0001 where to_number(stschool,'999') >= '" + myNewSchooolNum + "' " +
                        "and to_number(stschool,999) <= '" + myNewSchooolNum + "' " +
                        "and to_number(stgrade,'99') >= '-1' and to_number(stgrade,'99') <= '12' " +
                        " and styear = '" + StringUtil.scrub(setupYear) + "' and stldate is null and length(btrim(stschool)) = 3" +
                        " and stdistrict='" + StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' " +
                        "order by stschool,stgrade,stlname, stfname";

                    System.out.println("The all sql statement in the loadAllStudentVector is (B1): " + sql);
                }else if (!loadAllStudentVectorSchool.equals("") && !loadAllStudentVectorSchool.equals(null)){

                    // A school row was clicked: TOT fetches every grade of the school, otherwise
                    // only the clicked grade.
                    if (loadAllStudentVectorGrade.equals("TOT")){

                        sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear " +
                            "from stu0001 where stschool = '" + myNewSchooolNum + "' " +
                            "and to_number(stgrade,'99') >= '-1' and to_number(stgrade,'99') <= '12' " +
                            " and styear = '" + StringUtil.scrub(setupYear) + "' and stldate is null and length(btrim(stschool)) = 3" +
                            " and stdistrict='" + StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' " +
                            "order by stschool,stgrade,stlname, stfname";

                        System.out.println("The all sql statement in the loadAllStudentVector is (B3): " + sql);
                    }else{

                        sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear " +
                            "from stu0001 where stschool = '" + myNewSchooolNum + "' " +
                            "and stgrade = '" + StringUtil.scrub(loadAllStudentVectorGrade) + "' " +
                            " and styear = '" + StringUtil.scrub(setupYear) + "' and stldate is null and length(btrim(stschool)) = 3" +
                            " and stdistrict='" + StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' " +
                            "order by stschool,stlname, stfname";

                        System.out.println("The all sql statement in the loadAllStudentVector is (B4): " + sql);

                    }//end_if (loadAllStudentVectorGrade.equals("TOT"))

                }else{
                    // Empty school with a single grade: the clicked grade in the user's school.
                    sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear " +
                        "from stu0001 where to_number(stschool,'999') = '" + myNewSchooolNum + "' " +
                        "and stgrade = '" + StringUtil.scrub(loadAllStudentVectorGrade) + "' " +
                        " and styear = '" + StringUtil.scrub(setupYear) + "' and stldate is null and length(btrim(stschool)) = 3" +
                        " and stdistrict='" + StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' " +
                        "order by stschool,stlname, stfname";

                    System.out.println("The all sql statement in the loadAllStudentVector is (B2): " + sql);

                }// end_if ((loadAllStudentVectorGrade.equals("TOT")) && ((loadAllStudentVectorSchool.equals("")) ||...
            }else{

                // The same cases without 'stldate is null', so rows with any stldate are included
                // too.
                if ((loadAllStudentVectorGrade.equals("TOT")) &&
                    ((loadAllStudentVectorSchool.equals("")) || (loadAllStudentVectorSchool.equals(null)))){

                    sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear " +
                        "from stu0001 where to_number(stschool,'999') = '" + myNewSchooolNum + "' " +
                        "and to_number(stgrade,'99') >= '-1' and to_number(stgrade,'99') <= '12' " +
                        " and styear = '" + StringUtil.scrub(setupYear) + "' and length(btrim(stschool)) = 3" +
                        " and stdistrict='" + StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' " +
                        "order by stschool,stgrade,stlname, stfname";

                    System.out.println("The all sql statement in the loadAllStudentVector is (B5): " + sql);

                }else if (!loadAllStudentVectorSchool.equals("") && !loadAllStudentVectorSchool.equals(null)){

                    if (loadAllStudentVectorGrade.equals("TOT")){

                        sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear " +
                            "from stu0001 where stschool = '" + myNewSchooolNum + "' " +
                            "and to_number(stgrade,'99') >= '-1' and to_number(stgrade,'99') <= '12' " +
                            " and styear = '" + StringUtil.scrub(setupYear) + "' and length(btrim(stschool)) = 3" +
                            " and stdistrict='" + StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' " +
                            "order by stschool,stgrade,stlname, stfname";

                        System.out.println("The all sql statement in the loadAllStudentVector is (B7): " + sql);
                    }else{

                        sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear " +
                            "from stu0001 where stschool = '" + myNewSchooolNum + "' " +
                            "and stgrade = '" + StringUtil.scrub(loadAllStudentVectorGrade) + "' " +
                            " and styear = '" + StringUtil.scrub(setupYear) + "' and length(btrim(stschool)) = 3" +
                            " and stdistrict='" + StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' " +
                            "order by stschool,stlname, stfname";

                        System.out.println("The all sql statement in the loadAllStudentVector is (B8): " + sql);
                    }//end_if (loadAllStudentVectorGrade.equals("TOT"))
                }else{

                     sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear " +
                            "from stu0001 where to_number(stschool,'999') = '" + myNewSchooolNum + "' " +
                            "and stgrade = '" + StringUtil.scrub(loadAllStudentVectorGrade) + "' " +
                            " and styear = '" + StringUtil.scrub(setupYear) + "' and length(btrim(stschool)) = 3" +
                            " and stdistrict='" + StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' " +
                            "order by stschool,stlname, stfname";

                        System.out.println("The all sql statement in the loadAllStudentVector is (B6): " + sql);
                }
            }//end_if (jCheckActive.isSelected())
        }else{
            // Unrestricted users: startSch and endSch, set by mouseClicked, bound the schools when
            // the totals row was clicked.
            if (jCheckActive.isSelected()){
                if ((loadAllStudentVectorGrade.equals("TOT")) &&
                ((loadAllStudentVectorSchool.equals("")) || (loadAllStudentVectorSchool.equals(null)))){

                    // A1: every grade from -1 to 12 in every school from startSch to endSch.
                    sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear " +
                        "from stu0001 where to_number(stschool,'999') >= '" + StringUtil.scrub(startSch) + "' " +
                        "and to_number(stschool,999) <= '" + StringUtil.scrub(endSch) + "' " +
                        "and to_number(stgrade,'99') >= '-1' and to_number(stgrade,'99') <= '12' " +
                        " and styear = '" + StringUtil.scrub(setupYear) + "' and stldate is null and length(btrim(stschool)) = 3" +
                        " and stdistrict='" + StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' " +
                        "order by stschool,stgrade,stlname, stfname";

                    System.out.println("The all sql statement in the loadAllStudentVector is (A1): " + sql);
                }else if (!loadAllStudentVectorSchool.equals("") && !loadAllStudentVectorSchool.equals(null)){

                    if (loadAllStudentVectorGrade.equals("TOT")){

                        // A3: every grade of the clicked school.
                        sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear " +
                            "from stu0001 where stschool = '" + StringUtil.scrub(loadAllStudentVectorSchool) + "' " +
                            "and to_number(stgrade,'99') >= '-1' and to_number(stgrade,'99') <= '12' " +
                            " and styear = '" + StringUtil.scrub(setupYear) + "' and stldate is null and length(btrim(stschool)) = 3" +
                            " and stdistrict='" + StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' " +
                            "order by stschool,stgrade,stlname, stfname";

                        System.out.println("The all sql statement in the loadAllStudentVector is (A3): " + sql);
                    }else{

                        // A4: only the clicked school and grade.
                        sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear " +
                            "from stu0001 where stschool = '" + StringUtil.scrub(loadAllStudentVectorSchool) + "' " +
                            "and stgrade = '" + StringUtil.scrub(loadAllStudentVectorGrade) + "' " +
                            " and styear = '" + StringUtil.scrub(setupYear) + "' and stldate is null and length(btrim(stschool)) = 3" +
                            " and stdistrict='" + StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' " +
                            "order by stschool,stlname, stfname";

                        System.out.println("The all sql statement in the loadAllStudentVector is (A4): " + sql);

                    }// end_if (loadAllStudentVectorGrade.equals("TOT"))
                }else{
                    // A2: the clicked grade across the school range.
                    sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear " +
                        "from stu0001 where to_number(stschool,'999') >= '" + StringUtil.scrub(startSch) + "' " +
                        "and to_number(stschool,999) <= '" + StringUtil.scrub(endSch) + "' " +
                        "and stgrade = '" + StringUtil.scrub(loadAllStudentVectorGrade) + "' " +
                        " and styear = '" + StringUtil.scrub(setupYear) + "' and stldate is null and length(btrim(stschool)) = 3" +
                        " and stdistrict='" + StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' " +
                        "order by stschool,stlname, stfname";

                    System.out.println("The all sql statement in the loadAllStudentVector is (A2): " + sql);
                }//end_if ((loadAllStudentVectorGrade.equals("TOT")) && ((loadAllStudentVectorSchool.equals("")) ||
            }else{
                // The same four cases without the active filter.
                if ((loadAllStudentVectorGrade.equals("TOT")) &&
                ((loadAllStudentVectorSchool.equals("")) || (loadAllStudentVectorSchool.equals(null)))){

                    sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear " +
                        "from stu0001 where to_number(stschool,'999') >= '" + StringUtil.scrub(startSch) + "' " +
                        "and to_number(stschool,999) <= '" + StringUtil.scrub(endSch) + "' " +
                        "and to_number(stgrade,'99') >= '-1' and to_number(stgrade,'99') <= '12' " +
                        " and styear = '" + StringUtil.scrub(setupYear) + "' and length(btrim(stschool)) = 3" +
                        " and stdistrict='" + StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' " +
                        "order by stschool,stgrade,stlname, stfname";

                    System.out.println("The all sql statement in the loadAllStudentVector is (A5): " + sql);

                }else if (!loadAllStudentVectorSchool.equals("") && !loadAllStudentVectorSchool.equals(null)){

                    if (loadAllStudentVectorGrade.equals("TOT")){

                        sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear " +
                            "from stu0001 where stschool = '" + StringUtil.scrub(loadAllStudentVectorSchool) + "' " +
                            "and to_number(stgrade,'99') >= '-1' and to_number(stgrade,'99') <= '12' " +
                            " and styear = '" + StringUtil.scrub(setupYear) + "' and length(btrim(stschool)) = 3" +
                            " and stdistrict='" + StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' " +
                            "order by stschool,stgrade,stlname, stfname";

                        System.out.println("The all sql statement in the loadAllStudentVector is (A7): " + sql);
                    }else{

                        sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear " +
                            "from stu0001 where stschool = '" + StringUtil.scrub(loadAllStudentVectorSchool) + "' " +
                            "and stgrade = '" + StringUtil.scrub(loadAllStudentVectorGrade) + "' " +
                            " and styear = '" + StringUtil.scrub(setupYear) + "' and length(btrim(stschool)) = 3" +
                            " and stdistrict='" + StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' " +
                            "order by stschool,stlname, stfname";

                       System.out.println("The all sql statement in the loadAllStudentVector is (A8): " + sql);
                    }// end_if (loadAllStudentVectorGrade.equals("TOT"))
                }else{
                    sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear " +
                        "from stu0001 where to_number(stschool,'999') >= '" + StringUtil.scrub(startSch) + "' " +
                        "and to_number(stschool,999) <= '" + StringUtil.scrub(endSch) + "' " +
                        "and stgrade = '" + StringUtil.scrub(loadAllStudentVectorGrade) + "' " +
                        " and styear = '" + StringUtil.scrub(setupYear) + "' and length(btrim(stschool)) = 3" +
                        " and stdistrict='" + StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' " +
                        "order by stschool,stlname, stfname";

                    System.out.println("The all sql statement in the loadAllStudentVector is (A6): " + sql);
                }//end_if ((loadAllStudentVectorGrade.equals("TOT")) && ((loadAllStudentVectorSchool.equals("")) ||
            }// end_if (jCheckActive.isSelected())
        }//end_if ((secSchoolNumberS != null) && (!secSchoolNumberS.equals("")) && (!secSchoolNumberS.equals("700")))

        // The query runs once. An SQL error is only printed, leaving newrows with whatever rows
        // were added before it.
        try{
            ResultSet rs = dlink.executeQuery(sql, false);
            // The Count column restarts at 1 for each list.
            recnum = 1;
            while (rs.next()){
                String JSPEDcheck = rs.getString("stsidno");
                newSchools= new Vector();
                java.util.Calendar calendar = new java.util.GregorianCalendar();
                String year = rs.getString("styear");
                String curYear;
                
                getMyYear = new GetCurrYear();
                curYear = this.getMyYear.getDate().toString().trim();
                String birthDate = rs.getString("stbirthdate");  //ex: 2001-11-26
                java.util.Date currentDate = new java.util.Date();
                String curDate = new String();
            		java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd");
            		curDate = sdf.format(currentDate);

                // styear is read as a four-character code with two digits per calendar year:
                // '1213' gives firstHalf 2012 and secondHalf 2013.
                String firstHalf = year.substring(0,2); // ex: 2001
                firstHalf = "20" + firstHalf;
                String secondHalf = year.substring(2,4);  //ex: 2002
                secondHalf = "20" + secondHalf;
                // Today's month, not the student's, decides which half of the school year is used
                // below.
                int curMonth = calendar.get(calendar.MONTH) + 1;
                int curDay = calendar.get(calendar.DATE);

                String month = Integer.toString(curMonth);
                if (curMonth < 10){
                    month = "0" + month;
                }//end if curMonth
                int myCurrentMonth = Integer.parseInt(month);
                String day = Integer.toString(curDay);
                if (curDay < 10){
                    day = "0" + day;
                }//end if curDay
                int myCurrentDay = Integer.parseInt(day);

                String myDate = secondHalf + "-" + month + "-" + day;
                // finds the day of birth
                String dayOfBirth = birthDate.substring(8,10);
                int birthDay = Integer.parseInt(dayOfBirth);
                // The birth date is read as yyyy-MM-dd: characters 5 to 7 are the month and 8 to
                // 10 the day.
                String birthMonth = birthDate.substring(5,7);

                // Compared with GetCurrYear's value to choose the age method.
                String chosenYear = jComboYear.getSelectedItem().toString().trim();

                // checks to see what to display for Age, divide year
                if ((myCurrentMonth >= 1) && (myCurrentMonth <= 6)){
                    // Example: year '1213' gives 2013 when run in March and 2012 when run in
                    // October.
                    yearToUse = Integer.parseInt(secondHalf);
                }else
                    yearToUse = Integer.parseInt(firstHalf);

                String birthYear = birthDate.substring(0,4);
                int bYear = Integer.parseInt(birthYear);
                newAge = 0;
                // For the current school year the age comes from miscAgeCalc; for any other year
                // it is derived from yearToUse.
                if (curYear.equals(chosenYear)){
                  // current year in process.

                  miscAgeCalc realAge = new miscAgeCalc(birthMonth + "/" + dayOfBirth + "/" + birthYear);
                  birthAge = realAge.getAge();

                  age = Integer.toString(birthAge);


                }else{
                  // prior years
                  int myNewAge = 0;
                  // Prior-year age is yearToUse minus the birth year, less one unless the student
                  // was born January to May. Example: with yearToUse 2013, a birth in 2005-03
                  // gives 8 and a birth in 2005-08 gives 7.
                  myNewAge = yearToUse - (bYear);

                  if ((Integer.parseInt(birthMonth) >= 1) && (Integer.parseInt(birthMonth) < 6)){
                    // nothing to subtract
                  }else
                    myNewAge = myNewAge - 1;

                  String ageForYear = Integer.toString(myNewAge);

                  age = ageForYear;
                  System.out.println("age: " + age);
                }// end_if (curYear.equals(chosenYear))

                // age is a field, so the last computed age stays readable by other methods.
                newAge = Integer.parseInt(age);
                
                // SPED Only with a SPED student. The next test is an else-if, so a student who
                // fails this one can still pass Skip SPED; with both boxes checked, every student
                // is tested against the max age.
                if (jCheckSPED.isSelected() && (myJSPED.isSpedStudent(JSPEDcheck))){
                	SPEDCount++;

                    // The grade code picks the max age; codes are '-1', '00' and '01' to '12'. A
                    // code outside this list leaves newMaxAge as the previous student set it.
                    if (rs.getString("stgrade").equals("-1")){
                        newMaxAge = maxPreK;
                    }else
                    if (rs.getString("stgrade").equals("00")){
                        newMaxAge = maxK;
                    }else
                    if (rs.getString("stgrade").equals("01")){
                        newMaxAge = maxfirst;
                    }else
                    if (rs.getString("stgrade").equals("02")){
                        newMaxAge = maxsecond;
                    }else
                    if (rs.getString("stgrade").equals("03")){
                        newMaxAge = maxthird;
                    }else
                    if (rs.getString("stgrade").equals("04")){
                        newMaxAge = maxfourth;
                    }else
                    if (rs.getString("stgrade").equals("05")){
                        newMaxAge = maxfifth;
                    }else
                    if (rs.getString("stgrade").equals("06")){
                        newMaxAge = maxsixth;
                    }else
                    if (rs.getString("stgrade").equals("07")){
                        newMaxAge = maxseventh;
                    }else
                    if (rs.getString("stgrade").equals("08")){
                        newMaxAge = maxeighth;
                    }else
                    if (rs.getString("stgrade").equals("09")){
                        newMaxAge = maxninth;
                    }else
                    if (rs.getString("stgrade").equals("10")){
                        newMaxAge = maxtenth;
                    }else
                    if (rs.getString("stgrade").equals("11")){
                        newMaxAge = maxeleventh;
                    }else
                    if (rs.getString("stgrade").equals("12")){
                        newMaxAge = maxtwelfth;
                    }

                    // Strictly greater: a max of 10 lists ages 11 and up.
                    if (newAge > newMaxAge){

                        String recNum = Integer.toString(recnum);

                        String fullName = new String();
                        data = new Vector();

                        // The name is shown as 'last, first', with both parts trimmed.
                        fullName = rs.getString("stlname").trim() + ", " + rs.getString("stfname").trim();

                        // Nine cells in listTableHeaders order: school, grade, name, birth date,
                        // gender, ethnic code, SIDNO, age and count. A null column becomes an
                        // empty string.
                        data.addElement((rs.getString("stschool") != null)?rs.getString("stschool").trim():"");
                        data.addElement((rs.getString("stgrade") != null)?rs.getString("stgrade").trim():"");
                        data.addElement(fullName);
                        data.addElement((rs.getString("stbirthdate") != null)?rs.getString("stbirthdate").trim():"");
                        data.addElement((rs.getString("stgender") != null)?rs.getString("stgender").trim():"");
                        data.addElement((rs.getString("stethnic") != null)?rs.getString("stethnic").trim():"");
                        data.addElement((rs.getString("stsidno") != null)?rs.getString("stsidno").trim():"");
                        data.addElement(age);
                        data.addElement(Integer.toString(recnum));
                        newrows.addElement(data);
                        // filledrow is the same vector as newrows, so makeStudentJtable sees every
                        // row added.
                        filledrow = newrows;

                        recnum++;

                    }// end_if (newAge > newMaxAge){
                }else if (jCheckSkipSPED.isSelected() && (!myJSPED.isSpedStudent(JSPEDcheck))){
                    // Reached for a non-SPED student when Skip SPED is checked.
                    NonSPEDCount++;

                    if (rs.getString("stgrade").equals("-1")){
                        newMaxAge = maxPreK;
                    }else
                    if (rs.getString("stgrade").equals("00")){
                        newMaxAge = maxK;
                    }else
                    if (rs.getString("stgrade").equals("01")){
                        newMaxAge = maxfirst;
                    }else
                    if (rs.getString("stgrade").equals("02")){
                        newMaxAge = maxsecond;
                    }else
                    if (rs.getString("stgrade").equals("03")){
                        newMaxAge = maxthird;
                    }else
                    if (rs.getString("stgrade").equals("04")){
                        newMaxAge = maxfourth;
                    }else
                    if (rs.getString("stgrade").equals("05")){
                        newMaxAge = maxfifth;
                    }else
                    if (rs.getString("stgrade").equals("06")){
                        newMaxAge = maxsixth;
                    }else
                    if (rs.getString("stgrade").equals("07")){
                        newMaxAge = maxseventh;
                    }else
                    if (rs.getString("stgrade").equals("08")){
                        newMaxAge = maxeighth;
                    }else
                    if (rs.getString("stgrade").equals("09")){
                        newMaxAge = maxninth;
                    }else
                    if (rs.getString("stgrade").equals("10")){
                        newMaxAge = maxtenth;
                    }else
                    if (rs.getString("stgrade").equals("11")){
                        newMaxAge = maxeleventh;
                    }else
                    if (rs.getString("stgrade").equals("12")){
                        newMaxAge = maxtwelfth;
                    }

                    if (newAge > newMaxAge){

                        String recNum = Integer.toString(recnum);

                        String fullName = new String();
                        data = new Vector();

                        fullName = rs.getString("stlname").trim() + ", " + rs.getString("stfname").trim();

                        data.addElement((rs.getString("stschool") != null)?rs.getString("stschool").trim():"");
                        data.addElement((rs.getString("stgrade") != null)?rs.getString("stgrade").trim():"");
                        data.addElement(fullName);
                        data.addElement((rs.getString("stbirthdate") != null)?rs.getString("stbirthdate").trim():"");
                        data.addElement((rs.getString("stgender") != null)?rs.getString("stgender").trim():"");
                        data.addElement((rs.getString("stethnic") != null)?rs.getString("stethnic").trim():"");
                        data.addElement((rs.getString("stsidno") != null)?rs.getString("stsidno").trim():"");
                        data.addElement(age);
                        data.addElement(Integer.toString(recnum));
                        newrows.addElement(data);
                        filledrow = newrows;

                        recnum++;

                    }// end_if (newAge > newMaxAge){
                }else if ((!jCheckSkipSPED.isSelected()) && (!jCheckSPED.isSelected())){
                   // else if both are not checked
                    if (rs.getString("stgrade").equals("-1")){
                        newMaxAge = maxPreK;
                    }else
                    if (rs.getString("stgrade").equals("00")){
                        newMaxAge = maxK;
                    }else
                    if (rs.getString("stgrade").equals("01")){
                        newMaxAge = maxfirst;
                    }else
                    if (rs.getString("stgrade").equals("02")){
                        newMaxAge = maxsecond;
                    }else
                    if (rs.getString("stgrade").equals("03")){
                        newMaxAge = maxthird;
                    }else
                    if (rs.getString("stgrade").equals("04")){
                        newMaxAge = maxfourth;
                    }else
                    if (rs.getString("stgrade").equals("05")){
                        newMaxAge = maxfifth;
                    }else
                    if (rs.getString("stgrade").equals("06")){
                        newMaxAge = maxsixth;
                    }else
                    if (rs.getString("stgrade").equals("07")){
                        newMaxAge = maxseventh;
                    }else
                    if (rs.getString("stgrade").equals("08")){
                        newMaxAge = maxeighth;
                    }else
                    if (rs.getString("stgrade").equals("09")){
                        newMaxAge = maxninth;
                    }else
                    if (rs.getString("stgrade").equals("10")){
                        newMaxAge = maxtenth;
                    }else
                    if (rs.getString("stgrade").equals("11")){
                        newMaxAge = maxeleventh;
                    }else
                    if (rs.getString("stgrade").equals("12")){
                        newMaxAge = maxtwelfth;
                    }

                    // Neither box checked: every student is tested against the max age of their
                    // grade.
                    if (newAge > newMaxAge){

                        String recNum = Integer.toString(recnum);

                        String fullName = new String();
                        data = new Vector();

                        fullName = rs.getString("stlname").trim() + ", " + rs.getString("stfname").trim();

                        data.addElement((rs.getString("stschool") != null)?rs.getString("stschool").trim():"");
                        data.addElement((rs.getString("stgrade") != null)?rs.getString("stgrade").trim():"");
                        data.addElement(fullName);
                        data.addElement((rs.getString("stbirthdate") != null)?rs.getString("stbirthdate").trim():"");
                        data.addElement((rs.getString("stgender") != null)?rs.getString("stgender").trim():"");
                        data.addElement((rs.getString("stethnic") != null)?rs.getString("stethnic").trim():"");
                        data.addElement((rs.getString("stsidno") != null)?rs.getString("stsidno").trim():"");
                        data.addElement(age);
                        data.addElement(Integer.toString(recnum));
                        newrows.addElement(data);
                        filledrow = newrows;

                        recnum++;

                    }// end_if (newAge > newMaxAge){
                }// end_if (jCheckSkipSPED.isSelected())
            }// end_while (rs.next())

            // Closed once all rows are read, before leaving the try.
            rs.close();
            rs = null;

        }catch (SQLException e){
            System.out.println(e.getMessage());
        }
    }

  /**
   * Scrubs a value for SQL text with StringUtil.scrub, but passes null through unchanged.
   */
  private static String sqlText(String value)  {
    return value == null ? null : StringUtil.scrub(value);
  }

  /**
   * Runs the same sixteen query choices as loadAllStudentVector, labelled C and D in the log, but
   * on scrubbed local copies of the setup fields. It collects the over-age students into newrows2,
   * numbered by recnum2. mouseClicked runs it on a worker thread and waits for it to finish before
   * calling loadAllStudentVector.
   */
  public void loadAllStudentVector2()  {
     
    Date myCurrentDate = new Date();
    miscIsJsped myJSPED = new miscIsJsped(myCurrentDate, Cocon);
    
    System.out.println("loading student thread for progress monitor vector...");
    
    Vector data2 = new Vector();
    newrows2 = new Vector();
    Vector newSchools = new Vector();
    Vector mySchools = new Vector();
    // This filledrow2 is a local vector, separate from the field of the same name.
    Vector filledrow2 = new Vector();
    
    int SPEDCount = 0;
    int NonSPEDCount = 0;
    String sql = "";
    // These locals shadow the fields of the same names, so every use below gets the scrubbed
    // value.
    String setupYear = sqlText(this.setupYear);
    String loadAllStudentVectorSchool = sqlText(this.loadAllStudentVectorSchool);
    String loadAllStudentVectorGrade = sqlText(this.loadAllStudentVectorGrade);
    String startSch = sqlText(this.startSch);
    String endSch = sqlText(this.endSch);
    
    // if the secondary schoolnumber contains something on loading all, run this one
    if (secSchoolNumberS != null && !secSchoolNumberS.equals("") && !secSchoolNumberS.equals("700"))  {
         
      // Three characters of the user's school, scrubbed before use in the queries.
      String myNewSchooolNum = sqlText(secSchoolNumberS.substring(0,3));
         
      if (jCheckActive.isSelected())  {
             
        // D1: every grade of the user's school, active students only.
        if (loadAllStudentVectorGrade.equals("TOT") && (loadAllStudentVectorSchool.equals("") || loadAllStudentVectorSchool.equals(null)))  {
                
          sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear from stu0001 where to_number(stschool,'999') >= '" + myNewSchooolNum + "' and to_number(stschool,999) <= '" + myNewSchooolNum + "' and to_number(stgrade,'99') >= '-1' and to_number(stgrade,'99') <= '12' " +
              " and styear = '" + setupYear + "' and stldate is null and length(btrim(stschool)) = 3 and stdistrict='" + 
                StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' order by stschool,stgrade,stlname, stfname";
                 
          System.out.println("loadAllStudentVector2()  query is (D1): " + sql);
        }  
        else if ((!loadAllStudentVectorSchool.equals("")) && !loadAllStudentVectorSchool.equals(null))  {
           
          if (loadAllStudentVectorGrade.equals("TOT"))  {
                   
            sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear from stu0001 where stschool = '" + myNewSchooolNum + "' and to_number(stgrade,'99') >= '-1' and to_number(stgrade,'99') <= '12' " +
                " and styear = '" + setupYear + "' and stldate is null and length(btrim(stschool)) = 3 and stdistrict='" + 
                StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' order by stschool,stgrade,stlname, stfname";
            System.out.println("loadAllStudentVector2()  query is (D3): " + sql);
          }
          else  {
               
            sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear from stu0001 where stschool = '" + myNewSchooolNum + "' and stgrade = '" + 
              loadAllStudentVectorGrade + "'  and styear = '" + setupYear + "' and stldate is null and length(btrim(stschool)) = 3 and stdistrict='" + 
              StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' order by stschool,stlname, stfname";
            System.out.println("loadAllStudentVector2()  query is (D4): " + sql);
          }       
        }
        else  {
            
          sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear from stu0001 where to_number(stschool,'999') = '" + 
            myNewSchooolNum + "' and stgrade = '" + loadAllStudentVectorGrade + "'  and styear = '" + setupYear + "' and stldate is null and length(btrim(stschool)) = 3 and stdistrict='" + 
            StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' order by stschool,stlname, stfname";
          System.out.println("loadAllStudentVector2()  query is (D2): " + sql);
        }  
      }
      else  {
          
        if (loadAllStudentVectorGrade.equals("TOT") && (loadAllStudentVectorSchool.equals("") || loadAllStudentVectorSchool.equals(null)))  {
                
          sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear from stu0001 where to_number(stschool,'999') = '" + myNewSchooolNum + "' and to_number(stgrade,'99') >= '-1' and to_number(stgrade,'99') <= '12' " +
              " and styear = '" + setupYear + "' and stldate is null and length(btrim(stschool)) = 3 and stdistrict='" + 
              StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' order by stschool,stgrade,stlname, stfname";
          System.out.println("loadAllStudentVector2()  query is (D5): " + sql);
        }  
        else if ((!loadAllStudentVectorSchool.equals("")) && !loadAllStudentVectorSchool.equals(null))  {
           
          if (loadAllStudentVectorGrade.equals("TOT"))  {
                   
            sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear from stu0001 where stschool = '" + myNewSchooolNum + "' and to_number(stgrade,'99') >= '-1' and to_number(stgrade,'99') <= '12' " +
                " and styear = '" + setupYear + "' and stldate is null and length(btrim(stschool)) = 3 and stdistrict='" + 
                StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' order by stschool,stgrade,stlname, stfname";
            System.out.println("loadAllStudentVector2()  query is (D7): " + sql);
          }
          else  {
               
            sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear from stu0001 where stschool = '" + myNewSchooolNum + "' and stgrade = '" + 
              loadAllStudentVectorGrade + "'  and styear = '" + setupYear + "' and stldate is null and length(btrim(stschool)) = 3 and stdistrict='" + 
              StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' order by stschool,stlname, stfname";
            System.out.println("loadAllStudentVector2()  query is (D8): " + sql);
          }       
        }
        else  {
            
          sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear from stu0001 where to_number(stschool,'999') = '" + 
            myNewSchooolNum + "' and stgrade = '" + loadAllStudentVectorGrade + "'  and styear = '" + setupYear + "' and stldate is null and length(btrim(stschool)) = 3 and stdistrict='" + 
            StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' order by stschool,stlname, stfname";
          System.out.println("loadAllStudentVector2()  query is (D6): " + sql);
        }   
      }
    }
    else {
         
      // Unrestricted users: the C branches use startSch and endSch, or the clicked school, as in
      // loadAllStudentVector.
      if (jCheckActive.isSelected())  {
               
        if (loadAllStudentVectorGrade.equals("TOT") && (loadAllStudentVectorSchool.equals("") || loadAllStudentVectorSchool.equals(null)))  {
               
          sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear from stu0001 where to_number(stschool,'999') >= '" + startSch + "' and to_number(stschool,999) <= '" + endSch + "' and to_number(stgrade,'99') >= '-1' and to_number(stgrade,'99') <= '12' " +
              " and styear = '" + setupYear + "' and stldate is null and length(btrim(stschool)) = 3 and stdistrict='" + 
              StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' order by stschool,stgrade,stlname, stfname";
          
          System.out.println("loadAllStudentVector2()  query is (C1): " + sql);
        }  
        else if ((!loadAllStudentVectorSchool.equals("")) && !loadAllStudentVectorSchool.equals(null))  {
             
          if (loadAllStudentVectorGrade.equals("TOT"))  {
                   
            sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear from "+
              "stu0001 where stschool = '" + loadAllStudentVectorSchool + "' and to_number(stgrade,'99') >= '-1' and to_number(stgrade,'99') <= '12' " +
                " and styear = '" + setupYear + "' and stldate is null and length(btrim(stschool)) = 3 and stdistrict='" + 
                StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' order by stschool,stgrade,stlname, stfname";
            System.out.println("loadAllStudentVector2()  query is (C3): " + sql);
          }
          else  {
               
            sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear from stu0001 where stschool = '" + loadAllStudentVectorSchool + "' and stgrade = '" + 
              loadAllStudentVectorGrade + "'  and styear = '" + setupYear + "' and stldate is null and length(btrim(stschool)) = 3 and stdistrict='" + 
              StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' order by stschool,stlname, stfname";
            System.out.println("loadAllStudentVector2()  query is (C4): " + sql);
          }       
        }
        else  {
             
          sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear from stu0001 where to_number(stschool,'999') >= '" + 
            startSch + "' and to_number(stschool,999) <= '" + endSch + "' and stgrade = '" + loadAllStudentVectorGrade + "'  and styear = '" + setupYear + 
            "' and stldate is null and length(btrim(stschool)) = 3 and stdistrict='" + 
            StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' order by stschool,stlname, stfname";
          System.out.println("loadAllStudentVector2()  query is (C2): " + sql);
        }  
      }
      else  {
             
        if (loadAllStudentVectorGrade.equals("TOT") && (loadAllStudentVectorSchool.equals("") || loadAllStudentVectorSchool.equals(null)))  {
               
          sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear from stu0001 where to_number(stschool,'999') >= '" + startSch + "' and to_number(stschool,999) <= '" + endSch + "' and to_number(stgrade,'99') >= '-1' and to_number(stgrade,'99') <= '12' " +
              " and styear = '" + setupYear + "' and stldate is null and length(btrim(stschool)) = 3 and stdistrict='" + 
              StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' order by stschool,stgrade,stlname, stfname";
          System.out.println("loadAllStudentVector2()  query is (C5): " + sql);
        }  
        else if ((!loadAllStudentVectorSchool.equals("")) && !loadAllStudentVectorSchool.equals(null))  {
           
          if (loadAllStudentVectorGrade.equals("TOT"))  {
                   
            sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear from stu0001 where stschool = '" + loadAllStudentVectorSchool + "' and to_number(stgrade,'99') >= '-1' and to_number(stgrade,'99') <= '12' " +
                " and styear = '" + setupYear + "' and stldate is null and length(btrim(stschool)) = 3 and stdistrict='" + 
                StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' order by stschool,stgrade,stlname, stfname";
            System.out.println("loadAllStudentVector2()  query is (C7): " + sql);
          }
          else  {
               
            sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear from stu0001 where stschool = '" + loadAllStudentVectorSchool + "' and stgrade = '" + 
              loadAllStudentVectorGrade + "'  and styear = '" + setupYear + "' and stldate is null and length(btrim(stschool)) = 3 and stdistrict='" + 
              StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' order by stschool,stlname, stfname";
            System.out.println("loadAllStudentVector2()  query is (C8): " + sql);
          }       
        }
        else  {
             
          sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear from stu0001 where to_number(stschool,'999') >= '" + 
            startSch + "' and to_number(stschool,999) <= '" + endSch + "' and stgrade = '" + loadAllStudentVectorGrade + "'  and styear = '" + setupYear + 
            "' and stldate is null and length(btrim(stschool)) = 3 and stdistrict='" + 
            StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' order by stschool,stlname, stfname";
          System.out.println("loadAllStudentVector2()  query is (C6): " + sql);
        }   
      }
    }
      
    try {
    
      ResultSet rs = dlink.executeQuery(sql, false);
         
      // Numbering of the collected rows restarts at 1.
      recnum2 = 1;
      while (rs.next()) {
            
        String JSPEDcheck = rs.getString("stsidno");
     
        newSchools = new Vector();
               
        Calendar calendar = new GregorianCalendar();

        String year = rs.getString("styear");
        getMyYear = new GetCurrYear();
        String curYear = getMyYear.getDate().toString().trim();
        String birthDate = rs.getString("stbirthdate");
              
        java.util.Date currentDate = new java.util.Date(); //get the current date
        String curDate = new String();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        curDate = sdf.format(currentDate);
              
        // The same split of styear into two calendar years, e.g. '1213' into 2012 and 2013.
        String firstHalf = year.substring(0,2);
        firstHalf = "20" + firstHalf;
        String secondHalf = year.substring(2,4);
        secondHalf = "20" + secondHalf;
        
        int curMonth = calendar.get(Calendar.MONTH)+1;
        int curDay = calendar.get(Calendar.DATE);
              
        String month = Integer.toString(curMonth);
        
        if (curMonth < 10)
          month = "0" + month;
                        
        int myCurrentMonth = Integer.parseInt(month);

        String day = Integer.toString(curDay);
              
        if (curDay < 10)
          day = "0" + day;
                        
        int dayChecker = Integer.parseInt(day);
     
        String myDate = secondHalf + "-" + month + "-" + day;
        String dayOfBirth = birthDate.substring(8,10);
              
        int myBirthDayInt = Integer.parseInt(dayOfBirth);
              
        String birthMonth = birthDate.substring(5,7);
        String chosenYear = jComboYear.getSelectedItem().toString().trim();
     
        // January to June takes the second year and July to December the first, by today's month.
        if (myCurrentMonth >= 1 && myCurrentMonth <= 6)
          yearToUse = Integer.parseInt(secondHalf);
        else
          yearToUse = Integer.parseInt(firstHalf);
              
        String birthYear = birthDate.substring(0,4);  
        int bYear = Integer.parseInt(birthYear);
                   
        newAge = 0;
               
        if (!curYear.equals(chosenYear))  {

          // Age for a school year other than the current one
          int myNewAge = yearToUse - bYear;
                      
          // Same rule as loadAllStudentVector: one year is taken off unless the birth month is 1
          // to 5.
          if ((Integer.parseInt(birthMonth) < 1) || (Integer.parseInt(birthMonth) >= 6))
            myNewAge = myNewAge - 1;
          
           String ageForYear = Integer.toString(myNewAge);
           age = ageForYear;
         }
         else  {
     
           miscAgeCalc realAge = new miscAgeCalc(birthMonth + "/" + dayOfBirth + "/" + birthYear);
           birthAge = realAge.getAge();
           age = Integer.toString(birthAge);
         }
         // newAge is a field here, shared with the other loaders.
         newAge = Integer.parseInt(age);
         // SPED Only with a SPED student; with both boxes checked, a non-SPED student falls to the
         // next branch.
         if (jCheckSPED.isSelected() && myJSPED.isSpedStudent(JSPEDcheck))  {
            SPEDCount++;
            if (rs.getString("stgrade").equals("-1"))
              newMaxAge = maxPreK;
            else if (rs.getString("stgrade").equals("00"))
              newMaxAge = maxK;
            else if (rs.getString("stgrade").equals("01"))
              newMaxAge = maxfirst;
            else if (rs.getString("stgrade").equals("02"))
              newMaxAge = maxsecond;
            else if (rs.getString("stgrade").equals("03"))
              newMaxAge = maxthird;
            else if (rs.getString("stgrade").equals("04"))
              newMaxAge = maxfourth;
            else if (rs.getString("stgrade").equals("05"))
              newMaxAge = maxfifth;
            else if (rs.getString("stgrade").equals("06"))
              newMaxAge = maxsixth;
            else if (rs.getString("stgrade").equals("07"))
              newMaxAge = maxseventh;
            else if (rs.getString("stgrade").equals("08"))
              newMaxAge = maxeighth;
            else if (rs.getString("stgrade").equals("09"))
              newMaxAge = maxninth;
            else if (rs.getString("stgrade").equals("10"))
              newMaxAge = maxtenth;
            else if (rs.getString("stgrade").equals("11"))
              newMaxAge = maxeleventh;
            else if (rs.getString("stgrade").equals("12"))
              newMaxAge = maxtwelfth;
            
            // Each qualifying student gets a new ProgressMonitor, whose maximum is the current
            // recnum2 and whose progress is set to 1.
            if (newAge > newMaxAge) {
              // Setup progress monitor
               
              // construct the ProgressMonitor object
              String selectingStudents = "Please wait...";
              String perComp = "0% complete";
              int start = 0;
              int totalStu = recnum2;
              int rownumSB = start;
              stuProgressMonitor = new ProgressMonitor(this, selectingStudents, perComp, 0, 100);
              stuProgressMonitor.setMinimum(start);
              stuProgressMonitor.setMaximum(totalStu);
           
              // Increment the progress bar for each item.
              stuProgressMonitor.setProgress(rownumSB + 1);
              stuProgressMonitor.setNote("Loading Student " + (rownumSB + 1) + " of " + totalStu);  
                  
              String recNumS = Integer.toString(recnum2);
                  
              String fullName = new String();
              fullName = rs.getString("stlname").trim() + ", " + rs.getString("stfname").trim();
                  
              data2 = new Vector();
        
              // The same nine cells, in the same order, as the rows of loadAllStudentVector.
              data2.addElement(rs.getString("stschool") != null ? rs.getString("stschool").trim() : "");
              data2.addElement(rs.getString("stgrade") != null ? rs.getString("stgrade").trim() : "");
              data2.addElement(fullName);
              data2.addElement(rs.getString("stbirthdate") != null ? rs.getString("stbirthdate").trim() : "");
              data2.addElement(rs.getString("stgender") != null ? rs.getString("stgender").trim() : "");
              data2.addElement(rs.getString("stethnic") != null ? rs.getString("stethnic").trim() : "");
              data2.addElement(rs.getString("stsidno") != null ? rs.getString("stsidno").trim() : "");
              data2.addElement(age);
              data2.addElement(Integer.toString(recnum2));

              newrows2.addElement(data2);
              
              filledrow2 = newrows2;
              recnum2++;
            }
          }
          else if (jCheckSkipSPED.isSelected() && !myJSPED.isSpedStudent(JSPEDcheck))  {
            // Reached for a non-SPED student when Skip SPED is checked.
            NonSPEDCount++;
            if (rs.getString("stgrade").equals("-1"))
              newMaxAge = maxPreK;
            else if (rs.getString("stgrade").equals("00"))
              newMaxAge = maxK;
            else if (rs.getString("stgrade").equals("01"))
              newMaxAge = maxfirst;
            else if (rs.getString("stgrade").equals("02"))
              newMaxAge = maxsecond;
            else if (rs.getString("stgrade").equals("03"))
              newMaxAge = maxthird;
            else if (rs.getString("stgrade").equals("04"))
              newMaxAge = maxfourth;
            else if (rs.getString("stgrade").equals("05"))
              newMaxAge = maxfifth;
            else if (rs.getString("stgrade").equals("06"))
              newMaxAge = maxsixth;
            else if (rs.getString("stgrade").equals("07"))
              newMaxAge = maxseventh;
            else if (rs.getString("stgrade").equals("08"))
              newMaxAge = maxeighth;
            else if (rs.getString("stgrade").equals("09"))
              newMaxAge = maxninth;
            else if (rs.getString("stgrade").equals("10"))
              newMaxAge = maxtenth;
            else if (rs.getString("stgrade").equals("11"))
              newMaxAge = maxeleventh;
            else if (rs.getString("stgrade").equals("12"))
              newMaxAge = maxtwelfth;

            if (newAge > newMaxAge) {
             // Setup progress monitor
               
              // construct the ProgressMonitor object
              String selectingStudents = "Please wait...";
              String perComp = "0% complete";
              int start = 0;
              int totalStu = recnum2;
              int rownumSB = start;
              stuProgressMonitor = new ProgressMonitor(this, selectingStudents, perComp, 0, 100);
              stuProgressMonitor.setMinimum(start);
              stuProgressMonitor.setMaximum(totalStu);
           
            // Increment the progress bar for each item.
              stuProgressMonitor.setProgress(rownumSB + 1);
              stuProgressMonitor.setNote("Loading Student " + (rownumSB + 1) + " of " + totalStu);  
                  
              String recNumS = Integer.toString(recnum2);
                  
              String fullName = new String();
              fullName = rs.getString("stlname").trim() + ", " + rs.getString("stfname").trim();
                  
              data2 = new Vector();
        
              data2.addElement(rs.getString("stschool") != null ? rs.getString("stschool").trim() : "");
              data2.addElement(rs.getString("stgrade") != null ? rs.getString("stgrade").trim() : "");
              data2.addElement(fullName);
              data2.addElement(rs.getString("stbirthdate") != null ? rs.getString("stbirthdate").trim() : "");
              data2.addElement(rs.getString("stgender") != null ? rs.getString("stgender").trim() : "");
              data2.addElement(rs.getString("stethnic") != null ? rs.getString("stethnic").trim() : "");
              data2.addElement(rs.getString("stsidno") != null ? rs.getString("stsidno").trim() : "");
              data2.addElement(age);
              data2.addElement(Integer.toString(recnum2));

              newrows2.addElement(data2);
              
              filledrow2 = newrows2;
              recnum2++;
            }
          }
          else if ((!jCheckSkipSPED.isSelected()) && (!jCheckSPED.isSelected()))  {
            // Neither box checked: the student is compared with the current value of newMaxAge.
            if (newAge > newMaxAge) {
              // Setup progress monitor
               
              // construct the ProgressMonitor object
              String selectingStudents = "Please wait...";
              String perComp = "0% complete";
              int start = 0;
              int totalStu = recnum2;
              int rownumSB = start;
              stuProgressMonitor = new ProgressMonitor(this, selectingStudents, perComp, 0, 100);
              stuProgressMonitor.setMinimum(start);
              stuProgressMonitor.setMaximum(totalStu);
           
            // Increment the progress bar for each item.
              stuProgressMonitor.setProgress(rownumSB + 1);
              stuProgressMonitor.setNote("Loading Student " + (rownumSB + 1) + " of " + totalStu);  
                  
              String recNumS = Integer.toString(recnum2);
                  
              String fullName = new String();
              fullName = rs.getString("stlname").trim() + ", " + rs.getString("stfname").trim();
                  
              data2 = new Vector();
        
              data2.addElement(rs.getString("stschool") != null ? rs.getString("stschool").trim() : "");
              data2.addElement(rs.getString("stgrade") != null ? rs.getString("stgrade").trim() : "");
              data2.addElement(fullName);
              data2.addElement(rs.getString("stbirthdate") != null ? rs.getString("stbirthdate").trim() : "");
              data2.addElement(rs.getString("stgender") != null ? rs.getString("stgender").trim() : "");
              data2.addElement(rs.getString("stethnic") != null ? rs.getString("stethnic").trim() : "");
              data2.addElement(rs.getString("stsidno") != null ? rs.getString("stsidno").trim() : "");
              data2.addElement(age);
              data2.addElement(Integer.toString(recnum2));

              newrows2.addElement(data2);
              
              filledrow2 = newrows2;
              recnum2++;
            }
          }
      }
      // Closed once every row has been read.
      rs.close();
      rs = null;
    }
    catch (SQLException d) {
      System.out.println(d.getMessage());
    }   
  }

    /**
     * Works out the selected school range, then loads each school with loadSchoolsVector under a
     * cancellable progress dialog. It keeps running per-grade totals across the schools and
     * finally appends the totals row to newLastRow.
     */
    private void buildSchoolRange() {

        // Declare / initialize variables
        selectedSchools = new Vector();
        selectedSchoolName = new Vector();
        totalCounts = new Vector();
        endTotal = new Vector();
        schoolFrom = new String();
        schoolTo = new String();

        // Populate the range of schools selected
        if (jComboSchoolFrom.getSelectedItem().equals("")) {
            // An empty From entry stands for the first roster school.
            schoolFrom = SchoolRosterData.elementAt(0).toString().substring(0, 3);
        } else {
            schoolFrom = jComboSchoolFrom.getSelectedItem().toString().substring(0, 3);
        }
        // A To entry of '999' stands for the last roster school, at index numberOfSchools - 1.
        if (jComboSchoolTo.getSelectedItem().equals("999")) {
            schoolTo = SchoolRosterData.elementAt(numberOfSchools - 1).toString().substring(0, 3);
        } else {
            schoolTo = jComboSchoolTo.getSelectedItem().toString().substring(0, 3);
        }

        // Iterate through the Schools vector if within the range selection,
        // populate Vector for selectedSchools to process.
        for (int i = 0; i < SchoolRosterData.size(); i++) {
            // Number and name are split out of the 'NNN name' roster entry.
            String schoolNum = SchoolRosterData.elementAt(i).toString().substring(0, 3);
            String schoolName = SchoolRosterData.elementAt(i).toString().substring(4, SchoolRosterData.elementAt(i).toString().length());
            // Numbers are compared as integers, so the range '005' to '120' includes '050'.
            if (Integer.parseInt(schoolNum) >= Integer.parseInt(schoolFrom)
                    && Integer.parseInt(schoolNum) <= Integer.parseInt(schoolTo)) {
                selectedSchools.addElement(schoolNum);
                selectedSchoolName.addElement(schoolName);
            }
        }

        // Display the loading progress monitor.
        String selectingStudents = "Please wait...";
        String perComp = "0% complete";
        int start = 0;
        int totalSchools = selectedSchools.size() - 1;
        // The maximum is the number of selected schools, and progress after school yy is yy + 1.
        schProgressMonitor = new ProgressMonitor(this, selectingStudents, perComp, 0, 100);
        schProgressMonitor.setMinimum(start);
        schProgressMonitor.setMaximum(selectedSchools.size());

        // Iterate through the number of schools requested
        for (int yy = 0; yy < selectedSchools.size(); yy++) {
            String mySchool = (selectedSchools.elementAt(yy).toString().substring(0, 3));
            String mySchoolName = selectedSchoolName.elementAt(yy).toString();
            lastRow = new Vector();
            // setupSchool tells loadSchoolsVector which school to query.
            setupSchool = mySchool;
            // The first and last schools of the run are kept for the Print All header.
            if (yy == 0) {
                mySchoolFrom = setupSchool;
            }
            if (yy == selectedSchools.size() - 1) {
                mySchoolTo = setupSchool;
            }
            // Handle the case where user presses the cancel button
            // on the progress dialog
            if (schProgressMonitor.isCanceled()) {
                // Cancel stops before loading this school; the rows and totals so far are kept.
                break;
            } else {
                schProgressMonitor.setProgress(yy + 1);
                schProgressMonitor.setNote("Loading " + mySchoolName);
            }

            // Load up the selected school's information
            loadSchoolsVector();

            // The global counts hold the finished school's counts, so adding them keeps the totals
            // cumulative across schools.
            PreKTotal += PreKGlobalCount;
            KTotal += KGlobalCount;
            firstTotal += firstGlobalCount;
            secondTotal += secondGlobalCount;
            thirdTotal += thirdGlobalCount;
            fourthTotal += fourthGlobalCount;
            fifthTotal += fifthGlobalCount;
            sixthTotal += sixthGlobalCount;
            seventhTotal += seventhGlobalCount;
            eighthTotal += eighthGlobalCount;
            ninthTotal += ninthGlobalCount;
            tenthTotal += tenthGlobalCount;
            eleventhTotal += eleventhGlobalCount;
            twelfthTotal += twelfthGlobalCount;


            // Seventeen entries per school, in schoolheaders order: an empty number, 'TOTALS',
            // fourteen grade totals and the grand total.
            totalCounts.addElement("");
            // Build the last row in the spreadsheet
            totalCounts.addElement("TOTALS");
            totalCounts.addElement(PreKTotal + "");
            totalCounts.addElement(KTotal + "");
            totalCounts.addElement(firstTotal + "");
            totalCounts.addElement(secondTotal + "");
            totalCounts.addElement(thirdTotal + "");
            totalCounts.addElement(fourthTotal + "");
            totalCounts.addElement(fifthTotal + "");
            totalCounts.addElement(sixthTotal + "");
            totalCounts.addElement(seventhTotal + "");
            totalCounts.addElement(eighthTotal + "");
            totalCounts.addElement(ninthTotal + "");
            totalCounts.addElement(tenthTotal + "");
            totalCounts.addElement(eleventhTotal + "");
            totalCounts.addElement(twelfthTotal + "");
            // Grand total of the fourteen grade totals, shown under TOT.
            int totalRowTotals = PreKTotal + KTotal 
                                   + firstTotal 
                                   + secondTotal 
                                   + thirdTotal 
                                   + fourthTotal 
                                   + fifthTotal 
                                   + sixthTotal 
                                   + seventhTotal
                                   + eighthTotal
                                   + ninthTotal
                                   + tenthTotal
                                   + eleventhTotal
                                   + twelfthTotal;
            totalCounts.addElement(totalRowTotals + "");

            // Zeroed so that a school with no matching rows adds nothing on the next pass.
            PreKGlobalCount = 0;
            KGlobalCount = 0;
            firstGlobalCount = 0;
            secondGlobalCount = 0;
            thirdGlobalCount = 0;
            fourthGlobalCount = 0;
            fifthGlobalCount = 0;
            sixthGlobalCount = 0;
            seventhGlobalCount = 0;
            eighthGlobalCount = 0;
            ninthGlobalCount = 0;
            tenthGlobalCount = 0;
            eleventhGlobalCount = 0;
            twelfthGlobalCount = 0;

        } // End of iterations through the number of schools requested
        int totalCountSize = totalCounts.size();
        // The last 17 entries form the final totals row
        int tcAdj = Math.max(0, totalCountSize - 17);
        // Example: three schools give 51 entries, so tcAdj is 34 and entries 34 to 50 are copied,
        // which are the totals after the last school.
        for (int i = tcAdj; i < totalCountSize; i++) {
            endTotal.addElement(totalCounts.elementAt(i));
        }
        // Appended after every school row, so the totals row is always last in the table.
        newLastRow.addElement(endTotal);

    } // End of the buildSchoolRange method

    /**
     * Sets schName to the name of school schNo among the selected schools, comparing trimmed
     * numbers. Without a match, schName keeps its last value.
     */
    public void getSchoolName() {
        for (int yy = 0; yy < selectedSchools.size(); yy++) {
            String mySchool = selectedSchools.elementAt(yy).toString().substring(0, 3).trim();
            if (mySchool.equals(schNo.trim())) {
                String schoolName = selectedSchoolName.elementAt(yy).toString();
                schName = schoolName;
            }
        }
    }

  /**
   * Builds one report row per student of the selected school, with running
   * counts of students older than the maximum age for their grade.
   */
   public void loadSchoolsVector()
   {
      // Queries the one school in setupSchool for the chosen year, district and grade range and
      // keeps running per-grade counts of over-age students. It builds a row with the counts so
      // far after each student read, but only the last row, holding the school's full counts, goes
      // into newLastRow. Those counts also go into the GlobalCount fields for buildSchoolRange.
      System.out.println("loading the Schools vector...");
      Date myCurrentDate = new Date();
      miscIsJsped myJSPED = new miscIsJsped(myCurrentDate, Cocon);
      Vector newSchools = new Vector();
      Vector schoolS = new Vector();
      String sql = "";
      // Active Only adds 'stldate is null'; the grade bounds are compared as numbers through
      // to_number.
      if (jCheckActive.isSelected())
         sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear from stu0001 " +
                 "where stschool = '" + StringUtil.scrub( setupSchool ) + "' and to_number(stgrade,'99') >= '" + StringUtil.scrub( setupGradeFrom ) + "' and to_number(stgrade,'99') <= '" + StringUtil.scrub( setupGradeTo )  + "' and styear = '" + StringUtil.scrub( setupYear ) + "' " +
                 "and stdistrict='" + StringUtil.scrub( jComboDist.getSelectedItem().toString() ) + "' " +
                 "and stldate is null and length(btrim(stschool)) = 3 order by stschool,stlname, stfname";
      else
         sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear from stu0001 " +
                 "where stschool = '" + StringUtil.scrub( setupSchool ) + "' and to_number(stgrade,'99') >= '" + StringUtil.scrub( setupGradeFrom ) + "' and to_number(stgrade,'99') <= '" + StringUtil.scrub( setupGradeTo )  + "' " +
                 "and styear = '" + StringUtil.scrub( setupYear ) + "' " +
                 "and stdistrict='" + StringUtil.scrub( jComboDist.getSelectedItem().toString() ) + "' " +
                 "and length(btrim(stschool)) = 3 order by stschool,stlname, stfname";
      System.out.println("sql: " + sql);
      try
      {
         ResultSet rs = dlink.executeQuery(sql, false);
         // recnum is reset here as well, shared with the student list.
         recnum = 1;
         // These local counters shadow the fields of the same names and restart at zero for each
         // school.
         int PreKCount = 0;
         int KCount = 0;
         int firstCount = 0;
         int secondCount = 0;
         int thirdCount = 0;
         int fourthCount = 0;
         int fifthCount = 0;
         int sixthCount = 0;
         int seventhCount = 0;
         int eighthCount = 0;
         int ninthCount = 0;
         int tenthCount = 0;
         int eleventhCount = 0;
         int twelfthCount = 0;
         while (rs.next())
         {
             // Cancel on the schools progress dialog stops reading; the counts so far still form
             // the school's row.
             if (schProgressMonitor.isCanceled())
                 break;
             String JSPEDcheck = rs.getString("stsidno");
             newSchools = new Vector();
             Calendar calendar = new GregorianCalendar();
             String year = rs.getString("styear");
             // The footer shows the year of the last row read.
             SchoolYear = year;
             getMyYear = new GetCurrYear();
             String curYear = getMyYear.getDate().toString().trim();
             String birthDate = rs.getString("stbirthdate");
             Date currentDate = new Date();
             String curDate = new String();
             SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
             curDate = sdf.format(currentDate);
             // The same split of the four-character year into two calendar years as in the student
             // loaders.
             String firstHalf = year.substring(0,2);
             firstHalf = "20" + firstHalf;
             String secondHalf = year.substring(2,4);
             secondHalf = "20" + secondHalf;
             int curMonth = calendar.get(Calendar.MONTH) + 1;
             int curDay = calendar.get(Calendar.DAY_OF_MONTH);
             String month = Integer.toString(curMonth);
             if (curMonth < 10)
                 month = "0" + month;
             int myCurrentMonth = Integer.parseInt(month);
             String day = Integer.toString(curDay);
             if(curDay < 10)
                 day = "0" + day;
             int myCurrentDay = Integer.parseInt(day);
             String myDate = secondHalf + "-" + month + "-" + day;
             String dayOfBirth = birthDate.substring(8, 10);
             int birthday = Integer.parseInt(dayOfBirth);
             String birthMonth = birthDate.substring(5, 7);
             // January to June belong to the second calendar year of the school year
             if (myCurrentMonth >= 1 && myCurrentMonth <= 6)
                 yearToUse = Integer.parseInt(secondHalf);
             else
                 yearToUse = Integer.parseInt(firstHalf);
             String birthYear = birthDate.substring(0,4);
             int bYear = Integer.parseInt(birthYear);
             String chosenYear = jComboYear.getSelectedItem().toString().trim();
               // Same age rule as the student loaders, so a student counted here is also listed
               // when the cell is clicked under the same settings.
               if (!curYear.equals(chosenYear))
               {
                 int myNewAge = yearToUse - bYear;
                 if (Integer.parseInt(birthMonth) >= 1 && Integer.parseInt(birthMonth) < 6)
                    myNewAge = myNewAge;
                 else
                    myNewAge = myNewAge - 1;
                 String ageForYear = Integer.toString(myNewAge);
                 age = ageForYear;
               }
               else
               {
                  miscAgeCalc realAge = new miscAgeCalc(birthMonth + "/" + dayOfBirth + "/" + birthYear);
                  birthAge = realAge.getAge();
                  age = Integer.toString(birthAge);
               }
             // This local newAge shadows the field of the same name.
             int newAge = Integer.parseInt(age);
             // This SPED branch needs Skip SPED off. With both boxes checked none of the three
             // branches matches, so the school adds no row.
             if (jCheckSPED.isSelected() && !jCheckSkipSPED.isSelected() && myJSPED.isSpedStudent(JSPEDcheck))
             {
                // maximum age allowed for the student's grade
                      if ( rs.getString("stgrade").equals("-1") )
                      {
                          newMaxAge = maxPreK;
                      }
                      else
                      if ( rs.getString("stgrade").equals("00") )
                      {
                          newMaxAge = maxK;
                      }
                      else
                      if (rs.getString("stgrade").equals("01"))
                      {
                          newMaxAge = maxfirst;
                      }
                      else
                      if ( rs.getString("stgrade").equals("02") )
                      {
                          newMaxAge = maxsecond;
                      }
                      else
                      if ( rs.getString("stgrade").equals("03") )
                      {
                          newMaxAge = maxthird;
                      }
                     else
                      if ( rs.getString("stgrade").equals("04") )
                      {
                          newMaxAge = maxfourth;
                      }
                      else
                      if ( rs.getString("stgrade").equals("05") )
                      {
                          newMaxAge = maxfifth;
                      }
                      else
                      if ( rs.getString("stgrade").equals("06") )
                      {
                          newMaxAge = maxsixth;
                      }
                     else
                      if ( rs.getString("stgrade").equals("07") )
                      {
                          newMaxAge = maxseventh;
                      }
                      else
                      if ( rs.getString("stgrade").equals("08") )
                      {
                          newMaxAge = maxeighth;
                      }
                      else
                      if ( rs.getString("stgrade").equals("09") )
                      {
                          newMaxAge = maxninth;
                      }
                      else
                      if ( rs.getString("stgrade").equals("10") )
                      {
                          newMaxAge = maxtenth;
                      }
                      else
                      if ( rs.getString("stgrade").equals("11") )
                      {
                          newMaxAge = maxeleventh;
                      }
                      else
                      if ( rs.getString("stgrade").equals("12") )
                      {
                          newMaxAge = maxtwelfth;
                      }

                // count the student if older than allowed for the grade
                if (newAge > newMaxAge)
                {
                    // Each test is separate, but a grade code matches only one of them, so exactly
                    // one counter moves.
                    if ( rs.getString("stgrade").equals("-1") )
                        PreKCount++;
                    if ( rs.getString("stgrade").equals("00") )
                        KCount++;
                    if ( rs.getString("stgrade").equals("01") )
                        firstCount++;
                    if ( rs.getString("stgrade").equals("02") )
                        secondCount++;
                    if ( rs.getString("stgrade").equals("03") )
                        thirdCount++;
                    if ( rs.getString("stgrade").equals("04") )
                        fourthCount++;
                    if ( rs.getString("stgrade").equals("05") )
                        fifthCount++;
                    if ( rs.getString("stgrade").equals("06") )
                        sixthCount++;
                    if ( rs.getString("stgrade").equals("07") )
                        seventhCount++;
                    if ( rs.getString("stgrade").equals("08") )
                        eighthCount++;
                    if ( rs.getString("stgrade").equals("09") )
                        ninthCount++;
                    if ( rs.getString("stgrade").equals("10") )
                        tenthCount++;
                    if ( rs.getString("stgrade").equals("11") )
                        eleventhCount++;
                    if ( rs.getString("stgrade").equals("12") )
                        twelfthCount++;
                    recnum++;
                }

              // A row with the counts so far is built after every student row, even one that was
              // not counted.
              newSchools = new Vector();
              newSchools.addElement(rs.getString("stschool") != null ? rs.getString("stschool").trim() : "");
              // schNo is kept untrimmed; getSchoolName trims it before comparing.
              schNo = rs.getString("stschool");
              gradeCheck = rs.getString("stgrade").toString().trim();
              getSchoolName();
              newSchools.addElement(schName);
              // Sixteen cells follow the number: the name, fourteen grade counts and the row
              // total, matching schoolheaders.
              newSchools.addElement(String.valueOf(PreKCount).toString());
              newSchools.addElement(String.valueOf(KCount).toString());
              newSchools.addElement(String.valueOf(firstCount).toString());
              newSchools.addElement(String.valueOf(secondCount).toString());
              newSchools.addElement(String.valueOf(thirdCount).toString());
              newSchools.addElement(String.valueOf(fourthCount).toString());
              newSchools.addElement(String.valueOf(fifthCount).toString());
              newSchools.addElement(String.valueOf(sixthCount).toString());
              newSchools.addElement(String.valueOf(seventhCount).toString());
              newSchools.addElement(String.valueOf(eighthCount).toString());
              newSchools.addElement(String.valueOf(ninthCount).toString());
              newSchools.addElement(String.valueOf(tenthCount).toString());
              newSchools.addElement(String.valueOf(eleventhCount).toString());
              newSchools.addElement(String.valueOf(twelfthCount).toString());
              // Row total across all fourteen grades, shown under TOT.
              int rowTotals = PreKCount + KCount + firstCount + secondCount + thirdCount + fourthCount + fifthCount + sixthCount + seventhCount + eighthCount +
                      ninthCount + tenthCount + eleventhCount + twelfthCount;
              newSchools.addElement(String.valueOf(rowTotals).toString());
              schoolS.addElement(newSchools);
              lastRow = new Vector();
              recnum++;
              // Copied after each row, so after the loop these hold the school's full counts for
              // buildSchoolRange.
              PreKGlobalCount = PreKCount;
              KGlobalCount = KCount;
              firstGlobalCount = firstCount;
              secondGlobalCount = secondCount;
              thirdGlobalCount = thirdCount;
              fourthGlobalCount = fourthCount;
              fifthGlobalCount = fifthCount;
              sixthGlobalCount = sixthCount;
              seventhGlobalCount = seventhCount;
              eighthGlobalCount = eighthCount;
              ninthGlobalCount = ninthCount;
              tenthGlobalCount = tenthCount;
              eleventhGlobalCount = eleventhCount;
              twelfthGlobalCount = twelfthCount;
             }
             else
             if (jCheckSkipSPED.isSelected() && !jCheckSPED.isSelected() && !myJSPED.isSpedStudent(JSPEDcheck))
             {
                // maximum age allowed for the student's grade
                      if ( rs.getString("stgrade").equals("-1") )
                      {
                          newMaxAge = maxPreK;
                      }
                      else
                      if ( rs.getString("stgrade").equals("00") )
                      {
                          newMaxAge = maxK;
                      }
                      else
                      if (rs.getString("stgrade").equals("01"))
                      {
                          newMaxAge = maxfirst;
                      }
                      else
                      if ( rs.getString("stgrade").equals("02") )
                      {
                          newMaxAge = maxsecond;
                      }
                      else
                      if ( rs.getString("stgrade").equals("03") )
                      {
                          newMaxAge = maxthird;
                      }
                     else
                      if ( rs.getString("stgrade").equals("04") )
                      {
                          newMaxAge = maxfourth;
                      }
                      else
                      if ( rs.getString("stgrade").equals("05") )
                      {
                          newMaxAge = maxfifth;
                      }
                      else
                      if ( rs.getString("stgrade").equals("06") )
                      {
                          newMaxAge = maxsixth;
                      }
                     else
                      if ( rs.getString("stgrade").equals("07") )
                      {
                          newMaxAge = maxseventh;
                      }
                      else
                      if ( rs.getString("stgrade").equals("08") )
                      {
                          newMaxAge = maxeighth;
                      }
                      else
                      if ( rs.getString("stgrade").equals("09") )
                      {
                          newMaxAge = maxninth;
                      }
                      else
                      if ( rs.getString("stgrade").equals("10") )
                      {
                          newMaxAge = maxtenth;
                      }
                      else
                      if ( rs.getString("stgrade").equals("11") )
                      {
                          newMaxAge = maxeleventh;
                      }
                      else
                      if ( rs.getString("stgrade").equals("12") )
                      {
                          newMaxAge = maxtwelfth;
                      }

                // count the student if older than allowed for the grade
                if (newAge > newMaxAge)
                {
                    if ( rs.getString("stgrade").equals("-1") )
                        PreKCount++;
                    if ( rs.getString("stgrade").equals("00") )
                        KCount++;
                    if ( rs.getString("stgrade").equals("01") )
                        firstCount++;
                    if ( rs.getString("stgrade").equals("02") )
                        secondCount++;
                    if ( rs.getString("stgrade").equals("03") )
                        thirdCount++;
                    if ( rs.getString("stgrade").equals("04") )
                        fourthCount++;
                    if ( rs.getString("stgrade").equals("05") )
                        fifthCount++;
                    if ( rs.getString("stgrade").equals("06") )
                        sixthCount++;
                    if ( rs.getString("stgrade").equals("07") )
                        seventhCount++;
                    if ( rs.getString("stgrade").equals("08") )
                        eighthCount++;
                    if ( rs.getString("stgrade").equals("09") )
                        ninthCount++;
                    if ( rs.getString("stgrade").equals("10") )
                        tenthCount++;
                    if ( rs.getString("stgrade").equals("11") )
                        eleventhCount++;
                    if ( rs.getString("stgrade").equals("12") )
                        twelfthCount++;
                    recnum++;
                }

              // The row is built the same way as in the SPED branch.
              newSchools = new Vector();
              newSchools.addElement(rs.getString("stschool") != null ? rs.getString("stschool").trim() : "");
              schNo = rs.getString("stschool");
              getSchoolName();
              newSchools.addElement(schName);
              newSchools.addElement(String.valueOf(PreKCount).toString());
              newSchools.addElement(String.valueOf(KCount).toString());
              newSchools.addElement(String.valueOf(firstCount).toString());
              newSchools.addElement(String.valueOf(secondCount).toString());
              newSchools.addElement(String.valueOf(thirdCount).toString());
              newSchools.addElement(String.valueOf(fourthCount).toString());
              newSchools.addElement(String.valueOf(fifthCount).toString());
              newSchools.addElement(String.valueOf(sixthCount).toString());
              newSchools.addElement(String.valueOf(seventhCount).toString());
              newSchools.addElement(String.valueOf(eighthCount).toString());
              newSchools.addElement(String.valueOf(ninthCount).toString());
              newSchools.addElement(String.valueOf(tenthCount).toString());
              newSchools.addElement(String.valueOf(eleventhCount).toString());
              newSchools.addElement(String.valueOf(twelfthCount).toString());
              int rowTotals = PreKCount + KCount + firstCount + secondCount + thirdCount + fourthCount + fifthCount + sixthCount + seventhCount + eighthCount +
                      ninthCount + tenthCount + eleventhCount + twelfthCount;
              newSchools.addElement(String.valueOf(rowTotals).toString());
              schoolS.addElement(newSchools);
              lastRow = new Vector();
              recnum++;
              PreKGlobalCount = PreKCount;
              KGlobalCount = KCount;
              firstGlobalCount = firstCount;
              secondGlobalCount = secondCount;
              thirdGlobalCount = thirdCount;
              fourthGlobalCount = fourthCount;
              fifthGlobalCount = fifthCount;
              sixthGlobalCount = sixthCount;
              seventhGlobalCount = seventhCount;
              eighthGlobalCount = eighthCount;
              ninthGlobalCount = ninthCount;
              tenthGlobalCount = tenthCount;
              eleventhGlobalCount = eleventhCount;
              twelfthGlobalCount = twelfthCount;
             }
             else
             if (!jCheckSkipSPED.isSelected() && !jCheckSPED.isSelected())
             {
                // maximum age allowed for the student's grade
                      if ( rs.getString("stgrade").equals("-1") )
                      {
                          newMaxAge = maxPreK;
                      }
                      else
                      if ( rs.getString("stgrade").equals("00") )
                      {
                          newMaxAge = maxK;
                      }
                      else
                      if (rs.getString("stgrade").equals("01"))
                      {
                          newMaxAge = maxfirst;
                      }
                      else
                      if ( rs.getString("stgrade").equals("02") )
                      {
                          newMaxAge = maxsecond;
                      }
                      else
                      if ( rs.getString("stgrade").equals("03") )
                      {
                          newMaxAge = maxthird;
                      }
                     else
                      if ( rs.getString("stgrade").equals("04") )
                      {
                          newMaxAge = maxfourth;
                      }
                      else
                      if ( rs.getString("stgrade").equals("05") )
                      {
                          newMaxAge = maxfifth;
                      }
                      else
                      if ( rs.getString("stgrade").equals("06") )
                      {
                          newMaxAge = maxsixth;
                      }
                     else
                      if ( rs.getString("stgrade").equals("07") )
                      {
                          newMaxAge = maxseventh;
                      }
                      else
                      if ( rs.getString("stgrade").equals("08") )
                      {
                          newMaxAge = maxeighth;
                      }
                      else
                      if ( rs.getString("stgrade").equals("09") )
                      {
                          newMaxAge = maxninth;
                      }
                      else
                      if ( rs.getString("stgrade").equals("10") )
                      {
                          newMaxAge = maxtenth;
                      }
                      else
                      if ( rs.getString("stgrade").equals("11") )
                      {
                          newMaxAge = maxeleventh;
                      }
                      else
                      if ( rs.getString("stgrade").equals("12") )
                      {
                          newMaxAge = maxtwelfth;
                      }

                // count the student if older than allowed for the grade
                if (newAge > newMaxAge)
                {
                    if ( rs.getString("stgrade").equals("-1") )
                        PreKCount++;
                    if ( rs.getString("stgrade").equals("00") )
                        KCount++;
                    if ( rs.getString("stgrade").equals("01") )
                        firstCount++;
                    if ( rs.getString("stgrade").equals("02") )
                        secondCount++;
                    if ( rs.getString("stgrade").equals("03") )
                        thirdCount++;
                    if ( rs.getString("stgrade").equals("04") )
                        fourthCount++;
                    if ( rs.getString("stgrade").equals("05") )
                        fifthCount++;
                    if ( rs.getString("stgrade").equals("06") )
                        sixthCount++;
                    if ( rs.getString("stgrade").equals("07") )
                        seventhCount++;
                    if ( rs.getString("stgrade").equals("08") )
                        eighthCount++;
                    if ( rs.getString("stgrade").equals("09") )
                        ninthCount++;
                    if ( rs.getString("stgrade").equals("10") )
                        tenthCount++;
                    if ( rs.getString("stgrade").equals("11") )
                        eleventhCount++;
                    if ( rs.getString("stgrade").equals("12") )
                        twelfthCount++;
                    recnum++;
                }

              // The row is built the same way as in the other two branches.
              newSchools = new Vector();
              newSchools.addElement(rs.getString("stschool") != null ? rs.getString("stschool").trim() : "");
              schNo = rs.getString("stschool");
              getSchoolName();
              newSchools.addElement(schName);
              newSchools.addElement(String.valueOf(PreKCount).toString());
              newSchools.addElement(String.valueOf(KCount).toString());
              newSchools.addElement(String.valueOf(firstCount).toString());
              newSchools.addElement(String.valueOf(secondCount).toString());
              newSchools.addElement(String.valueOf(thirdCount).toString());
              newSchools.addElement(String.valueOf(fourthCount).toString());
              newSchools.addElement(String.valueOf(fifthCount).toString());
              newSchools.addElement(String.valueOf(sixthCount).toString());
              newSchools.addElement(String.valueOf(seventhCount).toString());
              newSchools.addElement(String.valueOf(eighthCount).toString());
              newSchools.addElement(String.valueOf(ninthCount).toString());
              newSchools.addElement(String.valueOf(tenthCount).toString());
              newSchools.addElement(String.valueOf(eleventhCount).toString());
              newSchools.addElement(String.valueOf(twelfthCount).toString());
              int rowTotals = PreKCount + KCount + firstCount + secondCount + thirdCount + fourthCount + fifthCount + sixthCount + seventhCount + eighthCount +
                      ninthCount + tenthCount + eleventhCount + twelfthCount;
              newSchools.addElement(String.valueOf(rowTotals).toString());
              schoolS.addElement(newSchools);
              lastRow = new Vector();
              recnum++;
              PreKGlobalCount = PreKCount;
              KGlobalCount = KCount;
              firstGlobalCount = firstCount;
              secondGlobalCount = secondCount;
              thirdGlobalCount = thirdCount;
              fourthGlobalCount = fourthCount;
              fifthGlobalCount = fifthCount;
              sixthGlobalCount = sixthCount;
              seventhGlobalCount = seventhCount;
              eighthGlobalCount = eighthCount;
              ninthGlobalCount = ninthCount;
              tenthGlobalCount = tenthCount;
              eleventhGlobalCount = eleventhCount;
              twelfthGlobalCount = twelfthCount;
             }
         }
         // Only the last row is kept, since its counts cover every student read; a school with no
         // rows adds nothing to newLastRow.
         if (schoolS.size() != 0)
         {
            int schoolSize = schoolS.size();
            int lRow = schoolSize - 1;
            lastRow = (Vector)schoolS.get(lRow);
            newLastRow.addElement(lastRow);
         }
         rs.close();
         rs = null;
     }
     catch(SQLException d)
     {
         System.out.println(d.getMessage());
     }
   }

    /** Builds the setup dialog on first use, then shows it. */
    void setupBox() {
        // The dialog and its combos are built only once; later calls just show it again.
        if (thisFrame == null) {
            System.out.println("Opening the Setup Box!");
            thisFrame = new JDialog(this, "SETUP OPTIONS");
            thisPane = thisFrame.getContentPane();
            // Instruction text at the top of the setup dialog; it is read-only.
            JTextArea textArea = new JTextArea("Choose the School Year, the To and From Schools, To and From Grades and Enter the Maximum Age for that Grade.  Then Click OK.");
            textArea.setFont(new Font("Dialog", Font.BOLD, 16));
            textArea.setLineWrap(true);
            textArea.setWrapStyleWord(true);
            textArea.setColumns(25);
            textArea.setRows(2);
            textArea.setBackground(panelbg);
            textArea.setForeground(new Color(240, 247, 193));
            textArea.setEditable(false);
            JLabel schoolYearLabel = new JLabel("School Year");
            schoolYearLabel.setForeground(new Color(240, 247, 193));
            JLabel schoolDistrictLabel = new JLabel("School District");
            schoolDistrictLabel.setForeground(new Color(240, 247, 193));
            JLabel schoolFromLabel = new JLabel("School From");
            schoolFromLabel.setForeground(new Color(240, 247, 193));
            JLabel schoolToLabel = new JLabel("School To");
            schoolToLabel.setForeground(new Color(240, 247, 193));
            JLabel gradeFromLabel = new JLabel("Grade From");
            gradeFromLabel.setForeground(new Color(240, 247, 193));
            JLabel gradeToLabel = new JLabel("Grade To");
            gradeToLabel.setForeground(new Color(240, 247, 193));
            JLabel maxAgeLabel = new JLabel("Maximum Age");
            maxAgeLabel.setForeground(new Color(240, 247, 193));
            maxAgeLabel.setSize(100, 20);
            // The year and district combos get listeners that receive this frame.
            jComboYear = new JComboBox();
            jComboYear.setEditable(false);
            jComboYear.addActionListener(new StGradeVSAgeReportNewYearListener(this));
            jComboDist = new JComboBox();
            jComboDist.setEditable(false);
            jComboDist.addActionListener(new StGradeVSAgeReportNewDistListener(this));
            jComboSchoolFrom = new SteppedComboBox();
            jComboSchoolFrom.setPopupWidth(260);
            jComboSchoolTo = new SteppedComboBox();
            jComboSchoolTo.setPopupWidth(260);
            jComboSchool = new JComboBox();
            jComboSchool.setEditable(false);
            jComboGradeFrom = new JComboBox();
            jComboGradeFrom.setEditable(false);
            jComboGradeTo = new JComboBox();
            jComboGradeTo.setEditable(false);
            maxAgeTxtFld = new JTextField();
            maxAgeTxtFld.setSize(60, 20);
            jCheckActive = new JCheckBox("Active Only");
            jCheckActive.setBackground(panelbg);
            jCheckActive.setForeground(new Color(240, 247, 193));
            // Active Only starts checked, so the first run counts active students only.
            jCheckActive.setSelected(true);
            jCheckSPED = new JCheckBox("SPED Only");
            jCheckSPED.setBackground(panelbg);
            jCheckSPED.setForeground(new Color(240, 247, 193));
            jCheckSkipSPED = new JCheckBox("Skip SPED");
            jCheckSkipSPED.setBackground(panelbg);
            jCheckSkipSPED.setForeground(new Color(240, 247, 193));
            // Skip SPED starts checked and SPED Only unchecked.
            jCheckSkipSPED.setSelected(true);
            JPanel myNewSchoolYearPanel = new JPanel();
            myNewSchoolYearPanel.setBackground(panelbg);
            myNewSchoolYearPanel.setLayout(new GridLayout(1, 4));
            myNewSchoolYearPanel.add(schoolYearLabel);
            myNewSchoolYearPanel.add(jComboYear);
            myNewSchoolYearPanel.add(schoolDistrictLabel);
            myNewSchoolYearPanel.add(jComboDist);
            JPanel myNewSchoolPanel = new JPanel();
            myNewSchoolPanel.setBackground(panelbg);
            myNewSchoolPanel.setLayout(new GridLayout(1, 4));
            myNewSchoolPanel.add(schoolFromLabel);
            myNewSchoolPanel.add(jComboSchoolFrom);
            myNewSchoolPanel.add(schoolToLabel);
            myNewSchoolPanel.add(jComboSchoolTo);
            JPanel myNewGradePanel = new JPanel();
            myNewGradePanel.setBackground(panelbg);
            myNewGradePanel.setLayout(new GridLayout(1, 4));
            myNewGradePanel.add(gradeFromLabel);
            myNewGradePanel.add(jComboGradeFrom);
            myNewGradePanel.add(gradeToLabel);
            myNewGradePanel.add(jComboGradeTo);
            JPanel myNewAgePanel = new JPanel();
            myNewAgePanel.setBackground(panelbg);
            myNewAgePanel.setLayout(new GridLayout(1, 4));
            JLabel newBlankLabel3 = new JLabel(" ");
            JLabel newBlankLabel4 = new JLabel(" ");
            myNewAgePanel.add(maxAgeLabel);
            myNewAgePanel.add(maxAgeTxtFld);
            myNewAgePanel.add(newBlankLabel3);
            myNewAgePanel.add(newBlankLabel4);
            JPanel myNewCheckPanel = new JPanel();
            myNewCheckPanel.setBackground(panelbg);
            myNewCheckPanel.setLayout(new GridLayout(1, 4));
            new JLabel(" ");
            new JLabel(" ");
            myNewCheckPanel.add(jCheckActive);
            myNewCheckPanel.add(jCheckSPED);
            myNewCheckPanel.add(jCheckSkipSPED);
            JPanel myMaxAgePanel = new JPanel();
            myMaxAgePanel.setBorder(BorderFactory.createTitledBorder("Maximum Ages"));
            myMaxAgePanel.setBackground(panelbg);
            myMaxAgePanel.setLayout(new GridLayout(0, 1));
            // First row of max age fields: PK through 05
            JPanel myMaxAgePanelFirst = new JPanel();
            myMaxAgePanelFirst.setBackground(panelbg);
            myMaxAgePanelFirst.setLayout(new GridLayout(1, 14));
            JLabel preKLabel = new JLabel("-1");
            preKLabel.setForeground(new Color(240, 247, 193));
            preKLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            preKText = new JTextField();
            preKText.setSize(20, 20);
            JLabel KLabel = new JLabel("K");
            KLabel.setForeground(new Color(240, 247, 193));
            KLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            KText = new JTextField();
            KText.setSize(20, 20);
            JLabel firstLabel = new JLabel("01");
            firstLabel.setForeground(new Color(240, 247, 193));
            firstLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            firstText = new JTextField();
            firstText.setSize(20, 20);
            JLabel secondLabel = new JLabel("02");
            secondLabel.setForeground(new Color(240, 247, 193));
            secondLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            secondText = new JTextField();
            secondText.setSize(20, 20);
            JLabel thirdLabel = new JLabel("03");
            thirdLabel.setForeground(new Color(240, 247, 193));
            thirdLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            thirdText = new JTextField();
            thirdText.setSize(20, 20);
            JLabel fourthLabel = new JLabel("04");
            fourthLabel.setForeground(new Color(240, 247, 193));
            fourthLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            fourthText = new JTextField();
            fourthText.setSize(20, 20);
            JLabel fifthLabel = new JLabel("05");
            fifthLabel.setForeground(new Color(240, 247, 193));
            fifthLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            fifthText = new JTextField();
            fifthText.setSize(20, 20);
            new JLabel(" ");
            myMaxAgePanelFirst.add(preKLabel);
            myMaxAgePanelFirst.add(preKText);
            myMaxAgePanelFirst.add(KLabel);
            myMaxAgePanelFirst.add(KText);
            myMaxAgePanelFirst.add(firstLabel);
            myMaxAgePanelFirst.add(firstText);
            myMaxAgePanelFirst.add(secondLabel);
            myMaxAgePanelFirst.add(secondText);
            myMaxAgePanelFirst.add(thirdLabel);
            myMaxAgePanelFirst.add(thirdText);
            myMaxAgePanelFirst.add(fourthLabel);
            myMaxAgePanelFirst.add(fourthText);
            myMaxAgePanelFirst.add(fifthLabel);
            myMaxAgePanelFirst.add(fifthText);
            // Second row of max age fields: 06 through 12
            JPanel myMaxAgePanelSecond = new JPanel();
            myMaxAgePanelSecond.setBackground(panelbg);
            myMaxAgePanelSecond.setLayout(new GridLayout(1, 14));
            JLabel sixthLabel = new JLabel("06");
            sixthLabel.setForeground(new Color(240, 247, 193));
            sixthLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            sixthText = new JTextField();
            sixthText.setSize(20, 20);
            JLabel seventhLabel = new JLabel("07");
            seventhLabel.setForeground(new Color(240, 247, 193));
            seventhLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            seventhText = new JTextField();
            seventhText.setSize(20, 20);
            JLabel eighthLabel = new JLabel("08");
            eighthLabel.setForeground(new Color(240, 247, 193));
            eighthLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            eighthText = new JTextField();
            eighthText.setSize(20, 20);
            JLabel ninthLabel = new JLabel("09");
            ninthLabel.setForeground(new Color(240, 247, 193));
            ninthLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            ninthText = new JTextField();
            ninthText.setSize(20, 20);
            JLabel tenthLabel = new JLabel("10");
            tenthLabel.setForeground(new Color(240, 247, 193));
            tenthLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            tenthText = new JTextField();
            tenthText.setSize(20, 20);
            JLabel eleventhLabel = new JLabel("11");
            eleventhLabel.setForeground(new Color(240, 247, 193));
            eleventhLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            eleventhText = new JTextField();
            eleventhText.setSize(20, 20);
            JLabel twelfthLabel = new JLabel("12");
            twelfthLabel.setForeground(new Color(240, 247, 193));
            twelfthLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            twelfthText = new JTextField();
            twelfthText.setSize(20, 20);
            myMaxAgePanelSecond.add(sixthLabel);
            myMaxAgePanelSecond.add(sixthText);
            myMaxAgePanelSecond.add(seventhLabel);
            myMaxAgePanelSecond.add(seventhText);
            myMaxAgePanelSecond.add(eighthLabel);
            myMaxAgePanelSecond.add(eighthText);
            myMaxAgePanelSecond.add(ninthLabel);
            myMaxAgePanelSecond.add(ninthText);
            myMaxAgePanelSecond.add(tenthLabel);
            myMaxAgePanelSecond.add(tenthText);
            myMaxAgePanelSecond.add(eleventhLabel);
            myMaxAgePanelSecond.add(eleventhText);
            myMaxAgePanelSecond.add(twelfthLabel);
            myMaxAgePanelSecond.add(twelfthText);
            myMaxAgePanel.add(myMaxAgePanelFirst);
            myMaxAgePanel.add(myMaxAgePanelSecond);
            JPanel myNewBlankPanel = new JPanel();
            myNewBlankPanel.setBackground(panelbg);
            myNewBlankPanel.setSize(400, 10);
            JPanel myNewBlankPanel1 = new JPanel();
            myNewBlankPanel1.setBackground(panelbg);
            JLabel maxAgesLabel = new JLabel("Enter the Max Age Factor for each grade.");
            maxAgesLabel.setForeground(new Color(240, 247, 193));
            myNewBlankPanel1.add(maxAgesLabel);
            // newP gets eight rows to fill its eight-row grid: year and district, schools, grades,
            // checkboxes, a prompt, the first max-age row, a spacer and the second max-age row.
            newP.removeAll();
            filelocP.removeAll();
            botP.removeAll();
            newP.setBorder(BorderFactory.createMatteBorder(10, 25, 10, 25, panelbg));
            newP.add(myNewSchoolYearPanel);
            newP.add(myNewSchoolPanel);
            newP.add(myNewGradePanel);
            newP.add(myNewCheckPanel);
            newP.add(myNewBlankPanel1);
            newP.add(myMaxAgePanelFirst);
            newP.add(myNewBlankPanel);
            newP.add(myMaxAgePanelSecond);
            try {
                thisFrame.getContentPane().add(mainP);
                mainP.add(topP, "North");
                mainP.add(midP, "Center");
                mainP.add(botP, "South");
                newP.setBackground(panelbg);
                filelocP.add(textArea);
                topP.add(filelocP);
                midP.add(newP);
                UIButton helpB = new UIButton("Help");
                UIButton termsB = new UIButton("Terms");
                UIButton okB = new UIButton("OK");
                UIButton cancelB = new UIButton("Cancel");
                okB.setToolTipText("Click to process");
                cancelB.setToolTipText("Click to quit this program");
                helpB.setToolTipText("Click to show help for this program");
                termsB.setToolTipText("Click to show JPAMS terms of use file");
                // The OK, Cancel, Help and Terms handlers are separate listener objects that
                // receive this frame.
                okB.addActionListener(new StGradeVSAgeReportNewOkListener(this));
                helpB.addActionListener(new StGradeVSAgeReportNewHelpListener(this));
                termsB.addActionListener(new StGradeVSAgeReportNewTermsListener(this));
                cancelB.addActionListener(new StGradeVSAgeReportNewCancelListener(this));
                JPanel buttonP = new JPanel();
                buttonP.setBorder(new BevelBorder(1));
                buttonP.add(okB);
                buttonP.add(cancelB);
                buttonP.add(helpB);
                buttonP.add(termsB);
                botP.add(buttonP);
                thisFrame.getContentPane().setBackground(panelbg);
                mainP.setBackground(panelbg);
                botP.setBackground(panelbg);
                filelocP.setBackground(panelbg);
                skipP.setBackground(panelbg);
                thisFrame.setSize(460, 390);
                thisFrame.setLocation(327, 155);
                thisFrame.setVisible(true);
            } catch (Exception showsetupscrn) {
                showsetupscrn.printStackTrace();
                System.out.println("exception showsetupscrn is:  " + showsetupscrn);
                // If laying out the dialog fails, the error is shown in a message instead.
                new showDialog(thisPane, "Unable to show the setup screen.\n\nERROR:\n\n" + showsetupscrn.toString(),
                        true);
            }
            String dist = "";
            String school = "";
            try {
                // The Master's district and school become part of the preference key below.
                schoolDistrictS = this.master.getDistrict();
            } catch (Exception getdefdist) {
                getdefdist.printStackTrace();
            }
            try {
                schoolNum = this.master.getSchool();
            } catch (Exception getdefsch) {
                getdefsch.printStackTrace();
            }
            dist = schoolDistrictS.trim();
            school = schoolNum.trim();
            // Record who is creating the data, when and from where
            try {
                // createWho is the user.home path, which serves as the user part of the preference
                // key.
                this.createWho = System.getProperty("user.home");
                this.createWho = this.createWho.trim();
                createTime = Date.toString();
                createTime = createTime.trim();
                // The local host's name and address are recorded as the origin of the setup data.
                createIp = InetAddress.getLocalHost().toString();
                createIp = createIp.trim();
                changeWho = this.createWho;
                changeTime = createTime;
                changeIp = createIp;
            } catch (Exception createDataE) {
                createDataE.printStackTrace();
            }
            // Preferences are kept per district, school, user and program name on the main
            // connection; checkTable is called before any read.
            Preference = new miscPreferences(dist, school, this.createWho, "stGradeVSAgeReportNew", Master.getConnection());
            Preference.checkTable();
            // The setup file is loaded after the combos are initialised, so saved values can be
            // selected from the filled combos.
            initialize_jComboYear();
            // The district combo depends on the selected year, and the school combos on both year
            // and district, so this order must hold.
            initialize_jComboDist();
            initialize_jComboSchool();
            initialize_GradeCombos();
            // Saved values can only be selected once the combos are filled.
            load_setup_file();
        }
        // Reached on every call, so later calls reopen the dialog without rebuilding it.
        thisFrame.setVisible(true);
    }

    /**
     * Fetches the central-office connection into Cocon. On failure it prints the error and shows a
     * message, and Cocon keeps its old value.
     */
    void get_CoConnection() {
        System.out.println("Connecting to the database");
        try {
            getMyYear = new GetCurrYear();
            getMyYear.getDate().toString().trim();
            Cocon = Master.getCOConnection();
        } catch (Exception e) {
            System.out.println("Error getting central office connection" +
                    e.toString());
            e.printStackTrace();
            new showDialog(thisPane,
                    "There was an error getting the Central Office Connection. \n\n"
                    + e.toString(), true);
        }
    }

	/**
	 * Reads the max age fields, checks that every grade in the selected range
	 * has a value and stores the parsed ages (99 where a field is empty).
	 * 
	 * @return A boolean indicating if there were errors or not in this setting of the max ages
	 */
	public boolean setMaxAges() {
		
		System.out.println("Setting the Max ages...");
		// Returns false at the first problem, either an empty field for a grade inside the range
		// or a non-numeric field.
		boolean noError = true;
		// Both vectors are rebuilt on each call.
		maxAges = new Vector();
		totalMaxAges = new Vector();

		String preKTextField = preKText.getText();
		String kTextField = KText.getText();
		String firstTextField = firstText.getText();
		String secondTextField = secondText.getText();
		String thirdTextField = thirdText.getText();
		String fourthTextField = fourthText.getText();
		String fifthTextField = fifthText.getText();
		String sixthTextField = sixthText.getText();
		String seventhTextField = seventhText.getText();
		String eighthTextField = eighthText.getText();
		String ninthTextField = ninthText.getText();
		String tenthTextField = tenthText.getText();
		String eleventhTextField = eleventhText.getText();
		String twelfthTextField = twelfthText.getText();
		
		// Each pass adds the fourteen field texts, so the first fourteen entries are one copy in
		// grade order.
		for (int g = 0; g < 14; g++){
			maxAges.addElement(preKTextField);
			maxAges.addElement(kTextField);
			maxAges.addElement(firstTextField);
			maxAges.addElement(secondTextField);
			maxAges.addElement(thirdTextField);
			maxAges.addElement(fourthTextField);
			maxAges.addElement(fifthTextField);
			maxAges.addElement(sixthTextField);
			maxAges.addElement(seventhTextField);
			maxAges.addElement(eighthTextField);
			maxAges.addElement(ninthTextField);
			maxAges.addElement(tenthTextField);
			maxAges.addElement(eleventhTextField);
			maxAges.addElement(twelfthTextField);
		}
		
		// totalMaxAges ends up with the fourteen texts in grade order.
		for (int h = 0; h < 14; h++){
			totalMaxAges.addElement(maxAges.elementAt(h));
		}
		
		// Example: grades 03 to 05 give 3, and r runs through 3, 4 and 5. If To is below From the
		// count is zero or less and no field is checked.
		int gradeDifference = (Integer.parseInt(setupGradeTo) - Integer.parseInt(setupGradeFrom)) + 1;
		
		for(int r = Integer.parseInt(setupGradeFrom); r < 
		      (gradeDifference + Integer.parseInt(setupGradeFrom)); r++){
			
		    // Only grades inside the range must have a value; the first empty one shows a message
		    // and returns false.
		    switch (r) {
		  	
				case -1:
					if (preKTextField.equals("")){
						new showDialog (thisPane, "Please Enter a Number in the Pre K Age Field", true);
						return false;
					}
					break;
						
				case 0:
					if (kTextField.equals("")){
						new  showDialog (thisPane, "Please Enter a Number in the K Age Field", true);
						return false;
					}
					break;
					
				case 1:
					if (firstTextField.equals("")){
						new showDialog (thisPane, "Please Enter a Number in the First Age Field", true);
						return false;
					}
					break;
				
				case 2:
					if (secondTextField.equals("")){
						new  showDialog (thisPane, "Please Enter a Number in the Second Age Field", true);
						return false;
					}
					break;
					
				case 3:
					if (thirdTextField.equals("")){
						new  showDialog (thisPane, "Please Enter a Number in the Third Age Field", true);
						return false;
					}
					break;
				
				case 4:
					if (fourthTextField.equals("")){
						new  showDialog (thisPane, "Please Enter a Number in the Fourth Age Field", true);
						return false;
					}
					break;
					
				case 5:
					if (fifthTextField.equals("")){
						new  showDialog (thisPane, "Please Enter a Number in the Fifth Age Field", true);
						return false;
					}
					break;
					
				case 6:
					if (sixthTextField.equals("")){
						new  showDialog (thisPane, "Please Enter a Number in the Sixth Age Field", true);
						return false;
					}
					break;
				
				case 7:
					if (seventhTextField.equals("")){
						new  showDialog (thisPane, "Please Enter a Number in the Seventh Age Field", true);
						return false;
					}
					break;
					
				case 8:
					if (eighthTextField.equals("")){
						new  showDialog (thisPane, "Please Enter a Number in the Eighth Age Field", true);
						return false;
					}
					break;
					
				case 9:
					if (ninthTextField.equals("")){
						new  showDialog (thisPane, "Please Enter a Number in the Ninth Age Field", true);
						return false;
					}
					break;
				
				case 10:
					if (tenthTextField.equals("")){
						new  showDialog (thisPane, "Please Enter a Number in the Tenth Age Field", true);
						return false;
					}
					break;
					
				case 11:
					if (eleventhTextField.equals("")){
						new  showDialog (thisPane, "Please Enter a Number in the Eleventh Age Field", true);
						return false;
					}
					break;	
				
				case 12:
					if (twelfthTextField.equals("")){
						new  showDialog (thisPane, "Please Enter a Number in the Twelfth Age Field", true);
						return false;
					}
					break;
		            
		   		// Any grade number outside -1 to 12 is rejected with a message.
		   		default: {
		   			new  showDialog (thisPane, "OOPS, MADE IT THROUGH WITHOUT CATCHING ANYTHING!!!!!!!!!!", true);
		   			return false;
		   		}
		    }
		}
				
		// Each field is parsed separately: empty gives 99, and non-numeric text returns false with
		// a message. Fields parsed before a failure keep their new values.
		try{
			if (preKTextField.equals("")) {
				maxPreK = 99;
			} else {
				maxPreK = Integer.parseInt(preKTextField);
			}
		}catch (NumberFormatException nfe){
			new  showDialog (thisPane, "Please Enter a Number in the Pre K Age Field", true);
			return false;
		}
		try{
			if (kTextField.equals("")) {
				maxK = 99;
			} else {
				maxK = Integer.parseInt(kTextField);
			}
		}catch (NumberFormatException nfe){
			new  showDialog (thisPane, "Please Enter a Number in the K Age Field", true);
			return false;
		}
		try{
			if (firstTextField.equals("")) {
				maxfirst = 99;
			} else {
				maxfirst = Integer.parseInt(firstTextField);
			}
		}catch (NumberFormatException nfe){
			new  showDialog (thisPane, "Please Enter a Number in the First Age Field", true);
			return false;
		}
		try{
			if (secondTextField.equals("")) {
				maxsecond = 99;
			} else {
				maxsecond = Integer.parseInt(secondTextField);
			}
		}catch (NumberFormatException nfe){
			new  showDialog (thisPane, "Please Enter a Number in the Second Age Field", true);
			return false;
		}
		try{
			if (thirdTextField.equals("")) {
				maxthird = 99;
			} else {
				maxthird = Integer.parseInt(thirdTextField);
			}
		}catch (NumberFormatException nfe){
			new  showDialog (thisPane, "Please Enter a Number in the Third Age Field", true);
			return false;
		}
		try{
			if (fourthTextField.equals("")) {
				maxfourth = 99;
			} else {
				maxfourth = Integer.parseInt(fourthTextField);
			}
		}catch (NumberFormatException nfe){
			new  showDialog (thisPane, "Please Enter a Number in the Fourth Age Field", true);
			return false;
		}
		try{
			if (fifthTextField.equals("")) {
				maxfifth = 99;
			} else {
				maxfifth = Integer.parseInt(fifthTextField);
			}
		}catch (NumberFormatException nfe){
			new  showDialog (thisPane, "Please Enter a Number in the Fifth Age Field", true);
			return false;
		}
		try{
			if (sixthTextField.equals("")) {
				maxsixth = 99;
			} else {
				maxsixth = Integer.parseInt(sixthTextField);
			}
		}catch (NumberFormatException nfe){
			new  showDialog (thisPane, "Please Enter a Number in the Sixth Age Field", true);
			return false;
		}
		try{
			if (seventhTextField.equals("")) {
				maxseventh = 99;
			} else {
				maxseventh = Integer.parseInt(seventhTextField);
			}
		}catch (NumberFormatException nfe){
			new  showDialog (thisPane, "Please Enter a Number in the Seventh Age Field", true);
			return false;
		}
		try{
			if (eighthTextField.equals("")) {
				maxeighth = 99;
			} else {
				maxeighth = Integer.parseInt(eighthTextField);
			}
		}catch (NumberFormatException nfe){
			new  showDialog (thisPane, "Please Enter a Number in the Eighth Age Field", true);
			return false;
		}
		try{
			if (ninthTextField.equals("")) {
				maxninth = 99;
			} else {
				maxninth = Integer.parseInt(ninthTextField);
			}
		}catch (NumberFormatException nfe){
			new  showDialog (thisPane, "Please Enter a Number in the Ninth Age Field", true);
			return false;
		}
		try{
			if (tenthTextField.equals("")) {
				maxtenth = 99;
			} else {
				maxtenth = Integer.parseInt(tenthTextField);
			}
		}catch (NumberFormatException nfe){
			new  showDialog (thisPane, "Please Enter a Number in the Tenth Age Field", true);
			return false;
		}
		try{
			if (eleventhTextField.equals("")) {
				maxeleventh = 99;
			} else {
				maxeleventh = Integer.parseInt(eleventhTextField);
			}
		}catch (NumberFormatException nfe){
			new  showDialog (thisPane, "Please Enter a Number in the Eleventh Age Field", true);
			return false;
		}
		try{
			if (twelfthTextField.equals("")) {
				maxtwelfth = 99;
			} else {
				maxtwelfth = Integer.parseInt(twelfthTextField);
			}
		}catch (NumberFormatException nfe){
			new  showDialog (thisPane, "Please Enter a Number in the Twelfth Age Field", true);
			return false;
		}		
		// Every field parsed, so the max ages are ready for the loaders.
		return noError;
	}

	/**
	 * Stores the setup values and the fourteen max-age texts under fixed keys. load_setup_file
	 * reads the same keys, so a key renamed here must be renamed there too. Failures are only
	 * printed.
	 */
	public void save_setup () {
	    try {
	        Preference.setPreference("MyYear", setupYear);
	        Preference.setPreference("FromSchName", setupSchoolFrom.toString().trim());
	        Preference.setPreference("ToSchName", setupSchoolTo.toString().trim());
	        Preference.setPreference("GradeFrom", setupGradeFrom.toString());
	        Preference.setPreference("GradeTo", setupGradeTo.toString());
	        Preference.setPreference("preKText", preKText.getText().trim());
	        Preference.setPreference("KText", KText.getText().trim());
	        Preference.setPreference("firstText", firstText.getText().trim());
	        Preference.setPreference("secondText", secondText.getText().trim());
	        Preference.setPreference("thirdText", thirdText.getText().trim());
	        Preference.setPreference("fourthText", fourthText.getText().trim());
	        Preference.setPreference("fifthText", fifthText.getText().trim());
	        Preference.setPreference("sixthText", sixthText.getText().trim());
	        Preference.setPreference("seventhText", seventhText.getText().trim());
	        Preference.setPreference("eighthText", eighthText.getText().trim());
	        Preference.setPreference("ninthText", ninthText.getText().trim());
	        Preference.setPreference("tenthText", tenthText.getText().trim());
	        Preference.setPreference("eleventhText", eleventhText.getText().trim());
	        Preference.setPreference("twelfthText", twelfthText.getText().trim());
	    } catch (Exception exception) {
	        System.out.println( "Error seting the preferences.");
	        exception.printStackTrace();
	        System.out.println("End of preference setting error.");
	    }
	}

	/**
	 * Restores saved values into the setup widgets. A saved value that is not in a non-editable
	 * combo leaves that combo's selection unchanged. The first failing read stops all later
	 * assignments.
	 */
	public void load_setup_file () {
	    try {
	        System.out.println(" start of load");
	        String MyYear = Preference.getPreference("MyYear").trim();
	        String FromSchName = Preference.getPreference("FromSchName").trim();
	        String ToSchName = Preference.getPreference("ToSchName").trim();
	        String fromGrade = Preference.getPreference("GradeFrom").trim();
	        String toGrade = Preference.getPreference("GradeTo").trim();
	        String pre = Preference.getPreference("preKText").trim();
	        String kText = Preference.getPreference("KText").trim();
	        String first = Preference.getPreference("firstText").trim();
	        String second = Preference.getPreference("secondText").trim();
	        String third = Preference.getPreference("thirdText").trim();
	        String fourth = Preference.getPreference("fourthText").trim();
	        String fifth = Preference.getPreference("fifthText").trim();
	        String sixth = Preference.getPreference("sixthText").trim();
	        String seventh = Preference.getPreference("seventhText").trim();
	        String eighth = Preference.getPreference("eighthText").trim();
	        String ninth = Preference.getPreference("ninthText").trim();
	        String tenth = Preference.getPreference("tenthText").trim();
	        String eleventh = Preference.getPreference("eleventhText").trim();
	        String twelfth = Preference.getPreference("twelfthText").trim();

	        jComboYear.setSelectedItem(MyYear);
	        jComboSchoolFrom.setSelectedItem(FromSchName);
	        jComboSchoolTo.setSelectedItem(ToSchName);
	        jComboGradeFrom.setSelectedItem(fromGrade);
	        jComboGradeTo.setSelectedItem(toGrade);
	        preKText.setText(pre);
	        KText.setText(kText);
	        firstText.setText(first);
	        secondText.setText(second);
	        thirdText.setText(third);
	        fourthText.setText(fourth);
	        fifthText.setText(fifth);
	        sixthText.setText(sixth);
	        seventhText.setText(seventh);
	        eighthText.setText(eighth);
	        ninthText.setText(ninth);
	        tenthText.setText(tenth);
	        eleventhText.setText(eleventh);
	        twelfthText.setText(twelfth);
	    } catch (Exception exception) {
	        // Exceptions whose text contains 'not positioned properly' are ignored without a stack
	        // trace; any other is printed.
	        if ((exception.toString().indexOf("not positioned properly")) < 0) {
	            exception.printStackTrace();
	        }
	    }
	}

	/**
 * Populates the year combobox with all of the different years within the sponsor table.
 */
public void initialize_jComboYear() {
		// Fills the year combo with every distinct sponsor year, newest first.
		String year = "";
		String sql = "select distinct spyear from sponsor where spyear is not null order by spyear desc";
		try {
			ResultSet rs = dlink.executeQuery(sql, false);
			while (rs.next()) {
				// String.valueOf turns a null column into 'null', which the next check skips.
				year = String.valueOf(rs.getString("spyear")).trim();
				if (!year.equals("null"))
					jComboYear.addItem( year );
			}
			rs.close();
		} catch(SQLException sqle) {
			System.out.println("initialize_jComboYear " + sqle);
		}
		getMyYear = new GetCurrYear();
		getMyYear.getDate();
		// Selects the current year from GetCurrYear; if that year is not listed, the first and
		// newest year stays selected.
		jComboYear.setSelectedItem(getMyYear.getDate().toString());
	}

	/**
	 * Populates the district combobox with the different districts available
	 * within the sponsor table
	 */
	public void initialize_jComboDist() {
		// Cleared first so repeated calls do not add duplicates.
		jComboDist.removeAllItems();
		String dist = "";
		// quotes are doubled so the values cannot break out of the SQL literals
		String yearS = String.valueOf(jComboYear.getSelectedItem()).replace("'", "''");
		// A restricted user sees only their own district for the year, and the combo is disabled
		// so it cannot change.
		if (secSchoolDistrictS != null && !secSchoolDistrictS.equals("") && !(secSchoolDistrictS.equals("900"))) {
				
			String sql = "select distinct spdistrict from sponsor where spyear is not null and spyear = '" + 
									yearS + "' and spdistrict = '" + secSchoolDistrictS.replace("'", "''")  + 
									"' order by spdistrict";
			
			try {
				ResultSet rs = dlink.executeQuery(sql, false);
				while (rs.next()) {
					dist = String.valueOf(rs.getString("spdistrict")).trim();
					if (!dist.equals("null"))
						jComboDist.addItem( dist );
				}
				rs.close();
			} catch(SQLException sqle) {
				System.out.println("initialize_jComboDist " + sqle);
			}
			if (jComboDist != null) {
				// dist holds the last value read, which is the user's district when it exists for
				// the year.
				jComboDist.setSelectedItem(dist);
				jComboDist.setEnabled(false);
			}
		} else {
			// Unrestricted users see every district of the selected year, and the first one is
			// selected.
			String sql = "select distinct spdistrict from sponsor where spyear is not null and spyear = '" + 
			yearS + "' order by spdistrict";
			
			try {
				ResultSet rs = dlink.executeQuery(sql, false);
				while (rs.next()) {
					dist = String.valueOf(rs.getString("spdistrict")).trim();
					if (!dist.equals("null"))
						jComboDist.addItem( dist );
				}
				rs.close();
			} catch(SQLException sqle) {
				System.out.println("initialize_jComboDist " + sqle);
			}
			if (jComboDist != null)
				jComboDist.setSelectedIndex(0);
		}	
	}

                /**
                 * Refills the three school combos and SchoolRosterData from the sponsor rows of
                 * the selected year and district. numberOfSchools is updated to the roster size.
                 */
                public void initialize_jComboSchool() {
                                jComboSchool.removeAllItems();
                                jComboSchoolFrom.removeAllItems();
                                jComboSchoolTo.removeAllItems();
                                getMyYear = new GetCurrYear();

                                String schoolNum = "";

                                // The roster is rebuilt from scratch so it matches the current
                                // year and district.
                                SchoolRoster = new Vector();
                                SchoolRosterData = new Vector();

                                // A restricted user gets only their own school, selected in both
                                // From and To, with both combos disabled.
                                if ( secSchoolNumberS != null && !secSchoolNumberS.equals("") &&  !secSchoolNumberS.equals("700")){
                                                String sql = "select distinct spschool,spname,spdistrict from sponsor where spschool ='";
                                                sql = sql + secSchoolNumberS + "' and spyear ='" +  jComboYear.getSelectedItem();
                                                sql = sql + "' and spdistrict = '" + jComboDist.getSelectedItem();
                                                sql = sql + "' ORDER BY spschool " ;

                                                try {
                                                                ResultSet rs = dlink.executeQuery(sql,false);

                                                                while (rs.next()) {
                                                                                schoolNum = String.valueOf(rs.getString("spschool")).trim();

                                                                                if (!schoolNum.equals("null")) {
                                                                                                // Combo entries read 'NNN name', the same form
                                                                                                // buildSchoolRange slices.
                                                                                                schoolNum = schoolNum + " " + String.valueOf(rs.getString("spname").trim());
                                                                                                jComboSchool.addItem(schoolNum);
                                                                                                jComboSchoolFrom.addItem(schoolNum);
                                                                                                jComboSchoolTo.addItem(schoolNum);

                                                                                                schoolName = rs.getString("spname").trim();
                                                                                                district = rs.getString("spdistrict").trim();
                                                                                }
                                                                                SchoolRosterData.addElement(rs.getString("spschool").trim() + " " + rs.getString("spname").trim() );
                                                                }
                                                                jComboSchoolFrom.setSelectedItem( schoolNum );
                                                                jComboSchoolTo.setSelectedItem( schoolNum );
                                                                jComboSchoolFrom.setEnabled(false);
                                                                jComboSchoolTo.setEnabled(false);

                                                                SchoolRoster.addElement(SchoolRosterData);
                                                                numberOfSchools = SchoolRosterData.size();
                                                }
                                                catch (SQLException sqle) {
                                                                System.out.println("error at init_school "  + sqle );
                                   }

                                } else {

                                                // Unrestricted users get every school of the year
                                                // and district.
                                                String sql =  "SELECT DISTINCT spschool, spname, spdistrict FROM sponsor where spschool is not null";
                                                sql = sql + " and spyear ='" +  jComboYear.getSelectedItem() + "' and spdistrict = '" + jComboDist.getSelectedItem() + "' ORDER BY spschool ";

                                                try {
                                                                ResultSet results = dlink.executeQuery(sql,false);

                                                                // An empty first From entry and a '999' last To
                                                                // entry stand for the whole roster; buildSchoolRange
                                                                // turns them into the first and last roster schools.
                                                                jComboSchoolFrom.addItem( "");
                                                                jComboSchoolFrom.setSelectedItem( "" );

                                                                while (results.next()) {
                                                                                schoolNum = String.valueOf(results.getString("spschool")).trim();

                                                                                if (!schoolNum.equals("null")) {
                                                                                                schoolNum = schoolNum + " " + String.valueOf(results.getString("spname").trim());
                                                                                                jComboSchool.addItem(schoolNum);
                                                                                                jComboSchoolFrom.addItem(schoolNum);
                                                                                                jComboSchoolTo.addItem(schoolNum);

                                                                                                schoolName= results.getString("spname").trim();
                                                                                                district = results.getString("spdistrict").trim();
                                                                                }
                                                                                SchoolRosterData.addElement(results.getString("spschool").trim() + " " + results.getString("spname").trim());
                                                                }
                                                                jComboSchoolTo.addItem( "999" );
                                                                jComboSchoolTo.setSelectedItem( "999" );
                                                                SchoolRoster.addElement(SchoolRosterData);
                                                                // Needed by buildSchoolRange to find the last roster
                                                                // school.
                                                                numberOfSchools = SchoolRosterData.size();

                                                                results.close();
                                                }
                                                catch (SQLException sqle) {
                                                                System.err.println(sqle);
                                                }
                                }
                }

                /**
                 * Both combos list the codes -1 and 00 to 12 that the queries compare with
                 * stgrade. From stays on its first entry, -1, and To is set to 12, so the default
                 * range is every grade.
                 */
                public void initialize_GradeCombos(){
                                jComboGradeFrom.addItem("-1");
                                jComboGradeFrom.addItem("00");
                                jComboGradeFrom.addItem("01");
                                jComboGradeFrom.addItem("02");
                                jComboGradeFrom.addItem("03");
                                jComboGradeFrom.addItem("04");
                                jComboGradeFrom.addItem("05");
                                jComboGradeFrom.addItem("06");
                                jComboGradeFrom.addItem("07");
                                jComboGradeFrom.addItem("08");
                                jComboGradeFrom.addItem("09");
                                jComboGradeFrom.addItem("10");
                                jComboGradeFrom.addItem("11");
                                jComboGradeFrom.addItem("12");

                                jComboGradeTo.addItem("-1");
                                jComboGradeTo.addItem("00");
                                jComboGradeTo.addItem("01");
                                jComboGradeTo.addItem("02");
                                jComboGradeTo.addItem("03");
                                jComboGradeTo.addItem("04");
                                jComboGradeTo.addItem("05");
                                jComboGradeTo.addItem("06");
                                jComboGradeTo.addItem("07");
                                jComboGradeTo.addItem("08");
                                jComboGradeTo.addItem("09");
                                jComboGradeTo.addItem("10");
                                jComboGradeTo.addItem("11");
                                jComboGradeTo.addItem("12");
                                jComboGradeTo.setSelectedItem("12");
                }

                /**
                 * Looks up the district name for secSchoolDistrictS in the list from manualReader,
                 * skipping element 0. Each entry starts with a three-character code followed by
                 * the name, so '900Central' would give 'Central'.
                 */
                public void initialize_District(){
                                System.out.println("Getting the School District Name...");

                                manualReader districtName = new manualReader();
                                Vector districtVector = districtName.getVector("districts_SchoolBoard_Parish");
                                for (int i=1; i< districtVector.size();i++) {
                                                myDistrictName= ((districtVector.elementAt(i).toString()));
                                                if (myDistrictName.substring(0,3).equals(secSchoolDistrictS)) {
                                                                schoolDistrict = myDistrictName.substring(3,myDistrictName.length());
                                                }
                                }
                }

                void closeAll() {

                }

                /**
                 * Sets the frame icon and a literal title; createAndShowBlankGUI sets the title
                 * again from the constants.
                 */
                public void setProgramTitle() {
                                this.setIconImage(tk.getImage(rm.getClass().getResource("/images/gears_f09.gif")));
                                this.setTitle("Over Age Student Report           stGradeVSAgeReportNew.java              v04.01.11 JTR");
                }

                /**
                 * Rebuilds headers from listTableHeaders and marks each column visible. The flag
                 * array has one spare slot beyond the nine columns.
                 */
                public void createTableHeaders() {
                                StringTokenizer tokenizer = null;
                                headers.removeAllElements();

                                tokenizer = new StringTokenizer(listTableHeaders,",");
                                int len = tokenizer.countTokens();
                                stucolumnsVisible = new boolean[len+1];

                                for (int index=0; index < len; index++) {
                                                          String s = tokenizer.nextToken();
                                                          if ( MiscFunctions.isEmptyOrNull( s ) ) {
                                                                          s = "";
                                                          } else {
                                                                          s = s.trim();
                                                          }
                                                          headers.addElement(s);
                                                          stucolumnsVisible[index] = true;
                                }
                }

                /**
                 * Rebuilds schoolheaders from listSchoolTableHeaders and marks every column
                 * visible; createSchoolMenus indexes the same flag array.
                 */
                public void createSchoolTableHeaders() {
                                StringTokenizer tokenizer = null;
                                schoolheaders.removeAllElements();

                                tokenizer = new StringTokenizer(listSchoolTableHeaders,",");
                                int len = tokenizer.countTokens();
                                columnsVisible = new boolean[len+1];

                                for (int index=0; index < len; index++) {
                                                          String s = tokenizer.nextToken();
                                                          if ( MiscFunctions.isEmptyOrNull( s ) ) {
                                                                          s = "";
                                                          } else {
                                                                          s = s.trim();
                                                          }
                                                          schoolheaders.addElement(s);
                                                          columnsVisible[index] = true;
                                }
                }

                /**
                 * Pressing a school-table header selects that whole column.
                 */
                public void addHeaderListener() {
                    schoolTable.getTableHeader().addMouseListener(new MouseAdapter() {
                      public void mousePressed(MouseEvent event) {

                                                JTableHeader header = (JTableHeader)event.getSource();
                                                int index = header.columnAtPoint(event.getPoint());
                                                index = schoolTable.convertColumnIndexToModel(index);
                                                schoolTable.setColumnSelectionInterval( index, index );
                    }
                    });
                }

                /**
                 * Pressing a student-table header selects that whole column.
                 */
                public void addStudentHeaderListener() {
                                stuTable.getTableHeader().addMouseListener(new MouseAdapter() {
                                  public void mousePressed(MouseEvent event) {

                                                                JTableHeader header = (JTableHeader)event.getSource();
                                                                int index = header.columnAtPoint(event.getPoint());
                                                                index = stuTable.convertColumnIndexToModel(index);
                                                                stuTable.setColumnSelectionInterval( index, index );
                                  }
                                });
                }

                /**
                 * Tooltips in listTableHeaders order; grJTableHeaderToolTips matches them to
                 * columns by position.
                 */
                protected String[] loadHeaderTooltips() {
                               String[] tmp = {
                                                          "<html><b>S</b>chool</html>",
                                                          "<html><b>G</b>rade</html>",
                                                          "<html><b>S</b>tudent's Name</html>",
                                                          "<html><b>B</b>irthdate</html>",
                                                          "<html><b>G</b>ender</html>",
                                                          "<html><b>E</b>thnicity</html>",
                                                          "<html><b>S</b>tudent's SIDNO</html>",
                                                          "<html><b>A</b>ge</html>",
                                                          "<html><b>C</b>ount</html>"
                                };

                               return tmp;
                }

                /**
                 * Tooltips in schoolheaders order, from SCH onward.
                 */
                protected String[] loadSchoolHeaderTooltips() {
                               String[] tmp = {
                                                          "<html><b>S</b>chool</html>",
                                                          "<html><b>S</b>chool Name</html>",
                                                          "<html><b>P</b>re-K</html>",
                                                          "<html><b>K</b>indergarten</html>",
                                                          "<html><b>F</b>irst Grade</html>",
                                                          "<html><b>S</b>econd Grade</html>",
                                                          "<html><b>T</b>hird Grade</html>",
                                                          "<html><b>F</b>ourth Grade</html>",
                                                          "<html><b>F</b>ifth Grade</html>",
                                                          "<html><b>S</b>ixth Grade</html>",
                                                          "<html><b>S</b>eventh Grade</html>",
                                                          "<html><b>E</b>ighth Grade</html>",
                                                          "<html><b>N</b>inth Grade</html>",
                                                          "<html><b>T</b>enth Grade</html>",
                                                          "<html><b>E</b>leventh Grade</html>",
                                                          "<html><b>T</b>welfth Grade</html>"
                                };

                               return tmp;
                }

                /**
                 * Keeps only the tooltips of visible student columns, in order, so positions line
                 * up with the shown headers; the trailing slots stay null.
                 */
                private void updateHeaderTooltips() {
                    String[] reload = loadHeaderTooltips();
                    int  rCount = reload.length;
                    String[] newHeaderTooltips = new String[ rCount ];
                    int nIndex = 0;
                    for( int rIndex = 0; rIndex < rCount; rIndex++ ) {
                                                if ( stucolumnsVisible[rIndex]) {
                                                                newHeaderTooltips[nIndex] = reload[rIndex];
                                                                nIndex++;
                                                }
                    }
                    jthtt.setToolTips(newHeaderTooltips);
                }

                /**
                 * Does the same for the school columns, using columnsVisible.
                 */
                private void updateSchoolHeaderTooltips() {
                    String[] reload = loadSchoolHeaderTooltips();
                    int  rCount = reload.length;
                    String[] newHeaderTooltips = new String[ rCount ];
                    int nIndex = 0;
                    for( int rIndex = 0; rIndex < rCount; rIndex++ ) {
                                                if ( columnsVisible[rIndex]) {
                                                                newHeaderTooltips[nIndex] = reload[rIndex];
                                                                nIndex++;
                                                }
                    }
                    jthtt.setToolTips(newHeaderTooltips);
                }

                /**
                 * Applies min, max and preferred widths and a white renderer to each column of
                 * stuTable. Each view column j is mapped to its model column through
                 * tableModel.getNumber, so a hidden column's widths are skipped. A failure on one
                 * column is printed and the loop moves on.
                 */
                public void setMyColumnWidth(JTable aTable) {
                                // The argument is replaced by the field, so stuTable is the table
                                // sized.
                                aTable = stuTable;
                System.out.println("Setting Student Column Width!");
                                int columnCount = headers.size();
                                // Indexed by model column in listTableHeaders order; the name
                                // column is the widest at 200 to 250 pixels.
                                int[] minArray = {40,20,200,85,20,20,60,30,40};
                                int[] maxArray = {40,20,250,100,20,20,60,30,45};
                                int[] prefArray = {40,20,200,85,20,20,60,30,40};

                                Color[] BACKGROUND  = {WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE};
                                DefaultTableCellRenderer[] defaultRenderer = new DefaultTableCellRenderer[columnCount];


                                for( int x = 0; x < columnCount; x++ ) {
                                                                defaultRenderer[x] = new DefaultTableCellRenderer();
                                                                defaultRenderer[x].setBackground( BACKGROUND[x]);
                                                                if ( x < 2 && x > 2) {
                                                                                defaultRenderer[x].setHorizontalAlignment(SwingConstants.CENTER);
                                                                }
                                }

                                for (int j = 0; j < columnCount; j++) {
                                                try {
                                                                int col = tableModel.getNumber(j);
                                                                column = aTable.getColumnModel().getColumn( j );
                                                                // sizeColumnsToFit(0) is called before each column's
                                                                // limits are set.
                                                                aTable.sizeColumnsToFit(0);
                                                                column.setMinWidth(minArray[col]);
                                                                column.setMaxWidth(maxArray[col]);
                                                                column.setPreferredWidth(prefArray[col]);
                                                            column.setCellRenderer(defaultRenderer[col]);
                                                            column.setHeaderRenderer( tableCellRenderer );
                                                }
                                                catch (Exception e) {
                                                                System.out.println("Warning:stGradeVSAgeReport.setMyColumnWidth:" + e.getMessage());
                                                }
                                }
                }

                /**
                 * Sizes the hidden Print Sel copy with the same widths as the student list,
                 * mapping columns through the current tableModel.
                 */
                public void setMyColumnWidthPrintSel(JTable table) {
                System.out.println("Setting Student Column Width for Print Selected!");
                                printSelectedTable = table;
                                int columnCount = headers.size();
                                int[] minArray = {40,20,200,85,20,20,60,30,40};
                                int[] maxArray = {40,20,250,100,20,20,60,30,45};
                                int[] prefArray = {40,20,200,85,20,20,60,30,40};

                                Color[] BACKGROUND  = {WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE};
                                DefaultTableCellRenderer[] defaultRenderer = new DefaultTableCellRenderer[columnCount];


                                for( int x = 0; x < columnCount; x++ ) {
                                                                defaultRenderer[x] = new DefaultTableCellRenderer();
                                                                defaultRenderer[x].setBackground( BACKGROUND[x]);
                                                                if ( x < 2 && x > 2) {
                                                                                defaultRenderer[x].setHorizontalAlignment(SwingConstants.CENTER);
                                                                }
                                }

                                for (int j = 0; j < columnCount; j++) {
                                                try {
                                                                int col = tableModel.getNumber(j);
                                                                column = printSelectedTable.getColumnModel().getColumn( j );
                                                                printSelectedTable.sizeColumnsToFit(0);
                                                                column.setMinWidth(minArray[col]);
                                                                column.setMaxWidth(maxArray[col]);
                                                                column.setPreferredWidth(prefArray[col]);
                                                            column.setCellRenderer(defaultRenderer[col]);
                                                            column.setHeaderRenderer( tableCellRenderer );
                                                }
                                                catch (Exception e) {
                                                                System.out.println("Warning:stGradeVSAgeReport.setMyColumnWidthPrintSel:" + e.getMessage());
                                                }
                                }
                }

                /**
                 * Sizes schoolTable's columns the same way, mapping each view column through
                 * schoolTableModel.getNumber to the seventeen-entry width arrays.
                 */
                public void setMySchoolColumnWidth(JTable aTable) {
System.out.println("Setting School Table column width!");
                                aTable = schoolTable;
                                aTable.getRowCount();
                                int columnCount = schoolheaders.size();
                                // Seventeen entries in schoolheaders order: the school name is 200
                                // to 300 pixels wide and each grade is 30.
                                int[] minArray = {40,200,30,30,30,30,30,30,30,30,30,30,30,30,30,30,40};
                                int[] maxArray = {40,300,30,30,30,30,30,30,30,30,30,30,30,30,30,30,40};
                                int[] prefArray = {40,300,30,30,30,30,30,30,30,30,30,30,30,30,30,30,40};

                                Color[] BACKGROUND  = {WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE};
                                DefaultTableCellRenderer[] defaultRenderer = new DefaultTableCellRenderer[columnCount];



                                for( int x = 0; x < columnCount; x++ ) {
                                                                defaultRenderer[x] = new DefaultTableCellRenderer();
                                                                defaultRenderer[x].setBackground( BACKGROUND[x]);
                                                                if ( x < 2 && x > 2) {
                                                                                defaultRenderer[x].setHorizontalAlignment(SwingConstants.CENTER);
                                                                }
                                }

                                for (int j = 0; j < columnCount; j++) {
                                                try {
                                                                int col = schoolTableModel.getNumber(j);
                                                                column = aTable.getColumnModel().getColumn( j );
                                                                aTable.sizeColumnsToFit(0);
                                                                column.setMinWidth(minArray[col]);
                                                                column.setMaxWidth(maxArray[col]);
                                                                column.setPreferredWidth(prefArray[col]);
                                                            column.setCellRenderer(defaultRenderer[col]);
                                                            column.setHeaderRenderer( tableCellRenderer );
                                                }
                                                catch (Exception e) {
                                                                System.out.println("Warning:stGradeVSAgeReport.setMySchoolColumnWidth:" + e.getMessage());
                                                }
                                }


                }

    /**********************************************************************
    * setStudentButtonPanel - Setup the buttons at the bottom of the student detail window
    ************************************************************************/
    public void setStudentButtonPanel(){
    
        
        // The southPanel field is set again by setButtonPanel; createAndShowBlankGUI uses a local
        // panel of its own.
        southPanel = new JPanel(new BorderLayout());
    
        southPanel.setPreferredSize(new Dimension(0, 60));

        
        // Grid of one row; the six controls below fill it from left to right.
        studentbuttonPanel = new JPanel(new GridLayout(1, 8, 10, 10));
        studentbuttonPanel.setSize(new Dimension(0, 35));
        southPanel.setBackground(YELLOW);
        studentbuttonPanel.setBackground(YELLOW);
        southPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
        southPanel.add(studentbuttonPanel, BorderLayout.NORTH);
        
        studentquitB = new UIButton("Quit");
        studenthelpB = new UIButton("Help");
        
        studenttermsB = new UIButton("Terms");
       
             
        
        studentprintAllB = new UIButton("Print All");
        studentprintSelB = new UIButton("Print Sel");
      
        studentquitB.setBorder(new BevelBorder(BevelBorder.LOWERED));
        studenthelpB.setBorder(new BevelBorder(BevelBorder.LOWERED));
        
        studenttermsB.setBorder(new BevelBorder(BevelBorder.LOWERED));
      

        
        studentprintAllB.setBorder(new BevelBorder(BevelBorder.LOWERED));
        studentprintSelB.setBorder(new BevelBorder(BevelBorder.LOWERED));
       

        // Each button also gets this frame as mouse listener so mouseEntered can show its hint in
        // the status bar.
        studentquitB.addMouseListener(this);
        studenthelpB.addMouseListener(this);
       
        studenttermsB.addMouseListener(this);
        studentprintAllB.addMouseListener(this);
        studentprintSelB.addMouseListener(this);
       
        studenthelpB.addActionListener(new ActionListener() {
        
            public void actionPerformed(ActionEvent e) {
                helpB_actionPerformed(e);
            }
        });
    
        
        studenttermsB.addActionListener(new ActionListener() {
        
            public void actionPerformed(ActionEvent e) {
                termsB_actionPerformed(e);
            }
        });
        
        // Quit closes only the student dialog and clears the school name used in the print
        // headers.
        studentquitB.addActionListener(new ActionListener() {
        
            public void actionPerformed(ActionEvent e) {
                studentFrame.dispose();
                stuTable.removeAll();
                popupSchoolName = "";
            }
        });
        
        studentprintAllB.addActionListener(new ActionListener() {
        
            public void actionPerformed(ActionEvent e) {
                studentprintAllB_actionPerformed(e);
            }
        });
        
        studentprintSelB.addActionListener(new ActionListener() {
        
            public void actionPerformed(ActionEvent e) {
                studentprintSelB_actionPerformed(e);
            }
        });
      
        // createMenus needs headers and stucolumnsVisible from createTableHeaders, which the
        // constructor runs just before this.
        stucolumnsMenu = createMenus(stuTable); 
                         
        studenthideB = new ComboMenuBar(stucolumnsMenu, new Color(139, 229, 184));
        studenthideB.setBackground(new Color(139, 229, 184));
        
        studenthideB.setForeground(new Color(0, 0, 0));
        studenthideB.setMargin(new Insets(0, 0,0,0));
        studenthideB.setPreferredSize(new Dimension(62, 27));
        studenthideB.setBorder(BorderFactory.createRaisedBevelBorder());
        
        studentbuttonPanel.add(studenthideB, null); 
        studentbuttonPanel.add(studentprintAllB, null);
        studentbuttonPanel.add(studentprintSelB, null);
        studentbuttonPanel.add(studenthelpB, null);
        studentbuttonPanel.add(studenttermsB, null);
        
        
        
        
        studentbuttonPanel.add(studentquitB, null);
    
        
    // Shows the main frame.
    setVisible(true);
                  
    }// end of setStudentButtonPanel method

    /**********************************************************************
    * setButtonPanel - Setup the buttons at the bottom of the main setup window
    ***********************************************************************/
    public void setButtonPanel() {
    
        // Builds the main window's controls: Setup, the Hide menu, Print All, Help, Terms of Use
        // and Quit. The status bar created here is the one every handler writes to.
        southPanel = new JPanel(new BorderLayout());
        southPanel.setPreferredSize(new Dimension(0, 60));

        
        // Every handler writes progress and hints to this status bar.
        statusBar = new grStatusBar();
        
        
        buttonPanel = new JPanel(new GridLayout(1, 8, 10, 10));
        buttonPanel.setSize(new Dimension(0, 35));
        
        southPanel.setBackground(YELLOW);
        buttonPanel.setBackground(YELLOW);
        
        
        southPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
        southPanel.add(statusBar, BorderLayout.SOUTH);
        southPanel.add(buttonPanel, BorderLayout.NORTH);
        
        setupB = new UIButton("Setup");
        quitB = new UIButton("Quit");
        helpB = new UIButton("Help");
        
        termsB = new UIButton("Terms of Use");
        
        printAllB = new UIButton("Print All");
        setupB.setBorder(new BevelBorder(BevelBorder.LOWERED));
        quitB.setBorder(new BevelBorder(BevelBorder.LOWERED));
        helpB.setBorder(new BevelBorder(BevelBorder.LOWERED));
        
        termsB.setBorder(new BevelBorder(BevelBorder.LOWERED));
        
        printAllB.setBorder(new BevelBorder(BevelBorder.LOWERED));
        

        // Mouse listeners give the status-bar hints on hover.
        setupB.addMouseListener(this);
        quitB.addMouseListener(this);
        helpB.addMouseListener(this);
        
        termsB.addMouseListener(this);
        
        printAllB.addMouseListener(this);
        
        setupB.addActionListener(new ActionListener() {
        
            public void actionPerformed(ActionEvent e) {
                setupB_actionPerformed(e);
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
        
        // Quit uses this frame's actionPerformed, which hides and disposes the frame and any open
        // student dialog.
        quitB.addActionListener(this);
      
        
       
        printAllB.addActionListener(new ActionListener() {
        
            public void actionPerformed(ActionEvent e) {
                printAllB_actionPerformed(e);
            }
        });
      
       
        // createSchoolMenus needs schoolheaders and columnsVisible, so createSchoolTableHeaders
        // must run first.
        columnsMenu = createSchoolMenus(mainTable); 
                         
        hideB = new ComboMenuBar(columnsMenu, new Color(139, 229, 184));
        hideB.setBackground(new Color(139, 229, 184));
        
        hideB.setForeground(new Color(0, 0, 0));
        
        hideB.setMargin(new Insets(0, 0,0,0));
        
        hideB.setPreferredSize(new Dimension(62, 27));
        hideB.setBorder(BorderFactory.createRaisedBevelBorder());
        
        buttonPanel.add(setupB, null);
        buttonPanel.add(hideB, null);
        buttonPanel.add(printAllB, null);
        buttonPanel.add(helpB, null);
        
        buttonPanel.add(termsB, null);
        
        
        
        buttonPanel.add(quitB, null);
    
        
    // Shows the main frame.
    setVisible(true);
                  
    } // end of setButtonPanel method

    /*------------------------------------------------------------------------------------------*/
    
    private JMenu createMenus(JTable stuTable) {
        // Builds the student Hide menu: a title entry at index 0 and one checked box per header,
        // so box i sits at menu component i + 1.
        System.out.println("Creating the menus for the student table");
        JMenu stucolumnsMenu =  new javax.swing.JMenu("    Hide");
        stucolumnsMenu.setHorizontalAlignment(SwingConstants.CENTER);
        stucolumnsMenu.add( "    Hide");
        for ( int i = 0; i < headers.size(); i++) {
            stucolumnsMenu.add(createCheckboxMenuItem(headers.get(i).toString(), i, stuTable, stucolumnsMenu));
        }
        stucolumnsMenu.addMouseListener(this);
        
        return stucolumnsMenu;
    }

    /**
     * Builds the school Hide menu the same way: a title entry, then one box per school header.
     */
    private JMenu createSchoolMenus(JTable schoolTable) {
    
        JMenu columnsMenu =  new javax.swing.JMenu("Hide Columns");
        columnsMenu.setHorizontalAlignment(SwingConstants.CENTER);
        columnsMenu.add( "Hide Columns");
       
        for ( int i = 0; i < schoolheaders.size(); i++) {
            columnsMenu.add(createSchoolCheckboxMenuItem(schoolheaders.get(i).toString(), i, schoolTable, columnsMenu));
        }
        columnsMenu.addMouseListener(this);
        
        return columnsMenu;
    }

     /**
      * Returns a checked box for one student column. Its listener matches the box's text to a
      * header name, copies the box state into stucolumnsVisible, pushes the array to the current
      * tableModel, fires a structure change and reapplies the widths.
      */
     private JCheckBox createCheckboxMenuItem(String name, int col, JTable stuTable, JMenu stucolumnsMenu) {
     System.out.println("Creating the checkboxmenuitem");
        JCheckBox checkboxMenuItem = new JCheckBox(name);
        checkboxMenuItem.setSelected(true);
        stucolumnsVisible[col] = true;
        
        
        checkboxMenuItem.addActionListener(new ActionListener() {
         
            public void actionPerformed(ActionEvent e) {
                
                try {
                
                    String event = e.getActionCommand();
                    
                    for(int c=0;c<headers.size();c++){
                       
                        String colName = headers.get(c).toString();
                        
                        if (event.equals(colName)) {
                        
                            // menu component 0 is the title entry, so checkboxes start at 1
                            JCheckBox check = (JCheckBox)stucolumnsMenu.getMenuComponent(c+1);
                            
                            // The flag array is shared, so the model sees every change made
                            // through any box.
                            stucolumnsVisible[c] = check.isSelected();
                            
                            tableModel.updatestuColumnsVisible(stucolumnsVisible);
                     
                            if (stuTable != null) {
                                ((AbstractTableModel)stuTable.getModel()).fireTableStructureChanged();
                            }
                            
                            setMyColumnWidth(stuTable);
                        }
                    }
                } catch (Exception eio) {
                    System.out.println("createCheckboxMenuItem:actionPerformed " + eio.getMessage());
                    eio.printStackTrace();
                }
            }
        });
        
        return checkboxMenuItem;
    }

    /**
     * Returns a checked box for one school column. Its listener updates columnsVisible and
     * schoolTableModel and then reapplies the widths.
     */
    private JCheckBox createSchoolCheckboxMenuItem(String name, int col, JTable schoolTable, JMenu columnsMenu) {

        JCheckBox checkboxMenuItem = new JCheckBox(name);
        checkboxMenuItem.setSelected(true);
        columnsVisible[col] = true;
        
        
        checkboxMenuItem.addActionListener(new ActionListener() {
         
            public void actionPerformed(ActionEvent e) {
                
                try {
                
                    String event = e.getActionCommand();
                    
                    for(int c=0;c<schoolheaders.size();c++){
                       
                        String colName = schoolheaders.get(c).toString();
                        
                        if (event.equals(colName)) {
                        
                            // Menu component 0 is the title entry, so box c is at c + 1.
                            JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(c+1);
                            
                            columnsVisible[c] = check.isSelected();
                            
                            schoolTableModel.updateColumnsVisible(columnsVisible);
                     
                            if (schoolTable != null) {
                                ((AbstractTableModel)schoolTable.getModel()).fireTableStructureChanged();
                            }
                            
                            setMySchoolColumnWidth(schoolTable);
                        }
                    }
                } catch (Exception eio) {
                    System.out.println("createSchoolCheckboxMenuItem:actionPerformed " + eio.getMessage());
                    eio.printStackTrace();
                }
            }
        });
        
        return checkboxMenuItem;
    }

    /****************************************************************************/
    
 
    /*-----------------------------------------------------------------------*/
    /*--------------Extract Age-----------------------------------------------*/
    /*-----------------------------------------------------------------------*/

public String get_age2(String bdate) {
    // Returns an age in whole years, as a string, for a yyyy-MM-dd birth date. An unparseable date
    // gives an empty string.
    String value = "";
    String formattedDate = "";
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    int age = 0;
     
    
     try {
            Date newdate = null;
            // Parsing and then formatting again yields a ten-character date only for a valid
            // input.
            newdate = sdf.parse(bdate);           
            formattedDate = sdf.format(newdate);   
        }
        catch(Exception e) {e.printStackTrace();}

    if (formattedDate.length()==10){
        int year = Integer.parseInt(formattedDate.substring(0,4));
        int month = Integer.parseInt(formattedDate.substring(5,7));
        int day = Integer.parseInt(formattedDate.substring(8,10));
   
        // Calendar months are zero-based
        Calendar dateOfBirth = new GregorianCalendar(year,month - 1,day);
        Calendar today = Calendar.getInstance();
        String todaysDate = sdf.format(today.getTime());
        System.out.println("######################");
        System.out.println(" get age day used: " + today + "\n");   
        new GregorianCalendar(year,month,day);
        Date currentDate = new Date();
        todaysDate = sdf.format(currentDate);
        int sysMonth = Integer.parseInt(todaysDate.substring(5,7));     
    
        int sysDay = Integer.parseInt(todaysDate.substring(8,10));
       
    // When today's month and day are both on or past the birth month and day, the age is the plain
    // year difference: a birth on 2005-03-10 gives 8 on 2013-04-15.
    if ((sysMonth >= month) && (sysDay >= day))
    {
        age = today.get(Calendar.YEAR) - dateOfBirth.get(Calendar.YEAR);
        dateOfBirth.add(Calendar.YEAR,age);
    }
    else
       if ((sysMonth >=month) && (sysDay > day))
       {
          age = today.get(Calendar.YEAR) - dateOfBirth.get(Calendar.YEAR);
          age--;
       }
       else
         if (sysMonth < month)
         {
        age = today.get(Calendar.YEAR) - dateOfBirth.get(Calendar.YEAR);
         }
    

   value = String.valueOf(age);
			
    }//if 10 char format            
        
		  return value;
}///end get_age2

    /****************************************************************************/
    /*------------------SetupB Button handler-----------------------*/
    void setupB_actionPerformed(ActionEvent e) {
        
       
    // Starts a new run: clears the school table to the blank row, zeroes the running totals,
    // forgets the student dialog, shows the instructions again and reopens setup with the saved
    // values.
    recnum = 0;
    System.out.println("I have reset the recnum to " + recnum + ".");   
          
        setBlankTablePanel();
        // Shows the blank row until the next report is built.
        makeSchoolsJtable(blankFrame);
        
        PreKTotal = 0;
    KTotal = 0;
    firstTotal = 0;
    secondTotal = 0;
    thirdTotal = 0;
    fourthTotal = 0;
    fifthTotal = 0;
    sixthTotal = 0;
    seventhTotal = 0;
    eighthTotal = 0;
    ninthTotal = 0;
    tenthTotal = 0;
    eleventhTotal = 0;
    twelfthTotal = 0;
        
        studentFrame = null;
        
        redBox();   
              
        // Saved values are loaded into the existing setup widgets before the dialog is shown
        // again.
        load_setup_file();
        setupBox();
    } // end of setupB_actionPerformed()

/*------------------------------------------------------------------------------------------*/   
 
    /****************************************************************************/
    /*-----------------HelpB Button handler-----------------------*/
    
    void helpB_actionPerformed(ActionEvent e) {
        // Shows the help screen under a wait cursor; any exception is ignored.
        try {
        
            setCursor(wCURSOR);
            
            statusBar.setText("Please Wait, Loading Help Components...");
            
            // Get Application Help screen information
            
            new ApplicationHelpScreen("helpstGradeVSAgeReportNew");
            statusBar.setText(null);
            
            setCursor(dCURSOR);
            
        } catch (Exception ex) {}
    }

    /****************************************************************************/


/*------------------------------------------------------------------------------------------*/
    
    /****************************************************************************/
    /*-----------------TermsB Button handler-----------------------*/
    
    void termsB_actionPerformed(ActionEvent e) {
    
        // Shows the terms of use under a wait cursor, with a status-bar note while it loads.
        setCursor(wCURSOR);
        
        statusBar.setText("Please Wait, Loading Terms Of Use Components...");
        
        showTerms = new miscDoTerms();
        
        statusBar.setText(null);
        setCursor(dCURSOR);
    }

    /****************************************************************************/

    /*------------------------------------------------------------------------------------------*/
    /****************************************************************************/
    /*-----------------QuitB Button handler-----------------------*/
    void quitB_actionPerformed(JFrame myFrame) {
        
        // Hides and disposes the given frame and clears sidThread.
        myFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        myFrame.setVisible(false);
        myFrame.dispose();
        
        sidThread = null;
        
        
    }

    /****************************************************************************/
    /*------------------------------------------------------------------------------------------*/
    
    /****************************************************************************/
    /*-----------------PrintAllB Button handler-----------------------*/
    
    void printAllB_actionPerformed(ActionEvent e) {
           
            // Prints the school table through miscPrintJasperReport. The header carries the
            // district, the school range and the grade range, and the footer the school year and
            // the checkbox states; the status bar is hidden afterwards.
            statusBar.setText("Please Wait, Loading Print Reporting Components...");
            Date currentDate = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
            // The as-of date is formatted as day, short month and year, e.g. '05-Mar-2013'.
            asOfDate = sdf.format(currentDate);
            
            statusBar.setText("Please Wait, Formatting Report Heading Components...");
                     
            String Grades = new String();
            Grades = setupGradeFrom + " to " + setupGradeTo;
            if ((setupGradeFrom.equals("")) && (setupGradeTo.equals("999")))
                {
                Grades = "All";
                }
          
            String Schools = new String();
            // The school range is the first and last schools processed by buildSchoolRange.
            Schools = mySchoolFrom + " to " + mySchoolTo;
            if ((mySchoolFrom.equals("-1")) && (mySchoolTo.equals("12")))
                {
                Schools = "All";
                }
           
            String Active = new String();
          
            String SPEDOnly = new String();
            String SkipSPED = new String();
            
            if(jCheckActive.isSelected() == true){
                Active = "Yes";
            }
            else
            Active = "No";
            
            if(jCheckSPED.isSelected() == true){
                SPEDOnly = "Yes";
            }
            else
            SPEDOnly = "No";
            
            if(jCheckSkipSPED.isSelected() == true){
                SkipSPED = "Yes";
            }
            else
            SkipSPED = "No";
            
            String HEADER = "Over Age Student Report";
            String SUBHEADER = asOfDate;
            String HEADER_TOPLEFT = "District: " + schoolDistrict;
            String HEADER_MIDDLELEFT = "School(s): " + Schools; 
            String HEADER_BOTTOMLEFT = "Grade(s): " + Grades;
            String HEADER_MIDDLERIGHT = "stGradeVSAgeReportNew.java 04.01.11 XYZ";
            String HEADER_BOTTOMRIGHT = "";
            String FOOTER_TOPLEFT = "School Year; " + SchoolYear;
            String FOOTER_BOTTOMLEFT = "Active Students: " + Active + "     SPED Selected: " + SPEDOnly + "     Skip SPED Selected: " + SkipSPED;
            String FOOTER_TOPRIGHT = "";
        
            statusBar.setText("Please Wait, Loading Print Reporting Components...");
            
            // The school table is printed as shown, with out-of-range grades already blanked.
            new miscPrintJasperReport(schoolTable, 1,HEADER, SUBHEADER, HEADER_TOPLEFT, 
                    HEADER_MIDDLELEFT, HEADER_BOTTOMLEFT, HEADER_MIDDLERIGHT, HEADER_BOTTOMRIGHT, FOOTER_TOPLEFT, FOOTER_BOTTOMLEFT, FOOTER_TOPRIGHT);
           
            statusBar.setText(null);
            statusBar.setVisible(false);
        
    }

  /**
   * Prints the whole student list. The header shows the clicked school's name, the grade range and
   * the last max age looked up; the footer shows the year and the checkbox states.
   */
  void studentprintAllB_actionPerformed(ActionEvent e) {
    statusBar.setText("Please Wait, Loading Print Reporting Components...");

    Date currentDate = new Date(); //Get Current Date
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    asOfDate = sdf.format(currentDate);
    statusBar.setText("Please Wait, Formatting Report Heading Components...");

    String Grades = new String();
    Grades = setupGradeFrom + " to " + setupGradeTo;
    if (setupGradeFrom.equals("") && setupGradeTo.equals("999")) {
      Grades = "All";
    }

    String Active = new String();
    String SPEDOnly = new String();
    String SkipSPED = new String();

    if (jCheckActive.isSelected()) {
      Active = "Yes";
    }
    else
    {
      Active = "No";
    }

    if (jCheckSPED.isSelected()) {
      SPEDOnly = "Yes";
    }
    else
    {
      SPEDOnly = "No";
    }

    if (jCheckSkipSPED.isSelected()) {
      SkipSPED = "Yes";
    }
    else
    {
      SkipSPED = "No";
    }

    String HEADER = "Over Age Student Report";
    String SUBHEADER = asOfDate;
    String HEADER_TOPLEFT = "District: "+ schoolDistrict;
    String HEADER_MIDDLELEFT = "School(s): "+ popupSchoolName;
    String HEADER_BOTTOMLEFT = "Grade: "+ Grades;
    String HEADER_MIDDLERIGHT = "stGradeVSAgeReportNew.java 04.01.11 QMP";
    String HEADER_BOTTOMRIGHT = "Age Factor: "+newMaxAge;
    String FOOTER_TOPLEFT = "School Year: "+SchoolYear;
    String FOOTER_BOTTOMLEFT = "Active Students: "+ Active+"     SPED Selected: "+SPEDOnly+"     Skip SPED Selected: "+SkipSPED;
    String FOOTER_TOPRIGHT = "";
    statusBar.setText("Please Wait, Loading Print Reporting Components...");
    new miscPrintJasperReport(stuTable, 1, HEADER, SUBHEADER, HEADER_TOPLEFT, HEADER_MIDDLELEFT,
    HEADER_BOTTOMLEFT, HEADER_MIDDLERIGHT, HEADER_BOTTOMRIGHT,
    FOOTER_TOPLEFT, FOOTER_BOTTOMLEFT,
    FOOTER_TOPRIGHT);

    statusBar.setText(null);
    statusBar.setVisible(false);
  }

  /**
   * Builds printSelTable from the selected student rows first, then prints it with the clicked
   * school and grade in the header.
   */
  void studentprintSelB_actionPerformed(ActionEvent e) {
    statusBar.setText("Please Wait, Loading Print Reporting Components...");
    Date currentDate = new Date(); //Get Current Date
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    asOfDate = sdf.format(currentDate);

    makePrintSelectedJtable();
    statusBar.setText("Please Wait, Formatting Report Heading Components...");

    String HEADER = "Over Age Student Report";
    String SUBHEADER = asOfDate;
    String HEADER_TOPLEFT = popupSchoolName;
    // district comes from initialize_jComboSchool and schoolNumber from the roster scan in
    // createAndShowStudentGUI.
    String HEADER_MIDDLELEFT = district+schoolNumber;
    String HEADER_BOTTOMLEFT = "Grade: "+loadAllStudentVectorGrade;
    String HEADER_MIDDLERIGHT = "stGradeVSAgeReportNew.java 04.01.11 QMP";
    String HEADER_BOTTOMRIGHT = "";
    String FOOTER_TOPLEFT = "School Year; " + SchoolYear;
    String FOOTER_BOTTOMLEFT = "";
    String FOOTER_TOPRIGHT = "";
    statusBar.setText("Please Wait, Loading Print Reporting Components...");
    new miscPrintJasperReport(printSelTable, 1, HEADER, SUBHEADER, HEADER_TOPLEFT, HEADER_MIDDLELEFT,
    HEADER_BOTTOMLEFT, HEADER_MIDDLERIGHT, HEADER_BOTTOMRIGHT,
    FOOTER_TOPLEFT, FOOTER_BOTTOMLEFT,
    FOOTER_TOPRIGHT);
    statusBar.setText(null);
    statusBar.setVisible(false);
  }

  /**
   * A click on a school-table cell opens the student list for that school and grade. Clicks on the
   * number or name columns, or on a cell showing 0 or nothing, only show a message.
   */
  public void mouseClicked(MouseEvent me) {
    if (me.getSource() == schoolTable) {
      startSch = "";
      endSch = "";
      newrows = new Vector();
      newrows2 = new Vector();
      int row = schoolTable.getSelectedRow();
      int colu = schoolTable.getSelectedColumn();
      Integer.toString(row);
      // Column 0 of the clicked row. The totals row gives '' here, which the loaders read as the
      // whole range.
      loadAllStudentVectorSchool = schoolTable.getValueAt(row, 0).toString().trim();
      System.out.println("the selected row school:  " +loadAllStudentVectorSchool);
      // Range bounds are the first row's school and the school on the row above the clicked one;
      // for the totals row that is the last school.
      startSch = schoolTable.getValueAt(0,0).toString().trim();
      if (row >= 1) {
        endSch = schoolTable.getValueAt(row-1,0).toString().trim();
      }else {
        endSch = startSch;
      }
      System.out.println(" the start: "+ startSch + " and end: "+ endSch);
      // The column header is the grade, e.g. 'K', '5', '-1' or 'TOT'.
      loadAllStudentVectorGrade = schoolTable.getColumnName(colu);
      if (colu == 0 || colu == 1) {
        new showDialog(thisPane, "Please Click On A Grade Level Column\n", true);
        return;
      }
      if(schoolTable.getValueAt(row, colu).toString().equals("0") || schoolTable.getValueAt(row, colu).toString().equals("")) {
        new showDialog(thisPane, "Please Click On A Cell With A Value\n", true);
        return;
      }
      // Header names become stgrade codes: '5' gives '05' and 'K' gives '00', while '-1', '10' and
      // 'TOT' stay as they are.
      if(loadAllStudentVectorGrade.length() < 2 && !loadAllStudentVectorGrade.equals("K")) {
        loadAllStudentVectorGrade = "0"+loadAllStudentVectorGrade;
      }
      if(loadAllStudentVectorGrade.equals("K")) {
        loadAllStudentVectorGrade = "00";
      }
      String selectingStudents = "Please wait...";
      String perComp = "0% complete";
      stuProgressMonitor = new ProgressMonitor(studentFrame, selectingStudents, perComp, 0,100);
      // loadAllStudentVector2 runs on its own thread and finishes before loadAllStudentVector runs
      // on the event thread. Both start from the cleared newrows and newrows2 vectors set above.
      stuThread = new Thread(){
        public void run() {
          loadAllStudentVector2();
        }
      };
      stuThread.start();
      try {
        // join blocks the event thread until the worker finishes, so the two loaders never run at
        // the same time.
        stuThread.join();
      } catch (InterruptedException ie) {
        ie.printStackTrace();
      }
      // Fills filledrow, which createAndShowStudentGUI turns into the table.
      loadAllStudentVector();
      // Resets headers and stucolumnsVisible, so each new list starts with every column shown.
      createTableHeaders();
      createAndShowStudentGUI();
    }  // end me.getsource == schooltable
  }

  public void mouseReleased(MouseEvent e) {
    Object obj = e.getSource();
    if (obj == mainTable) {
      int selectedRow = sorter.modelIndex(mainTable.getSelectedRow());
      if (selectedRow == -1) selectedRow = mainTable.getSelectedRow();
      if (mainTable.getSelectedRowCount() > 1) return;
    }
  }

  public void mousePressed(MouseEvent me) {
    me.getSource();
  }

  /**
   * Shows a hint in the status bar for the button or menu under the pointer; the hide menus also
   * turn pink.
   */
  public void mouseEntered(MouseEvent e) {
    Object obj = e.getSource();
    if (obj == setupB) {
      statusBar.setText("Displays The Application's Setup Options Screen.");
    }
    else if (obj == quitB) {
      statusBar.setText("Quits And Exits This Application.");
    }
    else if (obj == columnsMenu) {
      hideB.setBackground(PINK);
      columnsMenu.setBackground(PINK);
      statusBar.setText("Hide Columns Allows You To Hide Selected Columns From Viewing/Printing");
    }
    else if (obj == printAllB) {
      statusBar.setText("Displays Print Preview Of All Rows In Table");
    } // end printallb
    else if (obj == printSelB) {
      statusBar.setText("Displays Print Preview Of All Rows Currently Selected In Table To Be Printed");
    }
    else if (obj == helpB) {
      statusBar.setText("Displays Application Specific Help.");
    }
    else if (obj == termsB) {
      statusBar.setText("Displays Terms Of Use.");
    }
    else if (obj == studentquitB) {
      statusBar.setText("Quits And Exits This Application.");
    }
    else if (obj == stucolumnsMenu) {
      studenthideB.setBackground(PINK);
      stucolumnsMenu.setBackground(PINK);
      statusBar.setText("Hide Columns Allows You To Hide Selected Columns From Viewing/Printing");
    }
    else if (obj == studentprintAllB) {
      statusBar.setText("Displays Print Preview Of All Rows In Table");
    }
    else if (obj == studentprintSelB) {
      statusBar.setText("Displays Print Preview Of All Rows Currently Selected In Table To Be Printed");
    }
    else if (obj == studenthelpB) {
      statusBar.setText("Displays Application Specific Help.");
    }
    else if (obj == studenttermsB) {
      statusBar.setText("Displays Terms Of Use.");
    }
  }

  /**
   * Turns the hide menus back to BT_GREEN and clears the status bar on any exit.
   */
  public void mouseExited(MouseEvent e) {
    Object obj = e.getSource();
    if (obj == columnsMenu) {
      hideB.setBackground(BT_GREEN);
      columnsMenu.setBackground(BT_GREEN);
      statusBar.setText(null);
    }
    else if (obj == stucolumnsMenu) {
      studenthideB.setBackground(BT_GREEN);
      stucolumnsMenu.setBackground(BT_GREEN);
      statusBar.setText(null);
    }
    else {
      statusBar.setText(null);
    }
  }

  /**
   * Main Quit: hides and disposes this frame, and disposes the student dialog too if it is
   * showing.
   */
  public void actionPerformed(ActionEvent e) {
    System.out.println("Closing stGradeVSAgeReport Program");
    setVisible(false);
    dispose();
    if (studentFrame != null) {
      if (studentFrame.isShowing()) {
        studentFrame.dispose();
      }
    }
  }

  /**
   * Read-only model over a fixed Object[][]. Hidden columns are dropped from view by mapping each
   * view column to a model column through stucolumnsVisible.
   */
  class myTableModel extends AbstractTableModel {
	private boolean[] stucolumnsVisible;
    private Object[][] data = null;
    private Vector headers = null;

    public myTableModel(Object[][] obj, Vector head) {
      super();
      data = obj;
      headers = head;

      // A new model starts with every column visible.
      this.stucolumnsVisible = new boolean[headers.size()];
      for (int i=0; i < headers.size(); i++) {
        stucolumnsVisible[i] = true;
      }
    }

    /**
     * A null data array is reported as zero rows.
     */
    public int getRowCount() { 
      int rowlength = 0;
      try {
          rowlength = data.length;
      } catch(NullPointerException npe) {
          System.out.println("Ran into a null pointer exception in getRowCount()");
      }
      return rowlength;
    }

    /**
     * Maps a view column to its model column by skipping hidden ones. Example: with column 2
     * hidden, getNumber(2) finds columns 0 and 1 visible, then moves past 2 and returns 3.
     */
    public int getNumber(int col) {
        int n = col;
        int i = 0;
        do {
            if (!stucolumnsVisible[i]) {
                n++;
            }
        } while ((++i < n) && (n < headers.size()));
        while (!stucolumnsVisible[n] && (n < headers.size())) {
            n++;
        }
        return n;
    }   

    /**
     * Takes the caller's array itself, so later changes to it show up here.
     */
    public void updatestuColumnsVisible(boolean[] stucolumnsVisible) {
        this.stucolumnsVisible = stucolumnsVisible;
        fireTableStructureChanged();
    }
    
    /**
     * Counts visible columns only.
     */
    public int getColumnCount() {
        int n = 0;
        for (int i=0; i < headers.size(); i++) {
            if (stucolumnsVisible[i]) {
                n++;
            }
        }
        return n;
    }

    /**
     * Cells are read from the model column that getNumber gives. Model columns above 7 that are
     * also below the last visible index come back as Float, and every other cell as its string
     * form.
     */
    public Object getValueAt(int row, int col) {
      if (getNumber(col) > 7 && getNumber(col) < getColumnCount()-1) { // numeric columns
      	  try { 
      	      return new Float (data[row][getNumber(col)].toString());
      	  } catch (NumberFormatException nfe) {
      	      System.out.println("Number Format Exception: " + nfe);
      	      nfe.printStackTrace();
      	      return new Float("0");
      	  }
      }
      else {
        return data[row][getNumber(col)].toString();
      }
    }

    public Object getObjectValueAt(int row, int col) {
      if (getNumber(col) == 1) { // student name
        return (grStudent)data[row][getNumber(col)];
      }
      else {
        return data[row][getNumber(col)];
      }
    }
    /**
     * Header names follow the same mapping, so names stay with their data when columns are hidden.
     */
    public String getColumnName(int col) {
        return headers.elementAt(getNumber(col)).toString();
    }
    public Class getColumnClass(int c) {
        Class myClass = String.class;

	if(getNumber(c) > 7 && getNumber(c) < getColumnCount()-1) { // numeric columns
	    myClass = Float.class;
	}

        return myClass;
    }

    /**
     * No cell is editable.
     */
    public boolean isCellEditable(int row, int col) {
      return false;
    }
    public void setValueAt(Object value, int row, int col) {
      data[row][getNumber(col)] = value;
      fireTableCellUpdated(row, getNumber(col));
    }
  } // myTableModel

  /**
   * The same visibility mapping over the seventeen school columns, driven by columnsVisible.
   */
  class mySchoolTableModel extends AbstractTableModel {
	private boolean[] columnsVisible;
    private Object[][] data = null;
    private Vector schoolheaders = null;

    public mySchoolTableModel(Object[][] obj, Vector head) {
      super();
      data = obj;
      schoolheaders = head;

      this.columnsVisible = new boolean[schoolheaders.size()];
      for (int i=0; i < schoolheaders.size(); i++) {
        columnsVisible[i] = true;
      }
    }

    public int getRowCount() {
      int rowlength = 0;
      try {
          rowlength = data.length;
      } catch(NullPointerException npe) {
          System.out.println("Ran into a null pointer exception in getRowCount()");
      }
      return rowlength;
    }
    /**
     * Skips hidden school columns the same way as the student model.
     */
    public int getNumber(int col) {
        int n = col;
        int i = 0;
        do {
            if (!columnsVisible[i]) {
                n++;
            }
        } while ((++i < n) && (n < schoolheaders.size()));
        while (!columnsVisible[n] && (n < schoolheaders.size())) {
            n++;
        }
        return n;
    }
    public void updateColumnsVisible(boolean[] columnsVisible) {
        this.columnsVisible = columnsVisible;
        fireTableStructureChanged();
    }

    /**
     * Counts visible school columns only.
     */
    public int getColumnCount() {
        int n = 0;
        for (int i=0; i < schoolheaders.size(); i++) {
            if (columnsVisible[i]) {
                n++;
            }
        }
        return n;
    }

    /**
     * Cells are read from the mapped model column and returned in their string form unless the
     * Float branch applies.
     */
    public Object getValueAt(int row, int col) {
      if (getNumber(col) > 15 && getNumber(col) < getColumnCount()-1) { // numeric columns
      	  try {
      	      return new Float (data[row][getNumber(col)].toString());
      	  } catch(NumberFormatException nfe) {
      	      System.out.println("Number Format Exception: " + nfe);
      	      nfe.printStackTrace();
      	      return "0";
      	  }
      }
      else {
        return data[row][getNumber(col)].toString();
      }
    }

    public Object getObjectValueAt(int row, int col) {
      if (getNumber(col) == 1) { // student name
        return (grStudent)data[row][getNumber(col)];
      }
      else {
        return data[row][getNumber(col)];
      }
    }
    public String getColumnName(int col) {
        return schoolheaders.elementAt(getNumber(col)).toString();
    }
    /**
     * Every column is reported as String.
     */
    public Class getColumnClass(int c) {
        Class myClass = String.class;
	    return myClass;
    }

    public boolean isCellEditable(int row, int col) {
      return false;
    }
    public void setValueAt(Object value, int row, int col) {
      data[row][getNumber(col)] = value;
      fireTableCellUpdated(row, getNumber(col));
    }
  } // schoolTableModel
}

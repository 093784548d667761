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

/**
 * Report window for over-age students. It opens as a blank frame with a setup dialog, then fills
 * in per-school grade counts and a student list. The frame refers to itself through blankFrame.
 */
public class stGradeVSAgeReportNew extends JFrame implements MouseListener, ActionListener
{ 
		private DataLink dlink = null;
    private ResourceManager rm = new ResourceManager();
    
    private static final String CATEGORY = "Student Master";
    private static final String PROGRAM = "Over Age Student Report";
    private static final String SOURCE = "stGradeVSAgeReportNew.java";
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
    Color panelbg = new Color(102, 153, 153);
 
    private StringBuffer captureFile = null;     
    
    private Connection databaseConnection;
		private Connection con;
		private Connection Cocon;
		
    
    private JPanel buttonPanel;
    private JPanel studentbuttonPanel;
    private JPanel titlePanel;
    private JPanel southPanel;
    private JPanel tablePanel = null;
    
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
    
    private myTableModel tableModel;
    private myTableModel tableModel2;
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
    private Vector newrows = new Vector(1,1);
    private Vector newrows2 = new Vector(1,1);
    Vector filledrow = new Vector(1,1);
    Vector filledrow2 = new Vector();
    private Vector blankRow = new Vector(1,1);
    private Vector columns = new Vector(1,1);
    private Vector headers = new Vector(1,1);
    private Vector schoolheaders = new Vector(1,1);
    private Vector data = new Vector(1,1);
    private Vector data2 = new Vector(1,1);
    private Vector newSchools = new Vector();
    private Vector schoolS = new Vector();
    
    
    private Vector SchoolRoster = new Vector();
    private Vector SchoolRosterData = new Vector();
    
    private Vector lastRow = new Vector();
    Vector newLastRow = new Vector();
    private Vector selectedSchools = new Vector();
    private Vector selectedSchoolName = new Vector();
    
    private Vector totalCounts = new Vector();
    private Vector endTotal = new Vector();
    Vector gradeRange = new Vector();
    private Vector maxAges = new Vector();
    private Vector totalMaxAges = new Vector();
    
    private JDialog setupFrame = new JDialog(this);
    private JDialog jd;
    JDialog thisFrame = null;
    JDialog redFrame;
    JDialog studentFrame;
    Container thisPane;
    
    private miscDoTerms showTerms;
        
    private JLabel titleLabelL;
    private JTextField jTextField1;
    
    JTextField maxAgeTxtFld = new JTextField();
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
     * Nine comma-separated headers for the student list. Any column added to the rows must be
     * added here in the same position.
     */
    public String listTableHeaders = 
    "SCH,GR,STUDENT'S NAME,BDATE,G,E,SIDNO,AGE,COUNT";
    /**
     * Seventeen headers: school number, school name, one column each for -1, K and grades 1 to 12,
     * then TOT. Per-school rows must supply their values in exactly this order.
     */
    public String listSchoolTableHeaders =
    	"SCH,SCHOOL NAME,-1,K,1,2,3,4,5,6,7,8,9,10,11,12,TOT";
    
    
    private String schoolNumberS;
    private String district = new String();
    private String schoolNumber = new String();
    private String secSchoolS = "";
    private String Permit;
    private String secSchoolNumberS;
    private String secSchoolDistrictS;
    private String startSch;
    private String endSch;
    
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
    String loadAllStudentVectorSchool = new String();
    String loadAllStudentVectorGrade = new String();
    String popupSchoolName = new String();
    String schName = new String();
    String schNo = new String();
    String myDistrictName = new String();
    String schoolDistrict = new String();
    String mySchoolFrom = new String();
    String mySchoolTo = new String();
    String gradeCheck = new String();
    String newGrade = new String();
    String SchoolYear = new String();
    
    private static final boolean DEBUG = false;
    private boolean setupOpen = false;
    private boolean columnsVisible[];
    private boolean stucolumnsVisible[];
    private boolean isSPED = true;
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
    
    int recnum = 0;
    int recnum2 = 0;
    int yearToUse = 0;
    
    int newAge = 0;
    int newMaxAge = 0;
    int birthAge = 0;
    
    static ProgressMonitor schProgressMonitor;
    private static ProgressMonitor stuProgressMonitor;
    
		JComboBox jComboYear;
		
		private JComboBox jComboDist;
    private JComboBox jComboSchool;
    JComboBox jComboGradeTo;
    JComboBox jComboGradeFrom;
    private SteppedComboBox jComboSchoolFrom;
    private SteppedComboBox jComboSchoolTo;
    
    private JCheckBox jCheckActive;
    JCheckBox jCheckSPED;
    JCheckBox jCheckSkipSPED;
    
    JFrame frame;
    JFrame blankFrame = this;
    
    Thread sidThread = null;
    private Thread stuThread = null;
    miscPreferences Preference;
    
    Date Date = new Date();
    
    String schoolDistrictS = "";
    String schoolNum = "";
    String createWho = "";
    String createTime = "";
    String createIp = "";
    String changeWho = "";
    String changeTime = "";
    String changeIp = "";
    
    
  public stGradeVSAgeReportNew(Master m)
  {
    master = m;
    dlink = new DataLink(master);
    
    // hasKP is set only on this branch. On the other branch it stays false.
    if (m.pk.equalsIgnoreCase("Y"))
    {
      hasKP = true;
      // Permission and the home school and district come from the security lookup for this
      // program. On this branch schoolNumberS and schoolDistrictS are not assigned.
      secadd thisAdd = new secadd(m, "stu master", "stGradeVSAgeReportNew");
      Permit = thisAdd.passType;
      secSchoolNumberS = thisAdd.schoolNumberS;
      secSchoolDistrictS = thisAdd.schoolDistrictS;
      
      // The constructor returns before any panel, connection or dialog is built. The frame is
      // never shown and is disposed when the notice window closes, so no later method may assume
      // the UI exists for an NA user.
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
      schoolNumberS = "700";
      schoolDistrictS = "900";
      secSchoolNumberS = schoolNumberS;
      secSchoolDistrictS = schoolDistrictS;
    }
    
    // createAndShowBlankGUI later switches this to DISPOSE_ON_CLOSE. The later call is the one in
    // effect once the constructor finishes.
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    // The order below matters. buttonPanel must exist before createAndShowBlankGUI adds it to the
    // south panel, or a null component is added. The dialogs are built last, on top of the visible
    // frame.
    get_CoConnection();
    initialize_District();
    setProgramTitle();
    createSchoolTableHeaders();
    setBlankTablePanel();
    setButtonPanel();
    createTableHeaders();
    setStudentButtonPanel();
    createAndShowBlankGUI();
    redBox();
    setupBox();
  }
  
  
  /**
   * Rebuilds the school table in place of the blank one. Precondition: redFrame must already be
   * assigned, since it is disposed unconditionally at the end.
   */
  final void createAndShowGUI() {
  	System.out.println("Creating the GUI and Main Table");
  	// The blank table is removed first so the school table does not sit alongside it in the scroll
  	// pane.
  	tableScroll.remove(mainTable);
  	buildSchoolRange();
  	makeSchoolsJtable(blankFrame);
  	redFrame.dispose();
  }
  
  
  private void createAndShowBlankGUI() {       
  
  	System.out.println("Creating the Blank Table Background");
  	// blankFrame is already this. Reassigning keeps the method correct even if the field was
  	// changed elsewhere.
  	blankFrame = this;
  	
  
    blankFrame.setTitle(PROGRAM+"    "+SOURCE+"    v."+VERSION);
		// Closing the report frame disposes only this window instead of exiting the whole
		// application.
		blankFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		blankFrame.getContentPane().setLayout(new BorderLayout());
		blankFrame.setBackground(panelbg);
		blankFrame.setIconImage(tk.getImage(rm.getClass().getResource("/images/gears_f09.gif")));
		
		titlePanel = new JPanel( new BorderLayout() );
		titleLabelL = new JLabel();
		JLabel logoLabelL = new JLabel();
		JPanel tradeMarkPanel = new JPanel( new FlowLayout() );
		JPanel logoPanel = new JPanel( new FlowLayout() );
		// Three rows, with the column count derived from the components added. Only the date and
		// time labels go in, so the third row stays empty.
		JPanel dateTimePanel = new JPanel(new GridLayout(3,0));
		JLabel DateLabelL = new JLabel();
		JLabel TimeLabelL = new JLabel();
		// DavTimer writes into these two labels. It is started only after the labels are placed in
		// the title bar.
		davTimer = new DavTimer(DateLabelL, TimeLabelL);
		
			
		titleLabelL.setText(PROGRAM);
		titleLabelL.setHorizontalTextPosition(SwingConstants.CENTER);
		titleLabelL.setVerticalAlignment(SwingConstants.CENTER);
		titleLabelL.setHorizontalAlignment(SwingConstants.CENTER);
		titleLabelL.setForeground(YELLOW);

		// A width of -1 keeps the logo's aspect ratio while scaling it to 45 pixels high. For
		// example, a 200x90 image becomes 100x45.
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
		// pack() below resizes the frame to its preferred size, so this size only matters until
		// then.
		blankFrame.setSize(800, 550 );
   		
			
		// Builds the initial table and fills tableScroll. It must run before tableScroll is added
		// to ReportPanel.
		makeJtable(this);
		
	
		blankFrame.getContentPane().add(titlePanel,"North");
		JPanel ReportPanel = new JPanel(new BorderLayout());
		blankFrame.getContentPane().add(ReportPanel, "Center");
		ReportPanel.add(tableScroll, "North");
		
		// This local hides the southPanel field, which is left unassigned.
		JPanel southPanel = new JPanel(new BorderLayout());
			
			blankFrame.getContentPane().add(southPanel, "South");
			
			// buttonPanel and statusBar must already be created. A null here is added as a
			// component and fails at layout.
			southPanel.add(buttonPanel, "North");
			southPanel.add(statusBar, "South");
  
		blankFrame.pack();
		blankFrame.setVisible(true);
	
	} 


		
}

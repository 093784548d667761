package pams.misc;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.MouseListener;
import java.net.InetAddress;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.grades.grAttributeManager;
import pams.grades.grJTableHeaderToolTips;
import pams.grades.grStatusBar;
import pams.grades.grTableSorter;
import pams.grades.grTitlePanel;
import pams.ui.UIButton;

import resource.ResourceManager;

/**
 * Test score editor window; it listens for mouse events and for table model changes, and builds
 * its whole UI in the constructor.
 */
public class miscLeapGeeEditor extends JFrame implements MouseListener,
TableModelListener{
	private static final String CATEGORY        = "Transcripts";
	private static final String PROGRAM         = "Test Scores Editor";
	private static final String SOURCE          = "miscLeapGeeEditor";
    private static final String VERSION         = "01.15.2016";
    private static final boolean DEBUG          = false;
    private miscPreferences Preference;
    private static final String defaultPath     = "/jpams/miscLeapGeeEditorSetup.txt";
    private static final Color DK_GREEN         = new Color(102,153,153); 
    private static final Color BT_GREEN         = new Color(139,229,184);
	private static final Color RED              = new Color(255,000,000);
	private static final Color PINK             = new Color(254,82,212);
	private static final Color YELLOW           = new Color(250,251,206);
	private static final Color BLACK            = new Color(000,000,000); 
	private static final Color GRAY             = new Color(204,204,204); 
	private static final Color READING          = new Color(255,231,198); 
	private static final Color ELA              = new Color(247,189,222); 
	private static final Color MATH             = new Color(198,239,247); 
	private static final Color SCI              = new Color(222,243,189); 
	private static final Color SOC              = new Color(255,198,165); 
	private Master master;
	/**
	 * Viewlet button tinted with the same YELLOW used for warning text.
	 */
	private miscViewlet vButton = new miscViewlet("transcripts", YELLOW);
    private Toolkit tk = Toolkit.getDefaultToolkit();
    /**
     * Cursor type 0 is the default cursor and type 3 is the wait cursor, swapped during long
     * operations.
     */
    private Cursor dCURSOR = new Cursor(0);
    private Cursor wCURSOR = new Cursor(3);
    private boolean hasKP = false;
    /**
     * Permit stays "RW" and Login stays "N/A" unless secadd supplies values on the pk path.
     */
    private String Permit = "RW";
	private String Login = "N/A";
	private String Machine = "N/A";
	private String Address = "N/A";
	private String CurDate;
	private String schoolDistrictS = "";
	private String schoolNumberS = "";
	private String schoolYearS = "";
	/**
	 * "ALL" means no filter on test month or year until the user changes it in setup.
	 */
	private String testMonthS = "ALL";
	private String testYearS = "ALL";
	private int screenHeight;
    private int screenWidth;
	private grTitlePanel titlePanel;
	private JPanel tablePanel;
	private JPanel southPanel;
	private grStatusBar statusBar;
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	private UIButton saveB;
	private UIButton setupB;
	private UIButton findB;
	private UIButton printSelectB;
	private UIButton printAllB;
	private UIButton closeB;
	private UIButton helpB;
	private UIButton termsB;
    /**
     * The setup dialog is owned by this frame, and its content pane is taken once here for later
     * layout.
     */
    private JDialog setupFrame = new JDialog(this);
    private Container dConPane = setupFrame.getContentPane();
    private boolean setupOpen = false;
	private JComboBox districtC;
	private JComboBox gradeFromC;
	private JComboBox gradeToC;
	private JComboBox genderC;
	private JComboBox orderC;
	private JComboBox testTypeC;
	private JComboBox ethnicC;
	private JComboBox teaFromC;
	private JComboBox teaToC;
	private JComboBox setupYearC;
	private JComboBox testMonthC;
	private JComboBox testYearC;
	private JLabel TeaFromL;
	private JLabel TeaToL;
	private JTextField asofdateT;
	private JTextField mySchoolsTextField;
	private JCheckBox showSSAN = new JCheckBox("Display Social Security", false);
    private JCheckBox highScore = new JCheckBox("High Score Only", false);
	private DisplayMessage dspMsg;
    private grAttributeManager attributeManager;
    // -TABLE VARIABLES GO HERE
    private Vector rows = new Vector(1, 1);
    private JScrollPane tableScroll;
    private JTable listTable;
    private TableColumn column;
    private ReportModel tableModel;
    private Vector headers = new Vector(1, 1);
    private ComboMenuBar hideB;
    private JMenu columnsMenu;
    /**
     * Visibility flags, expected to line up with the column order of dataObject.
     */
    private boolean[] columnsVisible;
    private grTableSorter sorter;
    private grJTableHeaderToolTips jthtt;
    protected TableCellRenderer tableCellRenderer;
    private JViewport jvp;
    private ResourceManager rm;
    /**
     * Each row is {column header, database column, width}; the trailing "//n" comments give the
     * row index, so inserting or removing a row shifts every later index and any code that looks
     * columns up by position.
     */
    private String[][] dataObject= {
    		{"Test"          ,"TSTESTTYPE"                 ,"2"}, //0
    		{"MO"            ,"TSTESTMONTH"                ,"2"}, //1
    		{"YEAR"          ,"TSTESTYEAR"                 ,"4"}, //2
    		{"GD"            ,"TSTESTGRADE"                ,"2"}, //3
    		{"REA \nScore"   ,"TSREADSUBSCALESCORE"        ,"3"}, //4
    		{"REA \nLevel"   ,"TSREADSUBTESTSTATUS"        ,"3"}, //5
    		{"ELA \nLevel"   ,"TSGEEMLA"                   ,"3"}, //6
    		{"MATH \nLevel"  ,"TSGEEMA"                    ,"3"}, //7
    		{"SCI \nLevel"   ,"TSGEESC"                    ,"3"}, //8
    		{"SOC \nLevel"   ,"TSGEESS"                    ,"3"}, //9
    		{"ELA \nScore"   ,"TSELASCALESCORE"            ,"3"}, //10
    		{"ELA \nStatus"  ,"TSELATESTSTATUS"            ,"20"}, //11
    		{"1"             ,"TSELASTRAND1"               ,"3"}, //12      	
    		{"2"             ,"TSELASTRAND2"               ,"3"}, //13
    		{"3"             ,"TSELASTRAND3"               ,"3"}, //14      		
    		{"4"             ,"TSELASTRAND4"               ,"3"}, //15
    		{"5"             ,"TSELASTRAND5"               ,"3"}, //16      		
    		{"6"             ,"TSELASTRAND6"               ,"3"}, //17
    		{"7"             ,"TSELASTRAND7"               ,"3"}, //18    		
    		{"MATH \nScore"  ,"TSMATHSCALESCORE"           ,"3"}, //19
    		{"MATH \nStatus" ,"TSMATHTESTSTATUS"           ,"20"}, //20     		
    		{"N"             ,"TSMATHSTRANDN"              ,"3"}, //21
    		{"A"             ,"TSMATHSTRANDA"              ,"3"}, //22
    		{"M"             ,"TSMATHSTRANDM"              ,"3"}, //23
    		{"Gm"            ,"TSMATHSTRANDG"              ,"3"}, //24
    		{"D"             ,"TSMATHSTRANDD"              ,"3"}, //25
    		{"P"             ,"TSMATHSTRANDP"              ,"3"}, //26
    		{"SCI \nScore"  ,"TSSCISCALESCORE"            ,"3"},
    		{"SCI \nStatus"  ,"TSSCITESTSTATUS"           ,"20"},
    		{"SI"            ,"TSSCISTRANDSI"              ,"3"},
    		{"PS"            ,"TSSCISTRANDPS"              ,"3"},
    		{"LS"            ,"TSSCISTRANDLS"              ,"3"},
    		{"ESS"           ,"TSSCISTRANDESS"             ,"3"},
    		{"SE"            ,"TSSCISTRANDSE"              ,"3"},
    		{"SOC \nScore"  ,"TSSOCSCALESCORE"            ,"3"},
    		{"SOC \nStatus"  ,"TSSOCTESTSTATUS"           ,"20"},
    		{"G"             ,"TSSOCSTRANDG"               ,"3"},
    		{"C"             ,"TSSOCSTRANDC"               ,"3"},
    		{"E"             ,"TSSOCSTRANDE"               ,"3"},
    		{"H"             ,"TSSOCSTRANDH"               ,"3"},
    		{"EX"            ,"TSEXCEPTIONALITY"           ,"3"},
    		{"Vo1"           ,"TSVOCSTANSCORE"             ,"3"},
    		{"Vo2"           ,"TSVOCNATSTANINE"            ,"3"},
    		{"Vo3"           ,"TSVOCNORMALCURVE"           ,"3"},
    		{"Vo4"           ,"TSVOCNATPERCRANK"           ,"3"},
    		{"Co1"           ,"TSCOMPSTANSCORE"            ,"3"},
    		{"Co2"           ,"TSCOMPNATSTANINE"           ,"3"},
    		{"Co3"           ,"TSCOMPNORMALCURVEEQ"        ,"3"},
    		{"Co4"           ,"TSCOMPNATPERCRANK"          ,"3"},
    		{"Re1"           ,"TSREADTOTSTANSCORE"         ,"3"},
    		{"Re2"           ,"TSREADTOTNATSTANINE"        ,"3"},
    		{"Re3"           ,"TSREADTOTNORMCUREQ"         ,"3"},
    		{"Re4"           ,"TSREADTOTNATPERCRANK"       ,"3"},
    		{"La1"           ,"TSLANSTANSCORE"             ,"3"},
    		{"La2"           ,"TSLANNATSTANINE"            ,"3"},
    		{"La3"           ,"TSLANNORCUREQ"              ,"3"},  
    		{"La4"           ,"TSLANNATPERRANK"            ,"3"},
    		{"Ma1"           ,"TSMATTOTSTANSCORE"          ,"3"},
    		{"Ma2"           ,"TSMATTOTNATSTAN"            ,"3"},
    		{"Ma3"           ,"TSMATTOTNORCUREQ"           ,"3"},
    		{"Ma4"           ,"TSMATTOTNATPERRANK"         ,"3"},
    		{"Sc1"           ,"TSSURCORTOTSTANSC"          ,"3"},
    		{"Sc2"           ,"TSSURCORTOTNATSTAN"         ,"3"},
    		{"Sc3"           ,"TSSURCORTOTNORCUREQ"        ,"3"},
    		{"Sc4"           ,"TSSURCORTOTNATPERRNK"       ,"3"},
    		{"ACT \nENG"     ,"tsacteng"                   ,"3"},
    		{"ACT \nENG1"    ,"tsacteng_um"                ,"0"},
    		{"ACT \nENG2"    ,"tsacteng_rs"                ,"0"},
    		{"ACT \nMATH"    ,"tsactmath"                  ,"0"},
    		{"ACT \nMAT1"    ,"tsactmath_ea"               ,"0"},
    		{"ACT \nMAT2"    ,"tsactmath_ag"               ,"0"},
    		{"ACT \nMAT3"    ,"tsactmath_gt"               ,"0"},
    		{"ACT \nREAD"    ,"tsactread"                  ,"0"},
    		{"ACT \nRD1"     ,"tsactread_ss"               ,"0"},
    		{"ACT \nRD2"     ,"tsactread_al"               ,"0"},
    		{"ACT \nSCI"     ,"tsactreason"                ,"0"},
    		{"ACT \nCOMP"    ,"tsactcomp"                  ,"0"},
    		{"ACT \n(EW)"    ,"tsactew"                    ,"3"},
    		{"ACT \n(WR)"    ,"tsactwr"                    ,"0"},
    		{"SAT \nRead"    ,"tssatverbscore"             ,"4"},
    		{"SAT \nMath"    ,"tssatmathscore"             ,"4"},
    		{"SAT \nWrite"   ,"tssatscore"                 ,"4"},
    		{"SUBJ \nArea"   ,"tssatsubjcode"              ,"2"},
    		{"SUBJ \nScore"  ,"tssatsubjscore"             ,"3"},
    		{"NAT \nMerit"   ,"tsnmerit"                   ,"1"},
    		{"NAT \nAchieve" ,"tsnachieve"                 ,"1"},
    		{"PLAN \nENG"    ,"tsacteng"                   ,"0"},
    		{"PLAN \nREAD"   ,"tsactread"                  ,"0"},
    		{"PLAN \nMATH"   ,"tsactmath"                  ,"0"},
    		{"PLAN \nSCI"    ,"tsactreason"                ,"0"},
    		{"PLAN \nCOMP"   ,"tsactcomp"                  ,"0"},
    		{"PLAN \nLOW"    ,"tsactcomplow"               ,"0"},
    		{"PLAN \nHIGH"   ,"tsactcomphigh"              ,"0"},
    		{"PLAN \nENG1"   ,"tsacteng_um"                ,"0"},
    		{"PLAN \nENG2"   ,"tsacteng_rs"                ,"0"},
    		{"PLAN \nMAT1"   ,"tsactmath_ea"               ,"0"},
    		{"PLAN \nMAT2"   ,"tsactmath_ag"               ,"0"},
    		{"PLAN \nMAT3"   ,"tsactmath_gt"               ,"0"},
    		{"PLAN \nRD1"    ,"tsactread_ss"               ,"0"},
    		{"PLAN \nRD2"    ,"tsactread_al"               ,"0"},
    		{"EXPLORE \nENG" ,"tsacteng"                   ,"0"},
    		{"EXPLORE \nREAD","tsactread"                  ,"0"},
    		{"EXPLORE \nMATH","tsactmath"                  ,"0"},
    		{"EXPLORE \nSCI" ,"tsactreason"                ,"0"},
    		{"EXPLORE \nCOMP","tsactcomp"                  ,"0"},
    		{"EXPLORE \nLOW" ,"tsactcomplow"               ,"0"},
    		{"EXPLORE \nHIGH","tsactcomphigh"              ,"0"},
    		{"EXPLORE \nENG1","tsacteng_um"                ,"0"},
    		{"EXPLORE \nENG2","tsacteng_rs"                ,"0"},
    		{"EXPLORE \nMAT1","tsactmath_ea"               ,"0"},
    		{"EXPLORE \nMAT2","tsactmath_ag"               ,"0"},
    		{"EXPLORE \nMAT3","tsactmath_gt"               ,"0"},
    		{"EXPLORE \nRD1" ,"tsactread_ss"               ,"0"},
    		{"EXPLORE \nRD2" ,"tsactread_al"               ,"0"},
    		{"EOC \nCourse"  ,"TSEOCCOURSENAME"            ,"25"},
    		{"EOC \nScale"   ,"TSEOCSCALESCORE"            ,"4"},
    		{"EOC \nLevel"   ,"TSEOCACHIEVEMENT"           ,"17"},
    		{"EOC \nScore"   ,"TSEOCSCORE"                 ,"0"},
    		{"EOC \nGrade"   ,"TSEOCGRADE"                 ,"2"},
    		{"EOC \nSection" ,"TSEOCCLASSSECTION"          ,"20"},
    		{"EOC \nTeacher Last Name" ,"TSEOCTEALNAME"    ,"30"},
    		{"EOC \nTeacher First Name","TSEOCTEAFNAME"    ,"30"},
    		{"EOC \nS1"      ,"TSEOCSESSION1"              ,"1"},
    		{"EOC \nS2"      ,"TSEOCSESSION2"              ,"1"},
    		{"EOC \nS3"      ,"TSEOCSESSION3"              ,"1"},
    		{"EOC \nPC1"     ,"TSFLOAT0"                   ,"0"},
    		{"EOC \nPC2"     ,"TSFLOAT1"                   ,"0"},
    		{"EOC \nPC3"     ,"TSFLOAT2"                   ,"0"},
    		{"EOC \nPC4"     ,"TSFLOAT3"                   ,"0"},
    		{"EOC \nPC5"     ,"TSFLOAT4"                   ,"0"},
    		{"Language"      ,"tseldanativelanguage"       ,"10"},
    		{"Comprehension" ,"tseldacomprehensionlevel"   ,"25"},
    		{"Comp \nScore"  ,"tseldacompositescore"       ,"3"},
    		{"Comp \nLevel"  ,"tseldacompositelevel"       ,"25"},
    		{"Read \nRaw"    ,"tseldareadingrawscore"      ,"3"},
    		{"Read \nScale"  ,"tseldareadingscalescore"    ,"3"},
    		{"Read \nLevel"  ,"tseldareadinglevel"         ,"25"},
    		{"Write \nRaw"   ,"tseldawritingrawscore"      ,"3"},
    		{"Write \nScale" ,"tseldawritingscalescore"    ,"3"},
    		{"Write \nLevel" ,"tseldawritinglevel"         ,"25"},
    		{"Listen \nRaw"  ,"tseldalisteningrawscore"    ,"3"},
    		{"Listen \nScale","tseldalisteningscalescore"  ,"3"},
    		{"Listen \nLevel","tseldalisteninglevel"       ,"25"},
    		{"Speak \nRaw"   ,"tseldaspeakingrawscore"     ,"3"},
    		{"Speak \nScale" ,"tseldaspeakingscalescore"   ,"3"},
    		{"Speak \nLevel" ,"tseldaspeakinglevel"        ,"25"},
    		          		
    };
    private DataLink dLink;
    private boolean singleStudentOnly = false;
    isInCodeStore inClubs = null;
    isInCodeStore inSports = null;
    String club = "";
    String sport = "";
/**
 * Builds the editor for the given master; when permission is "NA" it returns early, leaving the
 * frame unbuilt and unshown with only the denial dialog visible.
 */
public miscLeapGeeEditor(Master m){
		master = m;
		this.addWindowListener(new MiscLeapGeeEditorClosure(this));
		schoolDistrictS = master.getDistrict();
		schoolNumberS   = master.getSchool();
		GetCurrYear getCurrYear = new GetCurrYear();
		schoolYearS     = getCurrYear.getDate();
		CurDate         = currentSystemDate();
		Machine         = System.getProperty("user.name");
		        // A failed host lookup is ignored and Address keeps "N/A".
		        try{
		        	Address = InetAddress.getLocalHost().toString();
		            }catch (Exception ex){}
		        // With pk set to "Y", permission, login, district and school all come from secadd
		        // and replace the values read from master above.
		        if(master.pk.equalsIgnoreCase("Y")){
		            hasKP=true;
		            secadd thisAdd   = new secadd(master, CATEGORY, PROGRAM);
		            Permit           = thisAdd.passType;
		            Login            = thisAdd.login;
		            schoolDistrictS   = thisAdd.schoolDistrictS;
					schoolNumberS     = thisAdd.schoolNumberS;
		            // "NA" blocks access; any other pass type, including the default "RW", carries
		            // on to build the editor.
		            if(Permit.equals("NA")){
		                JDialog messWindow = new JDialog();
	                messWindow.setTitle("PERMISSIONS BLOCK");
	                messWindow.setBounds(150,250,500,50);
	                // The closing listener on the warning dialog takes this frame, so closing the
	                // dialog can also act on the editor that never opened.
	                messWindow.addWindowListener(new MiscLeapGeeEditorClosure2(this));
	                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
	                WarningMessage.setForeground(YELLOW);
	                Container tempCon = messWindow.getContentPane();
	                tempCon.setLayout(new GridLayout(1,1));
	                tempCon.setBackground(DK_GREEN);
	                tempCon.add(WarningMessage);
	                messWindow.setVisible(true);
	                // Returning here skips DataLink, Preference and all panel setup, so those
	                // fields stay null on this path.
	                return;
	              }
	      }
	      else{
	        // Without pk the district and school come from getSchool instead of master, so the
	        // master values read at the top are used only on the pk path.
	        getSchool gs = new getSchool();
	        schoolDistrictS = gs.getDistNum();
	        schoolNumberS   = gs.getSchoolNum();
	      }
	      dLink = new DataLink(master);
	      
	      // Either source may return null or padded values; they are normalised to trimmed strings
	      // before Preference keys its settings on them.
	      schoolDistrictS = (schoolDistrictS == null) ? "" :  schoolDistrictS.trim();
	      schoolNumberS   = (schoolNumberS   == null) ? "" :  schoolNumberS.trim();
	      // Preferences are keyed by district, school, login and SOURCE; without pk the login
	      // stays "N/A", so those users share one set of saved preferences.
	      Preference = new miscPreferences(schoolDistrictS, schoolNumberS, Login,SOURCE, master.getConnection());
	      Preference.checkTable();
	      rm = new ResourceManager();
	      // Screen size must be known before the panels are built, since their layout depends on
	      // it.
	      setScreenSize();
	      setTitlePanel();
	      setTablePanel();
	      setConPane();
	      // The frame is shown before the table structure check and before the setup dialog is
	      // built, so those later steps run against a visible window.
	      setVisible(true);
	      checkTableStructure();
	      // setupFrame is built before loadSetupOptions because the saved options fill the setup
	      // controls created here.
	      setsetupFrame();
      loadSetupOptions();
      }
}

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
import java.awt.BorderLayout;
import java.awt.FontMetrics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.util.Arrays;
import javax.swing.DefaultCellEditor;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;
import pams.grades.grAttributiveCellRenderer;
import pams.grades.grTestType;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import PamsCoreLib.misc.PamsColor;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import pams.grades.grScrollCombo;
import pams.ui.UISteppedComboList;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.stumaster.stStudentRecord;
import java.text.SimpleDateFormat;
import java.util.Date;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.transcripts.trExitExam;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import javax.swing.JOptionPane;
import java.sql.Types;
import javax.swing.event.TableModelEvent;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Types.PamsData;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class miscLeapGeeEditor extends JFrame implements MouseListener,
TableModelListener{
	/**
	 * CATEGORY and PROGRAM are handed to secadd when master.pk is "Y", so they pick the permission
	 * entry that decides Permit. The same program text also appears as the literal written into
	 * TSPROGRAM and TSPROGRAM2 by every insert and update.
	 */
	private static final String CATEGORY        = "Transcripts";
	private static final String PROGRAM         = "Test Scores Editor";
	/**
	 * SOURCE is the program key given to miscPreferences. loadSetupOptions reads preferences with
	 * the literal "miscLeapGeeEditor", which is the same text, so the values that saveSetupOptions
	 * stores are the ones read back on the next start.
	 */
	private static final String SOURCE          = "miscLeapGeeEditor";
    private static final String VERSION         = "01.15.2016";
    private static final boolean DEBUG          = false;
    /**
     * Created only by the Master constructor, after district and school have been trimmed, and
     * keyed by district, school, Login and SOURCE. The single-student constructor leaves it null,
     * which is why closeB calls saveSetupOptions only outside single-student mode.
     */
    private miscPreferences Preference;
    private static final String defaultPath     = "/jpams/miscLeapGeeEditorSetup.txt";
    /**
     * DK_GREEN is the background of the table panel, the content pane, the setup dialog and each
     * of its rows. YELLOW is used for the setup labels, the button bar and the south panel.
     */
    private static final Color DK_GREEN         = new Color(102,153,153); 
    private static final Color BT_GREEN         = new Color(139,229,184);
	private static final Color RED              = new Color(255,000,000);
	/**
	 * PINK is the hover colour that mouseEntered gives the Hide Columns menu and its hideB
	 * wrapper; mouseExited puts the blue button colour back.
	 */
	private static final Color PINK             = new Color(254,82,212);
	private static final Color YELLOW           = new Color(250,251,206);
	private static final Color BLACK            = new Color(000,000,000); 
	private static final Color GRAY             = new Color(204,204,204); 
	/**
	 * READING, ELA, MATH, SCI and SOC tint score columns by subject in setColumnWidth. RED marks
	 * the centred DEL column and GRAY the test, month, year and grade columns in most layouts.
	 */
	private static final Color READING          = new Color(255,231,198); 
	private static final Color ELA              = new Color(247,189,222); 
	private static final Color MATH             = new Color(198,239,247); 
	private static final Color SCI              = new Color(222,243,189); 
	private static final Color SOC              = new Color(255,198,165); 
	private Master master;
	/**
	 * A single instance for the frame's whole life. Each setButtonPanel call adds it to the newly
	 * built button panel, and mouseEntered shows its status hint.
	 */
	private miscViewlet vButton = new miscViewlet("transcripts", YELLOW);
    private Toolkit tk = Toolkit.getDefaultToolkit();
    /**
     * dCURSOR and wCURSOR are swapped around slow work: building the help box, building the terms
     * window and running okayB_actionPerformed.
     */
    private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
    /**
     * True only when master.pk is "Y". setsetupFrame then narrows districtC to the user's own
     * district unless the school number is "700".
     */
    private boolean hasKP = false;
    /**
     * Starts as "RW". With pk "Y" it takes secadd's passType. "NA" stops the constructor before
     * any table is built, and any value other than "RW" makes mouseReleased and tableChanged
     * refuse edits with an error dialog. The single-student constructor never changes it.
     */
    private String Permit = "RW";
	/**
	 * Login, Machine and Address are the audit values that every insert and update writes into
	 * TSLOGIN, TSMACHINE and TSIPADDRESS and their "2" copies. Machine holds the user.name system
	 * property. Address keeps "N/A" when the local host lookup throws.
	 */
	private String Login = "N/A";
	private String Machine = "N/A";
	private String Address = "N/A";
	/**
	 * yyyy-MM-dd text from currentSystemDate. Inserts and updates parse it back with
	 * StringUtil.parseSqlDate using the same pattern to fill TSRECDATE and TSRECDATE2. The Master
	 * constructor is the one place that sets it.
	 */
	private String CurDate;
	private String schoolDistrictS = "";
	private String schoolNumberS = "";
	private String schoolYearS = "";
	/**
	 * testMonthS and testYearS: "ALL" means buildRows and buildHighRows add no month or year
	 * condition. The setup combos' listeners copy any other selection here as plain text, so an
	 * entry typed into the editable combo is bound exactly as typed.
	 */
	private String testMonthS = "ALL";
	private String testYearS = "ALL";
	/**
	 * Filled by setScreenSize. setsetupFrame reuses them to place the dialog at the lower right of
	 * the usable screen.
	 */
	private int screenHeight;
    private int screenWidth;
	private grTitlePanel titlePanel;
	private JPanel tablePanel;
	private JPanel southPanel;
	private grStatusBar statusBar;
	/**
	 * mouseReleased calls fixVector through this instance, while loadTable and the Save New action
	 * call it on the class. Either way the result is the Object[][] that ReportModel holds.
	 */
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
     * Created with the frame as owner when the fields initialise, so it exists even in
     * single-student mode, where setsetupFrame never fills it; cleanup disposes it in both modes.
     * dConPane is its content pane and is filled once by setsetupFrame.
     */
    private JDialog setupFrame = new JDialog(this);
    private Container dConPane = setupFrame.getContentPane();
    /**
     * Toggled by setsetupFrame: false means build and show the dialog, true means dispose it and
     * clear the flag. The Master constructor calls setsetupFrame once; setupB afterwards only
     * makes the existing dialog visible again.
     */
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
	/**
	 * Read when rows are built, when ReportModel decides column visibility and when the
	 * hide-column checkboxes are created. Toggling it changes the table only on the next load,
	 * because none of those steps rerun on the toggle itself.
	 */
	private JCheckBox showSSAN = new JCheckBox("Display Social Security", false);
    /**
     * When checked, which testTypeC_actionPerformed allows only for type index 1, the next load
     * uses createHighHeaders and buildHighRows to give one summary row per student. Saving,
     * finding, the class-based editors and all cell writes are then turned off.
     */
    private JCheckBox highScore = new JCheckBox("High Score Only", false);
	private DisplayMessage dspMsg;
    private grAttributeManager attributeManager;
    // -TABLE VARIABLES GO HERE
    private Vector rows = new Vector(1, 1);
    private JScrollPane tableScroll;
    private JTable listTable;
    private TableColumn column;
    private ReportModel tableModel;
    /**
     * Column labels in data order. In every createHeaders layout the last label is "Record", whose
     * cells hold the TEST RECNUM that ReportModel.getRecnumValue reads. setColumnWidth,
     * loadHeaderTooltips, buildRows and the dataObject lookup all depend on these positions.
     */
    private Vector headers = new Vector(1, 1);
    /**
     * hideB wraps columnsMenu, the Hide Columns menu, so that it sits in the button grid. Both are
     * recreated on every setButtonPanel call.
     */
    private ComboMenuBar hideB;
    private JMenu columnsMenu;
    /**
     * One flag per header. createHeaders and createHighHeaders reset it, and
     * createCheckboxMenuItem sets each listed column. After the first checkbox click ReportModel
     * holds this same array, so changes to it decide at once which data columns appear.
     */
    private boolean[] columnsVisible;
    /**
     * Wraps tableModel and is the model that listTable actually shows. mouseReleased maps the
     * clicked view row back through sorter.modelIndex before it reads tableModel.
     */
    private grTableSorter sorter;
    private grJTableHeaderToolTips jthtt;
    /**
     * The header renderer taken from the sorter's header in loadTable. setColumnWidth puts it back
     * on each column because fireTableStructureChanged recreates the columns.
     */
    protected TableCellRenderer tableCellRenderer;
    private JViewport jvp;
    private ResourceManager rm;
    /**
     * Each entry holds a header label, a TEST column and a maximum length. tableChanged finds the
     * edited column's label in the first field, writes to the second, and cuts the uppercased
     * value to the third when that is above 0: "ELA \nStatus" keeps 20 characters, and "0" means
     * no limit. Several labels share one TEST column ("PLAN \nENG", "EXPLORE \nENG" and "ACT
     * \nENG" all point at tsacteng), so those layouts edit the same field. Row 0 is also used
     * directly for test-type edits.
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
    /**
     * Every query and update goes through it. It is built from master in one constructor and from
     * the passed Connection in the other.
     */
    private DataLink dLink;
    /**
     * Set only by the five-argument constructor, before any table exists, so the first ReportModel
     * is already read-only. In that mode the setup combos are never created, and code that reads
     * them checks this flag first.
     */
    private boolean singleStudentOnly = false;
    /**
     * inClubs and inSports are built by getAllStudentData only when a club or sport code was
     * chosen. getTestData asks them only when club or sport is non-empty, so a store is never
     * queried unless it was built.
     */
    isInCodeStore inClubs = null;
    isInCodeStore inSports = null;
    /**
     * club and sport hold the quoted codes of at most three characters cut from the Club/Sport
     * choices. getAllStudentData resets both to "" on every run, so a filter from an earlier
     * search does not carry over.
     */
    String club = "";
    String sport = "";
/**
 * Order matters here. District and school come from master and are then replaced by secadd or
 * getSchool. The table and button bar are built while testTypeC is still null, the setup dialog
 * then creates the combos, and only after that can loadSetupOptions select the saved values in
 * them.
 */
public miscLeapGeeEditor(Master m){
		master = m;
		this.addWindowListener(new MiscLeapGeeEditorWindowListener(this));
		schoolDistrictS = master.getDistrict();
		schoolNumberS   = master.getSchool();
		// setupYearC's listener later overwrites this value, and getYears(String,int,int) reads
		// its first two characters for the year editor.
		GetCurrYear getCurrYear = new GetCurrYear();
		schoolYearS     = getCurrYear.getDate();
		CurDate         = currentSystemDate();
		Machine         = System.getProperty("user.name");
		        try{
		        	// getLocalHost().toString() gives the host name and address joined by a slash.
		        	// A failure is ignored, so the audit field keeps "N/A".
		        	Address = InetAddress.getLocalHost().toString();
		            }catch (Exception ex){}
		        // With pk "Y", secadd decides the permission, the login and the district and
		        // school the user belongs to, and these replace master's values.
		        if(master.pk.equalsIgnoreCase("Y")){
		            hasKP=true;
		            secadd thisAdd   = new secadd(master, CATEGORY, PROGRAM);
		            Permit           = thisAdd.passType;
		            Login            = thisAdd.login;
		            schoolDistrictS   = thisAdd.schoolDistrictS;
					schoolNumberS     = thisAdd.schoolNumberS;
		            // "NA" opens a message window and returns before dLink, Preference or any
		            // panel exists, so the frame is never made visible. Closing that window is
		            // handled by MiscLeapGeeEditorMessWindowListener.
		            if(Permit.equals("NA")){
		                JDialog messWindow = new JDialog();
	                messWindow.setTitle("PERMISSIONS BLOCK");
	                messWindow.setBounds(150,250,500,50);
	                messWindow.addWindowListener(new MiscLeapGeeEditorMessWindowListener(this));
	                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
	                WarningMessage.setForeground(YELLOW);
	                Container tempCon = messWindow.getContentPane();
	                tempCon.setLayout(new GridLayout(1,1));
	                tempCon.setBackground(DK_GREEN);
	                tempCon.add(WarningMessage);
	                messWindow.setVisible(true);
	                return;
	              }
	      }
	      else{
	        // Without pk, getSchool supplies the district and school numbers.
	        getSchool gs = new getSchool();
	        schoolDistrictS = gs.getDistNum();
	        schoolNumberS   = gs.getSchoolNum();
	      }
	      dLink = new DataLink(master);
	      
	      // Either id may be null here. Turning null into "" keeps the preference key, the "700"
	      // check in setsetupFrame and mySchoolsTextField from receiving null.
	      schoolDistrictS = (schoolDistrictS == null) ? "" :  schoolDistrictS.trim();
	      schoolNumberS   = (schoolNumberS   == null) ? "" :  schoolNumberS.trim();
	      // checkTable runs once, before any preference is read or written.
	      Preference = new miscPreferences(schoolDistrictS, schoolNumberS, Login,SOURCE, master.getConnection());
	      Preference.checkTable();
	      rm = new ResourceManager();
	      // setScreenSize comes first so the frame size is known. setTablePanel runs loadTable,
	      // which calls setButtonPanel and so creates the southPanel that setConPane adds next.
	      setScreenSize();
	      setTitlePanel();
	      setTablePanel();
	      setConPane();
	      // Shown before checkTableStructure and the setup dialog, so the blank starting table is
	      // on screen while those run.
	      setVisible(true);
	      checkTableStructure();
	      // setsetupFrame creates setupYearC, districtC, testTypeC and the other setup combos.
	      // loadSetupOptions selects saved values in them, so it has to run afterwards.
	      setsetupFrame();
      loadSetupOptions();
      }

	/**
	 * Opens one student's TEST records of every type, read-only. Permit stays "RW", Preference
	 * stays null and the setup dialog is never built.
	 */
	public miscLeapGeeEditor(
                  Connection conn,
                  String district,
                  String school,
                  String year,
                  int recnum)
	{
      // Establish close listener
      addWindowListener(new WindowAdapter() {
         // cleanup calls titlePanel.cleanup and disposes the setup dialog. The Master constructor
         // registers MiscLeapGeeEditorWindowListener instead.
         public void windowClosing(WindowEvent e) {
            cleanup();
         }
      });

	// Save parameters
	schoolDistrictS = district;
	schoolNumberS = school;
	schoolYearS = year;

	dLink = new DataLink(conn);

	// A null district or school becomes "".
	schoolDistrictS = (schoolDistrictS != null ? schoolDistrictS.trim() : "");
	schoolNumberS = (schoolNumberS != null ? schoolNumberS.trim() : "");

      // Establish access to resources
      rm = new ResourceManager();

		// Set before setTablePanel so the first ReportModel is read-only and hides DEL.
		// setColumnWidth and loadHeaderTooltips also switch to layout 0 because of this flag.
		singleStudentOnly = true;

      setScreenSize();
      setTitlePanel();
      setTablePanel();
      setConPane();
      setVisible(true);

		// checkTableStructure runs before any student data is read.
		checkTableStructure();

      // getStudentData(int) does nothing for a record number of 0 or below, which leaves the blank
      // starting table on screen.
      getStudentData(recnum);
	}

   public String getVersion() {
      return ("01.15.2016");
   }

   private void setScreenSize() {

      screenHeight = (int)tk.getScreenSize().getHeight();
      screenWidth = (int)tk.getScreenSize().getWidth();

		// The height is reduced by one twenty-fifth using integer division: a 1080-pixel screen
		// gives 1080 - 43 = 1037.
		screenHeight -= (screenHeight/25);
		setSize(
			screenWidth,
			screenHeight);
      // The icon is found through ResourceManager's class, so the image path is resolved against
      // that class's resources.
      setIconImage(tk.getImage(rm.getClass().getResource
         ("/images/gears_f09.gif")));

      // Set the title to an appropriate length
      FontMetrics fm = getFontMetrics(getContentPane().getFont());
		// titleWidth is five sevenths of the screen width, with the division done first: 1920 / 7
		// = 274, times 5 gives 1370. The empty-bodied loop then adds one blank at a time to SPACER
		// until the program name, spacer and source-and-version text measure at least that wide in
		// the content pane's font, which pushes the version text to the right of the title bar.
		int titleWidth = (screenWidth/7*5);
      String SPACER;
      for (SPACER = " "; fm.stringWidth("Test Scores Editor" + SPACER +
		  "miscLeapGeeEditor" + " " + "v" + "01.15.2016") <
		  titleWidth; SPACER += " ") { }
      setTitle("Test Scores Editor" + SPACER +
		  "miscLeapGeeEditor" + " " + "v" + "01.15.2016");

   }

   private void setTitlePanel() {
      // The title panel starts with only its B line. setTitleHeader fills lines A, B and C from
      // the setup choices once Okay or Hide is pressed.
      titlePanel = new grTitlePanel();
      titlePanel.setTitleB("<html><em><b>Test Scores Editor v"
         + "01.15.2016" + "</b></em></html>");
   }

   private void setTablePanel() {
      // The panel is reused on later calls, and loadTable clears it with removeAll before adding
      // the new scroll pane.
      if (tablePanel == null) tablePanel = new JPanel();
      tablePanel.setBackground(DK_GREEN);

	// Initialize by creating a row that has no score data
	rows = new Vector(1, 1);
	Vector data = new Vector(1, 1);
	headers = new Vector(Arrays.asList(new String[] {
		"DEL", "DIS", "SCH", "STUDENT NAME", "SIDNO", "SSAN", "D.O.B.",
		"Test", "MO", "YEAR", "GD"}));
	// Every flag except the last one is true here. ReportModel builds its own visibility from the
	// labels, and createMenus rewrites these flags per label, so this array matters only until
	// then.
	columnsVisible = new boolean[headers.size()];
	for (int ii=0; ii< headers.size(); ii++) {
		columnsVisible[ii] = (ii < headers.size()-1);
		if (ii == 0)
			data.addElement("D");
		else if (ii == 7)
			data.add(grTestType.parseValue("00"));
		else
			data.addElement("");
	}
	rows.addElement(data);

	// Any failure while building the table is printed, and the frame keeps whatever tablePanel
	// already holds.
	try {
		loadTable();
	}
	catch (Exception e) {
		e.printStackTrace();
	}
   }

	public void loadTable() {
		
		// Rebuilds everything from rows and headers on each call: model, sorter, JTable, header,
		// editors, widths and the button bar. Callers change rows and headers first and then call
		// this.
		tablePanel.removeAll();
      tablePanel.setLayout(new BorderLayout());

	// fixVector turns the row Vectors into a rows.size() by headers.size() array, which
	// ReportModel indexes by data column.
	Object[][] obj =
		VOV2MDObjectArray.fixVector(rows, rows.size(), headers.size());

	tableModel = new ReportModel(
		obj,
		headers,
		singleStudentOnly);
		// The frame listens to the model, so every cell edit reaches tableChanged and is written
		// to TEST.
		tableModel.addTableModelListener(this);

	// The JTable is bound to the sorter, not to tableModel directly, so view row numbers can
	// differ from model rows once the user sorts; mouseReleased converts them.
	sorter = new grTableSorter(tableModel);
	listTable = new JTable(sorter);
	// This client property makes the table commit a cell edit when focus leaves it, so a value
	// typed just before a button click still reaches setValueAt and tableChanged.
	listTable.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);

	// grJTableHeaderToolTips replaces the normal header. updateHeaderTooltips, called further
	// down, narrows its tooltips to the visible columns.
	jthtt = new grJTableHeaderToolTips(listTable.getColumnModel());
	jthtt.setToolTips(loadHeaderTooltips());
      listTable.setTableHeader(jthtt);

	JTableHeader tableHeader = listTable.getTableHeader();
		// The sorter is given the header it should watch for sort clicks.
		sorter.setTableHeader(tableHeader);

	TableColumnModel tcm =
		listTable.getColumnModel();

	TableColumn tc = null;
	// The same renderer goes on every column header. setColumnWidth applies it again after
	// structure changes.
	tableCellRenderer = sorter.getTableHeader().getDefaultRenderer();
		int count = tcm.getColumnCount();

		for (int i=0; i < count; i++) {
			tc = tcm.getColumn(i);
			tc.setHeaderRenderer(tableCellRenderer);
		}

	// Editors are registered by class. JTable picks an editor from getColumnClass, and ReportModel
	// takes that class from row 0's value, so a column gets the test-type, achievement, reading or
	// EOC combo only when row 0 holds that enum. No class editors are set in high-score mode.
	if (!highScore.isSelected()) {

		// Allow choosing any test type
		JComboBox testTypeChooser = new JComboBox();
		// Items are added in the grTestType order that tableChanged and mouseReleased translate
		// into the codes "00" to "14".
		testTypeChooser.addItem(grTestType.UNKNOWN);
		testTypeChooser.addItem(grTestType.GEE21);
		testTypeChooser.addItem(grTestType.LEAP21);
		testTypeChooser.addItem(grTestType.ACT);
		testTypeChooser.addItem(grTestType.SAT);
		testTypeChooser.addItem(grTestType.NATIONAL);
		testTypeChooser.addItem(grTestType.ILEAP);
		testTypeChooser.addItem(grTestType.PLAN);
		testTypeChooser.addItem(grTestType.EXPLORE);
		testTypeChooser.addItem(grTestType.LAA1);
		testTypeChooser.addItem(grTestType.LAA2);
		testTypeChooser.addItem(grTestType.EOC);
		testTypeChooser.addItem(grTestType.SATSUBJ);
		testTypeChooser.addItem(grTestType.ITBS);
		testTypeChooser.addItem(grTestType.ELDA);
		listTable.setDefaultEditor(
			grTestType.class, new DefaultCellEditor(testTypeChooser));

		// Allow choosing any LEAP/GEE achievement level
		JComboBox achievementTypeChooser = new JComboBox();
		// These display values are turned into stored letters by tableChanged: for example
		// AchievementType.MAS becomes "M" and AchievementType.APP becomes "AB".
		achievementTypeChooser.addItem(AchievementType.BLANK);
		achievementTypeChooser.addItem(AchievementType.UNS);
		achievementTypeChooser.addItem(AchievementType.APP);
		achievementTypeChooser.addItem(AchievementType.BAS);
		achievementTypeChooser.addItem(AchievementType.MAS);
		achievementTypeChooser.addItem(AchievementType.ADV);
		achievementTypeChooser.addItem(AchievementType.INC);
		achievementTypeChooser.addItem(AchievementType.EXE);
		achievementTypeChooser.addItem(AchievementType.FND);
		achievementTypeChooser.addItem(AchievementType.PRE);
		achievementTypeChooser.addItem(AchievementType.EXC);
		achievementTypeChooser.addItem(AchievementType.STD);
		achievementTypeChooser.addItem(AchievementType.WTS);
		listTable.setDefaultEditor(
			AchievementType.class, new DefaultCellEditor(achievementTypeChooser));

		// Allow choosing any reading level
		JComboBox ReadingTypeChooser = new JComboBox();
		// tableChanged stores these as "ABV", "BAS", "BLW" or "EXE", and BLANK as "".
		ReadingTypeChooser.addItem(ReadingType.BLANK);
		ReadingTypeChooser.addItem(ReadingType.ABV);
		ReadingTypeChooser.addItem(ReadingType.BAS);
		ReadingTypeChooser.addItem(ReadingType.BLW);
		ReadingTypeChooser.addItem(ReadingType.EXE);
		listTable.setDefaultEditor(
			ReadingType.class, new DefaultCellEditor(ReadingTypeChooser));

		// Allow choosing any EOC level
		JComboBox EocTypeChooser = new JComboBox();
		// EOC level values are written back trimmed, not translated into codes.
		EocTypeChooser.addItem(EOCType.BLANK);
		EocTypeChooser.addItem(EOCType.EXCELLENT);
		EocTypeChooser.addItem(EOCType.GOOD);
		EocTypeChooser.addItem(EOCType.FAIR);
		EocTypeChooser.addItem(EOCType.NEEDS_IMPROVEMENT);
		EocTypeChooser.addItem(EOCType.ALTERNATE);
		EocTypeChooser.addItem(EOCType.GROWTH);
		EocTypeChooser.addItem(EOCType.PENDING);
		EocTypeChooser.addItem(EOCType.EXEMPT);
		listTable.setDefaultEditor(
			EOCType.class, new DefaultCellEditor(EocTypeChooser));
	}

      // This is the default for Object columns. setColumnWidth then sets an explicit renderer on
      // each column, and JTable prefers a column's own renderer over the default one.
      listTable.setDefaultRenderer(Object.class, new
      	  grAttributiveCellRenderer());

// Automatic resizing is off so each column keeps the fixed width from setColumnWidth and the
// scroll pane scrolls sideways instead.
listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      // Clicks in the table go to mouseReleased, which clears the entry row, picks students and
      // deletes rows.
      listTable.addMouseListener(this);
      tableScroll = new JScrollPane(listTable);

      // setColumnWidth needs the listTable and tableModel built above. setButtonPanel rebuilds the
      // bar and the Hide Columns menu, and building its checkboxes rewrites columnsVisible, so
      // updateHeaderTooltips runs again afterwards with the new flags.
      setColumnWidth();
      setButtonPanel();
      updateHeaderTooltips();
      tableScroll.setBackground(DK_GREEN);
      tablePanel.add(tableScroll, BorderLayout.CENTER);

// Add header listener
addHeaderListener();
	}

   /**
    * Pressing a column header selects that whole column; the index passed to the selection is the
    * clicked column's model index.
    */
   public void addHeaderListener() {
      listTable.getTableHeader().addMouseListener(new MouseAdapter() {
         public void mousePressed(MouseEvent event) {
            JTableHeader  header = (JTableHeader)event.getSource();
            int  index = header.columnAtPoint(event.getPoint());

            // Make sure column is selected
            index = listTable.convertColumnIndexToModel(index);
            listTable.setColumnSelectionInterval(index, index);
         }
      });
   }

    /**
     * Picks a tooltip list with the same length and order as the header layout for the current
     * test type; updateHeaderTooltips then keeps only the visible entries. The type is testTypeC's
     * index, or 1 while the setup dialog does not exist yet.
     */
    private String[] loadHeaderTooltips() {
        int TEST_TYPE = testTypeC != null ? testTypeC.getSelectedIndex() : 1;
        if (singleStudentOnly) TEST_TYPE = 0; // single student view always uses the full default list
        String[] tmp = {"<html><em><b><FONT SIZE='+2'>D</FONT></b>elete Record</em></html>",
                "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's District</em></html>",
                "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's School</em></html>",
                "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Name</em></html>",
                "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's ID Number</em></html>",
                "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Social Security Number</em></html>",
                "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Date of Birth</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Type</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Month</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Year</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Grade</em></html>",
                "<html>iLEAP/LEAP/GEE<p><em><b><FONT SIZE='+2'>R</FONT></b>eading SubScore</em><p><em>Achievement Scaled Score</em></html>",
                "<html>iLEAP/LEAP/GEE<p><em><b><FONT SIZE='+2'>R</FONT></b>eading SubScore</em><p><em>Achievement Level</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Language Arts</em><p><em>Achievement Level</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>M</FONT></b>ath</em><p><em>Achievement Level</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>cience</em><p><em>Achievement Level</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>ocial Studies</em><p><em>Achievement Level</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Language Arts</em><p><em>Achievement Scaled Score</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Language Arts</em><p><em>Testing Status</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>R</FONT></b>ead Comprehend and Respond</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>W</FONT></b>rite Competently</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>U</FONT></b>se Conventions of Language</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>L</FONT></b>ocate Select and Synthesize Information</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>R</FONT></b>ead Analyze and Respond to Literature</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>A</FONT></b>pply Reasoning and Problem Solving Skills</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>M</FONT></b>ath</em><p><em>Achievement Scaled Score</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>M</FONT></b>ath</em><p><em>Testing Status</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>N</FONT></b>umber and Number Relations</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>A</FONT></b>lgebra</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>M</FONT></b>easurement</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>G</FONT></b>eometry</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>D</FONT></b>ata Analysis Probability and Discrete Math</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>P</FONT></b>atterns Relations and Functions</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>cience</em><p><em>Achievement Scaled Score</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>cience</em><p><em>Testing Status</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>cience As Inquiry</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>P</FONT></b>hysical Science</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>L</FONT></b>ife Science</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>E</FONT></b>arth and Space Science</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>cience and the Environment</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>ocial Studies</em><p><em>Achievement Scaled Score</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>ocial Studies</em><p><em>Testing Status</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>G</FONT></b>eography</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>C</FONT></b>ivics</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>E</FONT></b>conomics</em></html>",
                "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>H</FONT></b>istory</em></html>",
                "<html>ILEAP Vocabulary<p><em><b><FONT SIZE='+2'>S</FONT></b>tandardScore</em></html>",
                "<html>ILEAP Vocabulary<p><em><b><FONT SIZE='+2'>N</FONT></b>ationalStainine</em></html>",
                "<html>ILEAP Vocabulary<p><em><b><FONT SIZE='+2'>N</FONT></b>ormalCurve</em></html>",
                "<html>ILEAP Vocabulary<p><em><b><FONT SIZE='+2'>N</FONT></b>ationalPercentileRank</em></html>",
                "<html>ILEAP Comprehension<p><em><b><FONT SIZE='+2'>S</FONT></b>tandardScore</em></html>",
                "<html>ILEAP Comprehension<p><em><b><FONT SIZE='+2'>N</FONT></b>ationalStanine</em></html>",
                "<html>ILEAP Comprehension<p><em><b><FONT SIZE='+2'>N</FONT></b>ormalCurveEquivalent</em></html>",
                "<html>ILEAP Comprehension<p><em><b><FONT SIZE='+2'>N</FONT></b>ationalPercentileRank</em></html>",
                "<html>ILEAP Reading<p><em><b><FONT SIZE='+2'>T</FONT></b>otalStandardScore</em></html>",
                "<html>ITBS/ILEAP Reading<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNationalStanine</em></html>",
                "<html>ITBS/ILEAP Reading<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNormalCurve</em></html>",
                "<html>ITBS/ILEAP Reading<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNationalPercentileRank</em></html>",
                "<html>ITBS/ILEAP Language<p><em><b><FONT SIZE='+2'>S</FONT></b>tandardScore</em></html>",
                "<html>ITBS/ILEAP Language<p><em><b><FONT SIZE='+2'>N</FONT></b>ationalStanine</em></html>",
                "<html>ITBS/ILEAP Language<p><em><b><FONT SIZE='+2'>N</FONT></b>ormalCurveEquivalent</em></html>",
                "<html>ITBS/ILEAP Language<p><em><b><FONT SIZE='+2'>N</FONT></b>ationalPercentileRank</em></html>",
                "<html>ITBS/ILEAP Mathematics<p><em><b><FONT SIZE='+2'>T</FONT></b>otalStandardScore</em></html>",
                "<html>ITBS/ILEAP Mathematics<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNationalStanine</em></html>",
                "<html>ITBS/ILEAP Mathematics<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNormalCurveEquivalent</em></html>",
                "<html>ITBS/ILEAP Mathematics<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNationalPercentileRank</em></html>",
                "<html>ITBS/ILEAP SurveyCore<p><em><b><FONT SIZE='+2'>T</FONT></b>otalStandardScore</em></html>",
                "<html>ITBS/ILEAP SurveyCore<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNationalStanine</em></html>",
                "<html>ITBS/ILEAP SurveyCore<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNormalCurveEquivalent</em></html>",
                "<html>ITBS/ILEAP SurveyCore<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNationalPercentileRank</em></html>",
                "<html>ACT<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Test Score</em></html>",
                "<html>ACT<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Usage_Mechanics</em></html>",
                "<html>ACT<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Rhetorical_Skills</em></html>",
                "<html>ACT<p><em><b><FONT SIZE='+2'>M</FONT></b>ath Test Score</em></html>",
                "<html>ACT<p><em><b><FONT SIZE='+2'>M</FONT></b>athematics Pre-Algebra_ElemAlg</em></html>",
                "<html>ACT<p><em><b><FONT SIZE='+2'>M</FONT></b>athematics Alg_CoordGeometry</em></html>",
                "<html>ACT<p><em><b><FONT SIZE='+2'>M</FONT></b>athematics Plane_Geometry_Trig</em></html>",
                "<html>ACT<p><em><b><FONT SIZE='+2'>R</FONT></b>eading Test Score</em></html>",
                "<html>ACT<p><em><b><FONT SIZE='+2'>R</FONT></b>eading SocStudies_Sciences</em></html>",
                "<html>ACT<p><em><b><FONT SIZE='+2'>R</FONT></b>eading Arts_Literature</em></html>",
                "<html>ACT<p><em><b><FONT SIZE='+2'>S</FONT></b>cience Test Score</em></html>",
                "<html>ACT<p><em><b><FONT SIZE='+2'>C</FONT></b>omposite Test Score</em></html>",
                "<html>ACT<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish/Writing Combined Score</em></html>",
                "<html>ACT<p><em><b><FONT SIZE='+2'>W</FONT></b>riting Subscore</em></html>",
                "<html>SAT<p><em><b><FONT SIZE='+2'>C</FONT></b>ritical Reading (formerly Verbal) Score</em></html>",
                "<html>SAT<p><em><b><FONT SIZE='+2'>M</FONT></b>ath Score</em></html>",
                "<html>SAT<p><em><b><FONT SIZE='+2'>W</FONT></b>riting Score</em></html>",
                "<html>SAT-SUBJ<p><em><b><FONT SIZE='+2'>S</FONT></b>ubject Test Code</em></html>",
                "<html>SAT_SUBJ<p><em><b><FONT SIZE='+2'>S</FONT></b>ubject Test Score</em></html>",
                "<html>National<p><em><b><FONT SIZE='+2'>N</FONT></b>ational Merit</em></html>",
                "<html>National<p><em><b><FONT SIZE='+2'>N</FONT></b>ational Achievement</em></html>",
                "<html><em><b><FONT SIZE='+2'>R</FONT></b>ecord Number</em></html>",
                "<html>PLAN<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Test Score</em></html>",
                "<html>PLAN<p><em><b><FONT SIZE='+2'>R</FONT></b>eading Test Score</em></html>",
                "<html>PLAN<p><em><b><FONT SIZE='+2'>M</FONT></b>ath Test Score</em></html>",
                "<html>PLAN<p><em><b><FONT SIZE='+2'>S</FONT></b>cience Test Score</em></html>",
                "<html>PLAN<p><em><b><FONT SIZE='+2'>C</FONT></b>omposite Test Score</em></html>",
                "<html>PLAN<p><em><b><FONT SIZE='+2'>C</FONT></b>omposite Estimated Low Test Score</em></html>",
                "<html>PLAN<p><em><b><FONT SIZE='+2'>C</FONT></b>omposite Estimated High Test Score</em></html>",
                "<html>PLAN<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Usage_Mechanics</em></html>",
                "<html>PLAN<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Rhetorical_Skills</em></html>",
                "<html>PLAN<p><em><b><FONT SIZE='+2'>M</FONT></b>athematics Pre-Algebra_ElemAlg</em></html>",
                "<html>PLAN<p><em><b><FONT SIZE='+2'>M</FONT></b>athematics Alg_CoordGeometry</em></html>",
                "<html>PLAN<p><em><b><FONT SIZE='+2'>M</FONT></b>athematics Plane_Geometry_Trig</em></html>",
                "<html>PLAN<p><em><b><FONT SIZE='+2'>R</FONT></b>eading SocStudies_Sciences</em></html>",
                "<html>PLAN<p><em><b><FONT SIZE='+2'>R</FONT></b>eading Arts_Literature</em></html>",
                "<html>EXPLORE<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Test Score</em></html>",
                "<html>EXPLORE<p><em><b><FONT SIZE='+2'>R</FONT></b>eading Test Score</em></html>",
                "<html>EXPLORE<p><em><b><FONT SIZE='+2'>M</FONT></b>ath Test Score</em></html>",
                "<html>EXPLORE<p><em><b><FONT SIZE='+2'>S</FONT></b>cience Test Score</em></html>",
                "<html>EXPLORE<p><em><b><FONT SIZE='+2'>C</FONT></b>omposite Test Score</em></html>",
                "<html>EXPLORE<p><em><b><FONT SIZE='+2'>C</FONT></b>omposite PLAN Estimated Low Range</em></html>",
                "<html>EXPLORE<p><em><b><FONT SIZE='+2'>C</FONT></b>omposite PLAN Estimated High Range</em></html>",
                "<html>EXPLORE<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Usage_Mechanics</em></html>",
                "<html>EXPLORE<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Rhetorical_Skills</em></html>",
                "<html>EXPLORE<p><em><b><FONT SIZE='+2'>M</FONT></b>athematics Pre-Algebra_ElemAlg</em></html>",
                "<html>EXPLORE<p><em><b><FONT SIZE='+2'>M</FONT></b>athematics Alg_CoordGeometry</em></html>",
                "<html>EXPLORE<p><em><b><FONT SIZE='+2'>M</FONT></b>athematics Plane_Geometry_Trig</em></html>",
                "<html>EXPLORE<p><em><b><FONT SIZE='+2'>R</FONT></b>eading SocStudies_Sciences</em></html>",
                "<html>EXPLORE<p><em><b><FONT SIZE='+2'>R</FONT></b>eading Arts_Literature</em></html>",
                "<html>EOC<p><em><b><FONT SIZE='+2'>C</FONT></b>ourse Name</em></html>",
                "<html>EOC<p><em><b><FONT SIZE='+2'>S</FONT></b>cale Score</em></html>",
                "<html>EOC<p><em><b><FONT SIZE='+2'>A</FONT></b>chievement Level</em></html>",
                "<html>EOC<p><em><b><FONT SIZE='+2'>D</FONT></b>istrict Score</em></html>",
                "<html>EOC<p><em><b><FONT SIZE='+2'>D</FONT></b>istrict Grade</em></html>",
                "<html>EOC<p><em><b><FONT SIZE='+2'>C</FONT></b>lass Section</em></html>",
                "<html>EOC<p><em><b><FONT SIZE='+2'>T</FONT></b>eacher Last Name</em></html>",
                "<html>EOC<p><em><b><FONT SIZE='+2'>T</FONT></b>eacher First Name</em></html>",
                "<html>EOC<p><em><b><FONT SIZE='+2'>S</FONT></b>ession 1 Complete</em></html>",
                "<html>EOC<p><em><b><FONT SIZE='+2'>S</FONT></b>ession 2 Complete</em></html>",
                "<html>EOC<p><em><b><FONT SIZE='+2'>S</FONT></b>ession 3 Complete</em></html>",
                "<html>EOC<p><em><b><FONT SIZE='+2'>P</FONT></b>ercent Correct 1</em><br><b>Algebra I</b>: Number and Number Relations<br><b>English II</b>: Writing Standard 2<br><b>Geometry</b>: Number and Number Relations</html>",
                "<html>EOC<p><em><b><FONT SIZE='+2'>P</FONT></b>ercent Correct 2</em><br><b>Algebra I</b>: Algebra<br><b>English II</b>: Proof Reading Standard 3<br><b>Geometry</b>: Algebra and Patterns, Relations, and Functions</html>",
                "<html>EOC<p><em><b><FONT SIZE='+2'>P</FONT></b>ercent Correct 3</em><br><b>Algebra I</b>: Measurement and Geometry<br><b>English II</b>: Reading and Responding Standards 1, 6<br><b>Geometry</b>: Measurement</html>",
                "<html>EOC<p><em><b><FONT SIZE='+2'>P</FONT></b>ercent Correct 4</em><br><b>Algebra I</b>: Data Analysis, Prob, and Discreet Math<br><b>English II</b>: Reading and Responding Standard 7<br><b>Geometry</b>: Geometry</html>",
                "<html>EOC<p><em><b><FONT SIZE='+2'>P</FONT></b>ercent Correct 5</em><br><b>Algebra I</b>: Patterns, Relations, and Functions<br><b>English II</b>: Using Information Resources Standard 5<br><b>Geometry</b>: Data Analysis, Prob, and Discreet Math</html>",
                "<html><NOBR>ELDA Language<p><em><b><FONT SIZE='+2'>S</FONT></b>ummarized First or Native Language</em></NOBR></html>",
                "<html><NOBR>ELDA Comprehension<p><em><b><FONT SIZE='+2'>C</FONT></b>omprehension Performance Level</em></NOBR></html>",
                "<html><NOBR>ELDA Comp Score<p><em><b><FONT SIZE='+2'>C</FONT></b>omposite Score</em></NOBR></html>",
                "<html><NOBR>ELDA Comp Level<p><em><b><FONT SIZE='+2'>C</FONT></b>omposite Performance Level</em></NOBR></html>",
                "<html><NOBR>ELDA Read Raw<p><em><b><FONT SIZE='+2'>R</FONT></b>eading Raw Score</em></NOBR></html>",
                "<html><NOBR>ELDA Read Scale<p><em><b><FONT SIZE='+2'>R</FONT></b>eading Scaled Score</em></NOBR></html>",
                "<html><NOBR>ELDA Read Level<p><em><b><FONT SIZE='+2'>R</FONT></b>eading Proficiency Level</em></NOBR></html>",
                "<html><NOBR>ELDA Write Raw<p><em><b><FONT SIZE='+2'>W</FONT></b>riting Raw Score</em></NOBR></html>",
                "<html><NOBR>ELDA Write Scale<p><em><b><FONT SIZE='+2'>W</FONT></b>riting Scaled Score</em></NOBR></html>",
                "<html><NOBR>ELDA Write Level<p><em><b><FONT SIZE='+2'>W</FONT></b>riting Proficiency Level</em></NOBR></html>",
                "<html><NOBR>ELDA Listen Raw<p><em><b><FONT SIZE='+2'>L</FONT></b>istening Raw Score</em></NOBR></html>",
                "<html><NOBR>ELDA Listen Scale<p><em><b><FONT SIZE='+2'>L</FONT></b>istening Scaled Score</em></NOBR></html>",
                "<html><NOBR>ELDA Listen Level<p><em><b><FONT SIZE='+2'>L</FONT></b>istening Proficiency Level</em></NOBR></html>",
                "<html><NOBR>ELDA Speak Raw<p><em><b><FONT SIZE='+2'>S</FONT></b>peaking Raw Score</em></NOBR></html>",
                "<html><NOBR>ELDA Speak Scale<p><em><b><FONT SIZE='+2'>S</FONT></b>peaking Scaled Score</em></NOBR></html>",
                "<html><NOBR>ELDA Speak Level<p><em><b><FONT SIZE='+2'>S</FONT></b>peaking Proficiency Level</em></NOBR></html>",
        };

        // In high-score mode with index 1 the list starts at the district because
        // createHighHeaders has no DEL column. Its 21 entries line up with those 21 headers.
        if (highScore.isSelected() & TEST_TYPE == 1) {
            tmp = new String[]{"<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's District</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's School</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Name</em></html>",//third column
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's ID Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Social Security Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Date of Birth</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Type</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Grade</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Gender</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Ethnicity</em></html>",
                    "<html>GEE<p><em><b><FONT SIZE='+2'>R</FONT></b>eading SubScore</em><p><em>Achievement Scaled Score</em></html>",
                    "<html>GEE<p><em><b><FONT SIZE='+2'>R</FONT></b>eading SubScore</em><p><em>Achievement Level</em></html>",
                    "<html>GEE<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Language Arts</em><p><em>Achievement Scaled Score</em></html>",
                    "<html>GEE<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Language Arts</em><p><em>Achievement Level</em></html>",
                    "<html>GEE<p><em><b><FONT SIZE='+2'>M</FONT></b>ath</em><p><em>Achievement Scaled Score</em></html>",
                    "<html>GEE<p><em><b><FONT SIZE='+2'>M</FONT></b>ath</em><p><em>Achievement Level</em></html>",
                    "<html>GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>cience</em><p><em>Achievement Scaled Score</em></html>",
                    "<html>GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>cience</em><p><em>Achievement Level</em></html>",
                    "<html>GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>ocial Studies</em><p><em>Achievement Scaled Score</em></html>",
                    "<html>GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>ocial Studies</em><p><em>Achievement Level</em></html>",
                    "<html><em><b><FONT SIZE='+2'>P</FONT></b>assed</em><p><em>Required Exit Exam Components</em></html>",
            };
        } else if (((TEST_TYPE > 0 ? true : false) & (TEST_TYPE < 3 ? true : false)) ||
                TEST_TYPE == 9 || TEST_TYPE == 10) {//LEAP/GEE columns for 1 - 2, 9, 10
            // Types 1, 2, 9 and 10 share this list. Position 46 reads "Record Number" for types 1
            // and 2, whose layouts put "Record" at 46, and the exceptionality text for 9 and 10,
            // whose layouts put "EX" at 46 and "Record" at 47. The final entry is therefore used
            // only by 9 and 10.
            tmp = new String[]{
                    "<html><em><b><FONT SIZE='+2'>D</FONT></b>elete Record</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's District</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's School</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Name</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's ID Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Social Security Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Date of Birth</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Type</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Month</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Year</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Grade</em></html>",
                    "<html>iLEAP/LEAP/GEE<p><em><b><FONT SIZE='+2'>R</FONT></b>eading SubScore</em><p><em>Achievement Scaled Score</em></html>",
                    "<html>iLEAP/LEAP/GEE<p><em><b><FONT SIZE='+2'>R</FONT></b>eading SubScore</em><p><em>Achievement Level</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Language Arts</em><p><em>Achievement Level</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>M</FONT></b>ath</em><p><em>Achievement Level</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>cience</em><p><em>Achievement Level</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>ocial Studies</em><p><em>Achievement Level</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Language Arts</em><p><em>Achievement Scaled Score</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Language Arts</em><p><em>Testing Status</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>R</FONT></b>ead Comprehend and Respond</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>W</FONT></b>rite Competently</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>U</FONT></b>se Conventions of Language</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>L</FONT></b>ocate Select and Synthesize Information</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>R</FONT></b>ead Analyze and Respond to Literature</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>A</FONT></b>pply Reasoning and Problem Solving Skills</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>M</FONT></b>ath</em><p><em>Achievement Scaled Score</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>M</FONT></b>ath</em><p><em>Testing Status</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>N</FONT></b>umber and Number Relations</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>A</FONT></b>lgebra</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>M</FONT></b>easurement</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>G</FONT></b>eometry</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>D</FONT></b>ata Analysis Probability and Discrete Math</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>P</FONT></b>atterns Relations and Functions</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>cience</em><p><em>Achievement Scaled Score</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>cience</em><p><em>Testing Status</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>cience As Inquiry</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>P</FONT></b>hysical Science</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>L</FONT></b>ife Science</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>E</FONT></b>arth and Space Science</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>cience and the Environment</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>ocial Studies</em><p><em>Achievement Scaled Score</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>ocial Studies</em><p><em>Testing Status</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>G</FONT></b>eography</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>C</FONT></b>ivics</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>E</FONT></b>conomics</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>H</FONT></b>istory</em></html>",
                    //types 9 and 10 show the Sped Exceptionality Category here
                    TEST_TYPE != 9 && TEST_TYPE != 10
                            ? "<html><em><b><FONT SIZE='+2'>R</FONT></b>ecord Number</em></html>"
                            : "<html><em><b><FONT SIZE='+2'>S</FONT></b>ped Exceptionality Category</em></html>",
                    "<html><em><b><FONT SIZE='+2'>R</FONT></b>ecord Number</em></html>"};
        } else if (TEST_TYPE == 3) {//ACT Test Types
            // Type 3 list: 11 identity tooltips, 14 score tooltips and the record number, 26 in
            // all, matching its header layout.
            tmp = new String[]{
                    "<html><em><b><FONT SIZE='+2'>D</FONT></b>elete Record</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's District</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's School</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Name</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's ID Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Social Security Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Date of Birth</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Type</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Month</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Year</em></html>",//tenth column
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Grade</em></html>",//eleventh column
                    "<html>ACT<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Test Score</em></html>",
                    "<html>ACT<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Usage_Mechanics</em></html>",
                    "<html>ACT<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Rhetorical_Skills</em></html>",
                    "<html>ACT<p><em><b><FONT SIZE='+2'>M</FONT></b>ath Test Score</em></html>",
                    "<html>ACT<p><em><b><FONT SIZE='+2'>M</FONT></b>athematics Pre-Algebra_ElemAlg</em></html>",
                    "<html>ACT<p><em><b><FONT SIZE='+2'>M</FONT></b>athematics Alg_CoordGeometry</em></html>",
                    "<html>ACT<p><em><b><FONT SIZE='+2'>M</FONT></b>athematics Plane_Geometry_Trig</em></html>",
                    "<html>ACT<p><em><b><FONT SIZE='+2'>R</FONT></b>eading Test Score</em></html>",
                    "<html>ACT<p><em><b><FONT SIZE='+2'>R</FONT></b>eading SocStudies_Sciences</em></html>",
                    "<html>ACT<p><em><b><FONT SIZE='+2'>R</FONT></b>eading Arts_Literature</em></html>",
                    "<html>ACT<p><em><b><FONT SIZE='+2'>S</FONT></b>cience Test Score</em></html>",
                    "<html>ACT<p><em><b><FONT SIZE='+2'>C</FONT></b>omposite Test Score</em></html>",
                    "<html>ACT<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish/Writing Combined Score</em></html>",
                    "<html>ACT<p><em><b><FONT SIZE='+2'>W</FONT></b>riting Subscore</em></html>",
                    "<html><em><b><FONT SIZE='+2'>R</FONT></b>ecord Number</em></html>",};
        } else if (TEST_TYPE == 4) {//SAT Test Types
            // Type 4 list of 15 entries: identity, three scores and the record number.
            tmp = new String[]{
                    "<html><em><b><FONT SIZE='+2'>D</FONT></b>elete Record</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's District</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's School</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Name</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's ID Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Social Security Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Date of Birth</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Type</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Month</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Year</em></html>",//tenth column
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Grade</em></html>",//eleventh column
                    "<html>SAT<p><em><b><FONT SIZE='+2'>C</FONT></b>ritical Reading (formerly Verbal) Score</em></html>",
                    "<html>SAT<p><em><b><FONT SIZE='+2'>M</FONT></b>ath Score</em></html>",
                    "<html>SAT<p><em><b><FONT SIZE='+2'>W</FONT></b>riting Score</em></html>",
                    "<html><em><b><FONT SIZE='+2'>R</FONT></b>ecord Number</em></html>",
            };
        } else if (TEST_TYPE == 5) {//National Test Types
            // Type 5 list of 14 entries, matching its two-score layout.
            tmp = new String[]{
                    "<html><em><b><FONT SIZE='+2'>D</FONT></b>elete Record</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's District</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's School</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Name</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's ID Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Social Security Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Date of Birth</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Type</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Month</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Year</em></html>",//tenth column
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Grade</em></html>",//eleventh column
                    "<html>National<p><em><b><FONT SIZE='+2'>N</FONT></b>ational Merit</em></html>",
                    "<html>National<p><em><b><FONT SIZE='+2'>N</FONT></b>ational Achievement</em></html>",
                    "<html><em><b><FONT SIZE='+2'>R</FONT></b>ecord Number</em></html>",};//fourteenth column
        } else if (TEST_TYPE == 6) {//iLEAP/LEAP/GEE Test Types
            // Type 6 list: the 46 subject-level entries of types 1 and 2, the 24 norm-referenced
            // entries and the record number, 71 in all.
            tmp = new String[]{
                    "<html><em><b><FONT SIZE='+2'>D</FONT></b>elete Record</em></html>",//first column
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's District</em></html>",//second column
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's School</em></html>",//third column
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Name</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's ID Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Social Security Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Date of Birth</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Type</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Month</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Year</em></html>",//tenth column
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Grade</em></html>",//eleventh column
                    "<html>iLEAP/LEAP/GEE<p><em><b><FONT SIZE='+2'>R</FONT></b>eading SubScore</em><p><em>Achievement Scaled Score</em></html>",
                    "<html>iLEAP/LEAP/GEE<p><em><b><FONT SIZE='+2'>R</FONT></b>eading SubScore</em><p><em>Achievement Level</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Language Arts</em><p><em>Achievement Level</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>M</FONT></b>ath</em><p><em>Achievement Level</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>cience</em><p><em>Achievement Level</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>ocial Studies</em><p><em>Achievement Level</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Language Arts</em><p><em>Achievement Scaled Score</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Language Arts</em><p><em>Testing Status</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>R</FONT></b>ead Comprehend and Respond</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>W</FONT></b>rite Competently</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>U</FONT></b>se Conventions of Language</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>L</FONT></b>ocate Select and Synthesize Information</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>R</FONT></b>ead Analyze and Respond to Literature</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>A</FONT></b>pply Reasoning and Problem Solving Skills</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>M</FONT></b>ath</em><p><em>Achievement Scaled Score</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>M</FONT></b>ath</em><p><em>Testing Status</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>N</FONT></b>umber and Number Relations</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>A</FONT></b>lgebra</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>M</FONT></b>easurement</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>G</FONT></b>eometry</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>D</FONT></b>ata Analysis Probability and Discrete Math</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>P</FONT></b>atterns Relations and Functions</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>cience</em><p><em>Achievement Scaled Score</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>cience</em><p><em>Testing Status</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>cience As Inquiry</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>P</FONT></b>hysical Science</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>L</FONT></b>ife Science</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>E</FONT></b>arth and Space Science</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>cience and the Environment</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>ocial Studies</em><p><em>Achievement Scaled Score</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>S</FONT></b>ocial Studies</em><p><em>Testing Status</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>G</FONT></b>eography</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>C</FONT></b>ivics</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>E</FONT></b>conomics</em></html>",
                    "<html>LEAP/GEE<p><em><b><FONT SIZE='+2'>H</FONT></b>istory</em></html>",
                    "<html>ILEAP Vocabulary<p><em><b><FONT SIZE='+2'>S</FONT></b>tandardScore</em></html>",
                    "<html>ILEAP Vocabulary<p><em><b><FONT SIZE='+2'>N</FONT></b>ationalStainine</em></html>",
                    "<html>ILEAP Vocabulary<p><em><b><FONT SIZE='+2'>N</FONT></b>ormalCurve</em></html>",
                    "<html>ILEAP Vocabulary<p><em><b><FONT SIZE='+2'>N</FONT></b>ationalPercentileRank</em></html>",
                    "<html>ILEAP Comprehension<p><em><b><FONT SIZE='+2'>S</FONT></b>tandardScore</em></html>",
                    "<html>ILEAP Comprehension<p><em><b><FONT SIZE='+2'>N</FONT></b>ationalStanine</em></html>",
                    "<html>ILEAP Comprehension<p><em><b><FONT SIZE='+2'>N</FONT></b>ormalCurveEquivalent</em></html>",
                    "<html>ILEAP Comprehension<p><em><b><FONT SIZE='+2'>N</FONT></b>ationalPercentileRank</em></html>",
                    "<html>ILEAP Reading<p><em><b><FONT SIZE='+2'>T</FONT></b>otalStandardScore</em></html>",
                    "<html>ILEAP Reading<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNationalStanine</em></html>",
                    "<html>ILEAP Reading<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNormalCurve</em></html>",
                    "<html>ILEAP Reading<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNationalPercentileRank</em></html>",
                    "<html>ILEAP Language<p><em><b><FONT SIZE='+2'>S</FONT></b>tandardScore</em></html>",
                    "<html>ILEAP Language<p><em><b><FONT SIZE='+2'>N</FONT></b>ationalStanine</em></html>",
                    "<html>ILEAP Language<p><em><b><FONT SIZE='+2'>N</FONT></b>ormalCurveEquivalent</em></html>",
                    "<html>ILEAP Language<p><em><b><FONT SIZE='+2'>N</FONT></b>ationalPercentileRank</em></html>",
                    "<html>ILEAP Mathematics<p><em><b><FONT SIZE='+2'>T</FONT></b>otalStandardScore</em></html>",
                    "<html>ILEAP Mathematics<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNationalStanine</em></html>",
                    "<html>ILEAP Mathematics<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNormalCurveEquivalent</em></html>",
                    "<html>ILEAP Mathematics<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNationalPercentileRank</em></html>",
                    "<html>ILEAP SurveyCore<p><em><b><FONT SIZE='+2'>T</FONT></b>otalStandardScore</em></html>",
                    "<html>ILEAP SurveyCore<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNationalStanine</em></html>",
                    "<html>ILEAP SurveyCore<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNormalCurveEquivalent</em></html>",
                    "<html>ILEAP SurveyCore<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNationalPercentileRank</em></html>",
                    "<html><em><b><FONT SIZE='+2'>R</FONT></b>ecord Number</em></html>"};
        } else if (TEST_TYPE == 13) {//ITBS Test Types
            // Type 13 list: 11 identity tooltips, four groups of four totals and the record
            // number, 28 in all.
            tmp = new String[]{
                    "<html><em><b><FONT SIZE='+2'>D</FONT></b>elete Record</em></html>",//first column
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's District</em></html>",//second column
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's School</em></html>",//third column
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Name</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's ID Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Social Security Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Date of Birth</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Type</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Month</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Year</em></html>",//tenth column
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Grade</em></html>",//eleventh column
                    "<html>ITBS Reading<p><em><b><FONT SIZE='+2'>T</FONT></b>otalStandardScore</em></html>",
                    "<html>ITBS Reading<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNationalStanine</em></html>",
                    "<html>ITBS Reading<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNormalCurve</em></html>",
                    "<html>ITBS Reading<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNationalPercentileRank</em></html>",
                    "<html>ITBS Language<p><em><b><FONT SIZE='+2'>S</FONT></b>tandardScore</em></html>",
                    "<html>ITBS Language<p><em><b><FONT SIZE='+2'>N</FONT></b>ationalStanine</em></html>",
                    "<html>ITBS Language<p><em><b><FONT SIZE='+2'>N</FONT></b>ormalCurveEquivalent</em></html>",
                    "<html>ITBS Language<p><em><b><FONT SIZE='+2'>N</FONT></b>ationalPercentileRank</em></html>",//nineteenth column
                    "<html>ITBS Mathematics<p><em><b><FONT SIZE='+2'>T</FONT></b>otalStandardScore</em></html>",
                    "<html>ITBS Mathematics<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNationalStanine</em></html>",
                    "<html>ITBS Mathematics<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNormalCurveEquivalent</em></html>",
                    "<html>ITBS Mathematics<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNationalPercentileRank</em></html>",//twenty-third column
                    "<html>ITBS SurveyCore<p><em><b><FONT SIZE='+2'>T</FONT></b>otalStandardScore</em></html>",
                    "<html>ITBS SurveyCore<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNationalStanine</em></html>",
                    "<html>ITBS SurveyCore<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNormalCurveEquivalent</em></html>",
                    "<html>ITBS SurveyCore<p><em><b><FONT SIZE='+2'>T</FONT></b>otalNationalPercentileRank</em></html>",//twenty-seventh column
                    "<html><em><b><FONT SIZE='+2'>R</FONT></b>ecord Number</em></html>"};//twenty-eighth column
        } else if (TEST_TYPE == 7) {//PLAN Test Types
            // Type 7 list of 26 entries; type 8 below has the same shape with its own label text.
            tmp = new String[]{
                    "<html><em><b><FONT SIZE='+2'>D</FONT></b>elete Record</em></html>",//first column
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's District</em></html>",//second column
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's School</em></html>",//third column
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Name</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's ID Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Social Security Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Date of Birth</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Type</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Month</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Year</em></html>",//tenth column
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Grade</em></html>",//eleventh column
                    "<html>PLAN<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Test Score</em></html>",
                    "<html>PLAN<p><em><b><FONT SIZE='+2'>R</FONT></b>eading Test Score</em></html>",
                    "<html>PLAN<p><em><b><FONT SIZE='+2'>M</FONT></b>ath Test Score</em></html>",
                    "<html>PLAN<p><em><b><FONT SIZE='+2'>S</FONT></b>cience Test Score</em></html>",//fifteenth column
                    "<html>PLAN<p><em><b><FONT SIZE='+2'>C</FONT></b>omposite Test Score</em></html>",
                    "<html>PLAN<p><em><b><FONT SIZE='+2'>C</FONT></b>omposite Estimated Low Test Score</em></html>",
                    "<html>PLAN<p><em><b><FONT SIZE='+2'>C</FONT></b>omposite Estimated High Test Score</em></html>",
                    "<html>PLAN<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Usage_Mechanics</em></html>",//nineteeth column
                    "<html>PLAN<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Rhetorical_Skills</em></html>",
                    "<html>PLAN<p><em><b><FONT SIZE='+2'>M</FONT></b>athematics Pre-Algebra_ElemAlg</em></html>",
                    "<html>PLAN<p><em><b><FONT SIZE='+2'>M</FONT></b>athematics Alg_CoordGeometry</em></html>",
                    "<html>PLAN<p><em><b><FONT SIZE='+2'>M</FONT></b>athematics Plane_Geometry_Trig</em></html>",
                    "<html>PLAN<p><em><b><FONT SIZE='+2'>R</FONT></b>eading SocStudies_Sciences</em></html>",
                    "<html>PLAN<p><em><b><FONT SIZE='+2'>R</FONT></b>eading Arts_Literature</em></html>",
                    "<html><em><b><FONT SIZE='+2'>R</FONT></b>ecord Number</em></html>"};
        } else if (TEST_TYPE == 8) {//EXPLORE Test Types
            tmp = new String[]{
                    "<html><em><b><FONT SIZE='+2'>D</FONT></b>elete Record</em></html>",//first column
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's District</em></html>",//second column
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's School</em></html>",//third column
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Name</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's ID Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Social Security Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Date of Birth</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Type</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Month</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Year</em></html>",//tenth column
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Grade</em></html>",//eleventh column
                    "<html>EXPLORE<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Test Score</em></html>",
                    "<html>EXPLORE<p><em><b><FONT SIZE='+2'>R</FONT></b>eading Test Score</em></html>",
                    "<html>EXPLORE<p><em><b><FONT SIZE='+2'>M</FONT></b>ath Test Score</em></html>",
                    "<html>EXPLORE<p><em><b><FONT SIZE='+2'>S</FONT></b>cience Test Score</em></html>",//fifteenth column
                    "<html>EXPLORE<p><em><b><FONT SIZE='+2'>C</FONT></b>omposite Test Score</em></html>",
                    "<html>EXPLORE<p><em><b><FONT SIZE='+2'>C</FONT></b>omposite PLAN Estimated Low Range</em></html>",
                    "<html>EXPLORE<p><em><b><FONT SIZE='+2'>C</FONT></b>omposite PLAN Estimated High Range</em></html>",
                    "<html>EXPLORE<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Usage_Mechanics</em></html>",//nineteeth column
                    "<html>EXPLORE<p><em><b><FONT SIZE='+2'>E</FONT></b>nglish Rhetorical_Skills</em></html>",
                    "<html>EXPLORE<p><em><b><FONT SIZE='+2'>M</FONT></b>athematics Pre-Algebra_ElemAlg</em></html>",
                    "<html>EXPLORE<p><em><b><FONT SIZE='+2'>M</FONT></b>athematics Alg_CoordGeometry</em></html>",
                    "<html>EXPLORE<p><em><b><FONT SIZE='+2'>M</FONT></b>athematics Plane_Geometry_Trig</em></html>",
                    "<html>EXPLORE<p><em><b><FONT SIZE='+2'>R</FONT></b>eading SocStudies_Sciences</em></html>",
                    "<html>EXPLORE<p><em><b><FONT SIZE='+2'>R</FONT></b>eading Arts_Literature</em></html>",
                    "<html><em><b><FONT SIZE='+2'>R</FONT></b>ecord Number</em></html>"};
        } else if (TEST_TYPE == 11) {//EOC Test Types
            // Type 11 list of 28 entries. The five percent-correct tooltips each describe what
            // that column means for every course.
            tmp = new String[]{
                    "<html><em><b><FONT SIZE='+2'>D</FONT></b>elete Record</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's District</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's School</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Name</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's ID Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Social Security Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Date of Birth</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Type</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Month</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Year</em></html>",//tenth column
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Grade</em></html>",//eleventh column
                    "<html>EOC<p><em><b><FONT SIZE='+2'>C</FONT></b>ourse Name</em></html>",
                    "<html>EOC<p><em><b><FONT SIZE='+2'>S</FONT></b>cale Score</em></html>",
                    "<html>EOC<p><em><b><FONT SIZE='+2'>A</FONT></b>chievement Level</em></html>",
                    "<html>EOC<p><em><b><FONT SIZE='+2'>D</FONT></b>istrict Score</em></html>",//fifteeth column
                    "<html>EOC<p><em><b><FONT SIZE='+2'>D</FONT></b>istrict Grade</em></html>",
                    "<html>EOC<p><em><b><FONT SIZE='+2'>C</FONT></b>lass Section</em></html>",
                    "<html>EOC<p><em><b><FONT SIZE='+2'>T</FONT></b>eacher Last Name</em></html>",
                    "<html>EOC<p><em><b><FONT SIZE='+2'>T</FONT></b>eacher First Name</em></html>",
                    "<html>EOC<p><em><b><FONT SIZE='+2'>S</FONT></b>ession 1 Complete</em></html>",//twentieth column
                    "<html>EOC<p><em><b><FONT SIZE='+2'>S</FONT></b>ession 2 Complete</em></html>",
                    "<html>EOC<p><em><b><FONT SIZE='+2'>S</FONT></b>ession 3 Complete</em></html>",
                    "<html>EOC<p><em><b><FONT SIZE='+2'>P</FONT></b>ercent Correct 1</em><br><b>Algebra I</b>: Number and Number Relations<br><b>English II</b>: Writing Standard 2<br><b>Geometry</b>: Number and Number Relations</html>",
                    "<html>EOC<p><em><b><FONT SIZE='+2'>P</FONT></b>ercent Correct 2</em><br><b>Algebra I</b>: Algebra<br><b>English II</b>: Proof Reading Standard 3<br><b>Geometry</b>: Algebra and Patterns, Relations, and Functions</html>",
                    "<html>EOC<p><em><b><FONT SIZE='+2'>P</FONT></b>ercent Correct 3</em><br><b>Algebra I</b>: Measurement and Geometry<br><b>English II</b>: Reading and Responding Standards 1, 6<br><b>Geometry</b>: Measurement</html>",
                    "<html>EOC<p><em><b><FONT SIZE='+2'>P</FONT></b>ercent Correct 4</em><br><b>Algebra I</b>: Data Analysis, Prob, and Discreet Math<br><b>English II</b>: Reading and Responding Standard 7<br><b>Geometry</b>: Geometry</html>",
                    "<html>EOC<p><em><b><FONT SIZE='+2'>P</FONT></b>ercent Correct 5</em><br><b>Algebra I</b>: Patterns, Relations, and Functions<br><b>English II</b>: Using Information Resources Standard 5<br><b>Geometry</b>: Data Analysis, Prob, and Discreet Math</html>",
                    "<html><em><b><FONT SIZE='+2'>R</FONT></b>ecord Number</em></html>"};
        } else if (TEST_TYPE == 12) {//SAT-SUBJ Test Types
            // Type 12 list of 14 entries: identity, subject code, subject score and the record
            // number.
            tmp = new String[]{
                    "<html><em><b><FONT SIZE='+2'>D</FONT></b>elete Record</em></html>",//first column
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's District</em></html>",//second column
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's School</em></html>",//third column
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Name</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's ID Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Social Security Number</em></html>",
                    "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Date of Birth</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Type</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Month</em></html>",
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Year</em></html>",//tenth column
                    "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Grade</em></html>",//eleventh column
                    "<html>SAT-SUBJ<p><em><b><FONT SIZE='+2'>S</FONT></b>ubject Test Code</em></html>",
                    "<html>SAT_SUBJ<p><em><b><FONT SIZE='+2'>S</FONT></b>ubject Test Score</em></html>",//thirtheenth column
                    "<html><em><b><FONT SIZE='+2'>R</FONT></b>ecord Number</em></html>"};
        } else if (TEST_TYPE == 14) {//ELDA
            // Type 14 list of 28 entries. NOBR keeps each tooltip on one line.
            tmp = new String[]{
                    "<html><NOBR><em><b><FONT SIZE='+2'>D</FONT></b>elete Record</em></NOBR></html>",
                    "<html><NOBR><em><b><FONT SIZE='+2'>S</FONT></b>tudent's District</em></NOBR></html>",
                    "<html><NOBR><em><b><FONT SIZE='+2'>S</FONT></b>tudent's School</em></NOBR></html>",
                    "<html><NOBR><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Name</em></NOBR></html>",
                    "<html><NOBR><em><b><FONT SIZE='+2'>S</FONT></b>tudent's ID Number</em></NOBR></html>",
                    "<html><NOBR><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Social Security Number</em></NOBR></html>",
                    "<html><NOBR><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Date of Birth</em></NOBR></html>",
                    "<html><NOBR><em><b><FONT SIZE='+2'>T</FONT></b>est Type</em></NOBR></html>",
                    "<html><NOBR><em><b><FONT SIZE='+2'>T</FONT></b>est Month</em></NOBR></html>",
                    "<html><NOBR><em><b><FONT SIZE='+2'>T</FONT></b>est Year</em></NOBR></html>",//tenth column
                    "<html><NOBR><em><b><FONT SIZE='+2'>T</FONT></b>est Grade</em></NOBR></html>",//eleventh column
                    "<html><NOBR>Language<p><em><b><FONT SIZE='+2'>S</FONT></b>ummarized First or Native Language</em></NOBR></html>",
                    "<html><NOBR>Comprehension<p><em><b><FONT SIZE='+2'>C</FONT></b>omprehension Performance Level</em></NOBR></html>",
                    "<html><NOBR>Comp Score<p><em><b><FONT SIZE='+2'>C</FONT></b>omposite Score</em></NOBR></html>",
                    "<html><NOBR>Comp Level<p><em><b><FONT SIZE='+2'>C</FONT></b>omposite Performance Level</em></NOBR></html>",
                    "<html><NOBR>Read Raw<p><em><b><FONT SIZE='+2'>R</FONT></b>eading Raw Score</em></NOBR></html>",
                    "<html><NOBR>Read Scale<p><em><b><FONT SIZE='+2'>R</FONT></b>eading Scaled Score</em></NOBR></html>",
                    "<html><NOBR>Read Level<p><em><b><FONT SIZE='+2'>R</FONT></b>eading Proficiency Level</em></NOBR></html>",
                    "<html><NOBR>Write Raw<p><em><b><FONT SIZE='+2'>W</FONT></b>riting Raw Score</em></NOBR></html>",
                    "<html><NOBR>Write Scale<p><em><b><FONT SIZE='+2'>W</FONT></b>riting Scaled Score</em></NOBR></html>",
                    "<html><NOBR>Write Level<p><em><b><FONT SIZE='+2'>W</FONT></b>riting Proficiency Level</em></NOBR></html>",
                    "<html><NOBR>Listen Raw<p><em><b><FONT SIZE='+2'>L</FONT></b>istening Raw Score</em></NOBR></html>",
                    "<html><NOBR>Listen Scale<p><em><b><FONT SIZE='+2'>L</FONT></b>istening Scaled Score</em></NOBR></html>",
                    "<html><NOBR>Listen Level<p><em><b><FONT SIZE='+2'>L</FONT></b>istening Proficiency Level</em></NOBR></html>",
                    "<html><NOBR>Speak Raw<p><em><b><FONT SIZE='+2'>S</FONT></b>peaking Raw Score</em></NOBR></html>",
                    "<html><NOBR>Speak Scale<p><em><b><FONT SIZE='+2'>S</FONT></b>peaking Scaled Score</em></NOBR></html>",
                    "<html><NOBR>Speak Level<p><em><b><FONT SIZE='+2'>S</FONT></b>peaking Proficiency Level</em></NOBR></html>",
                    "<html><NOBR><em><b><FONT SIZE='+2'>R</FONT></b>ecord Number</em></NOBR></html>"};
        }

        // Type 0, and any index without its own branch, keeps the full list declared first.
        return tmp;
    }

    /**
     * The header assigns tooltips by view column, so entries for hidden columns are dropped and
     * the rest close up. For example, with SSAN (index 5) hidden, the date-of-birth tooltip at 6
     * moves into slot 5. Unused slots at the end stay null.
     */
    private void updateHeaderTooltips() {
        String[] reload = loadHeaderTooltips();
        int rCount = headers.size();
        String[] newHeaderTooltips = new String[rCount];
        int nIndex = 0;
        for (int rIndex = 0; rIndex < rCount; rIndex++) {
            if (columnsVisible[rIndex]) {
                newHeaderTooltips[nIndex] = reload[rIndex];
                nIndex++;
            }
        }
        jthtt.setToolTips(newHeaderTooltips);
    }

  public void setColumnWidth() {
    // The type is chosen the same way as in loadHeaderTooltips: testTypeC's index, 1 before the
    // dialog exists, and 0 in single-student mode.
    int TEST_TYPE = testTypeC!=null ? testTypeC.getSelectedIndex() : 1;
    // Override for single students
    if (singleStudentOnly) {
      TEST_TYPE = 0;
    }
    // Base width arrays. Each value is used as the minimum, maximum and preferred width at once,
    // so users cannot drag a column wider or narrower. The branches below replace them with arrays
    // sized for the chosen layout.
    int minArray[] =
      {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 40, 40, 40, 40, 40, 40, 40, 90, 30, 30, 30, 30,
       30, 30, 40, 90, 30, 30, 30, 30, 30, 30, 40, 90, 30, 30, 30, 30, 30, 40, 90, 30, 30, 30, 30, 40, 40, 40,
       40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40,
       40, 40, 40, 40, 40, 40, 40, 90, 40, 80, 40, 40, 60, 80, 80, 35, 35, 35, 35, 35, 35, 35, 35, 80, 80, 40,
       80, 40, 40, 80, 40, 40, 80, 40, 40, 80, 40, 40, 80, 60};
    int maxArray[] =
      {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 40, 40, 40, 40, 40, 40, 40, 90, 30, 30, 30, 30,
       30, 30, 40, 90, 30, 30, 30, 30, 30, 30, 40, 90, 30, 30, 30, 30, 30, 40, 90, 30, 30, 30, 30, 40, 40, 40,
       40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40,
       40, 40, 40, 40, 40, 40, 40, 90, 40, 80, 40, 40, 60, 80, 80, 35, 35, 35, 35, 35, 35, 35, 35, 80, 80, 40,
       80, 40, 40, 80, 40, 40, 80, 40, 40, 80, 40, 40, 80, 60};
    int prefArray[] =
      {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 40, 40, 40, 40, 40, 40, 40, 90, 30, 30, 30, 30,
       30, 30, 40, 90, 30, 30, 30, 30, 30, 30, 40, 90, 30, 30, 30, 30, 30, 40, 90, 30, 30, 30, 30, 40, 40, 40,
       40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40,
       40, 40, 40, 40, 40, 40, 40, 90, 40, 80, 40, 40, 60, 80, 80, 35, 35, 35, 35, 35, 35, 35, 35, 80, 80, 40,
       80, 40, 40, 80, 40, 40, 80, 40, 40, 80, 40, 40, 80, 60};
    // Button override for high score
    if (highScore.isSelected()) {
      // High-score widths: 21 entries for the 21 createHighHeaders columns, starting with DIS
      // because that layout has no DEL.
      minArray =
      new int[] {30, 30, 180, 60, 75, 80, 70, 25, 30, 30, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40};
      maxArray =
      new int[] {30, 30, 180, 60, 75, 80, 70, 25, 30, 30, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40};
      prefArray =
      new int[] {30, 30, 180, 60, 75, 80, 70, 25, 30, 30, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40};
    }
    else if (TEST_TYPE==0) {
      // Type 0 is the widest layout. Column 136 here is the 80-wide Language column, and 137, 139,
      // 142, 145, 148 and 151 are the Level columns that get combo-box editors below.
      minArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 40, 40, 40, 40, 40, 40, 40, 90, 30, 30,
                 30, 30, 30, 30, 40, 90, 30, 30, 30, 30, 30, 30, 40, 90, 30, 30, 30, 30, 30, 40, 90, 30, 30, 30, 30,
                 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 60,
                 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40,
                 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 90, 40, 80,
                 40, 40, 60, 80, 80, 35, 35, 35, 35, 35, 35, 35, 35, 80, 80, 40, 80, 40, 40, 80, 40, 40, 80, 40, 40,
                 80, 40, 40, 80, 60};
      maxArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 40, 40, 40, 40, 40, 40, 40, 90, 30, 30,
                 30, 30, 30, 30, 40, 90, 30, 30, 30, 30, 30, 30, 40, 90, 30, 30, 30, 30, 30, 40, 90, 30, 30, 30, 30,
                 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 60,
                 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40,
                 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 90, 40, 80,
                 40, 40, 60, 80, 80, 35, 35, 35, 35, 35, 35, 35, 35, 80, 80, 40, 80, 40, 40, 80, 40, 40, 80, 40, 40,
                 80, 40, 40, 80, 60};
      prefArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 40, 40, 40, 40, 40, 40, 40, 90, 30, 30,
                 30, 30, 30, 30, 40, 90, 30, 30, 30, 30, 30, 30, 40, 90, 30, 30, 30, 30, 30, 40, 90, 30, 30, 30, 30,
                 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 60,
                 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40,
                 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 90, 40, 80,
                 40, 40, 60, 80, 80, 35, 35, 35, 35, 35, 35, 35, 35, 80, 80, 40, 80, 40, 40, 80, 40, 40, 80, 40, 40,
                 80, 40, 40, 80, 60};
    }
    else if (TEST_TYPE==3) {
      // Type 3 widths: 26 entries, one per column of its layout, with the record number at 60.
      minArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40,
                 40, 40, 40, 40, 60};
      maxArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40,
                 40, 40, 40, 40, 60};
      prefArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40,
                 40, 40, 40, 40, 60};
    }
    else if (TEST_TYPE==4 | TEST_TYPE==12) {
      // Types 4 and 12 share this 15-entry array. Type 12's 14 columns use the first 14 entries,
      // so its record number gets 40 rather than 60.
      minArray =
      new int[] {30,30,30, 180, 60, 75,80,70,25, 40,25,40,40,40,
                 60};
      maxArray =
      new int[] {30,30,30, 180, 60, 75,80,70,25, 40,25,40,40,40,
                 60};
      prefArray =
      new int[] {30,30,30, 180, 60, 75,80,70,25, 40,25,40,40,40,
                 60};
    }
    else if (TEST_TYPE==5) {
      // Type 5 widths: 14 entries for its 14 columns.
      minArray =
      new int[] {30,30,30, 180, 60,75,80,70,25,40,25,40,40,
                 60};
      maxArray =
      new int[] {30,30,30, 180, 60,75,80,70,25,40,25,40,40,
                 60};
      prefArray =
      new int[] {30,30,30, 180, 60,75,80,70,25,40,25,40,40,
                 60};
    }
    else if (TEST_TYPE==6) {
      // Type 6 widths, covering the subject-level block and the norm-referenced columns.
      minArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 40, 40, 40, 40, 40, 40, 40, 90, 30, 30,
                 30, 30, 30, 30, 40, 90, 30, 30, 30, 30, 30, 30, 40, 90, 30, 30, 30, 30, 30, 40, 90, 30, 30, 30, 30,
                 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 40,
                 40, 40, 40, 40, 40, 40, 60};
      maxArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 40, 40, 40, 40, 40, 40, 40, 90, 30, 30,
                 30, 30, 30, 30, 40, 90, 30, 30, 30, 30, 30, 30, 40, 90, 30, 30, 30, 30, 30, 40, 90, 30, 30, 30, 30,
                 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 40,
                 40, 40, 40, 40, 40, 40, 60};
      prefArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 40, 40, 40, 40, 40, 40, 40, 90, 30, 30,
                 30, 30, 30, 30, 40, 90, 30, 30, 30, 30, 30, 30, 40, 90, 30, 30, 30, 30, 30, 40, 90, 30, 30, 30, 30,
                 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 40,
                 40, 40, 40, 40, 40, 40, 60};
    }
    else if(TEST_TYPE==7){
      // Type 7 widths; type 8 uses an identical array below.
      minArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40,
                 40, 40, 40, 40, 60};
      maxArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40,
                 40, 40, 40, 40, 60};
      prefArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40,
                 40, 40, 40, 40, 60};
    }
    else if(TEST_TYPE==8){
      minArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40,
                 40, 40, 40, 40, 60};
      maxArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40,
                 40, 40, 40, 40, 60};
      prefArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40,
                 40, 40, 40, 40, 60};
    }
    else if (TEST_TYPE==11) {
      // Type 11 widths: 90 at index 11 for the course name, and 80 at 13 for the level and at 17
      // and 18 for the teacher names.
      minArray =
      new int[] {30,30,30, 180, 60, 75,80,70,25, 40,25, 90,
                 40,80,40,40,60, 80,80,35,35,35, 35,35,35,35,35,
                 60};
      maxArray =
      new int[] {30,30,30, 180, 60, 75,80,70,25, 40,25, 90,
                 40,80,40,40,60, 80,80,35,35,35, 35,35,35,35,35,
                 60};
      prefArray =
      new int[] {30,30,30, 180, 60, 75,80,70,25, 40,25, 90,
                 40,80,40,40,60, 80,80,35,35,35, 35,35,35,35,35,
                 60};
    }
    else if (TEST_TYPE==13) {
      // Type 13 widths: every score column is 35 wide and the record number 60.
      minArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 35, 35, 35, 35, 35, 35, 35, 35, 35, 35,
                 35, 35, 35, 35, 35, 35, 35, 60};
      maxArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 35, 35, 35, 35, 35, 35, 35, 35, 35, 35,
                 35, 35, 35, 35, 35, 35, 35, 60};
      prefArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 35, 35, 35, 35, 35, 35, 35, 35, 35, 35,
                 35, 35, 35, 35, 35, 35, 35, 60};
    }
    else if (TEST_TYPE==14) {
      // Type 14 widths: the language, comprehension and every level column are 80 wide, and the
      // raw and scale scores 40.
      minArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 80, 80, 40, 80, 40, 40, 80, 40, 40, 80,
                 40, 40, 80, 40, 40, 80, 60};
      maxArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 80, 80, 40, 80, 40, 40, 80, 40, 40, 80,
                 40, 40, 80, 40, 40, 80, 60};
      prefArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 80, 80, 40, 80, 40, 40, 80, 40, 40, 80,
                 40, 40, 80, 40, 40, 80, 60};
    }

    // Create Default Renderer with Column Background Colors
    ///////////////////////////////////////////////////////
    DefaultTableCellRenderer[] defaultRenderer = new DefaultTableCellRenderer[headers.size()];
    // One renderer per data column, tinted by position for the chosen layout. Positions outside
    // the listed ranges keep the default background.
    for (int x=0; x<headers.size(); x++) {
      defaultRenderer[x] = new DefaultTableCellRenderer();
      // High-score ranges: 0 to 4 are yellow identity columns; 5 to 9 (date of birth, test, grade,
      // gender, ethnicity) are gray; each subject's score and level pair then takes its subject
      // colour; the pass column at 20 is gray.
      if (highScore.isSelected() ) {
        if (x<5)
          defaultRenderer[x].setBackground(YELLOW);
        else if (x<10)
          defaultRenderer[x].setBackground(GRAY);
        else if (x<12)
          defaultRenderer[x].setBackground(READING);
        else if (x<14)
          defaultRenderer[x].setBackground(ELA);
        else if (x<16)
          defaultRenderer[x].setBackground(MATH);
        else if (x<18)
          defaultRenderer[x].setBackground(SCI);
        else if (x<20)
          defaultRenderer[x].setBackground(SOC);
        else if (x<81)
          defaultRenderer[x].setBackground(GRAY);
      }
      else if (TEST_TYPE==3 | TEST_TYPE==4) {
        // Types 3 and 4 share these ranges, which follow type 3's columns: English 11 to 13, math
        // 14 to 17, reading 18 to 20, science 21, composite 22 and the writing pair 23 to 24. Type
        // 4's three scores at 11 to 13 therefore all take the first tint.
        if (x<1) {
          defaultRenderer[x].setHorizontalAlignment(SwingConstants.CENTER);
          defaultRenderer[x].setBackground(RED);
        }
        else if (x<7)
          defaultRenderer[x].setBackground(YELLOW);
        else if (x<11)
          defaultRenderer[x].setBackground(GRAY);
        else if (x<14)
          defaultRenderer[x].setBackground(ELA);
        else if (x<18)
          defaultRenderer[x].setBackground(MATH);
        else if (x<21)
          defaultRenderer[x].setBackground(READING);
        else if (x<22)
          defaultRenderer[x].setBackground(SCI);
        else if (x<23)
          defaultRenderer[x].setBackground(SOC);
        else if (x<25)
          defaultRenderer[x].setBackground(ELA);
        else if (x<81)
          defaultRenderer[x].setBackground(GRAY);
      }
      else if (TEST_TYPE==13) {
        // Type 13 is coloured in groups of four: 11 to 14 reading, 15 to 18 language in the ELA
        // tint, 19 to 22 math, and 23 to 26 survey core in the SCI tint.
        if (x<1) {
          defaultRenderer[x].setHorizontalAlignment(SwingConstants.CENTER);
          defaultRenderer[x].setBackground(RED);
        }
        else if (x<7)
          defaultRenderer[x].setBackground(YELLOW);
        else if (x<11)
          defaultRenderer[x].setBackground(GRAY);
        else if (x<15)
          defaultRenderer[x].setBackground(READING);
        else if (x<19)
          defaultRenderer[x].setBackground(ELA);
        else if (x<23)
          defaultRenderer[x].setBackground(MATH);
        else if (x<27)
          defaultRenderer[x].setBackground(SCI);
        else if (x<81)
          defaultRenderer[x].setBackground(GRAY);
      }
      else if (TEST_TYPE==11 | TEST_TYPE==14) {
        // Types 11 and 14 tint only the DEL, identity and test columns; their score columns keep
        // the default background.
        if (x<1) {
          defaultRenderer[x].setHorizontalAlignment(SwingConstants.CENTER);
          defaultRenderer[x].setBackground(RED);
        }
        else if (x<7)
          defaultRenderer[x].setBackground(YELLOW);
        else if (x<11)
          defaultRenderer[x].setBackground(GRAY);
      }
      // All other test types
      else {
        // All other types use the subject-level layout: 11 and 12 are the reading score and level,
        // 13 to 16 one level per subject, 17 to 24 the ELA block, 25 to 32 math, 33 to 39 science
        // and 40 to 45 social studies. Later ranges cover the EX and norm-referenced columns of
        // layouts 0 and 6.
        if (x<1) {
          defaultRenderer[x].setHorizontalAlignment(SwingConstants.CENTER);
          defaultRenderer[x].setBackground(RED);
        }
        else if (x<7)
          defaultRenderer[x].setBackground(YELLOW);
        else if (x<11)
          defaultRenderer[x].setBackground(GRAY);
        else if (x<13)
          defaultRenderer[x].setBackground(READING);
        else if (x==13)
          defaultRenderer[x].setBackground(ELA);
        else if (x==14)
          defaultRenderer[x].setBackground(MATH);
        else if (x==15)
          defaultRenderer[x].setBackground(SCI);
        else if (x==16)
          defaultRenderer[x].setBackground(SOC);
        else if (x<25)
          defaultRenderer[x].setBackground(ELA);
        else if (x<33)
          defaultRenderer[x].setBackground(MATH);
        else if (x<40)
          defaultRenderer[x].setBackground(SCI);
        else if (x<46)
          defaultRenderer[x].setBackground(SOC);
        else if (x<49)
          defaultRenderer[x].setBackground(ELA);
        else if (x<53)
          defaultRenderer[x].setBackground(SCI);
        else if (x<57)
          defaultRenderer[x].setBackground(SOC);
        else if (x<61)
          defaultRenderer[x].setBackground(ELA);
        else if (x<65)
          defaultRenderer[x].setBackground(MATH);
        else if (x<69)
          defaultRenderer[x].setBackground(GRAY);
        else if (x<70)
          defaultRenderer[x].setBackground(ELA);
        else if (x<71)
          defaultRenderer[x].setBackground(GRAY);
        else if (x<72)
          defaultRenderer[x].setBackground(MATH);
        else if (x<73)
          defaultRenderer[x].setBackground(SCI);
        else if (x<74)
          defaultRenderer[x].setBackground(SOC);
        else if (x<76)
          defaultRenderer[x].setBackground(ELA);
        else if (x<79)
          defaultRenderer[x].setBackground(MATH);
        else if (x<81)
          defaultRenderer[x].setBackground(GRAY);
      }

    } // ---- End of FOR Default Renderer ----

    // Set Column Widths
    /////////////////////////////////////////////////
    int columnCount = tableModel.getColumnCount();
    // The loop walks view columns, and getNumber turns each into its data index so that widths,
    // renderers and editors stay with their data column when others are hidden. For example, with
    // SSAN hidden, view column 5 maps to data column 6 and gets width 80 and the date-of-birth
    // tint.
    for (int j=0; j<columnCount; j++) {
      int col = tableModel.getNumber(j);
      column = listTable.getColumnModel().getColumn(j);

      listTable.sizeColumnsToFit(0);

      // Equal minimum, maximum and preferred values fix each column's width.
      column.setMinWidth(minArray[col]);
      column.setMaxWidth(maxArray[col]);
      column.setPreferredWidth(prefArray[col]);
      // The renderer is chosen by data index, so a column keeps its subject colour wherever it
      // appears in the view.
      column.setCellRenderer(defaultRenderer[col]);

      // Set Extra Combo Box editors for each column
      //////////////////////////////////////////////
      if (col==8)
        column.setCellEditor(new MyComboBoxEditor(getMonths()));
      // Data column 8 above gets the month list; column 9 gets ten calendar years starting five
      // years before schoolYearS's first two digits.
      if (col==9)
        column.setCellEditor(new MyComboBoxEditor(getYears(schoolYearS, 5, 10)));
      // Column 10 gets the grade list. Column 11's editor then depends on the layout: subject
      // codes for type 12, course names for type 11, and language and level lists for type 14.
      if (col==10)
        column.setCellEditor(new MyComboBoxEditor(getGrades()));
      //Test Code
      if (TEST_TYPE==12 & col==11)
        column.setCellEditor(new MyComboBoxEditor(getTestCodes()));
      // EOC Course drop-down box
      else if (TEST_TYPE==11 & col==11)
        column.setCellEditor(new MyComboBoxEditor(getEocCourses()));
      else if (TEST_TYPE==14) {
        // In type 14, column 11 is Language, and 12, 14, 17, 20, 23 and 26 are the comprehension,
        // composite, reading, writing, listening and speaking level columns.
        if (col==11) // Language
          column.setCellEditor(new MyComboBoxEditor(getLanguage()));
        else if (col==12 | col==14 | col==17 | col==20 | col==23 | col==26) // Level
          column.setCellEditor(new MyComboBoxEditor(getEldaLevels()));
      }
      else if (TEST_TYPE==0) {
        if (col==136) // Language
          column.setCellEditor(new MyComboBoxEditor(getLanguage()));
        else if (col==137 | col==139 | col==142 | col==145 | col==148 | col==151) // Level
          column.setCellEditor(new MyComboBoxEditor(getEldaLevels()));
      }

      // Header renderer is applied again because the structure change recreated the column.
      column.setHeaderRenderer(tableCellRenderer);
    }
    // Tooltips are recompacted for the current flags; loadTable calls this again after the menus
    // rewrite visibility.
    updateHeaderTooltips();
  } // End of setColumnWidth()

   /**
    * Runs on every loadTable, so the buttons and their listeners are rebuilt from scratch each
    * time. removeAll on the reused southPanel keeps older buttons from piling up.
    */
   private void setButtonPanel() {
      // ***************************************************************************
      // Create the button panel -- North (buttons) , South( Status Bar )
      // ***************************************************************************
      if ( southPanel == null ) {
         southPanel = new JPanel(new BorderLayout());
      }
      else {
         southPanel.removeAll();
      }
      // 60 pixels tall: the button row goes north and the status bar south.
      southPanel.setPreferredSize(new Dimension(0,60));
      southPanel.setBackground(YELLOW);
      statusBar = new grStatusBar();
      // -------------------------------------------------------------------------
      // create contents of south panel
      // add status bar to south panel
      // -------------------------------------------------------------------------
      JPanel buttonPanel = new JPanel(new GridLayout(1,10,5,10));
      buttonPanel.setSize(new Dimension(0,35));
      buttonPanel.setBackground(YELLOW);
      // -------------------------------------------------------------------------
      // add buttons to panel
      // -------------------------------------------------------------------------
      southPanel.setBorder(new BevelBorder(BevelBorder.LOWERED)); // lowered
      southPanel.add(statusBar,BorderLayout.SOUTH);
      southPanel.add(buttonPanel,BorderLayout.NORTH);
      saveB = new UIButton("Save New");
      saveB.addMouseListener(this);
      saveB.setBorder(new BevelBorder(BevelBorder.RAISED));
      setupB = new UIButton("Setup");
      setupB.addMouseListener(this);
      setupB.setBorder(new BevelBorder(BevelBorder.RAISED));
      findB = new UIButton("Find Student");
      findB.addMouseListener(this);
      findB.setBorder(new BevelBorder(BevelBorder.RAISED));
      printSelectB = new UIButton("Print Selected");
      printSelectB.addMouseListener(this);
      printSelectB.setBorder(new BevelBorder(BevelBorder.RAISED));
      printAllB = new UIButton("Print All");
      printAllB.addMouseListener(this);
      printAllB.setBorder(new BevelBorder(BevelBorder.RAISED));
      closeB = new UIButton("Close");
      closeB.addMouseListener(this);
      closeB.setBorder(new BevelBorder(BevelBorder.RAISED));
      helpB = new UIButton("Help");
      helpB.addMouseListener(this);
      helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
      termsB = new UIButton("Terms");
      termsB.addMouseListener(this);
      termsB.setBorder(new BevelBorder(BevelBorder.RAISED));
      // vButton is the one button not recreated here, so it is the same component added to each
      // new panel.
      vButton.addMouseListener(this);
      // ***************************************************************************
      // action listeners for button panel
      // ***************************************************************************
      saveB.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            // build vector object
            Vector saveData = new Vector(1,1);
            // Save New copies the entry row, model row 0, column by column in data order.
            for ( int ii=0; ii < headers.size(); ++ii ) {
               saveData.addElement(tableModel.getDataValue(0,ii));
            }
            // add vector object to table's vector array
            String rec = (String)tableModel.getRecnumValue(0);
            if ( !rec.equals("") ) {
               rows.insertElementAt(saveData,1);
            }
            // remake the bidimensional object array
            Object[][] obj = VOV2MDObjectArray.fixVector(rows,rows.size(),headers.size());
            // recreate the table
            tableModel.addRow(obj);
         }
      });
      // ***************************************************************************
      // action listeners for button panel
      // ***************************************************************************
      setupB.addActionListener(new ActionListener() {
         // Shows the existing dialog again without rebuilding it, so the earlier choices are still
         // there.
         public void actionPerformed(ActionEvent e) { setupFrame.setVisible(true); }
      });
      findB.addActionListener(new ActionListener() {
         // Replaces the table with the entry row and the records of the one student chosen in the
         // find box.
         public void actionPerformed(ActionEvent e) { getStudentData(); }
      });
      printSelectB.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            // display the status bar
            statusBar.setText("Please Wait, Loading Print Reporting Components...");
            // The status bar range covers every table row.
            int totalRows = listTable.getRowCount();
            statusBar.setMinimum(0);
            statusBar.setMaximum(totalRows);
            statusBar.setVisible(true);
            // get selected rows
            int[] rowPrint = listTable.getSelectedRows();
            // no selection (ergo) set selection for all rows
            boolean row=false;
            // With nothing selected, every row is selected and printed.
            if ( rowPrint.length==0 ) {
               listTable.setRowSelectionInterval(0,totalRows-1);
               rowPrint = listTable.getSelectedRows();
            }
            // prerequisite header info
            statusBar.setText("Please Wait, Formatting Report Heading Components...");
            // The report heading comes from the setup choices. In single-student mode those combos
            // were never created, so the texts are blank and the subtitle is fixed.
            String subHeader = (singleStudentOnly) ? "All Test Scores"
            : testTypeC.getSelectedItem().toString()+" Test Scores";
            String left1=(singleStudentOnly) ? ""
            : "Year: "+setupYearC.getSelectedItem().toString();
            String left2=(singleStudentOnly) ? ""
            : "School: "+mySchoolsTextField.getText();
            String left3=(singleStudentOnly) ? ""
            : "Grades: "+gradeFromC.getSelectedItem().toString()+" - "+
               gradeToC.getSelectedItem().toString();
            String right1 = "";
            String right2=(singleStudentOnly) ? ""
            : "Ethnic: "+ethnicC.getSelectedItem().toString();
            String right3=(singleStudentOnly) ? ""
            : "Gender: "+genderC.getSelectedItem().toString();
            statusBar.setText("Please Wait, Loading Print Reporting Components...");
            // print the whole damn thing
            boolean tmpDelete = columnsVisible[0];
            // DEL is hidden while miscPrintJTable is built and restored afterwards. Each change
            // pushes the flags to the model, fires a structure change that recreates the view
            // columns, and reruns setColumnWidth to restore widths, renderers and editors.
            // High-score layouts have no DEL, so this step is skipped there.
            if ( !highScore.isSelected() ) {
               columnsVisible[0] = false;
               tableModel.updateColumnsVisible(columnsVisible);
               ((AbstractTableModel)listTable.getModel()).fireTableStructureChanged();
               setColumnWidth();
            }
            // The row flag passed here is always false.
            miscPrintJTable printme = new miscPrintJTable(listTable,rowPrint,row,
               "Test Scores Editor","miscLeapGeeEditor","Test Scores Editor",
               subHeader,left1,left2,left3,right1,right2,right3,false,false);
            // The DEL flag returns to what it was before printing.
            if ( !highScore.isSelected() ) {
               columnsVisible[0] = tmpDelete;
               tableModel.updateColumnsVisible(columnsVisible);
               ((AbstractTableModel)listTable.getModel()).fireTableStructureChanged();
               setColumnWidth();
            }
            // The status bar is cleared and hidden once the print component returns.
            statusBar.setText(null);
            statusBar.setVisible(false);
         }// end printSelectB
      });
      printAllB.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            // display the status bar
            statusBar.setText("Please Wait, Loading Print Reporting Components...");
            // Print All always selects every row first.
            int totalRows = listTable.getRowCount();
            // select and get all rows
            listTable.setRowSelectionInterval(0,totalRows-1);
            int[] rowPrint = listTable.getSelectedRows();
            // prerequisite header info
            statusBar.setText("Please Wait, Formatting Report Heading Components...");
            String subHeader = (singleStudentOnly) ? "All Test Scores"
            : testTypeC.getSelectedItem().toString()+" Test Scores";
            String left1=(singleStudentOnly) ? ""
            : "Year: "+setupYearC.getSelectedItem().toString();
            String left2=(singleStudentOnly) ? ""
            : "School: "+mySchoolsTextField.getText();
            String left3=(singleStudentOnly) ? ""
            : "Grades: "+gradeFromC.getSelectedItem().toString()+" - "+
               gradeToC.getSelectedItem().toString();
            String right1 = "";
            String right2=(singleStudentOnly) ? ""
            : "Ethnic: "+ethnicC.getSelectedItem().toString();
            String right3=(singleStudentOnly) ? ""
            : "Gender: "+genderC.getSelectedItem().toString();
            statusBar.setText("Please Wait, Loading Print Reporting Components...");
            // print the whole damn thing
            boolean tmpDelete = columnsVisible[0];
            if ( !highScore.isSelected() ) {
               columnsVisible[0] = false;
               tableModel.updateColumnsVisible(columnsVisible);
               ((AbstractTableModel)listTable.getModel()).fireTableStructureChanged();
               setColumnWidth();
            }
            miscPrintJTable printme = new miscPrintJTable(listTable,rowPrint,false,
               "Test Scores Editor","miscLeapGeeEditor","Test Scores Editor",
               subHeader,left1,left2,left3,right1,right2,right3,false,false);
            if ( !highScore.isSelected() ) {
               columnsVisible[0] = tmpDelete;
               tableModel.updateColumnsVisible(columnsVisible);
               ((AbstractTableModel)listTable.getModel()).fireTableStructureChanged();
               setColumnWidth();
            }
            statusBar.setText(null);
            statusBar.setVisible(false);
         }// end printAllB
      });
      closeB.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            // Setup choices are saved on close only in full mode; single-student mode has neither
            // Preference nor the setup combos.
            if ( !singleStudentOnly ) {
               // Save the setup data
               saveSetupOptions();
            }
            // cleanup releases the title panel and the setup dialog before the frame itself is
            // disposed.
            cleanup();
            dispose();
         }// end closeB
      });
      helpB.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            // The wait cursor stays on while the help box is built and is reset as soon as its
            // constructor returns.
            setCursor(wCURSOR);
            new miscHelpBox(miscLeapGeeEditor.this,
               "Test Scores Editor","[helpmiscLeapGeeEditor]",
               "miscLeapGeeEditor.txt",true);
            setCursor(dCURSOR);
         }
      });
      termsB.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            setCursor(wCURSOR);
            // The terms window is created only for its own behaviour; the reference is not used
            // again.
            miscDoTerms dTerms = new miscDoTerms();
            setCursor(dCURSOR);
         }
      });
      // ***************************************************************************
      // Menu Bar for Button Panel
      // ***************************************************************************
      columnsMenu = createMenus(listTable);
      // The Hide Columns menu, rebuilt from the current headers, is wrapped in ComboMenuBar so it
      // sits in the grid like a button, in the same blue as the enabled buttons.
      hideB = new ComboMenuBar(columnsMenu,new Color(119,181,238));
      hideB.setBackground(new Color(119,181,238));
      hideB.setForeground(BLACK);
      hideB.setMargin(new Insets(0,0,0,0));
      hideB.setPreferredSize(new Dimension(55,27));
      hideB.setBorder(new ButtonSoftBorder());
      // ***************************************************************************
      // Add buttons
      // ***************************************************************************
      buttonPanel.add(saveB,null);
      // The buttons are laid out left to right in one grid row.
      buttonPanel.add(setupB,null);
      buttonPanel.add(findB,null);
      buttonPanel.add(hideB,null);
      buttonPanel.add(printSelectB,null);
      buttonPanel.add(printAllB,null);
      buttonPanel.add(closeB,null);
      buttonPanel.add(helpB,null);
      buttonPanel.add(termsB,null);
      buttonPanel.add(vButton,null);
      // ***************************************************************************
      // Enable/Disable buttons
      // ***************************************************************************
      if ( singleStudentOnly ) {
         // Setup is switched off in single-student mode because its dialog was never built.
         setupB.setEnabled(false);
         setupB.setColor(PamsColor.BLACK);
         setupB.setForeground(PamsColor.BUTTON_GRAY);
      }
      // Save New and Find Student are enabled only in full, non-high-score mode, the same rule
      // highScore_actionPerformed applies when the checkbox changes.
      if ( !singleStudentOnly && !highScore.isSelected() ) {
         saveB.setEnabled(true);
         saveB.setColor(new Color(119,181,238));
         saveB.setForeground(PamsColor.BLACK);
         findB.setEnabled(true);
         findB.setColor(new Color(119,181,238));
         findB.setForeground(PamsColor.BLACK);
      }
      else {
         saveB.setEnabled(false);
         saveB.setColor(PamsColor.BLACK);
         saveB.setForeground(PamsColor.GRAY);
         findB.setEnabled(false);
         findB.setColor(PamsColor.BLACK);
         findB.setForeground(PamsColor.GRAY);
      }
   }

   /**
    * Builds one checkbox per header in groups of 20: 0 to 19 directly in the menu, 20 to 39 in
    * subMenuA, 40 to 59 in subMenuB inside A, 60 to 79 in C inside B, and 80 to 99 in D inside C.
    * Only the first 100 headers get a checkbox.
    */
   private JMenu createMenus(JTable myTable) {
      JMenu columnsMenu = new JMenu("Hide Columns");
      columnsMenu.setHorizontalAlignment(SwingConstants.RIGHT);
      // The plain "Hide Columns" item takes position 0, as "Continued" and "Continued More" do in
      // the submenus, which is why the checkbox handler reads getMenuComponent(c + 1).
      columnsMenu.add("Hide Columns");
      int colCount = headers.size();
      JMenu subMenuA = new JMenu("Continued >");
      subMenuA.add("Continued");
      JMenu subMenuB = new JMenu("Continued More >>");
      subMenuB.add("Continued More");
      JMenu subMenuC = new JMenu("Continued More >>");
      subMenuC.add("Continued More");
      JMenu subMenuD = new JMenu("Continued More >>");
      subMenuD.add("Continued More");
      int headerNumber=0;
      Vector tmpHeaders=new Vector(1,1);
      for ( int colIndex=0; colIndex < colCount; colIndex++ ) {
         // The first 20 headers share headerNumber 0 and the full headers vector as their label
         // list.
         if ( colIndex < 20 ) {
            columnsMenu.add(createCheckboxMenuItem(headers.get(colIndex).toString(),
                              colIndex,myTable,columnsMenu,headers,headerNumber));
         }
         else if ( colIndex < 40 ) {
            // At the start of each group of 20, headerNumber goes up by one and tmpHeaders is
            // filled with that group's labels. Each checkbox keeps its group's list and number so
            // a click can be turned back into a header index.
            if ( (colIndex % 20) == 0 ) {
               tmpHeaders = new Vector(1,1);
               headerNumber += 1;
               int max = colIndex+20;
               if ( max > colCount ) { max = colCount; }
               for ( int h=colIndex; h < max; h++ ) { tmpHeaders.add(headers.get(h)); }
            }
            subMenuA.add(createCheckboxMenuItem(headers.get(colIndex).toString(),
                           colIndex,myTable,subMenuA,tmpHeaders,headerNumber));
         }
         else if ( colIndex < 60 ) {
            if ( (colIndex % 20) == 0 ) {
               tmpHeaders = new Vector(1,1);
               headerNumber += 1;
               int max = colIndex+20;
               if ( max > colCount ) { max = colCount; }
               for ( int h=colIndex; h < max; h++ ) { tmpHeaders.add(headers.get(h)); }
            }
            subMenuB.add(createCheckboxMenuItem(headers.get(colIndex).toString(),
                           colIndex,myTable,subMenuB,tmpHeaders,headerNumber));
            // The submenu chain is linked when the last column is reached and again by the checks
            // after the loop; adding a component to the parent that already holds it only moves
            // it, so one copy remains.
            if ( (colIndex+1) == colCount ) { subMenuA.add(subMenuB); }
         }
         else if ( colIndex < 80 ) {
            if ( (colIndex % 20) == 0 ) {
               tmpHeaders = new Vector(1,1);
               headerNumber += 1;
               int max = colIndex+20;
               if ( max > colCount ) { max = colCount; }
               for ( int h=colIndex; h < max; h++ ) { tmpHeaders.add(headers.get(h)); }
            }
            subMenuC.add(createCheckboxMenuItem(headers.get(colIndex).toString(),
                           colIndex,myTable,subMenuC,tmpHeaders,headerNumber));
            if ( (colIndex+1) == colCount ) { subMenuB.add(subMenuC); }
         }
         else if ( colIndex < 100 ) {
            if ( (colIndex % 20) == 0 ) {
               tmpHeaders = new Vector(1,1);
               headerNumber += 1;
               int max = colIndex+20;
               if ( max > colCount ) { max = colCount; }
               for ( int h=colIndex; h < max; h++ ) { tmpHeaders.add(headers.get(h)); }
            }
            subMenuD.add(createCheckboxMenuItem(headers.get(colIndex).toString(),
                           colIndex,myTable,subMenuD,tmpHeaders,headerNumber));
            if ( (colIndex+1) == colCount ) { subMenuC.add(subMenuD); }
         }
      }
      // A submenu is attached only when there are headers beyond the previous group.
      if ( colCount > 20 ) { columnsMenu.add(subMenuA); }
      if ( colCount > 40 ) { subMenuA.add(subMenuB); }
      if ( colCount > 60 ) { subMenuB.add(subMenuC); }
      if ( colCount > 80 ) { subMenuC.add(subMenuD); }
      // Hovering over the menu triggers the pink highlight in mouseEntered.
      columnsMenu.addMouseListener(this);
      return columnsMenu;
   }

   /**
    * Sets the initial state and writes it into columnsVisible: SSAN off unless showSSAN is
    * checked, Record always off, DEL off in single-student mode, everything else on.
    */
   private JCheckBox createCheckboxMenuItem(String name, final int col, final JTable myTable, final JMenu columnsMenu, final Vector headerV, final int headerNumber ) {
      JCheckBox checkboxMenuItem = new JCheckBox(name);
      if ( (!showSSAN.isSelected()&name.equals("SSAN")) | name.equals("Record") ) {
         checkboxMenuItem.setSelected(false);
         columnsVisible[col]=false;
      }
      else if ( singleStudentOnly & name.equals("DEL") ) {
         checkboxMenuItem.setSelected(false);
         columnsVisible[col]=false;
      }
      else {
         checkboxMenuItem.setSelected(true);
         columnsVisible[col]=true;
      }
      // On click, the checkbox text is matched against its group's labels, and position c in the
      // group maps to header c + 20 * headerNumber. Example: "Vo2" is the ninth label of the 40 to
      // 59 group in layout 0, so c = 8, headerNumber = 2 and flag 48 changes.
      checkboxMenuItem.addActionListener( new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            try {
               String event = e.getActionCommand();
               int num = headerV.size();
               for ( int c=0; c < num; c++ ) {
                  String colName = headerV.get(c).toString();
                  if ( event.equals(colName) ) {
                     // The checkbox sits one position after its label index because of the title
                     // item at position 0.
                     JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(c+1);
                     if ( headerNumber > 0 ) {
                               int pos = c + (headerNumber * 20);
                                  columnsVisible[pos] = check.isSelected();
                     }
                     else {
                        columnsVisible[c] = check.isSelected();
                     }
                     // The array is handed to the model, the structure-changed event rebuilds the
                     // view columns, and setColumnWidth restores widths, renderers, editors and
                     // tooltips.
                     tableModel.updateColumnsVisible(columnsVisible);
                     ((AbstractTableModel)myTable.getModel()).fireTableStructureChanged();
                     setColumnWidth();
                  }
               }
            }
            catch ( Exception eio ) {
                  // Failures in the handler are only printed.
                  System.out.println("createCheckboxMenuItem:actionPerformed "+eio.getMessage());
                  eio.printStackTrace();
            }
         }
      });
      return checkboxMenuItem;
   }

   private void setConPane() {
      // ***************************************************************************
      // Set the main pane: title panel (North), table panel (Center),
      // button and status bar panel (South)
      // ***************************************************************************
      Container conPane = null;
      // Title north, table centre, buttons south. southPanel has to exist already, which
      // setTablePanel makes sure of through loadTable.
      conPane = getContentPane();
      conPane.setLayout(new BorderLayout());
      conPane.setBackground(DK_GREEN);
      conPane.add(titlePanel, BorderLayout.NORTH);
      conPane.add(tablePanel, BorderLayout.CENTER);
      conPane.add(southPanel, BorderLayout.SOUTH);
   }

    /**
     * Creates and shows the setup pane, or disposes it if it is already open
     */
    public void setsetupFrame() {
        setupFrame.setTitle("Test Scores Editor Setup Options");
        setupFrame.setResizable(false);
        if (setupOpen == false) {
            setupOpen = true;
            // Fourteen rows, one per grid cell with 5-pixel gaps; each branch below fills the row
            // whose index matches.
            int ROWS = 14;
            dConPane.setLayout(new GridLayout(ROWS, 1, 0, 5));
            dConPane.setBackground(DK_GREEN);

            for (int rowIndex = 0; rowIndex < ROWS; rowIndex++) {

                JPanel panel = new JPanel();
                panel.setBackground(DK_GREEN);

                if (rowIndex == 0) {
                    panel.setLayout(new GridLayout(1, 6, 5, 0));
                    JLabel grYearL = new JLabel("Sch Year:");
                    grYearL.setForeground(YELLOW);
                    grYearL.setHorizontalAlignment(SwingConstants.RIGHT);

                    // setupYearC is built before getDistricts, which reads its selection to list
                    // that year's districts. The combo is editable, so a typed year is accepted,
                    // and its listener copies every selection into schoolYearS.
                    setupYearC = getYears();
                    setupYearC.setEditable(true);
                    setupYearC.setPreferredSize(new Dimension(60, 20));
                    setupYearC.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            schoolYearS = setupYearC.getSelectedItem().toString();
                        }
                    });

                    JLabel DistrictL = new JLabel("District:");
                    DistrictL.setForeground(YELLOW);
                    DistrictL.setHorizontalAlignment(SwingConstants.RIGHT);

                    // The district list depends on the year selected when the dialog is built;
                    // changing the year later does not reload it.
                    districtC = getDistricts();

                    panel.add(new JLabel(), null);
                    panel.add(grYearL, null);
                    panel.add(setupYearC, null);
                    panel.add(DistrictL, null);
                    panel.add(districtC, null);
                    panel.add(new JLabel(), null);
                } else if (rowIndex == 1) {
                    panel.setLayout(new GridLayout(1, 3, 5, 0));
                    JLabel SchoolL = new JLabel("School:");
                    SchoolL.setForeground(YELLOW);
                    SchoolL.setHorizontalAlignment(SwingConstants.RIGHT);
                    mySchoolsTextField = new JTextField();
                    mySchoolsTextField.setText(schoolNumberS);
                    mySchoolsTextField.addMouseListener(new java.awt.event.MouseAdapter() {
                        @Override
                        public void mousePressed(MouseEvent me) {
                            // Clicking the school field opens miscSchoolList for the current year
                            // and district and replaces the field with the returned text, which
                            // getAllStudentData splits on commas.
                            miscSchoolList msl = new miscSchoolList(master, setupFrame, schoolYearS, districtC.getSelectedItem().toString(), true);
                            mySchoolsTextField.setText(msl.getString());
                        }
                    });

                    // Users under pk "Y" whose school is not "700" see only their own district.
                    if (hasKP == true) {
                        //Make him pick from his school districts
                        if (!schoolNumberS.equals("700")) {
                            districtC.removeAllItems();
                            districtC.addItem(schoolDistrictS);
                            districtC.setSelectedItem(schoolDistrictS);
                        }
                    }

                    panel.add(SchoolL, null);
                    panel.add(mySchoolsTextField, null);
                    panel.add(new JLabel(), null);
                } else if (rowIndex == 2) {
                    panel.setLayout(new GridLayout(1, 6, 5, 0));
                    JLabel GrdFromL = new JLabel();
                    JLabel GrdToL = new JLabel();
                    GrdFromL.setForeground(YELLOW);
                    GrdFromL.setHorizontalAlignment(SwingConstants.CENTER);
                    GrdFromL.setText("From");
                    GrdToL.setForeground(YELLOW);
                    GrdToL.setHorizontalAlignment(SwingConstants.CENTER);
                    GrdToL.setText("Through");

                    panel.add(new JLabel(), null);
                    panel.add(new JLabel(), null);
                    panel.add(GrdFromL, null);
                    panel.add(GrdToL, null);
                    panel.add(new JLabel(), null);
                    panel.add(new JLabel(), null);
                } else if (rowIndex == 3) {
                    panel.setLayout(new GridLayout(1, 6, 5, 0));
                    JLabel GradeL = new JLabel("Grade:");
                    GradeL.setForeground(YELLOW);
                    GradeL.setHorizontalAlignment(SwingConstants.RIGHT);
                    // The From list starts at "-1" and the Through list at "12", so the default
                    // selections cover every grade; getAllStudentData compares both numerically.
                    gradeFromC = new JComboBox(new Object[]{"-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"});
                    gradeToC = new JComboBox(new Object[]{"12", "11", "10", "09", "08", "07", "06", "05", "04", "03", "02", "01", "00", "-1"});

                    panel.add(new JLabel(), null);
                    panel.add(GradeL, null);
                    panel.add(gradeFromC, null);
                    panel.add(gradeToC, null);
                    panel.add(new JLabel(), null);
                    panel.add(new JLabel(), null);

                } else if (rowIndex == 4) {
                    panel.setLayout(new GridLayout(1, 3, 10, 0));
                    JLabel GenderL = new JLabel("Gender:");
                    GenderL.setForeground(YELLOW);
                    GenderL.setHorizontalAlignment(SwingConstants.RIGHT);
                    // Only the exact texts "Female Only" and "Male Only" add a gender condition;
                    // the first item adds none.
                    genderC = new JComboBox(new Object[]{"Male and Female", "Female Only", "Male Only"});

                    panel.add(GenderL, null);
                    panel.add(genderC, null);
                    panel.add(new JLabel(), null);
                } else if (rowIndex == 5) {
                    panel.setLayout(new GridLayout(1, 3, 10, 0));
                    JLabel EthnicL = new JLabel("Ethnic:");
                    EthnicL.setForeground(YELLOW);
                    EthnicL.setHorizontalAlignment(SwingConstants.RIGHT);
                    // Ethnic codes come from ComboLoader, with "Include All" added first and
                    // selected and any blank item removed. getAllStudentData skips the filter when
                    // the item starts with "In".
                    ethnicC = ComboLoader("ethnic");
                    ethnicC.insertItemAt("Include All", 0);
                    ethnicC.setSelectedItem("Include All");
                    ethnicC.removeItem("");

                    panel.add(EthnicL, null);
                    panel.add(ethnicC, null);
                    panel.add(new JLabel(), null);
                } else if (rowIndex == 6) {
                    panel.setLayout(new GridLayout(1, 3, 10, 0));
                    JLabel OrderL = new JLabel("Order To List:");
                    OrderL.setForeground(YELLOW);
                    OrderL.setHorizontalAlignment(SwingConstants.RIGHT);
                    orderC = new JComboBox(new Object[]{"Alpha Order", "Grade Order", "Homeroom Order", "Counselor Order", "Club/Sport"});
                    // Changing the order reloads the teacher/counselor or club/sport boxes.
                    orderC.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            orderC_actionPerformed(e);
                        }
                    });

                    panel.add(OrderL, null);
                    panel.add(orderC, null);
                    panel.add(new JLabel(), null);
                } else if (rowIndex == 7) {
                    panel.setLayout(new GridLayout(1, 3, 10, 0));
                    JLabel TestTypeL = new JLabel("Test Type To List:");
                    TestTypeL.setForeground(YELLOW);
                    TestTypeL.setHorizontalAlignment(SwingConstants.RIGHT);
                    // Index 0 is the "All Test Types" text; indexes 1 to 14 follow grTestType in
                    // the order buildRows turns into two-digit TSTESTTYPE codes, so the selected
                    // index is the code itself: index 3 becomes "03" and index 11 becomes "11".
                    testTypeC = new JComboBox(new Object[]{"All Test Types", grTestType.GEE21, grTestType.LEAP21, grTestType.ACT,
                        grTestType.SAT, grTestType.NATIONAL, grTestType.ILEAP, grTestType.PLAN, grTestType.EXPLORE,
                        grTestType.LAA1, grTestType.LAA2, grTestType.EOC, grTestType.SATSUBJ, grTestType.ITBS, grTestType.ELDA
                    });
                    highScore.setForeground(YELLOW);
                    highScore.setBackground(DK_GREEN);
                    // The high-score listener only changes button states; the layout changes on
                    // the next load.
                    highScore.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            highScore_actionPerformed(e);
                        }
                    });

                    // A type change decides whether the high-score checkbox is offered.
                    testTypeC.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            testTypeC_actionPerformed(e);
                        }
                    });
                    panel.add(TestTypeL, null);
                    panel.add(testTypeC, null);
                    panel.add(highScore, null);
                } else if (rowIndex == 8) {
                    panel.setLayout(new GridLayout(1, 6, 5, 0));

                    JLabel testMonthL = new JLabel("Test");
                    testMonthL.setForeground(YELLOW);
                    testMonthL.setHorizontalAlignment(SwingConstants.RIGHT);

                    JLabel testMonthL2 = new JLabel("Month:");
                    testMonthL2.setForeground(YELLOW);
                    testMonthL2.setHorizontalAlignment(SwingConstants.RIGHT);

                    // Month and year filters both begin with "ALL"; their listeners store the
                    // selected text in testMonthS and testYearS.
                    testMonthC = initilizeJComboMonth();
                    testMonthC.setEditable(true);
                    testMonthC.setPreferredSize(new Dimension(60, 20));
                    testMonthC.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            testMonthS = testMonthC.getSelectedItem().toString();
                        }
                    });

                    JLabel testYearL = new JLabel("Test Year:");
                    testYearL.setForeground(YELLOW);
                    testYearL.setHorizontalAlignment(SwingConstants.RIGHT);

                    // Test years come from the setup calendar years, with "ALL" first.
                    testYearC = initializeJComboYearFromTests();
                    testYearC.setEditable(true);
                    testYearC.setPreferredSize(new Dimension(60, 20));
                    testYearC.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            testYearS = testYearC.getSelectedItem().toString();
                        }
                    });

                    panel.add(testMonthL, null);
                    panel.add(testMonthL2, null);
                    panel.add(testMonthC, null);
                    panel.add(testYearL, null);
                    panel.add(testYearC, null);
                    panel.add(new JLabel(), null);
                } else if (rowIndex == 9) {
                    panel.setLayout(new GridLayout(1, 2, 10, 0));
                    TeaFromL = new JLabel("Starting Teacher/Counselor");
                    TeaFromL.setForeground(YELLOW);
                    TeaFromL.setHorizontalAlignment(SwingConstants.CENTER);
                    TeaToL = new JLabel("Ending Teacher/Counselor");
                    TeaToL.setForeground(YELLOW);
                    TeaToL.setHorizontalAlignment(SwingConstants.CENTER);

                    panel.add(TeaFromL, null);
                    panel.add(TeaToL, null);
                } else if (rowIndex == 10) {
                    panel.setLayout(new GridLayout(1, 2, 10, 0));
                    teaFromC = new JComboBox();
                    teaToC = new JComboBox();
                    // "" and "ZZZ" bound the range by default so every homeroom or counselor
                    // between them passes; orderC_actionPerformed puts these back before each
                    // reload.
                    teaFromC.addItem("");
                    teaToC.addItem("ZZZ");

                    panel.add(teaFromC, null);
                    panel.add(teaToC, null);
                } else if (rowIndex == 11) {
                    panel.setLayout(new GridLayout(1, 4, 10, 0));
                    JLabel asofdateL = new JLabel("As of Date:");
                    asofdateL.setForeground(YELLOW);
                    asofdateL.setHorizontalAlignment(SwingConstants.RIGHT);
                    // Preset to today as MM/dd/yyyy, the pattern getAllStudentData parses. A
                    // double click opens showDate.
                    asofdateT = new JTextField(getCurrentDate());
                    asofdateT.addMouseListener(new java.awt.event.MouseAdapter() {
                        @Override
                        public void mouseClicked(MouseEvent me) {
                            int clickCount = me.getClickCount();
                            if (clickCount > 1) {
                                showDate(asofdateT);
                            }
                        }
                    });

                    panel.add(new JLabel(), null);
                    panel.add(asofdateL, null);
                    panel.add(asofdateT, null);
                    panel.add(new JLabel(), null);
                } else if (rowIndex == 12) {
                    // The SSAN checkbox sits in the dialog and takes effect on the next load.
                    showSSAN.setBackground(DK_GREEN);
                    panel.add(showSSAN, null);
                } else if (rowIndex == 13) {
                    panel.setLayout(new GridLayout(1, 2, 5, 0));
                    UIButton okayB = new UIButton("Okay");
                    okayB.setBackground(DK_GREEN);
                    okayB.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            okayB_actionPerformed(e);
                        }
                    });
                    // This local closeB is the dialog's Hide button and is separate from the
                    // frame's closeB field.
                    UIButton closeB = new UIButton("Hide");
                    closeB.setBackground(DK_GREEN);
                    closeB.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            closeB_actionPerformed(e);
                        }
                    });
                    panel.add(okayB);
                    panel.add(closeB);
                }

                dConPane.add(panel, null);
            }

            // The dialog is 400 by 460, placed 25 pixels from the right edge and 55 from the
            // bottom of the usable height: with 1920 by 1037, x = 1920 - 425 = 1495 and y = 1037 -
            // 515 = 522.
            setupFrame.setBounds(
                    this.screenWidth - 400 - 25,
                    this.screenHeight - 460 - 55,
                    400, 460);

            setupFrame.setVisible(true);
        } else {
            setupOpen = false;
            setupFrame.dispose();
        }
    }

    /**
     * Get the districts for the selected school year
     *
     * @return JComboBox containing the school districts
     */
    private JComboBox getDistricts() {
        // Lists the distinct non-null district codes in sponsor for the selected year, trimmed and
        // in order. An SQLException leaves the combo empty.
        JComboBox tempBox = new JComboBox();
        String schoolYear = setupYearC.getSelectedItem().toString();
        try {
            PreparedStatement pstmt = this.dLink.prepareStatement("SELECT DISTINCT spdistrict FROM sponsor WHERE spdistrict IS NOT NULL AND spyear = ? ORDER BY spdistrict", false);
            pstmt.setString(1, schoolYear);
            ResultSet rs = pstmt.executeQuery();
            // rs.first() tells whether any row exists and leaves the cursor on it for the do/while
            // loop.
            if (rs.first()) {
                do {
                    String tstr = ((rs.getString("spdistrict") != null) ? rs.getString("spdistrict").trim() : "");
                    tempBox.addItem(tstr);
                } while (rs.next());
            }
            rs.close();
            rs = null;
            pstmt.close();
            pstmt = null;
        } catch (SQLException sqle) {
        }

        return tempBox;
    }

    /**
     * OkayB Button clicked.
     *
     * @param e
     */
    void okayB_actionPerformed(ActionEvent e) {
        // Preferences are saved first so they match the search about to run; then the dialog
        // hides, the titles update and getAllStudentData reloads the table.
        setCursor(this.wCURSOR);
        saveSetupOptions();
        setupFrame.setVisible(false);
        setTitleHeader();
        getAllStudentData();
        setCursor(this.dCURSOR);
    }

    /**
     * CloseB Button clicked.
     *
     * @param e
     */
    void closeB_actionPerformed(ActionEvent e) {
        // Hide updates the titles without reloading the table.
        setTitleHeader();
        setupFrame.setVisible(false);
    }

    void setTitleHeader() {
        // Reads every setup combo, so it needs the setup dialog to have been built.
        String yr = setupYearC.getSelectedItem().toString();
        String dis = districtC.getSelectedItem().toString();
        String sch = mySchoolsTextField.getText();
        String gdf = gradeFromC.getSelectedItem().toString();
        String gdt = gradeToC.getSelectedItem().toString();
        String test = testTypeC.getSelectedItem().toString();
        String gen = genderC.getSelectedItem().toString();
        String eth = ethnicC.getSelectedItem().toString();
        this.titlePanel.setTitleA("Year: " + yr + "  District: " + dis + "  School: "
        + sch + "  Grades: " + gdf + " - " + gdt);
        this.titlePanel.setTitleB("Ethnic: " + eth + "  Gender: " + gen);
        this.titlePanel.setTitleC(test + " Test Scores Editor");
    }

    void highScore_actionPerformed(ActionEvent e) {
        // Only button states change here; the table switches layout on the next load.
        if (highScore.isSelected()) {
            saveB.setEnabled(false);
            saveB.setColor(PamsColor.BLACK);
            saveB.setForeground(PamsColor.GRAY);
            findB.setEnabled(false);
            findB.setColor(PamsColor.BLACK);
            findB.setForeground(PamsColor.GRAY);
        } else {
            saveB.setEnabled(true);
            saveB.setColor(new Color(119, 181, 238));
            saveB.setForeground(PamsColor.BLACK);
            findB.setEnabled(true);
            findB.setColor(new Color(119, 181, 238));
            findB.setForeground(PamsColor.BLACK);
        }
    }

    void testTypeC_actionPerformed(ActionEvent e) {
        // The high-score checkbox is shown only for index 1. Any other type unchecks and hides it,
        // because only index 1 has its own high-score layout and score aggregation.
        if (this.testTypeC.getSelectedIndex() == 1) {
            this.highScore.setVisible(true);
        } else {
            this.highScore.setSelected(false);
            this.highScore.setVisible(false);
        }
    }

    void orderC_actionPerformed(ActionEvent e) {
        // Labels and boxes go back to their defaults before any reload; the Club/Sport branch then
        // relabels them.
        TeaFromL.setText("Starting Teacher/Counselor");
        TeaToL.setText("Ending Teacher/Counselor");
        teaFromC.removeAllItems();
        teaToC.removeAllItems();
        teaFromC.addItem("");
        teaToC.addItem("ZZZ");

        if (orderC.getSelectedItem().equals("Counselor Order")) {
            loadCounselorBoxes();
        } else if (orderC.getSelectedItem().equals("Homeroom Order")) {
            loadHomeTeaBoxes();
        } else if (orderC.getSelectedItem().equals("Club/Sport")) {
            loadClubs_Sports();
        }
    }

    /**
     * Get student ID data using the UI search utility
     *
     */
    public void getStudentData() {
        // open up a list to select from
        int Recnum = 0;

        // stFindBox lists students for the setup year, schools, district and grade range. A
        // NullPointerException from getList is treated as no choice.
        stFindBox findBox = new stFindBox(this.master,
                "Student List",
                setupYearC.getSelectedItem().toString(),
                mySchoolsTextField.getText(),
                districtC.getSelectedItem().toString(),
                gradeFromC.getSelectedItem().toString(),
                gradeToC.getSelectedItem().toString(),
                Master.getCOConnection());

        try {
            Recnum = findBox.getList();
        } catch (NullPointerException npe) {
            return;
        }

         // Recnum is an int, and the query runs only when it is positive.
         String queryString = "SELECT * FROM STU0001 WHERE RECNUM = '" + Recnum + "' ";

         if (Recnum > 0) {
         getTestData(queryString);
         }
    }

    /**
     * Get a single student by record number.
     *
     * @param recnum The student's record number
     */
    public void getStudentData(int recnum) {
        // Loads one student by record number, the path used by the single-student constructor;
        // values of 0 or below load nothing.
        String queryString = "SELECT * FROM STU0001 WHERE RECNUM = '"
        + recnum + "' ";
        if (recnum > 0) {
            getTestData(queryString);
        }
    }

    /**
     * Builds a combo box listing the EOC courses
     *
     * @return grScrollCombo holding the EOC courses
     */
    private grScrollCombo getEocCourses() {
        // The blank first item lets a course be cleared. The grScrollCombo takes the plain
        // JComboBox's model.
        grScrollCombo scrollCombo = new grScrollCombo();
        scrollCombo.setUI(new UISteppedComboList());
        Vector vec = new Vector(1, 1);
        vec.add("  ");
        vec.add("ALGEBRA I");
        vec.add("BIOLOGY");
        vec.add("ENGLISH II");
        vec.add("ENGLISH III");
        vec.add("GEOMETRY");
        vec.add("U.S. HISTORY");
        JComboBox cb = new JComboBox(vec);
        scrollCombo.setModel(cb.getModel());
        return scrollCombo;
    }

    public void getAllStudentData()
    {
    	// The query text and its parameter list grow together; getTestData binds params in order,
    	// so each condition must add its values at the moment it adds its placeholders.
    	Vector params = new Vector(1,1);
    	// District and grade are compared numerically through to_number, so the parameter text has
    	// to be numeric.
    	String queryString = "SELECT * FROM STU0001 WHERE STYEAR = ? " +
    						 "AND to_number(STDISTRICT,'000000') = ? ";
    	params.addElement(setupYearC.getSelectedItem().toString());
    	params.addElement(districtC.getSelectedItem().toString());
    	if(!(mySchoolsTextField.getText().equals("700")))
    	{
    	// Unless the school field is "700", its comma-separated codes become an IN list: "001,
    	// 002" adds "STSCHOOL IN(?,?)" and binds "001" and "002".
    	queryString = queryString + "AND STSCHOOL IN(" + schoolPlaceholders(mySchoolsTextField.getText(), params) + ") ";
    	}
		// Grade range, students whose STLDATE is after the as-of date or empty, and stecode not
		// PP, NR or EV (or null). The placeholders here take grade from, grade to and the as-of
		// date, in that order.
		queryString = queryString + "AND to_number(STGRADE,'00') >= ? " +
   						 "AND to_number(STGRADE,'00') <= ? " +
   						 "AND (STLDATE > ? OR STLDATE IS NULL) " +
   						 "AND (stecode != 'PP' AND stecode != 'NR' AND stecode != 'EV' or stecode is null) ";
		params.addElement(gradeFromC.getSelectedItem().toString());
		params.addElement(gradeToC.getSelectedItem().toString());
		params.addElement(asofdateT.getText());
   		// Gender is added as a fixed condition with no parameter.
   		if(genderC.getSelectedItem().equals("Female Only"))
	    	queryString = queryString + "AND stgender = 'F' ";
		else if (genderC.getSelectedItem().equals("Male Only"))
	    	queryString = queryString + "AND stgender = 'M' ";
	    
    	
    	
		// The ethnic filter binds the item's first two characters, trimmed; "Include All" gives
		// "In", which means no filter. Each item needs at least two characters.
		String s = ethnicC.getSelectedItem().toString();
	    String sub = s.substring(0,2);
	    sub = sub.trim();
	
	    // The club and sport codes from any earlier run are cleared first.
	    club = "";
	    sport = "";
	    
		if (!sub.equals("In"))
		{
			queryString = queryString + "AND stethnic = ? ";
			params.addElement(sub);
		}
    	
	
    	if (orderC.getSelectedItem().toString().equals("Homeroom Order"))
    	{
    		
    		// Homeroom range from the two boxes. With the empty default start, students with no
    		// homeroom are included as well.
    		if(teaFromC.getSelectedItem().toString().equals(""))
    			queryString = queryString + "AND ((sthomeroom >= ? " +
   						         "AND sthomeroom <= ? )" +
   						         " or sthomeroom is null or sthomeroom = '') ";
    		else
    			queryString = queryString + "AND sthomeroom >= ? " +
   						         "AND sthomeroom <= ? ";
    		params.addElement(teaFromC.getSelectedItem().toString());
    		params.addElement(teaToC.getSelectedItem().toString());
    	} 
    	else if (orderC.getSelectedItem().toString().equals("Counselor Order"))
    	{    		
    		// Counselor range, with the same rule for an empty start.
    		if(teaFromC.getSelectedItem().toString().equals(""))
    			queryString = queryString + "AND ((stcounselor >= ? " +
   						         "AND stcounselor <= ? )" +
   						         " or stcounselor is null or stcounselor = '') ";
    		else
    			queryString = queryString + "AND stcounselor >= ? " +
   						         "AND stcounselor <= ? ";
    		params.addElement(teaFromC.getSelectedItem().toString());
    		params.addElement(teaToC.getSelectedItem().toString());
    	} 
    	else if (orderC.getSelectedItem().toString().equals("Club/Sport"))
    	{
	    	// Club/Sport adds no SQL. Up to three leading characters of each choice become the
	    	// code that each student is checked against after the query.
	    	String teaFromSetup = (teaFromC.getSelectedItem().toString());
			String teaThruSetup = (teaToC.getSelectedItem().toString());
		

			if (!teaFromSetup.equals(""))
			{
		    	club = teaFromSetup.substring(0,3);
		    	club = club.trim();
		    }
			
			if (!teaThruSetup.equals(""))
			{
		    	sport = teaThruSetup.substring(0,3);
		    	sport = sport.trim();
		    }
    	}
			

    	       	 
        // Sort order follows the choice; Club/Sport falls through to the alphabetical order.
        if (orderC.getSelectedItem().toString().equals("Alpha Order"))
    	{
    		queryString = queryString + "ORDER BY stlname, stfname, stmidname";
    	} 
        else if (orderC.getSelectedItem().toString().equals("Grade Order"))
    	{
    		queryString = queryString + "ORDER BY to_number(stgrade,'00'), stlname, stfname, stmidname";
    	} 
        else if (orderC.getSelectedItem().toString().equals("Homeroom Order"))
    	{
    		queryString = queryString + "ORDER BY sthomeroom, stlname, stfname, stmidname";
    	} 
        else if (orderC.getSelectedItem().toString().equals("Counselor Order"))
    	{
    		queryString = queryString + "ORDER BY stcounselor, stlname, stfname, stmidname";
    	}
    	else
    	{
    		queryString = queryString + "ORDER BY stlname, stfname, stmidname";
    	}
		
		
		String district = districtC.getSelectedItem().toString();


		// Starts as the current time and stays that way if the typed date cannot be parsed.
		Date asofDate = new Date();
		
		try
		{
			// The as-of date is parsed as MM/dd/yyyy for the club and sport lookups; a parse
			// failure is printed.
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
			String tempD = asofdateT.getText();
			asofDate = sdf.parse(tempD);
			
		}
		catch(Exception pars)
		{
				pars.printStackTrace();
		}
				

		
		// Codes are wrapped in single quotes before isInCodeStore gets them, together with the
		// date, Master's connection, the district and the CLUBS or SPORTS category.
		if (!(club.equals("")))
		{
			club = "'" + club + "'";
			inClubs = new isInCodeStore(asofDate, Master.getConnection(),district, "CLUBS" ,club);
			
			
		}
		if (!(sport.equals("")))
		{
		    sport = "'" + sport + "'";
		    inSports = new isInCodeStore(asofDate, Master.getConnection(), district, "SPORTS" , sport);
		    
		    	
		}
	
    	
        // Runs the query with the collected parameters and rebuilds the table.
        getTestData(queryString, params);
    }

    /**
     * "001,002" returns "?,?" and adds "001" and "002" to params. Empty entries are kept and bound
     * as "".
     */
    private String schoolPlaceholders(String schools, Vector params)
    {
    	String[] list = schools.split(",");
    	StringBuffer marks = new StringBuffer();
    	for (int i = 0; i < list.length; i++)
    	{
    		if (i > 0)
    			marks.append(",");
    		marks.append("?");
    		params.addElement(list[i].trim());
    	}
    	return marks.toString();
    }

    /**
     * For queries with no parameters, used by both getStudentData paths.
     */
    public void getTestData(String sqlQuery)
	{
    	getTestData(sqlQuery, new Vector(1,1));
	}

    private void getTestData(String sqlQuery, Vector params)
	{
    	
		try
		{
			// Each parameter is bound as a string, at positions 1 upwards.
			PreparedStatement pstmt = dLink.prepareStatement(sqlQuery,true);
			for (int p = 0; p < params.size(); p++)
				pstmt.setString(p + 1, params.get(p).toString());
			ResultSet rs = pstmt.executeQuery();			

			// rs.last() both checks for an empty result and places the cursor so rs.getRow() gives
			// the student count. With no match an error dialog appears, the setup dialog reopens
			// in full mode and the current table is kept.
			if (!rs.last())
			{
				// No Data Found In Our Search
				// Display An Error Message And Return To The Search Criteria
				showErrorDialog("No Students Located","No Students Were Located Matching Search Criteria.\nPlease Check Your Setup Criteria And Try Again.");
				if (!singleStudentOnly)
					setupFrame.setVisible(true);
				return;
			}

			// rows restarts empty. The headers are chosen before any row is built because the row
			// builders size their rows from headers.size().
			rows = new Vector(1,1);
			Vector data = new Vector(1,1);

        	// create the top row for the headings
        	
            int TEST_TYPE = (singleStudentOnly?0:testTypeC.getSelectedIndex());
            
        	// Single-student mode uses layout 0 because testTypeC does not exist there.
        	if (highScore.isSelected())
        		createHighHeaders(TEST_TYPE);
        	else
        		createHeaders(TEST_TYPE);
			
			
        	// Full non-high-score mode puts the entry row first. Its district and school come from
        	// the student on rs's current row, which after rs.last() is the last result row.
        	if(!singleStudentOnly & !highScore.isSelected())
        	{
        		// create an empty row
				stStudentRecord student = new stStudentRecord(rs);
				for(int ii=0;ii<headers.size();ii++)
				{
				 	// In the subject-level and EOC layouts (types 0, 1, 2, 6, 9, 10, 11) the entry
				 	// row holds empty enums: ReadingType under "REA \nLevel", EOCType under "EOC
				 	// \nLevel" and AchievementType at 13 to 16. getColumnClass then returns those
				 	// classes, so loadTable's class editors apply to the columns. In type 11,
				 	// index 13 is "EOC \nLevel", so both EOC branches agree.
				 	if(!(TEST_TYPE==0 || TEST_TYPE==1 || TEST_TYPE==2 || TEST_TYPE==6 || TEST_TYPE==9 || TEST_TYPE==10 || TEST_TYPE==11))
		    		{
                        if (ii==0)
                        	data.addElement("D");
                        else if (ii==1)
                        	data.addElement(student.getDistrict());
                        else if (ii==2)
                        	data.addElement(student.getSchool());
                        else if (ii==7)
                        	data.add(grTestType.parseValue("00"));
                        else
                        	data.addElement("");
		    		}
		    		else
		    		{
                        String head = headers.get(ii).toString();

                        if (ii==0)
                        	data.addElement("D");
                        else if (ii==1)
                        	data.addElement(student.getDistrict());
                        else if (ii==2)
                        	data.addElement(student.getSchool());
                        else if (ii==7)
                        	data.add(grTestType.parseValue("00"));
                        else if (head.equals("REA \nLevel"))
                            data.add(ReadingType.parseValue(""));
                        else if (head.equals("EOC \nLevel"))
                            data.add(EOCType.parseValue(""));
                        else if ((TEST_TYPE != 11) && (ii >= 13 && ii <= 16))
                            data.add(AchievementType.parseValue(""));
                        else if (TEST_TYPE==11 && ii == 13)
                            data.add(EOCType.parseValue(""));
		    			else
			        		data.addElement("");
		        	}
				}
				rows.addElement(data);
        	}
        	

			/* LOOP THROUGH THE STUDENTS */
        	int count =0;
        	// The last row's number equals the number of students.
        	int totalCount = rs.getRow();
			
			statusBar.setMinimum(count);
			statusBar.setMaximum(totalCount);
			statusBar.setValue(count);
			statusBar.setVisible(true);
			statusBar.setText("Processing " + count + " of " + totalCount);
			
			// Moves back before the first row so the loop visits every student.
			rs.beforeFirst();
			
			while(rs.next())
			{
				count++;
				statusBar.setText("Processing " + count + " of " + totalCount);
				statusBar.setValue(count);
			
				stStudentRecord student = new stStudentRecord(rs);
				
				boolean use = true;
				
				// The scrubbed stsidno is checked against the club and sport stores; failing
				// either one drops the student.
				String sidno = StringUtil.scrub(rs.getString("stsidno"));
				
				if (!(club.equals("")))
				{
					if (inClubs.isInCodeStore(sidno) == false)
					{
						use = false;
					}
					
				}
				
				if (!(sport.equals("")))
				{
					if (inSports.isInCodeStore(sidno) == false)
					{
						use = false;
					}
				}
					
				
				if (use == true) // the student passes the selected club and sport filters
				{
		    	    
					//Process A Single Student
					if (highScore.isSelected())
						buildHighRows(TEST_TYPE,student);
					else
						buildRows(TEST_TYPE,student);
				}
    		}
			
			rs.close();
			rs = null;
			pstmt.close();
			pstmt = null;
		}
		catch(SQLException e)
		{
			// SQL errors are printed. loadTable still runs, so any rows built before the error
			// appear.
			System.out.println("SQL Exception: " + e);
		}

		// The table is rebuilt whenever the query returned rows, including after an error.
		loadTable();
		statusBar.setText(null);
		statusBar.setVisible(false);
	}

    /**
     * Column labels for each test-type index. Every layout begins with the same 11 identity
     * columns and ends with "Record"; widths, tooltips and the values buildRows appends follow
     * these positions, so a change here needs the same change there. Sizes: 153 for type 0, 47 for
     * 1 and 2, 48 for 9 and 10, 26 for 3, 7 and 8, 15 for 4, 14 for 5 and 12, 71 for 6, and 28 for
     * 11, 13 and 14.
     */
    private void createHeaders(int tid){
        switch (tid) { 

            case 0:
                // Type 0 joins every test's columns in the order buildRows appends them: the
                // subject-level block with EX at 46, the 24 norm-referenced columns at 47 to 70,
                // then the blocks for types 3, 4, 12, 5, 7, 8, 11 and 14, with the type 14 block
                // starting at 136.
                headers = new Vector(Arrays.asList(new String[]{
                     "DEL","DIS",
                        "SCH", "STUDENT NAME", "SIDNO", "SSAN", "D.O.B.",
                        "Test", "MO", "YEAR", "GD", "REA \nScore", "REA \nLevel", "ELA \nLevel", 
                        "MATH \nLevel", "SCI \nLevel", "SOC \nLevel", 
                     "ELA \nScore", "ELA \nStatus", "1", "2", "3", "5", "6", "7",
                     "MATH \nScore", "MATH \nStatus", "N", "A", "M", "Gm", "D", "P", 
                     "SCI \nScore", "SCI \nStatus", "SI", "PS", "LS", "ESS", "SE", 
                     "SOC \nScore", "SOC \nStatus", "G", "C", "E", "H", "EX",

                     "Vo1", "Vo2", "Vo3", "Vo4", "Co1", "Co2", "Co3", "Co4", 
                     "Re1", "Re2", "Re3", "Re4", "La1", "La2", "La3", "La4",
                     "Ma1", "Ma2", "Ma3", "Ma4", "Sc1", "Sc2", "Sc3", "Sc4",

                        "ACT \nENG", "ACT \nENG1", "ACT \nENG2",         
                        "ACT \nMATH", "ACT \nMAT1", "ACT \nMAT2", "ACT \nMAT3", 
                        "ACT \nREAD", "ACT \nRD1", "ACT \nRD2", "ACT \nSCI", "ACT \nCOMP", "ACT \n(WR)", "ACT \n(EW)", 

                    "SAT \nRead", "SAT \nMath", "SAT \nWrite",
                    "SUBJ \nArea", "SUBJ \nScore",
                    "NAT \nMerit", "NAT \nAchieve",

                       	"PLAN \nENG", "PLAN \nREAD", "PLAN \nMATH", "PLAN \nSCI", 
                       	"PLAN \nCOMP", "PLAN \nLOW", "PLAN \nHIGH", "PLAN \nENG1", 
                       	"PLAN \nENG2", "PLAN \nMAT1", "PLAN \nMAT2", "PLAN \nMAT3", 
                       	"PLAN \nRD1", "PLAN \nRD2",

                        "EXPLORE \nENG", "EXPLORE \nREAD", "EXPLORE \nMATH", 
                        "EXPLORE \nSCI", "EXPLORE \nCOMP", "EXPLORE \nLOW", 
                        "EXPLORE \nHIGH", "EXPLORE \nENG1", "EXPLORE \nENG2", 
                        "EXPLORE \nMAT1", "EXPLORE \nMAT2", "EXPLORE \nMAT3", 
                        "EXPLORE \nRD1", "EXPLORE \nRD2",

                        "EOC \nCourse", "EOC \nScale", "EOC \nLevel", "EOC \nScore", 
                        "EOC \nGrade", "EOC \nSection", "EOC \nTeacher Last Name", 
                        "EOC \nTeacher First Name", "EOC \nS1", "EOC \nS2", 
                        "EOC \nS3", "EOC \nPC1", "EOC \nPC2", "EOC \nPC3", "EOC \nPC4", "EOC \nPC5",

            		"Language", "Comprehension", "Comp \nScore",  "Comp \nLevel", 
            		"Read \nRaw", "Read \nScale", "Read \nLevel", 
            		"Write \nRaw", "Write \nScale", "Write \nLevel", 
            		"Listen \nRaw", "Listen \nScale", "Listen \nLevel", 
            		"Speak \nRaw", "Speak \nScale", "Speak \nLevel",

                        "Record"

                    }));
                    break;

            case 1:
            case 2:
               	// Types 1 and 2 share the subject-level block, which ends with "Record" at 46.
               	headers = new Vector(Arrays.asList(new String[]{
                     "DEL","DIS", 
                        "SCH", "STUDENT NAME", "SIDNO", "SSAN", "D.O.B.",
                        "Test", "MO", "YEAR", "GD", "REA \nScore", "REA \nLevel", "ELA \nLevel", 
                        "MATH \nLevel", "SCI \nLevel", "SOC \nLevel", 
                     "ELA \nScore", "ELA \nStatus", "1", "2", "3", "5", "6", "7",
                     "MATH \nScore", "MATH \nStatus", "N", "A", "M", "Gm", "D", "P", 
                     "SCI \nScore", "SCI \nStatus", "SI", "PS", "LS", "ESS", "SE", 
                     "SOC \nScore", "SOC \nStatus", "G", "C", "E", "H",

                        "Record"

                    }));           
                    break;  
            
            case 3:
            	
                headers = new Vector(Arrays.asList(new String[]{
                     "DEL","DIS",
                        "SCH", "STUDENT NAME", "SIDNO", "SSAN", "D.O.B.",
                        "Test", "MO", "YEAR", "GD",

                        "ACT \nENG", "ACT \nENG1", "ACT \nENG2",         
                        "ACT \nMATH", "ACT \nMAT1", "ACT \nMAT2", "ACT \nMAT3", 
                        "ACT \nREAD", "ACT \nRD1", "ACT \nRD2", "ACT \nSCI", "ACT \nCOMP", "ACT \n(WR)", "ACT \n(EW)", 
                        "Record"

                    }));
                    break;  
                    
            case 4:
                headers = new Vector(Arrays.asList(new String[]{
                     "DEL","DIS",
                        "SCH", "STUDENT NAME", "SIDNO", "SSAN", "D.O.B.",
                        "Test", "MO", "YEAR", "GD",
                    "SAT \nRead", "SAT \nMath", "SAT \nWrite",
                    "Record"

                    }));
                    break;

            case 5:
                headers = new Vector(Arrays.asList(new String[]{
                     "DEL","DIS",
                        "SCH", "STUDENT NAME", "SIDNO", "SSAN", "D.O.B.",
                        "Test", "MO", "YEAR", "GD",
                    "NAT \nMerit", "NAT \nAchieve",
                    "Record"

                    }));
                    break;     

            case 6:
                headers = new Vector(Arrays.asList(new String[]{
                     "DEL","DIS",
                        "SCH", "STUDENT NAME", "SIDNO", "SSAN", "D.O.B.",
                        "Test", "MO", "YEAR", "GD",


                	"REA \nScore", "REA \nLevel", "ELA \nLevel", 
            		"MATH \nLevel", "SCI \nLevel", "SOC \nLevel", 
                 		 

                     "ELA \nScore", "ELA \nStatus", "1", "2", "3", "5", "6", "7",
                     "MATH \nScore", "MATH \nStatus", "N", "A", "M", "Gm", "D", "P", 
                     "SCI \nScore", "SCI \nStatus", "SI", "PS", "LS", "ESS", "SE", 
                     "SOC \nScore", "SOC \nStatus", "G", "C", "E", "H",

                     "Vo1", "Vo2", "Vo3", "Vo4", "Co1", "Co2", "Co3", "Co4", 
                     "Re1", "Re2", "Re3", "Re4", "La1", "La2", "La3", "La4",
                     "Ma1", "Ma2", "Ma3", "Ma4", "Sc1", "Sc2", "Sc3", "Sc4",                      	
                     "Record"

                    }));           
                    break;            

            case 7:
            		                
                headers = new Vector(Arrays.asList(new String[]{
                     "DEL","DIS",
                        "SCH", "STUDENT NAME", "SIDNO", "SSAN", "D.O.B.",
                        "Test", "MO", "YEAR", "GD",
                       	"PLAN \nENG", "PLAN \nREAD", "PLAN \nMATH", "PLAN \nSCI", 
                       	"PLAN \nCOMP", "PLAN \nLOW", "PLAN \nHIGH", "PLAN \nENG1", 
                       	"PLAN \nENG2", "PLAN \nMAT1", "PLAN \nMAT2", "PLAN \nMAT3", 
                       	"PLAN \nRD1", "PLAN \nRD2",                        	

                        "Record"

                    }));
                    break;                  

            case 8:
                headers = new Vector(Arrays.asList(new String[]{
                     "DEL","DIS",
                        "SCH", "STUDENT NAME", "SIDNO", "SSAN", "D.O.B.",
                        "Test", "MO", "YEAR", "GD",
                        "EXPLORE \nENG", "EXPLORE \nREAD", "EXPLORE \nMATH", 
                        "EXPLORE \nSCI", "EXPLORE \nCOMP", "EXPLORE \nLOW", 
                        "EXPLORE \nHIGH", "EXPLORE \nENG1", "EXPLORE \nENG2", 
                        "EXPLORE \nMAT1", "EXPLORE \nMAT2", "EXPLORE \nMAT3", 
                        "EXPLORE \nRD1", "EXPLORE \nRD2",                        	

                        "Record"

                    }));
                    break;                  

            case 9:
            case 10:
                // Types 9 and 10 add "EX" at 46, which moves "Record" to 47.
                headers = new Vector(Arrays.asList(new String[]{
                     "DEL","DIS",
                        "SCH", "STUDENT NAME", "SIDNO", "SSAN", "D.O.B.",
                        "Test", "MO", "YEAR", "GD", "REA \nScore", "REA \nLevel", "ELA \nLevel", 
                        "MATH \nLevel", "SCI \nLevel", "SOC \nLevel", 
                     "ELA \nScore", "ELA \nStatus", "1", "2", "3", "5", "6", "7",
                     "MATH \nScore", "MATH \nStatus", "N", "A", "M", "Gm", "D", "P", 
                     "SCI \nScore", "SCI \nStatus", "SI", "PS", "LS", "ESS", "SE", 
                     "SOC \nScore", "SOC \nStatus", "G", "C", "E", "H", "EX",
                        "Record"

                    }));           
                    break;            

            case 11:
                headers = new Vector(Arrays.asList(new String[]{
                     "DEL","DIS",
                        "SCH", "STUDENT NAME", "SIDNO", "SSAN", "D.O.B.",
                        "Test", "MO", "YEAR", "GD",


                        "EOC \nCourse", "EOC \nScale", "EOC \nLevel", "EOC \nScore", 
                        "EOC \nGrade", "EOC \nSection", "EOC \nTeacher Last Name", 
                        "EOC \nTeacher First Name", "EOC \nS1", "EOC \nS2", 
                        "EOC \nS3", "EOC \nPC1", "EOC \nPC2", "EOC \nPC3", "EOC \nPC4", "EOC \nPC5",

                        "Record"

                    }));
                    break;                  
                    
            case 12:
                headers = new Vector(Arrays.asList(new String[]{
                     "DEL","DIS",
                        "SCH", "STUDENT NAME", "SIDNO", "SSAN", "D.O.B.",
                        "Test", "MO", "YEAR", "GD",
                    "SUBJ \nArea", "SUBJ \nScore",
                    "Record"

                    }));
                    break;                     

            case 13:
                headers = new Vector(Arrays.asList(new String[]{
                     "DEL","DIS",
                        "SCH", "STUDENT NAME", "SIDNO", "SSAN", "D.O.B.",
                        "Test", "MO", "YEAR", "GD",
                	
            		"Re1", "Re2", "Re3", "Re4", "La1", "La2", "La3", "La4",
            		"Ma1", "Ma2", "Ma3", "Ma4", "Sc1", "Sc2", "Sc3", "Sc4",                      	
            
            		"Record"

            		}));           
            		break;

            case 14:
                headers = new Vector(Arrays.asList(new String[]{
                     "DEL","DIS",
                        "SCH", "STUDENT NAME", "SIDNO", "SSAN", "D.O.B.",
                        "Test", "MO", "YEAR", "GD",

                	
            		"Language", "Comprehension", "Comp \nScore",  "Comp \nLevel", 
            		"Read \nRaw", "Read \nScale", "Read \nLevel", 
            		"Write \nRaw", "Write \nScale", "Write \nLevel", 
            		"Listen \nRaw", "Listen \nScale", "Listen \nLevel", 
            		"Speak \nRaw", "Speak \nScale", "Speak \nLevel",

            		"Record"

            		}));           
            		break;

            default:
                // Indexes outside 0 to 14 get the subject-level layout of types 1 and 2.
                headers = new Vector(Arrays.asList(new String[]{
                     "DEL","DIS",
                        "SCH", "STUDENT NAME", "SIDNO", "SSAN", "D.O.B.",
                        "Test", "MO", "YEAR", "GD", 
                	
                	"REA \nScore", "REA \nLevel", "ELA \nLevel", 
            		"MATH \nLevel", "SCI \nLevel", "SOC \nLevel", 
                 		 

                     "ELA \nScore", "ELA \nStatus", "1", "2", "3", "5", "6", "7",
                     "MATH \nScore", "MATH \nStatus", "N", "A", "M", "Gm", "D", "P", 
                     "SCI \nScore", "SCI \nStatus", "SI", "PS", "LS", "ESS", "SE", 
                     "SOC \nScore", "SOC \nStatus", "G", "C", "E", "H",

                     "Record"


                    }));

        }
        // every column but the last ("Record") starts visible
        columnsVisible = new boolean[headers.size()];
        for (int i = 0; i<headers.size()-1;i++)
        	columnsVisible[i] = true;

    }

    /**
     * Only index 1 has its own summary layout: no DEL and no Record; grade, gender and ethnicity
     * take the places of month, year and grade; then a score and level per subject and a pass
     * column, 21 columns that match buildHighRows. Every other index reuses createHeaders.
     */
    private void createHighHeaders(int tid){

    	switch (tid){   
        case 1:
           	headers = new Vector(Arrays.asList(new String[]{
           	
                    "DIS", 
                    "SCH", "STUDENT NAME", "SIDNO", "SSAN", "D.O.B.", 
                    "Test",  "GD", "GEN", "ETH", 
                    "REA \nScore", "REA \nLevel",
                    "ELA \nScore", "ELA \nLevel", "MATH \nScore", "MATH \nLevel", 
            		"SCI \nScore", "SCI \nLevel", "SOC \nScore", "SOC \nLevel", 
					"Pass \nGEE",  
                }));           
                break;  

    		
    	case 0:
    	case 2:
          case 3:
          case 4:
          case 5:
          case 6:
          case 7:
          case 8:
          case 9:
          case 10:
          case 11:
          case 12:
          case 13:
          case 14:
                	
        		createHeaders(tid);
            
          break;	
        
        default:
        		createHeaders(tid);

        }
        // all columns start visible
        columnsVisible = new boolean[headers.size()];
        // This loop overrides createHeaders' flags, so in delegated layouts the last column also
        // starts visible here; ReportModel still hides "Record" by its label.
        for (int i = 0; i<headers.size();i++)
        	columnsVisible[i] = true;
    }

    /**
     * Adds this student's rows: one blank row when no TEST record matches, otherwise one row per
     * record ordered by test year and month. Records match on TSSIDNO or TSSSN.
     */
    private void buildRows(int type, stStudentRecord student) {
        String TEST = "00";
        String qString = "SELECT * FROM TEST WHERE (TSSIDNO = ? OR TSSSN = ?) ";
        if (type > 0) {
            // Type index to two-digit code: 3 gives "03" and 11 gives "11". Type 0 adds no type
            // condition and uses "00".
            TEST = type > 9 ? String.valueOf(type) : ("0" + String.valueOf(type));
            qString += "AND TSTESTTYPE = '" + TEST + "' ";
        }
        if (!testMonthS.equals("ALL")) {
            qString += "AND TSTESTMONTH = ? ";
        }
        if (!testYearS.equals("ALL")) {
            qString += "AND TSTESTYEAR = ? ";
        }
        qString += "ORDER BY TSTESTYEAR, TSTESTMONTH";
        try {
            PreparedStatement pstmt = dLink.prepareStatement(qString, true);
            pstmt.setString(1, student.getSidno());
            pstmt.setString(2, student.getSSAN());
            // month and year filters are bound after the two student parameters
            int paramIndex = 3;
            if (!testMonthS.equals("ALL")) {
                pstmt.setString(paramIndex++, testMonthS);
            }
            if (!testYearS.equals("ALL")) {
                pstmt.setString(paramIndex++, testYearS);
            }
            ResultSet rs = pstmt.executeQuery();

            // With no records, a blank row keeps the student in the table. Its empty Record cell
            // makes the first edit insert a new TEST record through tableChanged. SSAN stays blank
            // unless showSSAN is checked outside single-student mode.
            if (!rs.first()) {
                Vector data = new Vector(1, 1);
                data.addElement("D");
                data.addElement(student.getDistrict());
                data.addElement(student.getSchool());
                data.addElement(student);
                data.addElement(student.getSidno());
                data.addElement(((showSSAN.isSelected() && !singleStudentOnly) ? student.getSSAN() : ""));
                data.addElement(student.getBirthdate());
                data.add(grTestType.parseValue(TEST));
                data.addElement("");
                data.addElement("");
                data.addElement("");
                for (int ii = 10; ii < headers.size(); ii++) {
                    if (type != 0 && type != 1 && type != 2 && type != 6 && type != 9 && type != 10
                        && type != 11) {
                        data.addElement("");
                    } else {
                        String head = headers.get(ii).toString();
                        if (head.equals("REA \nLevel")) {
                            data.add(ReadingType.parseValue(""));
                        } else if (head.equals("EOC \nLevel")) {
                            data.add(EOCType.parseValue(""));
                        } else if (type != 11 && ii >= 13 && ii <= 16) {
                            data.add(AchievementType.parseValue(""));
                        } else if (type == 11 && ii == 13) {
                            data.add(EOCType.parseValue(""));
                        } else {
                            data.addElement("");
                        }
                    }
                }
                rows.addElement(data);
            } else {
                // Back before the first row so the while loop reads every record.
                rs.beforeFirst();
                while (rs.next()) {
                    String sidno = rs.getString("TSSIDNO") != null ? rs.getString("TSSIDNO").trim() : "";
                    String ssan = rs.getString("TSSSN") != null ? rs.getString("TSSSN").trim() : "";
                    // formatStringDate turns the stored birth date into MM/dd/yyyy.
                    String dob = rs.getString("TSDOB") != null ? formatStringDate(rs.getString("TSDOB").trim()) : "";
                    String tType = rs.getString("TSTESTTYPE") != null ? rs.getString("TSTESTTYPE").trim() : "00";
                    String tMonth = rs.getString("TSTESTMONTH") != null ? rs.getString("TSTESTMONTH").trim() : "";
                    String tYear = rs.getString("TSTESTYEAR") != null ? rs.getString("TSTESTYEAR").trim() : "";
                    String tGrade = rs.getString("TSTESTGRADE") != null ? rs.getString("TSTESTGRADE").trim() : "";
                    String tDistrict = rs.getString("TSTESTDISTRICT") != null ? rs.getString("TSTESTDISTRICT").trim() : "";
                    String tSchool = rs.getString("TSTESTSCHOOL") != null ? rs.getString("TSTESTSCHOOL").trim() : "";

                    Vector data = new Vector(1, 1);
                    data.addElement("D");
                    // A record's own TSTESTDISTRICT and TSTESTSCHOOL take precedence over the
                    // student's when they are non-empty.
                    data.addElement((tDistrict.isEmpty() ? student.getDistrict() : tDistrict));
                    data.addElement((tSchool.isEmpty() ? student.getSchool() : tSchool));
                    // The student object itself fills STUDENT NAME. ReportModel shows its
                    // toString, and tableChanged reads it back from data column 3 for inserts.
                    data.addElement(student);
                    data.addElement(sidno);
                    // In this branch SSAN depends only on showSSAN.
                    data.addElement((showSSAN.isSelected() ? ssan : ""));
                    data.addElement(dob);
                    data.add(grTestType.parseValue(tType));
                    data.addElement(tMonth);
                    data.addElement(tYear);
                    data.addElement(tGrade);

                    // Types with their own block (3, 4, 5, 7, 8, 11, 12, 13, 14) append only that
                    // block and RECNUM; types 0, 1, 2, 6, 9 and 10 take the subject-level branch
                    // below. The append order has to equal the header order for the type.
                    if (type >= 3 && type != 6 && type != 9 && type != 10) {
                        if (type == 3) {
                            // formatData blanks a stored "0", while the type 5, 7 and 8 blocks
                            // below only trim, so a 0 still shows there.
                            data.addElement(formatData(rs.getString("TSACTENG"), ""));
                            data.addElement(formatData(rs.getString("TSACTENG_UM"), ""));
                            data.addElement(formatData(rs.getString("TSACTENG_RS"), ""));
                            data.addElement(formatData(rs.getString("TSACTMATH"), ""));
                            data.addElement(formatData(rs.getString("TSACTMATH_EA"), ""));
                            data.addElement(formatData(rs.getString("TSACTMATH_AG"), ""));
                            data.addElement(formatData(rs.getString("TSACTMATH_GT"), ""));
                            data.addElement(formatData(rs.getString("TSACTREAD"), ""));
                            data.addElement(formatData(rs.getString("TSACTREAD_SS"), ""));
                            data.addElement(formatData(rs.getString("TSACTREAD_AL"), ""));
                            data.addElement(formatData(rs.getString("TSACTREASON"), ""));
                            data.addElement(formatData(rs.getString("TSACTCOMP"), ""));
                            data.addElement(formatData(rs.getString("TSACTEW"), ""));
                            data.addElement(formatData(rs.getString("TSACTWR"), ""));
                            data.addElement(formatData(rs.getString("RECNUM"), ""));
                        } else if (type == 4) {
                            data.addElement(formatData(rs.getString("TSSATVERBSCORE"), ""));
                            data.addElement(formatData(rs.getString("TSSATMATHSCORE"), ""));
                            data.addElement(formatData(rs.getString("TSSATSCORE"), ""));
                            data.addElement(formatData(rs.getString("RECNUM"), ""));
                        } else if (type == 5) {
                            data.addElement((rs.getString("TSNMERIT") != null ? rs.getString("TSNMERIT").trim() : ""));
                            data.addElement((rs.getString("TSNACHIEVE") != null ? rs.getString("TSNACHIEVE").trim() : ""));
                            data.addElement((rs.getString("RECNUM") != null ? rs.getString("RECNUM").trim() : ""));
                        } else if (type == 7) {
                            data.addElement((rs.getString("TSACTENG") != null ? rs.getString("TSACTENG").trim() : ""));
                            data.addElement((rs.getString("TSACTREAD") != null ? rs.getString("TSACTREAD").trim() : ""));
                            data.addElement((rs.getString("TSACTMATH") != null ? rs.getString("TSACTMATH").trim() : ""));
                            data.addElement((rs.getString("TSACTREASON") != null ? rs.getString("TSACTREASON").trim() : ""));
                            data.addElement((rs.getString("TSACTCOMP") != null ? rs.getString("TSACTCOMP").trim() : ""));
                            data.addElement((rs.getString("TSACTCOMPLOW") != null ? rs.getString("TSACTCOMPLOW").trim() : ""));
                            data.addElement((rs.getString("TSACTCOMPHIGH") != null ? rs.getString("TSACTCOMPHIGH").trim() : ""));
                            data.addElement((rs.getString("TSACTENG_UM") != null ? rs.getString("TSACTENG_UM").trim() : ""));
                            data.addElement((rs.getString("TSACTENG_RS") != null ? rs.getString("TSACTENG_RS").trim() : ""));
                            data.addElement((rs.getString("TSACTMATH_EA") != null ? rs.getString("TSACTMATH_EA").trim() : ""));
                            data.addElement((rs.getString("TSACTMATH_AG") != null ? rs.getString("TSACTMATH_AG").trim() : ""));
                            data.addElement((rs.getString("TSACTMATH_GT") != null ? rs.getString("TSACTMATH_GT").trim() : ""));
                            data.addElement((rs.getString("TSACTREAD_SS") != null ? rs.getString("TSACTREAD_SS").trim() : ""));
                            data.addElement((rs.getString("TSACTREAD_AL") != null ? rs.getString("TSACTREAD_AL").trim() : ""));
                            data.addElement((rs.getString("RECNUM") != null ? rs.getString("RECNUM").trim() : ""));
                        } else if (type == 8) {
                            data.addElement((rs.getString("TSACTENG") != null ? rs.getString("TSACTENG").trim() : ""));
                            data.addElement((rs.getString("TSACTREAD") != null ? rs.getString("TSACTREAD").trim() : ""));
                            data.addElement((rs.getString("TSACTMATH") != null ? rs.getString("TSACTMATH").trim() : ""));
                            data.addElement((rs.getString("TSACTREASON") != null ? rs.getString("TSACTREASON").trim() : ""));
                            data.addElement((rs.getString("TSACTCOMP") != null ? rs.getString("TSACTCOMP").trim() : ""));
                            data.addElement((rs.getString("TSACTCOMPLOW") != null ? rs.getString("TSACTCOMPLOW").trim() : ""));
                            data.addElement((rs.getString("TSACTCOMPHIGH") != null ? rs.getString("TSACTCOMPHIGH").trim() : ""));
                            data.addElement((rs.getString("TSACTENG_UM") != null ? rs.getString("TSACTENG_UM").trim() : ""));
                            data.addElement((rs.getString("TSACTENG_RS") != null ? rs.getString("TSACTENG_RS").trim() : ""));
                            data.addElement((rs.getString("TSACTMATH_EA") != null ? rs.getString("TSACTMATH_EA").trim() : ""));
                            data.addElement((rs.getString("TSACTMATH_AG") != null ? rs.getString("TSACTMATH_AG").trim() : ""));
                            data.addElement((rs.getString("TSACTMATH_GT") != null ? rs.getString("TSACTMATH_GT").trim() : ""));
                            data.addElement((rs.getString("TSACTREAD_SS") != null ? rs.getString("TSACTREAD_SS").trim() : ""));
                            data.addElement((rs.getString("TSACTREAD_AL") != null ? rs.getString("TSACTREAD_AL").trim() : ""));
                            data.addElement((rs.getString("RECNUM") != null ? rs.getString("RECNUM").trim() : ""));
                        } else if (type == 11) {
                            data.addElement(formatData(rs.getString("TSEOCCOURSENAME"), ""));
                            data.addElement(formatData(rs.getString("TSEOCSCALESCORE"), ""));
                            // The EOC level becomes an EOCType so the cell matches the column's
                            // enum class and editor.
                            data.addElement(EOCType.parseValue(formatData(rs.getString("TSEOCACHIEVEMENT"), "")));
                            data.addElement(formatData(rs.getString("TSEOCSCORE"), ""));
                            data.addElement(formatData(rs.getString("TSEOCGRADE"), ""));
                            data.addElement(formatData(rs.getString("TSEOCCLASSSECTION"), ""));
                            data.addElement(formatData(rs.getString("TSEOCTEALNAME"), ""));
                            data.addElement(formatData(rs.getString("TSEOCTEAFNAME"), ""));
                            data.addElement(formatData(rs.getString("TSEOCSESSION1"), ""));
                            data.addElement(formatData(rs.getString("TSEOCSESSION2"), ""));
                            data.addElement(formatData(rs.getString("TSEOCSESSION3"), ""));
                            data.addElement(formatData(rs.getString("TSFLOAT0"), ""));
                            data.addElement(formatData(rs.getString("TSFLOAT1"), ""));
                            data.addElement(formatData(rs.getString("TSFLOAT2"), ""));
                            data.addElement(formatData(rs.getString("TSFLOAT3"), ""));
                            data.addElement(formatData(rs.getString("TSFLOAT4"), ""));
                            data.addElement(formatData(rs.getString("RECNUM"), ""));
                        } else if (type == 12) {
                            data.addElement(formatData(rs.getString("TSSATSUBJCODE"), ""));
                            data.addElement(formatData(rs.getString("TSSATSUBJSCORE"), ""));
                            data.addElement(formatData(rs.getString("RECNUM"), ""));
                        } else if (type == 13) {
                            data.addElement(formatData(rs.getString("TSREADTOTSTANSCORE"), ""));
                            data.addElement(formatData(rs.getString("TSREADTOTNATSTANINE"), ""));
                            data.addElement(formatData(rs.getString("TSREADTOTNORMCUREQ"), ""));
                            data.addElement(formatData(rs.getString("TSREADTOTNATPERCRANK"), ""));
                            data.addElement(formatData(rs.getString("TSLANSTANSCORE"), ""));
                            data.addElement(formatData(rs.getString("TSLANNATSTANINE"), ""));
                            data.addElement(formatData(rs.getString("TSLANNORCUREQ"), ""));
                            data.addElement(formatData(rs.getString("TSLANNATPERRANK"), ""));
                            data.addElement(formatData(rs.getString("TSMATTOTSTANSCORE"), ""));
                            data.addElement(formatData(rs.getString("TSMATTOTNATSTAN"), ""));
                            data.addElement(formatData(rs.getString("TSMATTOTNORCUREQ"), ""));
                            data.addElement(formatData(rs.getString("TSMATTOTNATPERRANK"), ""));
                            data.addElement(formatData(rs.getString("TSSURCORTOTSTANSC"), ""));
                            data.addElement(formatData(rs.getString("TSSURCORTOTNATSTAN"), ""));
                            data.addElement(formatData(rs.getString("TSSURCORTOTNORCUREQ"), ""));
                            data.addElement(formatData(rs.getString("TSSURCORTOTNATPERRNK"), ""));
                            data.addElement(formatData(rs.getString("RECNUM"), ""));
                        } else if (type == 14) {
                            data.addElement(formatData(rs.getString("tseldanativelanguage"), ""));                      // 0
                            data.addElement(formatData(rs.getString("tseldacomprehensionlevel"), ""));                  // 1
                            data.addElement(formatData(rs.getString("tseldacompositescore"), ""));                      // 2
                            data.addElement(formatData(rs.getString("tseldacompositelevel"), ""));                      // 3
                            data.addElement(formatData(rs.getString("tseldareadingrawscore"), ""));                     // 4
                            data.addElement(formatData(rs.getString("tseldareadingscalescore"), ""));                   // 5
                            data.addElement(formatData(rs.getString("tseldareadinglevel"), ""));                        // 6
                            data.addElement(formatData(rs.getString("tseldawritingrawscore"), ""));                     // 7
                            data.addElement(formatData(rs.getString("tseldawritingscalescore"), ""));                   // 8
                            data.addElement(formatData(rs.getString("tseldawritinglevel"), ""));                        // 9
                            data.addElement(formatData(rs.getString("tseldalisteningrawscore"), ""));                   // 10
                            data.addElement(formatData(rs.getString("tseldalisteningscalescore"), ""));                 // 11
                            data.addElement(formatData(rs.getString("tseldalisteninglevel"), ""));                      // 12
                            data.addElement(formatData(rs.getString("tseldaspeakingrawscore"), ""));                    // 13
                            data.addElement(formatData(rs.getString("tseldaspeakingscalescore"), ""));                  // 14
                            data.addElement(formatData(rs.getString("tseldaspeakinglevel"), ""));                       // 15
                            data.addElement(formatData(rs.getString("RECNUM"), ""));                                    // 16
                        } else {
                            // Any other type index gets blank cells for the remaining columns.
                            for (int ii = 10; ii < headers.size(); ii++) {
                                data.addElement("");
                            }
                        }
                    } else {
                        // Subject-level block: 35 values in header order 11 to 45. The reading
                        // level becomes a ReadingType and the four subject levels become
                        // AchievementTypes, so the class-based editors apply to them.
                        data.addElement((rs.getString("TSREADSUBSCALESCORE") != null ? rs.getString("TSREADSUBSCALESCORE").trim() : ""));//0
                        String aLevel = rs.getString("TSREADSUBTESTSTATUS") != null ? rs.getString("TSREADSUBTESTSTATUS").trim() : "";
                        data.addElement(ReadingType.parseValue(aLevel));//1
                        aLevel = rs.getString("TSGEEMLA") != null ? rs.getString("TSGEEMLA").trim() : "";
                        data.addElement(AchievementType.parseValue(aLevel));//2
                        aLevel = rs.getString("TSGEEMA") != null ? rs.getString("TSGEEMA").trim() : "";
                        data.addElement(AchievementType.parseValue(aLevel));//3
                        aLevel = rs.getString("TSGEESC") != null ? rs.getString("TSGEESC").trim() : "";
                        data.addElement(AchievementType.parseValue(aLevel));//4
                        aLevel = rs.getString("TSGEESS") != null ? rs.getString("TSGEESS").trim() : "";
                        data.addElement(AchievementType.parseValue(aLevel));//5
                        data.addElement((rs.getString("TSELASCALESCORE") != null ? rs.getString("TSELASCALESCORE").trim() : ""));      // 6
                        data.addElement((rs.getString("TSELATESTSTATUS") != null ? rs.getString("TSELATESTSTATUS").trim() : ""));      // 7
                        data.addElement((rs.getString("TSELASTRAND1") != null ? rs.getString("TSELASTRAND1").trim() : ""));            // 8
                        data.addElement((rs.getString("TSELASTRAND2") != null ? rs.getString("TSELASTRAND2").trim() : ""));            // 9
                        data.addElement((rs.getString("TSELASTRAND3") != null ? rs.getString("TSELASTRAND3").trim() : ""));            //10
                        data.addElement((rs.getString("TSELASTRAND5") != null ? rs.getString("TSELASTRAND5").trim() : ""));            //11
                        data.addElement((rs.getString("TSELASTRAND6") != null ? rs.getString("TSELASTRAND6").trim() : ""));            //12
                        data.addElement((rs.getString("TSELASTRAND7") != null ? rs.getString("TSELASTRAND7").trim() : ""));            //13
                        data.addElement((rs.getString("TSMATHSCALESCORE") != null ? rs.getString("TSMATHSCALESCORE").trim() : ""));    //14
                        data.addElement((rs.getString("TSMATHTESTSTATUS") != null ? rs.getString("TSMATHTESTSTATUS").trim() : ""));    //15
                        data.addElement((rs.getString("TSMATHSTRANDN") != null ? rs.getString("TSMATHSTRANDN").trim() : ""));          //16
                        data.addElement((rs.getString("TSMATHSTRANDA") != null ? rs.getString("TSMATHSTRANDA").trim() : ""));          //17
                        data.addElement((rs.getString("TSMATHSTRANDM") != null ? rs.getString("TSMATHSTRANDM").trim() : ""));          //18
                        data.addElement((rs.getString("TSMATHSTRANDG") != null ? rs.getString("TSMATHSTRANDG").trim() : ""));          //19
                        data.addElement((rs.getString("TSMATHSTRANDD") != null ? rs.getString("TSMATHSTRANDD").trim() : ""));          //20
                        data.addElement((rs.getString("TSMATHSTRANDP") != null ? rs.getString("TSMATHSTRANDP").trim() : ""));          //21
                        data.addElement((rs.getString("TSSCISCALESCORE") != null ? rs.getString("TSSCISCALESCORE").trim() : ""));      //22
                        data.addElement((rs.getString("TSSCITESTSTATUS") != null ? rs.getString("TSSCITESTSTATUS").trim() : ""));      //23
                        data.addElement((rs.getString("TSSCISTRANDSI") != null ? rs.getString("TSSCISTRANDSI").trim() : ""));          //24
                        data.addElement((rs.getString("TSSCISTRANDPS") != null ? rs.getString("TSSCISTRANDPS").trim() : ""));          //25
                        data.addElement((rs.getString("TSSCISTRANDLS") != null ? rs.getString("TSSCISTRANDLS").trim() : ""));          //26
                        data.addElement((rs.getString("TSSCISTRANDESS") != null ? rs.getString("TSSCISTRANDESS").trim() : ""));        //27
                        data.addElement((rs.getString("TSSCISTRANDSE") != null ? rs.getString("TSSCISTRANDSE").trim() : ""));          //28
                        data.addElement((rs.getString("TSSOCSCALESCORE") != null ? rs.getString("TSSOCSCALESCORE").trim() : ""));      //29
                        data.addElement((rs.getString("TSSOCTESTSTATUS") != null ? rs.getString("TSSOCTESTSTATUS").trim() : ""));      //30
                        data.addElement((rs.getString("TSSOCSTRANDG") != null ? rs.getString("TSSOCSTRANDG").trim() : ""));            //31
                        data.addElement((rs.getString("TSSOCSTRANDC") != null ? rs.getString("TSSOCSTRANDC").trim() : ""));            //32
                        data.addElement((rs.getString("TSSOCSTRANDE") != null ? rs.getString("TSSOCSTRANDE").trim() : ""));            //33
                        data.addElement((rs.getString("TSSOCSTRANDH") != null ? rs.getString("TSSOCSTRANDH").trim() : ""));            //34
                        // Types 0, 9 and 10 add the exceptionality value at 46, matching their
                        // "EX" header.
                        if (type == 0 || type == 9 || type == 10) {
                            data.addElement((rs.getString("TSEXCEPTIONALITY") != null ? rs.getString("TSEXCEPTIONALITY").trim() : ""));
                        }
                        // Types 0 and 6 then take the 8 vocabulary and comprehension values, and
                        // together with 13 the 16 reading, language, math and survey-core values.
                        if (type == 0 | type == 6) {//VOC and COMP
                            data.addElement((rs.getString("TSVOCSTANSCORE") != null ? rs.getString("TSVOCSTANSCORE").trim() : ""));
                            data.addElement((rs.getString("TSVOCNATSTANINE") != null ? rs.getString("TSVOCNATSTANINE").trim() : ""));
                            data.addElement((rs.getString("TSVOCNORMALCURVE") != null ? rs.getString("TSVOCNORMALCURVE").trim() : ""));
                            data.addElement((rs.getString("TSVOCNATPERCRANK") != null ? rs.getString("TSVOCNATPERCRANK").trim() : ""));
                            data.addElement((rs.getString("TSCOMPSTANSCORE") != null ? rs.getString("TSCOMPSTANSCORE").trim() : ""));
                            data.addElement((rs.getString("TSCOMPNATSTANINE") != null ? rs.getString("TSCOMPNATSTANINE").trim() : ""));
                            data.addElement((rs.getString("TSCOMPNORMALCURVEEQ") != null ? rs.getString("TSCOMPNORMALCURVEEQ").trim() : ""));
                            data.addElement((rs.getString("TSCOMPNATPERCRANK") != null ? rs.getString("TSCOMPNATPERCRANK").trim() : ""));
                        }
                        if (type == 0 | type == 6 | type == 13) {
                            data.addElement((rs.getString("TSREADTOTSTANSCORE") != null ? rs.getString("TSREADTOTSTANSCORE").trim() : ""));
                            data.addElement((rs.getString("TSREADTOTNATSTANINE") != null ? rs.getString("TSREADTOTNATSTANINE").trim() : ""));
                            data.addElement((rs.getString("TSREADTOTNORMCUREQ") != null ? rs.getString("TSREADTOTNORMCUREQ").trim() : ""));
                            data.addElement((rs.getString("TSREADTOTNATPERCRANK") != null ? rs.getString("TSREADTOTNATPERCRANK").trim() : ""));
                            data.addElement((rs.getString("TSLANSTANSCORE") != null ? rs.getString("TSLANSTANSCORE").trim() : ""));
                            data.addElement((rs.getString("TSLANNATSTANINE") != null ? rs.getString("TSLANNATSTANINE").trim() : ""));
                            data.addElement((rs.getString("TSLANNORCUREQ") != null ? rs.getString("TSLANNORCUREQ").trim() : ""));
                            data.addElement((rs.getString("TSLANNATPERRANK") != null ? rs.getString("TSLANNATPERRANK").trim() : ""));
                            data.addElement((rs.getString("TSMATTOTSTANSCORE") != null ? rs.getString("TSMATTOTSTANSCORE").trim() : ""));
                            data.addElement((rs.getString("TSMATTOTNATSTAN") != null ? rs.getString("TSMATTOTNATSTAN").trim() : ""));
                            data.addElement((rs.getString("TSMATTOTNORCUREQ") != null ? rs.getString("TSMATTOTNORCUREQ").trim() : ""));
                            data.addElement((rs.getString("TSMATTOTNATPERRANK") != null ? rs.getString("TSMATTOTNATPERRANK").trim() : ""));
                            data.addElement((rs.getString("TSSURCORTOTSTANSC") != null ? rs.getString("TSSURCORTOTSTANSC").trim() : ""));
                            data.addElement((rs.getString("TSSURCORTOTNATSTAN") != null ? rs.getString("TSSURCORTOTNATSTAN").trim() : ""));
                            data.addElement((rs.getString("TSSURCORTOTNORCUREQ") != null ? rs.getString("TSSURCORTOTNORCUREQ").trim() : ""));
                            data.addElement((rs.getString("TSSURCORTOTNATPERRNK") != null ? rs.getString("TSSURCORTOTNATPERRNK").trim() : ""));
                        }
                        // Layout 0 shows every test in one row. Each other block is filled only
                        // when the record's own type code matches ("03", "07", "08", "11" or "14")
                        // and is blank otherwise, so every row keeps the same cell count as the
                        // 153 headers. The type 4, 12 and 5 values are read for every record.
                        if (type == 0) {
                            if (tType.equals("03")) {//ACT
                                data.addElement(formatData(rs.getString("TSACTENG"), ""));
                                data.addElement(formatData(rs.getString("TSACTENG_UM"), ""));
                                data.addElement(formatData(rs.getString("TSACTENG_RS"), ""));
                                data.addElement(formatData(rs.getString("TSACTMATH"), ""));
                                data.addElement(formatData(rs.getString("TSACTMATH_EA"), ""));
                                data.addElement(formatData(rs.getString("TSACTMATH_AG"), ""));
                                data.addElement(formatData(rs.getString("TSACTMATH_GT"), ""));
                                data.addElement(formatData(rs.getString("TSACTREAD"), ""));
                                data.addElement(formatData(rs.getString("TSACTREAD_SS"), ""));
                                data.addElement(formatData(rs.getString("TSACTREAD_AL"), ""));
                                data.addElement(formatData(rs.getString("TSACTREASON"), ""));
                                data.addElement(formatData(rs.getString("TSACTCOMP"), ""));
                                data.addElement(formatData(rs.getString("TSACTEW"), ""));
                                data.addElement(formatData(rs.getString("TSACTWR"), ""));
                            } else {
                                for (int i = 0; i < 14; i++) {
                                    data.addElement("");
                                }
                            }
                            data.addElement(formatData(rs.getString("TSSATVERBSCORE"), ""));
                            data.addElement(formatData(rs.getString("TSSATMATHSCORE"), ""));
                            data.addElement(formatData(rs.getString("TSSATSCORE"), ""));
                            data.addElement(formatData(rs.getString("TSSATSUBJCODE"), ""));
                            data.addElement(formatData(rs.getString("TSSATSUBJSCORE"), ""));
                            data.addElement((rs.getString("TSNMERIT") != null ? rs.getString("TSNMERIT").trim() : ""));
                            data.addElement((rs.getString("TSNACHIEVE") != null ? rs.getString("TSNACHIEVE").trim() : ""));

                            if (tType.equals("07")) {
                                data.addElement(formatData(rs.getString("TSACTENG"), ""));
                                data.addElement(formatData(rs.getString("TSACTREAD"), ""));
                                data.addElement(formatData(rs.getString("TSACTMATH"), ""));
                                data.addElement(formatData(rs.getString("TSACTREASON"), ""));
                                data.addElement(formatData(rs.getString("TSACTCOMP"), ""));
                                data.addElement(formatData(rs.getString("TSACTCOMPLOW"), ""));
                                data.addElement(formatData(rs.getString("TSACTCOMPHIGH"), ""));
                                data.addElement(formatData(rs.getString("TSACTENG_UM"), ""));
                                data.addElement(formatData(rs.getString("TSACTENG_RS"), ""));
                                data.addElement(formatData(rs.getString("TSACTMATH_EA"), ""));
                                data.addElement(formatData(rs.getString("TSACTMATH_AG"), ""));
                                data.addElement(formatData(rs.getString("TSACTMATH_GT"), ""));
                                data.addElement(formatData(rs.getString("TSACTREAD_SS"), ""));
                                data.addElement(formatData(rs.getString("TSACTREAD_AL"), ""));
                            } else {
                                for (int i = 0; i < 14; i++) {
                                    data.addElement("");
                                }
                            }
                            if (tType.equals("08")) {
                                data.addElement(formatData(rs.getString("TSACTENG"), ""));
                                data.addElement(formatData(rs.getString("TSACTREAD"), ""));
                                data.addElement(formatData(rs.getString("TSACTMATH"), ""));
                                data.addElement(formatData(rs.getString("TSACTREASON"), ""));
                                data.addElement(formatData(rs.getString("TSACTCOMP"), ""));
                                data.addElement(formatData(rs.getString("TSACTCOMPLOW"), ""));
                                data.addElement(formatData(rs.getString("TSACTCOMPHIGH"), ""));
                                data.addElement(formatData(rs.getString("TSACTENG_UM"), ""));
                                data.addElement(formatData(rs.getString("TSACTENG_RS"), ""));
                                data.addElement(formatData(rs.getString("TSACTMATH_EA"), ""));
                                data.addElement(formatData(rs.getString("TSACTMATH_AG"), ""));
                                data.addElement(formatData(rs.getString("TSACTMATH_GT"), ""));
                                data.addElement(formatData(rs.getString("TSACTREAD_SS"), ""));
                                data.addElement(formatData(rs.getString("TSACTREAD_AL"), ""));
                            } else {
                                for (int i = 0; i < 14; i++) {
                                    data.addElement("");
                                }
                            }
                            if (tType.equals("11")) {//EOC
                                data.addElement(formatData(rs.getString("TSEOCCOURSENAME"), ""));
                                data.addElement(formatData(rs.getString("TSEOCSCALESCORE"), ""));
                                data.addElement(EOCType.parseValue(formatData(rs.getString("TSEOCACHIEVEMENT"), "")));
                                data.addElement(formatData(rs.getString("TSEOCSCORE"), ""));
                                data.addElement(formatData(rs.getString("TSEOCGRADE"), ""));
                                data.addElement(formatData(rs.getString("TSEOCCLASSSECTION"), ""));
                                data.addElement(formatData(rs.getString("TSEOCTEALNAME"), ""));
                                data.addElement(formatData(rs.getString("TSEOCTEAFNAME"), ""));
                                data.addElement(formatData(rs.getString("TSEOCSESSION1"), ""));
                                data.addElement(formatData(rs.getString("TSEOCSESSION2"), ""));
                                data.addElement(formatData(rs.getString("TSEOCSESSION3"), ""));
                                data.addElement(formatData(rs.getString("TSFLOAT0"), ""));
                                data.addElement(formatData(rs.getString("TSFLOAT1"), ""));
                                data.addElement(formatData(rs.getString("TSFLOAT2"), ""));
                                data.addElement(formatData(rs.getString("TSFLOAT3"), ""));
                                data.addElement(formatData(rs.getString("TSFLOAT4"), ""));
                            } else {
                                for (int i = 0; i < 16; i++) {
                                    // Index 2 of the blank EOC block is an EOCType, so the level
                                    // cell holds the same enum class as filled rows.
                                    data.addElement(i == 2 ? EOCType.parseValue("") : "");
                                }
                            }
                            if (tType.equals("14")) {
                                data.addElement(formatData(rs.getString("tseldanativelanguage"), ""));                      // 0
                                data.addElement(formatData(rs.getString("tseldacomprehensionlevel"), ""));                  // 1
                                data.addElement(formatData(rs.getString("tseldacompositescore"), ""));                      // 2
                                data.addElement(formatData(rs.getString("tseldacompositelevel"), ""));                      // 3
                                data.addElement(formatData(rs.getString("tseldareadingrawscore"), ""));                     // 4
                                data.addElement(formatData(rs.getString("tseldareadingscalescore"), ""));                   // 5
                                data.addElement(formatData(rs.getString("tseldareadinglevel"), ""));                        // 6
                                data.addElement(formatData(rs.getString("tseldawritingrawscore"), ""));                     // 7
                                data.addElement(formatData(rs.getString("tseldawritingscalescore"), ""));                   // 8
                                data.addElement(formatData(rs.getString("tseldawritinglevel"), ""));                        // 9
                                data.addElement(formatData(rs.getString("tseldalisteningrawscore"), ""));                   // 10
                                data.addElement(formatData(rs.getString("tseldalisteningscalescore"), ""));                 // 11
                                data.addElement(formatData(rs.getString("tseldalisteninglevel"), ""));                      // 12
                                data.addElement(formatData(rs.getString("tseldaspeakingrawscore"), ""));                    // 13
                                data.addElement(formatData(rs.getString("tseldaspeakingscalescore"), ""));                  // 14
                                data.addElement(formatData(rs.getString("tseldaspeakinglevel"), ""));                       // 15
                            } else {
                                for (int i = 0; i < 16; i++) {
                                    data.addElement("");
                                }
                            }
                        }
                        // RECNUM closes every subject-level row in the Record column.
                        data.addElement((rs.getString("RECNUM") != null ? rs.getString("RECNUM").trim() : ""));
                    }
                    if (tType.equals("00")) {//Look for any scores or levels in columns 7 through the last but one column. If found, add, otherwise don't
                        boolean showIt = false;
                        int columns = data.size() - 1;
                        for (int cIndex = 7; cIndex < columns; cIndex++) {
                            if (data.elementAt(cIndex) != null && !data.elementAt(cIndex).toString().trim().isEmpty()) {
                                showIt = true; break;
                            }
                        }
                        if(showIt) rows.addElement(data);
                    } else {
                        rows.addElement(data);
                    }
                }
            }
            rs.close();
            rs = null;
            pstmt.close();
            pstmt = null;
        } catch (SQLException sqle) {
            // An SQL error is printed and ends this student's rows; getTestData carries on with
            // the next student.
            sqle.printStackTrace();
        }
    }

    /**
     * Null falls back to sub; both are trimmed, and a plain "0" becomes "". Examples: null with ""
     * gives "", " 0 " gives "", and "07" stays "07".
     */
    private static String formatData(Object obj, Object sub) {
        String value = (obj != null) ? obj.toString().trim() : sub.toString().trim();

        if (value.equals("0")) {
            value = "";
        }

        return value;
    }

    /**
     * One summary row per student for high-score mode, built from the same query as buildRows.
     */
    private void buildHighRows(int type, stStudentRecord student) {
        String TEST = "00";
        String qString = "SELECT * FROM TEST WHERE (TSSIDNO = ? OR TSSSN = ?) ";

        if (type > 0) {
            TEST = (type > 9) ? String.valueOf(type) : "0" + String.valueOf(type);
            qString += "AND TSTESTTYPE = '" + TEST + "' ";
        }

        if (!testMonthS.equals("ALL")) {
            qString += "AND TSTESTMONTH = ? ";
        }

        if (!testYearS.equals("ALL")) {
            qString += "AND TSTESTYEAR = ? ";
        }

        qString += "ORDER BY TSTESTYEAR, TSTESTMONTH";

        try {
            PreparedStatement pstmt = dLink.prepareStatement(qString, true);
            pstmt.setString(1, student.getSidno());
            pstmt.setString(2, student.getSSAN());

            int paramIndex = 3;
            if (!testMonthS.equals("ALL")) {
                pstmt.setString(paramIndex++, testMonthS);
            }
            if (!testYearS.equals("ALL")) {
                pstmt.setString(paramIndex++, testYearS);
            }

            ResultSet rs = pstmt.executeQuery();

            // With no records, the row holds the demographics, blanks, and "NO" in the pass
            // column, which is last.
            if (!rs.first()) {
                Vector data = new Vector(1, 1);
                data.addElement(student.getDistrict());
                data.addElement(student.getSchool());
                data.addElement(student);
                data.addElement(student.getSidno());
                data.addElement(((showSSAN.isSelected()) && (!singleStudentOnly)) ? student.getSSAN() : "");
                data.addElement(student.getBirthdate());
                data.add(grTestType.parseValue(TEST));
                data.addElement(student.getGrade());
                data.addElement(student.getGender());
                data.addElement(student.getEthnic());

                // Blanks fill every column between ethnicity and the pass column.
                for (int ii = 10; ii < (headers.size() - 1) ; ii++) {
                    data.addElement("");
                }

                data.addElement("NO");
                rows.addElement(data);
            } else {
                rs.beforeFirst();

                String readLevel = "";
                String elaLevel = "";
                String mathLevel = "";
                String sciLevel = "";
                String socLevel = "";

                int readScore = 0;
                int elaScore = 0;
                int mathScore = 0;
                int sciScore = 0;
                int socScore = 0;

                // Only type 1 aggregates. For each subject the highest scale score wins, and a
                // record whose level is "E" (reading: "EXE") takes over whatever its score.
                // Example for ELA: scores 230 then 250 keep 250; a later record with 0 and level
                // "E" sets 0 and "E".
                while (rs.next()) {
                    if (type == 1) {
                        int tmpInt = 0;
                        String tStr = "";

                        // Reading's number is parsed from TSREADSUBTESTSTATUS, the same column
                        // that gives its level; formatInt gives 0 for text that is not a number.
                        tmpInt = formatInt(rs.getString("TSREADSUBTESTSTATUS"));
                        tStr = (rs.getString("TSREADSUBTESTSTATUS") != null) ? rs.getString("TSREADSUBTESTSTATUS").trim() : "";
                        if ((tmpInt > readScore) | (tStr.equals("EXE"))) {
                            readScore = tmpInt;
                            readLevel = (rs.getString("TSREADSUBTESTSTATUS") != null) ? rs.getString("TSREADSUBTESTSTATUS").trim() : "";
                        }

                        tmpInt = formatInt(rs.getString("TSELASCALESCORE"));
                        tStr = (rs.getString("TSGEEMLA") != null) ? rs.getString("TSGEEMLA").trim() : "";
                        if ((tmpInt > elaScore) | tStr.equals("E")) {
                            elaScore = tmpInt;
                            elaLevel = (rs.getString("TSGEEMLA") != null) ? rs.getString("TSGEEMLA").trim() : "";
                        }

                        tmpInt = formatInt(rs.getString("TSMATHSCALESCORE"));
                        tStr = (rs.getString("TSGEEMA") != null) ? rs.getString("TSGEEMA").trim() : "";
                        if ((tmpInt > mathScore) | tStr.equals("E")) {
                            mathScore = tmpInt;
                            mathLevel = (rs.getString("TSGEEMA") != null) ? rs.getString("TSGEEMA").trim() : "";
                        }

                        tmpInt = formatInt(rs.getString("TSSCISCALESCORE"));
                        tStr = (rs.getString("TSGEESC") != null) ? rs.getString("TSGEESC").trim() : "";
                        if ((tmpInt > sciScore) | tStr.equals("E")) {
                            sciScore = tmpInt;
                            sciLevel = (rs.getString("TSGEESC") != null) ? rs.getString("TSGEESC").trim() : "";
                        }

                        tmpInt = formatInt(rs.getString("TSSOCSCALESCORE"));
                        tStr = (rs.getString("TSGEESS") != null) ? rs.getString("TSGEESS").trim() : "";
                        if ((tmpInt > socScore) | tStr.equals("E")) {
                            socScore = tmpInt;
                            socLevel = (rs.getString("TSGEESS") != null) ? rs.getString("TSGEESS").trim() : "";
                        }
                    }
                }

                Vector data = new Vector(1, 1);
                data.addElement(student.getDistrict());
                data.addElement(student.getSchool());
                data.addElement(student);
                data.addElement(student.getSidno());
                data.addElement(((showSSAN.isSelected()) && (!singleStudentOnly)) ? student.getSSAN() : "");
                data.addElement(student.getBirthdate());
                data.add(grTestType.parseValue(TEST));
                data.addElement(student.getGrade());
                data.addElement(student.getGender());
                data.addElement(student.getEthnic());
                // A score is shown only when its level is non-empty.
                data.addElement((readLevel.isEmpty()) ? "" : String.valueOf(readScore));
                data.addElement(ReadingType.parseValue(readLevel));
                data.addElement((elaLevel.isEmpty()) ? "" : String.valueOf(elaScore));
                data.addElement(AchievementType.parseValue(elaLevel));
                data.addElement((mathLevel.isEmpty()) ? "" : String.valueOf(mathScore));
                data.addElement(AchievementType.parseValue(mathLevel));
                data.addElement((sciLevel.isEmpty()) ? "" : String.valueOf(sciScore));
                data.addElement(AchievementType.parseValue(sciLevel));
                data.addElement((socLevel.isEmpty()) ? "" : String.valueOf(socScore));
                data.addElement(AchievementType.parseValue(socLevel));

                // exam_check uses a new PCLDataLink on Master's connection and the student's
                // district and SIDNO; its result becomes "YES" or "NO".
                boolean passed = trExitExam.exam_check(new PCLDataLink(Master.getConnection()),
                        student.getDistrict(),
                        student.getSidno());
                data.addElement((passed) ? "YES" : "NO");

                rows.addElement(data);
            }

            rs.close();
            rs = null;
            pstmt.close();
            pstmt = null;
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        }
    }

    /**
     * Trims entries and drops empty ones: "001, ,002" gives "001" and "002". If nothing is left,
     * one "" is kept so placeholders(1) still gives a valid IN list.
     */
    private static Vector splitSchools(String text) {
        Vector schools = new Vector();
        for (String s : text.split(",")) {
            String code = s.trim();
            if (!code.isEmpty()) {
                schools.addElement(code);
            }
        }
        if (schools.isEmpty()) {
            schools.addElement("");
        }
        return schools;
    }

    /**
     * placeholders(3) returns "?, ?, ?"; a count of 0 returns "".
     */
    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append((i == 0) ? "?" : ", ?");
        }
        return sb.toString();
    }

    /**
     * Trimmed integer, or 0 for null or text that is not a number: " 245 " gives 245 and "EXE"
     * gives 0.
     */
    private int formatInt(String value) {
        int val = 0;

        value = (value != null) ? value.trim() : "0";

        try {
            val = Integer.parseInt(value);
        } catch (NumberFormatException nfe) {
        }

        return val;
    }

    /**
     * Normalises a date to MM/dd/yyyy with zero padding. Slash text is read as month, day, year
     * ("3/7/YYYY" gives "03/07/YYYY"); dash text as year, month, day. Text with neither separator
     * returns "". Errors are printed and leave "" or the earlier result.
     */
    private String formatStringDate(String value) {
        String dateString = "";
        String[] dateArray = new String[3];
        String MM = "";
        String DD = "";
        String YYYY = "";
        int tokenCount = 0;
        String s1 = "";

        if ((value != null) && (value.indexOf("/") > -1)) {
            try {
                value.trim();

                miscStringTokenizer dateComponents = new miscStringTokenizer(value, "/");
                tokenCount = dateComponents.countTokens();

                for (int tokenIndex = 0; tokenIndex < tokenCount; tokenIndex++) {
                    s1 = dateComponents.nextToken();

                    if (MiscFunctions.isEmptyOrNull(s1)) {
                        s1 = "";
                    } else {
                        s1 = s1.trim();
                    }

                    dateArray[tokenIndex] = s1;
                }

                // Slash form: first token month, second day, third year.
                MM = dateArray[0];

                if (MM.length() < 2) {
                    MM = "0" + MM;
                }

                DD = dateArray[1];

                if (DD.length() < 2) {
                    DD = "0" + DD;
                }

                YYYY = dateArray[2];

                dateString = MM + "/" + DD + "/" + YYYY;
            } catch (Exception e) {
                System.out.println("formatStringDate(): " + e.getMessage());
            }
        }

        if ((value != null) && (value.indexOf("-") > -1)) {
            try {
                value.trim();

                miscStringTokenizer dateComponents = new miscStringTokenizer(value, "-");
                tokenCount = dateComponents.countTokens();

                for (int tokenIndex = 0; tokenIndex < tokenCount; tokenIndex++) {
                    s1 = dateComponents.nextToken();

                    if (MiscFunctions.isEmptyOrNull(s1)) {
                        s1 = "";
                    } else {
                        s1 = s1.trim();
                    }

                    dateArray[tokenIndex] = s1;
                }

                // Dash form: first token year, second month, third day.
                MM = dateArray[1];

                if (MM.length() < 2) {
                    MM = "0" + MM;
                }

                DD = dateArray[2];

                if (DD.length() < 2) {
                    DD = "0" + DD;
                }

                YYYY = dateArray[0];

                dateString = MM + "/" + DD + "/" + YYYY;
            } catch (Exception e) {
                System.out.println("formatStringDate(): " + e.getMessage());
            }
        }

        return dateString;
    }

    private void showErrorDialog(String title, String message) {
        JOptionPane.showMessageDialog(this, message, title,
                JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Used when the preference table has nothing stored. It reads one value per line from
     * miscLeapGeeEditorSetup.txt in the user's home jpams folder, in the order schools, grade
     * from, grade to, gender, ethnic, order, test-type label, teacher from, teacher to. A missing
     * file returns quietly.
     */
    public void readLastRun(){
        FileReader fr = null;
        BufferedReader br = null;
        String path=System.getProperty("user.home");
        String line;
        try {
            // Backslashes in the home path become slashes before the file name is added.
            path = path.replace('\\', '/');
            String filename = path+"/jpams/miscLeapGeeEditorSetup.txt";
            fr = new FileReader(filename);
        }
        catch(FileNotFoundException fnfe) {
            return; //choke and die quietly
        }
        try {
            br = new BufferedReader(fr);
            mySchoolsTextField.setText(br.readLine());
            gradeFromC.setSelectedItem(br.readLine());
            gradeToC.setSelectedItem(br.readLine());
            genderC.setSelectedItem(br.readLine());
            ethnicC.setSelectedItem(br.readLine());
            orderC.setSelectedItem(br.readLine());
            line = br.readLine();
            // The test-type line is compared with each grTestType's text; with no match the
            // current selection stays.
            if (line.equals(grTestType.GEE21.toString())) testTypeC.setSelectedItem(grTestType.GEE21);
            else if (line.equals(grTestType.LEAP21.toString())) testTypeC.setSelectedItem(grTestType.LEAP21);
            else if (line.equals(grTestType.ACT.toString())) testTypeC.setSelectedItem(grTestType.ACT);
            else if (line.equals(grTestType.SAT.toString())) testTypeC.setSelectedItem(grTestType.SAT);
            else if (line.equals(grTestType.ILEAP.toString())) testTypeC.setSelectedItem(grTestType.ILEAP);
            else if (line.equals(grTestType.ITBS.toString())) testTypeC.setSelectedItem(grTestType.ITBS);
            else if (line.equals(grTestType.NATIONAL.toString())) testTypeC.setSelectedItem(grTestType.NATIONAL);
            else if (line.equals(grTestType.LAA1.toString())) testTypeC.setSelectedItem(grTestType.LAA1);
            else if (line.equals(grTestType.LAA2.toString())) testTypeC.setSelectedItem(grTestType.LAA2);
            else if (line.equals(grTestType.EOC.toString())) testTypeC.setSelectedItem(grTestType.EOC);
            else if (line.equals(grTestType.SATSUBJ.toString())) testTypeC.setSelectedItem(grTestType.SATSUBJ);
            teaFromC.setSelectedItem(br.readLine());
            teaToC.setSelectedItem(br.readLine());
        }
        catch(IOException e){
            System.out.println("IO Exception");
        }
        try {
            //close the file
            fr.close();
            fr = null;
            br.close();
            br = null;
        }
        catch(IOException ex){
            System.out.println("IO Exception");
        }
    }

    /**
     * Defaults are set first and each stored key then replaces its value; unknown keys are
     * ignored. With no stored rows the method hands over to readLastRun and returns without
     * applying the defaults.
     */
    public void loadSetupOptions(){
        /**
         * database retrieval of listed registry values
         */
        ResultSet rs = null;
        String districtS = "";
        String schFromS = "";
        String gradeFromS = "-1";
        String gradeToS = "12";
        String genderS = "Male and Female";
        String ethnicS = "Include All";
        String orderS = "Alpha Order";
        String testTypeS=grTestType.GEE21.toString();
        String teaFromS="";
        String teaToS="ZZZ";
        String keyCode = "";
        String keyValue = "";

        try {
            rs = Preference.getAllPreference("miscLeapGeeEditor");
            if (!rs.first()) {
                readLastRun();
                return;
            }
            rs.beforeFirst();

            while (rs.next()) {
                keyCode = (rs.getString(1) != null) ? rs.getString(1).trim() : "";
                keyValue = (rs.getString(2) != null) ? rs.getString(2).trim() : "";

                // These key names are the ones saveSetupOptions writes.
                if (keyCode.equals("districtS")) {
                    districtS = keyValue;
                } else if (keyCode.equals("schFromS")) {
                    schFromS = keyValue;
                } else if (keyCode.equals("gradeFromS")) {
                    gradeFromS = keyValue;
                } else if (keyCode.equals("gradeToS")) {
                    gradeToS = keyValue;
                } else if (keyCode.equals("genderS")) {
                    genderS = keyValue;
                } else if (keyCode.equals("ethnicS")) {
                    ethnicS = keyValue;
                } else if (keyCode.equals("orderS")) {
                    orderS = keyValue;
                } else if (keyCode.equals("testTypeS")) {
                    testTypeS = keyValue;
                } else if (keyCode.equals("teaFromS")) {
                    teaFromS = keyValue;
                } else if (keyCode.equals("teaToS")) {
                    teaToS = keyValue;
                }
            }
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        } catch (Exception ie) {
            System.out.println("preferences not found");
            ie.printStackTrace();
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                } catch (Exception ignore) {
                }
            }
        }

        /**
         * set values
         */
        if (!districtS.equals(""))
            districtC.setSelectedItem(districtS);

        // The school text is set directly. The combos use setSelectedItem, which Swing ignores for
        // a value missing from a non-editable list.
        mySchoolsTextField.setText(schFromS);

        gradeFromC.setSelectedItem(gradeFromS);

        gradeToC.setSelectedItem(gradeToS);
        genderC.setSelectedItem(genderS);
        ethnicC.setSelectedItem(ethnicS);
        // Selecting the order fires orderC_actionPerformed, which reloads the teacher/counselor or
        // club/sport lists, so teaFromC and teaToC can only be set afterwards. Selecting the test
        // type fires testTypeC_actionPerformed for the high-score checkbox.
        orderC.setSelectedItem(orderS);
        if (testTypeS.equals(grTestType.GEE21.toString())) testTypeC.setSelectedItem(grTestType.GEE21);
        else if (testTypeS.equals(grTestType.LEAP21.toString())) testTypeC.setSelectedItem(grTestType.LEAP21);
        else if (testTypeS.equals(grTestType.ACT.toString())) testTypeC.setSelectedItem(grTestType.ACT);
        else if (testTypeS.equals(grTestType.ILEAP.toString())) testTypeC.setSelectedItem(grTestType.ILEAP);
        else if (testTypeS.equals(grTestType.ITBS.toString())) testTypeC.setSelectedItem(grTestType.ITBS);
        else if (testTypeS.equals(grTestType.SAT.toString())) testTypeC.setSelectedItem(grTestType.SAT);
        else if (testTypeS.equals(grTestType.NATIONAL.toString())) testTypeC.setSelectedItem(grTestType.NATIONAL);
        else if (testTypeS.equals(grTestType.LAA1.toString())) testTypeC.setSelectedItem(grTestType.LAA1);
        else if (testTypeS.equals(grTestType.LAA2.toString())) testTypeC.setSelectedItem(grTestType.LAA2);
        else if (testTypeS.equals(grTestType.EOC.toString())) testTypeC.setSelectedItem(grTestType.EOC);
        else if (testTypeS.equals(grTestType.SATSUBJ.toString())) testTypeC.setSelectedItem(grTestType.SATSUBJ);
        else if (testTypeS.equals(grTestType.ELDA.toString())) testTypeC.setSelectedItem(grTestType.ELDA);
        // Set last, after the order change has loaded the list values.
        teaFromC.setSelectedItem(teaFromS);
        teaToC.setSelectedItem(teaToS);
    }

    /**
     * Writes the ten keys that loadSetupOptions reads, from the dialog's current values. A failure
     * is printed and the keys after it are skipped.
     */
    public void saveSetupOptions() {
        try {
            Preference.setPreference("districtS", districtC.getSelectedItem().toString());
            Preference.setPreference("schFromS", mySchoolsTextField.getText());
            Preference.setPreference("gradeFromS", gradeFromC.getSelectedItem().toString());
            Preference.setPreference("gradeToS", gradeToC.getSelectedItem().toString());
            Preference.setPreference("genderS", genderC.getSelectedItem().toString());
            Preference.setPreference("ethnicS", ethnicC.getSelectedItem().toString());
            Preference.setPreference("orderS", orderC.getSelectedItem().toString());
            Preference.setPreference("testTypeS", testTypeC.getSelectedItem().toString());
            Preference.setPreference("teaFromS", teaFromC.getSelectedItem().toString());
            Preference.setPreference("teaToS", teaToC.getSelectedItem().toString());
        } catch (Exception e) {
            System.out.println("preferences not set properly");
            e.printStackTrace();
        }
    }

    /**
     * Adds each distinct homeroom for the year and district, limited to the listed schools unless
     * the field is "700", to both boxes after their "" and "ZZZ" defaults. Null values are
     * skipped.
     */
    public void loadHomeTeaBoxes() {
        String sqlQuery = "";
        String teacher = "";

        try {
        	boolean allSchools = mySchoolsTextField.getText().equals("700");
        	Vector schools = splitSchools(mySchoolsTextField.getText());
        	sqlQuery = "SELECT DISTINCT sthomeroom " +
                    "FROM stu0001 WHERE stold <> 'Y' AND styear = ? and stdistrict = ? ";
        	// The IN list size comes from splitSchools, and the school parameters are bound from
        	// position 3 onwards in the same order.
        	if (!allSchools)
        		sqlQuery += "and stschool IN( " + placeholders(schools.size()) + " ) ";
        	sqlQuery += "ORDER BY sthomeroom";

            PreparedStatement pstmt = dLink.prepareStatement(sqlQuery, true);
            pstmt.setString(1, setupYearC.getSelectedItem().toString());
            pstmt.setString(2, districtC.getSelectedItem().toString());
            if (!allSchools) {
                int paramIndex = 3;
                for (int i = 0; i < schools.size(); i++) {
                    pstmt.setString(paramIndex++, schools.elementAt(i).toString());
                }
            }

            ResultSet rs = pstmt.executeQuery();

            while (rs.next()) {
                teacher = rs.getString("sthomeroom");

                if (teacher != null) {
                    teacher = teacher.trim();

                    teaFromC.addItem(teacher);
                    teaToC.addItem(teacher);
                }
            }

            rs.close();
            rs = null;
            pstmt.close();
            pstmt = null;
        } catch (SQLException e) {
            System.out.println("SQL Exception: " + e);
        }
    }

    /**
     * Same steps as loadHomeTeaBoxes, but for the distinct counselors.
     */
    public void loadCounselorBoxes() {
        String sqlQuery = "";
        String teacher = "";
        
        try {
            boolean allSchools = mySchoolsTextField.getText().equals("700");
            Vector schools = splitSchools(mySchoolsTextField.getText());
            sqlQuery ="SELECT DISTINCT stcounselor " +
                      "FROM stu0001 WHERE stold <> 'Y' AND styear = ? AND stdistrict = ? ";
        	if (!allSchools)
                sqlQuery += "AND stschool IN( " + placeholders(schools.size()) + " ) ";
        	sqlQuery += "ORDER BY stcounselor";

            PreparedStatement pstmt = dLink.prepareStatement(sqlQuery, true);
            pstmt.setString(1, setupYearC.getSelectedItem().toString());
            pstmt.setString(2, districtC.getSelectedItem().toString());
            if (!allSchools) {
                int paramIndex = 3;
                for (int i = 0; i < schools.size(); i++) {
                    pstmt.setString(paramIndex++, schools.elementAt(i).toString());
                }
            }

            ResultSet rs = pstmt.executeQuery();

            while (rs.next()) {
                teacher = rs.getString("stcounselor");

                if (teacher != null) {
                    teacher = teacher.trim();

                    teaFromC.addItem(teacher);
                    teaToC.addItem(teacher);
                }
            }

            rs.close();
            rs = null;
            pstmt.close();
            pstmt = null;
        } catch (SQLException e) {
            System.out.println("SQL Exception: " + e);
        }
    }

    /**
     *Common code for clubs && sports
     */
    public void loadClubs_Sports(){
        // Both boxes are replaced by the code lists named in datatab under stclub0 and stsport0,
        // then "" is selected, which takes effect only when a list contains it.
        TeaFromL.setText("School Clubs");
        TeaToL.setText("School Sports");
        teaFromC.removeAllItems();
        teaToC.removeAllItems();

        JComboBox tmpCombo = this.ComboLoader(getDatatabBook("stclub0"));
        int x = tmpCombo.getItemCount();
        for (int i = 0; i < x; i++) {
            teaFromC.addItem(tmpCombo.getItemAt(i));
        }
        teaFromC.setSelectedItem("");

        tmpCombo = this.ComboLoader(getDatatabBook("stsport0"));
        int xx = tmpCombo.getItemCount();
        for (int ii = 0; ii < xx; ii++) {
            teaToC.addItem(tmpCombo.getItemAt(ii));
        }
        teaToC.setSelectedItem("");
    }

    /**
     * Returns the trimmed manualcode of the first datatab row for the element, or "" when there is
     * no row or it is null. SQL errors show a dialog.
     */
    private String getDatatabBook(String dtVarName) {
        String tt = "";
        try {
            PreparedStatement pstmt = dLink.prepareStatement(
                    "SELECT element, manualcode FROM datatab WHERE element = ? limit 1", true);
            pstmt.setString(1, dtVarName);
            ResultSet rs = pstmt.executeQuery();
            // rs.first() on an empty result leaves getRow() at 0.
            rs.first();
            int rows = rs.getRow();
            if (rows == 0) {
                return tt;
            }
            if (rs.getString("manualcode") != null) {
                tt = rs.getString("manualcode").trim();
            }
            rs.close();
            rs = null;
            pstmt.close();
            pstmt = null;
        } catch (SQLException e) {
            String message = "SQL Error: " + e;
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
        return tt;
    }

    private JComboBox ComboLoader(String code) {
        JComboBox tempBox = new JComboBox();
        manualReader boxLoader = new manualReader();
        // The combo returned by manualReader.getBox for the code is what the caller gets.
        tempBox = boxLoader.getBox(code);
        return tempBox;
    }

    /**
     * Builds 15 school-year codes of two two-digit years, starting 12 years before the current
     * first year and wrapping past 99: a current "1516" starts at 03 and gives "0304" up to
     * "1718"; a current "0506" starts at 93 and gives "9394", then "9900" and "0001". The list is
     * then copied newest first with the current year selected.
     */
    private JComboBox getYears() {
        JComboBox tempBox = new JComboBox();
        GetCurrYear getCurrYear = new GetCurrYear();
        String schoolYear = getCurrYear.getDate();
        //  Start 12 Years Back, Wrapping The 2-Digit Year Around 100
        int lastyr = Integer.parseInt(schoolYear.substring(0, 2));
        if (lastyr < 12) {
            lastyr += 100;
        }
        lastyr -= 12;
        for (int a = 0; a < 15; a++) {
            if (lastyr >= 100) {
                lastyr -= 100;
            }
            String stuyear = Integer.toString(lastyr);
            int yearLen = stuyear.length();
            for (int b = yearLen; b < 2; b++) {
                stuyear = "0" + stuyear;
            }
            int nextyr = lastyr + 1;
            if (nextyr >= 100) {
                nextyr -= 100;
            }
            String stunyear = Integer.toString(nextyr);
            yearLen = stunyear.length();
            for (int b = yearLen; b < 2; b++) {
                stunyear = "0" + stunyear;
            }
            stuyear = stuyear + stunyear;
            tempBox.addItem(stuyear);
            lastyr++;
        }
        //  Reverse The Order So The Latest Years Come First
        JComboBox tempBox2 = new JComboBox();
        int num = tempBox.getItemCount();
        num--;
        for (int a = num; a > 0; a--) {
            tempBox.setSelectedIndex(a);
            tempBox2.addItem(tempBox.getSelectedItem());
        }
        // The current school year is the initial selection.
        tempBox2.setSelectedItem(schoolYear);
        return tempBox2;
    }

    /**
     * Runs miscLeapGeeDB with the CO connection and the current district, school and year; only
     * its construction matters here.
     */
    public void checkTableStructure() {
        new miscLeapGeeDB(Master.getCOConnection(), schoolDistrictS, schoolNumberS, schoolYearS,
                "Test Scores Editor", "miscLeapGeeEditor", "01.15.2016");
    }

    @Override
    public void mouseClicked(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        // Status hints per button; Save New and Find Student explain when they are disabled.
        Object obj = e.getSource();
        if (obj == saveB) {
            statusBar.setText(singleStudentOnly || highScore.isSelected() ?
                        "Save New Option Disabled In Single Student or " +
                        "High Score Only Modes" : "Saves Newly Posted Record.");
        } else if (obj == setupB) {
            statusBar.setText(singleStudentOnly ? "Setup Options Disabled In " +
                              "Single Student Only Mode" :
                              "Displays The Application's Setup Options Screen.");
        } else if (obj == findB) {
            statusBar.setText(singleStudentOnly || highScore.isSelected() ?
                              "Find Student Option Is Disabled In Single Student or " +
                              "High Score Only Modes" :
                              "Display Scores For Selected Student.");
        } else if (obj == columnsMenu) {
            hideB.setBackground(PINK);
            columnsMenu.setBackground(PINK);
            statusBar.setText("Hide Columns Allows You To Hide Selected Columns "
                              + "From Viewing/Printing");
        } else if (obj == printAllB) {
            statusBar.setText("Displays Print Preview Of All Rows In Table");
        } else if (obj == printSelectB) {
            statusBar.setText("Displays Print Preview Of All Rows Currently "
                              + "Selected In Table To Be Printed");
        } else if (obj == closeB) {
            statusBar.setText("Quit And Exit This Application.");
        } else if (obj == helpB) {
            statusBar.setText("Display Application Specific Help.");
        } else if (obj == termsB) {
            statusBar.setText("Display JPAMS Terms of Use File.");
        } else if (obj == vButton) {
            statusBar.setText("Display Application Related Training Viewlets.");
        }
    }

    @Override
    public void mouseExited(MouseEvent e) {
        // Clears the status text, and restores the menu colour after a hover.
        Object obj = e.getSource();
        if (obj == columnsMenu) {
            //  Back To The Normal Color Before Hover
            hideB.setBackground(new Color(119,181,238));
            columnsMenu.setBackground(new Color(119,181,238));
        }
        statusBar.setText(null);
    }

    @Override
    public void mousePressed(MouseEvent e) {
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        // Handles clicks in the table: clearing the entry row, choosing a student, and deleting
        // records. Multi-row selections, single-student mode, high-score mode and read-only
        // permission stop it first.
        Object source = e.getSource();
        int deleteColumn = -1;
        int districtColumn = -1;
        int schoolColumn = -1;
        int updateColumn = -1;
        int sidnoColumn = -1;
        int studentColumn = -1;
        int ssanColumn = -1;
        int dobColumn = -1;
        if (source == listTable) {
            if (listTable.getSelectedRowCount() > 1) {
                return;
            } else if (singleStudentOnly) {
                return;
            } else if (highScore.isSelected()) {
                return;
            } else if (!Permit.equals("RW")) {
                String title = "Permission Denied!";
                String message = "Your Security Profile Is Read Only.\n"
                               + "Please See Your Administrator If You Feel This Is Incorrect.";
                showErrorDialog(title, message);
                return;
            }
            try {
                // Columns are looked up by their header labels. A hidden column is not found, the
                // lookup throws IllegalArgumentException and its index stays -1.
                deleteColumn = listTable.convertColumnIndexToModel(listTable.getColumnModel().getColumnIndex("DEL"));
            } catch (IllegalArgumentException iae) {
            }
            try {
                districtColumn = listTable.convertColumnIndexToModel(listTable.getColumnModel().getColumnIndex("DIS"));
            } catch (IllegalArgumentException iae) {
            }
            try {
                schoolColumn = listTable.convertColumnIndexToModel(listTable.getColumnModel().getColumnIndex("SCH"));
            } catch (IllegalArgumentException iae) {
            }
            try {
                sidnoColumn = listTable.convertColumnIndexToModel(listTable.getColumnModel().getColumnIndex("SIDNO"));
            } catch (IllegalArgumentException iae) {
            }
            try {
                studentColumn = listTable.convertColumnIndexToModel(listTable.getColumnModel().getColumnIndex("STUDENT NAME"));
            } catch (IllegalArgumentException iae) {
            }
            try {
                ssanColumn = listTable.convertColumnIndexToModel(listTable.getColumnModel().getColumnIndex("SSAN"));
            } catch (IllegalArgumentException iae) {
            }
            try {
                dobColumn = listTable.convertColumnIndexToModel(listTable.getColumnModel().getColumnIndex("D.O.B."));
            } catch (IllegalArgumentException iae) {
            }

            int selectedColumn = listTable.convertColumnIndexToModel(listTable.getSelectedColumn());
            // The view row goes through the sorter to the model row; -1 falls back to the view
            // index.
            int selectedRow = sorter.modelIndex(listTable.getSelectedRow());
            if (selectedRow == -1) {
                selectedRow = listTable.getSelectedRow(); //view index
            }

            // DEL on row 0 clears the entry row: its TEST record, if any, is deleted, and rows[0]
            // becomes a blank row with the same empty enums getTestData uses, then the table is
            // rebuilt.
            if (selectedColumn == deleteColumn && selectedRow == 0) {
                Vector data = new Vector(1, 1);
                String TEST_TYPE = (String) tableModel.getTestValue(selectedRow);
                for (int ii = 0; ii < headers.size(); ii++) {
                    if ( TEST_TYPE.equals("0") || TEST_TYPE.equals("1") || TEST_TYPE.equals("2") ||
                         TEST_TYPE.equals("6") || TEST_TYPE.equals("9") || TEST_TYPE.equals("10") || 
                         TEST_TYPE.equals("11")) {
                        String head = headers.get(ii).toString();
                        if (ii == 0) {
                            data.addElement("D");
                        } else if (ii == 7) {
                            data.add(grTestType.parseValue("00"));
                        } else if (head.equals("REA \nLevel")) {
                            data.add(ReadingType.parseValue(""));
                        } else if (head.equals("EOC \nLevel")) {
                            data.add(EOCType.parseValue(""));
                        } else if (!TEST_TYPE.equals("11") && ii >= 13 && ii <= 16) {
                            data.add(AchievementType.parseValue(""));
                        } else {
                            data.addElement("");
                        }
                    } else {
                        if (ii == 0) {
                            data.addElement("D");
                        } else if (ii == 7) {
                           data.add(grTestType.parseValue("00"));
                        } else {
                            data.addElement("");
                        }
                    }
                }
                String rec = (String) tableModel.getRecnumValue(selectedRow);
                if (!rec.equals("")) {
                    deleteRecord(rec);
                }
                rows.removeElementAt(selectedRow);
                rows.insertElementAt(data, selectedRow);
                Object[][] obj = objArray.fixVector(rows, rows.size(), headers.size());
                tableModel.addRow(obj);
            } else if (selectedColumn == studentColumn) {
                // A click in STUDENT NAME lets the user choose the student for this row through
                // stFindBox.
                if (!Permit.equals("RW")) {
                    String title = "Permission Denied!";
                    String message = "Your Security Profile Is Read Only.\n"
                                   + "Please See Your Administrator If You Feel This Is Incorrect.";
                    showErrorDialog(title, message);
                    return;
                }

                String rec = (String) tableModel.getRecnumValue(selectedRow);
                int Recnum = 0;
                stFindBox findBox = new stFindBox(master, "Student List",
                    setupYearC.getSelectedItem().toString(), mySchoolsTextField.getText(),
                    districtC.getSelectedItem().toString(),
                    gradeFromC.getSelectedItem().toString(),
                    gradeToC.getSelectedItem().toString(),
                    Master.getCOConnection());
                try {
                    Recnum = findBox.getList();
                } catch (NullPointerException npe) {
                    return;
                }
                if (Recnum > 0) {
                    try {
                        PreparedStatement pstmt = dLink.prepareStatement(
                                "SELECT * FROM STU0001 WHERE RECNUM = '" + Recnum + "'", true);
                        ResultSet rs = pstmt.executeQuery();
                        if (rs.first()) {
                            stStudentRecord student = new stStudentRecord(rs);
                            // The row's test label is turned into its code with the same table
                            // tableChanged uses: grTestType order gives "00" to "14", and any
                            // other label gives "00".
                            String value = (String) tableModel.getTestValue(selectedRow);
                            //  Translate grTestType To 2-Digit Value
                            if (value.equals(String.valueOf(grTestType.UNKNOWN))) {
                                value = "00";
                            } else if (value.equals(String.valueOf(grTestType.GEE21))) {
                                value = "01";
                            } else if (value.equals(String.valueOf(grTestType.LEAP21))) {
                                value = "02";
                            } else if (value.equals(String.valueOf(grTestType.ACT))) {
                                value = "03";
                            } else if (value.equals(String.valueOf(grTestType.SAT))) {
                                value = "04";
                            } else if (value.equals(String.valueOf(grTestType.NATIONAL))) {
                                value = "05";
                            } else if (value.equals(String.valueOf(grTestType.ILEAP))) {
                                value = "06";
                            } else if (value.equals(String.valueOf(grTestType.PLAN))) {
                                value = "07";
                            } else if (value.equals(String.valueOf(grTestType.EXPLORE))) {
                                value = "08";
                            } else if (value.equals(String.valueOf(grTestType.LAA1))) {
                                value = "09";
                            } else if (value.equals(String.valueOf(grTestType.LAA2))) {
                                value = "10";
                            } else if (value.equals(String.valueOf(grTestType.EOC))) {
                                value = "11";
                            } else if (value.equals(String.valueOf(grTestType.SATSUBJ))) {
                                value = "12";
                            } else if (value.equals(String.valueOf(grTestType.ITBS))) {
                                value = "13";
                            } else if (value.equals(String.valueOf(grTestType.ELDA))) {
                                value = "14";
                            } else {
                                System.out.println("UNKNOWN?");
                                value = "00";
                            }

                            // A row with a RECNUM gets its identity and type rewritten; a row
                            // without one gets a new TEST record whose RECNUM is stored in the
                            // row.
                            if (!rec.equals("")) {
                                updateRecord(selectedRow, rec, student, value);
                            } else {
                                rec = insertRecord(selectedRow, student, value);
                                tableModel.setRecnumValue(rec, selectedRow);
                            }

                            //  Fill In The Rest Of Data Associated With The Student
                            tableModel.setValueAt(student.getDistrict(), selectedRow, districtColumn);
                            // The identity cells are then filled from the chosen student.
                            tableModel.setValueAt(student.getSchool(), selectedRow, schoolColumn);
                            tableModel.setValueAt(student, selectedRow, studentColumn);
                            tableModel.setValueAt(student.getSidno(), selectedRow, sidnoColumn);
                            //  Display The SSAN Or D.O.B.?
                            if (showSSAN.isSelected()) {
                                tableModel.setValueAt(student.getSSAN(), selectedRow, ssanColumn);
                                tableModel.setValueAt(student.getBirthdate(), selectedRow, dobColumn);
                            } else {
                                tableModel.setValueAt(student.getBirthdate(), selectedRow, dobColumn);
                            }
                            // One data-changed event redraws the row; tableChanged ignores it
                            // because its column is -1.
                            tableModel.fireTableDataChanged();
                        }
                        rs.close();
                        rs = null;
                        pstmt.close();
                        pstmt = null;
                    } catch (SQLException sqle) {
                        sqle.printStackTrace();
                    }
                }
            } else if (selectedColumn == deleteColumn && selectedRow != 0) {
                if (!Permit.equals("RW")) {
                    String title = "Permission Denied!";
                    String message = "Your Security Profile Is Read Only.\n"
                                   + "Please See Your Administrator If You Feel This Is Incorrect.";
                    showErrorDialog(title, message);
                    return;
                } else if (studentColumn < 0) {
                    // Deleting needs STUDENT NAME visible because the confirmation names the
                    // student.
                    String title = "STUDENT NAME Column Not Available!";
                    String message = "You Must Have The 'STUDENT NAME' Column Visible To Delete This Record.\n"
                                   + "Please Select The 'Hide Columns' Button And Make This Column Visible.";
                    showErrorDialog(title, message);
                    return;
                }
                String rec = (String) tableModel.getRecnumValue(selectedRow);
                String student = tableModel.getValueAt(selectedRow, studentColumn).toString();
                int response = JOptionPane.showConfirmDialog(this,
                        "Do You Really Want To Delete This Record \nFor " + student + "?",
                        "Deleting Record?", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                // On yes the row leaves rows, the table is rebuilt and the TEST record is deleted
                // if the row had one; on no an information dialog says nothing was deleted.
                if (response == JOptionPane.YES_OPTION) {
                    rows.removeElementAt(selectedRow);
                    Object[][] obj = objArray.fixVector(rows, rows.size(), headers.size());
                    tableModel.removeRow(obj);
                    if (!rec.equals("")) {
                        deleteRecord(rec);
                    }
                } else {
                    JOptionPane.showMessageDialog(this,
                        "The Record For " + student + " Was Not Deleted.",
                        "Record Deletion Aborted",
                        JOptionPane.INFORMATION_MESSAGE);
                }
            }
        }
    }

  // Writes an edited cell back to the TEST table, creating the row's record
  // first when it has none yet.
  public void tableChanged(TableModelEvent e) {
    // Row and column are model indexes. ReportModel.setValueAt fires with the data column, while
    // whole-table events carry -1 and so stop at the col < 6 check.
    final int row = e.getFirstRow();
    final int col = e.getColumn();
    String recno, value, header, test;
    stStudentRecord student = null;

    // Identity columns 0 to 5 are never written back; with SSAN shown, column 6 is skipped as
    // well.
    if (showSSAN.isSelected() & col < 7) {
      return;
    }

    if (col < 6) {
      return;
    }

    // High-score rows are summaries and are not written.
    if (highScore.isSelected()) {
      return;
    }

    if (!Permit.equals("RW")) {
      showErrorDialog("Permission Denied!",
                      "Your Security Profile Is Read Only.\n" +
                      "Please See Your Administrator If You Feel This " +
                      "Is Incorrect.");

      return;
    }

    // Values are read by data index: the last column for the RECNUM, column 3 for the student, and
    // the header label for the dataObject lookup.
    recno = (String)tableModel.getRecnumValue(row);
    student = (stStudentRecord)tableModel.getDataValue(row, 3);
    header = tableModel.getColumnNameValue(col);
    value = String.valueOf(tableModel.getDataValue(row, col));

    // Display values are turned into stored codes before writing.
    if (header.equals("REA \nLevel")) {
      if (value.equals(String.valueOf(ReadingType.BLANK))) {
        value = "";
      } else if (value.equals(String.valueOf(ReadingType.ABV))) {
        value = "ABV";
      } else if (value.equals(String.valueOf(ReadingType.BAS))) {
        value = "BAS";
      } else if (value.equals(String.valueOf(ReadingType.BLW))) {
        value = "BLW";
      } else if (value.equals(String.valueOf(ReadingType.EXE))) {
        value = "EXE";
      }
    } else if (header.equals("EOC \nLevel")) {
      value = value.trim();
    } else if ((col >= 12) && (col <= 16)) {
      // Columns 12 to 16 hold achievement levels, turned into letter codes such as "PF" for
      // AchievementType.PRE; in layouts where 12 is "REA \nLevel" only 13 to 16 reach here.
      if (value.equals(String.valueOf(AchievementType.BLANK))) {
        value = "";
      } else if (value.equals(String.valueOf(AchievementType.UNS))) {
        value = "U";
      } else if (value.equals(String.valueOf(AchievementType.APP))) {
        value = "AB";
      } else if (value.equals(String.valueOf(AchievementType.BAS))) {
        value = "B";
      } else if (value.equals(String.valueOf(AchievementType.MAS))) {
        value = "M";
      } else if (value.equals(String.valueOf(AchievementType.ADV))) {
        value = "A";
      } else if (value.equals(String.valueOf(AchievementType.INC))) {
        value = "I";
      } else if (value.equals(String.valueOf(AchievementType.EXE))) {
        value = "E";
      } else if (value.equals(String.valueOf(AchievementType.FND))) {
        value = "F";
      } else if (value.equals(String.valueOf(AchievementType.PRE))) {
        value = "PF";
      } else if (value.equals(String.valueOf(AchievementType.EXC))) {
        value = "ES";
      } else if (value.equals(String.valueOf(AchievementType.STD))) {
        value = "MS";
      } else if (value.equals(String.valueOf(AchievementType.WTS))) {
        value = "WS";
      }
    }

    // For any column except Test, the row's test label becomes its code, needed only if a new
    // record has to be created, and the label's dataObject entry gives the TEST column and length.
    if (!header.equals("Test")) {
      test = (String)tableModel.getTestValue(row);

      if (test.equals(String.valueOf(grTestType.UNKNOWN))) {
        test = "00";
      } else if (test.equals(String.valueOf(grTestType.GEE21))) {
        test = "01";
      } else if (test.equals(String.valueOf(grTestType.LEAP21))) {
        test = "02";
      } else if (test.equals(String.valueOf(grTestType.ACT))) {
        test = "03";
      } else if (test.equals(String.valueOf(grTestType.SAT))) {
        test = "04";
      } else if (test.equals(String.valueOf(grTestType.NATIONAL))) {
        test = "05";
      } else if (test.equals(String.valueOf(grTestType.ILEAP))) {
        test = "06";
      } else if (test.equals(String.valueOf(grTestType.PLAN))) {
        test = "07";
      } else if (test.equals(String.valueOf(grTestType.EXPLORE))) {
        test = "08";
      } else if (test.equals(String.valueOf(grTestType.LAA1))) {
        test = "09";
      } else if (test.equals(String.valueOf(grTestType.LAA2))) {
        test = "10";
      } else if (test.equals(String.valueOf(grTestType.EOC))) {
        test = "11";
      } else if (test.equals(String.valueOf(grTestType.SATSUBJ))) {
        test = "12";
      } else if (test.equals(String.valueOf(grTestType.ITBS))) {
        test = "13";
      } else if (test.equals(String.valueOf(grTestType.ELDA))) {
        test = "14";
      } else {
        System.out.println("UNKNOWN:" + test);
        test = "00";
      }

      for (int dataIndex = 0; dataIndex < dataObject.length; dataIndex++) {
        if (header.equals(dataObject[dataIndex][0])) {
          if (!(recno.equals(""))) {
            // With a record already present, that column is updated with the uppercased value, cut
            // to the length when it is above 0. Example: "01 JANUARY" from the month editor under
            // "MO" (length 2) is stored as "01".
            updateRecord(row, recno, dataObject[dataIndex][1],
            Integer.parseInt(dataObject[dataIndex][2]) > 0 ?
            StringUtil.truncate(value.toUpperCase(),
                                Integer.parseInt(dataObject[dataIndex][2])) :
            value.toUpperCase());
          } else {
            // With no record yet, one is inserted with the type and the value, and its RECNUM goes
            // into the row so later edits update it.
            recno = insertRecord(row, student, test,
                                 dataObject[dataIndex][1],
                                 Integer.parseInt(dataObject[dataIndex][2]) >
                                 0 ?
                                 StringUtil.truncate(value.toUpperCase(),
                                                     Integer.parseInt(dataObject[dataIndex][2])) :
                                 value.toUpperCase());

            tableModel.setRecnumValue(recno, row);
          }

          return;
        }
      }

      // A label missing from dataObject is not written.
      return;
    }

    // Test column edits store the new code in TSTESTTYPE, dataObject's first entry, creating the
    // record if needed.
    if (value.equals(String.valueOf(grTestType.UNKNOWN))) {
      value = "00";
    } else if (value.equals(String.valueOf(grTestType.GEE21))) {
      value = "01";
    } else if (value.equals(String.valueOf(grTestType.LEAP21))) {
      value = "02";
    } else if (value.equals(String.valueOf(grTestType.ACT))) {
      value = "03";
    } else if (value.equals(String.valueOf(grTestType.SAT))) {
      value = "04";
    } else if (value.equals(String.valueOf(grTestType.NATIONAL))) {
      value = "05";
    } else if (value.equals(String.valueOf(grTestType.ILEAP))) {
      value = "06";
    } else if (value.equals(String.valueOf(grTestType.PLAN))) {
      value = "07";
    } else if (value.equals(String.valueOf(grTestType.EXPLORE))) {
      value = "08";
    } else if (value.equals(String.valueOf(grTestType.LAA1))) {
      value = "09";
    } else if (value.equals(String.valueOf(grTestType.LAA2))) {
      value = "10";
    } else if (value.equals(String.valueOf(grTestType.EOC))) {
      value = "11";
    } else if (value.equals(String.valueOf(grTestType.SATSUBJ))) {
      value = "12";
    } else if (value.equals(String.valueOf(grTestType.ITBS))) {
      value = "13";
    } else if (value.equals(String.valueOf(grTestType.ELDA))) {
      value = "14";
    } else {
      System.out.println("UNKNOWN");
      value = "00";
    }

    if (!(recno.equals(""))) {
      updateRecord(row, recno, dataObject[0][1],
                   Integer.parseInt(dataObject[0][2]) > 0 ?
                   StringUtil.truncate(value,
                                       Integer.parseInt(dataObject[
                                                        0][2])) : value);
    } else {
      recno = insertRecord(row, student, dataObject[0][1], value);
      tableModel.setRecnumValue(recno, row);
    }
  }

  /**
   * Inserts a TEST row with the student's identity, one data column named by the caller, and audit
   * fields filled twice, once for creation and once for the last change. TSTESTDISTRICT and
   * TSTESTSCHOOL come from the row's DIS and SCH cells.
   */
  private String insertRecord(int row, stStudentRecord student, String data,
                              String value) {
    String record = "";
    PreparedStatement pstmt;
    ResultSet rs;

    // The message window shows while inserting and is disposed at the end, even after an SQL
    // failure.
    dspMsg = new DisplayMessage("Loading...",
                                "Please Wait, creating new record.", DK_GREEN,
                                YELLOW);

    try {
      // data is spliced into the column list, so it has to be a TEST column name, as the
      // dataObject entries are; 22 placeholders follow.
      pstmt = dLink.prepareStatement("INSERT INTO TEST " +
          "(TSDISTRICT, TSSCHOOL, TSYEAR, TSFNAME, TSMNAME, TSLNAME, " +
          "TSSIDNO, TSSSN, TSDOB, " + data + ", " +
          "TSLOGIN, TSMACHINE, TSIPADDRESS, TSRECDATE, TSPROGRAM, " +
          "TSLOGIN2, TSMACHINE2, TSIPADDRESS2, " +
          "TSRECDATE2, TSPROGRAM2, TSTESTDISTRICT, TSTESTSCHOOL) VALUES " +
          "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", true);
      pstmt.setString(1, student.getDistrict());
      pstmt.setString(2, student.getSchool());
      pstmt.setString(3, student.getYear());
      pstmt.setString(4, student.getFirstName());
      pstmt.setString(5, student.getMiddleName());
      pstmt.setString(6, student.getLastName());
      pstmt.setString(7, student.getSidno());
      pstmt.setString(8, student.getSSAN());
      pstmt.setString(9, student.getBirthdate());
      pstmt.setString(10, value);
      pstmt.setString(11, Login);
      pstmt.setString(12, Machine);
      pstmt.setString(13, Address);
      pstmt.setDate(14, StringUtil.parseSqlDate(CurDate, "yyyy-MM-dd"));
      pstmt.setString(15, "Test Scores Editor");
      pstmt.setString(16, Login);
      pstmt.setString(17, Machine);
      pstmt.setString(18, Address);
      pstmt.setDate(19, StringUtil.parseSqlDate(CurDate, "yyyy-MM-dd"));
      pstmt.setString(20, "Test Scores Editor");
      pstmt.setString(21, tableModel.getValueAt(row, 1).toString());
      pstmt.setString(22, tableModel.getValueAt(row, 2).toString());
      pstmt.executeUpdate();

      try {
        // The new RECNUM is looked up by the student's names, ids and birth date, ordered by
        // RECNUM; the loop keeps the last, largest one.
        pstmt = dLink.prepareStatement("SELECT RECNUM FROM TEST WHERE " +
                                       "TSFNAME = ? AND TSMNAME = ? AND " +
                                       "TSLNAME = ? AND TSSIDNO = ? AND " +
                                       "TSSSN = ? AND TSDOB = ? " +
                                       "ORDER BY RECNUM", true);
        pstmt.setString(1, student.getFirstName());
        pstmt.setString(2, student.getMiddleName());
        pstmt.setString(3, student.getLastName());
        pstmt.setString(4, student.getSidno());
        pstmt.setString(5, student.getSSAN());
        pstmt.setString(6, student.getBirthdate());

        rs = pstmt.executeQuery();

        while (rs.next()) {
          record = rs.getString( "RECNUM");
        }

        rs.close();
        rs = null;
      } catch (SQLException sqle) {
        sqle.printStackTrace();
      }

      pstmt.close();
      pstmt = null;
    } catch (SQLException sqle) {
      sqle.printStackTrace();
    }

    if (dspMsg != null) {
      dspMsg.dispose();
    }

    // "" comes back when the insert or the lookup fails, and the caller stores it as the row's
    // record number.
    return record;
  }

  /**
   * Same steps as the four-argument insert, but it also sets TSTESTTYPE: 23 placeholders, with the
   * type at 10 and the value at 11.
   */
  private String insertRecord(int row, stStudentRecord student, String test,
                              String data, String value) {
    String record = "";
    PreparedStatement pstmt;
    ResultSet rs;

    dspMsg = new DisplayMessage("Loading...",
                                "Please Wait, creating new record.", DK_GREEN,
                                YELLOW);

    try {
      pstmt = dLink.prepareStatement("INSERT INTO TEST " +
          "(TSDISTRICT, TSSCHOOL, TSYEAR, TSFNAME, TSMNAME, TSLNAME, " +
          "TSSIDNO, TSSSN, TSDOB, TSTESTTYPE, " + data + ", " +
          "TSLOGIN, TSMACHINE, TSIPADDRESS, TSRECDATE, TSPROGRAM, " +
          "TSLOGIN2, TSMACHINE2, TSIPADDRESS2, " +
          "TSRECDATE2, TSPROGRAM2, TSTESTDISTRICT, TSTESTSCHOOL) VALUES " +
          "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                                       true);
      pstmt.setString(1, student.getDistrict());
      pstmt.setString(2, student.getSchool());
      pstmt.setString(3, student.getYear());
      pstmt.setString(4, student.getFirstName());
      pstmt.setString(5, student.getMiddleName());
      pstmt.setString(6, student.getLastName());
      pstmt.setString(7, student.getSidno());
      pstmt.setString(8, student.getSSAN());
      pstmt.setString(9, student.getBirthdate());
      pstmt.setString(10, test);
      pstmt.setString(11, value);
      pstmt.setString(12, Login);
      pstmt.setString(13, Machine);
      pstmt.setString(14, Address);
      pstmt.setDate(15, StringUtil.parseSqlDate(CurDate, "yyyy-MM-dd"));
      pstmt.setString(16, "Test Scores Editor");
      pstmt.setString(17, Login);
      pstmt.setString(18, Machine);
      pstmt.setString(19, Address);
      pstmt.setDate(20, StringUtil.parseSqlDate(CurDate, "yyyy-MM-dd"));
      pstmt.setString(21, "Test Scores Editor");
      pstmt.setString(22, tableModel.getValueAt(row, 1).toString());
      pstmt.setString(23, tableModel.getValueAt(row, 2).toString());
      pstmt.executeUpdate();

      try {
        pstmt = dLink.prepareStatement("SELECT RECNUM FROM TEST WHERE " +
                                       "TSFNAME = ? AND TSMNAME = ? AND " +
                                       "TSLNAME = ? AND TSSIDNO = ? AND " +
                                       "TSSSN = ? AND TSDOB = ? " +
                                       "ORDER BY RECNUM", true);
        pstmt.setString(1, student.getFirstName());
        pstmt.setString(2, student.getMiddleName());
        pstmt.setString(3, student.getLastName());
        pstmt.setString(4, student.getSidno());
        pstmt.setString(5, student.getSSAN());
        pstmt.setString(6, student.getBirthdate());

        rs = pstmt.executeQuery();

        while (rs.next()) {
          record = rs.getString( "RECNUM");
        }

        rs.close();
        rs = null;
      } catch (SQLException sqle) {
        sqle.printStackTrace();
      }

      pstmt.close();
      pstmt = null;
    } catch (SQLException sqle) {
      sqle.printStackTrace();
    }

    if (dspMsg != null) {
      dspMsg.dispose();
    }

    return record;
  }

  /**
   * Inserts a record holding only identity, type and audit fields. Test district and school come
   * from the student, and the RECNUM lookup also matches the district.
   */
  private String insertRecord(int row, stStudentRecord student, String test) {
    String record = "";
    PreparedStatement pstmt;
    ResultSet rs;

    dspMsg = new DisplayMessage("Loading...",
                                "Please Wait, creating new record.", DK_GREEN,
                                YELLOW);

    try {
      pstmt = dLink.prepareStatement("INSERT INTO TEST " +
                                     "(TSDISTRICT, TSSCHOOL, TSYEAR, TSFNAME, TSMNAME, TSLNAME, "
                                     +
                                     "TSSIDNO, TSSSN, TSDOB, TSTESTTYPE, " +
                                     "TSLOGIN, TSMACHINE, TSIPADDRESS, TSRECDATE, TSPROGRAM, "
                                     +
                                     "TSLOGIN2, TSMACHINE2, TSIPADDRESS2, " +
                                     "TSRECDATE2, TSPROGRAM2, TSTESTDISTRICT, TSTESTSCHOOL) VALUES "
                                     +
                                     "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                                     true);
      pstmt.setString(1, student.getDistrict());
      pstmt.setString(2, student.getSchool());
      pstmt.setString(3, student.getYear());
      pstmt.setString(4, student.getFirstName());
      pstmt.setString(5, student.getMiddleName());
      pstmt.setString(6, student.getLastName());
      pstmt.setString(7, student.getSidno());
      pstmt.setString(8, student.getSSAN());
      pstmt.setString(9, student.getBirthdate());
      pstmt.setString(10, test);
      pstmt.setString(11, Login);
      pstmt.setString(12, Machine);
      pstmt.setString(13, Address);
      pstmt.setDate(14, StringUtil.parseSqlDate(CurDate, "yyyy-MM-dd"));
      pstmt.setString(15, "Test Scores Editor");
      pstmt.setString(16, Login);
      pstmt.setString(17, Machine);
      pstmt.setString(18, Address);
      pstmt.setDate(19, StringUtil.parseSqlDate(CurDate, "yyyy-MM-dd"));
      pstmt.setString(20, "Test Scores Editor");
      pstmt.setString(21, student.getDistrict());
      pstmt.setString(22, student.getSchool());
      pstmt.executeUpdate();

      try {
        pstmt = dLink.prepareStatement("SELECT RECNUM FROM TEST WHERE " +
                                       "TSFNAME = ? AND TSMNAME = ? AND " +
                                       "TSLNAME = ? AND TSSIDNO = ? AND " +
                                       "TSSSN = ? AND TSDOB = ? AND " +
                                       "TSDISTRICT = ? " +
                                       "ORDER BY RECNUM", true);
        pstmt.setString(1, student.getFirstName());
        pstmt.setString(2, student.getMiddleName());
        pstmt.setString(3, student.getLastName());
        pstmt.setString(4, student.getSidno());
        pstmt.setString(5, student.getSSAN());
        pstmt.setString(6, student.getBirthdate());
        pstmt.setString(7, student.getDistrict());

        rs = pstmt.executeQuery();

        while (rs.next()) {
          record = rs.getString( "RECNUM");
        }

        rs.close();
        rs = null;
      } catch (SQLException sqle) {
        sqle.printStackTrace();
      }

      pstmt.close();
      pstmt = null;
    } catch (SQLException sqle) {
      sqle.printStackTrace();
    }

    if (dspMsg != null) {
      dspMsg.dispose();
    }

    return record;
  }

  /**
   * Sets one column (an empty value becomes SQL NULL), the last-change audit fields, and both the
   * test and the student district and school from the row's DIS and SCH cells, for the record with
   * that RECNUM.
   */
  private void updateRecord(int row, String rec, String data, String value) {
    PreparedStatement pstmt;

    try {
      // data is spliced into the SET clause, so it has to be a TEST column name.
      pstmt = dLink.prepareStatement("UPDATE TEST SET " + data + " = ?, " +
          "TSLOGIN2 = ?, TSMACHINE2 = ?, TSIPADDRESS2 = ?, " +
          "TSRECDATE2 = ?, TSPROGRAM2 = ?, TSTESTDISTRICT = ?, " +
          "TSTESTSCHOOL = ?, TSDISTRICT = ?, TSSCHOOL = ? " +
          "WHERE RECNUM = ?", true);
      // An empty value clears the field
      if (value.isEmpty()) {
        pstmt.setNull(1, Types.VARCHAR);
      } else {
        pstmt.setString(1, value);
      }
      pstmt.setString(2, Login);
      pstmt.setString(3, Machine);
      pstmt.setString(4, Address);
      pstmt.setDate(5, StringUtil.parseSqlDate(CurDate, "yyyy-MM-dd"));
      pstmt.setString(6, "Test Scores Editor");
      pstmt.setString(7, tableModel.getValueAt(row, 1).toString());
      pstmt.setString(8, tableModel.getValueAt(row, 2).toString());
      pstmt.setString(9, tableModel.getValueAt(row, 1).toString());
      pstmt.setString(10, tableModel.getValueAt(row, 2).toString());
      pstmt.setString(11, rec);
      pstmt.executeUpdate();
      pstmt.close();
      pstmt = null;
    } catch (SQLException sqle) {
      sqle.printStackTrace();
    }
  }

  /**
   * Rewrites the record's student identity, test type and last-change audit fields, and sets both
   * district/school pairs from the student.
   */
  private void updateRecord(int row, String rec, stStudentRecord student,
                            String test) {
    PreparedStatement pstmt;

    try {
      pstmt = dLink.prepareStatement("UPDATE TEST SET TSFNAME = ?, TSMNAME = ?, " +
                                     "TSLNAME = ?, TSSIDNO = ?, TSSSN = ?, " +
                                     "TSDOB = ?, TSTESTTYPE = ?, " +
                                     "TSLOGIN2 = ?, TSMACHINE2 = ?, " +
                                     "TSIPADDRESS2 = ?, TSRECDATE2 = ?, " +
                                     "TSPROGRAM2 = ?, TSTESTDISTRICT = ?, " +
                                     "TSTESTSCHOOL = ?, TSDISTRICT = ?, " +
                                     "TSSCHOOL = ? " +
                                     "WHERE RECNUM = ?", true);
      pstmt.setString(1, student.getFirstName());
      pstmt.setString(2, student.getMiddleName());
      pstmt.setString(3, student.getLastName());
      pstmt.setString(4, student.getSidno());
      pstmt.setString(5, student.getSSAN());
      pstmt.setString(6, student.getBirthdate());
      pstmt.setString(7, test);
      pstmt.setString(8, Login);
      pstmt.setString(9, Machine);
      pstmt.setString(10, Address);
      pstmt.setDate(11, StringUtil.parseSqlDate(CurDate, "yyyy-MM-dd"));
      pstmt.setString(12, "Test Scores Editor");
      pstmt.setString(13, student.getDistrict());
      pstmt.setString(14, student.getSchool());
      pstmt.setString(15, student.getDistrict());
      pstmt.setString(16, student.getSchool());
      pstmt.setString(17, rec);
      pstmt.executeUpdate();
      pstmt.close();
      pstmt = null;
    } catch (SQLException sqle) {
      sqle.printStackTrace();
    }
  }

  /**
   * Deletes by RECNUM; a failure shows the database message in a dialog.
   */
  private void deleteRecord(String rec) {
    PreparedStatement pstmt;

    try {
      pstmt = dLink.prepareStatement("DELETE FROM TEST WHERE RECNUM = ?", true);
      pstmt.setString(1, rec);
      pstmt.executeUpdate();
      pstmt.close();
      pstmt = null;
    } catch (SQLException sqle) {
      showErrorDialog("Error",
                      "Unable To Delete Record From Database!\n" +
                      "The Following Error Occurred While Trying To Delete Record:\n" +
                      sqle.getMessage());
      sqle.printStackTrace();
    }
  }

	/**
	 * Subject codes come from the code list named "sat-subj_test_codes" and are wrapped in the
	 * stepped combo.
	 */
	public grScrollCombo getTestCodes() {
    	grScrollCombo scrollCombo = new grScrollCombo();
    	scrollCombo.setUI(new UISteppedComboList());

    	JComboBox cb = ComboLoader("sat-subj_test_codes");
    	
    	scrollCombo.setModel(cb.getModel());

    	return scrollCombo;
		}

	/**
	 * The blank first item lets a level be cleared. Levels are stored as shown, cut to their
	 * dataObject length of 25.
	 */
	public grScrollCombo getEldaLevels() {

		
		grScrollCombo scrollCombo = new grScrollCombo();
    	scrollCombo.setUI(new UISteppedComboList());
    	
    	Vector vec = new Vector(1,1);
		
		vec.add("  ");
		vec.add("BEGINNING");
		vec.add("LOWER INTERMEDIATE");
		vec.add("UPPER INTERMEDIATE");
		vec.add("ADVANCED");
		vec.add("FULL ENGLISH PROFICIENCY");
		
		JComboBox cb = new JComboBox(vec);
    	
		scrollCombo.setModel(cb.getModel());
		
		return scrollCombo;
	}

 /**********getLanguage builds the language combo box*************/
	
	public grScrollCombo getLanguage() {

		
		// Languages are stored in tseldanativelanguage, limited to 10 characters by dataObject;
		// "PORTUGUESE" and "VIETNAMESE" are exactly 10.
		grScrollCombo scrollCombo = new grScrollCombo();
    	scrollCombo.setUI(new UISteppedComboList());
    	
    	Vector vec = new Vector(1,1);
		
		vec.add("  ");
		vec.add("UNKNOWN");
		vec.add("ARABIC");
		vec.add("CHINESE");
		vec.add("FARSI");
		vec.add("FRENCH");
		vec.add("KOREAN");
		vec.add("LAOTHIAN");
		vec.add("PORTUGUESE");
		vec.add("SPANISH");
		vec.add("URDU");
		vec.add("VIETNAMESE");
		vec.add("OTHER");
		
		
		JComboBox cb = new JComboBox(vec);
    	
		scrollCombo.setModel(cb.getModel());
		
		return scrollCombo;

	}

/**
 * Grade codes for the GD column, which stores at most 2 characters.
 */
public grScrollCombo getGrades() {

		
		grScrollCombo scrollCombo = new grScrollCombo();
    	scrollCombo.setUI(new UISteppedComboList());
    	
    	Vector vec = new Vector(1,1);
		
		vec.add("  ");
		vec.add("HS");
		vec.add("-1");
		vec.add("01");
		vec.add("02");
		vec.add("03");
		vec.add("04");
		vec.add("05");
		vec.add("06");
		vec.add("07");
		vec.add("08");
		vec.add("09");
		vec.add("10");
		vec.add("11");
		vec.add("12");
		
		JComboBox cb = new JComboBox(vec);
    	
		scrollCombo.setModel(cb.getModel());
		
		return scrollCombo;

	}

	/**********getMonths builds the month combo box*************/

	public grScrollCombo getMonths() {

    	// A label such as "01 JANUARY" shows as "01" because ReportModel.getValueAt cuts data
    	// column 8 to two characters, and tableChanged stores the first two through the "MO"
    	// length.
    	grScrollCombo scrollCombo = new grScrollCombo();
    	scrollCombo.setUI(new UISteppedComboList());
    	
    	Vector vec = new Vector(1,1);
		
		vec.add("  ");
		vec.add("01 JANUARY");
		vec.add("02 FEBRUARY");
		vec.add("03 MARCH");
		vec.add("04 APRIL");
		vec.add("05 MAY");
		vec.add("06 JUNE");
		vec.add("07 JULY");
		vec.add("08 AUGUST");
		vec.add("09 SEPTEMBER");
		vec.add("10 OCTOBER");
		vec.add("11 NOVEMBER");
		vec.add("12 DECEMBER");
		
		JComboBox cb = new JComboBox(vec);
		    	
		scrollCombo.setModel(cb.getModel());
		
		return scrollCombo;
		
	}

	/**********getYears builds the year combo box around the school year (the current one if none is given)*************/
	
	public grScrollCombo getYears(String schoolYearS, int numprevYearsI, int numtotalYearsI) {
    	// Calendar years for the year editor: the first two digits of the school year, less
    	// numprevYearsI, then numtotalYearsI consecutive years with "20" below 50 and "19" from
    	// 50. Example: "4950" with 5 and 10 gives 2044 to 2049 and then 1950 to 1953.
    	grScrollCombo scrollCombo = new grScrollCombo();
    	scrollCombo.setUI(new UISteppedComboList());
    	
    	Vector vec = new Vector(1,1);
    	  	
		schoolYearS = formatData(schoolYearS, "");
		int syearI;
		
		try {
			// An empty school year is built from today's two-digit year and the next one, so a
			// year ending in 16 gives "1617".
			if (schoolYearS.isEmpty())
			{
				SimpleDateFormat dateform = new SimpleDateFormat();
				String dateformat = "MM/dd/yyyy";
				String currdate = null;
				GregorianCalendar realDate = new GregorianCalendar();
				dateform.applyPattern(dateformat);
				currdate = dateform.format(realDate.getTime());
				if (currdate == null) currdate = "";
				currdate = currdate.trim();
				if (!(currdate.equals("")))
				{
					schoolYearS = currdate.substring(8);	
					if (!schoolYearS.isEmpty())
					{
						syearI = Integer.parseInt(schoolYearS);
						syearI++;
						String ayearS;
						ayearS = String.valueOf(syearI);
						if (ayearS == null) ayearS = "";
						ayearS = ayearS.trim();
						if (!(ayearS.equals(""))) {
							if(ayearS.length() < 2) ayearS = "0" + ayearS;
							schoolYearS = schoolYearS + ayearS;
						}
					}
				}
			}
					
			int firstyr = Integer.parseInt(schoolYearS.substring(0,2));
	
			if (firstyr < 0) firstyr = firstyr + 100;
			firstyr = firstyr - numprevYearsI;
			for (int yearIndex=0;yearIndex < numtotalYearsI;yearIndex++) 
			{
				String calYear = (firstyr < 50 ? "20" : "19");
				if (firstyr >= 100) firstyr -= 100;
				String endYear = (firstyr < 10 ? "0" + String.valueOf(firstyr) : String.valueOf(firstyr));
				vec.addElement(calYear + endYear);
				firstyr++;
			}				
		} catch (Exception e) {
		  	// Errors are printed, and the list holds whatever was added before them.
		  	e.printStackTrace();
		}
		
		JComboBox cb = new JComboBox(vec); 
		scrollCombo.setModel(cb.getModel());
		
		return scrollCombo;
	}

	/**********showDate grabs a user input date general format and puts it into the standard datetxt text field*************/
	
	public void showDate(JTextField datetxt) {
		// Opens GetADate with the current text, passes its result through FormatDate and
		// MiscFunctions.makeDate, and writes the final text back. Failures in the first two steps
		// show an error dialog and carry on with "".
		String curDateStr;
		curDateStr = datetxt.getText();
		if (curDateStr != null) {
			curDateStr = curDateStr.trim();	
		}
		String newDateStr = "";
		try {
			GetADate newDate = new GetADate(curDateStr);
	 		newDateStr = newDate.UsersInputDate;
		} catch (Exception e) {
	 		JOptionPane.showMessageDialog (null, e, "Error", JOptionPane.ERROR_MESSAGE);
		}
		if (newDateStr == null) {
			newDateStr = "";
		}
		String formDateStr = "";
		try {
			FormatDate fd = new FormatDate(newDateStr);
	 		formDateStr = fd.returnFormattedDate;
		} catch (Exception e) {
	 		JOptionPane.showMessageDialog (null, e, "Error", JOptionPane.ERROR_MESSAGE);
		}
		String finDateStr = MiscFunctions.makeDate(formDateStr, "/",11, 8, 9);
		datetxt.setText(finDateStr);
	}

	 /**********initilizeJComboMonth builds the month filter combo box*************/

	private JComboBox initilizeJComboMonth() {
		
		// "ALL" means no month filter; the other entries are two-digit months compared with
		// TSTESTMONTH.
		Vector vec = new Vector(1,1);
		vec.add("ALL");
		vec.add("01");
		vec.add("02");
		vec.add("03");
		vec.add("04");
		vec.add("05");
		vec.add("06");
		vec.add("07");
		vec.add("08");
		vec.add("09");
		vec.add("10");
		vec.add("11");
		vec.add("12");
		
		return new JComboBox(vec);
	}

 /**********initializeJComboYearFromTests loads the year combo box from the setup calendar years*************/
	
	private JComboBox initializeJComboYearFromTests() {	

		// "ALL" first, then the first column of each SetupValue.getCalYears row. Errors are
		// printed, leaving "ALL" and whatever was added before them.
		ResultSet rs = null;
		JComboBox temp = new JComboBox();
		temp.addItem("ALL");

		PamsData pd = SetupValue.getCalYears(new PCLDataLink(Master.getConnection()));
		
		try {
			pd.beforeFirst();
			while(pd.next())
				temp.addItem((String) pd.getRow().elementAt(0));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return temp;
  
	}

/**********getCurrentDate will grab todays date and return it to the calling function*************/	

	private String getCurrentDate() {
		// MM/dd/yyyy for the as-of date field. The 3-second shift changes the result only within 3
		// seconds of midnight.
		SimpleDateFormat dateform = new SimpleDateFormat();
		String dateformat = "MM/dd/yyyy";
		String currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();
		realDate.add(Calendar.SECOND, 3);
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());
		return currdate;
	}

	private String currentSystemDate() {
		// yyyy-MM-dd text for CurDate, in the pattern parseSqlDate expects.
		SimpleDateFormat dateform = new SimpleDateFormat();
		String dateformat = "yyyy-MM-dd";
		String currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();
		realDate.add(Calendar.SECOND, 3);
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());
		return currdate;
	}

	/**
	 * Releases the title panel and disposes the setup dialog; the frame itself is disposed by the
	 * caller.
	 */
	final void cleanup() {
		titlePanel.cleanup();
		if ((setupFrame != null)){
			setupFrame.dispose();
		}
	}

	/**
	 * Holds the table data as rows by data columns and shows only visible columns, with getNumber
	 * turning view column numbers into data indexes. Cell events fire with data indexes, which
	 * tableChanged relies on.
	 */
	class ReportModel extends javax.swing.table.AbstractTableModel {
	    private Object[][] data;
	    private Vector headers;
	    private boolean[] columnsVisible;
	    private boolean isEditable;

	    public ReportModel(Object[][] obj, Vector head, boolean singleStudentOnly) {
	      data   = null;
	      headers = null;
	      isEditable = true;

	      data    = obj;
	      headers = head;
		  // Single-student mode is read-only.
		  isEditable = !singleStudentOnly;
	      
	      // Visibility from labels: SSAN only with showSSAN outside single-student mode, DEL
	      // hidden in single-student mode, Record always hidden, all others shown. The frame's own
	      // array replaces this one after the first hide-column click.
	      columnsVisible = new boolean[headers.size()];
	      
	      for (int i = 0; i < headers.size();i++)
	      {
		      	if (headers.elementAt(i).toString().equals("SSAN"))
	    	  {
	      		columnsVisible[i] = (showSSAN.isSelected() && !singleStudentOnly);
	    	  } 
              else if (headers.elementAt(i).toString().equals("DEL")) {
                columnsVisible[i] = (!singleStudentOnly);
              }
	      		else if (headers.elementAt(i).toString().equals("Record"))
	      		{
		      		columnsVisible[i] = false;
		  		}
	      		else
	      		{
	      		columnsVisible[i] = true;
	      		}
	      }
	      }

	    public int getRowCount() {
	    		
	    		// Null data gives 0 rows and a printed message.
	    		int rowlength = 0;
	    	
	    	try {
	    		rowlength = data.length; 
	    	}catch (NullPointerException npe) {
	    		System.out.println("Ran into a null pointer exception in getRowCount()");
	    	}
	    	
	    	return rowlength;
	    	
	      }
	      // maps a visible column index to its index in the data, skipping hidden columns
	      public int getNumber(int col) {
		      	// Skips hidden columns on the way to the col-th visible one. Example with flags T,
		      	// F, T, T: col 1 ends the do-loop at n = 1 and the while moves to 2; col 2 counts
		      	// the hidden one, so n = 3.
		      	int n = col;
		      	int i = 0;
		      	do {
		      		if (!columnsVisible[i]) n++;
		      		i++;
		      	} while (i < n);
		      	while (!columnsVisible[n]) n++;
		      	return n;
	      
	      }
	      
	      /**
	       * Keeps the caller's array itself, so later changes to it show at once.
	       */
	      public void updateColumnsVisible(boolean[] columnsVisible) {
	      	this.columnsVisible = columnsVisible;
	      	}

	      /**
	       * The view has one column per true flag.
	       */
	      public int getColumnCount() {
	      	int n = 0;
	        for (int i = 0; i < headers.size(); i++)
	        	if (columnsVisible[i]) n++;
	        	return n;
	      }
	      
	      public Object getValueAt(int row, int col) {
	        // Column 3 shows the student's toString; a value that is not a student, such as the
	        // blank entry-row "", is returned unchanged.
	        if (getNumber(col) == 3) {
	        	stStudentRecord student = null; 
	        	try {
	        		student = (stStudentRecord) data[row][getNumber(col)];
	        		}
	        	catch(ClassCastException cce) {
	        		return data[row][getNumber(col)];
	        	}
	        	return (student != null ? student.toString() : "");
	        } else if (getNumber(col) == 8) {
	        	String str = (String)data[row][getNumber(col)];
	        	return (str.length() > 2 ? str.substring(0,2) : data[row][getNumber(col)]);
	        } else if (!highScore.isSelected() && (getTestValue(row).toString().equals("SAT-SUBJ")) && getNumber(col) == 11) {
	        	// if highScore is not checked, and the test is SAT-SUBJ, then we want to truncate the letters on scores
	        	String str = (String)data[row][getNumber(col)];
	        	return (str.length() > 2 ? str.substring(0,2) : data[row][getNumber(col)]);
	        } else {
	        	return data[row][getNumber(col)];
	        }
	      }
	        
	      /**
	       * By data index with no translation; tableChanged and Save New read cells this way.
	       */
	      public Object getDataValue(int row, int col)
	        {
	        return data[row][col];
	        }


	      
	      /**
	       * The Test cell as text, compared with grTestType labels by the callers.
	       */
	      public Object getTestValue(int row) {
	    	  return String.valueOf(data[row][7]);
	      }
	      
  /**
   * The last data column is Record and holds the RECNUM.
   */
  public Object getRecnumValue(int row) {
    return data[row][headers.size() - 1];
  }

  public void setRecnumValue(Object value, int row) {
   data[row][headers.size() - 1] = value;
  }
	      
	      /**
	       * These labels also serve as the column identifiers that mouseReleased looks up by name.
	       */
	      public String getColumnName(int col) {
	    	return headers.elementAt(getNumber(col)).toString();
	      }
	      
	      /**
	       * Label by data index, for tableChanged's dataObject lookup.
	       */
	      public String getColumnNameValue(int col)
	      {
	        return headers.elementAt(col).toString();
        }

          public Class getColumnClass(int c) {
		// the type of the first row's value stands for the whole column
	    Class myClass = getValueAt(0,c).getClass();
	    return myClass;
	}

	/**
	 * View columns 1 and 2 (DIS and SCH while DEL is shown) are locked; every other column follows
	 * isEditable.
	 */
	public boolean isCellEditable(int row, int col) {
            if (col >= 1 && col <= 2) {
	        return false;
            } else {
                return isEditable;
            }
	}

	       /**
	        * Stores the value and fires the update with the data index.
	        */
	       public void setValueAt(Object value, int row, int col) {
	         data[row][getNumber(col)] = value;
	         fireTableCellUpdated(row, getNumber(col));
	       }

	     /**
	      * addRow and removeRow both replace the whole array and fire one data-changed event.
	      */
	     public void addRow(Object[][] obj) {
	 	    data = obj;
	 	    fireTableDataChanged();
	     }
	     
	     public void removeRow(Object[][] obj) {
		 data = obj;
		 fireTableDataChanged();
	     }
	     
	   }
}

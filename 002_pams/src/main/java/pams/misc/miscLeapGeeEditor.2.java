package pams.misc;
import PamsCoreLib.misc.isInCodeStore;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FontMetrics;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import pams.grades.grAttributiveCellRenderer;
import pams.grades.grJTableHeaderToolTips;
import pams.grades.grTableSorter;
import pams.grades.grTestType;
import pams.grades.grTitlePanel;

import resource.ResourceManager;

/**
 * Editor window for a student's test scores.
 */
public class miscLeapGeeEditor extends JFrame
		implements MouseListener, TableModelListener {

	private static final Color DK_GREEN = new Color(102, 153, 153);
	private static final Color YELLOW = new Color(250,251,206);

	private miscViewlet vButton = new miscViewlet("transcripts", YELLOW);
	private Toolkit tk = Toolkit.getDefaultToolkit();
	private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);

	private boolean hasKP = false;

	// Security credentials
	private String   Permit = "RW";
private String   Login = "N/A";
private String   Machine = "N/A";
private String   Address = "N/A";

	// School(s) being updated
	private String   schoolDistrictS = "";
	private String   schoolNumberS = "";
	private String   schoolYearS = "";
	private String   testMonthS = "ALL";
	private String   testYearS = "ALL";

	private int screenHeight;
	private int screenWidth;

	private grTitlePanel titlePanel;
	private JPanel tablePanel;
	private VOV2MDObjectArray objArray =
		new VOV2MDObjectArray();
	
	private JDialog setupFrame =
		new JDialog(this);
	private Container dConPane =
		setupFrame.getContentPane();
	private boolean setupOpen = false;

	private JCheckBox showSSAN =
		new JCheckBox("Display Social Security", false);

	private JCheckBox highScore =
		new JCheckBox("High Score Only", false);

	private Vector rows = new Vector(1, 1);
	private JScrollPane tableScroll;
	private JTable listTable;
	private ReportModel tableModel;
	private Vector headers = new Vector(1, 1);
	private boolean[] columnsVisible;
	private grTableSorter sorter;
	private grJTableHeaderToolTips jthtt;
	
	protected TableCellRenderer tableCellRenderer;

	// Access to PAMS resources
	private	ResourceManager rm;

	// Header labels, data field names, and column widths
	private String dataObject[][] =
		{
			// Columns identifying the test
/* 00*/		{"Test","TSTESTTYPE","2"},
/* 01*/		{"MO","TSTESTMONTH","2"},
/* 02*/		{"YEAR","TSTESTYEAR","4"},
/* 03*/		{"GD","TSTESTGRADE","2"},
			// Columns for GEE21 scores
/* 04*/		{"REA \nScore","TSREADSUBSCALESCORE","3"},
/* 05*/		{"REA \nLevel","TSREADSUBTESTSTATUS","3"},
/* 06*/		{"ELA \nLevel","TSGEEMLA","3"},
/* 07*/		{"MATH \nLevel","TSGEEMA","3"},
/* 08*/		{"SCI \nLevel","TSGEESC","3"},
/* 09*/		{"SOC \nLevel","TSGEESS","3"},
			// Columns for ELA scores
/* 10*/		{"ELA \nScore","TSELASCALESCORE","3"},
/* 11*/		{"ELA \nStatus","TSELATESTSTATUS","20"},
			// Columns for ELA strands
/* 12*/		{"1","TSELASTRAND1","3"},
/* 13*/		{"2","TSELASTRAND2","3"},
/* 14*/		{"3","TSELASTRAND3","3"},
/* 15*/		{"4","TSELASTRAND4","3"},
/* 16*/		{"5","TSELASTRAND5","3"},
/* 17*/		{"6","TSELASTRAND6","3"},
/* 18*/		{"7","TSELASTRAND7","3"},
			// Columns for MATH scores
/* 19*/		{"MATH \nScore","TSMATHSCALESCORE","3"},
/* 20*/		{"MATH \nStatus","TSMATHTESTSTATUS","20"},
			// Columns for MATH strands
/* 21*/		{"N","TSMATHSTRANDN","3"},
/* 22*/		{"A","TSMATHSTRANDA","3"},
/* 23*/		{"M","TSMATHSTRANDM","3"},
/* 24*/		{"Gm","TSMATHSTRANDG","3"},
/* 25*/		{"D","TSMATHSTRANDD","3"},
/* 26*/		{"P","TSMATHSTRANDP","3"},
			// Columns for SCI scores
/* 27*/		{"SCI \nScore","TSSCISCALESCORE","3"},
/* 28*/		{"SCI \nStatus","TSSCITESTSTATUS","20"},
			// Columns for SCI strands
/* 29*/		{"SI","TSSCISTRANDSI","3"},
/* 30*/		{"PS","TSSCISTRANDPS","3"},
/* 31*/		{"LS","TSSCISTRANDLS","3"},
/* 32*/		{"ESS","TSSCISTRANDESS","3"},
/* 33*/		{"SE","TSSCISTRANDSE","3"},
			// Columns for SOC scores
/* 34*/		{"SOC \nScore","TSSOCSCALESCORE","3"},
/* 35*/		{"SOC \nStatus","TSSOCTESTSTATUS","20"},
			// Columns for SOC strands
/* 36*/		{"G","TSSOCSTRANDG","3"},
/* 37*/		{"C","TSSOCSTRANDC","3"},
/* 38*/		{"E","TSSOCSTRANDE","3"},
/* 39*/		{"H","TSSOCSTRANDH","3"},
			// Columns for exceptionality and national norm scores
/* 40*/		{"EX","TSEXCEPTIONALITY","3"},
/* 41*/		{"Vo1","TSVOCSTANSCORE","3"},
/* 42*/		{"Vo2","TSVOCNATSTANINE","3"},
/* 43*/		{"Vo3","TSVOCNORMALCURVE","3"},
/* 44*/		{"Vo4","TSVOCNATPERCRANK","3"},
/* 45*/		{"Co1","TSCOMPSTANSCORE","3"},
/* 46*/		{"Co2","TSCOMPNATSTANINE","3"},
/* 47*/		{"Co3","TSCOMPNORMALCURVEEQ","3"},
/* 48*/		{"Co4","TSCOMPNATPERCRANK","3"},
/* 49*/		{"Re1","TSREADTOTSTANSCORE","3"},
/* 50*/		{"Re2","TSREADTOTNATSTANINE","3"},
/* 51*/		{"Re3","TSREADTOTNORMCUREQ","3"},
/* 52*/		{"Re4","TSREADTOTNATPERCRANK","3"},
/* 53*/		{"La1","TSLANSTANSCORE","3"},
/* 54*/		{"La2","TSLANNATSTANINE","3"},
/* 55*/		{"La3","TSLANNORCUREQ","3"},
/* 56*/		{"La4","TSLANNATPERRANK","3"},
/* 57*/		{"Ma1","TSMATTOTSTANSCORE","3"},
/* 58*/		{"Ma2","TSMATTOTNATSTAN","3"},
/* 59*/		{"Ma3","TSMATTOTNORCUREQ","3"},
/* 60*/		{"Ma4","TSMATTOTNATPERRANK","3"},
/* 61*/		{"Sc1","TSSURCORTOTSTANSC","3"},
/* 62*/		{"Sc2","TSSURCORTOTNATSTAN","3"},
/* 63*/		{"Sc3","TSSURCORTOTNORCUREQ","3"},
/* 64*/		{"Sc4","TSSURCORTOTNATPERRNK","3"},
			// Columns for ACT scores
/* 65*/		{"ACT \nENG","tsacteng","3"},
/* 66*/		{"ACT \nENG1","tsacteng_um","0"},
/* 67*/		{"ACT \nENG2","tsacteng_rs","0"},
/* 68*/		{"ACT \nMATH","tsactmath","0"},
/* 69*/		{"ACT \nMAT1","tsactmath_ea","0"},
/* 70*/		{"ACT \nMAT2","tsactmath_ag","0"},
/* 71*/		{"ACT \nMAT3","tsactmath_gt","0"},
/* 72*/		{"ACT \nREAD","tsactread","0"},
/* 73*/		{"ACT \nRD1","tsactread_ss","0"},
/* 74*/		{"ACT \nRD2","tsactread_al","0"},
/* 75*/		{"ACT \nSCI","tsactreason","0"},
/* 76*/		{"ACT \nCOMP","tsactcomp","0"},
/* 77*/		{"ACT \n(EW)","tsactew","3"},
/* 78*/		{"ACT \n(WR)","tsactwr","0"},
			// Columns for SAT scores
/* 79*/		{"SAT \nRead","tssatverbscore","4"},
/* 80*/		{"SAT \nMath","tssatmathscore","4"},
/* 81*/		{"SAT \nWrite","tssatscore","4"},
/* 82*/		{"SUBJ \nArea","tssatsubjcode","2"},
/* 83*/		{"SUBJ \nScore","tssatsubjscore","3"},
			// Columns for NATIONAL scores
/* 84*/		{"NAT \nMerit","tsnmerit","1"},
/* 85*/		{"NAT \nAchieve","tsnachieve","1"},
			// Columns for PLAN scores
/* 86*/		{"PLAN \nENG","tsacteng","0"},
/* 87*/		{"PLAN \nREAD","tsactread","0"},
/* 88*/		{"PLAN \nMATH","tsactmath","0"},
/* 89*/		{"PLAN \nSCI","tsactreason","0"},
/* 90*/		{"PLAN \nCOMP","tsactcomp","0"},
/* 91*/		{"PLAN \nLOW","tsactcomplow","0"},
/* 92*/		{"PLAN \nHIGH","tsactcomphigh","0"},
/* 93*/		{"PLAN \nENG1","tsacteng_um","0"},
/* 94*/		{"PLAN \nENG2","tsacteng_rs","0"},
/* 95*/		{"PLAN \nMAT1","tsactmath_ea","0"},
/* 96*/		{"PLAN \nMAT2","tsactmath_ag","0"},
/* 97*/		{"PLAN \nMAT3","tsactmath_gt","0"},
/* 98*/		{"PLAN \nRD1","tsactread_ss","0"},
/* 99*/		{"PLAN \nRD2","tsactread_al","0"},
			// Columns for EXPLORE scores
/*100*/		{"EXPLORE \nENG","tsacteng","0"},
/*101*/		{"EXPLORE \nREAD","tsactread","0"},
/*102*/		{"EXPLORE \nMATH","tsactmath","0"},
/*103*/		{"EXPLORE \nSCI","tsactreason","0"},
/*104*/		{"EXPLORE \nCOMP","tsactcomp","0"},
/*105*/		{"EXPLORE \nLOW","tsactcomplow","0"},
/*106*/		{"EXPLORE \nHIGH","tsactcomphigh","0"},
/*107*/		{"EXPLORE \nENG1","tsacteng_um","0"},
/*108*/		{"EXPLORE \nENG2","tsacteng_rs","0"},
/*109*/		{"EXPLORE \nMAT1","tsactmath_ea","0"},
/*110*/		{"EXPLORE \nMAT2","tsactmath_ag","0"},
/*111*/		{"EXPLORE \nMAT3","tsactmath_gt","0"},
/*112*/		{"EXPLORE \nRD1","tsactread_ss","0"},
/*113*/		{"EXPLORE \nRD2","tsactread_al","0"},
			// Columns for EOC scores
/*114*/		{"EOC \nCourse","TSEOCCOURSENAME","25"},
/*115*/		{"EOC \nScale","TSEOCSCALESCORE","4"},
/*116*/		{"EOC \nLevel","TSEOCACHIEVEMENT","17"},
/*117*/		{"EOC \nScore","TSEOCSCORE","0"},
/*118*/		{"EOC \nGrade","TSEOCGRADE","2"},
/*119*/		{"EOC \nSection","TSEOCCLASSSECTION","20"},
/*120*/		{"EOC \nTeacher Last Name","TSEOCTEALNAME","30"},
/*121*/		{"EOC \nTeacher First Name","TSEOCTEAFNAME","30"},
/*122*/		{"EOC \nS1","TSEOCSESSION1","1"},
/*123*/		{"EOC \nS2","TSEOCSESSION2","1"},
/*124*/		{"EOC \nS3","TSEOCSESSION3","1"},
/*125*/		{"EOC \nPC1","TSFLOAT0","0"},
/*126*/		{"EOC \nPC2","TSFLOAT1","0"},
/*127*/		{"EOC \nPC3","TSFLOAT2","0"},
/*128*/		{"EOC \nPC4","TSFLOAT3","0"},
/*129*/		{"EOC \nPC5","TSFLOAT4","0"},
			// Columns for ELDA scores
/*130*/		{"Language","tseldanativelanguage","10"},
/*131*/		{"Comprehension","tseldacomprehensionlevel","25"},
/*132*/		{"Comp \nScore","tseldacompositescore","3"},
/*133*/		{"Comp \nLevel","tseldacompositelevel","25"},
/*134*/		{"Read \nRaw","tseldareadingrawscore","3"},
/*135*/		{"Read \nScale","tseldareadingscalescore","3"},
/*136*/		{"Read \nLevel","tseldareadinglevel","25"},
/*137*/		{"Write \nRaw","tseldawritingrawscore","3"},
/*138*/		{"Write \nScale","tseldawritingscalescore","3"},
/*139*/		{"Write \nLevel","tseldawritinglevel","25"},
/*140*/		{"Listen \nRaw","tseldalisteningrawscore","3"},
/*141*/		{"Listen \nScale","tseldalisteningscalescore","3"},
/*142*/		{"Listen \nLevel","tseldalisteninglevel","25"},
/*143*/		{"Speak \nRaw","tseldaspeakingrawscore","3"},
/*144*/		{"Speak \nScale","tseldaspeakingscalescore","3"},
/*145*/		{"Speak \nLevel","tseldaspeakinglevel","25"}
		};

	// Data are accessed through a DataLink
	private DataLink dLink;

	// Flag to indicate basic (single student) search
	private boolean singleStudentOnly = false;
	isInCodeStore inClubs = null;
	isInCodeStore inSports = null;

	String club = "";
	String sport = "";
	
	public miscLeapGeeEditor(
                  Connection conn,
                  String district,
                  String school,
                  String year,
                  int recnum)
	{
      // Establish close listener
      addWindowListener(new WindowAdapter() {
         // Closing the window runs cleanup.
         public void windowClosing(WindowEvent e) {
            cleanup();
         }
      });

	// Save parameters
	schoolDistrictS = district;
	schoolNumberS = school;
	schoolYearS = year;

	dLink = new DataLink(conn);

	// Null school district and school number arguments become empty strings, so later string use
	// never meets null. The year is stored as it was given.
	schoolDistrictS = (schoolDistrictS != null ? schoolDistrictS.trim() : "");
	schoolNumberS = (schoolNumberS != null ? schoolNumberS.trim() : "");

      // Establish access to resources
      rm = new ResourceManager();

		// This window is always opened for one student.
		singleStudentOnly = true;

      // The order matters here. The panels have to exist before setConPane places them, and the
      // table structure is checked before the student record is loaded.
      setScreenSize();
      setTitlePanel();
      setTablePanel();
      setConPane();
      setVisible(true);

		// This runs after setVisible, so the window is already showing while the checking and
		// loading happen.
		checkTableStructure();

      getStudentData(recnum);
	}

   public String getVersion() {
      return ("01.15.2016");
   }

   private void setScreenSize() {

      screenHeight = (int)tk.getScreenSize().getHeight();
      screenWidth = (int)tk.getScreenSize().getWidth();

		// One twenty-fifth of the screen height is taken off, so a 1000-pixel screen gives a
		// 960-pixel window. This leaves room below the frame.
		screenHeight -= (screenHeight/25);
		setSize(
			screenWidth,
			screenHeight);
      setIconImage(tk.getImage(rm.getClass().getResource
         ("/images/gears_f09.gif")));

      // Set the title to an appropriate length
      FontMetrics fm = getFontMetrics(getContentPane().getFont());
		// Target title width is five sevenths of the screen width; for a 1400-pixel screen,
		// 1400/7*5 gives 1000 pixels. The division runs first, so the remainder is dropped before
		// multiplying.
		int titleWidth = (screenWidth/7*5);
      String SPACER;
      // Spaces are added one at a time until the measured title reaches the target width, which
      // pushes the class name and version to the right. The loop always leaves at least one space,
      // and if the font is wider than the target it stops after that first space.
      for (SPACER = " "; fm.stringWidth("Test Scores Editor" + SPACER +
		  "miscLeapGeeEditor" + " " + "v" + "01.15.2016") <
		  titleWidth; SPACER += " ") { }
      setTitle("Test Scores Editor" + SPACER +
		  "miscLeapGeeEditor" + " " + "v" + "01.15.2016");

   }

   private void setTitlePanel() {
      titlePanel = new grTitlePanel();
      titlePanel.setTitleB("<html><em><b>Test Scores Editor v"
         + "01.15.2016" + "</b></em></html>");
   }

   private void setTablePanel() {
      if (tablePanel == null) tablePanel = new JPanel();
      tablePanel.setBackground(DK_GREEN);

	// Initialize by creating a row that has no score data
	rows = new Vector(1, 1);
	Vector data = new Vector(1, 1);
	// These eleven headers only give the placeholder row a shape. Indexes 0 and 7 below depend on
	// this order, so inserting or moving a header means changing those indexes too.
	headers = new Vector(Arrays.asList(new String[] {
		"DEL", "DIS", "SCH", "STUDENT NAME", "SIDNO", "SSAN", "D.O.B.",
		"Test", "MO", "YEAR", "GD"}));
	columnsVisible = new boolean[headers.size()];
	for (int ii=0; ii< headers.size(); ii++) {
		// Every column except the last one, GD, starts out visible. The array is sized from the
		// header list, so it has to be rebuilt whenever the headers change.
		columnsVisible[ii] = (ii < headers.size()-1);
		// Column 0 is DEL and is set to "D". Column 7 is Test and holds a test-type object parsed
		// from "00", so its cell has a class that can be matched to the test-type combo editor.
		// Every other column starts out empty.
		if (ii == 0)
			data.addElement("D");
		else if (ii == 7)
			data.add(grTestType.parseValue("00"));
		else
			data.addElement("");
	}
	rows.addElement(data);

	try {
		loadTable();
	}
	catch (Exception e) {
		e.printStackTrace();
	}
   }

	/**
	 * This rebuilds the model, sorter, header, editors and scroll pane from the current rows and
	 * headers. It reads "High Score Only" each time it runs.
	 */
	public void loadTable() {
		
		// Everything is cleared first, so calling loadTable again replaces the old scroll pane and
		// does not add a second one.
		tablePanel.removeAll();
      tablePanel.setLayout(new BorderLayout());

	// Rows are turned into a fixed rectangle of rows.size() by headers.size() cells, because the
	// model needs every row to have one cell for each header.
	Object[][] obj =
		VOV2MDObjectArray.fixVector(rows, rows.size(), headers.size());

	tableModel = new ReportModel(
		obj,
		headers,
		singleStudentOnly);
		// This editor listens for edits to the model. The model is rebuilt on every load, so the
		// listener has to be attached again here each time.
		tableModel.addTableModelListener(this);

	sorter = new grTableSorter(tableModel);
	listTable = new JTable(sorter);
	// When focus leaves the table, an edit still in progress is ended, so the value is not lost
	// while a cell is still open.
	listTable.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);

	jthtt = new grJTableHeaderToolTips(listTable.getColumnModel());
	jthtt.setToolTips(loadHeaderTooltips());
      listTable.setTableHeader(jthtt);

	JTableHeader tableHeader = listTable.getTableHeader();
		// The sorter is given the replaced tooltip header, not the default one, so that clicks on
		// the header that is actually shown reach it.
		sorter.setTableHeader(tableHeader);

	TableColumnModel tcm =
		listTable.getColumnModel();

	TableColumn tc = null;
	// The sorter header's default renderer is put on every column. Columns added after this loop
	// do not get it.
	tableCellRenderer = sorter.getTableHeader().getDefaultRenderer();
		int count = tcm.getColumnCount();

		for (int i=0; i < count; i++) {
			tc = tcm.getColumn(i);
			tc.setHeaderRenderer(tableCellRenderer);
		}

	// The combo-box editors are only set up when "High Score Only" is not ticked. Without them,
	// cells of these types fall back to the table's default editors.
	if (!highScore.isSelected()) {

		// Allow choosing any test type
		JComboBox testTypeChooser = new JComboBox();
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
		// The editor is chosen by the class of the cell, so it only takes effect where the model
		// reports this class for a column.
		listTable.setDefaultEditor(
			grTestType.class, new DefaultCellEditor(testTypeChooser));

		// Allow choosing any LEAP/GEE achievement level
		JComboBox achievementTypeChooser = new JComboBox();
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
		ReadingTypeChooser.addItem(ReadingType.BLANK);
		ReadingTypeChooser.addItem(ReadingType.ABV);
		ReadingTypeChooser.addItem(ReadingType.BAS);
		ReadingTypeChooser.addItem(ReadingType.BLW);
		ReadingTypeChooser.addItem(ReadingType.EXE);
		listTable.setDefaultEditor(
			ReadingType.class, new DefaultCellEditor(ReadingTypeChooser));

		// Allow choosing any EOC level
		JComboBox EocTypeChooser = new JComboBox();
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

      listTable.setDefaultRenderer(Object.class, new
      	  grAttributiveCellRenderer());

// Auto-resize is turned off so the widths set from the column table are kept. The wide tables
// scroll sideways instead of being squeezed to fit.
listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      listTable.addMouseListener(this);
      tableScroll = new JScrollPane(listTable);

      setColumnWidth();
      setButtonPanel();
      updateHeaderTooltips();
      tableScroll.setBackground(DK_GREEN);
      tablePanel.add(tableScroll, BorderLayout.CENTER);

// Add header listener
addHeaderListener();
	}
   /**
    * When a header is pressed, the whole column is selected.
    */
   public void addHeaderListener() {
      listTable.getTableHeader().addMouseListener(new MouseAdapter() {
         public void mousePressed(MouseEvent event) {
            JTableHeader  header = (JTableHeader)event.getSource();
            // columnAtPoint returns -1 when the press is not over any column.
            int  index = header.columnAtPoint(event.getPoint());

            // Make sure column is selected
            index = listTable.convertColumnIndexToModel(index);
            listTable.setColumnSelectionInterval(index, index);
         }
      });
   }

}

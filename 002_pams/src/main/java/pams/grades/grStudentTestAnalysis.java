/*
 * Shows every stored test score of one student as tables in collapsible panels, in a scrollable
 * left pane, with a line chart on the right for the table column last clicked. The dashboard
 * constructor checks permissions, loads saved preferences and opens a modal setup dialog. The
 * other constructors resolve a record number and load that student at once. Every constructor path
 * that builds the frame calls init before any student is loaded. getStudentData reads the STU0001
 * row for Recnum, fills the title, has grStudentTestScores load that student's scores, then
 * rebuilds the tables. Setup values drive the record-number result set that Find, Previous and
 * Next walk, and mouse events either redraw the chart (tables) or set the status bar (buttons).
 */
package pams.grades;

import PamsCoreLib.grades.grStudentTestScores;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.stumaster.stStudentRecord;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.labels.CategoryItemLabelGenerator;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.data.category.DefaultCategoryDataset;

import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.PAMSLabel;
import pams.misc.RadialCheckBox;
import pams.misc.manualReader;
import pams.misc.miscCollapsiblePanel;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.miscLeapGeeEditor;
import pams.misc.secadd;
import pams.misc.stFindBox;
import pams.ui.UIButton;

import resource.ResourceManager;
import javax.swing.ListSelectionModel;

/**
*	This class is an application which displays all stored test scores of a student as tables in
*	collapsible panels, together with a chart for the selected content area.
*	<p>
*	It can be opened from the dashboard or from other parts of the PAMS application with a number of
*	constructor parameters. The permission settings for use with this class are as follows
*	("Grades", "Student Test Analysis").
*
*	@see grStudentTestScores
*	@see grTitlePanel
*	@see grStatusBar
*
*/

public class grStudentTestAnalysis extends JFrame implements MouseListener {
	/**
	 * CATEGORY and PROGRAM are the pair passed to secadd for the permission check. PROGRAM, SOURCE
	 * and VERSION are also joined into the padded window title, and PROGRAM names the setup
	 * dialog.
	 */
	private static final	String CATEGORY = "Grades";
	private static final	String PROGRAM = "Student Test Analysis";
	private static final	String SOURCE = "grStudentTestAnalysis";
	private static final	String VERSION = "06.08.13JM";
	private static final	boolean DEBUG = false;

	/**
	 * Every query in the class goes through this link. Each constructor must set it before init,
	 * because init builds grStudentTestScores from it.
	 */
	private	PCLDataLink		pcldLink;
	private ResourceManager	rm;									/** image resource manager object **/
	private grStudentTestScores sts;							/** object containing all of the test score information **/
	private	stStudentRecord	student = null;						/** object for retrieving student demographic information **/
	private	boolean			hasKP = false;						/** true when permission keys are in use **/
	private	boolean			fromDashboard = false;				/** true when opened through the dashboard constructor **/
	private	boolean			setupOpen = false;					/** true once the setup dialog has been built **/
	/**
	 * Filled in init from the "ethnic" code list with the blank entry removed. It is never shown;
	 * convertEthnicToString only searches its items.
	 */
	private JComboBox		ethnicC;

	/**
	 * Defaults that the dashboard constructor replaces with the secadd results when permission
	 * keys are on. A district of "900" makes getDistricts and getSchools list every district's
	 * entries. A school of "700" leaves the setup school and district combos unrestricted.
	 */
	private String 			districtNumberS = "900";
	private String 			schoolNumberS = "700";
	/**
	 * Four-digit code made of two two-digit years, such as "1112". getYears overwrites it with the
	 * current year, then loadSetup and the setup dialog may change it. Every sponsor query and the
	 * record-number query filter on it.
	 */
	private String 			schoolYear = "1112";
	private String 			login = "NOLOGIN";

	/*	this is changed and set manually by user from setup options dialog box	*/
	private String 			districtNumber = "900";
	private String 			schoolNumber = "700";

	/*	these are changed and set manually by user from setup options dialog box	*/
	private String 			gradefrom = "-1";
	/**
	 * Both bounds are parsed with Integer.parseInt in getRecnumRS. A non-numeric value there
	 * prints the NumberFormatException and leaves recnumRS as it was.
	 */
	private String 			gradethru = "12";

	/*	this object controls the program settings	*/
	private miscPreferences Preference;

	/**
	 * Supplies the screen size for frame, divider and dialog placement, and loads the frame icon.
	 */
	private Toolkit 		tk = Toolkit.getDefaultToolkit();
	private int 			screenHeight;
	/**
	 * Starts at 0 until setScreenSize runs. setTablePanel and getTestScores size the divider,
	 * spacer and viewports from both screen fields, so setScreenSize must run before them, as init
	 * does.
	 */
	private int 			screenWidth = 0;

	/*	content pane attributes	*/
	private JScrollPane		scrollPane;
	private JSplitPane		centerPanel;
	private JPanel			tablePanel;
	private JPanel			chartPanel;
	private JPanel			southPanel;

	/**
	 * Indexed by test type number. setTablePanel fills types 1 to 14, so length 15 leaves index 0
	 * unused and null. mouseClicked scans all slots and matches the event source against each one,
	 * so a null slot never matches.
	 */
	private JTable[]		table = new JTable[15];
	/**
	 * One panel per test type. setTablePanel reads each panel's collapsed state before rebuilding,
	 * so the panels keep their open or closed look when a new student loads.
	 */
	private miscCollapsiblePanel geePanel;
	private miscCollapsiblePanel leapPanel;
	private miscCollapsiblePanel ileapPanel;
	private miscCollapsiblePanel itbsPanel;
	private miscCollapsiblePanel actPanel;
	private miscCollapsiblePanel satPanel;
	private miscCollapsiblePanel satsubjPanel;
	private miscCollapsiblePanel nationalPanel;
	private miscCollapsiblePanel planPanel;
	private miscCollapsiblePanel explorePanel;
	private miscCollapsiblePanel laa1Panel;
	private miscCollapsiblePanel laa2Panel;
	private miscCollapsiblePanel eocPanel;
	private miscCollapsiblePanel eldaPanel;

	private grTitlePanel	titlePanel;
	private grStatusBar		statusBar;

	private UIButton		setupB;
	private UIButton		findB;
	private UIButton		prevB;
	private UIButton		nextB;
	private UIButton		printB;
	private UIButton		detailB;
	private UIButton		helpB;
	private UIButton		termsB;
	private UIButton		closeB;

	/**
	 * These three empty combos are replaced in setupDialog by the ones built by getYears,
	 * getDistricts and getSchools.
	 */
	private JComboBox		setupyearC = new JComboBox();
	private JComboBox		setupschC = new JComboBox();
	private JComboBox		setupdisC = new JComboBox();
	/**
	 * Grade codes "-1" through "12". getRecnumRS turns the chosen pair into an inclusive numeric
	 * range on stgrade.
	 */
	private JComboBox		setupgdfromC = new JComboBox(new Object[] {
		"-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12" });

	private JComboBox		setupgdthruC = new JComboBox(new Object[] {
		"-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12" });

	/**
	 * setupDialog puts both boxes in one ButtonGroup, so at most one is selected. getRecnumRS
	 * orders by name when Alpha Order is set and by grade first otherwise.
	 */
	private RadialCheckBox	setupalphaCB = new RadialCheckBox("Alpha Order", PamsColor.GREEN, PamsColor.BLACK);
	private RadialCheckBox	setupgradeCB = new RadialCheckBox("Grade Order", PamsColor.GREEN, PamsColor.BLACK);
	/**
	 * Modal, and built only once, guarded by setupOpen. setVisible(true) blocks the caller until
	 * the dialog is hidden by its OK button.
	 */
	private JDialog			setupD = new JDialog(this,true);
	/**
	 * showRedBox replaces this with a new dialog on every call.
	 */
	private JDialog			redBoxD = new JDialog(this,"Important Notice",true);
	private	UIButton		setupOkB = new UIButton("Ok");
	private Cursor 			dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor 			wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
	private miscDoTerms 	showTerms;
	private	Master 			master;

	/**
	 * Result set of record numbers for the current setup, built by getRecnumRS. Its cursor
	 * position is the current place in the list: Previous and Next move it and wrap at the ends,
	 * and Find moves it to the chosen student.
	 */
	private ResultSet		recnumRS = null;
	/**
	 * Record number of the student on screen. Zero means none was chosen, and the navigation
	 * handlers reload only when it is above zero.
	 */
	private int				Recnum = 0;
	private DecimalFormat 	dFormat = new DecimalFormat("0.00");
	/**
	 * Passed as the chart's category axis label. Nothing in this class assigns it after its empty
	 * initial value.
	 */
	private String 			domainAxis = "";
	private String			selName = "";						/** Stores the selected field title **/
	/**
	 * selTable and selName outlive setTablePanel rebuilds, so the chart for a new student reuses
	 * the last clicked column. A selTable of 0 gives the default "Select a Content Area" title.
	 */
	private int 			selTable = 0;						/** Stores which type of test is triggered(1:GEE, 2:LEAP, etc.) **/




	/**
	 * Dashboard constructor. Checks permissions when permission keys are in use, loads the
	 * preferences and opens the setup dialog. It is not linked to a record number.
	 *
	 * @param		m					the Master application object.
	 */
	public grStudentTestAnalysis(Master m) {
		// Stored before the permission check because secadd and the Find box both need the Master
		// object.
		master = m;

		// A pk of "Y" turns on permission keys. secadd then supplies the pass type, and its
		// school, district and login replace the defaults.
		if (master.pk.equalsIgnoreCase("Y")) {
			hasKP = true;

			secadd thisAdd = new secadd(m,CATEGORY,PROGRAM); /* verify permissions */
			String Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			districtNumberS = thisAdd.schoolDistrictS;
			login = thisAdd.login;

			// A pass type of "NA" shows a small denial window and returns before fromDashboard,
			// preferences or init are set. The frame itself is never built or shown.
			if (Permit.equals("NA")) {
				JDialog messWindow = new JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");

				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(new Color(102,153,153));

				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
				WarningMessage.setForeground(new Color(250,251,206));

				tempCon.add(WarningMessage);

				messWindow.addWindowListener(new GrStudentTestAnalysisMessWindowListener(this));

				messWindow.setBounds(150,250,500,50);
				messWindow.setVisible(true);

				return;
			}
		}

		// Must be set before init, because setButtonPanel reads it to decide whether to add Setup,
		// Find, Previous and Next.
		fromDashboard = true;

		// Preferences are keyed by district, school, login and program source name. checkTable
		// runs before setupDialog calls loadSetup to read them.
		Preference = new miscPreferences(districtNumberS,schoolNumberS,login,"grStudentTestAnalysis",Master.getConnection());
		Preference.checkTable();

		pcldLink = new PCLDataLink(Master.getConnection());
		// init comes first because setupDialog places itself from the frame's size and fills its
		// combos through pcldLink. Since the dialog is modal, this constructor does not return
		// until the user presses OK.
		init();
		setupDialog();
	}



	/**
	 * Creates all components of the Student Test Analysis screen using the Master database connection,
	 * linked to a record number.
	 *
	 * @param		m					the Master application object.
	 * @param		recnum				record number of the student to be loaded.
	 */
	public grStudentTestAnalysis(Master m, int recnum) {
		// No permission check and no preferences on this path. fromDashboard stays false, so only
		// five buttons appear, and saveSetup never touches the null Preference.
		pcldLink = new PCLDataLink(Master.getConnection());

		Recnum = recnum;
		init();
		// Runs after init because it writes into titlePanel and rebuilds the table panels that
		// init created.
		getStudentData();
	}



	/**
	 * Creates all components of the Student Test Analysis screen using the passed in database connection,
	 * linked to a record number.
	 *
	 * @param		conn				active connection to the database.
	 * @param		recnum				record number of the student to be loaded.
	 */
	public grStudentTestAnalysis(Connection conn, int recnum) {
		pcldLink = new PCLDataLink(conn);

		Recnum = recnum;
		init();
		getStudentData();
	}



	/**
	 * Creates all components of the Student Test Analysis screen using an existing PCLDataLink object,
	 * linked to a record number.
	 *
	 * @param		pclDataLink			an instance of the PCLDataLink object.
	 * @param		recnum				record number of the student to be loaded.
	 */
	public grStudentTestAnalysis(PCLDataLink pclDataLink, int recnum) {
		pcldLink = pclDataLink;

		Recnum = recnum;
		init();
		getStudentData();
	}



	/**
	 * this version of the constructor loads reports for a specific student using the Master database
	 * connection. The record number is looked up in the stu0001 table.
	 *
	 * @param		m				the Master application object
	 * @param		district		district number
	 * @param		school			school number
	 * @param		year			school year
	 * @param		sidno			student ID number to be loaded
	 */
	public grStudentTestAnalysis(Master m, String district, String school, String year, String sidno) {
		pcldLink = new PCLDataLink(Master.getConnection());

		// Looked up before init. It is 0 when no STU0001 row matches or the query fails, and
		// getStudentData then shows the placeholder title.
		Recnum = getStudentRecnum(district,school,year,sidno);

		init();
		getStudentData();
	}



	/**
	 * this version of the constructor loads reports for a specific student using the passed in
	 * database connection object.
	 *
	 * @param		conn			active connection to the database
	 * @param		district		district number
	 * @param		school			school number
	 * @param		year			school year
	 * @param		sidno			student ID number to be loaded
	 */
	public grStudentTestAnalysis(Connection conn, String district, String school, String year, String sidno) {
		pcldLink = new PCLDataLink(conn);

		Recnum = getStudentRecnum(district,school,year,sidno);

		init();
		getStudentData();
	}



	/**
	 * this version of the constructor loads reports for a specific student using the passed in
	 * PCLDataLink object.
	 *
	 * @param		pclDataLink		PCLDataLink object containing active connection to database
	 * @param		district		district number
	 * @param		school			school number
	 * @param		year			school year
	 * @param		sidno			student ID number to be loaded
	 */
	public grStudentTestAnalysis(PCLDataLink pclDataLink, String district, String school, String year, String sidno) {
		pcldLink = pclDataLink;

		Recnum = getStudentRecnum(district,school,year,sidno);

		init();
		getStudentData();
	}



	/**
	*	Retrieves the version number of this program
	*/
	public String getVersion() {
		return VERSION;
	}



	private void init() {
		// Created first because setTablePanel, called below, reads test names, headers and rows
		// from it.
		sts = new grStudentTestScores(pcldLink);
		rm = new ResourceManager();

		this.addWindowListener(new WindowAdapter() {
				public void windowIconified(WindowEvent we) {
					mainProgram_windowIconified(we);
				}

				public void windowClosing(WindowEvent we) {
					mainProgram_windowClosing(we);
				}

				public void windowOpened(WindowEvent we) {
					mainProgram_windowOpened(we);
				}

				public void windowStateChanged(WindowEvent we) {
					mainProgram_windowStateChanged(we);
				}
			}
		);

		// The order matters: screen size before the panels that size themselves from it, and all
		// three areas before setConPane adds them. The frame is shown before ethnicC is loaded,
		// and ethnicC is in place before any constructor calls getStudentData.
		setScreenSize();
		setTitlePanel();
		setTablePanel();
		setButtonPanel();
		setConPane();
		setVisible(true);

		ethnicC = ComboLoader("ethnic");
		ethnicC.removeItem("");
	}



	private JComboBox ComboLoader(String code) {
		// The first box is thrown away. The returned box is whatever manualReader.getBox builds
		// for the code.
		JComboBox tempBox = new JComboBox();
		manualReader boxLoader = new manualReader();
		tempBox = boxLoader.getBox(code);
		boxLoader = null;
		return tempBox;
	}



	/**
	*	Sets up the size of the main application frame.
	*/
	public void setScreenSize() {
		// The height is cut by one twenty-fifth to leave room below the frame. For example, 1080
		// becomes 1080 - 43 = 1037.
		screenHeight = (int) tk.getScreenSize().getHeight();
		screenWidth = (int) tk.getScreenSize().getWidth();
		screenHeight-=(screenHeight/25);

		setSize(screenWidth,screenHeight);
		setIconImage(tk.getImage(rm.getClass().getResource("/images/gears_f09.gif")));

		String SPACER = " ";
		FontMetrics fm = getFontMetrics(getContentPane().getFont());
		// Integer division runs first. For a 1920-pixel screen, 1920/7 = 274 and 274*5 = 1370
		// pixels.
		int titleWidth = (screenWidth/7*5); /* 5/7 of screen width */

		// Spaces are appended one at a time until the title, measured in the content pane font, is
		// at least titleWidth wide. This pushes SOURCE and VERSION toward the right of the title
		// bar.
		while (fm.stringWidth(PROGRAM + SPACER + SOURCE + " v" + VERSION) < titleWidth) {
			SPACER+=" ";
		}

		setTitle(PROGRAM + SPACER + SOURCE + " v" + VERSION);
	}



	/**
	*	Sets up the title panel area.
	*/
	public void setTitlePanel() {
		titlePanel = new grTitlePanel();

		// Placeholder text shown until getStudentData finds a student. The same text is restored
		// there when no row matches.
		titlePanel.setTitleA("<html><em><b>#1234567 Student Name</b></em></html>");
		titlePanel.setTitleB("<html><em><b>DOB: 12/21/2000 AGE: 8</b></em></html>");
		titlePanel.setTitleC("<html><em><b>GENDER: Male ETHNIC: 0 White</b></em></html>");
	}



	/**
	*	Sets up the score tables and chart area.
	*/
	public void setTablePanel() {
		/* Set up default collapse information for each collapsible panel table */
		boolean geeCollapsed = true;
		// Every panel starts collapsed on the first build. On later builds these flags are
		// overwritten with each panel's current state.
		boolean leapCollapsed = true;
		boolean ileapCollapsed = true;
		boolean itbsCollapsed = true;
		boolean actCollapsed = true;
		boolean satCollapsed = true;
		boolean satsubjCollapsed = true;
		boolean nationalCollapsed = true;
		boolean planCollapsed = true;
		boolean exploreCollapsed = true;
		boolean laa1Collapsed = true;
		boolean laa2Collapsed = true;
		boolean eocCollapsed = true;
		boolean eldaCollapsed = true;

		// The first call creates the split pane and both panels. Later calls, one per
		// getStudentData, reuse them.
		if (centerPanel == null) {
			centerPanel = new JSplitPane();
		}

		if (tablePanel == null) {
			tablePanel = new JPanel();
		}

		if (chartPanel == null) {
			chartPanel = new JPanel();
		} else {	/* Get previous collapsed statuses before clearing */
			geeCollapsed = geePanel.isCollapsed();
			leapCollapsed = leapPanel.isCollapsed();
			ileapCollapsed = ileapPanel.isCollapsed();
			itbsCollapsed = itbsPanel.isCollapsed();
			actCollapsed = actPanel.isCollapsed();
			satCollapsed = satPanel.isCollapsed();
			satsubjCollapsed = satsubjPanel.isCollapsed();
			nationalCollapsed = nationalPanel.isCollapsed();
			planCollapsed = planPanel.isCollapsed();
			exploreCollapsed = explorePanel.isCollapsed();
			laa1Collapsed = laa1Panel.isCollapsed();
			laa2Collapsed = laa2Panel.isCollapsed();
			eocCollapsed = eocPanel.isCollapsed();
			eldaCollapsed = eldaPanel.isCollapsed();
			tablePanel.removeAll();
			chartPanel.removeAll();
		}

		tablePanel.setLayout(new BoxLayout(tablePanel, BoxLayout.Y_AXIS));
		tablePanel.setBackground(PamsColor.WHITE);

		// Panels are stacked in type order 1, 2, 6, 13, 3, 4, 12, 5, 7, 8, 9, 10, 11, 14, so
		// screen order differs from numeric order. Each gap is 5 pixels.
		geePanel = getTestScores(1,geeCollapsed);
		tablePanel.add(geePanel);
		tablePanel.add(Box.createRigidArea(new Dimension(0,5)));

		leapPanel = getTestScores(2,leapCollapsed);
		tablePanel.add(leapPanel);
		tablePanel.add(Box.createRigidArea(new Dimension(0,5)));

		ileapPanel = getTestScores(6,ileapCollapsed);
		tablePanel.add(ileapPanel);
		tablePanel.add(Box.createRigidArea(new Dimension(0,5)));

		itbsPanel = getTestScores(13,itbsCollapsed);
		tablePanel.add(itbsPanel);
		tablePanel.add(Box.createRigidArea(new Dimension(0,5)));

		actPanel = getTestScores(3,actCollapsed);
		tablePanel.add(actPanel);
		tablePanel.add(Box.createRigidArea(new Dimension(0,5)));

		satPanel = getTestScores(4,satCollapsed);
		tablePanel.add(satPanel);
		tablePanel.add(Box.createRigidArea(new Dimension(0,5)));

		satsubjPanel = getTestScores(12,satsubjCollapsed);
		tablePanel.add(satsubjPanel);
		tablePanel.add(Box.createRigidArea(new Dimension(0,5)));

		nationalPanel = getTestScores(5,nationalCollapsed);
		tablePanel.add(nationalPanel);
		tablePanel.add(Box.createRigidArea(new Dimension(0,5)));

		planPanel = getTestScores(7,planCollapsed);
		tablePanel.add(planPanel);
		tablePanel.add(Box.createRigidArea(new Dimension(0,5)));

		explorePanel = getTestScores(8,exploreCollapsed);
		tablePanel.add(explorePanel);
		tablePanel.add(Box.createRigidArea(new Dimension(0,5)));

		laa1Panel = getTestScores(9,laa1Collapsed);
		tablePanel.add(laa1Panel);
		tablePanel.add(Box.createRigidArea(new Dimension(0,5)));

		laa2Panel = getTestScores(10,laa2Collapsed);
		tablePanel.add(laa2Panel);
		tablePanel.add(Box.createRigidArea(new Dimension(0,5)));

		eocPanel = getTestScores(11,eocCollapsed);
		tablePanel.add(eocPanel);
		tablePanel.add(Box.createRigidArea(new Dimension(0,5)));

		eldaPanel = getTestScores(14,eldaCollapsed);
		tablePanel.add(eldaPanel);
		// A final spacer nearly a screen tall. With screenHeight 1037 it is 932 pixels, so the
		// scroll area is always much taller than the panels above it.
		tablePanel.add(Box.createRigidArea(new Dimension(0,screenHeight-105)));

		chartPanel.setLayout(new BoxLayout(chartPanel, BoxLayout.Y_AXIS));
		chartPanel.setBackground(PamsColor.WHITE);
		// Builds the chart from the saved selection, so a rebuild keeps the last chosen column's
		// title.
		chartPanel.add(getChartData(selTable, selName));

		//Scroll Pane contains tablePanel
		scrollPane = new JScrollPane(tablePanel);
		scrollPane.setBorder(new BevelBorder(BevelBorder.RAISED));
		scrollPane.setViewportView(tablePanel);
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		scrollPane.setBackground(PamsColor.GREEN);

		//Set center panel
		centerPanel.setLeftComponent(scrollPane);
		// For a 1920-pixel screen: 1920/3 = 640, times 2 = 1280 pixels to the left pane.
		centerPanel.setDividerLocation((screenWidth/3)*2); /* 2/3 of screen width */
		centerPanel.setDividerSize(2);
		centerPanel.setRightComponent(chartPanel);
	}



	/**
	* Builds the collapsible panel holding the score table of the given test type for the current student.
	*
	* @return   	the collapsible panel containing the score table.
	*
	*/
	private miscCollapsiblePanel getTestScores(int testType, boolean collapsed) {
		// The panel title is the test name that grStudentTestScores gives for this type number.
		miscCollapsiblePanel panel = new miscCollapsiblePanel(sts.getTestName(testType));
		panel.setBackground(PamsColor.COL_GREEN);

		Vector headerV = sts.getHeaderVector(testType);
		// Rows come from the scores loaded by the last getScoresForStudent call, with both filter
		// arguments null.
		Vector dataV = sts.getDataVector(testType,null,null);
		System.out.println("testType:"+testType+" rowCount = "+dataV.size());
		DefaultTableModel model = new DefaultTableModel(dataV,headerV);

		//Creates JTable which adds DefaultTableModel to tablePanel
		table[testType] = new JTable(model);
		table[testType].setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table[testType].setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table[testType].setColumnSelectionAllowed(true);

		table[testType].addMouseListener(this);

		// The loop below reads index i of these arrays for every header column. Each type's header
		// count must not exceed its array length: 9 by default, 21 for type 13, 11 for type 14.
		int[] minArray = {60,35,35,25,70,70,70,70,70};
		int[] maxArray = {60,35,35,25,70,70,70,70,70};
		int[] prefArray = {60,35,35,25,70,70,70,70,70};

		if (testType == 11) {	/* For EOC test only, set Subject Test Name column width to be larger */
			minArray[4] = 100;
			minArray[6] = 150;
			maxArray[4] = 100;
			maxArray[6] = 150;
			prefArray[4] = 100;
			prefArray[6] = 150;
		} else if (testType == 13) {
			minArray = new int[] {60,35,35,25,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,70};
			maxArray = new int[] {60,35,35,25,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,70};
			prefArray = new int[] {60,35,35,25,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,50,70};
		} else if (testType == 14) {
			minArray = new int[] {60,35,35,25,85,85,85,85,85,85,85};
			maxArray = new int[] {60,35,35,25,85,85,85,85,85,85,85};
			prefArray = new int[] {60,35,35,25,85,85,85,85,85,85,85};
		}

		//Center the cell contents
		DefaultTableCellRenderer  defaultRenderer = new DefaultTableCellRenderer();
		defaultRenderer.setHorizontalAlignment(SwingConstants.CENTER);

		for (int i = 0; i < headerV.size(); i++) {
			TableColumn tableColumn = table[testType].getColumnModel().getColumn(i);
			table[testType].sizeColumnsToFit (JTable.AUTO_RESIZE_OFF);

			// Distribute min/max width
			tableColumn.setMinWidth(minArray[i]);
			tableColumn.setMaxWidth(maxArray[i]);
			tableColumn.setPreferredWidth(prefArray[i]);

			tableColumn.setCellRenderer(defaultRenderer);
		}

		//Change the column header color
		JTableHeader header = table[testType].getTableHeader();
		header.setBackground(PamsColor.LT_BLUE);

		//Set scroll pane for the table
		JScrollPane pane = new JScrollPane(table[testType],JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// The viewport height is row height times row count, so all rows show without vertical
		// scrolling. A type with no rows gets a zero-height viewport.
		pane.getViewport().setPreferredSize(new Dimension((screenWidth/3)*2,table[testType].getRowHeight()*table[testType].getRowCount()));
		panel.getContentPane().add(pane);
		panel.setCollapsed(collapsed);
		if (collapsed) {
			// A collapsed panel with no rows or a blank first cell is drawn black; one with
			// data is drawn red to flag stored scores.
			panel.setCollapsedForeground(table[testType].getRowCount() == 0 || table[testType].getValueAt(0,0).toString().equals("") ? PamsColor.BLACK : PamsColor.RED);
			panel.getArrowButton().setForeground(table[testType].getRowCount() == 0 || table[testType].getValueAt(0,0).toString().equals("") ? PamsColor.BLACK : PamsColor.RED);
		}
		return panel;
	}



	/**
	* Builds the chart for the clicked column name.
	*
	* @return   	the chart box for the specified column.
	*
	*/
	private Box getChartData(int tab, String name) {
		// This default title stays for every type except 1, 2 and 6, the three that are titled
		// with the clicked column name.
		String title = "Select a Content Area";

		Box chartBox = new Box(BoxLayout.Y_AXIS);
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();

		if (tab == 1 | tab == 2 | tab == 6) { //Title for GEE/LEAP/ILEAP
			title = "Scores for " + name;
		}

    	// The boolean arguments turn on the legend and tooltips and turn off URLs. The dataset
    	// passed is the empty one created above.
    	JFreeChart chart = ChartFactory.createLineChart(title,domainAxis,
															"Quality Points",
															dataset,
															PlotOrientation.VERTICAL,
															true,true,false);
    	CategoryPlot plot = chart.getCategoryPlot();
    	// The value axis is fixed at 0 to 4.25 quality points instead of scaling to the data.
    	plot.getRangeAxis().setRange(0,4.25);
    	CategoryItemRenderer renderer = plot.getRenderer();

		// Pattern {2} is the item's value, so each point is labelled with its value formatted to
		// two decimals.
		CategoryItemLabelGenerator generator = new StandardCategoryItemLabelGenerator("{2}",new DecimalFormat("0.00"));
		renderer.setItemLabelGenerator(generator);
    	renderer.setItemLabelsVisible(true);

    	// customise the renderer...
		LineAndShapeRenderer render = (LineAndShapeRenderer) plot.getRenderer();

		render.setShapesVisible(true);
  		render.setDrawOutlines(true);
  		render.setUseFillPaint(true);
		render.setSeriesStroke(0, new BasicStroke(2.0f));
		render.setSeriesStroke(1, new BasicStroke(2.0f));

		// If the first series is keyed "TESTING", it is drawn blue and the second red; otherwise
		// the colours swap. With no rows, getRowKey(0) throws IndexOutOfBoundsException and the
		// catch sets series 0 blue and series 1 red.
		try{//Handling for graphs with and without "TESTING"
			boolean isTest = dataset.getRowKey(0).toString().equals("TESTING");
	  		render.setSeriesPaint(0, isTest ? Color.BLUE : Color.RED);
	  		render.setSeriesPaint(1, isTest ? Color.RED : Color.BLUE);
		}catch (IndexOutOfBoundsException e){
	  		render.setSeriesPaint(0, Color.BLUE);
	  		render.setSeriesPaint(1, Color.RED);
		}

		ChartPanel chartP = new ChartPanel(chart);
		chartBox.add(chartP);

		return chartBox;
	}



	/**
	*	Sets up the button and status bar panel area.
	*/
	public void setButtonPanel() {
		southPanel = new JPanel(new BorderLayout());
		southPanel.setPreferredSize(new Dimension(0,60));
		southPanel.setBackground(PamsColor.YELLOW);

		statusBar = new grStatusBar();

		/* determines panel size based upon whether the class was opened from the dashboard */
		JPanel buttonPanel = fromDashboard ? (new JPanel(new GridLayout(1,8,10,10))) : (new JPanel(new GridLayout(1,4,10,10)));

		buttonPanel.setSize(new Dimension(0,35));
		buttonPanel.setBackground(PamsColor.YELLOW);

		southPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
		southPanel.add(statusBar,"South");
		southPanel.add(buttonPanel,"North");

		setupB = new UIButton("Setup");
		findB = new UIButton("Find");
		prevB = new UIButton("Previous");
		nextB = new UIButton("Next");
		printB = new UIButton("Print");
		detailB = new UIButton("Detail");
		helpB = new UIButton("Help");
		termsB = new UIButton("Terms of Use");
		closeB = new UIButton("Close");

		// Buttons share this frame as mouse listener so mouseEntered can show hover help. Their
		// clicks also reach mouseClicked, which ignores any source that is not a score table.
		setupB.addMouseListener(this);
		findB.addMouseListener(this);
		prevB.addMouseListener(this);
		nextB.addMouseListener(this);
		printB.addMouseListener(this);
		detailB.addMouseListener(this);
		helpB.addMouseListener(this);
		termsB.addMouseListener(this);
		closeB.addMouseListener(this);

		setupB.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {setupB_actionPerformed(e);}});
		findB.addActionListener(new ActionListener()   { public void actionPerformed(ActionEvent e) {findB_actionPerformed(e);}});
		prevB.addActionListener(new ActionListener()   { public void actionPerformed(ActionEvent e) {prevB_actionPerformed(e);}});
		nextB.addActionListener(new ActionListener()   { public void actionPerformed(ActionEvent e) {nextB_actionPerformed(e);}});
		printB.addActionListener(new ActionListener()  { public void actionPerformed(ActionEvent e) {printB_actionPerformed(e);}});
		detailB.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {detailB_actionPerformed(e);}});
		helpB.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {helpB_actionPerformed(e);}});
		termsB.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {termsB_actionPerformed(e);}});
		closeB.addActionListener(new ActionListener()  { public void actionPerformed(ActionEvent e) {closeB_actionPerformed(e);}});

		// Setup, Find, Previous and Next appear only in dashboard mode, the only mode that creates
		// preferences and runs the setup dialog their lists depend on.
		if (fromDashboard) { /* when opened from the dashboard */
			buttonPanel.add(setupB,null);
			buttonPanel.add(findB,null);
			buttonPanel.add(prevB,null);
			buttonPanel.add(nextB,null);
		}

		buttonPanel.add(printB,null);
		buttonPanel.add(detailB,null);
		buttonPanel.add(helpB,null);
		buttonPanel.add(termsB,null);
		buttonPanel.add(closeB,null);
	}



	/**
	*	Sets up the Content Panel area.
	*/
	public void setConPane() {
		Container conPane = null;
		conPane = getContentPane();
		// The title panel, split pane and button area must already be built by the earlier init
		// steps.
		conPane.setLayout(new BorderLayout());
		conPane.setBackground(PamsColor.DK_GREEN);

		conPane.add(titlePanel,"North");
		conPane.add(centerPanel,"Center");
		conPane.add(southPanel,"South");
	}



	private void setupDialog() {
		// Dialog size in pixels. It is placed at the frame's bottom-right, for example x = 1920 -
		// 300 = 1620.
		int height = 160;
		int width = 300;

		// Later calls skip building and only re-place and re-show the same modal dialog, so the
		// combos keep their contents and listeners.
		if (setupOpen) { /* dialog already built, just show it again */
			setupD.setLocation(this.getSize().width - width,this.getSize().height - height - 30);
			setupD.setVisible(true);

			return;
		}

		/* loads school years, districts and schools from database into drop down boxes */
		setupD.setDefaultCloseOperation(javax.swing.JDialog.DO_NOTHING_ON_CLOSE);
		// getYears sets schoolYear to the current year before getDistricts and getSchools use it
		// in their queries.
		setupyearC = getYears();
		setupyearC.setEditable(true);
		setupdisC = getDistricts();
		setupschC = getSchools();

		/* loads last known saved settings from preferences table */
		ButtonGroup bg = new ButtonGroup();
		bg.add(setupalphaCB);
		bg.add(setupgradeCB);
		// Runs before the year listener is attached. Selecting the saved year here therefore does
		// not trigger a school reload.
		loadSetup();

		/* reloads the school selection combo box according depending on site settings */
		setupyearC.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setupschC.removeAllItems();
				schoolYear = setupyearC.getSelectedItem().toString();
				reload_schoolCombo();

				if (hasKP && !schoolNumberS.equals("700")) {
					setupschC.removeAllItems();
					setupschC.addItem(schoolNumberS);
					setupschC.setSelectedItem(schoolNumberS);
				}else{
					setupschC.setSelectedItem(schoolNumberS);
				}
			}
		});
		setupOpen = true;

		Container sd = setupD.getContentPane();
		// Six rows: year, school and district, grade range, sort order, an empty panel, and the OK
		// button.
		sd.setLayout(new GridLayout(6,1,0,0));
		sd.setBackground(PamsColor.GREEN);

		JPanel setupPanel = new JPanel(new GridLayout(1, 2, 5, 5));
		JPanel schdisPanel = new JPanel(new GridLayout(1,4,5,5));
		JPanel gradePanel = new JPanel(new GridLayout(1,4,5,5));
		JPanel orderPanel = new JPanel(new GridLayout(1, 2, 5, 5));
		JPanel activePanel = new JPanel(new GridLayout(1,2,5,5));

		// A keyed user tied to one school sees only that school and district in the combos.
		if (hasKP && !schoolNumberS.equals("700")) {
			setupschC.removeAllItems();
			setupdisC.removeAllItems();
			setupschC.addItem(schoolNumberS);
			setupdisC.addItem(districtNumberS);
			setupschC.setSelectedItem(schoolNumberS);
			setupdisC.setSelectedItem(districtNumberS);
		}

		schdisPanel.add(new PAMSLabel("School"));
		schdisPanel.add(setupschC);
		schdisPanel.add(new PAMSLabel("District"));
		schdisPanel.add(setupdisC);
		gradePanel.add(new PAMSLabel("Grade"));
		gradePanel.add(setupgdfromC);
		gradePanel.add(new PAMSLabel("Thru"));
		gradePanel.add(setupgdthruC);
		orderPanel.add(setupalphaCB);
		orderPanel.add(setupgradeCB);

		setupPanel.setBackground(PamsColor.GREEN);
		setupD.setBackground(PamsColor.GREEN);
		schdisPanel.setBackground(PamsColor.GREEN);
		gradePanel.setBackground(PamsColor.GREEN);
		orderPanel.setBackground(PamsColor.GREEN);
		activePanel.setBackground(PamsColor.GREEN);

		setupPanel.add(new PAMSLabel("Year to Search"));
		setupPanel.add(setupyearC);
		setupD.setSize(new Dimension(width, height));
		setupD.setBackground(PamsColor.GREEN);
		setupD.setTitle(PROGRAM + " Setup");
		setupD.setLocation(this.getSize().width - width,this.getSize().height - height - 30);

		setupOkB.setBackground(PamsColor.GREEN);
		sd.add(setupPanel);
		sd.add(schdisPanel);
		sd.add(gradePanel);
		sd.add(orderPanel);
		sd.add(activePanel);
		sd.add(setupOkB);

		// OK hides the dialog, copies the trimmed selections into the setup fields used by Find
		// and navigation, saves them as preferences and then shows the modal notice.
		setupOkB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setupD.setVisible(false);

					schoolYear = setupyearC.getSelectedItem().toString().trim();
					schoolNumber = setupschC.getSelectedItem().toString().trim();
					districtNumber = setupdisC.getSelectedItem().toString().trim();
					gradefrom = setupgdfromC.getSelectedItem().toString().trim();
					gradethru = setupgdthruC.getSelectedItem().toString().trim();
					saveSetup();
					showRedBox();   /* show red box upon setup click */
				}
			});

		setupD.setVisible(true);
	}



	private void showRedBox() {
		// Built anew on each call. DO_NOTHING_ON_CLOSE makes its OK button the only way to dismiss
		// it.
		redBoxD = new JDialog(this,"Important Notice",true);
		redBoxD.setDefaultCloseOperation(javax.swing.JDialog.DO_NOTHING_ON_CLOSE);
		Container rbd = redBoxD.getContentPane();

		rbd.setBackground(Color.red);
		rbd.setLayout(new BorderLayout());

		JPanel msgPanel = new JPanel(new GridLayout(3,1));

		msgPanel.setBackground(Color.red);

		UIButton okRedBox = new UIButton("OK");
		okRedBox.setBackground(Color.red);
		PAMSLabel msgAL = new PAMSLabel(" Click FIND Button To Locate Student. ");
		msgPanel.add(new PAMSLabel());
		msgPanel.add(msgAL);
		msgPanel.add(new PAMSLabel());

		rbd.add(msgPanel,"Center");
		rbd.add(okRedBox,"South");
		redBoxD.setSize(new Dimension(240,100));

		// Centred on the usable screen, for example ((1920 - 240) / 2, (1037 - 100) / 2) = (840,
		// 468).
		redBoxD.setLocation((screenWidth - 240) / 2, (screenHeight - 100) / 2);
		okRedBox.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					redBoxD.dispose();
				}
			});

		redBoxD.setVisible(true);
	}



	private JComboBox getYears() {
		JComboBox tempBox = new JComboBox();
		GetCurrYear getCurrYear = new GetCurrYear();

		// Sets schoolYear as a side effect. Only the first two characters are used below as the
		// starting two-digit year.
		schoolYear = getCurrYear.getDate();

		// The list covers the current year minus 12 through plus 2. For "1112": 11 is below 12, so
		// 11 + 100 - 12 = 99. Codes then run "9900", "0001" ... "1314" as the value wraps past 99.
		int lastyr = Integer.parseInt(schoolYear.substring(0,2));

		if (lastyr < 12) {
			lastyr+=100;
		}

		lastyr-=12;

		for(int i=0; i<15; i++) {
			// Wraps a two-digit year at 100. After 99 the next value becomes 0, which the padding
			// loop then writes as "00".
			if(lastyr >= 100) {
				lastyr-=100;
			}

			String stuyear = Integer.toString(lastyr);
			int yearLen = stuyear.length();

			for(int j=yearLen; j<2; j++) {
				stuyear = "0" + stuyear;
			}

			// The second half of each code is the following year, also wrapped, so 99 pairs with
			// 00 to give "9900".
			int nextyr = lastyr + 1;

			if(nextyr >= 100) {
				nextyr-=100;
			}

			String stunyear = Integer.toString(nextyr);
			yearLen = stunyear.length();

			for(int j=yearLen; j<2; j++) {
				stunyear = "0" + stunyear;
			}

			stuyear = stuyear + stunyear;
			tempBox.addItem(stuyear);
			lastyr++;
		}

		// create new JComboBox & set to editable
		JComboBox tempBox2 = new JComboBox();
		tempBox2.setEditable(true);

		// load second box with reverse sorted items from initial loaded as first year box
		int num = tempBox.getItemCount();
		// The copy runs from the last index down to 1, not 0. The returned box holds 14 codes,
		// newest first, without the oldest.
		num-=1;
		for(int i=num; i>0; i--) {
			tempBox.setSelectedIndex(i);
			tempBox2.addItem(tempBox.getSelectedItem());
		}
		// The box is editable, so the current year shows here even if it is not one of the listed
		// codes.
		tempBox2.setSelectedItem(schoolYear);

		return tempBox2;
	}



	private JComboBox getDistricts() {
		JComboBox tempBox = new JComboBox();

		// The value "900" lists every district with sponsor rows for schoolYear. Any other value
		// offers only the user's own district.
		if(districtNumberS.equals("900")) {
			try {
				PreparedStatement pstmt = pcldLink.prepareStatement("SELECT DISTINCT spdistrict FROM sponsor WHERE spdistrict IS NOT NULL AND spyear = ? ORDER BY spdistrict",false);
				pstmt.setString(1,schoolYear);
				ResultSet rs = pstmt.executeQuery();

				if(rs.first()) {
					do {
						String tstr = (rs.getString("spdistrict") != null) ? rs.getString("spdistrict").trim() : "";
						tempBox.addItem(tstr);
					}  while (rs.next());
				}

				rs.close();
				rs = null;

				pstmt.close();
				pstmt = null;
			}catch(SQLException sqle) {
				// On a query error the trace is printed and the box keeps whatever was added
				// before the failure, possibly nothing.
				sqle.printStackTrace();
			}
		}else{
			tempBox.addItem(districtNumberS);
		}

		// The first entry is selected only when the query found rows, because index 0 otherwise
		// does not exist.
		if (tempBox.getItemCount() > 0) {
			tempBox.setSelectedIndex(0);
		}

		return tempBox;
	}



	private JComboBox getSchools() {
		JComboBox tempBox = new JComboBox();

		try {
			// With district "900", schools from every district are listed. Otherwise only the
			// user's district is used, and the parameter order follows the placeholders.
			boolean allDistricts = districtNumberS.equals("900");
			String sql = "SELECT DISTINCT spschool FROM sponsor WHERE spdistrict = ? AND spschool IS NOT NULL AND spyear = ? "
							 + "ORDER BY spschool";
			if (allDistricts) {sql = "SELECT DISTINCT spschool FROM sponsor WHERE spschool IS NOT NULL AND spyear = ? "
														+ "ORDER BY spschool";}

			PreparedStatement pstmt = pcldLink.prepareStatement(sql,false);
			if (allDistricts) {
				pstmt.setString(1,schoolYear);
			} else {
				pstmt.setString(1,districtNumberS);
				pstmt.setString(2,schoolYear);
			}
			ResultSet rs = pstmt.executeQuery();

			if(rs.first()) {
				do {
					String tstr = (rs.getString("spschool") != null) ? rs.getString("spschool").trim() : "";
					tempBox.addItem(tstr);
				}  while (rs.next());
			}

			rs.close();
			rs = null;

			pstmt.close();
			pstmt = null;
		}catch(SQLException sqle) {}

		return tempBox;
	}



	private void reload_schoolCombo() {
		// Also overwrites the districtNumber setup field with the combo's current district as a
		// side effect.
		districtNumber = setupdisC.getSelectedItem().toString();

		try {
			String sql = "SELECT DISTINCT spschool FROM sponsor WHERE spdistrict = ? AND spschool IS NOT NULL AND spyear = ? ORDER BY spschool";
			PreparedStatement pstmt = pcldLink.prepareStatement(sql,false);
			pstmt.setString(1,districtNumber);
			pstmt.setString(2,schoolYear);
			ResultSet rs = pstmt.executeQuery();

			// Items are appended to the shared school combo. The year listener clears it first, so
			// the results replace the old list.
			if(rs.first()) {
				do {
					String tstr = (rs.getString("spschool") != null) ? rs.getString("spschool").trim() : "";
					setupschC.addItem(tstr);
				}  while (rs.next());
			}

			rs.close();
			rs = null;

			pstmt.close();
			pstmt = null;
		}catch(SQLException sqle) {}
	}



	private void saveSetup() {
		// Only dashboard mode has a Preference object. In other modes Close calls this and nothing
		// is written.
		if (fromDashboard) {
			try {
				Preference.setPreference("schoolYear",schoolYear);
				Preference.setPreference("schoolNumber",schoolNumber);
				Preference.setPreference("districtNumber",districtNumber);
				Preference.setPreference("gradefrom",gradefrom);
				Preference.setPreference("gradethru",gradethru);
				// Booleans are stored as the strings "true" and "false", which loadSetup compares
				// against.
				Preference.setPreference("alphaselected",setupalphaCB.isSelected() ? "true" : "false");
				Preference.setPreference("gradeselected",setupgradeCB.isSelected() ? "true" : "false");
			}catch (Exception e) {
				System.out.println("preferences not set properly");
				e.printStackTrace();
			}
		}
	}



	private void loadSetup() {
		ResultSet rs = null;

		/* set initial non-null default values */
		String alphaselected = "true";
		// Defaults used when the table has rows but no entry for a key: Alpha Order on, Grade
		// Order off.
		String gradeselected = "false";

		try {
			rs = Preference.getAllPreference("grStudentTestAnalysis");

			// With no saved rows the method returns here. The finally block still closes rs, but
			// the combo selections below are skipped, leaving both order boxes unselected.
			if (!rs.first()) {
				return;
			}

			// first() has already moved onto row one. Rewinding lets the while(rs.next()) loop
			// read that row too instead of skipping it.
			rs.beforeFirst();

			while(rs.next()) {
				String keyCode = (rs.getString(1) != null) ? rs.getString(1).trim() : "";
				String keyValue = (rs.getString(2) != null) ? rs.getString(2).trim() : "";

				if(keyCode.equals("schoolYear"))		schoolYear = keyValue;
				else if(keyCode.equals("schoolNumber"))	schoolNumber = keyValue;
				else if(keyCode.equals("districtNumber"))districtNumber = keyValue;
				else if(keyCode.equals("gradefrom"))	gradefrom = keyValue;
				else if(keyCode.equals("gradethru"))	gradethru = keyValue;
				else if(keyCode.equals("alphaselected"))alphaselected = keyValue;
				else if(keyCode.equals("gradeselected"))gradeselected = keyValue;
			}
		}catch (SQLException sqle) {
			sqle.printStackTrace();
		}catch(Exception ie) {
			System.out.println("preferences not found");

			ie.printStackTrace();
		} finally {
			if (rs != null) {try {rs.close();rs = null;} catch(Exception ignore) {}}
		}

		// For a non-editable combo, setSelectedItem ignores a value not in its list. Only the
		// editable year box will show a saved value that is missing from its items.
		setupyearC.setSelectedItem(schoolYear);
		setupschC.setSelectedItem(schoolNumber);
		setupdisC.setSelectedItem(districtNumber);
		setupgdfromC.setSelectedItem(gradefrom);
		setupgdthruC.setSelectedItem(gradethru);
		setupalphaCB.setSelected(alphaselected.equals("true"));
		setupgradeCB.setSelected(gradeselected.equals("true"));
	}



	private int getStudentRecnum( String district, String  school, String  year, String  sidno) {
		int record = 0;
			// A school of "700" searches by district only. Any other school adds a school filter,
			// and the parameters below follow the same order.
			boolean bySchool = !school.equals("700");
			String querystr = "select recnum,stlcode from stu0001 ";
			querystr += "where stsidno = ? and ";

			if(bySchool) {
				querystr += "stschool = ? and ";
				querystr += "stdistrict = ? and ";
			}else{
				querystr += "stdistrict = ? and ";
			}

			// Rows are ordered by stldate first, so the first and last rows are the two ends of
			// that date order.
			querystr += "styear = ? ORDER BY stldate,stdistrict,stschool,styear,stlname,stfname,stsidno,stlcode";

		try {
			System.out.println(querystr);
			PreparedStatement pstmt = pcldLink.prepareStatement(querystr,false);
			int param = 1;
			pstmt.setString(param++,sidno);
			if(bySchool) {
				pstmt.setString(param++,school);
			}
			pstmt.setString(param++,district);
			pstmt.setString(param++,year);
			ResultSet rs = pstmt.executeQuery();

			if(rs != null) {
				// The last row decides the choice. If its stlcode is null, that last row's recnum
				// is taken; otherwise the cursor moves to the first row. For example, two rows
				// where the later has a null stlcode give the later row.
				if(rs.last()) {
					String lcode = rs.getString("stlcode");

					if(lcode == null) {
						rs.last();
						System.out.println("Going for last record.");
					}

					if(lcode != null) {
						rs.first();
						System.out.println("Going for first record.");
					}

					// Stays 0 when no row matches. A query error also shows an error dialog and
					// returns 0.
					record = rs.getInt("recnum");
				}
			}
		} catch(SQLException e) {
			String message = "Error: " + e;
			e.printStackTrace();

			JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
		}

		return record;
	}



	private void getRecnumRS() {
		String orderBy;
		// to_number(stgrade,'99') compares grades numerically, and the range from gradefrom to
		// gradethru is inclusive at both ends.
		String recnumSQL = "SELECT recnum, stlname,stfname,stsuffix,stmidname " +
						   "FROM STU0001 " +
						   "WHERE stdistrict = ? AND " +
						   "stschool = ? AND " +
						   "styear = ? " +
						   "and to_number(stgrade,'99') >= ? and " +
						   "to_number(stgrade,'99') <= ? ";

		// Alpha Order sorts by name only. Otherwise grade is the first sort key, then name.
		if (setupalphaCB.isSelected()) {
			orderBy = "ORDER BY stlname,stfname,stsuffix,stmidname";
		}else{
			orderBy = "ORDER BY stgrade,stlname,stfname,stsuffix,stmidname";
		}

		try {
			PreparedStatement pstmt = pcldLink.prepareStatement(recnumSQL + orderBy,false);
			pstmt.setString(1,districtNumber);
			pstmt.setString(2,schoolNumber);
			pstmt.setString(3,schoolYear);
			pstmt.setInt(4,Integer.parseInt(gradefrom.trim()));
			pstmt.setInt(5,Integer.parseInt(gradethru.trim()));
			// Replaces any earlier result set, and its cursor starts before the first row. Prev
			// and Next on a new set therefore start from its first or last row.
			recnumRS = pstmt.executeQuery();
		}catch (SQLException e) {
			System.out.println(e);
		}catch (NumberFormatException nfe) {
			System.out.println(nfe);
		}
	}



	/**
	*	Retrieve the current student demographic and its related assessment information.
	*/
	public void getStudentData() {

		ResultSet rs = null;
		// Cleared first so a record number that matches no row leaves student null. printB and
		// detailB then refuse to run.
		student = null;
		String queryString = "SELECT * FROM STU0001 WHERE RECNUM = " + Recnum;

		try {
			rs = pcldLink.executeQuery(queryString,false);

			if(rs.first()) {
				student = new stStudentRecord(rs);
			}

			rs.close();
			rs = null;
		} catch (SQLException e) {
			System.out.println(e);
		}

		// With a student, the title shows ID, legal name, birth date, age and decoded gender and
		// ethnic values. Otherwise it shows the placeholder text.
		if (student != null) {
			titlePanel.setTitleA("<html><em><b>#" + student.getSidno() + " " + student.getFullLegalName() + "</b></em></html>");
			titlePanel.setTitleB("<html><em><b>DOB: " + student.getBirthdate() + " AGE: " + student.getAge() + "</b></em></html>");
			titlePanel.setTitleC("<html><em><b>GENDER: " + convertGenderToString(student.getGender()) + " ETHNIC: " + convertEthnicToString(student.getEthnic()) + "</b></em></html>");
		} else {
			titlePanel.setTitleA("<html><em><b>#1234567 Student Name</b></em></html>");
			titlePanel.setTitleB("<html><em><b>DOB: 12/21/2000 AGE: 8</b></em></html>");
			titlePanel.setTitleC("<html><em><b>GENDER: Male ETHNIC: 0 White</b></em></html>");
		}

		// Scores must be loaded before setTablePanel, because the rebuilt tables read their rows
		// from sts.
		sts.getScoresForStudent(student);
		setTablePanel();
	}



	private String convertGenderToString(String value) {
		String gender = "Unknown";

		// Only exact "M" and "F" are decoded; any other code becomes "Unknown".
		if (value.equals("M")) {
			gender = "Male";
		} else if (value.equals("F")) {
			gender = "Female";
		}

		return gender;
	}



	private String convertEthnicToString(String value) {
		String ethnic = "Unknown";
		int size = ethnicC.getItemCount();

		for (int index = 0; index < size; index++) {
			// Matches by containment, not equality. The first item whose text contains the code is
			// returned, so value "0" matches an item such as "0 White".
			if (ethnicC.getItemAt(index).toString().indexOf(value) > -1) {
				ethnic = ethnicC.getItemAt(index).toString();
				break;
			}
		}

		return ethnic;
	}



	void setupB_actionPerformed(ActionEvent e){
		// The setup dialog is modal, so this returns only after OK. Recnum 0 then reloads the
		// screen, which shows the placeholder when no STU0001 row has record number 0.
		setupDialog();

		Recnum = 0;
		getStudentData();
	}



	void findB_actionPerformed(ActionEvent e){
		// Rebuilds the navigation list from the current setup before the user picks, so Previous
		// and Next walk the same list the pick came from.
		getRecnumRS();

		Recnum = 0;
		stFindBox findBox = new stFindBox(master,"Student List", schoolYear,schoolNumber,districtNumber,
											gradefrom,gradethru,Master.getCOConnection());
		try {
			// A NullPointerException from getList is treated as no pick. The method returns with
			// Recnum already 0 and the screen unchanged.
			Recnum = findBox.getList();
		}catch (NullPointerException npe) {
			return;
		}

		try {
			// Moves the cursor onto the picked record so navigation continues from it. If it is
			// absent, the cursor ends past the last row and the next Next wraps to the first row.
			while (recnumRS.next() && recnumRS.getInt("recnum") != Recnum) {}
		} catch (SQLException fe) {System.out.println(fe);}

		if(Recnum > 0) {
			getStudentData();
		}
	}



	void prevB_actionPerformed(ActionEvent e){
		// Builds the list on first use when Find has not been run.
		if(recnumRS==null)	getRecnumRS();

		try {
			// previous() returns false when stepping off the front, and last() then wraps. From
			// the first student, Previous shows the last one.
			if(recnumRS.previous()) {
				Recnum = recnumRS.getInt("recnum");
			} else if (recnumRS.last()) {
				Recnum = recnumRS.getInt("recnum");
			}
		} catch (java.lang.ArrayIndexOutOfBoundsException aioobe) {
			try {
				if (recnumRS.last()) {
					Recnum = recnumRS.getInt("recnum");
				}
			} catch (SQLException pe2) {System.out.println(pe2);}
		}catch(SQLException pe) {System.out.println(pe);}

		// A Recnum of 0 (no row found) keeps the current screen.
		if(Recnum > 0) {
			getStudentData();
		}
	}



	void nextB_actionPerformed(ActionEvent e){

		if(recnumRS==null) {
			getRecnumRS();
		}

		try {
			// Mirrors Previous: past the last row, next() returns false and first() wraps to the
			// first student.
			if(recnumRS.next()) {
				Recnum = recnumRS.getInt("recnum");
			} else if(recnumRS.first()) {
				Recnum = recnumRS.getInt("recnum");
			}
		} catch (java.lang.ArrayIndexOutOfBoundsException aioobe2) {
			try {
				if (recnumRS.first()) {
					Recnum = recnumRS.getInt("recnum");
				}
			} catch (SQLException ne2) {System.out.println(ne2);}
		}catch(SQLException ne) {System.out.println(ne);}

		if(Recnum > 0) {
			getStudentData();
		}
	}



	void printB_actionPerformed(ActionEvent e){
		if (student == null) {
			showErrorDialog("No Student Selected","Please Select A Student Before Printing.");
			return;
		}

		// The print rows and headers from sts become a JTable whose model feeds the report through
		// JRTableModelDataSource.
		Vector printHeaders = sts.getPrintHeader();
		Vector printData = sts.getPrintData();
		JTable jasperTable = new JTable(printData,printHeaders);
		try {
			JasperPrint jp;

			// The compiled report is read from the classpath, and its parameters come from sts
			// using the Master connection.
			InputStream resourceAsStream = rm.getClass().getResourceAsStream("/jasper/StudentTestAnalysisReport.jasper");
			jp = JasperFillManager.fillReport(resourceAsStream,
					sts.getPrintParameters(Master.getConnection()),
					new JRTableModelDataSource(jasperTable.getModel()));

			// The second argument is false, so closing the viewer window does not exit the
			// application.
			JasperViewer.viewReport(jp,false);
		}catch (JRException jrex) {
			jrex.printStackTrace();
			System.out.println("in method 'printB_actionPerformed', exception 'jrex' is:  " + jrex.toString());
		}catch (Exception jasperprinterr) {
			System.out.println("in method 'printB_actionPerformed', exception jasperprinterr is:  " + jasperprinterr.toString());
			jasperprinterr.printStackTrace();
		}
	}



	void detailB_actionPerformed(ActionEvent e){
		if (student == null) {
			showErrorDialog("No Student Selected","Please Select A Student Before Displaying Detail Test Scores.");
			return;
		}

		// Wait cursor and status text stay up while the editor is built, and are reset once its
		// constructor returns.
		this.setCursor(wCURSOR);
		statusBar.setText("Please Wait, Loading Detail Test Score Components...");

		// Uses the setup district, school and year and the current Recnum, not the student
		// record's own fields.
		new miscLeapGeeEditor(pcldLink.getConnection(), districtNumber, schoolNumber, schoolYear, Recnum);

		statusBar.setText(null);
		this.setCursor(dCURSOR);
	}



	void helpB_actionPerformed(ActionEvent e){
		this.setCursor(wCURSOR);
		statusBar.setText("Please Wait, Loading Help Components...");

		new miscHelpBox(this,"Student Test Analysis","[helpgrStudentTestAnalysis]","grStudentTestAnalysis.txt",true);

		statusBar.setText(null);
		this.setCursor(dCURSOR);
	}



	void termsB_actionPerformed(ActionEvent e){
		this.setCursor(wCURSOR);
		statusBar.setText("Please Wait, Loading Terms Of Use Components...");

		// The reference is kept so cleanup can dispose the terms window.
		showTerms = new miscDoTerms();

		statusBar.setText(null);
		this.setCursor(dCURSOR);
	}



	void closeB_actionPerformed(ActionEvent e){
		// Saving only writes in dashboard mode. cleanup disposes the child windows before the
		// frame itself is disposed.
		this.saveSetup();
		cleanup();
		this.dispose();
	}



	private void setChartPanel(int tab, String name) {
		// The chart area is emptied before the new chart box is added, so it holds one chart at a
		// time.
		chartPanel.removeAll();
		chartPanel.setLayout(new BoxLayout(chartPanel, BoxLayout.Y_AXIS));
		chartPanel.setBackground(PamsColor.WHITE);
		chartPanel.add(getChartData(tab, name));
	}



	//MouseListener interface
	//Redraws the chart according to which table column the user clicked on
	/**
	*	Retrieve the current Mouse Clicked Event.
	*/
	public void mouseClicked(MouseEvent e) {
		Object obj = e.getSource();
		int col = 0;

		// Finds which score table sent the click. Clicks from buttons match no table and fall
		// through with no effect.
		for (int i = 0,index = table.length; i < index; i++) {
			if (obj.equals(table[i])) {
				// getColumnIndexAtX returns -1 past the last column. That value falls into the
				// else branch below and resets the chart.
				col = table[i].getColumnModel().getColumnIndexAtX(e.getX());

				if (col > 4) { /* only columns after the first five are charted */
					String name = table[i].getColumnName(col);
					// Clears the selection in every other table, so only the clicked table shows a
					// selected cell.
					for (int x = 0; x < index; x++) {
						if (x != i & table[x] != null) {table[x].clearSelection();}
					}
					// Saved so the next setTablePanel rebuild redraws the chart for this column.
					selTable = i;
					selName = name;
					setChartPanel(i, name);
				} else {
					// A click in the first five columns resets the selection and redraws the
					// default "Select a Content Area" chart.
					selTable = 0;
					selName = "";
					setChartPanel(selTable, selName);
				}

				return;
			}
		}
	}



	/**
	*	Retrieve the current Mouse Entered Event.
	*/
	public void mouseEntered(MouseEvent e) {
		// Tables also send this event, but no branch matches them, so hovering over a table leaves
		// the status text alone.
		Object obj = e.getSource();

		if(obj==setupB){statusBar.setText("Displays The Application's Setup Options Screen.");
		}else if(obj==findB){statusBar.setText("Click To Select A Student To View");
		}else if(obj==prevB){statusBar.setText("Displays Previous Student To View");
		}else if(obj==nextB){statusBar.setText("Displays Next Student To View");
		}else if(obj==printB){statusBar.setText("Displays Print Preview Of Document To Be Printed");
		}else if(obj==detailB){statusBar.setText("Displays Detail Components Of Test Scores");
		}else if(obj==helpB){statusBar.setText("Displays Application Specific Help.");
		}else if(obj==termsB){statusBar.setText("Displays Terms Of Use.");
		}else if(obj==closeB){statusBar.setText("Quits And Exits This Application.");
		}
	}



	/**
	*	Retrieve the current Mouse Exited Event.
	*/
	public void mouseExited(MouseEvent e) {
		// Clears the status text when leaving any listened component, tables included.
		statusBar.setText(null);
	}



	/**
	*	Mouse Pressed Event Not Used
	*/
	public void mousePressed(MouseEvent e) {
	}



	/**
	*	Mouse Released Event Not Used
	*/
	public void mouseReleased(MouseEvent e) {
	}



	void mainProgram_windowClosing(WindowEvent we){
		// Closing the window by its frame control runs cleanup, just as the Close button does, but
		// saves no preferences.
		cleanup();
	}



	void mainProgram_windowIconified(WindowEvent we){
		// Disposing the dialog does not reset setupOpen. The next setupDialog call shows the same
		// dialog again with its combos and listeners intact.
		if(setupD!=null) {
			setupD.dispose();
		}
	}



	void mainProgram_windowOpened(WindowEvent we){
	}



	void mainProgram_windowStateChanged(WindowEvent we){
		// Uses the screen width, not the frame width, so the divider stays at two thirds of the
		// screen, for example 1280 on a 1920-pixel screen.
		screenWidth = (int) tk.getScreenSize().getWidth();

		centerPanel.setDividerLocation((screenWidth/3)*2); /* 2/3 of screen width */
		centerPanel.repaint();
	}



	private void showErrorDialog(String title, String message) {
		JOptionPane.showMessageDialog(this,message,title,JOptionPane.ERROR_MESSAGE);
	}



	private void showInformationDialog(String title,String message) {
		JOptionPane.showMessageDialog(this,message,title,JOptionPane.INFORMATION_MESSAGE,
			new ImageIcon(rm.getClass().getResource("/images/gears_f09.gif")));
	}



	public void cleanup() {
		// Runs from both the Close button and window closing. The terms and setup dialogs are
		// disposed only if they were created.
		titlePanel.cleanup();

		if(showTerms != null) {
			showTerms.dispose();
		}

		if(setupD != null) {
			setupD.dispose();
		}
	}
}

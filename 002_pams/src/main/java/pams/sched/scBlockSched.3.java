package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.StringUtil;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sched.scGetSchedulingYear;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.print.Printable;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.PAMSCheckBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.TimeCounter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.secadd;

@SuppressWarnings("serial")
public class scBlockSched extends JFrame implements Runnable, Printable {

	/**
	 * Shown in the window title through getVersion.
	 */
	private String VERSION = "v12.17.14.1 GEG";

	private JFrame thisFrame;
	private JDialog blockProgram = null;
	private miscPreferences mp = null;
	private JCheckBox checkReschedBlockChangeTo = new JCheckBox();
	private boolean isafterfirstdayBool = true;
	private PCLDataLink dlink = null;
	private miscJPAMSUtils mutil = null;
	private boolean resoErrContinueBool = true;
	private manualReader mr = new manualReader();
	private Date startdateSQL = null;

	private String selschoolNameS = "";
	private String userasofdateS = "";
	private String gp = "";
	private String cp = "";
	private String rm = "";
	private String hrtea = "";
	private String course = "";
	private String teas = "";
	private String cosec = "";
	private String coday = "";
	private String hrteaid = "";
	private String startdateS = "";

	private String lognameS = "NOLOGIN";
	private String currdate = "";
	private String savemydistS = "";
	private String savemyschS = "";
	private String savemyyrS = "";
	private String title = "";
	private String schoolYearS = EMPTY_STRING;
	private String schoolNumberS = EMPTY_STRING;
	private String origYearS = "";
	private String origSchS = "";
	private String origdistS = "";
	private String schoolDistrictS = EMPTY_STRING;
	private String schoolNameS = EMPTY_STRING;
	private String dateVariable = EMPTY_STRING;
	private String LowestGrade = EMPTY_STRING;
	private String HighestGrade = EMPTY_STRING;

	private String rollS = "roll";
	private String removeS = "remove";
	private boolean oneSaved = false;
	private boolean addingCor = false;
	private JTextField asofsetupT = new JTextField();
	private JTextField startdateT = new JTextField();
	private JCheckBox activeCB = new JCheckBox("Active", true);
	private boolean startupBool = true;
	private boolean testBool = false;
	private alignThread alignT = new alignThread();
	private boolean stopautoschedBool = false;
	private boolean alreadycheckedBool = false;
	private ResultSet chkresoRS = null;
	private boolean schremovedokB = false;
	private Container thisPane;
	private boolean myupcntsB = false;
	private boolean cntupdatedB = false;

	/**
	 * Static and shared by all instances; many instance fields below start from it.
	 */
	private static String EMPTY_STRING = "";
	private boolean debug = false;
	private Master master = null;
	private Dimension screen = null;
	private Container pane = null;
	private JPanel titlePanel = new JPanel(), jPanel1 = new JPanel(), southPanel = new JPanel(new BorderLayout()), buttonPanelH = null, buttonPanelV = null, buttonPanelV2 = null;
	private JDialog setupDialog = null, codePickDialog = null;
	private Color lightBlueColor = new Color(204, 255, 255);
	public Color panelbg = new Color(102, 153, 153);
	private Color yellowColor = new Color (250,251,206), lightGreenColor = new Color(204,255,204), bBlueColor= new Color (0,255,255), peachColor = new Color (255,222,190);
	private boolean showcommentsBool = false;
	private PAMSCheckBox showcommsCB = new PAMSCheckBox(
			"SHOW COMMENTS IN MASTER SCHED LOAD SCREEN",
			"<html><body>SHOW COMMENTS IN BLOCK MASTER SCHEDULE LOADING SCREEN - " +
			"<br><br> Select this option to display the comments field information" +
			"<br>from the master schedule on the master schedule selection" +
			"<br>screen for the blocks schedule screen.<br><br></body></html>", true, yellowColor, panelbg, lightBlueColor);



	private Object absentCodes[] = null;
	private ResultSet CentralQuery = null;

	private ResultSet CentralQuery2 = null, CentralQuery3 = null;
	/**
	 * These four are set from date helpers once, when the object is created, and are not refreshed
	 * later.
	 */
	private String nowLast = getNowLDate();
	private String nowDate = getSLDate();
	private String startLast = getLastLDate();
	private String startNow = getLastCurLDate();
	private String percentName = "Qty", percentTip = "Show Quantities instead of Percentage %";

	private JCheckBox studBlockSched = new JCheckBox("Schedule Students");
	private JCheckBox alterBlockSched = new JCheckBox("Load/Alter Custom Block Schedules");
	private JCheckBox printBlockSched = new JCheckBox("Print Block Schedules");
	private JCheckBox printPolicyC = new JCheckBox(), printHistoryC = new JCheckBox(), alphaBlockC = new JCheckBox("Alpha"), gradeNumC = new JCheckBox(
			"Grade/BlockNum"), gradeHomeC = new JCheckBox("Grade/Homeroom");
	JCheckBox alphaStuC = new JCheckBox("Alpha"), alphaGradeC = new JCheckBox(
			"Alpha/Grade"), HRalphaC = new JCheckBox("HR/Alpha");

	private JTextField skipCodesT = new JTextField();
	private TimeCounter daysFrom = null, daysTo = null, days1 = null, days2 = null, days3 = null, days4 = null, days5 = null;
	private JTextField fromDateT = new JTextField(), toDateT = new JTextField();
	/**
	 * Default student sort order is last, first, then middle name.
	 */
	private String Order = "stu0001.stlname, stu0001.stfname, stu0001.stmidname", Directory = "txt/";

	private int Time = 0, StarNumber = 0, coMin = 0, coHr = 0, ciMin = 0, ciHr = 0;

	private String HeadersArrayS = "GD, BLKNO, LD, HMRM, YEAR, SCHOOL, DISTRICT, BLK NAME & NUM, GD, HRM#, BLOCK DESCRIPTION, TEAID";
	private String fileHeaders = "FILE NAME, FILE DATE, USER, DESCRIPTION, VERSION";
	private String stuHeaders = "STUDENT NAME, SC, GD, HMRM, SIDNO";

	private Vector headers = new Vector(1, 1), headers2 = new Vector(1, 1),
			blocksV = new Vector(1, 1), studentsV = new Vector(1, 1),
			autoheaders = new Vector(1, 1), autoheaders2 = new Vector(1, 1);

	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	private defTableModel model = null, model2 = null, automodel = null, automodel2 = null;

	private TableSorter sorter = null, sorter2 = null, autosorter = null, autosorter2 = null;

	JTable blocksHTbl = null;
	private JTable stuTable = null, autoTable = null, autoTable2 = null;
	private JScrollPane TableScroll = null, TableScroll2 = null, AutoScroll = null, AutoScroll2 = null;

	private String addedFields = EMPTY_STRING;

	/**
	 * Blocks are listed by homeroom grade, then homeroom teacher.
	 */
	String OrderS = " ORDER BY blhrgrade, blhrtea";

	private String CurrentDistrict = EMPTY_STRING;
	private String CurrentSchoolName = EMPTY_STRING;
	private String CurrentSchool = EMPTY_STRING;


	private String schoolS = EMPTY_STRING;
	private String districtS = EMPTY_STRING;
	private String lastTitle = EMPTY_STRING;
	private String lastTitle2 = EMPTY_STRING;
	JDialog selectDialog2 = null, selectDialog = null;
	private JFrame setupDial = new JFrame();
	public JCheckBox changeBox = new JCheckBox(), changeBox2 = new JCheckBox();




	private String hrroomnumS = "";

	private String blocknotesS = "";
	private JCheckBox loadBlockTableCB = new JCheckBox("Load Block List"), loadStuTableCB = new JCheckBox("Load Student List"), doublingC = new JCheckBox("Normal Scheduling/Block Areas");
	private PAMSCheckBox clearStudentC = new PAMSCheckBox(
			"CLEAR AND REPLACE STUDENT SCHEDULES WITH BLOCKS",
			"Clear and Replace Student Schedules", true, yellowColor, panelbg, lightBlueColor);

	private PAMSCheckBox maintStudentC = new PAMSCheckBox(
			"ADD BLOCKS TO STUDENT SCHEDULES",
			"Add New Block Schedule to Existing Schedules", true, yellowColor, panelbg, lightBlueColor);

	private String manschedtipS = "<html><body>SAVE SCHEDULES AS MANUALLY SCHEDULED - " +
	"<br><br> Select this option to store new schedule records as manually scheduled." +
	"<br>Selecting this option will 'lock' in any newly scheduled records as" +
	"<br>manually scheduled, so that the JPAMS Automatic Scheduler will NOT" +
	"<br>reschedule them when the option to `Reschedule Hand Scheduled Items`" +
	"<br>is NOT selected.  The block records will be skipped during the schedule" +
	"<br>run.<br></body></html>";

	private boolean clickedStu = false;

	/**
	 * Builds the block scheduling frame: resets scheduler, CAP and legend state, finds the school
	 * year, applies permissions, loads preferences and the sponsor row, then builds the layout and
	 * screen.
	 */
	public scBlockSched(Master m) {
		manSchedCB = new PAMSCheckBox(
				"SAVE SCHEDULES AS MANUALLY SCHEDULED",
				manschedtipS, true, yellowColor, panelbg, lightBlueColor);
		doubleSchedArea = true;
		blockRowSet = false;
		trueBlockRowSet = false;
		trueClickedStu = false;
		setmanschedBool = false;
		sturow = 0;
		gotoSpot = 0;
		schedRS = null;
		chosenGrade = EMPTY_STRING;
		stublock = EMPTY_STRING;
		gradesV = new Vector(1, 1);
		scBlocks = null;
		thisSched = null;
		firstGlance = true;
		stuVector = null;
		teaVector = null;
		stuAlphaVector = null;
		blockVector = null;
		SidnosVector = null;
		alphaSidnosVector = null;

		// Variables for AUTO Scheduler
		AutoGrade = EMPTY_STRING;
		AutoYear = EMPTY_STRING;
		AutoSchool = EMPTY_STRING;
		FullAutoSchool = EMPTY_STRING;
		AutoDistrict = EMPTY_STRING;
		FormerTitle = EMPTY_STRING;
		schedStatsDial = null;
		schedStatsDial2 = null;
		AutoCourseCount = 0;
		AutoTeacherCount = 0;
		AutoSidnoCount = 0;
		AutoStuCount = 0;
		AutoStuAlphaCount = 0;
		StuPerBlock = 0;
		alters = false;
		seqs = false;
		caps = false;
		// Grade point cut-offs, highest first; each one is one point below the one before it, from
		// 3.50 down to 0.50.
		APoint = (float) 3.50;
		BPoint = (float) 2.50;
		CPoint = (float) 1.50;
		DPoint = (float) 0.50;
		ACount = 0;
		BCount = 0;
		CCount = 0;
		DCount = 0;
		FCount = 0;
		StuCount = 0;
		headCapVector = null;

		// Variables for CAP Data
		BFstus = new Vector(1, 1);
		BFAstus = new Vector(1, 1);
		BFBstus = new Vector(1, 1);
		BFCstus = new Vector(1, 1);
		BFDstus = new Vector(1, 1);
		BFFstus = new Vector(1, 1);
		BMstus = new Vector(1, 1);
		BMAstus = new Vector(1, 1);
		BMBstus = new Vector(1, 1);
		BMCstus = new Vector(1, 1);
		BMDstus = new Vector(1, 1);
		BMFstus = new Vector(1, 1);
		WFstus = new Vector(1, 1);
		WFAstus = new Vector(1, 1);
		WFBstus = new Vector(1, 1);
		WFCstus = new Vector(1, 1);
		WFDstus = new Vector(1, 1);
		WFFstus = new Vector(1, 1);
		WMstus = new Vector(1, 1);
		WMAstus = new Vector(1, 1);
		WMBstus = new Vector(1, 1);
		WMCstus = new Vector(1, 1);
		WMDstus = new Vector(1, 1);
		WMFstus = new Vector(1, 1);
		OFstus = new Vector(1, 1);
		OFAstus = new Vector(1, 1);
		OFBstus = new Vector(1, 1);
		OFCstus = new Vector(1, 1);
		OFDstus = new Vector(1, 1);
		OFFstus = new Vector(1, 1);
		OMstus = new Vector(1, 1);
		OMAstus = new Vector(1, 1);
		OMBstus = new Vector(1, 1);
		OMCstus = new Vector(1, 1);
		OMDstus = new Vector(1, 1);
		OMFstus = new Vector(1, 1);
		FAstus = new Vector(1, 1);
		MAstus = new Vector(1, 1);
		Failstus = new Vector(1, 1);
		Astus = new Vector(1, 1);
		Bstus = new Vector(1, 1);
		Cstus = new Vector(1, 1);
		Dstus = new Vector(1, 1);
		FBstus = new Vector(1, 1);
		MBstus = new Vector(1, 1);
		FCstus = new Vector(1, 1);
		MCstus = new Vector(1, 1);
		FDstus = new Vector(1, 1);
		MDstus = new Vector(1, 1);
		FFstus = new Vector(1, 1);
		MFstus = new Vector(1, 1);
		Fstus = new Vector(1, 1);
		Mstus = new Vector(1, 1);
		W0stus = new Vector(1, 1);
		B1stus = new Vector(1, 1);
		O3stus = new Vector(1, 1);

		// variables to check for invalid transcript forms
		transcriptValid = false;
		transcriptChecked = true;

		keySet = false;
		globalKey = EMPTY_STRING;
		Spare = EMPTY_STRING;
		stuSaved = EMPTY_STRING;
		stuLSidno = EMPTY_STRING;
		progressDial = null;
		questDialog = null;
		addcorDialog = null;
		printVector = null;
		resourceSet = null;
		progressStream = null;

		// Cap Legend Vars
		maxBFA = 0;
		maxBMA = 0;
		maxWFA = 0;
		maxWMA = 0;
		longestPoint = 0;
		maxOFA = 0;
		maxOMA = 0;
		maxBFB = 0;
		maxBMB = 0;
		maxWFB = 0;
		maxWMB = 0;
		maxOFB = 0;
		maxOMB = 0;
		maxBFC = 0;
		maxBMC = 0;
		maxWFC = 0;
		maxWMC = 0;
		maxOFC = 0;
		maxOMC = 0;
		maxBFD = 0;
		maxBMD = 0;
		maxWFD = 0;
		maxWMD = 0;
		maxOFD = 0;
		maxOMD = 0;
		maxBFF = 0;
		maxBMF = 0;
		maxWFF = 0;
		maxWMF = 0;
		maxOFF = 0;
		maxOMF = 0;

		aCheck = null;
		bCheck = null;
		cCheck = null;
		dCheck = null;
		eCheck = null;
		gradesC2 = null;
		genderC = null;
		spedC = null;
		clubsC = null;
		sportsC = null;
		CapTableScroll = null;
		MainCapScroll = null;
		gradesValid = true;
		gradesChecked = true;
		capThread = new autoCapThread();
		stopThread = false;
		regular = true;
		curgroup = 0;
		doJ = 0;
		didSched = new Vector(1, 1);
		sl1 = new JSlider();
		sl2 = new JSlider();
		progressFrame = new JFrame();
		marker = 0;
		speedometer = 0;
		byAltersT = new byAltering();
		bySeqsT = new bySequence();
		actionBox = null;
		newFind = null;
		Timer = null;
		FoundSpot = 0;
		schoolV = new Vector(1, 1);
		districtV = new Vector(1, 1);
		yearV = new Vector(1, 1);
		noPlace = false;
		tableTotal = 0;
		// groupCount starts at 6.
		groupCount = 6;
		totalBlockers = new Vector(1, 1);
		spotBlocks = new Vector(1, 1);
		updateblock = false;
		messageLabel = new PAMSLabel("RUNTIME MESSAGE AREA", "Messages are placed on this label as required. ", true, false);
		capTable = null;
		CapTitle = EMPTY_STRING;
		printWidths = null;
		messageL2 = new PAMSLabel("RUNTIME AUTO SCHEDULE MESSAGE AREA", EMPTY_STRING, true, false);

		thisFrame = this;
		master = m;
		// Both helpers share the single connection from PAMSFrame, while the year lookup and
		// preferences use master's connection.
		dlink = new PCLDataLink(PAMSFrame.getConnection());
		mutil = new miscJPAMSUtils(PAMSFrame.getConnection());

		thisPane = this.getContentPane();
		// Prepared statements are set up before any year, school or sponsor lookup that may use
		// them.
		initPreparedStatements();
		GetCurrYear gcy = new GetCurrYear();
		schoolYearS = gcy.getDate();
		gcy = null;
		// Null is mapped to an empty string before trim, so trim can never fail here; the same
		// guard is repeated after the scheduling-year lookup, which may return null.
		if (schoolYearS == null) {
			schoolYearS = EMPTY_STRING;
		}
		schoolYearS = schoolYearS.trim();
		origYearS = schoolYearS;
		String saveyrS = schoolYearS;
		// The scheduling year takes precedence over the current year; if the lookup throws, the
		// current year read above is kept, and origYearS always holds that current year.
		try {
			scGetSchedulingYear sy = new scGetSchedulingYear(master.getConnection());
			schoolYearS =  sy.getSchoolYear();
			sy = null;
		} catch (Exception getyr) {
			schoolYearS = saveyrS;
			getyr.printStackTrace();
		}
		if (schoolYearS == null) {
			schoolYearS = EMPTY_STRING;
		}
		schoolYearS = schoolYearS.trim();
		schoolDistrictS = master.getDistrict();
		schoolNumberS = master.getSchool();
		// Only when master.pk is "Y" do permission, school, district and login come from secadd;
		// otherwise Permit is "RW", lognameS stays "NOLOGIN" and district and school stay as read
		// from master.
		if (master.pk.equalsIgnoreCase("Y")) {
			this.hasKP = true;
			secadd thisAdd = new secadd(master, "Schedule", "Block Scheduling");
			Permit = StringUtil.scrub(thisAdd.passType);
			schoolNumberS = StringUtil.scrub(thisAdd.schoolNumberS);
			schoolDistrictS = StringUtil.scrub(thisAdd.schoolDistrictS);
			lognameS = thisAdd.login;
			// A Permit of "NA" shows a one-line denial window and returns at once, so preferences,
			// the title, the district, school and year vectors, the layout and the screen are
			// never built for this frame.
			if (Permit.equals("NA")) {
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new java.awt.GridLayout(1, 1));
				tempCon.setBackground(panelbg);
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", EMPTY_STRING, true, false);
				tempCon.add(WarningMessage);
				// The closure listener is attached to the denial window, so closing that window is
				// how this frame is told to finish after a denied start.
				messWindow.addWindowListener(new ScBlockSchedClosure(this));
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.setVisible(true);
				return;
			}

		} else {
			Permit = "RW";
		}
		// origdistS and origSchS record district and school after any secadd override, so later
		// code comparing against them sees the permitted school, not the one from master.
		origdistS = schoolDistrictS;
		origSchS = schoolNumberS;
		lognameS = StringUtil.scrub(lognameS);
		// Login names are cut to their first 25 characters before reaching miscPreferences, so two
		// logins that share those 25 characters share one set of preferences.
		if(lognameS.length()>25) {lognameS = lognameS.substring(0, 25);}
		mp = new miscPreferences(schoolDistrictS, schoolNumberS, lognameS, master.getConnection());
		// The preference table is checked before any listeners or queries below use mp.
		mp.checkTable();
		addMouseMotionListener(new ScBlockSchedClosure2(this));
		this.setTitle("BLOCK SCHEDULING AND SCHEDULING MAINTENANCE         scBlockSched  "+getVersion());
		// These lookups run after the permission check and after district and school are final, so
		// the vectors reflect the permitted school.
		districtV = getDistricts();
		schoolV = getSchools();
		yearV = getYears();
		// Each change box starts unselected before its listener is attached, so setting it here
		// fires no listener.
		changeBox.setSelected(false);
		changeBox.addChangeListener(new ScBlockSchedClosure3(this));
		changeBox2.setSelected(false);
		changeBox2.addChangeListener(new ScBlockSchedClosure4(this));

		blockProgram = new JDialog(this);
		try {
			// District, school and year are spliced straight into the SQL text, so any change to
			// how these strings are scrubbed or sourced changes the query itself.
			String SelectS = "SELECT spname, spgr0, spgr1, spgr2, spgr3, spgr4, spgr5, spgr6,  spgr7, spgr8, spgr9, spgr10, spgr11, spgr12 FROM sponsor WHERE spdistrict = '"
				+ schoolDistrictS
				+ "' and spschool = '"
				+ schoolNumberS
				+ "' and spyear = '"
				+ schoolYearS
				+ "'";
	// school 700 reads the sponsor row for the whole district
	if(schoolNumberS.equals("700")) {
			// For school "700" the school filter is dropped, so the sponsor rows of every school
			// in the district match and first() takes whichever row the database returns first.
			SelectS = "SELECT spname, spgr0, spgr1, spgr2, spgr3, spgr4, spgr5, spgr6,  spgr7, spgr8, spgr9, spgr10, spgr11, spgr12 FROM sponsor WHERE spdistrict = '"
				+ schoolDistrictS
				+ "' and spyear = '"
				+ schoolYearS
				+ "'";
	}

			if (debug) {
				System.out.println("query1 = " + SelectS);
			}
			Query(SelectS);
			// If the query finds no sponsor row, first() returns false and getString throws
			// SQLException; a null CentralQuery or null spname throws NullPointerException. Both
			// are swallowed, so schoolNameS stays empty and getSelectGrades is skipped, but the
			// layout and screen are still built.
			CentralQuery.first();
			schoolNameS = CentralQuery.getString("spname").trim();
			getSelectGrades();

		} catch (NullPointerException npe) {
		} catch (SQLException sqle) {
		}
		// The layout is built after the sponsor lookup so schoolNameS and the grade selection are
		// already set, or left empty, when the panels are made.
		buildLayout();
		this.addWindowListener(new ScBlockSchedClosure5(this));

		createScreen();
	}


}

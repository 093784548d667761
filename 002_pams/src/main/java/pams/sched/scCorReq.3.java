package pams.sched;

import PamsCoreLib.misc.miscReadSponsorRecord;
import PamsCoreLib.sched.scGetSchedulingYear;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ToolTipManager;
import javax.swing.border.BevelBorder;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.PAMSKeyButton;
import pams.misc.manualReader;

public class scCorReq extends JFrame implements Runnable {

	
	private DataLink dlink;

	private ToolTipManager toolTipManager;
	JSplitPane splitPane;

	Color panelbg;
	private Color brightBlueColor;
	private Color lightpanelbg;

	private static Color brightpanelbg = new Color(0, 138, 138);
	Vector courseTableHeadersV;
	private Vector selcourseTableHeadersV;
	private Vector reqTableHeadersV;// For student request table

	private int screenWidth;// Current screen resolution
	private int screenHeight;// Get actual screen height

	Master master;
	private String schoolYear;

	private String districtS;

	// Main Panels
	private JPanel mainPanel;// Layout
	private JPanel demoPanel;// Demographics
	private JPanel tablePanel;// Bottom Layout for course/request tables
	private JPanel courseTgroupPanel;
	private JPanel courseScrollPanel;

	private JPanel courseTablePanel;// Bottom Layout for course/request
									// tables
	private JPanel contcontrolPanel;
	private JPanel topPanel;
	private JPanel reqTablePanel;

	// Scroll Panels
	private JScrollPane reqScrollPane;
	private JScrollPane courseScrollPane;

	// Tables
	JTable reqTable;// Student Request Table
	JTable courseTable;// Course Name for given year/school Table

	// Label/Text Panel
	private JLabel nameL;
	JTextField nameT;
	private JLabel sidnoL;
	JTextField sidnoT;
	private JLabel stuSchoolL;
	JTextField stuSchoolT;
	private JLabel stuDistL;
	JTextField stuDistT;
	private JLabel gradeL;
	JTextField gradeT;
	private JLabel teamL;
	private JTextField teamT;

	private JPanel reqControlPanel;
	private JPanel reqCP1Panel;
	private JPanel courseControlPanel;

	// Buttons
	private PAMSKeyButton PrintButton;
	private PAMSKeyButton SetupButton;
	private PAMSKeyButton ReviewButton;
	private PAMSKeyButton ClrSchButton;
	private PAMSKeyButton DelButton;
	private PAMSKeyButton prevButton;
	private PAMSKeyButton nextButton;
	private PAMSKeyButton rosterButton;
	private PAMSKeyButton helpButton;
	private PAMSKeyButton termsButton;
	private PAMSKeyButton ldgrButton;
	private PAMSKeyButton ldpristdButton;
	private PAMSKeyButton batchldButton;
	private PAMSKeyButton delLoadedButton;

	// Panels used to merge alpha lookup w/controls
	private JPanel TopAlphaClick2;
	private JPanel MidAlphaClick;
	private JPanel BtmAlphaClick2;
	private JPanel bottAlpha;
	private boolean teamBool;
	private boolean hasKP;
	
	String savestuYrS;
	String saveYrS;
	private String saveYr1S;
	String saveDistS;
	String saveSchoolS;
	private Color peach;
	private Vector honorsV;
	private String schoolNumberS;
	String schoolDistrictS;
	private String schoolNameS;

	/**
	 * Builds and lays out the whole frame, and runs once the fields it touches exist. It probes
	 * for the team teaching column, resolves the school year and school, sizes the panels from the
	 * screen, wires the buttons and builds the table headers.
	 */
	private void jbInit() throws Exception {

		toolTipManager.setInitialDelay(2000);
		toolTipManager.setDismissDelay(15000);
		toolTipManager.setReshowDelay(3000);
		// test for team teaching field
		teamBool = false;
		ResultSet tmprs = null;
		// Only a successful run of this query sets teamBool. Any failure, such as a missing stteam
		// column, leaves it false, and the team teaching information is not displayed.
		try {
			PreparedStatement ps = null;
			String tmpqueryS = "select stteam from stu0001 limit 1";
			System.out
					.println("query to test for stu0001 field 'stteam':  "
							+ tmpqueryS);
			ps = dlink.prepareStatement(tmpqueryS, false);
			tmprs = ps.executeQuery();
			teamBool = true;
		} catch (Exception rsEx) {
			System.out.println("in 'jbInit()', Exception rsEx is:  " + rsEx);
			System.out
					.println("was testing stu0001 file for field 'stteam'");
			System.out
					.println("error found, so will NOT display any team teaching information");
		}

		// If prepare or execute threw, tmprs is still null, so this close throws too. The empty
		// catch absorbs that.
		try {
			tmprs.close();
			tmprs = null;
		} catch (Exception closetmprs) {
		}

		manualReader manRead = new manualReader();
		honorsV = manRead.getVector("honors");
		// Get actual screen height for Resize and set window covering whole
		// screen
		screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize()
				.getHeight();
		screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize()
				.getWidth();
		setSize(screenWidth, screenHeight - 30);

		String title = "Load Student Requests";
		GetCurrYear gc = new GetCurrYear();

		// The calendar year from GetCurrYear is only the fallback. The scheduling year below
		// replaces it when that lookup succeeds.
		try {// Set school year - if not available use current calendar year
			schoolYear = gc.getDate();
		} catch (Exception getyr) {
			System.out.println("exception getyr is:  " + getyr);
		}

		gc = null;

		// This null check runs before trim, so an empty year, not a null pointer, reaches the rest
		// of the setup.
		if (schoolYear == null) {
			schoolYear = "";
		}
		schoolYear = schoolYear.trim();

		// get scheduling school year
		String saveyrS = schoolYear;
		try {
			scGetSchedulingYear sy = new scGetSchedulingYear(
					Master.getConnection());
			schoolYear = sy.getSchoolYear();
			sy = null;
		} catch (Exception getyr) {
			schoolYear = saveyrS;
			getyr.printStackTrace();
		}

		// getSchoolYear can still return null without throwing, so the year is normalized again
		// here.
		if (schoolYear == null) {
			schoolYear = "";
		}
		schoolYear = schoolYear.trim();

		if (saveSchoolS == null) {
			saveSchoolS = "";
		}
		saveSchoolS = saveSchoolS.trim();

		// default to the school number when no school is selected
		if (saveSchoolS.equals("")) {
			saveSchoolS = schoolNumberS;
		}
		// keep only the first space-delimited field
		int sLocI = -1;
		sLocI = saveSchoolS.indexOf(" ", 0);
		if (sLocI > -1) {
			saveSchoolS = saveSchoolS.substring(0, sLocI);
		}
		// Get Selected Sponsor name
		try {
			miscReadSponsorRecord ms = new miscReadSponsorRecord();
			ResultSet tmpRS = ms.fetchSponsorRecord(schoolYear,
					schoolDistrictS, saveSchoolS, Master.getConnection(),
					"spname", "");
			schoolNameS = tmpRS.getString("spname");
			tmpRS = null;
			ms = null;
		} catch (Exception getschname) {
			getschname.printStackTrace();
		}
		if (schoolNameS == null) {
			schoolNameS = "";
		}
		schoolNameS = schoolNameS.trim();

		districtS = master.getDistrict();
		if (districtS == null) {
			districtS = "";
		}
		districtS = districtS.trim();

		// Set All Save fields to current

		saveYrS = schoolYear;
		savestuYrS = schoolYear;
		saveYr1S = schoolYear;
		saveDistS = districtS;
		// With hasKP set, the school and district come from schoolNumberS and schoolDistrictS.
		// That replaces the value trimmed above, so the space is stripped again below.
		if (hasKP) {
			saveSchoolS = schoolNumberS;
			saveDistS = schoolDistrictS;
		}

		// keep only the first space-delimited field
		int spaceLocI = -1;
		spaceLocI = saveSchoolS.indexOf(" ", 0);
		if (spaceLocI > -1) {
			saveSchoolS = saveSchoolS.substring(0, spaceLocI);
		}

		// The title shows only the school number and sponsor name, for example "Load Student
		// Requests      12 Name   scCorReq " followed by the version.
		title = title + "      " + saveSchoolS + " " + schoolNameS
				+ "   scCorReq " + getVersion();// Set Title
		setTitle(title);

		// Make Panels Visible/Set SIZE
		topPanel.setPreferredSize(new Dimension(screenWidth, 60));
		topPanel.setBackground(panelbg);

		topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		demoPanel.setPreferredSize(new Dimension(screenWidth, 40));
		demoPanel.setBackground(panelbg);

		demoPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		// table panel height is based on a 768 high screen, adjusted by the
		// difference in actual screen height
		int defaultTblPanelHeightI = 600;
		int defaultscrnheightI = 768;
		// This comparison uses the literal 768, which must stay equal to defaultscrnheightI. At
		// exactly 768 the formula would yield 600 anyway.
		if (screenHeight != 768) {
			defaultTblPanelHeightI = defaultTblPanelHeightI
					- (defaultscrnheightI - screenHeight);
		}

		tablePanel.setPreferredSize(new Dimension(screenWidth,
				defaultTblPanelHeightI));

		tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		contcontrolPanel.setPreferredSize(new Dimension(screenWidth, 50));
		contcontrolPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		nameL.setPreferredSize(new Dimension(35, 18));
		nameL.setText("Name");
		nameT.setPreferredSize(new Dimension(170, 18));
		nameT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		nameT.setEditable(false);
		nameT.setBackground(peach);
		sidnoL.setPreferredSize(new Dimension(35, 18));
		sidnoL.setText("Sidno");
		sidnoT.setPreferredSize(new Dimension(60, 18));
		sidnoT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		sidnoT.setEditable(false);
		sidnoT.setBackground(peach);
		stuSchoolL.setPreferredSize(new Dimension(45, 18));
		stuSchoolL.setText("School");
		stuSchoolT.setPreferredSize(new Dimension(30, 18));
		stuSchoolT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		stuSchoolT.setEditable(false);
		stuSchoolT.setBackground(peach);
		stuDistL.setPreferredSize(new Dimension(45, 18));
		stuDistL.setText("District");
		stuDistT.setPreferredSize(new Dimension(30, 18));
		stuDistT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		stuDistT.setEditable(false);
		stuDistT.setBackground(peach);
		// team teach field
		teamL.setPreferredSize(new Dimension(35, 18));
		teamL.setText("Team");
		teamT.setPreferredSize(new Dimension(120, 18));
		teamT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		teamT.setEditable(false);
		teamT.setBackground(peach);
		gradeL.setPreferredSize(new Dimension(40, 18));
		gradeL.setText("Grade");
		gradeT.setPreferredSize(new Dimension(25, 18));
		gradeT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		gradeT.setEditable(false);
		gradeT.setBackground(peach);

		// The request side gets whatever width the 540 to 545 pixel course side leaves. On a 1280
		// wide screen that is 1280 - 555 = 725.
		reqTablePanel.setPreferredSize(new Dimension(screenWidth - 555, 400));

		courseTablePanel.setPreferredSize(new Dimension(540, 400));

		reqControlPanel.setLayout(new GridLayout(1, 1));
		reqControlPanel.setPreferredSize(new Dimension(screenWidth - 555, 400));

		reqControlPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

		// The 2 by 7 grid holds exactly the fourteen buttons added below. Adding a button changes
		// the grid shape.
		reqCP1Panel.setLayout(new GridLayout(2, 7));
		reqCP1Panel.setPreferredSize(new Dimension(screenWidth - 555, 400));

		// create new panel for Alpha Search panel
		courseControlPanel.setPreferredSize(new Dimension(545, 400));

		courseControlPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

		// Add Panels together in proper layout
		this.getContentPane().add(mainPanel, BorderLayout.CENTER);

		// Layer Panels in Appropriate Hierarchy
		demoPanel.add(nameL, null);
		demoPanel.add(nameT, null);
		demoPanel.add(new JLabel(" "));
		demoPanel.add(gradeL, null);
		demoPanel.add(gradeT, null);
		demoPanel.add(new JLabel(" "));
		demoPanel.add(sidnoL, null);
		demoPanel.add(sidnoT, null);
		demoPanel.add(new JLabel(" "));
		demoPanel.add(stuSchoolL, null);
		demoPanel.add(stuSchoolT, null);
		demoPanel.add(new JLabel(" "));
		demoPanel.add(stuDistL, null);
		demoPanel.add(stuDistT, null);
		demoPanel.add(new JLabel("  "));
		// team teach fields
		demoPanel.add(teamL, null);
		demoPanel.add(teamT, null);
		topPanel.add(demoPanel, null);
		// Adding to the viewport makes each table the scrolled view of its pane.
		reqScrollPane.getViewport().add(reqTable, null);
		courseScrollPane.getViewport().add(courseTable, null);
		contcontrolPanel.add(reqControlPanel, BorderLayout.WEST);
		contcontrolPanel.add(courseControlPanel, BorderLayout.EAST);

		reqTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		reqTablePanel.add(reqScrollPane, null);
		courseTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		courseScrollPanel.add(courseScrollPane, null);

		courseTgroupPanel.add(new tgroupKeyboard(panelbg));

		courseTablePanel.add(courseTgroupPanel, BorderLayout.NORTH);
		courseTablePanel.add(courseScrollPanel, BorderLayout.CENTER);

		// The divider starts at a fixed 590 pixels whatever the screen width, so on narrow screens
		// it can sit left or right of the panels' preferred split.
		splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, reqTablePanel,
				courseTablePanel);
		splitPane.setDividerLocation(590);
		splitPane.setOneTouchExpandable(true);

		tablePanel.add(splitPane, BorderLayout.CENTER);
		mainPanel.add(topPanel, BorderLayout.NORTH);
		mainPanel.add(contcontrolPanel, BorderLayout.CENTER);
		mainPanel.add(tablePanel, BorderLayout.SOUTH);

		// Create Table Headers
		reqTableHeadersV = new Vector<String>(1, 1);
		reqTableHeadersV.addElement("STUDENT REQUEST");
		reqTableHeadersV.addElement("YR");
		reqTableHeadersV.addElement("COMMENT");
		reqTableHeadersV.addElement("CR");
		reqTableHeadersV.addElement("T");
		reqTableHeadersV.addElement("G");
		reqTableHeadersV.addElement("H");
		reqTableHeadersV.addElement("HON");
		reqTableHeadersV.addElement("S");
		reqTableHeadersV.addElement("P");
		reqTableHeadersV.addElement("ER");
		reqTableHeadersV.addElement("SIDNO");
		reqTableHeadersV.addElement("GRDPRD");
		reqTableHeadersV.addElement("CLSPRD");
		reqTableHeadersV.addElement("SCHTYPE");
		reqTableHeadersV.addElement("RECNUM");
		reqTableHeadersV.addElement("ALT");
		reqTableHeadersV.addElement("SECT");
		reqTableHeadersV.addElement("C");
		reqTableHeadersV.addElement("TEA");
		reqTableHeadersV.addElement("TEA ID");

		// Create Table Require/Request Buttons
		PrintButton = new PAMSKeyButton("PRTFRM",
				"PRTFRM - Print students' request form/demo verification forms - single or batch mode", 8,
				brightpanelbg, lightpanelbg, brightBlueColor);
		SetupButton = new PAMSKeyButton("SETUP",
				"SETUP - Setup Operational Options",
				8, brightpanelbg, lightpanelbg, brightBlueColor);
		ReviewButton = new PAMSKeyButton(
				"REVIEW",
				"REVIEW - Show gray box for access to production history such as grades, transcripts, attendance, discipline, etc.",
				8, brightpanelbg, lightpanelbg,
				brightBlueColor);
		ClrSchButton = new PAMSKeyButton("CLRSCH", "CLRSCH - Deletes the requests on this screen from student's schedule", 8,
				brightpanelbg, lightpanelbg, brightBlueColor);
		DelButton = new PAMSKeyButton("DELETE", "DELETE - Delete an individual item from the request box - click this button, then the request to delete", 8,
				brightpanelbg, lightpanelbg, brightBlueColor);
		prevButton = new PAMSKeyButton("PREV", "PREV - Obtain Previous Active Student Schedule", 8,
				brightpanelbg, lightpanelbg, brightBlueColor);
		nextButton = new PAMSKeyButton("NEXT", "NEXT - Obtain Next Active Student", 8,
				brightpanelbg, lightpanelbg, brightBlueColor);
		rosterButton = new PAMSKeyButton("ROSTER", "ROSTER - Find Student By Alphabetical School Roster", 8,
				brightpanelbg, lightpanelbg, brightBlueColor);
		helpButton = new PAMSKeyButton("HELP", "HELP - Help From Manual", 8,
				brightpanelbg, lightpanelbg, brightBlueColor);
		termsButton = new PAMSKeyButton("TERMS", "TERMS - User terms for this program", 8,
				brightpanelbg, lightpanelbg, brightBlueColor);
		ldgrButton = new PAMSKeyButton("LDGR",
				"LDGR - Load grade - same as LDPRISTD except this button processes complete active student body for given grade", 8,
				brightpanelbg, lightpanelbg, brightBlueColor);
		ldpristdButton = new PAMSKeyButton("LDPRISTD",
				"LDPRISTD - Current student 1) Load standards '*', 'F', or 'M'  2) Load priorities: 1 elective 2-5 mandatory 6-9 must take", 8,
				brightpanelbg, lightpanelbg, brightBlueColor);
		batchldButton = new PAMSKeyButton("BATLD",
				"BATLD - Perform a manual request batch load", 8,
				brightpanelbg, lightpanelbg, brightBlueColor);
		delLoadedButton = new PAMSKeyButton("DELLOAD", "DELLOAD - Delete AUTO-LOADED requests by selecting years to delete",
				8, brightpanelbg, lightpanelbg, brightBlueColor);

		// *******ACTION BUTTONS****//
		ReviewButton.addActionListener(new ScCorReqClosure4(
				this));
		DelButton.addActionListener(new ScCorReqClosure5(this));
		ClrSchButton.addActionListener(new ScCorReqClosure6(
				this));
		PrintButton.addActionListener(new ScCorReqClosure7(
				this));
		ldgrButton.addActionListener(new ScCorReqClosure8(this));
		ldpristdButton.addActionListener(new ScCorReqClosure9(
				this));
		batchldButton.addActionListener(new ScCorReqClosure10(
				this));
		delLoadedButton.addActionListener(new ScCorReqClosure11(
				this));
		helpButton.addActionListener(new ScCorReqClosure12(this));
		termsButton.addActionListener(new ScCorReqClosure13(this));
		SetupButton.addActionListener(new ScCorReqClosure14(this));
		nextButton.addActionListener(new ScCorReqClosure15(this));
		prevButton.addActionListener(new ScCorReqClosure16(this));
		rosterButton.addActionListener(new ScCorReqClosure17(this));

		// Add Buttons
		reqCP1Panel.add(ldgrButton);
		reqCP1Panel.add(ldpristdButton);
		reqCP1Panel.add(batchldButton);
		reqCP1Panel.add(delLoadedButton);
		reqCP1Panel.add(ClrSchButton);
		reqCP1Panel.add(DelButton);
		reqCP1Panel.add(ReviewButton);
		reqCP1Panel.add(prevButton);
		reqCP1Panel.add(nextButton);
		reqCP1Panel.add(rosterButton);
		reqCP1Panel.add(PrintButton);
		reqCP1Panel.add(SetupButton);
		reqCP1Panel.add(helpButton);
		reqCP1Panel.add(termsButton);

		reqControlPanel.add(reqCP1Panel);

		// Create Course Table Headers
		courseTableHeadersV = new Vector<String>(1, 1);
		courseTableHeadersV.addElement("GD");
		courseTableHeadersV.addElement("COMMENTS");
		courseTableHeadersV.addElement("COURSE NAME");
		courseTableHeadersV.addElement("CR");
		courseTableHeadersV.addElement("HON");
		courseTableHeadersV.addElement("STD");
		courseTableHeadersV.addElement("SEM");
		courseTableHeadersV.addElement("PDS");
		courseTableHeadersV.addElement("GRP");
		courseTableHeadersV.addElement("PRI");
		courseTableHeadersV.addElement("SEQ");
		courseTableHeadersV.addElement("PR3");
		courseTableHeadersV.addElement("PR4");
		courseTableHeadersV.addElement("VC");
		courseTableHeadersV.addElement("ST CD");
		courseTableHeadersV.addElement("STATE COURSE");
		courseTableHeadersV.addElement("LOC NO");
		courseTableHeadersV.addElement("SCH");

		// Create Selected Course Table Headers
		selcourseTableHeadersV = new Vector<String>(1, 1);
		selcourseTableHeadersV.addElement("SEL");
		selcourseTableHeadersV.addElement("GD");
		selcourseTableHeadersV.addElement("COMMENTS");
		selcourseTableHeadersV.addElement("COURSE NAME");
		selcourseTableHeadersV.addElement("CR");
		selcourseTableHeadersV.addElement("HON");
		selcourseTableHeadersV.addElement("STD");
		selcourseTableHeadersV.addElement("SEM");
		selcourseTableHeadersV.addElement("PDS");
		selcourseTableHeadersV.addElement("GRP");
		selcourseTableHeadersV.addElement("PRI");
		selcourseTableHeadersV.addElement("SEQ");
		selcourseTableHeadersV.addElement("PR3");
		selcourseTableHeadersV.addElement("PR4");
		selcourseTableHeadersV.addElement("VC");
		selcourseTableHeadersV.addElement("ST CD");
		selcourseTableHeadersV.addElement("STATE COURSE");
		selcourseTableHeadersV.addElement("LOC NO");
		selcourseTableHeadersV.addElement("SCH");

		// build the alpha search panel
		AlphaLookBoxer();
		try {
			bottAlpha.add(BtmAlphaClick2);
			bottAlpha.add(MidAlphaClick);

			courseControlPanel.add(TopAlphaClick2);
			courseControlPanel.add(bottAlpha);
		} catch (Exception alphaAddEx) {
			System.out.println("exception alphaAddEx is:  " + alphaAddEx);
		}

		// Clear request and course tables
		clearReqScreen();
		clearCourseScreen();
	}
  
  

}

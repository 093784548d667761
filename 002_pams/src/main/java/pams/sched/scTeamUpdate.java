/*
 * Shows a window for putting students (stu0001.stteam) and master schedule sections
 * (resource.reteam) into named teams, which are kept as rows of type 'team' in the lists table.
 * The constructor checks permission, then alterDatabase repairs the schema. A modal setup box then
 * picks the year, district, school and filters; load fills the student and section tables, and
 * initTeamTable rebuilds the team table from lists. A user marks rows with the five-space X
 * marker, then clicks a team to write it to every marked row at once. stuUndoMap and resoUndoMap
 * keep each row's stored team so a mark can be undone, and three dialogs can assign teams
 * automatically.
 */
package pams.sched;

import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sched.scGetSchedulingYear;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelListener;
import pams.Master;
import pams.grades.grOneStudentsGradesAndGPA;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;
import pams.misc.SpedChooser;
import pams.misc.TableSorter;
import pams.misc.secadd;
import pams.ui.UIButton;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.DisplayMessage;
import pams.misc.showDialog;
import java.awt.event.MouseEvent;
import java.io.PrintWriter;
import java.io.StringWriter;
import javax.swing.table.AbstractTableModel;
import pams.misc.miscPrintJasperReport;
import java.sql.ResultSet;
import java.sql.SQLException;
import pams.misc.GetCurrYear;
import pams.misc.getDistricts;
import java.awt.event.MouseAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import pams.misc.ParagraphLayout;
import pams.misc.manualReader;
import pams.misc.miscComboBox;
import java.util.Date;
import javax.swing.table.JTableHeader;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.Stu0001Record;
import pams.misc.miscSpedDet;
import java.awt.Rectangle;
import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;
import pams.misc.GraphPaperLayout;
import pams.misc.StudentEthnicGenderGPADistributer;
import pams.misc.miscSpedStats2;
import java.io.IOException;
import java.util.Iterator;
import java.util.StringTokenizer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import pams.misc.RedBoxWindow;
import java.text.DecimalFormat;
import java.util.Collections;

/**
 * Acts as its own listener for the buttons, for mouse events on the three tables, for keys in the
 * team table and for changes to the team model; each handler first checks the event source to
 * decide which table or button it is handling.
 */
public class scTeamUpdate extends JFrame implements ActionListener, MouseListener, KeyListener, TableModelListener
{
	miscPreferences mp = null;
	DataLink dl = null;
	miscJPAMSUtils mutil = null;


	/**
	 * Ethnic entries read from the manual list "ethnic2010" in showSetupBox; both ethnic combos
	 * are built from this vector, and load turns the combos' selected indexes into codes by
	 * reading this vector at those positions.
	 */
	Vector ethV = new Vector(1,1);
    private static PreparedStatement spedPS = null;
    private static String[] spedAry
    	= { "SE", "GT", "HB", "RA", "RC", "RE", "RI", "RS" };


	scUtility scu = null;
	/**
	 * Remembers each team's SEL check box as the text "true" or "false", keyed by team name, so a
	 * choice survives initTeamTable throwing away and rebuilding the team model; it is null until
	 * the first initTeamTable call.
	 */
	HashMap teamSelBoolHM = null;

	/**
	 * Text of the GPA type picked in the setup box; printed in the report header as the GPA TYPE
	 * line.
	 */
	String gpaDescS = "";

	/**
	 * Student sidno mapped to the team stored in the database; load rebuilds it and every team
	 * write updates it, and unmarking a student puts this value back into the TEAM cell.
	 */
	Map stuUndoMap = new HashMap();
	/**
	 * Section number mapped to that section's stored team, kept the same way as stuUndoMap and
	 * used to restore a section row when its marker is removed.
	 */
	Map resoUndoMap = new HashMap();
	Map teamUndoMap = new HashMap();


	/**
	 * Starting size only; init replaces both values with the real screen size, and setup box
	 * placement and red box width are computed from them.
	 */
	int screenWidth = 800;
	int screenHeight = 570;
    /**
     * The other widths come from this one: with 50, the student/section scroll panes and keyboards
     * get 40 and the team scroll pane gets 50*6-30 = 270.
     */
    int stresoPanelWI = 50;
    int stresoKBnScrollWI = stresoPanelWI - 10;
    int teamScrollWI = stresoPanelWI * 6 - 30;

	/**
	 * As-of date text; the setup box sets it to today in MM/dd/yyyy the first time, showDate
	 * replaces it, and load turns it into a Date for the special-ed code lookups.
	 */
	String userasofdateS = "";
	/**
	 * Red text field in the setup box showing userasofdateS; clicking it runs showDate on its
	 * text.
	 */
	JTextField asofsetupT = new JTextField();


	/**
	 * "RW" gives read-write access; any other value makes scListModel.setValueAt refuse every
	 * write with an error message.
	 */
	private String Permit;
	private secadd thisAdd;
	private String district;
	private String school;
	private String year;
	private String destrictSec;
	private String schoolSec;
	private String yearSec;
	/**
	 * Grade range from the setup box; load passes it to the student query and uses it to choose
	 * the section grade range.
	 */
	private String gdFrom;
	private String gdTo;
	private String nameFrom;
	private String nameTo;

	/**
	 * Ethnic range text in the "code description" form the combos show; load keeps only the part
	 * before the first space.
	 */
	private String ethFromS = "";
	private String ethToS = "4 Native American/Alaskan Native";

	/**
	 * Gender filter: when both ends are equal only that gender is kept, otherwise every student
	 * passes.
	 */
	private String genderFromS = "F";
	private String genderToS = "M";

	/**
	 * Special entries that getTeams puts at the top of the team combo: ALL TEAMS turns off the
	 * team filter in load, NOT ASSIGNED keeps only students with a blank team.
	 */
	private String allteamS = "ALL TEAMS";
	private String noteamS = "NOT ASSIGNED";
	private String setupteamS = allteamS;

	/**
	 * District and school numbers at startup, cut at the first space; getDists and getSchools use
	 * them to limit choices for secadd users, and the refresh methods preselect them.
	 */
	private String origDistrictS = "";
	private String origSchoolS = "";

    /**
     * Index into the array returned by getGPA; load shows gpa[gpaType] in the GPA column.
     */
    private int gpaType;

	/**
	 * True when master.pk is "Y", meaning security came from secadd; only then do getDists and
	 * getSchools narrow the lists to the login's district and school.
	 */
	private boolean hasKP = false;
	/**
	 * Marks a team model change as coming from the user; set by a key release in the team table or
	 * by a change while a row is selected, and cleared by teamModel_tableChanged once handled.
	 */
	private boolean teamEditing = false;
	/**
	 * True while initTeamTable fills a new team model; the change events it fires are then ignored
	 * by teamModel_tableChanged, and teamTable_mouseReleased returns early.
	 */
	private boolean isInitializingTeamTable = false;
	/**
	 * Cleared while this class writes counts into the team model itself, so those writes are not
	 * taken for user edits; set back to true when the write sequence ends.
	 */
	private boolean doTeamTableChangedEvent = true;
	/**
	 * Set while a year or district change repopulates the other combos, so the district and school
	 * listeners skip the nested refresh those repopulations trigger.
	 */
	private boolean settingYrBool = false;
	private boolean settingDistBool = false;
	/**
	 * Sped filter for load: inclSpedBool false drops sped students, and inclSpedOnlyBool true
	 * keeps only sped students.
	 */
	private boolean inclSpedBool = true;
	private boolean inclSpedOnlyBool = false;
	/**
	 * Set while one sped check box changes the other, so the other box's listener does not react
	 * to that programmatic change.
	 */
	private boolean settingSpedBool = false;
	private boolean settingSpedOnlyBool = false;

    /**
     * The setup box from the last showSetupBox call; load reads the grade range and ethnic combos
     * from it, so load must not run before the box exists.
     */
    private scSetupBox setupDlg;
    /**
     * Passed to scSetupBox; the constructor sets it to district, school, year, the secadd object,
     * Permit and a false flag, and reads positions 0 to 2 back after init.
     */
    private Object[] setupInfo = new Object[20];

    private JPanel teamPanel = new JPanel(new BorderLayout());
    private JPanel buttonPanel = new JPanel(new FlowLayout());
    private JPanel stuPanel = new JPanel(new BorderLayout());
    private JPanel resPanel = new JPanel(new BorderLayout());
    private JTabbedPane tabbedPane = new JTabbedPane();
    /**
     * Shared by both auto dialogs; each dialog makes a new one, so an assignment thread reads the
     * chooser of whichever dialog was opened last.
     */
    private SpedChooser spedChooser;
    private grOneStudentsGradesAndGPA gradesAssistant;

	/**
	 * The student model is replaced in every load; the sorter wraps it and the table shows the
	 * sorter, so a new model also needs a new sorter and header listener.
	 */
	private scListModel studentModel;
	private TableSorter studentSorter;
	private JTable studentTable;
	private JScrollPane studentScroll;
	/**
	 * One entry per column of studentHead (GD, NAME, HOMEROOM, SIDNO, GPA, TEAM); applyFormat
	 * applies widths, colors and tooltips by position, so all three arrays follow that order.
	 */
	private int[] studentWidths = { 20, 120, 80, 50, 20, 55 };
	private Color[] studentColors = { scUtility.ltBlue, Color.white,
		scUtility.ltBlue, Color.white, scUtility.yellowColor, Color.white };
	private String[] studentToolTips =
		{ "Grade level of student.",  "Name of student.", "Homeroom of student.",
		  "Sidno of student.", "Team of student.", "Click to select student." };
    /**
     * Column names shared by every student model built in init and load; filled once in the static
     * block.
     */
    private static Vector studentHead = new Vector();
	private static Vector studentData;

	private scListModel resourceModel;
	private TableSorter resourceSorter;
	private JTable resourceTable;
	private JScrollPane resourceScroll;
	/**
	 * Widths, colors and tooltips for the section columns, applied by position in the order of
	 * resourceHead.
	 */
	private int[] resourceWidths
		= { 20, 120, 94, 39, 20, 44, 47, 64, 55 };
	private Color[] resourceColors = { scUtility.ltBlue, Color.white, scUtility.ltBlue, scUtility.ltGreen,
		scUtility.ltGreen, scUtility.ltGreen, Color.white, scUtility.yellowColor, Color.white };
	private String[] resourceToolTips =
		{ "Grade level of course.",  "Name of course.", "Name of teacher.", "Room number.",
		  "Class period.", "Grading periods.", "Class section.", "Team of section.", "Click to select section."};
	private static Vector resourceHead = new Vector();
	private static Vector resourceData;

	/**
	 * Team table columns: 0 delete cell, 1 name, 2 student count, 3 section count, 4 SEL check
	 * box; code reads them by these fixed model positions.
	 */
	private scListModel teamModel;
	private TableSorter teamSorter;
	private JTable teamTable;
	private JScrollPane teamScroll;
	/**
	 * Widths, colors and tooltips for the five team columns, by position; column 0 is red because
	 * clicking it deletes the team.
	 */
	private int[] teamWidths
		= {20, 120, 60, 60, 60 };
	private Color[] teamColors = { Color.red, Color.white, scUtility.ltBlue, scUtility.yellowColor, Color.white };
	private static Vector teamHead = new Vector();
	private static Vector teamData;
	private String[] teamToolTips =
		{ "Click cell to delete team.",  "Name of team.", "Number of students in team.",
		  "Number of class sections in team.", "Click to activate this team for auto assignment." };

    /**
     * Letter bars above the student and section lists, built in init on the same table and sorter
     * that the list shows.
     */
    pams.misc.scKeyboard studentKeyboard = null;
    pams.misc.scKeyboard resourceKeyboard = null;

    /**
     * Both are built in load for the as-of date and district: inSpec from the SPEC list with SE1
     * and SE2 drives the setup sped filter, and inSpec2 from the list with GT drives AutoDialog
     * when no JSped source is chosen.
     */
    isInCodeStore inSpec = null;
    isInCodeStore inSpec2 = null;

    /**
     * The bottom button row; each button is sized, colored and given this frame as its listener in
     * init.
     */
    private UIButton setupButton = new UIButton("SETUP", "Click to access setup options.");
    private UIButton quitButton = new UIButton("QUIT", "Click to quit the program.");
    private UIButton gpaButton = new UIButton("AUTO-GPA", "Click to assign teams by gpa.");
    private UIButton printButton = new UIButton("PRINT", "Click to print currently displayed table.");
    private UIButton helpButton = new UIButton("HELP", "Display help for this program");
    private UIButton autoButton = new UIButton("AUTO", "Allows students to be automatically assigned to teams in alternating fashion.");
    private UIButton autoButton2 = new UIButton("AUTO-CAPABILITY", "Allows students to be automatically assigned to teams, balanced by gpa, ethnic, gender.");
    private UIButton selButton = new UIButton("SEL ALL", "Click to select all rows.");
    private UIButton unSelButton = new UIButton("UNSEL ALL", "Click to deselect all rows.");
    private UIButton toggleButton = new UIButton("TOGGLE ALL", "Click to toggle all rows.");

    private Master master;
    private String teamHolder = "";
    private Hashtable selectionSidnoHash = new Hashtable(50);
    /**
     * Team names as loaded by initTeamTable, indexed by team model row with "" at 0 for the blank
     * new-team row; rename detection and insertTeam's duplicate check compare against it.
     */
    private Vector teamUndoVector = new Vector();

    /**
     * Run of blanks placed in the window title between its parts; set in the constructor from the
     * screen width.
     */
    String spc = "";

    /**
     * Column header names for the three tables; handlers find columns with getColumnIndex on these
     * exact names, so renaming one breaks those lookups.
     */
    static
    {
		studentHead.addElement("GD");
		studentHead.addElement("NAME");
		studentHead.addElement("HOMEROOM");
		studentHead.addElement("SIDNO");
		studentHead.addElement("GPA");
		studentHead.addElement("TEAM");

		teamHead.addElement("D");
		teamHead.addElement("Team Name");
		teamHead.addElement("Students");
		teamHead.addElement("Sections");
		teamHead.addElement("SEL");

		resourceHead.addElement("GD");
		resourceHead.addElement("COURSE");
		resourceHead.addElement("TEACHER");
		resourceHead.addElement("ROOM");
		resourceHead.addElement("PD");
		resourceHead.addElement("SEMS");
		resourceHead.addElement("SECTION");
		resourceHead.addElement("TEAM");
    }


	/**
	 * Row marker for "selected for assignment" in a TEAM column: five spaces then X; the handlers
	 * compare against the same literal text, so every copy must match exactly.
	 */
	static final String X_STRING = "     X";
    static final int MAX_STUDENTS = 2000;

    int tempCol = 0;

	/**
	 * Builds the frame in this order: helpers, year, permission, preferences, init, schema check,
	 * setup box. It returns before init, so the window never shows, when permission is not RW, and
	 * returns before adding the window listener when the setup box is cancelled.
	 */
	public scTeamUpdate(Master m)
    {
		this.master = m;

		try
		{
			dl = new DataLink(master);
		}
		catch (Exception setdatalink)
		{
			setdatalink.printStackTrace();
		}

		try
		{
			mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
		}
		catch (Exception setmutil)
		{
			setmutil.printStackTrace();
		}

		district = master.getDistrict();
		school = master.getSchool();

		// Starts from the current year and then prefers the scheduling year; if the scheduling
		// lookup throws, the saved current year is put back.
		try
		{
			getCurrYear gc = new getCurrYear(PAMSFrame.getConnection());
			year = gc.getDate();
			gc = null;
		}
		catch (Exception getyr)
		{
			getyr.printStackTrace();
		}
		if (year == null) year = "";
		year = year.trim();

		// Kept so the catch below can restore the current year when the scheduling year lookup
		// fails.
		String saveyrS = year;

		// The scheduling year replaces the current year whenever the lookup returns without
		// throwing; a null result becomes "".
		try
		{
			scGetSchedulingYear sy = new scGetSchedulingYear(Master.getConnection());
			year = sy.getSchoolYear();
			sy = null;
		}
		catch (Exception getyr)
		{
			year = saveyrS;
			getyr.printStackTrace();
		}
		if (year == null) year = "";
		year = year.trim();

		// Security lookup for this program; its pass type, district, school and login replace the
		// master values only when master.pk is "Y".
		secadd thisAdd = new secadd(master, "Schedule", "Team Scheduling Update Utility");
		String lognameS = "";
		if (master.pk.equalsIgnoreCase("Y"))
		{
			hasKP = true;
		    Permit = thisAdd.passType;
		    district = thisAdd.schoolDistrictS;
		    school = thisAdd.schoolNumberS;
		    lognameS = thisAdd.login;
		    // Any pass type other than RW shows a small "Permission Denied." window and stops
		    // building the frame.
		    if (!Permit.equals("RW"))
		    {
		        JDialog messWindow = new JDialog();
		        Container tempCon = messWindow.getContentPane();
		        tempCon.setLayout(new GridLayout(1, 1));
		        tempCon.setBackground(scUtility.panelbg);
				JLabel WarningMessage = new JLabel("Permission Denied.");
				tempCon.add(WarningMessage);
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.setVisible(true);
		        return;
		    }
	    }
		else
		{
			// Without secadd checks every user gets read-write access.
			Permit="RW";
		}


		// Position 5 is a false flag for the setup box; positions 0 to 2 are read back after init.
		setupInfo = new Object[] { district, school, year, thisAdd, Permit, scUtility.BOOLEAN_FALSE };


		if (lognameS == null) lognameS = "";
		lognameS = lognameS.trim();
		// A blank login name falls back to "CENTRAL OFFICE" for school 700 and "LOCAL SCHOOL
		// LOGIN" otherwise, so the preferences always have a key.
		if (lognameS.equals(""))
		{
			if (school.equals("700"))
			{
				lognameS = "CENTRAL OFFICE";
			}
			else
			{
				lognameS = "LOCAL SCHOOL LOGIN";
			}
		}

        try
        {
			// The login is cut to its first 25 characters before it keys the preferences; a
			// shorter name is left as is.
			if (lognameS.length() > 25) lognameS = lognameS.substring(0, 25);
		}
		catch (Exception trunclog) { }

		// Preferences are opened before init and before any dialog reads or writes them; the GPA
		// dialog keeps its team ranges here.
		mp = new miscPreferences(district, school, lognameS, Master.getConnection());
		mp.checkTable();

		init();

		// init does not touch setupInfo, so these reads give back the district, school and year
		// stored just above.
		district = setupInfo[0].toString();
		school = setupInfo[1].toString();
		year = setupInfo[2].toString();

	    // Keeps the number before the first space; a value like "12 NAME" becomes "12", and a
	    // value with no space stays whole.
	    origDistrictS = district;
	    if (origDistrictS.indexOf(" ", 0) > -1)
	    {
	    	origDistrictS = origDistrictS.substring(0, origDistrictS.indexOf(" ", 0));
		}

	    origSchoolS = school;
	    if (origSchoolS.indexOf(" ", 0) > -1)
	    {
	    	origSchoolS = origSchoolS.substring(0, origSchoolS.indexOf(" ", 0));
		}

        // Starting GPA type only; showSetupBox replaces it with the type chosen in the setup box
        // before any GPA is shown.
        gpaType = grOneStudentsGradesAndGPA.getTypeIndexFromString(setupInfo[3].toString());
        System.out.println("GPA TYPE: " + gpaType);


		// Runs before the setup box, so the lists table and the stteam and reteam columns exist
		// before any query reads them.
		alterDatabase();

		// One blank for every 44 pixels of screen width; for example, a width of 1320 gives 30
		// blanks on each side of the title's middle part.
		spc = scUtility.blank(scUtility.SCREEN_WIDTH / 44);

		setTitle("Team Scheduling Update Utility" + spc + "DST: " + district
			+ " SCH: " + school + "  YR:  "  + year + spc
			+ "scTeamUpdate.java " + getVersion());


		// teamSelBoolHM is still null on this first pass, so the clear is wrapped and any failure
		// ignored.
		try
		{
			teamSelBoolHM.clear();
		}
		catch (Exception clrtmap) { }


		// A cancelled or failed setup leaves the frame open but without the window listener added
		// below.
		if (!showSetupBox()) return;

		// Added only after a successful setup, so window events are handled only once the tables
		// hold data.
		addWindowListener(new ScTeamUpdateWindowListener(this));
	}

    /**
     * Lays out the two tabs (students, class sections), the team panel on the right and the button
     * row at the bottom; each table starts with a blank one-row model that load and initTeamTable
     * replace later. It then shows the frame. Any exception is printed and may leave the frame
     * half built.
     */
    public void init() {
        try {
            Container c = getContentPane();

            // Size the window to the screen, with 800x570 as the initial values
            screenWidth = 800;
            screenHeight = 570;
            // The real screen size replaces the 800x570 start values; the frame height is then 30
            // pixels less than the screen height.
            screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
            screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();

            // Set size of scTeamUpdate window
            setSize(screenWidth, screenHeight - 30);
            c.setBackground(scUtility.panelbg);
            c.setLayout(new BorderLayout());

            tabbedPane.setBorder(null);
            tabbedPane.add("Student Teams", stuPanel);
            tabbedPane.add("Class Section Teams", resPanel);

            // Set size of JButtons on panel
            setupButton.setPreferredSize(new Dimension(50, 28));
            quitButton.setPreferredSize(new Dimension(40, 28));
            printButton.setPreferredSize(new Dimension(55, 28));
            helpButton.setPreferredSize(new Dimension(40, 28));
            autoButton.setPreferredSize(new Dimension(80, 28));
            gpaButton.setPreferredSize(new Dimension(75, 28));
            autoButton2.setPreferredSize(new Dimension(140, 28));
            selButton.setPreferredSize(new Dimension(75, 28));
            unSelButton.setPreferredSize(new Dimension(75, 28));
            toggleButton.setPreferredSize(new Dimension(85, 28));

            // Set colors of JButtons on panel
            setupButton.setBackground(scUtility.yellowColor);
            quitButton.setBackground(scUtility.yellowColor);
            printButton.setBackground(scUtility.yellowColor);
            helpButton.setBackground(scUtility.yellowColor);
            autoButton.setBackground(scUtility.yellowColor);
            gpaButton.setBackground(scUtility.yellowColor);
            autoButton2.setBackground(scUtility.yellowColor);
            selButton.setBackground(scUtility.yellowColor);
            unSelButton.setBackground(scUtility.yellowColor);
            toggleButton.setBackground(scUtility.yellowColor);

            // Add JButtons to panel
            buttonPanel.add(printButton);
            buttonPanel.add(setupButton);
            buttonPanel.add(autoButton);
            buttonPanel.add(autoButton2);
            buttonPanel.add(gpaButton);
            buttonPanel.add(selButton);
            buttonPanel.add(unSelButton);
            buttonPanel.add(toggleButton);
            buttonPanel.add(helpButton);
            buttonPanel.add(quitButton);

            // Set up default panel layout
            buttonPanel.setPreferredSize(new Dimension(800, 50));
            buttonPanel.setBackground(scUtility.yellowColor);
            buttonPanel.setBorder(BorderFactory.createEtchedBorder());

            // Set up the student table
            studentModel = new scListModel(scUtility.getBlankscTableModel(1, studentHead), 0, Permit);
            // scListModel reports its own counter rather than the vector size until a cell is read
            // or written, so the count is set here by hand.
            studentModel.setRowCount(1);
            studentSorter = new TableSorter(studentModel); 
            studentTable = new JTable(studentSorter);
            // Student columns stay in place; later code reads student cells by view column index
            // on the model, which only lines up while no reordering is possible.
            studentTable.getTableHeader().setReorderingAllowed(false);
            studentSorter.addMouseListenerToHeaderInTable(studentTable);
            studentScroll = new JScrollPane(studentTable);
            scUtility.applyFormat(studentWidths, studentColors, studentToolTips, studentTable);

            // Set up student list panel
            studentScroll.setPreferredSize(new Dimension(stresoKBnScrollWI, 375));
            studentScroll.setBorder(BorderFactory.createEtchedBorder());
            studentTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

            // Set size of student Panel 
            stuPanel.setPreferredSize(new Dimension(stresoPanelWI, 375));
            // Add keyboard to student List Panel 
            JPanel tempStuPanel = new JPanel(new GridLayout(1, 26));
            // The letter bar drives the student table through the same sorter, so it works on the
            // sorted view.
            studentKeyboard = new pams.misc.scKeyboard(tempStuPanel, studentTable, studentSorter, false, true);
            int width = 500;
            tempStuPanel.setPreferredSize(new Dimension(stresoKBnScrollWI, 20));


            // Set up the resource table
            resourceModel = new scListModel(scUtility.getBlankscTableModel(1, resourceHead), 1, Permit);
            resourceModel.setRowCount(1);
            
            resourceSorter = new TableSorter(resourceModel);
            resourceTable = new JTable(resourceSorter);
            // Section and team columns may be dragged; lookups by header name through the column
            // model follow the new positions.
            resourceTable.getTableHeader().setReorderingAllowed(true);
            resourceSorter.addMouseListenerToHeaderInTable(resourceTable);
            resourceScroll = new JScrollPane(resourceTable);
            scUtility.applyFormat(resourceWidths, resourceColors, resourceToolTips, resourceTable);
            
            resourceScroll.setPreferredSize(new Dimension(stresoKBnScrollWI, 375));
            resPanel.setPreferredSize(new Dimension(stresoPanelWI, 375));
            resourceScroll.setBorder(BorderFactory.createEtchedBorder());
            resourceTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            JPanel tempResPanel = new JPanel(new GridLayout(1, 26));


            resourceKeyboard = new pams.misc.scKeyboard(tempResPanel, resourceTable, resourceSorter, false, true);
            width = resPanel.getWidth();
            tempResPanel.setPreferredSize(new Dimension(stresoKBnScrollWI, 20));
            
            
            // Model id 2 makes team cells editable, so names can be typed in row 0 and renamed in
            // place, and the SEL box can be ticked.
            teamModel = new scListModel(scUtility.getBlankscTableModel(1,teamHead), 2, Permit);
            teamModel.setRowCount(1); 
            
            teamSorter = new TableSorter(teamModel);
            teamTable = new JTable(teamSorter);            
            teamTable.getTableHeader().setReorderingAllowed(true);
            teamSorter.addMouseListenerToHeaderInTable(teamTable);
            // Only one team row can be selected, which is what the team click handler expects.
            teamTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            teamScroll = new JScrollPane(teamTable);
            scUtility.applyFormat(teamWidths, teamColors, teamToolTips, teamTable);
            teamScroll.getViewport().setBackground(Color.white);
            TableColumnModel tcm = teamTable.getColumnModel();
            // Column 4 (SEL) shows and edits a check box; initTeamTable sets this again on every
            // new team model, because a new model rebuilds the columns.
            TableColumn tc = tcm.getColumn(4);
            tc.setCellEditor( new DefaultCellEditor( new JCheckBox("", false) ));            
            tc.setCellRenderer( new CheckRend() );
            try
            {
                tc.setMaxWidth (300);
                tc.setMinWidth (0);
                tc.setPreferredWidth (50);
                tc.setWidth (50);
            }     
            catch (Exception resizeselcol)
            {
                System.out.println ("in the init method, exception resizeselcol is:  " + resizeselcol.toString());
            }
            
            
            // The team and help scroll panes are 300 pixels tall on screens under 601 pixels high,
            // otherwise 450; for example, 600 gives 300 and 768 gives 450.
            int teamscH = 450;
            if (screenHeight < 601)
                teamscH = 300;
            teamScroll.setPreferredSize(new Dimension(teamScrollWI, teamscH));
            teamScroll.setBorder(BorderFactory.createEtchedBorder());
            teamPanel.setOpaque(false);


            // Default sort column of the student table
            studentSorter.setSortColNum(1);
            
            JTextArea tempLabel = new JTextArea();
            tempLabel.setBorder(BorderFactory.createTitledBorder("PLEASE READ:"));
            tempLabel.setWrapStyleWord(true);
            tempLabel.setLineWrap(true);
            tempLabel.setForeground(scUtility.yellowColor);
            JScrollPane helpSC = new JScrollPane(tempLabel);
            helpSC.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            helpSC.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
            
            int helpscH = 450;
            if (screenHeight < 601)
                helpscH = 300;
            helpSC.setPreferredSize(new Dimension(teamScrollWI, helpscH));
            // Help text shown above the team table; it describes how row 0 adds a team, how a
            // double click renames and how clicking row 0 clears marked rows.
            tempLabel.setText("Notes:\n\nEnter NEW TEAMS using the top empty row in the table below by clicking in the cell under the column labeled `Team Name` and hit <Enter>.  The new team name will then be added to table.\n\nYou can SELECT A RANGE of students, or master schedule records, for team assignment, by selecting the first student with your mouse, then dragging through the rows until the last row you want to select is highlighted, then release your mouse button.\n\nTo CHANGE A TEAM NAME and update the students and master schedule records assigned to the team, double click on the team name you wish to change, type in the new team name and hit <Enter>.\n\nTo CLEAR TEAM assignments, select the students, or sections, to clear, then click the blank row at the top of the team selection table.\n\nCounts reflect currently viewed students and courses.\n\n");
            tempLabel.setBackground(scUtility.panelbg);
            tempLabel.setEditable(false);

            teamPanel.add(helpSC, BorderLayout.NORTH);
            teamPanel.add(teamScroll, BorderLayout.CENTER);
            // Set button margins and add listeners
            Insets in = new Insets(2, 1, 2, 1);
            printButton.setMargin(in);
            setupButton.setMargin(in);
            quitButton.setMargin(in);
            helpButton.setMargin(in);
            selButton.setMargin(in);
            unSelButton.setMargin(in);
            toggleButton.setMargin(in);
            gpaButton.setMargin(in);
            printButton.addActionListener(this);
            setupButton.addActionListener(this);
            quitButton.addActionListener(this);
            helpButton.addActionListener(this);
            autoButton.addActionListener(this);
            gpaButton.addActionListener(this);
            autoButton2.addActionListener(this);
            selButton.addActionListener(this);
            unSelButton.addActionListener(this);
            toggleButton.addActionListener(this);
            // Mouse releases on all three tables go to mouseReleased, which dispatches by source.
            studentTable.addMouseListener(this);
            resourceTable.addMouseListener(this);
            teamTable.addMouseListener(this);
            teamTable.addKeyListener(this);
            // This listener is on the first team model only; initTeamTable adds it again to each
            // replacement model.
            teamModel.addTableModelListener (this);
            
            stuPanel.setOpaque(false);
            resPanel.setOpaque(false);
            stuPanel.add(tempStuPanel, BorderLayout.NORTH);
            stuPanel.add(studentScroll, BorderLayout.CENTER);
            resPanel.add(tempResPanel, BorderLayout.NORTH);
            resPanel.add(resourceScroll, BorderLayout.CENTER);

            // add scroll pane to content pane
            c.add(teamPanel, BorderLayout.EAST);
            c.add(tabbedPane, BorderLayout.CENTER);
            c.add(buttonPanel, BorderLayout.SOUTH);

            // The frame becomes visible before the setup box opens over it.
            setVisible(true);
        } catch (Exception initscrerr) {
            System.out.println("in method init() of scTeamUpdate.java, exception 'initscrerr' is:  " + initscrerr.toString());
        }
    }       //  End of init() method

    /**
     * Draws the SEL column as a check box. The model stores the state as the text "true" or
     * "false", so non-Boolean values go through Boolean parsing, where only "true" in any letter
     * case gives a tick.
     */
    class CheckRend extends JCheckBox
    implements TableCellRenderer
{

    public CheckRend()
    {
        
    }    
    
    public Component getTableCellRendererComponent(JTable table, 
      Object value, 
      boolean isSelected, 
      boolean hasFocus, 
      int row, 
      int column)
    {
        // A Boolean is used as is; any other value is read from its text.
        if (value instanceof Boolean)
        {
            setSelected( ((Boolean)value).booleanValue() );
        }
        else
        {
            setSelected( new Boolean(value.toString()).booleanValue() );
        }    
        return this;
    }
}

/**
 * Only team model changes are handled. A selected row at that moment marks the change as a user
 * edit before teamModel_tableChanged runs.
 */
public void tableChanged(TableModelEvent e) {
    Object o = e.getSource();
    if (o == teamModel)
    {
        // No selected row means the change came from code, such as initTeamTable filling cells, so
        // teamEditing stays as it was.
        int row = teamTable.getSelectedRow();
        if (row > -1)
        teamEditing = true;
        teamModel_tableChanged(e);
    }
}

// Handles edits in the team table: adds new teams, and on a team rename
// optionally moves the student and resource master records to the new name
private synchronized void teamModel_tableChanged(TableModelEvent e)
{   
    // Acts only when teamEditing is set, no rebuild is running and doTeamTableChangedEvent is set.
    // Afterwards it always rebuilds the team table; the change events fired by that rebuild are
    // filtered out by the isInitializingTeamTable flag.
    int row = teamTable.getSelectedRow();
    int col = e.getColumn();
    if (row < 0)
        return;
    boolean autoSelectTeamSelBool = false;
    String updateSelBoolValS = "false";
                // All three conditions must hold; count writes by this class clear
                // doTeamTableChangedEvent first, so they never get here.
                if (teamEditing && !isInitializingTeamTable && doTeamTableChangedEvent)
        {
            doTeamTableChangedEvent = true;
            // A SEL click on a team row keeps the new "true" or "false" so initTeamTable can store
            // it for this team; for example, ticking team B leads to teamSelBoolHM B = "true".
            if (row > 0 && col == 4)
            {   
                try   
                {   
                    autoSelectTeamSelBool = true;
                	String curselS = teamModel.getValueAt(e.getFirstRow(), 4).toString();
                    if (curselS == null)
                        curselS = "";
                    curselS = curselS.trim();

	                updateSelBoolValS = curselS;
                }   
                catch (Exception checkrow)   
                    {   
                       System.out.println ("inside of teamModel_tableChanged, exception checkrow is:  " + checkrow.toString());
                    }   
            }
        

            String team = teamTable.getModel().getValueAt(row, 1).toString();
            if (team == null)
                team = "";
            team = team.trim();
            // Any column other than SEL means the team name was typed or changed.
            if (col != 4)
            {
            // Row 0 is the blank entry row: a non-empty name typed there is inserted as a new
            // team, with an error shown when it already exists.
            if (e.getFirstRow() == 0)
            {
                if (!team.equals(""))
                    insertTeam(team, true);
            }
            else
            {
                // teamUndoVector holds the team name each row had when the table was loaded,
                // indexed by model row; comparing against it tells a rename apart from re-entering
                // the same name.
                String oldTeam = teamUndoVector.elementAt(e.getFirstRow()).toString();
                if (oldTeam == null)
                    oldTeam = "";
                oldTeam = oldTeam.trim();
                // Try to insert team
                int n = insertTeam(team, false);
                // insertTeam returns the number of rows inserted, so 0 means a blank, duplicate or
                // failed name. A rename goes ahead only when a new lists row was written and the
                // name really changed; for example, A renamed to B inserts B and deletes A, then
                // asks about moving members.
                if (n != 0 && !oldTeam.equals(team))
                {
                    deleteTeam(oldTeam);
                    // The lists row for the old name is removed before the prompt, so the old team
                    // is gone from the list whatever the user answers.
                    int selectedValue = JOptionPane.showConfirmDialog(getContentPane(),"DO YOU WANT TO MOVE ALL STUDENT AND MASTER SCHEDULE\nRECORDS FROM " + oldTeam + " TO " + team + " ? ", "UPDATE TEAM ASSIGNMENTS", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                    // 0 is the YES_OPTION answer; on No the students and sections keep the old
                    // name in the database.
                    if (selectedValue == 0)
                    {
                        boolean reloadBool = false;
                        DisplayMessage dm = new DisplayMessage("Changing students from " + oldTeam + " to " + team + "...");
                        try
                        {
                            // The new name passes through trimData with width 10, the size of
                            // stteam and reteam, before it is written.
                            team = mutil.trimData(team, 10);
                            // Moves every student of this year, district and school that has the
                            // old team, not just the students shown on screen.
                            String sqlS = "update stu0001 set stteam=? where styear=? and stdistrict=? and stschool=? and stteam=?";
                            PreparedStatement stuPS = dl.prepareStatement(sqlS, false);
                            stuPS.setString(1, team);
                            stuPS.setString(2, year);
                            stuPS.setString (3, district);
                            stuPS.setString (4, school);
                            stuPS.setString(5, oldTeam);
                            System.out.println ("stuPS for stu team name update is:  " + stuPS.toString());
                            stuPS.executeUpdate();
                            stuPS = null;
                            reloadBool = true;
                            System.out.println ();
                            System.out.println ("FINISHED STUDENT MASTER RECORDS AND REFRESHING THE SCREEN");
                        }
                        catch (Exception upstuteams)
                        {
                            System.out.println ("in table changed method for teamTable, exception upstuteams is:  " + upstuteams.toString());
                            new showDialog (getContentPane(), "Problem updating the student teams.\n\nERROR:\n\n" + upstuteams.toString(), true);
                        }
                        
                        try
                        {
                            dm.setVisible(false);
                            dm = null;
                        }
                        catch (Exception closedm)
                        {
                        }
                        
                        dm = new DisplayMessage ("Changing master schedule records from " + oldTeam + " to " + team + "...");
                        try
                        {
                            team = mutil.trimData(team, 10);
                            // Same move for the master schedule: every section of this year,
                            // district and school that has the old team.
                            String sqlS = "update resource set reteam=? where reyear=? and redistrict=? and reschool=? and reteam=?";
                            PreparedStatement rPS = dl.prepareStatement(sqlS, false);
                            rPS.setString(1, team);
                            rPS.setString(2, year);
                            rPS.setString (3, district);
                            rPS.setString (4, school);
                            rPS.setString(5, oldTeam);
                            System.out.println ("rPS for stu team name update is:  " + rPS.toString());
                            rPS.executeUpdate();
                            rPS = null;
                            reloadBool = true;
                            System.out.println ();
                            System.out.println ("FINISHED CHANGING MASTER SCHEDULE RECORDS AND REFRESHING THE SCREEN");
                        }
                        catch (Exception upresoteams)
                        {
                            System.out.println ("in table changed method for teamTable, exception upresoteams is:  " + upresoteams.toString());
                            new showDialog (getContentPane(), "Problem updating the master schedule teams.\n\nERROR:\n\n" + upresoteams.toString(), true);
                        }
                        
                        try
                        {
                            dm.setVisible(false);
                            dm = null;
                        }
                        catch (Exception closedm)
                        {
                        }
                        // The reload is queued on the Swing event thread, so it runs after this
                        // change has finished rebuilding the team table.
                        if (reloadBool)
                        {
                            // The reload is queued on the Swing event thread, so the tables are
                            // rebuilt after this handler and its own team table rebuild have
                            // finished.
                            Runnable r = new Runnable()
                            {
                                public void run()
                                {
                                    load();
                                    initTeamTable(false, "", "false");
                                }
                            };
                            SwingUtilities.invokeLater(r);
                        }
                    }
                }
            }
            }
            // Cleared before the rebuild, so the change events the rebuild fires are not taken for
            // user edits.
            teamEditing = false;
            // Rebuilds the team table; after a SEL click this also stores the new tick state for
            // the team on that row.
            initTeamTable(autoSelectTeamSelBool, team, updateSelBoolValS);
            // Ends any open cell edit, so a pending editor value is not written into the freshly
            // built model.
            stopAllEditing(teamTable);
            teamSorter.editing = false;
            resourceSorter.editing = false;
            studentSorter.editing = false;
        }
}

    // Handle all button clicks
    public void actionPerformed(ActionEvent e) {
        // Dispatches each button by source. Select, unselect and toggle work only on the visible
        // tab, and each ends with initCounts, because marked rows count toward no team.
        Object o = e.getSource();
        studentTable.getColumnModel().getColumnIndex("TEAM");

	    if (o == setupButton) {
            setupButton_actionPerformed(e);
        } else if (o == helpButton) {
            try {
                new ApplicationHelpScreen("helpscTeamUpdate");
            } catch (Exception helpEx) {
                new showDialog(getContentPane(), "Unable to process the help system.\n\nERROR:\n\n" + helpEx.toString(), true);
                System.out.println("Exception helpEx is:  " + helpEx.toString());
                System.out.println("Unable to show the help program");
            }
        } else if (o == autoButton) {
	        autoButton_actionPerformed();
        } else if (o == autoButton2) {
	     autoButton2_actionPerformed();
        } else if (o == gpaButton) {
	     gpaButton_actionPerformed();
        } else if (o == selButton) {
            // SEL ALL marks every row in the visible tab; each row's stored team stays in the undo
            // map, so UNSEL ALL can put it back.
            if (tabbedPane.getSelectedIndex() == 0) {
                int size = studentTable.getRowCount();
                for (int i = 0; i < size; i++) {
                    studentTable.setValueAt("     X", i, studentTable.getColumnModel().getColumnIndex("TEAM"));
                }
                studentTable.repaint();
            } else {
                int size = resourceTable.getRowCount();
                for (int i = 0; i < size; i++) {
                    resourceTable.setValueAt("     X", i, resourceTable.getColumnModel().getColumnIndex("TEAM"));
                }
                resourceTable.repaint();            
            }
            // Counts are recomputed from the tables, so every team shows 0 for rows now marked.
            initCounts();
        } else if (o == unSelButton) {
            // UNSEL ALL writes back each row's stored team, looked up by SIDNO or SECTION, whether
            // or not the row was marked.
            String sidnoS;
            if (tabbedPane.getSelectedIndex() == 0) {
                int size = studentTable.getRowCount();
                for (int i = 0; i < size; i++) {
                    int sidnocolI = studentTable.getColumnModel().getColumnIndex("SIDNO");
                    if (sidnocolI > -1) {
                        sidnoS = studentTable.getValueAt(i, sidnocolI).toString();
                        if (sidnoS == null)
                            sidnoS = "";
                        sidnoS = sidnoS.trim();
                        studentTable.setValueAt(stuUndoMap.get(sidnoS), i,studentTable.getColumnModel().getColumnIndex("TEAM"));
                    }
                }
            } else {
                int size = resourceTable.getRowCount();
                for (int i = 0; i < size; i++) {
                    String sectionS;
                    int sectioncolI = resourceTable.getColumnModel().getColumnIndex("SECTION");
                    if (sectioncolI > -1) {
                        sectionS = resourceTable.getValueAt(i, sectioncolI).toString();
                        if (sectionS == null)
                            sectionS = "";
                        sectionS = sectionS.trim();
                        resourceTable.setValueAt(resoUndoMap.get(sectionS), i, resourceTable.getColumnModel().getColumnIndex("TEAM"));
                    }
                }
            }
            initCounts();
        } else if (o == toggleButton) {
            // TOGGLE: a marked row gets its stored team back (blank if none is stored), and any
            // other row becomes marked; for example, a row with team A becomes marked, and a
            // marked row stored as A shows A again.
            if (tabbedPane.getSelectedIndex() == 0) {
                int size = studentTable.getRowCount();
                for (int i = 0; i < size; i++) {
                    String s = "";
                    if (studentTable.getValueAt(i, studentTable.getColumnModel().getColumnIndex("TEAM")).toString().equals("     X")) {
                        int sidnocolI = studentTable.getColumnModel().getColumnIndex("SIDNO");
                        if (sidnocolI > -1) {
                            String sidnoS = studentTable.getValueAt(i, sidnocolI).toString();
                            if (sidnoS == null)
                                sidnoS = "";
                            sidnoS = sidnoS.trim();
                            s = (String) stuUndoMap.get(sidnoS);
                            if (s == null)
                                s = "";
                            s = s.trim();
                        }
                    } else {
                        s = "     X";
                    }
                    studentTable.setValueAt(s, i, studentTable.getColumnModel().getColumnIndex("TEAM"));
                }
            } else {
                int size = resourceTable.getRowCount();
                for (int i = 0; i < size; i++) {
                    String s = "";
                    if (resourceTable.getValueAt(i, resourceTable.getColumnModel().getColumnIndex("TEAM")).toString().equals("     X")) {
                        String sectionS = null;
                        int sectioncolI = resourceTable.getColumnModel().getColumnIndex("SECTION");
                        if (sectioncolI > -1) {
                            sectionS = resourceTable.getValueAt(i, sectioncolI).toString();
                            if (sectionS == null)
                                sectionS = "";
                            sectionS = sectionS.trim();
                            s = resoUndoMap.get(sectionS).toString();
                        }
                    } else {
                        s = "     X";
                    }
                    resourceTable.setValueAt(s, i, resourceTable.getColumnModel().getColumnIndex("TEAM"));
                }
            }
            initCounts();
        } else if (o == printButton) {
            printButton_actionPerformed(e);
        } else if (o == quitButton) {
            // QUIT only disposes the frame; team changes were already written to the database as
            // they were made.
            this.dispose();
        }
    }

    public void keyPressed(KeyEvent e)
    {
    }

    public void keyTyped(KeyEvent e)
    {
    }

    // Any key released in the team table marks it as being edited
    public void keyReleased(KeyEvent e)
    {
        // Any key released in the team table marks the next team model change as a user edit.
        Object o = e.getSource();
        if (o == teamTable)
        {
            teamEditing = true;
        }
    }

      /**
       * Handles a key in the team name cell. Enter commits a new team (row 0) or a rename (other
       * rows) and then rebuilds the table; any other key only passes the cell text through
       * trimData with width 10.
       */
      public synchronized void teamTable_keyReleasedEvent(KeyEvent e) {
        int row = teamTable.getSelectedRow();
        if (row < 0) {
          return;
        }

        // Turns change handling back on if an earlier step left it off.
        if (!doTeamTableChangedEvent) {
          doTeamTableChangedEvent = true;

        } // end if editable

        String team = teamTable.getModel().getValueAt(row, 1).toString();
        if (team == null) {
          team = "";
        }
        team = team.trim();

        // Only Enter commits; every other key just keeps the name within 10 characters as it is
        // typed.
        if (e.getKeyChar() == '\n')
        {
          // Enter has already moved the JTable selection one row down, so the edited row is one
          // above; a selection on row 1 after Enter means row 0, the new-team row, was edited.
          if (--row == 0)
          {
            if (!team.equals("")) {
              try
              {
                team = mutil.trimData(team, 10);
                teamTable.getModel().setValueAt(team, row, 1);
              } catch (Exception truncteam1) {
                truncteam1.printStackTrace();
                System.out.println("exception truncteam1 is:  " + truncteam1.toString());
              }
              insertTeam(team, true);
            }
          }
          else
          {
            // A rename removes the lists row for the name loaded in that row, then inserts the new
            // name without a duplicate message.
            String oldTeam = teamUndoVector.elementAt(row).toString();
            deleteTeam(oldTeam);
            // delete the record from database
            try
            {
              team = mutil.trimData(team, 10);
              teamTable.getModel().setValueAt(team, row, 1);
            } catch (Exception truncteam2) {
              truncteam2.printStackTrace();
              System.out.println("exception truncteam2 is:  " + truncteam2.toString());
            }
            insertTeam(team, false);
          }
          // try to re-sort table data to reflect the new result
          initTeamTable(false, "", "false"); // no auto-select
        }
        else {
          // Keeps the cell within the 10-character lsname width while the user types.
          try
          {
            team = mutil.trimData(team, 10);
            teamTable.getModel().setValueAt(team, row, 1);
          } catch (Exception truncteam) {
            truncteam.printStackTrace();
            System.out.println("exception truncteam is:  " + truncteam.toString());
          }
        }
        teamSorter.editing = false;
        resourceSorter.editing = false;
        studentSorter.editing = false;

      } // end of method teamTable_keyReleasedEvent()

      /**
       * Table model over a Vector of row Vectors, with a row counter kept separately. id sets
       * which table it serves: 0 students, 1 sections, 2 teams. Every write is refused with an
       * error message unless Permit is RW.
       */
      class scListModel extends AbstractTableModel {
        int id = 0;
        private String Permit = "RW";
        /**
         * Reported by getRowCount; setRowCount sets it, and every getValueAt and setValueAt resets
         * it to data.size(), so a table may see the set value until the first cell access.
         */
        int rowCount = 0;

        public scListModel(Vector obj, Vector head, int ident, String Permit)
        {
          data = obj;
          headers = head;
          id = ident;
          this.Permit = (Permit != null) ? Permit : "RW";
          rowCount = data.size();
        }

        /**
         * Takes the data and header vectors from a blank model built by
         * scUtility.getBlankscTableModel, so rows already exist to write into.
         */
        public scListModel(scUtility.scTableModel model, int ident, String Permit)
        {
          id = ident;
          data = model.data;
          headers = model.headers;
          this.Permit = (Permit != null) ? Permit : "RW";
          rowCount = data.size();
        }

        @Override
        public int getRowCount()
          {
            return rowCount;
          }

        @Override
        public int getColumnCount(){
          return headers.size();
        }

        @Override
        public Object getValueAt(int row, int col)
          {
            // Refreshes the counter on each read, so rows added to the vector become visible after
            // the next cell access.
            try {
              rowCount = data.size();
              return ((Vector) data.elementAt(row)).elementAt(col);
            } catch (Exception gettblvalaterr) {
              System.out.println("in getValueAt method, exception gettblvalaterr is:  " + gettblvalaterr.toString());
              // A cell out of range gives a plain Object whose text is not empty; callers that
              // trim and compare names get that text rather than an exception.
              return new Object();
            }
          }

        @Override
        public String getColumnName(int col)
          {
            return headers.elementAt(col).toString();
          }

        @Override
        public Class getColumnClass(int c){
          // The column class comes from row 0; with no rows getValueAt returns a plain Object, so
          // the class is Object.
          return getValueAt(0, c).getClass();
        }

        public void setRowCount(int r){
          rowCount = r;
        }

        @Override
        public boolean isCellEditable(int row, int col)
        {
          // Only the team model (id 2) lets the user edit cells, including the blank row 0 where
          // new names are typed; programmatic setValueAt calls ignore this check.
          boolean editable = false;

          switch (id)
          {
            case 0:
              editable = false;
              break;
            case 1:
              editable = false;
              break;
            case 2:
              editable = true;
              break;
            default:
              return true;
          }

          return editable;
        }

        @Override
        public void setValueAt(Object value, int row, int col)
        {
          try
          {
            // The permission check runs before every write, including writes made by code, so a
            // read-only user cannot change cells at all.
            if (!Permit.equals("RW"))
            {
              scUtility.error("You do not have permission to edit this information.");

              return;
            }
            ((Vector) data.elementAt(row)).setElementAt(value, col);
            // The cell event is fired for every write, so team model listeners see count writes
            // too; that is why doTeamTableChangedEvent is cleared around them.
            fireTableCellUpdated(row, col);
            rowCount = data.size();
          } catch (Exception settblvalaterr) {
            System.out.println("in setValueAt method, exception settblvalaterr is:  " + settblvalaterr.toString());
          }
        }

        private Vector data = null;
        private Vector headers = null;
      }

      @Override
      public synchronized void mouseReleased(MouseEvent e)
      {
        // Dispatches to the handler for the table that was clicked. Any uncaught exception is
        // shown with its stack trace in a text pane instead of being lost, and the team table is
        // repainted either way.
        Object o = e.getSource();
        try
        {
          if (o == studentTable) {
            studentTable_mouseReleased(e);
          }
          else if (o == teamTable)
          {
            teamTable_mouseReleased(e);
          }
          else if (o == resourceTable) {
            resourceTable_mouseReleased(e);
          }
        } catch (Exception ex) {
          // The stack trace is written into a string so it can be shown in the text pane 600
          // pixels wide.
          StringWriter sw = new StringWriter();
          scUtility.info("Uncaught Error:" + ex);
          PrintWriter p = new PrintWriter(sw);
          ex.printStackTrace(p);
          scUtility.textPane(this, sw.getBuffer().toString(), 600);
        }

        // Repaints after every release, so counts changed by a handler show at once.
        teamTable.repaint();
        repaint();
        teamTable.revalidate();
      } // end of method mouseReleased()

      @Override
      public void mouseClicked(MouseEvent e) {
        Object o = e.getSource();
        if (o == teamTable) {
          // Keeps the team sorter's current sort column at the moment of the click.
          tempCol = teamSorter.getSortColNum();
        }
      } // end of method mouseClicked()

      @Override
      public void mousePressed(MouseEvent e) {
        Object o = e.getSource();
      } // end of method mousePressed()

      @Override
      public void mouseEntered(MouseEvent e) {
        Object o = e.getSource();
      } // end of method mouseEntered()

      @Override
      public void mouseExited(MouseEvent e) {
        Object o = e.getSource();
      } // end of method mouseExited()

      @Override
      public void dispose() {
        super.dispose();
      }

      private void printButton_actionPerformed(ActionEvent e) {
        // Prints the visible tab: page 0 prints students and page 1 prints sections; any other
        // index prints nothing.
        int currentPage = tabbedPane.getSelectedIndex();

        String headerS = "Student Teams";
        // Header lines reused for both tables; the grade range, GPA type and as-of date are the
        // values from the last setup.
        String subheaderS = "DST:  " + district + "  SCH:  " + school + "  YEAR:  " + year;
        String left1S = "GRADES:  " + gdFrom + " TO " + gdTo;
        String left2S = "GPA TYPE:  " + gpaDescS;
        String left3S = "As Of Date:  " + userasofdateS;
        String right1S = ""; // blank
        String right2S = "";
        String footleft1S = "";
        String footleft2S = "";
        String footright1S = "";
        switch (currentPage)
        {
          case 0:
            // STUDENTS TABLE:
            JTable prtTbl = new JTable();
            // The printout is a plain JTable of trimmed strings copied cell by cell from the
            // visible table, with the same column headers.
            Vector hV = new Vector<Object>(1, 1);

            for (int hI = 0; hI < studentTable.getColumnCount(); hI++) {
              String headS = studentTable.getColumnName(hI);
              if (headS == null) {
                headS = "";
              }
              headS = headS.trim();
              hV.addElement(headS);
            }
            // DATA:
            Vector rowsV = new Vector<Object>(1, 1);

            for (int rI = 0; rI < studentTable.getRowCount(); rI++) {
              Vector cV = new Vector<Object>(1, 1); // stores a row of data
              for (int hI = 0; hI < studentTable.getColumnCount(); hI++) {
                // get data
                String valS = studentTable.getModel().getValueAt(rI, hI).toString();
                if (valS == null) {
                  valS = "";
                }
                valS = valS.trim();
                cV.addElement(valS); // now should contain the string for this
                                     // column for this row
              }
              rowsV.addElement(cV); // contains a row of data
            }

            try {
              // Print widths follow the six student columns in order: GD, NAME, HOMEROOM, SIDNO,
              // GPA, TEAM.
              int stuWidths[] = { 20, 175, 175, 70, 50, 100 };
              prtTbl = new JTable(rowsV, hV);

              for (int cI = 0; cI < prtTbl.getColumnCount(); cI++) {
                TableColumn col = prtTbl.getColumnModel().getColumn(cI);
                col.setMinWidth(0);
                col.setMaxWidth(300);
                col.setPreferredWidth(stuWidths[cI]);
                col.setWidth(stuWidths[cI]);
              }

            } catch (Exception setprttbl) {
              setprttbl.printStackTrace();
            }

            try {
              // The report object prints when it is built; the numeric arguments are passed on to
              // it unchanged.
              @SuppressWarnings("unused")
              pams.misc.miscPrintJasperReport prt = new pams.misc.miscPrintJasperReport(prtTbl, 2, headerS, subheaderS,
                  left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 9, 9);

            } catch (Exception mainscrnprtactionerr) {
              System.out.println("in print STUDENTS button action, exception 'mainscrnprtactionerr' is:  "
                  + mainscrnprtactionerr.toString());
              mainscrnprtactionerr.printStackTrace();
              @SuppressWarnings("unused")
              showDialog dlg = new showDialog(getContentPane(),
                  "Problem found while attempting to print.\n\nERROR:\n\n" + mainscrnprtactionerr.toString(), true);

            }
            break;
          case 1:
            // RESOURCE TABLE:
            JTable cprtTbl = new JTable();
            Vector chV = new Vector<Object>(1, 1);

            for (int hI = 0; hI < resourceTable.getColumnCount(); hI++) {
              String headS = resourceTable.getColumnName(hI);
              if (headS == null) {
                headS = "";
              }
              headS = headS.trim();
              chV.addElement(headS);
            }
            // DATA:
            Vector crowsV = new Vector<Object>(1, 1);

            for (int rI = 0; rI < resourceTable.getRowCount(); rI++) {
              Vector cV = new Vector<Object>(1, 1); // stores a row of data
              for (int hI = 0; hI < resourceTable.getColumnCount(); hI++) {
                // get data
                String valS = resourceTable.getModel().getValueAt(rI, hI).toString();
                if (valS == null) {
                  valS = "";
                }
                valS = valS.trim();
                cV.addElement(valS); // now should contain the string for this
                                     // column for this row
              }
              crowsV.addElement(cV); // contains a row of data
            }

            try {
              int rWidths[] = { 20, 150, 175, 45, 20, 44, 100, 100, 100 };
              cprtTbl = new JTable(crowsV, chV);

              for (int cI = 0; cI < cprtTbl.getColumnCount(); cI++) {
                TableColumn col = cprtTbl.getColumnModel().getColumn(cI);
                col.setMinWidth(0);
                col.setMaxWidth(300);
                col.setPreferredWidth(rWidths[cI]);
                col.setWidth(rWidths[cI]);
              }

            } catch (Exception setprttbl) {
              setprttbl.printStackTrace();
            }

            try {
              // The section printout uses its own header; the subheader and left lines are the
              // same as for students.
              headerS = "Class Section Teams";
              @SuppressWarnings("unused")
              pams.misc.miscPrintJasperReport prt = new pams.misc.miscPrintJasperReport(cprtTbl, 2, headerS,
                  subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 9, 9);

            } catch (Exception mainscrnprtactionerr) {
              System.out.println("in print RESOURCE button action, exception 'mainscrnprtactionerr' is:  "
                  + mainscrnprtactionerr.toString());
              mainscrnprtactionerr.printStackTrace();
              @SuppressWarnings("unused")
              showDialog dlg = new showDialog(getContentPane(),
                  "Problem found while attempting to print.\n\nERROR:\n\n" + mainscrnprtactionerr.toString(), true);

            }
            break;
          default:
        }

      } // end of method printButton_actionPerformed

	/**
	 * Makes sure the schema this program needs exists: a lists table with six columns, lsdistrict
	 * and lsschool at least 6 wide, plus stteam on stu0001 and reteam on resource. Each step
	 * probes with a query and repairs only when the probe fails. Errors are printed or shown in a
	 * dialog, but never stop the frame from opening.
	 */
	private void alterDatabase()	{
		boolean distlenOkBool = false;
		boolean schlenOkBool = false;
		boolean tableCreatedBool = false;
		ResultSet eRS = null;

		// The probe's ResultSet is kept, because its metadata gives the column widths checked
		// below.
		try	{
			String eS = "select * from lists";
			eRS = dl.executeQuery(eS, false);

		}	catch (Exception testexistingtbl)	{
			System.out.println("in method 'alterDatabase' of scTeamUpdate, exception testexistingtbl is:  " + testexistingtbl.toString());

			// A missing table is recognised only from error text containing "does not exist" or
			// "not found"; any other error leaves eRS null, which skips the width checks.
			if (testexistingtbl.toString().indexOf("does not exist") > -1
					|| testexistingtbl.toString().indexOf("not found") > -1)	{

				try	{
					String createS = "CREATE TABLE lists (lsdistrict character(6),lsschool character(6),lsname character(10),lsfloat1 float,lschar1 character(30),lsrectype character(20))";
					dl.executeUpdate(createS, false);

					// A table just created already has the right widths, so both checks are marked
					// done and the whole existing-table block is skipped.
					tableCreatedBool = true;

					distlenOkBool = true;
					schlenOkBool = true;

					createS = null;

				}	catch (Exception createlists)	{
					createlists.printStackTrace();

					distlenOkBool = false;
					tableCreatedBool = false;
					schlenOkBool = false;

					System.out.println("in method 'alterDatabase' of scTeamUpdate, exception createlists is:  " + createlists.toString());
					new showDialog(getContentPane(), "PROBLEM CREATING THE DATABASE 'lists' TO STORE\n"
							+ "THE TEAM INFORMATION.\n\n"
							+ "ERROR:\n\n" + createlists.toString(), true);

				}	//	end try/catch to try and initially create the table
			}	//	end of	if (testexistingtbl.toString().indexOf(does not exist) > -1

		}	//	end of try/catch to check for existing table records

		// Only an existing table is checked and repaired.
		if (tableCreatedBool == false)	{
			try	{
				if (eRS != null)	{
					for (int tI = 1; tI <= eRS.getMetaData().getColumnCount(); tI++)	{
						String enameS = eRS.getMetaData().getColumnLabel(tI);
						if (enameS == null)
							enameS = "";
						enameS = enameS.trim();

						// A display size under 6 means the table is too narrow for district
						// numbers; for example, a lsdistrict of width 3 fails the check and
						// triggers a rebuild.
						if (enameS.equals("lsdistrict"))	{
							int lenI = eRS.getMetaData().getColumnDisplaySize(tI);
							if (lenI < 6)
								distlenOkBool = false;
							else
								distlenOkBool = true;

						}	else if (enameS.equals("lsschool"))	{
							int lenI = eRS.getMetaData().getColumnDisplaySize(tI);
							if (lenI < 6)
								schlenOkBool = false;
							else
								schlenOkBool = true;
						}	//	end of 	if (enameS.equals(lsdistrict), else if (enameS.equals(lsschool))

					}	//	end of	for (int tI = 1; tI <= eRS.getMetaData().getColumnCount(); tI++)

					// Rebuild order: drop any old lists_temp, copy lists into it, drop lists,
					// create it again with full widths, copy the rows back, and drop lists_temp. A
					// failure midway goes to the catch below, and later steps are not tried.
					if (distlenOkBool == false || schlenOkBool == false)	{
						try	{
							// An earlier lists_temp would make the copy fail, so it is dropped
							// first, ignoring the error when there is none.
							String deltmpS = "drop table lists_temp";
							try	{
								dl.executeUpdate(deltmpS, false);
							}	catch (Exception dropoldtmp)	{}

							// "select ... into" creates lists_temp with the old table's columns
							// and rows.
							String rS = "select * into lists_temp from lists";
							dl.executeUpdate(rS, false);

							rS = "drop table lists";
							dl.executeUpdate(rS, false);

							// Same definition as the first-time create, so a rebuilt table matches
							// a new one.
							String ncreateS = "CREATE TABLE lists (lsdistrict character(6),lsschool character(6),lsname character(10),lsfloat1 float,lschar1 character(30),lsrectype character(20))";
							dl.executeUpdate(ncreateS, false);

							// Column labels of the new table mapped to their SQL type codes; only
							// columns present here are copied back from lists_temp.
							Map listsHM = new HashMap();
							rS = "select * from lists";
							ResultSet tmpRS = dl.executeQuery(rS, false);

							if (tmpRS != null)	{
								for (int cI = 1; cI <= tmpRS.getMetaData().getColumnCount(); cI++)	{
									String tcolnameS = tmpRS.getMetaData().getColumnLabel(cI);
									if (tcolnameS == null)
										tcolnameS = "";
									tcolnameS = tcolnameS.trim();
									
									if (tcolnameS.equals("") == false)	{
										int typeI = tmpRS.getMetaData().getColumnType(cI);
										listsHM.put(tcolnameS, String.valueOf(typeI));
										
									}	//	end of	if (tcolnameS.equals("") == false)
									
								}	//	end of	for (int cI = 1, cI...
								
							}	//	end of	if (tmpRS != null)
							tmpRS = null;

							rS = "select * from lists_temp";
							ResultSet lRS = dl.executeQuery(rS, false);
							// first() is false for an empty lists_temp, so nothing is copied back.
							if (lRS != null	&& lRS.first())	{
								String insS = "";
								String elementsS = "";
								String questionsS = "";
								int colcntI = lRS.getMetaData().getColumnCount();

								// For users whose state is MS, every copied row gets the first
								// non-blank district returned for the current year, cut to 6
								// characters, in place of its stored district.
								String usersStateS = master.getCurState();
								if (usersStateS == null)
									usersStateS = "";
								usersStateS = usersStateS.trim();

								GetCurrYear gcy = new GetCurrYear();
								String cyrS = gcy.getDate();
								gcy = null;
								if (cyrS == null)
									cyrS = "";
								cyrS = cyrS.trim();
								
								// The district list comes from the current year in GetCurrYear,
								// not from the year chosen in setup.
								getDistricts md = new getDistricts(cyrS);
								Vector dV = md.getDistricts();
								md = null;
								String tdistS = "";
								if (dV != null && dV.size() > 0)	{
									for (int dI = 0; dI < dV.size(); dI++)	{
										String mdistS = dV.elementAt(dI).toString();
										if (mdistS == null)
											mdistS = "";
										mdistS = mdistS.trim();
										
										if (mdistS.equals("") == false)	{
											tdistS = mdistS;
											break;
										}	//	end of	if (mdistS.equals("") == false)
										
									}	//	end of	for
								}	//	end of if (dV != null && dV.size() > 0)
								if (tdistS == null)
									tdistS = "";
								tdistS = tdistS.trim();
								tdistS = mutil.trimData(tdistS, 6);

								// Builds the column and placeholder lists together; for example,
								// columns lsdistrict and lsschool give "insert into lists
								// (lsdistrict,lsschool) values (?,?)".
								for (int cI = 1; cI <= colcntI; cI++)	{
									String colnameS = lRS.getMetaData().getColumnLabel(cI);
									if (colnameS == null)
										colnameS = "";
									colnameS = colnameS.trim();

									if (colnameS.equals("") == false && listsHM.containsKey(colnameS))	{
										if (elementsS.equals("") == false)
											elementsS = elementsS + "," + colnameS;
										else
											elementsS = colnameS;

										if (questionsS.equals("") == false)
											questionsS = questionsS + ",?";
										else
											questionsS = "?";
										
									}	//	end of	if (colnameS.equals("") == false)
									
								}	//	end of	for (int cI = 1; cI <= colcntI; cI++)

								insS = "insert into lists (" + elementsS + ") values (" + questionsS + ")";

								// With no matching column there is no placeholder, and the insert
								// is skipped.
								if (insS.indexOf("?", 0) > -1)	{
									PreparedStatement rPS = dl.prepareStatement(insS, false);

									// do/while, because first() has already moved to the first
									// row.
									do	{
										for (int cI = 1; cI <= colcntI; cI++)	{
											String curcolnameS = lRS.getMetaData().getColumnLabel(cI);
											if (curcolnameS == null)
												curcolnameS = "";
											curcolnameS = curcolnameS.trim();

											// Every value is trimmed before insertion, and a SQL
											// null stays null.
											String valS = lRS.getString(cI);
											//	for users in MS the district is replaced by the first listed district
											if (curcolnameS.equals("lsdistrict") && usersStateS.equals("MS"))
												valS = tdistS;
											
											if (valS == null)
												rPS.setString(cI, null);
											else	{
												valS = valS.trim();
												rPS.setString(cI, valS);
											}

										}	//	end of	for (int cI = 1; cI...

										rPS.executeUpdate();

									}	while (lRS.next());

								}	//	end of	if (insS.indexOf("?", 0) > -1)

							}	//	end of	if (lRS != null	&& lRS.first())
							listsHM = null;

							// lists_temp is dropped after the copy; a failure of the drop is
							// ignored.
							try	{
								dl.executeUpdate(deltmpS, false);
							}	catch (Exception dropoldtmp)	{}

						}	catch (Exception recreatelists)	{
							System.out.println("in method 'alterDatabase' of scTeamUpdate, exception recreatelists is:  " + recreatelists.toString());
							new showDialog(getContentPane(), "PROBLEM CHANGING THE DATABASE 'lists' LENGTHS TO THE\n"
									+ "NEW LENGTHS.\n\n"
									+ "ERROR:\n\n" + recreatelists.toString(), true);

						}	//	end of try/catch to recreate the lists table

					}	//	end of	if (distlenOkBool == false || schlenOkBool == false)

				}	//	end of	if (eRS != null)

				// Each column is probed with a one-row select; an SQLException whose text says
				// "not found" or "does not exist" adds the column with the same type as the create
				// statement. The six probes are independent, so one failure does not stop the
				// rest.
				try	{
					String lsdistrictselS = "select lsdistrict from lists limit 1";
					try	{
						dl.executeQuery(lsdistrictselS, false);

					}	catch (SQLException test4dist)	{
						if (test4dist.toString().indexOf("not found") > -1
								|| test4dist.toString().indexOf("does not exist") > -1)	{

							try	{
								String altsqlS = "alter table lists add column lsdistrict character(6)";
								dl.executeUpdate(altsqlS, false);

							}	catch (Exception listdistalter)	{
								System.out.println("in method 'alterDatabase' of scTeamUpdate, exception listdistalter is:  " + listdistalter.toString());
								new showDialog(getContentPane(), "PROBLEM CREATING THE TEAM DATABASE ELEMENT\n"
										+ "'lsdistrict' USED TO STORE THE DISTRICT.\n", true);
							}	//	end of	try/catch to create element

						}	//	end of	if (test4dist.toString(). ...
					}	//	end of	try
				}	catch (Exception fixlsdistrict)	{
					System.out.println("in method 'alterDatabase' of scTeamUpdate, exception fixlsdistrict is:  " + fixlsdistrict.toString());

				}	//	end of	try/catch to check for existence of lsdistrict field

				try	{
					String lsschoolselS = "select lsschool from lists limit 1";
					try	{
						dl.executeQuery(lsschoolselS, false);

					}	catch (SQLException test4dsch)	{
						if (test4dsch.toString().indexOf("not found") > -1
								|| test4dsch.toString().indexOf("does not exist") > -1)	{

							try	{
								String altsqlS = "alter table lists add column lsschool character(6)";
								dl.executeUpdate(altsqlS, false);

							}	catch (Exception listschalter)	{
								System.out.println("in method 'alterDatabase' of scTeamUpdate, exception listschalter is:  " + listschalter.toString());
								new showDialog(getContentPane(), "PROBLEM CREATING THE TEAM DATABASE ELEMENT\n"
										+ "'lsschool' USED TO STORE THE SCHOOL NUMBER.\n", true);
							}	//	end of	try/catch to create element

						}	//	end of	if (test4dsch.toString(). ...
					}	//	end of	try
				}	catch (Exception fixlsschool)	{
					System.out.println("in method 'alterDatabase' of scTeamUpdate, exception fixlsschool is:  " + fixlsschool.toString());

				}	//	end of	try/catch to check for existence of lsschool field

				try	{
					String lsfloatselS = "select lsfloat1 from lists limit 1";
					try	{
						dl.executeQuery(lsfloatselS, false);	

					}	catch (SQLException test4float1)	{
						if (test4float1.toString().indexOf("not found") > -1
								|| test4float1.toString().indexOf("does not exist") > -1)	{

							try	{
								String altsqlS = "alter table lists add column lsfloat1 float";
								dl.executeUpdate(altsqlS, false);

							}	catch (Exception listalt1alter)	{
								System.out.println("in method 'alterDatabase' of scTeamUpdate, exception listalt1alter is:  " + listalt1alter.toString());
								new showDialog(getContentPane(), "PROBLEM CREATING THE TEAM DATABASE ELEMENT\n"
										+ "'lsfloat1'.\n", true);
							}	//	end of	try/catch to create element

						}	//	end of	if (test4float1.toString(). ...
					}	//	end of	try
				}	catch (Exception fixlsfloat1)	{
					System.out.println("in method 'alterDatabase' of scTeamUpdate, exception fixlsfloat1 is:  " + fixlsfloat1.toString());

				}	//	end of	try/catch to check for existence of lsfloat field

				try	{
					String lsc1selS = "select lschar1 from lists limit 1";
					try	{
						dl.executeQuery(lsc1selS, false);

					}	catch (SQLException test4c1)	{
						if (test4c1.toString().indexOf("not found") > -1
								|| test4c1.toString().indexOf("does not exist") > -1)	{

							try	{
								String altsqlS = "alter table lists add column lschar1 character(30)";
								dl.executeUpdate(altsqlS, false);

							}	catch (Exception listchar1alter)	{
								System.out.println("in method 'alterDatabase' of scTeamUpdate, exception listchar1alter is:  " + listchar1alter.toString());
								new showDialog(getContentPane(), "PROBLEM CREATING THE TEAM DATABASE ELEMENT\n"
										+ "'lschar1'.\n", true);
							}	//	end of	try/catch to create element

						}	//	end of	if (test4c1.toString(). ...
					}	//	end of	try
				}	catch (Exception fixlschar1)	{
					System.out.println("in method 'alterDatabase' of scTeamUpdate, exception fixlschar1 is:  " + fixlschar1.toString());

				}	//	end of	try/catch to check for existence of lschar1 field

				try	{
					String lsnameselS = "select lsname from lists limit 1";
					try	{
						dl.executeQuery(lsnameselS, false);

					}	catch (SQLException test4lname)	{
						if (test4lname.toString().indexOf("not found") > -1
								|| test4lname.toString().indexOf("does not exist") > -1)	{

							try	{
								String altsqlS = "alter table lists add column lsname character(10)";
								dl.executeUpdate(altsqlS, false);

							}	catch (Exception listnamealter)	{
								System.out.println("in method 'alterDatabase' of scTeamUpdate, exception listnamealter is:  " + listnamealter.toString());
								new showDialog(getContentPane(), "PROBLEM CREATING THE TEAM DATABASE ELEMENT\n"
										+ "'lsname' USED TO STORE THE TEAM NAME.\n", true);
							}	//	end of	try/catch to create element

						}	//	end of	if (test4lname.toString(). ...
					}	//	end of	try
				}	catch (Exception fixlsname)	{
					System.out.println("in method 'alterDatabase' of scTeamUpdate, exception fixlsname is:  " + fixlsname.toString());

				}	//	end of	try/catch to check for lsname field

				try	{
					String lsrectypeselS = "select lsrectype from lists limit 1";
					try	{
						dl.executeQuery(lsrectypeselS, false);

					}	catch (SQLException test4lname)	{
						if (test4lname.toString().indexOf("not found") > -1
								|| test4lname.toString().indexOf("does not exist") > -1)	{

							try	{
								String altsqlS = "alter table lists add column lsrectype character(20)";
								dl.executeUpdate(altsqlS, false);

							}	catch (Exception listtypealter)	{
								System.out.println("in method 'alterDatabase' of scTeamUpdate, exception listtypealter is:  " + listtypealter.toString());
								new showDialog(getContentPane(), "PROBLEM CREATING THE TEAM DATABASE ELEMENT\n"
										+ "'lsrectype' USED TO STORE THE ELEMENT TYPE.\n", true);
							}	//	end of	try/catch to create element

						}	//	end of	if (test4lname.toString(). ...
					}	//	end of	try
				}	catch (Exception fixlsrectype)	{
					System.out.println("in method 'alterDatabase' of scTeamUpdate, exception fixlsrectype is:  " + fixlsrectype.toString());

				}	//	end of	try/catch to check for lsrectype field
			}	catch (Exception updatelists)	{
				System.out.println("in method 'alterDatabase' of scTeamUpdate, exception updatelists is:  " + updatelists.toString());
			}	//	end of	try/catch to alter existing lists table
		}	//	end of	if (tableCreatedBool == false)

		// Final checks, run even after the repairs above. Any SQLException from a probe, whatever
		// its text, runs the matching statement through scUtility.update: add stteam, add reteam,
		// or create lists.
		String[] sql={"alter  table stu0001  add column stteam char(10);",
				"alter  table resource add column reteam char(10);",
				"create table lists ( lsdistrict char(6), lsschool char(6),   lsname char(10), lsfloat1 float, lschar1 char(30), lsrectype char(20) );"
		};
		// The stteam probe reads one row; tables without the column fail here and get it added.
		try{
			String s = "select stteam from stu0001 limit 1";
			dl.executeQuery(s, false);
		}
		catch(SQLException e){
			System.out.println(e.getMessage());
			scUtility.update(sql[0]);
		}
		try{
			String s = "select reteam from resource limit 1";
			dl.executeQuery(s, false);
		}
		catch(SQLException e){
			System.out.println(e.getMessage());
			scUtility.update(sql[1]);
		}
		try{
			String s = "select * from lists limit 1";
			dl.executeQuery(s, false);
		}
		catch(SQLException e){
			System.out.println(e.getMessage());
			scUtility.update(sql[2]);
		}
	}

	/**
	 * AUTO needs at least one team with SEL ticked; the check boxes store the text "true", so that
	 * text is what is compared. If the check itself throws, the error is printed and the dialog
	 * still opens.
	 */
	private void autoButton_actionPerformed()	{
		System.out.println("Auto button clicked.");

		try	{
			//	make sure the user selects at least one team for any
			//	auto assignment
			boolean selBool = false;
			// Row 0 is the blank row and always has SEL "false", so scanning from 0 finds only
			// real teams.
			if (teamTable != null)	{
				for (int i = 0; i < teamTable.getRowCount(); i++)	{
					String selS = teamTable.getModel().getValueAt(i,4).toString();
					if (selS == null)
						selS = "";
					selS = selS.trim();

					if (selS.equals("true"))	{
						selBool = true;
						break;
					}	//	end of	if (selS.equals("true"))
				}	//	end of	for (int i = 0; i < teamTable.getRowCount(); i++)
			}	//	end of	if (teamTable != null)

			if (selBool == false)	{
				new showDialog(getContentPane(), "You must select at least one team in the\n"
						+ "team table on the right before attempting\n"
						+ "to make the team assignments.", true);
				return;
			}	//	end of	if (selBool == false)
		}	catch (Exception testforselteams)	{
			System.out.println("in autoButton_actionPerformed, exception 'testforselteams is:  " + testforselteams.toString());
		}

		// The dialog is modal and does its work on its own thread after Begin.
		new AutoDialog().setVisible(true);
	}	//	end of	autoButton_actionPerformed

	/**
	 * Same ticked-team check as AUTO, then opens the dialog that balances teams by GPA, ethnic
	 * code and gender.
	 */
	private void autoButton2_actionPerformed()	{
		System.out.println("Auto button2 clicked.");

		try	{
			//	make sure the user selects at least one team for any
			//	auto assignment
			boolean selBool = false;
			if (teamTable != null)	{
				for (int i = 0; i < teamTable.getRowCount(); i++)	{
					String selS = teamTable.getModel().getValueAt(i,4).toString();
					if (selS == null)
						selS = "";
					selS = selS.trim();

					if (selS.equals("true"))	{
						selBool = true;
						break;
					}	//	end of	if (selS.equals("true"))
				}	//	end of	for (int i = 0; i < teamTable.getRowCount(); i++)
			}	//	end of	if (teamTable != null)

			if (selBool == false)	{
				new showDialog(getContentPane(), "You must select at least one team in the\n"
						+ "team table on the right before attempting\n"
						+ "to make the team assignments.", true);
				return;
			}	//	end of	if (selBool == false)
		}	catch (Exception testforselteams)	{
			System.out.println("in autoButton_actionPerformed, exception 'testforselteams is:  " + testforselteams.toString());
		}

		new AutoDialog2().setVisible(true);
	}

	/**
	 * Same ticked-team check, then opens the dialog where the user enters a GPA range for each
	 * ticked team.
	 */
	private void gpaButton_actionPerformed()	{
		System.out.println("Auto button clicked.");

		try	{
			//	make sure the user selects at least one team for any
			//	auto assignment
			boolean selBool = false;
			if (teamTable != null)	{
				for (int i = 0; i < teamTable.getRowCount(); i++)	{
					String selS = teamTable.getModel().getValueAt(i,4).toString();
					if (selS == null)
						selS = "";
					selS = selS.trim();

					if (selS.equals("true"))	{
						selBool = true;
						break;
					}	//	end of	if (selS.equals("true"))
				}	//	end of	for (int i = 0; i < teamTable.getRowCount(); i++)
			}	//	end of	if (teamTable != null)

			if (selBool == false)	{
				new showDialog(getContentPane(), "You must select at least one team in the\n"
						+ "team table on the right before attempting\n"
						+ "to make the team assignments.", true);
				return;
			}	//	end of	if (selBool == false)
		}	catch (Exception testforselteams)	{
			System.out.println("in autoButton_actionPerformed, exception 'testforselteams is:  " + testforselteams.toString());
		}

		// The dialog's rows come from the ticked teams, so the check above keeps its table from
		// being empty.
		new GpaAssignmentDialog().setVisible(true);
	}	//	end of	gpaButton_actionPerformed

	/**
	 * Runs the setup box on a new thread so this button handler returns at once; the modal box
	 * then blocks only that thread, and a confirmed setup reloads both tables.
	 */
	private void setupButton_actionPerformed(ActionEvent e) {
		Runnable r=new Runnable(){
			@Override
			public void run(){
                if (!showSetupBox()) return;

			}
		};
		new Thread(r).start();
	}

	/**
	 * Handles a click in the team table. Column 0 on a team row deletes that team after prompts.
	 * Any other column writes that team to every marked row of the visible tab, and row 0 instead
	 * clears the marked rows' teams after a confirmation.
	 */
	private synchronized void teamTable_mouseReleased(MouseEvent e) {
		int row = teamTable.getSelectedRow();
		int col = teamTable.getSelectedColumn();
		if (row < 0)
			return;
		String student_column = "";
		student_column = "TEAM";
		int tmpI = studentTable.getColumnModel().getColumnIndex(student_column);

		// The sorters' editing flags stay set while this handler changes cells, and are cleared on
		// its normal exits.
		teamSorter.editing = true;
		resourceSorter.editing = true;
		studentSorter.editing = true;
		// Clicks during a team table rebuild are ignored.
		if (isInitializingTeamTable)
			return;
		if (col >= 0 && row >= 0) {
			String team = "";
			int countstu = 0;
			int countreso = 0;
			String cS = "";
			PreparedStatement sPS;
			ResultSet sRS;
			String cntS;
			// Team name from column 1 of the clicked row; row 0 gives the blank name.
			try {
				team = teamTable.getModel().getValueAt(row, 1).toString();
			} catch (Exception e2) {
				// only comes from attempting to click on the top line of
				// table.
				System.out.println("Top line clicked.");
				System.out.println("exception e2 is:  " + e2.toString());
			}
			try {
				// Database counts for this team: students of this year, district and school whose
				// stldate is null or after scUtility.getLDate(). These counts, not the on-screen
				// ones, decide whether a delete asks about members.
				cS = "select count(recnum) as cnt from stu0001 where styear=? and stdistrict=? and stschool=? and stteam=? and (stldate is null or stldate > '"
						+ scUtility.getLDate() + "')";
				sPS = dl.prepareStatement(cS, false);
				sPS.setString(1, year);
				sPS.setString(2, district);
				sPS.setString(3, school);
				sPS.setString(4, team);
				sRS = sPS.executeQuery();
				cntS = "";
				if (sRS != null && sRS.first()) {
					cntS = sRS.getString("cnt");
				}
				sPS = null;
				sRS = null;
				if (cntS == null)
					cntS = "";
				cntS = cntS.trim();
				// An empty count text becomes 0, so parseInt does not fail.
				if (cntS.equals(""))
					cntS = "0";
				countstu = Integer.parseInt(cntS);
			} catch (Exception countstuteam) {
				System.out.println("in method 'teamTable_mouseReleased', exception countstuteam is:  "
						+ countstuteam.toString());
			}
			try {
				cS = "select count(recnum) as cnt from resource where reyear=? and redistrict=? and reschool=? and reteam=?";
				sPS = dl.prepareStatement(cS, false);
				sPS.setString(1, year);
				sPS.setString(2, district);
				sPS.setString(3, school);
				sPS.setString(4, team);
				sRS = sPS.executeQuery();
				cntS = "";
				if (sRS != null && sRS.first()) {
					cntS = sRS.getString("cnt");
				}
				sPS = null;
				sRS = null;
				if (cntS == null)
					cntS = "";
				cntS = cntS.trim();
				if (cntS.equals(""))
					cntS = "0";
				countreso = Integer.parseInt(cntS);
			} catch (Exception countresoteam) {
				System.out.println("in method 'teamTable_mouseReleased', exception countresoteam is:  "
						+ countresoteam.toString());
			}

			int n, m;
			// Column 0 is the delete cell; on row 0 it does nothing but reset the flags.
			if (col == 0) {
				if (row > 0) {
					// delete column
					doTeamTableChangedEvent = false;
					// Count writes during the delete are not user edits, so change handling is
					// already off at this point.
					n = scUtility.confirm("Are you sure you wish to delete team: " + team + " ?");
					if (n == JOptionPane.YES_OPTION) {
						// Removing members only changes rows loaded on screen: marked rows first
						// get their stored team back so they can be matched, then each row with
						// this team gets a blank team in the database, the table and the undo map.
						// Students of the team outside the current filters keep it in the
						// database.
						if (countstu > 0) {
							m = scUtility.confirm(
									"Student Error: There are (" + (countstu) + ") students in team: " + team
											+ ".\nDo you wish to remove them from this team?");
							if (m == JOptionPane.YES_OPTION) {
								int size = studentTable.getRowCount();
								DisplayMessage dm = new DisplayMessage("Clearing the students' team...");
								for (int i = 0; i < size; i++) {
									String studentTeam = studentTable
											.getValueAt(i, studentTable.getColumnModel().getColumnIndex("TEAM"))
											.toString();
									String sidno = studentTable
											.getValueAt(i, studentTable.getColumnModel().getColumnIndex("SIDNO"))
											.toString();
									if (sidno == null)
										sidno = "";
									sidno = sidno.trim();
									if (studentTeam == null)
										studentTeam = "";
									// A marked row is matched on its stored team, so a marked
									// member is still cleared.
									if (studentTeam.equals("     X")) {
										studentTable.setValueAt(stuUndoMap.get(sidno), i,
												studentTable.getColumnModel().getColumnIndex("TEAM"));
										studentTeam = studentTable
												.getValueAt(i, studentTable.getColumnModel().getColumnIndex("TEAM"))
												.toString();
										if (studentTeam == null)
											studentTeam = "";
									}
									// The database write happens before the cell changes, so the
									// table never shows a blank team that was not stored.
									if (studentTeam.equals(team)) {
										updateStuTeam(sidno, "");
										studentTable.setValueAt("", i,
												studentTable.getColumnModel().getColumnIndex("TEAM"));
										try {
											if (stuUndoMap.containsKey(sidno))
												stuUndoMap.remove(sidno);
											stuUndoMap.put(sidno, "");
										} catch (Exception upstuundoHash) {
											System.out
													.println(
															"inside of teamTable_mouseReleased code, exception 'upstuundoHash' is:  "
																	+ upstuundoHash.toString());
										}
									}
								}
								try {
									dm.setVisible(false);
									dm = null;
								} catch (Exception rmdm) {

								}
							}
						}
						// Same clearing for section rows, matched on the SECTION text without
						// trimming.
						if (countreso > 0) {
							m = scUtility.confirm("Resource Error: There are (" + (countreso) + ") SECTIONS in team: "
									+ team + ".\nDo you wish to remove them from this team?");
							if (m == JOptionPane.YES_OPTION) {
								int size = resourceTable.getRowCount();
								DisplayMessage dm = new DisplayMessage("Clearing the master schedule's team...");
								for (int i = 0; i < size; i++) {
									String resourceTeam = resourceTable
											.getValueAt(i, resourceTable.getColumnModel().getColumnIndex("TEAM"))
											.toString();
									String section = resourceTable
											.getValueAt(i, resourceTable.getColumnModel().getColumnIndex("SECTION"))
											.toString();
									if (section == null)
										section = "";
									if (resourceTeam == null)
										resourceTeam = "";
									if (resourceTeam.equals("     X")) {
										resourceTable.setValueAt(resoUndoMap.get(section), i,
												resourceTable.getColumnModel().getColumnIndex("TEAM"));
										resourceTeam = resourceTable
												.getValueAt(i, resourceTable.getColumnModel().getColumnIndex("TEAM"))
												.toString();
										if (resourceTeam == null)
											resourceTeam = "";
									}
									if (resourceTeam.equals(team)) {
										updateResTeam(section, "");
										resourceTable.setValueAt("", i,
												resourceTable.getColumnModel().getColumnIndex("TEAM"));
										try {
											if (resoUndoMap.containsKey(section))
												resoUndoMap.remove(section);
											resoUndoMap.put(section, "");
										} catch (Exception upresoundoHash) {
											System.out
													.println(
															"inside of teamTable_mouseReleased code, exception 'upresoundoHash' is:  "
																	+ upresoundoHash.toString());
										}
									}
								}
								try {
									dm.setVisible(false);
									dm = null;
								} catch (Exception rmdm) {

								}
							}
						}
						// The lists row is deleted even when the user chose to keep the members,
						// so those rows keep a team name that is no longer in the team list.
						deleteTeam(team);
						initTeamTable(false, "", "false");
						initCounts();
					}
				}
				// Every path through the delete branch ends here, so the flags are reset whatever
				// was answered.
				teamSorter.editing = false;
				resourceSorter.editing = false;
				studentSorter.editing = false;
				doTeamTableChangedEvent = true;
				return;
			}
			// Any other column on a team row means "assign this team"; row 0 gives "" and so
			// clears teams.
			if (row > 0)
				team = teamTable.getModel().getValueAt(row, 1).toString();
			else
				team = "";
			if (tabbedPane.getSelectedIndex() == 0) {
				int size = studentTable.getRowCount();
				boolean clearTeamsBool = false;
				String sS = "";
				int selectedValue;
				// The row 0 confirmation is asked once, at the first marked row; with no marked
				// rows there is no prompt and nothing changes.
				if (row == 0) {
					// clear stuent teams
					try {
						for (int tI = 0; tI < size; tI++) {
							sS = studentTable.getValueAt(tI, studentTable.getColumnModel().getColumnIndex("TEAM"))
									.toString();
							if (sS.equals("     X")) {
								selectedValue = JOptionPane.showConfirmDialog(getContentPane(),
										"DO YOU WISH TO CLEAR THE SELECTED STUDENTS`\nTEAM ASSIGNMENTS ?",
										"Clear Student Team Prompt", JOptionPane.YES_NO_OPTION,
										JOptionPane.QUESTION_MESSAGE);
								if (selectedValue == JOptionPane.YES_OPTION)
									clearTeamsBool = true;
								break;
							}
						}
					} catch (Exception testselstus) {
						System.out.println("in method 'teamTable_mouseReleased', exception testselstus is:  "
								+ testselstus.toString());
						System.out.println("was trying to test for selected students");
					}
				}
				// Every marked row gets the team in the table, the database and the undo map; for
				// example, team A showing 10 with three marked rows ends at 13.
				DisplayMessage dm = new DisplayMessage("Updating the student records...");
				for (int i = 0; i < size; i++) {
					String checkedValue = studentTable.getValueAt(i, studentTable.getColumnModel().getColumnIndex("TEAM"))
							.toString();
					String sidno = studentTable.getValueAt(i, studentTable.getColumnModel().getColumnIndex("SIDNO"))
							.toString();
					if (sidno == null)
						sidno = "";
					sidno = sidno.trim();
					// Row 0 writes only after the user confirmed the clear; a team row writes
					// without asking.
					if (checkedValue.equals("     X")
							&& (row > 0 || (row == 0 && clearTeamsBool == true))) {
						studentTable.setValueAt(team, i,
								studentTable.getColumnModel().getColumnIndex("TEAM"));
						updateStuTeam(sidno, team);
						try {
							if (stuUndoMap.containsKey(sidno))
								stuUndoMap.remove(sidno);
							stuUndoMap.put(sidno, team);
						} catch (Exception upstuundoHash) {
							System.out.println("inside of teamTable_mouseReleased code, exception 'upstuundoHash' is:  "
									+ upstuundoHash.toString());
						}
						// The count rises by one per assigned row; marking had lowered the old
						// team's count, so the totals stay in step.
						if (row > 0) {
							int count = Integer
									.parseInt(teamTable.getModel().getValueAt(row, 2).toString());
							doTeamTableChangedEvent = false;
							teamTable.getModel().setValueAt(String.valueOf(count + 1), row, 2);
						}
					}
				}
				try {
					dm.setVisible(false);
					dm = null;
				} catch (Exception rmdm) {

				}
				// The selection is cleared after assignment, so the next click starts fresh.
				studentTable.removeRowSelectionInterval(0, size - 1);
			} else if (tabbedPane.getSelectedIndex() == 1) {
				int size = resourceTable.getRowCount();
				boolean clearTeamsBool = false;
				int selectedValue;
				String sS = "";
				if (row == 0) {
					// clear master schedule teams
					try {
						for (int tI = 0; tI < size; tI++) {
							sS = resourceTable.getValueAt(tI, resourceTable.getColumnModel().getColumnIndex("TEAM"))
									.toString();
							if (sS.equals("     X")) {
								selectedValue = JOptionPane.showConfirmDialog(getContentPane(),
										"DO YOU WISH TO CLEAR THE SELECTED MASTER SCHEDULES`\nTEAM ASSIGNMENTS ?",
										"Clear Master Schedule Team Prompt", JOptionPane.YES_NO_OPTION,
										JOptionPane.QUESTION_MESSAGE);
								if (selectedValue == JOptionPane.YES_OPTION)
									clearTeamsBool = true;
								break;
							}
						}
					} catch (Exception testselreso) {
						System.out.println("in method 'teamTable_mouseReleased', exception testselreso is:  "
								+ testselreso.toString());
						System.out.println("was trying to test for selected master schedule records");
					}
				}
				DisplayMessage dm = new DisplayMessage("Updating the master schedule records...");
				for (int i = 0; i < size; i++) {
					String checkedValue = resourceTable.getValueAt(i, resourceTable.getColumnModel().getColumnIndex("TEAM"))
							.toString();
					String section = resourceTable.getValueAt(i, resourceTable.getColumnModel().getColumnIndex("SECTION"))
							.toString();
					// Same assignment for sections, keyed by SECTION, raising the Sections count
					// in column 3.
					if (checkedValue.equals("     X")
							&& (row > 0 || (row == 0 && clearTeamsBool == true))) {
						resourceTable.setValueAt(team, i, resourceTable.getColumnModel().getColumnIndex("TEAM"));
						updateResTeam(section, team);
						try {
							if (resoUndoMap.containsKey(section))
								resoUndoMap.remove(section);
							resoUndoMap.put(section, team);
						} catch (Exception upresoundoHash) {
							System.out.println("inside of teamTable_mouseReleased code, exception 'upresoundoHash' is:  "
									+ upresoundoHash.toString());
						}
						if (row > 0) {
							int count = Integer
									.parseInt(teamTable.getModel().getValueAt(row, 3).toString());
							doTeamTableChangedEvent = false;
							teamTable.getModel().setValueAt(String.valueOf(count + 1), row, 3);
						}
					}
				}
				try {
					dm.setVisible(false);
					dm = null;
				} catch (Exception rmdm) {

				}
			}
			// After a click on row 0 its name cell is opened for typing, ready for a new team
			// name.
			if (row == 0) {
				try {
					teamTable.editCellAt(0, 1);
				} catch (Exception seteditmode) {
					System.out.println("inside of teamTable_mouseReleased code, exception 'seteditmode' is:  "
							+ seteditmode.toString());
					System.out.println("was trying to auto set to edit mode in team name cell on row zero");
				}
			}
			teamSorter.editing = false;
			resourceSorter.editing = false;
			studentSorter.editing = false;
			studentTable.repaint();
			studentTable.revalidate();
			resourceTable.repaint();
			resourceTable.revalidate();
			// Change handling is switched back on once all count writes are done.
			doTeamTableChangedEvent = true;
			return;
		} else {
			teamSorter.editing = false;
			resourceSorter.editing = false;
			studentSorter.editing = false;
			return;
		}
	}

	/**
	 * Toggles the marker on the selected section rows and moves the Sections count of the teams
	 * involved, as studentTable_mouseReleased does for students.
	 */
	private synchronized void resourceTable_mouseReleased(MouseEvent e) {
		int[] rows = resourceTable.getSelectedRows();
		int[] cols = resourceTable.getSelectedColumns();
		int rowCount = rows.length;
		int colCount = cols.length;

		resourceSorter.editing = true;
		// Count writes below must not be taken for team edits.
		doTeamTableChangedEvent = false;

		// The row under the pointer, from the click height; for example, y = 95 with rows 16
		// pixels high gives row 5.
		int row = e.getY() / resourceTable.getRowHeight();
		int count = 0;
		for (int i = 0; i < rowCount; i++) {
			String val = resourceTable.getValueAt(rows[i], resourceTable.getColumnModel().getColumnIndex("TEAM")).toString();
			String section = resourceTable.getValueAt(rows[i], resourceTable.getColumnModel().getColumnIndex("SECTION")).toString();
			// Without Control every selected row toggles; with Control only the row under the
			// pointer does, so rows toggled by earlier clicks stay as they are.
			if (e.isControlDown() == false || rows[i] == row) {
				// Unmarking puts back the team from resoUndoMap and adds one to that team's count,
				// with a negative count treated as 0.
				if (val.equalsIgnoreCase("     X")) {
					int sectioncolI = resourceTable.getColumnModel().getColumnIndex("SECTION");
					String tmpteamS = "";
					if (sectioncolI > -1) {
						String sectionS = resourceTable.getValueAt(rows[i], sectioncolI).toString();
						if (sectionS == null)
							sectionS = "";
						sectionS = sectionS.trim();
						tmpteamS = resoUndoMap.get(sectionS).toString();
						if (tmpteamS == null)
							tmpteamS = "";
						tmpteamS = tmpteamS.trim();
						resourceTable.setValueAt(tmpteamS, rows[i], resourceTable.getColumnModel().getColumnIndex("TEAM"));
					}
					String restoreTeamS = resourceTable.getValueAt(rows[i], resourceTable.getColumnModel().getColumnIndex("TEAM"))
							.toString();
					if (restoreTeamS == null)
						restoreTeamS = "";
					restoreTeamS = restoreTeamS.trim();
					// Row 0 of the team table is the blank row, so the scan starts at 1.
					for (int j = 1; j < teamModel.getRowCount(); j++) {
						String team = teamTable.getModel().getValueAt(j, 1).toString();
						if (team.equals(restoreTeamS)) {
							count = Integer.parseInt(teamTable.getModel().getValueAt(j, 3).toString());
							if (count < 0)
								count = 0;
							count++;
							teamTable.getModel().setValueAt(String.valueOf(count), j, 3);
						}
					}
				} else {
					// Marking lowers the current team's count by one, never below 0, then writes
					// the marker.
					int size = teamModel.getRowCount();
					for (int j = 1; j < size; j++) {
						String team = teamTable.getModel().getValueAt(j, 1).toString();
						if (val.equals(team)) {
							count = Integer.parseInt(teamTable.getModel().getValueAt(j, 3).toString());
							count = count <= 0 ? 0 : count - 1;
							teamTable.getModel().setValueAt(String.valueOf(count), j, 3);
						}
					}
					resourceTable.setValueAt("     X", rows[i], resourceTable.getColumnModel().getColumnIndex("TEAM"));
				}
			}
		}
		resourceTable.repaint();
		resourceSorter.editing = false;
	}

	/**
	 * Toggles the marker on the selected student rows and moves the Students count of the teams
	 * involved; for example, clicking a row of team A with count 12 marks it and shows 11, and
	 * clicking it again restores A and 12.
	 */
	private synchronized void studentTable_mouseReleased(MouseEvent e) {
		int row = studentTable.getSelectedRow();
		if (row < 0)
			return;
		int[] rows = studentTable.getSelectedRows();
		int[] cols = studentTable.getSelectedColumns();
		// Flipped here and flipped back at the end, so the flag ends as it started.
		doTeamTableChangedEvent = !doTeamTableChangedEvent;
		studentSorter.editing = true;
		int rowCount = rows.length;
		int colCount = cols.length;
		int count = 0;
		int teamCol = studentTable.getColumnModel().getColumnIndex("TEAM");

		for (int i = 0; i < rowCount; i++) {
			String val = studentTable.getValueAt(rows[i], teamCol).toString();
			String sidno = studentTable.getValueAt(rows[i], studentTable.getColumnModel().getColumnIndex("SIDNO"))
					.toString();
			// With Control held only the row returned by getSelectedRow, the lowest selected
			// index, toggles; other selected rows stay as they are.
			if (e.isControlDown() == false || rows[i] == row) {
				// A marked row gets its stored team from stuUndoMap, looked up by trimmed SIDNO.
				if (val.equalsIgnoreCase("     X")) {
					int sidnocolI = studentTable.getColumnModel().getColumnIndex("SIDNO");
					if (sidnocolI > -1) {
						String sidnoS = studentTable.getValueAt(rows[i], sidnocolI).toString();
						if (sidnoS == null)
							sidnoS = "";
						sidnoS = sidnoS.trim();
						studentTable.setValueAt(stuUndoMap.get(sidnoS), rows[i], teamCol);
					}
					String restoreTeamS = studentTable.getValueAt(rows[i], teamCol).toString();
					if (restoreTeamS == null)
						restoreTeamS = "";
					restoreTeamS = restoreTeamS.trim();
					for (int j = 1; j < teamModel.getRowCount(); j++) {
						String team = teamTable.getModel().getValueAt(j, 1).toString();
						if (team.equals(restoreTeamS)) {
							count = Integer.parseInt(teamTable.getModel().getValueAt(j, 2).toString());
							if (count < 0)
								count = 0;
							count++;
							teamTable.getModel().setValueAt(String.valueOf(count), j, 2);
						}
					}
				} else {
					// An unmarked row lowers its team's count, never below 0, and is then marked.
					int size = teamModel.getRowCount();
					for (int j = 1; j < size; j++) {
						String team = teamTable.getModel().getValueAt(j, 1).toString();
						if (val.equals(team)) {
							count = Integer.parseInt(teamTable.getModel().getValueAt(j, 2).toString());
							count = count <= 0 ? 0 : count - 1;
							teamTable.getModel().setValueAt(String.valueOf(count), j, 2);
						}
					}
					studentTable.setValueAt("     X", rows[i], teamCol);

				}
			}
		}
		studentSorter.editing = false;
		// Restores the flag flipped at the start.
		doTeamTableChangedEvent = !doTeamTableChangedEvent;
	}

	/**
	 * Adds a lists row of type 'team' for the current district and school, unless teamUndoVector
	 * already holds the same trimmed name. Returns the insert count, which is 0 for a blank,
	 * duplicate or failed insert. Every non-blank call ends by rebuilding the team table, which
	 * also rebuilds teamUndoVector.
	 */
	private synchronized int insertTeam(String name, boolean showError) {
		if (name.trim().equalsIgnoreCase("")) {
			scUtility.error("No name was specified for team.");
			return 0;
		}
		// Loaded names sit in teamUndoVector at the same positions as team rows; index 0 is the
		// blank row and is skipped.
		int size = teamTable.getRowCount();
		boolean found = false;
		String search;
		for (int i = 1; i < size; i++) {
			search = teamUndoVector.elementAt(i).toString();
			search = search == null ? "" : search.trim();
			if (name.trim().equals(search.trim())) {

				found = true;
				break;
			}
		}
		// A duplicate returns 0 with or without a message, so a rename to an existing name never
		// goes ahead.
		if (found && showError) {
			scUtility.error("Team: '" + name + "' already exists.");
			return 0;
		} else if (found)
			return 0;
		int n = 0;
		try {
			String sql = "insert into lists (lsdistrict, lsschool, lsname, lsrectype) values (?, ?, ?, ?)";
			PreparedStatement insertTeamPS = null;
			try {
				insertTeamPS = dl.prepareStatement(sql, false);
			} catch (SQLException e) {
				scUtility.error("scTeamUpdate.initStmts-" + e);
			}
			if (district == null)
				district = "";
			if (school == null)
				school = "";
			if (name == null)
				name = "";

			// Cut to the widths in the lists definition: district 6, school 6, name 10. The
			// district and school fields themselves keep the cut values.
			district = mutil.trimData(district, 6);
			school = mutil.trimData(school, 6);
			name = mutil.trimData(name, 10);

			insertTeamPS.setString(1, district);
			insertTeamPS.setString(2, school);
			insertTeamPS.setString(3, name);
			// The record type 'team' separates team rows from any other kind of row in lists.
			insertTeamPS.setString(4, "team");
			n = insertTeamPS.executeUpdate();
		} catch (SQLException e) {
			scUtility.error(e);
			n = 0;
		}
		// Rebuilds after every non-blank attempt, so the table matches lists even when the insert
		// failed.
		initTeamTable(false, "", "false");
		return n;
	}

	/**
	 * Deletes the lists row for this district, school and name with type 'team'; student and
	 * section teams in the database are left alone. Also drops the name from the SEL memory, so a
	 * team added again later starts unticked.
	 */
	synchronized void deleteTeam(String name) {
		try {
			if (name == null)
				name = "";
			name = name.trim();
			// The name is trimmed but not cut to 10, so only names that fit the column match a
			// stored row.
			String sql = "delete from lists where lsdistrict = ? and lsname = ?  and lsschool = ? and lsrectype = 'team' ";
			PreparedStatement deleteTeamPS = null;
			try {
				deleteTeamPS = dl.prepareStatement(sql, false);
			} catch (Exception e) {
				scUtility.error("scTeamUpdate.initStmts-" + e);
			}
			if (district == null)
				district = "";
			if (school == null)
				school = "";
			if (name == null)
				name = "";

			deleteTeamPS.setString(1, district);
			deleteTeamPS.setString(2, name);
			deleteTeamPS.setString(3, school);
			deleteTeamPS.executeUpdate();
			try {
				// Removes the team's saved SEL state.
				if (teamSelBoolHM != null && teamSelBoolHM.containsKey(name)) {
					do {
						teamSelBoolHM.remove(name);
					} while (teamSelBoolHM.containsKey(name));
				}
			} catch (Exception removeteamselection) {
				System.out.println("in method deleteTeam, exception removeteamselection is:  "
						+ removeteamselection.toString());
			}
		} catch (SQLException e) {
			scUtility.error(e);
		}
		studentTable.repaint();
		resourceTable.repaint();
	}

	/**
	 * Writes one student's team for the current year, district and school, matched by sidno. The
	 * team passes through trimData with width 10 (stteam is char(10)), "" clears it, and errors go
	 * to scUtility.error.
	 */
	void updateStuTeam(String sidno, String team)
	{

		try
		{

			// Matched by year, district, school and sidno, so only that student's record for the
			// chosen year changes.
			String sql = "update stu0001 set stteam = ? where styear=? and stdistrict = ? and stschool=? and stsidno =?";

			PreparedStatement updateStuTeamPS = null;
			try
			{	updateStuTeamPS = dl.prepareStatement(sql,false);
			} 
			catch (SQLException e)
			{	scUtility.error("scTeamUpdate.initStmts-"+e);
			}


			if ( sidno == null ) { sidno = ""; }
			if ( team == null ) { team = ""; }
			//FURTHER TRIM THE TEAM DATA HERE OUT OF PRECAUTION
			team = mutil.trimData( team, 10 );

               updateStuTeamPS.setString( 1, team );
               updateStuTeamPS.setString( 2, year );
               updateStuTeamPS.setString( 3, district );
               updateStuTeamPS.setString( 4, school );
               updateStuTeamPS.setString( 5, sidno );

                                        updateStuTeamPS.executeUpdate();
		}
		catch (Exception e)
		{

                scUtility.error( e );
		}

		return;
	}

	/**
	 * Writes one section's team for the current year, district and school, matched by section
	 * number; the team gets the same width-10 treatment, and errors go to scUtility.error.
	 */
	void updateResTeam(String section, String team)
	{

		try
		{

				// The section number is passed exactly as shown in the table, without trimming.
				String sql = "update resource set reteam = ? WHERE reyear=? and redistrict=? and reschool=? and resection = ?";

				PreparedStatement updateResTeamPS = null;
				try
				{	updateResTeamPS = dl.prepareStatement(sql,false);
				} 
				catch (SQLException e)
				{	scUtility.error("scTeamUpdate.initStmts-"+e);
				}
				
				if ( section == null ) { section = ""; }
				if ( team == null ) { team = ""; }
				team = mutil.trimData( team, 10 );

				updateResTeamPS.setString( 1, team );
				updateResTeamPS.setString( 2, year );
				updateResTeamPS.setString( 3, district );
				updateResTeamPS.setString( 4, school );
				updateResTeamPS.setString( 5, section );
	
				updateResTeamPS.executeUpdate();

		}
		catch (SQLException sqex)
		{
			scUtility.error( sqex );
		}

		return;

	}

     /**
      * Builds and shows the modal setup box, then copies its choices into the filter fields,
      * reloads both lists and rebuilds the team table. Returns false when the user cancels or
      * anything throws, and true after a reload. The first call runs on the constructor's thread;
      * later calls run on a new thread from the SETUP button.
      */
     private boolean showSetupBox()
     {
          try
          { try
               { scu = new scUtility(); }
            catch ( Exception initscu )
              { System.out.println("in initDialog of showSetupBox, exception 'initscu' is:  " + initscu.toString()); }

               // Options by position: 0 null, 1 grade from, 2 grade to, 3 GPA type, 4 and 5
               // gender, 6 and 7 ethnic, 8 sped, 9 sped only, 10 team. setupDlg.components is
               // indexed by these same positions below, while setupDlg.values is one lower.
               Vector options = new Vector();
               new Vector();
               options.addElement( null );

               //ADD IN COMBO BOX WITH GRADE FROM INFORMATION//
			Vector gdVec = scUtility.getGrades( false );

               String toolTip =  "The lower bound for the grade range.";
               // Each option is a label, a control kind, the choices, a tooltip and a Float passed
               // to the setup box.
               options.addElement( new Object[] { "Grade From                                      ", "COMBO", gdVec, toolTip, new Float( 0.5f ) } );
               //ADD IN COMBO BOX WITH GRADE TO INFORMATION//
               toolTip =  "The upper bound for the grade range.";
               options.addElement( new Object[] { "Grade To                                           ", "COMBO", gdVec, toolTip, new Float( 0.5f ) } );


			Vector vec = new Vector();

			// GPA type choices: P1 to P6, S1 to S4, then F1, F2 and CUMULATIVE, 13 entries in all.
			for(int i=1;i<=6;i+=1)
				vec.add("P"+i);
			for(int j=1;j<=4;j+=1)
				vec.add("S"+j);

               vec.add("F1");
               vec.add("F2");
               vec.add("CUMULATIVE");


               toolTip         =  "GPA type.";
               options.addElement( new Object[] { "            GPA Type", "COMBO", vec, toolTip, new Float( 0.5f ) } );
		  		//ADD IN COMBO BOX WITH GENDER FROM INFORMATION//
		  		toolTip =  "Select starting gender.";

          		// Gender choices are only F and M; picking the same letter on both ends keeps that
          		// gender only.
          		Vector gV = new Vector(1,1);
          		gV.addElement( "F" );
          		gV.addElement( "M" );

          		options.addElement( new Object[] { "Gender From", "COMBO", gV, toolTip, new Float( 0.5f ) } );
		  		//ADD IN COMBO BOX WITH GENDER TO INFORMATION//
		  		toolTip =  "Select ending gender.";
          		options.addElement( new Object[] { "Gender To", "COMBO", gV, toolTip, new Float( 0.5f ) } );

		  		//ADD IN COMBO BOX WITH ETHNIC FROM INFORMATION//
		     	ethV = new Vector(1,1);

               // If the manual list cannot be read, ethV becomes an empty vector and both ethnic
               // combos are empty.
               try
               {	manualReader mr = new manualReader();
                   ethV = mr.getVector( "ethnic2010" );
                   mr = null;
               }
               catch ( Exception getmaneths ) { getmaneths.printStackTrace(); System.out.println("was trying to read in ethnic codes from the manual"); }

               // Keeps the ethnic combos and load's index lookups working on a vector even after a
               // failed read.
               if ( ethV == null ) { ethV = new Vector(1,1); }

		  		toolTip =  "Select starting ethnic.";
          		options.addElement( new Object[] { "Ethnic From", "COMBO", ethV, toolTip, new Float( 0.5f ) } );

		  		//ADD IN COMBO BOX WITH ETHNIC TO INFORMATION//
		  		toolTip =  "Select ending ethnic.";
          		options.addElement( new Object[] { "Ethnic To", "COMBO", ethV, toolTip, new Float( 0.5f ) } );

		  		//ADD IN CHECK BOX WITH INCLUDE SPED INFORMATION//
		  		toolTip =  "Select to include special ed.";
          		options.addElement( new Object[] { "Include Sped", "CHECK", null, toolTip, new Float( 0.5f ) } );

		  		//ADD IN CHECK BOX WITH INCLUDE ONLY SPED INFORMATION//
		  		toolTip =  "Select to include special ed only.";
          		options.addElement( new Object[] { "Include Only Sped", "CHECK", null, toolTip, new Float( 0.5f ) } );

		     	//ADD IN COMBO BOX WITH STARTING TEAM
				Vector mteamV = getTeams( true, true, year, district, school );
				// getTeams has already put ALL TEAMS and NOT ASSIGNED at the top, so the combo
				// offers both filters.
				if ( mteamV == null )
				{ mteamV = new Vector(1,1); }

                   if ( mteamV.size() < 1 )
                   { mteamV.addElement( "" ); }

		  		toolTip =  "Select starting team for students.";
                   options.addElement( new Object[] { "                       Student Team", "COMBO", mteamV, toolTip, new Float( 0.5f ) } );

          		scUtility.initUI();
          		// Built between initUI and resetUI; setupInfo supplies the starting district,
          		// school and year.
          		setupDlg = new scSetupBox( this, master, "Setup", setupInfo, 8, options, 370, "scTeamUpdate" );

                   try
                   {	setupDlg.year = year;
                       setupDlg.yearComboBox.setSelectedItem( year );
                   }
                   catch ( Exception setdefyr )
                   { setdefyr.printStackTrace(); }

                   //TAKE THE SETUP BOX'S OWN LISTENERS OFF THE YEAR AND DISTRICT COMBOS
                   try
                   { setupDlg.yearComboBox.removeActionListener( setupDlg ); }
                   catch ( Exception ract )
                   { ract.printStackTrace(); }

                   try
                   { setupDlg.districtComboBox.removeActionListener( setupDlg ); }
                   catch ( Exception ract )
                   { ract.printStackTrace(); }

                   // First replacement year listener: refreshes districts and schools with
                   // settingYrBool set, so the district listener skips the nested refresh. A
                   // second year listener added further down also runs on every change.
                   setupDlg.yearComboBox.addActionListener( new ActionListener(){
                      public void actionPerformed( ActionEvent e )
                      {    try
                           {    settingYrBool = true;
                                refreshdistcombos();
                                refreshschcombos();
                                settingYrBool = false;
                           }
                           catch ( Exception getnewyrex )
                           { getnewyrex.printStackTrace(); }
                      }
                   });

                   // First replacement district listener: refreshes schools unless a year change
                   // is already doing so.
                   setupDlg.districtComboBox.addActionListener( new ActionListener(){
                      public void actionPerformed( ActionEvent e )
                      {    try
                           {    if ( settingYrBool ) return;
                                refreshschcombos();
                           }
                           catch ( Exception getnewyrex )
                           { getnewyrex.printStackTrace(); }
                      }
                   });

                   // Fills the district, school and team combos for the starting year before the
                   // box is shown.
                   refreshdistcombos();
                   refreshschcombos();
                   refreshteamcombo();

                   // The secadd object is released; permission was already copied into Permit.
                   thisAdd = null;

                   //SIZE THE SETUP COMBOS AND PRESET THEM WITH THE PREVIOUS SELECTIONS
                   try
                   {    miscComboBox fBox = (miscComboBox) setupDlg.components.elementAt( 4 );
                        // Combo positions follow the options vector: 4 and 5 are the gender
                        // combos, set to the last chosen letters.
                        fBox.setPreferredSize( new Dimension( 270, 23 ) );
                        if ( genderFromS == null ) { genderFromS = ""; }
                        genderFromS = genderFromS.trim();
                        fBox.setSelectedItem( genderFromS );
                   }
                   catch ( Exception sizefbox )
                   { sizefbox.printStackTrace(); }

                   try
                   {    miscComboBox tBox = (miscComboBox) setupDlg.components.elementAt( 5 );
                        tBox.setPreferredSize( new Dimension( 270, 23 ) );
                        if ( genderToS == null ) { genderToS = ""; }
                        genderToS = genderToS.trim();
                        tBox.setSelectedItem( genderToS );
                   }
                   catch ( Exception sizetbox )
                   { sizetbox.printStackTrace(); }

                   // Ethnic presets use only the code before the first space, which setComboValue
                   // matches against each item's first word; the default ethToS gives "4".
                   try
                   {    miscComboBox fBox = (miscComboBox) setupDlg.components.elementAt( 6 );
                        fBox.setPreferredSize( new Dimension( 270, 23 ) );
                        if ( ethFromS == null ) { ethFromS = ""; }
                        ethFromS = ethFromS.trim();
                        String charS = "";
                        // A value without a space leaves charS blank, and setComboValue then finds
                        // no match and selects index 0.
                        if ( ( ! ethFromS.equals( "" ) ) && ( ethFromS.indexOf( " ", 0 ) > -1 ) )
                        { charS = ethFromS.substring( 0, ethFromS.indexOf( " ", 0 ) ); }
                        setComboValue( fBox, charS );
                   }
                   catch ( Exception sizefbox )
                   { sizefbox.printStackTrace(); }

                   try
                   {    miscComboBox tBox = (miscComboBox) setupDlg.components.elementAt( 7 );
                        tBox.setPreferredSize( new Dimension( 270, 23 ) );
                        if ( ethToS == null ) { ethToS = ""; }
                        ethToS = ethToS.trim();
                        String charS = "";
                        if ( ( ! ethToS.equals( "" ) ) && ( ethToS.indexOf( " ", 0 ) > -1 ) )
                        { charS = ethToS.substring( 0, ethToS.indexOf( " ", 0 ) ); }
                        setComboValue( tBox, charS );
                   }
                   catch ( Exception sizetbox )
                   { sizetbox.printStackTrace(); }

                   // The sped boxes are only ever ticked here; a false value leaves the box as the
                   // setup box built it.
                   try
                   {    JCheckBox tBox = (JCheckBox) setupDlg.components.elementAt( 8 );
                        if ( inclSpedBool ) { tBox.setSelected( true ); }
                   }
                   catch ( Exception sizetbox )
                   { sizetbox.printStackTrace(); }

                   try
                   {    JCheckBox tBox = (JCheckBox) setupDlg.components.elementAt( 9 );
                        if ( inclSpedOnlyBool ) { tBox.setSelected( true ); }
                   }
                   catch ( Exception sizetbox )
                   { sizetbox.printStackTrace(); }

                   // Position 10 is the team combo, preset to the last team filter.
                   try
                   {    miscComboBox tBox = (miscComboBox) setupDlg.components.elementAt( 10 );
                        tBox.setPreferredSize( new Dimension( 300, 23 ) );
                        if ( setupteamS == null ) { setupteamS = ""; }
                        setupteamS = setupteamS.trim();
                        tBox.setSelectedItem( setupteamS );
                   }
                   catch ( Exception sizetbox )
                   { sizetbox.printStackTrace(); }

                   // District and school are selected as "number name" text, the same form
                   // getDists and getSchools build for the combo items.
                   String dstnumdescS = "";
                   String schnumdescS = "";
                   try
                   {    dstnumdescS = scUtility.getDistrictName( district );
                        if ( dstnumdescS == null ) { dstnumdescS = ""; }
                        dstnumdescS = dstnumdescS.trim();
                        dstnumdescS = district + " " + dstnumdescS;

                        schnumdescS = scUtility.getNameOfSchool( district, school, year );
                        if ( schnumdescS == null ) { schnumdescS = ""; }
                        schnumdescS = schnumdescS.trim();
                        schnumdescS = school + " " + schnumdescS;

                        if ( ! dstnumdescS.equals( "" ) )
                        { setupDlg.districtComboBox.setSelectedItem( dstnumdescS ); }
                        if ( ! schnumdescS.equals( "" ) )
                        { setupDlg.schoolComboBox.setSelectedItem( schnumdescS ); }
                   }
                   catch ( Exception setdefsetupboxes )
                   { System.out.println("in method 'showSetupBox', exception setdefsetupboxes is:  " + setdefsetupboxes.toString() ); }


                     //THIS HELP MATERIAL APPEARS IN THE RED BOX BESIDE THE SETUP BOX
                     try
                     {
                          	// The help text sits in a red box filling the screen width left of the
                          	// setup box; for example, with a screen 1280 wide and a box 370 wide
                          	// the red box is 910 wide and starts 910 pixels left of the box.
                          	String msg = scUtility.readFile( "[helpscTeamUpdate]" );

                          scUtility.manualsetredBoxBool = true;
                          // The red box width is the screen width minus the setup box width.
                          int redwidthI = screenWidth - setupDlg.getWidth();
                          scUtility.xposI = setupDlg.getX() - redwidthI;
                          scUtility.yposI = setupDlg.getY();
                          scUtility.showRedBox( setupDlg, msg, "TEAM UPDATE 04/30/2007", redwidthI, setupDlg.getHeight(), false, true );

                     }
                     catch ( Exception showseplaceredboxex )
                     {
                          System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex.toString() );
                          new showDialog( getContentPane(), "Unable to show the 'red box' help screen.", true );
                     }

               // Closing the setup window also closes the red help boxes.
               setupDlg.addWindowListener( new WindowAdapter()
  		     {
                    public void windowClosing(WindowEvent e)
                    {    try { scUtility.closeAll(); }
                         catch ( Exception closeredbox ) {}
			        setupDlg.setVisible( false );
			        setupDlg.dispose();
			    }
			});

		      // Today's date as MM/dd/yyyy, used only when no as-of date was chosen yet.
		      String currdate = "";
		      SimpleDateFormat dateform = new SimpleDateFormat();
		      String dateformat = "MM/dd/yyyy";

		     	GregorianCalendar realDate = new GregorianCalendar();
		      dateform.applyPattern( dateformat );
		      currdate = dateform.format( realDate.getTime() );
		      if ( currdate == null ) { currdate = ""; }
		      currdate = currdate.trim();

            asofsetupT.setBackground( Color.red );
            asofsetupT.setToolTipText( "Click to change the active 'as of date'" );
               // The first opening uses today; later openings keep the date the user chose before.
               if ( userasofdateS.equals("") )
               {	userasofdateS = currdate;
                   asofsetupT.setText( currdate );
               }
               else
               { asofsetupT.setText( userasofdateS ); }

            Color asofbackColor = setupDlg.center.getBackground();

            //BUILD AS OF DATE PANEL HERE
            JLabel asofLabel = new JLabel( "Active As Of Date" );
            asofLabel.setBackground( asofbackColor );
            JPanel asofPanel = new JPanel( new FlowLayout( FlowLayout.LEFT ) );
            asofPanel.setBackground( asofbackColor );
            asofPanel.add( asofLabel );
            asofPanel.add( asofsetupT );

         // Pressing the mouse on the field reformats its current text through showDate.
         asofsetupT.addMouseListener( new MouseAdapter()
         {  public void mousePressed( MouseEvent e )
         	{
               showDate( asofsetupT, setupDlg.getContentPane() );
		      }
         } );

         //GET REFERENCE TO THE YEAR COMBO BOX ON THE DIALOG SO WE CAN ADD AN ACTION LISTENER
         setupDlg.yearComboBox.addActionListener( new ActionListener(){
            // Second year listener: stores the new year, refuses a blank one with a message, and
            // refreshes districts, schools and teams.
            public void actionPerformed( ActionEvent e)
            {    try
                 {    year = setupDlg.yearComboBox.getSelectedItem().toString();
                      if ( year == null ) year = "";
                      year = year.trim();
                      if ( year.equals( "" ) )
                      {    new showDialog( setupDlg.getContentPane(), "You MUST select a valid year", true );
                           return;
                      }

                      settingYrBool = true;
                      refreshdistcombos();
                      refreshschcombos();
                      refreshteamcombo();
                      settingYrBool = false;
                 }
                 catch ( Exception getnewyrex )
                 {    System.out.println("exception getnewyrex is:  " + getnewyrex );  }
            }   //ACTION PERFORMED
         });   //YEAR COMBO


         setupDlg.districtComboBox.addActionListener( new ActionListener(){
            // Stores the district and refreshes schools and teams; it is skipped while a year
            // change is repopulating the combos.
            public void actionPerformed( ActionEvent e)
            {    try
                 {    if ( settingYrBool ) return;

                     district = setupDlg.districtComboBox.getSelectedItem().toString();
                     if ( district == null ) district = "";
                     district = district.trim();
                     if ( district.equals( "" ) )
                     {    new showDialog( setupDlg.getContentPane(), "You MUST select a valid district number", true );
                          return;
                     }

                     settingDistBool = true;
                     refreshschcombos();
                     refreshteamcombo();
                     settingDistBool = false;
                 }
                 catch ( Exception getnewyrex )
                 {    System.out.println("exception getnewyrex is:  " + getnewyrex );  }
            }   //ACTION PERFORMED
         });   //DISTRICT COMBO

         setupDlg.schoolComboBox.addActionListener( new ActionListener(){
            // Stores the school number (text before the first space) and refreshes teams; it is
            // skipped during year or district repopulation.
            public void actionPerformed( ActionEvent e)
            {    try
                 {    if ( settingYrBool || settingDistBool ) return;

                     school = setupDlg.schoolComboBox.getSelectedItem().toString();
                     if ( school == null ) school = "";
                     school = school.trim();
                     int spclocI = -1;
                     spclocI = school.indexOf( " ", 0 );
                     if ( spclocI > -1 )
                     {    school = school.substring( 0, spclocI );
                     }
                     if ( school.equals( "" ) )
                     {    new showDialog( setupDlg.getContentPane(), "You MUST select a valid school number", true );
                          return;
                     }

                     refreshteamcombo();
                 }
                 catch ( Exception getnewyrex )
                 {    System.out.println("exception getnewyrex is:  " + getnewyrex );  }
            }   //ACTION PERFORMED
         });   //SCHOOL COMBO

         //GET REFERENCES TO THE SPED CHECK BOXES ON THE DIALOG SO WE CAN ADD ACTION LISTENERS
         JCheckBox spedCheckBox = (JCheckBox) setupDlg.components.elementAt( 8 );
         // The sped box at position 8 and the sped-only box at position 9.
         final JCheckBox spedOnlyCheckBox = (JCheckBox) setupDlg.components.elementAt( 9 );
         // Unticking sped also unticks sped-only, because "only sped" cannot hold when sped
         // students are left out.
         spedCheckBox.addActionListener( new ActionListener()
         {    public void actionPerformed( ActionEvent e )
              {    try
                   {    if ( settingSpedOnlyBool ) return;

                        inclSpedBool = spedCheckBox.isSelected();

                        if ( ! inclSpedBool )
                        {
                             settingSpedBool = true;
                             spedOnlyCheckBox.setSelected( false );
                             inclSpedOnlyBool = false;
                             settingSpedBool = false;
                        }
                   }
                   catch ( Exception getspedopt )
                   { getspedopt.printStackTrace(); }
              }
         });

         // Ticking sped-only also ticks sped, keeping the two boxes consistent in the same way.
         spedOnlyCheckBox.addActionListener( new ActionListener()
         {    public void actionPerformed( ActionEvent e )
              {    try
                   {    if ( settingSpedBool ) return;

                        inclSpedOnlyBool = spedOnlyCheckBox.isSelected();
                        if ( inclSpedOnlyBool )
                        {
                             settingSpedOnlyBool = true;
                             spedCheckBox.setSelected( true );
                             inclSpedBool = true;
                             settingSpedOnlyBool = false;
                        }
                   }
                   catch ( Exception getspedopt )
                   { getspedopt.printStackTrace(); }
              }
         });

         //APPEND PANELS TO LAST PARAGRAPH
         setupDlg.getCenterPanel().add( asofPanel, ParagraphLayout.NEW_PARAGRAPH );
         setupDlg.getCenterPanel().repaint();
         setupDlg.getCenterPanel().revalidate();


        // Places the box at the bottom right, 30 pixels above the screen bottom; for example, with
        // a 1280x1024 screen and a 370x600 box it goes to (910, 394).
        int xposI = screenWidth - setupDlg.getWidth();
        int yposI = screenHeight - setupDlg.getHeight() - 30;

        // Never less than 2, so a box larger than the screen still starts on screen.
        if ( xposI < 2 ) { xposI = 2; }
        if ( yposI < 2 ) { yposI = 2; }
		setupDlg.setLocation( xposI, yposI );


			// Ends the look set by initUI; the box keeps the look it was built with.
			scUtility.resetUI();


			// Modal, so setVisible blocks until the box closes, and the reads below see the final
			// choices.
			setupDlg.setModal( true );
               setupDlg.setVisible( true );

            // On cancel the red boxes are closed and nothing is reloaded.
            if ( setupDlg.cancelFromSetup )
            { try { scUtility.closeAll(); }
               catch ( Exception closeredbox ) {}
               return false;
            }

            setupDlg.requestFocus();

            //GET INFORMATION FROM THE SETUP BOX//
            district = setupDlg.district;
            // District, school and year come from the setup box itself, which holds the final
            // selections.
            school = setupDlg.school;
            year = setupDlg.year;

            // values[2] is the GPA type text; it is kept for the printout and turned into the
            // index used for the GPA column.
            gpaDescS = "";
            try
            {
                  gpaDescS = setupDlg.values.elementAt( 2 ).toString();
                  if ( gpaDescS == null ) { gpaDescS = ""; }
                  gpaDescS = gpaDescS.trim();
             }
             catch ( Exception getgpatype )
             {
                   System.out.println("error reading gpa type description, exception getgpatype is:  " + getgpatype.toString() );
              }

	     	gpaType = grOneStudentsGradesAndGPA.getTypeIndexFromString( setupDlg.values.elementAt( 2 ).toString() );

		     System.out.println("GPA TYPE: "+gpaType);

		     // values[0] and values[1] are the grade range; load reads them again from the box.
		     gdFrom = setupDlg.values.elementAt( 0 ).toString();
		     gdTo = setupDlg.values.elementAt( 1 ).toString();


            // values 3 to 6 are the gender and ethnic ends, stored as the combo text.
            genderFromS = setupDlg.values.elementAt( 3 ).toString();
            genderToS = setupDlg.values.elementAt( 4 ).toString();
            ethFromS = setupDlg.values.elementAt( 5 ).toString();
            ethToS = setupDlg.values.elementAt( 6 ).toString();

		     // The check box values arrive as the text "true" or "false".
		     String ispedS = setupDlg.values.elementAt( 7 ).toString();
		     if ( ispedS == null ) { ispedS = ""; }
		     ispedS = ispedS.trim();
		     if ( ispedS.equals( "true" ) )
			     inclSpedBool = true;
		     else
			     inclSpedBool = false;

		     String ispedoS = setupDlg.values.elementAt( 8 ).toString();
		     if ( ispedoS == null ) { ispedoS = ""; }
		     ispedoS = ispedoS.trim();
		     if ( ispedoS.equals( "true" ) )
			     inclSpedOnlyBool = true;
		     else
			     inclSpedOnlyBool = false;

		    // values[9] is the team filter: ALL TEAMS, NOT ASSIGNED or a team name.
		    setupteamS = setupDlg.values.elementAt( 9 ).toString();
		    if ( setupteamS == null ) { setupteamS = ""; }
		    setupteamS = setupteamS.trim();


	        // Reloads both lists with the new filters before the team table is rebuilt, so team
	        // counts match the new lists.
	        load();

     		// Clearing the map makes initTeamTable start every team unticked after a new setup.
     		try {
     			teamSelBoolHM.clear();
			}	catch ( Exception clrtmap ) { }

			// Team rows come from lists for the new district and school.
			initTeamTable( false, "", "false" );

			setTitle( "Team Scheduling Update Utility" + spc + "DST: " + district + " SCH: " + school + "  YR:  " + year
			             + spc +  "scTeamUpdate.java " + getVersion() );

		return true;

	     }
          catch ( Exception showsetuperr )
          { showsetuperr.printStackTrace();
            System.out.println("in method showSetupBox of scTeamUpdate, exception 'showsetuperr' is:  " + showsetuperr.toString());
            return false;
          }
     }

  /**
   * Rewrites the as-of date text into the stored format: six or eight digits without slashes first
   * get slashes after month and day, then GetADate, FormatDate and MiscFunctions.makeDate produce
   * the final text, which goes back into the field and into userasofdateS. A failure prints, shows
   * a message and may leave the field unchanged.
   */
  void showDate(JTextField datetxt, Container inpane)
  {
    String month = "";
    String day = "";
    // Local text for the year part of the date; it hides the frame's year field inside this
    // method.
    String year = "";
    String curDateStr = datetxt.getText();
    try
    {
      // Six characters are read as MMddyy and become MM/dd/yy; eight characters with no slash are
      // read as MMddyyyy and become MM/dd/yyyy.
      if (curDateStr.length() == 6)
      {
        // MMddyy
        month = curDateStr.substring(0, 2);
        day =  curDateStr.substring(2, 4);
        year =  curDateStr.substring(4, 6);
        curDateStr = month + "/" + day + "/" + year;
      }
      else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
      {
        // MMddyyyy
        month = curDateStr.substring(0, 2);
        day =  curDateStr.substring(2, 4);
        year =  curDateStr.substring(4, 8);
        curDateStr = month + "/" + day + "/" + year;
      }
      if (curDateStr != null)
      {
        curDateStr = curDateStr.trim();
      }
      // make a new GetADate object for as-of-date
      GetADate newDate = new GetADate(curDateStr);

      // A null parsed date becomes "" before formatting.
      String newDateStr = newDate.UsersInputDate;
      if (newDateStr == null) newDateStr = "";
      FormatDate fd = new FormatDate(newDateStr);
      String formDateStr = fd.returnFormattedDate;

      String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);

      // The field shows the formatted text, and that text becomes the as-of date used by the next
      // load.
      datetxt.setText(finDateStr);
      userasofdateS = datetxt.getText();
      if (userasofdateS == null) userasofdateS = "";
      userasofdateS = userasofdateS.trim();
      } // end of try
      catch(Exception showgetasofdateerr)
        {
        System.out.println("exception showgetasofdateerr is:  " + showgetasofdateerr);
        if (inpane != null)
        {
          try
            {
            new showDialog(inpane, "Unable to show the date dialog", true);
            }
          catch (Exception showasofdateerrdia)
          {
          }
        }

        } // end of catch
  }

  /**
   * Rebuilds both lists for the current setup. It fetches students by name for the grade range and
   * as-of date and drops those that fail the team, gender, ethnic and sped filters. It then fills
   * the student table and the section table from the database. Both undo maps are rebuilt from
   * stored teams. Needs setupDlg and an as-of date Date can parse; an exception ends the load with
   * only a printed message.
   */
  private void load()
    {
    try
    {
      // The grade range is read from the setup box again, so it always matches its last values.
      gdFrom=setupDlg.values.elementAt(0).toString();
      gdTo=setupDlg.values.elementAt(1).toString();
      // The as-of text must be readable by new Date(String); text it cannot read throws, and the
      // whole load stops.
      Date asofdateD = new Date(userasofdateS);
      // SE1 and SE2 are in the first list only and GT in the second only; the first drives the
      // setup sped filter, the second AutoDialog.
      String specList = "'SE','SE1','SE2','HB','RA','RC','RE','RI','RS'";
      String specList2 = "'SE','GT','HB','RA','RC','RE','RI','RS'";
      inSpec = new isInCodeStore(asofdateD, Master.getConnection(), district, "SPEC", specList);
      inSpec2 = new isInCodeStore(asofdateD, Master.getConnection(), district, "SPEC", specList2);

      // Name range "A" to "ZZ", ordered by last name then first name, so the list comes back in
      // name order.
      Vector stuVector = scUtilities.getStudentListUseSCHOOL(PAMSFrame.getConnection(), district, school, year, "A", "ZZ", gdFrom, gdTo, asofdateD, "by stlname,stfname", this);
      // stuVector is Vector of Stu0001Records in student name order

      if (stuVector == null)
        stuVector = new Vector(1,1);
      // The filters run only when at least one student was found; an empty result goes straight to
      // the "No students" message.
      if (stuVector.size() > 0)
      {
        // now have to check for the options specified for gender, ethnic, team and sped
        // re-build the vector using those conditions
        Vector newV = new Vector(1, 1);

        try
        {
          String ethfS = ethFromS; // contains a string like '03    American Indian'
          String ethtS = ethToS;
          // A value without a space is used whole as the code.
          if ((ethfS.equals("")) || (ethfS.indexOf(" ", 0) < 0))
          {
            //do nothing
          }
          else
          {
            ethfS = ethfS.substring(0, ethfS.indexOf(" ", 0));
            // make ethfS == '03'
          }

          if ((ethtS.equals("")) || (ethtS.indexOf(" ", 0) < 0))
          {
            //do nothing
          }
          else
          {
            ethtS = ethtS.substring(0, ethtS.indexOf(" ", 0));
            // make ethtS == '03'
          }

          // The ethnic range is taken from the combos' positions, not from code values, so it
          // covers every entry listed between the two choices.
          int fromndxI = -1;
          int tondxI = -1;
          try
          {
            miscComboBox fBox = (miscComboBox)setupDlg.components.elementAt(6);
            fromndxI = fBox.getCombo().getSelectedIndex();
          }
          catch (Exception sizefbox)
          {
            sizefbox.printStackTrace();
          }
          try
          {
            miscComboBox tBox = (miscComboBox)setupDlg.components.elementAt(7);
            tondxI = tBox.getCombo().getSelectedIndex();
          }
          catch (Exception sizetbox)
          {
            sizetbox.printStackTrace();
          }

          // No selection counts as the first entry.
          if (fromndxI < 0)
            fromndxI = 0;
          if (tondxI < 0)
            tondxI = 0;

          Vector validethV = new Vector(1, 1);
          // Different ends give every code from the lower to the higher position; for example,
          // from position 2 and to position 0 are swapped and give the codes at positions 0, 1 and
          // 2. Equal ends give only the from code.
          if (fromndxI != tondxI)
          {
            int tmptondxI = 0;
            if (fromndxI > tondxI)
            {
              tmptondxI= tondxI;
              tondxI = fromndxI;
              fromndxI = tmptondxI;
            }

            // Reads ethV at the combo positions, so ethV must list entries in the same order as
            // the combos.
            for (int vI=fromndxI; vI <= tondxI; vI++)
            {
              String tethS = ethV.elementAt(vI).toString();
              if (tethS == null)
                tethS = "";
              tethS = tethS.trim();
              if (tethS.indexOf(" ", 0) > -1)
              {
                tethS = tethS.substring(0, tethS.indexOf(" ", 0));
                // keep only the code, like '03'
              }
              validethV.addElement(tethS);
            }
          }
          else
          {
            //ethnic numeric code only
            validethV.addElement(ethfS);
          }

          for (int vI=0; vI < stuVector.size(); vI++)
          {
            // Each record that passes every filter below is copied into newV; a failed filter
            // skips to the next record with continue.
            Stu0001Record tmprec = (Stu0001Record)stuVector.elementAt(vI);

            // team check
            if (!setupteamS.equals(allteamS)) // allow all teams or empty
            {
              // A named team keeps only exact matches on the stored team; NOT ASSIGNED keeps only
              // students with a blank team.
              String teamS = tmprec.team;
              if (teamS == null)
                teamS = "";
              teamS = teamS.trim();
              // NOT ASSIGNED drops any student whose stored team is not blank.
              if (setupteamS.equals(noteamS)) // allow no team (no team # assigned yet)
              {
                if (!teamS.equals(""))
                {
                  // has a team as well, ignore this student
                  continue;
                }
              }
              else if (teamS.equals(noteamS)) // (filled with the "empty" team wording)
              {
                if ((!teamS.equals("")) || (!teamS.equals(setupteamS)))
                {
                  continue;
                }
              }
              else if (!teamS.equals(setupteamS))
              {
                // not this team, branch
                continue;
              }
            } // end of choose team

            // gender check
            //
            String stugenderS = tmprec.gender;
            // A null gender counts as blank, which only passes when the two ends differ.
            if (stugenderS == null)
              stugenderS = "";
            stugenderS = stugenderS.trim();
            // Equal ends keep only that gender; with F to M every student passes, including any
            // with another or blank gender code.
            if ((genderFromS.equals(genderToS)))
            {
              // one gender only
              if (!stugenderS.equals(genderFromS))
              {
                //branch
                continue;
              }
            }
            // otherwise any gender is allowed
            // end of choose gender

            // ethnic
            //
            if ((validethV != null) && (validethV.size() > 0))
            {
              // The student's code must be in validethV, so a blank code passes only if the list
              // holds "".
              String stuethnicS = tmprec.ethnic;
              if (stuethnicS == null)
                stuethnicS = "";
              stuethnicS = stuethnicS.trim();
              // A code outside the chosen range drops the student.
              if (!validethV.contains(stuethnicS))
              {
                // branch
                continue;
              }
            }
            // end of ethnic check

            // sped
            //
            if ((!inclSpedBool) || (inclSpedOnlyBool))
            {
              // either sped students are excluded or only sped students are wanted
              try
              {
                // Sped status is looked up only when sped students are dropped or required; with
                // sped included and not required nobody is checked.
                String tmpsidnoS = tmprec.sidno;
                if (tmpsidnoS == null)
                  tmpsidnoS = "";
                tmpsidnoS = tmpsidnoS.trim();
                boolean isspedB = false; // is a sped student

                // check for all sped use codes
                if (inSpec.isInCodeStore(tmpsidnoS))
                {
                  // First found in the SPEC code store built above for the as-of date.
                  isspedB = true;
                }

                // Students not in the code store get a second check through miscSpedDet on the CO
                // connection.
                if (!isspedB) // not initially found in sped use codes
                {
                  // Uses the current school and district with the student's sidno.
                  miscSpedDet msd = new miscSpedDet(tmpsidnoS, school, district, Master.getCOConnection());
                  isspedB = msd.checkSped();
                }

                // Sped students are dropped when sped is excluded; non-sped students are dropped
                // when only sped is wanted.
                if (isspedB)
                {
                  //is a sped student
                  if (!inclSpedBool) // sped not wanted
                  {
                    continue;
                  }
                }
                else
                {
                  // not a sped student
                  if (inclSpedOnlyBool) // sped wanted only
                  {
                    continue; // branch
                  }
                }
              } // end of checking for 'is sped'
              catch (Exception spedlimit)
              {
                // When the sped lookup throws, the student is kept, because control falls through
                // to the add below.
                spedlimit.printStackTrace();
              }
            } // end of sped check
            // include only if all of the conditions were satisfied
            newV.addElement(tmprec);
          } // end of for all records of stuVector
          // all records have been put into the new vector, over-write stuVector

          try
          {
            // The filtered copy replaces the full list; if cloning failed, the unfiltered list
            // would be kept.
            stuVector = (Vector)newV.clone();
          }
          catch (Exception resetstuvec)
          {
            resetstuvec.printStackTrace();
          }

          newV = null;
        } // end of try to branch if one of conditions not met
        catch (Exception rebuildstuvec)
        {
          rebuildstuvec.printStackTrace();
        }
      } // end of if there was at least one row found


      // The student table gets one row per remaining student.
      int size = stuVector.size();

      // No students left: the message lists every filter used, and the tables are still rebuilt,
      // empty.
      if(size<1)
      {
        String msgS = "No students were found for\n" +
                      "Year " + year + "\n" +
                      "District " + district + "\n" +
                      "School " + school + "\n" +
                      "Grades " + gdFrom + " to " + gdTo + "\n" +
                      "Gender " + genderFromS + " to " + genderToS + "\n\n" +
                      "Ethnic\n" +
                      "    From " + ethFromS + "\n" +
                      "    To   " +  ethToS + "\n\n";
        if (inclSpedBool)
        {
          msgS = msgS + "Include Sped\n";
        }
        if (inclSpedOnlyBool)
        {
          msgS = msgS + "Sped ONLY\n\n";
        }
        if (setupteamS.equals(allteamS))
        {
          msgS = msgS + "Any team or empty team\n";
        }
        else if (setupteamS.equals(noteamS))
        {
          msgS = msgS + "No team assigned\n";
        }
        else // team # like 'A'
        {
          msgS = msgS + "Assigned to team " + setupteamS;
        }

        new showDialog(getContentPane(), msgS, true);
      }

      // A new model and sorter are built every load, and the header sort listener is added again
      // to the new sorter.
      studentModel = new scListModel(scUtility.getBlankscTableModel(size,studentHead), 0, Permit);

      // Set by hand, since the counter reports this value until the first cell access.
      studentModel.setRowCount(size);
      studentSorter = new TableSorter(studentModel);
      studentTable.setModel(studentSorter);
      studentSorter.addMouseListenerToHeaderInTable(studentTable);
      int teamCol = studentTable.getColumnModel().getColumnIndex("TEAM");
      int gpaCol = studentTable.getColumnModel().getColumnIndex("GPA");

      Stu0001Record rec = null;

      // put all the students into a Map
      stuUndoMap.clear();
      // Progress window stepping once per student row.
      scUtility.ProgressDialog d = new scUtility.ProgressDialog(this, size, "Processing Records");
      d.setVisible(true);
      for (int i=0; i < size; i++)
      {
        try
        {
          rec = (Stu0001Record)stuVector.get(i);
          d.setValue(i);
          d.setText("Processing: " + i);
          String rgdS = rec.grade;
          if (rgdS == null) rgdS = "";
          rgdS = rgdS.trim();
          // Cells are written through the table by view index; student columns cannot be
          // reordered, so view and model positions agree.
          studentTable.setValueAt(rgdS, i, studentTable.getColumnModel().getColumnIndex("GD"));

          String mid = rec.midname;
          if (mid == null) mid = "";
          mid = mid.trim();
          if (mid.equals(""))
          {
            // do nothing else
          }
          else // there is a middle name, get the initial
          {
            try
            {
              mid = rec.midname.charAt(0) + ".";
            }
            catch (Exception getmidinit)
            {
            }
          }

          if (mid == null) mid = "";
          mid = mid.trim(); // final mid

          String msidnoS = rec.sidno;
          if (msidnoS == null) msidnoS = "";
          msidnoS = msidnoS.trim();

          String[] gpa = null;
          try
          {
            // getGPA runs two queries per student: the display switches for the student's grade
            // and the stugpa row.
            gpa = getGPA(year, msidnoS, rgdS, district, school);
          }
          catch(Exception getstugpa)
          {
            System.out.println("in method load() of scTeamUpdate.java, exception getstugpa is:  " + getstugpa.toString());
            System.out.println("msidnoS was:  " + msidnoS + " AND rgdS was:  " + rgdS);
          }
          String name = "";
          String lnameS = rec.lname;
          String fnameS = rec.fname;
          if (lnameS == null)
            lnameS = "";
          lnameS = lnameS.trim();
          if (fnameS == null)
            fnameS = "";
          fnameS = fnameS.trim();

          // Name shown as "last, first"; the middle initial worked out above is not part of it.
          name = lnameS + ", " + fnameS;

          studentTable.setValueAt(name, i, studentTable.getColumnModel().getColumnIndex("NAME"));

          String hroomS = rec.homeroom;
          if (hroomS == null)
            hroomS = "";
          hroomS = hroomS.trim();
          studentTable.setValueAt(hroomS, i, studentTable.getColumnModel().getColumnIndex("HOMEROOM"));

          studentTable.setValueAt(msidnoS, i, studentTable.getColumnModel().getColumnIndex("SIDNO"));

          String mgpaS = "";
          try
          {
            // The GPA column shows the slot for the chosen GPA type; a missing array or a bad
            // index leaves it blank.
            if (gpa != null)
            {
              mgpaS = gpa[gpaType];
            }
          }
          catch (Exception getgpafarray)
          {
            System.out.println("in method load() of scTeamUpdate.java, exception getgpafarray is:  " + getgpafarray.toString());
            System.out.println("gpaType was:  " + gpaType);
          }

          if (mgpaS == null)
            mgpaS = "";
          mgpaS = mgpaS.trim();
          studentTable.setValueAt(mgpaS, i, gpaCol);
          // The stored team, trimmed, fills the TEAM cell; a null team shows blank.
          String mteamS = rec.team;

          if (mteamS == null)
            mteamS = "";
          mteamS = mteamS.trim();
          // The undo map is keyed by the record's sidno as stored, while the click handlers look
          // it up by the trimmed SIDNO cell.
          studentTable.setValueAt(mteamS, i, teamCol);

          // for undo, put student number and their team
          stuUndoMap.put(rec.sidno, rec.team);

        } // end of doing each student's adding to the model
        catch (Exception assignautocapteam)
        {
          assignautocapteam.printStackTrace();
        }

      } // end of for each student
      // The progress window is disposed after the last student.
      d.dispose();
      d = null;
      // One table change event after all cells are filled makes the sorter redo its row order.
      studentSorter.fireTableDataChanged();
      scUtility.applyFormat(studentWidths, studentColors, studentToolTips, studentTable);
      studentTable.repaint();



      // now the master schedule resources are going in
      String gdFromS = gdFrom;
      String gdToS = gdTo;
      // From grade 9 up, sections for grades 09 to 12 are loaded whatever gdTo is; for example,
      // grades 10 to 10 still load sections for 09 to 12.
      if (scUtility.parseInt(gdFrom) >= 9)
      {
        gdFromS = "09";
        gdToS = "12";
      }

      // Sections for the school and year, ordered by grade, course and teacher.
      Vector resVector = scUtility.getResourceVectorUsesSCHOOL (district, school, year, gdFromS, gdToS, "regrade, recourse, reteacher");


      // No result is treated like an empty list, and the message below is shown.
      if (resVector == null)
        resVector = new Vector(1,1);

      size = resVector.size();
      // No sections: the message names the year, district, school and grade range used.
      if(size<1)
      {
        new showDialog(getContentPane(), "No master schedule records were found for year " + year + "\n" + "district " + district + " and school " + school + " and " + "grades from " + gdFromS + " to " + gdToS, true);
      }

      // The old sorter's indexes are reset before a new model and sorter replace it.
      resourceSorter.reallocateIndexes();
      resourceModel = new scListModel(scUtility.getBlankscTableModel(size,resourceHead), 1, Permit);
      resourceModel.setRowCount(size);
      resourceSorter = new TableSorter(resourceModel);
      resourceSorter.reallocateIndexes();
      resourceTable.setModel(resourceSorter);
      resourceSorter.addMouseListenerToHeaderInTable(resourceTable);
      String[] resource = null;

      resoUndoMap.clear();
      for (int i=0; i < size; i++)
      {
        // Each entry holds, by position: grade, course, teacher, room, period, grading periods,
        // section, team.
        resource = (String[])resVector.elementAt(i);
        resourceTable.setValueAt(resource[0] ,i, resourceTable.getColumnModel().getColumnIndex("GD"));
        resourceTable.setValueAt(resource[1] ,i, resourceTable.getColumnModel().getColumnIndex("COURSE"));
        resourceTable.setValueAt(resource[2] ,i, resourceTable.getColumnModel().getColumnIndex("TEACHER"));
        resourceTable.setValueAt(resource[3] ,i, resourceTable.getColumnModel().getColumnIndex("ROOM"));
        resourceTable.setValueAt(resource[4] ,i, resourceTable.getColumnModel().getColumnIndex("PD"));
        resourceTable.setValueAt(resource[5] ,i, resourceTable.getColumnModel().getColumnIndex("SEMS"));
        resourceTable.setValueAt(resource[6] ,i, resourceTable.getColumnModel().getColumnIndex("SECTION"));

        // now filling in the section's team
        resourceTable.setValueAt(resource[7] ,i, resourceTable.getColumnModel().getColumnIndex("TEAM"));
        // for undo, put section and its team
        resoUndoMap.put(resource[6], resource[7]);
      }


      // One change event after all section rows are filled so the sorter picks them up.
      resourceSorter.fireTableDataChanged();

      scUtility.applyFormat(resourceWidths, resourceColors, resourceToolTips, resourceTable);
      resourceTable.repaint();

      } // end of try to load table
      catch (Exception loadtable)
      {
        // Any failure in the load only prints; the tables keep whatever was filled before it.
        System.out.println("in method load() of scTeamUpdate.java, exception loadtable is:  " + loadtable.toString());
      }
    } // ends load of table

 /**
  * Runs the setup box on a worker thread; a cancelled setup just ends the run.
  */
 class InitThread implements Runnable
 {
    public void run()
    {
      if (!showSetupBox())
      {
        return;
      }
    }
 }

// called to stop any editing that might be going on to avoid getting
// the old value instead of the new value
  private void stopAllEditing(JTable table)
    {
    // Every column is tried in turn.
    TableColumnModel tcm = null;
    TableColumn col = null;

    for (int i=0; i < table.getColumnCount(); i++)
    {
      tcm = table.getColumnModel();
      col = tcm.getColumn(i);

      try
      {
        // getCellEditor returns null for columns with no editor of their own, so only columns
        // given one, such as SEL, are stopped; the null case is caught below.
        col.getCellEditor().stopCellEditing();
      }
      catch (NullPointerException npe) // no cell editing on that column
      {
      }
    } // end
  } // end of stopAllEditing()

  /**
   * Replaces the team model with one built from lists: row 0 is blank for new names, followed by
   * team names ordered by lsname. Counts are taken from the current student and section tables,
   * and SEL states from teamSelBoolHM. When autoInitSelectTeamSelBool is true and the team is
   * already known, rowselS ("true", else "false") is first stored for updateSelForTeamS.
   */
  private void initTeamTable(boolean autoInitSelectTeamSelBool, String updateSelForTeamS, String rowselS)
    {
    // Only rows of type 'team' for the current district and school are read, with lsfloat1
    // alongside the name.
    String sql = "select lsname, lsfloat1 from lists " +
                 "where lsrectype = 'team' and lsschool = ? " +
                 "and lsdistrict= ? " +
                 "order by lsname";

    // An error returns an empty vector, and the table then shows just the blank row.
    Vector vec = queryTeamList(sql);
    // Row 0 of the team table is the blank entry row for new teams.
    vec.insertElementAt(new Object[] {"", ""}, 0);
    // Row count includes the blank row 0.
    int size = vec.size();

    // Set before the model is swapped, so the events the rebuild fires are ignored by the change
    // handler and the click handler.
    isInitializingTeamTable = true;

    // teamUndoVector is rebuilt with "" at 0, then one name per team row below, so its positions
    // match model rows.
    teamUndoVector.clear();
    teamUndoVector.addElement("");

    teamSorter.reallocateIndexes();
    teamModel = new scListModel(scUtility.getBlankscTableModel(size,teamHead), 2, Permit);
    // The old model and its listener are dropped, so the listener is added to every new model.
    teamModel.addTableModelListener(this);
    teamModel.setRowCount(size);
    teamSorter = new TableSorter(teamModel);
    teamSorter.reallocateIndexes();
    teamTable.setModel(teamSorter);
    teamSorter.addMouseListenerToHeaderInTable(teamTable);

    JTableHeader aHeader = teamTable.getTableHeader();
    // Reordering is turned off on this rebuilt header, although init allowed it.
    aHeader.setReorderingAllowed(false);

    // Anything other than "true" becomes "false".
    if (rowselS == null)
      rowselS = "";
    rowselS = rowselS.trim();
    if (!rowselS.equals("true"))
      rowselS = "false";

    // value of check box is kept in the team select bool hashmap
    if ((teamSelBoolHM == null) || (teamSelBoolHM.size() < 1))
    {
      // An empty or missing map starts every team unticked, including the blank row's "" name.
      teamSelBoolHM = new HashMap();

      for (int n=0; n < size; n++)
      {
        // put in all teams
        String name = ((Object [])vec.elementAt(n))[0].toString(); // team name is in first element

        if (name == null)
          name = "";
        name = name.trim();
        teamSelBoolHM.put(name, "false");
      }
    }
    else // add the teams not yet in the team select tracking hashmap
    {
      // Existing ticks are kept, and only names not seen before are added as "false".
      for (int n=0; n < size; n++)
      {
        String name = ((Object [])vec.elementAt(n))[0].toString(); // team name is in first element

        if (name == null)
          name = "";
        name = name.trim();
        if (!teamSelBoolHM.containsKey(name))
        {
          teamSelBoolHM.put(name, "false");
        }
      }
    }


    // put team names in second column
    for (int i=1; i < size; i++) // filling 0 ndx will be redundant
    {
      // Row 0 stays blank; names fill rows 1 and up.
      try
      {
        String name = ((Object [])vec.elementAt(i))[0].toString(); // team name is in first element

        if (name == null)
          name = "";
        name = name.trim();
        // These writes fire change events, which are ignored while isInitializingTeamTable is set.
        teamModel.setValueAt(name,i,1);
        // Names are stored trimmed, the same form insertTeam compares against.
        teamUndoVector.addElement(name);
      }
      catch (Exception settnames)
      {
        System.out.println("in method 'initTeamTable' of scTeamUpdate, exception settnames is:  " + settnames.toString());
      }
    }

    // Counts come from the tables now on screen, so they follow the current filters rather than
    // the whole database.
    initCounts();

    teamSorter.fireTableDataChanged();

    scUtility.applyFormat(teamWidths, teamColors, teamToolTips, teamTable);

    // make the selection column an editable checkbox column
    TableColumnModel tcm = teamTable.getColumnModel();
    // The new model rebuilt the columns, so SEL gets its check box editor and renderer again.
    TableColumn tc = tcm.getColumn(4); // selected column
    tc.setCellEditor(new DefaultCellEditor(new JCheckBox("", false)));
    tc.setCellRenderer(new CheckRend());

    try
    {
      tc.setMaxWidth(300);
      tc.setMinWidth(0);
      tc.setPreferredWidth(50);
      tc.setWidth(50);
    }
    catch (Exception resizeselcol)
    {
      System.out.println("in the init load(), exception resizeselcol is:  " + resizeselcol.toString());
    }

    // setting value true or false:
    try
    {
      // A SEL click passes the team and its new state; for example, (true, "B", "true") stores B =
      // "true" before the boxes are filled from the map.
      if ((autoInitSelectTeamSelBool) && ((teamSelBoolHM != null) && (teamSelBoolHM.containsKey(updateSelForTeamS))))
      {
        teamSelBoolHM.remove(updateSelForTeamS);

        if (rowselS == null)
          rowselS = "";
        rowselS = rowselS.trim();
        if (!rowselS.equals("true"))
          rowselS = "false";
        teamSelBoolHM.put(updateSelForTeamS, rowselS);
      }
    }
    catch (Exception autosetteamsel)
    {
      System.out.println("in method 'initTeamTable', exception autosetteamsel is:  " + autosetteamsel.toString());
    }

    for (int i=0; i < size; i++)
    {
      try
      {
        // Team rows take their tick from the map; a name not found there is added as "false".
        if (i > 0)
        {
          // check to see if the team is in the hashmap
          String name = ((Object [])vec.elementAt(i))[0].toString(); // team name is in first element
          if (name == null)
            name = "";
          name = name.trim();

          // The map only ever holds "true" or "false", and any other text is shown as "false".
          if ((teamSelBoolHM != null) && (teamSelBoolHM.containsKey(name)))
          {
            String selitS = teamSelBoolHM.get(name).toString();
            if (selitS == null)
              selitS = "";
            selitS = selitS.trim();
            if (!selitS.equals("true"))
              selitS = "false";
            teamModel.setValueAt(selitS, i, 4); // 4 is selected col
          }
          else if (teamSelBoolHM != null)
          {
            teamSelBoolHM.put(name, "false");
            teamModel.setValueAt("false", i, 4); // 4 is selected col
          }
        } // end of if not a base team
        else // base team 0
        {
         // The blank row is always unticked, so it can never be an auto-assignment target.
         teamModel.setValueAt("false", 0, 4); // 4 is selected col
        }

      } // end of try to set checkbox
      catch (Exception setteamsel)
      {
        System.out.println("in method 'initTeamTable', exception setteamsel is:  " + setteamsel.toString());
      }
    } // end of for all the names

    // Repaints with the new counts and ticks before change handling is allowed again.
    teamTable.repaint();
    // initialization of the team table is done
    isInitializingTeamTable = false;
  } // end of initialize team table

  // returns a Vector of Object[] rows (lsname, lsfloat1) for the current school and district
  private Vector queryTeamList(String sql)
  {
    // Each row is an Object[] of name and float, with a null column stored as "".
    Vector vec = new Vector(1, 1);
    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      // Uses Master's connection directly; the parameter order is school then district, matching
      // the query text, and the statement and result set are closed in finally.
      ps = Master.getConnection().prepareStatement(sql);
      ps.setString(1, school);
      ps.setString(2, district);
      rs = ps.executeQuery();
      while (rs.next())
      {
        Object nameO = rs.getObject(1);
        Object floatO = rs.getObject(2);
        // Nulls become "", so callers can call toString on both values.
        vec.addElement(new Object[] {(nameO == null) ? "" : nameO, (floatO == null) ? "" : floatO});
      }
    }
    catch (Exception queryteams)
    {
      System.out.println("in method 'queryTeamList' of scTeamUpdate, exception queryteams is:  " + queryteams.toString());
    }
    finally
    {
      // Close failures are ignored, so they never hide the result.
      try { if (rs != null) rs.close(); } catch (Exception closers) { }
      try { if (ps != null) ps.close(); } catch (Exception closeps) { }
    }
    return vec;
  }

    /**
     * Recomputes each team's Students and Sections columns by counting table rows whose TEAM cell
     * equals the team name; marked rows count for no team. For example, three rows showing A plus
     * one marked row gives A a count of 3.
     */
    private void initCounts() {
        try {

            int size = teamTable.getRowCount();
            // A view column index used on the model; student columns cannot be reordered, so the
            // two agree.
            int teamCol = studentTable.getColumnModel().getColumnIndex("TEAM");

            for (int i = 1; i < size; i++) {

                String team = teamTable.getModel().getValueAt(i, 1).toString();

                if (team == null) { team = ""; }
                team = team.trim();

                // Only named rows are counted, which skips the blank row 0.
                if (!team.equals("")) {
                    int count = 0;
                    int resCount = 0;
                    int size2 = studentTable.getRowCount();

                    for (int j = 0; j < size2; j++) {

                        String studentTeam = studentTable.getModel().getValueAt(j, teamCol).toString();

                        if (studentTeam == null) { studentTeam = ""; }
                        studentTeam = studentTeam.trim();

                        if (studentTeam.equals(team)) { ++count; }
                        }

                    size2 = resourceTable.getRowCount();

                    for (int j = 0; j< size2; j++) {

                        // The section TEAM column is found through the column model on every row.
                        String resourceTeam = resourceTable.getModel().getValueAt(j,
                                resourceTable.getColumnModel().getColumnIndex("TEAM")).toString();

                        if (resourceTeam == null) { resourceTeam = ""; }
                        resourceTeam = resourceTeam.trim();

                        if (resourceTeam.equals(team)) { ++resCount; }
                        }

                    String cntS = "";
                    String resCountS = "";

                    try { cntS = String.valueOf(count); } catch (Exception convcnt) { convcnt.printStackTrace(); }

                    if (cntS == null) { cntS = ""; }
                    cntS = cntS.trim();

                    try { resCountS = String.valueOf(resCount); } catch (Exception convrcnt) { convrcnt.printStackTrace(); }

                    if (resCountS == null) { resCountS = ""; }
                    resCountS = resCountS.trim();

                    try {
                        // Counts are written as text, the form the click handlers parse with
                        // Integer.parseInt.
                        teamTable.getModel().setValueAt(cntS, i, 2);
                        teamTable.getModel().setValueAt(resCountS, i, 3);
                        }
                        catch (Exception upcnts) {  upcnts.printStackTrace();
                                                    System.out.println("in method initCounts of 'scTeamUpdate.java', " +
                                                                "exception 'upcnts' is:  " + upcnts.toString());
                    } // try to place student count and resource count into the team table

                } // if there is a non blank team

            } // loop through all teams for number of students
            }
            catch (ArrayIndexOutOfBoundsException ndxerr) {  ndxerr.printStackTrace();
                System.out.println("in method 'initCounts', exception ndxerr is:  " + ndxerr.toString());
                }
            catch (Exception initcntserr) { initcntserr.printStackTrace();
            System.out.println("in method 'initCounts', exception initcntserr is:  " + initcntserr.toString());
        } // catch all other exceptions
        return;
        }

    /**
     * Reshapes the lists district and school columns through lschar1 as a holding column.
     * lsdistrict is copied out, renamed to lschar2, added again as char(6) and refilled. lsschool
     * is copied out, renamed to lschar3, added again as char(9) and filled with the first three
     * characters of the old value. Each step runs even if an earlier one failed.
     */
    public void alterTable() {

        try {
            // lschar1 holds the old district while the column is renamed and added again, so this
            // copy must come first.
            String sql = "update lists set lschar1 = lsdistrict";
            dl.executeUpdate(sql, false);
        } catch (SQLException e) {
            System.out.println("Exception copying lsdistrict." + e.toString() + "\n" + e.getMessage());
        }
        try {
            // Renaming keeps the old district values in lschar2.
            String sql = "alter table lists rename column lsdistrict to lschar2";
            dl.executeUpdate(sql, false);
        } catch (SQLException e) {
            System.out.println("Exception when renaming lsdistrict\n" + e.toString() + "\n" + e.getMessage());
        }
        try {
            // New district column, 6 wide, filled from lschar1 next.
            String sql = "alter table lists add column lsdistrict char(6)";
            dl.executeUpdate(sql, false);
        } catch (SQLException e) {
            System.out.println("Exception when createing column" + e.toString() + "\n" + e.getMessage());
        }
        try {
            // Restores the districts from the holding column.
            String sql = "update lists set lsdistrict = lschar1";
            dl.executeUpdate(sql, false);
        } catch (SQLException e) {
            System.out.println("Exception copying lsdistrict." + e.toString() + "\n" + e.getMessage());
        }
        try {
            // lschar1 is reused to hold the old school number, overwriting the districts copied
            // there before.
            String sql = "update lists set lschar1 = lsschool";
            dl.executeUpdate(sql, false);
        } catch (SQLException e) {
            System.out.println("Exception copying lsschool." + e.toString() + "\n" + e.getMessage());
        }
        try {
            String sql = "alter table lists rename column lsschool to lschar3";
            dl.executeUpdate(sql, false);
        } catch (SQLException e) {
            System.out.println("Exception when renaming lsschool\n" + e.toString() + "\n" + e.getMessage());
        }
        try {
            // The new school column is 9 wide.
            String sql = "alter table lists add column lsschool char(9)";
            dl.executeUpdate(sql, false);
        } catch (SQLException e) {
            System.out.println("Exception when createing column" + e.toString() + "\n" + e.getMessage());
        }
        try {
            // Keeps the first three characters of the old school; for example, "123456" becomes
            // "123".
            String sql = "update lists set lsschool = substr(lschar1,1,3)";
            dl.executeUpdate(sql, false);
        } catch (SQLException e) {
            System.out.println("Exception copying lsschool." + e.toString() + "\n" + e.getMessage());
        }
    }

    /**
     * Modal dialog for round-robin assignment among the ticked teams, with a sped filter and a
     * choice to keep or overwrite existing teams. It writes only stu0001 teams, leaves section
     * teams alone, and reloads afterwards.
     */
    class AutoDialog extends JDialog implements ActionListener {
        UIButton assignButton;
        UIButton cancelButton;
        /**
         * "Do Not Overwrite" starts selected, so existing teams are kept unless the user changes
         * it.
         */
        JRadioButton dontoverwriteRB = new JRadioButton("Do Not Overwrite Assigned Teams ", true);
        JRadioButton overwriteRB = new JRadioButton("Overwrite Assigned Teams", false);
        ButtonGroup overwriteBG = new ButtonGroup();
        AutoDialog() {
            super(scTeamUpdate.this, "Auto Student Assignment", true);
            init();
        }
        /**
         * Laid out on a grid one column wide and seven rows tall; each part takes the rows given
         * by its Rectangle.
         */
        private void init() {
            setSize(300,430);
            setLocation(250,80);
            Container c = getContentPane();
            c.setLayout(new GraphPaperLayout(new Dimension(1,7)));
            String s = "This dialog will place students in teams in an alternating fashion.  It does not " +
                       "affect section teams.";
            JTextArea a = new JTextArea(s);
            a.setOpaque(false);
            a.setWrapStyleWord(true);
            a.setLineWrap(true);
            a.setEditable(false);
            c.add(a, new Rectangle(0,0,1,1));
            // Replaces the frame's shared chooser, so the assignment reads this dialog's sped
            // choice.
            spedChooser = new SpedChooser();
            c.add(spedChooser, new Rectangle(0,1,1,4));
            spedChooser.setOpaque(false);
            spedChooser.setOptionForeground(scUtility.yellowColor);
            a.setForeground(scUtility.yellowColor);
            c.setBackground(scUtility.panelbg);

            overwriteBG.add(dontoverwriteRB);
            overwriteBG.add(overwriteRB);
            dontoverwriteRB.setBackground(scUtility.panelbg);
            overwriteRB.setBackground(scUtility.panelbg);
            dontoverwriteRB.setToolTipText("<html>Skip students with teams<br>already assigned.");
            overwriteRB.setToolTipText("<html>Overwrite any existing team<br>assignments.");
            dontoverwriteRB.setForeground(scUtility.yellowColor);
            overwriteRB.setForeground(scUtility.yellowColor);
            JPanel owriteP = new JPanel(new FlowLayout(FlowLayout.LEFT));
            owriteP.setBackground(scUtility.panelbg);
            owriteP.add(dontoverwriteRB);
            owriteP.add(overwriteRB);
            c.add(owriteP, new Rectangle(0,5,1,2));
            owriteP.setOpaque(false);

            assignButton = new UIButton("Begin","Click to begin automatic student team assignment.");
            cancelButton = new UIButton("Close","Click to exit this window without making changes.");
            assignButton.setBackground(scUtility.panelbg);
            cancelButton.setBackground(scUtility.panelbg);

            JPanel temp = new JPanel(new FlowLayout(FlowLayout.RIGHT,5,5));
            temp.add(assignButton);
            temp.add(cancelButton);
            c.add(temp, new Rectangle(0,6,1,1));
            temp.setOpaque(false);

            assignButton.addActionListener(this);
            cancelButton.addActionListener(this);

        }
        public void actionPerformed(ActionEvent e) {
            Object o = e.getSource();
            if(o == assignButton) {
                assignButton_actionPerformed();
            }
            else if(o == cancelButton) {
                cancelButton_actionPerformed();
            }
        }
        /**
         * Runs on a new thread. It collects the ticked teams in table order and refuses to go on
         * while row 0 holds an unsaved name. It then walks the student table in view order, giving
         * each student not skipped the next team in turn.
         */
        private void assignButton_actionPerformed() {
            Runnable r = new Runnable() {
                public void run() {
                    System.out.println("Assign button action performed.");
                    // The student count sets the progress window's range.
                    int size = studentTable.getRowCount();
                    int size2 = teamTable.getRowCount();
                    Vector activeTeams = new Vector();

                    // Team order follows the team table rows, so the first ticked row gets the
                    // first student.
                    for(int i = 0; i < size2; i++) {
                        try{
                            Vector acteamsV = new Vector();
                            String selS = teamTable.getModel().getValueAt(i,4).toString();
                            if(selS == null) { selS = ""; }
                            selS = selS.trim();
                            if(selS.equals("true")) {
                                String team = teamTable.getModel().getValueAt(i,1).toString();
                                if(team == null) { team = ""; }
                                activeTeams.add(team);
                            }
                        }
                        catch (Exception getselteams) {getselteams.printStackTrace(); }
                    }
                    size2 = activeTeams.size();

                    // Text left in row 0 means a new team was typed but not committed, so
                    // assignment stops with a message.
                    String temp = teamTable.getModel().getValueAt(0,1).toString();
                    if(temp != null && temp.trim().length() != 0) {
                        String s = "Please save the new team first.";
                        scUtility.error(scTeamUpdate.this, s);
                        return;
                    }

                    System.out.println("ready");
                    scUtility.ProgressDialog d = new scUtility.ProgressDialog(scTeamUpdate.this, size,
                                                          "Assigning Teams...");
                    d.setVisible(true);
                    d.toFront();
                    // The dialog is hidden while the progress window is shown.
                    setVisible(false);

                    int counter = 0;
                    miscSpedStats2 myJsped = null;

                    // The JSped lookup uses today's date, not the setup as-of date.
                    java.text.SimpleDateFormat s = new java.text.SimpleDateFormat("MM/dd/yyyy");
                    String asOfDate = s.format(new Date());


                    // Only built when the chooser says to use JSped data.
                    try {
                            if (spedChooser.getHasJSped()) {
                            myJsped = new miscSpedStats2(dl.createStatement(), asOfDate, year);
                         }
                      }
                    catch (SQLException e) { e.printStackTrace(); }

                    // Round robin: with teams A, B and C and student 2 skipped, students 1, 3, 4
                    // and 5 get A, B, C, A.
                    int teamI = 0;
                    for(int j = 0; j < size; j++) {

                        try {
                            d.setValue(counter++);
                            d.setText("Records Processed: " + counter);
                            // The team for this student is the one at the current round-robin
                            // position.
                            String team = activeTeams.get(teamI).toString();

                            String sidno = (studentTable.getValueAt(j, studentTable.getColumnModel().
                                                                       getColumnIndex("SIDNO"))).toString();

                            boolean skip = false;

                            // "Do not overwrite" skips any student whose TEAM cell is not blank
                            // after trimming, and that includes a marked row, whose cell trims to
                            // "X".
                            if(dontoverwriteRB.isSelected()) {
                                String stuteamS = (studentTable.getValueAt(j,studentTable.getColumnModel().
                                                                              getColumnIndex("TEAM"))).toString();
                                if(stuteamS == null) { stuteamS = ""; }
                                stuteamS = stuteamS.trim();
                                if(!stuteamS.equals("")) { skip = true; }
                            }

                            if(!skip) {
                                // Process type 0 keeps only sped students, 1 keeps only non-sped
                                // students, and any other type keeps everyone.
                                if (spedChooser.getHasJSped()) {
                                    if (spedChooser.getProcessType() == 0) {
                                        // if only SPED students...
                                        if (!myJsped.isSpedStudent(sidno)) { skip = true; }
                                    }
                                    else if (spedChooser.getProcessType() == 1) {
                                            //NON-sped students
                                            if (myJsped.isSpedStudent(sidno)) { skip = true; }
                                        }
                                }
                                else {
                                    // Without JSped data, sped status comes from inSpec2, which
                                    // was built in the last load, so load must have run.
                                    if (spedChooser.getProcessType() == 0) {
                                        // if only SPED students...
                                        if (!inSpec2.isInCodeStore(sidno)) { skip = true; }
                                    }
                                    else if (spedChooser.getProcessType() == 1) {
                                            //NON-sped students
                                            if (inSpec2.isInCodeStore(sidno)) { skip = true; }
                                        }
                                   }
                            }

                            // The next team comes up only after a write, so skipped students do
                            // not use up a turn.
                            if(!skip) {
                                updateStuTeam(sidno, team);
                                teamI = (teamI < (size2 - 1)) ? (teamI + 1) : 0;
                            }

                        }
                        catch (Exception assignautoteam) { assignautoteam.printStackTrace(); }

                    }
                    // load rereads the database, so the tables show the new teams; then counts are
                    // redone.
                    d.dispose();
                    load();
                    initCounts();



                }//end run
            };

            // The thread keeps the dialog's event handler from blocking during the assignment.
            new Thread(r).start();

        }

        private void cancelButton_actionPerformed() {
            System.out.println("Cancel button action performed.");
            dispose();
        }
    }

    /**
     * Modal dialog that lets StudentEthnicGenderGPADistributer split the students into as many
     * groups as there are ticked teams, then writes group i to the i-th ticked team; section teams
     * are not changed.
     */
    class AutoDialog2 extends JDialog implements ActionListener{
        UIButton assignButton;
        UIButton cancelButton;
        JRadioButton dontoverwriteRB = new JRadioButton("Do Not Overwrite Assigned Teams ", true);
        JRadioButton overwriteRB = new JRadioButton("Overwrite Assigned Teams", false);
        ButtonGroup overwriteBG = new ButtonGroup();
        AutoDialog2() {
            super(scTeamUpdate.this, "Auto Student Assignment - Capability", true);
            init();
        }
        private void init() {
            setSize(300,430);
            setLocation(250,80);
            Container c = getContentPane();
            c.setLayout(new GraphPaperLayout(new Dimension(1,7)));
            String s = "This dialog will place students in teams balanced by gpa, ethnic, and gender.  " +
                       "It does not affect section teams.";
            JTextArea a = new JTextArea(s);
            a.setOpaque(false);
            a.setWrapStyleWord(true);
            a.setLineWrap(true);
            a.setEditable(false);
            c.add(a, new Rectangle(0,0,1,1));
            // Replaces the shared chooser, so the sped style below comes from this dialog.
            spedChooser = new SpedChooser();
            c.add(spedChooser, new Rectangle(0,1,1,4));
            spedChooser.setOpaque(false);
            spedChooser.setOptionForeground(scUtility.yellowColor);
            a.setForeground(scUtility.yellowColor);
            c.setBackground(scUtility.panelbg);

            overwriteBG.add(dontoverwriteRB);
            overwriteBG.add(overwriteRB);
            dontoverwriteRB.setBackground(scUtility.panelbg);
            overwriteRB.setBackground(scUtility.panelbg);
            dontoverwriteRB.setToolTipText("<html>Skip students with teams<br>already assigned.");
            overwriteRB.setToolTipText("<html>Overwrite any existing team<br>assignments.");
            dontoverwriteRB.setForeground(scUtility.yellowColor);
            overwriteRB.setForeground(scUtility.yellowColor);
            JPanel owriteP = new JPanel(new FlowLayout(FlowLayout.LEFT));
            owriteP.setBackground(scUtility.panelbg);
            owriteP.add(dontoverwriteRB);
            owriteP.add(overwriteRB);
            c.add(owriteP, new Rectangle(0,5,1,2));
            owriteP.setOpaque(false);

            assignButton = new UIButton("Begin","Click to begin automatic student team assignment.");
            cancelButton = new UIButton("Close","Click to exit this window without making changes.");
            assignButton.setBackground(scUtility.panelbg);
            cancelButton.setBackground(scUtility.panelbg);

            JPanel temp = new JPanel(new FlowLayout(FlowLayout.RIGHT,5,5));
            temp.add(assignButton);
            temp.add(cancelButton);
            c.add(temp, new Rectangle(0,6,1,1));
            temp.setOpaque(false);

            assignButton.addActionListener(this);
            cancelButton.addActionListener(this);

        }
        public void actionPerformed(ActionEvent e) {
            Object o = e.getSource();
            if(o == assignButton) {
                assignButton_actionPerformed();
            }
            else if(o == cancelButton) {
                cancelButton_actionPerformed();
            }
        }
        /**
         * Runs on a new thread: shows a wait window, collects the ticked teams, builds the groups,
         * keeps only students shown in the student table, writes the teams, and reloads.
         */
        private void assignButton_actionPerformed() {
            Runnable r = new Runnable() {
                public void run() {

                    try {

                         String curryrS = "";

                         // Code for the year before: each two-digit half is lowered by one and
                         // padded back to two digits, so halves "01" and "02" give "0001".
                         try {
                                String tyrs = year;
                                String fS = year.substring(0,2);
                                String sS = year.substring(2);
                                int fI = Integer.parseInt(fS);
                                int sI = Integer.parseInt(sS);
                                --fI;
                                --sI;
                                String fyrS = String.valueOf(fI);
                                String syrS = String.valueOf(sI);
                                fyrS = fyrS.trim();
                                syrS = syrS.trim();
                                if(fyrS.length() < 2) { fyrS = "0" + fyrS; }
                                if(syrS.length() < 2) { syrS = "0" + syrS; }
                                curryrS = fyrS + syrS;
                             }
                             catch (Exception getcuryr) { getcuryr.printStackTrace(); }

                        // A wait window replaces the dialog for the length of the run.
                        JDialog dlg = scUtilities.createPleaseWaitDialog(scTeamUpdate.this);
                        dlg.setVisible(true);
                        setVisible(false);

                        System.out.println("Assign button2 action performed.");
                        int size2 = teamTable.getRowCount();
                        Vector activeTeams = new Vector();

                    // Ticked teams in team table order; the group index picks the team at the same
                    // position.
                    for(int i = 0; i < size2; i++) {
                        try{
                            Vector acteamsV = new Vector();
                            String selS = teamTable.getModel().
                                              getValueAt(i,4).toString();
                            if(selS == null) { selS = ""; }
                            selS = selS.trim();
                            if(selS.equals("true")) {
                                String team = teamTable.getModel().
                                                  getValueAt(i,1).toString();
                                if(team == null) { team = ""; }
                                activeTeams.add(team);
                            }
                        }
                        catch (Exception autocapgetteam) { autocapgetteam.printStackTrace(); }
                    }
                    // With no ticked team, the run stops with a message and closes the dialog.
                    int numberTeams = activeTeams.size();

                    if(numberTeams == 0) {
                        String s = "No teams have been selected.";
                        scUtilities.error(scTeamUpdate.this, s);
                        dispose();
                        return;
                    }

                    // collect the non-blank SIDNOs shown in the student table
                    Vector validsidnosV = new Vector(1, 1);
                    try{

                        // The SIDNO column of the student table gives the students that pass the
                        // current setup filters.
                        int sidnocolI = studentTable.getColumnModel().getColumnIndex("SIDNO");

                        for(int rI = 0; rI < studentTable.getModel().getRowCount(); rI++) {
                            String vsidS = studentTable.getModel().getValueAt(rI, sidnocolI).toString();
                            if(vsidS == null) { vsidS = ""; }
                            vsidS = vsidS.trim();
                            if(!vsidS.equals("")) { validsidnosV.addElement(vsidS); }
                        }
                    }
                    catch (Exception getvalsids) { getvalsids.printStackTrace(); }

                    // Maps the chooser to the distributer's style: process type 0 gives 2, type 1
                    // gives 1, and anything else gives 0.
                    int spedStyle = 0;

                    if( spedChooser.getProcessType() == 0 ) { spedStyle = 2; }
                    else if(spedChooser.getProcessType() == 1) { spedStyle = 1; }
                         else { spedStyle = 0; }

                    // The distributer gets the number of teams, the grade range, today's date and
                    // last-name ordering, and returns one group per team.
                    StudentEthnicGenderGPADistributer seg = new StudentEthnicGenderGPADistributer(master,
                                                                                                   district,
                                                                                                   school,
                                                                                                   year,
                                                                                                   nameFrom,
                                                                                                   nameFrom,
                                                                                                   gdFrom,
                                                                                                   gdTo,
                                                                                                   new java.util.Date(),
                                                                                                  " by stlname, stfname",
                                                                                                  scTeamUpdate.this,
                                                                                                  numberTeams, spedChooser.getHasJSped(),
                                                                                                  spedStyle, true);

                    // Groups and teams are paired by index.
                    for(int i = 0; i < numberTeams; i++) {
                        try {
                            Vector group = seg.getGroup(i);

                            // The group is rebuilt with only students also in the on-screen SIDNO
                            // list.
                            Vector rgroupV = (Vector) group.clone();
                            Vector newgroupV = new Vector(1, 1);
                            // rebuild the group without students missing from validsidnos
                            for(int gI = 0; gI < rgroupV.size(); gI++) {
                                Stu0001Record rec = (Stu0001Record) rgroupV.get(gI);
                                if(validsidnosV.contains(rec.sidno)) { newgroupV.addElement(rec); }
                            }

                            group.removeAllElements();
                            group = (Vector) newgroupV.clone();

                            int size = group.size();

                            System.out.println("Group " + i);

                            // The i-th ticked team receives group i.
                            String team = (String) activeTeams.get(i);

                            for(int j = 0; j < size; j++) {
                                Stu0001Record rec = (Stu0001Record) group.get(j);

                                // "Do not overwrite" here checks the team stored in the
                                // distributer's record, not the table cell.
                                if(dontoverwriteRB.isSelected()) {

                                   String stuteamS = rec.team;

                                   if(stuteamS == null) { stuteamS = ""; }

                                   stuteamS = stuteamS.trim();

                                   if(stuteamS.equals("")) {

                                       updateStuTeam(rec.sidno, team);

                                       }// if student has no team


                                } //if not to overwrite
                                else {
                                            updateStuTeam(rec.sidno, team);

                                            }

                                        } // loop through each

                                         System.out.println("-----------------------------");

                        }
                        catch(Exception upstuteamautocap) { upstuteamautocap.printStackTrace(); }

                    } // loop through team

                        // The wait window closes, then the tables are reloaded from the database.
                        dlg.dispose();
                        load();
                        initCounts();

                   }
                   catch (Exception assignerr) { assignerr.printStackTrace();
                                                 System.out.println("exception assignerr is:  " + assignerr.toString()); }


                }//end run
            };

            // The thread keeps the dialog's handler from blocking.
            new Thread(r).start();

        }

        private void cancelButton_actionPerformed() {
            System.out.println("Cancel button action performed.");
            dispose();
        }
    }

	/**
	 * Walks the student table and writes to stu0001 the team whose inclusive GPA range holds each
	 * row's GPA text. Rows that already have a team are kept unless overwrite was chosen. The
	 * tables are reloaded at the end so they show what the database now holds.
	 */
	private void assignByGpa(Map values, JRadioButton dontoverwriteRB) {
    	try {
    		System.out.println("Assign by gpa...");
    		// Row count and column positions are read once, before the loop.
    		int rowCount = studentTable.getRowCount();
    		int sidnoCol=studentTable.getColumnModel().getColumnIndex("SIDNO");
        	int gpaCol=studentTable.getColumnModel().getColumnIndex("GPA");
        	int teamCol=studentTable.getColumnModel().getColumnIndex("TEAM");
            	
    		scUtility.ProgressDialog d = new scUtility.ProgressDialog(this, rowCount, "Processing Records");
        	
    		d.setVisible(true);
        	
    		for (int i=0; i<rowCount; i++) {
        		try {
        			// Cells hold strings written by load, so casting to String holds for these
        			// three columns.
        			String sidno = (String) studentTable.getValueAt(i,sidnoCol);
        		    String gpa = (String) studentTable.getValueAt(i,gpaCol);
        			String stuteamS = (String) studentTable.getValueAt(i, teamCol);
        			if (stuteamS==null) {stuteamS="";}
        			stuteamS=stuteamS.trim();
        		    /*
        		     * Only update the student's team if they currently don't have a team or 
        		     * overwriting assigned teams is selected.
        		     */
        			if (!dontoverwriteRB.isSelected() || (dontoverwriteRB.isSelected() && stuteamS.equals(""))) {
        				// The progress bar moves only for rows that are processed.
        				String team = getTeamForGPA(values, gpa);
        				d.setValue(i);
        	
        				d.setText("Record: "+i);
        		        // A null or blank team, meaning no range matched, leaves the student
        		        // unchanged.
        		        if (team!=null && team.trim().length()!=0) {
        		            updateStuTeam(sidno, team);
        		        }
        			}
        		} catch (Exception assigntorows) {
        			assigntorows.printStackTrace();
        			System.out.println("in method 'assignByGpa', exception assigntorows is:  "+assigntorows.toString());
        		}
        	}
    		try {
    			d.dispose();
    		} catch (Exception disposeprog) {
    		}
    		// Ends any open edit before the reload replaces the models.
    		stopAllEditing(teamTable);
    		load();
    		initCounts();
    	} catch (Exception gpaassignerr) {
    		gpaassignerr.printStackTrace();
    		System.out.println("exception 'gpaassignerr' in method 'assignByGpa' is: "
    				+gpaassignerr.toString());
    	}
    }

    /**
     * Returns the first team, in HashMap key order, whose lower and upper bounds both parse and
     * hold the GPA inclusively. A blank or unparsable GPA returns null; the ten-blank text that
     * getGPA uses for a zero GPA trims to empty, fails parsing, and returns null too.
     */
    private String getTeamForGPA(Map values, String gpa) {
		Float fGpa = null;
    	String team = null;
    	
    	try {
    		// A null or empty GPA cannot be placed in any range.
    		if (gpa==null || gpa.equals("")) {
    			// If there is no gpa, we can't assign a team for it.
    			return team;
    		}
    		// Float parsing trims spaces first, so padded values still parse.
    		fGpa = new Float(gpa);
    	} catch (NumberFormatException e) {
    		e.printStackTrace();
    		return team;
    	}
    	
    	// With overlapping ranges the result depends on HashMap order; for example, A 0 to 2.5 and
    	// B 2.5 to 4 both hold 2.500, and whichever key comes first wins.
    	Iterator it = values.keySet().iterator();
    	
    	// Loop through each team defined in the gpa params
    	while(it.hasNext()) {
    		String key = (String) it.next();
    		String[] val = (String[]) values.get(key);
    		
    		/*
    		 * See if the team has a lower and upper defined. If not, we can't consider it
    		 * so we skip to the next one.
    		 */
    		Float lower = null;
    		Float upper = null;
    		try {
    			// A blank lower or upper bound fails to parse, and that team is skipped.
    			lower = new Float(val[0]);
    			upper = new Float(val[1]);
    		} catch (NumberFormatException e) {
    			continue;
    		}
    		
    		/*
    		 * See if the gpa in question is within the bounds of the current
    		 * team being evaluated.
    		 */
    		if (fGpa.compareTo(lower)>=0 && fGpa.compareTo(upper)<=0) {
    			/*
    			 * If it is, then we return that team, otherwise the
    			 * next team is checked. If no team matches, null is
    			 * returned at the end.
    			 */
    			team = key;
    			// Stops at the first match, since bounds are inclusive at both ends.
    			break;
    		}
    	}
    	
    	return team;
    }

    /**
     * Modal editor of a lower and upper GPA for each ticked team. It starts from the saved
     * preference teamgpaparams, saves the edits back on OK, and then runs assignByGpa.
     */
    class GpaAssignmentDialog extends JDialog implements ActionListener {
    	private JTable table;
    	private UIButton okButton;
    	private UIButton cancelButton;
    	/**
    	 * Team name mapped to a two-entry String array {lower, upper}.
    	 */
    	private Map values;
    	/**
    	 * Positions inside each range array.
    	 */
    	private final int LOWER=0;
    	private final int UPPER=1;
    	/**
    	 * "Do not overwrite" starts selected, so existing teams are kept by default.
    	 */
    	JRadioButton dontoverwriteRB = new JRadioButton("Do Not Overwrite Assigned Teams ", true);
        JRadioButton overwriteRB = new JRadioButton("Overwrite Assigned Teams", false);
        ButtonGroup overwriteBG = new ButtonGroup();
    	
    	
    	GpaAssignmentDialog() {
    		super(scTeamUpdate.this, "Team Assignment by GPA", true);
    		init();
    	}
    	
    	/**
    	 * Overwrite choice on top, the range table in the middle, and the buttons at the bottom.
    	 */
    	private void init() {
    		Container c  = this.getContentPane();
    		c.setLayout(new BorderLayout());
    		
            this.setSize(400, 300);
            this.setLocation(200,150);
            
            overwriteBG.add(dontoverwriteRB);
            overwriteBG.add(overwriteRB);
            
            dontoverwriteRB.setBackground(scUtility.panelbg);
            overwriteRB.setBackground(scUtility.panelbg);
            
            dontoverwriteRB.setToolTipText("<html>Skip students with teams<br>already assigned.");
            overwriteRB.setToolTipText("<html>Overwrite any existing team<br>assignments.");
            
            dontoverwriteRB.setForeground(scUtility.yellowColor);
            overwriteRB.setForeground(scUtility.yellowColor);
            
            JPanel owriteP = new JPanel(new BorderLayout());
            owriteP.setBackground(scUtility.panelbg);
            owriteP.add(dontoverwriteRB, BorderLayout.NORTH);
            owriteP.add(overwriteRB, BorderLayout.SOUTH);
            
            c.add(owriteP, BorderLayout.NORTH);
            owriteP.setOpaque(false);
    		
    		// initTable loads the saved ranges first, so the table shows them.
    		table = initTable();
    		JScrollPane sc = new JScrollPane(table);
    		sc.getViewport().setBackground(Color.white);
    		c.add(sc, BorderLayout.CENTER);
    		JPanel panel = createButtonPanel();
    		c.add(panel, BorderLayout.SOUTH);
    		showRedBox();
    	}
    	
    	/**
    	 * Shows the instructions in a red box the same size as the dialog, at the same spot.
    	 */
    	private void showRedBox() {
    		String s = "<body><i><b>Instructions</b></i>"+
    				   "<ul><li>If you wish for a team to not be automatically assigned, make sure its lower and upper values are blank.</li>"+
    				   "<li>Place the lower GPA Range for each team under the column labeled 'lower'.</li>"+
    				   "<li>Place the upper GPA Range for each team under the column labeled 'upper'.</li>"+
    				   "<li>Remember, the values are inclusive. E.g. if the upper value of a team is 3.00 and a student has a 3.00"+
    				   "</li><li>they will be included on that team.</li></ul></body></html>";
    		// 400x300 at (200, 150), the same size and place as the dialog.
    		new RedBoxWindow(this, s, 400, 300, RedBoxWindow.CLOSE_STYLE, 200,150);
    	}
    	
    	/**
    	 * OK and Cancel, both handled by this dialog.
    	 */
    	private JPanel createButtonPanel() {
    		JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    		panel.setBackground(scUtility.yellowColor);
    		okButton = new UIButton("OK", "Press to begin.");
    		cancelButton = new UIButton("Cancel", "Press to abort procedure.");

    		okButton.setBackground(scUtility.yellowColor);
    		cancelButton.setBackground(scUtility.yellowColor);
    		
    		panel.add(okButton);
    		panel.add(cancelButton);
    		
    		okButton.addActionListener(this);
    		cancelButton.addActionListener(this);
    		
    		return panel;
    	}
    	
        /**
         * Reads the preference as records split by "?", each record holding name, lower and upper
         * split by "^"; for example, "A^0^2.5?B^2.51^4?" gives A = [0, 2.5] and B = [2.51, 4].
         */
        private void loadSetup()
        /* Loads the saved GPA ranges of the teams from the preferences.
         */
        {
            this.values = new HashMap();
            
            String ingpaS = "";
             
            try {
                try {
                    // A missing preferences object only prints the trace; the map then stays
                    // empty.
                    ingpaS=mp.getPreference("scTeamUpdate", "teamgpaparams");
                } catch (Exception getpref) {
                	if (mp == null) {
                		getpref.printStackTrace();
                	}
                }
                
                if (ingpaS==null) {ingpaS="";}            
                ingpaS=ingpaS.trim();
                
                // No saved text leaves the map empty, and the table starts with blank ranges.
                if (!ingpaS.equals("")) {
                	// "?" ends each team record.
                	StringTokenizer stok = new StringTokenizer(ingpaS,"?");
	                int numrecsI = stok.countTokens();

	                for (int tI=0; tI<numrecsI; tI++){
	                    // Loop through all the teams in the gpa parameter
	                    String teamgpaS = stok.nextToken();
	                    if (teamgpaS==null) {teamgpaS="";}
	                    teamgpaS = teamgpaS.trim();
	
	                    if (!teamgpaS.equals("")) {
	                        // Split the teams name, it's lower and upper gpa values
	                        StringTokenizer tgtok = new StringTokenizer(teamgpaS,"^");
	                        // StringTokenizer drops empty tokens, so a saved record "C^^" has one
	                        // token and is skipped.
	                        int tcntI = tgtok.countTokens();
	                        // All three parts must be present.
	                        if (tcntI>2) {
	                            String teamnameS = tgtok.nextToken();
	                            String lowS = tgtok.nextToken();
	                            String highS = tgtok.nextToken();
	
	                            if (teamnameS==null) {teamnameS="";}
	                            teamnameS=teamnameS.trim();
	                            if (lowS==null) {lowS="";}
	                            lowS=lowS.trim();
	                            if (highS==null) {highS="";}
	                            highS=highS.trim();
	
	                            // Only teams with both bounds filled are kept.
	                            if (!teamnameS.equals("") && !lowS.equals("") && !highS.equals(""))    {// add team to values
	                            	values.put(teamnameS, new String[]{lowS, highS});
	                            }
	                        } // if (tcntI>2)
	                    } // if (!teamgpaS.equals(""))

	                } // for looping through parameter
                }
            } catch (Exception getpref) {
                getpref.printStackTrace();
            }
        }
    	
    	/**
    	 * One row per ticked team, from team table rows 1 and up, showing the saved range or
    	 * blanks.
    	 */
    	private JTable initTable() {
    		try {
    			// Errors while loading ranges only print; the table is still built.
    			loadSetup();
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    		JTable t = null;
    		try {
    			// Row 0 is the blank row, so the loop starts at 1.
    			int size=teamTable.getRowCount();
    			Vector data = new Vector();
                int teamCol=teamTable.getColumnModel().getColumnIndex("Team Name");
                
                for (int i=1; i<size; i++) {
                    Vector row = new Vector();
                    String team = (String) teamTable.getModel().getValueAt(i,teamCol);
                    String selS = teamTable.getModel().getValueAt(i,teamTable.getColumnModel().getColumnIndex("SEL")).toString();
                    if (selS==null) {selS="";}
                    selS=selS.trim();
                    // Only teams ticked for auto assignment get a range row.
                    if (selS.equals("true")) {                
                    	row.add(team);
                    	row.add(getValue(team, LOWER));
                    	row.add(getValue(team, UPPER));
                    	data.add(row);
                    }                        
                }
    			Vector head = new Vector();
    			head.add("TEAM");
    			head.add("Lower GPA");
    			head.add("Upper GPA");
    			
    			// A DefaultTableModel leaves every cell editable, so the team names can be edited
    			// too.
    			TableModel model = new DefaultTableModel(data, head);
    			
    			t = new JTable(model);
    			
    			t.getTableHeader().setReorderingAllowed(false);
    			// Selected cells are drawn in lightGreen2.
    			t.setSelectionForeground(scUtility.lightGreen2);
    			
    		} catch (Exception initteamtblerr) {
    			System.out.println("in initTable of scTeamUpdate, exception 'initteamtblerr' is:  "+initteamtblerr.toString());
    		}
    		return t;
    	}
    	
    	/**
    	 * Blank when the team has no saved range.
    	 */
    	private String getValue(String team, int index) {
    		String[] val = (String[]) values.get(team);
    		String rtnVal = "";
    		if (val!=null) {
    			rtnVal=val[index];
    		}
    		return rtnVal;
    	}
    	
		/**
		 * Any exception from the buttons is printed rather than passed on.
		 */
		public void actionPerformed(ActionEvent e) {
			try {
				Object o = e.getSource();
				if (o == okButton) {
					okButton_actionPerformed();
				} else if (o == cancelButton) {
					cancelButton_actionPerformed();
				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		
		/**
		 * Ends any open cell edit first, so the last typed value reaches the model before
		 * saveOptions reads it.
		 */
		private void okButton_actionPerformed() throws IOException {
			// Without stopping the edit, a value still in the editor would be missing from the
			// saved ranges.
			if (table.isEditing()) table.getCellEditor().stopCellEditing();
			Runnable r = new Runnable() {
				public void run() {
					saveOptions();
					try {
						dispose();
					} catch (Exception disperr) {
					}
					// values now holds every row from saveOptions, including blank ranges, which
					// getTeamForGPA skips.
					assignByGpa(values, dontoverwriteRB);
				}
			};
			new Thread(r).start();
		}
		
		/**
		 * Rebuilds values from every table row and saves them as "team^lower^upper?" records; for
		 * example, A 0 2.5 and B with blank bounds give "A^0^2.5?B^^?".
		 */
		private void saveOptions() {
			int size = table.getRowCount();
			
			int teamCol=table.getColumnModel().getColumnIndex("TEAM");
			int lowerCol=table.getColumnModel().getColumnIndex("Lower GPA");
			int upperCol=table.getColumnModel().getColumnIndex("Upper GPA");
			// The map is replaced, so ranges for teams no longer ticked are dropped.
			values = new HashMap();
			
			String outgpaS="";
			for (int i=0; i<size; i++) {
				String team = (String) table.getValueAt(i, teamCol);
				String lower = (String) table.getValueAt(i, lowerCol);
				String upper = (String) table.getValueAt(i, upperCol);
				values.put(team, new String[]{lower, upper});
				
				// Every row is saved, even rows with blank bounds, which loadSetup later skips.
				outgpaS += team+"^"+lower+"^"+upper+"?";
			}
			
			try {
				// A save failure only prints; the assignment still uses the ranges in memory.
				mp.setPreference("scTeamUpdate", "teamgpaparams", outgpaS);
			} catch (Exception setpref) {
				setpref.printStackTrace();
			}
			
		}
		
		private void cancelButton_actionPerformed() {
			dispose();
		}
    }

    /**
     * Version text shown in the window title.
     */
    String getVersion(){
        return "v08.04.2014 BES";
    }

  /**
   * Looks up the student's stugpa row for the year code or the one before, in the current
   * district, and returns a 50-slot array. Slots 0 to 13 (P1 to P6, S1 to S4, FIN, cumulative,
   * fall, spring) hold formatted text. The SWITCHES settings for the student's grade pick the
   * column family: gradeDisplay[2] is AB, NB, AL or NL, [3] equal to D picks the semester columns
   * ending in d, and [4] D, S or other picks the fall, spring and cumulative suffix.
   */
  String[] getGPA(
  	String inyrS,
  	String sidno,
    String grade,
  	String indistS,
  	String inschS
  ){
    // Slot positions in the returned array; load reads slot gpaType, so changing any position
    // changes which GPA is shown.
    final int P1 = 0;
    final int P2 = 1;
    final int P3 = 2;
    final int P4 = 3;
    final int P5 = 4;
    final int P6 = 5;
    final int S1 = 6;
    final int S2 = 7;
    final int S3 = 8;
    final int S4 = 9;
    final int FIN = 10;
    final int CUMULTAIVE = 11;
    final int FALL = 12;
    final int SPRING = 13;
    @SuppressWarnings("unused")
		final int F1 = 14;
    @SuppressWarnings("unused")
		final int F2 = 15;
    @SuppressWarnings("unused")
		final int F3 = 16;
    @SuppressWarnings("unused")
		final int F4 = 17;
    @SuppressWarnings("unused")
		final int E1 = 18;
    @SuppressWarnings("unused")
		final int E2 = 19;
    @SuppressWarnings("unused")
		final int E3 = 20;
    @SuppressWarnings("unused")
		final int E4 = 21;

    String[] typeString = {
      "P1","P2","P3","P4","P5","P6","S1","S2","S3","S4","FIN","CUMULATIVE",
      "FALL","SPRING","F1","F2","F3","F4","E1","E2","E3","E4"
    };

    // Four decimals here; the loop at the end then cuts to three.
    DecimalFormat dFormat = new DecimalFormat("0.0000");

    // Display switches for this year, district, school and grade; defaults come back when no
    // switch row matches.
    String[] gradeDisplay = initGradeDisplay(inyrS,indistS,inschS,grade);

    // Only slots 0 to 13 are formatted; the rest stay null.
    String[] gpaArray = new String[50];
    try{
      String curryrS = "";
      // previous school year: both two-digit halves of the year code minus one
      try{
        // Builds the previous year code the same way as AutoDialog2.
        final String tyrs = inyrS;
        final String fS = inyrS.substring(0,2);
        final String sS = inyrS.substring(2);
        int fI = Integer.parseInt(fS);
        int sI = Integer.parseInt(sS);
        fI--;
        sI--;
        String fyrS = String.valueOf(fI);
        String syrS = String.valueOf(sI);
        fyrS = fyrS.trim();
        syrS = syrS.trim();
        if(fyrS.length() < 2) fyrS = "0"+fyrS;
        if(syrS.length() < 2) syrS = "0"+syrS;
        // For example, "01" and "02" drop to "0" and "1", are padded to "00" and "01", and give
        // "0001".
        curryrS = fyrS+syrS;
      }catch(Exception getcuryr){getcuryr.printStackTrace();}
      // Matches either year code for this district and student.
      final PreparedStatement gpaPS = dl.prepareStatement(
        "SELECT * FROM stugpa "+
        "WHERE (gpyear = ? or gpyear=?) AND gpdistrict = ? AND gpsidno = ? ",false);
      gpaPS.setString(1,year);
      gpaPS.setString(2,curryrS);
      gpaPS.setString(3,district);
      gpaPS.setString(4,sidno);
      ResultSet gpaRS = gpaPS.executeQuery();
      // The row last in the result is used when both year codes match.
      gpaRS.last();
      if(gpaRS.last()){
        // The default setting "Y" matches none of AB, NB, AL or NL, so every slot stays null and
        // later shows blank.
        if(gradeDisplay[2].equals("AB")){
          gpaArray[P1] = gpaRS.getString("gpgpaalpp1");
          gpaArray[P2] = gpaRS.getString("gpgpaalpp2");
          gpaArray[P3] = gpaRS.getString("gpgpaalpp3");
          gpaArray[P4] = gpaRS.getString("gpgpaalpp4");
          gpaArray[P5] = gpaRS.getString("gpgpaalpp5");
          gpaArray[P6] = gpaRS.getString("gpgpaalpp6");
          // "D" reads the semester columns ending in d; anything else reads the plain ones.
          if(gradeDisplay[3].equals("D")){
            gpaArray[S1] = gpaRS.getString("gpgpaalps1d");
            gpaArray[S2] = gpaRS.getString("gpgpaalps2d");
            gpaArray[S3] = gpaRS.getString("gpgpaalps3d");
            gpaArray[S4] = gpaRS.getString("gpgpaalps4d");
          }else{
            gpaArray[S1] = gpaRS.getString("gpgpaalps1");
            gpaArray[S2] = gpaRS.getString("gpgpaalps2");
            gpaArray[S3] = gpaRS.getString("gpgpaalps3");
            gpaArray[S4] = gpaRS.getString("gpgpaalps4");
          }
          // "D" reads the columns ending in d, "S" those ending in s, and any other value those
          // ending in f.
          if(gradeDisplay[4].trim().equals("D")){
            gpaArray[FALL] = gpaRS.getString("gpgpaalpf1d");
            gpaArray[SPRING] = gpaRS.getString("gpgpaalpf2d");
            gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpaalpcd");
          }else if(gradeDisplay[4].equals("S")){
            gpaArray[FALL] = gpaRS.getString("gpgpaalpf1s");
            gpaArray[SPRING] = gpaRS.getString("gpgpaalpf2s");
            gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpaalpcs");
          }else{
            gpaArray[FALL] = gpaRS.getString("gpgpaalpf1f");
            gpaArray[SPRING] = gpaRS.getString("gpgpaalpf2f");
            gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpaalpcf");
          }

        }else if(gradeDisplay[2].equals("NB")){
          // NB reads the gpgpanum columns with the same suffix rules.
          gpaArray[P1] = gpaRS.getString("gpgpanump1");
          gpaArray[P2] = gpaRS.getString("gpgpanump2");
          gpaArray[P3] = gpaRS.getString("gpgpanump3");
          gpaArray[P4] = gpaRS.getString("gpgpanump4");
          gpaArray[P5] = gpaRS.getString("gpgpanump5");
          gpaArray[P6] = gpaRS.getString("gpgpanump6");
          if(gradeDisplay[3].equals("D")){
            gpaArray[S1] = gpaRS.getString("gpgpanums1d");
            gpaArray[S2] = gpaRS.getString("gpgpanums2d");
            gpaArray[S3] = gpaRS.getString("gpgpanums3d");
            gpaArray[S4] = gpaRS.getString("gpgpanums4d");
          }else{
            gpaArray[S1] = gpaRS.getString("gpgpanums1");
            gpaArray[S2] = gpaRS.getString("gpgpanums2");
            gpaArray[S3] = gpaRS.getString("gpgpanums3");
            gpaArray[S4] = gpaRS.getString("gpgpanums4");
          }

          if(gradeDisplay[4].equals("D")){
            gpaArray[FALL] = gpaRS.getString("gpgpanumf1d");
            gpaArray[SPRING] = gpaRS.getString("gpgpanumf2d");
            gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpanumcd");
          }else if(gradeDisplay[4].equals("S")){
            gpaArray[FALL] = gpaRS.getString("gpgpanumf1s");
            gpaArray[SPRING] = gpaRS.getString("gpgpanumf2s");
            gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpanumcs");
          }else{
            gpaArray[FALL] = gpaRS.getString("gpgpanumf1f");
            gpaArray[SPRING] = gpaRS.getString("gpgpanumf2f");
            gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpanumcf");
          }

        }else if(gradeDisplay[2].equals("AL")){
          // AL reads the gpgpaadjalp columns.
          gpaArray[P1] = gpaRS.getString("gpgpaadjalpp1");
          gpaArray[P2] = gpaRS.getString("gpgpaadjalpp2");
          gpaArray[P3] = gpaRS.getString("gpgpaadjalpp3");
          gpaArray[P4] = gpaRS.getString("gpgpaadjalpp4");
          gpaArray[P5] = gpaRS.getString("gpgpaadjalpp5");
          gpaArray[P6] = gpaRS.getString("gpgpaadjalpp6");
          if(gradeDisplay[3].equals("D")){
            gpaArray[S1] = gpaRS.getString("gpgpaadjalps1d");
            gpaArray[S2] = gpaRS.getString("gpgpaadjalps2d");
            gpaArray[S3] = gpaRS.getString("gpgpaadjalps3d");
            gpaArray[S4] = gpaRS.getString("gpgpaadjalps4d");
          }else{
            gpaArray[S1] = gpaRS.getString("gpgpaadjalps1");
            gpaArray[S2] = gpaRS.getString("gpgpaadjalps2");
            gpaArray[S3] = gpaRS.getString("gpgpaadjalps3");
            gpaArray[S4] = gpaRS.getString("gpgpaadjalps4");
          }
          if(gradeDisplay[4].equals("D")){
            gpaArray[FALL] = gpaRS.getString("gpgpaadjalpf1d");
            gpaArray[SPRING] = gpaRS.getString("gpgpaadjalpf2d");
            gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpaadjalpcd");
          }else if(gradeDisplay[4].equals("S")){
            gpaArray[FALL] = gpaRS.getString("gpgpaadjalpf1s");
            gpaArray[SPRING] = gpaRS.getString("gpgpaadjalpf2s");
            gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpaadjalpcs");
          }else{
            gpaArray[FALL] = gpaRS.getString("gpgpaadjalpf1f");
            gpaArray[SPRING] = gpaRS.getString("gpgpaadjalpf2f");
            gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpaadjalpcf");
          }

        }else if(gradeDisplay[2].equals("NL")){
          // NL reads the gpgpaadjnum columns.
          gpaArray[P1] = gpaRS.getString("gpgpaadjnump1");
          gpaArray[P2] = gpaRS.getString("gpgpaadjnump2");
          gpaArray[P3] = gpaRS.getString("gpgpaadjnump3");
          gpaArray[P4] = gpaRS.getString("gpgpaadjnump4");
          gpaArray[P5] = gpaRS.getString("gpgpaadjnump5");
          gpaArray[P6] = gpaRS.getString("gpgpaadjnump6");
          if(gradeDisplay[3].equals("D")){
            gpaArray[S1] = gpaRS.getString("gpgpaadjnums1d");
            gpaArray[S2] = gpaRS.getString("gpgpaadjnums2d");
            gpaArray[S3] = gpaRS.getString("gpgpaadjnums3d");
            gpaArray[S4] = gpaRS.getString("gpgpaadjnums4d");
          }else{
            gpaArray[S1] = gpaRS.getString("gpgpaadjnums1");
            gpaArray[S2] = gpaRS.getString("gpgpaadjnums2");
            gpaArray[S3] = gpaRS.getString("gpgpaadjnums3");
            gpaArray[S4] = gpaRS.getString("gpgpaadjnums4");
          }
          if(gradeDisplay[4].equals("D")){
            gpaArray[FALL] = gpaRS.getString("gpgpaadjnumf1d");
            gpaArray[SPRING] = gpaRS.getString("gpgpaadjnumf2d");
            gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpaadjnumcd");
          }else if(gradeDisplay[4].equals("S")){
            gpaArray[FALL] = gpaRS.getString("gpgpaadjnumf1s");
            gpaArray[SPRING] = gpaRS.getString("gpgpaadjnumf2s");
            gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpaadjnumcs");
          }else{
            gpaArray[FALL] = gpaRS.getString("gpgpaadjnumf1f");
            gpaArray[SPRING] = gpaRS.getString("gpgpaadjnumf2f");
            gpaArray[CUMULTAIVE] = gpaRS.getString("gpgpaadjnumcf");
          }
        }
      }
      // The result set is closed once the slots are filled.
      gpaRS.close();
      gpaRS = null;
    }catch(SQLException gpaException){gpaException.printStackTrace();}
    // format each value with three decimals (rounded); zero shows as blanks
    for(int i=0; i < 14; i++){
    	// A null slot becomes "0", which ends up shown as blanks.
    	gpaArray[i] = gpaArray[i] != null ? gpaArray[i].trim(): "0";
    	float gpa;
    	try{
        gpa = Float.parseFloat(gpaArray[i]);
      }catch(NumberFormatException nfe){
        // Text that does not parse counts as zero.
        gpaArray[i] = "0";
        gpa = 0.0f;
      }
      // Half of the fourth decimal is added, then four decimals are kept and the fourth is cut
      // off, which rounds to three; for example, 3.2456 becomes 3.2461, then "3.2461", then
      // "3.246".
      gpa += 0.0005f;
      gpaArray[i] = dFormat.format(gpa);
    	// Cuts to three decimals after the point.
    	if (gpaArray[i].length() > (gpaArray[i].indexOf(".") + 4)){
    		gpaArray[i] = gpaArray[i].substring(0,gpaArray[i].indexOf(".") + 4);
    	}
    	// Zero becomes ten blanks: 0 plus 0.0005 formats as "0.0005", is cut to "0.000" and then
    	// replaced.
    	if (gpaArray[i].equals("0.000")) gpaArray[i] = "          ";
    }
    return gpaArray;
  }

  /**
   * Returns five display settings (semester display, final display, GPA type, semester GPA, final
   * GPA) from the last SWITCHES row of type '04' for this year, school and district whose grade
   * range covers the grade; the defaults stay when no row matches or the query fails.
   */
  private String[] initGradeDisplay(
    final String inyrS,
    final String indistS,
    final String inschS,
    final String grade
  ){
    // Defaults used when nothing is found; with these, getGPA finds no matching column family.
    final String[] gradeDisplay = {"B", "Y", "Y", "N", "Y"};

    try{
    	// to_number with the '00' format compares grades as numbers, so grade "07" falls in a
    	// range of "06" to "08".
    	final PreparedStatement ps = dl.prepareStatement(
      	"SELECT swrcdispsem,swrcdispfin,swrcgpatype,swrcsemestergpa,swrcfinalgpa "+
        "FROM SWITCHES "+
        "WHERE swrectype = '04' AND swyear = ?  AND swschool = ? AND swdistrict = ? "+
        "AND to_number(swrcgdfrom,'00') <= to_number(?, '00') "+
        "AND to_number(swrcgdthru,'00') >= to_number(?, '00') ",false);
      ps.setString(1,inyrS);
      ps.setString(2,inschS);
      ps.setString(3,indistS);
      ps.setString(4,grade);
      ps.setString(5,grade);
      ResultSet rs = ps.executeQuery();

      rs.last();
      // Takes the last matching row's five columns in select order.
      if(rs.last()){
        for(int i=0; i<5; i++){
          gradeDisplay[i] = rs.getString(i+1);
          // A null column becomes "", which then matches none of the settings in getGPA.
          gradeDisplay[i] = gradeDisplay[i] != null ? gradeDisplay[i].trim() : "";
        }
      }
      rs.close();
      rs = null;
    }catch(SQLException e){
      System.out.println("GradeDisplay "+e.getMessage());
    }
    return gradeDisplay;
  }

  /**
   * Returns a sorted list of the distinct non-blank teams from stu0001 for the year, district and
   * school, joined with the team names from lists for the district and school. NOT ASSIGNED and
   * then ALL TEAMS are placed at the top, so ALL TEAMS comes first; for example, [ALL TEAMS, NOT
   * ASSIGNED, A, B].
   */
  Vector getTeams(boolean inclEmptyBool
   , boolean inclAllBool
   , String inyrS
   , String indistS
   , String inschS
  ){

    // Null parts become "", so the queries still run.
    Vector rV = new Vector(1,1);
    try{
      // first insert the teams in the students file
      if(inyrS == null) inyrS = "";
      inyrS = inyrS.trim();
      if(indistS == null) indistS = "";
      indistS = indistS.trim();
      if(inschS == null) inschS = "";
      inschS = inschS.trim();

      // Teams already stored on students, including names no longer in lists.
      String selS = "select distinct stteam from stu0001 where styear=? and stdistrict=? and stschool=? order by stteam";
      final PreparedStatement tPS = dl.prepareStatement(selS,false);
      tPS.setString(1,inyrS);
      tPS.setString(2,indistS);
      tPS.setString(3,inschS);
      final ResultSet tRS = tPS.executeQuery();
      if(tRS != null && tRS.first() ){
        do{
          String mteamS = tRS.getString("stteam");
          if(mteamS == null) mteamS = "";
          mteamS = mteamS.trim();
          // Blank student teams are left out.
          if(!mteamS.equals("")) rV.addElement(mteamS);
        }while(tRS.next() );
      }
    }catch(Exception readteams){readteams.printStackTrace();}
    try{
      // then add the teams in the lists file
      final String selS =
        "select distinct lsname from lists where lsdistrict=?"+
        " and lsschool=? "+
        "and lsrectype ='team' order by lsname";
      // Team names from lists for the district and school, added only when not already present.
      final PreparedStatement lPS = dl.prepareStatement(selS,false);
      lPS.setString(1,indistS);
      lPS.setString(2,inschS);
      final ResultSet tRS = lPS.executeQuery();
      if(tRS != null && tRS.first() ){
        do{
          String mteamS = tRS.getString("lsname");
          if(mteamS == null) mteamS = "";
          mteamS = mteamS.trim();
          // Duplicates are skipped, so each name appears once.
          if(!mteamS.equals("") && !rV.contains(mteamS))rV.addElement(mteamS);
        }while(tRS.next() );
      }
    }catch(Exception readlistteams){readlistteams.printStackTrace();}

    if(rV == null) rV = new Vector(1,1);
    try{
      // Plain string order, so "10" sorts before "9".
      if(rV.size() > 0) Collections.sort(rV);
    }catch(Exception sortteams){sortteams.printStackTrace();}

    try{
      // When both flags are false and no team was found, the list gets a single "", so a combo
      // always has an item.
      if(inclEmptyBool) rV.insertElementAt(noteamS,0);
      if(inclAllBool) rV.insertElementAt(allteamS,0);
      if(rV.size() < 1) rV.addElement("");
    }catch(Exception addallblnk){addallblnk.printStackTrace();}
    return rV;
  }

  /**
   * Districts from the sponsor file for the year selected in the setup box, or all years when none
   * is selected, each as "number name". For secadd users outside district 900 only the login
   * district is listed.
   */
  Vector getDists(){
    final Vector distV = new Vector(1,1);
    try{
    	String myyrS = "";
      // The year comes from the setup box, so the box must exist.
      try{myyrS = setupDlg.yearComboBox.getSelectedItem().toString();
      }catch(Exception getselyr){getselyr.printStackTrace();}
      if(myyrS == null) myyrS = "";
      myyrS = myyrS.trim();
      // The year filter is added only when a year is known.
      String queryS = "select distinct spdistrict from sponsor";
      if(!myyrS.equals("") ) queryS += " where spyear=? ";
      queryS += "order by spdistrict";
      ResultSet distRS = null;
      try{
        final PreparedStatement dPS = dl.prepareStatement(queryS,false);
        if(!myyrS.equals("") ) dPS.setString(1,myyrS);
        distRS = dPS.executeQuery();
      }catch(Exception rsEx){
        new showDialog(setupDlg.getContentPane(),
              "Unable to get districts from the sponsor file.\n"+
              "Problem with the query.\n"+
              "Contact your system administrator !!!");
        System.out.println( "rsEx is: " + rsEx + " - in 'getDists'" );
        System.out.println( "queryS is: " + queryS );
        // On a query error an empty list comes back after the message.
        return distV;
      }
      try{
        String spdistnumS = "";
        if(distRS != null && distRS.first() ){
          do{
            spdistnumS = distRS.getString("spdistrict");
            if(spdistnumS == null) spdistnumS = "";
            spdistnumS = spdistnumS.trim();
            String distnameS = scUtility.getDistrictName(spdistnumS);
            if(distnameS == null) distnameS = "";
            distnameS = distnameS.trim();
            // Secadd users outside district 900 see only their own district.
            if(hasKP && !origDistrictS.equals("900")){
              if(spdistnumS.equals(origDistrictS))
                distV.addElement(spdistnumS + " " + distnameS);
            }else{
              distV.addElement(spdistnumS + " " + distnameS);
            }
          }while(distRS.next() );
        }
      }catch(Exception processRSEx){
        new showDialog(setupDlg.getContentPane(),
              "Unable to get districts for selection.\n"+
              "Contact your system administrator !!!");
        System.out.println( "processRSEx is: " + processRSEx + " - in 'getDists'" );
      }
    }catch(Exception e){
      new showDialog(setupDlg.getContentPane(),
            "Unable to get district numbers.\n"+
            "Contact your system administrator !!!");
      System.out.println( "Exception e is: " + e + " in - getDists" );
    }
    return distV;
  }

  /**
   * Schools from the sponsor file for the selected year and district, each as "number name". For
   * secadd users outside district 900, school 700 sees every school and any other school sees only
   * itself.
   */
  Vector getSchools(){
    final Vector schoolsV = new Vector(1,1);
    try{
      String yrS = "", distfS = "";
    	try{yrS = setupDlg.yearComboBox.getSelectedItem().toString();
      }catch(Exception getselyr){getselyr.printStackTrace();}
    	try{distfS = setupDlg.districtComboBox.getSelectedItem().toString();
      }catch(Exception getselfdist){getselfdist.printStackTrace();}
      if(yrS == null) yrS = "";
      yrS = yrS.trim();
      if(distfS == null) distfS = "";
      distfS = distfS.trim();
      // the district entry is "number name"; keep only the number
      if(distfS.indexOf(" ",0) > -1) distfS = distfS.substring(0,distfS.indexOf(" ",0));
      // Filters are added as available; for example, year and district give "where spyear = ? and
      // spdistrict = ?" followed by the ordering.
      String queryS = "select distinct spdistrict,spschool,spname from sponsor ";
      if(!yrS.equals("") ) queryS += "where spyear = ? ";
      if(!distfS.equals("") ){
      	if(queryS.contains("where")) queryS += "and ";
        else queryS += "where ";
        queryS += "spdistrict = ? ";
      }
      queryS += " order by spschool";
      ResultSet resSponsorRdbRS = null;
      try{
        final PreparedStatement sPS = dl.prepareStatement(queryS,false);
        // Parameters are numbered in the order their filters were added.
        int paramNo = 1;
        if(!yrS.equals("") ) sPS.setString(paramNo++,yrS);
        if(!distfS.equals("") ) sPS.setString(paramNo,distfS);
        resSponsorRdbRS = sPS.executeQuery();
      }catch(Exception rsEx){
        new showDialog(setupDlg.getContentPane(),
              "Unable to get school from sponsor file.\n"+
              "Problem with the query.\n"+
              "Contact your system administrator !!!");
        System.out.println( "rsEx is: " + rsEx + " - in 'getSchools'" );
        System.out.println( "queryS is: " + queryS );
        return schoolsV;
      }
      try{
        String nextSchNumS = "";
        String nextSchNameS = "";
        String ndistS = "";
        if(resSponsorRdbRS != null && resSponsorRdbRS.first() ){
          do{
          	ndistS = resSponsorRdbRS.getString("spdistrict");
          	if(ndistS == null) ndistS = "";
          	ndistS = ndistS.trim();
            nextSchNumS = resSponsorRdbRS.getString("spschool");
            if(nextSchNumS == null) nextSchNumS = "";
            nextSchNumS = nextSchNumS.trim();
            nextSchNameS = resSponsorRdbRS.getString("spname");
            if(nextSchNameS == null) nextSchNameS = "";
            nextSchNameS = nextSchNameS.trim();
            // Entries with a blank number or name are left out.
            if(!nextSchNumS.equals("") && !nextSchNameS.equals("")){
              // School 700 logins see every school of the district; other logins see only their
              // own school.
              if(hasKP && !origDistrictS.equals("900")){
                if(origSchoolS.equals("700") ||
                   (!origSchoolS.equals("700") && nextSchNumS.equals(origSchoolS) ))
                  schoolsV.addElement(nextSchNumS + " " + nextSchNameS);
              }else{
                schoolsV.addElement(nextSchNumS + " " + nextSchNameS);
              }
            }
          }while(resSponsorRdbRS.next() );
        }
      }catch(Exception processRSEx){
        new showDialog(setupDlg.getContentPane(),
              "Unable to get schools for selection.\n"+
              "Contact your system administrator !!!");
        System.out.println( "processRSEx is: " + processRSEx + " - in 'getSchools'" );
      }
    }catch(Exception e){
      new showDialog(setupDlg.getContentPane(),
            "Unable to get school numbers.\n"+
            "Contact your system administrator !!!");
      System.out.println( "Exception e is: " + e + " in - getSchools" );
    }
    return schoolsV;
  }

	/**
	 * Refills the district combo from getDists, tries to select the startup district, and sets
	 * district to the selected item's text.
	 */
	void refreshdistcombos()
	{
		try
		{
			Vector distsV = getDists();
			if (distsV == null)
			{
				distsV = new Vector(1, 1);
			}
			
			if (setupDlg.districtComboBox != null)
			{
				try
				{
					// Old items are removed before the new list is added.
					setupDlg.districtComboBox.getCombo().removeAllItems();
				}
				catch (Exception clearoldboxlist)
				{
					System.out.println("in method 'refreshdistcombos()', exception clearoldboxlist is:  " + clearoldboxlist.toString());
				}
			}
			
			for (int tI = 0; tI < distsV.size(); tI++)
			{
					String distnoS = distsV.elementAt(tI).toString();
					if (distnoS == null)
					{
						distnoS = "";
					}
					distnoS = distnoS.trim();
					// Blank entries are skipped.
					if (!distnoS.equals(""))
					{						
						setupDlg.districtComboBox.addItem(distnoS);
					}
			}
			try
			{
				// The startup district is tried first, otherwise the first item is selected.
				if (!(origDistrictS.equals("")))
				{
					setupDlg.districtComboBox.setSelectedItem(origDistrictS); // change selected
				}
				else
				{
					setupDlg.districtComboBox.setSelectedIndex(0);
				}
			}
			catch (Exception seldefnew)
			{
				System.out.println("in method 'refreshdistcombos(), exception seldefnew is:  " + seldefnew.toString());
			}

			// district takes the selected item's text as shown.
			district = setupDlg.districtComboBox.getSelectedItem().toString();
			if (district == null)
			{ district = ""; }
			district = district.trim(); 

			setupDlg.districtComboBox.repaint();
		}
		catch (Exception refredstbox)
		{
			System.out.println("in method 'refreshdistcombos', exception refredstbox is:  " + refredstbox.toString());
		}
		
	}	//end method refreshdistcombos()

	/**
	 * Refills the school combo from getSchools, selects the startup school 700 when that was the
	 * login school and otherwise the last school listed, then sets school to the number part.
	 */
	void refreshschcombos()
	{
		try
		{
			Vector tschsV = new Vector(1, 1);
			tschsV = getSchools();
			if (tschsV == null)
			{
				tschsV = new Vector(1, 1);
			}
			// An empty list gets one "" item, so the combo is never empty.
			if (tschsV.size() < 1)
			{
				tschsV.addElement("");
			}

			if (setupDlg.schoolComboBox != null)
			{
				try
				{
					setupDlg.schoolComboBox.getCombo().removeAllItems();
				}
				catch (Exception clearoldboxlist)
				{
					System.out.println("in method 'refreshschcombos', exception clearoldboxlist is:  " + clearoldboxlist.toString());
				}
			}
			
			String selschnonameS = "";
			for (int tI = 0; tI < tschsV.size(); tI++)
			{
				String schnonameS = tschsV.elementAt(tI).toString();
				if (schnonameS == null)
				{
					schnonameS = "";
				}
				schnonameS = schnonameS.trim();
				
				// Number part before the first space, used to skip blank numbers and to find
				// school 700.
				String schnoS = schnonameS;
				int spaceLocI = schnonameS.indexOf(" ", 0);
				if (spaceLocI > -1)
				{
					schnoS = schnoS.substring(0, spaceLocI);
				}
				if (!schnoS.equals(""))
				{
					setupDlg.schoolComboBox.addItem(schnonameS);
					
					// school 700 stays selected if it was the original school; otherwise the last school listed is selected
					if (origSchoolS.equals("700") && schnoS.equals("700"))
					{
						selschnonameS = schnonameS;
					}
					else if (!origSchoolS.equals("700"))
					{
						selschnonameS = schnonameS;
					}
				}
			}
			try
			{
				// Selection goes through setComboValue, which matches on the first word of each
				// item.
				if (!(selschnonameS.equals("")))
				{
					setComboValue(setupDlg.schoolComboBox, selschnonameS); // change selected
				}
				else
				{
					setupDlg.schoolComboBox.setSelectedIndex(0);
				}

				school = setupDlg.schoolComboBox.getSelectedItem().toString();
				if (school == null)
				{ school = ""; }
				school = school.trim();
				
				// Keeps only the school number, dropping the name.
				int spclocI = -1;
				spclocI = school.indexOf(" ", 0);
				if (spclocI > -1)
				{
					school = school.substring(0, spclocI);
				}
			}
			catch (Exception seldefnew)
			{
				System.out.println("in method 'refreshschcombos, exception seldefnew is:  " + seldefnew.toString());
			}
			setupDlg.schoolComboBox.repaint();
		}
		catch (Exception refreschbox)
		{
			System.out.println("in method 'refreshschcombos', exception refreschbox is:  " + refreschbox.toString());
			System.out.println("was trying to fresh the school box since the user");
			System.out.println("changed the year or district");		
		}
	}	//end of method 'refreshschcombos'

	/**
	 * Reads the year, district and school currently shown in the setup combos, taking the number
	 * part of each. It refills the team combo at position 10 from getTeams and then selects the
	 * last team filter, or ALL TEAMS when that filter is blank.
	 */
	void refreshteamcombo()
	{
		try
		{
			String yrS = "";
			String distfS = "";
			String schnumS = "";
			try
			{
				yrS = setupDlg.yearComboBox.getSelectedItem().toString();
			} catch (Exception getselyr) { getselyr.printStackTrace(); }
			try
			{
				distfS = setupDlg.districtComboBox.getSelectedItem().toString();
			} catch (Exception getselfdist) { getselfdist.printStackTrace(); }
			
			if (yrS == null)
			{ yrS = ""; }
			yrS = yrS.trim();

			if (distfS == null)
			{ distfS = ""; }
			distfS = distfS.trim();
			// Number part of the district text.
			if (distfS.indexOf(" ", 0) > -1)
			{
				distfS = distfS.substring(0, distfS.indexOf(" ", 0));
			}

			try
			{
				schnumS = setupDlg.schoolComboBox.getSelectedItem().toString();
			} catch (Exception getselfdist) { getselfdist.printStackTrace(); }
			if (schnumS == null)
			{ schnumS = ""; }
			schnumS = schnumS.trim();
			if (schnumS.indexOf(" ", 0) > -1)
			{
				schnumS = schnumS.substring(0, schnumS.indexOf(" ", 0));
			}
		
			// Teams for exactly the combo selections, with the two filter entries on top.
			Vector mteamV = getTeams(true, true, yrS, distfS, schnumS);  // get the teams for the year, district and school
			if (mteamV == null)
			{
				mteamV = new Vector(1, 1);
			}
			if (mteamV.size() < 1) 
			{
				mteamV.addElement("");
			}
			
			// Position 10 of the setup components is the team combo.
			miscComboBox tBox = (miscComboBox)setupDlg.components.elementAt(10);		// get the team combo box
			if (tBox != null)
			{
				try
				{
					tBox.getCombo().removeAllItems();
				}
				catch (Exception clearoldboxlist)
				{
					System.out.println("in method 'refreshteamcombo', exception clearoldboxlist is:  " + clearoldboxlist.toString());
				}
			}
			
			for (int tI = 0; tI < mteamV.size(); tI++)
			{
				String teamnameS = mteamV.elementAt(tI).toString();
				if (teamnameS == null)
				{
					teamnameS = "";
				}
				teamnameS = teamnameS.trim();
				tBox.getCombo().addItem(teamnameS);
			}
			
			try
			{
				// A filter name missing from the new list leaves the selection to the combo.
				if (!(setupteamS.equals("")))
				{
					tBox.getCombo().setSelectedItem(setupteamS);		//change selected
				}
				else
				{
					tBox.getCombo().setSelectedItem(allteamS);
				}				
			}
			catch (Exception seldefnew)
			{
				System.out.println("in method 'refreshteamcombo, exception seldefnew is:  " + seldefnew.toString());
			}
			tBox.repaint();
		}
		catch (Exception refreschbox)
		{
			System.out.println("in method 'refreshteamcombo', exception refreschbox is:  " + refreschbox.toString());
			System.out.println("was trying to fresh the school box since the user");
			System.out.println("changed the year or district");			
		}
	}	//end of method refreshteamcombo

	/**
	 * Selects the first item whose text before the first space equals setValueS; with no match, or
	 * any error, index 0 is selected. For example, "4" against items "3 X" and "4 Y" selects index
	 * 1.
	 */
	void setComboValue(miscComboBox myCombo, String setValueS)
	{
		try
		{
			int nxtNdexI = -1;
			String tmpValS = "";
			boolean matchFoundBool = false;
			if (setValueS == null)
			{ setValueS = ""; }
			setValueS = setValueS.trim();
			// Steps through the items until a match, or until the index passes the last item.
			do
			{
				nxtNdexI++;
				if (nxtNdexI < myCombo.getCombo().getItemCount())		// if next index of combo has a value
				{
					tmpValS = (String)myCombo.getCombo().getItemAt(nxtNdexI); 	// get the corr val from the combo box
					if (tmpValS == null)
					{
						tmpValS = "";
					}
					tmpValS = tmpValS.trim();
					int spaceLocI = -1;
					spaceLocI = tmpValS.indexOf(" ", 0);
					if (spaceLocI > -1)
					{
						tmpValS = tmpValS.substring(0, spaceLocI);
					}
					// Only the first word is compared, so the description part of an item is
					// ignored.
					if (tmpValS.equals(setValueS))		// if the corr string val of the first space delim substring matches the token
					{
						matchFoundBool = true;
					}				
				}
				else
				{
					// Running past the last item ends the loop with the index equal to the item
					// count.
					matchFoundBool = true;
				}
			} while (!(matchFoundBool));
			// A negative index is raised to 0.
			if (nxtNdexI < 0)
			{ nxtNdexI = 0; }
			// No match means the index is past the end, so the first item is selected.
			if (nxtNdexI > (myCombo.getCombo().getItemCount() - 1))
			{ nxtNdexI = 0; }

			try
			{
				myCombo.setSelectedIndex(nxtNdexI);		//change selected
			}
			catch (Exception setComboEx)
			{
				System.out.println("setting combo error nxtNdexI is:  " + nxtNdexI);
				// If selecting the found index fails, the first item is selected instead.
				myCombo.setSelectedIndex(0);
			}

		} catch (Exception setComboEx)
		{
			try
			{
				// Any failure while searching also falls back to the first item.
				myCombo.setSelectedIndex(0);		//change selected
			}
			catch (Exception vendsetEx)
			{
				System.out.println("unable to correctly set the combo in the setup's combo box");
			}
		}
	}	//end method setComboValue
}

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
import javax.swing.event.TableModelListener;
import pams.Master;
import pams.grades.grOneStudentsGradesAndGPA;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;
import pams.misc.SpedChooser;
import pams.misc.TableSorter;
import pams.misc.secadd;
import pams.ui.UIButton;

public class scTeamUpdate extends JFrame implements ActionListener, MouseListener, KeyListener, TableModelListener
{
	miscPreferences mp = null;
	DataLink dl = null;
	miscJPAMSUtils mutil = null;


	Vector ethV = new Vector(1,1);
    /**
     * Shared across all instances because it is static; the prepared statement is created lazily
     * elsewhere and starts as null.
     */
    private static PreparedStatement spedPS = null;
    /**
     * Special-education codes that spedPS and the sped include/only filters work with.
     */
    private static String[] spedAry
    	= { "SE", "GT", "HB", "RA", "RC", "RE", "RI", "RS" };


	scUtility scu = null;
	HashMap teamSelBoolHM = null;

	String gpaDescS = "";

	Map stuUndoMap = new HashMap();
	Map resoUndoMap = new HashMap();
	Map teamUndoMap = new HashMap();


	int screenWidth = 800;
	int screenHeight = 570;
    int stresoPanelWI = 50;
    /**
     * Derived widths: with stresoPanelWI at 50 this gives 40 here and 50 * 6 - 30 = 270 for the
     * team scroll.
     */
    int stresoKBnScrollWI = stresoPanelWI - 10;
    int teamScrollWI = stresoPanelWI * 6 - 30;

	String userasofdateS = "";
	JTextField asofsetupT = new JTextField();


	private String Permit;
	private secadd thisAdd;
	private String district;
	private String school;
	private String year;
	private String destrictSec;
	private String schoolSec;
	private String yearSec;
	private String gdFrom;
	private String gdTo;
	private String nameFrom;
	private String nameTo;

	private String ethFromS = "";
	private String ethToS = "4 Native American/Alaskan Native";

	private String genderFromS = "F";
	private String genderToS = "M";

	private String allteamS = "ALL TEAMS";
	private String noteamS = "NOT ASSIGNED";
	private String setupteamS = allteamS;

	private String origDistrictS = "";
	private String origSchoolS = "";

    private int gpaType;

	private boolean hasKP = false;
	private boolean teamEditing = false;
	private boolean isInitializingTeamTable = false;
	private boolean doTeamTableChangedEvent = true;
	private boolean settingYrBool = false;
	private boolean settingDistBool = false;
	private boolean inclSpedBool = true;
	private boolean inclSpedOnlyBool = false;
	private boolean settingSpedBool = false;
	private boolean settingSpedOnlyBool = false;

    private scSetupBox setupDlg;
    private Object[] setupInfo = new Object[20];

    private JPanel teamPanel = new JPanel(new BorderLayout());
    private JPanel buttonPanel = new JPanel(new FlowLayout());
    private JPanel stuPanel = new JPanel(new BorderLayout());
    private JPanel resPanel = new JPanel(new BorderLayout());
    private JTabbedPane tabbedPane = new JTabbedPane();
    private SpedChooser spedChooser;
    private grOneStudentsGradesAndGPA gradesAssistant;

	private scListModel studentModel;
	private TableSorter studentSorter;
	private JTable studentTable;
	private JScrollPane studentScroll;
	/**
	 * One width, color and tooltip per column; each array must stay the same length as its header
	 * Vector and in the same order.
	 */
	private int[] studentWidths = { 20, 120, 80, 50, 20, 55 };
	private Color[] studentColors = { scUtility.ltBlue, Color.white,
		scUtility.ltBlue, Color.white, scUtility.yellowColor, Color.white };
	private String[] studentToolTips =
		{ "Grade level of student.",  "Name of student.", "Homeroom of student.",
		  "Sidno of student.", "Team of student.", "Click to select student." };
    /**
     * Column headers are static and filled once by the static block below, so every instance
     * shares the same header Vectors; the data Vectors are static too.
     */
    private static Vector studentHead = new Vector();
	private static Vector studentData;

	private scListModel resourceModel;
	private TableSorter resourceSorter;
	private JTable resourceTable;
	private JScrollPane resourceScroll;
	/**
	 * Nine widths, colors and tooltips against eight resourceHead entries; the ninth matches the
	 * selection column.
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

	private scListModel teamModel;
	private TableSorter teamSorter;
	private JTable teamTable;
	private JScrollPane teamScroll;
	private int[] teamWidths
		= {20, 120, 60, 60, 60 };
	private Color[] teamColors = { Color.red, Color.white, scUtility.ltBlue, scUtility.yellowColor, Color.white };
	private static Vector teamHead = new Vector();
	private static Vector teamData;
	private String[] teamToolTips =
		{ "Click cell to delete team.",  "Name of team.", "Number of students in team.",
		  "Number of class sections in team.", "Click to activate this team for auto assignment." };

    pams.misc.scKeyboard studentKeyboard = null;
    pams.misc.scKeyboard resourceKeyboard = null;

    isInCodeStore inSpec = null;
    isInCodeStore inSpec2 = null;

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
    private Vector teamUndoVector = new Vector();

    String spc = "";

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


	static final String X_STRING = "     X";
    static final int MAX_STUDENTS = 2000;

    int tempCol = 0;

	public scTeamUpdate(Master m)
    {
		this.master = m;

		// A failed DataLink or utility setup is only printed, so later code may run with dl or
		// mutil still null.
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
		// Both year lookups may fail or return null; year is normalized to a trimmed string so the
		// later trim and string concatenation do not throw.
		if (year == null) year = "";
		year = year.trim();

		// Keeps the current-year value so it can be restored if the scheduling-year lookup throws;
		// the scheduling year overrides it only when that lookup succeeds.
		String saveyrS = year;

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
		// The scheduling-year lookup may return null; normalizing to a trimmed empty string keeps
		// the later title text and setupInfo from holding null.
		if (year == null) year = "";
		year = year.trim();

		secadd thisAdd = new secadd(master, "Schedule", "Team Scheduling Update Utility");
		String lognameS = "";
		// With key permissions on, district, school and login come from the secadd record rather
		// than from Master, and anything other than "RW" access stops construction here.
		if (master.pk.equalsIgnoreCase("Y"))
		{
			hasKP = true;
		    Permit = thisAdd.passType;
		    district = thisAdd.schoolDistrictS;
		    school = thisAdd.schoolNumberS;
		    lognameS = thisAdd.login;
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
		        // Returning leaves the frame built but with no init(), setup box or window
		        // listener; only the denial dialog is shown.
		        return;
		    }
	    }
		else
		{
			// Without key permissions the user always gets read-write access.
			Permit="RW";
		}


		// Overwrites the default 20-slot setupInfo with six entries: district, school, year, the
		// secadd, the permit and a false flag. init() and the setup box may replace these, and
		// they are read back below.
		setupInfo = new Object[] { district, school, year, thisAdd, Permit, scUtility.BOOLEAN_FALSE };


		if (lognameS == null) lognameS = "";
		lognameS = lognameS.trim();
		// An empty login falls back to a fixed label, chosen by whether the school code is "700",
		// so the preferences row always has a non-empty user name.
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
			// Login names are cut to at most 25 characters before being used as the
			// miscPreferences key, e.g. a 30-character login keeps its first 25.
			if (lognameS.length() > 25) lognameS = lognameS.substring(0, 25);
		}
		catch (Exception trunclog) { }

		mp = new miscPreferences(district, school, lognameS, Master.getConnection());
		mp.checkTable();

		init();

		// District, school and year are reloaded from setupInfo after init(), so any values
		// changed during init() take effect from here on.
		district = setupInfo[0].toString();
		school = setupInfo[1].toString();
		year = setupInfo[2].toString();

	    // District and school values may carry a description after the code, e.g. "123 Some
	    // District"; the orig copies keep only the text before the first space.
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

        // setupInfo[3] is read as a GPA type string here, even though the constructor placed the
        // secadd in that slot; init() is expected to have replaced it by now.
        gpaType = grOneStudentsGradesAndGPA.getTypeIndexFromString(setupInfo[3].toString());
        System.out.println("GPA TYPE: " + gpaType);


		alterDatabase();

		// Pads the title with blanks sized to the screen width, so the title segments spread
		// across the bar.
		spc = scUtility.blank(scUtility.SCREEN_WIDTH / 44);

		setTitle("Team Scheduling Update Utility" + spc + "DST: " + district
			+ " SCH: " + school + "  YR:  "  + year + spc
			+ "scTeamUpdate.java " + getVersion());


		// teamSelBoolHM is still null unless init() created it; the empty catch lets that case
		// pass silently.
		try
		{
			teamSelBoolHM.clear();
		}
		catch (Exception clrtmap) { }


		// If the setup box is declined, construction ends before the closure listener is added.
		if (!showSetupBox()) return;

		addWindowListener(new ScTeamUpdateClosure(this));
	}
}

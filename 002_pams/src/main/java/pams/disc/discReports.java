/*
 * Runs the discipline posting screen. init reads security and preferences, the set-up dialog picks
 * the year, district and school, and Proceed builds the screen once and then fills it with the
 * chosen school and date range. loadReferral moves a referral from the discipline table into the
 * fields and slot tables. saveReferral collects them again through screenRecord and writes the
 * referral, its event rows and, for a new referral with an action, a parent message. The
 * package-private fields are shared state that the separate DiscReports listener classes read and
 * set, and every query goes through Master.getConnection().
 */
package pams.disc;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.manReader;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sis.SchoolCalendar;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.disciplineRecord;
import com.belbetec.PamsDataTypes.Types.secAdd;
import com.belbetec.PamsDataTypes.Types.victimRecord;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import pams.Master;
import pams.communications.cmMessageDialog;
import pams.communications.cmSchoolMessenger;
import pams.misc.GetADate;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.TimeCounter;
import pams.misc.stFindBox;
import resource.ResourceManager;
import PamsCoreLib.communications.cmMessage;

/**
 * Discipline posting and reporting: a student's referrals entered, read back, changed, deleted
 * and printed. After the school is chosen (or straight from the gradebook, in teacher mode) the
 * screen holds one referral: the student, the referral (date, time, place, staff, incidents,
 * teacher actions), the administration's part (actions, in-school suspension, out-of-school
 * suspension, SIS incident, expulsion hearing) and the event (victims, perpetrators,
 * witnesses). Saving writes table discipline (and victim); a new referral with administrative
 * actions also queues a phone message for the parents (arena DI). The listeners are the
 * DiscReportsWindowListener classes.
 */
public class discReports extends JFrame {

	/** A step to run once a message has been read (true = go on). */
	public interface BooleanCallback {
		/**
		 * displayMessage calls this with Boolean.TRUE once the message dialog has been closed.
		 */
		void execute(Boolean value);
	}

	/** The state (LA, MS, ...) of the site, read by the referral printouts. */
	public static String nowState = "";

	/**
	 * Shown at the end of the window title built in Proceed.
	 */
	private static final String VERSION = "2.0";
	private static final String[] INC_HEAD = {"Code", "Description"};
	private static final String[] ADM_HEAD = {"Code", "Description", "Date"};
	private static final String[] SUSP_HEAD = {"Start", "End", "Days", "Return"};
	private static final String[] WIT_HEAD = {"Remove", "Name", "ID", "Grade", "School"};
	/**
	 * Text of the first row of every event table. The loops that read these tables start at row 1
	 * to skip it.
	 */
	private static final String ADD_ROW = "<< click here to add >>";

	// session
	Master master;
	secAdd sa;
	miscPreferences mp;
	ResourceManager rm = new ResourceManager();
	InputStream reportFile;
	/**
	 * Opened in init and closed by DiscReportsWindowListener; stays null when opening fails.
	 */
	Statement local;
	/**
	 * Set from the security lookup in init: "RW" allows saving, and "NA" stops the screen from
	 * opening.
	 */
	String Permit = "RW";
	/**
	 * "TE" in teacher mode; the proceed callback skips the weekly audit for it.
	 */
	String AccessType = "";
	boolean TeacherMode = false;
	/**
	 * getStart parses this as a number and uses the current calendar year when that fails.
	 */
	String schoolYearS = "";
	String schoolDistrictS = "";
	String schoolNumberS = "";
	String schoolNameS = "";
	String districtName = "";
	String myYearS = "";
	/**
	 * The date range as MM/dd/yyyy text; it bounds nextRefNo and the referral search.
	 */
	String startD = "";
	String endD = "";
	private String teacherID = "";

	// options of the set-up dialog
	boolean allLoaded = false;
	boolean teaLoaded = false;
	boolean overrideFlag = false;
	boolean hrSystem = false;
	boolean useJSPED = false;
	boolean useJHealth = false;
	boolean messFlag = false;
	boolean useImport = false;

	// state of the referral on screen
	int currrec = 0;
	/**
	 * Set true by date picks and by changes to the event tables; cleared by clearScreens and at
	 * the end of loadReferral.
	 */
	boolean RecordChanged = false;
	/**
	 * The date-field mouse listeners turn dateCheck and justClicked off and back on around the
	 * date picker.
	 */
	boolean dateCheck = true;
	boolean justClicked = false;
	/**
	 * setSisInc sets SaveOuts when an out-of-school suspension is posted; clearScreens clears both
	 * flags for each new screen.
	 */
	boolean SaveIns = false;
	boolean SaveOuts = false;
	boolean SpedFlag = false;
	boolean flag504 = false;
	/**
	 * After loadReferral, the number of the last filled administrative action slot (1 to 4), or 0
	 * when none is filled; codes in slots 1 and 3 give 3.
	 */
	int Insert3 = 0;
	int row = 0;
	/**
	 * The record read by loadReferral. screenRecord writes the screen back into it, so values the
	 * screen does not show, such as the event id, survive a save.
	 */
	private disciplineRecord currentRec = null;
	/**
	 * The record's data map as it was read, handed to saveRecord along with the changed record;
	 * null for a new referral.
	 */
	private TreeMap baseline = null;
	/**
	 * "I", "O" or "", as set by setSisInc; loadReferral uses it to choose which dates go in the
	 * suspension line.
	 */
	private String issoss = "";

	Vector stWeaponCodes = new Vector(java.util.Arrays.asList(new String[] {"13", "14", "15", "30", "31"}));
	Vector dioStWeaponCodes = new Vector(java.util.Arrays.asList(new String[] {"14", "15", "31"}));
	String[] victimHeadersArray = {"Remove", "Name", "ID", "Edit", "Victim Record"};
	String[] perpHeadersArray = {"Remove", "Name", "ID", "Edit", "Discipline Record"};
	/**
	 * Victim records queued for deletion. saveEvent deletes them from the victim table at the next
	 * save and then empties the list; clearScreens also empties it.
	 */
	Vector deleteVictims = new Vector();

	Color panelbg = PamsColors.panelbg;
	Color yellowColor = Color.yellow;
	Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();

	// set-up dialog
	JDialog frontSetupDial;
	/**
	 * Filled by setDistricts and setSchools; each school entry is the name followed by the number.
	 */
	JComboBox schoolDistrictC = new JComboBox();
	JComboBox schoolNumC = new JComboBox();
	discPointsSetup discPointsBox;

	// main screen
	JTextField SchoolNumT = field(4, false);
	JTextField sDateT = field(8, false);
	JTextField toDateT = field(8, false);
	JTextField SIDT = field(9, true);
	JTextField LNameL = field(22, false);
	private JTextField gradeT = field(3, false);
	JTextField RefNoT = field(4, false);
	/**
	 * A 1x1 field in the button row whose only use is to take focus away from the date fields.
	 */
	JTextField focusT = field(1, false);
	private JTextField refDateT = field(8, false);
	private JTextField timeT = field(5, true);
	private JTextField locationT = field(12, true);
	private JTextField roomT = field(6, true);
	private JTextField staffIdT = field(6, true);
	private JTextField staffFirstT = field(10, true);
	private JTextField staffLastT = field(12, true);
	JCheckBox busQ = new JCheckBox("Bus referral");
	/**
	 * Incidents and teacher actions, with four code/description rows each, one for each of a
	 * referral's four slots.
	 */
	private JTable slotTable1 = slotTable(INC_HEAD, 4);
	private JTable slotTable2 = slotTable(INC_HEAD, 4);
	private JTextArea remarksA = new JTextArea(3, 40);
	JTable slotTable3 = slotTable(ADM_HEAD, 4);
	/**
	 * A single row holding the suspension's start, end, days and return day.
	 */
	JTable slotTable4 = slotTable(SUSP_HEAD, 1);
	JTable sisInTable = slotTable(INC_HEAD, 1);
	JTextField startT2 = field(8, false);
	private JTextField endT2 = field(8, false);
	JTextField weaponsT = field(4, true);
	JTextField DisciplinarianT = field(14, true);
	private JTextField pointsT = field(3, false);
	private JTextArea admCommA = new JTextArea(3, 40);
	JCheckBox RecommendedExpulsion = new JCheckBox("Recommended for expulsion");
	JCheckBox WeaponType = new JCheckBox("Weapon involved");
	JTextField dateExp1T = field(8, false);
	JTextField dateExp2T = field(8, false);
	JTextField PostExpulsion = field(3, true);
	JTextField otherAgenciesTF = field(20, true);
	private TableSorter victimSorter;
	private TableSorter perpSorter;
	private TableSorter witnessSorter;
	private JTabbedPane tabs = new JTabbedPane();

	// in-school suspension dialog
	JDialog insDial;
	JTextField startT = field(8, false);
	JTextField endT = field(8, false);
	TimeCounter dayCountT = new TimeCounter(3, false);
	JList selection1 = new JList();
	/**
	 * Rebuilt by clearScreens; its run method copies the in-school suspension dates into the
	 * suspension line.
	 */
	Thread SDateThread;

	// other windows
	JDialog setupDial2;
	JDialog printOptions;
	discFindBox newFind2;

	/** Opens the school set-up, then the posting screen. */
	public discReports(Master m) {
		// When init fails, the method returns here and the frame is never made visible.
		master = m;
		if (!init()) return;
		showSetupDistrictSchool();
	}

	/**
	 * Opens the posting screen for a teacher (from the gradebook): a new referral of the student
	 * with record number stuRecnum (stu0001), referred by teacherID.
	 */
	public discReports(Master m, String year, String district, String school, String stuRecnum, String teacherID) {
		master = m;
		if (!init()) return;
		// TeacherMode is set before Proceed, so the Administration tab is disabled and
		// clearScreens puts the teacher in the staff field. getStart runs first because Proceed
		// copies startD and endD into the date fields.
		TeacherMode = true;
		AccessType = "TE";
		this.teacherID = str(teacherID);
		schoolYearS = str(year);
		schoolDistrictS = str(district);
		schoolNumberS = str(school);
		getStart(schoolNumberS);
		Proceed();
		// The stu0001 record number is bound as text; loadStudent shows a message when no student
		// matches.
		loadStudent("recnum = ?", str(stuRecnum));
		staffIdT.setText(this.teacherID);
		// Shown directly; the set-up dialog is never opened on this path.
		setVisible(true);
	}

	/** Security, preferences and the session's defaults; false when access is denied. */
	private boolean init() {
		new discUtil(master);
		sa = master == null ? new secAdd() : master.getSA();
		// The result is read as permit, access type, district and school. The district and school
		// become the defaults of the set-up dialog.
		String[] security = discUtil.loadSecurity("Discipline", "discReports");
		Permit = security[0];
		AccessType = security[1];
		schoolDistrictS = security[2];
		schoolNumberS = security[3];
		schoolYearS = str(sa.getCurrentYear());
		nowState = master == null ? "" : str(master.getCurState());
		// A denied user gets the message, and init returns false before any statement or
		// preference is opened.
		if (Permit.equals("NA")) {
			JOptionPane.showMessageDialog(null, "Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
				"Security Warning", JOptionPane.WARNING_MESSAGE);
			return false;
		}
		try {
			// A failure here is only printed, and local stays null.
			local = Master.getConnection().createStatement();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Preferences are kept per district, school and user under "discReports"; setFileOptions
		// below needs mp to be set first.
		mp = new miscPreferences(schoolDistrictS, schoolNumberS, str(sa.getUserName()), "discReports", Master.getConnection());
		discPointsBox = new discPointsSetup(mp);
		discPointsBox.setVisible(false);
		setFileOptions();
		addWindowListener(new DiscReportsWindowListener(this));
		// The frame ignores the close box by itself; DiscReportsWindowListener closes the
		// statement and disposes the frame.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		return true;
	}

	// ------------------------------------------------------------------ set-up dialog

	/** The choice of year, district and school and the posting options. */
	void showSetupDistrictSchool() {
		// The dialog is not modal, so the constructor returns as soon as it is shown; the OK path
		// later leads to Proceed.
		frontSetupDial = new JDialog(this, "Discipline Posting Setup", false);
		frontSetupDial.addWindowListener(new DiscReportsFrontSetupDialWindowListener(this));
		JComboBox schoolFROM = new JComboBox();
		PamsData years = SetupValue.getYears(new PCLDataLink(Master.getConnection()));
		for (int i = 0; i < years.getRowCount(); i++) {
			// Year cells that cannot be read are skipped.
			try {
				schoolFROM.addItem(years.getCell(0, i));
			} catch (Exception e) {
			}
		}
		// Selected before the item listener is added, so this first selection does not trigger a
		// reload.
		schoolFROM.setSelectedItem(schoolYearS);
		// Districts load first because setSchools takes the district from the district box
		// selection.
		setDistricts(schoolDistrictC, schoolYearS);
		setSetupDist();
		setSchools(schoolNumC, schoolYearS);
		setSetupSch();
		schoolFROM.addItemListener(new DiscReportsSchoolFromItemListener(this, schoolFROM));
		JPanel grid = new JPanel(new GridLayout(0, 2, 5, 5));
		grid.setBackground(panelbg);
		grid.add(label("School Year"));
		grid.add(schoolFROM);
		grid.add(label("District"));
		grid.add(schoolDistrictC);
		grid.add(label("School"));
		grid.add(schoolNumC);
		// Each checkbox starts from the value setFileOptions read, and its listener copies clicks
		// back into that field.
		JCheckBox jSpedCB = check("Special education from JSPED", useJSPED);
		jSpedCB.addActionListener(new DiscReportsJSpedListener(this, jSpedCB));
		JCheckBox jHealthCB = check("Health data from JHealth", useJHealth);
		jHealthCB.addActionListener(new DiscReportsJHealthListener(this, jHealthCB));
		JCheckBox sMessCB = check("Edit parent call messages", messFlag);
		sMessCB.addActionListener(new DiscReportsSMessListener(this, sMessCB));
		JCheckBox useImp = check("Include imported referrals", useImport);
		useImp.addActionListener(new DiscReportsUseImpListener(this, useImp));
		grid.add(jSpedCB);
		grid.add(jHealthCB);
		grid.add(sMessCB);
		grid.add(useImp);
		JButton teaB = new JButton("Staff from teacher list");
		teaB.addActionListener(new DiscReportsTeacherListener(this));
		JButton hrB = new JButton("Staff from HR system");
		hrB.addActionListener(new DiscReportsHrListener(this));
		grid.add(teaB);
		grid.add(hrB);
		JPanel buttons = new JPanel(new FlowLayout());
		buttons.setBackground(panelbg);
		JButton emailB = new JButton("E-mail Setup");
		emailB.addActionListener(new DiscReportsEmailListener(this));
		JButton pointsB = new JButton("Points Setup");
		pointsB.addActionListener(new DiscReportsPointsListener(this));
		JButton okB = new JButton("OK");
		okB.addActionListener(new DiscReportsOkListener(this, schoolFROM));
		JButton closeB = new JButton("Close");
		closeB.addActionListener(new DiscReportsCloseListener(this));
		buttons.add(emailB);
		buttons.add(pointsB);
		buttons.add(okB);
		buttons.add(closeB);
		frontSetupDial.getContentPane().setBackground(panelbg);
		frontSetupDial.getContentPane().add(grid, BorderLayout.CENTER);
		frontSetupDial.getContentPane().add(buttons, BorderLayout.SOUTH);
		frontSetupDial.pack();
		frontSetupDial.setLocationRelativeTo(null);
		frontSetupDial.setVisible(true);
	}

	/** The districts the user may choose for the year. */
	void setDistricts(JComboBox box, String year) {
		// The box is emptied first so repeated calls do not pile up entries. The list follows the
		// user's security, not the year argument.
		box.removeAllItems();
		PamsData pd = SetupValue.getDistricts(new PCLDataLink(Master.getConnection()), sa);
		for (int i = 0; i < pd.getRowCount(); i++) {
			try {
				box.addItem(pd.getCell(0, i));
			} catch (Exception e) {
			}
		}
	}

	/** The schools of the chosen district and year, as name followed by the 3-digit number. */
	void setSchools(JComboBox box, String year) {
		box.removeAllItems();
		String district = schoolDistrictC.getSelectedItem() == null ? schoolDistrictS : schoolDistrictC.getSelectedItem().toString().trim();
		PamsData pd = SetupValue.getSchools(new PCLDataLink(Master.getConnection()), sa, str(year), district);
		for (int i = 0; i < pd.getRowCount(); i++) {
			try {
				// Each entry is the name cell followed by the number cell, so "Central" and "102"
				// become "Central102"; the proceed callback splits the entry at its last three
				// characters.
				box.addItem(pd.getCell(1, i) + pd.getCell(0, i));
			} catch (Exception e) {
			}
		}
	}

	/** Selects the user's district. */
	void setSetupDist() {
		// A non-editable combo box ignores a value that is not in its list and keeps the current
		// selection.
		schoolDistrictC.setSelectedItem(schoolDistrictS);
	}

	/** Selects the user's school (the entry ending with its number). */
	void setSetupSch() {
		for (int i = 0; i < schoolNumC.getItemCount(); i++) {
			// The first entry ending with the number wins. An empty schoolNumberS matches every
			// entry, so the first one is selected; with no match the selection is left as it was.
			if (schoolNumC.getItemAt(i).toString().endsWith(schoolNumberS)) {
				schoolNumC.setSelectedIndex(i);
				return;
			}
		}
	}

	/** The options saved by the set-up dialog. */
	void setFileOptions() {
		// Each option is false unless the stored preference is exactly "true".
		hrSystem = pref("useHR");
		useJSPED = pref("useJSPED");
		messFlag = pref("editCallMessage");
		useJHealth = pref("useJHealth");
	}

	/** The district's name (school 700 of the year in sponsor). */
	String getDistrictName(String district) {
		// Returns "" when sponsor has no such row or the query fails.
		return query1("SELECT spname FROM sponsor WHERE spyear = ? AND spdistrict = ? AND spschool = '700' LIMIT 1",
			new String[] {schoolYearS, district});
	}

	/** The school year's first and last days (calendar), else 08/01 - 07/31, as the date range. */
	void getStart(String school) {
		int year = 0;
		try {
			year = Integer.parseInt(schoolYearS);
		} catch (Exception e) {
			year = Calendar.getInstance().get(Calendar.YEAR);
		}
		// For year Y the defaults run from 08/01 of Y-1 to 07/31 of Y. A calendar date replaces a
		// default only when it is exactly 10 characters long.
		startD = "08/01/" + (year - 1);
		endD = "07/31/" + year;
		try {
			SchoolCalendar sc = new SchoolCalendar(Master.getConnection(), schoolDistrictS, school, schoolYearS);
			String s = str(sc.getSchoolStartDate("MM/dd/yyyy"));
			String e = str(sc.getSchoolEndDate("MM/dd/yyyy"));
			if (s.length() == 10) startD = s;
			if (e.length() == 10) endD = e;
		} catch (Exception e) {
			// A failed calendar lookup is only printed, and the defaults stay.
			System.out.println("discReports.getStart: " + e);
		}
	}

	// ------------------------------------------------------------------ posting screen

	/** Builds the posting screen for the chosen school. */
	void Proceed() {
		setTitle("Discipline Posting and Reporting     Site # " + schoolNumberS + " " + schoolNameS + "     Year "
			+ schoolYearS + "     v" + VERSION);
		// The title and date fields are refreshed on every call, so choosing another school
		// updates them.
		SchoolNumT.setText(schoolNumberS);
		sDateT.setText(startD);
		toDateT.setText(endD);
		// The rest runs only on the first call, so listeners and tabs are never added twice.
		if (allLoaded) return;
		allLoaded = true;
		getContentPane().removeAll();
		getContentPane().setBackground(panelbg);
		sDateT.addMouseListener(new DiscReportsSDateMouseListener(this));
		toDateT.addMouseListener(new DiscReportsToDateMouseListener(this));
		// Pressing Enter in the student ID field starts a new referral for the typed ID.
		SIDT.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) newReferral(SIDT.getText().trim());
			}
		});
		JPanel top = panel(new GridLayout(2, 1));
		JPanel line1 = panel(new FlowLayout(FlowLayout.LEFT));
		line1.add(label("School"));
		line1.add(SchoolNumT);
		line1.add(label("Dates"));
		line1.add(sDateT);
		line1.add(label("to"));
		line1.add(toDateT);
		line1.add(label("Student ID"));
		line1.add(SIDT);
		line1.add(button("Find Student", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				findStudent();
			}
		}));
		line1.add(LNameL);
		line1.add(label("Grade"));
		line1.add(gradeT);
		line1.add(label("Ref #"));
		line1.add(RefNoT);
		JPanel line2 = panel(new FlowLayout(FlowLayout.LEFT));
		line2.add(button("Find Referral", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				findReferral();
			}
		}));
		line2.add(button("New", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				newReferral(SIDT.getText().trim());
			}
		}));
		line2.add(button("Save", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				saveReferral();
			}
		}));
		JButton deleteB = new JButton("Delete");
		deleteB.addActionListener(new DiscReportsDeleteListener(this));
		line2.add(deleteB);
		line2.add(button("Print", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showPrintOptions();
			}
		}));
		line2.add(button("Close", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The Close button goes through the window listener with a null event, which that
				// listener does not read.
				new DiscReportsWindowListener(discReports.this).windowClosing(null);
			}
		}));
		// At 1x1 the field is practically invisible but can still take focus.
		focusT.setPreferredSize(new Dimension(1, 1));
		line2.add(focusT);
		top.add(line1);
		top.add(line2);
		tabs.addTab("Referral", referralPanel());
		tabs.addTab("Administration", adminPanel());
		tabs.addTab("Event", eventPanel());
		if (TeacherMode) {
			// Tab index 1 is Administration.
			tabs.setEnabledAt(1, false);
		}
		getContentPane().add(top, BorderLayout.NORTH);
		getContentPane().add(tabs, BorderLayout.CENTER);
		buildIssDialog();
		// At most 1000 by 700 pixels, and never taller than the screen height minus 40.
		setSize(Math.min(1000, screen.width), Math.min(700, screen.height - 40));
		setLocationRelativeTo(null);
		// Runs last because resetEventTable needs the sorters that eventPanel creates.
		clearScreens();
	}

	private JPanel referralPanel() {
		JPanel p = panel(new BorderLayout());
		JPanel f = panel(new FlowLayout(FlowLayout.LEFT));
		// Unlike the start-date and end-date listeners, this picker does not toggle dateCheck.
		refDateT.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				showDate2(refDateT);
			}
		});
		f.add(label("Date"));
		f.add(refDateT);
		f.add(label("Time"));
		f.add(timeT);
		f.add(label("Location"));
		f.add(locationT);
		f.add(label("Room"));
		f.add(roomT);
		f.add(label("Referred by (ID, first, last)"));
		f.add(staffIdT);
		f.add(staffFirstT);
		f.add(staffLastT);
		busQ.setBackground(panelbg);
		f.add(busQ);
		f.setPreferredSize(new Dimension(950, 70));
		JPanel tables = panel(new GridLayout(1, 2, 5, 5));
		tables.add(titled("Incidents", new JScrollPane(slotTable1)));
		tables.add(titled("Teacher Actions", new JScrollPane(slotTable2)));
		p.add(f, BorderLayout.NORTH);
		p.add(tables, BorderLayout.CENTER);
		p.add(titled("Remarks", new JScrollPane(remarksA)), BorderLayout.SOUTH);
		return p;
	}

	private JPanel adminPanel() {
		JPanel p = panel(new BorderLayout());
		JPanel tables = panel(new GridLayout(1, 2, 5, 5));
		tables.add(titled("Administrative Actions", new JScrollPane(slotTable3)));
		JPanel right = panel(new GridLayout(2, 1));
		right.add(titled("Suspension", new JScrollPane(slotTable4)));
		right.add(titled("SIS Incident", new JScrollPane(sisInTable)));
		tables.add(right);
		JPanel f = panel(new GridLayout(4, 1));
		JPanel l1 = panel(new FlowLayout(FlowLayout.LEFT));
		l1.add(button("In-School Suspension", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				insDial.setVisible(true);
			}
		}));
		l1.add(label("Out-of-school from"));
		l1.add(startT2);
		l1.add(label("to"));
		l1.add(endT2);
		dateField(startT2);
		dateField(endT2);
		l1.add(label("Weapon type"));
		l1.add(weaponsT);
		JPanel l2 = panel(new FlowLayout(FlowLayout.LEFT));
		RecommendedExpulsion.setBackground(panelbg);
		WeaponType.setBackground(panelbg);
		l2.add(RecommendedExpulsion);
		l2.add(WeaponType);
		l2.add(label("Hearing date"));
		dateField(dateExp1T);
		l2.add(dateExp1T);
		l2.add(label("Return date"));
		// dateExp2T gets its own listener and is not passed to dateField, which skips it anyway.
		dateExp2T.addMouseListener(new DiscReportsDateExp2MouseListener(this));
		l2.add(dateExp2T);
		l2.add(label("Hearing decision"));
		l2.add(PostExpulsion);
		JPanel l3 = panel(new FlowLayout(FlowLayout.LEFT));
		l3.add(label("Disciplinarian"));
		l3.add(DisciplinarianT);
		l3.add(label("Points"));
		l3.add(pointsT);
		f.add(l1);
		f.add(l2);
		f.add(l3);
		f.add(titled("Administrator's Comments", new JScrollPane(admCommA)));
		p.add(tables, BorderLayout.CENTER);
		p.add(f, BorderLayout.SOUTH);
		return p;
	}

	private JPanel eventPanel() {
		JPanel p = panel(new BorderLayout());
		JPanel tables = panel(new GridLayout(1, 3, 5, 5));
		victimSorter = eventTable(tables, "Victims", victimHeadersArray, true, false, false);
		perpSorter = eventTable(tables, "Perpetrators", perpHeadersArray, false, true, false);
		witnessSorter = eventTable(tables, "Witnesses", WIT_HEAD, false, false, true);
		JPanel f = panel(new FlowLayout(FlowLayout.LEFT));
		f.add(label("Other agencies notified"));
		f.add(otherAgenciesTF);
		p.add(tables, BorderLayout.CENTER);
		p.add(f, BorderLayout.SOUTH);
		return p;
	}

	private TableSorter eventTable(JPanel parent, String title, String[] head, boolean victim, boolean perp, boolean witness) {
		// Cells cannot be edited in place; all changes go through the table's mouse listener.
		TableSorter sorter = new TableSorter(new DefaultTableModel(new Vector(), vector(head)) {
			public boolean isCellEditable(int r, int c) {
				return false;
			}
		});
		JTable table = new JTable(sorter);
		// For victims and perpetrators, column 4 (the record) is hidden from the view but stays in
		// the model, where loadEvent puts the record and saveEvent reads it. The witness table
		// keeps its School column.
		if (head.length == 5 && (victim || perp)) {
			table.removeColumn(table.getColumnModel().getColumn(4));
		}
		table.addMouseListener(new DiscReportsEventTableMouseListener(this, table, sorter, victim, perp, witness));
		parent.add(titled(title, new JScrollPane(table)));
		return sorter;
	}

	private void buildIssDialog() {
		// The dialog is modal. Cancel only hides it, so its fields keep their text.
		insDial = new JDialog(this, "In-School Suspension", true);
		JPanel p = panel(new GridLayout(0, 2, 5, 5));
		dateField(startT);
		dateField(endT);
		p.add(label("Start date"));
		p.add(startT);
		p.add(label("End date"));
		p.add(endT);
		p.add(label("Days"));
		p.add(dayCountT);
		p.add(label("Action"));
		p.add(new JScrollPane(selection1));
		JButton post = new JButton("Post");
		post.addActionListener(new DiscReportsPostListener(this));
		p.add(post);
		p.add(button("Cancel", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				insDial.setVisible(false);
			}
		}));
		insDial.getContentPane().add(p);
		insDial.pack();
		insDial.setLocationRelativeTo(this);
	}

	// ------------------------------------------------------------------ referral

	/** Empties the screen for a new referral. */
	void clearScreens() {
		// A currrec of 0 marks the screen as a new referral for saveReferral.
		currrec = 0;
		currentRec = null;
		baseline = null;
		issoss = "";
		Insert3 = 0;
		SaveIns = false;
		SaveOuts = false;
		RecordChanged = false;
		JTextField[] fields = {SIDT, LNameL, gradeT, RefNoT, refDateT, timeT, locationT, roomT, staffIdT, staffFirstT,
			staffLastT, startT2, endT2, weaponsT, DisciplinarianT, pointsT, dateExp1T, dateExp2T, PostExpulsion,
			otherAgenciesTF, startT, endT};
		for (int i = 0; i < fields.length; i++) fields[i].setText("");
		// In teacher mode the teacher stays as the referring staff member.
		if (TeacherMode) staffIdT.setText(teacherID);
		remarksA.setText("");
		admCommA.setText("");
		busQ.setSelected(false);
		RecommendedExpulsion.setSelected(false);
		WeaponType.setSelected(false);
		// The day counter reads "00" when nothing is posted; screenRecord stores that as "".
		dayCountT.currentTextField.setText("00");
		JTable[] tables = {slotTable1, slotTable2, slotTable3, slotTable4, sisInTable};
		for (int t = 0; t < tables.length; t++) {
			for (int r = 0; r < tables[t].getRowCount(); r++) {
				for (int c = 0; c < tables[t].getColumnCount(); c++) tables[t].setValueAt("", r, c);
			}
		}
		// Each event table goes back to only its add row.
		resetEventTable(victimSorter);
		resetEventTable(perpSorter);
		resetEventTable(witnessSorter);
		deleteVictims.clear();
		// Rebuilt here because the in-school action codes and their descriptions depend on the bus
		// checkbox and the referral date.
		selection1.setListData(codeList(getISSActCodesV()));
		// A new thread object is made each time because a Java Thread can be started only once.
		SDateThread = suspensionThread();
	}

	private void resetEventTable(TableSorter sorter) {
		// The sorters stay null until eventPanel has run.
		if (sorter == null) return;
		DefaultTableModel m = (DefaultTableModel) sorter.getModel();
		m.setRowCount(0);
		Vector first = new Vector();
		first.add("");
		first.add(ADD_ROW);
		// Column 4, the record column, is null on the add row; every other column holds "".
		for (int i = 2; i < m.getColumnCount(); i++) first.add(i == 4 ? null : "");
		m.addRow(first);
	}

	/** Starts a new referral for the student (the next referral number in the date range). */
	private void newReferral(String sidno) {
		clearScreens();
		// The year is pasted into the condition with its quotes removed, while the student ID is
		// bound as a parameter. An empty ID only clears the screen.
		if (!sidno.equals("")) loadStudent("stsidno = ? AND styear = '" + schoolYearS.replace("'", "") + "'", sidno);
	}

	/** Puts the student found by the condition (one parameter) on screen. */
	private void loadStudent(String where, String value) {
		try {
			// The condition must hold exactly one placeholder, which value fills; only the first
			// matching student is used.
			PreparedStatement ps = Master.getConnection().prepareStatement("SELECT stsidno, stlname, stfname, stmidname, "
				+ "stgrade FROM stu0001 WHERE " + where + " LIMIT 1");
			ps.setString(1, value);
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				SIDT.setText(str(rs.getString(1)));
				LNameL.setText(str(rs.getString(2)) + ", " + str(rs.getString(3)) + " " + str(rs.getString(4)));
				gradeT.setText(str(rs.getString(5)));
				// A found student gets the next referral number and today's date straight away.
				RefNoT.setText(nextRefNo(SIDT.getText()));
				refDateT.setText(new SimpleDateFormat("MM/dd/yyyy").format(new Date()));
				checkSPED(SIDT.getText());
			} else {
				displayMessage("Student", "No student found.", null);
			}
			rs.close();
			ps.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void findStudent() {
		stFindBox findBox = new stFindBox(master, "Find a Student", schoolYearS, schoolNumberS, schoolDistrictS, this);
		int rec = findBox.getList();
		// getList returns the chosen record number. A value of 0 or less means nothing was picked,
		// and the screen is left as it was.
		if (rec > 0) {
			clearScreens();
			loadStudent("recnum = ?", String.valueOf(rec));
		}
	}

	private void findReferral() {
		// The search uses the current date range and the import option.
		newFind2 = new discFindBox(master, "Find a Referral", schoolYearS, schoolNumberS, schoolDistrictS, startD, endD, useImport);
		int rec = newFind2.getList();
		newFind2 = null;
		if (rec > 0) loadReferral(rec);
	}

	/** The student's next referral number in the date range. */
	private String nextRefNo(String sidno) {
		// Takes the student's highest numeric referral number in the district and date range and
		// adds one: numbers 1, 2 and 5 give "6", and none gives "1". Blank numbers are ignored,
		// and a failed query returns "", which also becomes "1".
		String max = query1("SELECT coalesce(max(NULLIF(btrim(direfno::text), '')::int), 0) + 1 FROM discipline WHERE didistrict = ? "
			+ "AND disidno = ? AND dirdate >= ? AND dirdate <= ?", new String[] {schoolDistrictS, sidno, startD, endD});
		return max.equals("") ? "1" : max;
	}

	/** Reads the referral with record number rec back onto the screen. */
	void loadReferral(int rec) {
		try {
			HashMap param = new HashMap();
			param.put("district", schoolDistrictS);
			param.put("recnum", String.valueOf(rec));
			PamsData pd = PamsCoreLib.discipline.discUtil.getDisciplineRecords(Master.getConnection(), param, sa);
			// When nothing matches, the screen is left unchanged.
			if (pd.getRowCount() == 0) return;
			clearScreens();
			// The record sits in the column headed "Discipline Record".
			disciplineRecord r = (disciplineRecord) pd.getRow(0).get(pd.get_HEADER().indexOf("Discipline Record"));
			currentRec = r;
			baseline = r.getDataTM();
			currrec = r.getRecnum();
			SIDT.setText(r.getSidno());
			LNameL.setText(r.getLastName() + ", " + r.getFirstName() + " " + r.getMidName());
			gradeT.setText(r.getGrade());
			RefNoT.setText(r.getRefNum());
			refDateT.setText(str(r.getRefDate()));
			timeT.setText(r.getTime());
			locationT.setText(r.getLocation());
			roomT.setText(r.getRoomNum());
			staffIdT.setText(r.getStaffID());
			staffFirstT.setText(r.getStaffFirstName());
			staffLastT.setText(r.getStaffLastName());
			busQ.setSelected(r.isBusRef());
			String[][] inc = {{r.getIncCode1(), r.getIncDesc1()}, {r.getIncCode2(), r.getIncDesc2()},
				{r.getIncCode3(), r.getIncDesc3()}, {r.getIncCode4(), r.getIncDesc4()}};
			String[][] ta = {{r.getTacode1(), r.getTadesc1()}, {r.getTacode2(), r.getTadesc2()},
				{r.getTacode3(), r.getTadesc3()}, {r.getTacode4(), r.getTadesc4()}};
			String[][] ad = {{r.getAdActCode1(), r.getAdActDesc1(), r.getAdActDate1()}, {r.getAdActCode2(), r.getAdActDesc2(), r.getAdActDate2()},
				{r.getAdActCode3(), r.getAdActDesc3(), r.getAdActDate3()}, {r.getAdActCode4(), r.getAdActDesc4(), r.getAdActDate4()}};
			for (int i = 0; i < 4; i++) {
				for (int c = 0; c < 2; c++) {
					slotTable1.setValueAt(str(inc[i][c]), i, c);
					slotTable2.setValueAt(str(ta[i][c]), i, c);
				}
				for (int c = 0; c < 3; c++) slotTable3.setValueAt(str(ad[i][c]), i, c);
				if (!str(ad[i][0]).equals("")) Insert3 = i + 1;
			}
			remarksA.setText(r.getRemarks());
			issoss = str(r.getDiissoss());
			startT.setText(str(r.getDifromdate()));
			endT.setText(str(r.getDitodate()));
			startT2.setText(str(r.getDiofromdate()));
			endT2.setText(str(r.getDiotodate()));
			dayCountT.currentTextField.setText(str(r.getSuspDays()));
			// An out-of-school referral shows its out-of-school dates in the suspension line; any
			// other shows its in-school dates.
			String[] susp = issoss.equals("O") ? new String[] {str(r.getDiofromdate()), str(r.getDiotodate())}
				: new String[] {str(r.getDifromdate()), str(r.getDitodate())};
			slotTable4.setValueAt(susp[0], 0, 0);
			slotTable4.setValueAt(susp[1], 0, 1);
			// Days get a "da" suffix, so 3 is shown as "3da"; no days leaves the cell empty.
			slotTable4.setValueAt(str(r.getSuspDays()).equals("") ? "" : str(r.getSuspDays()) + "da", 0, 2);
			sisInTable.setValueAt(str(r.getSisIncident()), 0, 0);
			sisInTable.setValueAt(str(r.getSisIncDesc()), 0, 1);
			weaponsT.setText(str(r.getWeaponType()));
			DisciplinarianT.setText(r.getDisciplinarian());
			pointsT.setText(str(r.getPointsLost()));
			admCommA.setText(r.getAdmComments());
			// "E" marks a recommended expulsion.
			RecommendedExpulsion.setSelected(str(r.getRecommendExp()).equals("E"));
			dateExp1T.setText(str(r.getExpStartDate()));
			dateExp2T.setText(str(r.getExpEndDate()));
			PostExpulsion.setText(str(r.getSisAction()));
			otherAgenciesTF.setText(str(r.getDiagencies()));
			loadEvent(r);
			checkSPED(r.getSidno());
			// Cleared last because the addRow calls made by loadEvent set it.
			RecordChanged = false;
		} catch (Exception e) {
			e.printStackTrace();
			displayMessage("Error", "The referral could not be read: " + e, null);
		}
	}

	/** The victims, the other referrals and the witnesses of the referral's event. */
	private void loadEvent(disciplineRecord r) throws Exception {
		HashMap param = new HashMap();
		param.put("year", schoolYearS);
		param.put("district", schoolDistrictS);
		param.put("eventid", str(r.getDieventid()));
		PamsData victims = PamsCoreLib.discipline.discUtil.getVictimRecords(Master.getConnection(), param, sa);
		for (int i = 0; i < victims.getRowCount(); i++) {
			// Column 4 of each victim row holds the victimRecord.
			victimRecord v = (victimRecord) victims.getRow(i).get(4);
			addRow(victimSorter, new Object[] {"X", v.getVilname() + ", " + v.getVifname(), v.getSidno(), "Edit", v});
		}
		// Other perpetrators are looked up only when the referral has an event id; the same param
		// map, with eventid set, selects them.
		if (!str(r.getDieventid()).equals("")) {
			PamsData perps = PamsCoreLib.discipline.discUtil.getDisciplineRecords(Master.getConnection(), param, sa);
			for (int i = 0; i < perps.getRowCount(); i++) {
				disciplineRecord p = (disciplineRecord) perps.getRow(i).get(6);
				// The referral on screen is left out of its own perpetrator list.
				if (p.getRecnum() != r.getRecnum()) {
					addRow(perpSorter, new Object[] {"X", perps.getCell(0, i), p.getSidno(), "Edit", p});
				}
			}
		}
		// witnessList is added to the same map before the witness lookup.
		param.put("witnessList", str(r.getDiwitnesslist()));
		PamsData witnesses = PamsCoreLib.discipline.discUtil.getWitnessData(Master.getConnection(), param, sa);
		for (int i = 0; i < witnesses.getRowCount(); i++) {
			addRow(witnessSorter, new Object[] {"X", witnesses.getCell(0, i), witnesses.getCell(1, i),
				witnesses.getCell(2, i), witnesses.getCell(3, i)});
		}
	}

	/** The screen's referral as a record (the one read, changed, or a new one). */
	private disciplineRecord screenRecord() {
		// Reusing currentRec keeps the fields that the screen does not show.
		disciplineRecord r = currentRec != null ? currentRec : new disciplineRecord();
		// The name label reads "Last, First Middle". splitName cuts it at the first comma and then
		// at the first space after it.
		String[] name = splitName(LNameL.getText());
		r.setDistrict(schoolDistrictS);
		r.setSchool(schoolNumberS);
		r.setSidno(SIDT.getText().trim());
		r.setLastName(name[0]);
		r.setFirstName(name[1]);
		r.setMidName(name[2]);
		r.setGrade(gradeT.getText().trim());
		r.setRefNum(RefNoT.getText().trim());
		r.setRefDate(refDateT.getText().trim());
		r.setTime(timeT.getText().trim());
		r.setLocation(locationT.getText().trim());
		r.setRoomNum(roomT.getText().trim());
		r.setStaffID(staffIdT.getText().trim());
		r.setStaffFirstName(staffFirstT.getText().trim());
		r.setStaffLastName(staffLastT.getText().trim());
		r.setIsBus(busQ.isSelected());
		String bus = busQ.isSelected() ? "bus_" : "";
		// The description lists follow the bus checkbox (the "bus_" prefix) and, for
		// administrative actions, the referral date (the "2011" suffix).
		String act = after2011() ? "2011" : "";
		r.setIncCode1(getSlot(slotTable1, 0, 0));
		r.setIncCode2(getSlot(slotTable1, 1, 0));
		r.setIncCode3(getSlot(slotTable1, 2, 0));
		r.setIncCode4(getSlot(slotTable1, 3, 0));
		// desc looks up a missing description and writes it back into the table, so saving also
		// fills those cells on screen.
		r.setIncDesc1(desc(slotTable1, 0, bus + "incident_code"));
		r.setIncDesc2(desc(slotTable1, 1, bus + "incident_code"));
		r.setIncDesc3(desc(slotTable1, 2, bus + "incident_code"));
		r.setIncDesc4(desc(slotTable1, 3, bus + "incident_code"));
		String teacherList = busQ.isSelected() ? "bus_driver_actions" : "teacher_actions";
		r.setTacode1(getSlot(slotTable2, 0, 0));
		r.setTacode2(getSlot(slotTable2, 1, 0));
		r.setTacode3(getSlot(slotTable2, 2, 0));
		r.setTacode4(getSlot(slotTable2, 3, 0));
		r.setTadesc1(desc(slotTable2, 0, teacherList));
		r.setTadesc2(desc(slotTable2, 1, teacherList));
		r.setTadesc3(desc(slotTable2, 2, teacherList));
		r.setTadesc4(desc(slotTable2, 3, teacherList));
		r.setRemarks(remarksA.getText().trim());
		String adList = bus + "admin_actions" + act;
		r.setAdActCode1(getSlot(slotTable3, 0, 0));
		r.setAdActCode2(getSlot(slotTable3, 1, 0));
		r.setAdActCode3(getSlot(slotTable3, 2, 0));
		r.setAdActCode4(getSlot(slotTable3, 3, 0));
		r.setAdActDesc1(desc(slotTable3, 0, adList));
		r.setAdActDesc2(desc(slotTable3, 1, adList));
		r.setAdActDesc3(desc(slotTable3, 2, adList));
		r.setAdActDesc4(desc(slotTable3, 3, adList));
		r.setAdActDate1(getSlot(slotTable3, 0, 2));
		r.setAdActDate2(getSlot(slotTable3, 1, 2));
		r.setAdActDate3(getSlot(slotTable3, 2, 2));
		r.setAdActDate4(getSlot(slotTable3, 3, 2));
		r.setDifromdate(startT.getText().trim());
		r.setDitodate(endT.getText().trim());
		r.setDiofromdate(startT2.getText().trim());
		r.setDiotodate(endT2.getText().trim());
		// Out-of-school dates with no suspension kind set yet mark the referral as OSS.
		if (!startT2.getText().trim().equals("") && issoss.equals("")) setSisInc("OSS");
		r.setDiissoss(issoss);
		// Leading zeros are removed but the last digit stays: "005" becomes "5" and "00" becomes
		// "0", and a 0 is stored as "".
		String days = dayCountT.currentTextField.getText().trim().replaceAll("^0+(?=.)", "");
		r.setSuspDays(days.equals("0") ? "" : days);
		r.setSisIncident(getSlot(sisInTable, 0, 0));
		// A blank SIS description is filled from the sis_incident list.
		r.setSisIncDesc(getSlot(sisInTable, 0, 1).equals("") ? getManDesc("sis_incident", getSlot(sisInTable, 0, 0))
			: getSlot(sisInTable, 0, 1));
		r.setWeaponType(weaponsT.getText().trim());
		r.setDisciplinarian(DisciplinarianT.getText().trim());
		r.setPointsLost(pointsT.getText().trim());
		r.setAdmComments(admCommA.getText().trim());
		r.setRecommendExp(RecommendedExpulsion.isSelected() ? "E" : "");
		r.setExpStartDate(dateExp1T.getText().trim());
		r.setExpEndDate(dateExp2T.getText().trim());
		r.setSisAction(PostExpulsion.getText().trim());
		r.setDiagencies(otherAgenciesTF.getText().trim());
		Vector wit = new Vector();
		DefaultTableModel wm = (DefaultTableModel) witnessSorter.getModel();
		// Row 0 is the add row; column 2 holds each witness ID.
		for (int i = 1; i < wm.getRowCount(); i++) wit.add(str(wm.getValueAt(i, 2)));
		// Spaces are removed, so IDs 12 and 34 are stored as "12,34".
		r.setDiwitnesslist(vectorToString(wit).replace(" ", ""));
		return r;
	}

	/** Saves the referral, its event (victims, perpetrators, witnesses) and, when new, its parent message. */
	private void saveReferral() {
		// Only a permit of "RW" may save.
		if (!Permit.equals("RW")) {
			displayMessage("Error", "You do not have permission to save referrals!", null);
			return;
		}
		// All missing items are listed in one message, before anything is written.
		String missing = "";
		if (SIDT.getText().trim().equals("")) missing += "\n- a student";
		if (refDateT.getText().trim().equals("")) missing += "\n- the referral date";
		if (getSlot(slotTable1, 0, 0).equals("")) missing += "\n- an incident code";
		if (!missing.equals("")) {
			displayMessage("Referral not saved", "The referral needs:" + missing, null);
			return;
		}
		try {
			if (RefNoT.getText().trim().equals("")) RefNoT.setText(nextRefNo(SIDT.getText().trim()));
			// Read before saving, because currrec is replaced below by the saved record number.
			boolean isNew = currrec == 0;
			disciplineRecord r = screenRecord();
			String user = str(sa.getUserName());
			if (isNew) {
				r.setDicreatedate(new Date());
				r.setDicreatewho(user);
			}
			r.setDichangedate(new Date());
			r.setDichangewho(user);
			PCLDataLink dLink = new PCLDataLink(Master.getConnection());
			// The test is "more than one row" because each table always holds its add row.
			boolean hasEvent = victimSorter.getModel().getRowCount() > 1 || perpSorter.getModel().getRowCount() > 1
				|| witnessSorter.getModel().getRowCount() > 1;
			// A new event id is taken only when the referral has none, an event table has entries,
			// and the referral date is after the 2011 cut-off or is blank.
			if (str(r.getDieventid()).equals("") && hasEvent && after2011()) {
				r.setDieventid(String.valueOf(PamsCoreLib.discipline.discUtil.getNextEvent(dLink, schoolDistrictS, sa)));
			}
			// saveRecord returns the record number, after which the screen no longer counts as
			// new.
			currrec = PamsCoreLib.discipline.discUtil.saveRecord(Master.getConnection(), r, baseline);
			currentRec = r;
			// The event is written after the referral so that the event id is final.
			saveEvent(r);
			// Only a new referral with a first administrative action queues a parent message.
			if (isNew && !r.getAdActCode1().equals("")) queueMessage(r);
			// Reloading refreshes the baseline and the event tables from the database.
			loadReferral(currrec);
			displayMessage("Saved", "Referral " + r.getRefNum() + " of " + r.getSidno() + " has been saved.", null);
		} catch (Exception e) {
			e.printStackTrace();
			displayMessage("Error", "The referral was not saved: " + e, null);
		}
	}

	/** Writes the victims (and removes those taken off) and a referral for each new perpetrator. */
	private void saveEvent(disciplineRecord r) throws Exception {
		java.sql.Connection con = Master.getConnection();
		// Deletions run first, with one statement per queued victim.
		for (int i = 0; i < deleteVictims.size(); i++) {
			PreparedStatement ps = con.prepareStatement("DELETE FROM victim WHERE recnum = ?");
			ps.setLong(1, ((victimRecord) deleteVictims.get(i)).getRecnum());
			ps.executeUpdate();
			ps.close();
		}
		deleteVictims.clear();
		DefaultTableModel vm = (DefaultTableModel) victimSorter.getModel();
		for (int i = 1; i < vm.getRowCount(); i++) {
			victimRecord v = (victimRecord) vm.getValueAt(i, 4);
			// Only rows marked insert or update are written; unchanged victims are skipped.
			if (v == null || !(v.isInsert() || v.isUpdate())) continue;
			String sql = v.isInsert()
				? "INSERT INTO victim (vidistrict, vischool, viyear, vieventid, visidno, vilname, vifname, vimname, vitype, "
					+ "viage, vigender, viethnic, viinjury, viinjurydesc, vicomments, vicounseling) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
				: "UPDATE victim SET vidistrict = ?, vischool = ?, viyear = ?, vieventid = ?, visidno = ?, vilname = ?, vifname = ?, "
					+ "vimname = ?, vitype = ?, viage = ?, vigender = ?, viethnic = ?, viinjury = ?, viinjurydesc = ?, vicomments = ?, "
					+ "vicounseling = ? WHERE recnum = ?";
			PreparedStatement ps = con.prepareStatement(sql);
			String[] values = {schoolDistrictS, schoolNumberS, schoolYearS, r.getDieventid(), v.getSidno(), v.getVilname(),
				v.getVifname(), v.getVimname(), v.getVitype(), v.getViage(), v.getVigender(), v.getViethnic(), v.getViinjury(),
				v.getViinjurydesc(), v.getVicomments(), v.getVicounseling() ? "true" : "false"};
			// Every value is bound as text, counseling included as "true" or "false", and a null
			// becomes "".
			for (int c = 0; c < values.length; c++) ps.setString(c + 1, str(values[c]));
			// For an update, the record number fills the seventeenth placeholder, after the
			// sixteen values.
			if (!v.isInsert()) ps.setLong(values.length + 1, v.getRecnum());
			ps.executeUpdate();
			ps.close();
			// The flags are cleared so that a second save does not write the row again.
			v.setIsInsert(false);
			v.setIsUpdate(false);
		}
		DefaultTableModel pm = (DefaultTableModel) perpSorter.getModel();
		for (int i = 1; i < pm.getRowCount(); i++) {
			disciplineRecord p = (disciplineRecord) pm.getValueAt(i, 4);
			// Only perpetrators added in this session, which carry the insert flag, get a new
			// referral.
			if (p == null || !p.isInsert()) continue;
			disciplineRecord copy = r;
			disciplineRecord n = new disciplineRecord();
			// The new referral copies this one's district, date, time, location, staff, first
			// incident and SIS incident. The school is the student's own when it is known.
			n.setDistrict(copy.getDistrict());
			n.setSchool(p.getSchool().equals("") ? copy.getSchool() : p.getSchool());
			n.setSidno(p.getSidno());
			n.setLastName(p.getLastName());
			n.setFirstName(p.getFirstName());
			n.setMidName(p.getMidName());
			n.setGrade(p.getGrade());
			// Each perpetrator gets the next number in their own referral list.
			n.setRefNum(nextRefNo(p.getSidno()));
			n.setRefDate(copy.getRefDate());
			n.setTime(copy.getTime());
			n.setLocation(copy.getLocation());
			n.setStaffID(copy.getStaffID());
			n.setStaffFirstName(copy.getStaffFirstName());
			n.setStaffLastName(copy.getStaffLastName());
			n.setIncCode1(copy.getIncCode1());
			n.setIncDesc1(copy.getIncDesc1());
			n.setSisIncident(copy.getSisIncident());
			n.setSisIncDesc(copy.getSisIncDesc());
			n.setDieventid(r.getDieventid());
			n.setDicreatedate(new Date());
			n.setDicreatewho(str(sa.getUserName()));
			// Saved with no baseline, as a new record.
			PamsCoreLib.discipline.discUtil.saveRecord(con, n, null);
			// Cleared so the next save does not create the referral again.
			p.setIsInsert(false);
		}
	}

	/** Queues the parents' phone message (arena DI, code of the first administrative action). */
	private void queueMessage(disciplineRecord r) {
		// Failures are only printed, so the save still reports success.
		try {
			cmSchoolMessenger messenger = new cmSchoolMessenger();
			cmMessage m = new cmMessage();
			// The opening names the school, or says "school" followed by its number when no name
			// was set.
			m.setOpening("Hello. This is " + (schoolNameS.equals("") ? "school " + schoolNumberS : schoolNameS)
				+ " calling to inform you that ");
			m.setBody(r.getFirstName() + " received a discipline referral on " + r.getRefDate() + " for "
				+ r.getIncDesc1() + ". Action taken: " + r.getAdActDesc1() + ". ");
			String close = messenger.getCoreMesssage(schoolDistrictS, schoolNumberS, "DI", r.getAdActCode1());
			// Uses the stored closing for arena DI and the action code, or "Thank you." when there
			// is none.
			m.setClose(close.equals("") ? "Thank you." : close);
			if (messFlag) {
				// With messFlag on, the user edits the closing in a dialog before the message is
				// queued.
				cmMessageDialog dialog = new cmMessageDialog(m.getOpening() + m.getBody(), m.getClose());
				m.setClose(dialog.descriptionString);
				dialog.dispose();
			}
			messenger.setMessage(schoolDistrictS, schoolNumberS, schoolYearS, r.getSidno(), "DI", r.getAdActCode1(), m.getXML());
		} catch (Exception e) {
			System.out.println("discReports.queueMessage: " + e);
		}
	}

	// ------------------------------------------------------------------ members the listeners use

	/** A cell of a slot table as trimmed text. */
	String getSlot(JTable table, int r, int c) {
		// A null cell reads as "".
		Object o = table.getValueAt(r, c);
		return o == null ? "" : o.toString().trim();
	}

	/** Shows the message; then runs the callback (if any) with true. */
	void displayMessage(String title, String message, BooleanCallback callback) {
		// The dialog is modal, so the callback runs only after it has been closed.
		JOptionPane.showMessageDialog(this, message, title, JOptionPane.INFORMATION_MESSAGE);
		if (callback != null) callback.execute(Boolean.TRUE);
	}

	/** Lets the user pick a date for the field (MM/dd/yyyy). */
	void showDate2(JTextField field) {
		String current = field.getText().trim();
		// A MM/dd/yyyy value is passed to the picker as yyyy-MM-dd; any other text opens the
		// picker empty.
		String iso = current.length() == 10 && current.charAt(2) == '/'
			? current.substring(6) + "-" + current.substring(0, 2) + "-" + current.substring(3, 5) : "";
		GetADate picker = new GetADate(iso, this);
		String picked = str(picker.UsersInputDate);
		// Only a yyyy-MM-dd answer changes the field, converted back to MM/dd/yyyy; a cancelled
		// picker leaves the field as it was.
		if (picked.length() == 10 && picked.charAt(4) == '-') {
			field.setText(picked.substring(5, 7) + "/" + picked.substring(8, 10) + "/" + picked.substring(0, 4));
			RecordChanged = true;
		}
	}

	/**
	 * Checks the student's other referrals for a suspension over the dates start - end; when one
	 * is found the user decides whether to go on.
	 */
	boolean CheckPriorSuspensions(String start, String end, String sidno, String refno) {
		// Two ranges overlap when each one starts on or before the day the other ends. Both
		// in-school and out-of-school dates are tested, and this referral's own number is left
		// out. The method returns true when nothing overlaps or when the user answers yes.
		String found = query1("SELECT string_agg(direfno::text, ', ') FROM discipline WHERE didistrict = ? AND disidno = ? "
			+ "AND direfno::text <> ? AND ((difromdate <= ?::date AND ditodate >= ?::date) OR (diofromdate <= ?::date AND diotodate >= ?::date))",
			new String[] {schoolDistrictS, sidno, refno, end, start, end, start});
		if (found.equals("")) return true;
		return JOptionPane.showConfirmDialog(this, "Referral(s) " + found + " of this student already hold a suspension on these "
			+ "dates.\nDo you want to post this suspension anyway?", "PRIOR SUSPENSION", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
	}

	/** The values as "a, b, c". */
	String vectorToString(Vector v) {
		// An empty vector gives "".
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < v.size(); i++) sb.append(i == 0 ? "" : ", ").append(v.get(i));
		return sb.toString();
	}

	/** Sets to = from + (days - 1) school days (weekdays). */
	void AdjustForward(JTextField from, JTextField to, String days, int kind) {
		Date d = parse(from.getText());
		if (d == null) return;
		// count makes days at least 1, so a 1-day suspension ends on its start date, and 3 days
		// starting on a Friday end on the Tuesday. A start date that does not parse leaves the end
		// unchanged.
		to.setText(format(addSchoolDays(d, count(days) - 1)));
	}

	/** Sets from = to - (days - 1) school days (weekdays). */
	void AdjustBackwards(JTextField to, JTextField from, TimeCounter days, int kind) {
		Date d = parse(to.getText());
		if (d == null) return;
		// The same count run backwards: 3 days ending on a Tuesday start on the Friday before.
		from.setText(format(addSchoolDays(d, 1 - count(days.currentTextField.getText()))));
	}

	/** The kind of suspension posted: ISS (in school) or OSS (out of school). */
	void setSisInc(String kind) {
		// Any other kind clears issoss.
		issoss = kind.equals("ISS") ? "I" : kind.equals("OSS") ? "O" : "";
		// SaveOuts is only ever set here; clearScreens resets it.
		if (issoss.equals("O")) SaveOuts = true;
	}

	/** The administrative action codes of an in-school suspension (bus referrals have their own). */
	Vector getISSActCodesV() {
		// Used both for the in-school action list and for scoring in setPBSPoints.
		return busQ.isSelected() ? vector(new String[] {"09", "10"}) : vector(new String[] {"10", "11"});
	}

	/** Whether the referral date is after June 30, 2011 (no date counts as after). */
	boolean after2011() {
		Date d = parse(refDateT.getText());
		// Date(111, 5, 30) is midnight of the cut-off day, since years count from 1900 and months
		// from 0. A referral dated on that day is therefore not after it.
		return d == null || d.after(new Date(111, 5, 30));
	}

	/** The description of the code in the manual list. */
	String getManDesc(String list, String code) {
		// A new reader is created on each call.
		return new manReader(new PCLDataLink(Master.getConnection())).getDescription(list, code);
	}

	/**
	 * The positive behavior points the referral costs (points set-up): the points of each
	 * administrative action posted (in-school or out-of-school suspension, bus, other), the
	 * warning points when there is none.
	 */
	void setPBSPoints() {
		int points = 0;
		boolean any = false;
		Vector iss = getISSActCodesV();
		// The out-of-school code also depends on the bus checkbox.
		String oss = busQ.isSelected() ? "08" : "09";
		// A NumberFormatException from the points set-up stops the sum, but the points counted so
		// far are still shown.
		try {
			for (int i = 0; i < 4; i++) {
				String code = getSlot(slotTable3, i, 0);
				if (code.equals("")) continue;
				any = true;
				// Each filled slot adds the points of its kind: one in-school action and one other
				// action on a non-bus referral add the ISS points and the other points.
				if (iss.contains(code)) points += discPointsBox.getISSPoints();
				else if (code.equals(oss)) points += discPointsBox.getOSSPoints();
				else if (busQ.isSelected()) points += discPointsBox.getBusPoints();
				else points += discPointsBox.getOtherPoints();
			}
			// When no action is filled, the warning points are used instead of 0.
			if (!any) points = discPointsBox.getWarnPoints();
		} catch (NumberFormatException e) {
			System.out.println("discReports.setPBSPoints: " + e);
		}
		pointsT.setText(String.valueOf(points));
	}

	/** Asks which staff member administered corporal punishment. */
	CpBox getCpBox() {
		CpBox box = new CpBox();
		// The box is modal, so this returns only after the user has closed it.
		box.setVisible(true);
		return box;
	}

	/** The choice of the staff member who administered corporal punishment. */
	class CpBox extends JDialog {
		private JComboBox staff = new JComboBox();
		private String name = "";

		CpBox() {
			super(discReports.this, "Corporal Punishment Administered By", true);
			// Editable so a name outside the list can be typed; the current disciplinarian is
			// offered first.
			staff.setEditable(true);
			staff.addItem(DisciplinarianT.getText().trim());
			PamsData pd = SetupValue.getTeacherBySecurity(new PCLDataLink(Master.getConnection()), sa, schoolYearS, schoolDistrictS, schoolNumberS);
			for (int i = 0; i < pd.getRowCount(); i++) {
				try {
					staff.addItem(pd.getCell(1, i));
				} catch (Exception e) {
				}
			}
			JButton ok = button("OK", new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// name is set only by OK; closing the box any other way leaves it "".
					name = staff.getSelectedItem() == null ? "" : staff.getSelectedItem().toString().trim();
					dispose();
				}
			});
			JPanel p = panel(new FlowLayout());
			p.add(staff);
			p.add(ok);
			getContentPane().add(p);
			pack();
			setLocationRelativeTo(discReports.this);
		}

		/** The name chosen ("" when none). */
		String getStaffName() {
			return name;
		}
	}

	/** The print choices of the referral. */
	private void showPrintOptions() {
		// A new dialog is built on each call.
		printOptions = new JDialog(this, "Print", false);
		JPanel p = panel(new GridLayout(0, 1, 5, 5));
		JButton b1 = new JButton("Behavior Referral");
		b1.addActionListener(new DiscReportsBehaviorReferralListener(this));
		JButton b2 = new JButton("Behavior Report with Actions");
		b2.addActionListener(new DiscReportsBehaviorReportListener(this));
		JButton b3 = new JButton("Corporal Punishment Checklist");
		b3.addActionListener(new DiscReportsCorporalPunishmentListener(this));
		JButton b4 = new JButton("Bullying Report");
		b4.addActionListener(new DiscReportsBullyingReportListener(this));
		p.add(b1);
		p.add(b2);
		p.add(b3);
		p.add(b4);
		printOptions.getContentPane().add(p);
		printOptions.pack();
		printOptions.setLocationRelativeTo(this);
		printOptions.setVisible(true);
	}

	/** Special education (a specialed row) and section 504 (an AD code) flags of the student. */
	void checkSPED(String sidno) {
		// Any specialed row for the ID sets SpedFlag.
		SpedFlag = !query1("SELECT 1 FROM specialed WHERE sesidno = ? LIMIT 1", new String[] {sidno}).equals("");
		// concat_ws skips null codes, so the split list holds only the codes that are present.
		String codes = query1("SELECT concat_ws(',', stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6, stspec7, "
			+ "stspec8, stspec9) FROM stu0001 WHERE stsidno = ? AND styear = ? LIMIT 1", new String[] {sidno, schoolYearS});
		flag504 = discUtil.get504(codes.split(","));
	}

	void clearSPED() {
		SpedFlag = false;
		flag504 = false;
	}

	/** The victim form: a new victim (record null or new) or the one on row r of the table. */
	void setVictimOptions(boolean show, victimRecord rec, boolean editable) {
		// A row of -1 means a new row is appended.
		setVictimOptions(show, rec, editable, -1);
	}

	void setVictimOptions(boolean show, final victimRecord rec, boolean editable, final int r) {
		// When show is false, the method does nothing.
		if (!show) return;
		// A null record opens an empty form for a new victim.
		final victimRecord v = rec == null ? new victimRecord() : rec;
		final JDialog d = new JDialog(this, "Victim", true);
		final JTextField[] f = new JTextField[11];
		String[] labels = {"Type", "Student ID", "Last name", "First name", "Middle name", "Age", "Gender", "Ethnic",
			"Injury", "Injury description", "Comments"};
		String[] values = {v.getVitype(), v.getSidno(), v.getVilname(), v.getVifname(), v.getVimname(), v.getViage(),
			v.getVigender(), v.getViethnic(), v.getViinjury(), v.getViinjurydesc(), v.getVicomments()};
		JPanel p = panel(new GridLayout(0, 2, 4, 4));
		for (int i = 0; i < f.length; i++) {
			f[i] = field(15, editable);
			f[i].setText(str(values[i]));
			p.add(label(labels[i]));
			p.add(f[i]);
		}
		final JCheckBox counseling = check("Counseling", v.getVicounseling());
		p.add(counseling);
		p.add(button("OK", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				v.setVitype(f[0].getText().trim());
				v.setSidno(f[1].getText().trim());
				v.setVilname(f[2].getText().trim());
				v.setVifname(f[3].getText().trim());
				v.setVimname(f[4].getText().trim());
				v.setViage(f[5].getText().trim());
				v.setVigender(f[6].getText().trim());
				v.setViethnic(f[7].getText().trim());
				v.setViinjury(f[8].getText().trim());
				v.setViinjurydesc(f[9].getText().trim());
				v.setVicomments(f[10].getText().trim());
				v.setVicounseling(counseling.isSelected());
				// A negative record number marks a victim that is not yet stored, so it is
				// inserted; any other victim is updated.
				if (v.getRecnum() < 0) v.setIsInsert(true);
				else v.setIsUpdate(true);
				Object[] cells = {"X", v.getVilname() + ", " + v.getVifname(), v.getSidno(), "Edit", v};
				DefaultTableModel m = (DefaultTableModel) victimSorter.getModel();
				// A row above 0 is replaced in place. Row 0 is the add row, so both -1 and 0
				// append.
				if (r > 0) {
					for (int c = 0; c < cells.length; c++) m.setValueAt(cells[c], r, c);
				} else {
					addRow(victimSorter, cells);
				}
				RecordChanged = true;
				d.dispose();
			}
		}));
		d.getContentPane().add(p);
		d.pack();
		d.setLocationRelativeTo(this);
		d.setVisible(true);
	}

	/** Takes a row off an event table. */
	void removeEventRow(TableSorter sorter, int r) {
		((DefaultTableModel) sorter.getModel()).removeRow(r);
		RecordChanged = true;
	}

	/** Takes another student's referral out of this event (at once) when the user agrees. */
	void showPerpDeleteOptions(disciplineRecord rec, int r) {
		int answer = JOptionPane.showConfirmDialog(this, "Remove " + rec.getFirstName() + " " + rec.getLastName()
			+ " from this event?\nThe referral itself is kept.", "Remove Perpetrator", JOptionPane.YES_NO_OPTION);
		if (answer != JOptionPane.YES_OPTION) return;
		// A stored referral is detached from the event in the database at once, not at the next
		// save; an unsaved one is only taken off the table. If the update fails, the row is kept.
		if (rec.getRecnum() > 0) {
			try {
				PreparedStatement ps = Master.getConnection().prepareStatement("UPDATE discipline SET dieventid = NULL WHERE recnum = ?");
				ps.setInt(1, rec.getRecnum());
				ps.executeUpdate();
				ps.close();
			} catch (Exception e) {
				displayMessage("Error", "The perpetrator was not removed: " + e, null);
				return;
			}
		}
		removeEventRow(perpSorter, r);
	}

	/** Adds the student (last, first, middle, id, grade, school) to the perpetrator or witness table. */
	void addEventRow(TableSorter sorter, Vector student) {
		String id = str(student.get(3));
		// A student with no ID is ignored.
		if (id.equals("")) return;
		String name = str(student.get(0)) + ", " + str(student.get(1)) + " " + str(student.get(2));
		// A perpetrator gets a disciplineRecord marked insert, so saveEvent creates a referral for
		// them. A witness keeps grade and school as text.
		if (sorter == perpSorter) {
			disciplineRecord p = new disciplineRecord();
			p.setLastName(str(student.get(0)));
			p.setFirstName(str(student.get(1)));
			p.setMidName(str(student.get(2)));
			p.setSidno(id);
			p.setGrade(str(student.get(4)));
			p.setSchool(str(student.get(5)));
			p.setIsInsert(true);
			addRow(sorter, new Object[] {"X", name, id, "Edit", p});
		} else {
			addRow(sorter, new Object[] {"X", name, id, str(student.get(4)), str(student.get(5))});
		}
	}

	// ------------------------------------------------------------------ helpers

	/** Fills the suspension line (start, end, return day) after an in-school suspension is posted. */
	private Thread suspensionThread() {
		return new Thread() {
			public void run() {
				Date end = parse(endT.getText());
				slotTable4.setValueAt(startT.getText().trim(), 0, 0);
				slotTable4.setValueAt(endT.getText().trim(), 0, 1);
				// The return day is the next weekday after the end date, or blank when the end
				// date does not parse.
				slotTable4.setValueAt(end == null ? "" : format(addSchoolDays(end, 1)), 0, 3);
			}
		};
	}

	private void addRow(TableSorter sorter, Object[] cells) {
		((DefaultTableModel) sorter.getModel()).addRow(cells);
		RecordChanged = true;
	}

	private Vector codeList(Vector codes) {
		Vector v = new Vector();
		String list = (busQ.isSelected() ? "bus_" : "") + "admin_actions" + (after2011() ? "2011" : "");
		// Each entry is the code, a space and the code's description.
		for (int i = 0; i < codes.size(); i++) v.add(codes.get(i) + " " + getManDesc(list, codes.get(i).toString()));
		return v;
	}

	private String desc(JTable table, int r, String list) {
		String d = getSlot(table, r, 1);
		String code = getSlot(table, r, 0);
		if (d.equals("") && !code.equals("")) {
			d = getManDesc(list, code);
			table.setValueAt(d, r, 1);
		}
		return d;
	}

	private static Date addSchoolDays(Date d, int days) {
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		// Only weekdays are counted: Friday plus 1 gives Monday, 0 returns the date unchanged, and
		// a negative count walks backwards.
		int step = days < 0 ? -1 : 1;
		for (int n = Math.abs(days); n > 0;) {
			c.add(Calendar.DATE, step);
			int dow = c.get(Calendar.DAY_OF_WEEK);
			if (dow != Calendar.SATURDAY && dow != Calendar.SUNDAY) n--;
		}
		return c.getTime();
	}

	private static int count(String days) {
		try {
			// Non-digits are dropped, so "3da" gives 3; an empty, zero or too-large value gives 1.
			return Math.max(1, Integer.parseInt(str(days).replaceAll("[^0-9]", "")));
		} catch (Exception e) {
			return 1;
		}
	}

	private static Date parse(String s) {
		try {
			SimpleDateFormat f = new SimpleDateFormat("MM/dd/yyyy");
			// Parsing is strict, so an impossible date such as month 13 gives null instead of
			// rolling over.
			f.setLenient(false);
			return f.parse(str(s));
		} catch (Exception e) {
			return null;
		}
	}

	private static String format(Date d) {
		return new SimpleDateFormat("MM/dd/yyyy").format(d);
	}

	private static String[] splitName(String full) {
		String[] out = {"", "", ""};
		int comma = full.indexOf(',');
		// Without a comma the whole text becomes the last name; without a space after the comma,
		// the middle name stays "".
		out[0] = (comma < 0 ? full : full.substring(0, comma)).trim();
		String rest = comma < 0 ? "" : full.substring(comma + 1).trim();
		int sp = rest.indexOf(' ');
		out[1] = sp < 0 ? rest : rest.substring(0, sp).trim();
		out[2] = sp < 0 ? "" : rest.substring(sp + 1).trim();
		return out;
	}

	private boolean pref(String name) {
		try {
			return "true".equals(str(mp.getPreference("discReports", name)));
		} catch (Exception e) {
			return false;
		}
	}

	private String query1(String sql, String[] values) {
		String s = "";
		try {
			PreparedStatement ps = Master.getConnection().prepareStatement(sql);
			for (int i = 0; i < values.length; i++) ps.setString(i + 1, str(values[i]));
			ResultSet rs = ps.executeQuery();
			// Only the first column of the first row is read; no row or an error gives "".
			if (rs.next()) s = str(rs.getString(1));
			rs.close();
			ps.close();
		} catch (Exception e) {
			System.out.println("discReports: " + e);
		}
		return s;
	}

	private void dateField(final JTextField f) {
		f.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				// dateExp2T is skipped here.
				if (f != dateExp2T) showDate2(f);
			}
		});
	}

	private static Vector vector(String[] a) {
		return new Vector(java.util.Arrays.asList(a));
	}

	private static JTable slotTable(String[] head, int rows) {
		DefaultTableModel m = new DefaultTableModel(vector(head), rows);
		for (int r = 0; r < rows; r++) {
			// Cells start as "" rather than null.
			for (int c = 0; c < head.length; c++) m.setValueAt("", r, c);
		}
		return new JTable(m);
	}

	private static JTextField field(int cols, boolean editable) {
		JTextField f = new JTextField(cols);
		f.setEditable(editable);
		return f;
	}

	private JLabel label(String text) {
		JLabel l = new JLabel(text);
		l.setForeground(Color.white);
		return l;
	}

	private JCheckBox check(String text, boolean selected) {
		JCheckBox c = new JCheckBox(text, selected);
		c.setBackground(panelbg);
		c.setForeground(Color.white);
		return c;
	}

	private JPanel panel(java.awt.LayoutManager layout) {
		JPanel p = new JPanel(layout);
		p.setBackground(panelbg);
		return p;
	}

	private JPanel titled(String title, java.awt.Component c) {
		JPanel p = panel(new BorderLayout());
		p.setBorder(BorderFactory.createTitledBorder(title));
		p.add(c, BorderLayout.CENTER);
		return p;
	}

	private static JButton button(String text, ActionListener l) {
		JButton b = new JButton(text);
		b.addActionListener(l);
		return b;
	}

	private static String str(Object o) {
		// Null gives ""; anything else gives its trimmed text.
		return o == null ? "" : o.toString().trim();
	}
}

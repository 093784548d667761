/*
 * Works on one current student at a time, held in static fields together with the year, district
 * and school. init settles the permission and those three values, builds the schedule dialog, and
 * then either loads the given student or opens the modal setup options first. Pressing a row in a
 * semester table records the semester and section that deleteSection acts on. DoSaveEntry reads a
 * section picked in the miscTeaGrid grid from that grid's static fields and writes it. Because the
 * statics are assigned on every init, opening another screen changes what this one works with.
 */
package pams.sched;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sched.reMastEditorLogic;
import PamsCoreLib.sched.scGetSchedulingYear;
import PamsCoreLib.sched.scSchedprdRecordUtility;
import pams.Master;
import pams.misc.miscPrintSchedules;
import pams.misc.miscTeaGrid;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Student schedule maintenance. A student's schedule is shown one semester a table, one row a
 * class period; a section is added by picking it in the master schedule grid (miscTeaGrid),
 * which puts the student in the section for each semester the section meets; a scheduled
 * section is taken off with Delete Section. Without a student the setup options come first and
 * the students of the chosen school are gone through with First, Previous, Next and Last.
 * The static fields are shared with the master schedule grid and the other scheduling screens.
 */
public class scStuSchedule extends JFrame {

	// shared with the master schedule grid and the other screens
	public static String CurrentYear = "";
	public static String CurrentDistrict = "";
	public static String CurrentSchool = "";
	/**
	 * Identify the current student; loadStudent sets them, and saving and deleting do nothing
	 * while mainSID is blank.
	 */
	public static String mainSID = "";
	public static String mainGrade = "";
	public static String mainName = "";
	public static String midNameS = "";
	public static String oldMainGrade = "";
	public static String rostschS = "";
	public static int lastTop = 0;
	/**
	 * Table and TruthTable hold the semester, 1 to 4, of the last table pressed. TruthTable picks
	 * the semester deleteSection clears, and with anyGPMast the one DoSaveEntry fills.
	 */
	public static int Table = 1;
	public static boolean FirstAction = false;
	public static boolean SecondAction = false;
	/**
	 * onlyGradeMast and anyGPMast are passed to the grid. anyGPMast also limits a section with no
	 * semester flags to the pressed semester, and copyGP1GP2 adds semester 2 whenever semester 1
	 * is written.
	 */
	public static boolean onlyGradeMast = false;
	public static boolean anyGPMast = false;
	public static boolean copyGP1GP2 = false;
	/**
	 * While true, the student queries leave out students with a leave date.
	 */
	public static boolean skipLCodes = true;
	/**
	 * Shared checkbox: every screen built adds its own listener, which redraws that screen's
	 * schedule when the box changes.
	 */
	public static JCheckBox reloadStudent = new JCheckBox();
	/**
	 * Scrollable student list walked by First, Previous, Next and Last; closeall closes it and
	 * clears it for every screen.
	 */
	public static ResultSet rs = null;
	public static miscPrintSchedules printsched = null;

	Master master;
	secadd thisAdd;
	boolean hasKP = false;
	/**
	 * Stays "RW" without the permission lookup. "NA" stops init early, and any value but "RW"
	 * blocks saving and deleting.
	 */
	String Permit = "RW";
	String schoolNumberS = "";
	String lognameS = "";

	JDialog scheduleDial;
	miscTeaGrid resourceDialog;
	JDialog optionsDialog;
	JDialog originalDisplay;
	showDialog myDialog;
	JTable schedTable1;
	JTable schedTable2;
	JTable schedTable3;
	JTable schedTable4;
	private JTabbedPane semTabs = new JTabbedPane();
	private JList unschedList = new JList();
	private JLabel studentLabel = new JLabel();

	// setup options
	JComboBox yearFieldC = new JComboBox();
	JComboBox distFieldC = new JComboBox();
	JTextField setupschT = new JTextField(8);
	JRadioButton yesSchoolCB = new JRadioButton("Yes", true);
	JRadioButton noSchoolCB = new JRadioButton("No");
	JRadioButton yesShowOnlyGradeCB = new JRadioButton("Yes");
	JRadioButton noShowOnlyGradeCB = new JRadioButton("No", true);
	JRadioButton yesShowAnyGPCB = new JRadioButton("Yes");
	JRadioButton noShowAnyGPCB = new JRadioButton("No", true);
	JCheckBox yesCopyGP1GP2CB = new JCheckBox("Copy semester 1 sections to semester 2");
	JRadioButton yesSkipLCodesCB = new JRadioButton("Yes", true);
	JRadioButton noSkipLCodesCB = new JRadioButton("No");
	JCheckBox dispunschedYesCB = new JCheckBox("Show unscheduled requests", true);
	boolean yesSchoolCBBool = true;
	boolean setupshowCommentsBool = false;
	boolean settingYrB = false;
	boolean settingDistB = false;
	boolean newTeaGrid = true;
	boolean quitProgBool = false;
	boolean setupteagridcalledBool = false;
	public boolean LoadingRequests = false;

	// the section being worked on
	boolean delesectBool = true;
	boolean finished = false;
	boolean sem1testedBool = false;
	boolean sem2testedBool = false;
	boolean sem3testedBool = false;
	boolean sem4testedBool = false;
	/**
	 * DoSaveEntry ignores a pick of the same section as the last one; loadStudent and
	 * deleteSection clear it.
	 */
	String lastSection = "";
	/**
	 * Section of the row last pressed in a semester table, the one deleteSection removes; it stays
	 * blank until a row is pressed.
	 */
	String oldSection = "";
	String oldcrsnameS = "";
	String oldmycpS = "";
	String pdclickedS = "01";
	int tblclickedI = 1;
	int OriginalTable = 1;
	int TruthTable = 1;
	String Period = "";
	String Teacher = "";
	String Room = "";
	String Course = "";
	String Section = "";
	String Dow = "";

	// the student
	String stuTeamS = "";
	int studentrecnumI = 0;
	String studistS = "";
	String stugdS = "";
	String stuschS = "";
	String trueFirst = "";
	String trueLast = "";
	String trueMid = "";
	String univSchool = "";
	HashMap remoteSectionsHM = new HashMap();

	/**
	 * Makes sure this screen adds only one listener to the grid's shared ChangeBox, however often
	 * the grid is reopened.
	 */
	private boolean changeBoxListening = false;

	/** Setup first, then the students of the chosen school. */
	public scStuSchedule(Master m) {
		init(m, null, "", "", "", "", "", "", false);
	}

	/** The given student, at the user's school in the current scheduling year. */
	public scStuSchedule(Master m, String sidno, String name, String grade) {
		init(m, null, sidno, name, grade, "", "", "", false);
	}

	/** Setup first, with the given year chosen. */
	public scStuSchedule(Master m, String year, boolean setupOnly) {
		init(m, null, "", "", "", year, "", "", setupOnly);
	}

	/**
	 * The overloads differ only in the parent and in where student, year, school and district come
	 * from; blank arguments fall back inside init.
	 */
	public scStuSchedule(Master m, scAutoSched parent, String sidno, String name, String grade) {
		init(m, parent, sidno, name, grade, "", "", "", false);
	}

	public scStuSchedule(Master m, JDialog parent, String sidno, String name, String grade, String year, String school,
			String district, boolean doublers) {
		init(m, parent, sidno, name, grade, year, school, district, false);
	}

	public scStuSchedule(Master m, JFrame parent, String sidno, String name, String grade, String year, String school,
			String district, boolean doublers) {
		init(m, parent, sidno, name, grade, year, school, district, false);
	}

	public scStuSchedule(Master m, scRequestFastLoader parent, String sidno, String name, String grade, String year,
			String school, String district, boolean doublers) {
		init(m, parent, sidno, name, grade, year, school, district, false);
	}

	public scStuSchedule(Master m, scSeatsAudit parent, String sidno, String name, String grade, String year, String school,
			String district, boolean doublers) {
		init(m, parent, sidno, name, grade, year, school, district, false);
	}

	public scStuSchedule(Master m, String sidno, String name, String grade, String year, String school, String district,
			boolean doublers) {
		init(m, null, sidno, name, grade, year, school, district, false);
	}

	public scStuSchedule(Master m, String sidno, String name, String grade, String year, String school, String district,
			scSimSched parent) {
		init(m, parent, sidno, name, grade, year, school, district, false);
	}

	/**
	 * Null becomes empty and other values are trimmed, so every later length check treats null and
	 * blanks alike.
	 */
	private static String nz(String s) {
		return s == null ? "" : s.trim();
	}

	private void init(Master m, Component parent, String sidno, String name, String grade, String year, String school,
			String district, boolean setupOnly) {
		master = m;
		// A non-blank district argument wins over the master's district; the permission lookup
		// below replaces it only when the argument is blank.
		CurrentDistrict = nz(district).length() > 0 ? nz(district) : nz(m.getDistrict());
		schoolNumberS = nz(m.getSchool());
		// When m.pk is "Y", secadd supplies the permission, the login and the school number.
		if ("Y".equalsIgnoreCase(m.pk)) {
			hasKP = true;
			thisAdd = new secadd(m, "Schedule", "Student Schedule Maintenance");
			Permit = thisAdd.passType;
			lognameS = nz(thisAdd.login);
			schoolNumberS = nz(thisAdd.schoolNumberS);
			if (nz(district).length() == 0) {
				CurrentDistrict = nz(thisAdd.schoolDistrictS);
			}
			// Returns before the school, year or dialogs are set, so scheduleDial stays null and
			// nothing else opens.
			if ("NA".equals(Permit)) {
				new showDialog(getContentPane(), "Permission Denied.", true);
				return;
			}
		}
		// School is the argument, else the school number above. Year is the argument, else the
		// scheduling year, else the system year when that lookup throws.
		CurrentSchool = nz(school).length() > 0 ? nz(school) : schoolNumberS;
		CurrentYear = nz(year);
		if (CurrentYear.length() == 0) {
			try {
				CurrentYear = nz(new scGetSchedulingYear(Master.getConnection()).getSchoolYear());
			} catch (Exception gety) {
				CurrentYear = nz(m.getSysYear());
			}
		}
		// Both start at the current school; univSchool is the school handed to the master grid.
		univSchool = CurrentSchool;
		rostschS = CurrentSchool;
		setTitle("Student Schedule Maintenance    scStuSchedule");
		// Redraws only when a student is loaded and the schedule dialog is showing.
		reloadStudent.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent ce) {
				if (mainSID.length() > 0 && scheduleDial != null && scheduleDial.isVisible()) {
					showCurrentStudent();
				}
			}
		});
		// The dialog and its tables must exist before loadStudent, which sets the title and fills
		// the tables.
		buildScheduleDialog(parent);
		// With a student id the schedule opens at once. Without one the options dialog opens, and
		// because it is modal the constructor waits until it closes.
		if (nz(sidno).length() > 0) {
			mainSID = nz(sidno);
			mainName = nz(name);
			mainGrade = nz(grade);
			newTeaGrid = false;
			try {
				// If reading fails, the dialog is still shown with whatever the tables hold.
				loadStudent(mainSID);
			} catch (Exception loadstu) {
				loadstu.printStackTrace();
				new showDialog(getContentPane(), "Problem reading the student's schedule.\n\n" + loadstu.toString(), true);
			}
			scheduleDial.setVisible(true);
		} else {
			newTeaGrid = !setupOnly;
			buildOptionsDialog();
		}
	}

	// ----------------------------------------------------------------- setup options

	private void buildOptionsDialog() {
		// Modal, so the setVisible call at the end blocks until the dialog is closed.
		optionsDialog = new JDialog(this, "Student Schedule Maintenance Options", true);
		// The combo listeners are added only after this fill, so filling fires none of them;
		// settingYrB is set for the fill's duration.
		settingYrB = true;
		try {
			ResultSet yrs = Master.getConnection().createStatement().executeQuery("select distinct spyear from sponsor order by spyear desc");
			while (yrs.next()) {
				yearFieldC.addItem(nz(yrs.getString(1)));
			}
			// The first addItem already selected the newest year; if CurrentYear is not in the
			// list, that selection stays.
			yearFieldC.setSelectedItem(CurrentYear);
			refreshdistcombo();
		} catch (Exception fill) {
			fill.printStackTrace();
		}
		settingYrB = false;
		setupschT.setText(CurrentSchool);
		yearFieldC.addActionListener(new ScStuScheduleYearFieldListener(this));
		distFieldC.addActionListener(new ScStuScheduleDistFieldListener(this));
		setupschT.addMouseListener(new ScStuScheduleSetupSchMouseListener(this));
		yesSchoolCB.addActionListener(new ScStuScheduleYesSchoolListener(this));
		noSchoolCB.addActionListener(new ScStuScheduleNoSchoolListener(this));
		yesShowOnlyGradeCB.addActionListener(new ScStuScheduleYesOnlyGradeListener(this));
		noShowOnlyGradeCB.addActionListener(new ScStuScheduleNoOnlyGradeListener(this));
		yesShowAnyGPCB.addActionListener(new ScStuScheduleYesAnyGPListener(this));
		noShowAnyGPCB.addActionListener(new ScStuScheduleNoAnyGPListener(this));
		yesSkipLCodesCB.addActionListener(new ScStuScheduleYesSkipLCodesListener(this));
		noSkipLCodesCB.addActionListener(new ScStuScheduleNoSkipLCodesListener(this));
		JCheckBox commYes = new JCheckBox("Yes");
		JCheckBox commNo = new JCheckBox("No", true);
		// The comment choice uses two checkboxes; pair groups them below, so they act like the
		// radio pairs.
		commYes.addActionListener(new ScStuScheduleCommYesListener(this, commYes));
		commNo.addActionListener(new ScStuScheduleCommNoListener(this, commNo));
		JPanel p = new JPanel(new GridLayout(0, 2, 4, 4));
		p.add(new JLabel("Year"));
		p.add(yearFieldC);
		p.add(new JLabel("District"));
		p.add(distFieldC);
		p.add(new JLabel("School (click to choose)"));
		p.add(setupschT);
		p.add(new JLabel("Master schedule of the school only"));
		p.add(pair(yesSchoolCB, noSchoolCB));
		p.add(new JLabel("Only sections of the student's grade"));
		p.add(pair(yesShowOnlyGradeCB, noShowOnlyGradeCB));
		p.add(new JLabel("Sections of any semester"));
		p.add(pair(yesShowAnyGPCB, noShowAnyGPCB));
		p.add(new JLabel("Skip students who left"));
		p.add(pair(yesSkipLCodesCB, noSkipLCodesCB));
		p.add(new JLabel("Show section comments"));
		p.add(pair(commYes, commNo));
		// These two checkboxes stand alone, outside any group.
		p.add(yesCopyGP1GP2CB);
		p.add(dispunschedYesCB);
		JButton okB = new JButton("OK");
		JButton quitB = new JButton("Quit");
		okB.addActionListener(new ScStuScheduleOkListener(this));
		quitB.addActionListener(new ScStuScheduleQuitListener(this));
		JPanel b = new JPanel(new FlowLayout());
		b.add(okB);
		b.add(quitB);
		optionsDialog.getContentPane().add(p, BorderLayout.CENTER);
		optionsDialog.getContentPane().add(b, BorderLayout.SOUTH);
		optionsDialog.pack();
		optionsDialog.setLocation(200, 120);
		optionsDialog.setVisible(true);
	}

	/**
	 * Two buttons in one ButtonGroup allow at most one to be selected, even when they are
	 * checkboxes.
	 */
	private static JPanel pair(javax.swing.AbstractButton a, javax.swing.AbstractButton b) {
		ButtonGroup g = new ButtonGroup();
		g.add(a);
		g.add(b);
		JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT));
		p.add(a);
		p.add(b);
		return p;
	}

	/** The districts of the chosen year (sponsor). */
	void refreshdistcombo() {
		// Stays true while items are removed and added, since those calls fire the combo's action
		// listeners.
		settingDistB = true;
		try {
			distFieldC.removeAllItems();
			PreparedStatement ps = Master.getConnection().prepareStatement("select distinct spdistrict from sponsor where spyear = ? order by spdistrict");
			ps.setString(1, CurrentYear);
			ResultSet d = ps.executeQuery();
			while (d.next()) {
				distFieldC.addItem(nz(d.getString(1)));
			}
			ps.close();
			// Selects the district only if the chosen year has it; otherwise the first district
			// added stays selected.
			distFieldC.setSelectedItem(CurrentDistrict);
		} catch (Exception refdist) {
			refdist.printStackTrace();
		}
		settingDistB = false;
	}

	/** Keeps the chosen options for the user's next visit. */
	void saveSetupOptions() {
		try {
			// Preferences are keyed by district, school number and login, and booleans are stored
			// as "true" or "false". A failure skips the remaining values.
			miscPreferences mp = new miscPreferences(CurrentDistrict, schoolNumberS, lognameS, Master.getConnection());
			mp.setPreference("scStuSchedule", "year", CurrentYear);
			mp.setPreference("scStuSchedule", "district", CurrentDistrict);
			mp.setPreference("scStuSchedule", "school", CurrentSchool);
			mp.setPreference("scStuSchedule", "onlygrade", String.valueOf(onlyGradeMast));
			mp.setPreference("scStuSchedule", "anygp", String.valueOf(anyGPMast));
			mp.setPreference("scStuSchedule", "copygp1gp2", String.valueOf(copyGP1GP2));
			mp.setPreference("scStuSchedule", "skiplcodes", String.valueOf(skipLCodes));
		} catch (Exception saveopt) {
			saveopt.printStackTrace();
		}
	}

	/** Master schedule sections of the district that take students of other schools. */
	HashMap getResoRemoteRecordsInfoHM(String year, String district, String school) {
		// Maps each section to a vector holding its school and then its district. A blank or null
		// reremotemax counts as 0, so such sections are left out. A section found twice keeps its
		// last row, and a failed query returns whatever was read before the failure.
		HashMap map = new HashMap();
		try {
			PreparedStatement ps = Master.getConnection().prepareStatement("select resection, reschool, redistrict from resource"
				+ " where reyear = ? and redistrict = ? and reschool <> ?"
				+ " and coalesce(nullif(trim(cast(reremotemax as varchar)),''),'0')::integer > 0");
			ps.setString(1, year);
			ps.setString(2, district);
			ps.setString(3, school);
			ResultSet r = ps.executeQuery();
			while (r.next()) {
				Vector v = new Vector();
				v.add(nz(r.getString(2)));
				v.add(nz(r.getString(3)));
				map.put(nz(r.getString(1)), v);
			}
			ps.close();
		} catch (Exception remote) {
			remote.printStackTrace();
		}
		return map;
	}

	// ----------------------------------------------------------------- the schedule dialog

	private void buildScheduleDialog(Component parent) {
		// Not modal, so showing it does not block.
		scheduleDial = new JDialog(this, "SCHEDULING MAINTENANCE");
		scheduleDial.addMouseMotionListener(new ScStuScheduleScheduleDialMouseMotionListener(this));
		schedTable1 = semTable(1);
		schedTable2 = semTable(2);
		schedTable3 = semTable(3);
		schedTable4 = semTable(4);
		semTabs.addTab("Semester 1", new JScrollPane(schedTable1));
		semTabs.addTab("Semester 2", new JScrollPane(schedTable2));
		semTabs.addTab("Semester 3", new JScrollPane(schedTable3));
		semTabs.addTab("Semester 4", new JScrollPane(schedTable4));
		JPanel nav = new JPanel(new FlowLayout());
		// Each button sends its own label to command, so these labels must match the strings
		// command tests.
		String[] labels = {"First", "Previous", "Next", "Last", "Master Schedule", "Delete Section", "Print", "Quit"};
		for (int i = 0; i < labels.length; i++) {
			final String cmd = labels[i];
			JButton b = new JButton(cmd);
			b.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					command(cmd);
				}
			});
			nav.add(b);
		}
		JPanel unsched = new JPanel(new BorderLayout());
		unsched.add(new JLabel("Unscheduled requests"), BorderLayout.NORTH);
		unsched.add(new JScrollPane(unschedList), BorderLayout.CENTER);
		scheduleDial.getContentPane().setLayout(new BorderLayout());
		scheduleDial.getContentPane().add(studentLabel, BorderLayout.NORTH);
		scheduleDial.getContentPane().add(semTabs, BorderLayout.CENTER);
		scheduleDial.getContentPane().add(unsched, BorderLayout.EAST);
		scheduleDial.getContentPane().add(nav, BorderLayout.SOUTH);
		scheduleDial.setSize(820, 420);
		scheduleDial.setLocation(60, 40);
	}

	private JTable semTable(final int sem) {
		// Cells are read-only; the table only shows rows and reports presses.
		final JTable t = new JTable(new DefaultTableModel(new Object[] {"PD", "COURSE", "SECTION", "TEACHER", "ROOM", "DOW"}, 0) {
			public boolean isCellEditable(int r, int c) {
				return false;
			}
		});
		t.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				// A press makes its table's semester current even when no row is selected; the
				// section fields change only when a row is selected.
				Table = sem;
				TruthTable = sem;
				tblclickedI = sem;
				int row = t.getSelectedRow();
				if (row > -1) {
					// Column 0 is the period, 1 the course and 2 the section, as
					// showCurrentStudent fills them.
					pdclickedS = String.valueOf(t.getValueAt(row, 0));
					oldSection = String.valueOf(t.getValueAt(row, 2));
					oldcrsnameS = String.valueOf(t.getValueAt(row, 1));
					oldmycpS = pdclickedS;
				}
			}
		});
		return t;
	}

	private void command(String cmd) {
		try {
			// Closes the dialogs and the shared student list before the frame itself.
			if (cmd.equals("Quit")) {
				closeall();
				setVisible(false);
				dispose();
			} else if (cmd.equals("Master Schedule")) {
				doNewTeaGrid();
			} else if (cmd.equals("Delete Section")) {
				deleteSection();
			} else if (cmd.equals("Print")) {
				printsched = new miscPrintSchedules(master, CurrentSchool, CurrentYear, mainName, mainSID, mainGrade, "", false,
					false, "", "", "", "");
			} else if (rs != null) {
				boolean ok = cmd.equals("First") ? rs.first() : cmd.equals("Last") ? rs.last() : cmd.equals("Next")
					? rs.next() || rs.last() : rs.previous() || rs.first();
				if (ok) {
					// The row supplies only the id; loadStudent reads the student again with the
					// current filters.
					loadStudent(nz(rs.getString("stsidno")));
				}
			}
		} catch (Exception cmderr) {
			cmderr.printStackTrace();
			new showDialog(scheduleDial.getContentPane(), "Problem with " + cmd + ".\n\n" + cmderr.toString(), true);
		}
	}

	/**
	 * The students of the chosen school and year in the given order (with skipLCodes only those
	 * without a leave date); only the given student when sidno is set. With allStudents the
	 * result set is kept for going through the students. The cursor is put on row startRow (0:
	 * before the first).
	 */
	ResultSet setdefaultnavresultset(String orderBy, String sidno, boolean allStudents, int startRow) throws Exception {
		// A given sidno adds a fourth placeholder, and skipLCodes adds the leave-date filter.
		String sql = "select * from stu0001 where styear = ? and stdistrict = ? and stschool = ?"
			+ (nz(sidno).length() > 0 ? " and stsidno = ?" : "") + (skipLCodes ? " and stldate is null" : "");
		String order = nz(orderBy);
		// The ordering is appended only when it starts with "order by", in any case, and the rest
		// holds only letters, digits, underscores, commas, dots, quotes, spaces and parentheses.
		// "ORDER BY stlname, stfname" is kept, while "order by stlname;" is dropped without notice
		// and the rows come back unordered.
		if (order.toLowerCase().startsWith("order by ") && order.substring(9).matches("[A-Za-z0-9_,.' ()]+")) {
			sql += " " + order;
		}
		// Scroll-insensitive, so callers can use first, last, previous and absolute.
		PreparedStatement ps = Master.getConnection().prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE,
			ResultSet.CONCUR_READ_ONLY);
		ps.setString(1, CurrentYear);
		ps.setString(2, CurrentDistrict);
		ps.setString(3, CurrentSchool);
		if (nz(sidno).length() > 0) {
			ps.setString(4, nz(sidno));
		}
		ResultSet r = ps.executeQuery();
		// absolute counts from 1, so startRow 1 puts the cursor on the first row; 0 leaves it
		// before the first row, ready for next().
		if (startRow > 0) {
			r.absolute(startRow);
		}
		return r;
	}

	/** Makes the student current and shows the schedule. */
	private void loadStudent(String sidno) throws Exception {
		// mainSID changes even when no row is found; the name, grade and record fields then keep
		// the previous student's values. With skipLCodes, a student with a leave date is not
		// found.
		mainSID = sidno;
		// Clearing lastSection lets the new student get the section the previous student got last.
		lastSection = "";
		ResultSet s = setdefaultnavresultset("", sidno, false, 0);
		if (s.next()) {
			mainGrade = nz(s.getString("stgrade"));
			stugdS = mainGrade;
			trueLast = nz(s.getString("stlname"));
			trueFirst = nz(s.getString("stfname"));
			trueMid = nz(s.getString("stmidname"));
			mainName = trueLast + ", " + trueFirst;
			midNameS = trueMid;
			studentrecnumI = s.getInt("recnum");
			stuschS = nz(s.getString("stschool"));
			studistS = nz(s.getString("stdistrict"));
			stuTeamS = nz(s.getString("stteam"));
		}
		// Closing the statement also closes its result set.
		s.getStatement().close();
		// The title, the unscheduled list and the tables are all redrawn from the fields just set.
		setschedstitle(mainName, mainSID, mainGrade, CurrentYear, studistS, stuschS);
		showUnscheduledItems(mainSID);
		showCurrentStudent();
	}

	/** The student of the given student master record. */
	void DoRoster2(int recnum) {
		try {
			// The record gives only the id. loadStudent then looks the student up in the current
			// year, district and school, so a record from elsewhere loads nothing.
			PreparedStatement ps = Master.getConnection().prepareStatement("select stsidno from stu0001 where recnum = ?");
			ps.setInt(1, recnum);
			ResultSet r = ps.executeQuery();
			if (r.next()) {
				loadStudent(nz(r.getString(1)));
			}
			ps.close();
		} catch (Exception roster) {
			roster.printStackTrace();
		}
	}

	void setschedstitle(String name, String sidno, String grade, String year, String district, String school) {
		String t = "SCHEDULING MAINTENANCE   " + name + " " + midNameS + "   ID: " + sidno + "   GD: " + grade + "   YEAR: " + year
			+ "   DIST: " + district + "   SCH: " + school;
		scheduleDial.setTitle(t);
		studentLabel.setText(t);
	}

	/** Fills the four semester tables with the student's scheduled sections. */
	void showCurrentStudent() {
		// All four tables are emptied first, so a blank student leaves them empty and a failed
		// query leaves only the rows read before it.
		JTable[] tables = {schedTable1, schedTable2, schedTable3, schedTable4};
		for (int i = 0; i < 4; i++) {
			((DefaultTableModel) tables[i].getModel()).setRowCount(0);
		}
		if (mainSID.length() == 0) {
			return;
		}
		try {
			// Only rows with a section count as scheduled; rows with a blank section are the
			// requests showUnscheduledItems lists.
			PreparedStatement ps = Master.getConnection().prepareStatement("select scgrdprd, scclsprd, sccor, scsec, sctea, scclsrm,"
				+ " scdow from schedprd where scyear = ? and scdistrict = ? and scschool = ? and scsidno = ?"
				+ " and scsec is not null and trim(scsec) <> '' order by scgrdprd, scclsprd");
			ps.setString(1, CurrentYear);
			ps.setString(2, CurrentDistrict);
			ps.setString(3, CurrentSchool);
			ps.setString(4, mainSID);
			ResultSet r = ps.executeQuery();
			while (r.next()) {
				// scgrdprd is read as the semester, and values outside 1 to 4 are skipped.
				int sem = scUtility.parseInt(nz(r.getString(1)));
				if (sem >= 1 && sem <= 4) {
					((DefaultTableModel) tables[sem - 1].getModel()).addRow(new Object[] {nz(r.getString(2)), nz(r.getString(3)),
						nz(r.getString(4)), nz(r.getString(5)), nz(r.getString(6)), nz(r.getString(7))});
				}
			}
			ps.close();
		} catch (Exception showsched) {
			showsched.printStackTrace();
		}
	}

	/** Lists the student's course requests that have no section yet. */
	void showUnscheduledItems(String sidno) {
		Vector v = new Vector();
		// With the box cleared or no student, the list is emptied. Each entry is the course
		// followed by the grade, as in "ENG101 (09)".
		if (dispunschedYesCB.isSelected() && nz(sidno).length() > 0) {
			try {
				PreparedStatement ps = Master.getConnection().prepareStatement("select sccor, scgrade from schedprd where scyear = ?"
					+ " and scdistrict = ? and scschool = ? and scsidno = ? and (scsec is null or trim(scsec) = '') order by sccor");
				ps.setString(1, CurrentYear);
				ps.setString(2, CurrentDistrict);
				ps.setString(3, CurrentSchool);
				ps.setString(4, nz(sidno));
				ResultSet r = ps.executeQuery();
				while (r.next()) {
					v.add(nz(r.getString(1)) + " (" + nz(r.getString(2)) + ")");
				}
				ps.close();
			} catch (Exception unsched) {
				unsched.printStackTrace();
			}
		}
		unschedList.setListData(v);
	}

	/** Opens the master schedule grid to pick sections for the student. */
	void doNewTeaGrid() {
		// The grid is rebuilt on every open, and the old grid's dialogs are closed first.
		scheduleDial.setVisible(true);
		if (resourceDialog != null) {
			resourceDialog.disposeDialogs();
		}
		resourceDialog = new miscTeaGrid(master, scheduleDial, mainGrade, "", this, mainSID, CurrentDistrict, CurrentSchool,
			CurrentYear, true, studentrecnumI);
		// ChangeBox is static, so without the flag each reopen would add another listener.
		if (!changeBoxListening) {
			miscTeaGrid.ChangeBox.addChangeListener(new ScStuScheduleChangeBoxChangeListener(this));
			changeBoxListening = true;
		}
		// Opens on the last pressed section and semester, ordered by period, teacher and course,
		// with the setup filters and univSchool.
		resourceDialog.MasterTable(oldSection, "ORDER BY reperiod, reteacher, recourse", Table, 0, mainGrade, yesSchoolCBBool,
			onlyGradeMast, anyGPMast, univSchool, CurrentDistrict, CurrentYear);
		resourceDialog.show();
	}

	/**
	 * Schedules the student into the section picked in the master schedule grid, for each
	 * semester the section meets (all four when "any semester" is off and the section has none
	 * set); the course's unscheduled request is then taken off and the section counts go up.
	 */
	void DoSaveEntry() {
		if (!"RW".equals(Permit)) {
			JOptionPane.showMessageDialog(this, "Permission Denied. Contact your Administrator if you feel this is incorrect.",
				"ACCESS DENIED", JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		// Nothing happens while the grid loads a teacher schedule or when ChangeBox is not ticked.
		if (miscTeaGrid.LoadTeacherSchedule || !miscTeaGrid.ChangeBox.isSelected()) {
			return;
		}
		// The box is cleared before any work, so one tick is handled at most once.
		miscTeaGrid.ChangeBox.setSelected(false);
		Period = nz(miscTeaGrid.trueClassPeriod);
		Teacher = nz(miscTeaGrid.trueTeach);
		Room = nz(miscTeaGrid.trueRoom);
		Course = nz(miscTeaGrid.trueCourse);
		Section = nz(miscTeaGrid.trueSect);
		Dow = nz(miscTeaGrid.trueDow);
		// Stops here for no section, no student, or the same section as the last pick. lastSection
		// is set before the database work, so a failed save of that section is not retried until
		// loadStudent or deleteSection clears it.
		if (Section.length() == 0 || mainSID.length() == 0 || Section.equals(lastSection)) {
			return;
		}
		lastSection = Section;
		Connection con = Master.getConnection();
		try {
			// The section is looked up by year, district and section only, not by school, and only
			// the first row is read.
			PreparedStatement rp = con.prepareStatement("select resemester, resemester2, resemester3, resemester4, regrade,"
				+ " restaffnum, reschool from resource where reyear = ? and redistrict = ? and resection = ?");
			rp.setString(1, CurrentYear);
			rp.setString(2, CurrentDistrict);
			rp.setString(3, Section);
			ResultSet r = rp.executeQuery();
			if (!r.next()) {
				rp.close();
				return;
			}
			// A semester counts when its flag is "Y" or "true", in any case.
			boolean[] sems = new boolean[4];
			boolean any = false;
			for (int i = 0; i < 4; i++) {
				String v = nz(r.getString(i + 1));
				sems[i] = v.equalsIgnoreCase("Y") || v.equalsIgnoreCase("true");
				any |= sems[i];
			}
			// A section with no flags goes into all four semesters, or with anyGPMast only into
			// the pressed one; TruthTable 2 then gives semester 2 alone.
			if (!any) {
				for (int i = 0; i < 4; i++) {
					sems[i] = !anyGPMast || i == TruthTable - 1;
				}
			}
			// With copying on, semester 1 brings semester 2 in.
			if (copyGP1GP2 && sems[0]) {
				sems[1] = true;
			}
			String grade = nz(r.getString(5));
			String staff = nz(r.getString(6));
			rp.close();
			String code = "";
			// The school's own row comes before the '700' row, because false sorts before true;
			// when neither exists the code stays empty.
			PreparedStatement cp = con.prepareStatement("select cocorcode from courses where cocorlocal = ? and codistrict = ?"
				+ " and coschool in (?, '700') order by (coschool = '700')");
			cp.setString(1, Course);
			cp.setString(2, CurrentDistrict);
			cp.setString(3, CurrentSchool);
			ResultSet c = cp.executeQuery();
			if (c.next()) {
				code = nz(c.getString(1));
			}
			cp.close();
			PCLDataLink dl = new PCLDataLink(con);
			scSchedprdRecordUtility util = new scSchedprdRecordUtility();
			PreparedStatement ins = con.prepareStatement("insert into schedprd (scgrdprd, scclsprd, scclsrm, scsec, sccor, sctea,"
				+ " scgrade, scdow, scyear, scschool, scdistrict, scsidno, sclname, scfsname, scmidname, scstaffnum, sccorcode,"
				+ " scschtype, scscheddate) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,'M',current_date)");
			for (int s = 0; s < 4; s++) {
				// A semester is skipped when it is off or when checkexisting returns true for it.
				if (!sems[s] || util.checkexisting(false, Section, String.valueOf(s + 1), Period, false, true, false, dl, CurrentYear,
						CurrentDistrict, CurrentSchool, mainSID, Course, grade, false)) {
					continue;
				}
				// The seventeen values follow the insert's column order; the schedule type is
				// always 'M' and the scheduled date is today.
				String[] v = {String.valueOf(s + 1), Period, Room, Section, Course, Teacher, grade, Dow, CurrentYear, CurrentSchool,
					CurrentDistrict, mainSID, trueLast, trueFirst, trueMid, staff, code};
				for (int i = 0; i < v.length; i++) {
					ins.setString(i + 1, v[i]);
				}
				ins.executeUpdate();
				// Each semester written adds one to the section's regp column for that semester,
				// regp1 to regp4.
				PreparedStatement up = con.prepareStatement("update resource set regp" + (s + 1) + " = coalesce(regp" + (s + 1)
					+ ",0) + 1 where reyear = ? and redistrict = ? and resection = ?");
				up.setString(1, CurrentYear);
				up.setString(2, CurrentDistrict);
				up.setString(3, Section);
				up.executeUpdate();
				up.close();
			}
			ins.close();
			// The course's unscheduled request rows are removed even when every semester was
			// skipped.
			PreparedStatement del = con.prepareStatement("delete from schedprd where scyear = ? and scdistrict = ? and scschool = ?"
				+ " and scsidno = ? and sccor = ? and (scsec is null or trim(scsec) = '')");
			del.setString(1, CurrentYear);
			del.setString(2, CurrentDistrict);
			del.setString(3, CurrentSchool);
			del.setString(4, mainSID);
			del.setString(5, Course);
			del.executeUpdate();
			del.close();
			finished = true;
		} catch (Exception saveerr) {
			saveerr.printStackTrace();
			new showDialog(scheduleDial.getContentPane(), "Problem saving the schedule record.\n\n" + saveerr.toString(), true);
		}
		// The list and tables are redrawn whether or not the save worked.
		showUnscheduledItems(mainSID);
		showCurrentStudent();
	}

	/**
	 * Takes the student off the section chosen in a semester table (that semester); past the
	 * first school day the records go to the schedule change log.
	 */
	private void deleteSection() throws Exception {
		// Needs write permission, a pressed section and a student.
		if (!"RW".equals(Permit) || oldSection.length() == 0 || mainSID.length() == 0) {
			return;
		}
		if (JOptionPane.showConfirmDialog(scheduleDial, "Take " + mainName + " off section " + oldSection + " in semester "
				+ TruthTable + "?", "Delete Section", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
			return;
		}
		PCLDataLink dl = new PCLDataLink(Master.getConnection());
		// The first value of the check's first row, compared with "true", decides whether the
		// removal goes to the change log.
		boolean after = "true".equals(((java.util.Vector) new reMastEditorLogic(Master.getConnection())
			.isAfterFirstSchoolDayPD(CurrentYear, CurrentDistrict, CurrentSchool, dl).get_ROWS().get(0)).get(0));
		HashMap p = new HashMap();
		p.put("yearS", CurrentYear);
		p.put("districtS", CurrentDistrict);
		p.put("schoolS", CurrentSchool);
		p.put("sidnoS", mainSID);
		p.put("sectionS", oldSection);
		// Only the semester of the last pressed table is passed, quoted, as in "'2'".
		p.put("semestersS", "'" + TruthTable + "'");
		p.put("dbaseS", "schedprd");
		p.put("writeToSchedChgB", Boolean.valueOf(after));
		p.put("lognameS", lognameS);
		// The first row of the utility's result holds the number of schedule rows removed.
		int n = Integer.parseInt(new scSchedprdRecordUtility().deleteStudentSchedulesBySectSem(dl, null, p).get_ROWS().get(0).toString());
		if (n > 0) {
			// The section's count for that semester drops by the rows removed but never below
			// zero: regp2 of 1 with 2 removed gives greatest(-1, 0) = 0.
			PreparedStatement up = Master.getConnection().prepareStatement("update resource set regp" + TruthTable
				+ " = greatest(coalesce(regp" + TruthTable + ",0) - ?, 0) where reyear = ? and redistrict = ? and resection = ?");
			up.setInt(1, n);
			up.setString(2, CurrentYear);
			up.setString(3, CurrentDistrict);
			up.setString(4, oldSection);
			up.executeUpdate();
			up.close();
		}
		// Clearing both means removing again needs a new press, and the same section can be picked
		// again in the grid.
		oldSection = "";
		lastSection = "";
		// Only the tables are redrawn; the unscheduled list keeps its entries.
		showCurrentStudent();
	}

	/** Shows a teacher's sections of the year. */
	void showTeacherSchedule(String teacher) {
		try {
			PreparedStatement ps = Master.getConnection().prepareStatement("select reperiod, resection, recourse, regrade, reroom,"
				+ " resemester, resemester2, resemester3, resemester4 from resource where reyear = ? and redistrict = ?"
				+ " and reschool = ? and reteacher = ? order by reperiod");
			ps.setString(1, CurrentYear);
			ps.setString(2, CurrentDistrict);
			ps.setString(3, CurrentSchool);
			ps.setString(4, nz(teacher));
			ResultSet r = ps.executeQuery();
			// One column per selected field; the four semester flags are shown as stored.
			DefaultTableModel m = new DefaultTableModel(new Object[] {"PD", "SECTION", "COURSE", "GD", "ROOM", "S1", "S2", "S3", "S4"}, 0);
			while (r.next()) {
				Object[] row = new Object[9];
				for (int i = 0; i < 9; i++) {
					row[i] = nz(r.getString(i + 1));
				}
				m.addRow(row);
			}
			ps.close();
			// A teacher schedule already open is replaced by the new one.
			if (originalDisplay != null) {
				originalDisplay.dispose();
			}
			originalDisplay = new JDialog(this, "Schedule of " + teacher);
			originalDisplay.getContentPane().add(new JScrollPane(new JTable(m)));
			originalDisplay.setSize(600, 300);
			originalDisplay.setVisible(true);
		} catch (Exception teasched) {
			teasched.printStackTrace();
		}
	}

	/** Closes the screen's dialogs. */
	void disposeDialogs() {
		// The grid and the other dialogs are disposed and set to null; scheduleDial is only
		// disposed, so the field still refers to it.
		if (resourceDialog != null) {
			resourceDialog.disposeDialogs();
			resourceDialog = null;
		}
		if (originalDisplay != null) {
			originalDisplay.dispose();
			originalDisplay = null;
		}
		if (optionsDialog != null) {
			optionsDialog.dispose();
			optionsDialog = null;
		}
		if (scheduleDial != null) {
			scheduleDial.dispose();
		}
	}

	/** Closes everything the screen opened and forgets the student list. */
	void closeall() {
		disposeDialogs();
		// Closing the statement ends the shared result set. Any error is ignored, and rs is then
		// cleared for every screen.
		try {
			if (rs != null) {
				rs.getStatement().close();
			}
		} catch (Exception closers) {
		}
		rs = null;
	}
}

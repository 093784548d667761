/*
 * Builds the EOC export screen and drives it along a fixed path. The year and school combos feed
 * buildGradeList, and the chosen grades and options feed groupTableAction, which reads student
 * rows through scEndCourseExportLogic and groups them into the check-box table with a parallel
 * list of row keys. export turns the checked keys back into student rows, builds the output lines
 * and writes them on a background thread. threadOpen is shared between that thread and the screen:
 * it blocks a second export, and clearing it on quit stops the writing loop.
 */
package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import PamsCoreLib.sched.scEndCourseExportLogic;
import pams.Master;
import pams.misc.GetADate;
import pams.misc.FormatDate;
import pams.misc.MiscFunctions;
import pams.misc.miscHelpBox;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * EOC File Creation (grades dashboard, Testing menu): writes the file of the students scheduled
 * into end-of-course test subjects for the testing vendor. The table lists the EOC courses,
 * sections or teachers of the year with their student counts; the checked rows are exported.
 * The setup dialog holds the upload kind (district file or school file), the path, the TSDL
 * fixed width layout, the data sharing agreement (only then is the SSN sent) and the zero SSN
 * option. Export Teachers writes the sections and their teachers.
 */
public class scEndCourseExport extends JFrame {

	Master master;
	String Permit = "RW";
	String schoolDistrictS = "";
	String schoolNumberS = "";

	Color ltGreen = scUtility.ltGreen;
	Color pink = Color.pink;

	JButton cmdLeftSelAll = new JButton("Select All Grades");
	JButton cmdRightSelAll = new JButton("Select All");
	JButton cmdRightReset = new JButton("Reset");
	JButton cmdRightPrint = new JButton("Print");
	JButton cmdSetup = new JButton("Setup");
	JButton cmdTerms = new JButton("Terms");
	JButton cmdExport = new JButton("Export Students");
	JButton cmdExportTea = new JButton("Export Teachers");
	JButton cmdHelp = new JButton("Help");
	JButton cmdQuit = new JButton("Quit");

	JComboBox yearCB = new JComboBox();
	JComboBox schoolCB = new JComboBox();
	JTextField txtAsOfDate = new JTextField(10);
	JRadioButton byCourseRB = new JRadioButton("By Course", true);
	JRadioButton bySectionRB = new JRadioButton("By Section");
	JRadioButton byTeacherRB = new JRadioButton("By Teacher");
	JCheckBox finweightCB = new JCheckBox("Final Weight Courses Only");
	/**
	 * gradeModel backs gradeList; buildGradeList refills it and restores the selection.
	 */
	DefaultListModel gradeModel = new DefaultListModel();
	JList gradeList = new JList(gradeModel);
	JTable courseTbl = new JTable();
	JLabel statusL = new JLabel(" ");

	/** The setup dialog and its fields. */
	JDialog setupBox;
	/**
	 * pathT is not editable; a mouse listener is attached to it for choosing the path.
	 */
	JTextField pathT = new JTextField(30);
	JRadioButton uploadDistRB = new JRadioButton("District File (all schools)");
	JRadioButton uploadSchoolRB = new JRadioButton("School File (this school)", true);
	JCheckBox tsdlFormatCB = new JCheckBox("TSDL Fixed Width Format");
	JCheckBox pacificmetricsAgreementCB = new JCheckBox("District Has A Data Sharing Agreement (send SSN)");
	JCheckBox ssnwithzeroCB = new JCheckBox("Send A Missing SSN As 000000000");

	/**
	 * finwgtBool goes to both the row read and the line builder; hasPacificMetricAgreeBool and
	 * exportssnzeroBool go only to the line builder.
	 */
	boolean finwgtBool = false;
	boolean tsdlformatBool = false;
	boolean hasPacificMetricAgreeBool = false;
	boolean exportssnzeroBool = false;
	/**
	 * threadOpen is true while an export thread runs; that thread's loop reads it, so clearing it
	 * ends the write after the current line.
	 */
	boolean threadOpen = false;
	Thread sidThread;
	/**
	 * fullPathS is the district file path; dateCur is today's date as MM/dd/yyyy, used for the
	 * as-of field and the TSDL file name.
	 */
	String fullPathS = "";
	String dateCur = "";

	/** The student rows read for the current choices and the key of each table row. */
	private Vector studentRows = new Vector();
	/**
	 * rowKeys.get(i) is the key of table row i; group fills it while building the rows.
	 */
	private Vector rowKeys = new Vector();
	/**
	 * The grouping the table was last built with; export passes it to selected so the keys are
	 * read the same way they were made.
	 */
	private int groupMode = scEndCourseExportLogic.BY_COURSE;

	public scEndCourseExport(Master m) {
		master = m;
		if (m != null) {
			schoolDistrictS = m.getDistrict();
			schoolNumberS = m.getSchool();
			// With pk set to Y, secadd overrides district and school from the master.
			if ("Y".equalsIgnoreCase(m.pk)) {
				secadd thisAdd = new secadd(m, "Grades", "scEndCourseExport");
				Permit = thisAdd.passType;
				schoolDistrictS = thisAdd.schoolDistrictS;
				schoolNumberS = thisAdd.schoolNumberS;
			}
		}
		// Nulls become empty strings, so the queries and file names below get an empty string
		// rather than null.
		schoolDistrictS = schoolDistrictS == null ? "" : schoolDistrictS.trim();
		schoolNumberS = schoolNumberS == null ? "" : schoolNumberS.trim();
		dateCur = new SimpleDateFormat("MM/dd/yyyy").format(new java.util.Date());
		txtAsOfDate.setText(dateCur);
		// Default district file: EOC plus the district in the user's home folder, such as
		// EOC12.csv for district 12.
		fullPathS = System.getProperty("user.home") + File.separator + "EOC" + schoolDistrictS + ".csv";
		pathT.setText(fullPathS);
		pathT.setEnabled(false);
		tsdlFormatCB.setEnabled(false);
		setTitle("EOC File Creation    " + getClass().getName());
		// The screen and setup box exist before loadYears fills the combos, and buildGradeList
		// must fill and select the grades before groupTableAction reads the selection.
		buildScreen();
		buildSetupBox();
		loadYears();
		buildGradeList();
		groupTableAction();
		setSize(900, 600);
		setLocation(80, 60);
		setVisible(true);
	}

	/** The version shown by the dashboards. */
	public String getVersion() {
		return "v1.0";
	}

	private void buildScreen() {
		addWindowListener(new ScEndCourseExportDisposeWindowListener(this));
		addWindowListener(new ScEndCourseExportStopThreadWindowListener(this));

		JPanel north = new JPanel(new FlowLayout(FlowLayout.LEFT));
		north.add(new JLabel("Year:"));
		north.add(yearCB);
		north.add(new JLabel("School:"));
		north.add(schoolCB);
		north.add(new JLabel("Enrolled As Of:"));
		txtAsOfDate.setEditable(false);
		north.add(txtAsOfDate);
		ButtonGroup grp = new ButtonGroup();
		grp.add(byCourseRB);
		grp.add(bySectionRB);
		grp.add(byTeacherRB);
		north.add(byCourseRB);
		north.add(bySectionRB);
		north.add(byTeacherRB);
		north.add(finweightCB);

		JPanel west = new JPanel(new BorderLayout());
		west.setBorder(BorderFactory.createTitledBorder("Grades"));
		west.add(new JScrollPane(gradeList), BorderLayout.CENTER);
		west.add(cmdLeftSelAll, BorderLayout.SOUTH);
		west.setPreferredSize(new Dimension(150, 300));

		// Nine buttons fill a 2 by 5 grid, leaving the last cell empty.
		JPanel buttons = new JPanel(new GridLayout(2, 5, 4, 4));
		JButton[] all = {cmdRightSelAll, cmdRightReset, cmdRightPrint, cmdSetup, cmdTerms, cmdExport, cmdExportTea, cmdHelp,
				cmdQuit};
		for (int i = 0; i < all.length; i++) {
			all[i].setBackground(ltGreen);
			buttons.add(all[i]);
		}
		cmdLeftSelAll.setBackground(ltGreen);
		JPanel south = new JPanel(new BorderLayout());
		south.add(statusL, BorderLayout.NORTH);
		south.add(buttons, BorderLayout.CENTER);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(north, BorderLayout.NORTH);
		getContentPane().add(west, BorderLayout.WEST);
		getContentPane().add(new JScrollPane(courseTbl), BorderLayout.CENTER);
		getContentPane().add(south, BorderLayout.SOUTH);

		JPopupMenu popup = new JPopupMenu();
		JMenuItem selAll = new JMenuItem("Check All Rows");
		JMenuItem clearAll = new JMenuItem("Clear All Rows");
		selAll.addActionListener(new ScEndCourseExportSelAllListener(this));
		clearAll.addActionListener(new ScEndCourseExportClearAllListener(this));
		popup.add(selAll);
		popup.add(clearAll);
		courseTbl.setComponentPopupMenu(popup);

		yearCB.addActionListener(new ScEndCourseExportYearListener(this));
		cmdLeftSelAll.addActionListener(new ScEndCourseExportLeftSelAllListener(this));
		cmdLeftSelAll.addMouseListener(new ScEndCourseExportLeftSelAllMouseListener(this));
		cmdExportTea.addMouseListener(new ScEndCourseExportExportTeaMouseListener(this));
		cmdExportTea.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdExportTea_actionPerformed();
			}
		});
		cmdRightSelAll.addActionListener(new ScEndCourseExportRightSelAllListener(this));
		cmdRightSelAll.addMouseListener(new ScEndCourseExportRightSelAllMouseListener(this));
		cmdRightReset.addActionListener(new ScEndCourseExportRightResetListener(this));
		cmdRightReset.addMouseListener(new ScEndCourseExportRightResetMouseListener(this));
		cmdRightPrint.addActionListener(new ScEndCourseExportRightPrintListener(this));
		cmdRightPrint.addMouseListener(new ScEndCourseExportRightPrintMouseListener(this));
		cmdExport.addActionListener(new ScEndCourseExportExportListener(this));
		cmdExport.addMouseListener(new ScEndCourseExportExportMouseListener(this));
		cmdSetup.addActionListener(new ScEndCourseExportSetupListener(this));
		cmdSetup.addMouseListener(new ScEndCourseExportSetupMouseListener(this));
		cmdHelp.addActionListener(new ScEndCourseExportHelpListener(this));
		cmdHelp.addMouseListener(new ScEndCourseExportHelpMouseListener(this));
		cmdTerms.addActionListener(new ScEndCourseExportTermsListener(this));
		cmdTerms.addMouseListener(new ScEndCourseExportTermsMouseListener(this));
		cmdQuit.addActionListener(new ScEndCourseExportQuitListener(this));
		cmdQuit.addMouseListener(new ScEndCourseExportQuitMouseListener(this));
		schoolCB.addActionListener(new ScEndCourseExportSchoolListener(this));
		byCourseRB.addActionListener(new ScEndCourseExportByCourseListener(this));
		bySectionRB.addActionListener(new ScEndCourseExportBySectionListener(this));
		byTeacherRB.addActionListener(new ScEndCourseExportByTeacherListener(this));
		finweightCB.addActionListener(new ScEndCourseExportFinWeightListener(this));
		// the date picker runs first (it is modal), then the table is read for the new date
		txtAsOfDate.addMouseListener(new ScEndCourseExportAsOfDateMouseListener(this));
		txtAsOfDate.addMouseListener(new ScEndCourseExportGroupTableMouseListener(this));
		// Clicks in the grade list rebuild the table from the new grade selection.
		gradeList.addMouseListener(new ScEndCourseExportGroupTableMouseListener(this));
	}

	private void buildSetupBox() {
		// Built once and reused; cmdSetup only shows it, so its fields keep their values between
		// openings.
		setupBox = new JDialog(this, "EOC Export Setup", true);
		ButtonGroup up = new ButtonGroup();
		up.add(uploadDistRB);
		up.add(uploadSchoolRB);
		JPanel p = new JPanel(new GridLayout(0, 1, 2, 2));
		p.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		p.add(uploadSchoolRB);
		p.add(uploadDistRB);
		JPanel pathP = new JPanel(new FlowLayout(FlowLayout.LEFT));
		pathP.add(new JLabel("District File (click to choose):"));
		pathT.setEditable(false);
		pathP.add(pathT);
		p.add(pathP);
		p.add(tsdlFormatCB);
		p.add(pacificmetricsAgreementCB);
		p.add(ssnwithzeroCB);
		JButton cmdOk = new JButton("OK");
		JPanel okP = new JPanel(new FlowLayout());
		okP.add(cmdOk);
		p.add(okP);
		setupBox.getContentPane().add(p);
		setupBox.pack();

		tsdlFormatCB.addActionListener(new ScEndCourseExportTsdlFormatListener(this));
		pacificmetricsAgreementCB.addActionListener(new ScEndCourseExportPacificMetricsAgreementListener(this));
		ssnwithzeroCB.addActionListener(new ScEndCourseExportSsnWithZeroListener(this));
		uploadDistRB.addActionListener(new ScEndCourseExportUploadDistListener(this));
		uploadSchoolRB.addActionListener(new ScEndCourseExportUploadSchoolListener(this));
		pathT.addMouseListener(new ScEndCourseExportPathMouseListener(this));
		cmdOk.addActionListener(new ScEndCourseExportOkListener(this));
	}

	/** The years scheduled in the district, newest first; the system year when there are none. */
	private void loadYears() {
		Vector years = new Vector();
		try {
			PreparedStatement ps = Master.getConnection().prepareStatement(
					"select distinct scyear from schedprd where scdistrict = ? and scyear is not null order by scyear desc limit 5");
			try {
				ps.setString(1, schoolDistrictS);
				ResultSet rs = ps.executeQuery();
				while (rs.next()) {
					years.add(rs.getString(1).trim());
				}
			} finally {
				ps.close();
			}
		} catch (Exception yr) {
			yr.printStackTrace();
		}
		String sys = master == null ? "" : master.getSysYear();
		// The system year is put first when the query did not return it, so it is offered whenever
		// it is set.
		if (sys != null && sys.trim().length() > 0 && !years.contains(sys.trim())) {
			years.add(0, sys.trim());
		}
		// Listeners are taken off while the combo is filled, because adding the first item selects
		// it and fires an action event that would start a read.
		ActionListener[] ls = yearCB.getActionListeners();
		for (int i = 0; i < ls.length; i++) {
			yearCB.removeActionListener(ls[i]);
		}
		for (int i = 0; i < years.size(); i++) {
			yearCB.addItem(years.get(i));
		}
		// The system year is selected when present; otherwise the first item added stays selected.
		if (sys != null && years.contains(sys.trim())) {
			yearCB.setSelectedItem(sys.trim());
		}
		for (int i = 0; i < ls.length; i++) {
			yearCB.addActionListener(ls[i]);
		}
		// Schools are loaded for whichever year ended up selected.
		loadSchools();
	}

	/** The schools of the district's schedules for the chosen year ("ALL" first). */
	private void loadSchools() {
		// Same listener removal as in loadYears, so refilling the combo does not fire the school
		// listener.
		ActionListener[] ls = schoolCB.getActionListeners();
		for (int i = 0; i < ls.length; i++) {
			schoolCB.removeActionListener(ls[i]);
		}
		schoolCB.removeAllItems();
		schoolCB.addItem("ALL");
		try {
			PreparedStatement ps = Master.getConnection().prepareStatement(
					"select distinct scschool from schedprd where scyear = ? and scdistrict = ? and scschool is not null order by 1");
			try {
				ps.setString(1, year());
				ps.setString(2, schoolDistrictS);
				ResultSet rs = ps.executeQuery();
				while (rs.next()) {
					schoolCB.addItem(rs.getString(1).trim());
				}
			} finally {
				ps.close();
			}
		} catch (Exception sch) {
			sch.printStackTrace();
		}
		// setSelectedItem changes nothing when the school is not in the list, so ALL stays chosen.
		schoolCB.setSelectedItem(schoolNumberS);
		for (int i = 0; i < ls.length; i++) {
			schoolCB.addActionListener(ls[i]);
		}
	}

	private String year() {
		Object y = yearCB.getSelectedItem();
		return y == null ? "" : y.toString().trim();
	}

	/** The schools the table covers: the chosen one, or all (null) for ALL. */
	private Vector schools() {
		Object s = schoolCB.getSelectedItem();
		if (s == null || "ALL".equals(s.toString())) {
			return null;
		}
		Vector v = new Vector();
		v.add(s.toString().trim());
		return v;
	}

	/**
	 * Lists the grades of the students scheduled into EOC subjects for the year and school;
	 * grades that were chosen stay chosen, and all are chosen the first time.
	 */
	void buildGradeList() {
		Object[] was = gradeList.getSelectedValues();
		// An empty model means the list has never been filled, so every grade gets selected.
		boolean first = gradeModel.isEmpty();
		HashSet chosen = new HashSet();
		for (int i = 0; i < was.length; i++) {
			chosen.add(was[i]);
		}
		// The client property holds the year the school list was last loaded for; String.valueOf
		// gives null as text the first time, so the schools load once and then only when the year
		// changes.
		if (yearCB.getSelectedItem() != null && !year().equals(String.valueOf(schoolCB.getClientProperty("year")))) {
			loadSchools();
			schoolCB.putClientProperty("year", year());
		}
		Vector grades = new Vector();
		try {
			// The rows are read with no grade list, an empty as-of date and finwgt off, and only
			// their grades are kept.
			grades = scEndCourseExportLogic.grades(scEndCourseExportLogic.rows(Master.getConnection(), year(), schoolDistrictS,
					schools(), null, "", false));
		} catch (Exception gd) {
			gd.printStackTrace();
			new showDialog(getContentPane(), "Problem reading the grades.\n\n" + gd.toString(), true);
		}
		gradeModel.clear();
		Vector sel = new Vector();
		for (int i = 0; i < grades.size(); i++) {
			gradeModel.addElement(grades.get(i));
			// Example: with 09 and 10 chosen before and grades 08, 09, 10, 11 read now, indices 1
			// and 2 are selected again.
			if (first || chosen.contains(grades.get(i))) {
				sel.add(new Integer(i));
			}
		}
		int[] idx = new int[sel.size()];
		for (int i = 0; i < idx.length; i++) {
			idx[i] = ((Integer) sel.get(i)).intValue();
		}
		gradeList.setSelectedIndices(idx);
	}

	/** Reads the students again for the current choices and fills the table in the chosen grouping. */
	void groupTableAction() {
		// The radio buttons map to BY_SECTION, BY_TEACHER or, by default, BY_COURSE.
		groupMode = bySectionRB.isSelected() ? scEndCourseExportLogic.BY_SECTION
				: byTeacherRB.isSelected() ? scEndCourseExportLogic.BY_TEACHER : scEndCourseExportLogic.BY_COURSE;
		Object[] gsel = gradeList.getSelectedValues();
		Vector grades = new Vector();
		for (int i = 0; i < gsel.length; i++) {
			grades.add(gsel[i]);
		}
		studentRows = new Vector();
		// With no grade chosen nothing is read, and the table is built from an empty list.
		if (grades.size() > 0) {
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			try {
				studentRows = scEndCourseExportLogic.rows(Master.getConnection(), year(), schoolDistrictS, schools(), grades,
						txtAsOfDate.getText(), finwgtBool);
			} catch (Exception rd) {
				rd.printStackTrace();
				new showDialog(getContentPane(), "Problem reading the EOC students.\n\n" + rd.toString(), true);
			}
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
		rowKeys = new Vector();
		// group fills rowKeys in step with the rows it returns; checkedKeys depends on that
		// pairing.
		Vector rows = scEndCourseExportLogic.group(studentRows, groupMode, rowKeys);
		// Column 0 is the check box and the only editable column; every other cell is shown as
		// text.
		courseTbl.setModel(new DefaultTableModel(rows, scEndCourseExportLogic.heading(groupMode)) {
			public Class getColumnClass(int c) {
				return c == 0 ? Boolean.class : String.class;
			}

			public boolean isCellEditable(int row, int col) {
				return col == 0;
			}
		});
		courseTbl.getColumnModel().getColumn(0).setMaxWidth(60);
		// The status shows the grouped row count and the ungrouped student section count.
		statusL.setText("  " + rows.size() + " rows, " + studentRows.size() + " student sections"
				+ (grades.size() == 0 ? "  (choose at least one grade)" : ""));
	}

	/** Chooses every grade and reads the table again. */
	void cmdLeftSelAll_actionPerformed() {
		if (gradeModel.size() > 0) {
			// setSelectionInterval needs a last index of at least zero, hence the size check.
			gradeList.setSelectionInterval(0, gradeModel.size() - 1);
		}
		groupTableAction();
	}

	void cmdRightSelAll_actionPerformed(ActionEvent e) {
		for (int i = 0; i < courseTbl.getRowCount(); i++) {
			// Checks every row in the model; the table is repainted so the check boxes show it.
			courseTbl.getModel().setValueAt(Boolean.TRUE, i, 0);
		}
		courseTbl.repaint();
	}

	/** Reads everything again from the database with the current choices. */
	void cmdRightReset_actionPerformed(ActionEvent e) {
		buildGradeList();
		groupTableAction();
	}

	void cmdRightPrint_actionPerformed(ActionEvent e) {
		try {
			courseTbl.print();
		} catch (Exception prt) {
			new showDialog(getContentPane(), "Problem printing.\n\n" + prt.toString(), true);
		}
	}

	void cmdSetup_actionPerformed(ActionEvent e) {
		setupBox.setLocationRelativeTo(this);
		setupBox.setVisible(true);
	}

	/** Closes the setup dialog; a district file needs a path. */
	void cmdOk_actionPerformed(ActionEvent e) {
		// Only a district file needs a path; a school file always goes to the home folder.
		if (uploadDistRB.isSelected() && pathT.getText().trim().length() == 0) {
			new showDialog(setupBox, "Please choose the file (or, for TSDL, the directory) to write.", true);
			return;
		}
		setupBox.setVisible(false);
	}

	void cmdHelp_actionPerformed(ActionEvent e) {
		new miscHelpBox(this, "EOC File Creation", "[help_eocexport]", "Manual.txt", true);
	}

	void cmdQuit_actionPerformed(ActionEvent e) {
		// Clearing threadOpen ends a running export loop after its current line, and the thread
		// then skips its message because the window is disposed.
		threadOpen = false;
		sidThread = null;
		setVisible(false);
		dispose();
	}

	/** Sets the field to the date picked (MM/dd/yyyy). */
	void showDate(JTextField datetxt) {
		String cur = datetxt.getText().trim();
		// Eight digits typed without slashes get them after the second and fourth digit before the
		// picker sees them.
		if (cur.length() == 8 && cur.matches("[0-9]+")) {
			cur = cur.substring(0, 2) + "/" + cur.substring(2, 4) + "/" + cur.substring(4);
		}
		GetADate newDate = new GetADate(cur);
		String picked = newDate.UsersInputDate;
		// A cancelled or empty pick leaves the field unchanged.
		if (picked == null || picked.trim().length() == 0) {
			return;
		}
		FormatDate fd = new FormatDate(picked);
		datetxt.setText(MiscFunctions.makeDate(fd.returnFormattedDate, "/", 11, 8, 9));
	}

	/** The keys of the checked table rows. */
	private HashSet checkedKeys() {
		HashSet keys = new HashSet();
		// Bounded by both the table and rowKeys so a key is only read for a row that has one;
		// duplicate keys collapse in the set.
		for (int i = 0; i < courseTbl.getRowCount() && i < rowKeys.size(); i++) {
			if (Boolean.TRUE.equals(courseTbl.getModel().getValueAt(i, 0))) {
				keys.add(rowKeys.get(i));
			}
		}
		return keys;
	}

	/** The file written: the chosen path for a district file, else the school file in the home folder. */
	private String outputPath(boolean teachers) {
		String path;
		// A district file with a path uses it as given; otherwise the file goes in the home
		// folder, named by tsdlFileName for a TSDL district file or EOC plus district and school,
		// such as EOC1205.csv.
		if (uploadDistRB.isSelected() && fullPathS.trim().length() > 0) {
			path = fullPathS.trim();
		} else {
			String name = tsdlformatBool && uploadDistRB.isSelected() ? scEndCourseExportLogic.tsdlFileName(dateCur)
					: "EOC" + schoolDistrictS + schoolNumberS + ".csv";
			path = System.getProperty("user.home") + File.separator + name;
		}
		if (teachers) {
			// The extension is cut only when its dot comes after the last separator:
			// /home/u/EOC12.csv becomes /home/u/EOC12-teachers.csv, while /home/u.x/EOC12 keeps
			// the folder dot and becomes /home/u.x/EOC12-teachers.csv.
			int dot = path.lastIndexOf('.');
			path = (dot > path.lastIndexOf(File.separatorChar) ? path.substring(0, dot) : path) + "-teachers.csv";
		}
		return path;
	}

	/** Writes the checked rows' students in the background, stopping if the window is closed. */
	void cmdExport_actionPerformed(ActionEvent e) {
		export(false);
	}

	void cmdExportTea_actionPerformed() {
		export(true);
	}

	private void export(final boolean teachers) {
		// Only one export runs at a time; threadOpen is set before the thread starts.
		if (threadOpen) {
			new showDialog(getContentPane(), "An export is already running.", true);
			return;
		}
		// selected maps the checked keys back to student rows using the grouping the table was
		// built with.
		final Vector rows = scEndCourseExportLogic.selected(studentRows, groupMode, checkedKeys());
		if (rows.isEmpty()) {
			new showDialog(getContentPane(), "Nothing is checked to export.", true);
			return;
		}
		final String path = outputPath(teachers);
		int ans = JOptionPane.showConfirmDialog(this, "Write " + rows.size() + " student sections"
				+ (teachers ? " (as a teacher list)" : "") + " to\n" + path + " ?", "EOC File Creation", JOptionPane.YES_NO_OPTION);
		if (ans != JOptionPane.YES_OPTION) {
			return;
		}
		// The TSDL layout applies only to a district student export; a teacher list is never TSDL.
		final boolean tsdl = tsdlformatBool && uploadDistRB.isSelected() && !teachers;
		// The lines are built here on the event thread before the writer starts, so the thread
		// only writes text.
		final Vector lines = teachers ? scEndCourseExportLogic.teacherLines(rows)
				: scEndCourseExportLogic.lines(rows, tsdl, hasPacificMetricAgreeBool, exportssnzeroBool, finwgtBool);
		threadOpen = true;
		sidThread = new Thread() {
			public void run() {
				int written = 0;
				String err = null;
				try {
					BufferedWriter w = new BufferedWriter(new FileWriter(path));
					try {
						// Each line ends in CR LF; the loop stops early once threadOpen is
						// cleared, and written counts the lines done.
						for (int i = 0; i < lines.size() && threadOpen; i++) {
							w.write((String) lines.get(i));
							w.write("\r\n");
							written++;
						}
					} finally {
						// finally closes the writer even when a write throws.
						w.close();
					}
				} catch (Exception wr) {
					err = wr.toString();
				}
				// An error wins, then a stop, then success; threadOpen is read before it is
				// cleared below, so a stop can be told apart.
				final String msg = err != null ? "Problem writing " + path + "\n\n" + err
						: !threadOpen ? "The export was stopped after " + written + " lines."
								: "Wrote " + written + " lines to\n" + path;
				threadOpen = false;
				sidThread = null;
				// The message is shown on the event thread, and only if the window has not been
				// disposed.
				javax.swing.SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						if (isDisplayable()) {
							new showDialog(getContentPane(), msg, true);
						}
					}
				});
			}
		};
		sidThread.start();
	}
}

/*
 * Builds one window that posts a class's attendance. The constructor lays out the class fields,
 * the date box and the roster table. Class Roster runs loadRoster, which fills the table from the
 * schedule for the teacher and class period. Post runs post, which writes one roll call row and
 * then one absence row per checked student, and Options edits the saved preferences. The date box
 * decides both the school year (through year()) and the day written, so it must stay MM/dd/yyyy.
 * The roster table is the only state passed from loadRoster to post: post reads its SID and "last,
 * first" name columns back to build the absence rows.
 */
package pams.atnd;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import PamsCoreLib.misc.miscPreferences;
import pams.Master;
import pams.grades.grContext;

/**
 * Posting a class's attendance: the class (teacher, grading period, class period, room, course;
 * atConductMessenger fills them from its teacher list, the grade book from its section), its
 * roster from the schedules, a box for each absent student, and Post, which writes the roll call
 * record of the class and a day's absence record (the absence code of the options) for each
 * student marked absent. Options keeps the attendance options of the user (school day, lunch and
 * non-instructional minutes, the shares of the day for full and half days, the absence code) in
 * the AtndDash preferences the attendance reports read.
 */
public class AtndDash extends JFrame {

	/**
	 * Static, so these fields belong to the class rather than to one window: other code can set
	 * them without an instance, and every AtndDash that is opened uses the same five boxes.
	 */
	public static JTextField jtfTeName = new JTextField();
	public static JTextField jtfGraPer = new JTextField();
	public static JTextField jtfClsPer = new JTextField();
	public static JTextField jtfRoomNo = new JTextField();
	public static JTextField jtfCourse = new JTextField();

	/** The option keys of the AtndDash preferences, with their labels. */
	static final String[][] OPTIONS = { { "SchoolStartHour", "School Start Hour" }, { "SchoolStartMin", "School Start Minute" },
		{ "SchoolEndHour", "School End Hour" }, { "SchoolEndMin", "School End Minute" }, { "LunchMin", "Lunch Minutes" },
		{ "InstrMin", "Non-Instructional Minutes" }, { "FullPercent", "Present Share For A Whole Day (.51)" },
		{ "HalfPercent", "Present Share For A Half Day (.26)" }, { "FirstPdCode", "Absence Code (code and excuse)" } };

	private Master master;
	private miscPreferences prefs;
	/**
	 * Starts on today's date. year() reads its first two characters as the month, and post()
	 * parses it with the same pattern, so any other format makes both fail into their error
	 * dialogs.
	 */
	private JTextField jtfDate = new JTextField(new SimpleDateFormat("MM/dd/yyyy").format(new Date()));
	/**
	 * Column 0 reports Boolean, so JTable draws it as a check box, and it is the only editable
	 * column. post() reads column 1 as the SID and column 2 as the name that loadRoster wrote.
	 */
	private DefaultTableModel roster = new DefaultTableModel(new Object[] { "Absent", "SID", "Name", "Grade" }, 0) {
		public Class getColumnClass(int c) {
			return c == 0 ? Boolean.class : String.class;
		}

		public boolean isCellEditable(int r, int c) {
			return c == 0;
		}
	};

	public AtndDash(Master m) {
		super("Post Attendance");
		master = m;
		// Preferences are stored per district, school and signed-in user under the AtndDash key,
		// so each user keeps their own options and absence code.
		prefs = new miscPreferences(m.getDistrict(), m.getSchool(), m.getSA().getUserName(), "AtndDash", Master.getConnection());
		// Two rows of six: the first loop fills row one with labels and the second fills row two
		// with fields. Each label sits over its field only while both arrays keep the same order
		// and length.
		JPanel top = new JPanel(new GridLayout(2, 6));
		String[] labels = { "Teacher", "Grading Period", "Class Period", "Room", "Course", "Date" };
		JTextField[] fields = { jtfTeName, jtfGraPer, jtfClsPer, jtfRoomNo, jtfCourse, jtfDate };
		for (int i = 0; i < labels.length; i++) {
			top.add(new JLabel(labels[i]));
		}
		for (int i = 0; i < fields.length; i++) {
			top.add(fields[i]);
		}
		JButton load = new JButton("Class Roster");
		load.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				loadRoster();
			}
		});
		JButton post = new JButton("Post");
		post.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				post();
			}
		});
		JButton options = new JButton("Options");
		options.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				options();
			}
		});
		JButton close = new JButton("Close");
		close.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		JPanel buttons = new JPanel();
		buttons.add(load);
		buttons.add(post);
		buttons.add(options);
		buttons.add(close);
		getContentPane().add(top, BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(new JTable(roster)), BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		setSize(700, 450);
		// The window is shown before the grContext constructor fills the fields, so those values
		// appear after it opens.
		setVisible(true);
	}

	/** From the grade book: its section's teacher, marking period, class period, room and course. */
	public AtndDash(Master m, grContext context) {
		this(m);
		jtfTeName.setText(context.getTeacherName());
		jtfGraPer.setText(context.getMarkingPeriod());
		jtfClsPer.setText(context.getClassPeriod());
		jtfRoomNo.setText(context.getRoomNumber());
		jtfCourse.setText(context.getCourseName());
		// Runs after the fields are set, because loadRoster reads the teacher and class period
		// from them.
		loadRoster();
	}

	private String year() {
		String date = jtfDate.getText().trim();
		// Months 08 to 12 belong to the school year that starts in that calendar year, and January
		// to July to the one that ends in it. For example, 09/03/2008 gives getCurrentYear "0809",
		// and 03/10/2009 gives getPreviousYear "0809". A non-numeric month throws
		// NumberFormatException into the caller's catch.
		return Integer.parseInt(date.substring(0, 2)) >= 8 ? atMisc.getCurrentYear(date) : atMisc.getPreviousYear(date);
	}

	/** The students scheduled with the teacher in the class period, still enrolled. */
	private void loadRoster() {
		// Old rows are cleared first, so a failed query leaves an empty roster rather than another
		// class's students.
		roster.setRowCount(0);
		try {
			// DISTINCT folds the duplicate rows the join returns when a student has several
			// schedule rows with this teacher and period. Students whose stldate is on or before
			// current_date are left out.
			PreparedStatement ps = Master.getConnection().prepareStatement("SELECT DISTINCT stsidno, stlname, stfname, stgrade "
				+ "FROM schedprd, stu0001 WHERE scsidno = stsidno AND scdistrict = stdistrict AND scyear = styear AND scyear = ? "
				+ "AND scdistrict = ? AND scschool = ? AND sctea = ? AND scclsprd = ? AND (stldate IS NULL OR stldate > current_date) "
				+ "ORDER BY stlname, stfname");
			ps.setString(1, year());
			ps.setString(2, master.getDistrict());
			ps.setString(3, master.getSchool());
			ps.setString(4, jtfTeName.getText().trim());
			ps.setString(5, jtfClsPer.getText().trim());
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				// Every row starts unchecked. The name is stored as "last, first", which post()
				// splits back apart.
				roster.addRow(new Object[] { Boolean.FALSE, text(rs.getString(1)),
					text(rs.getString(2)) + ", " + text(rs.getString(3)), text(rs.getString(4)) });
			}
			rs.close();
			ps.close();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, "The roster could not be read: " + e, "Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	/** Writes the roll call of the class and an absence record for each student marked absent who has none that day. */
	private void post() {
		String code = "";
		try {
			// A preference that cannot be read leaves the code empty, and absences are then posted
			// with a blank code.
			code = text(prefs.getPreference("FirstPdCode"));
		} catch (Exception e) {
		}
		// The added space makes split return two parts even for an empty or one-word setting: "A
		// EX" becomes ["A", "EX "] and "" becomes ["", ""], and both parts are trimmed when used.
		String[] codeAndExcuse = (code + " ").split(" ", 2);
		int posted = 0;
		try {
			// An unparsable date throws here, before anything is written, and ends in the error
			// dialog.
			java.sql.Date day = new java.sql.Date(new SimpleDateFormat("MM/dd/yyyy").parse(jtfDate.getText().trim()).getTime());
			// The roll call row is written first and on every Post, even when nobody is checked;
			// nothing here looks for an earlier roll call for the same class and day.
			PreparedStatement roll = Master.getConnection().prepareStatement("INSERT INTO attendancerollcall (atrcyear, atrcdistrict, "
				+ "atrcschool, atrcrecdate, atrcrectime, atrcstaffid, atrcstaffname, atrcclsprd, atrcgrpd, atrccoursename, atrcroom, "
				+ "atrcactiveclasscount) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
			roll.setString(1, year());
			roll.setString(2, master.getDistrict());
			roll.setString(3, master.getSchool());
			roll.setDate(4, day);
			roll.setString(5, atMisc.getTime());
			// A missing staff ID is stored as an empty string.
			roll.setString(6, master.getSA().getStaffID() == null ? "" : master.getSA().getStaffID());
			roll.setString(7, jtfTeName.getText().trim());
			roll.setString(8, jtfClsPer.getText().trim());
			roll.setString(9, jtfGraPer.getText().trim());
			roll.setString(10, jtfCourse.getText().trim());
			roll.setString(11, jtfRoomNo.getText().trim());
			// The class count is every roster row, absent or not.
			roll.setInt(12, roster.getRowCount());
			roll.executeUpdate();
			roll.close();
			PreparedStatement has = Master.getConnection().prepareStatement("SELECT recnum FROM attendance WHERE atsidno = ? "
				+ "AND atdistrict = ? AND atrecdate = ?");
			PreparedStatement add = Master.getConnection().prepareStatement("INSERT INTO attendance (atsidno, atdistrict, atschool, "
				+ "atrecdate, atlname, atfname, atcocd, atcoe, atcoreason) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)");
			for (int r = 0; r < roster.getRowCount(); r++) {
				// Comparing against Boolean.TRUE treats unchecked and null cells alike, so only
				// checked rows go on.
				if (!Boolean.TRUE.equals(roster.getValueAt(r, 0))) {
					continue;
				}
				String sidno = roster.getValueAt(r, 1).toString();
				has.setString(1, sidno);
				has.setString(2, master.getDistrict());
				has.setDate(3, day);
				ResultSet rs = has.executeQuery();
				// Any record for the student on that day in the district, from any school, skips
				// the student, and skipped students are not counted in posted.
				boolean exists = rs.next();
				rs.close();
				if (exists) {
					continue;
				}
				// Appending ", " makes split return two parts: "Smith, John" gives ["Smith",
				// "John, "], and the comma left in the second part is removed below.
				String[] name = (roster.getValueAt(r, 2).toString() + ", ").split(", ", 2);
				add.setString(1, sidno);
				add.setString(2, master.getDistrict());
				add.setString(3, master.getSchool());
				add.setDate(4, day);
				add.setString(5, name[0].trim());
				add.setString(6, name[1].replace(",", "").trim());
				add.setString(7, codeAndExcuse[0].trim());
				add.setString(8, codeAndExcuse[1].trim());
				add.setString(9, "Posted by " + jtfTeName.getText().trim() + ", period " + jtfClsPer.getText().trim());
				add.executeUpdate();
				// Counts inserted rows only, and the closing message reports this number.
				posted++;
			}
			// An exception inside the loop jumps to the catch and skips these closes, while the
			// roll call and the absences already inserted stay in place.
			has.close();
			add.close();
			JOptionPane.showMessageDialog(this, "Roll call posted; " + posted + " absence(s) recorded.");
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, "The attendance was not posted: " + e, "Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	/** Edits the attendance options kept in the AtndDash preferences. */
	private void options() {
		// One label-and-field row per OPTIONS entry, so adding an entry to OPTIONS adds it both
		// here and to the save loop.
		JPanel panel = new JPanel(new GridLayout(OPTIONS.length, 2));
		JTextField[] values = new JTextField[OPTIONS.length];
		for (int i = 0; i < OPTIONS.length; i++) {
			String value = "";
			try {
				// A preference that cannot be read shows as an empty field.
				value = text(prefs.getPreference(OPTIONS[i][0]));
			} catch (Exception e) {
			}
			values[i] = new JTextField(value);
			panel.add(new JLabel(OPTIONS[i][1]));
			panel.add(values[i]);
		}
		// Only OK saves. Every option is then written back trimmed, with no check that the numeric
		// ones parse.
		if (JOptionPane.showConfirmDialog(this, panel, "Attendance Options", JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
			for (int i = 0; i < OPTIONS.length; i++) {
				prefs.setPreference(OPTIONS[i][0], values[i].getText().trim());
			}
		}
	}

	/**
	 * Turns null into an empty string, so values read from the database or preferences never show
	 * as "null".
	 */
	private static String text(String s) {
		return s == null ? "" : s.trim();
	}
}

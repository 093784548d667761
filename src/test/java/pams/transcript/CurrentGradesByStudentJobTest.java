/*
 * Seeds a school in grades 09 to 12 with a grade scale and one student scheduled in two sections.
 * Each section has its own teacher, period and P1 grade record. openScreen logs in, fills the
 * setup and returns the list table once the student's rows show. Each test then either reads the
 * table, keys a grade on the P1 keypad, or closes the keypad without a key. stored() reads the
 * grade records back in a fixed order so each result is compared as one string. removeRows deletes
 * in order, from the grade rows down to the login.
 */
package pams.transcript;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.click;
import static pams.Gui.get;
import static pams.Gui.key;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A student's grades in Current Grades By Student (Transcripts), a six-week school with two
 * scheduled courses: each course's row shows its own grade and teacher, opening the screen leaves
 * the stored grades as they are, a grade keyed in P1 is stored as P1, and a keypad closed without
 * a key leaves the grade.
 */
public class CurrentGradesByStudentJobTest {

	private static final String DST = "84", SCH = "C84", SIDNO = "84001";
	/**
	 * This is stored() as it reads the seeded rows: course, record type with period, whole points
	 * and first comment, sorted by course.
	 */
	private static final String STORED = "ALGEBRA I P1 88 Neat, ENGLISH I P1 85 Works hard";
	private Connection db;
	private String year;

	@Before
	public void addRows() throws Exception {
		// stringtype=unspecified lets text values such as the birth date and the points be cast by
		// the server to the column types.
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams")
				+ "?stringtype=unspecified", "postgres", "");
		year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('cbsjob', 'cbspass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Current District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Current School', 'LA', ?)", SCH, DST, year);
		sql(db, "INSERT INTO stu0001 (stdistrict, stschool, styear, stgrade, stlname, stfname, stsidno, stbirthdate) VALUES (?, ?, ?, '10', 'Poster', 'Pat', ?, '2010-05-01')", DST, SCH, year, SIDNO);
		// A type-01 switches row covers grades 09 through 12 with bounds 90, 80, 70, 60 and 0 and
		// swgsaltscale set to N.
		sql(db, "INSERT INTO switches (swrectype, swyear, swschool, swdistrict, swgsgdfrom, swgsgdthru, swgsaltscale, swgsnumafrom, swgsnumbfrom, swgsnumcfrom, swgsnumdfrom, swgsnumffrom)"
				+ " VALUES ('01', ?, ?, ?, '09', '12', 'N', 90, 80, 70, 60, 0)", year, SCH, DST);
		// The two courses differ in section, period, teacher, points and comment, so a row showing
		// the other course's values is caught.
		course("8401", "ALGEBRA I", "1", "Ms Sum", "88", "B", "Neat");
		course("8402", "ENGLISH I", "2", "Mr Teach", "85", "B", "Works hard");
	}

	/** A section the student is scheduled in for the first grading period, and its P1 grade. */
	private void course(String section, String course, String period, String teacher, String grade, String mark, String comment) throws Exception {
		// All three inserted rows carry the same course, period and teacher values; the room is
		// always 101.
		sql(db, "INSERT INTO resource (redistrict, reschool, reyear, resection, recourse, reperiod, reteacher, reroom) VALUES (?, ?, ?, ?, ?, ?, ?, '101')", DST, SCH, year, section, course, period, teacher);
		sql(db, "INSERT INTO schedprd (scdistrict, scschool, scyear, scsidno, sccor, sctea, scclsrm, scclsprd, scgrdprd) VALUES (?, ?, ?, ?, ?, ?, '101', ?, '1')", DST, SCH, year, SIDNO, course, teacher, period);
		// Each grade record has record type P and record period 1, which stored() prints together
		// as P1.
		sql(db, "INSERT INTO grades (grdistrict, grschool, grschyear, grsidno, grcorlocal, grperiod, grteacher, grroom, grrectype, grrecperiod, grgpny, grtotgp, grmark, grcomm1)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, '101', 'P', '1', '1', ?, ?, ?)", DST, SCH, year, SIDNO, course, period, teacher, grade, mark, comment);
	}

	@After
	public void removeRows() throws Exception {
		// Rows are removed by district, so everything the screen may have added under the district
		// goes too.
		sql(db, "DELETE FROM grades WHERE grdistrict = ?", DST);
		sql(db, "DELETE FROM schedprd WHERE scdistrict = ?", DST);
		sql(db, "DELETE FROM resource WHERE redistrict = ?", DST);
		sql(db, "DELETE FROM switches WHERE swdistrict = ?", DST);
		sql(db, "DELETE FROM stu0001 WHERE stdistrict = ?", DST);
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'cbsjob'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'cbsjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void eachCourseShowsItsOwnGradeAndStoredGradesStay() throws Exception {
		JTable table = openScreen();
		// For each row, shown prints column 0, the P1 column at 4 and the teacher at 15, so this
		// expects each course with its own grade and teacher.
		assertEquals("ALGEBRA I 88 Ms Sum, ENGLISH I 85 Mr Teach", shown(table));
		// Opening the screen alone must not rewrite any grade record.
		assertEquals(STORED, stored());
	}

	@Test(timeout = 180000)
	public void gradeKeyedInP1IsStoredAsP1() throws Exception {
		// Row 1 is the second course, ENGLISH I, as the first test shows.
		JDialog keypad = clickP1(openScreen(), 1);
		// Keys 9 then 0 make 90.
		key(keypad, "9");
		key(keypad, "0");
		// This polls up to 50 times at 100 ms each, about 5 seconds, until the save appears.
		for (int i = 0; i < 50 && !stored().contains("P1 90"); i++)
			Thread.sleep(100);
		// Only the second course changes, from 85 to 90. It stays a P1 record and keeps its
		// comment.
		assertEquals("ALGEBRA I P1 88 Neat, ENGLISH I P1 90 Works hard", stored());
	}

	@Test(timeout = 180000)
	public void closedKeypadKeepsGrade() throws Exception {
		JDialog keypad = clickP1(openScreen(), 1);
		// WINDOW_CLOSING is what the window's close button sends; no key has been pressed.
		SwingUtilities.invokeAndWait(() -> keypad.dispatchEvent(new WindowEvent(keypad, WindowEvent.WINDOW_CLOSING)));
		// This empty task runs only after the events queued ahead of it, so any save started by
		// the close has already run.
		SwingUtilities.invokeAndWait(() -> { });
		assertEquals(STORED, stored());
	}

	/** Opens the screen, chooses the school's grades 9 to 12 in its setup and returns the table once the student shows. */
	private JTable openScreen() throws Exception {
		start("cbsjob", "cbspass").stoppingThread = true;
		open("Transcripts", "Current Grades By Student");
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && ((JDialog) c).getTitle().equals("Setup"));
		Component screen = setup.getOwner();
		SwingUtilities.invokeAndWait(() -> {
			((JComboBox) get(setup, "districtCombo")).setSelectedItem(DST);
			((JComboBox) get(setup, "schoolCombo")).setSelectedItem(SCH + " Current School");
			((JComboBox) get(setup, "yearCombo")).setSelectedItem(year);
			((JComboBox) get(setup, "grade1Combo")).setSelectedItem("09");
			((JComboBox) get(setup, "grade2Combo")).setSelectedItem("12");
		});
		press(button(setup, "OK"));
		// The wait also needs a valid table and a non-empty first cell, since a placeholder row
		// can show before the courses load.
		return (JTable) waitFor(c -> c == get(screen, "listTable") && c.isShowing() && c.isValid() && ((JTable) c).getRowCount() > 0
				&& !"".equals(((JTable) c).getValueAt(0, 0)));
	}

	/** Clicks the P1 grade of that row, which opens the keypad. */
	private static JDialog clickP1(JTable table, int row) throws Exception {
		// The P1 column is looked up by its header, not a fixed index.
		click(table, row, table.getColumnModel().getColumnIndex("P1"));
		return (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "KEYPAD".equals(((JDialog) c).getTitle()));
	}

	/** Each row's course, P1 and teacher as the screen shows them. */
	private static String shown(JTable t) throws Exception {
		StringBuilder s = new StringBuilder();
		// Reading on the event thread keeps the table from changing in the middle of the loop.
		SwingUtilities.invokeAndWait(() -> {
			for (int r = 0; r < t.getRowCount(); r++)
				s.append(r > 0 ? ", " : "").append(t.getValueAt(r, 0)).append(' ').append(t.getValueAt(r, 4)).append(' ').append(t.getValueAt(r, 15));
		});
		return s.toString();
	}

	/** The student's stored grade records: course, record type and period, points and first comment. */
	private String stored() {
		StringBuilder s = new StringBuilder();
		// Sorting by course, record type and period makes the string the same on every run.
		// Joining grrectype with grrecperiod turns P and 1 into P1.
		try (ResultSet rs = db.createStatement().executeQuery("SELECT grcorlocal, grrectype || grrecperiod, grtotgp, grcomm1 FROM grades WHERE grdistrict = '" + DST
				+ "' ORDER BY grcorlocal, grrectype, grrecperiod")) {
			while (rs.next())
				s.append(s.length() > 0 ? ", " : "").append(rs.getString(1)).append(' ').append(rs.getString(2)).append(' ')
						.append(rs.getBigDecimal(3).intValue()).append(' ').append(rs.getString(4));
		} catch (Exception e) {
			// Database errors become an AssertionError, so callers need no throws clause and the
			// error is reported as a test failure.
			throw new AssertionError(e);
		}
		return s.toString();
	}
}

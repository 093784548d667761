/*
 * Checks the P1 grade keypad on both Recorded Grades and Recorded Grades Launcher: keying 90
 * stores 90 and keeps the record's first comment, and closing the keypad without a key leaves 85
 * as it was. addRows seeds a tenth-grade student, a grade-scale switches row, the course's
 * resource row and one P1 grade of 85 with a comment. clickGradeCell opens a screen and clicks the
 * P1 cell, and grade reads the stored total and comment back.
 */
package pams.transcript;

import static org.junit.Assert.assertEquals;
import static pams.Gui.click;
import static pams.Gui.get;
import static pams.Gui.key;
import static pams.Gui.open;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A student's recorded grade in Recorded Grades and its Launcher (Transcripts): a grade keyed on the
 * keypad keeps the record's comment, and a keypad closed without a key leaves the grade as it was.
 */
public class RecordedGradesJobTest {

	private static final String DST = "83", SCH = "R83", SIDNO = "83001";
	private Connection db;

	@Before
	public void addRows() throws Exception {
		// stringtype=unspecified is a PostgreSQL JDBC option that lets the server infer the type
		// of each bound string, so string parameters can fill columns that are not text.
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams")
				+ "?stringtype=unspecified", "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('rgjob', 'rgpass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Recorded District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Recorded School', 'LA', ?)", SCH, DST, year);
		sql(db, "INSERT INTO stu0001 (stdistrict, stschool, styear, stgrade, stlname, stfname, stsidno, stbirthdate) VALUES (?, ?, ?, '10', 'Grader', 'Gail', ?, '2010-05-01')", DST, SCH, year, SIDNO);
		// The scale starts A at 90, B at 80, C at 70, D at 60 and F at 0, so the seeded 85 is a B,
		// matching its mark, and a keyed 90 is the lowest A.
		sql(db, "INSERT INTO switches (swrectype, swyear, swschool, swdistrict, swgsgdfrom, swgsgdthru, swgsaltscale, swgsnumafrom, swgsnumbfrom, swgsnumcfrom, swgsnumdfrom, swgsnumffrom)"
				+ " VALUES ('01', ?, ?, ?, '09', '12', 'N', 90, 80, 70, 60, 0)", year, SCH, DST);
		// The course, period, teacher and room here match the grade row below.
		sql(db, "INSERT INTO resource (redistrict, reschool, reyear, resection, recourse, reperiod, reteacher, reroom) VALUES (?, ?, ?, '8301', 'ENGLISH I', '1', 'Mr Teach', '101')", DST, SCH, year);
		// Record type P with period 1 is the grade that the screen shows under the P1 column.
		sql(db, "INSERT INTO grades (grdistrict, grschool, grschyear, grsidno, grcorlocal, grperiod, grteacher, grroom, grrectype, grrecperiod, grgpny, grtotgp, grmark, grcomm1)"
				+ " VALUES (?, ?, ?, ?, 'ENGLISH I', '1', 'Mr Teach', '101', 'P', '1', '1', 85, 'B', 'Works hard')", DST, SCH, year, SIDNO);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM grades WHERE grdistrict = ?", DST);
		sql(db, "DELETE FROM resource WHERE redistrict = ?", DST);
		sql(db, "DELETE FROM switches WHERE swdistrict = ?", DST);
		sql(db, "DELETE FROM stu0001 WHERE stdistrict = ?", DST);
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'rgjob'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'rgjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void keyedGradeKeepsComment() throws Exception {
		keyNinety(clickGradeCell("Recorded Grades", trCurGrades.class));
	}

	@Test(timeout = 180000)
	public void keyedGradeKeepsCommentInLauncher() throws Exception {
		keyNinety(clickGradeCell("Recorded Grades Launcher", trCurGradesLaunch.class));
	}

	private void keyNinety(JDialog keypad) throws Exception {
		key(keypad, "9");
		key(keypad, "0");
		// Polls up to 50 times at 100 ms each, about five seconds, because the test cannot tell
		// when the keyed grade reaches the database.
		for (int i = 0; i < 50 && !grade().startsWith("90"); i++)
			Thread.sleep(100);
		assertEquals("90 Works hard", grade());
	}

	@Test(timeout = 180000)
	public void closedKeypadKeepsGrade() throws Exception {
		JDialog keypad = clickGradeCell("Recorded Grades", trCurGrades.class);
		// The keypad is closed the way a user would close it, and the following empty task lets
		// that event's handling finish before the read.
		SwingUtilities.invokeAndWait(() -> keypad.dispatchEvent(new WindowEvent(keypad, WindowEvent.WINDOW_CLOSING)));
		SwingUtilities.invokeAndWait(() -> { });
		assertEquals("85 Works hard", grade());
	}

	/** Opens the screen on the school's student and clicks the P1 grade, which opens the keypad. */
	private JDialog clickGradeCell(String row, Class<?> screenClass) throws Exception {
		start("rgjob", "rgpass").stoppingThread = true;
		open("Transcripts", row);
		Component screen = waitFor(c -> screenClass.isInstance(c) && c.isShowing());
		// The table is waited for until its first row shows the seeded course.
		JTable table = (JTable) waitFor(c -> c == get(screen, "listTable") && c.isShowing() && "ENGLISH I".equals(((JTable) c).getValueAt(0, 0)));
		// The P1 column is looked up by its header, so a change in column order does not move the
		// click.
		click(table, 0, table.getColumnModel().getColumnIndex("P1"));
		return (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "KEYPAD".equals(((JDialog) c).getTitle()));
	}

	/** The stored P1 grade and its first comment. */
	private String grade() {
		// Rows are ordered by recnum and only the first is used. The BigDecimal total becomes an
		// int, so a stored 90.00 reads as 90. With no row the result is "none", and an SQL error
		// becomes an AssertionError that ends the polling at once.
		try (ResultSet rs = db.createStatement().executeQuery("SELECT grtotgp, grcomm1 FROM grades WHERE grdistrict = '" + DST + "' AND grcorlocal = 'ENGLISH I' ORDER BY recnum")) {
			return rs.next() ? rs.getBigDecimal(1).intValue() + " " + rs.getString(2) : "none";
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}

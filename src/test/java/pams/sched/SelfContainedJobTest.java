/*
 * Seeds SCJ TEACHER A in grade 03 and SCJ TEACHER B in grade 04, each with a SCJCOURSE section and
 * all regp counts at 0, plus one grade 03 student. The test drives Self Contained Scheduling: it
 * ticks the student once, schedules with teacher A, then with teacher B, and reads the regp1
 * counts after each step. table and row locate the teacher and student tables and their rows.
 * schedule clicks a teacher and answers the two dialogs that follow.
 */
package pams.sched;

import static org.junit.Assert.assertEquals;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Gui;
import pams.misc.GetCurrYear;

/**
 * Self Contained Scheduling (Scheduling Setup): moving a scheduled student on to a teacher of
 * another grade takes the student off the first teacher's load count.
 */
public class SelfContainedJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('selfcjob', 'selfcpass', 'ALL', 'RW', '001', '001')");
		Gui.district(db, year);
		// Each entry is teacher, grade and section. count later reads regp1 by that section,
		// starting from 0.
		for (String[] t : new String[][] { { "SCJ TEACHER A", "03", "SCJA01" }, { "SCJ TEACHER B", "04", "SCJB01" } })
			sql(db, "INSERT INTO resource (redistrict, reschool, reyear, reteacher, regrade, recourse, resection, reperiod, resemester, regp1, regp2, regp3, regp4)"
					+ " VALUES ('001', '001', ?, ?, ?, 'SCJCOURSE', ?, '1', 'Y', 0, 0, 0, 0)", year, t[0], t[1], t[2]);
		sql(db, "INSERT INTO stu0001 (stdistrict, stschool, styear, stlname, stfname, stgrade, stsidno) VALUES ('001', '001', ?, 'SCJLAST', 'SCJFIRST', '03', 'SCJ000001')", year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM schedulechange WHERE scsidno = 'SCJ000001'");
		sql(db, "DELETE FROM schedprd WHERE scsidno = 'SCJ000001'");
		sql(db, "DELETE FROM stu0001 WHERE stsidno = 'SCJ000001'");
		sql(db, "DELETE FROM resource WHERE recourse = 'SCJCOURSE'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Test School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Test District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'selfcjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	private JTable table(String text) throws Exception {
		// A table counts only if it is showing inside an scSelfCont window and already lists the
		// text, so the same helper finds both the teacher table and the student table.
		return (JTable) waitFor(c -> c instanceof JTable && c.isShowing() && SwingUtilities.getWindowAncestor(c) instanceof scSelfCont
				&& Gui.listed((JTable) c, text));
	}

	private int row(JTable table, String text) {
		// Only column 1 is compared, after trimming, and the first match wins. An absent name
		// fails the test at once instead of clicking a wrong row.
		for (int r = 0; r < table.getRowCount(); r++)
			if (text.equals(String.valueOf(table.getValueAt(r, 1)).trim()))
				return r;
		throw new AssertionError(text + " not listed");
	}

	private int count(String section) throws Exception {
		// Reads regp1 of the one resource row with that section, the count the assertions track.
		ResultSet rs = db.createStatement().executeQuery("SELECT regp1 FROM resource WHERE resection = '" + section + "'");
		rs.next();
		return rs.getInt(1);
	}

	/** Schedules the checked students with the teacher of that name, confirming as a user does. */
	private void schedule(JTable teachers, String teacher) throws Exception {
		// Column 1 is the column row matched on. The Confirm and Message dialogs are answered in
		// that order before the next schedule call.
		Gui.click(teachers, row(teachers, teacher), 1);
		press(Gui.button("OK", "Confirm"));
		press(Gui.button("OK", "Message"));
	}

	@Test(timeout = 180000)
	public void movingToAnotherGradeLowersTheFirstTeachersCount() throws Exception {
		start("selfcjob", "selfcpass").stoppingThread = true;
		open("Scheduling", "Scheduling Setup", "Self Contained Scheduling");
		press(waitFor(c -> c instanceof AbstractButton && "OK".equals(((AbstractButton) c).getText()) && c.isShowing()
				&& SwingUtilities.getWindowAncestor(c) instanceof JDialog && "Setup".equals(((JDialog) SwingUtilities.getWindowAncestor(c)).getTitle())));
		JTable teachers = table("SCJ TEACHER A");
		JTable students = table("SCJLAST, SCJFIRST");
		// Clicks column 2 of the first row, the only student here. That single click serves both
		// schedule calls below.
		Gui.click(students, 0, 2);
		schedule(teachers, "SCJ TEACHER A");
		assertEquals(1, count("SCJA01"));
		// Worked through: after teacher A, SCJA01 is 1. Moving to teacher B must give SCJB01 a
		// count of 1 and drop SCJA01 back to 0.
		schedule(teachers, "SCJ TEACHER B");
		assertEquals(1, count("SCJB01"));
		assertEquals(0, count("SCJA01"));
	}
}

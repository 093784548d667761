/*
 * Seeds a login, the district through Gui.district, and one course, OSJCOURSE, of school 001. The
 * test then opens One Student Scheduler and answers its Setup with OK without picking a student.
 * It waits for a table showing in a frame whose title starts with ONE STUDENT SCHEDULER and that
 * lists the course. The teardown deletes the rows and disposes every window.
 */
package pams.sched;

import static org.junit.Assert.assertTrue;
import static pams.Gui.button;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Gui;
import pams.misc.GetCurrYear;

/**
 * One Student Scheduler (Scheduling): opened from the menu with no student chosen, the scheduler
 * lists the school's courses.
 */
public class OneStudentSchedulerJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('onestujob', 'onestupass', 'ALL', 'RW', '001', '001')");
		Gui.district(db, year);
		sql(db, "INSERT INTO courses (cocorlocal, cogdfrom, cocredit, cosemesters, codistrict, coschool) VALUES ('OSJCOURSE', 10, 1, '2', '001', '001')");
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM courses WHERE cocorlocal = 'OSJCOURSE'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Test School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Test District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'onestujob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 120000)
	public void listsTheCoursesWithNoStudentChosen() throws Exception {
		start("onestujob", "onestupass").stoppingThread = true;
		open("Scheduling", "One Student Scheduler");
		press(button("OK", "Setup"));
		// The wait already requires the course to be listed, so a missing course ends in the 120 s
		// timeout rather than at assertTrue. The frame-title check keeps tables in other windows
		// from matching.
		JTable courses = (JTable) waitFor(c -> c instanceof JTable && c.isShowing() && SwingUtilities.getWindowAncestor(c) instanceof JFrame
				&& ((JFrame) SwingUtilities.getWindowAncestor(c)).getTitle().startsWith("ONE STUDENT SCHEDULER") && Gui.listed((JTable) c, "OSJCOURSE"));
		assertTrue(Gui.listed(courses, "OSJCOURSE"));
	}
}

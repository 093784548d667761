/*
 * Signs in as a user of a school whose year holds no teachers, opens Week Log from the Attendance
 * menu, waits for the screen to finish building and checks that its Close button hides it. After
 * the test the rows it added are deleted, the connection is closed and every window is disposed,
 * so later tests find no leftover windows or rows.
 */
package pams.atnd;

import static pams.Gui.button;
import static pams.Gui.open;
import static pams.Gui.start;
import static pams.Gui.waitFor;
import static org.junit.Assert.assertFalse;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import pams.Gui;
import pams.Master;
import pams.misc.GetCurrYear;

/**
 * Week Log (Attendance menu) for a school whose year has no teachers yet: its teacher boxes stay
 * empty, and its buttons still work (Close closes it).
 */
public class WeekLogJobTest {

	/**
	 * JUnit makes a new instance for each test method, so each test gets its own connection, which
	 * removeRows closes.
	 */
	private final Connection db;

	public WeekLogJobTest() throws Exception {
		// The URL comes from the pams.test.url system property and falls back to a local
		// PostgreSQL database.
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
	}

	@After
	public void removeRows() throws Exception {
		// One statement carries several semicolon-separated deletes, keyed on the test user and on
		// the Test District and Test School names.
		db.createStatement().execute("DELETE FROM adminpass WHERE aduser = 'weeklogjob'; DELETE FROM sysfile WHERE sydistrictname = 'Test District';"
				+ " DELETE FROM sponsor WHERE spname = 'Test School'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void closesWithoutTeachers() throws Exception {
		db.createStatement().execute("INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict)"
				+ " VALUES ('weeklogjob', 'weeklogpass', 'ALL', 'RW', '001', '001')");
		Gui.district(db, new GetCurrYear(db).getYear());

		Master m = start("weeklogjob", "weeklogpass");
		m.stoppingThread = true;

		open("Attendance", "Week Log");
		// The cast holds because the predicate admits only a showing atWeekLog2.
		JFrame screen = (JFrame) waitFor(c -> c instanceof atWeekLog2 && c.isShowing());
		// the screen shows itself while it is still being built; it is done when its loader ends
		m.ml.join(30000);
		// The click runs on the event dispatch thread, and invokeAndWait returns only after it has
		// run, so the close is done before isShowing is checked.
		SwingUtilities.invokeAndWait(() -> button(screen, "Close").doClick());
		assertFalse(screen.isShowing());
	}
}

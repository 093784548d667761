/*
 * Drives the Teacher Gradebook To JPAMS screen through the real GUI against a live database. Setup
 * inserts a login, a district row and a school row for the current year, and teardown deletes them
 * again. The test logs in, opens the screen from the menus and clicks Start. It then waits until
 * either an uncaught exception has been recorded or Start is enabled again, which is taken as the
 * end of the export.
 */
package pams.grades;

import static pams.Gui.button;
import static pams.Gui.open;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Teacher Gradebook To JPAMS (Grades, Grade Utilities) for a school whose gradebook has no marking
 * periods: Start runs the export, which ends and gives Start back.
 */
public class GradebookToJpamsJobTest {

	/**
	 * The district and school keys that tie every inserted row together, so teardown can delete by
	 * them.
	 */
	private static final String DST = "G8", SCH = "S81";
	private Connection db;

	@Before
	public void addRows() throws Exception {
		// The database URL can be overridden with the pams.test.url system property and otherwise
		// points at a local PostgreSQL database.
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// The rows are stamped with the year the program itself treats as current, so the screen
		// finds them.
		String year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('tgbjob', 'tgbpass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Export District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Export School', 'LA', ?)", SCH, DST, year);
	}

	@After
	public void removeRows() throws Exception {
		// The deletes run in the reverse order of the inserts and match on the district or login,
		// so rows the run adds under these keys go too.
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM adminpass WHERE aduser = 'tgbjob'");
		db.close();
		// Disposing every window leaves no frame or dialog behind to be matched by the next test's
		// searches.
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/**
	 * The JUnit timeout is in milliseconds, so a hung export fails the test after three minutes.
	 */
	@Test(timeout = 180000)
	public void startWithoutMarkingPeriodsEnds() throws Exception {
		Throwable[] thrown = new Throwable[1];
		// Exceptions thrown on the event thread or a worker thread would otherwise only be
		// printed, so they are kept here and rethrown at the end.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> thrown[0] = e);
		start("tgbjob", "tgbpass").stoppingThread = true;
		open("Grades", "Grade Utilities", "Teacher Gradebook To JPAMS");
		tgb2jpams export = (tgb2jpams) waitFor(c -> c instanceof tgb2jpams && c.isShowing());
		AbstractButton startButton = button(export, "Start");
		// The click runs on the event dispatch thread, as Swing requires for component actions.
		SwingUtilities.invokeAndWait(() -> startButton.doClick());

		// Start is disabled while the export runs, so seeing it enabled again means the job ended;
		// a recorded exception also ends the wait, so a crash fails at once instead of timing out.
		waitFor(c -> thrown[0] != null || c == startButton && c.isEnabled());
		if (thrown[0] != null)
			throw new AssertionError(thrown[0]);
	}
}

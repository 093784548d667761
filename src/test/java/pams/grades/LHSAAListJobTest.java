/*
 * Runs the Athletic Eligibility List for a user who has no saved setup and presses Okay on the
 * setup dialog as it is first shown. The test passes when the dialog closes without any exception
 * being raised from the program's grades classes. Setup and teardown add and remove only a login,
 * a district row and a school row. Teardown also removes any weboptions row the run saves under
 * the login.
 */
package pams.grades;

import static pams.Gui.button;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Component;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The Athletic Eligibility List (Grades, Grade Reports) run for the first time, with no setup
 * saved yet: Okay takes the setup the dialog shows.
 */
public class LHSAAListJobTest {

	/**
	 * The district and school keys used for every inserted row and for the deletes in teardown.
	 */
	private static final String DST = "84", SCH = "841";
	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('lhsaajob', 'lhsaapass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Eligibility District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Eligibility School', 'LA', ?)", SCH, DST, year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'lhsaajob'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'lhsaajob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void firstRunOkayTakesTheShownSetup() throws Exception {
		Throwable[] thrown = new Throwable[1];
		// Only exceptions whose stack trace passes through a pams.grades class are recorded, so
		// unrelated failures on other threads don't fail this test.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
			for (StackTraceElement s : e.getStackTrace())
				if (s.getClassName().startsWith("pams.grades."))
					thrown[0] = e;
		});
		start("lhsaajob", "lhsaapass").stoppingThread = true;
		open("Grades", "Grade Reports", "Athletic Eligibility List");
		// Okay is found by its text inside the window with the setup title; the dialog is then
		// taken from its window ancestor so its closing can be watched.
		Component okay = button("Okay", "Athletic Eligibility List Setup");
		JDialog setup = (JDialog) SwingUtilities.getWindowAncestor(okay);
		press(okay);

		waitFor(c -> thrown[0] != null || !setup.isShowing());
		// An empty task queued after the close runs only once the events queued before it have
		// run, so an exception they throw is recorded before the check below.
		SwingUtilities.invokeAndWait(() -> { });
		if (thrown[0] != null)
			throw new AssertionError(thrown[0]);
	}
}

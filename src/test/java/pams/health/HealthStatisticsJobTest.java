/*
 * Runs Health Statistics with the setup as offered and waits until a table that lists the test
 * school is shown. Setup adds only a login, a district row and a school row for the current year.
 * Teardown removes these rows and any weboptions row saved under the login, then closes all
 * windows.
 */
package pams.health;

import static org.junit.Assert.assertTrue;
import static pams.Gui.button;
import static pams.Gui.listed;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JDialog;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Health Statistics (Health): OK in the setup lists the absences of the district's school, whose
 * name is shorter than the bar chart's labels.
 */
public class HealthStatisticsJobTest {

	/**
	 * District and school keys of the inserted rows; the school code is what the result table must
	 * show.
	 */
	private static final String DST = "92", SCH = "C92";
	private Connection db;

	@Before
	public void addRows() throws Exception {
		// pams.test.url overrides the local PostgreSQL URL the tests use by default.
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('statjob', 'statpass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Stats District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Stats School', 'LA', ?)", SCH, DST, year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'statjob'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'statjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void okListsTheSchool() throws Exception {
		start("statjob", "statpass").stoppingThread = true;
		open("Health", "Health Statistics");
		// The setup dialog is matched by its exact title Setup: among showing dialogs.
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing()
				&& "Setup:".equals(((JDialog) c).getTitle()));
		press(button(setup, "OK"));
		// The assertion checks the table waitFor returns, so a run that never shows the school
		// times out instead of returning null.
		assertTrue(waitFor(c -> c instanceof JTable && c.isShowing() && listed((JTable) c, SCH)) != null);
	}
}

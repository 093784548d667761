/*
 * Gives one login an ALL entry with RW and an SBLC entry that names the survey program with NA.
 * Opening the survey must show a label starting with Permission Denied. For about ten seconds
 * afterward, no window may contain a showing tdhsDataCollectionSurvey.
 */
package pams.misc.window;

import static org.junit.Assert.assertNull;
import static pams.Gui.find;
import static pams.Gui.open;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Component;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JLabel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.sblc.tdhsDataCollectionSurvey;

/**
 * A program window (the Data Collection Survey of the Assessment menu) opened by a user whose
 * entry for it is NA: the permission message shows and the window itself does not.
 */
public class PAMSProgramWindowTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// Clears rows left by an earlier run before inserting, since both rows use the same login.
		removeRows();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adprogram, adlogtype, adschool, addistrict) VALUES "
				+ "('survjob', 'survpass', 'ALL', '', 'RW', '001', '001'), "
				+ "('survjob', 'survpass', 'SBLC', 'Talent Development H.S. Data Collection Survey', 'NA', '001', '001')");
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM adminpass WHERE aduser = 'survjob'");
		sql(db, "DELETE FROM audit WHERE aulogin = 'survjob'");
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void aDeniedUserDoesNotGetTheWindow() throws Exception {
		start("survjob", "survpass").stoppingThread = true;
		open("Assessment", "Data Collection Survey");
		waitFor(c -> c instanceof JLabel && c.isShowing() && ((JLabel) c).getText().startsWith("Permission Denied"));
		// Checks a hundred times, 100 ms apart, so a window that appears late, after the message,
		// is still caught.
		for (int i = 0; i < 100; i++) {
			Thread.sleep(100);
			Component shown = null;
			// Stops searching once one window holds the survey.
			for (Window w : Window.getWindows())
				if (shown == null)
					shown = find(w, c -> c instanceof tdhsDataCollectionSurvey && c.isShowing());
			assertNull(shown);
		}
	}
}

/*
 * Opens Utilities, Report Setup through the GUI and waits for each range label to show inside a
 * miscSetup window. Setup only adds a login, and cleanup removes it together with any weboptions
 * row kept for it.
 */
package pams.misc;

import static pams.Gui.open;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Report Setup (Utilities): the setup opened from the menu offers all its ranges, not the year
 * alone.
 */
public class ReportSetupJobTest {

	private Connection db;

	@Before
	public void addUser() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('rsetjob', 'rsetpass', 'ALL', 'RW', '001', '001')");
	}

	@After
	public void removeUser() throws Exception {
		sql(db, "DELETE FROM weboptions WHERE wologin = 'rsetjob'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'rsetjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void setupFromTheMenuShowsEveryRange() throws Exception {
		start("rsetjob", "rsetpass").stoppingThread = true;
		open("Utilities", "Report Setup");
		// Each label must show within a miscSetup window. A missing label keeps waitFor waiting
		// until its own limit or the test's 180-second timeout fails the test.
		for (String range : new String[] { "Year", "District Range", "School Range", "Grade Range", "Teacher Range" })
			waitFor(c -> c instanceof JLabel && c.isShowing() && range.equals(((JLabel) c).getText())
					&& SwingUtilities.getWindowAncestor(c) instanceof miscSetup);
	}
}

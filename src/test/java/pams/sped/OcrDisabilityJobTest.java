/*
 * Opens OCR Tables 10 & 11, presses Cancel in its Setup dialog and checks that no new window shows
 * during five seconds after the dialog closes. addRows and removeRows seed and delete the login
 * and district rows around the test, and removeRows disposes every window.
 */
package pams.sped;

import static org.junit.Assert.assertFalse;
import static pams.Gui.button;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;

import java.awt.Component;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Gui;
import pams.misc.GetCurrYear;

/**
 * OCR Tables 10 & 11 (Special Education): Cancel in the setup dialog ends the report: no
 * processing and no report window follow.
 */
public class OcrDisabilityJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('ocrjob', 'ocrpass', 'ALL', 'RW', '001', '001')");
		Gui.district(db, year);
	}

	@After
	public void removeRows() throws Exception {
		db.createStatement().execute("DELETE FROM adminpass WHERE aduser = 'ocrjob';"
				+ " DELETE FROM sponsor WHERE spname = 'Test School'; DELETE FROM sysfile WHERE sydistrictname = 'Test District'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 120000)
	public void cancelInTheSetupEndsTheReport() throws Exception {
		start("ocrjob", "ocrpass").stoppingThread = true;
		open("Special Education", "OCR Tables 10 & 11");
		Component cancel = button("Cancel", "Setup");
		JDialog setup = (JDialog) SwingUtilities.getWindowAncestor(cancel);
		// Windows already showing before Cancel are recorded, so only a window that appears
		// afterwards fails the test.
		List<Window> before = new ArrayList<Window>();
		for (Window w : Window.getWindows())
			if (w.isShowing())
				before.add(w);
		press(cancel);
		// Checking starts only once the setup has gone; this wait has no limit except the test
		// timeout.
		while (setup.isShowing())
			Thread.sleep(100);
		// Fifty checks 100 ms apart give about five seconds for a late window to show.
		for (int i = 0; i < 50; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				assertFalse("a window showed after Cancel: " + w, w.isShowing() && !before.contains(w));
		}
	}
}

/*
 * Covers two paths into the Obtain Control Data from sis001 utility, reached through the SIS menu
 * of DOE Command Center. addRows calls removeRows first to clear rows from an earlier run, then
 * adds a district and three adminpass rows: ctrluser has ALL RW plus an NA row for SIS DOE, and
 * ctrlrw has only ALL RW. Both tests open the utility through openUtility; one waits for the
 * permission message and checks that no window shows the setup dialog, the other feeds a file
 * through the chooser and waits for the summary frame.
 */
package pams.sis;

import static org.junit.Assert.assertNull;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Gui;
import pams.misc.GetCurrYear;

/**
 * Obtain Control Data from sis001 (DOE Command Center, SIS menu): a user whose SIS DOE entry is NA
 * gets the permission message and not the utility's setup dialog; a sis001 file whose last line
 * is blank still opens the summary.
 */
public class siSISControlUtilityTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		removeRows();
		Gui.district(db, new GetCurrYear(db).getYear());
		// Both ctrluser rows share a login; the second, for adcat SIS and adprogram SIS DOE, is
		// the NA row the denied test depends on.
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adprogram, adlogtype, adschool, addistrict) VALUES "
				+ "('ctrluser', 'ctrlpass', 'ALL', '', 'RW', '001', '001'), "
				+ "('ctrluser', 'ctrlpass', 'SIS', 'SIS DOE', 'NA', '001', '001'), "
				+ "('ctrlrw', 'ctrlrwpass', 'ALL', '', 'RW', '001', '001')");
	}

	@After
	public void removeRows() throws Exception {
		db.createStatement().execute("DELETE FROM adminpass WHERE aduser IN ('ctrluser', 'ctrlrw'); DELETE FROM audit WHERE aulogin IN ('ctrluser', 'ctrlrw');"
				+ " DELETE FROM sponsor WHERE spname = 'Test School'; DELETE FROM sysfile WHERE sydistrictname = 'Test District'");
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/**
	 * Each waitFor also requires isShowing, so only a visible menu and item are pressed.
	 */
	private static void openUtility(String user, String password) throws Exception {
		start(user, password).stoppingThread = true;
		open("Student Information", "DOE Command Center");
		press(waitFor(c -> c instanceof JMenu && "SIS".equals(((JMenu) c).getText()) && c.isShowing()));
		press(waitFor(c -> c instanceof AbstractButton && "Obtain Control Data from sis001".equals(((AbstractButton) c).getText()) && c.isShowing()));
	}

	@Test(timeout = 180000)
	public void aDeniedUserGetsNoSetupDialog() throws Exception {
		openUtility("ctrluser", "ctrlpass");
		waitFor(c -> c instanceof JLabel && c.isShowing() && ((JLabel) c).getText().startsWith("Permission Denied"));
		// The pause gives the setup dialog time to appear if it would, so its absence below is
		// meaningful.
		Thread.sleep(2000);
		for (Window w : Window.getWindows())
			assertNull(Gui.find(w, c -> c instanceof JDialog && c.isShowing() && "Welcome to SIS Control Utility".equals(((JDialog) c).getTitle())));
	}

	@Test(timeout = 180000)
	public void aBlankLastLineStillOpens() throws Exception {
		File sis001 = File.createTempFile("sis001", ".txt");
		try {
			try (FileWriter w = new FileWriter(sis001)) {
				// One data line and then an empty line, so the file ends with a blank line.
				w.write("0010010010\n\n");
			}
			openUtility("ctrlrw", "ctrlrwpass");
			press(Gui.button("Browse", "Welcome to SIS Control Utility"));
			JFileChooser chooser = (JFileChooser) waitFor(c -> c instanceof JFileChooser && c.isShowing());
			// The path goes into the chooser's first text field before Open is pressed.
			SwingUtilities.invokeAndWait(() -> ((JTextField) Gui.find(chooser, c -> c instanceof JTextField)).setText(sis001.getPath()));
			press(Gui.button(chooser, "Open"));
			waitFor(c -> c instanceof JFrame && c.isShowing() && ((JFrame) c).getTitle().startsWith("Student Enrollment - Lunch Control Summary Utility"));
		} finally {
			sis001.delete();
		}
	}
}

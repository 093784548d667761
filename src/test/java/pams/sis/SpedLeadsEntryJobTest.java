/*
 * Checks that SPED Leads Entry refuses to write its SIS file while the entry line holds unsaved
 * data. The connection is opened in the constructor; the test adds the login, a district and two
 * weboptions rows for the screen's setup, and removeRows deletes them and disposes every window.
 * The test answers the defaults setup, types a last name into the table, presses Create New File,
 * confirms, and waits for either the entry-line message or the completion label.
 */
package pams.sis;

import static org.junit.Assert.assertTrue;
import static pams.Gui.button;
import static pams.Gui.find;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import pams.Gui;
import pams.misc.GetCurrYear;

/**
 * SPED Leads Entry (Student Information): data typed into the SIS entry line and not saved keeps
 * the SIS file from being written, with a message, so it is not silently left out.
 */
public class SpedLeadsEntryJobTest {

	/**
	 * final works because the constructor opens the connection; JUnit 4 makes a new instance for
	 * each test method.
	 */
	private final Connection db;

	public SpedLeadsEntryJobTest() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
	}

	@After
	public void removeRows() throws Exception {
		// The deletes go in one execute as semicolon-separated statements, which the PostgreSQL
		// driver runs in order.
		db.createStatement().execute("DELETE FROM adminpass WHERE aduser = 'spedleads'; DELETE FROM sponsor WHERE spname = 'Test School';"
				+ " DELETE FROM sysfile WHERE sydistrictname = 'Test District';"
				+ " DELETE FROM weboptions WHERE woapplication = 'siSpedEntryForLeadsSetupDialog'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void unsavedEntryLineKeepsTheFileFromBeingWritten() throws Exception {
		db.createStatement().execute("INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict)"
				+ " VALUES ('spedleads', 'spedpass', 'ALL', 'RW', '001', '001')");
		String year = new GetCurrYear(db).getYear();
		File file = Files.createTempFile("leadssis", ".txt").toFile();
		file.deleteOnExit();
		Gui.district(db, year);
		// Each pair becomes one weboptions row of the screen's setup, keyed by the user's home
		// directory as wologin; sisPath points at the temporary file.
		for (String[] p : new String[][] { { "siteCode", "001001" }, { "sisPath", file.getPath() } })
			Gui.sql(db, "INSERT INTO weboptions (wodistrict, woschool, wologin, woapplication, woparameter, wovalue)"
					+ " VALUES ('001', '001', ?, 'siSpedEntryForLeadsSetupDialog', ?, ?)", System.getProperty("user.home"), p[0], p[1]);
		start("spedleads", "spedpass").stoppingThread = true;
		open("Student Information", "SPED Leads Entry");
		// the setup is answered once the frames behind it are built
		JInternalFrame sis = (JInternalFrame) waitFor(c -> c instanceof JInternalFrame && c.isShowing() && "SIS110".equals(((JInternalFrame) c).getTitle()));
		press(button("OK", "Defaults Setup"));
		// the last name typed into the SIS entry line (the top row), not saved
		JTable table = (JTable) find(sis, c -> c instanceof JTable);
		SwingUtilities.invokeAndWait(() -> {
			// Only a column whose HTML header ends with 'Last<br>Name' gets the value.
			for (int c = 0; c < table.getColumnCount(); c++)
				if (table.getColumnName(c).endsWith("Last<br>Name"))
					table.setValueAt("LEADSDOE", 0, c);
		});
		press(button(sis, "Create New File"));
		Component ok = button("OK", "Please Confirm");
		waitFor(c -> c == SwingUtilities.getWindowAncestor(ok) && ((Window) c).isFocused());
		press(ok);
		// Whichever appears first ends the wait: the message for a refused write, or the
		// completion label if the file was written.
		Component shown = waitFor(c -> c.isShowing() && (c instanceof JOptionPane && String.valueOf(((JOptionPane) c).getMessage()).startsWith("Entry line")
				|| c instanceof JLabel && "File writing complete.".equals(((JLabel) c).getText())));
		assertTrue("the file was written without the entry line's unsaved data", shown instanceof JOptionPane);
	}
}

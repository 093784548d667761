/*
 * Runs Working PEP for the first time and checks that the Master Schedule load copies the seeded
 * section into the workingpep table. addRows seeds a login, the district and one resource row of
 * the current year, and moves any saved setup file aside. removeRows drops the table, deletes the
 * seeded rows and the setup file the run wrote, and puts the moved file back. The test fills the
 * setup dialog, uses the frame menus through item to install the table and load from the Master
 * Schedule, then polls loaded until the row is there.
 */
package pams.sis;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;

import java.awt.Window;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Gui;
import pams.misc.GetCurrYear;

/**
 * Working PEP (Student Information): on a first run, with no saved setup, the year typed into the
 * setup dialog is the one the Master Schedule load uses.
 */
public class WorkingPEPJobTest {

	private Connection db;
	private String year;
	/**
	 * The test treats a run without this file as a first run.
	 */
	private final File setup = new File(System.getProperty("user.home"), "jpams/workingpep.txt");
	/**
	 * An existing setup file is parked here so removeRows can restore it after deleting the one
	 * the test wrote.
	 */
	private final File aside = new File(System.getProperty("user.home"), "jpams/workingpep.txt.test");

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		year = new GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('peptest', 'peppass', 'ALL', 'RW', '001', '001')");
		Gui.district(db, year);
		// one Master Schedule section of the year
		sql(db, "INSERT INTO resource (reyear, resection, redistrict, reschool, reteacher) VALUES (?, 'PEPTEST1', '001', '001', 'Teacher')", year);
		// a first run: no setup saved yet
		if (setup.exists())
			setup.renameTo(aside);
	}

	@After
	public void removeRows() throws Exception {
		db.createStatement().execute("DELETE FROM adminpass WHERE aduser = 'peptest'; DELETE FROM sponsor WHERE spname = 'Test School';"
				+ " DELETE FROM sysfile WHERE sydistrictname = 'Test District'; DELETE FROM resource WHERE resection = 'PEPTEST1';"
				+ " DROP TABLE IF EXISTS workingpep");
		db.close();
		setup.delete();
		if (aside.exists())
			aside.renameTo(setup);
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/**
	 * Returns the number of PEPTEST1 rows, or -1 while the query fails, as it does before the
	 * table exists; btrim ignores padding around the stored section.
	 */
	private int loaded() throws SQLException {
		try {
			ResultSet rs = db.createStatement().executeQuery("SELECT count(*) FROM workingpep WHERE btrim(wpsection) = 'PEPTEST1'");
			rs.next();
			return rs.getInt(1);
		} catch (SQLException e) {
			return -1;
		}
	}

	/** The menu item of that text in a shown window's menu bar, as a user finds it in the menus. */
	private static JMenuItem item(String text) throws InterruptedException {
		// Searches for about 30 seconds (300 × 100 ms) through every showing frame that has a menu
		// bar, then fails with an AssertionError.
		for (int i = 0; i < 300; i++) {
			for (Window w : Window.getWindows())
				if (w instanceof JFrame && w.isShowing() && ((JFrame) w).getJMenuBar() != null) {
					JMenuBar bar = ((JFrame) w).getJMenuBar();
					for (int m = 0; m < bar.getMenuCount(); m++) {
						JMenuItem found = item(bar.getMenu(m), text);
						if (found != null)
							return found;
					}
				}
			Thread.sleep(100);
		}
		throw new AssertionError("no menu item " + text);
	}

	/**
	 * Depth-first: returns the item itself when its text matches, otherwise searches each entry of
	 * a submenu. Null entries, which JMenu.getItem gives for separators, return null at once.
	 */
	private static JMenuItem item(JMenuItem menu, String text) {
		if (menu == null)
			return null;
		if (text.equals(menu.getText()))
			return menu;
		if (menu instanceof JMenu)
			for (int k = 0; k < ((JMenu) menu).getItemCount(); k++) {
				JMenuItem found = item(((JMenu) menu).getItem(k), text);
				if (found != null)
					return found;
			}
		return null;
	}

	@Test(timeout = 180000)
	public void firstRunLoadsTheMasterScheduleOfTheYearTyped() throws Exception {
		start("peptest", "peppass").stoppingThread = true;
		open("Student Information", "Working PEP");
		// the Working PEP table is not installed yet: the screen says so first
		press(button("OK", "ERROR"));
		JDialog dialog = (JDialog) SwingUtilities.getWindowAncestor(button("OK", "Working PEP Setup"));
		SwingUtilities.invokeAndWait(() -> {
			((JTextField) Gui.find(Gui.afterLabel(dialog, "Year (YYYY) session began:"), c -> c instanceof JTextField)).setText("20" + year.substring(0, 2));
			((JTextField) Gui.find(Gui.afterLabel(dialog, "As-of-date:"), c -> c instanceof JTextField)).setText("10/01/20" + year.substring(0, 2));
		});
		press(Gui.button(dialog, "OK"));

		press(item("Install Working PEP table"));
		press(button("OK", "Maintainance"));
		press(item("Delete/Replace from MS"));
		// Polls for up to ten seconds; loaded gives -1 or 0 until the row arrives.
		for (int i = 0; i < 100 && loaded() != 1; i++)
			Thread.sleep(100);
		assertEquals(1, loaded());
	}
}

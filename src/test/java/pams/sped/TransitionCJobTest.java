/*
 * Seeds a login, district and school rows and two students, each with a specialed row, a
 * specialedifsp row and a student master row of grade -1 for the current year, differing in race
 * code. The test starts the screen as the menu would, picks the year and checks one race in the
 * setup dialog's list, presses OK and reads the last names in the first column of the result
 * table. removeRows deletes the seeded rows and any options the screen saved under its name, then
 * disposes all windows.
 */
package pams.sped;

import static org.junit.Assert.assertTrue;
import static pams.Gui.button;
import static pams.Gui.get;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Master;

/**
 * Transition Part C (special education): the setup dialog with one race checked lists the Part C
 * students of that race only.
 */
public class TransitionCJobTest {

	/**
	 * Opened in addRows and closed in removeRows, so each test gets its own connection.
	 */
	private Connection db;
	private String year;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('tcjob', 'tcpass', 'ALL', 'RW', '001', '001')");
		// The year is passed as the value for the placeholder rather than concatenated into the
		// statement.
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'TC Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'TC Job School', 'LA', ?)", year);
		sql(db, "INSERT INTO specialed (sesidno, sedatabase, sedistrict, selname, sefname) VALUES"
				+ " ('TC0001', 'CURRENT', '001', 'TCONE', 'AMY'), ('TC0005', 'CURRENT', '001', 'TCFIVE', 'BEN')");
		sql(db, "INSERT INTO specialedifsp (sesidno) VALUES ('TC0001'), ('TC0005')");
		// The two students differ in stethnic, 1 and 5, which is what the race filter must tell
		// apart.
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade, stbirthdate, stethnic, stgender) VALUES"
				+ " ('TC0001', ?, '001', '001', 'TCONE', 'AMY', '-1', '2021-02-03', '1', 'F'),"
				+ " ('TC0005', ?, '001', '001', 'TCFIVE', 'BEN', '-1', '2021-04-05', '5', 'M')", year, year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM stu0001 WHERE stsidno IN ('TC0001', 'TC0005')");
		sql(db, "DELETE FROM specialedifsp WHERE sesidno IN ('TC0001', 'TC0005')");
		sql(db, "DELETE FROM specialed WHERE sesidno IN ('TC0001', 'TC0005')");
		// Removes option rows kept under the screen's name, so choices made in this run don't
		// carry into the next.
		sql(db, "DELETE FROM weboptions WHERE woapplication = 'seUITransitionC'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'TC Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'TC Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'tcjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 120000)
	public void oneCheckedRaceListsOnlyItsStudents() throws Exception {
		Master master = start("tcjob", "tcpass");
		master.stoppingThread = true;
		new Thread(() -> new seUITransitionC(master)).start(); // as the menu's moduleLoader does
		// startsWith allows extra text after the title, and the OK check skips any other dialog
		// with the same title prefix.
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing()
				&& ((JDialog) c).getTitle().startsWith("Transition C Setup Dialog") && button((JDialog) c, "OK") != null);
		// The setup dialog's owner is the screen itself, whose fields are then read through
		// Gui.get.
		seUITransitionC screen = (seUITransitionC) setup.getOwner();
		SwingUtilities.invokeAndWait(() -> {
			((JComboBox<?>) get(screen, "yearCombo")).setSelectedItem(year);
			JList<?> races = (JList<?>) get(screen, "jlstRace");
			for (int i = 0; i < races.getModel().getSize(); i++)
				if (races.getModel().getElementAt(i).toString().trim().startsWith("5 ")) { // a click checks the race
					Rectangle r = races.getCellBounds(i, i);
					// Press and release land two pixels inside the cell's top-left corner, so both
					// fall in row i.
					races.dispatchEvent(new MouseEvent(races, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON1));
					races.dispatchEvent(new MouseEvent(races, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON1));
				}
		});
		// After OK the loop waits for the dialog to close before the table is read.
		press(button(setup, "OK"));
		while (setup.isShowing())
			Thread.sleep(100);
		SwingUtilities.invokeAndWait(() -> {
			JTable table = (JTable) get(screen, "MyTable");
			String names = "";
			// Last names are joined with semicolons so a failing assertion shows the whole list in
			// its message.
			for (int r = 0; r < table.getRowCount(); r++)
				names += table.getValueAt(r, 0) + ";";
			assertTrue(names, names.contains("TCFIVE"));
			assertTrue(names, !names.contains("TCONE"));
		});
	}
}

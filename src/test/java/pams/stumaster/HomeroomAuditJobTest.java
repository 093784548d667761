/*
 * Checks the Homeroom Audit for one homeroom, HA1, holding a male student of ethnic code 9 and a
 * female student of code 5. Both tests go through run, which logs in, presses OK in the setup and
 * waits until jTable1 has HA1's row. run also stores the screen so that a test can later find the
 * student list, jTable2. The first test reads the Other count. The second clicks the OTM count
 * cell and expects the one student to be listed.
 */
package pams.stumaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pams.Gui.button;
import static pams.Gui.click;
import static pams.Gui.get;
import static pams.Gui.listed;
import static pams.Gui.open;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The Homeroom Audit (Student Master, Student Lists) run for the school: a homeroom's row counts
 * its students by ethnic code and gender, and a click on a count lists those students.
 */
public class HomeroomAuditJobTest {

	private Connection db;
	/**
	 * Set by run so that a test can look up jTable2 after its click.
	 */
	private stHomeroomAudit screen;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('hrajob', 'hrapass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Audit Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Audit Job School', 'LA', ?)", year);
		// The two HA1 students differ in both ethnic code and gender, so each one lands in
		// different count columns of the row.
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade, sthomeroom, stethnic, stgender)"
				+ " VALUES ('HA0001', ?, '001', '001', 'Other', 'Otto', '05', 'HA1', '9', 'M')", year);
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade, sthomeroom, stethnic, stgender)"
				+ " VALUES ('HA0002', ?, '001', '001', 'Pacific', 'Pia', '05', 'HA1', '5', 'F')", year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM stu0001 WHERE stsidno IN ('HA0001', 'HA0002')");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Audit Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Audit Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'hrajob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/** A student of an ethnic code outside the listed ones is counted under Other. */
	@Test
	public void otherCountsAnUnlistedEthnicCode() throws Exception {
		JTable table = run();
		// Column 14 of the HA1 row holds the Other count. With one student counted there, it reads
		// "1".
		assertEquals("1", String.valueOf(table.getValueAt(row(table), 14)).trim());
	}

	/** A click on the homeroom's OTM count lists its student of ethnic code 9. */
	@Test
	public void otmCountListsItsStudent() throws Exception {
		JTable table = run();
		SwingUtilities.invokeAndWait(() -> {
			// The click point lies 2 pixels inside the top-left corner of column 12's cell in the
			// HA1 row, taken from getCellRect.
			Rectangle r = table.getCellRect(row(table), 12, true);
			// Pressed, released and clicked are sent in that order on the event thread, as a real
			// click produces them, so a listener on any of the three reacts.
			for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED })
				table.dispatchEvent(new MouseEvent(table, id, System.currentTimeMillis(), 0, r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON1));
		});
		// The students behind the clicked count show in jTable2.
		JTable students = (JTable) waitFor(c -> c == get(screen, "jTable2") && c.isShowing());
		assertEquals(1, students.getRowCount());
		// The model's text is the failure message, so a miss shows what was listed.
		assertTrue(students.getModel().toString(), listed(students, "HA0001"));
	}

	/** Opens the screen and presses OK in its setup as it opens; returns the table once the homeroom's row shows. */
	private JTable run() throws Exception {
		start("hrajob", "hrapass").stoppingThread = true;
		open("Student Master", "Student Lists", "Homeroom Audit");
		screen = (stHomeroomAudit) waitFor(c -> c instanceof stHomeroomAudit && c.isShowing());
		JDialog setup = (JDialog) waitFor(c -> c == get(screen, "setup") && c.isShowing());
		click(button(setup, "OK"));
		// Ready once some row of jTable1 has HA1 in column 0.
		return (JTable) waitFor(c -> c == get(screen, "jTable1") && row((JTable) c) >= 0);
	}

	/**
	 * Returns the index of the first row whose trimmed column 0 is HA1, or -1 when there is none
	 * yet. run's wait relies on that -1.
	 */
	private static int row(JTable t) {
		for (int i = 0; i < t.getRowCount(); i++)
			if ("HA1".equals(String.valueOf(t.getValueAt(i, 0)).trim()))
				return i;
		return -1;
	}
}

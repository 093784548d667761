/*
 * Seeds a login, district, school and one student whose locker number is '123', opens Locker
 * Numbers through its setup box, selects the student's locker cell twice on the event thread, then
 * reads the stored number straight from the database. Every seeded row has a fixed name or id, so
 * the teardown deletes exactly those rows and disposes every window before the next test.
 */
package pams.stumaster;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Locker Numbers (Student Master, Student Updates): a user who clicks the first student's locker
 * number twice, typing nothing, leaves the stored locker number as it was.
 */
public class LockerNumbersJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		// The URL comes from the pams.test.url property and falls back to a local PostgreSQL
		// database.
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// All seeded rows carry the current year from the database, so the screen's year selection
		// finds them.
		String year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('lockjob', 'lockpass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Lock Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Lock Job School', 'LA', ?)", year);
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade, stlockernum, stlockercombo, stlocknum)"
				+ " VALUES ('LK0001', ?, '001', '001', 'Keeper', 'Kim', '05', '123', '10-20-30', '7')", year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM stu0001 WHERE stsidno = 'LK0001'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Lock Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Lock Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'lockjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void clickingTheFirstLockerKeepsItsNumber() throws Exception {
		start("lockjob", "lockpass").stoppingThread = true;
		open("Student Master", "Student Updates", "Locker Numbers");
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Setup Box".equals(((JDialog) c).getTitle()));
		// The setup box's owner is the screen itself, which gives the test its table.
		stLockerNo screen = (stLockerNo) setup.getOwner();
		press(button(setup, "Ok"));

		// Clicks are only sent once the table holds just the seeded student in row 0, compared
		// trimmed.
		JTable list = (JTable) waitFor(c -> c == get(screen, "myTable") && ((JTable) c).getRowCount() == 1
				&& "LK0001".equals(String.valueOf(((JTable) c).getValueAt(0, 0)).trim()));
		// two clicks on the locker number cell, as a mouse press selects it
		for (int i = 0; i < 2; i++)
			SwingUtilities.invokeLater(() -> list.changeSelection(0, 4, false, false));
		// An empty task queued after both selections runs only after they have, so the read below
		// follows whatever the clicks set off.
		SwingUtilities.invokeAndWait(() -> {});

		ResultSet rs = db.createStatement().executeQuery("SELECT stlockernum FROM stu0001 WHERE stsidno = 'LK0001'");
		rs.next();
		// The check reads the table row, not the screen; trim tolerates padding in the stored
		// column.
		assertEquals("123", rs.getString(1).trim());
	}
}

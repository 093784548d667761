/*
 * Builds a suspension report window directly for a login whose Discipline rights are NA and checks
 * that the Permission Denied label shows and no diSuspend window is left showing.
 */
package pams.disc;

import static org.junit.Assert.assertEquals;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JLabel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Master;

/**
 * A student's suspension report, as the Suspension Occurrences list opens it, is denied to a
 * user whose rights to Discipline are "NA".
 */
public class diSuspendTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// A general RW row and a Discipline NA row for the same login, school and district.
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adprogram, adlogtype, adschool, addistrict) VALUES "
				+ "('suspno', 'suspnopass', 'ALL', '', 'RW', '001', '001'), "
				+ "('suspno', 'suspnopass', 'Discipline', '', 'NA', '001', '001')");
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM adminpass WHERE aduser = 'suspno'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void aUserWithoutDisciplineRightsIsDenied() throws Exception {
		Master master = start("suspno", "suspnopass");
		master.stoppingThread = true;
		// The window is built on its own thread so the test thread stays free to wait for the
		// denial.
		new Thread(() -> new diSuspend(master, "SU0001", "2425", "001", "001", "2024-08-01", "2025-08-01", "", 221, 20, "Student Susp")).start();
		// String.valueOf turns a null label text into "null", so startsWith is never called on
		// null.
		waitFor(c -> c instanceof JLabel && c.isShowing() && String.valueOf(((JLabel) c).getText()).startsWith("Permission Denied."));
		for (Window w : Window.getWindows())
			assertEquals(false, w instanceof diSuspend && w.isShowing());
	}
}

/*
 * Checks that a row denying one Attendance program takes effect over the login's general
 * read-write row: opening Absences By Health Reason shows the Permission Denied label, and its
 * setup dialog is not showing.
 */
package pams.atnd;

import static org.junit.Assert.assertEquals;
import static pams.Gui.open;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JDialog;
import javax.swing.JLabel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Absences By Health Reason (Attendance menu) is opened with the user's rights to that program of
 * Attendance, not those to a program of Grades.
 */
public class AbsencesByHealthReasonTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// Two rows for one login: category ALL with no program and log type RW, and the Attendance
		// program itself with log type NA.
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adprogram, adlogtype, adschool, addistrict) VALUES "
				+ "('healthabs', 'healthpass', 'ALL', '', 'RW', '001', '001'), "
				+ "('healthabs', 'healthpass', 'Attendance', 'Absences By Health Reason', 'NA', '001', '001')");
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM adminpass WHERE aduser = 'healthabs'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void aUserDeniedTheScreenIsDeniedIt() throws Exception {
		start("healthabs", "healthpass").stoppingThread = true;
		open("Attendance", "Absences By Health Reason");
		waitFor(c -> c instanceof JLabel && c.isShowing() && "Permission Denied.".equals(((JLabel) c).getText()));
		// Every window is checked, so a setup dialog shown alongside the denial would fail the
		// test.
		for (Window w : Window.getWindows())
			assertEquals(false, w instanceof JDialog && w.isShowing() && "Absences By Health Reason Setup".equals(((JDialog) w).getTitle()));
	}
}

/*
 * Checks the Teacher Off Periods report end to end. Setup inserts a login, the test district and
 * one resource row; the test then logs in, opens the report, chooses the semesters and presses OK
 * before reading the count grid. The row for period 01 must show an off count of 1 in column 3.
 * The connection opened in addRows serves the inserts, the test's reads and the deletes in
 * removeRows, which also disposes every window left open.
 */
package pams.sched;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Gui;
import pams.misc.GetCurrYear;

/**
 * Teacher Off Periods (Scheduling Reports): with all four semesters chosen, a teacher whose
 * period carries loads only in semesters 1 and 2 is counted off in semesters 3 and 4.
 */
public class TeacherOffPeriodsJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		// The URL comes from the pams.test.url system property, with a local PostgreSQL database
		// as the default.
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('offpdjob', 'offpdpass', 'ALL', 'RW', '001', '001')");
		Gui.district(db, year);
		// Loads of 5, 5, 0 and 0 in regp1 to regp4 give period 01 work in semesters 1 and 2 only.
		sql(db, "INSERT INTO resource (redistrict, reschool, reyear, reteacher, restaffnum, reperiod, recourse, resection, regp1, regp2, regp3, regp4)"
				+ " VALUES ('001', '001', ?, 'OFFPD TEACHER', '9901', '01', 'OFFPD1', 'OFFPD01', 5, 5, 0, 0)", year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM resource WHERE recourse = 'OFFPD1'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Test School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Test District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'offpdjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void semestersThreeAndFourAreCounted() throws Exception {
		start("offpdjob", "offpdpass").stoppingThread = true;
		open("Scheduling", "Scheduling Reports", "Teacher Off Periods");
		String title = "TEACHER OFF PERIODS Set Up Box";
		JDialog setup = (JDialog) SwingUtilities.getWindowAncestor(button("OK", title));
		// The semester box has no caption to search by, so it is picked by shape: three items,
		// with ALL as the last.
		JComboBox semesters = (JComboBox) Gui.find(setup, c -> c instanceof JComboBox && ((JComboBox) c).getItemCount() == 3
				&& "ALL".equals(((JComboBox) c).getItemAt(2)));
		SwingUtilities.invokeAndWait(() -> semesters.setSelectedItem("4"));
		press(button("OK", title));
		// Row 0 must be period 01 with nothing in column 1 before its counts are read.
		JTable counts = (JTable) waitFor(c -> c instanceof JTable && c.isShowing() && ((JTable) c).getRowCount() > 0
				&& "Period 01".equals(String.valueOf(((JTable) c).getValueAt(0, 0))) && "".equals(String.valueOf(((JTable) c).getValueAt(0, 1)).trim()));
		String sem3 = "";
		// Column 3 can still be empty when the row appears, so it is polled up to 50 times at 100
		// ms, about 5 seconds, before the assertion.
		for (int i = 0; i < 50 && sem3.isEmpty(); i++, Thread.sleep(100))
			sem3 = String.valueOf(counts.getValueAt(0, 3)).trim();
		assertEquals("1", sem3);
	}
}

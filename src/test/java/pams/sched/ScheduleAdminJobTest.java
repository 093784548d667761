/*
 * Seeds two schedprd rows for student SAJ1 that differ only in year, 0203 and 0304, both with
 * section 000000. The test presses Assign unique sec# to Schedprd on the Schedule Administration
 * screen. It waits for the 0203 row's section to change, then checks that the 0304 row still holds
 * 000000.
 */
package pams.sched;

import static org.junit.Assert.assertEquals;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.AbstractButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Gui;
import pams.misc.GetCurrYear;

/**
 * Schedule Administration (Scheduling Setup): assigning unique section numbers renumbers the
 * schedule rows of year 0203 only; a row of another year with the same course, period, teacher
 * and room keeps its section.
 */
public class ScheduleAdminJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('schadmjob', 'schadmpass', 'ALL', 'RW', '001', '001')");
		Gui.district(db, year);
		// Apart from scyear the two rows are identical, so only the year can keep the 0304 row out
		// of the renumbering.
		for (String y : new String[] { "0203", "0304" })
			sql(db, "INSERT INTO schedprd (scsidno, scyear, scdistrict, scschool, sccor, scclsprd, sctea, scclsrm, scsec) VALUES ('SAJ1', ?, '001', '001', 'SAJCOR', '1', 'SAJTEA', 'SAJRM', '000000')", y);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM schedprd WHERE sccor = 'SAJCOR'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Test School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Test District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'schadmjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	private String section(String year) throws Exception {
		// The year is placed in the SQL text. Each year has exactly one SAJCOR row, so next()
		// lands on that row.
		ResultSet rs = db.createStatement().executeQuery("SELECT scsec FROM schedprd WHERE sccor = 'SAJCOR' AND scyear = '" + year + "'");
		rs.next();
		return rs.getString(1);
	}

	@Test(timeout = 120000)
	public void otherYearsKeepTheirSection() throws Exception {
		start("schadmjob", "schadmpass").stoppingThread = true;
		open("Scheduling", "Scheduling Setup", "Schedule Administration");
		press(waitFor(c -> c instanceof AbstractButton && "Assign unique sec# to Schedprd".equals(((AbstractButton) c).getText()) && c.isShowing()));
		// Polls up to 300 times with 100 ms sleeps, about 30 s, until the 0203 row leaves 000000,
		// so the check below runs after the renumbering. If the section never changes, the check
		// still runs once the wait ends.
		for (int i = 0; i < 300 && "000000".equals(section("0203")); i++)
			Thread.sleep(100);
		assertEquals("000000", section("0304"));
	}
}

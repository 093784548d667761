/*
 * Signs in a user of school S81 in district 78 and opens At-Risk Students from the Assessment
 * menu. It waits for a showing sbAtRisk window that contains a button labelled Process. @Before
 * calls the cleanup first, then seeds the sign-in, district and school rows for the current year.
 */
package pams.sblc;

import static pams.Gui.open;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.*;
import java.sql.*;
import javax.swing.AbstractButton;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * At-Risk Students (sbAtRisk), opened from the Assessment menu by a user of the school: its window
 * shows, with its Process button.
 */
public class AtRiskStudentsJobTest {

	private static final String DST = "78", SCH = "S81";
	private Connection db;

	@Before
	public void district() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// Running the cleanup first removes rows left by an earlier run before the inserts.
		after();
		String year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('riskjob', 'riskpass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Risk District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Risk School', 'LA', ?)", SCH, DST, year);
	}

	@After
	public void after() throws Exception {
		sql(db, "DELETE FROM adminpass WHERE aduser = 'riskjob'");
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		for (Window w : Window.getWindows()) w.dispose();
	}

	/**
	 * The test fails if it runs longer than 180000 ms, three minutes.
	 */
	@Test(timeout = 180000)
	public void windowOpens() throws Exception {
		start("riskjob", "riskpass");
		open("Assessment", "At-Risk Students");
		waitFor(c -> c instanceof sbAtRisk && c.isShowing()
				&& pams.Gui.find(c, b -> b instanceof AbstractButton && "Process".equals(((AbstractButton) b).getText().trim())) != null);
	}
}

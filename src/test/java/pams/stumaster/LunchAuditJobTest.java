/*
 * Adds a login and, through Gui.district, a district for the current year, then opens the Lunch
 * Audit and presses OK in its setup box. The test passes once a LunchAudit window appears whose
 * title starts with the district code. The teardown removes weboptions rows saved under the login
 * and the district rows named 'Test School' and 'Test District'.
 */
package pams.stumaster;

import static pams.Gui.button;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Gui;

/**
 * The Lunch Audit (Student Master, Student Lists) takes its district and year from its setup box,
 * whose school row it hides: a district without a central office row (school 700) starts too.
 */
public class LunchAuditJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('lunchjob', 'lunchpass', 'ALL', 'RW', '001', '001')");
		// The teardown deletes sponsor 'Test School' and sysfile 'Test District', so those are the
		// names these rows must carry to be cleaned up.
		Gui.district(db, new pams.misc.GetCurrYear(db).getYear());
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM weboptions WHERE wologin = 'lunchjob'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Test School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Test District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'lunchjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void setupOkStartsTheAuditOfTheDistrict() throws Exception {
		start("lunchjob", "lunchpass").stoppingThread = true;
		open("Student Master", "Student Lists", "Lunch Audit");
		// The setup box is found by its button and the text 'Setup', not by its title.
		press(button("OK", "Setup"));
		// Three spaces follow the title's first words and a space follows '001', so another
		// district code such as '0010' cannot match.
		waitFor(c -> c instanceof LunchAudit && ((LunchAudit) c).getTitle().startsWith("Lunch Audit   001 "));
	}
}

/*
 * Opens the export screen for a login in district 001 that has system-file data but no sponsor
 * rows for the year. It passes as soon as the screen is showing, with no assertion beyond that.
 * Cleanup removes the login's rows and disposes every window.
 */
package pams.personnel;

import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Master;

/**
 * Accufund Export opened by a school's login whose district has no schools in the year's sponsor
 * list: the screen opens with empty district boxes.
 */
public class AccufundExportJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('acfjob', 'acfpass', 'ALL', 'RW', '001', '001')");
		// No sponsor row is inserted, which is the case under test.
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Accufund Job District', ?, 'LA')", year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM weboptions WHERE wologin = 'acfjob'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Accufund Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'acfjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void screenOpensWithoutSponsorDistricts() throws Exception {
		Master master = start("acfjob", "acfpass");
		// The screen is built on its own thread so the test thread stays free to poll with
		// waitFor.
		new Thread(() -> new peAccufundDemoExport(master)).start();
		waitFor(c -> c instanceof peAccufundDemoExport && c.isShowing());
	}
}

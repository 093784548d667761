/*
 * Runs the employee importer the way its conversion program does, constructing it on a separate
 * thread while the sign-in is answered here. Once importer[0] is set, the test presses OK, polls
 * until the importer hides, and then checks the database and the main window it holds in master.
 * addRows writes the two-line CSV and records the highest recnum; removeRows deletes every
 * employee row above it and the other seeded rows.
 */
package pams.empsub;

import static pams.Gui.button;
import static pams.Gui.get;
import static pams.Gui.press;
import static pams.Gui.signInAs;
import static pams.Gui.signInDialog;
import static pams.Gui.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Master;

/**
 * Two employees in a comma separated file, the last line with no line break, loaded by the
 * Westbank Cathedral employee importer as its conversion program starts it (before any main window
 * of its own): both are added, and the main window it hid while it was open shows again once the
 * clean load closes it.
 */
public class WBCentEmployeeImportJobTest {

	private Connection db;
	/**
	 * A path relative to the working directory, deleted in removeRows.
	 */
	private File file = new File("wbcentjobtest.csv");
	/**
	 * Rows above this recnum are the ones the import added.
	 */
	private int lastRec;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('wbcjob', 'wbcpass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'WBCent Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'WBCent Job School', 'LA', ?)", year);
		ResultSet rs = db.createStatement().executeQuery("SELECT coalesce(max(recnum), 0) FROM empsub");
		rs.next();
		lastRec = rs.getInt(1);
		// The first line ends with '\n' and the last has none; the SSNs are written with dashes.
		Files.write(file.toPath(), ("Firstone,Fay,M,999-00-0051,W051,W,F,T,001,001,1 Main St,Town,LA,70112,225,5551234,800101\n"
				+ "Lastone,Lou,K,999-00-0052,W052,B,M,T,001,001,2 Main St,Town,LA,70112,225,5554321,790202").getBytes());
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM empsub WHERE recnum > " + lastRec);
		sql(db, "DELETE FROM sponsor WHERE spname = 'WBCent Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'WBCent Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'wbcjob'");
		db.close();
		file.delete();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void bothEmployeesAreAddedAndTheMainWindowShowsAgain() throws Exception {
		// A one-slot array lets the other thread hand the importer back to the test.
		final esWBCentEmployeeImporter[] importer = new esWBCentEmployeeImporter[1];
		new Thread(() -> importer[0] = new esWBCentEmployeeImporter(file.getPath(), "001", "WBCent Job School", "001")).start();
		signInAs(signInDialog(), "wbcjob", "wbcpass");
		// importer[0] is set only when the constructor returns; the test polls up to 300 × 100 ms
		// = 30 s.
		for (int i = 0; i < 300 && importer[0] == null; i++)
			Thread.sleep(100);
		press(button(importer[0].getContentPane(), "OK"));
		// The importer hiding its window is taken as the end of the load.
		for (int i = 0; i < 300 && importer[0].isShowing(); i++)
			Thread.sleep(100);
		ResultSet rs = db.createStatement().executeQuery("SELECT string_agg(esssn || ' ' || esstaffid, '|' ORDER BY esssn) FROM empsub WHERE esssn IN ('999000051', '999000052')");
		rs.next();
		// The dashes in the file are expected to be gone from the stored SSN, and each staff id is
		// expected to be stored as given.
		assertEquals("999000051 W051|999000052 W052", rs.getString(1));
		// The Master is read from the importer's master field, the window expected to show again.
		assertTrue(((Master) get(importer[0], "master")).isShowing());
	}
}

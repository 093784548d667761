/*
 * Checks that Convert IDs From SSN changes staff ids only in the district chosen on its screen.
 * The test seeds districts T51 and T52, each with one employee holding an old id, and picks T51 in
 * districtCB. It then waits for the screen's upThread to end and reads both ids back. removeRows
 * deletes by the two district codes, so each test starts without those rows.
 */
package pams.empsub;

import static pams.Gui.button;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;
import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import pams.Master;

/**
 * Staff ids made from the last six digits of the SSN (Convert IDs From SSN, on the Substitutes
 * menu) for the employees of the district picked in the screen, and for no one else.
 */
public class EmpsIdsFromSsnJobTest {

	private final Connection db;

	public EmpsIdsFromSsnJobTest() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
	}

	@After
	public void removeRows() throws Exception {
		// Employee rows are removed by district, which covers both seeded SSNs.
		db.createStatement().execute("DELETE FROM adminpass WHERE aduser = 'esidjob'; DELETE FROM empsub WHERE esdistct IN ('T51', 'T52');"
				+ " DELETE FROM sysfile WHERE sydistrict IN ('T51', 'T52')");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void onlyThePickedDistrictGetsNewIds() throws Exception {
		String year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('esidjob', 'esidpass', 'ALL', 'RW', '001', 'T51')");
		// Both districts get a record for the same year, so they differ only in their code.
		for (String d : new String[] { "T51", "T52" })
			sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', ?, 'Ids Job', ?, 'LA')", d, year);
		sql(db, "INSERT INTO empsub (esssn, eslname, esstaffid, esdistct) VALUES ('999000051', 'Picked', 'OLD1', 'T51')");
		sql(db, "INSERT INTO empsub (esssn, eslname, esstaffid, esdistct) VALUES ('999000052', 'Other', 'OLD2', 'T52')");

		Master m = start("esidjob", "esidpass");
		m.stoppingThread = true;
		open("Substitutes", "Convert IDs From SSN");
		esConvertEmpsIdsFromSsn6 screen = (esConvertEmpsIdsFromSsn6) waitFor(c -> c instanceof esConvertEmpsIdsFromSsn6 && c.isShowing());
		SwingUtilities.invokeAndWait(() -> ((JComboBox) get(screen, "districtCB")).setSelectedItem("T51"));
		press(button(screen, "OK"));
		// upThread can be null until OK starts the job, so the test polls up to 300 × 100 ms = 30
		// s for it and then joins for up to 30 s more.
		for (int i = 0; i < 300 && get(screen, "upThread") == null; i++)
			Thread.sleep(100);
		((Thread) get(screen, "upThread")).join(30000);

		// Ordering by esssn puts T51's employee first. The expected "000051,OLD2" is the last six
		// digits of 999000051, followed by the untouched T52 id.
		ResultSet ids = db.createStatement().executeQuery("SELECT string_agg(esstaffid, ',' ORDER BY esssn) FROM empsub WHERE esdistct IN ('T51', 'T52')");
		ids.next();
		assertEquals("000051,OLD2", ids.getString(1));
	}
}

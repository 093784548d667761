/*
 * Seeds three datatab elements and checks which of them the Create Files element table shows.
 * addRows opens the connection and adds the login, the district and the elements. removeRows
 * deletes every element starting with stzq and the other seeded rows, then disposes every window.
 */
package pams.sped;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pams.Gui.open;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Gui;
import pams.misc.GetCurrYear;

/**
 * Create Files (Special Education): an element whose name holds two underscores is left out of
 * the element list, and the element after it is still listed.
 */
public class CreateFilesJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('cfjob', 'cfpass', 'ALL', 'RW', '001', '001')");
		Gui.district(db, year);
		// All three names share the stzq prefix that removeRows deletes by. In LIKE, the
		// underscores of stzq_a_b are not special, since % already matches the rest.
		sql(db, "INSERT INTO datatab (element, datatype, length, desc1) VALUES ('stzq_a_b', 'C', '5', 'Job test one'), ('stzqb', 'C', '5', 'Job test two'), ('stzqc', 'C', '5', 'Job test three')");
	}

	@After
	public void removeRows() throws Exception {
		db.createStatement().execute("DELETE FROM datatab WHERE element LIKE 'stzq%'; DELETE FROM adminpass WHERE aduser = 'cfjob';"
				+ " DELETE FROM sponsor WHERE spname = 'Test School'; DELETE FROM sysfile WHERE sydistrictname = 'Test District'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 120000)
	public void theElementAfterAnUnderscoredOneIsListed() throws Exception {
		start("cfjob", "cfpass").stoppingThread = true;
		open("Special Education", "Create Files");
		// The test waits until stzqc is listed, so the checks below run on a filled table.
		JTable table = (JTable) waitFor(c -> c instanceof JTable && c.isShowing() && Gui.listed((JTable) c, "stzqc"));
		// The table is read on the event thread, where its contents change.
		SwingUtilities.invokeAndWait(() -> {
			assertTrue(Gui.listed(table, "stzqb"));
			assertFalse(Gui.listed(table, "stzq_a_b"));
		});
	}
}

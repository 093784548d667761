/*
 * Starts the names program through its own main on a separate thread, presses its OK, and waits
 * for its "finished with NAMES update" label. It then checks that the seeded transaction received
 * the employee's last name. addRows seeds one empsub row and one empt0001 row with the same SSN,
 * and removeRows deletes both.
 */
package pams.emptran;

import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.waitFor;
import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.JLabel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The names program run on its own (its main, its own plain connection from driver.info): OK
 * writes the employee's name from empsub into a transaction of that SSN.
 */
public class UpdateEmp0001NamesJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		sql(db, "INSERT INTO empsub (esssn, eslname, esfname) VALUES ('999000081', 'NAMESJOB', 'PAT')");
		// The transaction's last name is left unset, so only the update can fill it.
		sql(db, "INSERT INTO empt0001 (etteassn, etsubssn) VALUES ('999000081', '')");
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM empt0001 WHERE etteassn = '999000081'");
		sql(db, "DELETE FROM empsub WHERE esssn = '999000081'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void okWritesTheStaffNameIntoTheTransaction() throws Exception {
		// main runs off the test thread so the test can press its OK.
		new Thread(() -> UpdateEmp0001WithNames.main(new String[0])).start();
		press(waitFor(c -> c.isShowing() && c instanceof javax.swing.AbstractButton && "OK".equals(((javax.swing.AbstractButton) c).getText())));
		// The label marks the end of the update, so the database is read only after it appears.
		waitFor(c -> c instanceof JLabel && "finished with NAMES update".equals(((JLabel) c).getText()));
		ResultSet rs = db.createStatement().executeQuery("SELECT etlname FROM empt0001 WHERE etteassn = '999000081'");
		rs.next();
		// The value is trimmed, so trailing spaces in the stored name do not fail the comparison.
		assertEquals("NAMESJOB", rs.getString(1).trim());
	}
}

/*
 * Runs the Discipline Utility for user suscount of district T4S in two cases. With no discipline
 * rows, no window may hold a dialog whose title starts with DISCIPLINE SUSPENSION COUNTS. With one
 * suspension of one student that dialog appears, and a click on its first table cell must close it
 * within about five seconds.
 */
package pams.disc;

import static pams.Gui.click;
import static pams.Gui.find;
import static pams.Gui.open;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.function.Predicate;

import javax.swing.JDialog;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Test;

/**
 * The suspension counts of the user's district (Discipline Utility, opened from the Discipline
 * menu): with no suspensions no count list is shown; a click on a listed suspension closes it.
 */
public class SuspensionCountJobTest {

	private final Connection db;
	/**
	 * This predicate is shared by both tests and matches a showing dialog whose title starts with
	 * DISCIPLINE SUSPENSION COUNTS.
	 */
	private final Predicate<Component> counts = c -> c instanceof JDialog && c.isShowing()
			&& ((JDialog) c).getTitle().startsWith("DISCIPLINE SUSPENSION COUNTS");

	public SuspensionCountJobTest() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// The constructor runs once per test, so each test gets a fresh user row, and removeRows
		// deletes it.
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('suscount', 'suspass', 'ALL', 'RW', '401', 'T4S')");
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM discipline WHERE didistrict = 'T4S'");
		sql(db, "DELETE FROM stu0001 WHERE stsidno = 'T4S000001'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'suscount'");
		sql(db, "DELETE FROM weboptions WHERE wologin = 'suscount'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 120000)
	public void noSuspensionsShowNoCountList() throws Exception {
		start("suscount", "suspass").stoppingThread = true;
		open("Discipline", "Discipline Utility");
		waitFor(c -> c instanceof diSuspendCount && c.isShowing());
		// The check runs as soon as diSuspendCount shows, and every window is searched for a
		// counts dialog.
		for (Window w : Window.getWindows())
			assertNull("a count list of one blank suspension", find(w, counts));
	}

	@Test(timeout = 120000)
	public void clickOnASuspensionClosesTheList() throws Exception {
		sql(db, "INSERT INTO stu0001 (stsidno, stlname, stfname, stmidname, stlcode) VALUES ('T4S000001', 'Doe', 'Jon', 'A', '')");
		// One discipline row for the student gives the list one suspension to click.
		sql(db, "INSERT INTO discipline (didistrict, dischool, disidno, direfno, dirdate, diissoss, difromdate, ditodate, didays)"
				+ " VALUES ('T4S', '401', 'T4S000001', '1', '2024-03-04', 'I', '2024-03-04', '2024-03-05', '2')");
		start("suscount", "suspass").stoppingThread = true;
		open("Discipline", "Discipline Utility");
		Component dialog = waitFor(counts);
		click((JTable) find(dialog, c -> c instanceof JTable), 0, 0);
		// The list is polled up to 50 times at 100 ms, about five seconds, for it to close.
		for (int i = 0; i < 50 && dialog.isShowing(); i++)
			Thread.sleep(100);
		assertTrue("the list stays open", !dialog.isShowing());
	}
}

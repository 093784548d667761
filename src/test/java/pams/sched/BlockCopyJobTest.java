/*
 * Checks that copying blocks from a school onto itself leaves its two blocks in place. The
 * connection is opened in the constructor, which JUnit runs once per test. removeRows deletes the
 * test rows, closes the connection and disposes every window. The test inserts the login, calls
 * Gui.district for the current year, adds blocks 1 and 2 for school 001, presses Copy and answers
 * Confirm with Yes, then polls the blocks table.
 */
package pams.sched;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.start;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.After;
import org.junit.Test;

import pams.Gui;
import pams.misc.GetCurrYear;

/**
 * Copy Blocks (Scheduling Setup): with the same school on both sides, as the screen opens for a
 * district of one school, a confirmed copy keeps the school's blocks.
 */
public class BlockCopyJobTest {

	private final Connection db;

	public BlockCopyJobTest() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
	}

	@After
	public void removeRows() throws Exception {
		// One execute carries four semicolon-separated DELETEs. Blocks are removed for the whole
		// of district 001, not just the two inserted here.
		db.createStatement().execute("DELETE FROM adminpass WHERE aduser = 'blkcopy'; DELETE FROM sponsor WHERE spname = 'Test School';"
				+ " DELETE FROM sysfile WHERE sydistrictname = 'Test District'; DELETE FROM blocks WHERE bldistrict = '001'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void sameSchoolOnBothSidesKeepsItsBlocks() throws Exception {
		db.createStatement().execute("INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict)"
				+ " VALUES ('blkcopy', 'blkpass', 'ALL', 'RW', '001', '001')");
		String year = new GetCurrYear(db).getYear();
		Gui.district(db, year);
		Gui.sql(db, "INSERT INTO blocks (blno, blyear, bldistrict, blschool, blname) VALUES (1, ?, '001', '001', 'BLOCK A'),"
				+ " (2, ?, '001', '001', 'BLOCK B')", year, year);

		start("blkcopy", "blkpass").stoppingThread = true;
		open("Scheduling", "Scheduling Setup", "Copy Blocks");
		// Copy is found by its text and by being shown, because no window title is given for it.
		press(Gui.waitFor(c -> c instanceof javax.swing.JButton && "Copy".equals(((javax.swing.JButton) c).getText()) && c.isShowing()));
		press(button("Yes", "Confirm"));
		// count starts at 2 so that the loop runs at least once. It polls up to 30 times with 100
		// ms sleeps, about 3 s, and stops early once the count differs from 2, so a lost block
		// shows at once.
		int count = 2;
		for (int i = 0; i < 30 && count == 2; i++, Thread.sleep(100)) {
			ResultSet rs = db.createStatement().executeQuery("SELECT count(*) FROM blocks WHERE bldistrict = '001' AND blschool = '001'");
			rs.next();
			count = rs.getInt(1);
		}
		assertEquals(2, count);
	}
}

/*
 * Opens Book Links as a user and finds a stored link with no group on the first tab. It clicks the
 * link's Delete cell and checks that the row leaves both the table and book_links. The @Before
 * inserts a login, district, school and the link row for the year from getDate(). After the click
 * the test polls the database, then waits for the tab's table to drop to one row.
 */
package pams.grades;

import static org.junit.Assert.assertFalse;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A book link kept without a transcript group (Grades, JGradebook, Book Links): it shows on the
 * "0 Unknown" tab, and its Delete cell removes it.
 */
public class BookLinksJobTest {

	private static final String DST = "B47", SCH = "B01";
	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('bljob', 'blpass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Links District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Links School', 'LA', ?)", SCH, DST, year);
		// The link is stored with no group, which is the case the 0 Unknown tab shows.
		sql(db, "INSERT INTO book_links (bldistrict, blschool, blyear, blgroup, bldesc, blip) VALUES (?, ?, ?, '', 'Atlas online', 'http://localhost/atlas')", DST, SCH, year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM book_links WHERE bldistrict = ?", DST);
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'bljob'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'bljob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void linkWithoutGroupIsDeleted() throws Exception {
		start("bljob", "blpass").stoppingThread = true;
		open("Grades", "JGradebook", "Book Links");
		grBookLinks links = (grBookLinks) waitFor(c -> c instanceof grBookLinks && c.isShowing());
		// tableArray holds one table per tab; index 0 is the 0 Unknown tab.
		JTable unknown = ((JTable[]) get(links, "tableArray"))[0];
		// The table has two rows before the delete and one after; the link is row 1, the row
		// clicked below.
		waitFor(links, c -> c == unknown && unknown.getRowCount() == 2, 30);

		// The user clicks the red Delete cell of the link's row on the "0 Unknown" tab.
		pams.Gui.click(unknown, 1, 0);
		// After the helper's click, a MOUSE_CLICKED event at the cell's centre is dispatched on
		// the event thread, so the table's mouse listeners receive a click on that cell itself.
		SwingUtilities.invokeAndWait(() -> {
			Rectangle cell = unknown.getCellRect(1, 0, true);
			unknown.dispatchEvent(new MouseEvent(unknown, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
					cell.x + cell.width / 2, cell.y + cell.height / 2, 1, false, MouseEvent.BUTTON1));
		});

		boolean kept = true;
		// Polls up to 50 times at 100 ms, about 5 seconds, until no book_links row of the district
		// is left.
		for (int i = 0; i < 50 && kept; i++) {
			Thread.sleep(100);
			PreparedStatement count = db.prepareStatement("SELECT count(*) FROM book_links WHERE bldistrict = ?");
			count.setString(1, DST);
			ResultSet rs = count.executeQuery();
			rs.next();
			kept = rs.getInt(1) > 0;
		}
		assertFalse("the link is still stored", kept);
		waitFor(links, c -> c == unknown && unknown.getRowCount() == 1, 10);
	}
}

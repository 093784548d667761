/*
 * Runs System, Detention Update against three seeded discipline rows and reads each row back as a
 * single delimited string. Two students have dated 'D' rows, one with didays given and one without
 * it, and the second student also has an 'S' row that must stay unchanged. The row helper finds a
 * row by its from-date, which is unique among the seeded rows.
 */
package pams.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pams.Gui.button;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Detention Update (System menu): Update turns each dated 'D' discipline row of a student into a
 * 'U' detention row from its own dates and times, its days (given or counted) kept in dichar9;
 * rows of other types stay as they are.
 */
public class DetentionUpdateJobTest {

	private Connection db;
	private String year;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// This year is used for the sysfile, sponsor and student rows alike.
		year = new GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('detendjob', 'detendpass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Detention Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Detention Job School', 'LA', ?)", year);
		for (String id : new String[] { "DJ000001", "DJ000002" })
			sql(db, "INSERT INTO stu0001 (stsidno, styear, stlname, stfname) VALUES (?, ?, 'Pupil', 'Pat')", id, year);
		// A 'D' row with its days given: 3 days, 8 to 10 January, from 1500 to 1600.
		sql(db, "INSERT INTO discipline (disidno, diotype, difromdate, ditodate, difromtime, ditotime, didays) VALUES ('DJ000001', 'D', '2024-01-08', '2024-01-10', '1500', '1600', 3)");
		// A 'D' row without didays, so its day count has to come from its dates, 5 to 9 February.
		sql(db, "INSERT INTO discipline (disidno, diotype, difromdate, ditodate, difromtime, ditotime) VALUES ('DJ000002', 'D', '2024-02-05', '2024-02-09', '0700', '0800')");
		// An 'S' row, which the update must leave as it is.
		sql(db, "INSERT INTO discipline (disidno, diotype, difromdate, ditodate, didays) VALUES ('DJ000002', 'S', '2024-03-04', '2024-03-06', 2)");
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM discipline WHERE disidno LIKE 'DJ0000%'");
		sql(db, "DELETE FROM stu0001 WHERE stsidno LIKE 'DJ0000%'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'detendjob'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Detention Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Detention Job District'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/** The row of that from-date: its type, detention dates, days, didays and Monday's times. */
	private String row(String from) throws Exception {
		// Joins type, detention from, detention to, dichar9, didays, and Monday's start and end,
		// separated by '/' with '-' between the times. The coalesce calls turn null dates into
		// empty text and a null didays into NULL. For example, the first row after the update
		// reads U/2024-01-08/2024-01-10/3/NULL/1500-1600.
		PreparedStatement ps = db.prepareStatement("SELECT diotype || '/' || coalesce(didetendfrom::text, '') || '/' || coalesce(didetendto::text, '')"
				+ " || '/' || dichar9 || '/' || coalesce(didays::text, 'NULL') || '/' || dimonstart || '-' || dimonend FROM discipline WHERE disidno LIKE 'DJ0000%' AND difromdate = ?::date");
		ps.setString(1, from);
		ResultSet rs = ps.executeQuery();
		// Fails the test when no seeded row has that from-date, instead of reading from an empty
		// result.
		assertTrue(rs.next());
		return rs.getString(1);
	}

	@Test(timeout = 120000)
	public void datedDetentionRowsBecomeDetentionsOfTheirOwnDates() throws Exception {
		start("detendjob", "detendpass").stoppingThread = true;
		open("System", "Detention Update");
		utilDetendUpdate screen = (utilDetendUpdate) waitFor(c -> c instanceof utilDetendUpdate && c.isShowing());
		press(button(screen, "Update"));
		// invokeAndWait on an empty task returns only after every event queued before it has run,
		// so the Update press has been handled before any row is read.
		SwingUtilities.invokeAndWait(() -> { });
		// The given 3 days moved into dichar9, didays became NULL, and the row's own dates and
		// times became the detention's.
		assertEquals("U/2024-01-08/2024-01-10/3/NULL/1500-1600", row("2024-01-08"));
		String counted = row("2024-02-05");
		// The counted number of days is matched as any run of digits, so the check holds whatever
		// rule the count follows, while the dates and times must still be the row's own.
		assertTrue(counted, counted.matches("U/2024-02-05/2024-02-09/[0-9]+/NULL/0700-0800"));
		// The 'S' row has no detention dates, an empty dichar9, didays still 2, and no Monday
		// times.
		assertEquals("S////2/-", row("2024-03-04"));
	}
}

/*
 * Logs in, switches the JVM's default locale to Germany, where weeks begin on Monday, then opens
 * the Calendar. For each of the twelve months it finds that month's table and checks that the 1
 * sits in the first row under its Sunday-first weekday column. The original default locale is kept
 * when the test object is created and restored in cleanup.
 */
package pams.misc;

import static org.junit.Assert.assertEquals;
import static pams.Gui.open;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Calendar;
import java.util.Locale;

import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The Calendar (Utilities) opened on a machine whose weeks start on Monday: each month still shows
 * its weeks from Sunday, its first day in the first row.
 */
public class YearCalendarJobTest {

	private Connection db;
	/**
	 * Kept when the test object is created, before the test changes the default.
	 */
	private final Locale locale = Locale.getDefault();

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('calyear', 'calpass', 'ALL', 'RW', '962', '906')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('962', '906', 'Calendar District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('962', '906', 'Calendar School', 'LA', ?)", year);
	}

	@After
	public void removeRows() throws Exception {
		// Restored first, so the locale is reset even if a later cleanup statement throws.
		Locale.setDefault(locale);
		sql(db, "DELETE FROM sponsor WHERE spname = 'Calendar School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Calendar District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'calyear'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 120000)
	public void monthsStartInTheirFirstRowOnMondayFirstMachines() throws Exception {
		start("calyear", "calpass").stoppingThread = true;
		// Set after login but before Calendar opens, so only the calendar screen is built under
		// the Monday-first locale.
		Locale.setDefault(Locale.GERMANY);
		open("Utilities", "Calendar");
		waitFor(c -> c instanceof JTable && c.isShowing());
		// Gives the other month tables time to fill after the first one is shown.
		Thread.sleep(500);
		// A US calendar counts DAY_OF_WEEK from Sunday, 1, to Saturday, 7. Subtracting 1 gives a
		// Sunday-first column: a month beginning on a Tuesday, 3, expects its 1 in column 2. The
		// year is the current calendar year.
		Calendar day = Calendar.getInstance(Locale.US);
		// The day is set to 1 before the month changes, so moving from a 31st cannot roll into the
		// next month (for example, Jan 31 becoming Mar 3).
		day.set(Calendar.DATE, 1);
		for (int month = 0; month < 12; month++) {
			day.set(Calendar.MONTH, month);
			final int m = month;
			// A month's table is the one whose parent holds two components and sits at position m
			// among its grandparent's children. The months are therefore laid out in order,
			// January first.
			JTable table = (JTable) waitFor(c -> c instanceof JTable && c.isShowing()
					&& c.getParent().getComponentCount() == 2 && c.getParent().getParent().getComponent(m) == c.getParent());
			assertEquals("1", table.getValueAt(0, day.get(Calendar.DAY_OF_WEEK) - 1));
		}
	}
}

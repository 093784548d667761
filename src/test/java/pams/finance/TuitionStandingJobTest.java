/*
 * Runs the Tuition Standing report through its menu entry and setup box, then waits for the
 * account's status. The @Before saves FundsManagement4.doc, clears old rows, and inserts a login,
 * district, school and one plan A ledger row. The test picks the last listed year, sets the start
 * date 120 days back, and reads column 6 of the row marked Remaining. The @After puts the saved
 * file back, or deletes it if there was none.
 */
package pams.finance;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.field;
import static pams.Gui.find;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.pick;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Choice;
import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Tuition Standing (Finance): a school year without a calendar row leaves the report's end date at
 * today, and the report of an account whose plan A balance is still open after four months marks
 * it past due.
 */
public class TuitionStandingJobTest {

	private static final String DST = "T7", SCH = "T71", SETTINGS = "FundsManagement4.doc";
	private Connection db;
	private byte[] settings;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		File saved = new File(SETTINGS);
		// null records that no settings file existed, which tells removeRows to delete any file
		// the run creates.
		settings = saved.exists() ? Files.readAllBytes(saved.toPath()) : null;
		// Called first to clear leftovers of an aborted run; at this point it writes back the
		// bytes just read, so the file is unchanged.
		removeRows();
		String year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('tuitjob', 'tuitpass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Tuition District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Tuition School', 'LA', ?)", SCH, DST, year);
		// A 1000.00 contract on plan A, with 400.00 paid five days after the fiscal start.
		sql(db, "INSERT INTO gledger (gldistrict, glschool, glttype, glaccount, glacctdesc, glbudget, glchar0, glpaydate, glfundbal, glckno) "
				+ "VALUES (?, ?, '30', ?::numeric, 'Pupil Ann', ?::numeric, 'A', ?::date, ?::numeric, '101')",
				DST, SCH, "7001", "1000.00", daysAgo(115), "400.00");
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM adminpass WHERE aduser = 'tuitjob'");
		sql(db, "DELETE FROM weboptions WHERE wologin = 'tuitjob'");
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM gledger WHERE gldistrict = ?", DST);
		for (Window w : Window.getWindows())
			w.dispose();
		if (settings != null)
			Files.write(new File(SETTINGS).toPath(), settings);
		else
			new File(SETTINGS).delete();
	}

	@Test(timeout = 180000)
	public void yearWithoutCalendarStillAgesTheBalance() throws Exception {
		start("tuitjob", "tuitpass").stoppingThread = true;
		open("Finance", "Tuition Standing");
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Setup Box".equals(((JDialog) c).getTitle()));
		Choice year = (Choice) find(setup, c -> c instanceof Choice);
		pick(year, year.getItem(year.getItemCount() - 1)); // a year the calendar does not hold
		// The payment is 115 days ago, so the start date lies 5 days before it. The 600.00 left of
		// the 1000.00 contract is then about four months old.
		SwingUtilities.invokeAndWait(() -> field(setup, "START DATE:").setText(daysAgo(120)));
		press(button(setup, "    OK     "));

		fiTuitionStanding report = (fiTuitionStanding) waitFor(c -> c instanceof fiTuitionStanding && c.isShowing());
		String status = null;
		// Polls up to 300 times at 100 ms, about 30 seconds. A showing option pane ends the test
		// at once with its message. If no Remaining row is ever found, status stays null and the
		// assert fails.
		for (int i = 0; i < 300 && status == null; i++) {
			Component error = find(report, c -> c instanceof JOptionPane && c.isShowing());
			if (error != null)
				throw new AssertionError(((JOptionPane) error).getMessage());
			JTable table = (JTable) get(report, "myTable");
			for (int r = 0; r < table.getRowCount(); r++)
				if ("Remaining".equals(table.getValueAt(r, 3)))
					status = table.getValueAt(r, 6).toString();
			Thread.sleep(100);
		}
		assertEquals("PAST DUE", status);
	}

	/**
	 * Counts back on the local calendar, so month and year ends are crossed correctly, and returns
	 * the yyyy-MM-dd form given to both the ::date cast and the START DATE field.
	 */
	private static String daysAgo(int days) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, -days);
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}
}

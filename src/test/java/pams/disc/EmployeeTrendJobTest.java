/*
 * Seeds a login, then opens Employee Trend, picks the last school year in the setup list and
 * inserts a student for that year with one referral on 2024-03-05. With a March 1 to April 30
 * range, the test waits for the summary table to fill and checks March's row: its label and counts
 * of 0 white and 1 black.
 */
package pams.disc;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.field;
import static pams.Gui.find;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Choice;
import java.awt.Component;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * Employee Trend (Discipline) over two months in which only a black student was referred, in the
 * first: the month's row of the summary counts the student under Black, with the month's label.
 */
public class EmployeeTrendJobTest {

	private final Connection db;

	public EmployeeTrendJobTest() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM discipline WHERE didistrict = '956'");
		sql(db, "DELETE FROM stu0001 WHERE stdistrict = '956'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'disctrend'");
		sql(db, "DELETE FROM weboptions WHERE wologin = 'disctrend'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void monthWithOnlyABlackStudentCountsHim() throws Exception {
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('disctrend', 'trendpass', 'ALL', 'RW', '561', '956')");
		start("disctrend", "trendpass").stoppingThread = true;
		open("Discipline", "Employee Trend");
		Component ok = button("Ok", "Setup Box");
		Window setup = SwingUtilities.getWindowAncestor(ok);
		// a school year of the list, whose first entry is blank
		Choice years = (Choice) find(setup, c -> c instanceof Choice && ((Choice) c).getItemCount() > 1);
		SwingUtilities.invokeAndWait(() -> years.select(years.getItemCount() - 1));
		// The student row is inserted only after a year is chosen, since it carries that year.
		String year = years.getSelectedItem();
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade, stethnic)"
				+ " VALUES ('956000001', ?, '956', '561', 'Trend', 'Tom', '05', '1')", year);
		sql(db, "INSERT INTO discipline (didistrict, dischool, disidno, direfno, dirdate, digrade, diicode1)"
				+ " VALUES ('956', '561', '956000001', '1', '2024-03-05', '05', '01')");
		SwingUtilities.invokeAndWait(() -> {
			// The labels are matched with their spaces as shown; this setup takes dates as
			// MM/dd/yyyy.
			field(setup, "DATE FROM:     ").setText("03/01/2024");
			field(setup, "  TO:   ").setText("04/30/2024");
		});
		press(ok);
		discEmployTrend screen = (discEmployTrend) waitFor(c -> c instanceof discEmployTrend);
		// Polls up to 300 times at 100 ms, about 30 seconds, until the first row exists and its
		// first cell is not empty.
		for (int i = 0; i < 300 && (screen.myTable.getRowCount() == 0 || "".equals(screen.myTable.getValueAt(0, 0))); i++)
			Thread.sleep(100);
		JTable summary = screen.myTable;
		// March and April each get a row even though only March has a referral.
		assertEquals("rows of the months", 2, summary.getRowCount());
		assertEquals("March's label", "03-01-24", summary.getValueAt(0, 1));
		// Counts come back as strings: column 2 is white, column 3 black.
		assertEquals("white", "0", summary.getValueAt(0, 2));
		assertEquals("black", "1", summary.getValueAt(0, 3));
	}
}

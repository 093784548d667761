/*
 * Seeds one grade-05 student at school '001', opens Count Summary and accepts both setup dialogs
 * unchanged with OK. It then expects 1 under the column "5" in the school's row of the counts
 * table. The dialogs and the table are matched by identity against the screen's fields setupDial,
 * setupDial2 and memberTable, so only this screen's components are used.
 */
package pams.stumaster;

import static org.junit.Assert.assertEquals;
import static pams.Gui.find;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Container;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The Count Summary (Student Master, Student Counts) run with both setup dialogs left as they
 * open: the school's row counts its enrolled student in the student's grade.
 */
public class CountSummaryJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('countjob', 'countpass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Count Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Count Job School', 'LA', ?)", year);
		// stgrade '05' is expected under the column whose identifier is "5", looked up by name
		// below.
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade)"
				+ " VALUES ('CJ0001', ?, '001', '001', 'Counter', 'Cora', '05')", year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM stu0001 WHERE stsidno = 'CJ0001'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Count Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Count Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'countjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void withNoCriteriaTheSchoolCountsItsStudent() throws Exception {
		start("countjob", "countpass").stoppingThread = true;
		open("Student Master", "Student Counts", "Count Summary");
		// The screen instance is kept so later waits can compare components against its named
		// fields.
		stGenericCounts screen = (stGenericCounts) waitFor(c -> c instanceof stGenericCounts && c.isShowing());

		JDialog setup = (JDialog) waitFor(c -> c == get(screen, "setupDial") && c.isShowing());
		// setupDial is accepted first; setupDial2 is awaited only after that press.
		press(ok(setup));
		JDialog detail = (JDialog) waitFor(c -> c == get(screen, "setupDial2") && c.isShowing());
		press(ok(detail));

		// Holds once memberTable has a row for school 001, and the count is read from that same
		// row.
		JTable counts = (JTable) waitFor(c -> c == get(screen, "memberTable") && row((JTable) c) >= 0);
		// getColumnIndex throws IllegalArgumentException if no column has the identifier "5".
		int grade5 = counts.getColumnModel().getColumnIndex("5");
		// Compared as trimmed text, so the cell value's type and any padding do not matter.
		assertEquals("1", String.valueOf(counts.getValueAt(row(counts), grade5)).trim());
	}

	/** The row of the test school. */
	private static int row(JTable t) {
		// Column 1 holds the school code; returns the first matching row, or -1, which the wait
		// treats as not ready.
		for (int i = 0; i < t.getRowCount(); i++)
			if ("001".equals(String.valueOf(t.getValueAt(i, 1)).trim()))
				return i;
		return -1;
	}

	private static AbstractButton ok(Container root) {
		// Returns the first button under root whose trimmed text is OK.
		return (AbstractButton) find(root, c -> c instanceof AbstractButton && "OK".equals(((AbstractButton) c).getText().trim()));
	}
}

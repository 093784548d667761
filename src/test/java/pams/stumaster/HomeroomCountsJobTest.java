/*
 * Checks the Homeroom Counts By Grade run by a user of school 700 with the setup left as it opens.
 * addRows inserts a login, a district and three sponsor rows, for schools 001, 002 and 700. Each
 * test inserts its own students through student before calling run. run opens the screen, presses
 * Ok and returns stusTbl once school 001's total row appears. total finds a school's total row and
 * reads its TOT column. removeRows deletes every student whose id matches HC000_.
 */
package pams.stumaster;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JDialog;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The Homeroom Counts By Grade (Student Master, Student Counts) run by the district office with
 * its setup left as it opens, for all schools: each homeroom's count per grade and each school's
 * total row.
 */
public class HomeroomCountsJobTest {

	private Connection db;
	private String year;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		year = new pams.misc.GetCurrYear(db).getYear();
		// The login and the sysfile row both use school 700.
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('hrcjob', 'hrcpass', 'ALL', 'RW', '700', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('700', '001', 'Counts Job District', ?, 'LA')", year);
		// The three sponsor rows share one name, so a single DELETE in removeRows removes them
		// all.
		for (String school : new String[] { "001", "002", "700" })
			sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, '001', 'Counts Job School', 'LA', ?)", school, year);
	}

	@After
	public void removeRows() throws Exception {
		// 'HC000_' matches HC000 followed by any one character, which covers HC0001 through HC0004
		// from both tests.
		sql(db, "DELETE FROM stu0001 WHERE stsidno LIKE 'HC000_'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Counts Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Counts Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'hrcjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/** The second school has a single row, the last of the query: the first school still gets its total. */
	@Test
	public void eachSchoolHasItsTotal() throws Exception {
		student("HC0001", "001", "H1");
		student("HC0002", "002", "H2");
		JTable table = run();
		// Each school has one student, so each total row reads "1".
		assertEquals("1", total(table, "001"));
		assertEquals("1", total(table, "002"));
	}

	/** Students with no homeroom, one null and one blank, are counted together. */
	@Test
	public void nullAndBlankHomeroomCountTogether() throws Exception {
		student("HC0003", "001", null);
		student("HC0004", "001", "");
		JTable table = run();
		// Row 0 is the homeroom row whose name cell is blank.
		assertEquals("", table.getValueAt(0, 0));
		// Column 9 and the TOT column 2 both read "2": the null and the blank homeroom students
		// counted in one row.
		assertEquals("2", table.getValueAt(0, 9));
		assertEquals("2", table.getValueAt(0, 2));
	}

	private void student(String sidno, String school, String homeroom) throws Exception {
		// Every student is grade 05 of district 001 in the current year. The homeroom is passed as
		// given, null included.
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade, sthomeroom)"
				+ " VALUES (?, ?, '001', ?, 'Counted', 'Cam', '05', ?)", sidno, year, school, homeroom);
	}

	/** Opens the screen and presses Ok in its setup as it opens; returns the table once school 001's total shows. */
	private JTable run() throws Exception {
		start("hrcjob", "hrcpass").stoppingThread = true;
		open("Student Master", "Student Counts", "Homeroom Counts By Grade");
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && ((JDialog) c).getTitle().startsWith("Setup"));
		// The screen is the setup dialog's owner, which gives access to its table.
		stHomeroomLoadCntByGrade screen = (stHomeroomLoadCntByGrade) setup.getOwner();
		press(button(setup, "Ok"));
		// total returns text starting with "no" while school 001's total row is missing, so the
		// wait ends once that row appears.
		return (JTable) waitFor(c -> c == get(screen, "stusTbl") && !total((JTable) c, "001").startsWith("no"));
	}

	/** The TOT of the school's total row. */
	private static String total(JTable t, String school) {
		// Scans for the row with "TOTALS FOR SCHOOL:" in column 0 and the school code in column 1,
		// and returns its column 2. Without such a row it returns the "no total row" text.
		for (int i = 0; i < t.getRowCount(); i++)
			if ("TOTALS FOR SCHOOL:".equals(t.getValueAt(i, 0)) && school.equals(t.getValueAt(i, 1)))
				return String.valueOf(t.getValueAt(i, 2));
		return "no total row for school " + school;
	}
}

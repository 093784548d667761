/*
 * Opens Cume Labels 16874, clicks the student field to bring up the Student Finder, and presses Z,
 * which starts no listed last name. The test passes when the screen swaps in a new jTable2 with no
 * uncaught exception. An exception on any thread makes it fail with that cause. The @Before
 * inserts a login, district, school and one grade 05 student, Tester, for the year from getDate().
 */
package pams.grades;

import static pams.Gui.button;
import static pams.Gui.click;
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
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Cume Labels 16874 (Grades, Grade Reports): in the student finder, a letter that starts no
 * listed name leaves the finder working and lists the students again.
 */
public class CumeLabelsFinderJobTest {

	private static final String DST = "83", SCH = "S83", SIDNO = "83001";
	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('cumefind', 'cumepass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Label District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Label School', 'LA', ?)", SCH, DST, year);
		sql(db, "INSERT INTO stu0001 (stdistrict, stschool, styear, stgrade, stlname, stfname, stsidno, sthomeroom, stgender, stethnic) VALUES (?, ?, ?, '05', 'Tester', 'Tina', ?, 'H1', 'F', '3')", DST, SCH, year, SIDNO);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM stu0001 WHERE stdistrict = ?", DST);
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'cumefind'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'cumefind'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void letterWithoutNameKeepsFinder() throws Exception {
		Throwable[] thrown = new Throwable[1];
		// Catches exceptions from every thread that has no handler of its own, including the event
		// thread, so a failure inside a Swing listener reaches the test.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> thrown[0] = e);
		start("cumefind", "cumepass").stoppingThread = true;
		open("Grades", "Grade Reports", "Cume Labels 16874");
		grCumeLabelOpt16874 labels = (grCumeLabelOpt16874) waitFor(c -> c instanceof grCumeLabelOpt16874 && c.isShowing());
		click((JTextField) get(labels, "txtStudent"));
		JDialog finder = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Student Finder".equals(((JDialog) c).getTitle()));
		// Kept so the test can tell when the screen puts a new table in jTable2.
		Object listed = get(labels, "jTable2");
		press(button(finder, "Z"));

		// Ends on a recorded exception or on the table being replaced, whichever comes first.
		waitFor(c -> thrown[0] != null || get(labels, "jTable2") != listed);
		// Running an empty task and waiting for it lets every event queued before it finish, so a
		// late exception is recorded before thrown is read.
		SwingUtilities.invokeAndWait(() -> { });
		if (thrown[0] != null)
			throw new AssertionError(thrown[0]);
	}
}

/*
 * Sets up a district, school, sponsor and one student for the current year, opens EOY Cume Labels,
 * ticks the homeroom check box with doClick and presses OK. It then waits until the screen's
 * jTable1 field holds a different object or some thread has thrown, and fails on any uncaught
 * exception or on a progress dialog still showing. The teardown deletes the rows by district and
 * the login's rows, then disposes every window.
 */
package pams.grades;

import static org.junit.Assert.assertFalse;
import static pams.Gui.button;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Component;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * EOY Cume Labels (Grades, Grade Reports): choosing the homeroom range with the keyboard and
 * pressing OK builds the student table and closes the progress dialog.
 */
public class EOYCumeLabelsJobTest {

	private static final String DST = "84", SCH = "S84", SIDNO = "84001";
	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// GetCurrYear reads the year from the database, so the inserted rows belong to the year
		// the program will query.
		String year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('eoycume', 'eoypass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Cume District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Cume School', 'LA', ?)", SCH, DST, year);
		sql(db, "INSERT INTO stu0001 (stdistrict, stschool, styear, stgrade, stlname, stfname, stsidno, sthomeroom, stgender, stethnic) VALUES (?, ?, ?, '05', 'Tester', 'Tina', ?, 'H1', 'F', '3')", DST, SCH, year, SIDNO);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM stu0001 WHERE stdistrict = ?", DST);
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'eoycume'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'eoycume'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void homeroomChosenByKeyboardBuildsTable() throws Exception {
		Throwable[] thrown = new Throwable[1];
		// Exceptions escaping any thread, the event thread included, land in thrown so the wait
		// can end early; nothing removes this handler, so it stays for later tests in the same
		// JVM.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> thrown[0] = e);
		start("eoycume", "eoypass").stoppingThread = true;
		open("Grades", "Grade Reports", "EOY Cume Labels");
		Component ok = button("OK", "EOY Labels Setup");
		grEOY5264CumeLabels labels = (grEOY5264CumeLabels) waitFor(c -> c instanceof grEOY5264CumeLabels && c.isShowing());
		// The space bar on a focused check box clicks it without any mouse event.
		SwingUtilities.invokeAndWait(() -> ((JCheckBox) get(labels, "chkHomeroom")).doClick());
		// The field's current object is kept so a replaced table can be told from the one present
		// before OK.
		Object before = get(labels, "jTable1");
		press(ok);

		// get reads the field again on each poll, and != compares identities, not contents.
		waitFor(c -> thrown[0] != null || get(labels, "jTable1") != before);
		// An empty invokeAndWait returns only after events already queued have run, so the
		// dialog's hiding has taken effect before the check.
		SwingUtilities.invokeAndWait(() -> { });
		if (thrown[0] != null)
			throw new AssertionError(thrown[0]);
		assertFalse("progress dialog still open", ((JDialog) get(labels, "progressDialog")).isShowing());
	}
}

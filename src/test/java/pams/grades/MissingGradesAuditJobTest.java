/*
 * Runs the Missing Grades Audit for a school that has no classes in the current year. The test
 * ticks nineBox, confirms the dialog that the box brings up, and presses Ok on the audit. It then
 * waits until a showing dialog holds the label that says no teachers were found, or until an
 * exception is recorded. Setup adds only a login, a district row and a school row, so the teacher
 * range is empty.
 */
package pams.grades;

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
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The Missing Grades Audit (Grades, Grade Audits) of a school that has no classes in the year: its
 * teacher range is empty, and Ok tells the user so.
 */
public class MissingGradesAuditJobTest {

	private static final String DST = "T6", SCH = "S61";
	/**
	 * The message text is matched exactly, so a change in wording on the screen fails this test.
	 */
	private static final String NO_TEACHERS = "No Teachers Found For The Selected Year And School";
	private Connection db;

	@Before
	public void addRows() throws Exception {
		// pams.test.url overrides the local PostgreSQL URL the tests use by default.
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('mgajob', 'mgapass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Audit District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Audit School', 'LA', ?)", SCH, DST, year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'mgajob'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'mgajob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void okWithoutTeachersSaysSo() throws Exception {
		Throwable[] thrown = new Throwable[1];
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> thrown[0] = e);
		start("mgajob", "mgapass").stoppingThread = true;
		open("Grades", "Grade Audits", "Missing Grades Audit");
		// The Ok button is located in the window titled Missing Grades Audit before the screen is
		// looked up, and it is pressed only after the marking period dialog has been answered.
		Component ok = button("Ok", "Missing Grades Audit");
		grMissGradeAudit audit = (grMissGradeAudit) waitFor(c -> c instanceof grMissGradeAudit && c.isShowing());
		// Ticking nineBox shows markPrdDialg, which must be closed with its own Ok before the
		// audit's Ok is pressed.
		press((JCheckBox) get(audit, "nineBox"));
		press(button((JDialog) waitFor(c -> c == get(audit, "markPrdDialg") && c.isShowing()), "Ok"));
		press(ok);

		// The label must sit in a showing JDialog, so a label with the same text elsewhere does
		// not count.
		waitFor(c -> thrown[0] != null || c instanceof JLabel && NO_TEACHERS.equals(((JLabel) c).getText())
				&& SwingUtilities.getWindowAncestor(c) instanceof JDialog && SwingUtilities.getWindowAncestor(c).isShowing());
		if (thrown[0] != null)
			throw new AssertionError(thrown[0]);
	}
}

/*
 * Inserts a resource row whose grade is the letter K for a test school, opens the Grade Sheet,
 * picks "1" in the grdprd28C list and presses Print in the setup dialog. The test passes once a
 * dialog titled "SQL Exception!" shows, fails if any thread throws first, and ends on the timeout
 * if neither happens. The teardown deletes the rows by district and the login's rows, then
 * disposes every window.
 */
package pams.grades;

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

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The Grade Sheet (Grades, Grade Reports) of a school whose kindergarten class has the grade "K":
 * the class query cannot read that grade as a number, and Print says so instead of leaving the
 * wait message up.
 */
public class GradeSheetJobTest {

	/**
	 * District T6 is also used by GradebookAverageTest, and both tests delete by district, so the
	 * two must not run at the same time.
	 */
	private static final String DST = "T6", SCH = "164";
	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('gsjob', 'gspass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Sheet District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Sheet School', 'LA', ?)", SCH, DST, year);
		sql(db, "INSERT INTO resource (reyear, redistrict, reschool, reteacher, reperiod, reroom, recourse, regrade, resection)"
				+ " VALUES (?, ?, ?, 'TEACHER K', '01', '101', 'KINDERGARTEN', 'K', 'K101')", year, DST, SCH);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM resource WHERE redistrict = ?", DST);
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'gsjob'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'gsjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void aClassQueryThatFailsIsReported() throws Exception {
		Throwable[] thrown = new Throwable[1];
		// Exceptions from any thread land in thrown, so the wait below can end on them.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> thrown[0] = e);
		start("gsjob", "gspass").stoppingThread = true;
		open("Grades", "Grade Reports", "Grade Sheet");
		grGradeSheet sheet = (grGradeSheet) waitFor(c -> c instanceof grGradeSheet && c.isShowing());
		// Waiting for the setup dialog by its title makes sure Print is pressed there and not in
		// another window.
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Grade Sheet Setup Options".equals(((JDialog) c).getTitle()));
		// The selection is set on the event thread, directly in the combo box's model.
		SwingUtilities.invokeAndWait(() -> ((JComboBox) get(sheet, "grdprd28C")).setSelectedItem("1"));
		press(button(setup, "Print"));

		waitFor(c -> thrown[0] != null || c instanceof JDialog && c.isShowing() && "SQL Exception!".equals(((JDialog) c).getTitle()));
		if (thrown[0] != null)
			throw new AssertionError(thrown[0]);
	}
}

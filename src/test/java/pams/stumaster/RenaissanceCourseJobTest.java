/*
 * Runs the Course export of the Renaissance Learning screen for a district office user at school
 * 700 and waits for the course of school 001 to be listed. The setup adds the login and its
 * district row, school rows for 001 and 700, and one course of school 001. The tick helper sets
 * the checkbox column of the setup tables before Ok and the verification answer. The teardown
 * removes the rows and disposes every window.
 */
package pams.stumaster;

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
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A Course export of Renaissance Learning (Student Master, Student Exports) with just school 700
 * chosen, as its note advises for a district course catalog, lists a school's own course too.
 */
public class RenaissanceCourseJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getYear();
		// The user sits at school 700 of district 001.
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('renjob', 'renpass', 'ALL', 'RW', '700', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('700', '001', 'Renaissance Job District', ?, 'LA')", year);
		// The two school rows share the prefix "Renaissance Job ", so the LIKE delete in
		// removeRows removes both.
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Renaissance Job School', 'LA', ?)", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('700', '001', 'Renaissance Job Office', 'LA', ?)", year);
		// A course of school 001 with a starting grade of 9. It is expected to be shown as
		// "RENJOBALG 09", its local code and a two-digit grade.
		sql(db, "INSERT INTO courses (coyear, codistrict, coschool, cocorlocal, cocorcode, cogdfrom) VALUES (?, '001', '001', 'RENJOBALG', '160301', 9)", year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM courses WHERE cocorlocal = 'RENJOBALG'");
		sql(db, "DELETE FROM sponsor WHERE spname LIKE 'Renaissance Job %'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Renaissance Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'renjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/** Ticks the row whose second column holds that text, and only that row. */
	private static void tick(JTable table, String text) throws Exception {
		// Runs on the event thread and waits. Every model row gets a boolean in column 0: true
		// where the trimmed text of column 1 equals the given text, false elsewhere, so any ticks
		// set earlier are cleared. A null in column 1 would throw on toString.
		SwingUtilities.invokeAndWait(() -> {
			for (int r = 0; r < table.getRowCount(); r++)
				table.getModel().setValueAt(text.equals(table.getModel().getValueAt(r, 1).toString().trim()), r, 0);
		});
	}

	@Test
	public void courseOfASchoolIsListedWithJustSchool700() throws Exception {
		start("renjob", "renpass").stoppingThread = true;
		open("Student Master", "Student Exports", "Renaissance Learning");
		// The setup dialog is found by its title prefix, and its owner is the export screen.
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing()
				&& ((JDialog) c).getTitle().startsWith("Renaissance Learning Data Interface"));
		stRenaissanceLearnMgmtDataInterface screen = (stRenaissanceLearnMgmtDataInterface) setup.getOwner();
		// Ticks only the Course file and only school 700, not school 001, which owns the course.
		tick((JTable) get(screen, "fileselTable"), "Course");
		tick((JTable) get(screen, "schselTable"), "700");
		press(button(setup, "Ok"));
		// Answers Yes to the verification question that follows Ok.
		press(button("Yes", "Continue Verification"));

		// There is no assert. The test relies on this wait seeing myTable with exactly one row
		// whose column 1 reads "RENJOBALG 09".
		waitFor(c -> c == get(screen, "myTable") && ((JTable) c).getRowCount() == 1
				&& "RENJOBALG 09".equals(((JTable) c).getValueAt(0, 1)));
	}
}

/*
 * Seeds two course names, DNENG1 and DNMAT1, each once with an empty cocomm and once with 'O', all
 * in grade 10 with credit 1, so each pair shares name, grade and credit. The test runs the
 * Duplicate Courses By Name utility and answers its help notice, its OK and the delete
 * confirmation. It then waits for the closing message and reads the rows that remain, joined into
 * one string.
 */
package pams.sched;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.misc.GetCurrYear;

/**
 * Duplicate Courses By Name (Scheduling Utilities): OK deletes, in one run, every obsolete course
 * that repeats the name, grade and credit of the course before it, not only the first one.
 */
public class DuplicateCoursesByNameJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('dupnamejob', 'dupnamepass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Dup Name District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Dup Name School', 'LA', ?)", year);
		// two courses, each kept once and repeated once as obsolete
		for (String name : new String[] { "DNENG1", "DNMAT1" }) {
			// The kept row goes in before its 'O' twin of the same name.
			sql(db, "INSERT INTO courses (cocorlocal, cogdfrom, cocredit, cocomm, codistrict) VALUES (?, 10, 1, '', '001')", name);
			sql(db, "INSERT INTO courses (cocorlocal, cogdfrom, cocredit, cocomm, codistrict) VALUES (?, 10, 1, 'O', '001')", name);
		}
	}

	@After
	public void removeRows() throws Exception {
		// Courses are deleted by name alone, so any rows the run left behind go too.
		sql(db, "DELETE FROM courses WHERE cocorlocal IN ('DNENG1', 'DNMAT1')");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Dup Name School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Dup Name District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'dupnamejob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 120000)
	public void everyObsoleteDuplicateIsDeleted() throws Exception {
		start("dupnamejob", "dupnamepass").stoppingThread = true;
		open("Scheduling", "Scheduling Utilities", "Duplicate Courses By Name");
		// the help notice first
		press(waitFor(c -> c instanceof AbstractButton && "CLOSE".equals(((AbstractButton) c).getText()) && c.isShowing()));
		scDelDupCoursesByNameGd screen = (scDelDupCoursesByNameGd) waitFor(c -> c instanceof scDelDupCoursesByNameGd && c.isShowing());
		press(button(screen, "OK"));
		press(button("OK", "Delete Confirmation"));
		// Waits for either the count message or the failure message. The (?s) flag lets .* cross
		// line breaks in a message of several lines, and accepting the failure text means a failed
		// run reaches the assert instead of the timeout.
		waitFor(c -> c instanceof JOptionPane && c.isShowing() && String.valueOf(((JOptionPane) c).getMessage()).matches("(?s)(Number of course|Unable to complete).*"));
		// string_agg orders the rows by name. With both duplicates gone the result is exactly
		// "DNENG1/,DNMAT1/", because an empty cocomm leaves nothing after the slash. A surviving
		// 'O' row would add "DNENG1/O".
		ResultSet rs = db.createStatement().executeQuery("SELECT string_agg(cocorlocal || '/' || cocomm, ',' ORDER BY cocorlocal) FROM courses WHERE cocorlocal IN ('DNENG1', 'DNMAT1')");
		rs.next();
		assertEquals("DNENG1/,DNMAT1/", rs.getString(1));
	}
}

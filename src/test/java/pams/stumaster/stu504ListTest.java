/*
 * Checks that the 504 List is opened with the user's rights for that program alone. The login has
 * RW on Student Phone Contact List and NA on 504 List, both under Stu Master; the test waits for
 * the permission label and asserts that no window is the setup dialog.
 */
package pams.stumaster;

import static org.junit.Assert.assertEquals;
import static pams.Gui.open;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JDialog;
import javax.swing.JLabel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The 504 List (Student Master, Student Lists) is opened with the user's rights to the 504 list,
 * not those to another program of Student Master.
 */
public class stu504ListTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// Both rows share a login and category and differ only in adprogram and adlogtype, so the
		// program decides which rights apply.
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adprogram, adlogtype, adschool, addistrict) VALUES "
				+ "('list504', 'list504pass', 'Stu Master', 'Student Phone Contact List', 'RW', '001', '001'), "
				+ "('list504', 'list504pass', 'Stu Master', '504 List', 'NA', '001', '001')");
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM adminpass WHERE aduser = 'list504'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void aUserDeniedThe504ListIsDeniedIt() throws Exception {
		start("list504", "list504pass").stoppingThread = true;
		open("Student Master", "Student Lists", "504 List");
		waitFor(c -> c instanceof JLabel && c.isShowing() && "Permission Denied.".equals(((JLabel) c).getText()));
		// Every window is checked; the assertion fails only for a showing JDialog with the setup's
		// title.
		for (Window w : Window.getWindows())
			assertEquals(false, w instanceof JDialog && w.isShowing() && "504 Student List Setup".equals(((JDialog) w).getTitle()));
	}
}

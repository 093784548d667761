/*
 * Runs the Special Code List for a user of district 001 at school 700, in two tests that share
 * setup() and run(). setup() logs in and opens the screen's setup box, and each test changes one
 * setting before run() presses Ok and waits for the list. The data is three students of school
 * 001: one with a leave code and leave date, one with fail code B and one with fail code P. The
 * teardown also deletes the weboptions rows under the test login.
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
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The Special Code List (Student Master, Student Lists) run by a user of district 001 for all
 * its schools.
 */
public class SpecCodeListJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getYear();
		// The user sits at school 700 while the district and school rows are for school 001.
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('scljob', 'sclpass', 'ALL', 'RW', '700', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Spec List District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Spec List School', 'LA', ?)", year);
		// one student left the district long ago, one was retained for attendance (fail code B), one promoted
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade, stlcode, stldate)"
				+ " VALUES ('SL0001', ?, '001', '001', 'Gone', 'Gail', '05', 'L1', '2000-05-01')", year);
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade, stfcode)"
				+ " VALUES ('SL0002', ?, '001', '001', 'Kept', 'Kim', '05', 'B')", year);
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade, stfcode)"
				+ " VALUES ('SL0003', ?, '001', '001', 'Moved', 'Max', '05', 'P')", year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM stu0001 WHERE stsidno IN ('SL0001', 'SL0002', 'SL0003')");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Spec List School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Spec List District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'scljob'");
		// Clears any weboptions rows under the test login, so the next test starts without them.
		sql(db, "DELETE FROM weboptions WHERE wologin = 'scljob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/** Listing not only active students also lists the student who left. */
	@Test
	public void inactiveStudentsAreListedWhenAskedFor() throws Exception {
		JDialog setup = setup();
		// Pressing NO before Ok is what lists more than active students. All three students are
		// then expected.
		press(button(setup, "NO"));
		JTable list = run(setup);
		assertEquals(3, list.getRowCount());
	}

	/** A fail code typed in the second code box lists only the students with that code. */
	@Test
	public void failCodeInSecondBoxFiltersTheList() throws Exception {
		JDialog setup = setup();
		stSpecCodeList screen = (stSpecCodeList) setup.getOwner();
		// The code goes into the text field named two on the event thread, before run() presses
		// Ok.
		SwingUtilities.invokeAndWait(() -> ((JTextField) get(screen, "two")).setText("B"));
		JTable list = run(setup);
		assertEquals(1, list.getRowCount());
		// Column 3 holds the student id. Only the student with fail code B is expected, not the
		// one with P.
		assertEquals("SL0002", String.valueOf(list.getValueAt(0, 3)).trim());
	}

	private JDialog setup() throws Exception {
		// Each test logs in and opens the screen anew, because removeRows disposed the windows of
		// the previous test.
		start("scljob", "sclpass").stoppingThread = true;
		open("Student Master", "Student Lists", "Special Code List");
		// The setup dialog is matched by its exact title, and its owner is the list screen.
		return (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Setup Box".equals(((JDialog) c).getTitle()));
	}

	/** Presses Ok and returns the list once it shows a student. */
	private static JTable run(JDialog setup) throws Exception {
		stSpecCodeList screen = (stSpecCodeList) setup.getOwner();
		press(button(setup, "Ok"));
		// The wait ends once myTable has a row whose column 3 starts with "SL", one of the test
		// students.
		return (JTable) waitFor(c -> c == get(screen, "myTable") && ((JTable) c).getRowCount() > 0
				&& String.valueOf(((JTable) c).getValueAt(0, 3)).startsWith("SL"));
	}
}

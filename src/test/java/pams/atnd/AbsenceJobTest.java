/*
 * Drives the Attendance Records screen through the shared Gui helpers against a live database:
 * each test inserts its own login, student and calendar rows under district T8, logs in with
 * start, opens the screen from the menu and acts on it inside event-thread tasks. The first test
 * saves an absence, clears the form, finds the record again and then checks the day counts of
 * atDetermineDaysPresent against the calendar rows. The second checks that a read-only login saves
 * nothing, and the third counts days with no calendar at all. removeRows deletes what the tests
 * inserted and disposes every window after each test.
 */
package pams.atnd;

import static pams.Gui.button;
import static pams.Gui.field;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.start;
import static pams.Gui.waitFor;
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import pams.Master;

/**
 * A student's daily absence entered in Attendance Records (opened from the Attendance menu), saved,
 * found again by student ID and date, and counted by the days present (school days less days missed).
 */
public class AbsenceJobTest {

	private final Connection db;

	public AbsenceJobTest() throws Exception {
		// JUnit builds a new instance for each test, so each test gets its own connection, which
		// removeRows closes; the URL can be changed with the pams.test.url system property.
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
	}

	@After
	public void removeRows() throws Exception {
		// One execute carries four statements separated by semicolons; the calendar delete is
		// keyed on district only, so it also removes the school 700 row the first test adds.
		db.createStatement().execute("DELETE FROM adminpass WHERE aduser = 'atndjob'; DELETE FROM attendance WHERE atdistrict = 'T8';"
				+ " DELETE FROM stu0001 WHERE stdistrict = 'T8'; DELETE FROM calendar WHERE cldistrict = 'T8'");
		db.close();
		// Disposing every window keeps screens and dialogs of one test from being found by the
		// waits of the next.
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void absenceIsSavedFoundAndCounted() throws Exception {
		db.createStatement().execute("INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict)"
				+ " VALUES ('atndjob', 'atndpass', 'ALL', 'RW', '001', 'T8')");
		db.createStatement().execute("INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade)"
				+ " VALUES ('AJ0001', '0809', 'T8', '001', 'Doe', 'Jane', '05')");
		// the school days: Monday 09/01/2008 to Friday 09/12/2008, ten weekdays
		db.createStatement().execute("INSERT INTO calendar (clyear, cldistrict, clschool, cltype, clstart, clend, clgr5)"
				+ " VALUES ('0809', 'T8', '001', '10', '2008-09-01', '2008-09-12', 'Y')");

		Master m = start("atndjob", "atndpass");
		m.stoppingThread = true;

		open("Attendance", "Attendance Records");
		// The screen is found as the showing Atnd component rather than being returned by open.
		Container screen = (Container) waitFor(c -> c instanceof Atnd && c.isShowing());

		// the name is typed in the Student Name dialog the name box opens
		SwingUtilities.invokeAndWait(() -> {
			Component name = field(screen, "Student Name");
			name.dispatchEvent(new FocusEvent(name, FocusEvent.FOCUS_GAINED));
		});
		Container names = (Container) waitFor(c -> c instanceof javax.swing.JDialog && c.isShowing()
				&& "Student Name".equals(((javax.swing.JDialog) c).getTitle()));
		// All typing and both clicks run in one event-thread task, so the form is filled and saved
		// before Clear empties it.
		SwingUtilities.invokeAndWait(() -> {
			field(names, "Last Name").setText("Doe");
			field(names, "First Name").setText("Jane");
			field(screen, "Record Date").setText("09/03/2008");
			field(screen, "Student ID").setText("AJ0001");
			field(screen, "Check-Out Code").setText("A");
			field(screen, "Check-Out Excuse").setText("U");
			field(screen, "Check-Out Reason").setText("Sick");
			button(screen, "Save").doClick();
			button(screen, "Clear").doClick();
		});
		// An empty reason shows Clear worked, so the values checked after Find 2 can only come
		// from the saved row.
		assertEquals("", field(screen, "Check-Out Reason").getText());

		SwingUtilities.invokeAndWait(() -> {
			field(screen, "Student ID").setText("AJ0001");
			field(screen, "Record Date").setText("09/03/2008");
			button(screen, "Find 2").doClick();
		});
		assertEquals("Sick", field(screen, "Check-Out Reason").getText());
		assertEquals("A", field(screen, "Check-Out Code").getText());
		assertEquals("U", field(screen, "Check-Out Excuse").getText());
		// District and school were never typed; they come back with the found record.
		assertEquals("T8", field(screen, "District").getText());
		assertEquals("001", field(screen, "School").getText());
		// the name agrees with the student master (a blank suffix leaves a second space)
		assertEquals("Doe Jane", field(screen, "Student Name").getText().replaceAll(" +", " "));

		// ten school days, one of them missed
		atDetermineDaysPresent days = new atDetermineDaysPresent(m);
		// getEnrollData is called once here; the second getDays below reuses the same object
		// without calling it again.
		days.getEnrollData("T8", "001", "0809", "AJ0001");
		int[] counted = days.getDays("T8", "001", "0809", "AJ0001");
		// Index 0 is school days, 1 days missed and 2 days present: ten weekdays less the one
		// absence on 09/03 gives 9.
		assertEquals(10, counted[0]);
		assertEquals(1, counted[1]);
		assertEquals(9, counted[2]);

		// a Saturday made a school day by a district-level row (type 60) counts too
		db.createStatement().execute("INSERT INTO calendar (clyear, cldistrict, clschool, cltype, clstart, clend)"
				+ " VALUES ('0809', 'T8', '700', '60', '2008-09-06', '2008-09-06')");
		// With the Saturday 09/06 row, school days become 10 + 1 = 11 and days present 11 - 1 =
		// 10.
		counted = days.getDays("T8", "001", "0809", "AJ0001");
		assertEquals(11, counted[0]);
		assertEquals(10, counted[2]);
	}

	@Test
	public void readOnlyUserSavesNoAbsence() throws Exception {
		// Same login as the first test but with log type RO.
		db.createStatement().execute("INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict)"
				+ " VALUES ('atndjob', 'atndpass', 'ALL', 'RO', '001', 'T8')");
		start("atndjob", "atndpass").stoppingThread = true;
		open("Attendance", "Attendance Records");
		Container screen = (Container) waitFor(c -> c instanceof Atnd && c.isShowing());
		// the refusal is a modal message, so Save is pressed without waiting
		SwingUtilities.invokeAndWait(() -> {
			field(screen, "Record Date").setText("09/03/2008");
			field(screen, "Student ID").setText("AJ0002");
			field(screen, "Check-Out Code").setText("A");
		});
		press(button(screen, "Save"));
		waitFor(c -> c instanceof JDialog && c.isShowing() && "PERMISSIONS BLOCK".equals(((JDialog) c).getTitle()));
		// Zero attendance rows in T8 after the refusal shows the Save wrote nothing.
		ResultSet rs = db.createStatement().executeQuery("SELECT count(*) FROM attendance WHERE atdistrict = 'T8'");
		rs.next();
		assertEquals(0, rs.getInt(1));
	}

	@Test
	public void noCalendarCountsNoDays() throws Exception {
		db.createStatement().execute("INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict)"
				+ " VALUES ('atndjob', 'atndpass', 'ALL', 'RW', '001', 'T8')");
		Master m = start("atndjob", "atndpass");
		m.stoppingThread = true;
		// district T8 has no school days (type 10 rows) in 0809
		assertEquals(0, new atDetermineDaysPresent(m).getTotalDays("T8", "001", "0809"));
	}
}

/*
 * Drives the running application through its Swing screens against a PostgreSQL database. It seeds
 * a login, a system file row and a student for district D8, enters an absence on Attendance
 * Records, then runs the Daily Absences detail report and checks the single row it shows. Each
 * screen step runs on the event thread through invokeAndWait, and each new window is awaited with
 * waitFor before it is touched. Afterwards the D8 rows of every table the run writes to are
 * deleted and all windows are disposed, so one run leaves nothing for the next.
 */
package pams.atnd;

import static pams.Gui.button;
import static pams.Gui.field;
import static pams.Gui.find;
import static pams.Gui.open;
import static pams.Gui.start;
import static pams.Gui.waitFor;
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import pams.Master;

/**
 * A daily absence entered in Attendance Records comes out in the detail report of Daily Absences
 * (Attendance menu) for its date span: the student's name, ID, date, check-out code and reason.
 */
public class DailyAbsenceReportJobTest {

	/**
	 * JUnit 4 makes a new instance for each test method, so each test gets its own connection,
	 * which removeRows closes.
	 */
	private final Connection db;

	public DailyAbsenceReportJobTest() throws Exception {
		// The system property pams.test.url can point the test at another database; by default it
		// connects to the local pams database as postgres with an empty password.
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
	}

	@After
	public void removeRows() throws Exception {
		// All five deletes go in one string; the PostgreSQL driver runs semicolon-separated
		// statements in a single execute.
		db.createStatement().execute("DELETE FROM adminpass WHERE aduser = 'darjob'; DELETE FROM attendance WHERE atdistrict = 'D8';"
				+ " DELETE FROM stu0001 WHERE stdistrict = 'D8'; DELETE FROM sysfile WHERE sydistrict = 'D8'; DELETE FROM audit WHERE audistrict = 'D8'");
		db.close();
		// This leaves no screen or dialog open for the next GUI test to find by mistake.
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void absenceIsListedInTheDetailReport() throws Exception {
		// The login's school 001 and district D8 match the student and system file rows, so the
		// screens this user opens see them.
		db.createStatement().execute("INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict)"
				+ " VALUES ('darjob', 'darpass', 'ALL', 'RW', '001', 'D8')");
		// the report lists the students of the school and year of the system file
		db.createStatement().execute("INSERT INTO sysfile (syschool, sydistrict, syyear) VALUES ('001', 'D8', '0809')");
		// The student's year 0809 matches the system file, and grade 05 falls inside the 01 to 12
		// span chosen for the report.
		db.createStatement().execute("INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade)"
				+ " VALUES ('DR0001', '0809', 'D8', '001', 'Doe', 'Jane', '05')");

		Master m = start("darjob", "darpass");
		m.stoppingThread = true;

		// the absence, entered as in AbsenceJobTest
		open("Attendance", "Attendance Records");
		// The screen opens asynchronously after the menu item is chosen, so it is awaited until it
		// is showing.
		Container screen = (Container) waitFor(c -> c instanceof Atnd && c.isShowing());
		SwingUtilities.invokeAndWait(() -> {
			Component name = field(screen, "Student Name");
			// Gaining focus on the Student Name field opens the name lookup dialog, which is
			// awaited next by its title.
			name.dispatchEvent(new FocusEvent(name, FocusEvent.FOCUS_GAINED));
		});
		Container names = (Container) waitFor(c -> c instanceof JDialog && c.isShowing() && "Student Name".equals(((JDialog) c).getTitle()));
		SwingUtilities.invokeAndWait(() -> {
			// The lookup dialog and the record fields are filled in one event-thread task, so Save
			// reads every value together.
			field(names, "Last Name").setText("Doe");
			field(names, "First Name").setText("Jane");
			field(screen, "Record Date").setText("09/03/2008");
			field(screen, "Student ID").setText("DR0001");
			field(screen, "Check-Out Code").setText("A");
			field(screen, "Check-Out Excuse").setText("U");
			field(screen, "Check-Out Reason").setText("Sick");
			button(screen, "Save").doClick();
		});

		// Daily Absences, detail report of 09/01/2008 to 09/12/2008
		open("Attendance", "Daily Absences");
		// The setup dialog is recognised by its OK button, whose label carries three spaces on
		// each side; the label must match exactly.
		Container setup = (Container) waitFor(c -> c instanceof JDialog && c.isShowing()
				&& find(c, b -> b instanceof AbstractButton && "   OK   ".equals(((AbstractButton) b).getText())) != null);
		SwingUtilities.invokeAndWait(() -> {
			field(setup, "DATE SPAN").setText("09/01/2008");
			field(setup, "TO: ").setText("09/12/2008");
			// grades 01 to 12 (the boxes follow the GRADE SPAN label)
			Component grades = find(setup, c -> c instanceof JLabel && "GRADE SPAN".equals(((JLabel) c).getText()));
			Container p = grades.getParent();
			// The grade combos have no labels of their own and are reached by their position after
			// the GRADE SPAN label: the first combo comes right after it, and the second comes two
			// places further on. Reordering that panel would break these indexes.
			int at = java.util.Arrays.asList(p.getComponents()).indexOf(grades);
			((JComboBox<?>) p.getComponent(at + 1)).setSelectedItem("01 Grade 1");
			((JComboBox<?>) p.getComponent(at + 3)).setSelectedItem("12 Grade 12");
			button(setup, "   OK   ").doClick();
		});
		// The report window is the dialog whose title starts with DETAILED REPORT.
		JDialog report = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && ((JDialog) c).getTitle().startsWith("DETAILED REPORT"));
		JTable rows = (JTable) find(report, c -> c instanceof JTable);
		// Exactly one row is expected: the one absence entered for the one D8 student.
		assertEquals(1, rows.getRowCount());
		// The name column shows the last name, a space, then the first name.
		assertEquals("Doe Jane", rows.getValueAt(0, 0));
		assertEquals("DR0001", rows.getValueAt(0, 1));
		assertEquals("05", rows.getValueAt(0, 2));
		// The date typed as 09/03/2008 comes back in year-month-day form.
		assertEquals("2008-09-03", rows.getValueAt(0, 3));
		// The code column joins the check-out code and the excuse with a space, so "A" and "U"
		// give "A U".
		assertEquals("A U", rows.getValueAt(0, 5));
		assertEquals("Sick", rows.getValueAt(0, 18));
	}
}

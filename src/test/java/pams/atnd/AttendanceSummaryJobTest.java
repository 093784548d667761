/*
 * Inserts a sign-in user and two rows for the school, one for the current year so the setup lists
 * it and one for 0809, the year reported. It also inserts a grade-05 student, the ten-day calendar
 * and one check-out record for district S7. The test opens Attendance Summary and fills its Setup
 * dialog through private fields read by reflection. It then waits for the report table and checks
 * the student row and the regular education totals row. Teardown deletes every S7 row, including
 * weboptions, and disposes the windows.
 */
package pams.atnd;

import static pams.Gui.button;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.start;
import static pams.Gui.waitFor;
import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import pams.Gui;
import pams.Master;
import pams.misc.GetCurrYear;

/**
 * Attendance Summary (Attendance menu) over ten school days for a student who left at 11:00 one
 * day, half a day absent: the student has 9.5 days present, and so has the average of the regular
 * education totals.
 */
public class AttendanceSummaryJobTest {

	private final Connection db;

	public AttendanceSummaryJobTest() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
	}

	@After
	public void removeRows() throws Exception {
		db.createStatement().execute("DELETE FROM adminpass WHERE aduser = 'sumjob'; DELETE FROM attendance WHERE atdistrict = 'S7';"
				+ " DELETE FROM stu0001 WHERE stdistrict = 'S7'; DELETE FROM sponsor WHERE spdistrict = 'S7';"
				+ " DELETE FROM calendar WHERE cldistrict = 'S7'; DELETE FROM weboptions WHERE wodistrict = 'S7'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void halfDayKeptInDaysPresent() throws Exception {
		db.createStatement().execute("INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict)"
				+ " VALUES ('sumjob', 'sumpass', 'ALL', 'RW', '001', 'S7')");
		// the school of this year (the setup lists it) and of 0809, the year reported
		Gui.sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', 'S7', 'Summary School', 'LA', ?)",
				new GetCurrYear(db).getYear());
		db.createStatement().execute("INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear)"
				+ " VALUES ('001', 'S7', 'Summary School', 'LA', '0809')");
		db.createStatement().execute("INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade)"
				+ " VALUES ('SR0001', '0809', 'S7', '001', 'Doe', 'Jane', '05')");
		// the school days: Monday 09/01/2008 to Friday 09/12/2008, ten weekdays
		db.createStatement().execute("INSERT INTO calendar (clyear, cldistrict, clschool, cltype, clstart, clend, clgr5)"
				+ " VALUES ('0809', 'S7', '001', '10', '2008-09-01', '2008-09-12', 'Y')");
		// checked out at 11:00 of a school day of 08:00 to 15:00, and not back
		db.createStatement().execute("INSERT INTO attendance (atsidno, atdistrict, atschool, atrecdate, atcohr, atcomin, atcocd, atcoe)"
				+ " VALUES ('SR0001', 'S7', '001', '2008-09-03', '11', '00', 'A', 'U')");

		Master m = start("sumjob", "sumpass");
		m.stoppingThread = true;

		open("Attendance", "Attendance Summary");
		// The Setup dialog is found by its exact title once the menu has opened it.
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Setup".equals(((JDialog) c).getTitle()));
		// The combo boxes and date fields are reached by field name. The grade range 00 to 12
		// takes in the student's grade 05, and the dates span the calendar's ten days, written
		// with dashes.
		SwingUtilities.invokeAndWait(() -> {
			((JComboBox<?>) get(setup, "yearComboBox")).setSelectedItem("0809");
			((JComboBox<?>) get(setup, "gdFromComboBox")).setSelectedItem("00");
			((JComboBox<?>) get(setup, "gdThruComboBox")).setSelectedItem("12");
			((JTextField) get(setup, "dateFromText")).setText("09-01-2008");
			((JTextField) get(setup, "dateThruText")).setText("09-12-2008");
			((JTextField) get(setup, "minText")).setText("0");
			// Process All Students is pressed before OK in the same event task, so that choice is
			// already made when OK runs.
			button(setup, "Process All Students").doClick();
			button(setup, "OK").doClick();
		});

		atSummaryReport report = (atSummaryReport) waitFor(c -> c instanceof atSummaryReport && c.isShowing());
		JTable rows = (JTable) get(report, "table");
		// The predicate ignores the component it is given and polls the table until row 1, column
		// 1 holds the totals label, waiting up to 60 seconds while the report fills.
		waitFor(report, c -> rows.getRowCount() > 1 && "REG ED TOTALS".equals(rows.getValueAt(1, 1)), 60);
		assertEquals("SR0001", rows.getValueAt(0, 12));
		// The cell must hold a Float: assertEquals on objects would not equal a Double 9.5 to a
		// Float.
		assertEquals(9.5f, rows.getValueAt(0, 11));
		// The totals cell is text: days present to two decimals over the ten school days.
		assertEquals("9.50/10", rows.getValueAt(1, 11));
	}
}

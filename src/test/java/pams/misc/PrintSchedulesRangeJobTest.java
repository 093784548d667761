/*
 * Seeds three grade-09 students in school 001 and a course, opens the PRINT screen of the One
 * Student Scheduler, and opens the student range print setup by pressing its label. To is first
 * set to the first student, then From is set to the last. The To box must then follow to From's
 * entry, so the chosen range never ends before it starts.
 */
package pams.misc;

import static org.junit.Assert.assertEquals;
import static pams.Gui.afterLabel;
import static pams.Gui.button;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Gui;

/**
 * Print Schedules (PRINT of the One Student Scheduler, Scheduling): the range of students to
 * print is picked in its From and To boxes.
 */
public class PrintSchedulesRangeJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// The year from getYear is the one stored on every seeded row below.
		String year = new GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('psrjob', 'psrpass', 'ALL', 'RW', '001', '001')");
		Gui.district(db, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('700', '001', 'Test School', 'LA', ?)", year);
		sql(db, "INSERT INTO courses (cocorlocal, cogdfrom, cocredit, cosemesters, codistrict, coschool) VALUES ('PSRCOURSE', 10, 1, '2', '001', '001')");
		// The names Adams, Baker and Clark go with the numbers PSR001 to PSR003, so alphabetical
		// order and number order agree; teardown removes the students by the PSR prefix.
		for (String[] s : new String[][] { { "Adams", "PSR001" }, { "Baker", "PSR002" }, { "Clark", "PSR003" } })
			sql(db, "INSERT INTO stu0001 (stdistrict, stschool, styear, stgrade, stlname, stfname, stsidno) VALUES ('001', '001', ?, '09', ?, 'Pat', ?)", year, s[0], s[1]);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM stu0001 WHERE stsidno LIKE 'PSR%'");
		sql(db, "DELETE FROM courses WHERE cocorlocal = 'PSRCOURSE'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Test School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Test District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'psrjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 120000)
	public void lastFromStudentMovesTheToBoxToIt() throws Exception {
		start("psrjob", "psrpass").stoppingThread = true;
		open("Scheduling", "One Student Scheduler");
		press(button("OK", "Setup"));
		press(waitFor(c -> c instanceof AbstractButton && c.isShowing() && "PRINT".equals(((AbstractButton) c).getText())));
		Component range = waitFor(c -> c instanceof JLabel && c.isShowing() && "PRINT RANGE OF STUDENTS".equals(((JLabel) c).getText()));
		// A label has no button to press, so a MOUSE_PRESSED event at (1,1) with a click count of
		// 1 is dispatched to it on the event thread; invokeLater leaves the test free to wait for
		// the dialog the press opens.
		SwingUtilities.invokeLater(() -> range.dispatchEvent(new MouseEvent(range, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 1, 1, 1, false)));
		// The setup dialog is reached as the window of its PRINT button.
		JDialog setup = (JDialog) SwingUtilities.getWindowAncestor(button("PRINT", "DESOTO Student Range Print Setup"));
		JComboBox from = (JComboBox) afterLabel(setup.getContentPane(), "FROM STUDENT: ");
		JComboBox to = (JComboBox) afterLabel(setup.getContentPane(), "TO STUDENT: ");
		// Four items in each box, the blank entry plus the three students, means both lists are
		// filled before anything is selected.
		waitFor(setup, c -> c == from && from.getItemCount() == 4 && to.getItemCount() == 4, 30);

		// To on the first student, then From on the last one (the boxes start with a blank entry).
		SwingUtilities.invokeAndWait(() -> {
			// Index 1 is Adams and index 3 is Clark; setting From after To leaves To before From,
			// which the screen must correct.
			to.setSelectedIndex(1);
			from.setSelectedIndex(3);
		});
		// This second task runs after the first and after any events the first queued. An
		// assertion that fails inside it reaches the test as an InvocationTargetException.
		SwingUtilities.invokeAndWait(() -> {
			assertEquals(3, to.getSelectedIndex());
			assertEquals(String.valueOf(from.getSelectedItem()), String.valueOf(to.getSelectedItem()));
		});
	}
}

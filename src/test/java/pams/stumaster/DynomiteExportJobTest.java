/*
 * Drives the Dynomite Nurse Export screen end to end against a live database. addRows inserts a
 * login, a district, a school and one student for school D61 in the current year. The test picks
 * that year and school in the setup dialog, waits for the student's ssn to reach the table, saves
 * the export through the file chooser into a temporary file and reads it back. removeRows deletes
 * the same rows by their test keys, removes the file and disposes every window, so the next test
 * starts with no screen open.
 */
package pams.stumaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pams.Gui.find;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Student Exports, Dynomite Nurse Export: the students of the school chosen in setup are built into
 * the table and Convert File writes each of them as a line of the export file, the last name cut
 * to its 14 characters.
 */
public class DynomiteExportJobTest {

	/**
	 * Opened in addRows and kept open until removeRows, which needs it to delete the rows that
	 * addRows inserted.
	 */
	private Connection db;
	private String year;
	private File file;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// The current school year as the application reads it. The sysfile, sponsor and student
		// rows all use it, so the setup's year choice finds them.
		year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('dynjob', 'dynpass', 'ALL', 'RW', 'D61', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('D61', '001', 'Dynomite Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('D61', '001', 'Dynomite Job School', 'LA', ?)", year);
		sql(db, "INSERT INTO stu0001 (stsidno, stssn, styear, stdistrict, stschool, stlname, stfname, stgrade)"
				+ " VALUES ('DN0001', '900000061', ?, '001', 'D61', 'Nightingale-Ross', 'Nell', '05')", year);
		// Created empty before the test so the chooser has a path to type. The export writes into
		// it and removeRows deletes it.
		file = File.createTempFile("dynomite", ".txt");
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM stu0001 WHERE stsidno = 'DN0001'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Dynomite Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Dynomite Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'dynjob'");
		db.close();
		file.delete();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 120000)
	public void theOnlyStudentOfTheSchoolIsWrittenToTheFile() throws Exception {
		start("dynjob", "dynpass").stoppingThread = true;
		open("Student Master", "Student Exports", "Dynomite Nurse Export");
		stDynomiteNurseInterface screen = (stDynomiteNurseInterface) waitFor(c -> c instanceof stDynomiteNurseInterface && c.isShowing());
		// The setup dialog opens together with the screen. Its combo boxes are fields of the
		// screen object and are reached by name through get.
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing()
				&& "Dynomite Nurse Interface Setup".equals(((JDialog) c).getTitle()));
		SwingUtilities.invokeAndWait(() -> {
			((JComboBox) get(screen, "jComboYear")).setSelectedItem(year);
			((JComboBox) get(screen, "jComboSchool")).setSelectedItem("D61");
		});
		Component ok = button(setup, "OK");
		// One left click at point (2, 2) is posted with invokeLater. The test thread then goes on
		// to wait for the table instead of blocking until the click's work is done.
		SwingUtilities.invokeLater(() -> ok.dispatchEvent(new MouseEvent(ok, MouseEvent.MOUSE_CLICKED,
				System.currentTimeMillis(), 0, 2, 2, 1, false, MouseEvent.BUTTON1)));
		// The table is ready once its first cell holds the ssn inserted in addRows.
		waitFor(c -> c == get(screen, "jTable1") && "900000061".equals(((JTable) c).getValueAt(0, 0)));

		// Convert File: the file name is typed in the chooser and saved
		press(button(screen, "Convert File"));
		JFileChooser chooser = (JFileChooser) waitFor(c -> c instanceof JFileChooser && c.isShowing());
		// The chooser's file name box is the first JTextField that find meets inside it. Setting
		// it on the event thread types the temp file's path.
		SwingUtilities.invokeAndWait(() -> ((JTextField) find(chooser, c -> c instanceof JTextField)).setText(file.getPath()));
		press(button(chooser, "Save"));
		// Polls every 100 ms until the chooser closes. The test's 120 second timeout bounds this
		// wait.
		while (chooser.isShowing())
			Thread.sleep(100);
		Thread.sleep(1000); // the file is written after the chooser closes

		List<String> lines = Files.readAllLines(file.toPath());
		assertEquals(1, lines.size());
		// The line starts with the nine-digit ssn and then the last name cut to 14 characters.
		// 'Nightingale-Ross' has 16 characters, so 'Nightingale-Ro' follows the ssn directly. The
		// line itself serves as the failure message.
		assertTrue(lines.get(0), lines.get(0).startsWith("900000061Nightingale-Ro"));
	}

	/**
	 * Returns the first button whose trimmed text equals text. String.valueOf turns a null text
	 * into "null", so buttons without text are passed over. A missing button fails the test with
	 * the button's name.
	 */
	private static AbstractButton button(Container root, String text) {
		AbstractButton b = (AbstractButton) find(root, c -> c instanceof AbstractButton && text.equals(String.valueOf(((AbstractButton) c).getText()).trim()));
		assertTrue(text + " button", b != null);
		return b;
	}
}

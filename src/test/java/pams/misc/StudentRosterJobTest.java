/*
 * Opens Student Roster through the GUI for one district, school, student and class, then prints
 * with both teacher boxes left blank. Names is a static array the roster fills with student names.
 * The test swaps in an empty array before opening, then polls its first entry, so only this run's
 * print can satisfy the wait. It also fails if any message box is showing afterwards. Cleanup
 * deletes rows by district, the login's rows, and the setup file PRINT saves in the txt folder.
 */
package pams.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static pams.Gui.button;
import static pams.Gui.find;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Student Roster (Utilities): PRINT with the teacher range left blank, as the setup's
 * instructions say for all, makes the roster of every teacher's class.
 */
public class StudentRosterJobTest {

	/**
	 * All rows share district R5, so cleanup can delete by district alone.
	 */
	private static final String DST = "R5", SCH = "R51";
	private Connection db;
	private String year;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// getDate gives the school-year code of the database's current date, as SchoolYearTest
		// asserts, and that value is chosen in dateFieldC below.
		year = new GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('rosjob', 'rospass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Roster District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Roster School', 'LA', ?)", SCH, DST, year);
		sql(db, "INSERT INTO stu0001 (stdistrict, stschool, styear, stgrade, stlname, stfname, stsidno) VALUES (?, ?, ?, '10', 'Roll', 'Ray', 'R5001')", DST, SCH, year);
		// One class section taught by 'Ms Roster' in grade 10, inside the Grade 9 to 12 range
		// chosen below.
		sql(db, "INSERT INTO schedprd (scdistrict, scschool, scyear, scsidno, scsec, sccor, sctea, scclsrm, scclsprd, scgrdprd, scgrade, sclname, scfsname)"
				+ " VALUES (?, ?, ?, 'R5001', 'R501', 'ALGEBRA I', 'Ms Roster', '101', '01', '1', '10', 'Roll', 'Ray')", DST, SCH, year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM schedprd WHERE scdistrict = ?", DST);
		sql(db, "DELETE FROM stu0001 WHERE stdistrict = ?", DST);
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'rosjob'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'rosjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
		// the setup the PRINT button saved
		File[] saved = new File("txt").listFiles((d, n) -> n.startsWith("optPrintHTAff") && n.endsWith("rosjob.txt"));
		if (saved != null)
			for (File f : saved)
				f.delete();
	}

	@Test(timeout = 180000)
	public void blankTeacherRangePrintsEveryTeacher() throws Exception {
		start("rosjob", "rospass").stoppingThread = true;
		// A fresh array of 43 nulls, so Names[0] stays null until this print writes it.
		miscPrintStudentRoll.Names = new String[43];
		open("Utilities", "Student Roster");
		// The setup dialog is found by its title prefix, and the roll object separately, because
		// the combo boxes are read through the roll and the PRINT button through the dialog.
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && ((JDialog) c).getTitle().startsWith("STUDENT ROSTER SETUP"));
		miscPrintStudentRoll roll = (miscPrintStudentRoll) waitFor(c -> c instanceof miscPrintStudentRoll);
		// the setup box is shown before the saved setup (none: grade "From" blank) is put in it
		while (((JComboBox) get(roll, "gradeFromC")).getSelectedIndex() != 0)
			Thread.sleep(50);
		// All selections are made on the event thread, and the test waits for them before pressing
		// PRINT. Index 0 in both teacher boxes is the blank range. Schools are listed as name
		// followed by number, and grades as two digits followed by a label.
		SwingUtilities.invokeAndWait(() -> {
			((JComboBox) get(roll, "dateFieldC")).setSelectedItem(year);
			((JComboBox) get(roll, "districtC")).setSelectedItem(DST);
			((JComboBox) get(roll, "schoolC")).setSelectedItem("Roster School " + SCH);
			((JComboBox) get(roll, "gradeFromC")).setSelectedItem("09 Grade 9");
			((JComboBox) get(roll, "gradeToC")).setSelectedItem("12 Grade 12");
			((JComboBox) get(roll, "teachersFromC")).setSelectedIndex(0);
			((JComboBox) get(roll, "teachersToC")).setSelectedIndex(0);
		});
		press(button(setup, "PRINT"));
		// Polls up to 300 times at 100 ms, about 30 seconds, for the entry in "Last, First" form.
		for (int i = 0; i < 300 && !"Roll, Ray".equals(miscPrintStudentRoll.Names[0]); i++)
			Thread.sleep(100);
		// Any visible JOptionPane in any window, such as an error box raised by PRINT, fails the
		// test.
		for (Window w : Window.getWindows())
			assertNull(find(w, c -> c instanceof JOptionPane && c.isShowing()));
		assertEquals("Roll, Ray", miscPrintStudentRoll.Names[0]);
	}
}

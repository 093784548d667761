/*
 * Runs the Beauregard Grades File for school 700 through the menu and checks that the student's
 * grades appear. The @Before inserts a login, district 83 with school 700, a grade 04 student, the
 * BEAU MATH course and one A grade for that student and course. All of these use the year from
 * getDate(). The test sets the school and the top grade on the screen, presses the setup's OK, and
 * waits for the table to list the student's last name.
 */
package pams.grades;

import static pams.Gui.button;
import static pams.Gui.get;
import static pams.Gui.listed;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The Beauregard grades file (Grades, Grade Utilities) run for school 700, all schools of the
 * district: the student's graded course is listed.
 */
public class BeauGradesFileJobTest {

	private static final String DST = "83", SCH = "700", SIDNO = "83101";
	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('beaujob', 'beaupass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Beau District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Beau Schools', 'LA', ?)", SCH, DST, year);
		sql(db, "INSERT INTO stu0001 (stdistrict, stschool, styear, stgrade, stlname, stfname, stsidno, stgender, stethnic) VALUES (?, ?, ?, '04', 'Beaulist', 'Bea', ?, 'F', '3')", DST, SCH, year, SIDNO);
		sql(db, "INSERT INTO courses (codistrict, coschool, coyear, cocorlocal) VALUES (?, ?, ?, 'BEAU MATH')", DST, SCH, year);
		sql(db, "INSERT INTO grades (grdistrict, grschool, grschyear, grsidno, grlname, grfname, grcorlocal, grrectype, grrecperiod, grmark) VALUES (?, ?, ?, ?, 'Beaulist', 'Bea', 'BEAU MATH', 'P', '1', 'A')", DST, SCH, year, SIDNO);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM grades WHERE grdistrict = ?", DST);
		sql(db, "DELETE FROM courses WHERE codistrict = ?", DST);
		sql(db, "DELETE FROM stu0001 WHERE stdistrict = ?", DST);
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'beaujob'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'beaujob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void allSchoolsListTheStudent() throws Exception {
		start("beaujob", "beaupass").stoppingThread = true;
		open("Grades", "Grade Utilities", "Beauregard Grades File");
		// Finds the OK button of the Grades Export File Setup dialog by its label and title; it is
		// pressed only after the screen's combos are set.
		Object ok = button("OK", "Grades Export File Setup");
		grBeauGradesFile file = (grBeauGradesFile) waitFor(c -> c instanceof grBeauGradesFile && c.isShowing());
		// Both combos are changed on the event thread and finished before OK is pressed; grade 12
		// is the top of the range.
		SwingUtilities.invokeAndWait(() -> {
			((JComboBox) get(file, "jComboSchool")).setSelectedItem(SCH);
			((JComboBox) get(file, "jComboGradeTo")).setSelectedItem("12");
		});
		press((java.awt.Component) ok);

		// The jTable1 field is read again on every check, so a table the screen swaps in while
		// loading is still the one tested.
		waitFor(c -> c instanceof JTable && c == get(file, "jTable1") && listed((JTable) c, "Beaulist"));
	}
}

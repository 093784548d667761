/*
 * Runs the Grade Vs Age Report as a user whose adminpass row names school 700 in district 001. The
 * data is one grade 05 student at school 001 whose birth date makes the student older than the age
 * 12 entered in the setup. The test waits for the grade list to fill, then sets year, school,
 * grade and maximum age on the screen's setup fields. It presses OK and expects the student in the
 * first row of mainTable.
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

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The Grade Vs Age Report (Student Master, Student Lists) run by a user of district 001: a fifth
 * grader above the maximum age entered for the grade is listed.
 */
public class GradeVsAgeJobTest {

	private Connection db;
	private String year;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		year = new pams.misc.GetCurrYear(db).getYear();
		// The user's school, 700, is not the student's school. The student is reached by choosing
		// school 001 in the setup.
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('agejob', 'agepass', 'ALL', 'RW', '700', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Age Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Age Job School', 'LA', ?)", year);
		// The birth date puts the student above the maximum age of 12 that the test enters.
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade, stbirthdate)"
				+ " VALUES ('GV0001', ?, '001', '001', 'Older', 'Olga', '05', '2000-01-15')", year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM stu0001 WHERE stsidno = 'GV0001'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Age Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Age Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'agejob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void anOverAgeStudentOfTheUsersDistrictIsListed() throws Exception {
		start("agejob", "agepass").stoppingThread = true;
		open("Student Master", "Student Lists", "Grade Vs Age Report");
		stGradeVSAgeReport screen = (stGradeVSAgeReport) waitFor(c -> c instanceof stGradeVSAgeReport && c.isShowing());

		JDialog setup = (JDialog) waitFor(c -> c == get(screen, "thisFrame") && c.isShowing());
		// The grade choices load after the dialog shows. On a non-editable combo box,
		// setSelectedItem leaves the selection unchanged when the item is not in the list, so the
		// wait keeps '05' from being dropped.
		waitFor(c -> c == get(screen, "jComboGrade") && ((JComboBox<?>) c).getItemCount() > 0);
		SwingUtilities.invokeAndWait(() -> {
			((JComboBox<?>) get(screen, "jComboYear")).setSelectedItem(year);
			((JComboBox<?>) get(screen, "jComboSchool")).setSelectedItem("001 Age Job School");
			((JComboBox<?>) get(screen, "jComboGrade")).setSelectedItem("05");
			((JTextField) get(screen, "maxAgeTxtFld")).setText("12");
		});
		press(button(setup, "OK"));

		// Column 1 holds the student id and column 0 the name as last, first. Both are read
		// through String.valueOf and trimmed before they are compared.
		JTable list = (JTable) waitFor(c -> c == get(screen, "mainTable") && ((JTable) c).getRowCount() > 0
				&& "GV0001".equals(String.valueOf(((JTable) c).getValueAt(0, 1)).trim()));
		assertEquals("Older, Olga", String.valueOf(list.getValueAt(0, 0)).trim());
	}
}

/*
 * Seeds one student in the current year, grade 05 with a MATH5 grade, and in the year before,
 * grade 04 with MATH4. It then opens Permissions Block and expects the Current Recorded Grades
 * dialog to show MATH5 first. After the previous year is picked in the dialog's year list, it
 * expects MATH4. The pick brings up another grades dialog, so the second wait excludes the first.
 */
package pams.stumaster;

import static org.junit.Assert.assertEquals;
import static pams.Gui.find;
import static pams.Gui.open;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Component;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The Current Recorded Grades of a student (Student Master, Student Lists, Permissions Block)
 * show the year the user picks in its year list, not the student's latest year.
 */
public class CurrentGradesJobTest {

	private Connection db;
	/**
	 * The year before the current one, in the same four-digit form, used both for seeding and for
	 * the pick.
	 */
	private String lastYear;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getYear();
		// Takes the first two digits of year as n and writes the pair (n-1 mod 100, n); "1213"
		// gives "1112", and "0001" wraps to "9900".
		lastYear = String.format("%02d%02d", (Integer.parseInt(year.substring(0, 2)) + 99) % 100, Integer.parseInt(year.substring(0, 2)));
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('cgjob', 'cgpass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'CG Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'CG Job School', 'LA', ?)", year);
		// Each entry holds a year, a grade and a course; each year gets one stu0001 row and one
		// grades row for the same student id.
		for (String[] y : new String[][] { { year, "05", "MATH5" }, { lastYear, "04", "MATH4" } }) {
			sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade) VALUES ('CG0001', ?, '001', '001', 'Gradey', 'Gus', ?)", y[0], y[1]);
			sql(db, "INSERT INTO grades (grdistrict, grschool, grschyear, grsidno, grcorlocal, grrectype, grrecperiod, grtotgp, grmark)"
					+ " VALUES ('001', '001', ?, 'CG0001', ?, 'P', '1', 90, 'A')", y[0], y[2]);
		}
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM grades WHERE grsidno = 'CG0001'");
		sql(db, "DELETE FROM stu0001 WHERE stsidno = 'CG0001'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'CG Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'CG Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'cgjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/**
	 * Returns the first JTable inside the dialog.
	 */
	private static JTable gradesOf(JDialog d) {
		return (JTable) find(d, c -> c instanceof JTable);
	}

	/**
	 * Matches a showing grades dialog other than not; passing null excludes nothing, since no
	 * component equals null.
	 */
	private static JDialog gradesDialog(JDialog not) throws InterruptedException {
		return (JDialog) waitFor(c -> c instanceof JDialog && c != not && c.isShowing()
				&& ((JDialog) c).getTitle().startsWith("Current Recorded Grades"));
	}

	@Test
	public void pickedYearIsShown() throws Exception {
		start("cgjob", "cgpass").stoppingThread = true;
		open("Student Master", "Student Lists", "Permissions Block");
		JDialog first = gradesDialog(null);
		assertEquals("MATH5", gradesOf(first).getValueAt(0, 0));

		JComboBox years = (JComboBox) find(first, c -> c instanceof JComboBox);
		// Posted without waiting, so the test thread goes straight on to wait for the next dialog.
		SwingUtilities.invokeLater(() -> years.setSelectedItem(lastYear));
		JDialog picked = gradesDialog(first);
		// Waits within the dialog, with the limit 30, until its table is present.
		Component table = waitFor(picked, c -> c instanceof JTable, 30);
		assertEquals("MATH4", ((JTable) table).getValueAt(0, 0));
	}
}

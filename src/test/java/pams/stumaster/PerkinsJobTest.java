/*
 * Seeds a grade 10 vocational student with ethnic code '0' and no gender, runs the Perkins report
 * with its setup left as filled, and checks the value shown under the W column. The setup dialog
 * appears before its choices are filled, so the test first waits for the grade combo to have a
 * selection. The teardown deletes the vocational row before the student.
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Student Lists, Perkins Report: a vocational student with no gender recorded still has the ethnic
 * code under its own column (W for 0).
 */
public class PerkinsJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// As in the lunch import test, the year value comes from getDate().
		String year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('perkjob', 'perkpass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Perkins Job District', ?, 'LA')", year);
		// The school row sets spgr10 to 'Y', alongside the student's grade '10'.
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear, spgr10) VALUES ('001', '001', 'Perkins Job School', 'LA', ?, 'Y')", year);
		// No stgender is given, which is the case under test.
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade, stethnic)"
				+ " VALUES ('PK0001', ?, '001', '001', 'Perkins', 'Pearl', '10', '0')", year);
		// Only vosidno is set, linking the vocational row to the student by id.
		sql(db, "INSERT INTO vocational (vosidno) VALUES ('PK0001')");
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM vocational WHERE vosidno = 'PK0001'");
		sql(db, "DELETE FROM stu0001 WHERE stsidno = 'PK0001'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Perkins Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Perkins Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'perkjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 120000)
	public void noGenderKeepsTheEthnicColumn() throws Exception {
		start("perkjob", "perkpass").stoppingThread = true;
		open("Student Master", "Student Lists", "Perkins Report");
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Carl Perkins Vocational Analysis Setup Options".equals(((JDialog) c).getTitle()));
		stPerkinsRpt screen = (stPerkinsRpt) setup.getOwner();
		// the dialog shows as the window opens, before its school and grade choices are filled
		waitFor(setup, c -> c == get(screen, "gradeToC") && ((JComboBox<?>) c).getSelectedItem() != null, 30);
		// Pressing OK while gradeToC has no selection would run the report before its choices
		// exist.
		press(button(setup, "OK"));

		// Column 0 joins last and first name with a space.
		JTable list = (JTable) waitFor(c -> c == get(screen, "listTable") && "Perkins Pearl".equals(((JTable) c).getValueAt(0, 0)));
		// String.valueOf turns an empty cell into 'null' rather than throwing, so the assertion
		// reports the value shown; trim tolerates padding.
		assertEquals("0", String.valueOf(list.getValueAt(0, list.getColumnModel().getColumnIndex("W"))).trim());
	}
}

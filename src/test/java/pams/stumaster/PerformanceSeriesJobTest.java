/*
 * Seeds a student whose only special code, stspec0, is 'P01', runs the Performance Series file
 * setup for school 001 and the current year, and checks the student's Title 1 and IEP cells in the
 * resulting table. The year field is shared between addRows and the test's setup choices.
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
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Student Exports, Performance Series: a student whose only special code is Title 1 (P01) is listed
 * with no IEP (N).
 */
public class PerformanceSeriesJobTest {

	private Connection db;
	private String year;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('perfjob', 'perfpass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Perf Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Perf Job School', 'LA', ?)", year);
		// Only stspec0 is filled, so 'P01' is the student's only special code.
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade, stspec0)"
				+ " VALUES ('PS0001', ?, '001', '001', 'Perform', 'Pat', '05', 'P01')", year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM stu0001 WHERE stsidno = 'PS0001'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Perf Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Perf Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'perfjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/**
	 * The 120000 ms limit keeps a missing dialog from hanging the run.
	 */
	@Test(timeout = 120000)
	public void aTitleOneStudentHasNoIep() throws Exception {
		start("perfjob", "perfpass").stoppingThread = true;
		open("Student Master", "Student Exports", "Performance Series");
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Performance Series File Setup".equals(((JDialog) c).getTitle()));
		// The combos and jTable1 belong to the screen, which owns the setup dialog.
		stPerformanceSeriesFile screen = (stPerformanceSeriesFile) setup.getOwner();
		// From and to school are both '001', so the run covers only the seeded school.
		SwingUtilities.invokeAndWait(() -> {
			((JComboBox) get(screen, "jComboSchoolFrom")).setSelectedItem("001");
			((JComboBox) get(screen, "jComboSchoolTo")).setSelectedItem("001");
			((JComboBox) get(screen, "jComboYear")).setSelectedItem(year);
		});
		press(button(setup, "OK"));

		// Column 2 holds the last name; the wait ends on the seeded student, and the next line
		// then checks it is the only row.
		JTable list = (JTable) waitFor(c -> c == get(screen, "jTable1") && "Perform".equals(((JTable) c).getValueAt(0, 2)));
		assertEquals(1, list.getRowCount());
		assertEquals("P01", list.getValueAt(0, list.getColumnModel().getColumnIndex("Title 1")));
		// Both cells are found by header, so they are read from the same row whatever order the
		// columns take.
		assertEquals("N", list.getValueAt(0, list.getColumnModel().getColumnIndex("IEP")));
	}
}

/*
 * Seeds a login, district and school rows and one grade 05 student with a NULL advisor, opens the
 * screen from the menu, picks the current year in its Setup dialog and waits for the result table.
 * The first row must hold grade 05, the no-advisor group and a count of 1. The screen writes its
 * setup to a file under the working directory, so the test notes whether that file existed and
 * deletes it afterwards only if the run created it.
 */
package pams.stumaster;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.io.File;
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
 * The Advisor List By Grade (Student Master, Student Lists) counts a grade's students by advisor,
 * those with no advisor under one row of their own.
 */
public class AdvisorListJobTest {

	private Connection db;
	private String year;
	/** The screen keeps its setup in this file of the working directory. */
	private final File setupFile = new File("txt/stadvisorlist.txt");
	/**
	 * Recorded before the test so removeRows leaves alone a setup file that was already there.
	 */
	private boolean hadSetupFile;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		year = new pams.misc.GetCurrYear(db).getYear();
		hadSetupFile = setupFile.exists();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('advjob', 'advpass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Advisor Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Advisor Job School', 'LA', ?)", year);
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade, stadvisor)"
				+ " VALUES ('AJ0001', ?, '001', '001', 'Nobody', 'Nell', '05', NULL)", year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM stu0001 WHERE stsidno = 'AJ0001'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Advisor Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Advisor Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'advjob'");
		db.close();
		if (!hadSetupFile)
			setupFile.delete();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void studentWithoutAdvisorIsCounted() throws Exception {
		start("advjob", "advpass").stoppingThread = true;
		open("Student Master", "Student Lists", "Advisor List By Grade");
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Setup".equals(((JDialog) c).getTitle()));
		// Posted with invokeLater, so the test thread stays free to wait for the report while OK
		// runs.
		SwingUtilities.invokeLater(() -> {
			((JComboBox) get(setup, "yearCombo")).setSelectedItem(year);
			button(setup, "OK").doClick();
		});
		stAdvisorTeacherList screen = (stAdvisorTeacherList) waitFor(c -> c instanceof stAdvisorTeacherList && c.isShowing());
		// Waits until the screen's table field has rows and shows the no-advisor group first, so
		// the checks below don't read a half-filled table.
		JTable table = (JTable) waitFor(c -> c == get(screen, "table") && ((JTable) c).getRowCount() > 0
				&& "**NO ADVISOR**".equals(((JTable) c).getValueAt(0, 1)));
		assertEquals("05", table.getValueAt(0, 0));
		// Compared as an Integer 1, so the model must hold a number; the text "1" or a Long would
		// fail.
		assertEquals(1, table.getValueAt(0, 2));
	}
}

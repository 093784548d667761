package pams.grades;

import static org.junit.Assert.assertEquals;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Component;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The Student GPA Report (Grades, Grade Reports, GPA Report) for a student who has no GPA row yet:
 * the GPA cells are empty, as for a stored 0, not a negative GPA; and, in the nine-week layout,
 * the P3 and P4 columns show the student's third and fourth period GPAs.
 */
public class GpaReportJobTest {

	private static final String DST = "G72", SCH = "972", SID = "G720001";
	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('g7rpt', 'g7pass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'GPA District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear, spgr9, spgr10, spgr11, spgr12) VALUES (?, ?, 'GPA School', 'LA', ?, 'Y', 'Y', 'Y', 'Y')", SCH, DST, year);
		sql(db, "INSERT INTO switches (swdistrict, swschool, swyear, swrectype, swgpschedtype, swgpgdfrom, swgpgdthru) VALUES (?, ?, ?, '03', '9', '09', '12')", DST, SCH, year);
		sql(db, "INSERT INTO stu0001 (stsidno, stdistrict, stschool, styear, stgrade, stlname, stfname) VALUES (?, ?, ?, ?, '10', 'Gpaless', 'Gina')", SID, DST, SCH, year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM stu0001 WHERE stdistrict = ?", DST);
		sql(db, "DELETE FROM stugpa WHERE gpdistrict = ?", DST);
		sql(db, "DELETE FROM switches WHERE swdistrict = ?", DST);
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'g7rpt'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'g7rpt'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void studentWithoutGpaRowShowsNoNegativeGpa() throws Exception {
		JTable table = report();
		for (String gpa : new String[] { "P1", "CUMM" })
			assertEquals(gpa + " GPA of a student without a GPA row", 0f,
					((Number) table.getValueAt(0, table.getColumnModel().getColumnIndex(gpa))).floatValue(), 0f);
	}

	@Test(timeout = 180000)
	public void nineWeekLayoutShowsThirdAndFourthPeriods() throws Exception {
		String year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO stugpa (gpyear, gpdistrict, gpschool, gpsidno, gpgpaalpp3, gpgpaalpp4, gpgpaalpp5) VALUES (?, ?, ?, ?, 3.5, 2.5, 1.5)", year, DST, SCH, SID);
		JTable table = report();
		assertEquals("P3", 3.5f, ((Number) table.getValueAt(0, table.getColumnModel().getColumnIndex("P3"))).floatValue(), 0f);
		assertEquals("P4", 2.5f, ((Number) table.getValueAt(0, table.getColumnModel().getColumnIndex("P4"))).floatValue(), 0f);
	}

	/** Runs the report for the test's school and returns its table once the student's row is in. */
	private JTable report() throws Exception {
		start("g7rpt", "g7pass").stoppingThread = true;
		open("Grades", "Grade Reports", "GPA Report");
		grGPAReport report = (grGPAReport) waitFor(c -> c instanceof grGPAReport && c.isShowing());
		Component okay = waitFor(c -> c instanceof AbstractButton && "Okay".equals(((AbstractButton) c).getText()) && c.isShowing());
		// The window's opening shows the setup while it is still being filled. The user waits until
		// the last run's choices are loaded, which leaves the school list without a selection.
		waitFor(c -> c == get(report, "schFromC") && ((JComboBox) c).getItemCount() > 0 && ((JComboBox) c).getSelectedItem() == null);
		// The user picks the district and the school in the setup's lists.
		SwingUtilities.invokeAndWait(() -> {
			((JComboBox) get(report, "distFromC")).setSelectedItem(DST);
			((JComboBox) get(report, "schFromC")).setSelectedItem(SCH);
		});
		press(okay);
		// The report's table replaces the empty one once the student's row is built.
		waitFor(report, c -> c instanceof JTable && c == get(report, "listTable") && ((JTable) c).getRowCount() == 1
				&& SID.equals(String.valueOf(((JTable) c).getValueAt(0, 0))), 60);
		return (JTable) get(report, "listTable");
	}
}

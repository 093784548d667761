/*
 * Seeds a login, a district and school, and two students who share the advisor MAPLE M, one
 * current and one with stold 'Y'. It then drives the Change Advisors screen to rename that advisor
 * to OAK O and checks each student's stored advisor. Every seeded row carries DST, so removeRows
 * can clear them by district. The test waits for the table to show the advisor before editing, and
 * for the updated-records message before querying, so the checks run only after the update has
 * reported.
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
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Student Updates, Change Advisors: the advisor listed for a school is renamed on screen, and the
 * update renames it on the listed student only, not on the student record marked old.
 */
public class ChangeAdvisorJobTest {

	/**
	 * District and school codes shared by every seeded row; removeRows deletes stu0001, sponsor
	 * and sysfile rows by this district alone, so any row under it is removed.
	 */
	private static final String DST = "78", SCH = "A78";
	private Connection db;

	@Before
	public void addRows() throws Exception {
		// The pams.test.url system property can override the database URL; this one connection
		// serves setup, the assertions and teardown.
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// The value from getDate is written into syyear, spyear and styear alike, so all seeded
		// rows carry the same year.
		String year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('advjob', 'advpass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Advisor District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Advisor School', 'LA', ?)", SCH, DST, year);
		sql(db, "INSERT INTO stu0001 (stdistrict, stschool, styear, stgrade, stlname, stfname, stsidno, stadvisor, stold) VALUES (?, ?, ?, '09', 'Current', 'Cal', 'AD0001', 'MAPLE M', 'N')", DST, SCH, year);
		// Same advisor as the student above but marked old; the second assertion expects this row
		// to keep MAPLE M.
		sql(db, "INSERT INTO stu0001 (stdistrict, stschool, styear, stgrade, stlname, stfname, stsidno, stadvisor, stold) VALUES (?, ?, ?, '09', 'Former', 'Fay', 'AD0002', 'MAPLE M', 'Y')", DST, SCH, year);
	}

	@After
	public void removeRows() throws Exception {
		for (String table : new String[] { "stu0001 WHERE stdistrict", "sponsor WHERE spdistrict", "sysfile WHERE sydistrict" })
			sql(db, "DELETE FROM " + table + " = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'advjob'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'advjob'");
		db.close();
		// Disposing every window leaves no screen of this run open for the next test.
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void onlyListedStudentIsRenamed() throws Exception {
		start("advjob", "advpass").stoppingThread = true;
		open("Student Master", "Student Updates", "Change Advisors");
		// The Ok label is passed with its padding as it stands; the advisor screen is awaited only
		// after this press.
		press(button("    Ok     ", "Change Student Advisor"));
		stChangeAdvisorTeachers screen = (stChangeAdvisorTeachers) waitFor(c -> c instanceof stChangeAdvisorTeachers);
		// Holds only once myTable has rows and its first cell reads MAPLE M, so the edit below
		// cannot land on an empty or still-loading table.
		JTable table = (JTable) waitFor(c -> c == get(screen, "myTable") && ((JTable) c).getRowCount() > 0
				&& "MAPLE M".equals(((JTable) c).getValueAt(0, 0)));

		// The new name goes into column 1 of row 0 on the event thread, via invokeAndWait, so it
		// is in the model before updateB is pressed.
		SwingUtilities.invokeAndWait(() -> table.setValueAt("OAK O", 0, 1));
		press((AbstractButton) get(screen, "updateB"));
		// The message with the updated-record count shows the update has finished; the database is
		// read only after it appears.
		waitFor(c -> c instanceof JOptionPane && c.isShowing()
				&& String.valueOf(((JOptionPane) c).getMessage()).startsWith("Number of student master records updated"));

		assertEquals("OAK O", advisor("AD0001"));
		assertEquals("MAPLE M", advisor("AD0002"));
	}

	/**
	 * Reads and trims stadvisor for one student id; it assumes the id exists.
	 */
	private String advisor(String sidno) throws Exception {
		PreparedStatement ps = db.prepareStatement("SELECT stadvisor FROM stu0001 WHERE stsidno = ?");
		ps.setString(1, sidno);
		ResultSet rs = ps.executeQuery();
		rs.next();
		return rs.getString(1).trim();
	}
}

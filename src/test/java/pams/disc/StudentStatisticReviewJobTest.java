/*
 * Gives the user district 907 with school 971 and saves a Student Statistic Review setup for it in
 * weboptions. It then opens the review, adds one student for the year the setup shows, presses OK
 * and polls the result table for that student's id. Cleanup removes the user, its options and
 * every row keyed to district 907.
 */
package pams.disc;

import static pams.Gui.button;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Test;

/**
 * Student Statistic Review (diDiscAtnGpa) run with the user's saved setup (district, school, GPA
 * limit 100, dates): the school's student is listed.
 */
public class StudentStatisticReviewJobTest {

	private final Connection db;

	public StudentStatisticReviewJobTest() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM adminpass WHERE aduser = 'discgpa'");
		sql(db, "DELETE FROM weboptions WHERE wologin = 'discgpa'");
		sql(db, "DELETE FROM sysfile WHERE sydistrict = '907'");
		sql(db, "DELETE FROM sponsor WHERE spdistrict = '907'");
		sql(db, "DELETE FROM stu0001 WHERE stdistrict = '907'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void savedSetupListsTheStudent() throws Exception {
		String year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('discgpa', 'gpapass', 'ALL', 'RW', '971', '907')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('971', '907', 'Review District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('971', '907', 'Review School', 'LA', ?)", year);
		// Each pair is a parameter name and value for diDiscAtnGpa; the date range runs from
		// 2002-08-01 to today in yyyy-MM-dd form.
		String[][] saved = { { "district", "907" }, { "school", "971" }, { "gpa", "100" }, { "discRef", "0" },
				{ "dateFROM", "2002-08-01" }, { "dateTO", new SimpleDateFormat("yyyy-MM-dd").format(new Date()) } };
		for (String[] p : saved)
			sql(db, "INSERT INTO weboptions (wodistrict, woschool, wologin, woapplication, woparameter, wovalue) VALUES ('907', '971', 'discgpa', 'diDiscAtnGpa', ?, ?)", p);
		start("discgpa", "gpapass").stoppingThread = true;
		open("Discipline", "Student Statistic Review");
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Setup".equals(((JDialog) c).getTitle()));
		// the student is of the school year the setup shows
		sql(db, "INSERT INTO stu0001 (stdistrict, stschool, styear, stgrade, stlname, stfname, stsidno) VALUES ('907', '971', ?, '05', 'Review', 'Rita', '907000001')",
				((JComboBox) get(setup.getOwner(), "year")).getSelectedItem().toString());
		press(button(setup, "OK"));
		boolean listed = false;
		// The loop polls up to 300 times with a 100 ms sleep after each pass, about 30 seconds,
		// well inside the 180-second timeout; the table is fetched anew on each pass.
		for (int i = 0; i < 300 && !listed; i++, Thread.sleep(100)) {
			JTable table = (JTable) get(setup.getOwner(), "myTable");
			// Column 3 is read only while the table has more than three columns, so a table not
			// yet filled is skipped.
			for (int row = 0; row < table.getRowCount() && table.getColumnCount() > 3; row++)
				listed |= "907000001".equals(String.valueOf(table.getValueAt(row, 3)).trim());
		}
		assertTrue("the student is not listed", listed);
	}
}

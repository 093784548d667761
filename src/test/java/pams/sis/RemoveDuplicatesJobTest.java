/*
 * Checks that Remove Duplicates keeps two discipline records of one student whose action codes
 * differ but read the same once joined. Setup adds the test district, a login, a second school
 * whose year matches the current school year, and the two discipline rows. The test picks that
 * school from the site list, presses REMOVE, waits for the result and counts the rows. removeRows
 * deletes both schools, the login, the district rows and the discipline rows.
 */
package pams.sis;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Gui;
import pams.misc.GetCurrYear;

/**
 * Remove Duplicates (Student Information): two discipline records of one student whose action
 * codes differ, "1" and "23" against "12" and "3", are both kept.
 */
public class RemoveDuplicatesJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		Gui.district(db, new GetCurrYear(db).getYear());
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('rmdups', 'rmdpass', 'ALL', 'RW', '001', '001')");
		// The screen lists the sites of the school year that begins in August.
		String date = new SimpleDateFormat("MM/yyyy").format(new Date());
		int month = Integer.parseInt(date.substring(0, 2)), year = Integer.parseInt(date.substring(3));
		// The school year starts in August: month 09 of 2030 gives first 2030, while month 03 of
		// 2030 gives 2029.
		int first = month > 7 ? year : year - 1;
		// Joins the last two digits of the first year and the next year, so first 2030 gives
		// session 3031.
		String session = String.valueOf(first).substring(2) + String.valueOf(first + 1).substring(2);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear, sppamsisite) VALUES ('987', '001', 'Dups School', 'LA', ?, 'localhost')", session);
		// 1 with 23 and 12 with 3 both join to 123.
		sql(db, "INSERT INTO discipline (disidno, didistrict, dischool, diadact1, diadact2) VALUES ('RMDUP1', '001', '987', '1', '23')");
		sql(db, "INSERT INTO discipline (disidno, didistrict, dischool, diadact1, diadact2) VALUES ('RMDUP1', '001', '987', '12', '3')");
	}

	@After
	public void removeRows() throws Exception {
		db.createStatement().execute("DELETE FROM adminpass WHERE aduser = 'rmdups'; DELETE FROM sponsor WHERE spname IN ('Test School', 'Dups School');"
				+ " DELETE FROM sysfile WHERE sydistrictname = 'Test District'; DELETE FROM discipline WHERE disidno = 'RMDUP1'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void keepsRecordsWhoseCodesOnlyJoinAlike() throws Exception {
		start("rmdups", "rmdpass").stoppingThread = true;
		open("Student Information", "Remove Duplicates");
		JComboBox sites = (JComboBox) waitFor(c -> c instanceof JComboBox && c.isShowing()
				&& ((JComboBox) c).getItemCount() > 0 && ((JComboBox) c).getItemAt(0).toString().equals("Process ALL Sites"));
		// setSelectedItem leaves a non-editable box unchanged for an item it lacks, so the check
		// below proves the school is listed.
		SwingUtilities.invokeAndWait(() -> sites.setSelectedItem("987 Dups School"));
		assertEquals("987 Dups School", sites.getSelectedItem());
		Container screen = SwingUtilities.getWindowAncestor(sites);
		press(button(screen, "REMOVE"));
		waitFor(screen, c -> c instanceof JLabel && (((JLabel) c).getText().startsWith("Done")
				|| ((JLabel) c).getText().startsWith("No duplicates")), 60);
		// Then waits up to 100 rounds of 100 ms for the site box to show again before the rows are
		// counted.
		for (int i = 0; i < 100 && !sites.isShowing(); i++)
			Thread.sleep(100);
		ResultSet rs = db.createStatement().executeQuery("SELECT count(*) FROM discipline WHERE disidno = 'RMDUP1'");
		rs.next();
		assertEquals(2, rs.getInt(1));
	}
}

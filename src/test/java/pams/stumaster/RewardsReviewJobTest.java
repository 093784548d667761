/*
 * Runs the Rewards Review for school 001 through the GUI and checks that a student with a
 * suspension today is left off. The setup adds a login, its district and school rows, two
 * students, and a discipline row for RR0001 dated today. The test clicks two radio buttons,
 * presses Ok, and reads the ids in the list's ID columns. The teardown deletes the rows and
 * disposes every window.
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
import java.util.TreeSet;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The Rewards Review (Student Master, Student Lists) of school 001 for today, its major referrals
 * not processed, grades only displayed and the rest of its setup left as it opens (no OSS): a
 * student suspended out of school today is left off the list.
 */
public class RewardsReviewJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('rwdjob', 'rwdpass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Rewards Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Rewards Job School', 'LA', ?)", year);
		// The two students differ only in id, so the id alone tells them apart in the list.
		for (String sidno : new String[] { "RR0001", "RR0002" })
			sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade) VALUES (?, ?, '001', '001', 'Rewarded', 'Ray', '05')", sidno, year);
		// The discipline dates are all current_date, so RR0001's suspension starts and ends today.
		sql(db, "INSERT INTO discipline (didistrict, dischool, disidno, dirdate, diofromdate, diotodate)"
				+ " VALUES ('001', '001', 'RR0001', current_date, current_date, current_date)");
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM discipline WHERE disidno = 'RR0001'");
		sql(db, "DELETE FROM stu0001 WHERE stsidno IN ('RR0001', 'RR0002')");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Rewards Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Rewards Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'rwdjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void aStudentWithOssIsLeftOff() throws Exception {
		start("rwdjob", "rwdpass").stoppingThread = true;
		open("Student Master", "Student Lists", "Rewards Review");
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && ((JDialog) c).getTitle().startsWith("STUDENT REWARDS REVIEW SETUP"));
		stRewardsReview screen = (stRewardsReview) setup.getOwner();
		// Both options are clicked in one event-thread task that has finished before Ok is
		// pressed.
		SwingUtilities.invokeAndWait(() -> {
			((AbstractButton) get(screen, "noprocmajorRefRB")).doClick();
			((AbstractButton) get(screen, "justDispLowGdRB")).doClick();
		});
		press(button(setup, "Ok"));

		// The wait ends once the list shows at least one non-blank id.
		JTable list = (JTable) waitFor(c -> c == get(screen, "stusTbl") && !ids((JTable) c).isEmpty());
		// The sorted set prints as "[RR0002]" only when RR0001 is absent and RR0002 is present.
		assertEquals("[RR0002]", ids(list).toString());
	}

	/** The student ids the list shows. */
	private static TreeSet<String> ids(JTable list) {
		// Gathers every row of every column named "ID". The values are trimmed, and the TreeSet
		// drops duplicates and sorts them, so its string form is stable.
		TreeSet<String> ids = new TreeSet<>();
		for (int c = 0; c < list.getColumnCount(); c++)
			if ("ID".equals(list.getColumnName(c)))
				for (int r = 0; r < list.getRowCount(); r++)
					ids.add(String.valueOf(list.getValueAt(r, c)).trim());
		// Blank cells would otherwise count as an id.
		ids.remove("");
		return ids;
	}
}

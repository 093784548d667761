/*
 * Checks that the Team Scheduling screen lists every team saved for the school. Setup adds a
 * login, the test district and two team rows in lists. The test opens the screen, presses OK on
 * the Setup dialog and then searches the team update window for the table. removeRows deletes
 * those rows by their names and type, and disposes every window.
 */
package pams.sched;

import static org.junit.Assert.assertTrue;
import static pams.Gui.button;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Gui;
import pams.misc.GetCurrYear;

/**
 * Team Scheduling (Scheduling Setup): after the setup's OK, the team table lists every saved team
 * of the school, the first one by name too.
 */
public class TeamSchedulingJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('teamjob', 'teampass', 'ALL', 'RW', '001', '001')");
		Gui.district(db, year);
		sql(db, "INSERT INTO lists (lsdistrict, lsschool, lsname, lsrectype) VALUES ('001', '001', 'TMBLUE', 'team'), ('001', '001', 'TMRED', 'team')");
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM lists WHERE lsrectype = 'team' AND lsname IN ('TMBLUE', 'TMRED')");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Test School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Test District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'teamjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void everySavedTeamIsListed() throws Exception {
		start("teamjob", "teampass").stoppingThread = true;
		open("Scheduling", "Scheduling Setup", "Team Scheduling");
		press(button("OK", "Setup"));
		JTable teams = null;
		// Runs up to 600 rounds of 100 ms. Each round looks for a showing table whose column 1 is
		// Team Name and which lists TMRED, then answers any other dialog that has an OK button so
		// the load can go on.
		for (int i = 0; i < 600 && teams == null; i++, Thread.sleep(100)) {
			teams = (JTable) Gui.find(Gui.waitFor(c -> c instanceof scTeamUpdate && c.isShowing()), c -> c instanceof JTable
					&& c.isShowing() && "Team Name".equals(((JTable) c).getColumnName(1)) && Gui.listed((JTable) c, "TMRED"));
			// the notices of the student load are closed as a user does
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && !"Setup".equals(((JDialog) w).getTitle())
						&& Gui.find(w, c -> c instanceof JButton && "OK".equals(((JButton) c).getText())) != null) {
					Gui.key((JDialog) w, "OK");
					press(button(w, "OK"));
				}
		}
		// teams is set only once TMRED shows, so this also needs TMBLUE in the same table; null
		// means the table never appeared.
		assertTrue(teams != null && Gui.listed(teams, "TMBLUE"));
	}
}

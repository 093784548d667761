/*
 * Seeds a login, district and school plus a student with one test row that has no ACT date and no
 * English score, all in a fixed year. It opens Update ACT Scores, picks that year and an empty
 * date, and chooses the only-students-with-scores mode. After pressing Ok, it waits for the setup
 * to close and then counts the student's test rows. removeRows clears everything by district code
 * and login.
 */
package pams.transcript;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.pick;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Choice;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.JDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Update ACT Scores (Transcripts, Transcript Utilities) listing only students with scores, before
 * any score is entered, adds no second test row for a student who has one without a test date.
 */
public class ActScoresJobTest {

	// a year of the screen's year list
	private static final String DST = "85", SCH = "A85", SIDNO = "85001", YEAR = "2011-2012";
	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// getDate, not getYear, supplies the year stored in sysfile and sponsor; the value is used
		// as returned.
		String year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('actjob', 'actpass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Act District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Act School', 'LA', ?)", SCH, DST, year);
		sql(db, "INSERT INTO stu0001 (stdistrict, stschool, styear, stgrade, stlname, stfname, stsidno) VALUES (?, ?, ?, '11', 'Taker', 'Tom', ?)", DST, SCH, YEAR, SIDNO);
		// The seeded test row has both the date and the score NULL; this is the row that must not
		// be joined by a second one.
		sql(db, "INSERT INTO test (tsdistrict, tsschool, tsyear, tssidno, tsacttestdate, tsacteng) VALUES (?, ?, ?, ?, NULL, NULL)", DST, SCH, YEAR, SIDNO);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM test WHERE tsdistrict = ?", DST);
		sql(db, "DELETE FROM stu0001 WHERE stdistrict = ?", DST);
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		// This removes any screen options saved under this login.
		sql(db, "DELETE FROM weboptions WHERE wologin = 'actjob'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'actjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/**
	 * 180000 ms is three minutes, so a GUI wait that never ends fails the test instead of stalling
	 * the run.
	 */
	@Test(timeout = 180000)
	public void onlyStudentsWithScoresAddsNoSecondTestRow() throws Exception {
		start("actjob", "actpass").stoppingThread = true;
		open("Transcripts", "Transcript Utilities", "Update ACT Scores");
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Setup Box".equals(((JDialog) c).getTitle()));
		trACTLoad screen = (trACTLoad) setup.getOwner();
		pick((Choice) get(screen, "year"), YEAR);
		// The empty entry stands for no test date.
		pick((Choice) get(screen, "dateText"), "");
		press(button(setup, " ONLY STUDENTS WITH SCORES "));
		press(button(setup, "Ok"));
		// The setup closing is the only sign the test waits for before reading the database.
		waitFor(c -> !setup.isShowing());
		try (ResultSet rs = db.createStatement().executeQuery("SELECT count(*) FROM test WHERE tssidno = '" + SIDNO + "'")) {
			rs.next();
			// A count of 1 means only the seeded row exists.
			assertEquals(1, rs.getInt(1));
		}
	}
}

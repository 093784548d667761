/*
 * Opens Transcript Report Cards with user.home pointed at an empty temporary folder, so the
 * program finds no jpams folder there. It then presses Quit and expects the screen to close.
 * addRows swaps user.home and inserts the user, system and sponsor rows. removeRows deletes the
 * folder, restores user.home, deletes the rows and disposes every window.
 */
package pams.transcript;

import static org.junit.Assert.assertFalse;
import static pams.Gui.button;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Transcript Report Cards (Transcripts) closes on Quit where its settings folder is missing. */
public class TranscriptReportCardsJobTest {

	private static final String DST = "Q2", SCH = "Q21";
	private Connection db;
	private String home;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('rcjob', 'rcpass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Card District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Card School', 'LA', ?)", SCH, DST, year);
		// a home folder without the program's settings folder (jpams)
		home = System.getProperty("user.home");
		// user.home changes for the whole JVM until removeRows sets it back.
		System.setProperty("user.home", Files.createTempDirectory("rcjob").toString());
	}

	@After
	public void removeRows() throws Exception {
		// File.delete removes a folder only if it is empty; otherwise it returns false without an
		// exception.
		new File(System.getProperty("user.home")).delete();
		System.setProperty("user.home", home);
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'rcjob'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'rcjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void quitCloses() throws Exception {
		start("rcjob", "rcpass").stoppingThread = true;
		open("Transcripts", "Transcript Report Cards");
		// its three notices, one after another
		for (int i = 0; i < 3; i++) {
			Component ok = button("OK", "Important Notice");
			press(ok);
			// Waits for each notice to close, so the next lookup cannot find the same OK button
			// again.
			waitFor(c -> !ok.isShowing());
		}
		trReportCard screen = (trReportCard) waitFor(c -> c instanceof trReportCard && c.isShowing());
		press(button(screen, "Quit"));
		// Polls up to 100 times at 100 ms, so the screen has about ten seconds to close.
		for (int i = 0; i < 100 && screen.isShowing(); i++)
			Thread.sleep(100);
		assertFalse(screen.isShowing());
	}
}

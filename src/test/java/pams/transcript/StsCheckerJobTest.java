/*
 * Drives the STS File Checker through the running program, logged in as a user whose rows addRows
 * inserts and removeRows deletes again by district '84' and login 'stsjob'. Both tests share two
 * files: the setup file INI and a temporary sts file. removeRows deletes both files and disposes
 * every window, so each test starts with no open screens. One test checks the menu count after an
 * empty setup file. The other loads a two-line file, cancels a second Open, saves, and compares
 * the file with what was written.
 */
package pams.transcript;

import static org.junit.Assert.assertEquals;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The STS File Checker (Transcripts, Transcript Utilities): it opens with its menus from an empty
 * setup file, and Save File after an Open that was cancelled writes the open file's lines back.
 */
public class StsCheckerJobTest {

	/**
	 * A relative path, so the file sits in the working directory the tests run from.
	 */
	private static final File INI = new File("stsChecker.ini");
	private Connection db;
	private File sts;

	@Before
	public void addRows() throws Exception {
		// The URL comes from the pams.test.url system property, or else a local PostgreSQL
		// database named pams.
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// The sysfile and sponsor rows are stored under the year GetCurrYear returns, so the
		// program finds them for its current year.
		String year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('stsjob', 'stspass', 'ALL', 'RW', 'S84', '84')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('S84', '84', 'Checker District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('S84', '84', 'Checker School', 'LA', ?)", year);
		sts = File.createTempFile("sts", ".txt");
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM sponsor WHERE spdistrict = '84'");
		sql(db, "DELETE FROM sysfile WHERE sydistrict = '84'");
		sql(db, "DELETE FROM weboptions WHERE wologin = 'stsjob'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'stsjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
		INI.delete();
		sts.delete();
	}

	@Test(timeout = 180000)
	public void emptySetupFileOpensWithMenus() throws Exception {
		// A zero-byte setup file must still let the checker open.
		Files.write(INI.toPath(), new byte[0]);
		javax.swing.JMenuBar menus = openChecker().getJMenuBar();
		// A missing menu bar counts as zero menus, so the test fails on the count instead of
		// throwing a NullPointerException.
		assertEquals(2, menus == null ? 0 : menus.getMenuCount());
	}

	@Test(timeout = 180000)
	public void cancelledOpenKeepsFileOnSave() throws Exception {
		// "001020" padded with spaces to 200 characters; the second line becomes "001030" with the
		// same padding, since "020" occurs once.
		String line = String.format("%-200s", "001020");
		List<String> lines = Arrays.asList(line, line.replace("020", "030"));
		Files.write(sts.toPath(), lines);
		stsCheckerFrame1 checker = openChecker();
		press((JMenuItem) get(checker, "jMenuItem1"));
		JFileChooser chooser = (JFileChooser) waitFor(c -> c instanceof JFileChooser && c.isShowing());
		// Choosing and approving the file run on the event thread, where Swing components are
		// meant to be changed.
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(sts);
			chooser.approveSelection();
		});
		// Waits until trRecordAll holds both lines, so the first load has finished before Open is
		// pressed again.
		waitFor(c -> c == checker && ((List<?>) get(checker, "trRecordAll")).size() == 2);
		press((JMenuItem) get(checker, "jMenuItem1"));
		JFileChooser again = (JFileChooser) waitFor(c -> c instanceof JFileChooser && c.isShowing());
		SwingUtilities.invokeAndWait(again::cancelSelection);
		press((JMenuItem) get(checker, "jMenuItem4"));
		// Waits for an empty task on the event thread, so event work queued before it has run
		// before the file is read back.
		SwingUtilities.invokeAndWait(() -> { });
		assertEquals(lines, Files.readAllLines(sts.toPath()));
	}

	private stsCheckerFrame1 openChecker() throws Exception {
		start("stsjob", "stspass").stoppingThread = true;
		open("Transcripts", "Transcript Utilities", "STS File Checker");
		return (stsCheckerFrame1) waitFor(c -> c instanceof stsCheckerFrame1 && c.isShowing());
	}
}

/*
 * Checks that System, Copy Files produces a byte-for-byte copy of a file whose lines end in CRLF.
 * Setup seeds a login, a district and a school, writes the source file and picks an unused
 * destination name in the same folder. The test then answers the screen's dialogs in the order
 * they appear: the information notice, the source chooser, the notice before the destination, and
 * the destination chooser.
 */
package pams.misc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static pams.Gui.button;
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

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** System, Copy Files: the copy holds the very bytes of the file, its line ends included. */
public class CopyFilesJobTest {

	private Connection db;
	private File from;
	private File to;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// The value from GetCurrYear is used as the year of both the sysfile row and the sponsor
		// row.
		String year = new GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('copyjob', 'copypass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Copy Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Copy Job School', 'LA', ?)", year);
		from = File.createTempFile("copyfrom", ".csv");
		// The nanoTime suffix gives a name that is not yet taken. This file is not created here,
		// only named, so any file found under this name afterwards was written by the copy.
		to = new File(from.getParentFile(), "copyto" + System.nanoTime() + ".csv");
		// The CRLF line ends are the point of the test: a copy that rewrote line ends would differ
		// in bytes. The text is plain ASCII, so the default charset does not change the bytes.
		Files.write(from.toPath(), "001,Smith\r\n002,Jones\r\n".getBytes());
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM sponsor WHERE spname = 'Copy Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Copy Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'copyjob'");
		db.close();
		from.delete();
		// delete returns false when a file is missing, for example when the copy was never made,
		// and that result is ignored.
		to.delete();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 120000)
	public void theCopyKeepsItsLineEnds() throws Exception {
		start("copyjob", "copypass").stoppingThread = true;
		open("System", "Copy Files");
		// The information dialog, found by its title, is closed first, because the source chooser
		// follows it.
		press(button("CLOSE", "Important Information"));
		choose("Locate The File You Want To Copy", from);
		// the notice before the destination is chosen
		press(((RedBoxDialog) waitFor(c -> c instanceof RedBoxDialog && c.isShowing())).yesButton);
		choose("Select The Location And File Name To Copy To", to);

		// The first option pane that shows after the destination is chosen is taken as the job's
		// result.
		JOptionPane done = (JOptionPane) waitFor(c -> c instanceof JOptionPane && c.isShowing());
		// The full message text becomes the assertion's failure text, so a failed copy shows what
		// the screen reported.
		assertTrue(String.valueOf(done.getMessage()), String.valueOf(done.getMessage()).endsWith("successfully created"));
		// Comparing raw bytes catches any change to the content or the line ends.
		assertArrayEquals(Files.readAllBytes(from.toPath()), Files.readAllBytes(to.toPath()));
	}

	/**
	 * Waits for the chooser that has exactly this dialog title, then selects the file and approves
	 * it on the event thread. invokeLater returns at once, so the test thread is not held while
	 * the approval runs; each later step waits for its own component.
	 */
	private static void choose(String title, File file) throws Exception {
		JFileChooser chooser = (JFileChooser) waitFor(c -> c instanceof JFileChooser && c.isShowing()
				&& title.equals(((JFileChooser) c).getDialogTitle()));
		SwingUtilities.invokeLater(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
	}
}

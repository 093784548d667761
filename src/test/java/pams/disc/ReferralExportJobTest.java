/*
 * Starts Referral Export from the Discipline menu, presses Create Export File and the warning's
 * Ok, then cancels the file chooser. It checks that no file named nothing appears in the working
 * directory. addRows deletes any such file first, so an earlier run cannot make the check fail.
 */
package pams.disc;

import static org.junit.Assert.assertFalse;
import static pams.Gui.button;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Referral Export (Discipline): cancelling the save dialog writes no file. */
public class ReferralExportJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('refexport', 'refexpass', 'ALL', 'RW', '001', '001')");
		// Removes a file left by an earlier run so the assertion sees only what this run writes.
		new File("nothing").delete();
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM weboptions WHERE wologin = 'refexport'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'refexport'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void cancelledSaveWritesNoFile() throws Exception {
		start("refexport", "refexpass").stoppingThread = true;
		open("Discipline", "Referral Export");
		press(waitFor(c -> c instanceof AbstractButton && c.isShowing() && "Create Export File".equals(((AbstractButton) c).getText())));
		press(button("Ok", "WARNING"));
		JFileChooser chooser = (JFileChooser) waitFor(c -> c instanceof JFileChooser && c.isShowing());
		SwingUtilities.invokeAndWait(chooser::cancelSelection);
		// An empty task queued after cancelSelection runs only once the events queued before it
		// have been handled; the one-second sleep then gives work started off the event thread
		// time to write.
		SwingUtilities.invokeAndWait(() -> { });
		Thread.sleep(1000);
		assertFalse("a file named nothing", new File("nothing").exists());
	}
}

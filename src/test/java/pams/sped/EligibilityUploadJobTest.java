/*
 * Opens the Reimbursement System and starts Create Eligibility Upload File from its menu bar. It
 * then types space on the Okay button and counts both the OK messages and the files in the commtxt
 * folder. The login, the school, the district and a medicaiddefaults row with ELIJOB ids are
 * inserted at the start. They are removed in finally, together with any file carrying the upload
 * prefix, so a failed run leaves nothing behind.
 */
package pams.sped;

import static pams.Gui.button;
import static pams.Gui.open;
import static pams.Gui.start;
import static pams.Gui.waitFor;
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Test;

import pams.Master;

/**
 * The eligibility upload file (Reimbursement System, Tasks - Create Eligibility Upload File):
 * pressing space on the focused Okay button, as a click, writes one upload file.
 */
public class EligibilityUploadJobTest {

	@Test(timeout = 120000)
	public void spaceOnOkayWritesOneUploadFile() throws Exception {
		Connection db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getYear();
		db.createStatement().execute("INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('elijob', 'elipass', 'ALL', 'RW', '001', '001');"
				+ " INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Eligibility Job School', 'LA', '" + year + "');"
				+ " INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear) VALUES ('001', '001', 'Eligibility Job', '" + year + "');"
				+ " INSERT INTO medicaiddefaults (mddistrict, mdsubidnum, mdempid) VALUES ('001', 'ELIJOB', 'ELIJOB')");
		// Names start with P, the ELIJOB id, -B270- and today's date as yyyyMMdd, followed by a
		// dash; only files with this prefix are counted and removed.
		String prefix = "P" + "ELIJOB" + "-B270-" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "-";
		File dir = new File("commtxt");
		// Files left by an earlier run on the same day would add to the count, so they are removed
		// first.
		removeFiles(dir, prefix);
		try {
			Master master = start("elijob", "elipass");
			master.stoppingThread = true;
			open("Special Education", "Reimbursement System");
			JFrame billing = (JFrame) waitFor(c -> c instanceof seMedBilling && c.isShowing());
			JMenuItem create = null; // in its menu bar's Tasks menu
			JMenuBar bar = billing.getJMenuBar();
			// Only each menu's direct items are searched. The last match wins, and create stays
			// null when none is found.
			for (int m = 0; m < bar.getMenuCount(); m++)
				for (int i = 0; bar.getMenu(m) != null && i < bar.getMenu(m).getItemCount(); i++) {
					JMenuItem item = bar.getMenu(m).getItem(i);
					if (item != null && "Create Eligibility Upload File".equals(item.getText()))
						create = item;
				}
			// A final copy, because the lambda cannot capture create, which is reassigned.
			JMenuItem task = create;
			SwingUtilities.invokeLater(() -> task.doClick());
			seEligibleCheck screen = (seEligibleCheck) waitFor(c -> c instanceof seEligibleCheck && c.isShowing());
			AbstractButton okay = button(screen, "Okay");

			// space typed on the focused Okay button: pressed, typed, released
			SwingUtilities.invokeLater(() -> {
				long now = System.currentTimeMillis();
				okay.dispatchEvent(new KeyEvent(okay, KeyEvent.KEY_PRESSED, now, 0, KeyEvent.VK_SPACE, ' '));
				okay.dispatchEvent(new KeyEvent(okay, KeyEvent.KEY_TYPED, now, 0, KeyEvent.VK_UNDEFINED, ' '));
				okay.dispatchEvent(new KeyEvent(okay, KeyEvent.KEY_RELEASED, now, 0, KeyEvent.VK_SPACE, ' '));
			});
			// "Please note file created for upload", once for each file written
			int answered = 0;
			// Each call waits up to five seconds, and counting stops when no dialog comes, so a
			// second upload file would show as 2.
			while (answerOk())
				answered++;
			assertEquals(1, answered);
			assertEquals(1, countFiles(dir, prefix));
		} finally {
			removeFiles(dir, prefix);
			db.createStatement().execute("DELETE FROM medicaiddefaults WHERE mdsubidnum = 'ELIJOB'; DELETE FROM sponsor WHERE spname = 'Eligibility Job School';"
					+ " DELETE FROM sysfile WHERE sydistrictname = 'Eligibility Job';"
					+ " DELETE FROM adminpass WHERE aduser = 'elijob'");
			db.close();
			for (Window w : Window.getWindows())
				w.dispose();
		}
	}

	/** Clicks OK in the next message that shows within a few seconds; false when none shows. */
	private static boolean answerOk() throws Exception {
		JDialog d;
		try {
			// The null first argument and the limit of 5 are passed as given. When no dialog with
			// an OK button shows, waitFor throws an AssertionError, which here means there are no
			// more messages.
			d = (JDialog) waitFor(null, c -> c instanceof JDialog && c.isShowing() && button((JDialog) c, "OK") != null, 5);
		} catch (AssertionError none) {
			return false;
		}
		Component ok = button(d, "OK");
		SwingUtilities.invokeLater(() -> ((AbstractButton) ok).doClick());
		// Waiting for the dialog to close keeps the next call from finding the same dialog again.
		while (d.isShowing())
			Thread.sleep(100);
		return true;
	}

	private static int countFiles(File dir, String prefix) {
		// listFiles gives null when commtxt does not exist or cannot be read, and that counts as
		// zero.
		File[] files = dir.listFiles((d, name) -> name.startsWith(prefix));
		return files == null ? 0 : files.length;
	}

	private static void removeFiles(File dir, String prefix) {
		File[] files = dir.listFiles((d, name) -> name.startsWith(prefix));
		if (files != null)
			for (File f : files)
				f.delete();
	}
}

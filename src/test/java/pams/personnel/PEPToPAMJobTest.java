/*
 * Logs in as a read-only user, opens PEP To PAMS and presses OK, then checks that a message, not a
 * file chooser, is what shows next.
 */
package pams.personnel;

import static pams.Gui.button;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** PEP To PAMS: a read-only user who presses OK is told no, and gets no file to import. */
public class PEPToPAMJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// session holds the current year, which is used for the sysfile and sponsor rows.
		String session = new pams.misc.GetCurrYear(db).getYear();
		// adlogtype 'RO' is what makes this login read-only.
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('p2pro', 'p2propass', 'ALL', 'RO', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear) VALUES ('001', '001', 'PEP2PAM RO District', ?)", session);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'PEP2PAM RO School', 'LA', ?)", session);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM weboptions WHERE wologin = 'p2pro'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'PEP2PAM RO School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'PEP2PAM RO District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'p2pro'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void aReadOnlyUserCannotImport() throws Exception {
		start("p2pro", "p2propass").stoppingThread = true;
		open("Personnel", "PEP To PAMS");
		PEPtoPAM screen = (PEPtoPAM) waitFor(c -> c instanceof PEPtoPAM && c.isShowing());
		// OK is looked up inside the PEPtoPAM screen itself.
		press(button(screen, "OK"));
		// Waits for whichever shows first, a file chooser or an option pane; the assertion passes
		// only if it is the pane.
		Component shown = waitFor(c -> c.isShowing() && (c instanceof JFileChooser || c instanceof JOptionPane));
		assertTrue(shown instanceof JOptionPane);
	}
}

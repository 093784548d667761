/*
 * Seeds a district, a school and a sign-in with the AD profile. It opens the PEP Transmission File
 * Auditor on its own thread and presses Continue with the session year combo set to index 0. The
 * test passes only when a dialog titled Session Year shows while the setup window is still
 * showing. @After removes the seeded rows and disposes every window.
 */
package pams.personnel;

import static pams.Gui.afterLabel;
import static pams.Gui.button;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Master;

/**
 * In the PEP Transmission File Auditor's setup, Continue with the session year box left on its
 * blank first entry asks for a session year and keeps the setup open.
 */
public class PEPAuditorJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// The current year from GetCurrYear stamps the sysfile and sponsor rows.
		String year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict, adprofile) VALUES ('pepajob', 'pepapass', 'ALL', 'RW', '001', '001', 'AD')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear) VALUES ('001', '001', 'PEP Audit Job District', ?)", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'PEP Audit Job School', 'LA', ?)", year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM weboptions WHERE wologin = 'pepajob'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'PEP Audit Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'PEP Audit Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'pepajob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void blankSessionYearIsAskedFor() throws Exception {
		Master master = start("pepajob", "pepapass");
		new Thread(() -> new PEPAuditor(master)).start();
		// The setup is found by its Continue button inside a window titled PEP100 Setup.
		Component cont = button("Continue", "PEP100 Setup");
		Container setup = (Container) SwingUtilities.getWindowAncestor(cont);
		SwingUtilities.invokeAndWait(() -> {
			((JComboBox) afterLabel(setup, "Session Year")).setSelectedIndex(0);
		});
		press(cont);
		// The prompt is matched only by its dialog title.
		waitFor(c -> c instanceof JDialog && c.isShowing() && "Session Year".equals(((JDialog) c).getTitle()));
		// Checked after the prompt shows, so a setup that closed on Continue fails here even
		// though the prompt appeared.
		if (!setup.isShowing())
			throw new AssertionError("the setup closed");
	}
}

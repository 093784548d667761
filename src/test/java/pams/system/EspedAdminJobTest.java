/*
 * Seeds a login, district and school, then opens Esped Setup and fills the IP address, username
 * and password fields, found by their labels, before pressing OK. The save is not awaited through
 * the GUI; instead, the test polls the esped table for the row with the typed username and
 * compares its ip with the full address that was typed. removeRows deletes that row along with the
 * seeded ones.
 */
package pams.system;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.field;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Esped Setup (System menu) keeps a full dotted IP address with the FTP account. */
public class EspedAdminJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('espedjob', 'espedpass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Esped Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Esped Job School', 'LA', ?)", year);
	}

	@After
	public void removeRows() throws Exception {
		// The esped row is keyed by the username typed into the screen, which matches the login
		// name.
		sql(db, "DELETE FROM esped WHERE username = 'espedjob'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Esped Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Esped Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'espedjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void fullAddressIsSaved() throws Exception {
		start("espedjob", "espedpass").stoppingThread = true;
		open("System", "Esped Setup");
		EspedAdmin screen = (EspedAdmin) waitFor(c -> c instanceof EspedAdmin && c.isShowing());
		// invokeAndWait makes sure all three fields are set before OK is pressed.
		SwingUtilities.invokeAndWait(() -> {
			field(screen.getContentPane(), "IP Address: ").setText("192.168.100.200");
			field(screen.getContentPane(), "Username: ").setText("espedjob");
			field(screen.getContentPane(), "Password: ").setText("ftppass");
		});
		press(button(screen.getContentPane(), "OK"));

		// This polls up to 100 times at 100 ms each, about 10 seconds, because the row may be
		// written after press returns. If no row appears, ip stays null and the assertion fails.
		String ip = null;
		for (int i = 0; i < 100 && ip == null; i++) {
			Thread.sleep(100);
			ResultSet rs = db.createStatement().executeQuery("SELECT ip FROM esped WHERE username = 'espedjob'");
			if (rs.next())
				ip = rs.getString(1);
		}
		// A dotted address of 15 characters must come back whole.
		assertEquals("192.168.100.200", ip);
	}
}

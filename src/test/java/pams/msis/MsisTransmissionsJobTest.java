/*
 * Stores a transmission-specification row and a login, opens MSIS Transmissions from its menu, and
 * checks two fields on the screen's static mainPanel. The finally block removes the rows,
 * including any weboptions row kept for the login, closes the connection and disposes every
 * window, whether or not the assertions pass.
 */
package pams.msis;

import static pams.Gui.open;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;
import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.Test;

import pams.Master;

/**
 * MSIS Transmissions, opened from the MSIS menu, shows the stored transmission specifications:
 * the envelope version and the zero-padded transaction sequence.
 */
public class MsisTransmissionsJobTest {

	@Test(timeout = 120000)
	public void theStoredSpecificationsAreShown() throws Exception {
		Connection db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('msjob', 'mspass', 'ALL', 'RW', '001', '001')");
		// Envelope version '3' and sequence '7' are stored as plain text, so the assertions below
		// show how the screen formats them.
		sql(db, "INSERT INTO msxmlspecs (msxmlschool, xmenvver, xmislver, xmmdtver, xmdsdver, xmmsdver, xmmshver, xmssdver, xmxmlver, xmtrseq)"
				+ " VALUES ('T9M', '3', '1', '1', '1', '1', '1', '1', '1', '7')");
		try {
			Master master = start("msjob", "mspass");
			master.stoppingThread = true;
			open("MSIS", "MSIS Transmissions");
			waitFor(c -> c instanceof SisMS && c.isShowing());
			// The test waits for the field itself to be showing, not just the screen, so the
			// values are read after the form is built.
			waitFor(c -> c == mainPanel.tr_seqT && c.isShowing());
			assertEquals("3.0", mainPanel.env_verT.getText());
			// The version is shown with one decimal place, 3.0, and the sequence is zero-padded to
			// five digits, 00007.
			assertEquals("00007", mainPanel.tr_seqT.getText());
		} finally {
			db.createStatement().execute("DELETE FROM msxmlspecs WHERE msxmlschool = 'T9M';"
					+ " DELETE FROM adminpass WHERE aduser = 'msjob'; DELETE FROM weboptions WHERE wologin = 'msjob'");
			db.close();
			for (Window w : Window.getWindows())
				w.dispose();
		}
	}
}

/*
 * Seeds a login, a history row with a NULL last name and acknowledge status E, and a transmit
 * error row linked to it by message id, then opens the report on a worker thread as the menu does.
 * The test waits for the report's table to fill and looks for a row whose first column is the name
 * with an empty last name and whose second is the student id. Cleanup removes the rows by message
 * id and user, including any weboptions rows saved for the login.
 */
package pams.sped;

import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

import pams.Master;

/**
 * The Transmission Errors report, opened as its menu row does, lists a rejected transmission of a
 * history row whose last name was never filled in.
 */
public class TransmissionErrorsJobTest {

	@Test(timeout = 120000)
	public void aRejectedRowWithNoLastNameIsListed() throws Exception {
		Connection db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('tejob', 'tepass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO specialedhistory (selname, sefname, sesidno, semessageid, seacknowledgestatus, seserfield, seresponsedate) VALUES (NULL, ?, ?, ?, 'E', ?, '2024-01-15')",
				"ANNA", "TE000001", "TEJOB1", "PRIMARY EXCEPTIONALITY");
		sql(db, "INSERT INTO specialedtransmit (siforigmsgid, errorcode, errormsg) VALUES (?, ?, ?)", "TEJOB1", "E12", "Test Job Rejected");
		try {
			Master master = start("tejob", "tepass");
			new Thread(() -> new seSPEDTransErrors(master)).start(); // as the menu's moduleLoader does
			seSPEDTransErrors report = (seSPEDTransErrors) waitFor(c -> c instanceof seSPEDTransErrors && c.isShowing());
			// Searches inside the report only, for a table that already has rows; 30 is the limit
			// handed to Gui.waitFor.
			JTable list = (JTable) waitFor(report, c -> c instanceof JTable && ((JTable) c).getRowCount() > 0, 30);
			SwingUtilities.invokeAndWait(() -> {
				boolean listed = false;
				for (int r = 0; r < list.getRowCount(); r++)
					listed |= ", ANNA".equals(list.getValueAt(r, 0)) && "TE000001".equals(list.getValueAt(r, 1));
				assertTrue(listed);
			});
			master.stoppingThread = true;
		} finally {
			db.createStatement().execute("DELETE FROM specialedtransmit WHERE siforigmsgid = 'TEJOB1'; DELETE FROM specialedhistory WHERE semessageid = 'TEJOB1';"
					+ " DELETE FROM adminpass WHERE aduser = 'tejob'; DELETE FROM weboptions WHERE wologin = 'tejob'");
			db.close();
			for (Window w : Window.getWindows())
				w.dispose();
		}
	}
}

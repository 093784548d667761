/*
 * Seeds one person with no site position, writes a single PEP200 line and drives PEP To PAMS 2
 * through its OK button, file chooser and Finished dialog. It then reads salary1 from pesitpos, so
 * the load must have written a site position row for the person. @After deletes the peemp and
 * pesitpos rows by the person's recnum before the person, then the sign-in and district rows.
 */
package pams.personnel;

import static pams.Gui.button;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;
import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Arrays;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Master;

/**
 * A PEP200 record loaded by PEP To PAMS 2 (OK, then the PEP file chosen) stores its salary1, the
 * six digits after the annual minutes, on the person's site position.
 */
public class PEPToPAM2JobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String session = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('p2pjob', 'p2ppass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear) VALUES ('001', '001', 'PEP2PAM Job District', ?)", session);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'PEP2PAM Job School', 'LA', ?)", session);
		sql(db, "INSERT INTO personalinfo (pessn, pesid, pelastname, pefirstname, pedistrict, peleave) VALUES ('999000071', 'PJ0071', 'Load', 'Lee', '001', 'N')");
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM peemp WHERE ref IN (SELECT recnum FROM personalinfo WHERE pessn = '999000071')");
		sql(db, "DELETE FROM pesitpos WHERE ref IN (SELECT recnum FROM personalinfo WHERE pessn = '999000071')");
		sql(db, "DELETE FROM personalinfo WHERE pessn = '999000071'");
		sql(db, "DELETE FROM weboptions WHERE wologin = 'p2pjob'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'PEP2PAM Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'PEP2PAM Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'p2pjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void salary1IsStoredFromItsOwnColumns() throws Exception {
		Master master = start("p2pjob", "p2ppass");
		File pep = File.createTempFile("pep200", ".txt");
		pep.deleteOnExit();
		// annual minutes 064805, then salary1 045000, fund 01, salary code 1, four empty slots, site flag Y
		String line = "PEP200" + "2023" + "001" + "001001" + "999000071" + "08142023" + "111" + "1111" + "05242024"
				+ "064805" + "045000" + "01" + "1" + String.format("%36s", "") + "Y";
		// The line is 103 characters and unpadded; the site flag Y is its last character, at
		// offset 102.
		Files.write(pep.toPath(), Arrays.asList(line));

		new Thread(() -> new PEPToPAM2(master)).start();
		// PEPToPAM2 is itself a component, found once it is showing.
		PEPToPAM2 screen = (PEPToPAM2) waitFor(c -> c instanceof PEPToPAM2 && c.isShowing());
		press(button(screen, "OK"));
		JFileChooser chooser = (JFileChooser) waitFor(c -> c instanceof JFileChooser && c.isShowing());
		// The selection is queued on the event thread without waiting for it, so the test thread
		// goes on to wait for the Finished dialog.
		SwingUtilities.invokeLater(() -> {
			chooser.setSelectedFile(pep);
			chooser.approveSelection();
		});
		// Pressing OK on the Finished dialog marks the end of the load before the database is
		// read.
		press(button("OK", "Finished"));

		ResultSet rs = db.createStatement().executeQuery("SELECT salary1 FROM pesitpos WHERE ref IN (SELECT recnum FROM personalinfo WHERE pessn = '999000071')");
		// Moves to the first matching row; getInt on the next line throws if there is none.
		rs.next();
		// 045000 read as a number is 45000, whereas taking the minutes columns would give 64805.
		assertEquals(45000, rs.getInt(1));
	}
}

/*
 * Makes a NEW TRANSMIT of bill 1 into a temp file by filling the KIDMED setup and transmit
 * screens, whose fields are reached by name with Gui.get. It then checks a stretch of the written
 * text. The seeded rows include a medicaiddefaults row with every listed column set to KT1 and one
 * medicaid patient on bill 1. finally deletes the file, those rows and any weboptions saved under
 * ktjob, then disposes every window.
 */
package pams.sped;

import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.start;
import static pams.Gui.waitFor;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The KIDMED transmit file (KIDMED Claims, Transmit): a NEW TRANSMIT of a billing group whose only
 * patient has no service lines writes the header segments, each ended by its terminator, and the
 * SE segment counts only the segments written.
 */
public class KidmedTransmitJobTest {

	@Test(timeout = 120000)
	public void aNewTransmitWritesWholeSegmentsAndCountsThem() throws Exception {
		Connection db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getYear();
		// The two builders grow in step, each entry followed by a comma and a space, so mddistrict
		// and '001' close both lists. After two names, columns reads "mdclaimbenefits,
		// mdclaimcond, ".
		StringBuilder columns = new StringBuilder(), values = new StringBuilder();
		for (String c : new String[] { "mdclaimbenefits", "mdclaimcond", "mdclaimepsdt", "mdclaimfacility", "mdclaimpatientsign", "mdclaimprogram", "mdclaimprovaccept",
				"mdclaimprovsign", "mdclaimrelease", "mdempid", "mdkidmedid", "mdnpikidmed", "mdprovbilladd1", "mdprovbilladd2", "mdprovbillcity", "mdprovbillstate", "mdprovbillzip",
				"mdprovidnum", "mdsubconname", "mdsubcontelarea", "mdsubcontelephone", "mdsubcontelprefix", "mdsubidnum", "mdsuborgname", "mdsubreccode", "mdsubrecorgname" }) {
			columns.append(c).append(", "); // every column filled: the check reads them by position
			values.append("'KT1', ");
		}
		// All inserts run as one statement, with year concatenated into the SQL text.
		db.createStatement().execute("INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('ktjob', 'ktpass', 'ALL', 'RW', '001', '001');"
				+ " INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Kidmed Job School', 'LA', '" + year + "');"
				+ " INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear) VALUES ('001', '001', 'Kidmed Job', '" + year + "');"
				+ " INSERT INTO medicaiddefaults (" + columns + "mddistrict) VALUES (" + values + "'001');"
				+ " INSERT INTO medicaid (mcsidno, mcbillno, mcpatlname, mcpatfname, mcdistrict) VALUES ('KT000001', 1, 'AAKIDMED', 'KIM', '001')");
		File file = File.createTempFile("kidmed", ".txt");
		try {
			start("ktjob", "ktpass").stoppingThread = true;
			open("Special Education", "KIDMED Claims");
			seInputKidmedSetup setup = (seInputKidmedSetup) waitFor(c -> c instanceof seInputKidmedSetup && c.isShowing());
			// The three selections are made on the event thread and finished before OK is pressed.
			SwingUtilities.invokeAndWait(() -> {
				((JComboBox<?>) get(setup, "yearCmbo")).setSelectedItem(year);
				((JComboBox<?>) get(setup, "districtCmbo")).setSelectedItem("001");
				((JComboBox<?>) get(setup, "billCmbo")).setSelectedItem("1");
			});
			press((Component) get(setup, "okButton"));
			seInputKIDMED kidmed = (seInputKIDMED) waitFor(c -> c instanceof seInputKIDMED && c.isShowing());
			press((Component) get(kidmed, "jmenuTransmit"));
			seInputKIDMEDTransmit transmit = (seInputKIDMEDTransmit) waitFor(c -> c instanceof seInputKIDMEDTransmit && c.isShowing());
			// Bill 1 is the seeded patient's mcbillno.
			SwingUtilities.invokeAndWait(() -> ((JComboBox<?>) get(transmit, "billCmbo")).setSelectedItem("1"));
			press((Component) get(transmit, "newTButton"));
			JFileChooser chooser = (JFileChooser) waitFor(c -> c instanceof JFileChooser && c.isShowing());
			// Setting and approving the file directly avoids typing into the chooser.
			SwingUtilities.invokeAndWait(() -> {
				chooser.setSelectedFile(file);
				chooser.approveSelection();
			});
			JLabel done = (JLabel) get(transmit, "doneLabel");
			// The test treats Finished on the done label as the end of writing before it reads the
			// file.
			waitFor(c -> c == done && done.getText().contains("Finished"));
			// The file is decoded with the platform's default charset.
			String written = new String(Files.readAllBytes(file.toPath()));
			// REF must end with its ~ terminator and be followed at once by SE with a count of 14.
			// The failure message is the whole file.
			assertTrue(written, written.contains("REF*G5*001~SE*14*"));
		} finally {
			file.delete();
			db.createStatement().execute("DELETE FROM medicaid WHERE mcsidno = 'KT000001'; DELETE FROM medicaiddefaults WHERE mdsubidnum = 'KT1';"
					+ " DELETE FROM sponsor WHERE spname = 'Kidmed Job School'; DELETE FROM sysfile WHERE sydistrictname = 'Kidmed Job';"
					+ " DELETE FROM adminpass WHERE aduser = 'ktjob'; DELETE FROM weboptions WHERE wologin = 'ktjob'");
			db.close();
			for (Window w : Window.getWindows())
				w.dispose();
		}
	}
}

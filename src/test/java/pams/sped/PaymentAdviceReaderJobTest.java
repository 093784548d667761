/*
 * Drives the payment reader end to end against a live database. It seeds a login and a sponsor row
 * for the current year, writes a temporary payment file, logs in, opens the screen from the menu
 * and feeds the file through the chooser. Once the titled reader dialog shows, it reads the text
 * fields of the Payor and DTM tabs on the event thread. The finally block deletes the temp file
 * and the seeded rows and disposes every window, so the next test starts with no screens open.
 */
package pams.sped;

import static pams.Gui.button;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.start;
import static pams.Gui.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The Payment Advice Reader (Special Education): a payment file written one segment to a line, with
 * a one-line payer address, a payee address and no payee reference segments, is opened through OK
 * and its file chooser; the reader shows it, the Payor tab with the payer's address and the DTM tab
 * with the header's production date.
 */
public class PaymentAdviceReaderJobTest {

	@Test(timeout = 120000)
	public void aPaymentFileOfOneSegmentALineIsShown() throws Exception {
		// The database URL can be overridden with the pams.test.url system property; the postgres
		// account with an empty password is used either way.
		Connection db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// The sponsor row is keyed to the year GetCurrYear reports, the one the program treats as
		// current.
		String year = new pams.misc.GetCurrYear(db).getYear();
		// Both inserts go to the PostgreSQL driver in one execute call, separated by a semicolon.
		db.createStatement().execute("INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('parjob', 'parpass', 'ALL', 'RW', '001', '001');"
				+ " INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Payment Advice Job School', 'LA', '" + year + "')");
		// A fresh temp file each run, removed again in the finally block.
		File file = File.createTempFile("payment", ".835");
		// Files.write puts a line separator after each list element, which gives the
		// one-segment-per-line layout the reader must handle.
		Files.write(file.toPath(), Arrays.asList(
				"ISA*00*          *00*          *ZZ*SENDER         *ZZ*RECEIVER       *261201*1200*^*00501*000000001*0*P*:~",
				"GS*HP*SENDERID*RECEIVERID*20261201*1200*1*X*005010X221A1~",
				"ST*835*0001~",
				"BPR*I*40*C*ACH*CCP*01*999999999*DA*123456*1512345678**01*999988880*DA*98765*20261201~",
				"TRN*1*12345*1512345678~",
				"REF*EV*RECEIVERID~",
				"DTM*405*20261201~",
				"N1*PR*STATE MEDICAID~",
				"N3*PO BOX 91020~",
				"N4*BATON ROUGE*LA*70821~",
				"N1*PE*PAYMENT JOB DISTRICT*XX*1512345678~",
				"N3*123 PAYEE ST~",
				"N4*PAYEEVILLE*LA*70000~",
				"LX*1~",
				"CLP*A1*1*40*40**MC*X~",
				"DTM*232*20261115~",
				"SE*16*0001~",
				"GE*1*1~",
				"IEA*1*000000001~"));
		try {
			start("parjob", "parpass").stoppingThread = true;
			open("Special Education", "Payment Advice Reader");
			press(button("OK", "10.17.11.1")); // the year, district and school as offered
			// Waits until the file chooser is on screen before touching it, so there is a dialog
			// to approve.
			JFileChooser chooser = (JFileChooser) waitFor(c -> c instanceof JFileChooser && c.isShowing());
			// Selection and approval run on the event thread, as Swing components require, and
			// invokeAndWait holds the test until approveSelection has returned.
			SwingUtilities.invokeAndWait(() -> {
				chooser.setSelectedFile(file);
				chooser.approveSelection();
			});
			// Matched by title so that other showing JDialogs, such as the chooser's, can't be
			// taken for the reader.
			JDialog reader = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Payment Advice Reader".equals(((JDialog) c).getTitle()));
			SwingUtilities.invokeAndWait(() -> {
				// Gui.find searches the dialog's component tree for the first tabbed pane.
				JTabbedPane tabs = (JTabbedPane) pams.Gui.find(reader, c -> c instanceof JTabbedPane);
				// indexOfTab returns -1 when no tab has that title, and getComponentAt(-1) then
				// throws, so a renamed tab fails the test here.
				List<String> payor = texts((Container) tabs.getComponentAt(tabs.indexOfTab("Payor")));
				assertTrue(payor.toString(), payor.contains("PO BOX 91020") && payor.contains("BATON ROUGE"));
				// The payee's street must not appear: the Payor tab may take only the N3 and N4
				// that follow the PR loop, not those after the PE loop.
				assertFalse(payor.toString(), payor.contains("123 PAYEE ST"));
				List<String> dtm = texts((Container) tabs.getComponentAt(tabs.indexOfTab("DTM")));
				// The qualifier and the date are checked as two separate field texts.
				assertTrue(dtm.toString(), dtm.contains("405") && dtm.contains("20261201"));
			});
		} finally {
			file.delete();
			// Rows are deleted by the marker values inserted above, so leftovers from an aborted
			// earlier run are removed as well.
			db.createStatement().execute("DELETE FROM sponsor WHERE spname = 'Payment Advice Job School'; DELETE FROM adminpass WHERE aduser = 'parjob'");
			db.close();
			// Disposing every window, the main frame included, leaves no screens behind for the
			// next test.
			for (Window w : Window.getWindows())
				w.dispose();
		}
	}

	/** The texts of the text fields inside a tab. */
	private static List<String> texts(Container tab) {
		// Depth-first in component order: fields of nested panels are appended where their panel
		// stands. A JTextField is tested first and so is never searched as a container.
		List<String> texts = new ArrayList<>();
		for (Component c : tab.getComponents())
			if (c instanceof JTextField)
				texts.add(((JTextField) c).getText());
			else if (c instanceof Container)
				texts.addAll(texts((Container) c));
		return texts;
	}
}

/*
 * Writes a two-record PEP300 file and opens PEP Review the way the menu does. It picks the file in
 * the chooser, switches to the fifth tab and deletes the first row through the table's popup menu.
 * The file on disk and the table must then hold only the second record. Only district, school and
 * sign-in rows are seeded; the records' SSNs have no personalinfo rows.
 */
package pams.personnel;

import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Master;

/**
 * A record deleted in the PEP Review file editor (right click on its row, then Delete) leaves the
 * other records of the file, the last one included, in the file and in the table.
 */
public class PepReviewJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String session = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict, adprofile) VALUES ('prvjob', 'prvpass', 'ALL', 'RW', '001', '001', 'AD')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear) VALUES ('001', '001', 'PepReview Job District', ?)", session);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'PepReview Job School', 'LA', ?)", session);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM weboptions WHERE wologin = 'prvjob'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'PepReview Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'PepReview Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'prvjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/** One 160-character PEP300 record. */
	private static String record(String ssn) {
		// Fields total 6+4+3+6+9+8+2+8+4 = 50 characters, padded with spaces to 160, so the two
		// records differ only in the SSN.
		return String.format("%-160s", "PEP300" + "2023" + "001" + "      " + ssn + "09122023" + "01" + "09122023" + "0010");
	}

	@Test
	public void deletingARecordKeepsTheLastOne() throws Exception {
		Master master = start("prvjob", "prvpass");
		File pep = File.createTempFile("pepreview", ".txt");
		pep.deleteOnExit();
		Files.write(pep.toPath(), Arrays.asList(record("999000081"), record("999000082")));

		// opened as the menu's module loader does: built, then shown
		new Thread(() -> {
			PepReview review = new PepReview(master);
			SwingUtilities.invokeLater(review::show);
		}).start();
		// The chooser is the first showing file chooser, and its selection is queued so the test
		// thread is free to wait for the tabs.
		JFileChooser chooser = (JFileChooser) waitFor(c -> c instanceof JFileChooser && c.isShowing());
		SwingUtilities.invokeLater(() -> {
			chooser.setSelectedFile(pep);
			chooser.approveSelection();
		});
		JTabbedPane tabs = (JTabbedPane) waitFor(c -> c instanceof JTabbedPane && c.isShowing());
		// Index 4 is the fifth tab, where the records table is expected.
		SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(4));
		// A showing two-row table means both records were read.
		JTable table = (JTable) waitFor(c -> c instanceof JTable && c.isShowing() && ((JTable) c).getRowCount() == 2);

		// right click on the first record, then Delete
		SwingUtilities.invokeAndWait(() -> {
			Rectangle cell = table.getCellRect(0, 0, true);
			// Aims at the centre of row 0, column 0.
			int x = cell.x + cell.width / 2, y = cell.y + cell.height / 2;
			// The press sets BUTTON3_DOWN_MASK and META_DOWN_MASK with popupTrigger true, and the
			// release keeps META_DOWN_MASK, so a right click is recognised whichever event or
			// modifier the table's listener checks.
			table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK | InputEvent.META_DOWN_MASK, x, y, 1, true, MouseEvent.BUTTON3));
			table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), InputEvent.META_DOWN_MASK, x, y, 1, true, MouseEvent.BUTTON3));
		});
		Component delete = waitFor(c -> c instanceof JMenuItem && c.isShowing() && "Delete".equals(((JMenuItem) c).getText()));
		// doClick on the event thread fires the item's action as a real click would.
		SwingUtilities.invokeAndWait(() -> ((JMenuItem) delete).doClick());

		// The saved file must hold only the second record, still 160 characters wide and ending in
		// a single \n.
		assertEquals(record("999000082") + "\n", new String(Files.readAllBytes(pep.toPath())));
		assertEquals(1, table.getRowCount());
	}
}

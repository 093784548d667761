/*
 * Drives the SPS transmit through the running GUI, then reads the batch file it writes. Each test
 * seeds a login, calls Gui.district and marks the school's grade for the current year over one
 * connection. removeRows deletes those rows by name, closes the connection and disposes every
 * window. The output path is typed into the file chooser, and the test waits for a .zip of the
 * same base name before it reads the text file.
 */
package pams.sis;

import static org.junit.Assert.assertTrue;
import static pams.Gui.button;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import pams.Gui;
import pams.misc.GetCurrYear;

/**
 * Transmit SPONSOR data to DOE (DOE Command Center, Sponsor menu): a school whose only grade is the
 * one written as "40" gets its grade record (type 02) in the batch file.
 */
public class TransmitSPSJobTest {

	private final Connection db;

	public TransmitSPSJobTest() throws Exception {
		// Setting the pams.test.url system property overrides the URL; otherwise the local pams
		// database is used as postgres with an empty password.
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
	}

	@After
	public void removeRows() throws Exception {
		db.createStatement().execute("DELETE FROM adminpass WHERE aduser = 'spsjob'; DELETE FROM sponsor WHERE spname = 'Test School';"
				+ " DELETE FROM sysfile WHERE sydistrictname = 'Test District'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void schoolWithOnlyGrade15HasItsGradeRecord() throws Exception {
		Gui.sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('spsjob', 'spspass', 'ALL', 'RW', '001', '001')");
		String year = new GetCurrYear(db).getYear();
		Gui.district(db, year);
		// The UPDATE only changes a 'Test School' row of this year, so it has to follow
		// Gui.district; with no such row it changes nothing and the assertion fails.
		Gui.sql(db, "UPDATE sponsor SET spgr15 = 'Y' WHERE spname = 'Test School' AND spyear = ?", year);
		File out = File.createTempFile("sps", ".txt");
		// The .txt ending is swapped for .zip, so /tmp/sps123.txt gives /tmp/sps123.zip.
		File zip = new File(out.getPath().replaceAll("\\.txt$", ".zip"));
		out.deleteOnExit();
		zip.deleteOnExit();

		start("spsjob", "spspass").stoppingThread = true;
		open("Student Information", "DOE Command Center");
		press(waitFor(c -> c instanceof JMenu && "SPONSOR".equals(((JMenu) c).getText()) && c.isShowing()));
		press(waitFor(c -> c instanceof AbstractButton && "Transmit SPONSOR data to DOE".equals(((AbstractButton) c).getText()) && c.isShowing()));
		press(button("Process", "Sponsor Site System (SPS)"));
		JFileChooser chooser = (JFileChooser) waitFor(c -> c instanceof JFileChooser && c.isShowing());
		SwingUtilities.invokeAndWait(() -> ((JTextField) Gui.find(chooser, c -> c instanceof JTextField)).setText(out.getPath()));
		press(Gui.button(chooser, "Save"));
		press(button("OK", "Congratulations"));
		// the file is closed, then zipped, once the message is answered
		for (int i = 0; i < 100 && !zip.isFile(); i++)
			Thread.sleep(100);
		Thread.sleep(500);

		List<String> lines = Files.readAllLines(out.toPath(), StandardCharsets.ISO_8859_1);
		boolean grades = false;
		for (String line : lines)
			grades |= line.startsWith("SPS") && line.length() > 18 && line.substring(16, 18).equals("02") && line.contains("40");
		// The failure message is the whole file, so a failed run shows what was written.
		assertTrue(String.join("\n", lines), grades);
	}
}

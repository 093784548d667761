/*
 * Seeds two students with SSNs 900000011 and 900000012, writes a fixed-width import file with an
 * empty line between their two records, and runs Lunch Import on it through the screen's Ok button
 * and its file chooser. The test then counts how many of the two students have stlunch 'LU1' in
 * the database. Setup, import and teardown share the temporary file, which the teardown deletes
 * with the rows.
 */
package pams.stumaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pams.Gui.button;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Student Exports, Lunch Import: a file with a blank line between its two records still gives both
 * students their free lunch code.
 */
public class LunchImportJobTest {

	private Connection db;
	private File file;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// Unlike the other year lookups here, this one takes getDate(), and the same value fills
		// sysfile, sponsor and both students.
		String year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('lunchjob', 'lunchpass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Lunch Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Lunch Job School', 'LA', ?)", year);
		String[] lines = new String[2];
		for (int i = 0; i < 2; i++) {
			// For i = 0 this is '900000011', so the id becomes 'LI900000011', the value the
			// teardown and the count query use.
			String ssn = "90000001" + (i + 1);
			sql(db, "INSERT INTO stu0001 (stsidno, stssn, styear, stdistrict, stschool, stlname, stfname, stgrade)"
					+ " VALUES (?, ?, ?, '001', '001', 'Lunch', 'Lee', '05')", "LI" + ssn, ssn, year);
			// school, ssn, grade, birth month, ssn, sex, building, free lunch 1, last and first name
			lines[i] = String.format("%-9s%-9s%-3s%-2s%-10s%-3s%-20s%-20s", "001", ssn, "05", "01", ssn, "M 1", "Lunch", "Lee");
		}
		file = File.createTempFile("lunch", ".txt");
		// The record order is record, empty line, record, then a final newline.
		Files.write(file.toPath(), (lines[0] + "\n\n" + lines[1] + "\n").getBytes());
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM stu0001 WHERE stsidno IN ('LI900000011', 'LI900000012')");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Lunch Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Lunch Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'lunchjob'");
		db.close();
		file.delete();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/**
	 * The 120000 ms limit fails the run instead of leaving it hanging if a dialog never appears.
	 */
	@Test(timeout = 120000)
	public void aBlankLineSkipsNoRecord() throws Exception {
		start("lunchjob", "lunchpass").stoppingThread = true;
		open("Student Master", "Student Exports", "Lunch Import");
		stPamsLunchImport screen = (stPamsLunchImport) waitFor(c -> c instanceof stPamsLunchImport && c.isShowing());
		// The reportN button is pressed before Ok.
		press(screen.reportN);
		press(button(screen, "Ok"));
		JFileChooser chooser = (JFileChooser) waitFor(c -> c instanceof JFileChooser && c.isShowing());
		// The chooser is driven on the event thread, and invokeLater leaves the test thread free
		// to wait for the message that follows.
		SwingUtilities.invokeLater(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});

		JOptionPane done = (JOptionPane) waitFor(c -> c instanceof JOptionPane && c.isShowing());
		// The shown message is also the assertion's failure text, so a failed import says why.
		assertTrue(String.valueOf(done.getMessage()), String.valueOf(done.getMessage()).startsWith("Import Complete."));
		ResultSet rs = db.createStatement().executeQuery("SELECT count(*) FROM stu0001 WHERE stsidno IN ('LI900000011', 'LI900000012') AND stlunch = 'LU1'");
		rs.next();
		// 2 means neither record was skipped, including the one after the empty line.
		assertEquals(2, rs.getInt(1));
	}
}

/*
 * Imports a two-line, 41-field comma-separated Iowa scores file through Utilities and checks where
 * each field lands in iowascores. The record has an empty tenth field, and every other field is
 * non-empty, so any shift after the empty field would move the name, SSN and rank into the wrong
 * columns. An earlier record is seeded alongside, and the finished message must report exactly one
 * stored record.
 */
package pams.misc;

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
import java.util.Collections;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Utilities, Iowa Scores Import: a record with an empty field keeps every later field in its
 * column, so the student's name, SSN and rank are stored as the file gives them.
 */
public class IowaScoresImportJobTest {

	private Connection db;
	private File file;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('iowajob', 'iowapass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Iowa Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Iowa Job School', 'LA', ?)", year);
		// a record of an earlier import
		sql(db, "INSERT INTO iowascores (isadminyear, isdistrict, isschool, islname, isfname, isssn, iscompositepercrank, istestdate, isgrade)"
				+ " VALUES ('2013', '001', '001', 'Earlier', 'Eve', '999000050', '50', '032013', '04')");
		// 41 fields: 9 district and school, 10 empty, 12 grade, 13 test date, 14 and 15 last and
		// first name, 18 SSN, 39 composite percentile rank
		String[] f = new String[41];
		// Every field is "0" unless it is set below, so the tenth field is the only empty one.
		// Index i holds field i + 1, so f[9] is field 10.
		for (int i = 0; i < f.length; i++)
			f[i] = "0";
		f[8] = "001001";
		f[9] = "";
		f[11] = "05";
		// The test date 03152014 is expected back as 032014, its month and its year.
		f[12] = "03152014";
		f[13] = "Iowa";
		f[14] = "Ida";
		f[17] = "999000051";
		f[38] = "87";
		file = File.createTempFile("iowa", ".txt");
		// A header line of 41 "head" fields comes first, then the record, each ending in \n.
		Files.write(file.toPath(), (String.join(",", Collections.nCopies(41, "head")) + "\n" + String.join(",", f) + "\n").getBytes());
	}

	@After
	public void removeRows() throws Exception {
		// Deleting by the names as well as by the SSNs also removes a record whose columns came
		// out shifted, with a name sitting in another field.
		sql(db, "DELETE FROM iowascores WHERE isssn IN ('999000050', '999000051') OR islname IN ('Iowa', 'Ida')");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Iowa Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Iowa Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'iowajob'");
		db.close();
		file.delete();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 120000)
	public void anEmptyFieldShiftsNoColumn() throws Exception {
		start("iowajob", "iowapass").stoppingThread = true;
		open("Utilities", "Iowa Scores Import");
		leapIowaBuild screen = (leapIowaBuild) waitFor(c -> c instanceof leapIowaBuild && c.isShowing());
		// The path is set on the event thread, and the call returns only once the text is in
		// place.
		SwingUtilities.invokeAndWait(() -> screen.pathT.setText(file.getPath()));
		press(button(screen, "OK"));
		// The job waits for this confirmation, titled IOWA Scores, before it reads the file.
		press(button("OK", "IOWA Scores"));

		JOptionPane done = (JOptionPane) waitFor(null, c -> c instanceof JOptionPane && c.isShowing()
				&& String.valueOf(((JOptionPane) c).getMessage()).startsWith("Finished importing"), 60);
		// The file has two lines but one stored record is expected, so the header line is not
		// counted.
		assertTrue(String.valueOf(done.getMessage()), String.valueOf(done.getMessage()).contains("Number of records stored:  1."));
		ResultSet rs = db.createStatement().executeQuery("SELECT islname, isfname, iscompositepercrank, istestdate, isgrade"
				+ " FROM iowascores WHERE isssn = '999000051' AND isdistrict = '001' AND isschool = '001'");
		// The record has to be found under the SSN of field 18 together with the district and
		// school of field 9.
		assertTrue("the record is not stored under its SSN", rs.next());
		assertEquals("Iowa", rs.getString(1).trim());
		assertEquals("Ida", rs.getString(2).trim());
		assertEquals("87", rs.getString(3).trim());
		// The test date 03152014 becomes 032014: month 03 followed by year 2014.
		assertEquals("032014", rs.getString(4).trim());
		assertEquals("05", rs.getString(5).trim());
	}
}

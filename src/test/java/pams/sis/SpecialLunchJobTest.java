/*
 * Checks that a Special Lunch load sets a student's lunch code from a file line. Setup adds the
 * test district, a login, one grade 05 student with an empty lunch code, and a temporary file of
 * one line. The test picks year, district and school in the setup dialog, names the file, presses
 * Begin and polls the database. removeRows deletes the rows and the file.
 */
package pams.sis;

import static org.junit.Assert.assertEquals;
import static pams.Gui.afterLabel;
import static pams.Gui.button;
import static pams.Gui.find;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;

import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Gui;
import pams.misc.GetCurrYear;

/**
 * Special Lunch (Student Information): a lunch file line with free status gives the student of
 * that ID the LU1 lunch code.
 */
public class SpecialLunchJobTest {

	private Connection db;
	private String year;
	private File lunchFile;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		year = new GetCurrYear(db).getYear();
		Gui.district(db, year);
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('spluser', 'splpass', 'ALL', 'RW', '001', '001')");
		// stlunch starts empty, so any LU1 read later was written by the load.
		sql(db, "INSERT INTO stu0001 (stsidno, stssn, stdistrict, styear, stschool, stgrade, stlname, stfname, stlunch) VALUES ('SL0001', '987654322', '001', ?, '001', '05', 'LUNCH', 'PAT', '')", year);
		lunchFile = File.createTempFile("speciallunch", ".txt");
		try (FileWriter w = new FileWriter(lunchFile)) {
			w.write("9876543221 20260817\n");
		}
	}

	@After
	public void removeRows() throws Exception {
		db.createStatement().execute("DELETE FROM adminpass WHERE aduser = 'spluser'; DELETE FROM sponsor WHERE spname = 'Test School';"
				+ " DELETE FROM sysfile WHERE sydistrictname = 'Test District'; DELETE FROM stu0001 WHERE stsidno = 'SL0001'");
		db.close();
		lunchFile.delete();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	private String lunch() throws Exception {
		ResultSet rs = db.createStatement().executeQuery("SELECT stlunch FROM stu0001 WHERE stsidno = 'SL0001'");
		rs.next();
		// The value is trimmed so padding does not affect the comparison; if the row is missing,
		// next returns false and getString throws.
		return rs.getString(1).trim();
	}

	@Test(timeout = 180000)
	public void freeLunchLineGivesLU1() throws Exception {
		start("spluser", "splpass").stoppingThread = true;
		open("Student Information", "Special Lunch");
		Container setup = SwingUtilities.getWindowAncestor(button("Begin", "Load Lunch Codes Setup"));
		// The combos and the file field are set on the event thread; the file field is the first
		// text field in the dialog.
		SwingUtilities.invokeAndWait(() -> {
			((JComboBox) afterLabel(setup, "Year")).setSelectedItem(year);
			((JComboBox) afterLabel(setup, "District")).setSelectedItem("001");
			((JComboBox) afterLabel(setup, "School")).setSelectedItem("001");
			((JTextField) find(setup, c -> c instanceof JTextField)).setText(lunchFile.getAbsolutePath());
		});
		press(Gui.button(setup, "Begin"));
		// Polls up to 600 times at 100 ms, one minute, so the code can still be written after
		// press returns.
		for (int i = 0; i < 600 && !"LU1".equals(lunch()); i++)
			Thread.sleep(100);
		assertEquals("LU1", lunch());
	}
}

/*
 * Checks that the Bon Appetit PC merge leaves lunch codes alone when the file named in its setup
 * does not exist. Setup adds the test district, a login and one student with lunch code LU1. The
 * test fills in year, district, school and a file name in the temp directory, presses Ok, and then
 * polls both the open windows and the database. Both helpers read live state: failed looks for the
 * import error dialog, and lunch reads the student's code.
 */
package pams.sis;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.field;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Gui;
import pams.misc.GetCurrYear;

/**
 * Bon Appetit PC (Student Information): when the chosen lunch code file is not there, the merge
 * stops and the students keep their lunch codes.
 */
public class BonAppetitJobTest {

	private Connection db;
	private String year;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		year = new GetCurrYear(db).getYear();
		Gui.district(db, year);
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('bonapp', 'bonpass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO stu0001 (stsidno, stssn, stdistrict, styear, stschool, stlname, stfname, stlunch) VALUES ('BA0001', '987654321', '001', ?, '001', 'LUNCH', 'PAT', 'LU1')", year);
	}

	@After
	public void removeRows() throws Exception {
		db.createStatement().execute("DELETE FROM adminpass WHERE aduser = 'bonapp'; DELETE FROM sponsor WHERE spname = 'Test School';"
				+ " DELETE FROM sysfile WHERE sydistrictname = 'Test District'; DELETE FROM stu0001 WHERE stsidno = 'BA0001'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/**
	 * Returns true while a showing dialog titled Failed to import data! is open; windows that are
	 * not a JDialog are ignored.
	 */
	private static boolean failed() {
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && w.isShowing() && "Failed to import data!".equals(((JDialog) w).getTitle()))
				return true;
		return false;
	}

	private String lunch() throws Exception {
		ResultSet rs = db.createStatement().executeQuery("SELECT stlunch FROM stu0001 WHERE stsidno = 'BA0001'");
		rs.next();
		// The value is trimmed so that trailing blanks in the stored code do not stop it matching
		// LU1.
		return rs.getString(1).trim();
	}

	@Test(timeout = 180000)
	public void missingFileKeepsLunchCodes() throws Exception {
		start("bonapp", "bonpass").stoppingThread = true;
		open("Student Information", "Bon Appetit PC");
		Container setup = SwingUtilities.getWindowAncestor(button("Ok", "Please Enter Bon Appetit Data"));
		// The test needs no file of this name in the temp directory.
		String missing = new File(System.getProperty("java.io.tmpdir"), "no-such-lunch-file.txt").getAbsolutePath();
		// The fields are found by their captions and set on the event thread.
		SwingUtilities.invokeAndWait(() -> {
			field(setup, "Year to Search : ").setText(year);
			field(setup, "District : ").setText("001");
			field(setup, "School : ").setText("001");
			field(setup, "Filename :").setText(missing);
		});
		press(Gui.button(setup, "Ok"));
		// Waits for the error about the file, or for the code to be gone.
		for (int i = 0; i < 600 && !failed() && "LU1".equals(lunch()); i++)
			Thread.sleep(100);
		// The loop ends early on the error dialog or on a changed code, and otherwise after 600
		// rounds of 100 ms, one minute; only an unchanged LU1 passes.
		assertEquals("LU1", lunch());
	}
}

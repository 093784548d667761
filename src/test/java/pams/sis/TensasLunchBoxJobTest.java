/*
 * Checks that Tensas Lunch Box leaves lunch codes alone when the named lunch file does not exist.
 * Setup adds the test district, a login and one student with code LU1. The test fills in the setup
 * dialog, presses Begin, waits for the run to end and reads the code. The end of the run is judged
 * from the Begin button and the dialog, and the code must still be LU1.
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
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Gui;
import pams.misc.GetCurrYear;

/**
 * Tensas Lunch Box (Student Information): when the chosen lunch file is not there, the load stops
 * and the students keep their lunch codes.
 */
public class TensasLunchBoxJobTest {

	private Connection db;
	private String year;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		year = new GetCurrYear(db).getYear();
		Gui.district(db, year);
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('tenuser', 'tenpass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO stu0001 (stsidno, stssn, stdistrict, styear, stschool, stgrade, stlname, stfname, stlunch) VALUES ('TL0001', '987654323', '001', ?, '001', '05', 'LUNCH', 'PAT', 'LU1')", year);
	}

	@After
	public void removeRows() throws Exception {
		db.createStatement().execute("DELETE FROM adminpass WHERE aduser = 'tenuser'; DELETE FROM sponsor WHERE spname = 'Test School';"
				+ " DELETE FROM sysfile WHERE sydistrictname = 'Test District'; DELETE FROM stu0001 WHERE stsidno = 'TL0001'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/**
	 * Reads the student's code, trimmed for comparison with LU1.
	 */
	private String lunch() throws Exception {
		ResultSet rs = db.createStatement().executeQuery("SELECT stlunch FROM stu0001 WHERE stsidno = 'TL0001'");
		rs.next();
		return rs.getString(1).trim();
	}

	@Test(timeout = 180000)
	public void missingFileKeepsLunchCodes() throws Exception {
		start("tenuser", "tenpass").stoppingThread = true;
		open("Student Information", "Tensas Lunch Box");
		// The Begin button is kept because its showing state is watched after it is pressed.
		AbstractButton begin = (AbstractButton) button("Begin", "Load Lunch Codes Setup");
		Container setup = SwingUtilities.getWindowAncestor(begin);
		// The test needs no file of this name in the temp directory.
		String missing = new File(System.getProperty("java.io.tmpdir"), "no-such-tensas-file.txt").getAbsolutePath();
		SwingUtilities.invokeAndWait(() -> {
			((JComboBox) afterLabel(setup, "Year")).setSelectedItem(year);
			((JComboBox) afterLabel(setup, "District")).setSelectedItem("001");
			((JComboBox) afterLabel(setup, "School")).setSelectedItem("001");
			((JTextField) find(setup, c -> c instanceof JTextField)).setText(missing);
		});
		press(begin);
		// An empty invokeAndWait returns only after the events queued before it, including those
		// of the press, have run.
		SwingUtilities.invokeAndWait(() -> { });
		// Waits for the load to end: Begin shows again, or the dialog closes after a finished run.
		for (int i = 0; i < 600 && !begin.isShowing() && setup.isShowing(); i++)
			Thread.sleep(100);
		// A further second passes before the read, so a write made just as the loop ends is still
		// seen.
		Thread.sleep(1000);
		assertEquals("LU1", lunch());
	}
}

/*
 * Seeds a login, a district, a school, one specialed row with transition type and contact codes
 * and a student master row of the current year, then opens the report as the menu loader does. The
 * test selects the year in the setup dialog, presses OK, waits for the dialog to close and
 * searches the screen's rows vector for the student's formatted name. removeRows deletes the
 * seeded rows, closes the connection and disposes all windows.
 */
package pams.sped;

import static org.junit.Assert.assertTrue;
import static pams.Gui.button;
import static pams.Gui.get;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Master;

/**
 * Transition Report (special education): a student with a transition plan and a student master
 * record of the chosen year is listed with the plan.
 */
public class TransitionReportJobTest {

	private Connection db;
	private String year;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('trjob', 'trpass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'TR Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'TR Job School', 'LA', ?)", year);
		// The first transition type and contact code fields are filled, giving the student a plan
		// to list.
		sql(db, "INSERT INTO specialed (sesidno, sedatabase, sedistrict, selname, sefname, secbdate, seextendedprimeexcept, setranstypecode1, setranscontactcode1)"
				+ " VALUES ('TR0001', 'CURRENT', '001', 'TRSTUDENT', 'ZED', '2005-06-07', '01', '01', '04')");
		// The student master row carries the same id and the current year, the year chosen in
		// setup below.
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade) VALUES ('TR0001', ?, '001', '001', 'TRSTUDENT', 'ZED', '12')", year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM stu0001 WHERE stsidno = 'TR0001'");
		sql(db, "DELETE FROM specialed WHERE sesidno = 'TR0001'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'TR Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'TR Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'trjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 120000)
	public void aStudentWithAPlanIsListed() throws Exception {
		Master master = start("trjob", "trpass");
		master.stoppingThread = true;
		new Thread(() -> new seTransitionReport(master)).start(); // as the menu's moduleLoader does
		// Matched on the exact title and an OK button so the test acts on the report's setup
		// dialog only.
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing()
				&& "SETUP OPTIONS".equals(((JDialog) c).getTitle()) && button((JDialog) c, "OK") != null);
		// The report owns the dialog, so the year combo and the rows field are read from it.
		seTransitionReport screen = (seTransitionReport) setup.getOwner();
		SwingUtilities.invokeAndWait(() -> ((JComboBox<?>) get(screen, "jComboYear")).setSelectedItem(year));
		press(button(setup, "OK"));
		while (setup.isShowing())
			Thread.sleep(100);
		SwingUtilities.invokeAndWait(() -> {
			// rows is read straight from the screen once the dialog has closed; the name is
			// expected as last name, comma and space, first name.
			Vector<?> rows = (Vector<?>) get(screen, "rows");
			assertTrue(rows.toString(), rows.toString().contains("TRSTUDENT, ZED"));
		});
	}
}

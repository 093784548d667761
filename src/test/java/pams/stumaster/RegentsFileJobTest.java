/*
 * Exports the Regents File through the GUI into a temporary file and reads the file back. The
 * setup adds a login, its district and school rows, and two grade-11 students of school 001, one
 * with a NULL first name. The test logs in, presses Ok, answers the file chooser with the temp
 * file, and polls the file until both lines are there. The teardown deletes the rows and the file
 * and disposes every window.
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
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The Regents File (Student Master, Student Exports) writes a line for every student, also for a
 * student whose first name was never entered.
 */
public class RegentsFileJobTest {

	private Connection db;
	/**
	 * Created anew for each test and deleted in removeRows. The export writes into it.
	 */
	private File out;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getYear();
		// createTempFile already creates the empty file, so the polling reads below find a file
		// even before the export has written to it.
		out = File.createTempFile("regents", ".txt");
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('regjob', 'regpass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Regents Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Regents Job School', 'LA', ?)", year);
		// The NULL stfname is the case under test. BAKER, with a first name, is the control.
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade) VALUES ('RG0001', ?, '001', '001', 'ABLE', NULL, '11')", year);
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade) VALUES ('RG0002', ?, '001', '001', 'BAKER', 'BO', '11')", year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM stu0001 WHERE stsidno IN ('RG0001', 'RG0002')");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Regents Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Regents Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'regjob'");
		db.close();
		out.delete();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void studentWithoutFirstNameIsWrittenWithTheRest() throws Exception {
		start("regjob", "regpass").stoppingThread = true;
		open("Student Master", "Student Exports", "Regents File");
		stRegentsRep screen = (stRegentsRep) waitFor(c -> c instanceof stRegentsRep && c.isShowing());
		// Looks for the Ok button inside the screen's own content pane.
		press(button(screen.getContentPane(), "Ok"));
		JFileChooser chooser = (JFileChooser) waitFor(c -> c instanceof JFileChooser && c.isShowing());
		// The chooser is answered on the event thread. invokeLater returns at once, so the export
		// runs while the test goes on to poll the file.
		SwingUtilities.invokeLater(() -> {
			chooser.setSelectedFile(out);
			chooser.approveSelection();
		});

		List<String> lines = null;
		// Polls up to 100 times at 100 ms and stops once the file has at least two lines.
		for (int i = 0; i < 100 && (lines == null || lines.size() < 2); i++) {
			Thread.sleep(100);
			lines = Files.readAllLines(out.toPath());
		}
		// Exactly two lines are expected, ABLE's line first. The names are stored in capitals but
		// expected as "Able" and "Baker".
		assertEquals(2, lines.size());
		assertTrue(lines.get(0).contains("Able"));
		assertTrue(lines.get(1).contains("Baker"));
	}
}

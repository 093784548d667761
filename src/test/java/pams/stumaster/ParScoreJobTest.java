/*
 * Seeds a student scheduled in course 'PARMATH' for class period 3 and grading period 1, fills the
 * Par Score setup, hides the Last Name column, creates the file through a chooser, then compares
 * the whole line written. The steps must run in that order: the table must show the student before
 * Show/Hide is used, and the column must be gone before Create File. The teardown deletes the
 * schedule and course rows before the student, then the school, district, login and the output
 * file.
 */
package pams.stumaster;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.get;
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

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Student Exports, Par Score: with the Last Name column hidden in Show/Hide, the file still holds
 * every field of the student's line in its place.
 */
public class ParScoreJobTest {

	private Connection db;
	private String year;
	/**
	 * Empty temporary file that the export overwrites and the teardown deletes.
	 */
	private File out;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('parjob', 'parpass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Par Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Par Job School', 'LA', ?)", year);
		sql(db, "INSERT INTO stu0001 (stsidno, ststateid, styear, stdistrict, stschool, stlname, stfname, stmidname, stgrade, stgender, stethnic)"
				+ " VALUES ('PJ0001', '7001', ?, '001', '001', 'Score', 'Sam', 'Q', '05', 'M', '1')", year);
		// The course row links to the schedule row below only through cocorlocal 'PARMATH'.
		sql(db, "INSERT INTO courses (codistrict, coschool, coyear, cocorlocal) VALUES ('001', '001', ?, 'PARMATH')", year);
		sql(db, "INSERT INTO schedprd (scdistrict, scschool, scyear, scsidno, sccor, sctea, scclsprd, scgrdprd)"
				+ " VALUES ('001', '001', ?, 'PJ0001', 'PARMATH', 'Teach T', '3', '1')", year);
		out = File.createTempFile("parscore", ".txt");
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM schedprd WHERE scsidno = 'PJ0001'");
		sql(db, "DELETE FROM courses WHERE cocorlocal = 'PARMATH'");
		sql(db, "DELETE FROM stu0001 WHERE stsidno = 'PJ0001'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Par Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Par Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'parjob'");
		db.close();
		out.delete();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 120000)
	public void aHiddenColumnStaysInTheFile() throws Exception {
		start("parjob", "parpass").stoppingThread = true;
		open("Student Master", "Student Exports", "Par Score");
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Setup Box".equals(((JDialog) c).getTitle()));
		stParScore screen = (stParScore) waitFor(c -> c instanceof stParScore && c.isShowing());
		// School, year, course and grading period combos sit on the screen, not on the setup
		// dialog, and are set in one event-thread task before OK.
		SwingUtilities.invokeAndWait(() -> {
			((JComboBox) get(screen, "jComboSchool")).setSelectedItem("001");
			((JComboBox) get(screen, "jComboYear")).setSelectedItem(year);
			((JComboBox) get(screen, "jComboCourse")).setSelectedItem("PARMATH");
			((JComboBox) get(screen, "jComboGrdPrd")).setSelectedItem("1");
		});
		press(button(setup, "OK"));
		// Column 2 shows the first name, so 'Sam' confirms the seeded student loaded.
		waitFor(c -> c == get(screen, "jTable1") && "Sam".equals(((JTable) c).getValueAt(0, 2)));

		press(button(screen, "Show/Hide"));
		JDialog hide = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Show / Hide Columns".equals(((JDialog) c).getTitle()));
		press(button(hide, "Last Name"));
		// A count of 12 after the press confirms the Last Name column was actually hidden before
		// the file is written.
		waitFor(c -> c == get(screen, "jTable1") && ((JTable) c).getColumnCount() == 12);
		press(button(screen, "Create File"));
		JFileChooser chooser = (JFileChooser) waitFor(c -> c instanceof JFileChooser && c.isShowing());
		// Driving the chooser through invokeLater leaves the test thread free to wait for the
		// completion message.
		SwingUtilities.invokeLater(() -> {
			chooser.setSelectedFile(out);
			chooser.approveSelection();
		});

		waitFor(c -> c instanceof JOptionPane && c.isShowing() && "File Creation Complete".equals(((JOptionPane) c).getMessage()));
		// The 15 comma-separated fields still include 'Score' in second place though its column is
		// hidden; trim drops the final line break.
		assertEquals("7001,Score,Sam,Q,,,,Teach T,3,M,,,1,,Par Job School", new String(Files.readAllBytes(out.toPath())).trim());
	}
}

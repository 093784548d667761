/*
 * Runs the Concourse Library export through the menus and checks that the written file carries the
 * student's scheduled English teacher and course. @Before seeds a login, district, school,
 * homeroom teacher, student, course and one schedule period, and creates an empty temp file.
 * @After deletes those rows, the file and every window. Uncaught exceptions from any thread are
 * captured in an array, so a failure on the event thread ends the wait and fails the test instead
 * of letting it run to the timeout.
 */
package pams.stumaster;

import static org.junit.Assert.assertTrue;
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

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Student Exports, Concourse Library: a 9th grader's line in the file names the teacher of the
 * student's English course, a local course found by its state course code (English I).
 */
public class ConcourseExportJobTest {

	private static final String DST = "76", SCH = "C61", SIDNO = "60901";
	private Connection db;
	private File out;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// getDate supplies the year value written into every seeded row.
		String year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('conjob', 'conpass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Concourse District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Concourse School', 'LA', ?)", SCH, DST, year);
		// A homeroom teacher with its own name and staff number; the assertion looks for the
		// scheduled teacher's name, Wordsworth W, not this one.
		sql(db, "INSERT INTO resource (redistrict, reschool, reyear, restaffnum, reteacher) VALUES (?, ?, ?, '9001', 'Homeroom H')", DST, SCH, year);
		sql(db, "INSERT INTO stu0001 (stdistrict, stschool, styear, stgrade, stlname, stfname, stsidno, stold) VALUES (?, ?, ?, '09', 'Reader', 'Rita', ?, 'N')", DST, SCH, year, SIDNO);
		// Links local course LIT 9 to state course code 120331; the schedule row below names LIT 9
		// and teacher Wordsworth W.
		sql(db, "INSERT INTO courses (codistrict, coschool, coyear, cocorlocal, cocorcode) VALUES (?, ?, ?, 'LIT 9', '120331')", DST, SCH, year);
		sql(db, "INSERT INTO schedprd (scdistrict, scschool, scyear, scsidno, scgrade, sccor, sctea, scstaffnum, scclsprd, scsec, scgrdprd)"
				+ " VALUES (?, ?, ?, ?, '09', 'LIT 9', 'Wordsworth W', '9002', '3', '12', '1')", DST, SCH, year, SIDNO);
		out = File.createTempFile("concourse", ".txt");
	}

	@After
	public void removeRows() throws Exception {
		// Each entry is completed with " = ?", giving for example DELETE FROM schedprd WHERE
		// scdistrict = ?, bound to DST.
		for (String table : new String[] { "schedprd WHERE scdistrict", "courses WHERE codistrict", "stu0001 WHERE stdistrict",
				"resource WHERE redistrict", "sponsor WHERE spdistrict", "sysfile WHERE sydistrict" })
			sql(db, "DELETE FROM " + table + " = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'conjob'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'conjob'");
		db.close();
		out.delete();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void fileNamesTheEnglishTeacher() throws Exception {
		Throwable[] thrown = new Throwable[1];
		// Replaces the JVM-wide default handler; any exception that reaches it ends the wait
		// below.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> thrown[0] = e);
		start("conjob", "conpass").stoppingThread = true;
		open("Student Master", "Student Exports", "Concourse Library");
		press(waitFor(c -> c instanceof AbstractButton && c.isShowing() && "Create File".equals(((AbstractButton) c).getText())));
		JFileChooser chooser = (JFileChooser) waitFor(c -> c instanceof JFileChooser && c.isShowing());
		// invokeLater rather than invokeAndWait, so the test thread is not held while the chooser
		// handles the approval and the export starts.
		SwingUtilities.invokeLater(() -> {
			chooser.setSelectedFile(out);
			chooser.approveSelection();
		});

		// Ends when an uncaught exception has been recorded or when the dialog whose message
		// starts with Records created is showing.
		waitFor(null, c -> thrown[0] != null || c instanceof JOptionPane && c.isShowing()
				&& String.valueOf(((JOptionPane) c).getMessage()).startsWith("Records created"), 120);
		if (thrown[0] != null)
			throw new AssertionError(thrown[0]);
		String file = new String(Files.readAllBytes(out.toPath()));
		// Passes the file's content as the failure message, so a miss shows what was actually
		// written.
		assertTrue(file, file.contains("Wordsworth W") && file.contains("LIT 9"));
	}
}

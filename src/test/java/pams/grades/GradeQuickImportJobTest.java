/*
 * Opens the grGQ2JPAMS import screen for a test school, presses Process, and gives the file
 * chooser a path that does not exist. It then waits for a button in a dialog titled either
 * Congratulations or File Not Found, presses it to close the dialog, and requires the second
 * title. Waiting for both titles lets a wrong outcome fail the assertion at once rather than run
 * into the timeout. The setup inserts only login, sysfile and sponsor rows, which the teardown
 * deletes along with any weboptions rows.
 */
package pams.grades;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * GradeQuick To JPAMS (Grades, Grade Utilities): a file name that names no file imports nothing,
 * and the user is told so instead of being told of a successful import.
 */
public class GradeQuickImportJobTest {

	private static final String DST = "88", SCH = "881";
	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('gqimport', 'gqipass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'GQ District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'GQ School', 'LA', ?)", SCH, DST, year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'gqimport'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'gqimport'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void missingFileIsNotReportedAsImported() throws Exception {
		// nanoTime in the name keeps the path from matching a file left by another run.
		File missing = new File(System.getProperty("java.io.tmpdir"), "gq2pams-missing-" + System.nanoTime() + ".txt");
		start("gqimport", "gqipass").stoppingThread = true;
		open("Grades", "Grade Utilities", "GradeQuick To JPAMS");
		grGQ2JPAMS screen = (grGQ2JPAMS) waitFor(c -> c instanceof grGQ2JPAMS && c.isShowing());
		press(button(screen, "Process"));
		JFileChooser chooser = (JFileChooser) waitFor(c -> c instanceof JFileChooser && c.isShowing());
		SwingUtilities.invokeAndWait(() -> {
			// Run on the event thread; approveSelection closes the chooser with APPROVE_OPTION, as
			// the approve button would, with the missing file selected.
			chooser.setSelectedFile(missing);
			chooser.approveSelection();
		});

		Component answer = waitFor(c -> c instanceof AbstractButton && c.isShowing()
				&& SwingUtilities.getWindowAncestor(c) instanceof JDialog
				&& (((JDialog) SwingUtilities.getWindowAncestor(c)).getTitle().equals("Congratulations")
						|| ((JDialog) SwingUtilities.getWindowAncestor(c)).getTitle().equals("File Not Found")));
		// The title is read before the press, since pressing the button can close the dialog.
		String title = ((JDialog) SwingUtilities.getWindowAncestor(answer)).getTitle();
		press(answer);
		assertEquals("File Not Found", title);
	}
}

/*
 * Checks Update GEE 21 Scores: after the setup's list for an excluded code is opened and closed
 * without a pick, a code clicked in the screen's own list is still stored for the marked student.
 * addRows seeds one grade 11 student of YEAR and that student's test row. The test picks YEAR,
 * opens Special Codes with a synthetic mouse press and closes it with a window-closing event, then
 * accepts the setup, marks the ELA cell, clicks a code and reads tsgeemla back. removeRows deletes
 * the rows and the saved setup file.
 */
package pams.transcript;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.click;
import static pams.Gui.find;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.pick;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Choice;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Update GEE 21 Scores (Transcripts, Transcript Utilities): after a code list of the setup was
 * opened and closed, a score code clicked in the screen's code list is stored for the marked
 * student.
 */
public class Gee21ScoresJobTest {

	// a year of the screen's year list
	private static final String DST = "88", SCH = "388", SIDNO = "88001", YEAR = "2011-2012";
	// the setup the screen saves
	private static final File SAVED = new File("geeCodeData.doc");
	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('geejob', 'geepass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Gee District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Gee School', 'LA', ?)", SCH, DST, year);
		sql(db, "INSERT INTO stu0001 (stdistrict, stschool, styear, stgrade, stlname, stfname, stsidno) VALUES (?, ?, ?, '11', 'Tested', 'Tina', ?)", DST, SCH, YEAR, SIDNO);
		// This test row is the one row the screen lists, and it is where the clicked code is read
		// back from.
		sql(db, "INSERT INTO test (tsdistrict, tsschool, tsyear, tssidno, tsacttestdate) VALUES (?, ?, ?, ?, NULL)", DST, SCH, YEAR, SIDNO);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM test WHERE tsdistrict = ?", DST);
		sql(db, "DELETE FROM stu0001 WHERE stdistrict = ?", DST);
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'geejob'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'geejob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
		// The saved setup file is deleted after the windows close, so a setup saved in one run
		// does not carry into the next.
		SAVED.delete();
	}

	@Test(timeout = 180000)
	public void codeClickedAfterSetupListIsStored() throws Exception {
		start("geejob", "geepass").stoppingThread = true;
		open("Transcripts", "Transcript Utilities", "Update GEE 21 Scores");
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Setup Box".equals(((JDialog) c).getTitle()));
		trGEE21Load screen = (trGEE21Load) setup.getOwner();
		// year is an AWT Choice, not a Swing combo, so pick is used to select it.
		pick((Choice) get(screen, "year"), YEAR);
		// opens the list of a code to exclude, and closes it without a pick
		JTextField exclude = (JTextField) get(screen, "oneT");
		// The press is posted with invokeLater, so the test thread is not held while the event is
		// handled; the Special Codes dialog it opens is then waited for by its title. The point
		// (2, 2) lies inside the field.
		SwingUtilities.invokeLater(() -> exclude.dispatchEvent(mouse(exclude, MouseEvent.MOUSE_PRESSED, 2, 2)));
		JDialog codes = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Special Codes".equals(((JDialog) c).getTitle()));
		// Dispatching WINDOW_CLOSING closes the list the way a user would, so no code is picked.
		SwingUtilities.invokeAndWait(() -> codes.dispatchEvent(new WindowEvent(codes, WindowEvent.WINDOW_CLOSING)));
		press(button(setup, "Ok"));
		// Waits until the setup is hidden and the table holds exactly the one seeded student.
		waitFor(c -> !setup.isShowing() && ((JTable) get(screen, "myTable")).getRowCount() == 1);
		// marks the student's ELA cell, then clicks the first score code (AD) of the screen's list
		click((JTable) get(screen, "myTable"), 0, 3);
		// The code table has no name to look it up by, so it is found as a JTable inside
		// codePanel.
		click((JTable) find((JPanel) get(screen, "codePanel"), c -> c instanceof JTable), 1, 0);
		// Flushing the event queue lets the click's handling finish before the database is read.
		SwingUtilities.invokeAndWait(() -> { });
		try (ResultSet rs = db.createStatement().executeQuery("SELECT tsgeemla FROM test WHERE tssidno = '" + SIDNO + "'")) {
			// If no row were found, getString would throw, so the test would fail either way.
			rs.next();
			assertEquals("AD", rs.getString(1));
		}
	}

	private static MouseEvent mouse(Component c, int id, int x, int y) {
		// Builds a left-button mouse event at the given point with a click count of 1 and no popup
		// trigger.
		return new MouseEvent(c, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1);
	}
}

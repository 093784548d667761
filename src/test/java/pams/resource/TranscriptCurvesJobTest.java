/*
 * Seeds one student with two math transcript marks for the first grading period. It then opens the
 * transcript grades grid from Student Schedules through CURVE and types a new value into the cell
 * of the B mark. The double click and the key events are sent on the event thread in two separate
 * steps, so the editor opened by the first step exists when the second types into it. The check
 * then reads the transcpt rows of group 3 and expects A unchanged and B at the new value.
 */
package pams.resource;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Gui;
import pams.misc.GetCurrYear;

/**
 * The transcript grades grid (Scheduling, Student Schedules, CURVE on the master schedule): a grade
 * typed into one mark's cell of a group is saved for that mark alone.
 */
public class TranscriptCurvesJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('trcurves', 'trcpass', 'ALL', 'RW', '001', '001')");
		Gui.district(db, year);
		// The student the transcript rows below belong to, in grade 09 of school 001.
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stmidname, stgrade, stgender)"
				+ " VALUES ('TC0001', ?, '001', '001', 'Able', 'Ann', 'B', '09', 'F')", year);
		sql(db, "INSERT INTO resource (recourse, resection, regrade, reyear, reschool, redistrict, reperiod, resemester)"
				+ " VALUES ('TCENG1', 'TC1', '09', ?, '001', '001', '01', '1')", year);
		// math (group 3) of the first grading period: 3 A's and 4 B's
		for (String[] m : new String[][] { { "A", "3" }, { "B", "4" } })
			sql(db, "INSERT INTO transcpt (trsidno, trgrade, trschool, trschyear, trcomm1, trcorlocal, trrecperiod, trmark, trtotgp)"
					+ " VALUES ('TC0001', '09', '001', ?, '3', 'Math 09', '1', ?, ?::numeric)", year, m[0], m[1]);
	}

	@After
	public void removeRows() throws Exception {
		// The transcript rows are removed first, by the student id.
		sql(db, "DELETE FROM transcpt WHERE trsidno = 'TC0001'");
		sql(db, "DELETE FROM resource WHERE recourse = 'TCENG1'");
		sql(db, "DELETE FROM stu0001 WHERE stsidno = 'TC0001'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Test School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Test District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'trcurves'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/** Typing 5 into the B cell of math keeps the A grades of math. */
	@Test(timeout = 180000)
	public void changedMarkKeepsTheOtherMarks() throws Exception {
		start("trcurves", "trcpass").stoppingThread = true;
		open("Scheduling", "Student Schedules");
		press(button("OK", "Student Schedule Maintenance Options"));
		press(button("CURVE", "MASTER SCHEDULE"));
		// The grid is ready once row 2, column 1 shows 4, the count seeded for math's B.
		JTable grid = (JTable) waitFor(c -> c instanceof JTable && c.isShowing() && SwingUtilities.getWindowAncestor(c) instanceof reTranscriptGrades
				&& "4".equals(String.valueOf(((JTable) c).getValueAt(2, 1)).trim()));
		// a double click on the cell of math's B opens its editor, where the user types 5 over the 4
		SwingUtilities.invokeAndWait(() -> {
			// With true, getCellRect includes the cell's spacing; the press lands at the centre of
			// that rectangle.
			Rectangle cell = grid.getCellRect(2, 1, true);
			// A MOUSE_PRESSED event with a click count of 2 is what a table checks for when its
			// editor starts on a double click.
			grid.dispatchEvent(new MouseEvent(grid, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
					cell.x + cell.width / 2, cell.y + cell.height / 2, 2, false, MouseEvent.BUTTON1));
		});
		SwingUtilities.invokeAndWait(() -> {
			// getEditorComponent returns null if no edit has started, so this step relies on the
			// press above having opened the editor; the cast holds only if that editor is a text
			// field.
			Component editor = grid.getEditorComponent();
			((JTextField) editor).selectAll();
			// selectAll comes first, so the typed 5 replaces the 4 instead of being added to it.
			editor.dispatchEvent(new KeyEvent(editor, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_5, '5'));
			// A KEY_TYPED event must carry VK_UNDEFINED as its key code, or the KeyEvent
			// constructor throws IllegalArgumentException; the character itself goes in keyChar.
			editor.dispatchEvent(new KeyEvent(editor, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, '5'));
			editor.dispatchEvent(new KeyEvent(editor, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_5, '5'));
		});
		// round drops the fraction of the numeric trtotgp, so the marks read A3 and B5 with no
		// decimals; ordering by trmark puts A first.
		ResultSet rs = db.createStatement().executeQuery("SELECT string_agg(trim(trmark) || round(trtotgp), ' ' ORDER BY trmark)"
				+ " FROM transcpt WHERE trsidno = 'TC0001' AND trcomm1 = '3'");
		rs.next();
		// A keeps its 3 and B holds the typed 5.
		assertEquals("A3 B5", rs.getString(1));
	}
}

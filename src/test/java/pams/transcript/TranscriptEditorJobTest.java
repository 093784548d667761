/*
 * Saves transcript rows through the Transcript Editor and reads them back from transcpt. addRows
 * inserts a user, a school and two grade-10 students, Able and Baker, each with one transcript row
 * whose trperiod is empty. The helpers run in a fixed order: openEditor sets the year and confirms
 * setup, edit finds a student with Find 1 and opens the first row, save confirms and waits for the
 * edit screen to close, and stored queries the database. removeRows deletes every row of district
 * 85 and disposes all windows.
 */
package pams.transcript;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.click;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A school's transcript rows saved in the Transcript Editor (Transcripts): a row with no class
 * period keeps it blank, and a student's name looked at on one row is not written onto the next
 * student's row.
 */
public class TranscriptEditorJobTest {

	/**
	 * The sidno values of the two students; edit and stored look rows up by them.
	 */
	private static final String DST = "85", SCH = "E85", ABLE = "85000001", BAKER = "85000002";
	private Connection db;
	private String year;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('tejob', 'tepass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Editor District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Editor School', 'LA', ?)", SCH, DST, year);
		student(ABLE, "Able", "Ann", "ENGLISH I");
		student(BAKER, "Baker", "Ben", "ALGEBRA I");
	}

	/** A student of the year and one transcript row of a course, whose class period was not recorded. */
	private void student(String sidno, String last, String first, String course) throws Exception {
		sql(db, "INSERT INTO stu0001 (stdistrict, stschool, styear, stgrade, stlname, stfname, stsidno) VALUES (?, ?, ?, '10', ?, ?, ?)", DST, SCH, year, last, first, sidno);
		// Each transcript row has an empty trperiod, which blankClassPeriodStaysBlank expects to
		// find unchanged after a save.
		sql(db, "INSERT INTO transcpt (trdistrict, trschool, trschyear, trsidno, trlname, trfname, trcorlocal, trrectype, trrecperiod, trmark, trtotgp, trgrade, trperiod)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, 'F', '1', 'B', 85, '10', '')", DST, SCH, year, sidno, last, first, course);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM transcpt WHERE trdistrict = ?", DST);
		sql(db, "DELETE FROM stu0001 WHERE stdistrict = ?", DST);
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'tejob'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'tejob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void blankClassPeriodStaysBlank() throws Exception {
		trEditor editor = openEditor();
		save(edit(editor, ABLE));
		// The trailing space is an empty period after the names, so a stored period would show
		// after "Ann ".
		assertEquals("Able Ann ", stored(ABLE));
	}

	@Test(timeout = 180000)
	public void namesLookedAtStayWithTheirStudent() throws Exception {
		trEditor editor = openEditor();
		JDialog row = edit(editor, ABLE);
		Component name = (Component) get(editor, "sNameT");
		// A left-button press on the sNameT field at (5, 5), dispatched on the event thread; it
		// raises the "Student Name" box that the next line closes.
		SwingUtilities.invokeAndWait(() -> name.dispatchEvent(new MouseEvent(name, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1)));
		press(button("Close", "Student Name"));
		save(row);
		// Baker is edited after Able's name was looked at, so his save is the one that could pick
		// up Able's name.
		save(edit(editor, BAKER));
		// Any part of Able's name on Baker's row would fail here.
		assertEquals("Baker Ben ", stored(BAKER));
	}

	/** Opens the editor and presses Ok in its setup for this year; the school and district are the user's. */
	private trEditor openEditor() throws Exception {
		start("tejob", "tepass").stoppingThread = true;
		open("Transcripts", "Transcript Editor");
		trEditor editor = (trEditor) waitFor(c -> c instanceof trEditor && c.isShowing());
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Grade Editor Setup".equals(((JDialog) c).getTitle()));
		// The year goes into the editor's setupYearC combo before Ok, so setup loads this year's
		// rows.
		SwingUtilities.invokeAndWait(() -> ((JComboBox) get(editor, "setupYearC")).setSelectedItem(year));
		press(button(setup, "Ok"));
		return editor;
	}

	/** Finds the student with Find 1 and opens the first of the student's rows in the edit screen. */
	private static JDialog edit(trEditor editor, String sidno) throws Exception {
		press(button(editor, "Find 1"));
		JDialog box = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Student List".equals(((JDialog) c).getTitle()));
		JList list = (JList) waitFor(box, c -> c instanceof JList, 10);
		SwingUtilities.invokeAndWait(() -> {
			// Selects the entry whose text ends with the sidno; if several did, the last one would
			// stay selected.
			for (int i = 0; i < list.getModel().getSize(); i++)
				if (list.getModel().getElementAt(i).toString().endsWith(sidno))
					list.setSelectedIndex(i);
			// A plain single click is dispatched after the selection, so the list's click handling
			// reads the chosen entry.
			list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1));
		});
		// The first row's Sidno column must hold this sidno, so a table still showing the previous
		// student is never clicked. The column is found by its header "Sidno", not by position.
		JTable table = (JTable) waitFor(c -> c == get(editor, "listTable") && c.isShowing() && c.isValid() && ((JTable) c).getRowCount() > 0
				&& sidno.equals(((JTable) c).getValueAt(0, ((JTable) c).getColumnModel().getColumnIndex("Sidno"))));
		click(table, 0, 0);
		return (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Single View Edit Screen".equals(((JDialog) c).getTitle()));
	}

	/** Saves the edit screen as it shows and confirms the message. */
	private static void save(JDialog row) throws Exception {
		// Saving raises a box titled "Message", whose OK is pressed next.
		press(button(row, "Save"));
		press(button("OK", "Message"));
		// Returns only once the edit screen is gone, so the caller can open the next row or query
		// the database.
		waitFor(c -> c == row && !c.isShowing());
	}

	/** The stored names and class period of the student's transcript row. */
	private String stored(String sidno) {
		// coalesce turns a null trperiod into an empty string, so null and empty both read as
		// blank. If no row matches, getString fails, and the catch turns that into an
		// AssertionError.
		try (ResultSet rs = db.createStatement().executeQuery("SELECT trlname, trfname, coalesce(trperiod, '') FROM transcpt WHERE trsidno = '" + sidno + "'")) {
			rs.next();
			return rs.getString(1) + " " + rs.getString(2) + " " + rs.getString(3);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}

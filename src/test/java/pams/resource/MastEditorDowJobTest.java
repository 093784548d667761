/*
 * Opens the Master Schedule Editor, clicks a row's DOW cell to open the days-of-the-week dialog,
 * and steps two of its Monday time counters with simulated mouse presses. step sends the press and
 * the release, and text polls a counter's field until it shows the expected time or about five
 * seconds pass. The order matters: monEnd is stepped first and monStart after it, so the last
 * check shows monStart stepping from its own time.
 */
package pams.resource;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Gui;
import pams.misc.GetCurrYear;
import pams.misc.TimeCounter;
import pams.sched.scShowDow;

/**
 * The days-of-the-week dialog of the Master Schedule Editor (Scheduling): each time counter
 * steps from its own time, whatever another counter was stepped to before.
 */
public class MastEditorDowJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('dowjob', 'dowpass', 'ALL', 'RW', '001', '001')");
		Gui.district(db, new GetCurrYear(db).getYear());
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM sponsor WHERE spname = 'Test School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Test District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'dowjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/** Presses and releases the arrow as a user clicks it once; the counter steps on the press. */
	private static void step(Component arrow) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// Both events go to the arrow at (1, 1) with a click count of 1 and BUTTON1, and are
			// dispatched one after the other on the event thread.
			arrow.dispatchEvent(new MouseEvent(arrow, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 1, 1, 1, false, MouseEvent.BUTTON1));
			arrow.dispatchEvent(new MouseEvent(arrow, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, 1, 1, 1, false, MouseEvent.BUTTON1));
		});
	}

	private static String text(TimeCounter t, String expected) throws Exception {
		// The one-element array lets the lambda run on the event thread pass the text back to this
		// thread.
		String[] s = { "" };
		// Reads up to 50 times, 100 ms apart. The last text read is returned even if it never
		// matched, so the assertion shows the actual value.
		for (int i = 0; i < 50 && !s[0].equals(expected); i++, Thread.sleep(100))
			SwingUtilities.invokeAndWait(() -> s[0] = t.currentTextField.getText().trim());
		return s[0];
	}

	@Test(timeout = 180000)
	public void minuteStepKeepsItsOwnHour() throws Exception {
		start("dowjob", "dowpass").stoppingThread = true;
		open("Scheduling", "Master Schedule Editor");
		press(button("OK", "Master Schedule Setup"));
		JTable table = (JTable) waitFor(c -> c instanceof JTable && c.isShowing() && ((JTable) c).getRowCount() > 0
				&& SwingUtilities.getWindowAncestor(c) instanceof reMastEditor);
		// The DOW column is found by its identifier; getColumnIndex throws
		// IllegalArgumentException if no column has it.
		Gui.click(table, 0, table.getColumnModel().getColumnIndex("DOW"));
		// the district has no calendar: the dialog says so first
		Window note = SwingUtilities.getWindowAncestor(waitFor(c -> c instanceof JLabel && c.isShowing()
				&& String.valueOf(((JLabel) c).getText()).startsWith("No calendar was found")));
		// OK is pressed once the note window has focus, or after about five seconds of waiting if
		// it never gets focus.
		for (int i = 0; i < 50 && !note.isFocused(); i++)
			Thread.sleep(100);
		press(button(note, "OK"));
		JDialog dow = (JDialog) waitFor(c -> c instanceof scShowDow && c.isShowing());
		TimeCounter monStart = (TimeCounter) get(dow, "monStart");
		TimeCounter monEnd = (TimeCounter) get(dow, "monEnd");
		// monEnd starts at 9:00.
		assertEquals("9:00", text(monEnd, "9:00"));
		step(monEnd.ArrowUp1);
		// ArrowUp1 moved monEnd by one hour, from 9:00 to 10:00.
		assertEquals("10:00", text(monEnd, "10:00"));
		step(monStart.ArrowUp2);
		// ArrowUp2 moved monStart by one minute to 8:01. It stepped from its own 8:00, not from
		// the 10:00 that monEnd was just set to.
		assertEquals("8:01", text(monStart, "8:01"));
	}
}

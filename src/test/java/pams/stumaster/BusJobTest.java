/*
 * Seeds a login, a district, a school and a grade 05 student, then opens the Bus List, accepts its
 * setup and finds the student's row by id. enter clicks a bus cell of that row and fills and saves
 * the dialog the click opens. listed then loads the program's own bus list through stBusLogLogic
 * from the database to read back what was saved. The second test adds another student and sorts by
 * id before clicking, so the row order on screen differs from the load order and the bus must
 * still go to the clicked student. A local button helper fails the test at once when no button
 * matches.
 */
package pams.stumaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pams.Gui.find;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import PamsCoreLib.stumaster.stBusLogLogic;

/**
 * A student's morning and evening bus and stop entered in the Bus List (Student Master, Student
 * Lists) by clicking the bus cells of the student's row, then read back in the bus list of that bus.
 */
public class BusJobTest {

	private Connection db;
	private String year;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('busjob', 'buspass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Bus Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Bus Job School', 'LA', ?)", year);
		// the screen takes a one-character cell for blank, so the record number has two digits or more
		sql(db, "INSERT INTO stu0001 (recnum, stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade)"
				+ " VALUES (nextval('stu0001_recnum_seq') + 100, 'BJ0001', ?, '001', '001', 'Rider', 'Rita', '05')", year);
	}

	@After
	public void removeRows() throws Exception {
		// BJ0000 is inserted only by the second test; in the first the condition simply matches no
		// row for it.
		sql(db, "DELETE FROM stu0001 WHERE stsidno IN ('BJ0001', 'BJ0000')");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Bus Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Bus Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'busjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void busesAreEnteredAndListed() throws Exception {
		stBusLog screen = openList();

		// Column 11 is the morning bus cell and 13 the evening one; bus "0042" is typed with
		// leading zeros and expected back as "42".
		enter(screen, 11, "Morning", "0042", 3);
		enter(screen, 13, "Evening", "57", 7);

		// the bus list of bus 42 (morning) and of bus 57 (evening) holds the student with the stops
		Vector morning = listed("42", true);
		// The listed row keeps the screen's column positions: 11 and 12 hold the morning bus and
		// stop, 13 and 14 the evening ones, with stop 3 padded to "00003".
		assertEquals("42", morning.elementAt(11));
		assertEquals("00003", morning.elementAt(12));
		Vector evening = listed("57", false);
		assertEquals("57", evening.elementAt(13));
		assertEquals("00007", evening.elementAt(14));
		assertEquals("Rider, Rita", evening.elementAt(1).toString().trim());
	}

	/** Sorted by student id, the list shows the students in another order than it loaded them. */
	@Test
	public void busIsEnteredForTheClickedStudentOfASortedList() throws Exception {
		// Another student of the same school and grade; sorting by id puts BJ0000 ahead of BJ0001,
		// so the clicked student's row no longer matches the load order.
		sql(db, "INSERT INTO stu0001 (recnum, stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade)"
				+ " VALUES (nextval('stu0001_recnum_seq') + 100, 'BJ0000', ?, '001', '001', 'Zed', 'Zoe', '05')", year);
		stBusLog screen = openList();

		// a click on the header of the student id column
		SwingUtilities.invokeAndWait(() -> {
			JTableHeader header = ((JTable) get(screen, "busTable")).getTableHeader();
			// Header column 2 is the student id column, the same one row() reads.
			Rectangle r = header.getHeaderRect(2);
			header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
					r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON1));
		});
		enter(screen, 11, "Morning", "0042", 3);

		// Only BJ0001's row is read, so the stop must have gone to the student whose row was
		// clicked and not to whichever student holds that model index.
		assertEquals("00003", listed("42", true).elementAt(12));
	}

	/** Opens the Bus List and presses OK in its setup: the whole student body of the year. */
	private static stBusLog openList() throws Exception {
		start("busjob", "buspass").stoppingThread = true;
		open("Student Master", "Student Lists", "Bus List");
		stBusLog screen = (stBusLog) waitFor(c -> c instanceof stBusLog && c.isShowing());
		JDialog setup = (JDialog) waitFor(c -> c == get(screen, "setupDial") && c.isShowing());
		// The predicate reads the FilledThread field through Gui.get on each poll, so it keeps
		// waiting until the screen sets it true.
		waitFor(c -> c == screen && (Boolean) get(screen, "FilledThread"));
		press(button(setup, "OK"));
		// The list is ready once the seeded student's row appears; row returns -1 until then.
		waitFor(c -> c == get(screen, "busTable") && row((JTable) c) >= 0);
		return screen;
	}

	/** Clicks the bus cell of the student's row and saves the bus and stop in the dialog it opens. */
	private void enter(stBusLog screen, int column, String title, String bus, int stop) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			JTable table = (JTable) get(screen, "busTable");
			// row() gives the view row, the same index getCellRect uses, so a sorted table is
			// still clicked at the right student.
			Rectangle r = table.getCellRect(row(table), column, true);
			// A MOUSE_PRESSED alone is dispatched; the test relies on the table reacting to the
			// press.
			table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0,
					r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON1));
		});
		// The dialog title begins with the period name, for example "Morning Bus for".
		JDialog d = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && ((JDialog) c).getTitle().startsWith(title + " Bus for"));
		SwingUtilities.invokeAndWait(() -> {
			((JTextField) get(screen, "busnumT")).setText(bus);
			((JComboBox) get(screen, "busstopC")).setSelectedIndex(stop);
			button(d, "SAVE").doClick();
		});
	}

	/** The student's row in the program's bus list of one bus. */
	private Vector listed(String bus, boolean morning) {
		// A fresh stBusLogLogic on the test's own connection reads back from the database,
		// independent of the screen's state.
		stBusLogLogic list = new stBusLogLogic(db);
		list.SetData(year, "R");
		list.SetBusData(bus, bus, "001", "001", "001", "", "", "");
		// The first two flags are set opposite each other, following the morning argument; the
		// rest stay false.
		list.SetCheckBoxData(morning, !morning, false, false, false, false);
		Vector rows = list.loadData().get_ROWS();
		// Element 2 of each row is the student id, the same column row() reads on screen.
		for (Object r : rows)
			if ("BJ0001".equals(((Vector) r).elementAt(2)))
				return (Vector) r;
		// The loaded rows go into the message so a failure shows what the bus list held.
		throw new AssertionError("student not listed on bus " + bus + ": " + rows);
	}

	private static int row(JTable t) {
		// Cells are compared after String.valueOf and trim, so padded values still match, and a
		// null cell becomes "null" and simply doesn't.
		for (int i = 0; i < t.getRowCount(); i++)
			if ("BJ0001".equals(String.valueOf(t.getValueAt(i, 2)).trim()))
				return i;
		return -1;
	}

	private static AbstractButton button(Container root, String text) {
		// Buttons are matched on trimmed text; the first one in Gui.find's search order wins.
		AbstractButton b = (AbstractButton) find(root, c -> c instanceof AbstractButton && text.equals(((AbstractButton) c).getText().trim()));
		assertTrue(text + " button", b != null);
		return b;
	}
}

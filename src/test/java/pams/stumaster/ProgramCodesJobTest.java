/*
 * Runs the Program Codes screen through the GUI against a live PostgreSQL database and checks the
 * programs rows it writes. The setup inserts two logins with their district and school rows and
 * two students, and the teardown deletes the same keys and disposes every window. The first test
 * gives PC0001 an empty first slot and code 02 in the second, clicks the first empty grid cell and
 * then the 01 row of the code list, and polls the table until 01 is stored. The second test does
 * the same for PC0002, who has no programs row, and checks that exactly one row is created.
 */
package pams.stumaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pams.Gui.button;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * In Program Codes (Student Master, Student Updates) a student whose first program slot is empty
 * and whose second holds a code: a code given in the first empty column shown is added, and the
 * student keeps the code already held.
 */
public class ProgramCodesJobTest {

	/**
	 * Opened anew for each test in addRows and closed in removeRows. The setup, the tests'
	 * database checks and the teardown all share it.
	 */
	private Connection db;

	@Before
	public void addRows() throws Exception {
		// The URL can be overridden with the pams.test.url system property and otherwise points at
		// a local database.
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// Every row below is stamped with the year GetCurrYear reports, so all the test rows share
		// one school year.
		String year = new pams.misc.GetCurrYear(db).getYear();
		// This is the login the first test starts with, for school 001 of district 001.
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('prgjob', 'prgpass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Program Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Program Job School', 'LA', ?)", year);
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade) VALUES ('PC0001', ?, '001', '001', 'Slot', 'Sam', '05')", year);
		// An empty prprograms0 next to '02' in prprograms1 is the case under test. The program
		// dates are left NULL.
		sql(db, "INSERT INTO programs (prsidno, pryear, prdistrict, prschool, prprograms0, prprograms1, prprogrambegdate1, prprogramenddate1)"
				+ " VALUES ('PC0001', ?, '001', '001', '', '02', NULL, NULL)", year);
		// a district-wide user, and a student of another district with no programs record yet
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('prgwide', 'prgpass', 'ALL', 'RW', '700', '900')");
		// This row shares the district name of the first sysfile row, so the single delete in
		// removeRows clears both.
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('700', '900', 'Program Job District', ?, 'LA')", year);
		// The school row of district 002 reuses the school name, so one delete by spname removes
		// it as well. PC0002 gets no programs row, so any row found for that student later was
		// written by the screen.
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '002', 'Program Job School', 'LA', ?)", year);
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade) VALUES ('PC0002', ?, '002', '001', 'Other', 'Olga', '05')", year);
	}

	@After
	public void removeRows() throws Exception {
		// This also removes the programs row that the second test makes the screen create for
		// PC0002.
		sql(db, "DELETE FROM programs WHERE prsidno IN ('PC0001', 'PC0002')");
		sql(db, "DELETE FROM stu0001 WHERE stsidno IN ('PC0001', 'PC0002')");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Program Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Program Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser IN ('prgjob', 'prgwide')");
		db.close();
		// Closing every open window keeps screens from one test from being found by the next
		// test's waits.
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/** Selects the cell and presses the mouse on its table, as a user's click does. */
	private static void click(JTable table, int row, int col) {
		// The work is queued on the event thread and the method returns at once, so callers must
		// wait or poll to see its effect.
		SwingUtilities.invokeLater(() -> {
			// The cell is selected before the press so that a listener reading the table's
			// selected row and column sees this cell. The press itself is fixed at (1,1) with one
			// click and no modifiers.
			table.changeSelection(row, col, false, false);
			table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 1, 1, 1, false));
		});
	}

	/** Clicks the gifted (01) row of the code list. */
	private static void clickGifted(stProgramUpdate screen) {
		// The code table is looked up by its field name on the screen.
		JTable codes = (JTable) get(screen, "codeTable");
		// The scan starts at row 0 and has no bound of its own, so the list must hold a row whose
		// first column starts with "01".
		int gifted = 0;
		while (!codes.getValueAt(gifted, 0).toString().startsWith("01"))
			gifted++;
		click(codes, gifted, 0);
	}

	@Test
	public void codeInFirstEmptyColumnKeepsHeldCode() throws Exception {
		// Logs in as prgjob, the school-level user added in addRows.
		start("prgjob", "prgpass").stoppingThread = true;
		open("Student Master", "Student Updates", "Program Codes");
		// Accepts the setup box as it opens.
		press(button("Ok", "Setup Box"));
		stProgramUpdate screen = (stProgramUpdate) waitFor(c -> c instanceof stProgramUpdate && c.isShowing());
		// The wait ends only when myTable holds exactly one row and that row is PC0001, so the
		// grid is loaded before any cell is clicked.
		JTable list = (JTable) waitFor(c -> c == get(screen, "myTable") && ((JTable) c).getRowCount() == 1
				&& "PC0001".equals(((JTable) c).getValueAt(0, 0)));

		// The scan starts at column 3 and stops at the first cell equal to "". A cell holding null
		// would not match and would be passed over.
		int empty = 3;
		while (!"".equals(list.getValueAt(0, empty)))
			empty++;
		click(list, 0, empty);
		clickGifted(screen);

		// Stays null until the first query, which is why the loop condition tests for null first.
		String[] slots = null;
		// The loop polls up to 100 times at 100 ms, about ten seconds, and stops early once either
		// slot contains "01". By precedence the condition reads slots == null || (!slot0 has 01 &&
		// !slot1 has 01). For example, the read ('', '02') keeps polling and ('01', '02') stops
		// it.
		for (int i = 0; i < 100 && (slots == null || !slots[0].contains("01") && !slots[1].contains("01")); i++) {
			Thread.sleep(100);
			ResultSet rs = db.createStatement().executeQuery("SELECT prprograms0, prprograms1 FROM programs WHERE prsidno = 'PC0001'");
			// The row always exists because addRows inserted it.
			rs.next();
			slots = new String[] { rs.getString(1), rs.getString(2) };
		}
		// The first slot is trimmed so that padding around the stored code does not fail the
		// match. The second slot must still be exactly '02', so the held code was neither moved
		// nor overwritten.
		assertEquals("01", slots[0].trim());
		assertEquals("02", slots[1]);
	}

	@Test
	public void codeForStudentOfAnotherDistrictIsStoredOnce() throws Exception {
		// Logs in as the user of school 700, district 900, who can choose another district in the
		// setup.
		start("prgwide", "prgpass").stoppingThread = true;
		open("Student Master", "Student Updates", "Program Codes");
		// The wait ends only once the district list is loaded, which is when "002" shows as its
		// second item.
		JComboBox district = (JComboBox) waitFor(c -> c instanceof JComboBox && c.isShowing() && ((JComboBox) c).getItemCount() > 1
				&& "002".equals(((JComboBox) c).getItemAt(1)));
		// invokeAndWait makes the selection complete before Ok is pressed.
		SwingUtilities.invokeAndWait(() -> district.setSelectedItem("002"));
		press(button("Ok", "Setup Box"));
		stProgramUpdate screen = (stProgramUpdate) waitFor(c -> c instanceof stProgramUpdate && c.isShowing());
		JTable list = (JTable) waitFor(c -> c == get(screen, "myTable") && ((JTable) c).getRowCount() == 1
				&& "PC0002".equals(((JTable) c).getValueAt(0, 0)));

		// Column 3 is clicked directly because PC0002 has no program codes yet.
		click(list, 0, 3);
		clickGifted(screen);

		// Waits for cell (0,3) of the grid to hold anything but "x". The sleep that follows gives
		// a second write time to arrive before the rows are counted.
		waitFor(c -> c == list && !"x".equals(list.getValueAt(0, 3)));
		Thread.sleep(500);
		ResultSet rs = db.createStatement().executeQuery("SELECT prdistrict, prschool, prprograms0 FROM programs WHERE prsidno = 'PC0002'");
		// The first row must carry district 002 and school 001, the student's own district and
		// school.
		assertTrue(rs.next());
		assertEquals("002", rs.getString(1));
		assertEquals("001", rs.getString(2));
		assertEquals("01", rs.getString(3).trim());
		// A second row for PC0002 would mean the code was stored twice.
		assertFalse(rs.next());
	}
}

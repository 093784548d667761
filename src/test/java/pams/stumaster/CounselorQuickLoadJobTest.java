/*
 * Drives Counselor Quick Load through its setup box and its student and counselor tables, then
 * checks which students' stcounselor changed. Setup adds a read-write login, district and school
 * rows, the employee QCOUNSEL and two grade 05 students whose counselor is ORIG; teardown removes
 * these and the read-only login, deletes the saved setup file and disposes every window. One test
 * marks Bravo's counselor cell, sorts by the first header and clicks QCOUNSEL, expecting only
 * Bravo to change; the other, as a read-only user, selects all, clicks QCOUNSEL, closes the
 * message and expects no change. The row, click and counselor helpers serve both tests.
 */
package pams.stumaster;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.find;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Counselor Quick Load (Student Master, Student Updates): a student's counselor cell is marked,
 * the list is sorted by a header, and a counselor is picked; the marked student gets the
 * counselor and the other keeps theirs.
 */
public class CounselorQuickLoadJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('quickcsl', 'quickpass', 'ALL', 'RW', '001', '001')");
		// The district and school rows get names of their own, which teardown deletes by.
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Quick Csl District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Quick Csl School', 'LA', ?)", year);
		// QCOUNSEL is the name the counselor table lists and the value stcounselor is asserted to
		// take.
		sql(db, "INSERT INTO empsub (eslname, esempcode) VALUES ('QCOUNSEL', 'N')");
		// listed by name: Alpha first, Bravo second; by student id Alpha still comes first
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade, stgender, stcounselor)"
				+ " VALUES ('QL0001', ?, '001', '001', 'Quick', 'Alpha', '05', 'F', 'ORIG')", year);
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade, stgender, stcounselor)"
				+ " VALUES ('QL0002', ?, '001', '001', 'Quick', 'Bravo', '05', 'F', 'ORIG')", year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM stu0001 WHERE stsidno IN ('QL0001', 'QL0002')");
		sql(db, "DELETE FROM empsub WHERE eslname = 'QCOUNSEL'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Quick Csl School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Quick Csl District'");
		// quickro is added only by the read-only test but deleted here after either test.
		sql(db, "DELETE FROM adminpass WHERE aduser IN ('quickcsl', 'quickro')");
		db.close();
		new File("txt/CounselorLoaderSetup.txt").delete(); // the setup box's saved ranges
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void sortedListGivesTheCounselorToTheMarkedStudent() throws Exception {
		start("quickcsl", "quickpass").stoppingThread = true;
		open("Student Master", "Student Updates", "Counselor Quick Load");
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Counselor Loader Setup".equals(((JDialog) c).getTitle()));
		SwingUtilities.invokeAndWait(() -> {
			// The content pane's first component is taken as the panel of boxes; setSelectedItem
			// leaves a non-editable box unchanged when it does not hold the item.
			for (Component c : ((Container) setup.getContentPane().getComponent(0)).getComponents())
				if (c instanceof JComboBox)
					((JComboBox) c).setSelectedItem("05"); // the grade boxes; the others hold no 05
		});
		press(button(setup, "Continue"));
		SwingUtilities.invokeAndWait(() -> {}); // Continue rebuilds both tables; the old ones still show until it ends
		// Waits for a showing table with more than two rows whose second row's first cell is
		// QL0002, Bravo in name order.
		JTable students = (JTable) waitFor(c -> c instanceof JTable && c.isShowing() && ((JTable) c).getRowCount() > 2
				&& "QL0002".equals(((JTable) c).getValueAt(1, 0)));
		JTable counselors = (JTable) waitFor(c -> c instanceof JTable && c.isShowing()
				&& "Employee List".equals(((JTable) c).getColumnName(0)) && row((JTable) c, "QCOUNSEL") >= 0);

		click(students, row(students, "QL0002"), 3); // Bravo's counselor cell
		// The click marks the cell with X; checking it before sorting proves the mark is on Bravo.
		assertEquals("X", students.getValueAt(row(students, "QL0002"), 3));
		SwingUtilities.invokeAndWait(() -> {
			Rectangle r = students.getTableHeader().getHeaderRect(0); // sort by student id
			students.getTableHeader().dispatchEvent(new MouseEvent(students.getTableHeader(), MouseEvent.MOUSE_CLICKED,
					System.currentTimeMillis(), 0, r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON1));
		});
		// The row is looked up again after the sort, and the click in column 0 picks the counselor
		// for the marked student.
		click(counselors, row(counselors, "QCOUNSEL"), 0);

		// Read from stu0001, so this checks what was saved rather than what the table shows.
		assertEquals("QCOUNSEL", counselor("QL0002"));
		assertEquals("ORIG", counselor("QL0001"));
	}

	@Test
	public void aReadOnlyUserCannotGiveACounselor() throws Exception {
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('quickro', 'quickropass', 'ALL', 'RO', '001', '001')");
		start("quickro", "quickropass").stoppingThread = true;
		open("Student Master", "Student Updates", "Counselor Quick Load");
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Counselor Loader Setup".equals(((JDialog) c).getTitle()));
		SwingUtilities.invokeAndWait(() -> {
			for (Component c : ((Container) setup.getContentPane().getComponent(0)).getComponents())
				if (c instanceof JComboBox)
					((JComboBox) c).setSelectedItem("05");
		});
		press(button(setup, "Continue"));
		SwingUtilities.invokeAndWait(() -> {});
		JTable students = (JTable) waitFor(c -> c instanceof JTable && c.isShowing() && row((JTable) c, "QL0002") >= 0);
		JTable counselors = (JTable) waitFor(c -> c instanceof JTable && c.isShowing()
				&& "Employee List".equals(((JTable) c).getColumnName(0)) && row((JTable) c, "QCOUNSEL") >= 0);

		press(button(SwingUtilities.getWindowAncestor(students), "Select All"));
		// The empty task returns only after events queued before it have run, so the selection is
		// in place before the counselor click.
		SwingUtilities.invokeAndWait(() -> {});
		// invokeLater instead of the click helper, since the message the click opens could hold an
		// invokeAndWait until it is closed.
		SwingUtilities.invokeLater(() -> {
			Rectangle r = counselors.getCellRect(row(counselors, "QCOUNSEL"), 0, true);
			for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED })
				counselors.dispatchEvent(new MouseEvent(counselors, id, System.currentTimeMillis(), 0, r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON1));
		});
		JOptionPane denied = (JOptionPane) waitFor(c -> c instanceof JOptionPane && c.isShowing());
		press(find(denied, c -> c instanceof AbstractButton));

		assertEquals("ORIG", counselor("QL0001"));
		assertEquals("ORIG", counselor("QL0002"));
	}

	/**
	 * Returns the first row whose column 0 value equals first, without trimming, or -1 when none
	 * matches.
	 */
	private static int row(JTable table, String first) {
		for (int r = 0; r < table.getRowCount(); r++)
			if (first.equals(table.getValueAt(r, 0)))
				return r;
		return -1;
	}

	/**
	 * Sends press, release and click, in that order, two pixels inside the cell's rectangle within
	 * one event-thread task.
	 */
	private static void click(JTable table, int row, int column) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Rectangle r = table.getCellRect(row, column, true);
			for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED })
				table.dispatchEvent(new MouseEvent(table, id, System.currentTimeMillis(), 0, r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON1));
		});
	}

	/**
	 * Returns one student's trimmed stcounselor; if the row is missing, next is false and
	 * getString throws.
	 */
	private String counselor(String sidno) throws Exception {
		ResultSet rs = db.createStatement().executeQuery("SELECT stcounselor FROM stu0001 WHERE stsidno = '" + sidno + "'");
		rs.next();
		return rs.getString(1).trim();
	}
}

/*
 * Seeds a login, district and school '001', and one student whose counselor is ADAMS. It then
 * opens the Counselor Loader Test, selects YEAR in the setup box and clicks the student's
 * counselor cell once. The cell must then show x, and the database row must still hold ADAMS. The
 * student row is stored under YEAR, the year picked in the setup box, while sysfile and sponsor
 * use the current year.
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

import java.awt.Choice;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A student's counselor cell clicked in the Counselor Loader Test (Student Master, Student
 * Updates): the click only marks the cell for the next counselor pick, and the student record
 * keeps its counselor.
 */
public class CounselorLoaderJobTest {

	// the school years the setup box offers are those of the manual's list
	private static final String YEAR = "2011-2012";

	/**
	 * Opened in addRows, closed in removeRows, and also used for the direct query in the test.
	 */
	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// The current year is used only for sysfile and sponsor; the student row uses YEAR.
		String year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('counseljob', 'counselpass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Counsel Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Counsel Job School', 'LA', ?)", year);
		// ADAMS is the value the final assertion expects to survive the click.
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade, stcounselor)"
				+ " VALUES ('CL0001', ?, '001', '001', 'Counsel', 'Cora', '05', 'ADAMS')", YEAR);
	}

	@After
	public void removeRows() throws Exception {
		// Rows are deleted by the values seeded above (student id, names, login) rather than by
		// the shared code '001', so other rows under '001' stay.
		sql(db, "DELETE FROM stu0001 WHERE stsidno = 'CL0001'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Counsel Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Counsel Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'counseljob'");
		db.close();
		new File("counselorCodeData.doc").delete(); // the setup box's saved ranges
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void clickingACounselorCellKeepsTheStudentsCounselor() throws Exception {
		start("counseljob", "counselpass").stoppingThread = true;
		open("Student Master", "Student Updates", "Counselor Loader Test");
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Setup Box".equals(((JDialog) c).getTitle()));
		// The Choice is located by its contents, as the first one offering YEAR, rather than by
		// its position in the dialog.
		SwingUtilities.invokeAndWait(() -> ((Choice) find(setup, c -> c instanceof Choice && offers((Choice) c, YEAR))).select(YEAR));
		press(button(setup, "Ok"));
		// Holds for a showing table whose first cell is the seeded student id CL0001.
		JTable table = (JTable) waitFor(c -> c instanceof JTable && c.isShowing() && ((JTable) c).getRowCount() > 0
				&& "CL0001".equals(((JTable) c).getValueAt(0, 0)));

		// the first click on the student's counselor cell
		SwingUtilities.invokeAndWait(() -> {
			// Column 3 is the counselor cell; aiming two pixels inside its top-left corner keeps
			// the press inside that cell.
			Rectangle r = table.getCellRect(0, 3, true);
			// Only a press and a release are sent, with no MOUSE_CLICKED, through dispatchEvent on
			// the event thread, so the table's listeners have run before the assertion.
			for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED })
				table.dispatchEvent(new MouseEvent(table, id, System.currentTimeMillis(), 0, r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON1));
		});
		// The x marks the cell for the next counselor pick without storing anything.
		assertEquals("x", table.getValueAt(0, 3));

		// Read straight from the database, so the assertion sees what was stored rather than the
		// table's copy.
		ResultSet rs = db.createStatement().executeQuery("SELECT stcounselor FROM stu0001 WHERE stsidno = 'CL0001'");
		rs.next();
		assertEquals("ADAMS", rs.getString(1).trim());
	}

	/**
	 * Scans the Choice items for an exact match; an empty Choice gives false.
	 */
	private static boolean offers(Choice c, String item) {
		for (int i = 0; i < c.getItemCount(); i++)
			if (item.equals(c.getItem(i)))
				return true;
		return false;
	}
}

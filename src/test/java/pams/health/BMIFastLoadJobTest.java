/*
 * Checks that BMI Fast Load posts each typed height and weight to the right student, with that
 * student's age. Setup adds two students in the same homeroom. One of them also gets a weight row
 * from a year ago, which makes the table list the two students in the opposite order from their
 * ids. The test types values into the table rows and presses Post. It then polls today's weight
 * rows until both appear and compares them, ordered by student id, with the expected text.
 */
package pams.health;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * BMI Fast Load (Health): the heights and weights typed for a homeroom are posted for every
 * student, with the student's age, also when the table shows the students in another order
 * than it read them.
 */
public class BMIFastLoadJobTest {

	/**
	 * District and school keys shared by all inserted rows.
	 */
	private static final String DST = "93", SCH = "B93";
	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('bmijob', 'bmipass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'BMI District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'BMI School', 'LA', ?)", SCH, DST, year);
		// Birth dates are set relative to today, so the students are 10 and 11 on every run, which
		// the expected ages rely on.
		sql(db, "INSERT INTO stu0001 (stsidno, stlname, stfname, stschool, stdistrict, styear, stgrade, sthomeroom, stold, stbirthdate)"
				+ " VALUES ('BMI1', 'Adams', 'Ann', ?, ?, ?, '05', 'H1', 'N', CURRENT_DATE - interval '10 years 2 months')", SCH, DST, year);
		sql(db, "INSERT INTO stu0001 (stsidno, stlname, stfname, stschool, stdistrict, styear, stgrade, sthomeroom, stold, stbirthdate)"
				+ " VALUES ('BMI2', 'Baker', 'Bob', ?, ?, ?, '05', 'H1', 'N', CURRENT_DATE - interval '11 years 2 months')", SCH, DST, year);
		// Ann was measured last year, so her row is marked R and the table's sort puts Bob first
		sql(db, "INSERT INTO weight (wesidno, wedistrict, weschool, wescreendate, weheight, weweight, webmi)"
				+ " VALUES ('BMI1', ?, ?, CURRENT_DATE - 365, 50, 60, 16)", DST, SCH);
	}

	@After
	public void removeRows() throws Exception {
		// Health rows are deleted too, although setup inserts none, so rows the post may write are
		// removed.
		sql(db, "DELETE FROM weight WHERE wesidno IN ('BMI1', 'BMI2')");
		sql(db, "DELETE FROM health WHERE hesidno IN ('BMI1', 'BMI2')");
		sql(db, "DELETE FROM stu0001 WHERE stsidno IN ('BMI1', 'BMI2')");
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'bmijob'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'bmijob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void postedHeightsReachEveryStudent() throws Exception {
		start("bmijob", "bmipass").stoppingThread = true;
		open("Health", "BMI Fast Load");
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing()
				&& "Setup:".equals(((JDialog) c).getTitle()));
		heBMILoader screen = (heBMILoader) setup.getOwner();
		press(button(setup, "OK"));
		// Waiting for exactly two rows ensures that both students have been loaded before anything
		// is typed.
		JTable table = (JTable) waitFor(c -> c instanceof JTable && c.isShowing() && ((JTable) c).getRowCount() == 2);
		// Guards the premise: if the table did not put the older student first, the typed rows
		// would not test the reordering.
		assertEquals("Baker, Bob", String.valueOf(table.getValueAt(0, 2)).trim());
		// Bob (row 1) 60 in. and 80 lb., Ann (row 2) 55 in. and 70 lb.
		type(table, 0, 17, "60");
		type(table, 0, 18, "80");
		type(table, 1, 17, "55");
		type(table, 1, 18, "70");
		press(button(screen, "Post"));
		// Polls at most 200 times at 100 ms, about 20 seconds, until both of today's rows exist;
		// the assertion then reports whatever is there.
		for (int i = 0; i < 200 && !posted(); i++)
			Thread.sleep(100);
		// Rows are listed in student id order, so the older student, BMI2, comes second although
		// it was typed in the first table row.
		assertEquals("BMI1 55 70 10|BMI2 60 80 11", today());
	}

	/** Types the text into the cell and leaves it, as a user does. */
	private static void type(JTable table, int row, int column, String text) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// Opening the cell editor, setting its text and stopping the edit writes the value
			// into the table model the same way a user leaving the cell does.
			table.editCellAt(row, column);
			((JTextField) table.getEditorComponent()).setText(text);
			table.getCellEditor().stopCellEditing();
		});
	}

	private boolean posted() throws Exception {
		// With no rows, string_agg yields SQL null, which becomes the text null and splits into
		// one part; two parts means both students were posted.
		return today().split("\\|").length == 2;
	}

	/** The weight rows of today's screening: student, height, weight and age. */
	private String today() throws Exception {
		// In PostgreSQL, concatenating with null gives null, so a missing age is shown as a dash
		// to keep the row visible in the result.
		ResultSet rs = db.createStatement().executeQuery("SELECT string_agg(wesidno || ' ' || weheight || ' ' || weweight || ' ' || coalesce(weage::text, '-'), '|' ORDER BY wesidno)"
				+ " FROM weight WHERE wesidno IN ('BMI1', 'BMI2') AND wescreendate = CURRENT_DATE");
		rs.next();
		return String.valueOf(rs.getString(1));
	}
}

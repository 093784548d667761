/*
 * Checks the grade range in the Testing List setup. The test inserts a login and the test
 * district, opens the report, passes the two notices shown first, and sets the From and To grade
 * boxes, which it finds by their tool tips. Picking a To grade below the From grade must leave the
 * two boxes swapped.
 */
package pams.sched;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.start;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import pams.Gui;
import pams.misc.GetCurrYear;

/**
 * Testing List (Scheduling Reports): a To grade picked below the From grade swaps the two grades
 * in the setup dialog.
 */
public class TestingListJobTest {

	private final Connection db;

	/**
	 * JUnit makes a new instance for each test, so each test gets its own connection, which
	 * removeRows closes.
	 */
	public TestingListJobTest() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
	}

	@After
	public void removeRows() throws Exception {
		// The PostgreSQL driver runs the semicolon-separated deletes in this one call.
		db.createStatement().execute("DELETE FROM adminpass WHERE aduser = 'testlist'; DELETE FROM sponsor WHERE spname = 'Test School';"
				+ " DELETE FROM sysfile WHERE sydistrictname = 'Test District'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void toGradeBelowFromGradeSwapsThem() throws Exception {
		db.createStatement().execute("INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict)"
				+ " VALUES ('testlist', 'testpass', 'ALL', 'RW', '001', '001')");
		Gui.district(db, new GetCurrYear(db).getYear());

		start("testlist", "testpass").stoppingThread = true;
		open("Scheduling", "Scheduling Reports", "Testing List");
		press(button("CLOSE", "Important Information"));
		// no schedules in the test district: the setup first says no teachers were found
		press(button("OK", ""));
		JComboBox from = (JComboBox) Gui.waitFor(c -> c instanceof JComboBox && c.isShowing()
				&& "Select starting student grade".equals(((JComboBox) c).getToolTipText()));
		JComboBox to = (JComboBox) Gui.waitFor(c -> c instanceof JComboBox && c.isShowing()
				&& "Select ending student grade".equals(((JComboBox) c).getToolTipText()));
		// To 12 and then From 10 give a valid range; setting To to 05, below 10, should trigger
		// the swap and leave From at 05 and To at 10.
		SwingUtilities.invokeAndWait(() -> to.setSelectedItem("12"));
		SwingUtilities.invokeAndWait(() -> from.setSelectedItem("10"));
		SwingUtilities.invokeAndWait(() -> to.setSelectedItem("05"));
		assertEquals("05", from.getSelectedItem());
		assertEquals("10", to.getSelectedItem());
	}
}

/*
 * Signs in, seeds a district through Gui.district and replaces the webaccess jpweb options with
 * displayDisc and displayLesson, both false. It opens Web Access Setup from the System menu and
 * ticks the first row's checkbox on the Display tab. After Submit it checks the Done! dialog text
 * and that displayDisc is stored as true. @After deletes the options and the rows named Test
 * District and Test School.
 */
package pams.reports;

import static org.junit.Assert.assertEquals;
import static pams.Gui.click;
import static pams.Gui.district;
import static pams.Gui.find;
import static pams.Gui.open;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Button;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Web Access Setup (System menu): a ticked display option is saved and reported saved. */
public class WebOptionsJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('weboptjob', 'weboptpass', 'ALL', 'RW', '001', '001')");
		district(db, year);
		// Existing webaccess jpweb options are cleared first, so the table holds exactly the two
		// rows inserted next.
		sql(db, "DELETE FROM weboptions WHERE wologin = 'webaccess' AND woapplication = 'jpweb'");
		// The two false options give the Display table the two rows the test waits for.
		sql(db, "INSERT INTO weboptions (wologin, woapplication, woparameter, wovalue) VALUES ('webaccess', 'jpweb', 'displayDisc', 'false')");
		sql(db, "INSERT INTO weboptions (wologin, woapplication, woparameter, wovalue) VALUES ('webaccess', 'jpweb', 'displayLesson', 'false')");
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM weboptions WHERE wologin = 'webaccess' AND woapplication = 'jpweb'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Test School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Test District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'weboptjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void tickedOptionIsSaved() throws Exception {
		start("weboptjob", "weboptpass").stoppingThread = true;
		open("System", "Web Access Setup");
		JTabbedPane tabs = (JTabbedPane) waitFor(c -> c instanceof JTabbedPane && c.isShowing()
				&& ((JTabbedPane) c).indexOfTab("Display") >= 0);
		SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(tabs.indexOfTab("Display")));
		click(tabs);
		// Waits, with a limit of 30 passed to waitFor, for a showing table of two rows and two
		// columns inside the tabs.
		JTable table = (JTable) waitFor(tabs, c -> c instanceof JTable && c.isShowing()
				&& ((JTable) c).getRowCount() == 2 && ((JTable) c).getColumnCount() == 2, 30);
		// Column 1 of row 0 is the checkbox the test expects to belong to displayDisc.
		click(table, 0, 1);
		// Polls up to 50 times, 100 ms apart, about five seconds, until the cell reads Boolean
		// TRUE; on timeout the loop just ends and the database check decides.
		for (int i = 0; i < 50 && !Boolean.TRUE.equals(table.getValueAt(0, 1)); i++)
			Thread.sleep(100);
		// Submit is an AWT Button, so it is found by its label and fired with a dispatched
		// ActionEvent instead of a Swing doClick.
		Button submit = (Button) find(tabs, c -> c instanceof Button && "Submit".equals(((Button) c).getLabel()));
		SwingUtilities.invokeLater(() -> submit.dispatchEvent(new ActionEvent(submit, ActionEvent.ACTION_PERFORMED, "Submit")));

		JDialog done = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Done!".equals(((JDialog) c).getTitle()));
		assertEquals("Settings updated!", ((JLabel) find(done, c -> c instanceof JLabel)).getText());
		// Read only after the Done! dialog shows, so the save has already reported success.
		ResultSet rs = db.createStatement().executeQuery(
				"SELECT wovalue FROM weboptions WHERE wologin = 'webaccess' AND woparameter = 'displayDisc'");
		rs.next();
		assertEquals("true", rs.getString(1));
	}
}

/*
 * Seeds district T8E with one school, one current-year student and one stored event message with
 * arena EV and code 101. It then drives Events from the Communications menu: it sets the year,
 * district and school ranges, picks the message in its selection dialog, confirms the setup and
 * sends. Afterwards it polls the messenger table for up to about ten seconds and checks that the
 * row written names the student, arena, code and message text. Cleanup deletes every T8E row and
 * the user's saved options.
 */
package pams.communications;

import static pams.Gui.button;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.start;
import static pams.Gui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import pams.Master;

/**
 * A student event announcement (Events, opened from the Communications menu): the setup picks the
 * school and a stored event message, and sending it leaves one message for each student found.
 */
public class EventsJobTest {

	private final Connection db;

	public EventsJobTest() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
	}

	@After
	public void removeRows() throws Exception {
		db.createStatement().execute("DELETE FROM adminpass WHERE aduser = 'cmevents'; DELETE FROM messenger WHERE smdistrict = 'T8E';"
				+ " DELETE FROM coremessage WHERE cmdistrict = 'T8E'; DELETE FROM stu0001 WHERE stdistrict = 'T8E';"
				+ " DELETE FROM sponsor WHERE spdistrict = 'T8E'; DELETE FROM weboptions WHERE wologin = 'cmevents'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void announcementReachesTheSchoolsStudents() throws Exception {
		// The current year is read first because both the student row and the setup's year combo
		// need it.
		String year = new pams.misc.GetCurrYear(db).getYear();
		db.createStatement().execute("INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict)"
				+ " VALUES ('cmevents', 'cmpass', 'ALL', 'RW', '801', 'T8E')");
		db.createStatement().execute("INSERT INTO sponsor (spschool, spdistrict, spname) VALUES ('801', 'T8E', 'Event School')");
		db.createStatement().execute("INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade)"
				+ " VALUES ('EV0001', '" + year + "', 'T8E', '801', 'Doe', 'Jane', '05')");
		db.createStatement().execute("INSERT INTO coremessage (cmdistrict, cmschool, cmarena, cmcode, cmdescription, cmmessage)"
				+ " VALUES ('T8E', '801', 'EV', '101', 'Field trip', 'The field trip is on Friday.')");

		Master m = start("cmevents", "cmpass");
		m.stoppingThread = true;
		open("Communications", "Events");
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing()
				&& "Student Event Announcement".equals(((JDialog) c).getTitle()));
		// The setup dialog's owner is the Events screen, whose named fields Gui.get reaches.
		cmEvents screen = (cmEvents) setup.getOwner();

		// the year, district and school ranges, then the stored message chosen in its list
		SwingUtilities.invokeAndWait(() -> {
			((JComboBox) get(screen, "yearCB")).setSelectedItem(year);
			for (String range : new String[] { "distFromC", "distToC" })
				((JComboBox) get(screen, range)).setSelectedItem("T8E");
			for (String range : new String[] { "scFromC", "scToC" })
				((JComboBox) get(screen, range)).setSelectedItem("801");
		});
		// A single mouse click on the application field opens the message list; invokeLater lets
		// the test go on while the dialog that click opens is up.
		Component name = (Component) get(screen, "application");
		SwingUtilities.invokeLater(() -> name.dispatchEvent(
				new MouseEvent(name, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false)));
		// The table is matched by its dialog's title so no other showing table is taken.
		JTable messages = (JTable) waitFor(c -> c instanceof JTable && c.isShowing()
				&& SwingUtilities.getWindowAncestor(c) instanceof JDialog
				&& "Message Selection Dialog".equals(((JDialog) SwingUtilities.getWindowAncestor(c)).getTitle()));
		SwingUtilities.invokeAndWait(() -> {
			for (int row = 0; row < messages.getRowCount(); row++)
				if ("EV101".equals(messages.getValueAt(row, 3).toString().trim())) {
					messages.changeSelection(row, 3, false, false);
					messages.dispatchEvent(new MouseEvent(messages, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
							1, 1, 1, false));
				}
		});
		press(button("OK", "Message Selection"));
		press(button(setup, "Ok"));
		press(button("Send Message", "Message"));

		// Sending runs apart from the test, so the count is polled every 100 ms at most 100 times,
		// about ten seconds; if nothing arrives, the assertTrue below fails.
		String count = "SELECT count(*) FROM messenger WHERE smdistrict = 'T8E'";
		for (int i = 0; i < 100 && scalar(count) == 0; i++)
			Thread.sleep(100);
		ResultSet rs = db.createStatement().executeQuery("SELECT smsidno, smarena, smcode, smmessage FROM messenger WHERE smdistrict = 'T8E'");
		assertTrue("no message was left for the student", rs.next());
		assertEquals("EV0001", rs.getString(1));
		assertEquals("EV", rs.getString(2));
		assertEquals("101", rs.getString(3));
		assertEquals("The field trip is on Friday.", rs.getString(4).trim());
	}

	/**
	 * Returns the first column of the first row as an int, as for a count; it expects the query to
	 * return a row.
	 */
	private int scalar(String query) throws Exception {
		ResultSet rs = db.createStatement().executeQuery(query);
		rs.next();
		return rs.getInt(1);
	}
}

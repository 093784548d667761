/*
 * Seeds an admin login and two ATTENDANCE logins with RW access in the same school, then opens
 * System Administration and accepts its setup. It finds the first login's row in the listing by
 * name and sends a mouse press and release to that row's NA cell. Finally it reads both logins'
 * access type from the database. removeRows deletes the seeded logins and removes the setup file
 * only if the test created it.
 */
package pams.system;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * System Administration (System menu): ticking NA of a login's category in the login listing sets
 * that login's category to no access and leaves the next login's as it was.
 */
public class SysadminJobTest {

	private Connection db;

	/**
	 * A relative path, resolved against the working directory, that the screen may write.
	 */
	private final File setupFile = new File("txt/sysadminSetup.txt");

	/**
	 * This records whether the setup file existed before the test, so a file the user already had
	 * is kept.
	 */
	private boolean hadSetupFile;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getYear();
		hadSetupFile = setupFile.exists();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('sysadjob', 'sysadpass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Sysad Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Sysad Job School', 'LA', ?)", year);
		// Both logins start the same; the second is the neighbour whose RW must survive.
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adtea, adcat, adprogram, adlogtype, adschool, addistrict) VALUES"
				+ " ('sysadone', 'onepass1', 'Sysad One', 'ATTENDANCE', '', 'RW', '001', '001'),"
				+ " ('sysadtwo', 'twopass2', 'Sysad Two', 'ATTENDANCE', '', 'RW', '001', '001')");
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM adminpass WHERE aduser IN ('sysadjob', 'sysadone', 'sysadtwo')");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Sysad Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Sysad Job District'");
		db.close();
		if (!hadSetupFile)
			setupFile.delete();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/**
	 * Reads adlogtype from the user's ATTENDANCE row. rs.next() is not checked, so a missing row
	 * throws instead of returning null.
	 */
	private String logtype(String user) throws Exception {
		PreparedStatement ps = db.prepareStatement("SELECT adlogtype FROM adminpass WHERE aduser = ? AND adcat = 'ATTENDANCE'");
		ps.setString(1, user);
		ResultSet rs = ps.executeQuery();
		rs.next();
		return rs.getString(1);
	}

	@Test
	public void noAccessIsSetOnTheClickedLogin() throws Exception {
		start("sysadjob", "sysadpass").stoppingThread = true;
		open("System", "System Administration");
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Password Manager Setup".equals(((JDialog) c).getTitle()));
		sysadmin screen = (sysadmin) setup.getOwner();
		press(button(setup, "Ok"));

		JTable list = (JTable) waitFor(c -> c == get(screen, "requestTable") && c.isShowing());
		// Column 4 holds the login name. The row is searched for rather than assumed, because the
		// listing decides the order.
		int row = 0;
		while (!"sysadone".equals(list.getValueAt(row, 4)))
			row++;
		// the user clicks the NA box of the category
		Rectangle cell = list.getCellRect(row, 9, true);
		// The press and release go straight to the table on the event thread, and invokeAndWait
		// returns only after both have been dispatched.
		SwingUtilities.invokeAndWait(() -> {
			list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
					InputEvent.BUTTON1_DOWN_MASK, cell.x + 2, cell.y + 2, 1, false, MouseEvent.BUTTON1));
			list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(),
					0, cell.x + 2, cell.y + 2, 1, false, MouseEvent.BUTTON1));
		});

		assertEquals("NA", logtype("sysadone"));
		// An unchanged RW on the next login shows that the click touched only one row.
		assertEquals("RW", logtype("sysadtwo"));
	}
}

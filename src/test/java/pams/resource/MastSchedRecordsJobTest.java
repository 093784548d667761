/*
 * Inserts one resource section for district T6M and a sign-in, then drives Master Schedule
 * Records. Each test signs in, opens the screen and presses Next until the shown record number
 * equals the inserted recnum, then saves or deletes. JUnit builds a new instance per test method,
 * so the connection opened in the constructor belongs to one test and @After closes it. room and
 * sections read back what the screen wrote.
 */
package pams.resource;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Master;

/**
 * The master schedule records screen (Resources, Master Schedule Records): Next shows the first
 * section, Save writes the changed fields of that section back and Delete removes it.
 */
public class MastSchedRecordsJobTest {

	private final Connection db;
	private String recnum;

	public MastSchedRecordsJobTest() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
	}

	@Before
	public void section() throws Exception {
		db.createStatement().execute("INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict)"
				+ " VALUES ('msrecords', 'mspass', 'ALL', 'RW', '001', '001')");
		// semester '0' puts the section first in the screen's order
		ResultSet rs = db.createStatement().executeQuery("INSERT INTO resource (reyear, redistrict, reschool, resection,"
				+ " recourse, reteacher, reperiod, regrade, resemester, reroom, remax, regp1, regp2, regp3, regp4, retue)"
				+ " VALUES ('9899', 'T6M', '001', '601001', 'ALGEBRA I', 'MS TEACHER', '03', '09', '0', '101', 25, 0, 0, 0, 0, 'Y')"
				+ " RETURNING recnum");
		rs.next();
		recnum = rs.getString(1);
	}

	@After
	public void removeRows() throws Exception {
		// Both deletes run in one execute call as two semicolon-separated statements; the second
		// removes every T6M resource row, not only the inserted one.
		db.createStatement().execute("DELETE FROM adminpass WHERE aduser = 'msrecords'; DELETE FROM resource WHERE redistrict = 'T6M'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/** Signs in, opens the screen and shows the test's section with Next. */
	private JFrame firstSection() throws Exception {
		Master m = start("msrecords", "mspass");
		m.stoppingThread = true;
		open("Resources", "Master Schedule Records");
		JFrame screen = (JFrame) waitFor(c -> c instanceof UsersMastSchedChange && c.isShowing());
		press(button(screen, "Next"));
		JTextField recNumT = (JTextField) get(screen, "recNumT");
		// Polls up to 100 times, 100 ms apart, for recNumT to show the inserted recnum; the
		// assertion below then fails with both values if it never did.
		for (int i = 0; i < 100 && !recnum.equals(recNumT.getText().trim()); i++)
			Thread.sleep(100);
		assertEquals(recnum, recNumT.getText().trim());
		return screen;
	}

	private String room() throws Exception {
		// recnum comes from the database, so it is concatenated into the query as a number.
		ResultSet rs = db.createStatement().executeQuery("SELECT reroom, retue FROM resource WHERE recnum = " + recnum);
		rs.next();
		// Both columns are trimmed and joined with a bar, so room 101 with retue Y reads 101|Y.
		return rs.getString(1).trim() + "|" + rs.getString(2).trim();
	}

	private int sections() throws Exception {
		ResultSet rs = db.createStatement().executeQuery("SELECT count(*) FROM resource WHERE recnum = " + recnum);
		rs.next();
		return rs.getInt(1);
	}

	@Test
	public void savedChangeIsWrittenToTheSection() throws Exception {
		JFrame screen = firstSection();
		// The new room value contains an apostrophe, which must reach the database intact.
		SwingUtilities.invokeAndWait(() -> ((JTextField) get(screen, "RoomT")).setText("O'NEIL"));
		press(button(screen, "Save"));
		press(button("OK", "Saving Records"));
		// retue must still be Y, so Save left the unchanged field alone.
		assertEquals("O'NEIL|Y", room());
	}

	@Test
	public void deletedSectionIsGone() throws Exception {
		JFrame screen = firstSection();
		press(button(screen, "Delete"));
		press(button("YES", "Delete Record"));
		// Polls up to 50 times, 100 ms apart, because the row count is read on the test's own
		// connection after the YES press returns.
		for (int i = 0; i < 50 && sections() != 0; i++)
			Thread.sleep(100);
		assertEquals(0, sections());
	}
}

/*
 * Drives the Job Postings screen through its Save menu and checks the pejob rows afterwards. One
 * test saves a new posting that shares position, district and posting date with a row inserted in
 * addRows, then edits it and saves again; the other logs in as a read-only user and expects the
 * save to be refused. Each test starts its own Master session, builds the screen on a separate
 * thread and waits for it to show. Both tests use save() to press Save and dismiss the message
 * they expect.
 */
package pams.personnel;

import static pams.Gui.find;
import static pams.Gui.get;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;
import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.AbstractButton;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Master;

/**
 * Job Postings: a new posting saved with the position, district and posting date of an older
 * one, then edited and saved again, changes only itself.
 */
public class JobPostingJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		// The database URL can be changed with the pams.test.url system property; otherwise the
		// local PostgreSQL database is used.
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('postjob', 'postpass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear) VALUES ('001', '001', 'Posting Job District', ?)", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('700', '001', 'Posting Job District', 'LA', ?)", year);
		// This is the older posting that the new one matches: same position, district and date,
		// with the description 'Older posting'.
		sql(db, "INSERT INTO pejob (pos, district, postdate, salary, description) VALUES ('Posting Job Teacher', 'Posting Job District', '2091-03-01', 30000, 'Older posting')");
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM pejob WHERE pos = 'Posting Job Teacher'");
		sql(db, "DELETE FROM weboptions WHERE wologin = 'postjob'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Posting Job District'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Posting Job District'");
		// Both logins are removed here, because aReadOnlyUserCannotSaveAPosting adds postjobro
		// inside the test itself.
		sql(db, "DELETE FROM adminpass WHERE aduser IN ('postjob', 'postjobro')");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void savingANewPostingAgainLeavesTheOlderOneAlone() throws Exception {
		Master master = start("postjob", "postpass");
		new Thread(() -> new peJobPosting(master)).start();
		peJobPosting jobs = (peJobPosting) waitFor(c -> c instanceof peJobPosting && c.isShowing());
		// Nothing is typed until the screen has put the district name, the one inserted in
		// addRows, into DistrictT.
		while (!"Posting Job District".equals(((JTextField) get(jobs, "DistrictT")).getText()))
			Thread.sleep(100);
		SwingUtilities.invokeAndWait(() -> {
			((JTextField) get(jobs, "PositionT")).setText("Posting Job Teacher");
			((JTextField) get(jobs, "PostDateT")).setText("03/01/2091");
			((JTextField) get(jobs, "SalaryT")).setText("35000");
			((JTextArea) get(jobs, "DescripT")).setText("New posting");
		});
		save(jobs, "New record has been saved!");
		// Waits until currentRec is no longer 0 after the first save; the second save is then
		// expected to answer with the update message.
		while ((int) get(jobs, "currentRec") == 0)
			Thread.sleep(100);
		SwingUtilities.invokeAndWait(() -> ((JTextArea) get(jobs, "DescripT")).setText("New posting, edited"));
		save(jobs, "Record has been updated!");

		ResultSet rs = db.createStatement().executeQuery("SELECT description FROM pejob WHERE pos = 'Posting Job Teacher' ORDER BY recnum");
		String saved = "";
		while (rs.next())
			saved += rs.getString(1) + "|";
		// Ordered by recnum, the older row comes first with its text unchanged, and exactly one
		// new row follows with the edited text. That makes two rows, not three.
		assertEquals("Older posting|New posting, edited|", saved);
	}

	@Test
	public void aReadOnlyUserCannotSaveAPosting() throws Exception {
		// The read-only login is limited to the Job Posting program of the Staff category.
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adprogram, adlogtype, adschool, addistrict) VALUES ('postjobro', 'postropass', 'Staff', 'Job Posting', 'RO', '001', '001')");
		Master master = start("postjobro", "postropass");
		new Thread(() -> new peJobPosting(master)).start();
		peJobPosting jobs = (peJobPosting) waitFor(c -> c instanceof peJobPosting && c.isShowing());
		SwingUtilities.invokeAndWait(() -> ((JTextField) get(jobs, "PositionT")).setText("Posting Job Teacher"));
		save(jobs, "Write permission denied! Please see your local Administrator if you feel this is incorrect!");

		ResultSet rs = db.createStatement().executeQuery("SELECT count(*) FROM pejob WHERE pos = 'Posting Job Teacher'");
		rs.next();
		// Only the posting inserted by addRows is there; the typed position was not saved as a
		// second row.
		assertEquals(1, rs.getInt(1));
	}

	/** Save in the Save menu, then closes the message holding that text. */
	private static void save(peJobPosting jobs, String text) throws Exception {
		// Each menu titled Save has its first item pressed.
		JMenuBar bar = jobs.getJMenuBar();
		for (int i = 0; i < bar.getMenuCount(); i++)
			if ("Save".equals(bar.getMenu(i).getText()))
				press(bar.getMenu(i).getItem(0));
		// The message must equal the text exactly, not just contain it; the first button found in
		// the pane then closes it.
		JOptionPane pane = (JOptionPane) waitFor(c -> c instanceof JOptionPane && c.isShowing() && text.equals(String.valueOf(((JOptionPane) c).getMessage())));
		press(find(pane, c -> c instanceof AbstractButton));
	}
}

/*
 * Each test seeds district R8 with a login allowed two Finance programs, district and school rows
 * and one student, then opens Update Fees, runs its setup through FinanceJobTest.setup and clicks
 * the student's row to open the A/R list. One test closes the list and clicks again; two add a
 * gledger row and check its amount on the list. removeRows runs both before seeding and after each
 * test, and disposes every window.
 */
package pams.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static pams.Gui.click;
import static pams.Gui.get;
import static pams.Gui.listed;
import static pams.Gui.open;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Account Receivable List (opened from Update Fees): a user allowed both programs opens a
 * student's A/R list, closes it and opens it again in the same session; the list shows the ledger
 * of a nine-digit student id and a Lab fee.
 */
public class AcntRecListJobTest {

	/**
	 * District, school and student ID shared by the seeding, cleanup and queries below.
	 */
	private static final String DST = "R8", SCH = "R81", SIDNO = "80801";
	private Connection db;
	private String year;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		removeRows();
		year = new pams.misc.GetCurrYear(db).getYear();
		// One row per program, both read-write, for the same school and district.
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adprogram, adlogtype, adschool, addistrict) VALUES ('arjob', 'arpass', 'Finance', 'Update Fees In Finance', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adprogram, adlogtype, adschool, addistrict) VALUES ('arjob', 'arpass', 'Finance', 'Account Receivable List', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'A/R District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'A/R School', 'LA', ?)", SCH, DST, year);
		sql(db, "INSERT INTO stu0001 (stdistrict, stschool, styear, stgrade, stlname, stfname, stsidno, sthomeroom) VALUES (?, ?, ?, '05', 'Ames', 'Rita', ?, '12')", DST, SCH, year, SIDNO);
	}

	@After
	public void tidy() throws Exception {
		removeRows();
		db.close();
	}

	private void removeRows() throws Exception {
		sql(db, "DELETE FROM adminpass WHERE aduser = 'arjob'");
		sql(db, "DELETE FROM weboptions WHERE wologin = 'arjob'");
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM stu0001 WHERE stdistrict = ?", DST);
		sql(db, "DELETE FROM gledger WHERE gldistrict = ?", DST);
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void listOpensAgainAfterClosing() throws Exception {
		start("arjob", "arpass").stoppingThread = true;
		open("Finance", "Update Fees");
		fiUpdateFees fees = FinanceJobTest.setup(DST, SCH, year);
		JTable students = (JTable) get(fees, "studentDemoTable");
		// Row 0, column 2 of the student table is clicked to open the A/R list.
		click(students, 0, 2);
		fiAcntRecList first = (fiAcntRecList) waitFor(c -> c instanceof fiAcntRecList && c.isShowing());
		// Closes the list with the same event a window's close box posts.
		SwingUtilities.invokeAndWait(() -> first.dispatchEvent(new WindowEvent(first, WindowEvent.WINDOW_CLOSING)));
		click(students, 0, 2);
		// An Access Denied dialog also ends the wait, so a refusal fails at once with its title
		// instead of running into the timeout.
		Component shown = waitFor(c -> c instanceof fiAcntRecList && c.isShowing()
				|| c instanceof JDialog && c.isShowing() && "Access Denied".equals(((JDialog) c).getTitle()));
		assertTrue("the A/R list, not " + ((JDialog) shown).getTitle(), shown instanceof fiAcntRecList);
		// The second click must give a new list window, not the first one again.
		assertNotSame(first, shown);
	}

	@Test(timeout = 180000)
	public void listShowsTheLedgerOfANineDigitStudentId() throws Exception {
		// The student's ID becomes nine digits before any screen is opened.
		sql(db, "UPDATE stu0001 SET stsidno = '300000001' WHERE stdistrict = ?", DST);
		// The fund number is 2 followed by the student ID, with type 08 and balance 25, which the
		// list's left total should show as 25.00.
		sql(db, "INSERT INTO gledger (gldistrict, glschool, glttype, glrefno, glfundno, glfundbal) VALUES (?, ?, '08', 'Activity', 2300000001, 25)", DST, SCH);
		assertEquals("25.00", ((JTextField) get(openList(), "leftTotalT")).getText());
	}

	@Test(timeout = 180000)
	public void listShowsALabFee() throws Exception {
		// As in the other ledger test, the fund number is 2 followed by the student ID 80801; type
		// 23, balance 10.
		sql(db, "INSERT INTO gledger (gldistrict, glschool, glttype, glrefno, glfundno, glfundbal) VALUES (?, ?, '23', 'Lab', 280801, 10)", DST, SCH);
		assertTrue(listed((JTable) get(openList(), "listTable"), "10.00"));
	}

	/** Opens the student's A/R list from Update Fees; fails on an error shown instead. */
	private Component openList() throws Exception {
		start("arjob", "arpass").stoppingThread = true;
		open("Finance", "Update Fees");
		fiUpdateFees fees = FinanceJobTest.setup(DST, SCH, year);
		click((JTable) get(fees, "studentDemoTable"), 0, 2);
		// Any showing JOptionPane ends the wait too, and its message goes into the failure text.
		Component shown = waitFor(c -> c instanceof fiAcntRecList && c.isShowing() || c instanceof JOptionPane && c.isShowing());
		assertTrue("the A/R list, not " + (shown instanceof JOptionPane ? ((JOptionPane) shown).getMessage() : shown), shown instanceof fiAcntRecList);
		return shown;
	}
}

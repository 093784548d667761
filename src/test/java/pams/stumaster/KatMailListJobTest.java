/*
 * Checks the Kat Mail List with its setup left as it opens. addRows inserts a login, a district, a
 * school and one student whose sttransfrom names school 001 and who has a guardian without a
 * middle name. The test presses Okay in the setup and waits for the student's last name in
 * listTable. It expects a single row and reads the three guardian name columns by header.
 */
package pams.stumaster;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JDialog;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The Kat Mail List (Student Master, Student Exports) with its setup left as it opens lists a
 * student who transferred in from the district, with the guardian's name.
 */
public class KatMailListJobTest {

	/**
	 * Opened in addRows and closed in removeRows after the test rows are deleted.
	 */
	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('katjob', 'katpass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Kat Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Kat Job School', 'LA', ?)", year);
		// the guardian has no middle name
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade, stecode, sttransfrom, stglname, stgfname)"
				+ " VALUES ('KM0001', ?, '001', '001', 'Mover', 'Mae', '05', 'H2', '001 Old School', 'Guard', 'Gil')", year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM stu0001 WHERE stsidno = 'KM0001'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Kat Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Kat Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'katjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void transferredStudentIsListedWithGuardian() throws Exception {
		start("katjob", "katpass").stoppingThread = true;
		open("Student Master", "Student Exports", "Kat Mail List");
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Audit Setup Options".equals(((JDialog) c).getTitle()));
		// The screen is the setup dialog's owner, which gives access to listTable.
		stKatMailList screen = (stKatMailList) setup.getOwner();
		press(button(setup, "Okay"));

		// Ready once the first row's column 0 holds the last name Mover.
		JTable list = (JTable) waitFor(c -> c == get(screen, "listTable") && "Mover".equals(((JTable) c).getValueAt(0, 0)));
		assertEquals(1, list.getRowCount());
		// Columns are found by header name, so the checks do not depend on column order.
		// getColumnIndex throws when a header is absent.
		assertEquals("Guard", list.getValueAt(0, list.getColumnModel().getColumnIndex("Parent Last Name")));
		// The guardian was inserted without a middle name, and the cell must be an empty string,
		// not null.
		assertEquals("", list.getValueAt(0, list.getColumnModel().getColumnIndex("Parent Middle Name")));
		assertEquals("Gil", list.getValueAt(0, list.getColumnModel().getColumnIndex("Parent First Name")));
	}
}

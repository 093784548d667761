/*
 * Checks the Homeroom Affidavit with its setup left as it opens. addRows inserts two district-001
 * students sharing homeroom TA1 and one student of district 002 in homeroom TA0. The test waits
 * for the screen's blank 29-column table, presses OK, and waits until the table has more than one
 * row or a non-empty first cell. It expects exactly one row, for TA1.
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
 * The Homeroom Affidavit (Student Master, Student Lists) with its setup left as it opens: one row
 * for each homeroom teacher of the user's district.
 */
public class HomeroomAffidavitJobTest {

	/**
	 * Opened in addRows and closed in removeRows after the test rows are deleted.
	 */
	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('affjob', 'affpass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Affidavit Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear, spgr5) VALUES ('001', '001', 'Affidavit Job School', 'LA', ?, 'Y')", year);
		// Two district-001 students share homeroom TA1, so they should yield one row, not two.
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade, sthomeroom, stethnic, stgender, stold)"
				+ " VALUES ('AF0001', ?, '001', '001', 'Able', 'Ann', '05', 'TA1', '0', 'F', 'N')", year);
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade, sthomeroom, stethnic, stgender, stold)"
				+ " VALUES ('AF0002', ?, '001', '001', 'Baker', 'Ben', '05', 'TA1', '1', 'M', 'N')", year);
		// a student of another district, whose homeroom falls inside the teacher range
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade, sthomeroom, stethnic, stgender, stold)"
				+ " VALUES ('AF0003', ?, '002', '001', 'Cole', 'Cy', '05', 'TA0', '0', 'M', 'N')", year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM stu0001 WHERE stsidno IN ('AF0001', 'AF0002', 'AF0003')");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Affidavit Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Affidavit Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'affjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void eachTeacherOfTheDistrictHasOneNamedRow() throws Exception {
		start("affjob", "affpass").stoppingThread = true;
		open("Student Master", "Student Lists", "Homeroom Affidavit");
		stHomeroomCounselAffidavit screen = (stHomeroomCounselAffidavit) waitFor(c -> c instanceof stHomeroomCounselAffidavit && c.isShowing());
		// The setup dialog is the screen's setupFrame field, matched by identity.
		JDialog setup = (JDialog) waitFor(c -> c == get(screen, "setupFrame") && c.isShowing());
		// the screen is ready once its blank table shows, as the user sees it
		waitFor(c -> c == get(screen, "myTable") && c.isShowing() && ((JTable) c).getColumnCount() == 29);
		press(button(setup, "OK"));

		// the blank table shows one empty row until the teachers are listed
		JTable table = (JTable) waitFor(c -> c == get(screen, "myTable") && c.isShowing()
				&& (((JTable) c).getRowCount() > 1 || !"".equals(String.valueOf(((JTable) c).getValueAt(0, 0)))));
		// One row only: TA1 of district 001. The district-002 student's TA0 must not add a second
		// row.
		assertEquals(1, table.getRowCount());
		// Column 0 holds the homeroom.
		assertEquals("TA1", table.getValueAt(0, 0));
		// Column 2 holds '001', the code that the district and the school share in this data.
		assertEquals("001", table.getValueAt(0, 2));
	}
}

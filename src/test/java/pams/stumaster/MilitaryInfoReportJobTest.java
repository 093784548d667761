/*
 * Seeds a grade 5 student with stfmilitary 'Y' and an active special education service, runs the
 * Military Information report from its options dialog, and checks the student's SP cell. The
 * student table and the specialed row share the id 'MI0001' and SSN '771000001', and the report's
 * first column shows that SSN. The teardown deletes the specialed row first, then the student,
 * school, district and login.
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
 * The Military Information report (Student Master, Student Lists) marks a listed student who is
 * served in special education in its SP column.
 */
public class MilitaryInfoReportJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('miljob', 'milpass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Mil Job District', ?, 'LA')", year);
		// The school row sets spgr5 to 'Y', alongside the student's grade '05'.
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear, spgr5) VALUES ('001', '001', 'Mil Job School', 'LA', ?, 'Y')", year);
		sql(db, "INSERT INTO stu0001 (stsidno, stssn, styear, stdistrict, stschool, stlname, stfname, stgrade, stfmilitary)"
				+ " VALUES ('MI0001', '771000001', ?, '001', '001', 'Ranger', 'Rita', '05', 'Y')", year);
		// served in special education since last year, until next year
		sql(db, "INSERT INTO specialed (sesidno, sestateidnum, seschool, sedistrict, seprimexceptcode, securgrade, separdeciepplccode,"
				+ " seservstartdate, seservtermdate) VALUES ('MI0001', '771000001', '001', '001', 5, '05', 'A',"
				+ " current_date - 365, current_date + 365)");
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM specialed WHERE sesidno = 'MI0001'");
		sql(db, "DELETE FROM stu0001 WHERE stsidno = 'MI0001'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Mil Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Mil Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'miljob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void aSpecialEducationStudentIsMarked() throws Exception {
		start("miljob", "milpass").stoppingThread = true;
		open("Student Master", "Student Lists", "Military Information");
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Military Report Options".equals(((JDialog) c).getTitle()));
		// The options dialog's owner is the report screen, which holds jTable1.
		stMilitaryInfoReport screen = (stMilitaryInfoReport) setup.getOwner();
		press(button(setup, "Ok"));

		// The SSN is compared without trim, so any padding in column 0 keeps the wait going until
		// it times out.
		JTable list = (JTable) waitFor(c -> c == get(screen, "jTable1") && ((JTable) c).getRowCount() > 0
				&& "771000001".equals(((JTable) c).getValueAt(0, 0)));
		// The SP column is found by its header, not its position, so moving columns does not break
		// the check.
		assertEquals("X", list.getValueAt(0, list.getColumnModel().getColumnIndex("SP")));
	}
}

/*
 * Opens Utilities, Schedule Maintenance for one grade-9 student whose last name has an apostrophe,
 * then presses LDREQ and LDSTD and checks the requests stored in schedprd. The school has two
 * standard courses with grade-9 resource rows, and both must come back as request rows that carry
 * the student's name. Cleanup also removes the SCHEDMAINTSIZES files row.
 */
package pams.misc;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Schedule Maintenance (Utilities): the standard courses of the student's grade loaded as requests
 * through the unscheduled list's LDSTD button.
 */
public class ScheduleMaintenanceJobTest {

	private Connection db;
	private String year;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		year = new GetCurrYear(db).getYear();
		// School 961 and district 906 are kept apart from the 001 data that the other tests seed.
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('schedmnt', 'schedpass', 'ALL', 'RW', '961', '906')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('961', '906', 'Sched Maint District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('961', '906', 'Sched Maint School', 'LA', ?)", year);
		// In SQL, 'O''Neil' stores O'Neil, so the name that reaches the screen and schedprd
		// contains an apostrophe.
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stmidname, stgrade, stgender)"
				+ " VALUES ('SM0001', ?, '906', '961', 'O''Neil', 'Sam', 'Lee', '09', 'F')", year);
		// the two standard courses of grade 9 at the school
		for (String[] c : new String[][] { { "SMENG1", "S1" }, { "SMMAT1", "S2" } }) {
			// costd '*' is the mark set on both courses.
			sql(db, "INSERT INTO courses (cocorlocal, costd, coschool, codistrict) VALUES (?, '*', '961', '906')", c[0]);
			// Each course gets a grade 09 resource row for this year, which matches the student's
			// grade.
			sql(db, "INSERT INTO resource (recourse, resection, regrade, reyear, reschool, redistrict) VALUES (?, ?, '09', ?, '961', '906')", c[0], c[1], year);
		}
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM schedprd WHERE scsidno = 'SM0001'");
		sql(db, "DELETE FROM resource WHERE recourse IN ('SMENG1', 'SMMAT1')");
		sql(db, "DELETE FROM courses WHERE cocorlocal IN ('SMENG1', 'SMMAT1')");
		sql(db, "DELETE FROM stu0001 WHERE stsidno = 'SM0001'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Sched Maint School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Sched Maint District'");
		// Removes the files row named SCHEDMAINTSIZES, which the run may leave behind.
		sql(db, "DELETE FROM files WHERE filename = 'SCHEDMAINTSIZES'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'schedmnt'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/** Each standard course of the grade is stored as a request of the student, whose name has an apostrophe. */
	@Test(timeout = 180000)
	public void standardCoursesAreAllLoadedAsRequests() throws Exception {
		start("schedmnt", "schedpass").stoppingThread = true;
		open("Utilities", "Schedule Maintenance");
		// The windows are found by titles that contain the student's name with its apostrophe.
		press(button("LDREQ", "Sam O'Neil"));
		// The button text includes its surrounding spaces.
		press(button(" LDSTD ", "UNSCHED: Sam O'Neil"));
		List<String> requests = new ArrayList<String>();
		// Rereads the rows every 100 ms, up to 100 times, until both courses are stored. The list
		// is cleared on each pass, so a partial read is never added to.
		for (int i = 0; i < 100 && requests.size() < 2; i++, Thread.sleep(100)) {
			requests.clear();
			// scgrdprd '0' selects the request rows, and sorting by course makes the list order
			// fixed.
			ResultSet rs = db.createStatement().executeQuery("SELECT sccor, sclname FROM schedprd"
					+ " WHERE scsidno = 'SM0001' AND scgrdprd = '0' ORDER BY sccor");
			while (rs.next())
				requests.add(rs.getString(1) + " " + rs.getString(2));
		}
		// Both courses must be stored, each with the last name O'Neil, apostrophe intact.
		assertEquals("[SMENG1 O'Neil, SMMAT1 O'Neil]", requests.toString());
	}
}

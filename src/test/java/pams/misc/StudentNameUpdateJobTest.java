/*
 * Drives the Student Name Update screen through the GUI against a live database. Setup adds a
 * login, district and school rows, and three schedprd rows whose names all read "Old". Only the
 * first and third students get stu0001 rows, and the third has a NULL middle name. The test
 * presses Update and polls until the third row changes, then checks every row. Cleanup deletes the
 * rows by their id prefix and disposes every window so the next test starts with no screens left
 * open.
 */
package pams.misc;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Student Name Update (System menu): Update copies each scheduled student's names of the year from
 * stu0001 into the student's schedprd rows, for every student, past one that has no stu0001 row;
 * a missing middle name is written empty.
 */
public class StudentNameUpdateJobTest {

	private Connection db;
	private String year;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// This one year value tags every row below, so the system, sponsor, schedule and student
		// rows all agree on the year.
		year = new GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('namejob', 'namepass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Name Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Name Job School', 'LA', ?)", year);
		// Every name column starts as 'Old', so any change shows that the job wrote that row.
		for (String id : new String[] { "NJ000001", "NJ000002", "NJ000003" })
			sql(db, "INSERT INTO schedprd (scsidno, scyear, sclname, scfsname, scmidname) VALUES (?, ?, 'Old', 'Old', 'Old')", id, year);
		// NJ000002 gets no stu0001 row here, so it is the student the job must get past.
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stlname, stfname, stmidname) VALUES ('NJ000001', ?, 'Able', 'Ann', 'B')", year);
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stlname, stfname, stmidname) VALUES ('NJ000003', ?, 'Cole', 'Carl', NULL)", year);
	}

	@After
	public void removeRows() throws Exception {
		// The LIKE pattern matches all three test ids in one statement.
		sql(db, "DELETE FROM schedprd WHERE scsidno LIKE 'NJ0000%'");
		sql(db, "DELETE FROM stu0001 WHERE stsidno LIKE 'NJ0000%'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'namejob'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Name Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Name Job District'");
		db.close();
		// Disposes every window the program opened, since the login and screens outlive the test
		// method.
		for (Window w : Window.getWindows())
			w.dispose();
	}

	private String names(String id) throws Exception {
		// Joins last, first and middle names with slashes and shows a NULL middle name as the text
		// NULL. This keeps an empty middle name ("Cole/Carl/") apart from a null one
		// ("Cole/Carl/NULL"). Only the first returned row is read.
		PreparedStatement ps = db.prepareStatement("SELECT sclname || '/' || scfsname || '/' || coalesce(scmidname, 'NULL') FROM schedprd WHERE scsidno = ?");
		ps.setString(1, id);
		ResultSet rs = ps.executeQuery();
		rs.next();
		return rs.getString(1);
	}

	@Test(timeout = 120000)
	public void everyScheduledStudentGetsTheNamesOfTheYear() throws Exception {
		start("namejob", "namepass").stoppingThread = true;
		open("System", "Student Name Update");
		utilNameUpdate screen = (utilNameUpdate) waitFor(c -> c instanceof utilNameUpdate && c.isShowing());
		press(button(screen, "Update"));
		// Polls up to 100 times at 100 ms, about 10 seconds. The assertions run either way, so a
		// timeout shows up as a name mismatch.
		for (int i = 0; i < 100 && !names("NJ000003").startsWith("Cole"); i++)
			Thread.sleep(100);
		assertEquals("Able/Ann/B", names("NJ000001"));
		// With no stu0001 row to copy from, this student's names stay as inserted.
		assertEquals("Old/Old/Old", names("NJ000002"));
		// The NULL middle name was written as an empty string, so coalesce does not replace it and
		// the text ends in a bare slash.
		assertEquals("Cole/Carl/", names("NJ000003"));
	}
}

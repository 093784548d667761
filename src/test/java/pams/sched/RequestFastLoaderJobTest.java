/*
 * Gives user rfljob a saved weboptions choice of sport RFLSOC for scRequestFastLoader. It then
 * seeds two grade 9 students with sports codes in codestore, RFL0001 under RFLSOC and RFL0002
 * under RFLBASE, plus one course. The test opens Request Fast Loader, accepts its setup and its
 * continue question, and checks which student ids the student table lists.
 */
package pams.sched;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pams.Gui.button;
import static pams.Gui.listed;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Gui;
import pams.misc.GetCurrYear;

/**
 * Request Fast Loader (Scheduling Requests): with one sport chosen in the setup (the user's saved
 * choice), the student list holds the students of that sport and not those of another sport.
 */
public class RequestFastLoaderJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('rfljob', 'rflpass', 'ALL', 'RW', '001', '001')");
		Gui.district(db, year);
		// Creates weboptions if the database lacks it, with just the columns the insert below
		// uses.
		sql(db, "CREATE TABLE IF NOT EXISTS weboptions (wodistrict varchar, woschool varchar, wologin varchar(25), woapplication varchar, woparameter varchar, wovalue text)");
		// This row is the saved choice the setup starts from, so the test never selects a sport
		// itself.
		sql(db, "INSERT INTO weboptions (wodistrict, woschool, wologin, woapplication, woparameter, wovalue) VALUES ('001', '001', 'rfljob', 'scRequestFastLoader', 'sports', 'RFLSOC')");
		// the screen needs a course of the school to open its lists
		sql(db, "INSERT INTO courses (cocorlocal, cogdfrom, cocredit, cocomm, codistrict, coschool) VALUES ('RFLCRS', 9, 1, '', '001', '001')");
		// Each entry is student id, last name and sport code. The second student belongs to the
		// other sport and must stay out of the list.
		String[][] students = { { "RFL0001", "SOCCERPLAYER", "RFLSOC" }, { "RFL0002", "BASEBALLPLAYER", "RFLBASE" } };
		for (String[] s : students) {
			sql(db, "INSERT INTO stu0001 (styear, stdistrict, stschool, stsidno, stlname, stfname, stgrade, stgender) VALUES (?, '001', '001', ?, ?, 'RFL', '09', 'M')", year, s[0], s[1]);
			sql(db, "INSERT INTO codestore (csdistrict, csschool, csyear, cssidno, cstype, cscode) VALUES ('001', '001', ?, ?, 'SPORTS', ?)", year, s[0], s[2]);
		}
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM courses WHERE cocorlocal = 'RFLCRS'");
		sql(db, "DELETE FROM codestore WHERE cssidno IN ('RFL0001', 'RFL0002')");
		sql(db, "DELETE FROM stu0001 WHERE stsidno IN ('RFL0001', 'RFL0002')");
		// Only the test's weboptions row is deleted; the table itself is left in place.
		sql(db, "DELETE FROM weboptions WHERE wologin = 'rfljob'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Test School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Test District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'rfljob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void onlyTheChosenSportsStudentsAreListed() throws Exception {
		start("rfljob", "rflpass").stoppingThread = true;
		open("Scheduling", "Scheduling Requests", "Request Fast Loader");
		press(button("Ok", "Student Request Fast Loader Setup"));
		press(button("Yes", "Continue Verification"));
		// the list is built anew once the students are read
		JTable students = (JTable) waitFor(c -> c instanceof JTable && c.isShowing() && ((JTable) c).getColumnCount() > 4
				&& "SIDNO".equals(((JTable) c).getColumnName(4)) && listed((JTable) c, "RFL0001"));
		assertTrue(listed(students, "RFL0001"));
		// This check runs only after RFL0001 shows, so the other sport's student is looked for in
		// the finished list.
		assertFalse(listed(students, "RFL0002"));
	}
}

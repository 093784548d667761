/*
 * Gives one teacher a single section in an earlier year and sixty sections in the lesson book's
 * current school year. It then walks Lesson Book, GO!, New and Copy to the Pick Sections dialog.
 * The test passes only when the bottom edge of the dialog's Ok button is not below the screen
 * height, so a long section list must not push the button off screen.
 */
package pams.grades;

import static org.junit.Assert.assertTrue;
import static pams.Gui.button;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Calendar;

import javax.swing.AbstractButton;
import javax.swing.JDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Copying a new lesson plan (Grades, JGradebook, Lesson Book, GO, New, Copy) for a teacher of
 * several dozen sections: the section picker keeps its Ok button on the screen.
 */
public class LessonPlanCopyJobTest {

	/**
	 * Codes for the district, the school and the teacher's staff number, reused in teardown.
	 */
	private static final String DST = "L72", SCH = "L01", STAFF = "LP7201";
	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('lpjob', 'lppass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Plan District', ?, 'LA')", SCH, DST, year);
		// The school gets a sponsor row for the current year and one for 0708, the year of the
		// single resource row below.
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Plan School', 'LA', ?), (?, ?, 'Plan School', 'LA', '0708')", SCH, DST, year, SCH, DST);
		sql(db, "INSERT INTO resource (reyear, redistrict, reschool, reteacher, restaffnum, reperiod, resection, recourse, regrade) VALUES ('0708', ?, ?, 'PLAN TEACHER', ?, '1', '100', 'ENG1', '09')", DST, SCH, STAFF);
		// the lesson book's year: the school year of today's date
		Calendar now = Calendar.getInstance();
		// Calendar.MONTH is zero-based, so values above 6 mean August onward; from then on the
		// school year starts in this calendar year, otherwise in the previous one. With a
		// two-digit year of 24, September gives y = 24 and March gives y = 23.
		int y = now.get(Calendar.YEAR) % 100 - (now.get(Calendar.MONTH) > 6 ? 0 : 1);
		// Joins the start year and the next year as four digits: y = 24 gives 2425, and the modulo
		// turns y = 99 into 9900.
		String bookYear = String.format("%02d%02d", y, (y + 1) % 100);
		// Sixty sections with periods 1 + i % 7 cycling through 1 to 7 (i = 7 gives 1) and section
		// numbers 101 to 160.
		for (int i = 1; i <= 60; i++)
			sql(db, "INSERT INTO resource (reyear, redistrict, reschool, reteacher, restaffnum, reperiod, resection, recourse, regrade) VALUES (?, ?, ?, 'PLAN TEACHER', ?, ?, ?, 'ENG1', '09')",
					bookYear, DST, SCH, STAFF, String.valueOf(1 + i % 7), String.valueOf(100 + i));
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM resource WHERE redistrict = ?", DST);
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'lpjob'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'lpjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void sectionPickerFitsTheScreen() throws Exception {
		start("lpjob", "lppass").stoppingThread = true;
		open("Grades", "JGradebook", "Lesson Book");
		// Each press waits for a showing button, found by its text or its tooltip, so the screens
		// are followed one after another.
		press(waitFor(c -> c instanceof AbstractButton && c.isShowing() && "GO!".equals(((AbstractButton) c).getText())));
		press(waitFor(c -> c instanceof AbstractButton && c.isShowing() && "New Lesson Plan".equals(((AbstractButton) c).getToolTipText())));
		press(waitFor(c -> c instanceof AbstractButton && c.isShowing() && "Copy Lesson Plan".equals(((AbstractButton) c).getToolTipText())));
		JDialog picker = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Pick Sections".equals(((JDialog) c).getTitle()));
		Component ok = button(picker, "Ok");
		// The button's screen y plus its height is its bottom edge, which is compared with the
		// screen height the toolkit reports.
		assertTrue("the Ok button lies below the screen",
				ok.getLocationOnScreen().y + ok.getHeight() <= Toolkit.getDefaultToolkit().getScreenSize().height);
	}
}

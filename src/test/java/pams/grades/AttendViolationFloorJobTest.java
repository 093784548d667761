/*
 * Opens Attendance Violation Floor, enters 50 and the two-letter alpha AB, and presses CHANGE. The
 * screen must answer with an Error dialog and leave the stored mark alone. The @Before inserts a
 * login, district, school and one grades row marked F*. After the dialog is dismissed, the test
 * reads that row back and expects F* unchanged. The @After deletes these rows by district and
 * login and disposes every window.
 */
package pams.grades;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Component;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Attendance Violation Floor (Grades, Grade Utilities) refuses an alpha grade of two letters and
 * leaves the school's marked grades as they are.
 */
public class AttendViolationFloorJobTest {

	private static final String DST = "A9", SCH = "S91";
	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// The value from getDate() fills the year of the system and sponsor rows and the grade's
		// school year, so all three agree.
		String year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('avfjob', 'avfpass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Floor District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Floor School', 'LA', ?)", SCH, DST, year);
		sql(db, "INSERT INTO grades (grdistrict, grschool, grschyear, grmark) VALUES (?, ?, ?, 'F*')", DST, SCH, year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM grades WHERE grdistrict = ?", DST);
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wodistrict = ?", DST);
		sql(db, "DELETE FROM adminpass WHERE aduser = 'avfjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void twoLetterAlphaGradeIsRefused() throws Exception {
		start("avfjob", "avfpass").stoppingThread = true;
		open("Grades", "Grade Utilities", "Attendance Violation Floor");
		grSetAttendViolationFloor floor = (grSetAttendViolationFloor) waitFor(c -> c instanceof grSetAttendViolationFloor && c.isShowing());
		SwingUtilities.invokeAndWait(() -> {
			((JTextField) get(floor, "numericValue")).setText("50");
			((JTextField) get(floor, "alphaValue")).setText("AB");
		});
		press(button(floor, "CHANGE"));

		// Any showing dialog with an OK button qualifies, so the title check below is what
		// separates an error from a confirmation.
		Component ok = waitFor(c -> c instanceof AbstractButton && "OK".equals(((AbstractButton) c).getText())
				&& SwingUtilities.getWindowAncestor(c) instanceof JDialog && SwingUtilities.getWindowAncestor(c).isShowing());
		assertEquals("Error", ((JDialog) SwingUtilities.getWindowAncestor(ok)).getTitle());
		press(ok);
		// Reads the first grades row of the district; the @Before inserted only one, so that is
		// the F* row.
		PreparedStatement mark = db.prepareStatement("SELECT grmark FROM grades WHERE grdistrict = ?");
		mark.setString(1, DST);
		ResultSet rs = mark.executeQuery();
		rs.next();
		assertEquals("F*", rs.getString(1));
	}
}

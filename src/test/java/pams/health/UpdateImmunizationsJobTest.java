/*
 * Seeds a grade-04 student with a birth date and the school's first-day calendar row. It then
 * opens Health Records, Loaders, Update Immunizations, ticks the student, and posts the first
 * vaccine from the selection dialog. It polls the immunizations table until a changed row appears.
 * The test passes when that row holds the vaccine's name and its password column does not hold the
 * user's password.
 */
package pams.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static pams.Gui.button;
import static pams.Gui.click;
import static pams.Gui.district;
import static pams.Gui.get;
import static pams.Gui.listed;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Update Immunizations (Health Records, Loaders): a vaccine posted for a ticked student is stored
 * for that student, without the user's password.
 */
public class UpdateImmunizationsJobTest {

	private Connection db;
	/**
	 * Kept as a field because teardown deletes the calendar row by this year.
	 */
	private String year;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('updimm', 'updpass', 'ALL', 'RW', '001', '001')");
		district(db, year);
		// the school's first day, from which the screen sets its birth date and due date spans
		sql(db, "INSERT INTO calendar (cldistrict, clschool, clyear, cltype, clstart)"
				+ " VALUES ('001', '001', ?, '10', make_date(2000 + CAST(substr(?, 1, 2) AS int), 8, 10))", year, year);
		// With n the year string's first two digits, the first day falls in August of 2000 + n and
		// the birth date in May of 2000 + n - 9; n = 24 gives 2024 and 2015, so the student is
		// nine at the start of school, fitting grade 04.
		sql(db, "INSERT INTO stu0001 (styear, stdistrict, stschool, stsidno, stlname, stfname, stgrade, sthomeroom, stbirthdate)"
				+ " VALUES (?, '001', '001', 'UI001', 'Post', 'Ima', '04', 'Smith', make_date(2000 + CAST(substr(?, 1, 2) AS int) - 9, 5, 1))", year, year);
	}

	@After
	public void removeRows() throws Exception {
		// Deletes by student number UI001 and by login updimm, including the audit rows written
		// under that login.
		sql(db, "DELETE FROM immunizations WHERE imsidno = 'UI001'");
		sql(db, "DELETE FROM health WHERE hesidno = 'UI001'");
		sql(db, "DELETE FROM stu0001 WHERE stsidno = 'UI001'");
		sql(db, "DELETE FROM calendar WHERE cldistrict = '001' AND clschool = '001' AND cltype = '10' AND clyear = ?", year);
		sql(db, "DELETE FROM sponsor WHERE spname = 'Test School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Test District'");
		sql(db, "DELETE FROM weboptions WHERE wologin = 'updimm'");
		sql(db, "DELETE FROM audit WHERE aulogin = 'updimm'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'updimm'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 240000)
	public void postedVaccineIsStored() throws Exception {
		start("updimm", "updpass").stoppingThread = true;
		open("Health", "Health Records");
		press(button("OK", "Health System Setup"));
		JMenu loaders = (JMenu) waitFor(c -> c instanceof JMenu && c.isShowing() && "Loaders".equals(((JMenu) c).getText()));
		// doClick on the event thread opens the Loaders menu, so its items become showing and can
		// be found.
		SwingUtilities.invokeAndWait(() -> loaders.doClick());
		press(waitFor(c -> c instanceof JMenuItem && c.isShowing() && "Update Immunizations".equals(((JMenuItem) c).getText())));
		press(button("OK", "Setup:"));
		heImmunizationLoader screen = (heImmunizationLoader) waitFor(c -> c instanceof heImmunizationLoader && c.isShowing()
				&& get(c, "masterTable") != null && listed((JTable) get(c, "masterTable"), "Post, Ima"));
		JTable students = (JTable) get(screen, "masterTable");
		// the student's row is the first below the select-all row
		click(students, 1, 0);
		// Waits until the table model reads true before posting.
		waitFor(c -> "true".equals(String.valueOf(students.getValueAt(1, 0))));
		press(button(screen, "Post"));
		// The vaccine dialog is reached as the window that holds the Select button.
		JDialog vaccines = (JDialog) SwingUtilities.getWindowAncestor(button("Select", "SELECT:"));
		// The dialog's vaccine list is its first JTable found.
		JTable list = (JTable) waitFor(vaccines, c -> c instanceof JTable, 10);
		// the first vaccine below the select-all row
		String vaccine = String.valueOf(list.getValueAt(1, 1));
		click(list, 1, 0);
		waitFor(c -> "true".equals(String.valueOf(list.getValueAt(1, 0))));
		press(button(vaccines, "Select"));
		String stored = null, password = null;
		// Polls up to 300 times, 100 ms apart (about 30 seconds), for a row with a change date;
		// the loop ends at the first such row.
		for (int i = 0; i < 300 && stored == null; i++) {
			ResultSet rs = db.createStatement().executeQuery("SELECT imvaccinetype, impassword FROM immunizations WHERE imsidno = 'UI001' AND imchangedate IS NOT NULL");
			if (rs.next()) {
				stored = rs.getString(1);
				password = rs.getString(2);
			} else
				Thread.sleep(100);
		}
		// stored stays null if no row came in time, and then this check fails.
		assertEquals(vaccine, stored);
		// the user's password is not kept with the record
		assertNotEquals("updpass", password);
	}
}

/*
 * Runs the Street Report for the first time for a district 001 user at school 700, in homeroom
 * order over every street, and reads the student ids the list shows. The setup adds school 001 in
 * both district 001 and district 002 and three students of school 001 at the same address: two in
 * district 001, one of them without a homeroom, and one in district 002. The teardown deletes the
 * rows, the weboptions rows of the Street Report for district 001, and every window.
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
import java.util.TreeSet;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The Street Report (Student Master, Student Lists) run for the first time by a user of district
 * 001, in homeroom order from the first homeroom and for all its streets: the district's students,
 * also the one with no homeroom, and none of another district's school of the same number.
 */
public class StreetReportJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('strjob', 'strpass', 'ALL', 'RW', '700', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('700', '001', 'Street Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Street Job School', 'LA', ?)", year);
		// The same school number in a second district, under the same name, so the single delete
		// by spname removes both rows.
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '002', 'Street Job School', 'LA', ?)", year);
		// SR0001 has homeroom H1 and SR0002 has none, both in district 001. SR0003 has H1 in
		// district 002.
		student("SR0001", year, "001", "H1");
		student("SR0002", year, "001", null);
		student("SR0003", year, "002", "H1");
	}

	/**
	 * Every student gets the same name, grade, street and city, so only the id, district and
	 * homeroom differ between them.
	 */
	private void student(String sidno, String year, String district, String homeroom) throws Exception {
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade, sthomeroom, staddress1, stcity)"
				+ " VALUES (?, ?, ?, '001', 'Walker', 'Wes', '05', ?, '1 Main St', 'Town')", sidno, year, district, homeroom);
	}

	@After
	public void removeRows() throws Exception {
		// The underscore matches exactly one character, so this removes SR0001 to SR0003.
		sql(db, "DELETE FROM stu0001 WHERE stsidno LIKE 'SR000_'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Street Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Street Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'strjob'");
		// Removing the saved options for this report and district lets the next run start as a
		// first run.
		sql(db, "DELETE FROM weboptions WHERE woapplication = 'Street Report' AND wodistrict = '001'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void listsTheDistrictsStudentsOnly() throws Exception {
		start("strjob", "strpass").stoppingThread = true;
		open("Student Master", "Student Lists", "Street Report");
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Street Report Setup Options".equals(((JDialog) c).getTitle()));
		stStreetReport screen = (stStreetReport) setup.getOwner();
		// Homeroom Order is chosen on the event thread, and that task has finished before OK is
		// pressed.
		SwingUtilities.invokeAndWait(() -> ((JComboBox<?>) get(screen, "orderC")).setSelectedItem("Homeroom Order"));
		press(button(setup, "OK"));
		// all the streets listed
		JDialog streets = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Select Addresses to use".equals(((JDialog) c).getTitle()));
		// Select All ticks every street in the addresses dialog before its Ok.
		SwingUtilities.invokeAndWait(() -> button(streets, "Select All").doClick());
		press(button(streets, "Ok"));

		JTable list = (JTable) waitFor(c -> c == get(screen, "listTable") && !ids((JTable) c).isEmpty());
		// Both district 001 students are expected, the one without a homeroom included, and not
		// SR0003 of district 002.
		assertEquals("[SR0001, SR0002]", ids(list).toString());
	}

	/** The student ids the list shows. */
	private static TreeSet<String> ids(JTable list) {
		// Gathers the trimmed values of every column named "Sidno". The TreeSet removes duplicates
		// and sorts them, so its string form is stable.
		TreeSet<String> ids = new TreeSet<>();
		for (int c = 0; c < list.getColumnCount(); c++)
			if ("Sidno".equals(list.getColumnName(c)))
				for (int r = 0; r < list.getRowCount(); r++)
					ids.add(String.valueOf(list.getValueAt(r, c)).trim());
		// Blank cells would otherwise count as an id.
		ids.remove("");
		return ids;
	}
}

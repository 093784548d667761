/*
 * Drives the Resident Card setup for a district office user and checks which homerooms are
 * offered. The setup adds the user at school 700, three school rows and one student in each of
 * schools 001 and 002 with their own homerooms. The test moves the year combo away from the
 * current year and back, picks school 002 in the school combo, and reads the homeroom combo. The
 * teardown deletes the rows and disposes every window.
 */
package pams.stumaster;

import static org.junit.Assert.assertEquals;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * In the Resident Card setup (Student Master, Student Lists) a district office user who picks a
 * year and then a school is offered that school's homerooms.
 */
public class ResidentCardJobTest {

	private Connection db;
	/**
	 * Kept as a field because the test selects this year in the year combo and compares the
	 * combo's items against it.
	 */
	private String year;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		year = new pams.misc.GetCurrYear(db).getYear();
		// A user at school 700, taken here as the district office.
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('resjob', 'respass', 'ALL', 'RW', '700', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('700', '001', 'Resident Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('700', '001', 'Resident Job Office', 'LA', ?)", year);
		// Together with the office row these make three schools, the count the school combo must
		// reach.
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Resident Job North', 'LA', ?)", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('002', '001', 'Resident Job South', 'LA', ?)", year);
		// Each student has a homeroom distinct to its school, so the homeroom list shows which
		// school it was built for.
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade, sthomeroom) VALUES ('RC0001', ?, '001', '001', 'North', 'Nan', '05', 'RCJ NORTH')", year);
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade, sthomeroom) VALUES ('RC0002', ?, '001', '002', 'South', 'Sid', '05', 'RCJ SOUTH')", year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM stu0001 WHERE stsidno IN ('RC0001', 'RC0002')");
		sql(db, "DELETE FROM sponsor WHERE spname LIKE 'Resident Job %'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Resident Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'resjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void schoolPickedAfterTheYearListsItsHomerooms() throws Exception {
		start("resjob", "respass").stoppingThread = true;
		open("Student Master", "Student Lists", "Resident Card");
		// Waits on isVisible rather than isShowing.
		stResidentCardSetup setup = (stResidentCardSetup) waitFor(c -> c instanceof stResidentCardSetup && c.isVisible());
		JComboBox years = (JComboBox) get(setup, "yearCmbo");
		// Takes item 0 unless it is the current year, and then item 1, so the year combo needs at
		// least two items.
		String otherYear = years.getItemAt(0).equals(year) ? (String) years.getItemAt(1) : (String) years.getItemAt(0);
		// Selecting another year and then the current one again makes the current year a real
		// change of selection, followed by the school choice, which is the order under test.
		SwingUtilities.invokeAndWait(() -> years.setSelectedItem(otherYear));
		SwingUtilities.invokeAndWait(() -> years.setSelectedItem(year));

		// get is called on every check, so the wait matches whatever combo the field holds at the
		// time, and only once it is attached to a parent, has three items and shows "002 Resident
		// Job South" second.
		JComboBox schools = (JComboBox) waitFor(c -> c == get(setup, "schoolCmbo") && c.getParent() != null
				&& ((JComboBox) c).getItemCount() == 3 && "002 Resident Job South".equals(((JComboBox) c).getItemAt(1)));
		SwingUtilities.invokeAndWait(() -> schools.setSelectedItem("002 Resident Job South"));
		// An empty task on the event thread returns only after the events already queued, such as
		// those from the school selection, have run.
		SwingUtilities.invokeAndWait(() -> {});
		JComboBox homerooms = (JComboBox) get(setup, "homeroomCmbo");
		// Two items are expected, an item 0 and then RCJ SOUTH. RCJ NORTH of school 001 is not
		// offered.
		assertEquals(2, homerooms.getItemCount());
		assertEquals("RCJ SOUTH", homerooms.getItemAt(1));
	}
}

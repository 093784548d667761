/*
 * Creates a user whose sign-in district is T7 while district 001 also exists. It gives T7 an
 * office and a school for this year and the next, and one next-year student with a three-word last
 * name. It then opens the Auto Scheduler and checks that the setup's district combo starts on T7.
 * It also checks that SELECT STUDENTS yields the student's id, whole last name, first name and
 * middle initial.
 */
package pams.autosched;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import PamsCoreLib.misc.miscCorelibMiscFunctions;
import pams.Gui;
import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.RedBoxDialog;

/**
 * The Auto Scheduler (opened from the Scheduling menu): a user without a saved setup starts on the
 * district of the user's sign-in, and the students picked in SELECT STUDENTS keep their names for
 * the run, a last name of several words included.
 */
public class AutoSchedulerJobTest {

	private final Connection db;

	public AutoSchedulerJobTest() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
	}

	@After
	public void removeRows() throws Exception {
		// Deletes keyed on T7 cover both years' sponsor rows, the student and T7's weboptions
		// rows; the spname and sydistrictname clauses cover the Test School and Test District
		// rows.
		db.createStatement().execute("DELETE FROM adminpass WHERE aduser = 'autojob'; DELETE FROM sponsor WHERE spdistrict = 'T7' OR spname = 'Test School';"
				+ " DELETE FROM sysfile WHERE sydistrictname = 'Test District';"
				+ " DELETE FROM stu0001 WHERE stdistrict = 'T7'; DELETE FROM weboptions WHERE wodistrict = 'T7'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void setupStartsOnTheUsersDistrictAndKeepsSelectedNames() throws Exception {
		db.createStatement().execute("INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict)"
				+ " VALUES ('autojob', 'autopass', 'ALL', 'RW', '001', 'T7')");
		// the district's setup (district 001, listed before the user's T7), and T7's office and school this
		// year and the next (the one scheduled)
		String year = new GetCurrYear(db).getYear(), next = miscCorelibMiscFunctions.getNextYear();
		Gui.district(db, year);
		// Gui.sql binds its trailing arguments to the ? marks in order, so each pass writes both
		// T7 rows for year y.
		for (String y : new String[] { year, next })
			Gui.sql(db, "INSERT INTO sponsor (spdistrict, spschool, spname, spstate, spyear) VALUES ('T7', '700', 'Own District', 'LA', ?),"
					+ " ('T7', '001', 'Own High', 'LA', ?)", y, y);
		// The student exists only in the next year, so the selection must look at that year to
		// find it.
		Gui.sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stmidname, stgrade)"
				+ " VALUES ('AS0001', ?, 'T7', '001', 'DE LA CRUZ', 'MARIA', 'ANN', '12')", next);

		Master m = start("autojob", "autopass");
		m.stoppingThread = true;
		open("Scheduling", "Auto Scheduler");
		// the notice about the audits to run first, then the setup
		press(waitFor(c -> c instanceof AbstractButton && "Close".equals(((AbstractButton) c).getText())
				&& SwingUtilities.getWindowAncestor(c) instanceof RedBoxDialog && c.isShowing()));
		SetupDialog setup = (SetupDialog) waitFor(c -> c instanceof SetupDialog && c.isShowing());
		// The combo item joins code and name, so T7 Own District means the user's district was
		// chosen over 001, which is listed first.
		assertEquals("T7 Own District", setup.districtComboBox_.getSelectedItem());

		press(button(setup, "SELECT STUDENTS"));
		// SELECT STUDENTS raises a message whose OK has to be pressed before the selection
		// completes.
		press(button("OK", "Please select students"));
		// waitFor serves only as a poll here: the predicate ignores the component and tests the
		// setup's field.
		waitFor(c -> setup.sidnoVector_ != null);
		String[] student = (String[]) setup.sidnoVector_.get(0);
		assertEquals("AS0001", student[0]);
		assertEquals("DE LA CRUZ", student[1]);
		assertEquals("MARIA", student[2]);
		// The middle name ANN comes back as its initial with a period, while DE LA CRUZ stays
		// whole in one element.
		assertEquals("A.", student[3]);
	}
}

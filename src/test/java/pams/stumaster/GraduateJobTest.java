/*
 * Checks the Prospective Graduates list for three seniors of district 001: one at school 001 and
 * two at school 002, one of whom has a special education code. The test collects the setup
 * dialog's AWT Choices to set the year and the school range. It ticks NON-SPED, unsets IS JSPED
 * INSTALLED and presses Ok. It then reads the name column of myTable back as a list and compares
 * it, blank separator rows included, with the expected order.
 */
package pams.stumaster;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.find;
import static pams.Gui.get;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Choice;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The Prospective Graduates list (Student Master, Student Lists) of the seniors of two schools,
 * shown for NON-SPED: the senior with a special education code is left out, the others are listed
 * by name under their schools.
 */
public class GraduateJobTest {

	/** A school year the setup's year list offers. */
	private static final String YEAR = "2011-2012";

	/**
	 * Opened in addRows and used by removeRows to delete the inserted rows before it is closed.
	 */
	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// sysfile and sponsor use the current year, while the students use YEAR, the year chosen
		// in the setup.
		String year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('gradjob', 'gradpass', 'ALL', 'RW', '700', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Grad Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Grad Job School', 'LA', ?)", year);
		// Every student is in grade 12. Only the school, the name and stspec0 vary: Baker carries
		// 'SE', the others an empty code.
		String student = "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade, stspec0) VALUES (?, ?, '001', ?, ?, ?, '12', ?)";
		sql(db, student, "GJ0001", YEAR, "001", "Able", "Ann", "");
		sql(db, student, "GJ0002", YEAR, "002", "Baker", "Ben", "SE");
		sql(db, student, "GJ0003", YEAR, "002", "Cole", "Cal", "");
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM stu0001 WHERE stsidno IN ('GJ0001', 'GJ0002', 'GJ0003')");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Grad Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Grad Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'gradjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void theNonSpedListLeavesOutTheSpedSeniorAndNamesTheOthers() throws Exception {
		start("gradjob", "gradpass").stoppingThread = true;
		open("Student Master", "Student Lists", "Prospective Graduates");
		stGraduate screen = (stGraduate) waitFor(c -> c instanceof stGraduate && c.isShowing());

		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Setup Box".equals(((JDialog) c).getTitle()));
		SwingUtilities.invokeAndWait(() -> {
			// the year, then the district and school ranges: all the district's schools
			List<Choice> choices = new ArrayList<>();
			// find serves here only to walk the dialog. The predicate adds each Choice and returns
			// the negation of add's result. add always returns true, so the predicate is always
			// false and every Choice is collected in order.
			find(setup, c -> c instanceof Choice && !choices.add((Choice) c));
			choices.get(0).select(YEAR);
			// The fourth and fifth Choices set the school range. Index 0 starts it at the first
			// listed school and '999' ends it, which covers every school.
			choices.get(3).select(0);
			choices.get(4).select("999");
			// doClick fires NON-SPED's listeners as a user's click would. The JSPED box is only
			// unset, without firing anything.
			box(setup, "NON-SPED").doClick();
			box(setup, "IS JSPED INSTALLED").setSelected(false);
		});
		press(button(setup, "Ok"));

		// Waits for Cal Cole, the last expected name, so the list is complete before the
		// comparison.
		JTable list = (JTable) waitFor(c -> c == get(screen, "myTable") && names((JTable) c).contains("Cal Cole"));
		List<String> expected = new ArrayList<>();
		expected.add("Ann Able");
		expected.add("");
		// Ann Able of school 001, then a blank separator row between the schools, then Cal Cole of
		// school 002. Ben Baker, coded SE, does not appear.
		expected.add("Cal Cole");
		assertEquals(expected, names(list));
	}

	private static AbstractButton box(JDialog setup, String text) {
		// Matches a button's trimmed label exactly and returns whatever find returns when none
		// matches.
		return (AbstractButton) find(setup, c -> c instanceof AbstractButton && text.equals(((AbstractButton) c).getText().trim()));
	}

	/** The student name column of each row, blanks of separator rows included. */
	private static List<String> names(JTable t) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < t.getRowCount(); i++)
			names.add(String.valueOf(t.getValueAt(i, 7)).trim().replaceAll(" +", " "));
		return names;
	}
}

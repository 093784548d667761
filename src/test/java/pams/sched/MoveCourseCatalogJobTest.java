/*
 * Sets up one district with schools 001 and 002, both on the same sppamsisite value, and one
 * course, MVCENG1, in school 001 with an empty cocomm. The test runs Move Course Catalog from 001
 * to 002 and answers Yes to the obsolete question. It reads the courses table while the move
 * question is still open, then cancels the move, so only the effect of the obsoleting step is
 * measured. setup drives the menu and the setup dialog, pickSchool finds each list by its label's
 * position, and courses reads the course rows as one string.
 */
package pams.sched;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.find;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.misc.GetCurrYear;

/**
 * Move Course Catalog (Scheduling Utilities): from school 001 to school 002 on the same site, the
 * obsolete option marks only the destination school's courses, not school 001's.
 */
public class MoveCourseCatalogJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('mvcrscat', 'mvcrspass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Move Cat District', ?, 'LA')", year);
		// Both sponsor rows carry 'localhost' in sppamsisite, which is what puts the two schools
		// on the same site.
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear, sppamsisite) VALUES ('001', '001', 'Move Cat One', 'LA', ?, 'localhost'),"
				+ " ('002', '001', 'Move Cat Two', 'LA', ?, 'localhost')", year, year);
		sql(db, "INSERT INTO courses (cocorlocal, cogdfrom, cocredit, cocomm, codistrict, coschool) VALUES ('MVCENG1', 9, 1, '', '001', '001')");
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM courses WHERE cocorlocal = 'MVCENG1'");
		sql(db, "DELETE FROM sponsor WHERE spname LIKE 'Move Cat %'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Move Cat District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'mvcrscat'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/** Opens the screen and fills the setup: from school 001 to school 002, obsolete left ticked. */
	private void setup() throws Exception {
		start("mvcrscat", "mvcrspass").stoppingThread = true;
		open("Scheduling", "Scheduling Utilities", "Move Course Catalog");
		press(button("CLOSE", "Important Information"));
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Move Course Records Setup".equals(((JDialog) c).getTitle()));
		// Both picks run in one invokeAndWait on the event thread, so the OK press below happens
		// only after both are set.
		SwingUtilities.invokeAndWait(() -> {
			pickSchool(setup, "Originating School:", "001");
			pickSchool(setup, "Destination School:", "002");
		});
		press(button(setup, "OK"));
	}

	/** Types the school number into the editable list placed right after the label of that caption (it lists only the user's own school off site 700). */
	private static void pickSchool(Container root, String caption, String school) {
		// find takes the first label whose trimmed text equals the caption. The list is the
		// parent's next child, so any component placed between the label and its list would break
		// the lookup.
		Component label = find(root, c -> c instanceof JLabel && ((JLabel) c).getText().trim().equals(caption));
		Container p = label.getParent();
		((JComboBox) p.getComponent(Arrays.asList(p.getComponents()).indexOf(label) + 1)).setSelectedItem(school);
	}

	private String courses() throws Exception {
		// Rows are joined as school/cocomm in school order. "001/" means the one course is still
		// in 001 with an empty cocomm. A marked 001 row would show text after the slash, and a
		// copy in 002 would add "002/...".
		ResultSet rs = db.createStatement().executeQuery("SELECT string_agg(coschool || '/' || cocomm, ',' ORDER BY coschool) FROM courses WHERE cocorlocal = 'MVCENG1'");
		rs.next();
		return rs.getString(1);
	}

	@Test(timeout = 180000)
	public void obsoleteMarksOnlyTheDestinationSchool() throws Exception {
		setup();
		Component yes = button("Yes", "Obsolete Courses Verification");
		// the question takes an answer once it has opened and taken the focus; an earlier press is lost
		waitFor(c -> c == SwingUtilities.getWindowAncestor(yes) && ((Window) c).isFocused());
		press(yes);
		// the move is asked for once the obsoleting is done
		Component cancel = button("Cancel", "Move Courses Verification");
		assertEquals("001/", courses());
		// Cancel answers the move question without moving anything.
		press(cancel);
	}
}

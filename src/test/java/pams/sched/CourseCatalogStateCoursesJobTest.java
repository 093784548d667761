/*
 * Drives the Course Catalog screen against a live database to check which thread refills the state
 * course list. Setup adds a read-write login, a district through Gui.district and one course row
 * for the current year; teardown deletes the course, login and district rows and disposes every
 * window. The test finds the course's row and the ST CODE column, clicks that cell, puts a
 * container listener on the list panel before pressing the update, and asserts on the flag the
 * listener raised.
 */
package pams.sched;

import static org.junit.Assert.assertFalse;
import static pams.Gui.button;
import static pams.Gui.click;
import static pams.Gui.listed;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Gui;
import pams.misc.GetCurrYear;

/**
 * Course Catalog (Scheduling): a click on a course's ST CODE opens the state course list, and its
 * update rebuilds that list only on the event thread.
 */
public class CourseCatalogStateCoursesJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		// pams.test.url overrides the database URL; otherwise a local PostgreSQL database named
		// pams is used.
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('ccstate', 'ccspass', 'ALL', 'RW', '001', '001')");
		Gui.district(db, year);
		sql(db, "INSERT INTO courses (cocorlocal, cogdfrom, cocredit, cocomm, codistrict, coschool, coyear) VALUES ('CCSTENG1', 9, 1, '', '001', '001', ?)", year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM courses WHERE cocorlocal = 'CCSTENG1'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Test School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Test District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'ccstate'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void theUpdateRebuildsTheListOnTheEventThread() throws Exception {
		start("ccstate", "ccspass").stoppingThread = true;
		open("Scheduling", "Course Catalog");
		JTable courses = (JTable) waitFor(c -> c instanceof JTable && c.isShowing() && listed((JTable) c, "CCSTENG1"));
		// cell[0] holds the course's row and cell[1] the ST CODE column; a match that is not found
		// leaves 0, the first row or column.
		int[] cell = new int[2];
		SwingUtilities.invokeAndWait(() -> {
			// Each cell is compared after String.valueOf and trim, so padded values still match;
			// with several matches the last row is kept.
			for (int r = 0; r < courses.getRowCount(); r++)
				for (int c = 0; c < courses.getColumnCount(); c++)
					if ("CCSTENG1".equals(String.valueOf(courses.getValueAt(r, c)).trim()))
						cell[0] = r;
			for (int c = 0; c < courses.getColumnCount(); c++)
				if ("ST CODE".equals(courses.getColumnName(c)))
					cell[1] = c;
		});
		click(courses, cell[0], cell[1]);
		Component update = button("UPDATE STATE DATA", "State Course Data");
		Container list = (Container) Gui.get(((JDialog) SwingUtilities.getWindowAncestor(update)).getOwner(), "centerPanel");
		// One-element arrays let the listener report to the test thread, since an inner class or
		// lambda cannot assign local variables.
		boolean[] rebuilt = { false }, offEventThread = { false };
		list.addContainerListener(new ContainerAdapter() {
			public void componentAdded(ContainerEvent e) {
				rebuilt[0] = true;
				// |= keeps the flag set once any addition runs off the event thread, even if later
				// ones run on it.
				offEventThread[0] |= !SwingUtilities.isEventDispatchThread();
			}
		});
		press(update);
		// this build has no state course file, so the update ends with its message and the list is shown again
		Component ok = waitFor(c -> c instanceof JOptionPane && c.isShowing() && String.valueOf(((JOptionPane) c).getMessage()).startsWith("Problem reading"));
		waitFor(c -> c == SwingUtilities.getWindowAncestor(ok) && ((Window) c).isFocused());
		press(Gui.button((Container) ok, "OK"));
		// The assertion runs only after the listener has been called at least once.
		waitFor(c -> rebuilt[0]);
		assertFalse("the state course list was rebuilt off the event thread", offEventThread[0]);
	}
}

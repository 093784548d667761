/*
 * Seeds a login, district and school, opens Student Count Graphs and reads the four-digit years
 * the setup box has selected. It inserts one student in each of those years, with the ethnic code
 * and gender the class comment describes, and then presses GRAPH. It then opens the detailed lists
 * of the second graph window and its White Female list, and expects a title total of zero and no
 * rows. The student is inserted only after the setup box opens, because its years are known only
 * then, and removeRows deletes it by its fixed id.
 */
package pams.stumaster;

import static org.junit.Assert.assertEquals;
import static pams.Gui.button;
import static pams.Gui.find;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Student Count Graphs (Student Master, Student Counts) graphed with the setup left as it opens:
 * the second graph's White Female list holds no black female student.
 */
public class CountGraphsJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// The current year is used for sysfile and sponsor only; the student's years come from the
		// setup box.
		String year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('graphjob', 'graphpass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Graph Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Graph Job School', 'LA', ?)", year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM stu0001 WHERE stsidno = 'GJ0001'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Graph Job School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Graph Job District'");
		sql(db, "DELETE FROM weboptions WHERE wologin = 'graphjob'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'graphjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/** The shown graph windows, in the order they were opened. */
	private static List<Window> graphs() {
		// Keeps the showing JDialogs whose title starts with "Year: ", in the order
		// Window.getWindows returns them.
		List<Window> shown = new ArrayList<>();
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getTitle().startsWith("Year: "))
				shown.add(w);
		return shown;
	}

	@Test
	public void whiteFemaleListOfTheSecondGraph() throws Exception {
		start("graphjob", "graphpass").stoppingThread = true;
		open("Student Master", "Student Counts", "Student Count Graphs");
		// The GRAPH label is passed with its padding as it stands; its window is the setup box
		// searched below.
		Component graphButton = button("     GRAPH     ", "STUDENT GRAPHS SETUP");
		// a black female student, enrolled in both years the setup box shows
		Set<String> years = new HashSet<>();
		// find is used only for its side effect: the predicate adds each selected four-digit value
		// to years and returns true only on a duplicate. With two boxes showing different years
		// the walk ends with two entries; a repeated year stops find at the second box, so later
		// boxes are skipped.
		find(SwingUtilities.getWindowAncestor(graphButton), c -> c instanceof JComboBox && ((JComboBox) c).getSelectedItem() != null
				&& ((JComboBox) c).getSelectedItem().toString().trim().matches("\\d{4}") && !years.add(((JComboBox) c).getSelectedItem().toString().trim()));
		// One row per distinct year, all under the id GJ0001, so the delete in removeRows clears
		// them all.
		for (String year : years)
			sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade, stethnic, stgender)"
					+ " VALUES ('GJ0001', ?, '001', '001', 'Grapher', 'Gail', '05', '1', 'F')", year);
		press(graphButton);

		// the second graph's detailed lists (the later of the two graph windows), then its White Female list
		waitFor(c -> c instanceof JDialog && c.isShowing() && graphs().size() == 2);
		Component info = find(graphs().get(1), c -> c instanceof AbstractButton && " i ".equals(((AbstractButton) c).getText()));
		// Only a MOUSE_PRESSED at (2, 2) is sent to the info button, on the event thread, to open
		// the detailed lists.
		SwingUtilities.invokeAndWait(() -> info.dispatchEvent(new MouseEvent(info, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 2, 2, 1, false, MouseEvent.BUTTON1)));
		press(button("White Female", "Show Students With Statistics"));

		// The dialog title must begin with the White Female heading and Total:0, so a nonzero
		// total keeps the wait going; the row count is then checked as well.
		JTable list = (JTable) waitFor(c -> c instanceof JTable && c.isShowing()
				&& SwingUtilities.getWindowAncestor(c) instanceof JDialog
				&& ((JDialog) SwingUtilities.getWindowAncestor(c)).getTitle().startsWith("WHITE FEMALE STUDENTS  Total:0"));
		assertEquals(0, list.getRowCount());
	}
}

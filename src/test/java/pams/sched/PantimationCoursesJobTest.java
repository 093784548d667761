/*
 * Imports a one-line fixed-width course file through the Pantimation Courses conversion and reads
 * back the stored course. Setup adds a read-write login, a district through Gui.district and a
 * coursestate row keyed by the line's location number; teardown deletes these and the course,
 * removes the saved file-path setup and disposes every window. The test writes the line to a
 * temporary file, opens the screen, picks the file in the chooser, presses OK and then the
 * confirmation's OK, and waits for the finished message before querying courses.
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
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Gui;
import pams.misc.GetCurrYear;

/**
 * Pantimation Courses (Scheduling Conversions): a course line of the file is stored as a course
 * with the state course name that coursestate gives its location number.
 */
public class PantimationCoursesJobTest {

	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('pantcrs', 'pantpass', 'ALL', 'RW', '001', '001')");
		Gui.district(db, year);
		// Its cocode equals the location number written into the test line, and its cocorstate is
		// the value asserted at the end.
		sql(db, "INSERT INTO coursestate (cocode, cocorstate) VALUES ('PCT123', 'PANT STATE ALGEBRA')");
	}

	@After
	public void removeRows() throws Exception {
		// Matching on trim(cocorlocal) removes the row whether or not the stored name is padded.
		sql(db, "DELETE FROM courses WHERE trim(cocorlocal) = 'PCTALGEBRA'");
		sql(db, "DELETE FROM coursestate WHERE cocode = 'PCT123'");
		sql(db, "DELETE FROM sponsor WHERE spname = 'Test School'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Test District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'pantcrs'");
		new File("txt/scConvertPantimationCourseFileSetup.txt").delete(); // the picked file's saved path
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void theCourseGetsItsStateName() throws Exception {
		// one fixed-width line: school, location number, course name, credit, group and grade
		String line = String.format("%-10s%-6s%-15s%-6s %-2s%-26s%-20s", "001", "PCT123", "PCTALGEBRA", "1.0", "MA", "", "09");
		File file = Files.createTempFile("pantcourses", ".txt").toFile();
		file.deleteOnExit();
		Files.write(file.toPath(), (line + "\n").getBytes());

		start("pantcrs", "pantpass").stoppingThread = true;
		open("Scheduling", "Scheduling Conversions", "Pantimation Courses");
		JFrame screen = (JFrame) waitFor(c -> c instanceof JFrame && c.isShowing() && ((JFrame) c).getTitle().startsWith("CONVERT PANTIMATION COURSES"));
		// the file is picked in the chooser that a click in the path box opens
		Component path = find(screen, c -> c instanceof JTextField);
		// Posted with invokeLater so the test thread is not held while the chooser the press opens
		// is showing.
		SwingUtilities.invokeLater(() -> path.dispatchEvent(
				new MouseEvent(path, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 1, 1, 1, false)));
		JFileChooser chooser = (JFileChooser) waitFor(c -> c instanceof JFileChooser && c.isShowing());
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
		press(Gui.button(screen, "OK"));
		Component ok = button("OK", "PANTIMATION COURSES CONVERSION");
		waitFor(c -> c == SwingUtilities.getWindowAncestor(ok) && ((Window) c).isFocused());
		press(ok);
		waitFor(c -> c instanceof JOptionPane && c.isShowing() && String.valueOf(((JOptionPane) c).getMessage()).startsWith("Finished importing"));

		ResultSet rs = db.createStatement().executeQuery("SELECT cocorcode, cocorstate FROM courses WHERE trim(cocorlocal) = 'PCTALGEBRA'");
		// If no row was stored, next returns false and getString throws, failing the test.
		rs.next();
		assertEquals("PCT123", rs.getString(1));
		assertEquals("PANT STATE ALGEBRA", rs.getString(2));
	}
}

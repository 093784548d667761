/*
 * Checks that the sis001 discipline utility opens its summary for a file whose last line is short.
 * Setup adds the test district, a login and a temporary file. The test opens DOE Command Center,
 * picks the menu item from the SIS menu, browses to that file and presses Open. There is no
 * assertion: the test passes when the summary frame shows, and fails if that wait fails or the
 * three minute timeout ends it. removeRows deletes the rows and the file.
 */
package pams.sis;

import static pams.Gui.button;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Gui;
import pams.misc.GetCurrYear;

/**
 * Obtain Discipline Data from sis001 (DOE Command Center, SIS menu): a sis001 file whose last line
 * is short still opens the discipline summary.
 */
public class SISDisciplineUtilityJobTest {

	private Connection db;
	private File sis001;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new GetCurrYear(db).getYear();
		Gui.district(db, year);
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('discuser', 'discpass', 'ALL', 'RW', '001', '001')");
		// createTempFile gives a new file with a unique name, which removeRows deletes again.
		sis001 = File.createTempFile("sis001", ".txt");
		try (FileWriter w = new FileWriter(sis001)) {
			// One line followed by an empty one, which makes the last line short.
			w.write("0010010010\n\n");
		}
	}

	@After
	public void removeRows() throws Exception {
		db.createStatement().execute("DELETE FROM adminpass WHERE aduser = 'discuser'; DELETE FROM sponsor WHERE spname = 'Test School';"
				+ " DELETE FROM sysfile WHERE sydistrictname = 'Test District'");
		db.close();
		sis001.delete();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test(timeout = 180000)
	public void shortLastLineStillOpens() throws Exception {
		start("discuser", "discpass").stoppingThread = true;
		open("Student Information", "DOE Command Center");
		press(waitFor(c -> c instanceof JMenu && "SIS".equals(((JMenu) c).getText()) && c.isShowing()));
		press(waitFor(c -> c instanceof AbstractButton && "Obtain Discipline Data from sis001".equals(((AbstractButton) c).getText()) && c.isShowing()));
		press(button("Browse", "Welcome to SIS Discipline Utility"));
		JFileChooser chooser = (JFileChooser) waitFor(c -> c instanceof JFileChooser && c.isShowing());
		// The path goes into the chooser's first text field, as if it were typed.
		SwingUtilities.invokeAndWait(() -> ((JTextField) Gui.find(chooser, c -> c instanceof JTextField)).setText(sis001.getPath()));
		press(Gui.button(chooser, "Open"));
		waitFor(c -> c instanceof JFrame && c.isShowing() && ((JFrame) c).getTitle().startsWith("sis001 Discipline Summary Utility"));
	}
}

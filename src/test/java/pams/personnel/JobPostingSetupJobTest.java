/*
 * Checks that Job Posting's setup box is shown again as it was saved. The test points user.home at
 * a fresh temporary folder holding an empty jpams settings folder, so the saved setup lands there.
 * It opens Job Posting, types a year, presses OK, waits for the box to close and the save to
 * finish, then opens Job Posting again and reads the box's three fields. Cleanup removes the file
 * and folders, restores user.home, deletes the rows and disposes every window.
 */
package pams.personnel;

import static org.junit.Assert.assertEquals;
import static pams.Gui.get;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Master;

/**
 * Job Posting's setup box saved with the district left empty shows the same district, school and
 * year when Job Posting is opened again.
 */
public class JobPostingSetupJobTest {

	private Connection db;
	private String home;
	private File settings;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('boxjob', 'boxpass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Setup Box Job District', ?, 'LA')", year);
		// a home folder with the program's settings folder (jpams)
		home = System.getProperty("user.home");
		// Every later use of user.home in this JVM now sees the temporary folder, including the
		// settings path built next.
		System.setProperty("user.home", Files.createTempDirectory("boxjob").toString());
		settings = new File(System.getProperty("user.home"), "jpams/pep_setup.txt");
		settings.getParentFile().mkdirs();
	}

	@After
	public void removeRows() throws Exception {
		// File.delete removes only empty directories, so the file goes first, then jpams, then the
		// temporary folder.
		settings.delete();
		settings.getParentFile().delete();
		new File(System.getProperty("user.home")).delete();
		System.setProperty("user.home", home);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'boxjob'");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Setup Box Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'boxjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void setupIsShownAsSaved() throws Exception {
		Master master = start("boxjob", "boxpass");

		// district left empty, school as it opens, a year typed, then OK
		SetUpBox box = openBox(master);
		// Only the year is typed; district and school are left as the box opens.
		SwingUtilities.invokeAndWait(() -> ((JTextField) get(box, "yearT")).setText("2004"));
		press((Component) get(box, "OKB"));
		// The box hiding shows that OK was handled.
		waitFor(c -> c == box && !c.isShowing());
		SwingUtilities.invokeAndWait(() -> {}); // OK's save has run

		SetUpBox again = openBox(master);
		// Expected: district empty, school 700, year 2004, joined as "|700|2004".
		assertEquals("|700|2004", ((JTextField) get(again, "districtT")).getText() + "|"
				+ ((JTextField) get(again, "schoolT")).getText() + "|" + ((JTextField) get(again, "yearT")).getText());
	}

	/** Opens Job Posting and returns its setup box once shown. */
	private static SetUpBox openBox(Master master) throws Exception {
		// Job Posting is built on its own thread so waitFor can poll for the box from the test
		// thread.
		new Thread(() -> new peJobPosting(master)).start();
		return (SetUpBox) waitFor(c -> c instanceof SetUpBox && c.isShowing());
	}
}

/*
 * Seeds a district with one school, the district's own '700' row and one grade 5 student, opens
 * the Minimum Enrollment List and accepts its setup and as-of date unchanged. The test then checks
 * that the list's only row is the seeded student, in grade '05'. Because the screen saves its
 * setup to a file under the user's home folder, the test also removes that file and, if it made
 * it, the folder.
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
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JDialog;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The Minimum Enrollment List (Student Master, Student Lists) with its setup and as-of date left
 * as they open lists an enrolled student.
 */
public class MinimumEnrollmentListJobTest {

	private Connection db;
	/** The screen keeps its setup in this file, in a folder the user has. */
	private final File settings = new File(System.getProperty("user.home"), "jpams/stMinimumEnrollmentList.txt");
	/**
	 * True only if addRows itself created the settings folder, so the teardown never removes a
	 * folder that was already there.
	 */
	private boolean madeFolder;

	@Before
	public void addRows() throws Exception {
		// mkdirs returns false when the folder already exists, leaving madeFolder false.
		madeFolder = settings.getParentFile().mkdirs();
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getYear();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('minjob', 'minpass', 'ALL', 'RW', '001', '001')");
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES ('001', '001', 'Min Job District', ?, 'LA')", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('001', '001', 'Min Job School', 'LA', ?)", year);
		// the district's own row, which the setup's district range lists
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('700', '001', 'Min Job Office', 'LA', ?)", year);
		sql(db, "INSERT INTO stu0001 (stsidno, styear, stdistrict, stschool, stlname, stfname, stgrade, stgender, stethnic)"
				+ " VALUES ('ME0001', ?, '001', '001', 'Steady', 'Stan', '05', 'M', '1')", year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM stu0001 WHERE stsidno = 'ME0001'");
		sql(db, "DELETE FROM sponsor WHERE spname IN ('Min Job School', 'Min Job Office')");
		sql(db, "DELETE FROM sysfile WHERE sydistrictname = 'Min Job District'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'minjob'");
		db.close();
		// The file is removed so a setup saved by this run cannot change the next run's defaults.
		settings.delete();
		if (madeFolder)
			settings.getParentFile().delete();
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void anEnrolledStudentIsListed() throws Exception {
		start("minjob", "minpass").stoppingThread = true;
		open("Student Master", "Student Lists", "Minimum Enrollment List");
		JDialog setup = (JDialog) waitFor(c -> c instanceof JDialog && c.isShowing() && "Minimum Enrollment Days Setup".equals(((JDialog) c).getTitle()));
		// The screen is found on its own instead of as the setup box's owner.
		stMinimumEnrollmentList screen = (stMinimumEnrollmentList) waitFor(c -> c instanceof stMinimumEnrollmentList);
		press(button(setup, "Ok"));

		// Column 2 holds the student id and column 0 the grade; the wait requires exactly one row.
		JTable list = (JTable) waitFor(c -> c == get(screen, "jTable1") && ((JTable) c).getRowCount() == 1
				&& "ME0001".equals(((JTable) c).getValueAt(0, 2)));
		assertEquals("05", list.getValueAt(0, 0));
	}
}

/*
 * Runs Vision Hearing Printing for a school nurse who accepts the setup as offered. The test waits
 * until a table showing the school's one student appears. The screen writes its setup file into
 * the working folder when that file is missing. The test notes beforehand whether the file existed
 * and deletes it in teardown only if this run created it.
 */
package pams.health;

import static pams.Gui.button;
import static pams.Gui.open;
import static pams.Gui.press;
import static pams.Gui.sql;
import static pams.Gui.start;
import static pams.Gui.waitFor;

import java.awt.Window;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Vision Hearing Printing (Health): a nurse of one school confirms the setup as offered and gets
 * the table of her school's students.
 */
public class VisionHearingJobTest {

	/**
	 * District, school and student id of the inserted rows.
	 */
	private static final String DST = "V4", SCH = "V41", SIDNO = "V4001";
	/** The setup file the screen writes in the folder the program was started from when it is missing. */
	private static final File SETUP = new File("txt/heVisionHearingSetup.txt");
	private Connection db;
	private boolean setupMade;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		String year = new pams.misc.GetCurrYear(db).getDate();
		// Checked before the screen opens, so an existing setup file is never deleted by teardown.
		setupMade = !SETUP.exists();
		sql(db, "INSERT INTO adminpass (aduser, adlogin, adcat, adlogtype, adschool, addistrict) VALUES ('vhjob', 'vhpass', 'ALL', 'RW', ?, ?)", SCH, DST);
		sql(db, "INSERT INTO sysfile (syschool, sydistrict, sydistrictname, syyear, systate) VALUES (?, ?, 'Vision District', ?, 'LA')", SCH, DST, year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES (?, ?, 'Vision School', 'LA', ?)", SCH, DST, year);
		sql(db, "INSERT INTO stu0001 (stsidno, stdistrict, styear, stschool, stlname, stfname, stgrade, stold, stedate, stbirthdate) "
				+ "VALUES (?, ?, ?, ?, 'SEEWELL', 'ANN', '05', 'N', '2001-08-01', '2015-03-01')", SIDNO, DST, year, SCH);
	}

	@After
	public void removeRows() throws Exception {
		// The student, school and district rows are removed by district, and weboptions and
		// adminpass by login.
		sql(db, "DELETE FROM stu0001 WHERE stdistrict = ?", DST);
		sql(db, "DELETE FROM sponsor WHERE spdistrict = ?", DST);
		sql(db, "DELETE FROM sysfile WHERE sydistrict = ?", DST);
		sql(db, "DELETE FROM weboptions WHERE wologin = 'vhjob'");
		sql(db, "DELETE FROM adminpass WHERE aduser = 'vhjob'");
		db.close();
		for (Window w : Window.getWindows())
			w.dispose();
		if (setupMade)
			SETUP.delete();
	}

	@Test(timeout = 180000)
	public void setupAsOfferedListsTheSchoolsStudents() throws Exception {
		start("vhjob", "vhpass").stoppingThread = true;
		open("Health", "Vision Hearing Printing");
		press(button("OK", "Vision and Hearing Card Setup"));
		// The student counts as listed when any cell contains the last name, whatever column it is
		// in.
		waitFor(c -> c instanceof JTable && c.isShowing() && lists((JTable) c, "SEEWELL"));
	}

	/**
	 * Scans every cell; a null cell becomes the text null through String.valueOf, so it never
	 * causes an exception.
	 */
	private static boolean lists(JTable table, String text) {
		for (int r = 0; r < table.getRowCount(); r++)
			for (int c = 0; c < table.getColumnCount(); c++)
				if (String.valueOf(table.getValueAt(r, c)).contains(text))
					return true;
		return false;
	}
}

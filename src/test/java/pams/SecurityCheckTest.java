/*
 * Inserts adminpass rows for two users and signs each into a main window once for the whole class.
 * The tests then build secadd objects against those windows and read passType and schoolNumberS.
 * Each of the first user's rows has a different school, so the school number shows which row
 * decided. Teardown deletes both users' adminpass and audit rows and disposes every window.
 */
package pams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pams.misc.secadd;

/**
 * The access check of secadd: the user's entry for the category and program wins, then the
 * category's entry without a program, then the user's 'ALL' entry; a user with none of them gets
 * NA.
 */
public class SecurityCheckTest {

	/**
	 * This reads the pams.url property, not the pams.test.url read by the other tests.
	 */
	private static final String URL = System.getProperty("pams.url", "jdbc:postgresql://localhost/pams");
	private static Connection db;
	private static Master master;
	private static Master master2;

	@BeforeClass
	public static void start() throws Exception {
		db = DriverManager.getConnection(URL, "postgres", "");
		// sectest has an ALL row (RO, 001), a row for Grades with the program Report Cards (RW,
		// 002) and a row for 'grades ' with a trailing space and no program (NA, 003); sectest2
		// has only Health.
		db.createStatement().execute("INSERT INTO adminpass (aduser, adlogin, adcat, adprogram, adlogtype, adschool, addistrict) VALUES "
				+ "('sectest', 'secpass', 'ALL', '', 'RO', '001', '01'), "
				+ "('sectest', 'secpass', 'Grades', 'Report Cards', 'RW', '002', '01'), "
				+ "('sectest', 'secpass', 'grades ', '', 'NA', '003', '01'), "
				+ "('sectest2', 'secpass2', 'Health', '', 'RW', '004', '01')");
		// The adprofile column is named here only so the Transport row can have it set to NULL.
		db.createStatement().execute("INSERT INTO adminpass (aduser, adlogin, adcat, adprogram, adlogtype, adschool, addistrict, adprofile) VALUES "
				+ "('sectest2', 'secpass2', 'Transport', '', 'RW', '004', '01', NULL)");
		// The two users are signed in one after the other; Gui.start gives null if a sign-in does
		// not finish within 30 seconds.
		master = Gui.start("sectest", "secpass");
		master2 = Gui.start("sectest2", "secpass2");
	}

	@AfterClass
	public static void stop() throws Exception {
		db.createStatement().execute("DELETE FROM adminpass WHERE aduser IN ('sectest', 'sectest2')");
		db.createStatement().execute("DELETE FROM audit WHERE aulogin IN ('sectest', 'sectest2')");
		db.close();
		master.stoppingThread = true;
		master2.stoppingThread = true;
		for (Window w : Window.getWindows())
			w.dispose();
	}

	@Test
	public void theProgramEntryThenTheCategoryEntryThenAllDecide() throws Exception {
		// The ALL row's logtype is expected in this field after sign-in.
		assertEquals("RO", master.__A_L_L);

		secadd program = new secadd(master, "Grades", "Report Cards");
		assertEquals("RW", program.passType);
		assertEquals("002", program.schoolNumberS);

		// GRADES matches the stored 'grades ' despite the case and trailing space, and Grade Book
		// has no row of its own, so the category row (NA, 003) decides instead of ALL.
		secadd category = new secadd(master, "GRADES", "Grade Book");
		assertEquals("NA", category.passType);
		assertEquals("003", category.schoolNumberS);

		// Staff has no row, so the ALL row (RO, 001) decides.
		secadd all = new secadd(master, "Staff", "Call List");
		assertEquals("RO", all.passType);
		assertEquals("001", all.schoolNumberS);
	}

	@Test
	public void aUserWithoutAnEntryForTheCategoryGetsNA() throws Exception {
		// sectest2 has no ALL row, so the field is empty and a category without a row falls to NA.
		assertEquals("", master2.__A_L_L);
		assertEquals("NA", new secadd(master2, "Staff", "Call List").passType);
		assertEquals("RW", new secadd(master2, "Health", "Screenings").passType);
		// The one-argument constructor checks a category alone.
		assertEquals("RW", new secadd(master2, "Health").passType);
		assertEquals("NA", new secadd(master2, "Grades").passType);
		assertEquals("RW", new secadd(master2, "Transport").passType); // an entry with no profile
	}
}

/*
 * Checks that miscPreferences keeps settings in weboptions separately for each district, school,
 * user and program, and reads a missing setting as an empty string. One constructor binds a
 * program and reads by parameter name alone; the other binds none and takes the program on each
 * read. Each test connects afresh and deletes T9's rows afterwards.
 */
package PamsCoreLib.misc;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** A user's settings in weboptions: saved, read back, replaced, and kept apart by user and program. */
public class PreferencesTest {

	private static final String URL = System.getProperty("pams.url", "jdbc:postgresql://localhost/pams");
	private Connection db;

	@Before
	public void connect() throws Exception {
		db = DriverManager.getConnection(URL, "postgres", "");
	}

	@After
	public void cleanUp() throws Exception {
		db.createStatement().execute("DELETE FROM weboptions WHERE wodistrict = 'T9'");
		db.close();
	}

	@Test
	public void aSavedSettingIsReadBackAndReplacedInPlace() throws Exception {
		miscPreferences mp = new miscPreferences("T9", "901", "prefuser", "miscPrintSchedules", db);
		assertEquals("", mp.getPreference("layout"));

		mp.setPreference("layout", "landscape");
		assertEquals("landscape", mp.getPreference("layout"));
		// The four-argument constructor has no program, so the program is passed to getPreference
		// first.
		assertEquals("landscape", new miscPreferences("T9", "901", "prefuser", db).getPreference("miscPrintSchedules", "layout"));

		// Saving the same parameter again updates its row, and the count below proves that only
		// one row remains.
		mp.setPreference("layout", "portrait");
		assertEquals("portrait", mp.getPreference("layout"));
		ResultSet rs = db.createStatement().executeQuery(
				"SELECT count(*) FROM weboptions WHERE wodistrict = 'T9' AND woparameter = 'layout'");
		rs.next();
		assertEquals(1, rs.getInt(1));
	}

	@Test
	public void settingsAreKeptApartByUserSchoolAndProgram() throws Exception {
		new miscPreferences("T9", "901", "prefuser", "discReports", db).setPreference("sped1", "SE1");
		new miscPreferences("T9", "901", "prefuser", "discReports", db).setPreference("sped2", "SE2");

		// Changing only the user, only the school or only the program finds nothing.
		assertEquals("", new miscPreferences("T9", "901", "otheruser", "discReports", db).getPreference("sped1"));
		assertEquals("", new miscPreferences("T9", "902", "prefuser", "discReports", db).getPreference("sped1"));
		assertEquals("", new miscPreferences("T9", "901", "prefuser", "atReports", db).getPreference("sped1"));

		// getAllPreference returns a raw ResultSet: column 1 is the parameter name and column 2
		// its value, with sped1 before sped2.
		ResultSet all = new miscPreferences("T9", "901", "prefuser", "discReports", db).getAllPreference();
		assertEquals(true, all.next());
		assertEquals("sped1", all.getString(1));
		assertEquals("SE1", all.getString(2));
		assertEquals(true, all.next());
		assertEquals("sped2", all.getString(1));
		assertEquals(false, all.next());
	}
}

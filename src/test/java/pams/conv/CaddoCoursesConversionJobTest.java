/*
 * Inserts a marker course and runs the Caddo course conversion's main with no arguments while its
 * conversion file is absent. It then checks that the marker course is still in the courses table,
 * and the marker is deleted afterwards.
 */
package pams.conv;

import static org.junit.Assert.assertTrue;
import static pams.Gui.sql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.After;
import org.junit.Test;

/** The Caddo course conversion (caddoCoursesConversion) run without its conversion file keeps the course catalog. */
public class CaddoCoursesConversionJobTest {

	private final Connection db;

	public CaddoCoursesConversionJobTest() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM courses WHERE cocorlocal = 'CADDOKEEP'");
		db.close();
	}

	/**
	 * The two-minute timeout fails the test instead of letting a conversion that never returns
	 * hold the run.
	 */
	@Test(timeout = 120000)
	public void missingFileKeepsCourses() throws Exception {
		sql(db, "INSERT INTO courses (cocorlocal, coschool, cogdfrom) VALUES ('CADDOKEEP', '001', 9)");
		caddoCoursesConversion.main(new String[0]);
		ResultSet rs = db.createStatement().executeQuery("SELECT 1 FROM courses WHERE cocorlocal = 'CADDOKEEP'");
		assertTrue(rs.next());
	}
}

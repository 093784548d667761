/*
 * Inserts a school and a grade-07 student of district 96 for the current school year, computed
 * from the date. It then runs pinnacleCronMain's main by reflection and looks for the student's ID
 * in the student CSV it writes under /tmp. Teardown removes the rows and all five export files.
 */
package pams;

import static org.junit.Assert.assertTrue;
import static pams.Gui.sql;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * pinnacleCronMain (README, Programs with a main): a student of a school of this school year is in
 * its student file.
 */
public class PinnacleExportJobTest {

	private static final File STUDENTS = new File("/tmp/pinnacle_student.csv");
	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// the school year as the program works it out: it turns on July 15
		LocalDate today = LocalDate.now();
		// Here the year turns on July 15; for example, 2024-07-14 gives start 23 and "2324", and
		// 2024-07-15 gives "2425".
		int start = today.getYear() % 100 - (today.isBefore(LocalDate.of(today.getYear(), 7, 15)) ? 1 : 0);
		String year = String.format("%02d%02d", start, (start + 1) % 100);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('096', '96', 'Pinnacle School', 'LA', ?)", year);
		sql(db, "INSERT INTO stu0001 (stdistrict, stschool, styear, stsidno, stlname, stfname, stgrade) VALUES ('96', '096', ?, '96301', 'Peak', 'Pat', '07')", year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM stu0001 WHERE stdistrict = '96'");
		sql(db, "DELETE FROM sponsor WHERE spdistrict = '96'");
		db.close();
		// All five export files are removed, including ones the test never reads, so a later run
		// cannot see old output; a missing file only makes delete return false.
		for (String f : new String[] { "teacher", "courses", "section", "student", "schedule" })
			new File("/tmp/pinnacle_" + f + ".csv").delete();
	}

	@Test(timeout = 180000)
	public void studentOfTheYearIsExported() throws Exception {
		Class.forName("pinnacleCronMain").getMethod("main", String[].class).invoke(null, (Object) new String[0]);

		// A missing file reads as empty text, so the assertion fails with a message instead of an
		// IOException.
		String file = STUDENTS.exists() ? new String(Files.readAllBytes(STUDENTS.toPath())) : "";
		assertTrue(file, file.contains("96301"));
	}
}

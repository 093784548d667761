/*
 * Inserts district 94's two schools, a student in the first and a teacher whose position row has a
 * NULL site with a section in each school, all for the year the program's own helper reports. The
 * test runs pamsEpicRegistration's main by reflection and reads the two files it writes under
 * /tmp. The test then checks exact lines, trimmed. Teardown deletes dependent rows before the rows
 * they hang from and removes both output files, so a later run cannot pass on old output.
 */
package pams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pams.Gui.sql;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * pamsEpicRegistration (README, Programs with a main) over two schools: its students and employees
 * file holds a student and a teacher who has no site, each once and in comma-separated fields, and
 * its sections file holds the sections of both schools.
 */
public class EpicRegistrationJobTest {

	/**
	 * These are fixed paths shared by every run, which is why teardown deletes them.
	 */
	private static final File STUEMPS = new File("/tmp/epic_stus_emps.csv"), SECTIONS = new File("/tmp/epic_tea_class");
	private Connection db;

	@Before
	public void addRows() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		// The year comes from the application's GetCurrYear helper rather than the clock, so the
		// inserted rows carry the same year string it computes.
		String year = new pams.misc.GetCurrYear(db).getDate();
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('E41', '94', 'Epic One', 'LA', ?)", year);
		sql(db, "INSERT INTO sponsor (spschool, spdistrict, spname, spstate, spyear) VALUES ('E42', '94', 'Epic Two', 'LA', ?)", year);
		sql(db, "INSERT INTO stu0001 (stdistrict, stschool, styear, stsidno, stlname, stfname) VALUES ('94', 'E41', ?, '94101', 'Epicstudent', 'Eve')", year);
		sql(db, "INSERT INTO personalinfo (pesid, pelastname, pefirstname, peemail1, pedistrict) VALUES ('94190', 'Epicteacher', 'Ed', 'ed@epic.test', '94')");
		// INSERT ... SELECT takes the recnum of the personalinfo row just inserted, so this must
		// follow that insert; the NULL site is the case being checked.
		sql(db, "INSERT INTO pesitpos (ref, obj, site) SELECT recnum, '112', NULL FROM personalinfo WHERE pesid = '94190'");
		sql(db, "INSERT INTO resource (redistrict, reschool, reyear, restaffnum, reteacher, recourse, reperiod) VALUES ('94', 'E41', ?, '94190', 'Epicteacher E', 'EPIC101', '3')", year);
		sql(db, "INSERT INTO resource (redistrict, reschool, reyear, restaffnum, reteacher, recourse, reperiod) VALUES ('94', 'E42', ?, '94190', 'Epicteacher E', 'EPIC202', '5')", year);
	}

	@After
	public void removeRows() throws Exception {
		sql(db, "DELETE FROM resource WHERE redistrict = '94'");
		// This must run before the personalinfo delete: its subquery finds the ref through pesid,
		// and once that row is gone it would match nothing and leave the position row behind.
		sql(db, "DELETE FROM pesitpos WHERE ref IN (SELECT recnum FROM personalinfo WHERE pesid = '94190')");
		sql(db, "DELETE FROM personalinfo WHERE pesid = '94190'");
		sql(db, "DELETE FROM stu0001 WHERE stdistrict = '94'");
		sql(db, "DELETE FROM sponsor WHERE spdistrict = '94'");
		db.close();
		STUEMPS.delete();
		SECTIONS.delete();
	}

	private static List<String> lines(File f) throws Exception {
		// Trimming each line keeps trailing spaces or a carriage return from breaking the exact
		// matches below.
		return Files.readAllLines(f.toPath()).stream().map(String::trim).collect(Collectors.toList());
	}

	@Test(timeout = 180000)
	public void filesHoldEveryoneOnceInColumns() throws Exception {
		Class.forName("pamsEpicRegistration").getMethod("main", String[].class).invoke(null, (Object) new String[0]);

		List<String> people = lines(STUEMPS);
		// The whole student line is compared field by field, including the empty field between the
		// repeated ID and TEMP_PASSWORD.
		assertTrue(people.toString(), people.contains("Eve,Epicstudent,S94101,94101,,TEMP_PASSWORD,High School,Epic One,Student"));
		// Only the teacher's leading fields are matched, and the count must be 1: two sections in
		// two schools must still give a single teacher line.
		assertEquals(people.toString(), 1, people.stream().filter(l -> l.startsWith("Ed,Epicteacher,94190,94190,ed@epic.test,")).count());
		// The periods were stored as '3' and '5' and are expected as 03 and 05, padded to two
		// digits.
		assertTrue(lines(SECTIONS).toString(), lines(SECTIONS).containsAll(Arrays.asList("94190,EPIC101,03", "94190,EPIC202,05")));
	}
}

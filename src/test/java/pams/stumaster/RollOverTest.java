/*
 * Tests stRollOver's naming of the next school year and its copy of one district's student master
 * from 2425 into 2526. Each test starts and ends by deleting district T6's students. The student
 * helper inserts a 2425 row, and next reads one column of the matching 2526 row back. rollOver
 * returns how many students it copied, which is checked on a first run and again on a repeated
 * run.
 */
package pams.stumaster;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The new year's student master: who is copied into the next year, in which grade and school,
 * and how the next school year is named.
 */
public class RollOverTest {

	private static final String URL = System.getProperty("pams.url", "jdbc:postgresql://localhost/pams");
	private Connection db;

	@Before
	public void connect() throws Exception {
		db = DriverManager.getConnection(URL, "postgres", "");
		// Also run before each test so rows left by an interrupted run cannot change rollOver's
		// count.
		db.createStatement().execute("DELETE FROM stu0001 WHERE stdistrict = 'T6'");
	}

	@After
	public void cleanUp() throws Exception {
		db.createStatement().execute("DELETE FROM stu0001 WHERE stdistrict = 'T6'");
		db.close();
	}

	/**
	 * A null leaving date is written as SQL NULL; any other value is inserted as a quoted date
	 * string.
	 */
	private void student(String sidno, String grade, String fcode, String nextSchool, String left) throws Exception {
		db.createStatement().execute("INSERT INTO stu0001 (styear, stdistrict, stschool, stsidno, stlname, stfname, stgrade, "
				+ "stfcode, stnextschool, stecode, stedate, stldate) VALUES ('2425', 'T6', '001', '" + sidno + "', 'Test', '"
				+ sidno + "', '" + grade + "', '" + fcode + "', '" + nextSchool + "', 'E1', '2024-08-12', "
				+ (left == null ? "NULL" : "'" + left + "'") + ")");
	}

	private String next(String sidno, String column) throws Exception {
		ResultSet rs = db.createStatement().executeQuery("SELECT " + column + " FROM stu0001 WHERE styear = '2526' "
				+ "AND stdistrict = 'T6' AND stsidno = '" + sidno + "'");
		// Returns null when the student has no 2526 row; a NULL column gives the string "null",
		// because String.valueOf of a null reference yields that.
		return rs.next() ? String.valueOf(rs.getString(1)).trim() : null;
	}

	@Test
	public void theNextSchoolYearFollowsTheCurrentOne() {
		assertEquals("0910", stRollOver.nextYear("0809"));
		assertEquals("2526", stRollOver.nextYear("2425"));
		// Wraps at the century: 9900 becomes 0001.
		assertEquals("0001", stRollOver.nextYear("9900"));
	}

	@Test
	public void studentsArePromotedUnlessRetainedAndGraduatesAndLeaversStayBehind() throws Exception {
		student("T6001", "-1", "", "", null);
		student("T6002", "05", "", "", null);
		student("T6003", "05", "A", "", null);
		student("T6004", "08", "", "002", null);
		student("T6005", "12", "", "", null);
		student("T6006", "12", "F", "", null);
		student("T6007", "03", "", "", "2024-10-01");

		// Five of the seven are copied; the leaver T6007 and the twelfth grader T6005 without an F
		// code stay behind.
		assertEquals(5, stRollOver.rollOver(db, "2425", "T6", "001"));

		// Grade -1 moves to 00, code A keeps T6003 in 05, code F keeps T6006 in 12, and a next
		// school of 002 sends T6004 to school 002.
		assertEquals("00", next("T6001", "stgrade"));
		assertEquals("06", next("T6002", "stgrade"));
		assertEquals("05", next("T6003", "stgrade"));
		assertEquals("09", next("T6004", "stgrade"));
		assertEquals("002", next("T6004", "stschool"));
		assertEquals("001", next("T6002", "stschool"));
		assertEquals(null, next("T6005", "stgrade"));
		assertEquals("12", next("T6006", "stgrade"));
		assertEquals(null, next("T6007", "stgrade"));
		// In the new year's rows stfcode and stecode come back empty and stedate NULL.
		assertEquals("", next("T6003", "stfcode"));
		assertEquals("", next("T6002", "stecode"));
		assertEquals("null", next("T6002", "stedate"));
	}

	@Test
	public void aSecondRunCopiesNobodyTwice() throws Exception {
		student("T6011", "04", "", "", null);
		assertEquals(1, stRollOver.rollOver(db, "2425", "T6", "001"));
		assertEquals(0, stRollOver.rollOver(db, "2425", "T6", "001"));
	}
}

/*
 * Tests LEAP placement and the grades analysis on rows inserted for district T8 and year 2425
 * through the student, leap and grade helpers. Each test opens its own connection and removes T8's
 * rows both before and after, so an interrupted run does not carry into the next.
 * stringtype=unspecified makes the PostgreSQL driver send setString values untyped, so the server
 * casts them to each column's type.
 */
package PamsCoreLib.sblc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The assessment rules on students, test scores and grades entered for a district of their own:
 * LEAP placement (promoted when one of ELA and math is Basic or better and the other Approaching
 * Basic or better) and the grades analysis counts of A-F grades by school and grading period with
 * each letter's share.
 */
public class AssessmentRulesTest {

	private static final String DISTRICT = "T8";
	private static final String YEAR = "2425";
	private Connection db;

	@Before
	public void open() throws Exception {
		db = DriverManager.getConnection(System.getProperty("pams.url", "jdbc:postgresql://localhost/pams")
				+ "?stringtype=unspecified", "postgres", "");
		// The teardown method is reused here to clear rows left by an interrupted run.
		removeRows();
	}

	@After
	public void removeRows() throws Exception {
		db.createStatement().execute("DELETE FROM stu0001 WHERE stdistrict = '" + DISTRICT + "'");
		db.createStatement().execute("DELETE FROM test WHERE tsdistrict = '" + DISTRICT + "'");
		db.createStatement().execute("DELETE FROM grades WHERE grdistrict = '" + DISTRICT + "'");
	}

	private void student(String sidno, String school, String grade, String last) throws Exception {
		// Every student gets the same first name, gender F and ethnic code 3; only the number,
		// school, grade and last name vary.
		PreparedStatement ps = db.prepareStatement("INSERT INTO stu0001 (stdistrict, stschool, styear, stsidno, stgrade, "
				+ "stlname, stfname, stgender, stethnic) VALUES (?, ?, ?, ?, ?, ?, 'Pat', 'F', '3')");
		ps.setString(1, DISTRICT);
		ps.setString(2, school);
		ps.setString(3, YEAR);
		ps.setString(4, sidno);
		ps.setString(5, grade);
		ps.setString(6, last);
		ps.executeUpdate();
	}

	private void leap(String sidno, String ela, String elaScore, String math, String mathScore) throws Exception {
		// One row per student, with test grade 04 and an ELA and a math status, each with a scale
		// score.
		PreparedStatement ps = db.prepareStatement("INSERT INTO test (tsdistrict, tssidno, tsyear, tstestgrade, "
				+ "tselateststatus, tselascalescore, tsmathteststatus, tsmathscalescore) VALUES (?, ?, ?, '04', ?, ?, ?, ?)");
		ps.setString(1, DISTRICT);
		ps.setString(2, sidno);
		ps.setString(3, YEAR);
		ps.setString(4, ela);
		ps.setString(5, elaScore);
		ps.setString(6, math);
		ps.setString(7, mathScore);
		ps.executeUpdate();
	}

	private void grade(String sidno, String school, String type, String period, String mark) throws Exception {
		// The course is always ENG I; the type column takes S, F or P below, and the period column
		// holds the grading period.
		PreparedStatement ps = db.prepareStatement("INSERT INTO grades (grdistrict, grschool, grschyear, grsidno, "
				+ "grrectype, grrecperiod, grmark, grcorlocal) VALUES (?, ?, ?, ?, ?, ?, ?, 'ENG I')");
		ps.setString(1, DISTRICT);
		ps.setString(2, school);
		ps.setString(3, YEAR);
		ps.setString(4, sidno);
		ps.setString(5, type);
		ps.setString(6, period);
		ps.setString(7, mark);
		ps.executeUpdate();
	}

	@Test
	public void leapPlacementPromotesOnElaAndMathLevels() throws Exception {
		student("T8001", "001", "04", "Able");
		student("T8002", "001", "04", "Baker");
		student("T8003", "001", "04", "Cole");
		// T8004 gets no test row.
		student("T8004", "001", "04", "Dunn");
		leap("T8001", "B", "320", "AB", "300");       // Basic and Approaching Basic: promoted
		leap("T8002", "AB", "290", "AB", "295");      // both Approaching Basic: not promoted
		// Full-word statuses are read alongside short codes such as B and AB.
		leap("T8003", "Unsatisfactory", "250", "Mastery", "360"); // one Unsatisfactory: not promoted
		sbLeapPlacementLogic logic = new sbLeapPlacementLogic();
		HashMap p = new HashMap();
		p.put("district", DISTRICT);
		p.put("year", YEAR);
		p.put("grade", "04");
		p.put("gender", "Male and Female");
		p.put("asofDate", "");
		logic.setParameters(db, p);
		Vector rows = logic.getDataVector();
		assertEquals(4, rows.size());
		// Cell 24 is the placement, cell 11 the next grade, and cell 8 the sum of the scale
		// scores: 320 + 300 = 620.
		assertEquals("Promote to 05", cell(rows, 0, 24));
		assertEquals("05", cell(rows, 0, 11));
		assertEquals("620", cell(rows, 0, 8));          // ELA and math scale scores added
		assertEquals("Summer Remediation / Retest", cell(rows, 1, 24));
		assertEquals("04", cell(rows, 1, 11));
		assertEquals("Summer Remediation / Retest", cell(rows, 2, 24));
		// T8004 has no LEAP row.
		assertEquals("Not Tested", cell(rows, 3, 24));
		// Both halves of the year go up by one, so 2425 becomes 2526.
		assertEquals("2526", logic.getNextSchoolYear(YEAR));
		assertTrue(sbLeapPlacementLogic.promoted("Advanced", "Approaching Basic"));
		// An empty ELA level blocks promotion even with math at Basic.
		assertFalse(sbLeapPlacementLogic.promoted("", "B"));
	}

	@Test
	public void gradesAnalysisCountsLettersBySchoolAndPeriod() throws Exception {
		student("T8101", "001", "09", "Ames");
		student("T8102", "002", "09", "Bell");
		grade("T8101", "001", "S", "1", "A");
		grade("T8101", "001", "S", "1", "B+");
		grade("T8101", "001", "S", "2", "F");
		grade("T8101", "001", "F", "1", "C");
		grade("T8101", "001", "P", "1", "A");          // a progress grade is not counted
		grade("T8102", "002", "S", "1", "A");
		// Districts range from T8 to T8 and schools from 001 to 002.
		sbGradesAnalysisLogic logic = new sbGradesAnalysisLogic(db, null, DISTRICT, DISTRICT, "001", "002", YEAR,
				"ALL", "ALL", "ALL", "");
		// The 16 header columns match the 16 cells of each school row.
		assertEquals(16, logic.createHeaderVector().size());
		Vector rows = logic.getTableVector();
		assertEquals(2, rows.size());
		// The progress grade adds nothing, so school 001's counts total 4: the A and the B+ of
		// period 1, the C of type F, and the F of period 2.
		assertEquals("[001, 1, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 1, 0, 0]", rows.get(0).toString());
		// School 002 has only its one A.
		assertEquals("[002, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0]", rows.get(1).toString());
		Vector pct = logic.totalPercent();
		assertEquals(45, pct.size());
		// Period 1 type S grades across both schools are A, B+ and A: 2 of 3 gives 66.7, and the
		// B+ fills the next share, 1 of 3 giving 33.3.
		assertEquals("66.7", pct.get(0));               // semester 1: 2 A of 3
		assertEquals("33.3", pct.get(1));
		assertEquals("100.0", pct.get(9));              // semester 2: all F
		assertEquals("0.0", pct.get(15));               // two years before: no grades
	}

	private static String cell(Vector rows, int row, int col) {
		// Cells are compared as strings, whatever type the logic stored.
		return ((Vector) rows.get(row)).get(col).toString();
	}
}

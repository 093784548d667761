/*
 * Checks the health-coded absence reads against a live PostgreSQL database under district T8. One
 * logic object, built once, serves every test. Each test inserts its own sponsor, calendar and
 * attendance rows, and removeRows deletes every row of the district after each test, so no test
 * sees another's data. The main test makes the calls in the order their inputs require: the year
 * start read from the calendar feeds both the record read and the summary counts.
 */
package PamsCoreLib.atnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Absences by health reason: a school's health-coded absences from the start of the district's
 * year through the chosen date count as year to date, those of the chosen date also as today,
 * each as cold, flu or other (any other code). Rows are entered for a district of their own and
 * removed afterwards.
 */
public class AbsencesByHealthCodeTest {

	private static final String DISTRICT = "T8";
	private static final String YEAR = "9091";
	private static Connection db;
	/**
	 * Shared by all tests; it is built with DISTRICT, and every read below passes that same
	 * district.
	 */
	private static atAbsByHealthCodeLogic logic;

	@BeforeClass
	public static void connect() throws Exception {
		// The URL comes from the pams.test.url system property when set, otherwise a local
		// database named pams is used.
		db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
		logic = new atAbsByHealthCodeLogic(db, DISTRICT);
	}

	@AfterClass
	public static void close() throws Exception {
		db.close();
	}

	@After
	public void removeRows() throws Exception {
		// Runs after every test, passing or failing, and removes the test district's rows from the
		// three tables the tests write, so each test starts from an empty district.
		db.createStatement().execute("DELETE FROM attendance WHERE atdistrict = '" + DISTRICT + "'");
		db.createStatement().execute("DELETE FROM calendar WHERE cldistrict = '" + DISTRICT + "'");
		db.createStatement().execute("DELETE FROM sponsor WHERE spdistrict = '" + DISTRICT + "'");
	}

	private void absence(String school, String date, String health, String severe) throws Exception {
		// The ?::date cast makes PostgreSQL parse the date text, so every column can be bound with
		// setString.
		PreparedStatement ps = db.prepareStatement("INSERT INTO attendance (atdistrict, atschool, atrecdate, athealth, atsevere) "
			+ "VALUES (?, ?, ?::date, ?, ?)");
		ps.setString(1, DISTRICT);
		ps.setString(2, school);
		ps.setString(3, date);
		ps.setString(4, health);
		ps.setString(5, severe);
		ps.executeUpdate();
	}

	@Test
	public void readsTheYearsHealthCodedAbsencesOfTheSchool() throws Exception {
		String cold = logic.getColdcode();
		String flu = logic.getFlucode();
		assertEquals("04", cold);
		assertEquals("05", flu);
		// Two sponsor rows, the school's own and school 700's; getDistName is expected to return
		// the name of the 700 row.
		db.createStatement().execute("INSERT INTO sponsor (spyear, spdistrict, spschool, spname) VALUES ('" + YEAR + "', '"
			+ DISTRICT + "', '001', 'Health School'), ('" + YEAR + "', '" + DISTRICT + "', '700', 'Health District')");
		// The only calendar row: its start is what the year-start lookup below must yield, and the
		// absence dated before it falls outside the year.
		db.createStatement().execute("INSERT INTO calendar (clyear, cldistrict, clschool, cltype, clstart, clend) VALUES ('"
			+ YEAR + "', '" + DISTRICT + "', '001', '10', '2090-08-10', '2091-05-20')");
		absence("001", "2090-08-05", cold, "MI"); // before the year
		absence("001", "2090-09-01", cold, "MI");
		absence("001", "2090-09-15", flu, "SE");
		// A code that is neither cold nor flu is still health-coded, so this row is read too.
		absence("001", "2090-09-15", "01", "");
		absence("001", "2090-09-15", "", "MI"); // no health code
		absence("001", "2090-09-20", cold, "MI"); // after the chosen date
		absence("002", "2090-09-15", flu, "SE"); // another school

		assertEquals("Health District", logic.getDistName(YEAR, DISTRICT));
		// getsch700startdate returns the date in screen form, so it is turned back to database
		// form before the comparison and before it is used as the range start.
		String start = logic.formatExternalDateToInternal(logic.getsch700startdate(YEAR, DISTRICT, true));
		assertEquals("2090-08-10", start);
		// The end date has an unpadded month. Of the seven rows, only school 001's three
		// health-coded rows from the year start through the end date inclusive come back, ordered
		// by date.
		ResultSet rs = logic.getAtndHealthCodedRecs(start, "2090-9-15", "*", "atdistrict,atschool,atrecdate", DISTRICT, "001");
		String read = "";
		while (rs.next()) {
			read += rs.getString("atrecdate") + " " + rs.getString("athealth").trim() + ";";
		}
		// split drops the trailing empty piece after the last ';', so three records give exactly
		// three parts.
		assertEquals(3, read.split(";").length);
		assertTrue(read, read.startsWith("2090-09-01 04;"));

		// Each summary row holds code, description and count triples; the single '01' absence
		// gives the first triple a count of 1, and the row has as many cells as there are headers.
		Vector first = (Vector) logic.getSummaryCountsAllHealthCodes(DISTRICT, start).get(0);
		assertEquals("[01, Illness, 1, 02, Injury, 0, 03, Doctor Appointment, 0]", first.toString());
		assertEquals(logic.getSummaryCountHeaders().size(), first.size());
	}

	@Test
	public void datesTurnBetweenTheScreenAndTheDatabase() {
		assertEquals("09/07/2011", logic.formatdate("2011-9-7"));
		assertEquals("2011-09-07", logic.formatExternalDateToInternal("09/07/2011"));
		// Empty input gives empty output, and month 13 with day 45 gives an empty string rather
		// than an error.
		assertEquals("", logic.formatExternalDateToInternal(""));
		assertEquals("", logic.formatdate("13/45/2011"));
	}

	@Test
	public void theValidCodesAreTheManualsHealthCodes() {
		Vector codes = logic.getValidHealthCodes();
		assertTrue(codes.contains("01"));
		assertTrue(codes.contains("02"));
		assertFalse(codes.contains("") || codes.contains("  "));
	}

	@Test
	public void withoutAStartDateEveryRecordUpToTheDateCounts() throws Exception {
		absence("002", "2001-01-02", "02", "SE");
		absence("002", "2090-09-15", "02", "MI");
		absence("002", "2090-09-16", "02", "MI");
		// An empty start date reads from the earliest record. The end date is inclusive, so of the
		// three rows only the one after it is left out.
		ResultSet rs = logic.getAtndHealthCodedRecs("", "2090-09-15", "atrecdate", "atrecdate", DISTRICT, "002");
		assertTrue(rs.next());
		assertEquals("2001-01-02", rs.getString(1));
		assertTrue(rs.next());
		assertEquals("2090-09-15", rs.getString(1));
		assertFalse(rs.next());
	}
}

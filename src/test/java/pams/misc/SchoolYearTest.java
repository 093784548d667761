/*
 * Checks the date rules against a live PostgreSQL database. It covers which school-year code a
 * date maps to, and that three year helpers read today's date from the database clock rather than
 * the JVM's. It also checks how ages change on birthdays, and that a school's own calendar row
 * decides the day times. The private formatYear is called by reflection so boundary dates can be
 * tried directly. The database test builds its expected value with that same method, so it passes
 * on whatever day it runs.
 */
package pams.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.miscDateUtils;

/** Date rules: the school year a day falls in, today's date from the database, ages, and a school's day times. */
public class SchoolYearTest {

	/**
	 * Can be overridden with -Dpams.url, a different property from the pams.test.url the GUI tests
	 * read.
	 */
	private static final String URL = System.getProperty("pams.url", "jdbc:postgresql://localhost/pams");
	/**
	 * SimpleDateFormat is not thread-safe, but JUnit 4 makes a new instance for each test method,
	 * so each test has its own formatter.
	 */
	private final SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * Parses the yyyy-MM-dd string and passes the result to GetCurrYear's private formatYear(Date)
	 * on a new instance. A string that does not parse throws ParseException before the call is
	 * made.
	 */
	private String schoolYear(String date) throws Exception {
		Method m = GetCurrYear.class.getDeclaredMethod("formatYear", Date.class);
		m.setAccessible(true);
		return (String) m.invoke(new GetCurrYear(), day.parse(date));
	}

	@Test
	public void aSchoolYearRunsFromJulyToJune() throws Exception {
		// The year turns on July 1. 2024-07-01 through 2025-06-30 is "2425", and 2025-07-01 starts
		// "2526". January 2009 falls in the year begun July 2008, so it gives "0809" with the
		// leading zero kept.
		assertEquals("2425", schoolYear("2024-07-01"));
		assertEquals("2425", schoolYear("2024-12-31"));
		assertEquals("2425", schoolYear("2025-06-30"));
		assertEquals("2526", schoolYear("2025-07-01"));
		assertEquals("0809", schoolYear("2009-01-15"));
	}

	@Test
	public void theCurrentYearAndDateComeFromTheDatabaseClock() throws Exception {
		try (Connection db = DriverManager.getConnection(URL, "postgres", "")) {
			// The day comes from the server, so a JVM whose clock or time zone differs from the
			// database's still gets the expected value the helpers should return.
			ResultSet rs = db.createStatement().executeQuery("SELECT current_date");
			rs.next();
			Date today = rs.getDate(1);
			String year = schoolYear(day.format(today));
			// The package's GetCurrYear and the core library's getCurrYear, each built on the same
			// connection, must both give this code.
			assertEquals(year, new GetCurrYear(db).getDate());
			assertEquals(year, new getCurrYear(db).getDate());
			miscDateUtils du = new miscDateUtils(new PCLDataLink(db));
			assertEquals(year, du.getCurrentYear());
			// getCurrentDateString formats today's date from the database in the pattern it is
			// given.
			assertEquals(day.format(today), du.getCurrentDateString("yyyy-MM-dd"));
		}
	}

	@Test
	public void anAgeGoesUpOnTheBirthday() throws Exception {
		// Born 2010-05-20: on 2020-05-19 the tenth birthday is one day away, so the age is 9. On
		// 2020-05-20 it becomes 10.
		assertEquals(9, new miscAgeCalc(day.parse("2010-05-20"), day.parse("2020-05-19")).getAge());
		assertEquals(10, new miscAgeCalc(day.parse("2010-05-20"), day.parse("2020-05-20")).getAge());
		// Born 2010-02-28: on 2021-02-27 the eleventh birthday has not arrived, so the age is
		// still 10.
		assertEquals(10, new miscAgeCalc(day.parse("2010-02-28"), day.parse("2021-02-27")).getAge());
		// A string that cannot be read as a date gives age 0 instead of throwing.
		assertEquals(0, new miscAgeCalc("not a date").getAge());
	}

	@Test
	public void aSchoolsOwnDayTimesComeBeforeTheDistricts() throws Exception {
		try (Connection db = DriverManager.getConnection(URL, "postgres", "")) {
			// The inner try makes the finally delete the T66 rows even when the assertion fails.
			try {
				db.createStatement().execute("INSERT INTO calendar (cldistrict, clyear, cltype, clschool, cldaybeginstime, cldayendstime) VALUES"
						+ " ('T66', '2425', '10', '700', '08:00', '15:00'), ('T66', '2425', '10', '800', '07:30', '14:30')");
				// 07:45 is inside school 800's 07:30–14:30 but before school 700's 08:00 start. A
				// true result therefore shows that school 800's own row was used.
				assertTrue(new GetInstructionalDay(db).checkTime("0745", "800", "T66", "2425"));
			} finally {
				db.createStatement().execute("DELETE FROM calendar WHERE cldistrict = 'T66'");
			}
		}
	}
}

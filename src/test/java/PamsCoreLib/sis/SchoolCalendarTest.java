/*
 * Runs SchoolCalendar against a PostgreSQL calendar table seeded with district TS rows. Each test
 * builds a calendar for a school and year, and sometimes a grade. It checks the dates, times and
 * minutes of the year record that gets picked, and the kind of day that getInstructionalDay
 * returns. The seeded rows are deleted before and after every test, so results depend only on the
 * TS data inserted here.
 */
package PamsCoreLib.sis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The school calendar: the year record of the school (the one covering the grade, else the
 * district's school 700 record), its times and minutes, and the kind of each day: 0 a school day,
 * 1 a day off (types 20, 30, 50, the school's or the district's), 2 a Saturday unless a make-up
 * day (type 60) falls on it, 3 a Sunday.
 */
public class SchoolCalendarTest {

	/**
	 * The pams.url system property overrides this URL; without it a local PostgreSQL database is
	 * used.
	 */
	private static final String URL = System.getProperty("pams.url", "jdbc:postgresql://localhost/pams");
	private Connection db;

	@Before
	public void connect() throws Exception {
		db = DriverManager.getConnection(URL, "postgres", "");
		// Deleting first removes rows left by a run that stopped before its cleanup, so the
		// inserts below do not duplicate them.
		clean();
		String cols = "INSERT INTO calendar (clyear, cldistrict, clschool, cltype, clcode, clstart, clend, cldaybeginstime, "
				+ "cldayendstime, clminutes, clgr9, clgr3) VALUES ";
		// The three type 10 rows are the year records: HS flagged for grade 9 through clgr9, EL
		// for grade 3 through clgr3, and the district's school 700 record. The rest are a school
		// holiday week (20), a district break (30) stored under school 700, a make-up day (60) for
		// T01, and a day off (50) that belongs to school T02.
		db.createStatement().execute(cols
				+ "('2425', 'TS', 'T01', '10', 'HS', '2024-08-12', '2025-05-23', '07:45', '15:10', '360', 'Y', ''), "
				+ "('2425', 'TS', 'T01', '10', 'EL', '2024-08-19', '2025-05-30', '08:00', '14:30', '330', '', 'Y'), "
				+ "('2425', 'TS', '700', '10', 'DI', '2024-08-14', '2025-05-28', '08:10', '15:00', '340', '', ''), "
				+ "('2425', 'TS', 'T01', '20', 'HS', '2024-11-25', '2024-11-29', '', '', '', '', ''), "
				+ "('2425', 'TS', '700', '30', 'DI', '2024-12-23', '2025-01-03', '', '', '', '', ''), "
				+ "('2425', 'TS', 'T01', '60', 'HS', '2025-02-08', '2025-02-08', '', '', '360', '', ''), "
				+ "('2425', 'TS', 'T02', '50', 'XX', '2024-10-14', '2024-10-14', '', '', '', '', '')");
	}

	@After
	public void close() throws Exception {
		clean();
		db.close();
	}

	private void clean() throws Exception {
		// Every seeded row uses district TS, so this deletes only the test data.
		db.createStatement().execute("DELETE FROM calendar WHERE cldistrict = 'TS'");
	}

	@Test
	public void theYearRecordCoveringTheGradeGivesTheYearsDatesTimesAndMinutes() {
		// Grade 09 picks the HS record because only it has clgr9 set; grade 3 below picks EL
		// through clgr3.
		SchoolCalendar high = new SchoolCalendar(db, "TS", "T01", "2425", "09");
		assertEquals("08/12/2024", high.getSchoolStartDate("MM/dd/yyyy"));
		assertEquals("05-23-2025", high.getSchoolEndDate("MM-dd-yyyy"));
		assertEquals("07:45", high.getSchoolStartTime());
		// The end hour and end minutes are the two halves of the stored end time, so 15:10 gives
		// 15 and 10.
		assertEquals("15", high.getSchoolEndHour());
		assertEquals("10", high.getSchoolEndMinutes());
		assertEquals("360", high.getInstrMins());
		SchoolCalendar elementary = new SchoolCalendar(db, "TS", "T01", "2425", "3");
		assertEquals("08/19/2024", elementary.getSchoolStartDate("MM/dd/yyyy"));
		assertEquals("08", elementary.getSchoolStartHour());
		assertEquals("00", elementary.getSchoolStartMinutes());
		assertEquals("14:30", elementary.getSchoolEndTime());
	}

	@Test
	public void aSchoolWithoutACalendarTakesTheDistrictsAndNoCalendarAtAllGivesNoDates() {
		// T09 has no rows of its own, so the school 700 record supplies its start date and its 340
		// minutes.
		SchoolCalendar other = new SchoolCalendar(db, "TS", "T09", "2425");
		assertEquals("08/14/2024", other.getSchoolStartDate("MM/dd/yyyy"));
		assertEquals("340", other.getInstrMins());
		// No row exists for year 2324, so both dates are null while the start time is an empty
		// string.
		SchoolCalendar none = new SchoolCalendar(db, "TS", "T01", "2324");
		assertNull(none.getSchoolStartDate());
		assertNull(none.getSchoolEndDate());
		assertEquals("", none.getSchoolStartTime());
	}

	@Test
	public void daysAreSchoolDaysDaysOffSaturdaysOrSundays() {
		SchoolCalendar cal = new SchoolCalendar(db, "TS", "T01", "2425", "09");
		assertEquals(0, cal.getInstructionalDay("11/22/2024"));
		// the school's own holiday week and the district's winter break
		assertEquals(1, cal.getInstructionalDay("11/25/2024"));
		assertEquals(1, cal.getInstructionalDay("11/29/2024"));
		assertEquals(1, cal.getInstructionalDay("01/03/2025"));
		// This date is a Saturday inside the district break, and it returns 1 rather than 2, so a
		// day off outranks a weekend.
		assertEquals(1, cal.getInstructionalDay("12/28/2024"));
		assertEquals(0, cal.getInstructionalDay("01/06/2025"));
		// another school's day off does not count
		assertEquals(0, cal.getInstructionalDay("10/14/2024"));
		assertEquals(2, cal.getInstructionalDay("02/01/2025"));
		// The Saturday that holds the school's type 60 make-up day counts as a school day, while
		// the Sunday after it is still 3.
		assertEquals(0, cal.getInstructionalDay("02/08/2025"));
		assertEquals(3, cal.getInstructionalDay("02/09/2025"));
	}

	@Test
	public void aDateThatCannotBeReadIsNotASchoolDay() {
		SchoolCalendar cal = new SchoolCalendar(db, "TS", "T01", "2425");
		// Only MM/dd/yyyy is read: an ISO date, an impossible month and day, and null each give 1,
		// with no exception.
		assertEquals(1, cal.getInstructionalDay("2024-11-22"));
		assertEquals(1, cal.getInstructionalDay("13/45/2024"));
		assertEquals(1, cal.getInstructionalDay(null));
	}
}

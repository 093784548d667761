/*
 * Each test inserts unexcused attendance rows for one student through record, then asks
 * AttendanceDataBuilder how many days were missed between Monday 2024-09-09 and Friday 2024-09-13.
 * Setup first clears any rows left by an interrupted run, then adds the calendar row that gives
 * the day its 08:00 to 15:00 times. Everything is deleted by district after each test.
 */
package pams.misc.attendance;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pams.Master;

/**
 * The days a student missed, as the TDHS data collection survey counts them: a day on which the
 * student's unexcused attendance records take more than half of the school day (08:00 to 15:00).
 * Rows are entered for a district of their own and removed afterwards.
 */
public class MissedDaysTest {

	private static final String DISTRICT = "T51", SCHOOL = "001", YEAR = "2425", SIDNO = "51001";
	private Connection db;

	@Before
	public void connect() throws Exception {
		db = Master.getConnection(); // the program's own connection, as AttendanceDataBuilder's
		// Clears leftovers from an earlier run that stopped before cleanup, so the insert and the
		// counts start empty.
		removeRows();
		db.createStatement().execute("INSERT INTO calendar (cldistrict, clschool, clyear, cltype, cldaybeginstime, cldayendstime)"
				+ " VALUES ('" + DISTRICT + "', '" + SCHOOL + "', '" + YEAR + "', '10', '08:00', '15:00')");
	}

	@After
	public void removeRows() throws Exception {
		// Two statements in one execute call, which the PostgreSQL driver accepts.
		db.createStatement().execute("DELETE FROM attendance WHERE atdistrict = '" + DISTRICT + "'; DELETE FROM calendar WHERE cldistrict = '" + DISTRICT + "'");
	}

	/**
	 * Every row is marked 'U' in atcoe. The hour and minute are kept as separate strings, and the
	 * code may be null.
	 */
	private void record(String date, String hour, String minute, String code) throws Exception {
		PreparedStatement ps = db.prepareStatement("INSERT INTO attendance (atdistrict, atschool, atsidno, atrecdate, "
				+ "atcohr, atcomin, atcoe, atcocd) VALUES (?, ?, ?, ?, ?, ?, 'U', ?)");
		ps.setString(1, DISTRICT);
		ps.setString(2, SCHOOL);
		ps.setString(3, SIDNO);
		ps.setDate(4, Date.valueOf(date));
		ps.setString(5, hour);
		ps.setString(6, minute);
		ps.setString(7, code);
		ps.executeUpdate();
	}

	private float missedDays() {
		// The result is a float and the tests compare it with zero tolerance, so part-days would
		// show as fractions.
		return new AttendanceDataBuilder().getNumberOfStudentsMissedDays(SIDNO, DISTRICT, SCHOOL, YEAR,
				Date.valueOf("2024-09-09"), Date.valueOf("2024-09-13"));
	}

	@Test
	public void wholeDaysAwayAreCountedFromTheFirstDayToTheLast() throws Exception {
		record("2024-09-09", "08", "00", "01");
		record("2024-09-11", "08", "00", null);
		// Both whole days count, the first, 2024-09-09, included, whether the code is 01 or null.
		assertEquals(2f, missedDays(), 0f);
	}

	@Test
	public void leavingEarlyAndComingBackCountsTheTimeAway() throws Exception {
		record("2024-09-10", "09", "00", "13"); // leaves at 09:00
		record("2024-09-10", "14", "00", "28"); // back at 14:00: five hours of seven away
		// Five of the seven school hours is more than half, 3.5 hours, so the day counts as one.
		assertEquals(1f, missedDays(), 0f);
	}
}

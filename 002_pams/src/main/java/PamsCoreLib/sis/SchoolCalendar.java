package PamsCoreLib.sis;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

/**
 * A school's calendar for one school year, read from the calendar table: the year record
 * (cltype '10') of the district and school, the one whose grade flag (clgr0 .. clgr20, clgrpk...)
 * covers the grade when a grade is given, or the district-wide record of school '700' when the
 * school has none; it holds the first and last day of the year (clstart, clend), the day's start
 * and end times (cldaybeginstime, cldayendstime, HH:MM) and the minutes of instruction a day
 * (clminutes). The calendar's days off (types 20, 30 and 50) and Saturday make-up days (type 60)
 * of the school and of the district (school '700', blank or null) are read once too, so that
 * getInstructionalDay classifies dates without a query each.
 */
public class SchoolCalendar {

	/** Kinds of day getInstructionalDay returns. */
	private static final int SCHOOL_DAY = 0;
	/**
	 * These numbers are what callers of getInstructionalDay compare against.
	 */
	private static final int DAY_OFF = 1;
	private static final int SATURDAY = 2;
	private static final int SUNDAY = 3;

	/**
	 * Both dates stay null when neither the school nor school '700' has a year record.
	 */
	private Date schoolStartDate = null;
	private Date schoolEndDate = null;
	private String schoolStartTime = "";
	private String schoolEndTime = "";
	private String instrMins = "";

	/** Days off: {start, end} pairs of the type 20, 30 and 50 entries. */
	private Vector daysOff = new Vector();
	/** Last days of the type 60 entries (Saturdays taught). */
	private Vector makeUpDays = new Vector();

	public SchoolCalendar(Connection con, String district, String school, String year) {
		this(con, district, school, year, null);
	}

	public SchoolCalendar(Connection con, String district, String school, String year, String grade) {
		// Nulls become "" and values are trimmed before any query.
		district = text(district);
		school = text(school);
		year = text(year);
		try {
			// Days off are read for the school whose year record was used, school '700' after the
			// fallback, even when neither had one.
			String yearSchool = school;
			boolean found = readYearRecord(con, district, school, year, grade);
			// School '700' is not tried twice when it was already the school asked for.
			if (!found && !school.equals("700")) {
				yearSchool = "700";
				found = readYearRecord(con, district, yearSchool, year, grade);
			}
			readDays(con, district, yearSchool, year);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the school's year record, first the one covering the grade, then any of the school;
	 * false when the school has none.
	 */
	private boolean readYearRecord(Connection con, String district, String school, String year, String grade)
			throws Exception {
		String sql = "SELECT clstart, clend, cldaybeginstime, cldayendstime, clminutes FROM calendar "
				+ "WHERE clyear = ? AND cldistrict = ? AND clschool = ? AND cltype = '10' ";
		String gradeTest = gradeTest(grade);
		// A record covering the grade wins; otherwise any record of the school. With several
		// records, the earliest clstart is taken.
		if (gradeTest != null && readRecord(con, sql + "AND " + gradeTest + " ORDER BY clstart", district, school, year)) {
			return true;
		}
		return readRecord(con, sql + "ORDER BY clstart", district, school, year);
	}

	private boolean readRecord(Connection con, String sql, String district, String school, String year)
			throws Exception {
		PreparedStatement ps = con.prepareStatement(sql);
		// Bound in the order of the WHERE: year, district, school.
		ps.setString(1, year);
		ps.setString(2, district);
		ps.setString(3, school);
		ResultSet rs = ps.executeQuery();
		boolean found = rs.next();
		if (found) {
			// The fields change only when a record is found, so a failed first try leaves nothing
			// behind.
			schoolStartDate = toDate(rs.getDate("clstart"));
			schoolEndDate = toDate(rs.getDate("clend"));
			schoolStartTime = text(rs.getString("cldaybeginstime"));
			schoolEndTime = text(rs.getString("cldayendstime"));
			instrMins = text(rs.getString("clminutes"));
		}
		rs.close();
		ps.close();
		return found;
	}

	/**
	 * Reads the days off and the make-up Saturdays of the school and of the district that start
	 * on or after the first day of the year.
	 */
	private void readDays(Connection con, String district, String school, String year) throws Exception {
		// Entries of the school and the district-wide ones (null, blank or '700') are merged into
		// one list.
		PreparedStatement ps = con.prepareStatement("SELECT cltype, clstart, clend FROM calendar "
				+ "WHERE clyear = ? AND cldistrict = ? AND cltype IN ('20','30','50','60') "
				+ "AND (clschool = ? OR clschool IS NULL OR btrim(clschool) IN ('', '700')) "
				+ "AND clstart IS NOT NULL AND clend IS NOT NULL");
		ps.setString(1, year);
		ps.setString(2, district);
		ps.setString(3, school);
		ResultSet rs = ps.executeQuery();
		while (rs.next()) {
			Date start = toDate(rs.getDate("clstart"));
			Date end = toDate(rs.getDate("clend"));
			// Entries starting before the first day of the year are dropped; with no start date,
			// all are kept.
			if (schoolStartDate != null && start.before(schoolStartDate)) {
				continue;
			}
			if (text(rs.getString("cltype")).equals("60")) {
				// Only the last day of a make-up entry counts as a taught Saturday.
				makeUpDays.addElement(end);
			} else {
				daysOff.addElement(new Date[] {start, end});
			}
		}
		rs.close();
		ps.close();
	}

	/** The first day of the school year; null when the school has no calendar. */
	public Date getSchoolStartDate() {
		return schoolStartDate;
	}

	/** The last day of the school year; null when the school has no calendar. */
	public Date getSchoolEndDate() {
		return schoolEndDate;
	}

	/** The first day of the school year in the given SimpleDateFormat pattern. */
	public String getSchoolStartDate(String format) {
		return new SimpleDateFormat(format).format(schoolStartDate);
	}

	/** The last day of the school year in the given SimpleDateFormat pattern. */
	public String getSchoolEndDate(String format) {
		return new SimpleDateFormat(format).format(schoolEndDate);
	}

	/** The time the school day begins, HH:MM; "" when not set. */
	public String getSchoolStartTime() {
		return schoolStartTime;
	}

	/** The time the school day ends, HH:MM; "" when not set. */
	public String getSchoolEndTime() {
		return schoolEndTime;
	}

	public String getSchoolStartHour() {
		return timePart(schoolStartTime, true);
	}

	public String getSchoolStartMinutes() {
		return timePart(schoolStartTime, false);
	}

	public String getSchoolEndHour() {
		return timePart(schoolEndTime, true);
	}

	public String getSchoolEndMinutes() {
		return timePart(schoolEndTime, false);
	}

	/** The minutes of instruction in a school day; "" when not set. */
	public String getInstrMins() {
		return instrMins;
	}

	/**
	 * Classifies a date given as MM/dd/yyyy: 1 when a day off of the calendar (types 20, 30, 50)
	 * covers it, else 2 for a Saturday that is not a make-up day (type 60 ending on it), 3 for a
	 * Sunday and 0 for a day school is held. A date that can't be read counts as 1.
	 */
	public int getInstructionalDay(String date) {
		Date day;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
			// Non-lenient, so "02/30/2024" fails and counts as a day off instead of rolling into
			// March.
			sdf.setLenient(false);
			day = sdf.parse(text(date));
		} catch (ParseException e) {
			return DAY_OFF;
		}
		// Days off are checked first and include both ends, so a make-up Saturday inside one is
		// still a day off.
		for (int i = 0; i < daysOff.size(); i++) {
			Date[] range = (Date[]) daysOff.elementAt(i);
			if (!day.before(range[0]) && !day.after(range[1])) {
				return DAY_OFF;
			}
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(day);
		int dow = cal.get(Calendar.DAY_OF_WEEK);
		if (dow == Calendar.SATURDAY) {
			// contains matches exact instants. This works because the parsed date and toDate both
			// give local midnight.
			return makeUpDays.contains(day) ? SCHOOL_DAY : SATURDAY;
		}
		if (dow == Calendar.SUNDAY) {
			return SUNDAY;
		}
		return SCHOOL_DAY;
	}

	/** The hour (before the colon) or the minutes (after it) of an HH:MM or HHMM time. */
	private static String timePart(String time, boolean hour) {
		int colon = time.indexOf(':');
		if (colon < 0) {
			// Without a colon, the first two characters are the hour: "0745" gives "07" and "45",
			// and "" gives "" for both.
			colon = Math.min(2, time.length());
			return hour ? time.substring(0, colon) : time.substring(colon);
		}
		return hour ? time.substring(0, colon) : time.substring(colon + 1);
	}

	/**
	 * The condition on the year record's grade flags for a grade: clgr<n> for grades 0 to 20,
	 * any of the pre-kindergarten flags for -1 or PK; null when the grade names no flag.
	 */
	private static String gradeTest(String grade) {
		String g = text(grade);
		if (g.equals("-1") || g.equalsIgnoreCase("PK")) {
			// Grade -1 or PK matches a record with any of the four pre-kindergarten flags.
			return "(clgrpk = 'Y' OR clgrpkse = 'Y' OR clgrpkinf = 'Y' OR clgrse = 'Y')";
		}
		try {
			int n = Integer.parseInt(g);
			// "05" parses to 5 and tests clgr5. Grades outside 0 to 20 give null, so the school's
			// record is taken regardless of grade.
			return (n >= 0 && n <= 20) ? "clgr" + n + " = 'Y'" : null;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** A plain java.util.Date at midnight of the day, so dates compare and match by day. */
	private static Date toDate(java.sql.Date d) {
		if (d == null) {
			return null;
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(d);
		// Time of day is cleared so start, end and parsed dates compare by day.
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return new Date(cal.getTimeInMillis());
	}

	private static String text(String s) {
		return s == null ? "" : s.trim();
	}
}

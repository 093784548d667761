package PamsCoreLib.atnd;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.secAdd;

/**
 * A student's days present in a school year: the school days the student was enrolled (weekdays
 * of the school's calendar year, type 10, up to today, less the holiday ranges of types 20, 30
 * and 50, from the entry date up to the day before the leave date) less the days absent (full
 * days plus half of the half days, as AttendanceByDay counts them, without the skipped codes).
 */
public class atDaysPresent {

	private String district = "";
	private String year = "";
	private double daysPresent = 0;
	private int schoolDays = 0;
	private float daysAbsent = 0;

	public atDaysPresent(Connection con, HashMap params, secAdd sa) {
		if (params != null) {
			district = AttendanceByDay.text(params.get("district"));
			year = AttendanceByDay.text(params.get("year"));
		}
	}

	/** Counts the days present of student sidno; skipCodes is a comma-separated list of code prefixes not counted as absences. */
	public void processStudent(Connection con, String year, String district, String school, String sidno, String skipCodes) {
		// Cleared first, so a failure below leaves 0 days present instead of the previous
		// student's figure.
		daysPresent = 0;
		schoolDays = 0;
		daysAbsent = 0;
		try {
			schoolDays = countSchoolDays(con, year, district, school, sidno);
			Vector skip = new Vector();
			// Codes are split on commas and trimmed, and empty ones are dropped: " A, ,B" gives A
			// and B. A null list skips nothing.
			StringTokenizer st = new StringTokenizer(skipCodes == null ? "" : skipCodes, ",");
			while (st.hasMoreTokens()) {
				String code = st.nextToken().trim();
				if (!code.equals("")) {
					skip.add(code);
				}
			}
			AttendanceByDay abd = new AttendanceByDay(con, district, school, year, sidno, null, null, skip);
			Vector sum = abd.getSummaryDataRows();
			// Summary index 2 holds full days and index 3 half days, and the float division keeps
			// halves. So 4 full and 3 half days give 5.5 absent, and 170 school days leave 164.5
			// present.
			daysAbsent = Integer.parseInt(sum.get(2).toString()) + Integer.parseInt(sum.get(3).toString()) / 2f;
			daysPresent = schoolDays - daysAbsent;
			// More absences than school days count as 0 present, never a negative number.
			if (daysPresent < 0) {
				daysPresent = 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public double getDaysPresent() {
		return daysPresent;
	}

	private int countSchoolDays(Connection con, String year, String district, String school, String sidno) throws Exception {
		java.sql.Date start = null;
		java.sql.Date end = null;
		Vector holidays = new Vector();
		PreparedStatement ps = con.prepareStatement("SELECT clstart, clend, cltype, clschool FROM calendar WHERE clyear = ? "
			+ "AND cldistrict = ? AND (clschool = ? OR clschool = '700' OR clschool = '' OR clschool IS NULL) "
			+ "AND cltype IN ('10', '20', '30', '50') ORDER BY clschool DESC, clstart");
		ps.setString(1, year);
		ps.setString(2, district);
		ps.setString(3, school);
		ResultSet rs = ps.executeQuery();
		while (rs.next()) {
			// A calendar row without both a start and an end is skipped.
			if (rs.getDate(1) == null || rs.getDate(2) == null) {
				continue;
			}
			String type = AttendanceByDay.text(rs.getString(3));
			if (type.equals("10")) {
				// The first type-10 row sets the year, and a row of the student's own school
				// replaces it, so the school's own calendar wins over 700 or a blank school. The
				// holiday rows of all of them are combined.
				if (start == null || school.equals(AttendanceByDay.text(rs.getString(4)))) {
					start = rs.getDate(1);
					end = rs.getDate(2);
				}
			} else {
				holidays.add(new java.sql.Date[] { rs.getDate(1), rs.getDate(2) });
			}
		}
		rs.close();
		ps.close();
		// With no type-10 row there are no school days.
		if (start == null) {
			return 0;
		}
		java.sql.Date entered = null;
		java.sql.Date left = null;
		ps = con.prepareStatement("SELECT stedate, stldate FROM stu0001 WHERE stsidno = ? AND stdistrict = ? AND styear = ?");
		ps.setString(1, sidno);
		ps.setString(2, district);
		ps.setString(3, year);
		rs = ps.executeQuery();
		// A student not found has no entry or leave date, so every school day counts as enrolled.
		if (rs.next()) {
			entered = rs.getDate(1);
			left = rs.getDate(2);
		}
		rs.close();
		ps.close();

		Calendar day = Calendar.getInstance();
		day.setTime(start);
		Calendar today = Calendar.getInstance();
		int days = 0;
		// Counting stops at the calendar end or at the current moment, whichever comes first.
		while (!day.getTime().after(end) && !day.after(today)) {
			// Rebuilt from the date text so the comparisons below are by day, not by time of day.
			java.sql.Date d = java.sql.Date.valueOf(new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
			int dow = day.get(Calendar.DAY_OF_WEEK);
			// The entry day counts as enrolled; the leave day does not.
			boolean enrolled = (entered == null || !d.before(entered)) && (left == null || d.before(left));
			if (dow != Calendar.SATURDAY && dow != Calendar.SUNDAY && enrolled && !isHoliday(d, holidays)) {
				days++;
			}
			day.add(Calendar.DATE, 1);
		}
		return days;
	}

	private static boolean isHoliday(java.sql.Date d, Vector holidays) {
		for (int i = 0; i < holidays.size(); i++) {
			java.sql.Date[] range = (java.sql.Date[]) holidays.get(i);
			// A holiday range includes both its first and its last day.
			if (!d.before(range[0]) && !d.after(range[1])) {
				return true;
			}
		}
		return false;
	}
}

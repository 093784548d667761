package PamsCoreLib.grades;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.GregorianCalendar;

/**
 * Finds the gradebook marking period a date falls in, from a school's grading periods (SWITCHES
 * record type 03: the schedule type and the from and thru dates of up to eight periods, by grade
 * range). The code is the gradebook's: record type (P), period, semester and GPNY, e.g. "P212";
 * the n-th grading period of a schedule type has the n-th code of that type.
 */
public class grMarkingPeriod
{
	/** Period codes by schedule type (4x4, six weeks, 4.5 weeks, nine weeks), as the gradebook lists them. */
	private static final String[] CODES_4 = { "P111", "P222", "P333", "P444" };
	/**
	 * The n-th grading period of a schedule type takes the n-th code of its array, so the order
	 * here must follow the period order.
	 */
	private static final String[] CODES_6 = { "P111", "P212", "P313", "P424", "P525", "P626" };
	private static final String[] CODES_8 = { "P111", "P212", "P323", "P424", "P535", "P636", "P747", "P848" };
	private static final String[] CODES_9 = { "P111", "P212", "P424", "P525" };

	private Connection con;
	private String year;
	private String district;
	private String school;

	public grMarkingPeriod(Connection con, String year, String district, String school)
	{
		this.con = con;
		this.year = year;
		this.district = district;
		this.school = school;
	}

	/** The codes of a schedule type ("4", "6", "8" or "9"; six weeks when unknown). */
	public static String[] getCodes(String scheduleType)
	{
		if (scheduleType != null && scheduleType.startsWith("4"))
			return CODES_4;
		if (scheduleType != null && scheduleType.startsWith("8"))
			return CODES_8;
		if (scheduleType != null && scheduleType.startsWith("9"))
			return CODES_9;
		return CODES_6;
	}

	/**
	 * The code of the marking period the date falls in for the grade, or "" when the school has no
	 * grading period holding it. The section is not needed to find it.
	 */
	public String getMP(GregorianCalendar date, String grade, String section)
	{
		// Null when no grading period row covers the grade, or when the query failed.
		String[] row = readPeriods(grade);
		if (row == null)
			return "";
		int n = periodIndex(row, date);
		String[] codes = getCodes(row[0]);
		// A period index past the type's codes gives "". For example, period 5 on a 4x4 schedule
		// has no code.
		return (n < 0 || n >= codes.length) ? "" : codes[n];
	}

	/** The semester (1 to 4) the date falls in for the grade, or 0 when it is in no grading period. */
	public int getSemester(GregorianCalendar date, String grade)
	{
		String code = getMP(date, grade, "");
		// The third character is the semester, e.g. "P212" gives 1; the empty code gives 0.
		return code.length() < 3 ? 0 : Character.digit(code.charAt(2), 10);
	}

	/** Index of the grading period holding the date, from row = {type, from1, thru1, ... from8, thru8}. */
	private static int periodIndex(String[] row, GregorianCalendar date)
	{
		// Both sides are yyyy-mm-dd strings from Date.toString, so string order is date order. The
		// date is taken in the JVM's default time zone.
		Date day = new Date(date.getTimeInMillis());
		String d = day.toString();
		for (int i = 0; i < 8; i++)
		{
			String from = row[1 + 2 * i];
			String thru = row[2 + 2 * i];
			// A period with either date unset is not scheduled and never matches.
			if (from == null || thru == null)
				continue;
			// Both ends are inclusive, and the first matching period wins when periods overlap.
			if (d.compareTo(from) >= 0 && d.compareTo(thru) <= 0)
				return i;
		}
		return -1;
	}

	private String[] readPeriods(String grade)
	{
		String[] row = null;
		StringBuffer sql = new StringBuffer("SELECT swgpschedtype");
		for (int i = 1; i <= 8; i++)
			sql.append(", swgp" + i + "fromdate, swgp" + i + "thrudate");
		sql.append(" FROM switches WHERE swrectype = '03' AND swyear = ? AND swdistrict = ? AND swschool = ?"
				+ " AND to_number(swgpgdfrom,'00') <= to_number(?,'00') AND to_number(swgpgdthru,'00') >= to_number(?,'00')");
		try
		{
			PreparedStatement ps = con.prepareStatement(sql.toString());
			ps.setString(1, year);
			ps.setString(2, district);
			ps.setString(3, school);
			ps.setString(4, grade);
			ps.setString(5, grade);
			ResultSet rs = ps.executeQuery();
			// When several rows cover the grade, the last one read is kept.
			while (rs.next())
			{
				row = new String[17];
				// A null schedule type becomes "", which getCodes treats as six weeks.
				row[0] = rs.getString(1) == null ? "" : rs.getString(1).trim();
				for (int i = 1; i <= 16; i++)
				{
					Date dt = rs.getDate(i + 1);
					row[i] = (dt == null) ? null : dt.toString();
				}
			}
			rs.close();
			ps.close();
		}
		catch (SQLException e)
		{
			// The error is only printed; row stays null, so getMP answers "".
			System.out.println("grMarkingPeriod: " + e.getMessage());
		}
		return row;
	}
}

package PamsCoreLib.transcripts;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Vector;

import PamsCoreLib.grades.grQualityPoint;
import PamsCoreLib.sched.scCourseRecord;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.secAdd;

/**
 * Builds a student's transcript: one row per course and school year from the transcript records
 * (TRANSCPT: semester records S1 to S4, final records F1 to F4 and summer or recovery records of
 * other types), and, with "current" set, from the current year's grades (GRADES, types S and F).
 * A row holds, by position (COLUMNS): the final record's type and period, the course group, the
 * course, the first semester's points, mark, year and replaced flag, the same of the second
 * semester and of the final, the units pursued and earned, "*" for an honors (weighted) course,
 * the final's type and period again, "D" for a course of one record (no semesters), the state
 * course code, the remark, an error code (left blank here), the record numbers of the three
 * records, the course (scCourseRecord) and the grade level. A course earns its units with a passing final (A to D, P), or half of
 * them with each passing semester when it has no final.
 * <p>
 * Parameters: district, sidno, current (Boolean), year (the current year, for "current").
 */
public class trTranscriptWorkstationLogic
{
	public static final String[] COLUMNS = { "RECTYPE", "GROUP", "COURSE", "S1POINTS", "S1MARK", "S1YEAR", "S1REPLACED",
			"S2POINTS", "S2MARK", "S2YEAR", "S2REPLACED", "FPOINTS", "FMARK", "FYEAR", "FREPLACED", "CUP", "CUE", "HONORS",
			"FINALTYPE", "SINGLE", "STATECODE", "REMARK", "ERROR", "S1RECNUM", "S2RECNUM", "FRECNUM", "COURSERECORD",
			"GRADE" };

	private static String t(String s)
	{
		// Null becomes "" so callers can test length and compare without null checks.
		return s == null ? "" : s.trim();
	}

	/** True for a mark that passes: A to D or P (a plus or minus does not matter). */
	public static boolean passing(String mark)
	{
		String m = t(mark).toUpperCase();
		// Only the first letter counts: "B+" and "d-" pass, while "F", "I" and "" do not.
		return m.length() > 0 && "ABCDP".indexOf(m.charAt(0)) > -1;
	}

	public static PamsData getData(Connection con, HashMap map, secAdd sa)
	{
		Vector rows = new Vector();
		String district = map.get("district") == null ? "" : map.get("district").toString().trim();
		String sidno = map.get("sidno") == null ? "" : map.get("sidno").toString().trim();
		try
		{
			// Rows are keyed by year and course and keep insertion order, so they come out by
			// school year, then course. A current-year grade of a course already on the transcript
			// joins that course's row.
			LinkedHashMap courses = new LinkedHashMap();
			PreparedStatement ps = con.prepareStatement("SELECT recnum, trschyear, trgrade, trcorlocal, trcorcode, trrectype,"
					+ " trrecperiod, trtotgp, trmark, trremark FROM transcpt WHERE trdistrict = ? AND trsidno = ?"
					+ " ORDER BY trschyear, trcorlocal, trrectype, trrecperiod");
			ps.setString(1, district);
			ps.setString(2, sidno);
			ResultSet rs = ps.executeQuery();
			while (rs.next())
				add(courses, t(rs.getString(1)), t(rs.getString(2)), t(rs.getString(3)), t(rs.getString(4)),
						t(rs.getString(5)), t(rs.getString(6)), t(rs.getString(7)), t(rs.getString(8)), t(rs.getString(9)),
						t(rs.getString(10)));
			rs.close();
			ps.close();
			// Only a Boolean true adds the current grades; a missing value or the string "true"
			// leaves them out.
			if (Boolean.TRUE.equals(map.get("current")))
			{
				ps = con.prepareStatement("SELECT recnum, grschyear, grgrade, grcorlocal, grrectype, grrecperiod, grtotgp, grmark"
						+ " FROM grades WHERE grdistrict = ? AND grsidno = ? AND grschyear = ? AND grrectype IN ('S','F')"
						+ " ORDER BY grcorlocal, grrectype, grrecperiod");
				ps.setString(1, district);
				ps.setString(2, sidno);
				ps.setString(3, map.get("year") == null ? "" : map.get("year").toString().trim());
				rs = ps.executeQuery();
				while (rs.next())
					add(courses, "G" + t(rs.getString(1)), t(rs.getString(2)), t(rs.getString(3)), t(rs.getString(4)), "",
							t(rs.getString(5)), t(rs.getString(6)), t(rs.getString(7)), t(rs.getString(8)), "");
				rs.close();
				ps.close();
			}
			for (java.util.Iterator it = courses.values().iterator(); it.hasNext();)
			{
				Object[] rec = (Object[])it.next();
				finish(con, district, rec);
				rows.add(new Vector(Arrays.asList(rec)));
			}
		}
		catch (SQLException e)
		{
			// A SQL failure is only printed, and the rows finished so far are still returned.
			System.out.println("trTranscriptWorkstationLogic: " + e.getMessage());
		}
		return new PamsData(new Vector(Arrays.asList(COLUMNS)), rows);
	}

	private static void add(LinkedHashMap courses, String recnum, String year, String grade, String course, String code,
			String type, String period, String points, String mark, String remark)
	{
		// Records of one course in one year share a row. A later record for the same slot
		// overwrites the earlier one, so S1 and S3 both land in the first semester columns.
		String key = year + "|" + course;
		Object[] rec = (Object[])courses.get(key);
		if (rec == null)
		{
			rec = new Object[COLUMNS.length];
			Arrays.fill(rec, "");
			// The replaced flags start as "false", and nothing here sets them otherwise.
			rec[6] = rec[10] = rec[14] = "false";
			rec[2] = course;
			rec[20] = code;
			rec[27] = grade;
			courses.put(key, rec);
		}
		// Only a non-empty code or remark replaces the one already held.
		if (code.length() > 0)
			rec[20] = code;
		if (remark.length() > 0)
			rec[21] = remark;
		int slot;
		// Periods 1 and 3 fill the first semester columns, and any other period fills the second.
		// Every type but S fills the final columns.
		if (type.equals("S"))
			slot = (period.equals("1") || period.equals("3")) ? 3 : 7;
		else
		{
			slot = 11;
			// With several non-S records in one year, the last in query order wins, e.g. F2 over
			// F1.
			rec[0] = type + period;
			rec[18] = type + period;
		}
		rec[slot] = points;
		rec[slot + 1] = mark;
		rec[slot + 2] = year;
		// Each slot's record number goes in its own column: slot 3 to 23, 7 to 24, 11 to 25.
		rec[slot == 3 ? 23 : slot == 7 ? 24 : 25] = recnum;
	}

	/** Fills the course's group, units, honors flag and state code from COURSES. */
	private static void finish(Connection con, String district, Object[] rec) throws SQLException
	{
		scCourseRecord course = new scCourseRecord();
		course.setDistrict(district);
		course.setLocalName(rec[2].toString());
		course.setCourseCode(rec[20].toString());
		int grade = 0;
		try
		{
			// A blank or non-numeric grade stays 0, so only rows with cogdfrom 0 or null match it.
			grade = Integer.parseInt(rec[27].toString());
		}
		catch (NumberFormatException e)
		{
		}
		course.setGrade(grade);
		PreparedStatement ps = con.prepareStatement("SELECT cogroup, cocredit, cocomm, cocorcode FROM courses"
				+ " WHERE cocorlocal = ? AND (cogdfrom = ? OR cogdfrom IS NULL) AND (codistrict = ? OR codistrict IS NULL"
				+ " OR codistrict = '') ORDER BY cogdfrom, codistrict DESC");
		ps.setString(1, rec[2].toString());
		ps.setInt(2, grade);
		ps.setString(3, district);
		ResultSet rs = ps.executeQuery();
		// Only the first matching course row is used. With none, the group, credit and comments
		// stay as the new record gives them.
		if (rs.next())
		{
			course.setGroup(t(rs.getString(1)));
			course.setCredit(t(rs.getString(2)));
			course.setComments(t(rs.getString(3)));
			// A state code from the transcript wins over the course's own.
			if (rec[20].toString().length() == 0)
				course.setCourseCode(t(rs.getString(4)));
		}
		rs.close();
		ps.close();
		rec[1] = t(course.getGroup());
		rec[20] = t(course.getCourseCode());
		rec[17] = grQualityPoint.isWeighted(course.getComments()) ? "*" : "";
		float credit = 0;
		try
		{
			// A blank or unreadable credit gives 0 units pursued and 0 earned.
			credit = Float.parseFloat(t(course.getCredit()));
		}
		catch (NumberFormatException e)
		{
		}
		// "Single" means neither semester has a mark.
		boolean single = rec[4].toString().length() == 0 && rec[8].toString().length() == 0;
		rec[19] = single ? "D" : "";
		rec[15] = String.valueOf(credit);
		rec[16] = String.valueOf(earned(credit, rec[4].toString(), rec[8].toString(), rec[12].toString()));
		rec[26] = course;
	}

	/** Units earned: all of them with a passing final, else half with each passing semester. */
	public static float earned(float credit, String s1, String s2, String fin)
	{
		// A final, when present, decides alone: a failing final earns 0 even with passing
		// semesters. Without one, credit 1.0 with S1 "A" and S2 "F" earns 0.5.
		if (t(fin).length() > 0)
			return passing(fin) ? credit : 0f;
		float e = 0;
		if (passing(s1))
			e += credit / 2;
		if (passing(s2))
			e += credit / 2;
		return e;
	}
}

package PamsCoreLib.grades;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.secAdd;

/**
 * A student's current recorded grades for a school year (GRADES), one row per course: class
 * period, course, teacher and the marks of the grading periods (P1 to P8), exams (E1 to E4),
 * semesters (S1 to S4) and finals (F1, F2). Parameters: recnum (the student's STU0001 record) and
 * year; the name, sidno, grade and school of the student come back in the map too (NAME, SIDNO,
 * GRADE, SCHOOL), for the report's heading.
 */
public class grCurrentGradesLogic
{
	/**
	 * These are the same mark codes as grJasperReportCard. MARKS[i] goes to row index 3 + i.
	 */
	private static final String[] MARKS = grJasperReportCard.MARKS;

	public static Vector getHeader()
	{
		Vector h = new Vector();
		h.add("CLASS_PERIOD");
		h.add("COURSE");
		h.add("TEACHER");
		for (int i = 0; i < MARKS.length; i++)
			h.add(MARKS[i]);
		return h;
	}

	/**
	 * NAME, SIDNO, GRADE and SCHOOL are written into param only when the student record is found.
	 */
	public static PamsData getGradesForStudent(Connection con, HashMap param, secAdd sa)
	{
		Vector rows = new Vector();
		String year = param.get("year") == null ? "" : param.get("year").toString().trim();
		try
		{
			// A missing or non-numeric recnum throws. It is caught below, and the result is a
			// header with no rows.
			int recnum = Integer.parseInt(param.get("recnum").toString().trim());
			PreparedStatement ps = con.prepareStatement("SELECT stdistrict, stschool, stsidno, stlname, stfname, stmidname, stgrade"
					+ " FROM stu0001 WHERE recnum = ?");
			ps.setInt(1, recnum);
			ResultSet rs = ps.executeQuery();
			String district = null, school = null, sidno = null;
			if (rs.next())
			{
				district = rs.getString(1).trim();
				school = rs.getString(2).trim();
				sidno = rs.getString(3).trim();
				param.put("NAME", (trim(rs.getString(4)) + ", " + trim(rs.getString(5)) + " " + trim(rs.getString(6))).trim());
				param.put("SIDNO", sidno);
				param.put("GRADE", trim(rs.getString(7)));
				param.put("SCHOOL", school);
			}
			rs.close();
			ps.close();
			// When no student matches the recnum, the rows stay empty.
			if (sidno != null)
			{
				ps = con.prepareStatement("SELECT grperiod, grcorlocal, grteacher, grrectype, grrecperiod, grtotgp, grmark"
						+ " FROM grades WHERE grdistrict = ? AND grschyear = ? AND grsidno = ? ORDER BY grperiod, grcorlocal");
				ps.setString(1, district);
				ps.setString(2, year);
				ps.setString(3, sidno);
				rs = ps.executeQuery();
				LinkedHashMap courses = new LinkedHashMap();
				while (rs.next())
				{
					// There is one row per class period and course. The teacher is taken from the
					// first record of that pair.
					String key = trim(rs.getString(1)) + "|" + trim(rs.getString(2));
					Vector row = (Vector)courses.get(key);
					if (row == null)
					{
						row = new Vector();
						row.add(trim(rs.getString(1)));
						row.add(trim(rs.getString(2)));
						row.add(trim(rs.getString(3)));
						for (int i = 0; i < MARKS.length; i++)
							row.add("");
						courses.put(key, row);
					}
					// The key is the record type followed by the period, e.g. "S" and "1" give
					// "S1". Codes not in MARKS are ignored, and a later duplicate overwrites an
					// earlier one.
					String mark = trim(rs.getString(4)) + trim(rs.getString(5));
					for (int i = 0; i < MARKS.length; i++)
						if (MARKS[i].equals(mark))
							row.set(3 + i, (trim(rs.getString(6)) + " " + trim(rs.getString(7))).trim());
				}
				rs.close();
				ps.close();
				rows.addAll(courses.values());
			}
		}
		catch (Exception e)
		{
			// Rows are added only after the loop finishes, so any failure returns the header with
			// no rows.
			System.out.println("grCurrentGradesLogic: " + e.getMessage());
		}
		return new PamsData(getHeader(), rows);
	}

	private static String trim(String s)
	{
		return s == null ? "" : s.trim();
	}
}

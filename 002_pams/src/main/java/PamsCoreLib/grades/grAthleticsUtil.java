/*
 * Builds the athletic eligibility table. One filtered student query runs first, then for each
 * student two transcript-credit sums and two STUGPA lookups, one set for the previous and one for
 * the current school year, fill a 13-column row. Each setParameters call replaces the data. A
 * database error is only printed, leaving the rows built before it.
 */
package PamsCoreLib.grades;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Vector;

import PamsCoreLib.stumaster.stStudentRecord;

/**
 * The athletic eligibility list: the active students of a school in a grade range (optionally one
 * gender, ethnic code or sport), each with what the eligibility rules look at: age on the as-of
 * date and whether the student is 19 or older on September 1 of the school year, the Carnegie units
 * earned and the GPA of the previous school year (TRANSCPT finals with COURSES credits, STUGPA),
 * whether the student is enrolled (no leave code) and the entry date, then the units attempted the
 * previous year and the current year's GPA so far.
 */
public class grAthleticsUtil
{
	/**
	 * HEADERS and TIPS are parallel, and setParameters adds row cells in this same order.
	 */
	private static final String[] HEADERS = { "SIDNO", "STUDENT NAME", "GD", "SEX", "ETH", "AGE", "19 BY 9/1",
			"CUE", "GPA", "ENROLLED", "ENTRY", "CUP", "CUR GPA" };
	private static final String[] TIPS = { "Student id number", "Student name (click for the student's summary)",
			"Grade level", "Gender", "Ethnic code", "Age on the as-of date", "19 or older on September 1 of the school year",
			"Carnegie units earned the previous school year", "GPA of the previous school year",
			"Enrolled (no leave code)", "Entry date", "Carnegie units attempted the previous school year",
			"Current year cumulative GPA" };

	/**
	 * The second cell of each row is the stStudentRecord object itself, not a string.
	 */
	private Vector data = new Vector();

	public Vector getHeaderVector()
	{
		Vector h = new Vector();
		for (int i = 0; i < HEADERS.length; i++)
			h.add(HEADERS[i]);
		return h;
	}

	public String[] getHeaderTooltips()
	{
		// A copy, so callers cannot change the shared array.
		return TIPS.clone();
	}

	public Vector getDataVector()
	{
		return data;
	}

	private static String p(HashMap param, String key)
	{
		Object v = param.get(key);
		return v == null ? "" : v.toString().trim();
	}

	/** The school year before "yyYY", e.g. "1415" for "1516". */
	static String previousYear(String year)
	{
		try
		{
			// Each two-digit half steps back with wraparound, e.g. "1516" gives "1415" and "0001"
			// gives "9900". Short or non-numeric text is returned unchanged.
			int a = Integer.parseInt(year.substring(0, 2));
			int b = Integer.parseInt(year.substring(2, 4));
			return String.format("%02d%02d", (a + 99) % 100, (b + 99) % 100);
		}
		catch (Exception e)
		{
			return year;
		}
	}

	/** Loads the list for the parameters: district, school, year, gradeFrom, gradeThru, gender, ethnic, asofDateSetup, selectedSport. */
	public void setParameters(Connection con, HashMap param)
	{
		data = new Vector();
		String district = p(param, "district");
		String school = p(param, "school");
		String year = p(param, "year");
		String lastYear = previousYear(year);
		StringBuffer sql = new StringBuffer("SELECT * FROM stu0001 WHERE stdistrict = ? AND stschool = ? AND styear = ?"
				+ " AND to_number(stgrade,'99') >= to_number(?,'99') AND to_number(stgrade,'99') <= to_number(?,'99')");
		Vector args = new Vector();
		args.add(district);
		args.add(school);
		args.add(year);
		// The blank defaults 0 and 99 take in every two-digit grade.
		args.add(p(param, "gradeFrom").length() == 0 ? "0" : p(param, "gradeFrom"));
		args.add(p(param, "gradeThru").length() == 0 ? "99" : p(param, "gradeThru"));
		String gender = p(param, "gender");
		if (gender.length() > 0 && !gender.equalsIgnoreCase("ALL"))
		{
			sql.append(" AND stgender = ?");
			// Only the parameter's first character is compared with stgender.
			args.add(gender.substring(0, 1));
		}
		String ethnic = p(param, "ethnic");
		if (ethnic.length() > 0 && !ethnic.equalsIgnoreCase("ALL"))
		{
			sql.append(" AND stethnic = ?");
			// Only the text before the first space is bound, e.g. "3 abc" binds "3"; the same
			// applies to the sport.
			args.add(ethnic.split(" ")[0]);
		}
		String sport = p(param, "selectedSport");
		if (sport.length() > 0 && !sport.equalsIgnoreCase("ALL"))
		{
			// A student matches if the sport is in any of the eight sport columns.
			sql.append(" AND ? IN (stsport0, stsport1, stsport2, stsport3, stsport4, stsport5, stsport6, stsport7)");
			args.add(sport.split(" ")[0]);
		}
		sql.append(" ORDER BY stlname, stfname");
		Calendar asOf = Calendar.getInstance();
		try
		{
			// A missing or unparsable as-of date leaves today's date.
			asOf.setTime(new SimpleDateFormat("MM/dd/yyyy").parse(p(param, "asofDateSetup")));
		}
		catch (Exception e)
		{
		}
		Calendar sept1 = Calendar.getInstance();
		try
		{
			// The September 1 falls in 2000 plus the first two year digits, e.g. "1516" gives
			// September 1, 2015; for an unusable year the as-of year is used instead.
			sept1.set(2000 + Integer.parseInt(year.substring(0, 2)), Calendar.SEPTEMBER, 1);
		}
		catch (Exception e)
		{
			sept1.set(asOf.get(Calendar.YEAR), Calendar.SEPTEMBER, 1);
		}
		try
		{
			PreparedStatement ps = con.prepareStatement(sql.toString());
			for (int i = 0; i < args.size(); i++)
				ps.setString(i + 1, (String)args.get(i));
			ResultSet rs = ps.executeQuery();
			while (rs.next())
			{
				stStudentRecord stu = new stStudentRecord(rs);
				String sidno = stu.getSidno();
				Calendar birth = null;
				if (rs.getDate("stbirthdate") != null)
				{
					birth = Calendar.getInstance();
					birth.setTime(rs.getDate("stbirthdate"));
				}
				// {earned, attempted} for the previous year, computed with one extra query per
				// student.
				float[] units = units(con, district, lastYear, sidno);
				Vector row = new Vector();
				row.add(sidno);
				row.add(stu);
				row.add(stu.getGrade());
				row.add(stu.getGender());
				row.add(stu.getEthnic());
				row.add(birth == null ? "" : String.valueOf(age(birth, asOf)));
				// Age counted on September 1, with YES at 19 or older; a student without a birth
				// date gets blank age cells.
				row.add(birth == null ? "" : (age(birth, sept1) >= 19 ? "YES" : "NO"));
				row.add(String.valueOf(units[0]));
				row.add(gpa(con, district, lastYear, sidno));
				row.add(stu.getLeaveCode().length() == 0 ? "YES" : "NO");
				// Keeps at most the first five characters of the entry date.
				row.add(stu.getEntryDate().length() >= 5 ? stu.getEntryDate().substring(0, 5) : stu.getEntryDate());
				row.add(String.valueOf(units[1]));
				row.add(gpa(con, district, year, sidno));
				data.add(row);
			}
			rs.close();
			ps.close();
		}
		catch (SQLException e)
		{
			System.out.println("grAthleticsUtil: " + e.getMessage());
		}
	}

	/** Whole years from birth to the day. */
	static int age(Calendar birth, Calendar day)
	{
		int age = day.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
		// Subtracts one when the birthday has not come yet that year, e.g. born September 2, 2000
		// and measured on September 1, 2019 gives 18.
		if (day.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
				|| (day.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
						&& day.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)))
			age--;
		return age;
	}

	/** {units earned, units attempted} of a student's final transcript records of a year. */
	private static float[] units(Connection con, String district, String year, String sidno) throws SQLException
	{
		float[] u = { 0f, 0f };
		PreparedStatement ps = con.prepareStatement("SELECT t.trmark, c.cocredit FROM transcpt t JOIN courses c"
				+ " ON c.cocorlocal = t.trcorlocal AND c.cogdfrom = to_number(t.trgrade,'99')"
				+ " WHERE t.trdistrict = ? AND t.trschyear = ? AND t.trsidno = ? AND t.trrectype = 'F'");
		ps.setString(1, district);
		ps.setString(2, year);
		ps.setString(3, sidno);
		ResultSet rs = ps.executeQuery();
		while (rs.next())
		{
			float credit = 0f;
			try
			{
				// A null or non-numeric credit counts as 0, since any exception is swallowed.
				credit = Float.parseFloat(rs.getString(2).trim());
			}
			catch (Exception e)
			{
			}
			String mark = rs.getString(1) == null ? "" : rs.getString(1).trim().toUpperCase();
			u[1] += credit;
			// Every final adds to attempted; only marks beginning with A, B, C, D or P add to
			// earned, e.g. an F counts only as attempted.
			if (mark.length() > 0 && "ABCDP".indexOf(mark.charAt(0)) > -1)
				u[0] += credit;
		}
		rs.close();
		ps.close();
		return u;
	}

	private static String gpa(Connection con, String district, String year, String sidno) throws SQLException
	{
		// "0" when the student has no STUGPA row for the year or its value is null.
		String gpa = "0";
		PreparedStatement ps = con.prepareStatement("SELECT gpgpaalpcf FROM stugpa WHERE gpdistrict = ? AND gpyear = ? AND gpsidno = ?");
		ps.setString(1, district);
		ps.setString(2, year);
		ps.setString(3, sidno);
		ResultSet rs = ps.executeQuery();
		if (rs.next() && rs.getString(1) != null)
			gpa = rs.getString(1).trim();
		rs.close();
		ps.close();
		return gpa;
	}
}

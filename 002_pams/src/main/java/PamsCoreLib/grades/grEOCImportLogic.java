package PamsCoreLib.grades;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Vector;

import PamsCoreLib.misc.PCLDataLink;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.secAdd;

/**
 * Imports the rows of a state end-of-course score file (comma separated, with a header line) into
 * the TEST records (type 11) of the students. Columns are found by their headings: the student's
 * local id (a heading holding LASID, LOCAL ID or STUDENT ID), STATE ID, DISTRICT, SCHOOL, GRADE,
 * the test's state course code (COURSE CODE or TEST CODE), SCALE SCORE and ACHIEVEMENT LEVEL.
 * The scale score is converted to a district score and grade by the district's EOC scales; when
 * the gradebook is not skipped, that score is also posted on the student's "EOC" assignment of the
 * section of the course, if the teacher has one.
 */
public class grEOCImportLogic
{
	/** The district numbers of the sponsor table. */
	public static Vector getDistricts(PCLDataLink dlink, secAdd sa)
	{
		Vector v = new Vector();
		try
		{
			ResultSet rs = dlink.getConnection().createStatement().executeQuery(
					"SELECT DISTINCT spdistrict FROM sponsor WHERE spdistrict IS NOT NULL ORDER BY spdistrict");
			while (rs.next())
				v.add(rs.getString(1).trim());
			rs.close();
		}
		catch (SQLException e)
		{
			System.out.println("grEOCImportLogic.getDistricts: " + e.getMessage());
		}
		return v;
	}

	/** first, then count calendar years starting back years before this one. */
	public static Vector getYears(String first, int back, int count)
	{
		// E.g. back 2 and count 3 give first, then the current year minus 2, minus 1, and the
		// current year.
		Vector v = new Vector();
		if (first != null)
			v.add(first);
		int year = Calendar.getInstance().get(Calendar.YEAR) - back;
		for (int i = 0; i < count; i++)
			v.add(String.valueOf(year + i));
		return v;
	}

	private static String p(HashMap map, String key)
	{
		Object v = map.get(key);
		return v == null ? "" : v.toString().trim();
	}

	private static int column(String[] header, String[] names)
	{
		// Names are tried in priority order, each as a case-sensitive substring of any heading. So
		// "COURSE CODE" wins over a plain "COURSE" heading, and the first heading containing the
		// name is used.
		for (int n = 0; n < names.length; n++)
			for (int i = 0; i < header.length; i++)
				if (header[i] != null && header[i].indexOf(names[n]) > -1)
					return i;
		return -1;
	}

	private static String field(String[] values, int i)
	{
		// A column that was not found, or a short line, gives "" instead of throwing.
		return (i < 0 || i >= values.length || values[i] == null) ? "" : values[i].trim();
	}

	private static void error(HashMap map, int row, String message)
	{
		// When errorPD is missing or not a PamsData, the message is printed instead.
		try
		{
			((PamsData)map.get("errorPD")).addRow(new Vector(Arrays.asList(new String[] { String.valueOf(row), message })));
		}
		catch (Exception e)
		{
			System.out.println("grEOCImportLogic row " + row + ": " + message);
		}
	}

	/**
	 * Imports one line. Returns 0 on an error (told in errorPD), else 10 when the TEST record was
	 * created or 1 when it was updated, plus 1 when the gradebook was posted too.
	 */
	public static int processRecord(Connection con, HashMap map, secAdd sa, int row, String line, String[] header,
			HashMap stateCourses)
	{
		// The limit of -1 keeps trailing empty fields, so a line ending in blanks still lines up
		// with the header.
		String[] values = line.split(",", -1);
		String sidno = field(values, column(header, new String[] { "LASID", "LOCAL ID", "STUDENT ID" }));
		String stateId = field(values, column(header, new String[] { "STATE ID" }));
		String district = field(values, column(header, new String[] { "DISTRICT" }));
		String school = field(values, column(header, new String[] { "SCHOOL", "SITE" }));
		String grade = field(values, column(header, new String[] { "GRADE" }));
		String code = field(values, column(header, new String[] { "COURSE CODE", "TEST CODE", "COURSE" }));
		String scale = field(values, column(header, new String[] { "SCALE SCORE", "SCALE" }));
		String level = field(values, column(header, new String[] { "ACHIEVEMENT LEVEL", "LEVEL" }));
		// The district comes from the file when the file has one, else from the testdistrict
		// parameter.
		if (district.length() == 0)
			district = p(map, "testdistrict");
		if (sidno.length() == 0)
		{
			error(map, row, "No student id.");
			return 0;
		}
		// The course name is looked up by state code. Without a match, the code itself is used.
		String course = (stateCourses != null && stateCourses.get(code) != null) ? stateCourses.get(code).toString() : code;
		String year = p(map, "testyear");
		String month = p(map, "testmonth");
		String[] converted = null;
		try
		{
			// A scale score that is not a whole number, including an empty one, gets no
			// conversion. Score and letter then stay empty.
			converted = grEOCScalesLogic.convert(con, year, district, code, Integer.parseInt(scale));
		}
		catch (NumberFormatException e)
		{
			converted = null;
		}
		String score = converted == null ? "" : converted[0];
		String letter = converted == null ? "" : converted[1];
		int result;
		try
		{
			// The TEST record is keyed by student, type 11, year, month and state code. It is
			// updated when it exists and inserted only otherwise, so importing the same file again
			// updates rather than duplicates. The update leaves the district and state id as they
			// were.
			PreparedStatement ps = con.prepareStatement("UPDATE test SET tseocscalescore = ?, tseocachievement = ?,"
					+ " tseocscore = ?, tseocgrade = ?, tseoccoursename = ?, tstestgrade = ?, tstestschool = ?"
					+ " WHERE tssidno = ? AND tstesttype = '11' AND tstestyear = ? AND tstestmonth = ? AND tseocstatecode = ?");
			ps.setString(1, scale);
			ps.setString(2, level);
			ps.setString(3, score);
			ps.setString(4, letter);
			ps.setString(5, course);
			ps.setString(6, grade);
			ps.setString(7, school);
			ps.setString(8, sidno);
			ps.setString(9, year);
			ps.setString(10, month);
			ps.setString(11, code);
			int n = ps.executeUpdate();
			ps.close();
			if (n > 0)
				result = 1;
			else
			{
				ps = con.prepareStatement("INSERT INTO test (tssidno, tsdistrict, tsschool, tstestdistrict, tstestschool,"
						+ " tstesttype, tstestyear, tstestmonth, tstestgrade, tseocstatecode, tseoccoursename, tseocscalescore,"
						+ " tseocachievement, tseocscore, tseocgrade, tsstateid) VALUES (?,?,?,?,?,'11',?,?,?,?,?,?,?,?,?,?)");
				ps.setString(1, sidno);
				ps.setString(2, district);
				ps.setString(3, school);
				ps.setString(4, district);
				ps.setString(5, school);
				ps.setString(6, year);
				ps.setString(7, month);
				ps.setString(8, grade);
				ps.setString(9, code);
				ps.setString(10, course);
				ps.setString(11, scale);
				ps.setString(12, level);
				ps.setString(13, score);
				ps.setString(14, letter);
				ps.setString(15, stateId);
				ps.executeUpdate();
				ps.close();
				result = 10;
			}
			// The gradebook is posted only when skipgradebook is not Boolean.TRUE and a converted
			// score exists. That posting adds 1, so the results are 1, 2, 10 or 11.
			if (!Boolean.TRUE.equals(map.get("skipgradebook")) && score.length() > 0
					&& postGradebook(con, district, school, sidno, code, score, letter))
				result++;
		}
		catch (SQLException e)
		{
			error(map, row, e.getMessage());
			return 0;
		}
		// The report row is added only after the record is stored. A missing reportPD is ignored,
		// so the return value does not depend on it.
		try
		{
			((PamsData)map.get("reportPD")).addRow(new Vector(Arrays.asList(new String[] { district, school, sidno,
					field(values, column(header, new String[] { "LAST NAME" })), field(values, column(header, new String[] { "FIRST NAME" })),
					stateId, grade, course, "", scale, level, score, letter, result >= 10 ? "Created" : "Updated" })));
		}
		catch (Exception e)
		{
		}
		return result;
	}

	/** Posts the score on the "EOC" assignment of the student's section of the course; false when there is none. */
	private static boolean postGradebook(Connection con, String district, String school, String sidno, String code,
			String score, String letter) throws SQLException
	{
		// The assignment is named EOC in any case, with spaces trimmed, and its section's course
		// has this state code. Only existing assign_grade rows are updated and none is inserted,
		// so a student without a grade row returns false.
		PreparedStatement ps = con.prepareStatement("UPDATE assign_grade SET base_value = ?, adjusted_value = ?"
				+ " WHERE sidno = ? AND agdistrict = ? AND assign_recnum IN (SELECT a.recnum FROM assign a"
				+ " JOIN resource r ON r.resection = a.section AND r.redistrict = a.district AND r.reyear = a.year"
				+ " JOIN courses c ON c.cocorlocal = r.recourse WHERE a.district = ? AND a.school = ?"
				+ " AND upper(btrim(a.name)) = 'EOC' AND c.cocorcode = ?)");
		ps.setString(1, score);
		// The adjusted value is "score letter", or just the score when the letter is empty.
		ps.setString(2, (score + " " + letter).trim());
		ps.setString(3, sidno);
		ps.setString(4, district);
		ps.setString(5, district);
		ps.setString(6, school);
		ps.setString(7, code);
		int n = ps.executeUpdate();
		ps.close();
		return n > 0;
	}
}

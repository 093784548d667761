/*
 * Builds the rows of the term grades report once, in the constructor, from two queries on one
 * connection. The first reads the section's students into an ordered map keyed by trimmed student
 * id, each row holding the id, the name and one empty cell per entry of COLUMNS. The second reads
 * every GRADES row of the section and fills the cell whose column matches the row's record type
 * and period. Failures are kept as a message rather than thrown, so callers check hasError before
 * reading the header, data and parameters.
 */
package PamsCoreLib.grades;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Rows of the term grades report of a gradebook section (SectionTermGrades.jasper): one row per
 * student of the section (or only the student given) with the marks posted for the section's
 * course (GRADES): grading periods P1 to P8, exams E1 to E4, and, when semesters are included,
 * semesters S1 to S4 and the final F1. The schedule type ("4", "6", "8" or "9") names the
 * periods of the grading year in the SCHEDULE parameter.
 */
public class SectionTermGrades
{
	/**
	 * Cell order of a row: the mark for COLUMNS[i] sits at index 2 + i, after the id and the name,
	 * and getHeaderVector lists the same order.
	 */
	public static final String[] COLUMNS = { "P1", "P2", "P3", "P4", "P5", "P6", "P7", "P8",
			"E1", "E2", "E3", "E4", "S1", "S2", "S3", "S4", "F1" };

	/**
	 * The caller's map, or a new one when null, is kept and written to, so the caller sees
	 * SCHEDULE added to its own map.
	 */
	private Map parameters;
	private Vector data = new Vector();
	/**
	 * Empty means success; any text makes hasError true.
	 */
	private String error = "";

	public SectionTermGrades(Connection con, Map parameters, String district, String school, String year,
			String section, String schedule, boolean includeSemesters)
	{
		// A null student id reads the whole section.
		this(con, parameters, district, school, year, section, schedule, includeSemesters, null);
	}

	public SectionTermGrades(Connection con, Map parameters, String district, String school, String year,
			String section, String schedule, boolean includeSemesters, String sidno)
	{
		this.parameters = (parameters == null) ? new HashMap() : parameters;
		this.parameters.put("SCHEDULE", schedule);
		try
		{
			// DISTINCT gives one row per student even when the student has several schedule rows
			// in the section; the fifth placeholder exists only when a student id is given,
			// matching the bind below.
			String sql = "SELECT DISTINCT s.scsidno, st.stlname, st.stfname, st.stmidname FROM schedprd s"
					+ " JOIN stu0001 st ON st.stsidno = s.scsidno AND st.stdistrict = s.scdistrict AND st.styear = s.scyear"
					+ " WHERE s.scdistrict = ? AND s.scschool = ? AND s.scyear = ? AND s.scsec = ?"
					+ (sidno != null ? " AND s.scsidno = ?" : "") + " ORDER BY st.stlname, st.stfname";
			PreparedStatement ps = con.prepareStatement(sql);
			ps.setString(1, district);
			ps.setString(2, school);
			ps.setString(3, year);
			ps.setString(4, section);
			if (sidno != null)
				ps.setString(5, sidno);
			ResultSet rs = ps.executeQuery();
			// Keeps the query's name order and lets the grades pass find a row by id; a repeated
			// id replaces the row but keeps its first position.
			LinkedHashMap rows = new LinkedHashMap();
			while (rs.next())
			{
				Vector row = new Vector();
				String id = rs.getString(1).trim();
				row.add(id);
				// Name as "LAST, FIRST MIDDLE"; with no middle name the trailing space is trimmed,
				// e.g. "LAST, FIRST".
				row.add((trim(rs.getString(2)) + ", " + trim(rs.getString(3)) + " " + trim(rs.getString(4))).trim());
				for (int i = 0; i < COLUMNS.length; i++)
					row.add("");
				rows.put(id, row);
			}
			rs.close();
			ps.close();

			// Not filtered by student, so grades of students outside the map are skipped just
			// below.
			ps = con.prepareStatement("SELECT grsidno, grrectype, grrecperiod, grtotgp, grmark FROM grades"
					+ " WHERE grdistrict = ? AND grschool = ? AND grschyear = ? AND grsection = ?");
			ps.setString(1, district);
			ps.setString(2, school);
			ps.setString(3, year);
			ps.setString(4, section);
			rs = ps.executeQuery();
			while (rs.next())
			{
				Vector row = (Vector)rows.get(trim(rs.getString(1)));
				if (row == null)
					continue;
				// Record type plus period, e.g. "P" and "3" give "P3", column 3 and cell index 5;
				// when several rows share a key, the last one read wins.
				String key = trim(rs.getString(2)) + trim(rs.getString(3));
				if (!includeSemesters && (key.startsWith("S") || key.startsWith("F")))
					continue;
				for (int i = 0; i < COLUMNS.length; i++)
				{
					if (COLUMNS[i].equals(key))
						row.set(2 + i, (trim(rs.getString(4)) + " " + trim(rs.getString(5))).trim());
				}
			}
			rs.close();
			ps.close();
			// Students with no grades still get a row, with empty mark cells.
			data.addAll(rows.values());
			// Empty only when the student query found no one.
			if (data.isEmpty())
				error = "No students found in section " + section + ".";
		}
		catch (SQLException e)
		{
			error = e.getMessage();
		}
	}

	private static String trim(String s)
	{
		return s == null ? "" : s.trim();
	}

	public Vector getHeaderVector()
	{
		Vector h = new Vector();
		h.add("SIDNO");
		h.add("STUDENT_NAME");
		for (int i = 0; i < COLUMNS.length; i++)
			h.add(COLUMNS[i]);
		return h;
	}

	public Vector getDataVector()
	{
		return data;
	}

	public Map getParameters()
	{
		return parameters;
	}

	public boolean hasError()
	{
		return error.length() > 0;
	}

	public String getErrorMessage()
	{
		return error;
	}
}

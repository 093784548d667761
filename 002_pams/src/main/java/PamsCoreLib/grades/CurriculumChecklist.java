/*
 * Loads, in one constructor call, the curriculum checklist of one section through three queries in
 * a fixed order. It finds the section's curriculum file and course, then the latest edition year
 * of that file, then one row per GLE of that edition with its assignment count and last due date.
 * Results are kept in fields for the getters. Failures never throw: they set an error message, and
 * callers are expected to check hasError before reading the data.
 */
package PamsCoreLib.grades;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Rows of the curriculum checklist of a gradebook section (CurriculumChecklist.jasper): the GLEs
 * of the curriculum the section's course follows (the course's curriculum file, COPDF, in the
 * latest CCMANUAL edition), each with the number of the section's assignments that cover it
 * (ASSIGN.CGLES lists the GLEs an assignment covers) and the date the last of them was due.
 */
public class CurriculumChecklist
{
	/**
	 * One Vector per GLE, in the column order of getHeaderVector.
	 */
	private Vector data = new Vector();
	/**
	 * Empty means success; hasError tests its length.
	 */
	private String error = "";
	private String title = "";
	private String source = "";
	private String version = "";

	public CurriculumChecklist(Connection con, String district, String school, String year, String section)
	{
		try
		{
			// The section's grade is compared as a number with the course's starting grade, and
			// only the first matching row is used.
			PreparedStatement ps = con.prepareStatement("SELECT c.copdf, c.cocorlocal FROM resource r JOIN courses c"
					+ " ON c.cocorlocal = r.recourse AND to_number(r.regrade,'99') = c.cogdfrom"
					+ " WHERE r.redistrict = ? AND r.reschool = ? AND r.reyear = ? AND r.resection = ?");
			ps.setString(1, district);
			ps.setString(2, school);
			ps.setString(3, year);
			ps.setString(4, section);
			ResultSet rs = ps.executeQuery();
			if (rs.next())
			{
				source = trim(rs.getString(1));
				title = trim(rs.getString(2));
			}
			rs.close();
			ps.close();
			// Without a curriculum file, the later queries are skipped and data stays empty.
			if (source.length() == 0)
			{
				error = "The course of section " + section + " has no curriculum file.";
				return;
			}

			ps = con.prepareStatement("SELECT max(ccpubyear) FROM ccmanual WHERE ccfile = ?");
			ps.setString(1, source);
			rs = ps.executeQuery();
			// max() over no rows returns a null row, so version stays "" when the file has no
			// edition.
			if (rs.next() && rs.getString(1) != null)
				version = rs.getString(1).trim();
			rs.close();
			ps.close();

			// Each subquery splits an assignment's cgles on runs of whitespace, commas or
			// semicolons, e.g. "4, 7;12" becomes {4, 7, 12}, and matches the trimmed GLE against
			// those items.
			ps = con.prepareStatement("SELECT DISTINCT m.ccunit, m.ccgle, m.ccgledesc, m.ccname,"
					+ " (SELECT count(*) FROM assign a WHERE a.district = ? AND a.school = ? AND a.year = ?"
					+ " AND a.section = ? AND btrim(m.ccgle) = ANY (regexp_split_to_array(coalesce(a.cgles,''), '[[:space:],;]+'))),"
					+ " (SELECT max(a.date_due) FROM assign a WHERE a.district = ? AND a.school = ? AND a.year = ?"
					+ " AND a.section = ? AND btrim(m.ccgle) = ANY (regexp_split_to_array(coalesce(a.cgles,''), '[[:space:],;]+')))"
					+ " FROM ccmanual m WHERE m.ccfile = ? AND m.ccpubyear = ? ORDER BY m.ccunit, m.ccgle");
			// Both subqueries take the same four section parameters: pass 0 binds 1 to 4, and pass
			// 1 binds 5 to 8.
			for (int k = 0; k < 2; k++)
			{
				ps.setString(1 + 4 * k, district);
				ps.setString(2 + 4 * k, school);
				ps.setString(3 + 4 * k, year);
				ps.setString(4 + 4 * k, section);
			}
			ps.setString(9, source);
			// When no edition was found this binds 0, so only rows of an edition year 0 can match.
			ps.setInt(10, version.length() == 0 ? 0 : Integer.parseInt(version));
			rs = ps.executeQuery();
			while (rs.next())
			{
				// The title starts as the course code and is replaced by each row's nonblank
				// curriculum name, so the last such row wins.
				if (trim(rs.getString(4)).length() > 0)
					title = trim(rs.getString(4));
				Vector row = new Vector();
				row.add(trim(rs.getString(1)));
				row.add(trim(rs.getString(2)));
				row.add(trim(rs.getString(3)));
				// getInt gives 0 for a null count.
				row.add(String.valueOf(rs.getInt(5)));
				row.add(rs.getDate(6) == null ? "" : new java.text.SimpleDateFormat("MM/dd/yyyy").format(rs.getDate(6)));
				data.add(row);
			}
			rs.close();
			ps.close();
			if (data.isEmpty())
				error = "No curriculum found for file " + source + ".";
		}
		catch (SQLException e)
		{
			// An error partway through the rows leaves the rows already read in data.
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
		h.add("UNIT");
		h.add("GLE");
		h.add("GLE_DESCRIPTION");
		h.add("ASSIGNMENTS");
		h.add("LAST_DUE");
		return h;
	}

	public Vector getDataVector()
	{
		return data;
	}

	public String getTitle()
	{
		return title;
	}

	public String getSource()
	{
		return source;
	}

	public String getVersion()
	{
		return version;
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

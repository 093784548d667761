/*
 * Builds the rows of the permissions report once, in the constructor, with one query that joins
 * the section's schedule rows, the students and their contact permissions. Each result row becomes
 * six cells matching getHeaderVector. Failures are kept as a message rather than thrown, so
 * callers check hasError before using the data.
 */
package PamsCoreLib.grades;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Rows of the student permissions report of a gradebook section (StudentPermissions.jasper): the
 * contact permissions (STUCONTACTPERMS) of each student scheduled in the section, one row per
 * permission; a student with none has one row with empty permission columns.
 */
public class StudentPermissions
{
	private Map parameters;
	private Vector data = new Vector();
	private String error = "";

	public StudentPermissions(Connection con, Map parameters, String district, String school, String year,
			String section, String semester)
	{
		// The caller's map, or a new one when null, is written to directly.
		this.parameters = (parameters == null) ? new HashMap() : parameters;
		// Only passed on to the report; the query does not use it. Null becomes "".
		this.parameters.put("SEMESTER", semester == null ? "" : semester);
		try
		{
			// The LEFT JOIN keeps students without permissions, whose null permission columns
			// become empty cells; the ordering keeps each student's permissions together, sorted
			// by contact person.
			PreparedStatement ps = con.prepareStatement("SELECT DISTINCT s.scsidno, st.stlname, st.stfname, st.stmidname,"
					+ " p.cpcontactpersion, p.cpcontacttype, p.cpmessagetype, p.cpvalue FROM schedprd s"
					+ " JOIN stu0001 st ON st.stsidno = s.scsidno AND st.stdistrict = s.scdistrict AND st.styear = s.scyear"
					+ " LEFT JOIN stucontactperms p ON p.cpsidno = s.scsidno"
					+ " WHERE s.scdistrict = ? AND s.scschool = ? AND s.scyear = ? AND s.scsec = ?"
					+ " ORDER BY st.stlname, st.stfname, s.scsidno, p.cpcontactpersion");
			ps.setString(1, district);
			ps.setString(2, school);
			ps.setString(3, year);
			ps.setString(4, section);
			ResultSet rs = ps.executeQuery();
			while (rs.next())
			{
				Vector row = new Vector();
				row.add(trim(rs.getString(1)));
				row.add((trim(rs.getString(2)) + ", " + trim(rs.getString(3)) + " " + trim(rs.getString(4))).trim());
				row.add(trim(rs.getString(5)));
				row.add(trim(rs.getString(6)));
				row.add(trim(rs.getString(7)));
				// ALLOWED: an empty value stays empty, a value starting with Y or T in any case
				// becomes YES, anything else NO; e.g. "true" gives YES, "n" or "0" gives NO.
				String value = trim(rs.getString(8)).toUpperCase();
				row.add(value.length() == 0 ? "" : (value.startsWith("Y") || value.startsWith("T")) ? "YES" : "NO");
				data.add(row);
			}
			rs.close();
			ps.close();
			// Empty only when no student is scheduled in the section.
			if (data.isEmpty())
				error = "No students found in section " + section + ".";
		}
		catch (SQLException e)
		{
			// The message of the failed query becomes the error; any rows read before the failure
			// stay in data.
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
		h.add("CONTACT_PERSON");
		h.add("CONTACT_TYPE");
		h.add("MESSAGE_TYPE");
		h.add("ALLOWED");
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

package PamsCoreLib.grades;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;

import pams.misc.manualReader;

import com.belbetec.PamsDataTypes.Types.PamsData;

/**
 * Conduct codes of the students of a section for one grading period. A student's codes sit in the
 * twelve comment slots (GRCOMM1 to GRCOMM12) of the grade record (GRADES) of the section's course
 * for that record type and period. The master list of codes is the [grade_comments] list of the
 * manual, each entry a description padded past column 25 and then its code.
 */
public class ConductUpdate
{
	public static final int SLOTS = 12;

	/** The master conduct list: rows of code and description. */
	public static PamsData getComments(String district)
	{
		Vector header = new Vector();
		header.add("Code");
		header.add("Description");
		Vector rows = new Vector();
		manualReader reader = new manualReader();
		reader.addSpace = false;
		Vector lines = reader.getVector("grade_comments", 1);
		for (int i = 0; i < lines.size(); i++)
		{
			// Trimming first keeps trailing padding from leaving an empty code after the last
			// space.
			String line = lines.get(i).toString().trim();
			if (line.length() == 0)
				continue;
			// An entry is the description padded past column 25 with the code after it.
			int space = line.lastIndexOf(' ');
			Vector row = new Vector();
			// A line with no space is taken as a bare code with an empty description.
			row.add(space < 0 ? line : line.substring(space + 1));
			row.add(space < 0 ? "" : line.substring(0, space).trim());
			rows.add(row);
		}
		return new PamsData(header, rows);
	}

	public Vector getHeaderVector()
	{
		Vector h = new Vector();
		h.add("Sidno");
		h.add("Name");
		h.add("GD");
		for (int i = 1; i <= SLOTS; i++)
			h.add(String.valueOf(i));
		return h;
	}

	public String[] getHeaderTooltips()
	{
		// Three fixed columns come first, so slot i's tip lands at index 2 + i, matching
		// getHeaderVector.
		String[] tips = new String[3 + SLOTS];
		tips[0] = "Student id number";
		tips[1] = "Student name";
		tips[2] = "Grade level";
		for (int i = 1; i <= SLOTS; i++)
			tips[2 + i] = "Conduct code " + i + " (mark with x, then pick a code)";
		return tips;
	}

	/**
	 * The students of the section, each row: sidno, name, grade and the twelve codes posted for the
	 * course's record (rt, rp). Students dropped from the section are left out unless showDrops.
	 */
	public Vector getStudents(Connection con, String district, String school, String year, String section,
			String gp, String rt, String rp, boolean showDrops)
	{
		Vector rows = new Vector();
		StringBuffer cols = new StringBuffer();
		// The slot columns follow st.stgrade, so slot i is result column 5 + i below.
		for (int i = 1; i <= SLOTS; i++)
			cols.append(", g.grcomm" + i);
		try
		{
			// DISTINCT collapses a student scheduled more than once in the section, as long as the
			// joined values agree.
			PreparedStatement ps = con.prepareStatement("SELECT DISTINCT s.scsidno, st.stlname, st.stfname, st.stmidname,"
					+ " st.stgrade" + cols + " FROM schedprd s"
					+ " JOIN stu0001 st ON st.stsidno = s.scsidno AND st.stdistrict = s.scdistrict AND st.styear = s.scyear"
					+ " JOIN resource r ON r.resection = s.scsec AND r.redistrict = s.scdistrict AND r.reyear = s.scyear"
					+ " LEFT JOIN grades g ON g.grsidno = s.scsidno AND g.grdistrict = s.scdistrict AND g.grschyear = s.scyear"
					+ " AND g.grcorlocal = r.recourse AND g.grrectype = ? AND g.grrecperiod = ?"
					+ " WHERE s.scdistrict = ? AND s.scschool = ? AND s.scyear = ? AND s.scsec = ?"
					+ (showDrops ? "" : " AND s.scdropdate IS NULL") + " ORDER BY st.stlname, st.stfname");
			ps.setString(1, rt);
			ps.setString(2, rp);
			ps.setString(3, district);
			ps.setString(4, school);
			ps.setString(5, year);
			ps.setString(6, section);
			ResultSet rs = ps.executeQuery();
			while (rs.next())
			{
				Vector row = new Vector();
				row.add(trim(rs.getString(1)));
				// The result is "last, first middle". The outer trim drops the trailing space when
				// the middle name is blank.
				row.add((trim(rs.getString(2)) + ", " + trim(rs.getString(3)) + " " + trim(rs.getString(4))).trim());
				row.add(trim(rs.getString(5)));
				for (int i = 1; i <= SLOTS; i++)
					row.add(trim(rs.getString(5 + i)));
				rows.add(row);
			}
			rs.close();
			ps.close();
		}
		catch (SQLException e)
		{
			// On an error, the rows read so far are returned.
			System.out.println("ConductUpdate.getStudents: " + e.getMessage());
		}
		return rows;
	}

	/**
	 * Posts codes. records holds "slot,code,sidno,description;" entries; each code goes into that
	 * comment slot of the student's record of the course for the period (rt, rp). A student with
	 * no such record yet gets none: conduct rides on a posted grade record.
	 */
	public void doUpdate(Connection con, String district, String school, String schoolName, String year,
			String rt, String rp, String course, String records)
	{
		StringTokenizer entries = new StringTokenizer(records, ";");
		while (entries.hasMoreTokens())
		{
			// A limit of 4 keeps commas inside the description in the last field.
			String[] f = entries.nextToken().split(",", 4);
			// Entries lacking a code or sidno are skipped silently.
			if (f.length < 3)
				continue;
			int slot;
			try
			{
				slot = Integer.parseInt(f[0].trim());
			}
			catch (NumberFormatException e)
			{
				continue;
			}
			// Only slots 1 to 12 pass, so the column name built below is always grcomm1 to
			// grcomm12.
			if (slot < 1 || slot > SLOTS)
				continue;
			try
			{
				// This is an UPDATE only; a student with no matching record changes nothing and
				// nothing is reported.
				PreparedStatement ps = con.prepareStatement("UPDATE grades SET grcomm" + slot + " = ?"
						+ " WHERE grdistrict = ? AND grschool = ? AND grschyear = ? AND grsidno = ?"
						+ " AND grcorlocal = ? AND grrectype = ? AND grrecperiod = ?");
				ps.setString(1, f[1].trim());
				ps.setString(2, district);
				ps.setString(3, school);
				ps.setString(4, year);
				ps.setString(5, f[2].trim());
				ps.setString(6, course);
				ps.setString(7, rt);
				ps.setString(8, rp);
				ps.executeUpdate();
				ps.close();
			}
			catch (SQLException e)
			{
				// Each entry stands alone, so a failed one is logged and the rest are still
				// posted.
				System.out.println("ConductUpdate.doUpdate: " + e.getMessage());
			}
		}
	}

	private static String trim(String s)
	{
		return s == null ? "" : s.trim();
	}
}

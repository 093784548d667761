package PamsCoreLib.grades;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.secAdd;

/**
 * The end-of-course test conversion scales (EOCSCALES): for a year, district and state course
 * code, the scale score ranges (low, high) that convert to a district score and a district grade.
 * A course with no scales yet gets a new set: grades A to F with district scores 95, 85, 75, 65
 * and 55 and empty ranges for the district to fill in. Setup map keys: year, district, code,
 * course; newyear, newcode, newcourse for a copy; column1 to column4 and record for an update.
 */
public class grEOCScalesLogic
{
	/** The EOC courses: Algebra I, Biology, English II and III, Geometry, U.S. History. */
	private static final String[] EOC_COURSES = { "ALGEBRA I", "BIOLOGY", "ENGLISH II", "ENGLISH III", "GEOMETRY", "U.S. HISTORY" };
	/**
	 * Pairs of {district score, district grade}, written in this order as the five rows of a new
	 * set.
	 */
	private static final String[][] NEW_SCALES = { { "95", "A" }, { "85", "B" }, { "75", "C" }, { "65", "D" }, { "55", "F" } };

	private static String p(HashMap map, String key)
	{
		Object v = map.get(key);
		return v == null ? "" : v.toString().trim();
	}

	/** True when a course name is one of the end-of-course test subjects. */
	public static boolean isEOCCourse(String name)
	{
		// Match is trimmed and case-insensitive; null is never an EOC course.
		String n = name == null ? "" : name.trim().toUpperCase();
		for (int i = 0; i < EOC_COURSES.length; i++)
			if (EOC_COURSES[i].equals(n))
				return true;
		return false;
	}

	public static Vector getHeaderVector()
	{
		return new Vector(Arrays.asList(new String[] { "Low", "High", "Score", "Grade", "Record" }));
	}

	public static Vector getPrintHeaderVector()
	{
		return new Vector(Arrays.asList(new String[] { "Scale Low", "Scale High", "District Score", "District Grade", "Record" }));
	}

	/** The district's courses of the EOC subjects: state code and course name. */
	public static PamsData getCourses(Connection con, HashMap map, secAdd sa)
	{
		Vector rows = new Vector();
		try
		{
			// The IN list has one placeholder per EOC_COURSES entry, bound from index 2. A course
			// added to the array needs another "?". Rows with a null or blank district serve every
			// district.
			PreparedStatement ps = con.prepareStatement("SELECT DISTINCT cocorcode, upper(btrim(cocorlocal)) FROM courses"
					+ " WHERE (codistrict = ? OR codistrict IS NULL OR codistrict = '') AND upper(btrim(cocorlocal)) IN (?,?,?,?,?,?)"
					+ " ORDER BY 2");
			ps.setString(1, p(map, "district"));
			for (int i = 0; i < EOC_COURSES.length; i++)
				ps.setString(2 + i, EOC_COURSES[i]);
			ResultSet rs = ps.executeQuery();
			while (rs.next())
				rows.add(new Vector(Arrays.asList(new String[] { rs.getString(1) == null ? "" : rs.getString(1).trim(), rs.getString(2) })));
			rs.close();
			ps.close();
		}
		catch (SQLException e)
		{
			// On an error, the rows read so far are still returned.
			System.out.println("grEOCScalesLogic.getCourses: " + e.getMessage());
		}
		return new PamsData(new Vector(Arrays.asList(new String[] { "Code", "Course" })), rows);
	}

	/** The scales of the year, district and code, highest range first; a new set when there are none. */
	public static PamsData getScales(Connection con, HashMap map, secAdd sa)
	{
		Vector rows = read(con, p(map, "year"), p(map, "district"), p(map, "code"));
		// Reading a code with no scales writes five rows, so this call has a side effect. A blank
		// code returns empty rows and writes nothing.
		if (rows.isEmpty() && p(map, "code").length() > 0)
			return getNewScales(con, map, sa);
		return new PamsData(getHeaderVector(), rows);
	}

	/** Writes a new set of scales for the year, district and code and returns it. */
	public static PamsData getNewScales(Connection con, HashMap map, secAdd sa)
	{
		try
		{
			PreparedStatement ps = con.prepareStatement("INSERT INTO eocscales (esyear, esdistrict, escode, escourse,"
					+ " eslow, eshigh, esscore, esgrade) VALUES (?,?,?,?,'','',?,?)");
			// The statement is reused, so all six parameters are bound again for each row. The
			// catch is outside the loop, so an insert that fails stops the loop and the earlier
			// rows stay.
			for (int i = 0; i < NEW_SCALES.length; i++)
			{
				ps.setString(1, p(map, "year"));
				ps.setString(2, p(map, "district"));
				ps.setString(3, p(map, "code"));
				ps.setString(4, p(map, "course"));
				ps.setString(5, NEW_SCALES[i][0]);
				ps.setString(6, NEW_SCALES[i][1]);
				ps.executeUpdate();
			}
			ps.close();
		}
		catch (SQLException e)
		{
			System.out.println("grEOCScalesLogic.getNewScales: " + e.getMessage());
		}
		// Returns what is stored after the inserts, which is fewer than five rows when an insert
		// failed.
		return new PamsData(getHeaderVector(), read(con, p(map, "year"), p(map, "district"), p(map, "code")));
	}

	private static Vector read(Connection con, String year, String district, String code)
	{
		Vector rows = new Vector();
		try
		{
			PreparedStatement ps = con.prepareStatement("SELECT eslow, eshigh, esscore, esgrade, recnum FROM eocscales"
					+ " WHERE esyear = ? AND esdistrict = ? AND escode = ? ORDER BY esscore DESC, recnum");
			ps.setString(1, year);
			ps.setString(2, district);
			ps.setString(3, code);
			ResultSet rs = ps.executeQuery();
			while (rs.next())
			{
				Vector row = new Vector();
				for (int i = 1; i <= 5; i++)
					row.add(rs.getString(i) == null ? "" : rs.getString(i).trim());
				rows.add(row);
			}
			rs.close();
			ps.close();
		}
		catch (SQLException e)
		{
			System.out.println("grEOCScalesLogic.read: " + e.getMessage());
		}
		return rows;
	}

	/** Saves an edited row (column1 low, column2 high) and returns its record number. */
	public static String updateDataSet(Connection con, HashMap map, secAdd sa)
	{
		String record = p(map, "record");
		try
		{
			// An empty record inserts a new row and returns the recnum the database assigns. A
			// failed insert returns the empty record.
			if (record.length() > 0)
			{
				PreparedStatement ps = con.prepareStatement("UPDATE eocscales SET eslow = ?, eshigh = ?, esscore = ?, esgrade = ? WHERE recnum = ?");
				ps.setString(1, p(map, "column1"));
				ps.setString(2, p(map, "column2"));
				ps.setString(3, p(map, "column3"));
				ps.setString(4, p(map, "column4"));
				// A non-numeric record throws NumberFormatException, which the SQLException catch
				// does not stop.
				ps.setInt(5, Integer.parseInt(record));
				ps.executeUpdate();
				ps.close();
			}
			else
			{
				PreparedStatement ps = con.prepareStatement("INSERT INTO eocscales (esyear, esdistrict, escode, escourse,"
						+ " eslow, eshigh, esscore, esgrade) VALUES (?,?,?,?,?,?,?,?) RETURNING recnum");
				ps.setString(1, p(map, "year"));
				ps.setString(2, p(map, "district"));
				ps.setString(3, p(map, "code"));
				ps.setString(4, p(map, "course"));
				ps.setString(5, p(map, "column1"));
				ps.setString(6, p(map, "column2"));
				ps.setString(7, p(map, "column3"));
				ps.setString(8, p(map, "column4"));
				ResultSet rs = ps.executeQuery();
				if (rs.next())
					record = rs.getString(1);
				rs.close();
				ps.close();
			}
		}
		catch (SQLException e)
		{
			System.out.println("grEOCScalesLogic.updateDataSet: " + e.getMessage());
		}
		return record;
	}

	public static void deleteRecords(Connection con, HashMap map, secAdd sa)
	{
		try
		{
			// Removes the whole set of the year, district and code.
			PreparedStatement ps = con.prepareStatement("DELETE FROM eocscales WHERE esyear = ? AND esdistrict = ? AND escode = ?");
			ps.setString(1, p(map, "year"));
			ps.setString(2, p(map, "district"));
			ps.setString(3, p(map, "code"));
			ps.executeUpdate();
			ps.close();
		}
		catch (SQLException e)
		{
			System.out.println("grEOCScalesLogic.deleteRecords: " + e.getMessage());
		}
	}

	/** Copies the scales of (year, code) to (newyear, newcode, newcourse) of the same district. */
	public static void copyScales(Connection con, HashMap map, secAdd sa)
	{
		try
		{
			// Target rows are not cleared first, so copying twice gives two sets. The source
			// district is kept. An empty source inserts nothing.
			PreparedStatement ps = con.prepareStatement("INSERT INTO eocscales (esyear, esdistrict, escode, escourse,"
					+ " eslow, eshigh, esscore, esgrade) SELECT ?, esdistrict, ?, ?, eslow, eshigh, esscore, esgrade"
					+ " FROM eocscales WHERE esyear = ? AND esdistrict = ? AND escode = ?");
			ps.setString(1, p(map, "newyear"));
			ps.setString(2, p(map, "newcode"));
			ps.setString(3, p(map, "newcourse"));
			ps.setString(4, p(map, "year"));
			ps.setString(5, p(map, "district"));
			ps.setString(6, p(map, "code"));
			ps.executeUpdate();
			ps.close();
		}
		catch (SQLException e)
		{
			System.out.println("grEOCScalesLogic.copyScales: " + e.getMessage());
		}
	}

	/** {district score, district grade} for a scale score, or null when no range holds it. */
	public static String[] convert(Connection con, String year, String district, String code, int scaleScore)
	{
		// When ranges overlap, the first match wins; rows come highest district score first.
		// Bounds are inclusive: with low 700 and high 749, 749 matches and 750 does not.
		Vector rows = read(con, year, district, code);
		for (int i = 0; i < rows.size(); i++)
		{
			Vector r = (Vector)rows.get(i);
			try
			{
				// A blank or non-numeric bound, such as the empty ones of a new set, throws here
				// and the row is skipped.
				int low = Integer.parseInt(r.get(0).toString());
				int high = Integer.parseInt(r.get(1).toString());
				if (scaleScore >= low && scaleScore <= high)
					return new String[] { r.get(2).toString(), r.get(3).toString() };
			}
			catch (NumberFormatException e)
			{
			}
		}
		// Null also when no scales exist, since reading never creates a set.
		return null;
	}
}

package PamsCoreLib.grades;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Vector;

import PamsCoreLib.misc.PCLGetSchoolName;

import com.belbetec.PamsDataTypes.Types.secAdd;

/**
 * Builds the rows of the report card design (grReportCardMain.jasper): addData adds one row per
 * course a student has grades for in the school year, with the marks of each grading period (P1
 * to P8), exam (E1 to E4), semester (S1 to S4) and final (F1, F2) from GRADES and, when asked
 * for, the current year's GPA (STUGPA). Courses follow the order chosen (by class period
 * or by course name).
 * <p>
 * params: 0 report title, 1 as-of date, 2 report date, 3 and 4 attendance from and thru dates,
 * 5 course order, 6 guardian text, 7 principal, 8 top message, 9 bottom message, 10 and 11
 * highlight marks, 12 cumulative GPA type, 13 address type, 14 seal image, 15 country.
 * show: 5 name, 6 address, 7 guardian line, 8 principal line, 9 GPA (others are kept as given).
 */
public class grJasperReportCard
{
	public static final String[] MARKS = { "P1", "P2", "P3", "P4", "P5", "P6", "P7", "P8",
			"E1", "E2", "E3", "E4", "S1", "S2", "S3", "S4", "F1", "F2" };

	private Connection con;
	private String district;
	private String year;
	private String[] params;
	private boolean[] show;
	private Vector data = new Vector();
	private HashMap schoolNames = new HashMap();

	public grJasperReportCard(Connection con, secAdd sa, String district, String year, String[] params, boolean[] show)
	{
		this.con = con;
		this.district = district;
		this.year = year;
		this.params = params;
		this.show = show;
	}

	private String param(int i)
	{
		// A missing or null param gives "".
		return (params != null && i < params.length && params[i] != null) ? params[i] : "";
	}

	private boolean shown(int i)
	{
		return show != null && i < show.length && show[i];
	}

	public Vector getHeaderVector()
	{
		Vector h = new Vector();
		String[] fixed = { "SIDNO", "STUDENT_NAME", "GRADE", "HOMEROOM", "SCHOOL_NAME", "ADDRESS1", "ADDRESS2",
				"CITY_STATE_ZIP", "COURSE", "TEACHER", "CLASS_PERIOD" };
		for (int i = 0; i < fixed.length; i++)
			h.add(fixed[i]);
		for (int i = 0; i < MARKS.length; i++)
			h.add(MARKS[i]);
		h.add("GPA");
		return h;
	}

	public Vector getDataVector()
	{
		return data;
	}

	public HashMap getParameters()
	{
		HashMap p = new HashMap();
		p.put("REPORT_TITLE", param(0));
		p.put("AS_OF_DATE", param(1));
		p.put("REPORT_DATE", param(2));
		p.put("SCHOOL_YEAR", year);
		// Guardian and principal text stay blank unless show 7 and 8 are set.
		p.put("GUARDIAN_TEXT", shown(7) ? param(6) : "");
		p.put("PRINCIPAL", shown(8) ? param(7) : "");
		p.put("MESSAGE_TOP", param(8));
		p.put("MESSAGE_BOTTOM", param(9));
		return p;
	}

	private String schoolName(String school)
	{
		String name = (String)schoolNames.get(school);
		if (name == null)
		{
			name = new PCLGetSchoolName(con).GetSchoolName(year, school, district);
			name = (name == null) ? "" : name.trim();
			schoolNames.put(school, name);
		}
		return name;
	}

	private static String s(ResultSet rs, String column) throws SQLException
	{
		String v = rs.getString(column);
		return v == null ? "" : v.trim();
	}

	/** Adds the report card rows of one student of a school. */
	public void addData(String school, String sidno)
	{
		try
		{
			String[] student = null;
			PreparedStatement ps = con.prepareStatement("SELECT stlname, stfname, stmidname, stgrade, sthomeroom,"
					+ " staddress1, staddress2, stcity, ststate, stzip FROM stu0001"
					+ " WHERE stdistrict = ? AND stschool = ? AND styear = ? AND stsidno = ?");
			ps.setString(1, district);
			ps.setString(2, school);
			ps.setString(3, year);
			ps.setString(4, sidno);
			ResultSet rs = ps.executeQuery();
			if (rs.next())
			{
				String name = s(rs, "stlname") + ", " + s(rs, "stfname") + " " + s(rs, "stmidname");
				student = new String[] { name.trim(), s(rs, "stgrade"), s(rs, "sthomeroom"),
						s(rs, "staddress1"), s(rs, "staddress2"),
						(s(rs, "stcity") + " " + s(rs, "ststate") + " " + s(rs, "stzip")).trim() };
			}
			rs.close();
			ps.close();
			if (student == null)
				return;

			String gpa = "";
			if (shown(9))
			{
				ps = con.prepareStatement("SELECT gpgpaalpcf FROM stugpa WHERE gpdistrict = ? AND gpschool = ?"
						+ " AND gpyear = ? AND gpsidno = ?");
				ps.setString(1, district);
				ps.setString(2, school);
				ps.setString(3, year);
				ps.setString(4, sidno);
				rs = ps.executeQuery();
				if (rs.next() && rs.getString(1) != null)
					gpa = String.format("%.3f", rs.getDouble(1));
				rs.close();
				ps.close();
			}

			// Any course-order text containing "COURSE", in any case, sorts by course then period;
			// anything else sorts by period first.
			String order = param(5).toUpperCase().indexOf("COURSE") > -1 ? "grcorlocal, grperiod" : "grperiod, grcorlocal";
			ps = con.prepareStatement("SELECT grcorlocal, grteacher, grperiod, grrectype, grrecperiod, grmark, grtotgp"
					+ " FROM grades WHERE grdistrict = ? AND grschool = ? AND grschyear = ? AND grsidno = ?"
					+ " ORDER BY " + order);
			ps.setString(1, district);
			ps.setString(2, school);
			ps.setString(3, year);
			ps.setString(4, sidno);
			rs = ps.executeQuery();
			// Keeps one row per course in order of first appearance. Teacher and class period come
			// from that first GRADES row.
			LinkedHashMap courses = new LinkedHashMap();
			while (rs.next())
			{
				String course = s(rs, "grcorlocal");
				Vector row = (Vector)courses.get(course);
				if (row == null)
				{
					row = new Vector();
					row.add(sidno);
					// With no show array the name is still printed, though address and GPA stay
					// blank.
					row.add(shown(5) || show == null ? student[0] : "");
					row.add(student[1]);
					row.add(student[2]);
					row.add(schoolName(school));
					row.add(shown(6) ? student[3] : "");
					row.add(shown(6) ? student[4] : "");
					row.add(shown(6) ? student[5] : "");
					row.add(course);
					row.add(s(rs, "grteacher"));
					row.add(s(rs, "grperiod"));
					for (int i = 0; i < MARKS.length; i++)
						row.add("");
					row.add(gpa);
					courses.put(course, row);
				}
				String key = s(rs, "grrectype") + s(rs, "grrecperiod");
				for (int i = 0; i < MARKS.length; i++)
				{
					if (MARKS[i].equals(key))
						row.set(11 + i, (s(rs, "grtotgp") + " " + s(rs, "grmark")).trim());
				}
			}
			rs.close();
			ps.close();
			data.addAll(courses.values());
		}
		catch (SQLException e)
		{
			System.out.println("grJasperReportCard.addData " + sidno + ": " + e.getMessage());
		}
	}
}

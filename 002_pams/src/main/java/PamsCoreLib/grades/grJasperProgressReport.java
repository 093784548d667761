/*
 * Collects rows for a Jasper progress report, one student at a time. The constructor keeps the
 * connection and parameter map. Each addData call looks up the student, then reads that student's
 * assignment grades for the marking period and appends rows to a vector that grows across calls.
 * getHeaderVector names the seventeen columns in the same order addData fills each row, and
 * getParameters maps request keys to report parameters. School names are cached per school code
 * for the object's life, and each section's period grade is read from GRADES once per addData
 * call.
 */
package PamsCoreLib.grades;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import PamsCoreLib.misc.PCLGetSchoolName;

import com.belbetec.PamsDataTypes.Types.secAdd;

/**
 * Builds the rows of the progress report design (grProgressReportMain.jasper): addData adds one
 * row per gradebook assignment of a marking period in each section a student has grades in, with
 * the grade posted (ASSIGN_GRADE), and the section's marking period grade so far (GRADES).
 * <p>
 * Parameters read: district, year, term (marking period code such as "P212"), teacherid and
 * sectionid (limit the report to those sections when given), show_address, show_homeroom.
 */
public class grJasperProgressReport
{
	private Connection con;
	private HashMap param;
	/**
	 * Holds the rows from every addData call so far. getDataVector returns this same vector, not a
	 * copy.
	 */
	private Vector data = new Vector();
	/**
	 * Maps a school code to its name and is filled by schoolName. A lookup that returns null is
	 * stored as an empty string, so that school is not looked up again.
	 */
	private HashMap schoolNames = new HashMap();

	public grJasperProgressReport(Connection con, HashMap param, secAdd sa)
	{
		this.con = con;
		this.param = param;
	}

	private String p(String key)
	{
		Object v = param.get(key);
		return v == null ? "" : v.toString().trim();
	}

	/**
	 * Only a Boolean TRUE value counts; a string such as "true" or a missing key reads as false.
	 */
	private boolean flag(String key)
	{
		return Boolean.TRUE.equals(param.get(key));
	}

	public Vector getHeaderVector()
	{
		Vector h = new Vector();
		String[] names = { "SIDNO", "STUDENT_NAME", "GRADE", "HOMEROOM", "SCHOOL_NAME", "ADDRESS1", "ADDRESS2",
				"CITY_STATE_ZIP", "SECTION", "COURSE", "TEACHER", "TERM_GRADE", "ASSIGNMENT", "CATEGORY",
				"DATE_DUE", "SCORE", "MAX_VALUE" };
		for (int i = 0; i < names.length; i++)
			h.add(names[i]);
		return h;
	}

	public Vector getDataVector()
	{
		return data;
	}

	public HashMap getParameters()
	{
		// A missing key gives an empty string, so every report parameter set here is non-null.
		HashMap p = new HashMap();
		p.put("REPORT_TITLE", p("title"));
		p.put("TERM_NAME", p("term_name"));
		p.put("AS_OF_DATE", p("asofdate"));
		p.put("REPORT_DATE", p("reportdate"));
		p.put("SCHOOL_YEAR", p("year"));
		p.put("MESSAGE", p("message"));
		p.put("SIGNATURE", p("signature"));
		return p;
	}

	private static String s(ResultSet rs, String column) throws SQLException
	{
		String v = rs.getString(column);
		return v == null ? "" : v.trim();
	}

	private String schoolName(String school)
	{
		String name = (String)schoolNames.get(school);
		if (name == null)
		{
			name = new PCLGetSchoolName(con).GetSchoolName(p("year"), school, p("district"));
			name = (name == null) ? "" : name.trim();
			schoolNames.put(school, name);
		}
		return name;
	}

	/** Adds the progress report rows of one student of a school. */
	public void addData(String school, String sidno)
	{
		String district = p("district");
		String year = p("year");
		String term = p("term");
		// The term code is split for the GRADES lookup: its first character is the record type and
		// its second the period, so "P212" gives P and 2. An empty term falls back to P and 1,
		// while the full code is still matched against assign.marking_period.
		String recType = term.length() > 0 ? term.substring(0, 1) : "P";
		String recPeriod = term.length() > 1 ? term.substring(1, 2) : "1";
		try
		{
			PreparedStatement ps = con.prepareStatement("SELECT stlname, stfname, stmidname, stgrade, sthomeroom,"
					+ " staddress1, staddress2, stcity, ststate, stzip FROM stu0001"
					+ " WHERE stdistrict = ? AND stschool = ? AND styear = ? AND stsidno = ?");
			ps.setString(1, district);
			ps.setString(2, school);
			ps.setString(3, year);
			ps.setString(4, sidno);
			ResultSet rs = ps.executeQuery();
			String[] student = null;
			if (rs.next())
			{
				boolean address = flag("show_address");
				student = new String[] { (s(rs, "stlname") + ", " + s(rs, "stfname") + " " + s(rs, "stmidname")).trim(),
						s(rs, "stgrade"), flag("show_homeroom") ? s(rs, "sthomeroom") : "",
						address ? s(rs, "staddress1") : "", address ? s(rs, "staddress2") : "",
						address ? (s(rs, "stcity") + " " + s(rs, "ststate") + " " + s(rs, "stzip")).trim() : "" };
			}
			rs.close();
			ps.close();
			// A student not found in STU0001 for this district, school and year adds no rows.
			if (student == null)
				return;

			// The join's placeholder for sidno comes before the WHERE placeholders, which is why
			// args starts with sidno. The LEFT JOIN keeps an assignment whose section has no
			// RESOURCE row, leaving its course and teacher empty.
			StringBuffer sql = new StringBuffer("SELECT a.section, a.name, a.assign_type_name, a.date_due, a.max_value,"
					+ " g.adjusted_value, r.recourse, r.reteacher FROM assign a"
					+ " JOIN assign_grade g ON g.assign_recnum = a.recnum AND g.sidno = ?"
					+ " LEFT JOIN resource r ON r.resection = a.section AND r.redistrict = a.district"
					+ " AND r.reschool = a.school AND r.reyear = a.year"
					+ " WHERE a.district = ? AND a.school = ? AND a.year = ? AND a.marking_period = ?");
			Vector args = new Vector();
			args.add(sidno);
			args.add(district);
			args.add(school);
			args.add(year);
			args.add(term);
			// Each optional filter appends both its SQL and its argument, so placeholder positions
			// stay matched to args.
			if (p("sectionid").length() > 0)
			{
				sql.append(" AND a.section = ?");
				args.add(p("sectionid"));
			}
			if (p("teacherid").length() > 0)
			{
				sql.append(" AND r.restaffnum = ?");
				args.add(p("teacherid"));
			}
			sql.append(" ORDER BY a.section, a.date_due, a.name");
			ps = con.prepareStatement(sql.toString());
			for (int i = 0; i < args.size(); i++)
				ps.setString(i + 1, (String)args.get(i));
			rs = ps.executeQuery();
			// Maps a section to its period grade for this student only; the map is rebuilt on each
			// call, so grades never carry over between students.
			HashMap termGrades = new HashMap();
			while (rs.next())
			{
				String section = s(rs, "section");
				String course = s(rs, "recourse");
				// The course used for the GRADES lookup comes from the first row seen for the
				// section.
				if (!termGrades.containsKey(section))
					termGrades.put(section, termGrade(district, school, year, sidno, course, recType, recPeriod));
				// Values are added in the order of getHeaderVector, so changing one requires
				// changing the other.
				Vector row = new Vector();
				row.add(sidno);
				row.add(student[0]);
				row.add(student[1]);
				row.add(student[2]);
				row.add(schoolName(school));
				row.add(student[3]);
				row.add(student[4]);
				row.add(student[5]);
				row.add(section);
				row.add(course);
				row.add(s(rs, "reteacher"));
				row.add(termGrades.get(section));
				row.add(s(rs, "name"));
				row.add(s(rs, "assign_type_name"));
				row.add(rs.getDate("date_due") == null ? "" : new java.text.SimpleDateFormat("MM/dd/yyyy").format(rs.getDate("date_due")));
				row.add(s(rs, "adjusted_value"));
				row.add(s(rs, "max_value"));
				data.add(row);
			}
			rs.close();
			ps.close();
		}
		catch (SQLException e)
		{
			// Rows added before the failure stay in data, and the rest of this student's rows are
			// not added.
			System.out.println("grJasperProgressReport.addData " + sidno + ": " + e.getMessage());
		}
	}

	/**
	 * Returns the total grade points and mark joined by a blank and trimmed, such as "92 A", or
	 * just "A" when the total is empty. It returns an empty string when no GRADES row matches, and
	 * its SQLException reaches addData's handler.
	 */
	private String termGrade(String district, String school, String year, String sidno, String course,
			String recType, String recPeriod) throws SQLException
	{
		String value = "";
		PreparedStatement ps = con.prepareStatement("SELECT grtotgp, grmark FROM grades WHERE grdistrict = ?"
				+ " AND grschool = ? AND grschyear = ? AND grsidno = ? AND grcorlocal = ? AND grrectype = ?"
				+ " AND grrecperiod = ?");
		ps.setString(1, district);
		ps.setString(2, school);
		ps.setString(3, year);
		ps.setString(4, sidno);
		ps.setString(5, course);
		ps.setString(6, recType);
		ps.setString(7, recPeriod);
		ResultSet rs = ps.executeQuery();
		if (rs.next())
			value = (s(rs, "grtotgp") + " " + s(rs, "grmark")).trim();
		rs.close();
		ps.close();
		return value;
	}
}

/*
 * getAssignmentCounts sends mode "detail" to detail and any other mode, missing included, to
 * counts. Each builds one SQL text whose placeholders are bound in the order the text adds them,
 * so an added filter needs its bind at the matching position. The counts table is wrapped as the
 * only row of an outer result with an empty header, while detail returns its own table with
 * headers from the result's column labels. On an SQL error the message is printed and an outer
 * result holding one empty table is returned, so callers always get a result.
 */
package PamsCoreLib.grades;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.secAdd;

/**
 * The gradebook assignment audit. Mode "count": one row per section of the schools (per section
 * and category in the Detailed report) with the students enrolled, the assignments of the
 * marking period (term), the grades posted and the grades missing (students times assignments
 * less posted); the sections are kept when their number of assignments compares to "count" as
 * "countType" says (&lt;, &lt;=, =, &gt;=, &gt;). The result holds that table as its first row.
 * Mode "detail": the rows behind one cell of a section ("colName" enrolled, assignments, posted
 * or missing), optionally of one category. "exclude" leaves out assignments not displayed
 * (DISPLAY = 'N').
 */
public class grAssignmentAuditLogic
{
	/**
	 * Missing parameters read as "", so they compare as empty text.
	 */
	private static String p(HashMap m, String key)
	{
		Object v = m.get(key);
		return v == null ? "" : v.toString().trim();
	}

	private static String t(String s)
	{
		return s == null ? "" : s.trim();
	}

	/**
	 * An unknown or empty operator returns true and keeps every section; e.g. value 3, "<", count
	 * 5 gives true.
	 */
	static boolean compare(int value, String op, int count)
	{
		if (op.equals("<"))
			return value < count;
		if (op.equals("<="))
			return value <= count;
		if (op.equals(">"))
			return value > count;
		if (op.equals(">="))
			return value >= count;
		if (op.equals("=") || op.equals("=="))
			return value == count;
		return true;
	}

	public static PamsData getAssignmentCounts(Connection con, HashMap params, secAdd sa)
	{
		try
		{
			if (p(params, "mode").equals("detail"))
				return detail(con, params);
			PamsData counts = counts(con, params);
			Vector rows = new Vector();
			rows.add(counts);
			return new PamsData(new Vector(), rows);
		}
		catch (SQLException e)
		{
			System.out.println("grAssignmentAuditLogic: " + e.getMessage());
			Vector rows = new Vector();
			rows.add(new PamsData(new Vector(), new Vector()));
			return new PamsData(new Vector(), rows);
		}
	}

	private static String assignFilter(HashMap params)
	{
		// Always adds one placeholder, for the marking period; the exclude filter applies only
		// when the parameter is Boolean.TRUE, and a null DISPLAY counts as shown.
		return " AND a.marking_period = ?" + (Boolean.TRUE.equals(params.get("exclude")) ? " AND coalesce(a.display,'') <> 'N'" : "");
	}

	private static PamsData counts(Connection con, HashMap params) throws SQLException
	{
		boolean detailed = p(params, "reportType").equals("Detailed");
		String school = p(params, "school");
		// Enrolled counts distinct undropped students of the section per section, whatever the
		// category.
		StringBuffer sql = new StringBuffer("SELECT r.redistrict, r.reschool, r.reteacher, r.recourse, r.resection,"
				+ " (SELECT count(DISTINCT s.scsidno) FROM schedprd s WHERE s.scdistrict = r.redistrict AND s.scyear = r.reyear"
				+ " AND s.scsec = r.resection AND s.scdropdate IS NULL)");
		// The summary report fills two empty columns, so assignments and posted stay at result
		// columns 9 and 10 in both report types.
		sql.append(detailed ? ", a.assign_type_name, max(a.weight_value)" : ", '', ''");
		// count(DISTINCT) counts assignments once despite the join adding a row per grade; posted
		// counts only grades with a non-blank base value. The LEFT JOINs keep sections with no
		// assignments, with counts of 0.
		sql.append(", count(DISTINCT a.recnum), count(g.recnum) FILTER (WHERE coalesce(btrim(g.base_value),'') <> '')"
				+ " FROM resource r LEFT JOIN assign a ON a.district = r.redistrict AND a.school = r.reschool AND a.year = r.reyear"
				+ " AND a.section = r.resection" + assignFilter(params)
				+ " LEFT JOIN assign_grade g ON g.assign_recnum = a.recnum"
				+ " WHERE r.reyear = ? AND r.redistrict = ?" + (school.length() == 0 || school.equals("700") ? "" : " AND r.reschool = ?")
				+ " GROUP BY r.redistrict, r.reschool, r.reteacher, r.recourse, r.resection, r.reyear"
				+ (detailed ? ", a.assign_type_name" : "") + " ORDER BY r.reschool, r.reteacher, r.resection");
		// Placeholder order: term (inside the assign join), year, district, then school.
		PreparedStatement ps = con.prepareStatement(sql.toString());
		int i = 1;
		ps.setString(i++, p(params, "term"));
		ps.setString(i++, p(params, "year"));
		ps.setString(i++, p(params, "district"));
		// An empty school or "700" leaves out the school filter, so every school of the district
		// is read.
		if (!(school.length() == 0 || school.equals("700")))
			ps.setString(i++, school);
		// A missing or non-numeric count gives -1, which turns the filter below off.
		int count = 0;
		try
		{
			count = Integer.parseInt(p(params, "count"));
		}
		catch (NumberFormatException e)
		{
			count = -1;
		}
		ResultSet rs = ps.executeQuery();
		Vector rows = new Vector();
		while (rs.next())
		{
			int enrolled = rs.getInt(6);
			int assignments = rs.getInt(9);
			int posted = rs.getInt(10);
			if (count >= 0 && !compare(assignments, p(params, "countType"), count))
				continue;
			Vector row = new Vector();
			for (int c = 1; c <= 5; c++)
				row.add(t(rs.getString(c)));
			row.add(Integer.valueOf(enrolled));
			row.add(Integer.valueOf(assignments));
			row.add(Integer.valueOf(posted));
			// Missing is students times assignments less posted, floored at 0; e.g. 25 students, 4
			// assignments and 90 posted give 10 missing.
			row.add(Integer.valueOf(Math.max(0, enrolled * assignments - posted)));
			// The Detailed report adds the category name and its largest weight after missing.
			if (detailed)
			{
				row.add(t(rs.getString(7)));
				row.add(t(rs.getString(8)));
			}
			rows.add(row);
		}
		rs.close();
		ps.close();
		return new PamsData(new Vector(), rows);
	}

	private static PamsData detail(Connection con, HashMap params) throws SQLException
	{
		// "enrolled" and "assignments" pick their own queries; any other value lists grades of
		// undropped students, the posted ones for "posted" and the ones with a blank base value
		// otherwise.
		String col = p(params, "colName");
		String category = p(params, "category");
		// Only the assignment and grade queries take the category; the enrolled query ignores
		// category and term.
		String catFilter = category.length() == 0 ? "" : " AND a.assign_type_name = ?";
		String sql;
		if (col.equals("enrolled"))
			sql = "SELECT DISTINCT s.scdistrict, s.scschool, btrim(st.stlname) || ', ' || btrim(st.stfname), s.scsidno,"
					+ " st.stgrade, st.stethnic, st.stgender FROM schedprd s JOIN stu0001 st ON st.stsidno = s.scsidno"
					+ " AND st.stdistrict = s.scdistrict AND st.styear = s.scyear"
					+ " WHERE s.scyear = ? AND s.scdistrict = ? AND s.scsec = ? AND s.scdropdate IS NULL ORDER BY 3";
		else if (col.equals("assignments"))
			sql = "SELECT a.district, a.school, a.name, a.assign_type_name, a.grade_type, a.max_value, a.bonus_value,"
					+ " a.weight_value, a.date_assigned, a.date_taught_to, a.date_due FROM assign a"
					+ " WHERE a.year = ? AND a.district = ? AND a.section = ?" + assignFilter(params) + catFilter
					+ " ORDER BY a.date_due, a.name";
		else
			sql = "SELECT DISTINCT s.scdistrict, s.scschool, btrim(st.stlname) || ', ' || btrim(st.stfname), s.scsidno, a.name,"
					+ " g.adjusted_value, a.max_value, a.bonus_value, a.weight_value, a.date_assigned, a.date_taught_to, a.date_due"
					+ " FROM schedprd s JOIN stu0001 st ON st.stsidno = s.scsidno AND st.stdistrict = s.scdistrict AND st.styear = s.scyear"
					+ " JOIN assign a ON a.section = s.scsec AND a.year = s.scyear AND a.district = s.scdistrict"
					+ " LEFT JOIN assign_grade g ON g.assign_recnum = a.recnum AND g.sidno = s.scsidno"
					+ " WHERE s.scyear = ? AND s.scdistrict = ? AND s.scsec = ? AND s.scdropdate IS NULL" + assignFilter(params) + catFilter
					+ (col.equals("posted") ? " AND coalesce(btrim(g.base_value),'') <> ''" : " AND coalesce(btrim(g.base_value),'') = ''")
					+ " ORDER BY 3, a.name";
		PreparedStatement ps = con.prepareStatement(sql);
		int i = 1;
		ps.setString(i++, p(params, "year"));
		ps.setString(i++, p(params, "district"));
		ps.setString(i++, p(params, "section"));
		// Year, district and section bind first in all three queries; term and category follow
		// only for the two queries that hold those placeholders, in that order.
		if (!col.equals("enrolled"))
		{
			ps.setString(i++, p(params, "term"));
			if (category.length() > 0)
				ps.setString(i++, category);
		}
		ResultSet rs = ps.executeQuery();
		// Headers are the result's column labels, so expression columns carry whatever label the
		// database gives them.
		int n = rs.getMetaData().getColumnCount();
		Vector header = new Vector();
		for (int c = 1; c <= n; c++)
			header.add(rs.getMetaData().getColumnLabel(c));
		Vector rows = new Vector();
		while (rs.next())
		{
			Vector row = new Vector();
			for (int c = 1; c <= n; c++)
				row.add(t(rs.getString(c)));
			rows.add(row);
		}
		rs.close();
		ps.close();
		return new PamsData(header, rows);
	}
}

package PamsCoreLib.sped;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

/**
 * The special education entry/leave list: the students of a year, district and school
 * (stu0001) with a CURRENT special education record whose jurisdiction began on or before the
 * as-of date, with the date they entered special education (jurisdiction begin), the date they
 * left it (program exit, when on or before the as-of date) and their primary exceptionality.
 */
public class PCLseSpedEntryList {

	public PCLseSpedEntryList() {
	}

	/**
	 * The list's rows (Student Name, Sidno, School, Start Date, Exit Date, Prime Exception; dates
	 * MM/dd/yyyy) for the keys Year, District, School and Date (the as-of date; today when
	 * missing), ordered by name.
	 */
	public Vector PCLseSpedEntryList(Connection con, HashMap params) {
		Vector data = new Vector();
		// A missing value, or one that isn't a Date such as a string, falls back to today.
		Date asOf = params.get("Date") instanceof Date ? (Date) params.get("Date") : new Date();
		java.sql.Date asOfD = new java.sql.Date(asOf.getTime());
		String year = text(params.get("Year"));
		String district = text(params.get("District"));
		String school = text(params.get("School"));
		SimpleDateFormat mdy = new SimpleDateFormat("MM/dd/yyyy");
		// DISTINCT ON keeps the first row per student, and the ORDER BY must lead with the same
		// expression. With recnum DESC that row is the newest CURRENT record. The report's name
		// order is therefore applied afterwards in Java.
		String sql = "SELECT DISTINCT ON (s.stsidno) btrim(s.stlname) || ', ' || btrim(s.stfname) || ' ' || coalesce(btrim(s.stmidname), ''), "
				+ "s.stsidno, s.stschool, e.sejurisbegindate, e.seprogexitdate, e.seextendedprimeexcept "
				+ "FROM stu0001 s JOIN specialed e ON e.sesidno = s.stsidno AND e.sedatabase = 'CURRENT' "
				+ "WHERE s.styear = ? AND s.stdistrict = ? AND s.stschool = ? "
				+ "AND (e.sejurisbegindate IS NULL OR e.sejurisbegindate <= ?) "
				+ "ORDER BY s.stsidno, e.recnum DESC";
		try {
			PreparedStatement ps = con.prepareStatement(sql);
			ps.setString(1, year);
			ps.setString(2, district);
			ps.setString(3, school);
			ps.setDate(4, asOfD);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				Vector row = new Vector();
				row.add(text(rs.getString(1)));
				row.add(text(rs.getString(2)));
				row.add(text(rs.getString(3)));
				Date begin = rs.getDate(4);
				Date exit = rs.getDate(5);
				row.add(begin == null ? "" : mdy.format(begin));
				// An exit after the as-of date means the student was still in the program then, so
				// it is left blank.
				row.add(exit == null || exit.after(asOfD) ? "" : mdy.format(exit));
				row.add(text(rs.getString(6)));
				data.add(row);
			}
			ps.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Case-insensitive sort by the "last, first middle" name, replacing the query's sidno
		// order.
		java.util.Collections.sort(data, new java.util.Comparator() {
			public int compare(Object a, Object b) {
				return ((Vector) a).get(0).toString().compareToIgnoreCase(((Vector) b).get(0).toString());
			}
		});
		return data;
	}

	private static String text(Object o) {
		return o == null ? "" : o.toString().trim();
	}
}

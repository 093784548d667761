package PamsCoreLib.atnd;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Vector;

import PamsCoreLib.misc.PCLCalendarType10Record;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PCLGetSchoolName;
import PamsCoreLib.misc.manReader;

/**
 * Absences by health code (atAbsencesByHealthReason): the attendance records that carry a health
 * code (athealth), the valid codes (the manual's list attendance_health_codes, "code description"
 * lines; the cold and flu codes are the codes described "Cold" and "Flu"), the schools of the
 * sponsor table and the district's name (the name of its school 700). Dates are internal
 * "YYYY-MM-DD" or external "MM/DD/YYYY".
 */
public class atAbsByHealthCodeLogic {

	/** The manual's list of health codes. */
	public static final String CODES = "attendance_health_codes";

	private PCLDataLink dlink;
	private Connection con;
	private Vector codes;

	public atAbsByHealthCodeLogic(Connection con, String district) {
		this.con = con;
		dlink = new PCLDataLink(con);
	}

	/** The district's name: the sponsor name of its school 700. */
	public String getDistName(String year, String district) {
		return new PCLGetSchoolName(con).GetSchoolName(year, "700", district);
	}

	/** The start of the district's school year (MM/DD/YYYY when isDate). */
	public String getsch700startdate(String year, String district, boolean isDate) {
		return new PCLCalendarType10Record(con).getsch700startdate(year, district, isDate);
	}

	/** "YYYY-M-D" to "MM/DD/YYYY"; "" when it is no date. */
	public String formatdate(String date) {
		return convert(date, "yyyy-MM-dd", "MM/dd/yyyy");
	}

	/** "MM/DD/YYYY" to "YYYY-MM-DD"; "" when it is no date. */
	public String formatExternalDateToInternal(String date) {
		return convert(date, "MM/dd/yyyy", "yyyy-MM-dd");
	}

	/** Rows of district, school and school name of the year (district "" takes every district), in the order given. */
	public Vector getDistsSchools(String year, String district, String orderBy) throws Exception {
		String d = text(district);
		String order = text(orderBy);
		// The district is bound as the second parameter only when its clause is added. orderBy
		// goes into the SQL as text, not as a parameter.
		PreparedStatement ps = dlink.prepareStatement("SELECT spdistrict, spschool, spname FROM sponsor WHERE spyear = ? "
			+ (d.equals("") ? "" : "AND spdistrict = ? ") + (order.equals("") ? "" : "ORDER BY " + order));
		ps.setString(1, text(year));
		if (!d.equals("")) {
			ps.setString(2, d);
		}
		Vector rows = new Vector(1, 1);
		ResultSet rs = ps.executeQuery();
		while (rs.next()) {
			Vector row = new Vector(3);
			row.add(text(rs.getString(1)));
			row.add(text(rs.getString(2)));
			row.add(text(rs.getString(3)));
			rows.add(row);
		}
		rs.close();
		ps.close();
		return rows;
	}

	/** The valid health codes, in the order of the list. */
	public Vector getValidHealthCodes() {
		Vector v = new Vector(1, 1);
		Vector rows = codeRows();
		for (int i = 0; i < rows.size(); i++) {
			v.add(((Vector) rows.get(i)).get(0));
		}
		return v;
	}

	/** The code described "Cold"; "" when the list has none. */
	public String getColdcode() {
		return codeOf("Cold");
	}

	/** The code described "Flu"; "" when the list has none. */
	public String getFlucode() {
		return codeOf("Flu");
	}

	/**
	 * The district's school's attendance records with a health code from fromDate through toDate
	 * (internal dates; no lower bound for a blank fromDate), with the given columns and order.
	 */
	public ResultSet getAtndHealthCodedRecs(String fromDate, String toDate, String columns, String orderBy, String district,
		String school) throws Exception {
		String from = text(fromDate);
		String order = text(orderBy);
		// Parameter 3 is always toDate and parameter 4 exists only with a fromDate, so the order
		// of the clauses must match the binding below.
		PreparedStatement ps = dlink.prepareStatement("SELECT " + columns + " FROM attendance WHERE atdistrict = ? "
			+ "AND atschool = ? AND athealth IS NOT NULL AND btrim(athealth) <> '' AND atrecdate <= CAST(? AS date) "
			+ (from.equals("") ? "" : "AND atrecdate >= CAST(? AS date) ") + (order.equals("") ? "" : "ORDER BY " + order));
		ps.setString(1, text(district));
		ps.setString(2, text(school));
		ps.setString(3, text(toDate));
		if (!from.equals("")) {
			ps.setString(4, from);
		}
		// The ResultSet is returned open; the caller reads it and closes it.
		return ps.executeQuery();
	}

	/** The names of the summary's columns: code, description and count, three times. */
	public Vector getSummaryCountHeaders() {
		Vector v = new Vector(9);
		for (int i = 1; i <= 3; i++) {
			v.add("CODE" + i);
			v.add("DESC" + i);
			v.add("COUNT" + i);
		}
		return v;
	}

	/**
	 * The district's health-coded absences from startDate (internal; all for a blank one) counted
	 * by code: each valid code (then any other code recorded) with its description and count,
	 * three codes a row, the last row filled with "".
	 */
	public Vector getSummaryCountsAllHealthCodes(String district, String startDate) throws Exception {
		String from = text(startDate);
		// Grouping on the trimmed code counts " FL" and "FL" as one code. ORDER BY 1 makes the
		// codes outside the list follow in code order.
		PreparedStatement ps = dlink.prepareStatement("SELECT btrim(athealth), count(*) FROM attendance WHERE atdistrict = ? "
			+ "AND athealth IS NOT NULL AND btrim(athealth) <> '' " + (from.equals("") ? "" : "AND atrecdate >= CAST(? AS date) ")
			+ "GROUP BY btrim(athealth) ORDER BY 1");
		ps.setString(1, text(district));
		if (!from.equals("")) {
			ps.setString(2, from);
		}
		HashMap counts = new HashMap();
		Vector recorded = new Vector();
		ResultSet rs = ps.executeQuery();
		while (rs.next()) {
			// Map keys are the trimmed codes, and the counts are stored as strings.
			counts.put(rs.getString(1), String.valueOf(rs.getInt(2)));
			recorded.add(rs.getString(1));
		}
		rs.close();
		ps.close();
		Vector cells = new Vector();
		Vector rows = codeRows();
		for (int i = 0; i < rows.size(); i++) {
			Vector code = (Vector) rows.get(i);
			// The query yields each code once, so removing the list's codes leaves only recorded
			// codes outside the list. These follow with a blank description.
			recorded.remove(code.get(0));
			cells.add(code.get(0));
			cells.add(code.get(1));
			// A listed code with no records shows "0".
			cells.add(counts.containsKey(code.get(0)) ? counts.get(code.get(0)) : "0");
		}
		for (int i = 0; i < recorded.size(); i++) {
			cells.add(recorded.get(i));
			cells.add("");
			cells.add(counts.get(recorded.get(i)));
		}
		Vector data = new Vector();
		// Nine cells make a row of three codes. Seven codes give 21 cells and three rows, the last
		// holding one code and six "" cells. With no codes at all there are no rows.
		for (int i = 0; i < cells.size(); i += 9) {
			Vector row = new Vector(9);
			for (int c = i; c < i + 9; c++) {
				row.add(c < cells.size() ? cells.get(c) : "");
			}
			data.add(row);
		}
		return data;
	}

	/** The list's rows of code and description, read once. */
	private Vector codeRows() {
		// Read once per instance; later changes to the list are not seen by this object.
		if (codes == null) {
			codes = new manReader(dlink).getPamsData(CODES).get_ROWS();
		}
		return codes;
	}

	private String codeOf(String description) {
		Vector rows = codeRows();
		for (int i = 0; i < rows.size(); i++) {
			Vector row = (Vector) rows.get(i);
			// Descriptions compare trimmed and ignoring case, and the first match wins.
			if (text((String) row.get(1)).equalsIgnoreCase(description)) {
				return text((String) row.get(0));
			}
		}
		return "";
	}

	static String convert(String date, String from, String to) {
		try {
			SimpleDateFormat in = new SimpleDateFormat(from);
			// Non-lenient parsing rejects a day or month out of range, such as 02/30/2024, instead
			// of rolling it into the next month. Text after a complete date is still ignored by
			// parse.
			in.setLenient(false);
			return new SimpleDateFormat(to).format(in.parse(text(date)));
		} catch (Exception e) {
			return "";
		}
	}

	private static String text(String s) {
		return s == null ? "" : s.trim();
	}
}

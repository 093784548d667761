package PamsCoreLib.discipline;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

/**
 * The rows of a printed discipline form: one row a line, Section, Item and Value, in print
 * order (the forms' Jasper designs group the lines by section).
 */
abstract class diFormReport {

	protected Connection con;
	/**
	 * Rows keep the order of the add calls, which is the print order. Each row is three Strings in
	 * the order of getHeaders.
	 */
	private Vector data = new Vector();

	protected diFormReport(Connection con) {
		this.con = con;
	}

	public Vector getData() {
		return data;
	}

	public Vector getHeaders() {
		Vector h = new Vector();
		h.add("section");
		h.add("item");
		h.add("value");
		return h;
	}

	protected void add(String section, String item, String value) {
		Vector row = new Vector();
		row.add(section);
		row.add(item);
		// Only the value is trimmed, and null becomes "". Section and item are stored as given.
		row.add(value == null ? "" : value.trim());
		data.add(row);
	}

	/** Adds "code description" (and a date) when the code is set. */
	protected void addCode(String section, String item, String code, String desc, String date) {
		// Example: code 12, description Fighting, date D gives "12 Fighting  (D)". A blank code
		// adds no row, even when there is a description.
		if (!str(code).equals("")) {
			add(section, item, str(code) + " " + str(desc) + (str(date).equals("") ? "" : "  (" + str(date) + ")"));
		}
	}

	/** The school's name from the sponsor table ("" when not found). */
	protected String schoolName(String year, String district, String school) {
		return first("SELECT spname FROM sponsor WHERE spyear = ? AND spdistrict = ? AND spschool = ? LIMIT 1",
			new String[] {year, district, school});
	}

	/** The first column of the first row of a query ("" when none). */
	protected String first(String sql, String[] values) {
		String s = "";
		try {
			PreparedStatement ps = con.prepareStatement(sql);
			// Values are bound in order as trimmed text, with null as "".
			for (int i = 0; i < values.length; i++) ps.setString(i + 1, str(values[i]));
			ResultSet rs = ps.executeQuery();
			if (rs.next()) s = str(rs.getString(1));
			rs.close();
			ps.close();
		} catch (Exception e) {
			// A failed query prints its error and returns "", the same as when no row is found.
			System.out.println(getClass().getName() + ": " + e);
		}
		return s;
	}

	protected static String str(Object o) {
		return o == null ? "" : o.toString().trim();
	}
}

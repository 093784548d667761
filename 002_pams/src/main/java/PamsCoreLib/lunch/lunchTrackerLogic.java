package PamsCoreLib.lunch;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.PamsData;

/**
 * Counts of the meals tracked at the lunch lines (table lunchtracker, one row a meal served:
 * district, school, year, date, line, meal BRK/LUN/SUP/SNK, category STUDENT/STAFF/GUEST, the
 * person's id, name and grade, the lunch code LU1 free, LU2 reduced, LU3/LU4 paid, whether it was
 * an adult meal and whether milk went with it). Each list row holds, per meal, the free, reduced
 * and paid meals (adult meals left out), then the student and adult meals and the milks.
 */
public class lunchTrackerLogic {

	private Connection con;

	/**
	 * Callers read these columns by position after the group-by columns: free, reduced and paid
	 * for BRK, LUN, SUP and SNK (12 columns), then student, adult and milk. A row whose ltcode or
	 * ltadult is null makes its filter null, so it falls in none of the meal columns.
	 */
	private static final String COUNTS =
			  "count(*) FILTER (WHERE ltmeal = 'BRK' AND NOT ltadult AND ltcode = 'LU1'), "
			+ "count(*) FILTER (WHERE ltmeal = 'BRK' AND NOT ltadult AND ltcode = 'LU2'), "
			+ "count(*) FILTER (WHERE ltmeal = 'BRK' AND NOT ltadult AND ltcode NOT IN ('LU1', 'LU2')), "
			+ "count(*) FILTER (WHERE ltmeal = 'LUN' AND NOT ltadult AND ltcode = 'LU1'), "
			+ "count(*) FILTER (WHERE ltmeal = 'LUN' AND NOT ltadult AND ltcode = 'LU2'), "
			+ "count(*) FILTER (WHERE ltmeal = 'LUN' AND NOT ltadult AND ltcode NOT IN ('LU1', 'LU2')), "
			+ "count(*) FILTER (WHERE ltmeal = 'SUP' AND NOT ltadult AND ltcode = 'LU1'), "
			+ "count(*) FILTER (WHERE ltmeal = 'SUP' AND NOT ltadult AND ltcode = 'LU2'), "
			+ "count(*) FILTER (WHERE ltmeal = 'SUP' AND NOT ltadult AND ltcode NOT IN ('LU1', 'LU2')), "
			+ "count(*) FILTER (WHERE ltmeal = 'SNK' AND NOT ltadult AND ltcode = 'LU1'), "
			+ "count(*) FILTER (WHERE ltmeal = 'SNK' AND NOT ltadult AND ltcode = 'LU2'), "
			+ "count(*) FILTER (WHERE ltmeal = 'SNK' AND NOT ltadult AND ltcode NOT IN ('LU1', 'LU2')), "
			+ "count(*) FILTER (WHERE NOT ltadult), count(*) FILTER (WHERE ltadult), count(*) FILTER (WHERE ltmilk) ";

	public lunchTrackerLogic(Connection con) {
		this.con = con;
	}

	/** The lunch lines that have tracked meals, column 0 the line. */
	public PamsData getLunchLines() {
		Vector header = new Vector();
		header.addElement("line");
		Vector rows = new Vector();
		try {
			// Null or blank lines are left out, and values are trimmed before they are returned.
			ResultSet rs = con.createStatement().executeQuery("SELECT DISTINCT ltline FROM lunchtracker "
					+ "WHERE coalesce(trim(ltline), '') <> '' ORDER BY ltline");
			while (rs.next()) {
				Vector row = new Vector();
				row.addElement(rs.getString(1).trim());
				rows.addElement(row);
			}
			rs.getStatement().close();
		} catch (Exception e) {
			// On a failure the lines read so far, possibly none, are returned instead of an error.
			e.printStackTrace();
		}
		return new PamsData(header, rows);
	}

	/** Per person: category, line, grade, id and name, then the counts. */
	public Vector getDetailList(HashMap params) throws Exception {
		return list("ltcat, ltline, ltgrade, ltsidno, ltname", params);
	}

	/** Per category: the category, then the counts. */
	public Vector getSummaryList(HashMap params) throws Exception {
		return list("ltcat", params);
	}

	/**
	 * The counts grouped by the columns, of the district, school and year, from dateFrom to
	 * dateTo (MM/dd/yyyy, either may be blank), of the line and meal (unless "ALL" or blank), of
	 * the grades gradeFrom to gradeTo (adults, who have no grade, always count).
	 */
	private Vector list(String groupBy, HashMap params) throws Exception {
		List<Object> p = new ArrayList<Object>();
		// groupBy and COUNTS go into the SQL text. Every filter value below is bound instead, in
		// the order it is added to p, which must match the order of the ? marks.
		String sql = "SELECT " + groupBy + ", " + COUNTS + "FROM lunchtracker WHERE ltdistrict = ? AND ltschool = ? AND ltyear = ?";
		p.add(text(params.get("district")));
		p.add(text(params.get("school")));
		p.add(text(params.get("year")));
		// A date that does not parse becomes null and its bound is dropped, which widens the range
		// instead of failing.
		java.sql.Date from = date(text(params.get("dateFrom")));
		if (from != null) {
			sql += " AND ltdate >= ?";
			p.add(from);
		}
		java.sql.Date to = date(text(params.get("dateTo")));
		if (to != null) {
			sql += " AND ltdate <= ?";
			p.add(to);
		}
		String line = text(params.get("line"));
		if (!line.equals("") && !line.equalsIgnoreCase("ALL")) {
			sql += " AND ltline = ?";
			p.add(line);
		}
		String meal = text(params.get("meal"));
		if (!meal.equals("") && !meal.equalsIgnoreCase("ALL")) {
			sql += " AND ltmeal = ?";
			p.add(meal);
		}
		String gradeFrom = text(params.get("gradeFrom"));
		if (!gradeFrom.equals("")) {
			// Grades compare as text, so they need the same width: "09" < "10", but "9" > "10". A
			// row with a null or blank grade passes both bounds.
			sql += " AND (coalesce(trim(ltgrade), '') = '' OR ltgrade >= ?)";
			p.add(gradeFrom);
		}
		String gradeTo = text(params.get("gradeTo"));
		if (!gradeTo.equals("")) {
			sql += " AND (coalesce(trim(ltgrade), '') = '' OR ltgrade <= ?)";
			p.add(gradeTo);
		}
		sql += " GROUP BY " + groupBy + " ORDER BY " + groupBy;
		PreparedStatement ps = con.prepareStatement(sql);
		for (int i = 0; i < p.size(); i++) {
			ps.setObject(i + 1, p.get(i));
		}
		ResultSet rs = ps.executeQuery();
		// Each row is the group-by columns followed by the 15 counts, all as trimmed strings.
		int cols = rs.getMetaData().getColumnCount();
		Vector rows = new Vector();
		while (rs.next()) {
			Vector row = new Vector();
			for (int i = 1; i <= cols; i++) {
				row.addElement(text(rs.getString(i)));
			}
			rows.addElement(row);
		}
		ps.close();
		return rows;
	}

	private static String text(Object o) {
		return o == null ? "" : o.toString().trim();
	}

	/** The date of MM/dd/yyyy or yyyy-MM-dd text; null when blank or not a date. */
	private static java.sql.Date date(String s) {
		String[] forms = {"MM/dd/yyyy", "yyyy-MM-dd"};
		// Blank text skips both forms. Non-lenient parsing rejects a month of 13 instead of
		// rolling it into the next year; text that fails the first form is tried with the second.
		for (int i = 0; i < forms.length && !s.equals(""); i++) {
			try {
				SimpleDateFormat f = new SimpleDateFormat(forms[i]);
				f.setLenient(false);
				return new java.sql.Date(f.parse(s).getTime());
			} catch (Exception e) {
			}
		}
		return null;
	}
}

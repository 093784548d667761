/*
 * Builds one student's health view from the database and writes the student's IHP records back. A
 * constructor reads the student row into a lower-cased column map. It then calls load, which reads
 * the chosen related tables by the student's sidno and district, fills the public lists, and picks
 * the latest cover form and care plan as current. get reads that map, so health columns loaded
 * later shadow student columns with the same name. Save walks the forms, plans and emergency plans
 * in that order, stamps new ones from the map, and has each record save itself through the shared
 * connection.
 */
package PamsCoreLib.health;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.secAdd;

/**
 * A student as the health screens hold one: the student master row (get reads its columns) and
 * the student's IHP cover forms, care plans and emergency plans, and weight screenings, each
 * list in date order. Save writes the forms and plans back.
 */
public class heStudent {

	public Vector HealthForms = new Vector();
	public Vector HealthPlans = new Vector();
	public Vector EmergencyPlans = new Vector();
	public Vector WeightScreenings = new Vector();
	public heHealthForm CurrentHealthForm = null;
	public heHealthPlan CurrentHealthPlan = null;

	private Map<String, String> values = new HashMap<String, String>();
	private Connection con;
	private secAdd sa;

	/**
	 * The student of row recnum of the student table. The flags pick what is loaded with it, in
	 * this order: the health row (its he* columns then read through get), the cover forms, the
	 * care plans, the emergency plans, the vision, hearing and immunization screenings, the
	 * weight screenings, and ten further lists. The screens read the vision, hearing and
	 * immunization screenings and the further lists themselves, so those flags load nothing here.
	 */
	public heStudent(Connection con, int recnum, secAdd sa, String table, Boolean health, Boolean forms,
			Boolean plans, Boolean emergency, Boolean vision, Boolean hearing, Boolean immunizations,
			Boolean weights, Boolean list9, Boolean list10, Boolean list11, Boolean list12, Boolean list13,
			Boolean list14, Boolean list15, Boolean list16, Boolean list17, Boolean list18) {
		this.con = con;
		this.sa = sa;
		try {
			// The table name is joined into the SQL text, so any name with characters other than
			// letters, digits and underscores is refused before a query runs.
			if (!table.matches("\\w+")) {
				throw new IllegalArgumentException("not a table name: " + table);
			}
			PreparedStatement ps = con.prepareStatement("SELECT * FROM " + table + " WHERE recnum = ?");
			ps.setInt(1, recnum);
			ResultSet rs = ps.executeQuery();
			// When no row has this recnum the map stays empty, so get answers "" and the related
			// lists are searched with blank sidno and district.
			if (rs.next()) {
				take(rs);
			}
			ps.close();
			// Boolean.TRUE.equals turns a null flag into false, so callers may pass null for lists
			// they do not want.
			load(Boolean.TRUE.equals(health), Boolean.TRUE.equals(forms), Boolean.TRUE.equals(plans),
					Boolean.TRUE.equals(emergency), Boolean.TRUE.equals(weights));
		} catch (Exception e) {
			// Every failure, including the name check above, reaches the caller as an unchecked
			// RuntimeException after the trace is printed.
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	/** The student sidno of the district, school and year, with the forms and plans loaded. */
	public heStudent(Connection con, String district, String year, String school, String sidno, secAdd sa) {
		this.con = con;
		this.sa = sa;
		try {
			PreparedStatement ps = con.prepareStatement("SELECT * FROM stu0001 WHERE stdistrict = ? AND styear = ? "
					+ "AND stschool = ? AND stsidno = ? ORDER BY recnum DESC");
			ps.setString(1, district);
			ps.setString(2, year);
			ps.setString(3, school);
			ps.setString(4, sidno);
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				take(rs);
			} else {
				// With no student row the four keys are still seeded, so load searches the right
				// sidno and district and Save stamps new forms with them.
				values.put("stdistrict", district);
				values.put("styear", year);
				values.put("stschool", school);
				values.put("stsidno", sidno);
			}
			ps.close();
			// Loads only the cover forms, care plans and emergency plans; no health row and no
			// weight screenings.
			load(false, true, true, true, false);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	private void take(ResultSet rs) throws Exception {
		ResultSetMetaData md = rs.getMetaData();
		// JDBC columns are 1-based; names are lower-cased so that get ignores case.
		for (int i = 1; i <= md.getColumnCount(); i++) {
			values.put(md.getColumnName(i).toLowerCase(), heSql.text(rs.getString(i)));
		}
	}

	private void load(boolean health, boolean forms, boolean plans, boolean emergency, boolean weights) throws Exception {
		String sidno = get("stsidno");
		String district = get("stdistrict");
		if (health) {
			// Only the first health row by recnum is used, and its recnum is skipped so the
			// student's own recnum stays in the map.
			ResultSet rs = select("SELECT * FROM health WHERE hesidno = ? AND hedistrict = ? ORDER BY recnum", sidno, district);
			if (rs.next()) {
				ResultSetMetaData md = rs.getMetaData();
				for (int i = 1; i <= md.getColumnCount(); i++) {
					String c = md.getColumnName(i).toLowerCase();
					if (!c.equals("recnum")) {
						values.put(c, heSql.text(rs.getString(i)));
					}
				}
			}
			// The statement opened by select is closed through the result set that carries it.
			rs.getStatement().close();
		}
		if (forms) {
			ResultSet rs = select("SELECT * FROM healthform WHERE hfsidno = ? AND hfdistrict = ? ORDER BY hfihpstartdate, recnum", sidno, district);
			while (rs.next()) {
				HealthForms.addElement(new heHealthForm(rs));
			}
			rs.getStatement().close();
		}
		if (plans) {
			ResultSet rs = select("SELECT * FROM healthplan WHERE hpsidno = ? AND hpdistrict = ? ORDER BY hpstartdate, recnum", sidno, district);
			while (rs.next()) {
				HealthPlans.addElement(new heHealthPlan(con, sa, rs));
			}
			rs.getStatement().close();
		}
		if (emergency) {
			ResultSet rs = select("SELECT * FROM emergency WHERE emsidno = ? AND emdistrict = ? ORDER BY emeffdate, recnum", sidno, district);
			while (rs.next()) {
				EmergencyPlans.addElement(new heEmergencyPlan(rs));
			}
			rs.getStatement().close();
		}
		if (weights) {
			// Unlike the other lists, weight screenings come newest first.
			ResultSet rs = select("SELECT * FROM weight WHERE wesidno = ? AND wedistrict = ? ORDER BY wescreendate DESC, recnum DESC", sidno, district);
			while (rs.next()) {
				WeightScreenings.addElement(new heWeight(rs));
			}
			rs.getStatement().close();
		}
		// Forms and plans are in start date order, so the last element is the latest; with an
		// empty list the current one stays null.
		if (HealthForms.size() > 0) {
			CurrentHealthForm = (heHealthForm) HealthForms.get(HealthForms.size() - 1);
		}
		if (HealthPlans.size() > 0) {
			CurrentHealthPlan = (heHealthPlan) HealthPlans.get(HealthPlans.size() - 1);
		}
	}

	/**
	 * Binds sidno and district as parameters 1 and 2, so every query passed here must have exactly
	 * those two placeholders in that order; the caller closes the statement.
	 */
	private ResultSet select(String sql, String sidno, String district) throws Exception {
		PreparedStatement ps = con.prepareStatement(sql);
		ps.setString(1, sidno);
		ps.setString(2, district);
		return ps.executeQuery();
	}

	/** The column's text of the student row (or of the health row when it was loaded); "" when none. */
	public String get(String column) {
		String v = values.get(column.toLowerCase());
		return v == null ? "" : v;
	}

	/**
	 * Saves the cover forms, care plans and emergency plans; a new one is stamped with the
	 * student and its creator, a changed one keeps its row. False when any of them failed.
	 */
	public boolean Save() {
		boolean ok = true;
		String who = sa == null ? "" : sa.getUserName();
		// A combined copy lets one loop handle all three kinds without changing the public lists.
		Vector all = new Vector();
		all.addAll(HealthForms);
		all.addAll(HealthPlans);
		all.addAll(EmergencyPlans);
		for (int i = 0; i < all.size(); i++) {
			heRecord r = (heRecord) all.get(i);
			// The prefix names the record's columns: hf for cover forms, hp for care plans, and em
			// for anything else.
			String p = r instanceof heHealthForm ? "hf" : r instanceof heHealthPlan ? "hp" : "em";
			try {
				// A blank or "0" recnum marks a record not yet in the database; only such records
				// are stamped.
				if (r.get("recnum").equals("") || r.get("recnum").equals("0")) {
					stamp(r, p + "sidno", get("stsidno"));
					stamp(r, p + "district", get("stdistrict"));
					stamp(r, p + "school", get("stschool"));
					// Emergency plans get no name or year columns.
					if (!p.equals("em")) {
						stamp(r, p + "lname", get("stlname"));
						stamp(r, p + "fname", get("stfname"));
						stamp(r, p + "midname", get("stmidname"));
						stamp(r, p + "year", get("styear"));
					}
					stamp(r, p + "createwho", who);
					stamp(r, p + "createdate", new java.sql.Timestamp(System.currentTimeMillis()).toString());
				}
				// A failing record is reported and the loop goes on, so one bad record does not
				// stop the others; the result is then false.
				r.save(con);
			} catch (Exception e) {
				e.printStackTrace();
				ok = false;
			}
		}
		return ok;
	}

	/**
	 * Fills a column only when it is blank, so values already set on the record are kept.
	 */
	private void stamp(heRecord r, String column, String value) {
		if (r.get(column).equals("")) {
			r.set(column, value);
		}
	}
}

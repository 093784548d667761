package PamsCoreLib.health;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import com.belbetec.PamsDataTypes.Types.secAdd;

/**
 * A student's care plan (a healthplan row). Name is the plan type; setting hpplantype to a plan
 * type's name or code (heihptype) makes Name that type's name, or "" when no type matches.
 * UniqueName, "type - start - end", is how the plan is listed.
 */
public class heHealthPlan extends heRecord {

	public String Name = "";
	public String UniqueName = "";
	private Connection con;
	private secAdd sa;

	public heHealthPlan(Connection con, secAdd sa) {
		this.con = con;
		this.sa = sa;
	}

	heHealthPlan(Connection con, secAdd sa, ResultSet rs) throws SQLException {
		this(con, sa);
		load(rs);
		// Name starts as the stored hpplantype text; only set looks the type up in heihptype.
		Name = get("hpplantype");
		name();
	}

	String table() {
		return "healthplan";
	}

	public void set(String column, String value) {
		super.set(column, value);
		if (column.equalsIgnoreCase("hpplantype")) {
			// Cleared before the lookup, so an unknown type or a failed query leaves Name "" while
			// hpplantype keeps the text given.
			Name = "";
			String type = heSql.text(value);
			try {
				// Matches the trimmed name or the code as text, so a type's code and its name both
				// find it; the first row returned wins.
				PreparedStatement ps = con.prepareStatement("SELECT hetypecode, hename FROM heihptype "
						+ "WHERE trim(hename) = ? OR CAST(hetypecode AS varchar) = ?");
				ps.setString(1, type);
				ps.setString(2, type);
				ResultSet rs = ps.executeQuery();
				if (rs.next()) {
					Name = heSql.text(rs.getString("hename"));
					// super.set stores the code without running this set again; name() below then
					// relabels the plan.
					super.set("hpplantypecode", heSql.text(rs.getString("hetypecode")));
				}
				ps.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		name();
	}

	private void name() {
		UniqueName = Name + " - " + heSql.displayDate(get("hpstartdate")) + " - " + heSql.displayDate(get("hpenddate"));
	}

	/** A copy of the plan, recnum included. */
	public heHealthPlan Copy() {
		heHealthPlan copy = new heHealthPlan(con, sa);
		copy.values.putAll(values);
		// Name is carried over rather than looked up again, so copying runs no query.
		copy.Name = Name;
		copy.name();
		return copy;
	}

	public String toString() {
		return UniqueName;
	}
}

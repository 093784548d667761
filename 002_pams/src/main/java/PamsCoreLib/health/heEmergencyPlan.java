package PamsCoreLib.health;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A student's emergency plan (an emergency row). Name is its type (emtype); UniqueName,
 * "type - effective - expires", is how it is listed.
 */
public class heEmergencyPlan extends heRecord {

	public String Name = "";
	public String UniqueName = "";

	heEmergencyPlan() {
	}

	heEmergencyPlan(ResultSet rs) throws SQLException {
		load(rs);
		name();
	}

	String table() {
		return "emergency";
	}

	public void set(String column, String value) {
		super.set(column, value);
		// set relabels after every change, so UniqueName always follows emtype and the two dates.
		name();
	}

	private void name() {
		Name = get("emtype");
		UniqueName = Name + " - " + heSql.displayDate(get("emeffdate")) + " - " + heSql.displayDate(get("emexpiredate"));
	}

	/** A copy of the plan, recnum included. */
	public heEmergencyPlan Copy() {
		heEmergencyPlan copy = new heEmergencyPlan();
		// The copy gets its own map of the same texts, so later set calls on one do not reach the
		// other.
		copy.values.putAll(values);
		copy.name();
		return copy;
	}

	public String toString() {
		return UniqueName;
	}
}

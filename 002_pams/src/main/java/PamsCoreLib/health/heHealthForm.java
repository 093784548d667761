package PamsCoreLib.health;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A student's IHP cover form (a healthform row), listed by UniqueName, "IHP start - end".
 */
public class heHealthForm extends heRecord {

	public String UniqueName = "";

	heHealthForm() {
	}

	heHealthForm(ResultSet rs) throws SQLException {
		load(rs);
		name();
	}

	String table() {
		return "healthform";
	}

	public void set(String column, String value) {
		super.set(column, value);
		// Relabelled after any set, so the list label follows the IHP start and end dates.
		name();
	}

	private void name() {
		UniqueName = "IHP " + heSql.displayDate(get("hfihpstartdate")) + " - " + heSql.displayDate(get("hfihpenddate"));
	}

	/** A copy of the form, recnum included. */
	public heHealthForm Copy() {
		heHealthForm copy = new heHealthForm();
		// The copy gets its own map; name() rebuilds the label from the copied dates.
		copy.values.putAll(values);
		copy.name();
		return copy;
	}

	public String toString() {
		return UniqueName;
	}
}

package PamsCoreLib.health;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * One height and weight screening of a student (a weight row); the screening date is read as
 * MM/dd/yyyy.
 */
public class heWeight extends heRecord {

	heWeight(ResultSet rs) throws SQLException {
		load(rs);
		// Kept as MM/dd/yyyy for the screen. toDate reads that form back when the row is bound.
		values.put("wescreendate", heSql.displayDate(get("wescreendate")));
	}

	String table() {
		return "weight";
	}
}

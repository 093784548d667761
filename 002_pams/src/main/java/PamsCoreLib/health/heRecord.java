package PamsCoreLib.health;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * One row of a student's health table (cover form, care plan, emergency plan, weight screening)
 * held as column texts: get and set by column name, saved back by recnum (a recnum of "" or "0"
 * is a new row). Dates read from the table are yyyy-MM-dd text, booleans "t" or "f".
 */
abstract class heRecord {

	/**
	 * Keys are always lower case; get and set fold the name, so "EmType" and "emtype" are one
	 * column.
	 */
	protected Map<String, String> values = new HashMap<String, String>();

	/** The table the record lives in. */
	abstract String table();

	/** The column's text; "" when it has none. */
	public String get(String column) {
		String v = values.get(column.toLowerCase());
		return v == null ? "" : v;
	}

	public void set(String column, String value) {
		values.put(column.toLowerCase(), value == null ? "" : value);
	}

	/** Takes the columns of the result set's current row. */
	void load(ResultSet rs) throws SQLException {
		ResultSetMetaData md = rs.getMetaData();
		for (int i = 1; i <= md.getColumnCount(); i++) {
			// NULL columns are kept as "", so get cannot tell NULL from blank.
			values.put(md.getColumnName(i).toLowerCase(), heSql.text(rs.getString(i)));
		}
	}

	/** Inserts a new row (recnum "" or "0", and the new recnum is kept) or updates the row. */
	void save(Connection con) throws SQLException {
		String recnum = get("recnum");
		// The new recnum is set back, so a second save updates the row instead of inserting it
		// again.
		if (recnum.equals("") || recnum.equals("0")) {
			set("recnum", String.valueOf(heSql.insert(con, table(), values)));
		} else {
			// A recnum that is not a whole number throws NumberFormatException here.
			heSql.update(con, table(), values, Integer.parseInt(recnum));
		}
	}
}

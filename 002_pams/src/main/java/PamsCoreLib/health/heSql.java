package PamsCoreLib.health;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.PamsData;

/**
 * Statement work shared by the health logic classes: reading rows into PamsData, and writing a
 * row of column texts into a table, each text bound as the type of its column (dates typed as
 * MM/dd/yyyy or yyyy-MM-dd, numbers, true/false), blanks as NULL.
 */
class heSql {

	/** "" for null, otherwise the trimmed text. */
	static String text(Object o) {
		return o == null ? "" : o.toString().trim();
	}

	/** The column types of the table, by lower-case column name. */
	static Map<String, Integer> columnTypes(Connection con, String table) throws SQLException {
		Map<String, Integer> types = new HashMap<String, Integer>();
		// WHERE 1 = 0 returns no rows, only the column metadata. The table name goes into the SQL
		// as it stands.
		ResultSet rs = con.createStatement().executeQuery("SELECT * FROM " + table + " WHERE 1 = 0");
		ResultSetMetaData md = rs.getMetaData();
		for (int i = 1; i <= md.getColumnCount(); i++) {
			types.put(md.getColumnName(i).toLowerCase(), md.getColumnType(i));
		}
		rs.close();
		return types;
	}

	/** The date of a text typed as MM/dd/yyyy, M/d/yy, MMddyyyy or yyyy-MM-dd; null when it is none of them. */
	static java.sql.Date toDate(String s) {
		String v = text(s);
		// Timestamp text (yyyy-MM-dd hh:mm:ss...) is cut to its first ten characters, the date
		// part.
		if (v.length() > 10 && v.charAt(4) == '-') {
			v = v.substring(0, 10);
		}
		String[] forms = {"MM/dd/yyyy", "yyyy-MM-dd", "MMddyyyy"};
		// A two-digit year is tried only as MM/dd/yy; under MM/dd/yyyy, "19" would be read
		// literally as year 19.
		if (v.matches("\\d{1,2}/\\d{1,2}/\\d{2}")) {
			forms = new String[] {"MM/dd/yy"};
		}
		for (int i = 0; i < forms.length; i++) {
			try {
				SimpleDateFormat f = new SimpleDateFormat(forms[i]);
				// Not lenient, so month 13 or day 45 fails instead of rolling into a later date.
				// The first form that parses wins.
				f.setLenient(false);
				return new java.sql.Date(f.parse(v).getTime());
			} catch (Exception e) {
			}
		}
		return null;
	}

	/** A stored date (yyyy-MM-dd...) shown as MM/dd/yyyy; other text comes back as it is. */
	static String displayDate(String s) {
		String v = text(s);
		// Only text with '-' at index 4 is rewritten, and any time part is dropped. Shorter text
		// and MM/dd/yyyy text pass through unchanged.
		if (v.length() >= 10 && v.charAt(4) == '-') {
			return v.substring(5, 7) + "/" + v.substring(8, 10) + "/" + v.substring(0, 4);
		}
		return v;
	}

	/** Binds the text as the column's type: blank is NULL. */
	static void bind(PreparedStatement ps, int i, String value, int type) throws SQLException {
		String v = text(value);
		switch (type) {
		case Types.DATE:
			java.sql.Date d = toDate(v);
			if (d == null) {
				ps.setNull(i, Types.DATE);
			} else {
				ps.setDate(i, d);
			}
			return;
		case Types.TIMESTAMP:
		case Types.TIMESTAMP_WITH_TIMEZONE:
			try {
				// valueOf takes only yyyy-[m]m-[d]d hh:mm:ss[.f...]. Other text falls back to its
				// date at midnight, or to NULL.
				ps.setTimestamp(i, Timestamp.valueOf(v));
				return;
			} catch (IllegalArgumentException e) {
			}
			java.sql.Date t = toDate(v);
			if (t == null) {
				ps.setNull(i, Types.TIMESTAMP);
			} else {
				ps.setTimestamp(i, new Timestamp(t.getTime()));
			}
			return;
		case Types.INTEGER:
		case Types.SMALLINT:
		case Types.BIGINT:
		case Types.NUMERIC:
		case Types.DECIMAL:
		case Types.REAL:
		case Types.DOUBLE:
		case Types.FLOAT:
			try {
				// BigDecimal keeps the digits exactly. Blank or non-numeric text is bound as NULL
				// rather than raising an error.
				ps.setObject(i, new BigDecimal(v), type);
			} catch (NumberFormatException e) {
				ps.setNull(i, type);
			}
			return;
		case Types.BIT:
		case Types.BOOLEAN:
			if (v.equals("")) {
				ps.setNull(i, Types.BOOLEAN);
			} else {
				String b = v.toLowerCase();
				// Any other non-blank text is false, so "no" and "x" both store false.
				ps.setBoolean(i, b.equals("true") || b.equals("t") || b.equals("y") || b.equals("yes") || b.equals("1"));
			}
			return;
		default:
			// Tests the untrimmed value: only null is NULL, and blank text is stored as an empty
			// string.
			if (value == null) {
				ps.setNull(i, Types.VARCHAR);
			} else {
				ps.setString(i, v);
			}
		}
	}

	/** Inserts the values whose columns the table has; returns the new recnum. */
	static int insert(Connection con, String table, Map<String, String> values) throws SQLException {
		Map<String, Integer> types = columnTypes(con, table);
		List<String> cols = new ArrayList<String>();
		for (Iterator<String> it = values.keySet().iterator(); it.hasNext();) {
			String c = it.next().toLowerCase();
			// Only keys that are columns of the table are written, so other map entries are
			// ignored. The table assigns recnum, which RETURNING reads back.
			if (types.containsKey(c) && !c.equals("recnum")) {
				cols.add(c);
			}
		}
		StringBuilder sql = new StringBuilder("INSERT INTO " + table + " (");
		StringBuilder marks = new StringBuilder();
		for (int i = 0; i < cols.size(); i++) {
			sql.append(i == 0 ? "" : ", ").append(cols.get(i));
			marks.append(i == 0 ? "?" : ", ?");
		}
		sql.append(") VALUES (").append(marks).append(") RETURNING recnum");
		PreparedStatement ps = con.prepareStatement(sql.toString());
		for (int i = 0; i < cols.size(); i++) {
			// cols holds lower-cased keys. A map key that differs only in case is found through
			// valueIgnoringCase.
			bind(ps, i + 1, values.get(cols.get(i)) == null ? valueIgnoringCase(values, cols.get(i)) : values.get(cols.get(i)), types.get(cols.get(i)));
		}
		ResultSet rs = ps.executeQuery();
		// 0 when no row comes back.
		int recnum = rs.next() ? rs.getInt(1) : 0;
		ps.close();
		return recnum;
	}

	/** Updates the values whose columns the table has in the row recnum; returns the rows changed. */
	static int update(Connection con, String table, Map<String, String> values, int recnum) throws SQLException {
		Map<String, Integer> types = columnTypes(con, table);
		List<String> cols = new ArrayList<String>();
		for (Iterator<String> it = values.keySet().iterator(); it.hasNext();) {
			String c = it.next().toLowerCase();
			if (types.containsKey(c) && !c.equals("recnum")) {
				cols.add(c);
			}
		}
		// With no known column the SET would be empty, so nothing runs and 0 is returned.
		if (cols.isEmpty()) {
			return 0;
		}
		StringBuilder sql = new StringBuilder("UPDATE " + table + " SET ");
		for (int i = 0; i < cols.size(); i++) {
			sql.append(i == 0 ? "" : ", ").append(cols.get(i)).append(" = ?");
		}
		sql.append(" WHERE recnum = ?");
		PreparedStatement ps = con.prepareStatement(sql.toString());
		for (int i = 0; i < cols.size(); i++) {
			bind(ps, i + 1, values.get(cols.get(i)) == null ? valueIgnoringCase(values, cols.get(i)) : values.get(cols.get(i)), types.get(cols.get(i)));
		}
		ps.setInt(cols.size() + 1, recnum);
		int n = ps.executeUpdate();
		ps.close();
		return n;
	}

	private static String valueIgnoringCase(Map<String, String> values, String col) {
		for (Iterator<String> it = values.keySet().iterator(); it.hasNext();) {
			String k = it.next();
			if (k.equalsIgnoreCase(col)) {
				return values.get(k);
			}
		}
		return null;
	}

	/** The rows of the query, the values bound in order, as PamsData (column labels, texts; NULL as ""). */
	static PamsData query(Connection con, String sql, Object... params) throws SQLException {
		PreparedStatement ps = con.prepareStatement(sql);
		for (int i = 0; i < params.length; i++) {
			// setObject leaves the SQL type to the driver; pass an Integer for a numeric column,
			// as LoadHealthPlan does.
			ps.setObject(i + 1, params[i]);
		}
		ResultSet rs = ps.executeQuery();
		ResultSetMetaData md = rs.getMetaData();
		Vector header = new Vector();
		for (int i = 1; i <= md.getColumnCount(); i++) {
			// Labels rather than names, so an AS alias names the column.
			header.addElement(md.getColumnLabel(i));
		}
		Vector rows = new Vector();
		while (rs.next()) {
			Vector row = new Vector();
			for (int i = 1; i <= md.getColumnCount(); i++) {
				row.addElement(text(rs.getString(i)));
			}
			rows.addElement(row);
		}
		ps.close();
		return new PamsData(header, rows);
	}

	/** A one-row answer with the columns result and message. */
	static PamsData result(String result, String message) {
		Vector header = new Vector();
		header.addElement("result");
		header.addElement("message");
		Vector row = new Vector();
		row.addElement(result);
		row.addElement(message);
		Vector rows = new Vector();
		rows.addElement(row);
		return new PamsData(header, rows);
	}

	/** The element/item rows of a PamsData as a map from element to item. */
	static Map<String, String> elements(PamsData data) throws Exception {
		Map<String, String> m = new HashMap<String, String>();
		// first() tells whether there is any row; beforeFirst rewinds so the loop also sees the
		// first. Element texts are trimmed, items are not, and a repeated element keeps its last
		// item.
		if (data != null && data.first()) {
			data.beforeFirst();
			while (data.next()) {
				m.put(text(data.getString(0)), data.getString(1) == null ? "" : data.getString(1));
			}
		}
		return m;
	}
}

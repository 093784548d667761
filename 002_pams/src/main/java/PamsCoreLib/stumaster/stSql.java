/*
 * Collects the JDBC helpers of the student master package. Values are bound in the order given,
 * and results come back as PamsData or as Vectors of trimmed text. The data and rows calls print a
 * failure and return empty results. query and update throw a failure to the caller.
 */
package PamsCoreLib.stumaster;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.PamsData;

/**
 * The statements of the student master library: parameters bound in order (a java.util.Date as a
 * date, null as NULL, anything else as text), results as PamsData or Vectors of trimmed text (a
 * NULL column reads as "").
 */
class stSql {

  static PreparedStatement prepare(Connection con, String sql, Object... params) throws Exception {
    // Results are scrollable and read-only.
    return bind(con.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY), params);
  }

  static PreparedStatement bind(PreparedStatement ps, Object... params) throws Exception {
    for (int i = 0; i < params.length; i++) {
      Object p = params[i];
      // null is bound with java.sql.Types.NULL, not as a typed null.
      if (p == null) ps.setNull(i + 1, java.sql.Types.NULL);
      else if (p instanceof Date) ps.setDate(i + 1, new java.sql.Date(((Date) p).getTime()));
      else if (p instanceof Integer) ps.setInt(i + 1, ((Integer) p).intValue());
      else if (p instanceof Double) ps.setDouble(i + 1, ((Double) p).doubleValue());
      else ps.setString(i + 1, p.toString().trim());
    }
    return ps;
  }

  static PreparedStatement prepare(Connection con, String sql, List params) throws Exception {
    return prepare(con, sql, params.toArray());
  }

  /** The rows of a query: its column labels as the header, each row a Vector of trimmed text. */
  static PamsData data(Connection con, String sql, Object... params) {
    try {
      return query(con, sql, params);
    } catch (Exception e) {
      e.printStackTrace();
      // A failed query gives an empty header and no rows, so callers can't tell it from an empty
      // result.
      return new PamsData(new Vector(), new Vector());
    }
  }

  /** As data, but a query that fails throws. */
  static PamsData query(Connection con, String sql, Object... params) throws Exception {
    Vector header = new Vector();
    Vector rows = new Vector();
    PreparedStatement ps = prepare(con, sql, params);
    ResultSet rs = ps.executeQuery();
    ResultSetMetaData md = rs.getMetaData();
    // Headers use the column labels, so SQL aliases become the header names.
    for (int i = 1; i <= md.getColumnCount(); i++) header.addElement(md.getColumnLabel(i));
    while (rs.next()) rows.addElement(row(rs, md.getColumnCount()));
    rs.close();
    ps.close();
    return new PamsData(header, rows);
  }

  static PamsData data(Connection con, String sql, List params) {
    return data(con, sql, params.toArray());
  }

  /** The rows of a query as Vectors of trimmed text. */
  static Vector rows(Connection con, String sql, Object... params) {
    // An empty Vector when the query fails.
    return data(con, sql, params).get_ROWS();
  }

  /** The first column of each row. */
  static Vector column(Connection con, String sql, Object... params) {
    Vector v = new Vector();
    Vector rows = rows(con, sql, params);
    for (int i = 0; i < rows.size(); i++) v.addElement(((Vector) rows.elementAt(i)).elementAt(0));
    return v;
  }

  /** The first column of the first row; "" when there is none. */
  static String value(Connection con, String sql, Object... params) {
    Vector v = column(con, sql, params);
    // The first value is already trimmed text, with NULL read as "".
    return v.isEmpty() ? "" : v.elementAt(0).toString();
  }

  static int update(Connection con, String sql, Object... params) throws Exception {
    PreparedStatement ps = bind(con.prepareStatement(sql), params);
    try {
      return ps.executeUpdate();
    } finally {
      // The statement is closed even when the update throws.
      ps.close();
    }
  }

  static Vector row(ResultSet rs, int cols) throws Exception {
    Vector row = new Vector(cols);
    // getString reads every column as text, so numbers and dates come out in the driver's text
    // form.
    for (int i = 1; i <= cols; i++) row.addElement(text(rs.getString(i)));
    return row;
  }

  static String text(Object s) {
    return s == null ? "" : s.toString().trim();
  }

  /** The text of a map entry; "" when it is missing. */
  static String get(java.util.Map m, String key) {
    // A null map and a missing key both give "".
    return m == null ? "" : text(m.get(key));
  }
}

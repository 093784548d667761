package PamsCoreLib.misc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

/**
 * Statement building shared by the record readers of this package.
 */
class ReadUtil {

  /** The column list, "*" when blank. */
  static String columns(String columns) {
    String c = columns == null ? "" : columns.trim();
    return c.equals("") ? "*" : c;
  }

  /** "AND column = ? " for a value that is not blank, adding it to params; "" otherwise. */
  static String equal(String column, String value, List<String> params) {
    String v = value == null ? "" : value.trim();
    if (v.equals("")) {
      return "";
    }
    params.add(v);
    return "AND " + column + " = ? ";
  }

  /** " ORDER BY ..." for an order list, which may already start with "order by". */
  static String orderBy(String orderBy) {
    String o = orderBy == null ? "" : orderBy.trim();
    if (o.equals("")) {
      return "";
    }
    // A list that already starts with "order by", in any case, only gets a leading space, so
    // "order by x" never turns into "ORDER BY order by x".
    return o.toLowerCase().startsWith("order by") ? " " + o : " ORDER BY " + o;
  }

  /** Runs the query with the values bound in order; the result set is scrollable. */
  static ResultSet query(Connection con, String sql, List<String> params, boolean showQuery) throws SQLException {
    PreparedStatement ps = new PCLDataLink(con).prepareStatement(sql);
    // JDBC parameters are numbered from 1, so params must follow the order of the "?" marks in
    // sql.
    for (int i = 0; i < params.size(); i++) {
      ps.setString(i + 1, params.get(i));
    }
    if (showQuery) {
      System.out.println(ps.toString());
    }
    return ps.executeQuery();
  }
}

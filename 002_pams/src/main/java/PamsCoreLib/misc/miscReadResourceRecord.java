package PamsCoreLib.misc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Reads master schedule (resource) records of a year, district, school and section with the
 * columns the caller names. Blank keys are left out of the selection; the map adds further
 * column = value conditions.
 */
public class miscReadResourceRecord {

  public miscReadResourceRecord() {
  }

  /** The sections, in the given order; with showQuery the statement is printed. Scrollable. */
  public ResultSet fetchResourceRecord(String year, String district, String school, Connection con, String columns,
      String section, String orderBy, boolean showQuery, HashMap conditions) throws SQLException {
    List<String> params = new ArrayList<String>();
    // "1 = 1" lets every later condition begin with AND, whether or not an earlier key added one.
    String sql = "SELECT " + ReadUtil.columns(columns) + " FROM resource WHERE 1 = 1 ";
    sql += ReadUtil.equal("reyear", year, params);
    sql += ReadUtil.equal("redistrict", district, params);
    sql += ReadUtil.equal("reschool", school, params);
    sql += ReadUtil.equal("resection", section, params);
    // Each map entry adds one condition. Its key goes into the statement text as a column name and
    // its value is bound, with null bound as "". The ? and its value are added in the same pass,
    // so they stay paired in whatever order the HashMap yields.
    if (conditions != null) {
      for (Iterator it = conditions.keySet().iterator(); it.hasNext();) {
        Object column = it.next();
        Object value = conditions.get(column);
        sql += "AND " + column + " = ? ";
        params.add(value == null ? "" : value.toString());
      }
    }
    sql += ReadUtil.orderBy(orderBy);
    return ReadUtil.query(con, sql, params, showQuery);
  }
}

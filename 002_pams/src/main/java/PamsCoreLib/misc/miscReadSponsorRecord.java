package PamsCoreLib.misc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads school (sponsor) records of a year, district and school with the columns the caller
 * names. Blank keys are left out of the selection.
 */
public class miscReadSponsorRecord {

  public miscReadSponsorRecord() {
  }

  /** The sponsor records, in the given order; the result set is scrollable. */
  public ResultSet fetchSponsorRecord(String year, String district, String school, Connection con, String columns,
      String orderBy) throws SQLException {
    List<String> params = new ArrayList<String>();
    // "1 = 1" lets each key condition begin with AND, even when no key before it was given.
    String sql = "SELECT " + ReadUtil.columns(columns) + " FROM sponsor WHERE 1 = 1 ";
    sql += ReadUtil.equal("spyear", year, params);
    sql += ReadUtil.equal("spdistrict", district, params);
    sql += ReadUtil.equal("spschool", school, params);
    sql += ReadUtil.orderBy(orderBy);
    // This lookup never prints its statement.
    return ReadUtil.query(con, sql, params, false);
  }
}

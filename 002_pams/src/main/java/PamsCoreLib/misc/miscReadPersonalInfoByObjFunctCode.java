package PamsCoreLib.misc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads employees (personalinfo) with their positions (pesitpos, joined on ref = recnum) by
 * district, object code, function code, site and school year, with the columns the caller names.
 * Blank keys are left out of the selection.
 */
public class miscReadPersonalInfoByObjFunctCode {

  public miscReadPersonalInfoByObjFunctCode() {
  }

  public ResultSet fetchPersonalInfoRecord(String district, String obj, Connection con, String columns, String func,
      String orderBy, boolean showQuery, String site) throws SQLException {
    // The school year is passed as "", a blank key, so no year condition is added.
    return fetchPersonalInfoRecord(district, obj, con, columns, func, orderBy, showQuery, site, "");
  }

  /** The employee positions, in the given order; with showQuery the statement is printed. Scrollable. */
  public ResultSet fetchPersonalInfoRecord(String district, String obj, Connection con, String columns, String func,
      String orderBy, boolean showQuery, String site, String schoolYear) throws SQLException {
    List<String> params = new ArrayList<String>();
    // The join gives one row per position, so an employee with several positions appears once for
    // each.
    String sql = "SELECT " + ReadUtil.columns(columns) + " FROM personalinfo, pesitpos "
        + "WHERE pesitpos.ref = personalinfo.recnum ";
    // The conditions must be appended in the same order as their values go into params, because
    // the values are bound to the ? marks by position.
    sql += ReadUtil.equal("pedistrict", district, params);
    sql += ReadUtil.equal("obj", obj, params);
    sql += ReadUtil.equal("func", func, params);
    sql += ReadUtil.equal("site", site, params);
    sql += ReadUtil.equal("schoolyr", schoolYear, params);
    sql += ReadUtil.orderBy(orderBy);
    return ReadUtil.query(con, sql, params, showQuery);
  }
}

package PamsCoreLib.misc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads student master records (stu0001) of a year, district and school, with the columns and
 * order the caller names. Blank keys are left out of the selection.
 */
public class miscReadStuRecord {

  public miscReadStuRecord() {
  }

  /**
   * The students; with an as-of date (MM/DD/YYYY) only those enrolled on that day (entered on or
   * before it and not left by it). With showQuery the statement is printed. The result set is
   * scrollable.
   */
  public ResultSet fetchStudentRecord(String year, String district, String school, String sidno, String grade,
      Connection con, String columns, String asOfDate, String orderBy, boolean showQuery) throws SQLException {
    List<String> params = new ArrayList<String>();
    String sql = "SELECT " + ReadUtil.columns(columns) + " FROM stu0001 WHERE 1 = 1 ";
    sql += ReadUtil.equal("styear", year, params);
    sql += ReadUtil.equal("stdistrict", district, params);
    sql += ReadUtil.equal("stschool", school, params);
    sql += ReadUtil.equal("stsidno", sidno, params);
    sql += ReadUtil.equal("stgrade", grade, params);
    // A null or blank as-of date adds no enrollment condition, so every student of the keys is
    // returned.
    String asOf = asOfDate == null ? "" : asOfDate.trim();
    if (!asOf.equals("")) {
      // A missing entry date counts as entered and a missing leave date as still enrolled. A
      // student whose leave date is the as-of date is no longer counted, because the test is
      // stldate greater than the date.
      sql += "AND (stedate IS NULL OR stedate <= to_date(?,'MM/DD/YYYY')) "
          + "AND (stldate IS NULL OR stldate > to_date(?,'MM/DD/YYYY')) ";
      // The same date is bound once for each ?. These values come after the key values, matching
      // the order of the marks.
      params.add(asOf);
      params.add(asOf);
    }
    sql += ReadUtil.orderBy(orderBy);
    return ReadUtil.query(con, sql, params, showQuery);
  }
}

package PamsCoreLib.misc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and removes student schedule records (schedprd) of a year, district, school, section,
 * course and student. Blank keys are left out of the selection.
 */
public class miscReadSchedprdRecord {

  public miscReadSchedprdRecord() {
  }

  /** The schedule records, in the given order; with showQuery the statement is printed. Scrollable. */
  public ResultSet fetchSchedprdRecord(String year, String district, String school, Connection con, String columns,
      String section, String orderBy, boolean showQuery, String course, String sidno) throws SQLException {
    List<String> params = new ArrayList<String>();
    // "1 = 1" lets each key condition begin with AND, even when no key before it was given.
    String sql = "SELECT " + ReadUtil.columns(columns) + " FROM schedprd WHERE 1 = 1 ";
    sql += ReadUtil.equal("scyear", year, params);
    sql += ReadUtil.equal("scdistrict", district, params);
    sql += ReadUtil.equal("scschool", school, params);
    sql += ReadUtil.equal("scsec", section, params);
    sql += ReadUtil.equal("sccor", course, params);
    sql += ReadUtil.equal("scsidno", sidno, params);
    sql += ReadUtil.orderBy(orderBy);
    return ReadUtil.query(con, sql, params, showQuery);
  }

  /** Deletes the schedule record with the record number. */
  public void deleteFromSchedprdByRecnum(Connection con, String recnum) throws SQLException {
    PreparedStatement ps = con.prepareStatement("DELETE FROM schedprd WHERE recnum = ?");
    // The number is trimmed and must be a whole number; otherwise the parse throws before the
    // delete runs, and a null recnum throws as well.
    ps.setInt(1, Integer.parseInt(recnum.trim()));
    // A record number that matches nothing deletes no rows and raises no error.
    ps.executeUpdate();
    ps.close();
  }
}

package PamsCoreLib.security;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Reads user security records (adminpass): a user's login (aduser), staff id (adid), district
 * (addistrict) and school (adschool).
 */
public class seReadSecurityRecords {

  private Connection con;

  public seReadSecurityRecords(Connection con) {
    this.con = con;
  }

  /**
   * The records of the district, of one school and one staff id when those are given, with the
   * columns named (all for a blank list). The result set is scrollable.
   */
  public ResultSet readSecurityRecordByDistAndStaffId(String columns, String school, String district, String staffId)
      throws SQLException {
    // The column list is inserted as SQL text; a blank or null list selects every column.
    String c = columns == null || columns.trim().equals("") ? "*" : columns.trim();
    String sch = school == null ? "" : school.trim();
    String id = staffId == null ? "" : staffId.trim();
    // Placeholders exist only for a given school and staff id, so the binding below must skip the
    // same ones.
    String sql = "SELECT " + c + " FROM adminpass WHERE addistrict = ? " + (sch.equals("") ? "" : "AND adschool = ? ")
        + (id.equals("") ? "" : "AND adid = ? ");
    // Scrollable so callers can move back and forth. The statement stays open because closing it
    // would close the returned result set.
    PreparedStatement ps = con.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
    int i = 1;
    // A null district binds "", which matches only blank districts.
    ps.setString(i++, district == null ? "" : district.trim());
    if (!sch.equals("")) {
      ps.setString(i++, sch);
    }
    if (!id.equals("")) {
      ps.setString(i++, id);
    }
    return ps.executeQuery();
  }
}

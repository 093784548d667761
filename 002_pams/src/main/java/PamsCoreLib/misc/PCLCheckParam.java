package PamsCoreLib.misc;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Reads a district's setting of a program: the weboptions row of the district, program
 * (woapplication) and parameter, the district-wide one (school 700 or none) before a school's.
 */
public class PCLCheckParam {

  private PCLDataLink dlink;

  public PCLCheckParam(PCLDataLink dlink) {
    this.dlink = dlink;
  }

  /** The setting's value; "" when the district has none. */
  public String checkParam(String district, String program, String parameter) {
    String value = "";
    try {
      PreparedStatement ps = dlink.prepareStatement("SELECT wovalue FROM weboptions WHERE wodistrict = ? "
          + "AND woapplication = ? AND woparameter = ? "
          + "ORDER BY CASE WHEN woschool IS NULL OR btrim(woschool) IN ('', '700') THEN 0 ELSE 1 END");
      ps.setString(1, district);
      ps.setString(2, program);
      ps.setString(3, parameter);
      ResultSet rs = ps.executeQuery();
      // A null value gives "", the same as a missing row.
      if (rs.next() && rs.getString(1) != null) {
        value = rs.getString(1).trim();
      }
      rs.close();
      ps.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }
}

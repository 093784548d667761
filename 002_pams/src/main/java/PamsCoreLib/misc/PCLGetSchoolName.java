package PamsCoreLib.misc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Looks up a school's name in the sponsor table.
 */
public class PCLGetSchoolName {

  private PCLDataLink dlink;

  public PCLGetSchoolName(Connection con) {
    dlink = new PCLDataLink(con);
  }

  /** The name of the school in the year and district; "" when there is none. */
  public String GetSchoolName(String year, String school, String district) {
    String name = "";
    try {
      // The argument order is year, school, district, which matches the order of the ? marks.
      PreparedStatement ps = dlink.prepareStatement("SELECT spname FROM sponsor WHERE spyear = ? AND spschool = ? "
          + "AND spdistrict = ?");
      ps.setString(1, year);
      ps.setString(2, school);
      ps.setString(3, district);
      ResultSet rs = ps.executeQuery();
      // A null name gives "", the same as no row. If several rows match, the first one returned is
      // used.
      if (rs.next() && rs.getString(1) != null) {
        name = rs.getString(1).trim();
      }
      rs.close();
      ps.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return name;
  }
}

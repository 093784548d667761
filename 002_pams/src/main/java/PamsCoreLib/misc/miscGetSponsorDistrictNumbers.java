package PamsCoreLib.misc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

/**
 * The district numbers of the sponsor table for a school year (all years for a blank year).
 */
public class miscGetSponsorDistrictNumbers {

  public miscGetSponsorDistrictNumbers() {
  }

  /** The district numbers, each once; sorted by number when orderByDistrict is set. */
  public Vector readSponsorDistrictNumbers(Connection con, String year, boolean orderByDistrict) {
    Vector districts = new Vector(1, 1);
    String y = year == null ? "" : year.trim();
    // The spyear condition exists only for a non-blank year, so parameter 1 is bound only then.
    // Sorting is text order, so "10" comes before "9". Without orderByDistrict the order is
    // whatever the database returns.
    String sql = "SELECT DISTINCT spdistrict FROM sponsor WHERE spdistrict IS NOT NULL AND btrim(spdistrict) <> '' "
        + (y.equals("") ? "" : "AND spyear = ? ") + (orderByDistrict ? "ORDER BY spdistrict" : "");
    try {
      PreparedStatement ps = new PCLDataLink(con).prepareStatement(sql);
      if (!y.equals("")) {
        ps.setString(1, y);
      }
      ResultSet rs = ps.executeQuery();
      while (rs.next()) {
        districts.addElement(rs.getString(1).trim());
      }
      rs.close();
      ps.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return districts;
  }
}

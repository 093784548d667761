package PamsCoreLib.misc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

/**
 * The school numbers of the sponsor table for a school year and district (all districts for a
 * blank district), in the order clause the caller gives (such as " order by spschool ").
 */
public class miscGetSponsorSchools {

  public miscGetSponsorSchools() {
  }

  public Vector readSponsorSchoolNumbers(Connection con, String year, String district, String orderBy) {
    return readSponsorSchoolNumbers(con, year, district, orderBy, false);
  }

  /** As readSponsorSchoolNumbers; with without700 the central office (school 700) is left out. */
  public Vector readSponsorSchoolNumbers(Connection con, String year, String district, String orderBy, boolean without700) {
    Vector schools = new Vector(1, 1);
    String y = year == null ? "" : year.trim();
    String d = district == null ? "" : district.trim();
    // orderBy is appended unchanged after the conditions, so it must be a complete ORDER BY clause
    // or empty.
    String order = orderBy == null ? "" : orderBy.trim();
    String sql = "SELECT spschool, spdistrict FROM sponsor WHERE spschool IS NOT NULL AND btrim(spschool) <> '' "
        + (y.equals("") ? "" : "AND spyear = ? ") + (d.equals("") ? "" : "AND spdistrict = ? ")
        + (without700 ? "AND spschool <> '700' " : "") + order;
    try {
      PreparedStatement ps = new PCLDataLink(con).prepareStatement(sql);
      // Parameter numbers follow the filters that are present: with a blank year the district is
      // parameter 1.
      int i = 1;
      if (!y.equals("")) {
        ps.setString(i++, y);
      }
      if (!d.equals("")) {
        ps.setString(i++, d);
      }
      ResultSet rs = ps.executeQuery();
      while (rs.next()) {
        String school = rs.getString(1).trim();
        // A school under several districts appears once, at its first row. The district column is
        // read but never used.
        if (!schools.contains(school)) {
          schools.addElement(school);
        }
      }
      rs.close();
      ps.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return schools;
  }
}

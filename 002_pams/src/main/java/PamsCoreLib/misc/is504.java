package PamsCoreLib.misc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Which students have an open Section 504 plan (st504) on a date: a record not exited before it.
 * Read once when built: for a student and district, or with one key, for the district or the
 * student that key names.
 */
public class is504 {

  private Set<String> students = new HashSet<String>();

  /** The 504 students of the district, or the student, the key names. */
  public is504(Date asOfDate, Connection con, String districtOrSidno) {
    // The single key is compared with both the district and the student id, so the set holds the
    // matches of either column.
    load(asOfDate, con, "(sfdistrict = ? OR sfsidno = ?)", districtOrSidno, districtOrSidno);
  }

  public is504(Date asOfDate, Connection con, String sidno, String district) {
    load(asOfDate, con, "sfsidno = ? AND sfdistrict = ?", sidno, district);
  }

  public boolean is504(String sidno) {
    // Ids are trimmed on both load and lookup, so padded ids still match; a null id is looked up
    // as "".
    return students.contains(sidno == null ? "" : sidno.trim());
  }

  private void load(Date asOfDate, Connection con, String where, String value1, String value2) {
    try {
      PreparedStatement ps = con.prepareStatement("SELECT DISTINCT sfsidno FROM st504 WHERE " + where
          + " AND (sfexitdate IS NULL OR sfexitdate >= ?)");
      ps.setString(1, value1 == null ? "" : value1.trim());
      ps.setString(2, value2 == null ? "" : value2.trim());
      // A null date means now.
      ps.setDate(3, new java.sql.Date((asOfDate == null ? new Date() : asOfDate).getTime()));
      ResultSet rs = ps.executeQuery();
      while (rs.next()) {
        if (rs.getString(1) != null) {
          students.add(rs.getString(1).trim());
        }
      }
      rs.close();
      ps.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}

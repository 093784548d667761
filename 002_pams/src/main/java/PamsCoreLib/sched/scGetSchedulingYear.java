package PamsCoreLib.sched;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import pams.misc.GetCurrYear;

/**
 * The school year the scheduling screens work in. It is the current school year (from the
 * database clock) until the master schedule of the next school year has sections; from then on
 * scheduling has moved on to that next year.
 */
public class scGetSchedulingYear {

  private Connection con;

  public scGetSchedulingYear(Connection con) {
    this.con = con;
  }

  /** The scheduling year as four digits, e.g. "2425"; "" when the current year cannot be read. */
  public String getSchoolYear() throws Exception {
    String yearS = new GetCurrYear(con).getDate();
    if (yearS == null || yearS.trim().length() != 4) {
      return "";
    }
    yearS = yearS.trim();
    String nextS = nextYear(yearS);
    // Any resource row of the next year counts, whatever its district or school, so one section
    // anywhere moves the scheduling year on.
    PreparedStatement ps = con.prepareStatement("select count(*) from resource where reyear = ?");
    try {
      ps.setString(1, nextS);
      ResultSet rs = ps.executeQuery();
      if (rs.next() && rs.getInt(1) > 0) {
        return nextS;
      }
    } finally {
      ps.close();
    }
    return yearS;
  }

  /** "2324" gives "2425"; "9900" gives "0001". */
  static String nextYear(String yearS) {
    // Only the last two digits move on: "2324" gives 24 + 1 = 25, so "2425". At 99 the modulo
    // wraps to 0, which is padded to "00".
    int second = Integer.parseInt(yearS.substring(2, 4));
    int third = (second + 1) % 100;
    return yearS.substring(2, 4) + (third < 10 ? "0" : "") + third;
  }
}

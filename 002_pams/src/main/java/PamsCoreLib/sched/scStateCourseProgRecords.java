package PamsCoreLib.sched;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import PamsCoreLib.misc.PCLDataLink;

/**
 * The state course codes (coursestate: code, academic area, state and local names, category,
 * flags and instruction minutes) as the state course screen shows and reloads them.
 */
public class scStateCourseProgRecords {

  private Connection con;

  public scStateCourseProgRecords(Connection con) {
    this.con = con;
  }

  /** All state courses, ordered by the given column (cocode when blank). */
  public ResultSet showStates(String orderBy, PCLDataLink dl) throws SQLException {
    // The order column goes into the SQL text, so it is checked; blank means cocode.
    return dl.executeQuery("select * from coursestate order by " + scSql.names(orderBy, "cocode"));
  }

  /** The state codes with their categories, [code, category] rows; the code may be limited. */
  public Vector getStateCourseCodeCat(String code, PCLDataLink dl) throws SQLException {
    // A blank code lists all state codes.
    boolean one = scSql.scrub(code).length() > 0;
    PreparedStatement ps = dl.prepareStatement("select cocode, cocat from coursestate" + (one ? " where cocode = ?" : "")
        + " order by cocode");
    Vector v = new Vector();
    try {
      if (one) {
        ps.setString(1, scSql.scrub(code));
      }
      ResultSet rs = ps.executeQuery();
      while (rs.next()) {
        Vector r = new Vector();
        r.add(scSql.scrub(rs.getString(1)));
        r.add(scSql.scrub(rs.getString(2)));
        v.add(r);
      }
    } finally {
      ps.close();
    }
    return v;
  }

  /** Fails when the table or its record number sequence is missing. */
  public void testForCourseStateRec(PCLDataLink dl) throws SQLException {
    // Each result is closed at once; only whether the query succeeds matters. The second fails
    // when the sequence is missing.
    dl.executeQuery("select count(*) from coursestate").close();
    dl.executeQuery("select last_value from coursestate_recnum_seq").close();
  }

  /** Removes the test course of school x99 from the catalog. */
  public void deletex99(PCLDataLink dl) throws SQLException {
    dl.executeUpdate("delete from courses where coschool = 'x99'");
  }

  public void deleteAllFromCoursestate(PCLDataLink dl) throws SQLException {
    dl.executeUpdate("delete from coursestate");
  }

  /** The column's text on the current row, trimmed; "" for null or no such column. */
  public String getValue(String column, ResultSet rs) {
    try {
      // Any exception, a missing column included, gives "".
      return scSql.scrub(rs.getString(column));
    } catch (Exception e) {
      return "";
    }
  }

  /** A flag as the grid shows it: "Y" for Y, T or true, else blank. */
  public String getFormatBool(String s) {
    s = scSql.scrub(s);
    // "t" is accepted as well as "true", in any case.
    return s.equalsIgnoreCase("Y") || s.equalsIgnoreCase("t") || s.equalsIgnoreCase("true") ? "Y" : "";
  }

  /** A count as the grid shows it: the whole number without leading zeros, blank when none. */
  public String getFormatInt(String s) {
    s = scSql.scrub(s);
    try {
      // Going through double accepts "003" and "12.0" (both read as 3 and 12). The cast drops
      // fractions, so "12.9" gives 12; a blank gives "".
      return String.valueOf((int) Double.parseDouble(s));
    } catch (NumberFormatException e) {
      return "";
    }
  }

  /** The text cut to n characters. */
  public String truncvals(String s, int n) {
    // Null counts as empty; n must not be negative, or substring throws.
    s = s == null ? "" : s;
    return s.length() > n ? s.substring(0, n) : s;
  }

  /** The text in a column of the given width: cut, or padded with blanks on the right. */
  public String CutLineR(String s, int width) {
    StringBuffer sb = new StringBuffer(truncvals(s, width));
    // Pads to exactly width, e.g. "ab" at width 4 gives "ab  ".
    while (sb.length() < width) {
      sb.append(' ');
    }
    return sb.toString();
  }
}

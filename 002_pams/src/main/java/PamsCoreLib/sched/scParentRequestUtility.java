package PamsCoreLib.sched;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The course requests parents enter for their students (parentreq: one row per student and
 * course, columns sr...).
 */
public class scParentRequestUtility {

  private Connection con;

  public scParentRequestUtility(Connection con) {
    this.con = con;
  }

  /** How many parent requests the student has. */
  public int countStuRecs(String year, String district, String school, String sidno) throws SQLException {
    PreparedStatement ps = con.prepareStatement("select count(*) from parentreq where sryear = ? and srdistrict = ?"
        + " and srschool = ? and srsidno = ?");
    try {
      ps.setString(1, year);
      ps.setString(2, district);
      ps.setString(3, school);
      ps.setString(4, sidno);
      ResultSet rs = ps.executeQuery();
      // No row gives 0.
      return rs.next() ? rs.getInt(1) : 0;
    } finally {
      ps.close();
    }
  }

  /** The student's parent requests: the given columns, in the given order (scrollable). */
  public ResultSet fetchAllParentRequestRecords(String year, String district, String school, String sidno, String orderBy,
      String elements) throws SQLException {
    // The column list and the sort text go into the SQL through scSql.names, with "*" and "recnum"
    // as defaults. Only the four keys are bound.
    PreparedStatement ps = con.prepareStatement("select " + scSql.names(elements, "*") + " from parentreq where sryear = ?"
        + " and srdistrict = ? and srschool = ? and srsidno = ? order by " + scSql.names(orderBy, "recnum"),
        ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
    ps.setString(1, year);
    ps.setString(2, district);
    ps.setString(3, school);
    ps.setString(4, sidno);
    return ps.executeQuery();
  }
}

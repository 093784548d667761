package PamsCoreLib.sched;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import PamsCoreLib.misc.PCLDataLink;

/**
 * Creating a school's master schedule of a new year from an old one: the created sections carry
 * reundo = '*' so that the creation can be undone.
 */
public class scNewMastSchedLogic {

  public scNewMastSchedLogic() {
  }

  /** Undoes a creation: deletes the school's sections of the year that carry the undo mark. */
  public int deleteFromResource(String year, String district, String school, PCLDataLink dl) throws SQLException {
    // Only marked rows are deleted. Sections without the mark are kept, and so are those whose
    // mark has been cleared.
    PreparedStatement ps = dl.prepareStatement("delete from resource where reyear = ? and redistrict = ? and reschool = ?"
        + " and reundo = '*'");
    try {
      ps.setString(1, year);
      ps.setString(2, district);
      ps.setString(3, school);
      return ps.executeUpdate();
    } finally {
      ps.close();
    }
  }

  /** The school's sections of the year (the given columns), those with the undo mark first. */
  public ResultSet fetchReundo(String year, String district, String school, String elements, PCLDataLink dl) throws SQLException {
    PreparedStatement ps = dl.prepareStatement("select " + scSql.names(elements, "*") + " from resource where reyear = ?"
        + " and redistrict = ? and reschool = ? order by (coalesce(reundo,'') = '*') desc, recnum");
    // The statement stays open because closing it would also close the returned rows. The caller
    // closes them.
    ps.setString(1, year);
    ps.setString(2, district);
    ps.setString(3, school);
    return ps.executeQuery();
  }
}

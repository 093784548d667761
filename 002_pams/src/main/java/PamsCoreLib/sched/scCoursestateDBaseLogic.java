package PamsCoreLib.sched;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.PamsData;

import PamsCoreLib.misc.PCLDataLink;

/**
 * Keeps the state course table (coursestate) up to date and fills it from the state files.
 */
public class scCoursestateDBaseLogic {

  /** Columns the state course table got after its first layout. */
  private static final String[][] NEW_ELEMENTS = {
    {"cocvrcourse", "varchar(2)"}, {"cofivepoint", "varchar(2)"}, {"covoed", "varchar(2)"}, {"cocoop", "varchar(2)"},
    {"coinstminpk3", "varchar(6)"}, {"coinstmin46", "varchar(6)"}, {"coinstmin78", "varchar(6)"},
    {"coexc68", "varchar(2)"}, {"cociparea", "varchar(10)"}, {"coteacert", "varchar(20)"}, {"codblcert", "varchar(20)"}};

  public scCoursestateDBaseLogic() {
  }

  /**
   * Runs the requests named by the map's keys: "updatecoursestatedbase" adds the newer columns.
   * The link is made from con when none is given. Row 0 of the result is the error text ("" when
   * none).
   */
  public PamsData makeCalls(HashMap calls, Connection con, PCLDataLink dl) {
    try {
      PCLDataLink link = dl != null ? dl : new PCLDataLink(con);
      if (calls.containsKey("updatecoursestatedbase")) {
        for (int i = 0; i < NEW_ELEMENTS.length; i++) {
          // "if not exists" makes the request repeatable: columns already present are left as they
          // are and only missing ones are added. A failing statement ends the loop, and its text
          // is returned in row 0.
          link.executeUpdate("alter table coursestate add column if not exists " + NEW_ELEMENTS[i][0] + " " + NEW_ELEMENTS[i][1]);
        }
      }
      // An empty text in row 0 means no error; keys other than "updatecoursestatedbase" do
      // nothing.
      return scSql.list(new Object[] {""});
    } catch (Exception e) {
      e.printStackTrace();
      // The exception is returned as row 0 text, not thrown.
      return scSql.list(new Object[] {e.toString()});
    }
  }

  public void insertCourseStateRecord(String year, String code, String acadArea, String stateName, String localName,
      String maxLoad, String category, String exc68, String cvrCourse, PCLDataLink dl, String fivePoint) throws SQLException {
    PreparedStatement ps = dl.prepareStatement("insert into coursestate (coyear, cocode, coacadarea, cocorstate, cocorlocal,"
        + " comaxload, cocat, coexc68, cocvrcourse, cofivepoint) values (?,?,?,?,?,?,?,?,?,?)");
    try {
      // The order of v must match the insert's column list; fivePoint is the last column although
      // it is passed after dl.
      String[] v = {year, code, acadArea, stateName, localName, maxLoad, category, exc68, cvrCourse, fivePoint};
      for (int i = 0; i < v.length; i++) {
        ps.setString(i + 1, scSql.scrub(v[i]));
      }
      ps.executeUpdate();
    } finally {
      ps.close();
    }
  }

  /** A state course of the Mississippi file: code, name and short name. */
  public void insertCourseStateMS(String year, String code, String course, String shortCourse, PCLDataLink dl) throws SQLException {
    // Only these four columns are filled; the rest get the table defaults.
    PreparedStatement ps = dl.prepareStatement("insert into coursestate (coyear, cocode, cocorstate, cocorlocal) values (?,?,?,?)");
    try {
      ps.setString(1, scSql.scrub(year));
      ps.setString(2, scSql.scrub(code));
      ps.setString(3, scSql.scrub(course));
      ps.setString(4, scSql.scrub(shortCourse));
      ps.executeUpdate();
    } finally {
      ps.close();
    }
  }

  /** The two character prefixes of the vocational state codes (covoed set), one a row. */
  public PamsData getVocationalCodeIdentifiers() throws SQLException {
    // Uses its own link on the master connection. covoed is trimmed and upper cased, so "y" or "
    // true" count; codes shorter than two characters are skipped, so every prefix has two
    // characters.
    java.sql.ResultSet rs = new PCLDataLink(pams.Master.getConnection()).executeQuery("select distinct substr(trim(cocode),1,2)"
        + " from coursestate where upper(trim(coalesce(covoed,''))) in ('Y','T','TRUE') and length(trim(cocode)) >= 2 order by 1");
    Vector rows = new Vector();
    while (rs.next()) {
      rows.add(rs.getString(1));
    }
    // Closing the statement also closes its result set.
    rs.getStatement().close();
    return new PamsData(new Vector(), rows);
  }
}

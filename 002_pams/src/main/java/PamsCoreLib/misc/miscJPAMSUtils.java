package PamsCoreLib.misc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Util.StringUtil;

/**
 * Database helpers over one connection: adding missing columns and indexes, the school year's
 * start, the district's state, the year lists. The last failure is kept for getLastException.
 */
public class miscJPAMSUtils {

  private PCLDataLink dlink;
  /**
   * Never cleared: it holds the latest failure of any call, not necessarily of the last one.
   */
  private Exception lastException = null;

  public miscJPAMSUtils(Connection con) {
    dlink = new PCLDataLink(con);
  }

  /** The text scrubbed and cut to at most length characters (see StringUtil.trimData). */
  public String trimData(String data, int length) {
    return StringUtil.trimData(data, length);
  }

  /**
   * Adds the column to the table when a probe select fails with an error naming it. Other
   * failures, such as a missing table, are only printed.
   */
  public void checkElement(String element, String table, String type) {
    try {
      // LIMIT 1 keeps the probe to a single row; it fails when the column or the table is missing.
      ResultSet rs = dlink.executeQuery("SELECT " + element + " FROM " + table + " LIMIT 1");
      rs.close();
    } catch (SQLException e) {
      // The decision rests on the message text. A missing table's error names the table, not the
      // column, so nothing is added.
      if (e.getMessage() != null && e.getMessage().indexOf(element) >= 0) {
        try {
          // type is the SQL column type text, such as "varchar(20)".
          dlink.execute("ALTER TABLE " + table + " ADD " + element + " " + type);
        } catch (SQLException sqle) {
          lastException = sqle;
          sqle.printStackTrace();
        }
      } else {
        lastException = e;
        System.out.println(e.getMessage());
      }
    }
  }

  /** Creates the index; fails (for example when it exists already) with the SQLException. */
  public void createIndex(String name, String table, String columns) throws SQLException {
    // Without IF NOT EXISTS a second call with the same name fails.
    dlink.execute("CREATE INDEX " + name + " ON " + table + " (" + columns + ")");
  }

  public Exception getLastException() {
    return lastException;
  }

  /**
   * The first day of the school year from the school's year calendar record (type 10); with a
   * grade, the record for that grade (clgrNN = 'Y'). Null when there is none.
   */
  public Date getSchoolStart(String school, String district, String grade, String year) {
    // Ordered by clstart, so with several matching records the earliest start is taken.
    String sql = "SELECT clstart FROM calendar WHERE clyear = ? AND cldistrict = ? AND clschool = ? AND cltype = '10' ";
    String gradeColumn = PCLCalendarType10Record.gradeColumn(grade);
    if (gradeColumn != null) {
      sql += "AND " + gradeColumn + " = 'Y' ";
    }
    Date start = null;
    try {
      PreparedStatement ps = dlink.prepareStatement(sql + "ORDER BY clstart");
      ps.setString(1, year);
      ps.setString(2, district);
      ps.setString(3, school);
      ResultSet rs = ps.executeQuery();
      if (rs.next() && rs.getDate(1) != null) {
        start = new Date(rs.getDate(1).getTime());
      }
      rs.close();
      ps.close();
    } catch (SQLException e) {
      // A failure gives null just like a missing record; only getLastException tells the two
      // apart.
      lastException = e;
    }
    return start;
  }

  /** The current school year, such as "2425". */
  public String getCurrYear() {
    return new getCurrYear(dlink.getConnection()).getDate();
  }

  /** The school years of the sponsor table, newest first. */
  public Vector getYears() {
    Vector years = new Vector(1, 1);
    try {
      // Descending text order: "2526" before "2425", and a wrapped "0001" comes last.
      ResultSet rs = dlink.executeQuery("SELECT DISTINCT spyear FROM sponsor WHERE spyear IS NOT NULL "
          + "AND btrim(spyear) <> '' ORDER BY spyear DESC");
      while (rs.next()) {
        years.addElement(rs.getString(1).trim());
      }
      rs.close();
    } catch (SQLException e) {
      lastException = e;
      e.printStackTrace();
    }
    return years;
  }

  /** The state of the district, from its newest sponsor record; "" when unknown. */
  public String getState(String district) {
    String state = "";
    try {
      // Newest by the text order of spyear. Records without a state are skipped, so an older
      // record's state can be returned.
      PreparedStatement ps = dlink.prepareStatement("SELECT spstate FROM sponsor WHERE spdistrict = ? "
          + "AND spstate IS NOT NULL ORDER BY spyear DESC LIMIT 1");
      ps.setString(1, district);
      ResultSet rs = ps.executeQuery();
      if (rs.next()) {
        state = StringUtil.scrub(rs.getString(1));
      }
      rs.close();
      ps.close();
    } catch (SQLException e) {
      lastException = e;
      e.printStackTrace();
    }
    return state;
  }
}

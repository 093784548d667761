package PamsCoreLib.sched;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.scMastSchedRecord;

import PamsCoreLib.misc.PCLDataLink;

/**
 * Master schedule sections (resource rows) as scMastSchedRecord objects.
 */
public class scMastSchedUtility {

  public scMastSchedUtility() {
  }

  /** The section's record of the current row of rs. */
  static scMastSchedRecord toRecord(ResultSet rs) throws SQLException {
    // The metadata lets a query that selects only some columns still build a record; a column that
    // is not there gives "".
    java.sql.ResultSetMetaData md = rs.getMetaData();
    scMastSchedRecord r = new scMastSchedRecord();
    String recnum = v(rs, md, "recnum");
    // recnum is set only when it is all digits; otherwise it stays at the record's default.
    if (recnum.matches("[0-9]+")) {
      r.setRecnum(Integer.parseInt(recnum));
    }
    r.setSchool(v(rs, md, "reschool"));
    r.setSection(v(rs, md, "resection"));
    r.setCourse(v(rs, md, "recourse"));
    r.setGrade(v(rs, md, "regrade"));
    r.setPeriod(v(rs, md, "reperiod"));
    r.setRoom(v(rs, md, "reroom"));
    r.setTeacher(v(rs, md, "reteacher"));
    r.setStaffnum(v(rs, md, "restaffnum"));
    r.setSemester(v(rs, md, "resemester"));
    r.setSemester2(v(rs, md, "resemester2"));
    r.setSemester3(v(rs, md, "resemester3"));
    r.setSemester4(v(rs, md, "resemester4"));
    r.setMonday(v(rs, md, "remon"));
    r.setTuesday(v(rs, md, "retue"));
    r.setWensday(v(rs, md, "rewed"));
    r.setThursday(v(rs, md, "rethu"));
    r.setFriday(v(rs, md, "refri"));
    r.setSaturday(v(rs, md, "resat"));
    r.setChar0(v(rs, md, "rechar0"));
    r.setChar1(v(rs, md, "rechar1"));
    r.setChar7(v(rs, md, "rechar7"));
    r.setChar8(v(rs, md, "rechar8"));
    r.setChar9(v(rs, md, "rechar9"));
    r.setGp1(v(rs, md, "regp1"));
    r.setGp2(v(rs, md, "regp2"));
    r.setGp3(v(rs, md, "regp3"));
    r.setGp4(v(rs, md, "regp4"));
    r.setRemotemax(v(rs, md, "reremotemax"));
    r.setDistlearn(v(rs, md, "redistlearn"));
    r.setVocDistrict(v(rs, md, "revocdistrict"));
    r.setVocSchool(v(rs, md, "revocschool"));
    // College hours and post-secondary site are kept in rechar2 and rechar3.
    r.setCollegeHours(v(rs, md, "rechar2"));
    r.setPostSecondarySite(v(rs, md, "rechar3"));
    return r;
  }

  private static String v(ResultSet rs, java.sql.ResultSetMetaData md, String col) throws SQLException {
    return scSql.hasColumn(md, col) ? scSql.scrub(rs.getString(col)) : "";
  }

  /**
   * The record of the current row of the map's "resultSet" (a master schedule query); row 0 of
   * the result holds it.
   */
  public PamsData loadSingleRecord(PCLDataLink dl, HashMap p) throws SQLException {
    // The caller owns this result set: the current row is read without moving the cursor or
    // closing it.
    ResultSet rs = (ResultSet) p.get("resultSet");
    return scSql.list(new Object[] {toRecord(rs)});
  }

  /**
   * The section of the school's master schedule of the year (table: resource or resourceoct);
   * anySchool finds it in any school of the district (a remote section). null when there is none.
   */
  public scMastSchedRecord loadSectionRecord(String section, String district, String school, String year, PCLDataLink dl,
      String table, boolean anySchool) throws SQLException {
    // A table name cannot be bound, so it goes into the text through scSql.names, with "resource"
    // as the default.
    PreparedStatement ps = dl.prepareStatement("select * from " + scSql.names(table, "resource")
        + " where resection = ? and redistrict = ? and reyear = ?" + (anySchool ? "" : " and reschool = ?") + " order by recnum");
    try {
      ps.setString(1, scSql.scrub(section));
      ps.setString(2, scSql.scrub(district));
      ps.setString(3, scSql.scrub(year));
      if (!anySchool) {
        // Placeholder 4 exists only when the school is part of the condition.
        ps.setString(4, scSql.scrub(school));
      }
      ResultSet rs = ps.executeQuery();
      // The record is built before the finally block runs, because closing the statement also
      // closes its result set.
      return rs.next() ? toRecord(rs) : null;
    } finally {
      ps.close();
    }
  }
}

package PamsCoreLib.sched;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;

import PamsCoreLib.misc.PCLDataLink;

/**
 * Schedule maintenance used by the request conversions.
 */
public class scSchedMaintUtility {

  public scSchedMaintUtility() {
  }

  /**
   * Adds a student's unscheduled request for a course. Keys: year, district, school, sidno,
   * coursename, coursegrade, lastname, firstname, midname, cocorcode; permissions must be "RW".
   * delunscheduled replaces an unscheduled request for the same course and grade;
   * deloldunscheduled also drops the student's unscheduled requests for that course at other
   * grades. Nothing is added when the student already has the course scheduled in a section.
   * Returns whether a request was added.
   */
  public boolean insertNewUnscheduledRequest(HashMap p, PCLDataLink dl) throws SQLException {
    // Anything but "RW" (after trimming) adds nothing.
    if (!scSql.str(p.get("permissions")).equals("RW")) {
      return false;
    }
    String year = scSql.str(p.get("year"));
    String district = scSql.str(p.get("district"));
    String school = scSql.str(p.get("school"));
    String sidno = scSql.str(p.get("sidno"));
    String course = scSql.str(p.get("coursename"));
    String grade = scSql.str(p.get("coursegrade"));
    String key = "scyear = ? and scdistrict = ? and scschool = ? and scsidno = ? and sccor = ?";
    scSchedprdRecordUtility util = new scSchedprdRecordUtility();
    // Nothing is added only when both hold: some record exists for this course and grade, and some
    // record of the course at any grade has a section.
    if (util.checkexisting(true, "", "", "", true, true, false, dl, year, district, school, sidno, course, grade, false)
        && countScheduled(dl, key, year, district, school, sidno, course) > 0) {
      return false;
    }
    if (scSql.isTrue(p.get("delunscheduled")) || scSql.isTrue(p.get("deloldunscheduled"))) {
      String sql = "delete from schedprd where " + key + " and (scsec is null or trim(scsec) = '')";
      // deloldunscheduled wins: the grade filter is left out, so unscheduled requests at every
      // grade go.
      if (!scSql.isTrue(p.get("deloldunscheduled"))) {
        sql += " and scgrade = ?";
      }
      PreparedStatement ps = dl.prepareStatement(sql);
      try {
        ps.setString(1, year);
        ps.setString(2, district);
        ps.setString(3, school);
        ps.setString(4, sidno);
        ps.setString(5, course);
        if (!scSql.isTrue(p.get("deloldunscheduled"))) {
          ps.setString(6, grade);
        }
        ps.executeUpdate();
      } finally {
        ps.close();
      }
    } else if (util.checkexisting(true, "", "", "", true, true, true, dl, year, district, school, sidno, course, grade, false)) {
      return false;
    }
    util.insertUnscheduledRequest(sidno, scSql.str(p.get("lastname")), scSql.str(p.get("firstname")),
        scSql.str(p.get("midname")), scSql.str(p.get("cocorcode")), course, "", grade, "", "", "", "", "", "",
        year, district, school, dl, "");
    return true;
  }

  /**
   * Counts the student's records of the course that have a section, at any grade. The five
   * placeholders of key are bound in order.
   */
  private int countScheduled(PCLDataLink dl, String key, String year, String district, String school, String sidno,
      String course) throws SQLException {
    PreparedStatement ps = dl.prepareStatement("select count(*) from schedprd where " + key
        + " and scsec is not null and trim(scsec) <> ''");
    try {
      ps.setString(1, year);
      ps.setString(2, district);
      ps.setString(3, school);
      ps.setString(4, sidno);
      ps.setString(5, course);
      java.sql.ResultSet rs = ps.executeQuery();
      return rs.next() ? rs.getInt(1) : 0;
    } finally {
      ps.close();
    }
  }
}

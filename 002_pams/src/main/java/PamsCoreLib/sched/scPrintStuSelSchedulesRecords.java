/*
 * Queries the student master table for schedule printing. getStudents turns a parameter map of
 * filters into SQL, with a list of bind values kept in the same order as the placeholders, and
 * returns one table row per student. getStudentsLockIdTeam returns locker, state id and team data
 * keyed by student number for one school.
 */
package PamsCoreLib.sched;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import PamsCoreLib.misc.PCLDataLink;

/**
 * The students whose schedules are printed (student master records, stu0001).
 */
public class scPrintStuSelSchedulesRecords {

  /**
   * Joins the ten trimmed special education code columns, so a blank result means a student has no
   * code at all.
   */
  private static final String SPED = "(coalesce(trim(stspec0),'') || coalesce(trim(stspec1),'') || coalesce(trim(stspec2),'')"
      + " || coalesce(trim(stspec3),'') || coalesce(trim(stspec4),'') || coalesce(trim(stspec5),'') || coalesce(trim(stspec6),'')"
      + " || coalesce(trim(stspec7),'') || coalesce(trim(stspec8),'') || coalesce(trim(stspec9),''))";

  public scPrintStuSelSchedulesRecords() {
  }

  /**
   * A blank value or "ALL", in any case, means no filter.
   */
  private static boolean all(String s) {
    return s.length() == 0 || s.equalsIgnoreCase("ALL");
  }

  /**
   * The students to choose from. Keys: year, district, school, grades (one grade; blank or ALL:
   * all), currdate with skipLCodes (only students enrolled that day), procByHomeroom with
   * homeroomList (quoted list) and usenotassignedBool (also those without one), skipSpedBool
   * (leave out special education students, only those with a code of spedCodesV when it has
   * any), userclub and usersport (blank or ALL: any) and includeRecnumBool. Rows: false (SEL),
   * student name (last first middle), sidno, grade, homeroom, district, school, locker number,
   * locker combination, counselor, advisor, and the record number when asked for.
   */
  public Vector getStudents(HashMap p, PCLDataLink dl) throws SQLException {
    Vector vals = new Vector();
    String sql = "select stlname, stfname, stmidname, stsidno, stgrade, sthomeroom, stdistrict, stschool, stlockernum,"
        + " stlockercombo, stcounselor, stadvisor, recnum from stu0001 where styear = ? and stdistrict = ? and stschool = ?";
    vals.add(scSql.str(p.get("year")));
    vals.add(scSql.str(p.get("district")));
    vals.add(scSql.str(p.get("school")));
    // Only the first blank-separated word is used, so a list of several grades filters on the
    // first one only.
    String gd = scSql.str(p.get("grades")).split(" ")[0];
    if (!all(gd)) {
      sql += " and stgrade = ?";
      vals.add(gd);
    }
    java.sql.Date d = scSchedprdRecordUtility.toDate(scSql.str(p.get("currdate")));
    // The date filter applies only when skipLCodes is set and the date parses.
    boolean active = scSql.isTrue(p.get("skipLCodes")) && d != null;
    if (active) {
      sql += " and (stedate is null or stedate <= ?) and (stldate is null or stldate > ?)";
    }
    if (scSql.isTrue(p.get("procByHomeroom"))) {
      Vector hr = scSql.values(scSql.str(p.get("homeroomList")));
      // An empty homeroom list gives "false", so only unassigned students match when that option
      // is on, and otherwise no one does.
      String cond = hr.size() > 0 ? scSql.in("sthomeroom", hr.size()) : "false";
      if (scSql.isTrue(p.get("usenotassignedBool"))) {
        cond += " or sthomeroom is null or trim(sthomeroom) = ''";
      }
      sql += " and (" + cond + ")";
      vals.addAll(hr);
    }
    if (scSql.isTrue(p.get("skipSpedBool"))) {
      Vector codes = (Vector) p.get("spedCodesV");
      if (codes != null && codes.size() > 0) {
        String in = "";
        for (int i = 0; i <= 9; i++) {
          in += (i == 0 ? "" : " or ") + scSql.in("coalesce(trim(stspec" + i + "),'')", codes.size());
          vals.addAll(codes);
        }
        sql += " and not (" + in + ")";
      } else {
        sql += " and " + SPED + " = ''";
      }
    }
    String club = scSql.str(p.get("userclub"));
    if (!all(club)) {
      sql += " and stclub = ?";
      vals.add(club);
    }
    String sport = scSql.str(p.get("usersport"));
    if (!all(sport)) {
      sql += " and stsport = ?";
      vals.add(sport);
    }
    PreparedStatement ps = dl.prepareStatement(sql + " order by stlname, stfname, stmidname");
    Vector rows = new Vector();
    try {
      int i = 1;
      // Binding follows the order of the SQL: the three keys first, then the grade, then the two
      // dates. The dates are not in vals, so the grade is taken before them and the homeroom,
      // code, club and sport values after.
      for (int k = 0; k < 3; k++) {
        ps.setString(i++, vals.get(k).toString());
      }
      int k = 3;
      if (!all(gd)) {
        ps.setString(i++, vals.get(k++).toString());
      }
      if (active) {
        ps.setDate(i++, d);
        ps.setDate(i++, d);
      }
      for (; k < vals.size(); k++) {
        ps.setString(i++, vals.get(k).toString());
      }
      ResultSet rs = ps.executeQuery();
      while (rs.next()) {
        Vector r = new Vector();
        // The leading Boolean is the unchecked selection flag.
        r.add(Boolean.FALSE);
        r.add((scSql.scrub(rs.getString("stlname")) + " " + scSql.scrub(rs.getString("stfname")) + " "
            + scSql.scrub(rs.getString("stmidname"))).trim());
        String[] c = {"stsidno", "stgrade", "sthomeroom", "stdistrict", "stschool", "stlockernum", "stlockercombo",
          "stcounselor", "stadvisor"};
        for (int j = 0; j < c.length; j++) {
          r.add(scSql.scrub(rs.getString(c[j])));
        }
        if (scSql.isTrue(p.get("includeRecnumBool"))) {
          r.add(scSql.scrub(rs.getString("recnum")));
        }
        rows.add(r);
      }
    } finally {
      ps.close();
    }
    return rows;
  }

  /**
   * For each student of the school (only those enrolled on date with activeOnly): sidno to
   * [locker number, locker combination, state id, team].
   */
  public HashMap getStudentsLockIdTeam(String date, String year, String district, String school, boolean activeOnly,
      PCLDataLink dl) throws SQLException {
    java.sql.Date d = scSchedprdRecordUtility.toDate(date);
    boolean active = activeOnly && d != null;
    PreparedStatement ps = dl.prepareStatement("select stsidno, stlockernum, stlockercombo, ststateid, stteam from stu0001"
        + " where styear = ? and stdistrict = ? and stschool = ?"
        + (active ? " and (stedate is null or stedate <= ?) and (stldate is null or stldate > ?)" : ""));
    HashMap map = new HashMap();
    try {
      ps.setString(1, year);
      ps.setString(2, district);
      ps.setString(3, school);
      if (active) {
        ps.setDate(4, d);
        ps.setDate(5, d);
      }
      ResultSet rs = ps.executeQuery();
      while (rs.next()) {
        Vector v = new Vector();
        // Columns 2 to 5 give the locker number, combination, state id and team, in that order.
        for (int i = 2; i <= 5; i++) {
          v.add(scSql.scrub(rs.getString(i)));
        }
        // A repeated student number keeps the last row read.
        map.put(scSql.scrub(rs.getString(1)), v);
      }
    } finally {
      ps.close();
    }
    return map;
  }
}

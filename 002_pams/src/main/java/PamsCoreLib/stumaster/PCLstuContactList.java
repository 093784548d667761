package PamsCoreLib.stumaster;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

/**
 * Setup lists and run settings of the student contact lists: the years, districts, schools and
 * grades of the sponsor and student master tables, limited to the user's own district and school
 * unless the user is a district office ("900") or central office ("700") user.
 */
public class PCLstuContactList {

  private Connection con;
  /**
   * An empty default, like "900" or "700", means no limit on the lists.
   */
  private String defYear = "", defDistrict = "", defSchool = "";
  private String runYear = "", runDistrict = "", runSchool = "", runAsOf = "";
  private boolean searching = false, searchName = false;
  private String searchText = "";
  private String club = "", sport = "";
  private boolean isClub = false, isSport = false;
  private String gradeFrom = "", gradeTo = "";

  public PCLstuContactList(Connection con) {
    this.con = con;
  }

  /** The user's year, district and school: the defaults and the limits of the lists. */
  public void SetDefaultData(String year, String district, String school) {
    defYear = trim(year);
    defDistrict = trim(district);
    defSchool = trim(school);
  }

  public void SetRunData(String year, String district, String school, String asOf) {
    runYear = trim(year);
    runDistrict = trim(district);
    runSchool = trim(school);
    runAsOf = trim(asOf);
  }

  public void SetSearchData(boolean searching, boolean searchName, String searchText) {
    this.searching = searching;
    this.searchName = searchName;
    this.searchText = trim(searchText);
  }

  public void SetClubSportData(String club, String sport, boolean isClub, boolean isSport) {
    this.club = trim(club);
    this.sport = trim(sport);
    this.isClub = isClub;
    this.isSport = isSport;
  }

  public void SetGradeData(String from, String to) {
    gradeFrom = trim(from);
    gradeTo = trim(to);
  }

  /** The school years of the sponsor table, newest first. */
  public Vector getYears() {
    return list("SELECT DISTINCT spyear FROM sponsor WHERE spyear IS NOT NULL ORDER BY spyear DESC");
  }

  /** The districts of a year; only the user's own district unless the user's district is "900". */
  public Vector getDists(String year) {
    // An empty district or "900" lists every district of the year.
    if (!defDistrict.equals("") && !defDistrict.equals("900")) {
      return list("SELECT DISTINCT spdistrict FROM sponsor WHERE spyear = ? AND spdistrict = ? ORDER BY spdistrict",
          trim(year), defDistrict);
    }
    return list("SELECT DISTINCT spdistrict FROM sponsor WHERE spyear = ? ORDER BY spdistrict", trim(year));
  }

  /**
   * The schools of a year and district as "number name"; only the user's own school unless the
   * user's school is "700" (or none).
   */
  public Vector getSchools(String year, String district) {
    String sql = "SELECT DISTINCT spschool, btrim(spschool) || ' ' || coalesce(btrim(spname), '') FROM sponsor "
        + "WHERE spyear = ? AND spdistrict = ?";
    if (!defSchool.equals("") && !defSchool.equals("700")) {
      // Column 2 is "number name", not the bare school number.
      return list(sql + " AND spschool = ? ORDER BY spschool", 2, trim(year), trim(district), defSchool);
    }
    return list(sql + " ORDER BY spschool", 2, trim(year), trim(district));
  }

  /** The grades the students of a year and district are in, lowest first. */
  public Vector getGrades(String year, String district) {
    return list("SELECT DISTINCT btrim(stgrade) AS g FROM stu0001 WHERE styear = ? AND stdistrict = ? "
        + "AND btrim(coalesce(stgrade, '')) <> '' ORDER BY g", trim(year), trim(district));
  }

  /**
   * The contact list for the run settings: one row per student of the year, district and school
   * (still enrolled after the as-of date when one is set) in the grade range and, when chosen, in
   * the club or sport: Sidno, name, then the mother's, father's, guardian's name, home, cell, work,
   * beeper and e-mail, the emergency contact's name and phones, and the student's home phone and
   * e-mail. Phones read "area-number-ext". With searching on, only students with a phone matching
   * the searched digits are kept.
   */
  public Vector Work() {
    Vector data = new Vector();
    if (con == null) return data;
    java.util.List params = new java.util.ArrayList();
    String sql = "SELECT * FROM stu0001 s WHERE styear = ? AND stdistrict = ? AND stschool = ? ";
    params.add(runYear);
    params.add(runDistrict);
    params.add(runSchool);
    if (!runAsOf.equals("")) {
      // The as-of date must read MM/DD/YYYY. Students who left on or before it are excluded.
      sql += "AND (stldate IS NULL OR stldate > to_date(?,'MM/DD/YYYY')) ";
      params.add(runAsOf);
    }
    if (!gradeFrom.equals("") || !gradeTo.equals("")) {
      // Both bounds are always bound, with -2 or 99 given for an empty end, so BETWEEN always has
      // its two parameters.
      sql += "AND " + st911RptLogic.GRADE + " BETWEEN ? AND ? ";
      params.add(st911RptLogic.grade(gradeFrom, -2));
      params.add(st911RptLogic.grade(gradeTo, 99));
    }
    if (isClub) {
      // The club may be in any of stclubs0 to stclubs9, and the sport in any of stsport0 to
      // stsport7, compared after trimming.
      sql += "AND ? IN (" + columns("stclubs", 10) + ") ";
      params.add(club);
    }
    if (isSport) {
      sql += "AND ? IN (" + columns("stsport", 8) + ") ";
      params.add(sport);
    }
    sql += "ORDER BY stlname, stfname, stsidno";
    try {
      PreparedStatement ps = stSql.prepare(con, sql, params);
      ResultSet r = ps.executeQuery();
      while (r.next()) {
        // An array so that phone() can set it; it is reset for each student.
        boolean[] found = {false};
        Vector row = new Vector();
        String mid = text(r, "stmidname");
        // Middle names longer than three characters are cut to an initial.
        if (mid.length() > 3) mid = mid.substring(0, 1) + ".";
        row.add(text(r, "stsidno"));
        row.add(text(r, "stlname") + ", " + text(r, "stfname") + " " + mid);
        // The emergency contact ("e") has no e-mail column. Each row therefore has 2 + 3*6 + 5 + 2
        // = 27 columns.
        for (String p : new String[] {"m", "f", "g", "e"}) {
          row.add((text(r, "st" + p + "fname") + " " + text(r, "st" + p + "midname") + " " + text(r, "st" + p + "lname")).trim());
          row.add(phone(text(r, "st" + p + "homeph"), text(r, "st" + p + "homeph1"), text(r, "st" + p + "homephext"), found));
          row.add(phone(text(r, "st" + p + "cellph"), text(r, "st" + p + "cellph1"), "", found));
          row.add(phone(text(r, "st" + p + "workph"), text(r, "st" + p + "workph1"), text(r, "st" + p + "workphext"), found));
          row.add(phone(text(r, "st" + p + "beeper"), text(r, "st" + p + "beeper1"), "", found));
          if (!p.equals("e")) row.add(text(r, "st" + p + "email"));
        }
        row.add(phone(text(r, "sthphone"), text(r, "sthphone1"), text(r, "sthphoneext"), found));
        row.add(text(r, "ststuemail"));
        // With searching on, a student is kept only when one of the phones matched.
        if (!searching || found[0]) data.add(row);
      }
      r.close();
      ps.close();
    } catch (Exception e) {
      // On an error, the rows read so far are returned.
      e.printStackTrace();
    }
    return data;
  }

  private static String columns(String prefix, int n) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < n; i++) sb.append(i == 0 ? "" : ", ").append("btrim(coalesce(").append(prefix).append(i).append(", ''))");
    return sb.toString();
  }

  private static String text(ResultSet r, String column) throws java.sql.SQLException {
    return trim(r.getString(column));
  }

  /**
   * "area-number-ext" from the parts that have their full length (a 3-digit area, a 7-digit
   * number, an extension of up to 5); "" without a 7-digit number. Marks found when the number
   * matches the searched digits.
   */
  private String phone(String area, String number, String ext, boolean[] found) {
    // Matching is exact on the joined digits, with no separators. It also runs on numbers that are
    // too short to display. Once found is set, later phones are not checked.
    if (searching && !found[0]) {
      found[0] = searchText.equals(area + number + ext) || searchText.equals(number) || searchText.equals(area + number)
          || searchText.equals(number + ext);
    }
    if (number.length() != 7) return "";
    String s = (area.length() == 3 ? area + "-" : "") + number;
    // An extension longer than five characters is dropped.
    return ext.length() > 0 && ext.length() <= 5 ? s + "-" + ext : s;
  }

  public void closeAll() {
    // Only the reference is dropped; the Connection is not closed here. Afterwards every list and
    // Work() come back empty.
    con = null;
  }

  private Vector list(String sql, String... params) {
    return list(sql, 1, params);
  }

  /** The values of one column of a query, trimmed. */
  private Vector list(String sql, int column, String... params) {
    Vector v = new Vector();
    if (con == null) return v;
    try {
      PreparedStatement ps = con.prepareStatement(sql);
      // Every parameter is bound as a string.
      for (int i = 0; i < params.length; i++) ps.setString(i + 1, params[i]);
      ResultSet rs = ps.executeQuery();
      while (rs.next()) v.addElement(trim(rs.getString(column)));
      rs.close();
      ps.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return v;
  }

  private static String trim(String s) {
    return s == null ? "" : s.trim();
  }
}

package PamsCoreLib.sched;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import com.belbetec.PamsDataTypes.Types.PamsData;

import PamsCoreLib.misc.PCLDataLink;

/**
 * The schedule type and the term dates of each school and grade, from the switches rows of type
 * '03' (a grade range, its schedule type and up to eight term date ranges), and the semester a
 * day falls in.
 */
public class scGetSemDatesSchedTypeByGd {

  public scGetSemDatesSchedTypeByGd() {
  }

  /**
   * Fills the map with school + "|" + grade (two digits) to {schedule type, term 1 from, term 1
   * thru, ..., term 8 thru} (dates as java.sql.Date, null when not set) for the district's
   * schools of the year; row 0 of the result is the map.
   */
  public PamsData getSemesterDatesAndTypeHM(String year, String district, PCLDataLink dl, HashMap map, boolean showQuery)
      throws SQLException {
    return getTermDatesAndTypeHM(year, district, dl, map, showQuery);
  }

  /**
   * Row 0 of the result is the same map object that was passed in, or a new one when it was null.
   */
  public PamsData getTermDatesAndTypeHM(String year, String district, PCLDataLink dl, HashMap map, boolean showQuery)
      throws SQLException {
    if (map == null) {
      map = new HashMap();
    }
    String dates = "";
    // Adds columns 5 to 20 in order: term 1 from and thru, then term 2, up to term 8.
    for (int i = 1; i <= 8; i++) {
      dates += ", swgp" + i + "fromdate, swgp" + i + "thrudate";
    }
    PreparedStatement ps = dl.prepareStatement("select swschool, swgpschedtype, swgpgdfrom, swgpgdthru" + dates
        + " from switches where swyear = ? and swdistrict = ? and swrectype = '03'");
    try {
      ps.setString(1, year);
      ps.setString(2, district);
      if (showQuery) {
        System.out.println(ps.toString());
      }
      ResultSet rs = ps.executeQuery();
      while (rs.next()) {
        // One array is shared by every grade of the row's range. A later row for the same school
        // and grade replaces it.
        Object[] v = new Object[17];
        v[0] = scSql.scrub(rs.getString("swgpschedtype"));
        for (int i = 1; i <= 16; i++) {
          // 4 + i counts on the four leading columns, so v[1] is term 1 from and v[16] is term 8
          // thru.
          v[i] = scSchedprdRecordUtility.toDate(scSql.scrub(rs.getString(4 + i)));
        }
        // A blank or unreadable from grade is 0. A blank thru grade takes the from grade, so the
        // row covers that one grade. When thru is below from, no grade is mapped.
        int from = toInt(rs.getString("swgpgdfrom"), 0);
        int thru = toInt(rs.getString("swgpgdthru"), from);
        for (int g = from; g <= thru; g++) {
          // Grades 0 to 9 get a leading zero to match the two-digit key that getCurrSemester
          // builds. Negative grades stay unpadded.
          map.put(scSql.scrub(rs.getString("swschool")) + "|" + (g >= 0 && g < 10 ? "0" : "") + g, v);
        }
      }
    } finally {
      ps.close();
    }
    return scSql.list(new Object[] {map});
  }

  private static int toInt(String s, int dflt) {
    try {
      return Integer.parseInt(scSql.scrub(s));
    } catch (NumberFormatException e) {
      return dflt;
    }
  }

  /**
   * The semester the day (MM/dd/yyyy or yyyy-MM-dd) falls in for the school's grade: on the
   * four-term block (type "4") the term itself, else 1 in the first half of the terms and 2 in
   * the second; "" when the day is in no term.
   */
  public String getCurrSemester(HashMap map, String year, String district, String school, String grade, String day) {
    String g = scSql.scrub(grade);
    Object[] v = (Object[]) map.get(scSql.scrub(school) + "|" + (g.length() == 1 ? "0" + g : g));
    java.sql.Date d = scSchedprdRecordUtility.toDate(day);
    if (v == null || d == null) {
      return "";
    }
    int terms = 0;
    int in = 0;
    for (int i = 0; i < 8; i++) {
      java.sql.Date from = (java.sql.Date) v[1 + 2 * i];
      java.sql.Date thru = (java.sql.Date) v[2 + 2 * i];
      if (from == null || thru == null) {
        continue;
      }
      // terms is the highest term number that has both dates set, so a term left out in the middle
      // still counts.
      terms = i + 1;
      if (!d.before(from) && !d.after(thru)) {
        in = i + 1;
      }
    }
    if (in == 0) {
      return "";
    }
    if ("4".equals(v[0])) {
      // On type "4", a day in term 5 or later is reported as term 4.
      return String.valueOf(Math.min(in, 4));
    }
    // With six terms, terms 1 to 3 are semester 1. With five, (5 + 1) / 2 = 3, so term 3 still
    // counts as semester 1.
    return in <= (terms + 1) / 2 ? "1" : "2";
  }
}

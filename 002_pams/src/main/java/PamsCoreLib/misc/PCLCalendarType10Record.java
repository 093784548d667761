package PamsCoreLib.misc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;

/**
 * Reads a school's year calendar record: the calendar row of type 10 for a year, district and
 * school, which holds the school year's start and end (clstart, clend), its periods and the
 * grades it covers (clgr0 .. clgr20, clgrpk, = 'Y'). A date element comes back as MM/DD/YYYY when
 * asked for as a date.
 */
public class PCLCalendarType10Record {

  private PCLDataLink dlink;

  public PCLCalendarType10Record(Connection con) {
    dlink = new PCLDataLink(con);
  }

  /** The element (a calendar column) of the school's record; "" when there is none. */
  public String getCalendarType10Element(String year, String district, String school, String element, boolean isDate) {
    return getCalType10ElemByStuGrade(year, district, school, element, isDate, "");
  }

  /** As getCalendarType10Element, from the record that covers the student's grade. */
  public String getCalType10ElemByStuGrade(String year, String district, String school, String element, boolean isDate,
      String grade) {
    String column = element == null ? "" : element.trim();
    // element goes into the SQL text as a column name, while year, district and school are bound.
    // With isDate set, to_char formats the column as MM/DD/YYYY.
    String sql = "SELECT " + (isDate ? "to_char(" + column + ",'MM/DD/YYYY')" : column)
        + " FROM calendar WHERE clyear = ? AND cldistrict = ? AND clschool = ? AND cltype = '10' ";
    // A blank grade, or one outside -1, PK and 0..20, adds no grade filter.
    String gradeColumn = gradeColumn(grade);
    if (gradeColumn != null) {
      sql += "AND " + gradeColumn + " = 'Y' ";
    }
    // When several records match, first() takes the one with the earliest start.
    return first(sql + "ORDER BY clstart", year, district, school);
  }

  /** The earliest start of the school year among the district's schools. */
  public String getsch700startdate(String year, String district, boolean isDate) {
    // min() still returns one row when nothing matches, with a null value that first() turns into
    // "".
    String sql = "SELECT " + (isDate ? "to_char(min(clstart),'MM/DD/YYYY')" : "min(clstart)")
        + " FROM calendar WHERE clyear = ? AND cldistrict = ? AND cltype = '10'";
    return first(sql, year, district);
  }

  /**
   * The start and end dates (MM/DD/YYYY) of the school's year records, keyed by year, district
   * and school joined by "~"; a school of "" or "ALL" takes every school of the district.
   */
  public HashMap getCalendarDates(String year, String district, String school) {
    HashMap dates = new HashMap();
    String sch = school == null ? "" : school.trim();
    boolean allSchools = sch.equals("") || sch.equalsIgnoreCase("ALL");
    String sql = "SELECT clyear, cldistrict, clschool, to_char(clstart,'MM/DD/YYYY'), to_char(clend,'MM/DD/YYYY') "
        + "FROM calendar WHERE clyear = ? AND cldistrict = ? AND cltype = '10' " + (allSchools ? "" : "AND clschool = ? ")
        + "ORDER BY clschool, clstart";
    try {
      PreparedStatement ps = dlink.prepareStatement(sql);
      ps.setString(1, year);
      ps.setString(2, district);
      // Without a school filter the SQL has only two markers, so the third is not set.
      if (!allSchools) {
        ps.setString(3, sch);
      }
      ResultSet rs = ps.executeQuery();
      while (rs.next()) {
        String key = text(rs.getString(1)) + "~" + text(rs.getString(2)) + "~" + text(rs.getString(3));
        // Rows come ordered by clstart within each school, so the earliest record of a key is kept
        // and later ones are skipped.
        if (dates.containsKey(key)) {
          continue;
        }
        Vector v = new Vector(2);
        v.addElement(text(rs.getString(4)));
        v.addElement(text(rs.getString(5)));
        dates.put(key, v);
      }
      rs.close();
      ps.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return dates;
  }

  /** The calendar column of a grade ("09" -> clgr9, "-1" or "PK" -> clgrpk); null for none. */
  static String gradeColumn(String grade) {
    String g = grade == null ? "" : grade.trim();
    if (g.equals("")) {
      return null;
    }
    if (g.equals("-1") || g.equalsIgnoreCase("PK")) {
      return "clgrpk";
    }
    try {
      int n = Integer.parseInt(g);
      // "09" parses to 9 and gives clgr9 with no leading zero. Negative numbers other than -1, and
      // numbers above 20, give null.
      return (n >= 0 && n <= 20) ? "clgr" + n : null;
    } catch (NumberFormatException e) {
      return null;
    }
  }

  /**
   * The values are bound to the ? marks in order. No row or a failure gives "".
   */
  private String first(String sql, String... values) {
    String value = "";
    try {
      PreparedStatement ps = dlink.prepareStatement(sql);
      for (int i = 0; i < values.length; i++) {
        ps.setString(i + 1, values[i]);
      }
      ResultSet rs = ps.executeQuery();
      if (rs.next()) {
        value = text(rs.getString(1));
      }
      rs.close();
      ps.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return value;
  }

  private static String text(String s) {
    return s == null ? "" : s.trim();
  }
}

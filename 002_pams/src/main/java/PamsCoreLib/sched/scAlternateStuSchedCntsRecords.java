package PamsCoreLib.sched;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Counts of alternate course requests. A student's requests carry an alternate code in scchar5:
 * the primary (parent) course of a group is coded with a letter and 1 ("A1"), its alternates
 * with the same letter and 2, 3, ... ("A2", "A3").
 */
public class scAlternateStuSchedCntsRecords {

  private Connection con;

  /** The students (sidnos) of each school, course and grade ("sch*->course*->grade") of the last count. */
  public HashMap parCourseStusHM = new HashMap();
  public HashMap altCourseStusHM = new HashMap();

  public scAlternateStuSchedCntsRecords(Connection con) {
    this.con = con;
  }

  /**
   * A blank or non-integer grade maps to -99, so the row falls outside the default range of -1 to
   * 99 instead of failing the integer cast.
   */
  private static final String STUDENTS = " from schedprd s join stu0001 t on t.stsidno = s.scsidno and t.styear = s.scyear"
      + " and t.stschool = s.scschool where s.scyear = ? and s.scdistrict = ?"
      + " and (case when trim(coalesce(t.stgrade,'')) ~ '^-?[0-9]+$' then trim(t.stgrade)::integer else -99 end) between ? and ?"
      + " and s.scchar5 ~ '^[A-Za-z][0-9]+$'";

  /**
   * This must stay in step with bindRange. Both add the two date marks only when the scrubbed asOf
   * is non-blank; if they disagree, every later parameter shifts by two.
   */
  private static String active(String asOf) {
    return asOf.length() > 0 ? " and (t.stedate is null or t.stedate <= ?) and (t.stldate is null or t.stldate > ?)" : "";
  }

  /**
   * Counts, per school, course and grade, the alternate requests (alternates true) or the parent
   * requests that have alternates (false) of the students of the chosen schools (district to
   * Vector of schools) in the grade range, active on asOf (MM/dd/yyyy; blank: all). Rows: Sch,
   * Course, Gd, Cnt. The students of each row go into altCourseStusHM or parCourseStusHM, which
   * the given maps start from.
   */
  public Vector getStudents(HashMap schools, String asOf, String year, String district, String gradeFrom, String gradeTo,
      HashMap parents, HashMap alts, boolean alternates) throws SQLException {
    // Caller maps are used as they are, so this count adds to their earlier students. Null starts
    // an empty map.
    parCourseStusHM = parents != null ? parents : new HashMap();
    altCourseStusHM = alts != null ? alts : new HashMap();
    HashMap target = alternates ? altCourseStusHM : parCourseStusHM;
    Vector schs = schools == null ? null : (Vector) schools.get(district);
    // The parent branch keeps a code-1 request only when the same student at the same school also
    // has a code above 1 with the same letter, compared case-insensitively. For example, A1 counts
    // when a2 exists and does not count alone. The alternate branch keeps codes above 1, such as
    // "B3".
    String sql = "select distinct s.scschool, s.sccor, s.scgrade, s.scsidno" + STUDENTS + active(scSql.scrub(asOf))
        + (schs != null && schs.size() > 0 ? " and " + scSql.in("s.scschool", schs.size()) : "")
        + (alternates ? " and (case when s.scchar5 ~ '^[A-Za-z][0-9]+$' then substr(s.scchar5,2)::integer else 0 end) > 1"
            : " and (case when s.scchar5 ~ '^[A-Za-z][0-9]+$' then substr(s.scchar5,2)::integer else 0 end) = 1 and exists (select 1 from schedprd a where a.scyear = s.scyear"
            + " and a.scdistrict = s.scdistrict and a.scschool = s.scschool and a.scsidno = s.scsidno"
            + " and a.scchar5 ~ '^[A-Za-z][0-9]+$' and upper(substr(a.scchar5,1,1)) = upper(substr(s.scchar5,1,1))"
            + " and (case when a.scchar5 ~ '^[A-Za-z][0-9]+$' then substr(a.scchar5,2)::integer else 0 end) > 1)")
        + " order by s.scschool, s.sccor, s.scgrade";
    PreparedStatement ps = con.prepareStatement(sql);
    TreeMap counts = new TreeMap();
    try {
      // Marks are bound in SQL order: year, district, grade range, the two asOf dates, then the
      // school list.
      int i = bindRange(ps, year, district, gradeFrom, gradeTo, asOf);
      if (schs != null) {
        scSql.bind(ps, schs, i);
      }
      ResultSet rs = ps.executeQuery();
      while (rs.next()) {
        String key = scSql.scrub(rs.getString(1)) + "*->" + scSql.scrub(rs.getString(2)) + "*->" + scSql.scrub(rs.getString(3));
        Vector sids = (Vector) target.get(key);
        if (sids == null) {
          sids = new Vector();
          target.put(key, sids);
        }
        String sid = scSql.scrub(rs.getString(4));
        // A sid already listed, from a repeated row or from the given map, is not added twice.
        // Because the count is the list size, it includes students carried in from the given map.
        if (!sids.contains(sid)) {
          sids.add(sid);
        }
        // Rows appear only for keys this query returned. The TreeMap orders keys as text, so grade
        // "10" sorts before "9".
        counts.put(key, Integer.valueOf(sids.size()));
      }
    } finally {
      ps.close();
    }
    Vector rows = new Vector();
    Iterator it = counts.keySet().iterator();
    while (it.hasNext()) {
      String key = (String) it.next();
      // Limit -1 keeps empty trailing parts, so a blank grade still yields three fields. A value
      // that itself contains "*->" would split wrongly.
      String[] k = key.split("\\*->", -1);
      Vector r = new Vector();
      r.add(k[0]);
      r.add(k[1]);
      r.add(k[2]);
      r.add(counts.get(key).toString());
      rows.add(r);
    }
    return rows;
  }

  private int bindRange(PreparedStatement ps, String year, String district, String gradeFrom, String gradeTo, String asOf)
      throws SQLException {
    ps.setString(1, year);
    ps.setString(2, district);
    ps.setInt(3, toInt(gradeFrom, -1));
    ps.setInt(4, toInt(gradeTo, 99));
    int i = 5;
    if (scSql.scrub(asOf).length() > 0) {
      java.sql.Date d = scSchedprdRecordUtility.toDate(asOf);
      ps.setDate(i++, d);
      ps.setDate(i++, d);
    }
    return i;
  }

  /**
   * A blank or non-numeric bound falls back to the default: -1 for the lower bound, 99 for the
   * upper.
   */
  private static int toInt(String s, int dflt) {
    try {
      return Integer.parseInt(scSql.scrub(s));
    } catch (NumberFormatException e) {
      return dflt;
    }
  }

  /**
   * The roster of one count: for each listed student with the course, Sidno, Name, Gd, E
   * (ethnic code), G (gender), ACd (alternate code), ParentCourse, PGd and PACd (the primary
   * course of the code's group; for a parent request its first alternate).
   */
  public Vector getStudentRoster(String asOf, String year, String district, String school, String gradeFrom, String gradeTo,
      String course, String courseGrade, Vector sidnos, boolean alternates) throws SQLException {
    Vector rows = new Vector();
    // With no students the method returns before any query is built.
    if (sidnos == null || sidnos.size() == 0) {
      return rows;
    }
    // The left join picks the related request with the same letter: the code-1 parent for
    // alternates, the code-2 alternate for parents. If there is no match, the o columns are null.
    // Each distinct match gives its own row.
    String sql = "select distinct s.scsidno, t.stlname, t.stfname, t.stmidname, t.stgrade, t.stethnic, t.stgender, s.scchar5,"
        + " o.sccor as ocor, o.scgrade as ogd, o.scchar5 as ocd" + " from schedprd s join stu0001 t on t.stsidno = s.scsidno"
        + " and t.styear = s.scyear and t.stschool = s.scschool left join schedprd o on o.scyear = s.scyear"
        + " and o.scdistrict = s.scdistrict and o.scschool = s.scschool and o.scsidno = s.scsidno"
        + " and o.scchar5 ~ '^[A-Za-z][0-9]+$' and upper(substr(o.scchar5,1,1)) = upper(substr(s.scchar5,1,1))"
        + (alternates ? " and (case when o.scchar5 ~ '^[A-Za-z][0-9]+$' then substr(o.scchar5,2)::integer else 0 end) = 1" : " and (case when o.scchar5 ~ '^[A-Za-z][0-9]+$' then substr(o.scchar5,2)::integer else 0 end) = 2")
        + " where s.scyear = ? and s.scdistrict = ?"
        + " and (case when trim(coalesce(t.stgrade,'')) ~ '^-?[0-9]+$' then trim(t.stgrade)::integer else -99 end) between ? and ?"
        + " and s.scchar5 ~ '^[A-Za-z][0-9]+$'" + active(scSql.scrub(asOf))
        + " and s.scschool = ? and s.sccor = ? and s.scgrade = ? and " + scSql.in("s.scsidno", sidnos.size())
        + " order by t.stlname, t.stfname";
    PreparedStatement ps = con.prepareStatement(sql);
    try {
      // Binding order: range and dates, then school, course and grade, then the sidnos.
      int i = bindRange(ps, year, district, gradeFrom, gradeTo, asOf);
      ps.setString(i++, school);
      ps.setString(i++, course);
      ps.setString(i++, courseGrade);
      scSql.bind(ps, sidnos, i);
      ResultSet rs = ps.executeQuery();
      while (rs.next()) {
        Vector r = new Vector();
        r.add(scSql.scrub(rs.getString("scsidno")));
        // The name reads "Last, First Middle" and is trimmed when the middle name is blank.
        r.add((scSql.scrub(rs.getString("stlname")) + ", " + scSql.scrub(rs.getString("stfname")) + " "
            + scSql.scrub(rs.getString("stmidname"))).trim());
        r.add(scSql.scrub(rs.getString("stgrade")));
        r.add(scSql.scrub(rs.getString("stethnic")));
        r.add(scSql.scrub(rs.getString("stgender")));
        r.add(scSql.scrub(rs.getString("scchar5")));
        r.add(scSql.scrub(rs.getString("ocor")));
        r.add(scSql.scrub(rs.getString("ogd")));
        r.add(scSql.scrub(rs.getString("ocd")));
        rows.add(r);
      }
    } finally {
      ps.close();
    }
    return rows;
  }
}

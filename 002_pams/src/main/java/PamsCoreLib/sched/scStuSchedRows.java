/*
 * Builds one grouped SQL query over schedprd, joined to the student master (stu0001) and
 * left-joined to the section's resource record. It turns each result row into a Vector of strings
 * in the order of the requested columns. The optional filters are appended as text, with their
 * values collected in vals in the same order; the as-of date markers come after them. readSchools
 * runs read once per district of a map and concatenates the results in the order the map's keys
 * come.
 */
package PamsCoreLib.sched;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * The students' scheduled sections as the schedule listings show them: one row per student and
 * section with the semesters joined ("13"), the student's master record and the section's
 * master schedule record (its school and district, team and distance learning flag).
 */
class scStuSchedRows {

  /**
   * Rows of the given columns (names of the select below) for the year and district, limited to
   * the schools (district to Vector, or a Vector for the district), a grade range or list, the
   * students enrolled on asOf (MM/dd/yyyy; blank: all) and a further condition.
   */
  static Vector read(Connection con, String[] columns, String year, String district, Vector schools, String gradeFrom,
      String gradeTo, Vector gradeList, String asOf, String condition) throws SQLException {
    // string_agg joins the distinct trimmed semesters of the grouped rows in order. So rows for
    // semesters 1 and 3 of one section become one row with sem "13".
    String sql = "select s.scschool as sch, trim(coalesce(t.stlname,'')) || ', ' || trim(coalesce(t.stfname,'')) || ' '"
        + " || trim(coalesce(t.stmidname,'')) as name, t.stteam as stuteam, s.scsidno as sidno, t.stgrade as gd,"
        + " t.stethnic as eth, t.stgender as gen, s.scsec as section, r.reteam as secteam, s.sctea as teacher,"
        + " s.scstaffnum as staffid, s.sccor as course, s.scgrade as cgd, s.scclsrm as room, s.scclsprd as cp,"
        + " string_agg(distinct trim(s.scgrdprd), '' order by trim(s.scgrdprd)) as sem, r.reschool as rsch,"
        + " r.redistrict as rdist, r.redistlearn as ds"
        + " from schedprd s join stu0001 t on t.stsidno = s.scsidno and t.styear = s.scyear and t.stschool = s.scschool"
        + " left join resource r on r.reyear = s.scyear and r.resection = s.scsec"
        + " where s.scyear = ? and s.scdistrict = ? and s.scsec is not null and trim(s.scsec) <> ''";
    Vector vals = new Vector();
    vals.add(year);
    vals.add(district);
    if (schools != null && schools.size() > 0) {
      sql += " and " + scSql.in("s.scschool", schools.size());
      vals.addAll(schools);
    }
    // A grade that isn't a whole number, optionally negative, becomes -99, so it falls outside any
    // list and the default range. For example, "K" gives -99 and "-1" gives -1.
    String gd = "(case when trim(coalesce(t.stgrade,'')) ~ '^-{0,1}[0-9]+$' then trim(t.stgrade)::integer else -99 end)";
    if (gradeList != null && gradeList.size() > 0) {
      // Each marker is cast so that the string values compare as integers.
      sql += " and " + scSql.in(gd, gradeList.size()).replace("?", "cast(? as integer)");
      vals.addAll(gradeList);
    } else if (gradeFrom != null) {
      sql += " and " + gd + " between cast(? as integer) and cast(? as integer)";
      vals.add(scSql.scrub(gradeFrom).length() == 0 ? "-1" : scSql.scrub(gradeFrom));
      vals.add(scSql.scrub(gradeTo).length() == 0 ? "99" : scSql.scrub(gradeTo));
    }
    java.sql.Date d = scSchedprdRecordUtility.toDate(asOf);
    if (d != null) {
      // A student counts as enrolled on the date when entry is on or before it (or there is none)
      // and leave is after it (or there is none).
      sql += " and (t.stedate is null or t.stedate <= ?) and (t.stldate is null or t.stldate > ?)";
    }
    if (condition != null) {
      // condition is raw SQL. It must carry no ? markers, since the date values are bound right
      // after vals.
      sql += " and " + condition;
    }
    // Every output column except 16 (sem, the aggregate) is grouped by, so each student, section
    // and detail makes one row. The order is school, name, class period, then section.
    sql += " group by 1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,17,18,19 order by s.scschool, 2, s.scclsprd, s.scsec";
    PreparedStatement ps = con.prepareStatement(sql);
    Vector rows = new Vector();
    try {
      int i = scSql.bind(ps, vals, 1);
      // The as-of date fills both date markers, after the filter values.
      if (d != null) {
        ps.setDate(i++, d);
        ps.setDate(i, d);
      }
      ResultSet rs = ps.executeQuery();
      while (rs.next()) {
        Vector r = new Vector();
        for (int c = 0; c < columns.length; c++) {
          r.add(scSql.scrub(rs.getString(columns[c])));
        }
        rows.add(r);
      }
    } finally {
      ps.close();
    }
    return rows;
  }

  /** The rows for each district of the map (district to Vector of schools), one after another. */
  static Vector readSchools(Connection con, String[] columns, String year, HashMap schools, String gradeFrom, String gradeTo,
      String asOf, String condition, String district) throws SQLException {
    if (schools == null || schools.isEmpty()) {
      // With no map, the given district is read for all its schools.
      return read(con, columns, year, district, null, gradeFrom, gradeTo, null, asOf, condition);
    }
    Vector rows = new Vector();
    Iterator it = schools.keySet().iterator();
    while (it.hasNext()) {
      String dist = scSql.str(it.next());
      // The Vector of schools under each key limits that district.
      rows.addAll(read(con, columns, year, dist, (Vector) schools.get(dist), gradeFrom, gradeTo, null, asOf, condition));
    }
    return rows;
  }
}

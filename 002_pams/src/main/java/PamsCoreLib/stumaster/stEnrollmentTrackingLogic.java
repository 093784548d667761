package PamsCoreLib.stumaster;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * Enrollment tracking over two years: every student master record of the given years (a quoted
 * list such as "'0809','0910'") in the district's chosen schools and grade range, with its
 * entry, leave and SBLC codes, ordered by student so each student's two years stand together.
 */
public class stEnrollmentTrackingLogic {

  private Connection con;

  public stEnrollmentTrackingLogic(Connection con) {
    this.con = con;
  }

  /**
   * Rows of Year, Sch, Student Name, Sidno, Gd, E, G, EDate, ECd, LDate, LCd, Sblc; schools maps
   * the district to a Vector of its chosen school numbers (all schools when it has none).
   */
  public Vector getStudents(HashMap schools, String years, String district, String gradeFrom, String gradeTo)
      throws Exception {
    List params = new ArrayList();
    String sql = "SELECT btrim(styear), btrim(stschool), btrim(stlname) || ', ' || btrim(stfname) || ' ' || "
        + "btrim(coalesce(stmidname, '')), btrim(stsidno), btrim(stgrade), btrim(stethnic), btrim(stgender), "
        + "to_char(stedate,'MM/DD/YYYY'), btrim(coalesce(stecode, '')), to_char(stldate,'MM/DD/YYYY'), "
        + "btrim(coalesce(stlcode, '')), btrim(coalesce(stfcode, '')) FROM stu0001 s WHERE stdistrict = ? ";
    params.add(district);
    // years is a comma list of quoted years. district is bound first, then the years, the schools
    // and the grade bounds, in the order their clauses are added.
    sql += st504List.in("styear", years, params);
    // The schools map is keyed by the trimmed district; a null district looks up "".
    Vector chosen = schools == null ? null : (Vector) schools.get(district == null ? "" : district.trim());
    StringBuilder list = new StringBuilder();
    for (int i = 0; chosen != null && i < chosen.size(); i++) list.append(i == 0 ? "" : ",").append(chosen.elementAt(i));
    sql += st504List.in("stschool", list.toString(), params);
    // Sorting by student, then year and entry date, keeps each student's records side by side.
    sql += "AND " + st911RptLogic.GRADE + " BETWEEN ? AND ? ORDER BY stlname, stfname, stsidno, styear, stedate";
    params.add(st911RptLogic.grade(gradeFrom, -1));
    params.add(st911RptLogic.grade(gradeTo, 12));
    return stSql.rows(con, sql, params.toArray());
  }
}

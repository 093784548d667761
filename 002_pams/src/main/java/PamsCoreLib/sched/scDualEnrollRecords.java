package PamsCoreLib.sched;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

/**
 * Students scheduled to dual enrollment classes: sections whose course carries dual credit
 * (courses.coduelcr set).
 */
public class scDualEnrollRecords {

  private Connection con;

  private static final String[] COLUMNS = {"sch", "name", "sidno", "gd", "eth", "gen", "section", "teacher", "staffid",
    "course", "cgd", "room", "cp", "sem", "rsch", "rdist"};

  public scDualEnrollRecords(Connection con) {
    this.con = con;
  }

  /**
   * Rows: Sch, Student Name, Sidno, Gd, E, G, Section, Teacher, StaffID, Course, CGd, Room, Cp,
   * Sem, RSch, RDist, for the chosen schools (district to Vector of schools), students of the
   * grade range enrolled on asOf.
   */
  public Vector getStudents(HashMap schools, String asOf, String year, String district, String gradeFrom, String gradeTo)
      throws SQLException {
    // A section qualifies when a course of the same local name and district, at the section's
    // school or at school '700', has coduelcr Y, T, TRUE or 1 in any case after trimming. Blank or
    // null never counts.
    return scStuSchedRows.readSchools(con, COLUMNS, year, schools, gradeFrom, gradeTo, asOf,
        "exists (select 1 from courses c where c.cocorlocal = s.sccor and c.codistrict = s.scdistrict"
        + " and c.coschool in (s.scschool, '700') and upper(trim(coalesce(c.coduelcr,''))) in ('Y','T','TRUE','1'))", district);
  }
}

package PamsCoreLib.sched;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

/**
 * Students on a team who are scheduled to sections of the master schedule that belong to no
 * team or to another team.
 */
public class scTeamStusSchedNonTeamsRecords {

  private Connection con;

  /**
   * These are aliases of the select in scStuSchedRows; their order is the column order of the
   * returned rows.
   */
  private static final String[] COLUMNS = {"sch", "name", "stuteam", "sidno", "gd", "eth", "gen", "section", "secteam",
    "teacher", "staffid", "course", "cgd", "room", "cp", "sem"};

  public scTeamStusSchedNonTeamsRecords(Connection con) {
    this.con = con;
  }

  /**
   * Rows: Sch, Student Name, Stu Team, Sidno, Gd, E, G, Section, Sect Team, Teacher, StaffID,
   * Course, CGd, Room, Cp, Sem, for the chosen schools (district to Vector of schools), students
   * of the grade range enrolled on asOf.
   */
  public Vector getStudents(HashMap schools, String asOf, String year, String district, String gradeFrom, String gradeTo)
      throws SQLException {
    // Only students with a team are kept. A section with no team, or with no resource record at
    // all, compares as "" and so counts as not the student's team.
    return scStuSchedRows.readSchools(con, COLUMNS, year, schools, gradeFrom, gradeTo, asOf,
        "trim(coalesce(t.stteam,'')) <> '' and trim(coalesce(r.reteam,'')) <> trim(t.stteam)", district);
  }
}

package PamsCoreLib.sched;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.PamsData;

/**
 * Students scheduled to distance learning sections (a master schedule section whose
 * redistlearn flag is set).
 */
public class scDistanceLearningLogic {

  /**
   * The order of the names sets the order of the row fields listed on makeCalls.
   */
  private static final String[] COLUMNS = {"sch", "name", "sidno", "gd", "eth", "gen", "section", "teacher", "staffid",
    "course", "cgd", "room", "cp", "sem", "rsch", "rdist", "ds"};

  public scDistanceLearningLogic() {
  }

  /**
   * "callmethod" getStudents: the rows Sch, Student Name, Sidno, Gd, E, G, Section, Teacher,
   * StaffID, Course, CGd, Room, Cp, Sem, RSch, RDist, DS for "year", "district", "schoollist"
   * and "gdlist" (comma lists; blank grades: all) and "asofdate".
   */
  public PamsData makeCalls(HashMap p, Connection con) throws Exception {
    // Only getStudents is known; a missing or other callmethod throws.
    if (!scSql.str(p.get("callmethod")).equals("getStudents")) {
      throw new IllegalArgumentException("unknown call: " + p.get("callmethod"));
    }
    Vector grades = scSql.values(scSql.str(p.get("gdlist")));
    // A section counts when redistlearn holds more than blanks; null and all-space values never
    // count.
    Vector rows = scStuSchedRows.read(con, COLUMNS, scSql.str(p.get("year")), scSql.str(p.get("district")),
        scSql.values(scSql.str(p.get("schoollist"))), grades.size() > 0 ? null : "", "", grades, scSql.str(p.get("asofdate")),
        "trim(coalesce(r.redistlearn,'')) <> ''");
    return new PamsData(new Vector(), rows);
  }
}

package PamsCoreLib.sched;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import PamsCoreLib.misc.PCLDataLink;

/**
 * The master schedules of remote sites, for scheduling students into another school's sections.
 */
public class reRemoteSiteSelectionsLogic {

  public reRemoteSiteSelectionsLogic() {
  }

  /**
   * The sections of the map's "year", "district" and "schoollist" (quoted list) in the table
   * (resource by default): school number to a Vector of their scMastSchedRecords.
   */
  public HashMap buildRemoteSchoolsHashMap(HashMap p, String table, PCLDataLink dl) throws SQLException {
    // With no schools listed, every school of the district is read.
    Vector schools = scSql.values(scSql.str(p.get("schoollist")));
    PreparedStatement ps = dl.prepareStatement("select * from " + scSql.names(table, "resource")
        + " where reyear = ? and redistrict = ?" + (schools.size() > 0 ? " and " + scSql.in("reschool", schools.size()) : "")
        + " order by reschool, resection");
    HashMap map = new HashMap();
    try {
      ps.setString(1, scSql.str(p.get("year")));
      ps.setString(2, scSql.str(p.get("district")));
      // The school numbers bind from parameter 3, after year and district.
      scSql.bind(ps, schools, 3);
      ResultSet rs = ps.executeQuery();
      while (rs.next()) {
        // The rows are ordered by school and section, so each school's Vector holds its sections
        // in section order.
        String sch = scSql.scrub(rs.getString("reschool"));
        Vector v = (Vector) map.get(sch);
        if (v == null) {
          v = new Vector();
          map.put(sch, v);
        }
        v.add(scMastSchedUtility.toRecord(rs));
      }
    } finally {
      ps.close();
    }
    return map;
  }
}

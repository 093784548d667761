package PamsCoreLib.misc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;

import com.belbetec.PamsDataTypes.Types.PamsData;

/**
 * The schools of a district and year (map keys Year, District) with the state (SIS) school
 * number their students are reported under: columns State, School, Name. A school whose students
 * carry no SIS school keeps its own number as the state one.
 */
public class CaddoSchTranslate {

  private PamsData schools = new PamsData();

  public CaddoSchTranslate(Connection con, HashMap params) {
    String year = params.get("Year") == null ? "" : params.get("Year").toString().trim();
    String district = params.get("District") == null ? "" : params.get("District").toString().trim();
    try {
      // The left join keeps schools that have no students, and a null or blank stsisschool falls
      // back to the school's own number. DISTINCT leaves one row per State and School pair, so a
      // school whose students carry several SIS schools gets several rows.
      PreparedStatement ps = new PCLDataLink(con).prepareStatement("SELECT DISTINCT "
          + "coalesce(nullif(btrim(st.stsisschool), ''), sp.spschool) AS \"State\", sp.spschool AS \"School\", "
          + "sp.spname AS \"Name\" FROM sponsor sp LEFT JOIN stu0001 st ON st.styear = sp.spyear "
          + "AND st.stdistrict = sp.spdistrict AND st.stschool = sp.spschool "
          + "WHERE sp.spyear = ? AND sp.spdistrict = ? ORDER BY 1, 2");
      ps.setString(1, year);
      ps.setString(2, district);
      ResultSet rs = ps.executeQuery();
      schools = miscRS2PD.miscRS2PD(rs);
      rs.close();
      ps.close();
    } catch (Exception e) {
      // On a failure the list stays the empty PamsData.
      e.printStackTrace();
    }
  }

  public PamsData GetSchoolData() {
    return schools;
  }
}

package PamsCoreLib.stumaster;

import java.sql.Connection;

/**
 * Loads the site codes table (sitecodes) from the schools of the sponsor table: each district and
 * school not yet in it gets a row with the district's name from the system file and the school's
 * name and state from the sponsor table.
 */
public class stUpdateSiteCodes {

  public stUpdateSiteCodes(Connection con) throws Exception {
    // The NOT EXISTS check means a rerun adds only pairs not yet present. DISTINCT ON with spyear
    // DESC keeps the newest sponsor year's name and state for each pair. siteparishcode takes the
    // last two characters of the trimmed district, and parishname repeats the district name.
    stSql.update(con, "INSERT INTO sitecodes (siteparishcode, parishname, district, districtname, school, schoolname, state) "
        + "SELECT DISTINCT ON (p.spdistrict, p.spschool) right(btrim(p.spdistrict), 2), coalesce(y.sydistrictname, ''), "
        + "btrim(p.spdistrict), coalesce(y.sydistrictname, ''), btrim(p.spschool), coalesce(btrim(p.spname), ''), "
        + "coalesce(btrim(p.spstate), '') FROM sponsor p LEFT JOIN sysfile y ON y.sydistrict = p.spdistrict "
        + "WHERE NOT EXISTS (SELECT 1 FROM sitecodes c WHERE btrim(c.district) = btrim(p.spdistrict) "
        + "AND btrim(c.school) = btrim(p.spschool)) ORDER BY p.spdistrict, p.spschool, p.spyear DESC");
  }
}

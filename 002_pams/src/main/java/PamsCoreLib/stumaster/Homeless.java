package PamsCoreLib.stumaster;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Homeless counts: the students of a year and district (and school; "700" or "" for all) with a
 * programs record of the year and a homeless program code (codes 48 to 52 of the code store's
 * PROGRAMS) open on June 1 of the school year's second calendar year, counted by school and grade.
 */
public class Homeless {

  /** The grade columns: infant, pre-K, K, 01 to 12, then any other grade. */
  private static final String[] GRADES = {"INF", "PK", "K", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11",
      "12", "?"};

  public Homeless() {
  }

  /** Rows of Site ("number name"), the 16 grade counts and Total; a last row "TOTAL" sums them. */
  public Object[][] getHomelessCount(Connection con, String year, String district, String school) {
    String y = stSql.text(year);
    // Uses the third and fourth characters of the year. Example: "2324" gives "2024-06-01". A year
    // shorter than four characters gives "-06-01".
    String asOf = (y.length() >= 4 ? "20" + y.substring(2, 4) : "") + "-06-01";
    List params = new ArrayList();
    String sql = "SELECT btrim(s.stschool) || ' ' || coalesce((SELECT btrim(p.spname) FROM sponsor p WHERE p.spyear = s.styear "
        + "AND p.spdistrict = s.stdistrict AND p.spschool = s.stschool LIMIT 1), ''), btrim(s.stgrade), count(DISTINCT s.stsidno) "
        + "FROM stu0001 s WHERE s.styear = ? AND s.stdistrict = ? "
        + "AND EXISTS (SELECT 1 FROM programs r WHERE r.prsidno = s.stsidno AND r.pryear = s.styear) "
        + "AND EXISTS (SELECT 1 FROM codestore k WHERE k.cssidno = s.stsidno AND k.csdistrict = s.stdistrict "
        + "AND k.cstype = 'PROGRAMS' AND k.cscode IN ('48','49','50','51','52') "
        + "AND (k.csbegindate IS NULL OR k.csbegindate <= ?::date) AND (k.csenddate IS NULL OR k.csenddate >= ?::date)) ";
    params.add(y);
    params.add(stSql.text(district));
    params.add(asOf);
    params.add(asOf);
    String sch = stSql.text(school);
    // "" and "700" both mean all schools of the district.
    if (!sch.equals("") && !sch.equals("700")) {
      sql += "AND s.stschool = ? ";
      // Only the first three characters of the school code are compared.
      params.add(sch.length() > 3 ? sch.substring(0, 3) : sch);
    }
    // One count per site and raw grade code. Several codes can land in the same column below.
    Vector rows = stSql.rows(con, sql + "GROUP BY 1, 2 ORDER BY 1", params.toArray());
    Map<String, int[]> sites = new LinkedHashMap<String, int[]>();
    // The last element holds the row total.
    int[] total = new int[GRADES.length + 1];
    for (int i = 0; i < rows.size(); i++) {
      Vector row = (Vector) rows.elementAt(i);
      // Rows come ordered by site, and the LinkedHashMap keeps that order.
      int[] counts = sites.get(row.elementAt(0).toString());
      if (counts == null) {
        counts = new int[GRADES.length + 1];
        sites.put(row.elementAt(0).toString(), counts);
      }
      int n = Integer.parseInt(row.elementAt(2).toString());
      int col = column(row.elementAt(1).toString());
      counts[col] += n;
      counts[GRADES.length] += n;
      total[col] += n;
      total[GRADES.length] += n;
    }
    Object[][] out = new Object[sites.size() + 1][];
    int r = 0;
    for (Map.Entry<String, int[]> e : sites.entrySet()) out[r++] = row(e.getKey(), e.getValue());
    out[r] = row("TOTAL", total);
    return out;
  }

  private static Object[] row(String site, int[] counts) {
    Object[] row = new Object[counts.length + 1];
    row[0] = site;
    for (int i = 0; i < counts.length; i++) row[i + 1] = Integer.toString(counts[i]);
    return row;
  }

  /** The grade column of a grade code: "-2"/"IN"/"INF" infant, "-1"/"PK" pre-K, "00"/"K" K, 1 to 12, else "?". */
  static int column(String grade) {
    String g = grade.trim().toUpperCase();
    if (g.equals("-2") || g.equals("IN") || g.equals("INF")) return 0;
    if (g.equals("-1") || g.equals("PK")) return 1;
    // "0" also counts as K.
    if (g.equals("00") || g.equals("0") || g.equals("K")) return 2;
    try {
      int n = Integer.parseInt(g);
      if (n >= 1 && n <= 12) return n + 2;
    } catch (NumberFormatException e) {
    }
    // Any other code, including "13" or "", goes to the "?" column.
    return GRADES.length - 1;
  }
}

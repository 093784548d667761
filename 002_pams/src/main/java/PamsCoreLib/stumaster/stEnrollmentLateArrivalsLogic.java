package PamsCoreLib.stumaster;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Vector;

/**
 * Enrollment late arrivals: for each district database named in the list, each school's students
 * of the year who entered after the school's first day (calendar type 10), counted by the school
 * days (Monday to Friday) between the first day and the entry date: 1 to 20, over 20, the total,
 * the school's enrollment and the late share of it. Each district gets a "Totals" row and an
 * "LEA" row that buckets 0-10 days under "4", 11-20 under "11" and over 20 under "18". Active only
 * skips students who have left; skipping out of district transfers leaves out entry codes E4, E5
 * (other district in the state) and E6 (out of state).
 */
public class stEnrollmentLateArrivalsLogic {

  private Vector tableV = new Vector();
  private Vector detailV = new Vector();

  /**
   * All the work is done here. A failure is printed and leaves whatever rows were gathered so far.
   */
  public stEnrollmentLateArrivalsLogic(ResultSet databases, String district, String year, boolean activeOnly,
      boolean skipTransfers, String selection, Connection con) {
    try {
      while (databases != null && databases.next()) {
        String db = stSql.text(databases.getString(1));
        Connection dbCon = connect(con, db);
        // A database that cannot be reached is skipped.
        if (dbCon == null) continue;
        run(dbCon, stSql.text(year), activeOnly, skipTransfers);
        // The caller's own connection stays open.
        if (dbCon != con) dbCon.close();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /** Summary rows: LEA, SCHOOL, START, 1 to 20, >20, Total, Enr, % Enr. */
  public Vector getTableVector() {
    return tableV;
  }

  /** Detail rows: District, School, Sidno, StuName, Grade, ECode, EDate, # Days. */
  public Vector getDetailVector() {
    return detailV;
  }

  /** The program's own connection for its own database, else one to the other database on the same server. */
  private static Connection connect(Connection con, String db) {
    try {
      if (db.equals(con.getCatalog())) return con;
      String url = con.getMetaData().getURL();
      int q = url.indexOf('?');
      String base = q < 0 ? url : url.substring(0, q);
      // Swaps the URL's last path segment for the database name and keeps any query string:
      // ".../a?ssl=true" becomes ".../b?ssl=true". The user name is reused with an empty password.
      url = base.substring(0, base.lastIndexOf('/') + 1) + db + (q < 0 ? "" : url.substring(q));
      return DriverManager.getConnection(url, con.getMetaData().getUserName(), "");
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  private void run(Connection con, String year, boolean activeOnly, boolean skipTransfers) {
    Vector schools = stSql.rows(con, "SELECT DISTINCT btrim(p.spdistrict), btrim(p.spschool), btrim(coalesce(p.spname, '')), "
        + "(SELECT min(c.clstart) FROM calendar c WHERE c.clyear = p.spyear AND c.cldistrict = p.spdistrict "
        + "AND c.clschool = p.spschool AND c.cltype = '10') FROM sponsor p WHERE p.spyear = ? ORDER BY 1, 2", year);
    String lea = null;
    // Slots 0-19 count 1 to 20 days, slot 20 over 20 and slot 21 the total; only the first 22 are
    // written.
    int[] leaTotals = new int[24];
    int[] buckets = new int[3];
    int leaEnrolled = 0;
    for (int i = 0; i < schools.size(); i++) {
      Vector sch = (Vector) schools.elementAt(i);
      String dist = sch.elementAt(0).toString();
      // Schools come ordered by district, so a change of district closes the previous district's
      // totals.
      if (lea != null && !lea.equals(dist)) {
        addTotals(lea, leaTotals, leaEnrolled, buckets);
        leaTotals = new int[24];
        buckets = new int[3];
        leaEnrolled = 0;
      }
      lea = dist;
      String school = sch.elementAt(1).toString();
      // A school with no type 10 calendar row has no start: no late students, a blank START and
      // "0.0".
      Date start = date(sch.elementAt(3).toString());
      List params = new ArrayList();
      String where = "WHERE styear = ? AND stdistrict = ? AND stschool = ? ";
      params.add(year);
      params.add(dist);
      params.add(school);
      if (activeOnly) where += "AND stldate IS NULL ";
      if (skipTransfers) where += "AND btrim(coalesce(stecode, '')) NOT IN ('E4', 'E5', 'E6') ";
      // Enrollment is counted with the same filters but with any entry date.
      int enrolled = Integer.parseInt(stSql.value(con, "SELECT count(*) FROM stu0001 " + where, params.toArray()));
      int[] counts = new int[24];
      if (start != null) {
        // The start is added only after the count, whose SQL has no placeholder for it.
        params.add(new java.sql.Date(start.getTime()));
        Vector late = stSql.rows(con, "SELECT btrim(stdistrict), btrim(stschool), btrim(stsidno), "
            + "btrim(stlname) || ', ' || btrim(stfname), btrim(stgrade), btrim(coalesce(stecode, '')), "
            + "to_char(stedate,'YYYY-MM-DD') FROM stu0001 " + where + "AND stedate > ? ORDER BY stedate, stlname",
            params.toArray());
        for (int j = 0; j < late.size(); j++) {
          Vector row = (Vector) late.elementAt(j);
          // The date comes as YYYY-MM-DD so it can be parsed, and it is shown as MM/dd/yyyy.
          Date entered = date(row.elementAt(6).toString());
          int days = schoolDays(start, entered);
          row.setElementAt(new java.text.SimpleDateFormat("MM/dd/yyyy").format(entered), 6);
          row.addElement(Integer.toString(days));
          detailV.addElement(row);
          // days is at least 1, so the index runs 0 to 20.
          counts[Math.min(days, 21) - 1]++;
          counts[21]++;
          buckets[days <= 10 ? 0 : days <= 20 ? 1 : 2]++;
        }
      }
      Vector row = new Vector();
      row.addElement(dist);
      row.addElement(school + " " + sch.elementAt(2));
      row.addElement(start == null ? "" : new java.text.SimpleDateFormat("MM/dd/yyyy").format(start));
      for (int c = 0; c < 22; c++) {
        row.addElement(Integer.toString(counts[c]));
        leaTotals[c] += counts[c];
      }
      row.addElement(Integer.toString(enrolled));
      row.addElement(percent(counts[21], enrolled));
      leaEnrolled += enrolled;
      tableV.addElement(row);
    }
    if (lea != null) addTotals(lea, leaTotals, leaEnrolled, buckets);
  }

  private void addTotals(String lea, int[] totals, int enrolled, int[] buckets) {
    Vector row = new Vector();
    row.addElement(lea);
    row.addElement("Totals");
    row.addElement("");
    for (int c = 0; c < 22; c++) row.addElement(Integer.toString(totals[c]));
    row.addElement(Integer.toString(enrolled));
    row.addElement(percent(totals[21], enrolled));
    tableV.addElement(row);
    Vector leaRow = new Vector();
    leaRow.addElement(lea);
    leaRow.addElement("LEA 0-10 / 11-20 / >20 days");
    // Pads the row to the 27 columns of a school row; indexes 6, 13 and 20 are the 4, 11 and 18
    // day columns.
    for (int c = 2; c < 27; c++) leaRow.addElement("");
    leaRow.setElementAt(Integer.toString(buckets[0]), 6);
    leaRow.setElementAt(Integer.toString(buckets[1]), 13);
    leaRow.setElementAt(Integer.toString(buckets[2]), 20);
    tableV.addElement(leaRow);
  }

  /** The weekdays after the start up to and including the entry date. */
  static int schoolDays(Date start, Date entered) {
    Calendar c = Calendar.getInstance();
    c.setTime(start);
    Calendar end = Calendar.getInstance();
    end.setTime(entered);
    int days = 0;
    while (c.before(end)) {
      c.add(Calendar.DAY_OF_MONTH, 1);
      int dow = c.get(Calendar.DAY_OF_WEEK);
      if (dow != Calendar.SATURDAY && dow != Calendar.SUNDAY) days++;
    }
    return Math.max(days, 1);
  }

  private static String percent(int part, int whole) {
    // 5 of 200 gives "2.5". The decimal separator follows the default locale.
    return whole == 0 ? "0.0" : String.format("%.1f", part * 100.0 / whole);
  }

  private static Date date(String ymd) {
    try {
      // Only the first 10 characters are parsed, so timestamp text keeps just its date. Blank or
      // bad text gives null.
      return ymd.equals("") ? null : new java.text.SimpleDateFormat("yyyy-MM-dd").parse(ymd.substring(0, 10));
    } catch (Exception e) {
      return null;
    }
  }
}

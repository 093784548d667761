package PamsCoreLib.stumaster;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;
import java.util.Vector;

import PamsCoreLib.sped.isSped;
import com.belbetec.PamsDataTypes.Types.PamsData;

/**
 * The bus log: the students of the year (of the last LoadBus) enrolled on the as-of date in a
 * school, grade and bus range, with their address, phones and morning and evening bus and stop,
 * and the saving, clearing and mass change of those buses in the student master. District "900"
 * takes every district. Bus numbers are cut to the given length.
 */
public class stBusLogLogic {

  private Connection con;
  /**
   * Only a permit of exactly "R" blocks writes; the default is "RW".
   */
  private String district = "", year = "", permit = "RW";
  private String fromBus = "", toBus = "", fromSchool = "", toSchool = "", fromGrade = "", toGrade = "", asOf = "";
  private boolean morning, evening, allBuses, spedOnly, spedKnown, nonSpedOnly;
  private Vector headers = new Vector();
  private Vector buses = new Vector();
  private int morningCount, eveningCount, totalCount;

  public stBusLogLogic(Connection con) {
    this.con = con;
  }

  /** The year the table shows and the user's permission; with read-only ("R") nothing is saved. */
  public void SetData(String year, String permit) {
    this.year = stSql.text(year);
    this.permit = stSql.text(permit);
  }

  private boolean mayWrite() {
    return !permit.equals("R");
  }

  public void setDistrict(String district) {
    this.district = stSql.text(district);
  }

  /** The state, name, district and principal of the school the query names, as [spname, spstate, spdistrict, spprinclname, spprincfname]. */
  public Vector GetSponsorData(String sql) {
    Vector v = new Vector();
    PamsData pd = stSql.data(con, sql);
    try {
      if (pd.first()) {
        for (String c : new String[] {"spname", "spstate", "spdistrict", "spprinclname", "spprincfname"}) {
          v.addElement(pd.getString(c));
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return v;
  }

  /** The morning and evening bus numbers of the year, sorted without repeats, after a blank first entry. */
  public Vector LoadBus(String year) {
    this.year = stSql.text(year);
    TreeSet<String> all = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
    List params = new ArrayList();
    String where = "WHERE styear = ? ";
    params.add(this.year);
    if (!district.equals("") && !district.equals("900")) {
      where += "AND stdistrict = ? ";
      params.add(district);
    }
    // The where text appears twice in the UNION, so its values are bound twice. UNION also removes
    // repeats across morning and evening.
    for (Object b : stSql.column(con, "SELECT DISTINCT btrim(stmorningbus) FROM stu0001 " + where
        + "AND btrim(coalesce(stmorningbus, '')) <> '' UNION SELECT DISTINCT btrim(steveningbus) FROM stu0001 " + where
        + "AND btrim(coalesce(steveningbus, '')) <> ''", concat(params, params))) {
      // The set compares without case, so "12a" and "12A" keep whichever was read first.
      all.add(b.toString());
    }
    buses = new Vector();
    // The first entry is a single space; callers get copies, so changing one leaves the list
    // unchanged.
    buses.addElement(" ");
    buses.addAll(all);
    return new Vector(buses);
  }

  public Vector GetFromCBX() {
    return new Vector(buses);
  }

  public Vector GetToCBX() {
    return new Vector(buses);
  }

  public void SetBusData(String fromBus, String toBus, String district, String fromSchool, String toSchool,
      String fromGrade, String toGrade, String asOf) {
    this.fromBus = stSql.text(fromBus);
    this.toBus = stSql.text(toBus);
    // A blank district keeps the one set by setDistrict.
    if (!stSql.text(district).equals("")) this.district = stSql.text(district);
    this.fromSchool = stSql.text(fromSchool);
    this.toSchool = stSql.text(toSchool);
    this.fromGrade = stSql.text(fromGrade);
    this.toGrade = stSql.text(toGrade);
    this.asOf = stSql.text(asOf);
  }

  /**
   * Which buses count (morning, evening or either) and the special education filter: with
   * special education known, sped only or non-sped only; otherwise every student.
   */
  public void SetCheckBoxData(boolean morning, boolean evening, boolean allBuses, boolean spedOnly, boolean spedKnown,
      boolean nonSpedOnly) {
    this.morning = morning;
    this.evening = evening;
    this.allBuses = allBuses;
    this.spedOnly = spedOnly;
    this.spedKnown = spedKnown;
    this.nonSpedOnly = nonSpedOnly;
  }

  public void createTableHeaders() {
    headers = st911RptLogic.words("Sch,Student Name,Sidno,Gd,Eth,Address,City,Zip,Home Phone,Emergency Phone,Resides With,"
        + "AM Bus,AM Stop,PM Bus,PM Stop,Recnum,Homeroom");
  }

  public Vector GetHeaders() {
    return headers;
  }

  /** The students riding a bus of the range (morning, evening or either by the settings). */
  public PamsData loadData() {
    return load(true);
  }

  /** Every student of the schools and grades, with or without a bus. */
  public PamsData loadAll() {
    return load(false);
  }

  private PamsData load(boolean busRange) {
    // Headers are built on first use.
    if (headers.isEmpty()) createTableHeaders();
    List params = new ArrayList();
    String sql = "SELECT btrim(stschool), btrim(stlname) || ', ' || btrim(stfname) || ' ' || btrim(coalesce(stmidname, '')), "
        + "btrim(stsidno), btrim(stgrade), btrim(stethnic), "
        + "CASE WHEN btrim(coalesce(staddress1911, '')) <> '' THEN btrim(staddress1911) ELSE btrim(coalesce(staddress1, '')) END, "
        + "CASE WHEN btrim(coalesce(staddress1911, '')) <> '' THEN btrim(coalesce(stcity911, '')) ELSE btrim(coalesce(stcity, '')) END, "
        + "CASE WHEN btrim(coalesce(staddress1911, '')) <> '' THEN btrim(coalesce(stzip911, '')) ELSE btrim(coalesce(stzip, '')) END, "
        + "btrim(coalesce(sthphone, '')), btrim(coalesce(stehomeph, '')), "
        + "btrim(btrim(coalesce(stresideswithfname, '')) || ' ' || btrim(coalesce(stresideswithlname, ''))), "
        + "btrim(coalesce(stmorningbus, '')), btrim(coalesce(stmorningstop, '')), btrim(coalesce(steveningbus, '')), "
        + "btrim(coalesce(steveningstop, '')), recnum, btrim(coalesce(sthomeroom, '')) FROM stu0001 WHERE styear = ? ";
    params.add(year);
    if (!district.equals("") && !district.equals("900")) {
      sql += "AND stdistrict = ? ";
      params.add(district);
    }
    // Removes the "s." alias, since this query has none. Grade bounds default to -2 and 99 here,
    // not -1 and 12.
    sql += "AND stschool BETWEEN ? AND ? AND " + st911RptLogic.GRADE.replace("s.", "") + " BETWEEN ? AND ? ";
    params.add(fromSchool);
    // A blank to-school becomes "999999" as the upper text bound.
    params.add(toSchool.equals("") ? "999999" : toSchool);
    params.add(st911RptLogic.grade(fromGrade, -2));
    params.add(st911RptLogic.grade(toGrade, 99));
    if (!asOf.equals("")) {
      // Enrolled on the as-of date means entered on or before it and not left by it.
      sql += "AND (stedate IS NULL OR stedate <= to_date(?,'MM/DD/YYYY')) AND (stldate IS NULL OR stldate > to_date(?,'MM/DD/YYYY')) ";
      params.add(asOf);
      params.add(asOf);
    }
    if (busRange) {
      // A blank to-bus becomes "ZZZZZ" and a blank from-bus is the lowest text. The explicit blank
      // test keeps students without a bus out, since "" would fall in that range.
      String to = toBus.equals("") ? "ZZZZZ" : toBus;
      String am = "(btrim(coalesce(stmorningbus, '')) <> '' AND btrim(stmorningbus) BETWEEN ? AND ?)";
      String pm = "(btrim(coalesce(steveningbus, '')) <> '' AND btrim(steveningbus) BETWEEN ? AND ?)";
      // When allBuses is set, or neither morning nor evening is, either bus in the range
      // qualifies.
      if (morning && !allBuses) {
        sql += "AND " + am + " ";
        params.add(fromBus);
        params.add(to);
      } else if (evening && !allBuses) {
        sql += "AND " + pm + " ";
        params.add(fromBus);
        params.add(to);
      } else {
        // Values are bound in placeholder order: the morning pair first, then the evening pair.
        sql += "AND (" + am + " OR " + pm + ") ";
        params.add(fromBus);
        params.add(to);
        params.add(fromBus);
        params.add(to);
      }
    }
    Vector rows = stSql.rows(con, sql + "ORDER BY stschool, stlname, stfname", params.toArray());
    // Students are removed only when special education is known and one filter is chosen; with
    // both chosen, spedOnly decides. Walking backward keeps removals from skipping rows.
    if (spedKnown && (spedOnly || nonSpedOnly)) {
      isSped sped = new isSped(new Date(), con);
      for (int i = rows.size() - 1; i >= 0; i--) {
        String sidno = ((Vector) rows.elementAt(i)).elementAt(2).toString();
        if (sped.isSpedStudent(sidno) != spedOnly) rows.removeElementAt(i);
      }
    }
    morningCount = 0;
    eveningCount = 0;
    // Elements 11 and 13 are the AM and PM bus, so these must follow the select order. Any
    // non-blank bus counts, even one outside the range.
    for (int i = 0; i < rows.size(); i++) {
      Vector row = (Vector) rows.elementAt(i);
      if (!row.elementAt(11).toString().equals("")) morningCount++;
      if (!row.elementAt(13).toString().equals("")) eveningCount++;
    }
    totalCount = rows.size();
    return new PamsData(new Vector(headers), rows);
  }

  public int GetMorningCount() {
    return morningCount;
  }

  public int GetEveningingCount() {
    return eveningCount;
  }

  public int GetTotalCount() {
    return totalCount;
  }

  public void SaveMornBus(String bus, String stop, int busLength, String recnum) {
    save("stmorningbus", "stmorningstop", bus, stop, busLength, recnum);
  }

  public void SaveEvenBus(String bus, String stop, int busLength, String recnum) {
    save("steveningbus", "steveningstop", bus, stop, busLength, recnum);
  }

  private void save(String busColumn, String stopColumn, String bus, String stop, int busLength, String recnum) {
    if (!mayWrite()) return;
    String b = stSql.text(bus);
    // The bus is cut to busLength characters: "12345" with a length of 3 is saved as "123".
    if (b.length() > busLength) b = b.substring(0, busLength);
    try {
      // A recnum that is not a number throws NumberFormatException, which is printed, and nothing
      // is saved.
      stSql.update(con, "UPDATE stu0001 SET " + busColumn + " = ?, " + stopColumn + " = ? WHERE recnum = ?", b,
          stSql.text(stop), Integer.valueOf(Integer.parseInt(stSql.text(recnum))));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /** Clears the student's morning and evening bus and stop. */
  public void DeleteBus(String recnum) {
    if (!mayWrite()) return;
    try {
      stSql.update(con, "UPDATE stu0001 SET stmorningbus = '', stmorningstop = '', steveningbus = '', steveningstop = '' "
          + "WHERE recnum = ?", Integer.valueOf(Integer.parseInt(stSql.text(recnum))));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /** Moves the students of a year (and district) from one bus to another: morning, evening or both. */
  public void MassUpdate(String toBus, String fromBus, String year, boolean morning, boolean evening, boolean both) {
    if (!mayWrite()) return;
    List<String> columns = new ArrayList<String>();
    if (morning || both) columns.add("stmorningbus");
    if (evening || both) columns.add("steveningbus");
    for (String c : columns) {
      List params = new ArrayList();
      // The old bus is matched after trimming and the stop is left unchanged. Each column is a
      // separate update, so a failure in one still lets the other run.
      String sql = "UPDATE stu0001 SET " + c + " = ? WHERE styear = ? AND btrim(" + c + ") = ? ";
      params.add(stSql.text(toBus));
      params.add(stSql.text(year));
      params.add(stSql.text(fromBus));
      if (!district.equals("") && !district.equals("900")) {
        sql += "AND stdistrict = ?";
        params.add(district);
      }
      try {
        stSql.update(con, sql, params.toArray());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /** The one-time clean-up of the bus fields: surrounding spaces are removed. True when it ran. */
  public boolean ThreadUpdate() {
    try {
      // Only rows that differ from their trimmed values are touched; a null field compares as NULL
      // and is skipped. True means no exception, even if no rows changed.
      stSql.update(con, "UPDATE stu0001 SET stmorningbus = btrim(stmorningbus), stmorningstop = btrim(stmorningstop), "
          + "steveningbus = btrim(steveningbus), steveningstop = btrim(steveningstop) "
          + "WHERE stmorningbus <> btrim(stmorningbus) OR stmorningstop <> btrim(stmorningstop) "
          + "OR steveningbus <> btrim(steveningbus) OR steveningstop <> btrim(steveningstop)");
      return true;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  /** The number of days of the month (13 is January of the next year, 0 December of the one before). */
  public int GetLastDayOfMonth(int month, int year) {
    Calendar c = Calendar.getInstance();
    // clear() drops the time and other fields. Calendar is lenient, so month 13 rolls into the
    // next year; February of a leap year gives 29.
    c.clear();
    c.set(year, month - 1, 1);
    return c.getActualMaximum(Calendar.DAY_OF_MONTH);
  }

  /** The tip that names the student master column a table column shows. */
  public String assignToolTip(String column) {
    return " (stu0001: " + column + ")";
  }

  /**
   * Returns a new array with the items of a followed by those of b; neither list is changed.
   */
  private static Object[] concat(List a, List b) {
    List all = new ArrayList(a);
    all.addAll(b);
    return all.toArray();
  }
}

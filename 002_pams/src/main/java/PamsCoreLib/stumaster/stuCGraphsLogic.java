package PamsCoreLib.stumaster;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * The data of the student count graphs, for two periods side by side (a year, an as-of date and
 * a from date each) of a district and school ("700" for the whole district): the students enrolled
 * on the as-of date split by ethnic code (0 white, 1 black, others 2, 3, 4, 9) and gender, and the
 * students who entered or left between the from and the as-of date split by code (entries E2 out
 * of state, E5 in state, E7 non-public; leaves 04 out of state, 03 in state, 66 non-public, 64
 * correctional, 65 vocational, 68 home). Student rows are name, sidno, grade, entry date, leave
 * date, ethnic, gender (for the entry and leave lists: name, sidno, grade, entry date, entry code,
 * leave date, leave code; the all-students list takes the gender form when gender is chosen).
 */
public class stuCGraphsLogic {

  /** One period's lists. */
  private static class Period {
    String year = "", asOf = "", from = "";
    /**
     * One row Vector is shared by several lists: an enrolled row sits in its ethnic list, its
     * gender list and its ethnic-by-gender list at once.
     */
    Vector allVector = new Vector(), whiteV = new Vector(), blackV = new Vector(), OtherRV = new Vector();
    Vector maleV = new Vector(), femaleV = new Vector(), OtherS = new Vector();
    Vector whiteF = new Vector(), whiteM = new Vector(), blackF = new Vector(), blackM = new Vector();
    Vector OtherF = new Vector(), OtherM = new Vector();
    Vector entryV = new Vector(), E2 = new Vector(), E5 = new Vector(), E7 = new Vector(), EO = new Vector();
    Vector leaveV = new Vector(), L4 = new Vector(), L3 = new Vector(), L66 = new Vector(), L65 = new Vector();
    Vector L68 = new Vector(), L64 = new Vector(), LO = new Vector();
  }

  private Connection con;
  private String district = "", school = "";
  private boolean gender;
  private Period p1 = new Period(), p2 = new Period();
  /**
   * Ethnic 2, 3, 4 and 9 totals for all, females and males. gradeRows resets them, so they hold
   * the last grade table built, of whichever period.
   */
  private int e2, e3, e4, e9, e2F, e3F, e4F, e9F, e2M, e3M, e4M, e9M;

  public stuCGraphsLogic(Connection con) {
    this.con = con;
  }

  /**
   * Only stores the choices; nothing is read until a load call. A school of "700" or blank selects
   * the whole district.
   */
  public void SetData(String year1, String year2, String district, String school, String asOf1, String from1,
      String asOf2, String from2, boolean gender) {
    p1.year = stSql.text(year1);
    p2.year = stSql.text(year2);
    this.district = stSql.text(district);
    this.school = stSql.text(school);
    p1.asOf = stSql.text(asOf1);
    p1.from = stSql.text(from1);
    p2.asOf = stSql.text(asOf2);
    p2.from = stSql.text(from2);
    this.gender = gender;
  }

  public void LoadList() {
    load(p1);
  }

  public void LoadList2() {
    load(p2);
  }

  private static final String ROW = "btrim(stlname) || ', ' || btrim(stfname) || ' ' || btrim(coalesce(stmidname, '')), "
      + "btrim(stsidno), btrim(stgrade), to_char(stedate,'MM/DD/YYYY'), ";

  /**
   * Builds into a fresh Period and swaps it in at the end, so a reload replaces the lists instead
   * of adding to them.
   */
  private void load(Period p) {
    Period fresh = new Period();
    fresh.year = p.year;
    fresh.asOf = p.asOf;
    fresh.from = p.from;
    List params = new ArrayList();
    String where = "FROM stu0001 WHERE styear = ? AND stdistrict = ? ";
    params.add(p.year);
    params.add(district);
    if (!school.equals("700") && !school.equals("")) {
      where += "AND stschool = ? ";
      params.add(school);
    }
    // Parameters follow the placeholder order: year, district, school when set, then the as-of
    // date twice.
    List enrolled = new ArrayList(params);
    enrolled.add(p.asOf);
    enrolled.add(p.asOf);
    // Enrolled means entered on or before the as-of date (or no entry date) and not left by it
    // (leave date after it, or none). Row columns: 0 name, 1 sidno, 2 grade, 3 entry date, 4 leave
    // date, 5 ethnic, 6 gender.
    Vector members = stSql.rows(con, "SELECT " + ROW + "to_char(stldate,'MM/DD/YYYY'), btrim(stethnic), btrim(stgender) "
        + where + "AND (stedate IS NULL OR stedate <= to_date(?,'MM/DD/YYYY')) "
        + "AND (stldate IS NULL OR stldate > to_date(?,'MM/DD/YYYY')) ORDER BY stlname, stfname, stsidno", enrolled.toArray());
    // The CASE placeholders come before the WHERE ones, so the four dates go first in the
    // parameters. Both ends are inclusive, and moved may be "E", "L" or "EL".
    Vector moves = stSql.rows(con, "SELECT " + ROW + "btrim(coalesce(stecode, '')), to_char(stldate,'MM/DD/YYYY'), "
        + "btrim(coalesce(stlcode, '')), CASE WHEN stedate BETWEEN to_date(?,'MM/DD/YYYY') AND to_date(?,'MM/DD/YYYY') "
        + "THEN 'E' ELSE '' END || CASE WHEN stldate BETWEEN to_date(?,'MM/DD/YYYY') AND to_date(?,'MM/DD/YYYY') "
        + "THEN 'L' ELSE '' END AS moved " + where.replace("FROM stu0001 WHERE", "FROM stu0001 WHERE true AND")
        + "ORDER BY stlname, stfname, stsidno", concat(new Object[] {p.from, p.asOf, p.from, p.asOf}, params));
    for (int i = 0; i < members.size(); i++) {
      Vector row = (Vector) members.elementAt(i);
      String eth = row.elementAt(5).toString();
      String gen = row.elementAt(6).toString();
      boolean white = eth.equals("0"), black = eth.equals("1");
      (white ? fresh.whiteV : black ? fresh.blackV : fresh.OtherRV).add(row);
      if (gen.equals("M")) {
        fresh.maleV.add(row);
        (white ? fresh.whiteM : black ? fresh.blackM : fresh.OtherM).add(row);
      } else if (gen.equals("F")) {
        fresh.femaleV.add(row);
        (white ? fresh.whiteF : black ? fresh.blackF : fresh.OtherF).add(row);
      } else {
        fresh.OtherS.add(row);
      }
      // allVector holds enrolled rows when gender is chosen, and moved rows otherwise.
      if (gender) fresh.allVector.add(row);
    }
    for (int i = 0; i < moves.size(); i++) {
      Vector row = (Vector) moves.elementAt(i);
      // Removing the moved column leaves the seven documented columns: 4 is the entry code and 6
      // the leave code.
      String moved = row.remove(7).toString();
      // A student who neither entered nor left in the range is skipped.
      if (moved.equals("")) continue;
      if (!gender) fresh.allVector.add(row);
      if (moved.indexOf('E') >= 0) {
        fresh.entryV.add(row);
        // Entry codes are compared in upper case, so "e2" counts as E2.
        String code = row.elementAt(4).toString().toUpperCase();
        (code.equals("E2") ? fresh.E2 : code.equals("E5") ? fresh.E5 : code.equals("E7") ? fresh.E7 : fresh.EO).add(row);
      }
      if (moved.indexOf('L') >= 0) {
        fresh.leaveV.add(row);
        // Leave codes are compared by their digits: "04" and "4" both give 4. A code with no
        // digits gives -1 and goes to LO.
        int code = number(row.elementAt(6).toString());
        (code == 4 ? fresh.L4 : code == 3 ? fresh.L3 : code == 66 ? fresh.L66 : code == 65 ? fresh.L65
            : code == 68 ? fresh.L68 : code == 64 ? fresh.L64 : fresh.LO).add(row);
      }
    }
    // Identity check: the Period passed in decides which field the fresh one replaces.
    if (p == p1) p1 = fresh;
    else p2 = fresh;
  }

  private static int number(String code) {
    try {
      // Non-digits are dropped first. An empty or too-long result fails to parse and gives -1.
      return Integer.parseInt(code.replaceAll("[^0-9]", ""));
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  /**
   * first comes before rest, matching the placeholder order of the moves query.
   */
  private static Object[] concat(Object[] first, List rest) {
    List all = new ArrayList();
    for (Object o : first) all.add(o);
    all.addAll(rest);
    return all.toArray();
  }

  /** Prepares the gender and ethnic counts of the first period: its lists are loaded when they are empty. */
  public void makeInfoOnGender() {
    // A period that loaded no rows stays empty, so it is queried again on every call.
    if (p1.allVector.isEmpty()) load(p1);
  }

  public void makeInfoOnGender2() {
    if (p2.allVector.isEmpty()) load(p2);
  }

  /** Prepares the entry and leave counts of the first period: its lists are loaded when they are empty. */
  public void makeInfoOnLeaves() {
    // Reloads only when both lists are empty; either one being filled counts as loaded.
    if (p1.entryV.isEmpty() && p1.leaveV.isEmpty()) load(p1);
  }

  public void makeInfoOnLeaves2() {
    if (p2.entryV.isEmpty() && p2.leaveV.isEmpty()) load(p2);
  }

  /**
   * The gender chart's counts of the first period (the second with first false): male, female,
   * black, white, other gender, other race, then male black, white, other and female black, white,
   * other.
   */
  public Vector FillGenderChart(boolean first) {
    return genderCounts(first ? p1 : p2);
  }

  public Vector FillGenderChart2() {
    return genderCounts(p2);
  }

  /**
   * Counts are returned as strings, in the order given in FillGenderChart's description.
   */
  private static Vector genderCounts(Period p) {
    return counts(p.maleV, p.femaleV, p.blackV, p.whiteV, p.OtherS, p.OtherRV, p.blackM, p.whiteM, p.OtherM, p.blackF,
        p.whiteF, p.OtherF);
  }

  /**
   * The entry chart's counts of the first period (the second with first false): the two colour
   * start indexes (0), leaves out of state and in state, then leaves out of state, correctional,
   * in state, non-public, vocational, home, other entries, other leaves, all leaves, all entries,
   * and entries other, out of state, in state and non-public.
   */
  public Vector FillEntryChart(boolean first) {
    return entryCounts(first ? p1 : p2);
  }

  public Vector FillEntryChart2() {
    return entryCounts(p2);
  }

  private static Vector entryCounts(Period p) {
    Vector v = new Vector();
    v.add("0");
    v.add("0");
    // This gives 18 values in all. L4, L3 and EO each appear twice, and the order must match the
    // description of FillEntryChart.
    v.addAll(counts(p.L4, p.L3, p.L4, p.L64, p.L3, p.L66, p.L65, p.L68, p.EO, p.LO, p.leaveV, p.entryV, p.EO, p.E2, p.E5,
        p.E7));
    return v;
  }

  private static Vector counts(Vector... lists) {
    Vector v = new Vector();
    // Only the list sizes are used, not the rows.
    for (Vector l : lists) v.add(Integer.toString(l.size()));
    return v;
  }

  /** One printed line a grade of the first period: the grade, then the ethnic counts and total for all, females and males. */
  public Vector BuildGradesBody(int added) {
    return gradeLines(p1);
  }

  public Vector BuildGradesBody2(int added) {
    return gradeLines(p2);
  }

  /** One row a grade of the first period: the grade, then the ethnic counts and total for all, females and males. */
  public Vector BuildTotalGradesBody() {
    return gradeRows(p1);
  }

  public Vector BuildTotalGradesBody2() {
    return gradeRows(p2);
  }

  /**
   * Lists the distinct grades of every student of the year, enrolled or not, so a grade may get a
   * row of zeros. ORDER BY sorts the grades as text.
   */
  private Vector grades(Period p) {
    List params = new ArrayList();
    String sql = "SELECT DISTINCT btrim(stgrade) FROM stu0001 WHERE styear = ? AND stdistrict = ? ";
    params.add(p.year);
    params.add(district);
    if (!school.equals("700") && !school.equals("")) {
      sql += "AND stschool = ? ";
      params.add(school);
    }
    return stSql.column(con, sql + "ORDER BY 1", params.toArray());
  }

  /**
   * Line layout: the label right-aligned in 11 characters, three blanks, then each count in 5
   * characters and each total in 7. For example, "GRADE 10" becomes "   GRADE 10   ".
   */
  private Vector gradeLines(Period p) {
    Vector lines = new Vector();
    for (Object g : gradeRows(p)) {
      Vector row = (Vector) g;
      StringBuilder sb = new StringBuilder(cutL(row.elementAt(0).toString(), 11) + "   ");
      // The totals sit at indexes 7, 14 and 21 (label at 0, then three groups of 7), which i % 7
      // == 0 picks out. A value wider than its column is cut.
      for (int i = 1; i < row.size(); i++) sb.append(cutR(row.elementAt(i).toString(), i % 7 == 0 ? 7 : 5));
      lines.add(sb.toString());
    }
    return lines;
  }

  private Vector gradeRows(Period p) {
    // Resetting here keeps the totals from adding up across calls.
    e2 = e3 = e4 = e9 = e2F = e3F = e4F = e9F = e2M = e3M = e4M = e9M = 0;
    Vector rows = new Vector();
    // Each row holds 22 values: the label, then all, females and males, each as white, black, 2,
    // 3, 4, 9 and total.
    for (Object g : grades(p)) {
      String grade = g.toString();
      Vector row = new Vector();
      row.add("GRADE " + grade);
      int[] all = group(row, grade, p.whiteV, p.blackV, p.OtherRV);
      int[] f = group(row, grade, p.whiteF, p.blackF, p.OtherF);
      int[] m = group(row, grade, p.whiteM, p.blackM, p.OtherM);
      e2 += all[0]; e3 += all[1]; e4 += all[2]; e9 += all[3];
      e2F += f[0]; e3F += f[1]; e4F += f[2]; e9F += f[3];
      e2M += m[0]; e3M += m[1]; e4M += m[2]; e9M += m[3];
      rows.add(row);
    }
    return rows;
  }

  /** Adds the white, black, 2, 3, 4, 9 counts and the total of a grade; returns the 2, 3, 4, 9 counts. */
  private static int[] group(Vector row, String grade, Vector white, Vector black, Vector other) {
    int w = inGrade(white, grade, null), b = inGrade(black, grade, null);
    // Only codes 2, 3, 4 and 9 are counted. A row in other with any other code is in no column and
    // not in the total.
    int[] others = {inGrade(other, grade, "2"), inGrade(other, grade, "3"), inGrade(other, grade, "4"), inGrade(other, grade, "9")};
    row.add(Integer.toString(w));
    row.add(Integer.toString(b));
    for (int o : others) row.add(Integer.toString(o));
    row.add(Integer.toString(w + b + others[0] + others[1] + others[2] + others[3]));
    return others;
  }

  /**
   * Expects the enrolled row form: column 2 is the grade and column 5 the ethnic code. A null
   * ethnic matches every row.
   */
  private static int inGrade(Vector rows, String grade, String ethnic) {
    int n = 0;
    for (int i = 0; i < rows.size(); i++) {
      Vector r = (Vector) rows.elementAt(i);
      if (r.elementAt(2).equals(grade) && (ethnic == null || r.elementAt(5).equals(ethnic))) n++;
    }
    return n;
  }

  /**
   * Left-aligns: pads blanks on the right, or cuts to width. "12" at 5 gives "12   ", and "123456"
   * gives "12345".
   */
  private static String cutR(String s, int width) {
    StringBuilder sb = new StringBuilder(s.trim());
    while (sb.length() < width) sb.append(' ');
    return sb.substring(0, width);
  }

  /**
   * Right-aligns: pads blanks on the left, or keeps the first width characters.
   */
  private static String cutL(String s, int width) {
    StringBuilder sb = new StringBuilder(s.trim());
    while (sb.length() < width) sb.insert(0, ' ');
    return sb.substring(0, width);
  }

  /**
   * These hold the values from the last BuildGradesBody or BuildTotalGradesBody call of either
   * period.
   */
  public int getE2C() { return e2; }
  public int getE3C() { return e3; }
  public int getE4C() { return e4; }
  public int getE9C() { return e9; }
  public int getE2FC() { return e2F; }
  public int getE3FC() { return e3F; }
  public int getE4FC() { return e4F; }
  public int getE9FC() { return e9F; }
  public int getE2MC() { return e2M; }
  public int getE3MC() { return e3M; }
  public int getE4MC() { return e4M; }
  public int getE9MC() { return e9M; }

  /**
   * These return the live lists. A reload swaps in new lists, so a list fetched earlier is not
   * updated.
   */
  public Vector getallVector() { return p1.allVector; }
  public Vector getwhiteV() { return p1.whiteV; }
  public Vector getblackV() { return p1.blackV; }
  public Vector getOtherRV() { return p1.OtherRV; }
  public Vector getOtherS() { return p1.OtherS; }
  public Vector getmaleV() { return p1.maleV; }
  public Vector getfemaleV() { return p1.femaleV; }
  public Vector getwhiteF() { return p1.whiteF; }
  public Vector getwhiteM() { return p1.whiteM; }
  public Vector getblackF() { return p1.blackF; }
  public Vector getblackM() { return p1.blackM; }
  public Vector getOtherF() { return p1.OtherF; }
  public Vector getOtherM() { return p1.OtherM; }
  public Vector getentryV() { return p1.entryV; }
  public Vector getleaveV() { return p1.leaveV; }
  public Vector getE2() { return p1.E2; }
  public Vector getE5() { return p1.E5; }
  public Vector getE7() { return p1.E7; }
  public Vector getEO() { return p1.EO; }
  public Vector getL4() { return p1.L4; }
  public Vector getL3() { return p1.L3; }
  public Vector getL66() { return p1.L66; }
  public Vector getL65() { return p1.L65; }
  public Vector getL68() { return p1.L68; }
  public Vector getL64() { return p1.L64; }
  public Vector getLO() { return p1.LO; }

  public Vector getallVector2() { return p2.allVector; }
  public Vector getwhiteV2() { return p2.whiteV; }
  public Vector getblackV2() { return p2.blackV; }
  public Vector getOtherRV2() { return p2.OtherRV; }
  public Vector getOtherS2() { return p2.OtherS; }
  public Vector getmaleV2() { return p2.maleV; }
  public Vector getfemaleV2() { return p2.femaleV; }
  public Vector getwhiteF2() { return p2.whiteF; }
  public Vector getwhiteM2() { return p2.whiteM; }
  public Vector getblackF2() { return p2.blackF; }
  public Vector getblackM2() { return p2.blackM; }
  public Vector getOtherF2() { return p2.OtherF; }
  public Vector getOtherM2() { return p2.OtherM; }
  public Vector getentryV2() { return p2.entryV; }
  public Vector getleaveV2() { return p2.leaveV; }
  public Vector getE22() { return p2.E2; }
  public Vector getE52() { return p2.E5; }
  public Vector getE72() { return p2.E7; }
  public Vector getEO2() { return p2.EO; }
  public Vector getL42() { return p2.L4; }
  public Vector getL32() { return p2.L3; }
  public Vector getL662() { return p2.L66; }
  public Vector getL652() { return p2.L65; }
  public Vector getL682() { return p2.L68; }
  public Vector getL642() { return p2.L64; }
  public Vector getLO2() { return p2.LO; }
}

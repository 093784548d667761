package PamsCoreLib.misc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.secAdd;

import pams.misc.DataLink;

/**
 * The choices offered by the setup screens: years, districts and schools from the sponsor table,
 * teachers and sections from the master schedule (resource), homerooms and the like from the
 * students (stu0001), and code lists from the manual. District lists follow the user's security:
 * district 900 sees every district, any other user only its own; school 700 and district 900 see
 * every school of a district, a local school only itself. Lists given as text ("01,02" or
 * "'01','02'") filter the rows; an empty list or "ALL" does not.
 */
public class SetupValue {

  // ---------------------------------------------------------------- years, districts, schools

  /** The school years of the sponsor table, newest first (column spyear). */
  public static PamsData getYears(DataLink dlink) {
    return query(dlink, "SELECT DISTINCT spyear FROM sponsor WHERE spyear IS NOT NULL AND btrim(spyear) <> '' "
        + "ORDER BY spyear DESC", new ArrayList());
  }

  /** The school years of the calendar table, newest first (column clyear). */
  public static PamsData getCalYears(DataLink dlink) {
    return query(dlink, "SELECT DISTINCT clyear FROM calendar WHERE clyear IS NOT NULL AND btrim(clyear) <> '' "
        + "ORDER BY clyear DESC", new ArrayList());
  }

  /** The districts the user may choose (column district). */
  public static PamsData getDistricts(DataLink dlink, secAdd sa) {
    List params = new ArrayList();
    String sql = "SELECT DISTINCT spdistrict AS district FROM sponsor WHERE spdistrict IS NOT NULL AND btrim(spdistrict) <> '' ";
    // A null secAdd also counts as all districts, so every district is listed.
    if (!allDistricts(sa)) {
      sql += "AND spdistrict = ? ";
      params.add(sa.getDistrict());
    }
    return query(dlink, sql + "ORDER BY spdistrict", params);
  }

  /** The districts the user may choose with their names, the name of school 700 (district, name). */
  public static PamsData getDistrictNames(DataLink dlink, secAdd sa, String year) {
    List params = new ArrayList();
    // The name comes from each district's school 700 row, so a district with no 700 row for the
    // year is not listed at all.
    String sql = "SELECT DISTINCT spdistrict AS district, spname AS name FROM sponsor WHERE spyear = ? AND spschool = '700' ";
    params.add(year);
    if (!allDistricts(sa)) {
      sql += "AND spdistrict = ? ";
      params.add(sa.getDistrict());
    }
    return query(dlink, sql + "ORDER BY spdistrict", params);
  }

  /** The schools of the district and year the user may choose (schools, name). */
  public static PamsData getSchools(DataLink dlink, secAdd sa, String year, String district) {
    List params = new ArrayList();
    String sql = "SELECT DISTINCT spschool AS schools, spname AS name FROM sponsor WHERE spyear = ? AND spdistrict = ? ";
    params.add(year);
    params.add(district);
    // School 700, district 900 or a null secAdd list every school of the district; any other user
    // gets only its own school.
    if (!allSchools(sa)) {
      sql += "AND spschool = ? ";
      params.add(sa.getSchool());
    }
    return query(dlink, sql + "ORDER BY spschool", params);
  }

  /**
   * The schools of the district and year whatever the user's own school (schools, name): those in
   * the school list, every one for "ALL"; school 700 only when with700 is set.
   */
  public static PamsData getAllSchools(DataLink dlink, secAdd sa, String year, String district, String schools, boolean with700) {
    List params = new ArrayList();
    String sql = "SELECT DISTINCT spschool AS schools, spname AS name FROM sponsor WHERE spyear = ? AND spdistrict = ? ";
    params.add(year);
    params.add(district);
    // A blank or "ALL" school list adds no filter.
    sql += inList("spschool", schools, params);
    if (!with700) {
      sql += "AND spschool <> '700' ";
    }
    return query(dlink, sql + "ORDER BY spschool", params);
  }

  // ---------------------------------------------------------------- staff and students

  /** Teachers of the master schedule: staff id and name. */
  public static PamsData getTeachers(DataLink dlink, secAdd sa, String year, String district, String schools, String grades) {
    List params = new ArrayList();
    String sql = "SELECT DISTINCT restaffnum AS staffid, reteacher AS name FROM resource WHERE reyear = ? AND redistrict = ? "
        + "AND restaffnum IS NOT NULL AND btrim(restaffnum) <> '' ";
    params.add(year);
    params.add(district);
    sql += inList("reschool", schools, params);
    sql += inList("regrade", grades, params);
    return query(dlink, sql + "ORDER BY reteacher, restaffnum", params);
  }

  /** The teachers the user may see at the school: a TE profile only itself (Staff Id, Name). */
  public static PamsData getTeacherBySecurity(DataLink dlink, secAdd sa, String year, String district, String school) {
    List params = new ArrayList();
    String sql = "SELECT DISTINCT restaffnum AS staffid, reteacher AS name FROM resource WHERE reyear = ? AND redistrict = ? "
        + "AND reschool = ? AND restaffnum IS NOT NULL AND btrim(restaffnum) <> '' ";
    params.add(year);
    params.add(district);
    params.add(school);
    // Only the TE profile narrows the list to the user's own staff id. Every other profile sees
    // every teacher of the school.
    if ("TE".equals(clean(sa.getUserProfile()))) {
      sql += "AND restaffnum = ? ";
      params.add(sa.getStaffID());
    }
    return query(dlink, sql + "ORDER BY reteacher, restaffnum", params);
  }

  /** Sections of the listed teachers (staff ids): section and course. */
  public static PamsData getTeachersSections(DataLink dlink, secAdd sa, String year, String district, String schools,
      String teachers, String grades) {
    List params = new ArrayList();
    String sql = "SELECT DISTINCT resection AS section, recourse AS course FROM resource WHERE reyear = ? AND redistrict = ? ";
    params.add(year);
    params.add(district);
    sql += inList("reschool", schools, params);
    sql += inList("restaffnum", teachers, params);
    sql += inList("regrade", grades, params);
    return query(dlink, sql + "ORDER BY resection", params);
  }

  /**
   * Sections of one teacher (keys year, district, school, teacherid): period, course, grade,
   * section, terms, days of the week, comment and staff id.
   */
  public static PamsData getTeachersSections(DataLink dlink, HashMap param) {
    List params = new ArrayList();
    // Each column is wrapped in coalesce because a null in || makes the whole value null. For
    // example, remon 'M', a null retue and rewed 'W' give "MW".
    String sql = "SELECT reperiod, recourse, regrade, resection, "
        + "coalesce(resemester,'') || coalesce(resemester2,'') || coalesce(resemester3,'') || coalesce(resemester4,'') AS terms, "
        + "coalesce(remon,'') || coalesce(retue,'') || coalesce(rewed,'') || coalesce(rethu,'') || coalesce(refri,'') AS dow, "
        + "recomments, restaffnum FROM resource WHERE reyear = ? AND redistrict = ? AND reschool = ? AND restaffnum = ? "
        + "ORDER BY reperiod, resection";
    // A missing key is bound as "", which matches no row.
    params.add(value(param, "year"));
    params.add(value(param, "district"));
    params.add(value(param, "school"));
    params.add(value(param, "teacherid"));
    return query(dlink, sql, params);
  }

  /**
   * With "" as the grade list, no grade filter is applied.
   */
  public static PamsData getHomeroomTeachers(DataLink dlink, secAdd sa, String year, String district, String schools) {
    return getHomeroomTeachers(dlink, sa, year, district, schools, "");
  }

  /** The homerooms of the students (Homeroom Teachers). */
  public static PamsData getHomeroomTeachers(DataLink dlink, secAdd sa, String year, String district, String schools, String grades) {
    return studentColumn(dlink, "sthomeroom", "Homeroom Teachers", year, district, schools, grades);
  }

  /** The counselors of the students (Counselors). */
  public static PamsData getCounselor(DataLink dlink, secAdd sa, String year, String district, String schools, String grades) {
    return studentColumn(dlink, "stcounselor", "Counselors", year, district, schools, grades);
  }

  /** The advisors of the students (Advisors). */
  public static PamsData getAdvisors(DataLink dlink, secAdd sa, String year, String district, String schools, String grades) {
    return studentColumn(dlink, "stadvisor", "Advisors", year, district, schools, grades);
  }

  /** The teams of the students of the school, all years (Teams). */
  public static PamsData getTeams(DataLink dlink, String district, String school) {
    List params = new ArrayList();
    String sql = "SELECT DISTINCT stteam AS \"Teams\" FROM stu0001 WHERE stdistrict = ? AND stschool = ? "
        + "AND stteam IS NOT NULL AND btrim(stteam) <> '' ORDER BY stteam";
    params.add(district);
    params.add(school);
    return query(dlink, sql, params);
  }

  public static PamsData getTeams(DataLink dlink, secAdd sa, String year, String district, String schools) {
    return getTeams(dlink, sa, year, district, schools, "");
  }

  /** The teams of the students (Teams). */
  public static PamsData getTeams(DataLink dlink, secAdd sa, String year, String district, String schools, String grades) {
    return studentColumn(dlink, "stteam", "Teams", year, district, schools, grades);
  }

  /**
   * The students chosen by the map (year, district, school, grade, gender, ethnic, homeroom,
   * counselor, advisor, team, asOfDate, spec with checkSped "only"/"exclude", orderBy): student
   * id, name, school and grade. The first row is blank, for the pickers' "none" line.
   */
  public static PamsData getStuList(DataLink dlink, HashMap hm, secAdd sa) {
    List params = new ArrayList();
    String sql = "SELECT DISTINCT stsidno, btrim(coalesce(stlname,'')) || ', ' || btrim(coalesce(stfname,'')) AS name, "
        + "stschool, stgrade, stlname, stfname, stmidname, sthomeroom, stcounselor, stadvisor, stteam FROM stu0001 "
        + "WHERE styear = ? AND stdistrict = ? ";
    params.add(value(hm, "year"));
    params.add(value(hm, "district"));
    sql += inList("stschool", value(hm, "school"), params);
    if (!value(hm, "grade").equals("")) {
      sql += inList("stgrade", value(hm, "grade"), params);
    }
    sql += inList("stgender", value(hm, "gender"), params);
    sql += inList("stethnic", value(hm, "ethnic"), params);
    sql += inList("sthomeroom", value(hm, "homeroom"), params);
    sql += inList("stcounselor", value(hm, "counselor"), params);
    sql += inList("stadvisor", value(hm, "advisor"), params);
    sql += inList("stteam", value(hm, "team"), params);
    String asOf = value(hm, "asOfDate");
    if (!asOf.equals("")) {
      // asOfDate must be MM/DD/YYYY text. A student whose leave date (stldate) is on or before the
      // date is dropped; a null leave date keeps the student.
      sql += "AND (stldate IS NULL OR stldate > to_date(?,'MM/DD/YYYY')) ";
      params.add(asOf);
    }
    String checkSped = value(hm, "checkSped");
    // Any checkSped value other than "only" or "exclude" ignores spec completely.
    if (checkSped.equals("only") || checkSped.equals("exclude")) {
      List codes = new ArrayList();
      // The codes go into their own list because the subquery's district "?" comes before its code
      // marks. The district must be bound first (next lines) and the codes after it.
      String codeSql = inList("cscode", value(hm, "spec"), codes);
      sql += "AND stsidno " + (checkSped.equals("only") ? "" : "NOT ") + "IN (SELECT cssidno FROM codestore "
          + "WHERE cstype = 'SPEC' AND csdistrict = ? " + codeSql + ") ";
      params.add(value(hm, "district"));
      params.addAll(codes);
    }
    String order = value(hm, "orderBy");
    // The inner DISTINCT query keeps the name parts, so the outer query can sort by them and still
    // return four columns. PostgreSQL requires every ORDER BY term of a SELECT DISTINCT to be in
    // its select list.
    sql = "SELECT stsidno, name, stschool, stgrade FROM (" + sql + ") AS s ORDER BY "
        + (order.equals("") ? "stlname, stfname, stmidname, stsidno" : order);
    PamsData pd = query(dlink, sql, params);
    // One empty cell for each of the four columns of the outer query. If that column list changes,
    // this row must change too.
    Vector blank = new Vector();
    blank.add("");
    blank.add("");
    blank.add("");
    blank.add("");
    pd.get_ROWS().insertElementAt(blank, 0);
    return pd;
  }

  /** The vendors of the district the user's school may use (column number). */
  public static PamsData getVendor(DataLink dlink, secAdd sa, String district) {
    List params = new ArrayList();
    String sql = "SELECT vevenno AS number FROM vendor WHERE vedistrict = ? ";
    params.add(district);
    if (!allSchools(sa)) {
      // Vendors with a blank, null or 700 school are shared by the whole district. veschool is
      // trimmed before the comparison.
      sql += "AND (btrim(veschool) IN (?,'700','') OR veschool IS NULL) ";
      params.add(sa.getSchool());
    }
    return query(dlink, sql + "ORDER BY vevenno", params);
  }

  /** The class periods of the master schedule, limited by the map's year, district and school. */
  public static PamsData getClassPeriods(Connection con, HashMap hm) {
    List params = new ArrayList();
    String sql = "SELECT DISTINCT reperiod FROM resource WHERE reperiod IS NOT NULL AND btrim(reperiod) <> '' ";
    // A blank year, district or school adds no condition, so an empty map lists the periods of
    // every year.
    if (!value(hm, "year").equals("")) {
      sql += "AND reyear = ? ";
      params.add(value(hm, "year"));
    }
    if (!value(hm, "district").equals("")) {
      sql += "AND redistrict = ? ";
      params.add(value(hm, "district"));
    }
    sql += inList("reschool", value(hm, "school"), params);
    return query(new PCLDataLink(con), sql + "ORDER BY reperiod", params);
  }

  // ---------------------------------------------------------------- marking periods

  /** The marking periods, from the manual's gradingperiods list: code and name. */
  public static PamsData getMarkingPeriods(DataLink dlink, HashMap hm, secAdd sa) {
    // dlink, hm and sa are not used; every caller gets the same manual list.
    return new manReader().getPamsData("gradingperiods");
  }

  /**
   * One row: the marking periods as a PamsData with the column value ("code name"), and their
   * number. With codesOnly the value is the code alone.
   */
  public static PamsData getMarkingPeriodsForGrade(DataLink dlink, secAdd sa, String year, String district, String school,
      boolean codesOnly, String grades) {
    // year, district, school and grades are not used, so every grade gets the same periods.
    PamsData periods = getMarkingPeriods(dlink, new HashMap(), sa);
    Vector header = new Vector();
    header.add("value");
    Vector rows = new Vector();
    for (int i = 0; i < periods.getRowCount(); i++) {
      Vector r = (Vector) periods.get_ROWS().elementAt(i);
      Vector row = new Vector();
      // Code "Q1" with name "First" gives "Q1 First". The trim drops the space left by a blank
      // name, so the result is "Q1".
      row.add(codesOnly ? r.elementAt(0).toString() : (r.elementAt(0) + " " + r.elementAt(1)).trim());
      rows.add(row);
    }
    Vector resultHeader = new Vector();
    resultHeader.add("periods");
    resultHeader.add("count");
    Vector result = new Vector();
    Vector row = new Vector();
    // The single row nests a whole PamsData in its first cell; callers must cast it back.
    row.add(new PamsData(header, rows));
    row.add(Integer.valueOf(rows.size()));
    result.add(row);
    return new PamsData(resultHeader, result);
  }

  // ---------------------------------------------------------------- manual code lists (code, description)

  public static PamsData getGrades() {
    return new manReader().getPamsData("coursegrades");
  }

  /** The grades of the manual up to grade 08, pre-kindergarten included. */
  public static PamsData getElemGrades() {
    PamsData grades = getGrades();
    Vector rows = new Vector();
    for (int i = 0; i < grades.getRowCount(); i++) {
      Vector r = (Vector) grades.get_ROWS().elementAt(i);
      try {
        // Codes that do not parse as whole numbers are dropped by the catch. "08" parses to 8 and
        // is kept; "09" is not.
        if (Integer.parseInt(r.elementAt(0).toString().trim()) <= 8) {
          rows.add(r);
        }
      } catch (NumberFormatException e) {
        // not a numbered grade
      }
    }
    return new PamsData(grades.get_HEADER(), rows);
  }

  public static PamsData getSpecialCodes() {
    return new manReader().getPamsData("sped1");
  }

  public static PamsData getClubs() {
    return new manReader().getPamsData("clubs");
  }

  public static PamsData getSports() {
    return new manReader().getPamsData("sports");
  }

  public static PamsData getTranscriptGroupCodes() {
    return new manReader().getPamsData("groupcode");
  }

  /** The ethnic codes: the 2010 codes from school year 1011 on, the older ones before. */
  public static PamsData getEthnic(String year) {
    String y = clean(year);
    boolean codes2010 = true;
    try {
      // The first two digits are read as the start year: "0910" gives 9 and the older codes,
      // "1011" gives 10 and the 2010 codes. Shorter or unreadable years get the 2010 codes.
      codes2010 = y.length() < 2 || Integer.parseInt(y.substring(0, 2)) >= 10;
    } catch (NumberFormatException e) {
      codes2010 = true;
    }
    return new manReader().getPamsData(codes2010 ? "ethnic2010" : "ethnic");
  }

  public static PamsData get504Disabilities() {
    return new manReader().getPamsData("504disabilities");
  }

  public static PamsData get504Accomodations() {
    return new manReader().getPamsData("504accomodations");
  }

  /** The 504 exit codes as "code description" lines, for a combo box. */
  public static Vector get504ExitCodes() {
    return new manReader().getVector("504exitcodes");
  }

  // ---------------------------------------------------------------- helpers

  private static boolean allDistricts(secAdd sa) {
    // A null secAdd is treated as seeing every district.
    return sa == null || "900".equals(clean(sa.getDistrict()));
  }

  private static boolean allSchools(secAdd sa) {
    // District 900 implies every school as well, whatever the user's school.
    return sa == null || "700".equals(clean(sa.getSchool())) || allDistricts(sa);
  }

  private static String clean(String s) {
    return s == null ? "" : s.trim();
  }

  private static String value(HashMap hm, String key) {
    Object o = (hm == null) ? null : hm.get(key);
    return o == null ? "" : o.toString().trim();
  }

  /** "AND column IN (?,...)" for the items of a text list, adding them to params; "" for none or ALL. */
  private static String inList(String column, String list, List params) {
    // Quotes are removed, so "'01','02'" and "01,02" give the same items. "ALL" matches in any
    // case.
    String temp = list == null ? "" : list.replace("'", "").trim();
    if (temp.equals("") || temp.equalsIgnoreCase("ALL")) {
      return "";
    }
    StringBuilder sb = new StringBuilder();
    for (String item : temp.split(",")) {
      item = item.trim();
      // Empty items are skipped, so "01,,02" binds two values and ",," adds no filter.
      if (item.equals("")) {
        continue;
      }
      sb.append(sb.length() == 0 ? "?" : ",?");
      params.add(item);
    }
    return sb.length() == 0 ? "" : "AND " + column + " IN (" + sb + ") ";
  }

  private static PamsData studentColumn(DataLink dlink, String column, String label, String year, String district,
      String schools, String grades) {
    List params = new ArrayList();
    // column and label go into the SQL text rather than being bound; callers here pass only fixed
    // column names.
    String sql = "SELECT DISTINCT " + column + " AS \"" + label + "\" FROM stu0001 WHERE styear = ? AND stdistrict = ? "
        + "AND " + column + " IS NOT NULL AND btrim(" + column + ") <> '' ";
    params.add(year);
    params.add(district);
    sql += inList("stschool", schools, params);
    sql += inList("stgrade", grades, params);
    return query(dlink, sql + "ORDER BY " + column, params);
  }

  private static PamsData query(DataLink dlink, String sql, List params) {
    PamsData pd = new PamsData();
    try {
      PreparedStatement ps = dlink.prepareStatement(sql, false);
      for (int i = 0; i < params.size(); i++) {
        // String.valueOf binds a null value as the text "null".
        ps.setString(i + 1, String.valueOf(params.get(i)));
      }
      ResultSet rs = ps.executeQuery();
      pd = miscRS2PD.miscRS2PD(rs);
      rs.close();
      ps.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return pd;
  }
}

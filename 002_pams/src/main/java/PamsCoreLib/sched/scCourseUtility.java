/*
 * Reads and changes the course catalog and checks where a course is used: it adds later columns
 * and indexes, builds or runs catalog queries by school, grade and name, copies a screen's course
 * to another grade, saves single values with optional change stamps, and looks for a course in the
 * master schedule, in student schedules and in transcripts. Catalog queries include school 700
 * alongside the given school, and they leave out obsolete courses by their cocomm text. Most
 * writes require a permit text of exactly "RW". bindTyped reads the courses column types so that
 * values arriving as text are bound as numbers, dates or text. Many methods return a ResultSet
 * whose statement is left open for the caller to read.
 */
package PamsCoreLib.sched;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.PamsData;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.manReader;

/**
 * The course catalog (courses: one row per course, grade and school; school 700 holds the
 * district wide courses) as the catalog screen and the grade and transcript programs use it.
 * A course whose comment (cocomm) holds "O" is obsolete.
 */
public class scCourseUtility {

  /** Columns the catalog got after its first layout. */
  private static final String[][] NEW_ELEMENTS = {
    {"coobjfunct", "varchar(20)"}, {"copdf", "varchar(120)"}, {"cofinalweight", "varchar(10)"},
    {"copart", "varchar(2)"}, {"cogradetype", "varchar(2)"},
    {"cocategory", "varchar(10)"}, {"covocational", "varchar(10)"}, {"coyear", "varchar(4)"},
    {"cocreatedate", "date"}, {"cocreatewho", "varchar(30)"}, {"cocreateip", "varchar(30)"},
    {"cocreateprog", "varchar(40)"}, {"cochangedate", "date"}, {"cochangewho", "varchar(30)"},
    {"cochangeip", "varchar(30)"}, {"cochangeprog", "varchar(40)"}};

  /** Characters that may not stand in a catalog text. */
  private static final String INVALID = "'\"\\|;`";

  public scCourseUtility() {
  }

  /** Adds the newer catalog columns where missing. */
  public void addNewElements(boolean showQuery, PCLDataLink dl, Connection con) throws SQLException {
    // Uses the given link, or wraps the connection when no link is passed. Each column is added
    // only where missing, so repeated calls leave existing columns as they are.
    PCLDataLink link = dl != null ? dl : new PCLDataLink(con);
    for (int i = 0; i < NEW_ELEMENTS.length; i++) {
      String sql = "alter table courses add column if not exists " + NEW_ELEMENTS[i][0] + " " + NEW_ELEMENTS[i][1];
      if (showQuery) {
        System.out.println(sql);
      }
      link.executeUpdate(sql);
    }
  }

  public void createCoursesindexes(Connection con) throws SQLException {
    // Covers district, school, course name and grade, the columns the catalog lookups in this
    // class filter on.
    index(con, "create index if not exists courses_dist_sch_crs on courses (codistrict, coschool, cocorlocal, cogdfrom)");
  }

  public void createSchedprdindexes(Connection con) throws SQLException {
    index(con, "create index if not exists schedprd_yr_dist_sch_sid on schedprd (scyear, scdistrict, scschool, scsidno)");
    index(con, "create index if not exists schedprd_sec on schedprd (scsec)");
  }

  public void createTranscptindexes(Connection con) throws SQLException {
    index(con, "create index if not exists transcpt_dist_sid on transcpt (trdistrict, trsidno)");
    index(con, "create index if not exists transcpt_crs on transcpt (trcorlocal)");
  }

  /**
   * Runs one DDL text on a plain Statement and closes that statement even when the DDL fails.
   */
  private void index(Connection con, String sql) throws SQLException {
    java.sql.Statement st = con.createStatement();
    try {
      st.executeUpdate(sql);
    } finally {
      st.close();
    }
  }

  /** An SQL text literal. */
  private static String lit(String s) {
    // Doubles each single quote after scSql.scrub so the value stays one literal: O'Neil becomes
    // 'O''Neil'.
    return "'" + scSql.scrub(s).replace("'", "''") + "'";
  }

  /**
   * The query text (for the caller to run) of the courses of the school and school 700 in the
   * district at the listed grades ("9,10,11,12"; blank: all); active "true" leaves out obsolete
   * courses.
   */
  public String buildUserDefinedQuery(String school, String active, String gradeList, String district,
      String elements, String orderBy) {
    // Values are embedded as literals through lit, because the text is returned rather than run,
    // so there is no statement to bind values to.
    String sql = "select " + scSql.names(elements, "*") + " from courses where codistrict = " + lit(district);
    if (scSql.scrub(school).length() > 0) {
      // A blank school leaves out the school condition, so every school of the district is listed.
      sql += " and coschool in (" + lit(school) + ",'700')";
    }
    Vector gds = scSql.values(gradeList);
    if (gds.size() > 0) {
      String list = "";
      for (int i = 0; i < gds.size(); i++) {
        String g = gds.elementAt(i).toString();
        // Each grade must be a whole number, and a grade that isn't throws
        // IllegalArgumentException. Integer.parseInt drops leading zeros, so "09" and "9" both
        // become 9 for the numeric comparison with cogdfrom.
        if (!g.matches("-?[0-9]+")) {
          throw new IllegalArgumentException("not a grade: " + g);
        }
        list += (i == 0 ? "" : ",") + Integer.parseInt(g);
      }
      sql += " and " + scSql.num("cogdfrom") + " in (" + list + ")";
    }
    // active goes through scSql.isTrue, so it is read as a flag text.
    if (scSql.isTrue(active)) {
      sql += " and (cocomm is null or cocomm not like '%O%')";
    }
    String order = scSql.names(orderBy, "");
    // No order clause is added when orderBy yields an empty name list.
    return order.length() > 0 ? sql + " order by " + order : sql;
  }

  /** The school's courses of that name and grade. */
  public ResultSet checkGdName(String school, String course, int grade, Connection con, String district) throws SQLException {
    // The statement stays open while the returned result set is read; checkNameRepetition2 closes
    // it through rs.getStatement().
    PreparedStatement ps = new PCLDataLink(con).prepareStatement("select * from courses where coschool = ? and cocorlocal = ?"
        + " and " + scSql.num("cogdfrom") + " = ? and codistrict = ?");
    ps.setString(1, school);
    ps.setString(2, course);
    ps.setInt(3, grade);
    ps.setString(4, district);
    return ps.executeQuery();
  }

  /** Whether the school already has a course of that name at that grade. */
  public boolean checkNameRepetition2(String course, int grade, String district, String school, Connection con) throws SQLException {
    // Only whether a first row exists matters. Closing the statement in the finally block also
    // closes rs.
    ResultSet rs = checkGdName(school, course, grade, con, district);
    try {
      return rs.next();
    } finally {
      rs.getStatement().close();
    }
  }

  /** The grades and credits of the school's courses of that name. */
  public ResultSet checkNameRepetitionCrsGdCred(String course, String school, Connection con, String district) throws SQLException {
    // Returns rows for every grade of the course name, since there is no grade filter.
    PreparedStatement ps = new PCLDataLink(con).prepareStatement("select cocorlocal, cogdfrom, cocredit from courses"
        + " where cocorlocal = ? and coschool = ? and codistrict = ?");
    ps.setString(1, course);
    ps.setString(2, school);
    ps.setString(3, district);
    return ps.executeQuery();
  }

  /**
   * Sets the final weight of the courses with that state code in the district (only the
   * school's with schoolOnly). Row 0 of the result is the error text; no rows when it worked.
   */
  public PamsData copyFinalWeightToSchools(String district, String school, String stateCode, String weight,
      boolean schoolOnly, PCLDataLink dl, boolean stampChange, String permit, String logname) {
    // The permission check comes before any database work, and a refusal is reported as an error
    // text in row 0, the same way as a failure.
    if (!"RW".equals(scSql.scrub(permit))) {
      return scSql.list(new Object[] {"You do not have permission to change the course catalog."});
    }
    try {
      // Courses are picked by their state code cocorcode rather than by local name, so one call
      // can set many courses. stampChange adds the change date and user, and its placeholder
      // shifts the key placeholders by one.
      PreparedStatement ps = dl.prepareStatement("update courses set cofinalweight = ?"
          + (stampChange ? ", cochangedate = current_date, cochangewho = ?" : "")
          + " where codistrict = ? and cocorcode = ?" + (schoolOnly ? " and coschool = ?" : ""));
      try {
        // Binding follows text order: the weight, then logname if stamping, district, state code,
        // and school if schoolOnly. With stampChange and schoolOnly both true, indexes 1 to 5 are
        // filled.
        int i = 1;
        ps.setString(i++, scSql.scrub(weight));
        if (stampChange) {
          ps.setString(i++, scSql.scrub(logname));
        }
        ps.setString(i++, district);
        ps.setString(i++, stateCode);
        if (schoolOnly) {
          ps.setString(i, school);
        }
        ps.executeUpdate();
      } finally {
        ps.close();
      }
      // An empty list means the update ran.
      return scSql.list(new Object[0]);
    } catch (Exception e) {
      e.printStackTrace();
      return scSql.list(new Object[] {e.toString()});
    }
  }

  /** The catalog columns of the screen's value slots, in slot order. */
  private static final String[] SLOT_COLUMNS = {"cogdfrom", "cocorlocal", "cocredit", "cocomm", "costd", "cosemesters",
    "coperiods", "cocorcode", "cocorstate", "cocorlocalnum", "coprereq1", "coprereq2", "covocational", "cogroup",
    "coschool", "coobjfunct", "codistrict", "copdf", null, null, null, "cofinalweight", "copart", "cogradetype",
    null};

  /**
   * Copies the screen's course (its value slots) to another grade: the school's course of that
   * name and grade is updated, or added when there is none. saveAsDefault puts the copy in the
   * school the user chose (userSchool), else in the current school.
   */
  public void copyRecords(int grade, String[] values, boolean saveAsDefault, String school, String userSchool,
      String district, String year, Connection con) throws SQLException {
    // The target school is the user's choice only when saving as default.
    String toSchool = saveAsDefault ? userSchool : school;
    // Slot 1 is cocorlocal, the course name that, together with grade, district and school,
    // identifies the target record.
    String course = values[1];
    PCLDataLink dl = new PCLDataLink(con);
    Vector cols = new Vector();
    Vector vals = new Vector();
    // Only slots that have both a column and a value are taken. Slots 0 (grade), 14 (school) and
    // 16 (district) are skipped because the target grade, school and district come from the
    // parameters, and null slots have no catalog column. With 25 slots this leaves 18 columns for
    // a full values array.
    for (int i = 0; i < SLOT_COLUMNS.length && i < values.length; i++) {
      if (SLOT_COLUMNS[i] == null || i == 0 || i == 14 || i == 16) {
        continue;
      }
      cols.add(SLOT_COLUMNS[i]);
      vals.add(scSql.scrub(values[i]));
    }
    // An existing course of that name at the target grade is updated in place; otherwise a row is
    // inserted. Repeated copies to the same grade therefore update rather than insert.
    if (checkNameRepetition2(course, grade, district, toSchool, con)) {
      String set = "";
      for (int i = 0; i < cols.size(); i++) {
        set += (i == 0 ? "" : ", ") + cols.get(i) + " = ?";
      }
      PreparedStatement ps = dl.prepareStatement("update courses set " + set
          + " where cocorlocal = ? and " + scSql.num("cogdfrom") + " = ? and codistrict = ? and coschool = ?");
      try {
        // bindTyped fills the set placeholders starting at 1 and returns the next index, where the
        // four key values follow.
        int i = bindTyped(ps, con, cols, vals);
        ps.setString(i++, course);
        ps.setInt(i++, grade);
        ps.setString(i++, district);
        ps.setString(i, toSchool);
        ps.executeUpdate();
      } finally {
        ps.close();
      }
    } else {
      // The insert always sets grade, district, school, year and today's create date first; the
      // slot columns follow as placeholders 5 onward.
      String names = "cogdfrom, codistrict, coschool, coyear, cocreatedate";
      String marks = "?,?,?,?,current_date";
      for (int i = 0; i < cols.size(); i++) {
        names += ", " + cols.get(i);
        marks += ",?";
      }
      PreparedStatement ps = dl.prepareStatement("insert into courses (" + names + ") values (" + marks + ")");
      try {
        ps.setInt(1, grade);
        ps.setString(2, district);
        ps.setString(3, toSchool);
        ps.setString(4, year);
        Vector c2 = new Vector(cols);
        // Slot values bind from index 5, after the four fixed values.
        bindTyped(ps, con, c2, vals, 5);
        ps.executeUpdate();
      } finally {
        ps.close();
      }
    }
  }

  private int bindTyped(PreparedStatement ps, Connection con, Vector cols, Vector vals) throws SQLException {
    return bindTyped(ps, con, cols, vals, 1);
  }

  /** Binds each value by the type of its courses column (numbers as numbers, blank as null). */
  private int bindTyped(PreparedStatement ps, Connection con, Vector cols, Vector vals, int start) throws SQLException {
    // Reads the column types by selecting the same columns with limit 0, which returns no rows but
    // full metadata. Metadata column i + 1 belongs to value i because the select list keeps the
    // vector order.
    java.sql.Statement st = con.createStatement();
    try {
      String list = "";
      for (int i = 0; i < cols.size(); i++) {
        list += (i == 0 ? "" : ",") + cols.get(i);
      }
      ResultSetMetaData md = st.executeQuery("select " + list + " from courses limit 0").getMetaData();
      for (int i = 0; i < cols.size(); i++) {
        setTyped(ps, start++, vals.get(i).toString(), md.getColumnType(i + 1));
      }
    } finally {
      st.close();
    }
    // start has been advanced past every value, so it is the next free placeholder index.
    return start;
  }

  private static void setTyped(PreparedStatement ps, int i, String v, int type) throws SQLException {
    // Numeric columns get a BigDecimal, so "3.5" binds to a numeric column; a blank number becomes
    // SQL null rather than 0, and non-numeric text throws NumberFormatException. Dates go through
    // toDate, and every other type binds as the text given.
    switch (type) {
      case Types.INTEGER: case Types.SMALLINT: case Types.BIGINT:
      case Types.NUMERIC: case Types.DECIMAL: case Types.REAL: case Types.DOUBLE: case Types.FLOAT:
        if (v.trim().length() == 0) {
          ps.setNull(i, type);
        } else {
          ps.setBigDecimal(i, new java.math.BigDecimal(v.trim()));
        }
        break;
      case Types.DATE:
        ps.setDate(i, scSchedprdRecordUtility.toDate(v));
        break;
      default:
        ps.setString(i, v);
    }
  }

  /** The years the course is in the master schedule of the district (only year unless allYears). */
  public ResultSet crsIsInMasterSchedule(String district, String course, String grade, Connection con, String year,
      boolean allYears) throws SQLException {
    // regrade is compared as text, so the grade is padded to two digits first: "9" becomes "09".
    PreparedStatement ps = new PCLDataLink(con).prepareStatement("select distinct reyear from resource where redistrict = ?"
        + " and recourse = ? and regrade = ?" + (allYears ? "" : " and reyear = ?") + " order by reyear");
    ps.setString(1, district);
    ps.setString(2, course);
    ps.setString(3, twoDigits(grade));
    if (!allYears) {
      ps.setString(4, year);
    }
    // The statement is left open with the returned result set.
    return ps.executeQuery();
  }

  /** The years students of the school are scheduled in the course (only year unless allYears). */
  public ResultSet crsIsInSchedprd(String school, int grade, String year, String district, String course, Connection con,
      boolean allYears) throws SQLException {
    PreparedStatement ps = new PCLDataLink(con).prepareStatement("select distinct scyear from schedprd where scschool = ?"
        + " and scgrade = ? and scdistrict = ? and sccor = ?" + (allYears ? "" : " and scyear = ?") + " order by scyear");
    ps.setString(1, school);
    // The int grade is turned into text and padded: 9 gives "09" and 10 stays "10".
    ps.setString(2, twoDigits(String.valueOf(grade)));
    ps.setString(3, district);
    ps.setString(4, course);
    if (!allYears) {
      ps.setString(5, year);
    }
    return ps.executeQuery();
  }

  /** The transcript records of the course at that grade in the district. */
  public ResultSet isInTscripts(String district, String course, int grade, Connection con) throws SQLException {
    PreparedStatement ps = new PCLDataLink(con).prepareStatement("select trschyear, trsidno from transcpt where trdistrict = ?"
        + " and trcorlocal = ? and trgrade = ?");
    ps.setString(1, district);
    ps.setString(2, course);
    ps.setString(3, twoDigits(String.valueOf(grade)));
    return ps.executeQuery();
  }

  /**
   * Only a single digit is padded; "-1", "10" or a blank text come back as scrubbed.
   */
  private static String twoDigits(String g) {
    g = scSql.scrub(g);
    return g.matches("[0-9]") ? "0" + g : g;
  }

  /** The datatab rows of an element. */
  public ResultSet datatabselByElement(String element, Connection con) throws SQLException {
    PreparedStatement ps = new PCLDataLink(con).prepareStatement("select * from datatab where element = ?");
    ps.setString(1, element);
    return ps.executeQuery();
  }

  /** Adds a datatab row: the caller's columns and value text. */
  public void datatabins(String columns, String values, Connection con) throws SQLException {
    // values is spliced in as given, so the caller writes it as SQL literal text in the order of
    // the columns.
    new PCLDataLink(con).executeUpdate("insert into datatab (" + scSql.names(columns, "element") + ") values (" + values + ")");
  }

  /** Deletes the course of the map's "recnum" when "permissions" is RW. */
  public void deleteCourseRecByRecnum(HashMap p, Connection con) throws SQLException {
    // Any permissions value other than exactly RW returns without a message or a change.
    if (!scSql.str(p.get("permissions")).equals("RW")) {
      return;
    }
    // recnum is bound as text and cast in SQL, so a non-numeric value fails in the database rather
    // than in Java.
    PreparedStatement ps = con.prepareStatement("delete from courses where recnum = cast(? as integer)");
    try {
      ps.setString(1, scSql.str(p.get("recnum")));
      ps.executeUpdate();
    } finally {
      ps.close();
    }
  }

  /**
   * The catalog course: the school's own (orSchool700 false) or the district wide one of school
   * 700 (true), not obsolete; null when there is none or it can't be read.
   */
  public static scCourseRecord getCourse(String course, String district, String school, int grade, boolean orSchool700,
      PCLDataLink dl) {
    try {
      // The left join keeps courses that have no coursestate row; for those, the state category
      // and description are null.
      PreparedStatement ps = dl.prepareStatement("select c.*, s.cocat as statecategory, s.cocorstate as statedescription"
          + " from courses c left join coursestate s on s.cocode = c.cocorcode where c.cocorlocal = ? and c.codistrict = ?"
          + " and c.coschool = ? and " + scSql.num("c.cogdfrom") + " = ? and (c.cocomm is null or c.cocomm not like '%O%') order by c.recnum");
      try {
        ps.setString(1, scSql.scrub(course));
        ps.setString(2, scSql.scrub(district));
        // With orSchool700, only school 700 is searched and the school argument plays no part.
        ps.setString(3, orSchool700 ? "700" : scSql.scrub(school));
        ps.setInt(4, grade);
        ResultSet rs = ps.executeQuery();
        // When several rows match, the one with the lowest recnum is used.
        return rs.next() ? new scCourseRecord(rs) : null;
      } finally {
        ps.close();
      }
    } catch (SQLException e) {
      System.out.println("<WARNING> course " + course + ": " + e);
      return null;
    }
  }

  /**
   * Rows of the given columns of the school's and school 700's courses (activeOnly: not
   * obsolete), limited to the listed grades and course names (quoted lists, blank: all) and the
   * caller's further condition text.
   */
  public Vector getCourseElements(String year, String district, String school, boolean activeOnly, Connection con,
      String elements, String gradeList, String orderBy, String courseList, String moreWhere) throws SQLException {
    Vector vals = new Vector();
    // The given school and school 700 are always both included.
    String sql = "select " + scSql.names(elements, "*") + " from courses where codistrict = ? and coschool in (?, '700')";
    vals.add(district);
    vals.add(school);
    if (activeOnly) {
      sql += " and (cocomm is null or cocomm not like '%O%')";
    }
    Vector gds = scSql.values(gradeList);
    if (gds.size() > 0) {
      // Each grade placeholder is cast to integer in SQL, so the texts from gradeList compare with
      // the numeric grade.
      sql += " and " + scSql.num("cogdfrom") + scSql.in("", gds.size()).replace("?", "cast(? as integer)");
      vals.addAll(gds);
    }
    Vector crs = scSql.values(courseList);
    if (crs.size() > 0) {
      sql += " and " + scSql.in("cocorlocal", crs.size());
      vals.addAll(crs);
    }
    // moreWhere is appended as text after the bound conditions, so it must start with its own
    // connective, such as "and".
    sql += " " + scSql.scrub(moreWhere);
    String order = scSql.names(orderBy, "");
    if (order.length() > 0) {
      sql += " order by " + order;
    }
    PreparedStatement ps = new PCLDataLink(con).prepareStatement(sql);
    try {
      scSql.bind(ps, vals, 1);
      ResultSet rs = ps.executeQuery();
      // Each row becomes a Vector of scrubbed column texts in select order, so the statement can
      // be closed before returning.
      int n = rs.getMetaData().getColumnCount();
      Vector rows = new Vector();
      while (rs.next()) {
        Vector r = new Vector();
        for (int i = 1; i <= n; i++) {
          r.add(scSql.scrub(rs.getString(i)));
        }
        rows.add(r);
      }
      return rows;
    } finally {
      ps.close();
    }
  }

  /** The part numbers a course can carry (first or second half), after a blank: the manual's list "copart". */
  public PamsData getCoursesCopartValues(PCLDataLink dl) {
    // Row 0 is always a blank choice. Each non-blank line adds its first word, the code: "1 First
    // half" gives "1".
    Vector lines = new manReader().getVector("copart");
    Vector rows = new Vector();
    rows.add("");
    for (int i = 0; lines != null && i < lines.size(); i++) {
      String s = scSql.str(lines.get(i));
      if (s.length() > 0) {
        rows.add(s.split(" ")[0]);
      }
    }
    return new PamsData(new Vector(), rows);
  }

  public static ResultSet getCoursesWithGdRange(String district, String school, int gradeFrom, int gradeTo,
      boolean activeOnly, PCLDataLink dl, String elements, String orderBy) throws SQLException {
    // Without the flag, the state table is joined.
    return getCoursesWithGdRange(district, school, gradeFrom, gradeTo, activeOnly, dl, elements, orderBy, true);
  }

  /**
   * The district's courses from gradeFrom to gradeTo of the school and school 700 (blank or ALL:
   * every school); activeOnly leaves out obsolete ones. withState joins the state course codes
   * (coursestate), so columns both tables have are named courses.x; "*" then also gives the
   * state category and description.
   */
  public static ResultSet getCoursesWithGdRange(String district, String school, int gradeFrom, int gradeTo,
      boolean activeOnly, PCLDataLink dl, String elements, String orderBy, boolean withState) throws SQLException {
    // Only the default "*" is widened. An explicit column list is used as given, so with withState
    // it must name shared columns as courses.x.
    String cols = scSql.names(elements, "*");
    if (cols.equals("*")) {
      cols = withState ? "courses.*, coursestate.cocat as statecategory, coursestate.cocorstate as statedescription" : "courses.*";
    }
    String sql = "select " + cols + " from courses"
        + (withState ? " left join coursestate on coursestate.cocode = courses.cocorcode" : "")
        + " where courses.codistrict = ? and " + scSql.num("courses.cogdfrom") + " between ? and ?";
    // A blank school or ALL in any case skips school filtering, and every school's courses in the
    // range are read.
    boolean bySchool = scSql.scrub(school).length() > 0 && !scSql.scrub(school).equalsIgnoreCase("ALL");
    if (bySchool) {
      sql += " and courses.coschool in (?, '700')";
    }
    if (activeOnly) {
      sql += " and (courses.cocomm is null or courses.cocomm not like '%O%')";
    }
    String order = scSql.names(orderBy, "");
    if (order.length() > 0) {
      sql += " order by " + order;
    }
    PreparedStatement ps = dl.prepareStatement(sql);
    ps.setString(1, district);
    ps.setInt(2, gradeFrom);
    ps.setInt(3, gradeTo);
    // Placeholder 4 exists only with school filtering, matching the text built above.
    if (bySchool) {
      ps.setString(4, scSql.scrub(school));
    }
    return ps.executeQuery();
  }

  /** The courses of the result set's rows. */
  public static scCourseRecord[] loadCourses(ResultSet rs) throws SQLException {
    Vector v = new Vector();
    // Reads from the current position to the end; the result set isn't closed here.
    while (rs.next()) {
      v.add(new scCourseRecord(rs));
    }
    return (scCourseRecord[]) v.toArray(new scCourseRecord[v.size()]);
  }

  /** A list of the manual, one line a row; codesOnly keeps only each line's code. */
  public PamsData getManVector(String list, boolean codesOnly) {
    Vector lines = new manReader().getVector(list);
    Vector rows = new Vector();
    for (int i = 0; lines != null && i < lines.size(); i++) {
      String s = scSql.str(lines.get(i));
      // codesOnly keeps the first word; an empty line gives an empty row.
      rows.add(codesOnly ? s.split(" ")[0] : s);
    }
    return new PamsData(new Vector(), rows);
  }

  /** The district's schools of the year, each "number name". */
  public Vector getSchools(String year, String district, Connection con) throws SQLException {
    PreparedStatement ps = con.prepareStatement("select distinct spschool, spname from sponsor where spyear = ? and spdistrict = ?"
        + " order by spschool");
    Vector v = new Vector();
    try {
      ps.setString(1, year);
      ps.setString(2, district);
      ResultSet rs = ps.executeQuery();
      while (rs.next()) {
        // Each school is "number name", trimmed, so a missing name leaves only the number.
        v.add((scSql.scrub(rs.getString(1)) + " " + scSql.scrub(rs.getString(2))).trim());
      }
    } finally {
      ps.close();
    }
    return v;
  }

  /** The districts of the sponsor table (spdistrict). */
  public ResultSet getdistricts(Connection con) throws SQLException {
    return new PCLDataLink(con).executeQuery("select distinct spdistrict from sponsor order by spdistrict");
  }

  /** The column's text on the current row, trimmed; "" for null or a missing column. */
  public String getValue(String column, ResultSet rs) {
    try {
      // Any SQLException, including one for an unknown column, gives "" rather than an error.
      return scSql.scrub(rs.getString(column));
    } catch (SQLException e) {
      return "";
    }
  }

  /** Adds a course: the caller's column list and value text; only with RW permission. */
  public void insertCourseRecord(String columns, String values, Connection con, String permit) throws SQLException {
    // Without RW it returns silently. The column list goes through scSql.names, and values is
    // spliced in as the caller's SQL text.
    if (!"RW".equals(scSql.scrub(permit))) {
      return;
    }
    new PCLDataLink(con).executeUpdate("insert into courses (" + scSql.names(columns, "cocorlocal") + ") values (" + values + ")");
  }

  /** The text with each character that may not stand in a catalog text replaced. */
  public String removeInvalidChars(String s, String replacement) {
    if (s == null) {
      return "";
    }
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      // Quote, double quote, backslash, bar, semicolon, backquote and all control characters are
      // each replaced by the whole replacement text, which may be empty to delete them: "a;b" with
      // "-" gives "a-b".
      if (INVALID.indexOf(c) > -1 || Character.isISOControl(c)) {
        sb.append(replacement);
      } else {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Saves one catalog value of the course record (recnum) when permit is RW. trim trims the
   * value; stamp records who changed it, when and with which program.
   */
  public void saveItem(String value, String column, String recnum, Connection con, String logname, String program,
      String permit, boolean trim, boolean stamp) throws SQLException {
    if (!"RW".equals(scSql.scrub(permit))) {
      return;
    }
    // The column name can't be bound, so it goes through scSql.names; the value is then bound with
    // that column's type.
    column = scSql.names(column, "cocorlocal");
    PreparedStatement ps = con.prepareStatement("update courses set " + column + " = ?"
        + (stamp ? ", cochangedate = current_date, cochangewho = ?, cochangeprog = ?" : "") + " where recnum = ?");
    try {
      Vector cols = new Vector();
      cols.add(column);
      Vector vals = new Vector();
      // A null value is saved as blank text, which bindTyped turns into null for a numeric column.
      vals.add(value == null ? "" : (trim ? value.trim() : value));
      int i = bindTyped(ps, con, cols, vals);
      if (stamp) {
        ps.setString(i++, scSql.scrub(logname));
        ps.setString(i++, scSql.scrub(program));
      }
      // recnum must be an integer text. The record key is the last placeholder, after the two
      // stamp values when stamping.
      ps.setInt(i, Integer.parseInt(scSql.scrub(recnum)));
      ps.executeUpdate();
    } finally {
      ps.close();
    }
  }

  /** The text cut to at most n characters. */
  public String truncstring(String s, int n) {
    if (s == null) {
      return "";
    }
    // An n of 0 gives "", and a negative n makes substring throw StringIndexOutOfBoundsException.
    return s.length() > n ? s.substring(0, n) : s;
  }

  /** The text cut to at most n characters for a one line message. */
  public String CutLineC(String s, int n) {
    // Gives the same result as truncstring.
    return truncstring(s, n);
  }
}

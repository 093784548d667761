/*
 * Keeps the master schedule table and the data around it: it adds later columns, recounts enrolled
 * students per semester into regp1 to regp4 with correlated subqueries on schedprd, reads sections
 * filtered by school, grade, period and extra conditions, sets columns on a section's schedprd
 * rows, and looks up catalog courses, the calendar and the October copy. Most methods take a
 * PCLDataLink and build prepared statements whose placeholders are bound in the same order the SQL
 * text adds them, so a condition added to the text must be bound at the matching position. Methods
 * that report status don't throw; they return a PamsData list holding either a flag text and the
 * error text, or a null result set and the error text.
 */
package PamsCoreLib.sched;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.PamsData;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.manReader;

/**
 * The master schedule (resource: one row per section) and what hangs on it: the enrolled counts
 * per semester (regp1 to regp4), the student schedule records of a section, the first school
 * day, the October copy (resourceoct) and the lists the master schedule editor shows.
 */
public class reMastEditorLogic {

  private Connection con;

  /** Columns the master schedule got after its first layout. */
  private static final String[][] NEW_ELEMENTS = {
    {"reobjfunct", "varchar(20)"}, {"restaffnum", "varchar(20)"}, {"remon", "varchar(1)"}, {"retue", "varchar(1)"},
    {"rewed", "varchar(1)"}, {"rethu", "varchar(1)"}, {"refri", "varchar(1)"}, {"resat", "varchar(1)"},
    {"rechar1", "varchar(20)"}, {"rechar2", "varchar(20)"}, {"rechar3", "varchar(20)"}, {"rechar4", "varchar(20)"},
    {"rechar7", "varchar(20)"}, {"rechar8", "varchar(20)"}, {"reseplacesetting", "varchar(10)"},
    {"recreatedate", "date"}, {"revocdistrict", "varchar(6)"}, {"revocschool", "varchar(6)"},
    {"recomments", "varchar(80)"}, {"redistlearn", "varchar(10)"}, {"reremotemax", "integer"}};

  /** Columns of the editor table that may be printed. */
  private static final String[] PRINT_COLUMNS = {"SCH", "SECT", "COURSE NAME", "GD", "PD", "TEACHER", "RM", "MX",
    "S1", "S2", "S3", "S4", "C1", "C2", "C3", "C4", "STAFF", "DOW", "TEAM"};

  public reMastEditorLogic() {
  }

  /**
   * Only this constructor sets con; the no-argument one leaves it null.
   */
  public reMastEditorLogic(Connection con) {
    this.con = con;
  }

  /** Adds the newer master schedule columns to the table (resource or resourceoct) where missing. */
  public void addNewElements(boolean showQuery, String table, PCLDataLink dl) throws SQLException {
    // The table name can't be a bound parameter, so it goes through scSql.names with "resource" as
    // its second argument before being spliced into the DDL text.
    table = scSql.names(table, "resource");
    // Each pair is a column name and its SQL type; "add column if not exists" makes a repeated
    // call leave existing columns as they are.
    for (int i = 0; i < NEW_ELEMENTS.length; i++) {
      String sql = "alter table " + table + " add column if not exists " + NEW_ELEMENTS[i][0] + " " + NEW_ELEMENTS[i][1];
      if (showQuery) {
        System.out.println(sql);
      }
      dl.executeUpdate(sql);
    }
  }

  /** The class periods 01 to 99, one text a row. */
  public static PamsData getClass99Periods() {
    Object[] pds = new Object[99];
    for (int i = 1; i <= 99; i++) {
      // Pads one-digit numbers with a leading zero so every period is two characters: i = 7 gives
      // "07" and i = 12 gives "12". The array index is i - 1 because periods start at 1.
      pds[i - 1] = (i < 10 ? "0" : "") + i;
    }
    return scSql.list(pds);
  }

  /** A code list of the manual (e.g. "distance_learn"): code and description rows. */
  public PamsData getManVector(String list) {
    return new manReader().getPamsData(list);
  }

  /**
   * Recounts the students of each section per semester (regp1 to regp4). Keys: year, district,
   * school, initAllSchoolsBool, resourceDatabase, activeOnlyBool, activeDate, testRemoteBool and
   * section. Row 0 of the result is "true" when something failed, row 1 the error text.
   */
  public PamsData initializeCounts(HashMap p, PCLDataLink dl) {
    // Values are read from the map through scSql.str and scSql.isTrue and passed in the overload's
    // parameter order; the "resourceDatabase" entry becomes the table argument.
    return initializeCounts(scSql.str(p.get("year")), scSql.str(p.get("district")), scSql.str(p.get("school")),
        scSql.isTrue(p.get("initAllSchoolsBool")), scSql.str(p.get("resourceDatabase")), scSql.isTrue(p.get("activeOnlyBool")),
        scSql.str(p.get("activeDate")), scSql.isTrue(p.get("testRemoteBool")), scSql.str(p.get("section")), dl);
  }

  /**
   * Recounts the students of the sections of a school (all schools of the district with
   * allSchools; one section when section is given) per semester. activeOnly counts only the
   * students enrolled on asOfDate (MM/dd/yyyy); testRemote also counts the students of other
   * schools scheduled into the section.
   */
  public PamsData initializeCounts(String year, String district, String school, boolean allSchools, String table,
      boolean activeOnly, String asOfDate, boolean testRemote, String section, PCLDataLink dl) {
    try {
      table = scSql.names(table, "resource");
      // When toDate can't read the text it returns null, and the date falls back to today, so
      // activeOnly always has a date to bind.
      java.sql.Date asOf = scSchedprdRecordUtility.toDate(asOfDate);
      if (asOf == null) {
        asOf = new java.sql.Date(System.currentTimeMillis());
      }
      // Runs one update per semester, gp = 1 to 4. Each update fills its own column regpN with a
      // correlated count over the schedprd rows whose scgrdprd equals that digit.
      for (int gp = 1; gp <= 4; gp++) {
        // count(distinct s.scsidno) counts a student once even when the student has several rows
        // in the section for the semester. Without testRemote the student's school must equal the
        // section's school. The activeOnly clause keeps students whose entry date is unset or on
        // or before asOf and whose leave date is unset or after asOf; with asOf 10/01, a student
        // leaving on 10/01 is not counted and one leaving on 10/02 is.
        String count = "(select count(distinct s.scsidno) from schedprd s where s.scyear = r.reyear and s.scdistrict = r.redistrict"
            + " and s.scsec = r.resection and s.scgrdprd = '" + gp + "'" + (testRemote ? "" : " and s.scschool = r.reschool")
            + (activeOnly ? " and exists (select 1 from stu0001 t where t.stsidno = s.scsidno and t.styear = s.scyear"
                + " and t.stschool = s.scschool and (t.stedate is null or t.stedate <= ?) and (t.stldate is null or t.stldate > ?))" : "")
            + ")";
        // The gp digit is spliced in as a loop integer. The school condition is dropped for
        // allSchools, and the section condition is added only for a non-empty section; section
        // must not be null, because its length is read.
        String sql = "update " + table + " r set regp" + gp + " = " + count + " where r.reyear = ? and r.redistrict = ?"
            + (allSchools ? "" : " and r.reschool = ?") + (section.length() > 0 ? " and r.resection = ?" : "");
        PreparedStatement ps = dl.prepareStatement(sql);
        try {
          // Placeholders are bound in text order. The subquery sits in the set clause ahead of the
          // where clause, so its two asOf dates come first, then year, district, school and
          // section. For example, activeOnly true, allSchools false and section "12" bind 1 and 2
          // to asOf, 3 to year, 4 to district, 5 to school and 6 to section.
          int i = 1;
          if (activeOnly) {
            ps.setDate(i++, asOf);
            ps.setDate(i++, asOf);
          }
          ps.setString(i++, year);
          ps.setString(i++, district);
          if (!allSchools) {
            ps.setString(i++, school);
          }
          if (section.length() > 0) {
            ps.setString(i, section);
          }
          ps.executeUpdate();
        } finally {
          ps.close();
        }
      }
      // This line is reached only after all four updates have run; "false" in row 0 means nothing
      // failed.
      return scSql.list(new Object[] {"false", ""});
    } catch (Exception e) {
      e.printStackTrace();
      return scSql.list(new Object[] {"true", e.toString()});
    }
  }

  /** Row 0 holds one value: "true" when today is past the school's first day (calendar type 10). */
  public PamsData isAfterFirstSchoolDayPD(String year, String district, String school, PCLDataLink dl) throws SQLException {
    // Counts the calendar rows of type '10' for the school whose start is before the database's
    // current_date, so on the first day itself the result is "false".
    PreparedStatement ps = dl.prepareStatement("select count(*) from calendar where clyear = ? and cldistrict = ?"
        + " and clschool = ? and cltype = '10' and clstart < current_date");
    boolean after;
    try {
      ps.setString(1, year);
      ps.setString(2, district);
      ps.setString(3, school);
      ResultSet rs = ps.executeQuery();
      after = rs.next() && rs.getInt(1) > 0;
    } finally {
      ps.close();
    }
    // The flag is wrapped in its own Vector so that row 0 is a one-element row rather than a bare
    // string.
    Vector row = new Vector();
    row.add(String.valueOf(after));
    return scSql.list(new Object[] {row});
  }

  /**
   * Reads master schedule records. Row 0 of the result is the result set (scrollable), row 1 the
   * error text ("" when none).
   * @param allSchools all schools of the district, else those of schoolList (quoted list)
   * @param bySchools limit to schoolList
   * @param gradeFrom, gradeTo, periodFrom, periodTo numeric ranges of regrade and reperiod
   * @param sectionsOnly only records with a section number
   * @param elements the columns
   * @param distinct distinct rows
   * @param orderBy the order (blank: school, section)
   * @param extra more column = value conditions
   */
  public PamsData rereadResourceRecords(boolean allSchools, String table, String schoolList, boolean bySchools,
      String year, String district, String gradeFrom, String gradeTo, String periodFrom, String periodTo,
      boolean sectionsOnly, String elements, boolean distinct, PCLDataLink dl, String orderBy, HashMap extra) {
    try {
      Vector vals = new Vector();
      Vector extraVals = new Vector();
      // The column list, table and order clause pass through scSql.names because identifiers can't
      // be bound. The year and district conditions are always present and are bound first.
      String sql = "select " + (distinct ? "distinct " : "") + scSql.names(elements, "*") + " from "
          + scSql.names(table, "resource") + " where reyear = ? and redistrict = ?";
      vals.add(year);
      vals.add(district);
      Vector schools = scSql.values(schoolList);
      // Schools are filtered only when allSchools is off, bySchools is on and schoolList yields at
      // least one value, with one bound value per school; otherwise every school of the district
      // is read.
      if (!allSchools && bySchools && schools.size() > 0) {
        sql += " and " + scSql.in("reschool", schools.size());
        vals.addAll(schools);
      }
      // Grade and period are text, so each is cast to an integer only when it is a whole number (a
      // grade may be negative, a period may not). Anything else, including blank or null, counts
      // as 0; a section with period "A" therefore passes only a period range that contains 0.
      sql += " and (case when trim(coalesce(regrade,'')) ~ '^-?[0-9]+$' then trim(regrade)::integer else 0 end) between ? and ?"
          + " and (case when trim(coalesce(reperiod,'')) ~ '^[0-9]+$' then trim(reperiod)::integer else 0 end) between ? and ?";
      if (sectionsOnly) {
        sql += " and resection is not null and trim(resection) <> ''";
      }
      if (extra != null) {
        java.util.Iterator it = extra.keySet().iterator();
        while (it.hasNext()) {
          Object k = it.next();
          // Each key of extra becomes a column condition with a bound value. The HashMap's
          // iteration order sets the order of the conditions, and extraVals is filled in that same
          // order so the values bind to the right placeholders.
          sql += " and " + scSql.names(k.toString(), "recnum") + " = ?";
          extraVals.add(scSql.str(extra.get(k)));
        }
      }
      sql += " order by " + scSql.names(orderBy, "reschool, resection");
      PreparedStatement ps = dl.prepareStatement(sql);
      // Binding follows the text: year, district and the schools from vals, then the four range
      // integers, then the extra values. bind returns the next free index.
      int i = scSql.bind(ps, vals, 1);
      // The range texts must be whole numbers. A blank or non-numeric one throws
      // NumberFormatException, which ends as a null result and the error text.
      ps.setInt(i++, Integer.parseInt(gradeFrom.trim()));
      ps.setInt(i++, Integer.parseInt(gradeTo.trim()));
      ps.setInt(i++, Integer.parseInt(periodFrom.trim()));
      ps.setInt(i++, Integer.parseInt(periodTo.trim()));
      scSql.bind(ps, extraVals, i);
      // The statement stays open, because closing a JDBC statement also closes the result set
      // returned here.
      return scSql.list(new Object[] {ps.executeQuery(), ""});
    } catch (Exception e) {
      e.printStackTrace();
      return scSql.list(new Object[] {null, e.toString()});
    }
  }

  /**
   * Sets the given schedule columns (the caller's "col='value', ..." text) on every student
   * record of the section. Row 0 of the result is "true" when it failed, row 1 the error.
   */
  public PamsData updateSetSchedprdElementsOnSection(String section, String year, String district, String school,
      String setClause, PCLDataLink dl, boolean showQuery) {
    try {
      // setClause is spliced in as given, so the caller supplies the column assignments with their
      // quoted values; only the four key values are bound.
      PreparedStatement ps = dl.prepareStatement("update schedprd set " + setClause
          + " where scyear = ? and scdistrict = ? and scschool = ? and scsec = ?");
      try {
        ps.setString(1, year);
        ps.setString(2, district);
        ps.setString(3, school);
        ps.setString(4, section);
        if (showQuery) {
          // Prints the statement through its toString, whose form depends on the JDBC driver.
          System.out.println(ps.toString());
        }
        ps.executeUpdate();
      } finally {
        ps.close();
      }
      return scSql.list(new Object[] {"false", ""});
    } catch (Exception e) {
      e.printStackTrace();
      return scSql.list(new Object[] {"true", e.toString()});
    }
  }

  /**
   * Row 0: how many students (of any school of the district) are scheduled in the section in
   * the semester.
   */
  public PamsData countAllStusForSectionSem(String year, String district, String school, String section,
      PCLDataLink dl, String semester) throws SQLException {
    // Unlike initializeCounts, there is no school condition: the count covers students of every
    // school in the district who are scheduled in this section.
    PreparedStatement ps = dl.prepareStatement("select count(distinct scsidno) from schedprd where scyear = ?"
        + " and scdistrict = ? and scsec = ? and scgrdprd = ?");
    try {
      ps.setString(1, year);
      ps.setString(2, district);
      ps.setString(3, section);
      ps.setString(4, semester);
      ResultSet rs = ps.executeQuery();
      // The count is returned as text, and an empty result gives "0".
      return scSql.list(new Object[] {String.valueOf(rs.next() ? rs.getInt(1) : 0)});
    } finally {
      ps.close();
    }
  }

  /**
   * The SE placement setting codes as the chooser shows them: each row "code description" and
   * the code. Rows come as [code, description] vectors or as text.
   */
  public Vector createPlaceSettingVectorForDisplay(Vector codes) {
    Vector out = new Vector();
    // A null codes vector gives an empty list, because the null test is part of the loop
    // condition.
    for (int i = 0; codes != null && i < codes.size(); i++) {
      Object o = codes.elementAt(i);
      String code;
      String text;
      // A vector row supplies the code and an optional description. The text is "code
      // description", trimmed so that a row without a description shows only the code; ["A1",
      // "Home"] gives "A1 Home" and "A1".
      if (o instanceof Vector && ((Vector) o).size() > 0) {
        Vector v = (Vector) o;
        code = scSql.str(v.elementAt(0));
        text = (code + " " + (v.size() > 1 ? scSql.str(v.elementAt(1)) : "")).trim();
      } else {
        // A text row is taken as already formatted, and its code is everything before the first
        // space, or the whole text when there is no space; "B2 Clinic" gives code "B2".
        text = scSql.str(o);
        int sp = text.indexOf(' ');
        code = sp > -1 ? text.substring(0, sp) : text;
      }
      // Each output row is [display text, code].
      Vector row = new Vector();
      row.add(text);
      row.add(code);
      out.add(row);
    }
    return out;
  }

  /** Row 0: the editor column names that are printed. */
  public PamsData createPrintingHeadersVectorPD() {
    Vector cols = new Vector();
    // A new Vector is built on each call, so a caller can change it without touching
    // PRINT_COLUMNS.
    for (int i = 0; i < PRINT_COLUMNS.length; i++) {
      cols.add(PRINT_COLUMNS[i]);
    }
    return scSql.list(new Object[] {cols});
  }

  /**
   * The catalog record of a course at a grade: the school's own, else (orSchool700) the district
   * wide one of school 700; obsolete courses (comment "O") only with includeObsolete. current is
   * returned as it is when it already is that course.
   */
  public scCourseRecord getCourseInfo(String course, String grade, String school, boolean orSchool700,
      scCourseRecord current, boolean includeObsolete, String district, PCLDataLink dl, boolean showQuery,
      String orderBy) throws SQLException {
    // A grade that scrubs to empty counts as 0; a non-numeric grade throws NumberFormatException.
    int gd = Integer.parseInt(scSql.scrub(grade).length() == 0 ? "0" : scSql.scrub(grade));
    // Reuses current without a query when it already holds this course at this grade for this
    // school, or for school 700 when orSchool700 is set.
    if (current != null && scSql.scrub(course).equals(current.getCocorlocal()) && current.getCogdfrom() == gd
        && (current.getCoschool().equals(scSql.scrub(school)) || (orSchool700 && current.getCoschool().equals("700")))) {
      return current;
    }
    // With orSchool700, both the school's courses and school 700's courses match. Ordering by
    // (coschool = '700') sorts false before true, so the school's own record comes first and
    // school 700 is the fallback. A course is treated as obsolete when cocomm contains "O"
    // anywhere; a null cocomm counts as active.
    String sql = "select * from courses where codistrict = ? and cocorlocal = ? and " + scSql.num("cogdfrom") + " = ?"
        + (orSchool700 ? " and coschool in (?, '700')" : " and coschool = ?")
        + (includeObsolete ? "" : " and (cocomm is null or cocomm not like '%O%')")
        + " order by " + (orSchool700 ? "(coschool = '700'), " : "") + scSql.names(orderBy, "recnum");
    PreparedStatement ps = dl.prepareStatement(sql);
    try {
      ps.setString(1, scSql.scrub(district));
      ps.setString(2, scSql.scrub(course));
      ps.setInt(3, gd);
      // Parameter 4 is the school in both forms of the school condition.
      ps.setString(4, scSql.scrub(school));
      if (showQuery) {
        System.out.println(ps.toString());
      }
      ResultSet rs = ps.executeQuery();
      // Only the first row in that order is used; no row gives null.
      return rs.next() ? new scCourseRecord(rs) : null;
    } finally {
      ps.close();
    }
  }

  /** Whether the October copy of the master schedule has sections for the school and year. */
  public boolean testForOctoberMasterSchedule(String year, String school, String district, PCLDataLink dl) throws SQLException {
    // Any row for the school and year counts. resourceoct is named directly here rather than
    // chosen by a parameter.
    PreparedStatement ps = dl.prepareStatement("select count(*) from resourceoct where reyear = ? and redistrict = ? and reschool = ?");
    try {
      ps.setString(1, year);
      ps.setString(2, district);
      ps.setString(3, school);
      ResultSet rs = ps.executeQuery();
      return rs.next() && rs.getInt(1) > 0;
    } finally {
      ps.close();
    }
  }
}

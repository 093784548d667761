/*
 * Prepares the data of a Scantron export and writes it as CSV. getSiteId and saveSiteId read and
 * replace the school-to-site-id map in stscantronsiteid. The caller passes that map back into
 * setupProgram as siteidmapV. setupProgram runs one student query, then a schedule query that
 * reuses its WHERE clause and parameters. It turns the results into six tables whose school column
 * is the site id. buildtablevectors gives the headers for a table, and exportVector writes one
 * table with its headers to a file. All database work goes through stSql.
 */
package PamsCoreLib.stumaster;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.PamsData;
import PamsCoreLib.misc.PCLDataLink;

/**
 * The Scantron export: the students, staff, courses, classes, student groups (homerooms) and
 * student classes of a year, district and school list, each school named by its Scantron site id
 * from the site id map (table stscantronsiteid; the school number where it has none), and the
 * writing of one table as a CSV file.
 */
public class stScantronLogic {

  /**
   * Each entry is "header,width", split at the first comma, and the tables are in the order of the
   * numbers buildtablevectors takes.
   */
  private static final String[][] TABLES = {
      {"Student ID,90", "Last Name,110", "First Name,100", "Middle Name,90", "Grade,45", "Gender,50", "Ethnicity,60",
          "Birth Date,75", "Site ID,70"},
      {"Staff ID,80", "Last Name,110", "First Name,100", "Email,170", "Site ID,70"},
      {"Course ID,80", "Course Name,200", "Site ID,70"},
      {"Class ID,120", "Course ID,80", "Staff ID,80", "Period,50", "Site ID,70"},
      {"Group ID,90", "Student ID,90", "Site ID,70"},
      {"Student ID,90", "Class ID,120", "Site ID,70"}};

  public stScantronLogic() {
  }

  /**
   * The headers and column widths of a table (1 students, 2 staff, 3 courses, 4 classes, 5
   * student groups, 6 student classes), each a Vector of header and width.
   */
  public Vector buildtablevectors(int table) {
    Vector v = new Vector();
    // A number outside 1 to 6 gives an empty Vector.
    if (table < 1 || table > TABLES.length) return v;
    for (String h : TABLES[table - 1]) {
      Vector col = new Vector();
      col.addElement(h.substring(0, h.indexOf(',')));
      col.addElement(h.substring(h.indexOf(',') + 1));
      v.addElement(col);
    }
    return v;
  }

  /**
   * The site id map of the district (of one school when school is not blank) as the single row of
   * the result: a Vector of [district, school, site id] Vectors; with addTo those are added to
   * the given Vector.
   */
  public PamsData getSiteId(String district, String school, boolean addTo, PCLDataLink dlink, Vector into) {
    List params = new ArrayList();
    String sql = "SELECT btrim(ssdistrict), btrim(ssschool), btrim(ssscanid) FROM stscantronsiteid WHERE ssdistrict = ? ";
    params.add(stSql.text(district));
    // A blank school reads the whole district's map.
    if (!stSql.text(school).equals("")) {
      sql += "AND ssschool = ? ";
      params.add(stSql.text(school));
    }
    // stSql.rows returns an empty Vector when the query fails, so a failure looks like an empty
    // map.
    Vector map = stSql.rows(dlink.getConnection(), sql + "ORDER BY 1, 2", params.toArray());
    // With addTo the rows are appended to the caller's Vector, and that same Vector is the one
    // returned.
    if (addTo && into != null) {
      into.addAll(map);
      map = into;
    }
    Vector rows = new Vector();
    // The whole map is the one row of the result, under the header "siteidmap".
    rows.addElement(map);
    Vector header = new Vector();
    header.addElement("siteidmap");
    return new PamsData(header, rows);
  }

  /** Replaces the district's site id map with the given [district, school, site id] rows. */
  public void saveSiteId(String district, PCLDataLink dlink, Vector map) throws Exception {
    Connection con = dlink.getConnection();
    // All of the district's rows are deleted first, so an empty map clears it; each given row is
    // then inserted as it stands, whatever district it names.
    stSql.update(con, "DELETE FROM stscantronsiteid WHERE ssdistrict = ?", stSql.text(district));
    for (int i = 0; i < map.size(); i++) {
      Vector row = (Vector) map.elementAt(i);
      stSql.update(con, "INSERT INTO stscantronsiteid (ssdistrict, ssschool, ssscanid) VALUES (?, ?, ?)",
          stSql.text(row.elementAt(0)), stSql.text(row.elementAt(1)), stSql.text(row.elementAt(2)));
    }
  }

  /**
   * Builds the six tables for the keys year, district, schools (a quoted list such as
   * "'101','102'"), stulowgd, stuhighgd, asofdateD, activeOnlyBool, siteidmapV and dlink. The
   * rows of the result are: the error text ("" when none), the students' sidno to SSN map, then
   * the students, staff, courses, classes, student classes and student groups.
   */
  public PamsData setupProgram(HashMap params) {
    Vector rows = new Vector();
    HashMap ssn = new HashMap();
    Vector students = new Vector(), staff = new Vector(), courses = new Vector(), classes = new Vector();
    Vector stuClasses = new Vector(), groups = new Vector();
    String error = "";
    try {
      Connection con = ((PCLDataLink) params.get("dlink")).getConnection();
      String year = stSql.get(params, "year");
      String district = stSql.get(params, "district");
      HashMap sites = new HashMap();
      // When siteidmapV is missing or not a Vector, no site ids are known and every site is the
      // school number.
      Vector map = params.get("siteidmapV") instanceof Vector ? (Vector) params.get("siteidmapV") : new Vector();
      for (int i = 0; i < map.size(); i++) {
        Vector m = (Vector) map.elementAt(i);
        // Only entries for the requested district are used, keyed by school number.
        if (stSql.text(m.elementAt(0)).equals(district)) sites.put(stSql.text(m.elementAt(1)), stSql.text(m.elementAt(2)));
      }
      List args = new ArrayList();
      // The schedule query reuses this clause and args, so any condition added to it must add its
      // values to args in placeholder order.
      String where = "WHERE s.styear = ? AND s.stdistrict = ? AND " + st911RptLogic.GRADE + " BETWEEN ? AND ? ";
      args.add(year);
      args.add(district);
      // The grade bounds are passed to st911RptLogic.grade with -1 for the low grade and 12 for
      // the high one.
      args.add(st911RptLogic.grade(stSql.get(params, "stulowgd"), -1));
      args.add(st911RptLogic.grade(stSql.get(params, "stuhighgd"), 12));
      where += st504List.in("s.stschool", stSql.get(params, "schools"), args);
      // The flag must be Boolean.TRUE; with no asofdateD the current date is used.
      if (Boolean.TRUE.equals(params.get("activeOnlyBool"))) {
        Date asOf = params.get("asofdateD") instanceof Date ? (Date) params.get("asofdateD") : new Date();
        where += "AND (s.stedate IS NULL OR s.stedate <= ?) AND (s.stldate IS NULL OR s.stldate > ?) ";
        args.add(asOf);
        args.add(asOf);
      }
      Vector found = stSql.query(con, "SELECT btrim(s.stsidno), btrim(s.stlname), btrim(s.stfname), btrim(coalesce(s.stmidname, '')), "
          + "btrim(s.stgrade), btrim(s.stgender), btrim(s.stethnic), to_char(s.stbirthdate,'MM/DD/YYYY'), btrim(s.stschool), "
          + "btrim(coalesce(s.stssn, '')), btrim(coalesce(s.sthomeroom, '')) FROM stu0001 s " + where
          + "ORDER BY s.stschool, s.stlname, s.stfname", args.toArray()).get_ROWS();
      for (int i = 0; i < found.size(); i++) {
        Vector r = (Vector) found.elementAt(i);
        // Column 8 is the school, and column 9, the SSN, goes only into the ssn map.
        String site = site(sites, r.elementAt(8).toString());
        ssn.put(r.elementAt(0), r.elementAt(9));
        // The first eight columns and the site id match the nine student headers.
        Vector s = new Vector(r.subList(0, 8));
        s.addElement(site);
        students.addElement(s);
        // A non-blank homeroom becomes a group whose id is the homeroom itself.
        if (!r.elementAt(10).toString().equals("")) groups.addElement(row(r.elementAt(10), r.elementAt(0), site));
      }
      Vector sched = stSql.query(con, "SELECT DISTINCT btrim(c.scsidno), btrim(c.sccor), btrim(coalesce(c.scsec, '')), "
          + "btrim(coalesce(c.scstaffnum, '')), btrim(coalesce(c.scclsprd, '')), btrim(c.scschool), "
          + "btrim(coalesce(p.pelastname, c.sctea, '')), btrim(coalesce(p.pefirstname, '')), btrim(coalesce(p.peemail, '')), "
          + "coalesce((SELECT min(btrim(k.cocomm)) FROM courses k WHERE k.cocorlocal = c.sccor AND k.codistrict = c.scdistrict "
          + "AND k.coschool = c.scschool), '') FROM schedprd c JOIN stu0001 s ON s.stsidno = c.scsidno AND s.styear = c.scyear "
          + "AND s.stdistrict = c.scdistrict LEFT JOIN personalinfo p ON p.pesid = c.scstaffnum AND p.pedistrict = c.scdistrict "
          + where.replace("WHERE ", "WHERE c.scdropdate IS NULL AND ") + "ORDER BY 6, 2, 3, 1", args.toArray()).get_ROWS();
      List seenStaff = new ArrayList(), seenCourse = new ArrayList(), seenClass = new ArrayList();
      for (int i = 0; i < sched.size(); i++) {
        Vector r = (Vector) sched.elementAt(i);
        String site = site(sites, r.elementAt(5).toString());
        // A class id is school, course and section; for example "101-ENG1-02", or "101-ENG1-" with
        // no section.
        String classId = r.elementAt(5) + "-" + r.elementAt(1) + "-" + r.elementAt(2);
        stuClasses.addElement(row(r.elementAt(0), classId, site));
        if (!seenClass.contains(classId)) {
          seenClass.add(classId);
          classes.addElement(row(classId, r.elementAt(1), r.elementAt(3), r.elementAt(4), site));
        }
        // Courses and staff are keyed with the site, so one course or teacher at two sites gives
        // two rows.
        if (!seenCourse.contains(site + "|" + r.elementAt(1))) {
          seenCourse.add(site + "|" + r.elementAt(1));
          courses.addElement(row(r.elementAt(1), r.elementAt(9), site));
        }
        // Schedule rows without a staff number give no staff row; the last name falls back to
        // sctea when personalinfo has none.
        if (!r.elementAt(3).toString().equals("") && !seenStaff.contains(site + "|" + r.elementAt(3))) {
          seenStaff.add(site + "|" + r.elementAt(3));
          staff.addElement(row(r.elementAt(3), r.elementAt(6), r.elementAt(7), r.elementAt(8), site));
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      // The tables built before the failure are still returned, next to the error text.
      error = e.toString();
    }
    // The result ends with student classes and then groups, the reverse of table numbers 5 and 6.
    rows.addElement(error);
    rows.addElement(ssn);
    rows.addElement(students);
    rows.addElement(staff);
    rows.addElement(courses);
    rows.addElement(classes);
    rows.addElement(stuClasses);
    rows.addElement(groups);
    return new PamsData(new Vector(), rows);
  }

  /** Writes the rows as a CSV file (headers first) in the directory; the result's first row is the error text, "" when written. */
  public PamsData exportVector(String fileName, Vector data, Vector headers, String directory) {
    String error = "";
    try {
      // A blank directory means the file name alone, taken from the working directory.
      File file = stSql.text(directory).equals("") ? new File(fileName) : new File(directory, fileName);
      PrintWriter out = new PrintWriter(new FileWriter(file));
      try {
        out.println(csv(headers));
        for (int i = 0; i < data.size(); i++) out.println(csv((Vector) data.elementAt(i)));
      } finally {
        out.close();
      }
    } catch (Exception e) {
      e.printStackTrace();
      error = e.toString();
    }
    Vector rows = new Vector();
    rows.addElement(error);
    return new PamsData(new Vector(), rows);
  }

  private static String site(HashMap sites, String school) {
    Object id = sites.get(school);
    // A blank site id counts as missing, so the school number is used.
    return id == null || id.toString().equals("") ? school : id.toString();
  }

  private static Vector row(Object... values) {
    Vector v = new Vector();
    for (Object o : values) v.addElement(stSql.text(o));
    return v;
  }

  /** A CSV line; values holding a comma or a quote are quoted. */
  static String csv(Vector values) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < values.size(); i++) {
      String v = stSql.text(values.elementAt(i));
      // For example, a value with a comma, Smith, "Jr", is written as "Smith, ""Jr""": quotes
      // doubled and the whole value quoted.
      if (v.indexOf(',') >= 0 || v.indexOf('"') >= 0) v = "\"" + v.replace("\"", "\"\"") + "\"";
      sb.append(i == 0 ? "" : ",").append(v);
    }
    return sb.toString();
  }
}

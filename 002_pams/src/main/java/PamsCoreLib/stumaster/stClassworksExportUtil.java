package PamsCoreLib.stumaster;

import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import PamsCoreLib.sped.isSped;
import com.belbetec.PamsDataTypes.Types.secAdd;

/**
 * The Classworks export: the students, the teachers and the class enrollments of the chosen
 * schools (a map of district to a Vector of school numbers), their column widths and tips, and
 * the writing of the CSV files. Active only keeps the students enrolled on the as-of date.
 */
public class stClassworksExportUtil {

  /**
   * The connection is not kept; each builder is given its own.
   */
  public stClassworksExportUtil(Connection con) {
  }

  /** Widths and tips of the student columns (First Name ... Migrant). */
  public Vector getStuClassColSizes() {
    // Each width lines up by position with the tip of the same index and with the student query's
    // column, 18 in all.
    return st911RptLogic.words("90,90,110,40,90,90,70,60,40,70,75,45,90,60,50,60,70,50");
  }

  public Vector getStuClassColTips() {
    return st911RptLogic.words("First Name,Middle Name,Last Name,Suffix,Username,District User ID,Password,User Type,Grade,"
        + "School SIS ID,Birth Date,Gender,State User ID,Ethnicity,Disabled (special education),Limited English,"
        + "Economically Disadvantaged (free or reduced lunch),Migrant");
  }

  /** Widths and tips of the teacher columns (First Name ... User Type). */
  public Vector getTeaColSizes() {
    // 11 widths, one for each teacher tip and each column of the teacher query.
    return st911RptLogic.words("90,90,110,40,90,90,70,150,70,75,60");
  }

  public Vector getTeaColTips() {
    return st911RptLogic.words("First Name,Middle Name,Last Name,Suffix,District User ID,Username,Password,Email,"
        + "School SIS ID,Birth Date,User Type");
  }

  public Vector classEnrollColSizes() {
    return st911RptLogic.words("120,200,120,80");
  }

  public Vector classEnrollColTips() {
    return st911RptLogic.words("Student District User Id,Class Name (course and section),Teacher District User Id,School SIS ID");
  }

  /**
   * The student rows of the chosen schools and grades; with activeOnly only those enrolled on
   * the as-of date (MM/DD/YYYY). A non-blank sidno, last name, first name, grade or school keeps
   * only the students that match it.
   */
  public Vector createStudentVector(boolean activeOnly, String asOf, String year, String district, String gradeFrom,
      String gradeTo, Connection con, HashMap schools, String sidno, String lname, String fname, String grade,
      String school) throws Exception {
    Vector rows = new Vector();
    // One special education lookup serves every district, dated by the as-of text. Text that does
    // not parse as MM/dd/yyyy dates it now.
    isSped sped = new isSped(asOf(asOf), con);
    // HashMap order: districts come in no set order, though each district's rows stay together.
    for (Iterator it = schools.keySet().iterator(); it.hasNext();) {
      String dist = it.next().toString();
      List params = new ArrayList();
      String sql = "SELECT btrim(s.stfname), btrim(coalesce(s.stmidname, '')), btrim(s.stlname), btrim(coalesce(s.stsuffix, '')), "
          + "btrim(s.stsidno), btrim(s.stsidno), '', 'Student', btrim(s.stgrade), "
          + "btrim(s.stschool), to_char(s.stbirthdate,'MM/DD/YYYY'), btrim(s.stgender), btrim(coalesce(s.ststateid, '')), "
          + "btrim(s.stethnic), '', CASE WHEN btrim(coalesce(s.stlepsource, '')) <> '' THEN 'Y' ELSE 'N' END, "
          + "CASE WHEN btrim(coalesce(s.stlunch, '')) IN ('F', 'R') THEN 'Y' ELSE 'N' END, "
          + "CASE WHEN btrim(coalesce(s.stmigstatus, '')) NOT IN ('', 'N') THEN 'Y' ELSE 'N' END "
          + "FROM stu0001 s WHERE s.styear = ? AND s.stdistrict = ? AND " + st911RptLogic.GRADE + " BETWEEN ? AND ? ";
      // Values go into params in the order their placeholders go into sql. Moving a clause means
      // moving its adds with it.
      params.add(year);
      params.add(dist);
      params.add(st911RptLogic.grade(gradeFrom, -1));
      params.add(st911RptLogic.grade(gradeTo, 12));
      // in is given params, so this call must stay after the grade bounds and before the as-of
      // dates.
      sql += st504List.in("s.stschool", join((Vector) schools.get(dist)), params);
      if (activeOnly) {
        sql += "AND (s.stedate IS NULL OR s.stedate <= to_date(?,'MM/DD/YYYY')) "
            + "AND (s.stldate IS NULL OR s.stldate > to_date(?,'MM/DD/YYYY')) ";
        params.add(asOf);
        params.add(asOf);
      }
      sql += match("s.stsidno", sidno, params) + match("s.stlname", lname, params) + match("s.stfname", fname, params)
          + match("s.stgrade", grade, params) + match("s.stschool", school, params);
      Vector found = stSql.rows(con, sql + "ORDER BY s.stschool, s.stlname, s.stfname", params.toArray());
      for (int i = 0; i < found.size(); i++) {
        Vector row = (Vector) found.elementAt(i);
        // Column 14 (Disabled) is filled here from the student number in column 5; the query
        // leaves it ''.
        row.setElementAt(sped.isSpedStudent(row.elementAt(5).toString()) ? "Y" : "N", 14);
        rows.addElement(row);
      }
    }
    return rows;
  }

  /**
   * The teachers who have classes in the chosen schools (by the staff number of the schedule),
   * with their personnel record; a non-blank staff number or last name keeps only those.
   */
  public Vector createTeacherVector(String year, String district, Connection con, HashMap schools, String staffNumber,
      String lname) throws Exception {
    Vector rows = new Vector();
    for (Iterator it = schools.keySet().iterator(); it.hasNext();) {
      String dist = it.next().toString();
      List params = new ArrayList();
      // The LEFT JOIN keeps teachers with no personnel record: their last name falls back to the
      // schedule's teacher name, and their other personal columns are blank or null. DISTINCT
      // folds a teacher's many schedule rows in a school into one.
      String sql = "SELECT DISTINCT btrim(coalesce(p.pefirstname, '')), btrim(coalesce(p.pemiddlename, '')), "
          + "btrim(coalesce(p.pelastname, c.sctea)), '', btrim(c.scstaffnum), btrim(c.scstaffnum), '', "
          + "btrim(coalesce(p.peemail, '')), btrim(c.scschool), to_char(p.pebirthdate,'MM/DD/YYYY'), 'Teacher' "
          + "FROM schedprd c LEFT JOIN personalinfo p ON p.pesid = c.scstaffnum AND p.pedistrict = c.scdistrict "
          + "WHERE c.scyear = ? AND c.scdistrict = ? AND btrim(coalesce(c.scstaffnum, '')) <> '' ";
      params.add(year);
      params.add(dist);
      sql += st504List.in("c.scschool", join((Vector) schools.get(dist)), params);
      // The last-name filter tests the personnel record, so it leaves out teachers who have none.
      sql += match("c.scstaffnum", staffNumber, params) + match("p.pelastname", lname, params);
      // Columns 9, 3, 1: school, last name, first name.
      rows.addAll(stSql.rows(con, sql + "ORDER BY 9, 3, 1", params.toArray()));
    }
    return rows;
  }

  /**
   * The class enrollments (student, course and section, teacher staff number, school) of the
   * students of createStudentVector; a non-blank sidno, course or staff number keeps only those.
   */
  public Vector createEnrollVector(boolean activeOnly, String asOf, String year, String district, String gradeFrom,
      String gradeTo, Connection con, HashMap schools, secAdd sa, String sidno, String course, String staffNumber)
      throws Exception {
    Vector rows = new Vector();
    for (Iterator it = schools.keySet().iterator(); it.hasNext();) {
      String dist = it.next().toString();
      List params = new ArrayList();
      // The join to the student master supplies the grade and the entry and leave dates for the
      // filters. A class with no section reads "course-".
      String sql = "SELECT DISTINCT btrim(c.scsidno), btrim(c.sccor) || '-' || btrim(coalesce(c.scsec, '')), "
          + "btrim(coalesce(c.scstaffnum, '')), btrim(c.scschool) FROM schedprd c JOIN stu0001 s ON s.stsidno = c.scsidno "
          + "AND s.styear = c.scyear AND s.stdistrict = c.scdistrict WHERE c.scyear = ? AND c.scdistrict = ? "
          + "AND " + st911RptLogic.GRADE + " BETWEEN ? AND ? ";
      params.add(year);
      params.add(dist);
      params.add(st911RptLogic.grade(gradeFrom, -1));
      params.add(st911RptLogic.grade(gradeTo, 12));
      sql += st504List.in("c.scschool", join((Vector) schools.get(dist)), params);
      if (activeOnly) {
        sql += "AND (s.stedate IS NULL OR s.stedate <= to_date(?,'MM/DD/YYYY')) "
            + "AND (s.stldate IS NULL OR s.stldate > to_date(?,'MM/DD/YYYY')) ";
        params.add(asOf);
        params.add(asOf);
      }
      sql += match("c.scsidno", sidno, params) + match("c.sccor", course, params)
          + match("c.scstaffnum", staffNumber, params);
      // Columns 4, 1, 2: school, student, class.
      rows.addAll(stSql.rows(con, sql + "ORDER BY 4, 1, 2", params.toArray()));
    }
    return rows;
  }

  /**
   * Writes the rows to the file as comma separated lines, the headers first, each value wrapped
   * in the quote text (none for ""); append adds to the end of an existing file.
   */
  public void writeOutFile(String fileName, String quote, boolean append, Vector rows, Vector headers) throws Exception {
    // FileWriter writes in the platform's default encoding; append keeps the existing lines.
    PrintWriter out = new PrintWriter(new FileWriter(fileName, append));
    try {
      // Headers are written on every call, appending runs included, unless they are null or empty.
      if (headers != null && headers.size() > 0) out.println(line(headers, quote));
      for (int i = 0; i < rows.size(); i++) out.println(line((Vector) rows.elementAt(i), quote));
    } finally {
      out.close();
    }
  }

  private static String line(Vector values, String quote) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < values.size(); i++) {
      if (i > 0) sb.append(',');
      // The quote text goes on both sides of every value, headers included.
      sb.append(quote).append(stSql.text(values.elementAt(i))).append(quote);
    }
    return sb.toString();
  }

  private static String match(String column, String value, List params) {
    // A null or blank filter adds neither SQL nor a parameter. Otherwise the trimmed value is
    // compared with the trimmed column.
    if (value == null || value.trim().equals("")) return "";
    params.add(value.trim());
    return "AND btrim(" + column + ") = ? ";
  }

  private static String join(Vector v) {
    StringBuilder sb = new StringBuilder();
    // Gives e.g. "001,002"; a null Vector gives "".
    for (int i = 0; v != null && i < v.size(); i++) sb.append(i == 0 ? "" : ",").append(v.elementAt(i));
    return sb.toString();
  }

  private static Date asOf(String mdy) {
    try {
      // Null or unparseable text falls back to the current date and time. The NullPointerException
      // from a null is caught too.
      return new java.text.SimpleDateFormat("MM/dd/yyyy").parse(mdy.trim());
    } catch (Exception e) {
      return new Date();
    }
  }
}

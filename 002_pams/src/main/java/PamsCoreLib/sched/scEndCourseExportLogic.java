/*
 * Builds the end-of-course export from schedule, student and course tables. eocCourses finds the
 * scheduled course names that are EOC subjects, and rows fetches one String[FIELDS] per student
 * and section of those courses. The other methods work on that row vector without touching the
 * database. group, heading and key build a selection table, and selected filters the rows back by
 * the chosen keys. lines and teacherLines then format them as comma separated or fixed width text,
 * with the SSN rule applied through outputRow.
 */
package PamsCoreLib.sched;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.TreeSet;
import java.util.Vector;

import PamsCoreLib.grades.grEOCScalesLogic;

/**
 * The end-of-course (EOC) test file: the students scheduled into a section of an EOC subject
 * (the subjects grEOCScalesLogic.isEOCCourse knows, matched on the local course name), enrolled
 * on the as-of date, with their section and teacher. The rows can be grouped by course, section
 * or teacher for the selection table, and are written either as a comma separated file with a
 * heading line or in the fixed width TSDL layout.
 */
public class scEndCourseExportLogic {

  /** Grouping of the selection table. */
  public static final int BY_COURSE = 0;
  public static final int BY_SECTION = 1;
  public static final int BY_TEACHER = 2;

  /** Indexes of a student row (a String[] of this many fields). */
  public static final int DISTRICT = 0, SCHOOL = 1, SIDNO = 2, STATEID = 3, SSN = 4, LNAME = 5, FNAME = 6, MNAME = 7,
      BIRTH = 8, GENDER = 9, ETHNIC = 10, GRADE = 11, COURSE = 12, STATECODE = 13, SECTION = 14, TEACHER = 15,
      STAFFNUM = 16, TERMS = 17, FINALWEIGHT = 18, FIELDS = 19;

  /** Heading of the comma separated file; the final weight column only when asked for. */
  public static final String[] HEADING = {"District Code", "School Code", "Student ID", "State ID", "SSN", "Last Name",
      "First Name", "Middle Name", "Birth Date", "Gender", "Ethnicity", "Grade", "Course", "State Course Code",
      "Section", "Teacher", "Teacher Number", "Terms", "Final Weight"};

  /** Widths of the TSDL fields, in the order of a student row (the student number is not sent). */
  static final int[][] TSDL = {{DISTRICT, 4}, {SCHOOL, 3}, {STATEID, 12}, {SSN, 9}, {LNAME, 25}, {FNAME, 15},
      {MNAME, 1}, {BIRTH, 8}, {GENDER, 1}, {ETHNIC, 1}, {GRADE, 2}, {STATECODE, 6}, {COURSE, 20}, {SECTION, 10},
      {TEACHER, 30}, {STAFFNUM, 9}, {TERMS, 4}};

  /**
   * Only static members are used, so no instance is made.
   */
  private scEndCourseExportLogic() {
  }

  /** The local course names scheduled in the year and district that are EOC subjects. */
  public static Vector eocCourses(Connection con, String year, String district) throws SQLException {
    // Only rows with a non-blank section count, so a course that is scheduled but never sectioned
    // does not appear.
    PreparedStatement ps = con.prepareStatement("select distinct trim(sccor) from schedprd where scyear = ? and scdistrict = ?"
        + " and sccor is not null and scsec is not null and trim(scsec) <> ''");
    Vector v = new Vector();
    try {
      ps.setString(1, year);
      ps.setString(2, district);
      ResultSet rs = ps.executeQuery();
      while (rs.next()) {
        // The check runs on the trimmed, scrubbed name, so the same rule applies as in the
        // isEOCCourse lookup.
        String c = scSql.scrub(rs.getString(1));
        if (grEOCScalesLogic.isEOCCourse(c)) {
          v.add(c);
        }
      }
    } finally {
      ps.close();
    }
    // Sorting keeps the IN list in rows and the course order stable between calls.
    Collections.sort(v);
    return v;
  }

  /**
   * One row (String[FIELDS]) per student and EOC section in the year and district: the schools
   * given (all when null or empty), the grades given (all when null or empty), the students
   * enrolled on asOf (MM/dd/yyyy; blank: all), and, when finalWeightOnly, only the courses that
   * carry a final weight. The semesters of a section are joined into TERMS ("12").
   */
  public static Vector rows(Connection con, String year, String district, Vector schools, Vector grades, String asOf,
      boolean finalWeightOnly) throws SQLException {
    // With no EOC courses the IN clause would have no values, so an empty vector is returned
    // before any SQL is built.
    Vector courses = eocCourses(con, year, district);
    Vector rows = new Vector();
    if (courses.isEmpty()) {
      return rows;
    }
    // Select columns 1 to 19 are in the same order as the field constants DISTRICT to FINALWEIGHT,
    // so column c+1 fills field c. The lateral join picks one courses row per schedule row. A row
    // with the student's own district sorts ahead of a blank district and nulls come last, then an
    // exact school match ahead of a blank or '700' school. terms aggregates the distinct grading
    // periods, so periods 1 and 2 give "12".
    String sql = "select s.scdistrict, s.scschool, s.scsidno, t.ststateid, t.stssn, t.stlname, t.stfname, t.stmidname,"
        + " to_char(t.stbirthdate, 'MMDDYYYY') as birth, t.stgender, t.stethnic, t.stgrade, trim(s.sccor) as course,"
        + " c.cocorcode, s.scsec, s.sctea, s.scstaffnum,"
        + " string_agg(distinct trim(s.scgrdprd), '' order by trim(s.scgrdprd)) as terms, c.cofinalweight"
        + " from schedprd s join stu0001 t on t.stsidno = s.scsidno and t.styear = s.scyear and t.stschool = s.scschool"
        + " left join lateral (select cocorcode, cofinalweight from courses k where upper(trim(k.cocorlocal)) = upper(trim(s.sccor))"
        + " and (k.codistrict = s.scdistrict or coalesce(k.codistrict, '') = '')"
        + " and (k.coschool = s.scschool or coalesce(k.coschool, '') = '' or k.coschool = '700')"
        + " order by k.codistrict desc nulls last, k.coschool = s.scschool desc limit 1) c on true"
        + " where s.scyear = ? and s.scdistrict = ? and s.scsec is not null and trim(s.scsec) <> ''"
        + " and " + scSql.in("trim(s.sccor)", courses.size());
    // Values are added in the order their placeholders appear: year, district, courses, then
    // optional schools and grades. The two date placeholders come after all of them.
    Vector vals = new Vector();
    vals.add(year);
    vals.add(district);
    vals.addAll(courses);
    if (schools != null && schools.size() > 0) {
      sql += " and " + scSql.in("s.scschool", schools.size());
      vals.addAll(schools);
    }
    if (grades != null && grades.size() > 0) {
      sql += " and " + scSql.in("trim(t.stgrade)", grades.size());
      vals.addAll(grades);
    }
    if (finalWeightOnly) {
      // A null weight, a blank one, or a text zero of "0", "0.0" or "0.00" is dropped.
      sql += " and trim(coalesce(c.cofinalweight::text, '')) not in ('', '0', '0.0', '0.00')";
    }
    java.sql.Date d = scSchedprdRecordUtility.toDate(asOf);
    if (d != null) {
      // A student counts as enrolled when the entry date is on or before the as-of day and the
      // leave date is after it. Either date may be null.
      sql += " and (t.stedate is null or t.stedate <= ?) and (t.stldate is null or t.stldate > ?)";
    }
    // Column 18, terms, is the aggregate, so it is the only select column left out of the group
    // by. Output is sorted by school, course, section, then student name.
    sql += " group by 1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,19 order by s.scschool, 13, s.scsec, t.stlname, t.stfname";
    PreparedStatement ps = con.prepareStatement(sql);
    try {
      // The index returned after the list values is where the two as-of dates are bound.
      int i = scSql.bind(ps, vals, 1);
      if (d != null) {
        ps.setDate(i++, d);
        // The same date fills both the entry and the leave placeholders.
        ps.setDate(i, d);
      }
      ResultSet rs = ps.executeQuery();
      while (rs.next()) {
        String[] r = new String[FIELDS];
        for (int c = 0; c < FIELDS; c++) {
          r[c] = scSql.scrub(rs.getString(c + 1));
        }
        rows.add(r);
      }
    } finally {
      ps.close();
    }
    return rows;
  }

  /** The grades of the student rows, in number order. */
  public static Vector grades(Vector rows) {
    // A TreeSet with this comparator both removes duplicate grades and orders them.
    TreeSet set = new TreeSet(new java.util.Comparator() {
      public int compare(Object a, Object b) {
        return gradeKey((String) a).compareTo(gradeKey((String) b));
      }
    });
    for (int i = 0; i < rows.size(); i++) {
      set.add(((String[]) rows.get(i))[GRADE]);
    }
    return new Vector(set);
  }

  /**
   * Builds a sort key for a grade. A numeric grade becomes "0" followed by the number plus 1000,
   * and any other grade becomes "1" followed by the text. So "9" gives "01009" and "10" gives
   * "01010", putting 9 before 10, and "KG" gives "1KG", which sorts after the numbers.
   */
  private static String gradeKey(String g) {
    g = scSql.scrub(g);
    if (g.matches("-?[0-9]+")) {
      return "0" + (1000 + Integer.parseInt(g));
    }
    return "1" + g;
  }

  /** The table heading of a grouping; the first column is the selection flag. */
  public static Vector heading(int mode) {
    Vector h = new Vector();
    h.add("Export");
    h.add("School");
    // The columns must line up with the ones group adds for the same mode, so both methods change
    // together.
    if (mode == BY_TEACHER) {
      h.add("Teacher");
      h.add("Teacher Number");
      h.add("Courses");
      h.add("Sections");
    } else {
      h.add("Course");
      h.add("State Code");
      h.add(mode == BY_SECTION ? "Section" : "Sections");
      h.add(mode == BY_SECTION ? "Teacher" : "Teachers");
    }
    h.add("Students");
    return h;
  }

  /** The key of a student row in a grouping (school and course, section or teacher). */
  public static String key(String[] r, int mode) {
    if (mode == BY_SECTION) {
      // The school is part of every key, so the same section or teacher name at two schools forms
      // two groups. The tab only separates the parts.
      return r[SCHOOL] + "\t" + r[SECTION];
    }
    if (mode == BY_TEACHER) {
      return r[SCHOOL] + "\t" + r[TEACHER];
    }
    return r[SCHOOL] + "\t" + r[COURSE];
  }

  /**
   * The selection table rows of a grouping: a Boolean (true) followed by the columns of
   * heading(mode); the last column counts the distinct students. The key of each table row is
   * added to keys in the same order.
   */
  public static Vector group(Vector rows, int mode, Vector keys) {
    // A LinkedHashMap keeps groups in first-seen order, which follows the school, course and
    // section order of rows. Each value holds four items: the first row of the group, which
    // supplies display fields, then the student ids, then the courses or sections, then the
    // sections or teachers.
    LinkedHashMap groups = new LinkedHashMap();
    for (int i = 0; i < rows.size(); i++) {
      String[] r = (String[]) rows.get(i);
      String k = key(r, mode);
      Object[] g = (Object[]) groups.get(k);
      if (g == null) {
        g = new Object[] {r, new TreeSet(), new TreeSet(), new TreeSet()};
        groups.put(k, g);
      }
      ((TreeSet) g[1]).add(r[SIDNO]);
      ((TreeSet) g[2]).add(mode == BY_TEACHER ? r[COURSE] : r[SECTION]);
      ((TreeSet) g[3]).add(mode == BY_TEACHER ? r[SECTION] : r[TEACHER]);
    }
    Vector out = new Vector();
    java.util.Iterator it = groups.keySet().iterator();
    while (it.hasNext()) {
      String k = (String) it.next();
      Object[] g = (Object[]) groups.get(k);
      String[] r = (String[]) g[0];
      Vector row = new Vector();
      row.add(Boolean.TRUE);
      row.add(r[SCHOOL]);
      if (mode == BY_TEACHER) {
        row.add(r[TEACHER]);
        row.add(r[STAFFNUM]);
        row.add(join((TreeSet) g[2]));
        row.add(String.valueOf(((TreeSet) g[3]).size()));
      } else {
        row.add(r[COURSE]);
        row.add(r[STATECODE]);
        // In course mode the Sections column is a count and Teachers is a list. For example, three
        // sections taught by A and B show "3" and "A, B". In teacher mode the Courses column is a
        // list and Sections is a count.
        row.add(mode == BY_SECTION ? r[SECTION] : String.valueOf(((TreeSet) g[2]).size()));
        row.add(mode == BY_SECTION ? r[TEACHER] : join((TreeSet) g[3]));
      }
      // Students are counted by distinct student id, so a student in two sections of one course
      // counts once.
      row.add(String.valueOf(((TreeSet) g[1]).size()));
      out.add(row);
      // keys stays index-aligned with the returned rows, so a caller can map a selected table row
      // back to its key.
      if (keys != null) {
        keys.add(k);
      }
    }
    return out;
  }

  /**
   * Blank entries are skipped, so a section with no teacher adds no empty item or stray comma.
   */
  private static String join(TreeSet set) {
    StringBuffer b = new StringBuffer();
    java.util.Iterator it = set.iterator();
    while (it.hasNext()) {
      String s = (String) it.next();
      if (s.length() == 0) {
        continue;
      }
      if (b.length() > 0) {
        b.append(", ");
      }
      b.append(s);
    }
    return b.toString();
  }

  /** The student rows whose grouping key is one of the selected keys. */
  public static Vector selected(Vector rows, int mode, java.util.Set keys) {
    Vector v = new Vector();
    for (int i = 0; i < rows.size(); i++) {
      String[] r = (String[]) rows.get(i);
      if (keys.contains(key(r, mode))) {
        v.add(r);
      }
    }
    return v;
  }

  /**
   * The SSN as it is sent: the digits only, nine of them. Without the data sharing agreement no
   * SSN is sent; a missing or short SSN is sent as 000000000 when zeroFill is set, blank
   * otherwise.
   */
  public static String ssn(String raw, boolean agreement, boolean zeroFill) {
    if (!agreement) {
      return "";
    }
    // Everything but digits is removed first, so punctuated input still yields nine digits. An
    // all-zero value is treated as missing.
    String d = scSql.scrub(raw).replaceAll("[^0-9]", "");
    if (d.length() == 9 && !d.equals("000000000")) {
      return d;
    }
    return zeroFill ? "000000000" : "";
  }

  /** A row as it is written, with the SSN rule applied. */
  public static String[] outputRow(String[] r, boolean agreement, boolean zeroFill) {
    // The row is cloned so that the SSN change does not alter the shared row in rows.
    String[] o = r.clone();
    o[SSN] = ssn(r[SSN], agreement, zeroFill);
    return o;
  }

  /** A comma separated line, every field quoted (inner quotes doubled). */
  public static String csvLine(String[] fields, int count) {
    StringBuffer b = new StringBuffer();
    for (int i = 0; i < count; i++) {
      if (i > 0) {
        b.append(',');
      }
      // Every field is quoted, so commas inside a value need no other handling. A null field goes
      // through scrub like every other value.
      b.append('"').append(scSql.scrub(fields[i]).replaceAll("\"", "\"\"")).append('"');
    }
    return b.toString();
  }

  /** A TSDL line: each field cut or padded with blanks to its width, upper case. */
  public static String tsdlLine(String[] r) {
    StringBuffer b = new StringBuffer();
    for (int i = 0; i < TSDL.length; i++) {
      // A field's position in the line comes from the table order, not from the row index. The
      // widths add up to 160 characters per line, and the middle name keeps only its first letter.
      String v = scSql.scrub(r[TSDL[i][0]]).toUpperCase();
      int w = TSDL[i][1];
      if (v.length() > w) {
        v = v.substring(0, w);
      }
      b.append(v);
      for (int p = v.length(); p < w; p++) {
        b.append(' ');
      }
    }
    return b.toString();
  }

  /** The name of a TSDL file made on the date (MM/dd/yyyy): TSDL--ddMMyyyy.txt. */
  public static String tsdlFileName(String date) {
    String d = scSql.scrub(date);
    if (d.length() == 10) {
      // Moves the characters of MM/dd/yyyy into ddMMyyyy. A string of any other length is used as
      // it is.
      d = d.substring(3, 5) + d.substring(0, 2) + d.substring(6);
    }
    return "TSDL--" + d + ".txt";
  }

  /**
   * The lines of the file: TSDL lines, or a heading and comma separated lines (with the final
   * weight column when withWeight).
   */
  public static Vector lines(Vector rows, boolean tsdl, boolean agreement, boolean zeroFill, boolean withWeight) {
    Vector v = new Vector();
    // HEADING and the row both put the final weight last, so a count of FIELDS - 1, which is 18,
    // drops that one column.
    int count = withWeight ? FIELDS : FIELDS - 1;
    if (!tsdl) {
      v.add(csvLine(HEADING, count));
    }
    for (int i = 0; i < rows.size(); i++) {
      String[] o = outputRow((String[]) rows.get(i), agreement, zeroFill);
      v.add(tsdl ? tsdlLine(o) : csvLine(o, count));
    }
    return v;
  }

  /**
   * The teacher file lines: a heading, then one line per school, section and teacher with the
   * course, its state code and the number of students.
   */
  public static Vector teacherLines(Vector rows) {
    Vector keys = new Vector();
    Vector sections = group(rows, BY_SECTION, keys);
    Vector v = new Vector();
    v.add(csvLine(new String[] {"District Code", "School Code", "Course", "State Course Code", "Section", "Teacher",
        "Teacher Number", "Students"}, 8));
    for (int i = 0; i < sections.size(); i++) {
      Vector s = (Vector) sections.get(i);
      String[] first = null;
      // Finds the first student row of the section to get the district, which the group table does
      // not carry.
      for (int r = 0; r < rows.size() && first == null; r++) {
        String[] row = (String[]) rows.get(r);
        if (key(row, BY_SECTION).equals(keys.get(i))) {
          first = row;
        }
      }
      // Index 6 of a BY_SECTION table row is the Students count, after the flag, school, course,
      // state code, section and teacher.
      v.add(csvLine(new String[] {first[DISTRICT], first[SCHOOL], first[COURSE], first[STATECODE], first[SECTION],
          first[TEACHER], first[STAFFNUM], (String) s.get(6)}, 8));
    }
    return v;
  }
}

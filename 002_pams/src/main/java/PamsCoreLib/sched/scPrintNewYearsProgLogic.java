package PamsCoreLib.sched;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.PamsData;

import PamsCoreLib.misc.SetupValue;

/**
 * Data and text rules of the new year's course request forms: the students, the courses of a
 * grade by priority (coprereq1: 1 elective, 2 to 5 mandatory group, 6 to 9 must take), the
 * school, and the small text helpers of the form editor.
 */
public class scPrintNewYearsProgLogic {

  private Connection con;

  /**
   * The priority column is compared with numbers in the ranges below: 6 to 9, 2 to 5, and 1.
   */
  private static final String PRIORITY = scSql.num("coprereq1");

  public scPrintNewYearsProgLogic(Connection con) {
    this.con = con;
  }

  /** The grade codes of the manual (coursegrades), each two characters. */
  public Vector createGradesVector() {
    PamsData pd = SetupValue.getGrades();
    Vector v = new Vector();
    for (int i = 0; i < pd.getRowCount(); i++) {
      String g = scSql.str(((Vector) pd.get_ROWS().elementAt(i)).elementAt(0));
      // Blank grades are skipped, and a one-character grade is padded, so "9" gives "09".
      if (g.length() > 0) {
        v.add(g.length() < 2 ? "0" + g : g);
      }
    }
    return v;
  }

  /** The school's (and school 700's) active courses of the grade: name, code and credit. */
  public ResultSet selectCoursesForTableInfo(int grade, String district, String school) throws SQLException {
    return courses(scSql.num("cogdfrom") + " = ?", grade, district, school);
  }

  public ResultSet selectMustTakes(String grade, String district, String school) throws SQLException {
    // An unreadable grade is searched as -99 rather than failing.
    return courses(scSql.num("cogdfrom") + " = ? and " + PRIORITY + " between 6 and 9", toInt(grade), district, school);
  }

  public ResultSet selectMandatories(String grade, String district, String school) throws SQLException {
    return courses(scSql.num("cogdfrom") + " = ? and " + PRIORITY + " between 2 and 5", toInt(grade), district, school);
  }

  public ResultSet selectElectives(String grade, String district, String school) throws SQLException {
    return courses(scSql.num("cogdfrom") + " = ? and " + PRIORITY + " = 1", toInt(grade), district, school);
  }

  private ResultSet courses(String cond, int grade, String district, String school) throws SQLException {
    // School 700's courses come with the school's own. Courses whose cocomm holds an O are left
    // out. The explicit null test keeps courses with no cocomm, because not like on null is never
    // true.
    PreparedStatement ps = con.prepareStatement("select cocorlocal, cocorcode, cocredit, cogroup, coprereq1 from courses"
        + " where codistrict = ? and coschool in (?, '700') and (cocomm is null or cocomm not like '%O%') and " + cond
        + " order by cocorlocal", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
    ps.setString(1, district);
    ps.setString(2, school);
    // cond must hold exactly one placeholder, the grade, which is always parameter 3.
    ps.setInt(3, grade);
    return ps.executeQuery();
  }

  /**
   * The school's students of the year (all grades when grade is blank); activeOnly leaves out
   * those with a leave date.
   */
  public ResultSet getStudents(String year, String district, String school, boolean activeOnly, String grade,
      String elements) throws SQLException {
    String sql = "select " + scSql.names(elements, "*") + " from stu0001 where styear = ? and stdistrict = ? and stschool = ?"
        + (scSql.scrub(grade).length() > 0 ? " and stgrade = ?" : "") + (activeOnly ? " and stldate is null" : "")
        + " order by stlname, stfname, stmidname";
    PreparedStatement ps = con.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
    ps.setString(1, year);
    ps.setString(2, district);
    ps.setString(3, school);
    if (scSql.scrub(grade).length() > 0) {
      String g = scSql.scrub(grade);
      // The grade is padded to two characters, as in createGradesVector.
      ps.setString(4, g.length() < 2 ? "0" + g : g);
    }
    return ps.executeQuery();
  }

  /** The student's master record of the year. */
  public ResultSet getStuInfoBySidno(String year, String district, String school, String sidno) throws SQLException {
    PreparedStatement ps = con.prepareStatement("select * from stu0001 where styear = ? and stdistrict = ? and stschool = ?"
        + " and stsidno = ?", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
    ps.setString(1, year);
    ps.setString(2, district);
    ps.setString(3, school);
    ps.setString(4, sidno);
    return ps.executeQuery();
  }

  /** The school's sponsor record of the year. */
  public ResultSet getSponsorInfo(String year, String district, String school) throws SQLException {
    PreparedStatement ps = con.prepareStatement("select * from sponsor where spyear = ? and spdistrict = ? and spschool = ?",
        ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
    ps.setString(1, year);
    ps.setString(2, district);
    ps.setString(3, school);
    return ps.executeQuery();
  }

  /** One column (e.g. spname) of the school's sponsor record; "" when there is none. */
  public String getSchName(Connection c, String year, String district, String school, String column) throws SQLException {
    PreparedStatement ps = c.prepareStatement("select " + scSql.names(column, "spname")
        + " from sponsor where spyear = ? and spdistrict = ? and spschool = ?");
    try {
      ps.setString(1, year);
      ps.setString(2, district);
      ps.setString(3, school);
      ResultSet rs = ps.executeQuery();
      return rs.next() ? scSql.scrub(rs.getString(1)) : "";
    } finally {
      ps.close();
    }
  }

  /** The datatab description (desc1) of a database field, for its tool tip. */
  public String assignToolTip(String field, Connection c) throws SQLException {
    PreparedStatement ps = c.prepareStatement("select desc1 from datatab where element = ?");
    try {
      ps.setString(1, scSql.scrub(field));
      ResultSet rs = ps.executeQuery();
      // With no datatab row, a fixed message is shown instead.
      return rs.next() ? scSql.scrub(rs.getString(1)) : "No tip currently available.";
    } finally {
      ps.close();
    }
  }

  /** The column's text on the current row, trimmed; "" for null or no such column. */
  public String getRSValue(String column, ResultSet rs) {
    try {
      return scSql.scrub(rs.getString(column));
    } catch (Exception e) {
      // Any failure, including a column the row does not have, gives "".
      return "";
    }
  }

  /** Today written out, e.g. "March 3, 2024". */
  public String getLDate() {
    // The month name follows the default locale.
    return new SimpleDateFormat("MMMM d, yyyy").format(new Date());
  }

  /** Today as MM/dd/yyyy. */
  public String getSLDate() {
    return new SimpleDateFormat("MM/dd/yyyy").format(new Date());
  }

  /** "Grade" and the grade in two digits, e.g. "9" gives "Grade09". */
  public String getGradeString(String grade) {
    String g = scSql.scrub(grade);
    return "Grade" + (g.length() == 1 ? "0" + g : g);
  }

  /** A whole number; 0 for blank or unreadable text. */
  public int TurnInt(String s) {
    try {
      return Integer.parseInt(scSql.scrub(s));
    } catch (NumberFormatException e) {
      try {
        // Decimal text is truncated toward zero: "2.7" gives 2 and "-2.7" gives -2.
        return (int) Float.parseFloat(scSql.scrub(s));
      } catch (NumberFormatException e2) {
        return 0;
      }
    }
  }

  public String TurnString(char c) {
    return String.valueOf(c);
  }

  public boolean IsNumber(char c) {
    return Character.isDigit(c);
  }

  public boolean IsLetter(char c) {
    return Character.isLetter(c);
  }

  /** Only the first column (the student names) is searched by letters. */
  public boolean IsLetterColumn(int column) {
    return column == 0;
  }

  /** A character that belongs in a saved form (printable; line ends and control characters do not). */
  public boolean isChar(char c) {
    // isISOControl covers line ends and tabs as well as other control characters.
    return !Character.isISOControl(c);
  }

  /** The text a saved form's character stands for. */
  public String getAddedString(char c) {
    return String.valueOf(c);
  }

  /** The course name of a form cell ("ENGLISH I :1.0" gives "ENGLISH I"). */
  public String parseOutName(String cell) {
    String s = scSql.scrub(cell);
    int i = s.lastIndexOf(':');
    // The last colon is used, so a name that contains a colon keeps it. A cell with no colon comes
    // back whole, trimmed.
    return i > -1 ? s.substring(0, i).trim() : s;
  }

  /**
   * The message with the comment added, wrapped into lines of at most 70 characters that start
   * like the message's own indented lines.
   */
  public String cutString(String comment, int size, String message) {
    // The comment is cut to size characters before wrapping. size must not be negative.
    String text = comment == null ? "" : comment.substring(0, Math.min(size, comment.length()));
    StringBuffer out = new StringBuffer(message == null ? "" : message);
    String[] words = text.trim().split("\\s+");
    int line = 0;
    for (int i = 0; i < words.length; i++) {
      if (words[i].length() == 0) {
        continue;
      }
      // line counts only the comment's own characters, not the message's or the five-space indent.
      // At 65, a 5-letter word makes 65 + 1 + 5 = 71, so it wraps. The first word on a line is
      // never wrapped, even when it is longer than 70.
      if (line > 0 && line + 1 + words[i].length() > 70) {
        out.append("\n     ");
        line = 0;
      } else if (line > 0) {
        out.append(' ');
        line++;
      }
      out.append(words[i]);
      line += words[i].length();
    }
    return out.toString();
  }

  private static int toInt(String s) {
    try {
      return Integer.parseInt(scSql.scrub(s));
    } catch (NumberFormatException e) {
      // -99 marks an unreadable grade.
      return -99;
    }
  }
}

package PamsCoreLib.sched;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.Vector;

import org.junit.Test;

/**
 * The end-of-course file rules: the SSN is only sent under a data sharing agreement (a missing
 * one as nine zeros when asked), the TSDL file is named by the day-month-year date and its
 * fields are cut or padded to their widths, and the selection table counts each student once
 * per course, section or teacher.
 */
public class EndCourseExportRulesTest {

  private static String[] row(String school, String sidno, String course, String section, String teacher) {
    // Unset fields are "" rather than null, so tsdlLine and group get a string for every field.
    String[] r = new String[scEndCourseExportLogic.FIELDS];
    java.util.Arrays.fill(r, "");
    r[scEndCourseExportLogic.DISTRICT] = "T9";
    r[scEndCourseExportLogic.SCHOOL] = school;
    r[scEndCourseExportLogic.SIDNO] = sidno;
    r[scEndCourseExportLogic.COURSE] = course;
    r[scEndCourseExportLogic.SECTION] = section;
    r[scEndCourseExportLogic.TEACHER] = teacher;
    return r;
  }

  @Test
  public void ssnIsSentOnlyUnderTheAgreement() {
    // The arguments are the SSN, whether an agreement exists, and whether a missing SSN is
    // zero-filled. With no agreement nothing is sent, even with zero fill asked.
    assertEquals("", scEndCourseExportLogic.ssn("123-45-6789", false, true));
    // Only the digits are sent, with the dashes dropped.
    assertEquals("123456789", scEndCourseExportLogic.ssn("123-45-6789", true, false));
    assertEquals("", scEndCourseExportLogic.ssn("", true, false));
    assertEquals("000000000", scEndCourseExportLogic.ssn("", true, true));
    // A number shorter than nine digits counts as missing.
    assertEquals("000000000", scEndCourseExportLogic.ssn("12345", true, true));
  }

  @Test
  public void tsdlNameAndFixedWidths() {
    // 05/31/2024 becomes 31052024: day, month, year.
    assertEquals("TSDL--31052024.txt", scEndCourseExportLogic.tsdlFileName("05/31/2024"));
    // The teacher name is longer than its field, so the line shows cutting as well as padding.
    String[] r = row("001", "55", "ALGEBRA I", "A1", "A VERY LONG TEACHER NAME THAT IS CUT");
    r[scEndCourseExportLogic.LNAME] = "Smith";
    String line = scEndCourseExportLogic.tsdlLine(r);
    int width = 0;
    // TSDL[i][1] is field i's width. Every line must be exactly their sum.
    for (int i = 0; i < scEndCourseExportLogic.TSDL.length; i++) {
      width += scEndCourseExportLogic.TSDL[i][1];
    }
    assertEquals(width, line.length());
    // district (4), school (3), state id (12), SSN (9), then the last name upper-cased and padded
    assertEquals("T9  001", line.substring(0, 7));
    // The last name starts at 28 = 4 + 3 + 12 + 9 and is padded to 25.
    assertEquals("SMITH                    ", line.substring(28, 53));
  }

  @Test
  public void groupsCountEachStudentOnce() {
    Vector rows = new Vector();
    rows.add(row("001", "1", "ALGEBRA I", "A1", "JONES"));
    // Student 1's duplicate row must not be counted twice.
    rows.add(row("001", "1", "ALGEBRA I", "A1", "JONES"));
    rows.add(row("001", "2", "ALGEBRA I", "A2", "SMITH"));
    rows.add(row("001", "2", "BIOLOGY", "B1", "JONES"));
    Vector keys = new Vector();
    // keys is filled with one key per group, in group order. keys.get(1) is BIOLOGY's key.
    Vector byCourse = scEndCourseExportLogic.group(rows, scEndCourseExportLogic.BY_COURSE, keys);
    assertEquals(2, byCourse.size());
    assertEquals("2", ((Vector) byCourse.get(0)).get(4));
    assertEquals("2", ((Vector) byCourse.get(0)).get(6));
    // keys may be null when the caller needs no keys.
    Vector byTeacher = scEndCourseExportLogic.group(rows, scEndCourseExportLogic.BY_TEACHER, null);
    assertEquals("ALGEBRA I, BIOLOGY", ((Vector) byTeacher.get(0)).get(4));
    assertEquals("2", ((Vector) byTeacher.get(0)).get(6));
    HashSet chosen = new HashSet();
    chosen.add(keys.get(1));
    assertEquals(1, scEndCourseExportLogic.selected(rows, scEndCourseExportLogic.BY_COURSE, chosen).size());
  }
}

/*
 * Checks the scheduling logic against rows that the helpers course, student and schedule insert
 * directly with SQL. Every row uses district T5 and year 2324. A single connection is shared by
 * the whole class, and removeRows deletes the district's rows from each table after every test.
 * Each test inserts its fixtures, calls one logic class or utility, and asserts on what it returns
 * or on rows it wrote, read through count.
 */
package PamsCoreLib.sched;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Vector;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import PamsCoreLib.misc.PCLDataLink;

/**
 * Scheduling rules on data entered for a district of their own (removed afterwards): the catalog
 * course of a grade is the school's own before the district's (school 700) and never an
 * obsolete one; the change log keeps the school's records stamped with the user and the start
 * and drop dates, and a request without a section counts as the unscheduled request; the distance learning list keeps the
 * listed grades; the EOC file holds only EOC subjects and only the students enrolled on the as-of date.
 */
public class SchedulingDataTest {

  /**
   * Every row written by this class carries this district, which is what removeRows deletes by.
   */
  private static final String D = "T5";
  private static final String Y = "2324";
  /**
   * Opened once in connect and closed once in close, so all tests share it.
   */
  private static Connection db;

  @BeforeClass
  public static void connect() throws Exception {
    db = DriverManager.getConnection(System.getProperty("pams.test.url", "jdbc:postgresql://localhost/pams"), "postgres", "");
  }

  @AfterClass
  public static void close() throws Exception {
    db.close();
  }

  @After
  public void removeRows() throws Exception {
    // Each pair is a table and its district column; any table a new test writes to must be added
    // here, or its rows outlive the test.
    String[][] t = {{"courses", "codistrict"}, {"schedprd", "scdistrict"}, {"schedulechange", "scdistrict"},
        {"resource", "redistrict"}, {"stu0001", "stdistrict"}};
    for (int i = 0; i < t.length; i++) {
      db.createStatement().execute("DELETE FROM " + t[i][0] + " WHERE " + t[i][1] + " = '" + D + "'");
    }
  }

  private void exec(String sql) throws Exception {
    db.createStatement().execute(sql);
  }

  /** A catalog course; grade null leaves the grade (cogdfrom) empty. */
  private void course(String school, String name, String grade, String code, String comm, String weight) throws Exception {
    // When grade is null the cogdfrom column is left out of both the column list and the values,
    // so it keeps its default. cocredit is always 1.
    exec("INSERT INTO courses (codistrict, coschool, cocorlocal, " + (grade == null ? "" : "cogdfrom, ")
        + "cocorcode, cocomm, cocredit, cofinalweight) VALUES ('" + D + "', '" + school + "', '" + name + "', "
        + (grade == null ? "" : "'" + grade + "', ") + "'" + code + "', '" + comm + "', 1, '" + weight + "')");
  }

  private void student(String sidno, String grade, String leaveDate) throws Exception {
    // Every student enters on 2023-08-10; a null leaveDate is written as SQL null, meaning no
    // leave date.
    exec("INSERT INTO stu0001 (stsidno, stdistrict, stschool, styear, stlname, stfname, stgrade, stedate, stldate)"
        + " VALUES ('" + sidno + "', '" + D + "', '001', '" + Y + "', 'LAST" + sidno + "', 'FIRST', '" + grade + "', '2023-08-10', "
        + (leaveDate == null ? "null" : "'" + leaveDate + "'") + ")");
  }

  private void schedule(String sidno, String course, String section, String semester) throws Exception {
    // The semester argument goes into scgrdprd. Grade, class period and teacher are fixed at '09',
    // '1' and JONES.
    exec("INSERT INTO schedprd (scyear, scdistrict, scschool, scsidno, sclname, scfsname, sccor, scgrade, scsec, scgrdprd,"
        + " scclsprd, sctea) VALUES ('" + Y + "', '" + D + "', '001', '" + sidno + "', 'LAST" + sidno + "', 'FIRST', '" + course
        + "', '09', '" + section + "', '" + semester + "', '1', 'JONES')");
  }

  /**
   * Reads column 1 of the first row without checking next(); count(*) always returns one row.
   */
  private int count(String sql) throws Exception {
    ResultSet rs = db.createStatement().executeQuery(sql);
    rs.next();
    return rs.getInt(1);
  }

  @Test
  public void catalogCoursePrefersTheSchoolAndSkipsObsolete() throws Exception {
    course("700", "ENGLISH I", "9", "100100", "", "");
    course("001", "ENGLISH I", "9", "100101", "", "");
    course("001", "ENGLISH I", "10", "100102", "", "");
    // The school's own course wins over school 700's, and a grade given as "09" is expected to
    // match the stored "9".
    assertEquals("100101", new scCourseRecord(db, D, "001", "09", "ENGLISH I").getCocorcode());
    // Marking school 001's courses obsolete with cocomm 'O' makes the lookup fall back to school
    // 700's 100100.
    exec("UPDATE courses SET cocomm = 'O' WHERE codistrict = '" + D + "' AND coschool = '001'");
    assertEquals("100100", new scCourseRecord(db, D, "001", "9", "ENGLISH I").getCocorcode());
    // School 002 has no courses, and school 700 has nothing for grade 11, so the code comes back
    // empty.
    assertEquals("", new scCourseRecord(db, D, "002", "11", "ENGLISH I").getCocorcode());
  }

  @Test
  public void changeLogKeepsTheSchoolsRecordsWithUserAndDates() throws Exception {
    schedule("77", "ENGLISH I", "S1", "1");
    // This second enrollment belongs to school 002 and must not be copied by the call for school
    // 001.
    exec("INSERT INTO schedprd (scyear, scdistrict, scschool, scsidno, sccor, scgrade, scsec, scgrdprd)"
        + " VALUES ('" + Y + "', '" + D + "', '002', '77', 'ENGLISH I', '09', 'S9', '1')");
    PCLDataLink dl = new PCLDataLink(db);
    ResultSet rs = db.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)
        .executeQuery("SELECT * FROM schedprd WHERE scdistrict = '" + D + "' ORDER BY scschool");
    // Dates are passed as MM/dd/yyyy and are expected to be stored as ISO, as the query below
    // compares.
    new scSchedprdRecordUtility().writetoschedchange(rs, Y, D, "001", dl, "tester", "08/10/2023", "10/01/2023");
    assertEquals(1, count("SELECT count(*) FROM schedulechange WHERE scdistrict = '" + D + "' AND scsec = 'S1'"
        + " AND scuserchange = 'tester' AND scchangestartdate::text = '2023-08-10' AND scchangedropdate::text = '2023-10-01'"));
    assertEquals(0, count("SELECT count(*) FROM schedulechange WHERE scdistrict = '" + D + "' AND scschool = '002'"));
    scSchedprdRecordUtility util = new scSchedprdRecordUtility();
    // The arguments match before and after insertUnscheduledRequest, so the false then true proves
    // that the request without a section is what checkexisting finds.
    assertEquals(false, util.checkexisting(true, "", "", "", true, true, true, dl, Y, D, "001", "77", "ENGLISH I", "09", false));
    util.insertUnscheduledRequest("77", "LAST77", "FIRST", "", "100101", "ENGLISH I", "", "09", "", "", "", "", "", "", Y, D,
        "001", dl, "");
    assertEquals(true, util.checkexisting(true, "", "", "", true, true, true, dl, Y, D, "001", "77", "ENGLISH I", "09", false));
  }

  @Test
  public void distanceLearningStudentsOfTheListedGrades() throws Exception {
    student("1", "09", null);
    student("2", "10", null);
    schedule("1", "ENGLISH I", "D1", "1");
    schedule("2", "ENGLISH I", "D1", "1");
    // Marks section D1 as distance learning; both students are in D1, so only the grade list can
    // tell them apart.
    exec("INSERT INTO resource (reyear, redistrict, reschool, resection, redistlearn) VALUES ('" + Y + "', '" + D + "', '001', 'D1', 'Y')");
    java.util.HashMap p = new java.util.HashMap();
    p.put("callmethod", "getStudents");
    p.put("year", Y);
    p.put("district", D);
    // The school list is passed already quoted, as it would appear in a SQL IN list.
    p.put("schoollist", "'001'");
    p.put("gdlist", "09");
    p.put("asofdate", "");
    Vector rows = new scDistanceLearningLogic().makeCalls(p, db).get_ROWS();
    assertEquals(1, rows.size());
    // Cell 2 of a row holds the student id; only student 1, in grade 09, is kept.
    assertEquals("1", ((Vector) rows.get(0)).get(2));
  }

  @Test
  public void eocFileHoldsEnrolledStudentsOfEocSubjects() throws Exception {
    // Grade is null, so these courses carry no grade. Only algebra gets final weight "25".
    course("001", "ALGEBRA I", null, "160321", "", "25");
    course("001", "BIOLOGY", null, "150301", "", "");
    course("001", "ART I", null, "500101", "", "");
    student("1", "09", null);
    student("2", "09", "2023-09-01");
    schedule("1", "ALGEBRA I", "A1", "1");
    schedule("1", "ALGEBRA I", "A1", "2");
    schedule("1", "BIOLOGY", "B1", "1");
    schedule("1", "ART I", "R1", "1");
    schedule("2", "ALGEBRA I", "A1", "1");
    Vector all = scEndCourseExportLogic.rows(db, Y, D, null, null, "", false);
    assertEquals(3, all.size());
    Vector enrolled = scEndCourseExportLogic.rows(db, Y, D, null, null, "10/01/2023", false);
    // Student 2 left on 2023-09-01, before the 10/01/2023 as-of date, so only student 1's two rows
    // remain.
    assertEquals(2, enrolled.size());
    String[] algebra = (String[]) enrolled.get(0);
    assertEquals("ALGEBRA I", algebra[scEndCourseExportLogic.COURSE]);
    assertEquals("160321", algebra[scEndCourseExportLogic.STATECODE]);
    // Both semesters of the one algebra course are expected in a single TERMS value, "12".
    assertEquals("12", algebra[scEndCourseExportLogic.TERMS]);
    // With the final flag true, only one of the two enrolled rows is expected.
    assertEquals(1, scEndCourseExportLogic.rows(db, Y, D, null, null, "10/01/2023", true).size());
  }
}

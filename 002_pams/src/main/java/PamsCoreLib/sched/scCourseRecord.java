/*
 * Holds one course catalog row as a value object, filled either from the current row of any result
 * set or by looking the course up itself. The lookup constructor runs one query joining courses to
 * coursestate, builds a second record from the first row and copies its fields over. Fields start
 * blank and every setter maps null to blank, so the predicates can call string methods without
 * null checks.
 */
package PamsCoreLib.sched;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * One course of the course catalog (courses), with the category and description of its state
 * course code (coursestate) where they were read. Text values are never null; both the column
 * names (getCocredit) and the plain names (getCredit) reach the same values.
 */
public class scCourseRecord {

  private String codistrict = "";
  private String coschool = "";
  private String cocorlocal = "";
  private String cocorlocalnum = "";
  private String cocorcode = "";
  private int cogdfrom;
  private String cocredit = "";
  private String cogroup = "";
  private String cosemesters = "";
  private String coperiods = "";
  private String cocomm = "";
  private String copart = "";
  private String cochar1 = "";
  private String cochar2 = "";
  private String cocorstate = "";
  private String copdf = "";
  private String costandard = "";
  private String statecategory = "";
  private String statedescription = "";

  public scCourseRecord() {
  }

  /** The course of the result set's current row. */
  public scCourseRecord(ResultSet rs) throws SQLException {
    ResultSetMetaData md = rs.getMetaData();
    codistrict = get(rs, md, "codistrict");
    coschool = get(rs, md, "coschool");
    cocorlocal = get(rs, md, "cocorlocal");
    cocorlocalnum = get(rs, md, "cocorlocalnum");
    cocorcode = get(rs, md, "cocorcode");
    String gd = get(rs, md, "cogdfrom");
    // The grade must be whole digits with an optional minus: "09" gives 9, while "K" or a missing
    // column gives 0.
    cogdfrom = gd.matches("-?[0-9]+") ? Integer.parseInt(gd) : 0;
    cocredit = get(rs, md, "cocredit");
    cogroup = get(rs, md, "cogroup");
    cosemesters = get(rs, md, "cosemesters");
    coperiods = get(rs, md, "coperiods");
    cocomm = get(rs, md, "cocomm");
    copart = get(rs, md, "copart");
    cochar1 = get(rs, md, "cochar1");
    cochar2 = get(rs, md, "cochar2");
    cocorstate = get(rs, md, "cocorstate");
    copdf = get(rs, md, "copdf");
    // These two come only from the aliases in the lookup query below; a plain select from courses
    // leaves them blank.
    statecategory = get(rs, md, "statecategory");
    statedescription = get(rs, md, "statedescription");
  }

  /**
   * The catalog course of the school at that grade (else the district wide one of school 700),
   * not obsolete; all values stay blank when there is none.
   */
  public scCourseRecord(Connection con, String district, String school, String grade, String course) throws SQLException {
    // The course grade is compared as an integer. Rows whose comment codes contain O are left out.
    PreparedStatement ps = con.prepareStatement("select c.*, s.cocat as statecategory, s.cocorstate as statedescription"
        + " from courses c left join coursestate s on s.cocode = c.cocorcode where c.codistrict = ? and c.cocorlocal = ?"
        + " and " + scSql.num("c.cogdfrom") + " = cast(? as integer) and c.coschool in (?, '700') and (c.cocomm is null or c.cocomm not like '%O%')"
        + " order by (c.coschool = '700'), c.recnum");
    try {
      ps.setString(1, district);
      ps.setString(2, course);
      // A blank or null grade is sent as "0", so it matches courses whose grade is 0 after the
      // integer cast.
      ps.setString(3, grade == null || grade.trim().length() == 0 ? "0" : grade.trim());
      ps.setString(4, school);
      ResultSet rs = ps.executeQuery();
      if (rs.next()) {
        scCourseRecord r = new scCourseRecord(rs);
        // A constructor cannot replace this, so the row is read into a temporary record and its
        // fields are copied across.
        copy(r);
      }
    } finally {
      // Closing the statement in finally also closes its result set, even when the query or the
      // row read throws.
      ps.close();
    }
  }

  private void copy(scCourseRecord r) {
    codistrict = r.codistrict;
    coschool = r.coschool;
    cocorlocal = r.cocorlocal;
    cocorlocalnum = r.cocorlocalnum;
    cocorcode = r.cocorcode;
    cogdfrom = r.cogdfrom;
    cocredit = r.cocredit;
    cogroup = r.cogroup;
    cosemesters = r.cosemesters;
    coperiods = r.coperiods;
    cocomm = r.cocomm;
    copart = r.copart;
    cochar1 = r.cochar1;
    cochar2 = r.cochar2;
    cocorstate = r.cocorstate;
    copdf = r.copdf;
    costandard = r.costandard;
    statecategory = r.statecategory;
    statedescription = r.statedescription;
  }

  private static String get(ResultSet rs, ResultSetMetaData md, String col) throws SQLException {
    // Checking the metadata first lets the row constructor accept result sets that lack some
    // course columns; each missing one reads as blank.
    return scSql.hasColumn(md, col) ? scSql.scrub(rs.getString(col)) : "";
  }

  private static String nz(String s) {
    return s == null ? "" : s;
  }

  public String getCodistrict() { return codistrict; }
  public String getCoschool() { return coschool; }
  public String getCocorlocal() { return cocorlocal; }
  public String getCocorcode() { return cocorcode; }
  public String getCourseCode() { return cocorcode; }
  public int getCogdfrom() { return cogdfrom; }
  public int getGrade() { return cogdfrom; }
  public String getCocredit() { return cocredit; }
  public String getCredit() { return cocredit; }
  public String getCogroup() { return cogroup; }
  public String getGroup() { return cogroup; }
  public String getCosemesters() { return cosemesters; }
  public String getSemesters() { return cosemesters; }
  public String getCocomm() { return cocomm; }
  public String getComments() { return cocomm; }
  public String getCopart() { return copart; }
  public String getCurriculumFile() { return copdf; }
  public String getStatecategory() { return statecategory; }
  public String getStatedescription() { return statedescription; }

  /** Comment code "8": the credit is earned only with the year's final grade. */
  public boolean isCumulativeAllYearCourse() {
    // Any 8 anywhere in the comment codes counts, so "18" is true and "" is false.
    return cocomm.indexOf('8') > -1;
  }

  /** A half unit of credit. */
  public boolean isHalfCredit() {
    try {
      // "0.5" and ".50" both parse to 0.5f and give true, "1" gives false. A blank credit throws
      // NumberFormatException and also gives false.
      return Float.parseFloat(cocredit) == 0.5f;
    } catch (NumberFormatException e) {
      return false;
    }
  }

  /**
   * Each text setter maps null to blank, keeping the rule that no text field is ever null.
   */
  public void setDistrict(String s) { codistrict = nz(s); }
  public void setSchool(String s) { coschool = nz(s); }
  public void setLocalName(String s) { cocorlocal = nz(s); }
  public void setLocalNumber(String s) { cocorlocalnum = nz(s); }
  public void setCourseCode(String s) { cocorcode = nz(s); }
  public void setGrade(int g) { cogdfrom = g; }
  public void setCredit(String s) { cocredit = nz(s); }
  public void setGroup(String s) { cogroup = nz(s); }
  public void setSemesters(String s) { cosemesters = nz(s); }
  public void setPeriods(String s) { coperiods = nz(s); }
  public void setComments(String s) { cocomm = nz(s); }
  public void setCochar1(String s) { cochar1 = nz(s); }
  public void setCochar2(String s) { cochar2 = nz(s); }
  /** The course standard (the converted files give M or F for a boys or girls only course). */
  public void setStandard(String s) { costandard = nz(s); }
}

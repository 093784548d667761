package PamsCoreLib.stumaster;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.PamsData;

/**
 * The 911 address report: the students of a year, district, school range and grade range with
 * their 911 address (or, when asked, their mailing address where no 911 address is on file), in
 * alpha, grade, homeroom, counselor, classroom or club/sport order. Also the setup lists of
 * districts, schools, homeroom teachers, counselors and classes.
 */
public class st911RptLogic {

  private Connection con;
  private String year = "", district = "", schoolFrom = "", schoolTo = "", gradeFrom = "", gradeTo = "";
  private String teacherFrom = "", teacherTo = "", order = "", gender = "", ethnic = "";
  private boolean classRoster = false, useMailing = false;

  /** The grade as a number; "-1" is pre-K, "00" kindergarten. */
  static final String GRADE = "(CASE WHEN btrim(s.stgrade) ~ '^-?[0-9]+$' THEN btrim(s.stgrade)::int END)";

  public st911RptLogic(Connection con) {
    this.con = con;
  }

  public Vector createTableHeaders() {
    return words("Student Name,Sidno,Address Line 1,Address Line 2,City,State,Zip Code,School,Grd,Sex,Eth,Teacher/Counselor");
  }

  public Vector createTableHeaders2() {
    return words("TEACHER,COURSE,GP,CP,ROOM");
  }

  /** The districts of the year; only the user's own unless it is "900". */
  public Vector getDists(String year, String userDistrict) {
    // A blank district or "900" lists every district of the year.
    String d = stSql.text(userDistrict);
    if (!d.equals("") && !d.equals("900")) {
      return stSql.column(con, "SELECT DISTINCT spdistrict FROM sponsor WHERE spyear = ? AND spdistrict = ? ORDER BY spdistrict", year, d);
    }
    return stSql.column(con, "SELECT DISTINCT spdistrict FROM sponsor WHERE spyear = ? ORDER BY spdistrict", year);
  }

  /** The school numbers of the year and district; only the user's own unless it is "700". */
  public Vector getSchools(String year, String district, String userSchool) {
    String s = stSql.text(userSchool);
    if (!s.equals("") && !s.equals("700")) {
      return stSql.column(con, "SELECT DISTINCT spschool FROM sponsor WHERE spyear = ? AND spdistrict = ? AND spschool = ? "
          + "ORDER BY spschool", year, district, s);
    }
    return stSql.column(con, "SELECT DISTINCT spschool FROM sponsor WHERE spyear = ? AND spdistrict = ? ORDER BY spschool",
        year, district);
  }

  /** The classes (teacher, course, grading period, class period, room) of the schools and grades. */
  public Vector getTeacherData(String year, String district, String schoolFrom, String schoolTo, String gradeFrom,
      String gradeTo) {
    // GRADE yields NULL for a grade that is not a whole number, such as "KG", and NULL never
    // matches BETWEEN, so such students drop out. "-1" gives -1 and "00" gives 0. Blank or
    // non-numeric bounds become -1 and 12.
    return stSql.rows(con, "SELECT DISTINCT btrim(c.sctea), btrim(c.sccor), btrim(c.scgrdprd), btrim(c.scclsprd), "
        + "btrim(c.scclsrm) FROM schedprd c JOIN stu0001 s ON s.stsidno = c.scsidno AND s.styear = c.scyear "
        + "AND s.stdistrict = c.scdistrict WHERE c.scyear = ? AND c.scdistrict = ? AND c.scschool BETWEEN ? AND ? "
        + "AND " + GRADE + " BETWEEN ? AND ? ORDER BY 1, 2, 3, 4",
        year, district, schoolFrom, schoolTo, grade(gradeFrom, -1), grade(gradeTo, 12));
  }

  /** The homeroom teachers of the students in the schools and grades. */
  public Vector loadTeacherBoxes(String year, String district, String schoolFrom, String schoolTo, String gradeFrom,
      String gradeTo) {
    return people("sthomeroom", year, district, schoolFrom, schoolTo, gradeFrom, gradeTo);
  }

  /** The counselors of the students in the schools and grades. */
  public Vector loadCounselorBoxes(String year, String district, String schoolFrom, String schoolTo, String gradeFrom,
      String gradeTo) {
    return people("stcounselor", year, district, schoolFrom, schoolTo, gradeFrom, gradeTo);
  }

  private Vector people(String column, String year, String district, String schoolFrom, String schoolTo,
      String gradeFrom, String gradeTo) {
    // The column name is written into the SQL; only the two fixed names of the loaders reach here.
    // Blank names are left out.
    return stSql.column(con, "SELECT DISTINCT btrim(s." + column + ") FROM stu0001 s WHERE s.styear = ? AND s.stdistrict = ? "
        + "AND s.stschool BETWEEN ? AND ? AND " + GRADE + " BETWEEN ? AND ? AND btrim(coalesce(s." + column + ", '')) <> '' "
        + "ORDER BY 1", stSql.text(year), stSql.text(district), stSql.text(schoolFrom), stSql.text(schoolTo),
        grade(gradeFrom, -1), grade(gradeTo, 12));
  }

  /**
   * The run's settings. The teacher range is homeroom teachers, counselors or class teachers by
   * the order; for "Club/Sport" it is the club and the sport. classRoster lists the scheduled
   * students; useMailing takes the mailing address where the 911 address is blank.
   */
  public void SetRunData(String year, String district, String schoolFrom, String schoolTo, String gradeFrom,
      String gradeTo, String teacherFrom, String teacherTo, String order, String gender, String ethnic,
      boolean classRoster, boolean useMailing) {
    // Every text is passed through stSql.text before run911Query reads it.
    this.year = stSql.text(year);
    this.district = stSql.text(district);
    this.schoolFrom = stSql.text(schoolFrom);
    this.schoolTo = stSql.text(schoolTo);
    this.gradeFrom = stSql.text(gradeFrom);
    this.gradeTo = stSql.text(gradeTo);
    this.teacherFrom = stSql.text(teacherFrom);
    this.teacherTo = stSql.text(teacherTo);
    this.order = stSql.text(order);
    this.gender = stSql.text(gender);
    this.ethnic = stSql.text(ethnic);
    this.classRoster = classRoster;
    this.useMailing = useMailing;
  }

  /** The report for the settings of SetRunData, with the headers of createTableHeaders. */
  public PamsData run911Query() {
    List params = new ArrayList();
    String teacher = "btrim(s.sthomeroom)";
    String from = "FROM stu0001 s ";
    // Joining the schedule gives one row per distinct teacher; DISTINCT merges only rows that are
    // equal in every selected column.
    if (classRoster || order.equals("Classroom")) {
      teacher = "btrim(c.sctea)";
      from += "JOIN schedprd c ON c.scsidno = s.stsidno AND c.scyear = s.styear AND c.scdistrict = s.stdistrict ";
    } else if (order.equals("Counselor Order")) {
      teacher = "btrim(s.stcounselor)";
    }
    String mail = useMailing ? "btrim(coalesce(s.staddress1911, '')) = ''" : "false";
    // With SELECT DISTINCT, PostgreSQL accepts only ORDER BY expressions that are in the select
    // list. That is why the numeric grade is selected as g and the sort uses column positions.
    String sql = "SELECT DISTINCT btrim(s.stlname) || ', ' || btrim(s.stfname) || ' ' || btrim(coalesce(s.stmidname, '')) AS \"Student Name\", "
        + "btrim(s.stsidno) AS \"Sidno\", "
        + "CASE WHEN " + mail + " THEN s.staddress1 ELSE s.staddress1911 END AS \"Address Line 1\", "
        + "CASE WHEN " + mail + " THEN s.staddress2 ELSE s.staddress2911 END AS \"Address Line 2\", "
        + "CASE WHEN " + mail + " THEN s.stcity ELSE s.stcity911 END AS \"City\", "
        + "CASE WHEN " + mail + " THEN s.ststate ELSE s.ststate911 END AS \"State\", "
        + "CASE WHEN " + mail + " THEN s.stzip ELSE s.stzip911 END AS \"Zip Code\", "
        + "btrim(s.stschool) AS \"School\", btrim(s.stgrade) AS \"Grd\", btrim(s.stgender) AS \"Sex\", "
        + "btrim(s.stethnic) AS \"Eth\", coalesce(" + teacher + ", '') AS \"Teacher/Counselor\", "
        + GRADE + " AS g "
        + from + "WHERE s.styear = ? AND s.stdistrict = ? AND s.stschool BETWEEN ? AND ? AND " + GRADE + " BETWEEN ? AND ? ";
    params.add(year);
    params.add(district);
    params.add(schoolFrom);
    params.add(schoolTo);
    params.add(grade(gradeFrom, -1));
    params.add(grade(gradeTo, 12));
    // Gender matches by prefix: "Female..." gives F and "Male Only..." gives M. Any other value
    // sets no filter.
    if (gender.startsWith("Female")) sql += "AND s.stgender = 'F' ";
    else if (gender.startsWith("Male Only")) sql += "AND s.stgender = 'M' ";
    // Ethnic values read as "code description"; only the first word is compared.
    if (!ethnic.equals("") && !ethnic.equals("Include All")) {
      sql += "AND btrim(s.stethnic) = ? ";
      params.add(ethnic.split(" ")[0]);
    }
    // For Club/Sport, teacherFrom holds the club and teacherTo the sport. A blank one is skipped,
    // only entries without an end date count, and the code is the first word of the value.
    if (order.equals("Club/Sport")) {
      for (String[] code : new String[][] {{"CLUBS", teacherFrom}, {"SPORTS", teacherTo}}) {
        if (code[1].equals("")) continue;
        sql += "AND EXISTS (SELECT 1 FROM codestore k WHERE k.cssidno = s.stsidno AND k.csdistrict = s.stdistrict "
            + "AND k.cstype = ? AND k.cscode = ? AND k.csenddate IS NULL) ";
        params.add(code[0]);
        params.add(code[1].split(" ")[0]);
      }
    } else if (!order.equals("Alpha Order") && !order.equals("Grade Order")) {
      // A blank lower bound is the empty string and a blank upper bound becomes "ZZZ"; the
      // comparison is on text.
      sql += "AND coalesce(" + teacher + ", '') BETWEEN ? AND ? ";
      params.add(teacherFrom);
      params.add(teacherTo.equals("") ? "ZZZ" : teacherTo);
    }
    // Column 12 is Teacher/Counselor, and g is the numeric grade.
    if (order.equals("Grade Order")) sql += "ORDER BY g, 1, 2";
    else if (order.equals("Alpha Order") || order.equals("Club/Sport")) sql += "ORDER BY 1, 2";
    else sql += "ORDER BY 12, 1, 2";
    PamsData all = stSql.data(con, sql, params);
    Vector rows = all.get_ROWS();
    // Removes the trailing g column so that each row matches the twelve headers.
    for (int i = 0; i < rows.size(); i++) {
      Vector row = (Vector) rows.elementAt(i);
      row.removeElementAt(row.size() - 1);
    }
    return new PamsData(createTableHeaders(), rows);
  }

  /**
   * Blank or non-numeric text gives the fallback value, which sets the open end of a range.
   */
  static Integer grade(String grade, int otherwise) {
    try {
      return Integer.valueOf(Integer.parseInt(stSql.text(grade)));
    } catch (Exception e) {
      return Integer.valueOf(otherwise);
    }
  }

  /**
   * Entries are trimmed, so spaces after the commas don't matter.
   */
  static Vector words(String list) {
    Vector v = new Vector();
    for (String s : list.split(",")) v.addElement(s.trim());
    return v;
  }
}

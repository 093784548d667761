package PamsCoreLib.stumaster;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import PamsCoreLib.sped.isSped;
import com.belbetec.PamsDataTypes.Types.PamsData;

/**
 * The birthday list: the students of a year, district and school (school "700" for all) in a
 * grade range born between two dates, or born in one month (and a range of its days) of any year.
 * Sorted by name, by grade, or by birth date (full date, or month and day for a list by month).
 */
public class stBDateListLogic {

  private Connection con;
  private String year = "", district = "", school = "";
  private boolean sped, sortYear, sortMonth, oneMonth, dayRange, alpha, grade, date;
  private String monthFrom = "", dayFrom = "", yearFrom = "", monthTo = "", dayTo = "", yearTo = "";
  private String gradeFrom = "", gradeTo = "", month = "", monthDayFrom = "", monthDayTo = "";

  public stBDateListLogic(Connection con) {
    this.con = con;
  }

  public String setupTitle() {
    return "Birthday List   Version: ";
  }

  public Vector createTableHeaders() {
    Vector v = st911RptLogic.words("School,Grade,Last Name,First Name,Middle Name,Suffix,Sidno,Birth Date,Homeroom,Age");
    // This header must stay in step with the Y column that runBDateQuery adds when sped is set.
    if (sped) v.addElement("Spec Ed");
    return v;
  }

  /** The schools of the year and district as "name number". */
  public Vector getSchools(String year, String district) {
    return stSql.column(con, "SELECT btrim(coalesce(spname, '')) || ' ' || btrim(spschool) FROM sponsor "
        + "WHERE spyear = ? AND spdistrict = ? ORDER BY spschool", year, district);
  }

  public Vector getDistricts(String year) {
    return stSql.column(con, "SELECT DISTINCT spdistrict FROM sponsor WHERE spyear = ? ORDER BY spdistrict", year);
  }

  /** The school years of the sponsor table, newest first, with the current one among them. */
  public Vector getYears(String currentYear) {
    Vector v = stSql.column(con, "SELECT DISTINCT spyear FROM sponsor WHERE spyear IS NOT NULL ORDER BY spyear DESC");
    // The current year is put first only when the table lacks it.
    if (currentYear != null && !v.contains(currentYear.trim())) v.insertElementAt(currentYear.trim(), 0);
    return v;
  }

  /** The school of the system file for the year (its only school when no row is of that year). */
  public String setupDefaultSchool(String year) {
    // Rows of the year come first, and the lowest recnum among them wins.
    return stSql.value(con, "SELECT btrim(syschool) FROM sysfile ORDER BY (syyear = ?) DESC, recnum", year);
  }

  /** The school's number, name and district from the sponsor table; empty when it is not there. */
  public Vector setupDefaultDist(String school, String year) {
    Vector rows = stSql.rows(con, "SELECT spschool, spname, spdistrict FROM sponsor WHERE spschool = ? "
        + "ORDER BY (spyear = ?) DESC, recnum LIMIT 1", school, year);
    return rows.isEmpty() ? new Vector() : (Vector) rows.elementAt(0);
  }

  public void SetData(String year, String district, String school, boolean sped, boolean sortYear, boolean sortMonth,
      boolean oneMonth, boolean dayRange, boolean alpha, boolean grade, boolean date) {
    this.year = stSql.text(year);
    this.district = stSql.text(district);
    this.school = stSql.text(school);
    this.sped = sped;
    this.sortYear = sortYear;
    this.sortMonth = sortMonth;
    this.oneMonth = oneMonth;
    this.dayRange = dayRange;
    this.alpha = alpha;
    this.grade = grade;
    this.date = date;
  }

  public void SetData2(String monthFrom, String dayFrom, String yearFrom, String monthTo, String dayTo, String yearTo,
      String gradeFrom, String gradeTo, String month, String monthDayFrom, String monthDayTo) {
    this.monthFrom = stSql.text(monthFrom);
    this.dayFrom = stSql.text(dayFrom);
    this.yearFrom = stSql.text(yearFrom);
    this.monthTo = stSql.text(monthTo);
    this.dayTo = stSql.text(dayTo);
    this.yearTo = stSql.text(yearTo);
    this.gradeFrom = stSql.text(gradeFrom);
    this.gradeTo = stSql.text(gradeTo);
    this.month = stSql.text(month);
    this.monthDayFrom = stSql.text(monthDayFrom);
    this.monthDayTo = stSql.text(monthDayTo);
  }

  /** The list for the settings of SetData and SetData2, with the headers of createTableHeaders. */
  public PamsData runBDateQuery() {
    List params = new ArrayList();
    // Age is counted to today, not to the range dates.
    String sql = "SELECT btrim(s.stschool), btrim(s.stgrade), btrim(s.stlname), btrim(s.stfname), "
        + "btrim(coalesce(s.stmidname, '')), btrim(coalesce(s.stsuffix, '')), btrim(s.stsidno), "
        + "to_char(s.stbirthdate,'MM/DD/YYYY'), btrim(coalesce(s.sthomeroom, '')), "
        + "date_part('year', age(current_date, s.stbirthdate))::int "
        + "FROM stu0001 s WHERE s.styear = ? AND s.stdistrict = ? AND s.stbirthdate IS NOT NULL "
        + "AND " + st911RptLogic.GRADE + " BETWEEN ? AND ? ";
    params.add(year);
    params.add(district);
    params.add(st911RptLogic.grade(gradeFrom, -1));
    params.add(st911RptLogic.grade(gradeTo, 12));
    // A blank school or "700" takes every school.
    if (!school.equals("") && !school.equals("700")) {
      sql += "AND s.stschool = ? ";
      params.add(school);
    }
    // A month or day choice ignores the from and to dates altogether. A day range without a month
    // matches those days in every month.
    if (oneMonth || dayRange) {
      if (oneMonth) {
        sql += "AND date_part('month', s.stbirthdate) = ? ";
        params.add(st911RptLogic.grade(month, 1));
      }
      // A blank or non-numeric month becomes 1, and the days become 1 to 31.
      if (dayRange) {
        sql += "AND date_part('day', s.stbirthdate) BETWEEN ? AND ? ";
        params.add(st911RptLogic.grade(monthDayFrom, 1));
        params.add(st911RptLogic.grade(monthDayTo, 31));
      }
    } else {
      // The parts are joined as month/day/year text and parsed by to_date with the same pattern.
      sql += "AND s.stbirthdate BETWEEN to_date(?, 'MM/DD/YYYY') AND to_date(?, 'MM/DD/YYYY') ";
      params.add(monthFrom + "/" + dayFrom + "/" + yearFrom);
      params.add(monthTo + "/" + dayTo + "/" + yearTo);
    }
    // A month-and-day sort puts birthdays in calendar order whatever the year; the full date after
    // it then ranks older students first among those sharing a day.
    String byDate = sortMonth && !sortYear
        ? "date_part('month', s.stbirthdate), date_part('day', s.stbirthdate), s.stbirthdate"
        : "s.stbirthdate";
    if (alpha) sql += "ORDER BY s.stlname, s.stfname, " + byDate;
    else if (grade) sql += "ORDER BY " + st911RptLogic.GRADE + ", s.stlname, s.stfname";
    else sql += "ORDER BY " + byDate + ", s.stlname, s.stfname";
    PamsData pd = stSql.data(con, sql, params);
    Vector rows = pd.get_ROWS();
    if (sped) {
      // Special education status is judged as of today. Element 6 is the Sidno, and the added
      // column must line up with the "Spec Ed" header.
      isSped spedStudents = new isSped(new Date(), con);
      for (int i = 0; i < rows.size(); i++) {
        Vector row = (Vector) rows.elementAt(i);
        row.addElement(spedStudents.isSpedStudent(row.elementAt(6).toString()) ? "Y" : "");
      }
    }
    return new PamsData(createTableHeaders(), rows);
  }
}

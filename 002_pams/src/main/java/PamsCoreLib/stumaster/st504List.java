package PamsCoreLib.stumaster;

import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.sped.isSped;
import com.belbetec.PamsDataTypes.Types.PamsData;

/**
 * The 504 student list: the students of a year and district with a 504 plan open on the as-of
 * date (no exit date, or one after it), their latest plan's disabilities, test and dates. The next
 * evaluation is due three years after the last one, the next plan review a year after the last.
 */
public class st504List {

  public st504List() {
  }

  /**
   * The list's rows (Student Name, Sidno, last 4 of the SSN, School, Grd, Eth, Gen, Age, Birth
   * Date, Disability, Test, Accommodations, Init Eval, Last Eval, Next Eval, IAP Review, Next IAP)
   * for the keys year, district, school and grades (lists "001, 002"; empty for all), Date (the
   * as-of date), show ("ALL", "Sped Only", "Non Sped"), Disability and Accommodation (codes the
   * plan must hold, empty for any).
   */
  public Vector st504List(Connection con, HashMap hm) {
    Vector data = new Vector();
    // A missing Date, or a value of another type, makes the as-of date now.
    Date asOf = hm.get("Date") instanceof Date ? (Date) hm.get("Date") : new Date();
    List params = new ArrayList();
    // DISTINCT ON keeps one row per student, the first one in the ORDER BY: the highest Ref, then
    // the highest recnum. The exit-date test runs before that pick, so the row kept is the newest
    // plan still open on the as-of date.
    String sql = "SELECT DISTINCT ON (s.stsidno) btrim(s.stlname) || ', ' || btrim(s.stfname) || ' ' || coalesce(btrim(s.stmidname), ''), "
        + "s.stsidno, right(btrim(coalesce(s.stssn, '')), 4), s.stschool, s.stgrade, s.stethnic, s.stgender, "
        + "s.stbirthdate, to_char(s.stbirthdate,'MM/DD/YYYY'), f.sfdisabilities, f.sfaltformat, f.sfaccomodations, "
        + "to_char(f.sfinitevaldate,'MM/DD/YYYY'), f.sfevaldate, f.sfiapreview "
        + "FROM stu0001 s JOIN st504 f ON f.sfsidno = s.stsidno AND f.sfdistrict = s.stdistrict "
        + "WHERE s.styear = ? AND s.stdistrict = ? AND (f.sfexitdate IS NULL OR f.sfexitdate > ?) ";
    params.add(stSql.get(hm, "year"));
    params.add(stSql.get(hm, "district"));
    params.add(asOf);
    // in() appends its values to params as it writes its placeholders. So the school clause must
    // follow the three fixed values and come before the grade clause.
    sql += in("s.stschool", stSql.get(hm, "school"), params);
    sql += in("s.stgrade", stSql.get(hm, "grades"), params);
    // PostgreSQL requires the DISTINCT ON expression to lead the ORDER BY, so s.stsidno must stay
    // first.
    sql += "ORDER BY s.stsidno, f.sfrefnum DESC, f.recnum DESC";
    String show = stSql.get(hm, "show");
    // isSped is built only for the two filters; any other show value, such as "ALL", keeps every
    // student.
    isSped sped = show.equals("Sped Only") || show.equals("Non Sped") ? new isSped(asOf, con) : null;
    List disabilities = codes(stSql.get(hm, "Disability"));
    List accommodations = codes(stSql.get(hm, "Accommodation"));
    SimpleDateFormat mdy = new SimpleDateFormat("MM/dd/yyyy");
    try {
      java.sql.PreparedStatement ps = stSql.prepare(con, sql, params);
      java.sql.ResultSet rs = ps.executeQuery();
      while (rs.next()) {
        String sidno = stSql.text(rs.getString(2));
        // Keeps a student whose special education status matches the filter: sped students for
        // "Sped Only", the others for "Non Sped".
        if (sped != null && sped.isSpedStudent(sidno) != show.equals("Sped Only")) continue;
        // These filters test only the plan that DISTINCT ON kept. An empty filter list keeps every
        // row, since containsAll of an empty list is true.
        if (!holdsAll(stSql.text(rs.getString(10)), disabilities)) continue;
        if (!holdsAll(stSql.text(rs.getString(12)), accommodations)) continue;
        Vector row = new Vector();
        row.add(stSql.text(rs.getString(1)));
        row.add(sidno);
        row.add(stSql.text(rs.getString(3)));
        row.add(stSql.text(rs.getString(4)));
        row.add(stSql.text(rs.getString(5)));
        row.add(stSql.text(rs.getString(6)));
        row.add(stSql.text(rs.getString(7)));
        // Age is counted to the as-of date, not to today.
        row.add(age(rs.getDate(8), asOf));
        row.add(stSql.text(rs.getString(9)));
        row.add(stSql.text(rs.getString(10)));
        row.add(stSql.text(rs.getString(11)));
        row.add(stSql.text(rs.getString(12)));
        row.add(stSql.text(rs.getString(13)));
        Date lastEval = rs.getDate(14);
        Date iap = rs.getDate(15);
        row.add(lastEval == null ? "" : mdy.format(lastEval));
        // The next evaluation is three years after the last one and the next review one year after
        // the last; Calendar turns Feb 29 into Feb 28 in a year that is not a leap year.
        row.add(lastEval == null ? "" : mdy.format(add(lastEval, 3)));
        row.add(iap == null ? "" : mdy.format(iap));
        row.add(iap == null ? "" : mdy.format(add(iap, 1)));
        data.add(row);
      }
      rs.close();
      ps.close();
    } catch (Exception e) {
      // On any failure the rows read so far are still returned.
      e.printStackTrace();
    }
    return data;
  }

  /** The name of the school (key school) of the year and district, in the column "name". */
  public PamsData buildSchoolName(Connection con, HashMap param) {
    return stSql.data(con, "SELECT btrim(spname) AS name FROM sponsor WHERE spyear = ? AND spdistrict = ? AND spschool = ?",
        stSql.get(param, "year"), stSql.get(param, "district"), stSql.get(param, "school"));
  }

  /** The 504 disability codes and their descriptions. */
  public PamsData buildLegend() {
    return SetupValue.get504Disabilities();
  }

  /** "AND column IN (...)" for a list "001, 002" (quotes allowed); "" for an empty list. */
  static String in(String column, String list, List params) {
    // Each code gets its own placeholder: "001, 002" gives "AND col IN (?, ?) " and adds both
    // codes to params.
    List codes = codes(list);
    if (codes.isEmpty()) return "";
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < codes.size(); i++) {
      sb.append(i == 0 ? "?" : ", ?");
      params.add(codes.get(i));
    }
    return "AND " + column + " IN (" + sb + ") ";
  }

  static List codes(String list) {
    List codes = new ArrayList();
    // A null list counts as empty. Quotes are dropped and blank entries skipped, so "'001', , 002"
    // gives [001, 002].
    for (String c : (list == null ? "" : list).split(",")) {
      c = c.replace("'", "").trim();
      if (!c.equals("")) codes.add(c);
    }
    return codes;
  }

  /**
   * Every wanted code must be in the held list, matched exactly and case-sensitively.
   */
  private static boolean holdsAll(String held, List wanted) {
    List have = codes(held);
    return have.containsAll(wanted);
  }

  /** Whole years from the birth date to the as-of date. */
  static String age(Date birth, Date asOf) {
    // A birthday not yet reached in the as-of year takes one off: as of the day before the tenth
    // birthday, the age is 9. A Feb 29 birthday counts from Mar 1 in years that are not leap
    // years.
    if (birth == null) return "";
    Calendar b = Calendar.getInstance();
    b.setTime(birth);
    Calendar a = Calendar.getInstance();
    a.setTime(asOf);
    int years = a.get(Calendar.YEAR) - b.get(Calendar.YEAR);
    if (a.get(Calendar.MONTH) < b.get(Calendar.MONTH)
        || (a.get(Calendar.MONTH) == b.get(Calendar.MONTH) && a.get(Calendar.DAY_OF_MONTH) < b.get(Calendar.DAY_OF_MONTH))) {
      years--;
    }
    return Integer.toString(years);
  }

  /**
   * Calendar.add keeps the month and clamps the day, so Feb 29 plus one year is Feb 28.
   */
  private static Date add(Date d, int years) {
    Calendar c = Calendar.getInstance();
    c.setTime(d);
    c.add(Calendar.YEAR, years);
    return c.getTime();
  }
}

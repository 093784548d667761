package PamsCoreLib.stumaster;

import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.PamsData;

/**
 * Gains and losses of enrollment between two dates, one row per student master record of the
 * data given (its columns named as in stu0001). A gain is an entry after the begin date up to
 * the end date: E1 and E3 in district (GID), E4 and E5 from another district of the state (GIST),
 * E6 from out of state (GOST), any other code GOTH. A loss is a leave after the begin date up to
 * the end date: T1 and T2 in district (LID), T3 and T4 in state (LIST), T5 out of state (LOST),
 * any other LOTH. GLFD marks an entry or leave on the begin date itself; with first-day students
 * shown, those enrolled on the begin date get FD and are listed too. Only the chosen entry codes
 * are listed (a blank code always is).
 */
public class stGainLoss {

  private PamsData data;
  private Vector detail = new Vector();

  public stGainLoss(PamsData data, Connection con) {
    this.data = data;
  }

  /**
   * Builds the detail rows (GR, SCH, SID, NAME, GE, ET, GLFD, FD, GOST, GIST, GID, GOTH, GTOT,
   * LOST, LIST, LID, LOTH, LTOT, TOTAL, EDATE/CD, LDATE/CD, TRANSFRM, TRANSTO); dates are
   * MM-dd-yyyy. With useSSN the SID column shows the SSN.
   */
  public void calcGainLoss(String district, String beginDate, String endDate, boolean firstDay, boolean useSSN,
      Vector entryCodes) {
    detail = new Vector();
    // Dates passed as MM-dd-yyyy become MM/dd/yyyy so that parse reads them.
    Date begin = parse(beginDate.replace('-', '/'));
    Date end = parse(endDate.replace('-', '/'));
    if (data == null || begin == null || end == null) return;
    try {
      data.beforeFirst();
      while (data.next()) {
        String ecode = value("stecode");
        // A null list lets every entry code through, and a blank code always passes.
        if (entryCodes != null && !ecode.equals("") && !entryCodes.contains(ecode)) continue;
        Date entered = parse(value("stedate"));
        Date left = parse(value("stldate"));
        int[] gain = new int[4];
        int[] loss = new int[4];
        // An entry or leave exactly on the begin date is not a gain or loss; it is flagged here
        // instead.
        boolean firstDayChange = same(entered, begin) || same(left, begin);
        // The window excludes the begin date and includes the end date, so an entry on the end
        // date counts as a gain.
        if (entered != null && entered.after(begin) && !entered.after(end)) gain[gainColumn(ecode)] = 1;
        if (left != null && left.after(begin) && !left.after(end)) loss[lossColumn(value("stlcode"))] = 1;
        // Enrolled on the begin date: no entry date or entered by it, and no leave date or left
        // after it.
        boolean onFirstDay = (entered == null || !entered.after(begin)) && (left == null || left.after(begin));
        int gains = gain[0] + gain[1] + gain[2] + gain[3];
        int losses = loss[0] + loss[1] + loss[2] + loss[3];
        // Rows with no gain, no loss, no first-day change and no first-day enrollment are not
        // listed.
        if (gains == 0 && losses == 0 && !firstDayChange && !(firstDay && onFirstDay)) continue;
        Vector row = new Vector();
        row.add(value("stgrade"));
        row.add(value("stschool"));
        row.add(useSSN ? value("stssn") : value("stsidno"));
        row.add((value("stlname") + ", " + value("stfname") + " " + value("stmidname")).trim());
        row.add(value("stgender"));
        row.add(value("stethnic"));
        // Values are added in the column order listed in the method comment; readers go by
        // position.
        row.add(firstDayChange ? "1" : "");
        row.add(firstDay && onFirstDay ? "1" : "");
        for (int i = 0; i < 4; i++) row.add(gain[i] == 0 ? "" : "1");
        row.add(count(gains));
        for (int i = 0; i < 4; i++) row.add(loss[i] == 0 ? "" : "1");
        row.add(count(losses));
        // Net change, e.g. one gain and one loss gives 0, which shows as "".
        row.add(count(gains - losses));
        row.add(dateCode(entered, ecode));
        row.add(dateCode(left, value("stlcode")));
        row.add(value("sttransfrom"));
        row.add(value("sttransto"));
        detail.add(row);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public Vector getDetailList() {
    return detail;
  }

  /** The gain column (0 GOST, 1 GIST, 2 GID, 3 GOTH) of an entry code. */
  static int gainColumn(String code) {
    // Codes match without regard to case; a blank or unknown code goes to the other column.
    String c = code.toUpperCase();
    if (c.equals("E6")) return 0;
    if (c.equals("E4") || c.equals("E5")) return 1;
    if (c.equals("E1") || c.equals("E3")) return 2;
    return 3;
  }

  /** The loss column (0 LOST, 1 LIST, 2 LID, 3 LOTH) of a leave code. */
  static int lossColumn(String code) {
    String c = code.toUpperCase();
    if (c.equals("T5")) return 0;
    if (c.equals("T3") || c.equals("T4")) return 1;
    if (c.equals("T1") || c.equals("T2")) return 2;
    return 3;
  }

  /**
   * A missing column or a read error gives "".
   */
  private String value(String column) throws Exception {
    try {
      return stSql.text(data.getString(column));
    } catch (Exception e) {
      return "";
    }
  }

  private static String count(int n) {
    return n == 0 ? "" : Integer.toString(n);
  }

  private static String dateCode(Date d, String code) {
    return d == null ? "" : new SimpleDateFormat("MM-dd-yyyy").format(d) + "/" + code;
  }

  private static boolean same(Date a, Date b) {
    return a != null && b != null && a.equals(b);
  }

  /** A date from "yyyy-MM-dd" (the database's text, any time part ignored) or "MM/dd/yyyy". */
  static Date parse(String s) {
    // Text shorter than eight characters is treated as no date.
    if (s == null || s.trim().length() < 8) return null;
    try {
      String t = s.trim();
      // Only the first ten characters are parsed, so a time part after the date is dropped.
      if (t.charAt(4) == '-') return new SimpleDateFormat("yyyy-MM-dd").parse(t.substring(0, 10));
      return new SimpleDateFormat("MM/dd/yyyy").parse(t);
    } catch (Exception e) {
      return null;
    }
  }
}

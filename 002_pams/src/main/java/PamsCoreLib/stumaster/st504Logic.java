package PamsCoreLib.stumaster;

import java.sql.Connection;
import java.util.Date;
import java.util.HashMap;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.secAdd;

/**
 * The 504 plan records (table st504) of one student: the list shown on the student's 504 panel,
 * one record, the student's latest record, and saving and deleting them. Dates are read as
 * MM/DD/YYYY text.
 */
public class st504Logic {

  /**
   * Dates come back as MM/DD/YYYY text under their own column names, so callers read them by those
   * names.
   */
  private static final String FIELDS = "recnum, sfrefnum, sfyear, to_char(sfinitevaldate,'MM/DD/YYYY') AS sfinitevaldate, "
      + "to_char(sfevaldate,'MM/DD/YYYY') AS sfevaldate, to_char(sfiapreview,'MM/DD/YYYY') AS sfiapreview, "
      + "sfexitcode, to_char(sfexitdate,'MM/DD/YYYY') AS sfexitdate, sfdisabilities, sfaccomodations, "
      + "sfchangewho, to_char(sfchangedate,'MM/DD/YYYY') AS sfchangedate";

  /**
   * The student's records for the panel's table, newest first: a Delete column first, then Ref,
   * the dates, codes and who changed it, and the recnum last.
   */
  public static PamsData getData(Connection con, HashMap param, secAdd sa) {
    // The table shows the highest Ref first, with ties broken by the higher recnum.
    return stSql.data(con, "SELECT 'Delete' AS \"Del\", sfrefnum AS \"Ref\", sfyear AS \"Year\", "
        + "to_char(sfinitevaldate,'MM/DD/YYYY') AS \"Init Eval\", to_char(sfevaldate,'MM/DD/YYYY') AS \"Last Eval\", "
        + "to_char(sfiapreview,'MM/DD/YYYY') AS \"IAP Review\", sfexitcode AS \"Exit\", "
        + "to_char(sfexitdate,'MM/DD/YYYY') AS \"Exit Date\", sfdisabilities AS \"Disabilities\", "
        + "sfaccomodations AS \"Accomodations\", sfchangewho AS \"Changed By\", "
        + "to_char(sfchangedate,'MM/DD/YYYY') AS \"Changed\", recnum AS \"recnum\" "
        + "FROM st504 WHERE sfsidno = ? AND sfdistrict = ? ORDER BY sfrefnum DESC, recnum DESC",
        stSql.get(param, "sidno"), stSql.get(param, "district"));
  }

  /** One record by its recnum. */
  public static PamsData getRecord(Connection con, HashMap param, secAdd sa) {
    return stSql.data(con, "SELECT " + FIELDS + " FROM st504 WHERE recnum = ?", toInt(stSql.get(param, "recnum")));
  }

  /** The student's latest record (highest Ref), to copy into a new one. */
  public static PamsData getLast504Record(Connection con, HashMap param, secAdd sa) {
    return stSql.data(con, "SELECT " + FIELDS + " FROM st504 WHERE sfsidno = ? AND sfdistrict = ? "
        + "ORDER BY sfrefnum DESC, recnum DESC LIMIT 1", stSql.get(param, "sidno"), stSql.get(param, "district"));
  }

  /**
   * Saves the form: a new record ("newRecord" true) is inserted with its Ref; otherwise the
   * record of that student and Ref is updated.
   */
  public static void saveData(Connection con, HashMap param, secAdd sa) throws Exception {
    // Only a Boolean TRUE counts as new; the string "true" leads to an update.
    boolean newRecord = Boolean.TRUE.equals(param.get("newRecord"));
    // A blank or non-numeric refnum becomes 0.
    int ref = toInt(stSql.get(param, "refnum"));
    // Each date must be a java.util.Date or null; any other type throws ClassCastException before
    // anything is written.
    Object[] values = {(Date) param.get("initEval"), (Date) param.get("lastEval"), (Date) param.get("iapReview"),
        stSql.get(param, "exitCode"), (Date) param.get("exitDate"), stSql.get(param, "disabilities"),
        stSql.get(param, "accomodations"), stSql.get(param, "user"), stSql.get(param, "ip"), new Date()};
    if (newRecord) {
      // On insert the create who, ip and date repeat the change values. The bound values must
      // follow the column list in order.
      stSql.update(con, "INSERT INTO st504 (sfinitevaldate, sfevaldate, sfiapreview, sfexitcode, sfexitdate, "
          + "sfdisabilities, sfaccomodations, sfchangewho, sfchangeip, sfchangedate, sfcreatewho, sfcreateip, "
          + "sfcreatedate, sfrefnum, sfsidno, sflname, sffname, sfmidname, sfsuffix, sfdistrict, sfschool, sfyear) "
          + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
          values[0], values[1], values[2], values[3], values[4], values[5], values[6], values[7], values[8], values[9],
          values[7], values[8], values[9], Integer.valueOf(ref), stSql.get(param, "sidno"), stSql.get(param, "lname"),
          stSql.get(param, "fname"), stSql.get(param, "midname"), stSql.get(param, "suffix"),
          stSql.get(param, "district"), stSql.get(param, "school"), stSql.get(param, "year"));
    } else {
      // Updates every record of the student, district and Ref, not one recnum.
      stSql.update(con, "UPDATE st504 SET sfinitevaldate = ?, sfevaldate = ?, sfiapreview = ?, sfexitcode = ?, "
          + "sfexitdate = ?, sfdisabilities = ?, sfaccomodations = ?, sfchangewho = ?, sfchangeip = ?, "
          + "sfchangedate = ? WHERE sfsidno = ? AND sfdistrict = ? AND sfrefnum = ?",
          values[0], values[1], values[2], values[3], values[4], values[5], values[6], values[7], values[8], values[9],
          stSql.get(param, "sidno"), stSql.get(param, "district"), Integer.valueOf(ref));
    }
  }

  /** Deletes the record chosen by recnum, or by the student and Ref when there is no recnum. */
  public static void deleteRecord(Connection con, HashMap param, secAdd sa) throws Exception {
    String recnum = stSql.get(param, "recnum");
    // Without a recnum, the Ref is read from the key "ref", not "refnum".
    if (!recnum.equals("")) {
      stSql.update(con, "DELETE FROM st504 WHERE recnum = ?", Integer.valueOf(toInt(recnum)));
    } else {
      stSql.update(con, "DELETE FROM st504 WHERE sfsidno = ? AND sfdistrict = ? AND sfrefnum = ?",
          stSql.get(param, "sidno"), stSql.get(param, "district"), Integer.valueOf(toInt(stSql.get(param, "ref"))));
    }
  }

  /**
   * Null, blank or non-numeric text gives 0, since the NullPointerException is caught too.
   */
  private static int toInt(String s) {
    try {
      return Integer.parseInt(s.trim());
    } catch (Exception e) {
      return 0;
    }
  }
}

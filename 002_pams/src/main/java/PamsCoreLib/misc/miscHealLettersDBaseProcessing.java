package PamsCoreLib.misc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads, adds, changes and removes health letters (healletter). A read selects by year,
 * district, school, student, date, screening date, letter type and record number, leaving blank
 * keys out; startdateS and enddateS (MM/DD/YYYY), when set, limit it to letters dated in that
 * range.
 */
public class miscHealLettersDBaseProcessing {

  /**
   * These limits stay set on the object and apply to every later fetch until they are cleared.
   */
  public String startdateS = "";
  public String enddateS = "";

  public miscHealLettersDBaseProcessing() {
  }

  /** The letters, in the given order; with showQuery the statement is printed. Scrollable. */
  public ResultSet fetchHealletterRecord(String year, String district, String school, String sidno, String date,
      String screenDate, String letterType, Connection con, String columns, String orderBy, boolean showQuery,
      String recnum) throws SQLException {
    List<String> params = new ArrayList<String>();
    // "1 = 1" lets every following condition be appended with AND, whichever keys are blank.
    String sql = "SELECT " + ReadUtil.columns(columns) + " FROM healletter WHERE 1 = 1 ";
    sql += ReadUtil.equal("heyear", year, params);
    sql += ReadUtil.equal("hedistrict", district, params);
    sql += ReadUtil.equal("heschool", school, params);
    sql += ReadUtil.equal("hesidno", sidno, params);
    // params is filled in the order the placeholders are appended; the two must stay in step.
    sql += ReadUtil.equal("hedate", date, params);
    String screen = screenDate == null ? "" : screenDate.trim();
    if (!screen.equals("")) {
      sql += "AND hescreendate = to_date(?,'MM/DD/YYYY') ";
      params.add(screen);
    }
    sql += ReadUtil.equal("helettertype", letterType, params);
    String rec = recnum == null ? "" : recnum.trim();
    if (!rec.equals("")) {
      // Every parameter is bound as text, so the record number is cast in SQL.
      sql += "AND recnum = CAST(? AS integer) ";
      params.add(rec);
    }
    String start = startdateS == null ? "" : startdateS.trim();
    if (!start.equals("")) {
      // The ten-character "yyyy-MM-dd" prefix sorts like the date. Both ends are inclusive:
      // "03/15/2025" becomes "2025-03-15" and matches a letter dated "2025-03-15 08:30:00".
      sql += "AND substr(hedate,1,10) >= to_char(to_date(?,'MM/DD/YYYY'),'YYYY-MM-DD') ";
      params.add(start);
    }
    String end = enddateS == null ? "" : enddateS.trim();
    if (!end.equals("")) {
      sql += "AND substr(hedate,1,10) <= to_char(to_date(?,'MM/DD/YYYY'),'YYYY-MM-DD') ";
      params.add(end);
    }
    sql += ReadUtil.orderBy(orderBy);
    return ReadUtil.query(con, sql, params, showQuery);
  }

  /** Adds a letter: the column list and the matching SQL value list. False when it fails. */
  public boolean insertHealLetterRecord(Connection con, String columns, String values) {
    return run(con, "INSERT INTO healletter (" + columns + ") VALUES (" + values + ")");
  }

  /** Changes letters: the text after UPDATE healletter, "set ... where ...". False when it fails. */
  public boolean updateHealLetterRecord(Connection con, String setAndWhere) {
    return run(con, "UPDATE healletter " + setAndWhere);
  }

  /** Removes the letters the condition (the text after WHERE) selects. False when it fails. */
  public boolean deleteHealLetterRecord(Connection con, String condition) {
    return run(con, "DELETE FROM healletter WHERE " + condition);
  }

  private boolean run(Connection con, String sql) {
    try {
      new PCLDataLink(con).executeUpdate(sql);
      return true;
    } catch (SQLException e) {
      // The failing statement is printed with the trace; only SQLException turns into false.
      System.out.println(sql);
      e.printStackTrace();
      return false;
    }
  }
}

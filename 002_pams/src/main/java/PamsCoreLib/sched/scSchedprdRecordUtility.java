/*
 * Keeps student schedule records in step with the schedule screens. It adds the newer columns,
 * answers whether a record already exists, reads records by lists of keys, inserts unscheduled
 * requests, and deletes a section's records after optionally copying them to the change log. Every
 * query is built as text with ? markers, plus a Vector of values in the same order that scSql.bind
 * fills in from a given parameter index. Dates from the screens go through toDate, and a null date
 * lets the database's coalesce put in today. fixStartDate only finds the drop dates that
 * writetoschedchange has logged, so a section's records must be logged before its replacements can
 * get their start date.
 */
package PamsCoreLib.sched;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.PamsData;

import PamsCoreLib.misc.PCLDataLink;

/**
 * Reads and changes student schedule records (schedprd: one row per student, section and
 * semester; a row without a section is an unscheduled course request) and keeps the schedule
 * change log (schedulechange: the same columns plus who/when and the drop dates).
 */
public class scSchedprdRecordUtility {

  /** Columns the schedule screens added to schedprd after its first layout. */
  private static final String[][] NEW_ELEMENTS = {
    {"scstaffnum", "varchar(20)"}, {"sccorcode", "varchar(20)"}, {"scschtype", "varchar(2)"},
    {"schalfyear", "varchar(2)"}, {"scchar3", "varchar(20)"}, {"scchar5", "varchar(20)"},
    {"scfloat6", "numeric"}, {"sccomments", "varchar(80)"}, {"scscheddate", "date"},
    {"scchangestartdate", "date"}, {"scuserchange", "varchar(30)"}};

  /** Columns only the change log has. */
  private static final String[][] CHANGE_ELEMENTS = {
    {"sctimechange", "varchar(20)"}, {"scchangedropdate", "date"}, {"scdropdate", "date"}};

  public scSchedprdRecordUtility() {
  }

  /**
   * Adds the newer schedule columns to schedprd where they are missing; with alsoChangeLog the
   * change log gets them too, with its own columns.
   */
  public void addNewElements(boolean alsoChangeLog, PCLDataLink dl) throws SQLException {
    addColumns(dl, "schedprd", NEW_ELEMENTS);
    if (alsoChangeLog) {
      addColumns(dl, "schedulechange", NEW_ELEMENTS);
      // The log's own columns come after the shared ones, and writetoschedchange writes to all of
      // them.
      addColumns(dl, "schedulechange", CHANGE_ELEMENTS);
    }
  }

  private void addColumns(PCLDataLink dl, String table, String[][] cols) throws SQLException {
    for (int i = 0; i < cols.length; i++) {
      // The if not exists clause makes each statement do nothing once the column is there, so this
      // can run on every call. A column that already exists with another type keeps its type.
      dl.executeUpdate("alter table " + table + " add column if not exists " + cols[i][0] + " " + cols[i][1]);
    }
  }

  /**
   * Whether the student already has a schedule record for the section in that semester and class
   * period. byCourse matches the course and grade instead of the section; ignoreSemester and
   * ignorePeriod leave those out; unscheduledOnly looks only at requests without a section.
   */
  public boolean checkexisting(boolean byCourse, String section, String semester, String period,
      boolean ignoreSemester, boolean ignorePeriod, boolean unscheduledOnly, PCLDataLink dl,
      String year, String district, String school, String sidno, String course, String grade,
      boolean showQuery) throws SQLException {
    String sql = "select count(*) from schedprd where scyear = ? and scdistrict = ? and scschool = ? and scsidno = ?";
    Vector vals = new Vector();
    vals.add(scSql.scrub(year));
    vals.add(scSql.scrub(district));
    vals.add(scSql.scrub(school));
    vals.add(scSql.scrub(sidno));
    // unscheduledOnly always matches course and grade, even when byCourse is false, because a
    // request has no section to match.
    if (byCourse || unscheduledOnly) {
      sql += " and sccor = ? and scgrade = ?";
      vals.add(scSql.scrub(course));
      vals.add(scSql.scrub(grade));
    }
    // A request is a row whose section is null or only spaces, and its semester and period are not
    // checked. Example: byCourse true, ignoreSemester false and ignorePeriod true bind year,
    // district, school, sidno, course, grade and semester, in that order.
    if (unscheduledOnly) {
      sql += " and (scsec is null or trim(scsec) = '')";
    } else {
      if (!byCourse) {
        sql += " and scsec = ?";
        vals.add(scSql.scrub(section));
      }
      if (!ignoreSemester) {
        sql += " and scgrdprd = ?";
        vals.add(scSql.scrub(semester));
      }
      if (!ignorePeriod) {
        sql += " and scclsprd = ?";
        vals.add(scSql.scrub(period));
      }
    }
    PreparedStatement ps = dl.prepareStatement(sql);
    try {
      scSql.bind(ps, vals, 1);
      if (showQuery) {
        System.out.println(ps.toString());
      }
      ResultSet rs = ps.executeQuery();
      // count(*) always returns one row; the rs.next() guard only keeps an empty result from
      // throwing.
      return rs.next() && rs.getInt(1) > 0;
    } finally {
      ps.close();
    }
  }

  /**
   * Deletes a student's records of one section in the listed semesters. Keys: yearS, districtS,
   * schoolS, sidnoS, sectionS, semestersS (quoted list), dbaseS (table, default schedprd),
   * writeToSchedChgB (log the rows first), lognameS, startdateS, enddateS. The change log goes
   * through changeCon when given, else through dl. Row 0 of the result is the deleted count.
   */
  public PamsData deleteStudentSchedulesBySectSem(PCLDataLink dl, Connection changeCon, HashMap p) throws SQLException {
    // The table name goes into the SQL text, not a parameter, because JDBC markers can't stand for
    // table names.
    String table = scSql.names(scSql.str(p.get("dbaseS")), "schedprd");
    Vector sems = scSql.values(scSql.str(p.get("semestersS")));
    String where = " where scyear = ? and scdistrict = ? and scschool = ? and scsidno = ? and scsec = ?";
    // With no semesters listed, this filter is left out and the section's records in every
    // semester are deleted.
    if (sems.size() > 0) {
      where += " and " + scSql.in("scgrdprd", sems.size());
    }
    Vector vals = new Vector();
    vals.add(scSql.str(p.get("yearS")));
    vals.add(scSql.str(p.get("districtS")));
    vals.add(scSql.str(p.get("schoolS")));
    vals.add(scSql.str(p.get("sidnoS")));
    vals.add(scSql.str(p.get("sectionS")));
    // The semester values follow the five key values, which matches the order of the markers in
    // where.
    vals.addAll(sems);
    // Logging runs before the delete, since the rows can't be read once they are gone. The select
    // and the delete share where and vals, so they touch the same rows.
    if (scSql.isTrue(p.get("writeToSchedChgB"))) {
      PreparedStatement sel = dl.prepareStatement("select * from " + table + where);
      try {
        scSql.bind(sel, vals, 1);
        ResultSet rs = sel.executeQuery();
        // rs.first() needs a scrollable result set. When nothing matches, nothing is logged and
        // the delete still runs, removing nothing.
        if (rs.first()) {
          // The log link is wrapped around changeCon, so the log can be written through another
          // connection than the schedule table.
          PCLDataLink logLink = changeCon == null ? dl : new PCLDataLink(changeCon);
          writetoschedchange(rs, scSql.str(p.get("yearS")), scSql.str(p.get("districtS")), scSql.str(p.get("schoolS")),
              logLink, scSql.str(p.get("lognameS")), scSql.str(p.get("startdateS")), scSql.str(p.get("enddateS")));
        }
      } finally {
        sel.close();
      }
    }
    PreparedStatement del = dl.prepareStatement("delete from " + table + where);
    int n;
    try {
      scSql.bind(del, vals, 1);
      n = del.executeUpdate();
    } finally {
      del.close();
    }
    // The count is returned as text in a one-element list.
    return scSql.list(new Object[] {String.valueOf(n)});
  }

  /**
   * After a section change, the student's records that replace the dropped section (same
   * semesters and class period, another section, no start date yet) start on the day the old
   * section was dropped, as the change log holds it.
   */
  public void fixStartDate(String year, String district, String school, String section, String semesterList,
      String sidno, PCLDataLink dl) throws SQLException {
    Vector sems = scSql.values(semesterList);
    // This takes the latest drop date of each semester and class period of the old section, so
    // several changes in the same slot keep only the newest.
    String sql = "select scgrdprd, scclsprd, max(scchangedropdate) as dropdate from schedulechange"
        + " where scyear = ? and scdistrict = ? and scschool = ? and scsidno = ? and scsec = ?"
        + (sems.size() > 0 ? " and " + scSql.in("scgrdprd", sems.size()) : "")
        + " group by scgrdprd, scclsprd";
    PreparedStatement ps = dl.prepareStatement(sql);
    // Only records with no start date yet are updated, so an earlier fix is never overwritten.
    // scsec <> ? leaves the dropped section's own rows alone.
    PreparedStatement up = dl.prepareStatement("update schedprd set scchangestartdate = ? where scyear = ? and scdistrict = ?"
        + " and scschool = ? and scsidno = ? and scgrdprd = ? and scclsprd = ? and scsec <> ? and scchangestartdate is null");
    try {
      // bind returns the next free index, and the semester list is bound from there.
      int i = scSql.bind(ps, vals(year, district, school, sidno, section), 1);
      scSql.bind(ps, sems, i);
      ResultSet rs = ps.executeQuery();
      while (rs.next()) {
        // A slot whose log rows have no drop date has nothing to set.
        if (rs.getDate("dropdate") == null) {
          continue;
        }
        up.setDate(1, rs.getDate("dropdate"));
        // Parameter 1 is the date, so the keys start at 2. Example: the old section was dropped in
        // semester 2, period 4, on date D. Then every record of the student in semester 2, period
        // 4, of another section and with no start date, gets D.
        int j = scSql.bind(up, vals(year, district, school, sidno), 2);
        up.setString(j++, scSql.scrub(rs.getString("scgrdprd")));
        up.setString(j++, scSql.scrub(rs.getString("scclsprd")));
        up.setString(j, scSql.scrub(section));
        up.executeUpdate();
      }
    } finally {
      ps.close();
      up.close();
    }
  }

  /** Adds an unscheduled course request (a schedule record without a section). */
  public void insertUnscheduledRequest(String sidno, String lname, String fname, String midname, String corcode,
      String course, String teacher, String courseGrade, String staffnum, String scheddate, String schtype,
      String halfyear, String alternate, String teacherRequest, String year, String district, String school,
      PCLDataLink dl, String comments) throws SQLException {
    // scsec is not among the columns written, which is what makes checkexisting's unscheduledOnly
    // find the row as a request.
    PreparedStatement ps = dl.prepareStatement("insert into schedprd (scsidno, sclname, scfsname, scmidname, sccorcode,"
        + " sccor, sctea, scgrade, scstaffnum, scscheddate, scschtype, schalfyear, scchar5, scchar3, scyear,"
        + " scdistrict, scschool, sccomments) values (?,?,?,?,?,?,?,?,?,coalesce(?,current_date),?,?,?,?,?,?,?,?)");
    try {
      // These fill parameters 1 to 9 in column order; parameter 10 is the schedule date.
      String[] v = {sidno, lname, fname, midname, corcode, course, teacher, courseGrade, staffnum};
      for (int i = 0; i < v.length; i++) {
        ps.setString(i + 1, scSql.scrub(v[i]));
      }
      // A blank or unreadable scheddate gives null, and coalesce then stores today.
      ps.setDate(10, toDate(scheddate));
      // These fill parameters 11 to 18: alternate goes to scchar5 and teacherRequest to scchar3.
      String[] w = {schtype, halfyear, alternate, teacherRequest, year, district, school, comments};
      for (int i = 0; i < w.length; i++) {
        ps.setString(i + 11, scSql.scrub(w[i]));
      }
      ps.executeUpdate();
    } finally {
      ps.close();
    }
  }

  /**
   * Reads schedule records. Keys: elements (columns), dbase (table), the lists yearlist,
   * districtlist, schoollist, semesterlist, classperiodlist, coursenamelist, gradelist,
   * sectionlist and sidnolist (quoted SQL lists; blank means all), orderby, showquery and
   * pulldistinct. The result set is scrollable.
   */
  public ResultSet readStudentSchedules(HashMap p, Connection con) throws SQLException {
    String[][] lists = {{"yearlist", "scyear"}, {"districtlist", "scdistrict"}, {"schoollist", "scschool"},
        {"semesterlist", "scgrdprd"}, {"classperiodlist", "scclsprd"}, {"coursenamelist", "sccor"},
        {"gradelist", "scgrade"}, {"sectionlist", "scsec"}, {"sidnolist", "scsidno"}};
    // Column and table names go into the text; only the list values are bound.
    String sql = "select " + (scSql.isTrue(p.get("pulldistinct")) ? "distinct " : "")
        + scSql.names(scSql.str(p.get("elements")), "*") + " from " + scSql.names(scSql.str(p.get("dbase")), "schedprd");
    Vector vals = new Vector();
    String where = "";
    // Conditions are added in the order of lists, and their values are appended in that same
    // order, so markers and vals stay aligned. A blank list adds no condition, so if every list is
    // blank the whole table is read.
    for (int i = 0; i < lists.length; i++) {
      Vector v = scSql.values(scSql.str(p.get(lists[i][0])));
      if (v.size() > 0) {
        where += (where.length() == 0 ? " where " : " and ") + scSql.in(lists[i][1], v.size());
        vals.addAll(v);
      }
    }
    sql += where;
    String order = scSql.names(scSql.str(p.get("orderby")), "");
    if (order.length() > 0) {
      sql += " order by " + order;
    }
    // The statement is not closed here, because closing it would close the result set the caller
    // receives.
    PreparedStatement ps = new PCLDataLink(con).prepareStatement(sql);
    scSql.bind(ps, vals, 1);
    if (scSql.isTrue(p.get("showquery"))) {
      System.out.println(ps.toString());
    }
    return ps.executeQuery();
  }

  /**
   * Copies the schedule records of rs (from its first row on) into the change log, stamped with
   * the user and the time: the change is dropped on dropDate (today when blank); startDate, when
   * given, is the day the records had started.
   */
  public void writetoschedchange(ResultSet rs, String year, String district, String school, PCLDataLink dl,
      String logname, String startDate, String dropDate) throws SQLException {
    ResultSetMetaData md = rs.getMetaData();
    // only the columns the change log has (schedprd may carry columns other programs added)
    // (and their types there, which may differ from schedprd's)
    HashMap logCols = new HashMap();
    // A query that returns no rows still gives the log's column names and types.
    PreparedStatement lc = dl.prepareStatement("select * from schedulechange where false");
    try {
      ResultSetMetaData lmd = lc.executeQuery().getMetaData();
      for (int i = 1; i <= lmd.getColumnCount(); i++) {
        logCols.put(lmd.getColumnLabel(i).toLowerCase(), new Integer(lmd.getColumnType(i)));
      }
    } finally {
      lc.close();
    }
    Vector cols = new Vector();
    for (int i = 1; i <= md.getColumnCount(); i++) {
      String c = md.getColumnLabel(i).toLowerCase();
      // recnum is not copied. The five stamp columns are set below from the arguments rather than
      // copied from rs.
      if (logCols.containsKey(c) && !c.equals("recnum") && !c.equals("scuserchange") && !c.equals("sctimechange") && !c.equals("scchangestartdate")
          && !c.equals("scchangedropdate") && !c.equals("scdropdate")) {
        cols.addElement(c);
      }
    }
    StringBuffer sql = new StringBuffer("insert into schedulechange (");
    StringBuffer marks = new StringBuffer();
    for (int i = 0; i < cols.size(); i++) {
      sql.append(cols.elementAt(i)).append(",");
      marks.append("?,");
    }
    sql.append("scuserchange, sctimechange, scchangestartdate, scchangedropdate, scdropdate) values (").append(marks)
        .append("?,?,?,coalesce(?,current_date),current_date)");
    PreparedStatement ps = dl.prepareStatement(sql.toString());
    try {
      // The time is taken once, so all rows logged in one call share the same time.
      String time = new SimpleDateFormat("HH:mm:ss").format(new Date());
      // This starts from the first row whatever the cursor's position, which needs a scrollable
      // rs. An empty rs logs nothing.
      if (!rs.first()) {
        return;
      }
      do {
        if (!scSql.scrub(rs.getString("scyear")).equals(scSql.scrub(year))
            || !scSql.scrub(rs.getString("scdistrict")).equals(scSql.scrub(district))
            || !scSql.scrub(rs.getString("scschool")).equals(scSql.scrub(school))) {
          // Rows of another year, district or school are skipped. In a do-while, continue still
          // goes through rs.next().
          continue;
        }
        int i = 1;
        for (; i <= cols.size(); i++) {
          String c = cols.elementAt(i - 1).toString();
          Object v = rs.getObject(c);
          int type = ((Integer) logCols.get(c)).intValue();
          boolean text = type == java.sql.Types.VARCHAR || type == java.sql.Types.CHAR || type == java.sql.Types.LONGVARCHAR;
          // A blank string headed for a non-text log column, such as a date, is stored as NULL,
          // since an empty string would not convert to that type.
          if (v == null || (!text && v instanceof String && ((String) v).trim().length() == 0)) {
            ps.setNull(i, text ? type : java.sql.Types.OTHER);
          } else if (v instanceof String) {
            // sent untyped, so the server reads it as the log column's type
            ps.setObject(i, ((String) v).trim(), java.sql.Types.OTHER);
          } else {
            ps.setObject(i, v);
          }
        }
        // i is now one past the copied columns, so the four stamps take the last markers, in the
        // order of the column list built above.
        ps.setString(i++, scSql.scrub(logname));
        ps.setString(i++, time);
        ps.setDate(i++, toDate(startDate));
        ps.setDate(i, toDate(dropDate));
        ps.executeUpdate();
      } while (rs.next());
    } finally {
      ps.close();
    }
  }

  private static Vector vals(String a, String b, String c, String d) {
    Vector v = new Vector();
    v.add(scSql.scrub(a));
    v.add(scSql.scrub(b));
    v.add(scSql.scrub(c));
    v.add(scSql.scrub(d));
    return v;
  }

  private static Vector vals(String a, String b, String c, String d, String e) {
    Vector v = vals(a, b, c, d);
    v.add(scSql.scrub(e));
    return v;
  }

  /** A date written MM/dd/yyyy (or yyyy-MM-dd); null when blank or unreadable. */
  static java.sql.Date toDate(String s) {
    s = scSql.scrub(s);
    if (s.length() == 0) {
      return null;
    }
    // Each form is tried in turn with strict parsing. Example: "2024-03-15" fails MM/dd/yy because
    // 2024 is no month, then parses as yyyy-MM-dd. "03/15/24" parses with MM/dd/yy, with the
    // two-digit year placed in the century window around today.
    String[] forms = {"MM/dd/yy", "yyyy-MM-dd", "MM/dd/yyyy"};
    for (int i = 0; i < forms.length; i++) {
      try {
        SimpleDateFormat f = new SimpleDateFormat(forms[i]);
        f.setLenient(false);
        return new java.sql.Date(f.parse(s).getTime());
      } catch (Exception e) {
      }
    }
    // Every form threw, so the text can't be read as a date.
    return null;
  }
}

package PamsCoreLib.sched;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Vector;

import PamsCoreLib.misc.PCLDataLink;
import pams.autosched.CourseRecord;
import pams.autosched.Courses;

/**
 * Takes a student's scheduled sections back off the schedule: the section records are deleted,
 * the section counts of the master schedule go down, and each course goes back to the student as
 * one unscheduled request, so that it can be scheduled again.
 */
public class scResetStudentSchedule {

  public scResetStudentSchedule() {
  }

  /**
   * Resets the student's schedule in the given table (schedprd by default).
   * @param autoOnly only the records the auto scheduler made (scschtype 'A')
   * @param courses the school's course catalog; gives the course code of a request whose
   *        records carry none
   * @param sections only these sections (null or empty: all)
   * @param logChanges past the first school day: the records go to the change log first
   * @param startDate, dropDate the change-log dates (dropDate blank: today)
   * @param changeCon the connection of the change log (null: the link's)
   * @param semesters only these semesters, as a quoted list (blank: all)
   * @param showQuery print the queries
   * @return the number of section records taken off
   */
  public int resetSched(String sidno, String district, String school, String year, PCLDataLink dl, boolean autoOnly,
      Courses courses, Vector sections, boolean logChanges, String logname, String table, String startDate,
      String dropDate, Connection changeCon, String semesters, boolean showQuery) throws SQLException {
    // The table name goes into the SQL text, so it is checked; blank means schedprd.
    table = scSql.names(table, "schedprd");
    Vector sems = scSql.values(semesters);
    // The select and the delete share this clause and its values, so they see the same rows.
    // Records without a section (unscheduled requests) are never taken off.
    String where = " where scyear = ? and scdistrict = ? and scschool = ? and scsidno = ?"
        + " and scsec is not null and trim(scsec) <> ''" + (autoOnly ? " and scschtype = 'A'" : "")
        + (sems.size() > 0 ? " and " + scSql.in("scgrdprd", sems.size()) : "")
        + (sections != null && sections.size() > 0 ? " and " + scSql.in("scsec", sections.size()) : "");
    // The values must follow the order of the placeholders: year, district, school, sidno, then
    // semesters, then sections.
    Vector vals = new Vector();
    vals.add(scSql.scrub(year));
    vals.add(scSql.scrub(district));
    vals.add(scSql.scrub(school));
    vals.add(scSql.scrub(sidno));
    vals.addAll(sems);
    if (sections != null) {
      vals.addAll(sections);
    }
    PreparedStatement sel = dl.prepareStatement("select * from " + table + where + " order by sccor, scgrade, scgrdprd");
    LinkedHashMap requests = new LinkedHashMap();
    Vector counts = new Vector();
    try {
      scSql.bind(sel, vals, 1);
      if (showQuery) {
        System.out.println(sel.toString());
      }
      ResultSet rs = sel.executeQuery();
      // With no matching records nothing is logged, deleted or requeued.
      if (!rs.first()) {
        return 0;
      }
      // The log copy is written from this result set before the delete below removes the rows.
      if (logChanges) {
        new scSchedprdRecordUtility().writetoschedchange(rs, year, district, school,
            changeCon == null ? dl : new PCLDataLink(changeCon), logname, startDate, dropDate);
      }
      // Logging leaves the cursor past the last row, and without it the cursor sits on row one;
      // rewinding makes the loop start at the first row either way.
      rs.beforeFirst();
      while (rs.next()) {
        // One request per course and grade, however many sections and semesters it held. The first
        // row in sccor, scgrade order supplies the names.
        String key = scSql.scrub(rs.getString("sccor")) + "|" + scSql.scrub(rs.getString("scgrade"));
        if (!requests.containsKey(key)) {
          requests.put(key, new String[] {rs.getString("sclname"), rs.getString("scfsname"), rs.getString("scmidname"),
              rs.getString("sccorcode"), rs.getString("sccor"), rs.getString("scgrade")});
        }
        // One entry per record, so a section held in two semesters is counted down twice.
        counts.add(new String[] {scSql.scrub(rs.getString("scsec")), scSql.scrub(rs.getString("scgrdprd"))});
      }
    } finally {
      sel.close();
    }
    PreparedStatement del = dl.prepareStatement("delete from " + table + where);
    try {
      scSql.bind(del, vals, 1);
      del.executeUpdate();
    } finally {
      del.close();
    }
    for (int i = 0; i < counts.size(); i++) {
      String[] c = (String[]) counts.elementAt(i);
      // Only semesters 1 to 4 have a regp column; records of other semesters leave the counts
      // alone.
      if (c[1].matches("[1-4]")) {
        // num() reads the count whatever its column type. greatest keeps it from going below 0; a
        // non-numeric count (-99) becomes 0.
        PreparedStatement up = dl.prepareStatement("update resource set regp" + c[1] + " = greatest(" + scSql.num("regp" + c[1])
            + " - 1, 0) where reyear = ? and redistrict = ? and reschool = ? and resection = ?");
        try {
          up.setString(1, scSql.scrub(year));
          up.setString(2, scSql.scrub(district));
          up.setString(3, scSql.scrub(school));
          up.setString(4, c[0]);
          up.executeUpdate();
        } finally {
          up.close();
        }
      }
    }
    scSchedprdRecordUtility util = new scSchedprdRecordUtility();
    java.util.Iterator it = requests.values().iterator();
    while (it.hasNext()) {
      String[] r = (String[]) it.next();
      String code = scSql.scrub(r[3]);
      // The code comes from the catalog only when the records carried none.
      if (code.length() == 0 && courses != null) {
        CourseRecord c = courses.getCourse(scSql.scrub(r[4]), scSql.scrub(r[5]));
        if (c != null && c.corcode != null) {
          code = c.corcode;
        }
      }
      // An unscheduled request already there for this course and grade is kept, and no second one
      // is added.
      if (!util.checkexisting(true, "", "", "", true, true, true, dl, year, district, school, sidno, r[4], r[5], showQuery)) {
        util.insertUnscheduledRequest(sidno, r[0], r[1], r[2], code, r[4], "", r[5], "", "", "", "", "", "", year,
            district, school, dl, "");
      }
    }
    // The number of records read, not the delete's own row count.
    return counts.size();
  }
}

package PamsCoreLib.sched;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.scabscheduleRecord;

import PamsCoreLib.misc.PCLDataLink;

/**
 * The A/B day schedules of the schools (scabschedule: a titled set of the days of the week, each
 * day "true" or "false"), which master schedule sections take their days from.
 */
public class scABScheduleLogic {

  private PCLDataLink dl;

  public scABScheduleLogic(PCLDataLink dl) {
    this.dl = dl;
  }

  /** Creates the table when it is missing; whether it is there afterwards. */
  public boolean createABScheduleDbase(PCLDataLink link) {
    try {
      // "if not exists" makes the call harmless when the table is already there.
      link.executeUpdate("create table if not exists scabschedule (recnum serial primary key, scabyear varchar(4),"
          + " scabdistrict varchar(6), scabschool varchar(6), scabtitle varchar(40), scabmon varchar(5),"
          + " scabtue varchar(5), scabwed varchar(5), scabthu varchar(5), scabfri varchar(5), scabsat varchar(5))");
      // The result is true also when the table existed before. It is false only on an SQL error.
      return true;
    } catch (SQLException e) {
      e.printStackTrace();
      return false;
    }
  }

  /** Row 0 holds "true" when the school already has a schedule of that title and those days. */
  public PamsData testExistingABSchedRec(scabscheduleRecord ab, PCLDataLink link) throws SQLException {
    PreparedStatement ps = link.prepareStatement("select count(*) from scabschedule where scabyear = ? and scabdistrict = ?"
        + " and scabschool = ? and scabtitle = ? and scabmon = ? and scabtue = ? and scabwed = ? and scabthu = ?"
        + " and scabfri = ? and scabsat = ?");
    try {
      // All ten values must match. They are scrubbed as the insert scrubs them, so the compared
      // text matches what was stored.
      bind(ps, ab, 1);
      ResultSet rs = ps.executeQuery();
      Vector row = new Vector();
      row.add(String.valueOf(rs.next() && rs.getInt(1) > 0));
      return scSql.list(new Object[] {row});
    } finally {
      ps.close();
    }
  }

  /**
   * Binds the ten record values in table column order and returns the next free index (11 when
   * starting at 1). updateExistingRecordByRecnum binds recnum there.
   */
  private int bind(PreparedStatement ps, scabscheduleRecord ab, int i) throws SQLException {
    String[] v = {ab.getScabyear(), ab.getScabdistrict(), ab.getScabschool(), ab.getScabtitle(), ab.getScabmon(),
      ab.getScabtue(), ab.getScabwed(), ab.getScabthu(), ab.getScabfri(), ab.getScabsat()};
    for (int k = 0; k < v.length; k++) {
      ps.setString(i++, scSql.scrub(v[k]));
    }
    return i;
  }

  public void insertNewRecord(PCLDataLink link, scabscheduleRecord ab) throws SQLException {
    PreparedStatement ps = link.prepareStatement("insert into scabschedule (scabyear, scabdistrict, scabschool, scabtitle,"
        + " scabmon, scabtue, scabwed, scabthu, scabfri, scabsat) values (?,?,?,?,?,?,?,?,?,?)");
    try {
      bind(ps, ab, 1);
      ps.executeUpdate();
    } finally {
      ps.close();
    }
  }

  /** Saves the record's values over the row of its record number. */
  public void updateExistingRecordByRecnum(PCLDataLink link, scabscheduleRecord ab) throws SQLException {
    PreparedStatement ps = link.prepareStatement("update scabschedule set scabyear = ?, scabdistrict = ?, scabschool = ?,"
        + " scabtitle = ?, scabmon = ?, scabtue = ?, scabwed = ?, scabthu = ?, scabfri = ?, scabsat = ?"
        + " where recnum = cast(? as integer)");
    try {
      int i = bind(ps, ab, 1);
      // recnum is bound as text and cast in SQL. A non-numeric recnum fails the update.
      ps.setString(i, scSql.scrub(ab.getScabrecnum()));
      ps.executeUpdate();
    } finally {
      ps.close();
    }
  }

  /** Deletes the record: by its record number when it has one, else by its values. */
  public void deleteExistingRecord(PCLDataLink link, scabscheduleRecord ab) throws SQLException {
    // Without a recnum, every row with the same ten values is deleted.
    boolean byRecnum = scSql.scrub(ab.getScabrecnum()).length() > 0;
    PreparedStatement ps = link.prepareStatement(byRecnum ? "delete from scabschedule where recnum = cast(? as integer)"
        : "delete from scabschedule where scabyear = ? and scabdistrict = ? and scabschool = ? and scabtitle = ?"
        + " and scabmon = ? and scabtue = ? and scabwed = ? and scabthu = ? and scabfri = ? and scabsat = ?");
    try {
      if (byRecnum) {
        ps.setString(1, scSql.scrub(ab.getScabrecnum()));
      } else {
        bind(ps, ab, 1);
      }
      ps.executeUpdate();
    } finally {
      ps.close();
    }
  }

  /**
   * The schedules of the year for the schools chosen per district (district to Vector of school
   * numbers; the given district and school when none are chosen). forScreen gives the setup
   * screen's rows: SCH, TITLE, ALL, MON to SAT (as Booleans), DELETE, RECNO.
   */
  public PamsData readABScheduleRecords(HashMap schools, String year, String district, String school, boolean forScreen,
      PCLDataLink link) throws SQLException {
    Vector rows = new Vector();
    ResultSet rs = read(schools, year, district, school, link);
    while (rs.next()) {
      Vector r = new Vector();
      r.add(scSql.scrub(rs.getString("scabschool")));
      r.add(scSql.scrub(rs.getString("scabtitle")));
      boolean[] d = days(rs);
      // ALL means Monday to Friday are all on. Saturday is not part of it.
      r.add(Boolean.valueOf(d[0] && d[1] && d[2] && d[3] && d[4]));
      for (int i = 0; i < 6; i++) {
        // The setup screen gets Booleans for its check boxes. Otherwise the days are "true" or
        // "false".
        r.add(forScreen ? (Object) Boolean.valueOf(d[i]) : String.valueOf(d[i]));
      }
      // The DELETE column starts empty.
      r.add("");
      r.add(scSql.scrub(rs.getString("recnum")));
      rows.add(r);
    }
    // Closing the statement also closes the result set.
    rs.getStatement().close();
    return new PamsData(new Vector(), rows);
  }

  /**
   * The schedules to choose section days from: SEL, DST, SCH, TITLE and MON to SAT, a day "Y"
   * when it is on (selected: the SEL column's start value).
   */
  public PamsData readABScheduleRecordsForMschedDOWSelection(HashMap schools, String year, String district, String school,
      boolean selected, PCLDataLink link) throws SQLException {
    Vector rows = new Vector();
    ResultSet rs = read(schools, year, district, school, link);
    while (rs.next()) {
      Vector r = new Vector();
      r.add(Boolean.valueOf(selected));
      r.add(scSql.scrub(rs.getString("scabdistrict")));
      r.add(scSql.scrub(rs.getString("scabschool")));
      r.add(scSql.scrub(rs.getString("scabtitle")));
      boolean[] d = days(rs);
      for (int i = 0; i < 6; i++) {
        r.add(d[i] ? "Y" : "");
      }
      rows.add(r);
    }
    rs.getStatement().close();
    return new PamsData(new Vector(), rows);
  }

  private static boolean[] days(ResultSet rs) throws SQLException {
    String[] c = {"scabmon", "scabtue", "scabwed", "scabthu", "scabfri", "scabsat"};
    boolean[] d = new boolean[6];
    for (int i = 0; i < 6; i++) {
      d[i] = scSql.isTrue(rs.getString(c[i]));
    }
    return d;
  }

  private ResultSet read(HashMap schools, String year, String district, String school, PCLDataLink link) throws SQLException {
    Vector vals = new Vector();
    String where = "";
    // Each district with chosen schools adds one or-group. A district with none is skipped, and
    // when no group results, the given district and school are used.
    if (schools != null) {
      Iterator it = schools.keySet().iterator();
      while (it.hasNext()) {
        String d = scSql.str(it.next());
        Vector sch = (Vector) schools.get(d);
        if (sch == null || sch.size() == 0) {
          continue;
        }
        where += (where.length() == 0 ? "" : " or ") + "(scabdistrict = ? and " + scSql.in("scabschool", sch.size()) + ")";
        vals.add(d);
        for (int i = 0; i < sch.size(); i++) {
          vals.add(scSql.str(sch.get(i)));
        }
      }
    }
    if (where.length() == 0) {
      where = "scabdistrict = ? and scabschool = ?";
      vals.add(district);
      vals.add(school);
    }
    // With no link given, the one passed to the constructor is used.
    PreparedStatement ps = (link != null ? link : dl).prepareStatement("select * from scabschedule where scabyear = ? and ("
        + where + ") order by scabdistrict, scabschool, scabtitle");
    ps.setString(1, year);
    // vals were added in the order their placeholders appear in the where text, starting after the
    // year.
    scSql.bind(ps, vals, 2);
    return ps.executeQuery();
  }
}

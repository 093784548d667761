package PamsCoreLib.sched;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.PamsData;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.manReader;

/**
 * The block schedules (blocks: a block number with its header row, which has no section, and
 * one row per section of the master schedule the block's students take).
 */
public class scBlockSchedFastLoaderLogic {

  public scBlockSchedFastLoaderLogic() {
  }

  /** A start date typed MM/dd/yyyy (or yyyy-MM-dd) as a date; null when blank or unreadable. */
  public java.sql.Date convertStartDate(String s, PCLDataLink dl) {
    return scSchedprdRecordUtility.toDate(s);
  }

  /** The help text shown before blocks are removed: the manual's [block_remove_help] lines. */
  public PamsData getBlockRemoveHelpPD() {
    Vector lines = new manReader().getVector("block_remove_help");
    Vector rows = new Vector();
    for (int i = 0; lines != null && i < lines.size(); i++) {
      // Each line gets an HTML line break for display.
      rows.add(scSql.str(lines.get(i)) + "<br>");
    }
    return new PamsData(new Vector(), rows);
  }

  /** The school's master schedule of the year (scrollable), by section. */
  public ResultSet getresorecs(PCLDataLink dl, String year, String district, String school) throws SQLException {
    // The statement behind the result set stays open; closing it is left to the caller.
    PreparedStatement ps = dl.prepareStatement("select * from resource where reyear = ? and redistrict = ? and reschool = ?"
        + " order by resection");
    ps.setString(1, year);
    ps.setString(2, district);
    ps.setString(3, school);
    return ps.executeQuery();
  }

  /** Row 0: "true" when the block (year, district, school, blno) has its header row. */
  public PamsData testForHeaderRecordNoSection(HashMap p, PCLDataLink dl) throws SQLException {
    PreparedStatement ps = dl.prepareStatement("select count(*) from blocks where blyear = ? and bldistrict = ? and blschool = ?"
        + " and blno = ? and (blresec is null or trim(blresec) = '')");
    try {
      ps.setString(1, scSql.str(p.get("year")));
      ps.setString(2, scSql.str(p.get("district")));
      ps.setString(3, scSql.str(p.get("school")));
      ps.setString(4, scSql.str(p.get("blno")));
      ResultSet rs = ps.executeQuery();
      // count(*) returns one row, so the answer is "false" when there is no header row.
      return scSql.list(new Object[] {String.valueOf(rs.next() && rs.getInt(1) > 0)});
    } finally {
      ps.close();
    }
  }

  /**
   * Rolls the blocks of the schools ("schools": one or a comma list) from "prevyear" to
   * "newyear" in "district", without their student loads; blocks the new year already has stay.
   * Rows of the result: "true" when it failed, the count copied, the error text.
   */
  public PamsData copyBlocks(HashMap p, PCLDataLink dl) {
    try {
      Vector schools = scSql.values(scSql.str(p.get("schools")));
      // The column list is read from the table itself, so the copy picks up columns added later.
      ResultSetMetaData md = dl.executeQuery("select * from blocks limit 0").getMetaData();
      String cols = "";
      String sel = "";
      for (int i = 1; i <= md.getColumnCount(); i++) {
        String c = md.getColumnLabel(i).toLowerCase();
        if (c.equals("recnum")) {
          continue;
        }
        cols += (cols.length() == 0 ? "" : ", ") + c;
        // The bound new year replaces blyear and blload becomes 0, so the copies start without
        // student loads. Every other column except recnum comes from the old row.
        sel += (sel.length() == 0 ? "" : ", ") + (c.equals("blyear") ? "?" : c.equals("blload") ? "0" : "b." + c);
      }
      String sql = "insert into blocks (" + cols + ") select " + sel + " from blocks b where b.blyear = ? and b.bldistrict = ?"
          + (schools.size() > 0 ? " and " + scSql.in("b.blschool", schools.size()) : "")
          + " and not exists (select 1 from blocks n where n.blyear = ? and n.bldistrict = b.bldistrict"
          + " and n.blschool = b.blschool and n.blno = b.blno)";
      PreparedStatement ps = dl.prepareStatement(sql);
      try {
        String newYear = scSql.str(p.get("newyear"));
        // The new year is bound first because its mark sits in the select list, ahead of the where
        // marks. It is bound again last for the not-exists test.
        ps.setString(1, newYear);
        ps.setString(2, scSql.str(p.get("prevyear")));
        ps.setString(3, scSql.str(p.get("district")));
        int i = scSql.bind(ps, schools, 4);
        ps.setString(i, newYear);
        return scSql.list(new Object[] {"false", String.valueOf(ps.executeUpdate()), ""});
      } finally {
        ps.close();
      }
    } catch (Exception e) {
      e.printStackTrace();
      return scSql.list(new Object[] {"true", "0", e.toString()});
    }
  }

  /**
   * Removes the blocks of the schools ("schools") of "year" and "district". Rows of the result:
   * "true" when it failed, the count removed, the error text.
   */
  public PamsData removeBlocks(HashMap p, PCLDataLink dl) {
    try {
      Vector schools = scSql.values(scSql.str(p.get("schools")));
      PreparedStatement ps = dl.prepareStatement("delete from blocks where blyear = ? and bldistrict = ?"
          + (schools.size() > 0 ? " and " + scSql.in("blschool", schools.size()) : ""));
      try {
        ps.setString(1, scSql.str(p.get("year")));
        ps.setString(2, scSql.str(p.get("district")));
        scSql.bind(ps, schools, 3);
        return scSql.list(new Object[] {"false", String.valueOf(ps.executeUpdate()), ""});
      } finally {
        ps.close();
      }
    } catch (Exception e) {
      e.printStackTrace();
      return scSql.list(new Object[] {"true", "0", e.toString()});
    }
  }
}

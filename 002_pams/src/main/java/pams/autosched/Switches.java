package pams.autosched;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import pams.Master;
import pams.sched.scUtility;

/**
 * The scheduling switches of one school year: the schedule type of each grade range (switches
 * rows of type '03') and the GPA type of the report cards (type '04').
 */
public class Switches
{
  private Vector records = new Vector();
  private String district;
  private String school;
  private String year;

  public Switches(Master m, String district, String school, String year)
  {
    this.district = district;
    this.school = school;
    this.year = year;
    try
    {
      // Only switch types '03' and '04' are read, once, here. Later calls use this snapshot. On an
      // SQLException the list stays empty, so getSchedtype returns null and getGpaType returns "".
      PreparedStatement ps = Master.getConnection().prepareStatement(
          "select * from switches where swyear = ? and swdistrict = ? and swschool = ? and swrectype in ('03','04')");
      ps.setString(1, year);
      ps.setString(2, district);
      ps.setString(3, school);
      ResultSet rs = ps.executeQuery();
      while (rs.next())
      {
        records.add(new SwitchRecord(rs));
      }
      ps.close();
    }
    catch (SQLException e)
    {
      System.out.println("Error while reading switches. " + e.getMessage());
    }
  }

  /** The schedule type of the grade ("4" is the four-term block); null when no range holds it. */
  public String getSchedtype(int grade)
  {
    for (int i = 0; i < records.size(); i++)
    {
      SwitchRecord r = (SwitchRecord) records.get(i);
      // Ranges with a blank bound are skipped, and both bounds count as inside the range. The
      // first matching row wins. The query has no ORDER BY, so the database decides which of two
      // overlapping ranges comes first.
      if (r.rectype.equals("03") && r.gpgdfrom.length() > 0 && r.gpgdthru.length() > 0
          && scUtility.parseInt(r.gpgdfrom) <= grade && grade <= scUtility.parseInt(r.gpgdthru))
      {
        return r.gpschedtype;
      }
    }
    return null;
  }

  /**
   * Class periods in the day of the grade: 4 on the four-term block; otherwise as many as the
   * school's master schedule uses that year (class period 99 left out), 8 when it has none.
   */
  public int getNumberPeriods(int grade)
  {
    if ("4".equals(getSchedtype(grade)))
    {
      return 4;
    }
    int n = 0;
    try
    {
      // The count is per school and year, not per grade. Blank periods and period 99 are not
      // counted, and values are trimmed, so "3" and " 3" count once.
      PreparedStatement ps = Master.getConnection().prepareStatement(
          "select count(distinct trim(reperiod)) from resource where reyear = ? and redistrict = ? and reschool = ?"
          + " and trim(reperiod) <> '' and trim(reperiod) <> '99'");
      ps.setString(1, year);
      ps.setString(2, district);
      ps.setString(3, school);
      ResultSet rs = ps.executeQuery();
      if (rs.next())
      {
        n = rs.getInt(1);
      }
      ps.close();
    }
    catch (SQLException e)
    {
      System.out.println("Error while counting class periods. " + e.getMessage());
    }
    // Zero covers both "no periods" and a failed query; either way the day gets 8 periods.
    return n > 0 ? n : 8;
  }

  /** The report card GPA type (e.g. "AB", "NB"); "" when not set. */
  public String getGpaType()
  {
    for (int i = 0; i < records.size(); i++)
    {
      SwitchRecord r = (SwitchRecord) records.get(i);
      // The first '04' row with a non-blank GPA type wins.
      if (r.rectype.equals("04") && r.rcgpatype.length() > 0)
      {
        return r.rcgpatype;
      }
    }
    return "";
  }
}

/*
 * Holds one row of the course catalog, filled by reflection from a result set, plus fields
 * computed later from a master schedule. Public fields whose names start with an underscore are
 * skipped when the row is read and are set instead by loadResourceRecords and setOfferings.
 */
package pams.autosched;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The Course record class.  Contains records of available courses,
 * plus derived data for the scheduler.
 */
public class CourseRecord implements Serializable
{
  public String school;
  public String corlocal;
  public String corcode;
  public int gdfrom;
  public String group;
  public String semesters;
  public String credit;
  public String periods;
  public String prereq1;
  public String prereq2;
  public String comm;
  public transient ResourceSet _mastRecords;
  // number of offerings of this course in the master schedule
  public int _offerings;

  public CourseRecord()
  {

  }

  /**
   * Each other public field is read from the column named "co" plus the field name, so gdfrom
   * comes from cogdfrom. Text is trimmed and a null becomes an empty string, and int fields use
   * getInt. An SQL error stops the fill and leaves the fields not yet read at their defaults.
   */
  public CourseRecord(ResultSet rs)
  {
    try
    {
      Field[] fields = this.getClass().getFields();

      for (int i=0; i< fields.length; i++)
      {
        String name = fields[i].getName();
        // skip ones where first character is '_' -- these are computed.
        if (name.charAt(0) == '_')
        {
          continue;
        }
        // Picks the String fields; the primitive field that is not skipped is the int gdfrom, so
        // setInt fits it.
        if (fields[i].getType().isInstance(""))
        {
          String val = rs.getString("co"+name);
          val = t(val);
          fields[i].set(this, val);
        }
        else if (fields[i].getType().isPrimitive())
        {
          int val = rs.getInt("co"+name);
          fields[i].setInt(this, val);
        }
      }
    }
    catch (SQLException e)
    {
      System.err.println("Error creating Course record: "+e.getMessage());
    }
    catch (IllegalAccessException e)
    {
      System.err.println("Error creating Course record (IllegalAccess): "+
                         e.getMessage());
    }
  }

  /**
   * Returns "2" for every record; the argument is not read.
   */
  static public String guessSemesterLength(CourseRecord crsRec )
  {
    return "2";
  }

  public String t(String s)
  {
    if (s == null)
    {
      return "";
    }
    return s.trim();
  }

  public void loadResourceRecords(MasterSchedule mast)
  {
    _mastRecords = mast.getSections(corlocal, ""+gdfrom, -1, true, null,
                                    false, null);
  }

  public void setOfferings(MasterSchedule mast)
  {
    _offerings = mast.countOfferings(corlocal);
  }
}

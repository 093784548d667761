/*
 * Loads the course catalog rows that apply to one district and school into a list of CourseRecord,
 * ordered by course code, and answers lookups by course code and grade. load fills both the list
 * and the size field that the getCourse methods loop over, so lookups find records only when the
 * constructor called load. getCourse first wants an exact grade and school match and then falls
 * back to getCourseNoSchool, which loosens both. loadMastRecs and setOfferings pass a
 * MasterSchedule to every record, so each record computes its own sections and offering count.
 */
package pams.autosched;

import PamsCoreLib.misc.PCLDataLink;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import pams.Master;

public class Courses
{
  PCLDataLink dlink;
  private boolean DEBUG = false;
  private Vector records = new Vector();
  private String name;
  private String district;
  private String school;
  private Master master;
  /**
   * Row count set by load; getCourse and getCourseNoSchool loop up to this value, not to
   * records.size().
   */
  private int size;
  private String country = "";

  /**
   * Constructor
   * @param m Master Master class.
   * @param district Currrent selected district.
   * @param school Currrent selected school.
   */

  public Courses(Master m, String district, String school)
  {
    this.master = m;
    this.district = district;
    this.school = school;
    dlink = new PCLDataLink(Master.getConnection());
    load();
  }

  /**
   * Does not call load, so the list starts empty and lookups return null; the courses argument is
   * not read.
   */
  public Courses(Master m, Courses courses, String district, String school)
  {
    this.master = m;
    this.district = district;
    this.school = school;
    dlink = new PCLDataLink(Master.getConnection());
  }

  /**
   * The course catalog of the district and school named in the options ("district", "school";
   * "debug" as a Boolean), read through the given link.
   */
  public Courses(HashMap options, PCLDataLink dlink)
  {
    this.dlink = dlink;
    this.district = (String) options.get("district");
    this.school = (String) options.get("school");
    Object debug = options.get("debug");
    DEBUG = debug instanceof Boolean && ((Boolean) debug).booleanValue();
    load();
  }

  /** The country the catalog belongs to, as the calling screen knows it. */
  public void setCountry(String country)
  {
    this.country = country;
  }

  public Courses(String filename)
  {

  }

  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public CourseRecord getCourse(String cocorlocal, String cogdfrom)
  {
    int iGrade = 0;
    try {
      // A grade that is not a whole number, such as "K", is looked up as grade 0.
      iGrade = Integer.parseInt(cogdfrom);
    } catch (NumberFormatException e) { iGrade = 0; }
    return getCourse(cocorlocal, iGrade, null);
  }
  
  public CourseRecord getCourse(String cocorlocal, int cogdfrom)
  {
    return getCourse(cocorlocal, cogdfrom, null);
  }

  public CourseRecord getCourse(String cocorlocal, int cogdfrom, String school)
  {
    CourseRecord c = null;
    for (int i=0; i<size; i++)
    {
      c = (CourseRecord) records.get(i);
      //the course code and grade must both match
      boolean isProperGrade = false;
      String corlocal = c.corlocal;
      String coschool = c.school;
      // In both branches the grade matches only when it equals the record's gdfrom.
      if (cogdfrom < 9)
      {
        if (cogdfrom == c.gdfrom)
        {
          isProperGrade = true;
        }
      }
      else if (cogdfrom >= 9)
      {
        if (cogdfrom == c.gdfrom)
        {
          isProperGrade = true;
        }
      }
      if ((corlocal.trim().equalsIgnoreCase(cocorlocal)) && isProperGrade)
      {
        //matching course/gdfrom combo must also match the school argument if it's not null
        if ((school != null && coschool.equalsIgnoreCase(school)) ||
            (school ==null) ||
            coschool.equalsIgnoreCase("700"))
        {
          return c;
        }
      }
    }
    //---used if course not matched by cocorlocal
    //---not restricted by school
    return getCourseNoSchool(cocorlocal, cogdfrom);
  }

  /**
   * Returns the first record in course-code order whose code matches, ignoring case, under a
   * looser grade test. If none matches, it prints a message and returns null.
   */
  public CourseRecord getCourseNoSchool(String cocorlocal, int cogdfrom)
  {
    CourseRecord c = null;
    for (int i=0; i<size; i++)
    {
      c = (CourseRecord) records.get(i);
      boolean isProperGrade = false;
      String corlocal = c.corlocal;
      corlocal = (corlocal == null)? "": corlocal.trim();

      // A requested grade of 8, or of 9 and above, accepts a record of any grade, while grades
      // below 8 still need an exact match. For example, asking for grade 10 returns the first
      // record with that code even if its gdfrom is 9.
      if (cogdfrom == 8)
      {
        if (cogdfrom >= 8)
        {
          isProperGrade = true;
        }
      }
      else if (cogdfrom < 9)
      {
        if (cogdfrom == c.gdfrom)
        {
          isProperGrade = true;
        }
      }
      else if (cogdfrom >= 9)
      {
        isProperGrade = true;
      }

      if ( (corlocal.trim().equalsIgnoreCase(cocorlocal)) && isProperGrade )
      {
        return c;
      }
    }
    System.out.println(cocorlocal+" not found in catalog ( 2 )");
    return null;

  }

  public void serialize()
  {


  }

  public void deserialize()
  {

  }

  /** Load the records Vector with the course catalog */
  private void load()
  {
    try
    {
      // Leaves out courses whose cocomm contains O and courses with grade 88. It keeps rows with
      // no district or the given one, and rows with no school, school 700 or the given school.
      String sql = "Select * from courses where "+
                   "(not cocomm like '%O%' or cocomm is null) and "+
                   "(codistrict=? or codistrict is null or codistrict='') "+
                   "and cogdfrom !='88' "+
                   "and (coschool is null or coschool ='' or coschool='700' or coschool=?) "+
                   "order by cocorlocal";
      if (dlink == null)
      {
        dlink = new PCLDataLink(Master.getConnection());
      }
      System.out.println("***** 7.31.09.1 SQL 'sql' to get courses in Courses is:  "+sql);

      PreparedStatement ps = Master.getConnection().prepareStatement(sql,
          ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
      ps.setString(1, district);
      ps.setString(2, school);
      ResultSet rs = ps.executeQuery();
      // Moving to the last row gives the row count, which needs the scroll-insensitive cursor
      // requested above; beforeFirst then rewinds for the read loop.
      rs.last();
      size = rs.getRow();
      rs.beforeFirst();
      CourseRecord rec;
      while ( rs.next() )
      {
        rec = new CourseRecord(rs);
        // A course with no semesters gets a value from its credit: .5 gives 1, 1 gives 2 and 2
        // gives 4. Any other credit leaves it empty.
        if ( rec.semesters == null || rec.semesters.length()==0)
        {
          if (rec.credit.equals(".5"))
          {
            rec.semesters = "1";
          }
          else if (rec.credit.equals("1"))
          {
            rec.semesters = "2";
          }
          else if (rec.credit.equals("2"))
          {
            rec.semesters = "4";
          }
        }
        if (DEBUG)
        {
          System.out.println("<CS ADDING>"+rec.corlocal+": Credit: "+rec.credit+" Grade: "+rec.gdfrom);
        }
        records.add(rec);
      }
      ps.close();
    }
    catch (SQLException e)
    {
      // After an SQL error the list holds only the rows read before the failure.
      System.out.println("Error while reading courses. "+e.getMessage());
    }
  }

  public void output()
  {
    CourseRecord m;
    int size = records.size();
    for (int i=0; i<size; i++)
    {
      m = (CourseRecord) records.get(i);
      System.out.println(m.corlocal);
    }
  }
  public void output(Vector v)
  {
    CourseRecord c;
    int size = v.size();
    for (int i=0; i<size; i++)
    {
      c = (CourseRecord) v.get(i);
      System.out.println(c.corlocal);
    }
  }

  /** Used to reset priority on courses with prereq of same priority */
  private void reprioritize()
  {
    int size = records.size();
    for (int i=0; i<size; i++)
    {
      CourseRecord c1 = (CourseRecord) records.get(i);
      int pty1 = toInt(c1.prereq1);
      int seq1 = toInt(c1.prereq2);
      for (int j=0; j<size; j++)
      {
        CourseRecord c2 = (CourseRecord) records.get(j);
        int pty2 = toInt(c2.prereq1);
        int seq2 = toInt(c2.prereq2);
        // prereq1 is read as a priority and prereq2 as a sequence number, with non-numbers read as
        // 0. When c1's sequence is one past c2's, c2.prereq1 becomes c1's priority plus one: c1
        // with "3" and "5" and c2 with sequence "4" sets c2.prereq1 to "4". In the reverse case
        // c1.prereq2 is set from c2's priority plus one.
        if (seq1 == seq2+1)
        {
          c2.prereq1 = pty1+1+"";
        }
        else if (seq2 == seq1+1)
        {
          c1.prereq2 = pty2+1+"";
        }
      }
    }

  }

  /** See if a course exists (return boolean) */
  public boolean courseExists(String corlocal)
  {
    CourseRecord c1;
    int size = records.size();
    for (int i=0; i<size; i++)
    {
      c1 = (CourseRecord) records.get(i);
      // Compares trimmed codes, ignoring case, grade and school.
      if ( c1.corlocal.trim().equalsIgnoreCase(corlocal.trim()) )
      {
        return true;
      }
    }
    return false;
  }

  public Vector getRecords()
  {
    // Returns the list itself, not a copy.
    return records;
  }

  /**
   * Ask each CourseRecord for its set of Sections (ResourceRecords).
   */
  public void loadMastRecs(MasterSchedule mast)
  {
    int size = records.size();
    for (int i=0; i<size; i++)
    {
      CourseRecord crsRec = (CourseRecord) records.get(i);
      // Each record stores its result in its own _mastRecords.
      crsRec.loadResourceRecords(mast);
    }
  }

  /**
   * Count offerings in all courses.
   */
  public void setOfferings(MasterSchedule mast)
  {
    int size = records.size();
    for (int i=0; i<size; i++)
    {
      CourseRecord crsRec = (CourseRecord) records.get(i);
      crsRec.setOfferings(mast);
    }
  }


  /** The number in s; 0 when s is not a whole number. */
  private static int toInt(String s)
  {
    try
    {
      // A null string also throws NumberFormatException here, so null gives 0 as well.
      return Integer.parseInt(s);
    }
    catch (NumberFormatException e)
    {
      return 0;
    }
  }
}

/*
 * Writes a CSV report of per-course period grades and averages for each active student. The output
 * goes both to a file and to standard output. The constructor opens the writer, obtains the
 * database link, runs process and closes the writer, in that order. process depends on dlink,
 * which getConnection sets. For each student row from getStudents, getGrades builds one PamsBucket
 * per course, and process prints a line per course. process then folds those values into a second
 * bucket to print a "Total" line for the student. formatData normalises every database value
 * before it is used as text or as a key.
 */
package pams.grades;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscRS2PD;

import com.belbetec.PamsDataTypes.Types.PamsBucket;
import com.belbetec.PamsDataTypes.Types.PamsData;

import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;

public class grPredictedAverage 
{

  private Connection con = null;
  private PCLDataLink dlink = null;
  
  /**
   * Opened with autoflush, so each println reaches the file immediately.
   */
  private PrintWriter reportWriter;
  
  private static final String DBURL = "jdbc:postgresql://127.0.0.1:20510/pams";
  private static final String DRIVER = "org.postgresql.Driver";

  private static final String FILENAME = "/home/reportuser/Projects/Office/District037046GPA.csv";
  
  // Modify as needed
  private String _DISTRICT = "037"; // DISTRICT
  /**
   * Holds already-quoted text because it is placed inside an IN (...) list. The query then reads
   * stschool in ('046'), and more schools are added as quoted, comma-separated items.
   */
  private String _SCHOOL = "'046'"; // SCHOOL
  private String _YEAR = "1516"; // YEAR

  public static void main(String[] args)
  {
    new grPredictedAverage();
  }
  /*
   * constructor
   */
  public grPredictedAverage()
  {
    try {
      // If the file cannot be opened, the writer stays null. The first write inside process then
      // throws, that catch block reports it, and the rest of the report stops.
      reportWriter = new PrintWriter(new FileWriter(FILENAME), true);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Must run before process, because getStudents and getGrades both query through dlink.
    getConnection();
    
    process();
    
    System.out.println("DONE");

    try {
      reportWriter.close();
    } catch (Exception ignore) {}
  }
  
  /*
   * main process
   */
  private void process()
  {
    String _comma = ",";
   
    PamsData students = getStudents();
    
    try
    {
      // Rewinds the student data so that iteration starts from the first row.
      students.beforeFirst();
      System.out.println("School" + _comma + "Sidno" + _comma + "Student" + _comma + "Grade" + _comma + "Homeroom" + _comma + "Course"  + _comma + "P1" + _comma + "P2" + _comma + "P3" + _comma + "P4" + _comma + "P5" + _comma + "AVG");
      reportWriter.println("School" + _comma + "Sidno" + _comma + "Student" + _comma + "Grade" + _comma + "Homeroom" + _comma + "Course"  + _comma + "P1" + _comma + "P2" + _comma + "P3" + _comma + "P4" + _comma + "P5" + _comma + "AVG");
      
      while(students.next())
      {
        String _school = formatData(students.getString("stschool"), "");
        String _sidno = formatData(students.getString("stsidno"), "");
        String _name = formatData(students.getString("name"), "");
        String _grade = formatData(students.getString("stgrade"), "");
        String _homeroom = formatData(students.getString("sthomeroom"), "");
        
        // One bucket per course code. Iteration order follows the HashMap, not the SQL order.
        HashMap bucketHM = getGrades(_sidno);
        PamsBucket totalBucket = new PamsBucket();

        Iterator bucketI = bucketHM.keySet().iterator();
        while(bucketI.hasNext())
        {
          String course = bucketI.next().toString();
          PamsBucket bucket = (PamsBucket)bucketHM.get(course);
          
          HashMap bucketMap = bucket.getMainHashMap();

          int P1 = bucket.getCount(course+"P1") ;
          int P2 = bucket.getCount(course+"P2") ;
          int P3 = bucket.getCount(course+"P3") ;
          int P4 = bucket.getCount(course+"P4") ;
          int P5 = bucket.getCount(course+"P5") ;
          
          // The course average is the bucket's SUM entry divided by the course count entry. For
          // example, 255 over 3 gives "85.000".
          String AVERAGE = getFormattedAverage(bucket.getCount(course+"SUM"), bucket.getCount(course));
          System.out.println(_school + _comma + _sidno + _comma + _name + _comma + _grade + _comma + _homeroom + _comma + course +
              _comma + P1 + _comma + P2 + _comma + P3 + _comma + P4 + _comma + P5 + _comma + AVERAGE);
          reportWriter.println(_school + _comma + _sidno + _comma + _name + _comma + _grade + _comma + _homeroom + _comma + course +
              _comma + P1 + _comma + P2 + _comma + P3 + _comma + P4 + _comma + P5 + _comma + AVERAGE);
          
          //
          //  LINE BUMPER
          //
          if (bucketMap.get(course+"P1") != null)
          {
            totalBucket.add("P1") ;
            totalBucket.add("P1SUM", P1);
          }
          if (bucketMap.get(course+"P2") != null)
          {
            totalBucket.add("P2") ;
            totalBucket.add("P2SUM", P2);
          }
          if (bucketMap.get(course+"P3") != null)
          {
            totalBucket.add("P3") ;
            totalBucket.add("P3SUM", P3);
          }
          if (bucketMap.get(course+"P4") != null)
          {
            totalBucket.add("P4") ;
            totalBucket.add("P4SUM", P4);
          }
          if (bucketMap.get(course+"P5") != null)
          {
            totalBucket.add("P5") ;
            totalBucket.add("P5SUM", P5);
          }
          totalBucket.add("AVG");
          // The formatted average string is parsed back into a float, so the total uses the value
          // rounded to three decimals.
          totalBucket.addFloat("AVGSUM", Float.parseFloat(AVERAGE));
          
          //
          //  END LINE BUMPER
          //
        }
        
        // Each period total averages only the courses that have that period. For example, course A
        // with P1 90, course B with P1 80 and course C without P1 gives 170/2 = "85.000". If no
        // course has the period, the result is "0.000".
        String P1 = (totalBucket.getMainHashMap().get("P1") != null ? getFormattedAverage(totalBucket.getCount("P1SUM"), totalBucket.getCount("P1")) : "0.000");
        String P2 = (totalBucket.getMainHashMap().get("P2") != null ? getFormattedAverage(totalBucket.getCount("P2SUM"), totalBucket.getCount("P2")) : "0.000");
        String P3 = (totalBucket.getMainHashMap().get("P3") != null ? getFormattedAverage(totalBucket.getCount("P3SUM"), totalBucket.getCount("P3")) : "0.000");
        String P4 = (totalBucket.getMainHashMap().get("P4") != null ? getFormattedAverage(totalBucket.getCount("P4SUM"), totalBucket.getCount("P4")) : "0.000");
        String P5 = (totalBucket.getMainHashMap().get("P5") != null ? getFormattedAverage(totalBucket.getCount("P5SUM"), totalBucket.getCount("P5")) : "0.000");
        // AVGSUM is read directly from the main map as a Float, as stored by addFloat. The result
        // is the mean of the course averages, or "0.000" when the student has no courses.
        String AV = (totalBucket.getMainHashMap().get("AVG") != null ? getFormattedAverage((Float)totalBucket.getMainHashMap().get("AVGSUM"), totalBucket.getCount("AVG")) : "0.000");

        System.out.println(_school + _comma + _sidno + _comma + _name + _comma + _grade + _comma + _homeroom + _comma + "Total" +
              _comma + P1 + _comma + P2 + _comma + P3 + _comma + P4 + _comma + P5 + _comma + AV);
        reportWriter.println(_school + _comma + _sidno + _comma + _name + _comma + _grade + _comma + _homeroom + _comma + "Total" +
            _comma + P1 + _comma + P2 + _comma + P3 + _comma + P4 + _comma + P5 + _comma + AV);
        

      }
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /*
   * accepts floats and divisor and returns the
   * quotient with formatting as a String
   */
  private String getFormattedAverage(float sum, float divisor)
  {
    DecimalFormat dFormat = new DecimalFormat("0.000");
    float AVG = 0;
    try
    {
      // Float division by zero does not throw; it yields NaN or Infinity. So this catch does not
      // turn a zero divisor into 0.
      AVG = sum / divisor;
    }
    catch (Exception nfe)
    {
      AVG = 0;
    }
    return dFormat.format(AVG);
  }

  /*
   * accepts SIDNO and returns a HashMap of Buckets of<br/>
   * student grades, keyed by course.<br/>
   * <br/>
   * Each Bucket holds<br/>
   *       course - count of grades<br/>
   *       courseSUM - running total<br/>
   *       courseP1 .. courseP5 - period values<br/>
   */
  private HashMap getGrades(String sidno)
  {
    HashMap bucketHM = new HashMap();
    ResultSet rs = null;
  
    PamsBucket bucket = new PamsBucket();
    
    try
    {
      // Fetches grade rows with record type P and periods 1 to 5 for one student, district and
      // year, ordered by course and then period.
      String sql = "select grcorlocal, grrecperiod, grtotgp from grades " +
        "where grdistrict = '"+_DISTRICT+"' and grschyear = '" + _YEAR + "' and grsidno = '" + sidno + "' " +
        "and grrectype = 'P' and grrecperiod in('1','2','3','4','5') "+
        "order by grcorlocal, grrecperiod";
      rs = dlink.executeQuery(sql);
      while (rs.next())
      {
        // Reuses the course's bucket if one already exists, so all periods of a course accumulate
        // in one bucket.
        bucket = (PamsBucket)bucketHM.get(formatData(rs.getString("grcorlocal"),""));
        if (bucket == null)
        {
          bucket = new PamsBucket();
        }
        bucket.add(formatData(rs.getString("grcorlocal"),""));
        bucket.add(formatData(rs.getString("grcorlocal"),"") + "P" + formatData(rs.getString("grrecperiod"),""), rs.getInt("grtotgp"));
        // This key uses "SUM" as its substitute, so a null course code gives the key "SUMSUM",
        // while the count key becomes "".
        bucket.add(formatData(rs.getString("grcorlocal"),"SUM") + "SUM", rs.getInt("grtotgp"));
        bucketHM.put(formatData(rs.getString("grcorlocal"),""), bucket);
      }
    }
    catch(SQLException sqle)
    {
      sqle.printStackTrace();
    }
    finally
    {
        // Closes the result set whether or not the query succeeded; errors on close are ignored.
        if (rs != null)
        {
          try
          {
            rs.close();
            rs=null;
          }
          catch(Exception ignore)
          {
            rs=null;
          }
        }
    }
    return bucketHM;
  }
  
  /*
   * returns a PamsData object of student data in this format:
   * STSCHOOL|STSIDNO|NAME|STGRADE|STHOMEROOM
   */
  private PamsData getStudents()
  {
    PamsData pd = new PamsData();
    ResultSet rs = null;
    
    try
    {
      // The name is built as last, first and middle joined by spaces, with null parts replaced by
      // empty text. Students with a non-blank stlcode are excluded.
      String sql = "select stschool, stsidno, coalesce(stlname,'')||' '||coalesce(stfname,'')||' '||coalesce(stmidname,'') as name, stgrade, sthomeroom from stu0001 " +
          "where stdistrict = '"+_DISTRICT+"' and stschool in (" +_SCHOOL+") and styear = '"+ _YEAR + "' "+
          "AND (stlcode is null or RTRIM(stlcode) = '') "+
          "order by stlname,stfname,stmidname";
      rs = dlink.executeQuery(sql);
      // Converts the whole result set into a PamsData before the result set is closed in finally.
      pd = miscRS2PD.miscRS2PD(rs);
    }
    catch(SQLException sqle)
    {
      sqle.printStackTrace();
    }
    finally
    {
        if (rs != null)
        {
          try
          {
            rs.close();
            rs=null;
          }
          catch(Exception ignore)
          {
            rs=null;
          }
        }
    }
    return pd;
  }
  
  /**
   * Scrubs data for null values and returns "" in the event of a null value.<br>
   * Assumed String value.
   * @param  object main object to be tested
   * @param  sub substitution object if main is null
   * @return String value of object or substitution value, or "" if null
   */
  private String formatData(Object object, Object sub)
  {
    String value = "";

    // Uses the object's trimmed text, otherwise the substitute's trimmed text, otherwise an empty
    // string. The result then goes through StringUtil.scrub.
    if (object != null)
    {
      value = object.toString().trim();
    }
    else if (sub != null)
    {
      value = sub.toString().trim();
    }
    else
    {
      value = "";
    }
    
    return StringUtil.scrub(value);
  }

  /**
   * Gets the connection to the database
   */
  private void getConnection()
  {
    try
    {
      // Loads the PostgreSQL driver class before asking pams.Master for the connection. Any
      // failure is printed and leaves dlink null.
      Class.forName(DRIVER);
      con = pams.Master.getDRIVERCOConnection(); // the pams database named in driver.info
      dlink = new PCLDataLink(con);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

}

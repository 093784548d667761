/*
 * Writes a CSV of grade-point averages for one district, school, year and grade. The constructor
 * does all the work: it opens the output file, gets a database link, runs process and then closes
 * the writer. process loads the student list once through getStudents. For each student it calls
 * getAverage, which runs its own aggregate query, and it writes the row to both standard output
 * and the file. The filter fields are spliced straight into the SQL text.
 */
package pams.grades;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscRS2PD;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;

public class grOuachitaGpaReport
{  
  private Connection con = null;
  private PCLDataLink dlink = null;
  private PrintWriter reportWriter;
  private static final String DBURL = "jdbc:postgresql://127.0.0.1:20510/pams";
  private static final String DRIVER = "org.postgresql.Driver";
  private static final String FILENAME = "/home/appuser/Desktop/KiroliGPA.csv";

  private String _DISTRICT = "037";
  /**
   * Already quoted because it goes straight inside an IN (...) list; _GRADE follows the same rule.
   */
  private String _SCHOOL = "'011'";
  private String _YEAR = "1314";
  private String _GRADE = "'05'";
  
  public grOuachitaGpaReport()
  {
    try
    {
      // Autoflush is on, so each println reaches the file at once; if opening fails the error is
      // only printed and reportWriter stays null.
      reportWriter = new PrintWriter(new FileWriter(FILENAME), true);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    getConnection();
    // getConnection must come first, because both queries go through dlink, which is null until it
    // runs.
    process();
    
    System.out.println("DONE");
    
    try
    {
      reportWriter.close();
    }
    catch(Exception ignore)
    {
      // ignore error
    }
  }
  
  private void process()
  {
    final String _comma = ",";
    
    PamsData students = getStudents();
    
    try
    {
      students.beforeFirst();
      
      System.out.println("School" + _comma + "Sidno" + _comma + "Student" + _comma + "Grade" + _comma + "Homeroom" + _comma + "AVG");
      reportWriter.println("School" + _comma + "Sidno" + _comma + "Student" + _comma + "Grade" + _comma + "Homeroom" + _comma + "AVG");
      
      while(students.next())
      {
        // Each column is trimmed and passed through StringUtil.scrub; a null column becomes an
        // empty field.
        String _school = formatData(students.getString("stschool"), "");
        String _sidno = formatData(students.getString("stsidno"), "");
        String _name = formatData(students.getString("name"), "");
        String _grade = formatData(students.getString("stgrade"), "");
        String _homeroom = formatData(students.getString("sthomeroom"), "");
        
        final String AVERAGE = getAverage(_sidno);
        
        System.out.println(_school + _comma + _sidno + _comma + _name + _comma + _grade + _comma + _homeroom + _comma + AVERAGE);
        reportWriter.println(_school + _comma + _sidno + _comma + _name + _comma + _grade + _comma + _homeroom + _comma + AVERAGE);
      }
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  private String getAverage(String sidno)
  {
    final DecimalFormat dFormat = new DecimalFormat("0.000");
    
    String avg = "";
    
    ResultSet rs = null;
    try
    {
      // Converts each final mark (grrectype 'F') from grades 01–05 to points by a regex match on
      // the uppercased text. The first matching WHEN wins, so 'B+' scores 3. Marks with none of
      // the letters A, B, C, D or F become NULL, and AVG skips them: marks 'A', 'C', 'P' average
      // (4+2)/2 = 3.000.
      String sql = "SELECT AVG( " + 
              "CASE " +
              "WHEN UPPER(grmark) ~ 'A' THEN 4 " +
              "WHEN UPPER(grmark) ~ 'B' THEN 3 " +
              "WHEN UPPER(grmark) ~ 'C' THEN 2 " +
              "WHEN UPPER(grmark) ~ 'D' then 1 " +
              "WHEN UPPER(grmark) ~ 'F' then 0 " +
              "ELSE NULL " +
              "END ) AS score " +
              "from grades " +
              "where grdistrict = '" + _DISTRICT + "' and " +
              "grsidno = '" + sidno + "' and " +
              "grrectype = 'F' and " +
              "grgrade in ('01','02','03','04','05')";
      rs = dlink.executeQuery(sql);
      // An aggregate with no GROUP BY returns exactly one row. If the student has no counted
      // marks, AVG is NULL, getFloat gives 0, and wasNull turns that into a blank field instead of
      // 0.000.
      while (rs.next())
      {
        float score = rs.getFloat("score");
        avg = rs.wasNull() ? "" : dFormat.format(score);
      }
    }
    catch(SQLException sqle)
    {
      sqle.printStackTrace();
    }
    finally
    {
      if(rs != null)
      {
        try 
        {
          rs.close();
          rs = null;          
        }
        catch (Exception ignore) 
        {
          rs = null; 
        }
      }
    }
    
    return avg;
  }
  
  private PamsData getStudents()
  {
    PamsData pd = new PamsData();
    
    ResultSet rs = null;
    try
    {
      // coalesce stops a missing name part from making the whole name null. Rows with a non-blank
      // stlcode are left out.
      String sql = "select stschool, stsidno, coalesce(stlname,'')||' '||coalesce(stfname,'')||' '||coalesce(stmidname,'') as name, stgrade, sthomeroom " + 
                   "from stu0001 where stdistrict = '" + _DISTRICT + "' and stschool in (" + _SCHOOL + ") and styear = '" + _YEAR + "' and stgrade in (" + _GRADE + ") " +  
                   "AND (stlcode is null or RTRIM(stlcode) = '') " +
                   "order by stlname,stfname,stmidname";
      
      rs = dlink.executeQuery(sql);
      // The rows are copied into PamsData so the ResultSet can be closed in finally before process
      // reads them. After a query error an empty PamsData comes back, and the report holds only
      // its header.
      pd = miscRS2PD.miscRS2PD(rs);
    }
    catch(SQLException sqle)
    {
      sqle.printStackTrace();
    }
    finally
    {
      if(rs != null)
      {
        try 
        {
          rs.close();
          rs = null;          
        }
        catch (Exception ignore) 
        {
          rs = null; 
        }
      }
    }
    
    return pd;
  }
  
  private String formatData(Object object, Object sub)
  {
    String value = "";
    
    value = object != null ? object.toString().trim() : (sub != null ? sub.toString().trim() : "");
    
    return StringUtil.scrub(value);
  }
  
  private void getConnection()
  {
    try
    {
      Class.forName(DRIVER);
      con = pams.Master.getDRIVERCOConnection(); // the pams database named in driver.info
      dlink = new PCLDataLink(con);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  
  public static void main(String[] args)
  {
    new grOuachitaGpaReport();
  }
}

package pams.grades;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import pams.misc.DataLink;

/**
 * Settings are cached in switches under keys built from schoolNumber + "_" + grade + a field name.
 * For example, school "0042", grade 9 gives "0042_9honorsType" and "0042_9semType".
 */
public class grCurrentGPA extends JDialog
{
  private String excludeZero,
                 excludeGrade;
  private DataLink dLink;
  private PreparedStatement pstmt;
  private ResultSet rs,
                    strs;
  private String switchYear,
                 schoolNumber,
                 districtNumber;
  private PrintWriter errReport;
  String lname,
         fname,
         sidno;
  
  
  String percentCode1,
         percentCode2,
         percentCode3,
         percentCode4,
         semType,
         finType,
         schedType,
         honorsType;
  int grade;
  
  float percent1,
        percent2,
        percent3,
        percent4;
  
  private boolean sched2x8,
                  sched4x4,
                  fivePoint,
                  percentHonor,
                  omitNHonor,
                  addPointsHonor,
                  noHonor,
                  isSix,
                  isNine,
                  isFour,
                  isEight;
  public boolean hasError;
    
  private HashMap switches;
  
  // Reads the GPA switch settings for this school and grade from the cache,
  // loading them from the database when they are not cached yet.
  public void getSwitches()
  {
     // The schedule flags are fields that persist between calls, so they are cleared before the
     // cached schedType is decoded.
     boolean percent_set;
     
     percent_set     = false;
     sched4x4        = false;
     sched2x8        = false;
     isSix           = false;
     isNine          = false;
     isFour          = false;
     isEight         = false;
     // A cached honorsType marks this school and grade as loaded. Without it, every switch is
     // reread from the database. getNewSwitches caches honorsType only when a row with a non-null
     // method is found, so a grade without one is queried on every call.
     honorsType     = (String)switches.get(schoolNumber + "_" + grade + "honorsType");
     if (honorsType == null)
     {
        getNewSwitches();
        return;
     }
     if (honorsType != null)
     {
        honorsType = honorsType.trim();
        honorsType = honorsType.toUpperCase();
        if (honorsType.equals("A"))
           noHonor    = true;
        if (honorsType.equals("J"))
           noHonor         = true;
        if (honorsType.equals("B"))
           omitNHonor      = true;
        if (honorsType.equals("K"))
           omitNHonor      = true;
        if (honorsType.equals("D"))
           percentHonor    = true;
        if (honorsType.equals("C"))
           addPointsHonor  = true;
        if (honorsType.equals("L"))
           fivePoint       = true;
        if (honorsType.equals("M"))
        {
           fivePoint    = true;
           omitNHonor   = true;
        }
        else
           noHonor    = true;
           
     }
     // A missing semester or final setting defaults to "S" and "F".
     semType  = (String)switches.get(schoolNumber + "_" + grade + "semType");
     finType  = (String)switches.get(schoolNumber + "_" + grade + "finType");
     semType  = (semType != null) ? semType.trim() : "S";
     finType  = (finType != null) ? finType.trim() : "F";
     if (percentHonor == true)
     {
        // These keys must be cached whenever percentHonor is set, because unboxing a missing Float
        // throws NullPointerException.
        percentCode1 = (String)switches.get(schoolNumber + "_" + grade + "percentCode1");
        percent1     = ((Float)switches.get(schoolNumber + "_" + grade + "percent1")).floatValue();
        percentCode2 = (String)switches.get(schoolNumber + "_" + grade + "percentCode2");
        percent2     = ((Float)switches.get(schoolNumber + "_" + grade + "percent2")).floatValue();
        percentCode3 = (String)switches.get(schoolNumber + "_" + grade + "percentCode3");
        percent3     = ((Float)switches.get(schoolNumber + "_" + grade + "percent3")).floatValue();
        percentCode4 = (String)switches.get(schoolNumber + "_" + grade + "percentCode4");
        percent4     = ((Float)switches.get(schoolNumber + "_" + grade + "percent4")).floatValue();
     }
     if (percent_set == false)
       percentHonor = false;
     excludeZero   = (String)switches.get(schoolNumber + "_" + grade + "excludeZero");
     excludeGrade  = (String)switches.get(schoolNumber + "_" + grade + "excludeGrade");
     schedType     = (String)switches.get(schoolNumber + "_" + grade + "schedType");
     // "6" and "9" mean sched2x8, and "4" and "8" mean sched4x4. Any other non-null value falls
     // back to sched2x8. A null schedType leaves every schedule flag false.
     if (schedType != null)
     {
        schedType = schedType.trim();
        if (schedType.equals("6"))
        {
           isSix = true;
           sched2x8 = true;
        }
        else if (schedType.equals("9"))
        {
           isNine = true;
           sched2x8 = true;
        }
        else if (schedType.equals("4"))
        {
           isFour = true;
           sched4x4 = true;
        }
        else if (schedType.equals("8"))
        {
           isEight = true;
           sched4x4 = true;
        }
        else
        {
           sched2x8 = true;
        }
     }
  }

  
  /**
   * Loads all GPA settings for this school and grade from the switches table and caches them. Each
   * query filters by record type, year, district and school, plus a two-digit grade range. For
   * example, from "09" thru "12" matches grade 10.
   */
  public void getNewSwitches()
  {
     boolean percent_set;
     percent_set = false;

     try
     {
        pstmt = dLink.prepareStatement("SELECT DISTINCT swcalcmethod  "  +                                    
                                         "FROM switches " +
                                        "WHERE swrectype = '10' " +
                                          "AND swyear = ? " +
                                          "AND swdistrict = ? " +
                                          "AND swschool = ? " +
                                          "AND to_number(swcalcgdfrom,'00') <= ? " +
                                          "AND to_number(swcalcgdthru,'00') >= ? ",
                                         false);
        pstmt.setString(1,switchYear);
        pstmt.setString(2, districtNumber);
        pstmt.setString(3,schoolNumber);
        pstmt.setInt(4,grade);
        pstmt.setInt(5,grade);

        rs = pstmt.executeQuery();
        rs.last();
        
        // last() returns false on an empty result, so this is the no-rows test. Later blocks then
        // call first() and read only the first row, even if several distinct values match.
        if (rs.last() == false)
        {
           // When no settings exist for switchYear, the user may switch to the current year. On
           // yes, the switchYear field itself is replaced, so every later query in this method and
           // later calls use the new year.
           int response = JOptionPane.showConfirmDialog(this,
                                                        "Use Current Year GPA Calculation Settings As Found In Pupil Progression Setup?",
                                                        "No " + switchYear +" GPA Calculation Switch Settings For Grade "
                                                        + grade + " !",
                                                         JOptionPane.YES_NO_OPTION,
                                                         JOptionPane.QUESTION_MESSAGE);
           if (response != JOptionPane.YES_OPTION)
           {
        	   try
        	   {
        		   strs.last();
        		   
        	   }
        	   catch (SQLException e)
        	   {
        		   e.printStackTrace();
        	   }
           }

           if (response == JOptionPane.YES_OPTION)
           {
              switchYear = getCurrYear();
              pstmt = dLink.prepareStatement("SELECT DISTINCT swcalcmethod  "  +                                    
                                               "FROM switches " +
                                              "WHERE swrectype = '10' " +
                                                "AND swyear = ? " +
                                                "AND swdistrict = ? " +
                                                "AND swschool = ? " +
                                                "AND to_number(swcalcgdfrom,'00') <= ? " +
                                                "AND to_number(swcalcgdthru,'00') >= ? ",
                                               false);
              pstmt.setString(1,switchYear);
              pstmt.setString(2, districtNumber);
              pstmt.setString(3,schoolNumber);
              pstmt.setInt(4,grade);
              pstmt.setInt(5,grade);
              rs = pstmt.executeQuery();  
              rs.last();
           }
        }
        if (rs.last() == true)
        {
           rs.first();
           honorsType = rs.getString("swcalcmethod");
           // A null method is logged against the current student and flags hasError. Any failure
           // while writing the report is ignored.
           if (honorsType == null)
           {
              try
              {
                 errReport.println(sidno + "  " + lname + "  " + fname + 
                                   " No Honors Type set for this student, defaulting to No Honor Program");
              }
              catch (Exception ignore)
              { }
              hasError = true;
           }
           if (honorsType != null)
           {
              honorsType = honorsType.trim();
              honorsType = honorsType.toUpperCase();
              if (honorsType.equals("A"))
                 noHonor    = true;
              if (honorsType.equals("J"))
                 noHonor         = true;
              if (honorsType.equals("B"))
                 omitNHonor      = true;
              if (honorsType.equals("K"))
                 omitNHonor      = true;
              if (honorsType.equals("D"))
                 percentHonor    = true;
              if (honorsType.equals("C"))
                 addPointsHonor  = true;
              if (honorsType.equals("L"))
                 fivePoint       = true;
              if (honorsType.equals("M"))
              {
                 fivePoint    = true;
                 omitNHonor   = true;
              }
              else
                 noHonor    = true;
              // This is the only place honorsType is cached, and getSwitches uses it as its loaded
              // marker.
              switches.put(schoolNumber + "_" + grade + "honorsType",honorsType);
           }
        }
     }
     catch (SQLException sqle)
     {
        sqle.printStackTrace();
        // Only a failure in the honors lookup is shown to the user. The other lookups below only
        // print the stack trace.
        showErrorDialog("SQL Selection","Error Processing Data Request\n" + sqle);
     }
     finally
     {
        // rs and pstmt are fields reused by each lookup, so each block closes them and sets them
        // to null. Errors on close are ignored.
        if (rs != null)
        {
           try
           {
              rs.close();
              rs = null;
           }
           catch (Exception ignore)
           { }
        }
        if (pstmt != null)
        {
           try
           {
              pstmt.close();
              pstmt = null;
           }
           catch (Exception ignore)
           { }
        }
     }

     try
     {
        pstmt = dLink.prepareStatement("SELECT DISTINCT swrcsemestergpa, swrcfinalgpa FROM switches " +
                                        "WHERE swrectype = '04' " +
                                          "AND swyear = ? " +
                                          "AND swdistrict = ? " +
                                          "AND swschool = ? " +
                                          "AND to_number(swrcgdfrom,'00') <= ? " +
                                          "AND to_number(swrcgdthru,'00') >= ? ",
                                         false);
        pstmt.setString(1,switchYear);
        pstmt.setString(2, districtNumber);
        pstmt.setString(3,schoolNumber);
        pstmt.setInt(4,grade);
        pstmt.setInt(5,grade);
        rs = pstmt.executeQuery();
        rs.last();
        // When no row matches, semType and finType keep whatever they held before. Only a null is
        // replaced by the defaults below.
        if (rs.last() == true)
        {
           rs.first();
           semType = rs.getString("swrcsemestergpa");
           finType = rs.getString("swrcfinalgpa");
        }
     }
     catch (SQLException sqle)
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
              rs = null;
           }
           catch (Exception ignore)
           { }
        }
        if (pstmt != null)
        {
           try
           {
              pstmt.close();
              pstmt = null;
           }
           catch (Exception ignore)
           { }
        }
     }
     semType  = (semType != null) ? semType.trim() : "S";
     finType  = (finType != null) ? finType.trim() : "F";
     switches.put(schoolNumber + "_" + grade + "semType",semType);
     switches.put(schoolNumber + "_" + grade + "finType",finType);

     // The percentage table is read only for honors type "D", the only code that sets
     // percentHonor.
     if (percentHonor == true)
     {
        try
        {
           pstmt = dLink.prepareStatement("SELECT DISTINCT swtbpercode, swtbpercent FROM switches " +
                                           "WHERE swrectype = '11' " +
                                             "AND swyear = ? " +
                                             "AND swdistrict = ? " +
                                             "AND swschool = ? " +
                                             "AND to_number(swtbpercentgdfrom,'00') <= ? " +
                                             "AND to_number(swtbpercentgdthru,'00') >= ? ",
                                            false);
           pstmt.setString(1,switchYear);
           pstmt.setString(2, districtNumber);
           pstmt.setString(3,schoolNumber);
           pstmt.setInt(4,grade);
           pstmt.setInt(5,grade);
           rs = pstmt.executeQuery();
           // Up to four rows fill slots 1 to 4 in the order the database returns them. When fewer
           // rows come back, the unfilled slots keep the values they already held.
           for (int l=1; rs.next() && l < 5; l++)
           {
              if (l == 1)
              {
                 percentCode1 = rs.getString("swtbpercode");
                 percent1     = rs.getFloat("swtbpercent");
                 int j;
                 // A null code becomes "" so the length test works. percent_set turns true if any
                 // of the four codes is non-empty.
                 if (percentCode1 == null)
                    percentCode1 = "";
                 j = percentCode1.length();
                 if (j != 0)
                    percent_set = true;
              }
              if (l == 2)
              {
                 percentCode2 = rs.getString("swtbpercode");
                 percent2     = rs.getFloat("swtbpercent");
                 int j;
                 if (percentCode2 == null)
                    percentCode2 = "";
                 j = percentCode2.length();
                 if (j != 0)
                    percent_set = true;
              }
              if (l == 3)
              {
                 percentCode3 = rs.getString("swtbpercode");
                 percent3     = rs.getFloat("swtbpercent");
                 int j;
                 if (percentCode3 == null)
                    percentCode3 = "";
                 j = percentCode3.length();
                 if (j != 0)
                    percent_set = true;
              }
              if (l == 4)
              {
                 percentCode4  = rs.getString("swtbpercode");
                 percent4      = rs.getFloat("swtbpercent");
                 int j;
                 if (percentCode4 == null)
                    percentCode4 = "";
                 j = percentCode4.length();
                 if (j != 0)
                    percent_set = true;
              }
           }
           switches.put(schoolNumber + "_" + grade + "percentCode1",percentCode1);
           // Values are boxed as Float because getSwitches casts these entries back to Float.
           switches.put(schoolNumber + "_" + grade + "percent1",(Float)percent1);
           switches.put(schoolNumber + "_" + grade + "percentCode2",percentCode2);
           switches.put(schoolNumber + "_" + grade + "percent2",(Float)percent2);
           switches.put(schoolNumber + "_" + grade + "percentCode3",percentCode3);
           switches.put(schoolNumber + "_" + grade + "percent3",(Float)percent3);
           switches.put(schoolNumber + "_" + grade + "percentCode4",percentCode4);
           switches.put(schoolNumber + "_" + grade + "percent4",(Float)percent4);
        }
        catch (SQLException e)
        {
        	e.printStackTrace();
        }
        finally
        {
           if (rs != null)
           {
              try
              {
                 rs.close();
                 rs = null;
              }
              catch (Exception ignore)
              { }
           }
           if (pstmt != null)
           {
              try
              {
                 pstmt.close();
                 pstmt = null;
              }
              catch (Exception ignore)
              { }
           }
        }
        // A percentage honors program with no non-empty code is turned off.
        if (percent_set == false)
           percentHonor = false;
     }

     try
     {
        // This query is not DISTINCT. Only the first matching row is used.
        pstmt = dLink.prepareStatement("SELECT swhrexcludezero, swhrexsunge  "  +                                    
                                         "FROM switches " +
                                        "WHERE swrectype = '06' " +
                                          "AND swyear = ? " +
                                          "AND swdistrict = ? " +
                                          "AND swschool = ? " +
                                          "AND to_number(swhrexsungegdfrom,'00') <= ? " +
                                          "AND to_number(swhrexsungegdthru,'00') >= ? ",
                                         false);
        pstmt.setString(1,switchYear);
        pstmt.setString(2, districtNumber);
        pstmt.setString(3,schoolNumber);
        pstmt.setInt(4,grade);
        pstmt.setInt(5,grade);
        rs = pstmt.executeQuery();
        rs.last();
        if (rs.last() == true)
        {
           rs.first();
           excludeZero  = rs.getString("swhrexcludezero");
           excludeGrade = rs.getString("swhrexsunge");
           // excludeGrade gets its "" default only when a row was found. excludeZero always falls
           // back to "N".
           excludeGrade = (excludeGrade != null) ? excludeGrade.trim() : "";
        }
        excludeZero = (excludeZero != null) ? excludeZero.trim() : "N";
        switches.put(schoolNumber + "_" + grade + "excludeZero",excludeZero);
        switches.put(schoolNumber + "_" + grade + "excludeGrade",excludeGrade);
     }
     catch (SQLException sqle)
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
              rs = null;
           }
           catch (Exception ignore)
           { }
        }
        if (pstmt != null)
        {
           try
           {
              pstmt.close();
              pstmt = null;
           }
           catch (Exception ignore)
           { }
        }
     }

     // Cleared here for the same reason: the flags survive from the previous student or grade.
     sched4x4        = false;
     sched2x8        = false;
     isSix           = false;
     isNine          = false;
     isFour          = false;
     isEight         = false;

     try
     {
        pstmt = dLink.prepareStatement("SELECT DISTINCT swgpschedtype " +
                                        "FROM switches " +
                                        "WHERE swrectype = '03' " +
                                          "AND swyear = ? " +
                                          "AND swdistrict = ? " +
                                          "AND swschool = ? " +
                                          "AND to_number(swgpgdfrom,'00') <= ? " +
                                          "AND to_number(swgpgdthru,'00') >= ?",
                                        false);
        pstmt.setString(1,switchYear);
        pstmt.setString(2, districtNumber);
        pstmt.setString(3,schoolNumber);
        pstmt.setInt(4,grade);
        pstmt.setInt(5,grade);
        rs = pstmt.executeQuery();
        rs.last();
        if (rs.last() == true)
        {
           rs.first();
           schedType = rs.getString("swgpschedtype");
           // A missing schedule type is reported to the user and logged, and the student is
           // processed as sched2x8.
           if (schedType == null)
           {
              showErrorDialog("No Schedule Type","No Schedule Type Set for Grade " +
                              grade + " Call Coordinator.");
              try
              {
                 errReport.println(sidno + "  " + lname + "  " + fname +
                                   " No Schedule Type set for this student, defaulting to standard 6 weeks");
              }
              catch (Exception ignore)
              { }
              hasError  = true;
              sched2x8  = true;
           }
           if (schedType != null)
           {
              schedType = schedType.trim();
              if (schedType.equals("6"))
              {
                 isSix = true;
                 sched2x8 = true;
              }
              else if (schedType.equals("9"))
              {
                 isNine = true;
                 sched2x8 = true;
              }
              else if (schedType.equals("4"))
              {
                 isFour = true;
                 sched4x4 = true;
              }
              else if (schedType.equals("8"))
              {
                 isEight = true;
                 sched4x4 = true;
              }
              else
              {
                 sched2x8 = true;
              }
           }
        }
        // The value is cached even when no row matched, and a null is cached as null.
        switches.put(schoolNumber + "_" + grade + "schedType",schedType);
     }
     catch (SQLException sqle)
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
              rs = null;
           }
           catch (Exception ignore)
           { }
        }
        if (pstmt != null)
        {
           try
           {
              pstmt.close();
              pstmt = null;
           }
           catch (Exception ignore)
           { }
        }
     }
  }
  

}

package pams.stumaster;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.ProgressMonitor;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.miscAgeCalc;
import pams.sped.miscIsJsped;

/**
 * Frame that lists students whose age is above a per-grade maximum (maxPreK through maxtwelfth)
 * for a chosen school year, optionally limited to SPED or non-SPED students.
 */
public class stGradeVSAgeReportNew extends JFrame implements MouseListener, ActionListener {
   
  // Data manipulation objects
  private DataLink dlink = null;
  private Connection Cocon;
  /**
   * Result rows, one Vector per listed student; rebuilt from empty on every call to
   * loadAllStudentVector2().
   */
  private Vector newrows2 = new Vector(1,1);
  private ResultSet rs;

  private String secSchoolNumberS;
  private String startSch;
  private String endSch;  

  // General class level vars
  String setupYear = new String();
  String age = new String();
  String ageForYear = new String();
  String loadAllStudentVectorSchool = new String();
  String loadAllStudentVectorGrade = new String();

  /**
   * Per-grade age limits, compared against each student's computed age. A student is listed only
   * when the age is strictly greater than the limit for the student's grade.
   */
  int maxPreK = 0;
  int maxK = 0;
  int maxfirst = 0;
  int maxsecond = 0;
  int maxthird = 0;
  int maxfourth = 0;
  int maxfifth = 0;
  int maxsixth = 0;
  int maxseventh = 0;
  int maxeighth = 0;
  int maxninth = 0;
  int maxtenth = 0;
  int maxeleventh = 0;
  int maxtwelfth = 0;

  /**
   * Running row number for listed students. It is reset to 1 at the start of each load and stored
   * as the last column of each row.
   */
  int recnum2 = 0;
  int yearToUse = 0;
  int newAge = 0;
  int newMaxAge = 0;
  int birthAge = 0;

  private GetCurrYear getMyYear;

  // Progress monitors
  private static ProgressMonitor stuProgressMonitor;
   
  // Swing objects
  JComboBox jComboYear;
  private JComboBox jComboDist;

  private JCheckBox jCheckActive;
  JCheckBox jCheckSPED;
  JCheckBox jCheckSkipSPED;

  Date Date = new Date();
  
  /**
   * Passes null through unchanged and scrubs any other value before it is placed in SQL text.
   * Callers still compare the results with equals(), so a null here ends the load with a
   * NullPointerException.
   */
  private static String sqlText(String value)  {
    return value == null ? null : StringUtil.scrub(value);
  }

  /**
   * Builds one of sixteen queries from the filter settings and runs it. For each student it
   * computes an age, applies the SPED filter and keeps those older than their grade's limit in
   * newrows2. Each kept row holds school, grade, "last, first" name, birthdate, gender, ethnic
   * code, student id, age and row number, in that order.
   */
  public void loadAllStudentVector2()  {
     
    Date myCurrentDate = new Date();
    miscIsJsped myJSPED = new miscIsJsped(myCurrentDate, Cocon);
    
    System.out.println("loading student thread for progress monitor vector...");
    
    Vector data2 = new Vector();
    newrows2 = new Vector();
    Vector newSchools = new Vector();
    Vector mySchools = new Vector();
    Vector filledrow2 = new Vector();
    
    int SPEDCount = 0;
    int NonSPEDCount = 0;
    String sql = "";
    String setupYear = sqlText(this.setupYear);
    String loadAllStudentVectorSchool = sqlText(this.loadAllStudentVectorSchool);
    String loadAllStudentVectorGrade = sqlText(this.loadAllStudentVectorGrade);
    String startSch = sqlText(this.startSch);
    String endSch = sqlText(this.endSch);
    
    // if the secondary schoolnumber contains something on loading all, run this one
    if (secSchoolNumberS != null && !secSchoolNumberS.equals("") && !secSchoolNumberS.equals("700"))  {
         
      String myNewSchooolNum = sqlText(secSchoolNumberS.substring(0,3));
         
      // The active-students checkbox only changes the query chosen. Every variant filters on
      // stldate is null either way.
      if (jCheckActive.isSelected())  {
             
        // "TOT" means all grades. The query then keeps grades -1 through 12, where -1 is pre-K as
        // the grade mapping below shows.
        if (loadAllStudentVectorGrade.equals("TOT") && (loadAllStudentVectorSchool.equals("") || loadAllStudentVectorSchool.equals(null)))  {
                
          sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear from stu0001 where to_number(stschool,'999') >= '" + myNewSchooolNum + "' and to_number(stschool,999) <= '" + myNewSchooolNum + "' and to_number(stgrade,'99') >= '-1' and to_number(stgrade,'99') <= '12' " +
              " and styear = '" + setupYear + "' and stldate is null and length(btrim(stschool)) = 3 and stdistrict='" + 
                StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' order by stschool,stgrade,stlname, stfname";
                 
          System.out.println("loadAllStudentVector2()  query is (D1): " + sql);
        }  
        else if ((!loadAllStudentVectorSchool.equals("")) && !loadAllStudentVectorSchool.equals(null))  {
           
          if (loadAllStudentVectorGrade.equals("TOT"))  {
                   
            sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear from stu0001 where stschool = '" + myNewSchooolNum + "' and to_number(stgrade,'99') >= '-1' and to_number(stgrade,'99') <= '12' " +
                " and styear = '" + setupYear + "' and stldate is null and length(btrim(stschool)) = 3 and stdistrict='" + 
                StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' order by stschool,stgrade,stlname, stfname";
            System.out.println("loadAllStudentVector2()  query is (D3): " + sql);
          }
          else  {
               
            // When a single grade is chosen, the ordering drops stgrade because every row has the
            // same grade.
            sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear from stu0001 where stschool = '" + myNewSchooolNum + "' and stgrade = '" + 
              loadAllStudentVectorGrade + "'  and styear = '" + setupYear + "' and stldate is null and length(btrim(stschool)) = 3 and stdistrict='" + 
              StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' order by stschool,stlname, stfname";
            System.out.println("loadAllStudentVector2()  query is (D4): " + sql);
          }       
        }
        else  {
            
          sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear from stu0001 where to_number(stschool,'999') = '" + 
            myNewSchooolNum + "' and stgrade = '" + loadAllStudentVectorGrade + "'  and styear = '" + setupYear + "' and stldate is null and length(btrim(stschool)) = 3 and stdistrict='" + 
            StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' order by stschool,stlname, stfname";
          System.out.println("loadAllStudentVector2()  query is (D2): " + sql);
        }  
      }
      else  {
          
        if (loadAllStudentVectorGrade.equals("TOT") && (loadAllStudentVectorSchool.equals("") || loadAllStudentVectorSchool.equals(null)))  {
                
          sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear from stu0001 where to_number(stschool,'999') = '" + myNewSchooolNum + "' and to_number(stgrade,'99') >= '-1' and to_number(stgrade,'99') <= '12' " +
              " and styear = '" + setupYear + "' and stldate is null and length(btrim(stschool)) = 3 and stdistrict='" + 
              StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' order by stschool,stgrade,stlname, stfname";
          System.out.println("loadAllStudentVector2()  query is (D5): " + sql);
        }  
        else if ((!loadAllStudentVectorSchool.equals("")) && !loadAllStudentVectorSchool.equals(null))  {
           
          if (loadAllStudentVectorGrade.equals("TOT"))  {
                   
            sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear from stu0001 where stschool = '" + myNewSchooolNum + "' and to_number(stgrade,'99') >= '-1' and to_number(stgrade,'99') <= '12' " +
                " and styear = '" + setupYear + "' and stldate is null and length(btrim(stschool)) = 3 and stdistrict='" + 
                StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' order by stschool,stgrade,stlname, stfname";
            System.out.println("loadAllStudentVector2()  query is (D7): " + sql);
          }
          else  {
               
            sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear from stu0001 where stschool = '" + myNewSchooolNum + "' and stgrade = '" + 
              loadAllStudentVectorGrade + "'  and styear = '" + setupYear + "' and stldate is null and length(btrim(stschool)) = 3 and stdistrict='" + 
              StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' order by stschool,stlname, stfname";
            System.out.println("loadAllStudentVector2()  query is (D8): " + sql);
          }       
        }
        else  {
            
          sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear from stu0001 where to_number(stschool,'999') = '" + 
            myNewSchooolNum + "' and stgrade = '" + loadAllStudentVectorGrade + "'  and styear = '" + setupYear + "' and stldate is null and length(btrim(stschool)) = 3 and stdistrict='" + 
            StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' order by stschool,stlname, stfname";
          System.out.println("loadAllStudentVector2()  query is (D6): " + sql);
        }   
      }
    }
    else {
         
      if (jCheckActive.isSelected())  {
               
        if (loadAllStudentVectorGrade.equals("TOT") && (loadAllStudentVectorSchool.equals("") || loadAllStudentVectorSchool.equals(null)))  {
               
          // stschool is compared numerically against the range bounds. length(btrim(stschool)) = 3
          // keeps only three-character school codes.
          sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear from stu0001 where to_number(stschool,'999') >= '" + startSch + "' and to_number(stschool,999) <= '" + endSch + "' and to_number(stgrade,'99') >= '-1' and to_number(stgrade,'99') <= '12' " +
              " and styear = '" + setupYear + "' and stldate is null and length(btrim(stschool)) = 3 and stdistrict='" + 
              StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' order by stschool,stgrade,stlname, stfname";
          
          System.out.println("loadAllStudentVector2()  query is (C1): " + sql);
        }  
        else if ((!loadAllStudentVectorSchool.equals("")) && !loadAllStudentVectorSchool.equals(null))  {
             
          if (loadAllStudentVectorGrade.equals("TOT"))  {
                   
            sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear from "+
              "stu0001 where stschool = '" + loadAllStudentVectorSchool + "' and to_number(stgrade,'99') >= '-1' and to_number(stgrade,'99') <= '12' " +
                " and styear = '" + setupYear + "' and stldate is null and length(btrim(stschool)) = 3 and stdistrict='" + 
                StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' order by stschool,stgrade,stlname, stfname";
            System.out.println("loadAllStudentVector2()  query is (C3): " + sql);
          }
          else  {
               
            sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear from stu0001 where stschool = '" + loadAllStudentVectorSchool + "' and stgrade = '" + 
              loadAllStudentVectorGrade + "'  and styear = '" + setupYear + "' and stldate is null and length(btrim(stschool)) = 3 and stdistrict='" + 
              StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' order by stschool,stlname, stfname";
            System.out.println("loadAllStudentVector2()  query is (C4): " + sql);
          }       
        }
        else  {
             
          sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear from stu0001 where to_number(stschool,'999') >= '" + 
            startSch + "' and to_number(stschool,999) <= '" + endSch + "' and stgrade = '" + loadAllStudentVectorGrade + "'  and styear = '" + setupYear + 
            "' and stldate is null and length(btrim(stschool)) = 3 and stdistrict='" + 
            StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' order by stschool,stlname, stfname";
          System.out.println("loadAllStudentVector2()  query is (C2): " + sql);
        }  
      }
      else  {
             
        if (loadAllStudentVectorGrade.equals("TOT") && (loadAllStudentVectorSchool.equals("") || loadAllStudentVectorSchool.equals(null)))  {
               
          sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear from stu0001 where to_number(stschool,'999') >= '" + startSch + "' and to_number(stschool,999) <= '" + endSch + "' and to_number(stgrade,'99') >= '-1' and to_number(stgrade,'99') <= '12' " +
              " and styear = '" + setupYear + "' and stldate is null and length(btrim(stschool)) = 3 and stdistrict='" + 
              StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' order by stschool,stgrade,stlname, stfname";
          System.out.println("loadAllStudentVector2()  query is (C5): " + sql);
        }  
        else if ((!loadAllStudentVectorSchool.equals("")) && !loadAllStudentVectorSchool.equals(null))  {
           
          if (loadAllStudentVectorGrade.equals("TOT"))  {
                   
            sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear from stu0001 where stschool = '" + loadAllStudentVectorSchool + "' and to_number(stgrade,'99') >= '-1' and to_number(stgrade,'99') <= '12' " +
                " and styear = '" + setupYear + "' and stldate is null and length(btrim(stschool)) = 3 and stdistrict='" + 
                StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' order by stschool,stgrade,stlname, stfname";
            System.out.println("loadAllStudentVector2()  query is (C7): " + sql);
          }
          else  {
               
            sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear from stu0001 where stschool = '" + loadAllStudentVectorSchool + "' and stgrade = '" + 
              loadAllStudentVectorGrade + "'  and styear = '" + setupYear + "' and stldate is null and length(btrim(stschool)) = 3 and stdistrict='" + 
              StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' order by stschool,stlname, stfname";
            System.out.println("loadAllStudentVector2()  query is (C8): " + sql);
          }       
        }
        else  {
             
          sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear from stu0001 where to_number(stschool,'999') >= '" + 
            startSch + "' and to_number(stschool,999) <= '" + endSch + "' and stgrade = '" + loadAllStudentVectorGrade + "'  and styear = '" + setupYear + 
            "' and stldate is null and length(btrim(stschool)) = 3 and stdistrict='" + 
            StringUtil.scrub(jComboDist.getSelectedItem().toString()) + "' order by stschool,stlname, stfname";
          System.out.println("loadAllStudentVector2()  query is (C6): " + sql);
        }   
      }
    }
      
    try {
    
      // The local rs shadows the field rs. The field is never assigned by this method.
      ResultSet rs = dlink.executeQuery(sql, false);
         
      recnum2 = 1;
      while (rs.next()) {
            
        String JSPEDcheck = rs.getString("stsidno");
     
        newSchools = new Vector();
               
        Calendar calendar = new GregorianCalendar();

        String year = rs.getString("styear");
        getMyYear = new GetCurrYear();
        String curYear = getMyYear.getDate().toString().trim();
        String birthDate = rs.getString("stbirthdate");
              
        java.util.Date currentDate = new java.util.Date(); //get the current date
        String curDate = new String();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        curDate = sdf.format(currentDate);
              
        // styear holds two 2-digit years, e.g. "2324" gives firstHalf "2023" and secondHalf
        // "2024". The record needs at least four characters, and the years are assumed to fall in
        // the 2000s.
        String firstHalf = year.substring(0,2);
        firstHalf = "20" + firstHalf;
        String secondHalf = year.substring(2,4);
        secondHalf = "20" + secondHalf;
        
        // Calendar.MONTH is zero-based, so 1 is added to get January = 1.
        int curMonth = calendar.get(Calendar.MONTH)+1;
        int curDay = calendar.get(Calendar.DATE);
              
        String month = Integer.toString(curMonth);
        
        // The zero-padding is undone by the parseInt calls that follow. Only the padded strings
        // feed into myDate.
        if (curMonth < 10)
          month = "0" + month;
                        
        int myCurrentMonth = Integer.parseInt(month);

        String day = Integer.toString(curDay);
              
        if (curDay < 10)
          day = "0" + day;
                        
        int dayChecker = Integer.parseInt(day);
     
        String myDate = secondHalf + "-" + month + "-" + day;
        // stbirthdate is sliced as yyyy-MM-dd: day from chars 8-9, month from 5-6, year from 0-3.
        // Any other layout throws from parseInt or substring.
        String dayOfBirth = birthDate.substring(8,10);
              
        int myBirthDayInt = Integer.parseInt(dayOfBirth);
              
        String birthMonth = birthDate.substring(5,7);
        String chosenYear = jComboYear.getSelectedItem().toString().trim();
     
        // From January to June the school year's second calendar year is used; from July on, the
        // first. For example, in March with styear "2324", yearToUse is 2024.
        if (myCurrentMonth >= 1 && myCurrentMonth <= 6)
          yearToUse = Integer.parseInt(secondHalf);
        else
          yearToUse = Integer.parseInt(firstHalf);
              
        String birthYear = birthDate.substring(0,4);  
        int bYear = Integer.parseInt(birthYear);
                   
        newAge = 0;
               
        // For a year other than the current one, the age is computed by whole years with a month
        // cutoff. When the chosen year is the current one, the full birthdate goes to miscAgeCalc
        // instead.
        if (!curYear.equals(chosenYear))  {

          // Age for a school year other than the current one
          int myNewAge = yearToUse - bYear;
                      
          // Students born in June or later have not had their birthday by the cutoff, so one year
          // is taken off. For example, yearToUse 2024 and birth 2010-07-15 give 14 - 1 = 13, while
          // birth 2010-03-02 gives 14.
          if ((Integer.parseInt(birthMonth) < 1) || (Integer.parseInt(birthMonth) >= 6))
            myNewAge = myNewAge - 1;
          
           String ageForYear = Integer.toString(myNewAge);
           age = ageForYear;
         }
         else  {
     
           miscAgeCalc realAge = new miscAgeCalc(birthMonth + "/" + dayOfBirth + "/" + birthYear);
           birthAge = realAge.getAge();
           age = Integer.toString(birthAge);
         }
         // age holds the string form of newAge and is stored unchanged in the row.
         newAge = Integer.parseInt(age);
         // The SPED checkbox keeps only students that miscIsJsped reports as SPED. The skip
         // checkbox keeps only non-SPED students. With both checked, the SPED test runs first and
         // non-SPED students still reach the second branch.
         if (jCheckSPED.isSelected() && myJSPED.isSpedStudent(JSPEDcheck))  {
            SPEDCount++;
            // Grade codes are "-1" for pre-K, "00" for kindergarten and two digits for 1 to 12.
            // Any other value leaves newMaxAge at its value from the previous row.
            if (rs.getString("stgrade").equals("-1"))
              newMaxAge = maxPreK;
            else if (rs.getString("stgrade").equals("00"))
              newMaxAge = maxK;
            else if (rs.getString("stgrade").equals("01"))
              newMaxAge = maxfirst;
            else if (rs.getString("stgrade").equals("02"))
              newMaxAge = maxsecond;
            else if (rs.getString("stgrade").equals("03"))
              newMaxAge = maxthird;
            else if (rs.getString("stgrade").equals("04"))
              newMaxAge = maxfourth;
            else if (rs.getString("stgrade").equals("05"))
              newMaxAge = maxfifth;
            else if (rs.getString("stgrade").equals("06"))
              newMaxAge = maxsixth;
            else if (rs.getString("stgrade").equals("07"))
              newMaxAge = maxseventh;
            else if (rs.getString("stgrade").equals("08"))
              newMaxAge = maxeighth;
            else if (rs.getString("stgrade").equals("09"))
              newMaxAge = maxninth;
            else if (rs.getString("stgrade").equals("10"))
              newMaxAge = maxtenth;
            else if (rs.getString("stgrade").equals("11"))
              newMaxAge = maxeleventh;
            else if (rs.getString("stgrade").equals("12"))
              newMaxAge = maxtwelfth;
            
            // The comparison is strict, so a student exactly at the limit is not listed.
            if (newAge > newMaxAge) {
              // Setup progress monitor
               
              // construct the ProgressMonitor object
              String selectingStudents = "Please wait...";
              String perComp = "0% complete";
              int start = 0;
              int totalStu = recnum2;
              int rownumSB = start;
              // The monitor's maximum is the current row number, so each kept student replaces the
              // static monitor with a new one.
              stuProgressMonitor = new ProgressMonitor(this, selectingStudents, perComp, 0, 100);
              stuProgressMonitor.setMinimum(start);
              stuProgressMonitor.setMaximum(totalStu);
           
              // Increment the progress bar for each item.
              stuProgressMonitor.setProgress(rownumSB + 1);
              stuProgressMonitor.setNote("Loading Student " + (rownumSB + 1) + " of " + totalStu);  
                  
              String recNumS = Integer.toString(recnum2);
                  
              String fullName = new String();
              fullName = rs.getString("stlname").trim() + ", " + rs.getString("stfname").trim();
                  
              data2 = new Vector();
        
              // Null columns become empty strings. The name columns are trimmed without a null
              // check, so a null first or last name throws.
              data2.addElement(rs.getString("stschool") != null ? rs.getString("stschool").trim() : "");
              data2.addElement(rs.getString("stgrade") != null ? rs.getString("stgrade").trim() : "");
              data2.addElement(fullName);
              data2.addElement(rs.getString("stbirthdate") != null ? rs.getString("stbirthdate").trim() : "");
              data2.addElement(rs.getString("stgender") != null ? rs.getString("stgender").trim() : "");
              data2.addElement(rs.getString("stethnic") != null ? rs.getString("stethnic").trim() : "");
              data2.addElement(rs.getString("stsidno") != null ? rs.getString("stsidno").trim() : "");
              data2.addElement(age);
              data2.addElement(Integer.toString(recnum2));

              newrows2.addElement(data2);
              
              // filledrow2 refers to the same Vector as newrows2, not a copy.
              filledrow2 = newrows2;
              // The row number advances only for students who are kept, so numbering in the result
              // has no gaps.
              recnum2++;
            }
          }
          else if (jCheckSkipSPED.isSelected() && !myJSPED.isSpedStudent(JSPEDcheck))  {
            NonSPEDCount++;
            if (rs.getString("stgrade").equals("-1"))
              newMaxAge = maxPreK;
            else if (rs.getString("stgrade").equals("00"))
              newMaxAge = maxK;
            else if (rs.getString("stgrade").equals("01"))
              newMaxAge = maxfirst;
            else if (rs.getString("stgrade").equals("02"))
              newMaxAge = maxsecond;
            else if (rs.getString("stgrade").equals("03"))
              newMaxAge = maxthird;
            else if (rs.getString("stgrade").equals("04"))
              newMaxAge = maxfourth;
            else if (rs.getString("stgrade").equals("05"))
              newMaxAge = maxfifth;
            else if (rs.getString("stgrade").equals("06"))
              newMaxAge = maxsixth;
            else if (rs.getString("stgrade").equals("07"))
              newMaxAge = maxseventh;
            else if (rs.getString("stgrade").equals("08"))
              newMaxAge = maxeighth;
            else if (rs.getString("stgrade").equals("09"))
              newMaxAge = maxninth;
            else if (rs.getString("stgrade").equals("10"))
              newMaxAge = maxtenth;
            else if (rs.getString("stgrade").equals("11"))
              newMaxAge = maxeleventh;
            else if (rs.getString("stgrade").equals("12"))
              newMaxAge = maxtwelfth;

            if (newAge > newMaxAge) {
             // Setup progress monitor
               
              // construct the ProgressMonitor object
              String selectingStudents = "Please wait...";
              String perComp = "0% complete";
              int start = 0;
              int totalStu = recnum2;
              int rownumSB = start;
              stuProgressMonitor = new ProgressMonitor(this, selectingStudents, perComp, 0, 100);
              stuProgressMonitor.setMinimum(start);
              stuProgressMonitor.setMaximum(totalStu);
           
            // Increment the progress bar for each item.
              stuProgressMonitor.setProgress(rownumSB + 1);
              stuProgressMonitor.setNote("Loading Student " + (rownumSB + 1) + " of " + totalStu);  
                  
              String recNumS = Integer.toString(recnum2);
                  
              String fullName = new String();
              fullName = rs.getString("stlname").trim() + ", " + rs.getString("stfname").trim();
                  
              data2 = new Vector();
        
              data2.addElement(rs.getString("stschool") != null ? rs.getString("stschool").trim() : "");
              data2.addElement(rs.getString("stgrade") != null ? rs.getString("stgrade").trim() : "");
              data2.addElement(fullName);
              data2.addElement(rs.getString("stbirthdate") != null ? rs.getString("stbirthdate").trim() : "");
              data2.addElement(rs.getString("stgender") != null ? rs.getString("stgender").trim() : "");
              data2.addElement(rs.getString("stethnic") != null ? rs.getString("stethnic").trim() : "");
              data2.addElement(rs.getString("stsidno") != null ? rs.getString("stsidno").trim() : "");
              data2.addElement(age);
              data2.addElement(Integer.toString(recnum2));

              newrows2.addElement(data2);
              
              filledrow2 = newrows2;
              recnum2++;
            }
          }
          else if ((!jCheckSkipSPED.isSelected()) && (!jCheckSPED.isSelected()))  {
            if (newAge > newMaxAge) {
              // Setup progress monitor
               
              // construct the ProgressMonitor object
              String selectingStudents = "Please wait...";
              String perComp = "0% complete";
              int start = 0;
              int totalStu = recnum2;
              int rownumSB = start;
              stuProgressMonitor = new ProgressMonitor(this, selectingStudents, perComp, 0, 100);
              stuProgressMonitor.setMinimum(start);
              stuProgressMonitor.setMaximum(totalStu);
           
            // Increment the progress bar for each item.
              stuProgressMonitor.setProgress(rownumSB + 1);
              stuProgressMonitor.setNote("Loading Student " + (rownumSB + 1) + " of " + totalStu);  
                  
              String recNumS = Integer.toString(recnum2);
                  
              String fullName = new String();
              fullName = rs.getString("stlname").trim() + ", " + rs.getString("stfname").trim();
                  
              data2 = new Vector();
        
              data2.addElement(rs.getString("stschool") != null ? rs.getString("stschool").trim() : "");
              data2.addElement(rs.getString("stgrade") != null ? rs.getString("stgrade").trim() : "");
              data2.addElement(fullName);
              data2.addElement(rs.getString("stbirthdate") != null ? rs.getString("stbirthdate").trim() : "");
              data2.addElement(rs.getString("stgender") != null ? rs.getString("stgender").trim() : "");
              data2.addElement(rs.getString("stethnic") != null ? rs.getString("stethnic").trim() : "");
              data2.addElement(rs.getString("stsidno") != null ? rs.getString("stsidno").trim() : "");
              data2.addElement(age);
              data2.addElement(Integer.toString(recnum2));

              newrows2.addElement(data2);
              
              filledrow2 = newrows2;
              recnum2++;
            }
          }
      }
      // This close is skipped if the loop throws. An SQLException is only printed, and rows
      // already added to newrows2 remain.
      rs.close();
      rs = null;
    }
    catch (SQLException d) {
      System.out.println(d.getMessage());
    }   
  }

}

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

public class stGradeVSAgeReportNew extends JFrame implements MouseListener, ActionListener {
  private DataLink dlink = null;
  private Connection Cocon;
  private Vector lastRow = new Vector();
  Vector newLastRow = new Vector();
  private ResultSet rs;
  String setupYear = new String();
  String setupSchool = new String();
  String setupGradeFrom = new String();
  String setupGradeTo = new String();
  String age = new String();
  String ageForYear = new String();
  String schName = new String();
  String schNo = new String();
  String gradeCheck = new String();
  String SchoolYear = new String();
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
  int PreKCount = 0;
  int KCount = 0;
  int firstCount = 0;
  int secondCount = 0;
  int thirdCount = 0;
  int fourthCount = 0;
  int fifthCount = 0;
  int sixthCount = 0;
  int seventhCount = 0;
  int eighthCount = 0;
  int ninthCount = 0;
  int tenthCount = 0;
  int eleventhCount = 0;
  int twelfthCount = 0;
  int PreKGlobalCount = 0;
  int KGlobalCount = 0;
  int firstGlobalCount = 0;
  int secondGlobalCount = 0;
  int thirdGlobalCount = 0;
  int fourthGlobalCount = 0;
  int fifthGlobalCount = 0;
  int sixthGlobalCount = 0;
  int seventhGlobalCount = 0;
  int eighthGlobalCount = 0;
  int ninthGlobalCount = 0;
  int tenthGlobalCount = 0;
  int eleventhGlobalCount = 0;
  int twelfthGlobalCount = 0;
  int recnum = 0;
  int yearToUse = 0;
  int newAge = 0;
  int newMaxAge = 0;
  int birthAge = 0;
  private GetCurrYear getMyYear;
  static ProgressMonitor schProgressMonitor;
  JComboBox jComboYear;
  private JComboBox jComboDist;
  private JCheckBox jCheckActive;
  JCheckBox jCheckSPED;
  JCheckBox jCheckSkipSPED;
  Date Date = new Date();

  /**
   * Builds one report row per student of the selected school, with running
   * counts of students older than the maximum age for their grade.
   */
   public void loadSchoolsVector()
   {
      System.out.println("loading the Schools vector...");
      Date myCurrentDate = new Date();
      // The SPED lookup is built once with the current date and reused for every student.
      miscIsJsped myJSPED = new miscIsJsped(myCurrentDate, Cocon);
      Vector newSchools = new Vector();
      Vector schoolS = new Vector();
      String sql = "";
      // The active-only query adds "stldate is null". Both queries keep only three-character
      // school codes and sort by school and then name.
      if (jCheckActive.isSelected())
         sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear from stu0001 " +
                 "where stschool = '" + StringUtil.scrub( setupSchool ) + "' and to_number(stgrade,'99') >= '" + StringUtil.scrub( setupGradeFrom ) + "' and to_number(stgrade,'99') <= '" + StringUtil.scrub( setupGradeTo )  + "' and styear = '" + StringUtil.scrub( setupYear ) + "' " +
                 "and stdistrict='" + StringUtil.scrub( jComboDist.getSelectedItem().toString() ) + "' " +
                 "and stldate is null and length(btrim(stschool)) = 3 order by stschool,stlname, stfname";
      else
         sql = "select stlname, stfname, stsidno, stgender, stethnic, stdistrict, stschool, stgrade, stbirthdate, styear from stu0001 " +
                 "where stschool = '" + StringUtil.scrub( setupSchool ) + "' and to_number(stgrade,'99') >= '" + StringUtil.scrub( setupGradeFrom ) + "' and to_number(stgrade,'99') <= '" + StringUtil.scrub( setupGradeTo )  + "' " +
                 "and styear = '" + StringUtil.scrub( setupYear ) + "' " +
                 "and stdistrict='" + StringUtil.scrub( jComboDist.getSelectedItem().toString() ) + "' " +
                 "and length(btrim(stschool)) = 3 order by stschool,stlname, stfname";
      // The full SQL, with the scrubbed values inserted, is printed on every call.
      System.out.println("sql: " + sql);
      try
      {
         ResultSet rs = dlink.executeQuery(sql, false);
         recnum = 1;
         // These locals hide the count fields of the same names, so each call starts from zero and
         // the fields are not touched. The counts are never reset inside the loop, so every row
         // carries running totals up to that student.
         int PreKCount = 0;
         int KCount = 0;
         int firstCount = 0;
         int secondCount = 0;
         int thirdCount = 0;
         int fourthCount = 0;
         int fifthCount = 0;
         int sixthCount = 0;
         int seventhCount = 0;
         int eighthCount = 0;
         int ninthCount = 0;
         int tenthCount = 0;
         int eleventhCount = 0;
         int twelfthCount = 0;
         while (rs.next())
         {
             // Cancelling stops the loop, but the rows collected so far are still used to fill
             // lastRow below.
             if (schProgressMonitor.isCanceled())
                 break;
             String JSPEDcheck = rs.getString("stsidno");
             newSchools = new Vector();
             Calendar calendar = new GregorianCalendar();
             String year = rs.getString("styear");
             // SchoolYear is overwritten for each row and ends as the styear of the last row read.
             SchoolYear = year;
             getMyYear = new GetCurrYear();
             // curYear is trimmed, as is chosenYear, so the comparison ignores surrounding spaces
             // only.
             String curYear = getMyYear.getDate().toString().trim();
             String birthDate = rs.getString("stbirthdate");
             Date currentDate = new Date();
             String curDate = new String();
             SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
             curDate = sdf.format(currentDate);
             // styear is read as two two-digit years, e.g. "2324" gives firstHalf "2023" and
             // secondHalf "2024". It must be at least four characters long, or substring throws,
             // and that exception is not caught below.
             String firstHalf = year.substring(0,2);
             firstHalf = "20" + firstHalf;
             String secondHalf = year.substring(2,4);
             secondHalf = "20" + secondHalf;
             // Calendar months run from zero, so one is added to get 1 to 12.
             int curMonth = calendar.get(Calendar.MONTH) + 1;
             int curDay = calendar.get(Calendar.DAY_OF_MONTH);
             String month = Integer.toString(curMonth);
             if (curMonth < 10)
                 month = "0" + month;
             // Padding and then parsing again returns the same number, so myCurrentMonth equals
             // curMonth.
             int myCurrentMonth = Integer.parseInt(month);
             String day = Integer.toString(curDay);
             if(curDay < 10)
                 day = "0" + day;
             int myCurrentDay = Integer.parseInt(day);
             String myDate = secondHalf + "-" + month + "-" + day;
             // stbirthdate must look like yyyy-MM-dd. The day is read from positions 8 to 9, the
             // month from 5 to 6 and the year from 0 to 3. A null or shorter value throws a
             // runtime exception, and only SQLException is caught.
             String dayOfBirth = birthDate.substring(8, 10);
             int birthday = Integer.parseInt(dayOfBirth);
             String birthMonth = birthDate.substring(5, 7);
             // January to June belong to the second calendar year of the school year
             if (myCurrentMonth >= 1 && myCurrentMonth <= 6)
                 yearToUse = Integer.parseInt(secondHalf);
             else
                 yearToUse = Integer.parseInt(firstHalf);
             String birthYear = birthDate.substring(0,4);
             int bYear = Integer.parseInt(birthYear);
             String chosenYear = jComboYear.getSelectedItem().toString().trim();
               // When a year other than the current one is chosen, age comes from year arithmetic
               // instead of from the real birth date. The student is treated as having had the
               // birthday only if born in months 1 to 5. For example, with yearToUse 2024, a
               // student born 2010-03 is 14 and one born 2010-08 is 13.
               if (!curYear.equals(chosenYear))
               {
                 int myNewAge = yearToUse - bYear;
                 if (Integer.parseInt(birthMonth) >= 1 && Integer.parseInt(birthMonth) < 6)
                    myNewAge = myNewAge;
                 else
                    myNewAge = myNewAge - 1;
                 String ageForYear = Integer.toString(myNewAge);
                 age = ageForYear;
               }
               else
               {
                  // miscAgeCalc receives the birth date rebuilt as MM/dd/yyyy from the yyyy-MM-dd
                  // parts taken above.
                  miscAgeCalc realAge = new miscAgeCalc(birthMonth + "/" + dayOfBirth + "/" + birthYear);
                  birthAge = realAge.getAge();
                  age = Integer.toString(birthAge);
               }
             // age holds the result of whichever path ran above and must parse as an integer.
             int newAge = Integer.parseInt(age);
             // Only one of the three branches can run. With SPED checked, only SPED students give
             // a row. With skip checked, only non-SPED students do. With neither checked, every
             // student does. With both checked, no branch matches and no rows are produced.
             if (jCheckSPED.isSelected() && !jCheckSkipSPED.isSelected() && myJSPED.isSpedStudent(JSPEDcheck))
             {
                // maximum age allowed for the student's grade
                      if ( rs.getString("stgrade").equals("-1") )
                      {
                          newMaxAge = maxPreK;
                      }
                      else
                      if ( rs.getString("stgrade").equals("00") )
                      {
                          newMaxAge = maxK;
                      }
                      else
                      if (rs.getString("stgrade").equals("01"))
                      {
                          newMaxAge = maxfirst;
                      }
                      else
                      if ( rs.getString("stgrade").equals("02") )
                      {
                          newMaxAge = maxsecond;
                      }
                      else
                      if ( rs.getString("stgrade").equals("03") )
                      {
                          newMaxAge = maxthird;
                      }
                     else
                      if ( rs.getString("stgrade").equals("04") )
                      {
                          newMaxAge = maxfourth;
                      }
                      else
                      if ( rs.getString("stgrade").equals("05") )
                      {
                          newMaxAge = maxfifth;
                      }
                      else
                      if ( rs.getString("stgrade").equals("06") )
                      {
                          newMaxAge = maxsixth;
                      }
                     else
                      if ( rs.getString("stgrade").equals("07") )
                      {
                          newMaxAge = maxseventh;
                      }
                      else
                      if ( rs.getString("stgrade").equals("08") )
                      {
                          newMaxAge = maxeighth;
                      }
                      else
                      if ( rs.getString("stgrade").equals("09") )
                      {
                          newMaxAge = maxninth;
                      }
                      else
                      if ( rs.getString("stgrade").equals("10") )
                      {
                          newMaxAge = maxtenth;
                      }
                      else
                      if ( rs.getString("stgrade").equals("11") )
                      {
                          newMaxAge = maxeleventh;
                      }
                      else
                      if ( rs.getString("stgrade").equals("12") )
                      {
                          newMaxAge = maxtwelfth;
                      }

                // count the student if older than allowed for the grade
                if (newAge > newMaxAge)
                {
                    // These are exact string matches, so a grade stored as "1" instead of "01" is
                    // never counted.
                    if ( rs.getString("stgrade").equals("-1") )
                        PreKCount++;
                    if ( rs.getString("stgrade").equals("00") )
                        KCount++;
                    if ( rs.getString("stgrade").equals("01") )
                        firstCount++;
                    if ( rs.getString("stgrade").equals("02") )
                        secondCount++;
                    if ( rs.getString("stgrade").equals("03") )
                        thirdCount++;
                    if ( rs.getString("stgrade").equals("04") )
                        fourthCount++;
                    if ( rs.getString("stgrade").equals("05") )
                        fifthCount++;
                    if ( rs.getString("stgrade").equals("06") )
                        sixthCount++;
                    if ( rs.getString("stgrade").equals("07") )
                        seventhCount++;
                    if ( rs.getString("stgrade").equals("08") )
                        eighthCount++;
                    if ( rs.getString("stgrade").equals("09") )
                        ninthCount++;
                    if ( rs.getString("stgrade").equals("10") )
                        tenthCount++;
                    if ( rs.getString("stgrade").equals("11") )
                        eleventhCount++;
                    if ( rs.getString("stgrade").equals("12") )
                        twelfthCount++;
                    // recnum rises once per over-age student and again once per row, so it is not
                    // a row index.
                    recnum++;
                }

              // Every qualifying student adds a row, not only the over-age ones. The column order
              // is school number, school name, the 14 grade counts from PreK to 12, then the
              // total.
              newSchools = new Vector();
              newSchools.addElement(rs.getString("stschool") != null ? rs.getString("stschool").trim() : "");
              // schNo is assigned just before getSchoolName and schName is read just after, so
              // these three lines must stay in this order.
              schNo = rs.getString("stschool");
              // gradeCheck is set only in this branch, so in the other two it keeps its earlier
              // value.
              gradeCheck = rs.getString("stgrade").toString().trim();
              getSchoolName();
              newSchools.addElement(schName);
              newSchools.addElement(String.valueOf(PreKCount).toString());
              newSchools.addElement(String.valueOf(KCount).toString());
              newSchools.addElement(String.valueOf(firstCount).toString());
              newSchools.addElement(String.valueOf(secondCount).toString());
              newSchools.addElement(String.valueOf(thirdCount).toString());
              newSchools.addElement(String.valueOf(fourthCount).toString());
              newSchools.addElement(String.valueOf(fifthCount).toString());
              newSchools.addElement(String.valueOf(sixthCount).toString());
              newSchools.addElement(String.valueOf(seventhCount).toString());
              newSchools.addElement(String.valueOf(eighthCount).toString());
              newSchools.addElement(String.valueOf(ninthCount).toString());
              newSchools.addElement(String.valueOf(tenthCount).toString());
              newSchools.addElement(String.valueOf(eleventhCount).toString());
              newSchools.addElement(String.valueOf(twelfthCount).toString());
              // The total is the sum of the running grade counts, e.g. PreK 1, K 0, first 2 and
              // all others 0 give 3.
              int rowTotals = PreKCount + KCount + firstCount + secondCount + thirdCount + fourthCount + fifthCount + sixthCount + seventhCount + eighthCount +
                      ninthCount + tenthCount + eleventhCount + twelfthCount;
              newSchools.addElement(String.valueOf(rowTotals).toString());
              schoolS.addElement(newSchools);
              lastRow = new Vector();
              recnum++;
              // The global fields are overwritten on each row rather than added to, so after the
              // loop they equal the final running counts.
              PreKGlobalCount = PreKCount;
              KGlobalCount = KCount;
              firstGlobalCount = firstCount;
              secondGlobalCount = secondCount;
              thirdGlobalCount = thirdCount;
              fourthGlobalCount = fourthCount;
              fifthGlobalCount = fifthCount;
              sixthGlobalCount = sixthCount;
              seventhGlobalCount = seventhCount;
              eighthGlobalCount = eighthCount;
              ninthGlobalCount = ninthCount;
              tenthGlobalCount = tenthCount;
              eleventhGlobalCount = eleventhCount;
              twelfthGlobalCount = twelfthCount;
             }
             else
             if (jCheckSkipSPED.isSelected() && !jCheckSPED.isSelected() && !myJSPED.isSpedStudent(JSPEDcheck))
             {
                // maximum age allowed for the student's grade
                      if ( rs.getString("stgrade").equals("-1") )
                      {
                          newMaxAge = maxPreK;
                      }
                      else
                      if ( rs.getString("stgrade").equals("00") )
                      {
                          newMaxAge = maxK;
                      }
                      else
                      if (rs.getString("stgrade").equals("01"))
                      {
                          newMaxAge = maxfirst;
                      }
                      else
                      if ( rs.getString("stgrade").equals("02") )
                      {
                          newMaxAge = maxsecond;
                      }
                      else
                      if ( rs.getString("stgrade").equals("03") )
                      {
                          newMaxAge = maxthird;
                      }
                     else
                      if ( rs.getString("stgrade").equals("04") )
                      {
                          newMaxAge = maxfourth;
                      }
                      else
                      if ( rs.getString("stgrade").equals("05") )
                      {
                          newMaxAge = maxfifth;
                      }
                      else
                      if ( rs.getString("stgrade").equals("06") )
                      {
                          newMaxAge = maxsixth;
                      }
                     else
                      if ( rs.getString("stgrade").equals("07") )
                      {
                          newMaxAge = maxseventh;
                      }
                      else
                      if ( rs.getString("stgrade").equals("08") )
                      {
                          newMaxAge = maxeighth;
                      }
                      else
                      if ( rs.getString("stgrade").equals("09") )
                      {
                          newMaxAge = maxninth;
                      }
                      else
                      if ( rs.getString("stgrade").equals("10") )
                      {
                          newMaxAge = maxtenth;
                      }
                      else
                      if ( rs.getString("stgrade").equals("11") )
                      {
                          newMaxAge = maxeleventh;
                      }
                      else
                      if ( rs.getString("stgrade").equals("12") )
                      {
                          newMaxAge = maxtwelfth;
                      }

                // count the student if older than allowed for the grade
                if (newAge > newMaxAge)
                {
                    if ( rs.getString("stgrade").equals("-1") )
                        PreKCount++;
                    if ( rs.getString("stgrade").equals("00") )
                        KCount++;
                    if ( rs.getString("stgrade").equals("01") )
                        firstCount++;
                    if ( rs.getString("stgrade").equals("02") )
                        secondCount++;
                    if ( rs.getString("stgrade").equals("03") )
                        thirdCount++;
                    if ( rs.getString("stgrade").equals("04") )
                        fourthCount++;
                    if ( rs.getString("stgrade").equals("05") )
                        fifthCount++;
                    if ( rs.getString("stgrade").equals("06") )
                        sixthCount++;
                    if ( rs.getString("stgrade").equals("07") )
                        seventhCount++;
                    if ( rs.getString("stgrade").equals("08") )
                        eighthCount++;
                    if ( rs.getString("stgrade").equals("09") )
                        ninthCount++;
                    if ( rs.getString("stgrade").equals("10") )
                        tenthCount++;
                    if ( rs.getString("stgrade").equals("11") )
                        eleventhCount++;
                    if ( rs.getString("stgrade").equals("12") )
                        twelfthCount++;
                    recnum++;
                }

              newSchools = new Vector();
              newSchools.addElement(rs.getString("stschool") != null ? rs.getString("stschool").trim() : "");
              schNo = rs.getString("stschool");
              getSchoolName();
              newSchools.addElement(schName);
              newSchools.addElement(String.valueOf(PreKCount).toString());
              newSchools.addElement(String.valueOf(KCount).toString());
              newSchools.addElement(String.valueOf(firstCount).toString());
              newSchools.addElement(String.valueOf(secondCount).toString());
              newSchools.addElement(String.valueOf(thirdCount).toString());
              newSchools.addElement(String.valueOf(fourthCount).toString());
              newSchools.addElement(String.valueOf(fifthCount).toString());
              newSchools.addElement(String.valueOf(sixthCount).toString());
              newSchools.addElement(String.valueOf(seventhCount).toString());
              newSchools.addElement(String.valueOf(eighthCount).toString());
              newSchools.addElement(String.valueOf(ninthCount).toString());
              newSchools.addElement(String.valueOf(tenthCount).toString());
              newSchools.addElement(String.valueOf(eleventhCount).toString());
              newSchools.addElement(String.valueOf(twelfthCount).toString());
              int rowTotals = PreKCount + KCount + firstCount + secondCount + thirdCount + fourthCount + fifthCount + sixthCount + seventhCount + eighthCount +
                      ninthCount + tenthCount + eleventhCount + twelfthCount;
              newSchools.addElement(String.valueOf(rowTotals).toString());
              schoolS.addElement(newSchools);
              lastRow = new Vector();
              recnum++;
              PreKGlobalCount = PreKCount;
              KGlobalCount = KCount;
              firstGlobalCount = firstCount;
              secondGlobalCount = secondCount;
              thirdGlobalCount = thirdCount;
              fourthGlobalCount = fourthCount;
              fifthGlobalCount = fifthCount;
              sixthGlobalCount = sixthCount;
              seventhGlobalCount = seventhCount;
              eighthGlobalCount = eighthCount;
              ninthGlobalCount = ninthCount;
              tenthGlobalCount = tenthCount;
              eleventhGlobalCount = eleventhCount;
              twelfthGlobalCount = twelfthCount;
             }
             else
             if (!jCheckSkipSPED.isSelected() && !jCheckSPED.isSelected())
             {
                // maximum age allowed for the student's grade
                      if ( rs.getString("stgrade").equals("-1") )
                      {
                          newMaxAge = maxPreK;
                      }
                      else
                      if ( rs.getString("stgrade").equals("00") )
                      {
                          newMaxAge = maxK;
                      }
                      else
                      if (rs.getString("stgrade").equals("01"))
                      {
                          newMaxAge = maxfirst;
                      }
                      else
                      if ( rs.getString("stgrade").equals("02") )
                      {
                          newMaxAge = maxsecond;
                      }
                      else
                      if ( rs.getString("stgrade").equals("03") )
                      {
                          newMaxAge = maxthird;
                      }
                     else
                      if ( rs.getString("stgrade").equals("04") )
                      {
                          newMaxAge = maxfourth;
                      }
                      else
                      if ( rs.getString("stgrade").equals("05") )
                      {
                          newMaxAge = maxfifth;
                      }
                      else
                      if ( rs.getString("stgrade").equals("06") )
                      {
                          newMaxAge = maxsixth;
                      }
                     else
                      if ( rs.getString("stgrade").equals("07") )
                      {
                          newMaxAge = maxseventh;
                      }
                      else
                      if ( rs.getString("stgrade").equals("08") )
                      {
                          newMaxAge = maxeighth;
                      }
                      else
                      if ( rs.getString("stgrade").equals("09") )
                      {
                          newMaxAge = maxninth;
                      }
                      else
                      if ( rs.getString("stgrade").equals("10") )
                      {
                          newMaxAge = maxtenth;
                      }
                      else
                      if ( rs.getString("stgrade").equals("11") )
                      {
                          newMaxAge = maxeleventh;
                      }
                      else
                      if ( rs.getString("stgrade").equals("12") )
                      {
                          newMaxAge = maxtwelfth;
                      }

                // count the student if older than allowed for the grade
                if (newAge > newMaxAge)
                {
                    if ( rs.getString("stgrade").equals("-1") )
                        PreKCount++;
                    if ( rs.getString("stgrade").equals("00") )
                        KCount++;
                    if ( rs.getString("stgrade").equals("01") )
                        firstCount++;
                    if ( rs.getString("stgrade").equals("02") )
                        secondCount++;
                    if ( rs.getString("stgrade").equals("03") )
                        thirdCount++;
                    if ( rs.getString("stgrade").equals("04") )
                        fourthCount++;
                    if ( rs.getString("stgrade").equals("05") )
                        fifthCount++;
                    if ( rs.getString("stgrade").equals("06") )
                        sixthCount++;
                    if ( rs.getString("stgrade").equals("07") )
                        seventhCount++;
                    if ( rs.getString("stgrade").equals("08") )
                        eighthCount++;
                    if ( rs.getString("stgrade").equals("09") )
                        ninthCount++;
                    if ( rs.getString("stgrade").equals("10") )
                        tenthCount++;
                    if ( rs.getString("stgrade").equals("11") )
                        eleventhCount++;
                    if ( rs.getString("stgrade").equals("12") )
                        twelfthCount++;
                    recnum++;
                }

              newSchools = new Vector();
              newSchools.addElement(rs.getString("stschool") != null ? rs.getString("stschool").trim() : "");
              schNo = rs.getString("stschool");
              getSchoolName();
              newSchools.addElement(schName);
              newSchools.addElement(String.valueOf(PreKCount).toString());
              newSchools.addElement(String.valueOf(KCount).toString());
              newSchools.addElement(String.valueOf(firstCount).toString());
              newSchools.addElement(String.valueOf(secondCount).toString());
              newSchools.addElement(String.valueOf(thirdCount).toString());
              newSchools.addElement(String.valueOf(fourthCount).toString());
              newSchools.addElement(String.valueOf(fifthCount).toString());
              newSchools.addElement(String.valueOf(sixthCount).toString());
              newSchools.addElement(String.valueOf(seventhCount).toString());
              newSchools.addElement(String.valueOf(eighthCount).toString());
              newSchools.addElement(String.valueOf(ninthCount).toString());
              newSchools.addElement(String.valueOf(tenthCount).toString());
              newSchools.addElement(String.valueOf(eleventhCount).toString());
              newSchools.addElement(String.valueOf(twelfthCount).toString());
              int rowTotals = PreKCount + KCount + firstCount + secondCount + thirdCount + fourthCount + fifthCount + sixthCount + seventhCount + eighthCount +
                      ninthCount + tenthCount + eleventhCount + twelfthCount;
              newSchools.addElement(String.valueOf(rowTotals).toString());
              schoolS.addElement(newSchools);
              lastRow = new Vector();
              recnum++;
              PreKGlobalCount = PreKCount;
              KGlobalCount = KCount;
              firstGlobalCount = firstCount;
              secondGlobalCount = secondCount;
              thirdGlobalCount = thirdCount;
              fourthGlobalCount = fourthCount;
              fifthGlobalCount = fifthCount;
              sixthGlobalCount = sixthCount;
              seventhGlobalCount = seventhCount;
              eighthGlobalCount = eighthCount;
              ninthGlobalCount = ninthCount;
              tenthGlobalCount = tenthCount;
              eleventhGlobalCount = eleventhCount;
              twelfthGlobalCount = twelfthCount;
             }
         }
         // The last row holds the final cumulative counts. It is appended to newLastRow, which is
         // never cleared here, so each call adds one more entry. An empty result appends nothing.
         if (schoolS.size() != 0)
         {
            int schoolSize = schoolS.size();
            int lRow = schoolSize - 1;
            lastRow = (Vector)schoolS.get(lRow);
            newLastRow.addElement(lastRow);
         }
         rs.close();
         rs = null;
     }
     catch(SQLException d)
     {
         // On SQLException, the message is printed and the method returns. Rows built so far stay
         // in the local schoolS and are not copied to newLastRow.
         System.out.println(d.getMessage());
     }
   }
}

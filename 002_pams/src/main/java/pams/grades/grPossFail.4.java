package pams.grades;
import java.awt.Cursor;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import pams.misc.DataLink;

public class grPossFail
{

    private DataLink dLink;
    private static ResultSet rs, rs2;
    private static String userYear;
    private static String userSchool;
    private static String userDistrict;
    private static boolean hasKP=false;
    private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
    private static String userGradeStart, userGradeEnd;
    private static String userDateStart, userDateEnd;
    private static JDialog mainDialog;
    private static JCheckBox omitInactivecb;
    private static Vector staticGradeVector;
    private static boolean isS3,isF2;
    private static String stugrade = "";

    private void getGrades(String sid, String course, String teacher) {
        //sort the grade records and find the ones desired; check the
        //switches for each one and toss the needed info into the print vector

        Vector allGradesForCourseVec = new Vector();
        String stuQue = "";
        String switchquery = "";

        if (omitInactivecb.isSelected()) {
            if (hasKP & userSchool.equals("700")) {
              stuQue = "SELECT DISTINCT grrectype, grrecperiod, grgpny, grrecdate,grtotgp, grmark, stsidno, stlname," +
                    " stfname, stmidname, stsuffix, grcorlocal, grteacher, grperiod, sthomeroom, stschool, " +
                    "stgrade from grades, stu0001 WHERE stu0001.stdistrict = '" + userDistrict + "' AND " +
                    "grades.grdistrict = '" + userDistrict + "' AND " + "stu0001.stsidno = '" + sid + "' AND " +
                    "stu0001.stsidno = grades.grsidno AND " + "stu0001.styear = '" + userYear.trim() + "' AND " +
                    "grcorlocal = '" + course + "' AND " + "grschyear = '" + userYear + "' AND " +
                    "to_number(stu0001.stgrade,'00') >= " + "'" + userGradeStart.trim() + "'" +
                    " AND to_number(stu0001.stgrade,'00') <= " + "'" + userGradeEnd.trim() + "'" + " AND " +
                    "(stu0001.stldate > '" + userDateEnd +"' or stu0001.stldate is null) AND " +
                    "grrecdate >= " + "'" + userDateStart + "' and grrecdate <= " + "'" + userDateEnd + "' " +
                    "ORDER BY grrecdate, grcorlocal";
            }
            else {
              if (!hasKP & userSchool.equals("700")) {
                 stuQue = "SELECT DISTINCT grrectype, grrecperiod, grgpny, grrecdate,grtotgp, grmark, stsidno, stlname,"+
                       " stfname, stmidname, stsuffix, grcorlocal, grteacher, grperiod, sthomeroom, stschool, " +
                       "stgrade from grades, stu0001 WHERE stu0001.stdistrict = '" + userDistrict + "' AND " +
                       "grades.grdistrict = '" + userDistrict + "' AND " + "stu0001.stsidno = '" + sid + "' AND " +
                       "stu0001.stsidno = grades.grsidno AND " + "stu0001.styear = '" + userYear.trim() + "' AND " +
                       "grcorlocal = '" + course + "' AND " + "grschyear = '" + userYear + "' AND " +
                       "to_number(stu0001.stgrade,'00') >= " + "'" + userGradeStart.trim() + "'" +
                       " AND to_number(stu0001.stgrade,'00') <= " + "'" + userGradeEnd.trim() + "'" + " AND " +
                       "(stu0001.stldate > '" + userDateEnd +"' or stu0001.stldate is null) AND " +
                       "grrecdate >= " + "'" + userDateStart + "' and grrecdate <= " + "'" + userDateEnd + "' " +
                       "ORDER BY grrecdate, grcorlocal";
             }
             else {
                stuQue = "SELECT DISTINCT grrectype, grrecperiod, grgpny, grrecdate,grtotgp, grmark, stsidno, stlname," +
                       " stfname, stmidname, stsuffix, grcorlocal, grteacher, grperiod, sthomeroom, stschool, " +
                       "stgrade from grades, stu0001 WHERE stu0001.stdistrict = '" + userDistrict + "' AND " +
                       "grades.grdistrict = '" + userDistrict + "' AND " + "stu0001.stschool = '" + userSchool + "' AND " +
                       "stu0001.stsidno = '" + sid + "' AND " +
                       "stu0001.stsidno = grades.grsidno AND " + "stu0001.styear = '" + userYear.trim() + "' AND " +
                       "grcorlocal = '" + course + "' AND " + "grschyear = '" + userYear + "' AND " +
                       "to_number(stu0001.stgrade,'00') >= " + "'" + userGradeStart.trim() + "'" +
                       " AND to_number(stu0001.stgrade,'00') <= " + "'" + userGradeEnd.trim() + "'" + " AND " +
                       "(stu0001.stldate > '" + userDateEnd +"' or stu0001.stldate is null) AND " +
                       "grrecdate >= " + "'" + userDateStart + "' and grrecdate <= " + "'" + userDateEnd + "' " +
                       "ORDER BY grrecdate, grcorlocal";
             }
            }
        }
        else {
            if (hasKP & userSchool.equals("700")) {
               stuQue = "SELECT DISTINCT grrectype, grrecperiod, grgpny, grrecdate,grtotgp, grmark, stsidno, stlname," +
               " stfname, stmidname, stsuffix, grcorlocal, grteacher, grperiod, sthomeroom, stschool, " +
               "stgrade from grades, stu0001 WHERE stu0001.stdistrict = '" + userDistrict + "' AND " +
               "grades.grdistrict = '" + userDistrict + "' AND " + "stu0001.stsidno = '" + sid + "' AND " +
               "stu0001.stsidno = grades.grsidno AND " + "stu0001.styear = '" + userYear.trim() + "' AND " +
               "grschyear = '" + userYear + "' AND " +
               "grcorlocal = '" + course + "' AND " +
               "to_number(stu0001.stgrade,'00') >= " + "'" + userGradeStart.trim() + "'" +
               " AND to_number(stu0001.stgrade,'00') <= " + "'" + userGradeEnd.trim() + "'" + " AND " +
               "grrecdate >= " + "'" + userDateStart + "' and grrecdate <= " + "'" + userDateEnd + "' " +
               "ORDER BY grrecdate, grcorlocal";
            }
            else {
               if (!hasKP & userSchool.equals("700")) {
                  stuQue = "SELECT DISTINCT grrectype, grrecperiod, grgpny, grrecdate,grtotgp, grmark, stsidno, stlname," +
                  " stfname, stmidname, stsuffix, grcorlocal, grteacher, grperiod, sthomeroom, stschool, " +
                  "stgrade from grades, stu0001 WHERE stu0001.stdistrict = '" + userDistrict + "' AND " +
                  "grades.grdistrict = '" + userDistrict + "' AND " + "stu0001.stsidno = '" + sid + "' AND " +
                  "stu0001.stsidno = grades.grsidno AND " + "stu0001.styear = '" + userYear.trim() + "' AND " +
                  "grschyear = '" + userYear + "' AND " +
                  "grcorlocal = '" + course + "' AND " +
                  "to_number(stu0001.stgrade,'00') >= " + "'" + userGradeStart.trim() + "'" +
                  " AND to_number(stu0001.stgrade,'00') <= " + "'" + userGradeEnd.trim() + "'" + " AND " +
                  "grrecdate >= " + "'" + userDateStart + "' and grrecdate <= " + "'" + userDateEnd + "' " +
                  "ORDER BY grrecdate, grcorlocal";
               }
               else {
                  stuQue = "SELECT DISTINCT grrectype, grrecperiod, grgpny, grrecdate,grtotgp, grmark, stsidno, stlname," +
                  " stfname, stmidname, stsuffix, grcorlocal, grteacher, grperiod, sthomeroom, stschool, " +
                  "stgrade from grades, stu0001 WHERE stu0001.stdistrict = '" + userDistrict + "' AND " +
                  "grades.grdistrict = '" + userDistrict + "' AND " + "stu0001.stschool = '" + userSchool +"' AND " +
                  "stu0001.stsidno = '" + sid + "' AND " +
                  "stu0001.stsidno = grades.grsidno AND " + "grschyear = '" + userYear + "' AND " +
                  "stu0001.styear = '" + userYear.trim() + "' AND " +
                  "grcorlocal = '" + course + "' AND " +
                  "to_number(stu0001.stgrade,'00') >= " + "'" + userGradeStart.trim() + "'" +
                  " AND to_number(stu0001.stgrade,'00') <= " + "'" + userGradeEnd.trim() + "'" + " AND " +
                  "grrecdate >= " + "'" + userDateStart + "' and grrecdate <= " + "'" + userDateEnd + "' " +
                  "ORDER BY grrecdate, grcorlocal";
               }
            }
        }

        boolean isEightWeek = false;
        try {
            rs = dLink.executeQuery(stuQue, false);
             if (rs != null) {
                 if (!rs.first()) {
                     mainDialog.setCursor(defCur);
                     return;
                 }
               if (rs.first()) {
                   do {
                        String recType = "";
                        if (rs.getString("grrectype") != null &&
                              rs.getString("grrectype") != "")
                           { recType = "";
                             recType = rs.getString("grrectype").trim();
                           }
                         else recType = "";
                        String recPeriod = "";
                        if (rs.getString("grrecperiod") != null &&
                              rs.getString("grrecperiod") != "")
                           { recPeriod = "";
                             recPeriod = rs.getString("grrecperiod").trim();
                           }
                         else recPeriod = "";
                        String recGpny = "";
                        if (rs.getString("grgpny") != null &&
                              rs.getString("grgpny") != "")
                           { recGpny = "";
                             recGpny = rs.getString("grgpny").trim();
                           }
                         else recGpny = "";
                        String recordFactor = "";
                        recordFactor = recType+recPeriod+recGpny;
                        String mark = "";
                        if (rs.getString("grmark") != null &&
                              rs.getString("grmark") != "")
                           { mark = "";
                             mark = rs.getString("grmark").toUpperCase().trim();
                           }
                         else mark = "";
                        String nummark = "";
                        if (rs.getString("grtotgp") != null &&
                              rs.getString("grtotgp") != "")
                           { nummark = "";
                             nummark = rs.getString("grtotgp").trim();
                           }
                         else nummark = "";
                        if (rs.getString("stgrade") != null &&
                              rs.getString("stgrade") != "")
                           { stugrade = rs.getString("stgrade").trim();
                           }
                         else stugrade = "";

                       int grd = 0;
                       try {
                          grd = Integer.parseInt(stugrade);
                       }
                       catch (Exception e) {}
                       isEightWeek = getScheduleType(grd)==8;

                      switchquery = "SELECT swrcgradedisplay from SWITCHES where swrectype='04' and swyear='" +
                            userYear.trim() + "' " +
                            "AND swschool='" + userSchool + "' AND swdistrict='" + userDistrict +
                            "' " + "AND to_number(swrcgdfrom,'00') <= '" + stugrade.trim() + "' AND to_number(swrcgdthru,'00') >= '" +
                            stugrade.trim() + "' ";
                      rs2 = dLink.executeQuery(switchquery, false);
                      String switchval = "";
                      if (rs2.first()) {
                         if (rs2.getString("swrcgradedisplay") != null &&
                               rs2.getString("swrcgradedisplay") != "")
                            { switchval = "";
                              switchval = rs2.getString("swrcgradedisplay").trim();
                            }
                          else { switchval = ""; }
                      }
                      else if (!rs2.first()) {
                          JOptionPane.showMessageDialog(null, "No switches found!");
                          mainDialog.setCursor(defCur);
                          return;
                      }
                      String numalphamark = "";
                      if (switchval.equals("B") || switchval.equals("M"))
                         numalphamark = nummark+mark;
                         else if (switchval.equals("A")) numalphamark = mark;
                         else if (switchval.equals("N")) numalphamark = nummark;
                         else numalphamark = nummark+mark;
                      
                      Vector gradesVector = new Vector();
                      gradesVector.add(recordFactor);
                      gradesVector.add(numalphamark);
                      allGradesForCourseVec.add(gradesVector);

                  } while (rs.next());
               }
               rs.close();
           }
             else {
                 JOptionPane.showMessageDialog(null,
                       "Cannot access the student master and/or grades and/or switches database!");
                 mainDialog.setCursor(defCur);
                 return;
             }
    } catch (SQLException ex) {
         while (ex != null) {
             String message3 = "SQL Exception3: " + ex.getMessage ();
             ex = ex.getNextException ();
            System.out.println(message3);
            }
    }
    Vector anotherVec = new Vector();
    if (allGradesForCourseVec != null && allGradesForCourseVec.size() > 0) {
       anotherVec.add(course); //course
       anotherVec.add(teacher); //teacher
       anotherVec.add("  "); //P11
       anotherVec.add("  "); //P22, P21
       anotherVec.add("  "); //P33, P32
       anotherVec.add("  "); //P44, P42
       anotherVec.add("  "); //P55, P53
       anotherVec.add("  "); //P66, P63
       anotherVec.add("  "); //P74
       anotherVec.add("  "); //P84
       anotherVec.add("  "); //E11, E13
       anotherVec.add("  "); //E22, E26
       anotherVec.add("  "); //E33
       anotherVec.add("  "); //E44
       anotherVec.add("  "); //S11
       anotherVec.add("  "); //S22, S26
       anotherVec.add("  "); //S13
       anotherVec.add("  "); //S24
       anotherVec.add("  "); //F13, F16, F11, F12
       anotherVec.add("  "); //F14

       for (int q = 0; q < allGradesForCourseVec.size(); q++) {
          Vector aVec = new Vector();
          aVec = (Vector)allGradesForCourseVec.elementAt(q);
          String testFactor = aVec.elementAt(0).toString();
          String theGrade = aVec.elementAt(1).toString();
          if (testFactor.equals("P11")) {
             anotherVec.removeElementAt( 2);
             anotherVec.insertElementAt(theGrade,2);
          }
          else {
             if (testFactor.equals("P22") || testFactor.equals("P21")) {
                anotherVec.removeElementAt( 3);
                anotherVec.insertElementAt(theGrade,3);
             }
             else {
                if (testFactor.equals("P33") || testFactor.equals("P32")) {
                   anotherVec.removeElementAt( 4);
                   anotherVec.insertElementAt(theGrade,4);
                }
                else {
                   if (testFactor.equals("P44") || testFactor.equals("P42")) {
                         anotherVec.removeElementAt( 5);
                         anotherVec.insertElementAt(theGrade,5);
                   }
                   else {
                      if (testFactor.equals("P55") || testFactor.equals("P53")) {
                            anotherVec.removeElementAt( 6);
                            anotherVec.insertElementAt(theGrade,6);
                      }
                      else {
                         if (testFactor.equals("P66") || testFactor.equals("P63")) {
                               anotherVec.removeElementAt( 7);
                               anotherVec.insertElementAt(theGrade,7);
                         }
                         else {
                            if (testFactor.equals("P74")) {
                               anotherVec.removeElementAt( 8);
                               anotherVec.insertElementAt(theGrade,8);
                            }
                            else {
                               if (testFactor.equals("P84")) {
                                  anotherVec.removeElementAt( 9);
                                  anotherVec.insertElementAt(theGrade,9);
                               }
                               else {
                                  if (testFactor.equals("E11") || testFactor.equals("E13")) {
                                     anotherVec.removeElementAt( 10);
                                     anotherVec.insertElementAt(theGrade,10);
                                  }
                                  else {
                                     if (testFactor.equals("E22") || testFactor.equals("E26")) {
                                        anotherVec.removeElementAt( 11);
                                        anotherVec.insertElementAt(theGrade,11);
                                     }
                                     else {
                                        if (testFactor.equals("E33")) {
                                           anotherVec.removeElementAt( 12);
                                           anotherVec.insertElementAt(theGrade,12);
                                        }
                                        else {
                                           if (testFactor.equals("E44")) {
                                              anotherVec.removeElementAt( 13);
                                              anotherVec.insertElementAt(theGrade,13);
                                           }
                                           else {

                                                if (testFactor.equals("S11") || (testFactor.equals("S13") & !isS3 & !isEightWeek)) {
                                                      anotherVec.removeElementAt( 14);
                                                      anotherVec.insertElementAt(theGrade,14);
                                                }
                                                else {
                                                   if (testFactor.equals("S22") || testFactor.equals("S26")) {
                                                      anotherVec.removeElementAt( 15);
                                                      anotherVec.insertElementAt(theGrade,15);
                                                   }
                                                   else {
                                                      if (testFactor.equals("S13")) {
                                                         anotherVec.removeElementAt( 16);
                                                         anotherVec.insertElementAt(theGrade,16);
                                                      }
                                                      else {
                                                         if (testFactor.equals("S24")) {
                                                            anotherVec.removeElementAt( 17);
                                                            anotherVec.insertElementAt(theGrade,17);
                                                         }
                                                         else {
                                                            if ((testFactor.equals("F13") & !isF2) || testFactor.equals("F16") || testFactor.equals("F11") || testFactor.equals("F12"))
                                                            {
                                                               anotherVec.removeElementAt( 18);
                                                               anotherVec.insertElementAt(theGrade,18);
                                                            }
                                                            else {
                                                               if (testFactor.equals("F13") || testFactor.equals("F14")) {
                                                                  anotherVec.removeElementAt( 19);
                                                                  anotherVec.insertElementAt(theGrade,19);
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }


                                           }
                                        }
                                     }
                                  }
                               }
                            }
                         }
                      }
                   }
                }
             }
          }
       }
       staticGradeVector.add(anotherVec);
    }
 }

}

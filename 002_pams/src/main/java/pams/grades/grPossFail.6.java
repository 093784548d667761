package pams.grades;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.ProgressMonitor;
import pams.misc.DataLink;

public class grPossFail {
  private DataLink dLink;
  private static ResultSet rs;
  private static String userYear, userSchool, userDistrict;
  private static boolean hasKP=false;
  private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
  private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
  private static String userDateStart,userDateEnd;
  private static JFrame mainFrame;
  private static JDialog mainDialog;
  private static Vector mainVec;
  private static ProgressMonitor pm3;
  private static JTable mainTable,totalTable;
  private static String minimumForTotal,minimumForCourse;
  private static String userAlphaFactor;
  private static Vector mainTotalVec;
  private static JCheckBox courseCB;
  private static Vector transcriptGroupVector, courseVector;
  private static boolean isS3;
  private static boolean isS4;
  private static boolean isF2;

  /**
   * Background thread that queries the failing marks of each student and
   * builds the per-course and total result tables.
   */
  class calculate extends Thread {
    Vector vec = new Vector();
    Vector tempVec = new Vector();

    public void run() {

      String selectAddOn = "";

      if (transcriptGroupVector != null) {
        if (transcriptGroupVector.size() > 1) {
          for (int i = 0; i < transcriptGroupVector.size(); i++) {
            if (i == transcriptGroupVector.size() - 1) {
              selectAddOn += "cogroup = '" + transcriptGroupVector.elementAt(i).
                  toString().substring(0, 1) + "') AND ";
            }
            else if (i == 0) {
              selectAddOn += "(cogroup = '" + transcriptGroupVector.elementAt(i).
                  toString().substring(0, 1) + "' OR ";
            }
            else {
              selectAddOn += "cogroup = '" + transcriptGroupVector.elementAt(i).
                  toString().substring(0, 1) + "' OR ";
            }
          }
        }
        else {
          if (transcriptGroupVector != null) {
            for (int i = 0; i < transcriptGroupVector.size(); i++) {
              selectAddOn += "cogroup = '" + transcriptGroupVector.elementAt(i).
                  toString().substring(0, 1) + "' AND ";
            }
          }
        }
      }

      pm3 = new ProgressMonitor(mainDialog,
                                "Analyzing Grades",
                                "0% complete", 0, vec.size() - 1);

      for (int s = 0; s < vec.size(); s++) {

        Vector returnVec = new Vector();
        tempVec = (Vector) vec.elementAt(s);
        String tempName = tempVec.elementAt(1).toString();
        String tempSID = tempVec.elementAt(2).toString();
        String tempGrade = tempVec.elementAt(3).toString();
        String tempHR = tempVec.elementAt(4).toString();
        String tempSchool = tempVec.elementAt(5).toString();
        String tempAddy = tempVec.elementAt(6).toString();

        String aFormat = "yyyy-MM-dd";
        String stuQue = "";
        if (hasKP & userSchool.equals("700")) {
          stuQue =
            "SELECT DISTINCT grrectype, grrecperiod, grperiod, grgpny, grgrade, grcorlocal, grcorcode, grmark,grteacher, grrecdate, grtotgp, grtotgpmis from courses, grades where grades.grdistrict = '" +
              userDistrict + "' AND " +
            "grschyear = '" + userYear + "' AND " +
            "grsidno = '" + tempSID + "' AND " +
            "grcorlocal = cocorlocal AND " +
            selectAddOn + "(grmark = '" + userAlphaFactor + "' or grmark = '" + userAlphaFactor.toLowerCase() + "' or " +
            "grmark = '" + userAlphaFactor + "#' or grmark = '" + userAlphaFactor.toLowerCase() + "#' or " +
            "grmark = '" + userAlphaFactor + "*' or grmark = '" + userAlphaFactor.toLowerCase() + "*' or " +
            "grmark = '" + userAlphaFactor + "%' or grmark = '" + userAlphaFactor.toLowerCase() + "%' or " +
            "grmark = '" + userAlphaFactor + "@' or grmark = '" + userAlphaFactor.toLowerCase() + "@' or " +
            "grmark = '" + userAlphaFactor + "&' or grmark = '" + userAlphaFactor.toLowerCase() + "&') AND " +
            "grrecdate >= '" + myDateFormat(userDateStart, aFormat) +
                                                 "' AND grrecdate <= '" +
                                                 myDateFormat(userDateEnd, aFormat) +
                                                 "' " + "ORDER BY grcorlocal";
        }
        else if(!hasKP & userSchool.equals("700")){
          stuQue =
            "SELECT DISTINCT grrectype, grrecperiod, grperiod, grgpny, grgrade, grcorlocal, grcorcode, grmark,grteacher, grrecdate, grtotgp, grtotgpmis from courses, grades where grades.grdistrict = '" +
              userDistrict + "' AND " +
            "grschyear = '" + userYear + "' AND " +
            "grsidno = '" + tempSID + "' AND " +
            "grcorlocal = cocorlocal AND " +
            selectAddOn + "(grmark = '" + userAlphaFactor + "' or grmark = '" + userAlphaFactor.toLowerCase() + "' or " +
            "grmark = '" + userAlphaFactor + "#' or grmark = '" + userAlphaFactor.toLowerCase() + "#' or " +
            "grmark = '" + userAlphaFactor + "*' or grmark = '" + userAlphaFactor.toLowerCase() + "*' or " +
            "grmark = '" + userAlphaFactor + "%' or grmark = '" + userAlphaFactor.toLowerCase() + "%' or " +
            "grmark = '" + userAlphaFactor + "@' or grmark = '" + userAlphaFactor.toLowerCase() + "@' or " +
            "grmark = '" + userAlphaFactor + "&' or grmark = '" + userAlphaFactor.toLowerCase() + "&') AND " +
            "grrecdate >= '" + myDateFormat(userDateStart, aFormat) +
                                                 "' AND grrecdate <= '" +
                                                 myDateFormat(userDateEnd, aFormat) +
                                                 "' " + "ORDER BY grcorlocal";

        }
        else{
          stuQue =
            "SELECT DISTINCT grrectype, grrecperiod, grperiod, grgpny, grgrade, grcorlocal, grcorcode, grmark,grteacher, grrecdate, grtotgp, grtotgpmis from courses, grades where grades.grdistrict = '" +
              userDistrict + "' AND " +
            "grschyear = '" + userYear + "' AND " +
            "grsidno = '" + tempSID + "' AND " +
            "grcorlocal = cocorlocal AND " +
            selectAddOn + "(grmark = '" + userAlphaFactor + "' or grmark = '" + userAlphaFactor.toLowerCase() + "' or " +
            "grmark = '" + userAlphaFactor + "#' or grmark = '" + userAlphaFactor.toLowerCase() + "#' or " +
            "grmark = '" + userAlphaFactor + "*' or grmark = '" + userAlphaFactor.toLowerCase() + "*' or " +
            "grmark = '" + userAlphaFactor + "%' or grmark = '" + userAlphaFactor.toLowerCase() + "%' or " +
            "grmark = '" + userAlphaFactor + "@' or grmark = '" + userAlphaFactor.toLowerCase() + "@' or " +
            "grmark = '" + userAlphaFactor + "&' or grmark = '" + userAlphaFactor.toLowerCase() + "&') AND " +
            "grrecdate >= '" + myDateFormat(userDateStart, aFormat) +
                                                 "' AND grrecdate <= '" +
                                                 myDateFormat(userDateEnd, aFormat) +
                                                 "' " + "ORDER BY grcorlocal";
        }

        boolean putInMainTotalVec=false;
        try {

          rs = dLink.executeQuery(stuQue, false);
          rs.last();
          int howMany=rs.getRow();
          if(howMany>Integer.parseInt(minimumForTotal)){
            putInMainTotalVec=true;
          }
          rs.first();

          if (rs == null) {
            JOptionPane.showMessageDialog(null,
                                          "Cannot access the student master and/or grades table(s)!");
            mainFrame.setCursor(defCur);
            return;
          }

          if (rs.first()) {
            if (rs.first()) {
              do {
                if (pm3.isCanceled()) {
                  JOptionPane.showMessageDialog(null, "Process Cancelled!");
                  pm3.close();
                  returnVec = null;
                  return;
                }
                int grade = rs.getInt("grgrade");
                String course, recdate, mark, courseCode, recType, recPeriod,
                    recGpny, gp, grtea;
                if ( (rs.getString("grcorlocal") != null) &&
                    (rs.getString("grcorlocal") != "")) {
                  course = "";
                  course = rs.getString("grcorlocal").trim();
                }
                else {
                  course = "";
                }

                if ( (rs.getString("grrecdate") != null) &&
                    (rs.getString("grrecdate") != "")) {
                  recdate = "";
                  recdate = rs.getString("grrecdate").trim();
                }
                else {
                  recdate = "";
                }

                if ( (rs.getString("grmark") != null) &&
                    (rs.getString("grmark") != "")) {
                  mark = "";
                  mark = rs.getString("grmark").trim();
                }
                else {
                  mark = "";
                }

                if ( (rs.getString("grcorcode") != null) &&
                    (rs.getString("grcorcode") != "")) {
                  courseCode = "";
                  courseCode = rs.getString("grcorcode").trim();
                }
                else {
                  courseCode = "";
                }

                if ( (rs.getString("grrectype") != null) &&
                    (rs.getString("grrectype") != "")) {
                  recType = "";
                  recType = rs.getString("grrectype").trim();
                }
                else {
                  recType = "";
                }

                if ( (rs.getString("grrecperiod") != null) &&
                    (rs.getString("grrecperiod") != "")) {
                  recPeriod = "";
                  recPeriod = rs.getString("grrecperiod").trim();
                }
                else {
                  recPeriod = "";
                }


                if ( (rs.getString("grgpny") != null) &&
                    (rs.getString("grgpny") != "")) {
                  recGpny = "";
                  recGpny = rs.getString("grgpny").trim();
                }
                else {
                  recGpny = "";
                }


                if ( (rs.getString("grtotgp") == null) |
                    (rs.getString("grtotgp") == "")) {
                  gp = "";
                }
                else {
                  gp = "";
                  gp = rs.getString("grtotgp").trim();
                }

                if ( (rs.getString("grteacher") == null) |
                    (rs.getString("grteacher") == "")) {
                  grtea = "";
                }
                else {
                  grtea = "";
                  grtea = rs.getString("grteacher").trim();
                }

                pm3.setProgress(s);
                double percent = vec.size() > 1 ? 100.0 * s / (vec.size() - 1) : 100.0;
                pm3.setNote(tempName);
                Vector tempVec2 = new Vector();

                if (courseCB.isSelected()) {
                  if (courseVector != null) {
                    // map record type, period and gpny to the course group letters
                    String testRecord = recType + recPeriod + recGpny;
                               if (testRecord.equals("P11")) {
                                 testRecord = "P1";
                               }
                               else if (testRecord.equals("P21")) {
                                 testRecord = "P2";
                               }
                               else if (testRecord.equals("P22")) {
                                 testRecord = "P2";
                               }
                               else if (testRecord.equals("P32")) {
                                 testRecord = "P3";
                               }
                               else if (testRecord.equals("P33")) {
                                 testRecord = "P3";
                               }
                               else if (testRecord.equals("P42")) {
                                 testRecord = "P4";
                               }
                               else if ((testRecord.equals("P44")) & (getScheduleType(grade)==9)){
                                 testRecord = "P3";
                               }
                               else if ((testRecord.equals("P55")) & (getScheduleType(grade)==9)){
                                 testRecord = "P4";
                               }

                               else if (testRecord.equals("P44")) {
                                 testRecord = "P4";
                               }
                               else if (testRecord.equals("P53")) {
                                 testRecord = "P5";
                               }
                               else if (testRecord.equals("P55")) {
                                 testRecord = "P5";
                               }
                               else if (testRecord.equals("P63")) {
                                 testRecord = "P6";
                               }
                               else if (testRecord.equals("P66")) {
                                 testRecord = "P6";
                               }
                               else if (testRecord.equals("P74")) {
                                 testRecord = "P7";
                               }
                               else if (testRecord.equals("P77")) {
                                 testRecord = "P7";
                               }
                               else if (testRecord.equals("P84")) {
                                 testRecord = "P8";
                               }
                               else if (testRecord.equals("P88")) {
                                 testRecord = "P8";
                               }

                               else if (testRecord.equals("E11") | testRecord.equals("E13")) {
                                 testRecord = "E1";
                               }
                               else if (testRecord.equals("E22") | testRecord.equals("E26")) {
                                 testRecord = "E2";
                               }
                               else if (testRecord.equals("E33")) {
                                 testRecord = "E3";
                               }
                               else if (testRecord.equals("E44")) {
                                 testRecord = "E4";
                               }
                               else if ( (testRecord.equals("S13")) & (isS3) & ((getScheduleType(grade)==4) | (getScheduleType(grade)==8))){
                                 testRecord = "S3";
                               }
                               else if (testRecord.equals("S11") | testRecord.equals("S13")) {
                                 testRecord = "S1";
                               }
                               else if (testRecord.equals("S22") | testRecord.equals("S26")) {
                                 testRecord = "S2";
                               }
                               else if ( (testRecord.equals("S24")) & (isS4) & ((getScheduleType(grade)==4) | (getScheduleType(grade)==8))){
                                 testRecord = "S4";
                               }
                               else if ( (testRecord.equals("F13")) & (isF2) & ((getScheduleType(grade)==4) | (getScheduleType(grade)==8))){
                                 testRecord = "F2";
                               }
                               else if ( testRecord.equals("F14")){
                                 testRecord = "F2";
                               }

                               else if (testRecord.equals("F13") | testRecord.equals("F11") |
                                        testRecord.equals("F12") | testRecord.equals("F16")) {
                                 testRecord = "F1";
                               }
                    for (int f = 0; f < courseVector.size(); f++) {
                      if (courseVector.elementAt(f).toString().equals(testRecord)) {
                        tempVec2.add(tempName);
                        tempVec2.add(tempSID);
                        tempVec2.add(tempGrade);
                        tempVec2.add(tempHR);
                        tempVec2.add(tempSchool);
                        tempVec2.add(course);
                        tempVec2.add(recPeriod);
                        tempVec2.add(recType);
                        tempVec2.add(recPeriod);
                        tempVec2.add(gp);
                        tempVec2.add(mark);
                        tempVec2.add(courseCode);
                        tempVec2.add(tempAddy);
                        tempVec2.add(recdate);
                        tempVec2.add(grtea);
                        tempVec2.add(recGpny);
                        returnVec.addElement(tempVec2);
                      }
                    }
                  }
                }
                else {
                  tempVec2.add(tempName);
                  tempVec2.add(tempSID);
                  tempVec2.add(tempGrade);
                  tempVec2.add(tempHR);
                  tempVec2.add(tempSchool);
                  tempVec2.add(course);
                  tempVec2.add(recPeriod);
                  tempVec2.add(recType);
                  tempVec2.add(recPeriod);
                  tempVec2.add(gp);
                  tempVec2.add(mark);
                  tempVec2.add(courseCode);
                  tempVec2.add(tempAddy);
                  tempVec2.add(recdate);
                  tempVec2.add(grtea);
                  tempVec2.add(recGpny);
                  returnVec.addElement(tempVec2);
                }

              }
              while (rs.next());
            }
          }

        }
        catch (SQLException ex) {
          while (ex != null) {
            String message3 = "SQL Exception4: " + ex.getMessage() + "\n" +
                stuQue + "\n";
            ex = ex.getNextException();
            System.out.println(message3);
          }

        }

        if (returnVec != null) {

          if (returnVec.size() > 0) {
            for (int h = 0; h < returnVec.size(); h++) {
              Vector hVec = new Vector();
              hVec = (Vector) returnVec.elementAt(h);
              String testName = hVec.elementAt(0).toString();
              String sid = hVec.elementAt(1).toString();
              String testGrade = hVec.elementAt(2).toString();
              String testHR = hVec.elementAt(3).toString();
              String sch = hVec.elementAt(4).toString();
              String theCourse = hVec.elementAt(5).toString();
              String type = hVec.elementAt(7).toString();
              String rPd = hVec.elementAt(8).toString();
              String theGP = hVec.elementAt(9).toString();
              String theMark = hVec.elementAt(10).toString();
              String testAddy = hVec.elementAt(12).toString();
              String cltea = hVec.elementAt(14).toString();
              String recGpny = hVec.elementAt(15).toString();

              Vector addVec = new Vector();
              addVec.add(new Boolean(false));
              addVec.add(testName);
              addVec.add(sid);
              addVec.add(testGrade);
              addVec.add(testHR);
              addVec.add(sch);
              addVec.add(theCourse);
              addVec.add(theGP);

              addVec.add(cltea);
              if ((isF2) & (type.equals("F")) & (recGpny.equals("3") | recGpny.equals("4"))){
                addVec.add("F2");
              }
              else {
                addVec.add(type + rPd);
              }
              addVec.add(testAddy);

              if (courseCB.isSelected()) {
                if (hasKP & userSchool.equals("700")) {
                  stuQue =
                      "SELECT DISTINCT grrectype, grrecperiod, grperiod, grcorlocal, grcorcode, grmark, grrecdate, grtotgp, grtotgpmis from courses, grades where grades.grdistrict = '" +
                      userDistrict + "' AND " +
                      "grschyear = '" + userYear + "' AND " +
                      "grsidno = '" + sid + "' AND " +
                      "grcorlocal = '" + theCourse + "' AND " +
                      "grcorlocal = cocorlocal AND " +
                      "grrectype = '" + type + "' AND " +
                      "grrecperiod = '" + rPd + "' AND " +
                      selectAddOn + "(grmark = '" +
                      theMark.toUpperCase() + "' or grmark = '" +
                      theMark.toLowerCase() + "' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "#' or grmark = '" + theMark.toLowerCase() +
                      "#' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "*' or grmark = '" + theMark.toLowerCase() +
                      "*' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "%' or grmark = '" + theMark.toLowerCase() +
                      "%' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "@' or grmark = '" + theMark.toLowerCase() +
                      "@' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "&' or grmark = '" + theMark.toLowerCase() +
                      "&') AND " +
                      "grrecdate >= '" + userDateStart + "' AND grrecdate <= '" +
                      userDateEnd + "' " + "ORDER BY grcorlocal";
                }
                else if(!hasKP & userSchool.equals("700")){
                  stuQue =
                      "SELECT DISTINCT grrectype, grrecperiod, grperiod, grcorlocal, grcorcode, grmark, grrecdate, grtotgp, grtotgpmis from courses, grades where grades.grdistrict = '" +
                      userDistrict + "' AND " +
                      "grschyear = '" + userYear + "' AND " +
                      "grsidno = '" + sid + "' AND " +
                      "grcorlocal = '" + theCourse + "' AND " +
                      "grcorlocal = cocorlocal AND " +
                      "grrectype = '" + type + "' AND " +
                      "grrecperiod = '" + rPd + "' AND " +
                      selectAddOn + "(grmark = '" +
                      theMark.toUpperCase() + "' or grmark = '" +
                      theMark.toLowerCase() + "' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "#' or grmark = '" + theMark.toLowerCase() +
                      "#' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "*' or grmark = '" + theMark.toLowerCase() +
                      "*' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "%' or grmark = '" + theMark.toLowerCase() +
                      "%' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "@' or grmark = '" + theMark.toLowerCase() +
                      "@' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "&' or grmark = '" + theMark.toLowerCase() +
                      "&') AND " +
                      "grrecdate >= '" + userDateStart + "' AND grrecdate <= '" +
                      userDateEnd + "' " + "ORDER BY grcorlocal";

                }
                else{
                  stuQue = "SELECT DISTINCT grrectype, grrecperiod, grperiod, grcorlocal, grcorcode, grmark, grrecdate, grtotgp, grtotgpmis from courses, grades where grades.grdistrict = '" +
                      userDistrict + "' AND " +
                      "grschyear = '" + userYear + "' AND " +
                      "grsidno = '" + sid + "' AND " +
                      "grcorlocal = '" + theCourse + "' AND " +
                      "grcorlocal = cocorlocal AND " +
                      "grrectype = '" + type + "' AND " +
                      "grrecperiod = '" + rPd + "' AND " +
                      selectAddOn + "(grmark = '" + theMark.toUpperCase() +
                                   "' or grmark = '" +
                                   theMark.toLowerCase() + "' or " +
                                   "grmark = '" + theMark.toUpperCase() +
                                   "#' or grmark = '" +
                                   theMark.toLowerCase() + "#' or " +
                                   "grmark = '" + theMark.toUpperCase() +
                                   "*' or grmark = '" + theMark.toLowerCase() +
                                   "*' or " +
                                   "grmark = '" + theMark.toUpperCase() +
                                   "%' or grmark = '" +
                                   theMark.toLowerCase() + "%' or " +
                                   "grmark = '" + theMark.toUpperCase() +
                                   "@' or grmark = '" +
                                   theMark.toLowerCase() + "@' or " +
                                   "grmark = '" + theMark.toUpperCase() +
                                   "&' or grmark = '" +
                                   theMark.toLowerCase() + "&') AND " +
                                   "grrecdate >= '" + userDateStart +
                                   "' AND grrecdate <= '" +
                                   userDateEnd + "' " + "ORDER BY grcorlocal";
                }

              }
              else {
                if (hasKP & userSchool.equals("700")) {
                  stuQue =
                      "SELECT DISTINCT grrectype, grrecperiod, grperiod, grcorlocal, grcorcode, grmark, grrecdate, grtotgp, grtotgpmis from courses, grades where grades.grdistrict = '" +
                      userDistrict + "' AND " +
                      "grschyear = '" + userYear + "' AND " +
                      "grsidno = '" + sid + "' AND " +
                      "grcorlocal = '" + theCourse + "' AND " +
                      "grcorlocal = cocorlocal AND " +
                      selectAddOn + "(grmark = '" +
                      theMark.toUpperCase() + "' or grmark = '" +
                      theMark.toLowerCase() + "' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "#' or grmark = '" + theMark.toLowerCase() +
                      "#' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "*' or grmark = '" + theMark.toLowerCase() +
                      "*' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "%' or grmark = '" + theMark.toLowerCase() +
                      "%' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "@' or grmark = '" + theMark.toLowerCase() +
                      "@' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "&' or grmark = '" + theMark.toLowerCase() +
                      "&') AND " +
                      "grrecdate >= '" + userDateStart + "' AND grrecdate <= '" +
                      userDateEnd + "' " + "ORDER BY grcorlocal";
                }
                else if(!hasKP & userSchool.equals("700")){
                  stuQue =
                      "SELECT DISTINCT grrectype, grrecperiod, grperiod, grcorlocal, grcorcode, grmark, grrecdate, grtotgp, grtotgpmis from courses, grades where grades.grdistrict = '" +
                      userDistrict + "' AND " +
                      "grschyear = '" + userYear + "' AND " +
                      "grsidno = '" + sid + "' AND " +
                      "grcorlocal = '" + theCourse + "' AND " +
                      "grcorlocal = cocorlocal AND " +
                      selectAddOn + "(grmark = '" +
                      theMark.toUpperCase() + "' or grmark = '" +
                      theMark.toLowerCase() + "' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "#' or grmark = '" + theMark.toLowerCase() +
                      "#' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "*' or grmark = '" + theMark.toLowerCase() +
                      "*' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "%' or grmark = '" + theMark.toLowerCase() +
                      "%' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "@' or grmark = '" + theMark.toLowerCase() +
                      "@' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "&' or grmark = '" + theMark.toLowerCase() +
                      "&') AND " +
                      "grrecdate >= '" + userDateStart + "' AND grrecdate <= '" +
                      userDateEnd + "' " + "ORDER BY grcorlocal";
                }
                else{
                  stuQue = "SELECT DISTINCT grrectype, grrecperiod, grperiod, grcorlocal, grcorcode, grmark, grrecdate, grtotgp, grtotgpmis from courses, grades where grades.grdistrict = '" +
                      userDistrict + "' AND " +
                      "grschyear = '" + userYear + "' AND " +
                      "grsidno = '" + sid + "' AND " +
                      "grcorlocal = '" + theCourse + "' AND " +
                      "grcorlocal = cocorlocal AND " +
                      selectAddOn + "(grmark = '" + theMark.toUpperCase() +
                                   "' or grmark = '" +
                                   theMark.toLowerCase() + "' or " +
                                   "grmark = '" + theMark.toUpperCase() +
                                   "#' or grmark = '" +
                                   theMark.toLowerCase() + "#' or " +
                                   "grmark = '" + theMark.toUpperCase() +
                                   "*' or grmark = '" + theMark.toLowerCase() +
                                   "*' or " +
                                   "grmark = '" + theMark.toUpperCase() +
                                   "%' or grmark = '" +
                                   theMark.toLowerCase() + "%' or " +
                                   "grmark = '" + theMark.toUpperCase() +
                                   "@' or grmark = '" +
                                   theMark.toLowerCase() + "@' or " +
                                   "grmark = '" + theMark.toUpperCase() +
                                   "&' or grmark = '" +
                                   theMark.toLowerCase() + "&') AND " +
                                   "grrecdate >= '" + userDateStart +
                                   "' AND grrecdate <= '" +
                                   userDateEnd + "' " + "ORDER BY grcorlocal";
                }

              }

              try {
                rs = dLink.executeQuery(stuQue, false);
                rs.last();
                int howMany=rs.getRow();
                if(howMany>Integer.parseInt(minimumForCourse)){
                  mainVec.add(addVec);
                }
                if (rs == null) {
                  JOptionPane.showMessageDialog(null,
                                                "Cannot access the student master and/or grades table(s)!");
                  mainFrame.setCursor(defCur);
                }
                else {
                  if (rs.first()) {
                    if (rs.first()) {
                    }
                  }
                }
              }
              catch (SQLException ex) {
                while (ex != null) {
                  String message3 = "SQL Exception6: " + ex.getMessage();
                  ex = ex.getNextException();
                  System.out.println(message3);
                }

              }
            }
          }
        }
        if (returnVec != null) {
          if (returnVec.size() <= 0) returnVec = null;
          if (returnVec != null) {
            if (returnVec.size() > Integer.parseInt(minimumForTotal)) {
              Vector hvec = new Vector();
              Vector tempVec = (Vector) returnVec.elementAt(0);
              String currentName = tempVec.elementAt(0).toString();
              String currentSID = tempVec.elementAt(1).toString();
              String currentGrade = tempVec.elementAt(2).toString();
              String currentHR = tempVec.elementAt(3).toString();
              String currentSchool = tempVec.elementAt(4).toString();
              String currentAddy = tempVec.elementAt(12).toString();
              hvec.add(new Boolean(false));
              hvec.add(currentName);
              hvec.add(currentSID);
              hvec.add(currentGrade);
              hvec.add(currentHR);
              hvec.add(currentSchool);
              hvec.add(currentAddy);
              mainTotalVec.addElement(hvec);
              hvec = new Vector();
            }
          }
        }
      }

      if (rs != null) {
        try {
          rs.close();
        }
        catch (Exception rsEx) {
          System.out.print("Closing rs exception: " + rsEx);
        }
      }
      totalTable = new JTable();

      mainTable = new JTable();
      mainTable.setCursor(waitCur);
      if (mainVec != null) {
        mainTable = makeTable(mainVec, "main");
      }
      else {
        mainTable = makeTable(mainVec, "pre");
        JOptionPane.showMessageDialog(null,"No students found per course!");
      }

      if (mainTotalVec != null) {
        totalTable = makeTable(mainTotalVec, "main2");
      }
      else {
        totalTable = makeTable(mainTotalVec, "pre");

        JOptionPane.showMessageDialog(null,
                                      "No students found for which exceeds total for all courses!");
      }
      if (mainTable != null) {
        mainTable.addMouseListener(new MouseAdapter() {
          public void mousePressed(MouseEvent me) {
            mainTable_mousePressed(me, mainTable);
          }
        });
      }
      if (totalTable != null) {
        totalTable.addMouseListener(new MouseAdapter() {
          public void mousePressed(MouseEvent me) {
            mainTable_mousePressed(me, totalTable);
          }
        });
      }

      mainFrame.dispose();
      mainFrame = new JFrame("Possible Failures   grPossFail 08.01.2014 ABC");
      mainFrame = makeDisplay(mainTable, totalTable);
      mainTable.setCursor(defCur);
    }
  }
}

package pams.grades;

import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.sis.SchoolCalendar;
import java.awt.Cursor;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.ProgressMonitor;

import pams.Master;
import pams.atnd.atMisc;
import pams.misc.DataLink;
import pams.sped.miscIsJsped;

public class grPossFail {

  class selectTheStudents extends Thread {
    public void run() {
      //get the spedstudents from the jspedstudents file
      if ((jspedCheck.isSelected()) & (!includeJspedCheck.isSelected())){
        try{
          java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("MM/dd/yyyy");
          java.util.Date aod = null;
          try{aod = sdf.parse(userDateEnd);}catch(Exception ex){}
          mij = new miscIsJsped(aod, Master.getCOConnection());
        }catch(Exception e){
          e.printStackTrace();
          jspedCheck.setSelected(false);
        }
      }
      //this is where the selection gets done.
      mainTotalVec = new Vector<>();
      mainVec = new Vector<>();
      staticFVec = new Vector<>();
      String stuQue = "", teacherFrom = (String) startingC.getSelectedItem(),
          teacherTo = (String) endingC.getSelectedItem(), ORDER_BY = "";
      //limit the students to those whose staff member falls between the two selected ones
      if (orderC.getSelectedItem().equals("Homeroom Order")) {
        if (teacherFrom.equals("")) {
          ORDER_BY = ORDER_BY + "AND ((sthomeroom >= '" + teacherFrom + "' " +
              "AND sthomeroom <= '" + teacherTo + "' ) or sthomeroom = null or sthomeroom = '') ";
        } else {
          ORDER_BY = ORDER_BY + "AND sthomeroom >= '" + teacherFrom + "' " +
              "AND sthomeroom <= '" + teacherTo + "' ";
        }
      }
      //do the counselor order
      if (orderC.getSelectedItem().equals("Counselor Order")) {
        if (teacherFrom.equals("")) {
          ORDER_BY = ORDER_BY + "AND ((stcounselor >= '" + teacherFrom + "' " +
              "AND stcounselor <= '" + teacherTo + "' ) or stcounselor = null or stcounselor = '') ";
        } else {
          ORDER_BY = ORDER_BY + "AND stcounselor >= '" + teacherFrom + "' " +
              "AND stcounselor <= '" + teacherTo + "' ";
        }
      }
      //do the advisor order
      if (orderC.getSelectedItem().equals("Advisor Order")) {
        if (teacherFrom.equals("")) {
          ORDER_BY = ORDER_BY + "AND ((stadvisor >= '" + teacherFrom + "' " +
              "AND stadvisor <= '" + teacherTo + "' ) or stadvisor = null or stadvisor = '') ";
        } else {
          ORDER_BY = ORDER_BY + "AND stadvisor >= '" + teacherFrom + "' " +
              "AND stadvisor <= '" + teacherTo + "' ";
        }
      }
      //if the order is by club/sport attendance then do this stuff.
      String club = "", sport = "";
      if (orderC.getSelectedItem().equals("Club/Sport")) {
        teacherFrom = teacherFrom.trim();  //get rid of the whitespace
        teacherTo = teacherTo.trim();
        if (!teacherFrom.equals("")) {
          club = teacherFrom.substring(0, 3); //just get the first 3 chars of the club code
          club = club.trim(); //get rid of the whitespace
        }
        if (!teacherTo.equals("")) {
          sport = teacherTo.substring(0, 3); //just get the first 3 chars of the sport code
          sport = sport.trim(); //get rid of the whitespace
        }
      }
      ORDER_BY = ORDER_BY + "ORDER BY stu0001.stlname, stu0001.stfname, stu0001.stmidname";
      //check to see if I want to omit the people who are inActive or not. sometimes yes, sometimes no.
      //i also want to exclude people who have withdrawn in their student record. that way i can do missing grade reports after enrollment/withdrawal.
      if (omitInactivecb.isSelected()) {
        //check for kindergarten/preK in district
        if (hasKP & userSchool.equals("700")) {
          stuQue =
              "SELECT DISTINCT stfname, stmidname, stlname, stsuffix, stsidno, stgrade, sthomeroom, stedate, stecode, " +
              "staddress1, staddress2, stcity, ststate, stzip, stzip4, sthphone, sthphone1, stmaddress1, stmaddress2, " +
              "stmcity, stmstate, stmzip, stmzip4, stssn, stgender, stethnic, stmfname, stmlname, stmmidname, " +
              "stmsuffix, stmworkph, stmworkph1, stmworkphext, stmcellph, stmcellph1, stmbeeper, stmbeeper1, " +
              "stfaddress1, stfaddress2, stfstate, stfcity, stfzip, " +
              "stfzip4, stffname, stflname, stfmidname, stfsuffix, stfworkph, stfworkph1, " +
              "stfworkphext, stfcellph, stfcellph1, stfbeeper, stfbeeper1, stbirthdate, steaddress1, steaddress2, " +
              "stecity, stestate, stezip, stezip4, stefname, stelname, stemidname, stesuffix, steworkph, " +
              "steworkph1, steworkphext, stecellph, stecellph1, stebeeper, stebeeper1, stgaddress1, stgaddress2, " +
              "stgcity, stgstate, stgzip, stgzip4, stgfname, stglname, stgmidname, stgsuffix, stgworkph, " +
              "stgworkph1, stgworkphext, stgcellph, stgcellph1, stgbeeper, stgbeeper1, stehomeph, stehomeph1, " +
              "staddress1911, staddress2911, stcity911, ststate911, stzip911, stzip4911, stfemail, stmemail, " +
              "stgemail, stdistrict, stschool, styear, stold, stldate, stlcode, STENGLISHPROF, STMLANGUAGE, " +
              "STFLANGUAGE, STGLANGUAGE FROM stu0001 WHERE " +
              "stu0001.stdistrict = '" + userDistrict.trim() + "' AND " +
              "stu0001.styear = '" + userYear + "' AND " +
              "stu0001.stold != 'Y' AND " +
              "(stlcode is null or RTRIM(stlcode) = '') AND " +
              "to_number(stu0001.stgrade,'00') >= '" + userGradeStart + "' AND " +
              "to_number(stu0001.stgrade,'00') <= '" + userGradeEnd + "' AND " +
              "(stu0001.stldate > '" + userDateEnd + "' or stu0001.stldate is null) " + ORDER_BY;
        } else {
          if (!hasKP & userSchool.equals("700")) {
            stuQue =
                "SELECT DISTINCT stfname, stmidname, stlname, stsuffix, stsidno, stgrade, sthomeroom, stedate, stecode, " +
                "staddress1, staddress2, stcity, ststate, stzip, stzip4, sthphone, sthphone1, stmaddress1, stmaddress2, " +
                "stmcity, stmstate, stmzip, stmzip4, stssn, stgender, stethnic, stmfname, stmlname, stmmidname, " +
                "stmsuffix, stmworkph, stmworkph1, stmworkphext, stmcellph, stmcellph1, stmbeeper, stmbeeper1, " +
                "stfaddress1, stfaddress2, stfstate, stfcity, stfzip, " +
                "stfzip4, stffname, stflname, stfmidname, stfsuffix, stfworkph, stfworkph1, " +
                "stfworkphext, stfcellph, stfcellph1, stfbeeper, stfbeeper1, stbirthdate, steaddress1, steaddress2, " +
                "stecity, stestate, stezip, stezip4, stefname, stelname, stemidname, stesuffix, steworkph, " +
                "steworkph1, steworkphext, stecellph, stecellph1, stebeeper, stebeeper1, stgaddress1, stgaddress2, " +
                "stgcity, stgstate, stgzip, stgzip4, stgfname, stglname, stgmidname, stgsuffix, stgworkph, " +
                "stgworkph1, stgworkphext, stgcellph, stgcellph1, stgbeeper, stgbeeper1, stehomeph, stehomeph1, " +
                "staddress1911, staddress2911, stcity911, ststate911, stzip911, stzip4911, stfemail, stmemail, " +
                "stgemail, stdistrict, stschool, styear, stold, stldate, stlcode, STENGLISHPROF, STMLANGUAGE, " +
                "STFLANGUAGE, STGLANGUAGE FROM stu0001 WHERE " +
                "stu0001.stdistrict = '" + userDistrict.trim() + "' AND " +
                "stu0001.styear = '" + userYear + "' AND " +
                "stu0001.stold != 'Y' AND " +
                "(stlcode is null or RTRIM(stlcode) = '') AND " +
                "to_number(stu0001.stgrade,'00') >= '" + userGradeStart + "' AND " +
                "to_number(stu0001.stgrade,'00') <= '" + userGradeEnd + "' AND " +
                "(stu0001.stldate > '" + userDateEnd + "' or stu0001.stldate is null) " + ORDER_BY;
          } else {
            stuQue =
                "SELECT DISTINCT stfname, stmidname, stlname, stsuffix, stsidno, stgrade, sthomeroom, stedate, stecode, " +
                "staddress1, staddress2, stcity, ststate, stzip, stzip4, sthphone, sthphone1, stmaddress1, stmaddress2, " +
                "stmcity, stmstate, stmzip, stmzip4, stssn, stgender, stethnic, stmfname, stmlname, stmmidname, " +
                "stmsuffix, stmworkph, stmworkph1, stmworkphext, stmcellph, stmcellph1, stmbeeper, stmbeeper1, " +
                "stfaddress1, stfaddress2, stfstate, stfcity, stfzip, " +
                "stfzip4, stffname, stflname, stfmidname, stfsuffix, stfworkph, stfworkph1, " +
                "stfworkphext, stfcellph, stfcellph1, stfbeeper, stfbeeper1, stbirthdate, steaddress1, steaddress2, " +
                "stecity, stestate, stezip, stezip4, stefname, stelname, stemidname, stesuffix, steworkph, " +
                "steworkph1, steworkphext, stecellph, stecellph1, stebeeper, stebeeper1, stgaddress1, stgaddress2, " +
                "stgcity, stgstate, stgzip, stgzip4, stgfname, stglname, stgmidname, stgsuffix, stgworkph, " +
                "stgworkph1, stgworkphext, stgcellph, stgcellph1, stgbeeper, stgbeeper1, stehomeph, stehomeph1, " +
                "staddress1911, staddress2911, stcity911, ststate911, stzip911, stzip4911, stfemail, stmemail, " +
                "stgemail, stdistrict, stschool, styear, stold, stldate, stlcode, STENGLISHPROF, STMLANGUAGE, " +
                "STFLANGUAGE, STGLANGUAGE FROM stu0001 WHERE " +
                "stu0001.stdistrict = '" + userDistrict.trim() + "' AND " +
                "stu0001.stschool = '" + userSchool.trim() + "' AND " +
                "stu0001.styear = '" + userYear + "' AND " +
                "stu0001.stold != 'Y' AND " +
                "(stlcode is null or RTRIM(stlcode) = '') AND " +
                "to_number(stu0001.stgrade,'00') >= '" + userGradeStart + "' AND " +
                "to_number(stu0001.stgrade,'00') <= '" + userGradeEnd + "' AND " +
                "(stu0001.stldate > '" + userDateEnd + "' or stu0001.stldate is null) " + ORDER_BY;

          }
        }
      } else {
        if (hasKP & userSchool.equals("700")) {
          stuQue =
              "SELECT DISTINCT stfname, stmidname, stlname, stsuffix, stsidno, stgrade, sthomeroom, stedate, stecode, " +
              "staddress1, staddress2, stcity, ststate, stzip, stzip4, sthphone, sthphone1, stmaddress1, stmaddress2, " +
              "stmcity, stmstate, stmzip, stmzip4, stssn, stgender, stethnic, stmfname, stmlname, stmmidname, " +
              "stmsuffix, stmworkph, stmworkph1, stmworkphext, stmcellph, stmcellph1, stmbeeper, stmbeeper1, " +
              "stfaddress1, stfaddress2, stfstate, stfcity, stfzip, " +
              "stfzip4, stffname, stflname, stfmidname, stfsuffix, stfworkph, stfworkph1, " +
              "stfworkphext, stfcellph, stfcellph1, stfbeeper, stfbeeper1, stbirthdate, steaddress1, steaddress2, " +
              "stecity, stestate, stezip, stezip4, stefname, stelname, stemidname, stesuffix, steworkph, " +
              "steworkph1, steworkphext, stecellph, stecellph1, stebeeper, stebeeper1, stgaddress1, stgaddress2, " +
              "stgcity, stgstate, stgzip, stgzip4, stgfname, stglname, stgmidname, stgsuffix, stgworkph, " +
              "stgworkph1, stgworkphext, stgcellph, stgcellph1, stgbeeper, stgbeeper1, stehomeph, stehomeph1, " +
              "staddress1911, staddress2911, stcity911, ststate911, stzip911, stzip4911, stfemail, stmemail, " +
              "stgemail, stdistrict, stschool, styear, stold, stldate, stlcode, STENGLISHPROF, STMLANGUAGE, " +
              "STFLANGUAGE, STGLANGUAGE FROM stu0001 WHERE " +
              "stu0001.stdistrict = '" + userDistrict.trim() + "' AND " +
              "stu0001.styear = '" + userYear + "' AND " +
              "stu0001.stold != 'Y' AND " +
              "(stlcode is null or RTRIM(stlcode) = '') AND " +
              "to_number(stu0001.stgrade,'00') >= '" + userGradeStart + "' AND " +
              "to_number(stu0001.stgrade,'00') <= '" + userGradeEnd + "' AND " +
              "(stu0001.stedate <= '" + userDateEnd + "' or stu0001.stedate is null) AND " +
              "(stu0001.stldate > '" + userDateEnd + "' or stu0001.stldate is null) " + ORDER_BY;
        } else {
          if (!hasKP & userSchool.equals("700")) {
            stuQue =
                "SELECT DISTINCT stfname, stmidname, stlname, stsuffix, stsidno, stgrade, sthomeroom, stedate, stecode, " +
                "staddress1, staddress2, stcity, ststate, stzip, stzip4, sthphone, sthphone1, stmaddress1, stmaddress2, " +
                "stmcity, stmstate, stmzip, stmzip4, stssn, stgender, stethnic, stmfname, stmlname, stmmidname, " +
                "stmsuffix, stmworkph, stmworkph1, stmworkphext, stmcellph, stmcellph1, stmbeeper, stmbeeper1, " +
                "stfaddress1, stfaddress2, stfstate, stfcity, stfzip, " +
                "stfzip4, stffname, stflname, stfmidname, stfsuffix, stfworkph, stfworkph1, " +
                "stfworkphext, stfcellph, stfcellph1, stfbeeper, stfbeeper1, stbirthdate, steaddress1, steaddress2, " +
                "stecity, stestate, stezip, stezip4, stefname, stelname, stemidname, stesuffix, steworkph, " +
                "steworkph1, steworkphext, stecellph, stecellph1, stebeeper, stebeeper1, stgaddress1, stgaddress2, " +
                "stgcity, stgstate, stgzip, stgzip4, stgfname, stglname, stgmidname, stgsuffix, stgworkph, " +
                "stgworkph1, stgworkphext, stgcellph, stgcellph1, stgbeeper, stgbeeper1, stehomeph, stehomeph1, " +
                "staddress1911, staddress2911, stcity911, ststate911, stzip911, stzip4911, stfemail, stmemail, " +
                "stgemail, stdistrict, stschool, styear, stold, stldate, stlcode, STENGLISHPROF, STMLANGUAGE, " +
                "STFLANGUAGE, STGLANGUAGE FROM stu0001 WHERE " +
                "stu0001.stdistrict = '" + userDistrict.trim() + "' AND " +
                "stu0001.styear = '" + userYear + "' AND " +
                "stu0001.stold != 'Y' AND " +
                "(stlcode is null or RTRIM(stlcode) = '') AND " +
                "to_number(stu0001.stgrade,'00') >= '" + userGradeStart + "' AND " +
                "to_number(stu0001.stgrade,'00') <= '" + userGradeEnd + "' AND " +
                "(stu0001.stedate <= '" + userDateEnd + "' or stu0001.stedate is null) AND " +
                "(stu0001.stldate > '" + userDateEnd + "' or stu0001.stldate is null) " + ORDER_BY;
          } else {
            stuQue =
                "SELECT DISTINCT stfname, stmidname, stlname, stsuffix, stsidno, stgrade, sthomeroom, stedate, stecode, " +
                "staddress1, staddress2, stcity, ststate, stzip, stzip4, sthphone, sthphone1, stmaddress1, stmaddress2, " +
                "stmcity, stmstate, stmzip, stmzip4, stssn, stgender, stethnic, stmfname, stmlname, stmmidname, " +
                "stmsuffix, stmworkph, stmworkph1, stmworkphext, stmcellph, stmcellph1, stmbeeper, stmbeeper1, " +
                "stfaddress1, stfaddress2, stfstate, stfcity, stfzip, " +
                "stfzip4, stffname, stflname, stfmidname, stfsuffix, stfworkph, stfworkph1, " +
                "stfworkphext, stfcellph, stfcellph1, stfbeeper, stfbeeper1, stbirthdate, steaddress1, steaddress2, " +
                "stecity, stestate, stezip, stezip4, stefname, stelname, stemidname, stesuffix, steworkph, " +
                "steworkph1, steworkphext, stecellph, stecellph1, stebeeper, stebeeper1, stgaddress1, stgaddress2, " +
                "stgcity, stgstate, stgzip, stgzip4, stgfname, stglname, stgmidname, stgsuffix, stgworkph, " +
                "stgworkph1, stgworkphext, stgcellph, stgcellph1, stgbeeper, stgbeeper1, stehomeph, stehomeph1, " +
                "staddress1911, staddress2911, stcity911, ststate911, stzip911, stzip4911, stfemail, stmemail, " +
                "stgemail, stdistrict, stschool, styear, stold, stldate, stlcode, STENGLISHPROF, STMLANGUAGE, " +
                "STFLANGUAGE, STGLANGUAGE FROM stu0001 WHERE " +
                "stu0001.stdistrict = '" + userDistrict.trim() + "' AND " +
                "stu0001.stschool = '" + userSchool.trim() + "' AND " +
                "stu0001.styear = '" + userYear + "' AND " +
                "stu0001.stold != 'Y' AND " +
                "(stlcode is null or RTRIM(stlcode) = '') AND " +
                "to_number(stu0001.stgrade,'00') >= '" + userGradeStart + "' AND " +
                "to_number(stu0001.stgrade,'00') <= '" + userGradeEnd + "' AND " +
                "(stu0001.stedate <= '" + userDateEnd + "' or stu0001.stedate is null) AND " +
                "(stu0001.stldate > '" + userDateEnd + "' or stu0001.stldate is null) " + ORDER_BY;
          }
        }
      }
      String specList = "'SE','SE1','SE2','HB','RA','RC','RE','RI','RS'";
      SchoolCalendar sc = new SchoolCalendar(Master.getConnection(), userDistrict.trim(), schoolNumberS, userYear);
      java.util.Date asofDate =  sc.getSchoolEndDate();
      try {
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("MM/dd/yyyy");
        asofDate = (java.util.Date) sdf.parse(userDateEnd);
      } catch (Exception pars) {pars.printStackTrace();}
      isInCodeStore inSpec = new isInCodeStore(asofDate, Master.getConnection(), userDistrict.trim(), "SPEC", specList);
      if (!club.equals("")) {
        club = "'" + club + "'";
        inClubs = new isInCodeStore(asofDate, Master.getConnection(), userDistrict.trim(), "CLUBS", club);
      }
      if (!sport.equals("")) {
        sport = "'" + sport + "'";
        inSports = new isInCodeStore(asofDate, Master.getConnection(), userDistrict.trim(), "SPORTS", sport);
      }
      try {
        //query up the students, then go look up the grades....
        //i do not need to pass in a stu0001 for the vector because of the fact i will only need some of the fields i plan to use.
        rs = dLink.executeQuery(stuQue, false);
        if (rs == null) {
          JOptionPane.showMessageDialog(null, "Cannot access the student master database!");
          mainDialog.setCursor(defCur);
          return;
        }
        int howMany = 0;
        //get the total number of rows to use for the progress bar
        if (rs.last()) {
          howMany = rs.getRow();
          rs.first();
        }
        if (!rs.first()) {
          JOptionPane.showMessageDialog(null, "No students found!");
          mainDialog.setCursor(defCur);
          return;
        }
        String studentSchool = "", studentLName = "", studentFName = "",
            studentMidName = "", studentSID = "", studentGrade = "", studentHR = "";
        double percent = 0;
        String address1 = "", city = "", state = "", zip = "", zip4 = "", fullZip = "", fullyAddy = "";
        if (rs.first()) {
          pm2 = new ProgressMonitor(mainDialog, "Selecting Students", "0% complete", 0, howMany - 1);
          do {
            if (pm2.isCanceled()) {
              JOptionPane.showMessageDialog(null, "Process Cancelled!");
              pm2.close();
              return;
            }
            studentSchool = "";
            studentSchool = (((rs.getString("stschool") == null) | (rs.getString("stschool") == "")) ? "" :
                rs.getString("stschool").trim());
            studentLName = "";
            studentLName = (((rs.getString("stlname") == null) | (rs.getString("stlname") == "")) ? "" :
                rs.getString("stlname").trim());
            studentFName = "";
            studentFName = (((rs.getString("stfname") == null) | (rs.getString("stfname") == "")) ? "" :
                rs.getString("stfname").trim());
            studentMidName = "";
            studentMidName = (((rs.getString("stmidname") == null) | (rs.getString("stmidname") == "")) ? "" :
                rs.getString("stmidname").trim());
            pm2.setProgress(rs.getRow());
            percent = (100.00 * rs.getRow()) / (howMany - 1);
            pm2.setNote(studentFName + " " + studentLName);
            studentSID = "";
            studentSID = (((rs.getString("stsidno") == null) | (rs.getString("stsidno") == "")) ? "" :
                rs.getString("stsidno").trim());
            studentGrade = "";
            studentGrade = (((rs.getString("stgrade") == null) | (rs.getString("stgrade") == "")) ? "" :
                rs.getString("stgrade").trim());
            studentHR = "";
            studentHR = (((rs.getString("sthomeroom") == null) | (rs.getString("sthomeroom") == "")) ? "" :
                rs.getString("sthomeroom").trim());
            if (!studentGrade.equals("")) {
              if (studentGrade.trim().length() == 1) {
                studentGrade = am.trimStringToTwoForNumbers(studentGrade);
              } else {
                if (studentGrade.trim().length() == 2) {
                  studentGrade = studentGrade.trim();
                } else {
                  studentGrade = am.trimStringToTwoForNumbers(studentGrade);
                }
              }
            }
            //make the address label..
            address1 = "";
            address1 = (((rs.getString("staddress1") == null) | (rs.getString("staddress1") == ""))
                ? "" : rs.getString("staddress1").trim());
            city = "";
            city = (((rs.getString("stcity") == null) | (rs.getString("stcity") == ""))
                ? "" : rs.getString("stcity").trim());
            state = "";
            state = (((rs.getString("ststate") == null) | (rs.getString("ststate") == ""))
                ? "" : rs.getString("ststate").trim());
            zip = "";
            zip = (((rs.getString("stzip") == null) | (rs.getString("stzip") == ""))
                ? "" : rs.getString("stzip").trim());
            zip4 = "";
            zip4 = (((rs.getString("stzip4") == null) | (rs.getString("stzip4") == ""))
                ? "" : rs.getString("stzip4").trim());
            fullZip = zip + "" + zip4;
            fullyAddy = "TO THE PARENTS/GUARDIANS OF:" + returnValue +
                studentLName + ", " + studentFName + " " + studentMidName + returnValue +
                address1 + returnValue + city + ", " + state + "   " + zip;
            //check against jsped or the sped codes if that option is checked, then against the club and sport.
            if (((excludeJspedCheck.isSelected()) ? ((jspedCheck.isSelected()) ? !mij.isSpedStudent(studentSID) :
                !inSpec.isInCodeStore(studentSID)) : ((onlyJspedCheck.isSelected()) ?
                                                      ((jspedCheck.isSelected()) ? mij.isSpedStudent(studentSID) :
                                                       inSpec.isInCodeStore(studentSID)) : true)) &&
                ((club.equals("")) ? true : inClubs.isInCodeStore(studentSID)) &&
                ((sport.equals("")) ? true : inSports.isInCodeStore(studentSID))) {
              Vector tempVec = new Vector();
              tempVec.add(new Boolean(false));
              tempVec.add(studentLName + ", " + studentFName + " " + studentMidName);
              tempVec.add(studentSID);
              tempVec.add(studentGrade);
              tempVec.add(studentHR);
              tempVec.add(studentSchool);
              tempVec.add(fullyAddy);
              staticFVec.add(tempVec);
            }
          } while (rs.next());
        }
        rs.close();
      } catch(SQLException e) {
        SQLException ex;
        for (ex = e; ex != null; ex = ex.getNextException ()) {
          String message3 = "SQL Exception2: " + ex.getMessage();
          System.out.println(message3);
        }
        e.printStackTrace();
      }
      if (staticFVec.size() > 0) {
        calculate calc = new calculate(staticFVec);
        calc.start();
      } else {
        mainVec = null;
      }
      mainTable.setCursor(defCur);
    }
  }

  private JComboBox startingC, endingC;
  private JCheckBox jspedCheck, includeJspedCheck, excludeJspedCheck, onlyJspedCheck;
  private miscIsJsped mij;
  private DataLink dLink;
  isInCodeStore inClubs, inSports;
  private static Master master;
  private static ResultSet rs;
  private static String schoolNumberS = "", userYear, userSchool, userDistrict;
  private static boolean hasKP = false;
  private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
  private static atMisc am = new atMisc();
  private static String userGradeStart, userGradeEnd, userDateEnd;
  private static JComboBox orderC;
  private static JDialog mainDialog;
  private static Vector mainVec;
  private static ProgressMonitor pm2;
  private static JTable mainTable;
  private static JCheckBox omitInactivecb;
  private static Vector staticFVec, mainTotalVec;
  private static String returnValue = System.getProperties().getProperty("line.separator");

}

package pams.health;

import java.sql.ResultSet;
import java.util.Calendar;
import java.util.GregorianCalendar;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import pams.Master;
import pams.misc.DataLink;
import pams.sped.seMisc;

public class heReports extends javax.swing.JFrame {

  protected String DISTRICT, SCHOOLNUM, SCHOOLNAME, YEAR;

  private JPanel  tableCenterPanel;

  private String  lessOrGreater;
  private Master master;
  private DataLink         dLink;
  private seMisc            spedMisc;
  private ResultSet       rs;

  private javax.swing.JCheckBox    showScoliosisFailures, showScoliosisNT;

  private String GRADEF, GRADET, DATEF, DATET, RACE, SEX, REFER, MEDICAID, BMI;

  private JLabel jlblNumRecs;

  private boolean DEBUG;
  private String prog; //passes the name of the module to error outputs

  private void IHPReport() {
    try {

      String setupDistrict = DISTRICT;
      String setupSchoolNum = SCHOOLNUM;
      String setupSchoolName = SCHOOLNAME;
      String setupGradeF = GRADEF;
      String setupGradeT = GRADET;
      String setupYear = YEAR;
      String setupRace = RACE;
      String setupSex = SEX;

      String schoolS = "";
      String grquery = "";
      String schoolQuery = "";
      String districtQuery = " stdistrict = '" + setupDistrict + "' and hedistrict = stdistrict";

      if (!setupSchoolNum.equals("700")) {
        schoolS = setupSchoolNum;
        schoolQuery = " and stschool = '" + schoolS + "' ";
      }

      if (setupGradeF.equals("-1")) {
        if (setupGradeT.equals("-1")) {
          grquery = " and to_number(stgrade, '00')  = '-1' ";
        } else {
          grquery = " and ((to_number(stgrade, '00')  = '-1') OR (to_number(stgrade, '00')  >= '0' and to_number(stgrade, '00')  <= '" + setupGradeT + "')) ";
        }
      } else {
        grquery = " and (to_number(stgrade, '00')  >= '" + setupGradeF + "' and to_number(stgrade, '00')  <= '" + setupGradeT + "') ";
      }

      String raceQuery = "";

      if (setupRace.equals("ALL")) {
        raceQuery = "";
      } else {
        String raceNum = setupRace.substring(0, 1);
        raceQuery = " and (stethnic = '" + raceNum + "') ";
      }

      String sexQuery = "";

      if (setupSex.equals("BOTH")) {
        sexQuery = "";
      } else {
        String sexLetter = setupSex.substring(0, 1);
        sexQuery = " and (stgender = '" + sexLetter + "') ";
      }

      String  selectFields = "SELECT distinct stfname, stlname, stmidname, stsuffix, hebsetsedate, stschool, stethnic, stgender, "
          + "stgrade, stbirthdate, hesidno, hephysician, hephysicianphone, "
          + "hemedicalcard, hpyear, hpenddate, hpplantype as plantype "
          + "FROM health "
          + "JOIN stu0001 ON stsidno = hesidno "
          + "JOIN healthPlan ON hesidno = hpsidno ";

      String  whereClause = " WHERE " + districtQuery + schoolQuery + grquery + raceQuery + sexQuery + "and styear = '" + setupYear + "' and stold != 'Y' ";

      String  stquery = selectFields + whereClause + "ORDER BY stlname, stfname, stmidname, stsuffix, hpenddate, plantype";


      if (DEBUG) {
        System.out.println(prog + "setupYear, setupDistrict= " + setupYear + ", " + setupDistrict);
      }

      dLink = new DataLink(master);

      try {
        System.out.println(stquery);

        rs = null;

        rs = dLink.executeQuery(stquery, true);

        spedMisc = new seMisc(setupDistrict, setupYear);

        startProcess(8);

        tableCenterPanel.revalidate();
        tableCenterPanel.repaint();
      } catch (Exception ex) {
        System.out.println("resultset not created");
        ex.printStackTrace();
        jlblNumRecs.setText(" 0 Records Found");
      }
    } catch (Exception e) {
      String message = "Exception IHP Report: " + e.getMessage();

      JOptionPane.showMessageDialog(null,
                                    message,
                                    "Error",
                                    JOptionPane.ERROR_MESSAGE);
    }
  }



  private void MedicationReport() {
    try {

      String setupDistrict = DISTRICT;
      String setupSchoolNum = SCHOOLNUM;
      String setupSchoolName = SCHOOLNAME;
      String setupGradeF = GRADEF;
      String setupGradeT = GRADET;
      String setupYear = YEAR;
      String setupRace = RACE;
      String setupSex = SEX;
      GregorianCalendar dateToday = new GregorianCalendar();
      String dateYear = String.valueOf(dateToday.get(Calendar.YEAR));
      String dateMonth = String.valueOf(dateToday.get(Calendar.MONTH) + 1);

      if (dateMonth.length() < 2) {
        dateMonth = "0" + dateMonth;
      }
      String dateDay = String.valueOf(dateToday.get(Calendar.DAY_OF_MONTH));
      if (dateDay.length() < 2) {
        dateDay = "0" + dateDay;
      }
      String currentDate = dateMonth + "/" + dateDay + "/" + dateYear;
      String firstYr = YEAR.substring(0, 2);
      String secondYr = YEAR.substring(2);
      int r = currentDate.lastIndexOf("/");
      String start = currentDate.substring(r + 1, r + 3);

      String schoolS = "";
      String grquery = "";
      String schoolQuery = "";
      String districtQuery = " and hedistrict = '" + setupDistrict + "'  and stdistrict = hedistrict and prdistrict = hedistrict ";

      if (!setupSchoolNum.equals("700")) {
        schoolS = setupSchoolNum;
        schoolQuery = " and stschool = '" + schoolS + "' ";
      }

      if (setupGradeF.equals("-1")) {
        if (setupGradeT.equals("-1")) {
          grquery = " and to_number(stgrade, '00')  = '-1' ";
        } else {
          grquery = " and ((to_number(stgrade, '00')  = '-1') OR (to_number(stgrade, '00')  >= '0' and to_number(stgrade, '00')  <= '" + setupGradeT + "')) ";
        }
      } else {
        grquery = " and (to_number(stgrade, '00')  >= '" + setupGradeF + "' and to_number(stgrade, '00')  <= '" + setupGradeT + "') ";
      }

      String raceQuery = "";

      if (setupRace.equals("ALL")) {
        raceQuery = "";
      } else {
        String raceNum = setupRace.substring(0, 1);
        raceQuery = " and (stethnic = '" + raceNum + "') ";
      }

      String sexQuery = "";

      if (setupSex.equals("BOTH")) {
        sexQuery = "";
      } else {
        String sexLetter = setupSex.substring(0, 1);
        sexQuery = " and (stgender = '" + sexLetter + "') ";
      }

      String dateFix = "AND (prbegindate >= '07-01-" + start + firstYr + "' " +
          "AND prbegindate <= '06-30-" + start + secondYr + "')";
      String stquery =
          "SELECT " +
          "hemidname,helname,hesuffix,hefname,hesidno," +
          "prprescriptionid, " +
          "prname,prdrfname, prdrlname," +
          "prqtyreceived,prreceiveddate,prdateprescribed,prstatus, " +
          "prexpirationdate,prdosage,prdrugtype,prdesiredeffect, " +
          "pradverseeffect, prspecialinstructions " +
          "FROM prescription, health, stu0001 " +
          "WHERE hesidno = prsidno and stsidno = hesidno " +
          grquery + districtQuery + schoolQuery + raceQuery + sexQuery +
          "and styear = '" + setupYear + "' and stold != 'Y' and stldate is null " +
          dateFix +
          " ORDER BY helname, hefname, prname, prstatus, prreceiveddate";

      if (DEBUG) {
        System.out.println(prog + "setupYear, setupDistrict= " + setupYear + ", " + setupDistrict);
      }

      dLink = new DataLink(master);

      try {
        System.out.println(stquery);

        rs = null;

        rs = dLink.executeQuery(stquery, true);

        spedMisc = new seMisc(setupDistrict, setupYear);

        startProcess(9);

        tableCenterPanel.revalidate();
        tableCenterPanel.repaint();
      } catch (Exception ex) {
        System.out.println("resultset not created");
        ex.printStackTrace();
        jlblNumRecs.setText(" 0 Records Found");
      }
    } catch (Exception e) {
      String message = "Exception Medication Report: " + e.getMessage();

      JOptionPane.showMessageDialog(null,
                                    message,
                                    "Error",
                                    JOptionPane.ERROR_MESSAGE);
    }
  }



  private void ScoliosisReport() {
    try {

      String setupDistrict = DISTRICT;

      String setupSchoolNum = SCHOOLNUM;

      String setupSchoolName = SCHOOLNAME;

      String setupGradeF = GRADEF;

      String setupGradeT = GRADET;

      String setupYear = YEAR;

      String setupRace = RACE;

      String setupSex = SEX;

      String schoolS = "";

      String grquery = "";

      String schoolQuery = "";

      String refquery = "";

      String medquery = "";

      if (!setupSchoolNum.equals("700")) {
        schoolS = setupSchoolNum;
        schoolQuery = " and stschool = '" + schoolS + "' ";
      }

      String districtQuery = " and hedistrict = '" + setupDistrict + "' and " +
          "stdistrict = hedistrict and sldistrict = hedistrict ";

      if (setupGradeF.equals("-1")) {
        if (setupGradeT.equals("-1")) {
          grquery = " and to_number(stgrade, '00')  = '-1' ";
        } else {
          grquery = " and ((to_number(stgrade, '00')  = '-1') OR (to_number(stgrade, '00')  >= '0' and to_number(stgrade, '00')  <= '" + setupGradeT + "')) ";
        }
      } else {
        grquery = " and (to_number(stgrade, '00')  >= '" + setupGradeF + "' and to_number(stgrade, '00')  <= '" + setupGradeT + "') ";
      }

      String raceQuery = "";

      if (setupRace.equals("ALL")) {
        raceQuery = "";
      } else {
        String raceNum = setupRace.substring(0, 1);
        raceQuery = " and (stethnic = '" + raceNum + "') ";
      }

      String sexQuery = "";

      if (setupSex.equals("BOTH")) {
        sexQuery = "";
      } else {
        String sexLetter = setupSex.substring(0, 1);
        sexQuery = " and (stgender = '" + sexLetter + "') ";
      }

      if (REFER.equals("B")) {
        REFER = "";
      } else if (REFER.equals("Y")) {
        refquery = " and slrf = '" + REFER + "' ";
      } else {
        refquery = " and slrf = 'N' ";
      } //end else if : REFER string setter

      if (MEDICAID.equals("B")) {
        MEDICAID = "";
      } else if (MEDICAID.equals("Y")) {
        medquery = " and slkm = '" + MEDICAID + "' ";
      } else {
        medquery = " and slkm = 'N' ";
      } //end if/else if : MEDICAID String setter

      String datefstmnt = "";
      String datetstmnt = "";
      if (!DATEF.equals("")) {
        datefstmnt = " and slscreendate >= '" + DATEF + "'";
      }
      if (!DATET.equals("")) {
        datetstmnt = " and slscreendate <= '" + DATET + "'";
      }
      String failures = "";
      if (showScoliosisFailures.isSelected()) {
        failures = " and (slpass = 'N' or slpass = 'F' or slpass = 'A' " + "or slpass = 'No')";
      }
      String showNT = "";
      if (showScoliosisNT.isSelected()) {
        showNT = " and slpass = '*'";
      }

      String  stquery =

          "SELECT hemidname,helname,hesuffix,hefname,hesidno, stschool,slgrade,slscreendate,slpass,slrf,slkm, slfollowdate,slcomments" +
          " FROM scoliosis, health, stu0001 WHERE hesidno = slsidno and stsidno = hesidno " + grquery + raceQuery + sexQuery +

          refquery + medquery + districtQuery + schoolQuery +

          "and styear = '" + setupYear + "'" + datefstmnt + datetstmnt +
          failures + showNT + " and stold != 'Y' and stldate is null " +
          "ORDER BY helname, hefname";

      if (DEBUG) {
        System.out.println(prog + "setupYear, setupDistrict= " + setupYear + ", " + setupDistrict);
      }

      dLink = new DataLink(master);

      try {
        System.out.println(stquery);

        rs = null;

        rs = dLink.executeQuery(stquery, true);

        spedMisc = new seMisc(setupDistrict, setupYear);

        startProcess(10);

        tableCenterPanel.revalidate();
        tableCenterPanel.repaint();
      } catch (Exception ex) {
        System.out.println("resultset not created");
        ex.printStackTrace();
        jlblNumRecs.setText(" 0 Records Found");
      }
    } catch (Exception e) {
      String message = "Exception Scoliosis Report: " + e.getMessage();

      JOptionPane.showMessageDialog(null,
                                    message,
                                    "Error",
                                    JOptionPane.ERROR_MESSAGE);
    }
  }

  private void HeightWeightReport() {

    try {

      String setupDistrict = DISTRICT;

      String setupSchoolNum = SCHOOLNUM;

      String setupSchoolName = SCHOOLNAME;

      String setupGradeF = GRADEF;

      String setupGradeT = GRADET;

      String setupYear = YEAR;

      String setupRace = RACE;

      String setupSex = SEX;

      String bmi = BMI;

      int bmiI = 0;

      String schoolS = "";

      String grquery = "";

      String schoolQuery = "";

      if (!setupSchoolNum.equals("700")) {
        schoolS = setupSchoolNum;
        schoolQuery = " and stschool = '" + schoolS + "' ";
      }

      String districtQuery = " and stdistrict = '" + setupDistrict + "' " +
          "and hedistrict = stdistrict and wedistrict = stdistrict ";

      if (setupGradeF.equals("-1")) {
        if (setupGradeT.equals("-1")) {
          grquery = " and to_number(stgrade, '00') = '-1' ";
        } else {
          grquery = " and ((to_number(stgrade, '00') = '-1') OR " +
              "(to_number(stgrade, '00') >= '0' and to_number(stgrade, '00') " +
              "<= '" + setupGradeT + "')) ";
        }
      } else {
        grquery = " and (to_number(stgrade, '00') >= '" + setupGradeF + "' " +
            "and to_number(stgrade, '00') <= '" + setupGradeT + "') ";
      }

      String raceQuery = "";

      if (setupRace.equals("ALL")) {
        raceQuery = "";
      } else {
        String raceNum = setupRace.substring(0, 1);
        raceQuery = " and (stethnic = '" + raceNum + "') ";
      }

      String sexQuery = "";

      if (setupSex.equals("BOTH")) {
        sexQuery = "";
      }

      else {
        String sexLetter = setupSex.substring(0, 1);
        sexQuery = " and (stgender = '" + sexLetter + "') ";
      }

      String datefstmnt = "";

      String datetstmnt = "";

      if (!DATEF.equals("")) {

        datefstmnt = " and wescreendate >= '" + DATEF + "'";
      }

      if (!DATET.equals("")) {
        datetstmnt = " and wescreendate <= '" + DATET + "'";
      }

      String  stquery =
          "SELECT hemidname,helname,hesuffix,hefname,hesidno,hedistrict,stdistrict, " +
          "stschool,stethnic, stgender, wegrade,wescreendate,weage,weheight," +
          "weweight,wepercentile,wecomments, webmi FROM weight, health, stu0001 WHERE hesidno = wesidno and hesidno = stsidno" +
          grquery + datefstmnt + datetstmnt + districtQuery + schoolQuery + raceQuery + sexQuery + "and (to_number(webmi, '00') " +
          lessOrGreater + " " + BMI + " OR webmi is null) " +
          "and styear = '" + setupYear + "' and stold != 'Y' and stldate is null " +
          "ORDER BY helname, hefname";

      dLink = new DataLink(master);

      try {

        System.out.println(stquery);

        rs = null;

        rs = dLink.executeQuery(stquery, true);

        spedMisc = new seMisc(setupDistrict, setupYear);

        startProcess(11);

        tableCenterPanel.revalidate();
        tableCenterPanel.repaint();
      } catch (Exception ex) {

        System.out.println("resultset not created");

        ex.printStackTrace();

        jlblNumRecs.setText(" 0 Records Found");
      }

    } catch (Exception e) {

      String message = "Exception Height / Weight Report: " + e.getMessage();

      JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    }
  }


  private void DelinquentAllReport(String immunization) {

    try {
      String setupDistrict = DISTRICT;
      String setupSchoolNum = SCHOOLNUM;
      String setupSchoolName = SCHOOLNAME;
      String setupGradeF = GRADEF;
      String setupGradeT = GRADET;
      String setupYear = YEAR;
      String setupRace = RACE;
      String setupSex = SEX;

      String schoolS = "";
      String grquery = "";
      String schoolQuery = "";
      String districtQuery = " and stdistrict = '" + setupDistrict + "' ";
      String vacquery = "";
      String exemptquery = "";
      String compquery = "";

      String datefstmnt = "";
      String datetstmnt = "";
      if (!DATEF.equals("")) {
        datefstmnt = " and imdatedue >= '" + DATEF + "'";
      }
      if (!DATET.equals("")) {
        datetstmnt = " and imdatedue <= '" + DATET + "'";
      }

      if (!setupSchoolNum.equals("700")) {
        schoolS = setupSchoolNum;
        schoolQuery = " and stschool = '" + schoolS + "' ";
      } //end if school query setter
      if (setupGradeF.equals("-1")) {
        if (setupGradeT.equals("-1")) {
          grquery = " and to_number(stgrade, '00')  = '-1' ";
        } else {
          grquery = " and ((to_number(stgrade, '00')  = '-1') OR (to_number(stgrade, '00')  >= '0' and to_number(stgrade, '00')  <= '" + setupGradeT + "')) ";
        }
      } else {
        grquery = " and (to_number(stgrade, '00')  >= '" + setupGradeF + "' and to_number(stgrade, '00')  <= '" + setupGradeT + "') ";
      }
      String raceQuery = "";
      if (setupRace.equals("ALL")) {
        raceQuery = "";
      } else {
        String raceNum = setupRace.substring(0, 1);
        raceQuery = " and (stethnic = '" + raceNum + "') ";
      }
      String sexQuery = "";
      if (setupSex.equals("BOTH")) {
        sexQuery = "";
      } else {
        String sexLetter = setupSex.substring(0, 1);
        sexQuery = " and (stgender = '" + sexLetter + "') ";
      }

      String stquery = "";
      if (immunization.equals("All")) {
        stquery = "select stlname,stfname,stmidname,stsuffix,stsidno, " +
            "stschool, stgrade, stbirthdate, sthomeroom, imvaccinetype, " +
            "imdate1, imdate2, imdate3, imdate4, imdate5, imdate6, imdatedue " +
            "from stu0001, immunizations where imsidno = stsidno and styear = '" + setupYear +
            "' and stldate is null " + districtQuery + " and imdistrict = stdistrict " +
            schoolQuery + datefstmnt + datetstmnt + grquery + raceQuery + sexQuery + " and imdatedue is not null " +
            "order by stlname, stfname";
      } else if (immunization.equals("None on file")) {
        System.out.println("In testProcdureAll and NONE ON FILE");
        stquery = "select stlname,stfname,stmidname,stsuffix,stsidno, " +
            "stschool, stgrade, stbirthdate, sthomeroom from stu0001 where styear = '" +
            setupYear + "' and stldate is null " +
            districtQuery + schoolQuery + grquery + raceQuery + sexQuery + "order by stlname, stfname";
      } else {
        stquery = "select stlname,stfname,stmidname,stsuffix,stsidno, " +
            "stschool, stgrade, stbirthdate, sthomeroom, imvaccinetype, " +
            "imdate1, imdate2, imdate3, imdate4, imdate5, imdate6, imdatedue from stu0001, immunizations where " +
            " imsidno = stsidno and styear = '" + setupYear + "' and stldate is null " +
            districtQuery + " and imdistrict = stdistrict " +
            schoolQuery + grquery + datefstmnt + datetstmnt + raceQuery + sexQuery + " and imvaccinetype = '" + immunization + "' and imdatedue is not null " +
            "order by stlname, stfname";
      } //end if/else string query setter

      dLink = new DataLink(master);

      try {

        System.out.println(stquery);

        rs = null;

        rs = dLink.executeQuery(stquery, true);

        spedMisc = new seMisc(setupDistrict, setupYear);

        startProcess(16, immunization);

        tableCenterPanel.revalidate();
        tableCenterPanel.repaint();
      } catch (Exception ex) {

        System.out.println("resultset not created " + ex);

        ex.printStackTrace();

        jlblNumRecs.setText(" 0 Records Found");
      }
    } catch (Exception e) {

      String message =
          "testProcedureAll() - Exception Delinquent Report: " +
          e.getMessage();

      JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    }
  }
}

package pams.health;

import java.sql.ResultSet;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import pams.Master;
import pams.misc.DataLink;
import pams.sped.seMisc;

public class heReports extends JFrame {

  protected String DISTRICT , SCHOOLNUM , SCHOOLNAME , YEAR;
  private JPanel tableCenterPanel;
  private Master master;
  private DataLink dLink;
  private seMisc spedMisc;
  private ResultSet rs;
  private JCheckBox showHearingFailures;
  private JCheckBox showVisionFailures;
  private JCheckBox showHearingNT;
  private JCheckBox showVisionNT;
  private String GRADEF , GRADET , DATEF , DATET;
  private String RACE , SEX , REFER , MEDICAID;
  private JLabel jlblNumRecs;
  private boolean DEBUG;
  private String prog;


// generate a report based on variables the user sets up ------------
 private void HearingReport() {
   try {
      String setupDistrict =  DISTRICT;
      String setupSchoolNum =  SCHOOLNUM;
      String setupSchoolName =  SCHOOLNAME;
      String setupGradeF =  GRADEF ;
      String setupGradeT =  GRADET ;
      String setupYear = YEAR;
      String setupRace =  RACE ;
      String setupSex =  SEX ;
      String schoolS = "";
      String grquery = "";
      String schoolQuery = "";
      String districtQuery = " and hedistrict = '" + sqlText(setupDistrict)+"' and stdistrict = hedistrict and hrdistrict = hedistrict";
      String refquery = "";
      String medquery = "";

     // School number 700 means every school in the district, so no stschool filter is added. Any
     // other value limits the report to that one school.
     if ( (!setupSchoolNum.equals("700")) ) {
        schoolS = setupSchoolNum;
        schoolQuery =  " and stschool = '" + sqlText(schoolS) + "' ";
     }
     // create clause to retrieve correct grade level students
      grquery = " and (to_number(stgrade, '00')  >= '" + sqlText(setupGradeF) + "' and to_number(stgrade, '00')  <= '" + sqlText(setupGradeT) + "') ";

     String raceQuery ="";
     if (setupRace.equals("ALL") ) {
        raceQuery = "";
     } else {
         // Only the first character of the race choice is compared with stethnic. The choice must
         // therefore begin with its code, and it must not be empty, or substring throws and the
         // outer catch shows an error dialog.
         String raceNum = setupRace.substring(0,1);
         raceQuery = " and (stethnic = '" + raceNum + "') ";
     }
     // set the sex portion of the query
     String sexQuery ="";
     if (setupSex.equals("BOTH") ) {
        sexQuery = "";
     } else {
        // Only the first letter of the sex choice goes into the stgender filter. Any value other
        // than BOTH must be non-empty.
        String sexLetter = setupSex.substring(0,1);
        sexQuery = " and (stgender = '" + sexLetter + "') ";
     }
     // set the referral and medicaid fields
     if (REFER.equals("B")) {
       REFER = "";
     } else {
       if (REFER.equals("Y")) {
         refquery = " and hrimpedrf = '" + REFER + "' ";
       } else {
         // Every value other than B or Y, including the empty string left by an earlier B, filters
         // on referral N.
         refquery = " and hrimpedrf = 'N' ";
       }
     }
     // MEDICAID works the same way as REFER. B drops the filter and clears the field, Y keeps only
     // Y, and anything else keeps only N.
     if (MEDICAID.equals("B")) {
       MEDICAID = "";
     } else {
       if (MEDICAID.equals("Y")) {
         medquery = " and hrimpedkm = '" + MEDICAID + "' ";
       } else {
         medquery = " and hrimpedkm = 'N' ";
       }
     }
     // set the date range clauses
     String datefstmnt = "";
     String datetstmnt = "";
     // look at datefrom first
     if (!DATEF.equals("") ) {
           datefstmnt =  " and hrscreendate >= '" + sqlText(DATEF) + "'";
     }
     // now look at dateto
     if (!DATET.equals("") ) {
           datetstmnt =  " and hrscreendate <= '" + sqlText(DATET) + "'";
     }
        String failures  = "";
        if (showHearingFailures.isSelected()) {
            // A hearing failure is any per-frequency or per-ear result, in either ear, that starts
            // with F or A.
            failures = " and (hrr1 like 'F%' or hrr1 like 'A%' or hrr2 like 'F%' or hrr2 like 'A%' " +
                    "or hrr4 like 'F%' or hrr4 like 'A%' or hrr500 like 'F%' or hrr500 like 'A%' or hrl1 like 'F%' " +
                    "or hrl1 like 'A%' or hrl2 like 'F%' or hrl2 like 'A%' " +
                    "or hrl4 like 'F%' or hrl4 like 'A%' or hrl500 like 'F%' or hrl500 like 'A%' or " +
                    "hrright like 'F%' or hrleft like 'F%' or hrimpedr like 'F%' " +
                    "or hrimpedl like 'F%' or hrright like 'A%' or hrleft like 'A%' or hrimpedr like 'A%' " +
                    "or hrimpedl like 'A%') ";
        }
        String showNT = "";
        if (showHearingNT.isSelected()) {
            // Not-tested means every frequency result in both ears is exactly N. A single tested
            // frequency drops the student from the list.
            showNT = " and hrr1 = 'N' and hrr2 = 'N' and hrr4 = 'N' " +
                     "and hrr500 = 'N' and hrl1 = 'N' and hrl2 = 'N' and hrl4 = 'N' and hrl500 = 'N' ";
        }

      // Each filter fragment begins with a space and " and ", so the fragments can be joined in
      // any order. The styear literal is the exception, since its "and" has no leading space. It
      // relies on the fragment before it ending in a space or a quote, which leaves "...'and
      // styear" that the database still reads as separate tokens.
      String stquery = "SELECT hemidname,helname,hesuffix,hefname,hesidno, stschool,hrgrade," +
                       "hrscreendate,hrright,hrleft,hrimpedr, hrimpedl," +
                       "hrimpedrf,hrimpedkm,hrfollowdate1," +
                       "hrfollowdate2, hrr1, hrr2, hrr4, hrr500, hrl1, hrl2, hrl4, hrl500, hrnurse, sthomeroom, hrcomments " +
                       "FROM hearing, health, stu0001 WHERE hesidno = hrsidno and stsidno = hesidno" +
                       grquery+ medquery + districtQuery + schoolQuery + raceQuery + sexQuery +
                       refquery + datefstmnt + datetstmnt + failures + showNT + "and styear = '" + sqlText(setupYear) +
                       "' and stold != 'Y' and stldate is null " + "ORDER BY helname, hefname";

       System.out.println("In testProc3 and " + stquery);
       dLink = new DataLink (master);
       try {
         rs = null;
         // rs is cleared first, so a failed query does not leave the previous report's rows in
         // place. startProcess reads the shared rs and spedMisc fields, which is why both must be
         // set before it runs.
         rs = dLink.executeQuery(stquery, true);
         spedMisc = new seMisc(setupDistrict,setupYear);
         // The argument picks the report layout: 3 hearing, 4 vision, 5 allergies, 6 asthma, 7
         // diet.
         startProcess(3);
         tableCenterPanel.revalidate();
         tableCenterPanel.repaint();
       } catch(Exception ex) {
           System.out.println(prog + "resultset not created");
          ex.printStackTrace();
          jlblNumRecs.setText(" 0 Records Found");
       }
    } catch (Exception e) {
         String message = "Exception Hearing Report: " + e.getMessage();
         JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }
  }

// generate a report based on variables the user sets up ------------
 private void VisionReport() {
   try {
      String setupDistrict =  DISTRICT;
      String setupSchoolNum =  SCHOOLNUM;
      String setupSchoolName =  SCHOOLNAME;
      String setupGradeF =  GRADEF ;
      String setupGradeT =  GRADET ;
      String setupYear = YEAR;
      String setupRace =  RACE ;
      String setupSex =  SEX ;
      String schoolS = "";
      String grquery = "";
      String schoolQuery = "";
      String districtQuery = " and hedistrict = '" + sqlText(setupDistrict)+"' and stdistrict = hedistrict and vidistrict = hedistrict";
      String refquery = "";
      String medquery = "";
      if ( (!setupSchoolNum.equals("700")) ) {
        schoolS = setupSchoolNum;
        schoolQuery =  " and stschool = '" + sqlText(schoolS) + "' ";
      }
     // create clause to retrieve correct grade level students
       if (setupGradeF.equals("-1")) {
       if (setupGradeT.equals("-1")) {
          // A from-grade of -1 is handled apart from the numeric range. When both ends are -1,
          // only grade -1 students are selected.
          grquery = " and to_number(stgrade, '00')  = '-1' ";
       } else {
          // When only the from-grade is -1, the clause takes grade -1 plus the range 0 through the
          // to-grade, e.g. from -1 to 3 gives grades -1, 0, 1, 2 and 3. Grade -1 is joined by OR
          // so that it is not cut off by the lower bound of 0.
          grquery = " and ((to_number(stgrade, '00')  = '-1') OR (to_number(stgrade, '00')  >= '0' and to_number(stgrade, '00')  <= '" + sqlText(setupGradeT) + "')) ";
    }
   } else {
      grquery = " and (to_number(stgrade, '00')  >= '" + sqlText(setupGradeF) + "' and to_number(stgrade, '00')  <= '" + sqlText(setupGradeT) + "') ";
   }
     String raceQuery ="";
     if (setupRace.equals("ALL") ) {
        raceQuery = "";
     } else {
         String raceNum = setupRace.substring(0,1);
         raceQuery = " and (stethnic = '" + raceNum + "') ";
     }
     // set the sex portion of the query
     String sexQuery ="";
     if (setupSex.equals("BOTH") ) {
        sexQuery = "";
     } else {
        String sexLetter = setupSex.substring(0,1);
        sexQuery = " and (stgender = '" + sexLetter + "') ";
     }
     // set the referral and medicaid fields
     if (REFER.equals("B")) {
       REFER = "";
     } else {
       if (REFER.equals("Y")) {
         refquery = " and virf = '" + REFER + "' ";
       } else {
         refquery = " and virf = 'N' ";
       }
     }
     if (MEDICAID.equals("B")) {
       MEDICAID = "";
     } else {
       if (MEDICAID.equals("Y")) {
         medquery = " and vikm = '" + MEDICAID + "' ";
       } else {
         medquery = " and vikm = 'N' ";
       }
     }

     // set the date range clauses
     String datefstmnt = "";
     String datetstmnt = "";
     // look at datefrom first
     if (!DATEF.equals("") ) {
           datefstmnt =  " and viscreendate >= '" + sqlText(DATEF) + "'";
     }
     // now look at dateto
     if (!DATET.equals("") ) {
           datetstmnt =  " and viscreendate <= '" + sqlText(DATET) + "'";
     }
     String failures  = "";
     if (showVisionFailures.isSelected()) {
       // A vision failure is a muscle-balance code of 2, 3, 4 or A, or an F or A on any of the
       // other vision tests. Acuity and near results match on a leading F but need an exact A.
       failures = " and (vimb = '2' or vimb = '3' or vimb = '4' or vimb = 'A' or "
               + " vicv = 'F' or vicv = 'A' or vimf = 'F' or vimf = 'A' "
               + " or viacr like 'F%' or viacr = 'A' or viacl like 'F%' or viacl = 'A' "
               + "or vinearleft like 'F%' or vinearleft = 'A' "
               + "or vinearright like 'F%' or vinearright = 'A' or vipl = 'F' or vipl = 'A') ";
     }
     String showNT = "";
     if (showVisionNT.isSelected()) {
         // Near-vision results may also be null, since not every student is screened for near
         // vision. All other vision tests must begin with N.
         showNT = " and vimb like 'N%' and vicv like 'N%' and vimf like 'N%' "
                + "and viacr like 'N%' and viacl like 'N%' and vipl like 'N%' "
                + "and (vinearright like 'N%' or vinearright is null) and (vinearleft like 'N%' or vinearleft is null) ";
     }
      String stquery = "SELECT hemidname,helname,hesuffix,hefname,stschool,hesidno,vigrade," +
                        "viscreendate,viglasses,viboth," +
                        "viright,vileft,vipl,vimb,vicv,virf," +
                        "vikm,vipi,vinearright, " +
                        "vinearleft, viacl, viacr, vimf, viprescrip, vinurse, " +
                        "viscntool, vifollowdate1,vifollowdate2,vicomments, sthomeroom " +
                        "FROM vision, health, stu0001 " +
                        "WHERE hesidno = visidno and stsidno = hesidno" +
                        medquery + grquery + districtQuery + schoolQuery + raceQuery + sexQuery +
                        refquery + datefstmnt + datetstmnt + failures + showNT + "and styear = '" + sqlText(setupYear) +
                        "' and stold != 'Y' and stldate is null " + "ORDER BY helname, hefname";
      System.out.println(stquery);
      if(DEBUG) System.out.println(prog + "2717  setupYear, setupDistrict= " + setupYear + ", " + setupDistrict);
      dLink = new DataLink (master);
      try {
         if(DEBUG) System.out.println(prog + "2723"+ stquery);
         rs = null;
         rs = dLink.executeQuery(stquery, true);
         spedMisc = new seMisc(setupDistrict,setupYear);
         startProcess(4);
         tableCenterPanel.revalidate();
         tableCenterPanel.repaint();
      } catch(Exception ex) {
         if(DEBUG) System.out.println(prog + "resultset not created");
          ex.printStackTrace();
          jlblNumRecs.setText(" 0 Records Found");
       }
    } catch (Exception e) {
         String message = "Exception Vision Report: " + e.getMessage();
         JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }
  }

 private void AllergiesReport() {
   try {
      String setupDistrict =  DISTRICT;
      String setupSchoolNum =  SCHOOLNUM;
      String setupSchoolName =  SCHOOLNAME;
      String setupGradeF =  GRADEF ;
      String setupGradeT =  GRADET ;
      String setupYear = YEAR;
      String setupRace =  RACE ;
      String setupSex =  SEX ;
      String schoolS = "";
      String grquery = "";
      String schoolQuery = "";
      // The allergy, asthma and diet reports join only student and health records. The district
      // filter is therefore anchored on stdistrict, with no screening-table district to match.
      String districtQuery = " and stdistrict = '" + sqlText(setupDistrict) + "' and hedistrict = stdistrict";
      if ( (!setupSchoolNum.equals("700")) ) {
        schoolS = setupSchoolNum;
        schoolQuery =  " and stschool = '" + sqlText(schoolS) + "' ";
      }
     // create clause to retrieve correct grade level students
       if (setupGradeF.equals("-1")) {
       if (setupGradeT.equals("-1")) {
          grquery = " and to_number(stgrade, '00')  = '-1' ";
       } else {
          grquery = " and ((to_number(stgrade, '00')  = '-1') OR (to_number(stgrade, '00')  >= '0' and to_number(stgrade, '00')  <= '" + sqlText(setupGradeT) + "')) ";
    }
   } else {
      grquery = " and (to_number(stgrade, '00')  >= '" + sqlText(setupGradeF) + "' and to_number(stgrade, '00')  <= '" + sqlText(setupGradeT) + "') ";
   }
     String raceQuery ="";
     if (setupRace.equals("ALL") ) {
        raceQuery = "";
     } else {
         String raceNum = setupRace.substring(0,1);
         raceQuery = " and (stethnic = '" + raceNum + "') ";
     }
     // set the sex portion of the query
     String sexQuery ="";
     if (setupSex.equals("BOTH") ) {
        sexQuery = "";
     } else {
        String sexLetter = setupSex.substring(0,1);
        sexQuery = " and (stgender = '" + sexLetter + "') ";
     }
    String stquery = "SELECT stfname, stlname, stmidname, stsuffix, stbirthdate, stssn, stschool, stgrade, stethnic, stgender, stsidno, " +
                     "heallergiesinsect, heallergiesfoods, heallergiesdrugs, heallergiesanimals, heallergiesplants, " +
                     "hemedicationallergicy, hemedicationallergic, heallergiesdescription, heallergiesother, heallergiesotherdesc " +
                     "FROM stu0001, health where hesidno = stsidno " + districtQuery + schoolQuery + grquery +
                     raceQuery + sexQuery + "and (heallergiesinsect = 'Y' or " +
                     "heallergiesfoods = 'Y' or " +
                     "heallergiesdrugs = 'Y' or " +
                     "heallergiesanimals = 'Y' or " +
                     "heallergiesplants = 'Y' or " +
                     "heallergiesother = 'Y' or " +
                     "heallergiesotherdesc != '' or heallergiesotherdesc is not null or " +
                     "heallergiesdescription != '' or heallergiesdescription is not null or " +
                     "hemedicationallergicy = 'Y' or " +
                     "hemedicationallergic != '' or hemedicationallergic is not null) " +
                     "and styear = '" + sqlText(setupYear) + "' and stold != 'Y' and stldate is null " +
                     "ORDER BY stlname, stfname, stmidname, stsuffix";

      if(DEBUG) System.out.println(prog + "setupYear, setupDistrict= " + setupYear + ", " + setupDistrict);
      dLink = new DataLink (master);
      try {
         if(DEBUG) System.out.println(prog + "2812" + stquery);
         rs = null;
         rs = dLink.executeQuery(stquery, true);
         spedMisc = new seMisc(setupDistrict,setupYear);
         startProcess(5);
         tableCenterPanel.revalidate();
         tableCenterPanel.repaint();
      } catch(Exception ex) {
          System.out.println(prog + "resultset not created");
          ex.printStackTrace();
          jlblNumRecs.setText(" 0 Records Found");
       }
    } catch (Exception e) {
         String message = "Exception Allergies Report: " + e.getMessage();
         JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }
  }

 private void AsthmaReport() {
   try {
      String setupDistrict =  DISTRICT;
      String setupSchoolNum =  SCHOOLNUM;
      String setupSchoolName =  SCHOOLNAME;
      String setupGradeF =  GRADEF ;
      String setupGradeT =  GRADET ;
      String setupYear = YEAR;
      String setupRace =  RACE ;
      String setupSex =  SEX ;
      String schoolS = "";
      String grquery = "";
      String schoolQuery = "";
      String districtQuery = " and stdistrict = '" + sqlText(setupDistrict) + "' and hedistrict = stdistrict";
      if ( (!setupSchoolNum.equals("700")) ) {
        schoolS = setupSchoolNum;
        schoolQuery =  " and stschool = '" + sqlText(schoolS) + "' ";
      }
     // create clause to retrieve correct grade level students
       if (setupGradeF.equals("-1")) {
       if (setupGradeT.equals("-1")) {
          grquery = " and to_number(stgrade, '00')  = '-1' ";
       } else {
          grquery = " and ((to_number(stgrade, '00')  = '-1') OR (to_number(stgrade, '00')  >= '0' and to_number(stgrade, '00')  <= '" + sqlText(setupGradeT) + "')) ";
    }
   } else {
      grquery = " and (to_number(stgrade, '00')  >= '" + sqlText(setupGradeF) + "' and to_number(stgrade, '00')  <= '" + sqlText(setupGradeT) + "') ";
   }
     String raceQuery ="";
     if (setupRace.equals("ALL") ) {
        raceQuery = "";
     } else {
         String raceNum = setupRace.substring(0,1);
         raceQuery = " and (stethnic = '" + raceNum + "') ";
     }
     // set the sex portion of the query
     String sexQuery ="";
     if (setupSex.equals("BOTH") ) {
        sexQuery = "";
     } else {
        String sexLetter = setupSex.substring(0,1);
        sexQuery = " and (stgender = '" + sexLetter + "') ";
     }
    String stquery = "SELECT stfname, stlname, stmidname, stsuffix, stbirthdate, stssn, stschool, stgrade, stethnic, stgender, stsidno, " +
                     "heasthma, heasthmamild, heasthmamoderate, heasthmasevere, heasthmamedicationy, heasthmamedication " +
                     "FROM stu0001, health where hesidno = stsidno " + districtQuery + schoolQuery + grquery +
                     raceQuery + sexQuery + "and (heasthma != '' or heasthma is not null or " +
                     "heasthmamild != '' or heasthmamild is not null or " +
                     "heasthmamoderate != '' or heasthmamoderate is not null or " +
                     "heasthmasevere != '' or heasthmasevere is not null or " +
                     "heasthmamedicationy != '' or heasthmamedicationy is not null or " +
                     "heasthmamedication != '' or heasthmamedication is not null) " +
                     "and styear = '" + sqlText(setupYear) + "' and stold != 'Y' and stldate is null " +
                     "ORDER BY stlname, stfname, stmidname, stsuffix";
      if(DEBUG) System.out.println(prog + "setupYear, setupDistrict= " + setupYear + ", " + setupDistrict);
      dLink = new DataLink (master);
      try {
         if(DEBUG) System.out.println(prog + "2897" + stquery);
         rs = null;
         rs = dLink.executeQuery(stquery, true);
         spedMisc = new seMisc(setupDistrict,setupYear);
         startProcess(6);
         tableCenterPanel.revalidate();
         tableCenterPanel.repaint();
      } catch(Exception ex) {
          System.out.println(prog + "resultset not created");
          ex.printStackTrace();
          jlblNumRecs.setText(" 0 Records Found");
       }
    } catch (Exception e) {
         String message = "Exception Asthma Report: " + e.getMessage();
         JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }
  }

 private void DietReport() {
   try {
      String setupDistrict =  DISTRICT;
      String setupSchoolNum =  SCHOOLNUM;
      String setupSchoolName =  SCHOOLNAME;
      String setupGradeF =  GRADEF ;
      String setupGradeT =  GRADET ;
      String setupYear = YEAR;
      String setupRace =  RACE ;
      String setupSex =  SEX ;
      String schoolS = "";
      String grquery = "";
      String schoolQuery = "";
      String districtQuery = " and stdistrict = '" + sqlText(setupDistrict) + "' and hedistrict = stdistrict";
      if ( (!setupSchoolNum.equals("700")) ) {
        schoolS = setupSchoolNum;
        schoolQuery =  " and stschool = '" + sqlText(schoolS) + "' ";
      }
     // create clause to retrieve correct grade level students
       if (setupGradeF.equals("-1")) {
       if (setupGradeT.equals("-1")) {
          grquery = " and to_number(stgrade, '00')  = '-1' ";
       } else {
          grquery = " and ((to_number(stgrade, '00')  = '-1') OR (to_number(stgrade, '00')  >= '0' and to_number(stgrade, '00')  <= '" + sqlText(setupGradeT) + "')) ";
    }
   } else {
      grquery = " and (to_number(stgrade, '00')  >= '" + sqlText(setupGradeF) + "' and to_number(stgrade, '00')  <= '" + sqlText(setupGradeT) + "') ";
   }
     String raceQuery ="";
     if (setupRace.equals("ALL") ) {
        raceQuery = "";
     } else {
         String raceNum = setupRace.substring(0,1);
         raceQuery = " and (stethnic = '" + raceNum + "') ";
     }
     // set the sex portion of the query
     String sexQuery ="";
     if (setupSex.equals("BOTH") ) {
        sexQuery = "";
     } else {
        String sexLetter = setupSex.substring(0,1);
        sexQuery = " and (stgender = '" + sexLetter + "') ";
     }
    String stquery = "SELECT stfname, stlname, stmidname, stsuffix, stbirthdate, stssn, " +
                     "stschool, stgrade, stethnic, stgender, stsidno, " +
                     "hedietblended, hedietlowsalt, hedietlowfat, hedietsupplement, " +
                     "hedietliquid, hedietsoft, hedietdescription, heallergiesdescription " +
                     "FROM stu0001, health where hesidno = stsidno " + districtQuery + schoolQuery + grquery +
                     raceQuery + sexQuery + "and (hedietblended != '' or hedietblended is not null or " +
                     "hedietsoft != '' or hedietsoft is not null or " +
                     "hedietlowsalt != '' or hedietlowsalt is not null or " +
                     "hedietlowfat != '' or hedietlowfat is not null or " +
                     "hedietsupplement != '' or hedietsupplement is not null or " +
                     "hedietliquid != '' or hedietliquid is not null or " +
                     "hedietdescription != '' or hedietdescription is not null) " +
                     "and styear = '" + sqlText(setupYear) + "' and stold != 'Y' and stldate is null " +
                     "ORDER BY stlname, stfname, stmidname, stsuffix";
      if(DEBUG) System.out.println(prog + "setupYear, setupDistrict= " + setupYear + ", " + setupDistrict);
      dLink = new DataLink (master);
      try {
        System.out.println(stquery);
         rs = null;
         rs = dLink.executeQuery(stquery, true);
         spedMisc = new seMisc(setupDistrict,setupYear);
         startProcess(7);
         tableCenterPanel.revalidate();
         tableCenterPanel.repaint();
      } catch(Exception ex) {
          System.out.println("resultset not created");
          ex.printStackTrace();
          jlblNumRecs.setText(" 0 Records Found");
       }
    } catch (Exception e) {
         String message = "Exception Diet Report: " + e.getMessage();
         JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }
  }

 // quote a value for use inside a SQL string literal
 private static String sqlText(String value) {
   // Doubling each single quote keeps the value inside its SQL string literal, e.g. O'Neil becomes
   // O''Neil. A null input returns null, and concatenating that into a query yields the literal
   // text null.
   return value == null ? null : value.replace("'", "''");
 }

}

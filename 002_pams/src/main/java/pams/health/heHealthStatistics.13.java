package pams.health;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.Color;
import java.awt.Cursor;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JFrame;
import pams.misc.DisplayMessage;

public class heHealthStatistics extends JFrame {
  private String YEAR = "";
  private String CONDITION = "ALL";
  private String CODE = "";
  private String DISTRICTFROM;
  private PCLDataLink dLink = null;
  private Vector vecData = new Vector();
  private Vector TOTALENROLL = new Vector();
  private Vector TOTALASTH = new Vector();
  private boolean CODEB = false;
  private String DATEFROM;
  private String DATETO;
  private String GRADEFROM;
  private String GRADETO;
  private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
  private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);

  private boolean BAR = true;
  private boolean LINE = false;
  private boolean PIE = false;


  private void getSCHDISResults() {

    vecData = new Vector();
    Vector schoolVec = new Vector();
    schoolVec = grabSchools();

//  student enrollment based on parameters
    ResultSet rs = null;
    DisplayMessage dm = new DisplayMessage("Calculating Results - Please Wait...", new Color(180, 120, 180), new Color(210, 255, 255));
    dm.getContentPane().setVisible(true);
    dm.repaint();
    dm.validate();

    for (int a = 0; a < schoolVec.size(); a++) {

      this.setCursor(waitCur);
      Vector tempVec = new Vector();
      tempVec.add("");  //school code
      tempVec.add("");  //mild asthma
      tempVec.add("");  //moderate asthma
      tempVec.add("");  //severe asthma
      tempVec.add("");  //other asthma
      tempVec.add("");  //total health
      tempVec.add("");  //att mild
      tempVec.add("");  //att moderate
      tempVec.add("");  //att severe
      tempVec.add("");  //att other
      tempVec.add("");  //att total
      tempVec.add("");  //total enrolled
    
                                                         
      TOTALENROLL = new Vector();

      int totEn = 0;
      int totHMil = 0;
      int totHMod = 0;
      int totHSev = 0;
      int totHOth = 0;
      int totHTot = 0;

      int totAMil = 0;
      int totAMod = 0;
      int totASev = 0;
      int totAOth = 0;
      int totATot = 0;


      String stuSelect = "SELECT stlname, stfname, stmidname, stsidno, sthomeroom, stgrade, stethnic, stschool " +
              "from stu0001 where stold != 'Y' and styear = '" + YEAR + "' and stdistrict = '" + DISTRICTFROM + "' " +
              "and stschool = '" + schoolVec.elementAt(a).toString() + "' and " +
              "stlcode is null and to_number(stgrade,'00') >= '" + GRADEFROM + "' AND " +
              "to_number(stgrade,'00') <= '" + GRADETO + "' ORDER BY stlname, " +
              "stfname, stmidname";

      if (dLink == null) {
        getConnection();
      }

      // REPORT TOTAL ENROLLMENT FROM STUDENT TABLE
      try {
        rs = dLink.executeQuery(stuSelect, true);
        if (rs.last()) {
          rs.getRow();

          if (rs.first()) {

            rs.first();
            do {
              Vector tempVecEnroll = new Vector();
              tempVecEnroll.add(makeString(rs.getString("stlname")) + ", " + makeString(rs.getString("stfname")) + " " + makeString(rs.getString("stmidname")));
              tempVecEnroll.add(makeString(rs.getString("stsidno")));
              tempVecEnroll.add(makeString(rs.getString("stgrade")));
              tempVecEnroll.add(makeString(rs.getString("sthomeroom")));
              tempVecEnroll.add(makeString(rs.getString("stschool")));
              tempVecEnroll.add(makeString(rs.getString("stethnic")));
              TOTALENROLL.add(tempVecEnroll);
              totEn++;
            } while (rs.next());
          }
        }
        rs.close();
      }

      catch (SQLException se) {
        System.out.println("In getSCHDISResults() student and " + se);
      }
      tempVec.removeElementAt(0);
      tempVec.add(0,schoolVec.elementAt(a).toString()); //school name
      tempVec.removeElementAt(11);
      tempVec.add(11,String.valueOf(totEn));    //total students enrolled

      TOTALASTH = new Vector();

      String prob = "";

      for (int b = 0; b < TOTALENROLL.size(); b++) {

        Vector heaVec = new Vector();
        heaVec = (Vector) TOTALENROLL.elementAt(b);

        String heaSelect = "SELECT stlname, stfname, stmidname, stethnic, ";
        heaSelect += "heasthma, heasthmamild, heasthmamoderate, heasthmasevere, hebonedisease, hebreathprob, heclumsiness, hecolorblind, heconvulsions, hedentalprob, hediabetes, heeczema, hefainting, hefreqcolds, hefreqear, hefreqhead, hefreqnose, hefreqthroat, hefrequrination, hehayfever, hehearingproblems, heheartdisease, hehemophilia, hemouthbreather, hetireseasily, hetonsillitis, hetubesinears, hevisionproblems, hepneumonia, hepoorappetite, herheumaticfever, heseizures, heskinproblems, hetuberculosis, heother, heallergiesinsect, heallergiesdrugs, heallergiesfoods, heallergiesplants, heallergiesanimals, hedietblended, hedietsoft, hedietlowsalt, hedietlowfat, hedietliquid, hedietsupplement ";
        heaSelect += "from health, stu0001 where stsidno = '" + heaVec.elementAt(1).toString() + "' and stsidno = hesidno and hedistrict = stdistrict and ";
        heaSelect += "(heasthma = 'Y' or heasthmamild = 'Y' or heasthmamoderate = 'Y' or heasthmasevere = 'Y' or hebonedisease = 'Y'" +
                "or hebreathprob = 'Y'" +
                "or heclumsiness = 'Y' or hecolorblind = 'Y' or heconvulsions = 'Y' or hedentalprob = 'Y' or hediabetes = 'Y' or " +
                "heeczema = 'Y' or hefainting = 'Y' or hefreqcolds = 'Y' or hefreqear = 'Y' or " +
                "hefreqhead = 'Y' or hefreqnose = 'Y' or hefreqthroat = 'Y' or hefrequrination = 'Y' or hehayfever = 'Y' or  " +
                "hehearingproblems = 'Y' or heheartdisease = 'Y' or hehemophilia = 'Y' or hemouthbreather = 'Y' or  " +
                "hepneumonia = 'Y' or hepoorappetite = 'Y' or  herheumaticfever = 'Y' or heseizures = 'Y' or heskinproblems = 'Y' or " +
                "hetubesinears = 'Y' or hevisionproblems = 'Y' or hetireseasily = 'Y' or hetonsillitis = 'Y' or hetuberculosis = 'Y' " +
                "or heother = 'Y' or heallergiesinsect = 'Y' or heallergiesdrugs = 'Y' or " +
                "heallergiesfoods = 'Y' or heallergiesplants = 'Y' or heallergiesanimals = 'Y') ";

        heaSelect += "and stold != 'Y' and styear = '" + YEAR + "' and stdistrict = '" + DISTRICTFROM + "' " +
                "and stschool = '" + heaVec.elementAt(4).toString() + "' and " +
                "stlcode is null and to_number(stgrade,'00') >= '" + GRADEFROM + "' AND " +
                "to_number(stgrade,'00') <= '" + GRADETO + "' ORDER BY stlname, " +
                "stfname, stmidname";

        if (dLink == null) {
          getConnection();
        }
        try {
          rs = dLink.executeQuery(heaSelect, true);
          if (rs.first()) {
            rs.first();
            do {
              Vector tempVecHealth = new Vector();

              tempVecHealth.add(heaVec.elementAt(0).toString());  //name
              tempVecHealth.add(heaVec.elementAt(1).toString());  //sid
              tempVecHealth.add(heaVec.elementAt(2).toString());  //grade
              tempVecHealth.add(heaVec.elementAt(3).toString());  //homeroom
              tempVecHealth.add(heaVec.elementAt(4).toString());  //stschool
              tempVecHealth.add(heaVec.elementAt(5).toString());  //ethnic

              // -----------grab health results

              if (makeString(rs.getString("heasthma")).equals("Y")) {
                prob += " asthma ";
              }
              if (makeString(rs.getString("hebonedisease")).equals("Y")) {
                prob += " bonedisease ";
              }
              if (makeString(rs.getString("hebreathprob")).equals("Y")) {
                prob += " breath prob ";
              }
              if (makeString(rs.getString("heclumsiness")).equals("Y")) {
                prob += " clumsiness ";
              }
              if (makeString(rs.getString("hecolorblind")).equals("Y")) {
                prob += " colorblind ";
              }
              if (makeString(rs.getString("heconvulsions")).equals("Y")) {
                prob += " convulsions ";
              }
              if (makeString(rs.getString("hedentalprob")).equals("Y")) {
                prob += " dental ";
              }
              if (makeString(rs.getString("hediabetes")).equals("Y")) {
                prob += " diabetes ";
              }
              if (makeString(rs.getString("heeczema")).equals("Y")) {
                prob += " eczema ";
              }
              if (makeString(rs.getString("hefainting")).equals("Y")) {
                prob += " fainting ";
              }
              if (makeString(rs.getString("hefreqcolds")).equals("Y")) {
                prob += " frequent colds ";
              }
              if (makeString(rs.getString("hefreqear")).equals("Y")) {
                prob += " frequent ear ";
              }
              if (makeString(rs.getString("hefreqhead")).equals("Y")) {
                prob += " frequent headaches ";
              }
              if (makeString(rs.getString("hefreqnose")).equals("Y")) {
                prob += " frequent nose ";
              }
              if (makeString(rs.getString("hefreqthroat")).equals("Y")) {
                prob += " frequent throat ";
              }
              if (makeString(rs.getString("hefrequrination")).equals("Y")) {
                prob += " frequent urination ";
              }
              if (makeString(rs.getString("hehayfever")).equals("Y")) {
                prob += " hay fever ";
              }
              if (makeString(rs.getString("hehearingproblems")).equals("Y")) {
                prob += " hearing prob ";
              }
              if (makeString(rs.getString("heheartdisease")).equals("Y")) {
                prob += " heart disease ";
              }
              if (makeString(rs.getString("hehemophilia")).equals("Y")) {
                prob += " hemophilia ";
              }
              if (makeString(rs.getString("hemouthbreather")).equals("Y")) {
                prob += " mouth breather ";
              }
              if (makeString(rs.getString("hepneumonia")).equals("Y")) {
                prob += " pneumonia ";
              }
              if (makeString(rs.getString("hepoorappetite")).equals("Y")) {
                prob += " poor appetite ";
              }
              if (makeString(rs.getString("herheumaticfever")).equals("Y")) {
                prob += " rheumatic ";
              }
              if (makeString(rs.getString("heseizures")).equals("Y")) {
                prob += " seizures ";
              }
              if (makeString(rs.getString("heskinproblems")).equals("Y")) {
                prob += " skin problems ";
              }
              if (makeString(rs.getString("hetireseasily")).equals("Y")) {
                prob += " tires easily ";
              }
              if (makeString(rs.getString("hetonsillitis")).equals("Y")) {
                prob += " tonsillitis ";
              }
              if (makeString(rs.getString("hetubesinears")).equals("Y")) {
                prob += " tubes in ears ";
              }
              if (makeString(rs.getString("hevisionproblems")).equals("Y")) {
                prob += " vision problems ";
              }
              if (makeString(rs.getString("hetuberculosis")).equals("Y")) {
                prob += " tuberculosis ";
              }
              if (makeString(rs.getString("heother")).equals("Y")) {
                prob += " OTHER ";
              }


              TOTALASTH.add(tempVecHealth);

              String test = makeString(rs.getString("heasthma"));
              String testMild = makeString(rs.getString("heasthmamild"));
              String testModerate = makeString(rs.getString("heasthmamoderate"));
              String testSevere = makeString(rs.getString("heasthmasevere"));

              if (test.equals("Y") | testMild.equals("Y") | testModerate.equals("Y") | testSevere.equals("Y")) {
                if (test.equals("") == false && testMild.equals("") == false) {
                  totHMil++;
                  totHTot++;
                } else if (test.equals("") == false && testModerate.equals("") == false) {
                  totHMod++;
                  totHTot++;
                } else if (test.equals("") == false && testSevere.equals("") == false) {
                  totHSev++;
                  totHTot++;
                } else if (test.equals("") == false) {
                  totHOth++;
                  totHTot++;
                } else if (testMild.equals("") == false) {
                  totHMil++;
                  totHTot++;
                } else if (testModerate.equals("") == false) {
                  totHMod++;
                  totHTot++;
                } else if (testSevere.equals("") == false) {
                  totHSev++;
                  totHTot++;
                }
              } else {
                totHOth++;
                totHTot++;
              }
            } while (rs.next());
          }
          rs.close();
        }
        catch (SQLException se) {
          System.out.println("In getSCHDISResults-health and :" + se);
        }
      }
      tempVec.removeElementAt(1);
      tempVec.add(1,String.valueOf(totHMil));
      tempVec.removeElementAt(2);
      tempVec.add(2,String.valueOf(totHMod));
      tempVec.removeElementAt(3);
      tempVec.add(3,String.valueOf(totHSev));
      tempVec.removeElementAt(4);
      tempVec.add(4,String.valueOf(totHOth));
      tempVec.removeElementAt(5);
      tempVec.add(5,String.valueOf(totHTot));

      totHMil = 0;
      totHMod = 0;
      totHSev = 0;
      totHOth = 0;
      totHTot = 0;

      for (int c = 0; c < TOTALASTH.size(); c++) {

        Vector healthVec = new Vector();
        Vector tempVecHealth = new Vector();

        Vector heaVec = new Vector();
        heaVec = (Vector) TOTALASTH.elementAt(c);

        String heaSelect = "SELECT atcie, atcoe, athealth, atsevere, stlname, stfname, stmidname from attendance, stu0001 where ";

        if (CONDITION.equals("ALL")) {
          heaSelect += "";
        } else {
          heaSelect += "atsevere = '" + CODE + "'  and ";
        }

        heaSelect += "stsidno = '" + heaVec.elementAt(1).toString() + "' " +
                "and stsidno = atsidno and atdistrict = stdistrict and " +
                "atsevere is not null and atsevere != '' and " +
                "athealth is not null and atsevere != '' and stold != 'Y' ";

        heaSelect += "and styear = '" + YEAR + "' and stdistrict = '" + DISTRICTFROM + "' " +
                "and stschool = '" + heaVec.elementAt(4).toString() + "' and " +
                "stlcode is null and to_number(stgrade,'00') >= '" + GRADEFROM + "' AND " +
                "to_number(stgrade,'00') <= '" + GRADETO + "' AND " +
                "atrecdate >= '" + DATEFROM + "' and " +
                "atrecdate <= '" + DATETO + "' ORDER BY stlname, " +
                "stfname, stmidname";

        if (dLink == null) {
          getConnection();
        }
        try {
          rs = dLink.executeQuery(heaSelect, true);
          if (rs.first()) {
            rs.first();
            do {
              if (CONDITION.equals("ALL")) {
                String testMIMOSEV = makeString(rs.getString("atsevere"));
                if (!testMIMOSEV.equals("")) {
                  if (testMIMOSEV.equals("MI")) {
                    totAMil++;
                  } else if (testMIMOSEV.equals("MO")) {
                    totAMod++;
                  } else if (testMIMOSEV.equals("SE")) {
                    totASev++;
                  } else {
                    totAOth++;
                  }
                }
              }

              tempVecHealth.add(heaVec.elementAt(0).toString());  //name
              tempVecHealth.add(heaVec.elementAt(1).toString());  //sid
              tempVecHealth.add(heaVec.elementAt(2).toString());  //grade
              tempVecHealth.add(heaVec.elementAt(3).toString());  //homeroom
              tempVecHealth.add(heaVec.elementAt(4).toString());  //school
              tempVecHealth.add(makeString(rs.getString("athealth")));
              tempVecHealth.add(makeString(rs.getString("atsevere")));
              healthVec.add(tempVecHealth);

              makeString(rs.getString("atcoe"));
              makeString(rs.getString("atcie"));

              totATot++;

            } while (rs.next());
          }
          rs.close();
        }
        catch (SQLException se) {
          System.out.println("In getSCHDISResults-health and :" + se);
        }
      }
      tempVec.removeElementAt(6);
      tempVec.add(6,String.valueOf(totAMil));
      tempVec.removeElementAt(7);
      tempVec.add(7,String.valueOf(totAMod));
      tempVec.removeElementAt(8);
      tempVec.add(8,String.valueOf(totASev));
      tempVec.removeElementAt(9);
      tempVec.add(9,String.valueOf(totAOth));
      tempVec.removeElementAt(10);
      tempVec.add(10,String.valueOf(totATot));

      if (CODEB) {
        tempVec.removeElementAt(0);
      }
      totAMil = 0;
      totAMod = 0;
      totASev = 0;
      totAOth = 0;
      totATot = 0;

      vecData.add(tempVec);
    }

    // grand totals over all schools
    int gtHMil = 0;
    int gtHMod = 0;
    int gtHSev = 0;
    int gtHOth = 0;
    int gtHTot = 0;

    int gtAMil = 0;
    int gtAMod = 0;
    int gtASev = 0;
    int gtAOth = 0;
    int gtATot = 0;

    int gtTotEnr = 0;

    for (int d = 0; d < vecData.size(); d++) {

      Vector totalVec = new Vector();
      totalVec = (Vector) vecData.elementAt(d);

      gtHMil += Integer.parseInt(totalVec.elementAt(1).toString());
      gtHMod += Integer.parseInt(totalVec.elementAt(2).toString());
      gtHSev += Integer.parseInt(totalVec.elementAt(3).toString());
      gtHOth += Integer.parseInt(totalVec.elementAt(4).toString());
      gtHTot += Integer.parseInt(totalVec.elementAt(5).toString());

      gtAMil += Integer.parseInt(totalVec.elementAt(6).toString());
      gtAMod += Integer.parseInt(totalVec.elementAt(7).toString());
      gtASev += Integer.parseInt(totalVec.elementAt(8).toString());
      gtAOth += Integer.parseInt(totalVec.elementAt(9).toString());
      gtATot += Integer.parseInt(totalVec.elementAt(10).toString());

      gtTotEnr += Integer.parseInt(totalVec.elementAt(11).toString());
    }

    Vector tempVec = new Vector();

    tempVec.add(String.valueOf(vecData.size()));  // number of schools
    tempVec.add(String.valueOf(gtHMil));  // HMil
    tempVec.add(String.valueOf(gtHMod));  // HMOD
    tempVec.add(String.valueOf(gtHSev));  // HSEV
    tempVec.add(String.valueOf(gtHOth));  // HOTH
    tempVec.add(String.valueOf(gtHTot));  // HTOT
    tempVec.add(String.valueOf(gtAMil));  // AMIL
    tempVec.add(String.valueOf(gtAMod));  // AMOD
    tempVec.add(String.valueOf(gtASev));  // ASEV
    tempVec.add(String.valueOf(gtAOth));  // AOTH
    tempVec.add(String.valueOf(gtATot));  // ATOT
    tempVec.add(String.valueOf(gtTotEnr));  // ENROLLMENT

    vecData.add(tempVec);

    this.setCursor(defCur);
    if (dm != null) {
      dm.dispose();
    }

    if (BAR == true) {
      buildBAR(vecData);
      buildChart("BARCHART", "ABSENCES PER SCHOOL","Absences", "School");
    } else if (LINE == true) {
      buildLINE(vecData);
      buildChart("LINECHART", "ABSENCES PER SCHOOL","Absences", "School");
    } else if (PIE == true) {
      buildPIE(vecData);
      buildChart("PIECHART", "ABSENCES PER SCHOOL","Absences", "School");
    } else {
      buildBAR(vecData);
      buildChart("BARCHART", "ABSENCES PER SCHOOL","Absences", "School");
    }
    buildThis(false);
  }

}

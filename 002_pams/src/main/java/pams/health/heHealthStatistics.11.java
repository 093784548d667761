package pams.health;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.Color;
import java.awt.Cursor;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JFrame;
import org.jfree.data.category.DefaultCategoryDataset;
import pams.misc.DisplayMessage;

@SuppressWarnings("unchecked")

public class heHealthStatistics extends JFrame {

    private String YEAR = "";
    private String DISTRICTFROM;

    private PCLDataLink dLink = null;

    private Vector studentData = new Vector();

    private boolean SCHDIS = true;

    private boolean CODEB = false;
    private boolean RACEB = false;
    private boolean GENDERB = false;

    private boolean THREEYEAR = false;
    private boolean ONEMONTH = false;

    private String DATEFROM;
    private String DATETO;

    private String GRADEFROM;
    private String GRADETO;

    private static Cursor defCur = new Cursor(0);
    private static Cursor waitCur = new Cursor(3);

    private DefaultCategoryDataset bardataset = null;

    private void getSTUDENTResults(String code, String school) {

        studentData = new Vector();
        ResultSet rs = null;

        DisplayMessage dm = new DisplayMessage("Calculating Absences - Please Wait...",
                new Color(180, 120, 180),
                new Color(210, 255, 255));

        dm.getContentPane().setVisible(true);
        dm.repaint();
        dm.validate();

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

        setCursor(waitCur);

        Vector tempVec = new Vector();
        tempVec.add("");

        tempVec.add("");
        tempVec.add("");
        tempVec.add("");

        tempVec.add("0");
        tempVec.add("0");
        tempVec.add("0");
        tempVec.add("0");
        tempVec.add("0");

        tempVec.add("0");
        tempVec.add("0");
        tempVec.add("0");
        tempVec.add("0");
        tempVec.add("0");

        System.out.println("tempVec = " + tempVec + " size = " + tempVec.size());

        String currentHealthColumn = matchToHealthColumn(code.trim());
        Vector totStu = new Vector();

        String heaSelect = "SELECT stlname, stfname, stmidname, stsuffix, stgrade, stschool, stethnic, sthomeroom, stsidno ";
        if ((currentHealthColumn.equals("heasthma"))
                | (currentHealthColumn.equals("heasthmamild"))
                | (currentHealthColumn.equals("heasthmamoderate"))
                | (currentHealthColumn.equals("heasthmasevere"))) {
            heaSelect += ", heasthma, heasthmamild, heasthmamoderate, heasthmasevere ";
        } else if (!currentHealthColumn.equals(""))
            heaSelect += ", " + currentHealthColumn + " ";

        heaSelect += "from health, stu0001 where stsidno = hesidno and " +
                "hedistrict = stdistrict ";
        if ((currentHealthColumn.equals("heasthma"))
                | (currentHealthColumn.equals("heasthmamild"))
                | (currentHealthColumn.equals("heasthmamoderate"))
                | (currentHealthColumn.equals("heasthmasevere"))) {
            heaSelect += "and (heasthma = 'Y' or heasthmamild = 'Y' or " +
                    "heasthmamoderate = 'Y' or heasthmasevere = 'Y') ";
        } else if (!currentHealthColumn.equals(""))
            heaSelect += "and " + currentHealthColumn + " = 'Y' ";


        heaSelect += "and stold != 'Y' and styear = '" + YEAR + "' " +
                "and stdistrict = '" + DISTRICTFROM + "' " +
                "and stschool >= '" + school + "' and " +
                "stschool <= '" + school + "' and " +
                "stlcode is null and to_number(stgrade,'00') >= '" + GRADEFROM + "' AND " +
                "to_number(stgrade,'00') <= '" + GRADETO + "' ORDER BY stlname, " +
                "stfname, stmidname";

        if (dLink == null)
            getConnection();

        try {
            rs = dLink.executeQuery(heaSelect, true);

            if (rs.first()) {
                rs.first();
                String healthMild = "";
                String healthModerate = "";
                String healthSevere = "";
                String healthOther = "";
                String healthTotal = "";

                do {
                    healthMild = "";
                    healthModerate = "";
                    healthSevere = "";
                    healthOther = "";
                    healthTotal = "";

                    Vector tempVecHealth = new Vector();

                    tempVecHealth.add(makeString(rs.getString("stlname")));

                    tempVecHealth.add(makeString(rs.getString("stfname")));
                    tempVecHealth.add(makeString(rs.getString("stmidname")));
                    tempVecHealth.add(makeString(rs.getString("stsuffix")));

                    tempVecHealth.add(makeString(rs.getString("stsidno")));

                    tempVecHealth.add(makeString(rs.getString("stschool")));
                    tempVecHealth.add(makeString(rs.getString("sthomeroom")));
                    tempVecHealth.add(makeString(rs.getString("stgrade")));

                    if (currentHealthColumn.equals("heasthma")) {
                        String test = makeString(rs.getString("heasthma"));
                        String testMild = makeString(rs.getString("heasthmamild"));
                        String testModerate = makeString(rs.getString("heasthmamoderate"));
                        String testSevere = makeString(rs.getString("heasthmasevere"));

                        if (!test.equals("") && !testMild.equals("")) {
                            System.out.println("both plain and mile");
                            healthMild = "Y";
                            totHMil += 1;
                            totHTot += 1;
                        } else if (!test.equals("") && !testModerate.equals("")) {
                            System.out.println("both plain and moderate");
                            healthModerate = "Y";
                            totHMod += 1;
                            totHTot += 1;
                        } else if (!test.equals("") && !testSevere.equals("")) {
                            System.out.println("both plain and severe");
                            healthSevere = "Y";
                            totHSev += 1;
                            totHTot += 1;
                        } else if (!test.equals("")) {
                            System.out.println("plain");
                            healthOther = "Y";
                            totHOth += 1;
                        } else if (!testMild.equals("")) {
                            System.out.println("mild");
                            healthMild = "Y";
                            totHMil += 1;
                            totHTot += 1;
                        } else if (!testModerate.equals("")) {
                            System.out.println("moderate");
                            healthModerate = "Y";
                            totHMod += 1;
                            totHTot += 1;
                        } else if (!testSevere.equals("")) {
                            System.out.println("severe");
                            healthSevere = "Y";
                            totHSev += 1;
                            totHTot += 1;
                        }
                    } else {
                        if (!currentHealthColumn.equals(""))
                            healthOther = "Y";
                    }

                    tempVecHealth.add(healthMild);
                    tempVecHealth.add(healthModerate);
                    tempVecHealth.add(healthSevere);
                    tempVecHealth.add(healthOther);

                    tempVecHealth.add(healthTotal);

                    totStu.add(tempVecHealth);

                } while (rs.next());

            } else
                System.out.println("NO RS");

            rs.close();

        } catch (SQLException se) {
            System.out.println("In getSTUDENTResults-health and :" + se);
        }

        // NOW SEARCH ATTEDANCE
        for (int i = 0; i < totStu.size(); i++) {
            tempVec = new Vector();
            Vector innerVec = new Vector();

            innerVec = (Vector) totStu.elementAt(i);
            System.out.println(innerVec.elementAt(0).toString().trim() +
                    " " + innerVec.elementAt(3).toString().trim() +
                    ", " + innerVec.elementAt(1).toString().trim() + " " +
                    innerVec.elementAt(2).toString().trim());

            tempVec.add(0, innerVec.elementAt(0).toString().trim() +
                    " " + innerVec.elementAt(3).toString().trim() +
                    ", " + innerVec.elementAt(1).toString().trim() + " " +
                    innerVec.elementAt(2).toString().trim());

            tempVec.add(1, innerVec.elementAt(7).toString().trim());
            tempVec.add(2, innerVec.elementAt(4).toString().trim());
            tempVec.add(3, innerVec.elementAt(6).toString().trim());

            tempVec.add(4, innerVec.elementAt(8).toString().trim());    // Health mild
            tempVec.add(5, innerVec.elementAt(9).toString().trim());    // Health mod
            tempVec.add(6, innerVec.elementAt(10).toString().trim());    // Health sev
            tempVec.add(7, innerVec.elementAt(11).toString().trim());    // Health other
            tempVec.add(8, innerVec.elementAt(12).toString().trim());    // Health total

            System.out.println("tempVec = " + tempVec);

            totAMil = 0;
            totAMod = 0;
            totASev = 0;
            totAOth = 0;
            totATot = 0;

            String abSelect = "SELECT atcie, atcoe, athealth, atsevere, stlname, stfname, stmidname from attendance, stu0001 where ";
            abSelect += "athealth = '" + code.trim() + "' and ";
            abSelect += "stsidno = '" + innerVec.elementAt(4).toString() + "' and ";
            abSelect += "stsidno = atsidno and atdistrict = stdistrict and ";
            abSelect += "atsevere is not null and atsevere != '' and ";
            abSelect += "stold != 'Y' ";
            abSelect += "and styear = '" + YEAR + "' and stdistrict = '" + DISTRICTFROM + "' ";
            abSelect += "and stschool = '" + school.trim() + "' and " +
                    "stlcode is null and to_number(stgrade,'00') >= '" + GRADEFROM + "' AND " +
                    "to_number(stgrade,'00') <= '" + GRADETO + "' AND " +
                    "atrecdate >= '" + DATEFROM + "' and " +
                    "atrecdate <= '" + DATETO + "' ORDER BY stlname, " +
                    "stfname, stmidname";

            if (dLink == null)
                getConnection();

            try {
                rs = dLink.executeQuery(abSelect, true);

                if (rs.first()) {
                    rs.first();

                    do {
                        String testMIMOSEV = makeString(rs.getString("atsevere"));

                        if (!testMIMOSEV.equals("")) {
                            if (testMIMOSEV.equals("MI"))
                                totAMil += 1;
                            else if (testMIMOSEV.equals("MO"))
                                totAMod += 1;
                            else if (testMIMOSEV.equals("SE"))
                                totASev += 1;
                            else
                                totAOth += 1;

                            totATot += 1;
                        }
                    } while (rs.next());

                    tempVec.add(9, String.valueOf(totAMil));
                    tempVec.add(10, String.valueOf(totAMod));
                    tempVec.add(11, String.valueOf(totASev));
                    tempVec.add(12, String.valueOf(totAOth));
                    tempVec.add(13, String.valueOf(totATot));
                    studentData.add(tempVec);
                    System.out.println(tempVec);
                } else {
                    tempVec.add(9, String.valueOf(totAMil));
                    tempVec.add(10, String.valueOf(totAMod));
                    tempVec.add(11, String.valueOf(totASev));
                    tempVec.add(12, String.valueOf(totAOth));
                    tempVec.add(13, String.valueOf(totATot));
                    studentData.add(tempVec);
                }

                rs.close();

            } catch (SQLException se) {
                System.out.println("In getSTUDENTResults-attendance and:" + se);
            }
        }
        System.out.println(studentData);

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

        for (int d = 0; d < studentData.size(); d++) {
            Vector totalVec = new Vector();
            totalVec = (Vector) studentData.elementAt(d);

            if (totalVec.elementAt(4).toString().equals("Y"))
                gtHMil += 1;

            if (totalVec.elementAt(5).toString().equals("Y"))
                gtHMod += 1;

            if (totalVec.elementAt(6).toString().equals("Y"))
                gtHSev += 1;

            if (totalVec.elementAt(7).toString().equals("Y"))
                gtHOth += 1;

            gtAMil += Integer.parseInt(totalVec.elementAt(9).toString());
            gtAMod += Integer.parseInt(totalVec.elementAt(10).toString());
            gtASev += Integer.parseInt(totalVec.elementAt(11).toString());
            gtAOth += Integer.parseInt(totalVec.elementAt(12).toString());
        }

        gtHTot = gtHMil + gtHMod + gtHSev + gtHOth;
        gtATot = gtAMil + gtAMod + gtASev + gtAOth;

        tempVec = new Vector();

        tempVec.add(String.valueOf(studentData.size()));
        tempVec.add("");
        tempVec.add("TOTAL");
        tempVec.add("");
        tempVec.add(String.valueOf(gtHMil));
        tempVec.add(String.valueOf(gtHMod));
        tempVec.add(String.valueOf(gtHSev));

        tempVec.add(String.valueOf(gtHOth));
        tempVec.add(String.valueOf(gtHTot));

        tempVec.add(String.valueOf(gtAMil));
        tempVec.add(String.valueOf(gtAMod));
        tempVec.add(String.valueOf(gtASev));
        tempVec.add(String.valueOf(gtAOth));

        tempVec.add(String.valueOf(gtATot));

        studentData.add(tempVec);

        setCursor(defCur);

        if (dm != null)
            dm.dispose();

        buildThisStudent(code);
    }

    private String fixDate(String date) {
        if (date == null)
            return "";

        if (date.length() < 10)
            return "";

        String year = date.substring(0, 4);
        String mon = date.substring(5, 7);
        String day = date.substring(8, 10);

        date = mon + "/" + day + "/" + year;

        return date;
    }


    private void buildBarStudent(Vector vec) {

        bardataset = new DefaultCategoryDataset();

        for (int a = 0; a < vec.size(); a++) {
            Vector avec = new Vector();

            avec = (Vector) vec.elementAt(a);

        }

    }

    private void buildBAR(Vector vec) {
        bardataset = new DefaultCategoryDataset();

        for (int a = 0; a < vec.size(); a++) {
            Vector eachSchool = new Vector();

            eachSchool = (Vector) vec.elementAt(a);

            // the last row holds the totals
            if (a == (vec.size() - 1)) {
                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(6).toString()),
                        "Mild Absences",
                        "TOTAL");

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(7).toString()),
                        "Mod Absences",
                        "TOTAL");

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(8).toString()),
                        "Sev Absences",
                        "TOTAL");

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(9).toString()),
                        "Oth Absences",
                        "TOTAL");

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(10).toString()),
                        "Tot Absences",
                        "TOTAL");
            } else if (CODEB) {
                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(6).toString()),
                        "Mild Absences",
                        matchToDescription(eachSchool.elementAt(0).toString()));

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(7).toString()),
                        "Mod Absences",
                        matchToDescription(eachSchool.elementAt(0).toString()));

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(8).toString()),
                        "Sev Absences",
                        matchToDescription(eachSchool.elementAt(0).toString()));

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(9).toString()),
                        "Oth Absences",
                        matchToDescription(eachSchool.elementAt(0).toString()));

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(10).toString()),
                        "Tot Absences",
                        matchToDescription(eachSchool.elementAt(0).toString()));
            } else if (SCHDIS) {
                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(6).toString()),
                        "Mild Absences",
                        getSchoolName(eachSchool.elementAt(0).toString()).substring(0, 15));

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(7).toString()),
                        "Mod Absences",
                        getSchoolName(eachSchool.elementAt(0).toString()).substring(0, 15));

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(8).toString()),
                        "Sev Absences",
                        getSchoolName(eachSchool.elementAt(0).toString()).substring(0, 15));

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(9).toString()),
                        "Oth Absences",
                        getSchoolName(eachSchool.elementAt(0).toString()).substring(0, 15));

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(10).toString()),
                        "Tot Absences",
                        getSchoolName(eachSchool.elementAt(0).toString()).substring(0, 15));
            } else if (ONEMONTH) {
                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(6).toString()),
                        "Mild Absences",
                        eachSchool.elementAt(0).toString());

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(7).toString()),
                        "Mod Absences",
                        eachSchool.elementAt(0).toString());

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(8).toString()),
                        "Sev Absences",
                        eachSchool.elementAt(0).toString());

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(9).toString()),
                        "Oth Absences",
                        eachSchool.elementAt(0).toString());

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(10).toString()),
                        "Tot Absences",
                        eachSchool.elementAt(0).toString());
            } else if (THREEYEAR) {
                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(6).toString()),
                        "Mild Absences",
                        eachSchool.elementAt(0).toString());

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(7).toString()),
                        "Mod Absences",
                        eachSchool.elementAt(0).toString());

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(8).toString()),
                        "Sev Absences",
                        eachSchool.elementAt(0).toString());

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(9).toString()),
                        "Oth Absences",
                        eachSchool.elementAt(0).toString());

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(10).toString()),
                        "Tot Absences",
                        eachSchool.elementAt(0).toString());
            } else if (RACEB) {
                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(6).toString()),
                        "Mild Absences",
                        eachSchool.elementAt(0).toString());

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(7).toString()),
                        "Mod Absences",
                        eachSchool.elementAt(0).toString());

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(8).toString()),
                        "Sev Absences",
                        eachSchool.elementAt(0).toString());

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(9).toString()),
                        "Oth Absences",
                        eachSchool.elementAt(0).toString());

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(10).toString()),
                        "Tot Absences",
                        eachSchool.elementAt(0).toString());
            } else if (GENDERB) {
                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(6).toString()),
                        "Mild Absences",
                        eachSchool.elementAt(0).toString());

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(7).toString()),
                        "Mod Absences",
                        eachSchool.elementAt(0).toString());

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(8).toString()),
                        "Sev Absences",
                        eachSchool.elementAt(0).toString());

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(9).toString()),
                        "Oth Absences",
                        eachSchool.elementAt(0).toString());

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(10).toString()),
                        "Tot Absences",
                        eachSchool.elementAt(0).toString());
            }
        }
    }
}

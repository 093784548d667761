package pams.health;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Color;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import pams.misc.MiscFunctions;
import pams.sped.seMisc;
import pams.sped.uJackSlider;

public class heReports extends JFrame {

    public uJackSlider jackBar;
    public boolean proceedB;
    private Color white;
    private Color lgtyellow;
    private Color aqua;
    private Color lgtgreen;
    private seMisc spedMisc;
    private String[][] race;
    private int rowCount;
    private ResultSet rs;
    private Vector headerV;
    private Vector tipsV;
    private int[] widths;
    private Color[] colors;
    private Vector dataV;
    private JLabel jlblNumRecs;

    /**
     * Builds the allergy table from rs, keeping only students with at least one allergy type
     * flagged "Y". The header, tooltip, width and color lists each have 14 entries, in the same
     * order that rowV is filled. Any change to one list must be made to all of them.
     */
    private void tableAllergies() {
        String measured = "";
        String str = "";
        int counter = 0;
        String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, GR, -, R, S, DOB, SSN, ALLERGIES, ALL DESCR, ALL TO MED, MEDCATION, TOTAL";
        String stTooltip = "STUDENT NAME, STUDENT ID NUMBER, SCHOOL, GRADE, -, RACE, SEX, BIRTHDATE, SOCIAL SECURITY NUMBER, TYPE OF ALLERGY, ALLERGIES DESCRIPTION, ALLERGIC TO MEDICATION?, MEDICATION, TOTAL";
        headerV = new Vector(1, 1);
        headerV = createTableHeaders(stHeaders, headerV);
        tipsV = new Vector(1, 1);
        tipsV = createTableHeaders(stTooltip, tipsV);
        widths = new int[]{150, 60, 50, 30, 15, 15, 15, 90, 90, 90, 217, 77, 182, 35};
        colors = new Color[]{lgtyellow, lgtyellow, white, white, white, lgtgreen, lgtgreen, lgtyellow, lgtyellow, aqua, aqua, lgtgreen, lgtgreen, white};
        dataV = new Vector(1, 1);
        try {
            jlblNumRecs.setText("");
            int processingI = 0;
            String totalS = "0";
            // The row is read before rs.next() is called, so the cursor must already be on a row
            // when this method is entered. Each method closes rs when it is done, so it can be
            // used for only one report.
            do {
                String nameS, sidnoS, schoolS, gradeS, km, raceS, ssnS, sexS, dobS;
                String plantsS, animalsS, insectsS, drugsS, foodsS, otherS;
                String OtherDescriptionS, descriptionS, medS, medicationS;
                nameS = sidnoS = schoolS = gradeS = km = raceS = ssnS = sexS = dobS = "";
                plantsS = animalsS = insectsS = drugsS = foodsS = otherS = "";
                OtherDescriptionS = descriptionS = medS = medicationS = "";
                processingI++;
                // The bar is repainted every 10 rows and on the last row. This keeps UI updates
                // sparse but still shows 100% at the end.
                if (processingI % 10 == 0 || processingI == rowCount) {
                    jackBar.setValue(processingI);
                    jackBar.setStringPainted(true);
                }
                // When proceedB is false, the loop stops early. rs is still closed, and the label
                // shows the count of the rows kept so far.
                if (proceedB == false) break;
                String allergyS = "";
                nameS = MiscFunctions.getFormattedName(rs.getString("stmidname"), makeString(rs.getString("stlname")) + ",", rs.getString("stsuffix"), rs.getString("stfname"));
                sidnoS = makeString(rs.getString("stsidno"));
                schoolS = makeString(rs.getString("stschool"));
                schoolS = makeString(spedMisc.schoolInits(schoolS));
                raceS = makeString(rs.getString("stethnic"));
                String raceVal = "";
                if (raceS.equals("") == false)
                    raceVal = transValue(race, raceS);
                sexS = makeString(rs.getString("stgender"));
                gradeS = makeString(rs.getString("stgrade"));
                dobS = makeString(rs.getString("stbirthdate"));
                ssnS = makeString(rs.getString("stssn"));
                ssnS = spedMisc.ssnFormat(ssnS);
                // Uses the raw stssn value, not the formatted ssnS. A non-empty result from
                // readDHHFile marks the "-" column with "*".
                String test = readDHHFile(makeString(rs.getString("stssn")), readDHHFileName());
                if (test.equals("") == false)
                    km = "*";
                else
                    km = "";
                insectsS = makeString(rs.getString("heallergiesinsect"));
                if (insectsS.equals("Y"))
                    allergyS = allergyS + "INSECTS  ";
                drugsS = makeString(rs.getString("heallergiesdrugs"));
                if (drugsS.equals("Y"))
                    allergyS = allergyS + "DRUGS  ";
                foodsS = makeString(rs.getString("heallergiesfoods"));
                if (foodsS.equals("Y"))
                    allergyS = allergyS + "FOOD  ";
                plantsS = makeString(rs.getString("heallergiesplants"));
                if (plantsS.equals("Y"))
                    allergyS = allergyS + "PLANTS  ";
                animalsS = makeString(rs.getString("heallergiesanimals"));
                if (animalsS.equals("Y"))
                    allergyS = allergyS + "ANIMALS  ";
                otherS = makeString(rs.getString("heallergiesother"));
                if (otherS.equals("Y"))
                    allergyS = allergyS + "OTHER  ";
                descriptionS = makeString(rs.getString("heallergiesdescription"));
                OtherDescriptionS = makeString(rs.getString("heallergiesotherdesc"));
                // When only the other description is present, it is used on its own. When both are
                // present, they are joined as "desc : other". When only the main description is
                // present, it is kept unchanged.
                if (descriptionS.equals("") && OtherDescriptionS.equals("") == false)
                    descriptionS = OtherDescriptionS;
                else if (descriptionS.equals("") == false && OtherDescriptionS.equals("") == false)
                    descriptionS = descriptionS + " : " + OtherDescriptionS;
                medS = makeString(rs.getString("hemedicationallergicy"));
                medicationS = makeString(rs.getString("hemedicationallergic"));
                allergyS = makeString(allergyS);
                if (allergyS.equals("") == false) {
                    counter++;
                    // The TOTAL column holds the running number of rows kept, so the last row's
                    // value equals the total count.
                    totalS = counter + "";
                    Vector rowV = new Vector(1, 1);
                    rowV.addElement(nameS);
                    rowV.addElement(sidnoS);
                    rowV.addElement(schoolS);
                    rowV.addElement(gradeS);
                    rowV.addElement(km);
                    rowV.addElement(raceS);
                    rowV.addElement(sexS);
                    rowV.addElement(dobS);
                    rowV.addElement(ssnS);
                    rowV.addElement(allergyS);
                    rowV.addElement(descriptionS);
                    rowV.addElement(medS);
                    rowV.addElement(medicationS);
                    rowV.addElement(totalS);
                    dataV.addElement(rowV);
                }
            } while (rs.next());
            rs.close();
            if (rowCount > 0)
                jlblNumRecs.setText(" " + totalS + " Records Found");
            else
                jlblNumRecs.setText(" 0 Records Found");
        } catch (SQLException se) {
            String message = "SQL Exception Allergies Report: " + se.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Builds the asthma table, with 13 columns kept in step across the headers, tooltips, widths,
     * colors and rowV.
     */
    private void tableAsthma() {
        String measured = "";
        String str = "";
        int counter = 0;
        String nameS, sidnoS, schoolS, gradeS, km, raceS, ssnS, sexS, dobS;
        String asthmaS, medS, medicationS;
        String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, GR, -, R, S, DOB, SSN, ASTHMA, NEEDS MED, MEDICATION, TOTAL";
        String stTooltip = "STUDENT NAME, STUDENT ID NUMBER, SCHOOL, GRADE, -, RACE, SEX, BIRTHDATE, SOCIAL SECURITY NUMBER, TYPE OF ASTHMA, NEEDS TO TAKE MEDICATION FOR ASTHMA, MEDICATION, TOTAL";
        headerV = new Vector(1, 1);
        headerV = createTableHeaders(stHeaders, headerV);
        tipsV = new Vector(1, 1);
        tipsV = createTableHeaders(stTooltip, tipsV);
        widths = new int[]{150, 70, 50, 30, 15, 15, 15, 90, 90, 70, 70, 220, 35};
        colors = new Color[]{lgtyellow, lgtyellow, white, white, white, lgtgreen, lgtgreen, lgtyellow, lgtyellow, aqua, white, aqua, white};
        dataV = new Vector(1, 1);
        try {
            nameS = sidnoS = schoolS = gradeS = raceS = ssnS = km = sexS = dobS = medS = medicationS = "";
            String mildS = "", moderateS = "", severeS = "";
            String totalS = "0";
            jlblNumRecs.setText("");
            int processingI = 0;
            do {
                processingI++;
                if (processingI % 10 == 0 || processingI == rowCount) {
                    jackBar.setValue(processingI);
                    jackBar.setStringPainted(true);
                }
                if (proceedB == false) break;
                asthmaS = "";
                nameS = MiscFunctions.getFormattedName(rs.getString("stmidname"), makeString(rs.getString("stlname")) + ",", rs.getString("stsuffix"), rs.getString("stfname"));
                sidnoS = makeString(rs.getString("stsidno"));
                schoolS = makeString(rs.getString("stschool"));
                schoolS = makeString(spedMisc.schoolInits(schoolS));
                raceS = makeString(rs.getString("stethnic"));
                String raceVal = "";
                if (raceS.equals("") == false)
                    raceVal = transValue(race, raceS);
                sexS = makeString(rs.getString("stgender"));
                gradeS = makeString(rs.getString("stgrade"));
                dobS = makeString(rs.getString("stbirthdate"));
                ssnS = makeString(rs.getString("stssn"));
                ssnS = spedMisc.ssnFormat(ssnS);
                String test = readDHHFile(makeString(rs.getString("stssn")), readDHHFileName());
                if (test.equals("") == false)
                    km = "*";
                else
                    km = "";
                // These checks run in order, and each match replaces the last. When several levels
                // are flagged "Y", the most severe one is shown: SEVERE over MODERATE over MILD.
                // The comparison ignores case.
                if (StringUtil.scrub(rs.getString("heasthmamild")).equalsIgnoreCase("Y"))
                    asthmaS = "MILD ";
                if (StringUtil.scrub(rs.getString("heasthmamoderate")).equalsIgnoreCase("Y"))
                    asthmaS = "MODERATE ";
                if (StringUtil.scrub(rs.getString("heasthmasevere")).equalsIgnoreCase("Y"))
                    asthmaS = "SEVERE ";
                medS = makeString(rs.getString("heasthmamedicationy"));
                medicationS = makeString(rs.getString("heasthmamedication"));
                asthmaS = makeString(asthmaS);
                // A student appears only if some severity level was flagged.
                if (asthmaS.trim().equals("") == false) {
                    counter++;
                    totalS = counter + "";
                    Vector rowV = new Vector(1, 1);
                    rowV.addElement(nameS);
                    rowV.addElement(sidnoS);
                    rowV.addElement(schoolS);
                    rowV.addElement(gradeS);
                    rowV.addElement(km);
                    rowV.addElement(raceS);
                    rowV.addElement(sexS);
                    rowV.addElement(dobS);
                    rowV.addElement(ssnS);
                    rowV.addElement(asthmaS);
                    rowV.addElement(medS);
                    rowV.addElement(medicationS);
                    rowV.addElement(totalS);
                    dataV.addElement(rowV);
                }
            } while (rs.next());
            rs.close();
            if (rowCount > 0)
                jlblNumRecs.setText(" " + totalS + " Records Found");
            else
                jlblNumRecs.setText(" 0 Records Found");
        } catch (SQLException se) {
            String message = "SQL Exception Asthma Report: " + se.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Builds the diet table with 17 columns. The headers read BL, SF, LS, LF, which matches the
     * order rowV is filled: blended, soft, low salt, low fat. The diet values are shown as stored,
     * not as Y/N checks.
     */
    private void tableDiet() {
        String measured = "";
        String str = "";
        int counter = 0;
        String nameS, sidnoS, schoolS, gradeS, raceS, ssnS, sexS, dobS;
        String blendS, lowFatS, lowSaltS, supplementS, liquidS, descriptionS, softS, km;
        String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, GR,  -, R, S, DOB, SSN, BL, SF, LS, LF, SP, LQ, DIET DESCR, TOTAL";
        String stTooltip = "STUDENT NAME, STUDENT ID NUMBER, SCHOOL, GRADE, -, RACE, SEX, BIRTHDATE, SOCIAL SECURITY NUMBER, BLENDED, SOFT, LOW SALT, LOW FAT, SUPPLEMENT, LIQUID, DIET DESCRIPTION, TOTAL";
        headerV = new Vector(1, 1);
        headerV = createTableHeaders(stHeaders, headerV);
        tipsV = new Vector(1, 1);
        tipsV = createTableHeaders(stTooltip, tipsV);
        widths = new int[]{150, 70, 50, 30, 15, 15, 15, 90, 90, 30, 30, 30, 30, 30, 30, 200, 35};
        colors = new Color[]{lgtyellow, lgtyellow, white, white, white, lgtgreen, lgtgreen, lgtyellow, lgtyellow, aqua, white, aqua, white, aqua, white, lgtgreen, white};
        dataV = new Vector(1, 1);
        try {
            nameS = sidnoS = schoolS = gradeS = raceS = ssnS = sexS = dobS = blendS = lowSaltS = lowFatS = supplementS = liquidS = softS = descriptionS = "";
            String totalS = "0";
            km = "";
            jlblNumRecs.setText("");
            int processingI = 0;
            do {
                processingI++;
                if (processingI % 10 == 0 || processingI == rowCount) {
                    jackBar.setValue(processingI);
                    jackBar.setStringPainted(true);
                }
                if (proceedB == false) break;
                String allergyS = "";
                nameS = MiscFunctions.getFormattedName(rs.getString("stmidname"), makeString(rs.getString("stlname")) + ",", rs.getString("stsuffix"), rs.getString("stfname"));
                sidnoS = makeString(rs.getString("stsidno"));
                schoolS = makeString(rs.getString("stschool"));
                schoolS = makeString(spedMisc.schoolInits(schoolS));
                raceS = makeString(rs.getString("stethnic"));
                String raceVal = "";
                if (raceS.equals("") == false)
                    raceVal = transValue(race, raceS);
                sexS = makeString(rs.getString("stgender"));
                gradeS = makeString(rs.getString("stgrade"));
                dobS = makeString(rs.getString("stbirthdate"));
                ssnS = makeString(rs.getString("stssn"));
                ssnS = spedMisc.ssnFormat(ssnS);
                String test = readDHHFile(makeString(rs.getString("stssn")), readDHHFileName());
                if (test.equals("") == false)
                    km = "*";
                else
                    km = "";
                blendS = makeString(rs.getString("hedietblended"));
                softS = makeString(rs.getString("hedietsoft"));
                liquidS = makeString(rs.getString("hedietliquid"));
                lowFatS = makeString(rs.getString("hedietlowfat"));
                lowSaltS = makeString(rs.getString("hedietlowsalt"));
                supplementS = makeString(rs.getString("hedietsupplement"));
                descriptionS = makeString(rs.getString("hedietdescription"));
                // A row is kept if any diet field or the description is non-empty, whatever its
                // value.
                if (blendS.equals("") == false || softS.equals("") == false || liquidS.equals("") == false || lowFatS.equals("") == false || lowSaltS.equals("") == false || supplementS.equals("") == false || descriptionS.equals("") == false) {
                    counter++;
                    totalS = counter + "";
                    Vector rowV = new Vector(1, 1);
                    rowV.addElement(nameS);
                    rowV.addElement(sidnoS);
                    rowV.addElement(schoolS);
                    rowV.addElement(gradeS);
                    rowV.addElement(km);
                    rowV.addElement(raceS);
                    rowV.addElement(sexS);
                    rowV.addElement(dobS);
                    rowV.addElement(ssnS);
                    rowV.addElement(blendS);
                    rowV.addElement(softS);
                    rowV.addElement(lowSaltS);
                    rowV.addElement(lowFatS);
                    rowV.addElement(supplementS);
                    rowV.addElement(liquidS);
                    rowV.addElement(descriptionS);
                    rowV.addElement(totalS);
                    dataV.addElement(rowV);
                }
            } while (rs.next());
            rs.close();
            if (rowCount > 0)
                jlblNumRecs.setText(" " + totalS + " Records Found");
            else
                jlblNumRecs.setText(" 0 Records Found");
        } catch (SQLException se) {
            String message = "SQL Exception Diet Report: " + se.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Builds the IHP table with 14 columns. Unlike the other reports, every row is kept, so one
     * student can appear on several rows. COUNT numbers distinct students rather than rows.
     */
    private void tableIHP() {
        String measured = "";
        String str = "";
        int counter;
        String nameS, sidnoS, schoolS, gradeS, raceS, sexS, dobS;
        String bseS, physicianS, phoneS, ihpS, medicalCardS, planTypeS, planEndS, previousSidNo;
        String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, R, S, GR, DOB, BSE/TSE, PHYSICIAN, PHYS NUMBER, MEDICAL CARD, PLANTYPE, ENDDATE, COUNT";
        String stTooltip = "STUDENT NAME, SIDNO, SCHOOL, RACE, SEX, GRADE, DOB, BSE/TSE, PHYSICIAN, PHYSICIAN PHONE NUMBER, MEDICAL CARD, PLANTYPE, ENDDATE, NUMBER OF UNIQUE STUDENTS";
        headerV = new Vector(1, 1);
        headerV = createTableHeaders(stHeaders, headerV);
        tipsV = new Vector(1, 1);
        tipsV = createTableHeaders(stTooltip, tipsV);
        widths = new int[]{150, 70, 50, 15, 15, 30, 90, 150, 90, 90, 90, 90, 90, 55};
        colors = new Color[]{lgtyellow, white, white, aqua, aqua, aqua, lgtyellow, aqua, lgtgreen, lgtgreen, aqua, lgtyellow, lgtyellow, white};
        dataV = new Vector(1, 1);
        try {
            nameS = sidnoS = schoolS = raceS = "";
            sexS = gradeS = dobS = bseS = physicianS = phoneS = ihpS = medicalCardS = planTypeS = planEndS = "";
            String totalS = "";
            previousSidNo = "";
            jlblNumRecs.setText("");
            // Offset so that cutting the leading characters leaves a zero-padded count
            counter = 1000000;
            int processingI = 0;
            do {
                processingI++;
                if (processingI % 10 == 0 || processingI == rowCount) {
                    jackBar.setValue(processingI);
                    jackBar.setStringPainted(true);
                }
                if (proceedB == false) break;
                nameS = MiscFunctions.getFormattedName(rs.getString("stmidname"), makeString(rs.getString("stlname")) + ",", rs.getString("stsuffix"), rs.getString("stfname"));
                sidnoS = makeString(rs.getString("hesidno"));   // SID NO

                // count each student once
                if (previousSidNo.equals(sidnoS) == false) {
                    counter++;
                    // Every row carries the running student count at that point. For a student's
                    // second and later rows, totalS keeps the value set on that student's first
                    // row.
                    totalS = " " + counter;
                    totalS = totalS.substring(2);
                    previousSidNo = sidnoS;
                }
                schoolS = makeString(rs.getString("stschool"));
                schoolS = makeString(spedMisc.schoolInits(schoolS));
                // This value is not passed through makeString like the other fields. A null value
                // is handled by the check below.
                raceS = rs.getString("stethnic");
                String raceVal = "";
                if (raceS != null && raceS.equals("") == false)
                    raceVal = transValue(race, raceS);
                sexS = makeString(rs.getString("stgender"));
                gradeS = makeString(rs.getString("stgrade"));
                dobS = makeString(rs.getString("stbirthdate"));
                bseS = makeString(rs.getString("hebsetsedate"));
                physicianS = makeString(rs.getString("hephysician"));
                phoneS = makeString(rs.getString("hephysicianphone"));
                medicalCardS = makeString(rs.getString("hemedicalcard"));
                planTypeS = makeString(rs.getString("plantype"));
                planEndS = makeString(rs.getString("hpenddate"));
                Vector rowV = new Vector(1, 1);
                rowV.addElement(nameS);
                rowV.addElement(sidnoS);
                rowV.addElement(schoolS);
                rowV.addElement(raceS);
                rowV.addElement(sexS);
                rowV.addElement(gradeS);
                rowV.addElement(dobS);
                rowV.addElement(bseS);
                rowV.addElement(physicianS);
                rowV.addElement(phoneS);
                rowV.addElement(medicalCardS);
                rowV.addElement(planTypeS);
                rowV.addElement(planEndS);
                rowV.addElement(totalS);
                dataV.addElement(rowV);
            } while (rs.next());
            rs.close();
            if (rowCount > 0)
                jlblNumRecs.setText(" " + totalS + " Students Found");
            else
                jlblNumRecs.setText(" 0 Records Found");
        } catch (SQLException se) {
            String message = "SQL Exception IHP Report: " + se.getMessage();
            JOptionPane.showMessageDialog(null, message,
                    "Error", JOptionPane.ERROR_MESSAGE);
        }
    }
}

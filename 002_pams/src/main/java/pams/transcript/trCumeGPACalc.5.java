package pams.transcript;

import PamsCoreLib.grades.grQualityPoint;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.sched.scCourseRecord;
import java.awt.event.MouseListener;
import java.text.DecimalFormat;
import java.util.Vector;
import javax.swing.JFrame;

public class trCumeGPACalc extends JFrame implements MouseListener {

    private float alp_li;
    private float alp_lr;
    private float carnunits_p;

    // calculation-dependent vars
    private float totgp_e;
    private float totgp_p;
    private float cum_qpli;
    private float cum_qplr;
    private float poss_gpa_alp;

    // environment vars
    private int grade;
    private String currentCalcType;
    protected Vector matchedVector;
    protected boolean doOneStudent;
    private boolean dlgShown;

    private boolean allowPart;
    static final DecimalFormat decimalFormat1 = new DecimalFormat("0.0000");
    static final DecimalFormat decimalFormat2 = new DecimalFormat("0.0000");

    // parameters
    private String district;
    private String school;
    private String year;
    private String curRankCode;
    private String gpaType;

    // GUI
    private ReportDialog dlg;

    private float swsHonorsCounter;

    /**
     * Only the course comment string is checked; the record's own comments are not consulted.
     */
    protected boolean isWeightedCourse(scCourseRecord container, String cocomm) {
        if (cocomm.indexOf("W") > -1) {
            return true;
        }
        return false;
    }

    /**
     * "V" or "4" marks an AP course. When the scrubbed course comment is empty, the record's
     * comments are checked instead.
     */
    protected boolean isAPCourse(scCourseRecord container, String cocomm) {
        if (cocomm.indexOf("V") > -1) {
            return true;
        }
        if (cocomm.indexOf("4") > -1) {
            return true;
        }
        if (cocomm.isEmpty()) {
            cocomm = StringUtil.scrub(container.getComments());
            if (cocomm.indexOf("V") > -1) {
                return true;
            }
            if (cocomm.indexOf("4") > -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * "7" marks an enriched course. The record's comments are used only when the course comment is
     * empty.
     */
    protected boolean isEnrichedCourse(scCourseRecord container, String cocomm) {
        if (cocomm.indexOf("7") > -1) {
            return true;
        }
        if (cocomm.isEmpty()) {
            cocomm = StringUtil.scrub(container.getComments());
            if (cocomm.indexOf("7") > -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * "N" marks an N-coded course, with the same fallback to the record's comments when the course
     * comment is empty.
     */
    protected boolean isCourseNcode(scCourseRecord container, String cocomm
    ) {
        if (cocomm.indexOf("N") > -1) {
            return true;
        }
        if (cocomm.isEmpty()) {
            cocomm = StringUtil.scrub(container.getComments());
            if (cocomm.indexOf("N") > -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Calculates the adjusted alpha GPA; type 0 includes replaced courses,
     * type 1 leaves them out.
     */
    private void calcAdjustedAlp(int type) {
        // Totals are reset at the start of each pass, so the include and replace passes do not
        // mix.
        zeroAccumulators();
        float cup;
        float cue;
        float cum_gp = 0;
        int currentRow = 0;
        boolean replaced;

        // A fixed 120-row table is built for one-student runs; rows past that depend on the
        // table's own bounds handling.
        if (doOneStudent) {
            dlg = new ReportDialog();
            dlg.setRows(120);
        }

        int size = matchedVector.size();
        // An empty match list returns before any GPA field is set, so earlier values stay and no
        // dialog is shown.
        if (size == 0) {
            return;
        }
        Object[] rec = null;

        boolean doSems = false;
        for (int i = 0; i < size; i++) {

            rec = (Object[]) (Object[]) matchedVector.elementAt(i);

            Object[] temprecS1;
            // rec[23], rec[24] and rec[25] hold raw first-semester, second-semester and final
            // data; fields 11, 28 and 29 of each override grade level, pursued units and earned
            // units.
            temprecS1 = readFromRawRecs(rec[23].toString());

            Object[] temprecS2;
            temprecS2 = readFromRawRecs(rec[24].toString());

            Object[] temprecF;
            temprecF = readFromRawRecs(rec[25].toString());

            if (finalExists(i)) {
                scCourseRecord myCourseWrapper = new scCourseRecord();
                // The course record in rec[28] replaces the empty one created just above; rec[26]
                // and rec[27] play the same role for the semesters.
                myCourseWrapper = (scCourseRecord) rec[28];  // get the 'actual' course record

                String cocomm = StringUtil.scrub((String) rec[17]);

                // Calc types "B", "K" and "N" skip N-coded courses before the honors counter is
                // touched.
                if ((currentCalcType.equals("B") || currentCalcType.equals("K") || currentCalcType.equals("N"))
                        && isCourseNcode(myCourseWrapper, cocomm)) {
                    continue;
                }
                ///////////// 
                //    SWS HONORS FILTER 
                ///////////// 
                doSems = false;
                replaced = (Boolean) rec[14];
                if (type == 1) {
                    // Honors units in rec[16] are counted before the N-code and replaced checks
                    // below, so a row skipped further down can still raise swsHonorsCounter. With
                    // type 1, rows whose rec[14] flag is set are left out of the counter.
                    if ((isHonorCourse(myCourseWrapper, cocomm) | isWeightedCourse(myCourseWrapper, cocomm) | isEnrichedCourse(myCourseWrapper, cocomm)) && replaced == false && !rec[16].toString().equals("0.0")) {
                        swsHonorsCounter += Float.parseFloat(rec[16].toString());
                    }
                } else {
                    if ((isHonorCourse(myCourseWrapper, cocomm) | isWeightedCourse(myCourseWrapper, cocomm) | isEnrichedCourse(myCourseWrapper, cocomm)) && !rec[16].toString().equals("0.0")) {
                        swsHonorsCounter += Float.parseFloat(rec[16].toString());
                    }
                }
                // District "067" drops N-coded courses for every calc type, not only for "K". By
                // this point the honors counter has already been raised for the row.
                if (isCourseNcode(myCourseWrapper, cocomm) && (currentCalcType.equals("K") || district.equals("067"))) {
                    continue;
                }
                ///////////// 
                //    END SWS HONORS FILTER 
                ///////////// 
                replaced = (Boolean) rec[14];
                if (type == 1 && replaced) {  // EXCLUDE
                    continue;
                }
                String markf = rec[12].toString();

                if (!isValidGrade(markf)) {
                    continue;
                }

                boolean isSem1 = sem1Exists(i);
                boolean isSem2 = sem2Exists(i);
                char cMark = markf.charAt(0);
                // A failing final with partial credit allowed and at least one semester on file is
                // scored per semester instead; doSems sends the loop into the semester blocks
                // below.
                if (((cMark == 'F') | (cMark == 'f')) && allowPart && (isSem1 || isSem2)) {
                    doSems = true;
                } else {
                    // Units from the final's raw record take priority over the course-level
                    // rec[15] and rec[16]; an unparsable value counts as zero units.
                    String cupS = (!temprecF[28].toString().isEmpty()) ? temprecF[28].toString() : rec[15].toString();
                    String cueS = (!temprecF[29].toString().isEmpty()) ? temprecF[29].toString() : rec[16].toString();
                    cup = 0;
                    try {
                        cup = Float.parseFloat(cupS);
                    } catch (NumberFormatException e) {
                        cup = 0;
                    }
                    carnunits_p += cup;
                    String myYear = year;
                    int yearI = -1;
                    try {
                        // A numeric year in rec[13] becomes a four-digit span of the previous and
                        // current values, each zero-padded to two digits; for example 5 gives
                        // "0405" and 10 gives "0910". A non-numeric value falls back to the run's
                        // year.
                        yearI = Integer.parseInt(rec[13].toString());
                        String firstHalf = "" + (yearI - 1);
                        String secondHalf = "" + yearI;
                        while (firstHalf.length() < 2) {
                            firstHalf = "0" + firstHalf;
                        }
                        while (secondHalf.length() < 2) {
                            secondHalf = "0" + secondHalf;
                        }
                        myYear = firstHalf + secondHalf;
                    } catch (NumberFormatException nfe) {
                        myYear = year;
                    }
                    // The grade level comes from the raw final record, then the course record,
                    // then this.grade when the others are empty.
                    String myGrade = (!temprecF[11].toString().isEmpty()) ? temprecF[11].toString() : String.valueOf(myCourseWrapper.getGrade());
                    if (myGrade.isEmpty()) {
                        myGrade = String.valueOf(this.grade);
                    }
                    grQualityPoint qualityPoint = this.getQualityPoint(district, school, myYear, myGrade, myCourseWrapper, cocomm);
                    float gp = (float) qualityPoint.getAdjustedQualityPoint(markf);
                    float poss = (float) qualityPoint.getAdjustedQualityPointMax();

                    // cum_gp counts every scored row, even those left out of totgp_e, and becomes
                    // cum_qpli or cum_qplr below.
                    cum_gp += gp * cup;

                    if (type == 1 && replaced) {
                    } else {
                        totgp_e += gp * cup;
                        totgp_p += poss * cup;
                        if (doOneStudent) {
                            dlg.table.setValueAt(rec[2].toString(), currentRow, 0);
                            if (this.isHonorCourse(myCourseWrapper, cocomm) | this.isWeightedCourse(myCourseWrapper, cocomm) | this.isEnrichedCourse(myCourseWrapper, cocomm)) {
                                dlg.table.setValueAt("*HONORS*", currentRow, 1);
                            }
                            dlg.table.setValueAt("" + gp, currentRow, 2);
                            dlg.table.setValueAt("* " + cup, currentRow, 3);
                            dlg.table.setValueAt("= " + decimalFormat2.format(gp * cup), currentRow, 4);
                            dlg.table.setValueAt("" + decimalFormat2.format(totgp_e), currentRow, 5);
                            dlg.table.setValueAt("" + decimalFormat2.format(totgp_p), currentRow, 6);
                        }
                        // Rows are numbered only for entries that reach the report, so table rows
                        // stay contiguous.
                        currentRow++;
                    }
                }
            } else {
                // With no final on file, the semester records are used instead.
                doSems = true;
            }
            if (doSems) {

                if (sem1Exists(i)) {
                    scCourseRecord myCourseWrapper = new scCourseRecord();
                    myCourseWrapper = (scCourseRecord) rec[26];  // get the 'actual' course record

                    String cocomm = StringUtil.scrub((String) rec[17]);
                    int numsem = 2;
                    try {
                        numsem = Integer.parseInt(myCourseWrapper.getSemesters());
                    } catch (java.lang.Exception exp) {
                        numsem = 2;
                    }
                    if ((currentCalcType.equals("B") || currentCalcType.equals("K") || currentCalcType.equals("N"))
                            && isCourseNcode(myCourseWrapper, cocomm)) {
                        continue;
                    }
                    ///////////// 
                    //    SWS HONORS FILTER 
                    ///////////// 
                    doSems = false;
                    replaced = (Boolean) rec[14];
                    if (type == 1) {
                        if ((isHonorCourse(myCourseWrapper, cocomm) | isWeightedCourse(myCourseWrapper, cocomm) | isEnrichedCourse(myCourseWrapper, cocomm)) && replaced == false && !rec[16].toString().equals("0.0")) {
                            swsHonorsCounter += Float.parseFloat(rec[16].toString());
                        }
                    } else {
                        if ((isHonorCourse(myCourseWrapper, cocomm) | isWeightedCourse(myCourseWrapper, cocomm) | isEnrichedCourse(myCourseWrapper, cocomm)) && !rec[16].toString().equals("0.0")) {
                            swsHonorsCounter += Float.parseFloat(rec[16].toString());
                        }
                    }
                    if (isCourseNcode(myCourseWrapper, cocomm) && (currentCalcType.equals("K") || district.equals("067"))) {
                        continue;
                    }
                    // This only repeats the "K" part of the check above, so it never fires on its
                    // own.
                    if (isCourseNcode(myCourseWrapper, cocomm) && currentCalcType.equals("K")) {
                        continue;
                    }
                    ///////////// 
                    //    END SWS HONORS FILTER 
                    ///////////// 
                    replaced = (Boolean) rec[6];
                    // a replaced first semester is skipped, the second semester is still checked
                    if (type != 1 || !replaced) {
                        String markS1 = rec[4].toString();
                        if (isValidGrade(markS1)) {
                            // The first semester's units are halved only when temprecS1[28] is
                            // empty (so the course-level rec[15] is used) and a second semester
                            // also exists; for example rec[15] of 1.0 with both semesters gives
                            // 0.5 to each half.
                            boolean divide = (!temprecS1[28].toString().isEmpty()) ? false : (!sem2Exists(i)) ? false : true;
                            String cupS = (!temprecS1 [28].toString().isEmpty()) ? temprecS1[28].toString() : rec [15].toString();
                            String cueS = (!temprecS1[29].toString().isEmpty()) ? temprecS1[29].toString() : rec[16].toString();
                            cup = parseFloat(cupS);
                            cue = parseFloat(cueS);
                            if (divide) {
                                cup /= 2;
                            }
                            String markf = rec[4].toString();
                            // In district "001", a multi-semester course whose earned units for
                            // this semester parse to zero is scored with mark "F", whatever mark
                            // was recorded.
                            if (this.district.equals("001") && (numsem > 1) && cue == 0) {
                                markf = "F";
                            }
                            carnunits_p += cup;
                            String myYear = year;
                            int yearI = -1;
                            try {
                                yearI = Integer.parseInt(rec[5].toString());
                                String firstHalf = "" + (yearI - 1);
                                String secondHalf = "" + yearI;
                                while (firstHalf.length() < 2) {
                                    firstHalf = "0" + firstHalf;
                                }
                                while (secondHalf.length() < 2) {
                                    secondHalf = "0" + secondHalf;
                                }
                                myYear = firstHalf + secondHalf;
                            } catch (NumberFormatException nfe) {
                                myYear = year;
                            }
                            String myGrade = (!temprecS1[11].toString().isEmpty()) ? temprecS1[11].toString() : String.valueOf(myCourseWrapper.getGrade());
                            if (myGrade.isEmpty()) {
                                myGrade = String.valueOf(this.grade);
                            }
                            grQualityPoint qualityPoint = this.getQualityPoint(district, school, myYear, myGrade, myCourseWrapper, cocomm);
                            float gp = (float) qualityPoint.getAdjustedQualityPoint(markf);
                            float poss = (float) qualityPoint.getAdjustedQualityPointMax();
                            cum_gp += gp * cup;
                            if (type == 1 && replaced) {
                            } else {
                                totgp_e += gp * cup;
                            }
                            // Unlike the final and second-semester blocks, possible points here
                            // are added even when type 1 and replaced; that branch cannot be
                            // reached because of the check above.
                            totgp_p += poss * cup;

                            debug("" + rec[2].toString() + " " + this.isHonorCourse(myCourseWrapper, cocomm) + " " + gp + " " + "* " + cup + "= " + this.decimalFormat2.format(gp * cup) + " " + this.decimalFormat2.format(totgp_e) + " " + this.decimalFormat2.format(totgp_p) + "", 6);
                            if (doOneStudent) {
                                dlg.table.setValueAt(rec[2].toString(), currentRow, 0);
                                if (this.isHonorCourse(myCourseWrapper, cocomm) | this.isWeightedCourse(myCourseWrapper, cocomm) | this.isEnrichedCourse(myCourseWrapper, cocomm)) {
                                    dlg.table.setValueAt("*HONORS*", currentRow, 1);
                                }
                                dlg.table.setValueAt("" + gp, currentRow, 2);
                                dlg.table.setValueAt("* " + cup, currentRow, 3);
                                dlg.table.setValueAt("= " + decimalFormat2.format(gp * cup), currentRow, 4);
                                dlg.table.setValueAt("" + decimalFormat2.format(totgp_e), currentRow, 5);
                                dlg.table.setValueAt("" + decimalFormat2.format(totgp_p), currentRow, 6);
                            }
                            currentRow++;
                        }
                    }
                }
                if (sem2Exists(i)) {
                    scCourseRecord myCourseWrapper = new scCourseRecord();
                    myCourseWrapper = (scCourseRecord) rec[27];  // get the 'actual' course record

                    String cocomm = StringUtil.scrub((String) rec[17]);
                    int numsem = 2;
                    try {
                        numsem = Integer.parseInt(myCourseWrapper.getSemesters());
                    } catch (java.lang.Exception exp) {
                        numsem = 2;
                    }
                    if ((currentCalcType.equals("B") || currentCalcType.equals("K") || currentCalcType.equals("N"))
                            && isCourseNcode(myCourseWrapper, cocomm)) {
                        continue;
                    }
                    ///////////// 
                    //    SWS HONORS FILTER 
                    ///////////// 
                    doSems = false;
                    replaced = (Boolean) rec[14];
                    if (type == 1) {
                        if ((isHonorCourse(myCourseWrapper, cocomm) | isWeightedCourse(myCourseWrapper, cocomm) | isEnrichedCourse(myCourseWrapper, cocomm)) && replaced == false && !rec[16].toString().equals("0.0")) {
                            swsHonorsCounter += Float.parseFloat(rec[16].toString());
                        }
                    } else {
                        if ((isHonorCourse(myCourseWrapper, cocomm) | isWeightedCourse(myCourseWrapper, cocomm) | isEnrichedCourse(myCourseWrapper, cocomm)) && !rec[16].toString().equals("0.0")) {
                            swsHonorsCounter += Float.parseFloat(rec[16].toString());
                        }
                    }
                    if (isCourseNcode(myCourseWrapper, cocomm) && (currentCalcType.equals("K") || district.equals("067"))) {
                        continue;
                    }
                    if (isCourseNcode(myCourseWrapper, cocomm) && currentCalcType.equals("K")) { //N code?
                        continue;
                    }
                    ///////////// 
                    //    END SWS HONORS FILTER 
                    ///////////// 
                    replaced = (Boolean) rec[10];
                    if (type == 1 && replaced) {
                        continue;
                    }
                    String markS2 = rec[8].toString();
                    if (isValidGrade(markS2)) {
                        // Mirrors the first-semester rule: halve only when falling back to rec[15]
                        // and the other semester exists, so the two halves together count the
                        // course units once.
                        boolean divide = (!temprecS2[28].toString().isEmpty()) ? false : (!sem1Exists(i)) ? false : true;
                        String cupS = (!temprecS2[28].toString().isEmpty()) ? temprecS2[28].toString() : rec[15].toString();
                        String cueS = (!temprecS2[29].toString().isEmpty()) ? temprecS2[29].toString() : rec[16].toString();
                        cup = parseFloat(cupS);
                        cue = parseFloat(cueS);
                        if (divide) {
                            cup /= 2;
                        }
                        String markf = rec[8].toString();
                        if (this.district.equals("001") && (numsem > 1) && cue == 0) {
                            markf = "F";
                        }
                        carnunits_p += cup;
                        String myYear = year;
                        int yearI = -1;
                        try {
                            yearI = Integer.parseInt(rec[9].toString());
                            String firstHalf = "" + (yearI - 1);
                            String secondHalf = "" + yearI;
                            while (firstHalf.length() < 2) {
                                firstHalf = "0" + firstHalf;
                            }
                            while (secondHalf.length() < 2) {
                                secondHalf = "0" + secondHalf;
                            }
                            myYear = firstHalf + secondHalf;
                        } catch (NumberFormatException nfe) {
                            myYear = year;
                        }
                        String myGrade = (!temprecS2[11].toString().isEmpty()) ? temprecS2[11].toString() : String.valueOf(myCourseWrapper.getGrade());
                        if (myGrade.isEmpty()) {
                            myGrade = String.valueOf(this.grade);
                        }
                        grQualityPoint qualityPoint = this.getQualityPoint(district, school, myYear, myGrade, myCourseWrapper, cocomm);
                        float gp = (float) qualityPoint.getAdjustedQualityPoint(markf);
                        float poss = (float) qualityPoint.getAdjustedQualityPointMax();
                        cum_gp += (gp * cup);
                        if (type == 1 && replaced) {
                        } else {
                            totgp_e += gp * cup;
                            totgp_p += poss * cup;
                            debug("" + rec[2].toString() + " " + this.isHonorCourse(myCourseWrapper, cocomm) + " " + gp + " " + "* " + cup + "= " + this.decimalFormat2.format(gp * cup) + " " + this.decimalFormat2.format(totgp_e) + " " + this.decimalFormat2.format(totgp_p) + "", 6);
                            if (doOneStudent) {
                                dlg.table.setValueAt(rec[2].toString(), currentRow, 0);
                                if (this.isHonorCourse(myCourseWrapper, cocomm) | this.isWeightedCourse(myCourseWrapper, cocomm) | this.isEnrichedCourse(myCourseWrapper, cocomm)) {
                                    dlg.table.setValueAt("*HONORS*", currentRow, 1);
                                }
                                dlg.table.setValueAt("" + gp, currentRow, 2);
                                dlg.table.setValueAt("* " + cup, currentRow, 3);
                                dlg.table.setValueAt("= " + decimalFormat2.format(gp * cup), currentRow, 4);
                                dlg.table.setValueAt("" + decimalFormat2.format(totgp_e), currentRow, 5);
                                dlg.table.setValueAt("" + decimalFormat2.format(totgp_p), currentRow, 6);
                            }
                            currentRow++;
                        }
                    }
                }
            }
        }
        if (type == 0) {

            if (currentCalcType.equals("M")) {
                // With type 0 and calc type "M" the GPA adds 0.5 * swsHonorsCounter / 8 on top of
                // earned points over units pursued; for example 40 earned points over 10 units
                // with 16 honors units gives 4.0 + 1.0 = 5.0.
                alp_li = (totgp_e / carnunits_p) + parseFloat(String.valueOf((0.5 * swsHonorsCounter / 8)));
                poss_gpa_alp = (totgp_p / carnunits_p) + parseFloat(String.valueOf((0.5 * swsHonorsCounter / 8)));
                System.out.println("M calc " + totgp_e + "/ " + carnunits_p + "+ " + "0.5 * " + swsHonorsCounter + "/ 8" + " = " + alp_li);
            } else {
                // When carnunits_p is zero this float division gives NaN or Infinity; it does not
                // throw.
                alp_li = totgp_e / carnunits_p;
                poss_gpa_alp = totgp_p / carnunits_p;
            }
        } else {
            if (currentCalcType.equals("M")) {
                // Same "M" bonus as the include branch, but swsHonorsCounter here was only raised
                // for rows whose rec[14] flag is false.
                alp_lr = (totgp_e / carnunits_p) + parseFloat(String.valueOf((0.5 * swsHonorsCounter / 8)));
                poss_gpa_alp = totgp_p / carnunits_p + parseFloat(String.valueOf((0.5 * swsHonorsCounter / 8)));
                System.out.println("M calc " + totgp_e + "/ " + carnunits_p + "+ " + "0.5 * " + swsHonorsCounter + "/ 8" + " = " + alp_lr);
            } else {
                alp_lr = totgp_e / carnunits_p;
                poss_gpa_alp = totgp_p / carnunits_p;
            }
        }
        if (type == 0) {
            try {
                cum_qpli = cum_gp;
            } catch (Exception name) {
                cum_qpli = 0f;
            }
        } else {

            try {
                cum_qplr = cum_gp;
            } catch (Exception name) {
                cum_qplr = 0f;
            }
        }

        // One blank row separates the course lines from the summary rows.
        currentRow++;
        if (doOneStudent) {
            dlg.table.setValueAt("Earned Points:", currentRow, 0);
            dlg.table.setValueAt("" + totgp_e, currentRow, 1);
            dlg.table.setValueAt("/ Total Units Pursued:         ", currentRow, 2);
            dlg.table.setValueAt("" + carnunits_p, currentRow, 3);
            if (type == 0 && currentCalcType.equals("M")) {
                dlg.table.setValueAt(" = " + decimalFormat1.format(alp_li), currentRow, 4);
                dlg.table.setValueAt("M calc + 0.5 * " + swsHonorsCounter + "/ 8", currentRow + 1, 3);
            } else if (type == 1 && currentCalcType.equals("M")) {
                dlg.table.setValueAt(" = " + decimalFormat1.format(alp_lr), currentRow, 4);
                dlg.table.setValueAt("M calc + 0.5 * " + swsHonorsCounter + "/ 8", currentRow + 1, 3);
            } else {
                dlg.table.setValueAt(" = " + decimalFormat1.format(totgp_e / carnunits_p), currentRow, 4);
            }
            currentRow++;
            dlg.table.setValueAt("Attempted Points:", currentRow, 0);
            dlg.table.setValueAt("" + totgp_p, currentRow, 1);
            dlg.table.setValueAt("/ Total Units Pursued:         ", currentRow, 2);
            dlg.table.setValueAt("" + carnunits_p, currentRow, 3);
            if (type == 0 && currentCalcType.equals("M")) {
                dlg.table.setValueAt(" = " + decimalFormat1.format(poss_gpa_alp), currentRow, 4);
                dlg.table.setValueAt("M calc + 0.5 * " + swsHonorsCounter + "/ 8", currentRow + 1, 3);
            } else if (type == 1 && currentCalcType.equals("M")) {
                dlg.table.setValueAt(" = " + decimalFormat1.format(poss_gpa_alp), currentRow, 4);
                dlg.table.setValueAt("M calc + 0.5 * " + swsHonorsCounter + "/ 8", currentRow + 1, 3);
            } else {
                dlg.table.setValueAt(" = " + decimalFormat1.format(totgp_p / carnunits_p), currentRow, 4);
            }
            if (type == 0) {
                dlg.setTitle("Calculation report - INCLUDE");
            } else {
                dlg.setTitle("Calculation report - REPLACE");
                dlg.setLocation(30, 30);
            }
            // The report is shown only for the "ALPHA LOADED" GPA type with rank code E, F or K;
            // otherwise it is built but stays hidden.
            if (gpaType.equals("ALPHA LOADED") && curRankCode.equals("E")) {
                dlg.show();
                dlgShown = true;
            }
            if (gpaType.equals("ALPHA LOADED") && curRankCode.equals("F")) {
                dlg.show();
                dlgShown = true;
            }
            if (gpaType.equals("ALPHA LOADED") && curRankCode.equals("K")) {
                dlg.show();
                dlgShown = true;
            }
        }
    }
}

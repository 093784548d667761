package pams.transcript;

import PamsCoreLib.grades.grQualityPoint;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.sched.scCourseRecord;
import java.awt.event.MouseListener;
import java.text.DecimalFormat;
import java.util.Vector;
import javax.swing.JFrame;

/**
 * Transcript GPA calculator window. It totals alpha or numeric grade points over matched course
 * records and can show a per-student breakdown in a ReportDialog. The accumulator fields are
 * per-run state that zeroAccumulators resets at the start of each calculation, so one instance
 * should run only one calculation at a time.
 */
public class trCumeGPACalc extends JFrame implements MouseListener {
    private float alp_ui;
    private float alp_ur;
    private float num_ui;
    private float num_ur;
    private float carnunits_p;
    private float totgp_e;
    private float totgp_p;
    private float totNumCred_e;
    private float totNumCred_p;
    private float cum_qpui;
    private float cum_qpur;
    private float cum_npui;
    private float cum_npur;
    private float poss_gpa_alp;
    private float poss_gpa_num;

    private int grade;
    private String currentCalcType; // B, D, N, K, etc.

    protected Vector matchedVector;
    protected boolean doOneStudent = false;

    // Track # of valid course records
    private int validCount;

    private boolean dlgShown;
    /**
     * When true, a final marked F on a course that also has semester records is ignored, and the
     * semesters are scored instead.
     */
    private boolean allowPart; // Fall back to semester records when the final is failing

    /**
     * Four-decimal output for the totals rows of the report dialog.
     */
    static final DecimalFormat decimalFormat1 = new DecimalFormat("0.0000");
    static final DecimalFormat decimalFormat2 = new DecimalFormat("0.0000");

    private String district;
    private String school;
    private String year;
    private String curRankCode;
    private String gpaType;
    private ReportDialog dlg;


    /**
     * Computes the basic alpha GPA over matchedVector. A type of 0 includes grade-replaced records
     * and stores the result in alp_ui and cum_qpui. A type of 1 leaves replaced records out and
     * stores it in alp_ur and cum_qpur. Each record in matchedVector is an Object[]: indexes 3–6
     * hold semester 1, 7–10 semester 2, 11–14 the final, 23–25 the raw record keys and 26–28 the
     * course wrappers.
     */
    private void calcBasicAlp(int type, boolean showDialog) { // {0=include,1=replace}
        zeroAccumulators();
        float cum_gp = 0; // Cumulative grade*units

        if (doOneStudent) {
            dlg = new ReportDialog();
            dlg.setRows(120);
        }
        int currentRow = 0; // Report dialog row position

        int size = matchedVector.size();
        // With no matched records, every accumulator stays at the zero set by zeroAccumulators. No
        // dialog is shown, even when a dialog was just created.
        if (size == 0) return;
        boolean doSems = false; // Bypass Final record?

        Object[] rec = null;
        for (int i = 0; i < size; i++) { // Iterate through list of courses
            doSems = false;
            rec = (Object[])matchedVector.elementAt(i);


            // R e a d   i n   f u l l   r a w   t r a n s c r i p t   r e c o r d s
            // *************************************************************************
            Object[] temprecS1 = readFromRawRecs(rec[23].toString());
            Object[] temprecS2 = readFromRawRecs(rec[24].toString());
            Object[] temprecF  = readFromRawRecs(rec[25].toString());

            
            if (finalExists(i)) {
                // Full year course  -----------------
                scCourseRecord myCourseWrapper = new scCourseRecord();
                myCourseWrapper = (scCourseRecord)rec[28];

                String cocomm = StringUtil.scrub((String)rec[17]);

                // Skip N-code courses for these calculation types
                if (currentCalcType.equals("B") || currentCalcType.equals("K") || currentCalcType.equals("N")) {
                    // This continue skips the whole course. Because doSems stays false, its
                    // semester records are never scored either.
                    if (isCourseNcode(myCourseWrapper, cocomm)) continue; // Skip to next course
                }

                // Exclude logic: skip grade-replaced records when type is replace (1)
                boolean b = ((Boolean)rec[14]).booleanValue();
                if (type == 1 && b) continue;

                String markf = rec[12].toString();
                boolean isSem1 = sem1Exists(i);
                boolean isSem2 = sem2Exists(i);


                // A failing final with semester records falls back to the semesters
                // when partial credit is allowed.
                char cMark = markf.charAt(0);
                // The non-short-circuit & and | evaluate every operand. markf must be non-empty,
                // because charAt(0) is read here before isValidGrade has checked the mark. When
                // this branch is taken, the final adds nothing and the semester records are scored
                // instead.
                if (((cMark == 'F' | cMark == 'f')) & allowPart
                        & (isSem1 | isSem2)) {
                    doSems = true; // *** Act as if this Final record was not returned! ***
                } else {
                    if (!isValidGrade(markf)) {
                        continue; // Skip ahead to next record
                    }

                    // Units pursued come from the raw final record first. They fall back to the
                    // course-level value in rec[15] when the raw record's field is empty.
                    String cupS = (temprecF[28].toString().isEmpty()) ? rec[15].toString() : temprecF[28].toString();
                    String cueS = (temprecF[29].toString().isEmpty()) ? rec[16].toString() : temprecF[29].toString();
                    float cup = 0;
                    try {
                        cup = Float.parseFloat(cupS);
                    } catch (NumberFormatException nfe1) {
                        cup = 0;
                    }
                    carnunits_p += cup;

                    // *** Process grades by inserting different year's Grade/Quality Point Table ***
                    String myYear = year; // Defaults to the current year
                    int yearI = -1;
                    try {
                        yearI = Integer.parseInt(rec[13].toString()); // Term year
                        // Builds the four-character school-year key from the term year. For
                        // example, a term year of 24 gives "23" + "24" = "2324", and a term year
                        // of 1 gives "00" + "01" = "0001". A year that does not parse falls back
                        // to the current year.
                        String firstHalf = "" + (yearI-1);
                        String secondHalf = "" + yearI;
                        while (firstHalf.length() < 2) firstHalf = "0" + firstHalf; // Zero padding
                        while (secondHalf.length() < 2) secondHalf = "0" + secondHalf;
                        myYear = firstHalf + secondHalf;
                    } catch (NumberFormatException nfe) {
                        myYear = year;
                    }
                    // Grade-level fallback order: the raw record, then the course wrapper, then
                    // the student's current grade. The grade level picks which quality point table
                    // is used.
                    String myGrade = (temprecF[11].toString().isEmpty()) ? String.valueOf(myCourseWrapper.getGrade()) : temprecF[11].toString();
                    if (myGrade.isEmpty()) myGrade = String.valueOf(grade);

                    // Look up the quality point table
                    grQualityPoint qualityPoint = getQualityPoint(district, school, myYear, myGrade, myCourseWrapper, cocomm);

                    // *** Calculate GP and quality point possible based on grade ***
                    float gp = (float)qualityPoint.getBasicQualityPoint(markf);
                    // The table maximum for this grade level is weighted by the same units as the
                    // earned points. That makes poss_gpa_alp the best average the student could
                    // have reached.
                    float poss = (float)qualityPoint.getBasicQualityPointMax();

                    // Keep adding ALL cumulative gp+units, regardless of whether exclude or grade replaced
                    cum_gp += gp * cup;

                    // Skip ahead to next record, since this GradeReplaced exclude = true
                    if (type == 1 && b) continue;

                    totgp_e += gp * cup;
                    totgp_p += poss * cup;

                    // Display report dialog values?
                    if (doOneStudent) {
                        dlg.table.setValueAt(rec[2].toString(), currentRow, 0);
                        // && binds tighter than |, so the "D" calc-type test applies only to
                        // isEnrichedCourse. Honor and weighted courses get the star under any calc
                        // type.
                        if (isHonorCourse(myCourseWrapper, cocomm) | isWeightedCourse(myCourseWrapper, cocomm) | isEnrichedCourse(myCourseWrapper, cocomm)
                            && currentCalcType.equals("D")) {
                            dlg.table.setValueAt("*", currentRow, 1);
                        }
                        dlg.table.setValueAt("" + gp, currentRow, 2);
                        dlg.table.setValueAt("* " + cup, currentRow, 3);
                        dlg.table.setValueAt("= " + decimalFormat2.format(gp * cup), currentRow, 4);
                        dlg.table.setValueAt("" + decimalFormat2.format(totgp_e), currentRow, 5); // Points earned!
                    }
                    // currentRow advances even when no dialog is being filled. The row therefore
                    // counts every scored record.
                    currentRow++;
                } // if (final exists)? district-specific
            } else {
                doSems = true; // No Final record found, proceed with half-year processing...
            } // if (final exists)

            if (doSems) {
                // Course taken by semester
                // Semester 1 ------------------------------------
                if (sem1Exists(i)) {
                    scCourseRecord myCourseWrapper = new scCourseRecord();
                    myCourseWrapper = (scCourseRecord)rec[26];
                    String cocomm = StringUtil.scrub((String)rec[17]);

                    // # sem for partial credit
                    int numsem = 2;
                    try {
                        numsem = Integer.parseInt(myCourseWrapper.getSemesters());
                    } catch (Exception exx) {
                        numsem = 2;
                    }

                    // Skip N-code courses for these calculation types
                    if (currentCalcType.equals("B") || currentCalcType.equals("K") || currentCalcType.equals("N")) {
                        // This continue leaves the course loop, so semester 2 of the same course
                        // is skipped as well.
                        if (isCourseNcode(myCourseWrapper, cocomm)) continue; // Skip to next course
                    }

                    // Exclude logic: skip grade-replaced records when type is replace (1)
                    boolean b = ((Boolean)rec[6]).booleanValue(); // Excluded?
                    if (type != 1 || !b) {
                        String markS1 = rec[4].toString();
                        if (isValidGrade(markS1)) {
                            // A semester record with no units of its own borrows the course's
                            // units. When the other semester also exists, it takes half of them.
                            // For example, course units of 1.0 give 0.5 to each semester, and the
                            // course still totals 1.0.
                            boolean divide = (temprecS1[28].toString().isEmpty()) ? sem2Exists(i) : false;

                            String cupS = (temprecS1[28].toString().isEmpty()) ? rec[15].toString() : temprecS1[28].toString();
                            String cueS = (temprecS1[29].toString().isEmpty()) ? rec[16].toString() : temprecS1[29].toString();
                            float cup = parseFloat(cupS);
                            float cue = parseFloat(cueS);

                            cup = (divide) ? cup / 2 : cup;
                            String markf = rec[4].toString();

                            // In district "001", a course with more than one semester whose
                            // semester earned zero units is scored as an F, whatever mark was
                            // recorded.
                            if (district.equals("001") && numsem > 1 && cue == 0) markf = "F";
                            carnunits_p += cup;

                            // *** Process grades by inserting different year's Grade/Quality Point Table ***
                            String myYear = year; // Defaults to the current year
                            int yearI = -1;
                            try {
                                yearI = Integer.parseInt(rec[5].toString()); // Term year
                                String firstHalf = "" + (yearI-1);
                                String secondHalf = "" + yearI;
                                while (firstHalf.length() < 2) firstHalf = "0" + firstHalf; // Zero padding
                                while (secondHalf.length() < 2) secondHalf = "0" + secondHalf;
                                myYear = firstHalf + secondHalf;
                            } catch (NumberFormatException nfe) {
                                myYear = year;
                            }
                            String myGrade = (temprecS1[11].toString().isEmpty()) ? String.valueOf(myCourseWrapper.getGrade()) : temprecS1[11].toString();
                            if (myGrade.isEmpty()) myGrade = String.valueOf(grade); // Student's current grade
                            // Look up the quality point table
                            grQualityPoint qualityPoint = getQualityPoint(district, school, myYear, myGrade, myCourseWrapper, cocomm);

                            // *** Calculate GP and quality point possible based on grade ***
                            float gp = (float)qualityPoint.getBasicQualityPoint(markf);
                            float poss = (float)qualityPoint.getBasicQualityPointMax();

                            // Keep adding ALL cumulative gp+units, regardless of whether exclude or grade replaced
                            cum_gp += gp * cup;

                            if (type != 1 || !b) {
                                totgp_e += gp * cup;
                                totgp_p += poss * cup;

                                // Display report dialog values?
                                if (doOneStudent) {
                                    dlg.table.setValueAt(rec[2].toString(), currentRow, 0);
                                    if (isHonorCourse(myCourseWrapper, cocomm) | isWeightedCourse(myCourseWrapper, cocomm) | isEnrichedCourse(myCourseWrapper, cocomm)
                                        && currentCalcType.equals("D")) {
                                        dlg.table.setValueAt("*", currentRow, 1);
                                    }
                                    dlg.table.setValueAt("" + gp, currentRow, 2);
                                    dlg.table.setValueAt("* " + cup, currentRow, 3);
                                    dlg.table.setValueAt("= " + decimalFormat2.format(gp * cup), currentRow, 4);
                                    dlg.table.setValueAt("" + decimalFormat2.format(totgp_e), currentRow, 5); // Points earned!
                                }
                                currentRow++;
                            }
                        }
                    }
                } // if (sem1)

                // Semester 2 ------------------------------------
                if (sem2Exists(i)) {
                    scCourseRecord myCourseWrapper = new scCourseRecord();
                    myCourseWrapper = (scCourseRecord)rec[27];
                    String cocomm = StringUtil.scrub((String)rec[17]);

                    // # sem for partial credit
                    int numsem = 2;
                    try {
                        numsem = Integer.parseInt(myCourseWrapper.getSemesters());
                    } catch (Exception exx) {
                        numsem = 2;
                    }

                    // Skip N-code courses for these calculation types
                    if (currentCalcType.equals("B") || currentCalcType.equals("K") || currentCalcType.equals("N")) {
                        // N-code check for semester 2. It runs against the semester 2 wrapper, so
                        // the two semesters can be judged differently.
                        if (isCourseNcode(myCourseWrapper, cocomm)) continue; // Skip to next course
                    }

                    // Exclude logic: skip grade-replaced records when type is replace (1)
                    boolean b = ((Boolean)rec[10]).booleanValue(); // Excluded?
                    if (type == 1 && b) continue; // Skip ahead to next record, since this GradeReplaced exclude = true

                    String markS2 = rec[8].toString();
                    if (!isValidGrade(markS2)) continue;

                    boolean divide = (temprecS2[28].toString().isEmpty()) ? sem1Exists(i) : false;

                    String cupS = (temprecS2[28].toString().isEmpty()) ? rec[15].toString() : temprecS2[28].toString();
                    String cueS = (temprecS2[29].toString().isEmpty()) ? rec[16].toString() : temprecS2[29].toString();
                    float cup = parseFloat(cupS);
                    float cue = parseFloat(cueS);

                    cup = (divide) ? cup / 2 : cup;
                    String markf = rec[8].toString();

                    if (district.equals("001") && numsem > 1 && cue == 0) markf = "F";
                    carnunits_p += cup;

                    // *** Process grades by inserting different year's Grade/Quality Point Table ***
                    String myYear = year; // Defaults to the current year
                    int yearI = -1;
                    try {
                        yearI = Integer.parseInt(rec[9].toString()); // Term year
                        String firstHalf = "" + (yearI-1);
                        String secondHalf = "" + yearI;
                        while (firstHalf.length() < 2) firstHalf = "0" + firstHalf; // Zero padding
                        while (secondHalf.length() < 2) secondHalf = "0" + secondHalf;
                        myYear = firstHalf + secondHalf;
                    } catch (NumberFormatException nfe) {
                        myYear = year;
                    }
                    String myGrade = (temprecS2[11].toString().isEmpty()) ? String.valueOf(myCourseWrapper.getGrade()) : temprecS2[11].toString();
                    if (myGrade.isEmpty()) myGrade = String.valueOf(grade); // Student's current grade
                    // Look up the quality point table
                    grQualityPoint qualityPoint = getQualityPoint(district, school, myYear, myGrade, myCourseWrapper, cocomm);

                  // *** Calculate GP and quality point possible based on grade ***
                    float gp = (float)qualityPoint.getBasicQualityPoint(markf);
                    float poss = (float)qualityPoint.getBasicQualityPointMax();

                    // Keep adding ALL cumulative gp+units, regardless of whether exclude or grade replaced
                    cum_gp += gp * cup;

                    // Skip ahead to next record, since this GradeReplaced exclude = true
                    if (type == 1 && b) continue;

                    totgp_e += gp * cup;
                    totgp_p += poss * cup;

                    // Display report dialog values?
                    if (doOneStudent) {
                        dlg.table.setValueAt(rec[2].toString(), currentRow, 0);
                        if (isHonorCourse(myCourseWrapper, cocomm) | isWeightedCourse(myCourseWrapper, cocomm) | isEnrichedCourse(myCourseWrapper, cocomm)
                            && currentCalcType.equals("D")) {
                            dlg.table.setValueAt("*", currentRow, 1);
                        }
                        dlg.table.setValueAt("" + gp, currentRow, 2);
                        dlg.table.setValueAt("* " + cup, currentRow, 3);
                        dlg.table.setValueAt("= " + decimalFormat2.format(gp * cup), currentRow, 4);
                        dlg.table.setValueAt("" + decimalFormat2.format(totgp_e), currentRow, 5); // Points earned!
                    }
                    currentRow++;
                } // if (sem2)

            } // if (doSems) -- half-yr
        } // for-loop (current course record)

        if (type == 0) { // Include
            try {
                // carnunits_p is a float. With zero units pursued, the division gives NaN or
                // infinity rather than throwing.
                alp_ui = totgp_e / carnunits_p;
            } catch (Exception nane) {
                alp_ui = 0.0f;
            }
        } else { // Replace
            try {
                alp_ur = totgp_e / carnunits_p;
            } catch (Exception nane) {
                alp_ui = 0.0f;
            }
        }

        // This is computed for both types. Whichever run comes last determines poss_gpa_alp.
        poss_gpa_alp = totgp_p / carnunits_p;

        if (type == 0) { // Include
            try {
                cum_qpui = cum_gp;
            } catch (Exception name) {
                cum_qpui = 0.0f;
            }
        } else { // Replace
            try {
                cum_qpur = cum_gp;
            } catch (Exception name) {
                cum_qpur = 0.0f;
            }
        }


        // Generate report dialog display only if one student
        if (doOneStudent) {
            if (type == 0) {
                dlg.setTitle("Calculation report - INCLUDE");
            } else {
                dlg.setTitle("Calculation report - REPLACE");
                // The replace dialog is offset so it does not sit exactly on top of the include
                // dialog.
                dlg.setLocation(30, 30); // Slightly moved
            }

            // GP earned
            currentRow++;
            dlg.table.setValueAt("Earned Points:", currentRow, 0);
            dlg.table.setValueAt("" + totgp_e, currentRow, 1);
            dlg.table.setValueAt("/ Total Units Pursued:         ", currentRow, 2);
            dlg.table.setValueAt("" + carnunits_p, currentRow, 3);
            dlg.table.setValueAt(" = " + decimalFormat1.format(totgp_e/carnunits_p), currentRow, 4);

            // GP possible
            currentRow++;
            dlg.table.setValueAt("Attempted Points:", currentRow, 0);
            dlg.table.setValueAt("" + totgp_p, currentRow, 1);
            dlg.table.setValueAt("/ Total Units Pursued:         ", currentRow, 2);
            dlg.table.setValueAt("" + carnunits_p, currentRow, 3);
            dlg.table.setValueAt(" = " + decimalFormat1.format(totgp_p/carnunits_p), currentRow, 4);

            // The alpha dialog is shown only for the ALPHA BASIC GPA type with rank code A or B.
            // For any other combination, the table is filled but stays hidden.
            if (gpaType.equals("ALPHA BASIC") && curRankCode.equals("B")) {
                dlg.show();
            }
            if (gpaType.equals("ALPHA BASIC") && curRankCode.equals("A")) {
                dlg.show();
            }
        }
    } // calculate basic alpha

    /**
     * Basic numeric GPA calculation over the matched course records.
     */
    private void calcBasicNum(int type, boolean showDialog) { // {0=include,1=replace}
        zeroAccumulators();
        float cum_gp = 0; // Cumulative grade*units

        if (doOneStudent) {
            dlg = new ReportDialog();
            dlg.setRows(120);
        }
        int currentRow = 0; // Report dialog row position

        int size = matchedVector.size();
        if (size == 0) return;
        boolean doSems = false; // Bypass Final record?

        Object[] rec = null;
        validCount = 0; // Initialize to zero
        for (int i = 0; i < size; i++) { // Iterate through list of courses
            rec = (Object[])matchedVector.elementAt(i);

            // R e a d   i n   f u l l   r a w   t r a n s c r i p t   r e c o r d s
            // *************************************************************************
            Object[] temprecS1 = readFromRawRecs(rec[23].toString());
            Object[] temprecS2 = readFromRawRecs(rec[24].toString());
            Object[] temprecF  = readFromRawRecs(rec[25].toString());


            doSems = false; // Reset anyway ..
            // validCount counts every course looked at. It is decremented only for an invalid
            // final mark. Courses skipped as replaced, and invalid semester marks, still count.
            validCount++;

            if (finalExists(i)) {
                // ----- Full year course ---------------
                scCourseRecord myCourseWrapper = new scCourseRecord();
                myCourseWrapper = (scCourseRecord)rec[28];

                check_ifCourseHonors(myCourseWrapper);

                // Exclude logic: skip grade-replaced records when type is replace (1)
                boolean b = ((Boolean)rec[14]).booleanValue();
                if (type == 1 && b) continue;

                String markf = rec[12].toString();
                // Unlike the alpha method, the mark is validated before the failing-final check.
                // An invalid final therefore never falls back to the semesters.
                if (!isValidGrade(markf)) {
                    validCount--; // Not a valid course record
                    continue;
                }

                boolean isSem1 = sem1Exists(i);
                boolean isSem2 = sem2Exists(i);


                // A failing final with semester records falls back to the semesters
                // when partial credit is allowed.
                char cMark = markf.charAt(0);
                if (((cMark == 'F' | cMark == 'f')) & allowPart
                        & (isSem1 | isSem2)) {
                    doSems = true; // *** Act as if this Final record was not returned! ***
                } else {
                    String cupS = (temprecF[28].toString().isEmpty()) ? rec[15].toString() : temprecF[28].toString();
                    String cueS = (temprecF[29].toString().isEmpty()) ? rec[16].toString() : temprecF[29].toString();
                    float cup = parseFloat(cupS);
                    float cue = parseFloat(cueS);

                    String numGrade = rec[11].toString();
                    carnunits_p += cup;

                    // The numeric grade comes from its own field, rec[11], not from the letter
                    // mark. A value that does not parse goes through parseFloat.
                    float fGrade = parseFloat(numGrade);
                    // Every record is worth 100 points possible per unit pursued. poss_gpa_num
                    // therefore works out to 100 whenever any units were pursued.
                    float poss = (float)100;
                    // cum_gp adds the raw numeric grade without weighting by units. Cumulative
                    // numeric points are a plain sum of grades, while the GPA itself is
                    // unit-weighted.
                    cum_gp += fGrade;

                    // Exclude logic: skip grade-replaced records when type is replace (1)
                    if (type == 1 && b) continue;
                    totNumCred_e += fGrade * cup; // Numerator
                    totNumCred_p += poss * cup;
                }// if (final exists)? district-specific
            } else {
                doSems = true; // No Final record found, proceed with half-year processing...
            } // if (final exists)

            if (doSems) {
                // ----- Semester 1 ----------------------------
                if (sem1Exists(i)) {
                    scCourseRecord myCourseWrapper = new scCourseRecord();
                    myCourseWrapper = (scCourseRecord)rec[26];

                    // # sem for partial credit
                    int numsem = 2;
                    try {
                        numsem = Integer.parseInt(myCourseWrapper.getSemesters());
                    } catch (Exception exx) {
                        numsem = 2;
                    }

                    check_ifCourseHonors(myCourseWrapper);

                    boolean b = ((Boolean)rec[6]).booleanValue(); // Excluded?

                    if (type != 1 || !b) {
                        String markS1 = rec[4].toString();
                        if (isValidGrade(markS1)) {
                            boolean divide = (temprecS1[28].toString().isEmpty()) ? sem2Exists(i) : false;

                            String cupS = (temprecS1[28].toString().isEmpty()) ? rec[15].toString() : temprecS1[28].toString();
                            String cueS = (temprecS1[29].toString().isEmpty()) ? rec[16].toString() : temprecS1[29].toString();
                            float cup = parseFloat(cupS);
                            float cue = parseFloat(cueS);

                            cup = (divide) ? cup / 2 : cup;
                            String numGrade = rec[3].toString();

                            // This is the numeric counterpart of the forced F. In district "001",
                            // a semester of a multi-semester course with zero earned units is
                            // scored as a grade of 0.
                            if (district.equals("001") && numsem > 1 && cue == 0) numGrade = "0";
                            carnunits_p += cup;

                            float fGrade = parseFloat(numGrade);
                            float poss = (float)100; // 100 points possible per record
                            cum_gp += fGrade;

                            // Exclude logic: skip grade-replaced records when type is replace (1)
                            if (type != 1 || !b) {
                                totNumCred_e += fGrade * cup; // Numerator
                                totNumCred_p += poss * cup;
                            }
                        }
                    }
                } // if (sem1)

                // ----- Semester 2 ----------------------------
                if (sem2Exists(i)) {
                    scCourseRecord myCourseWrapper = new scCourseRecord();
                    myCourseWrapper = (scCourseRecord)rec[27];

                    // # sem for partial credit
                    int numsem = 2;
                    try {
                        numsem = Integer.parseInt(myCourseWrapper.getSemesters());
                    } catch (Exception exx) {
                        numsem = 2;
                    }

                    check_ifCourseHonors(myCourseWrapper);

                    boolean b = ((Boolean)rec[10]).booleanValue(); // Excluded?

                    // This continue skips the rest of the course. Nothing from semester 2 is
                    // added, including its units.
                    if (type == 1 && b) continue;

                    String markS2 = rec[8].toString();
                    if (!isValidGrade(markS2)) continue;

                    boolean divide = (temprecS2[28].toString().isEmpty()) ? sem1Exists(i) : false;

                    String cupS = (temprecS2[28].toString().isEmpty()) ? rec[15].toString() : temprecS2[28].toString();
                    String cueS = (temprecS2[29].toString().isEmpty()) ? rec[16].toString() : temprecS2[29].toString();
                    float cup = parseFloat(cupS);
                    float cue = parseFloat(cueS);

                    cup = (divide) ? cup / 2 : cup;
                    String numGrade = rec[7].toString();

                    if (district.equals("001") && numsem > 1 && cue == 0) numGrade = "0";
                    carnunits_p += cup;

                    float fGrade = parseFloat(numGrade);
                    float poss = (float)100; // 100 points possible per record
                    cum_gp += fGrade;

                    // Exclude logic: skip grade-replaced records when type is replace (1)
                    if (type == 1 && b) continue;
                    totNumCred_e += fGrade * cup; // Numerator
                    totNumCred_p += poss * cup;
                } // if (sem2)
            } // if (doSems)
        }

        // Both branches write poss_gpa_num, so the most recent run decides its value. The division
        // gives NaN or infinity when no units were pursued.
        if (type == 0) { // Include
            num_ui = totNumCred_e / carnunits_p;
            poss_gpa_num = totNumCred_p / carnunits_p;
        } else { // Replace
            num_ur = totNumCred_e / carnunits_p;
            poss_gpa_num = totNumCred_p / carnunits_p;
        }

        if (type == 0) {
            try {
                cum_npui = cum_gp;
            } catch (Exception name) {
                cum_npui = 0.0f;
            }
        } else {
            try {
                cum_npur = cum_gp;
            } catch (Exception name) {
                cum_npur = 0.0f;
            }
        }

        // Moves past the last course row. No per-course rows are written in numeric mode, so the
        // totals start at row 1.
        currentRow++;

        if (doOneStudent) {
            // GP earned
            dlg.table.setValueAt("Earned Points:", currentRow, 0);
            dlg.table.setValueAt("" + totNumCred_e, currentRow, 1);
            dlg.table.setValueAt("/ Total Units Pursued:         ", currentRow, 2);
            dlg.table.setValueAt("" + carnunits_p, currentRow, 3);
            dlg.table.setValueAt(" = " + decimalFormat1.format(totNumCred_e/carnunits_p), currentRow, 4);

            // GP possible
            currentRow++;
            dlg.table.setValueAt("Attempted Points:", currentRow, 0);
            dlg.table.setValueAt("" + totNumCred_p, currentRow, 1);
            dlg.table.setValueAt("/ Total Units Pursued:         ", currentRow, 2);
            dlg.table.setValueAt("" + carnunits_p, currentRow, 3);
            dlg.table.setValueAt(" = " + decimalFormat1.format(totNumCred_p/carnunits_p), currentRow, 4);

            if (type == 0) {
                dlg.setTitle("Calculation report - INCLUDE");
            }
            else {
                dlg.setTitle("Calculation report - REPLACE");
                dlg.setLocation(30, 30); // Slightly moved
            }

            // The numeric dialog is shown only for the NUMERIC BASIC GPA type with rank code C, D,
            // G or H. dlgShown records that it was displayed.
            if (doOneStudent && gpaType.equals("NUMERIC BASIC")) {
                if ((curRankCode.equals("D") || curRankCode.equals("H"))) {

                    dlg.show();
                    dlgShown = true;
                }
                if (((curRankCode.equals("C") || curRankCode.equals("G")))) {

                    dlg.show();
                    dlgShown = true;
                }
            }
        }
    } // calculate basic numeric

    // Course comment codes H, C or V mark an honors course; falls back to the course's own comments
    protected boolean isHonorCourse(scCourseRecord container, String cocomm) {
        if (cocomm.indexOf("H") > -1) return true;
        if (cocomm.indexOf("C") > -1) return true;
        if (cocomm.indexOf("V") > -1) return true;
        if (cocomm.isEmpty()) {
          cocomm = StringUtil.scrub(container.getComments());
          if (cocomm.indexOf("H") > -1) return true;
          if (cocomm.indexOf("C") > -1) return true;
          if (cocomm.indexOf("V") > -1) return true;
        }
        return false;
    }
}

package pams.grades;
import javax.swing.JDialog;

/** Diplay the current value of the grades and credits.
 */
public class grCurrentGPA extends javax.swing.JDialog {
    
    
    // Letter to exclude from gpa calculation as read from Pams.dat.
    private String excludeGrade;
    // Set to true to include Incomplete(I) letter grades in GPA calculation
    private boolean includeIinGPA;
    //Letter for display, Grade Record Period, Grade Record Type, lowest grades by period, semester, term and final, course grade
    String mark, gradeRecPeriod, gradeRecType, lowp1, lowp2, lowp3, lowp4, lowp5, lowp6, lowp7, lowp8, lows1, lows2, lows3, lows4, lowe1, lowe2, lowe3, lowe4, lowf1, lowf2, cor_grade;
    int  semesters, gpny;
    /**
     * isFour and isEight are tested separately. If both are true, one period mark updates both the
     * gpny slots and the gradeRecPeriod slots.
     */
    private boolean isFour, isEight;
    /** Function that calculates the lowest grade in each period.
     */
    public void  lowLetter4x4 () {
        /* If the letter is below F and not I, check to see if the lower 
         * mark is one we exclude from GPA.
         */
        if (mark.compareTo("F")>0 && mark.compareTo("I") != 0 && 
                 excludeGrade.indexOf(mark)>-1) return;
        // Skip Incomplete marks unless they are to be included in the GPA.
        if (!includeIinGPA && mark.equals("I")) return;
        
        // Find the low grades for each period
        int grdRecPrdInt = Integer.parseInt(gradeRecPeriod);
        // The 4x4 case is a little confusing
        if (gradeRecType.equals("P") & isFour) {
            // This switch uses gpny, not gradeRecPeriod. When semesters is 4 or cor_grade is "40",
            // gpny 1 and 2 also feed lows1 and gpny 5 also feeds lows2. gpny 3 updates only lowp3.
            // Values outside 1 to 5 change nothing.
            switch (gpny) {
                case 1:
                    // The lowest grade is the one latest in string order (A before B before F). A
                    // null slot takes the first mark, and a later-sorting mark replaces it. For
                    // example, with lowp1 "B", mark "D" sets it to "D" but mark "A" leaves "B".
                    // The slots are never reset here, so they build up across calls.
                    if (lowp1 == null) lowp1 = mark;
                    if (mark.compareTo(lowp1) > 0) lowp1 = mark;
                    // The | operator does not short-circuit, so cor_grade is read even when
                    // semesters is 4 and must not be null.
                    if (semesters == 4 | cor_grade.equals("40")) {
                        if (lows1 == null) lows1 = mark;
                        if (mark.compareTo(lows1) > 0) lows1 = mark;
                    }
                    break;
                case 2:
                    if (lowp2 == null) lowp2 = mark;
                    if (mark.compareTo(lowp2) > 0) lowp2 = mark;
                    if (semesters == 4 | cor_grade.equals("40")) {
                        if (lows1 == null) lows1 = mark;
                        if (mark.compareTo(lows1) > 0) lows1 = mark;
                    }
                    break;
                case 3:
                    if (lowp3 == null) lowp3 = mark;
                    if (mark.compareTo(lowp3) > 0) lowp3 = mark;
                    break;
                case 4:
                    // With semesters 4, gpny 4 counts toward lowp3 and lows2 instead of lowp4.
                    if (semesters != 4) {
                        if (lowp4 == null) lowp4 = mark;
                        if (mark.compareTo(lowp4) > 0) lowp4 = mark;
                    } else if (semesters == 4 | cor_grade.equals("40")) {
                        if (lowp3 == null) lowp3 = mark;
                        if (mark.compareTo(lowp3) > 0) lowp3 = mark;
                        if (lows2 == null) lows2 = mark;
                        if (mark.compareTo(lows2) > 0) lows2 = mark;
                    }
                    break;
                case 5:
                    if (lowp4 == null) lowp4 = mark;
                    if (mark.compareTo(lowp4) > 0) lowp4 = mark;
                    if (semesters == 4 | cor_grade.equals("40")) {
                        if (lows2 == null) lows2 = mark;
                        if (mark.compareTo(lows2) > 0) lows2 = mark;
                    }
                    break;
            }
        } // P & isFour
        if (gradeRecType.equals("P") & isEight) {
            switch (grdRecPrdInt) {
                case 1:
                    if (lowp1 == null) lowp1 = mark;
                    if (mark.compareTo(lowp1) > 0) lowp1 = mark;
                    break;
                case 2:
                    if (lowp2 == null) lowp2 = mark;
                    if (mark.compareTo(lowp2) > 0) lowp2 = mark;
                    break;
                case 3:
                    if (lowp3 == null) lowp3 = mark;
                    if (mark.compareTo(lowp3) > 0) lowp3 = mark;
                    break;
                case 4:
                    // With semesters 4, periods 4 and 5 shift down into lowp3 and lowp4. Otherwise
                    // each period keeps its own slot. Periods outside 1 to 8 change nothing.
                    if (semesters != 4) {
                        if (lowp4 == null) lowp4 = mark;
                        if (mark.compareTo(lowp4) > 0) lowp4 = mark;
                    } else if (semesters == 4) {
                        if (lowp3 == null) lowp3 = mark;
                        if (mark.compareTo(lowp3) > 0) lowp3 = mark;
                    }
                    break;
                case 5:
                    if (semesters != 4) {
                        if (lowp5 == null) lowp5 = mark;
                        if (mark.compareTo(lowp5) > 0) lowp5 = mark;
                    } else if (semesters == 4) {
                        if (lowp4 == null) lowp4 = mark;
                        if (mark.compareTo(lowp4) > 0) lowp4 = mark;
                    }
                    break;
                case 6:
                    if (lowp6 == null) lowp6 = mark;
                    if (mark.compareTo(lowp6) > 0) lowp6 = mark;
                    break;
                case 7:
                    if (lowp7 == null) lowp7 = mark;
                    if (mark.compareTo(lowp7) > 0) lowp7 = mark;
                    break;
                case 8:
                    if (lowp8 == null) lowp8 = mark;
                    if (mark.compareTo(lowp8) > 0) lowp8 = mark;
                    break;
            }
        }
        //For Semesters
        if (gradeRecType.equals("S")) {
            switch (gpny) {
                case 1:
                    if (lows1 == null) lows1 = mark;
                    if (mark.compareTo(lows1) > 0) lows1 = mark;
                    break;
                case 2:
                    if (lows2 == null) lows2 = mark;
                    if (mark.compareTo(lows2) > 0) lows2 = mark;
                    break;
                case 3:
                    // With semesters 4, gpny 3 folds into lows1 rather than lows3. gpny 6 always
                    // goes to lows2, and gpny 5 has no slot.
                    if (semesters != 4) {
                        if (lows3 == null) lows3 = mark;
                        if (mark.compareTo(lows3) > 0) lows3 = mark;
                    } else if (semesters == 4 | cor_grade.equals("40")) {
                        if (lows1 == null) lows1 = mark;
                        if (mark.compareTo(lows1) > 0) lows1 = mark;
                    }
                    break;
                case 4:
                    if (lows4 == null) lows4 = mark;
                    if (mark.compareTo(lows4) > 0) lows4 = mark;
                    break;
                case 6:
                    if (lows2 == null) lows2 = mark;
                    if (mark.compareTo(lows2) > 0) lows2 = mark;
                    break;
            }
        }
        //For Full Term
        if (gradeRecType.equals("E")) {
            switch (gpny) {
                case 1:
                    if (lowe1 == null) lowe1 = mark;
                    if (mark.compareTo(lowe1) > 0) lowe1 = mark;
                    break;
                case 2:
                    if (lowe2 == null) lowe2 = mark;
                    if (mark.compareTo(lowe2) > 0) lowe2 = mark;
                    break;
                case 3:
                    // Same folding as the semester block: with semesters 4, gpny 3 joins lowe1,
                    // and gpny 6 always joins lowe2.
                    if (semesters != 4) {
                        if (lowe3 == null) lowe3 = mark;
                        if (mark.compareTo(lowe3) > 0) lowe3 = mark;
                    } else if (semesters == 4 | cor_grade.equals("40")) {
                        if (lowe1 == null) lowe1 = mark;
                        if (mark.compareTo(lowe1) > 0) lowe1 = mark;
                    }
                    break;
                case 4:
                    if (lowe4 == null) lowe4 = mark;
                    if (mark.compareTo(lowe4) > 0) lowe4 = mark;
                    break;
                case 6:
                    if (lowe2 == null) lowe2 = mark;
                    if (mark.compareTo(lowe2) > 0) lowe2 = mark;
                    break;
            }
        }
        //For Final Semester
        if (gradeRecType.equals("F")) {
            // gpny 1, 2 and 6 share lowf1, while 3 and 4 share lowf2.
            switch (gpny) {
                case 1:
                case 2:
                    if (lowf1 == null) lowf1 = mark;
                    if (mark.compareTo(lowf1) > 0) lowf1 = mark;
                    break;
                case 3:
                case 4:
                    if (lowf2 == null) lowf2 = mark;
                    if (mark.compareTo(lowf2) > 0) lowf2 = mark;
                    break;
                case 6:
                    if (lowf1 == null) lowf1 = mark;
                    if (mark.compareTo(lowf1) > 0) lowf1 = mark;
                    break;
            }
        }
    } // lowLetter4x4()
    
    /**
     * Tracks the same lowest grades as lowLetter4x4, but every slot is chosen by gradeRecPeriod.
     * Only periods 1 to 6 for P, 1 to 2 for E and S, and 1 for F are kept. mark must not be null.
     * excludeGrade is read only for marks sorting after "F" other than "I", so "F" and better are
     * never excluded. For example, with excludeGrade "WX", mark "W" is skipped but "F" counts.
     */
    public void lowLetter2x8() {
        /* If the letter is below F and not I, check to see if the lower 
         * mark is one we exclude from GPA.
         */
        if (mark.compareTo("F")>0 && mark.compareTo("I") != 0 && 
                 excludeGrade.indexOf(mark)>-1) return;
        // Skip Incomplete marks unless they are to be included in the GPA.
        if (!includeIinGPA && mark.equals("I")) return;
        // parseInt throws NumberFormatException if gradeRecPeriod is not a whole number, before
        // any slot changes. lowLetter4x4 parses it the same way even on paths that only use gpny.
        int grdRecPrdInt = Integer.parseInt(gradeRecPeriod);
        // Find the low grade for each period.
        if (gradeRecType.equals("P")) {
            switch (grdRecPrdInt) {
                case 1:
                    if (lowp1 == null) lowp1 = mark;
                    if (mark.compareTo(lowp1) > 0) lowp1 = mark;
                    break;
                case 2:
                    if (lowp2 == null) lowp2 = mark;
                    if (mark.compareTo(lowp2) > 0) lowp2 = mark;
                    break;
                case 3:
                    if (lowp3 == null) lowp3 = mark;
                    if (mark.compareTo(lowp3) > 0) lowp3 = mark;
                    break;
                case 4:
                    if (lowp4 == null) lowp4 = mark;
                    if (mark.compareTo(lowp4) > 0) lowp4 = mark;
                    break;
                case 5:
                    if (lowp5 == null) lowp5 = mark;
                    if (mark.compareTo(lowp5) > 0) lowp5 = mark;
                    break;
                case 6:
                    if (lowp6 == null) lowp6 = mark;
                    if (mark.compareTo(lowp6) > 0) lowp6 = mark;
                    break;
            }
        }
        if (gradeRecType.equals("E")) {
            switch (grdRecPrdInt) {
                case 1:
                    if (lowe1 == null) lowe1 = mark;
                    if (mark.compareTo(lowe1) > 0) lowe1 = mark;
                    break;
                case 2:
                    if (lowe2 == null) lowe2 = mark;
                    if (mark.compareTo(lowe2) > 0) lowe2 = mark;
                    break;
            }
        }
        if (gradeRecType.equals("S")) {
            switch (grdRecPrdInt) {
                case 1:
                    if (lows1 == null) lows1 = mark;
                    if (mark.compareTo(lows1) > 0) lows1 = mark;
                    break;
                case 2:
                    if (lows2 == null) lows2 = mark;
                    if (mark.compareTo(lows2) > 0) lows2 = mark;
                    break;
            }
        }
        if (gradeRecType.equals("F")) {
            switch (grdRecPrdInt) {
                case 1:
                    if (lowf1 == null) lowf1 = mark;
                    if (mark.compareTo(lowf1) > 0) lowf1 = mark;
                    break;
            }
        }
    } //lowLetter2x8()

}

package pams.grades;
import javax.swing.JDialog;

/**
 * Holds running quality-point totals per bucket: periods p1-p8, semesters s1-s4, and the e1-e4 and
 * f1-f2 buckets. calcBasicAlpha reads the current record from mark, gradeRecPeriod, gradeRecType,
 * gpny, credit, pWeight, alpqp and cor_grade, so these must be set before each call.
 */
public class grCurrentGPA extends JDialog {
    private boolean includeIinGPA;
    private boolean noGPAonI;
    /**
     * Set when an "I" mark is posted to the matching bucket and never cleared in this method. Once
     * set, every later post to that bucket keeps its GPA at zero while noGPAonI is on.
     */
    private boolean encounteredIp1, encounteredIp2, encounteredIp3, encounteredIp4,
                    encounteredIp5, encounteredIp6, encounteredIp7, encounteredIp8,
                    encounteredIe1, encounteredIe2, encounteredIe3, encounteredIe4,
                    encounteredIs1, encounteredIs2, encounteredIs3, encounteredIs4,
                    encounteredIf1, encounteredIf2;

    String            mark;
    String            gradeRecPeriod, gradeRecType;
    /**
     * Compared with "I" only when noGPAonI is true. Each must then be non-null whenever a record
     * reaches its bucket.
     */
    String            lowp1, lowp2, lowp3, lowp4, lowp5, lowp6, lowp7, lowp8,
                      lows1, lows2, lows3, lows4, lowe1, lowe2, lowe3, lowe4, lowf1, lowf2,
                      cor_grade;
    int               semesters, gpny;
    /**
     * Multiplied by the bucket weight on each post. Example: alpqp 4.0 with pWeight 0.5 adds 2.0
     * points and 0.5 credits.
     */
    float             alpqp;
    /**
     * After each post, Gpa equals Points / Credits unless the "I" rule forces it to zero. Example:
     * 2.0 / 0.5 = 4.0; adding 3.0 * 1.0 then gives 5.0 / 1.5 = 3.33.
     */
    float             alpp1Points, alpp1Credits, alpp1Gpa;
    float             alpp2Points, alpp2Credits, alpp2Gpa;
    float             alpp3Points, alpp3Credits, alpp3Gpa;
    float             alpp4Points, alpp4Credits, alpp4Gpa;
    float             alpp5Points, alpp5Credits, alpp5Gpa;
    float             alpp6Points, alpp6Credits, alpp6Gpa;
    float             alpp7Points, alpp7Credits, alpp7Gpa;
    float             alpp8Points, alpp8Credits, alpp8Gpa;
    float             alps1Points, alps1Credits, alps1Gpa;
    float             alps2Points, alps2Credits, alps2Gpa;
    float             alps3Points, alps3Credits, alps3Gpa;
    float             alps4Points, alps4Credits, alps4Gpa;
    float             alpe1Points, alpe1Credits, alpe1Gpa;
    float             alpe2Points, alpe2Credits, alpe2Gpa;
    float             alpe3Points, alpe3Credits, alpe3Gpa;
    float             alpe4Points, alpe4Credits, alpe4Gpa;
    float             alpf1Points, alpf1Credits, alpf1Gpa;
    float             alpf2Points, alpf2Credits, alpf2Gpa;

    /**
     * P and E buckets are weighted by pWeight. S and F buckets, and the half-credit semester
     * posts, use credit.
     */
    float             credit, pWeight;

    private boolean   sched2x8, sched4x4, omitNHonor, omitCourse,
                      isFour, isEight;

    /**
     * Posts the current record to every bucket its type and schedule select. The blocks are
     * separate ifs, not else-ifs, so a record that matches more than one block's flags is posted
     * once by each. A period number with no case in a switch posts nothing.
     */
    public void calcBasicAlpha() {
        // Parsed before any early return, so a null or non-numeric period throws
        // NumberFormatException even for a record that would be skipped.
        int grdRecPrdInt = Integer.parseInt(gradeRecPeriod);

        // This is string order, not grade order. Marks sorting after "F", such as "G", "F+" or any
        // lowercase mark, are skipped, while "I" is passed on to the next check. A null mark
        // throws here.
        if ((mark.compareTo("F") > 0) && (!mark.equals("I")))
            return;   // Mark is below the grade cutoff

        // An "I" counts only when includeIinGPA or noGPAonI is set. With noGPAonI, the "I" is
        // posted and then used to zero the bucket GPA.
        if ((mark.equals("I")) && ((includeIinGPA != true) && (noGPAonI != true)))
            return;
        
        // Both flags must be true to skip. & evaluates both operands, which gives the same result
        // as && for these booleans.
        if (omitCourse & omitNHonor)       // Skip an omitted non-honors course
            return;

        // Credit must be positive, but pWeight is not checked. Float division never throws, so a
        // bucket whose credits are still zero gets NaN rather than an exception.
        if (credit <= 0)                       // Course has no credit
            return;

// 2x8 Basic Alpha P type
        if (gradeRecType.equals("P") && sched2x8) {
            // 2x8 posts by the parsed period, and only periods 1 to 6 have buckets here.
            switch (grdRecPrdInt) {
                case 1:
                    alpp1Points = alpp1Points + (alpqp * pWeight);
                    alpp1Credits = alpp1Credits + (pWeight);
                    // Recomputed from the running totals on every post, so the last call leaves
                    // the current average.
                    alpp1Gpa = alpp1Points / alpp1Credits;
                    if (mark.equals("I"))
                        encounteredIp1 = true;
                    // With noGPAonI set, an incomplete in this period zeroes the period GPA
                    if ((noGPAonI) && ((lowp1.equals("I")) || (encounteredIp1 == true)))
                        alpp1Gpa = 0;
                    break;
                case 2:
                    alpp2Points = alpp2Points + (alpqp * pWeight);
                    alpp2Credits = alpp2Credits + (pWeight);
                    alpp2Gpa = alpp2Points / alpp2Credits;
                    if (mark.equals("I"))
                        encounteredIp2 = true;
                    if ((noGPAonI) && ((lowp2.equals("I")) || (encounteredIp2 == true)))
                        alpp2Gpa = 0;
                    break;
                case 3:
                    alpp3Points = alpp3Points + (alpqp * pWeight);
                    alpp3Credits = alpp3Credits + (pWeight);
                    alpp3Gpa = alpp3Points / alpp3Credits;
                    if (mark.equals("I"))
                        encounteredIp3 = true;
                    if ((noGPAonI) && ((lowp3.equals("I")) || (encounteredIp3 == true)))
                        alpp3Gpa = 0;
                    break;
                case 4:
                    alpp4Points = alpp4Points + (alpqp * pWeight);
                    alpp4Credits = alpp4Credits + (pWeight);
                    alpp4Gpa = alpp4Points / alpp4Credits;
                    if (mark.equals("I")) 
                        encounteredIp4 = true;
                    if ((noGPAonI) && ((lowp4.equals("I")) || (encounteredIp4 == true)))
                        alpp4Gpa = 0;
                    break;
                case 5:
                    alpp5Points = alpp5Points + (alpqp * pWeight);
                    alpp5Credits = alpp5Credits + (pWeight);
                    alpp5Gpa = alpp5Points / alpp5Credits;
                    if (mark.equals("I"))
                        encounteredIp5 = true;
                    if ((noGPAonI) && ((lowp5.equals("I")) || (encounteredIp5 == true)))
                        alpp5Gpa = 0;
                    break;
                case 6:
                    alpp6Points = alpp6Points + (alpqp * pWeight);
                    alpp6Credits = alpp6Credits + (pWeight);
                    alpp6Gpa = alpp6Points / alpp6Credits;
                    if (mark.equals("I"))
                        encounteredIp6 = true;
                    if ((noGPAonI) && ((lowp6.equals("I")) || (encounteredIp6 == true)))
                        alpp6Gpa = 0;
                    break;
            } //switch
        }
// end if 2x8 Basic Alpha

        //  8 section schedule - P-type basic alpha data
        if (gradeRecType.equals("P") && isEight) {
            // The eight-period schedule also posts by the parsed period.
            switch (grdRecPrdInt) {
                case 1:
                    alpp1Points = alpp1Points + (alpqp * pWeight);
                    alpp1Credits = alpp1Credits + (pWeight);
                    alpp1Gpa = alpp1Points / alpp1Credits;
                    if (mark.equals("I"))
                        encounteredIp1 = true;
                    if ((noGPAonI) && ((lowp1.equals("I")) || (encounteredIp1 == true)))
                        alpp1Gpa = 0;
                    break;
                case 2:
                    alpp2Points = alpp2Points + (alpqp * pWeight);
                    alpp2Credits = alpp2Credits + (pWeight);
                    alpp2Gpa = alpp2Points / alpp2Credits;
                    if (mark.equals("I"))
                        encounteredIp2 = true;
                    if ((noGPAonI) && ((lowp2.equals("I")) || (encounteredIp2 == true)))
                        alpp2Gpa = 0;
                    break;
                case 3:
                    alpp3Points = alpp3Points + (alpqp * pWeight);
                    alpp3Credits = alpp3Credits + (pWeight);
                    alpp3Gpa = alpp3Points / alpp3Credits;
                    if (mark.equals("I"))
                        encounteredIp3 = true;
                    if ((noGPAonI) && ((lowp3.equals("I")) || (encounteredIp3 == true)))
                        alpp3Gpa = 0;
                    break;

                case 4:
                    // With four semesters, periods 4 and 5 shift down one bucket: period 4 posts
                    // to p3 and period 5 to p4.
                    if (semesters != 4) {
                        alpp4Points = alpp4Points + (alpqp * pWeight);
                        alpp4Credits = alpp4Credits + (pWeight);
                        alpp4Gpa = alpp4Points / alpp4Credits;
                        if (mark.equals("I"))
                            encounteredIp4 = true;
                        if ((noGPAonI) && ((lowp4.equals("I")) || (encounteredIp4 == true)))
                            alpp4Gpa = 0;
                    }   // If semesters != 4
                    else if (semesters == 4) {
                        alpp3Points = alpp3Points + (alpqp * pWeight);
                        alpp3Credits = alpp3Credits + (pWeight);
                        alpp3Gpa = alpp3Points / alpp3Credits;
                        if (mark.equals("I"))
                            encounteredIp3 = true;
                        if ((noGPAonI) && ((lowp3.equals("I")) || (encounteredIp3 == true)))
                            alpp3Gpa = 0;
                    }   // End if semesters == 4
                    break;
                case 5:
                    if (semesters != 4) {
                        alpp5Points = alpp5Points + (alpqp * pWeight);
                        alpp5Credits = alpp5Credits + (pWeight);
                        alpp5Gpa = alpp5Points / alpp5Credits;
                        if (mark.equals("I"))
                            encounteredIp5 = true;
                        if ((noGPAonI) && ((lowp5.equals("I")) || (encounteredIp5 == true)))
                            alpp5Gpa = 0;
                    }   // If semesters != 4
                    else if (semesters == 4) {
                        alpp4Points = alpp4Points + (alpqp * pWeight);
                        alpp4Credits = alpp4Credits + (pWeight);
                        alpp4Gpa = alpp4Points / alpp4Credits;
                        if (mark.equals("I"))
                            encounteredIp4 = true;
                        if ((noGPAonI) && ((lowp4.equals("I")) || (encounteredIp4 == true)))
                            alpp4Gpa = 0;
                    }   // End if semesters == 4
                    break;
                case 6:
                    alpp6Points = alpp6Points + (alpqp * pWeight);
                    alpp6Credits = alpp6Credits + (pWeight);
                    alpp6Gpa = alpp6Points / alpp6Credits;
                    if (mark.equals("I")) 
                        encounteredIp6 = true;
                    if ((noGPAonI) && ((lowp6.equals("I")) || (encounteredIp6 == true)))
                        alpp6Gpa = 0;
                    break;
                case 7:
                    alpp7Points = alpp7Points + (alpqp * pWeight);
                    alpp7Credits = alpp7Credits + (pWeight);
                    alpp7Gpa = alpp7Points / alpp7Credits;
                    if (mark.equals("I"))
                        encounteredIp7 = true;
                    if ((noGPAonI) && ((lowp7.equals("I")) || (encounteredIp7 == true)))
                        alpp7Gpa = 0;
                    break;
                case 8:
                    alpp8Points = alpp8Points + (alpqp * pWeight);
                    alpp8Credits = alpp8Credits + (pWeight);
                    alpp8Gpa = alpp8Points / alpp8Credits;
                    if (mark.equals("I"))
                        encounteredIp8 = true;
                    if ((noGPAonI) && ((lowp8.equals("I")) || (encounteredIp8 == true)))
                        alpp8Gpa = 0;
                    break;
            } // end switch
        }
//  - end 8 section schedule P-type basic alpha

//  4x4 Basic Alpha Semesters Data
        if (gradeRecType.equals("P") && (sched4x4) && (isFour)) {
            // 4x4 posts by gpny, not by the parsed period. The semesters/cor_grade tests in this
            // block use non-short-circuit |, so cor_grade is read, and must be non-null, for every
            // record reaching gpny 1, 2 or 4.
            switch (gpny) {
                case 1:
                    alpp1Points = alpp1Points + (alpqp * pWeight);
                    alpp1Credits = alpp1Credits + (pWeight);
                    alpp1Gpa = alpp1Points / alpp1Credits;
                    if (mark.equals("I")) 
                        encounteredIp1 = true;
                    if ((noGPAonI) && ((lowp1.equals("I")) || (encounteredIp1 == true)))
                        alpp1Gpa = 0;
                    // Half the credit also goes to the first semester
                    if (((semesters == 4) | (cor_grade.equals("40")))) {
                        // The semester gets half the course credit, not pWeight. Example: credit
                        // 1.0 adds 0.5 credits and alpqp * 0.5 points.
                        alps1Points = alps1Points + (alpqp * (credit / 2));
                        alps1Credits = alps1Credits + (credit / 2);
                        alps1Gpa = alps1Points / alps1Credits;
                        if (mark.equals("I"))
                            encounteredIs1 = true;
                        if ((noGPAonI) && ((lows1.equals("I")) || (encounteredIs1 == true)))
                            alps1Gpa = 0;
                    }
                    break;

                case 2:
                    alpp2Points = alpp2Points + (alpqp * pWeight);
                    alpp2Credits = alpp2Credits + (pWeight);
                    alpp2Gpa = alpp2Points / alpp2Credits;
                    if (mark.equals("I")) 
                        encounteredIp2 = true;
                    if ((noGPAonI) && ((lowp2.equals("I")) || (encounteredIp2 == true)))
                        alpp2Gpa = 0;
                    // Half the credit also goes to the second semester
                    if ((semesters == 4 | cor_grade.equals("40"))) {
                        alps2Points = alps2Points + (alpqp * (credit / 2));
                        alps2Credits = alps2Credits + (credit / 2);
                        alps2Gpa = alps2Points / alps2Credits;
                        if (mark.equals("I")) encounteredIs2 = true;
                        if ((noGPAonI) && ((lows2.equals("I")) || (encounteredIs2 == true)))
                            alps2Gpa = 0;
                    }
                    break;

                // The third grading period posts to p3 only, with no semester bucket.
                case 3:
                    alpp3Points = alpp3Points + (alpqp * pWeight);
                    alpp3Credits = alpp3Credits + (pWeight);
                    alpp3Gpa = alpp3Points / alpp3Credits;
                    if (mark.equals("I")) 
                        encounteredIp3 = true;
                    if ((noGPAonI) && ((lowp3.equals("I")) || (encounteredIp3 == true)))
                        alpp3Gpa = 0;
                    break;

                case 4:
                    // Posted to the third period and third semester
                    if ((semesters == 4 | cor_grade.equals("40"))) {
                        // This is the same p3 bucket that gpny 3 uses, so in this branch both
                        // grading periods combine there.
                        alpp3Points = alpp3Points + (alpqp * (pWeight));
                        alpp3Credits = alpp3Credits + (pWeight);
                        alpp3Gpa = alpp3Points / alpp3Credits;
                        if (mark.equals("I")) 
                            encounteredIp3 = true;
                        if ((noGPAonI) && ((lowp3.equals("I")) || (encounteredIp3 == true)))
                            alpp3Gpa = 0;
                        alps3Points = alps3Points + (alpqp * (credit / 2));
                        alps3Credits = alps3Credits + (credit / 2);
                        alps3Gpa = alps3Points / alps3Credits;
                        if (mark.equals("I")) encounteredIs3 = true;
                        if ((noGPAonI) && ((lows3.equals("I")) || (encounteredIs3 == true)))
                            alps3Gpa = 0;
                    }
                    else {
                        // Otherwise posted to the fourth period
                        alpp4Points = alpp4Points + (alpqp * pWeight);
                        alpp4Credits = alpp4Credits + (pWeight);
                        alpp4Gpa = alpp4Points / alpp4Credits;
                        if (mark.equals("I")) encounteredIp4 = true;
                        if ((noGPAonI) && ((lowp4.equals("I")) || (encounteredIp4 == true)))
                            alpp4Gpa = 0;
                    }
                    break;

                case 5:
                    // Fifth grading period is posted to the fourth period and fourth semester
                    alpp4Points = alpp4Points + (alpqp * (pWeight));
                    alpp4Credits = alpp4Credits + (pWeight);
                    alpp4Gpa = alpp4Points / alpp4Credits;
                    if (mark.equals("I"))
                        encounteredIp4 = true;
                    if ((noGPAonI) && ((lowp4.equals("I")) || (encounteredIp4 == true)))
                        alpp4Gpa = 0;
                    // Unlike gpny 1, 2 and 4, the semester post here does not depend on semesters
                    // or cor_grade.
                    alps4Points = alps4Points + (alpqp * (credit / 2));
                    alps4Credits = alps4Credits + (credit / 2);
                    alps4Gpa = alps4Points / alps4Credits;
                    if (mark.equals("I")) encounteredIs4 = true;
                    if ((noGPAonI) && ((lows4.equals("I")) || (encounteredIs4 == true)))
                        alps4Gpa = 0;
                    break;
            }
        }
// End if 4x4 Basic Alpha Objects


// S-type reports with semesters
        if (gradeRecType.equals("S") && sched2x8) {
            // Only periods 1 and 2 have semester buckets on 2x8, so S records in later periods
            // post nothing.
            switch (grdRecPrdInt) {
                case 1:
                    // S buckets take the full credit, not pWeight.
                    alps1Points = alps1Points + (alpqp * credit);
                    alps1Credits = alps1Credits + (credit);
                    alps1Gpa = alps1Points / alps1Credits;
                    if (mark.equals("I"))
                        encounteredIs1 = true;
                    if ((noGPAonI) && ((lows1.equals("I")) || (encounteredIs1 == true)))
                        alps1Gpa = 0;
                    break;
                case 2:
                    alps2Points = alps2Points + (alpqp * credit);
                    alps2Credits = alps2Credits + (credit);
                    alps2Gpa = alps2Points / alps2Credits;
                    if (mark.equals("I"))
                        encounteredIs2 = true;
                    if ((noGPAonI) && ((lows2.equals("I")) || (encounteredIs2 == true)))
                        alps2Gpa = 0;
                    break;
            }  // end of grdRecPrdInt /switch
        } // end of semester objects


// S-type reports with semesters
        if (gradeRecType.equals("S") && (sched4x4)) {
            // 4x4 S records post by gpny.
            switch (gpny) {
                case 1:
                    alps1Points = alps1Points + (alpqp * (credit));
                    alps1Credits = alps1Credits + (credit);
                    alps1Gpa = alps1Points / alps1Credits;
                    if (mark.equals("I"))
                        encounteredIs1 = true;
                    if ((noGPAonI) && ((lows1.equals("I")) || (encounteredIs1 == true)))
                        alps1Gpa = 0;
                    break;
                case 2:
                    alps2Points = alps2Points + (alpqp * (credit));
                    alps2Credits = alps2Credits + (credit);
                    alps2Gpa = alps2Points / alps2Credits;
                    if (mark.equals("I"))
                        encounteredIs2 = true;
                    if ((noGPAonI) && ((lows2.equals("I")) || (encounteredIs2 == true)))
                        alps2Gpa = 0;
                    break;
                case 3:
                    // With four semesters or cor_grade "40", the third grading period goes to f1
                    // at half credit instead of s3. Each branch ends with its own break, so
                    // nothing falls into case 4.
                    if (semesters == 4 | cor_grade.equals("40")) {
                        alpf1Points = alpf1Points + (alpqp * (credit / 2));
                        alpf1Credits = alpf1Credits + (credit / 2);
                        alpf1Gpa = alpf1Points / alpf1Credits;
                        if (mark.equals("I"))
                            encounteredIf1 = true;
                        if ((noGPAonI) && ((lowf1.equals("I")) || (encounteredIf1 == true)))
                            alpf1Gpa = 0;
                        break;
                    }
                    else {
                        alps3Points = alps3Points + (alpqp * (credit));
                        alps3Credits = alps3Credits + (credit);
                        alps3Gpa = alps3Points / alps3Credits;
                        if (mark.equals("I")) 
                            encounteredIs3 = true;
                        if ((noGPAonI) && ((lows3.equals("I")) || (encounteredIs3 == true)))
                            alps3Gpa = 0;
                        break;
                    }
                case 4:
                    alps4Points = alps4Points + (alpqp * (credit));
                    alps4Credits = alps4Credits + (credit);
                    alps4Gpa = alps4Points / alps4Credits;
                    if (mark.equals("I")) encounteredIs4 = true;
                    if ((noGPAonI) && ((lows4.equals("I")) || (encounteredIs4 == true)))
                        alps4Gpa = 0;
                    break;
            }  // end of gpny switch
        } // end of semester objects

// E-type elements with paired sems
        if (gradeRecType.equals("E") && sched2x8) {
            switch (grdRecPrdInt) {
                case 1:
                    alpe1Points = alpe1Points + (alpqp * pWeight);
                    alpe1Credits = alpe1Credits + (pWeight);
                    alpe1Gpa = alpe1Points / alpe1Credits;
                    if (mark.equals("I"))
                        encounteredIe1 = true;
                    if ((noGPAonI) && ((lowe1.equals("I")) || (encounteredIe1 == true)))
                        alpe1Gpa = 0;
                    break;

                case 2:
                    alpe2Points = alpe2Points + (alpqp * pWeight);
                    alpe2Credits = alpe2Credits + (pWeight);
                    alpe2Gpa = alpe2Points / alpe2Credits;
                    if (mark.equals("I"))
                        encounteredIe2 = true;
                    if ((noGPAonI) && ((lowe2.equals("I")) || (encounteredIe2 == true)))
                        alpe2Gpa = 0;
                    break;
                }
        }
// end E- sem - p.

        if (gradeRecType.equals("E") &&  sched4x4) {
            // gpny 5 has no case here and posts nothing, while gpny 6 posts to e2.
            switch (gpny) {
                case 1:
                    alpe1Points = alpe1Points + (alpqp * pWeight);
                    alpe1Credits = alpe1Credits + (pWeight);
                    alpe1Gpa = alpe1Points / alpe1Credits;
                    if (mark.equals("I"))
                        encounteredIe1 = true;
                    if ((noGPAonI) && ((lowe1.equals("I")) || (encounteredIe1 == true)))
                        alpe1Gpa = 0;
                    break;
                case 2:
                    alpe2Points = alpe2Points + (alpqp * pWeight);
                    alpe2Credits = alpe2Credits + (pWeight);
                    alpe2Gpa = alpe2Points / alpe2Credits;
                    if (mark.equals("I"))
                        encounteredIe2 = true;
                    if ((noGPAonI) && ((lowe2.equals("I")) || (encounteredIe2 == true)))
                        alpe2Gpa = 0;
                    break;
                case 3:
                    // The break inside each branch ends the switch. Cases 4 and 6 below are still
                    // in this same switch despite their indentation.
                    if (semesters == 4 | cor_grade.equals("40")) {
                        // Period 3 is posted to the first element here
                        alpe1Points = alpe1Points + (alpqp * pWeight);
                        alpe1Credits = alpe1Credits + (pWeight);
                        alpe1Gpa = alpe1Points / alpe1Credits;
                        if (mark.equals("I"))
                            encounteredIe1 = true;
                        if ((noGPAonI) && ((lowe1.equals("I")) || (encounteredIe1 == true)))
                            alpe1Gpa = 0;
                        break;
                }
                else {
                    alpe3Points = alpe3Points + (alpqp * pWeight);
                    alpe3Credits = alpe3Credits + (pWeight);
                    alpe3Gpa = alpe3Points / alpe3Credits;
                    if (mark.equals("I"))
                        encounteredIe3 = true;
                    if ((noGPAonI) && ((lowe3.equals("I")) || (encounteredIe3 == true)))
                        alpe3Gpa = 0;
                    break;
                }
            case 4:
                alpe4Points = alpe4Points + (alpqp * pWeight);
                alpe4Credits = alpe4Credits + (pWeight);
                alpe4Gpa = alpe4Points / alpe4Credits;
                if (mark.equals("I"))
                    encounteredIe4 = true;
                if ((noGPAonI) && ((lowe4.equals("I")) || (encounteredIe4 == true)))
                    alpe4Gpa = 0;
                break;
            case 6:
                //  Sixth grading period is posted to the second element
                alpe2Points = alpe2Points + (alpqp * pWeight);
                alpe2Credits = alpe2Credits + (pWeight);
                alpe2Gpa = alpe2Points / alpe2Credits;
                if (mark.equals("I"))
                    encounteredIe2 = true;
                if ((noGPAonI) && ((lowe2.equals("I")) || (encounteredIe2 == true)))
                    alpe2Gpa = 0;
                break;
        }
        }
//  end 4x4 E-type

// 2x8 F-type, elements without semesters
        if (gradeRecType.equals("F") && sched2x8) {
            // Only period 1 posts on 2x8, so F records in other periods post nothing.
            switch (grdRecPrdInt) {
                case 1:
                    // Full year is combined with first sem objects
                    alpf1Points = alpf1Points + (alpqp * credit);
                    alpf1Credits = alpf1Credits + (credit);
                    alpf1Gpa = alpf1Points / alpf1Credits;
                    if (mark.equals("I"))
                        encounteredIf1 = true;
                    if ((noGPAonI) && ((lowf1.equals("I")) || (encounteredIf1 == true)))
                        alpf1Gpa = 0;
                    break;
            } //switch
        }

        // 4x4 Basic Alpha Data
        if (gradeRecType.equals("F") && (sched4x4)) {

            // gpny 1 and 2 share f1, and 3 to 6 share f2. The exception is gpny 3 with cor_grade
            // "40", which posts nothing.
            switch (gpny) {
                case 1:
                case 2:
                    alpf1Points = alpf1Points + (alpqp * credit);
                    alpf1Credits = alpf1Credits + (credit);
                    alpf1Gpa = alpf1Points / alpf1Credits;
                    if (mark.equals("I"))
                        encounteredIf1 = true;
                    if ((noGPAonI) && ((lowf1.equals("I")) || (encounteredIf1 == true)))
                        alpf1Gpa = 0;
                    break;
                case 3:
                    //  3rd grading period counts unless cor_grade is "40"
                    if (!cor_grade.equals("40")) {
                        alpf2Points = alpf2Points + (alpqp * credit);
                        alpf2Credits = alpf2Credits + (credit);
                        alpf2Gpa = alpf2Points / alpf2Credits;
                        if (mark.equals("I"))
                            encounteredIf2 = true;
                        if ((noGPAonI) && ((lowf2.equals("I")) || (encounteredIf2 == true)))
                            alpf2Gpa = 0;
                    }
                    break;
                case 4:
                case 5:
                case 6:
                    alpf2Points = alpf2Points + (alpqp * credit);
                    alpf2Credits = alpf2Credits + (credit);
                    alpf2Gpa = alpf2Points / alpf2Credits;
                    if (mark.equals("I"))
                        encounteredIf2 = true;
                    if ((noGPAonI) && ((lowf2.equals("I")) || (encounteredIf2 == true)))
                        alpf2Gpa = 0;
                    break;
           }
        }
    }
    }

package pams.grades;
import javax.swing.JDialog;

/**
 * Holds running grade-point, credit and GPA totals per period. calcBasicNumeric only adds to these
 * fields, so the totals accumulate across successive marks.
 */
public class grCurrentGPA extends JDialog {
    private boolean includeIinGPA;
    private boolean noGPAonI;

    // * set once an incomplete ("I") mark is seen for the period
    private boolean encounteredIp1;
    private boolean encounteredIp2;
    private boolean encounteredIp3;
    private boolean encounteredIp4;
    private boolean encounteredIp5;
    private boolean encounteredIp6;
    private boolean encounteredIp7;
    private boolean encounteredIp8;

    private boolean encounteredIe1;
    private boolean encounteredIe2;
    private boolean encounteredIe3;
    private boolean encounteredIe4;

    private boolean encounteredIs1;
    private boolean encounteredIs2;
    private boolean encounteredIs3;
    private boolean encounteredIs4;

    private boolean encounteredIf1;
    private boolean encounteredIf2;

    String mark;
    String gradeRecPeriod;
    String gradeRecType;

    /**
     * Compared with "I" when noGPAonI is set. A value of "I" zeroes the matching GPA.
     */
    String lowp1;
    String lowp2;
    String lowp3;
    String lowp4;
    String lowp5;
    String lowp6;
    String lowp7;
    String lowp8;

    String lows1;
    String lows2;
    String lows3;
    String lows4;

    String lowe1;
    String lowe2;
    String lowe3;
    String lowe4;

    String lowf1;
    String lowf2;
    String cor_grade;

    /**
     * A value of 4 remaps periods in the eight-period and 4x4 P branches and enables the
     * half-credit semester totals.
     */
    int semesters;
    /**
     * Period index used by the sched4x4 blocks in place of gradeRecPeriod.
     */
    int gpny;

    // * running points, credits and GPA per period
    float nump1Points, nump1Credits, nump1Gpa;
    float nump2Points, nump2Credits, nump2Gpa;
    float nump3Points, nump3Credits, nump3Gpa;
    float nump4Points, nump4Credits, nump4Gpa;
    float nump5Points, nump5Credits, nump5Gpa;
    float nump6Points, nump6Credits, nump6Gpa;
    float nump7Points, nump7Credits, nump7Gpa;
    float nump8Points, nump8Credits, nump8Gpa;

    float nums1Points, nums1Credits, nums1Gpa;
    float nums2Points, nums2Credits, nums2Gpa;
    float nums3Points, nums3Credits, nums3Gpa;
    float nums4Points, nums4Credits, nums4Gpa;

    float nume1Points, nume1Credits, nume1Gpa;
    float nume2Points, nume2Credits, nume2Gpa;
    float nume3Points, nume3Credits, nume3Gpa;
    float nume4Points, nume4Credits, nume4Gpa;

    float numf1Points, numf1Credits, numf1Gpa;
    float numf2Points, numf2Credits, numf2Gpa;

    float credit;                //credit points for course

    /**
     * Weight for P and E marks, used in place of credit. The GPA divisor is the sum of these
     * weights, not of course credits.
     */
    float pWeight;
    float totgp;

    private boolean sched2x8;
    private boolean sched4x4;

    private boolean omitNHonor;
    private boolean omitCourse;

    private boolean isFour;
    private boolean isEight;

    /**
     * Adds the current mark's grade points and credits to the running totals
     * of its period, chosen by grade record type and schedule, and recomputes
     * that period's GPA.
     */

    public void calcBasicNumeric() {

        // This parse runs before any filtering, so a null or non-numeric gradeRecPeriod throws
        // NumberFormatException even for a mark that would be skipped.
        int grdRecPrdInt = Integer.parseInt(gradeRecPeriod);

        // Marks are compared as strings, so any mark that sorts after "F" is dropped unless it is
        // "I". "A" through "F", "A+" and "D-" pass, while "F+" and "P" sort after "F" and are
        // skipped.
        if (mark.compareTo("F") > 0 && !mark.equals("I"))
            return;

        // An "I" mark is counted only when includeIinGPA or noGPAonI is set. Under noGPAonI it is
        // counted, but it then zeroes its period GPA.
        if (mark.equals("I") && ! includeIinGPA
                             && ! noGPAonI)
            return;

        // The course is dropped only when both flags are set. Either flag alone does not drop it.
        if (omitCourse & omitNHonor)
            return;

        // Credit of zero or less is dropped. This keeps the credit-weighted divisions in the S, F
        // and half-credit semester branches off zero. The P and E totals weight by pWeight
        // instead.
        if (credit <= 0)
            return;

            totgp = totgp;

            // The blocks below are separate ifs, not else-ifs. A mark adds to every block whose
            // type and schedule flags match, so the flags are expected to select one block per
            // mark. Under sched2x8 the period comes from gradeRecPeriod, and the sched4x4 blocks
            // use gpny instead. A period with no case falls to default and adds nothing.
            if (gradeRecType.equals("P") && sched2x8)
            switch (grdRecPrdInt) {
            case 1:
                // This is a weighted average: points grow by grade points times weight, and
                // credits grow by the weight. Marks of 4.0 at weight 1.0 and 3.0 at weight 0.5
                // give 5.5 / 1.5 = 3.67.
                nump1Points += totgp * pWeight;
                nump1Credits += pWeight;
                nump1Gpa = nump1Points / nump1Credits;

                if (mark.equals("I")) {
                    encounteredIp1 = true;
                }
                // Under noGPAonI the incomplete mark's points and credits are still added above,
                // and only the reported GPA is forced to 0. The encountered flag stays set, so
                // each later mark in this period recomputes the GPA and zeroes it again.
                if (noGPAonI) {
                    // lowp1 is dereferenced whenever noGPAonI is set, so it must not be null. A
                    // value of "I" zeroes the period GPA even if no "I" mark has been seen in this
                    // call sequence.
                    if (lowp1.equals("I") || encounteredIp1)
                        nump1Gpa = 0;
                }


                break;
            case 2:
                nump2Points += totgp * pWeight;
                nump2Credits += pWeight;
                nump2Gpa = nump2Points / nump2Credits;

                if (mark.equals("I")) {
                    encounteredIp2 = true;
                }
                if (noGPAonI) {
                    if (lowp2.equals("I") || encounteredIp2)
                        nump2Gpa = 0;
                }

                break;
            case 3:
                nump3Points += totgp * pWeight;
                nump3Credits += pWeight;
                nump3Gpa = nump3Points / nump3Credits;

                if (mark.equals("I")) {
                    encounteredIp3 = true;
                }
                if (noGPAonI) {
                    if (lowp3.equals("I") || encounteredIp3)
                        nump3Gpa = 0;
                }

                break;
            case 4:
                nump4Points += totgp * pWeight;
                nump4Credits += pWeight;
                nump4Gpa = nump4Points / nump4Credits;

                if (mark.equals("I")) {
                    encounteredIp4 = true;
                }
                if (noGPAonI) {
                    if (lowp4.equals("I") || encounteredIp4)
                        nump4Gpa = 0;
                }

                break;
            case 5:
                nump5Points += totgp * pWeight;
                nump5Credits += pWeight;
                nump5Gpa = nump5Points / nump5Credits;

                if (mark.equals("I")) {
                    encounteredIp5 = true;
                }
                if (noGPAonI) {
                    if (lowp5.equals("I") || encounteredIp5)
                        nump5Gpa = 0;
                }

                break;
            case 6:
                nump6Points += totgp * pWeight;
                nump6Credits += pWeight;
                nump6Gpa = nump6Points / nump6Credits;

                if (mark.equals("I")) {
                    encounteredIp6 = true;
                }
                if (noGPAonI) {
                    if (lowp6.equals("I") || encounteredIp6)
                        nump6Gpa = 0;
                }

                break;
            default:
                break;
            }

            if (gradeRecType.equals("P") && isEight)
            switch (grdRecPrdInt) {
            case 1:
                nump1Points += totgp * pWeight;
                nump1Credits += pWeight;
                nump1Gpa = nump1Points / nump1Credits;

                if (mark.equals("I")) {
                    encounteredIp1 = true;
                }
                if (noGPAonI) {
                    if (lowp1.equals("I") || encounteredIp1)
                        nump1Gpa = 0;
                }

                break;
            case 2:
                nump2Points += totgp * pWeight;
                nump2Credits += pWeight;
                nump2Gpa = nump2Points / nump2Credits;

                if (mark.equals("I")) {
                    encounteredIp2 = true;
                }
                if (noGPAonI) {
                    if (lowp2.equals("I") || encounteredIp2)
                        nump2Gpa = 0;
                }
                break;
            case 3:
                nump3Points += totgp * pWeight;
                nump3Credits += pWeight;
                nump3Gpa = nump3Points / nump3Credits;

                if (mark.equals("I")) {
                    encounteredIp3 = true;
                }
                if (noGPAonI) {
                    if (lowp3.equals("I") || encounteredIp3)
                        nump3Gpa = 0;
                }

                break;
            case 4:
                // With four semesters, period 4 is folded into the period 3 totals and period 5
                // into the period 4 totals. Periods 6 to 8 keep their own totals.
                if (semesters != 4) {
                    nump4Points += totgp * pWeight;
                    nump4Credits += pWeight;
                    nump4Gpa = nump4Points / nump4Credits;

                    if (mark.equals("I")) {
                        encounteredIp4 = true;
                    }
                    if (noGPAonI) {
                        if (lowp4.equals("I") || encounteredIp4)
                            nump4Gpa = 0;
                    }
                } else {
                    if (semesters == 4) {
                        nump3Points += totgp * pWeight;
                        nump3Credits += pWeight;
                        nump3Gpa = nump3Points / nump3Credits;

                        if (mark.equals("I")) {
                            encounteredIp3 = true;
                        }
                        if (noGPAonI) {
                            if (lowp3.equals("I") || encounteredIp3)
                                nump3Gpa = 0;
                        }

                    }
                }
                break;
            case 5:
                if (semesters != 4) {
                    nump5Points += totgp * pWeight;
                    nump5Credits += pWeight;
                    nump5Gpa = nump5Points / nump5Credits;

                    if (mark.equals("I")) {
                        encounteredIp5 = true;
                    }
                    if (noGPAonI) {
                        if (lowp5.equals("I") || encounteredIp5)
                            nump5Gpa = 0;
                    }
                } else {
                    if (semesters == 4) {
                        nump4Points += totgp * pWeight;
                        nump4Credits += pWeight;
                        nump4Gpa = nump4Points / nump4Credits;

                        if (mark.equals("I")) {
                            encounteredIp4 = true;
                        }
                        if (noGPAonI) {
                            if (lowp4.equals("I") || encounteredIp4)
                                nump4Gpa = 0;
                        }
                    }
                }
                break;
            case 6:
                nump6Points += totgp * pWeight;
                nump6Credits += pWeight;
                nump6Gpa = nump6Points / nump6Credits;

                if (mark.equals("I")) {
                    encounteredIp6 = true;
                }
                if (noGPAonI) {
                    if (lowp6.equals("I") || encounteredIp6)
                        nump6Gpa = 0;
                }
                break;
            case 7:
                nump7Points += totgp * pWeight;
                nump7Credits += pWeight;
                nump7Gpa = nump7Points / nump7Credits;

                if (mark.equals("I")) {
                    encounteredIp7 = true;
                }
                if (noGPAonI) {
                    if (lowp7.equals("I") || encounteredIp7)
                        nump7Gpa = 0;
                }

                break;
            case 8:
                nump8Points += totgp * pWeight;
                nump8Credits += pWeight;
                nump8Gpa = nump8Points / nump8Credits;

                if (mark.equals("I")) {
                    encounteredIp8 = true;
                }
                if (noGPAonI) {
                    if (lowp8.equals("I") || encounteredIp8)
                        nump8Gpa = 0;
                }

                break;
            default:
                break;
            }

            // Both sched4x4 and isFour are required, so P marks on a 4x4 schedule without isFour
            // add nothing in this block.
            if (gradeRecType.equals("P") && sched4x4 && isFour) {
            switch (gpny) {
            case 1:
                nump1Points += totgp * (pWeight);
                nump1Credits += pWeight;
                nump1Gpa = nump1Points / nump1Credits;
                if (mark.equals("I")) {
                    encounteredIp1 = true;
                }
                if (noGPAonI) {
                    if (lowp1.equals("I") || encounteredIp1)
                        nump1Gpa = 0;
                }


                // With four semesters, the gpny 1 mark also counts toward semester 1 at half
                // credit. A credit of 1.0 adds 0.5 credits and totgp * 0.5 points.
                if (semesters == 4) {
                    nums1Points += totgp * (credit / 2);
                    nums1Credits += credit / 2;
                    nums1Gpa = nums1Points / nums1Credits;

                    if (mark.equals("I")) {
                        encounteredIs1 = true;
                    }
                    if (noGPAonI) {
                        if (lows1.equals("I") || encounteredIs1)
                            nums1Gpa = 0;
                    }
                }
                break;
            case 2:
                nump2Points += totgp * (pWeight);
                nump2Credits += pWeight;
                nump2Gpa = nump2Points / nump2Credits;
                if (mark.equals("I")) {
                    encounteredIp2 = true;
                }
                if (noGPAonI) {
                    if (lowp2.equals("I") || encounteredIp2)
                        nump2Gpa = 0;
                }


                // The single | evaluates both sides, so cor_grade is dereferenced even when
                // semesters is 4 and must not be null. Either condition adds the mark to semester
                // 2 at half credit.
                if (semesters == 4 | cor_grade.equals("40")) {
                    nums2Points += totgp * (credit / 2);
                    nums2Credits += credit / 2;
                    nums2Gpa = nums2Points / nums2Credits;

                    if (mark.equals("I")) {
                        encounteredIs2 = true;
                    }
                    if (noGPAonI) {
                        if (lows2.equals("I") || encounteredIs2)
                            nums2Gpa = 0;
                    }
                }
                break;
            case 3:
                nump3Points += totgp * (pWeight);
                nump3Credits += pWeight;
                nump3Gpa = nump3Points / nump3Credits;
                if (mark.equals("I")) {
                    encounteredIp3 = true;
                }
                if (noGPAonI) {
                    if (lowp3.equals("I") || encounteredIp3)
                        nump3Gpa = 0;
                }

                break;
            case 4:
                // gpny 4 goes to period 4 unless there are four semesters. In that case it goes to
                // period 3 and to semester 3 at half credit.
                if (semesters != 4) {
                    nump4Points += totgp * (pWeight);
                    nump4Credits += pWeight;
                    nump4Gpa = nump4Points / nump4Credits;
                    if (mark.equals("I")) {
                        encounteredIp4 = true;
                    }
                    if (noGPAonI) {
                        if (lowp4.equals("I") || encounteredIp4)
                            nump4Gpa = 0;
                    }

                } else {
                    if (semesters == 4 | cor_grade.equals("40")) {
                        nump3Points += totgp * (pWeight);
                        nump3Credits += pWeight;
                        nump3Gpa = nump3Points / nump3Credits;
                        if (mark.equals("I")) {
                            encounteredIp3 = true;
                        }
                        if (noGPAonI) {
                            if (lowp3.equals("I") || encounteredIp3)
                                nump3Gpa = 0;
                        }

                        nums3Points += totgp * (credit / 2);
                        nums3Credits += credit / 2;
                        nums3Gpa = nums3Points / nums3Credits;

                        if (mark.equals("I")) {
                            encounteredIs3 = true;
                        }
                        if (noGPAonI) {
                            if (lows3.equals("I") || encounteredIs3)
                                nums3Gpa = 0;
                        }
                    }
                }
                break;
            case 5:
                // gpny 5 always lands in period 4 and in semester 4 at half credit, whatever the
                // value of semesters.
                nump4Points += totgp * (pWeight);
                nump4Credits += pWeight;
                nump4Gpa = nump4Points / nump4Credits;

                if (mark.equals("I")) {
                    encounteredIp4 = true;
                }
                if (noGPAonI) {
                    if (lowp4.equals("I") || encounteredIp4)
                        nump4Gpa = 0;
                }


                nums4Points += totgp * (credit / 2);
                nums4Credits += credit / 2;
                nums4Gpa = nums4Points / nums4Credits;

                if (mark.equals("I")) {
                    encounteredIs4 = true;
                }
                if (noGPAonI) {
                    if (lows4.equals("I") || encounteredIs4)
                        nums4Gpa = 0;
                }
                break;
            default:
                break;
            }
            }

            if (gradeRecType.equals("S") && sched2x8)
            switch (grdRecPrdInt) {
            case 1:
                // S and F totals weight by the course credit, unlike P and E, which weight by
                // pWeight.
                nums1Points += totgp * (credit);
                nums1Credits += credit;
                nums1Gpa = nums1Points / nums1Credits;

                if (mark.equals("I")) {
                    encounteredIs1 = true;
                }
                if (noGPAonI) {
                    if (lows1.equals("I") || encounteredIs1)
                        nums1Gpa = 0;
                }
                break;
            case 2:
                nums2Points += totgp * (credit);
                nums2Credits += credit;
                nums2Gpa = nums2Points / nums2Credits;
                if (mark.equals("I")) {
                    encounteredIs2 = true;
                }
                if (noGPAonI) {
                    if (lows2.equals("I") || encounteredIs2)
                        nums2Gpa = 0;
                }

                break;
            default:
                break;
            }

            if (gradeRecType.equals("S") && sched4x4)
            switch (gpny) {
            case 1:
                nums1Points += totgp * (credit);
                nums1Credits += credit;
                nums1Gpa = nums1Points / nums1Credits;

                if (mark.equals("I")) {
                    encounteredIs1 = true;
                }
                if (noGPAonI) {
                    if (lows1.equals("I") || encounteredIs1)
                        nums1Gpa = 0;
                }
                break;
            case 2:
                nums2Points += totgp * (credit);
                nums2Credits += credit;
                nums2Gpa = nums2Points / nums2Credits;

                if (mark.equals("I")) {
                    encounteredIs2 = true;
                }
                if (noGPAonI) {
                    if (lows2.equals("I") || encounteredIs2)
                        nums2Gpa = 0;
                }
                break;
            case 3:
                // With four semesters or cor_grade "40", gpny 3 counts toward f1 at half credit
                // instead of toward semester 3 at full credit. cor_grade is dereferenced on every
                // pass and must not be null.
                if (semesters == 4 | cor_grade.equals("40")) {
                    numf1Points += totgp * (credit / 2);
                    numf1Credits += credit / 2;
                    numf1Gpa = numf1Points / numf1Credits;
                    if (mark.equals("I")) {
                        encounteredIf1 = true;
                    }
                    if (noGPAonI) {
                        if (lowf1.equals("I") || encounteredIf1)
                            numf1Gpa = 0;
                    }
                } else {
                    nums3Points += totgp * (credit);
                    nums3Credits += credit;
                    nums3Gpa = nums3Points / nums3Credits;
                    if (mark.equals("I")) {
                        encounteredIs3 = true;
                    }
                    if (noGPAonI) {
                        if (lows3.equals("I") || encounteredIs3)
                            nums3Gpa = 0;
                    }

                }
                break;
            case 4:
                nums4Points += totgp * (credit);
                nums4Credits += credit;
                nums4Gpa = nums4Points / nums4Credits;

                if (mark.equals("I")) {
                    encounteredIs4 = true;
                }
                if (noGPAonI) {
                    if (lows4.equals("I") || encounteredIs4)
                        nums4Gpa = 0;
                }
                break;
            default:
                break;
            }

            if (gradeRecType.equals("E") && sched2x8)
            switch (grdRecPrdInt) {
            case 1:
                nume1Points += totgp * (pWeight);
                nume1Credits += pWeight;
                nume1Gpa = nume1Points / nume1Credits;

                if (mark.equals("I")) {
                    encounteredIe1 = true;
                }
                if (noGPAonI) {
                    if (lowe1.equals("I") || encounteredIe1)
                        nume1Gpa = 0;
                }
                break;
            case 2:
                nume2Points += totgp * (pWeight);
                nume2Credits += pWeight;
                nume2Gpa = nume2Points / nume2Credits;

                if (mark.equals("I")) {
                    encounteredIe2 = true;
                }
                if (noGPAonI) {
                    if (lowe2.equals("I") || encounteredIe2)
                        nume2Gpa = 0;
                }
                break;
            default:
                break;
            }

            if (gradeRecType.equals("E") && sched4x4)
            switch (gpny) {
            case 1:
                nume1Points += totgp * (pWeight);
                nume1Credits += pWeight;
                nume1Gpa = nume1Points / nume1Credits;

                if (mark.equals("I")) {
                    encounteredIe1 = true;
                }
                if (noGPAonI) {
                    if (lowe1.equals("I") || encounteredIe1)
                        nume1Gpa = 0;
                }
                break;
            case 2:
                nume2Points += totgp * (pWeight);
                nume2Credits += pWeight;
                nume2Gpa = nume2Points / nume2Credits;

                if (mark.equals("I")) {
                    encounteredIe2 = true;
                }
                if (noGPAonI) {
                    if (lowe2.equals("I") || encounteredIe2)
                        nume2Gpa = 0;
                }
                break;
            case 3:
                // With four semesters or cor_grade "40", gpny 3 goes to e1. Otherwise it goes to
                // e3.
                if (semesters == 4 | cor_grade.equals("40")) {
                    nume1Points += totgp * (pWeight);
                    nume1Credits += pWeight;
                    nume1Gpa = nume1Points / nume1Credits;
                    if (mark.equals("I")) {
                        encounteredIe1 = true;
                    }
                    if (noGPAonI) {
                        if (lowe1.equals("I") || encounteredIe1)
                            nume1Gpa = 0;
                    }
                } else {
                    nume3Points += totgp * (pWeight);
                    nume3Credits += pWeight;
                    nume3Gpa = nume3Points / nume3Credits;

                    if (mark.equals("I")) {
                        encounteredIe3 = true;
                    }
                    if (noGPAonI) {
                        if (lowe3.equals("I") || encounteredIe3)
                            nume3Gpa = 0;
                    }
                }
                break;
            case 4:
                nume4Points += totgp * (pWeight);
                nume4Credits += pWeight;
                nume4Gpa = nume4Points / nume4Credits;

                if (mark.equals("I")) {
                    encounteredIe4 = true;
                }
                if (noGPAonI) {
                    if (lowe4.equals("I") || encounteredIe4)
                        nume4Gpa = 0;
                }
                break;
            // gpny 6 shares the e2 totals with gpny 2. gpny 5 has no case and adds nothing to E
            // totals.
            case 6:
                nume2Points += totgp * (pWeight);
                nume2Credits += pWeight;
                nume2Gpa = nume2Points / nume2Credits;

                if (mark.equals("I")) {
                    encounteredIe2 = true;
                }
                if (noGPAonI) {
                    if (lowe2.equals("I") || encounteredIe2)
                        nume2Gpa = 0;
                }
                break;
            default:
                break;
            }

            if (gradeRecType.equals("F") && sched2x8)
            switch (grdRecPrdInt) {
            case 1:
                numf1Points += totgp * (credit);
                numf1Credits += credit;
                numf1Gpa = numf1Points / numf1Credits;
                if (mark.equals("I")) {
                    encounteredIf1 = true;
                }
                if (noGPAonI) {
                    if (lowf1.equals("I") || encounteredIf1)
                        numf1Gpa = 0;
                }
                break;
            default:
                break;
            }

            if (gradeRecType.equals("F") && sched4x4)
            switch (gpny) {
            // gpny 1 and 2 share the f1 totals, and gpny 3 through 6 share f2.
            case 1:
            case 2:
                numf1Points += totgp * (credit);
                numf1Credits += credit;
                numf1Gpa = numf1Points / numf1Credits;
                if (mark.equals("I")) {
                    encounteredIf1 = true;
                }
                if (noGPAonI) {
                    if (lowf1.equals("I") || encounteredIf1)
                        numf1Gpa = 0;
                }
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                numf2Points += totgp * (credit);
                numf2Credits += credit;
                numf2Gpa = numf2Points / numf2Credits;
                if (mark.equals("I")) {
                    encounteredIf2 = true;
                }
                if (noGPAonI) {
                    if (lowf2.equals("I") || encounteredIf2)
                        numf2Gpa = 0;
                }
                break;
            default:
                break;
            }
    }
}

package pams.grades;
import javax.swing.JDialog;

/*
 * Dialog for the current GPA. calcAlphaAdjusted adds one course's points
 * and credits into the running alpha-adjusted totals for each grade-record
 * period and schedule type.
 */
public class grCurrentGPA extends JDialog
{

  private boolean includeIinGPA, noGPAonI;
  private boolean encounteredIp1, encounteredIp2, encounteredIp3, encounteredIp4, encounteredIp5, encounteredIp6,
          encounteredIp7, encounteredIp8, encounteredIe1, encounteredIe2, encounteredIe3, encounteredIe4,
          encounteredIs1, encounteredIs2, encounteredIs3, encounteredIs4, encounteredIf1, encounteredIf2;
  String mark, gradeRecPeriod, gradeRecType, lowp1, lowp2, lowp3, lowp4, lowp5, lowp6,
         lowp7, lowp8, lows1, lows2, lows3, lows4, lowe1, lowe2, lowe3, lowe4, lowf1, lowf2;
  String cor_grade;
  /**
   * gpny selects the bucket on the four-term and 4x4 paths. When semesters is 4, several of those
   * buckets are remapped.
   */
  int semesters, gpny;
  /**
   * Each bucket keeps a Points, Credits and Gpa triple. Gpa is set to Points divided by Credits,
   * or to 0 after an I, and changes only when that bucket receives a course.
   */
  float adj_alpqp, adj_alpp1Points, adj_alpp1Credits, adj_alpp1Gpa, adj_alpp2Points, adj_alpp2Credits,
        adj_alpp2Gpa, adj_alpp3Points, adj_alpp3Credits, adj_alpp3Gpa, adj_alpp4Points,
        adj_alpp4Credits, adj_alpp4Gpa, adj_alpp5Points, adj_alpp5Credits, adj_alpp5Gpa, adj_alpp6Points,
        adj_alpp6Credits, adj_alpp6Gpa, adj_alpp7Points, adj_alpp7Credits, adj_alpp7Gpa, adj_alpp8Points,
        adj_alpp8Credits, adj_alpp8Gpa, adj_alps1Points, adj_alps1Credits, adj_alps1Gpa, adj_alps2Points,
        adj_alps2Credits, adj_alps2Gpa, adj_alps3Points, adj_alps3Credits, adj_alps3Gpa, adj_alps4Points,
        adj_alps4Credits, adj_alps4Gpa, adj_alpe1Points, adj_alpe1Credits, adj_alpe1Gpa,
        adj_alpe2Points, adj_alpe2Credits, adj_alpe2Gpa, adj_alpe3Points,
        adj_alpe3Credits, adj_alpe3Gpa, adj_alpe4Points, adj_alpe4Credits, adj_alpe4Gpa,
        adj_alpf1Points, adj_alpf1Credits, adj_alpf1Gpa, adj_alpf2Points, adj_alpf2Credits, adj_alpf2Gpa;
  float credit, pWeight;
  private boolean sched2x8, sched4x4, omitNHonor, omitCourse, isFour, isEight;

  /**
   * Call this once per course after setting mark, gradeRecPeriod, gradeRecType, credit, pWeight
   * and adj_alpqp. The totals and the encountered flags build up across calls. Period and session
   * buckets are weighted by pWeight, and semester and full-year buckets by credit, except for the
   * half-credit splits on four-semester or "40" courses.
   */
  public void calcAlphaAdjusted ()
  {
    // The period is parsed before any mark is filtered, so a null, blank or non-numeric
    // gradeRecPeriod throws NumberFormatException even for a course that would be skipped.
    int grdRecPrdInt = Integer.parseInt(gradeRecPeriod);
    // Marks sorting after "F", other than I, are left out of the calculation.  An I is
    // left out unless it is either included in the GPA or set to block the GPA.

    if((mark.compareTo("F") > 0) && !mark.equals("I")) {  return; }
    if (mark.equals("I")) { if (!includeIinGPA && !noGPAonI) { return; } }
    // This is the non-short-circuit &. The course is dropped only when both flags are set;
    // omitCourse alone does not drop it.
    if (omitCourse & omitNHonor) { return; }

    // if the credits evaluate to zero, you should NOT have points added for this course.

    if(credit <= 0) {  return; }

    // period grades, 2x8 schedule
    
    if(gradeRecType.equals("P") && sched2x8)
    {
      // Periods outside 1 to 6 match no case and add nothing.
      switch(grdRecPrdInt)
      {
        case 1:
          adj_alpp1Points += (adj_alpqp * pWeight);
          adj_alpp1Credits += pWeight;
          // The GPA is recomputed from the running sums on every call. After two courses at 4.0
          // and 3.0 quality points with weight 1, it reads 7.0 / 2.0 = 3.5.
          adj_alpp1Gpa = adj_alpp1Points / adj_alpp1Credits;

          if(mark.equals("I")) { encounteredIp1 = true; }
          if(noGPAonI && (lowp1.equals("I") || encounteredIp1)) { adj_alpp1Gpa = 0; }
          break;

        case 2:
          adj_alpp2Points += (adj_alpqp * pWeight);
          adj_alpp2Credits += pWeight;
          adj_alpp2Gpa = adj_alpp2Points / adj_alpp2Credits;

          if(mark.equals("I")) { encounteredIp2 = true; }
          if(noGPAonI && (lowp2.equals("I") || encounteredIp2)) { adj_alpp2Gpa = 0; }
          break;

        case 3:
          adj_alpp3Points += (adj_alpqp * pWeight);
          adj_alpp3Credits += pWeight;
          adj_alpp3Gpa = adj_alpp3Points / adj_alpp3Credits;

          if(mark.equals("I")) { encounteredIp3 = true; }
          if(noGPAonI && (lowp3.equals("I") || encounteredIp3)) { adj_alpp3Gpa = 0; }
          break;

        case 4:
          adj_alpp4Points += (adj_alpqp * pWeight);
          adj_alpp4Credits += pWeight;
          adj_alpp4Gpa = adj_alpp4Points / adj_alpp4Credits;

          if(mark.equals("I")) { encounteredIp4 = true; }
          if(noGPAonI && (lowp4.equals("I") || encounteredIp4)) { adj_alpp4Gpa = 0; }
          break;

        case 5:
          adj_alpp5Points += (adj_alpqp * pWeight);
          adj_alpp5Credits += pWeight;
          adj_alpp5Gpa = adj_alpp5Points / adj_alpp5Credits;

          if(mark.equals("I")) { encounteredIp5 = true; }
          if(noGPAonI && (lowp5.equals("I") || encounteredIp5)) { adj_alpp5Gpa = 0; }
          break;

        case 6:
          adj_alpp6Points += (adj_alpqp * pWeight);
          adj_alpp6Credits += pWeight;
          adj_alpp6Gpa = adj_alpp6Points / adj_alpp6Credits;

          if(mark.equals("I")) {  encounteredIp6 = true; }
          if(noGPAonI && (lowp6.equals("I") || encounteredIp6)) { adj_alpp6Gpa = 0; }
          break;
      } // switch grdRecPrdInt
    } // if P

    // period grades, eight periods

    if (gradeRecType.equals("P") && isEight)
    {
      switch (grdRecPrdInt)
      {
        case 1:
          adj_alpp1Points += (adj_alpqp * pWeight);
          adj_alpp1Credits += (pWeight);
          adj_alpp1Gpa = adj_alpp1Points / adj_alpp1Credits;

          if (mark.equals("I")) { encounteredIp1 = true; }
          if (noGPAonI && (lowp1.equals("I") || encounteredIp1)) { adj_alpp1Gpa = 0; }
          break;

        case 2:
          adj_alpp2Points += (adj_alpqp * pWeight);
          adj_alpp2Credits += (pWeight);
          adj_alpp2Gpa = adj_alpp2Points / adj_alpp2Credits;

          if (mark.equals("I")) { encounteredIp2 = true; }
          if (noGPAonI && (lowp2.equals("I") || encounteredIp2)) { adj_alpp2Gpa = 0; }
          break;

        case 3:
          adj_alpp3Points += (adj_alpqp * pWeight);
          adj_alpp3Credits += (pWeight);
          adj_alpp3Gpa = adj_alpp3Points / adj_alpp3Credits;

          if (mark.equals("I")) { encounteredIp3 = true; }
          if (noGPAonI && (lowp3.equals("I") || encounteredIp3)) { adj_alpp3Gpa = 0; }
          break;

        case 4:
          // With four semesters, period 4 is folded into period 3, and period 5 below is folded
          // into period 4.
          if (semesters != 4)
          {
          	adj_alpp4Points += (adj_alpqp * pWeight);
            adj_alpp4Credits += (pWeight);
            adj_alpp4Gpa = adj_alpp4Points / adj_alpp4Credits;

            if (mark.equals("I")) { encounteredIp4 = true; }
            if (noGPAonI && (lowp4.equals("I") || encounteredIp4)) { adj_alpp4Gpa = 0; }
          }
          else if (semesters == 4)
          {
            adj_alpp3Points += (adj_alpqp * pWeight);
            adj_alpp3Credits += (pWeight);
            adj_alpp3Gpa = adj_alpp3Points / adj_alpp3Credits;

            if (mark.equals("I")) { encounteredIp3 = true; }
            if (noGPAonI && (lowp3.equals("I") || encounteredIp3)) { adj_alpp3Gpa = 0; }
          }
          break;

        case 5:
          if (semesters != 4)
          {
            adj_alpp5Points += (adj_alpqp * pWeight);
            adj_alpp5Credits += (pWeight);
            adj_alpp5Gpa = adj_alpp5Points / adj_alpp5Credits;

            if (mark.equals("I")) { encounteredIp5 = true; }
            if (noGPAonI && (lowp5.equals("I") || encounteredIp5)) { adj_alpp5Gpa = 0; }
          }
          else if (semesters == 4)
          {
            adj_alpp4Points += (adj_alpqp * pWeight);
            adj_alpp4Credits += (pWeight);
            adj_alpp4Gpa = adj_alpp4Points / adj_alpp4Credits;

            if (mark.equals("I")) { encounteredIp4 = true; }
            if (noGPAonI && (lowp4.equals("I") || encounteredIp4)) { adj_alpp4Gpa = 0; }
          }
          break;

        case 6:
          adj_alpp6Points += (adj_alpqp * pWeight);
          adj_alpp6Credits += (pWeight);
          adj_alpp6Gpa = adj_alpp6Points / adj_alpp6Credits;

          if (mark.equals("I")) {  encounteredIp6 = true; }
          if (noGPAonI && (lowp6.equals("I") || encounteredIp6)) { adj_alpp6Gpa = 0; }
          break;

        case 7:
          adj_alpp7Points += (adj_alpqp * pWeight);
          adj_alpp7Credits += pWeight;
          adj_alpp7Gpa = adj_alpp7Points / adj_alpp7Credits;

          if (mark.equals("I")) { encounteredIp7 = true; }
          if (noGPAonI && (lowp7.equals("I") || encounteredIp7)) { adj_alpp7Gpa = 0; }
          break;

        case 8:
          adj_alpp8Points += (adj_alpqp * pWeight);
          adj_alpp8Credits += pWeight;
          adj_alpp8Gpa = adj_alpp8Points / adj_alpp8Credits;

          if (mark.equals("I")) { encounteredIp8 = true; }
          if (noGPAonI && (lowp8.equals("I") || encounteredIp8)) { adj_alpp8Gpa = 0; }
          break;
      } // switch grdRecPrdInt
    } // if P 8

    // period grades, four terms
    
	if (gradeRecType.equals("P") && isFour)
	{
      // The four-term and 4x4 paths pick the bucket from gpny, not from the parsed period, so on
      // these paths gradeRecPeriod only has to be numeric.
      switch (gpny)
      {
        case 1:
          adj_alpp1Points += (adj_alpqp * pWeight);
          adj_alpp1Credits += (pWeight);
          adj_alpp1Gpa = adj_alpp1Points / adj_alpp1Credits;

          if (mark.equals("I")) { encounteredIp1 = true; }
          if (noGPAonI && (lowp1.equals("I") || encounteredIp1)) { adj_alpp1Gpa = 0; }

          // The single | evaluates both sides, so cor_grade must be non-null even when semesters
          // is 4. The semester bucket takes half the credit, not pWeight: credit 1.0 at 4.0
          // quality points adds 2.0 points and 0.5 credits.
          if (semesters == 4 | cor_grade.equals("40"))
          {
            adj_alps1Points += (adj_alpqp * (credit / 2));
            adj_alps1Credits += (credit / 2);
            adj_alps1Gpa = adj_alps1Points / adj_alps1Credits;

            if (mark.equals("I")) { encounteredIs1 = true; }
            if (noGPAonI && (lows1.equals("I") || encounteredIs1)) { adj_alps1Gpa = 0; }
          }
          break;

        case 2:
          adj_alpp2Points += (adj_alpqp * pWeight);
          adj_alpp2Credits += (pWeight);
          adj_alpp2Gpa = adj_alpp2Points / adj_alpp2Credits;

          if (mark.equals("I")) { encounteredIp2 = true; }
          if (noGPAonI && (lowp2.equals("I") || encounteredIp2)) { adj_alpp2Gpa = 0; }

          if (semesters == 4 | cor_grade.equals("40"))
          {
            adj_alps2Points += (adj_alpqp * (credit / 2));
            adj_alps2Credits += credit / 2;
            adj_alps2Gpa = adj_alps2Points / adj_alps2Credits;

            if (mark.equals("I")) { encounteredIs2 = true; }
            if (noGPAonI && (lows2.equals("I") || encounteredIs2)) { adj_alps2Gpa = 0; }
          }
          break;

        case 3:
          adj_alpp3Points += (adj_alpqp * pWeight);
          adj_alpp3Credits += (pWeight);
          adj_alpp3Gpa = adj_alpp3Points / adj_alpp3Credits;

          if (mark.equals("I")) { encounteredIp3 = true; }
          if (noGPAonI && (lowp3.equals("I") || encounteredIp3)) { adj_alpp3Gpa = 0; }
          break;

        case 4:
          // The else branch runs only when semesters is 4, so the inner test there always passes.
          // Period 4 then counts toward both period 3 and semester 3.
          if (semesters != 4)
          {
            adj_alpp4Points += (adj_alpqp * pWeight);
            adj_alpp4Credits += (pWeight);
            adj_alpp4Gpa = adj_alpp4Points / adj_alpp4Credits;

            if (mark.equals("I")) { encounteredIp4 = true; }
            if (noGPAonI && (lowp4.equals("I") || encounteredIp4)) { adj_alpp4Gpa = 0; }
          }
          else  // if sem=4
          {
           if (semesters == 4 | cor_grade.equals("40"))
           {
              adj_alpp3Points += (adj_alpqp * pWeight);
              adj_alpp3Credits += (pWeight);
              adj_alpp3Gpa = adj_alpp3Points / adj_alpp3Credits;

              if (mark.equals("I")) { encounteredIp3 = true; }
              if (noGPAonI && (lowp3.equals("I") || encounteredIp3)) { adj_alpp3Gpa = 0;  }

              adj_alps3Points += (adj_alpqp * (credit / 2));
              adj_alps3Credits += (credit / 2);
              adj_alps3Gpa = adj_alps3Points / adj_alps3Credits;

              if (mark.equals("I")) { encounteredIs3 = true; }
              if (noGPAonI && (lows3.equals("I") || encounteredIs3)) { adj_alps3Gpa = 0; }
           }
          } // if sem 4
          break;

        case 5:
          // gpny 5 always lands in period 4 and semester 4, whatever semesters holds.
          adj_alpp4Points += (adj_alpqp * pWeight);
          adj_alpp4Credits += (pWeight);
          adj_alpp4Gpa = adj_alpp4Points / adj_alpp4Credits;

          if (mark.equals("I")) { encounteredIp4 = true; }
          if (noGPAonI && (lowp4.equals("I") || encounteredIp4)) { adj_alpp4Gpa = 0; }

          adj_alps4Points += (adj_alpqp * (credit / 2));
          adj_alps4Credits += (credit / 2);
          adj_alps4Gpa = adj_alps4Points / adj_alps4Credits;

          if (mark.equals("I")) { encounteredIs4 = true; }
          if (noGPAonI && (lows4.equals("I") || encounteredIs4)) { adj_alps4Gpa = 0;  }
          break;
      } // switch gpny
    } // if P 4

    // On the 2x8 schedule only periods 1 and 2 have semester totals. Other periods fall to the
    // default and are ignored.
    if(gradeRecType.equals("S") && sched2x8)
    {
      switch(grdRecPrdInt)
      {
        case 1:
          adj_alps1Points += (adj_alpqp * credit);
          adj_alps1Credits += credit;
          adj_alps1Gpa = adj_alps1Points / adj_alps1Credits;

          if(mark.equals("I")) { encounteredIs1 = true; }
          if(noGPAonI && (lows1.equals("I") || encounteredIs1)) { adj_alps1Gpa = 0; }
          break;

        case 2:
          adj_alps2Points += (adj_alpqp * credit);
          adj_alps2Credits += credit;
          adj_alps2Gpa = adj_alps2Points / adj_alps2Credits;

          if(mark.equals("I")) { encounteredIs2 = true; }
          if(noGPAonI && (lows2.equals("I") || encounteredIs2)) { adj_alps2Gpa = 0; }
          break;

        default:
           break;
      } // switch grdRecPrd
    } // if S

    if(gradeRecType.equals("S") && sched4x4)
    {
      switch(gpny)
      {
        case 1:  // First semester
          adj_alps1Points += (adj_alpqp * credit);
          adj_alps1Credits += credit;
          adj_alps1Gpa = (adj_alps1Points / adj_alps1Credits);

          if(mark.equals("I")) { encounteredIs1 = true; }
          if(noGPAonI && (lows1.equals("I") || encounteredIs1)) { adj_alps1Gpa = 0; }
          break;

        case 2:  // Second semester
          adj_alps2Points += (adj_alpqp * credit);
          adj_alps2Credits += credit;
          adj_alps2Gpa = adj_alps2Points / adj_alps2Credits;

          if(mark.equals("I")) { encounteredIs2 = true; }
          if(noGPAonI && (lows2.equals("I") || encounteredIs2)) { adj_alps2Gpa = 0; }
          break;

        case 3:  // Third semester
          // A four-semester or "40" course sends its third-semester mark to the first full-year
          // bucket at half credit instead of to semester 3.
          if (semesters == 4 | cor_grade.equals("40"))
          {
            adj_alpf1Points += (adj_alpqp * (credit / 2));
            adj_alpf1Credits += (credit / 2);
            adj_alpf1Gpa = adj_alpf1Points / adj_alpf1Credits;

            if (mark.equals("I")) { encounteredIf1 = true; }
            if(noGPAonI && (lowf1.equals("I") || encounteredIf1)) { adj_alpf1Gpa = 0; }
          }
          else
          {
            adj_alps3Points += (adj_alpqp * credit);
            adj_alps3Credits += credit;
            adj_alps3Gpa = adj_alps3Points / adj_alps3Credits;

            if(mark.equals("I")) { encounteredIs3 = true; }
            if(noGPAonI && (lows3.equals("I") || encounteredIs3)) { adj_alps3Gpa = 0; }
          }
          break;

        case 4:  // Fourth semester
          adj_alps4Points += (adj_alpqp * credit);
          adj_alps4Credits += credit;
          adj_alps4Gpa = adj_alps4Points / adj_alps4Credits;

          if(mark.equals("I")) { encounteredIs4 = true; }
          if(noGPAonI && (lows4.equals("I") || encounteredIs4)) { adj_alps4Gpa = 0; }
          break;

        default:
          break;
      } // switch gpny
    } // if S

    if(gradeRecType.equals("E") && sched2x8)
    {
      switch(grdRecPrdInt)
      {
        case 1:  // First session
          adj_alpe1Points += (adj_alpqp * pWeight);
          adj_alpe1Credits += pWeight;
          adj_alpe1Gpa = adj_alpe1Points / adj_alpe1Credits;

          if(mark.equals("I")) { encounteredIe1 = true; }
          if(noGPAonI && (lowe1.equals("I") || encounteredIe1)) { adj_alpe1Gpa = 0; }
          break;

        case 2:  // Second session
          adj_alpe2Points += (adj_alpqp * pWeight);
          adj_alpe2Credits += pWeight;
          adj_alpe2Gpa = adj_alpe2Points/adj_alpe2Credits;

          if(mark.equals("I")) { encounteredIe2 = true; }
          if(noGPAonI && (lowe2.equals("I") || encounteredIe2)) { adj_alpe2Gpa = 0; }
          break;

        default:
          break;
        } // switch grdRecPrd
    } // if E

    if(gradeRecType.equals("E") && sched4x4)
    {
      switch(gpny)
      {
        case 1:  // First session
          adj_alpe1Points += (adj_alpqp * pWeight);
          adj_alpe1Credits += pWeight;
          adj_alpe1Gpa = adj_alpe1Points / adj_alpe1Credits;

          if(mark.equals("I")) { encounteredIe1 = true; }
          if(noGPAonI && (lowe1.equals("I") || encounteredIe1)) { adj_alpe1Gpa = 0; }
          break;

        case 2:  // Second session
          adj_alpe2Points += (adj_alpqp * pWeight);
          adj_alpe2Credits += pWeight;
          adj_alpe2Gpa = adj_alpe2Points / adj_alpe2Credits;

          if(mark.equals("I")) { encounteredIe2 = true;  }
          if(noGPAonI && (lowe2.equals("I") || encounteredIe2)) { adj_alpe2Gpa = 0; }
          break;

        case 3:  // Third session
          // with four semesters or a "40" course grade, the third session counts toward the first
          if(semesters == 4 | cor_grade.equals("40"))
          {
            adj_alpe1Points += (adj_alpqp * pWeight);
            adj_alpe1Credits += pWeight;
            adj_alpe1Gpa = adj_alpe1Points / adj_alpe1Credits;

            if(mark.equals("I")) { encounteredIe1 = true; }
            if(noGPAonI && (lowe1.equals("I") || encounteredIe1)) { adj_alpe1Gpa = 0; }
          }
          else
          {
            adj_alpe3Points += (adj_alpqp * pWeight);
            adj_alpe3Credits += pWeight;
            adj_alpe3Gpa = adj_alpe3Points / adj_alpe3Credits;

            if(mark.equals("I")) { encounteredIe3 = true; }
            if(noGPAonI && (lowe3.equals("I") || encounteredIe3)) { adj_alpe3Gpa = 0; }
          }
          break;

        case 4:  // Fourth session
          adj_alpe4Points += (adj_alpqp * pWeight);
          adj_alpe4Credits += pWeight;
          adj_alpe4Gpa = adj_alpe4Points / adj_alpe4Credits;

          if(mark.equals("I")) { encounteredIe4 = true; }
          if(noGPAonI && (lowe4.equals("I") || encounteredIe4)) { adj_alpe4Gpa = 0; }
          break;

        // gpny 6 feeds the second session, the same bucket as gpny 2.
        case 6:  // Second session
          adj_alpe2Points += (adj_alpqp * pWeight);
          adj_alpe2Credits += pWeight;
          adj_alpe2Gpa = adj_alpe2Points/adj_alpe2Credits;

          if(mark.equals("I")) { encounteredIe2 = true; }
          if(noGPAonI && (lowe2.equals("I") || encounteredIe2)) { adj_alpe2Gpa = 0;  }
          break;

        default:
          break;
      } // switch gpny
    } // if E

    // On the 2x8 schedule only period 1 carries a full-year grade.
    if(gradeRecType.equals("F") && sched2x8)
    {
      switch(grdRecPrdInt)
      {
        case 1:  // full year course
          adj_alpf1Points += (adj_alpqp * credit);
          adj_alpf1Credits += credit;
          adj_alpf1Gpa = adj_alpf1Points / adj_alpf1Credits;

          if(mark.equals("I")) { encounteredIf1 = true; }
          if(noGPAonI && (lowf1.equals("I") || encounteredIf1)) { adj_alpf1Gpa = 0;  }
          break;
      } // switch grdRecPrd
    } // if F

    if(gradeRecType.equals("F") && sched4x4)
    {
      switch(gpny)
      {
        // In 4x4, gpny 1 and 2 feed the first full-year bucket and gpny 3 through 6 feed the
        // second. Any other value adds nothing.
        case 1:
        case 2:
          adj_alpf1Points += (adj_alpqp * credit);
          adj_alpf1Credits += credit;
          adj_alpf1Gpa = adj_alpf1Points / adj_alpf1Credits;

          if(mark.equals("I")) { encounteredIf1 = true; }
          if(noGPAonI && (lowf1.equals("I") || encounteredIf1)) { adj_alpf1Gpa = 0; }
          break;

        case 3:
        case 4:
        case 5:
        case 6:
          adj_alpf2Points += (adj_alpqp * credit);
          adj_alpf2Credits += credit;
          adj_alpf2Gpa = adj_alpf2Points / adj_alpf2Credits;

          if(mark.equals("I")) { encounteredIf2 = true; }
          if(noGPAonI && (lowf2.equals("I") || encounteredIf2)) { adj_alpf2Gpa = 0; }
          break;

        default:
          break;
      } // switch gpny
    } // if F
  } // calcAlphaAdjusted

}

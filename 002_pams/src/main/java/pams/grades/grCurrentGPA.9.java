package pams.grades;
import javax.swing.JDialog;

// Dialog that works out current GPA figures. calcNumericAdjusted adds a course's weighted grade
// points and credits into the adjusted per-period, per-semester, per-term and per-year totals,
// based on the grade record type and schedule.
public class grCurrentGPA extends JDialog {
  private boolean includeIinGPA = false;
  private boolean noGPAonI = false;
  /**
   * These flags are set below and never cleared in this class. Once a bucket sees an I, its GPA
   * stays 0 on every later call while noGPAonI is true, even though its points and credits keep
   * growing.
   */
  private boolean encounteredIp1 = false;
  private boolean encounteredIp2 = false;
  private boolean encounteredIp3 = false;
  private boolean encounteredIp4 = false;
  private boolean encounteredIp5 = false;
  private boolean encounteredIp6 = false;
  private boolean encounteredIp7 = false;
  private boolean encounteredIp8 = false;
  private boolean encounteredIe1 = false;
  private boolean encounteredIe2 = false;
  private boolean encounteredIe3 = false;
  private boolean encounteredIe4 = false;
  private boolean encounteredIs1 = false;
  private boolean encounteredIs2 = false;
  private boolean encounteredIs3 = false;
  private boolean encounteredIs4 = false;
  private boolean encounteredIf1 = false;
  private boolean encounteredIf2 = false;
  String mark; //letter equivalency of final grade
  String percentCode1, percentCode2, percentCode3, percentCode4; //honor weightings
  String tmp_honorCode; //course honor symbol (if entered) from grade rec
  String gradeRecPeriod; //course grade reporting period from grade rec
  String gradeRecType; //course grade reporting type from grade rec
  String lowp1, lowp2, lowp3, lowp4, lowp5, lowp6, lowp7, lowp8, lows1, lows2, lows3, lows4; //lowest grade encountered in semester(s)
  String lowe1, lowe2, lowe3, lowe4, lowf1, lowf2; //lowest grade encountered in semester(s)
  String cor_grade; //course grade size
  int semesters; //number of semesters this course spans
  /**
   * The 4x4 blocks switch on this instead of gradeRecPeriod.
   */
  int gpny; //semester number
  float adj_nump1Points, adj_nump1Credits, adj_nump1Gpa; //period values
  float adj_nump2Points, adj_nump2Credits, adj_nump2Gpa; //period values
  float adj_nump3Points, adj_nump3Credits, adj_nump3Gpa; //period values
  float adj_nump4Points, adj_nump4Credits, adj_nump4Gpa; //period values
  float adj_nump5Points, adj_nump5Credits, adj_nump5Gpa; //period values
  float adj_nump6Points, adj_nump6Credits, adj_nump6Gpa; //period values
  float adj_nump7Points, adj_nump7Credits, adj_nump7Gpa; //period values
  float adj_nump8Points, adj_nump8Credits, adj_nump8Gpa; //period values
  float adj_nums1Points, adj_nums1Credits, adj_nums1Gpa; //semester values
  float adj_nums2Points, adj_nums2Credits, adj_nums2Gpa; //semester values
  float adj_nums3Points, adj_nums3Credits, adj_nums3Gpa; //semester values
  float adj_nums4Points, adj_nums4Credits, adj_nums4Gpa; //semester values
  float adj_nume1Points, adj_nume1Credits, adj_nume1Gpa; //term values
  float adj_nume2Points, adj_nume2Credits, adj_nume2Gpa; //term values
  float adj_nume3Points, adj_nume3Credits, adj_nume3Gpa; //term values
  float adj_nume4Points, adj_nume4Credits, adj_nume4Gpa; //term values
  float adj_numf1Points, adj_numf1Credits, adj_numf1Gpa; //year values
  float adj_numf2Points, adj_numf2Credits, adj_numf2Gpa; //year values
  float credit; //credits for course
  /**
   * Weight for period and term buckets; semester and year buckets use credit instead.
   */
  float pWeight; //period weight
  float totgp; //logged gradepoints * weighting
  float adj_totgp; //total adjusted gradepoints * weighting
  /**
   * Fractions added on top of totgp, so 0.1 raises the grade points by a tenth.
   */
  float percent1, percent2, percent3, percent4; //percentIncreases being entered to calculate honor percentages
  private boolean sched2x8 = false; //user selected the 2x8 schedule
  private boolean sched4x4 = false; //user selected the 4x4 schedule
  private boolean percentHonor = false; //user selected percent increase for honors
  private boolean omitNHonor = false; //user did not want non-honor courses included
  private boolean omitCourse = false; //user did not want specific course included
  private boolean honorCourse = false; //if someone entered an honor percentage, and if the course has an honor code in it
  private boolean isFour = false;
  private boolean isEight = false;

  /**
   * Adds one course record to the adjusted buckets. mark, credit, totgp, pWeight, gradeRecType,
   * gradeRecPeriod, gpny and the flags must be set before each call. Nothing here resets the sums,
   * so totals accumulate across calls.
   */
  public void calcNumericAdjusted() {
    // Parsed before any skip check, so a null or non-numeric gradeRecPeriod throws
    // NumberFormatException even for a course that would be skipped.
    int grdRecPrdInt = Integer.parseInt(gradeRecPeriod);
    // Reset on every call so one course's honor increase never carries into the next.
    adj_totgp = totgp; //no honor approach
    // compareTo is lexicographic, so "A" through "E", "A+" and a bare "F" pass, while longer marks
    // such as "F+" or "F-" and lowercase marks sort after "F" and are skipped; "I" falls through
    // to the next check.
    if ((mark.compareTo("F")>0) && (mark.compareTo("I") != 0)) {
      return;
    } //mark sorts after F and is not I
    else if ((mark.compareTo("I") == 0) && (includeIinGPA==false) && (noGPAonI==false) ) {
      return;
    } //I should not be included
    else if (omitCourse & omitNHonor) {
      return;
    } //course omitted
    else if (credit <= 0) {
      return;
    } //course not for credit
    // Each matching code recomputes from totgp, so weights never compound, and if two codes are
    // equal the later one wins. percent is a fraction: totgp 4.0 with percent1 0.1 gives 4.4.
    // tmp_honorCode must be non-null here.
    if (percentHonor && honorCourse) { //percent honor selected and honor course yes then process the code to see which honorWeighting applies and change adj_totgp
      if (tmp_honorCode.equals(percentCode1)) {adj_totgp=totgp+(totgp*percent1);}
      if (tmp_honorCode.equals(percentCode2)) {adj_totgp=totgp+(totgp*percent2);}
      if (tmp_honorCode.equals(percentCode3)) {adj_totgp=totgp+(totgp*percent3);}
      if (tmp_honorCode.equals(percentCode4)) {adj_totgp=totgp+(totgp*percent4);}
    }
    //2x8 - Period
    if (gradeRecType.equals("P") && sched2x8) { //for period grade reports on the 2x8 schedule

      // Only periods 1-6 are bucketed on 2x8; 7, 8 or any other value add nothing.
      switch (grdRecPrdInt) {
        case 1:
          // Running totals: the GPA is recomputed from the sums on every call. For example, 4.0 at
          // weight 0.5 gives 2.0/0.5 = 4.0, then 3.0 at weight 0.5 gives 3.5/1.0 = 3.5. Period and
          // term buckets weigh by pWeight, semester and year buckets by credit.
          adj_nump1Points = adj_nump1Points + (adj_totgp * pWeight);
          adj_nump1Credits = adj_nump1Credits + pWeight;
          adj_nump1Gpa = (adj_nump1Points / adj_nump1Credits);
          if (mark.equals("I")) encounteredIp1 = true;
          // lowp1 is read only when noGPAonI is true, so the low-grade strings need to be non-null
          // only in that mode; the same holds for every bucket below.
          if (noGPAonI && (lowp1.equals("I") || encounteredIp1)) adj_nump1Gpa = 0;
          break;
        case 2:
          adj_nump2Points = adj_nump2Points + (adj_totgp * pWeight);
          adj_nump2Credits = adj_nump2Credits + pWeight;
          adj_nump2Gpa = (adj_nump2Points / adj_nump2Credits);
          if (mark.equals("I")) encounteredIp2 = true;
          if (noGPAonI && (lowp2.equals("I") || encounteredIp2)) adj_nump2Gpa = 0;
          break;
        case 3:
          adj_nump3Points = adj_nump3Points + (adj_totgp * pWeight);
          adj_nump3Credits = adj_nump3Credits + pWeight;
          adj_nump3Gpa = (adj_nump3Points / adj_nump3Credits);
          if (mark.equals("I")) encounteredIp3 = true;
          if (noGPAonI && (lowp3.equals("I") || encounteredIp3)) adj_nump3Gpa = 0;
          break;
        case 4:
          adj_nump4Points = adj_nump4Points + (adj_totgp * pWeight);
          adj_nump4Credits = adj_nump4Credits + pWeight;
          adj_nump4Gpa = (adj_nump4Points / adj_nump4Credits);
          if (mark.equals("I")) encounteredIp4 = true;
          if (noGPAonI && (lowp4.equals("I") || encounteredIp4)) adj_nump4Gpa = 0;
          break;
        case 5:
          adj_nump5Points = adj_nump5Points + (adj_totgp * pWeight);
          adj_nump5Credits = adj_nump5Credits + pWeight;
          adj_nump5Gpa = (adj_nump5Points / adj_nump5Credits);
          if (mark.equals("I")) encounteredIp5 = true;
          if (noGPAonI && (lowp5.equals("I") || encounteredIp5)) adj_nump5Gpa = 0;
          break;
        case 6:
          adj_nump6Points = adj_nump6Points + (adj_totgp * pWeight);
          adj_nump6Credits = adj_nump6Credits + pWeight;
          adj_nump6Gpa = (adj_nump6Points / adj_nump6Credits);
          if (mark.equals("I")) encounteredIp6 = true;
          if (noGPAonI && (lowp6.equals("I") || encounteredIp6)) adj_nump6Gpa = 0;
          break;
      }
    }
    //Eight periods - Period
    if (gradeRecType.equals("P") && isEight) { //for period grade reports with eight periods
      switch (grdRecPrdInt) {
        case 1:
          adj_nump1Points = adj_nump1Points + (adj_totgp * pWeight);
          adj_nump1Credits = adj_nump1Credits + pWeight;
          adj_nump1Gpa = (adj_nump1Points / adj_nump1Credits);
          if (mark.equals("I")) encounteredIp1 = true;
          if (noGPAonI && (lowp1.equals("I") || encounteredIp1)) adj_nump1Gpa = 0;
          break;
        case 2:
          adj_nump2Points = adj_nump2Points + (adj_totgp * pWeight);
          adj_nump2Credits = adj_nump2Credits + pWeight;
          adj_nump2Gpa = (adj_nump2Points / adj_nump2Credits);
          if (mark.equals("I")) encounteredIp2 = true;
          if (noGPAonI && (lowp2.equals("I") || encounteredIp2)) adj_nump2Gpa = 0;
          break;
        case 3:
          adj_nump3Points = adj_nump3Points + (adj_totgp * pWeight);
          adj_nump3Credits = adj_nump3Credits + pWeight;
          adj_nump3Gpa = (adj_nump3Points / adj_nump3Credits);
          if (mark.equals("I")) encounteredIp3 = true;
          if (noGPAonI && (lowp3.equals("I") || encounteredIp3)) adj_nump3Gpa = 0;
          break;
        case 4:
          // With semesters == 4, report periods 4 and 5 shift down one bucket, so bucket 5 gets
          // nothing from this block.
          if (semesters != 4) {
            adj_nump4Points = adj_nump4Points + (adj_totgp * pWeight);
            adj_nump4Credits = adj_nump4Credits + pWeight;
            adj_nump4Gpa = (adj_nump4Points / adj_nump4Credits);
            if (mark.equals("I")) encounteredIp4 = true;
            if (noGPAonI && (lowp4.equals("I") || encounteredIp4)) adj_nump4Gpa = 0;
          } else { //four-semester course: report period 4 counts toward period 3
            adj_nump3Points = adj_nump3Points + (adj_totgp * pWeight);
            adj_nump3Credits = adj_nump3Credits + pWeight;
            adj_nump3Gpa = (adj_nump3Points / adj_nump3Credits);
            if (mark.equals("I")) encounteredIp3 = true;
            if (noGPAonI && (lowp3.equals("I") || encounteredIp3)) adj_nump3Gpa = 0;
          }
          break;
        case 5:
          if (semesters != 4) {
            adj_nump5Points = adj_nump5Points + (adj_totgp * pWeight);
            adj_nump5Credits = adj_nump5Credits + pWeight;
            adj_nump5Gpa = (adj_nump5Points / adj_nump5Credits);
            if (mark.equals("I")) encounteredIp5 = true;
            if (noGPAonI && (lowp5.equals("I") || encounteredIp5)) adj_nump5Gpa = 0;
          } else { //four-semester course: report period 5 counts toward period 4
            adj_nump4Points = adj_nump4Points + (adj_totgp * pWeight);
            adj_nump4Credits = adj_nump4Credits + pWeight;
            adj_nump4Gpa = (adj_nump4Points / adj_nump4Credits);
            if (mark.equals("I")) encounteredIp4 = true;
            if (noGPAonI && (lowp4.equals("I") || encounteredIp4)) adj_nump4Gpa = 0;
          }
          break;
        case 6:
          adj_nump6Points = adj_nump6Points + (adj_totgp * pWeight);
          adj_nump6Credits = adj_nump6Credits + pWeight;
          adj_nump6Gpa = (adj_nump6Points / adj_nump6Credits);
          if (mark.equals("I")) encounteredIp6 = true;
          if (noGPAonI && (lowp6.equals("I") || encounteredIp6)) adj_nump6Gpa = 0;
          break;
        case 7:
          adj_nump7Points = adj_nump7Points + (adj_totgp * pWeight);
          adj_nump7Credits = adj_nump7Credits + pWeight;
          adj_nump7Gpa = (adj_nump7Points / adj_nump7Credits);
          if (mark.equals("I")) encounteredIp7 = true;
          if (noGPAonI && (lowp7.equals("I") || encounteredIp7)) adj_nump7Gpa = 0;
          break;
        case 8:
          adj_nump8Points = adj_nump8Points + (adj_totgp * pWeight);
          adj_nump8Credits = adj_nump8Credits + pWeight;
          adj_nump8Gpa = (adj_nump8Points / adj_nump8Credits);
          if (mark.equals("I")) encounteredIp8 = true;
          if (noGPAonI && (lowp8.equals("I") || encounteredIp8)) adj_nump8Gpa = 0;
          break;
      }
    }
    //4x4 - Period
    if (gradeRecType.equals("P") && sched4x4 && isFour) { //for period grade reports on the 4x4 schedule
      // Keyed by gpny, not the report period, and runs only when isFour is also set.
      switch (gpny) {
        case 1:
          adj_nump1Points = adj_nump1Points + (adj_totgp * pWeight);
          adj_nump1Credits = adj_nump1Credits + pWeight;
          adj_nump1Gpa = (adj_nump1Points / adj_nump1Credits);
          if (mark.equals("I")) encounteredIp1 = true;
          if (noGPAonI && (lowp1.equals("I") || encounteredIp1)) adj_nump1Gpa = 0;
          // Semester-length when semesters is 4 or cor_grade is "40", and half the course credit
          // goes to the semester. For example, credit 1.0 adds 0.5 credits and adj_totgp*0.5
          // points. The non-short-circuit | reads cor_grade even when semesters is 4, so it must
          // be non-null.
          if ((semesters == 4) | (cor_grade.equals("40"))) { //semester length course, semester 1 = credit/2
            adj_nums1Points = adj_nums1Points + (adj_totgp * (credit / 2));
            adj_nums1Credits = adj_nums1Credits + (credit / 2);
            adj_nums1Gpa = (adj_nums1Points / adj_nums1Credits);
            if (mark.equals("I")) encounteredIs1 = true;
            if (noGPAonI && (lows1.equals("I") || encounteredIs1)) adj_nums1Gpa = 0;
         }
         break;
        case 2:
          adj_nump2Points = adj_nump2Points + (adj_totgp * pWeight);
          adj_nump2Credits = adj_nump2Credits + pWeight;
          adj_nump2Gpa = (adj_nump2Points / adj_nump2Credits);
          if (mark.equals("I")) encounteredIp2 = true;
          if (noGPAonI && (lowp2.equals("I") || encounteredIp2)) adj_nump2Gpa = 0;
          if ((semesters == 4) | (cor_grade.equals("40"))) { //semester length course, semester 2 = credit/2
            adj_nums2Points = adj_nums2Points + (adj_totgp * (credit / 2));
            adj_nums2Credits = adj_nums2Credits + (credit / 2);
            adj_nums2Gpa = (adj_nums2Points / adj_nums2Credits);
            if (mark.equals("I")) encounteredIs2 = true;
            if (noGPAonI && (lows2.equals("I") || encounteredIs2)) adj_nums2Gpa = 0;
          }
          break;
        case 3:
          adj_nump3Points = adj_nump3Points + (adj_totgp * pWeight);
          adj_nump3Credits = adj_nump3Credits + pWeight;
          adj_nump3Gpa = (adj_nump3Points / adj_nump3Credits);
          if (mark.equals("I")) encounteredIp3 = true;
          if (noGPAonI && (lowp3.equals("I") || encounteredIp3)) adj_nump3Gpa = 0;
          break;
        case 4:
          // For any other semester count this branch breaks out of the switch. The block below is
          // reached only with semesters == 4, and its test always holds there.
          if (semesters != 4) {
            adj_nump4Points = adj_nump4Points + (adj_totgp * pWeight);
            adj_nump4Credits = adj_nump4Credits + pWeight;
            adj_nump4Gpa = (adj_nump4Points / adj_nump4Credits);
            if (mark.equals("I")) encounteredIp4 = true;
            if (noGPAonI && (lowp4.equals("I") || encounteredIp4)) adj_nump4Gpa = 0;
            break;
          }
          if ((semesters == 4) | (cor_grade.equals("40"))) { //four-semester course: counts toward period 3 and semester 3 = credit/2
            adj_nump3Points = adj_nump3Points + (adj_totgp * pWeight);
            adj_nump3Credits = adj_nump3Credits + pWeight;
            adj_nump3Gpa = (adj_nump3Points / adj_nump3Credits);
            if (mark.equals("I")) encounteredIp3 = true;
            if (noGPAonI && (lowp3.equals("I") || encounteredIp3)) adj_nump3Gpa = 0;
            adj_nums3Points = adj_nums3Points + (adj_totgp * (credit / 2));
            adj_nums3Credits = adj_nums3Credits + (credit / 2);
            adj_nums3Gpa = (adj_nums3Points / adj_nums3Credits);
            if (mark.equals("I")) encounteredIs3 = true;
            if (noGPAonI && (lows3.equals("I") || encounteredIs3)) adj_nums3Gpa = 0;
          }
          break;
        // gpny 5 lands in period 4 and semester 4 for every course, with no semester-length test.
        case 5:
          adj_nump4Points = adj_nump4Points + (adj_totgp * pWeight);
          adj_nump4Credits = adj_nump4Credits + pWeight;
          adj_nump4Gpa = (adj_nump4Points / adj_nump4Credits);
          if (mark.equals("I")) encounteredIp4 = true;
          if (noGPAonI && (lowp4.equals("I") || encounteredIp4)) adj_nump4Gpa = 0;
          adj_nums4Points = adj_nums4Points + (adj_totgp * (credit / 2));
          adj_nums4Credits = adj_nums4Credits + (credit / 2);
          adj_nums4Gpa = (adj_nums4Points / adj_nums4Credits);
          if (mark.equals("I")) encounteredIs4 = true;
          if (noGPAonI && (lows4.equals("I") || encounteredIs4)) adj_nums4Gpa = 0;
          break;
      }
    }
    //2x8 - Semester
    if (gradeRecType.equals("S") && sched2x8) { //for semester grade reports on the 2x8 schedule
      // 2x8 semester grades use report periods 1 and 2 only.
      switch (grdRecPrdInt) {
        case 1:
          adj_nums1Points = adj_nums1Points + (adj_totgp * credit);
          adj_nums1Credits = adj_nums1Credits + credit;
          adj_nums1Gpa = (adj_nums1Points / adj_nums1Credits);
          if (mark.equals("I")) encounteredIs1 = true;
          if (noGPAonI && (lows1.equals("I") || encounteredIs1)) adj_nums1Gpa = 0;
          break;
        case 2:
          adj_nums2Points = adj_nums2Points + (adj_totgp * credit);
          adj_nums2Credits = adj_nums2Credits + credit;
          adj_nums2Gpa = (adj_nums2Points / adj_nums2Credits);
          if (mark.equals("I")) encounteredIs2 = true;
          if (noGPAonI && (lows2.equals("I") || encounteredIs2)) adj_nums2Gpa = 0;
          break;
      }
    }
    //4x4 - Semester
    if (gradeRecType.equals("S") && sched4x4) { //for semester grade reports on the 4x4 schedule
      // Unlike the 4x4 period block, this one does not require isFour.
      switch (gpny) {
        case 1:
          adj_nums1Points = adj_nums1Points + (adj_totgp * credit);
          adj_nums1Credits = adj_nums1Credits + credit;
          adj_nums1Gpa = (adj_nums1Points / adj_nums1Credits);
          if (mark.equals("I")) encounteredIs1 = true;
          if (noGPAonI && (lows1.equals("I") || encounteredIs1)) adj_nums1Gpa = 0;
          break;
        case 2:
          adj_nums2Points = adj_nums2Points + (adj_totgp * credit);
          adj_nums2Credits = adj_nums2Credits + credit;
          adj_nums2Gpa = (adj_nums2Points / adj_nums2Credits);
          if (mark.equals("I")) encounteredIs2 = true;
          if (noGPAonI && (lows2.equals("I") || encounteredIs2)) adj_nums2Gpa = 0;
          break;
        case 3:
          // A semester-length course graded at gpny 3 adds half credit to year 1 instead of
          // semester 3.
          if ((semesters == 4) | (cor_grade.equals("40"))) { //semester length course, counts toward year 1 = credit/2
            adj_numf1Points = adj_numf1Points + (adj_totgp * (credit / 2));
            adj_numf1Credits = adj_numf1Credits + (credit / 2);
            adj_numf1Gpa = (adj_numf1Points / adj_numf1Credits);
            if (mark.equals("I")) encounteredIf1 = true;
            if (noGPAonI && (lowf1.equals("I") || encounteredIf1)) adj_numf1Gpa = 0;
          } else {
            adj_nums3Points = adj_nums3Points + (adj_totgp * credit);
            adj_nums3Credits = adj_nums3Credits + credit;
            adj_nums3Gpa = (adj_nums3Points / adj_nums3Credits);
            if (mark.equals("I")) encounteredIs3 = true;
            if (noGPAonI && (lows3.equals("I") || encounteredIs3)) adj_nums3Gpa = 0;
          }
          break;
        case 4:
          adj_nums4Points = adj_nums4Points + (adj_totgp * credit);
          adj_nums4Credits = adj_nums4Credits + credit;
          adj_nums4Gpa = (adj_nums4Points / adj_nums4Credits);
          if (mark.equals("I")) encounteredIs4 = true;
          if (noGPAonI && (lows4.equals("I") || encounteredIs4)) adj_nums4Gpa = 0;
          break;
      }
    }
    //2x8 - Term
    if (gradeRecType.equals("E") && sched2x8) { //for term grade reports on the 2x8 schedule
      // 2x8 term grades use report periods 1 and 2 only.
      switch (grdRecPrdInt) {
        case 1:
          adj_nume1Points = adj_nume1Points + (adj_totgp * pWeight);
          adj_nume1Credits = adj_nume1Credits + pWeight;
          adj_nume1Gpa = (adj_nume1Points / adj_nume1Credits);
          if (mark.equals("I")) encounteredIe1 = true;
          if (noGPAonI && (lowe1.equals("I") || encounteredIe1)) adj_nume1Gpa = 0;
          break;
        case 2:
          adj_nume2Points = adj_nume2Points + (adj_totgp * pWeight);
          adj_nume2Credits = adj_nume2Credits + pWeight;
          adj_nume2Gpa = (adj_nume2Points / adj_nume2Credits);
          if (mark.equals("I")) encounteredIe2 = true;
          if (noGPAonI && (lowe2.equals("I") || encounteredIe2)) adj_nume2Gpa = 0;
          break;
      }
    }
    //4x4 - Term
    if (gradeRecType.equals("E") && sched4x4) { //for term grade reports on the 4x4 schedule
      switch (gpny) {
        case 1:
          adj_nume1Points = adj_nume1Points + (adj_totgp * pWeight);
          adj_nume1Credits = adj_nume1Credits + pWeight;
          adj_nume1Gpa = (adj_nume1Points / adj_nume1Credits);
          if (mark.equals("I")) encounteredIe1 = true;
          if (noGPAonI && (lowe1.equals("I") || encounteredIe1)) adj_nume1Gpa = 0;
          break;
        case 2:
          adj_nume2Points = adj_nume2Points + (adj_totgp * pWeight);
          adj_nume2Credits = adj_nume2Credits + pWeight;
          adj_nume2Gpa = (adj_nume2Points / adj_nume2Credits);
          if (mark.equals("I")) encounteredIe2 = true;
          if (noGPAonI && (lowe2.equals("I") || encounteredIe2)) adj_nume2Gpa = 0;
          break;
        case 3:
          // Semester-length courses at gpny 3 fold into term 1; others go to term 3.
          if ((semesters == 4) | (cor_grade.equals("40"))) { //semester length course, counts toward term 1
            adj_nume1Points = adj_nume1Points + (adj_totgp * pWeight);
            adj_nume1Credits = adj_nume1Credits + pWeight;
            adj_nume1Gpa = (adj_nume1Points / adj_nume1Credits);
            if (mark.equals("I")) encounteredIe1 = true;
            if (noGPAonI && (lowe1.equals("I") || encounteredIe1)) adj_nume1Gpa = 0;
          } else {
            adj_nume3Points = adj_nume3Points + (adj_totgp * pWeight);
            adj_nume3Credits = adj_nume3Credits + pWeight;
            adj_nume3Gpa = (adj_nume3Points / adj_nume3Credits);
            if (mark.equals("I")) encounteredIe3 = true;
            if (noGPAonI && (lowe3.equals("I") || encounteredIe3)) adj_nume3Gpa = 0;
          }
          break;
        case 4:
          adj_nume4Points = adj_nume4Points + (adj_totgp * pWeight);
          adj_nume4Credits = adj_nume4Credits + pWeight;
          adj_nume4Gpa = (adj_nume4Points / adj_nume4Credits);
          if (mark.equals("I")) encounteredIe4 = true;
          if (noGPAonI && (lowe4.equals("I") || encounteredIe4)) adj_nume4Gpa = 0;
          break;
        // gpny 6 folds into term 2, and gpny 5 adds to no term bucket.
        case 6:
          adj_nume2Points = adj_nume2Points + (adj_totgp * pWeight);
          adj_nume2Credits = adj_nume2Credits + pWeight;
          adj_nume2Gpa = (adj_nume2Points / adj_nume2Credits);
          if (mark.equals("I")) encounteredIe2 = true;
          if (noGPAonI && (lowe2.equals("I") || encounteredIe2)) adj_nume2Gpa = 0;
          break;
      }
    }
    //2x8 - Full Year
    if (gradeRecType.equals("F") && sched2x8) { //if 2x8 year grade reports
      // Only report period 1 counts toward a 2x8 year; other periods add nothing.
      switch (grdRecPrdInt) {
        case 1:
          adj_numf1Points = adj_numf1Points + (adj_totgp * credit);
          adj_numf1Credits = adj_numf1Credits + credit;
          adj_numf1Gpa = (adj_numf1Points / adj_numf1Credits);
          if (mark.equals("I")) encounteredIf1 = true;
          if (noGPAonI && (lowf1.equals("I") || encounteredIf1)) adj_numf1Gpa = 0;
          break;
      }
    }
    //4x4 - Full Year
    if (gradeRecType.equals("F") && sched4x4) { //if 4x4 year grade reports
      // gpny 1-2 feed year 1 and 3-6 feed year 2; any other gpny adds nothing.
      switch (gpny) {
        case 1:
        case 2:
          adj_numf1Points = adj_numf1Points + (adj_totgp * credit);
          adj_numf1Credits = adj_numf1Credits + credit;
          adj_numf1Gpa = (adj_numf1Points / adj_numf1Credits);
          if (mark.equals("I")) encounteredIf1 = true;
          if (noGPAonI && (lowf1.equals("I") || encounteredIf1)) adj_numf1Gpa = 0;
          break;
        case 3:
        case 4:
        case 5:
        case 6:
          adj_numf2Points = adj_numf2Points + (adj_totgp * credit);
          adj_numf2Credits = adj_numf2Credits + credit;
          adj_numf2Gpa = (adj_numf2Points / adj_numf2Credits);
          if (mark.equals("I")) encounteredIf2 = true;
          if (noGPAonI && (lowf2.equals("I") || encounteredIf2)) adj_numf2Gpa = 0;
          break;
      }
    }
  } // calcNumericAdjusted()

}
